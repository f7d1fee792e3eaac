package com.ibm.qmf.api;

import com.ibm.qmf.util.WrappedExceptionHelper;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * <p>An exception in the QMF represents problems in the QMF while working
 * with data.</p>
 * @see QMF
 */
public class QMFException extends Exception {
    /** the wrapped QMF library exception */
    private final transient com.ibm.qmf.qmflib.QMFException m_exception;
    /**
     * Set only when a non-library exception was wrapped; it holds that original exception for
     * messages and for getRootException.
     */
    private final transient Exception m_exString;

    /**
     * Stores required information to build an object.
     * @param e exception to make clear origin of error 
     */
    QMFException(Exception e) {
        // Library exceptions are kept as they are; any other exception is wrapped in a library
        // exception with code 45, so m_exception is never null after construction.
        if (e instanceof com.ibm.qmf.qmflib.QMFException) {
            m_exception = (com.ibm.qmf.qmflib.QMFException)e;
            m_exString = null;
        } else {
            m_exception = new com.ibm.qmf.qmflib.QMFException(45, e);
            m_exString = e;
        }
    }

    /**
     * Returns the detail message string of this exception.
     * @return the detail message string of this Exception.  
     */
    public String getMessage() {
        // m_exception is always set by the constructor, so the m_exString fallbacks below are not
        // reached in practice.
        if (m_exception != null)
            return m_exception.getMessage();
        return m_exString.getMessage();
    }

    /**
     * Creates a localized description of this Exception object.
     * @return the localized exception description
     */
    public String getLocalizedMessage() {
        if (m_exception != null)
            return m_exception.getLocalizedMessage();
        return m_exString.getLocalizedMessage();
    }

    /**
     * Makes this Exception object descriptive.
     * @return a string containing a detailed message of this Exception object.
     */
    public String toString() {
        if (m_exception != null)
            return m_exception.toString();
        // This fallback uses the message, not the original's toString, so the class name is left
        // out.
        return m_exString.getMessage();
    }

    /**
     * Prints the stack trace of this Exception on the standard
     * error stream.
     * @see java.lang.System#err
     */
    public void printStackTrace() {
        if (m_exception != null) {
            m_exception.printStackTrace();
            return;
        }
        m_exString.printStackTrace();
    }

    /**
     * Prints the stack trace of this Exception object.
     * @param p Stream to receive the stack trace. 
     */
    public void printStackTrace(PrintStream p) {
        if (m_exception != null) {
            m_exception.printStackTrace(p);
            return;
        }
        m_exString.printStackTrace(p);
    }

    /**
     * Prints the stack trace of this Exception object.
     * @param out The PrintWriter to be used for error output.
     */
    public void printStackTrace(PrintWriter out) {
        if (m_exception != null) {
            m_exception.printStackTrace(out);
            return;
        }
        m_exString.printStackTrace(out);
    }

    /**
     * Returns the exception that caused this exception originally. 
     * @return the root exception.
     */
    public Throwable getRootException() {
        // A wrapped non-library exception is returned directly; otherwise the library chain is
        // walked to its innermost cause.
        if( m_exString != null )
            return m_exString;
        else
            return WrappedExceptionHelper.getBottomException(m_exception);
    }
}
