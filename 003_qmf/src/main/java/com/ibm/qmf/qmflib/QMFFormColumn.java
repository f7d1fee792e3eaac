package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.expr.QMFFormColumnData;
import com.ibm.qmf.qmflib.filemanagement.FormProcessorFilesBundle;
import com.ibm.qmf.qmflib.layout.LayoutConst;
import com.ibm.qmf.util.StringUtils;

import java.util.Hashtable;

public class QMFFormColumn extends ObjectWithQMFSession implements QMFLoadable, QMFFormEditCodeContainer, VarTextUpdaterSource, LayoutConst, QMFFormUsageCodeConstants, QMFFormIntToStringConvertorConstants, QMFFormAcrossIndexProvider, QMFFormAcrossIndexUsageProvider, QMFFormColumnData, Cloneable {

	/**
	 * Computation of the column definition expression.
	 */
	class QMFormColumnDefinitionComputation extends QMFFormComputation {
		private static final String m_65354099 = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c)"+ " Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems Ltd. 1999 - 2004  All Rights Reserved. \n"+ "US Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

		QMFormColumnDefinitionComputation(QMFSession session) {
			super(session);
		}

		/**
		 * Every column's definition computation validates variables against the same shared static
		 * table.
		 */
		protected final Hashtable getHashToValidateVariable() {
			return QMFFormColumn.m_hsValidVariablesInDefinition;
		}

		protected final String getContextName() {
			return "IDS_QMFFormColumnDefinition";
		}
	}

	private static final String m_13895208 = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c)"+ " Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems Ltd. 1999 - 2004  All Rights Reserved. \n"+ "US Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	private static final int UNKNOWN_COLUMN_IDX = -1;
	private static final int QMF_HOST_SUMS_PRECISION = 31;
	int m_iChartColumnType;
	private transient QMFReportGenerator m_generator;
	private transient FormProcessorFilesBundle m_outputBundle;
	static final boolean m_bPassNullsFlagCnf = false;
	private static final int BREAK_MIN = 0;
	private static final int BREAK_MAX = 6;

	public static final int KEY_NONE		= 0;
	public static final int KEY_IMAGE		= 1;
	public static final int KEY_LINK		= 2;
	public static final int KEY_MAILTO	    = 3;
	
	
	/**
	 * This array is index-aligned with m_arriAllCodesFlags and m_iCCodes, and each of the three
	 * holds 26 entries. An entry added to one must be added at the same position in the others.
	 */
	private static final int []  m_aiAllCodes =
		{100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113,
			114, 115, 116, 117, 118, 119, 109, 110, 120, 121, 122, 123};
	// flags for each entry of m_aiAllCodes
	private static final int []  m_arriAllCodesFlags =
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			2, 2, 2, 0};
	
	private static final int [] m_iCCodes =
		{0, 16, 19, 20, 21, 22, 23, 24, 25, 26, 28, 30, 31, 32, 33, 34, 35, 18, 18, 15, 26, 28, 0,0,0,0};
	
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
	
	public static final int ID_COLUMNDATATYPE = 1112;
	private int m_iColumnDataType;
	public static final int ID_COLUMNHEADING = 1113;
	protected String m_strColumnHeading;
	public static final int ID_COLUMNUSAGECODE = 1114;
	protected int m_iUsageCodeData;
	protected int m_iUsageCode;
	protected boolean m_bIsXPctUsageCode = false;
	protected boolean m_bIsTxPctUsageCode = false;
	protected boolean m_bIsRealxPctUsageCode = false;
		public static final int ID_COLUMNINDENTATION = 1115;
	protected int m_iColumnIndentation;
	public static final int ID_COLUMNWIDTH = 1116;
	protected int m_iColumnWidth;
	int m_iVisibleColumnWidth;
	public static final int ID_COLUMNEDITCODE = 1117;
	protected QMFFormEditCode m_qfecEditCode;
	private transient QMFFormEditCode m_qfecDetailEditCode;
	public static final int ID_COLUMNSEQUENCE = 1118;
	protected int m_iColumnSequence;
	public static final int ID_COLUMNHEADINGALIGNMENT = 1119;
	protected int m_iColumnHeadingAlignment;
	public static final int ID_COLUMNDATAALIGNMENT = 1120;
	protected int m_iColumnDataAlignment;
	public static final int ID_COLUMNDEFINITION = 1121;
	protected String m_strColumnDefinition;
	private boolean m_bisExpressionColumn = false;
	private transient boolean m_bIsExpressionValid = true;
	protected boolean m_bUseTotalForAcrossSummary = true;
	protected boolean m_bUseColumnNameInAcrossHeader = true;
	protected boolean m_bUseColumnNameInLeftPartOfAcrossHeader = false;
	protected boolean m_bSeparatorsForAcrossHeading = true;

	private QMFFormComputation m_DefinitionsComputation;
	public static final int ID_PASSNULLSONCOLUMNDEFINITION = 1122;
	protected boolean m_bPassNullsOnColumnDefinition;

	/**
	 * The column number starts at -1, the same value as UNKNOWN_COLUMN_IDX, until it is set.
	 */
	private int m_iColumnNumber = -1;
	private int m_iColumnPosition;
	private boolean m_bRowValueChanged = false;
	
	private int m_iPrecision = 0;
	
	QMFFormAcrossIndex m_AcrossContextId;
	char m_cTextSpaceChar = ' ';
	final QMFFormColumnDetailer EMPTY_DETAILER = new EmptyDetailer();
	private boolean m_bLOBColumn = false;
	private transient boolean m_bOlapColumn = false;
	private int[] m_aiPreceedingColumns = null;
	private QMFFormDataInput m_is = null;
	private QMFFormDataOutput m_os = null;
	private QMFFormBuffers m_bos = null;
	private int m_iNumberOfPassagesRequired = 1;
	private int m_iPassNo = 0;
	private boolean m_bPreprocessing = false;
	private boolean m_bReportCreation = false;
	private boolean m_bPass1of2 = false;
	private boolean m_bPass2of2 = false;
	private boolean m_bDataProcessingPassage = false;
	private boolean m_bAcrossMode = false;
	private transient boolean m_bTwoLinesAcrossMode = false;
	private boolean m_bInGroupingMode = false;
	int[] m_arriGroupRowCounters = null;
	private transient QMFFormAcrossDataHolderMap m_dataHolderMap = null;
	QMFFormColumnDataHolder[][] m_arrData = null;
	private int m_iAcrossContextsAmount;
	QMFFormColumnDataHolder[][] m_arrAcrossData = null;

	// identifiers of the values kept for the column
	private static final int VALUE_ID_RANGE_START = 0;
	/**
	 * These IDs index the values kept per column, and they run from VALUE_ID_RANGE_START to
	 * VALUE_ID_RANGE_END inclusive. A new ID must stay within that range or the range bounds must
	 * move with it.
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
	private boolean[] m_arrbValueNeeded = null;
	QMFFormColumnDataHolder m_CurrentValue = null;
	private QMFFormColumnDataHolder m_NextValue = null;
	private QMFFormColumnDataHolder m_OlapValue = null;
	private boolean m_bFirstRow = false;
	int m_iNumberOfActiveBreaks = 7;
	/**
	 * This copies the break count once, when the field is initialized. Later changes to
	 * m_iNumberOfActiveBreaks do not update it.
	 */
	int m_iGroupDataID = m_iNumberOfActiveBreaks;
	private QMFFormColumnDetailer m_groupDetailer;
	private QMFFormColumnDetailer m_breakDetailer;
	private QMFFormColumnDetailer[] m_varDetailers;
	private String[][] m_arrstrDetailerCache;
	private int[][] m_arriDetailerCacheKeys;
	private QMFFormColumnDataHolder[][] m_arrqdDetailerCache;
	private int[][] m_arriDetailerCacheKeys2;
	private QMFFormColumnDetailer m_acrossDetailer;
	private int m_iBoundBreakNo = 0;
	private boolean m_bOutlineColumn = false;
	private transient QMFFormComputationsProcessor m_computer = null;
	static final String[] m_strEmptyResult = {""};
	static final String DUMMY = "&!";
	protected int m_iAssotiationType = 0;
	protected String m_strAssociation = "";
	protected int m_iAssociationColumn = -1;
	/**
	 * This table is shared by every column and is filled once by the static initializer below. It
	 * is filled before any definition computation looks variables up in it.
	 */
	private static final Hashtable m_hsValidVariablesInDefinition = new Hashtable<>();

	static {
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

	public int getPrecision() {
		return m_iPrecision;
	}
	
	/**
	 * A new column starts with indentation 2, width 0, alignment -2 for both heading and data,
	 * usage code 100, and an empty definition with nulls not passed.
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

		// This must be created before setColumnDefinition and setPassNullsOnColumnDefinition run,
		// because both forward their value to this computation.
		m_DefinitionsComputation = new QMFormColumnDefinitionComputation(session);
		setColumnDefinition("");
		setPassNullsOnColumnDefinition(false);
	}
	
	public QMFFormColumn(QMFSession session, QMFResultSetMetaData resultSetMetaData, int iColumnIndex) throws QMFFormException, QMFDbioException{
		super(session);
		m_qfecEditCode = new QMFFormEditCode(this);
		// The column label is used first. The column name is used only when the label is null or
		// empty, and an empty heading is used if both are null.
		String columnHeading=resultSetMetaData.getColumnLabel(iColumnIndex);	
		if (columnHeading==null || columnHeading.length()==0)
			columnHeading=resultSetMetaData.getColumnName(iColumnIndex);

		if (columnHeading == null) {
			columnHeading = "";
		}

		setColumnHeading(columnHeading);
		parseDataType(resultSetMetaData,iColumnIndex);
		// This runs after parseDataType so that the heading can widen the width taken from the
		// data type. Running it first would let the type-derived width overwrite it.
		updateWidthByHeading();
		setColumnIndentation(2);
		setColumnSequence(iColumnIndex);
		setColumnDataAlignment(-2);
		setColumnHeadingAlignment(-2);

		// As in the other constructor, this must exist before the definition and pass-nulls
		// setters below are called.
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
		// The heading is read through its getter, and an empty heading gives whatever minimum
		// StringUtils.calcUnderlineWidth returns.
		String strHeading=getColumnHeading();
		int tmpWidth=StringUtils.calcUnderlineWidth(strHeading);
		// The width only ever grows here. For example, width 10 with a heading underline of 12
		// becomes 12 for both the stored and visible width, while width 15 is left unchanged.
		if(m_iColumnWidth<tmpWidth){
			m_iColumnWidth=tmpWidth;
			m_iVisibleColumnWidth=tmpWidth;
		}
	}
	
	/**
	 * This always reports true, whatever the new session is.
	 */
	boolean onQMFSessionChanges(QMFSession newSession){
		return true;
	}
	
	public void setOlapColumn(boolean isOlapColumn){
		this.m_bOlapColumn = isOlapColumn;
	}

	/**
	 * This method sets the data type, width and edit code for the column
	 * @param resultSetMetaData description of the columns in DbIO-style
	 * @param iColumnIndex index of the column to set type for
	 */
	private void parseDataType(QMFResultSetMetaData resultSetMetaData, int iColumnIndex) throws QMFFormException, QMFDbioException{
		DataTypes iType = resultSetMetaData.getInternalType(iColumnIndex);
		switch (iType.value()) {
		case 1:
		case 13:
		case 14:
		case 21:
		case 23:
			// These types get twice the reported column size, so a size of 10 gives a width of 20.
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
			// The width is the precision plus 3, so a precision of 7 gives a width of 10.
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
			// These types get half the reported size, rounded down by integer division. For
			// example, a size of 21 gives a width of 10.
			setColumnWidth(resultSetMetaData.getColumnSize(iColumnIndex)/2);
    	    break;
		default:
			break;
		}
		// Types not handled in the switch above keep their current width, but they still get a
		// data type here.
		setColumnDataType(getColumnDataTypeBySQLType(iType));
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
			// The scale is taken from the metadata, and the case then falls through to share edit
			// code 29 with the cases below.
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
	
	public static int getColumnDataTypeBySQLType(DataTypes sqlType) {
		// Any type not listed below maps to data type 1.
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
		// Values outside 0 to 6 inclusive are ignored, leaving the data type unchanged. This is
		// the same range as the indexes of strTypes.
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
	
	
	public String getFullColumnHeading(){
		// Only these usage codes leave the heading bare. Code 102 is prefixed with "CALC_", and
		// every other code is prefixed with its usage code string and an underscore, such as
		// "SUM_" followed by the heading.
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
		// Setting the width always resets the visible width to the same value.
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
	
	public int getEditCodeConstant(String aString) 
		throws QMFFormException{
		// A temporary edit code is parsed so that this column's own edit code is not changed by
		// the lookup.
		GridEditCode ec = new QMFFormEditCode(this);
		ec.loadFromString(aString);
		return ec.getEditCode();
	}
	
	/**
	 * Set an edit code of the column
	 */
	public synchronized boolean setColumnEditCodeString(String strEditCode) throws QMFFormException{
		// The column's own edit code is changed in place, and the result reports whether the
		// string was accepted.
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
		// The definition is trimmed before it is stored, so a definition of only blanks is stored
		// as empty and the column is not an expression column. A null argument throws
		// NullPointerException from trim.
		m_strColumnDefinition=strDefinition.trim();
		m_bisExpressionColumn=m_strColumnDefinition.length()>0;
		// The cached list of preceding columns depends on the old definition, so it is dropped
		// whenever the definition changes.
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
		// The flag is kept both here and in the definition computation, so the two must be updated
		// together.
		m_DefinitionsComputation.setPassNulls(bPassNullsOnColumnDefinition);
	}
	
	/**
	 * Returns the usage code.
	 */
	public final int getUsageCode() {
		return m_iUsageCode;
	}
	
	public final boolean isTwoLinesAcrossModeNeeded(){
		// Only these four usage codes need the two-line across layout. Every other code returns
		// false.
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
		// The usage code is checked before any field is changed. An invalid code throws
		// IllegalArgumentException with a localized message and leaves the column's state
		// unchanged.
		if (!QMFFormUsageCode.validateFlags(usageCode.getUsageCode(), 2))
			// Illegal usage code 
			throw new IllegalArgumentException
			(QMF.getResourceString
					(m_session.getLocalizator(), "IDT_QMFException_InvalidUsageCode"));
		m_iUsageCode = usageCode.getUsageCode();
		m_iUsageCodeData = usageCode.getUsageCodeData();
		
		// All three percentage flags are reassigned on every call, so flags left from a previous
		// usage code never survive. Codes 104 and 112 set the real flag, while codes 115 and 116
		// set the Tx flag instead.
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
		// The usage code data is filled with the default for this code, so any previous usage code
		// data is replaced.
		setUsageCode(iUsageCode, QMFFormUsageCode.getDefaultUsageCodeData(iUsageCode));
	}
	
}
