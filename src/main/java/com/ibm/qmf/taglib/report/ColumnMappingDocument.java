/*
 * Holds an editable copy of how each visual-report column maps to a result-set column, for a modal
 * document. The constructor records each VRColumn's current mapped index and the suitable column
 * indices it reports for the metadata. Callers then read and change the copy through index-based
 * accessors. apply writes every entry back to the columns and then performs the follow-up
 * operation given at construction. Until apply runs, edits touch only the copy, so discarding the
 * document leaves the report's columns as they were.
 */
package com.ibm.qmf.taglib.report;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.layout.vr.VRColumn;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

import java.sql.SQLException;

public final class ColumnMappingDocument extends ModalDocumentAdapter {
    public ColumnMappingDocument(VisualReport visualreport, QMFResultSetMetaData qmfresultsetmetadata, WebSessionContext.OpCode opcode) {
        m_meta = qmfresultsetmetadata;
        m_opNext = opcode;
        m_vrcolumns = visualreport.getVRLayout().getColumns();
        // Both arrays are sized to the column count and follow the order of m_vrcolumns, so index
        // j names the same column in all three.
        int i = m_vrcolumns.length;
        m_mapping = new int[i];
        m_suitable = new int[i][];
        for(int j = 0; j < i; j++) {
            VRColumn vrcolumn = m_vrcolumns[j];
            m_mapping[j] = vrcolumn.getMappedColumn();
            m_suitable[j] = vrcolumn.getSuitableColumns(qmfresultsetmetadata);
        }
    }

    public String getType() {
        return "columnmapping";
    }

    public String getDisplayName() {
        return "&IDS_ColumnMappingDocument_Title";
    }

    public String getHelp(WebSessionContext.Info info) {
        return null;
    }

    protected final QMFResultSetMetaData getMetaData() {
        return m_meta;
    }

    protected final int getVrColumnsCount() {
        return m_vrcolumns.length;
    }

    /**
     * No bounds check is made here, so i must lie in 0 to getVrColumnsCount() minus 1.
     */
    protected final int getMapping(int i) {
        return m_mapping[i];
    }

    protected final int[] getSuitable(int i) {
        return m_suitable[i];
    }

    protected final void setMapping(int i, int j) {
        m_mapping[i] = j;
    }

    protected final String getVrColumnName(int i) {
        return m_vrcolumns[i].getName();
    }

    /**
     * Mappings are written in column order before m_opNext runs, so the next operation sees the
     * updated columns. If any call throws, the later columns are not written and m_opNext is not
     * performed.
     */
    protected void apply(WebSessionContext.Operations operations) throws QMFException, SQLException, QMFDbioException {
        int i = m_mapping.length;
        for(int j = 0; j < i; j++)
            m_vrcolumns[j].setMappedColumn(m_mapping[j]);

        operations.perform(m_opNext);
    }

    private final QMFResultSetMetaData m_meta;
    private final int[] m_mapping;
    private final VRColumn[] m_vrcolumns;
    private final int[][] m_suitable;
    private final WebSessionContext.OpCode m_opNext;
    private static final String TYPE = "columnmapping";
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Northwind\n5625-DB2\n5724-E86\n(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Systems Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
}
