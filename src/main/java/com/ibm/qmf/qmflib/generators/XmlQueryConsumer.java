/*
 * Writes a grid report as XML table rows, spreading data columns over horizontal page writers.
 * startWork sets paging state and maps each report data column to a page. printDataBlockHeading
 * then writes the heading rows: across-level labels, break column headings and data column
 * headings. printDataBlock writes one data row: merged break-column cells, then data cells routed
 * through m_aiColumnToPageNo. Row spans are left open while rows are written; endPage seeks back
 * to the file positions recorded for them, writes the final rowspan values and clears the shared
 * span state for the next page.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.GridEditCode;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFFormAcrossDataHolderMap;
import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.QMFFormColumnFileBinaryHolder;
import com.ibm.qmf.qmflib.QMFFormComputationsProcessor;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.GridLayout;

import java.util.Set;

/*
 * XmlQueryConsumer is responsible for form xml body.
 */

public class XmlQueryConsumer extends BaseXmlQueryConsumer
{
	/*
	 * Constructor
	 */

	XmlQueryConsumer(Generator generator, Producer producer, ReporterAgent agent, ReportFilesBundle bundle)
	{
	    // Passes every collaborator to the base class; the column-to-page map and
	    // m_arrLastUsedHolders stay unset until startWork runs, so startWork must come before any
	    // print call.
	    super(generator, producer, agent, bundle);
	}

	protected void startWork(int startPageNumber) throws QMFException
	{
	    super.startWork(startPageNumber);
	    m_iRowsLeftOnPage = m_options.getVerticalPageSize();
	    // Converts the one-based start page to a zero-based index, clamped at 0; start page 3
	    // gives 2, and 0 or 1 both give 0.
	    m_iPage = Math.max(startPageNumber - 1, 0);
		// Only the pages before the current one get slots; the current page's slot is added when
		// its first data row arrives (see m_bFirstDataRow below).
		m_vFirstPageID.setSize(m_iPage);
		// Must run before the next line, because it computes m_iHorizPageCount.
		createColumnToPageNo();
		m_bundle.setHorizontalPagesCount(m_iHorizPageCount);
		// One slot per side column (across plus break), indexed like the side holder coordinates
		// used in printDataBlock.
		m_arrLastUsedHolders = new QMFFormColumnDataHolder[m_generator.getAcrossColumnsNum() + m_generator.getBreakColumnsNum()];
	}

	/**
	 * Emits one data row: break-column cells with their column and row spans, an extra cell after
	 * the break columns, then one cell per visible report data column, each to its horizontal
	 * page.
	 */
	protected void printDataBlock(DataBlock block) throws QMFException
	{
		TabularData tabData = block.getTabularData();
		QMFCombiningResultSetIndex arrCellCollapseIds[] = tabData.getCellCollapseIds();
		QMFFormComputationsProcessor calculator = m_generator.getCalculator();
		m_iRow++;
		m_iRowsLeftOnPage -= m_producer.getDataBlockRowsNum();
		GridLayout gridLayout = m_reporter.getGridLayout();
		appendRowStartToAll() ;
		///////////////////////////////////////
		int iAcrossCols = m_generator.getAcrossColumnsNum();
		int iBrakeColsNum = m_generator.getBreakColumnsNum();
		// Both levels are shifted by the across count so they compare directly with grid column
		// indexes, where break columns follow the across columns.
		int nNextLev = m_generator.getBreakChangeLevel() + iAcrossCols;
		int nCurLev = m_generator.getBreakLevel() + iAcrossCols;
		int iLastSpanedColumn = -1;
		int iLastProcedColumn = -1;
		int breaksRowNums = gridLayout.getBreakColumnsNum() > 0 ? 1 : 0;
		QMFFormColumnDataHolder[] colGridSideHolders = tabData.getSideHolders();
		int iTotalSideColsNum = iAcrossCols+iBrakeColsNum ;
		int iVisSideColsNum = 0 ;
		// collapsed break columns
		boolean[] breaksCollapsed = m_generator.getBreaksCollapsed();
		int [] breakColumnSpans = new int[iTotalSideColsNum];
		int [] breakColumnRowSpansBt = new int[iTotalSideColsNum];
		int [] breakColumWidthBt = new int[iTotalSideColsNum];

		int iRowSpan = -2;
		int iHolder = -2;
		int iVisColsNum = 0 ;
		int iVisHolderNum = 0 ;
		int iVisibleAcrossColumns = -1 ;
		// First pass walks the break columns right to left. Columns right of nNextLev are merged
		// into one cell at the leftmost of them, spanning their count and labelled from the next
		// column at or left of nNextLev. Example: no across columns, break columns 0..3, nNextLev
		// 1: column 2 gets span 2 with label column 1, and columns 0 and 1 get span 1.
		for(int iBreakRow = breaksRowNums-1; iBreakRow >= 0; iBreakRow--)//first row in grid
		{
		    int iAcrossCols2 = gridLayout.getAcrossColumnsNum();
		    iLastProcedColumn = iAcrossCols2 + gridLayout.getBreakColumnsNum() - 1;
			for(int iClm = iLastProcedColumn; iClm >= iAcrossCols2; iClm--)
			{
			    iVisibleAcrossColumns = iClm ;
			    QMFFormColumnDataHolder holder = colGridSideHolders[iClm] ;

			    if(iClm > nNextLev)// in expand mode
			    {
			        iRowSpan = iClm ;
			        iVisColsNum ++ ;
			    }
			    else // collapsed column
			    {
			        breakColumnSpans[iClm] = 1;
			        breakColumnRowSpansBt[iClm] = iClm;
			        if(iVisColsNum > 0) // there are expanded columns before
			        {
			            breakColumnSpans[iRowSpan] = iVisColsNum;
			            breakColumnRowSpansBt[iRowSpan] = iClm;
			        }
			        iVisColsNum = 0 ;
			        iRowSpan = -1;
			    }
			    // Same walk against nCurLev: the leftmost column right of the current break level
			    // takes its holder coordinate from the next column at or left of that level;
			    // columns at or left of it point at themselves.
			    if(iClm > nCurLev)// one cell in expand mode
			    {
			        iHolder = iClm ;
			        iVisHolderNum ++ ;
			    }
			    else // collapsed column
			    {
			        breakColumWidthBt[iClm] = iClm;
			        if(iVisHolderNum > 0) // there is expanded columns before
			        {
			            breakColumWidthBt[iHolder] = iClm;
			        }
			        iVisHolderNum = 0 ;
			        iHolder = -1;
			    }
			    iVisSideColsNum ++ ;
			}
		}

		// When no column fell at or left of nNextLev, the leftmost break column spans all of them.
		// The value -1 makes the second pass print a single grand-total cell; 0 is used otherwise.
		if(iVisibleAcrossColumns >=0 && iVisColsNum == iVisSideColsNum)
		{
			// all break columns are expanded
			breakColumnSpans[iVisibleAcrossColumns] = iVisSideColsNum;
			if( nNextLev < iAcrossCols + 1) // break change level on across side
				breakColumnRowSpansBt[iVisibleAcrossColumns] = -1; // grand total
			else
				breakColumnRowSpansBt[iVisibleAcrossColumns] = 0;
		}
		// The first data row on a page records its row id at the page index, growing the vector by
		// one slot.
		if(m_bFirstDataRow)
		{
			QMFCombiningResultSetIndex currentId = m_generator.getCurrentRowId();
			m_vFirstPageID.setSize(m_iPage + 1);
			m_vFirstPageID.setElementAt(currentId, m_iPage);
			m_bFirstDataRow = false;
		}
		////////////////////////////////////////
		int columnOmitCount = 0 ;
		// Second pass writes the side cells left to right; columnOmitCount skips columns already
		// covered by the previous cell's colspan.
		for(int clm=0; clm < breaksRowNums; clm++)
    	{
    	    int iAcrossCols2 = gridLayout.getAcrossColumnsNum();

    		int jcount = iAcrossCols2+gridLayout.getBreakColumnsNum();
    		int iLastColBreakNum = jcount-1;
			for(int j = iAcrossCols2; j < jcount; j++)
			{
			    if(columnOmitCount > 0)
			    {
			        columnOmitCount-- ;
			        continue ; // skip adding column
			    }
			    int iBreakColSpanCnt = breakColumnRowSpansBt[j];

			    QMFFormColumnDataHolder holder = null;
			    int iCoord = breakColumWidthBt[j];
			    int iCol = j;

			    // grand total
			    if(iBreakColSpanCnt < 0 )
			    {
			    	// The grand-total label spans every side column visited in the first pass; the
			    	// remaining columns are skipped.
			    	String printValue = GenRes.getResourceString(m_reporter.getQMFSession().getLocalizator(), "IDS_GRID_GRAND_TOTAL");
			    	String style = getStyleParam(iCol, -1, -1);
					appendCellWithColSpanAll(printValue, iVisSideColsNum, style, false, iCol);
					columnOmitCount = iVisSideColsNum-1 ;
					continue;// skip all columns
			    }

			    // subtotal under break column or grand total
			    // or Total (none expanded break level)
        		if(m_RowSpans.getValue(iCol) <= 0)
        		{
        			// A null holder reuses the last non-null holder for the same coordinate, so
        			// later rows still have a value to show.
        			holder = colGridSideHolders[iCoord];
                    if(holder != null)
                        m_arrLastUsedHolders[iCoord] = holder;
                    else
                        holder = m_arrLastUsedHolders[iCoord];
        			int nHodeLevel = iCoord;

        			if(iCoord == iCol)
        				iLastSpanedColumn = iCol;

        			// Chooses the attribute level: -2 is the column default; a merged column uses
        			// the last column that showed its own value (or -1 if none); a column at or
        			// right of nNextLev uses nNextLev unless that is the column itself.
        			int p1	= -2;
        			if(iLastSpanedColumn != iCol)
        			{
        			    if(iLastSpanedColumn >= 0)
        			        p1 = iLastSpanedColumn;
        			    else
        			        p1 = -1;
        			}
        			else
        			{
        			    if(nNextLev <= iCol)
        			    {
        			        if(nNextLev >= 0)
        			            p1 = nNextLev;
        			        else
        			            p1 = -1;
        			        if(p1 == iCol)
        			            p1 = -2;
        			    }
        			}
        			AttrCol atcol = gridLayout.getColumn(iCol);
        			AttrCell astyle = atcol.getAttr(p1);
        			// Falls back to the default attributes when none exist for the chosen level.
        			if(astyle == null)
        			{
        				astyle = atcol.getAttr(-2);
        			}

        			String query = null;
        			int countOfCond = astyle.getConditionsNum();
        			int condNumber = -1;
        			// The first condition that evaluates true wins; condNumber stays -1 when none
        			// match.
        			for(int i=0;i < countOfCond; i++)
        			{
        				query = astyle.getCondition(i).getConditionStr();
        				if(calculator.executeCondition(m_generator.getCondition(query)))
    					{
        					condNumber = i;
        					break;
    					}
        			}
        			int allowedEdits = 255;

        			  //Total (none expanded break level)
        			  String strActualHodler = "";
        			  String sValue = null;
        			  String style = getStyleParam(iCol, p1, condNumber);

                      // Without a holder the edit code is built for value type 1.
                      int nValueType = 1;
                      if(holder != null)
                          nValueType = holder.getType();
                      QMFSession session = m_reporter.getQMFSession();
        			  AttrCell astyleforedit = astyle;
        			  // A matching condition supplies its own attributes for value formatting.
        			  if(condNumber != -1)
        			         astyleforedit = astyle.getCondition(condNumber).getAttr();
        			  GridEditCode editCode = new GridEditCode(session, nValueType
																, astyleforedit
																, allowedEdits);

        			  // The holder comes from another column, so the cell shows a total label. It
        			  // is formatted with the default attributes of the label column recorded in
        			  // the first pass (column 1 in the earlier example).
        			  if(nHodeLevel != iCol)
        			  {//subtotal under break column
        			      AttrCell atr = gridLayout.getColumn(iBreakColSpanCnt).getAttr(-2);

                          GridEditCode editCode2 = new GridEditCode(session, nValueType
    																, atr
    																, allowedEdits);
        			      String hTotal = "";
        			      if(holder == null)
        			           hTotal =  "";
        			      else 				// subtotal under break column
        			          hTotal = getPrintValue(holder, editCode2);
        			      sValue = GenRes.getResourceString(m_reporter.getQMFSession().getLocalizator(), "IDS_GRID_TOTAL", hTotal);
        			  }
        			  else
        			  {
        				  iLastSpanedColumn = iCol;
        				  sValue = getPrintValue(holder, editCode);
        			  }

					String brkIdx = null;
					String brkType = null;
					String brkCellId = null;
					String brkOr = null;

					// Only a break column that shows its own holder gets toggle data: "bexpand"
					// and "+" when collapsed, "bcollapse" and "-" otherwise, with the quoted cell
					// id.
					int iCurColPos = iCol - iAcrossCols;
					if(iCurColPos < iBrakeColsNum  && iCoord == iCol)
					{
						brkIdx = breaksCollapsed[iCurColPos]?"bexpand":"bcollapse";
						brkOr = breaksCollapsed[iCurColPos]?"+":"-";
						brkType =  String.valueOf(iCurColPos);
						brkCellId = "'" + arrCellCollapseIds[iCurColPos].getStringValue() + "'";
					}

	        		// Columns left of the change level get a cell whose row span can grow, and the
	        		// counter is set to 1 so following rows extend it; other columns get a plain
	        		// colspan cell.
	        		if(iCol < nNextLev)
	        		{
        				if(brkCellId == null)
        					appendCellWithRowColSpanEx(sValue, breakColumnSpans[iCol], iCol, style, false);
	        			else
	          				appendCellWithRCSBTEx(sValue, breakColumnSpans[iCol], iCol, style,false, brkIdx, brkType, brkCellId, brkOr);
	        			m_RowSpans.setValue(iCol, 1);
	        		}
	        		else
	        		{
	        			if(brkCellId == null)
	        				appendCellWithColSpanAll(sValue, breakColumnSpans[iCol], style, false, iCol);
	        			else
	        				appendCellWithCSBTAll(sValue, breakColumnSpans[iCol], style, false, brkIdx, brkType, brkCellId, brkOr, iCol);

	        		}

	        		// Skips the columns covered by the colspan just written.
	        		columnOmitCount = breakColumnSpans[iCol] -1;
	        		continue ; // skip adding column
        		}
        		else//<<<<<<<row span here
        		{
        			// At or past the change level the open span ends with this row: its final
        			// count (counter plus one) is stored at each writer's saved position for the
        			// column, and the counter is reset so the next row starts a new cell.
        			if(iCol >= nNextLev)
					{
						for(int i=0; i< m_htColCurPos.length; i++){
							m_mapRowSpans[i].setValue(m_htColCurPos[i].getValue(iCol), m_RowSpans.getValue(iCol)+1);
						}
						m_RowSpans.setValue(iCol,0);
						iLastSpanedColumn = iCol;
					}
					else
					{
					    // Left of the change level the cell above simply covers one more row.
					    m_RowSpans.inc(iCol);
						iLastSpanedColumn = iCol;
					}
        		}
            }
		}
        // Adds the extra cell after the break columns, matching the one written in the heading
        // rows.
        if(iBrakeColsNum>0)
        {
            appendZSCell(false);
        }
		int iReportColsNum = m_generator.getReportDataColumnsNum();
		// first data column follows the across and break columns
		int iBreasksIndex = iAcrossCols + m_generator.getBreakColumnsNum();
		int iDataClmNum = m_generator.getDataColumnsNum();

		int visDataHPages = Math.max(iDataClmNum, 1);
		int pageNo;
		QMFFormColumnDataHolder[] dataHolders =  tabData.getDataHolders();
		// Report data columns repeat the data columns once per across group: a / visDataHPages is
		// the group and k is the grid column. Example: 3 data columns after 2 side columns, a=4
		// gives group 1 and k=3.
		for(int a = 0, k = 0; a < iReportColsNum; a++)
		{
			pageNo = m_aiColumnToPageNo[a];
			m_generator.setAcrossContextNum(a/visDataHPages);
			int nAcrLevel = m_generator.getAcrossLevel(a/visDataHPages) ;
			k = a%visDataHPages + iBreasksIndex;
			// Hidden data columns produce no cell on any page.
			if(gridLayout.getColumn(k).isVisible() == false)
				continue;

			// Normalizes the break level for getAttrLevel: any negative value becomes -1, and a
			// level past the last break column becomes -2.
			int brLev = m_generator.getBreakLevel();
			if(brLev < 0)
				brLev = -1;
			else
			{
				if(brLev >= iBrakeColsNum)
						brLev = -2;
			}
			int p1	= -2;
			p1 = getAttrLevel(nAcrLevel, brLev);

			AttrCol atcol = gridLayout.getColumn(k);

			AttrCell astyle = atcol.getAttr(p1);

			if(astyle == null)
			{
				astyle = atcol.getAttr(-2);
				// Keeps p1 in line with the attributes actually used, so the style matches them.
				p1 = -2;	// total
			}

			String query = null;
			int countOfCond = astyle.getConditionsNum();
			int condNumber = -1;
			for(int i=0;i < countOfCond; i++)
			{
				query = astyle.getCondition(i).getConditionStr();
				if(calculator.executeCondition(m_generator.getCondition(query)))
				{
					condNumber = i;
					break;
				}
			}
            String style = getStyleParam(k, p1, condNumber);
            boolean htmlCodeApplayed = false;
            String sValue = "";
            AttrCell astyleforedit = astyle;
			if(condNumber != -1)
			    astyleforedit = astyle.getCondition(condNumber).getAttr();

			// holder can be null; such a cell is written empty
			QMFFormColumnDataHolder holder = dataHolders[a];

			if(holder != null && holder.isInitialized())
			{
			    int nValueType = holder.getType();
	            QMFSession session = m_reporter.getQMFSession();
			    int allowedEdits = 255;
				GridEditCode editCode = new GridEditCode(session, nValueType
    					, astyleforedit
    					, allowedEdits);
			    // File-backed LOB values are written by appendLobCell, which replaces the plain
			    // cell below.
			    if(holder instanceof QMFFormColumnFileBinaryHolder)
                {
                    htmlCodeApplayed = true;
				    appendLobCell(pageNo, (QMFFormColumnFileBinaryHolder)holder, editCode, style, k);
                }
				else
                   sValue = getPrintValue(holder,editCode);
			}

			if(!htmlCodeApplayed)
			{
				// Null or whitespace-only values are written as empty cells.
				if(sValue==null || sValue.trim().length()==0)
					sValue="";
				appendCell(pageNo, sValue, style, k);
			}
		}
		appendRowEndToAll() ;
	}

	/**
	 * Writes the heading rows. There is one row for the single across level pass, then one row
	 * holding the break column headings and the data column headings, each placed on its
	 * horizontal page.
	 */
	protected void printDataBlockHeading() throws QMFException
	{
		m_iRow++;
		m_iRowsLeftOnPage -= m_producer.getHeadingBlockRowsNum();
		GridLayout gridLayout = m_reporter.getGridLayout();
		// At most one across heading pass runs: 1 when there are across columns, 0 otherwise.
		int acrossRowsNum = m_generator.getAcrossColumnsNum() > 0 ? 1 : 0;
		int iBreaks = m_generator.getBreakColumnsNum();
		QMFFormAcrossDataHolderMap acrossMap = m_generator.getAcrossMap();
		QMFFormColumnDataHolder holder;
		int iDataColsNum = Math.max(m_generator.getDataColumnsNum(), 1);
		int acrossIndexesCnt = acrossMap.getNumberOfSortedIndexes();
		CellIntCounter spans = new CellIntCounter();
		// Every across level is marked hidden when across columns exist; countTotalLevel reads
		// these flags to size header row spans.
		boolean hideAcrossLevels[] = new boolean[m_generator.getAcrossColumnsNum()];
		for(int i = 0; i < acrossRowsNum; i++)
		{
			int count = 0;

			for(int k = count; k < count+m_generator.getAcrossColumnsNum(); k++)
			{
				hideAcrossLevels[k]=true;
			}
		}
		int reportColsNum = m_generator.getReportDataColumnsNum();
		int firstDataColumNum = m_generator.getAcrossColumnsNum() +m_generator.getBreakColumnsNum();
		int dataColNumInT= m_generator.getDataColumnsNum();
		// Hidden data columns are removed from the per-group width, so across labels span only the
		// data cells that are written.
		for(int clm=firstDataColumNum;clm<firstDataColumNum+dataColNumInT;clm++){
			if(gridLayout.getColumn(clm).isVisible()==false)
				iDataColsNum--;
		}

		int acrossCollCount = 0;
		for(int i = 0; i < acrossRowsNum; i++)
		{
			int count = 0;

			for(int k = count; k < count+m_generator.getAcrossColumnsNum(); k++)
			{
				acrossCollCount++;
				// A row is started only when something will fill it; the matching end is at the
				// bottom of this loop.
				if(iBreaks > 0 || acrossIndexesCnt > 0)
					appendRowStartToAll();

					// With break columns, the across level's heading fills the break area with
					// colspan iBreaks. Every level but the last gets a "rowexpand" toggle carrying
					// its collapsed state.
					if(iBreaks > 0) // Zero Suppr (columns)
					{
						String atCellStyle = getHeaderStyleParam(k);
						String headerText = encodeHeader(gridLayout.getColumn(k).getHeading());
						if(k < count+m_generator.getAcrossColumnsNum()-1)
						{
						    boolean collapsed = m_reporter.isAcrossColumnCollapsed(k);
						    appendCellWithCSBTAll(headerText, iBreaks, atCellStyle, true,
								"rowexpand", String.valueOf(k),
								collapsed?"true":"false", collapsed?"+":"-",  k);
						}
						else
							appendCellWithColSpanAll( headerText, iBreaks, atCellStyle, true, k);

						appendZSCell(acrossCollCount <= 1);
					}

					String initialStringToPrint = null;
					String brkType = null;
					String brkCellId = null;
					String brkIdx = null;
					boolean colCollapsed = false;
					int spanEntry = -2;
					int spanTreeLevel = k;
					int entry = -1;
					int treeLevel = k;
					// nClm: data columns still to be covered by the pending span
					int spanCnt = 1, spanSize = 0, endDoubleArrLevel = -2, nextTreeLevel = -2, nClm = 0, nPage = 0, nCurrPageClmCount = this.m_iNumberOfDataColsPerPage;
					int thisSpanStartLevNum = 0;
					boolean isFirst = true;
					String stringToPrint = null;
					// Walks the sorted across index combinations; cnt advances inside the body.
					// Neighbouring combinations with the same entry and tree level merge into one
					// label covering spanCnt times the visible data columns, split at page
					// boundaries of m_iNumberOfDataColsPerPage columns.
					for(int cnt = 0; cnt < acrossIndexesCnt;)
					{
						String tmpBrkCellId = null;
						String tmpBrkIdx = null;
						boolean tmpColCollapsed = false;
						// A new label is looked up only when no span is still being written out.
						if(nClm <= 0)
						{
							thisSpanStartLevNum = 0;
							isFirst = true;
							// A positive result from spans.dec means a row-spanning label from an
							// earlier heading row still covers this position, so nothing is
							// written for it.
							if ( spans.dec(cnt) > 0)
								isFirst = false;

							int aIndices[] = acrossMap.getSortedAcrossIndex(cnt).getIndexArray();
							thisSpanStartLevNum = countTotalLevel(hideAcrossLevels, aIndices, k);
							int allowedEdits = 255;
							holder = acrossMap.getHolder(k, aIndices[k]);
							AttrCell atr = gridLayout.getColumn(k).getAttr(-2);
							// subtotal
							nextTreeLevel = -2;
							int nValueType = 1;
                            if(holder != null)
                                nValueType = holder.getType();
                            QMFSession session = m_reporter.getQMFSession();
							GridEditCode editCode = new GridEditCode(session, nValueType
	    							, atr
	    							, allowedEdits);

							entry = aIndices[k];
							treeLevel = k;
							// A null holder marks a total position. The loop walks left to the
							// nearest level that has a holder and labels the cell as its total; if
							// no level has one, the cell shows the grand-total label with entry
							// and level -1.
							if(holder == null) // message "grant total" or "subtotal"
							{
								int nIndClmNum = k-1;
								// find not grand total index to print
								// prepare message for data block
								while(holder == null && (nIndClmNum >= 0)){
									holder = acrossMap.getHolder(nIndClmNum, aIndices[nIndClmNum]);
									entry = aIndices[nIndClmNum];
									treeLevel = nIndClmNum;
									nextTreeLevel = nIndClmNum;
									nIndClmNum--;
								}
								if(holder == null)
								{
									stringToPrint = GenRes.getResourceString(m_reporter.getQMFSession().getLocalizator(), "IDS_GRID_GRAND_TOTAL");
									entry = -1;
									treeLevel = -1;
									nextTreeLevel = -1;
								}
								else
								{
                                    int dataType = holder.getType();

									String hTotal = "";
									int curTreeLevel = nIndClmNum + 1;
									int allowedMask = 255;
									AttrCell atr2 = gridLayout.getColumn(curTreeLevel).getAttr(-2);

									GridEditCode editCode2 = new GridEditCode(session, dataType
				    							, atr2
				    							, allowedMask);
									hTotal = getPrintValue(holder, editCode2);
									stringToPrint = GenRes.getResourceString(m_reporter.getQMFSession().getLocalizator(), "IDS_GRID_TOTAL", hTotal);

								}
							}
							else
							{
								// The last across level prints the plain value; other levels also
								// record the collapse state, quoted cell id and level index for a
								// toggle.
								if( !(acrossCollCount<m_generator.getAcrossColumnsNum()))
									stringToPrint =  getPrintValue(holder, editCode);
								else
								{
									tmpColCollapsed = m_generator.getAcrossCollapsed(cnt, k);
					                tmpBrkCellId = new StringBuffer().append("'").append(
														String.valueOf(m_generator.getAcrossCellId(cnt, k).getStringValue())).append("'").toString();
					                tmpBrkIdx = String.valueOf(k);
									stringToPrint = getPrintValue(holder, editCode);
								}
							}
						}
						// The first combination seeds the pending span and is not written yet.
						if(initialStringToPrint == null && nClm <= 0)
						{
					        initialStringToPrint = new String(stringToPrint);
					        brkIdx = tmpBrkIdx;
					        brkCellId = tmpBrkCellId;
							colCollapsed = tmpColCollapsed;
							spanEntry = entry;
							spanTreeLevel = treeLevel;
							spanSize = thisSpanStartLevNum;
							endDoubleArrLevel = nextTreeLevel;
							cnt++;
							continue;
						}
						// The same entry at the same level only widens the pending span.
						if(spanEntry == entry && spanTreeLevel == treeLevel && nClm <= 0)
						{
							spanCnt++;
							cnt++;
							continue;
						}
						if(nClm <= 0)
						{
							nClm = spanCnt*iDataColsNum;
						}
						// Writes only what fits on the current page. Example: 4 columns per page
						// and a 6-column span write 4 here, then 2 on the next page in a later
						// iteration, without looking up a new label.
						int colSpCount = Math.min(nClm, nCurrPageClmCount);
						// A covered position still uses up its columns even though no cell is
						// written.
						if(isFirst && colSpCount > 0)
						{
							if(spanSize > 1)
							{
								if(brkCellId == null)
									appendCellWithRowColSpan(nPage, initialStringToPrint, spanSize, colSpCount, getStyleParam(k, endDoubleArrLevel, -1), false, k);
								else{
								    brkType = colCollapsed?"aexpand":"acollapse";
									appendCellWithRCSBT(nPage, initialStringToPrint, spanSize, colSpCount, getStyleParam(k, endDoubleArrLevel, -1), false, brkType, brkIdx, brkCellId, colCollapsed?"+":"-", k);
								}
								spans.setValue(cnt,spanSize);
							}
							else if(brkCellId != null)
							{
							    brkType = colCollapsed?"aexpand":"acollapse";
								appendCellWithCSBT(nPage, initialStringToPrint, colSpCount, getStyleParam(k, endDoubleArrLevel, -1), false, brkType, brkIdx, brkCellId, colCollapsed?"+":"-", k);
							}
							else
								appendCellWithColSpan(nPage, initialStringToPrint, colSpCount, getStyleParam(k, endDoubleArrLevel, -1), false, k);
						}
						nClm-=nCurrPageClmCount;
						nCurrPageClmCount-=colSpCount;
						// The span is done; the combination that ended it becomes the new pending
						// span, or the pending label is cleared when there is none.
						if(nClm<=0){
							cnt++;
							spanCnt=1;
							if(stringToPrint!=null){
								initialStringToPrint = new String(stringToPrint);
								brkIdx = tmpBrkIdx;
								brkCellId = tmpBrkCellId;
								colCollapsed = tmpColCollapsed;
							}
							else
							{
								initialStringToPrint = null;
								brkIdx = null;
								brkCellId = null;
								colCollapsed = false;
							}
							spanEntry = entry;
							spanTreeLevel = treeLevel;
							spanSize = thisSpanStartLevNum;
							endDoubleArrLevel = nextTreeLevel;
							thisSpanStartLevNum = 0;
							isFirst = true;
						}
						if(nCurrPageClmCount<=0){
							nPage++;
							nCurrPageClmCount = this.m_iNumberOfDataColsPerPage;
						}
					}
					// Flushes the last pending span after the loop, continuing over page breaks
					// until all its columns are written.
					if(nCurrPageClmCount<=0){
						nPage++;
						nCurrPageClmCount = this.m_iNumberOfDataColsPerPage;
					}
					if(nClm <= 0)
						nClm = spanCnt*iDataColsNum;
					int colSpCount = Math.min(nClm, nCurrPageClmCount);
					// The slot one past the last combination tracks row spans for that final span.
					if(spans.dec(acrossIndexesCnt)<=0 && initialStringToPrint!=null)
					{
						for(;nClm>0;)
						{
							if(spanSize > 1)
							{
								if(brkCellId == null)
									appendCellWithRowColSpan(nPage, initialStringToPrint, spanSize, colSpCount, getStyleParam(k, endDoubleArrLevel, -1), false, k);
								else{
								    brkType = colCollapsed?"aexpand":"acollapse";
									appendCellWithRCSBT(nPage, initialStringToPrint, spanSize, colSpCount, getStyleParam(k, endDoubleArrLevel, -1), false, brkType, brkIdx, brkCellId, colCollapsed?"+":"-", k);
								}
								spans.setValue(acrossIndexesCnt,spanSize);
							}
							else
							{
								if(brkCellId == null)
									appendCellWithColSpan(nPage, initialStringToPrint, colSpCount, getStyleParam(k, endDoubleArrLevel, -1), false, k);
								else{
								    brkType = colCollapsed?"aexpand":"acollapse";
									appendCellWithCSBT(nPage, initialStringToPrint, colSpCount, getStyleParam(k, endDoubleArrLevel, -1), false, brkType, brkIdx, brkCellId, colCollapsed?"+":"-", k);
								}
							}
							nClm-=nCurrPageClmCount;
							nCurrPageClmCount-= colSpCount;
							if(nCurrPageClmCount<=0 && nClm >0)
							{
								nPage++;
								nCurrPageClmCount = this.m_iNumberOfDataColsPerPage;
								colSpCount = Math.min(nClm, this.m_iNumberOfDataColsPerPage);
							}
						}
					}
					if(iBreaks > 0 || acrossIndexesCnt > 0)
						appendRowEndToAll();
			}// for across levels
		}//main
		int acrossColumnsNum = gridLayout.getAcrossColumnsNum();

    	// break columns names and Z/S cell
		int brakesLevels = gridLayout.getBreakColumnsNum() > 0 ? 1 : 0;
		boolean startRow = false;
        if(brakesLevels > 0)
        {
            appendRowStartToAll() ;
            startRow = true;
            for(int iBreakIndex=0; iBreakIndex < brakesLevels; iBreakIndex++)
            {
                int indexCount = acrossColumnsNum + gridLayout.getBreakColumnsNum();
                for(int j = acrossColumnsNum; j < indexCount; j++)
                {
                    String sValue = encodeHeader(gridLayout.getColumn(j).getHeading());

                    String style = getHeaderStyleParam(j);
                    if(j < indexCount)
                    {
                        boolean collapsed = m_reporter.isBreakColumnCollapsed(j - gridLayout.getAcrossColumnsNum());
                        appendCellWithCSBTAll(sValue, 1, getHeaderStyleParam(j), true,
                                                "colexpand", String.valueOf(j - gridLayout.getAcrossColumnsNum()),
                                                collapsed?"true":"false", collapsed?"+":"-", j);
                    }
                    else
                        appendCellWithColSpanAll(sValue, 1, style, true, j);
                }
            }
            appendZSCell(true);
        }
        int columnToPageNo = 0;
        int k = 0;
        int nDataCol = 0;
        int nReportColsNum = m_generator.getDataColumnsNum();
		int nColPos = m_generator.getAcrossColumnsNum() + m_generator.getBreakColumnsNum();
		int realsCols = m_generator.getReportDataColumnsNum();
		// Without break headings, the data heading row still needs its own start when there are
		// report data columns.
		if(!startRow && realsCols > 0){
		    appendRowStartToAll() ; //hor page
		    startRow = true;
		}
		// nDataCol cycles through the data columns, so their headings repeat for each across
		// group. Each heading goes to the page from m_aiColumnToPageNo, and hidden columns are
		// skipped.
		for(k = 0; k < realsCols; k++)
		{
		    columnToPageNo = m_aiColumnToPageNo[k];
		    int p = nDataCol + nColPos;
		    if(gridLayout.getColumn(p).isVisible())
		    {
               String sValue = encodeHeader(gridLayout.getColumn(p).getHeading());
               appendCellWithColSpan(columnToPageNo, sValue, 1, getHeaderStyleParam(p), true, p);
		    }

		    nDataCol++;
		    nDataCol %= nReportColsNum;
		}
		if(startRow)
		    appendRowEndToAll();
		// Data Block Heading finished
	}

    /**
     * Returns the row span for an across header label. If the level is hidden and its index is
     * positive, the span is 1; otherwise it counts the hidden levels with index 0 from colIndex up
     * to the first nonzero index. Example: indices {0,0,3} from level 0 give 2, and {2,0,0} from
     * level 0 give 1.
     */
    private int countTotalLevel(boolean hideAcrossLevels[], int[] aIndices, int colIndex)
    {
        if(hideAcrossLevels[colIndex] && aIndices[colIndex] > 0)
            return 1;

        int res = 0;
        for(int i = colIndex; i < hideAcrossLevels.length; i++)
        {
            if(aIndices[i] != 0)
                break;
            if(hideAcrossLevels[i] && aIndices[i] == 0)
                res++;
        }
        return res;
    }

	/**
	 * For each horizontal page writer: closes the table, records row spans still open, seeks to
	 * every recorded position to write its rowspan value, and post-processes the file. Afterwards
	 * writers and span state are dropped so the next page starts empty.
	 */
	protected void endPage() throws QMFException
	{
		for(int i=0;i < m_htColCurPos.length;i++)
		{
			FileStream fw = m_aPageWriter[i];
			fw.print("</Table></Data>");
			fw.reopen();
			int jcount = m_generator.getAcrossColumnsNum() + m_generator.getBreakColumnsNum();
			for(int j=0; j < jcount; j++)
			{
				int dval = m_RowSpans.getValue(j);
				// Spans of one row need no rowspan value and are not recorded.
				if(dval > 1 )
				{
					m_mapRowSpans[i].setValue(m_htColCurPos[i].getValue(j), dval);
				}
			}
			Set<Long> set = m_mapRowSpans[i].getKeys();
			for(long curPos : set){
				fw.seek(curPos);
				fw.print(getRowspanString(m_mapRowSpans[i].getValue(curPos)));
			}
			postProcessOutputFile(i);
		}
		m_aPageWriter = null;
		m_RowSpans.clear();
		for(int i=0;i<m_htColCurPos.length;i++)
		{
			m_htColCurPos[i].clear();
			m_mapRowSpans[i].clear();
		}
	}

	/**
	 * Decides how many data columns fit on a page and assigns each report data column a page
	 * index. Example: 5 preview columns, 2 break columns and 7 report columns give 3 per page,
	 * mapping to pages 0,0,0,1,1,1,2 and a count of 3.
	 */
	private void createColumnToPageNo()
	{
		int reportColsNum = m_generator.getReportDataColumnsNum();
		int thisPageNo = 0;
		int breakColsNum = calcBreakColumns();
		m_iNumberOfDataColsPerPage = m_options.getPreviewColsCount() - breakColsNum;

		int numberOfColumnsOnPage = m_options.getPreviewColsCount();
		// Splitting uses the preview width minus the break columns repeated on every page;
		// otherwise all report columns share one page. The result is never below 1.
		if(m_options.getPreviewColsCount() != 0 && m_options.isSplitToPages())
		{
		     m_iNumberOfDataColsPerPage = numberOfColumnsOnPage - breakColsNum;
		}
		else
		    m_iNumberOfDataColsPerPage = reportColsNum;
		if(m_iNumberOfDataColsPerPage <= 0)
		    m_iNumberOfDataColsPerPage = 1;

		numberOfColumnsOnPage = m_iNumberOfDataColsPerPage;
		m_aiColumnToPageNo = new int[reportColsNum];
        for(int k = 0; k < reportColsNum; k++)
        {
     	    if(numberOfColumnsOnPage > 0)
     	    {
     	        numberOfColumnsOnPage--;
     	        m_aiColumnToPageNo[k] = thisPageNo;
     	        continue;
     	    }
            else
                numberOfColumnsOnPage = m_iNumberOfDataColsPerPage;
            thisPageNo++;
            m_aiColumnToPageNo[k] = thisPageNo;
            numberOfColumnsOnPage--;
        }
        m_iHorizPageCount = thisPageNo + 1;
	}

    /**
     * The break columns are the side columns reserved on every horizontal page.
     */
    private int calcBreakColumns()
    {
        return m_generator.getBreakColumnsNum();
    }

	/**
	 * Allocated in startWork, one slot per side column; printDataBlock falls back to these when a
	 * side holder is null.
	 */
	private QMFFormColumnDataHolder[] m_arrLastUsedHolders;// last non-null side holders

    static	private final String LICENSE_TEXT =  "Licensed Materials - Property of Example Vendor\n"
                                + "5625-DB2\n"
                                + "5724-E86\n"
                                + "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
                                + "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n"
                                + "US Government Users Restricted Rights - Use, duplication or \n"
                                + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
}
