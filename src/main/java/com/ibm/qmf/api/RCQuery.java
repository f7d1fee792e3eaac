package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFRcObject;

/**
 * This class allows query/table-specific actions to be applied to an object
 * in the recource container, such as getting the internal objects.
 */
public class RCQuery
    extends RCObject {

    /**
     * Creates query object.
     * @param session session object
     * @exception QMFException QMF exception
     */
    public RCQuery (Session session) throws QMFException {
        super (session);
    }

    /**
     * Internal use only. Creates query object from resource container object.
     * @param rco resource container object
     */
    public RCQuery (RCObject rco) {
        // Shares the underlying object with rco and copies its reports directory; setDirectory
        // also clears the report file name.
        super (rco.getObject ());
        setDirectory (rco.getDirectory ());
    }

    /**
     * Internal use only. Creates query object from resource container object.
     * @param qmfRC resource container object
     */
    RCQuery (QMFRcObject qmfRC) {
        super (qmfRC);
    }

    /**
     * Retrieves query object.
     * @return query object
     * @exception QMFException QMF exception
     */
    public Query getQuery () throws QMFException {
        QMFRcObject qmfRC = getObject ();
        if (qmfRC == null) {
            return null;
        }
        // Null when the object holds no query; no wrapper is made then.
        com.ibm.qmf.qmflib.Query qmfQuery = qmfRC.getQuery ();
        if (qmfQuery == null) {
            return null;
        }
        return new Query (qmfQuery);
    }


    /**
     * Retrieves form object.
     * @return form object
     * @exception QMFException QMF exception
     */
    public Form getForm () throws QMFException {
        QMFRcObject qmfRC = getObject ();
        if (qmfRC == null) {
            return null;
        }
        QMFForm qmfForm = qmfRC.getForm ();
        if (qmfForm == null) {
            return null;
        }
        return new Form (qmfForm);
    }

    /**
     * Retrieves procedure object.
     * @return procedure object
     * @exception QMFException QMF exception
     */
    public Procedure getProcedure () throws QMFException {
        QMFRcObject qmfRC = getObject ();
        if (qmfRC == null) {
            return null;
        }
        com.ibm.qmf.qmflib.Procedure qmfProc = qmfRC.getProcedure ();
        if (qmfProc == null) {
            return null;
        }
        return new Procedure (qmfProc);
    }

    /**
     * Retrieves table object.
     * @return table object
     * @exception QMFException QMF exception
     */
    public Query getTable () throws QMFException {
        // Throws NullPointerException if no underlying object is set, unlike getQuery.
        if (getObject ().getIsTable ())
            return (getQuery ());
        else
            return null;
    }

    /**
     * Returns report file name property.
     * @return report file name property
     */
    public String getReportFile () {
        return getObject ().getReportFileNameApi ();
    }

    /**
     * Sets report file name property.
     * @param reportName report file name property
     */
    public void setReportFile (String reportName) {
        // Setting a non-null name makes run() treat this leaf alone instead of building an
        // execution tree; setDirectory clears it again.
        getObject ().setReportFileNameApi (reportName);
    }
}
