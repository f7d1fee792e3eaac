/*
 * Defines the integer error codes that a GovernorException carries. Each code is a fixed offset
 * from GE_MIN_TYPE. ET_DEFAULT_TYPE shares the base value, and GE_MAX_TYPE marks the end of the
 * range.
 */
package com.ibm.qmf.qmflib.governor;

/**
 * Error codes for GovernorException
 */
public interface GovernorExceptionConstants
{
    public static final String LICENSE_TEXT = "Licensed Materials - Property of Example Vendor" + (char)10 + "5625-DB2" 
                                              + (char)10 + "5724-E86" + (char)10 + "(c) Copyright Example Vendor 1999, 2004  "
                                              + "All Rights Reserved." + (char)10 
                                              + "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. " + (char)10
                                              + "US Government Users Restricted Rights - Use, duplication or " + (char)10
                                              + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

    /**
     * Every code below is computed from this base, so changing it shifts all of them together.
     * With 52, the codes run from 52 to 67.
     */
    public static final int GE_MIN_TYPE = 52;

    /**
     * Equal to GE_MIN_TYPE, so the default type and the lowest code are the same value (52).
     */
    public static final int ET_DEFAULT_TYPE = GE_MIN_TYPE;
    
    public static final int ET_MAX_ROWS_FETCHED = GE_MIN_TYPE + 1;
    public static final int ET_MAX_BYTES_FETCHED = GE_MIN_TYPE + 2;
    public static final int ET_DISALLOWED_SQL_VERB = GE_MIN_TYPE + 3;
    public static final int ET_DISALLOWED_UI_ACCESS = GE_MIN_TYPE + 4;
    public static final int ET_DISALLOWED_AUTOMATION_ACCESS = GE_MIN_TYPE + 5;
    public static final int ET_GROUP_NOT_FOUND = GE_MIN_TYPE + 6;
    public static final int ET_ALLOWED_SAVED_QUERY_ONLY = GE_MIN_TYPE + 7;
    public static final int ET_DISALLOWED_EXPORT = GE_MIN_TYPE + 8;
    public static final int ET_DISALLOWED_SAVEDATA = GE_MIN_TYPE + 9;
    public static final int ET_DISALLOWED_LOB_COLUMNS = GE_MIN_TYPE + 10;
    public static final int ET_DISALLOWED_LOB_QUERIES = GE_MIN_TYPE + 11;
    public static final int ET_MAX_LOB_EXCEEDED = GE_MIN_TYPE + 12;
    public static final int ET_MAX_PAGES_CREATED = GE_MIN_TYPE + 13;
    public static final int ET_CONNECTION_LIMIT_EXCEED = GE_MIN_TYPE + 14;
    public static final int ET_DISALLOWED_LOB_SAVE = GE_MIN_TYPE + 15;
   
    /**
     * One past ET_DISALLOWED_LOB_SAVE (base + 15 = 67), so a defined code c satisfies GE_MIN_TYPE
     * <= c < GE_MAX_TYPE (68). A code added as base + 16 falls outside this range unless this
     * bound is raised with it.
     */
    public static final int GE_MAX_TYPE = GE_MIN_TYPE + 16;

}
