/*
 * Parses the text of a PRINT procedure command into settings for one object. The text holds the
 * command word, an object type keyword, an optional owner-qualified object name and an optional
 * bracketed list of named parameters. The constructor drives a ProcedureStringTokenizer through a
 * loop whose lookup table and expected token type change after each token. It then hands any
 * bracketed remainder to ParametersParser and checks each value into int and double fields that
 * start at -1 until set. Static tables built once decide which words resolve, and the object type
 * found picks which parameter table applies. A shared empty instance is registered under PRINT and
 * builds one parsed instance per command string through getCmdInstance.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;
import com.ibm.qmf.util.NumericUtils;

import java.util.Hashtable;
import java.util.Properties;

public class CommandPrint extends CommandImpl
	implements ProcedureStringTokenConstants, QMFObjectTypes
{
	private final static String LICENSE_TEXT =
		"Licensed Materials - Property of Example Ltd.\n"          +
		"5625-DB2\n"                                               +
		"5724-E86\n"                                               +
		"(c) Copyright Example Ltd. 1999, 2004  All Rights Reserved.\n" +
                "(c) Copyright Sample Labs, Inc. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";
		
	
	
	/**
	 * Command words: KEYWORD_PRINT must open the command through HSH_PRINT, and the rest are the
	 * object types that initHashes puts in HSH_OBJECT_TYPES for the constructor's keyword switch.
	 */
	private final static MultiLanguageString KEYWORD_PRINT
		= CommandsNlsConstants.PRINT;
	private final static MultiLanguageString KEYWORD_PROC
		= CommandsNlsConstants.PROC;
	private final static MultiLanguageString KEYWORD_QUERY
		= CommandsNlsConstants.QUERY;
	private final static MultiLanguageString KEYWORD_FORM
		= CommandsNlsConstants.FORM;
	private final static MultiLanguageString KEYWORD_TABLE
		= CommandsNlsConstants.TABLE;
	private final static MultiLanguageString KEYWORD_REPORT
		= CommandsNlsConstants.REPORT;
	private final static MultiLanguageString KEYWORD_CHART
		= CommandsNlsConstants.CHART;
	private final static MultiLanguageString KEYWORD_PROFILE
		= CommandsNlsConstants.PROFILE;
			
	
	/**
	 * Names that may appear inside the bracketed list; a name takes part only if initHashes adds
	 * it to the table that getParametersResolutionTable returns for the parsed object type.
	 */
	private final static MultiLanguageString PARAM_NAME_PRINTER
		= CommandsNlsConstants.PRINTER;
	private final static MultiLanguageString PARAM_NAME_LENGTH
		= CommandsNlsConstants.LENGTH;
	private final static MultiLanguageString PARAM_NAME_WIDTH
		= CommandsNlsConstants.WIDTH;
	private final static MultiLanguageString PARAM_NAME_PAGENO
		= CommandsNlsConstants.PAGENO;
	private final static MultiLanguageString PARAM_NAME_DATETIME
		= CommandsNlsConstants.DATETIME;
	private final static MultiLanguageString PARAM_NAME_FORM
		= CommandsNlsConstants.FORM;
	private final static MultiLanguageString PARAM_NAME_LEFTMARGIN
		= CommandsNlsConstants.LEFTMARGIN;
	private final static MultiLanguageString PARAM_NAME_RIGHTMARGIN
		= CommandsNlsConstants.RIGHTMARGIN;
	private final static MultiLanguageString PARAM_NAME_TOPMARGIN
		= CommandsNlsConstants.TOPMARGIN;
	private final static MultiLanguageString PARAM_NAME_BOTTOMMARGIN
		= CommandsNlsConstants.BOTTOMMARGIN;
	
	/**
	 * Values of the UNITS parameter, compared after the value is uppercased and mapped to the
	 * UNITS_TYPE_ codes.
	 */
	private final static MultiLanguageString PARAM_NAME_UNITS
		= CommandsNlsConstants.UNITS;
	private final static MultiLanguageString PARAM_VALUE_PERCENT
		= CommandsNlsConstants.PERCENT;
	private final static MultiLanguageString PARAM_VALUE_INCHES
		= CommandsNlsConstants.INCHES;
	private final static MultiLanguageString PARAM_VALUE_CENTIMETERS
		= CommandsNlsConstants.CENTIMETERS;
	 
	private final static MultiLanguageString PARAM_NAME_CLENGTH
		= CommandsNlsConstants.CLENGTH;
	
	private final static MultiLanguageString PARAM_NAME_CWIDTH
		= CommandsNlsConstants.CWIDTH;
	
	private final static MultiLanguageString PARAM_NAME_HOFFSET
		= CommandsNlsConstants.HOFFSET;
	private final static MultiLanguageString PARAM_NAME_VOFFSET
		= CommandsNlsConstants.VOFFSET;
	
	/**
	 * Values of the ICUFORM parameter, each mapped by the constructor to one CHART_TYPE_ code.
	 */
	private final static MultiLanguageString PARAM_NAME_ICUFORM
		= CommandsNlsConstants.ICUFORM;
	private final static MultiLanguageString PARAM_VALUE_DSQCFORM
		= CommandsNlsConstants.DSQCFORM;
	private final static MultiLanguageString PARAM_VALUE_ICUCHART
		= CommandsNlsConstants.ICUCHART;
	private final static MultiLanguageString PARAM_VALUE_BAR
		= CommandsNlsConstants.BAR;
	private final static MultiLanguageString PARAM_VALUE_HISTOGRAM
		= CommandsNlsConstants.HISTOGRAM;
	private final static MultiLanguageString PARAM_VALUE_LINE
		= CommandsNlsConstants.LINE;
	private final static MultiLanguageString PARAM_VALUE_PIE
		= CommandsNlsConstants.PIE;
	private final static MultiLanguageString PARAM_VALUE_POLAR
		= CommandsNlsConstants.POLAR;
	private final static MultiLanguageString PARAM_VALUE_SCATTER
		= CommandsNlsConstants.SCATTER;
	private final static MultiLanguageString PARAM_VALUE_SURFACE
		= CommandsNlsConstants.SURFACE;
	private final static MultiLanguageString PARAM_VALUE_TOWER
		= CommandsNlsConstants.TOWER;
	private final static MultiLanguageString PARAM_VALUE_TABLE
		= CommandsNlsConstants.TABLE;
	
	private final static MultiLanguageString PARAM_NAME_SUSPEND
		= CommandsNlsConstants.SUSPEND;
	private final static MultiLanguageString PARAM_VALUE_YES
		= CommandsNlsConstants.YES;
	private final static MultiLanguageString PARAM_VALUE_NO
		= CommandsNlsConstants.NO;
	private final static MultiLanguageString PARAM_VALUE_CONT
		= CommandsNlsConstants.CONT;
	
	private final static MultiLanguageString PARAM_NAME_COPIES
		= CommandsNlsConstants.COPIES;
	
	private final static MultiLanguageString PARAM_NAME_TYPEFACE
		= CommandsNlsConstants.TYPEFACE;
	
	private final static MultiLanguageString PARAM_NAME_SIZE
		= CommandsNlsConstants.SIZE;
	
	private final static MultiLanguageString PARAM_NAME_BOLD
		= CommandsNlsConstants.BOLD;
	private final static MultiLanguageString PARAM_NAME_ITALIC
		= CommandsNlsConstants.ITALIC;
	
	/**
	 * Values of the CHARSET parameter, matched in the constructor in the same order as the
	 * CHARSET_TYPE_ codes 0 to 17.
	 */
	private final static MultiLanguageString PARAM_NAME_CHARSET
		= CommandsNlsConstants.CHARSET;
	private final static MultiLanguageString PARAM_VALUE_ANSI
		= CommandsNlsConstants.ANSI;
	private final static MultiLanguageString PARAM_VALUE_DEFAULT
		= CommandsNlsConstants.DEFAULT;
	private final static MultiLanguageString PARAM_VALUE_SYMBOL
		= CommandsNlsConstants.SYMBOL;
	private final static MultiLanguageString PARAM_VALUE_SHIFTJIIS
		= CommandsNlsConstants.SHIFTJIS;
	private final static MultiLanguageString PARAM_VALUE_GB2312
		= CommandsNlsConstants.GB2312;
	private final static MultiLanguageString PARAM_VALUE_HANGEUL
		= CommandsNlsConstants.HANGEUL;
	private final static MultiLanguageString PARAM_VALUE_CHINESEBIG5
		= CommandsNlsConstants.CHINESEBIG5;
	private final static MultiLanguageString PARAM_VALUE_OEM
		= CommandsNlsConstants.OEM;
	private final static MultiLanguageString PARAM_VALUE_JOHAB
		= CommandsNlsConstants.JOHAB;
	private final static MultiLanguageString PARAM_VALUE_HEBREW
		= CommandsNlsConstants.HEBREW;
	private final static MultiLanguageString PARAM_VALUE_ARABIC
		= CommandsNlsConstants.ARABIC;
	private final static MultiLanguageString PARAM_VALUE_GREEK
		= CommandsNlsConstants.GREEK;
	private final static MultiLanguageString PARAM_VALUE_TURKISH
		= CommandsNlsConstants.TURKISH;
	private final static MultiLanguageString PARAM_VALUE_THAI
		= CommandsNlsConstants.THAI;
	private final static MultiLanguageString PARAM_VALUE_EASTEUROPE
		= CommandsNlsConstants.EASTEUROPE;
	private final static MultiLanguageString PARAM_VALUE_RUSSIAN
		= CommandsNlsConstants.RUSSIAN;
	private final static MultiLanguageString PARAM_VALUE_MAC
		= CommandsNlsConstants.MAC;
	private final static MultiLanguageString PARAM_VALUE_BALTIC
		= CommandsNlsConstants.BALTIC;
	
	/**
	 * Values of the ORIENTATION parameter, mapped to ORIENTATION_TYPE_PORTRAIT or
	 * ORIENTATION_TYPE_LANDSCAPE.
	 */
	private final static MultiLanguageString PARAM_NAME_ORIENTATION
		= CommandsNlsConstants.ORIENTATION;
	private final static MultiLanguageString PARAM_VALUE_PORTRAIT
		= CommandsNlsConstants.PORTRAIT;
	private final static MultiLanguageString PARAM_VALUE_LANDSCAPE
		= CommandsNlsConstants.LANDSCAPE;
	
	private final static MultiLanguageString PARAM_NAME_USEFORMPS
		= CommandsNlsConstants.USEFORMPS;
	
	/**
	 * Values of the APPLICATION parameter, mapped to the APP_TYPE_ codes.
	 */
	private final static MultiLanguageString PARAM_NAME_APPLICATION
		= CommandsNlsConstants.APPLICATION;
	private final static MultiLanguageString PARAM_VALUE_JAVA
		= CommandsNlsConstants.APPLICATION_JAVA;
	private final static MultiLanguageString PARAM_VALUE_L123
		= CommandsNlsConstants.APPLICATION_L123;
	private final static MultiLanguageString PARAM_VALUE_MSEXCEL
		= CommandsNlsConstants.APPLICATION_MSEXCEL;
		
	private final static MultiLanguageString PARAM_VALUE_FORM
			= CommandsNlsConstants.FORM;
	
	/**
	 * AUTO is accepted, beside CONT, as a word value for LENGTH and WIDTH.
	 */
	private final static MultiLanguageString PARAM_VALUE_AUTO
		= CommandsNlsConstants.AUTO;
	
	
	/**
	 * DEFAULT, ICUCHART and DSQCFORM share the code 0, so after parsing ICUFORM=ICUCHART or
	 * ICUFORM=DSQCFORM reads the same as giving no ICUFORM at all.
	 */
	public final static int CHART_TYPE_DEFAULT = 0;
	private final static int CHART_TYPE_ICUCHART = 0;
	private final static int CHART_TYPE_DSQCFORM = 0;
	public final static int CHART_TYPE_BAR = 1;
	public final static int CHART_TYPE_HISTOGRAM = 2;
	public final static int CHART_TYPE_LINE = 3;
	public final static int CHART_TYPE_PIE = 4;
	public final static int CHART_TYPE_POLAR = 5;
	public final static int CHART_TYPE_SCATTER = 6;
	public final static int CHART_TYPE_SURFACE = 7;
	public final static int CHART_TYPE_TOWER = 8;
	public final static int CHART_TYPE_TABLE = 9;
	
	/**
	 * UNITS codes; PERCENT is 0 and is also the starting value of m_iUnitsType.
	 */
	public final static int UNITS_TYPE_PERCENT = 0;
	public final static int UNITS_TYPE_INCHES = 1;
	public final static int UNITS_TYPE_CENTIMETERS = 2;
	
	/**
	 * CHARSET codes, in the same order as the constructor's comparison chain, so for example GREEK
	 * becomes 11.
	 */
	public final static int CHARSET_TYPE_ANSI = 0;
	public final static int CHARSET_TYPE_DEFAULT = 1;
	public final static int CHARSET_TYPE_SYMBOL = 2;
	public final static int CHARSET_TYPE_SHIFTJIIS = 3;
	public final static int CHARSET_TYPE_GB2312 = 4;
	public final static int CHARSET_TYPE_HANGEUL = 5;
	public final static int CHARSET_TYPE_CHINESEBIG5 = 6;
	public final static int CHARSET_TYPE_OEM = 7;
	public final static int CHARSET_TYPE_JOHAB = 8;
	public final static int CHARSET_TYPE_HEBREW = 9;
	public final static int CHARSET_TYPE_ARABIC = 10;
	public final static int CHARSET_TYPE_GREEK = 11;
	public final static int CHARSET_TYPE_TURKISH = 12;
	public final static int CHARSET_TYPE_THAI = 13;
	public final static int CHARSET_TYPE_EASTEUROPE = 14;
	public final static int CHARSET_TYPE_RUSSIAN = 15;
	public final static int CHARSET_TYPE_MAC = 16;
	public final static int CHARSET_TYPE_BALTIC = 17;
	
	
	public final static int ORIENTATION_TYPE_PORTRAIT = 0;
	public final static int ORIENTATION_TYPE_LANDSCAPE = 1;
	
	public final static int APP_TYPE_JAVA = 0;
	public final static int APP_TYPE_L123 = 1;
	public final static int APP_TYPE_MSEXCEL = 2;
	
	
	/**
	 * VALUE_YES and VALUE_NO are stored for the yes/no parameters. VALUE_CONT and VALUE_AUTO are
	 * negative, so in m_iLinesPerPage and m_iCharPerLine they stay apart from the counts (0 or
	 * more) and from -1, the value before a parameter is given.
	 */
	public final static int VALUE_YES = 0;
	public final static int VALUE_NO = 1;
	public final static int VALUE_CONT = -2;
	public final static int VALUE_AUTO = -3;
	
	public final static int VALUE_DSQECC = -2;
	
	/**
	 * Passed with the parsed Properties to checkParameters before any value is read.
	 */
	private Hashtable m_hsVariables = new Hashtable();
	/**
	 * Holds a QMFOBJECT_TYPE_ code once the object keyword is parsed and stays 0 before that;
	 * getParametersResolutionTable branches on it.
	 */
	private int m_iObjectType = 0;
	private QueryRunnerHelper m_queryRunner = new QueryRunnerHelper();
	/**
	 * Owner and object name from the object-name token, each passed through
	 * uppercaseAndDequoteIdentifier before being kept.
	 */
	private String m_strObjectOwner;
	private String m_strObjectName;
	
	/**
	 * 0 is CHART_TYPE_DEFAULT, so a command without ICUFORM leaves the default chart type.
	 */
	private int m_iChartType = 0;
	/**
	 * Unlike the other settings, which start at -1, units start as PERCENT, so a command without
	 * UNITS reads as percent.
	 */
	private int m_iUnitsType = CommandPrint.UNITS_TYPE_PERCENT;
	private int m_iChartWidth = -1;
	private int m_iChartHeight = -1;
	/**
	 * LENGTH result: -1 when the parameter is absent, VALUE_CONT or VALUE_AUTO for those words,
	 * otherwise a line count of 0 or more.
	 */
	private int m_iLinesPerPage = -1;
	/**
	 * WIDTH result, with the same ranges as m_iLinesPerPage.
	 */
	private int m_iCharPerLine = -1;
	/**
	 * PAGENO and DATETIME results: -1 when absent, else VALUE_YES or VALUE_NO.
	 */
	private int m_iPrintPageNo = -1;
	private int m_iPrintDateTime = -1;
	private int m_iPrintCC = -1;
	/**
	 * Offsets, copies and font size: -1 when absent, otherwise a parsed value of 0 or more,
	 * because negatives are rejected.
	 */
	private int m_iHOffset = -1;
	private int m_iVOffset = -1;
	private int m_iCopies = -1;
	private int m_iSize = -1;
	/**
	 * BOLD, ITALIC and USEFORMPS keep -1 when absent and VALUE_YES or VALUE_NO when given.
	 */
	private int m_iFontBold = -1;
	private int m_iFontItalic = -1;
	/**
	 * Charset, orientation and application keep -1 when absent, otherwise the matching
	 * CHARSET_TYPE_, ORIENTATION_TYPE_ or APP_TYPE_ code.
	 */
	private int m_iCharSetType = -1;
	private int m_iOrientation = -1;
	private int m_iUseformps = -1;
	private int m_iApplication = -1;
	/**
	 * Margins as doubles; they start at -1.00 and are not range-checked when set.
	 */
	private double m_dblLeftMafgin = -1.00;
	private double m_dblRightMafgin = -1.00;
	private double m_dblTopMafgin = -1.00;
	private double m_dblBottomMafgin = -1.00;
	
	
	/**
	 * Shared, static lookup tables filled once by initHashes: HSH_PRINT for the command word,
	 * HSH_OBJECT_TYPES for the object keyword, and two parameter-name tables, one for charts and
	 * one for every other object type.
	 */
	static private MultiLanguageStringHashTable HSH_OBJECT_TYPES
		= new MultiLanguageStringHashTable();
	static private MultiLanguageStringHashTable HSH_PRINT
		= new MultiLanguageStringHashTable();
	static private MultiLanguageStringHashTable m_hsValidParamaterNamesForChart
		= new MultiLanguageStringHashTable();
	static private MultiLanguageStringHashTable m_hsValidParamaterNamesForOthers
		= new MultiLanguageStringHashTable();
	static {
		// Runs after the table fields above are created, because static initializers run in
		// textual order; moving this block above those declarations would leave the tables null
		// when initHashes fills them.
		initHashes();
	}
	
	/**
	 * Returns the QMFOBJECT_TYPE_ code set while parsing, or 0 if the constructor never reached an
	 * object keyword.
	 */
	public int getObjectType()
	{
		return m_iObjectType;
	}
	
	
	
	private String getObjectOwner()
	{
		return m_strObjectOwner;
	}
	
	private String getObjectName()
	{
		return m_strObjectName;
	}
	
	
	/**
	 * Returns a CHART_TYPE_ code from ICUFORM; 0 covers the default, ICUCHART and DSQCFORM alike.
	 */
	public int getChartType()
	{
		return m_iChartType;
	}
	
	
	
	
	/**
	 * Fills the four static tables. Rules given a third number pass that value to
	 * addResolutionRuleToHashtable, and rules without one use the two-argument form.
	 */
	private static void initHashes()
	{
		addResolutionRuleToHashtable(HSH_PRINT, KEYWORD_PRINT,
			3);
		// PROFILE is added here, but the constructor's keyword switch has no branch for it, so a
		// resolved PROFILE keyword reaches the final else and raises Parse_UnexpectedToken.
		addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_CHART);
		addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_FORM);
		addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_PROC);
		addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_QUERY);
		addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_REPORT);
		addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_TABLE);
		addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_PROFILE);
		
		
		// The chart table holds every print parameter the constructor reads plus SUSPEND and the
		// four margins.
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
			PARAM_NAME_PRINTER, 2);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
			PARAM_NAME_LENGTH, 1);
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
			PARAM_NAME_WIDTH, 1);
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_PAGENO, 2);
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_DATETIME, 1);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_SUSPEND, 2);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
			PARAM_NAME_ICUFORM, 1);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_CLENGTH, 2);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_CWIDTH, 2);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_UNITS, 1);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_HOFFSET, 1);
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_VOFFSET, 1);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_COPIES);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
			PARAM_NAME_TYPEFACE);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
			PARAM_NAME_SIZE);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_BOLD);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_ITALIC);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_CHARSET);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_ORIENTATION);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_USEFORMPS);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_APPLICATION);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_LEFTMARGIN, 3);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_RIGHTMARGIN, 1);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_TOPMARGIN, 2);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart,
				PARAM_NAME_BOTTOMMARGIN, 3);
		
		
		// The table for all other object types holds only the four margin names, so FORM, QUERY,
		// PROC, REPORT and TABLE prints resolve just LEFTMARGIN, RIGHTMARGIN, TOPMARGIN and
		// BOTTOMMARGIN through it.
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForOthers,
				PARAM_NAME_LEFTMARGIN, 3);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForOthers,
				PARAM_NAME_RIGHTMARGIN, 1);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForOthers,
				PARAM_NAME_TOPMARGIN, 2);
		
		addResolutionRuleToHashtable(m_hsValidParamaterNamesForOthers,
				PARAM_NAME_BOTTOMMARGIN, 3);
		
	}
	
	/**
	 * Chooses the parameter-name table from m_iObjectType. It only gives the chart table after the
	 * constructor has parsed CHART, because before that the type is 0 and falls to the default
	 * branch.
	 */
	protected MultiLanguageStringHashTable getParametersResolutionTable()
	{
		switch (m_iObjectType)
		{
			// chart
			case QMFOBJECT_TYPE_CHART:
				return m_hsValidParamaterNamesForChart;
			default:
				return m_hsValidParamaterNamesForOthers;
		}
	}
	
	
	/**
	 * Builds the parser-free instance held in EMPTY_INSTANCE, with a null parent and no parsing.
	 */
	private CommandPrint()
	{
		super(null);
		
	}
	
	/**
	 * Registers the empty instance under the PRINT keyword so that the processor can later call
	 * getCmdInstance on it for each command string.
	 */
	static void registerCommand(MultiLanguageStringHashTable hsTable)
	{
		registerCommandInHashtable(hsTable, EMPTY_INSTANCE,
			KEYWORD_PRINT, 3);
	}
	
	/**
	 * Builds a new, fully parsed command for one procedure string; parse errors pass through as
	 * CommandParseException.
	 */
	public CommandImpl getCmdInstance(CommandsProcessor cp,
		String procedureSteing) throws CommandParseException
	{
		return new CommandPrint(cp, procedureSteing);
	}
	
	
	
	
	/**
	 * Parses the whole command in three phases: the PRINT word, a loop over the object keyword and
	 * name up to an opening bracket or the end, and then the bracketed parameters. Each parameter
	 * is checked as it is read, and the first bad one throws, so the fields are only partly set
	 * when an exception escapes.
	 */
	public CommandPrint(CommandsProcessor parent, String procedureString)
		throws CommandParseException
	{
		super(parent);
		
		// The tokenizer keeps its position between calls, so the nextToken calls below read the
		// string in order and getRemainder later returns what is left after the opening bracket.
		ProcedureStringTokenizer pst = new ProcedureStringTokenizer(
			ProcedureStringTokenizer.MODE_SPECIAL, procedureString);
		
		// The first token must resolve against the PRINT keyword table. The tokenizer is given
		// TOKEN_TYPE_KEYWORD and false for this call, while the loop below passes true.
		pst.nextToken(HSH_PRINT,
			TOKEN_TYPE_KEYWORD,
			false ,getLangId());
		
		// Used as booleans: parseFinished ends the loop, and haveParameters records that an
		// opening bracket, not the end of input, ended it.
		int parseFinished = 0;
		int haveParameters = 0;
		// The first loop pass looks up object keywords with expected type 10; each branch below
		// swaps in EMPTY_MHASHTABLE and a new expected type for the next token.
		MultiLanguageStringHashTable hsNeededParams = HSH_OBJECT_TYPES;
		int ft = 10;
		String strObject = null;
		while (parseFinished == 0)
		{
			ProcedureStringToken pstToken;
		
			// Each call uses the table and expected type left by the previous token, so the order
			// of tokens steers what the next call may resolve.
			pstToken = pst.nextToken(hsNeededParams, (byte)ft,
				true, getLangId());
			switch (pstToken.getObjectType())
			{
				case TOKEN_TYPE_KEYWORD:
					// The resolved keyword is uppercased before the equals checks below.
					strObject = pstToken.getResolvedToken().toUpperCase();
					if (equals(KEYWORD_FORM, strObject))
					{
						m_iObjectType = QMFOBJECT_TYPE_FORM;
						hsNeededParams = EMPTY_MHASHTABLE;
						ft = 13;

					} else if (equals(KEYWORD_PROC, strObject))
					{
						m_iObjectType = QMFOBJECT_TYPE_PROCEDURE;
						hsNeededParams = EMPTY_MHASHTABLE;
						ft = 13;

					} else if (equals(KEYWORD_QUERY, strObject))
					{
						m_iObjectType = QMFOBJECT_TYPE_QUERY;
						hsNeededParams = EMPTY_MHASHTABLE;
						ft = 13;

					} else if (equals(KEYWORD_REPORT, strObject))
					{
						m_iObjectType = QMFOBJECT_TYPE_REPORT;
						hsNeededParams = EMPTY_MHASHTABLE;
						// After REPORT the next expected type is TOKEN_TYPE_EMPTY, while the other
						// object keywords pass a numeric type (13, 12 or 5).
						ft = TOKEN_TYPE_EMPTY;

					} else if (equals(KEYWORD_TABLE, strObject))
					{
						m_iObjectType = QMFOBJECT_TYPE_TABLE;
						hsNeededParams = EMPTY_MHASHTABLE;
						ft = 12;

					} else if (equals(KEYWORD_CHART, strObject))
					{
						m_iObjectType = QMFOBJECT_TYPE_CHART;
						hsNeededParams = EMPTY_MHASHTABLE;
						ft = 5;
					}
					else
					{
						// A keyword that resolved through the table but matches none of the
						// branches above stops parsing here.
						throw new CommandParseException(
							CommandParseException.Parse_UnexpectedToken, pstToken.getNameForError());
					}
					break;

				case TOKEN_TYPE_OBJECT_NAME:
					// only tables may carry a database name
					if (pstToken.getObjectDatabaseName() != null
						&& m_iObjectType != QMFOBJECT_TYPE_TABLE )
					{
						throw new CommandParseException(
							CommandParseException.Parse_InvalidObjectName,
							pstToken.getNameForError());
					}
					// Owner and name are kept after uppercaseAndDequoteIdentifier; a second name
					// token would overwrite them.
					m_strObjectOwner = pstToken.getObjectOwner();
					m_strObjectOwner = uppercaseAndDequoteIdentifier(m_strObjectOwner);
					m_strObjectName = pstToken.getObjectName();
					m_strObjectName = uppercaseAndDequoteIdentifier(m_strObjectName);
					// After a name, the expected type becomes 5, the same value that CHART sets.
					ft = 5;
					break;

				// An opening bracket ends the loop and marks the rest of the string as a parameter
				// list.
				case TOKEN_TYPE_OPENING_BRACKET:
					haveParameters = 1;
					parseFinished = 1;
					break;
				// End of input ends the loop with no parameters.
				case TOKEN_TYPE_EMPTY:
					parseFinished = 1;
					break;
				// Any other token type is passed over, and the loop asks for the next token.
				default:
					break;
			}
		}
		// Parameters are only read when an opening bracket ended the loop; otherwise the else
		// branch below requires that nothing is left.
		if (haveParameters != 0)
		{
			// The text after the bracket, with a space appended, is parsed into name/value
			// Properties.
			Properties props
				= ParametersParser.getPropetiesFromString(
				pst.getRemainder()+ " ", false);
			// When the parser returns null, no field is changed and every setting keeps its
			// starting value.
			if (props != null)
			{
				
				// Runs before any value is read, with the parsed properties and m_hsVariables.
				checkParameters(props, m_hsVariables);
				
				String strValue = null;
				
				// Example: ICUFORM=pie is uppercased, matches PARAM_VALUE_PIE and sets
				// m_iChartType to 4. An unknown word raises Parse_InvalidParameterValue naming
				// ICUFORM.
				if ((strValue = (String) props.get(PARAM_NAME_ICUFORM)) != null)
				{
					strValue = strValue.toUpperCase();
					
					if (equals(PARAM_VALUE_BAR, strValue))
				    	m_iChartType = CommandPrint.CHART_TYPE_BAR;
					else if (equals(PARAM_VALUE_DSQCFORM, strValue))
				    	m_iChartType = CommandPrint.CHART_TYPE_DSQCFORM;
					else if (equals(PARAM_VALUE_HISTOGRAM, strValue))
				    	m_iChartType = CommandPrint.CHART_TYPE_HISTOGRAM;
					else if (equals(PARAM_VALUE_ICUCHART, strValue))
				    	m_iChartType = CommandPrint.CHART_TYPE_ICUCHART;
					else if (equals(PARAM_VALUE_LINE, strValue))
				    	m_iChartType = CommandPrint.CHART_TYPE_LINE;
					else if (equals(PARAM_VALUE_PIE, strValue))
				    	m_iChartType = CommandPrint.CHART_TYPE_PIE;
					else if (equals(PARAM_VALUE_POLAR, strValue))
				    	m_iChartType = CommandPrint.CHART_TYPE_POLAR;
					else if (equals(PARAM_VALUE_SCATTER, strValue))
				    	m_iChartType = CommandPrint.CHART_TYPE_SCATTER;
					else if (equals(PARAM_VALUE_SURFACE, strValue))
				    	m_iChartType = CommandPrint.CHART_TYPE_SURFACE;
					else if (equals(PARAM_VALUE_TABLE, strValue))
				    	m_iChartType = CommandPrint.CHART_TYPE_TABLE;
					else if (equals(PARAM_VALUE_TOWER, strValue))
				    	m_iChartType = CommandPrint.CHART_TYPE_TOWER;
					else
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_ICUFORM, strValue);
				}
				
				// Only INCHES, CENTIMETERS or PERCENT are accepted; anything else throws, and an
				// absent UNITS keeps PERCENT.
				if ((strValue = (String) props.get(PARAM_NAME_UNITS)) != null)
				{
					strValue = strValue.toUpperCase();
					
					if (equals(PARAM_VALUE_INCHES, strValue))
				    	m_iUnitsType = CommandPrint.UNITS_TYPE_INCHES;
					else if (equals(PARAM_VALUE_CENTIMETERS, strValue))
				    	m_iUnitsType = CommandPrint.UNITS_TYPE_CENTIMETERS;
					else if (equals(PARAM_VALUE_PERCENT, strValue))
				    	m_iUnitsType = CommandPrint.UNITS_TYPE_PERCENT;
					else
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_UNITS, strValue);
				}
				
				// CLENGTH and CWIDTH must parse to 0 or more; since -1 is passed as the fallback,
				// a negative number and the fallback result are both rejected.
				if ((strValue = (String) props.get(PARAM_NAME_CLENGTH)) != null)
				{
					m_iChartHeight = NumericUtils.stringToInt(strValue, -1);
					
					if (m_iChartHeight < 0)
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_CLENGTH, strValue);
				}
				
				if ((strValue = (String) props.get(PARAM_NAME_CWIDTH)) != null)
				{
					m_iChartWidth = NumericUtils.stringToInt(strValue, -1);
					
					if (m_iChartWidth < 0)
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_CWIDTH, strValue);
				}
				
				// Example: LENGTH=cont gives VALUE_CONT (-2), LENGTH=60 gives 60, and LENGTH=-5
				// throws because the number path rejects anything below zero.
				if ((strValue = (String) props.get(PARAM_NAME_LENGTH)) != null)
				{
					strValue = strValue.toUpperCase();
					
					if (equals(PARAM_VALUE_CONT, strValue))
						m_iLinesPerPage = VALUE_CONT;
					else if (equals(PARAM_VALUE_AUTO, strValue))
						m_iLinesPerPage = VALUE_AUTO;
					else
					{
						m_iLinesPerPage = NumericUtils.stringToInt(strValue, -1);
						
						if (m_iLinesPerPage < 0)
							throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
								PARAM_NAME_LENGTH, strValue);
					}
				}
				
				// WIDTH follows the same rules as LENGTH: CONT, AUTO or a count of 0 or more.
				if ((strValue = (String) props.get(PARAM_NAME_WIDTH)) != null)
				{
					strValue = strValue.toUpperCase();
					
					if (equals(PARAM_VALUE_CONT, strValue))
						m_iCharPerLine = VALUE_CONT;
					else if (equals(PARAM_VALUE_AUTO, strValue))
						m_iCharPerLine = VALUE_AUTO;
					else
					{
						m_iCharPerLine = NumericUtils.stringToInt(strValue, -1);
						
						if (m_iCharPerLine < 0)
							throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
								PARAM_NAME_WIDTH, strValue);
					}
				}
				
				// Yes/no parameters are checked with matchParameter against PARAMETER_VALUE_YES
				// and then PARAMETER_VALUE_NO, without the uppercasing used for the word-valued
				// parameters.
				if ((strValue = (String) props.get(PARAM_NAME_PAGENO)) != null)
				{
					if (matchParameter(strValue,
						PARAMETER_VALUE_YES, 1))
				    	m_iPrintPageNo = VALUE_YES;
					else if (matchParameter(strValue,
						PARAMETER_VALUE_NO, 1))
				    	m_iPrintPageNo = VALUE_NO;
					else
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_PAGENO, strValue);
				}
				
				if ((strValue = (String) props.get(PARAM_NAME_DATETIME)) != null)
				{
					if (matchParameter(strValue,
						PARAMETER_VALUE_YES, 1))
				    	m_iPrintDateTime = VALUE_YES;
					else if (matchParameter(strValue,
						PARAMETER_VALUE_NO, 1))
				    	m_iPrintDateTime = VALUE_NO;
					else
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_DATETIME, strValue);
				}
				
				// HOFFSET and VOFFSET must parse to 0 or more, or the command is rejected.
				if ((strValue = (String) props.get(PARAM_NAME_HOFFSET)) != null)
				{
					m_iHOffset = NumericUtils.stringToInt(strValue, -1);
					
					if (m_iHOffset < 0)
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_HOFFSET, strValue);
				}
				
				if ((strValue = (String) props.get(PARAM_NAME_VOFFSET)) != null)
				{
					m_iVOffset = NumericUtils.stringToInt(strValue, -1);
					
					if (m_iVOffset < 0)
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_VOFFSET, strValue);
				}
				
				// COPIES accepts 0 and up; the shown code sets no upper limit.
				if ((strValue = (String) props.get(PARAM_NAME_COPIES)) != null)
				{
					m_iCopies = NumericUtils.stringToInt(strValue, -1);
					
					if (m_iCopies < 0)
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_COPIES, strValue);
				}
				
				// SIZE must parse to 0 or more.
				if ((strValue = (String) props.get(PARAM_NAME_SIZE)) != null)
				{
					m_iSize = NumericUtils.stringToInt(strValue, -1);
					
					if (m_iSize < 0)
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_SIZE, strValue);
				}
				
				if ((strValue = (String) props.get(PARAM_NAME_BOLD)) != null)
				{
					if (matchParameter(strValue,
						PARAMETER_VALUE_YES, 1))
				    	m_iFontBold = VALUE_YES;
					else if (matchParameter(strValue,
						PARAMETER_VALUE_NO, 1))
				    	m_iFontBold = VALUE_NO;
					else
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_BOLD, strValue);
				}
				
				if ((strValue = (String) props.get(PARAM_NAME_ITALIC)) != null)
				{
					if (matchParameter(strValue,
						PARAMETER_VALUE_YES, 1))
				    	m_iFontItalic = VALUE_YES;
					else if (matchParameter(strValue,
						PARAMETER_VALUE_NO, 1))
				    	m_iFontItalic = VALUE_NO;
					else
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_ITALIC, strValue);
				}
				
				// The uppercased value runs through one else-if chain despite its indentation; the
				// final else applies only when no charset word matched. Example: greek becomes
				// GREEK and sets 11.
				if ((strValue = (String) props.get(PARAM_NAME_CHARSET)) != null)
				{
					strValue = strValue.toUpperCase();
					
					if (equals(PARAM_VALUE_ANSI, strValue))
						m_iCharSetType = CHARSET_TYPE_ANSI;
					else if (equals(PARAM_VALUE_DEFAULT, strValue))
						m_iCharSetType = CHARSET_TYPE_DEFAULT;
					else if (equals(PARAM_VALUE_SYMBOL, strValue))
						m_iCharSetType = CHARSET_TYPE_SYMBOL;
					else
						if (equals(PARAM_VALUE_SHIFTJIIS, strValue))
							m_iCharSetType = CHARSET_TYPE_SHIFTJIIS;
						else
							if (equals(PARAM_VALUE_GB2312, strValue))
								m_iCharSetType = CHARSET_TYPE_GB2312;
						else 
							if (equals(PARAM_VALUE_HANGEUL, strValue))
								m_iCharSetType = CHARSET_TYPE_HANGEUL;
						else 
							if (equals(PARAM_VALUE_CHINESEBIG5, strValue))
								m_iCharSetType = CHARSET_TYPE_CHINESEBIG5;
						else 
							if (equals(PARAM_VALUE_OEM, strValue))
								m_iCharSetType = CHARSET_TYPE_OEM;
							else if (equals(PARAM_VALUE_JOHAB, strValue))
								m_iCharSetType = CHARSET_TYPE_JOHAB;
							else 
								if (equals(PARAM_VALUE_HEBREW, strValue))
									m_iCharSetType = CHARSET_TYPE_HEBREW;
								else
									if (equals(PARAM_VALUE_ARABIC, strValue))
										m_iCharSetType = CHARSET_TYPE_ARABIC;
								else 
									if (equals(PARAM_VALUE_GREEK, strValue))
										m_iCharSetType = CHARSET_TYPE_GREEK;
								else 
									if (equals(PARAM_VALUE_TURKISH, strValue))
										m_iCharSetType = CHARSET_TYPE_TURKISH;
								else 
									if (equals(PARAM_VALUE_THAI, strValue))
										m_iCharSetType = CHARSET_TYPE_THAI;
								else 
									if (equals(PARAM_VALUE_EASTEUROPE, strValue))
										m_iCharSetType = CHARSET_TYPE_EASTEUROPE;
								else 
									if (equals(PARAM_VALUE_RUSSIAN, strValue))
										m_iCharSetType = CHARSET_TYPE_RUSSIAN;
								else 
									if (equals(PARAM_VALUE_MAC, strValue))
										m_iCharSetType = CHARSET_TYPE_MAC;
								else 
									if (equals(PARAM_VALUE_BALTIC, strValue))
										m_iCharSetType = CHARSET_TYPE_BALTIC;
					else
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_CHARSET, strValue);
				}
				
				// Only PORTRAIT or LANDSCAPE is accepted after uppercasing.
				if ((strValue = (String) props.get(PARAM_NAME_ORIENTATION)) != null)
				{
					strValue = strValue.toUpperCase();
					
					if (equals(PARAM_VALUE_PORTRAIT, strValue))
				    	m_iOrientation = CommandPrint.ORIENTATION_TYPE_PORTRAIT;
					else if (equals(PARAM_VALUE_LANDSCAPE, strValue))
				    	m_iOrientation = CommandPrint.ORIENTATION_TYPE_LANDSCAPE;
					else
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_ORIENTATION, strValue);
				}
				
				// USEFORMPS takes the same yes/no matching as PAGENO.
				if ((strValue = (String) props.get(PARAM_NAME_USEFORMPS)) != null)
				{
					if (matchParameter(strValue,
						PARAMETER_VALUE_YES, 1))
				    	m_iUseformps = VALUE_YES;
					else if (matchParameter(strValue,
						PARAMETER_VALUE_NO, 1))
				    	m_iUseformps = VALUE_NO;
					else
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_USEFORMPS, strValue);
				}
				
				// The uppercased value must match one of the three application words.
				if ((strValue = (String) props.get(PARAM_NAME_APPLICATION)) != null)
				{
					strValue = strValue.toUpperCase();
					
					if (equals(PARAM_VALUE_JAVA, strValue))
				    	m_iApplication = APP_TYPE_JAVA;
					else if (equals(PARAM_VALUE_L123, strValue))
				    	m_iApplication = APP_TYPE_L123;
					else if (equals(PARAM_VALUE_MSEXCEL, strValue))
				    	m_iApplication = APP_TYPE_MSEXCEL;
					else
						throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
							PARAM_NAME_APPLICATION, strValue);
				}
				
				
				// Margins, unlike the other numeric parameters, never throw: the parsed value or
				// the -1.00 fallback is stored as it is.
				if ((strValue = (String) props.get(PARAM_NAME_LEFTMARGIN)) != null)
					m_dblLeftMafgin = NumericUtils.stringToDouble(strValue, -1.00);
				if ((strValue = (String) props.get(PARAM_NAME_RIGHTMARGIN)) != null)
					m_dblRightMafgin = NumericUtils.stringToDouble(strValue, -1.00);
				if ((strValue = (String) props.get(PARAM_NAME_TOPMARGIN)) != null)
					m_dblTopMafgin = NumericUtils.stringToDouble(strValue, -1.00);
				if ((strValue = (String) props.get(PARAM_NAME_BOTTOMMARGIN)) != null)
					m_dblBottomMafgin = NumericUtils.stringToDouble(strValue, -1.00);
				
				
			}
		}
		else
		{
			// Without a bracket, any text still left after the loop is an error reported with that
			// remainder.
			if (pst.hasMoreTokens())
			{
				throw new CommandParseException(CommandParseException.Parse_UnexpectedToken, pst.getRemainder());
			}
		}
		
	}
	
	/**
	 * Executes this statement. This implementation does nothing.
	 *
	 * @throws CommandExecuteException
	 */
	public void execute() throws CommandExecuteException
	{
	}
	
	
	/**
	 * The registered prototype from the private constructor; it parses nothing and only serves
	 * getCmdInstance.
	 */
	private static final Command EMPTY_INSTANCE;
	
	static {
		
		// Created in the last static block, after the tables above are filled, since static
		// initializers run in textual order.
		EMPTY_INSTANCE =
			
			new CommandPrint();
		
	}
}
