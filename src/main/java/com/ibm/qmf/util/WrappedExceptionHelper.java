/*
 * Walks chains of exceptions that wrap other exceptions through ExceptionWrapper, either
 * collecting every link or returning the innermost one.
 */
package com.ibm.qmf.util;

import java.util.Vector;

public class WrappedExceptionHelper {
    public static Throwable[] getExceptionStack(Throwable ex) {
        Vector<Throwable> vexStack = new Vector<Throwable>();

        // The loop breaks after adding the first non-wrapper, so the cast only runs on wrappers; a
        // null inner exception also ends it, and null input gives an empty array.
        for (Throwable t = ex; t != null; t = ((ExceptionWrapper) t).getWrappedException()) {
            vexStack.addElement(t);

            if (!(t instanceof ExceptionWrapper))
                break;
        }

        Throwable[] arrResult = new Throwable[vexStack.size()];
        vexStack.copyInto(arrResult);

        return arrResult;
    }

    public static Throwable getBottomException(Throwable ex) {
        Vector<Throwable> vexStack = new Vector<Throwable>();
        Throwable t = ex;
        // Null input returns null; for A wrapping plain B the result is B.
        Throwable tBottomEx = t;

        for (; t != null; t = ((ExceptionWrapper) t).getWrappedException()) {
            tBottomEx = t;

            if (!(t instanceof ExceptionWrapper))
                break;
        }

        return tBottomEx;
    }
}
