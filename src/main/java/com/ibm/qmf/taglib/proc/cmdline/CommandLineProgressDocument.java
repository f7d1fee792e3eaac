/*
 * Modal progress document shown while command-line commands run. Each initState call first lets
 * the user agent display any pending dialog over the first document list; otherwise it reads the
 * processor state and, once that state is finished, asks the session's operations to finish the
 * command.
 */
package com.ibm.qmf.taglib.proc.cmdline;

import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.taglib.proc.BaseUserAgent;

public final class CommandLineProgressDocument extends ModalDocumentAdapter
{
  private final static String TYPE = "procviewprogress";

  public CommandLineProgressDocument(CommandLineContext ctx)
  {
    m_cmdline = ctx;
  }

  public String getType()
  {
    return TYPE;
  }

  public String getDisplayName()
  {
    return "&IDS_CommandLineProgressDocument_Title";
  }

  public final String getHelp(WebSessionContext.Info info)
  {
    return null;
  }

  public CommandLineUserAgent getUserAgent()
  {
    return m_cmdline.getUserAgent();
  }

  public boolean initState()
  {
    BaseUserAgent ua = getUserAgent();
    WebSessionContext wsc = m_cmdline.getWebSessionContext();
    // When a dialog is shown, the method returns true at once and m_iState keeps its previous
    // value.
    if (ua.displayDialog(wsc.getDocumentList(0)))
      return true;
    
    m_iState = m_cmdline.getState();
    switch(m_iState)
    {
      // command processing finished
      case CommandsProcessor.STATE_FINISHED:
        // Only STATE_FINISHED completes the command here; every other state returns false and
        // leaves processing running.
        wsc.getOperations().doFinishCommand();
        return true;
      default:
        return false;
    }
  }

  public int getState()
  {
    return m_iState;
  }

  private int m_iState;
  private CommandLineContext m_cmdline;
}
