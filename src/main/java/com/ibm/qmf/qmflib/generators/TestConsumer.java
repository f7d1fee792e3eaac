/*
 * Renders an OLAP grid query as HTML tables, with one output file per horizontal page and a new
 * set of files for each vertical page. Report data columns are assigned to horizontal pages once,
 * in startWork. Side header cells are written to every page writer, while top header cells and
 * data cells go only to the page that holds their column. startPage opens the writers that the
 * print methods use. endPage closes them and sets them to null, which is what needToStartPage
 * checks. A side cell that spans several rows is first written with a placeholder rowspan, and its
 * file position is remembered. endPage seeks back to each position and writes the final count. The
 * first row id of each page is stored so that getPageNumber can map a cell back to its page.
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
import com.ibm.qmf.qmflib.layout.OlapQueryLayout;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class TestConsumer extends BaseQueryConsumer implements HtmlConst {

  private static final String COPYRIGHT =
    "Licensed Materials - Property of Example Corp\n"
    + "5625-DB2\n"
    + "5724-E86\n"
    + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
    + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
    + "US Government Users Restricted Rights - Use, duplication or \n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Row counter for the current page. Each heading or data block increments it, and startPage
   * resets it to 0.
   */
  private int m_iRow = -1;

  /**
   * Set by startPage so that the first data block on the page stores its row id in m_vFirstPageID.
   */
  private boolean m_bFirstDataRow = false;
  /**
   * Number of report data columns that fit on one horizontal page. It is never below 1 and is
   * computed by createColumnToPageNo.
   */
  private int m_iNumberOfDataColsPerPage = 1;
  /**
   * Maps each report data column index to the index of the page writer that prints it.
   */
  private int[] m_aiColumnToPageNo = null;

  /**
   * For each side column, the number of rows covered by its currently open rowspan cell. A value
   * of 0 or less means no cell is open.
   */
  private CellIntCounter m_RowSpans;

  private int m_iRowspanPos = 3;
  private QMFOptions m_options;
  /**
   * Indexed by page number: the row id of the first data row on that page. Slots for pages before
   * the first one produced in this run are null.
   */
  private Vector m_vFirstPageID;
  /**
   * -1 serves both as the default attribute level and as the "no condition matched" marker passed
   * to getStyleParam.
   */
  private static final int DEFAULT_ATTR = -1;
  /**
   * Markers placed before the text of collapsed (PLUS) and expanded (MINUS) headings, between the
   * template prefix and suffix.
   */
  private static String PLUS = "";
  private static String MINUS = "";

  /**
   * Marks the consumer as OLAP and keeps the session options. A vertical page size of zero or less
   * turns page splitting off in the session's own options object, so the whole report becomes one
   * vertical page.
   */
  TestConsumer(Generator generator, Producer producer, ReporterAgent reporter,
      ReportFilesBundle bundle) {
    super(generator, producer, reporter, bundle);

    m_bOlap = true;
    m_RowSpans = new CellIntCounter();
    m_vFirstPageID = new Vector();

    m_options = m_reporter.getQMFSession().getOptions();
    if (m_options.getVerticalPageSize() <= 0) {
      m_options.setSplitToPages(false);
    }
  }

  protected void startWork(int beginPageNum) throws QMFException {
    super.startWork(beginPageNum);
    DebugTracer.outPrintln("Test Consumer starts work");

    // Starts with a full page of rows; needToEndPage and isSpaceOnPage work against this
    // countdown.
    m_iRowsLeftOnPage = m_options.getVerticalPageSize();

    // startPage increments m_iPage before writing, so the first page produced gets number
    // beginPageNum. For example, beginPageNum 3 gives 2 here and 3 on the first page; 0 or 1 both
    // give 1.
    m_iPage = Math.max(beginPageNum - 1, 0);

    // Padding with nulls keeps m_vFirstPageID indexed by page number; getPageNumber skips the null
    // slots.
    m_vFirstPageID.setSize(m_iPage);

    // Must run before any page is written, because the heading and data methods read
    // m_aiColumnToPageNo and m_iNumberOfDataColsPerPage.
    createColumnToPageNo();
    m_bundle.setHorizontalPagesCount(m_iHorizPageCount);
  }

  /**
   * Writes one data row: first the side header cells on every page, then one cell per report data
   * column on that column's page.
   */
  protected void printDataBlock(DataBlock block) throws QMFException {
    TabularData tabularData = block.getTabularData();
    QMFCombiningResultSetIndex[] cellCollapseIds = tabularData
        .getCellCollapseIds();

    QMFFormComputationsProcessor calculator = m_generator.getCalculator();

    m_iRow++;
    // Rows left drop by the producer's block height, which needToEndPage compares against.
    m_iRowsLeftOnPage -= m_producer.getDataBlockRowsNum();

    OlapQueryLayout layout = m_reporter.getOlapQueryLayout();
    GridLayout gridLayout = layout.getGridLayout();

    printlnToAll("<tr>"); //$NON-NLS-1$

    // left header
    int acrossColumns = m_generator.getAcrossColumnsNum();
    int sideCols = m_generator.getBreakColumnsNum();
    // Layout columns with an index below this sum are printed as open rowspan cells; later side
    // columns get single-row cells.
    int rowSpanCols = m_generator.getBreakChangeLevel() + acrossColumns;
    int lastCol = -1, nextSec = -1, sec = -1;
    boolean firstCell = true;

    int sideDimensionsNum = layout.getSideDimensions();
    QMFFormColumnDataHolder[] sideDataHolders = tabularData.getSideHolders();
    // The side holders end with the data columns. Subtracting them leaves the number of side
    // header columns, which sizes the span arrays.
    int sideDataColumnsNum = sideDataHolders.length
        - m_generator.getDataColumnsNum();
    int colSpanSize = 0;

    boolean[] breaksCollapsed = m_generator.getBreaksCollapsed();
    // colSpans[c] is the width of the cell starting at side column c. firstOfTotalLevel[c] is the
    // column whose value that cell shows: c itself for a regular cell, the preceding regular
    // column for a total cell, and -1 for the grand total.
    int[] colSpans = new int[sideDataColumnsNum];
    int[] firstOfTotalLevel = new int[sideDataColumnsNum];

    // First pass, layout only. Within a dimension, columns deeper than its break level are totals.
    // Consecutive total columns are counted and merged into one cell that points at the last
    // regular column.
    int totalBuffStart = -1;
    int totalBuffSize = 0;
    int firstTotal = -1;
    int lastTotal = -1;
    for (int dim = 0; dim < sideDimensionsNum; dim++) {
      int drillLevel = layout.getSideDimDrillLevel(dim);
      int dimStart = layout.getSideDimStartColIndex(dim);
      int dimEnd = dimStart + drillLevel;
      for (int col = dimStart; col < dimEnd; col++) {
        if (firstTotal < 0) {
          firstTotal = col;
        }
        // lastTotal is the last column covered by a collapsed cell's span. Columns up to it get no
        // entry of their own but are still counted in colSpanSize.
        if (col > lastTotal) {
          lastTotal = -1;
          QMFFormColumnDataHolder dataHolder = sideDataHolders[col];
          // Example: a dimension starting at column 0 with drill level 3 and break level 0. Column
          // 0 is regular with span 1, and columns 1 and 2 are buffered. The flush sets
          // colSpans[1]=2 and firstOfTotalLevel[1]=0, so the row shows column 0's value and one
          // total cell two columns wide.
          if (col - dimStart > m_generator.getBreakLevels()[dim]) {
            // buffer total cell for subtotal after its own record in colspans 
            totalBuffSize++;
            if (totalBuffStart < 0) {
              totalBuffStart = col;
            }
          } else {
            // flush the buffered total cells, if any
            if (totalBuffSize > 0) {
              if (sec >= 0) {
                colSpans[totalBuffStart] = totalBuffSize;
                firstOfTotalLevel[totalBuffStart] = sec;
                totalBuffStart = -1;
              }
              totalBuffSize = 0;
            }
            firstOfTotalLevel[col] = col;
            // breaksCollapsed is indexed by break number, hence the across offset. A collapsed
            // level spans to the end of the drill level: with drill level 4 and column offset 1
            // the span is 3. The max keeps the span at least 1.
            if (breaksCollapsed[col - acrossColumns]) {
              //collapsed inner level should be spanned to level's end
              colSpans[col] = Math.max(drillLevel - (col - dimStart), 1);
            } else {
              colSpans[col] = 1;
            }
            sec = col;
            lastTotal = col + colSpans[col] - 1;
          }
        }
        colSpanSize++;
      }
    }
    // A run of totals left at the end is attached to the last regular column. If no regular column
    // was ever seen, the run becomes the grand total, marked with -1 at the first side column.
    if (totalBuffSize > 0) {
      if (sec >= 0) {
        colSpans[totalBuffStart] = totalBuffSize;
        firstOfTotalLevel[totalBuffStart] = sec;
      } else {
        // in this case we don't need to span grand total, put grand total
        // in one cell instead (why span "grand total" if nothing else)
        colSpans[firstTotal] = totalBuffSize;
        firstOfTotalLevel[firstTotal] = -1;
      } // end of else block
    }

    // On the first data row of a page, its row id is stored at index m_iPage; setSize grows the
    // vector for a new page.
    if (m_bFirstDataRow) {
      QMFCombiningResultSetIndex cellID = m_generator.getCurrentRowId();
      m_vFirstPageID.setSize(m_iPage + 1);
      m_vFirstPageID.setElementAt(cellID, m_iPage);
      m_bFirstDataRow = false;
    } // end if

    // Second pass, printing. skipCols counts the columns already covered by the previous cell's
    // colspan.
    int skipCols = 0;

    for (int dim = 0; dim < sideDimensionsNum; dim++) {
      int dimStart = layout.getSideDimStartColIndex(dim);
      int dimEnd = dimStart + layout.getSideDimDrillLevel(dim);
      int totalEnd = dimEnd - 1;
      // Index of the dimension's last column. Columns before it can be expanded or collapsed, so
      // they get the toggle templates.
      int last = layout.getSideDimStartColIndex(dim)
          + layout.getSideDimensionColumnsNumber(dim) - 1;
      for (int col = dimStart; col < dimEnd; col++) {
        if (skipCols > 0) {
          skipCols--;
        } else {
          nextSec = firstOfTotalLevel[col];
          // Grand total: a single localized cell across all side columns, written to every page;
          // the remaining side columns are skipped.
          if (nextSec < 0) {
            String attributes = getStyleParam(col, DEFAULT_ATTR, DEFAULT_ATTR);
            if (firstCell) {
              firstCell = false;
            }

            String text = GenRes.getResourceString(
                m_reporter.getQMFSession().getLocalizator(),
                "IDS_GRID_GRAND_TOTAL");
            printSideCellWithColSpanAll(text, colSpanSize, attributes);
            skipCols = colSpanSize - 1;
          } else if (m_RowSpans.getValue(col) <= 0) {
            QMFFormColumnDataHolder dataHolder = sideDataHolders[nextSec];

            if (nextSec == col) {
              lastCol = col;
            }

            // Regular cells use attribute level -2. A total cell uses the level of the last
            // regular column printed, or the default level if there is none.
            int attrLevel;
            if (lastCol != col) {
              attrLevel = (lastCol >= 0) ? lastCol : DEFAULT_ATTR;
            } else {
              attrLevel = -2;
            }

            AttrCol attrCol = gridLayout.getColumn(col);
            AttrCell attr = attrCol.getAttr(attrLevel);

            // Falls back to level -2 when the layout has no attribute at the chosen level.
            if (attr == null) {
              attr = attrCol.getAttr(-2);
            }

            // The first condition whose expression evaluates true selects a conditional attribute;
            // -1 keeps the base attribute.
            int conditionNo = -1;
            int conditionsNum = attr.getConditionsNum();
            for (int i = 0; i < conditionsNum; i++) {
              String strCond = attr.getCondition(i).getConditionStr();
              if (calculator.executeCondition(m_generator.getCondition(strCond))) {
                conditionNo = i;

                break;
              }
            }

            String text;
            GridEditCode code;
            int attrEditParams = 255;
            // Type 1 is used when the column has no holder.
            int dataHolderType = (dataHolder == null) ? 1
                : dataHolder.getType();

            QMFSession mainSession = m_reporter.getQMFSession();
            AttrCell currentAttr = (conditionNo != DEFAULT_ATTR) ? attr
                .getCondition(conditionNo).getAttr()
                : attr;
            code = new GridEditCode(mainSession, dataHolderType, currentAttr,
                attrEditParams);
            text = "";
            // Total cell: the parent column's value, formatted with the parent's level -2
            // attribute, is placed inside the localized total text.
            if (nextSec != col && nextSec >= 0) {
              AttrCell parentAttr = gridLayout.getColumn(nextSec).getAttr(-2);
              GridEditCode parentCode = new GridEditCode(mainSession,
                  dataHolderType, parentAttr, attrEditParams);
              text = GenRes.getResourceString(m_reporter.getQMFSession()
                  .getLocalizator(), "IDS_GRID_TOTAL",
                  getPrintValue(dataHolder, parentCode));
            } else {
              lastCol = col;
              text = getPrintValue(dataHolder, code);
            }

            // Break number of this column; it indexes breaksCollapsed and cellCollapseIds.
            int currentTotal = col - acrossColumns;
            // Only regular cells above the dimension's deepest column get a toggle. Templates 0
            // and 1 wrap a collapsed cell and templates 2 and 3 an expanded one, each formatted
            // with the break number and the quoted collapse id. A null template is left out.
            if (col < last && nextSec == col) {
              String plusMinus = breaksCollapsed[currentTotal] ? PLUS : MINUS;
              String prefix = getConsumerTemplate(breaksCollapsed[currentTotal] ? 0 : 2);
              String suffix = getConsumerTemplate(breaksCollapsed[currentTotal] ? 1 : 3);
              StringBuffer buf = new StringBuffer();
              if (prefix != null) {
                buf.append(MessageFormatter.format(prefix,
                    String.valueOf(currentTotal),
                    "'" + cellCollapseIds[currentTotal].getStringValue()
                        + "'"));
              }
              buf.append(plusMinus);
              buf.append(text);
              if (suffix != null) {
                buf.append(MessageFormatter.format(suffix,
                    String.valueOf(currentTotal),
                    "'" + cellCollapseIds[currentTotal].getStringValue()
                        + "'"));
              }
              text = buf.toString();
            }
            String attributes = getStyleParam(col, attrLevel, conditionNo);
            if (firstCell) {
              firstCell = false;
            }
            // Opens a rowspan cell with a placeholder count and starts its row counter at 1.
            if (col < rowSpanCols) {
              printSideCellWithRCSpanEx(text, colSpans[col], col, attributes);
              m_RowSpans.setValue(col, 1);
            } else {
              printSideCellWithColSpanAll(text, colSpans[col], attributes);
            }
            skipCols = colSpans[col] - 1;
          } else {
            // The column is covered by an open rowspan, so nothing is printed here. The columns
            // within this cell's width are still skipped.
            if (colSpans[col] > 1) {
              skipCols = colSpans[col] - 1;
            }

            // From rowSpanCols on, this row is the last one the open cell covers. The count,
            // including this row, is recorded against the placeholder position on every page
            // writer. The counter is then reset so the next row opens a new cell. Before
            // rowSpanCols the span just grows by one row.
            if (col >= rowSpanCols) {
              for (int b = 0; b < m_htColCurPos.length; b++) {
                m_mapRowSpans[b].setValue(m_htColCurPos[b].getValue(col),
                    (m_RowSpans.getValue(col) + 1));
              }
              m_RowSpans.setValue(col, 0);
            } else {
              m_RowSpans.inc(col);
            }
            lastCol = col;
            firstCell = false;
          }
        }
      }
    }

    // right header
    int colsTotal = m_generator.getReportDataColumnsNum();
    // Report data columns repeat the layout's data columns once per across context. For example,
    // with 3 data columns, report column 7 is across context 2 and layout column 1 + acrossCols.
    int acrossCols = acrossColumns + m_generator.getBreakColumnsNum();
    int cols = Math.max(m_generator.getDataColumnsNum(), 1);
    QMFFormColumnDataHolder[] dataHolders = tabularData.getDataHolders();

    int curBreak = m_generator.getBreakLevel();

    for (int col = 0; col < colsTotal; col++) {
      int page = m_aiColumnToPageNo[col];
      // The across context is set first so that conditions and values are evaluated for this
      // column's context.
      m_generator.setAcrossContextNum(col / cols);
      int acrossLevel = m_generator.getAcrossLevel(col / cols);

      int currentCol = (col % cols) + acrossCols;

      // Maps the current break level for attribute lookup: below 0 gives the default level, at or
      // beyond the side column count gives -2, and anything else is kept as is.
      int dataBreak = curBreak;
      if (dataBreak < 0) {
        dataBreak = DEFAULT_ATTR;
      } else if (dataBreak >= sideCols) {
        dataBreak = -2;
      }

      int attrLevel = getAttrLevel(acrossLevel, dataBreak, true);

      AttrCol attrCol = gridLayout.getColumn(currentCol);
      AttrCell attr = attrCol.getAttr(attrLevel);

      // On fallback the level changes too, so the style written matches the attribute actually
      // used.
      if (attr == null) {
        attr = attrCol.getAttr(-2);
        attrLevel = -2;
      }
      int conditionNo = -1;
      int conditionsNum = attr.getConditionsNum();
      for (int i = 0; i < conditionsNum; i++) {
        String strCond = attr.getCondition(i).getConditionStr();
        if (calculator.executeCondition(m_generator.getCondition(strCond))) {
          conditionNo = i;
          break;
        } // end if
      } // end for

      String attributes = getStyleParam(currentCol, attrLevel, conditionNo);

      QMFFormColumnDataHolder dataHolder = dataHolders[col];

      String text = "";
      GridEditCode code;
      int attrEditParams = 255;

      AttrCell currentAttr = (conditionNo != DEFAULT_ATTR) ? attr.getCondition(
          conditionNo).getAttr() : attr;
      int dataHolderType = (dataHolder != null) ? dataHolder.getType()
          : 1;

      QMFSession mainSession = m_reporter.getQMFSession();
      code = new GridEditCode(mainSession, dataHolderType, currentAttr,
          attrEditParams);
      text = getPrintValue(dataHolder, code);
      // Empty or uninitialized values are written as &nbsp;.
      if (text == null || text.trim().length() == 0 || !dataHolder.isInitialized()) {
        text = "&nbsp;";
      }
      if (firstCell) {
        firstCell = false;
      }
      // Data cells go only to the page that owns this column.
      m_aPageWriter[page].print(MessageFormatter.format("<td {0}>", attributes));
      m_aPageWriter[page].print("<nobr>");
      m_aPageWriter[page].print(text);
      m_aPageWriter[page].print("</nobr></td>"); // end of cells
    } // end of row

    // Every page writer gets the row end, since each one holds its own copy of the side cells.
    printlnToAll(""); //$NON-NLS-1$
    printlnToAll("</tr>"); //$NON-NLS-1$
  }

  /**
   * Writes the table head: one row per shown top dimension level, then a row with the side
   * headings and the data column headings.
   */
  protected void printDataBlockHeading() throws QMFException {
    m_iRow++;

    m_iRowsLeftOnPage -= m_producer.getHeadingBlockRowsNum();

    OlapQueryLayout layout = m_reporter.getOlapQueryLayout();
    GridLayout gridLayout = layout.getGridLayout();

    int topDimensionsNum = layout.getTopDimensions();

    // dimCount == 0 -> only across grouping without right Intersections
    int dimCount = countBreakColumns(layout);

    QMFFormAcrossDataHolderMap acrossMap = m_generator.getAcrossMap();
    int cols = Math.max(m_generator.getDataColumnsNum(), 1);
    int acrossIntersectionsNum = acrossMap.getNumberOfSortedIndexes();

    // Flags the across columns that belong to a top dimension within its drill level;
    // countTotalLevel only looks at these.
    boolean[] isTopDimCol = new boolean[m_generator.getAcrossColumnsNum()];
    for (int dim = 0; dim < topDimensionsNum; dim++) {
      int dimStartCol = layout.getTopDimStartColIndex(dim);
      int dimEndCol = dimStartCol + layout.getTopDimDrillLevel(dim);
      for (int col = dimStartCol; col < dimEndCol; col++) {
        isTopDimCol[col] = true;
      }
    }

    // row spans of the top cells already printed, per across index
    CellIntCounter rowSpans = new CellIntCounter();
    // One-based count of top heading rows so far, including the current one.
    int curCol = 0;
    for (int dim = 0; dim < topDimensionsNum; dim++) {
      int dimStart = layout.getTopDimStartColIndex(dim);
      int dimEnd = dimStart + layout.getTopDimDrillLevel(dim);
      int last = layout.getTopDimStartColIndex(dim)
          + layout.getTopDimensionColumnsNumber(dim) - 1;
      for (int col = dimStart; col < dimEnd; col++) {
        curCol++;

        // No row is opened when there is neither a corner cell nor any across index.
        if (dimCount > 0 || acrossIntersectionsNum > 0) {
          printlnToAll("<tr>");
        }
        // Left Horizontal Title
        if (dimCount > 0) {
          // Corner cell spanning all side header columns, holding this across level's heading.
          // Levels above the last one get templates 12/13 (collapsed) or 14/15 (expanded),
          // formatted with the column index.
          String attributes = getHeaderStyleParam(col);

          int headerSpan = 0;
          printToAll(MessageFormatter.format("<th colspan={0} {1}>",
              String.valueOf(dimCount), attributes));
          String heading = encodeHeader(gridLayout.getColumn(col).getHeading());
          if (col < last) {
            boolean isCollapsed = m_reporter.isAcrossColumnCollapsed(col);
            String plusMinus = isCollapsed ? PLUS : MINUS;
            String prefix = getConsumerTemplate(isCollapsed ? 12 : 14);
            String suffix = getConsumerTemplate(isCollapsed ? 13 : 15);
            StringBuffer buf = new StringBuffer();
            if (prefix != null) {
              buf.append(MessageFormatter.format(prefix, String.valueOf(col)));
            }
            buf.append(plusMinus);
            buf.append(heading);
            if (suffix != null) {
              buf.append(MessageFormatter.format(suffix, String.valueOf(col)));
            }
            printToAll(buf.toString());
          } else {
            printlnToAll(heading);
          }
          printToAll("</th>"); // end of cells
        }

        // here we go through Across ResultSetIndexes
        // and for every index get Across cell with data
        String colText = null;
        // The pending cell (colText, preColumnNo, startDataField, rowSpanSize, dataField) is
        // printed only when a following index differs from it. The next* variables hold the cell
        // built from the current index.
        int preColumnNo = -2;
        int startDataField = col;
        int nextColumn = -1;
        int nextStartDataField = col;
        int colSpan = 1;
        int rowSpanSize = 0;
        int dataField = -2;
        int nextDataField = -2;
        int colspanCounter = 0;
        int page = 0;
        // Room left on the current horizontal page, in data columns. A cell wider than this is
        // split across pages.
        int cPageSize = m_iNumberOfDataColsPerPage;
        FileStream curPage = m_aPageWriter[page];
        int nextRowSpan = 0;
        boolean newSpanOnNextColumn = true;
        String nextColText = null;
        int sourceIdx = 0;
        while (sourceIdx < acrossIntersectionsNum) {
          // A new index is read only once the pending cell is fully printed; otherwise the loop
          // continues printing it on the next page.
          if (colspanCounter <= 0) {
            newSpanOnNextColumn = true;
            // A positive remaining count means a cell from an earlier heading row still covers
            // this position.
            if (rowSpans.dec(sourceIdx) > 0) {
              newSpanOnNextColumn = false;
            }
            int[] index = acrossMap.getSortedAcrossIndex(sourceIdx)
                .getIndexArray();

            nextColumn = index[col];
            nextStartDataField = col;
            // Number of heading rows this cell spans, derived from the index values of the top
            // columns still below it.
            nextRowSpan = countTotalLevel(isTopDimCol, index, curCol - 1);

            QMFFormColumnDataHolder dataHolder = acrossMap.getHolder(col, index[col]);

            nextDataField = -2;
            int attrEditParams = 255;
            int dataHolderType = (dataHolder != null) ? dataHolder.getType()
                : 1;

            QMFSession mainSession = m_reporter.getQMFSession();
            AttrCell defaultAttr = gridLayout.getColumn(col).getAttr(-2);
            GridEditCode code = new GridEditCode(mainSession, dataHolderType,
                defaultAttr, attrEditParams);
            if (dataHolder == null) {
              // no holder on this level: take the nearest upper level that has one
              int i = col - 1;
              // Example: for a total at level 2 whose level 1 has a holder, the level-1 value is
              // shown inside the total text and the cell is keyed by level 1. Neighbouring totals
              // under the same parent therefore merge.
              while (dataHolder == null && i >= 0) {
                dataHolder = acrossMap.getHolder(i, index[i]);
                nextColumn = index[i];
                nextStartDataField = i;
                nextDataField = i;
                i--;
              }
              // No level has a holder, so the cell is the grand total and all its keys are -1.
              if (dataHolder == null) {
                nextColText = GenRes.getResourceString(m_reporter.getQMFSession()
                    .getLocalizator(), "IDS_GRID_GRAND_TOTAL");
                nextColumn = -1;
                nextStartDataField = -1;
                nextDataField = -1;
              } else {
                dataHolderType = dataHolder.getType();
                // The loop decremented i past the level where the holder was found, hence i + 1.
                AttrCell parentAttr = gridLayout.getColumn(i + 1).getAttr(-2);
                GridEditCode parentCode = new GridEditCode(mainSession,
                    dataHolderType, parentAttr, attrEditParams);
                nextColText = GenRes.getResourceString(m_reporter.getQMFSession()
                    .getLocalizator(), "IDS_GRID_TOTAL",
                    getPrintValue(dataHolder, parentCode));
              }
            } else {
              // The last top heading row shows plain values without a toggle.
              if (curCol >= m_generator.getAcrossColumnsNum()) {
                nextColText = getPrintValue(dataHolder, code);
              } else if (col < last) {
                // Templates 4/5 (collapsed) or 6/7 (expanded), formatted with the column index and
                // the quoted across cell id.
                boolean isAcCollapsed = m_generator.getAcrossCollapsed(
                    sourceIdx, col);
                String cellIdText = "'"
                    + m_generator.getAcrossCellId(sourceIdx, col)
                        .getStringValue() + "'";
                String plusMinus = isAcCollapsed ? PLUS : MINUS;
                String prefix = getConsumerTemplate(isAcCollapsed ? 4 : 6);
                String suffix = getConsumerTemplate(isAcCollapsed ? 5 : 7);
                StringBuffer buf = new StringBuffer();
                if (prefix != null) {
                  buf.append(MessageFormatter.format(prefix,
                      String.valueOf(col), cellIdText));
                }
                buf.append(plusMinus);
                buf.append(getPrintValue(dataHolder, code));
                if (suffix != null) {
                  buf.append(MessageFormatter.format(suffix,
                      String.valueOf(col), cellIdText));
                }
                nextColText = buf.toString();
              } else {
                nextColText = getPrintValue(dataHolder, code);
              }
            }
          }
          if (colText == null && colspanCounter <= 0) {
            // first cell of the row
            colText = new String(nextColText);
            preColumnNo = nextColumn;
            startDataField = nextStartDataField;
            rowSpanSize = nextRowSpan;
            dataField = nextDataField;
            sourceIdx++;
            continue;
          }
          // Same value at the same level as the pending cell: widen it by one across index instead
          // of printing.
          if (preColumnNo == nextColumn && startDataField == nextStartDataField
              && colspanCounter <= 0) {
            // span columns
            colSpan++;
            sourceIdx++;
            continue;
          }
          boolean newLinedata = false;
          if (colspanCounter <= 0) {
            // Each merged across index has cols data columns under it; for example, 2 merged
            // indexes and 3 data columns give 6.
            colspanCounter = colSpan * cols;
            newLinedata = true;
          }
          // Prints only as much as fits on this page.
          int cellColSpan = Math.min(colspanCounter, cPageSize);
          // Skipped when a rowspan from an earlier heading row covers this position.
          if (newSpanOnNextColumn && cellColSpan > 0) {
            if (rowSpanSize > 1) {
              printTopCellWithRCSpan(curPage, colText, rowSpanSize, cellColSpan,
                  getStyleParam(col, dataField, -1));
              if (newLinedata) {
                // The span is recorded only for the first part of a split cell, so later heading
                // rows skip this position.
                rowSpans.setValue(sourceIdx, rowSpanSize);
              }
            } else {
              printTopCellWithColSpan(curPage, colText, cellColSpan,
                  getStyleParam(col, dataField, -1));
            }
          }
          // Example: 6 columns to print with 4 of room left prints 4, leaves a counter of 2 and
          // room of 0, and the page then advances.
          colspanCounter -= cPageSize;
          cPageSize -= cellColSpan;

          // The pending cell is finished, so the index advances and the next cell becomes pending.
          if (colspanCounter <= 0) {
            sourceIdx++;
            colSpan = 1;
            if (nextColText != null) {
              colText = new String(nextColText);
            } else {
              colText = null;
            }
            preColumnNo = nextColumn;
            startDataField = nextStartDataField;
            rowSpanSize = nextRowSpan;
            dataField = nextDataField;
            nextRowSpan = 0;
            newSpanOnNextColumn = true;
          } // end if

          if (cPageSize <= 0) {
            // next page
            page++;
            curPage = m_aPageWriter[page];
            cPageSize = m_iNumberOfDataColsPerPage;
          } // end if
        }

        // the last cell of the row is printed after the cycle
        if (cPageSize <= 0) {
          // next page
          page++;
          curPage = m_aPageWriter[page];
          cPageSize = m_iNumberOfDataColsPerPage;
        } // end of if

        if (colspanCounter <= 0) {
          colspanCounter = colSpan * cols;
        }
        int cs2 = Math.min(colspanCounter, cPageSize);

        // The final pending cell is keyed by acrossIntersectionsNum. It is printed page by page
        // only if no earlier rowspan covers it.
        if (rowSpans.dec(acrossIntersectionsNum) <= 0 && colText != null) {
          while (colspanCounter > 0) {
            if (rowSpanSize > 1) {
              printTopCellWithRCSpan(curPage, colText, rowSpanSize, cs2,
                  getStyleParam(col, dataField, -1));
              rowSpans.setValue(acrossIntersectionsNum, rowSpanSize);
            } else {
              printTopCellWithColSpan(curPage, colText, cs2,
                  getStyleParam(col, dataField, -1));
            }
            colspanCounter -= cPageSize;
            cPageSize -= cs2;

            if (cPageSize <= 0 && colspanCounter > 0) {
              // next page
              page++;
              curPage = m_aPageWriter[page];
              cPageSize = m_iNumberOfDataColsPerPage;
              cs2 = Math.min(colspanCounter, cPageSize);
            }
          }
        }

        printlnToAll("");
        if (dimCount > 0 || acrossIntersectionsNum > 0) {
          printlnToAll("</tr>");
        }
      }
    }

    // Row Headings
    boolean isSideLine = false;
    // Side heading row: one th per shown side level. Levels above the last one get templates 8/9
    // (collapsed) or 10/11 (expanded), formatted with the break number.
    int sideDimensionsNum = layout.getSideDimensions();
    if (sideDimensionsNum > 0) {
      printlnToAll("<tr>");
      isSideLine = true;

      for (int dim = 0; dim < sideDimensionsNum; dim++) {
        int dimStart = layout.getSideDimStartColIndex(dim);
        int dimEnd = dimStart + layout.getSideDimDrillLevel(dim);
        int last = layout.getSideDimStartColIndex(dim)
            + layout.getSideDimensionColumnsNumber(dim) - 1;
        for (int lev = dimStart; lev < dimEnd; lev++) {

          printToAll(MessageFormatter.format("<th {0}>",
              getHeaderStyleParam(lev)));
          String colText = new StringBuffer().append(
              XMLTextCodec.encode(gridLayout.getColumn(lev).getHeading())).append(
              " ").toString();
          if (lev < last) {

            // isBreakColumnCollapsed takes a break number, so the across column count is
            // subtracted.
            boolean isCollapsed = m_reporter.isBreakColumnCollapsed(lev
                - m_generator.getAcrossColumnsNum());

            String plusMinus = isCollapsed ? PLUS : MINUS;
            String prefix = getConsumerTemplate(isCollapsed ? 8 : 10);
            String suffix = getConsumerTemplate(isCollapsed ? 9 : 11);
            StringBuffer buf = new StringBuffer();
            if (prefix != null) {
              buf.append(MessageFormatter.format(prefix, String
                  .valueOf(lev - m_generator.getAcrossColumnsNum())));
            }
            buf.append(plusMinus);
            buf.append(colText);
            if (suffix != null) {
              buf.append(MessageFormatter.format(suffix, String
                  .valueOf(lev - m_generator.getAcrossColumnsNum())));
            }
            printToAll(buf.toString());
          } else {
            printlnToAll(colText);
          }

          printToAll("</th>"); // end of cells
        }
      }
      printlnToAll("");
    } //end of if - Row statements grouped together

    //headers of data columns
    int dataCols = m_generator.getDataColumnsNum();
    int startOfDataPart = m_generator.getAcrossColumnsNum()
        + m_generator.getBreakColumnsNum();
    int colsTotal = m_generator.getReportDataColumnsNum();

    // Without side headings, the data headings still need an opening row when there are data
    // columns.
    if (!isSideLine) {
      int dataField = 0;
      if (colsTotal > 0) {
        printlnToAll("<tr>");
        isSideLine = true;
        dataField = 1;
      }
    }

    int startDataField = 0;
    // The headings cycle through the layout's data columns once per across context. With 2 data
    // columns and 6 report columns they are 0,1,0,1,0,1, each written on its column's page.
    for (int col = 0; col < colsTotal; col++) {
      int page = m_aiColumnToPageNo[col];
      int currentCol = startDataField + startOfDataPart;
      FileStream curPage = m_aPageWriter[page];
      String attributes = getHeaderStyleParam(currentCol);
      curPage.print(MessageFormatter.format("<th {0}>", attributes));
      int startDataCond = 0;
      curPage.print(new StringBuffer().append(
          XMLTextCodec.encode(gridLayout.getColumn(startDataField + startOfDataPart)
              .getHeading())).append(" ").toString());
      curPage.print("</th>"); // end of cells
      startDataField++;
      startDataField = startDataField % dataCols;

    }

    printlnToAll("");
    // Closes the row only if one was opened above.
    if (isSideLine) {
      printlnToAll("</tr>");
    }
  }

  /**
   * Top cells are written to a single page, since each piece spans data columns on that page only.
   */
  private void printTopCellWithColSpan(FileStream curPage, String colText, int cs, String style)
      throws QMFException {
    curPage.print(MessageFormatter.format("<td colspan={0} {1}>",
        String.valueOf(cs), style));
    curPage.print(colText);
    curPage.println("</td>"); // end of cells

  }

  /**
   * Side cells are repeated on every horizontal page.
   */
  private void printSideCellWithColSpanAll(String colText, int cs, String style)
      throws QMFException {
    for (int page = 0; page < m_aPageWriter.length; page++) {
      FileStream curPage = m_aPageWriter[page];
      curPage.print(MessageFormatter.format("<td colspan={0} {1}>",
          String.valueOf(cs), style));
      curPage.print(colText);
      curPage.println("</td>"); // end of cells

    }

  }

  private void printTopCellWithRCSpan(FileStream curPage, String colText,
      int rowSpanSize, int cs, String style) throws QMFException {
    curPage.print(MessageFormatter.format("<td rowspan={0} colspan={1} {2}>",
        String.valueOf(rowSpanSize), String.valueOf(cs), style));
    curPage.print(colText);
    curPage.println("</td>"); // end of cells

  }

  /**
   * Writes the rowspan attribute with a placeholder of 1 on every page. For each page it remembers
   * the file position of that value under the index passed as row. printDataBlock or endPage later
   * maps this position to the final count.
   */
  private void printSideCellWithRCSpanEx(String colText, int colSpan,
      int row, String style) throws QMFException {
    printToAll("<td rowspan=");
    // remember where the rowspan value goes, it is patched when the page ends
    for (int b = 0; b < m_aPageWriter.length; b++) {
      m_htColCurPos[b].setValue(row, m_aPageWriter[b].getFilePointer());
    }
    printToAll(getRowspanString(1));
    printToAll(MessageFormatter.format(" colspan={0} {1}>",
        String.valueOf(colSpan), style));
    printToAll(colText);
    printToAll("</td>");

  }

  /**
   * Counts the heading rows a top cell spans. Over the top dimension columns after the first skip
   * of them, it adds one for each zero index up to the second non-zero index, plus one if any
   * non-zero index was met. With all columns top and skip 0, index {2,0,0} gives 3 and {2,3,0}
   * gives 1; {2,0,0} with skip 1 gives 2.
   */
  private static int countTotalLevel(boolean[] isTopDimCol, int[] index, int skip) {
    int res = 0;
    int len = Math.min(isTopDimCol.length, index.length);
    int i = 0;
    int si = 0;
    boolean zeroMet = false;
    while (i < len) {
      if (isTopDimCol[i]) {
        if (si < skip) {
          si++;
        } else {
          res += (index[i] == 0) ? 1 : 0;
          if (index[i] != 0) {
            if (zeroMet) {
              break;
            }
            zeroMet = true;
          }
        }
      }
      i++;
    }
    res += zeroMet ? 1 : 0;
    return res;
  }

  /**
   * Number of side header columns shown: the sum of the side dimensions' drill levels, used as the
   * corner cell's colspan.
   */
  private int countBreakColumns(OlapQueryLayout layout) {
    int res = 0;
    int iSideDimCount = layout.getSideDimensions();
    for (int d = 0; d < iSideDimCount; d++) {
      int dimDrillLevel = layout.getSideDimDrillLevel(d);
      res += dimDrillLevel;
    }
    return res;
  }

  /**
   * Ends the last page only if one is still open; endPage sets the writers to null.
   */
  protected void endWork() throws QMFException {
    if (m_aPageWriter != null) {
      endPage();
    }
    DebugTracer.outPrintln("Test Consumer Ends work");
  }

  protected void endPage() throws QMFException {
    printlnToAll("</table></body></html>"); //$NON-NLS-1$

    // Reopened before the seek calls below, which overwrite earlier positions in the files.
    reopenAll();

    // Cells still open at page end with a count above 1 are recorded too; a count of 1 leaves the
    // placeholder as written.
    for (int b = 0; b < m_htColCurPos.length; b++) {
      int startAcross = m_generator.getAcrossColumnsNum();
      int beginCell = m_generator.getAcrossColumnsNum()
          + m_generator.getBreakColumnsNum();
      for (int col = startAcross; col < beginCell; col++) {
        int value = m_RowSpans.getValue(col);
        if (value > 1) {
          m_mapRowSpans[b].setValue(m_htColCurPos[b].getValue(col), value);
        }
      }

      // write the final rowspan values at the remembered positions
      Iterator it = m_mapRowSpans[b].getKeys().iterator();
      while (it.hasNext()) {
        long pos = ((Long) it.next()).longValue();
        m_aPageWriter[b].seek(pos);
        m_aPageWriter[b].print(getRowspanString(
            m_mapRowSpans[b].getValue(pos)));
      }

    }

    // With the writers set to null, needToStartPage returns true for the next row. The span state
    // is cleared for the next page.
    closeAll();
    m_aPageWriter = null;
    m_RowSpans.clear();

    for (int b = 0; b < m_htColCurPos.length; b++) {
      m_htColCurPos[b].clear();
      m_mapRowSpans[b].clear();
    }
  }

  /**
   * Opens a new vertical page: creates writers for every horizontal page, then writes the HTML
   * head and the table start.
   */
  protected void startPage(boolean borderless) throws QMFException {
    clearStyles();
    m_iPage++;

    m_iRow = 0;

    // So that the first data block stores this page's first row id.
    m_bFirstDataRow = true;
    m_iRowsLeftOnPage = m_reporter.getQMFSession().getOptions().getVerticalPageSize();

    try {
      createPageWriters();
      printlnToAll(MessageFormatter.format("<html {0}>", getLangDir(m_reporter
          .getQMFSession())));
      printlnToAll("<head>");

      NLSEncodingData encodingData = m_reporter.getQMFSession()
          .getOutputEncodingForHttp();

      if (encodingData != null) {
        printlnToAll(MessageFormatter.format(
            "<meta http-equiv=\"Content-Type\" content=\"text/html; charset={0}\">",
            encodingData.getHttpEncodingName()));
      }

      // Templates 100 and 101, when present, are written as the page's script and style blocks.
      String scriptStr = getConsumerTemplate(100);
      if (scriptStr != null) {
        printlnToAll("<script>");
        printlnToAll(scriptStr);
        printlnToAll("</script>");
      }
      String cssStr = getConsumerTemplate(101);
      if (cssStr != null) {
        printlnToAll("<style>");
        printlnToAll(cssStr);
        printlnToAll("</style>");
      }

      printCellStyles();

      printlnToAll("</head>");

      printlnToAll("<body>");

      int border = borderless ? 0 : 1;

      printlnToAll(MessageFormatter.format("<table border={1} cellspacing=0 cellpadding=2 {0}>",
          getTableStyleParam(), String.valueOf(border)));
    } catch (IOException ex) {
      // I/O errors while writing the head are wrapped as QMFException 36.
      throw new QMFException(36, ex);
    } // end of try-catch
    // Span state is cleared only after the writers exist, because the loop below is sized by
    // m_aPageWriter.
    m_RowSpans.clear();

    for (int b = 0; b < m_aPageWriter.length; b++) {
      m_htColCurPos[b].clear();
      m_mapRowSpans[b].clear();
    }

  }

  protected void printCellStyles() throws QMFException {
    OlapQueryLayout currentLayout = m_reporter.getOlapQueryLayout();
    GridLayout currentOlapGridLayout = currentLayout.getGridLayout();

    printCellStyles(currentOlapGridLayout, currentLayout);
  }

  /**
   * Ends the page only when splitting is on and fewer rows are left than one data block needs; for
   * example, 2 rows left with 3-row blocks returns true.
   */
  protected boolean needToEndPage() {
    if (!m_options.isSplitToPages()) {
      return false;
    }

    if (m_iRowsLeftOnPage < m_producer.getDataBlockRowsNum()) {
      return true;
    }

    return false;
  }

  /**
   * There is always room when splitting is off or the page size is zero; otherwise any row left is
   * enough.
   */
  protected boolean isSpaceOnPage() throws QMFException {
    if (!m_options.isSplitToPages() || !(m_options.getVerticalPageSize() != 0)) {
      return true;
    }

    return m_iRowsLeftOnPage > 0;
  }

  /**
   * A page has to be started whenever no writers are open, i.e. before the first row and after
   * each endPage.
   */
  protected boolean needToStartPage() {
    if (m_aPageWriter == null) {
      return true;
    }

    return false;
  }

  /**
   * Linear scan of the first row ids per page. It returns the index of an exact match, otherwise
   * the last page whose first id is below cellID, otherwise 1. Example: with ids A at 1 and B at
   * 2, a cell between A and B gives 1, a cell after B gives 2, and a null cellID gives 1.
   */
  int getPageNumber(QMFCombiningResultSetIndex cellID) {
    int size;
    int page = 1;
    if (cellID != null) {
      QMFCombiningResultSetIndex cellID2;
      for (int r = 0; r < (size = m_vFirstPageID.size()); r++) {
        cellID2 = (QMFCombiningResultSetIndex) m_vFirstPageID.elementAt(r);
        if (cellID2 != null) {
          if (cellID.less(cellID2)) {
            return page;
          }
          if (cellID.equals(cellID2)) {
            return r;
          }

          page = r;
        }
      }

    }

    return page;

  }

  /**
   * Splits the report data columns into consecutive groups, one per horizontal page. When
   * splitting with a preview column count, the page width is that count minus the side header
   * columns; otherwise all columns fit on one page, and the width is never below 1. Example:
   * preview 10, 3 side columns and 16 data columns give widths 7, 7 and 2, so the page count is 3.
   */
  private void createColumnToPageNo() {
    int colsTotal = m_generator.getReportDataColumnsNum();
    int page = 0;
    int dataCols = 0;

    int offset = calcBreakColumns();
    if (m_options.getPreviewColsCount() != 0 && m_options.isSplitToPages()) {
      m_iNumberOfDataColsPerPage = m_options.getPreviewColsCount() - offset;
    } else {
      m_iNumberOfDataColsPerPage = colsTotal;
    }
    if (m_iNumberOfDataColsPerPage <= 0) {
      m_iNumberOfDataColsPerPage = 1;
    }
    dataCols = m_iNumberOfDataColsPerPage;

    m_aiColumnToPageNo = new int[colsTotal];
    for (int col = 0; col < colsTotal; col++) {
      if (dataCols <= 0) {
        dataCols = m_iNumberOfDataColsPerPage;
        page++;
      }
      m_aiColumnToPageNo[col] = page;
      dataCols--;
    }
    m_iHorizPageCount = page + 1;
  }

  /**
   * Counts the side header columns by walking each side dimension's shown columns from right to
   * left; the result equals countBreakColumns.
   */
  private int calcBreakColumns() {
    OlapQueryLayout olapQueryLayout = m_reporter.getOlapQueryLayout();

    int sideDimsNum = olapQueryLayout.getSideDimensions();

    int res = 0;
    for (int dim = sideDimsNum - 1; dim >= 0; dim--) {
      int dimStartCol = olapQueryLayout.getSideDimStartColIndex(dim);

      //iterate over this dimension column - from rightmost to leftmost
      for (int currentCol = dimStartCol
          + olapQueryLayout.getSideDimDrillLevel(dim) - 1; currentCol >= dimStartCol; currentCol--) {
        res++;
      }
    }
    return res;
  }

} // end of TestConsumer class
