/*
 * Carries an integer reason code plus an optional token array, and turns them into a message
 * through getMessageInternal, which maps the code to a resource key (unknown codes get a default
 * key) and builds an UnlocalizedMessage from DBIO's resource manager. Both message getters go
 * through that method. Tokens that are Throwables are treated as wrapped causes: their stack
 * traces are printed after this exception's own trace, and the first one is what
 * getWrappedException returns.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.util.ExceptionWrapper;
import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Dbio exception in QMF environment.
 */
public class QMFDbioException extends LocalizedExceptionAdapter implements LocalizedException, ExceptionWrapper {
  /**
   * The {0} placeholder receives the token's array index, so the token at index 1 prints "param #1
   * is an instance of Throwable:".
   */
  private final static String THROWABLE_PARAM = "param #{0} is an instance of Throwable:";

  /**
   * Reason codes are offsets from this base, so they run from 0 to 8 and each code picks one case
   * in getMessageInternal.
   */
  private final static int FIRST_FREE_TYPE = 0;

  public final static int featureNotSupported = FIRST_FREE_TYPE + 0;

  public final static int invalidColumnName = FIRST_FREE_TYPE + 1;

  public final static int invalidRow = FIRST_FREE_TYPE + 2;

  public final static int closed = FIRST_FREE_TYPE + 3;

  public final static int fileIOError = FIRST_FREE_TYPE + 4;

  public final static int unsupportedEncoding = FIRST_FREE_TYPE + 5;

  public final static int databaseOperationError = FIRST_FREE_TYPE + 6;

  public final static int internalError = FIRST_FREE_TYPE + 7;
  
  public final static int operationNotSupported = FIRST_FREE_TYPE + 8;

  /**
   * Every constructor overwrites this; if it stayed -1 it would fall to the default resource key.
   */
  protected int m_iReason = -1;

  /**
   * This is null when only a reason was given. Its elements are passed in order as message
   * arguments, and any Throwable among them is also used by printStackTrace and
   * getWrappedException.
   */
  protected Object[] m_arrobjTokens;

  /**
   * Gets the code of the problem that caused this exception to be thrown.
   * 
   * @return the error code
   */
  public int getReasonCode() {
    return m_iReason;
  }

  /**
   * Constructor.
   * 
   * @param aiReason
   *          dbio error code.
   */
  public QMFDbioException(final int aiReason) {
    m_iReason = aiReason;
  }

  /**
   * Constructor.
   * 
   * @param aiReason
   *          dbio error code.
   * @param arrobjTokens
   *          array of parameters. A parameter can be String ot Throwable.
   */
  public QMFDbioException(final int aiReason, Object[] arrobjTokens) {
    m_iReason = aiReason;
    // The caller's array is kept as the same reference, so later changes to its elements show up
    // in the message and traces.
    m_arrobjTokens = arrobjTokens;
  }

  public QMFDbioException(int aiReason, Object objToken) {
    // Even a null token produces a one-element array, so m_arrobjTokens is non-null and the
    // message is built with arguments.
    this(aiReason, new Object[] { objToken });
  }

  public QMFDbioException(int aiReason, String objToken1, String objToken2) {
    this(aiReason, new Object[] { objToken1, objToken2 });
  }

  public QMFDbioException(int aiReason, String strToken1, String strToken2, String strToken3) {
    this(aiReason, new Object[] { strToken1, strToken2, strToken3 });
  }

  public QMFDbioException(int aiReason, String strToken1, String strToken2, String strToken3, String strToken4) {
    this(aiReason, new Object[] { strToken1, strToken2, strToken3, strToken4 });
  }

  public final String getLocalizedMessage(NLSLocalizator localizator) {
    UnlocalizedMessage msg = getMessageInternal();
    return msg.getLocalizedString(localizator);
  }

  public final UnlocalizedMessage getUnlocalizedMessage() {
    return getMessageInternal();
  }

  protected UnlocalizedMessage getMessageInternal() {
    String strResourceName = null;

    // Any code outside 0..8, including the initial -1, falls through to
    // IDS_QMFDbioException_Default.
    switch (m_iReason) {
    case operationNotSupported:
      strResourceName = "IDS_QMFDbioException_OperationNotSupported";
      break;
    case featureNotSupported:
      strResourceName = "IDS_QMFDbioException_FeatureNotSupported";
      break;
    case databaseOperationError:
      strResourceName = "IDS_QMFDbioException_DatabaseError";
      break;
    case internalError:
      strResourceName = "IDS_QMFDbioException_InternalError";
      break;
    case invalidColumnName:
      strResourceName = "IDS_QMFDbioException_InvalidColumnName";
      break;
    case closed:
      strResourceName = "IDS_QMFDbioException_Closed";
      break;
    case invalidRow:
      strResourceName = "IDS_QMFDbioException_InvalidRow";
      break;
    case fileIOError:
      strResourceName = "IDS_QMFDbioException_FileIOError";
      break;
    case unsupportedEncoding:
      strResourceName = "IDS_QMFDbioException_UnsupportedEncoding";
      break;
    default:
      strResourceName = "IDS_QMFDbioException_Default";
    }
    // With no tokens, the message is built without an argument array.
    if (m_arrobjTokens == null) {
      return new UnlocalizedMessage(DBIO.getResourceManager(), strResourceName);
    }
    return new UnlocalizedMessage(DBIO.getResourceManager(), strResourceName, m_arrobjTokens);
  }

  /**
   * Prints this exception's stack trace to System.err.
   */
  public void printStackTrace() {
    printStackTrace(System.err);
  }

  /**
   * Prints this exception's stack trace to a PrintStream.
   * 
   * @param s -
   *          the PrintStream for output
   */
  public void printStackTrace(PrintStream s) {
    super.printStackTrace(s);
    // With tokens {"x", someIOException}, only index 1 matches, so the header line for param #1 is
    // printed and then that exception's trace.
    if (m_arrobjTokens != null) {
      for (int i = 0; i < m_arrobjTokens.length; i++) {
        Object objToken = m_arrobjTokens[i];
        if (objToken instanceof Throwable) {
          Throwable t = (Throwable) objToken;
          // Concatenating with "" turns the int index into the String that the formatter
          // substitutes.
          s.println(MessageFormatter.format(THROWABLE_PARAM, i + ""));
          t.printStackTrace(s);
        }
      }
    }
  }

  /**
   * Prints this exception's stack trace to a PrintWriter.
   * 
   * @param pw -
   *          the PrintWriter for output
   */
  public void printStackTrace(PrintWriter pw) {
    super.printStackTrace(pw);
    if (m_arrobjTokens != null) {
      for (int i = 0; i < m_arrobjTokens.length; i++) {
        Object objToken = m_arrobjTokens[i];
        if (objToken instanceof Throwable) {
          Throwable t = (Throwable) objToken;
          pw.println(MessageFormatter.format(THROWABLE_PARAM, i + ""));
          t.printStackTrace(pw);
        }
      }
    }
  }

  /**
   * Returns the actual Throwable instance which is wrapped by this
   * ExceptionWrapper.
   * 
   * @return wrapped exception or null if there is no such
   */
  public Throwable getWrappedException() {
    // Only the first Throwable found is returned; later ones are reachable only through
    // printStackTrace. The result is null when there are no tokens or none of them is a Throwable.
    if (m_arrobjTokens != null) {
      for (int i = 0; i < m_arrobjTokens.length; i++) {
        Object objToken = m_arrobjTokens[i];
        if (objToken instanceof Throwable) {
          return (Throwable) objToken;
        }
      }
    }
    return null;
  }

}
