/*
 * Holds an editable copy of a GlobalVariables object for the global-variables screen. Edits from
 * the list and the add dialog change the copy returned by getGlobalVariables, and removals are
 * queued by name, so nothing reaches the GlobalVariables object until applyChanges. A nested
 * DocumentList, started with the view-list document, carries the list and any add dialog. Two
 * OpCodes tell GlobalVariablesTag what to perform after OK or after close/cancel.
 */
package com.ibm.qmf.taglib.gv;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.document.DocumentListContainer;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.util.struct.AdvancedProperties;

import java.util.Vector;

public final class GlobalVariablesDocument
    extends ModalDocumentAdapter
    implements DocumentListContainer {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Examplesoft\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Samplecode Ltd 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    private static final String TYPE = "gv";

    /**
     * Working copy taken from toProperties; GlobalVariablesViewListTag mutates it in place through
     * getGlobalVariables.
     */
    private AdvancedProperties m_variables = null;
    /**
     * Names removed since the last apply, replayed by applyChanges.
     */
    private final Vector m_vctRemovedVariables = new Vector();
    private GlobalVariables m_gv = null;
    private final DocumentList m_list = new DocumentList(this);

    /**
     * Both ops default to OP_NONE and the setters map null to OP_NONE, so the getters never return
     * null.
     */
    private WebSessionContext.OpCode m_opNext = WebSessionContext.OpCode.OP_NONE;

    private WebSessionContext.OpCode m_opCancel = WebSessionContext.OpCode.OP_NONE;

    public GlobalVariablesDocument(GlobalVariables obj) {
        m_gv = obj;
        m_variables = m_gv.toProperties();

        m_list.addDocument(new GlobalVariablesViewListDocument(this));
    }

    public String getType() {
        return TYPE;
    }

    public String getDisplayName() {
        return "&IDS_GlobalVariablesDocument_Title";
    }

    public final String getHelp(WebSessionContext.Info ci) {
        return "taglvar";
    }

    public DocumentList getDocumentList() {
        return m_list;
    }

    public void onActive(Document parentDocument) {
        // noop
    }

    public AdvancedProperties getGlobalVariables() {
        return m_variables;
    }

    public void checkReadonlyGlobalVariable(String name) throws QMFException {
        m_gv.checkReadonlyGlobalVariable(name);
    }

    /**
     * Passes the copy to fromProperties before deleting queued names, then rereads toProperties so
     * the copy matches the stored state. Only then is the queue cleared, so a second apply does
     * not repeat removals. If a call throws, the copy and the queue stay as they were at that
     * point.
     */
    public void applyChanges() throws QMFException {
        m_gv.fromProperties(m_variables);

        for (int i = 0, count = m_vctRemovedVariables.size(); i < count; i++)
            m_gv.removeGlobalVar((String) m_vctRemovedVariables.elementAt(i));

        m_variables = m_gv.toProperties();

        m_vctRemovedVariables.removeAllElements();
    }

    /**
     * A null name, as when no row was selected, does nothing. A read-only name throws before the
     * copy or the queue change.
     */
    public void removeVariable(String name) throws QMFException {
        if (name != null) {
            m_gv.checkReadonlyGlobalVariable(name);

            m_variables.remove(name);
            m_vctRemovedVariables.addElement(name);
        }
    }

    /**
     * A null value is ignored. Dropping the name from the removal queue keeps a later apply from
     * deleting a variable that was removed and then added again.
     */
    public void addVariable(String name, String value) throws QMFException {
        if (value != null) {
            m_gv.checkReadonlyGlobalVariable(name);

            m_variables.put(name, value, "");
            m_vctRemovedVariables.removeElement(name);
        }
    }

    public void setNextOp(WebSessionContext.OpCode op) {
        if (op == null)
            m_opNext = WebSessionContext.OpCode.OP_NONE;
        else
            m_opNext = op;
    }

    public WebSessionContext.OpCode getNextOp() {
        return m_opNext;
    }

    public void setCancelOp(WebSessionContext.OpCode op) {
        if (op == null)
            m_opCancel = WebSessionContext.OpCode.OP_NONE;
        else
            m_opCancel = op;
    }

    public WebSessionContext.OpCode getCancelOp() {
        return m_opCancel;
    }
}
