package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.QMFObjectBase;
import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.qmflib.VarTextVariable;
import com.ibm.qmf.qmflib.VarTextVariableType;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * QMFObject represents the QMF object within the Session instance.
 * @see Session
 */
public abstract class QMFObject {

    // constants
    /** this is flag for variables names*/
    private static final String AMP_CHAR = "&"; //$NON-NLS-1$

    // possible object types
    /** query type*/
    public static final String TYPE_QUERY          = "QUERY"; //$NON-NLS-1$
    /** table type*/
    public static final String TYPE_TABLE          = "TABLE"; //$NON-NLS-1$
    /** procedure type*/
    public static final String TYPE_PROCEDURE      = "PROC";  //$NON-NLS-1$
    /** form type*/
    public static final String TYPE_FORM           = "FORM";  //$NON-NLS-1$
    /** visual report type*/
    public static final String TYPE_VISUAL_REPORT  = "VISUAL";//$NON-NLS-1$
    /** layout type*/
    public static final String TYPE_LAYOUT         = "LAYOUT";//$NON-NLS-1$

    // possible  sub-object types
    /** OLAP sub type*/
    public static final String SUBTYPE_OLAP        = "OLAP"; //$NON-NLS-1$
    /** SQL sub type*/
    public static final String SUBTYPE_SQL         = "SQL";  //$NON-NLS-1$
    /** Prompted sub type*/
    public static final String SUBTYPE_PROMPTED    = "PROMPTED";//$NON-NLS-1$
    /** Static sub type*/
    public static final String SUBTYPE_STATIC      = "STATIC"; //$NON-NLS-1$

    // misc
    /** system property holding the default encoding*/
    protected static final String strDefaultEncoding = "file.encoding"; //$NON-NLS-1$


    // instance variables
    /** session for this QMF object*/
    protected Session  m_session;
    /** stored model */
    protected String   m_strModel;

    /**
     * Creates a QMF object within a Session.
     * @param session session instance for the QMF object
     */
    QMFObject(Session session) {
        m_session = session;
    }

    /**
     * Returns the underlying object.
     * @return the underlying QMFObject
     */
    abstract com.ibm.qmf.qmflib.QMFObject getObject();

    /**
     * Returns the corresponding session instance.
     * @return corresponding session instance
     */
    public Session getSession() {
        return m_session;
    }

    /**
     * Opens a file.
     * @param fileName a file name to be opened
     * @throws QMFException when a QMF error occurs
     */
    public void openFromFile(String fileName) throws QMFException {
        // Uses the JVM file.encoding system property as the charset.
        openFromFile(fileName, System.getProperty(strDefaultEncoding));
    }

    /**
     * Opens a file.
     * @param fileName a file name to be opened
     * @param encoding the encoding to be uysed
     * @throws QMFException when a QMF error occurs
     */
    public void openFromFile(String fileName, String encoding) throws QMFException {
        try {
            getObject().loadFromFile(fileName, encoding);
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException(e);
        } catch (FileNotFoundException e) {
            throw new QMFException(e);
        } catch (IOException e) {
            throw new QMFException(e);
        }
    }

    /**
     * Saves the currently open object to a file.
     * @param fileName a filename to which object is to be saved
     * @throws QMFException when a QMF error occurs
     */
    public void saveToFile(String fileName) throws QMFException {
        try {
            getObject().saveToFile(fileName, System.getProperty(strDefaultEncoding));
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException(e);
        } catch (FileNotFoundException e) {
            throw new QMFException(e);
        } catch (IOException e) {
            throw new QMFException(e);
        }
    }

    /**
     * Opens an object from a server.
     * Gets a previously-saved object from the server.
     * @throws QMFException when a QMF error occurs
     */
    public void openFromServer() throws QMFException {
        com.ibm.qmf.qmflib.QMFObject obj = getObject();
        try {
            // The display action is passed through unchanged to the library.
            obj.retrieve(QMFObjectBase.btDisplayAction);
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException(e);
        } catch (SQLException e) {
            throw new QMFException(e);
        }
    }

    /**
     * Saves a currently open object on a server within current session.
     * @param asNew flag passed on to the underlying save
     * @throws QMFException when a QMF error occurs
     */
    public void saveAtServer(boolean asNew) throws QMFException {
        com.ibm.qmf.qmflib.QMFObject obj = getObject();
        try {
            obj.save(asNew);
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException(e);
        } catch (SQLException e) {
            throw new QMFException(e);
        }
    }

    /**
     * Saves an object on a server.
     * @param asNew flag passed on to the underlying save
     * @param session not used; the object is saved within its own session
     * @throws QMFException when a QMF error occurs
     */
    public void saveAtServer(boolean asNew, Session session) throws QMFException {
        // The session argument is ignored; the save goes through the object's own session.
        com.ibm.qmf.qmflib.QMFObject obj = getObject();
        try {
            obj.save(asNew);
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException(e);
        } catch (SQLException e) {
            throw new QMFException(e);
        }
    }

    /**
     * Deletes an object from the currect Session instance. 
     * @throws QMFException when a QMF error occurs
     */
    public void deleteFromServer() throws QMFException {
        try {
            getObject().delete(false);
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException(e);
        } catch (SQLException e) {
            throw new QMFException(e);
        }
    }

    /**
     * Gets the type of the object.
     * @return object type 
     */
    public String getType() {
        return getObject().getType();
    }

    /**
     * Gets the subtype of the object.
     * @return object sub type 
     */
    public String getSubtype() {
        return getObject().getSubType();
    }

    /**
     * Gets the owner of the object.
     * @return object owner 
     */
    public String getOwner() {
        return getObject().getOwner();
    }

    /**
     * Sets the owner of the object.
     * @param sOwner new object owner 
     */
    public void setOwner(String sOwner) {
        getObject().setOwner(sOwner);
    }

    /**
     * Gets the name of the object.
     * @return name of the object 
     */
    public String getName() {
        return getObject().getName();
    }

    /**
     * Sets the name of the object.
     * @param sName new object name 
     */
    public void setName(String sName) {
        getObject().setName(sName);
    }

    /**
     * Gets the comment for the object.
     * @return object comment 
     */
    public String getComment() {
        return getObject().getComment();
    }

    /**
     * Gets the flag indicating that the object is shared.
     * @return sharing flag
     */
    public boolean isShared() {
        return getObject().isShared();
    }

    /**
     * Sets the "shared" flag.
     * @param shared sharing flag
     */
    public void setShared(boolean shared) {
        getObject().setShared(shared);
    }

    /**
     * Sets the comment for the object.
     * @param sComment new object comment 
     */
    public void setComment(String sComment) {
        getObject().setComment(sComment);
    }

    /**
     * <p>Gets the value of variable for the object.</p>
     * @param sVariableName The name of the variable of interest, without the leading
     *  <code>&amp;</code> sign, which is prepended here.
     * @return The value of the variable, or <code>null</code> if there is no such variable.
     */
    String getVariable(String sVariableName) {
        // Library variable names carry a leading "&", so "X" is looked up as "&X".
        String var = AMP_CHAR + sVariableName;
        VarText varText = getObject().getVarText();
        int iIndex = varText.getVariableIndex(var);
        if (iIndex < 0)
            return null;
        return varText.getVarValue(iIndex);
    }

    /**
     * <p>Sets the value of variable for the object; unknown variables are ignored.</p>
     * @param sVariableName The name of the variable of interest, without the leading
     *  <code>&amp;</code> sign, which is prepended here.
     * @param sNewValue The new value for the variable.
     */
    void setVariable(String sVariableName, String sNewValue) {
        String strToSubstitute = AMP_CHAR + sVariableName;
        VarText varText = getObject().getVarText();
        int iIndex = varText.getVariableIndex(strToSubstitute);
        // Unknown names are silently skipped; no variable is ever created here.
        if (iIndex >= 0)
            varText.setVarValue(iIndex, sNewValue);
    }

    /**
     * <p>Gets all variables for the object and their values
     * in a Java <code>Properties</code> object.</p>
     * @return The variable names and values as <code>Properties</code>.
     */
    public Properties getVariables() {
        VarText varText = getObject().getVarText();

        // get number of variables
        int iNumVars = varText.getNumVars();

        // save values to properties
        Properties property = new java.util.Properties();
        for (int i = 0; i < iNumVars; i++) {
            VarTextVariable var = varText.getVariable(i);
            // Only user-class variables are exported, and one leading character (the "&") is
            // stripped, e.g. "&DEPT" becomes "DEPT".
            if( var.getVariableClass() == VarTextVariableType.User)
                property.put(var.getName().substring(1), var.getValue());
        }

        return property;
    }

    /**
     * <p>Sets the variables for the object, as specified in the <code>Properties</code> object.</p>
     * @param propVariables The variable names and values as <code>Properties</code>.
     */
    public void setVariables(Properties propVariables) {
        // this table will contain variables from form as pairs: <variable name ,value>
        Hashtable tblValues = new java.util.Properties();

        // tblValues is built with "&"-prefixed keys but never used; applyVariables receives the
        // original propVariables.
        Enumeration enu = propVariables.keys();
        while (enu.hasMoreElements()) {
            String strKey = (String)enu.nextElement();
            // A non-String value throws ClassCastException here.
            String strValue = (String)propVariables.get(strKey);
            String strToSubstitute = AMP_CHAR + strKey;
            tblValues.put(strToSubstitute, strValue);
        }
        // make changes
        getObject().getVarText().applyVariables( propVariables, true );
    }

    /**
     * Gets the first usage data for the object in a
     * <code>UsageData</code>  object.
     * @return The first usage data.
     */
    public UsageData getFirstUsedData() {
        return new UsageData(getObject().getFirstTimeUsageData());
    }

    /**
     * Gets the last usage data for the object in a
     * <code>UsageData</code>  object.
     * @return The last usage data.
     */
    public UsageData getLastUsedData() {
        return new UsageData(getObject().getLastTimeUsageData());
    }

    /**
     * Gets the last modification data for the object in a
     * <code>UsageData</code>  object.
     * @return The last modification data.
     */
    public UsageData getLastModifiedData() {
        return new UsageData(getObject().getLastTimeModifiedData());
    }

    /**
     * Gets the object level.
     * @return object level 
     */
    public int getObjectLevel() {
        return getObject().getObjectLevel();
    }

    /**
     * Returns a stored model.
     * @return a stored model
     */
    public String getModel(){
        return m_strModel;
    }

    /**
     * Sets a model.
     * @param strModel  a specified model
     */
    public void setModel(String strModel){
        m_strModel = strModel;
    }
}
