/*
 * Holds the state of a modal login step: the target server, the operations to run after success or
 * cancel, and whether to log in and update the active server. One constructor serves the plain
 * login flow. The other wraps a user-agent dialog, which isForUserAgent and getUADialog then
 * expose.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.taglib.proc.UserInfoDialog;

public class LoginDocument extends ModalDocumentAdapter 
{
	private final static String COPYRIGHT = 
	    "Licensed Materials - Property of Example Vendor\n" +
	    "5625-DB2\n" +
	    "5724-E86\n" +
	    "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
	    "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n" +
	    "US Government Users Restricted Rights - Use, duplication or \n" +
	    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  protected static final String TYPE = "login";

  private ServerDescription m_server;
  private boolean m_bUpdateActiveServer = true;
  private WebSessionContext.OpCode m_opNext = WebSessionContext.OpCode.OP_NONE;
  private WebSessionContext.OpCode m_opCancel = WebSessionContext.OpCode.OP_NONE;

  private UserInfoDialog m_dlg = null;
  private boolean m_bDoLogin;
  
  /**
   * Plain login; m_dlg stays null, so isForUserAgent returns false.
   */
  LoginDocument(boolean bUpdateActiveServer, boolean bDoLogin)
  {
    m_bUpdateActiveServer = bUpdateActiveServer;
    m_bDoLogin = bDoLogin;
  }
  
  /**
   * The dialog variant never updates the active server, and m_bDoLogin keeps its default of false.
   */
  public LoginDocument(UserInfoDialog dlg)
  {
    m_dlg = dlg;
    m_bUpdateActiveServer = false;
  }

  protected final boolean isForUserAgent()
  {
    return m_dlg != null;
  }

  public final UserInfoDialog getUADialog()
  {
    return m_dlg;
  }

  public void setServer(ServerDescription server)
  {
    m_server = server;
  }
  
  public ServerDescription getServer()
  {
    return m_server;
  }

  public void setNextOp(WebSessionContext.OpCode op)
  {
    // null maps to OP_NONE; with the field starting at OP_NONE, getNextOp never returns null.
    if (op == null)
      m_opNext = WebSessionContext.OpCode.OP_NONE;
    else
      m_opNext = op;
  }
  
  public WebSessionContext.OpCode getNextOp()
  {
    return m_opNext;
  }    

  public void setCancelOp(WebSessionContext.OpCode op)
  {
    // Same null-to-OP_NONE rule as setNextOp.
    if (op == null)
      m_opCancel = WebSessionContext.OpCode.OP_NONE;
    else
      m_opCancel = op;
  }
  
  public WebSessionContext.OpCode getCancelOp()
  {
    return m_opCancel;
  }    

  public String getType()
  {
    return TYPE;
  }  
  
  public String getDisplayName()
  {
    return "&IDS_LoginDocument_Title";
  }

  public final String getHelp(WebSessionContext.Info info)
  {
    // Calling equals on the constant treats a null help context like any other, giving 'tasetuid'.
    if ("ReportCenter".equals(info.getHelpContext()))
      return "tasetus";
    return "tasetuid";
  }

  public boolean getUpdateActiveServer()
  {
      return m_bUpdateActiveServer;
  }

  public boolean isDoLogin()
  {
    return m_bDoLogin;
  }
}
