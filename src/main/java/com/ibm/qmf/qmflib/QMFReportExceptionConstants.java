/*
 * Integer codes for report errors, taking the twelve consecutive values 52 through 63, with
 * ET_MIN_TYPE and ET_MAX_TYPE naming the ends of that range so a code can be checked against them.
 */
package com.ibm.qmf.qmflib;

/**
 * Report exception codes.
 *
 *
 */
public interface QMFReportExceptionConstants
{
    public static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n"
                                                + "5625-DB2\n"
                                                          +"5724-E86\n"
                                                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                                                + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
                                                + "US Government Users Restricted Rights - Use, duplication or \n"
                                                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


    /**
     * ET_MIN_TYPE and ET_DEFAULT_TYPE share 52, so the default code is also the lowest one.
     */
    int ET_MIN_TYPE = 52;
    int ET_DEFAULT_TYPE = 52;

    int ET_INVALID_LINE_TYPE = 53;

    int ET_DOUBLE_PAGING_NOT_SUPPORTED = 54;

    int ET_MUST_BE_AT_LEAST_ONE_HORIZONTAL_PAGE = 55;

    int ET_INVALID_PAGE_SIZE = 56;
    int ET_FLUSH_OUT_OF_PAGE = 57;
    int ET_INVALID_PAGE_CREATION = 58;
    int ET_INVALID_PAGE_CLOSING = 59;
    int ET_SMALL_VERTICAL_SIZE = 60;

    int ET_INVALID_SYNTHES = 61;

    int ET_ASSUME_VERTICAL_SIZE = 62;
    int ET_ASSUME_HORIZONTAL_SIZE = 63;

    /**
     * Bound to the last code rather than written as 63; a code added above 63 falls outside the
     * range unless this line moves with it.
     */
    int ET_MAX_TYPE = ET_ASSUME_HORIZONTAL_SIZE;
}
