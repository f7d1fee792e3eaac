/*
 * Exception that carries a reason code and optional tokens. getMessageInternal turns the reason
 * into a resource key resolved through UIRes, and passes the tokens as format arguments. Both
 * printStackTrace overloads also print the trace of every token that is a Throwable, so wrapped
 * causes show up after this exception's own trace.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.io.PrintStream;
import java.io.PrintWriter;

public class UITreeException extends QMFException implements LocalizedException {

  /**
   * A reason of 0 selects the WrappedException key; any other reason, including the unset -1,
   * selects the Default key.
   */
  public static final int wrappedException = 0;

  /**
   * arbitrary number of additional arguments, that used by formatter
   */

  protected Object[] m_arrobTokens;

  /**
   * reason of exception
   */

  protected int m_iReason = -1;

  /**
   * Leaves the reason at -1 and the tokens null, so the message uses the Default key with no
   * arguments.
   */
  protected UITreeException() {
    super();
  }

  public UITreeException(int iReason) {
    this();
    m_iReason = iReason;
  }

  public UITreeException(int iReason, Object[] arrobTokens) {
    this();
    m_iReason = iReason;
    m_arrobTokens = arrobTokens;
  }

  /**
   * Wraps a single token in a one-element array; passing a caught Throwable with reason
   * wrappedException makes its trace print after this one.
   */
  public UITreeException(int iReason, Object objToken) {
    this();
    m_iReason = iReason;
    m_arrobTokens = new Object[1];
    m_arrobTokens[0] = objToken;
  }

  public UITreeException(int iReason, Object objToken, Object objToken1) {
    this();
    m_iReason = iReason;
    m_arrobTokens = new Object[2];
    m_arrobTokens[0] = objToken;
    m_arrobTokens[1] = objToken1;
  }

  public UITreeException(int iReason, Object objToken, Object objToken1, Object objToken2) {
    this();
    m_iReason = iReason;
    m_arrobTokens = new Object[3];
    m_arrobTokens[0] = objToken;
    m_arrobTokens[1] = objToken1;
    m_arrobTokens[2] = objToken2;
  }

  public UITreeException(int iReason, Object objToken, Object objToken1, Object objToken2,
      Object objToken3) {
    this();
    m_iReason = iReason;
    m_arrobTokens = new Object[4];
    m_arrobTokens[0] = objToken;
    m_arrobTokens[1] = objToken1;
    m_arrobTokens[2] = objToken2;
    m_arrobTokens[3] = objToken3;
  }

  /**
   * build unlocalized message basing on reason and token parameters.
   */
  protected UnlocalizedMessage getMessageInternal() {
    String sKey;

    switch (m_iReason) {
      case wrappedException:
        sKey = "IDS_UITreeException_WrappedException";
        break;
      default:
        sKey = "IDS_UITreeException_Default";
        break;
    }
    // Without tokens the message is built from the key alone.
    if (m_arrobTokens == null) {
      return new UnlocalizedMessage(UIRes.getResourceManager(), sKey);
    } else {
      return new UnlocalizedMessage(UIRes.getResourceManager(), sKey, m_arrobTokens);
    }
  }

  /**
   * get error type
   * 
   * @return reason code of this exception
   */
  public int getErrorType() {
    return m_iReason;
  }

  /**
   * print stack trace to standard error stream
   */
  @Override
  public void printStackTrace() {
    // Goes through the PrintStream overload so nested Throwable tokens are printed as well.
    printStackTrace(System.err);
  }

  /**
   * print stack trace to specified stream
   * 
   * @param psStream
   *          PrintStream for tracing
   */
  @Override
  public void printStackTrace(PrintStream psStream) {
    super.printStackTrace(psStream);
    if (m_arrobTokens == null) {
      return;
    }
    // For tokens {"x", ioEx} only index 1 matches, printing "param #1 is an instance of
    // Throwable:" followed by ioEx's trace.
    for (int i = 0; i < m_arrobTokens.length; ++i) {
      Object objParam = m_arrobTokens[i];
      if (objParam instanceof Throwable) {
        Throwable thThrowable = (Throwable) objParam;
        psStream.println(MessageFormatter.format(THROWABLE_PARAM, "" + i));
        thThrowable.printStackTrace(psStream);
      }
    }
  }

  /**
   * exception prints it's stack trace to specified PrintWriter
   * 
   * @param pwr
   *          PrintWriter for tracing
   */
  @Override
  public void printStackTrace(PrintWriter pwr) {
    // Same walk as the PrintStream overload, for writers.
    super.printStackTrace(pwr);
    if (m_arrobTokens == null) {
      return;
    }
    for (int i = 0; i < m_arrobTokens.length; ++i) {
      Object objParam = m_arrobTokens[i];
      if (objParam instanceof Throwable) {
        Throwable thThrowable = (Throwable) objParam;
        pwr.println(MessageFormatter.format(THROWABLE_PARAM, "" + i));
        thThrowable.printStackTrace(pwr);
      }
    }
  }

  /**
   * {0} is filled with the token's index, formatted as a string.
   */
  private static final String THROWABLE_PARAM = "param #{0} is an instance of Throwable:";

  private static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme Holdings" + "\n"
      + "5625-DB2" + "\n" + "5724-E86" + "\n"
      + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved." + "\n"
      + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. " + "\n"
      + "US Government Users Restricted Rights - Use, duplication or " + "\n"
      + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
}
