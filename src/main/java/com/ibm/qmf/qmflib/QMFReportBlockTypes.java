package com.ibm.qmf.qmflib;

/**
 * This interface specifies types of report blocks
 *
 *
 */
public interface QMFReportBlockTypes
{
    public static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n"
                                                + "5625-DB2\n"
                                                          +"5724-E86\n"
                                                + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
                                                + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
                                                + "US Government Users Restricted Rights - Use, duplication or \n"
                                                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * BREAKHEAD block type indicates beginning of group
     */
    public static final int BLOCK_TYPE_BREAKHEAD = 0;

    /**
     * BREAKFOOT block type indicates end of group
     */
    public static final int BLOCK_TYPE_BREAKFOOT = 1;

    /**
     * DETAILTEXT block type indicates data block
     */
    public static final int BLOCK_TYPE_DETAILTEXT = 3;

    /**
     * PAGEHEAD block type indicates beginning of page
     */
    public static final int BLOCK_TYPE_PAGEHEAD = 4;

    /**
     * PAGEFOOT block type indicates end of page
     */
    public static final int BLOCK_TYPE_PAGEFOOT = 5;

    /**
     * REPORTHEAD block type indicates beginning of report
     */
    public static final int BLOCK_TYPE_REPORTHEAD = 6;

    /**
     * REPORTFOOT block type indicates end of report
     */
    public static final int BLOCK_TYPE_REPORTFOOT = 7;

    /**
     * EMPTY_MSG block type indicates block containing message
     */
    public static final int BLOCK_TYPE_EMPTY_MSG = 8;
}
