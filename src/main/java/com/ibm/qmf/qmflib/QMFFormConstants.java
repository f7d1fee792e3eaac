package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.StringUtils;

public class QMFFormConstants implements QMFFormIntToStringConvertorConstants {

	private static final String COPYRIGHT_NOTICE = "Licensed Materials - " //$NON-NLS-1$
            + "Property of ExampleCo\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright ExampleCo Corp. 1999, 2004  All Rights Reserved." //$NON-NLS-1$
            + "\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. " //$NON-NLS-1$
            + "\nUS Government Users Restricted Rights - Use, duplication or " //$NON-NLS-1$
            + "\ndisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp."; //$NON-NLS-1$

	/**
	 * Constant representing that value isn't specified. Int equivalent of NONE in Rexx interface.
	 */
	public static final int NONE = -1;
	/**
	 * Constant representing that value is specified by default. Int equivalent of DEFAULT in Rexx 
	 * interface.
	 */
	public static final int DEFAULT = -2;
	/**
	 * Constant representing that value is specified by number of columns. Int equivalent of 
	 * COLUMNS in Rexx interface.
	 */
	public static final int COLUMNS = -3;
	/**
	 * Constant representing that value is specified at the bottom of the page. Int equivalent of 
	 * BOTTOM in Rexx interface.
	 */
	public static final int BOTTOM = -4;

	/**
	 * Constant representing empty column in Rexx interface. Equal to zero.
	 */ 
	public static final int EMPTY = 0;

	/**
	 * For columns.ALIGNMENT property, represents that alignment is default for the column.
	 */
	public static final int ALIGN_DEFAULT = DEFAULT;
	/**
	 * For columns.ALIGNMENT property, represents that alignment is left of the column.
	 */
	public static final int ALIGN_LEFT = -11;
	/**
	 * For columns.ALIGNMENT property, represents that alignment is center of the column.
	 */
	public static final int ALIGN_CENTER = -12;
	/**
	 * For columns.ALIGNMENT property, represents that alignment is right of the column
	 */
	public static final int ALIGN_RIGHT = -13;
	/**
	 * For columns.ALIGNMENT property, represents that alignment should be computed according to 
	 * appending result
	 */ 
	public static final int ALIGN_APPEND = -14;
	
	/**
	 * Internal constant
	 */
	static final int TYPE_MIN = 0;
	/**
	 * Constant equivalent of "UNKNOWN" column type in Rexx interface. numerical value 0
	 */
	public static final int TYPE_UNKNOWN = TYPE_MIN;
	/**
	 * Constant equivalent of "CHAR" column type in Rexx interface. numerical value 1
	 */
	public static final int TYPE_CHAR = TYPE_MIN + 1;
	/**
	 * Constant equivalent of "GRAPHIC" column type in Rexx interface. numerical value 2
	 */
	public static final int TYPE_GRAPHIC = TYPE_CHAR + 1;
	/**
	 * Constant equivalent of "NUMERIC" column type in Rexx interface. numerical value 3
	 */
	public static final int TYPE_NUMERIC = TYPE_GRAPHIC + 1;
	/**
	 * Constant equivalent of "DATE" column type in Rexx interface. numerical value 4
	 */
	public static final int TYPE_DATE = TYPE_NUMERIC + 1;
	/**
	 * Constant equivalent of "TIME" column type in Rexx interface. numerical value 5
	 */
	public static final int TYPE_TIME = TYPE_DATE + 1;
	/**
	 * Constant equivalent of "TIMEST" column type in Rexx interface. numerical value 6
	 */
	public static final int TYPE_TIMEST = TYPE_TIME + 1;
	/**
	 * Internal constant
	 */
	static final int TYPE_MAX = TYPE_TIMEST;

	/**
	 * Internal constant
	 */
	public static final int INTERNAL_TYPE_INTEGER = TYPE_MAX + 1;
	/**
	 * Internal constant
	 */
	public static final int INTERNAL_TYPE_FILE_BINARY = INTERNAL_TYPE_INTEGER + 1;
	/**
	 * Internal constant
	 */
	public static final int INTERNAL_TYPE_FILE_BLOB = INTERNAL_TYPE_FILE_BINARY + 1;
	/**
	 * Internal constant
	 */
	public static final int INTERNAL_TYPE_NULL_BINARY = INTERNAL_TYPE_FILE_BLOB + 1;
	/**
	 * Internal constant
	 */
	public static final int INTERNAL_TYPE_FILE_CLOB = INTERNAL_TYPE_NULL_BINARY + 1;
	/**
	 * Internal constant
	 */
	public static final int INTERNAL_TYPE_BINARY = INTERNAL_TYPE_FILE_CLOB + 1;

	public static final int ID_COLUMNDEF = 1110;
	public static final int ID_SUMCALCDEF = 1180;
	public static final int ID_PAGEHEADDEF = 1210;
	public static final int ID_PAGEFOOTNDEF = 1310;
	public static final int ID_FINALTEXTNDEF = 1410;
	public static final int ID_DETAILVARDEF = 2790;
	public static final int ID_DETAILHEADDEF = 2810;
	public static final int ID_DETAILTEXTDEF = 2910;
	public static final int ID_BREAKNUMDEF = 3080;
	public static final int ID_BREAKHEADDEF = 3110;
	public static final int ID_BREAKTEXTDEF = 3210;
	public static final int ID_CONDDEF = 3310;

	public static final int ID_OLD_BREAK_START = 1600;
	public static final int ID_OLD_BREAK_INC = 200;
	public static final int ID_OLD_BREAK1 = ID_OLD_BREAK_START + ID_OLD_BREAK_INC * 0;
	public static final int ID_OLD_BREAK2 = ID_OLD_BREAK_START + ID_OLD_BREAK_INC * 1;
	public static final int ID_OLD_BREAK3 = ID_OLD_BREAK_START + ID_OLD_BREAK_INC * 2;
	public static final int ID_OLD_BREAK4 = ID_OLD_BREAK_START + ID_OLD_BREAK_INC * 3;
	public static final int ID_OLD_BREAK5 = ID_OLD_BREAK_START + ID_OLD_BREAK_INC * 4;
	public static final int ID_OLD_BREAK6 = ID_OLD_BREAK_START + ID_OLD_BREAK_INC * 5;

	public static final int ID_OLD_HEAD_RTABLE_ID = 10;
	public static final int ID_OLD_HEAD_RLINE_NUMBER_ID = ID_OLD_HEAD_RTABLE_ID + 2;
	public static final int ID_OLD_HEAD_RALIGNMENT_ID = ID_OLD_HEAD_RTABLE_ID + 3;
	public static final int ID_OLD_HEAD_RTEXT_ID = ID_OLD_HEAD_RTABLE_ID + 4;

	public static final int ID_OLD_FOOT_RTABLE_ID = 110;
	public static final int ID_OLD_FOOT_RLINE_NUMBER_ID = ID_OLD_FOOT_RTABLE_ID + 2;
	public static final int ID_OLD_FOOT_RALIGNMENT_ID = ID_OLD_FOOT_RTABLE_ID + 3;
	public static final int ID_OLD_FOOT_RTEXT_ID = ID_OLD_FOOT_RTABLE_ID + 4;

	/**
	 * For property REPORTDEFINITION.PAGE_SPLIT, constant representing  that pages should not be split
	 */
	public static final int PAGE_SPLIT_NONE = NONE;
	/**
	 * For property REPORTDEFINITION.PAGE_SPLIT, constant representing  that pages should be split 
	 * so they fit to the printer page.
	 */
	public static final int PAGE_SPLIT_FIT_TO_PRINTER_PAGE = 0;
	/**
	 * For property REPORTDEFINITION.PAGE_SPLIT, constant representing  that only lines should be split 
	 * so they fit to the printer page.
	 */
	public static final int PAGE_SPLIT_LINES = 1;
	/**
	 * For property REPORTDEFINITION.PAGE_SPLIT, constant representing  that pages should be split 
	 * so they fit to the printer page, but being printed on "continuous paper".
	 */
	public static final int PAGE_SPLIT_CONTINUOUS = 2;
  
    public static final String NULL_VALUE = "DSQNULL"; 
    public static final String NAN_VALUE = "DSQUNDEF"; 
    public static final String LOB_VALUE = "DSQNOINS"; 

	/**
	 * Conversion of alignment to corresponding number
	 * @param align alignment. May be left, center, right, default or append string
	 * @param bCanBeNumber indicates if parameter align can be a number or not
	 * @return corresponding number or DEFAULT if align can not be matched with any 
	 * alignment string constant
	 */
	public static int getAlignment(String align, boolean bCanBeNumber) {
		if(align == null)
			return ALIGN_DEFAULT;
		// Trimming and uppercasing lets " left " match the same keyword as "LEFT".
		align = align.trim().toUpperCase();	
		
		// NONE doubles as the "keyword not found" marker, so a keyword that converts to -1 is
		// treated as unmatched.
		int result = NONE;
		try {
			result = QMFFormIntToStringConvertor.getNumber(align);
		} catch(QMFFormIntToStringConvertorException e) {
			// do nothing
		}
		if(result == NONE) {
			// When numbers are allowed, any text that is neither a keyword nor an integer still
			// falls back to DEFAULT, for example "12A" gives DEFAULT and "12" gives 12.
			if(bCanBeNumber) {
				try {
					result = Integer.parseInt(align);
				} catch(NumberFormatException e) {
					result = DEFAULT;
				}
			}
			else
				result = DEFAULT;
		}
		return result;
	}

	/**
	 * Conversion of alignment to corresponding string
	 * @param align numerical value of alignment
	 * @return corresponding string or numerical value if no constant is matched
	 */
	public static String getAlignment(int align) {
		// Selects the converter string index for each alignment; any other value, including a
		// plain column number, is returned as its decimal text.
		int next = 3;
		switch(align) {
			case ALIGN_LEFT:
				next = 4;
				break;
			case ALIGN_RIGHT:
				next = 5;
				break;
			case ALIGN_CENTER:
				next = 2;
				break;
			case ALIGN_APPEND:
				next = 1;
				break;
			case ALIGN_DEFAULT:
				next = 3;
				break;
			default:
				return String.valueOf(align);
		}
		return QMFFormIntToStringConvertor.getString(next, 0);
	}

	public static int parseInt(String sInt) throws QMFFormException {
	    return parseInt(sInt, false);
	}

	/**
	* Convert Rexx text numbers to Java ints.  We allow numbers without quotes,
	* WHITE, NULL, and a few others which are related to some of the numerical
	* properties.
	*/
	public static int parseInt(String sInt, boolean bEmptyIsZero) throws QMFFormException {
		if(sInt == null)
			throw new QMFFormException(56);
		// The lock is on the caller's string object; the reassignments below only change the local
		// reference.
		synchronized(sInt) {
			int res = EMPTY;
			// Only trailing blanks are removed, so a value with leading blanks fails
			// Integer.parseInt.
			sInt = StringUtils.rtrim(sInt);
			sInt = sInt.toUpperCase();
			try {
				res = QMFFormIntToStringConvertor.getNumber(sInt);
			} catch(QMFFormIntToStringConvertorException e) {
			    // Keywords are tried first and plain integers second; the empty string becomes 0
			    // only when bEmptyIsZero is set, otherwise it throws error 56.
			    if (bEmptyIsZero && sInt.equals(""))
			        res = 0;
			    else
			        try {
			            res = Integer.parseInt(sInt);
			        } catch (NumberFormatException e1) {
			            throw new QMFFormException(56);
			        }
			}
			return res;
		}
	}

	/**
	 * Makes Rexx-like presentation of integer. if it's positive - string presentation of it as is.
	 * if it's negative, then it is equal to one of constants NONE, DEFAULT, etc. String presentation
	 * of one of these constants is returned.
	 * @param a Integer value which represents property
	 * @return string representation of value.
	 */
	
	static public String intToString(int a) throws QMFFormException {
	   return intToString(a, false); 
	}
	
	/**
	 * Makes Rexx-like presentation of integer. if it's positive - string presentation of it as is.
	 * if it's negative, then it is equal to one of constants NONE, DEFAULT, etc. String presentation
	 * of one of these constants is returned.
	 * @param a Integer value which represents property
	 * @param emptyForZero - Set empty string for constant zero
	 * @return string representation of value.
	 */
	static public String intToString(int a, boolean emptyForZero) throws QMFFormException {
		switch(a) {
			case NONE:
				return "NONE"; //$NON-NLS-1$
			case DEFAULT:
				return "DEFAULT"; //$NON-NLS-1$
			case COLUMNS:
				return "COLUMNS"; //$NON-NLS-1$
			case BOTTOM:
				return "BOTTOM"; //$NON-NLS-1$
			// Zero with emptyForZero false falls through and is printed as "0".
			case EMPTY:
			    if (emptyForZero)
			        return "";   //$NON-NLS-1$
		}
	
		// Negative values other than the four named constants cannot be written, for example
		// ALIGN_LEFT (-11) throws error 56.
		if(a < 0)
			throw new QMFFormException(56);
	
		return Integer.toString(a);
	}

	public static boolean parseBoolean(String sInt) throws QMFFormException {
		if(sInt == null)
			throw new QMFFormException(57);
		synchronized(sInt) {
			sInt = StringUtils.rtrim(sInt);
			sInt = sInt.toUpperCase();
			try {
				// Only strings known to the converter are accepted; anything else throws error 57.
				return QMFFormIntToStringConvertor.getBoolean(sInt);
			} catch(QMFFormIntToStringConvertorException e) {
				throw new QMFFormException(57);
			}
		}
	}

	static public String boolToQMFString(boolean b) {
		// The converter string indexes 40 and 12 hold the true and false texts, the same ones that
		// parseBoolean reads back.
		return QMFFormIntToStringConvertor.getString(b ? 40 : 12, 0);
	}

	static public int getType(String type) {
		if(type == null)
			return TYPE_UNKNOWN;
		synchronized (type) {
			int result = TYPE_UNKNOWN;
			// Always true here, because null already returned above.
			if(type != null) {
				type = StringUtils.rtrim(type);
				type = type.toUpperCase();
				// Unrecognised type names, including "UNKNOWN", map to TYPE_UNKNOWN.
				if(type.equals("CHAR")) //$NON-NLS-1$
					result = TYPE_CHAR;
				else if(type.equals("GRAPHIC")) //$NON-NLS-1$
					result = TYPE_GRAPHIC;
				else if(type.equals("NUMERIC")) //$NON-NLS-1$
					result = TYPE_NUMERIC;
				else if(type.equals("DATE")) //$NON-NLS-1$
					result = TYPE_DATE;
				else if(type.equals("TIME")) //$NON-NLS-1$
					result = TYPE_TIME;
				else if(type.equals("TIMEST")) //$NON-NLS-1$
					result = TYPE_TIMEST;
			}
			return result;
		}
	}

	static public String getType(int type) {
		switch(type) {
			case QMFFormConstants.TYPE_CHAR:
				return "CHAR"; //$NON-NLS-1$
			case QMFFormConstants.TYPE_GRAPHIC:
				return "GRAPHIC"; //$NON-NLS-1$
			case QMFFormConstants.TYPE_NUMERIC:
				return "NUMERIC"; //$NON-NLS-1$
			case QMFFormConstants.TYPE_DATE:
				return "DATE"; //$NON-NLS-1$
			case QMFFormConstants.TYPE_TIME:
				return "TIME"; //$NON-NLS-1$
			case QMFFormConstants.TYPE_TIMEST:
				return "TIMEST"; //$NON-NLS-1$
			default:
				return "UNKNOWN"; //$NON-NLS-1$
		}
	}
}
