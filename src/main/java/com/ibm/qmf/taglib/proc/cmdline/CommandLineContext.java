/*
 * Binds one QMF session to a command processor and a command-line user agent. It exposes the
 * processor's parse, execute, wait and stop operations, along with the current-object markers it
 * tracks. init wires the session's context, processor and agent together once, and destroy
 * releases the primary session and drops them, after which init can wire a new session. Until init
 * runs, every method except isInitialized and getExecutionContext dereferences a null field. Only
 * init, destroy and isInitialized are synchronized.
 */
package com.ibm.qmf.taglib.proc.cmdline;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.cmd_processor.Command;
import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;
import com.ibm.qmf.qmflib.cmd_processor.ExecutionContext;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.proc.BaseUserAgent;

public final class CommandLineContext
{
  public synchronized void init(QMFSession session)
  {
    if (m_bInitialized)
      return;
    // The cast requires the session's context to be a WebSessionContext. The session becomes that
    // context's primary session, which getServerName, changeServer and destroy later use.
    m_context = (WebSessionContext) session.getSessionContext();
    m_context.setPrimarySession(session);
    m_cmdp = new CommandsProcessor(m_context);
    // The agent shares the same processor and is then installed as the session's user agent.
    m_ua = new CommandLineUserAgent(m_context);
    ((BaseUserAgent) m_ua).setCommandsProcessor(m_cmdp);
    // set cmdline user agent
    session.setUserAgent(m_ua);
    // Set last, so an exception in any step above leaves the context uninitialized and init can be
    // retried.
    m_bInitialized = true;
  }

  public synchronized void destroy()
  {
    if (!m_bInitialized)
      return;
    // The primary session is released before the references are dropped. After this, methods that
    // use m_cmdp or m_context directly throw NullPointerException until init runs again.
    m_context.getPrimarySession().release();
    m_context = null;
    m_cmdp = null;
    m_ua = null;
    m_bInitialized = false;
  }

  public synchronized boolean isInitialized()
  {
    return m_bInitialized;
  }

  public CommandsProcessor getCommandsProcessor()
  {
    return m_cmdp;
  }

  public ExecutionContext getExecutionContext()
  {
    // Returns null before init or after destroy instead of throwing.
    if (null!=m_cmdp)
      return m_cmdp.getExecutionContext();
    return null;
  }

  public String getServerName()
  {
    return m_context.getPrimarySession().getServerName();
  }

  public CommandLineUserAgent getUserAgent()
  {
    return m_ua;
  }

  public WebSessionContext getWebSessionContext()
  {
    return m_context;
  }

  public int getState()
  {
    return m_cmdp.getState();
  }

  public void changeServer(QMFLogonInfoEx loi) throws QMFException
  {
    m_context.getPrimarySession().switchToServer(loi.getServerName(), loi);
  }

  public void parseCommand(String strText) throws QMFException
  {
    // Clearing first means the processor holds only the commands parsed from this text;
    // parseCommand and setCommand both replace the queued commands rather than append to them.
    m_cmdp.removeAllCommands();
    m_cmdp.parseQMFProcedure(strText);
  }

  public void setCommand(Command cmd)
  {
    m_cmdp.removeAllCommands();
    m_cmdp.addCommand(cmd);
  }

  public void executeCommand() throws QMFException
  {
    m_cmdp.execute(true);
  }

  public void join(long nTimeout)
  {
    m_cmdp.join(nTimeout);
  }

  public void resume()
  {
    m_cmdp.resume();
  }

  public void stopCommand()
  {
    m_cmdp.stopWithWait();
  }

  public Throwable getLastException()
  {
    return m_cmdp.getLastException();
  }
  
  // Markers Context <--------------------------------------------------------
  public void setCurrentObject(QMFObject obj)
  {
    // A null object is ignored, leaving markers and global variables unchanged.
    if (null==obj)
      return;
    ExecutionContext ctx = m_cmdp.getExecutionContext();
    if (obj instanceof Query) {
      Query query = (Query)obj;
      ctx.setCurrentQuery(query);
      // The data-object marker moves to result set 0 only when the query has results with at least
      // one set; otherwise only the query marker changes. Objects of other types skip all markers
      // but still reach the global variables below.
      if (null!=query.getQueryResults() && query.getQueryResults().getResultSetCount()>0)
        ctx.setCurrentDataObject(query, 0);
    } else if (obj instanceof Procedure)
      ctx.setCurrentProcedure((Procedure)obj);
    else if (obj instanceof QMFForm)
      ctx.setCurrentForm((QMFForm)obj);
    else if (obj instanceof VisualReport)
      ctx.setCurrentVisualReport((VisualReport)obj);
    // Set current object in the global variables of this context and of the object's session.
    QMFSession session = obj.getSession();
    GlobalVariables gv = m_context.getGlobalVariables();
    gv.setObject(obj);
    GlobalVariables objGv = session.getGlobalVariables();
    // A reference comparison: when the object's session shares this context's global variables,
    // one setObject call is enough; otherwise both receive the object.
    if (objGv!=gv)
      objGv.setObject(obj);
  }
  
  public void setCurrentDataObject(Query query, int rsNumber)
  {
    ExecutionContext ctx = m_cmdp.getExecutionContext();
    ctx.setCurrentQuery(query);
    // Unlike setCurrentObject, the caller picks the result set number, which is not range-checked
    // here; with no results only the query marker is set.
    if (null!=query.getQueryResults() && query.getQueryResults().getResultSetCount()>0)
      ctx.setCurrentDataObject(query, rsNumber);
  }
  
  public void clearCurrentQuery(Query query)
  {
    if (null==query)
      return;
    ExecutionContext ctx = m_cmdp.getExecutionContext();
    ctx.clearCurrentQuery(query);
    // Both the query marker and the data-object marker are cleared for this query.
    ctx.clearCurrentDataObject(query);
  }

  public void clearCurrentProc(Procedure proc)
  {
    if (null==proc)
      return;
    ExecutionContext ctx = m_cmdp.getExecutionContext();
    ctx.clearCurrentProcedure(proc);
  }

  public void clearCurrentForm(QMFForm form)
  {
    if (null==form)
      return;
    ExecutionContext ctx = m_cmdp.getExecutionContext();
    ctx.clearCurrentForm(form);
  }
  //-------------------------------------------------------- Markers Context -->

  //- Members -----------------------------------------------------------------
  private CommandsProcessor m_cmdp;
  private CommandLineUserAgent m_ua;
  private WebSessionContext m_context;
  /**
   * Guards init and destroy so that repeated calls of either are no-ops.
   */
  private boolean m_bInitialized = false;
}
