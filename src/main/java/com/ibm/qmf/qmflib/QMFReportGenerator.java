/*
 * Turns a form definition and a database result set into a formatted report. QMFReportGenerator
 * owns a working copy of the form in m_formBase and forwards most of its settings to it.
 * Constructors build that copy from a session, an existing form, result-set metadata or a query
 * grid layout; the grid-layout one also writes CSS class rules per column and break level.
 * generateReport numbers the columns, sorts them by dependency and finds breaks, groups and across
 * columns. It then runs one or two passes over the data, driven by an integer event queue that
 * calls column hooks and has a QMFFormReportProducer emit headings, details, break texts and final
 * texts. Inner updater classes supply the values of built-in report variables such as row, count,
 * page, date, anchors and references.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.expr.GeneratorData;
import com.ibm.qmf.qmflib.expr.QMFFormColumnData;
import com.ibm.qmf.qmflib.filemanagement.FormProcessorFilesBundle;
import com.ibm.qmf.qmflib.governor.Governor;
import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.qmflib.governor.QMFGovernedAdapterException;
import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.LayoutConst;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.GraphUtils;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.BooleanEx;
import com.ibm.qmf.util.struct.IntQueue;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Per-run state lives in the transient fields: generateReport builds it and clean releases it,
 * while m_formBase and the plain fields carry the form definition between runs.
 */
public class QMFReportGenerator implements QMFReportLineConstants,
		LayoutConst, QMFReportBlockTypes,
		GeneratorData, NLSLocalizatorContainer,
		Cloneable {

        /**
         * Set when the form has no visible columns or the grid layout has no visible measure
         * columns; generateReport then queues only the report header, the empty-report message and
         * the footer, even if rows exist.
         */
        private boolean m_bForceEmptyRerport;
	private int m_iDSIndex;
	
        protected int getDSIndex() {
          return m_iDSIndex;
        }	
	
	/**
	 * Returns m_iGroupCount, the number of EV_GROUP_END events in the first pass, not the number
	 * of result-set rows. Without group columns every row ends its own group, so the two agree;
	 * with group columns it is the number of groups.
	 */
	public int getResultingRowsAmount() {
          return m_iGroupCount;
        }	

        QMFFormBreak[] getActiveBreaks() {
          return m_arrActiveBreaks;
        }

        int getActiveBreaksAmount() {
          return m_iActiveBreaksAmount;
        }

        int getHorizPageNumber() {
          return m_iHorizPageNumber;
        }

        void setHorizPageNumber(int horizPageNumber) {
          m_iHorizPageNumber = horizPageNumber;
        }

        boolean getLobUsed() {
          return m_bLOBUsed;
        }

        int getMaxColumnIndentation() {
          return m_iMaxColumnIndentation;
        }

        protected QMFFormBase getFormBase() {
          return m_formBase;
        }
	
	/*
	 * number of bytes read from the result set during the first passage
	 */
	int m_iByteCount = 0;

	/*
	 * number of records read from the result set during the first passage
	 */
	int m_iRecordCount = 0;
        /**
         * Working copy of the form; every forwarding method in this class reads or changes this
         * object, not the QMFForm handed to a constructor.
         */
        QMFFormBase m_formBase;



        /**
         * Kinds of built-in variable returned by canHandleVariableInternal; KEY_NONE means the
         * name is not one of them, and that method then returns null so other handlers are tried.
         */
        public static final int  KEY_NONE=  0;
        public static final int  KEY_ROW = 1;	/* Row Number	 */
        public static final int  KEY_DATE = 2;	/* System Date */
        public static final int  KEY_TIME = 3;	/* System Time */
        public static final int  KEY_PAGE = 4;	/* Page Number */
        public static final int  KEY_COUNT = 5;	/* Group Count	 */
        public static final int  KEY_PAGEX = 6;	/* Current Page No + (horizontal split Number) */
        public static final int  KEY_ANCHOR = 7;     	/*outputs "<A NAME=ANCHx_n></A>" for anchor number x in 0..9 */
        public static final int  KEY_REF = 8;        	/*outputs "<A HREF=#ANCHx_n>...</A>" for anchor number x in 0..9 */

        /**
         * Parallel arrays: the base name at m_astrKeys[i] maps to the key at m_aiKeys[i].
         * KEY_PAGEX is also chosen when KEY_PAGE is found while page heads and footers are being
         * refreshed.
         */
        private static final int[] m_aiKeys = {KEY_ROW, KEY_DATE, KEY_TIME, KEY_PAGE, KEY_COUNT, KEY_PAGEX, KEY_ANCHOR,
                                                            KEY_REF };
        private static final String[] m_astrKeys = { "ROW", "DATE", "TIME", "PAGE", "COUNT", "PAGE", "ANCHOR",
                                                                "REF" };

	/*
	 * current row number
	 */
	int m_iCurrentRecordNumber = 0;

	/*
	 * number of groups ended during the first passage
	 */
	int m_iGroupCount = 0;

	/*
	 * ROW variable
	 */
	String m_strRow = "0";

	/*
	 * SystemDate variable
	 */
	String m_strDate;

	/*
	 * SystemTime variable
	 */
	String m_strTime;

	/*
	 * break number given to variables while their updaters are refreshed
	 */
	private int       m_iBreakNumber;

	/*
	 * array of active breaks, indexed by logical break number in [1..m_iActiveBreaksAmount]
	 */
        QMFFormBreak[] m_arrActiveBreaks = null;

	/**
	 * Number of active breaks, so logical break numbers run 1..m_iActiveBreaksAmount; slot 0 of
	 * m_arrActiveBreaks is never filled.
	 */
	int m_iActiveBreaksAmount = 0;

	/**
	 * m_iActiveBreaksAmount + 1 (metagroup)
	 */
	int m_iGroupDataID = 0;

	/*
	 * whether the system date/time variables are substituted
	 */
	private boolean m_bAcceptDateTime = true;

	/**
	 * Number of horizontal page for extended printing
	 */
	private int m_iHorizPageNumber = 0;

	/**
	 * LOB columns exists in db
	 */
	boolean m_bLOBUsed = false;

	/**
	 * Keeps maximal indentation of LOB columns.
	 * This value is used to ensure that all column headings will have the same height (so underlines will be alligned) 
	 */
	int m_iMaxColumnIndentation = 0;

	/**
	 * LOB options explicitly setup
	 */
	boolean m_bAreLOBOptionsSet = false;
	
	
	/**
	 * When true, generateReport uses two passes whatever the columns ask for, and that second pass
	 * reads rows back from buffers instead of the result set.
	 */
	boolean m_bForceTwoPassageMode = false;
	
	/**
	 * The data column for across mode
	 */
        private QMFFormColumn m_dataColumn;
	
	/**
	 * CSS rules produced only by the query-layout constructor; stays null for the other
	 * constructors.
	 */
	transient String m_strCssDeclaration = null;
	
	private transient String        m_strHeaderCssDeclaration   = null;
	
	/**
	 * True when any column is a group column; generateReport recomputes it, and EV_CMP_RECORDS
	 * uses it to decide whether unchanged rows stay in one group.
	 */
	transient boolean  m_bHasGroups          = false;
	private transient boolean  m_bHasBreaks          = false;
	
	/**
	 * Row counters indexed by level: 0 covers the whole report, 1..m_iActiveBreaksAmount the
	 * logical breaks, and m_iGroupDataID the current group. Both arrays are sized
	 * m_iActiveBreaksAmount + 2 in initStructures.
	 */
	transient int[] m_arriGroupRowCounters = null;
	transient int[] m_arriGroupRowCCounters = null;
	transient boolean  m_bNeedGroupRowCounters = false;
	
	/**
	 * Shared numeric holder used to format ROW and COUNT values through m_RowEC and m_CountEC;
	 * created in initStructures, cleared in destroyStructures.
	 */
	transient QMFFormColumnDataHolder m_NumericDataHolder = null;
	transient QMFFormEditCodeContainer m_RowECContainer = null;
	transient QMFFormEditCode m_RowEC = null;
	private transient QMFFormEditCodeContainer m_CountECContainer = null;
	private transient QMFFormEditCode m_CountEC = null;
	

	/**
	 * One running anchor counter for each anchor number 0..9, the same range that
	 * canHandleVariableInternal accepts for ANCHOR and REF.
	 */
	private transient int[] m_iarrAnchorCounters = null;
	
	
	/**
	 * Object.clone copies every field by reference, including transient per-run arrays and the
	 * producer. Only m_formBase is then replaced by its own clone, so later form edits on the copy
	 * use a separate form object.
	 */
	public Object clone() {
		QMFReportGenerator generator;
		try {
			generator = (QMFReportGenerator) super.clone();
			generator.m_formBase = (QMFFormBase)this.m_formBase.clone();
			return generator;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}
	
	
	/**
	 * producer of the report being generated
	 */
	transient QMFFormReportProducer m_producer = null;
	
	/**
	 * number of columns in columns array
	 */
	transient int m_iNumberOfColumns = 0;
	
	/**
	 * m_arrColumns[column index] gives QMFFormColumn object in form order
	 */
	transient QMFFormColumn[] m_arrColumns = null;
	
	/**
	 * m_arrColumnsToProcess[index] gives QMFFormColumn object in processing (dependency) order
	 */
	transient QMFFormColumn[] m_arrColumnsToProcess = null;
	
	
	/**
	 * Event codes kept in the IntQueue of generateReport. Each EV_BREAKS_START, EV_BREAKS_END,
	 * EV_BREAKS_HEAD and EV_BREAKS_FOOT takes two slots: the code, then the break level it starts
	 * from.
	 */
	private static final int   EV_DATA_READ        = 0;         /* read next data row */	
	private static final int   EV_DATA_PROCESS     = 1;         /* process reports data */                                        
	private static final int   EV_GROUP_START      = 2;         /* start group */ 
	private static final int   EV_GROUP_END        = 3;         /* end group */                                                   
	private static final int   EV_BREAKS_START     = 4;         /* start breaks [x..last] */	
	private static final int   EV_BREAKS_END       = 5;         /* end   breaks */                                                
	private static final int   EV_BREAKS_HEAD      = 6;         /* print breaks headings */                                       
	private static final int   EV_BREAKS_FOOT      = 7;         /* print breaks footers */                                        
	private static final int   EV_CMP_RECORDS      = 8;         /* compare columns with prev values  */                  
	private static final int   EV_DETAILS          = 9;         /* print detail line */                                           
	private static final int   EV_REPORT_FOOTER    = 10;        /* print report footer */                                         
	private static final int   EV_REPORT_HEADER    = 11;        /* print report header */                                         
	private static final int   EV_EMPTY_REPORT_MSG = 12;        /* dump message on empty report */
        private static final int   EV_RESET_PAGE_COUNTER=13;        /* reset page counters*/
	private static final int   EV_UPDATE_ACROSS_CTX_ID=14;      /* update across ctx id*/
	
	
	/**
	 * Rows handled by EV_DATA_PROCESS in the current pass; reset at the start of every pass and
	 * reported by getCurrentRow.
	 */
	transient int m_iRowsProcessed;

	
	transient int m_iNumberOfPassageRequired;

	/**
	 * -1 before any run and while a run is being set up. It counts from 1 during the passes and,
	 * after the decrement that follows the pass loop, holds the number of the last pass.
	 */
	transient int m_iPassageNo = -1;

	transient boolean m_bAcrossMode = false;
	
	boolean m_bTwoLinesAcrossMode = false;
	
	
	transient QMFFormColumn[] m_aclAcrossColumns = null;
         /**
          * Number of across columns. generateReport resets it to 0 before counting, and it sizes
          * the across index and m_aclAcrossColumns.
          */
         transient int m_iAcrossSpaceDimension = 1;
         
	transient QMFFormAcrossDataHolderMap m_dataHolderMap = null;
	
	/**
	 * Handed to QMFFormResultSetWrapper to limit the rows read; Long.MAX_VALUE leaves the read
	 * unlimited.
	 */
	transient long     m_lRowLimit                 = Long.MAX_VALUE;
	
	/**
	 * Non-null only when the last run ended with a PartialReportGeneratedNotification;
	 * wasGeneratedPartialReport tests this and generateReport resets it at the start of each run.
	 */
	transient PartialReportGeneratedNotification m_prgNotify      = null;
	transient PartialReportGeneratedTextDescriptor m_prgDescriptor   = new DefaultPartialReportGeneratedTextDescriptor();
	
	
	transient FormProcessorFilesBundle m_outputBundle;
	/**
	 * True when no run resources are outstanding. generateReport clears it at the start and clean
	 * sets it again, so clean does nothing when called twice.
	 */
	transient boolean m_bCleaned = true;
	
	
	/**
	 * True only while refreshVarTextUpdaters handles page heads and footers;
	 * canHandleVariableInternal then turns PAGE into KEY_PAGEX, which appends the horizontal page
	 * number.
	 */
	private transient boolean m_bExtendedPageHandlerRequired = false;
	
	
	/**
	 * Never null: setReportGenerationListener replaces null with the default adapter.
	 */
	private QMFReportGenerationListener m_rgListener = QMFReportGenerationAdapter.DEFAULT;


	/**
	 * Example: break 3 gives "3" and break 7 gives "7x". Names above 6 therefore never clash with
	 * the ".S7" classes that end with a column number; without the suffix, break 7 of column 3 and
	 * the fixed style of column 3 would both be ".S73".
	 */
	static String getBreakNoWrappedForCssStyleNumber(int breakNo) {
		if(breakNo > 6) {
			return new StringBuffer().append(breakNo).append("x").toString();
		} else {
			return new StringBuffer().append("").append(breakNo).toString();
		}
	}
	
	
	/**
	 * Builds an empty form for the session with one detail, set to variation 0, and six breaks
	 * numbered 1 to 6. Later code reaches a break for level n with getBreak(n - 1).
	 */
	public QMFReportGenerator(QMFSession session) {
            super();
            m_formBase = new QMFFormBase(session);
            QMFFormDetail detail;

		detail = new QMFFormDetail(m_formBase);
                detail.setDetailVariationSelection(0);
                m_formBase.addDetail(detail);

		for (int iBD = 1; iBD <= 6; iBD++) {
                      QMFFormBreak qmffb = new QMFFormBreak(m_formBase);
			qmffb.setBreakNo(iBD);
                        m_formBase.addBreak(qmffb);
		}
	}

	/**
	 * Clones the form's base together with its variables, using the form's own session.
	 */
	public QMFReportGenerator(QMFForm form) {
		this(form, false);
	}

	public QMFReportGenerator(QMFSession session, QMFForm form) {
		this(session, form, false);
	}
	
	
	/**
	 * Calls this(session) first and then replaces the default form base it built with a copy of
	 * the given form's base. When cloneWithoutVariables is true, cloneButVariables is used so the
	 * copy does not take the form's variables.
	 */
	QMFReportGenerator(QMFSession session, QMFForm form, boolean cloneWithoutVariables) {
		this(session);
                if(cloneWithoutVariables) {
                  m_formBase = (QMFFormBase)form.getFormBase().cloneButVariables();
                } else {
                  m_formBase = (QMFFormBase)form.getFormBase().clone();
                }
                
                
                // The clone may carry the form's session; it is switched so that session lookups
                // such as getSession and getLocalizator go through the session given here.
                if(session != m_formBase.getSession()) {
                  m_formBase.setSession(session);
                }
                
		// A form with no visible columns still produces a report, but only the header, empty
		// message and footer, through m_bForceEmptyRerport.
		if(m_formBase.getNumberOfVisibleColumns() == 0) {
			m_bForceEmptyRerport = true;
		}
		
		// prepare column headers parameters
		boolean bAS = form.getAcrossSummaryColumn();
		boolean bDA = form.getSeparatorsForAcrossHeading();
		// Across columns take the form-wide across-summary and heading-separator flags and show
		// the column name in the across header, not in its left part. The query-layout constructor
		// sets the opposite name placement.
		for (int i_col = 0; i_col < getColumnAmount(); i_col++) {
			QMFFormColumn column = getColumn(i_col);
			if (column.isAcross()) {
				column.setUseTotalForAcrossSummary(bAS);
				column.setSeparatorsForAcrossHeading(bDA);
				column.setUseColumnNameInLeftPartOfAcrossHeader(false);
				column.setUseColumnNameInAcrossHeader(true);
			}
		}
	}

	
	QMFReportGenerator(QMFForm form, boolean cloneWithoutVariables) {
            this(form.getSession(), form, cloneWithoutVariables);
	}


	/**
	 * Builds a default form whose columns mirror the result set's metadata.
	 */
	public QMFReportGenerator(QMFSession session, QMFResultSet rs) throws QMFDbioException, QMFFormException
  {
		this(session, rs.getMetaData());
	}
	
	
	/**
	 * A non-positive text line width makes getRealReportTextLineWidth fall back to getFormWidth,
	 * so -2 lets the report line follow the column widths.
	 */
	public QMFReportGenerator(QMFSession session, QMFResultSetMetaData metaData) throws QMFDbioException, QMFFormException
  {
  	this(session);
		
		setReportTextLineWidth(-2);
  	
		int nColumns = metaData.getColumnCount();

		QMFFormColumn column = null;

		// Metadata column indexes are 1-based, so columns 1..nColumns become form columns
		// 0..nColumns-1 in the same order.
		for (int i_col = 1; i_col <= nColumns; i_col++) {
			column = new QMFFormColumn(session, metaData, i_col);
                        addColumn(column);
		}

		// Column headings are shown for the single default detail.
		getDetail(0).setIncludeColumnHeading(true);
	}
	

	/**
	 * Uses the metadata of rs and the grid layout number grid_num of the query.
	 */
	public QMFReportGenerator(QMFSession session, Query query, QMFResultSet rs,	int grid_num) throws QMFDbioException, QMFFormException
  {
		this(session, query, rs.getMetaData(), grid_num);
	}
	

	/**
	 * Starts from a metadata-built form, applies the query's grid layout (headings, usage codes,
	 * break texts, edit codes, widths) and builds CSS rules. Each column gets ".S<level><layout
	 * column>" classes per break level plus a ".S7<layout column>" class. If the layout cannot be
	 * matched to the columns, the standard CSS from getStandardCssDeclaration is used instead.
	 */
	public QMFReportGenerator(QMFSession session, Query query,
			QMFResultSetMetaData metaData, int grid_num)
			throws QMFDbioException, QMFFormException
  {
    this(session, metaData);
    
    boolean needs_totals = false;
    
    // Set to empty first so the field is never null even when the method leaves early at the
    // column-count check.
    m_strCssDeclaration = "";
    
    int nColumns = getColumnAmount();
   	QueryLayout qlay = (QueryLayout) query.getLayout();
   	GridLayout gl = qlay.getGridLayout(grid_num);
    
    // A layout with no columns yet is built from the same metadata before its column count is
    // compared.
    if(gl.getColumnsNum() <= 0) {
      gl.build(metaData);
    }
   	
   	// A count mismatch keeps the plain metadata form: no usage codes, headings or edit codes from
   	// the layout are applied, and only the standard CSS is produced.
   	if (nColumns != gl.getColumnsNum()) {
      m_strCssDeclaration = getStandardCssDeclaration();
   		return;
   	}
    
    if(gl.getVisibleMeasureColumnsNum() <= 0) { 
      m_bForceEmptyRerport = true;
    }
    
    // Form-wide settings from the layout are applied before the per-column loop, which then
    // changes individual columns.
    updateFormByQueryLayout(gl);
    
    gl.prepareAggregations();
   	
   	boolean mbNotAllColumnsFound = false;
   	
   	// define const components of style to generate after    	
   	String strDSP = gl.getCssHeight();           
    
        // initialize style parameters
   	m_strCssDeclaration = "\n<style type=\"text/css\">\n"; 
   	// i_col is the form (database) column index and i_qcol the layout position of that column. A
   	// negative i_qcol means the column has no layout counterpart, and the whole declaration is
   	// replaced by the standard CSS after the loop.
   	for (int i_col = 0; i_col < nColumns; i_col++) {
   		int i_qcol = gl.getColumnNumberByDbNumber(i_col);
   		if (i_qcol >= 0) {
   			QMFFormColumn column = getColumn(i_col);
   			AttrCol attcol = gl.getColumn(i_qcol);
   			String strDSP1 = attcol.getCssWidth(); // string for formatting width
   			// Recording the layout position lets getStandardCssDeclaration name classes by the
   			// same number that is used here.
   			column.setColumnSequence(i_qcol);
   			
                        String heading = attcol.getHeading();
                        
                        // An empty layout heading keeps the heading taken from the metadata.
                        if(heading.length() != 0) {
                          column.setColumnHeading(heading);
  		        }
   			
   			int uc = attcol.getUsageCode(true);
   			int uc_data = -1;
   			
   			// The codes follow the labels in the case comments: 117 and 118 mark break columns
   			// whose level is getUCLevel, and 119, 121 and 122 mark across columns. Any other code
   			// is passed on without level data.
   			switch (uc) {
   			case 117: // break columns
   			case 118:
   				{
   					// Stays true for every later column once any break column is seen, so the
   					// final-text block below runs for each of those columns.
   					needs_totals = true;
   					uc_data = attcol.getUCLevel();
   					column.setUsageCode(uc, uc_data);
   					// Break levels are 1-based and the form's breaks 0-based, so level 2 uses
   					// getBreak(1).
   					QMFFormBreak qmffb = getBreak(uc_data - 1);
   					// Without a summaries row the break's summary line is switched off. With one,
   					// every level above the innermost gets an ALL VALUES FOR text, and the
   					// innermost level (uc_data equal to the number of break columns) gets no break
   					// text.
   					if (!attcol.isSummariesRow()) {
   						qmffb.setBreakTextSummaryAtLine(-1);
   					} else if (uc_data < gl.getBreakColumnsNum()) {
   						/* summary for ALL VALUES */
   						QMFFormBreakText text = new QMFFormBreakText();
   						// The resource argument is "&" plus the 1-based column number, for example
   						// "&3" for form column index 2, which canHandleVariable resolves as a
   						// column variable since those are numbered from 1.
   						text.setText(QMF.getResourceString(getLocalizator(),
   								"IDS_ReportGenerator_ALL_VALUES_FOR", "&" + (i_col + 1)));
   						text.setLineNumber(1);
   						text.setHeadingAlignment(-11);
   						qmffb.removeBreakTexts();
   						qmffb.addBreakText(text);
   					} else {
   						qmffb.removeBreakTexts();
   					}
   				}
   				break;
   			case 119: // across columns
   			case 121:
   			case 122:
   				// generateReport rejects across mode with an exception unless column auto
   				// reordering is on, so it is switched on as soon as an across column appears.
   				setColumnAutoReordering(true);
   				column.setUsageCode(uc, attcol.getUCLevel());
   				column.setUseTotalForAcrossSummary(attcol.isSummariesRow());
   				column.setSeparatorsForAcrossHeading(true);
   				column.setUseColumnNameInAcrossHeader(false);
   				column.setUseColumnNameInLeftPartOfAcrossHeader(true);
   				break;
   			default:
   				column.setUsageCode(uc);
   				break;
   			}
   			
   			// Final texts are removed before each add, so repeated runs for later columns rebuild
   			// the same single ALL VALUES final text instead of stacking copies.
   			if (needs_totals) {
   				removeFinalTexts();
   				QMFFormFinalText text = new QMFFormFinalText();
   				text.setText(QMF.getResourceString(getLocalizator(), "IDS_ReportGenerator_ALL_VALUES"));
   				text.setLineNumber(1);
   				text.setHeadingAlignment(-11);
   				addFinalText(text);
   			}
   			
   			// getAttr(-2) supplies the cell format and font used for the numeric edit code and
   			// width below and for the ".S7" and break-column classes.
   			AttrCell attr = attcol.getAttr(-2);
   			
  				// define mask of column
                                GridEditCode qec = column.getColumnEditCode();
                                
 				// Only numeric edit codes are rebuilt: CF picks the format, CL is the current
 				// width, PRS the precision, and the edit code string is a letter followed by the
 				// precision when it is positive.
 				if (qec.isNumericCode()) {
 					int CF,CL,PRS;
                                        boolean ALL_COMMA;

                                        CF = attr.getFormatMode();
 					CL = column.getColumnWidth();
 					PRS= attr.getPrecision();

 					ALL_COMMA= attr.isThousandSeparator();
 					
 					String columnEditCodeStr;
 					switch (CF) {
 					case 1:
 						// Widens the digits by a third to make room for separators and adds 3.
 						// Example: CL 10, PRS 2, scale 2 gives 2 + (10 + 0 - 2) * 4 / 3 + 3 = 2 +
 						// 10 + 3 = 15, with code "D2".
 						column.setColumnWidth(PRS + (CL + Math.max(0, PRS - qec.getScale()) - PRS)*4/3+3);
 						columnEditCodeStr = "D";
  						if (PRS>0) columnEditCodeStr += PRS;
  						column.setColumnEditCodeString(columnEditCodeStr);
 						break;
 					case 2:
 						{
 							// Width grows by any precision beyond the scale and, with thousand
 							// separators, by a third of the integer part. Example: CL 10, PRS 4,
 							// scale 2 gives 12, then 4 + (12 - 4) * 4 / 3 = 14 with code "K4";
 							// without separators it stays 12 with "L4".
 							int width = CL + Math.max(0, PRS - qec.getScale());
 							if (ALL_COMMA) {
 								width = PRS + (width - PRS)*4/3;
 								columnEditCodeStr = "K";
 							} else {
 								columnEditCodeStr = "L";
 							}
 							if (PRS>0) columnEditCodeStr += PRS;
 							column.setColumnWidth(width);
 							column.setColumnEditCodeString(columnEditCodeStr);
 						}
  						break;
 					case 3:
 						// Format 3 uses a fixed width of 10 and edit code "E" whatever the
 						// precision.
 						column.setColumnWidth(10);
 						column.setColumnEditCodeString("E");
  						break;
 					case 4:
 						// Same width rule as format 1, with edit code letter "P".
 						column.setColumnWidth(PRS + (CL + Math.max(0, PRS - qec.getScale()) - PRS)*4/3+3);
 						columnEditCodeStr = "P";
  						if (PRS>0) columnEditCodeStr += PRS;
  						column.setColumnEditCodeString(columnEditCodeStr);
 						break;
 					default:
 						break;
 					}
  				}
  				
 				String strFont = parseCellAttributes(attr);
 				String strColNum = String.valueOf(i_qcol);
 				// By default the per-level loop below writes classes for levels 0 to 6; a break
 				// column narrows that to its own level and above.
 				int brno_t = 7;                         //print at all breaks  
 				
 				// Example for a break column at level 2 in layout column 4: ".S74" and ".S34" to
 				// ".S64" have no top or bottom border, ".S24" has no top border, and the loop
 				// below then writes ".S04" to ".S24" from the layout's attributes for each level.
 				if (uc == 117) {
 					String add = "{" + strDSP + strDSP1 + strFont +
          	 				" border-top-width:0px; border-bottom-width:0px; " + getCssLeftRightBordersDeclaration(i_qcol, nColumns) + "}\n";
 					       	 				
 					m_strCssDeclaration += ".S7" + strColNum + add;
          	 			m_strCssDeclaration += ".S" + String.valueOf(uc_data) + strColNum + "{" + strDSP + strDSP1 + strFont + " border-top-width:0px;" + getCssLeftRightBordersDeclaration(i_qcol, nColumns) +"}\n";
 					for (int i = uc_data+1; i<brno_t;i++){
 						m_strCssDeclaration += ".S" + getBreakNoWrappedForCssStyleNumber(i) + strColNum + add;
 					}	
 					brno_t = uc_data+1;
 				}else {
 					m_strCssDeclaration += ".S7" + strColNum + "{" + strDSP + strDSP1 + strFont +
 		            		getCssBordersDeclaration(i_qcol, nColumns) + "}\n";
 				}	
  	 			// Level i_br takes the layout attributes for i_br - 1, so level 0 uses
  	 			// getAttr(-1); every class here gets a bottom border through
  	 			// getCssBordersDeclaration.
  	 			for (int i_br = 0; i_br < brno_t; i_br++){
  		            String strSte = parseCellAttributes(attcol.getAttr(i_br - 1));
  		    	 	m_strCssDeclaration += ".S" + getBreakNoWrappedForCssStyleNumber(i_br) + strColNum + 
  		    			"{" + strDSP + strDSP1 + strSte +
 		            			getCssBordersDeclaration(i_qcol, nColumns) + "}\n";
  	 				}	/*for i_br*/  
   		} else {
   			mbNotAllColumnsFound = true;
   		}
   	}
   	
   	// One unmatched column discards all the rules built so far and uses the standard declaration
   	// for every column.
   	if (mbNotAllColumnsFound) {
   		m_strCssDeclaration = getStandardCssDeclaration();
   	} else {
   		m_strCssDeclaration += "</style>";
   	}
	}/*QMFReportGenerator*/
	
	
	/**
	 * Only the first layout column, or the only column, gets a 1px left border, so neighbouring
	 * cells do not draw a double line. Example: with 3 columns, i_qcol 1 gets a left width of 0px
	 * and i_qcol 0 gets 1px.
	 */
	static String getCssLeftRightBordersDeclaration(int i_qcol, int nColumns) {
		StringBuffer ret = new StringBuffer(255);
		ret.append("padding-top:0px; padding-bottom:0px;");
		ret.append("overflow:hidden;word-wrap:normal;");
          ret.append("border-color:#000000;");
          ret.append("border-right-width:1px;");
          
          // only the first column (or a single column) gets a left border
          if((nColumns != 1) && (i_qcol != 0)) {
          	ret.append("border-left-width:0px;");
          } else {
		  ret.append("border-left-width:1px;");
          }
		
    	return ret.toString();
    } 
	
	
	/**
	 * Adds a bottom border and no top border to the left and right rules, so stacked cells share a
	 * single horizontal line.
	 */
	static String getCssBordersDeclaration(int i_qcol, int nColumns) {
		StringBuffer ret = new StringBuffer(255);
		
		ret.append(getCssLeftRightBordersDeclaration(i_qcol, nColumns));
          
          ret.append("border-bottom-width:1px;");
          ret.append("border-top-width:0px;");
      
          return ret.toString();
         }
	      
	/**
	 * Writes, for each column, classes for break levels 0 through getBreakAmount() and a ".S7"
	 * class, all with the same borders and no colors or fonts. The class number is the column's
	 * layout sequence. With the six default breaks, levels 0 to 6 are written.
	 */
	String getStandardCssDeclaration() {
		int nColumns = getColumnAmount();
		StringBuffer ret = new StringBuffer(255 * nColumns);
		
     	ret.append("\n<style type=\"text/css\">\n");
		for(int i_col = 0; i_col < nColumns; i_col++) {
			QMFFormColumn column = getColumn(i_col);
			int i_qcol = column.getColumnSequence();
			
    	 	for (int i_br = 0; i_br < getBreakAmount() + 1; i_br++){
      	 		ret.append(".S");
      	 		ret.append(getBreakNoWrappedForCssStyleNumber(i_br));
      	 		ret.append(i_qcol);
      	 		ret.append('{');
         	 	ret.append(getCssBordersDeclaration(i_col, nColumns));
          	 	ret.append("}\n");
      		}	/*for iBr*/
      		
      		ret.append(".S7" + i_qcol + '{' + 
      			getCssBordersDeclaration(i_qcol, nColumns) + "}\n"); 
		}
		
		ret.append("\b</style>\n");
		
		return ret.toString();
	}
	
        
        /**
         * Picks the first column in form order that is neither across, break nor group, and leaves
         * m_dataColumn null when there is none; onStartReportCreation passes it to the across data
         * map.
         */
        private void calculateDataColumn() {
		m_dataColumn = null;
		for (int iC = 0; iC < getColumnAmount() && m_dataColumn == null; iC++) {
                       QMFFormColumn column = getColumn(iC);
			if (!column.isAcross() && !column.isBreak()
					&& !column.isGroup())
				m_dataColumn = column;
		}
	}
        
        
        /**
         * Needs m_arrColumnsToProcess and result-set column numbers, which generateReport sets
         * first. Every result-set LOB column is then given the options' default LOB extension as a
         * constant association.
         */
        void updateFormByResultSetMetaData(QMFResultSetMetaData metaData, QMFOptions options) throws SQLException {
                int nColumns = m_iNumberOfColumns;
                
                QMFFormColumn column = null;

                String context = options.getDefaultLobExtension();
                
                for(int i_col = 0; i_col < nColumns; i_col++) {
                  column = m_arrColumnsToProcess[i_col];
                  
                  // Expression columns carry -1 and have no result-set column to test.
                  if(column.getColumnNumber() != -1) {
                    
                    if(metaData.isLOBColumn(column.getColumnNumber())) {
                      column.setAssotiationType(1); // constant extension
                      column.setAssociation(context);
                    }
                  }
                }
              }
              
	
        protected final String getCssDeclaration() {
          return m_strCssDeclaration;
        }
        
        
        /**
         * An empty string is stored as null, so getHeaderCssDeclaration returns either null or a
         * non-empty value; null stays null.
         */
        public final void setHeaderCssDeclaration(String strCssDeclaration) {
          if((strCssDeclaration != null) && (strCssDeclaration.length() == 0)) {
            m_strHeaderCssDeclaration = null;
          } else {
            m_strHeaderCssDeclaration = strCssDeclaration;
          }
        }
        
        
        public final String getHeaderCssDeclaration() {
          return  m_strHeaderCssDeclaration;
        }
	
	
         /**
          * Turns cell attributes into CSS declarations: text and background colors when their hex
          * strings are non-empty, alignment, then font family, size, weight and style. A null
          * attribute gives an empty string.
          */
         String parseCellAttributes(AttrCell attr) {
         	
         	String ret_attr = "";
         	if(attr == null) {
         		return ret_attr;
         	}
         	
         	String clcolor = attr.getForeColor().toHexString();
         	if (clcolor.length()>0)
         		ret_attr += "color:" + clcolor + "; ";
         	clcolor = attr.getBackColor().toHexString();
         	if (clcolor.length()>0)
         		ret_attr += "background-color:" + clcolor + "; ";
         	
         	int halign = attr.getHAlignment();
         	// Alignment codes 0, 1 and 2 map to left, center and right; any other value adds no
         	// text-align rule.
         	switch(halign)
         	{
         		case 0:		ret_attr += " " + "text-align:left; ";     	break;
         		case 1:	ret_attr += " " + "text-align:center; ";	break;
         		case 2:		ret_attr += " " + "text-align:right; ";
         		default:
         			break;
         	}
         	
         	//Font
         	String mFont = attr.getFontName();
         	if (mFont != null && mFont.length() > 0)
         		ret_attr += "font-family:" + mFont + "; ";
         	int mfs = attr.getFontSize();
         	if (mfs>0)
         		ret_attr += "font-size:" + String.valueOf(mfs) + "; ";
         	// Weight and style are always written, so a cell without bold or italic still
         	// overrides inherited fonts with "normal".
         	ret_attr += "font-weight:" + (attr.isBold()? "bold; " : "normal;");
         	ret_attr += "font-style:" + (attr.isItalic()? "italic; " : "normal;");

    			return ret_attr;
   		}    //parseCell
	
	
	   /**
	    * When false, DATE and TIME are not handled as built-in variables, so the next handlers in
	    * canHandleVariable are asked for them.
	    */
	   public synchronized void setAcceptDateTime(boolean accept) {
		m_bAcceptDateTime = accept;
	}

	public final boolean getAcceptDateTime() {
		return m_bAcceptDateTime;
	}

	/**
	 * returns bytes count calculation results, which were stored before
	 * 
	 * @return value of bytes count calculation
	 */
	public final int	 getBytesCount() {
		// Filled when the first pass's event queue empties, from the result-set wrapper, so it is
		// 0 before the first run and stays from the last run afterwards.
		return m_iByteCount;
	}

	/**
	 * returns records count calculation results, which were stored before
	 * 
	 * @return values of numbers of records
	 */
	public final int getRecordCount() {
		return m_iRecordCount;
	}

	
	public boolean getAreLOBOptionsSet() {
          return m_bAreLOBOptionsSet;
        }
	
        void setAreLOBOptionsSet(boolean bAreLOBOptionsSet) {
          m_bAreLOBOptionsSet = bAreLOBOptionsSet;
        }
        
        
        /**
         * Read by generateReport when choosing the number of passes; true always gives 2.
         */
        public final void setForceTwoPassageMode(boolean force) {
          m_bForceTwoPassageMode = force;
        }

        public final boolean getForceTwoPassageMode() {
          return m_bForceTwoPassageMode;
        }

        
        boolean getHasGroups() {
          return m_bHasGroups;
        }

        
        /**
         * Gives the constant name of an event code for tracing; codes outside 0..14 give "UNKNOWN
         * EVENT".
         */
        String getEventText(int iE) {
          switch(iE) {
            case  EV_DATA_READ: return "EV_DATA_READ";  
            case  EV_DATA_PROCESS : return "EV_DATA_PROCESS"; 
            case  EV_GROUP_START : return "EV_GROUP_START";
            case  EV_GROUP_END : return "EV_GROUP_END";
            case  EV_BREAKS_START : return "EV_BREAKS_START";
            case  EV_BREAKS_END : return "EV_BREAKS_END";
            case  EV_BREAKS_HEAD : return "EV_BREAKS_HEAD"; 
            case  EV_BREAKS_FOOT : return "EV_BREAKS_FOOT";
            case  EV_CMP_RECORDS : return "EV_CMP_RECORDS";
            case  EV_DETAILS : return "EV_DETAILS";
            case  EV_REPORT_FOOTER : return "EV_REPORT_FOOTER";
            case  EV_REPORT_HEADER : return "EV_REPORT_HEADER"; 
            case  EV_EMPTY_REPORT_MSG: return "EV_EMPTY_REPORT_MSG";
            case  EV_RESET_PAGE_COUNTER: return "EV_RESET_PAGE_COUNTER";
            case  EV_UPDATE_ACROSS_CTX_ID: return "EV_UPDATE_ACROSS_CTX_ID";
            default: return "UNKNOWN EVENT";
          }
        }        
        
        /**
         * Allocates per-run structures and must follow buildActiveBreaksList and across detection,
         * because the counter arrays are sized from m_iActiveBreaksAmount and the data map depends
         * on m_bAcrossMode.
         */
        void initStructures() throws QMFFormException, IOException {
                        
                        QMFSession session = getSession();
                        
                        // The group slot sits just after the last break level, so with 3 active
                        // breaks m_iGroupDataID is 4 and the arrays have slots 0 to 4.
                        m_iGroupDataID = m_iActiveBreaksAmount + 1;
                        
                        m_arriGroupRowCounters = new int[m_iActiveBreaksAmount + 2];
                        m_arriGroupRowCCounters = new int[m_iActiveBreaksAmount + 2];
                        
                        // Reset here so that only the updaters created by the later
                        // refreshVarTextUpdaters(true) call, through ROW or COUNT, turn group row
                        // counting back on.
                        m_bNeedGroupRowCounters = false;
                        for(int iBN = m_iActiveBreaksAmount + 1; iBN >= 0; iBN--) {
                          m_arriGroupRowCounters[iBN] = 0;
                          m_arriGroupRowCCounters[iBN] = 0;
                        }
                        
                       // Without across columns every column shares a dummy map, so column code
                       // can use the map in both modes.
                       if(m_bAcrossMode) {
                         m_dataHolderMap = new QMFFormAcrossDataHolderMap(m_aclAcrossColumns);
                       } else {
                         m_dataHolderMap = QMFFormAcrossDataHolderMap.getDummyMap();
                       }

			for(int i_col = 0; i_col < getColumnAmount(); i_col++) {
				QMFFormColumn column = getColumn(i_col);
				
				column.setDataHolderMap(m_dataHolderMap);
			}
                        
		        // These holders and edit codes format ROW into m_strRow and COUNT into the count
		        // updater's text; they are built with fixed constant settings, so their exceptions
		        // are ignored.
		        m_NumericDataHolder = QMFFormColumnDataHolder.getNumericInstance(this);
		        
		        m_RowECContainer = new QMFFormEditCodeConstantContainer(22, -13, session);
                	m_RowEC = new QMFFormEditCode(m_RowECContainer);
		        try {
                          m_RowEC.setEditCode(29);
		  	  m_RowEC.setScale(0);
		          m_RowEC.prepare();
		        } catch(QMFFormException e) {
                          // the constant edit code is always valid
		        }

		        m_CountECContainer = new QMFFormEditCodeConstantContainer(11, -13, session);
                        	m_CountEC = new QMFFormEditCode(m_CountECContainer);
                        	try {
                        	  m_CountEC.setEditCode(27);
                        	  m_CountEC.setScale(0);
                        	  m_CountEC.prepare();
                        	} catch(QMFFormException e) {
                        	  // the constant edit code is always valid
                        	}

		        // Ten counters match anchor numbers 0..9; they start at 0 so the first ANCHOR
		        // evaluation yields number 1.
		        m_iarrAnchorCounters = new int[10];
		        for(int iAC = m_iarrAnchorCounters.length - 1; iAC >= 0; iAC--) {
                          m_iarrAnchorCounters[iAC] = 0;
                        }
                        
                        QMFFormComputationsProcessor cp = getComputationsProcessor();
                        if(cp != null) {
                          cp.init();
                        }
                }
	
	/**
	 * Drops what initStructures allocated; called from clean after columns and details have
	 * released their own structures.
	 */
	private void        destroyStructures() {
                        m_iarrAnchorCounters = null;
                        
                        m_NumericDataHolder = null;

		        m_RowECContainer = null;
                        m_RowEC = null;

		        m_CountECContainer = null;
                        m_CountEC = null;
                        
                        m_arriGroupRowCounters = null;
                        m_arriGroupRowCCounters = null;
                        
                        QMFFormComputationsProcessor cp = getComputationsProcessor();
                        if(cp != null) {
                          cp.destroy();
                        }
                }
	
        /**
         * Marks a break active when some break column names its 1-based level, then numbers active
         * breaks from 1 in form order. Example: columns at breaks 2 and 5 make getBreak(1) logical
         * break 1 and getBreak(4) logical break 2. Several columns on one break count once.
         */
        void buildActiveBreaksList() {                
                                m_bHasBreaks = false;
                
                /*get active breaks list*/                
  	    		for(int iBr = 0; iBr < getBreakAmount(); iBr++) {
  	    		  getBreak(iBr).setIsActive(false);
  	    		}
  	    		
                        for(int i_col = 0; i_col < getColumnAmount(); i_col++)
                        {
                                QMFFormColumn column = getColumn(i_col);
                                if (!column.isBreak()) {
                                        continue;
                                } else {
                                  // Usage-code data of a break column is its 1-based break number.
                                  getBreak(column.getUsageCodeData() - 1).setIsActive(true);
                                  m_bHasBreaks = true;
                                }
                              }
                              
                      m_iActiveBreaksAmount = 0;
                      // Sized to one more than the number of breaks because logical numbering
                      // starts at 1 and slot 0 stays null.
                      m_arrActiveBreaks = new QMFFormBreak[getBreakAmount() + 1];
                      for(int iBr = 0; iBr < getBreakAmount(); iBr++) {
                        QMFFormBreak qmffb = getBreak(iBr);
                        if(qmffb.getIsActive()) {
                          ++m_iActiveBreaksAmount;
                          qmffb.setLogicalBreakNo(m_iActiveBreaksAmount); 
                          m_arrActiveBreaks[m_iActiveBreaksAmount] = qmffb;
                        }
                      }
       	}
        

        public QMFFormComputationsProcessor getComputationsProcessor() {
          return m_formBase.getComputationsProcessor();
        }
              
        
        /**
         * Gives expression columns consecutive ids from 1 in form order; for columns [A, expr, B,
         * expr] the two expression columns get 1 and 2.
         */
        final synchronized void updateDefinitionIds() {
          int curId = 1;
          
          for(int i_col = 0; i_col < getColumnAmount(); i_col++) {
                                  QMFFormColumn column = getColumn(i_col);
                                  if(!column.isExpressionColumn()) {
                                    continue;
                                  }
                                  
                                  column.setDefinitionsComputationsId(curId);
                                  curId++;
          }
        }
        

        /**
	 * Prepares the form for report generation and collects its variables.
	 */
	public synchronized void preGenerateReport() throws QMFFormException {
	  
	  // Fixes the session's date and time before variables are collected; generateReport later
	  // copies them into m_strDate and m_strTime.
	  m_formBase.getSession().getOptions().setDateTime();
	  // The temporary page footers added here are removed by postGenerateReport, so the two calls
	  // must be paired.
	  m_formBase.addTemporaryPageFooters();
          buildActiveBreaksList();
          
          for(int i_col = 0; i_col < getColumnAmount(); i_col++)
          {
                  QMFFormColumn column = getColumn(i_col);
                  
                  column.setReportGenerator(this);
          }
          
          updateDefinitionIds();
          getComputationsProcessor();
          
          // A computations processor is created on demand so computed variables can be resolved
          // during the refresh below.
          if(getComputationsProcessor() == null) {
            m_formBase.createComputationsProcessor();
          }
          
          {
            QMFFormComputationsProcessor cp = getComputationsProcessor();
            if(cp != null) {
              cp.setReportGenerator(this);
            }
          } 
          
	  // Variables are backed up, the refresh without updaters clears the variable list and records
	  // every unhandled name as a user variable, and the backup is then restored. The lock on
	  // m_formBase keeps other users of the form out between backup and refresh.
	  synchronized (m_formBase) {
	    saveBackupVariables();
	    refreshVarTextUpdaters(false); // only extract variable names
	  }
	  loadBackupVariables();
	}
	
	
	/**
	 * Collects variables again by running the same preparation as preGenerateReport.
	 */
	public void refreshVariables() throws QMFException{
		preGenerateReport();
	}
	

	public void postGenerateReport() {
                m_formBase.removeTemporaryPageFooters();
        }

        
        /**
         * A non-positive configured width means "use the columns": with width 0 and columns
         * totalling 40, the result is 40.
         */
        public int getRealReportTextLineWidth() {
              int iLW = getReportTextLineWidth();
              if(iLW <= 0) {
                iLW = getFormWidth();
              }
              return iLW;
        }
        
        /**
         * The report is as wide as the wider of the column total and the text line width; for
         * columns of 40 and a text line of 60 it is 60.
         */
        public int getReportWidth() {
          return Math.max(getFormWidth(), getRealReportTextLineWidth());
        }
        

	/**
	 * Checks that the form fits the result set before any output is produced.
	 */
	private void acceptReportParams(QMFResultSet rs, QMFOptions options) throws QMFFormException, QMFDbioException {
		QMFResultSetMetaData metaData = rs.getMetaData();
		
		int summNonComputedColumnAmount = 0;
		for(int iC  = 0; iC < getColumnAmount(); iC++) {
                        if(!getColumn(iC).isExpressionColumn()) {
                          ++summNonComputedColumnAmount;
                        }
		}
		
		// Every non-expression column must map to exactly one result-set column. Example: a form
		// with 4 columns, 1 of them an expression, needs a 3-column result set.
		if(metaData.getColumnCount() != summNonComputedColumnAmount) {
                  throw new QMFFormException(61);
                }
		
		// When computations are unavailable, any column with usage code 102 stops generation with
		// an exception.
		if(!QMFFormComputationsProcessor.isComputationsAvailable()) {
		  boolean b = false;
	 	  for(int iC  = 0; iC < getColumnAmount() && b == false; iC++) {
	 	    b = (getColumn(iC).getUsageCode() == 102);
	 	  }
                
	 	  if(b) {
                        throw new QMFFormException(62);
                  }
	 	}
	}

	
	/**
	 * Returns m_iActiveBreaksAmount + 1 when an active detail repeats its heading. Otherwise it
	 * returns the highest logical break that repeats its heading, and 0 when nothing repeats.
	 * Example: with 3 active breaks of which 1 and 2 repeat, the loop ends at 2.
	 */
	int getPrintDetailHeadingsLevel() {
		int retval = 0;
		/*if at least one break has RepeatBreakHeading flag, retval=number of max level of such breaks*/
			
                int nDetails = getDetailAmount();
                for(int iD = 0; iD < nDetails; iD++) {
                  QMFFormDetail detail = getDetail(iD);
                  
                  if(detail.getRepeatDetailHeading() && detail.isActive()) {
                    retval = m_iActiveBreaksAmount + 1;//detail heading level
                  }
                }
                
                if(retval == 0) {
                  QMFFormBreak qmffb = null;
                  for(int iBr = 1; iBr <= m_iActiveBreaksAmount; iBr++) {
                    qmffb = m_arrActiveBreaks[iBr];
                    
                      if(qmffb.getRepeatBreakHeading()) {
                        retval = iBr;
                      }
	    		}
	    	  }
                
		return retval; /*0 - never print*/
	}

	public boolean getAcrossMode()
	{
		return m_bAcrossMode;
	}
	
	boolean getTwoLinesAcrossMode() {
	  return m_bTwoLinesAcrossMode;
	}

	QMFFormAcrossDataHolderMap getAcrossDataHolderMap()
	{	
		return m_dataHolderMap;
	}
		
		
	/**
	 * Runs only in the last pass, after the first pass has filled the across data map, so the map
	 * can then be prepared for reading data by the data column.
	 */
	void onStartReportCreation() throws QMFReportException, IOException
	{
		if(m_bAcrossMode)
		{
			calculateDataColumn();
			m_dataHolderMap.prepareMapForDataExtracting(m_dataColumn);
		}
	}
	
	/**
	 * Every column gets the same across index, so values are read and written in the same across
	 * cell.
	 */
	void setAcrossContextID(QMFFormAcrossIndex newid)
	{
		for(int iC = 0; iC < m_iNumberOfColumns; iC++)
		{
		      getColumn(iC).setAcrossContextId(newid);
		}
	}
        
        
        /**
         * Takes effect in the next generateReport, which passes the limit to the result-set
         * wrapper.
         */
        public void setRowLimit(long m_lRowLimit) {
          this.m_lRowLimit = m_lRowLimit;
        }
        

        public boolean wasGeneratedPartialReport() {
          return m_prgNotify != null;
        }
        
        
        public PartialReportGeneratedNotification getPartialReportGeneratedNotification() {
                return m_prgNotify;
        }       
        
        
        /**
         * A null descriptor restores the default, so m_prgDescriptor is never null when a partial
         * report is described.
         */
        public void setPartialReportGeneratedTextDescriptor(PartialReportGeneratedTextDescriptor descriptor) {
                if(descriptor == null) {
                  descriptor = new DefaultPartialReportGeneratedTextDescriptor();
                }
                
                m_prgDescriptor = descriptor;
        }        
        
        
        /**
         * Sets the page number and horizontal page before formatting, because PAGE and PAGEX
         * updaters read them; the lines are formatted with the session's wide-character option and
         * the given column width.
         */
        public String[] getPageHeader(int horizPageNumber, int pageNo, int reportColumnWidth) {
          
                m_formBase.m_iPageNo = pageNo;
                m_iHorizPageNumber = horizPageNumber;
          	QMFFormLineDescriptions lineDescriptions = getPageHeadsVector();
		return lineDescriptions.formatLines(getSession().getOptions().isWideCharactersInReportsActivated(), 0, reportColumnWidth, 0);
        }
        public String[] getPageFooter(int horizPageNumber, int pageNo, int reportColumnWidth) {
          
                m_formBase.m_iPageNo = pageNo;
                m_iHorizPageNumber = horizPageNumber;
                
                QMFFormLineDescriptions lineDescriptions = getPageFootsVector();
		return lineDescriptions.formatLines(getSession().getOptions().isWideCharactersInReportsActivated(), 0, reportColumnWidth, 0);
        }
        
         /**
          * Orders columns so each comes after the columns it depends on, writing the result to
          * m_arrColumnsToProcess. Columns must know this generator first, since getDependencies
          * may resolve names through it.
          */
         synchronized void buildColumnsToProcessArray() throws QMFFormException {
                
                for(int iC  = 0; iC < m_iNumberOfColumns; iC++)
                {
                        getColumn(iC).setReportGenerator(this);
                }
                
                int dependencies[][] = new int[m_iNumberOfColumns][];
                for(int iC  = 0; iC < m_iNumberOfColumns; iC++)
                {
                  dependencies[iC] = getColumn(iC).getDependencies();
                }
                // The sort result holds the processing order in its first m_iNumberOfColumns
                // entries and a flag per entry in the remaining ones.
                int[] arrSort = GraphUtils.TopSort(dependencies);

                m_arrColumnsToProcess = new QMFFormColumn[m_iNumberOfColumns];
                
                for(int iC  = 0; iC < m_iNumberOfColumns; iC++)
                {
                        m_arrColumnsToProcess[iC] = getColumn(arrSort[iC]);
                        // A flag of 1 at position iC marks the expression of form column iC
                        // invalid.
                        if(arrSort[m_iNumberOfColumns + iC] == 1) {
                          getColumn(iC).setIsExpressionValid(false);
                        }
                }
        }
        
        
      /**
       * Runs without a report consumer.
       */
      public boolean generateReport(QMFResultSet rs, FormProcessorFilesBundle outputBundle) throws QMFException, IOException, SQLException {
        return generateReport(rs, outputBundle, null);
      }
	
      /*
        Events are taken from a queue; break related events are followed in the queue
        by the break level they apply to.
      */
      public boolean generateReport(QMFResultSet rs, FormProcessorFilesBundle outputBundle, QMFReportConsumer reportConsumer) throws QMFException, IOException, SQLException {
              
                // Resetting the cleaned flag and the partial notification under the generator's
                // lock lets clean and wasGeneratedPartialReport see a consistent state from other
                // threads.
                synchronized(this) {
                  m_bCleaned = false;
                  
                  m_prgNotify = null;
                }
              
        // The whole run holds the result set's lock, so no other caller reads the same rs during
        // the passes.
        synchronized(rs) {
          
                m_outputBundle = outputBundle;

    		QMFOptions options = getSession().getOptions();
    		
    		Governor governor = getSession().getGovernor();
    		NLSLocalizator resLoc = getLocalizator();
    		
    		// A new producer is made for every run; the producer getters below and
    		// isGeneratingHtmlTable depend on it.
    		m_producer = new QMFFormReportProducer(this, m_outputBundle, reportConsumer);
    		
    		QMFFormReportProducer producer = m_producer;
                
                // Holds pending event codes and level operands; each event handler queues the
                // events of the next step, and an empty queue ends the pass.
                IntQueue eventQueue = new IntQueue(50);
                
                QMFFormBuffers buffers = null;
                
		m_iNumberOfPassageRequired = 0;
                
		m_iPassageNo = -1;
                
                m_iRowsProcessed = 0; 
		
		try {

    		QMFResultSetMetaData metaData = rs.getMetaData();
    		
                // Columns and edit codes are prepared before the producer is initialised and
                // before the parameter check.
                prepareForm();

		if (reportConsumer != null) {
                  reportConsumer.setProducer(m_producer);
		}
    		
		m_producer.intitialize();
    		
            // Date and time are read once per run, so every DATE and TIME variable in the report
            // shows the same value.
            m_strDate = options.getDate();
	    	m_strTime = options.getTime();

		acceptReportParams(rs, options);

    		m_iNumberOfColumns = getColumnAmount();

		m_arrColumns = new QMFFormColumn[m_iNumberOfColumns];
		for(int iC = 0; iC < m_iNumberOfColumns; iC++) {
		  m_arrColumns[iC] = getColumn(iC);
		}
    		
    		// Non-expression columns get 1-based result-set numbers in form order and expression
    		// columns -1. Example: [A, expr, B] gives 1, -1, 2 and nColumnsNonComputed 2.
    		int nColumn = 1;
		for(int iC = 0; iC < m_iNumberOfColumns; iC++) {
                        QMFFormColumn column = getColumn(iC);
                        if(!column.isExpressionColumn()) {
                          column.setColumnNumber(nColumn++);
		        } else {
                          column.setColumnNumber(-1);
		        }
		}
		int nColumnsNonComputed = nColumn - 1;
		
                m_arrColumnsToProcess = new QMFFormColumn[m_iNumberOfColumns];
                buildColumnsToProcessArray();
    		
    		m_bHasGroups                   = false;
    		m_bAcrossMode                  = false;
                m_iAcrossSpaceDimension = 0;
		
		// Group and across flags are worked out from the columns each run, replacing values from
		// an earlier run.
		for(int iC = 0; iC < m_iNumberOfColumns; iC++) {
                  
                  QMFFormColumn column = getColumn(iC);
                  m_bHasGroups                   |= column.isGroup();
                  
                  if(column.isAcross()) {
                    ++m_iAcrossSpaceDimension;
                    m_bAcrossMode = true;
                  }
                }
                
                // Across columns are gathered in form order and bubble-sorted with
                // lessOrEqualForAcross until a full sweep makes no swap.
                if(m_bAcrossMode) {
                  m_aclAcrossColumns = new QMFFormColumn[m_iAcrossSpaceDimension];
                  int iA = 0;
                  for(int iC = 0; iC < m_iNumberOfColumns; iC++) {
                    QMFFormColumn column = getColumn(iC);
                    if(column.isAcross()) {
                        m_aclAcrossColumns[iA++] = column;
                    }
                  }
                  
                  boolean b = false;
                  while(b == false) {
                    b = true;
                    
                    for(int iC = 0; iC < m_iAcrossSpaceDimension - 1; iC++) {
                      if(!m_aclAcrossColumns[iC].lessOrEqualForAcross(m_aclAcrossColumns[iC + 1])) {
                        QMFFormColumn tmp = m_aclAcrossColumns[iC];
                        m_aclAcrossColumns[iC] = m_aclAcrossColumns[iC + 1];
                        m_aclAcrossColumns[iC + 1] = tmp;
                        b = false;
                      }
                    }
                  }
                } else {
                  m_aclAcrossColumns = new QMFFormColumn[0];
                }

                // Local copies used by EV_UPDATE_ACROSS_CTX_ID; arrACH_new is refilled with the
                // across columns' current values each time that event runs.
                QMFFormColumn[] aclAcrossColumns = m_aclAcrossColumns;
                int iAcrossColumns = m_iAcrossSpaceDimension;
		
                QMFFormColumnDataHolder[] arrACH_new  = new QMFFormColumnDataHolder[iAcrossColumns];
                
                // The across index starts at all zeros and is given to every column at the start
                // of each pass.
                QMFFormAcrossIndex acID_new = new QMFFormAcrossIndex(m_iAcrossSpaceDimension);
                
                int[] arrACIndex_new = acID_new.getIndexArray();
                
                for(int iA = 0; iA < m_iAcrossSpaceDimension; iA++) {
                  arrACIndex_new[iA] = 0;
                }
                
                         // The two-line across layout is only possible with exactly one across
                         // column, and only when some column asks for it.
                         m_bTwoLinesAcrossMode = false;
                         if (m_bAcrossMode && m_aclAcrossColumns.length==1) {
		            for(int iC = 0; iC < m_iNumberOfColumns; iC++) {
                              if(getColumn(iC).isTwoLinesAcrossModeNeeded()) {
                                m_bTwoLinesAcrossMode = true;
                                break;
                              }
                            }
                          }
                          
                if(m_bAcrossMode && (!m_formBase.m_bColumnAutoReordering)) {
                  throw new QMFFormException(63);
                }
		
		// Rebuilt here because the form may have changed since preGenerateReport; logical break
		// numbers must be current before the counters and column structures are sized.
		buildActiveBreaksList();
		
		int nPrintDetailHeadings          = getPrintDetailHeadingsLevel();
		
                boolean bPrintDetailHeadingsAtBreak = (nPrintDetailHeadings == m_iActiveBreaksAmount+1);
                boolean bPrintDetailHeadingsNone = (nPrintDetailHeadings == 0);
		
		// This flag first records whether any column already has an association; it is reset and
		// recomputed for real LOB columns further down.
		m_bLOBUsed = false;
		for(int iC = 0; iC < m_iNumberOfColumns; iC++) {
                      QMFFormColumn column = getColumn(iC);
                    
		  if(column.getAssotiationType() != 0 ) {
		    m_bLOBUsed = true;
		  }
		}
		
		// Default LOB extensions are applied only when no column has an association and no LOB
		// options were set explicitly.
		if(!m_bLOBUsed && !m_bAreLOBOptionsSet) {
                  updateFormByResultSetMetaData(metaData, options);
                }
		
		// Must follow buildActiveBreaksList and across detection, and must come before the column
		// structures below that use the data holder map.
		initStructures();
		
		for(int iC = 0; iC < m_iNumberOfColumns; iC++)
                {
                  // Columns get structures for m_iActiveBreaksAmount + 1 levels, the report level
                  // plus every active break.
                  m_arrColumns[iC].initStructures(this, metaData, m_iActiveBreaksAmount + 1, m_outputBundle);
                }
                
                updateDefinitionIds();
                
		{
		  int nDetails = getDetailAmount();
                  for(int iD = 0; iD < nDetails; iD++) {
                    getDetail(iD).initStructures(this);
                  }
		}
                
                m_bLOBUsed = false;
                
    		m_iMaxColumnIndentation = 0;
    		// LOB columns are sized for the report unless LOBs are inline and the governor allows
    		// LOB retrieval: the width is the larger of the underlined heading width and the
    		// holder's estimated width, and m_iMaxColumnIndentation keeps the largest indentation.
    		if(!getInlineLobColumns() || (governor.getLOBRetrievalOptions() == 0)) {
                  
                  for(int iC = 0; iC < m_iNumberOfColumns; iC++) {
                    QMFFormColumn column = getColumn(iC);
                    
                    if(column.isLOBColumn()) {
                      m_bLOBUsed = true;
                      column.setVisibleColumnWidth(Math.max(StringUtils.calcUnderlineWidth(column.getColumnHeading()),  ((QMFFormColumnLOBBinaryHolder)column.getCurrentValue()).getEstimatedWidth()));
                                      m_iMaxColumnIndentation = Math.max(m_iMaxColumnIndentation, column.getColumnIndentation());
                    }
                    
                    // association type 2: extension taken from another column, 1: constant extension
                    if(column.getAssotiationType() == 2) {
                      // An association to a column that is out of range, or that itself has an
                      // association, is dropped to 0; otherwise the next value of the named column
                      // supplies the extension through the form's extension map.
                      int assocID = column.getAssociationColumn();
                      
                      if((assocID >= 0) && (assocID < m_iNumberOfColumns)) {  
                        if(getColumn(assocID).getAssotiationType() != 0) {
                          column.setAssotiationType(0);
                        } else {
                          ((QMFFormColumnLOBBinaryHolder)column.getNextValue()).setExtensionProvider(new MappingExtensionProvider(m_formBase.getExtensions(), getColumn(assocID).getNextValue()));  
                        }
                      } else {
                        column.setAssotiationType(0);
                      }
                    } else if(column.getAssotiationType() == 1) {
		                  ((QMFFormColumnLOBBinaryHolder)column.getNextValue()).setExtensionProvider(new ConstantExtensionProvider(column.getAssociation()));
                    }
                  }
    		}

                // Creates the real updaters after initStructures, so ROW or COUNT variables found
                // here can set m_bNeedGroupRowCounters, which initStructures has just reset.
                refreshVarTextUpdaters(true);

		if (reportConsumer != null) {
		  reportConsumer.onOrderRequiredValues();
		}

		// The pass count is the largest number of passes any column needs, or 2 when forced. A
		// column needing 2 makes the first pass collect data into buffers and the second produce
		// output.
		if(!m_bForceTwoPassageMode) {
                  for(int iC = 0; iC < m_iNumberOfColumns; iC++) {
                    QMFFormColumn column = m_arrColumns[iC];
                    if(m_iNumberOfPassageRequired < column.getNumberOfRequiredPassages()) {
                      m_iNumberOfPassageRequired = column.getNumberOfRequiredPassages();
                    }
                  }
		} else {
                  m_iNumberOfPassageRequired = 2;
                }
    		
                // result set column numbers in processing order
                int[] arrDbColumns = new int[nColumnsNonComputed];
                int iDb = 0;
                // Example: process order [B, expr, A] with result-set numbers 2, -1, 1 gives
                // arrDbColumns {2, 1}.
                for(int iC = 0; iC < m_iNumberOfColumns; iC++) {
                  QMFFormColumn column = m_arrColumnsToProcess[iC];
                  if(column.getColumnNumber() != -1) {
                    arrDbColumns[iDb] = column.getColumnNumber();
                    iDb++;
                  }
                }
                
                QMFFormFileWrapper qffdo = null;
                buffers = null;
                // The last argument tells the wrapper whether more than one pass will be run.
                QMFFormDataInput qfdi = new QMFFormResultSetWrapper(getSession(), rs, arrDbColumns, m_lRowLimit,
                        m_iNumberOfPassageRequired > 1);
                
                // With no rows, a single pass is enough and across mode is switched off: the
                // across columns get usage code 111, the across list is emptied and the dummy map
                // is used, so the empty report has no across layout.
                if(qfdi.isEof()) {
                  m_iNumberOfPassageRequired = 1;
                  m_bAcrossMode = false;
                  for(int iA = 0; iA < m_aclAcrossColumns.length; iA++) {
                    m_aclAcrossColumns[iA].setUsageCode(111);
                  }
                  m_aclAcrossColumns = new QMFFormColumn[0];
                  m_dataHolderMap = QMFFormAcrossDataHolderMap.getDummyMap();
                }
                
                // A multi-pass run writes first-pass rows to buffer stream m_iActiveBreaksAmount +
                // 2, one past the group slot, and reads them back from the same stream in the
                // second pass.
                if(m_iNumberOfPassageRequired > 1) {
                  buffers = new QMFFormBuffers(m_outputBundle);
                  qffdo = new QMFFormFileWrapper(buffers.getOutputStream(m_iActiveBreaksAmount + 2));
                }
                
                boolean m_bMultiPassageForm = m_iNumberOfPassageRequired > 1;
                
                if (reportConsumer != null) {
                  reportConsumer.intitialize();
                }
                
                // Page numbering starts from 0 for every run.
                m_formBase.m_iPageNo = 0;
		m_iPassageNo = 1;
         
    	// PASSAGE iterator - perform 1 or more passes (every pass is iteration)
    	while(m_iPassageNo <= m_iNumberOfPassageRequired)
    	{
                // With two passes, pass 1 gives bOnFirstOfTwoPassages and pass 2 gives
                // bOnSecondPassage and bLastPassage. With one pass, only bOnFirstPassage and
                // bLastPassage are true.
                boolean bLastPassage       = (m_iPassageNo == m_iNumberOfPassageRequired);
                boolean bOnFirstOfTwoPassages = (m_iNumberOfPassageRequired == 2) && (m_iPassageNo == 1);
                boolean bOnSecondPassage  = (m_iNumberOfPassageRequired == 2) && (m_iPassageNo == 2);
                boolean bOnFirstPassage   = (m_iPassageNo == 1);
                
		// Rows are counted only in the first pass, and the counts are written to buffers only when
		// a second pass will read them back.
		boolean NEED_GRW            = bOnFirstPassage && m_bNeedGroupRowCounters; /*needs to count rows*/
		boolean NEED_GWR            = bOnFirstOfTwoPassages && m_bNeedGroupRowCounters; /*needs to write counters*/
		
		// Output is only produced in the last pass, so producer and consumer are prepared only
		// then.
		if(bLastPassage) {
                  onStartReportCreation();  
                  producer.prepareForReportGeneration();
                  if (reportConsumer != null) {
		    reportConsumer.prepareForReportGeneration();
		  }
                }
                
                QMFFormColumn[] aColumns = m_arrColumnsToProcess;
                int nPhisicalColumns = m_iNumberOfColumns;
                
                // Every pass gives the columns the current input and output and the pass details,
                // because qfdi and qffdo change between passes.
                for(int iC = 0; iC < nPhisicalColumns; iC++) {
                  aColumns[iC].setDataSources(qfdi, qffdo, buffers);
                  aColumns[iC].setPassageInfo(this, m_iPassageNo, m_bMultiPassageForm, bLastPassage);
                  aColumns[iC].setAcrossContextId(acID_new);
                }

		boolean bEOF                          = false;
                
                // Per-pass counters restart so the second pass counts from zero like the first.
                m_iRowsProcessed               = 0;
		m_iCurrentRecordNumber               = 0;
		m_iGroupCount                     = 0;
                m_NumericDataHolder.setValue(m_iCurrentRecordNumber);
                // Formats row 0 so m_strRow holds a value before the first row is processed.
                m_strRow = m_RowEC.format(m_NumericDataHolder)[0].trim();
		
     		// define order in which events will be processed on every iteration
                eventQueue.putTail(EV_BREAKS_START);
                // The 0 is the level of the EV_BREAKS_START above, so every level from 0 to the
                // last active break starts before the first row.
                eventQueue.putTail(0);
                eventQueue.putTail(EV_GROUP_START);
                
                // A report with data and no forced-empty flag reads two rows before processing
                // one, so each column is one row ahead of the row being processed and
                // EV_CMP_RECORDS can see whether the following row changes a break or group.
                if(!qfdi.isEof() && !m_bForceEmptyRerport) {
                  eventQueue.putTail(EV_DATA_READ);
                  eventQueue.putTail(EV_DATA_READ);
                  // The across index of the first row is set between reading and processing, and
                  // only in the first of two passes.
                  if(m_bAcrossMode && bOnFirstOfTwoPassages) {
                    eventQueue.putTail(EV_UPDATE_ACROSS_CTX_ID);
                  }
                  eventQueue.putTail(EV_DATA_PROCESS);
                  // The report header follows the first EV_DATA_PROCESS, so header variables can
                  // show first-row values.
                  eventQueue.putTail(EV_REPORT_HEADER);
                  eventQueue.putTail(EV_BREAKS_HEAD);
                  // Level 1 is the outermost logical break, so every active break prints its
                  // heading for the first row.
                  eventQueue.putTail(1);
                  eventQueue.putTail(EV_CMP_RECORDS);
                } else {
                  // Empty reports produce header, message and footer; the trailing EV_DATA_READ
                  // finds the input at its end and shifts every column.
                  eventQueue.putTail(EV_REPORT_HEADER);
                  eventQueue.putTail(EV_EMPTY_REPORT_MSG);
                  eventQueue.putTail(EV_REPORT_FOOTER);
                  eventQueue.putTail(EV_DATA_READ);
                }
                
                while(true) {
                  // An empty queue ends the pass: the first pass stores byte and record counts, a
                  // first of two passes switches input to the buffered rows, and the pass number
                  // advances.
                  if(eventQueue.isEmpty()) {
                    if(m_iPassageNo == 1 && qfdi instanceof QMFFormResultSetWrapper) {
                      m_iByteCount   = ((QMFFormResultSetWrapper)qfdi).getCurrentBytesCount();
                      m_iRecordCount = ((QMFFormResultSetWrapper)qfdi).getCurrentRecordCount();
                    }
                    
                    // From now on the second pass reads the rows written during the first pass,
                    // not the result set, and writes nothing further.
                    if(bOnFirstOfTwoPassages) {
                      buffers.openForReading();
                      qfdi = new QMFFormFileWrapper(buffers.getInputStream(m_iActiveBreaksAmount + 2));
                      qffdo = null;
                    }
                    
                    m_iPassageNo++;
                    break;
                  }
                  
                  // getHead removes the event code; break events then call getHead again to take
                  // their level operand.
                  switch(eventQueue.getHead())
                  {
                     case EV_DATA_READ  : 
                       // At end of input, columns shift their values instead of fetching, and bEOF
                       // tells the next EV_CMP_RECORDS to close the report.
                       if(!qfdi.isEof()) {
                         for (int iC = 0; iC < nPhisicalColumns; iC++) {
                           aColumns[iC].onFetchNextValue();
                         }
                       } else {
                         for (int iC = 0; iC < nPhisicalColumns; iC++) {
                           aColumns[iC].onShiftValue();
                         }
                         bEOF = true;
                       }
                       break;
                       
                 case EV_DATA_PROCESS :
                   // Nulling m_strRow makes the ROW updater format the new record number lazily.
                   m_strRow = null;
                   ++m_iRowsProcessed;
		   // In the first pass every counter level from 0 to the group slot counts the row, so
		   // level 0 ends up with the report total.
		   if (NEED_GRW)   {
                     m_iCurrentRecordNumber++;
                    for(int iBN = m_iActiveBreaksAmount + 1; iBN >= 0; iBN--) {
                          m_arriGroupRowCounters[iBN]++;
                          m_arriGroupRowCCounters[iBN]++;
                        }                    
		  }
                   
                   for(int iC = 0; iC < nPhisicalColumns; iC++) {
                     aColumns[iC].onProcessValue();
                   }
               break;	     
                       
        	    case EV_GROUP_START  : 
		// In the second pass the record number and both group counters come back from the group
		// stream in the order EV_GROUP_END wrote them, so COUNT in detail lines already shows the
		// full group total.
		if(m_bNeedGroupRowCounters) {
                                    if(bOnSecondPassage) {
                                      QMFFormDataInput groupInput = buffers.getQmfDataInput(m_iGroupDataID);
	                                			m_iCurrentRecordNumber = groupInput.readInt();
                                                        m_arriGroupRowCounters[m_iGroupDataID] = groupInput.readInt();
                                                        m_arriGroupRowCCounters[m_iGroupDataID] = groupInput.readInt();
                                  } else if(m_bHasGroups) {
                                        m_arriGroupRowCounters[m_iGroupDataID] = 0;
                                  }
		  }
                
                for(int iC = 0; iC < nPhisicalColumns; iC++) {
                  aColumns[iC].onStartGroup();
                }
                      break;
        		
        	    case EV_GROUP_END  :  
                     // Groups are counted only in the first pass, so getResultingRowsAmount does
                     // not double in a two-pass run.
                     if (bOnFirstPassage) { 
                       m_iGroupCount++;
	 	     }  
                      
                      // The three ints written here must be read back in this order by
                      // EV_GROUP_START in the second pass.
                      if(NEED_GWR)   {
                        QMFFormDataOutput qfdo = buffers.getQmfDataOutput(m_iGroupDataID);
                        qfdo.writeInt(m_iCurrentRecordNumber);                        
                        qfdo.writeInt(m_arriGroupRowCounters[m_iGroupDataID]);
                        qfdo.writeInt(m_arriGroupRowCCounters[m_iGroupDataID]);
                      }
        	              	         
                   for(int iC = 0; iC < nPhisicalColumns; iC++) {
                         aColumns[iC].onEndGroup();
                       }
                      break;

        	    case EV_BREAKS_START  :   
        	    	{
        	    		// Takes the level operand that follows EV_BREAKS_START in the queue.
        	    		int iLev = eventQueue.getHead();
                        
                        // The second pass reads the finished totals for each level from iLev up
                        // from its own break stream; other passes zero those levels and the group
                        // count so counting starts fresh.
                        if(m_bNeedGroupRowCounters) {
                                    if(bOnSecondPassage) {
                                      for(int iBN = iLev; iBN <= m_iActiveBreaksAmount; iBN++) { 
                                        QMFFormDataInput breakInput = buffers.getQmfDataInput(iBN);
                                        m_arriGroupRowCounters[iBN] = breakInput.readInt();
                                        m_arriGroupRowCCounters[iBN] = breakInput.readInt();
                                      }
                                    } else {
                                      for(int iBN = iLev; iBN <= m_iActiveBreaksAmount; iBN++) {
                                        m_arriGroupRowCounters[iBN]  = 0;
                                        m_arriGroupRowCCounters[iBN]  = 0;
                                      }
                                      m_arriGroupRowCounters[m_iGroupDataID] = 0;
                                    }
                                }
        	    		
                        // Breaks start from the outermost changed level inward, for every column.
                        for(int iBN = iLev; iBN <= m_iActiveBreaksAmount; iBN++) { 
                          for(int iC = 0; iC < nPhisicalColumns; iC++) {
                            aColumns[iC].onStartBreak(iBN);         
                          }
                        }
        	    		break;
        	    	}  
        
        	    case EV_BREAKS_END:  
        	      {
                   int iLev = eventQueue.getHead();
                                        
		  // Totals are written from the innermost level out to iLev; with iLev 0 the report total
		  // is written too, matching the level-0 read at the start of the second pass.
		  if(NEED_GWR)   {
		    for(int iBN = m_iActiveBreaksAmount; iBN >= iLev ;iBN--) {
                      QMFFormDataOutput qfdo = buffers.getQmfDataOutput(iBN);
                      qfdo.writeInt(m_arriGroupRowCounters[iBN]);
                      qfdo.writeInt(m_arriGroupRowCCounters[iBN]);
                    }
                  }
                                            
		    // Breaks end from the innermost level out to iLev, the reverse of the start order.
		    for(int iBN = m_iActiveBreaksAmount; iBN >= iLev ;iBN--) {
		      for(int iC = 0; iC < nPhisicalColumns; iC++) {
                        aColumns[iC].onEndBreak(iBN);
                      }
                    }
                                  break;
                                }
                                
                            case EV_BREAKS_HEAD: 
                              {
                           int iLev = eventQueue.getHead();
                                  
                    if(bLastPassage) {
                      // Level 0 has no break object because slot 0 of m_arrActiveBreaks is empty,
                      // so headings start at logical break 1.
                      if(iLev == 0) {
                         iLev++;
                        }
                                    
                            for(int iBN = iLev; iBN <= m_iActiveBreaksAmount; iBN++) {
                              QMFFormBreak qmffb = m_arrActiveBreaks[iBN];
                             // A break that asks for a new page before its heading closes the
                             // current page first.
                             if (qmffb.getNewPageForBreakHeading()) {
                               producer.forceEndPage();
                              }

                              producer.onGenerateDataBlock(BLOCK_TYPE_BREAKHEAD, iBN);
                            }
                    }
                                  break;
                              }
                            
		  case EV_BREAKS_FOOT:  
		    {
                      int iLev = eventQueue.getHead();
                      
		    if(bLastPassage) {
		    // Footers run from the innermost level out to iLev; the final queue passes 1 here so
		    // the empty slot 0 is never read.
		    for(int iBN = m_iActiveBreaksAmount; iBN >= iLev ;iBN--) {
                                    QMFFormBreak qmffb = m_arrActiveBreaks[iBN];
                                    if (qmffb.getNewPageForBreakText()) {
                                         producer.forceEndPage();                                               
                                    }
                        
		      producer.onGenerateDataBlock(BLOCK_TYPE_BREAKFOOT, iBN);
		    }
		    }
                            break;
                        }
                    
        	    case EV_CMP_RECORDS:
		    {
			boolean bAcrossChanged = false;
                        int RCHL; // lowest level whose value changed
                      
		    // RCHL starts one past the lowest level that can change: the group slot plus one with
		    // group columns, the group slot without. Example: 2 active breaks and no groups give
		    // 3, so even unchanged rows end a group and each row is its own detail group.
		    if(m_bHasGroups) {
                      RCHL = m_iActiveBreaksAmount + 2;
                      } else {
                        RCHL = m_iActiveBreaksAmount + 1;
                      }
                      
                      // At end of input every level is treated as changed.
                      if(bEOF) {
                        RCHL = 0;
                      } else {
                        for(int iC = 0; iC < nPhisicalColumns; iC++)
                          {
                            QMFFormColumn clm = aColumns[iC];
                            if(!clm.isRowValueChanged()) continue;

                            int clu;

			    // A changed group column lowers RCHL to the group level, a changed break column to
			    // its logical break number, and a changed across column only marks the across
			    // index for update.
			    if(clm.isGroup()) {
                              clu = m_iActiveBreaksAmount + 1;
				if (RCHL > clu) {
                                  RCHL = clu;
                                }
                            } else if(clm.isBreak()) {
                                clu = getBreak(clm.getUsageCodeData() - 1).getLogicalBreakNo();
	    						if (RCHL > clu) {
                                  RCHL = clu;
                                }
                            } else if(clm.isAcross()) {  
                                bAcrossChanged = true;
                            }
                          }
                      }
                      
                      // Example with 2 active breaks and no group columns: a change in logical
                      // break 2 gives RCHL 2, queuing group end and details, break end, foot and
                      // start from level 2, group start, read, process, heading from level 2 and
                      // the next compare.
                      if(!bEOF) {
                        if(RCHL <= m_iActiveBreaksAmount + 1) {
                          eventQueue.putTail(EV_GROUP_END);
                          eventQueue.putTail(EV_DETAILS);  
                        }
                        
                        if(RCHL <= m_iActiveBreaksAmount) {
                            eventQueue.putTail(EV_BREAKS_END);
                            eventQueue.putTail(RCHL);
                            eventQueue.putTail(EV_BREAKS_FOOT);
                            eventQueue.putTail(RCHL);
                            eventQueue.putTail(EV_BREAKS_START);
                            eventQueue.putTail(RCHL);
                          }  
                        
                        if(RCHL <= m_iActiveBreaksAmount + 1) {
                          eventQueue.putTail(EV_GROUP_START);  
                        }
                        
                        // Each step reads ahead one more row before processing the row just read.
                        eventQueue.putTail(EV_DATA_READ);
                        
                        // The across index changes only when an across column changed, and it is
                        // only tracked in the first of two passes.
                        if(bAcrossChanged && bOnFirstOfTwoPassages) {
                          eventQueue.putTail(EV_UPDATE_ACROSS_CTX_ID);
                        }
                        
                        eventQueue.putTail(EV_DATA_PROCESS);
                          
                        if(RCHL <= m_iActiveBreaksAmount) {                        
                          eventQueue.putTail(EV_BREAKS_HEAD);   
                          eventQueue.putTail(RCHL);
                        } 
                        
                        eventQueue.putTail(EV_CMP_RECORDS);  

                      } else {
                        // At end of input the last group and every break are closed: ends start
                        // from level 0 so the report totals are written too, footers from 1, then
                        // the report footer and a final read that shifts all columns.
                        eventQueue.putTail(EV_GROUP_END);
                        eventQueue.putTail(EV_DETAILS);
                        eventQueue.putTail(EV_BREAKS_END);
                        eventQueue.putTail(0);
                        eventQueue.putTail(EV_BREAKS_FOOT);
                        eventQueue.putTail(1);
                        eventQueue.putTail(EV_REPORT_FOOTER); 
                        eventQueue.putTail(EV_DATA_READ);
                        }
		    }
                    break;

                case EV_DETAILS:
                  // Every detail block is written for the finished group, each starting a new page
                  // first if it asks for one.
                  if(bLastPassage) {
			int nDetails = getDetailAmount();
			for(int iD = 0; iD < nDetails; iD++)
			 {
                             if ( getDetail(iD).getNewPageForDetailText() ) {
					  	   producer.forceEndPage();
                             }
                            
                            producer.onGenerateDataBlock(BLOCK_TYPE_DETAILTEXT, iD);
			 }
            		}
                    break;
		    
		    case EV_REPORT_FOOTER:
                    // The final text may start on a new page and always ends the page after it.
                    if(bLastPassage) {
			if (getNewPageForFinalText()) {
				 producer.forceEndPage();
			  }

                            producer.onGenerateDataBlock(BLOCK_TYPE_REPORTFOOT, 0);
                            producer.forceEndPage();
                      }
		      break;
                     case EV_REPORT_HEADER :
                       if(bLastPassage) {
                         m_producer.onGenerateDataBlock(BLOCK_TYPE_REPORTHEAD, 0);
                       }
                       break;
                    case EV_EMPTY_REPORT_MSG:
                      if(bLastPassage) {
                        m_producer.onGenerateDataBlock(BLOCK_TYPE_EMPTY_MSG, 0);
		      }
                      break;
                      case EV_RESET_PAGE_COUNTER:
                        m_formBase.m_iPageNo = 0;
                      break;
                      // Looks up the across index of the current across values in the data map and
                      // gives it to every column.
                      case EV_UPDATE_ACROSS_CTX_ID:
                                for(int iA = 0; iA < iAcrossColumns; iA++) {
                                  arrACH_new[iA] = aclAcrossColumns[iA].getCurrentValue();
                                }

                                setAcrossContextID(m_dataHolderMap.getIdByHolder(arrACH_new));
                      break;
                                default:
                                break;
            	}
                }
    	}/*for iPassage*/
                            
		// The loop leaves m_iPassageNo one past the last pass, so this restores the number of the
		// pass that produced output.
		m_iPassageNo--;
                
                // Cleanup failures are ignored so a finished report is still assembled.
                try {
                  producer.cleanUp();
                } catch(Exception e) {
                }
		  
		  // Returns true for every run that reaches this point; failures leave through the
		  // exceptions below.
		  m_producer.synthesReport();                 
		  return true;
		  
      		} catch (PartialReportGeneratedNotification notify) {
      			// A partial report is still finished: a description of why it stopped is added,
      			// the report is assembled and true is returned, with the notice kept for
      			// getPartialReportGeneratedNotification.
      			m_prgNotify = notify;
      			
      			try {
      			 	producer.addPartialDescription(m_prgDescriptor, notify, resLoc);
				producer.cleanUp();
                      } catch(GovernorException e) {
                        // Governor exceptions raised while describing the partial report are
                        // passed on; any other exception there is ignored.
                        throw e; 
	        			} catch (Exception e) {
                       	}
    	    		
      	      	m_producer.synthesReport();
      	      	return true;
    	    		
                        } catch (QMFReportException e) {
      			throw e;
                    } catch(QMFFormException e){
                        throw e;
                    } catch(IOException e) { 
      			// I/O, database, SQL, index and null-pointer failures are all wrapped in a
      			// QMFFormException with code 10, with the original kept as its cause or, for
      			// governed adapters, the wrapped governor exception.
      			throw new QMFFormException(10, e);
      		} catch (QMFGovernedAdapterException e) {
          		throw new QMFFormException(10, e.getWrappedGovernorException());  			
    		} catch(QMFDbioException e) {
      			throw new QMFFormException(10, e);
      	} catch(SQLException e) {
      		throw new QMFFormException(10, e);
		} catch(ArrayIndexOutOfBoundsException e) {
			throw new QMFFormException(10, e);
		} catch(NullPointerException e) {
			throw new QMFFormException(10, e);
		} finally {
                // Runs on every exit, including returns, so per-run structures are released and
                // the buffers closed even after a failure.
                clean();
			
		  if(buffers != null) {
                    try {
                      buffers.close();
                    }catch(Exception exc) {
                    }
		  }
		}
        }
		}
	
        /**
         * Closes the producer's report and releases per-run structures of columns, details and the
         * generator, ignoring each failure so one broken part does not stop the rest; the flag
         * makes a second call return at once.
         */
        public synchronized void clean() {
          if(m_bCleaned) return;
          
          try {
              m_producer.closeReport();
              } catch(Exception exc) {
              }
              
              // Column structures are only released when the columns were set up far enough to
              // have a processing array.
              if (m_arrColumnsToProcess != null) {
                int nPhysicalColumns = getColumnAmount();
                for ( int j =0; j < nPhysicalColumns; j++ )
                  try {
                    m_arrColumns[j].destroyStructures();
                  } catch(Exception exc) {
                  }
              } 
              
              try {
		{
		  int nDetails = getDetailAmount();
                  for(int iD = 0; iD < nDetails; iD++) {
		    try {
                    getDetail(iD).destroyStructures();
                    } catch(Exception exc) {
                    }
		  }
		}
              } catch(Exception exc) {
              }
                
                              try {
                                                    destroyStructures();
                            } catch(Exception exc) {
                            }
                              
                            // Set last, so a clean that fails before this point can run again.
                            m_bCleaned = true;
        }
        
	/**
	 * Visits every text block in a fixed order and sets m_iBreakNumber for each: 0 for final
	 * texts, 1..m_iActiveBreaksAmount for break headings and texts, and m_iActiveBreaksAmount + 1
	 * for details and page heads and footers. COUNT updaters created there read the counter at
	 * that level.
	 */
	final synchronized void refreshVarTextUpdaters(boolean needUpdaters) throws QMFFormException {
		m_iBreakNumber= 0;
                
                // The collecting run clears the form's variable list first, so the user variables
                // added below are the current set with no leftovers.
                if(!needUpdaters) {
		  m_formBase.m_vtVariables.cleanup();
                }
		
                m_bExtendedPageHandlerRequired = false;
                
		refreshVarTextUpdaters(getFinalTextsVector(), needUpdaters);
		
                for(int iBk = 1; iBk <= m_iActiveBreaksAmount; iBk++) {
                  m_iBreakNumber = iBk;
                  
                  refreshVarTextUpdaters(m_arrActiveBreaks[iBk].getBreakHeads(), needUpdaters);
                  refreshVarTextUpdaters(m_arrActiveBreaks[iBk].getBreakTexts(), needUpdaters);
                }
		
		m_iBreakNumber = m_iActiveBreaksAmount + 1;
                
		 {
		   int nDetails = getDetailAmount();
                   for(int iD = 0; iD < nDetails; iD++) {
					refreshVarTextUpdaters(getDetail(iD).getDetailHeads(), needUpdaters);
					refreshVarTextUpdaters(getDetail(iD).getDetailTexts(), needUpdaters);
				}
		 }
                 
                 // Page heads and footers are refreshed with the extended page flag on, so their
                 // PAGE variables also show the horizontal page number.
                 m_bExtendedPageHandlerRequired = true;
                 refreshVarTextUpdaters(getPageHeadsVector(), needUpdaters);
                 refreshVarTextUpdaters(getPageFootsVector(), needUpdaters);
                 m_bExtendedPageHandlerRequired = false;
                
                 {
                   // The computations processor is refreshed with the last break number used,
                   // m_iActiveBreaksAmount + 1.
                   QMFFormComputationsProcessor cp = getComputationsProcessor();
                   if(cp != null) {
                             cp.refreshVarTextUpdaters(needUpdaters, m_iBreakNumber);
                   }
                 }
	}
	
	/**
	 * Refreshes the variables of every line in the block, in order.
	 */
	private final void refreshVarTextUpdaters(QMFFormLineDescriptions aLines, boolean needUpdaters) throws QMFFormException {
    		
		QMFFormLineDescription pLine;

                    for(int idx = 0; idx < aLines.size(); idx++) {
                      pLine = aLines.elementAt(idx);
			refreshVarTextUpdaters(pLine, needUpdaters);
			}
	}
	
	/**
	 * Each variable gets a fresh info object carrying the current break level, so a COUNT updater
	 * made for it reads the right counter slot.
	 */
	private final void refreshVarTextUpdaters(QMFFormLineDescription pLine, boolean needUpdaters) throws QMFFormException {
		VarText pVarText = pLine.getVarTextSimple();
		int nVariables = pVarText.getNumVars();
		
                for(int iV = 0; iV < nVariables; iV++) {
  	    			VarTextVariable pVar = pVarText.getVariable(iV);
	    		
                        QMFFormVariableInfo qvi = new QMFFormVariableInfo();
                        qvi.setBreakNo(m_iBreakNumber);
	        		VarTextUpdater newupdater = canHandleVariable(pVar, needUpdaters, qvi);
                        
                        boolean bKnownVariable = newupdater != null;
                        
                        // Known variables get their updater and the line checks it again; unknown
                        // names are recorded as user variables, but only when collecting names.
                        if(bKnownVariable) {
                          pVar.setUpdater(newupdater);
                          pLine.validateVariable(pVar);
                        }
                        
                        // variables nobody handles are user variables
                        if ( !bKnownVariable && !needUpdaters)
                        {
                          addUserVariable(pVar);
			} 
		}
	}

	public int getCurrentRow()
	{
	  return m_iRowsProcessed;
	}

	public int getPassageRequiredCount()
	{
	  return m_iNumberOfPassageRequired;
	}

	public int getPassageNo()
	{
	  return m_iPassageNo;
	}
        
        /**
         * Tries handlers in order and returns the first non-null result: built-in keys, then the
         * computations processor, then a column variable when the numeric parameter is a valid
         * 1-based column, and last the session's global variables.
         */
        public VarTextUpdater canHandleVariable(VarTextVariable var, boolean needUpdaters, Object extra) {
          VarTextUpdater retval = null;
          
          QMFFormVariableInfo qvi;
          if((extra != null) && (extra instanceof QMFFormVariableInfo)) {
            qvi = (QMFFormVariableInfo)extra;
          } else {
            qvi = new QMFFormVariableInfo();
          }
	  
          // Names are upper-cased before parsing, so built-in names match whatever case the form
          // uses.
          qvi.parse(var.getName().toUpperCase());
          
          retval = canHandleVariableInternal(var, needUpdaters, qvi);
          if(retval != null) {
            return retval;
          }
          
          QMFFormComputationsProcessor cp = getComputationsProcessor();
          if(cp != null) {
            retval = cp.canHandleVariable(var, needUpdaters, qvi);
            if(retval != null) {
              return retval;
            }
          }
          
          // column variables are numbered from 1
          int nColumn = qvi.getIntParam();
          // Example: with 5 columns, parameter 3 is handled by getColumn(2); 0, 6 or any negative
          // value go on to the global variables.
          if(nColumn <= getColumnAmount() && nColumn >= 1) {
            return getColumn(nColumn - 1).canHandleVariable(var, needUpdaters, qvi);
          }
          
          return getSession().getGlobalVariables().canHandleVariable(var, getSession().getOptions().isWideCharactersInReportsActivated());
        }
        
        /**
         * Maps a parsed name to a key, rejects invalid parameter forms, and returns an updater, or
         * null for anything that is not a built-in.
         */
        private VarTextUpdater canHandleVariableInternal(VarTextVariable pVar, boolean needUpdaters, QMFFormVariableInfo qvi) {
          
          int xKey;
          // Names not in the key table are given to QMFFormIntToStringConvertor, and a conversion
          // failure means the name is not a built-in.
          int iCP = ArrayUtils.indexOf(m_astrKeys, qvi.getBaseName(), true);
          
          VarTextUpdater updater = null;
          
          // Without a producer, as during preGenerateReport, the non-HTML separator is used.
          boolean bGenHTML = m_producer != null ? m_producer.isGeneratingHtmlTable() : false;
          
	    if(iCP == -1) {
              try {
		xKey = QMFFormIntToStringConvertor.getNumber(qvi.getBaseName());
              } catch(QMFFormIntToStringConvertorException exc) {
                xKey = KEY_NONE;
              }
            } else {
              xKey = m_aiKeys[iCP]; // determine type of $-symbol
	   }
	   if(!getAcceptDateTime() && (xKey == KEY_DATE || xKey == KEY_TIME)) {	// no system date/time updating
                                             xKey = KEY_NONE;
            }
	    	
            // ANCHOR and REF need a parameter from 0 to 9 to match the ten anchor counters, while
            // the other keys must have none (parameter -1).
            switch(xKey) {
            	case KEY_PAGE:  
                  if(m_bExtendedPageHandlerRequired) {
                    xKey = KEY_PAGEX;
                  }
                  break;
                case KEY_REF:
                case KEY_ANCHOR:
			if ((qvi.getIntParam() < 0) || (qvi.getIntParam() > 9)) {
                          xKey = KEY_NONE;
                        }
                        break;
                default:
	    		if(qvi.getIntParam() != -1) {
	    		  xKey = KEY_NONE; // any other variable-SYM must be without a parameter
	    		}
	    		break;
	      }
	    	
	    	if(xKey == KEY_NONE) {
	    	  return null;
	    	}

                    // A missing parameter of -1 becomes 0 and any other value is kept; for ANCHOR
                    // with parameter 3, bno is 3.
                    int bno = qvi.getIntParam() < 0 ? qvi.getIntParam() + 1 : qvi.getIntParam();
                    
                    // tab separates the tag name in HTML tables, space otherwise
                    char separator = bGenHTML ? '\t' : ' ';
                    
                    // Anchor and reference updaters are only created when real updaters are
                    // needed. ROW and COUNT also switch on row counting before falling back to the
                    // standard updater below.
                    if(needUpdaters) {
	  		switch(xKey) {
		  		case KEY_ANCHOR :
					updater = new QMFFormAnchorVariableUpdater(bno, separator);
		  			break;
		  		
		  		case KEY_ROW : 
		  		case KEY_COUNT:
                                  m_bNeedGroupRowCounters = true;
		  		  break;
		  		case KEY_REF :
					updater = new QMFFormRefVariableUpdater(bno, separator);
		  			break;
		  		default :
		  			updater = new QMFFormVarTextUpdater(!qvi.getKeepSpaces(), qvi.getBreakNo(), xKey, qvi.getIsFutureColumn());
		  			break;
		  	}	
		} 
		  	
		    	   // When collecting names only, or for ROW, COUNT, DATE, TIME and PAGE, the
		    	   // standard updater is used.
		    	   if(updater == null) {
		    	     updater = new QMFFormVarTextUpdater(!qvi.getKeepSpaces(), qvi.getBreakNo(), xKey, qvi.getIsFutureColumn());
		    	   }
		    	   	
		    	return updater;
		    }
        		
	/**
	 * Prepares every column and then the edit codes of the computations processor; generateReport
	 * runs this before the producer is initialised.
	 */
	protected void prepareForm() {
                int nColumns = getColumnAmount();
  		for(int i_col = 0; i_col < nColumns; i_col++) {
                          getColumn(i_col).prepare();
		}
		
                {
                        QMFFormComputationsProcessor cp = getComputationsProcessor();
                        if(cp != null) {
                          cp.prepareEditCodes();
                        }
                      }
	}
        
        /**
         * False when no report run has created a producer.
         */
        final boolean isGeneratingHtmlTable() {
          return (m_producer == null) ? false : m_producer.isGeneratingHtmlTable(); 
        }
        
	/**
	 * Across mode with a known producer width uses that width directly. Otherwise it sums width
	 * plus indentation of every column that is not omitted and not usage code 119. Example: two
	 * such columns of width 10 and 8, each indented 2, give 22.
	 */
	public int getFormWidth() {
		int sum = 0;
		
		int nColumns;
		
		// Needs m_producer when m_bAcrossMode is set; both are only set during generateReport.
		if(m_bAcrossMode && (m_producer.getAcrossModeReportWidth() > 0)) {
		  return m_producer.getAcrossModeReportWidth();
		}
		
		nColumns = getColumnAmount();
		for(int iC = 0; iC < nColumns; iC++) {
                        QMFFormColumn column = getColumn(iC);
                        if(!column.isOmitFlag() && column.getUsageCode() != 119) {
			sum += column.getVisibleColumnWidth() + column.getColumnIndentation();
			}
		}
		
		return sum;
	}
        
        QMFFormColumn[] getAcrossColumns() { return m_aclAcrossColumns; }
               
         /**
          * These forward to m_producer, which stays null until generateReport creates it, so they
          * may only be called once a run has started.
          */
         protected final int[] getReportColumnPositions() { return m_producer.getReportColumnPositions(); }
         protected final int getReportColumnsCount() { return m_producer.getReportColumnsCount(); }
         protected final int getEmptyColumnsCountForBreakText() { return m_producer.getEmptyColumnsCountForBreakText(); }
         public final String[] getReportColumnDataAlignments() { return m_producer.getReportColumnDataAlignments(); }
         public final int[] getReportColumnsWidths() { return m_producer.getReportColumnsWidths(); }
         public final int[] getReportColumnsIndentations() { return m_producer.getReportColumnsIndentations(); }
         public final int[] getReportColumnIndentationsPositions() { return m_producer.getReportColumnIndentationsPositions(); }
         public final QMFFormColumn getReportColumn(int col) { return m_producer.getReportColumn(col); }

      
          /**
           * The methods from here on forward to m_formBase, so they read and change the
           * generator's own copy of the form, not a QMFForm passed to a constructor.
           */
          public QMFFormBreak getBreak(int no) {
          return m_formBase.getBreak(no);
        }
        
              public QMFFormDetail getDetail(int no) {
          return m_formBase.getDetail(no);
        }    
        public QMFFormFinalText getFinalText(int no) {
          return m_formBase.getFinalText(no);
        }    
        public void removeFinalTextAt(int no) {
          m_formBase.removeFinalTextAt(no);
        }
        public void insertFinalTextAt(QMFFormFinalText obj, int no) {
          m_formBase.insertFinalTextAt(obj, no);
        }


        public QMFFormCalculation getCalculation(int no) {
          return m_formBase.getCalculation(no);
        }    
        public void removeCalculationAt(int no) {
          m_formBase.removeCalculationAt(no);
        }
        public void insertCalculationAt(QMFFormCalculation obj, int no) {
          m_formBase.insertCalculationAt(obj, no);
        }
        
        
          public QMFFormCondition getCondition(int no) {
          return m_formBase.getCondition(no);
        }    
        public void removeConditionAt(int no) {
          m_formBase.removeConditionAt(no);
        }
        public void insertConditionAt(QMFFormCondition obj, int no) {
          m_formBase.insertConditionAt(obj, no);
        }

        public void setBlankLinesBeforeHeading(int lines) {
          m_formBase.setBlankLinesBeforeHeading(lines);
        }

        public void setBlankLinesAfterHeading(int lines) {
          m_formBase.setBlankLinesAfterHeading(lines);
        }
        public void setBlankLinesBeforeFooting(int lines) {
          m_formBase.setBlankLinesBeforeFooting(lines);
        }
        public void setBlankLinesAfterFooting(int lines) {
          m_formBase.setBlankLinesAfterFooting(lines);
        }
        public void setNewPageForFinalText(boolean set) {
          m_formBase.setNewPageForFinalText(set);
        }
        public void setFinalSummaryLineNumber(int lineNo) {
          m_formBase.setFinalSummaryLineNumber(lineNo);
        }
        public void setBlankLinesBeforeFinalText(int lines) {
          m_formBase.setBlankLinesBeforeFinalText(lines);
        }
        public void setDetailLineSpacing(int lines) {
          m_formBase.setDetailLineSpacing(lines);
        }
        public void setOutliningForBreakColumns(boolean set) {
          m_formBase.setOutliningForBreakColumns(set);
        }
        public void setDefaultBreakText(boolean set) {
          m_formBase.setDefaultBreakText(set);
        }
        public void setFuncNameInColumnHeadingForGrouping(boolean set) {
          m_formBase.setFuncNameInColumnHeadingForGrouping(set);
        }
        public void setColumnWrappedLinesKeptOnPage(boolean set) {
          m_formBase.setColumnWrappedLinesKeptOnPage(set);
        }
        public void setSeparatorsForColumnHeading(boolean set) {
          m_formBase.setSeparatorsForColumnHeading(set);
        }
        public void setSeparatorsForBreakSummary(boolean set) {
          m_formBase.setSeparatorsForBreakSummary(set);
        }
        public void setSeparatorsForFinalSummary(boolean set) {
          m_formBase.setSeparatorsForFinalSummary(set);
        }
        public void setWidthOfWrappedReportLines(int width) {
          m_formBase.setWidthOfWrappedReportLines(width);
        }
        public void setPageRenumberingAtBreaks(boolean set) {
          m_formBase.setPageRenumberingAtBreaks(set);
        }
        public void setReportTextLineWidth(int width) {
          m_formBase.setReportTextLineWidth(width);
        }
        public void setColumnAutoReordering(boolean set) {
          m_formBase.setColumnAutoReordering(set);
        }
        public void setFixedColumns(int columns) {
          m_formBase.setFixedColumns(columns);
        }

        
          public int getBlankLinesBeforeHeading() {
          return m_formBase.getBlankLinesBeforeHeading();
        }

        public int getBlankLinesAfterHeading() {
          return m_formBase.getBlankLinesAfterHeading();
        }
        public int getBlankLinesBeforeFooting() {
          return m_formBase.getBlankLinesBeforeFooting();
        }
        public int getBlankLinesAfterFooting() {
          return m_formBase.getBlankLinesAfterFooting();
        }
        public boolean getNewPageForFinalText() {
          return m_formBase.getNewPageForFinalText();
        }
        public int getFinalSummaryLineNumber() {
          return m_formBase.getFinalSummaryLineNumber();
        }
        public int getBlankLinesBeforeFinalText() {
          return m_formBase.getBlankLinesBeforeFinalText();
        }
        public int getDetailLineSpacing() {
          return m_formBase.getDetailLineSpacing();
        }
        public boolean getOutliningForBreakColumns() {
          return m_formBase.getOutliningForBreakColumns();
        }
        public boolean getDefaultBreakText() {
          return m_formBase.getDefaultBreakText();
        }
        public boolean getFuncNameInColumnHeadingForGrouping() {
          return m_formBase.getFuncNameInColumnHeadingForGrouping();
        }
        public boolean getColumnWrappedLinesKeptOnPage() {
          return m_formBase.getColumnWrappedLinesKeptOnPage();
        }
        public boolean getSeparatorsForColumnHeading() {
          return m_formBase.getSeparatorsForColumnHeading();
        }
        public boolean getSeparatorsForBreakSummary() {
          return m_formBase.getSeparatorsForBreakSummary();
        }
        public boolean getSeparatorsForFinalSummary() {
          return m_formBase.getSeparatorsForFinalSummary();
        }
        public int getWidthOfWrappedReportLines() {
          return m_formBase.getWidthOfWrappedReportLines();
        }
        public boolean getPageRenumberingAtBreaks() {
          return m_formBase.getPageRenumberingAtBreaks();
        }
        public int getReportTextLineWidth() {
          return m_formBase.getReportTextLineWidth();
        }
        public boolean getColumnAutoReordering() {
          return m_formBase.getColumnAutoReordering();
        }
        public int getFixedColumns() {
          return m_formBase.getFixedColumns();
        }

        public int getColumnAmount() {
          return m_formBase.getColumnAmount();
        }
        public QMFFormColumn getColumn(int no) {
          return m_formBase.getColumn(no);
        }
        
        /**
         * Returns the same column object as getColumn, typed as the column data the expression
         * layer expects.
         */
        public QMFFormColumnData getColumnData(int no) {
          return m_formBase.getColumn(no);
        }
        
          public int getPageHeadAmount() {
          return m_formBase.getPageHeadAmount();
        }
        public QMFFormPageHead getPageHead(int no) {
          return m_formBase.getPageHead(no);
        }
        public void removeHeadingAt(int no) {
          m_formBase.removeHeadingAt(no);
        }
        public void insertPageHeadAt(QMFFormPageHead obj, int no) {
          m_formBase.insertPageHeadAt(obj, no);
        }

          protected void defaultVariables() {
          m_formBase.defaultVariables();
        }

          public void removeColumnAt(int no) {
          m_formBase.removeColumnAt(no);
        }
        public void insertColumnAt(QMFFormColumn obj, int no) {
          m_formBase.insertColumnAt(obj, no);
        }
        public QMFFormPageFoot getPageFoot(int no) {
          return m_formBase.getPageFoot(no);
        }
        public void removeFootingAt(int no) {
          m_formBase.removeFootingAt(no);
        }
        public void insertPageFootAt(QMFFormPageFoot obj, int no) {
          m_formBase.insertPageFootAt(obj, no);
        }

          public int getFinalTextAmount() {
          return m_formBase.getFinalTextAmount();
        }
        public int getCalculationAmount() {
          return m_formBase.getCalculationAmount();
        }
        public int getConditionAmount() {
          return m_formBase.getConditionAmount();
        }
        
        public int getPageFootAmount() {
          return m_formBase.getPageFootAmount();
        }

          public void enquoteWideCharacters() {
          m_formBase.enquoteWideCharacters();
        }

          public int getCurrentPageNo() {
          return m_formBase.getCurrentPageNo();
        }
        
          void setExtraPageNoToZero() {
          m_formBase.setExtraPageNoToZero();
        }
        void setExtraPageNoTo(int x) {
          m_formBase.setExtraPageNoTo(x);
        }

        void incPageNo() {
          m_formBase.incPageNo();
        }
        void decPageNo() {
          m_formBase.decPageNo();
        }

        public int getBreakAmount() {
          return m_formBase.getBreakAmount();
        }

        public void setCalculation(QMFFormCalculation obj, int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.setCalculation(obj, no);
        }
        public void addCalculation(QMFFormCalculation obj) {
          m_formBase.addCalculation(obj);
        }
        public void upCalculation(int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.upCalculation(no);
        }
        public void downCalculation(int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.downCalculation(no);
        }
        
          public void setColumn(QMFFormColumn obj, int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.setColumn(obj, no);
        }
        public void addColumn(QMFFormColumn obj) throws ArrayIndexOutOfBoundsException {
          m_formBase.addColumn(obj);
        }
        public void upColumn(int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.upColumn(no);
        }
        public void downColumn(int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.downColumn(no);
        }
        public QMFFormLineDescriptions getPageHeadsVector() {
          return m_formBase.getPageHeadsVector();
        }
        public void upHeading(int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.upHeading(no);
        }
        public void downHeading(int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.downHeading(no);
        }
        public QMFFormLineDescriptions getPageFootsVector() {
          return m_formBase.getPageFootsVector();
        }
        public void upFooting(int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.upFooting(no);
        }
        public void downFooting(int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.downFooting(no);
        }
        public void upFinalText(int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.upFinalText(no);
        }
        public void downFinalText(int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.downFinalText(no);
        }
        public void setCondition(QMFFormCondition obj, int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.setCondition(obj, no);
        }
        public void addCondition(QMFFormCondition obj) {
          m_formBase.addCondition(obj);
        }
        public void upCondition(int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.upCondition(no);
        }
        public void downCondition(int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.downCondition(no);
        }

          public int getDetailAmount() {
          return m_formBase.getDetailAmount();
        }
          public void setDetail(QMFFormDetail obj, int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.setDetail(obj, no);
        }
        public void insertDetailAt(QMFFormDetail obj, int no) {
          m_formBase.insertDetailAt(obj, no);
        }
        public static String [] getEditCodeStringArray() {
          return QMFFormBase.getEditCodeStringArray();
        }
        
          public void removeDetailAt(int no) {
          m_formBase.removeDetailAt(no);
        }

          public QMFFormLineDescriptions getFinalTextsVector() {
          return m_formBase.getFinalTextsVector();
        }
        
        public void addFinalText(QMFFormFinalText obj) {
          m_formBase.addFinalText(obj);
        }
        public void setFinalText(QMFFormFinalText obj, int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.setFinalText(obj, no);
        }

          public void setPageHead(QMFFormPageHead obj, int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.setPageHead(obj, no);
        }
        public void removePageHeadAt(int no) {
          m_formBase.removePageHeadAt(no);
        }
        public void setPageFoot(QMFFormPageFoot obj, int no) throws ArrayIndexOutOfBoundsException {
          m_formBase.setPageFoot(obj, no);
        }
        public void removePageFootAt(int no) {
          m_formBase.removePageFootAt(no);
        }
        public void addPageFoot(QMFFormPageFoot obj) {
          m_formBase.addPageFoot(obj);
        }
        public void addPageHead(QMFFormPageHead obj) {
          m_formBase.addPageHead(obj);
        }
        
          public VarText getVarText() {
          return m_formBase.getVarText();
        }
        public BooleanEx getIncludeDateTime() {
          return m_formBase.getIncludeDateTime();
        }
        public BooleanEx getIncludePageNumbers() {
          return m_formBase.getIncludePageNumbers();
        }
        public void setIncludeDateTime(BooleanEx incl) {
          m_formBase.setIncludeDateTime(incl);
        }
        public void setIncludePageNumbers(BooleanEx incl) {
          m_formBase.setIncludePageNumbers(incl);
        }

          public int getHorizSplitType() {
          return m_formBase.getHorizSplitType();
        }
        protected void setHorizSplitType(int type) {
          m_formBase.setHorizSplitType(type);
        }
        public int getNumLines() {
          return m_formBase.getNumLines();
        }
        protected void setNumLines(int n) {
          m_formBase.setNumLines(n);
        }
        public int getVertSplitType() {
          return m_formBase.getVertSplitType();
        }
        protected void setVertSplitType(int type) {
          m_formBase.setVertSplitType(type);
        }
        public int getNumCharacters() {
          return m_formBase.getNumCharacters();
        }
        protected void setNumCharacters(int n) {
          m_formBase.setNumCharacters(n);
        }
        public boolean getInlineLobColumns() {
          return m_formBase.getInlineLobColumns();
        }
        void setInlineLobColumns(boolean t) {
          m_formBase.setInlineLobColumns(t);
        }
        protected int getTotalPageHeaderAndFooterSize() {
          return m_formBase.getTotalPageHeaderAndFooterSize();
        }

          public boolean isShuttleHtmlTextForm() {
          return m_formBase.isShuttleHtmlTextForm();
        }
        public boolean isShuttleHtmlTableForm() {
          return m_formBase.isShuttleHtmlTableForm();
        }
        public boolean isShuttleHtmlForm() {
          return m_formBase.isShuttleHtmlForm();
        }
        public String getShuttleHtmlHeader() {
          return m_formBase.getShuttleHtmlHeader();
        }
        public String getShuttleHtmlFooter() {
          return m_formBase.getShuttleHtmlFooter();
        }
        protected String getShuttleTabDataPref() {
          return m_formBase.getShuttleTabDataPref();
        }
        protected String getShuttleTabDataSuf() {
          return m_formBase.getShuttleTabDataSuf();
        }
        protected String getShuttleColHdgPref() {
          return m_formBase.getShuttleColHdgPref();
        }
        protected String getShuttleColHdgSuf() {
          return m_formBase.getShuttleColHdgSuf();
        }

        public void addUserVariable(VarTextVariable pVar) {
          m_formBase.addUserVariable(pVar);
        }

        
        public String getTotalWidthOfReportColumns() {
          return m_formBase.getTotalWidthOfReportColumns();
        }

        
        /**
         * Every session lookup goes through the form copy, so the session set in the constructors
         * is the one used.
         */
        public QMFSession getSession() {
          return m_formBase.getSession();
        }

        /**
         * Method getLocalizator
         * @return
         * @see NLSLocalizatorContainer#getLocalizator()
         */
        public final NLSLocalizator getLocalizator() {
          return m_formBase.getLocalizator();
        }

        /**
         * Method getLocalizatorContainer
         * @return
         * @see NLSLocalizatorContainer#getLocalizatorContainer()
         */
        public final NLSLocalizatorContainer getLocalizatorContainer() {
          return m_formBase.getLocalizatorContainer();
        }

        public int getAcrossSpaceDimension() { return m_iAcrossSpaceDimension;}

        
      public void updateFormByQueryLayout(GridLayout gl) {
        m_formBase.updateFormByQueryLayout(gl);
      }
      
      
      /**
       * A null listener restores the default adapter, so getReportGenerationListener never returns
       * null.
       */
      public void setReportGenerationListener(QMFReportGenerationListener rgListener) {
        if(rgListener == null) {
          this.m_rgListener = QMFReportGenerationAdapter.DEFAULT;
        } else {
          this.m_rgListener = rgListener;
        }
      }

      
      protected QMFReportGenerationListener getReportGenerationListener() {
        return this.m_rgListener;
      }      
      
    
    public synchronized void removeFinalTexts() {
      m_formBase.removeFinalTexts();
    }
    
    /**
    Saves the variables of the form so that they can be restored after report generation.
    */  
    public synchronized void saveBackupVariables() {
      m_formBase.saveBackupVariables();
    }

    /**
    Restores the variables saved by saveBackupVariables().
    */
    public synchronized void loadBackupVariables() {
      m_formBase.loadBackupVariables();
    }
    
    /**
    Returns the amount of saved backup variables.
    */
    public synchronized int getBackupVariablesAmount() {
      return m_formBase.getBackupVariablesAmount();
    }
    
    /**
    Returns the saved backup variable with the given index.
    */
    public synchronized VarTextVariable getBackupVariable(int idx) {
      return m_formBase.getBackupVariable(idx);
    }
    
        /**
         * Supplies ROW, DATE, TIME, PAGE, PAGEX and COUNT values from the generator's live state,
         * so the text changes as the run moves through rows, groups and pages.
         */
        class QMFFormVarTextUpdater implements VarTextUpdater {
          private boolean m_bTrimBlanks;
          
          private int m_iBreakNo;
          private int m_iKeyBase;
          
          private boolean m_bFutureColumn;
          private VarTextVariableType m_varclass;
          
          
          /**
           * iBreakNo is the level slot of the counters used for COUNT; trimming is on unless the
           * variable asked to keep spaces.
           */
          QMFFormVarTextUpdater(boolean bTrimBlanks, int iBreakNo, int iKeyBase, boolean bFutureColumn) { 
            m_bTrimBlanks = bTrimBlanks;
            m_iBreakNo = iBreakNo;
            m_iKeyBase = iKeyBase;
            m_varclass = determineVarClass(iKeyBase);

            m_bFutureColumn = bFutureColumn;
	  }
          
          private VarTextVariableType determineVarClass(int iKeyBase){
	                  switch(iKeyBase) {
		  		case KEY_ROW : return VarTextVariableType.ROW;
		  		case KEY_DATE : 
	  			case KEY_TIME  : return VarTextVariableType.DATE_TIME;
		  		case KEY_PAGE : 
				case KEY_PAGEX : return VarTextVariableType.PAGE;
		  		case KEY_COUNT : return VarTextVariableType.COUNT;
                  default:
			return VarTextVariableType.User;
                }
          }
          
          /**
           * Gives the formatted text for the key; unknown keys give an empty string.
           */
          public String getCurrentValue() {
            String strRet = "";
            switch(m_iKeyBase) {
            case KEY_ROW : /*row*/
                // The ROW value is cached in m_strRow until the next EV_DATA_PROCESS clears it, so
                // repeated uses within a row format once.
                if(!m_bFutureColumn) {
		  if(m_strRow == null) {
		    m_NumericDataHolder.setValue(m_iCurrentRecordNumber);
	                m_strRow = m_RowEC.format(m_NumericDataHolder)[0].trim();
		  }
             return m_strRow;
          }else {
                        // A future-column ROW shows the next record number, m_iCurrentRecordNumber
                        // + 1, and overwrites the shared cache with that value.
                        m_NumericDataHolder.setValue(m_iCurrentRecordNumber + 1);
	                m_strRow = m_RowEC.format(m_NumericDataHolder)[0].trim();
             return m_strRow;
          }	
	case KEY_DATE : /* system date*/
            return m_strDate;
            case KEY_TIME : /* system time*/
            return m_strTime;
	case KEY_PAGE : /* page number*/
				return m_formBase.m_strPageNo;
	case KEY_COUNT  : /* group count*/
				// COUNT reads the counter for this updater's level, for example slot 0 in final
				// texts for the report total; trailing or leading blanks are trimmed unless spaces
				// are kept.
				m_NumericDataHolder.setValue(m_arriGroupRowCounters[m_iBreakNo]);
				 
                                strRet  = m_CountEC.format(m_NumericDataHolder)[0];
                                if(m_bTrimBlanks) {
				    strRet  = strRet.trim();
                                }
                    return strRet;
            case KEY_PAGEX : /* extended page number*/
            			// Example: page "5" on horizontal page 2 gives "5(2)"; horizontal page 0
            			// gives just "5".
            			if(m_iHorizPageNumber > 0) {
            				return m_formBase.m_strPageNo + "(" + Integer.toString(m_iHorizPageNumber) + ")";
            			} else {
            				return m_formBase.m_strPageNo;
            			}
      }
                        	
            return strRet;
          }
          
          /**
           * ROW and COUNT return the single shared m_NumericDataHolder, which the next call or the
           * next row overwrites, so callers must use the value before asking again.
           */
          public Object getRawCurrentValue() {
            switch(m_iKeyBase) {
            case KEY_ROW : /*row*/
                    m_NumericDataHolder.setValue(m_iCurrentRecordNumber);
                    return m_NumericDataHolder;
            case KEY_DATE: /*date*/
            return m_strDate;
            case KEY_TIME : /* system time*/
            return m_strTime;
        case KEY_PAGE : /* page number*/
                        return m_formBase.m_strPageNo;
        case KEY_COUNT  : /* group count*/
                        m_NumericDataHolder.setValue(m_arriGroupRowCounters[m_iBreakNo]);
                return m_NumericDataHolder;
            case KEY_PAGEX : /* extended page number*/
            			if(m_iHorizPageNumber > 0) {
            				return m_formBase.m_strPageNo + "(" + Integer.toString(m_iHorizPageNumber) + ")";
            			} else {
            				return m_formBase.m_strPageNo;
            			}
            }
		
			return null;
          }
          
          public VarTextVariableType getVariableClass(){
	    		return m_varclass;
	    	}

	  }
	  
	  /**
	   * Each evaluation emits a new named anchor for its anchor number, counting 1, 2, 3 and so on
	   * per number.
	   */
	  class QMFFormAnchorVariableUpdater implements VarTextUpdater {
          private int             m_iAnchorNumber    = 0;
          
          private String m_strTemplateStart = null;
          private String m_strTemplateEnd = null;
          
          
          QMFFormAnchorVariableUpdater( int anchorNumber, char tab ) { 
            m_iAnchorNumber = anchorNumber;
            // With a space separator and anchor 3, the start is "<A NAME="ANCH3_" and a full value
            // is <A NAME="ANCH3_1"></A>.
            m_strTemplateStart = new StringBuffer().append("<A").append(tab)
                                    .append("NAME=\"ANCH")
                                    .append(m_iAnchorNumber)
                                    .append("_").toString();
            m_strTemplateEnd = "\"></A>";
          }
	
          public final String getCurrentValue() {
	    // The counter is raised before use, so the first anchor of each number is 1.
	    m_iarrAnchorCounters[m_iAnchorNumber]++;
                    StringBuffer ret = new StringBuffer(40);
                                ret.append(m_strTemplateStart);
                                ret.append(m_iarrAnchorCounters[m_iAnchorNumber]);
                                ret.append(m_strTemplateEnd);
            
                        return ret.toString();
	  }
	  
          /**
           * Raises the counter like getCurrentValue, so a raw call and a text call each use a new
           * anchor number.
           */
          public final Object getRawCurrentValue() {
	    m_iarrAnchorCounters[m_iAnchorNumber]++;
            
                    StringBuffer ret = new StringBuffer(40);
                                ret.append(m_strTemplateStart);
				ret.append(m_iarrAnchorCounters[m_iAnchorNumber]);
                                ret.append(m_strTemplateEnd);
                        return ret.toString();
	  }
          
          public VarTextVariableType getVariableClass(){
			return VarTextVariableType.Html_Form;
	  }
          }
	  	  

	  /**
	   * Emits a link to the latest anchor of the same number without changing the counter, so
	   * references follow the anchors already written.
	   */
	  class QMFFormRefVariableUpdater implements VarTextUpdater {
          private int             m_iAnchorNumber    = 0;

          private String m_strTemplateStart = null;
          private String m_strTemplateEnd = null;
          
          QMFFormRefVariableUpdater( int anchorNumber, char tab ) { 
            // The link text comes from the session's DSQQW_HTML_REFTEXT global variable and is
            // quoted for wide characters when the report option asks for it.
            String QW_HTML_REFTEXT = getSession().getGlobalVariables().getVariable("DSQQW_HTML_REFTEXT");
            if(getSession().getOptions().isWideCharactersInReportsActivated()) {
              QW_HTML_REFTEXT = StringUtils.enquoteWideCharacters(QW_HTML_REFTEXT);
            }
            
            m_iAnchorNumber = anchorNumber;
            m_strTemplateStart = new StringBuffer()
                           .append("<A").append(tab)
                           .append("HREF=\"#ANCH")
                           .append(m_iAnchorNumber)
                           .append("_").toString();
            m_strTemplateEnd = new StringBuffer().append("\">")
                                   .append(QW_HTML_REFTEXT)
                                   .append("</A>").toString();
          }
          
	  /**
	   * Before any anchor of this number exists the counter is 0, so the link points to anchor 1,
	   * the first one that will be written.
	   */
	  public final String getCurrentValue() {
	    int newAC = m_iarrAnchorCounters[m_iAnchorNumber];
	    if(newAC <= 0) newAC = 1;
            
                    StringBuffer ret = new StringBuffer(80);
                                ret.append(m_strTemplateStart);
                                ret.append(newAC);
                                ret.append(m_strTemplateEnd);
            
                        return ret.toString();
	  }
          
          public final Object getRawCurrentValue() {
	    int newAC = m_iarrAnchorCounters[m_iAnchorNumber];
	    if(newAC <= 0) newAC = 1;
            
                    StringBuffer ret = new StringBuffer(80);
                                ret.append(m_strTemplateStart);
                                ret.append(newAC);
                                ret.append(m_strTemplateEnd);
            
                        return ret.toString();
	  }
          
          public VarTextVariableType getVariableClass(){
			return VarTextVariableType.Html_Form;
	  }
          }
        
}/*QMFReportGenerator*/
