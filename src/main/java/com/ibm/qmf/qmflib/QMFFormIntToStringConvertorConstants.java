/*
 * Defines integer constants: context selectors and a dense run of keyword ids from 0 to 41, which
 * any implementing class inherits along with the constants of NationalLanguagesConstants.
 */
package com.ibm.qmf.qmflib;

public interface QMFFormIntToStringConvertorConstants extends NationalLanguagesConstants
{

    /**
     * Context values overlap, since ALIGN, BREAK, DETAIL, FINAL and LINE_WRAP all equal 1, so a
     * context number alone cannot tell them apart; only COMMON, 2 and 3 are distinct.
     */
    public static final int CONTEXT_COMMON = 0;
    public static final int CONTEXT_ALIGN = 1;
    public static final int CONTEXT_BLANK_LINES_BEFORE_FOOTING_BOTTOM = 2;
    public static final int CONTEXT_BLANK_LINES_BEFORE_TEXT_BOTTOM = 3;
    public static final int CONTEXT_BREAK = 1;
    public static final int CONTEXT_DETAIL = 1;
    public static final int CONTEXT_FINAL = 1;
    public static final int CONTEXT_LINE_WRAP = 1;
    /**
     * Ids run from 0 to 41 with no gaps or repeats, so they can index an array of 42 entries; a
     * new id must not reuse an existing value.
     */
    public static final int IDS_NONE = 0;
    public static final int IDS_FORM_KEYWORD_ALIGNMENT_APPEND = 1;
    public static final int IDS_FORM_KEYWORD_ALIGNMENT_CENTER = 2;
    public static final int IDS_FORM_KEYWORD_ALIGNMENT_DEFAULT = 3;
    public static final int IDS_FORM_KEYWORD_ALIGNMENT_LEFT = 4;
    public static final int IDS_FORM_KEYWORD_ALIGNMENT_RIGHT = 5;
    public static final int IDS_FORM_KEYWORD_BLANK_LINES_BEFORE_FOOTING_BOTTOM = 6;
    public static final int IDS_FORM_KEYWORD_BLANK_LINES_BEFORE_TEXT_BOTTOM = 7;
    public static final int IDS_FORM_KEYWORD_BREAK_SUMMARY_LINE_NONE = 8;
    public static final int IDS_FORM_KEYWORD_DETAIL_TABULAR_DATA_LINE_NONE = 9;
    public static final int IDS_FORM_KEYWORD_FINAL_SUMMARY_LINE_NONE = 10;
    public static final int IDS_FORM_KEYWORD_LINE_WRAPPING_WIDTH_NONE = 11;
    public static final int IDS_FORM_KEYWORD_NO = 12;
    public static final int IDS_FORM_KEYWORD_NUM_FIXED_COLUMNS_NONE = 13;
    public static final int IDS_FORM_KEYWORD_REPORT_TEXT_LINE_WIDTH_COLUMNS = 14;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_ACROSS = 15;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_AVERAGE = 16;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_AVG = 17;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_BREAK = 18;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_CALC = 19;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_COUNT = 20;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_CPCT = 21;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_CSUM = 22;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_FIRST = 23;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_GROUP = 24;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_LAST = 25;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_MAX = 26;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_MAXIMUM = 27;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_MIN = 28;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_MINIMUM = 29;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_OMIT = 30;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_PCT = 31;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_STDEV = 32;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_SUM = 33;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_TCPCT = 34;
    public static final int IDS_FORM_KEYWORD_USAGE_CODE_TPCT = 35;
    public static final int IDS_FORM_KEYWORD_VARIABLE_DATE = 36;
    public static final int IDS_FORM_KEYWORD_VARIABLE_PAGE = 37;
    public static final int IDS_FORM_KEYWORD_VARIABLE_ROW = 38;
    public static final int IDS_FORM_KEYWORD_VARIABLE_TIME = 39;
    public static final int IDS_FORM_KEYWORD_YES = 40;
    /**
     * Past 40 the ids no longer follow alphabetical order; the next free value is 42.
     */
    public static final int IDS_FORM_KEYWORD_REPORT_TEXT_LINE_WIDTH_DEFAULT = 41;
    /**
     * Interface fields are implicitly public static final, so every implementor also inherits this
     * string.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Acme 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Acme.";
}
