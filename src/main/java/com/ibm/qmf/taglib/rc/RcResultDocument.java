/*
 * A result document wrapping the files bundle of a finished Rc run together with either the
 * QMFObject that produced it or a fixed name. Each constructor sets exactly one of m_object and
 * m_strName, and both name getters test m_strName to choose between them. It is non-modal and
 * enabled, and has no icon, help, description or context groups; initState does nothing. The
 * report listener is stored from outside through setProcedureReportListener and read by
 * RcResultTag to decide which file to display.
 */
package com.ibm.qmf.taglib.rc;

import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.taglib.ExpressionParser;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.proc.ProcedureDocument;
import com.ibm.qmf.taglib.proc.ProcedureReportGenerationListener;
import com.ibm.qmf.taglib.proc.ProcedureResult;

public final class RcResultDocument implements ProcedureResult {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private static final String TYPE = "rcresult";

    /**
     * Leaves m_strName null, so both names are derived from obj. Passing a null obj would make
     * getDisplayName fail.
     */
    protected RcResultDocument(QMFObject obj, FilesBundle bundle) {
        m_object = obj;
        m_bundle = bundle;
        m_strName = null;
    }

    /**
     * The name is returned verbatim by getDisplayName and getShortName, so it must not be null;
     * otherwise those methods fall through to the absent object.
     */
    protected RcResultDocument(String name, FilesBundle bundle) {
        m_object = null;
        m_bundle = bundle;
        m_strName = name;
    }

    //////////////////////////////////////////////////////////////////////////
    // Document interface
    //////////////////////////////////////////////////////////////////////////
    public String getType() {
        return TYPE;
    }

    /**
     * The object variant builds the title from the object's full name and its session's server.
     */
    public final String getDisplayName() {
        if (m_strName != null) {
            return m_strName;
        }

        QMFSession session = m_object.getSession();

        // Builds a semicolon-separated string: the title resource key, then the enquoted full
        // object name, then the enquoted server name taken from the session's logon info.
        return "&IDS_RcResultDocument_Title;" + ExpressionParser.enquote(m_object.getFullNameNonquoted()) + ';'
                + ExpressionParser.enquote(session.getQMFConnection().getLogonInfo().getServerName());
    }

    public final String getShortName() {
        if (m_strName != null) {
            return m_strName;
        }

        // Same pattern with only the object name.
        return "&IDS_RcResultDocument_Title_Short;" + ExpressionParser.enquote(m_object.getName());
    }

    public boolean isModal() {
        return false;
    }

    public String getIcon() {
        return null;
    }

    public String getHelp(WebSessionContext.Info info) {
        return null;
    }

    public boolean isEnabled() {
        return true;
    }

    public ContextGroup[] getContextGroups() {
        return null;
    }

    /**
     * Always false, since this document needs no state preparation.
     */
    public boolean initState() {
        return false;
    }

    public QMFObject getQMFObject() {
        return m_object;
    }

    public FilesBundle getBundle() {
        return m_bundle;
    }

    /**
     * The parent procedure is ignored.
     */
    public void setParentProcedure(ProcedureDocument doc) {
    }

    //////////////////////////////////////////////////////////////////////////
    // Properties
    //////////////////////////////////////////////////////////////////////////
    public WebSessionContext.OpCode getOpCloseDocument() {
        // Each call returns a new OpCode with code 1003 bound to this document.
        return new WebSessionContext.OpCode(1003, this);
    }

    //////////////////////////////////////////////////////////////////////////
    // ProcedureResult interface
    //////////////////////////////////////////////////////////////////////////
    public FilesBundle getProcedureResultsBundle() {
        // The same bundle returned by getBundle.
        return m_bundle;
    }

    public ProcedureReportGenerationListener getProcedureReportListener() {
        return m_plistener;
    }

    public void setProcedureReportListener(ProcedureReportGenerationListener listener) {
        m_plistener = listener;
    }

    public String getDescription() {
        return null;
    }

    //////////////////////////////////////////////////////////////////////////
    // Private section
    //////////////////////////////////////////////////////////////////////////
    private final QMFObject m_object;
    private final FilesBundle m_bundle;
    /**
     * The only mutable field. It is null until setProcedureReportListener is called, and
     * RcResultTag then falls back to the primary file.
     */
    private ProcedureReportGenerationListener m_plistener;
    private final String m_strName;
}
