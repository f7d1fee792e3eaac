/*
 * Writes an OLAP query result as grid page files. The heading block has one row per shown
 * top-dimension level, where across values are grouped into spanning cells, followed by a row of
 * side-level and data-column headings. Each data block then adds one row: side dimension header
 * cells first, then data cells. startWork must run first, because it fixes how many data columns
 * fit on a horizontal page and which page each report data column goes to; both print methods
 * place cells by that mapping. Side cells that repeat in later rows are not rewritten but counted
 * in m_RowSpans and m_mapRowSpans, and endPage seeks back to stored file positions to write those
 * row spans before it post-processes each page file and clears the span state.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.GridEditCode;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFFormAcrossDataHolderMap;
import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.QMFFormComputationsProcessor;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.OlapQueryLayout;

import java.util.Iterator;
import java.util.Set;

/**
 * Uses inherited state, including the per-page writers, the row span counters, the stored column
 * positions and the data-column-to-page mapping that startWork fills before any row is printed.
 */
public class XmlOlapQueryConsumer extends BaseXmlQueryConsumer
{
    XmlOlapQueryConsumer (Generator            gen,
                          Producer             producer,
                          ReporterAgent        reporter,
                          ReportFilesBundle    bundle)
    {
        // All four collaborators go to the base constructor unchanged; only the inherited m_bOlap
        // flag is set afterwards.
        super (gen, producer, reporter, bundle);
        m_bOlap = true;
    }

    
    /*
     *  Overrides
     */
     
     
    protected void startWork (int iStartPage) throws QMFException
    {
        // Base setup runs before the page counters here are reset, and createColumnToPageNo must
        // finish before the horizontal page count is handed to the bundle, since that method
        // computes m_iHorizPageCount.
        super.startWork (iStartPage);

        // This vertical row budget is reduced by every data block and heading block printed.
        m_iRowsLeftOnPage = m_options.getVerticalPageSize ();
        // Pages are counted from zero: a start page of 3 gives index 2, and 0 or 1 both give 0.
        // The first-row-id vector is then cut or padded to one entry per page already written; the
        // current page's entry is filled when its first data row prints.
        m_iPage = Math.max (iStartPage - 1, 0);
        
        //  set already written page: indexes of first IDs on page 
        m_vFirstPageID.setSize (m_iPage);
       
        
        //  calculate column - page number mapping 
        createColumnToPageNo ();
        
        //  set horizontal pages count
        m_bundle.setHorizontalPagesCount (m_iHorizPageCount);
    }
    
    
    /**
     * Writes one grid row: first the side header cells for every shown side level, then one cell
     * per report data column on its horizontal page. Side cells still covered by a row-spanned
     * cell from an earlier row are not written, only counted, so the span can be patched in later.
     */
    protected void printDataBlock (DataBlock dataBlock) throws QMFException
    {
        TabularData             td                      = dataBlock.getTabularData ();
        // Collapse ids are indexed by break column, i.e. grid column minus the across column
        // count, as nn is below.
        QMFCombiningResultSetIndex      		cellCollapseIds[]       = td.getCellCollapseIds();
        QMFFormComputationsProcessor            p_calculator            = m_generator.getCalculator();
        m_iRow++;
        // Rows left on the vertical page drop by the producer's row count per data block.
        m_iRowsLeftOnPage -= m_producer.getDataBlockRowsNum ();
        OlapQueryLayout         qml                     = m_reporter.getOlapQueryLayout ();
        GridLayout              grid                    = qml.getGridLayout ();
        
        // 1. append side dimension headers
        // 2. append across data values
        // 3. reset row spans

        //
        // Append side dimension header values
        //

        appendRowStartToAll();
        int iAcrossColumnsNum = m_generator.getAcrossColumnsNum ();
        int iBreakColumnsNum = m_generator.getBreakColumnsNum ();
        // Side columns below this grid index are written with row-span support and start a row
        // counter; columns at or past it are written with a column span only.
        int iBreakColumnsForLevel = m_generator.getBreakChangeLevel ()+iAcrossColumnsNum;

        int iPrevValueCol = -1;
        int iPrevDimension = -1;
        boolean bFirstCell = true;
        
        int iSideDimensions = qml.getSideDimensions ();
        QMFFormColumnDataHolder     vecHolders[] = td.getSideHolders ();
	    // The two span arrays are sized as the holder count minus the data columns and are indexed
	    // directly by grid column k.
	    int iSideColumnsCount = vecHolders.length - m_generator.getDataColumnsNum ();

        int iSideCellsCounter = 0;

        // Collapse flags are indexed by break column, i.e. k minus the across column count.
        boolean[] abCollapsed = m_generator.getBreaksCollapsed ();

        // col span shows how to make the side header cell wide to meet one header cell of top header
        // (drill level for collapsed cell or 1 for expanded one)
        int[] aiSpans = new int[iSideColumnsCount];
        // this array presents mapping of side header columns to columns that stores parent values, 
        // if this parent is bigger than 1 cell then it also shows maximum cell count for this parent value
        int[] aiParentCols = new int[iSideColumnsCount];
        // top cell col number that belongs to current top parent, 
        // this parent is top to at least one of current side values
        int iCurTopParentCol = -1;
        // the side header values below the break level are grouped to spans
        // this variable holds cell col number where a span started
        int iCellColNum=-1;
        // a holder for previous variable - size of the span
        int iSpanSize = 0;
        // first side header column; gets the span when there is no top parent at all
        int iPrevTopParentCol = -1;
        // last column covered by the current spanned cell
        int iSpannedToCol = -1;

        // init spanning arrays for every level of side dims
        for(int dm = 0; dm < iSideDimensions; dm++)
        {
            // First pass: decides for each side column whether it starts a cell and how wide that
            // cell is, without writing anything. Example: a dimension starting at column 5 with
            // drill level 3, break level 0 and no collapse gives aiSpans[5] = 1 with parent 5 and
            // aiSpans[6] = 2 with parent 5, so columns 6 and 7 become one total cell for the value
            // at column 5.
            int iTreeLevels = qml.getSideDimDrillLevel (dm);
            int iStartColNum = qml.getSideDimStartColIndex (dm);
            int iEndColNum = iStartColNum + iTreeLevels;
	        for(int k = iStartColNum; k< iEndColNum; k++)
	        {
	            // The first shown side column is remembered for the case where no column becomes a
	            // parent.
	            if (iPrevTopParentCol < 0)
	                iPrevTopParentCol = k;
   	            // Columns inside a collapsed parent's span are skipped here but are still counted
   	            // in iSideCellsCounter.
   	            if(k > iSpannedToCol) // not inside spanned cell - define new top parent col num
       	        {
           	        iSpannedToCol = -1; // no spanning yet for this side header value
               	    QMFFormColumnDataHolder holder = vecHolders[k]; // header cell value holder
                    // Levels deeper than this dimension's break level are gathered into one group
                    // cell that belongs to the latest parent; the group's first column gets the
                    // span.
                    if((k - iStartColNum) > m_generator.getBreakLevels()[dm]) // got below break level
                    {
                        iSpanSize++;
                        if (iCellColNum < 0) //  new group started
                            iCellColNum = k;
       	            }
       	            else
       	            {
						// A new parent closes the previous group, and the group's first column
						// receives the group size and the parent column. If no parent exists yet,
						// the counted size is dropped.
						if (iSpanSize > 0) // switching parent - set span for all values of previous parent
						{
							if (iCurTopParentCol >= 0)
							{
							    aiSpans[iCellColNum] = iSpanSize;
							    aiParentCols[iCellColNum] = iCurTopParentCol;
                                iCellColNum = -1;
							}
							iSpanSize = 0;
						}                
       		            iCurTopParentCol = k; 
       		            aiParentCols[k] = k;
           	   	        // A collapsed parent spans the levels left in its dimension, with a
           	   	        // minimum of one: with drill level 3, the dimension's first column gets
           	   	        // span 3 and its second column gets span 2.
           	   	        if (abCollapsed[k - iAcrossColumnsNum])
           	   	            aiSpans[k] = Math.max (iTreeLevels - (k - iStartColNum), 1); // spanning required
               	        else
               	            aiSpans[k] = 1; // no spanning required 
                        // Columns up to iSpannedToCol are covered by this cell and take no part in
                        // the grouping.
                        iSpannedToCol = k + aiSpans[k] - 1;
       	            }
       	        }
                iSideCellsCounter++;
	        }
        }
        
        // Closes the group still open after the last dimension.
        if (iSpanSize > 0) // set span for all values of the last parent
        {
            if (iCurTopParentCol >= 0)
            {
		        aiSpans[iCellColNum] = iSpanSize;
		        aiParentCols[iCellColNum] = iCurTopParentCol;
            }
            else // the only one parent for all - special case
            {
                // With no parent anywhere, every shown side column lies below its break level. The
                // first column then gets the whole group and parent -1, which the writing pass
                // prints as one grand total cell.
                aiSpans[iPrevTopParentCol] = iSpanSize;  
                aiParentCols[iPrevTopParentCol] = -1; 
            }
        }

        // The row id of a page's first data row is stored at that page's index; the vector grows
        // by one first so the set stays in range.
        if (m_bFirstDataRow)
        {
            QMFCombiningResultSetIndex currentRowId = m_generator.getCurrentRowId();
	        m_vFirstPageID.setSize (m_iPage + 1);
	        m_vFirstPageID.setElementAt (currentRowId, m_iPage);
            m_bFirstDataRow = false;
        }


	    boolean bAcrossColumnCollapsed;
        int iCollapseStartIndex;
        String strCollapseStartIndex, strCollapseStartId;
        int iIndex = 0;
        
        int iCellSpan = 0;
        
        // Second pass writes the side cells. iCellSpan is declared outside this loop, so a cell
        // that spans past a dimension's last column also skips the next dimension's columns.
        for (int dm = 0; dm < iSideDimensions; dm ++)
	    {
            int iStartColNum = qml.getSideDimStartColIndex (dm);
            int iLastColNum = iStartColNum + qml.getSideDimDrillLevel (dm);
            int iTopLevelColumn = iLastColNum - 1;
            int iLastDimensionColumn = qml.getSideDimStartColIndex (dm) + qml.getSideDimensionColumnsNumber (dm) - 1;
                    
            for (int k = iStartColNum; k < iLastColNum; k++)
            {
            	// Columns covered by the previous cell's column span get no cell of their own.
            	if (iCellSpan > 0)
			    {
			        iCellSpan--;
			        continue;
			    }
			    
			    iCurTopParentCol = aiParentCols[k];
			    
		        // Parent -1 is stored only at the first side column in the no-parent case. The
		        // grand total cell spans every side cell counted in the first pass, and all
		        // following side columns are skipped.
		        if (iCurTopParentCol < 0)
		        {
		        	String qmfcp = getStyleParam (k, -1, -1);
	                if (bFirstCell)
		                bFirstCell = false;
		        	appendCellWithColSpanAll(GenRes.getResourceString(m_reporter.getQMFSession().getLocalizator(), "IDS_GRID_GRAND_TOTAL"), iSideCellsCounter, qmfcp, false, k);
		        	iCellSpan = iSideCellsCounter - 1;
		            continue;
		        }
		        
				// A count of zero or less means no row-spanned cell from an earlier row covers
				// this column, so a new cell is written; otherwise the earlier cell is extended.
				if (m_RowSpans.getValue (k) <= 0)
				{
				    QMFFormColumnDataHolder holder;
				    int nn;

		            // The shown value comes from the parent column's holder: for a parent that is
		            // its own value, and for a group below the break level it is the parent's
		            // value.
		            holder = vecHolders[iCurTopParentCol];
				    
				    if (iCurTopParentCol == k)
				    	iPrevValueCol = k;
                    int iConditionIndex = -1;
				    
                    // The attribute level is -2 for a column that prints its own value; otherwise
                    // it is the last column that printed one, or -1 if none has. If no attribute
                    // cell exists for that level, level -2 is used instead.
                    int accross = -2;
                    if (iPrevValueCol != k) {
                        accross = iPrevValueCol >= 0 ? iPrevValueCol : -1;
                    }
                    AttrCol   col = grid.getColumn(k);
                    AttrCell cell = col.getAttr(accross);
                    if(cell == null)
                    {
                        cell = col.getAttr(-2);                        
                    }
                    // The first condition whose expression evaluates true supplies the attributes
                    // for formatting and style; if none matches, iConditionIndex stays -1 and the
                    // cell's own attributes apply.
                    int cn = cell.getConditionsNum();
                    for (int i = 0; i < cn; ++i)
                    {
                        String cond = cell.getCondition(i)
                            .getConditionStr();
                       
                        if (p_calculator.executeCondition(this.m_generator.getCondition(cond))
                            == true)
                        {
                            iConditionIndex = i;
                            break;
                        }
                    }
                    
                    GridEditCode ec;
                    int codeType = 255;
                    int colType;
                    // A missing holder is formatted as column type 1.
                    if (holder != null) colType = holder.getType();
                    else colType = 1;
                    QMFSession session = m_reporter.getQMFSession();
                    AttrCell ac = iConditionIndex == -1 ? cell : cell.getCondition(iConditionIndex).getAttr();
                    ec = new GridEditCode(session, colType, ac, codeType);
                    
                    String tmp = "";
                    // Group cells below the break level show the localized total text built from
                    // the parent's value, formatted with the parent column's default attributes. A
                    // parent column becomes the last value column.
                    if (iCurTopParentCol != k && iCurTopParentCol >= 0)
		            {
		                cell = grid.getColumn(iCurTopParentCol).getAttr(-2);
		                ec = new GridEditCode(session, colType, cell, codeType);
		                tmp = GenRes.getResourceString(m_reporter.getQMFSession().getLocalizator(), "IDS_GRID_TOTAL", getPrintValue(holder, ec));		                
		            }
		            else
		            {
		                iPrevValueCol = k;
		                tmp = getPrintValue(holder, ec);		                 
		            }
		            
		            // nn turns the grid column into a break column index for the collapse ids and
		            // flags.
		            nn = k - iAcrossColumnsNum;

                    
                    strCollapseStartIndex = null;
                    strCollapseStartId = null;
                    
                    // Only a parent that is not its dimension's last column gets a collapse
                    // button; the deepest level has no level below it to hide.
                    if (k < iLastDimensionColumn && iCurTopParentCol == k) // means side value is top value for current cell 
					{
					    // set brackets for collapsing cell
					    iCollapseStartIndex = nn;

                        strCollapseStartId = cellCollapseIds[nn].getStringValue ();
                        // The id is wrapped in single quotes, so an id X is passed as 'X'.
                        strCollapseStartId = new StringBuffer()
                            .append("'")
                            .append(strCollapseStartId)
                            .append("'")
                            .toString();

						strCollapseStartIndex = String.valueOf (iCollapseStartIndex);
						// A collapsed parent gets an expand button marked + and an expanded one
						// gets a collapse button marked -.
						bAcrossColumnCollapsed = abCollapsed[nn];
	                }
	                else
	                {
						bAcrossColumnCollapsed = false;
						strCollapseStartIndex = null;
						strCollapseStartId = null;
	                }
	                
	                String qmfcp = getStyleParam (k, accross, iConditionIndex);

                    if (bFirstCell)
		                bFirstCell = false;

                    // Row-spanned columns start their count at 1, so each later row covered by
                    // this cell raises it and endPage can write the span.
                    if (k < iBreakColumnsForLevel)
                    {
   	            	    if (strCollapseStartId == null)
   	            	        appendCellWithRowColSpanEx (tmp, aiSpans [k], k, qmfcp, false);
                        else
   	            	        appendCellWithRCSBTEx (tmp, aiSpans [k], k, qmfcp, false, (bAcrossColumnCollapsed ? "bexpand" : "bcollapse"), strCollapseStartIndex, strCollapseStartId, bAcrossColumnCollapsed ? "+" : "-");
                        m_RowSpans.setValue(k, 1);
                    }
                    else
                    {
   	            	    if (strCollapseStartId == null)
                            appendCellWithColSpanAll (tmp, aiSpans[k], qmfcp, false, k);
                        else
                            appendCellWithCSBTAll(tmp, aiSpans[k], qmfcp, false, (bAcrossColumnCollapsed ? "bexpand"
                                : "bcollapse"), strCollapseStartIndex, strCollapseStartId, bAcrossColumnCollapsed ? "+" : "-", k);
                    }

                    // The next aiSpans[k] - 1 columns are covered by this cell.
                    iCellSpan = aiSpans[k] - 1;  
                }
                else
                {
                	// The column is covered by a row-spanned cell from an earlier row: nothing is
                	// written, only counted and skipped by its span.
                	if (aiSpans[k] > 1) // don't have to check in loop every value of top parent - just have to do once
                		iCellSpan = aiSpans[k] - 1;
                		    
                    // For these columns, the span so far plus this row is stored in every page's
                    // span map under the column's recorded position. The counter is then reset so
                    // the next row writes a new cell.
                    if(k >= iBreakColumnsForLevel)
                    {
                        for(int ctp = 0; ctp < m_htColCurPos.length; ctp++)
                        {
                             m_mapRowSpans[ctp].setValue(m_htColCurPos[ctp].getValue( k ),  m_RowSpans.getValue(k) + 1);
                        }
                        m_RowSpans.setValue(k, 0);
                    }
                    else
                    {
                        // Earlier columns keep counting; endPage writes any count above 1.
                        m_RowSpans.inc(k);
                    }
                    iPrevValueCol = k;
                    bFirstCell = false;
                }
            }
	    }
     

        // Append across data values


        int iReportDataColumnsNum = m_generator.getReportDataColumnsNum ();
        // Data cells start after all across and side grid columns.
        int iAppendColumn, iStartCol = iAcrossColumnsNum + m_generator.getBreakColumnsNum ();
        // At least one column per context, so the division and remainder below never divide by
        // zero when there are no data columns.
        int iColumnsPerContext = Math.max (m_generator.getDataColumnsNum(), 1);
        QMFFormColumnDataHolder [] vecDataHolders = td.getDataHolders();
        
        QMFFormColumnDataHolder holder;
        String cond;
        int nAttrLevel;
        int nContextNum;

	    
        int iBreakLevel = m_generator.getBreakLevel();
        for(int k = 0; k < iReportDataColumnsNum; k++)
        {
            int iPageNo = m_aiColumnToPageNo [k];

            // Report data columns repeat the data columns once per across context: with 3 data
            // columns, k = 7 falls in context 2 at grid data column 1.
            nContextNum = k / iColumnsPerContext;
            // The context is set before this column's attribute level and conditions are looked up
            // and evaluated.
            m_generator.setAcrossContextNum (nContextNum);
            
            nAttrLevel = m_generator.getAcrossLevel (nContextNum);
            iAppendColumn = k % iColumnsPerContext;
            final int iGridColumn = iAppendColumn + iStartCol;
             
            {
               // The break level maps to an attribute level: a negative value gives -1, a value at
               // or beyond the break column count gives -2, and anything else gives the level
               // itself. getAttrLevel then combines it with the across level.
               int level = -2;
                if (iBreakLevel < 0)
                    level = -1;
                else if (iBreakLevel >= iBreakColumnsNum)
                    level = -2;
                else
                    level = iBreakLevel;
                nAttrLevel = getAttrLevel (nAttrLevel, level, true);
            }
            AttrCol col = grid.getColumn(iAppendColumn + iStartCol);
            AttrCell cell = col.getAttr(nAttrLevel);
            // If there are no attributes for the combined level, the default level -2 is used for
            // both the cell and its style.
            if(cell == null)
            {
                nAttrLevel = -2;
                cell = col.getAttr(nAttrLevel);                        
            }
            int iConditionIndex = -1;
            int cn = cell.getConditionsNum();
            for (int i = 0; i < cn; ++i)
            {
                 cond = cell.getCondition(i).getConditionStr();
                  
                 if (p_calculator.executeCondition(this.m_generator.getCondition(cond))
                     == true)
                 {
                     iConditionIndex = i;
                     break;
                 }
            }
                        
            String qmfcp = getStyleParam (iGridColumn, nAttrLevel, iConditionIndex);
            holder = vecDataHolders [k];
            
               String tmp = "";
		    
		        GridEditCode ec;
                int codeType = 255;
                int colType;
                if (holder != null) colType = holder.getType();
                else colType = 1;
                QMFSession session = m_reporter.getQMFSession();
                AttrCell ac = iConditionIndex == -1 ? cell : cell.getCondition(iConditionIndex).getAttr();
                ec = new GridEditCode(session, colType, ac, codeType);
                tmp = getPrintValue(holder, ec);		                                
                
            if (bFirstCell)
                 bFirstCell = false;
            
          // Each data cell goes only to the horizontal page assigned to it by
          // createColumnToPageNo.
          appendCell (iPageNo, tmp, qmfcp, iGridColumn);
        }

        // The row end goes to every page, matching appendRowStartToAll at the top of this method.
        appendRowEndToAll();
    }


    
    /**
     * Writes the heading block: one row per shown top dimension level with across values grouped
     * into spanning cells, then one row with side-level headings and data-column headings. Group
     * cells are split across horizontal pages by the same per-page data column count that data
     * rows use.
     */
    protected void printDataBlockHeading () throws QMFException
    {
        OlapQueryLayout     qml = m_reporter.getOlapQueryLayout ();
        GridLayout          grid = qml.getGridLayout ();
        int                 numberOfSortedIndexes;

        m_iRow++;

        // Counts the shown side levels; the count is also the column span of the heading cell
        // placed over the side columns.
        int iBreakColumnsNum = countBreakColumns(qml);

        m_iRowsLeftOnPage -= m_producer.getHeadingBlockRowsNum ();

        String gridHeader;
                        
        //Top dimension values
        int topDimensions = qml.getTopDimensions ();
        QMFFormAcrossDataHolderMap    acrossMap = m_generator.getAcrossMap ();

        // At least 1, so each across index always takes at least one column.
        int dataColumnsNum = Math.max(m_generator.getDataColumnsNum(), 1);
        
        // Each sorted across index is one across context, i.e. dataColumnsNum data columns wide.
        numberOfSortedIndexes = acrossMap.getNumberOfSortedIndexes();
        // marks the across columns that belong to the shown levels of top dimensions
        boolean[] abCollapsed = new boolean[m_generator.getAcrossColumnsNum ()];

        for (int dm = 0; dm < topDimensions; dm ++)
	    {
            int iStartColNum = qml.getTopDimStartColIndex (dm);
            int iLastColNum = iStartColNum + qml.getTopDimDrillLevel (dm);

			for (int k = iStartColNum; k < iLastColNum; k++)
			{
				abCollapsed [k] = true;
			}
		}

        CellIntCounter      countColspans= new CellIntCounter();  // remaining row spans of printed header cells
        int                 nCol = 0;

        int iCellSpan;
        
	    for (int dm = 0; dm < topDimensions; dm ++)	
        {      
            int iStartColNum = qml.getTopDimStartColIndex (dm);
            int iLastColNum = iStartColNum + qml.getTopDimDrillLevel (dm);
            int iLastDimensionColumn = qml.getTopDimStartColIndex (dm) +
                                        qml.getTopDimensionColumnsNumber (dm) - 1; 

            // Each shown top level column k gets its own heading row; nCol counts these rows
            // starting from 1.
            for (int k = iStartColNum; k < iLastColNum; k++)
            {
                    nCol++;  

                    iCellSpan = 1;
                    
                    // A row is opened only when it will get a side heading cell or across cells,
                    // and it is closed under the same test.
                    if(iBreakColumnsNum>0 || numberOfSortedIndexes>0)
                    	appendRowStartToAll();                    

                    // heading of the across column over the side header columns
                    if (iBreakColumnsNum > 0)
                    {
                        String headerStyle = getHeaderStyleParam (k);
                        gridHeader = encodeHeader (grid.getColumn (k).getHeading ());
                        // Every level except the dimension's last gets a rowexpand button that
                        // carries the column index and its collapsed state.
                        if (k < iLastDimensionColumn)
                        {
                            boolean bCollapsed = m_reporter.isAcrossColumnCollapsed (k);
                            appendCellWithCSBTAll (gridHeader, iBreakColumnsNum, headerStyle, true, "rowexpand",
                                String.valueOf (k), bCollapsed ? "true" : "false", bCollapsed ? "+" : "-", k);
                        }
                        else
                            appendCellWithColSpanAll (gridHeader, iBreakColumnsNum, headerStyle, true, k);
                    }

                    // values of the group waiting to be printed
                    String prevTop = null;
                    String id    = null;
                    String index = null;
                    boolean boolKey=false;
                    int prevIndex = -2,
                        prevColumn = k,
                        summaryLevel = 0,  // row span of the group cell
                        nSummaryLevel = -2; // attribute level of the group cell
                    // values of the current across index
                    int index_int = -1,
                        column = k,
                        level_once = 0,
                        level = -2;
                    int repeated = 1,       // number of equal across values in the group
                        columns = 0,        // data columns of the group not printed yet
                        columnOfCell = 0,   // horizontal page
                        columns_left = m_iNumberOfDataColsPerPage;
                    boolean bPrint = true;
                    String curTop = null;

                    int k32 = 0;
                    // Walks the sorted across indexes, merging runs that share a value at level k
                    // into one group and printing a group when the value changes. columns holds
                    // the unprinted part of a group that crosses a horizontal page; while it is
                    // positive, no new index is read and the rest prints on the next page.
                    while (k32 < numberOfSortedIndexes)
                    {
                        String strCollapseStartId = null;
                        String strCollapseStartIndex = null;
                        boolean bAcrossColumnCollapsed = false;
                        if (columns<=0) // start of a new across value
                        {
                            bPrint = true;
                            // A count left by a row-spanned cell in an earlier heading row
                            // suppresses printing of the group that ends here; the counters are
                            // keyed by the index just after a group's end.
                            if (countColspans.dec(k32) > 0) // still covered by a row spanned cell above
                                bPrint = false;
                            int ns[] = acrossMap.getSortedAcrossIndex(k32).getIndexArray();
                            index_int = ns[k];
                            column = k;
                            // level_once is this value's row span. After skipping the first nCol -
                            // 1 shown across columns, it counts the zero entries plus one for the
                            // first non-zero entry, and it stops at a second non-zero entry: ns =
                            // [3,0,0] on the first row gives 3, and ns = [3,4,0] gives 1.
                            level_once = countTotalLevel(abCollapsed, ns, nCol - 1);
                            
                            QMFFormColumnDataHolder v_Holder = acrossMap.getHolder(k, ns[k]);
                            
                            level = -2;
                            int codeType = 255;
                            int colType;
                            if (v_Holder != null) colType = v_Holder.getType();
                            else colType = 1;
                            QMFSession session = m_reporter.getQMFSession();
                            AttrCell cell = grid.getColumn(k).getAttr(-2);
                            GridEditCode ec = new GridEditCode(session, colType, cell, codeType);
                                                        
                            // A missing holder at level k is shown as a total: the search walks up
                            // to the nearest column with a holder and takes that column's index,
                            // column and level.
                            if (v_Holder == null) // total value - look for the parent value in upper columns
                            {
                            	int iTopCandidateColumn;
                                for (iTopCandidateColumn = k - 1; v_Holder == null && iTopCandidateColumn >= 0; iTopCandidateColumn--)
                                {
                                    v_Holder = acrossMap.getHolder(iTopCandidateColumn, ns[iTopCandidateColumn]);
                                    index_int = ns[iTopCandidateColumn];
                                    column = iTopCandidateColumn;   
	                                level = iTopCandidateColumn;
                                }
                                
                                if (v_Holder == null) // no parent value at all
                                {
                                	curTop = GenRes.getResourceString(m_reporter.getQMFSession().getLocalizator(), "IDS_GRID_GRAND_TOTAL");
                                    index_int = -1;
                                    column    = -1;   
                                    level     = -1;
                                } 
                                else
                                {
                                	int type = v_Holder.getType();
	                                // The for loop decrements once more after finding the holder,
	                                // so iTopCandidateColumn + 1 is the column where the holder
	                                // was found.
	                                cell = grid.getColumn(iTopCandidateColumn+1).getAttr(-2);
	                                ec = new GridEditCode(session, type, cell, codeType);
                                    curTop = GenRes.getResourceString(m_reporter.getQMFSession().getLocalizator(), "IDS_GRID_TOTAL", getPrintValue(v_Holder, ec));
                                }
                            }
                            else if(nCol >= m_generator.getAcrossColumnsNum ())
                            {
                                curTop = getPrintValue(v_Holder, ec);
                            }
                            else if (k < iLastDimensionColumn)
       	                    {
				                bAcrossColumnCollapsed = m_generator.getAcrossCollapsed (k32, k);
                                // Quoted like the side ids: a cell id X becomes 'X'.
                                strCollapseStartId = new StringBuffer()
                                                        .append("'")
       		                        					.append(m_generator.getAcrossCellId(k32, k).getStringValue ())
                                                        .append("'")
                                                        .toString();
                                strCollapseStartIndex = String.valueOf (k);
                                curTop = getPrintValue(v_Holder, ec);
                            }       
		                    else                            
       	                    {
                                curTop = getPrintValue(v_Holder, ec);
       	                    }
                        }

                        // The very first value only opens the group; nothing is printed yet.
                        if (prevTop == null && columns <= 0) // first value of the row starts the group
                        {
                            prevTop = new String(curTop);
                            index = strCollapseStartIndex;
                            id = strCollapseStartId;
                            boolKey = bAcrossColumnCollapsed;
                            prevIndex = index_int;
                            prevColumn = column;
                            summaryLevel = level_once;
                            nSummaryLevel = level;
                            k32++;
                            continue;
                        }

                        // The same index in the same column continues the group, which grows by
                        // one across context.
                        if (prevIndex == index_int && prevColumn == column && columns <= 0) // same value - widen the group
                        {
                            repeated++;
                            k32++;
                            continue;
                        }

                        boolean bNewGroup = false;
                        // A new group's width is its context count times the data columns: 3
                        // repeats of 2 data columns give 6.
                        if (columns <= 0)
                        {
                            columns = repeated * dataColumnsNum;
                            bNewGroup = true;
                        }
                        // At most the columns still free on the current horizontal page are
                        // printed now.
                        int width = Math.min(columns, columns_left);
                        if (bPrint && width > 0)
                        {
                            String qmfcp = getStyleParam (k, nSummaryLevel, -1);
                            // A row span above 1 also records the span under the current index, so
                            // the next heading rows skip this group; continuation parts on later
                            // pages do not record it.
                            if (summaryLevel > 1)
                            {
                                if(id == null)
                                    appendCellWithRowColSpan (columnOfCell, prevTop, summaryLevel, width, qmfcp, false, k);
                                else
                                    appendCellWithRCSBT (columnOfCell, prevTop, summaryLevel, width, qmfcp, false, (boolKey ? "aexpand" : "acollapse"), index, id, boolKey ? "+" : "-", k);
                                if (bNewGroup)
                                    countColspans.setValue(k32, summaryLevel);
                            }
                            else
                            {
                                if(id == null)
                                    appendCellWithColSpan (columnOfCell, prevTop, width, qmfcp, false, k);
                                else
                                    appendCellWithCSBT (columnOfCell, prevTop, width, qmfcp, false, (boolKey ? "aexpand" : "acollapse"), index, id, boolKey ? "+" : "-", k);
                            }
                        }
                        // columns drops by the whole page room, not by the printed width, so a
                        // group that fits ends with columns at or below 0. Example with 4 data
                        // columns per page and a 6-wide group: 4 columns print on page 0 and
                        // columns becomes 2; the page then advances, 2 columns print on page 1 and
                        // columns becomes -2.
                        columns -= columns_left;
                        columns_left -= width;

                        // The value just read becomes the next pending group, with its row span
                        // and attribute level; a null value leaves no group pending.
                        if (columns <= 0) // group is printed - the current value starts the next one
                        {
                            k32++;
                            repeated = 1;
                            if (curTop != null)
                            {
                                prevTop = new String(curTop);
                                index = strCollapseStartIndex;
                                id = strCollapseStartId;
                                boolKey = bAcrossColumnCollapsed;
                            }
                            else
                            {
                                prevTop = null;
                                index = null;
                                id = null;
                                boolKey = false;
                            }
                            prevIndex = index_int;
                            prevColumn = column;
                            summaryLevel = level_once;
                            nSummaryLevel = level;
                            level_once = 0;
                            bPrint = true;
                        }
                        // A full page moves printing to the next horizontal page with a fresh
                        // column budget.
                        if (columns_left <= 0) // continue on the next horizontal page
                        {
                            columnOfCell++;
                            columns_left = m_iNumberOfDataColsPerPage;
                        }
                    }

                    // print the last group
                    int iLastIndex = numberOfSortedIndexes;
                    // After the walk, the pending group is still unprinted, so its page position
                    // is settled first.
                    if (columns_left <= 0)
                    {
                        columnOfCell++;
                        columns_left = m_iNumberOfDataColsPerPage;
                    }
                    if (columns <= 0)
                        columns = repeated * dataColumnsNum;
                    int width = Math.min(columns, columns_left);
                    // The last group is keyed by the sorted index count, one past the final index,
                    // in line with how the other groups are keyed.
                    if (countColspans.dec(iLastIndex) <= 0 && prevTop != null)
                    {
                        // Prints the remaining width page by page; after the first part each part
                        // fills at most a whole page.
                        while (columns > 0)
                        {
                            String qmfcp = getStyleParam (k, nSummaryLevel, -1);
                            if (summaryLevel > 1)
                            {
                                if(id == null)
                                    appendCellWithRowColSpan (columnOfCell, prevTop, summaryLevel, width, qmfcp, false, k);
                                else
                                    appendCellWithRCSBT (columnOfCell, prevTop, summaryLevel, width, qmfcp, false, (boolKey ? "aexpand" : "acollapse"), index, id, boolKey ? "+" : "-", k);
                                countColspans.setValue(iLastIndex, summaryLevel);
                            }
                            else
                            {
                                if(id == null)
                                    appendCellWithColSpan (columnOfCell, prevTop, width, qmfcp, false, k);
                                else
                                    appendCellWithCSBT (columnOfCell, prevTop, width, qmfcp, false, (boolKey ? "aexpand" : "acollapse"), index, id, boolKey ? "+" : "-", k);
                            }
                            columns -= columns_left;
                            columns_left -= width;
                            // width is recomputed only when a page fills, so the first part keeps
                            // the width computed before this loop.
                            if (columns_left <= 0 && columns > 0)
                            {
                                columnOfCell++;
                                columns_left = m_iNumberOfDataColsPerPage;
                                width = Math.min(columns, m_iNumberOfDataColsPerPage);
                            }
                        }
                    }

                    if(iBreakColumnsNum>0 || numberOfSortedIndexes>0)
                        appendRowEndToAll();
            }
        }

        // side dimension headings
        int iSideDimensions = qml.getSideDimensions ();
        boolean bRowStarted = false;
        // Side headings share one row, with one cell per shown side level and a trailing space
        // added to each heading.
        if (iSideDimensions > 0)
        {
            appendRowStartToAll();
            bRowStarted = true;
            for (int dm = 0; dm < iSideDimensions; dm++)
            {
                int iStartColNum = qml.getSideDimStartColIndex (dm);
                int iLastColNum = iStartColNum + qml.getSideDimDrillLevel (dm);
                int iLastDimensionColumn = qml.getSideDimStartColIndex (dm) +
                                            qml.getSideDimensionColumnsNumber (dm) - 1;
                for (int k = iStartColNum; k < iLastColNum; k++)
                {
                    gridHeader = new StringBuffer().append(grid.getColumn(k).getHeading()).append(" ").toString();
                    // Every level except the last gets a colexpand button; its index is the break
                    // column number, k minus the across column count.
                    if (k < iLastDimensionColumn)
                    {
                        boolean bCollapsed = m_reporter.isBreakColumnCollapsed (k - m_generator.getAcrossColumnsNum ());
                        appendCellWithCSBTAll (gridHeader, 1, getHeaderStyleParam (k), true, "colexpand",
                            String.valueOf (k - grid.getAcrossColumnsNum ()),
                            bCollapsed ? "true" : "false", bCollapsed ? "+" : "-", k);
                    }
                    else
                        appendCellWithColSpanAll (gridHeader, 1, getHeaderStyleParam (k), true, k);
                }
            }
        }

        // data column headings
        int iDataColumnsNum = m_generator.getDataColumnsNum ();
        int iStartCol = m_generator.getAcrossColumnsNum () + m_generator.getBreakColumnsNum ();
        int iReportDataColumnsNum = m_generator.getReportDataColumnsNum ();
        // If no side headings opened the row, it is opened here only when data columns exist;
        // bRowStarted keeps the row end matched to it.
        if (!bRowStarted && iReportDataColumnsNum > 0)
        {
            appendRowStartToAll();
            bRowStarted = true;
        }
        int iDataCol = 0;
        // Data headings cycle through the data columns once per across context and land on the
        // same horizontal pages as the data cells below them.
        for (int k = 0; k < iReportDataColumnsNum; k++)
        {
            int iPageNo = m_aiColumnToPageNo [k];
            int iGridColumn = iDataCol + iStartCol;
            appendCellWithColSpan (iPageNo,
                new StringBuffer().append(grid.getColumn(iGridColumn).getHeading()).append(" ").toString(), 1,
                getHeaderStyleParam (iGridColumn), true, iGridColumn);
            iDataCol++;
            iDataCol %= iDataColumnsNum;
        }
        if (bRowStarted)
            appendRowEndToAll();
    }

    // counts total levels of an across index among the shown columns, skipping the first iSkipLevels of them
    static private int countTotalLevel (boolean[] abCollapsed, int[] ns, int iSkipLevels) {
        int iTotalLevel = 0;
    	int iColumnsCount = Math.min (abCollapsed.length, ns.length);
        int iSkipped = 0;
        boolean indexNonZero = false;
        // Only columns flagged in abCollapsed take part, and only up to the length of the shorter
        // array.
        for (int k = 0; k < iColumnsCount; k++)
        {
            if (abCollapsed [k])
            {
                if (iSkipped < iSkipLevels)
                {
                    iSkipped++;
                    continue;
                }
                iTotalLevel += ns [k] == 0 ? 1 : 0;
                if (ns [k] != 0)
                {
	                if (indexNonZero)
	                	break;
	                indexNonZero = true;
                }
            }
        }
        // The single non-zero entry counts as one level; for example, ns = [0,5,0] with no skips
        // gives 2 zeros plus 1, which is 3.
        iTotalLevel += indexNonZero ? 1 : 0;
        return iTotalLevel;
    }

    /**
     * Sums the drill levels of the side dimensions, i.e. the number of side header columns shown;
     * calcBreakColumns reaches the same total by counting.
     */
    private int countBreakColumns (OlapQueryLayout qml)
    {
        int iBreakColumns = 0;
        int iSideDimensions = qml.getSideDimensions ();
        for (int dm = 0; dm < iSideDimensions; dm++)
            iBreakColumns += qml.getSideDimDrillLevel (dm);
        return iBreakColumns;
    }


    /**
     * Finishes every horizontal page file. It closes the table, patches row spans into the text
     * already written by seeking to stored positions, and post-processes the file. It then clears
     * all span and position state so the next page starts with no span open.
     */
    protected void endPage () throws QMFException
    {
        for(int ctp = 0; ctp < m_htColCurPos.length; ctp++)
        {
            FileStream  writer = m_aPageWriter [ctp];
            writer.print ("</Table></Data>");
            // The span patches are written only after the closing tags are printed and the writer
            // is reopened.
            writer.reopen ();

            //  сохраняем те спаны, кол-во которых > 1
            int iBreakColumnsNum  = m_generator.getAcrossColumnsNum ();
            // The loop runs from the across column count up to the across plus break column count,
            // i.e. over the side columns.
            int iAcrossColumnsNum = m_generator.getAcrossColumnsNum ()+
                                     m_generator.getBreakColumnsNum ();

            int nn;

            for (nn = iBreakColumnsNum; nn < iAcrossColumnsNum; ++nn)
            {
                int nRowSpan = m_RowSpans.getValue (nn);

                // Only counts above 1 are stored, since a cell covering a single row needs no
                // span. Counts still running when the page ends are stored here, so those cells
                // close at the page end.
                if (nRowSpan > 1)
                {
                    m_mapRowSpans[ctp].setValue (m_htColCurPos[ctp].getValue (nn),
                                                     nRowSpan);
                }
            }

            //  печатаем расширение RowSpan
            Set sHorPageKeys = m_mapRowSpans [ctp].getKeys ();
            Iterator keyIter = sHorPageKeys.iterator ();

            while (keyIter.hasNext ())
            {
                // Each key is a file position, and the rowspan text for its stored count is
                // written there.
                long lKey = ((Long) keyIter.next ()).longValue ();
    
                writer.seek (lKey);
                writer.print
                    (getRowspanString (m_mapRowSpans [ctp].getValue (lKey)));
            }

            postProcessOutputFile (ctp);
        }

        // Writers, span counters and stored positions are all dropped, so a row-spanned cell never
        // continues onto the next page.
        m_aPageWriter = null;

        m_RowSpans.clear();

        for (int ctp = 0; ctp < m_htColCurPos.length; ctp++)
        {
            m_htColCurPos[ctp].clear();

            m_mapRowSpans[ctp].clear();
        }
    }

    /**
     * Assigns each report data column to a horizontal page and records the page count. Example: 10
     * preview columns and 3 side columns leave 7 data columns per page, so of 15 data columns, 0
     * to 6 go to page 0, 7 to 13 to page 1 and 14 to page 2, giving 3 pages.
     */
    private void createColumnToPageNo ()
    {
        int iCurPage = 0;
        int iReportDataColumnsNum = m_generator.getReportDataColumnsNum ();

        int iBreakColumnCount = calcBreakColumns ();
        
        // Without a preview column count or page splitting, all data columns share one page.
        if (m_options.getPreviewColsCount () != 0 && m_options.isSplitToPages ())
            m_iNumberOfDataColsPerPage = m_options.getPreviewColsCount () - iBreakColumnCount;
        else
            m_iNumberOfDataColsPerPage = iReportDataColumnsNum;
       
        // If the side columns fill the whole preview width, or there are no data columns, each
        // page still holds one data column; with zero data columns the map is empty and the page
        // count is 1.
        if(m_iNumberOfDataColsPerPage <= 0)
            m_iNumberOfDataColsPerPage = 1;

        int iColumnsLeftOnPage = m_iNumberOfDataColsPerPage;
        m_aiColumnToPageNo = new int[iReportDataColumnsNum];
        for(int k = 0; k < iReportDataColumnsNum; k++)
        {
            // A new page starts only when a column arrives for it, so no empty trailing page is
            // counted.
            if(iColumnsLeftOnPage <= 0)
            {
                iColumnsLeftOnPage = m_iNumberOfDataColsPerPage;
                iCurPage++;
            }
            m_aiColumnToPageNo[k] = iCurPage;
            iColumnsLeftOnPage --;
        }

        m_iHorizPageCount = iCurPage + 1;
    }    


    /**
     * Counts the shown side levels by walking dimensions and levels from the end; the walking
     * order does not change the total.
     */
    private int calcBreakColumns()
    {
        OlapQueryLayout         qml                     = m_reporter.getOlapQueryLayout ();
        int iSideDimensions = qml.getSideDimensions ();
        int iBreakColumns = 0;
        for (int dm = iSideDimensions - 1; dm >= 0; dm--)
        {
            int nStartCol = qml.getSideDimStartColIndex (dm);
            for (int nCol = nStartCol + qml.getSideDimDrillLevel (dm) - 1; nCol >= nStartCol; nCol--) 
                iBreakColumns++;
        }
        return iBreakColumns;
    }
}
