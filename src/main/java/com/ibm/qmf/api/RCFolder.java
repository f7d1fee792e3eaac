package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.QMFRcObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.util.NumericUtils;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * This class allows folder-specific actions to be applied to an object
 * in the recource container, such as getting the children of this folder.
 */
public class RCFolder
    extends RCObject {

    /**
     * Params key holding the number of children; missing or non-numeric values are read as zero,
     * giving an empty folder.
     */
    static final private String RC_PRP_CHILDCOUNT = "CHILDCOUNT";
    /**
     * Prefix of the params keys holding child IDs, numbered from 1: "Open1", "Open2" and so on up
     * to CHILDCOUNT.
     */
    static final private String RC_PRP_OPEN = "Open";

    /**
     * Child names, filled only by readChildData, which opens every child on the server; null until
     * then.
     */
    private String [] m_astrChildNames;
    /**
     * Child IDs, filled either by readChildData or lazily by getChildIDs from params alone,
     * without a server round trip.
     */
    private String [] m_astrChildID;

    /**
     * Creates folder object.
     * @param session session object
     * @exception QMFException QMF exception
     */
    public RCFolder (Session session) throws QMFException {
        super (session);
    }

    /**
     * Internal use only. Creates folder object from resource container object.
     * @param rco resource container object
     */
    public RCFolder (RCObject rco) {
        // Wraps the same underlying resource-container object as rco, so changes through either
        // wrapper are shared; the reports directory is copied across.
        super (rco.getObject ());
        setDirectory (rco.getDirectory ());
    }

    /**
     * Internal use only. Creates folder object from resource container object.
     * @param rco resource container object
     */
    RCFolder (QMFRcObject rco) {
        super (rco);
    }

    /**
     * Opens object from resource container. Should always be called first:
     * first call openFromServer(), then change variables (if necessary) and
     * then call run().
     */
    public void openFromServer ()
            throws QMFException {
        super.openFromServer ();
        // Child data is reloaded after every open, so names and IDs reflect the freshly read
        // params rather than an earlier cache.
        readChildData ();
    }

    void openFromServerInternal ()
            throws QMFException {

        super.openFromServerInternal ();
        readChildData ();
    }

    /**
     * @param parentId parent path
     * @param id child object
     * @param varProps  variables of the parent object
     * @return child rcobject with retrieved data
     */
    private RCObject getChild (String parentId, String id, Properties varProps)
            throws QMFException {
        RCObject child = null;
        QMFSession qmfSession;
        try {
            // Each child gets a cloned session, so opening it does not disturb the state of this
            // folder's session.
            qmfSession = getSession ().getSession ().getClone ();
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException (e);
        }
        QMFRcObject qmfRcChild = new QMFRcObject (qmfSession, id, parentId);
        // Node-ness is decided by the library object, not by the caller; nodes become folders,
        // everything else becomes queries.
        if (qmfRcChild.isNode ())
            child = new RCFolder (qmfRcChild);
        else
            child = new RCQuery (qmfRcChild);

        child.openFromServerInternal ();

        // Inherit the parent's variables without overwriting the child's
        // own variables of the same name
        Hashtable vars = child.getVariables ();
        // Only names absent from the child are copied, so a child's own value always wins over the
        // parent's.
        for (Enumeration e = varProps.keys (); e.hasMoreElements (); ) {
            String varName = (String) e.nextElement ();
            if (!vars.containsKey (varName))
                child.setVariable (varName, varProps.getProperty (varName));
        }

        return child;
    }

    /**
     * Returns the name of object's child by its index in the list of
     * children objects.
     * @param index object's child position
     * @return object's child name
     * @exception QMFException failed to read child names
     */
    public String getChildName (int index) throws QMFException {
        // Throws ArrayIndexOutOfBoundsException for an index outside 0..count-1, not QMFException.
        return getChildrenNames () [index];
    }

    /**
     * Returns object's children count.
     * @return object's children count
     */
    public int getChildrenCount () {
        // Counts from params only; no child is opened, so this works before openFromServer and
        // never fails on the server.
        return getChildIDs ().length;
    }

    /**
     * Returns array of the object's children names.
     * @return object's children names
     * @exception QMFException failed to read  names
     */
    public String [] getChildrenNames () throws QMFException {
        if (m_astrChildNames == null)
            readChildData ();
        return m_astrChildNames;
    }

    /**
     * Returns object's child by its name.
     * @param strChildId child id (name)
     * @return child resource container object
     * @exception QMFException failed to read child
     */
    public RCObject getChild (String strChildId) throws QMFException {
        QMFRcObject qmfRcObject = getObject ();
        String strParentId = qmfRcObject.getParentIDForChildObjects ();
        Properties scopeVars = qmfRcObject.getVariablesApi ();
        // The child is opened on the server on every call; results are not cached.
        return getChild (strParentId, strChildId, scopeVars);
    }

    /**
     * Returns all object's children.
     * @return array of children resource container objects
     * @exception QMFException failed to read children
     */
    public RCObject [] getChildren () throws QMFException {
        QMFRcObject qmfRcObject = getObject ();
        String strParentId = qmfRcObject.getParentIDForChildObjects ();
        String [] astrChildIds = getChildIDs ();
        RCObject [] aRCobjects = new RCObject [astrChildIds.length];
        Properties scopeVars = qmfRcObject.getVariablesApi ();
        // Bounds come from m_astrChildID, which getChildIDs has just set, so it matches
        // astrChildIds.length.
        for (int i = 0; i < m_astrChildID.length; i++)
            aRCobjects [i] = getChild (strParentId, astrChildIds [i], scopeVars);
        return aRCobjects;
    }

    /**
     * Opens every listed child on the server to learn its name; one failing child aborts the whole
     * read and leaves the arrays partly filled.
     */
    private void readChildData ()
            throws QMFException {
        QMFRcObject qmfRcObject = getObject ();
        String strParentId = qmfRcObject.getParentIDForChildObjects ();
        Hashtable props = qmfRcObject.getParams ();
        int iChildCount = NumericUtils.stringToInt ((String)
                props.get (RCFolder.RC_PRP_CHILDCOUNT), 0);
        m_astrChildNames = new String [iChildCount];
        m_astrChildID = new String [iChildCount];
        try {
            QMFSession qmfSession = getSession ().getSession ().getClone ();
            // Keys are 1-based while arrays are 0-based: key "Open3" fills index 2.
            for (int i = 1; i <= iChildCount; i++) {
                // A missing key yields a null ID that is still passed to QMFRcObject.
                String strChildId = (String) props.get (
                        RC_PRP_OPEN + String.valueOf (i));
                QMFRcObject qmfRcChild = new QMFRcObject (qmfSession,
                        strChildId, strParentId);
                qmfRcChild.openFromServer ();
                m_astrChildID [i - 1] = strChildId;
                m_astrChildNames [i - 1] = qmfRcChild.getName ();
            }
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException (e);
        } catch (SQLException e) {
            throw new QMFException (e);
        }
    }

    private String [] getChildIDs () {
        // Returns the cached array as is, so callers share and can alter it.
        if (m_astrChildID != null)
            return m_astrChildID;
        Hashtable props = getObject ().getParams ();
        int iChildCount = NumericUtils.stringToInt ((String)
                props.get (RCFolder.RC_PRP_CHILDCOUNT), 0);
        m_astrChildID = new String [iChildCount];
        for (int i = 1; i <= iChildCount; i++) {
            String strChildId = (String) props.get (
                    RC_PRP_OPEN + String.valueOf (i));
            m_astrChildID [i - 1] = strChildId;
        }
        return m_astrChildID;
    }
}
