/*
 * Holds the state of a two-page wizard that creates an OLAP query: a filter page with server and
 * sort mode, and a cube tree page. Its DocumentList owns the two subdocuments, and whichever is
 * active marks the current step; the tags call isFirstStep and isLastStep to choose which buttons
 * to show. getOperation turns Next or Back into an operation code that carries a step number, and
 * activate switches the active subdocument for a given step. The server, sort mode and tree are
 * plain fields that other code sets and reads.
 */
package com.ibm.qmf.taglib.query.olap;

import com.ibm.qmf.qmflib.ui.UITree;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.document.DocumentListContainer;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

public class NewOlapQueryWizardDocument extends ModalDocumentAdapter implements
        Document, DocumentListContainer {
    private final static String TYPE = "newolap"; //$NON-NLS-1$

    /**
     * Created with this wizard as its container.
     */
    private DocumentList m_list = new DocumentList(this);

    private String m_strServer;

    private int m_iSortMode;

    /**
     * Null until setTree is called; isCubeSelected treats null as no selection.
     */
    private UITree m_tree;

    public static final int STEP_BEGIN = 0;

    public static final int STEP_SHOW_FILTER = 1;

    public static final int STEP_SHOW_TREE = 2;

    public static final int STEP_CREATE = 3;

    // 14 is the operation code of the OLAP query wizard
    private static final WebSessionContext.OpCode OP_SHOW_FILTER = new WebSessionContext.OpCode(
            14, new Integer(STEP_SHOW_FILTER));

    private static final WebSessionContext.OpCode OP_SHOW_TREE = new WebSessionContext.OpCode(
            14, new Integer(STEP_SHOW_TREE));

    private static final WebSessionContext.OpCode OP_CREATE = new WebSessionContext.OpCode(
            14, new Integer(STEP_CREATE));

    public NewOlapQueryWizardDocument() {
        initDocumentList();
    }

    private void initDocumentList() {
        // The filter page gets this wizard as its base; the cube list page takes no arguments.
        m_list.addDocument(new CubesFilterDocument(this));
        m_list.addDocument(new CubesListDocument());
    }

    /**
     * implementation of method from Document
     * 
     * @see com.ibm.qmf.taglib.document.Document#getType()
     */
    public String getType() {
        return TYPE;
    }

    /**
     * implementation of method from Document
     * 
     * @see com.ibm.qmf.taglib.document.Document#getDisplayName()
     */
    public String getDisplayName() {
        return "&IDS_NewOlapWizardDocument_Title"; //$NON-NLS-1$
    }

    /**
     * implementation of method from Document
     * 
     * @see com.ibm.qmf.taglib.document.Document#getHelp(com.ibm.qmf.taglib.WebSessionContext.Info)
     */
    public String getHelp(WebSessionContext.Info info) {
        return "taoqry"; //$NON-NLS-1$
    }

    /**
     * implementation of method from DocumentListContainer
     * 
     * @see com.ibm.qmf.taglib.document.DocumentListContainer#getDocumentList()
     */
    public DocumentList getDocumentList() {
        return m_list;
    }

    /**
     * implementation of method from DocumentListContainer
     * 
     * @see com.ibm.qmf.taglib.document.DocumentListContainer#onActive(Document)
     */
    public void onActive(Document subdocument) {
    }

    public int getSortMode() {
        return m_iSortMode;
    }

    public String getServer() {
        return m_strServer;
    }

    public void setSortMode(int iMode) {
        m_iSortMode = iMode;
    }

    public void setServer(String strServer) {
        m_strServer = strServer;
    }

    public boolean isLastStep() {
        // The identity comparison (==) matches because each subdocument's getType returns its own
        // TYPE constant. isFirstStep below works the same way.
        return m_list.getActiveDocument().getType() == CubesListDocument.TYPE;
    }

    public boolean isFirstStep() {
        return m_list.getActiveDocument().getType() == CubesFilterDocument.TYPE;
    }

    /**
     * Switches the active page by subdocument class. STEP_BEGIN, STEP_CREATE and any unknown value
     * leave the active page unchanged.
     */
    public void activate(int iStep) {
        switch (iStep) {
            case STEP_BEGIN:
                break;
            case STEP_SHOW_FILTER:
                m_list.setActiveDocument(m_list
                        .getDocument(CubesFilterDocument.class));
                break;
            case STEP_SHOW_TREE:
                m_list.setActiveDocument(m_list
                        .getDocument(CubesListDocument.class));
                break;
            case STEP_CREATE:
                break;
        }
    }

    public UITree getTree() {
        return m_tree;
    }

    public void setTree(UITree tree) {
        m_tree = tree;
    }

    /**
     * True only when a tree exists and has a selected element.
     */
    public boolean isCubeSelected() {
        if (m_tree != null) {
            return m_tree.getSelectedElement() != null;
        }
        return false;
    }

    /**
     * Example: on the filter page both Next and Back give OP_SHOW_TREE. On the tree page Next
     * gives OP_CREATE and Back gives OP_SHOW_FILTER.
     */
    protected WebSessionContext.OpCode getOperation(boolean bForward) {
        if (isFirstStep())
            return OP_SHOW_TREE;
        if (bForward)
            return OP_CREATE;
        return OP_SHOW_FILTER;
    }
}
