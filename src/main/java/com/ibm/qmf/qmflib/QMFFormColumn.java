/*
 * Keeps one report column's settings, such as heading, data type, usage code and data, width, edit
 * code and definition expression, and during report generation accumulates and formats its values.
 * Settings come from result-set metadata or tagged strings and are saved through getAllData.
 * setReportGenerator and setDataSources come before initStructures, which allocates m_arrData (one
 * row per break level plus a group row, ten value slots each) and the detailers; setPassageInfo
 * runs before each passage. Per row, onFetchNextValue reads ahead and onProcessValue folds the
 * current value into every level, while break and group calls reset levels or save and replay
 * totals between two passages.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.expr.QMFFormColumnData;
import com.ibm.qmf.qmflib.filemanagement.FormProcessorFilesBundle;
import com.ibm.qmf.qmflib.governor.Governor;
import com.ibm.qmf.qmflib.layout.LayoutConst;
import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.ExtendedString;

import java.util.Hashtable;

/**
 * The inner detailer and updater classes are non-static and read this column's fields (m_arrData,
 * m_CurrentValue, m_qfecDetailEditCode, m_iGroupDataID) at call time rather than copying them.
 * Replacing one of those fields after a detailer is built therefore changes what that detailer
 * produces.
 */
public class QMFFormColumn extends ObjectWithQMFSession implements QMFLoadable, QMFFormEditCodeContainer, VarTextUpdaterSource, LayoutConst, QMFFormUsageCodeConstants, QMFFormIntToStringConvertorConstants, QMFFormAcrossIndexProvider, QMFFormAcrossIndexUsageProvider, QMFFormColumnData, Cloneable {

	/**
	 * Computation of the column definition expression.
	 */
	class QMFormColumnDefinitionComputation extends QMFFormComputation {
		private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c)"+ " Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems Ltd. 1999 - 2004  All Rights Reserved. \n"+ "US Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

		QMFormColumnDefinitionComputation(QMFSession session) {
			super(session);
		}

		/**
		 * All columns share the one static table that initHashVariables fills when the class
		 * loads, so every definition computation checks its variables against the same seven
		 * variable types.
		 */
		protected final Hashtable getHashToValidateVariable() {
			return QMFFormColumn.m_hsValidVariablesInDefinition;
		}

		/**
		 * The context name is a fixed resource key, identical for every column; it is not taken
		 * from the column's heading.
		 */
		protected final String getContextName() {
			return "IDS_QMFFormColumnDefinition";
		}
	}

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c)"+ " Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems Ltd. 1999 - 2004  All Rights Reserved. \n"+ "US Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	private static final int UNKNOWN_COLUMN_IDX = -1;
	private static final int QMF_HOST_SUMS_PRECISION = 31;
	int m_iChartColumnType;
	/**
	 * Set through setReportGenerator. initStructures, getDependencies and the placeholder updater
	 * all dereference it, so it must be set before any of them runs. Being transient, it has to be
	 * set again after deserialization.
	 */
	private transient QMFReportGenerator m_generator;
	/**
	 * Output bundle handed to every LOB binary holder that initStructures and setPassageInfo
	 * create. It is kept so that the across holders built later get the same bundle.
	 */
	private transient FormProcessorFilesBundle m_outputBundle;
	static final boolean m_bPassNullsFlagCnf = false;
	private static final int BREAK_MIN = 0;
	private static final int BREAK_MAX = 6;

	/**
	 * Kinds of HTML column variable recognised by canHandleVariable. KEY_NONE covers plain and
	 * summary variables; the other three cover the &IMAGEn, &LINKn and &MAILTOn forms, and each of
	 * those gets its own updater.
	 */
	public static final int KEY_NONE		= 0;
	public static final int KEY_IMAGE		= 1;
	public static final int KEY_LINK		= 2;
	public static final int KEY_MAILTO	    = 3;
	
	
	/**
	 * This array is index-aligned with m_arriAllCodesFlags and m_iCCodes, and each of the three
	 * holds 26 entries. An entry added to one must be added at the same position in the others.
	 * The two arrays are parallel. 109 and 110 appear twice, and the second pair carries flag 2
	 * instead of 1, so a lookup by code finds the first occurrence.
	 */
	private static final int []  m_aiAllCodes =
		{100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113,
			114, 115, 116, 117, 118, 119, 109, 110, 120, 121, 122, 123};
	// flags for each entry of m_aiAllCodes
	private static final int []  m_arriAllCodesFlags =
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			2, 2, 2, 0};
	
	/**
	 * Holds one entry per position of m_aiAllCodes. In m_arriAllCodesFlags, positions 9 and 10
	 * (the first 109 and 110) carry flag 1, and the repeated 109 and 110 at positions 20 and 21
	 * carry 0. Codes 120, 121 and 122 at positions 22 to 24 carry flag 2.
	 * getIntUsageCodeForExpression tests bit 1 to reject a match.
	 */
	private static final int [] m_iCCodes =
		{0, 16, 19, 20, 21, 22, 23, 24, 25, 26, 28, 30, 31, 32, 33, 34, 35, 18, 18, 15, 26, 28, 0,0,0,0};
	
	/**
	 * Names by position. Positions 0 to 25 pair with m_aiAllCodes, so getStringUsageCode(114)
	 * finds position 14 and returns "SUM". The three names past position 25 have no partner code
	 * or flag; getIntUsageCodeForExpression turns a match on them into -1 and then tries the
	 * numeric lookup.
	 */
	private static final String []  m_strAllCodes =
		{
			"",
			"AVERAGE",
			"CALC",
			"COUNT",
			"CPCT",
			"CSUM",
			"FIRST",
			"GROUP",
			"LAST",
			"MAXIMUM",
			"MINIMUM",
			"OMIT",
			"PCT",
			"STDEV",
			"SUM",
			"TCPCT",
			"TPCT",
			"BREAK",
			"BREAK",
			"ACROSS",
			"MAX",
			"MIN",
			"REPORTMIN",
			"REPORTMAX",
			"REPORTSUM",
			"",
			"ACROSSc",
			"ACROSSx",
			"OLAP"
		};	
	
	private static final String [] strTypes=
		{"UNKNOWN","CHAR", "GRAPHIC", "NUMERIC", "DATE", "TIME", "TIMEST" };
	
	/**
	 * The ID_ values 1112 to 1122 are the field tags loadFromQMFString dispatches on. getAllData
	 * emits the same fields in tag order, except that the pass-nulls flag (1122) comes before the
	 * definition (1121).
	 */
	public static final int ID_COLUMNDATATYPE = 1112;
	private int m_iColumnDataType;
	public static final int ID_COLUMNHEADING = 1113;
	protected String m_strColumnHeading;
	public static final int ID_COLUMNUSAGECODE = 1114;
	/**
	 * Number that qualifies m_iUsageCode. setBreakType passes the break level as this value. For
	 * code 102, initStructures and CalcDetailer use it as the calculation number.
	 */
	protected int m_iUsageCodeData;
	protected int m_iUsageCode;
	/**
	 * Derived from the usage code by both setUsageCode variants. Codes 104 and 112 set the X and
	 * Realx flags, 115 and 116 set the X and Tx flags, and every other code clears all three.
	 */
	protected boolean m_bIsXPctUsageCode = false;
	protected boolean m_bIsTxPctUsageCode = false;
	protected boolean m_bIsRealxPctUsageCode = false;
		public static final int ID_COLUMNINDENTATION = 1115;
	protected int m_iColumnIndentation;
	public static final int ID_COLUMNWIDTH = 1116;
	protected int m_iColumnWidth;
	/**
	 * Width used for output through onGetWidth. setColumnWidth sets it equal to m_iColumnWidth,
	 * but initStructures may double it for data type 2: for example, width 10 shows as 20 while
	 * the saved width stays 10.
	 */
	int m_iVisibleColumnWidth;
	public static final int ID_COLUMNEDITCODE = 1117;
	protected QMFFormEditCode m_qfecEditCode;
	/**
	 * Edit code the detailers format with. setPassageInfo makes it the very same object as
	 * m_qfecEditCode or, in two-line across mode, a clone at half width. It is null until the
	 * first setPassageInfo call.
	 */
	private transient QMFFormEditCode m_qfecDetailEditCode;
	public static final int ID_COLUMNSEQUENCE = 1118;
	protected int m_iColumnSequence;
	public static final int ID_COLUMNHEADINGALIGNMENT = 1119;
	protected int m_iColumnHeadingAlignment;
	public static final int ID_COLUMNDATAALIGNMENT = 1120;
	protected int m_iColumnDataAlignment;
	public static final int ID_COLUMNDEFINITION = 1121;
	protected String m_strColumnDefinition;
	/**
	 * True exactly when the trimmed definition is non-empty; setColumnDefinition keeps it in step.
	 */
	private boolean m_bisExpressionColumn = false;
	private transient boolean m_bIsExpressionValid = true;
	protected boolean m_bUseTotalForAcrossSummary = true;
	protected boolean m_bUseColumnNameInAcrossHeader = true;
	protected boolean m_bUseColumnNameInLeftPartOfAcrossHeader = false;
	protected boolean m_bSeparatorsForAcrossHeading = true;

	/**
	 * Created in each constructor before setColumnDefinition and setPassNullsOnColumnDefinition
	 * run, because both forward their value to it.
	 */
	private QMFFormComputation m_DefinitionsComputation;
	public static final int ID_PASSNULLSONCOLUMNDEFINITION = 1122;
	protected boolean m_bPassNullsOnColumnDefinition;

	/**
	 * Result-set column index, or -1 when the column has none. With -1, initStructures falls back
	 * to type 1 for an unset data type and builds holder metadata from the column data type
	 * instead of the result set.
	 */
	private int m_iColumnNumber = -1;
	private int m_iColumnPosition;
	private boolean m_bRowValueChanged = false;
	
	/**
	 * Scale used for divisions in the detailers. It is 0 until initStructures sets it to max(11,
	 * edit-code scale + 5); for example, scale 2 gives 11 and scale 8 gives 13.
	 */
	private int m_iPrecision = 0;
	
	/**
	 * Current across context. Across detailers use the first element of its index array as the row
	 * of m_arrAcrossData, and IsIndexUsed swaps it temporarily.
	 */
	QMFFormAcrossIndex m_AcrossContextId;
	/**
	 * Spacing character for text output. initStructures switches it to a tab when an HTML table is
	 * generated, and destroyStructures restores the blank.
	 */
	char m_cTextSpaceChar = ' ';
	/**
	 * An instance field rather than a static one, because EmptyDetailer is an inner class and
	 * needs the enclosing column.
	 */
	final QMFFormColumnDetailer EMPTY_DETAILER = new EmptyDetailer();
	private boolean m_bLOBColumn = false;
	private transient boolean m_bOlapColumn = false;
	/**
	 * Cache for getDependencies; null means not yet computed. setColumnDefinition and the three
	 * association setters reset it, because the dependencies come from the definition's variables
	 * and the association column.
	 */
	private int[] m_aiPreceedingColumns = null;
	private QMFFormDataInput m_is = null;
	private QMFFormDataOutput m_os = null;
	private QMFFormBuffers m_bos = null;
	/**
	 * Passages this column needs. initStructures sets it to 2 in across mode and 1 otherwise;
	 * after that, activateCalculationsForUC only raises it, so a 112 code lifts 1 to 2.
	 */
	private int m_iNumberOfPassagesRequired = 1;
	/**
	 * Passage state set by setPassageInfo. On a preprocessing run, passage 1 accumulates and
	 * writes, and passage 2 replays. A run without preprocessing accumulates with neither pass
	 * flag set.
	 */
	private int m_iPassNo = 0;
	private boolean m_bPreprocessing = false;
	private boolean m_bReportCreation = false;
	private boolean m_bPass1of2 = false;
	private boolean m_bPass2of2 = false;
	private boolean m_bDataProcessingPassage = false;
	private boolean m_bAcrossMode = false;
	private transient boolean m_bTwoLinesAcrossMode = false;
	private boolean m_bInGroupingMode = false;
	/**
	 * Rows processed since each level was last reset, indexed 0 to m_iNumberOfActiveBreaks with
	 * the group level last. BreakDetailer compares the bound break's counter with the group
	 * counter.
	 */
	int[] m_arriGroupRowCounters = null;
	/**
	 * Supplies the across context count for two-line across mode in setPassageInfo, so
	 * setDataHolderMap must be called before that.
	 */
	private transient QMFFormAcrossDataHolderMap m_dataHolderMap = null;
	/**
	 * Accumulated values indexed [level][value id]. Levels run from 0 to m_iNumberOfActiveBreaks,
	 * where the last level is the group level m_iGroupDataID; value ids run from 0 to 9 as listed
	 * below.
	 */
	QMFFormColumnDataHolder[][] m_arrData = null;
	private int m_iAcrossContextsAmount;
	/**
	 * Used only in two-line across mode and indexed [across context row][value id]. setPassageInfo
	 * builds m_iAcrossContextsAmount + 2 rows, and the across detailers read them.
	 */
	QMFFormColumnDataHolder[][] m_arrAcrossData = null;

	// identifiers of the values kept for the column
	private static final int VALUE_ID_RANGE_START = 0;
	/**
	 * Value ids are the second index of m_arrData and m_arrAcrossData, but the code uses the
	 * literal numbers. In onProcessValue, slots 0, 1 and 8 are fed by doAdd, 2 by doAdd2, 3 by
	 * doFirst, 4 by doLast, 5 by doMin, 6 by doMax, 7 by doAdd(1) and 9 by doSet.
	 */
	static final int VALUE_ID_SUM = 0;
	static final int VALUE_ID_CSUM = 1;
	static final int VALUE_ID_SUM2 = 2;
	static final int VALUE_ID_FIRST = 3;
	static final int VALUE_ID_LAST = 4;
	static final int VALUE_ID_MIN = 5;
	static final int VALUE_ID_MAX = 6;
	static final int VALUE_ID_COUNT = 7;
	static final int VALUE_ID_PCT_SUM = 8;
	static final int VALUE_ID_OLAP = 9;
	private static final int VALUE_ID_RANGE_END = 9;
	/**
	 * One flag per value id, set by activateCalculationsForUC. Only flagged slots are accumulated,
	 * reset, written at a level's end on the first passage, and read at its start on the second.
	 * The flags must therefore be the same on both passages, or the reads fall out of step with
	 * the writes.
	 */
	private boolean[] m_arrbValueNeeded = null;
	QMFFormColumnDataHolder m_CurrentValue = null;
	private QMFFormColumnDataHolder m_NextValue = null;
	private QMFFormColumnDataHolder m_OlapValue = null;
	private boolean m_bFirstRow = false;
	/**
	 * Both default to 7 until initStructures runs. m_iGroupDataID is set equal to the break count,
	 * so the group level is the last row of m_arrData.
	 */
	int m_iNumberOfActiveBreaks = 7;
	int m_iGroupDataID = m_iNumberOfActiveBreaks;
	private QMFFormColumnDetailer m_groupDetailer;
	private QMFFormColumnDetailer m_breakDetailer;
	/**
	 * One detailer per usage code 100 to 123, stored at index code − 100 and used to evaluate
	 * column variables. They are built with grouping and variable mode on.
	 */
	private QMFFormColumnDetailer[] m_varDetailers;
	/**
	 * Per-level caches with one column per usage code 100 to 123. initStructures fills the strings
	 * with empty text and both key arrays with -1.
	 */
	private String[][] m_arrstrDetailerCache;
	private int[][] m_arriDetailerCacheKeys;
	private QMFFormColumnDataHolder[][] m_arrqdDetailerCache;
	private int[][] m_arriDetailerCacheKeys2;
	private QMFFormColumnDetailer m_acrossDetailer;
	/**
	 * Break level and outline flag that prepareDetailer passes to each BreakDetailer it creates
	 * for codes 117 and 118.
	 */
	private int m_iBoundBreakNo = 0;
	private boolean m_bOutlineColumn = false;
	/**
	 * Computations processor, set by initStructures only for a 102 code or an expression column.
	 * prepareDetailer builds calculation detailers only when it is set.
	 */
	private transient QMFFormComputationsProcessor m_computer = null;
	/**
	 * One shared one-element array returned by every empty result. DUMMY is the same text the
	 * placeholder updater returns.
	 */
	static final String[] m_strEmptyResult = {""};
	static final String DUMMY = "&!";
	protected int m_iAssotiationType = 0;
	protected String m_strAssociation = "";
	protected int m_iAssociationColumn = -1;
	/**
	 * Declared before the static block so that it exists when initHashVariables fills it; Java
	 * runs static initializers in text order.
	 */
	private static final Hashtable m_hsValidVariablesInDefinition = new Hashtable<>();

	static {
		// Fills the shared variable table once, when the class loads.
		initHashVariables();
	}


	int getChartColumnType() {
		return m_iChartColumnType;
	}


	public boolean getUseTotalForAcrossSummary() {
		return m_bUseTotalForAcrossSummary;
	}

	public void setUseTotalForAcrossSummary(boolean bUseTotalForAcrossSummary) {
		m_bUseTotalForAcrossSummary = bUseTotalForAcrossSummary;
	}
	
	public boolean getUseColumnNameInAcrossHeader() {
		return  m_bUseColumnNameInAcrossHeader;
	}
	
	public void setUseColumnNameInAcrossHeader(boolean bUseColumnNameInAcrossHeader) {
		 m_bUseColumnNameInAcrossHeader = bUseColumnNameInAcrossHeader;
	}

	public boolean getUseColumnNameInLeftPartOfAcrossHeader() {
		return  m_bUseColumnNameInLeftPartOfAcrossHeader;
	}
	
	public void setUseColumnNameInLeftPartOfAcrossHeader(boolean bUseColumnNameInLeftPartOfAcrossHeader) {
		 m_bUseColumnNameInLeftPartOfAcrossHeader = bUseColumnNameInLeftPartOfAcrossHeader;
	}
	

	public boolean getSeparatorsForAcrossHeading() {
		return  m_bSeparatorsForAcrossHeading;
	}
	
	public void setSeparatorsForAcrossHeading(boolean bSeparatorsForAcrossHeading) {
		 m_bSeparatorsForAcrossHeading = bSeparatorsForAcrossHeading;
	}

	/**
	 * Returns 0 until initStructures has computed the division scale.
	 */
	public int getPrecision() {
		return m_iPrecision;
	}
	
	/**
	 * Order matters here: m_DefinitionsComputation is created before setColumnDefinition and
	 * setPassNullsOnColumnDefinition, which forward to it. setUsageCode(100) throws
	 * IllegalArgumentException unless the default data for 100 is -1, because validateUsageCode
	 * requires -1 for codes without a break level.
	 */
	public QMFFormColumn(QMFSession session){
		super(session);
		m_iColumnDataType=0;
		m_strColumnHeading="";
		m_iColumnIndentation=2;
		m_iColumnWidth=0;
		m_iVisibleColumnWidth = m_iColumnWidth;
		m_iColumnSequence = 0;
		m_iColumnDataAlignment = -2;
		m_iColumnHeadingAlignment = -2;
		m_qfecEditCode = new QMFFormEditCode(this);
		setUsageCode(100);

		m_DefinitionsComputation = new QMFormColumnDefinitionComputation(session);
		setColumnDefinition("");
		setPassNullsOnColumnDefinition(false);
	}
	
	/**
	 * Builds a column from result-set metadata. The heading comes from the label, else the name,
	 * else empty text; width and edit code come from the internal type; the sequence is the column
	 * index. Usage code 100 is set last and throws IllegalArgumentException if rejected.
	 */
	public QMFFormColumn(QMFSession session, QMFResultSetMetaData resultSetMetaData, int iColumnIndex) throws QMFFormException, QMFDbioException{
		super(session);
		m_qfecEditCode = new QMFFormEditCode(this);
		String columnHeading=resultSetMetaData.getColumnLabel(iColumnIndex);	
		// An empty label is treated like a missing one, and the column name is used instead.
		if (columnHeading==null || columnHeading.length()==0)
			columnHeading=resultSetMetaData.getColumnName(iColumnIndex);

		if (columnHeading == null) {
			columnHeading = "";
		}

		setColumnHeading(columnHeading);
		parseDataType(resultSetMetaData,iColumnIndex);
		// Runs after parseDataType so that the type-based width can be widened to fit the
		// heading's underline; it is never narrowed.
		updateWidthByHeading();
		setColumnIndentation(2);
		setColumnSequence(iColumnIndex);
		setColumnDataAlignment(-2);
		setColumnHeadingAlignment(-2);

		m_DefinitionsComputation = new QMFormColumnDefinitionComputation(session);
		setColumnDefinition("");
		boolean iNullable=(resultSetMetaData.isNullable(iColumnIndex)==1);
		setPassNullsOnColumnDefinition(false);
		setUsageCode(100);
	}
	
	/**
	 * The given method makes sure,
	 * that width of the column will
	 * be not less, then width of underline,
	 * calculated from the column's heading
	 */
	synchronized void updateWidthByHeading(){
		String strHeading=getColumnHeading();
		// Only widens. Width 5 with an underline width of 8 becomes 8 in both widths, while width
		// 10 is kept and the visible width is left as it is.
		int tmpWidth=StringUtils.calcUnderlineWidth(strHeading);
		if(m_iColumnWidth<tmpWidth){
			m_iColumnWidth=tmpWidth;
			m_iVisibleColumnWidth=tmpWidth;
		}
	}
	
	/**
	 * Accepts every session change and updates nothing.
	 */
	boolean onQMFSessionChanges(QMFSession newSession){
		return true;
	}
	
	/**
	 * With this flag set, validateUsageCode accepts break levels above 6 for codes 117 and 118.
	 */
	public void setOlapColumn(boolean isOlapColumn){
		this.m_bOlapColumn = isOlapColumn;
	}

	/**
	 * This method sets the data type, width and edit code for the column
	 * @param resultSetMetaData description of the columns in DbIO-style
	 * @param iColumnIndex index of the column to set type for
	 */
	private void parseDataType(QMFResultSetMetaData resultSetMetaData, int iColumnIndex) throws QMFFormException, QMFDbioException{
		// Width comes first. The switch on the internal type value gives a fixed width for some
		// types and a width derived from size or precision for others. For example, a size of 12
		// gives 24 for the doubled group, 12 for the plain group and 6 for the halved group, and
		// precision 7 for type 5 gives 10. Types matching no case keep the current width.
		DataTypes iType = resultSetMetaData.getInternalType(iColumnIndex);
		switch (iType.value()) {
		case 1:
		case 13:
		case 14:
		case 21:
		case 23:
			setColumnWidth(2*resultSetMetaData.getColumnSize(iColumnIndex));
			break;
		case 2:
		case 3:
		case 8:
		case 12:
			setColumnWidth(resultSetMetaData.getColumnSize(iColumnIndex));
			break;
		case 4:
			setColumnWidth(10);
			break;
		case 5:
			setColumnWidth(resultSetMetaData.getPrecision(iColumnIndex)+3);
			break;
		case 6:
		case 15:
			setColumnWidth(10);
			break;
		case 7:
			setColumnWidth(11);
			break;
		case 9:
		case 20:
			setColumnWidth(6);
			break;
		case 10:
			setColumnWidth(8);
			break;
		case 11:
		    setColumnWidth(26);
		    break;
		case 16:
			setColumnWidth(20);
			break;	
		case 17:
		case 18:
		case 19:
		case 22:
			setColumnWidth(resultSetMetaData.getColumnSize(iColumnIndex)/2);
    	    break;
		default:
			break;
		}
		// The data type is set from the same internal type before the edit code is chosen.
		setColumnDataType(getColumnDataTypeBySQLType(iType));
		// Edit code comes second; a type matching no case keeps the edit code the constructor
		// created.
		switch (iType.value()) {
		case 1:
		case 2:
		case 22:
			m_qfecEditCode.setEditCode(0);
			break;
		case 3:
		case 8:
		case 12:
		case 17:
		case 18:
		case 19:
		    m_qfecEditCode.setEditCode(0);
		    break;
		case 4:
			m_qfecEditCode.setEditCode(8);
			m_qfecEditCode.setDelimeter('-');
			break;
		case 5:
			// Type 5 also takes the metadata scale, then falls through to the same edit code 29
			// used for types 7, 9, 16 and 20.
			m_qfecEditCode.setScale(resultSetMetaData.getScale(iColumnIndex));
			// falls through
		case 7:
		case 9:
		case 16:
		case 20:
			m_qfecEditCode.setEditCode(29);
			break;
		case 6:
		case 15:
			m_qfecEditCode.setEditCode(17);
			break;
		case 10:
			m_qfecEditCode.setEditCode(33);
			m_qfecEditCode.setDelimeter('.');
			break;
		case 11:
			m_qfecEditCode.setEditCode(39);
			break;
		case 13:
		case 14:
		case 21:
		case 23:
			m_qfecEditCode.setEditCode(4);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Maps an internal type value to a column data type, defaulting to 1 for values matching no
	 * case (for example 3, 8 and 12); 5 gives 3 and 11 gives 6. Results 9, 11 and 12 lie outside
	 * the 0 to 6 range that setColumnDataTypeWithCheck accepts, so they reach the column through
	 * setColumnDataType.
	 */
	public static int getColumnDataTypeBySQLType(DataTypes sqlType) {
		int columnDataType = 1;
		switch (sqlType.value()) {
		case 1:
			columnDataType = 9;
			break;
		case 2:
		case 22:
			columnDataType = 11;
			break;
		case 4:
			columnDataType = 4;
			break;
		case 5:
		case 6:
		case 7:
		case 9:
		case 15:
		case 16:
		case 20:
			columnDataType = 3;
			break;
		case 10:
			columnDataType = 5;
			break;
		case 11:
			columnDataType = 6;
			break;
		case 13:
		case 14:
		case 21:
		case 23:
			columnDataType = 12;
			break;
		case 17:
		case 18:
		case 19:
			columnDataType = 2;
			break;
		}
		return columnDataType;
	}

	public QMFFormComputation getDefinitionComputation(){
		return m_DefinitionsComputation;
	}

	/**
	 * True once initStructures sees a LOB type or association, or once setAssotiationType receives
	 * a non-zero type.
	 */
	public boolean isLOBColumn() {
		return m_bLOBColumn;
	}
	
	/**
	 * Get a type of the column's data
	 * @return Data type of the column.
	 */
	public int getColumnDataType(){
		return m_iColumnDataType;
	}

	/**
	 * Set a type of the column's data, ignoring values out of range
	 */
	public void setColumnDataTypeWithCheck(int iColumnDataType){
		// Values below 0 or above 6 leave the type unchanged without an error, so a loaded value
		// out of range is dropped silently.
		if(iColumnDataType<0 || iColumnDataType >6)
			return;
		setColumnDataType(iColumnDataType);
	}
	/**
	 * Set a type of the column's data
	 */
	synchronized void setColumnDataType(int iColumnDataType){
		this.m_iColumnDataType=iColumnDataType;
	}
	
	/**
	 * Get a heading string of the column
	 * @return Heading of the column.
	 */
	public String getColumnHeading(){
		return m_strColumnHeading;
	}
	
	
	/**
	 * Codes 100, 107, 117, 118 and 119 give the bare heading. Code 102 prefixes CALC_ whatever the
	 * calculation number, and every other code prefixes the usage code string and an underscore;
	 * for example, heading SALES with code 102 gives CALC_SALES.
	 */
	public String getFullColumnHeading(){
		switch(getUsageCode()) {
		case 100:
		case 107:
		case 117:
		case 118:
		case 119:
			return getColumnHeading();
		case 102:
			return "CALC_"+getColumnHeading();
		default:
			return getUsageCodeString() + "_" + getColumnHeading();
		}
	}
	
	/**
	 * Set a heading string of the column
	 */
	public synchronized void setColumnHeading(String strName){
		m_strColumnHeading=strName;
	}
	
	/**
	 * Get an indentation of the column
	 * @return Indentation of the column.
	 */
	public int getColumnIndentation(){
		return m_iColumnIndentation;
	}
	
	/**
	 * Set an indentation of the column
	 */
	public synchronized void setColumnIndentation(int iName){
		m_iColumnIndentation=iName;
	}
	
	/**
	 * Get a width of the column
	 * @return Width of the column.
	 */
	public int getColumnWidth(){
		return m_iColumnWidth;
	}
	
	/**
	 * Set a width of the column
	 */
	public synchronized void setColumnWidth(int iWidth){
		// Sets both the saved and the visible width, discarding any doubling that initStructures
		// applied.
		m_iColumnWidth=iWidth;
		m_iVisibleColumnWidth=iWidth;
	}
	
	public QMFFormEditCode getColumnEditCode(){
		return m_qfecEditCode;
	}
	
	/**
	 * Get an edit code of the column
	 * @return Edit code of the column.
	 */
	public String getColumnEditCodeString(){
		return m_qfecEditCode.getStringEditCode();
	}
	
	/**
	 * Parses into a throwaway edit code so the column's own edit code is untouched; loading errors
	 * surface as QMFFormException.
	 */
	public int getEditCodeConstant(String aString) 
		throws QMFFormException{
		GridEditCode ec = new QMFFormEditCode(this);
		ec.loadFromString(aString);
		return ec.getEditCode();
	}
	
	/**
	 * Set an edit code of the column
	 */
	public synchronized boolean setColumnEditCodeString(String strEditCode) throws QMFFormException{
		// Delegates parsing and its result to the edit code, which is changed in place.
		return m_qfecEditCode.loadFromString(strEditCode);
	}
	
	public boolean validateEditCode(String strEditCode){
		return m_qfecEditCode.validateEditCode(strEditCode);
	}
	
	
	/**
	 * Get a sequence of the column
	 * @return Sequence of the column.
	 */
	public int getColumnSequence(){
		return m_iColumnSequence;
	}
	
	/**
	 * Set a sequence of the column
	 */
	public synchronized void setColumnSequence(int iSequence){
		m_iColumnSequence=iSequence;
	}
	
	/**
	 * Get an alignment of the column heading
	 * @return Column heading alignment.
	 */
	public int getColumnHeadingAlignment(){
		return m_iColumnHeadingAlignment;
	}

	/**
	 * Set an alignment of the column heading
	 */
	public synchronized void setColumnHeadingAlignment(int iAlign){
		m_iColumnHeadingAlignment=iAlign;
	}
	
	/**
	 * Get an alignment of the column data
	 * @return Alignment of the column data.
	 */
	public int getColumnDataAlignment(){
		return m_iColumnDataAlignment;
	}
	
	/**
	 * Set an alignment of the column data
	 */
	public synchronized void setColumnDataAlignment(int iAlign){
		m_iColumnDataAlignment=iAlign;
	}
	
	/**
	 * @return Column definition.
	 */
	public String getColumnDefinition(){
		return m_strColumnDefinition;
	}
	
	/**
	 * Set a column definition
	 * @param strDefinition String, containing a column definition
	 */
	public synchronized void setColumnDefinition(String strDefinition){
		// strDefinition must not be null, since it is trimmed. Any definition change empties the
		// dependency cache and passes the trimmed text to the computation; a blank definition
		// turns the column back into a data column.
		m_strColumnDefinition=strDefinition.trim();
		m_bisExpressionColumn=m_strColumnDefinition.length()>0;
		m_aiPreceedingColumns = null;
		m_DefinitionsComputation.setExpression(m_strColumnDefinition);
	}
	
	/**
	 * get Is expression column flag
	 * @return expression column flag
	 */
	public boolean isExpressionColumn(){
		return m_bisExpressionColumn;
	}

	/**
	 * set Is expression valid flag
	 */
	public void setIsExpressionValid(boolean bisExpressionValid){
		m_bIsExpressionValid=bisExpressionValid;
	}

	/**
	 * get Is expression valid flag
	 * @return expression valid flag
	 */
	 boolean isExpressionValid(){
		return m_bIsExpressionValid;
	}
	
	/**
	 * @return The boolean constant, saying, if we will give nulls
	 * to the column definition parser or not.
	 */
	public boolean getPassNullsOnColumnDefinition(){
		return m_bPassNullsOnColumnDefinition;
	}
	
	/**
	 * Set values for the boolean constant, saying,
	 * if we will give nulls to the column definition parser
	 * or not.
	 * @param bPassNullsOnColumnDefinition
	 */
	public synchronized void setPassNullsOnColumnDefinition(boolean bPassNullsOnColumnDefinition){
		m_bPassNullsOnColumnDefinition=bPassNullsOnColumnDefinition;
		// Kept in step with the computation so that the flag and its effect on parsing cannot
		// disagree.
		m_DefinitionsComputation.setPassNulls(bPassNullsOnColumnDefinition);
	}
	
	/**
	 * Returns the usage code.
	 */
	public final int getUsageCode() {
		return m_iUsageCode;
	}
	
	/**
	 * Returns true for codes 104, 105, 112 and 115. setPassageInfo combines this with across mode
	 * and report creation to decide on two-line across mode.
	 */
	public final boolean isTwoLinesAcrossModeNeeded(){
		switch(m_iUsageCode){
		case 104:
		case 105:
		case 112:
		case 115:
			return true;
		default: 
		}
		return false;
	}
	
	/**
	 * sets the usage code.
	 * usage code indicates, to which table and in which appearance the
	 * column's data may be moved.
	 * @param usageCode new usage code.
	 */
	public final synchronized void setUsageCode(QMFFormUsageCode usageCode) {
		// Checks only the flags of the parsed code; unlike the int overload, it does not check the
		// data against validateUsageCode. Loading reaches this method through
		// setUsageCode(String).
		if (!QMFFormUsageCode.validateFlags(usageCode.getUsageCode(), 2))
			// Illegal usage code 
			throw new IllegalArgumentException
			(QMF.getResourceString
					(m_session.getLocalizator(), "IDT_QMFException_InvalidUsageCode"));
		m_iUsageCode = usageCode.getUsageCode();
		m_iUsageCodeData = usageCode.getUsageCodeData();
		
		switch(m_iUsageCode){
		case 104:
		case 112:
			m_bIsXPctUsageCode = true;
			m_bIsTxPctUsageCode = false;
			m_bIsRealxPctUsageCode = true;
			break;
		case 115:
		case 116:
			m_bIsXPctUsageCode = true;
			m_bIsTxPctUsageCode = true;
			m_bIsRealxPctUsageCode = false;
			break;
	    default:
	    	m_bIsXPctUsageCode = false;
	    	m_bIsTxPctUsageCode = false;
	    	m_bIsRealxPctUsageCode = false;
			break;
		}
	}
	
	/**
	 * sets the given usage code together with its default usage code data.
	 */	
	public final synchronized void setUsageCode(int iUsageCode) {
		// The default data comes from QMFFormUsageCode, and the two-argument overload still
		// validates it.
		setUsageCode(iUsageCode, QMFFormUsageCode.getDefaultUsageCodeData(iUsageCode));
	}

   /**
    * Rejects codes outside 100 to 123 and data that does not fit. (117, 3) passes, (117, 7) passes
    * only for an OLAP column, and (114, 2) fails because codes without a break level need -1. A
    * failure throws IllegalArgumentException with a localized message and leaves the old code in
    * place.
    */
   public final synchronized void setUsageCode(int iUC, int iUCData) {
      if(!validateUsageCode(iUC, iUCData) || !QMFFormUsageCode.validateFlags(iUC, 2)) {
         throw new IllegalArgumentException(QMF.getResourceString(this.m_session.getLocalizator(), "IDT_QMFException_InvalidUsageCode"));
      } else {
         this.m_iUsageCode = iUC;
         this.m_iUsageCodeData = iUCData;
         switch(this.m_iUsageCode) {
         case 104:
         case 112:
            this.m_bIsXPctUsageCode = true;
            this.m_bIsTxPctUsageCode = false;
            this.m_bIsRealxPctUsageCode = true;
            return;
         case 115:
         case 116:
            this.m_bIsXPctUsageCode = true;
            this.m_bIsTxPctUsageCode = true;
            this.m_bIsRealxPctUsageCode = false;
            return;
         default:
            this.m_bIsXPctUsageCode = false;
            this.m_bIsTxPctUsageCode = false;
            this.m_bIsRealxPctUsageCode = false;
         }
      }
   }

   private final synchronized void setBreakType(int iLevel, boolean bBreakBefore) {
      // Break-before selects 118, otherwise 117. The level becomes the usage code data and must
      // pass validateUsageCode.
      this.setUsageCode(bBreakBefore?118:117, iLevel);
   }

   private final synchronized void setCalcType(int iCalcNumber) {
      this.setUsageCode(102, iCalcNumber);
   }

   public final int getUsageCodeData() {
      return this.m_iUsageCodeData;
   }

   public final boolean isGroup() {
      return QMFFormUsageCode.isGroup(this.m_iUsageCode);
   }

   public final boolean isAcross() {
      return QMFFormUsageCode.isAcross(this.m_iUsageCode);
   }

   public final boolean isBreak() {
      return QMFFormUsageCode.isBreak(this.m_iUsageCode);
   }

   public final synchronized void setAcrossContextId(QMFFormAcrossIndex acrossContextId) {
      this.m_AcrossContextId = acrossContextId;
   }

   public final QMFFormAcrossIndex getAcrossContextId() {
      return this.m_AcrossContextId;
   }

   public final QMFFormColumnDataHolder getCurrentValue() {
      return this.m_CurrentValue;
   }

   public final QMFFormColumnDataHolder getOlapValue() {
      return this.m_OlapValue;
   }

   public final QMFFormColumnDataHolder getNextValue() {
      return this.m_NextValue;
   }

   public static String getStringUsageCode(int iCode, NLSLocalizator localizator) throws QMFFormException {
      // Looks the code up in m_aiAllCodes and returns the name at that position; for example, 114
      // gives "SUM". An unlisted code throws QMFFormException 53.
      int i = ArrayUtils.indexOf(m_aiAllCodes, iCode);
      if(i == -1) {
         throw new QMFFormException(53);
      } else {
         return m_strAllCodes[i];
      }
   }

   public static int getIntUsageCode1(String strUsageCode, NLSLocalizator localizator) throws QMFFormException {
      // Parses a full usage code name and returns only its code, dropping any data; an unparsable
      // name throws QMFFormException 53.
      QMFFormUsageCode uc = new QMFFormUsageCode();
      if(uc.parseFullName(strUsageCode)) {
         return uc.getUsageCode();
      } else {
         throw new QMFFormException(53);
      }
   }

   /**
    * Resolves a usage code name used in an expression. "sum" is upper-cased to SUM at position 14
    * and gives 114, and "MAX" at position 20 gives 109. Names at positions flagged with bit 1, or
    * beyond the flag array, are retried as a number through QMFFormIntToStringConvertor; a listed
    * number without bit 1 is returned, and anything else gives 99.
    */
   public static int getIntUsageCodeForExpression(String strUCCode) {
      int iUCCode = -1;
      strUCCode = strUCCode.trim().toUpperCase();
      iUCCode = ArrayUtils.indexOf(m_strAllCodes, strUCCode);
      // Position 9 ("MAXIMUM") has flag 1, so it falls to the numeric path. "OLAP" at position 28
      // lies past the 26 flags and does the same.
      if(iUCCode >= m_arriAllCodesFlags.length || (iUCCode >= 0 && (m_arriAllCodesFlags[iUCCode] & 1) != 0)) {
         iUCCode = -1;
      }

      if(iUCCode == -1) {
         try {
            int iNumber = QMFFormIntToStringConvertor.getNumber(strUCCode);
            iUCCode = ArrayUtils.indexOf(m_aiAllCodes, iNumber);
            if(iUCCode >= 0 && (m_arriAllCodesFlags[iUCCode] & 1) != 0) {
               iUCCode = -1;
            }

            if(iUCCode >= 0) {
               iUCCode = iNumber;
            } else {
               // 99 lies below the 100 to 123 range, so canHandleVariable's summary check rejects
               // it.
               iUCCode = 99;
            }
         } catch (QMFFormIntToStringConvertorException ex) {
            iUCCode = 99;
         }
      } else {
         iUCCode = m_aiAllCodes[iUCCode];
      }

      return iUCCode;
   }

   /**
    * Codes 119, 121 and 122 are named without their level, since -1 is passed as data; every other
    * code's name includes m_iUsageCodeData.
    */
   public synchronized String getUsageCodeString() {
      int n;
      switch(this.m_iUsageCode) {
      case 119:
      case 121:
      case 122:
         n = -1;
         break;
      default:
         n = this.m_iUsageCodeData;
      }

      return QMFFormUsageCode.getName(this.m_iUsageCode, n);
   }

   public boolean validateUsageCode(String strUC) {
      QMFFormUsageCode uc = new QMFFormUsageCode();
      // Uses parseFullName, whereas setUsageCode(String) uses parseFullNameForLoading.
      return uc.parseFullName(strUC);
   }

   public synchronized boolean setUsageCode(String strUC) {
      QMFFormUsageCode uc = new QMFFormUsageCode();
      // On a parse failure nothing changes and false is returned. A parsed code whose flags fail
      // still throws IllegalArgumentException.
      boolean bSuccess = uc.parseFullNameForLoading(strUC);
      if(bSuccess) {
         this.setUsageCode(uc);
      }

      return bSuccess;
   }

   public boolean loadFromQMFString(String[] arrStrings, int[] arrValues, char cSubtypeCode, int iFormVersion) throws QMFFormException {
      // Only form version 1110 with subtype 'R' is read; anything else returns false without
      // touching the column. arrValues holds the tags and arrStrings the matching values.
      if(iFormVersion == 1110 && cSubtypeCode == 'R') {
         for(int i = 0; i < arrValues.length; ++i) {
            switch(arrValues[i]) {
            case 1112:
               this.setColumnDataTypeWithCheck(QMFFormConstants.getType(arrStrings[i]));
               break;
            case 1113:
               // Headings lose trailing blanks only, whereas the definition is trimmed on both
               // sides by setColumnDefinition.
               this.setColumnHeading(StringUtils.rtrim(arrStrings[i]));
               break;
            case 1114:
               this.setUsageCode(StringUtils.rtrim(arrStrings[i]));
               break;
            case 1115:
               this.setColumnIndentation(QMFFormConstants.parseInt(arrStrings[i]));
               break;
            case 1116:
               this.setColumnWidth(QMFFormConstants.parseInt(arrStrings[i]));
               break;
            case 1117:
               this.m_qfecEditCode.loadFromString(arrStrings[i]);
               break;
            case 1118:
               this.setColumnSequence(QMFFormConstants.parseInt(arrStrings[i]));
               break;
            case 1119:
               this.setColumnHeadingAlignment(QMFFormConstants.getAlignment(arrStrings[i], false));
               break;
            case 1120:
               this.setColumnDataAlignment(QMFFormConstants.getAlignment(arrStrings[i], false));
               break;
            case 1121:
               this.setColumnDefinition(arrStrings[i]);
               break;
            case 1122:
               this.setPassNullsOnColumnDefinition(QMFFormConstants.parseBoolean(arrStrings[i]));
               break;
            default:
               // An unknown tag throws QMFFormException 53 after the earlier tags have already
               // been applied, so the column can be left partly loaded.
               throw new QMFFormException(53);
            }
         }

         return true;
      } else {
         return false;
      }
   }

   protected String[] getAllData() throws QMFFormException {
      // Field order follows the ID_ tags, except that pass-nulls precedes the definition. Heading
      // and definition are trimmed on both sides.
      String[] arrstrData = new String[]{QMFFormConstants.getType(this.m_iColumnDataType), this.m_strColumnHeading.trim(), this.getUsageCodeString(), QMFFormConstants.intToString(this.m_iColumnIndentation), QMFFormConstants.intToString(this.m_iColumnWidth), this.m_qfecEditCode.getStringEditCode(), QMFFormConstants.intToString(this.m_iColumnSequence), QMFFormConstants.getAlignment(this.m_iColumnHeadingAlignment), QMFFormConstants.getAlignment(this.m_iColumnDataAlignment), QMFFormConstants.boolToQMFString(this.m_bPassNullsOnColumnDefinition), this.m_strColumnDefinition.trim()};
      return arrstrData;
   }

   private int getSortIndex() {
      // Sort rank by usage code: 119 is -3, 121 is -2, 122 is -1, 117 is 0, 118 is 1, 107 is 2,
      // 100 is 3, and every other code is 4. Lower ranks sort first in less.
      int i = 0;
      switch(this.getUsageCode()) {
      case 100:
         i = 3;
         break;
      case 107:
         i = 2;
         break;
      case 117:
         i = 0;
         break;
      case 118:
         i = 1;
         break;
      case 119:
         i = -3;
         break;
      case 121:
         i = -2;
         break;
      case 122:
         i = -1;
         break;
      default:
         i = 4;
      }

      return i;
   }

   /**
    * Code 111 sorts after any other code. Otherwise, with bConsiderUCData, the getSortIndex rank
    * decides first, then the usage code data, then the sequence; without it, only the sequence
    * counts. For example, a 117 column with data 2 comes before a 117 with data 3, and a 100
    * column comes before a 114 (rank 3 against 4).
    */
   boolean less(QMFFormColumn col, boolean bConsiderUCData) {
      boolean bReturn = false;
      int iThisUC = this.getUsageCode();
      int iColUC = col.getUsageCode();
      if(iThisUC == 111 && iColUC != 111) {
         return false;
      } else if(iThisUC != 111 && iColUC == 111) {
         return true;
      } else {
         int iColSortIndex;
         int iThisSortIndex;
         if(bConsiderUCData) {
            iThisSortIndex = this.getSortIndex();
            iColSortIndex = col.getSortIndex();
            if(iThisSortIndex != iColSortIndex) {
               bReturn = iThisSortIndex < iColSortIndex;
            } else {
               if(this.getUsageCodeData() != col.getUsageCodeData()) {
                  return this.getUsageCodeData() < col.getUsageCodeData();
               }

               bReturn = this.getColumnSequence() < col.getColumnSequence();
            }
         } else {
            bReturn = this.getColumnSequence() < col.getColumnSequence();
         }

         return bReturn;
      }
   }

   /**
    * Ordering for across codes. 119 comes before any non-119 code and orders by data among 119s
    * (data 1 ≤ data 2). 121 comes before 121 and 122, and 122 only before 122. Any other code
    * gives false.
    */
   boolean lessOrEqualForAcross(QMFFormColumn col) {
      boolean bReturn = false;
      int iThisUC = this.getUsageCode();
      int iColUC = col.getUsageCode();
      switch(iThisUC) {
      case 119:
         if(iColUC != 119) {
            bReturn = true;
         } else {
            bReturn = this.getUsageCodeData() <= col.getUsageCodeData();
         }
         break;
      case 121:
         bReturn = iColUC == 122 || iColUC == 121;
         break;
      case 122:
         bReturn = iColUC == 122;
      }

      return bReturn;
   }

   public final int getColumnNumber() {
      return this.m_iColumnNumber;
   }

   public final synchronized void setColumnNumber(int columnNumber) {
      this.m_iColumnNumber = columnNumber;
   }

   /**
    * Lists the 0-based indexes of the columns this one reads, computed once and cached in
    * m_aiPreceedingColumns. The list holds the association column for a LOB column, then one entry
    * per &n variable of the definition. Requires m_generator and, for an expression column, its
    * computations processor.
    */
   public final int[] getDependencies() throws QMFFormException {
      if(this.m_aiPreceedingColumns == null) {
         int[] aiDeps = new int[this.m_generator.getColumnAmount()];
         int iDepCount = 0;
         if(this.isLOBColumn()) {
            int ca = this.getAssociationColumn();
            if(ca != -1) {
               aiDeps[iDepCount] = ca;
               ++iDepCount;
            }
         }

         if(this.isExpressionColumn()) {
            String[] arrstrVariables = this.m_generator.getComputationsProcessor().getComputationVariables(this.m_DefinitionsComputation);

            // variables of the form &n refer to column n (1-based)
            for(int i = 0; i < arrstrVariables.length; ++i) {
               if(arrstrVariables[i].startsWith("&")) {
                  // A variable such as &3 gives index 2. &0, or a suffix that is not a number
                  // (parsed as -1), adds nothing.
                  int idx = NumericUtils.stringToInt(arrstrVariables[i].substring(1), -1);
                  if(idx > 0) {
                     aiDeps[iDepCount] = idx - 1;
                     ++iDepCount;
                  }
               }
            }
         }

         // Trims the oversized scratch array to the entries found; for example, two dependencies
         // out of ten columns give a two-element array.
         this.m_aiPreceedingColumns = new int[iDepCount];
         System.arraycopy(aiDeps, 0, this.m_aiPreceedingColumns, 0, iDepCount);
      }

      return this.m_aiPreceedingColumns;
   }

   protected final int getColumnPosition() {
      return this.m_iColumnPosition;
   }

   protected final synchronized void setColumnPosition(int position) {
      this.m_iColumnPosition = position;
   }

   void setDataHolderMap(QMFFormAcrossDataHolderMap map) {
      this.m_dataHolderMap = map;
   }

   protected final void setBoundBreakParams(int iBoundBreakNo, boolean bOutline) {
      this.m_iBoundBreakNo = iBoundBreakNo;
      this.m_bOutlineColumn = bOutline;
   }

   /**
    * Input for reading row and OLAP values, output for the first passage's row copies, and
    * per-level buffers for saving and replaying level totals between passages.
    */
   public final void setDataSources(QMFFormDataInput is, QMFFormDataOutput os, QMFFormBuffers bos) {
      this.m_is = is;
      this.m_os = os;
      this.m_bos = bos;
   }

   /**
    * Must be called before initStructures, which reads the across dimension from this field rather
    * than from its generator argument.
    */
   public void setReportGenerator(QMFReportGenerator generator) {
          m_generator = generator;
   }

   /**
    * Prepares the column for one report run: grouping and across mode, computations, data type,
    * holders for every level and slot, the current, next and OLAP values, detailers, and the
    * division scale. setReportGenerator must come first. iNumberOfActiveBreaks fixes the number of
    * break rows, and the group level is stored one row past them.
    */
   protected final void initStructures(QMFReportGenerator generator, QMFResultSetMetaData metaData, int iNumberOfActiveBreaks, FormProcessorFilesBundle outputBundle) throws QMFDbioException, QMFFormException {
      this.m_outputBundle = outputBundle;
      this.m_bInGroupingMode = generator.getHasGroups();
      boolean bAcrossMode = generator.getAcrossMode();
      Governor governor = generator.getSession().getGovernor();
      boolean bInlineLobColumns = generator.getInlineLobColumns();
      this.m_AcrossContextId = new QMFFormAcrossIndex(this.m_generator.getAcrossSpaceDimension());
      if(this.m_iUsageCode == 102 || this.isExpressionColumn()) {
         this.m_computer = generator.getComputationsProcessor();
         // A 102 code must name a calculation the processor knows; otherwise QMFFormException 65
         // is thrown carrying the number.
         if(this.m_iUsageCode == 102 && !this.m_computer.containsCalculation(this.m_iUsageCodeData)) {
            throw new QMFFormException(65, String.valueOf(this.m_iUsageCodeData));
         }
      }

      if(generator.isGeneratingHtmlTable()) {
         this.m_cTextSpaceChar = '\t';
      }

      QMFOptions opts = this.m_session.getOptions();
      this.m_iNumberOfActiveBreaks = iNumberOfActiveBreaks;
      this.m_iGroupDataID = this.m_iNumberOfActiveBreaks;
      this.m_bAcrossMode = bAcrossMode;
      this.m_iVisibleColumnWidth = this.m_iColumnWidth;
      // Every level array gets one row per break plus the group row; for example, 3 active breaks
      // give 4 rows, with the group at index 3.
      this.m_arriGroupRowCounters = new int[this.m_iNumberOfActiveBreaks + 1];
      // All ten slots start unused; the usage code activations further down switch on the ones
      // needed.
      this.m_arrbValueNeeded = new boolean[10];

      for(int av = 0; av <= 9; ++av) {
         this.m_arrbValueNeeded[av] = false;
      }

      this.m_arrData = new QMFFormColumnDataHolder[this.m_iNumberOfActiveBreaks + 1][10];
      int iColumnNumber = this.getColumnNumber();
      int iColumnDataType = this.getColumnDataType();
      // An unset type (0) is taken from the result-set column, or set to 1 for a column without
      // one, and stored back.
      if(iColumnDataType == 0) {
         iColumnDataType = iColumnNumber != -1?getColumnDataTypeBySQLType(metaData.getInternalType(iColumnNumber)):1;
         this.setColumnDataType(iColumnDataType);
      }

      int iLOB2StrTransformMode = governor.getLOBRetrievalOptions();
      int iAssociationType = this.getAssotiationType();
      boolean bLobDataType = this.isLobDataType(iColumnDataType);
      // Types 9 and 11 count as LOB. A LOB column becomes type 10 when HTML output is used and the
      // LOB retrieval option is neither 2 nor 3. A non-LOB column with an association type is
      // treated as LOB when LOB columns are not inlined or the option is 0; it becomes type 8 if
      // the option is 2 or 3 and HTML is used, and type 10 otherwise.
      if(bLobDataType) {
         if(iLOB2StrTransformMode != 3 && iLOB2StrTransformMode != 2 && opts.isHtmlUsed()) {
            iColumnDataType = 10;
         }
      } else if((!bInlineLobColumns || governor.getLOBRetrievalOptions() == 0) && iAssociationType != 0) {
         bLobDataType = true;
         if(iLOB2StrTransformMode != 3 && iLOB2StrTransformMode != 2 || !opts.isHtmlUsed()) {
            iColumnDataType = 10;
         } else {
            iColumnDataType = 8;
         }
      }

      // For a data column, type 2 is rechecked against the SQL type, staying 2 where that maps to
      // 1, and its visible width is doubled. An expression column of type 2 is computed as type 1.
      if(iColumnDataType == 2) {
         if(!this.isExpressionColumn()) {
            if(iColumnNumber != -1) {
               iColumnDataType = getColumnDataTypeBySQLType(metaData.getInternalType(iColumnNumber));
               if(iColumnDataType == 1) {
                  iColumnDataType = 2;
               }
            }

            // Doubling goes through setVisibleColumnWidth, which also resizes the edit codes to
            // the doubled width.
            this.setVisibleColumnWidth(this.getColumnWidth() * 2);
         } else {
            iColumnDataType = 1;
         }
      }

      // Metadata shared by every holder below, taken from the result set when the column has one
      // and from the column data type otherwise.
      QMFFormColumnDataHolderMetaData qfcdhfm = new QMFFormColumnDataHolderMetaData();
      if(iColumnNumber != -1) {
         qfcdhfm.createFromResultSet(metaData, iColumnNumber);
      } else {
         qfcdhfm.createFromQMFType(iColumnDataType);
      }

      for(int iActiveBreaksTable = 0; iActiveBreaksTable <= this.m_iNumberOfActiveBreaks; ++iActiveBreaksTable) {
         for(int i = 0; i <= 9; ++i) {
            switch(i) {
            // Slot 7 is a type-7 holder whatever the column type, and it gets no LOB output
            // bundle.
            case 7:
               if(this.needsAcrossDataHolder()) {
                  this.m_arrData[iActiveBreaksTable][i] = QMFFormColumnDataHolder.getAcrossInstance(generator, this, 7, this.m_generator.getAcrossSpaceDimension());
               } else {
                  this.m_arrData[iActiveBreaksTable][i] = QMFFormColumnDataHolder.getInstance(generator, 7);
               }
               break;
            default:
               // In across mode, data columns that are neither group nor break columns get
               // across-aware holders sized by the across dimension.
               if(this.needsAcrossDataHolder()) {
                  this.m_arrData[iActiveBreaksTable][i] = QMFFormColumnDataHolder.getAcrossInstance(generator, this, iColumnDataType, this.m_generator.getAcrossSpaceDimension());
               } else {
                  this.m_arrData[iActiveBreaksTable][i] = QMFFormColumnDataHolder.getInstance(generator, iColumnDataType);
               }

               // The cast relies on the holder factory returning a LOB binary holder when the
               // stored data type is 9 or 11.
               if(this.isFileBundleNeeded()) {
                  ((QMFFormColumnLOBBinaryHolder)this.m_arrData[iActiveBreaksTable][i]).setOutputBundle(this.m_outputBundle, generator.getSession());
               }
            }

            this.m_arrData[iActiveBreaksTable][i].getMetaData().copyFrom(qfcdhfm);
            // Every holder starts null with the column's metadata, so a level with no rows reports
            // null.
            this.m_arrData[iActiveBreaksTable][i].setNull();
         }
      }

      // Set before the activations below, which can only raise it.
      if(bAcrossMode) {
         this.m_iNumberOfPassagesRequired = 2;
      } else {
         this.m_iNumberOfPassagesRequired = 1;
      }

      // The column's own code and the count (103, slot 7) are activated here, so slot 7 is flagged
      // for every column.
      this.activateCalculationsForUC(this.getUsageCode());
      this.activateCalculationsForUC(103);
      // The current, next and OLAP holders share the level holders' metadata. Only the current
      // value is marked initialized here, and only the current and next values get the LOB bundle.
      this.m_CurrentValue = QMFFormColumnDataHolder.getInstance(generator, iColumnDataType);
      this.m_CurrentValue.markInitialized();
      this.m_NextValue = QMFFormColumnDataHolder.getInstance(generator, iColumnDataType);
      this.m_OlapValue = QMFFormColumnDataHolder.getInstance(generator, iColumnDataType);
      this.m_CurrentValue.getMetaData().copyFrom(qfcdhfm);
      this.m_NextValue.getMetaData().copyFrom(qfcdhfm);
      this.m_OlapValue.getMetaData().copyFrom(qfcdhfm);
      if(this.isExpressionColumn()) {
         // The computation is asked to produce the column's resolved type; for example, an
         // expression column declared as 2 is computed as 1.
         this.m_DefinitionsComputation.setDesiredExpressionType(iColumnDataType);
      }

      if(this.isFileBundleNeeded()) {
         ((QMFFormColumnLOBBinaryHolder)this.m_CurrentValue).setOutputBundle(this.m_outputBundle, this.m_session);
         ((QMFFormColumnLOBBinaryHolder)this.m_NextValue).setOutputBundle(this.m_outputBundle, this.m_session);
      }

      // Recorded after the type checks above, so an association can mark a non-LOB type as LOB.
      this.m_bLOBColumn = bLobDataType;
      // 24 entries cover usage codes 100 to 123 at index code − 100, for every level row.
      this.m_varDetailers = new QMFFormColumnDetailer[24];
      this.m_arrstrDetailerCache = new String[this.m_iNumberOfActiveBreaks + 1][24];
      this.m_arrqdDetailerCache = new QMFFormColumnDataHolder[this.m_iNumberOfActiveBreaks + 1][24];
      this.m_arriDetailerCacheKeys = new int[this.m_iNumberOfActiveBreaks + 1][24];
      this.m_arriDetailerCacheKeys2 = new int[this.m_iNumberOfActiveBreaks + 1][24];

      for(int i = 100; i <= 123; ++i) {
         // Built now with grouping and variable mode; setPassageInfo rebuilds them once the detail
         // edit code is known.
         this.m_varDetailers[i - 100] = this.prepareDetailer(i, true, false, true);

         for(int j = 0; j <= this.m_iNumberOfActiveBreaks; ++j) {
            this.m_arrstrDetailerCache[j][i - 100] = "";
            this.m_arriDetailerCacheKeys[j][i - 100] = -1;
            this.m_arriDetailerCacheKeys2[j][i - 100] = -1;
         }
      }

      // For example, scale 2 gives max(11, 7) = 11, and scale 9 gives 14.
      this.m_iPrecision = Math.max(11, this.m_qfecEditCode.getScale() + 5);
   }

	private boolean isFileBundleNeeded() {
		// Uses the stored type, not the local type that initStructures may have changed to 8 or
		// 10.
		return isLobDataType(m_iColumnDataType);
	}

	private boolean isLobDataType(int type) {
		switch (type) {
			case 9 :
			case 11 :
				return true;
			default :
				return false;
		}
	}

	/**
	 * Releases per-run structures after a report. It also clears the association settings, so they
	 * must be set again before the next initStructures. m_iNumberOfActiveBreaks must still match
	 * the count used in initStructures for the loops to reach every row.
	 */
	protected void destroyStructures() {
		if (m_varDetailers != null)
			for (int i = 100; i <= 123; i++)
				m_varDetailers[i - 100] = null;
		if (m_arrstrDetailerCache != null)
			for (int i = 100; i <= 123; i++)
				for (int j = 0; j <= m_iNumberOfActiveBreaks; j++)
					m_arrstrDetailerCache[j][i - 100] = null;
		if (m_arrqdDetailerCache != null)
			for (int i = 100; i <= 123; i++)
				for (int j = 0; j <= m_iNumberOfActiveBreaks; j++)
					m_arrqdDetailerCache[j][i - 100] = null;
		m_varDetailers = null;
		m_arrstrDetailerCache = null;
		m_arrqdDetailerCache = null;
		m_arriDetailerCacheKeys = null;
		m_arriDetailerCacheKeys2 = null;
		if (m_CurrentValue != null) {
			m_CurrentValue.destroyStructures();
			m_CurrentValue = null;
		}
		if (m_NextValue != null) {
			m_NextValue.destroyStructures();
			m_NextValue = null;
		}
		if (m_arrData != null) {
			for (int i = 0; i <= m_iNumberOfActiveBreaks; i++)
				for (int j = 0; j <= 9; j++) {
					m_arrData[i][j].destroyStructures();
					m_arrData[i][j] = null;
				}
		}
		m_arrData = null;
		m_arrbValueNeeded = null;
		m_arriGroupRowCounters = null;
		m_cTextSpaceChar = ' ';
		m_iAssotiationType = 0;
		m_strAssociation = "";
		m_iAssociationColumn = -1;
		m_computer = null;
	}
	int getNumberOfRequiredPassages() {
		return m_iNumberOfPassagesRequired;
	}

	/**
	 * Called before each passage. Passage 1 of a preprocessing run sets m_bPass1of2 and data
	 * processing. Passage 2 sets only m_bPass2of2, so nothing is accumulated and totals are
	 * replayed. Without preprocessing, data is processed and neither pass flag is set. The
	 * first-row marker is rearmed each time.
	 */
	public void setPassageInfo(QMFReportGenerator generator, int iPassNo, boolean bPreprocessing, boolean bReportCreation) {
		m_iPassNo = iPassNo;
		m_bPreprocessing = bPreprocessing;
		m_bReportCreation = bReportCreation;
		m_bPass1of2 = bPreprocessing && (m_iPassNo == 1);
		m_bPass2of2 = bPreprocessing && (m_iPassNo == 2);
		m_bDataProcessingPassage = (!bPreprocessing) || m_bPass1of2;
		m_bFirstRow = true;

		// Two-line across mode needs across mode, report creation, and a 104, 105, 112 or 115
		// code.
		m_bTwoLinesAcrossMode = generator.getAcrossMode() && m_bReportCreation && isTwoLinesAcrossModeNeeded();
		if (!m_bTwoLinesAcrossMode)
			m_qfecDetailEditCode = m_qfecEditCode;
		else {
			m_qfecDetailEditCode = (QMFFormEditCode) m_qfecEditCode.clone(this);
			m_qfecDetailEditCode.setNewWidth(m_qfecEditCode.getWidth() / 2);
		}
		// An expression column with graph edit code 15 shows detail values with code 0, and one
		// with code 16 shows them with code 2. A failure to set the code is ignored, and the graph
		// code stays.
		if (isExpressionColumn() && m_qfecEditCode.isGraphCode()) {
			try {
				switch (m_qfecEditCode.getEditCode()) {
					case 15 :
						m_qfecDetailEditCode.setEditCode(0);
						break;
					case 16 :
						m_qfecDetailEditCode.setEditCode(2);
						break;
				}
			} catch (QMFFormException exc) {
			}
		}
		// Detailers are rebuilt each passage so they see the current grouping mode, detail edit
		// code and two-line state.
		m_groupDetailer = prepareDetailer(getUsageCode(), m_bInGroupingMode, false, false);
		m_breakDetailer = prepareDetailer(getUsageCode(), m_bInGroupingMode, true, false);
		m_acrossDetailer = prepareAcrossDetailer(getUsageCode());
		for (int i = 100; i <= 123; i++) {
			m_varDetailers[i - 100] = prepareDetailer(i, true, false, true);
		}
		if (m_bTwoLinesAcrossMode) {
			// Context rows exclude the total when the map needs one at position 0, and two extra
			// rows are added; for example, 5 sorted indexes with a total give 4 contexts and 6
			// rows.
			m_iAcrossContextsAmount = m_dataHolderMap.getNumberOfSortedIndexes();
			if (m_dataHolderMap.isTotalNeeded(0))
				m_iAcrossContextsAmount--;
			int iAcrossBorders = (m_iUsageCode == 103) ? 7 : m_iColumnDataType;
			m_arrAcrossData = new QMFFormColumnDataHolder[m_iAcrossContextsAmount + 2][10];

			for (int i = 0; i <= m_iAcrossContextsAmount + 1; i++)
				for (int j = 0; j <= 9; j++) {
					switch (j) {
						case 7 :
							m_arrAcrossData[i][j] = QMFFormColumnDataHolder.getInstance(generator, 7);
							break;
						default :
							// Non-count slots take the column's stored type, and LOB types get the
							// output bundle, as in initStructures.
							m_arrAcrossData[i][j] = QMFFormColumnDataHolder.getInstance(m_generator, m_iColumnDataType );
							if (isFileBundleNeeded())
								((QMFFormColumnLOBBinaryHolder) m_arrAcrossData[i][j]).setOutputBundle(m_outputBundle, generator.getSession());
							break;
					}
					// Metadata comes from the current value, so across cells format like detail
					// values.
					m_arrAcrossData[i][j].getMetaData().copyFrom(m_CurrentValue.getMetaData());
				}
		}
	}
	/**
	 * Reads the next OLAP value from the input stream into m_OlapValue; onProcessOlapValue then
	 * folds it into a level.
	 */
	public final void onOlapRead() throws QMFException, PartialReportGeneratedNotification {
		m_OlapValue.readData(m_is);
	}
	/**
	 * Read-ahead step: the previous look-ahead becomes the current value, and a new look-ahead is
	 * computed or read, leaving m_NextValue one row ahead of m_CurrentValue.
	 */
	public final void onFetchNextValue() throws QMFException, PartialReportGeneratedNotification {
		m_CurrentValue.copyFrom(m_NextValue);
		// An expression column is computed only on data passages; on the second preprocessing
		// passage it reads its value from m_is like a data column. If copying the computed value
		// throws, the exception is dropped and m_NextValue keeps whatever the copy left.
		if (isExpressionColumn() && m_bDataProcessingPassage) {
			QMFFormColumnDataHolder qdcd = m_computer.executeComputation(m_DefinitionsComputation, m_iGroupDataID);
			try {
				m_NextValue.copyFrom(qdcd);
			} catch (Exception exc) {
			}
		} else {
			m_NextValue.readData(m_is);
		}
		// the first of two passages keeps the rows for the second one
		if (m_bPass1of2 && m_os != null)
			m_NextValue.writeData(m_os);
		// Compares the old look-ahead with the new one: 5 followed by 5 leaves the flag false,
		// while 5 followed by 7 sets it.
		m_bRowValueChanged = !(m_CurrentValue.equals(m_NextValue));
	}
	/**
	 * Moves the look-ahead into the current value without reading, and reports a change
	 * unconditionally.
	 */
	public final void onShiftValue() throws QMFFormException {
		m_CurrentValue.copyFrom(m_NextValue);
		m_bRowValueChanged = true;
	}
	/**
	 * Folds the current value into every level, from the group row down to break 0. Row counters
	 * advance on each call, but slots are touched only on data passages and only when flagged.
	 * First and last see null values too, while min, max, slot 0, the running and squared sums and
	 * the count skip them; with values 5, null and 7, slot 7 gets doAdd(1) twice.
	 */
	final protected void onProcessValue() throws QMFFormException {
		int j = 0;
		boolean bNotNullValue = !m_CurrentValue.isNull();

		// Counters advance on the replay passage too, because BreakDetailer compares them while
		// printing.
		for (j = m_iNumberOfActiveBreaks; j >= 0; j--)
			m_arriGroupRowCounters[j]++;
		if (m_bDataProcessingPassage) {
			if (m_arrbValueNeeded[3]) {
				for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
					m_arrData[i][3].doFirst(m_CurrentValue);
			}
			if (m_arrbValueNeeded[4]) {
				for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
					m_arrData[i][4].doLast(m_CurrentValue);
			}
			if (bNotNullValue) {
				if (m_arrbValueNeeded[5]) {
					for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
						m_arrData[i][5].doMin(m_CurrentValue);
				}
				if (m_arrbValueNeeded[6]) {
					for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
						m_arrData[i][6].doMax(m_CurrentValue);
				}
				if (m_arrbValueNeeded[0]) {
					for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
						m_arrData[i][0].doAdd(m_CurrentValue);
				}
				if (m_arrbValueNeeded[9]) {
					// The OLAP slot is set only on the group row; onProcessOlapValue sets the
					// other levels.
					m_arrData[m_iGroupDataID][9].doSet(m_CurrentValue);
				}
				if (m_arrbValueNeeded[8]) {
					for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
						m_arrData[i][8].doAdd(m_CurrentValue);
				}
				if (m_arrbValueNeeded[1]) {
					for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
						m_arrData[i][1].doAdd(m_CurrentValue);
				}
				if (m_arrbValueNeeded[2]) {
					for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
						m_arrData[i][2].doAdd2(m_CurrentValue);
				}
				if (m_arrbValueNeeded[7]) {
					for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
						m_arrData[i][7].doAdd(1);
				}
			}
			// In across mode, every flagged slot is marked initialized even for a null value, so
			// IsIndexUsed sees the context as used.
			if (m_bAcrossMode) {
				for (int j1 = 0; j1 <= 9; j1++) {
					if (m_arrbValueNeeded[j1]) {
						for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
							m_arrData[i][j1].markInitialized();
					}
				}
			}
		}
		m_bFirstRow = false;
	}

	final void onProcessOlapValue(int i) throws QMFFormException {
		// The caller chooses level i; nothing happens unless slot 9 was activated.
		if (m_arrbValueNeeded[9]) {
			m_arrData[i][9].doSet(m_OlapValue);
		}
	}
	public final boolean isRowValueChanged() {
		return m_bRowValueChanged;
	}
	/**
	 * Starts the group level m_iGroupDataID. On the replay passage, the group's saved totals are
	 * read from its buffer in slot order, and nothing is reset.
	 */
	final protected void onStartGroup() throws QMFException, PartialReportGeneratedNotification {
		int j = m_iGroupDataID;
		m_arriGroupRowCounters[j] = 0;
		if (m_bPass2of2) {
			Object myData = null;
			QMFFormDataInput qmfInput = m_bos.getQmfDataInput(j);
			for (int i = 0; i <= 9; i++) {
				if (m_arrbValueNeeded[i]) {
					m_arrData[j][i].readData(qmfInput);
				}
			}
			return;
		}
		// Slots are reset in grouping mode, or when the last break level has counted no rows yet.
		// Sum, first, last, min, max, squared sum and OLAP become null, the count becomes 0, and
		// the running sum (slot 1) keeps its value.
		if (m_bInGroupingMode || m_arriGroupRowCounters[j - 1] == 0) {
			for (int i = 0; i <= 9; i++) {
				if (m_arrbValueNeeded[i]) {
					switch (i) {
						default :
							m_arrData[j][i].setInitialized(false);
							break;
						case 0 :
						case 4 :
						case 5 :
						case 6 :
						case 9 :
						case 2 :
						case 3 :
							m_arrData[j][i].setNull();
							m_arrData[j][i].setInitialized(false);
							break;
						case 7 :
							m_arrData[j][i].setValue(0L);
							m_arrData[j][i].setInitialized(false);
							break;
						case 1 :
						case 8 :
							break;
					}
				}
			}
		}
		// Slot 8 is reset at every group start regardless of the condition above, so its
		// group-level value covers only the current group.
		if (m_arrbValueNeeded[8]) {
			m_arrData[j][8].setNull();
			m_arrData[j][8].setInitialized(false);
		}
	}

	final protected void onEndGroup() throws QMFException, PartialReportGeneratedNotification {
		// The group's totals go to the buffer with the group's index, which is where onStartGroup
		// reads them back.
		onEndBreak(m_iGroupDataID);
	}

	final protected void onStartBreak(int iBreakNo) throws QMFException, PartialReportGeneratedNotification {
		// Counts the new break's rows from zero on every passage.
		m_arriGroupRowCounters[iBreakNo] = 0;
		if (m_bPass2of2) {
			// The totals of the level were stored when the same break ended on the first passage.
			QMFFormDataInput qmfInput = m_bos.getQmfDataInput(iBreakNo);
			for (int i = 0; i <= 9; i++) {
				if (m_arrbValueNeeded[i]) {
					m_arrData[iBreakNo][i].readData(qmfInput);
				}
			}
			return;
		}
		// The count restarts at 0, the running sum keeps its value across breaks, and every other
		// flagged slot becomes null.
		for (int i = 0; i <= 9; i++) {
			if (m_arrbValueNeeded[i]) {
				switch (i) {
					case 1 :
						// cumulative sums run on over breaks
						m_arrData[iBreakNo][i].setInitialized(false);
						break;
					case 7 :
						m_arrData[iBreakNo][i].setValue(0L);
						m_arrData[iBreakNo][i].setInitialized(false);
						break;
					default :
						m_arrData[iBreakNo][i].setNull();
						m_arrData[iBreakNo][i].setInitialized(false);
						break;
				}
			}
		}
	}

	/**
	 * The first of two passages stores the aggregates of the level (a break, or the group level
	 * at m_iGroupDataID) in the 0..9 order in which onStartBreak and onStartGroup read them back
	 * on the second passage.
	 */
	final protected void onEndBreak(int iBreakNo) throws QMFException, PartialReportGeneratedNotification {
		// Only the first passage of a two-passage run writes; other passages leave the buffers
		// untouched.
		if (m_bPass1of2) {
			QMFFormDataOutput qmfOutput = m_bos.getQmfDataOutput(iBreakNo);
			for (int i = 0; i <= 9; i++) {
				if (m_arrbValueNeeded[i]) {
					m_arrData[iBreakNo][i].writeData(qmfOutput);
				}
			}
		}
	}

	/**
	 * Maps a usage code to its detailer. Outside grouping (bGrouping false) a detail line shows
	 * the row value, so the aggregating codes fall back to the standard detailer unless the
	 * detailer is for breaks.
	 */
	private QMFFormColumnDetailer prepareDetailer(int iUsageCode, boolean bGrouping, boolean bBreak, boolean bVariable) {
		// First picks a detailer by code; codes without a case, such as 111, 119, 121 and 122, get
		// an empty one.
		QMFFormColumnDetailer result = null;
		switch (iUsageCode) {
			case 100 :
			case 107 :
				result = new StandardDetailer();
				break;
			case 101 :
				result = new AverageDetailer();
				break;
			case 102 :
				// A calculation needs the column's own calculation number, so only the column's
				// usage code gets one.
				if (m_computer != null && m_iUsageCode == 102)
					result = bGrouping && !bVariable ? new CalcGroupDetailer() : new CalcDetailer();
				else
					result = new EmptyDetailer();
				break;
			case 103 :
				result = new CountDetailer();
				break;
			case 104 :
				result = new CpctDetailer();
				break;
			case 105 :
				result = new CSumDetailer();
				break;
			case 106 :
				result = new FirstDetailer();
				break;
			case 108 :
				result = new LastDetailer();
				break;
			case 109 :
				result = new MaxDetailer();
				break;
			case 110 :
				result = new MinDetailer();
				break;
			case 112 :
				result = new PctDetailer();
				break;
			case 113 :
				result = new StdevDetailer();
				break;
			case 114 :
				result = new SumDetailer();
				break;
			case 115 :
				result = new TcpctDetailer();
				break;
			case 116 :
				result = new TpctDetailer();
				break;
			case 117 :
			case 118 :
				// In variable mode the outline flag is dropped, so variables see the value on
				// every row.
				result = new BreakDetailer(m_iBoundBreakNo, m_bOutlineColumn && !bVariable);
				break;
			case 120 :
				result = new StandardFutureDetailer();
				break;
			case 123 :
				result = new OlapDetailer();
				break;
			default :
				result = new EmptyDetailer();
				break;
		}
		// Outside grouping, a detail (non-break) detailer for codes 100, 101, 103, 106, 107, 108,
		// 109, 110, 113, 114 and 123 shows the row value instead. For example, code 114 gets a
		// StandardDetailer for details and keeps SumDetailer for breaks. Percentage, running-sum,
		// calculation and break codes keep their own detailers.
		if (!bGrouping && !bBreak) {
			switch (iUsageCode) {
				case 100 :
				case 101 :
				case 103 :
				case 106 :
				case 107 :
				case 108 :
				case 109 :
				case 110 :
				case 113 :
				case 114 :
				case 123 :
					result = new StandardDetailer();
					break;
				default :
					break;
			}
		}
		return result;
	}

	/**
	 * Picks the across detailer by code. Codes 100, 102, 107, 117, 118 and 120 show the current
	 * value, the summary codes read m_arrAcrossData, and any other code gets an empty detailer.
	 */
	private QMFFormColumnDetailer prepareAcrossDetailer(int iUsageCode) {
		switch (iUsageCode) {
			case 100 :
			case 102 :
			case 107 :
			case 117 :
			case 118 :
			case 120 :
				return new StandardAcrossDetailer();
			case 101 :
				return new AverageAcrossDetailer();
			case 103 :
				return new CountAcrossDetailer();
			case 104 :
				return new CPctAcrossDetailer();
			case 105 :
				return new CSumAcrossDetailer();
			case 106 :
				return new FirstAcrossDetailer();
			case 108 :
				return new LastAcrossDetailer();
			case 109 :
				return new MaxAcrossDetailer();
			case 110 :
				return new MinAcrossDetailer();
			case 112 :
				return new PctAcrossDetailer();
			case 113 :
				return new StdevAcrossDetailer();
			case 114 :
				return new SumAcrossDetailer();
			case 115 :
				return new TCPctAcrossDetailer();
			case 116 :
				return new TPctAcrossDetailer();
			case 123 :
				return new OlapAcrossDetailer();
			default :
				return new EmptyDetailer();
		}
	}

	final QMFFormColumnDetailer getDetailer() {
		return m_groupDetailer;
	}

	/**
	 * Returns the same detailer for every level; the level is passed on to its generateBreaks.
	 */
	final QMFFormColumnDetailer getBreakDetailer(int iBreakNo) {
		return m_breakDetailer;
	}

	final QMFFormColumnDetailer getAcrossDetailer() {
		return m_acrossDetailer;
	}

	final QMFFormColumnDetailer getEmptyDetailer() {
		return EMPTY_DETAILER;
	}

	/**
	 * Formats the value of the usage code iUsageCode (100..123) at break level iBreakNo; levels
	 * past the breaks give the detail value.
	 */
	final String getCurrentValueForUC(int iUsageCode, int iBreakNo, boolean bTrimBlanks) {
		// The index is code − 100, so 114 uses entry 14; initStructures must already have built
		// m_varDetailers. A null expression gives empty text.
		String str = m_varDetailers[iUsageCode - 100].generateExpression(iBreakNo);
		if (str == null)
			return "";
		return bTrimBlanks ? str.trim() : str;
	}

	/**
	 * Same lookup as getCurrentValueForUC, but returns the holder or object without formatting or
	 * trimming.
	 */
	final Object getRawCurrentValueForUC(int iUsageCode, int iBreakNo) {
		return m_varDetailers[iUsageCode - 100].generateRawExpression(iBreakNo);
	}

	private static boolean isSummaryUsageCode(int iUsageCode) {
		// Thirteen codes that read accumulated slots rather than the row value; canHandleVariable
		// accepts only these as named variables.
		switch (iUsageCode) {
			case 101 :
			case 103 :
			case 104 :
			case 105 :
			case 106 :
			case 108 :
			case 109 :
			case 110 :
			case 112 :
			case 113 :
			case 114 :
			case 115 :
			case 116 :
				return true;
			default :
				return false;
		}
	}

	/**
	 * Handles the column variables: &n (the column value, or its summary at a break level),
	 * &USAGEn (for example &SUM3 or &AVERAGE3), and the HTML forms &IMAGEn, &LINKn and &MAILTOn.
	 * Without updaters only the variable's kind is given, through a placeholder updater.
	 */
	public VarTextUpdater canHandleVariable(VarTextVariable var, boolean needUpdaters, Object extra) {
		// Reuses variable info the caller has already parsed; otherwise parses the upper-cased
		// variable name here.
		QMFFormVariableInfo qvi;
		if (extra instanceof QMFFormVariableInfo) {
			qvi = (QMFFormVariableInfo) extra;
		} else {
			qvi = new QMFFormVariableInfo();
			qvi.parse(var.getName().toUpperCase());
		}
		String strBase = qvi.getBaseName() == null ? "" : qvi.getBaseName().toUpperCase();
		int iBreakNo = qvi.getBreakNo();
		boolean bFuture = qvi.getIsFutureColumn();
		int iHtmlKey = KEY_NONE;
		int iKeyBase;
		// Plain &n maps to 100, or to 120 for a future (next-row) variable. At a break level below
		// m_iNumberOfActiveBreaks, a column with a summary code answers with its own code; for
		// example, a 114 column with 3 breaks gives 114 at level 1 and 100 at level 3.
		if (strBase.length() == 0 || strBase.equals("&")) {
			iKeyBase = bFuture ? 120 : 100;
			// at a break level a summarizing column gives its summary
			if (!bFuture && iBreakNo < m_iNumberOfActiveBreaks && isSummaryUsageCode(m_iUsageCode))
				iKeyBase = m_iUsageCode;
		} else if (strBase.equals("IMAGE")) {
			iHtmlKey = KEY_IMAGE;
			iKeyBase = 100;
		} else if (strBase.equals("LINK")) {
			iHtmlKey = KEY_LINK;
			iKeyBase = 100;
		} else if (strBase.equals("MAILTO")) {
			iHtmlKey = KEY_MAILTO;
			iKeyBase = 100;
		} else {
			// A named variable resolves through getIntUsageCodeForExpression. SUM gives 114 and is
			// accepted, while a non-summary name, or one that resolves to 99, returns null so
			// another source can handle it.
			iKeyBase = getIntUsageCodeForExpression(strBase);
			// only the summarizing usage codes give column variables
			if (!isSummaryUsageCode(iKeyBase))
				return null;
		}
		// Placeholder mode only reports the variable's kind and level; no slot is activated.
		if (!needUpdaters) {
			return new QMFFormColumnDummyUpdater(iBreakNo, iKeyBase);
		}
		// the values the variable reads must be accumulated
		if (m_arrbValueNeeded != null)
			activateCalculationsForUC(iKeyBase);
		// Tab inside an HTML table and blank otherwise; it is placed between the tag name and its
		// attribute.
		char delimiter = (m_generator != null && m_generator.isGeneratingHtmlTable()) ? '\t' : ' ';
		switch (iHtmlKey) {
			case KEY_IMAGE :
				return new QMFFormColumnImageVariableUpdater(iBreakNo, delimiter, bFuture);
			case KEY_LINK :
				return new QMFFormColumnLinkVariableUpdater(iBreakNo, delimiter, bFuture);
			case KEY_MAILTO :
				return new QMFFormColumnMailtoVariableUpdater(iBreakNo, delimiter, bFuture);
			default :
				return new QMFFormColumnVarTextUpdater(!qvi.getKeepSpaces(), iBreakNo, iKeyBase);
		}
	}

    /**
     * Marks the slots a code reads: 101 needs 0 and 7, and 113 needs 0, 2 and 7. 104 and 115 need
     * 1 and 8 (plus 0 in across mode), 105 needs 1 (plus 0 in across mode), and 112 and 116 need
     * 8. The percentage codes 104, 112, 115 and 116 then raise the passage count to 2. Their
     * details divide by level totals, and the second passage has those totals because it replays
     * what was saved at each level's end.
     */
    void activateCalculationsForUC(int p_iUsageCode) {
        // Marks the accumulated values the usage code needs
        switch (p_iUsageCode) {

            case 101:
                m_arrbValueNeeded[0] = true;
                m_arrbValueNeeded[7] = true;
                break;

            case 103:
                m_arrbValueNeeded[7] = true;
                break;

            case 104:
                m_arrbValueNeeded[1] = true;
                m_arrbValueNeeded[8] = true;
                if (m_bAcrossMode) {
                    m_arrbValueNeeded[0] = true;
                }
                break;

            case 105:
                m_arrbValueNeeded[1] = true;
                if (m_bAcrossMode) {
                    m_arrbValueNeeded[0] = true;
                }
                break;

            case 106:
                m_arrbValueNeeded[3] = true;
                break;

            case 108:
                m_arrbValueNeeded[4] = true;
                break;

            case 109:
                m_arrbValueNeeded[6] = true;
                break;

            case 110:
                m_arrbValueNeeded[5] = true;
                break;

            case 112:
                m_arrbValueNeeded[8] = true;
                break;

            case 113:
                m_arrbValueNeeded[0] = true;
                m_arrbValueNeeded[2] = true;
                m_arrbValueNeeded[7] = true;
                break;

            case 114:
                m_arrbValueNeeded[0] = true;
                break;

            case 115:
                m_arrbValueNeeded[1] = true;
                m_arrbValueNeeded[8] = true;
                if (m_bAcrossMode) {
                    m_arrbValueNeeded[0] = true;
                }
                break;

            case 116:
                m_arrbValueNeeded[8] = true;
                break;

            case 123:
                m_arrbValueNeeded[9] = true;
                break;

            default:
                break;
        }

        // Number of calculation passages the usage code needs
        switch (p_iUsageCode) {

            case 100:
            case 101:
            case 103:
            case 105:
            case 106:
            case 108:
            case 109:
            case 110:
            case 111:
            case 113:
            case 114:
            case 123:
                m_iNumberOfPassagesRequired = Math.max(m_iNumberOfPassagesRequired, 1);
                break;

            case 104:
            case 112:
            case 115:
            case 116:
                m_iNumberOfPassagesRequired = Math.max(m_iNumberOfPassagesRequired, 2);
                break;

            default:
                break;
        }
    } // activateCalculationsForUC

    /**
     * Reports the visible width, which can differ from the saved width after initStructures
     * doubles it.
     */
    public int onGetWidth() {
        return getVisibleColumnWidth();
    }

    public int onGetAlignment() {
        return getColumnDataAlignment();
    }

    public QMFSession onGetSession() {
        return m_session;
    }

    public void prepare() {
        m_qfecEditCode.prepare();
    }

    /**
     * Codes 111, 118 and 122 count as omitted. isVisibleColumn instead hides 111, 118 and 119, so
     * 122 is both omitted and visible, and 119 is hidden but not omitted.
     */
    public final boolean isOmitFlag() {
        int iUsageCode = getUsageCode();

        return iUsageCode == 111 ||
                iUsageCode == 118 ||
                iUsageCode == 122;
    }

    public final boolean isVisibleColumn() {
        int iUsageCode = getUsageCode();

        return iUsageCode != 111 &&
                iUsageCode != 118 &&
                iUsageCode != 119;
    }

    /**
     * The edit code resolves the stored heading alignment into the one actually used; the data
     * alignment is resolved by the edit code alone.
     */
    public final int getResultingHeadingAlignment() {
        return m_qfecEditCode.getResultingAlignment(m_iColumnHeadingAlignment);
    }

    public final int getResultingDataAlignment() {
        return m_qfecEditCode.getResultingAlignment();
    }

    /**
     * @return Assotiation type of QMFFormColumn.
     */
    public int getAssotiationType() {
        return m_iAssotiationType;
    }

    /**
     * Sets assotiation type of QMFFormColumn.
     *
     * @param p_iAssotiationType - Assotiation type; any type other than 0 marks the column as a LOB column.
     */
    public synchronized void setAssotiationType(int p_iAssotiationType) {
        this.m_iAssotiationType = p_iAssotiationType;
        if (p_iAssotiationType != 0) {
            m_bLOBColumn = true;
        }
        // invalidate cache of associations
        m_aiPreceedingColumns = null;
    }

    /**
     * @return Name of association.
     */
    public String getAssociation() {
        return m_strAssociation;
    }

    /**
     * Sets name of association.
     *
     * @param p_strAssociation - Name of association.
     */
    public synchronized void setAssociation(String p_strAssociation) {
        this.m_strAssociation = p_strAssociation;
        // invalidate cache of associations
        m_aiPreceedingColumns = null;
    }

    /**
     * @return Column association
     */
    public int getAssociationColumn() {
        return m_iAssociationColumn;
    }

    /**
     * Sets association column
     *
     * @param p_iAssociationColumn - Association column
     */
    public synchronized void setAssociationColumn(int p_iAssociationColumn) {
        this.m_iAssociationColumn = p_iAssociationColumn;
        // invalidate cache of associations
        m_aiPreceedingColumns = null;
    }

    int getVisibleColumnWidth() {
        return m_iVisibleColumnWidth;
    }

    /**
     * Pushes the width into both edit codes; when the detail edit code is the column's own, it is
     * set twice to the same value.
     */
    synchronized void setVisibleColumnWidth(int iVisibleColumnWidth) {
        m_iVisibleColumnWidth = iVisibleColumnWidth;

        if (m_qfecDetailEditCode != null)
            m_qfecDetailEditCode.setNewWidth(iVisibleColumnWidth);
        if (m_qfecEditCode != null)
            m_qfecEditCode.setNewWidth(iVisibleColumnWidth);
    }

    /**
     * Takes the copy from super.clone and gives it its own edit code bound to the copy. Every
     * other field, including the runtime arrays and detailers, is kept as super.clone returns it.
     */
    public Object clone() {
        QMFFormColumn rslt;

        try {
            rslt = (QMFFormColumn) super.clone();
            rslt.m_qfecEditCode = (QMFFormEditCode) m_qfecEditCode.clone(rslt);
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }

        return rslt;
    }

    /**
     * Rewrites the heading in place using StringUtils' quoting of wide characters.
     */
    protected void enquoteWideCharacters() {
        m_strColumnHeading = StringUtils.enquoteWideCharacters(m_strColumnHeading);
    }

    public void clearCurrentAcrossValue() {
        // Requires initStructures to have created m_CurrentValue.
        m_CurrentValue.clearAcrossValue();
    }

    /**
     * The table's values are one shared dummy object; only the keys are consulted.
     */
    private static void initHashVariables() {
        /*
         * Following variables are allowed in Definition grid of column
         * definition
         */
        m_hsValidVariablesInDefinition.clear();
        Object o = new Object();
        m_hsValidVariablesInDefinition.put(VarTextVariableType.ROW, o);
        m_hsValidVariablesInDefinition.put(VarTextVariableType.DATE_TIME, o);
        m_hsValidVariablesInDefinition.put(VarTextVariableType.n, o);
        m_hsValidVariablesInDefinition.put(VarTextVariableType.Html_Form, o);
        m_hsValidVariablesInDefinition.put(VarTextVariableType.Html_Column, o);
        m_hsValidVariablesInDefinition.put(VarTextVariableType.Global, o);
        m_hsValidVariablesInDefinition.put(VarTextVariableType.User, o);
    }

    /**
     * Does nothing when the computation is missing.
     */
    void setDefinitionsComputationsId(int iSection) {
        if (m_DefinitionsComputation != null)
            m_DefinitionsComputation.setID(iSection);
    }

    /**
     * Switches the column to the given across context, asks whether the count holder of break
     * level 0 was initialized, and restores the previous context before returning.
     */
    public boolean IsIndexUsed(QMFFormAcrossIndex an_AcrossIndex) {
        QMFFormAcrossIndex AcrossRowIndex = getAcrossContextId();
        setAcrossContextId(an_AcrossIndex);

        boolean bInitialized = m_arrData[0][7].isInitialized();

        setAcrossContextId(AcrossRowIndex);
        return bInitialized;
    }

    /*
     * Validates usage code
     */
    public final boolean validateUsageCode(int iUsageCode, int iBreakNo) {
        // For example, (119, 2) is valid, (119, -1) is not, and (100, -1) is. Codes 117 and 118
        // also cap the level at 6 unless the column is an OLAP column.
        if (iUsageCode < 100 || iUsageCode > 123)
            return false;

        switch (iUsageCode) {
            case 117:
            case 118:
                if (m_bOlapColumn)
                    return iBreakNo >= 1;
                else
                    return iBreakNo >= 1 && iBreakNo <= 6;

            case 119:
            case 121:
            case 122:
                return iBreakNo >= 1;

            // Usage codes without a break level
            default:
                return iBreakNo == -1;
        }
    }

    private boolean needsAcrossDataHolder() {
        // Only data columns in across mode get across holders; group and break columns keep plain
        // ones.
        return m_bAcrossMode && !isGroup() && !isBreak();
    }

    /**
     * Expects a non-null string. getCurrentValueForUC returns empty text rather than null, which
     * meets this for the updaters below.
     */
    private static String encodeHtmlText(String s) {
        // Escapes the five HTML-special characters so column values can be placed inside an
        // attribute or element text; for example a&b becomes a&amp;b. Sixteen extra characters of
        // capacity cover a few escapes without regrowth.
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    /**
     * Produces an image tag from the column value: with a blank delimiter and value pic.gif, the
     * result is <IMG src="pic.gif">. A future variable reads the next row's value (code 120),
     * otherwise the current one (code 100).
     */
    class QMFFormColumnImageVariableUpdater implements VarTextUpdater {
        private int m_iBreakNo = 0;
        private String m_strTemplateStart = null;
        private int m_iUsageCode;

        QMFFormColumnImageVariableUpdater(int iBreakNo, char delimiter, boolean bcolumn) {
            m_iBreakNo = iBreakNo;
            m_strTemplateStart = "<IMG" + delimiter + "src=\"";
            m_iUsageCode = (bcolumn ?
                    120 :
                    100);
        }

        public final String getCurrentValue() {
            // The value is trimmed and HTML-escaped before it goes into the attribute, so a quote
            // in it is written as &quot;.
            String sres = encodeHtmlText(getCurrentValueForUC(m_iUsageCode, m_iBreakNo, true));
            StringBuffer sb = new StringBuffer(sres.length() + 15);
            sb.append(m_strTemplateStart);
            sb.append(sres);
            sb.append("\">");
            return sb.toString();
        }

        /**
         * Returns the same text as getCurrentValue, not a holder.
         */
        public final Object getRawCurrentValue() {
            String sres = encodeHtmlText(getCurrentValueForUC(m_iUsageCode, m_iBreakNo, true));
            StringBuffer sb = new StringBuffer(sres.length() + 15);
            sb.append(m_strTemplateStart);
            sb.append(sres);
            sb.append("\">");
            return sb.toString();
        }

        public VarTextVariableType getVariableClass() {
            return VarTextVariableType.Html_Column;
        }
    }
    /**
     * Builds a mail link that shows the value as its text: value abc gives <A
     * HREF="MAILTO:abc">abc</A>.
     */
    class QMFFormColumnMailtoVariableUpdater implements VarTextUpdater {
        private int m_iBreakNo = 0;
        private String m_strTemplateStart = null;
        private int m_iUsageCode;

        QMFFormColumnMailtoVariableUpdater(int iBreakNo, char delimiter, boolean bcolumn) {
            m_iBreakNo = iBreakNo;
            m_strTemplateStart = "<A" + delimiter + "HREF=\"MAILTO:";
            m_iUsageCode = (bcolumn ?
                    120 :
                    100);
        }


        public final String getCurrentValue() {
            String sres = encodeHtmlText(getCurrentValueForUC(m_iUsageCode, m_iBreakNo, true));
            // Capacity allows for the value twice plus the fixed tag text.
            StringBuffer sb = new StringBuffer(sres.length() * 2 + 20);
            sb.append(m_strTemplateStart);
            sb.append(sres);
            sb.append("\">");
            sb.append(sres);
            sb.append("</A>");
            return sb.toString();
        }

        public final Object getRawCurrentValue() {
            String sres = encodeHtmlText(getCurrentValueForUC(m_iUsageCode, m_iBreakNo, true));
            StringBuffer sb = new StringBuffer(sres.length() * 2 + 20);
            sb.append(m_strTemplateStart);
            sb.append(sres);
            sb.append("\">");
            sb.append(sres);
            sb.append("</A>");
            return sb.toString();
        }

        public VarTextVariableType getVariableClass() {
            return VarTextVariableType.Html_Column;
        }
    }
    /**
     * Builds a link whose target and text are both the escaped value: value abc gives <A
     * HREF="abc">abc</A>.
     */
    class QMFFormColumnLinkVariableUpdater implements VarTextUpdater {
        private int m_iBreakNo = 0;
        private String m_strTemplateStart = null;
        private int m_iUsageCode;

        QMFFormColumnLinkVariableUpdater(int iBreakNo, char delimiter, boolean bcolumn) {
            m_iBreakNo = iBreakNo;
            m_strTemplateStart = "<A" + delimiter + "HREF=\"";
            m_iUsageCode = (bcolumn ?
                    120 :
                    100);
        }

        public final String getCurrentValue() {
            String sres = encodeHtmlText(getCurrentValueForUC(m_iUsageCode, m_iBreakNo, true));
            StringBuffer sb = new StringBuffer(sres.length() * 2 + 20);
            sb.append(m_strTemplateStart);
            sb.append(sres);
            sb.append("\">");
            sb.append(sres);
            sb.append("</A>");
            return sb.toString();
        }

        public final Object getRawCurrentValue() {
            String sres = encodeHtmlText(getCurrentValueForUC(m_iUsageCode, m_iBreakNo, true));
            StringBuffer sb = new StringBuffer(sres.length() * 2 + 20);
            sb.append(m_strTemplateStart);
            sb.append(sres);
            sb.append("\">");
            sb.append(sres);
            sb.append("</A>");
            return sb.toString();
        }

        public VarTextVariableType getVariableClass() {
            return VarTextVariableType.Html_Column;
        }
    }

    /**
     * Formats a plain (&n) or summary (&USAGEn) variable through the column's detailer for its key
     * code and level.
     */
    class QMFFormColumnVarTextUpdater implements VarTextUpdater {
        private boolean m_bTrimBlanks;
        private int m_iBreakNo;
        private int m_iKeyBase;
        private VarTextVariableType m_varclass;

        QMFFormColumnVarTextUpdater(boolean bTrimBlanks, int iBreakNo, int iKeyBase) {
            // values with edit code 23 keep their blanks, except for key base 103
            if (getColumnEditCode().getEditCode() == 23 && iKeyBase != 103)
                m_bTrimBlanks = false;
            else
                m_bTrimBlanks = bTrimBlanks;
            m_iBreakNo = iBreakNo;
            m_iKeyBase = iKeyBase;
            // Codes 100 and 120 report the plain column variable type n; summary codes report type
            // an.
            if (iKeyBase != 100 && iKeyBase != 120)
                m_varclass = VarTextVariableType.an;
            else
                m_varclass = VarTextVariableType.n;
        }

        public final String getCurrentValue() {
            return getCurrentValueForUC(m_iKeyBase, m_iBreakNo, m_bTrimBlanks);
        }

        public final Object getRawCurrentValue() {
            return getRawCurrentValueForUC(m_iKeyBase, m_iBreakNo);
        }

        public VarTextVariableType getVariableClass() {
            return m_varclass;
        }
    }

    /**
     * Stands in for a variable while only its kind is needed. Its text is always "&!", the DUMMY
     * marker, and its raw value is a character holder created from the generator's localizer, so
     * m_generator must be set.
     */
    class QMFFormColumnDummyUpdater implements VarTextUpdater {
        private int m_iBreakNo = 0;

        private int m_iKeyBase = 0;
        private VarTextVariableType m_varclass;
        QMFFormColumnDataHolder m_qfcdhresult;

        QMFFormColumnDummyUpdater(int iBreakNo, int iKeyBase) {
            m_iBreakNo = iBreakNo;
            m_iKeyBase = iKeyBase;
            // Unlike QMFFormColumnVarTextUpdater, this class reports code 120 as type an, not n.
            if (iKeyBase == 100)
                m_varclass = VarTextVariableType.n;
            else
                m_varclass = VarTextVariableType.an;
            m_qfcdhresult = QMFFormColumnDataHolder.getCharacterInstance(m_generator.getLocalizatorContainer());
        }

        public final String getCurrentValue()
        {
            return "&!";
        }

        public final Object getRawCurrentValue()
        {
            return this.m_qfcdhresult;
        }


        public VarTextVariableType getVariableClass() {
            return m_varclass;
        }
    }

    /**
     * Running-sum share of the grand total in across mode: the context row's slot 1 times 100,
     * divided by the zero-index total of slot 8. For example, 30 and 120 give 25.
     */
    private final class TCPctAcrossDetailer extends xPctAcrossDetailer {
        private TCPctAcrossDetailer() {
            super();
        }

        public final String[] generateDetails() {
            numerator = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][1].getNumericValue();
            calculateSuperTotal(8);
            calculatePct();

            // result is reused, so each call overwrites the holder that an earlier raw call
            // returned.
            return m_qfecDetailEditCode.format(result);
        }

        public final QMFFormColumnDataHolder generateRawDetails() {
            numerator = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][1].getNumericValue();
            calculateSuperTotal(8);
            calculatePct();
            return result;
        }

    }

    /**
     * Share of the grand total that uses the context row's slot 8 as numerator; for example, 15
     * over 60 gives 25.
     */
    private final class TPctAcrossDetailer extends xPctAcrossDetailer {
        private TPctAcrossDetailer() {
            super();
        }

        public final String[] generateDetails() {
                numerator = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][8].getNumericValue();
                calculateSuperTotal(8);
                calculatePct();

                return m_qfecDetailEditCode.format(result);
        }

        public final QMFFormColumnDataHolder generateRawDetails() {
                numerator = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][8].getNumericValue();
                calculateSuperTotal(8);
                calculatePct();
                return result;
        }

    }

    /**
     * Running-sum percentage whose denominator is slot 8 of row 0 of m_arrAcrossData, instead of
     * the zero-index total.
     */
    private final class CPctAcrossDetailer extends xPctAcrossDetailer {
        private CPctAcrossDetailer() {
            super();
        }

        public final String[] generateDetails() {
            numerator = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][1].getNumericValue();
            denominator = m_arrAcrossData[0][8].getNumericValue();

            calculatePct();

            return m_qfecDetailEditCode.format(result);
        }

        public final QMFFormColumnDataHolder generateRawDetails() {
            numerator = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][1].getNumericValue();
            denominator = m_arrAcrossData[0][8].getNumericValue();

            calculatePct();

            return result;
        }

    }

/**
 * Detailer for "no details" value.
 */
private final class EmptyDetailer extends QMFFormColumnDetailerBase
					implements QMFFormColumnDetailer, QMFFormColumnAcrossDetailer
{
	/**
	 * Every empty result is the same shared array.
	 */
	public String[] generateDetails()
		{ return(m_strEmptyResult); }
	
	public String[] generateBreaks(int iBreak)
		{ return(m_strEmptyResult); }

	/**
 	* @see QMFFormColumnDetailerBase#generateRawDetails()
 	*/
	public QMFFormColumnDataHolder generateRawDetails() {
		// Raw values are null, so callers of the raw methods must handle null.
		return null;
	}

	/**
	 * @see QMFFormColumnDetailerBase#generateRawBreaks(int)
	 */
	public QMFFormColumnDataHolder generateRawBreaks(int i) {
		return null;
	}
}

/**
 * Abstract implementation of QMFFormColumnAcrossDetailer.
 * 
 * Implements all methods which can be generated from the pure generateDetails
 * and generateRawDetails methods.
 */
private abstract class QMFFormColumnAcrossDetailerBase implements QMFFormColumnAcrossDetailer
{
	/**
	 * Subclasses supply the text and raw details, and this base class routes breaks, extended
	 * forms and expressions to them.
	 */
	public abstract String[] generateDetails();
	
	public ExtendedString[] generateExDetails()
	{
	return ExtendedString.makeExtStringArray(generateDetails());
	}

	public abstract QMFFormColumnDataHolder generateRawDetails();
	
	/**
	 * Breaks in the across context are the same as details.
	 */ 
	public final String[] generateBreaks(int iBreak)
	{
	// The level is ignored, because across cells have one value per context.
	return generateDetails();
	}
	
	public final ExtendedString[] generateExBreaks(int iBreak)
	{
	return generateExDetails();
	}
     
	/**
	 * @see QMFFormColumnDetailerBase#generateRawBreaks(int)
	 */
	public QMFFormColumnDataHolder generateRawBreaks(int iBreak) {
		return generateRawDetails();
	}
	
	/**
	 * @see QMFFormColumnDetailerBase#generateRawExpression(int)
	 */	
	  public QMFFormColumnDataHolder generateRawExpression(int i)
	  {
		  return generateRawDetails();
	  }

	/**
	 * @see QMFFormColumnDetailerBase#generateExpression(int)
	 */
	public String generateExpression(int i)
	{
	  // Returns the first line of the formatted details, whatever the level.
	  return generateDetails()[0];
	}	  
}

/**
 * Default QMFFormColumnDetailer class.
 *
 */
private final class DefinitionDetailer extends QMFFormColumnDetailerBase
{
	/**
	 * Raw breaks give the current value, while text breaks are empty.
	 */
	public QMFFormColumnDataHolder generateRawBreaks(int i)
	{
		return m_CurrentValue;
	}
	public String[] generateBreaks(int i)
		{
		return(m_strEmptyResult);
		}
		
	public ExtendedString[] generateExBreaks(int i)
	{
	return ExtendedString.makeExtStringArray(generateBreaks(i));
	}
}
/**
 * Default across detailer class.
 * Returns value, as it is stored in the column.
 */
private final class StandardAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	public String[] generateDetails()
		{
		// Formats the current row value, not an across slot.
		return(m_qfecDetailEditCode.format(m_CurrentValue));
		}
	/**
 	* @see QMFFormColumnDetailerBase#generateRawDetails()
 	*/
	  public QMFFormColumnDataHolder generateRawDetails() 
	  {
		return m_CurrentValue;
	 	}
}

/**
 * SUM across data detailer class.
 * This class uses precalculated SUM
 * returns it as result.
 */

private final class SumAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	public String[] generateDetails()
		 {
			// The row of m_arrAcrossData is the first element of the context's index array, and
			// slot 0 is read.
			return(m_qfecDetailEditCode.format(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][0]));
		 }

	/**
	* @see QMFFormColumnDetailerBase#generateRawDetails()
	*/
	 public QMFFormColumnDataHolder generateRawDetails() 
	 {
		return m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][0];
	 }
}

/**
 * AVERAGE across data detail class.
 * Uses the precalculated SUM and count, calculates
 * average by formula avg = sum/n.
 */
private final class AverageAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	public String[] generateDetails()
	{
	// Divides a numeric copy of slot 0's active holder by the count in slot 7 at scale
	// m_iPrecision; for example, 30 and 4 give 7.5. The stored sum is not changed.
	QMFFormColumnDataHolder qfTmpData = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][7];
	QMFFormColumnDataHolder res = QMFFormColumnDataHolder.getNumericInstance(m_session);
	res.copyFrom(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][0].getActiveHolder());
      
	res.doDivide(qfTmpData.getIntValue(), m_iPrecision);
	return (m_qfecDetailEditCode.format(res));
	}
	
    /**
     * @see QMFFormColumnDetailerBase#generateRawDetails()
     */
    public QMFFormColumnDataHolder generateRawDetails()
    {
		QMFFormColumnDataHolder qfTmpData = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][7];
		QMFFormColumnDataHolder res = QMFFormColumnDataHolder.getNumericInstance(m_session);
		res.copyFrom(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][0].getActiveHolder());
      
		res.doDivide(qfTmpData.getIntValue(), m_iPrecision);
		return res;
   	}
}

/**
 * MIN across data detailer
 * Uses a precalculated minimum value.
 */
private final class MinAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	public String[] generateDetails()
		  {
			return (m_qfecDetailEditCode.format(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][5]));
		  }

	/**
	 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 */
	public QMFFormColumnDataHolder generateRawDetails() 
	{
			return m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][5];
  	}
}

/**
 * MAX across data detailer.
 */
private final class MaxAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	public String[] generateDetails()
		  {
			return (m_qfecDetailEditCode.format(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][6]));
		  }

	/**
	 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 */
	public QMFFormColumnDataHolder generateRawDetails() 
	{
			return m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][6];
	}
}

/**
 * FIRST across data detailer.
 */
private final class FirstAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	public String[] generateDetails()
		  {
			return (m_qfecDetailEditCode.format(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][3]));
		  }

	/**
	 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 */
	public QMFFormColumnDataHolder generateRawDetails() 
	{
			return m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][3];
	}
}

/**
 * LAST across data detailer.
 */
private final class LastAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	public String[] generateDetails()
		  {
			return (m_qfecDetailEditCode.format(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][4]));
		  }

	/**
	 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 */
	public QMFFormColumnDataHolder generateRawDetails() 
	{
			return m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][4];
	}
}

/**
 * STDEV across data detailer.
 * Calculates standard deviation by using next formula:
 * sqrt((n*sum(x^2)-sum(x)^2)/(n*(n-1)))
 */               
private final class StdevAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{   
	/**
	 * sumX is taken from slot 0 and sumY from slot 2; calculateStdev overwrites both while
	 * computing.
	 */
	private ArithmeticableNumber sumX, sumY;
	int count;        
	   
	/**
	 * One holder reused by every call, so an earlier raw result changes on the next call.
	 */
	QMFFormColumnDataHolder result = QMFFormColumnDataHolder.getNumericInstance(m_session);

	/**
	 * Worked case: count 3 with slot 0 = 12 and slot 2 = 56 gives 12² = 144, then 56×3 = 168,
	 * 168−144 = 24, 24/3 = 8, 8/2 = 4 and √4 = 2. A count of 1 gives 0, and a count of 0 gives
	 * null.
	 */
	private final void calculateStdev()
		{
		// calculation:
		// sqrt((n*x2-x1^2)/n/(n-1)),
		// x2 = sum(x^2)
		// x1 = sum(x)
		// n  = count of x
		if (count>1)
			{
			sumX=sumX.square();
			sumY=sumY.multiply(count);
			sumY=sumY.subtract(sumX);
			sumY=sumY.divide(count, m_iPrecision);
			sumY=sumY.divide(count-1, m_iPrecision);
			sumY=sumY.sqrt();
			result.setValue(sumY);
			}
		else if (count==1) result.setValue(0L);
		else result.setNull();
		result.setMetaDataToUnknown();
		}
	

	public String[] generateDetails()
	  {
		count = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][7].getIntValue();
		sumX = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][0].getNumericValue();
		sumY = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][2].getNumericValue();
		calculateStdev();
		return m_qfecDetailEditCode.format(result);
	  }
     
	/**
	 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 */
	public QMFFormColumnDataHolder generateRawDetails() 
	{
		count = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][7].getIntValue();
		sumX = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][0].getNumericValue();
		sumY = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][2].getNumericValue();
		calculateStdev();
		return result;
	  }
}

/**
 * Across count detailer.
 */
private final class CountAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	/**
	 * Counts are formatted with edit code 27 at scale 0 and the column width, independent of the
	 * column's own edit code; a failure while setting them up is ignored.
	 */
	QMFFormEditCodeConstantContainer countECContainer=null;
	QMFFormEditCode countEC=null;
	QMFFormEditCodeConstantContainer expcountECContainer=null;
	QMFFormEditCode expcountEC=null;
		
	public CountAcrossDetailer()
	{
		super();
		countECContainer=new QMFFormEditCodeConstantContainer(getColumnWidth(), -13, m_session);
		countEC=new QMFFormEditCode(countECContainer);
		expcountECContainer=new QMFFormEditCodeConstantContainer(getColumnWidth(), -13, m_session);
		expcountEC=new QMFFormEditCode(expcountECContainer);
		try
		{  
			countEC.setEditCode(27);
			countEC.setScale(0);
			countEC.prepare();
			expcountEC.setEditCode(27);
			expcountEC.setScale(0);
			expcountEC.prepare(); 
		}
		catch(QMFFormException e) { }
	}

	public String[] generateDetails()
	{
	return  countEC.format (m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][7]);
	}
	
	/**
	 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 */
	public QMFFormColumnDataHolder generateRawDetails() 
	{
			return m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][7];
	}
}

/**
 * Calculates percentage for across column.
 */
private abstract class xPctAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	/**
	 * Inputs that subclasses set before calling calculatePct; a null on either side gives a null
	 * result.
	 */
	ArithmeticableNumber numerator;
	ArithmeticableNumber denominator;
	
	QMFFormColumnDataHolder result = QMFFormColumnDataHolder.getNumericInstance(m_session);
	
	/**
	 * Takes the denominator from the level-0 holder of the given slot at the all-zero across
	 * index. The cast requires m_arrData[0] to hold across holders, as it does in across mode for
	 * data columns.
	 */
	final void calculateSuperTotal( int column )
		{
			QMFFormAcrossIndex supertotal  = QMFFormAcrossIndex.getZeroIndex( getAcrossContextId().getIndexArray().length);
			QMFFormColumnAcrossDataHolder holder = (QMFFormColumnAcrossDataHolder)m_arrData[0][column];
			
			denominator = holder.getNumericValue( supertotal );
		}	
		
	/**
	 * Computes numerator × 100 / denominator at scale m_iPrecision; for example, 15 and 60 give
	 * 25.
	 */
	final void calculatePct() 
	{
      if ((numerator != null)&&(denominator != null))
      {
        numerator = numerator.multiply(100L);
        numerator = numerator.divide(denominator, m_iPrecision );

        result.setValue(numerator);
	  }
      else
        result.setNull();
    }

}

/**
 * Returns PCT (DETAIL) in the across context.
 */
private final class PctAcrossDetailer extends xPctAcrossDetailer
{
	/**
	 * Share of the total: the context row's slot 8 over row 0's slot 8. When the total is null but
	 * the value exists, the text is "**", while the raw path returns a null result instead.
	 */
	public String[] generateDetails()
		{
		numerator =m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][8].getNumericValue();
		denominator =m_arrAcrossData[0][8].getNumericValue();
     	
		if( (denominator == null) && (numerator != null) )
			return new String[] { "**" };
			
    	calculatePct();

    	return(m_qfecDetailEditCode.format(result));
		}

	/**
	 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 */
	public QMFFormColumnDataHolder generateRawDetails() 
	{
		numerator =m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][8].getNumericValue();
		denominator =m_arrAcrossData[0][8].getNumericValue();
		calculatePct();
    	return result;
   	}
}

/**
 * Calculates CASUM.
 */
private final class CSumAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	  public String[] generateDetails()
	  	{
		// Reads the running sum, slot 1, of the context row.
		return(m_qfecDetailEditCode.format(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][1]));
	  	}

	  /**
	   * @see QMFFormColumnDetailerBase#generateRawDetails()
	   */
	  public QMFFormColumnDataHolder generateRawDetails() 
	  {
		return m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][1];
	  }
	}

/**
 * Calculates OLAP data.
 */
private final class OlapAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	  public String[] generateDetails()
	  	{
		// Reads slot 9 of the context row.
		return(m_qfecDetailEditCode.format(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][9]));
	  	}

		/**
		 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 	*/
		public QMFFormColumnDataHolder generateRawDetails() {
			return (m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][9]);
	  	}

}

	/**
	 * Detailer for a 102 column, using the calculation numbered by the usage code data. Details
	 * show the current value, while breaks run the calculation for the requested level.
	 */
	private class CalcDetailer extends QMFFormColumnDetailerBase {
		QMFFormCalculation m_calc;

		private QMFFormEditCode m_ecBase;
		private QMFFormEditCode m_ecDefault;

		CalcDetailer() {
			m_calc = m_computer.getCalculationByID(getUsageCodeData());
			// Captures the detail edit code in force when the detailer is built; setPassageInfo
			// rebuilds the detailers after setting it.
			m_ecBase = m_qfecDetailEditCode;
		}

		public QMFFormColumnDataHolder generateRawDetails() {
			return m_CurrentValue;
		}

		/**
		 * Falls back to a default edit code when the column's own code cannot format the holder.
		 * The default is created once and then reused.
		 */
		private final QMFFormEditCode getSuitableEditCode(QMFFormColumnDataHolder dh) {
			if(m_ecBase.canFormat(dh)) {
				return m_ecBase;
			} else {
				if(m_ecDefault == null) {
					m_ecDefault = m_ecBase.createDefaultEditCode();
				}

				return m_ecDefault;
			}
		}

		public final String[] generateDetails() {
			QMFFormColumnDataHolder dh = generateRawDetails();
			return getSuitableEditCode(dh).format(dh);
		}

		public final String[] generateBreaks(int iBreakNo) {
			QMFFormColumnDataHolder dh = generateRawBreaks(iBreakNo);
			return getSuitableEditCode(dh).format(dh);
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			return m_computer.executeComputation(m_calc, iBreakNo);
		}

		public final ExtendedString[] generateExDetails() {
			QMFFormColumnDataHolder dh = generateRawDetails();
			return dh.exFormat(getSuitableEditCode(dh));
		}

		public final ExtendedString[] generateExBreaks(int iBreakNo) {
			QMFFormColumnDataHolder dh = generateRawBreaks(iBreakNo);
			return dh.exFormat(getSuitableEditCode(dh));
		}
	}

	private class CalcGroupDetailer extends CalcDetailer {
		CalcGroupDetailer() {
			super();
		}

		public QMFFormColumnDataHolder generateRawDetails() {
			// In grouping mode, details are the calculation at the group level rather than the row
			// value.
			return m_computer.executeComputation(m_calc, m_iGroupDataID);
		}
	}

	/**
	 * Shows the row value for break columns (117 and 118). In outline mode it shows the value only
	 * while the bound break level and the group level have counted the same rows since their last
	 * reset, as on the first row after a break starts. For example, counters 1 and 1 print the
	 * value, while 3 and 1 give an empty line.
	 */
	private final class BreakDetailer extends QMFFormColumnDetailerBase {
		private int m_iBreakNo;
		private boolean m_bFirstLineOnly;

		public BreakDetailer(int iBreakNo, boolean bFirstLineOnly) {
			m_iBreakNo = iBreakNo;
			m_bFirstLineOnly = bFirstLineOnly;
		}

		public final String[] generateDetails() {
			if(m_bFirstLineOnly && m_arriGroupRowCounters[m_iBreakNo]!= (m_arriGroupRowCounters[m_iGroupDataID])) return m_strEmptyResult;
			return m_qfecDetailEditCode.format(m_CurrentValue);
		}

		public final String[] generateBreaks(int iBreakNo) {
			return m_strEmptyResult;
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			if(m_bFirstLineOnly && m_arriGroupRowCounters[m_iBreakNo]!= (m_arriGroupRowCounters[m_iGroupDataID])) return null;
			return m_CurrentValue;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			return null;
		}
	}

	/**
	 * S is the numerator and T the denominator for the percentage subclasses; result is one holder
	 * reused by every call.
	 */
	private abstract class xPctDetailer extends QMFFormColumnDetailerBase {
		ArithmeticableNumber S,T;
		QMFFormColumnDataHolder result;

		private xPctDetailer() {
			result = QMFFormColumnDataHolder.getNumericInstance(m_session);
		}

		/**
		 * In across mode, the denominator is the zero-index total of level 0; otherwise it is
		 * level 0's slot 8, whatever iColumn says.
		 */
		final void calculateSuperTotal(int iColumn) {
			if(needsAcrossDataHolder()) {
				QMFFormColumnAcrossDataHolder dh = (QMFFormColumnAcrossDataHolder) m_arrData[0/*the longest highest key*/][iColumn];
				QMFFormAcrossIndex ec = QMFFormAcrossIndex.getZeroIndex(QMFFormColumn.this.getAcrossContextId().getIndexArray().length);

				T = dh.getNumericValue(ec);
			} else {
				T = m_arrData[0/*break 0*/][8].getNumericValue();
			}
		}

		final void calculatePct() {
			// A null numerator gives a null result; otherwise the result is S × 100 / T at scale
			// m_iPrecision, so 15 and 60 give 25.
			if(S != null) {
				S = S.multiply(100L);
				S = S.divide(T, m_iPrecision);
				result.setValue(S);
			} else {
				result.setNull();
			}
		}
	}

	/**
	 * Percentage of the enclosing level. Details divide the group's slot 8 by that of the last
	 * break level, and a break level is divided by the level above it, while level 0 reports 100.
	 * For example, a level 2 total of 60 over a level 1 total of 240 gives 25.
	 */
	private final class PctDetailer extends xPctDetailer {
		private PctDetailer() {
			super();
		}

		public final String[] generateDetails() {
			S = m_arrData[m_iGroupDataID][8].getNumericValue();
			T = m_arrData[m_iNumberOfActiveBreaks-1][8].getNumericValue();
			calculatePct();
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final String[] generateBreaks(int iBreakNo) {
			if(iBreakNo > 0) {
				S = m_arrData[iBreakNo][8].getNumericValue();
				T = m_arrData[iBreakNo-1][8].getNumericValue();
				calculatePct();
			} else {
				result.setValue(100L);
			}
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			S = m_arrData[m_iGroupDataID][8].getNumericValue();
			T = m_arrData[m_iNumberOfActiveBreaks-1][8].getNumericValue();
			calculatePct();
			result.setMetaDataToUnknown();
			return result;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			if(iBreakNo > 0) {
				S = m_arrData[iBreakNo][8].getNumericValue();
				T = m_arrData[iBreakNo-1][8].getNumericValue();
				calculatePct();
			} else {
				result.setValue(100L);
			}
			result.setMetaDataToUnknown();
			return result;
		}

	}

	/**
	 * Works like PctDetailer, but the numerator is the running sum in slot 1; for example, a
	 * running sum of 45 over an enclosing total of 60 gives 75.
	 */
	private final class CpctDetailer extends xPctDetailer {
		private CpctDetailer() {
			super();
		}

		public final String[] generateDetails() {
			S = m_arrData[m_iGroupDataID][1].getNumericValue();
			T = m_arrData[m_iNumberOfActiveBreaks-1][8].getNumericValue();
			calculatePct();
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final String[] generateBreaks(int iBreakNo) {
			if(iBreakNo > 0) {
				S = m_arrData[iBreakNo][1].getNumericValue();
				T = m_arrData[iBreakNo-1][8].getNumericValue();
				calculatePct();
			} else {
				result.setValue(100L);
			}
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			S = m_arrData[m_iGroupDataID][1].getNumericValue();
			T = m_arrData[m_iNumberOfActiveBreaks-1][8].getNumericValue();
			calculatePct();
			result.setMetaDataToUnknown();
			return result;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			if(iBreakNo > 0) {
				S = m_arrData[iBreakNo][1].getNumericValue();
				T = m_arrData[iBreakNo-1][8].getNumericValue();
				calculatePct();
			} else {
				result.setValue(100L);
			}
			result.setMetaDataToUnknown();
			return result;
		}

	}

	/**
	 * Running sum over the grand total from calculateSuperTotal, at every level; for example, 30
	 * over 120 gives 25.
	 */
	private final class TcpctDetailer extends xPctDetailer {
		private TcpctDetailer() {
			super();
		}

		public final String[] generateDetails() {
			S = m_arrData[m_iGroupDataID][1].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final String[] generateBreaks(int iBreakNo) {
			S = m_arrData[iBreakNo][1].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			S = m_arrData[m_iGroupDataID][1].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return result;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			S = m_arrData[iBreakNo][1].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return result;
		}
	}


	/**
	 * Slot 8 of the requested level over the grand total, at every level including 0, which gives
	 * 100 when the two values are equal.
	 */
	private final class TpctDetailer extends xPctDetailer {
		private TpctDetailer() {
			super();
		}

		public final String[] generateDetails() {
			S = m_arrData[m_iGroupDataID][8].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final String[] generateBreaks(int iBreakNo) {
			S = m_arrData[iBreakNo][8].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			S = m_arrData[m_iGroupDataID][8].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return result;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			S = m_arrData[iBreakNo][8].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return result;
		}
	}

	/**
	 * Sample standard deviation computed from a level's count (slot 7), sum (slot 0) and squared
	 * sum (slot 2).
	 */
	private final class StdevDetailer extends QMFFormColumnDetailerBase {
		private ArithmeticableNumber SX;
		private ArithmeticableNumber SY;
		int N;
		QMFFormColumnDataHolder result;
		private StdevDetailer() {
			result = QMFFormColumnDataHolder.getNumericInstance(m_session);
		}

		/**
		 * Worked case: N = 3, SX = 12 and SY = 56 give 144, 168, 24, 8, 4 and √4 = 2. SX and SY
		 * are overwritten, so they are reloaded before each calculation.
		 */
		private final void calculateStdev() {
			if(N>1) {
				/**
				 * STDEV= sqrt(s[X^2]/N - (s[X]/N)^2) * sqrt(N/(N-1))  if N>1 
				 * STDEV= 0                                            if N=1
				 * STDEV= null                                         if N=0
				 */

				SX=SX.square();
				SY=SY.multiply(N);
				SY=SY.subtract(SX);
				SY=SY.divide(N,m_iPrecision);
				SY=SY.divide(N-1,m_iPrecision);
				SY=SY.sqrt();
				result.setValue(SY);
			} else if(N==1) {
				result.setValue(0L);
			} else {
				result.setNull();
			}

			result.setMetaDataToUnknown();
		}

		public final String[] generateDetails() {
			/**
			 * STDEV= sqrt(s[X^2]/N - (s[X]/N)^2) * sqrt(N/(N-1))  if N>1 
			 * STDEV= 0                                            if N=1
			 * STDEV= null                                         if N=0
			 */

			N  = m_arrData[m_iGroupDataID][7].getIntValue();
			SX = m_arrData[m_iGroupDataID][0].getNumericValue();
			SY = m_arrData[m_iGroupDataID][2].getNumericValue();

			calculateStdev();

			return m_qfecDetailEditCode.format(result);
		}

		public final String[] generateBreaks(int iBreakNo) {
			N  = m_arrData[iBreakNo][7].getIntValue();
			SX = m_arrData[iBreakNo][0].getNumericValue();
			SY = m_arrData[iBreakNo][2].getNumericValue();

			calculateStdev();

			return m_qfecDetailEditCode.format(result);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			N  = m_arrData[m_iGroupDataID][7].getIntValue();
			SX = m_arrData[m_iGroupDataID][0].getNumericValue();
			SY = m_arrData[m_iGroupDataID][2].getNumericValue();

			calculateStdev();

			return result;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			N  = m_arrData[iBreakNo][7].getIntValue();
			SX = m_arrData[iBreakNo][0].getNumericValue();
			SY = m_arrData[iBreakNo][2].getNumericValue();

			calculateStdev();

			return result;
		}
	}


	/**
	 * Running sum from slot 1. Breaks set precision 31 on the stored holder itself before
	 * formatting, so the level's metadata stays changed afterwards.
	 */
	private final class CSumDetailer extends QMFFormColumnDetailerBase {
		private CSumDetailer() {
			super();
		}

		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_arrData[m_iGroupDataID][1]);
		}

		public final String[] generateBreaks(int iBreakNo) {
			QMFFormColumnDataHolder dh = m_arrData[iBreakNo][1];
			dh.setMetaDataPrecision(31);
			return m_qfecDetailEditCode.format(dh);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][1];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			QMFFormColumnDataHolder dh = m_arrData[iBreakNo][1];
			dh.setMetaDataPrecision(31);
			return dh;
		}
	}


	/**
	 * OLAP value from slot 9. A null at level 0 is formatted as a zero copy, leaving the stored
	 * holder null.
	 */
	private final class OlapDetailer extends QMFFormColumnDetailerBase {
		private OlapDetailer() {
			super();
		}

		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_arrData[m_iGroupDataID][9]);
		}

		public final String[] generateBreaks(int iBreakNo) {
			QMFFormColumnDataHolder dh =  m_arrData[iBreakNo][9];

			if(iBreakNo == 0 && dh.isNull()) {
				dh = dh.getZeroClone();
			}

			return m_qfecDetailEditCode.format(dh);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][9];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			QMFFormColumnDataHolder dh =  m_arrData[iBreakNo][9];

			if(iBreakNo == 0 && dh.isNull()) {
				dh = dh.getZeroClone();
			}

			return dh;
		}
	}

	/**
	 * Default routing: details are the breaks of the group level. Expressions use details at or
	 * past m_iNumberOfActiveBreaks and breaks below it, so with 3 breaks level 1 reads breaks and
	 * level 3 reads details.
	 */
	private abstract class QMFFormColumnDetailerBase implements QMFFormColumnDetailer {
		public ExtendedString[] generateExDetails() {
			return generateExBreaks(m_iGroupDataID);
		}

		public ExtendedString[] generateExBreaks(int level) {
			return ExtendedString.makeExtStringArray(generateBreaks(level));
		}

		public String[] generateDetails() {
			return generateBreaks(m_iGroupDataID);
		}

		public abstract String[] generateBreaks(int level);

		public QMFFormColumnDataHolder generateRawDetails() {
			return generateRawBreaks(m_iGroupDataID);
		}

		public abstract QMFFormColumnDataHolder generateRawBreaks(int level);

		public String generateExpression(int level) {
			if (level >= m_iNumberOfActiveBreaks)
				return generateDetails()[0];
			return generateBreaks(level)[0];
		}

		public QMFFormColumnDataHolder generateRawExpression(int level) {
			if (level >= m_iNumberOfActiveBreaks)
				return generateRawDetails();
			return generateRawBreaks(level);
		}
	}

	/**
	 * First value from slot 3, of the group level for details or of the requested level for
	 * breaks; extended output formats the same holders.
	 */
	private final class FirstDetailer extends QMFFormColumnDetailerBase {
		public final ExtendedString[] generateExDetails() {
			return m_arrData[m_iGroupDataID][3].exFormat(m_qfecDetailEditCode);
		}

		public final ExtendedString[] generateExBreaks(int level) {
			return m_arrData[level][3].exFormat(m_qfecDetailEditCode);
		}

		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_arrData[m_iGroupDataID][3]);
		}

		public final String[] generateBreaks(int level) {
			return m_qfecDetailEditCode.format(m_arrData[level][3]);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][3];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			return m_arrData[level][3];
		}
	}

	/**
	 * Last value from slot 4, read the same way as in FirstDetailer.
	 */
	private final class LastDetailer extends QMFFormColumnDetailerBase {
		public final ExtendedString[] generateExDetails() {
			return m_arrData[m_iGroupDataID][4].exFormat(m_qfecDetailEditCode);
		}

		public final ExtendedString[] generateExBreaks(int level) {
			return m_arrData[level][4].exFormat(m_qfecDetailEditCode);
		}

		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_arrData[m_iGroupDataID][4]);
		}

		public final String[] generateBreaks(int level) {
			return m_qfecDetailEditCode.format(m_arrData[level][4]);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][4];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			return m_arrData[level][4];
		}
	}

	/**
	 * Maximum from slot 6, of the group level for details or of the requested level for breaks.
	 */
	private final class MaxDetailer extends QMFFormColumnDetailerBase {
		public final ExtendedString[] generateExDetails() {
			// The extended-format path reads slot 6, the same slot as generateDetails and the raw
			// methods.
			return m_arrData[m_iGroupDataID][6].exFormat(m_qfecDetailEditCode);
		}

		public final ExtendedString[] generateExBreaks(int level) {
			return m_arrData[level][6].exFormat(m_qfecDetailEditCode);
		}

		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_arrData[m_iGroupDataID][6]);
		}

		public final String[] generateBreaks(int level) {
			return m_qfecDetailEditCode.format(m_arrData[level][6]);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][6];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			return m_arrData[level][6];
		}
	}

	/**
	 * Minimum from slot 5, read the same way as in MaxDetailer.
	 */
	private final class MinDetailer extends QMFFormColumnDetailerBase {
		public final ExtendedString[] generateExDetails() {
			// The extended-format path reads slot 5, the same slot as generateDetails and the raw
			// methods.
			return m_arrData[m_iGroupDataID][5].exFormat(m_qfecDetailEditCode);
		}

		public final ExtendedString[] generateExBreaks(int level) {
			return m_arrData[level][5].exFormat(m_qfecDetailEditCode);
		}

		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_arrData[m_iGroupDataID][5]);
		}

		public final String[] generateBreaks(int level) {
			return m_qfecDetailEditCode.format(m_arrData[level][5]);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][5];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			return m_arrData[level][5];
		}
	}

	/**
	 * Average computed as slot 0 divided by the count in slot 7 at scale m_iPrecision, in a fresh
	 * holder per call; for example, 30 and 4 give 7.5. The stored sum is left unchanged.
	 */
	private final class AverageDetailer extends QMFFormColumnDetailerBase {
		public final String[] generateDetails() {
			QMFFormColumnDataHolder denominator= m_arrData[m_iGroupDataID][7];
			QMFFormColumnDataHolder holder= QMFFormColumnDataHolder.getNumericInstance(m_session);
			holder.copyFrom(m_arrData[m_iGroupDataID][0].getActiveHolder());
			holder.doDivide(denominator.getIntValue(), m_iPrecision);
			holder.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(holder);
		}

		public final String[] generateBreaks(int level) {
			QMFFormColumnDataHolder denominator= m_arrData[level][7];
			QMFFormColumnDataHolder holder= QMFFormColumnDataHolder.getNumericInstance(m_session);
			holder.copyFrom(m_arrData[level][0].getActiveHolder());
			holder.doDivide(denominator.getIntValue(), m_iPrecision);
			holder.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(holder);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			QMFFormColumnDataHolder denominator= m_arrData[m_iGroupDataID][7];
			QMFFormColumnDataHolder holder= QMFFormColumnDataHolder.getNumericInstance(m_session);
			holder.copyFrom(m_arrData[m_iGroupDataID][0].getActiveHolder());
			holder.doDivide(denominator.getIntValue(), m_iPrecision);
			holder.setMetaDataToUnknown();
			return holder;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			QMFFormColumnDataHolder denominator= m_arrData[level][7];
			QMFFormColumnDataHolder holder= QMFFormColumnDataHolder.getNumericInstance(m_session);
			holder.copyFrom(m_arrData[level][0].getActiveHolder());
			holder.doDivide(denominator.getIntValue(), m_iPrecision);
			holder.setMetaDataToUnknown();
			return holder;
		}
	}

	/**
	 * Sum from slot 0. Breaks set precision 31 on the stored holder itself before formatting, so
	 * the change persists for later output of that holder.
	 */
	private final class SumDetailer extends QMFFormColumnDetailerBase {
		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_arrData[m_iGroupDataID][0]);
		}

		public final String[] generateBreaks(int level) {
			QMFFormColumnDataHolder holder= m_arrData[level][0];
			holder.setMetaDataPrecision(31);
			return m_qfecDetailEditCode.format(holder);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][0];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			QMFFormColumnDataHolder holder= m_arrData[level][0];
			holder.setMetaDataPrecision(31);
			return holder;
		}
	}

	/**
	 * Counts from slot 7, formatted with a fixed edit code 27 at scale 0. In two-line across mode
	 * the display width is halved, while expressions use a second edit code at full width.
	 */
	private final class CountDetailer extends QMFFormColumnDetailerBase {
		QMFFormColumnDataHolder result= null;
		QMFFormEditCodeConstantContainer countECContainer= null;
		QMFFormEditCode countEC= null;
		QMFFormEditCodeConstantContainer expcountECContainer= null;
		QMFFormEditCode expcountEC= null;

		public CountDetailer() {
			super();
			result= QMFFormColumnDataHolder.getNumericInstance(m_session);
			countECContainer= new QMFFormEditCodeConstantContainer(QMFFormColumn.this.getColumnWidth(), -13, m_session);
			countEC= new QMFFormEditCode(countECContainer);
			if (m_bTwoLinesAcrossMode)
				countEC.setNewWidth(countEC.getWidth() / 2);
			expcountECContainer= new QMFFormEditCodeConstantContainer(QMFFormColumn.this.getColumnWidth(), -13, m_session);
			expcountEC= new QMFFormEditCode(expcountECContainer);
			try {
				countEC.setEditCode(27);
				countEC.setScale(0);
				countEC.prepare();
				expcountEC.setEditCode(27);
				expcountEC.setScale(0);
				expcountEC.prepare();
			} catch (QMFFormException dummy) {
			}
		}

		public final String[] generateDetails() {
			return countEC.format(m_arrData[m_iGroupDataID][7]);
		}

		public final String[] generateBreaks(int level) {
			return countEC.format(m_arrData[level][7]);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][7];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			return m_arrData[level][7];
		}

		/**
		 * Formats the given level directly, even at the group level, with the full-width edit
		 * code.
		 */
		public final String generateExpression(int level) {
			return expcountEC.format(m_arrData[level][7])[0];
		}
	}

	/**
	 * Gives the row value for details and for expressions at any level; breaks are empty and their
	 * raw form is null.
	 */
	private final class StandardDetailer extends QMFFormColumnDetailerBase {
		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_CurrentValue);
		}

		public final String[] generateBreaks(int level) {
			return m_strEmptyResult;
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_CurrentValue;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			return null;
		}

		public final String generateExpression(int level) {
			return m_qfecDetailEditCode.format(m_CurrentValue)[0];
		}

		public final QMFFormColumnDataHolder generateRawExpression(int level) {
			return m_CurrentValue;
		}

		public final ExtendedString[] generateExDetails() {
			return m_CurrentValue.exFormat(m_qfecDetailEditCode);
		}
	}

	/**
	 * Same as StandardDetailer but for m_NextValue, the row after the current one, which
	 * onFetchNextValue has already read ahead.
	 */
	private final class StandardFutureDetailer extends QMFFormColumnDetailerBase {
		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_NextValue);
		}

		public final String[] generateBreaks(int level) {
			return m_strEmptyResult;
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_NextValue;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			return null;
		}

		public final String generateExpression(int level) {
			return m_qfecDetailEditCode.format(m_NextValue)[0];
		}

		public final QMFFormColumnDataHolder generateRawExpression(int level) {
			return m_NextValue;
		}

		public final ExtendedString[] generateExDetails() {
			return m_NextValue.exFormat(m_qfecDetailEditCode);
		}
	}
}
