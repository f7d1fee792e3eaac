/*
 * Builds OLAP report rows from a result set whose columns run as across (top dimension) columns,
 * then break (side dimension) columns, then measures. With across columns, doFirstScan reads the
 * result set once, groups rows into side records, registers across value combinations in an across
 * map and writes each accepted record to a temporary file indexed by report row; the later pass
 * reads records back from that file. Without across columns, rows are read straight from the
 * result set. Both modes keep a current/next record pair, apply row filters and track per-break
 * ids and collapse states. doFirstScan must run before setStartRow, prepareForSecondScan and the
 * getNextValue loop, since it allocates the level arrays, input and map they use.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFFormAcrossDataHolderMap;
import com.ibm.qmf.qmflib.QMFFormAcrossIndex;
import com.ibm.qmf.qmflib.QMFFormAcrossIndexProvider;
import com.ibm.qmf.qmflib.QMFFormCalculation;
import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.QMFFormComputationsProcessor;
import com.ibm.qmf.qmflib.QMFFormCondition;
import com.ibm.qmf.qmflib.QMFFormDataInput;
import com.ibm.qmf.qmflib.QMFFormException;
import com.ibm.qmf.qmflib.QMFFormFileWrapper;
import com.ibm.qmf.qmflib.QMFFormVariableInfo;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.VarTextUpdater;
import com.ibm.qmf.qmflib.VarTextVariable;
import com.ibm.qmf.qmflib.VarTextVariableType;
import com.ibm.qmf.qmflib.expr.GeneratorData;
import com.ibm.qmf.qmflib.expr.QMFFormColumnData;
import com.ibm.qmf.qmflib.filemanagement.IndexedRWFile;
import com.ibm.qmf.qmflib.filemanagement.IndexedRWObjectFile;
import com.ibm.qmf.qmflib.filemanagement.IndexedRWObjectFileRecord;
import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.Condition;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.OlapQueryLayout;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.olap.QMFOlapException;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.DelayedFileCleaner;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The generator is its own across index provider, tabular data and generator data: getTabularData
 * returns this, initCalc binds the calculator to it, and the across holders built in the
 * constructor are handed this instance as their provider.
 */
class OlapGenerator extends Generator 
		   implements QMFFormAcrossIndexProvider, TabularData, GeneratorData
{
    /**
     * Instance creation is perfromed inside the package
     * <p>
     * @param agent Reporter instance
     * @param query QMFQuery to run reporter against them
     */
    public OlapGenerator(Reporter agent, OlapQuery query) 
    	throws java.io.IOException, 
    QMFOlapException, 
    QMFDbioException, 
    PartialReportGeneratedNotification, QMFException
    {
    	DebugTracer.outPrintln("creating OlapGenerator");
        m_agent = agent;
        m_query = query;
		
        m_bCurrentRecordContainsEof = false;
        m_bNextRecordContainsEof = false;
        m_bForceEmptyReport = false;
	// Column counts come from the query, and every holder array is indexed the same way: positions
	// below m_iContextColumns are across columns followed by break columns, and the rest hold
	// measure values.
	m_iTotalColumns = m_query.getNumColumns();
	m_iAcrossColumns = m_query.getNumTopDimColumns();
	m_iBreakColumns= m_query.getNumSideDimColumns();
	m_iMeasureColumns =m_query.getNumDataColumns();
	m_iContextColumns = m_iAcrossColumns + m_iBreakColumns;

	// Without measures no holders are built below, so setStartRow, doFirstScan and
	// doPreliminaryScan must test m_bForceEmptyReport before touching holder arrays.
	if(m_iMeasureColumns <=0)
	    m_bForceEmptyReport = true;

	OlapQueryLayout qol = m_query.getOlapLayout();
	// One maximum per side dimension, filled further down with that dimension's column count.
	m_iMaxBreakLevel = new int[qol.getSideDimensions()];
	m_aBreakIDs = new QMFCombiningResultSetIndex[m_iBreakColumns];
	m_aBreakIDsNext = new QMFCombiningResultSetIndex[m_iBreakColumns];

	for(int jj=0; jj< m_iBreakColumns; jj++)
	{
	    // Ids start as wrapped zero, so clone calls in shiftData and the loaders never meet a null
	    // entry before the first record is read.
	    m_aBreakIDs[jj] = QMFCombiningResultSetIndex.wrapInt(0);
	    m_aBreakIDsNext[jj] = QMFCombiningResultSetIndex.wrapInt(0);
	}

	m_aStartedFrom = new QMFCombiningResultSetIndex[m_iBreakColumns];
	m_aStartedFromNext = new QMFCombiningResultSetIndex[m_iBreakColumns];

	for(int jj=0; jj< m_iBreakColumns; jj++)
	{
	    m_aStartedFrom[jj] = QMFCombiningResultSetIndex.wrapInt(0);
	    m_aStartedFromNext[jj] = QMFCombiningResultSetIndex.wrapInt(0);
	}

	for(int ii=0; ii<m_iMaxBreakLevel.length; ii++)
	    m_iMaxBreakLevel[ii] = qol.getSideDimensionColumnsNumber(ii);

	// Three holder arrays share one layout: m_CurrentValue is the record being reported,
	// m_NextValue the lookahead, and m_NextValue2 a further row read while the other two are in
	// use.
	boolean bIsAcross = m_iAcrossColumns > 0;
	m_CurrentValue = new QMFFormColumnDataHolder[m_iTotalColumns];
	m_NextValue = new QMFFormColumnDataHolder[m_iTotalColumns];
	m_NextValue2 = new QMFFormColumnDataHolder[m_iTotalColumns];
	m_aiColTypes = new int[m_iTotalColumns];

	QMFSession session  = m_agent.getQMFSession();
	GridLayout vgl = ((OlapQueryLayout)m_query.getLayout()).getGridLayout();
	if (m_iMeasureColumns > 0)
	{

	    for(int ii=0; ii<m_iTotalColumns; ii++)
	    {
	    	int iii = ii;

	    	// With across columns, every column from m_iContextColumns on maps back cyclically
	    	// onto a measure column of the grid layout. For example, with 5 context columns and 2
	    	// measures, column 8 maps to 5 + (3 % 2) = 6, and layout column 6 supplies both the
	    	// type and, through iii, the result-set column for metadata.
	    	if (bIsAcross && ii >= m_iContextColumns)
	    	{
	    		iii = m_iContextColumns + (ii-m_iContextColumns) % m_iMeasureColumns;

	    		int iType = getQMFFormType(vgl.getColumn(iii).getType());

	    		// These holders receive this generator, whose getAcrossContextId returns
	    		// m_CurrentAcrossIndex, as their across index provider.
	    		m_CurrentValue[ii] = QMFFormColumnDataHolder.getAcrossInstance(session, this, iType, m_iAcrossColumns);
	    		m_NextValue[ii] = QMFFormColumnDataHolder.getAcrossInstance(session, this, iType, m_iAcrossColumns);
	    		m_NextValue2[ii] = QMFFormColumnDataHolder.getAcrossInstance(session, this, iType, m_iAcrossColumns);
	    		m_aiColTypes[ii] = iType;

	    	}
	    	else
	    	{

	    		int iType = getQMFFormType(vgl.getColumn(ii).getType());
	    		m_CurrentValue[ii] = QMFFormColumnDataHolder.getInstance(session, iType);
	    		m_NextValue[ii] = QMFFormColumnDataHolder.getInstance(session, iType);
	    		m_NextValue2[ii] = QMFFormColumnDataHolder.getInstance(session, iType);
	    		m_aiColTypes[ii] = iType;
	    	}

	    	// Metadata is copied only when a result set is already attached; setResultSet repeats
	    	// this step for all three holder arrays when one is attached later.
	    	if(m_rs != null)
	    	{
	    		m_CurrentValue[ii].getMetaData().createFromResultSet(m_rs.getMetaData(),iii + 1);
	    		m_NextValue[ii].getMetaData().createFromResultSet(m_rs.getMetaData(),iii + 1);
	    		m_NextValue2[ii].getMetaData().createFromResultSet(m_rs.getMetaData(),iii + 1);
	    	}
	    }
	}

	// Collapse flags per break column, for the current record and for the lookahead record.
	m_abBreakCollapsed = new boolean[m_iBreakColumns];
	m_abNextBreakCollapsed = new boolean[m_iBreakColumns];


	m_aBreakIDs = new QMFCombiningResultSetIndex[m_iBreakColumns];
	m_aBreakIDsNext = new QMFCombiningResultSetIndex[m_iBreakColumns];
	m_afIdx = new IndexedRWObjectFile[m_iBreakColumns];
	// Temporary storage for the first scan. The main data file holds serialized side records;
	// m_afMainIndex maps a report row to the byte offset of its record; m_afMainObjectIndex maps
	// the row to the record's starting result-set index; and one object file per break column,
	// created below, maps a row to that column's break id.
	m_rafMainDataFile = session.getFileManager().getTemporaryFile();
	m_afMainIndex = new IndexedRWFile(session.getFileManager().getTemporaryFile());
	m_afMainObjectIndex = new IndexedRWObjectFile(session.getFileManager().getTemporaryFile(), session.getFileManager().getTemporaryFile());


	for(int ii=0; ii<m_iBreakColumns; ii++)
	{
	    m_afIdx[ii] =  new IndexedRWObjectFile(session.getFileManager().getTemporaryFile(), session.getFileManager().getTemporaryFile());
	    m_aBreakIDs[ii] = QMFCombiningResultSetIndex.wrapInt(0);
	    m_aBreakIDsNext[ii] = QMFCombiningResultSetIndex.wrapInt(0);
	}

	// The default masks mark which across and break columns start collapsed;
	// getDefaultCollapseMask derives them from each dimension's drill level.
	boolean abAcrossCollapsedMask[] = getAcrossDefaultCollapseMask(m_query);
	boolean abBreakCollapsedMask[] = getBreakDefaultCollapseMask(m_query);

	// Break and across collapse states live in separate value-keyed stores. The wrappers returned
	// by getBreaksData and getAcrossesData turn row ids into column values, and their flag chooses
	// whether break or across columns are read.
	m_ecdBreaks = new ExpandedCellsDataByString(session.getFileManager(), abBreakCollapsedMask);
	m_ecdBreaksForExternal = new ExpandedCellsDataWrapper(m_ecdBreaks, true);
	m_ecdAcross = new ExpandedCellsDataByString(session.getFileManager(), abAcrossCollapsedMask);
	m_ecdAcrossForExternal = new ExpandedCellsDataWrapper(m_ecdAcross, false);
	m_iCurrentRsRow = QMFCombiningResultSetIndex.wrapInt(-1);
	//set filter
	m_filter = new OlapRowFilter(m_query);

	// Separate generators hand out ids for across and break value combinations. clearCellIDS
	// replaces both, and doFirstScan replaces the across one when not in combining mode.
	m_AcrossIdGenerator = new ResultSetIdentificator();
	m_BreakIdGenerator = new ResultSetIdentificator();

	// One holder per across column, typed cyclically from the measure columns: with 3 measures and
	// 2 across columns, entries 0 and 1 take the types of the first two measure columns. The
	// entries stay null when the query has no measures.
	m_qdhAcrossData = new QMFFormColumnDataHolder[getAcrossColumnsNum()];
	if (m_iMeasureColumns > 0)
	for(int ii=0; ii<m_qdhAcrossData.length; ii++)
	{
		m_qdhAcrossData[ii]=QMFFormColumnDataHolder.getInstance(NLSLocalizator.getDefaultLocalizator(),m_aiColTypes[m_iContextColumns + (ii % m_iMeasureColumns)]);
	}

	initConditions(session, vgl);
    }
    /**
     * Gives every condition found on any attribute cell of any grid column its own
     * QMFFormCondition, numbered from 1 in scan order, and records each column heading for
     * canHandleVariable. Each condition goes into a vector, read by position through
     * getCondition(int), and into a table keyed by expression text. When two cells share an
     * expression, the vector keeps both and the table keeps the later one.
     */
    public void initConditions(QMFSession session, GridLayout vgl)
    {
        m_vConditions = new Vector();
        m_htConditions = new Hashtable();
        int id = 1;

	int iColQty = vgl.getColumnsNum();
	m_astrColNames = new String[iColQty];

        // Create conditions for all columns
        for(int ii=0; ii<iColQty; ii++)
        {
	    AttrCol col = vgl.getColumn(ii);

	    m_astrColNames[ii] = col.getHeading();
            int iAttrsCnt = col.getAttrCount();
            for(int jj=0; jj<iAttrsCnt; jj++)
            {
                AttrCell attr = col.getAttr(jj - 2);

                for(int kk=0; kk< attr.getConditionsNum(); kk++)
                {
                    Condition cond = attr.getCondition(kk).getCondition();

                    QMFFormCondition condition = new QMFFormCondition(session);
                    condition.setID(id++);
                    condition.setExpression(cond.getExpression());

                    m_vConditions.addElement(condition);
                    m_htConditions.put(cond.getExpression(), condition);
                }
            }
        }
    }

    /**
     * Builds a wrapper that reads layout column n from result-set column n + 1 of m_rs at the
     * cursor's current position. Callers therefore move the cursor first, as getDataForIds does
     * before calling.
     */
    private OlapRSWrapper createOlapRsWrapper(QMFResultSet rs) throws com.ibm.qmf.dbio.QMFDbioException
    {
        QMFSession session = m_agent.getQMFSession();
        int[] auiRsIndex = new int[m_iTotalColumns];
        for(int ii=0; ii<auiRsIndex.length; ii++)
            auiRsIndex[ii] = ii + 1;

        OlapQueryLayout olapLayout = m_query.getOlapLayout();
        OlapRSWrapper qfdiCurrentInput = new OlapRSWrapper(
			       session,
			       m_rs,
			       auiRsIndex,
			       -1L,
			       false,
			       olapLayout
			      );
        return qfdiCurrentInput;
    }

    /**
     * Same wrapper as createOlapRsWrapper, but it first replaces m_NextValue and m_NextValue2 with
     * new plain holders of the recorded column types, so raw rows are read into non-across
     * holders; metadata is reattached when a result set is present.
     */
    private OlapRSWrapper createOlapRsWrapperAndCleanNextValue(QMFResultSet rs) throws com.ibm.qmf.dbio.QMFDbioException
    {
        QMFSession session = m_agent.getQMFSession();
        int[] auiRsIndex = new int[m_iTotalColumns];
        for(int ii=0; ii<auiRsIndex.length; ii++)
            auiRsIndex[ii] = ii + 1;

	for(int ii=0; ii<m_iTotalColumns; ii++)
	{
		m_NextValue[ii] = QMFFormColumnDataHolder.getInstance(session,m_aiColTypes[ii]);
		m_NextValue2[ii] = QMFFormColumnDataHolder.getInstance(session,m_aiColTypes[ii]);
	    if(m_rs != null)
	    {
		m_NextValue[ii].getMetaData().createFromResultSet(m_rs.getMetaData(),ii + 1);
		m_NextValue2[ii].getMetaData().createFromResultSet(m_rs.getMetaData(),ii + 1);
	    }
	}

        OlapQueryLayout olapLayout = m_query.getOlapLayout();
        OlapRSWrapper qfdiCurrentInput = new OlapRSWrapper(
			       session,
			       m_rs,
			       auiRsIndex,
			       -1L,
			       false,
			       olapLayout
			      );
        return qfdiCurrentInput;
    }

    /**
     * Positions the input at report row iStartRow (null means row 1) and primes the current and
     * next records for the second pass. Without across columns it reads the result set directly.
     * With across columns it reads the file written by doFirstScan, seeking to the offset stored
     * for that row. A forced empty report marks both records as end of data at once.
     */
    void setStartRow(QMFCombiningResultSetIndex iStartRow) throws QMFDbioException, PartialReportGeneratedNotification, QMFException, InstantiationException, IllegalAccessException, ClassNotFoundException, IOException
    {
	boolean abContext[] = new boolean[m_iContextColumns];
	m_bCurrentRecordContainsEof = false;
    if(m_bForceEmptyReport)
    {
	m_bCurrentRecordContainsEof = true;
	m_bNextRecordContainsEof = true;
	return;
    }
	// getValuePretendingToBeRowIndex gives the plain row number that serves as the key of every
	// index file and as the target of absolute positioning.
	int iStartRowInt = 1;
	if (iStartRow != null)
	{
		iStartRowInt = iStartRow.getValuePretendingToBeRowIndex();
	}
    if (m_iAcrossColumns == 0)
    {
	// A plain result set is moved by row number to one less than the start row (start row 5 gives
	// absolute(4)). A combining one is placed before its first row, or at the stored index when a
	// start row was given.
	if (!m_bUsingQMFCombiningRs)
	m_rs.absolute(iStartRowInt  - 1);
	else
	if (iStartRow == null)
	    m_rs.beforeFirst();
	else
	{
	    m_rs.absolute(iStartRow);
		m_rs.setDelayForNextOperation();
	}


	m_qfdiCurrentInput = createOlapRsWrapperAndCleanNextValue(m_rs);
    }
    else
    {
	// In across mode the input is the record file. It is reopened here when needed, because
	// closeFiles closes m_rafMainData and sets it to null.
	m_iNextRsRow = QMFCombiningResultSetIndex.wrapInt(1);
	if (m_rafMainData == null)
	    m_rafMainData = new RandomAccessFile(m_rafMainDataFile, RW);
	m_qfdiCurrentInput = new QMFFormFileWrapper(m_rafMainData);

	((QMFFormFileWrapper)m_qfdiCurrentInput).setRafModeToInput();
	// The entry returned for the start row is read with element 1 as the byte offset that
	// doFirstScan stored through m_afMainIndex.writeRecord, so the seek lands on that record.
	int[] alIdx = m_afMainIndex.openFromRecord(iStartRowInt);

	if ( m_rafMainData != null)
	{
	    long lMainRawPosition = alIdx[1];
	    m_rafMainData.seek(lMainRawPosition);
	}

    }
    if (m_iAcrossColumns != 0)
    {
	// Fields are read in the order doFirstScan writes them: start index, one break level per side
	// dimension, one total flag per break column, then each column's data. Changing the order on
	// only one side corrupts every read.
	if (m_qfdiCurrentInput.isEof())
	{
	    m_bCurrentRecordContainsEof = true;
	    return;
	}
	QMFCombiningResultSetIndex iNewFromRow = new QMFCombiningResultSetIndex();
	iNewFromRow.loadFrom(m_qfdiCurrentInput);
	boolean[] abBreakTotalMask = new boolean[m_iBreakColumns];
	for (int ii = 0; ii < m_iSideDimensionsCount; ii++)
	{
	    m_aiCurrentBreakLevel[ii] = m_qfdiCurrentInput.readInt();
	}
	for (int ii = 0; ii < m_iBreakColumns; ii++)
	{
	    abBreakTotalMask[ii] = m_qfdiCurrentInput.readBoolean();
	}
	for (int ii = 0; ii < m_iTotalColumns; ii++)
	{
	    m_CurrentValue[ii].readData(m_qfdiCurrentInput);
	    m_CurrentValue[ii].markInitializedNotForAcross();
	}

	//read values from the break index
	for (int ii = 0; ii < m_iBreakColumns; ii++)
	{
	    // Each break column's id comes from its index file opened at the start row. When that file
	    // holds no object, the start index read above is used instead.
	    IndexedRWObjectFileRecord qbfr = m_afIdx[ii].openFromRecord(iStartRowInt);
	    if (m_iAcrossColumns > 0)
		qbfr = m_afIdx[ii].readRecord();

	    QMFCombiningResultSetIndex qIdx = (QMFCombiningResultSetIndex)qbfr.getObject();
	    if(qIdx == null)
		qIdx = iNewFromRow;

	    m_aBreakIDs[ii] = (QMFCombiningResultSetIndex) qIdx.clone();
	    m_aBreakIDsNext[ii] = (QMFCombiningResultSetIndex) qIdx.clone();
	    if (m_bUsingQMFCombiningRs)
	    {
		m_aStartedFrom[ii] = (QMFCombiningResultSetIndex) qIdx.clone();
		m_aStartedFromNext[ii] = (QMFCombiningResultSetIndex) qIdx.clone();
	    }

	}

	// Collapse flags of the first record seed both the current and next arrays, so shiftData
	// copies consistent values even before loadNextRecord has replaced the next ones.
	boolean abBreaks[] = m_ecdBreaks.getCollapsedState(m_CurrentValue, abBreakTotalMask, m_iAcrossColumns);
	for (int ii = m_iAcrossColumns; ii < m_iContextColumns; ii++)
	{
	    abContext[ii] = abBreaks[ii - m_iAcrossColumns];
	    m_abBreakCollapsed[ii - m_iAcrossColumns] = abContext[ii];
	    m_abNextBreakCollapsed[ii - m_iAcrossColumns] = abContext[ii];
	}

	loadNextRecord();

    }
	else
	{
	    // With no across columns, the first row is read as the lookahead with its row number,
	    // which makes loadNextRecordOnePass load break ids from the index rather than derive them.
	    // shiftData then moves that row to current, and a second read with -1 loads the real
	    // lookahead.
	    loadNextRecordOnePass(iStartRowInt);
	    if (m_bNextRecordContainsEof)
	    {
		m_bCurrentRecordContainsEof = true;
		return;
	    }
	    // m_iNextRsRow is set to the current row before the shift, so shiftData copies it back
	    // unchanged; afterwards it points at the cursor's actual row.
	    m_iNextRsRow = (QMFCombiningResultSetIndex) m_iCurrentRsRow.clone();
	    shiftData();
	    m_iNextRsRow = getRsCurrentRowIndex();

	    loadNextRecordOnePass(-1);
	}
	return ;
    }

    /**
     * Across-mode lookahead. It reads the next cached record into m_NextValue, uses
     * calcBreakChange to find which break columns start a new group, updates their ids and
     * collapse flags, and asks the side filter whether to keep the record. Rejected records are
     * skipped until one is accepted or input ends; ending on a rejected record sets
     * m_bNextRecordContainsEof. m_iBreakChangeLevel ends up as the first changed break column,
     * m_iBreakColumns + 1 when nothing changed, or 0 at end of data.
     */
    private void loadNextRecord() throws QMFDbioException, PartialReportGeneratedNotification, QMFException, InstantiationException, IllegalAccessException, ClassNotFoundException, IOException
    {
	boolean abContext[] = new boolean[m_iContextColumns];

	if (m_qfdiCurrentInput.isEof())
	{
	    m_bNextRecordContainsEof = true;
	    return;
	}

		QMFCombiningResultSetIndex qrIndexes = new QMFCombiningResultSetIndex();
		qrIndexes.loadFrom(m_qfdiCurrentInput);
	boolean[] abBreaksTotalMask = new boolean[m_iBreakColumns];
	if (m_iAcrossColumns > 0)
	{
	    for (int ii = 0; ii < m_iSideDimensionsCount; ii++)
	    {
		m_aiNextBreakLevel[ii] = m_qfdiCurrentInput.readInt();
	    }
	    for (int ii = 0; ii < m_iBreakColumns; ii++)
	    {
		abBreaksTotalMask[ii] = m_qfdiCurrentInput.readBoolean();
	    }
	}
	else
	{
	    ((OlapRSWrapper)m_qfdiCurrentInput).loadBreakLevels(m_aiNextBreakLevel);
	}
	boolean[] abNotUsedFlags = new boolean[m_iBreakColumns];
	for (int ii = 0; ii < m_iTotalColumns; ii++)
	{
	    m_NextValue[ii].readData(m_qfdiCurrentInput);
	    m_NextValue[ii].markInitializedNotForAcross();
	}

	// Break columns before iBreakChange keep the current record's ids, and columns from it on take
	// this record's start index. For example, with 3 break columns and a change at index 1, id 0
	// is copied and ids 1 and 2 become qrIndexes.
	int iBreakChange = calcBreakChange(m_CurrentValue, m_aiCurrentBreakLevel, m_NextValue, m_aiNextBreakLevel);

	if (!m_bUsingQMFCombiningRs)
	//read values of interesting columns to m_aBreakIDsNext
	{
	    for (int ii = 0; ii<iBreakChange; ii++)
		{
		m_aBreakIDsNext[ii] = (QMFCombiningResultSetIndex) m_aBreakIDs[ii].clone();
	    }
		for (int ii = iBreakChange; ii < m_iBreakColumns; ii++)
		{
		    m_aBreakIDsNext[ii] = (QMFCombiningResultSetIndex) qrIndexes.clone();
		}
	}
	else
	{
	    // With a combining result set, the changed columns record where their group started, and
	    // the ids themselves come from the break id generator, keyed by this record's values and
	    // total flags.
	    for (int ii = 0; ii<iBreakChange; ii++)
		{
		m_aStartedFromNext[ii] = (QMFCombiningResultSetIndex) m_aStartedFrom[ii].clone();
	    }
	    for (int ii = iBreakChange; ii < m_iBreakColumns; ii++)
	    {
		m_aStartedFromNext[ii] = (QMFCombiningResultSetIndex) qrIndexes.clone();
	    }
			m_aBreakIDsNext = m_BreakIdGenerator.getRowNumbersForQMFHolders(m_iBreakColumns, m_NextValue, qrIndexes, abBreaksTotalMask, abNotUsedFlags, true, m_iAcrossColumns);
	    m_ecdBreaks.setRecordsStartedFrom(m_NextValue, abBreaksTotalMask, m_aStartedFromNext, m_iAcrossColumns);
	}


	boolean abBreaks[] = m_ecdBreaks.getCollapsedState(m_NextValue, abBreaksTotalMask, m_iAcrossColumns);
	for (int ii =0; ii < m_iBreakColumns; ii++)
	{
	    m_abNextBreakCollapsed[ii] = abBreaks[ii];
	    abContext[ii + m_iAcrossColumns] = m_abNextBreakCollapsed[ii];
	}

	// The filter returns -1 to accept, otherwise the position that caused the rejection.
	// Visibility is then switched off from the following position, or switched on for the whole
	// record from position 0.
	int iRejectResult = m_filter.acceptSideRecordAndGiveAReason(abContext, m_NextValue, m_aiNextBreakLevel);
	boolean bAcceptedNextRecord = iRejectResult == -1;

	if (!bAcceptedNextRecord)
	//filter made up our mind
	{
	    m_ecdBreaks.setVisibleFromIndex(m_NextValue, abBreaksTotalMask, m_iAcrossColumns, iRejectResult + 1, false);
	}
	else
	{
	    m_ecdBreaks.setVisibleFromIndex(m_NextValue, abBreaksTotalMask, m_iAcrossColumns, 0, true);
	}

	// Rejected records are skipped by reading on. Ids, collapse flags and the filter result are
	// recomputed for each candidate against the still unchanged current record.
	while (!bAcceptedNextRecord && !m_qfdiCurrentInput.isEof())
	{
			qrIndexes.loadFrom(m_qfdiCurrentInput);
	    if (m_iAcrossColumns > 0)
	    {
		for (int ii = 0; ii < m_iSideDimensionsCount; ii++)
		{
		    m_aiNextBreakLevel[ii] = m_qfdiCurrentInput.readInt();
		}
		for (int ii = 0; ii < m_iBreakColumns; ii++)
		{
		    abBreaksTotalMask[ii] = m_qfdiCurrentInput.readBoolean();
		}
	    }
	    else
		((OlapRSWrapper)m_qfdiCurrentInput).loadBreakLevels(m_aiNextBreakLevel);

	    int iNextChangeBreak = calcBreakChange(m_CurrentValue, m_aiCurrentBreakLevel, m_NextValue, m_aiNextBreakLevel);

	    if (m_iAcrossColumns == 0)
	    {
		//write breakIDs
		for (int ii = iNextChangeBreak; ii < m_iBreakColumns; ii++)
		{
		    m_afIdx[ii].writeRecord(m_aBreakIDs[ii].getValuePretendingToBeRowIndex(), m_aBreakIDs[ii]);
		    m_aBreakIDs[ii] = getRowFromRs();
		    if (m_bUsingQMFCombiningRs)
		    {
		        m_aStartedFrom[ii] = getRowFromRs();
		    }
		}
	    }
		for (int ii = 0; ii < m_iTotalColumns; ii++)
		{
		    m_NextValue[ii].readData(m_qfdiCurrentInput);
		    m_NextValue[ii].markInitializedNotForAcross();
		}

	    iBreakChange = calcBreakChange(m_CurrentValue, m_aiCurrentBreakLevel, m_NextValue, m_aiNextBreakLevel);

	     for (int ii = 0; ii < iBreakChange; ii++)
	     {
                 m_aBreakIDsNext[ii] = (QMFCombiningResultSetIndex) m_aBreakIDs[ii].clone();
		 if (m_bUsingQMFCombiningRs)
                 {
		     m_aStartedFromNext[ii] = (QMFCombiningResultSetIndex) m_aStartedFrom[ii].clone();
                 }
	     }
	    for (int ii = iBreakChange; ii < m_iBreakColumns; ii++)
	    {
		m_aBreakIDsNext[ii] = (QMFCombiningResultSetIndex) qrIndexes.clone();
		if (m_bUsingQMFCombiningRs)
                {
                    m_aStartedFromNext[ii] = (QMFCombiningResultSetIndex) qrIndexes.clone();
                }
	    }

	    abBreaks = m_ecdBreaks.getCollapsedState(m_NextValue, abBreaksTotalMask, m_iAcrossColumns);
	    for (int ii =0; ii < m_iBreakColumns; ii++)
	    {
		m_abNextBreakCollapsed[ii] = abBreaks[ii];
		abContext[ii + m_iAcrossColumns] = m_abNextBreakCollapsed[ii];
	    }

	    iRejectResult = m_filter.acceptSideRecordAndGiveAReason(abContext, m_NextValue, m_aiNextBreakLevel);
	    bAcceptedNextRecord = iRejectResult == -1;

	    if (!bAcceptedNextRecord)
	    {
		m_ecdBreaks.setVisibleFromIndex(m_NextValue, abBreaksTotalMask, m_iAcrossColumns, iRejectResult + 1, false);
	    }
	    else
	    {
		m_ecdBreaks.setVisibleFromIndex(m_NextValue, abBreaksTotalMask, m_iAcrossColumns, 0, true);
	    }

	}
	if (!bAcceptedNextRecord)
	{
	    m_bNextRecordContainsEof = true;
	}
	else
	{
	    m_bNextRecordContainsEof = false;
	}

	// Two forms of the same comparison. The default form yields 0 when nothing changed and decides
	// which ids are reloaded. The form with false yields m_iBreakColumns + 1 in that case and
	// becomes m_iBreakChangeLevel.
	int iWrapBreakLevel = calcBreakChange(m_CurrentValue, m_aiCurrentBreakLevel, m_NextValue, m_aiNextBreakLevel);
	int iNoWrapBreakLevel = calcBreakChange(m_CurrentValue, m_aiCurrentBreakLevel, m_NextValue, m_aiNextBreakLevel, false);
	// In across mode, the ids of changed break columns are read one after another from their index
	// files, which doFirstScan filled in record order. A missing object falls back to row 1.
	if (m_iAcrossColumns != 0)
	{
	    for (int ii = iWrapBreakLevel; ii < m_iBreakColumns; ii++)
	    {
		QMFCombiningResultSetIndex qIdx = (QMFCombiningResultSetIndex)m_afIdx[ii].readRecord().getObject();
		if (qIdx == null)
		    qIdx = QMFCombiningResultSetIndex.wrapInt(1);

		m_aBreakIDsNext[ii] = (QMFCombiningResultSetIndex) qIdx.clone();
		if (m_bUsingQMFCombiningRs)
		{
		    m_aStartedFromNext[ii] = (QMFCombiningResultSetIndex) qIdx.clone();
		}
	    }
	}

	if (m_bNextRecordContainsEof)
	{
	    m_iBreakChangeLevel = 0;
	}
	else
	{
	    m_iBreakChangeLevel = iNoWrapBreakLevel;
	}
    }

    boolean isEndOfData()
    {
	return m_bCurrentRecordContainsEof;
    }

    /**
     * Replaces any previous calculator with a new one bound to this generator. It then prepares
     * edit codes, initializes the calculator and refreshes its variable updaters for both flag
     * values over all layout columns. prepareForSecondScan calls it once the data holders exist.
     */
    private void initCalc() throws com.ibm.qmf.qmflib.QMFFormException
    {
        if(m_calculator != null)
        {
            m_calculator.destroy();
            m_calculator = null;
        }

        m_calculator = new QMFFormComputationsProcessor(m_agent.getQMFSession());
	m_calculator.setReportGenerator(this);
        m_calculator.prepareEditCodes();
        m_calculator.init();

        m_calculator.refreshVarTextUpdaters(false, getLayoutColumnsNum());
        m_calculator.refreshVarTextUpdaters(true, getLayoutColumnsNum());
    }

    /**
     * First pass over the result set; it does real work only with across columns. It builds the
     * across map from every accepted row and writes each side record to the record file, with
     * index entries so a later pass can start at any report row. startRow resumes from a stored
     * position, and createNewMap forces a fresh across map.
     */
    void doFirstScan(boolean bReusingAcrossAnalysisOnly, boolean bKeepSort, boolean bKeepColoring, QMFCombiningResultSetIndex startRow, boolean createNewMap) throws QMFDbioException, PartialReportGeneratedNotification, QMFException, InstantiationException, IllegalAccessException, ClassNotFoundException, IOException
    {
	//make the initial across scan for the across data
	//contexts data holders should be retrieved

        if(m_bForceEmptyReport)
        {
			if(m_iAcrossColumns > 0)
				m_AcrossMap = new QMFFormAcrossDataHolderMap(m_iAcrossColumns);
			else
				m_AcrossMap = QMFFormAcrossDataHolderMap.getDummyMap();
			return;

        }
		// Reuse requests skip the scan only when needFirstScan is false, that is without across
		// columns; with across columns the scan still runs.
		if ( (bReusingAcrossAnalysisOnly | bKeepSort) && !needFirstScan())
		{

		    return;
		}
	int iStartRowInt = 1;
	if (startRow != null)
	{
		iStartRowInt = startRow.getValuePretendingToBeRowIndex();
	}
	// Looks up the stored entries for the start row. The main index gives the file offset to
	// resume writing at, and the object index may hold a combining index to reposition the cursor
	// to, used only when a start row was given.
	int[] alIdx = m_afMainIndex.openFromRecord(iStartRowInt);
	IndexedRWObjectFileRecord qbfr = m_afMainObjectIndex.openFromRecord(iStartRowInt);
	if ( (qbfr.getObject() != null) && (startRow!=null) )
	{
	    startRow = (QMFCombiningResultSetIndex)qbfr.getObject();
	}


	// A plain result set gets fresh across ids on each scan, while in combining mode the ids carry
	// over between scans.
	if (!m_bUsingQMFCombiningRs)
	    m_AcrossIdGenerator = new ResultSetIdentificator();

	QMFSession session  = m_agent.getQMFSession();

	//init m_NextRecord - allocate Data Holders for m_NextRecord

        int[] auiRsIndex = new int[m_iTotalColumns];
        for(int ii=0; ii<auiRsIndex.length; ii++)
            auiRsIndex[ii] = ii + 1;

	for(int ii=0; ii<m_iTotalColumns; ii++)
	{
		//itype attribute of the holder is used to check the column type during accross processing
		m_NextValue[ii] = QMFFormColumnDataHolder.getInstance(session,m_aiColTypes[ii]);
	    if(m_rs != null)
	    {
		m_NextValue[ii].getMetaData().createFromResultSet(m_rs.getMetaData(),ii + 1);
	    }
	}
        OlapQueryLayout olapLayout = m_query.getOlapLayout();
	//move pointer
	if (!m_bUsingQMFCombiningRs)
	{
	    m_rs.absolute(iStartRowInt - 1);
	}
	else
	{
	    if (startRow == null)
		m_rs.first();
	    else
			m_rs.absolute(startRow);
	m_rs.setDelayForNextOperation();

	}

	if (startRow == null)
	{
	    startRow = QMFCombiningResultSetIndex.wrapInt(1);
	}

	m_iCurrentReportRecordStartedFrom = (QMFCombiningResultSetIndex) startRow.clone();
	m_iNextReportRecordStartedFrom = (QMFCombiningResultSetIndex) startRow.clone();


	long lMainRawPosition = alIdx[1];

        OlapRSWrapper qfdiCurrentInput = createOlapRsWrapperAndCleanNextValue(m_rs);

	// The level arrays are sized and allocated here, which is why setStartRow and the record
	// loaders need this method to have run first.
	m_iSideDimensionsCount = olapLayout.getSideDimensions();
	m_iTopDimensionsCount = olapLayout.getTopDimensions();
	m_aiNextBreakLevel = new int[m_iSideDimensionsCount];
	m_aiNextBreakLevel2 = new int[m_iSideDimensionsCount];
	m_aiCurrentBreakLevel = m_aiNextBreakLevel.clone();
	m_aiCurrentBreakLevelForProducer = m_aiNextBreakLevel.clone();

	// Without across columns nothing is cached: the wrapper becomes the input and a dummy across
	// map is installed.
	if (m_iAcrossColumns == 0)
	{
	    m_qfdiCurrentInput = qfdiCurrentInput;
	    m_AcrossMap = QMFFormAcrossDataHolderMap.getDummyMap();
	    return;
	}


	//read break column indexes from alIdx
	for (int ii = 0; ii < m_iBreakColumns; ii++)
	{
	    //update m_aBreakIDs
	    qbfr = m_afIdx[ii].openFromRecord(iStartRowInt);
	    // Break ids for a resumed scan come from the per-column index. When none was stored, the
	    // cursor's current row is used.
	    QMFCombiningResultSetIndex qIdx = (QMFCombiningResultSetIndex)qbfr.getObject();
	    if(qIdx == null)
		qIdx = getRsCurrentRowIndex();

	    m_aBreakIDs[ii] = (QMFCombiningResultSetIndex) qIdx.clone();
	    m_aBreakIDsNext[ii] = (QMFCombiningResultSetIndex) m_aBreakIDs[ii].clone();
	    if (m_bUsingQMFCombiningRs)
		{
		m_aStartedFrom[ii] = (QMFCombiningResultSetIndex) qIdx.clone();
		m_aStartedFromNext[ii] = (QMFCombiningResultSetIndex) m_aBreakIDs[ii].clone();
		}
	}

	//open main data file and seek to the position read from alIdx
	m_rafMainData = new RandomAccessFile(m_rafMainDataFile, RW);
	// Writing resumes at the offset stored for the start row, so records from there on replace
	// whatever an earlier scan wrote; at the end the file length is cut at the final write
	// position.
	m_rafMainData.seek(lMainRawPosition);
	QMFFormFileWrapper qffwRaf = new QMFFormFileWrapper(m_rafMainData);

        qfdiCurrentInput.loadBreakLevels(m_aiNextBreakLevel);

	int[] aiAcrossLevel = new int[m_iTopDimensionsCount];
	boolean[] abAcrossTotalMask = new boolean[m_iAcrossColumns];
	boolean[] abAcrossNotUsedFlags = new boolean[m_iAcrossColumns];
	boolean[] abBreaksNotUsedFlags = new boolean[m_iBreakColumns];
	boolean[] abBreakTotalMask = new boolean[m_iBreakColumns];
	boolean[] abBreakTotalMaskForRIDGen = new boolean[m_iBreakColumns];

	qfdiCurrentInput.loadAcrossLevels(aiAcrossLevel);
	qfdiCurrentInput.loadAcrossTotalMask(abAcrossTotalMask);
	qfdiCurrentInput.loadBreakTotalMask(abBreakTotalMask, m_iAcrossColumns);

	int[] aiTracedLevels = aiAcrossLevel.clone();
	QMFCombiningResultSetIndex startRows = getRowFromRs();
	boolean[] abNextTopFlags = new boolean[m_iContextColumns];
	boolean[] abBreaksContextFlags = new boolean[m_iContextColumns];//contains breaksonly - for compatibility

	m_abBreakCollapsed = new boolean[m_iBreakColumns];

	if (createNewMap || m_AcrossMap == null)
	{
	    m_AcrossMap = new QMFFormAcrossDataHolderMap(m_iAcrossColumns);
	}

	for (int ii = m_iContextColumns; ii < m_iTotalColumns; ii++)
		m_CurrentValue[ii].clearAcrossValue();
	// The first row's index is captured before its levels, total masks and values are read through
	// the wrapper.
	QMFCombiningResultSetIndex firstRow = getRowFromRs();
	qfdiCurrentInput.loadAcrossLevels(aiAcrossLevel);
	qfdiCurrentInput.loadBreakLevels(m_aiNextBreakLevel);
	qfdiCurrentInput.loadAcrossTotalMask(abAcrossTotalMask);
	qfdiCurrentInput.loadBreakTotalMask(abBreakTotalMask, m_iAcrossColumns);

	for (int ii = 0; ii < m_iTotalColumns; ii++)
	{
		m_NextValue[ii].readData(qfdiCurrentInput);
		m_NextValue[ii].markInitializedNotForAcross();
	}

	//NextValue contains initial data here
	if(m_bUsingQMFCombiningRs)
	{
			m_aBreakIDs = m_BreakIdGenerator.getRowNumbersForQMFHolders(m_iBreakColumns, m_NextValue, firstRow, abBreakTotalMask, abBreakTotalMaskForRIDGen, true, m_iAcrossColumns);
	    m_ecdBreaks.setRecordsStartedFrom(m_NextValue, abBreakTotalMask, m_aStartedFromNext, m_iAcrossColumns);
	}

	//get data for across indexes
		m_AcrossIdGenerator.getRowNumbersForQMFHolders(m_iAcrossColumns, m_NextValue, firstRow, abAcrossTotalMask, abAcrossNotUsedFlags, true, 0);

	boolean abAcrossContextFlags[] = m_ecdAcross.getCollapsedState(m_NextValue,abAcrossTotalMask,0);
	for (int ii = 0; ii < m_iAcrossColumns; ii++)
	{
	    abNextTopFlags[ii] = abAcrossContextFlags[ii];
	}


	// Leading rows rejected by the top filter are skipped. Each one is registered with the across
	// id generator and given fresh collapse flags before the filter is asked again.
	while (!qfdiCurrentInput.isEof() && !m_filter.acceptTopRecord(abNextTopFlags, m_NextValue, aiAcrossLevel))
		{
	    	startRows = getRowFromRs();
			qfdiCurrentInput.loadAcrossLevels(aiAcrossLevel);
			qfdiCurrentInput.loadBreakLevels(m_aiNextBreakLevel);
			qfdiCurrentInput.loadAcrossTotalMask(abAcrossTotalMask);
			qfdiCurrentInput.loadBreakTotalMask(abBreakTotalMask, m_iAcrossColumns);
			QMFCombiningResultSetIndex startRows2 = getRsCurrentRowIndex();
			for (int ii = 0; ii < m_iTotalColumns; ii++)
			{
				m_NextValue[ii].readData(qfdiCurrentInput);
				m_NextValue[ii].markInitializedNotForAcross();
			}
			m_AcrossIdGenerator.getRowNumbersForQMFHolders(m_iAcrossColumns, m_NextValue, startRows2, abAcrossTotalMask, abAcrossNotUsedFlags, true, 0);
			boolean abTempTopFlags[] = m_ecdAcross.getCollapsedState(m_NextValue,abAcrossTotalMask,0);
			for (int ii = 0; ii < m_iAcrossColumns; ii++)
			{
				abNextTopFlags[ii] = abTempTopFlags[ii];
			}
	    }


	// If input ended while rows were still being rejected, no across data exists and the current
	// record is flagged as end of data.
	if (!m_filter.acceptTopRecord(abNextTopFlags, m_NextValue, aiAcrossLevel))
	//end of across values
	{
		    m_bCurrentRecordContainsEof = true;
		    return;
	}

	//update m_Current Across index
	m_NextAcrossIndex = updateAcrossIndex(m_NextValue, abAcrossTotalMask);
	// The first accepted row sets both across indexes and becomes the current record; its break
	// levels also seed the next-level array.
	m_CurrentAcrossIndex = m_NextAcrossIndex;

	//copy filtered row to m_CurrentValue
	for (int ii = 0; ii < m_iTotalColumns; ii++)
	{
		m_CurrentValue[ii].copyFrom(m_NextValue[ii]);
	}

	m_aiCurrentBreakLevel = m_aiNextBreakLevel.clone();
	boolean[] abTempBreakTotalMask = abBreakTotalMask.clone();
		for (int ii = 0; ii < m_iSideDimensionsCount; ii++)
		{
			m_aiNextBreakLevel[ii] = m_aiCurrentBreakLevel[ii];
		}

	// Main scan loop. Each row is read into m_NextValue2 as lookahead, compared with m_NextValue
	// to find where the next report record starts, then moved into m_NextValue. Meanwhile
	// m_CurrentValue holds the record being built, and it is written to the file when its side
	// context ends.
	while (!qfdiCurrentInput.isEof())
	{
	    startRows = getRowFromRs();
	    QMFCombiningResultSetIndex iNextRow = getRowFromRs();
	    qfdiCurrentInput.loadBreakLevels(m_aiNextBreakLevel2);
	    qfdiCurrentInput.loadAcrossLevels(aiAcrossLevel);
	    qfdiCurrentInput.loadAcrossTotalMask(abAcrossTotalMask);
	    qfdiCurrentInput.loadBreakTotalMask(abBreakTotalMask, m_iAcrossColumns);
	    QMFCombiningResultSetIndex iNewRow = getRowFromRs();

	    for (int ii = 0; ii < m_iTotalColumns; ii++)
	    {
			m_NextValue2[ii].readData(qfdiCurrentInput);
			m_NextValue2[ii].markInitializedNotForAcross();
	    }

	    //we will use those values to fill the m_NextValue
	    int iNextBreakChange = calcBreakChange(m_NextValue, m_aiNextBreakLevel, m_NextValue2, m_aiNextBreakLevel2, false);

	    // iNextBreakChange uses the non-wrapping form, so m_iBreakColumns + 1 means no change and
	    // leaves every id untouched; otherwise columns from the change on point at this row.
	    if(!m_bUsingQMFCombiningRs)
	    for (int ii = iNextBreakChange; ii<m_iBreakColumns; ii++)
	    {
                m_aBreakIDsNext[ii] = (QMFCombiningResultSetIndex) iNextRow.clone();
	    }
	    else
	    {
                for (int ii = iNextBreakChange; ii<m_iBreakColumns; ii++)
                {
                    m_aStartedFromNext[ii] = (QMFCombiningResultSetIndex) iNextRow.clone();
                }
			m_aBreakIDsNext = m_BreakIdGenerator.getRowNumbersForQMFHolders
							 (m_iBreakColumns, m_NextValue2, iNewRow, abBreakTotalMask, abBreakTotalMaskForRIDGen, true, m_iAcrossColumns);
					m_ecdBreaks.setRecordsStartedFrom(m_NextValue2, abBreakTotalMask, m_aStartedFromNext, m_iAcrossColumns);
	    }

	    //finding new values of across indexes
	    for (int ii = 0; ii<m_iTotalColumns; ii++)
	    {
                // The holders are cloned rather than shared, because m_NextValue2 is read into
                // again on the next pass through the loop.
                m_NextValue[ii] = (QMFFormColumnDataHolder) m_NextValue2[ii].clone();
	    }
	    for (int ii = 0; ii < m_iSideDimensionsCount; ii++)
	    {
		m_aiNextBreakLevel[ii] = m_aiNextBreakLevel2[ii];
	    }

	    m_AcrossIdGenerator.getRowNumbersForQMFHolders(m_iAcrossColumns, m_NextValue, iNewRow, abAcrossTotalMask, abAcrossNotUsedFlags, true, 0);

	    abAcrossContextFlags = m_ecdAcross.getCollapsedState(m_NextValue,abAcrossTotalMask,0);
	    for (int ii = 0; ii < m_iAcrossColumns; ii++)
	    {
		abNextTopFlags[ii] = abAcrossContextFlags[ii];

	    }
		// True unless calcBreakChange reported no change with m_iBreakColumns + 1, so the next
		// record's start row advances only when a break value or level changed.
		if(iNextBreakChange<= m_iBreakColumns)
		{
			m_iNextReportRecordStartedFrom  =(QMFCombiningResultSetIndex)iNextRow.clone();
		}
	    // A row rejected by the top filter is dropped without touching m_CurrentValue, although
	    // its ids and break tracking above have already moved on.
	    if (!m_filter.acceptTopRecord(abNextTopFlags, m_NextValue, aiAcrossLevel))
		{
		continue;
	    }

	    QMFFormAcrossIndex tempNextAcrossIndex = updateAcrossIndex(m_NextValue, abAcrossTotalMask);
	    boolean bNewAcrossIndex = !tempNextAcrossIndex.equals(m_CurrentAcrossIndex);
	    m_NextAcrossIndex = tempNextAcrossIndex;
	    int iBreakChange = calcBreakChange(m_CurrentValue, m_aiCurrentBreakLevel, m_NextValue, m_aiNextBreakLevel, false);
	    // bNewBreakIndex is true when some break value or level differs; with 3 break columns an
	    // unchanged row yields 4, so the flag is false. The wrapping call that follows gives the
	    // first column whose ids are written.
	    boolean bNewBreakIndex = iBreakChange != m_iBreakColumns+1;
	    iBreakChange = calcBreakChange(m_CurrentValue, m_aiCurrentBreakLevel, m_NextValue, m_aiNextBreakLevel);

	    // The current record is closed when its side context changes, when the across index
	    // repeats, or when break levels differ. A row with a new across index under the same side
	    // context skips this block and is only copied into the current holders below.
	    if (bNewBreakIndex || !bNewAcrossIndex || ! ArrayUtils.equalsInts(m_aiCurrentBreakLevel, m_aiNextBreakLevel))
	    {
		boolean abBreaksCMS[] = m_ecdBreaks.getCollapsedState(m_NextValue, abBreakTotalMask, m_iAcrossColumns);
		for (int ii =m_iAcrossColumns; ii <m_iContextColumns; ii++)
		{
		    abBreaksContextFlags[ii] = abBreaksCMS[ii - m_iAcrossColumns];
		    m_abBreakCollapsed[ii - m_iAcrossColumns] = abBreaksContextFlags[ii];
		}

		// Only side records the filter accepts are written. A rejected record is dropped, but its
		// across values are still cleared below.
		boolean bAcceptSide = m_filter.acceptSideRecord(abBreaksContextFlags, m_CurrentValue, m_aiCurrentBreakLevel);

		if (!bAcceptSide)
		{
		}
		else
		{//== shifted break accepted here
		    //along with shift and write to the cache
		    for(int ii = iBreakChange; ii<m_iBreakColumns; ii++)
		    {
			// Ids of break groups that end here are stored under their own row number, where
			// setStartRow and loadNextRecord read them back.
			m_afIdx[ii].writeRecord(m_aBreakIDs[ii].getValuePretendingToBeRowIndex(), m_aBreakIDs[ii]);
		    }

		    for (int ii = 0; ii< m_iBreakColumns; ii++)
		    {
			m_aBreakIDs[ii] = (QMFCombiningResultSetIndex) m_aBreakIDsNext[ii].clone();
		    }
	        if(m_bUsingQMFCombiningRs)
			{
			    for (int ii = 0; ii< m_iBreakColumns; ii++)
			    {
				m_aStartedFrom[ii] = (QMFCombiningResultSetIndex) m_aStartedFromNext[ii].clone();
			    }
			}

		    // The index entries map the record's start row to its byte offset in the data file
		    // (cast to int) and to its start index. The record itself follows as start index,
		    // break levels, break total mask and column data, the layout that setStartRow and
		    // loadNextRecord read.
		    m_afMainIndex.writeRecord(m_iCurrentReportRecordStartedFrom.getValuePretendingToBeRowIndex(), (int)m_rafMainData.getFilePointer());
			m_afMainObjectIndex.writeRecord(m_iCurrentReportRecordStartedFrom.getValuePretendingToBeRowIndex(), m_iCurrentReportRecordStartedFrom);
		    //to be sure that next start row will be serialized as
		    //expected record start
			m_iCurrentReportRecordStartedFrom .writeTo(qffwRaf);

		    //write itself to the cache
		    for(int ii=0; ii< m_iSideDimensionsCount; ii++)
			qffwRaf.writeInt(m_aiCurrentBreakLevel[ii]);
		    for(int ii=0; ii< m_iBreakColumns; ii++)
		    {
			qffwRaf.writeBoolean(abTempBreakTotalMask[ii]);
		    }
		    for (int ii=0; ii<m_iTotalColumns; ii++)
		    {
				m_CurrentValue[ii].writeData(qffwRaf);
		    }

			// The next record's start becomes current only after a write, so the rows of a
			// rejected record count toward the following record.
			m_iCurrentReportRecordStartedFrom = m_iNextReportRecordStartedFrom;
		}

		//and remember to clear m_CurrentValue since all shifted values will be added in nextStep();
			for (int ii=0; ii<m_iTotalColumns; ii++)
		    m_CurrentValue[ii].clearAcrossValue();



	    }


	    // m_CurrentAcrossIndex is updated before the copy, because the across holders have this
	    // generator, whose getAcrossContextId returns that field, as their across index provider.
	    m_CurrentAcrossIndex = m_NextAcrossIndex;
	    //first update dataholders for context data

	    for (int ii = 0; ii < m_iTotalColumns; ii++)
		m_CurrentValue[ii].copyFrom(m_NextValue[ii]);

	    m_aiCurrentAcrossLevel = aiAcrossLevel.clone();
	    m_aiCurrentBreakLevel = m_aiNextBreakLevel.clone();
	    abTempBreakTotalMask = abBreakTotalMask.clone();
	   }
	//the last value is written here unconditionally

			if(m_bUsingQMFCombiningRs)
				startRows = getRowFromRs();
		else
			startRows.incRowIndexValue(0);


		// Closing the final record: all break ids are stored, then the index entries and the
		// record are written as in the loop, without passing the side filter. Its start row comes
		// from the cursor in combining mode, or from incRowIndexValue on the last seen start row
		// otherwise.
		for(int ii=0; ii< m_iBreakColumns; ii++)
			{
		    m_afIdx[ii].writeRecord(m_aBreakIDs[ii].getValuePretendingToBeRowIndex(), m_aBreakIDs[ii]);
			}

	m_afMainIndex.writeRecord(startRows.getValuePretendingToBeRowIndex(), (int)m_rafMainData.getFilePointer());
		m_afMainObjectIndex.writeRecord(startRows.getValuePretendingToBeRowIndex(), startRows);
	startRows.writeTo(qffwRaf);

	for(int ii=0; ii< m_iSideDimensionsCount; ii++)
	    qffwRaf.writeInt(m_aiCurrentBreakLevel[ii]);
	for(int ii=0; ii< m_iBreakColumns; ii++)
	    qffwRaf.writeBoolean(abTempBreakTotalMask[ii]);
	for (int ii=0; ii<m_iTotalColumns; ii++)
	    m_CurrentValue[ii].writeData(qffwRaf);

	    // With every across combination registered, the map is prepared for extraction;
	    // prepareForSecondScan makes the same call again.
	    m_AcrossMap.prepareMapForDataExtracting(null);


		//close idx and mainIdx files here
	for(int ii=0; ii< m_iBreakColumns; ii++)
		m_afIdx[ii].close();

		m_afMainIndex.close();
		m_afMainObjectIndex.close();

		for(int ii=0; ii<m_iTotalColumns; ii++)
		{
		    m_CurrentValue[ii].clearAcrossValue();
		 }
	// The data file length is cut at the last write so leftovers from a longer earlier scan are
	// never read back, and the same wrapper then switches to input for the second pass.
	qffwRaf.setRafLength(m_rafMainData.getFilePointer());
	qffwRaf.setRafModeToInput();
	m_qfdiCurrentInput = qffwRaf;


	// The second pass reads measure columns into across holders, so m_NextValue, which held plain
	// holders during the scan, is rebuilt with them.
	createNextdataHoldersforNormalReportGeneration();

	}

    private void createNextdataHoldersforNormalReportGeneration() throws QMFDbioException
	{
		boolean bIsAcross = m_iAcrossColumns > 0;

		for(int ii=0; ii<m_iTotalColumns; ii++)
	    {
	    	if (bIsAcross  && ii >= m_iContextColumns)
		{
			m_NextValue[ii] = QMFFormColumnDataHolder.getAcrossInstance(m_agent.getQMFSession(),this,m_aiColTypes[ii],m_iAcrossColumns);
		}
		else
		{
			m_NextValue[ii] = QMFFormColumnDataHolder.getInstance(m_agent.getQMFSession(), m_aiColTypes[ii]);
		}
	    if(m_rs != null)
	    {
		m_NextValue[ii].getMetaData().createFromResultSet(m_rs.getMetaData(),ii + 1);
	    }
	}

    }

    void saveCurrentState()
    {
    }

    /**
     * Advances one record. The lookahead becomes current and a new lookahead is read from the
     * result set or the record file; when the lookahead was already past the end, only the end
     * flag moves to current. The data holders are refreshed in both cases.
     */
    void getNextValue() throws QMFDbioException, PartialReportGeneratedNotification, QMFException, InstantiationException, IllegalAccessException, ClassNotFoundException, IOException
    {
		if (!m_bNextRecordContainsEof){
	    shiftData();
			if(m_iAcrossColumns==0)
			  loadNextRecordOnePass(-1);
		    else
			loadNextRecord();
		}
		else
		    m_bCurrentRecordContainsEof = true;
    	prepareDataHolders();
    }

    /**
     * Copies next-record state into current. Values are cloned, so reading the following record
     * into m_NextValue leaves them untouched; ids and collapse flags follow for each break column,
     * then the row position and the break levels.
     */
    private void shiftData()
    {
	    // shifting next value to current
	    for (int ii=0; ii< m_iTotalColumns; ii++)
	    {
			m_CurrentValue[ii] = (QMFFormColumnDataHolder) m_NextValue[ii].clone();
	    }
	    //copy break indexes
	    for (int ii=0; ii< m_iBreakColumns; ii++)
	    {
		m_aBreakIDs[ii] = (QMFCombiningResultSetIndex) m_aBreakIDsNext[ii].clone();
		if(m_bUsingQMFCombiningRs)
		    {
			m_aStartedFrom[ii] = (QMFCombiningResultSetIndex)  m_aStartedFromNext[ii].clone();
		    }

		m_abBreakCollapsed[ii] = m_abNextBreakCollapsed[ii];
	    }
		m_iCurrentRsRow = (QMFCombiningResultSetIndex) m_iNextRsRow.clone();

					//copy break levels
		m_aiCurrentBreakLevel = m_aiNextBreakLevel.clone();
    }

    TabularData getTabularData()
    {
	return this;
    }

    int getAcrossColumnsNum()
    {
	return m_iAcrossColumns;
    }

    public QMFFormAcrossIndex getAcrossContextId()
    {
	return m_CurrentAcrossIndex;
    }

    /**
     * Selects the across context by its position in the map's sorted order.
     */
    public void setAcrossContextNum(int iSortedIndex)
    {
	   m_CurrentAcrossIndex = m_AcrossMap.getSortedAcrossIndex(iSortedIndex);

    }

    private static boolean[] getAcrossDefaultCollapseMask(OlapQuery query) throws QMFOlapException
    {
	OlapQueryLayout olapLayout = query.getOlapLayout();
	return getDefaultCollapseMask(olapLayout,
			  0,
			  query.getTopCubeDimensionRefsCount());
    }

    private static boolean[] getBreakDefaultCollapseMask(OlapQuery query) throws QMFOlapException
    {
	OlapQueryLayout olapLayout = query.getOlapLayout();
	int iTopDimRefs = query.getTopCubeDimensionRefsCount();

	return getDefaultCollapseMask(olapLayout, iTopDimRefs, iTopDimRefs+query.getSideCubeDimensionRefsCount());
    }

    /**
     * Builds one flag per column of dimensions start to end - 1, in layout order. A column is
     * collapsed when it is at or past its dimension's drill level, except the dimension's last
     * column, which is never collapsed. For two dimensions of 3 and 2 columns starting at column
     * 0, with drill levels 2 and 1, dimension 0 gives F,T,F (dd = 1) and dimension 1 gives T,F (dd
     * = 3), so the mask is F,T,F,T,F. An empty range yields an empty mask.
     */
    private static boolean[] getDefaultCollapseMask(OlapQueryLayout olapLayout, int start, int end)
    {
	if(start >= end) return new boolean[0];

	int finDim = end - 1;
	int abMaskSize = olapLayout.getDimensionStartColumn(start);
	int abMaskCapacity = olapLayout.getDimensionStartColumn(finDim)
	+ olapLayout.getDimensionColumnsNumber(finDim) - abMaskSize;

	boolean abCollapsedMask[] = new boolean[abMaskCapacity];
	int ii = 0;
	for(int id = start; id < end; id++)
	{
	    int sc = olapLayout.getDimensionStartColumn(id);
	    int ec = sc + olapLayout.getDimensionColumnsNumber(id);
	    int dd = sc + olapLayout.getDimensionDrillLevel(id) - 1;
	    for(int jj = sc; jj < ec; jj++, ii++)
		abCollapsedMask[ii] = jj >= dd;
	    if(sc != ec)
		abCollapsedMask[ii - 1] = false;
	}
	return abCollapsedMask;
    }

    /**
     * The across index is looked up in the across map from the first m_iAcrossColumns holders
     * together with the total flags.
     */
    protected QMFFormAcrossIndex updateAcrossIndex(QMFFormColumnDataHolder dh[], boolean[] abTotalMask)
    {
		QMFFormColumnDataHolder[] adh = new QMFFormColumnDataHolder[m_iAcrossColumns];
		for(int jj=0; jj< m_iAcrossColumns; jj++)
	    adh[jj] = dh[jj];
	return m_AcrossMap.getIdByHolder(adh, abTotalMask);
    }

    private int calcBreakChange(QMFFormColumnDataHolder context[], int[] alLevel, QMFFormColumnDataHolder _context[], int[] _alLevel) throws QMFOlapException
    {
	return calcBreakChange(context, alLevel, _context, _alLevel, true);
    }

    /**
     * Finds the first break column at which two records differ, as an offset from the first break
     * column. A value difference in a context column counts at its own position. A level
     * difference in a side dimension counts at that dimension's start column index plus its column
     * count minus the larger level. Example: with 1 across column, values first differ at column
     * 3, and dimension 0 (start 1, 4 columns) has levels 0 and 2, giving 1 + 4 - 2 = 3; the result
     * is 3 - 1 = 2.
     */
    private int calcBreakChange(QMFFormColumnDataHolder context[], int[] alLevel, QMFFormColumnDataHolder _context[], int[] _alLevel, boolean bDetectAnyBreakChange) throws QMFOlapException
    {
	int retVal = 0;
	int iColPos = m_iAcrossColumns;

	boolean bFound = false;

	for(int ii=m_iAcrossColumns; ii<m_iContextColumns; ii++)
	{
	    if(!context[ii].equals(_context[ii]))
	    {
		bFound = true;
		iColPos = ii;
		retVal = 1;
		break;
	    };
	}
	int iCount = alLevel.length;
	OlapQueryLayout qol = (OlapQueryLayout)(m_query.getLayout());

	for(int ii=0; ii<iCount; ii++)
	{
	    int iIdx = alLevel[ii];
	    int iIdx1 = _alLevel[ii];
	    if(iIdx != iIdx1)
	    {
		int iCnt = qol.getSideDimensionColumnsNumber(ii);
		int iHole = 0;
		if(iIdx > iIdx1)
		    iHole = iCnt - iIdx;
		else
		    iHole = iCnt - iIdx1;

		int currentPos = iHole + qol.getSideDimStartColIndex(ii);
		if (currentPos < iColPos)
		{
		    iColPos = currentPos;
		    retVal = 1;
		    bFound = true;
		}
	    }
	}
	retVal = iColPos - m_iAcrossColumns;

	// When nothing differs, the default form returns 0, the same value as a change in the first
	// break column, while the form with false returns m_iBreakColumns + 1.
	if(!bFound)
	{
	    if (bDetectAnyBreakChange)
	    {
		retVal = 0;
	    } else
		{
		retVal = m_iBreakColumns + 1;//out of break change limites
	    }
	}


	return retVal;
    }

    int getBreakColumnsNum()
    {
	return m_iBreakColumns;
    }

    int getDataColumnsNum()
    {
	return m_iMeasureColumns;
    }

    int getLayoutColumnsNum()
    {
	return m_iTotalColumns;
    }

    int getAcrossValuesNum()
    {
	return m_AcrossMap.getNumberOfSortedIndexes();
    }

    public QMFFormColumnDataHolder[] getDataHolders()
    {
	return m_arrDataHolders;
    }

    /**
     * Fills m_arrDataHolders across-major: for each across index in sorted order, it selects that
     * index and takes the active holder of every measure column. With 2 across values and 3
     * measures, positions 0 to 2 belong to the first across value and 3 to 5 to the second.
     * m_CurrentAcrossIndex is left at the last sorted index.
     */
    private void prepareDataHolders()
    {
	int iIdx = 0;
	for (int i = 0; i < m_AcrossMap.getNumberOfSortedIndexes(); i++)
	{
	    m_CurrentAcrossIndex = m_AcrossMap.getSortedAcrossIndex(i);
	    for (int j = 0; j < m_iMeasureColumns; j++)
	    {
		m_arrDataHolders[iIdx] =  m_CurrentValue[m_iContextColumns + j].getActiveHolder();
		iIdx = iIdx + 1;
	    }
	}
    }

    public QMFFormColumnDataHolder[] getSideHolders()
    {
	return m_CurrentValue;
    }

    /**
     * With across columns, the report has the break columns plus one column per measure per across
     * value, for example 3 + 4 × 2 = 11 for 3 breaks, 4 across values and 2 measures; otherwise it
     * has the layout's columns.
     */
    int getReportColumnsNum()//number of columns in report
    {
	return getAcrossColumnsNum() > 0 ? getBreakColumnsNum() + getAcrossValuesNum() * getDataColumnsNum() : getLayoutColumnsNum();
    }

    int getReportDataColumnsNum()
    {
	return getReportColumnsNum() - getBreakColumnsNum();
    }

    /**
     * Readies the output structures once the across map is complete. It sizes the holder array,
     * hides every across cell and lets prepareAcrossHeaderCellIds mark the mapped ones visible
     * again, then fills the holders and builds a new calculator. Without across columns, one
     * holder per measure is kept.
     */
    void prepareForSecondScan() throws QMFFormException
    {

	//init across data
	if(getAcrossColumnsNum() > 0)
	{
		m_AcrossMap.prepareMapForDataExtracting(null);
		m_arrDataHolders = new QMFFormColumnDataHolder[getReportColumnsNum()];
			m_ecdAcross.setAllInvisible();
		prepareAcrossHeaderCellIds();
	}
	else
	{
	    m_arrDataHolders = new QMFFormColumnDataHolder[m_iMeasureColumns];
	}


	prepareDataHolders();
	initCalc();
    }

    public QMFCombiningResultSetIndex[] getCellCollapseIds()
    {
	return m_aBreakIDs;
    }

    public QMFFormAcrossDataHolderMap getAcrossMap()
    {
	return m_AcrossMap;
    }



    ExpandedCellsData getBreaksData()
    {
	return m_ecdBreaksForExternal;
    }

    ExpandedCellsData getAcrossesData()
    {
	return m_ecdAcrossForExternal;
    }

    ResultSetIdentificator getAcrossCollapseIds()
    {
	return m_AcrossIdGenerator;
    }

    /**
     * Computes the header cell ids of every sorted across index from the across id generator. In
     * the index array, a positive entry names a stored value in the map and any other entry marks
     * a total. Index arrays shorter than the across column count are skipped, leaving their row of
     * ids null; every processed combination is marked visible.
     */
    void prepareAcrossHeaderCellIds()
    {
	int numberAcrossTopColumn = m_AcrossMap.getNumberOfSortedIndexes();
	m_aiAcrossHeaderCellIds = new QMFCombiningResultSetIndex[numberAcrossTopColumn][m_iAcrossColumns];

	boolean abAcrossTotalMask[] = new boolean[m_iAcrossColumns];
	QMFFormColumnDataHolder[] adh = new QMFFormColumnDataHolder[m_iAcrossColumns];
	boolean abAcrossTemporalArray[] = new boolean[m_iAcrossColumns];

	for (int ii = 0; ii < numberAcrossTopColumn; ii++)
	{
	    int aAcrossIds[] = m_AcrossMap.getSortedAcrossIndex(ii).getIndexArray();

	    if (aAcrossIds == null || aAcrossIds.length < m_iAcrossColumns)
			continue;

	    for (int jj = 0; jj < m_iAcrossColumns; jj++)
	    {
		if (aAcrossIds[jj] > 0)
		{
		    abAcrossTotalMask[jj] = false;
		    adh[jj] = m_AcrossMap.getHolder(jj, aAcrossIds[jj]);
		}
		else
		{
		    abAcrossTotalMask[jj] = true;
		}
	    }


	    m_aiAcrossHeaderCellIds[ii]	= m_AcrossIdGenerator.getRowNumbersForQMFHolders(m_iAcrossColumns, adh, QMFCombiningResultSetIndex.wrapInt(-1), abAcrossTotalMask, abAcrossTemporalArray, false, 0);

	    m_ecdAcross.setVisibleFromIndex(adh,abAcrossTotalMask, 0, 0, true);

	}
    }

    QMFCombiningResultSetIndex getAcrossCellId(int sortedColumnNumber, int topLevel)
    {
	return m_aiAcrossHeaderCellIds[sortedColumnNumber][topLevel];
    }

    int getBreakChangeLevel()
    {
	return m_iBreakChangeLevel;
    }

    /**
     * Closes the index and data files but keeps the temporary File, so setStartRow can reopen the
     * data file; m_rafMainData is set to null for that check. The result set is paused rather than
     * closed.
     */
    void closeFiles() throws IOException
    {
	if (m_afMainIndex != null)
	m_afMainIndex.close();
	if (m_afMainObjectIndex != null)
	    m_afMainObjectIndex.close();
	if ( m_rafMainData != null)
	{
	    m_rafMainData.close();
	    m_rafMainData = null;
	}
	for(int ii=0; ii< m_afIdx.length; ii++)
	{
		m_afIdx[ii].close();
	}

	    m_ecdAcross.close();
	    m_ecdBreaks.close();
	if (m_rs != null)
	{
		m_rs.pause();
	}
    }

    /**
     * Releases what closeFiles leaves: the data file is deleted through DelayedFileCleaner, every
     * index file and both collapse stores are destroyed, and the calculator is dropped. A failure
     * while closing the data file is ignored, so the rest of the cleanup still runs.
     */
    void destroyStructures()
    {
	try
	{
	    if (m_rafMainData != null)
	    {
		m_rafMainData.close();
		m_rafMainData = null;
	    }
	}
	catch (IOException _ex)
	{
	}
	if(m_rafMainDataFile != null)
	    DelayedFileCleaner.delete(m_rafMainDataFile);
	m_rafMainDataFile = null;
	for(int ii=0; ii< m_afIdx.length; ii++)
	{
	    if(m_afIdx[ii] != null)
		m_afIdx[ii].destroy();
	    m_afIdx[ii] = null;
	}
	m_afIdx = null;

	if(m_afMainIndex != null)
	    m_afMainIndex.destroy();
	m_afMainIndex = null;

	if(m_afMainObjectIndex != null)
	m_afMainObjectIndex.destroy();
	m_afMainObjectIndex = null;

	m_ecdAcross.destroyStructures();
	m_ecdBreaks.destroyStructures();
	if(m_calculator != null)
	{
	    m_calculator.destroy();
	    m_calculator = null;
	}
	super.destroyStructures();
    }

    /**
     * Lookahead for the path without across columns, reading the next row straight from the
     * result-set wrapper; both callers reach it only when there are no across columns. A rowIdx
     * other than -1 restarts at that report row and takes break ids from storage. With -1 it
     * continues from the current record: groups that close store their ids, and new groups start
     * at this row. Rejected rows are skipped as in loadNextRecord.
     */
    private void loadNextRecordOnePass(int rowIdx) throws com.ibm.qmf.qmflib.PartialReportGeneratedNotification, com.ibm.qmf.qmflib.QMFException, com.ibm.qmf.dbio.QMFDbioException, java.lang.InstantiationException, java.lang.IllegalAccessException, java.lang.ClassNotFoundException, java.io.IOException
    {
	m_bNextRecordContainsEof = false;
	if(m_qfdiCurrentInput.isEof())
	{
	    m_bNextRecordContainsEof = true;
	    return;
	}
	boolean abContext[] = new boolean[m_iContextColumns];

	if (m_iAcrossColumns > 0)
	{
	    for (int ii = 0; ii < m_iSideDimensionsCount; ii++)
	    {
		m_aiNextBreakLevel[ii] = m_qfdiCurrentInput.readInt();
	    }
	}
	else
	{
	    ((OlapRSWrapper)m_qfdiCurrentInput).loadBreakLevels(m_aiNextBreakLevel);
	}
	QMFCombiningResultSetIndex qrIdx = getRowFromRs();

    //read the top flags
	boolean abTopFlags[] = new boolean[m_iBreakColumns];
	boolean abBreaksNotUsedFlags[] = new boolean[m_iBreakColumns];
	((OlapRSWrapper)m_qfdiCurrentInput).loadBreakTotalMask(abTopFlags, m_iAcrossColumns);

	//read the whole data
	for(int ii=0; ii<m_iTotalColumns; ii++)
	{
	    m_NextValue[ii].readData(m_qfdiCurrentInput);
		m_NextValue[ii].markInitializedNotForAcross();
	}

	int iBreakChange = -1;
	int iBreakChange2 = 0;
	// A restart has no previous record to compare with, so ids are loaded instead. In plain mode
	// they come from the per-column index, with row 1 as the fallback; in combining mode they come
	// from the id generator, with every group started at row 1.
	if(rowIdx != -1)//new report section starts
	{
	    if (!m_bUsingQMFCombiningRs)
	{
	    for(int ii=0; ii< m_iBreakColumns; ii++)
	    {
		IndexedRWObjectFileRecord qbfr = m_afIdx[ii].openFromRecord(rowIdx);
		if(m_iAcrossColumns > 0)
		    qbfr = m_afIdx[ii].readRecord();
		QMFCombiningResultSetIndex qIdx = (QMFCombiningResultSetIndex)qbfr.getObject();
		if(qIdx == null)
		    qIdx = QMFCombiningResultSetIndex.wrapInt(1);
		m_aBreakIDsNext[ii] = qIdx;
	    }
	}
	else
	{
	    for(int ii=0; ii< m_iBreakColumns; ii++)
	    {
		QMFCombiningResultSetIndex qIdx = QMFCombiningResultSetIndex.wrapInt(1);
		m_aStartedFromNext[ii] = qIdx;
	    }
		m_aBreakIDsNext = m_BreakIdGenerator.getRowNumbersForQMFHolders(m_iBreakColumns, m_NextValue, qrIdx, abTopFlags, abBreaksNotUsedFlags, true, m_iAcrossColumns);
	    m_ecdBreaks.setRecordsStartedFrom(m_NextValue, abTopFlags, m_aStartedFromNext, m_iAcrossColumns);
			}
	}
	else

	{
        iBreakChange = calcBreakChange(m_CurrentValue,m_aiCurrentBreakLevel, m_NextValue, m_aiNextBreakLevel);
	if(m_iAcrossColumns == 0)
	{
	    if (!m_bUsingQMFCombiningRs)
	    {
		for (int ii = 0; ii<iBreakChange; ii++)
		{
		    m_aBreakIDsNext[ii] = (QMFCombiningResultSetIndex) m_aBreakIDs[ii].clone();
		}
		// Break columns from the change on close their group: the id is stored under its own row
		// number and then replaced with this row. With 3 break columns and a change at 2, only
		// column 2 is stored and reset.
		for (int ii = iBreakChange; ii < m_iBreakColumns; ii++)
		{
		    m_afIdx[ii].writeRecord(m_aBreakIDsNext[ii].getValuePretendingToBeRowIndex(), m_aBreakIDsNext[ii]);
		    m_aBreakIDsNext[ii] = (QMFCombiningResultSetIndex) qrIdx.clone();
		}
	    }
		else
	    {
		for (int ii = 0; ii<iBreakChange; ii++)
		{
		    m_aStartedFromNext[ii] = (QMFCombiningResultSetIndex) m_aStartedFrom[ii].clone();
		}
		for (int ii = iBreakChange; ii < m_iBreakColumns; ii++)
		{
		    m_aStartedFromNext[ii] = (QMFCombiningResultSetIndex) qrIdx.clone();
		}
				m_aBreakIDsNext = m_BreakIdGenerator.getRowNumbersForQMFHolders(m_iBreakColumns, m_NextValue, qrIdx, abTopFlags, abBreaksNotUsedFlags, true, m_iAcrossColumns);
		m_ecdBreaks.setRecordsStartedFrom(m_NextValue, abTopFlags, m_aStartedFromNext, m_iAcrossColumns);
	    }
	}
	}
	boolean abBreaks[] = m_ecdBreaks.getCollapsedState(m_NextValue,abTopFlags, m_iAcrossColumns);
		for(int ii=m_iAcrossColumns; ii< m_iContextColumns; ii++)
	    {
                abContext[ii] = abBreaks[ii - m_iAcrossColumns];
		m_abNextBreakCollapsed[ii - m_iAcrossColumns] = abContext[ii];
	    }

	int iRejectResult = m_filter.acceptSideRecordAndGiveAReason(abContext, m_NextValue, m_aiNextBreakLevel);
	boolean bAcceptedValue = iRejectResult == -1;

	if(!bAcceptedValue)
	{
	    m_ecdBreaks.setVisibleFromIndex(
					      m_NextValue,
					      abTopFlags,
					      m_iAcrossColumns,
					      iRejectResult + 1,
					      false);

	}
	else
	{
	    m_ecdBreaks.setVisibleFromIndex(m_NextValue, abTopFlags, m_iAcrossColumns, 0, true);
	}
	// Skipped rows are read into m_NextValue2 and compared with the previous candidate in
	// m_NextValue, which then takes the new values and levels; ids roll forward the same way as
	// above.
	while( !bAcceptedValue && null != m_qfdiCurrentInput && !m_qfdiCurrentInput.isEof())
	{
	    qrIdx = getRowFromRs();
	    if (m_iAcrossColumns > 0)
	    {
		for (int ii = 0; ii < m_iSideDimensionsCount; ii++)
		{
		    m_aiNextBreakLevel2[ii] = m_qfdiCurrentInput.readInt();
		}
	    }
	    else
	    {
		((OlapRSWrapper)m_qfdiCurrentInput).loadBreakLevels(m_aiNextBreakLevel2);
		((OlapRSWrapper)m_qfdiCurrentInput).loadBreakTotalMask(abTopFlags, m_iAcrossColumns);
	    }

	    for(int ii=0; ii< m_iTotalColumns; ii++)
	    {
		m_NextValue2[ii].readData(m_qfdiCurrentInput);
		m_NextValue2[ii].markInitializedNotForAcross();
	    }

	    iBreakChange2 = calcBreakChange(m_NextValue, m_aiNextBreakLevel, m_NextValue2, m_aiNextBreakLevel2);
			if (m_iAcrossColumns == 0)
	    {
		if (!m_bUsingQMFCombiningRs)
		{
		    for(int ii=iBreakChange2; ii< m_iBreakColumns; ii++)
		    {
			//since no dimaxis...store to cache
			m_afIdx[ii].writeRecord(m_aBreakIDsNext[ii].getValuePretendingToBeRowIndex(), m_aBreakIDsNext[ii]);
			m_aBreakIDsNext[ii] = (QMFCombiningResultSetIndex) qrIdx.clone();
		    }
		}
		else
		    {
		    for (int ii = iBreakChange2; ii<m_iBreakColumns; ii++)
		    {
			m_aStartedFromNext[ii] = (QMFCombiningResultSetIndex) qrIdx.clone();
		    }
			    m_aBreakIDsNext =  m_BreakIdGenerator.getRowNumbersForQMFHolders(m_iBreakColumns, m_NextValue2, qrIdx, abTopFlags, abBreaksNotUsedFlags, true, m_iAcrossColumns);
				m_ecdBreaks.setRecordsStartedFrom(m_NextValue2, abTopFlags, m_aStartedFromNext, m_iAcrossColumns);
		}
	    }


	    boolean abNextTopFlags[] = m_ecdBreaks.getCollapsedState(m_NextValue2,abTopFlags,m_iAcrossColumns);
		for(int ii=m_iAcrossColumns; ii< m_iContextColumns; ii++)
		{
		    abContext[ii] = abNextTopFlags[ii - m_iAcrossColumns];
		    m_abNextBreakCollapsed[ii - m_iAcrossColumns] = abContext[ii];
		}

	    iRejectResult = m_filter.acceptSideRecordAndGiveAReason(abContext, m_NextValue2,  m_aiNextBreakLevel2);
			bAcceptedValue = iRejectResult == -1;
		    if(!bAcceptedValue)
		    {
			m_ecdBreaks.setVisibleFromIndex(m_NextValue2, abTopFlags, m_iAcrossColumns, iRejectResult + 1, false);
		}
		    else
		    {
				m_ecdBreaks.setVisibleFromIndex(m_NextValue2, abTopFlags, m_iAcrossColumns, 0, true);
			}
		    for(int ii=0; ii< m_iTotalColumns; ii++)
		    {
			m_NextValue[ii] = m_NextValue2[ii];
		    }
		    for(int ii=0; ii< m_iTotalColumns; ii++)
		    {
			m_NextValue[ii] = (QMFFormColumnDataHolder) m_NextValue2[ii].clone();
		    }
		    for(int ii=0; ii< m_iSideDimensionsCount; ii++)
		    {
			m_aiNextBreakLevel[ii] = m_aiNextBreakLevel2[ii];
		    }

	}
	if (bAcceptedValue)
	{
	}
	else
		{
	    m_bNextRecordContainsEof = true;

		}
	// At end of data the change level is 0; otherwise the non-wrapping comparison gives the first
	// changed break column, or m_iBreakColumns + 1 when nothing changed.
	if (m_bNextRecordContainsEof)
	{
	    m_iBreakChangeLevel = 0;
	}
	else
	    m_iBreakChangeLevel = calcBreakChange(m_CurrentValue,m_aiCurrentBreakLevel, m_NextValue, m_aiNextBreakLevel, false);

    if(m_iAcrossColumns == 0)
    {
	m_iNextRsRow = (QMFCombiningResultSetIndex) qrIdx.clone();
    }

	}

    boolean[] getBreaksCollapsed()
    {
	return m_abBreakCollapsed;
    }

    private boolean needFirstScan()
    {
	if(m_iAcrossColumns>0)//there is across
	    return true;
	return false;
    }

    /**
     * Reports the collapse state of an across header cell, whose id comes from the table built by
     * prepareAcrossHeaderCellIds. I/O, database and partial-report exceptions are rethrown as
     * QMFException with code 10.
     */
    boolean getAcrossCollapsed(int iRow, int iCol) throws QMFException
    {
	try
	{
	    return m_ecdAcrossForExternal.isCollapsed(getAcrossCellId(iRow, iCol), iCol);
	}
	catch (IOException _ie)
	{
	    throw new QMFException(10, _ie);
	}
	catch (QMFDbioException _qe)
	{
	    throw new QMFException(10, _qe);
	}
	catch (PartialReportGeneratedNotification _rn)
	{
	    throw new QMFException(10, _rn);
	}
    }

    /**
     * Returns the position of the last nonzero entry in the index array of sorted across column
     * jj: [3,5,0] gives 1 and [0,0,0] gives -1. A nonzero last entry gives -2, as do a missing
     * map, no across columns or a jj out of range.
     */
    int getAcrossLevel(int jj)
    {
	if(m_AcrossMap == null || getAcrossColumnsNum() == 0 || jj >= m_AcrossMap.getNumberOfSortedIndexes())
	    return -2;
	int ii;
	int aialevel[] = m_AcrossMap.getSortedAcrossIndex(jj).getIndexArray();

	for(ii = aialevel.length - 1; ii>=0; ii--)
	    if(aialevel[ii] != 0)
		break;
	if(ii == aialevel.length - 1)
	    return -2;
	else if(ii == -1)
	    return -1;
	else
	    return ii;
    }

    /**
     * Registers a user variable by name; a later one with the same name replaces the earlier one.
     */
    public void addUserVariable(VarTextVariable ev)
    {
	m_htVariables.put(ev.getName(), new ValueHolder(ev));

    }

    /**
     * Resolves a variable to an updater. A positive integer parameter names a 1-based column.
     * Without one, the name minus a leading '&' is matched case-insensitively against the column
     * headings: a match at index 2 gives parameter 3 and an updater for column 2, flagged as a
     * side column when 3 does not exceed the across plus break count. Names that match no column
     * fall back to registered user variables, and otherwise null is returned.
     */
    public VarTextUpdater canHandleVariable(VarTextVariable ev, boolean bFull, Object userInfo)
    {
	VarTextUpdater eTemp = null;
	int iNumParam;
	int iLevel = 0;
	QMFFormVariableInfo info = null;

	if (userInfo != null && userInfo instanceof QMFFormVariableInfo)
	    info = (QMFFormVariableInfo)userInfo;
	else
	    info = new QMFFormVariableInfo();

	iNumParam = info.getIntParam();
	iLevel = info.getBreakNo();

	if(iNumParam < 1)
	{
		// Try to handle as column name
		String strVar = ev.getName();
		if(strVar.startsWith("&"))
			strVar = strVar.substring(1);
                int length = m_astrColNames.length;
                for (int i = 0; i < length; i++)
                  if (StringUtils.equalsIgnoreCase(m_astrColNames[i], strVar))
                  {
                    iNumParam = i+1;
                    break;
                  }
	}

	if(iNumParam >= 1)
	{
	    int nColCont = getAcrossColumnsNum() + getBreakColumnsNum();
	    return new OlapVarUpdater(iNumParam - 1, iNumParam <= nColCont, iLevel);
	}
	else
	{
		ValueHolder vh = (ValueHolder)m_htVariables.get(ev.getName());
		if(vh!= null)
			eTemp = vh;
	}
	return eTemp;
    }

    public QMFFormCalculation getCalculation(int index)
    {
	return null;
    }

    public int getCalculationAmount()
    {
	return 0;
    }

    /**
     * A new OlapColumnData for the session is returned for any index.
     */
    public QMFFormColumnData getColumnData(int index)
    {
	return new OlapColumnData(m_agent.getQMFSession());
    }

    public int getColumnAmount()
    {
	return getLayoutColumnsNum();
    }

    public int getConditionAmount()
    {
	return m_vConditions.size();
    }

    public QMFFormCondition getCondition(int idx)
    {
	return (QMFFormCondition)m_vConditions.elementAt(idx);
    }

    public QMFSession getSession()
    {
	return m_agent.getQMFSession();
    }

    // maps a DB2 SQL type code to a form column data type
    public final static int getQMFFormType(int typeCode)
    {
		// Codes not listed map to form type 1, and several codes share type 3.
		int retVal = 1;//default form type

		switch(typeCode)
		{
			case 384:
				retVal = 4;
				break;

			case 388:
				retVal = 5;
				break;

			case 392:
				retVal = 6;
				break;

			case 404:
				retVal = 9;
				break;

			case 468:
				retVal = 1;
				break;

	    case 480:
	    case 484:
			retVal = 3;
		    break;

	    case 492:
	    case 496:
	    case 500:
			retVal = 3;
		    break;

		}

		return retVal;
    }

    public QMFFormComputationsProcessor getCalculator()
    {
	return m_calculator;
    }

	/**
	 * Looks for condition with specified QMF expression.
	 * @param exp Exression.
	 * @return Condition wrapper if such condition found or null otherwise.
	 */
	public QMFFormCondition getCondition(String exp)
	{
		return (QMFFormCondition)m_htConditions.get(exp);
	}

	/**
	 * The current record's row id is the one held for its last break column: the break id in plain
	 * mode or the start index in combining mode. Without break columns it is row 1.
	 */
	QMFCombiningResultSetIndex getCurrentRowId()
	{
	    if (!m_bUsingQMFCombiningRs)
	{
	return (m_iBreakColumns > 0 ? m_aBreakIDs[m_iBreakColumns - 1] : QMFCombiningResultSetIndex.wrapInt(1));
	}
	else
	{
		return (m_iBreakColumns > 0 ? m_aStartedFrom[m_iBreakColumns - 1] : QMFCombiningResultSetIndex.wrapInt(1));
	}
    }

	/**
	 * Should be called at first scan of the report
	 */
	synchronized void doPreliminaryScan() throws QMFDbioException, PartialReportGeneratedNotification, QMFException, InstantiationException, IllegalAccessException, ClassNotFoundException, IOException
        {
            if(m_bForceEmptyReport)
                return;
            // Runs a full pass from the first row through the normal reading path; in plain mode
            // without across columns, that path also stores break ids in the index files.
            setStartRow(null);
            prepareForSecondScan();
            while(!isEndOfData())
            {
                getNextValue();
            }
        }

	/**
	 * Null when no result set is attached or its metadata cannot be read.
	 */
	QMFResultSetMetaData getSourceMetadata()
	{
	    if(m_rs != null)
            {
                try
                {
                    return m_rs.getMetaData();
                }
                catch(QMFDbioException ex)
                {
                    ;
                }
            }
	    return null;
	}

	void setResultSet(QMFCombiningResultSet rs) throws com.ibm.qmf.dbio.QMFDbioException
	{
	    m_rs = rs;
	    // Combining mode changes how every later pass positions the cursor and derives break ids,
	    // and this is the only place it is switched on.
	    m_bUsingQMFCombiningRs = true;
	    // the holders exist only with measures (see the constructor); without, the report is empty
	    if (m_iMeasureColumns > 0)
	    for(int ii=0; ii<m_iTotalColumns; ii++)
	    {
		m_CurrentValue[ii].getMetaData().createFromResultSet(m_rs.getMetaData(),ii + 1);
		m_NextValue[ii].getMetaData().createFromResultSet(m_rs.getMetaData(),ii + 1);
	    m_NextValue2[ii].getMetaData().createFromResultSet(m_rs.getMetaData(),ii + 1);
	    }


	}

	/**
	 * The cursor's position as an index: the combining result set's own index, or the plain row
	 * number wrapped.
	 */
	QMFCombiningResultSetIndex getRsCurrentRowIndex() throws QMFDbioException
	{
	    if (m_bUsingQMFCombiningRs)
	    {
		return m_rs.getCurrentRowIndex();
	}
	else
		{
			return QMFCombiningResultSetIndex.wrapInt(m_rs.getRow());
		}
	}

    /**
     * Reads the values of the first iColumn + 1 break (or across) columns of the row at rid, with
     * their total flags, and restores the cursor afterwards; it is synchronized because the cursor
     * is shared with the running pass. For breaks, the across values are first read into throwaway
     * holders to step past them: with 2 across columns and iColumn 1, layout columns 2 and 3 are
     * returned.
     */
    public synchronized GeneratorGetDataForIds getDataForIds(int iColumn, QMFCombiningResultSetIndex rid, boolean breakNotAcross) throws QMFDbioException, QMFException, PartialReportGeneratedNotification
    {
	GeneratorGetDataForIds  ids = new GeneratorGetDataForIds(iColumn+ 1);

	QMFCombiningResultSetIndex qfrOldCurrentRecord = m_rs.getCurrentRowIndex();

	m_rs.absolute(rid);
    	m_rs.setDelayForNextOperation();
	OlapRSWrapper qfdiCurrentInput = createOlapRsWrapper(m_rs);

	    boolean abBreaksTotalMask[] = null;
		if(breakNotAcross)
		{
		abBreaksTotalMask = new boolean[m_iBreakColumns];
		qfdiCurrentInput.loadBreakTotalMask(abBreaksTotalMask, m_iAcrossColumns);
		}
		else
		{
		    abBreaksTotalMask = new boolean[m_iAcrossColumns];
		qfdiCurrentInput.loadAcrossTotalMask(abBreaksTotalMask);
	    }
		// Only the flags of the requested columns are copied, so iColumn + 1 must not exceed the
		// mask length.
		System.arraycopy(abBreaksTotalMask, 0, ids.m_abTotalIds, 0, iColumn + 1);

	int iStartColumn = 0;// 0 or across column number
	QMFSession session  = getSession();
	GridLayout vgl = ((OlapQueryLayout)m_query.getLayout()).getGridLayout();

	if (breakNotAcross)
	{
	    for (int ii = 0; ii < m_iAcrossColumns; ii++)
	    {
		QMFFormColumnDataHolder dh = QMFFormColumnDataHolder.getInstance(session, getQMFFormType(vgl.getColumn(ii).getType()));
		dh.readData(qfdiCurrentInput);
	    }
			iStartColumn = m_iAcrossColumns;
	    }

		//create array with m_iColumn + 1 items
	for (int iCol = 0; iCol <= iColumn; iCol++)
	{
	    QMFFormColumnDataHolder dh = QMFFormColumnDataHolder.getInstance(session, getQMFFormType(vgl.getColumn(iCol+iStartColumn).getType()));
	    dh.readData(qfdiCurrentInput);
	    ids.m_vQMFFormColumnDataHolders.addElement(dh);
	}
	m_rs.absolute(qfrOldCurrentRecord);

	return ids;

    }

	/**
	 * Unlike getRsCurrentRowIndex, this returns a clone in combining mode, so a stored index stays
	 * fixed when the cursor moves on.
	 */
	private QMFCombiningResultSetIndex getRowFromRs() throws QMFDbioException
	{
	    if (m_bUsingQMFCombiningRs)
	{
	return (QMFCombiningResultSetIndex) m_rs.getCurrentRowIndex().clone();
	    }
	    else
		{
			return QMFCombiningResultSetIndex.wrapInt(m_rs.getRow());
		}
    }

    /**
     * Sums the break levels of all side dimensions and counts down from the last break column: 4
     * break columns with levels 1 and 0 give 4 - 1 - 1 = 2.
     */
    synchronized int getBreakLevel()
	{
	    int iBreakLevel = 0;
	    for (int ii= 0; ii< m_aiCurrentBreakLevel.length; ii++)
	    {
		iBreakLevel += m_aiCurrentBreakLevel[ii];
	    }
	    return m_iBreakColumns - iBreakLevel - 1;
	}

    public void notifyLayoutChanged() throws java.io.IOException, com.ibm.qmf.qmflib.olap.QMFOlapException
    {
    }


	/**
	 * New generators forget every id handed out so far, so later scans number ids afresh.
	 */
	public void clearCellIDS()
	{
		m_AcrossIdGenerator = new ResultSetIdentificator();
		m_BreakIdGenerator = new ResultSetIdentificator();
	}

	/**
	 * Turns each side dimension's level into column count minus level minus 1; for example, 3
	 * columns at level 0 give 2. The same array is overwritten and returned on every call.
	 */
	int[] getBreakLevels()
	{
	    OlapQueryLayout qol = m_query.getOlapLayout();
	    for(int ii=0; ii<m_aiCurrentBreakLevelForProducer.length; ii++)
	    {
		m_aiCurrentBreakLevelForProducer[ii] = qol.getSideDimensionColumnsNumber(ii) - m_aiCurrentBreakLevel[ii] - 1;
	    }
	    return m_aiCurrentBreakLevelForProducer;
	}



    /**
     * RandomAccessFile mode string, opening the data file for reading and writing.
     */
    private static String RW = "rw";
    /**
     * Start rows of the report record being built in doFirstScan and of the record after it; they
     * serve as keys of the main index files.
     */
    private QMFCombiningResultSetIndex m_iCurrentReportRecordStartedFrom = QMFCombiningResultSetIndex.wrapInt(0);
	private QMFCombiningResultSetIndex m_iNextReportRecordStartedFrom = QMFCombiningResultSetIndex.wrapInt(0);
    private int m_iBreakChangeLevel;
	/**
	 * Default filter, replaced in the constructor by an OlapRowFilter built from the query.
	 */
	private static final RowFilter FILTER_DUMMY = new DummyRowFilter();
    private RowFilter m_filter = FILTER_DUMMY;
    ResultSetIdentificator m_BreakIdGenerator;
    ResultSetIdentificator m_AcrossIdGenerator;
    OlapQuery m_query = null;
    private boolean m_bNextRecordContainsEof;
    private boolean m_bCurrentRecordContainsEof;
    ReporterAgent m_agent;
    QMFCombiningResultSet m_rs = null;

	//structure that involved into ReportData generation - initialized in constructor (always same)
	private final int m_iTotalColumns;//total number of columns in report
    private final int m_iAcrossColumns;//number of across columns in the report
    private final int m_iBreakColumns;//columns count in side dimensions
    private final int m_iContextColumns;//context(into across) columns count in report
    private final int m_iMeasureColumns;//measure count in report - number of columns in wich across data contains
    /**
     * Side and top dimension counts, set from the layout in doFirstScan.
     */
    private int m_iSideDimensionsCount;
	private int m_iTopDimensionsCount;
	int[] m_iMaxBreakLevel;//aMaxLevels (BreakLevels initially)
    IndexedRWObjectFile[] m_afIdx;  //aaHolderIndexCache
    /**
     * Temporary file holding the cached side records; destroyStructures deletes it.
     */
    private java.io.File m_rafMainDataFile;//colums data
    private java.io.RandomAccessFile m_rafMainData;//colums data
    /**
     * Maps a report row to the byte offset of its record in the data file, read back as element 1
     * of the returned entry.
     */
    private IndexedRWFile m_afMainIndex;//level info
    /**
     * Maps a report row to the start index of its record, used to reposition a combining cursor.
     */
    private IndexedRWObjectFile m_afMainObjectIndex;

    ExpandedCellsDataByString m_ecdBreaks;//dynamic data store
	ExpandedCellsDataWrapper m_ecdBreaksForExternal;
    ExpandedCellsDataByString m_ecdAcross;
    ExpandedCellsDataWrapper m_ecdAcrossForExternal;
	QMFCombiningResultSetIndex[] m_aBreakIDs;//command fields for break init - they points to the QMFResultSet rows and save info about r.num to which we merge respectively be
	QMFCombiningResultSetIndex[] m_aBreakIDsNext;//command fields for break init - they points to the QMFResultSet rows and save info about r.num to which we merge respectively be

	/**
	 * Start index of each break column's current group in combining mode, passed to the break
	 * store through setRecordsStartedFrom.
	 */
	QMFCombiningResultSetIndex[] m_aStartedFrom;
	QMFCombiningResultSetIndex[] m_aStartedFromNext;


	/**
	 * Holders returned by getDataHolders, one per measure per across value in the order
	 * prepareDataHolders sets.
	 */
	QMFFormColumnDataHolder[] m_arrDataHolders;
	private QMFFormColumnDataHolder[] m_CurrentValue;
	private QMFFormColumnDataHolder[] m_NextValue;
    private QMFFormColumnDataHolder[] m_NextValue2;//used to read further records while the current one is kept in m_CurrentValue

	/**
	 * Collapse flag per break column for the current record; m_abNextBreakCollapsed holds the
	 * lookahead's flags.
	 */
	boolean[] m_abBreakCollapsed;//abCurrentFalseFlagsForIDX

	boolean[] m_abNextBreakCollapsed;

	/**
	 * Current break levels, one per side dimension; getBreakLevels writes its converted form into
	 * m_aiCurrentBreakLevelForProducer.
	 */
	private int[] m_aiCurrentBreakLevel;//aBreakLevel (BreakLevel)
	private int[] m_aiCurrentBreakLevelForProducer;
	/**
	 * Lookahead break levels; m_aiNextBreakLevel2 holds those of the row one further ahead during
	 * the first scan and in loadNextRecordOnePass.
	 */
	private int[] m_aiNextBreakLevel;
	private int[] m_aiNextBreakLevel2;
	private int[] m_aiCurrentAcrossLevel;//aLevel (AcrossValue)

	//index for the current across header value -
    //this field is used as a parameter to the real varText value berfore its  extraction
    private QMFFormAcrossIndex m_CurrentAcrossIndex;
    private QMFFormAcrossIndex m_NextAcrossIndex;
    private QMFCombiningResultSetIndex m_iCurrentRsRow;//aaCacheCurrent...macro field
    private QMFCombiningResultSetIndex m_iNextRsRow;
    private QMFFormDataInput m_qfdiCurrentInput;//reportdata source: temporal file containing across data

   	/**
   	 * Across value combinations seen in the first scan; prepareDataHolders and the header id table
   	 * read them in sorted order.
   	 */
   	private QMFFormAcrossDataHolderMap m_AcrossMap;
   	private QMFFormColumnDataHolder[] m_qdhAcrossData; //the structure that gets data between set and reset acros markers

	private int[] m_aiColTypes;//types of underlying columns( depend on what - across or data)

	private QMFFormComputationsProcessor m_calculator;
    private Vector m_vConditions;
    private Hashtable m_htConditions;
    /**
     * User variables registered through addUserVariable, keyed by name.
     */
    private Hashtable m_htVariables = new Hashtable();

    // true when report contains no data.
    private boolean m_bForceEmptyReport;

	/**
	 * Column headings matched by canHandleVariable; m_aiAcrossHeaderCellIds holds header cell ids
	 * per sorted across index and across column.
	 */
	private String[] m_astrColNames;
	private QMFCombiningResultSetIndex[][] m_aiAcrossHeaderCellIds;
	private boolean m_bUsingQMFCombiningRs;//default is false


    /**
     * Adapts the value-keyed collapse store to row ids. Each id-based call first fetches the row's
     * break or across values with getDataForIds, chosen by m_bUseBreaks, and then queries the
     * store.
     */
    class ExpandedCellsDataWrapper implements ExpandedCellsData
    {
	private boolean m_bUseBreaks;
	ExpandedCellsDataByString m_ecdByString;

	ExpandedCellsDataWrapper(ExpandedCellsDataByString ecdBreaks, boolean bUseBreaks)
	{
	    m_ecdByString = ecdBreaks;
	    m_bUseBreaks = bUseBreaks;
	}

	public long getExpandedCellsNum(int iLevel)
	{
	    return m_ecdByString.getExpandedCellsNum(iLevel);
	}


	public QMFCombiningResultSetIndex getRecordStartedFrom(QMFCombiningResultSetIndex iStartedFromPrev, int iColumn) throws QMFDbioException, QMFException, PartialReportGeneratedNotification
	{
	    GeneratorGetDataForIds ids = getDataForIds(iColumn, iStartedFromPrev, m_bUseBreaks);
	    return m_ecdByString.getRecordStartedFrom(iStartedFromPrev, ids, iColumn);
	}

	public boolean isCollapsed(QMFCombiningResultSetIndex iStartedFromPrev, int iColumn) throws IOException, QMFDbioException, QMFException, PartialReportGeneratedNotification
	{
	    GeneratorGetDataForIds ids = getDataForIds(iColumn, iStartedFromPrev, m_bUseBreaks);
	    return m_ecdByString.isCollapsed(ids, iColumn);
	}

	/**
	 * @param iStartedFromPrev
	 * @param iColumn
	 * @param bCollapse
	 */
	public synchronized void setCollapsed(QMFCombiningResultSetIndex iStartedFromPrev, int iColumn, boolean bCollapse) throws IOException, QMFDbioException, QMFException, PartialReportGeneratedNotification
	{
	    GeneratorGetDataForIds ids = getDataForIds(iColumn, iStartedFromPrev, m_bUseBreaks);
	    m_ecdByString.setCollapsed(ids, iColumn, bCollapse);
	}

	/**
	 * @param iColumn
	 * @param bCollapsed
	 */
	public void setColumnCollapsedState(int iColumn, boolean bCollapsed)
	{
	    m_ecdByString.setColumnCollapsedState(iColumn, bCollapsed);
	}

	/**
	 * Hiding collapses every column after iColumn, up to the break or across column count.
	 */
	public void hideColumnIfNeeded(int iColumn, boolean hide)
	{
	    if (hide)
	    {
		OlapQueryLayout qol = (OlapQueryLayout) m_query.getLayout();
		int end = 0;
		if(m_bUseBreaks)
		    end = getBreakColumnsNum();
		else
		    end = getAcrossColumnsNum();
		m_ecdByString.collapseColumnsFromTo(iColumn +1, end);
	    }
	}

	public int getNumberOfColumns()
	{
		return this.m_ecdByString.getNumberOfColumns();
	}

	public boolean getColumnCollapsedState(int iColumn)
	{
		return m_ecdByString.getColumnCollapsedState(iColumn);
	}

	public void trace()
	{
		m_ecdByString.trace();
	}

    }

    /**
     * Supplies the value of one column of the current record to variable text. For non-side
     * columns in across mode it goes through the holder's active holder, as prepareDataHolders
     * does after selecting an across index.
     */
    class OlapVarUpdater implements VarTextUpdater
    {
	private int m_iCol;
	private boolean m_bSideColumn;
	private VarTextVariableType m_varclass;
	private int m_iBreakNo;

        OlapVarUpdater(int iCol, boolean bSideColumn, int iLevel)
	{
	    m_iBreakNo = iLevel;
	    m_iCol = iCol;
	    m_bSideColumn = bSideColumn;
	    m_varclass = VarTextVariableType.n;
	}

	public final String getCurrentValue()
	{
	    QMFFormColumnDataHolder col;
	    col = getSideHolders()[m_iCol];
	    if (!m_bSideColumn && m_iAcrossColumns!=0)
	    {
		    col = col.getActiveHolder();
	    }
	    return col.getStringValue();
	}

	public final Object getRawCurrentValue()
	{
	    QMFFormColumnDataHolder col;
	    col = getSideHolders()[m_iCol];
		if (!m_bSideColumn && m_iAcrossColumns!=0)
		{
		    col = col.getActiveHolder();
		}
	    return col;
	}



	public VarTextVariableType getVariableClass()
	{
	    return m_varclass;
	}


    }
}
