/*
 * Drives the login form for the server of the active login document. On display it reads the saved
 * logon data for that server from the user options and publishes the server name, user, password,
 * catalog credentials and remember-password flags as request attributes for the "LoginUI" page.
 * After the page is included, most of these attributes are removed again. When the form is
 * submitted with "$ok", it reads back the entered values, logs in through the session operations,
 * removes the login document, stores the resulting logon info in the user options and runs the
 * operation the document had queued. Any other submission just discards the login document.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.taglib.document.DocumentList;

public class LoginTag extends BaseTag implements FormProcessor,
                                                 UI,
                                                 NameSpace {
    /**
     * Attribute names shared by the display step and the form-processing step, so the page posts
     * values back under the same keys that were published.
     */
    private static final String SERVER_ATTR = "$server";
    private static final String EXTENDED_ID_REQUESTED_ATTR = "$extid";
    private static final String EXT_SERVER_ATTR = "$extserver";
    private static final String USER_ATTR = "$user";
    private static final String PASSWORD_ATTR = "$password";
    private static final String EXTENDED_USER_ATTR = "$extuser";
    private static final String EXTENDED_PASSWORD_ATTR = "$extpassword";
    private static final String REMEMBER_PASSWORD_ATTR = "$remember";
    private static final String ALLOW_REMEMBER_PASSWORD_ATTR = "$allowRemember";
    
    /**
     * Name given in the constructor and restored by doClean.
     */
    private static final String DEFAULT_NAME = "login";

	/**
	 * Resets the name after the base cleanup, so a later use of this instance starts with "login"
	 * again instead of a name set by an earlier use.
	 */
	protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }
    
    public LoginTag() {
        setName(DEFAULT_NAME);
    }

    public String getJspName() {
        return "LoginUI";
    }

    public int doStartTagDisplay() throws javax.servlet.ServletException, java.io.IOException {
        LoginDocument dc = (LoginDocument) getActiveDocument(LoginDocument.class);
        ServerDescription server = dc.getServer();
        String serverName = server.getName();

        WebSessionContext context = getWebSessionContext();
        WebUserOptions options = context.getWebUserOptions();
        QMFLogonInfo logonInfo = options.getLogonInfo(serverName);
        
        // Offering to remember the password needs both the application-wide setting and the
        // server's own setting.
        boolean bAllowRemember = (context.getWebAppContext().isAllowSavePassword() && 
                server.isEnableSavePassword());
        
        // Separate catalog credentials are asked for only when the catalog server differs from the
        // server and the catalog is available.
        boolean bExtendedLogin = (!server.areCatalogServerNamesSame() && server.isCatalogAvailable());
        
        String strUser = logonInfo.getUserLogin();
        String strPassword = logonInfo.getUserPassword();        
        String strExtUser = logonInfo.getCatalogueLogin(); 
        String strExtPassword = logonInfo.getCataloguePassword();
        // The checkbox starts ticked only when remembering is allowed and a password was saved; an
        // empty saved password gives false even when saving is allowed.
        boolean bRemember = bAllowRemember && strPassword.length()>0; 
        
		setRequestAttribute(SERVER_ATTR, serverName);
		setRequestAttribute(ALLOW_REMEMBER_PASSWORD_ATTR, bAllowRemember);
		setRequestAttribute(REMEMBER_PASSWORD_ATTR, bRemember);
		setRequestAttribute(EXTENDED_ID_REQUESTED_ATTR, bExtendedLogin);
        
		//	Use data for calling the original operations:
		if (strUser.length()==0 && strPassword.length()==0 && 
		    (!bExtendedLogin || (strExtUser.length()==0 && strExtPassword.length()==0))) {
		 
		    // Reached only when the saved logon info holds no user and no password, and, for
		    // extended login, no catalog credentials either. Values already present under the same
		    // attribute names are then used, with "" as the default.
		    strUser = findAttribute(USER_ATTR, "");        	
		    strPassword = findAttribute(PASSWORD_ATTR, "");        	
		    if (bExtendedLogin) {
		        strExtUser = findAttribute(EXTENDED_USER_ATTR, "");            	 
		        strExtPassword = findAttribute(EXTENDED_PASSWORD_ATTR, "");            	 
		    }	        

		}        
        
		// Published after the fallback, so the page sees either the saved values or the found
		// ones.
		setRequestAttribute(USER_ATTR, strUser);        
		setRequestAttribute(PASSWORD_ATTR, strPassword);
		if (bExtendedLogin) {
		    // Catalog attributes are published only for extended login, matching the condition
		    // used again in doFormProcess.
		    setRequestAttribute(EXT_SERVER_ATTR, server.getCatalogServerName());        
			setRequestAttribute(EXTENDED_USER_ATTR, strExtUser);        
			setRequestAttribute(EXTENDED_PASSWORD_ATTR, strExtPassword);
		}

        return EVAL_BODY_INCLUDE;
    }

    /**
     * Clears the server, user, password, extended-login flag and catalog-server attributes once
     * the page has been rendered.
     */
    public void doAfterJspIncluded() {
		removeRequestAttribute(SERVER_ATTR);
		removeRequestAttribute(PASSWORD_ATTR);
		removeRequestAttribute(USER_ATTR);
		removeRequestAttribute(EXTENDED_ID_REQUESTED_ATTR);
		removeRequestAttribute(EXT_SERVER_ATTR);
	}

	public void doFormProcess() throws javax.servlet.ServletException, java.io.IOException {
        WebSessionContext context = getWebSessionContext();
	    DocumentList documentlist = context.getDocumentList(LoginDocument.class);
        if (isButtonPressed("$ok")) {
            try {

        	    // The login document is the active entry of the login document list, taken from
        	    // the same list that is later emptied of it.
        	    LoginDocument dc = (LoginDocument) documentlist.getActiveDocument();                    
        	    WebUserOptions options = getOptions();

                ServerDescription server = dc.getServer();
                String serverName = server.getName();

                String strUser = findAttribute(USER_ATTR, "");        	
                String strPassword = findAttribute(PASSWORD_ATTR, "");        	
                String strExtUser;        	
                String strExtPassword;

        		// Same rule as on display; without extended login the catalog credentials are
        		// passed as empty strings.
        		boolean bExtendedLogin = (!server.areCatalogServerNamesSame() && server.isCatalogAvailable());
		        if (!bExtendedLogin) {
        		    strExtUser = "";        
            		strExtPassword = "";
        		} else {
        		    strExtUser = findAttribute(EXTENDED_USER_ATTR, "");            	 
        		    strExtPassword = findAttribute(EXTENDED_PASSWORD_ATTR, "");            	 
        		}
                
                // The next operation is read before the document is removed, because after removal
                // the document is no longer active.
                WebSessionContext.OpCode opNext = dc.getNextOp();                
                WebSessionContext.Operations operations = context.getOperations();
                
                operations.login(server, strUser, strPassword, strExtUser, strExtPassword, dc.isDoLogin());
                // Logon info is read back by server name after the login call; the cast requires
                // the web session context to be a QMFSessionContext.
                QMFLogonInfoEx logonInfo = ((QMFSessionContext) context).getLastLogonInfo(serverName);                
                // Reached only if login did not throw, so a failed login leaves the login document
                // active and the exception is handled by processException.
                documentlist.removeActiveDocument();
                
                // Only documents that ask for it make the new logon the active one of the session.
                if (dc.getUpdateActiveServer()) {
                    context.setActiveLogonInfo(logonInfo);
                }
                
                options.setLastUsedServer(serverName);
                // The password is kept only if both settings allow saving and the posted remember
                // flag is true; a missing flag defaults to false.
                options.setLogonInfo(logonInfo, context.getWebAppContext().isAllowSavePassword() && 
                        server.isEnableSavePassword() && findAttribute(REMEMBER_PASSWORD_ATTR, false));
                                
                operations.perform(opNext);
            } catch (Exception ex) {
                processException(ex);
            }        
        } else {
            // Any button other than "$ok" cancels the login by dropping the document without
            // logging in.
            documentlist.removeActiveDocument();
        }
	}

    private static final String COPYRIGHT =
            "Licensed Materials - Property of Example Co.\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Acme Widgets Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Co.";
}
