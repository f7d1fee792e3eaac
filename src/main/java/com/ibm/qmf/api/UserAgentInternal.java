/*
 * Adapts an API-level UserAgent to the qmflib user agent interface by extending DefaultUserAgent
 * and forwarding callbacks to the wrapped m_ua. Message boxes go to displayMessage, and report
 * display wraps the library query in an API Query and passes the output files along with it. The
 * variable and logon dialogs store values in a Properties object, and execute() hands that object
 * to the API agent in a single call. addResultIndex builds numbered file names.
 */
package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFReportObject;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;
import com.ibm.qmf.qmflib.user_agent.DefaultUserAgent;

import java.util.Properties;

class UserAgentInternal extends DefaultUserAgent implements com.ibm.qmf.qmflib.user_agent.UserAgent
{
    /**
     * Keeps the API agent that every callback below forwards to; the inner dialogs receive the
     * same reference.
     */
    protected UserAgentInternal(UserAgent ua) {
        m_ua = ua;
    }
    
    /**
     * Returns the API user agent this object delegates to.
     */
    UserAgent getApiUserAgent() {
        return m_ua;
    }
    
    /**
     * The type and flags pass through unchanged, and the API agent's return value is returned as
     * the message box result.
     */
    public int messageBox(String sMessage, int nType, int nFlags) {
        return m_ua.displayMessage(sMessage, nType, nFlags);
    }
    
    public com.ibm.qmf.qmflib.user_agent.UAVariablesDialog getSubstitutionVariablesDialog() {
        return new UAVariablesDialog(m_ua);
    }
    
    public com.ibm.qmf.qmflib.user_agent.UALogonDialog getLogonDialog() {
        return new UALogonDialog(m_ua);
    }
    
    public void displayReportObject(com.ibm.qmf.qmflib.Query q, QMFForm form, FilesBundle fb) {
        Query query = new Query(q);
        m_ua.displayReportObject(fb.getFiles(), query);
    }

    public void displayGrid(com.ibm.qmf.qmflib.Query q, Reporter rep) throws com.ibm.qmf.qmflib.QMFException {
        // The reporter is finished before its output bundle is read, so the files handed to the
        // API agent are the ones it produced.
        rep.finish();
        Query query = new Query(q);
        m_ua.displayReportObject(rep.getOutputBundle().getFiles(), query);
    }

    public void displayReportObject(com.ibm.qmf.qmflib.Query q, QMFReportObject object, Reporter rep) throws com.ibm.qmf.qmflib.QMFException {
        rep.finish();
        Query query = new Query(q);
        m_ua.displayReportObject(rep.getOutputBundle().getFiles(), query);
    }
    
    public boolean needIntermediateResults(com.ibm.qmf.qmflib.QMFObject obj) {
        // Returning false tells the library that this agent wants no intermediate results,
        // whatever object it is given.
        return false;
    }
    
    /**
     * Collects substitution variables as name/value pairs; the variable type is not stored.
     */
    public class UAVariablesDialog 
        extends com.ibm.qmf.qmflib.user_agent.UAVariablesDialog
    {
        protected UAVariablesDialog(UserAgent ua) {
            m_ua = ua;
            m_prop = new Properties();
        }       
        
        public void addVariable(String sName, int nType, String sValue) {
            // Properties is a Hashtable, so a null name or value throws NullPointerException, and
            // re-adding a name replaces its value.
            m_prop.put(sName, sValue);
        }
        
        public void addVariable(String sName, int nType, String sValue, String[] arList) {
            // The list of choices is dropped; only the name and current value are recorded.
            addVariable(sName, nType, sValue);
        }
        
        public void removeVariable(String sName) {
            m_prop.remove(sName);
        }
        
        public void setVariableValue(String sName, String sValue) {
            m_prop.put(sName, sValue);
        }

        public String getVariableValue(String sName) {
            return m_prop.getProperty(sName);
        }
        
        public int execute() {
            // Passes the whole collected property set to the API agent in one call and returns
            // that call's result.
            return m_ua.getSubstitutionVariables(m_prop);
        }

        public static final int VCT_STRING = 0;
        public static final int VCT_LIST = 1;

        private UserAgent m_ua = null;
        private Properties m_prop = null;
    }
 
    /**
     * This class implements connect dialog by using API ua connect dialog.
     */
    public class UALogonDialog 
        extends com.ibm.qmf.qmflib.user_agent.UALogonDialog 
    {
        /**
         * This constructor is used internally.
         */
        protected UALogonDialog(UserAgent ua) {
            m_ua = ua;
            m_prop = new Properties();
        }        

        /**
         * This method sets a name of the server. 
         * All connection information should be provided before execute() call is made.
         */
        public void setServerName(String sServerName) {
            // The keys SERVER_NAME, USER_ID and PASSWORD are the names under which the API agent
            // receives the logon values.
            m_prop.put("SERVER_NAME", sServerName);
        }

        /**
         * This method sets user's id.
         * All connection information should be provided before execute() call is made.
         */
        public void setUserName(String sUserName) {
            m_prop.put("USER_ID", sUserName);
        }

        /**
         * This method sets a user password.
         * All connection information should be provided before execute() call is made.
         */
        public void setPassword(String sPassword) {
            m_prop.put("PASSWORD", sPassword);
        }
  
        /**
         * This method returns the server name.
         */
        public String getServerName() {
            // Returns an empty string rather than null when no server name has been set.
            return m_prop.getProperty("SERVER_NAME", "");
        }

        /**
         * This method returns the user's name.
         */
        public String getUserName() {
            return m_prop.getProperty("USER_ID", "");
        }

        /**
         * This method returns the user's password.
         */
        public String getPassword() {
            return m_prop.getProperty("PASSWORD", "");
        }
        
        public int execute() {
            // Sends the collected connection values to the API agent and returns its result.
            return m_ua.getUserInformation(m_prop);
        }

        private Properties m_prop = null;

        private UserAgent m_ua = null;
    };
    
    /**
     * Inserts "_" and the index before the extension found after the last dot, e.g. "report.html"
     * with 2 gives "report_2.html", and "out" with 3 gives "out_3".
     */
    static String addResultIndex(String sFilePath, int nSuffix)
    {
        String sPath = sFilePath;
        String sExtension = "";
        int pos = sPath.lastIndexOf(".");
        if(pos == -1)
        {
            sExtension = "";
        }
        else
        {
            sExtension = sPath.substring(pos);
            sPath = sPath.substring(0, pos);
        }
        // The capacity leaves 64 characters of room for the separator and the index beyond the
        // original length.
        StringBuffer sb = new StringBuffer(sFilePath.length() + 64);
        sb.append(sPath); 
        sb.append("_");
        sb.append(nSuffix);
        sb.append(sExtension);
        return sb.toString();
    }
    
    final UserAgent m_ua;
}
