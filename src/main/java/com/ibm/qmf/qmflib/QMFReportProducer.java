/*
 * Interface for an object that serves a report's computed content in several shapes: formatted
 * ExtendedString text, plain strings and raw values, looked up by report page, row and column. It
 * also supplies page headers and footers fitted to a target width, formatted column headers, and
 * the resulting column and row counts.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.struct.ExtendedString;

import java.util.Vector;

public interface QMFReportProducer extends QMFReportBlockTypes
{
    public static final String COPYRIGHT = "Licensed Materials - Property of Example Company\n5625-DB2\n5724-E86\n(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Company";

    public ExtendedString[] getCurrentBlockDataAsText(int iReportPage, int iRowIndex,
            int iTargetWidth);

    public String[] getPageHeader(int iReportPage, int iTargetWidth, int iBlockSizeInfoPolicy);

    public String[] getPageFooter(int iReportPage, int iTargetWidth, int iBlockSizeInfoPolicy);

    public ExtendedString getCurrentBlockDatumAsText(int iReportPage, int iRowIndex, int iColIndex);

    public Vector getCurrentBlockDataAsStrings(int iReportPage, int iRowIndex);

    public Object getCurrentBlockDatumAsStrings(int iReportPage, int iRowIndex, int iColIndex);

    /**
     * Unlike the other block getters, this one takes a rows-per-page count as its second argument
     * rather than a row index.
     */
    public Vector getCurrentBlockDataAsRaw(int iReportPage, int iRowsPerPage);

    public ExtendedString[] getFormattedCurrentData(int iRowIndex);

    public QMFFormColumnDataHolder getRawCurrentData(int iRowIndex);

    public ExtendedString[] getFormattedColumnHeader(int iColIndex);

    public int getResultingColumnsCount();

    public int getResultingRowsAmount();

    public QMFFormColumn getReportColumn(int iIndex);
}
