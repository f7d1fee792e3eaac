/*
 * Package-private interface that gives generator code access to report context: the QMF session,
 * the output file bundle, the query, OLAP, visual report and grid layouts, an expression table,
 * and whether a given across or break column is collapsed. Implementations decide how these are
 * supplied.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.OlapQueryLayout;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.qmflib.layout.VisualReportLayout;

import java.util.Hashtable;

interface ReporterAgent {
    String LICENSE_NOTICE = "Licensed Materials - Property of Example Vendor\n" +
                            "5625-DB2\n" +
                            "5724-E86\n" +
                            "(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n" +
                            "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
                            "US Government Users Restricted Rights - Use, duplication or \n" +
                            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";


    QMFSession getQMFSession();

    OlapQueryLayout getOlapQueryLayout();

    QueryLayout getQueryLayout();

    ReportFilesBundle getOutputBundle();

    VisualReportLayout getVRLayout();

    Hashtable getExprTable();

    boolean isAcrossColumnCollapsed(int colNo);

    boolean isBreakColumnCollapsed(int colNo);

    GridLayout getGridLayout();
}
