package com.ibm.qmf.api;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.ObjectTree;
import com.ibm.qmf.qmflib.QMFObjectBase;
import com.ibm.qmf.qmflib.QMFRcObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.cmd_processor.CommandExecuteException;
import com.ibm.qmf.qmflib.cmd_processor.CommandRunRcObject;
import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.SynchronizedQueue;
import com.ibm.qmf.util.tree.Node;
import com.ibm.qmf.util.tree.Tree;

import java.io.File;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Properties;

/**
 * This class is a base class for classes that implement resource-container
 * objects such as folder, query and so forth.
 *
 * After you have your RCObject, you can do following:
 * - get its attributes (name, path, variables) and set them.
 * - openFromServer() object from resource container tree.
 * - run() this object. If the object is a leaf, then it contains one query.
 * If it is a node, then its children are also executed.
 * Type info is not maintained by this class, you should rely on QMF library
 * to decide if the object is node. You can use isFolder() method.
 */
public class RCObject {

    private com.ibm.qmf.qmflib.QMFRcObject m_rcObject;
    private String m_strFullPathFromRoot;
    private String m_strReportsDirectory;
    private Session m_session;

    private static final String FILE_EXTENSION_TXT = ".txt";
    private static final String FILE_EXTENSION_HTM = ".htm";
    private static final String FILE_EXTENSION_CSV = ".csv";

    /**
     * Internal use only. Creates an empty resource-container object.
     * @param session  session
     * @exception QMFException QMF exception
     */
    public RCObject (Session session) throws QMFException {
        // A cloned session keeps this object's option changes from affecting the caller's session.
        m_session = session.getClone ();
        m_strReportsDirectory = null;
    }

    RCObject (com.ibm.qmf.qmflib.QMFRcObject rc) {
        m_rcObject = rc;
        m_session = new Session (rc.getSession ());
        m_strReportsDirectory = null;
        // The unique ID doubles as the path, in the format getIdFromUID and getParentIdFromUID
        // read back.
        m_strFullPathFromRoot = rc.getUniqueID ();
    }

    /** Returns the object name.
     * @return - object name
     */
    public String getName () {
        QMFObjectBase qmfBase = getObject ();
        if (qmfBase == null)
            return null;
        return qmfBase.getName ();
    }

    /** Sets the object name.
     * @param strName - object name
     */
    public void setName (String strName) {
        QMFObjectBase qmfBase = getObject ();
        // Silently ignored when no underlying object has been opened or set yet.
        if (qmfBase == null)
            return;
        m_rcObject.setName (strName);
    }

    /** Returns the resource-container path of the object.
     * @return path
     */
    public String getPath () {
        return m_strFullPathFromRoot;
    }

    /** Sets the resource-container path of the object. This function
     * is intended for advanced usage.
     * @param strPathFromRoot - path
     */
    public void setPath (String strPathFromRoot) {
        m_strFullPathFromRoot = strPathFromRoot;
    }

    /**
     * Runs the object with given options and parallel/nonparallel mode.
     * Actually, runs is several ways depending on object type.
     * If the object is node, all its children will be run.
     * If the object is a query/table/form, it itself will be run.
     * @param bInNewThread if true when run objects in separate thread
     * @param bWaitForResult currently ignored
     * @param options run options
     * @exception QMFException QMF exception
     */
    public void run (boolean bInNewThread, boolean bWaitForResult,
                     ReportOptions options)
            throws QMFException {
        // Options are written into this object's session and persist for later runs through the
        // same session.
        Session.resetQMFOptions (getSession ().getSession (), options);
        run (bInNewThread, bWaitForResult);
    }

    /**
     * Runs the object with default library options and given parallel/
     * nonparallel mode. Actually, runs is several ways depending on object type.
     * If the object is node, all its children will be run.
     * If the object is a query/table/form, it itself will be run.
     * @param bInNewThread if true when run objects in separate thread
     * @param bWaitForResult currently ignored
     * @exception QMFException QMF exception
     */
    public void run (boolean bInNewThread, boolean bWaitForResult)
            throws QMFException {
        // run mode flags passed to CommandRunRcObject
        int iRunFlags = bInNewThread ? 2 : 0;
        Node qmfRcNode;

        QMFRcObject rc = getObject ();
        QMFSession s = rc.getSession ();
        // A leaf with an explicit report file name runs alone with that name; otherwise the tree
        // is built so that directory and file names are derived.
        if (rc.isNode () || rc.getReportFileNameApi () == null) {
            // node, or leaf whose report is not specified
            qmfRcNode = getExecutionTree ();
        } else
            qmfRcNode = new Tree (rc);
        CommandRunRcObject qmfRunCmd = new CommandRunRcObject (qmfRcNode,
                iRunFlags);
        CommandsProcessor qmfRunProcessor = new CommandsProcessor (
                getSession ().getSession ());
        qmfRunProcessor.addCommand (qmfRunCmd);
        try {
            // Query results in the tree are closed in finally even when execution fails.
            qmfRunProcessor.execute (false);
        } catch (CommandExecuteException e) {
            throw new QMFException (e);
        } finally {
            closeAllQueries (qmfRcNode);
        }
    }

    /** Sets the reports base directory for this object: the directory to
     * store report file into. This method should be called prior to run().
     * For the object that is node, this method sets the base directory for
     * all objects in this node and its children.
     * @param strDir reports directory name
     */
    public void setDirectory (String strDir) {
        // Guarantees a trailing separator so file names can be appended directly: "out" becomes
        // "out/" on Unix.
        m_strReportsDirectory = StringUtils.assureTrailingSeparator (
                strDir, File.separator);
        // Clears any explicit report file so run() derives names from this directory instead.
        getObject ().setReportFileNameApi (null);
    }

    /** Returns the reports directory for this object.
     * @return Reports directory name
     */
    public String getDirectory () {
        // Defaults to the current working directory when no directory was set.
        return m_strReportsDirectory == null ? "." + File.separator : m_strReportsDirectory; //$NON-NLS-1$
    }

    /**
     * Return the session associated with this object.
     * @return session
     */
    public Session getSession () {
        return m_session;
    }

    /**
     * Internal use only. Sets resource container object.
     * @param rc resource container object
     */
    protected void setObject (com.ibm.qmf.qmflib.QMFRcObject rc) {
        m_rcObject = rc;
    }

    /**
     * Internal use only. Get resource container object.
     * @return resource container object
     */
    protected com.ibm.qmf.qmflib.QMFRcObject getObject () {
        return m_rcObject;
    }

    /**
     * Fills in this object from resource container database tree.
     * @exception QMFException QMF exception
     */
    public void openFromServer ()
            throws QMFException {
        String qmfPath = getPath ();
        QMFRcObject qmfRc = null;
        QMFSession s = getSession ().getSession ();
        try {
            // The path is split into the object's ID and its parent ID, the pair QMFRcObject is
            // keyed by.
            String id = QMFRcObject.getIdFromUID (qmfPath);
            String parent = QMFRcObject.getParentIdFromUID (qmfPath);
            qmfRc = new QMFRcObject (s, id, parent);
            qmfRc.openFromServer ();
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException (e);
        } catch (SQLException e) {
            throw new QMFException (e);
        }
        // The object is replaced only after a successful open; on failure the previous one is
        // kept.
        setObject (qmfRc);
    }

    void openFromServerInternal ()
            throws QMFException {
        QMFRcObject rco = getObject ();
        try {
            rco.openFromServer ();
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException (e);
        } catch (SQLException e) {
            throw new QMFException (e);
        }
        // Refreshes the path from the server-side unique ID, which may differ from the value set
        // earlier.
        setPath (rco.getUniqueID ());
    }

    private static Node getSubTree (QMFSession qmfSession,
                                    String strRcSubtreePattern)
            throws QMFException {
        ObjectTree qmfRcTre = new ObjectTree (qmfSession);
        qmfRcTre.setIncludeRcObjects (true);
        // An empty pattern selects the whole tree, marked by the leading-space " ROOT" value.
        if (strRcSubtreePattern.length () == 0)
            strRcSubtreePattern = " ROOT"; // root subtree
        qmfRcTre.setRcSubtreeParent (strRcSubtreePattern);
        try {
            // Refreshes one level below the requested parent.
            qmfRcTre.refresh (false, 1);
        } catch (SQLException e) {
            throw new QMFException (e);
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException (e);
        }
        // Depth of the wanted node depends on the pattern: root content is one level down, any
        // other subtree two.
        if (" ROOT".equals (qmfRcTre.getRcSubtreePattern ()))
            return qmfRcTre.getTree ().getChildAt (0);
        else
            return qmfRcTre.getTree ().getChildAt (0).getChildAt (0);
    }

    /**
     * Returns object's context variable value by its name.
     * @param strName variable name
     * @return variable value
     */
    String getVariable (String strName) {
        QMFRcObject qmfRc = getObject ();
        if (qmfRc == null)
            return null;
        return qmfRc.getVariableApi (strName);
    }

    /**
     * Sets context variable for this object.
     * @param strName variable name
     * @param strValue variable value
     */
    void setVariable (String strName, String strValue) {
        getObject ().setVariableApi (strName, strValue);
    }

    /**
     * Returns all context variables for the object.
     * @return context variables (name, value)
     */
    public Properties getVariables () {
        QMFRcObject qmfRc = getObject ();
        if (qmfRc == null)
            return new Properties ();
        return qmfRc.getVariablesApi ();
    }

    /**
     * Returns the context variables count for the object.
     * @return context variables count
     */
    public int getVariablesCount () {
        return getObject ().countVariablesApi ();
    }

    /**
     * Sets the context variables for the object.
     * @param vars context variable to be set
     */
    public void setVariables (Properties vars) {
        getObject ().setVariablesApi (vars);
    }

    /**
     * Maps the object's application code to a report extension; 0 and unknown codes give HTML, 1-3
     * text, 4-6 CSV.
     */
    private static String getReportFileExtension (QMFRcObject rcObj) {
        switch (rcObj.getApplicationCode ()) {
            case QMFRcObject.APPL_BROWSER:
                return FILE_EXTENSION_HTM;

            case QMFRcObject.APPL_NOTEPAD:
            case QMFRcObject.APPL_WORD:
            case QMFRcObject.APPL_WORDPRO:
                return FILE_EXTENSION_TXT;

            case QMFRcObject.APPL_EXCEL:
            case QMFRcObject.APPL_123:
            case QMFRcObject.APPL_ACCESS:
                return FILE_EXTENSION_CSV;

            default:
                return FILE_EXTENSION_HTM;
        }
    }

    /** Retuns object that will describe objects' tree with variables and file
     * names assigned to each object, using the reports directory of
     * this object. This tree is built each time it is requested.
     * @exception QMFException failed to build executio node
     * @return execution node top
     */
    private Node getExecutionTree ()
            throws QMFException {
        Node qmfRoot;
        QMFRcObject rc = getObject ();
        QMFSession qmfSession = rc.getSession ();
        String strFullRcPath = rc.getUniqueID ();
        if (rc.isNode ()) {
            // Nodes load their subtree from the server, then put this object at the root so its
            // own variables and state are the ones used.
            qmfRoot = getSubTree (qmfSession, strFullRcPath);
            qmfRoot.setContent (rc);
        } else {
            qmfRoot = new Tree (rc);
        }
        // Variables are pushed down before file names are derived, in case name patterns depend on
        // them.
        applyVariablesToSubtree (qmfRoot);
        applyTargetDirectoryToSubtree (qmfRoot);
        return qmfRoot;
    }

    /**
     * Copies the variables of the node to each child that has no value
     * for them, recursively.
     * @param qmfRoot tre to assign to
     */
    private static void applyVariablesToSubtree (Node qmfRoot) {
        // Variables pass top-down: a child receives them before its own children, so a grandchild
        // inherits values the child itself lacked, with nearer ancestors winning.
        Properties scopeVars = ((QMFRcObject) qmfRoot.getContent ()).
                getVariablesApi ();
        int iCount = qmfRoot.getChildsCount ();
        for (int i = 0; i < iCount; i++) {
            Node qmfChild = qmfRoot.getChildAt (i);
            DebugTracer.outPrintln ("Child type: " +
                    qmfChild.getContent ().getClass ().getName ());
            QMFRcObject rcChild = (QMFRcObject)
                    qmfChild.getContent ();
            for (Enumeration e = scopeVars.keys (); e.hasMoreElements (); ) {
                String strKey = (String) e.nextElement ();
                // Only unset variables are filled; a child's own value is never overwritten.
                if (rcChild.getVariableApi (strKey) == null) {
                    String strValue = scopeVars.getProperty (strKey);
                    if (strValue != null)
                        rcChild.setVariableApi (strKey, strValue);
                }
            }
            applyVariablesToSubtree (qmfChild);
        }
    }

    private void applyTargetDirectoryToSubtree (Node qmfRoot)
            throws QMFException {

        // This table is never read.
        Hashtable fileNames = new Hashtable ();

        QMFRcObject rcRoot = (QMFRcObject) qmfRoot.getContent ();

        for (Enumeration qmfSubNodes = qmfRoot.searchInDepth ();
             qmfSubNodes.hasMoreElements (); ) {
            Node qmfSubNode = (Node) qmfSubNodes.nextElement ();
            QMFRcObject rcObject = (QMFRcObject) qmfSubNode.getContent ();
            // Only leaves get report file names; nodes produce no report.
            if (!rcObject.isNode ()) {
                String strFileNamePattern;
                try {
                    strFileNamePattern = rcObject.getReportFileNamePattern (
                            getDirectory (), getReportFileExtension (rcObject));
                } catch (com.ibm.qmf.qmflib.QMFException e) {
                    throw new QMFException (e);
                }
                rcObject.setReportFileNameApi (strFileNamePattern);
            }
        }
    }

    /**
     * Fills in queries execution queue with the queries of the execution
     * tree of this object.
     * @param qmfQueue target queue
     * @exception QMFException QMF exception
     */
    void fillExecutionQueue (SynchronizedQueue qmfQueue)
            throws QMFException {
        QMFRcObject rc = getObject ();
        try {
            // This object is retrieved first, and then retrieved again while walking the tree
            // because it sits at the root.
            rc.retrieve (QMFObjectBase.btNothing);
        } catch (SQLException e) {
            throw new QMFException (e);
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException (e);
        }
        Node qmfRoot = getExecutionTree ();
        Enumeration elems = qmfRoot.searchInDepth ();
        try {
            Object node;
            while (elems.hasMoreElements ()) {
                node = elems.nextElement ();
                rc = (QMFRcObject) ((Node) node).getContent ();
                try {
                    rc.retrieve (QMFObjectBase.btNothing);
                } catch (SQLException e) {
                    throw new QMFException (e);
                } catch (com.ibm.qmf.qmflib.QMFException e) {
                    throw new QMFException (e);
                }
                if (!rc.isNode ()) {
                    // Only leaves are queued; folders appear in the tree but are never queued.
                    qmfQueue.insert (new RCQuery (rc));
                }
            }
        } catch (NoSuchElementException e) {
        }
    }

    /**
     * Returns true if the object is a folder
     * @return The object folder property
     */
    public boolean isFolder () {
        return getObject ().isNode ();
    }

    private void closeAllQueries (Node tree) {
        Enumeration elems = tree.searchInDepth ();
        while (elems.hasMoreElements ()) {
            QMFRcObject rc = (QMFRcObject) ((Node) elems.nextElement ()).
                    getContent ();
            if (!rc.isNode ()) {
                com.ibm.qmf.qmflib.Query qmfQuery = rc.getQuery ();
                if (qmfQuery != null)
                    try {
                        // Failures to close are ignored so the rest of the tree still gets closed.
                        qmfQuery.closeQueryResults (new Boolean (true));
                    } catch (QMFDbioException e) {
                    }
            }
        }
    }

}
