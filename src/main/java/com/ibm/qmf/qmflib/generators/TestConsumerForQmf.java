/*
 * Renders a QMF grid report as HTML tables, one output writer per horizontal page, splitting data
 * columns across those writers and rows across vertical pages. startWork maps each data column to
 * a horizontal page. startPage opens the writers and writes the HTML head and the opening table
 * tag. printDataBlockHeading writes the across and break heading rows, and printDataBlock writes
 * each data row. Row spans of break cells are not known while a row is written. A placeholder
 * rowspan is written, its file position is recorded, and endPage seeks back to overwrite it with
 * the final count. The span state (m_RowSpans, m_htColCurPos, m_mapRowSpans) is shared across rows
 * and is cleared by startPage and endPage.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.GridEditCode;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFFormAcrossDataHolderMap;
import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.QMFFormComputationsProcessor;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSEncodingData;

import java.io.IOException;
import java.util.Set;
import java.util.Vector;

/**
 * The page writer array, the saved rowspan positions and the per-writer rowspan maps used
 * throughout are inherited; each array has one entry per horizontal page writer.
 */
public class TestConsumerForQmf
extends BaseQueryConsumer
implements HtmlConst
{

// ----------------------------------------------------------------------------------
//		  ****    C L A S S    F I E L D S    Section   ****
// ----------------------------------------------------------------------------------

    private int m_iRow = -1;
    /**
     * Set by startPage and consumed by the next printDataBlock, which records that row's id as the
     * first id of the current vertical page.
     */
    private boolean m_bFirstDataRow = false;
    /**
     * Data columns that fit on one horizontal page, never below 1; computed by
     * createColumnToPageNo and used to split across header cells between writers.
     */
    private int m_iNumberOfDataColsPerPage = 1;
    /**
     * Maps each report data column index to the index of the page writer that receives its cells.
     */
    private int[] m_aiColumnToPageNo = null;
    /**
     * Per side column, the number of rows the currently open row-spanned cell already covers; a
     * value of 0 or less means the next row must print a new cell for that column.
     */
    private CellIntCounter m_RowSpans = new CellIntCounter();
    private QMFOptions m_options;
    /**
     * Indexed by vertical page number, holds the row id of the first data row of that page;
     * entries for pages not rendered in this run stay null and are skipped by getPageNumber.
     */
    private Vector m_vFirstPageID = new Vector();
    /**
     * Last non-null holder per side column index, reused when a row's side holder is null so total
     * labels can still show the value.
     */
    private QMFFormColumnDataHolder[] m_arrLastUsedHolders;

    /**
     * Marker prepended to a heading whose level is collapsed; MINUS is used for expanded levels.
     */
    private static String PLUS = "";
    private static String MINUS = "";

    /**
     * The constructor reads the session options once; the page logic later uses the same options
     * object.
     */
    TestConsumerForQmf(
        Generator generator, Producer producer,
        ReporterAgent reporter, ReportFilesBundle bundle)
    {
        super(generator, producer, reporter, bundle);
        m_bOlap = false;
        m_options = m_reporter.getQMFSession().getOptions();
        // With no positive vertical page size, page splitting is forced off, so needToEndPage
        // always answers false.
        if (m_options.getVerticalPageSize()<=0)
            //don't split to pages
            m_options.setSplitToPages(false);

        m_reporter.getQMFSession().getLocalizator();
    }

    /**
     * Prepares a run starting at vertical page nCurPageNo. startPage increments m_iPage before
     * writing, so nCurPageNo 3 gives m_iPage 2 here and 3 for the first page written; 0 or 1 both
     * lead to page 1.
     */
    protected void startWork(int nCurPageNo)
    throws QMFException
    {
        super.startWork(nCurPageNo);
        DebugTracer.outPrintln("Test Consumer starts work");
        m_iRowsLeftOnPage = m_options.getVerticalPageSize();
        m_iPage = Math.max(nCurPageNo-1, 0);
        // Pads the first-row-id list with nulls for the pages before the first one written, so the
        // index of each later page matches its page number.
        m_vFirstPageID.setSize(m_iPage);
        // Must run before the bundle is told the horizontal page count, because it is what sets
        // m_iHorizPageCount.
        createColumnToPageNo();
        m_bundle.setHorizontalPagesCount(m_iHorizPageCount);

        // Indexed by layout column (across columns first, then break columns), which is the index
        // holderCol uses in printDataBlock.
        m_arrLastUsedHolders =
            new QMFFormColumnDataHolder[m_generator.getAcrossColumnsNum() + m_generator.getBreakColumnsNum()];
    }

    /**
     * Writes one data row: side cells for break columns, repeated on every writer, then each data
     * cell to the writer of its horizontal page.
     */
    protected void printDataBlock(DataBlock dataBlock)
    throws QMFException
    {

        TabularData td = dataBlock.getTabularData();
        QMFCombiningResultSetIndex[] aSortedIDs = td.getCellCollapseIds();
        QMFFormComputationsProcessor calc = m_generator.getCalculator();

        m_iRow++;
        // The remaining row budget is reduced by the rows one data block takes; needToEndPage
        // compares the remainder against the same figure.
        m_iRowsLeftOnPage -= m_producer.getDataBlockRowsNum();

        GridLayout grd_i = m_reporter.getGridLayout();
        printlnToAll("<tr>");

        //describer (break) columns
        //---------------------------------------------
        int iAcrossColumnsNum = m_generator.getAcrossColumnsNum();
        int iBreakColumnsNum = m_generator.getBreakColumnsNum();
        int breakChangeLevel = m_generator.getBreakChangeLevel() + iAcrossColumnsNum;
        int breakLevel = m_generator.getBreakLevel() + iAcrossColumnsNum;
        int iIndexNo;
        int iCol;
        int iLastFullCol = -1;
        String strHeading;
        String strStyleParam;

        // Used as a 0/1 flag, so the outer loops below run once only when the layout has break
        // columns.
        int colspan = (grd_i.getBreakColumnsNum() > 0 ? 1 : 0);
        QMFFormColumnDataHolder holder = null;
        QMFFormColumnDataHolder holders[] = null;

        //fill the describer
        holders = td.getSideHolders();
        int sideHolderLength = iAcrossColumnsNum + iBreakColumnsNum;
        AttrCell attr = null;

        int conditionsNum = 0;
        GridEditCode grdc_i = null;
        boolean[] stat = m_generator.getBreaksCollapsed();

        //number of cells covered by the cell
        int[] iaColSpans = new int[sideHolderLength];
        //column whose attributes are used for a total cell, -1 for grand total
        int[] spanEndLevel = new int[sideHolderLength];
        //column whose holder is shown in the cell
        int[] iaHolderCols = new int[sideHolderLength];
        int iRowSpan = -2;
        int iColSpan = -2;
        int iRowSpanCounter = 0;
        int iColSpanCounter = 0;
        int iLastCol = -1;
        int iCounter = 0;

        // First pass, right to left over break columns, computes spans. Columns right of
        // breakChangeLevel merge into a colspan that is stored on the leftmost of them. Columns
        // right of breakLevel take the holder of the column at breakLevel. For example, with no
        // across columns, four break columns and breakChangeLevel 1, columns 0 and 1 get colspan 1
        // and column 2 gets colspan 2 ending at level 1.
        for (iIndexNo=colspan-1 ; iIndexNo>=0; iIndexNo--)
        {
            int firstCol = grd_i.getAcrossColumnsNum();
            for (iCol=firstCol+grd_i.getBreakColumnsNum()-1; iCol>=firstCol; iCol--)
            {
                iLastCol = iCol;

                if (iCol>breakChangeLevel)
                {
                    //row span
                    iRowSpan = iCol;
                    iRowSpanCounter++;
                }
                else
                {
                    //the cell does not have spans at all
                    iaColSpans[iCol] = 1;
                    spanEndLevel[iCol] = iCol;

                    if (iRowSpanCounter>0)
                    {
                        //set spans to be used
                        iaColSpans[iRowSpan] = iRowSpanCounter;
                        // spanEndLevel records the column just left of the merged group; its
                        // default attributes later format the total value.
                        spanEndLevel[iRowSpan] = iCol;
                    }
                    iRowSpanCounter = 0;
                    iRowSpan = -1;
                }

                if (iCol>breakLevel)
                {
                    //column span
                    iColSpan = iCol;
                    iColSpanCounter++;
                }
                else
                {
                    iaHolderCols[iCol] = iCol;
                    if (iColSpanCounter>0)
                        iaHolderCols[iColSpan] = iCol;
                    iColSpanCounter = 0;
                    iColSpan = -1;
                }
                iCounter++;
            }
        }

        //grand total??
        if (iLastCol>=0 && iRowSpanCounter==iCounter)
        {
            iaColSpans[iLastCol] = iCounter;
            if (breakChangeLevel < iAcrossColumnsNum + 1)
            {
                spanEndLevel[iLastCol] = -1; //until the end
            }
            else
            {
                spanEndLevel[iLastCol] = 0;
            }
        }

        //get the page number
        if (m_bFirstDataRow)
        {
            QMFCombiningResultSetIndex currId = m_generator.getCurrentRowId();
            m_vFirstPageID.setSize(m_iPage+1);
            m_vFirstPageID.setElementAt(currId, m_iPage);
            m_bFirstDataRow = false;
        }

        // Number of following columns to skip because the colspan of the cell just printed already
        // covers them.
        int skipCounter = 0;

        for (iIndexNo=0; iIndexNo<colspan; iIndexNo++)
        {
            iCol = grd_i.getAcrossColumnsNum();
            int endCol = iCol+grd_i.getBreakColumnsNum();
            for (; iCol<endCol; iCol++)
            {
                if (skipCounter>0)
                {
                    skipCounter--;
                    continue;
                }

                int headerSpanStart = spanEndLevel[iCol];
                int holderCol = iaHolderCols[iCol];

                // A negative span level comes only from the grand-total case above; one label cell
                // spanning all break columns replaces every side cell.
                if (headerSpanStart<0)
                {
                    //grand total
                    strStyleParam = getStyleParam(iCol, -1, -1);
                    printHeaderWithColSpanAll(
                        GenRes.getResourceString(m_reporter.getQMFSession().getLocalizator(), "IDS_GRID_GRAND_TOTAL"),
                        iCounter, strStyleParam, false/*header*/);
                    skipCounter = iCounter-1;
                    continue;
                }

                // No span from earlier rows covers this column, so a new cell is printed.
                if (m_RowSpans.getValue(iCol) <= 0)
                {
                    holder = holders[holderCol];
                    // A null holder means the value repeats, so the last holder seen for this
                    // column is reused and the total label can still show it.
                    if (holder != null)
                    {
                        m_arrLastUsedHolders[holderCol] = holder;
                    }
                    else
                    {
                        holder = m_arrLastUsedHolders[holderCol];
                    }

                    if (holderCol == iCol)
                    {
                        iLastFullCol = iCol;
                    }

                    // Chooses the attribute level: for a total cell, the level of the last column
                    // printed with its own value; for a column at or right of breakChangeLevel,
                    // that level; otherwise -2, which is also the fallback used when getAttr
                    // returns null.
                    int jLvl = -2;
                    if (iLastFullCol != iCol)
                    {
                        jLvl = (iLastFullCol>=0 ? iLastFullCol : -1);
                    }
                    else if (breakChangeLevel <= iCol)
                    {
                        jLvl = (breakChangeLevel>=0 ? breakChangeLevel : -1);
                        if (jLvl == iCol)
                        {
                            jLvl = -2;
                        }
                    }

                    AttrCol column = grd_i.getColumn(iCol);
                    attr = column.getAttr(jLvl);
                    if (attr == null)
                    {
                        attr = column.getAttr(-2);
                    }

                    // The first condition that evaluates true wins and selects its own attributes;
                    // -1 means no condition matched and the column attributes apply.
                    int iCond = -1;
                    conditionsNum = attr.getConditionsNum();
                    for (int k=0; k<conditionsNum; k++)
                    {
                        String condStr = attr.getCondition(k).getConditionStr();
                        if (calc.executeCondition(m_generator.getCondition(condStr)))
                        {
                            iCond = k;
                            break;
                        }
                    }

                    int iOptions = 0xff;
                    strStyleParam = getStyleParam(iCol, jLvl, iCond);

                    int iType = (holder!=null ? holder.getType() : 1);
                    QMFSession session = m_reporter.getQMFSession();

                    AttrCell attr_i = ((iCond==-1) ? attr : attr.getCondition(iCond).getAttr());
                    grdc_i = new GridEditCode(session, iType, attr_i, iOptions);

                    // For a total cell, the value is formatted with the default attributes of the
                    // column where the span ends and wrapped in the localized total text; a null
                    // holder gives an empty value inside that text.
                    if (holderCol != iCol)
                    {
                        AttrCell attr_i0 = grd_i.getColumn(headerSpanStart).getAttr(-2);
                        GridEditCode grdc_i0 = new GridEditCode(session, iType, attr_i0, iOptions);

                        strHeading = GenRes.getResourceString(m_reporter.getQMFSession().getLocalizator(),
                            "IDS_GRID_TOTAL",
                            (holder==null? "" : BaseQueryConsumer.getPrintValue(holder, grdc_i0)));
                    }
                    else
                    {
                        iLastFullCol = iCol;
                        strHeading = BaseQueryConsumer.getPrintValue(holder, grdc_i);
                    }

                    // Only cells showing their own value get a collapse/expand link. Templates 0
                    // and 1 are used when the break level is collapsed, 2 and 3 when it is
                    // expanded. Each is formatted with the break index and the quoted cell id, and
                    // a null template is simply left out.
                    int j = iCol-iAcrossColumnsNum;
                    if (j<iBreakColumnsNum && holderCol == iCol)
                    {
                        String img = (stat[j] ? PLUS : MINUS);

                        //setup templates
                        String[] idsB = new String[2];
                        idsB[0] = getConsumerTemplate(stat[j] ? 0 : 2);
                        idsB[1] = getConsumerTemplate(stat[j] ? 1 : 3);

                        StringBuffer res_i = new StringBuffer();

                        //make the link
                        if (idsB[0]!=null)
                            res_i.append(MessageFormatter.format(idsB[0], String.valueOf(j),
                                "'" + aSortedIDs[j].getStringValue() + "'"));
                        res_i.append(img);
                        res_i.append(strHeading);
                        if (idsB[1]!=null)
                            res_i.append(MessageFormatter.format(idsB[1], String.valueOf(j),
                                "'" + aSortedIDs[j].getStringValue() + "'"));
                        strHeading = res_i.toString();
                    }

                    // Columns left of breakChangeLevel open a row span whose final rowspan is
                    // patched in endPage; the counter starts at 1 for this row. Other columns only
                    // get a colspan and end on this row.
                    if (iCol<breakChangeLevel)
                    {
                        printHeaderWithRCSpanEx(strHeading, iaColSpans[iCol], iCol, strStyleParam, false/*header*/);
                        m_RowSpans.setValue(iCol, 1);
                    }
                    else
                    {
                        printHeaderWithColSpanAll(strHeading, iaColSpans[iCol], strStyleParam, false/*header*/);
                    }
                    // Skips the columns this cell's colspan covers, e.g. colspan 2 skips the next
                    // column.
                    skipCounter = iaColSpans[iCol]-1;
                    continue;
                }

                //the cell is covered by a row span of a previous row
                if (iCol >= breakChangeLevel)
                {
                    for (int i=0; i<m_htColCurPos.length; i++)
                    {
                        m_mapRowSpans[i].setValue(
                            m_htColCurPos[i].getValue(iCol),
                            m_RowSpans.getValue(iCol)+1);
                    }
                    m_RowSpans.setValue(iCol, 0);
                }
                else
                {
                    m_RowSpans.inc(iCol);
                }
                iLastFullCol = iCol;
            }
        }
        //---------------------------------------------

        if (iBreakColumnsNum>0)
        {
            // A further cell, printed via printZSCell, follows the side cells whenever break
            // columns exist, keeping data cells aligned with the heading rows.
            printZSCell(false/*header*/);
        }

        int iReportColumnsNum = m_generator.getReportDataColumnsNum();
        int startIndex = iAcrossColumnsNum + m_generator.getBreakColumnsNum();
        // Clamped to at least 1 so the division and modulo below never divide by zero.
        int n1 = Math.max(m_generator.getDataColumnsNum(), 1);
        holders = td.getDataHolders();

        for (int i=0; i<iReportColumnsNum; i++)
        {

            int iPageNo = m_aiColumnToPageNo[i];
            // Report data columns repeat in groups of n1 for each across value: with 3 data
            // columns, i=7 is across group 2 and layout column startIndex+1.
            m_generator.setAcrossContextNum(i/n1);
            int iLvl = m_generator.getAcrossLevel(i/n1);
            int iCol0 = i%n1 + startIndex;

            if (!grd_i.getColumn(iCol0).isVisible())
                continue;

            AttrCell attr_i = null;
            int j = m_generator.getBreakLevel();
            // The break level is clamped before computing the attribute level: negative becomes
            // -1, and any level at or past the break column count becomes -2.
            j = ((j<0) ? -1 : (j>=iBreakColumnsNum) ? -2 : j);
            int jLvl = getAttrLevel(iLvl, j);

            AttrCol column = grd_i.getColumn(iCol0);
            attr = column.getAttr(jLvl);
            if (attr == null)
            {
                attr = column.getAttr(-2);
                // jLvl is reset together with the fallback so the style parameter matches the
                // attributes actually used.
                jLvl = -2;
            }

            int iCond = -1;
            conditionsNum = attr.getConditionsNum();
            for (int k=0; k<conditionsNum; k++)
            {
                String condStr = attr.getCondition(k).getConditionStr();
                if (calc.executeCondition(m_generator.getCondition(condStr)))
                {
                    iCond = k;
                    break;
                }
            }

            strStyleParam = getStyleParam(iCol0, jLvl, iCond);
            attr_i = ((iCond==-1) ? attr : attr.getCondition(iCond).getAttr());
            holder = holders[i];
            String strValue = "";

            // An uninitialized or missing holder prints as a non-breaking space, as does a value
            // that is blank after trimming, so the cell still renders.
            if (holder!=null && holder.isInitialized())
            {
                int iType = holder.getType();

                grdc_i = new GridEditCode(m_reporter.getQMFSession(), iType, attr_i, 0xff);
                strValue = BaseQueryConsumer.getPrintValue(holder, grdc_i);
            }

            if (strValue==null || strValue.trim().length()==0)
            {
                strValue = "&nbsp;";
            }
            // Data cells go only to the writer that owns this column's horizontal page.
            m_aPageWriter[iPageNo].print(MessageFormatter.format("<td {0}>", strStyleParam));
            m_aPageWriter[iPageNo].print("<nobr>");
            m_aPageWriter[iPageNo].print(strValue);
            m_aPageWriter[iPageNo].print("</nobr></td>");
        }
        //----------------------------------------------
        printlnToAll("");
        printlnToAll("</tr>");
    }

    /**
     * Writes the heading rows: one row per across column, with its value cells merged and split
     * over horizontal pages, then one row with break column headings and data column headings.
     */
    protected void printDataBlockHeading()
    throws QMFException
    {
        m_iRow++;
        m_iRowsLeftOnPage -= m_producer.getHeadingBlockRowsNum();

        GridLayout grd_i = m_reporter.getGridLayout();

        int colspan = (m_generator.getAcrossColumnsNum() > 0 ? 1 : 0);
        int iBreakColumnsNum = m_generator.getBreakColumnsNum();
        QMFFormAcrossDataHolderMap map = m_generator.getAcrossMap();
        int n0 = Math.max(m_generator.getDataColumnsNum(), 1);
        int iNumberOfSortedIndexes = map.getNumberOfSortedIndexes();

        //fill the eligibles
        boolean[] acrossColumnOn = new boolean[m_generator.getAcrossColumnsNum()];
        for (int i=0; i<colspan; i++)
        {
            int startCol = 0;
            int endCol = startCol+m_generator.getAcrossColumnsNum();
            for (int iIndexNo=startCol; iIndexNo<endCol; iIndexNo++)
            {
                acrossColumnOn[iIndexNo] = true;
            }
        }

        //get number of visible data columns
        int startIndex = m_generator.getAcrossColumnsNum() + m_generator.getBreakColumnsNum();
        // n0 becomes the visible data columns per across value, the width unit of every across
        // heading cell; with no data columns it stays 1.
        int iDataColumnsNum = m_generator.getDataColumnsNum();
        for (int i=startIndex; i<startIndex+iDataColumnsNum; i++)
        {
            if (!grd_i.getColumn(i).isVisible())
                n0--;
        }

        //top header rows
        //---------------------------------
        CellIntCounter desdriberSizes = new CellIntCounter();
        int curSpanCounter = 0;

        for (int i=0; i<colspan; i++)
        {
            int startCol = 0;
            int endCol = startCol+m_generator.getAcrossColumnsNum();

            for (int iIndexNo=startCol; iIndexNo<endCol; iIndexNo++)
            {
                // Counts across rows written so far; the first row passes true to printZSCell and
                // the last row prints plain values without collapse links.
                curSpanCounter++;
                if (iBreakColumnsNum > 0 || iNumberOfSortedIndexes > 0)
                    printlnToAll("<tr>");

                // The break heading cell spans all break columns. Every across level except the
                // last gets a collapse link, from templates 12 and 13 when collapsed or 14 and 15
                // when expanded, formatted with the across index.
                if (iBreakColumnsNum > 0)
                {
                    String strStyleParam = getHeaderStyleParam(iIndexNo);

                    printToAll(MessageFormatter.format("<th colspan={0} {1}>", String.valueOf(iBreakColumnsNum), strStyleParam));

                    String heading = encodeHeader(grd_i.getColumn(iIndexNo).getHeading());

                    if (iIndexNo<endCol-1)
                    {
                        //add plus/minus sign
                        boolean stat = m_reporter.isAcrossColumnCollapsed(iIndexNo);
                        String tmp = (stat ? PLUS : MINUS);

                        //setup templates
                        String[] idsB = new String[2];
                        idsB[0] = getConsumerTemplate(stat ? 12 : 14);
                        idsB[1] = getConsumerTemplate(stat ? 13 : 15);

                        StringBuffer res_i = new StringBuffer();

                        //make the link
                        if (idsB[0]!=null)
                            res_i.append(MessageFormatter.format(idsB[0], String.valueOf(iIndexNo)));
                        res_i.append(tmp);
                        res_i.append(heading);
                        if (idsB[1]!=null)
                            res_i.append(MessageFormatter.format(idsB[1], String.valueOf(iIndexNo)));
                        printToAll(res_i.toString());
                    }
                    else
                    {
                        printlnToAll(heading);
                    }
                    printToAll("</th>");

                    printZSCell(curSpanCounter<=1);
                }

                //pending cell
                String tmp2 = null;
                int iRowSpan = -2;
                int iRowSpan1 = iIndexNo;
                int iRow = 0;
                int iLvl1 = -2;
                int iColSpanCounter = 1;

                //current cell
                int cp_i = -1;
                int iCol1 = iIndexNo;
                int iLvl = -2;
                int i2 = 0;
                String strValue = null;
                boolean paint_0 = true;

                // allocForHPages is the data-column width the pending cell still has to write, and
                // numberForPage is the free columns left on the current writer; a wide cell is
                // split over writers.
                int allocForHPages = 0;
                int curHPageNum = 0;
                int numberForPage = m_iNumberOfDataColsPerPage;
                FileStream fs = m_aPageWriter[curHPageNum];

                int k = 0;
                while (k < iNumberOfSortedIndexes)
                {
                    // A new current cell is computed only when the pending cell is not halfway
                    // through being split over pages.
                    if (allocForHPages <= 0)
                    {
                        paint_0 = true;
                        if (desdriberSizes.dec(k)>0)
                            paint_0 = false;
                        //get sorted index
                        int[] iArr_j = map.getSortedAcrossIndex(k).getIndexArray();
                        i2 = countTotalLevel(acrossColumnOn, iArr_j, iIndexNo);

                        int iOptions = 0xff;

                        // A null holder at this level marks a total position; the scan moves left
                        // to the nearest level that has a value. Because the loop decrements after
                        // the hit, iCol+1 is the column where the holder was found, and its
                        // attributes format the value.
                        QMFFormColumnDataHolder holder = map.getHolder(iIndexNo, iArr_j[iIndexNo]);
                        AttrCell attr = grd_i.getColumn(iIndexNo).getAttr(-2);
                        iLvl = -2;

                        int iType = holder!=null ? holder.getType() : 1;
                        QMFSession session = m_reporter.getQMFSession();
                        GridEditCode grdc_i = new GridEditCode(session, iType, attr, iOptions);
                        cp_i = iArr_j[iIndexNo];
                        iCol1 = iIndexNo;

                        if (holder==null)
                        {
                            int iCol;
                            for (iCol = iIndexNo-1; holder==null && iCol>=0; iCol--)
                            {
                                holder = map.getHolder(iCol, iArr_j[iCol]);
                                cp_i = iArr_j[iCol];
                                iCol1 = iCol;
                                iLvl = iCol;
                            }

                            // No level has a holder, so the cell is the grand total, with levels
                            // -1.
                            if (holder==null)
                            {
                                strValue = GenRes.getResourceString(m_reporter.getQMFSession().getLocalizator(),
                                    "IDS_GRID_GRAND_TOTAL");
                                cp_i = -1;
                                iCol1 = -1;
                                iLvl = -1;
                            }
                            else
                            {
                                int iType0 = holder.getType();
                                AttrCell attr_i0 = grd_i.getColumn(iCol+1).getAttr(-2);
                                String strValue0 = BaseQueryConsumer.getPrintValue(holder,
                                    new GridEditCode(session, iType0, attr_i0, iOptions));
                                strValue = GenRes.getResourceString(m_reporter.getQMFSession().getLocalizator(),
                                    "IDS_GRID_TOTAL", strValue0);
                            }
                        }
                        else if (curSpanCounter >= m_generator.getAcrossColumnsNum())
                        {
                            strValue = BaseQueryConsumer.getPrintValue(holder, grdc_i);
                        }
                        else
                        {
                            // Inner across levels get collapse links from templates 4 and 5
                            // (collapsed) or 6 and 7 (expanded), formatted with the across index
                            // and the quoted cell id.
                            boolean stat = m_generator.getAcrossCollapsed(k, iIndexNo);
                            String obj = "'" + String.valueOf(m_generator.getAcrossCellId(k, iIndexNo).getStringValue()) + "'";
                            String img = (stat ? PLUS : MINUS);

                            //setup templates
                            String[] idsB = new String[2];
                            idsB[0] = getConsumerTemplate(stat ? 4 : 6);
                            idsB[1] = getConsumerTemplate(stat ? 5 : 7);

                            StringBuffer res_i = new StringBuffer();

                            //make the link
                            if (idsB[0]!=null)
                                res_i.append(MessageFormatter.format(idsB[0], String.valueOf(iIndexNo), obj));
                            res_i.append(img);
                            res_i.append(BaseQueryConsumer.getPrintValue(holder, grdc_i));
                            if (idsB[1]!=null)
                                res_i.append(MessageFormatter.format(idsB[1], String.valueOf(iIndexNo), obj));
                            strValue = res_i.toString();
                        }
                    }

                    // The first cell only becomes pending; nothing is written yet.
                    if (tmp2 == null && allocForHPages <= 0)
                    {
                        tmp2 = new String(strValue);
                        iRowSpan = cp_i;
                        iRowSpan1 = iCol1;
                        iRow = i2;
                        iLvl1 = iLvl;

                        k++;
                        continue;
                    }

                    // Same index value from the same source column as the pending cell: widen it
                    // by one sorted index instead of writing.
                    if (iRowSpan==cp_i && iRowSpan1==iCol1 && allocForHPages<=0)
                    {
                        iColSpanCounter++;
                        k++;
                        continue;
                    }

                    if (allocForHPages <= 0)
                    {
                        // Width in data columns is merged indexes times visible data columns per
                        // index, e.g. 2 indexes × 3 columns = 6.
                        allocForHPages = iColSpanCounter*n0;
                    }

                    int k0 = Math.min(allocForHPages, numberForPage);

                    // With alloc 5 and 3 columns per page, 3 columns are written on this writer
                    // and the remaining 2 on the next pass to the following writer. A cell more
                    // than one row high uses rowspan and records its height so later rows skip
                    // this position.
                    if (paint_0 && k0>0)
                    {
                        if (iRow>1)
                        {
                            printHeaderWithRCSpan(fs, tmp2, iRow, k0, getStyleParam(iIndexNo, iLvl1, -1), false/*header*/);
                            desdriberSizes.setValue(k, iRow);
                        }
                        else
                        {
                            printHeaderWithColSpan(fs, tmp2, k0, getStyleParam(iIndexNo, iLvl1, -1), false/*header*/);
                        }
                    }

                    allocForHPages -= numberForPage;
                    numberForPage -= k0;

                    // Once the pending cell is fully written, the already computed current cell
                    // becomes pending and the scan advances.
                    if (allocForHPages<=0)
                    {
                        k++;
                        iColSpanCounter = 1;
                        if (strValue!=null)
                            tmp2 = new String(strValue);
                        else
                            tmp2 = null;
                        iRowSpan = cp_i;
                        iRowSpan1 = iCol1;
                        iRow = i2;
                        iLvl1 = iLvl;
                        i2 = 0;
                        paint_0 = true;
                    }

                    // The current writer is full, so output moves to the next horizontal page with
                    // a fresh column budget.
                    if (numberForPage<=0)
                    {
                        curHPageNum++;
                        fs = m_aPageWriter[curHPageNum];
                        numberForPage = m_iNumberOfDataColsPerPage;
                    }
                }

                //the last pending cell
                int j = iNumberOfSortedIndexes;

                if (numberForPage<=0)
                {
                    curHPageNum++;
                    fs = m_aPageWriter[curHPageNum];
                    numberForPage = m_iNumberOfDataColsPerPage;
                }
                if (allocForHPages<=0)
                    allocForHPages = iColSpanCounter*n0;

                int k0 = Math.min(allocForHPages, numberForPage);
                if (desdriberSizes.dec(j)<=0 && tmp2!=null)
                {
                    // Keeps writing pieces until the whole width is placed, moving to the next
                    // writer only while width remains, so no writer is left with an empty cell.
                    while (allocForHPages>0)
                    {
                        if (iRow>1)
                        {
                            printHeaderWithRCSpan(fs, tmp2, iRow, k0, getStyleParam(iIndexNo, iLvl1, -1), false/*header*/);
                            desdriberSizes.setValue(j, iRow);
                        }
                        else
                        {
                            printHeaderWithColSpan(fs, tmp2, k0, getStyleParam(iIndexNo, iLvl1, -1), false/*header*/);
                        }

                        allocForHPages -= numberForPage;
                        numberForPage -= k0;

                        if (numberForPage<=0 && allocForHPages>0)
                        {
                            curHPageNum++;
                            fs = m_aPageWriter[curHPageNum];
                            numberForPage = m_iNumberOfDataColsPerPage;
                            k0 = Math.min(allocForHPages, numberForPage);
                        }
                    }
                }

                if (iBreakColumnsNum > 0 || iNumberOfSortedIndexes > 0)
                {
                    printlnToAll("");
                    printlnToAll("</tr>");
                }
            }
        }

        //drill down
        //---------------------------------
        boolean trOpened = false;

        // The final heading row starts with break column headings whose links use templates 8 and
        // 9 (collapsed) or 10 and 11 (expanded), formatted with the break index.
        int colspan1 = (grd_i.getBreakColumnsNum() > 0 ? 1 : 0);
        if (colspan1>0)
        {
            printlnToAll("<tr>");
            trOpened = true;

            for (int iIndexNo=0 ; iIndexNo<colspan1; iIndexNo++)
            {
                int iCol = grd_i.getAcrossColumnsNum();
                int endCol = iCol+grd_i.getBreakColumnsNum();
                for (; iCol<endCol; iCol++)
                {
                    printToAll(MessageFormatter.format("<th {0}>", getHeaderStyleParam(iCol)));

                    String heading = encodeHeader(grd_i.getColumn(iCol).getHeading());

                    if (iCol<endCol)
                    {
                        //add plus/minus sign
                        boolean stat = m_reporter.isBreakColumnCollapsed(
                            (iCol-grd_i.getAcrossColumnsNum()));

                        String tmp = (stat ? PLUS : MINUS);

                        //setup templates
                        String[] idsB = new String[2];
                        idsB[0] = getConsumerTemplate(stat ? 8 : 10);
                        idsB[1] = getConsumerTemplate(stat ? 9 : 11);

                        StringBuffer res_i = new StringBuffer();

                        //make the link
                        if (idsB[0]!=null)
                            res_i.append(MessageFormatter.format(idsB[0], String.valueOf(iCol-grd_i.getAcrossColumnsNum())));
                        res_i.append(tmp);
                        res_i.append(heading);
                        if (idsB[1]!=null)
                            res_i.append(MessageFormatter.format(idsB[1], String.valueOf(iCol-grd_i.getAcrossColumnsNum())));
                        printToAll(res_i.toString());
                    }
                    else
                    {
                        printlnToAll(heading);
                    }
                    printToAll("</th>");
                }
            }
            printlnToAll("");
            printZSCell(true);
        }

        //----------------------------------------

        int iDataColumnsNum1 = m_generator.getDataColumnsNum();
        startIndex = m_generator.getAcrossColumnsNum() + m_generator.getBreakColumnsNum();
        int iReportColumnsNum = m_generator.getReportDataColumnsNum();
        // With no break columns, the row is opened only when there are data columns to head.
        if (!trOpened && iReportColumnsNum>0)
        {
            //for null across
            printlnToAll("<tr>");
            trOpened = true;
        }

        int k0 = 0;
        // k0 cycles through the data columns for each across value, so every across group repeats
        // the same headings on the writer that owns that column.
        for (int i=0; i<iReportColumnsNum; i++, k0++)
        {
            k0 %= iDataColumnsNum1;
            int iPageNo = m_aiColumnToPageNo[i];
            FileStream fs = m_aPageWriter[iPageNo];
            int n1 = k0+startIndex;

            if (!grd_i.getColumn(n1).isVisible())
                continue;

            fs.print(MessageFormatter.format("<th {0}>", getHeaderStyleParam(n1)));
            fs.print(encodeHeader(grd_i.getColumn(n1).getHeading()));
            fs.print("</th>");
        }


        //---------------------------------
        printlnToAll("");
        if (trOpened)
        {
            printlnToAll("</tr>");
        }
    }

    /**
     * Writes one colspan cell to a single writer; empty content becomes a non-breaking space so
     * the cell keeps its height.
     */
    private void printHeaderWithColSpan(FileStream fs, String content, int colSpan, String strStyleParam, boolean header)
    throws QMFException
    {
        if (content!=null && content.length()<=0)
            content = "&nbsp;";
        fs.print(MessageFormatter.format((header ?
            "<th colspan={0} {1}>": "<td colspan={0} {1}>"),
            String.valueOf(colSpan), strStyleParam));
        fs.print(content);
        fs.println((header ? "</th>" : "</td>"));
    }

    /**
     * Same as printHeaderWithColSpan but written to every writer, since side cells repeat on each
     * horizontal page.
     */
    private void printHeaderWithColSpanAll(String content, int colSpan, String strStyleParam, boolean header)
    throws QMFException
    {
        if (content!=null && content.length()<=0)
            content = "&nbsp;";
        for (int i=0; i<m_aPageWriter.length; i++)
        {
            FileStream fs = m_aPageWriter[i];
            fs.print(MessageFormatter.format((header ?
                "<th colspan={0} {1}>": "<td colspan={0} {1}>"),
                String.valueOf(colSpan), strStyleParam));
            fs.print(content);
            fs.println((header ? "</th>" : "</td>"));
        }
    }

    /**
     * Writes one cell with known row and column spans to a single writer, used for across heading
     * cells.
     */
    private void printHeaderWithRCSpan(FileStream fs, String content, int rowSpan, int colSpan, String strStyleParam, boolean header)
    throws QMFException
    {
        if (content!=null && content.length()<=0)
            content = "&nbsp;";
        fs.print(MessageFormatter.format((header ? "<th rowspan={0} colspan={1} {2}>":"<td rowspan={0} colspan={1} {2}>"),
            String.valueOf(rowSpan), String.valueOf(colSpan), strStyleParam));
        fs.print(content);
        fs.println((header ? "</th>": "</td>"));
    }

    /**
     * Writes a row-spanned side cell to every writer. Each writer's file pointer is saved just
     * before the rowspan value, so endPage can overwrite the placeholder value 1 with the final
     * count.
     */
    private void printHeaderWithRCSpanEx(String content, int colSpan, int col, String strStyleParam, boolean header)
    throws QMFException
    {
        if (content!=null && content.length()<=0)
            content = "&nbsp;";
        printToAll((header ? "<th rowspan=":"<td rowspan="));
        //remember the position of the row span value to patch it later
        for (int i=0; i<m_aPageWriter.length; i++)
        {
            m_htColCurPos[i].setValue(col, m_aPageWriter[i].getFilePointer());
        }
        printToAll(getRowspanString(1));
        printToAll(MessageFormatter.format((header ? " colspan={0} {1}>" : " colspan={0} {1}>"),
            String.valueOf(colSpan), strStyleParam));
        printToAll(content);
        printToAll((header ? "</th>":"</td>") );
    }

    /**
     * Gives the number of heading rows an across cell spans. It is 1 when the column is on and its
     * index is positive; otherwise it counts consecutive following levels with index 0, e.g.
     * indexes {2,0,0} at level 1 give 2. An off column with a nonzero index gives 0.
     */
    private int countTotalLevel(boolean[] acrossColumnOn, int[] iArr, int hpagesLevel)
    {
        if (acrossColumnOn[hpagesLevel] && iArr[hpagesLevel]>0)
            return 1;

        int j = 0;
        int k = hpagesLevel;
        while(true)
        {
            if (k>=acrossColumnOn.length || iArr[k]!=0)
                break;
            j += ((acrossColumnOn[k] && iArr[k]==0) ? 1 :0);
            k++;
        }

        return j;
    }

    /**
     * Flushes the page still open, if any, before the run ends.
     */
    protected void endWork()
    throws QMFException
    {
        if (m_aPageWriter!=null)
            endPage();

        DebugTracer.outPrintln("Test Consumer Ends work");
    }

    /**
     * Closes the table, then reopens the files and patches every recorded rowspan position before
     * closing them for good.
     */
    protected void endPage()
    throws QMFException
    {
        printlnToAll("</table></body></html>");
        reopenAll();

        long lFilePos = 0;
        int iValue = 0;

        // Spans still open at page end (more than one row) have their counts added to the patch
        // map; single-row spans keep the placeholder value 1 already written.
        for (int i=0; i<m_htColCurPos.length; i++)
        {
            int max = m_generator.getAcrossColumnsNum() + m_generator.getBreakColumnsNum();
            for (int u=0; u<max; u++)
            {
                iValue = m_RowSpans.getValue(u);
                if (iValue>1)
                {
                    m_mapRowSpans[i].setValue(
                        m_htColCurPos[i].getValue(u),
                        iValue);
                }
            }

            //patch the row span values
            for (Long aLong : (Set<Long>) m_mapRowSpans[i].getKeys())
            {
                lFilePos = aLong.longValue();
                m_aPageWriter[i].seek(lFilePos);
                m_aPageWriter[i].print(getRowspanString(
                    m_mapRowSpans[i].getValue(lFilePos)));
            }
        }

        closeAll();
        // Dropping the writers makes needToStartPage answer true, so the next block opens a new
        // page.
        m_aPageWriter = null;

        m_RowSpans.clear();
        for (int i=0; i<m_htColCurPos.length; i++)
        {
            m_htColCurPos[i].clear();
            m_mapRowSpans[i].clear();
        }
    }

    /**
     * Resets the per-page counters, then writes the HTML head (direction, charset when an HTTP
     * encoding is known, script template 100, style template 101, cell styles) and opens the
     * table, with border 0 when bNoGridBorder is set.
     */
    protected void startPage(boolean bNoGridBorder)
    throws QMFException
    {
        clearStyles();
        m_iPage++;
        m_iRow = 0;
        m_bFirstDataRow = true;
        m_iRowsLeftOnPage = m_reporter.getQMFSession().getOptions().getVerticalPageSize();

        try
        {
            createPageWriters();
            printlnToAll(MessageFormatter.format("<html {0}>", BaseConsumer.getLangDir(m_reporter.getQMFSession())));
            printlnToAll("<head>");

            NLSEncodingData nls = m_reporter.getQMFSession().getOutputEncodingForHttp();
            if (nls != null)
            {
                String encoding = nls.getHttpEncodingName();
                printlnToAll(MessageFormatter.format("<meta http-equiv=\"Content-Type\" content=\"text/html; " +
                    "charset={0}\">", encoding));
            }

            //get js functions

            String js = getConsumerTemplate(100);
            if (js!=null)
            {
                printlnToAll("<script>");
                printlnToAll(js);
                printlnToAll("</script>");
            }


            //get stylesheet
            String css = getConsumerTemplate(101);
            if (css!=null)
            {
                printlnToAll("<style>");
                printlnToAll(css);
                printlnToAll("</style>");
            }

            printCellStyles();

            printlnToAll("</head>");
            printlnToAll("<body>");

            int border = (bNoGridBorder ? 0 : 1);
            printlnToAll(MessageFormatter.format(
                "<table border={1} cellspacing=0 cellpadding=2 {0}>",
                getTableStyleParam(), String.valueOf(border)));
        }
        catch(IOException e)
        {
            throw new QMFException(36,e);
        }

        // ---clear holders

        m_RowSpans.clear();
        // Span state is cleared after the writers exist, one entry per writer, so no positions
        // from the previous page are patched into the new files.
        for (int i=0; i<m_aPageWriter.length; i++)
        {
            m_htColCurPos[i].clear();
            m_mapRowSpans[i].clear();
        }
    }

    protected void printCellStyles()
    throws QMFException
    {
        printCellStyles(m_reporter.getGridLayout(), null);
    }

    /**
     * A page ends only when splitting is on and the rows left cannot hold one more data block.
     */
    protected boolean needToEndPage()
    {
        if (!m_options.isSplitToPages())
            return false;
        if (m_iRowsLeftOnPage < m_producer.getDataBlockRowsNum())
            return true;
        return false;
    }

    /**
     * Without splitting, or with a vertical page size of 0, there is always space.
     */
    protected boolean isSpaceOnPage()
    throws QMFException
    {
        if (m_options.isSplitToPages() &&
            m_options.getVerticalPageSize()!=0 )
            return (m_iRowsLeftOnPage>0);
        return true;
    }

    /**
     * True before the first page and after each endPage, which clears the writers.
     */
    protected boolean needToStartPage()
    {
        if (m_aPageWriter==null)
            return true;
        return false;
    }

    /**
     * Finds the vertical page holding a row id by scanning first-row ids in page order. An exact
     * match returns that page, and an id below a page's first id returns the last page passed. For
     * pages [null, A, B] with A<B, an id between A and B gives 1, an id above B gives 2, and a
     * null id gives 1.
     */
    int getPageNumber(QMFCombiningResultSetIndex pID)
    {
        int pageLevel = 1;
        if (pID==null)
            return pageLevel;

        for (int i=0; i<m_vFirstPageID.size(); i++)
        {
            QMFCombiningResultSetIndex startPageID =
                (QMFCombiningResultSetIndex)m_vFirstPageID.elementAt(i);
            if (startPageID==null)
                continue;
            if (pID.less(startPageID))
            {
                return pageLevel;
            }
            else if (pID.equals(startPageID))
                return i;
            pageLevel = i;
        }
        return pageLevel;
    }

    private void createColumnToPageNo()
    {
        int n0 = m_generator.getReportDataColumnsNum();
        int iPage = 0;
        int iBreakColumnsLeftForPages = calcBreakColumns();

        m_iNumberOfDataColsPerPage =
            m_options.getPreviewColsCount() - iBreakColumnsLeftForPages;
        // Break columns repeat on every horizontal page, so they reduce the data columns a page
        // holds. Without a preview column count or splitting, all data columns go on one page.
        if  (m_options.getPreviewColsCount() != 0 && m_options.isSplitToPages())
        {
            m_iNumberOfDataColsPerPage =
                m_options.getPreviewColsCount() - iBreakColumnsLeftForPages;
        }
        else
        {
            m_iNumberOfDataColsPerPage = n0;
        }

        if (m_iNumberOfDataColsPerPage<=0)
            m_iNumberOfDataColsPerPage = 1;

        int iFreeNumberOfColumnsPerPage = m_iNumberOfDataColsPerPage;

        m_aiColumnToPageNo = new int[n0];

        // Columns are assigned in order: 3 per page with 7 columns gives pages 0,0,0,1,1,1,2 and a
        // horizontal page count of 3; with no data columns the count is 1.
        for (int i=0; i<n0; i++)
        {
            if (iFreeNumberOfColumnsPerPage<=0)
            {
                iFreeNumberOfColumnsPerPage = m_iNumberOfDataColsPerPage;
                iPage++;
            }
            m_aiColumnToPageNo[i] = iPage;
            iFreeNumberOfColumnsPerPage--;
        }
        m_iHorizPageCount = iPage+1;
    }

    /**
     * The number of columns repeated on each horizontal page, taken as the break column count.
     */
    private int calcBreakColumns()
    {
        return m_generator.getBreakColumnsNum();
    }
}
