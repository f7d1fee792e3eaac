/*
 * Turns the rows of one result set into a stream of report lines: a detail line for each source
 * record, then summary lines for each break level that ends after it. Each line carries per-level
 * aggregates, percentages, collapsed breaks and across columns. notifyLayoutChanged builds one
 * QMFGeneratorColumn per layout column and orders them twice, by dependency for reading and by
 * usage code for processing. doFirstScan runs a first pass when two passes are needed, storing
 * rows and level totals in temporary files. setStartRow then positions on any virtual row from
 * checkpoints, and getNextValue advances line by line while prepareDataHolders fills the holders a
 * producer reads.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.ConstantExtensionProvider;
import com.ibm.qmf.qmflib.MappingExtensionProvider;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFFormAcrossDataHolderMap;
import com.ibm.qmf.qmflib.QMFFormAcrossIndex;
import com.ibm.qmf.qmflib.QMFFormAcrossIndexProvider;
import com.ibm.qmf.qmflib.QMFFormAcrossIndexUsageProvider;
import com.ibm.qmf.qmflib.QMFFormCalculation;
import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.QMFFormComputation;
import com.ibm.qmf.qmflib.QMFFormComputationsProcessor;
import com.ibm.qmf.qmflib.QMFFormCondition;
import com.ibm.qmf.qmflib.QMFFormDataInput;
import com.ibm.qmf.qmflib.QMFFormDataOutput;
import com.ibm.qmf.qmflib.QMFFormEditCode;
import com.ibm.qmf.qmflib.QMFFormEditCodeConstantContainer;
import com.ibm.qmf.qmflib.QMFFormException;
import com.ibm.qmf.qmflib.QMFFormFileWrapper;
import com.ibm.qmf.qmflib.QMFFormResultSetWrapper;
import com.ibm.qmf.qmflib.QMFFormUsageCode;
import com.ibm.qmf.qmflib.QMFFormUsageCodeConstants;
import com.ibm.qmf.qmflib.QMFFormVariableInfo;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.qmflib.VarTextUpdater;
import com.ibm.qmf.qmflib.VarTextVariable;
import com.ibm.qmf.qmflib.VarTextVariableType;
import com.ibm.qmf.qmflib.expr.GeneratorData;
import com.ibm.qmf.qmflib.expr.QMFFormColumnData;
import com.ibm.qmf.qmflib.filemanagement.IndexedRWFile;
import com.ibm.qmf.qmflib.governor.Governor;
import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.Condition;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.LayoutConst;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.qmflib.layout.vr.VRVariable;
import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.DelayedFileCleaner;
import com.ibm.qmf.util.GraphUtils;
import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implements TabularData and GeneratorData itself, so getTabularData returns this generator and
 * the GeneratorData methods such as getColumnData, getCondition and canHandleVariable are found
 * further down in this class.
 */
class QMFGenerator
    extends Generator
    implements TabularData, GeneratorData, QMFFormUsageCodeConstants, LayoutConst
{

    /**
     * Precision that SumDetailer and CSumDetailer set on a level's sum or cumulative-sum holder
     * before returning it for a summary line.
     */
    private static final int QMF_HOST_SUMS_PRECISION = 31;
    /**
     * Mode string for every RandomAccessFile this class opens, so each temporary file is opened
     * for both reading and writing.
     */
    private static String RW = "rw";
    private static final int UC_COUNT_ALL = 124;
    
    boolean getLobUsed()
    {
        return m_bLOBUsed;
    }

    TabularData getTabularData()
    {
        return this;
    }

    int getAcrossColumnsNum()
    {
        return this.m_iAcrossColumns;
    }

    int getBreakColumnsNum()
    {
        return this.m_iBreakColumns;
    }

    int getLayoutColumnsNum()
    {
        return this.m_iColumnsAmount;
    }

    /**
     * Data columns are the layout columns left after across and break columns; example: 6 layout
     * columns with 1 across and 2 break columns give 3 data columns.
     */
    int getDataColumnsNum()
    {
        return this.m_iColumnsAmount - this.m_iAcrossColumns - this.m_iBreakColumns;
    }

    int getAcrossValuesNum()
    {
        return this.m_AcrossMap.getNumberOfSortedIndexes();
    }

    /**
     * Equals the size doFirstScan gives m_arrDataHoldersForProducer once the first pass has
     * collected the across values.
     */
    int getReportDataColumnsNum()
    {
        return this.getReportColumnsNum() - this.getBreakColumnsNum();
    }

    /**
     * With across columns, each data column repeats once per distinct across value, or once while
     * none is known, after the break columns; example: 2 break and 3 data columns with 4 across
     * values give 2 + 4 * 3 = 14. Without across columns the layout column count is used as is.
     */
    int getReportColumnsNum()
    {
        if( this.getAcrossColumnsNum() > 0 )
        {
            return this.getBreakColumnsNum() +
                (this.getAcrossValuesNum() > 0 ? this.getAcrossValuesNum() : 1 ) * this.getDataColumnsNum();
        }
        else
        {
            return this.getLayoutColumnsNum();
        }
    }

    /**
     * Does nothing at this level; setStartRow calls prepareForSecondScan on each column itself.
     */
    void prepareForSecondScan() throws QMFException
    {
    }

    QMFFormAcrossDataHolderMap getAcrossMap()
    {
        return this.m_AcrossMap;
    }

    ExpandedCellsData getBreaksData()
    {
        return this.m_ecdBreaks;
    }

    ExpandedCellsData getAcrossesData()
    {
        return this.m_ecdAcross;
    }

    int getBreakChangeLevel()
    {
        return this.m_iBreakChangeLevelForProducer;
    }

    boolean[] getBreaksCollapsed()
    {
        return this.m_abBreakCollapsed;
    }

    /**
     * m_arrColumnsToProcess is sorted by usage code in notifyLayoutChanged,
     * m_arrOrderedColumnsToProcess is in dependency order for reading and evaluating, and
     * m_arrColumnsToShow keeps layout order; all three hold the same column objects.
     */
    private QMFGeneratorColumn[] m_arrColumnsToProcess;
    private QMFGeneratorColumn[] m_arrOrderedColumnsToProcess;
    private QMFGeneratorColumn[] m_arrColumnsToShow;

    private int m_iColumnsAmount;
    private int m_iBreakColumns;
    /**
     * Level of detail lines, m_iBreakColumns + 1. Level 0 is the grand total and levels 1 to
     * m_iBreakColumns are break summaries, so m_arrData, the row counters and the totals files
     * have m_iBreakColumns + 2 slots, one per level.
     */
    private int m_iGroupBreakNo;
    private int m_iAcrossColumns;
    private AttrCol[] m_aAcrossColumns;
    private AttrCol[] m_aBreakColumns;
    private int m_iContextColumns;
    private int m_iMeasureColumns;
    /**
     * Virtual rows per source record, m_iGroupBreakNo + 1: one row for the detail line and one for
     * each possible summary level. Virtual row numbers start at 1, so record r owns rows (r - 1) *
     * ratio + 1 onward.
     */
    private int m_iIDRatio;

    /**
     * EOF flags for the look-ahead record and for the record being reported; the generator keeps
     * one record ahead so breaks can be detected by comparing the two.
     */
    private boolean m_bNextRecordContainsEof;
    private boolean m_bCurrentRecordContainsEof;

    /**
     * m_iCurrentBreakChange is the lowest level whose group ends after the current record, from
     * calcBreakChange. m_iCurrentBreakLevel counts down from the detail level toward it as lines
     * are produced, and m_iBreakChangeLevelForProducer is the level handed to the producer through
     * getBreakChangeLevel.
     */
    private int m_iCurrentBreakChange;
    private int m_iCurrentBreakLevel;
    private int m_iBreakChangeLevelForProducer;

    /**
     * Source the columns read from: a QMFFormResultSetWrapper over m_rs in one-pass mode and
     * during the first pass, the intermediate file during the second pass.
     */
    private QMFFormDataInput m_qfdiCurrentInput;

    private Query m_query;
    private final int m_iRsIndex;
    private QMFFormComputationsProcessor m_calculator;
    private Vector m_vConditions;
    private Hashtable m_htConditions;
    private Hashtable m_htVariables;
    private String[] m_astrColNames;

    /**
     * Holders the producer reads for the current line: side holders are indexed like the context
     * columns, across columns then break columns, and data holders hold one slot per measure
     * column per sorted across value.
     */
    private QMFFormColumnDataHolder[] m_arrSideDataHoldersForProducer;
    private QMFFormColumnDataHolder[] m_arrDataHoldersForProducer;

    /**
     * While m_bCalculationsTestMode is set, QMFVarUpdater hands the calculator typed sample
     * values, so each expression column can learn its result type. Dependency order means a
     * referenced expression gets its new type and holders before the expressions that read it are
     * typed, because the sample type is taken from that column's current holder.
     */
    private synchronized void fixColumnTypesForCalculations()
    {
        m_bCalculationsTestMode = true;
        for( int i = 0; i < m_arrOrderedColumnsToProcess.length; i++)
        {
            m_arrOrderedColumnsToProcess[ i ].fixColumnTypeForExpression();
        }
        m_bCalculationsTestMode = false;
    }


    /**
     * Maps each expression column's definition text to its layout index; rebuilt by
     * updateExpressionsToColumnsHash at the end of notifyLayoutChanged.
     */
    private Hashtable m_hshExpressionsToColumns;

    ReporterAgent m_agent;
    private int m_iPassNo;

    /**
     * Collapse and visibility records for break and across cells, keyed by
     * QMFCombiningResultSetIndex row ids; notifyLayoutChanged replaces them only when the context
     * columns' DB indexes change, so user collapse states survive other layout edits.
     */
    private ExpandedCellsDataByResultSetId m_ecdBreaks;
    private ExpandedCellsDataByResultSetId m_ecdAcross;

    /**
     * Collapse flags per break for the current record, per across position for the across cell
     * being examined, and per break for the look-ahead record.
     */
    private boolean[] m_abBreakCollapsed;
    private boolean[] m_abAcrossCollapsed;

    private boolean[] m_abNextBreakCollapsed;

    /**
     * Smallest break index whose cell is collapsed for the current record, or -1 when none is;
     * acceptSideRecord hides lines deeper than that break's own summary level.
     */
    private int m_iFirstCollapsedBreak;

    /**
     * Per break, the virtual row at which the group now in force began; these ids key the collapse
     * states in m_ecdBreaks. The Next array follows the look-ahead record and is cloned into the
     * current one at each shift.
     */
    private QMFCombiningResultSetIndex[] m_CountDataRows;
    private QMFCombiningResultSetIndex[] m_CountDataRowsNext;
    /**
     * Virtual row at the start of the current record's block, advanced by m_iIDRatio per record in
     * the second pass; the ForProducer copy also advances for each produced or skipped summary
     * line and is what getCurrentRowId reports.
     */
    private int m_iCurrentVirtualRow;
    private int m_iCurrentVirtualRowForProducer;

    private boolean m_bLOBUsed = false;
    private boolean m_bAreLOBOptionsSet = false;
    
    private boolean m_bInlineLobColumns = false;

    private boolean m_bVeryFirstRun;
    private boolean m_bCalculationsTestMode;
    /**
     * Set when the layout has no visible measure columns; doFirstScan then only prepares an across
     * map and setStartRow reports end of data at once.
     */
    private boolean m_bForceEmptyRerport;
    
    private boolean m_bVRDataOuput = false;
    
    
    /**
     * Resets mode flags before a layout is analysed; notifyLayoutChanged calls it after discarding
     * temporary files and then recomputes two-pass and across mode from the layout.
     */
    private void defaultVariables()
    {
        m_bNeedToGenerateTotalSummary = false;
        m_bNeedTwoPassMode = false;
        m_iPassNo = 1;
        m_bAcrossMode = false;
        m_bNeedProcessing = true;
        m_bVeryFirstRun = true;
        m_bCalculationsTestMode = false;
        m_bForceEmptyRerport = false;
    }

    /**
     * Records only the result set and its index into the query layout; the public constructor
     * builds everything else through notifyLayoutChanged.
     */
    private QMFGenerator( QMFResultSet rs, int iRsIndex )
    {
        m_rs = rs;
        m_iRsIndex = iRsIndex;

        m_htVariables = new Hashtable();
        m_iBreakColumns = 0;
        m_iAcrossColumns = 0;
        m_mapper = new ResultSetIdentificator();

        defaultVariables();
    }

    /**
     * m_query and m_agent must be set before notifyLayoutChanged runs, because it reads the grid
     * layout through m_agent and the session through m_query.
     */
    QMFGenerator( Reporter agent, Query query, QMFResultSet rs, int iRsIndex ) throws QMFDbioException, java.io.IOException, QMFException
    {
        this( rs, iRsIndex );

        this.m_query = query;
        this.m_agent = agent;

        notifyLayoutChanged();
    }

    /**
     * Orders the columns so each follows the columns it depends on, flags columns in a dependency
     * cycle as invalid expressions, and installs extension providers on columns that have an
     * association.
     */
    private void prepareOrderedColumnsToProcessArray()
    {
        try
        {
            QMFGeneratorColumn[] arrColumnsToProcess =
                m_arrColumnsToProcess.clone();
    
            // Dependencies are 0-based layout indexes, which match positions in
            // m_arrColumnsToProcess here because the usage-code sort runs later in
            // notifyLayoutChanged.
            int[][] iDependencies = new int[ this.m_iColumnsAmount ][];
            for( int i = 0; i < this.m_iColumnsAmount; i++)
                iDependencies[ i ] = arrColumnsToProcess[ i ].getDependencies();
    
            // TopSort returns 2n values: the first n give the sorted order, and entry n + i is 1
            // when column i takes part in a cyclic definition, whose expression is then marked
            // invalid.
            int[] iTSResult = GraphUtils.TopSort( iDependencies );
    
            for( int i = 0; i < this.m_iColumnsAmount; i++)
            {
                this.m_arrOrderedColumnsToProcess[ i ] =
                    arrColumnsToProcess[ iTSResult[ i ] ];
                
                if( iTSResult[ this.m_iColumnsAmount + i ] == 1 ) // cyclic definition
                    arrColumnsToProcess[ i ].setIsExpressionValid(false);
                
                // Runs when LOB columns are not inlined or the governor's LOB retrieval option is
                // 0: LOB use is recorded for getLobUsed and association extensions are wired.
                if(!m_bInlineLobColumns || getQMFSession().
                		getGovernor().getLOBRetrievalOptions() == 0 )
                for( int j = 0; j < this.m_iColumnsAmount; j++)
                {
                    QMFGeneratorColumn qgc = arrColumnsToProcess[ j ];
                    if( qgc.isLOBColumn() )
                        m_bLOBUsed = true;   
                    // association type 2 takes its extension from another column, 1 from a constant
                    if( qgc.getAssotiationType() == 2 )
                    {
                        int iColumn = qgc.getAssociationColumn();
                        if( iColumn >= 0 && iColumn < m_iColumnsAmount )
                        {
                            // Associations are not chained: if the referenced column has an
                            // association of its own, this column's type drops to 0; otherwise its
                            // next holder takes extensions mapped from the referenced column's
                            // next holder. An index out of range also drops the type to 0.
                            if( arrColumnsToProcess[ iColumn ].getAssotiationType() != 0 )
                                qgc.setAssotiationType( 0 );
                            else
                                qgc.m_NextValue.setExtensionProvider( new MappingExtensionProvider(
                                        getGridLayout().getExtensions(), arrColumnsToProcess[ iColumn ].m_NextValue ) );
                        }
                        else
                            qgc.setAssotiationType( 0 );
                    }
                    else
                    if( qgc.getAssotiationType() == 1 )
                    {
                        // Type 1 takes a fixed extension from the column's association text rather
                        // than from another column.
                        qgc.m_NextValue.setExtensionProvider( new ConstantExtensionProvider(
                                qgc.getAssociation() ) );
                    }
                }
            }
        }
        catch(Throwable t)
        {
            // Checked exceptions from I/O or layout access leave unchanged although this method
            // declares none.
            throw rethrowUnchecked( t );
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked( Throwable t ) throws T
    {
        // The cast to the inferred type parameter is unchecked, so any Throwable is thrown as is;
        // the RuntimeException return type only lets callers write throw rethrowUnchecked(t).
        throw (T) t;
    }

    // maps the SQL data type code to the form column data type
    private static int getColumnDataTypeBySQLType(DataTypes dt)
    {
        switch( dt.value() )
        {
            // Codes 1, 2 and 22 map to types 9 and 11, the only types isLobDataType reports as
            // LOB.
            case 1 :
                return 9;
            case 2 :
            case 22 :
                return 11;
            case 3 :
            case 8 :
            case 12 :
                return 1;
            case 4 :
                return 4;
            case 5 :
            case 7 :
            case 9 :
            case 16 :
            case 20 :
                return 3;
            case 6 :
            case 15 :
                return 3;
            case 10 :
                return 5;
            case 11 :
                return 6;
            case 13 :
            case 14 :
            case 21 :
            case 23 :
                return 2;
            default :
                // Codes not listed fall back to form type 1, the same type expression columns
                // start with in the column constructor.
                return 1;
        }
    }

    /**
     * Supplies a calculator variable's value from one shown column, reading the current record or,
     * for a future column, the look-ahead record. Side columns, and every column when there are no
     * across columns, give the holder itself; measure columns in an across report give the holder
     * active for the current across context.
     */
    class QMFVarUpdater implements VarTextUpdater{
    	
        private int m_iBreakNo;
        private int m_iCol;
        private int m_iColInColumnsArray;
        private boolean m_bSideColumn;
        private VarTextVariableType m_varclass;
        private boolean m_bIsFutureColumn;

        QMFVarUpdater( int iColInColumnsArray, boolean bSideColumn, int iBreakNo, boolean isFutureColumn )
        {
            m_iBreakNo = iBreakNo;
            m_iColInColumnsArray = iColInColumnsArray;
            m_bSideColumn = bSideColumn;
            m_varclass = VarTextVariableType.n;
            m_bIsFutureColumn = isFutureColumn;
        }
        
        public final String getCurrentValue()
        {
            QMFFormColumnDataHolder dh;
            if( !this.m_bIsFutureColumn )
                dh = m_arrColumnsToShow[ this.m_iColInColumnsArray ].m_CurrentValue;
            else
                dh = m_arrColumnsToShow[ this.m_iColInColumnsArray ].m_NextValue;
            
            // Context columns keep one value per record, so only measure columns of an across
            // report need getActiveHolder.
            if( this.m_bSideColumn || QMFGenerator.this.m_iAcrossColumns == 0 )
                return dh.getStringValue();
            else
                return dh.getActiveHolder().getStringValue();
        }

        public final Object getRawCurrentValue()
        {
            // In test mode no record has been loaded, so a fresh sample of the column's type
            // stands in for the value.
            if( QMFGenerator.this.m_bCalculationsTestMode )
                return getTestValue();

            QMFFormColumnDataHolder dh;
            if( !this.m_bIsFutureColumn )
                dh = m_arrColumnsToShow[ this.m_iColInColumnsArray ].m_CurrentValue;
            else
                dh = m_arrColumnsToShow[ this.m_iColInColumnsArray ].m_NextValue;

            if( this.m_bSideColumn || QMFGenerator.this.m_iAcrossColumns == 0 )
                return dh;
            else
                return dh.getActiveHolder();
        }

        /**
         * Builds a holder of the shown column's current type with a fixed sample: a decimal for
         * type 3, the current date for types 4 to 6, the long 1 for type 7, null for types 8 to 11
         * and a one-letter string for any other type.
         */
        private QMFFormColumnDataHolder getTestValue()
        {
            int iType = QMFGenerator.this.m_arrColumnsToShow[ this.m_iColInColumnsArray ].m_CurrentValue.getType();
            QMFFormColumnDataHolder result =
                QMFFormColumnDataHolder.getInstance(QMFGenerator.this.getSession(), iType);
            
            switch( iType )
            {
                case 3:
                    result.setValue(
                            ArithmeticableNumber.decimalInstance(
                                    new BigDecimal(1.4) ) );
                    break;
                case 4:
                case 5:
                case 6:
                    result.setValue(new Date());
                    break;
                case 7:
                    result.setValue(1L);
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                    result.setNull();
                    break;
                default:
                    result.setValue("Q");
                    break;
            }
            
            return result;
        }
        
        public VarTextVariableType getVariableClass()
        {
            return m_varclass;
        }
    }

    /**
     * Positions the generator on virtual row startIndex, or row 1 when null, so the following
     * lines come from there. The row splits into a record number and an offset within its
     * m_iIDRatio block; the record's checkpoint is loaded, or the scan restarts from the first
     * record when none exists, and lines are then skipped until one is not hidden by a collapsed
     * break.
     */
    void setStartRow( QMFCombiningResultSetIndex startIndex )
        throws QMFDbioException, java.io.IOException, PartialReportGeneratedNotification, QMFException
    {
        int iRowId = 1;
        if( startIndex != null )
            iRowId = startIndex.getValuePretendingToBeRowIndex();
        if(this.m_bForceEmptyRerport)
        {
            this.m_bCurrentRecordContainsEof = this.m_bNextRecordContainsEof = true;
            return;
        }
        
        m_abBreakCollapsed        = new boolean[ this.m_iBreakColumns ];
        m_abNextBreakCollapsed    = new boolean[ this.m_iBreakColumns ];

        // Example with 2 break columns, so m_iIDRatio is 4: row 10 gives record 3, offset 1 and
        // checkpoint key 9, and the break level becomes 3 - 1 = 2, the first summary line after
        // that record's detail line.
        int iRSId         = ( iRowId - 1 ) / m_iIDRatio + 1;
        int iCount        = ( iRowId - 1 ) % m_iIDRatio;
        int iLastStateRow = ( ( iRowId - 1 ) / m_iIDRatio ) * m_iIDRatio + 1;

        m_iCurrentVirtualRow = iRowId;
        m_iCurrentVirtualRowForProducer = m_iCurrentVirtualRow;
        
        m_iFirstCollapsedBreak = -1;
 
        // In one-pass mode the result set is repositioned and wrapped again before the record; in
        // two-pass mode rows come from the intermediate file instead, set up below or by
        // loadCurrentState.
        if( !m_bNeedTwoPassMode )
        {
            m_rs.absolute( iRSId - 1 );
            createRsWrapper();
        }
        
        // Columns drop their first-pass holders and build second-pass ones before any saved state
        // is read into them.
        if( this.m_bNeedTwoPassMode )
        {
            for( int i = 0; i < m_arrColumnsToProcess.length; i++ )
                m_arrColumnsToProcess[ i ].prepareForSecondScan();
        }

        m_iCurrentBreakLevel = m_iGroupBreakNo - iCount;

        // loadCurrentState returns false when the state file holds nothing at the indexed offset,
        // as happens before any record has been passed.
        boolean bLoadingSucceeded = loadCurrentState( iLastStateRow );

        updateChangeLevelForProducer();

        if( !bLoadingSucceeded )
        {
            this.m_bCurrentRecordContainsEof =
            	this.m_bNextRecordContainsEof = false;
            
            // Without a checkpoint the scan restarts at record 1: row ids, break totals file
            // positions and the virtual row counter all go back to their start values.
            for( int i = 0; i < m_CountDataRows.length; i++)
            {
                m_CountDataRows[ i ].setRowIndexValue( 0, 1 );
                m_CountDataRowsNext[ i ].setRowIndexValue( 0, 1 );
            }            

            for( int i = 0; i < m_afBreakTotals.length; i++ )
            {
                if( m_afBreakTotalsRafs[ i ] != null )
                    m_afBreakTotalsRafs[ i ].close();
                m_afBreakTotalsRafs[ i ] = new java.io.RandomAccessFile( m_afBreakTotalsFiles[ i ], RW );
                m_afBreakTotalsRafs[ i ].seek( 0 );
                m_afBreakTotals[ i ] = new QMFFormFileWrapper( m_afBreakTotalsRafs[ i ], false );
            }

            m_iCurrentVirtualRow = 1;
            m_iCurrentVirtualRowForProducer = m_iCurrentVirtualRow;

            if( m_qfdiCurrentInput.isEof() )
                this.m_bCurrentRecordContainsEof =
                	this.m_bNextRecordContainsEof = true;
            
            // The second pass reads rows from the intermediate file written by doFirstScan,
            // starting at its beginning.
            if( this.m_bNeedTwoPassMode )
            {
                if( m_fIntermediateDataRaf == null )
                    m_fIntermediateDataRaf =
                        new java.io.RandomAccessFile( m_fIntermediateDataFile, RW );
                m_fIntermediateData = new QMFFormFileWrapper( m_fIntermediateDataRaf );
                m_fIntermediateData.setRafModeToInput();
                m_fIntermediateDataRaf.seek( 0 );
                this.m_qfdiCurrentInput = m_fIntermediateData;
            }
            
            
            // Groups are opened for every level before the first record; level 0 is opened only
            // when a grand total line is needed.
            if( !this.m_bCurrentRecordContainsEof )
            {
                for( int level = m_bNeedToGenerateTotalSummary ? 0 : 1; level <= this.m_iBreakColumns; level++ )
                    processStartBreak(level);
            }
            
            // The first record is loaded as look-ahead, its collapse states computed, then shifted
            // into current and aggregated; the following record becomes the new look-ahead so
            // calcBreakChange can compare the two.
            if( !this.m_bCurrentRecordContainsEof )
            {
                loadNextRecordFromSource();
                recalculateNextCollapsedState();
                shiftNextRecordToCurrent();
                processLoadedValue();
            }

            if( m_qfdiCurrentInput.isEof() )
                this.m_bNextRecordContainsEof = true;

            if( !this.m_bNextRecordContainsEof )
            {
                loadNextRecordFromSource();
                setBreakChangeVariables();
                recalculateNextCollapsedState();
            }
            
            setBreakChangeVariables();

            // Groups from the innermost break outward down to the change level are closed after
            // the current record, the same step getNextValueInternal takes for later records.
            for( int i = this.m_iBreakColumns; i >= this.m_iCurrentBreakChange; i-- )
                processEndBreak( i );
        }
        else
        {
            // With a restored checkpoint, break side holders point straight at the columns'
            // current values.
            for( int i = 0; i < this.m_iBreakColumns; i++ )
                this.m_arrSideDataHoldersForProducer[ i + this.m_iAcrossColumns ] = 
                    m_arrColumnsToShow[ i + this.m_iAcrossColumns ].m_CurrentValue;
            if( !this.m_bNextRecordContainsEof )
                recalculateNextCollapsedState();                
        }

        // Skips lines hidden below a collapsed break so the first line the producer sees is
        // visible.
        while( !acceptSideRecord() )
            this.getNextValueInternal();

        // A restored checkpoint has already prepared the holders inside loadCurrentState.
        if( !bLoadingSucceeded )
        {
            prepareDataHolders();
        }
    }

    /**
     * Reads collapse flags for the look-ahead record's break cells and marks each cell visible
     * unless the break directly outside it is collapsed. Example: flags false, true, false make
     * cells 0 and 1 visible and cell 2 invisible.
     */
    private void recalculateNextCollapsedState() throws java.io.IOException
    {
        boolean prevCollapsed = false;

        for( int i = 0; i < this.m_iBreakColumns; i++ )
        {
            this.m_abNextBreakCollapsed[ i ] =
                        m_ecdBreaks.isCollapsed( this.m_CountDataRowsNext[ i ], i );

            if( prevCollapsed )
                m_ecdBreaks.setVisible(  this.m_CountDataRowsNext[ i ], i, false );
            else
                m_ecdBreaks.setVisible(  this.m_CountDataRowsNext[ i ], i, true );

            prevCollapsed = this.m_abNextBreakCollapsed[ i ];
        }
    }

    /**
     * Reads collapse flags for the current record's break cells; scanning from the innermost break
     * outward leaves m_iFirstCollapsedBreak at the outermost collapsed break, or -1 when none is.
     */
    private void recalculateCollapsedState() throws java.io.IOException
    {
        m_iFirstCollapsedBreak = -1;

        for( int i = this.m_iBreakColumns - 1; i >= 0; i-- )
        {
            this.m_abBreakCollapsed[ i ] =
                        m_ecdBreaks.isCollapsed( this.m_CountDataRows[ i ], i );
            if( this.m_abBreakCollapsed[ i ] )
                m_iFirstCollapsedBreak = i;
        }
    }

    boolean isEndOfData()
    {
        return this.m_bCurrentRecordContainsEof;
    }

    /**
     * Counts the record in every level's row counter and feeds each column's current value into
     * its level accumulators; shiftNextRecordToCurrent must have run first so the current holders
     * hold the record.
     */
    private void processLoadedValue() throws QMFException, PartialReportGeneratedNotification
    {
    	for( int i = this.m_iGroupBreakNo; i >= 0; i-- )
    		m_arriGroupRowCounters[ i ]++;
    	
        for( int i = 0; i < m_arrColumnsToProcess.length; i++ )
            m_arrColumnsToProcess[ i ].processValue();

    }

    /**
     * First-pass step: appends each column's current value, in dependency order, to the
     * intermediate file and its detail-level accumulators to the detail-level totals file; the
     * second pass reads them back in the same order.
     */
    private void writeToInternalStream() throws QMFException, PartialReportGeneratedNotification
    {
    	for( int i = this.m_iGroupBreakNo; i >= 0; i-- )
    		m_arriGroupRowCounters[ i ]++;

    	for( int i = 0; i < m_arrOrderedColumnsToProcess.length; i++ )
            m_arrOrderedColumnsToProcess[ i ].writeData();
    }

    /**
     * Opens a group at iLevel: resets that level's row counter and lets each column reset, or in
     * the second pass load, the level's accumulators.
     */
    private void processStartBreak( int iLevel ) throws QMFException, java.io.IOException
    {
    	m_arriGroupRowCounters[ iLevel ] = 0;
    	
        for( int i = 0; i < m_arrColumnsToProcess.length; i++ )
            m_arrColumnsToProcess[ i ].processBreakStart( iLevel );
    }

    /**
     * Closes a group at iLevel; during the first pass each column appends the level's finished
     * accumulators to that level's totals file.
     */
    private void processEndBreak( int iLevel ) throws QMFException, java.io.IOException
    {
        for( int i = 0; i < m_arrColumnsToProcess.length; i++ )
            m_arrColumnsToProcess[ i ].processBreakEnd( iLevel );
    }

    /**
     * Temporary file holding every record written in the first pass, read back as the second
     * pass's input.
     */
    private java.io.File m_fIntermediateDataFile;
    private java.io.RandomAccessFile m_fIntermediateDataRaf;
    private QMFFormFileWrapper m_fIntermediateData;

    /**
     * Checkpoint store: m_fStateDataIndex maps a record's checkpoint key to a byte offset in
     * m_fStateDataFile, where saveCurrentState writes and loadCurrentState reads the record.
     */
    private java.io.File m_fStateDataFile;
    private java.io.RandomAccessFile m_fStateDataRaf;
    private IndexedRWFile m_fStateDataIndex;
    private QMFFormFileWrapper m_fStateData;

    protected QMFResultSet m_rs;

    /**
     * One totals file per level, m_iBreakColumns + 2 in all: first-pass break ends write level
     * totals in group order, and second-pass break starts read them back in that same order.
     */
    private java.io.File[] m_afBreakTotalsFiles;
    private java.io.RandomAccessFile[] m_afBreakTotalsRafs;
    private QMFFormFileWrapper[] m_afBreakTotals;

    /**
     * Two-pass mode is set for across reports and for usage codes whose percentages need totals
     * known in advance; m_bPass1of2 and m_bPass2of2 tell columns which half is running, and
     * m_bNeedProcessing is cleared in the second pass because accumulators then come from files.
     */
    private boolean m_bNeedTwoPassMode;
    private boolean m_bPass1of2;
    private boolean m_bPass2of2;
    private boolean m_bNeedProcessing;
    /**
     * Set by activateCalculationsForUC for aggregating usage codes; it makes the scan open level 0
     * and report a grand total line at end of data.
     */
    private boolean m_bNeedToGenerateTotalSummary;

    /**
     * Rebuilds scan state from the first record on the very first run or after break collapse
     * states change; otherwise only EOF flags and row ids are reset. In two-pass mode it reads
     * every record once, writing rows and totals to temporary files and collecting across values,
     * then rewinds those files for the second pass.
     */
    void doFirstScan( boolean bStartFromBeginning, boolean bCollapsedStatesChanged, boolean bAcrossStatesChanged,
                            QMFCombiningResultSetIndex startIndex, boolean bAcrossMetadataChanged  )
        throws java.io.IOException, QMFDbioException, PartialReportGeneratedNotification, QMFException
    {
        // A report with no visible measures only gets an across map, real or dummy, prepared for
        // extraction.
        if(this.m_bForceEmptyRerport)
        {
            if( m_iAcrossColumns > 0 )
                m_AcrossMap = new QMFFormAcrossDataHolderMap( m_iAcrossColumns );
            else
                m_AcrossMap = QMFFormAcrossDataHolderMap.getDummyMap();
            m_AcrossMap.prepareMapForDataExtracting( null );
            return;
        }
        int iRowId = 1;
        if( startIndex != null )
            iRowId = startIndex.getValuePretendingToBeRowIndex();

        this.m_bCurrentRecordContainsEof =
        	this.m_bNextRecordContainsEof = false;
        
        for( int i = 0; i < m_CountDataRows.length; i++)
        {
            m_CountDataRows[ i ].setRowIndexValue( 0, 1 );
            m_CountDataRowsNext[ i ].setRowIndexValue( 0, 1 );
        }

        if( bCollapsedStatesChanged || this.m_bVeryFirstRun )
        {
            this.m_bVeryFirstRun = false;

            // Rewinds the result set and starts a new wrapper so the scan begins with the first
            // record.
            m_rs.absolute( 0 );
            m_iCurrentVirtualRow = 1;
            m_iCurrentVirtualRowForProducer = m_iCurrentVirtualRow;
            createRsWrapper();

            if( m_bNeedTwoPassMode )
            {
                if( m_fIntermediateDataRaf == null )
                    m_fIntermediateDataRaf =
                        new java.io.RandomAccessFile( m_fIntermediateDataFile, RW );
                m_fIntermediateData = new QMFFormFileWrapper( m_fIntermediateDataRaf );

                m_CountDataRows = new QMFCombiningResultSetIndex[ this.m_iBreakColumns ];
                m_CountDataRowsNext = new QMFCombiningResultSetIndex[ this.m_iBreakColumns ];

                for( int i = 0; i < this.m_iBreakColumns; i++)
                {
                    this.m_CountDataRows[ i ]      =
                        QMFCombiningResultSetIndex.wrapInt( 0 );
                    this.m_CountDataRowsNext[ i ]  =
                        QMFCombiningResultSetIndex.wrapInt( 0 );
                }

                m_abBreakCollapsed        = new boolean[ this.m_iBreakColumns ];
                m_abNextBreakCollapsed    = new boolean[ this.m_iBreakColumns ];

                // Resets the checkpoint index and truncates the state file, because checkpoints
                // from an earlier scan no longer match this one.
                m_fStateDataIndex.openFromRecord( 0 );
                m_fStateDataRaf = new java.io.RandomAccessFile( m_fStateDataFile, RW );
                m_fStateDataRaf.setLength(0);
                m_fStateDataRaf.close();
                m_fStateDataRaf = null;
            }

            for( int i = 0; i < m_afBreakTotalsFiles.length; i++ )
            {
                m_afBreakTotalsRafs[ i ] = new java.io.RandomAccessFile( m_afBreakTotalsFiles[ i ], RW );
                m_afBreakTotals[ i ] = new QMFFormFileWrapper( m_afBreakTotalsRafs[ i ], false );
            }

            // A new ResultSetIdentificator, so row ids are assigned afresh during this scan.
            m_mapper = new ResultSetIdentificator();

            m_iPassNo = 1;

            this.m_bPass1of2 = this.m_bPass2of2 = false;

            // An existing across map is kept unless across metadata changed; reports without
            // across columns use the dummy map.
            if( m_bAcrossMode )
            {
                if( bAcrossMetadataChanged || m_AcrossMap == null )
                    m_AcrossMap = new QMFFormAcrossDataHolderMap( m_iAcrossColumns );
            }
            else
            {
                if( m_AcrossMap == null )
                    m_AcrossMap = QMFFormAcrossDataHolderMap.getDummyMap();
            }

            if( m_bNeedTwoPassMode )
            {
                this.m_bPass1of2 = true;
                this.m_bPass2of2 = false;
                this.m_bNeedProcessing = true;
                clearAllAcrossValues();

                // The first pass gives every column a plain next holder; the across columns' next
                // holders are captured for computing across cell ids.
                for( int i = 0; i < m_arrColumnsToProcess.length; i++ )
                {
                    m_arrColumnsToProcess[ i ].prepareForFirstScan();
                    if( i < m_iAcrossColumns )
                        m_aNextValuesForAcrossCellIdCalculations[ i ] = m_arrColumnsToProcess[ i ].m_NextValue;
                }

                this.m_bCurrentRecordContainsEof =
                	( this.m_qfdiCurrentInput.isEof() );
                
                // All levels, level 0 included, are opened in the first pass so grand totals are
                // written to their file.
                for( int i = 0; i <= this.m_iBreakColumns; i++ )
                    processStartBreak(i);

                // Look-ahead loop: the first record is loaded as next, then each iteration shifts
                // it to current, loads the following one, aggregates, and closes the groups that
                // end.
                if( !this.m_bCurrentRecordContainsEof )
                {
                    loadNextRecordFromSource();
                    prepareNextAcrossCollapsedState();

                    this.m_bNextRecordContainsEof = m_qfdiCurrentInput.isEof();
                    this.m_NextAcrossIndex = updateAcrossIndexForNextRecord();

                    this.m_CurrentAcrossIndex = this.m_NextAcrossIndex;

                    boolean bGroupBreak = false;
                    int iChangeLevel = 0;
                    while( !this.m_bCurrentRecordContainsEof )
                    {
                        // Virtual rows advance by 1 per record in the first pass, unlike the
                        // m_iIDRatio steps taken in the second pass.
                        this.m_iCurrentVirtualRow++;
                        this.m_iCurrentVirtualRowForProducer = this.m_iCurrentVirtualRow;

                        shiftNextRecordToCurrent();
                        this.m_bCurrentRecordContainsEof = this.m_bNextRecordContainsEof;

                        boolean bIndexChanged = true;

                        if( !this.m_bNextRecordContainsEof )
                        {
                            loadNextRecordFromSource();
                            prepareNextAcrossCollapsedState();

                            this.m_NextAcrossIndex = updateAcrossIndexForNextRecord();
                            // With no following record the index counts as changed; the last
                            // record is still written because calcBreakChange returns 0 during the
                            // first pass at end of data.
                            bIndexChanged = !this.m_NextAcrossIndex.equals( this.m_CurrentAcrossIndex );
                        }

                        processLoadedValue();
                        iChangeLevel = calcBreakChange();
                        updateCountDataRows(iChangeLevel);
                        
                        // A record is written to the intermediate file when a group ends after it
                        // or when the next record has the same across index; each written record
                        // closes groups from the innermost level down to the change level and
                        // clears the current across slot.
                        bGroupBreak = ( iChangeLevel <= m_iGroupBreakNo );
                        this.m_CurrentAcrossIndex = this.m_NextAcrossIndex;

                        if( bGroupBreak || !bIndexChanged )
                        {
                            writeToInternalStream();
                            for( int i = this.m_iBreakColumns; i >= iChangeLevel; i-- )
                                processEndBreak( i );

                            clearCurrentAcrossValue();

                            if( !this.m_bNextRecordContainsEof )
                            {
                                for( int i = iChangeLevel; i <= this.m_iBreakColumns; i++ )
                                  processStartBreak(i);
                            }
                        }

                        this.m_bNextRecordContainsEof = m_qfdiCurrentInput.isEof();
                    }
                }

                this.m_bPass1of2 = false;
                this.m_bPass2of2 = true;
                this.m_bNeedProcessing = false;

                // After the first pass every across cell is made invisible, then
                // prepareAcrossHeaderCellIds marks visible those that stand for real across
                // values.
                m_ecdAcross.setAllInvisible();
                m_AcrossMap.prepareMapForDataExtracting( m_dataColumn );
                this.prepareAcrossHeaderCellIds();

                // Each totals file's active length is set to what the first pass wrote before it
                // is rewound for reading.
                for( int i = 0; i < m_afBreakTotals.length; i++ )
                {
                    m_afBreakTotals[ i ].setRafActiveLength( m_afBreakTotalsRafs[ i ].getFilePointer() );
                    m_afBreakTotalsRafs[ i ].seek( 0 );
                }

                m_fIntermediateData.setRafActiveLength( m_fIntermediateDataRaf.getFilePointer() );
                m_fIntermediateData.setRafModeToInput();
                m_fIntermediateDataRaf.seek( 0 );

                // From here on the columns read from the intermediate file.
                this.m_qfdiCurrentInput = m_fIntermediateData;
                
                // The data holder array grows to one slot per measure column per across value now
                // that the across values are known.
                m_arrDataHoldersForProducer = new QMFFormColumnDataHolder[ getReportColumnsNum() - this.m_iBreakColumns ];
                for( int i = this.m_iBreakColumns + 1; i >= 0; i-- )
                    m_arriGroupRowCounters[ i ] = 0;
            }
        }

    }

    /**
     * True only for across reports.
     */
    private boolean needFirstScan()
    {
        return m_iAcrossColumns > 0;
    }

    /**
     * Gets row ids for the look-ahead record's across values from the mapper, keyed by the current
     * virtual row, and stores each across position's collapse flag.
     */
    private void prepareNextAcrossCollapsedState() throws java.io.IOException, QMFDbioException
    {
        boolean[] abExtractSubTotalCellId   = new boolean[ this.m_iAcrossColumns ];
        boolean[] abExtractSuperTotalCellId = new boolean[ this.m_iAcrossColumns ];
        QMFCombiningResultSetIndex[] rowNumbers =
            this.m_mapper.
            getRowNumbersForQMFHolders( this.m_iAcrossColumns, this.m_aNextValuesForAcrossCellIdCalculations, QMFCombiningResultSetIndex.wrapInt( this.m_iCurrentVirtualRow ),
                                        abExtractSubTotalCellId, abExtractSuperTotalCellId, true, 0 );

        for( int i = 0; i < this.m_iAcrossColumns; i++ )
            this.m_abAcrossCollapsed[ i ] = m_ecdAcross.isCollapsed( rowNumbers[ i ], i );
    }

    private void clearCurrentAcrossValue()
    {
        for( int i = 0; i < m_arrColumnsToProcess.length; i++ )
            m_arrColumnsToProcess[ i ].clearCurrentAcrossValue();
    }

    /**
     * Used when a first pass starts, so no across value from an earlier scan remains in current
     * values or accumulators.
     */
    private void clearAllAcrossValues()
    {
        for( int i = 0; i < m_arrColumnsToProcess.length; i++ )
            m_arrColumnsToProcess[ i ].clearAllAcrossValues();
    }

    /**
     * Rows counted per level, m_iBreakColumns + 2 slots, incremented for every level at each
     * record and reset when that level's group starts; saved and restored with checkpoints.
     */
    int[] m_arriGroupRowCounters = null;
    
    /**
     * Lists the 1-based result set columns of non-expression columns in dependency order; column
     * loads read values in that same order, so the two orders must stay aligned.
     */
    private void createRsWrapper() throws NullPointerException, QMFDbioException
    {
        Vector v = new Vector();
        for( int i = 0; i < m_iColumnsAmount; i++ )
        {
            if( !m_arrOrderedColumnsToProcess[ i ].isExpressionColumn() )
                v.addElement( new Integer( m_arrOrderedColumnsToProcess[ i ].m_col.getDBIndex() + 1 ) );
        }

        int[] aDBIndexes = ArrayUtils.integerVectorToIntArray( v );

        m_qfdiCurrentInput = new QMFFormResultSetWrapper( getQMFSession(), m_rs, aDBIndexes, -1L, false );
    }

    /**
     * Writes a checkpoint for the record held as current, just before the next record is shifted
     * in; the field order here must match loadCurrentState read for read.
     */
    void saveCurrentState() throws java.io.IOException, QMFException, QMFDbioException
    {
        // Callers advance m_iCurrentVirtualRow by m_iIDRatio before saving, so the key is the
        // block start of the record being left; example with ratio 4: advancing from row 9 to 13
        // saves under key 9.
        int iLastStateRow = m_iCurrentVirtualRow - m_iIDRatio;
        m_fStateDataIndex.writeRecord( iLastStateRow, (int)m_fStateDataRaf.getFilePointer() );

        m_fStateDataRaf.writeInt( m_iCurrentVirtualRow );
        // Two-pass mode records the intermediate file offset; one-pass mode records the result set
        // row.
        if( m_bNeedTwoPassMode )
            m_fStateDataRaf.writeLong( m_fIntermediateDataRaf.getFilePointer() );
        else
            m_fStateDataRaf.writeInt( m_rs.getRow() );

        m_fStateDataRaf.writeBoolean( this.m_bNextRecordContainsEof );
        m_fStateDataRaf.writeBoolean( this.m_bCurrentRecordContainsEof );

        m_fStateDataRaf.writeInt( this.m_iCurrentBreakChange );

        writeBooleanArray( m_abBreakCollapsed );
        writeBooleanArray( m_abNextBreakCollapsed );

        m_fStateDataRaf.writeInt( this.m_iFirstCollapsedBreak );

        int lc = this.m_CountDataRows.length;
        for( int i = 0; i < lc; i++ )
        {
            this.m_CountDataRows[ i ].saveToRaf( m_fStateDataRaf );
            this.m_CountDataRowsNext[ i ].saveToRaf( m_fStateDataRaf );
        }

        writeIntArray( m_arriGroupRowCounters );
        
        // Totals file offsets let a restore resume reading break totals in the second pass at the
        // matching group.
        for( int i = 0; i < m_afBreakTotals.length; i++ )
        {
            m_fStateDataRaf.writeLong( m_afBreakTotalsRafs[ i ].getFilePointer() );
        }

        for( int i = 0; i < m_iColumnsAmount; i++ )
            m_arrColumnsToProcess[ i ].saveCurrentState();
    }

    /**
     * Restores the checkpoint keyed iOriginalLastStateRow: reopens the state file, repositions the
     * input and the totals files, and reloads column state. Returns false before touching scan
     * state when nothing is stored at that offset.
     */
    boolean loadCurrentState( int iOriginalLastStateRow ) throws java.io.IOException, QMFException, PartialReportGeneratedNotification, QMFDbioException
    {
        int[] rcv = m_fStateDataIndex.openFromRecord( iOriginalLastStateRow );

        if( m_fStateDataRaf != null )
            m_fStateDataRaf.close();
        m_fStateDataRaf = new java.io.RandomAccessFile( m_fStateDataFile, RW );
        m_fStateData = new QMFFormFileWrapper( m_fStateDataRaf );

        m_fStateDataRaf.seek( rcv[1] );
        if( m_fStateDataRaf.length() <= m_fStateDataRaf.getFilePointer() )
            return false;
        m_fStateData.setRafModeToInput();

        // The stored row is the advanced one, so subtracting m_iIDRatio gives back the key's row.
        m_iCurrentVirtualRow = m_fStateDataRaf.readInt() - m_iIDRatio;

        if( m_bNeedTwoPassMode )
        {
            if( m_fIntermediateDataRaf == null )
                m_fIntermediateDataRaf =
                    new java.io.RandomAccessFile( m_fIntermediateDataFile, RW );

            m_fIntermediateData = new QMFFormFileWrapper( m_fIntermediateDataRaf );
            m_fIntermediateDataRaf.seek( m_fStateDataRaf.readLong() );
            m_fIntermediateData.setRafModeToInput();
            m_qfdiCurrentInput = m_fIntermediateData;
        }
        else
        {
            // The result set row saved from getRow, less 1, plus a new wrapper, resumes reading
            // where the checkpoint left off.
            m_rs.absolute( m_fStateDataRaf.readInt() - 1 );
            createRsWrapper();
        }

        this.m_bNextRecordContainsEof = m_fStateDataRaf.readBoolean();
        this.m_bCurrentRecordContainsEof = m_fStateDataRaf.readBoolean();

        this.m_iCurrentBreakChange = m_fStateDataRaf.readInt();

        readBooleanArray( m_abBreakCollapsed );
        readBooleanArray( m_abNextBreakCollapsed );

        this.m_iFirstCollapsedBreak = m_fStateDataRaf.readInt();

        int lc = this.m_CountDataRows.length;
        for( int i = 0; i < lc; i++ )
        {
            this.m_CountDataRows[ i ].loadFromRaf( m_fStateDataRaf );
            this.m_CountDataRowsNext[ i ].loadFromRaf( m_fStateDataRaf );
        }

        readIntArray( this.m_arriGroupRowCounters );
        
        for( int i = 0; i < m_afBreakTotals.length; i++ )
        {
            if( m_afBreakTotalsRafs[ i ] != null )
                m_afBreakTotalsRafs[ i ].close();
            m_afBreakTotalsRafs[ i ] = new java.io.RandomAccessFile( m_afBreakTotalsFiles[ i ], RW );
            m_afBreakTotalsRafs[ i ].seek( m_fStateDataRaf.readLong() );
            m_afBreakTotals[ i ] = new QMFFormFileWrapper( m_afBreakTotalsRafs[ i ], false );
        }

        for( int i = 0; i < m_iColumnsAmount; i++ )
            m_arrColumnsToProcess[ i ].loadCurrentState();
        
        // Holders are prepared for the level setStartRow set before this call, then collapse flags
        // are refreshed from the restored row ids.
        prepareDataHolders();

        if( !m_bNextRecordContainsEof )
            recalculateNextCollapsedState();
        recalculateCollapsedState();

        // Switches back to output and seeks to this checkpoint's offset, so checkpoints saved
        // while advancing overwrite this one and those after it.
        m_fStateData.setRafModeToOutput();
        m_fStateDataRaf.seek( rcv[1] );
        return true;
    }

    /**
     * Array lengths come from the layout, so a checkpoint written for one layout can only be read
     * with the same break count.
     */
    private void writeBooleanArray( boolean[] ab ) throws java.io.IOException
    {
        for( int i = 0; i < ab.length; i++ )
            m_fStateDataRaf.writeBoolean( ab[ i ] );
    }

    private void readBooleanArray( boolean[] ab ) throws java.io.IOException
    {
        for( int i = 0; i < ab.length; i++ )
            ab[ i ] = m_fStateDataRaf.readBoolean();
    }

    private void writeIntArray( int[] ai ) throws java.io.IOException
    {
        for( int i = 0; i < ai.length; i++ )
            m_fStateDataRaf.writeInt( ai[ i ] );
    }

    private void readIntArray( int[] ai ) throws java.io.IOException
    {
        for( int i = 0; i < ai.length; i++ )
            ai[ i ] = m_fStateDataRaf.readInt();
    }
    
    /**
     * A line is shown at end of data, when no break is collapsed, or when its level is no deeper
     * than the first collapsed break's own summary level. Example: with break index 1 collapsed,
     * that is level 2, lines at levels 2 and below are shown and detail lines at level 3 are
     * skipped.
     */
    private boolean acceptSideRecord()
    {
        return
            this.m_bCurrentRecordContainsEof || 
            m_iFirstCollapsedBreak == -1 ||
            m_iCurrentBreakLevel <= m_iFirstCollapsedBreak + 1;
    }
    
    /**
     * Advances to the next visible line; hidden lines under a collapsed break are passed over,
     * stopping at end of data.
     */
    void getNextValue() throws QMFDbioException, java.io.IOException, PartialReportGeneratedNotification, QMFException
    {
        this.getNextValueInternal();

        while( !this.m_bCurrentRecordContainsEof && !acceptSideRecord() )
            this.getNextValueInternal();
    }
    
    /**
     * Moves one level outward; once the level drops below the current record's change level, all
     * of its lines are done, so a checkpoint is saved, the look-ahead record becomes current, and
     * setBreakChangeVariables restarts the level at the detail level.
     */
    private void getNextValueInternal() throws QMFDbioException, java.io.IOException, PartialReportGeneratedNotification, QMFException
    {
        m_iCurrentBreakLevel--;
        this.m_iCurrentVirtualRowForProducer++;

        // Summary levels with no summaries row and no collapse are skipped, each skip still
        // consuming a producer row id.
        m_iCurrentBreakLevel = updateBreakLevelDueToSummaries( m_iCurrentBreakLevel, true );
        
        if( m_iCurrentBreakLevel < this.m_iCurrentBreakChange )
        {
            this.m_iCurrentVirtualRow += this.m_iIDRatio;

            this.m_iCurrentVirtualRowForProducer = this.m_iCurrentVirtualRow;

            saveCurrentState();

            // Groups closed after the previous record are reopened before the new record is
            // aggregated, and the ones ending after it are closed once the next look-ahead record
            // is known.
            if( !this.m_bNextRecordContainsEof )
            {
                if( m_qfdiCurrentInput.isEof() )
                    this.m_bNextRecordContainsEof = true;

                for( int i = this.m_iCurrentBreakChange; i <= this.m_iBreakColumns; i++ )
                    processStartBreak(i);
                shiftNextRecordToCurrent();

                if( !this.m_bNextRecordContainsEof )
                    loadNextRecordFromSource();

                processLoadedValue();
                setBreakChangeVariables();
                if( !this.m_bNextRecordContainsEof )
                    recalculateNextCollapsedState();

                for( int i = this.m_iBreakColumns; i >= this.m_iCurrentBreakChange; i-- )
                    processEndBreak( i );

            }
            else
                this.m_bCurrentRecordContainsEof = true;
        }

        updateChangeLevelForProducer();
        this.prepareDataHolders();
    }

    /**
     * Gives the producer the level of the line after the current one, with summary-less levels
     * skipped, but never lower than one below the record's change level.
     */
    private void updateChangeLevelForProducer()
    {
        m_iBreakChangeLevelForProducer = updateBreakLevelDueToSummaries( m_iCurrentBreakLevel - 1, false );

        if( this.m_iBreakChangeLevelForProducer < this.m_iCurrentBreakChange )
            this.m_iBreakChangeLevelForProducer = this.m_iCurrentBreakChange - 1;
    }

    /**
     * Fills each column's next holder in dependency order, so expressions are computed after the
     * columns they read; phantomRead follows before callers test isEof for the record after.
     */
    private void loadNextRecordFromSource() throws QMFException, PartialReportGeneratedNotification, java.io.IOException
    {
        for( int i = 0; i < m_arrColumnsToProcess.length; i++ )
            m_arrOrderedColumnsToProcess[ i ].loadNextRecordFromSource();

        m_qfdiCurrentInput.phantomRead();
    }

    /**
     * Makes the look-ahead record current: columns shift their values, row ids are cloned so later
     * updates to the next array do not reach them, and collapse flags are copied, leaving
     * m_iFirstCollapsedBreak at the outermost collapsed break or -1.
     */
    private void shiftNextRecordToCurrent() throws QMFException, PartialReportGeneratedNotification
    {
        for( int i = 0; i < m_arrColumnsToProcess.length; i++ )
            m_arrOrderedColumnsToProcess[ i ].shiftNextRecordToCurrent();

        m_iFirstCollapsedBreak = -1;
        for( int i = this.m_iBreakColumns - 1; i >= 0; i-- )
        {
            this.m_CountDataRows[ i ] = (QMFCombiningResultSetIndex)this.m_CountDataRowsNext[ i ].clone();
            this.m_abBreakCollapsed[ i ] = this.m_abNextBreakCollapsed[ i ];
            if( this.m_abBreakCollapsed[ i ] )
                this.m_iFirstCollapsedBreak = i;
        }
    }

    /**
     * Called after a new look-ahead record is loaded: computes the change level, restarts at the
     * detail level and gives new row ids to the groups that start with the next record.
     */
    private void setBreakChangeVariables()
    {
        this.m_iCurrentBreakChange = calcBreakChange();
        this.m_iCurrentBreakLevel = this.m_iGroupBreakNo;

        updateCountDataRows( m_iCurrentBreakChange );

        m_iCurrentBreakLevel = updateBreakLevelDueToSummaries( m_iCurrentBreakLevel ,true );
        updateChangeLevelForProducer();
    }

    /**
     * Groups from break index iChangeLevel - 1 inward start with the next record, so their id
     * becomes the next record's virtual row; example with ratio 4 at row 9 and change level 2:
     * indexes 1 and up get row 13.
     */
    private void updateCountDataRows( int iChangeLevel )
    {
        int iCL = iChangeLevel - 1;
        if( iCL < 0 ) 
            iCL = 0;

        for( int i = iCL; i < this.m_iBreakColumns ; i++ )
            this.m_CountDataRowsNext[ i ].setRowIndexValue( 0, this.m_iCurrentVirtualRow + m_iIDRatio );
    }

    /**
     * Below the detail level, steps outward past break levels whose break column has no summaries
     * row and is not collapsed; level 0 and the detail level itself are never skipped. When
     * bUpdateIndexes is true each skipped level also consumes a producer row id.
     */
    private int updateBreakLevelDueToSummaries( int iLevelConsideringCollapses, boolean bUpdateIndexes )
    {
        if( iLevelConsideringCollapses < this.m_iGroupBreakNo )
        {
            while( iLevelConsideringCollapses > 0 && 
                      !m_arrColumnsToProcess[ iLevelConsideringCollapses - 1 + m_iAcrossColumns ].m_col.isSummariesRow() &&
                      !this.m_abBreakCollapsed[ iLevelConsideringCollapses - 1 ] )
            {
                iLevelConsideringCollapses--;
                if( bUpdateIndexes )
                    this.m_iCurrentVirtualRowForProducer++;
            }
        }
        return iLevelConsideringCollapses;
    }
    
    /**
     * Returns the lowest level whose group ends between the current and look-ahead records: one
     * plus the index of the first changed non-across column, capped at m_iGroupBreakNo + 1.
     * Example with 2 break columns: a change in the first break column gives 1, one only in the
     * second gives 2, a difference only in a later column gives 3, and identical records give 4.
     */
    int calcBreakChange()
    {
        if( this.m_bNextRecordContainsEof )
        {
            // At end of data every group ends: level 0 too when a grand total is needed or during
            // the first pass, otherwise from level 1.
            if( !this.m_bNeedToGenerateTotalSummary && !this.m_bPass1of2 )
                return 1;
            else
                return 0; // need merely "totals" row
        }
        
        int i = 0;
        for( ; i < m_iColumnsAmount - m_iAcrossColumns; i++ )
            if( m_arrColumnsToProcess[ m_iAcrossColumns + i ].isValueChanged() )
                break;

        if( i > m_iGroupBreakNo ) i = m_iGroupBreakNo;
        return i + 1;
    }

    /**
     * Closes file handles and pauses the result set but keeps the temporary files, which
     * doFirstScan and setStartRow reopen; destroyStructures deletes them.
     */
    void closeFiles() throws java.io.IOException
    {
        if( m_fStateDataIndex != null )
            m_fStateDataIndex.close();

        if( m_fStateDataRaf != null )
        {
            m_fStateDataRaf.close();
            m_fStateDataRaf = null;
        }
        m_fStateDataRaf = null;
        m_fStateData = null;

        if( m_fIntermediateDataRaf != null )
        {
            m_fIntermediateDataRaf.close();
            m_fIntermediateDataRaf = null;
            m_fIntermediateData = null;
        }

        for( int i = 0, lc = m_afBreakTotalsFiles.length; i < lc; i++ )
        {
            if( m_afBreakTotalsRafs[ i ] != null )
            {
                m_afBreakTotalsRafs[ i ].close();
                m_afBreakTotalsRafs[ i ] = null;
            }
            m_afBreakTotals[ i ] = null;
        }
        
        if( m_ecdAcross != null )
            m_ecdAcross.close();
        
        if( m_ecdAcross != null )
            m_ecdBreaks.close();
        
        m_rs.pause();
    }

    /**
     * Releases everything: the result set is closed only when it implements
     * com.ibm.qmf.dbio.ThreadSafeResultSet, with close failures ignored, then temporary files and
     * collapse stores are discarded.
     */
    void destroyStructures()
    {
        super.destroyStructures();
        
        if( m_rs != null && m_rs.isImplemented( "com.ibm.qmf.dbio.ThreadSafeResultSet" ) )
        {
        	try
        	{
        		m_rs.close();
        		m_rs = null;
        	}
        	catch (Exception e)
        	{
        	}
        }
        destroyStructuresInternal();

        if( m_ecdAcross != null )
            m_ecdAcross.destroyStructures();

        if( m_ecdBreaks != null )
            m_ecdBreaks.destroyStructures();
    }

    /**
     * Also run by notifyLayoutChanged before rebuilding, so that fresh temporary files are
     * requested afterwards; files are handed to DelayedFileCleaner rather than deleted directly.
     */
    private void destroyStructuresInternal()
    {
        if( m_calculator != null )
        	m_calculator.destroy();
        m_calculator = null;

        if( m_fIntermediateDataRaf != null ) try
        {
            m_fIntermediateDataRaf.close();
            m_fIntermediateDataRaf = null;
            m_fIntermediateData = null;
        }
        catch(java.io.IOException ioex)
        {
        }

        if( m_fIntermediateDataFile != null )
            DelayedFileCleaner.delete( m_fIntermediateDataFile );
        m_fIntermediateDataFile = null;
        m_fIntermediateData = null;

        if( m_fStateDataRaf != null )
        {
            try{ m_fStateDataRaf.close(); } catch(java.io.IOException ioex){ }
        }
        if( m_fStateDataFile != null )
            DelayedFileCleaner.delete( m_fStateDataFile );
        m_fStateDataFile = null;
        m_fStateData = null;

        if( m_fStateDataIndex != null )
        {
            m_fStateDataIndex.destroy();
            m_fStateDataIndex = null;
        }

        if( m_afBreakTotalsFiles != null ) 
        {
            for( int i = 0, lc = m_afBreakTotalsFiles.length; i < lc; i++ )
                if( m_afBreakTotalsFiles[ i ] != null )
                {
                    DelayedFileCleaner.delete( m_afBreakTotalsFiles[ i ] );
                    m_afBreakTotals[ i ] = null;
                }
        }
    }

    /**
     * Computes the row ids that identify each sorted across value's header cells: positions with a
     * value use the map's holder, zero positions ask the mapper for a totals id, and cells with
     * real values are marked visible in m_ecdAcross.
     */
    void prepareAcrossHeaderCellIds()
    {
        int iSize = m_AcrossMap.getNumberOfSortedIndexes();
        m_aiAcrossHeaderCellIds = new QMFCombiningResultSetIndex[ iSize ][ this.m_iAcrossColumns ];

        boolean[] abExtractTotalCellId = new boolean[ this.m_iAcrossColumns ];
        QMFFormColumnDataHolder[] aDHs = new QMFFormColumnDataHolder[ this.m_iAcrossColumns ];
        boolean[] abExtractSuperTotalCellId = new boolean[ this.m_iAcrossColumns ];

        for( int i = 0; i < iSize; i++ )
        {
            QMFFormAcrossIndex ai = m_AcrossMap.getSortedAcrossIndex( i );
            int[] aiIndexes = ai.getIndexArray();
            for( int j = 0; j < this.m_iAcrossColumns; j++ )
            {
                if( aiIndexes[ j ] > 0 )
                {
                    abExtractTotalCellId[ j ] = false;
                    aDHs[ j ] = m_AcrossMap.getHolder( j, aiIndexes[ j ] );
                }
                else
                {
                    abExtractTotalCellId[ j ] = true;
                }
            }
            m_aiAcrossHeaderCellIds[ i ] =
                this.m_mapper.getRowNumbersForQMFHolders( this.m_iAcrossColumns,
                                                          aDHs,
                                                          QMFCombiningResultSetIndex.wrapInt( -1 ),
                                                          abExtractTotalCellId,
                                                          abExtractSuperTotalCellId,
                                                          false, 0 );

            for( int j = 0; j < this.m_iAcrossColumns; j++ )
            {
                if( aiIndexes[ j ] > 0 )
                    m_ecdAcross.setVisible( m_aiAcrossHeaderCellIds[ i ][ j ], j, true );
            }
        }
    }

    /**
     * I/O failures while reading collapse state become a QMFException with code 10.
     */
    boolean getAcrossCollapsed( int iSortedIndex, int iAcrossGroup )throws QMFException
    {
        try
        {
            return m_ecdAcross.isCollapsed(
                getAcrossCellId( iSortedIndex, iAcrossGroup ), iAcrossGroup );
        }
        catch( java.io.IOException e )
        {
            throw new QMFException( 10, e );
        }
    }

    /**
     * Maps the look-ahead values of the first m_iAcrossColumns process columns to their across
     * index in m_AcrossMap.
     */
    protected QMFFormAcrossIndex updateAcrossIndexForNextRecord()
    {
        QMFFormColumnDataHolder[] colDatas = new QMFFormColumnDataHolder[ this.m_iAcrossColumns ];
        for( int i = 0; i < this.m_iAcrossColumns; i++ )
            colDatas[ i ] = m_arrColumnsToProcess[ i ].m_NextValue;
        return m_AcrossMap.getIdByHolder( colDatas );
    }

    QMFCombiningResultSetIndex getAcrossCellId( int iSortedIndex, int iAcrossGroup )
    {
        return this.m_aiAcrossHeaderCellIds[ iSortedIndex ][ iAcrossGroup ];
    }

    /**
     * Returns the position of the last nonzero entry of the sorted across index, -1 when all
     * entries are zero, and -2 when the last entry is nonzero or no such index exists. Example
     * with two across columns: [2, 0] gives 0, [0, 0] gives -1 and [1, 3] gives -2.
     */
    int getAcrossLevel( int iSortedIndex )
    {
        if( m_AcrossMap == null 
            || getAcrossColumnsNum() == 0
            || iSortedIndex >= m_AcrossMap.getNumberOfSortedIndexes() )
            return -2;

        int[] ai = this.m_AcrossMap.getSortedAcrossIndex( iSortedIndex ).getIndexArray();

        int i = ai.length - 1;
        for( ; i >= 0; i-- )
            if( ai[ i ] != 0 )
                break;

        if( i == ai.length - 1 )
            return -2;
        else
            if( i == -1 )
                return -1;
            else
                return i;
    }

    /**
     * Next holders of the across columns used for across cell ids, and the header cell ids per
     * sorted across value and across position.
     */
    private QMFFormColumnDataHolder[] m_aNextValuesForAcrossCellIdCalculations;
    private QMFCombiningResultSetIndex[][] m_aiAcrossHeaderCellIds;

    private boolean m_bAcrossMode;
    /**
     * Across index reported to across holders through getAcrossContextId; prepareDataHolders,
     * IsIndexUsed and setAcrossContextNum change it while values are read.
     */
    private QMFFormAcrossIndex m_CurrentAcrossIndex;
    private QMFFormAcrossIndex m_NextAcrossIndex;
    private QMFFormAcrossDataHolderMap m_AcrossMap;

    /**
     * Last column after the usage-code sort, handed to the across map when it is prepared for
     * extraction.
     */
    private QMFGeneratorColumn m_dataColumn;
    private ResultSetIdentificator m_mapper;
    
    public QMFFormColumnDataHolder[] getSideHolders()
    {
        return this.m_arrSideDataHoldersForProducer;
    }

    public QMFFormColumnDataHolder[] getDataHolders()
    {
        return this.m_arrDataHoldersForProducer;
    }
    
    public QMFCombiningResultSetIndex[] getCellCollapseIds()
    {
        return this.m_CountDataRows;
    }
    
    /**
     * Fills the producer's holders for the current line: at the detail level from the group
     * detailers, at a summary level from the break detailers of that level. Data slots run across
     * value by across value, each with all measure columns, and each gets a clone of the holder
     * active for that across index; example with 2 measure columns and 3 across values: slot 4 is
     * across value 2, measure column 0.
     */
    public void prepareDataHolders()
    {
        // Nothing is updated at end of data, so the last holders stay in place.
        if( !this.m_bCurrentRecordContainsEof )
        {
        	if( this.m_iCurrentBreakLevel == this.m_iGroupBreakNo )
        	{
        		for( int i = 0; i < this.m_iBreakColumns; i++ )
        			this.m_arrSideDataHoldersForProducer[ i + this.m_iAcrossColumns ] =
        				this.m_arrColumnsToShow[ i + this.m_iAcrossColumns ].
        				getGroupDetailer().generateRawDetails();

        		int iDataPos = 0;
        		for( int i = 0, lc = m_AcrossMap.getNumberOfSortedIndexes(); 
        				i < lc; i++ )
        		{
        			m_CurrentAcrossIndex = m_AcrossMap.getSortedAcrossIndex( i );
        			for( int j = 0; j < this.m_iMeasureColumns; j++ )
        			{
        				QMFFormColumnDataHolder dh = 
        					this.m_arrColumnsToShow[ this.m_iContextColumns + j ].
        					getGroupDetailer().generateRawDetails();

        				this.m_arrDataHoldersForProducer[ iDataPos ] = 
        					(dh == null ? null : (QMFFormColumnDataHolder)dh.getActiveHolder().clone());

        				iDataPos++;
        			}
        		}
        	}
        	else
        	{
                for( int i = 0; i < this.m_iBreakColumns; i++ )
                    this.m_arrSideDataHoldersForProducer[ i + this.m_iAcrossColumns ] = 
                        m_arrColumnsToShow[ i + this.m_iAcrossColumns ].
                        getBreakDetailer( this.m_iCurrentBreakLevel ).generateRawBreaks( this.m_iCurrentBreakLevel );

                int iDataPos = 0;
                for( int i = 0, lc = m_AcrossMap.getNumberOfSortedIndexes(); 
                		i < lc; i++ )
                {
                    m_CurrentAcrossIndex = m_AcrossMap.getSortedAcrossIndex( i );
                    for( int j = 0; j < this.m_iMeasureColumns; j++ )
                    {
                        QMFFormColumnDataHolder dh =
                            this.m_arrColumnsToShow[ this.m_iContextColumns + j ].
                            getBreakDetailer( this.m_iCurrentBreakLevel ).
                            generateRawBreaks( this.m_iCurrentBreakLevel );
                        
                        this.m_arrDataHoldersForProducer[ iDataPos ] = 
                            (dh == null ? null : (QMFFormColumnDataHolder)dh.getActiveHolder().clone());

                        iDataPos++;
                    }
                }
        	}
        }
    }

    private QMFSession getQMFSession() {
    	return m_query.getSession();
	}

	public QMFFormComputationsProcessor getCalculator()
    {
    	return m_calculator;
    }

    /**
     * Per-column state: usage code, current and look-ahead holders, a table of accumulators per
     * level indexed by level and VALUE_ID slot, and two detailers that turn them into the value
     * shown on detail and summary lines. It passes itself as across index provider to its own
     * across holders.
     */
    private final class QMFGeneratorColumn
        implements QMFFormAcrossIndexProvider, QMFFormAcrossIndexUsageProvider, LayoutConst, QMFFormColumnData
    {
        private boolean m_bIsExpressionValid;

        /**
         * Computation that evaluates a column's definition expression under its own context name.
         */
        class QMFormColumnDefinitionComputation extends QMFFormComputation
        {
            QMFormColumnDefinitionComputation(QMFSession session)
            {
                super( session);
            }

            protected final String getContextName()
            {
                return "IDS_QMFFormColumnDefinition";
            }

            protected Hashtable getHashToValidateVariable()
            {
                return null;
            }
        }

        QMFFormUsageCode m_usageCode;
        QMFFormColumnDataHolder m_CurrentValue;
        QMFFormColumnDataHolder m_NextValue;
        /**
         * Scale passed to the divisions in average, percentage and standard deviation results.
         */
        private int m_iPrecision = 5;

        QMFFormColumnDataHolder[][] m_arrAcrossData = null;

        /**
         * Slots of the second index of m_arrData; VALUE_ID_RANGE_START and VALUE_ID_RANGE_END
         * bound every loop over them, so a new slot must lie inside that range.
         */
        private static final int VALUE_ID_RANGE_START       = 0;
        
        static final int VALUE_ID_SUM             = 0;
        static final int VALUE_ID_CSUM            = 1;
        static final int VALUE_ID_SUM2            = 2;
        static final int VALUE_ID_FIRST           = 3;
        static final int VALUE_ID_LAST            = 4;
        static final int VALUE_ID_MIN             = 5;
        static final int VALUE_ID_MAX             = 6;
        static final int VALUE_ID_COUNT           = 7;
        static final int VALUE_ID_PCT_SUM         = 8;
        static final int VALUE_ID_COUNT_ALL       = 9;

        private static final int VALUE_ID_RANGE_END         = 9;
        
        QMFFormColumnDataHolder[][] m_arrData = null;
        /**
         * Which slots this column accumulates, set by activateCalculationsForUC; slots not needed
         * are neither updated, saved nor written to totals files.
         */
        private boolean[] m_arrbValueNeeded = null;

        /**
         * Detailer for detail lines and detailer for summary lines, both chosen from the usage
         * code in createDataHolders; EMPTY_DETAILER stands in for levels that had no rows.
         */
        private QMFFormDetailerBase m_groupDetailer;
        private QMFFormDetailerBase m_breakDetailer;
        private QMFFormDetailerBase EMPTY_DETAILER = new EmptyDetailer();

        int m_iRsSourceColumnNumber; // 1-based result set column
        int m_iLayoutColumnNumber; // index on layout
        /**
         * Layout index minus the across column count; for a break column this is its 0-based break
         * index, so its summary level is one higher.
         */
        int m_iBoundBreakNo;
        boolean m_bOutlineColumn;
        AttrCol m_col;

        private String m_strExpression;
        private boolean m_bIsExpressionColumn;

        /**
         * An association type of 0 means none; types 1 and 2 are wired in
         * prepareOrderedColumnsToProcessArray.
         */
        protected int m_iAssotiationType = 0;
        protected String m_strAssociation = "";
        boolean m_bIsLobColumn;
        private int m_iColumnDataType;

        /**
         * Cached result of getDependencies, cleared whenever the association changes.
         */
        private int[] m_aiPreceedingColumns = null;
        private static final int UNKNOWN_COLUMN_IDX = -1;
        
        /**
         * Reads the layout column and derives its form type from result set metadata or, for
         * expressions, starts with type 1 and a definition computation, then adjusts the type for
         * LOB handling before creating holders.
         */
        private QMFGeneratorColumn( Query query, QMFResultSetMetaData rsMetaData, int iLayoutColumnNumber )
            throws QMFDbioException
        {
            this.m_iLayoutColumnNumber = iLayoutColumnNumber;
            this.m_bIsExpressionValid = true;

            this.m_iBoundBreakNo = this.m_iLayoutColumnNumber - QMFGenerator.this.m_iAcrossColumns;

            m_col = getGridLayout().getColumn( iLayoutColumnNumber );

            m_usageCode = new QMFFormUsageCode( m_col.getUsageCode(false), m_col.getUCLevel() );

            m_iAssotiationType = m_col.getAssociationType();
            m_strAssociation = m_col.getAssociationExt();
            
            m_iRsSourceColumnNumber = m_col.getDBIndex() + 1;

            m_strExpression = m_col.getDefinition();
            m_bIsExpressionColumn = ( m_strExpression != null ) && ( m_strExpression.length() > 0 );

            if( !m_bIsExpressionColumn )
            {
                m_iColumnDataType = getColumnDataTypeBySQLType( rsMetaData.getInternalType( m_iRsSourceColumnNumber ) );
            }
            else
            {
                m_iColumnDataType = 1;
                m_DefinitionsComputation = new QMFormColumnDefinitionComputation( getSession() );
                m_DefinitionsComputation.setExpression(m_strExpression);
                m_DefinitionsComputation.setDesiredExpressionType(m_iColumnDataType);
            }

            m_bIsLobColumn = isLobDataType(m_iColumnDataType);

            Governor governor = getQMFSession().getGovernor();
            int iLobRetrievalOptions = governor.getLOBRetrievalOptions();
            int iAssotiationType = this.getAssotiationType();
            
            // LOB columns keep their type only for retrieval options 2 and 3, other options turn
            // them into type 10. A non-LOB column with an association, when LOB columns are not
            // inlined or the option is 0, is handled as LOB: type 8 for options 2 or 3 with HTML
            // output, type 10 otherwise.
            if( m_bIsLobColumn )
            {
            	if( iLobRetrievalOptions != 3 &&
               		iLobRetrievalOptions != 2 )
        		    m_iColumnDataType = 10;
            }
            else
	            if( ( !m_bInlineLobColumns || 
	            		governor.getLOBRetrievalOptions() == 0 ) &&
                  ( iAssotiationType != 0 ) )
	                {
                    m_bIsLobColumn = true;
                    if( ( iLobRetrievalOptions == 3 || iLobRetrievalOptions == 2 ) &&
                        getQMFSession().getOptions().isHtmlUsed() )
                        m_iColumnDataType = 8;
                    else
                          m_iColumnDataType = 10;
                }
            
            
            createDataHolders();
        }

        String getDefinitionExpression()
        {
            return m_col.getDefinition();
        }

        private boolean isLobDataType(int iColumnDataType)
		{
			switch( iColumnDataType )
			{
				case 9:
				case 11:
					return true;
				default:
					return false;
			}
		}

		public int getAssotiationType()
        {
        	return this.m_iAssotiationType;
        }

        /**
         * Asks the calculator for the expression's result type, writes it back to the layout
         * column, re-reads the usage code and rebuilds all holders so they carry the new type.
         */
        private void fixColumnTypeForExpression()
        {
            if( !this.isExpressionColumn() )
                return;

            int iDesiredType =
                m_calculator.getComputationType( m_DefinitionsComputation, QMFGenerator.this.m_iGroupBreakNo );

            m_col.setType( AttrCol.getRSDTypeByQMFType( iDesiredType ) );
            this.m_iColumnDataType = iDesiredType;
            m_DefinitionsComputation.setDesiredExpressionType( m_iColumnDataType );
            getGridLayout().ensureAggregation(m_iLayoutColumnNumber);
            m_usageCode = 
                new QMFFormUsageCode(
                    m_col.getUsageCode(false),
                    m_col.getUCLevel() );
            
            this.createDataHolders();
        }

        /**
         * Writes the needed accumulators of every level with their initialized flags, then the
         * current and next holders; loadCurrentState reads in this exact order.
         */
        public void saveCurrentState() throws QMFException, java.io.IOException
        {
            for( int i = 0; i <= QMFGenerator.this.m_iBreakColumns + 1; i++ )
                for( int j = VALUE_ID_RANGE_START; j <= VALUE_ID_RANGE_END; j++ )
                    if( m_arrbValueNeeded[ j ]  )
                    {
                        this.m_arrData[ i ][ j ].writeData( m_fStateData );
                        QMFGenerator.this.m_fStateData.writeBoolean(
                        		this.m_arrData[ i ][ j ].isInitialized() );
                    }

            this.m_CurrentValue.writeData( m_fStateData );
            QMFGenerator.this.m_fStateData.writeBoolean( this.m_CurrentValue.isInitialized() );

            this.m_NextValue.writeData( m_fStateData );
            QMFGenerator.this.m_fStateData.writeBoolean( this.m_NextValue.isInitialized() );
        }

        public void loadCurrentState() throws QMFException, PartialReportGeneratedNotification,java.io.IOException
        {
            for( int i = 0; i <= QMFGenerator.this.m_iBreakColumns + 1; i++ )
                for( int j = VALUE_ID_RANGE_START; j <= VALUE_ID_RANGE_END; j++ )
                    if( m_arrbValueNeeded[ j ] )
                    {
                        this.m_arrData[ i ][ j ].readData( m_fStateData );
                        this.m_arrData[ i ][ j ].setInitializedNotForAcross(
                                QMFGenerator.this.m_fStateData.readBoolean() );
                    }

            this.m_CurrentValue.readData( m_fStateData );
            this.m_CurrentValue.setInitializedNotForAcross( QMFGenerator.this.m_fStateData.readBoolean() );

            this.m_NextValue.readData( m_fStateData );
            this.m_NextValue.setInitialized( QMFGenerator.this.m_fStateData.readBoolean() );
        }

        /**
         * Any nonzero type marks the column as LOB; the cached dependencies are dropped because
         * the association column may now count.
         */
        public synchronized void setAssotiationType(int iAssotiationType)
        {
        	this.m_iAssotiationType = iAssotiationType;
        	if( iAssotiationType != 0 )
        	{
        		this.m_bIsLobColumn = true;
        	}
        	m_aiPreceedingColumns = null;
        }

        public String getAssociation()
        {
        	return this.m_strAssociation;
        }

        public synchronized void setAssociation(String strAssociation)
        {
        	this.m_strAssociation = strAssociation;
        	m_aiPreceedingColumns = null;
        }

        /**
         * Builds current and next holders, across ones for measure columns in an across report,
         * then the accumulator table of m_iBreakColumns + 2 levels by all slots. Count slots start
         * at 0 and the rest at null; across accumulators are used only for columns that are
         * neither group nor break columns.
         */
        private void createDataHolders()
        {
            if( QMFGenerator.this.m_bAcrossMode && m_iLayoutColumnNumber >= QMFGenerator.this.m_iContextColumns )
            {
                this.m_NextValue =
                    QMFFormColumnDataHolder.getAcrossInstance(
                            getQMFSession(),
                          this, m_iColumnDataType, QMFGenerator.this.m_iAcrossColumns, false );
                this.m_CurrentValue =
                    QMFFormColumnDataHolder.getAcrossInstance(
                            getQMFSession(),
                          this, m_iColumnDataType, QMFGenerator.this.m_iAcrossColumns, true );
            }
            else
            {
                this.m_NextValue =
                    QMFFormColumnDataHolder.getInstance(
                    	      getQMFSession(),
                    		  m_iColumnDataType );
                this.m_CurrentValue = QMFFormColumnDataHolder.getInstance(
        			getQMFSession(),
          		    m_iColumnDataType );
            }
            
            if( this.m_bIsLobColumn )
            {
            	m_CurrentValue.setOutputBundle(m_agent.getOutputBundle(), getQMFSession());
            	m_NextValue.setOutputBundle(m_agent.getOutputBundle(), getQMFSession());
            }
            
            prepareColumnHoldersMetaData();

            m_groupDetailer =
                prepareDetailer(
                    this.getIntUsageCode(), false /* expression flag */,
                    false /* breaks flag */, false /* across flag*/ );

            m_breakDetailer =
                prepareDetailer(
                    this.getIntUsageCode(), false /* expression flag */,
                    true /* breaks flag */, false/* across flag*/);

            m_arrbValueNeeded = new boolean[ VALUE_ID_RANGE_END + 1 ];
            for( int i = VALUE_ID_RANGE_START; i <= VALUE_ID_RANGE_END; i++ )
                m_arrbValueNeeded[ i ] = false;

            // Usage codes 103 and 124 are activated as totals codes here, so the VALUE_ID_COUNT
            // and VALUE_ID_COUNT_ALL slots are needed for every column and getBreakDetailer can
            // test whether a level had rows.
            this.activateCalculationsForUC( 103, true );
            this.activateCalculationsForUC( 124, true );
            this.activateCalculationsForUC( this.getIntUsageCode() );

			m_arrData = new QMFFormColumnDataHolder
				[ QMFGenerator.this.m_iBreakColumns + 2 ]
				[ VALUE_ID_RANGE_END + 1 ];

            for( int i = 0; i <= QMFGenerator.this.m_iBreakColumns + 1; i++ )
            {
                for( int j = VALUE_ID_RANGE_START; j <= VALUE_ID_RANGE_END; j++ )
                {
                    switch( j )
                    {
                        case VALUE_ID_COUNT:
                        case VALUE_ID_COUNT_ALL:
                            if( !QMFGenerator.this.m_bAcrossMode || isGroup() || isBreak() )
							{
                                m_arrData[ i ][ j ] = 
	                                 QMFFormColumnDataHolder.getInstance(
	                                		 getQMFSession(), 
	                                		 7 );
							}
                            else
                                m_arrData[ i ][ j ] =
                                    QMFFormColumnDataHolder.getAcrossInstance(
                                    		getQMFSession(), 
                                          this, 7,
                                          QMFGenerator.this.m_iAcrossColumns, false );
                            m_arrData[ i ][ j ].setValue( 0L );
                            break;
                        default:
                            if( !QMFGenerator.this.m_bAcrossMode || isGroup() || isBreak() )
							{
                                m_arrData[ i ][ j ] =
                                    QMFFormColumnDataHolder.getInstance(
                                        getQMFSession(),
                                        m_iColumnDataType);
							}
                            else
                            {
                                m_arrData[ i ][ j ] =
                                    QMFFormColumnDataHolder.getAcrossInstance(
                                    	getQMFSession(),
                                         		    this, m_iColumnDataType,
                                                    QMFGenerator.this.m_iAcrossColumns, false );
                            }
                            if (m_bIsLobColumn)
                            {
                                m_arrData[ i ][ j ].setOutputBundle(
                            		m_agent.getOutputBundle(), 
                            		getQMFSession());
                            }
                            m_arrData[ i ][ j ].setNull();
                            break;
                    }
                    
                    m_arrData[ i ][ j ].getMetaData().copyFrom( m_NextValue.getMetaData() );
                }
            }
        }
        
        /**
         * Expression columns take metadata from their form type, other columns from their result
         * set column; a metadata failure is only traced.
         */
        private void prepareColumnHoldersMetaData()
        {
            if(isExpressionColumn())
            {
                m_CurrentValue.getMetaData().createFromQMFType( this.m_iColumnDataType );
                m_NextValue.getMetaData().createFromQMFType( this.m_iColumnDataType );
            }
            else
            {
                try
                {
                    m_CurrentValue.getMetaData().createFromResultSet(
                        QMFGenerator.this.m_rs.getMetaData(),
                        m_col.getDBIndex() + 1 );
                    m_NextValue.getMetaData().createFromResultSet(
                        QMFGenerator.this.m_rs.getMetaData(),
                        m_col.getDBIndex() + 1 );
                }
                catch( QMFDbioException e )
                {
                    DebugTracer.errPrintStackTrace( e );
                }
            }
        }

        private final class DefinitionDetailer extends QMFFormDetailerBase
        {
            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                return QMFGeneratorColumn.this.m_CurrentValue;
            }
        }

        /**
         * Reads the percentage-sum slot at the detail level or at the requested level.
         */
        private final class FirstPassagePctDetailer extends QMFFormDetailerBase
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
                return QMFGeneratorColumn.this.m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_PCT_SUM ];
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                return QMFGeneratorColumn.this.m_arrData[ iLevel ][ VALUE_ID_PCT_SUM ];
            }
        }

        /**
         * Shows the row's own current value on detail lines; summary lines show it only when VR
         * data output is on, and blank otherwise.
         */
        private final class StandardDetailer extends QMFFormDetailerBase
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
                return QMFGeneratorColumn.this.m_CurrentValue;
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                return QMFGenerator.this.m_bVRDataOuput ? 
                		QMFGeneratorColumn.this.m_CurrentValue : null;
            }

            public final QMFFormColumnDataHolder generateRawExpression( int iLevel )
            {
                return QMFGeneratorColumn.this.m_CurrentValue;
            }
        }

        /**
         * Detail lines and expressions see the look-ahead record's value, summary lines the
         * current record's.
         */
        private final class StandardFutureDetailer extends QMFFormDetailerBase
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
                return QMFGeneratorColumn.this.m_NextValue;
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                return QMFGeneratorColumn.this.m_CurrentValue;
            }

            public final QMFFormColumnDataHolder generateRawExpression( int iLevel )
            {
                return QMFGeneratorColumn.this.m_NextValue;
            }
        }

        /**
         * Shows the break value on summary lines at its own level and deeper, blank on outer ones.
         * Example: the second break column gets m_iBreakNo 2, so level 1 and grand total lines
         * leave it empty.
         */
        private final class BreakDetailer extends QMFFormDetailerBase
        {
            private int m_iBreakNo;

            public BreakDetailer( int iBreakNo )
            {
                super();
                this.m_iBreakNo = iBreakNo;
            }

            public final QMFFormColumnDataHolder generateRawDetails()
            {
                return QMFGeneratorColumn.this.m_CurrentValue;
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                if( iLevel < this.m_iBreakNo  )
                    return null;
                else
                    return QMFGeneratorColumn.this.m_CurrentValue;
            }
        }

        /**
         * Always blank; used for unhandled usage codes and for levels that had no rows.
         */
        private final class EmptyDetailer extends QMFFormDetailerBase
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
                return null;
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                return null;
            }

            public QMFFormColumnDataHolder generateRawExpression( int iLevel )
            {
                return null;
            }
        }

        /**
         * Sample standard deviation from the level's count N, sum SX and sum of squares SY:
         * sqrt((N * SY - SX^2) / N / (N - 1)). Example: values 1, 2 and 3 give N 3, SX 6 and SY
         * 14, so (42 - 36) / 3 / 2 = 1 and the result is 1. N of 1 gives 0 and N of 0 gives null.
         */
        private final class StdevDetailer extends QMFFormDetailerBase
        {
            private ArithmeticableNumber SX;
            private ArithmeticableNumber SY;
            int N;
            QMFFormColumnDataHolder result = 
                QMFFormColumnDataHolder.getInstance(
                		getQMFSession(),                	
                	3 );

            /**
             * SX and SY are overwritten while computing, so both generate methods reload them
             * before every call.
             */
            private final void calculateStdev()
            {
                if( N > 1 )
                {
                    SX = SX.square();
                    SY = SY.multiply( N );
                    SY = SY.subtract( SX );
                    SY = SY.divide( N, m_iPrecision );
                    SY = SY.divide( N - 1, m_iPrecision );
                    SY = SY.sqrt();
                    result.setValue( SY );
                }
                else if( N == 1 )
                {
                        result.setValue( 0L );
                }
                else
                    result.setNull();
            }

            public final QMFFormColumnDataHolder generateRawDetails()
            {
                N = m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_COUNT ].getIntValue();
                SX = 
                    m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_SUM ].
                    getNumericValue();
                SY = m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_SUM2 ].
                    getNumericValue();
                calculateStdev();
                // The result counts as initialized only when the level had any row.
                result.setInitialized(
                	m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_COUNT_ALL ].isInitialized()
                );
                result.setMetaDataToUnknown();
                return result;
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                N = m_arrData[ iLevel ][ VALUE_ID_COUNT ].getIntValue();
                SX = m_arrData[ iLevel ][ VALUE_ID_SUM ].
                    getNumericValue();
                SY = m_arrData[ iLevel ][ VALUE_ID_SUM2 ].
                    getNumericValue();
                calculateStdev();
                result.setInitialized(
                	m_arrData[ iLevel ][ VALUE_ID_COUNT_ALL ].isInitialized()
                );
                result.setMetaDataToUnknown();
                return result;
            }
        }

        /**
         * Cumulative sum as a percentage of the grand total, level 0's percentage sum; grand total
         * lines show 100.
         */
        private final class TcpctDetailer extends xPctDetailer
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
            	this.S = QMFGeneratorColumn.this.m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_CSUM ].getNumericValue();
            	this.T = QMFGeneratorColumn.this.m_arrData[ 0 ][ VALUE_ID_PCT_SUM ].getNumericValueForTotal();
                calculatePct();
                result.setInitialized(
                	   m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_COUNT_ALL ].isInitialized()
                );
                result.setMetaDataToUnknown();
                return this.result;
            }

			public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
			{
				if( iLevel > 0 )
				{
	            	this.S = QMFGeneratorColumn.this.m_arrData[ iLevel ][ VALUE_ID_CSUM ].getNumericValue();
	            	this.T = QMFGeneratorColumn.this.m_arrData[ 0 ][ VALUE_ID_PCT_SUM ].getNumericValueForTotal();
					calculatePct();
					this.result.setInitialized( QMFGeneratorColumn.this.m_arrData[ iLevel ][ VALUE_ID_COUNT_ALL ].isInitialized() );
				}
				else
					this.result.setValue( 100L );
				result.setMetaDataToUnknown();
				return this.result;
			}
        }

        /**
         * The row value, or the level's sum on summary lines, as a percentage of the grand total.
         */
        private final class TpctDetailer extends xPctDetailer
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
                this.S = m_CurrentValue.getNumericValue();
                this.T = m_arrData[ 0 ][ VALUE_ID_PCT_SUM ].getNumericValueForTotal();
                calculatePct();
                result.setInitialized( m_CurrentValue.isInitialized() );
                result.setMetaDataToUnknown();
                return this.result;
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                this.S = m_arrData[ iLevel ][ VALUE_ID_PCT_SUM ].getNumericValue();
                this.T = m_arrData[ 0 ][ VALUE_ID_PCT_SUM ].getNumericValueForTotal();
                calculatePct();
                result.setInitialized( m_arrData[ iLevel ][ VALUE_ID_COUNT_ALL ].isInitialized() );
                result.setMetaDataToUnknown();
                return this.result;
            }
        }

        /**
         * Cumulative sum as a percentage of the enclosing level's sum; detail lines use the level
         * just above the detail level, and level 0 shows 100.
         */
        private final class CpctDetailer extends xPctDetailer
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
                this.S = m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_CSUM ].
                    getNumericValue();
                this.T = m_arrData[ QMFGenerator.this.m_iGroupBreakNo - 1 ][ VALUE_ID_PCT_SUM ].getNumericValue();
                calculatePct();
                result.setInitialized(
                                	m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_COUNT_ALL ].isInitialized()
                );
                result.setMetaDataToUnknown();
                return this.result;
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                if( iLevel > 0 )
                {
                    this.S = m_arrData[ iLevel ][ VALUE_ID_CSUM ].
                        getNumericValue();
                    this.T = m_arrData[ iLevel - 1 ][ VALUE_ID_PCT_SUM ].getNumericValue();
                    calculatePct();
                }
                else
                    this.result.setValue( 100L );
                
                result.setInitialized(
                                	m_arrData[ iLevel ][ VALUE_ID_COUNT_ALL ].isInitialized()
                );
                result.setMetaDataToUnknown();
                return this.result;
            }
        }
        
        /**
         * The row value, or a level's sum, as a percentage of the enclosing level's sum; example:
         * a row of 25 in a group summing to 200 shows 12.5. Level 0 shows 100.
         */
        private final class PctDetailer extends xPctDetailer
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
                this.S = m_CurrentValue.getNumericValue();
                this.T = m_arrData[ QMFGenerator.this.m_iGroupBreakNo - 1 ][ VALUE_ID_PCT_SUM ].getNumericValue();
                calculatePct();
                result.setInitialized(
                                	m_CurrentValue.isInitialized()
                );
                result.setMetaDataToUnknown();
                return this.result;
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                if( iLevel > 0 )
                {
                    this.S = m_arrData[ iLevel ][ VALUE_ID_PCT_SUM ].getNumericValue();
                    this.T = m_arrData[ iLevel - 1 ][ VALUE_ID_PCT_SUM ].getNumericValue();
                    calculatePct();
                }
                else
                    this.result.setValue( 100L );

                result.setInitialized(
                		m_arrData[ iLevel ][ VALUE_ID_COUNT_ALL ].isInitialized()
                );
                result.setMetaDataToUnknown();
                return this.result;
            }
        }
        
        /**
         * Shared percentage step: S * 100 / T at m_iPrecision scale, or null when S is null. T
         * comes from levels enclosing the line, so it must be complete when the line is produced;
         * the second pass loads each level's finished totals at break start.
         */
        private abstract class xPctDetailer extends QMFFormDetailerBase
        {
            ArithmeticableNumber S;
            ArithmeticableNumber T;
            QMFFormColumnDataHolder result =
            	QMFFormColumnDataHolder.getInstance(
            		getQMFSession(),
                	3 );

            final void calculatePct()
            {
                if( S != null )
                {
                    S = S.multiply( 100L );
                    S = S.divide( T, m_iPrecision );
                    this.result.setValue( S );
                }
                else
                    this.result.setNull();
            }

        }
        
        /**
         * Min, max, last, first and count detailers return the level's accumulator holder itself,
         * so the caller sees it change as later records are aggregated.
         */
        private final class MinDetailer extends QMFFormDetailerBase
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
                return m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_MIN ];
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                return m_arrData[ iLevel ][ VALUE_ID_MIN ];
            }
        }

        private final class MaxDetailer extends QMFFormDetailerBase
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
                return m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_MAX ];
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                return m_arrData[ iLevel ][ VALUE_ID_MAX ];
            }
        }

        private final class LastDetailer extends QMFFormDetailerBase
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
                return m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_LAST ];
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                return m_arrData[ iLevel ][ VALUE_ID_LAST ];
            }
        }

        /**
         * Summary lines get the level's cumulative-sum holder, flagged initialized only when the
         * level had rows and given the host sums precision.
         */
        private final class CSumDetailer extends QMFFormDetailerBase
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
                return m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_CSUM ];
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
            	QMFFormColumnDataHolder result = 
                    m_arrData[ iLevel ][ VALUE_ID_CSUM ];
                result.setInitialized( 
                	m_arrData[ iLevel ][ VALUE_ID_COUNT_ALL ].isInitialized()
                );
                result.setMetaDataPrecision(QMFGenerator.QMF_HOST_SUMS_PRECISION);
            	return result;
	        }
        }

        /**
         * Same as CSumDetailer for the plain sum slot; the flag and precision are set on the
         * accumulator itself.
         */
        private final class SumDetailer extends QMFFormDetailerBase
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
                return m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_SUM ];
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
            	QMFFormColumnDataHolder result = 
            		m_arrData[ iLevel ][ VALUE_ID_SUM ];
            	result.setInitialized(
            			m_arrData[ iLevel ][ VALUE_ID_COUNT_ALL ].isInitialized()
            	);
            	result.setMetaDataPrecision(QMFGenerator.QMF_HOST_SUMS_PRECISION);
            	return result;
            }
        }

        /**
         * Divides a copy of the level's sum by its count of non-null values at m_iPrecision scale;
         * example: sum 10 over count 4 gives 2.5.
         */
        private final class AverageDetailer extends QMFFormDetailerBase
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
                QMFFormColumnDataHolder dhAmount = m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_COUNT ];
                QMFFormColumnDataHolder result =
                	QMFFormColumnDataHolder.getInstance(
                			getQMFSession(),
                		3 );
                result.copyFrom(
                    m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_SUM ].
                    getActiveHolder() );
                result.doDivide( dhAmount.getIntValue(), m_iPrecision );
                result.setMetaDataToUnknown();
                return result;
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                QMFFormColumnDataHolder dhAmount = m_arrData[ iLevel ][ VALUE_ID_COUNT ];
                QMFFormColumnDataHolder result =
                	QMFFormColumnDataHolder.getInstance(
                			getQMFSession(),
                		3 );
                result.copyFrom(
                    m_arrData[ iLevel ][ VALUE_ID_SUM ].getActiveHolder() );
                result.setInitialized( 
                	m_arrData[ iLevel ][ VALUE_ID_COUNT_ALL ].isInitialized()
                );
                result.doDivide( dhAmount.getIntValue(), m_iPrecision );
                result.setInitialized(
                	m_arrData[ iLevel ][ VALUE_ID_COUNT_ALL ].isInitialized()
                );
                result.setMetaDataToUnknown();
                return result;
            }
        }
        
        /**
         * Reports the level's count of non-null values, taken straight from the count slot.
         */
        private final class CountDetailer extends QMFFormDetailerBase
        {
            QMFFormColumnDataHolder result = null;
            QMFFormEditCodeConstantContainer countECContainer = null;
            QMFFormEditCode countEC = null;
            QMFFormEditCodeConstantContainer expcountECContainer = null;
            QMFFormEditCode expcountEC = null;

            public CountDetailer()
            {
                super();
                result = 
                    QMFFormColumnDataHolder.getInstance(
                		getQMFSession(),	
                		3 );
            }

            public final QMFFormColumnDataHolder generateRawDetails()
            {
                return m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_COUNT ];
            }
            
            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
            	return m_arrData[ iLevel ][ VALUE_ID_COUNT ];
            }
        }
        
        private final class FirstDetailer extends QMFFormDetailerBase
        {
            public final QMFFormColumnDataHolder generateRawDetails()
            {
                return m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ VALUE_ID_FIRST ];
            }

            public final QMFFormColumnDataHolder generateRawBreaks( int iLevel )
            {
                return m_arrData[ iLevel ][ VALUE_ID_FIRST ];
            }
        }
        
        /**
         * By default a detail line reuses the summary logic at the detail level, and expressions
         * see what detail lines see.
         */
        private abstract class QMFFormDetailerBase
        {
            QMFFormColumnDataHolder generateRawDetails()
            {
                return generateRawBreaks( QMFGenerator.this.m_iGroupBreakNo );
            }

            abstract QMFFormColumnDataHolder generateRawBreaks( int iLevel );

            public QMFFormColumnDataHolder generateRawExpression( int iLevel )
            {
                return this.generateRawDetails();
            }
        }
        
        /**
         * Layout index of the associated column; getDependencies treats -1 as no association
         * column.
         */
        private int getAssociationColumn()
        {
            int iAssociationColumn =	getGridLayout().
            								getAssociationColumn(
            									m_iLayoutColumnNumber );
            
            return iAssociationColumn;
        }

    	private boolean isLOBColumn()
    	{
    		return this.m_bIsLobColumn;
    	}
    	
        private boolean isExpressionValid()
        {
        	return this.m_bIsExpressionValid;
        }
        
        private void setIsExpressionValid(boolean b)
        {
        	this.m_bIsExpressionValid = b;
        }
        
        /**
         * Returns the 0-based layout indexes this column needs first: its association column when
         * it is a LOB column, and for expressions each variable that names a column. A variable is
         * read as a 1-based column number, optionally after an ampersand, when it parses within
         * range, else matched to a heading; example: &3 gives index 2. The result is cached.
         */
        int[] getDependencies()
        {
            if( m_aiPreceedingColumns == null )
            {
	        	int[] iConsideredColumns = new int[ QMFGenerator.this.m_iColumnsAmount ];
	            int iConsideredColumnsAmount = 0;
	            
	            if(isLOBColumn())
	            {
	            	int iAssociationColumn = getAssociationColumn();
	            	if( iAssociationColumn != -1 )
	            		iConsideredColumns[ iConsideredColumnsAmount++ ] = iAssociationColumn;
	            }
	                
	            if(isExpressionColumn())
	            {
	            	QMFFormComputationsProcessor qwp = getCalculator();
	                String[] arrUsedVariables = m_astrEmptyArray;
	                try
	                {
	                	arrUsedVariables =
	                	    qwp.getComputationVariables( this.m_DefinitionsComputation );
	                }
	                catch (QMFFormException e)
	                {
	                	com.ibm.qmf.util.DebugTracer.errPrintStackTrace(e);
	                }
	                for( int i = 0; i < arrUsedVariables.length; i++ )
	                {
	                	String strVar = arrUsedVariables[ i ];
	
	                    if( strVar.startsWith( "&" ) )
	                    	strVar = strVar.substring( 1 );
	                    int iBreakOrColumnID = NumericUtils.stringToInt( strVar, UNKNOWN_COLUMN_IDX );
	                    // Numbers beyond the column count fall back to a heading lookup, which
	                    // yields 0 when no heading matches, so that variable adds no dependency.
	                    if( iBreakOrColumnID > QMFGenerator.this.m_arrColumnsToProcess.length )
	                    	iBreakOrColumnID = UNKNOWN_COLUMN_IDX;
	                    
	                    if( iBreakOrColumnID <= 0 )
	                    	iBreakOrColumnID =
	                    		getColumnNumberForColumnsToProcess( strVar ) + 1;
	                    
	                    if( iBreakOrColumnID > 0 )
	                    	iConsideredColumns[ iConsideredColumnsAmount++ ] = iBreakOrColumnID-1; // 1 based -> 0 based
	                }
	            }
	            
	            this.m_aiPreceedingColumns = new int[ iConsideredColumnsAmount ];
	            System.arraycopy( iConsideredColumns, 0, m_aiPreceedingColumns, 0, iConsideredColumnsAmount );
            }
            
            return this.m_aiPreceedingColumns;
        }

        private String[] m_astrEmptyArray = new String[0];

        private QMFFormComputation m_DefinitionsComputation;

        public boolean isExpressionColumn()
        {
            return m_bIsExpressionColumn;
        }

        /**
         * Decides whether across index ai yields a report column. It reads whether level 0 had
         * rows under ai by switching the across context briefly. An entry of 0 at position p from
         * 1 on rejects the index when column p - 1 has no summaries row, unless a zero first entry
         * or an earlier zero beside a summaries-row column allowed it; a collapsed cell accepts
         * only indexes whose later entries are all zero.
         */
        public boolean IsIndexUsed( QMFFormAcrossIndex ai )
        {
            QMFFormAcrossIndex  currentACI = this.getAcrossContextId();

            QMFGenerator.this.m_CurrentAcrossIndex = ai;

            boolean bHasData = m_arrData[ 0 ][ VALUE_ID_COUNT_ALL ].isInitialized();
            QMFGenerator.this.m_CurrentAcrossIndex = currentACI;

            int[] aiIndexes = ai.getIndexArray();
            int iNo = 0;
            boolean bHasOnlySummiesHere = false;

            if( iNo < aiIndexes.length && aiIndexes[ iNo ] == 0 )
                    bHasOnlySummiesHere = true;

            for( iNo = 1; iNo < aiIndexes.length; iNo++ )
            {
                if( aiIndexes[ iNo ] == 0 && QMFGenerator.this.m_arrColumnsToProcess[ iNo - 1 ].m_col.isSummariesRow() )
                    bHasOnlySummiesHere = true;

                if( aiIndexes[ iNo ] == 0 &&
                    !QMFGenerator.this.m_arrColumnsToProcess[ iNo - 1 ].m_col.isSummariesRow() &&
                     (!bHasOnlySummiesHere )
                   )
                {
                    bHasData = false;
                    break;
                }
            }

            // add special handling for collapsed and [totals]
            if( !bHasData )
            {
                QMFFormColumnDataHolder[] araDHs = m_AcrossMap.getHolderById( ai );
                if( araDHs != null )
                {
                    int i;
                    try{ i = getFirstCollapsedCell( ai, araDHs ); }
                    catch( java.io.IOException ioe )
                    {
                		DebugTracer.errPrintStackTrace( ioe );
                        return false;
                    }
                    if( i != -1 )
                    {
                        for( int j = i + 1; j < QMFGenerator.this.m_iAcrossColumns; j++ )
                            if( ai.getIndexArray()[ j ] != 0 )
                                return false;
                        return true;
                    }
                }
            }
            
            if( bHasData )
            {
                QMFFormColumnDataHolder[] araDHs = m_AcrossMap.getHolderById( ai );
                if( araDHs != null )
                {
                    int i;
                    try{ i = getFirstCollapsedCell( ai, araDHs ); }
                    catch( java.io.IOException ioe )
                    {
                	DebugTracer.errPrintStackTrace( ioe );
                        return false;
                    }
                    if( i != -1 )
                        for( int j = i + 1; j < QMFGenerator.this.m_iAcrossColumns; j++ )
                            if( ai.getIndexArray()[ j ] != 0 )
                                return false;
                        return bHasData;
                }
            }
            
            return bHasData;
        }

        /**
         * Returns the first across position whose cell for these holders is collapsed, or -1; zero
         * index entries ask for totals cell ids. Collapse flags are stored in m_abAcrossCollapsed
         * up to that position.
         */
        private int getFirstCollapsedCell( QMFFormAcrossIndex ai, QMFFormColumnDataHolder[] araDHs )
            throws java.io.IOException
        {
            boolean[] abExtractFromTotals = new boolean[ QMFGenerator.this.m_iAcrossColumns ];
            boolean[] abTemp2 = new boolean[ QMFGenerator.this.m_iAcrossColumns ];
            for( int i = 0; i < QMFGenerator.this.m_iAcrossColumns; i++ )
                abExtractFromTotals[ i ] = ai.getIndexArray()[ i ] == 0;

            QMFCombiningResultSetIndex[] rowIds =
                QMFGenerator.this.m_mapper.getRowNumbersForQMFHolders(
                    QMFGenerator.this.m_iAcrossColumns, araDHs, QMFCombiningResultSetIndex.wrapInt( -1 ), abExtractFromTotals,
                    abTemp2, false, 0 );

            int iFirstCollapsedCellNo = -1;
            for( int i = 0; i < QMFGenerator.this.m_iAcrossColumns; i++ )
            {
                QMFGenerator.this.m_abAcrossCollapsed[ i ] = QMFGenerator.this.m_ecdAcross.isCollapsed( rowIds[ i ], i );
                if( QMFGenerator.this.m_abAcrossCollapsed[ i ] && iFirstCollapsedCellNo == -1 )
                {
                    iFirstCollapsedCellNo = i;
                    break;
                }
            }
            return iFirstCollapsedCellNo;
        }

        private void clearCurrentAcrossValue()
        {
            m_CurrentValue.clearAcrossValue();
        }

        private void clearAllAcrossValues()
        {
            if( m_CurrentValue != null )
            {
                m_CurrentValue.clearAcrossValue();
                for( int i = 0; i <= QMFGenerator.this.m_iBreakColumns + 1; i++ )
                    for( int j = VALUE_ID_RANGE_START; j <= VALUE_ID_RANGE_END; j++ )
                        if( m_arrbValueNeeded[ j ] )
                            m_arrData[ i ][ j ].clearAcrossValue();
            }
        }

        /**
         * Levels that had no row since they started are shown blank through EMPTY_DETAILER.
         */
        private QMFFormDetailerBase getBreakDetailer( int iLevel )
        {
            if( m_arrData[ iLevel ][ VALUE_ID_COUNT_ALL ].isInitialized() )
                return m_breakDetailer;
            return EMPTY_DETAILER;
        }

        private QMFFormDetailerBase getGroupDetailer()
        {
            return m_groupDetailer;
        }

        /**
         * First pass: the next holder is a plain holder so raw across values can be read and
         * mapped, while measure columns of an across report get an across current holder.
         */
        public void prepareForFirstScan()
        {
            m_NextValue = QMFFormColumnDataHolder.getInstance(
            	getQMFSession(), this.m_iColumnDataType );
            
            if( QMFGenerator.this.m_bAcrossMode && m_iLayoutColumnNumber >= QMFGenerator.this.m_iContextColumns )
            {
                this.m_CurrentValue =
                    QMFFormColumnDataHolder.getAcrossInstance(
                    		getQMFSession(),
                          this, m_iColumnDataType, QMFGenerator.this.m_iAcrossColumns, true );
            }
            else
            {
                this.m_CurrentValue = 
                    QMFFormColumnDataHolder.getInstance(
                    		getQMFSession(),
                    		m_iColumnDataType );
            }
            
            if( this.m_bIsLobColumn )
            {
            	m_CurrentValue.setOutputBundle(m_agent.getOutputBundle(), getQMFSession());
            	m_NextValue.setOutputBundle(m_agent.getOutputBundle(), getQMFSession());
            }

            prepareColumnHoldersMetaData();
        }

        /**
         * Builds fresh holders for the second pass and clears across values in the needed
         * accumulators, whose contents then come from the totals files.
         */
        public void prepareForSecondScan()
        {
            if( QMFGenerator.this.m_bAcrossMode && m_iLayoutColumnNumber >= QMFGenerator.this.m_iContextColumns )
            {
                this.m_NextValue =
                    QMFFormColumnDataHolder.getAcrossInstance(
                    		getQMFSession(),
                          this, m_iColumnDataType, QMFGenerator.this.m_iAcrossColumns, false );
                this.m_CurrentValue =
                    QMFFormColumnDataHolder.getAcrossInstance(
                    		getQMFSession(),
                          this, m_iColumnDataType, QMFGenerator.this.m_iAcrossColumns, false );
            }
            else
            {
                this.m_NextValue = QMFFormColumnDataHolder.getInstance(
                		getQMFSession(),
                		m_iColumnDataType );
                this.m_CurrentValue = QMFFormColumnDataHolder.getInstance(
            			getQMFSession(),
                		m_iColumnDataType );
            }
            
            if( this.m_bIsLobColumn )
            {
            	m_CurrentValue.setOutputBundle(m_agent.getOutputBundle(), getQMFSession());
            	m_NextValue.setOutputBundle(m_agent.getOutputBundle(), getQMFSession());
            }

            prepareColumnHoldersMetaData();

			for( int i = 0; i <= QMFGenerator.this.m_iBreakColumns + 1; i++ )
			{
				for( int j = VALUE_ID_RANGE_START; j <= VALUE_ID_RANGE_END; j++ )
				{
					if( m_arrbValueNeeded[ j ] )
                        m_arrData[ i ][ j ].clearAcrossValue();
                    
                    m_arrData[ i ][ j ].getMetaData().copyFrom( m_CurrentValue.getMetaData() );
				}
			}
        }

		/**
		 * Rank used by less: the listed usage codes rank from -3 to 3 and every other code ranks
		 * 4.
		 */
		private int getSortIndex()
        {
            switch( m_usageCode.getUsageCode() )
            {
                case 119:
                    return -3;
                case 121:
                    return -2;
                case 122:
                    return -1;
                case 117:
                    return 0;
                case 118:
                    return 1;
                case 107:
                    return 2;
                case 100:
                    return 3;
                default:
                    return 4;
            }
        }

        /**
         * Ordering for the bubble sort in notifyLayoutChanged: usage code 111 columns go last,
         * then lower sort index first, then lower usage code data. Equal keys are not less, so
         * equal columns keep their relative order.
         */
        public boolean less( QMFGeneratorColumn qgc, boolean bIndexComparingAllowed )
        {
            int iUC1 = m_usageCode.getUsageCode();
            int iUC2 = qgc.m_usageCode.getUsageCode();

            // usage code 111 columns are always sorted last
            if( iUC1 == 111 &&
                iUC2 != 111 )
                return false;

            if( iUC1 != 111 &&
                iUC2 == 111 )
                return true;

            if( !bIndexComparingAllowed )
                return false;

            int iIndex1 = getSortIndex();
            int iIndex2 = qgc.getSortIndex();

            if( iIndex1 != iIndex2 )
                return iIndex1 < iIndex2;
            else
            {
                if( m_usageCode.getUsageCodeData() != qgc.m_usageCode.getUsageCodeData() )
                    return m_usageCode.getUsageCodeData() < qgc.m_usageCode.getUsageCodeData();
                else
                    return false;
            }
        }

        final boolean isGroup()
        {
            return this.m_usageCode.isGroup();
        }

        final boolean isBreak()
        {
            return this.m_usageCode.isBreak();
        }

        final boolean isAcross()
        {
            return m_usageCode.isAcross();
        }

        private int getIntUsageCode()
        {
            return m_usageCode.getUsageCode();
        }

        /**
         * The usage codes whose detailers are CpctDetailer, PctDetailer, TcpctDetailer and
         * TpctDetailer need totals before their lines, so they require two passes.
         */
        private boolean isTwoPassModeNeeded()
        {
            switch( this.getIntUsageCode() )
            {
                case 104:
                case 112:
                case 115:
                case 116:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Picks the detailer class for a usage code; for a detail-line detailer, with neither
         * expression nor break flag, aggregate codes are replaced by StandardDetailer, so detail
         * lines show the row value and only summary lines show the aggregate.
         */
        private QMFFormDetailerBase prepareDetailer(
            int iUsageCode, boolean bExpression, boolean bBreak, boolean bAcross )
        {
            QMFFormDetailerBase result = null;

            switch( iUsageCode )
            {
                case 100:
                case 107:
                    result = new StandardDetailer();
                    break;
                case 101:
                    result = new AverageDetailer();
                    break;
                case 103:
                    result = new CountDetailer();
                    break;
                case 104:
                    result = new CpctDetailer();
                    break;
                case 105:
                    result = new CSumDetailer();
                    break;
                case 106:
                    result = new FirstDetailer();
                    break;
                case 108:
                    result = new LastDetailer();
                    break;
                case 109:
                    result = new MaxDetailer();
                    break;
                case 110:
                    result = new MinDetailer();
                    break;
                case 111:
                    result = new EmptyDetailer();
                    break;
                case 112:
                    result = new PctDetailer();
                    break;
                case 113:
                    result = new StdevDetailer();
                    break;
                case 114:
                    result = new SumDetailer();
                    break;
                case 115:
                    result = new TcpctDetailer();
                    break;
                case 116:
                    result = new TpctDetailer();
                    break;
                case 117:
                case 118:
                    // Break columns show on summary lines from their own level inward.
                    result = new BreakDetailer( this.m_iBoundBreakNo + 1 );
                    break;
                case 120:
                	result = new StandardFutureDetailer();
                	break;
                
                default:
                    result = new EmptyDetailer();
                    break;
            }

            if( !bExpression && !bBreak )
            {
                switch( iUsageCode )
                {
                    case 100:
                    case 101:
                    case 103:
                    case 106:
                    case 107:
                    case 108:
                    case 109:
                    case 110:
                    case 113:
                    case 114:
                    case 123:
                        result = new StandardDetailer();
                        break;
                    case 120:
                    	result = new StandardFutureDetailer();
                        break;
                    default:
                        break;
                }
            }

            return result;
        }

        /**
         * Expression columns are computed from already loaded columns except in the second pass,
         * where their first-pass results are read back like any other column; an invalid
         * expression yields its localized error text, and copy failures are ignored.
         */
        void loadNextRecordFromSource() throws QMFException, PartialReportGeneratedNotification
        {
            if( isExpressionColumn() && !QMFGenerator.this.m_bPass2of2 )
            {
            	if(isExpressionValid())
            	{
            	    QMFFormColumnDataHolder dh = 
            	        m_calculator.executeComputation(m_DefinitionsComputation, QMFGenerator.this.m_iGroupBreakNo);
            		try
            		{
    					this.m_NextValue.copyFrom(dh);
            		}
            		catch( Exception e )
            		{
            		}
            	}
            	else
            	{
                    QMFFormColumnDataHolder dh = 
                    	QMFFormColumnDataHolder.getInstance(
                    			getQMFSession(),
                    			1 );
                    QMFException exception = new QMFException( 
                    	43,
                    	m_DefinitionsComputation.getExpression() );
                    dh.setValue( 
                    	exception.getLocalizedMessage(
                    		getQMFSession().getLocalizator() ) );
                    try
                    {
                    	this.m_NextValue.copyFrom( dh );
                    }
                    catch(Exception e)
                    {
                    }
            	}
            }
            else
            {
                this.m_NextValue.readData( m_qfdiCurrentInput );
                this.m_NextValue.markInitializedNotForAcross();
            }
        }

        /**
         * Adds the current value into each level's accumulators from the innermost level, the
         * detail level too in two-pass mode, out to level 0; percentage and cumulative sums always
         * include the detail level. Null values leave min, max, percentage sum, cumulative sum and
         * count unchanged, while count-all, first, last, sum and sum-of-squares updates still run.
         * Only runs while m_bNeedProcessing is set.
         */
        void processValue() throws QMFException, PartialReportGeneratedNotification
        {
            boolean bNotNull = !(this.m_CurrentValue.isNull());

            int iBoundary = QMFGenerator.this.m_iBreakColumns;

            if( QMFGenerator.this.m_bNeedTwoPassMode )
                iBoundary++;

            if( QMFGenerator.this.m_bNeedProcessing )
            {
                if( bNotNull )
                {
                    if( m_arrbValueNeeded[ VALUE_ID_MIN ] )
                    {
                        for( int i = iBoundary; i >= 0; i-- )
                        {
                            QMFFormColumnDataHolder dhSUM = m_arrData[ i ][ VALUE_ID_MIN ];
                            if( dhSUM.isNull() )
                                dhSUM.getActiveHolder().setInitialized( false );
                            
                            dhSUM.doMin( this.m_CurrentValue.getActiveHolder() );
                            dhSUM.markInitialized();
                        }
                    }

                    if( m_arrbValueNeeded[ VALUE_ID_MAX ] )
                    {
                        for( int i = iBoundary; i >= 0; i-- )
                        {
                            QMFFormColumnDataHolder dhSUM = m_arrData[ i ][ VALUE_ID_MAX ];
                            if( dhSUM.isNull() )
                                dhSUM.getActiveHolder().setInitialized( false );
                            dhSUM.doMax( this.m_CurrentValue.getActiveHolder() );
                            dhSUM.markInitialized();
                        }
                    }

                    if( m_arrbValueNeeded[ VALUE_ID_PCT_SUM ] )
                    {
                        for( int i = QMFGenerator.this.m_iBreakColumns + 1; i >= 0; i-- )
                        {
                            QMFFormColumnDataHolder amount = m_arrData[ i ][ VALUE_ID_PCT_SUM ];
                            amount.doAdd( this.m_CurrentValue.getActiveHolder() );
                            amount.markInitialized();
                        }
                    }

                    if( m_arrbValueNeeded[ VALUE_ID_CSUM ] )
                    {
                        for( int i = QMFGenerator.this.m_iBreakColumns + 1; i >= 0; i-- )
                        {
                            QMFFormColumnDataHolder csum = m_arrData[ i ][ VALUE_ID_CSUM ];
                            csum.doAdd( this.m_CurrentValue.getActiveHolder() );
                            csum.markInitialized();
                        }
                    }

                    if( m_arrbValueNeeded[ VALUE_ID_COUNT ] )
                    {
                        for( int i = iBoundary; i >= 0; i-- )
                        {
                            QMFFormColumnDataHolder amount = m_arrData[ i ][ VALUE_ID_COUNT ];
                            amount.markInitialized();
                            amount.doAdd( 1 );
                        }
                    }
                }

                if( m_arrbValueNeeded[ VALUE_ID_COUNT_ALL ] )
                {
                    for( int i = iBoundary; i >= 0; i-- )
                    {
                        QMFFormColumnDataHolder amountAll = m_arrData[ i ][ VALUE_ID_COUNT_ALL ];
                        amountAll.markInitialized();
                        amountAll.doAdd( 1 );
                    }
                }

                if( m_arrbValueNeeded[ VALUE_ID_FIRST ] )
                    for( int i = iBoundary; i >= 0; i-- )
                    {
                        QMFFormColumnDataHolder dh = m_arrData[ i ][ VALUE_ID_FIRST ];
                        dh.doFirst( this.m_CurrentValue.getActiveHolder() );
                        dh.markInitialized();
                    }

                if( m_arrbValueNeeded[ VALUE_ID_LAST ] )
                    for( int i = iBoundary; i >= 0; i-- )
                    {
                        QMFFormColumnDataHolder dh = m_arrData[ i ][ VALUE_ID_LAST ];
                        dh.doLast( this.m_CurrentValue.getActiveHolder() );
                        dh.markInitialized();
                    }

                if( m_arrbValueNeeded[ VALUE_ID_MIN ] )
                    for( int i = iBoundary; i >= 0; i-- )
                    {
                        m_arrData[ i ][ VALUE_ID_MIN ].markInitialized();
                    }

                if( m_arrbValueNeeded[ VALUE_ID_MAX ] )
                    for( int i = iBoundary; i >= 0; i-- )
                    {
                        m_arrData[ i ][ VALUE_ID_MAX ].markInitialized();
                    }

                if( m_arrbValueNeeded[ VALUE_ID_SUM ] )
                {
                    for( int i = iBoundary; i >= 0; i-- )
                    {
                        QMFFormColumnDataHolder sum = m_arrData[ i ][ VALUE_ID_SUM ];
                        sum.doAdd( this.m_CurrentValue.getActiveHolder() );
                        sum.markInitialized();
                    }
                }

                if( m_arrbValueNeeded[ VALUE_ID_SUM2 ] )
                {
                    for( int i = iBoundary; i >= 0; i-- )
                    {
                        QMFFormColumnDataHolder sum2 = m_arrData[ i ][ VALUE_ID_SUM2 ];
                        sum2.doAdd2( this.m_CurrentValue.getActiveHolder() );
                        sum2.markInitialized();
                    }
                }

                if( m_arrbValueNeeded[ VALUE_ID_PCT_SUM ] )
                {
                    for( int i = QMFGenerator.this.m_iBreakColumns + 1; i >= 0; i-- )
                    {
                        m_arrData[ i ][ VALUE_ID_PCT_SUM ].markInitialized();
                    }
                }

                if( m_arrbValueNeeded[ VALUE_ID_CSUM ] )
                {
                    for( int i = QMFGenerator.this.m_iBreakColumns + 1; i >= 0; i-- )
                    {
                        m_arrData[ i ][ VALUE_ID_CSUM ].markInitialized();
                    }
                }

                if( m_arrbValueNeeded[ VALUE_ID_COUNT ] )
                {
                    for( int i = iBoundary; i >= 0; i-- )
                    {
                        QMFFormColumnDataHolder amount = m_arrData[ i ][ VALUE_ID_COUNT ];
                        // Counts still null below the detail level are turned into 0 before being
                        // marked initialized.
                        if( amount.isNull() && i < QMFGenerator.this.m_iGroupBreakNo )
                            amount.getActiveHolder().setValue( 0l );
                        amount.markInitialized();
                    }
                }
            }
        }

        /**
         * First pass only: appends the current value to the intermediate file and this column's
         * detail-level accumulators, without initialized flags, to the detail-level totals file;
         * shiftNextRecordToCurrent reads them back in the second pass.
         */
        void writeData() throws QMFException, PartialReportGeneratedNotification
        {
            if( QMFGenerator.this.m_bPass1of2 )
            {
                this.m_CurrentValue.writeData( QMFGenerator.this.m_fIntermediateData );
                QMFFormFileWrapper ff = QMFGenerator.this.m_afBreakTotals[ QMFGenerator.this.m_iGroupBreakNo ];
                for( int i = 0; i <= VALUE_ID_RANGE_END; i++ )
                    if( this.m_arrbValueNeeded[ i ] )
                        m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ i ].writeData( ff );
            }
        }

        /**
         * Second pass: loads the level's totals written by processBreakEnd in the first pass, each
         * followed by its initialized flag. Otherwise resets the level's accumulators; the
         * cumulative sum one level deeper restarts here, at 0, or at null when that deeper level
         * is the detail level.
         */
        void processBreakStart( int iLevel ) throws QMFException, java.io.IOException
        {
            if( QMFGenerator.this.m_bPass2of2 )
            {
                QMFFormDataInput ff = QMFGenerator.this.m_afBreakTotals[ iLevel ];
                for( int i = 0; i <= VALUE_ID_RANGE_END; i++ )
                    if( this.m_arrbValueNeeded[ i ] )
                    {
                        try
                        {
                            m_arrData[ iLevel ][ i ].readData( ff );
                            m_arrData[ iLevel ][ i ].setInitializedNotForAcross( ff.readBoolean() );
                        }
                        catch( PartialReportGeneratedNotification prg )
                        {
                        }
                    }
            }
            else
            {
                for( int i = 0; i <= VALUE_ID_RANGE_END; i++ )
                    if( this.m_arrbValueNeeded[ i ] )
                        switch( i )
                        {
                            case VALUE_ID_MAX:
                            case VALUE_ID_MIN:
                            case VALUE_ID_SUM:
                            case VALUE_ID_SUM2:
                            case VALUE_ID_FIRST:
                            case VALUE_ID_LAST:
                            case VALUE_ID_PCT_SUM:
                                QMFFormColumnDataHolder dh = m_arrData[ iLevel ][ i ];
                                dh.setNull();
                                dh.setInitialized( false );
                                break;
                            case VALUE_ID_CSUM:
                                // A level's cumulative sum therefore runs across sibling groups
                                // and restarts only when the enclosing group starts.
                                if( iLevel == QMFGenerator.this.m_iGroupBreakNo - 1 )
                                    m_arrData[ iLevel + 1 ][ i ].setNull();
                                else
                                    m_arrData[ iLevel + 1 ][ i ].setValue( 0l );
                                m_arrData[ iLevel ][ i ].setInitialized( false );
                                break;
                            case VALUE_ID_COUNT:
                                QMFFormColumnDataHolder dhCount = m_arrData[ iLevel ][ i ];
                                dhCount.setValue( 0l );
                                dhCount.setInitialized( false );
                                break;
                            case VALUE_ID_COUNT_ALL:
                                QMFFormColumnDataHolder dh2 = m_arrData[ iLevel ][ i ];
                                dh2.setValue( 0l );
                                dh2.setInitialized( false );
                                break;
                            default:
                                m_arrData[ iLevel ][ i ].setInitialized( false );
                        }
            }
        }

        /**
         * First pass only: the finished totals of this level, each followed by its initialized
         * flag, are appended to the level's totals file in group order.
         */
        void processBreakEnd( int iLevel ) throws QMFException, java.io.IOException
        {
            if( QMFGenerator.this.m_bPass1of2 )
            {
                QMFFormDataOutput ff = QMFGenerator.this.m_afBreakTotals[ iLevel ];

                for( int i = 0; i <= VALUE_ID_RANGE_END; i++ )
                    if( this.m_arrbValueNeeded[ i ] )
                    {
                        m_arrData[ iLevel ][ i ].writeData( ff );
                        ff.writeBoolean( m_arrData[ iLevel ][ i ].isInitialized() );
                    }
            }
        }
 
        /**
         * Second pass: the current holder becomes a clone of the next one and the detail-level
         * accumulators are read from the detail-level totals file in the order writeData wrote
         * them. Otherwise the value is copied and the detail-level across slots are cleared.
         */
        void shiftNextRecordToCurrent() throws QMFException, PartialReportGeneratedNotification
        {
            if( QMFGenerator.this.m_bPass2of2 )
            {
                this.m_CurrentValue = (QMFFormColumnDataHolder) this.m_NextValue.clone();

                QMFFormFileWrapper ff = QMFGenerator.this.m_afBreakTotals[ QMFGenerator.this.m_iGroupBreakNo ];
                for( int i = 0; i <= VALUE_ID_RANGE_END; i++ )
                    if( this.m_arrbValueNeeded[ i ] )
                        m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ i ].readData( ff );
            }
            else
            {
                this.m_CurrentValue.copyFrom( this.m_NextValue );
                this.m_CurrentValue.markInitialized(); 

                for( int i = 0; i <= VALUE_ID_RANGE_END; i++ )
                    if( this.m_arrbValueNeeded[ i ] )
                        m_arrData[ QMFGenerator.this.m_iGroupBreakNo ][ i ].clearAcrossValue();
            }
        }

        /**
         * Compares current and look-ahead holders with equals; calcBreakChange uses it to find
         * where a break occurs.
         */
        boolean isValueChanged()
        {
        	return !this.m_CurrentValue.equals( this.m_NextValue );
        }

		private void activateCalculationsForUC( int iUC )
    	{
    	    activateCalculationsForUC( iUC, false );
    	}
    	
        /**
         * Marks the accumulator slots a usage code needs. Unless bTotalsUC is set, aggregating
         * codes also need the count slot and switch on the grand total line for the whole
         * generator.
         */
        private void activateCalculationsForUC( int iUC, boolean bTotalsUC )
        {
            switch( iUC )
            {
                case 101:
                    m_arrbValueNeeded[ VALUE_ID_SUM ] = true;
                    m_arrbValueNeeded[ VALUE_ID_COUNT ] = true;
                    break;
                case 103:
                    m_arrbValueNeeded[ VALUE_ID_COUNT ] = true;
                    break;
                case 104:
                    m_arrbValueNeeded[ VALUE_ID_CSUM ] = true;
                    m_arrbValueNeeded[ VALUE_ID_PCT_SUM ] = true;
                    break;
                case 105:
                    m_arrbValueNeeded[ VALUE_ID_CSUM ] = true;
                    break;
                case 106:
                    m_arrbValueNeeded[ VALUE_ID_FIRST ] = true;
                    break;
                case 108:
                    m_arrbValueNeeded[ VALUE_ID_LAST ] = true;
                    break;
                case 109:
                    m_arrbValueNeeded[ VALUE_ID_MAX ] = true;
                    break;
                case 110:
                    m_arrbValueNeeded[ VALUE_ID_MIN ] = true;
                    break;
                case 112:
                    m_arrbValueNeeded[ VALUE_ID_PCT_SUM ] = true;
                    break;
                case 113:
                    m_arrbValueNeeded[ VALUE_ID_SUM ] = true;
                    m_arrbValueNeeded[ VALUE_ID_SUM2 ] = true;
                    m_arrbValueNeeded[ VALUE_ID_COUNT ] = true;
                    break;
                case 114:
                    m_arrbValueNeeded[ VALUE_ID_SUM ] = true;
                    break;
                case 115:
                    m_arrbValueNeeded[ VALUE_ID_CSUM ] = true;
                    m_arrbValueNeeded[ VALUE_ID_PCT_SUM ] = true;
                    break;
                case 116:
                    m_arrbValueNeeded[ VALUE_ID_PCT_SUM ] = true;
                    break;
                case 124:
                    m_arrbValueNeeded[ VALUE_ID_COUNT_ALL ] = true;
                    break;
                default:
                    break;
            }
            if( !bTotalsUC )
            {
                switch( iUC )
                {
                    case 101:
                    case 102:
                    case 103:
                    case 104:
                    case 105:
                    case 106:
                    case 108:
                    case 109:
                    case 110:
                    case 112:
                    case 113:
                    case 114:
                    case 115:
                    case 116:
                        m_arrbValueNeeded[ VALUE_ID_COUNT ] = true;
                        QMFGenerator.this.m_bNeedToGenerateTotalSummary = true;
                        break;
                    default:
                        break;
                }
            }
        }

    	public QMFFormAcrossIndex getAcrossContextId()
        {
            return QMFGenerator.this.m_CurrentAcrossIndex;
        }

        public QMFFormComputation getDefinitionComputation()
        {
            return this.m_DefinitionsComputation;
        }

        public String toString()
    	{
    		return super.toString() + ":" + m_col.getHeading();
    	}
    }
    
    /**
     * Collects the conditions of every column attribute, numbering them from 1 in layout order;
     * the vector keeps all of them while the expression hash keeps the last one for a repeated
     * expression. A fresh calculator is then built.
     */
    public void initConditions( QMFSession session, GridLayout gl )
        throws QMFFormException
    {
        m_vConditions = new Vector();
        m_htConditions = new Hashtable();

        int id = 1;
        int cc = gl.getColumnsNum();
        m_astrColNames = new String[ cc ];

        for( int i = 0; i < cc; i++ )
        {
            AttrCol ac = gl.getColumn( i );
            m_astrColNames[ i ] = ac.getHeading();
            int lc = ac.getAttrCount();
            for( int j = 0; j < lc; j++ )
            {
            	// attribute indexes are offset by -2
            	AttrCell attr = ac.getAttr( j - 2 );
                for( int q = 0; q < attr.getConditionsNum(); q++ )
                {
                    Condition condition = attr.getCondition( q ).getCondition();
                    QMFFormCondition qfc = new QMFFormCondition( session );
                    qfc.setID( id ++ );
                    qfc.setExpression( condition.getExpression() );
                    m_vConditions.addElement( qfc );
                    m_htConditions.put( condition.getExpression(), qfc );
                }
            }
        }
        initCalc();
    }

    /**
     * Numbers expression columns from 1 in the current order of m_arrColumnsToProcess, which is
     * still layout order when notifyLayoutChanged calls this.
     */
    final synchronized void updateDefinitionIds()
    {
        int id = 1;
        for( int i = 0; i < this.getColumnAmount(); i++ )
        {
            QMFGeneratorColumn qgc = m_arrColumnsToProcess[ i ];
            if( qgc.isExpressionColumn() )
            {
                qgc.getDefinitionComputation().setID( id );
                id++;
            }
        }
    }

    public boolean isInlineLobColumns() {
		return m_bInlineLobColumns;
	}

	public void setInlineLobColumns(boolean inlineLobColumns) {
		m_bInlineLobColumns = inlineLobColumns;
	}

	/**
	 * Replaces any previous calculator with one bound to this generator, then refreshes its
	 * variable updaters for both flag values with one more than the break count.
	 */
	private void initCalc()
        throws QMFFormException
    {
        if( m_calculator != null)
        {
        	m_calculator.destroy();
        	m_calculator = null;
        }
        
        m_calculator = new QMFFormComputationsProcessor(m_agent.getQMFSession());
        m_calculator.setReportGenerator(this);
        m_calculator.prepareEditCodes();

        this.initCalculator();

        m_calculator.refreshVarTextUpdaters(false, getBreakColumnsNum() + 1);
        m_calculator.refreshVarTextUpdaters(true, getBreakColumnsNum() + 1);
    }

    private void initCalculator()
        throws QMFFormException
    {
        m_calculator.init();
    }

    /**
     * Binds a variable to the VR layout variable of the same name without the leading ampersand,
     * or else to a session global variable, then registers it under its full name so
     * canHandleVariable can find it.
     */
    public void addUserVariable( VarTextVariable vrt )
    {
        if( m_agent.getVRLayout() != null )
        {
            String strVarName = vrt.getName();
            if( strVarName.startsWith( "&" ) )
                strVarName = strVarName.substring( "&".length() );
            VRVariable[] arrVariables = m_agent.getVRLayout().getVariables();
            for( int i = 0; i < arrVariables.length; i++ )
            {
                VRVariable avvVarDef = arrVariables[ i ];
                if( strVarName.equals( avvVarDef.getName() ) )
                {
                    ValueHolder vh = new ValueHolder( avvVarDef.getValue(), false );
                    vrt.setUpdater( vh );
                }
            }
        }

        VarTextUpdater vtu = null;

        if( vrt.getUpdater() == null )
        {
            vtu = getSession().getGlobalVariables().canHandleVariable( vrt );
            if( vtu != null )
                vrt.setUpdater( vtu );
        }

        ValueHolder vh = new ValueHolder( vrt );
        m_htVariables.put( vrt.getName(), vh );
    }

    /**
     * Resolves a variable in order: a column number from the hint or a column heading gives a
     * QMFVarUpdater, then a registered user variable, then a layout variable named as given or in
     * brackets; otherwise null.
     */
    public VarTextUpdater canHandleVariable( VarTextVariable var_rpt, boolean bCannotCheckBreaksStartingCell, Object hint )
    {
        int iNumCol;
        int iBreakNo;
        boolean bIsFC;

    	QMFFormVariableInfo qfvi;

        if( hint != null )
        {
            if( hint instanceof QMFFormVariableInfo )
                qfvi = (QMFFormVariableInfo) hint;
            else
                qfvi = new QMFFormVariableInfo();
        }
        else
            qfvi = new QMFFormVariableInfo();

        iNumCol = qfvi.getIntParam();
        iBreakNo = qfvi.getBreakNo();
        bIsFC = qfvi.getIsFutureColumn();

        String strColNum = "" + iNumCol;

        // A hint's column number is dropped when it exceeds the column count or the hint has a
        // non-empty base name other than a bare ampersand.
        if( iNumCol > m_arrColumnsToProcess.length ||
        				(!StringUtils.equals(qfvi.getBaseName(), "")) &&
                      !StringUtils.equals( qfvi.getBaseName(), "&" ) )

            iNumCol = -1;

        if( iNumCol < 1 )
        {
            String strVarName = var_rpt.getName();
            if( strVarName.startsWith( "&" ) )
                strVarName = strVarName.substring( "&".length() );
            strColNum = strVarName;

            int iColNumber = getColumnNumberForColumnsToShow( strVarName );
            int iReferedColNumber = iColNumber + 1;

            if( iReferedColNumber > 0 )
                iNumCol = iReferedColNumber;
        }

        
        if( iNumCol >= 1 )
        {

            int iContextColumnsAmount = getAcrossColumnsNum() + getBreakColumnsNum();
            // The first across-plus-break columns are side columns; example with 1 across and 2
            // break columns: numbers 1 to 3 read the holder itself, 4 and up the across-active
            // holder.
            return new QMFVarUpdater( iNumCol - 1, iNumCol <= iContextColumnsAmount,
                                      iBreakNo, bIsFC );
        }

        ValueHolder vh = (ValueHolder) m_htVariables.get( var_rpt.getName() );
        if( vh != null )
            return (VarTextUpdater) vh;

        VarText vt = getGridLayout().getVars();
        VarTextVariable rv = vt.getVariable( strColNum );
        if( rv != null )
        {
            return new StaticVarUpdater( rv, getSession().getLocalizator() );
        }
        else
        {
            rv = vt.getVariable( "[" + strColNum + "]" );
            if( rv != null )
            {
                return new StaticVarUpdater( rv, getSession().getLocalizator() );
            }
        }

        return null;
    }

    /**
     * Case-insensitive heading lookup in layout order; returns the 0-based index or -1.
     */
    private int getColumnNumberForColumnsToShow( String strVarName )
    {
        int iColNumber = -1;
        int iCount = m_astrColNames.length;
        for( int i = 0; i < iCount; i++ )
        {
            if( StringUtils.equalsIgnoreCase( m_arrColumnsToShow[ i ].m_col.getHeading(), strVarName ) )
            {
                iColNumber = i;
                break;
            }
        }
        return iColNumber;
    }

    /**
     * Same lookup over m_arrColumnsToProcess; getDependencies first calls it before the usage-code
     * sort, so the index is a layout index there.
     */
    private int getColumnNumberForColumnsToProcess( String strVarName )
    {
        int iColNumber = -1;
        int iCount = m_astrColNames.length;
        for( int i = 0; i < iCount; i++ )
        {
            if( StringUtils.equalsIgnoreCase( m_arrColumnsToProcess[ i ].m_col.getHeading(), strVarName ) )
            {
                iColNumber = i;
                break;
            }
        }
        return iColNumber;
    }

    /**
     * This generator provides no calculations: both lookups return null and the count is 0.
     */
    public QMFFormCalculation getCalculation( int iCalcID )
    {
        return null;
    }

    public QMFFormCalculation getCalculation( String strCalculationName )
    {
        return null;
    }

    public int getCalculationAmount()
    {
        return 0;
    }

    /**
     * Returns the last condition registered for this expression text, or null.
     */
    public QMFFormCondition getCondition( String sExpression )
    {
        return (QMFFormCondition) m_htConditions.get( sExpression );
    }

    public QMFSession getSession()
    {
        return m_agent.getQMFSession();
    }

    public int getConditionAmount()
    {
        if( m_vConditions == null )
            return 0;
        else
            return m_vConditions.size();
    }

    public QMFFormCondition getCondition( int iConditionNumber )
    {
        return (QMFFormCondition) m_vConditions.elementAt( iConditionNumber );
    }

    public QMFFormColumnData getColumnData( int iColumnNumber )
    {
        return m_arrColumnsToProcess[ iColumnNumber ];
    }

    public int getColumnAmount()
    {
        return getLayoutColumnsNum();
    }

    QMFCombiningResultSetIndex getCurrentRowId()
    {
        return QMFCombiningResultSetIndex.wrapInt( m_iCurrentVirtualRowForProducer );
    }

    /**
     * Selects, by sorted position, the across value that across holders read from.
     */
    public void setAcrossContextNum( int iAcrossContextNumber )
    {
        this.m_CurrentAcrossIndex = this.m_AcrossMap.getSortedAcrossIndex( iAcrossContextNumber );
    }

    /**
     * 0-based form of the current level: -1 on the grand total line and m_iBreakColumns on detail
     * lines.
     */
    int getBreakLevel()
    {
        return this.m_iCurrentBreakLevel - 1;
    }
    

    /**
     * Rebuilds everything from the grid layout. The order matters: columns are created in layout
     * order, expressions numbered, conditions and calculator set up, dependency order computed and
     * expression types settled before m_arrColumnsToProcess is sorted by usage code; temporary
     * files, collapse stores and row id arrays follow.
     */
    public void notifyLayoutChanged() throws QMFDbioException, QMFFormException, java.io.IOException
    {
        this.destroyStructuresInternal();

        defaultVariables();

        QMFResultSetMetaData rsMetaData = m_rs.getMetaData();

        GridLayout gl = getGridLayout();
        m_iAcrossColumns = gl.getAcrossColumnsNum();
        m_iBreakColumns = gl.getBreakColumnsNum();
        m_iContextColumns = m_iAcrossColumns + m_iBreakColumns;
        m_iMeasureColumns = gl.getColumnsNum() - m_iContextColumns;
        // A layout with no visible measure columns forces an empty report.
        if(gl.getVisibleMeasureColumnsNum() <= 0)
        	m_bForceEmptyRerport = true;
        // Example: with 2 break columns the detail level is 3 and each record spans 4 virtual
        // rows.
        m_iGroupBreakNo = m_iBreakColumns + 1;
        m_bAcrossMode = m_iAcrossColumns > 0;
        m_iIDRatio = m_iGroupBreakNo + 1;
        m_iColumnsAmount = getGridLayout().getColumnsNum();
        m_arrColumnsToProcess = new QMFGeneratorColumn[ m_iColumnsAmount ];
        m_arrOrderedColumnsToProcess = new QMFGeneratorColumn[ m_iColumnsAmount ];
        m_arrColumnsToShow = new QMFGeneratorColumn[ m_iColumnsAmount ];

        m_aNextValuesForAcrossCellIdCalculations = new QMFFormColumnDataHolder[ this.m_iAcrossColumns ];

        for( int i = 0; i < m_iColumnsAmount; i++ )
        {
            this.m_arrColumnsToProcess[ i ] = 
            	new QMFGeneratorColumn( this.m_query, rsMetaData, i );
            this.m_arrColumnsToShow[ i ] = 
            	this.m_arrColumnsToProcess[ i ];

            // The first m_iAcrossColumns layout columns provide the next holders used for across
            // cell ids.
            if( i < this.m_iAcrossColumns )
                m_aNextValuesForAcrossCellIdCalculations[ i ] = this.m_arrColumnsToProcess[ i ].m_NextValue;
        }

        this.updateDefinitionIds();
        this.initConditions(getSession(), gl);

        this.prepareOrderedColumnsToProcessArray();
        this.fixColumnTypesForCalculations();

        // bubble sorting
        boolean bSorted = false;
        while( !bSorted )
        {
            bSorted = true;
            for( int i = 0; i < this.m_arrColumnsToProcess.length - 1; i++ )
            {
                // Swapping only when the later column is strictly less keeps equal columns in
                // layout order.
                if( this.m_arrColumnsToProcess[ i + 1 ].less( this.m_arrColumnsToProcess[ i ], true ) )
                {
                    QMFGeneratorColumn qgc = this.m_arrColumnsToProcess[ i ];
                    this.m_arrColumnsToProcess[ i ] = this.m_arrColumnsToProcess[ i + 1 ];
                    this.m_arrColumnsToProcess[ i + 1 ] = qgc;
                    bSorted = false;
                }
            }
        }

        // The last column after sorting becomes the data column handed to the across map.
        if(!this.m_bForceEmptyRerport)
        	m_dataColumn = this.m_arrColumnsToProcess[ this.m_arrColumnsToProcess.length - 1 ];

        this.m_arriGroupRowCounters = new int[ m_iBreakColumns + 2 ];
        for( int i = this.m_iBreakColumns + 1; i >= 0; i-- )
        	m_arriGroupRowCounters[ i ] = 0;

        m_arrSideDataHoldersForProducer = new QMFFormColumnDataHolder[ m_iContextColumns ];
        m_arrDataHoldersForProducer = new QMFFormColumnDataHolder[ m_iMeasureColumns ];
                
        this.m_iCurrentBreakChange = 0;

        // Across reports need two passes; otherwise any column whose usage code needs totals in
        // advance switches them on.
        m_bNeedTwoPassMode = m_bAcrossMode;

        for( int i = 0; !m_bNeedTwoPassMode && i < m_iColumnsAmount; i++ )
        {
            m_bNeedTwoPassMode = m_arrColumnsToProcess[ i ].isTwoPassModeNeeded();
        }

        m_afBreakTotals = new QMFFormFileWrapper[ m_iBreakColumns + 2 ];
        m_afBreakTotalsFiles = new java.io.File[ m_iBreakColumns + 2 ];
        m_afBreakTotalsRafs = new java.io.RandomAccessFile[ m_iBreakColumns + 2 ];

        // Each level gets its own temporary totals file; intermediate and state files are
        // requested only when not already present.
        for( int i = 0, lc = m_afBreakTotalsFiles.length; i < lc; i++ )
        {
            if( m_afBreakTotalsFiles[ i ] == null )
        		m_afBreakTotalsFiles[ i ] = getQMFSession().
        				getFileManager().
        					getTemporaryFile();
        }

        if( this.m_bNeedTwoPassMode && this.m_fIntermediateDataFile == null )
        	m_fIntermediateDataFile = getQMFSession().
				getFileManager().getTemporaryFile();
         
		if( this.m_fStateDataFile == null )
		    m_fStateDataFile = getQMFSession().
		    	getFileManager().getTemporaryFile();
		
		if( m_fStateDataIndex == null )
		    m_fStateDataIndex = new IndexedRWFile( getQMFSession().
		    	getFileManager().getTemporaryFile() );

        boolean breaks[] = new boolean[ this.m_iBreakColumns ];
        boolean acrosses[] = new boolean[ this.m_iAcrossColumns ];

        // The previous context column arrays are kept for comparison with the rebuilt ones, so
        // collapse stores survive a layout change that keeps the same DB columns.
        AttrCol[] aAcrossColums = this.m_aAcrossColumns;
        buildAcrossColumns();
        AttrCol[] aBreaksColums = this.m_aBreakColumns;
        buildBreakColumns();


        if (contextColumnsChanged(aAcrossColums, this.m_aAcrossColumns))
        {
            if( this.m_ecdAcross != null)
            {
                this.m_ecdAcross.destroyStructures();
            }
            this.m_ecdAcross =
                new ExpandedCellsDataByResultSetId(getQMFSession().
                    getFileManager(), acrosses);
        }

        if (contextColumnsChanged(aBreaksColums, this.m_aBreakColumns))
        {
            if( this.m_ecdBreaks != null)
            {
            	this.m_ecdBreaks.destroyStructures();
            }
            this.m_ecdBreaks =
                new ExpandedCellsDataByResultSetId(getQMFSession().
                    getFileManager(), breaks);
        }

        // Row ids start at 0 for every break; doFirstScan and setStartRow reset them before
        // scanning.
        this.m_CountDataRows = new  QMFCombiningResultSetIndex[ this.m_iBreakColumns ];
        this.m_CountDataRowsNext = new QMFCombiningResultSetIndex[ this.m_iBreakColumns ];

        for( int i = 0; i < this.m_iBreakColumns; i++)
        {
            m_CountDataRows[ i ] =
                QMFCombiningResultSetIndex.wrapInt( 0 );
            m_CountDataRowsNext[ i ] =
                QMFCombiningResultSetIndex.wrapInt( 0 );
        }

        m_abBreakCollapsed = new boolean[ m_iBreakColumns ];
        m_abNextBreakCollapsed = new boolean[ m_iBreakColumns ];
        m_abAcrossCollapsed = new boolean[ m_iAcrossColumns ];
        this.updateExpressionsToColumnsHash();
    }

    /**
     * Maps expression text to layout index for getExpressionDataHolderNum.
     */
    private void updateExpressionsToColumnsHash()
    {
        m_hshExpressionsToColumns = new Hashtable();
        for( int i = 0; i < m_arrColumnsToShow.length; i++ )
        {
            QMFGeneratorColumn qgc = this.m_arrColumnsToShow[ i ];
            if( qgc.isExpressionColumn() )
                m_hshExpressionsToColumns.put( qgc.getDefinitionExpression(), 
                		new Integer( i ) );
        }
    }

    /**
     * Converts an expression column's layout index into its measure position by subtracting the
     * context columns; example with 1 across and 1 break column: layout index 3 gives 1. Unknown
     * expressions give -1.
     */
    int getExpressionDataHolderNum( String strExpression )
    {
    	Integer iIndex = (Integer)this.m_hshExpressionsToColumns.get( strExpression );
    	if( iIndex == null )
    		return -1;
        return iIndex.intValue() - m_iContextColumns;
    }

    /**
     * Reports a change when either array is null, the lengths differ, or any position has a
     * different DB index; no other column attribute is compared.
     */
    private static boolean contextColumnsChanged(
        AttrCol[] aOldColumns,
        AttrCol[] aNewColumns)
    {
        boolean result = true;
        if (aOldColumns != null && aNewColumns != null &&
            aOldColumns.length == aNewColumns.length)
        {
            result = false;
            for (int i = 0; i < aOldColumns.length; i++)
            {
                AttrCol oldColumn = aOldColumns[i];
                AttrCol newColumn = aNewColumns[i];
                if (oldColumn.getDBIndex() != newColumn.getDBIndex())
                {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Break columns in layout order, chosen by their usage code.
     */
    private void buildBreakColumns()
    {
        GridLayout gl = getGridLayout();
        Vector vBreakColumns = new Vector();
        for( int i = 0; i < gl.getColumnsNum(); i++ )
        {
            AttrCol col = gl.getColumn( i );
            if( QMFFormUsageCode.isBreak( col.getUsageCode(false) ) )
            {
                vBreakColumns.addElement( col );
            }
        }
        m_aBreakColumns =
            (AttrCol[]) vBreakColumns.toArray( new AttrCol[0] );
    }

    private void buildAcrossColumns()
    {
        GridLayout gl = getGridLayout();
        Vector vAcrossColumns = new Vector();
        for( int i = 0; i < gl.getColumnsNum(); i++ )
        {
            AttrCol col = gl.getColumn( i );
            if( QMFFormUsageCode.isAcross( col.getUsageCode(false) ) )
            {
                vAcrossColumns.addElement( col );
            }
        }
        m_aAcrossColumns =
            (AttrCol[]) vAcrossColumns.toArray( new AttrCol[0] );
    }

    /**
     * Grid layout of this generator's result set within the query layout, or null when the agent
     * has no query layout.
     */
    private GridLayout getGridLayout()
    {
    	QueryLayout queryLayout = this.m_agent.getQueryLayout();
    	return queryLayout == null ? null : queryLayout.getGridLayout(m_iRsIndex);
    }

    /**
     * When set, StandardDetailer also shows row values on summary lines.
     */
    public boolean isVRDataOuput()
    {
    	return m_bVRDataOuput;
    }

    public void setVRDataOuput( boolean mvrDataOuput )
    {
    	m_bVRDataOuput = mvrDataOuput;
    }

	/**
	 * Null when there is no result set or its metadata cannot be read.
	 */
	QMFResultSetMetaData getSourceMetadata() {
		if (m_rs != null) {
			try {
				return m_rs.getMetaData();
			} catch (QMFDbioException e) {
				return null;
			}
		}
		return null;
	}

}
