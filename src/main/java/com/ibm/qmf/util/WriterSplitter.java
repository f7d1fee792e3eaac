/*
 * Broadcasts every write, flush and close to a list of child writers, so one output feeds several
 * destinations. Children are kept in a list mirrored into an array that each operation iterates.
 * Every operation visits children from last added to first and tries each one even when another
 * fails. Only one IOException is rethrown: the one caught last, which comes from the
 * earliest-added child that failed.
 */
package com.ibm.qmf.util;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public class WriterSplitter extends Writer {
    private static final Writer EMPTY[] = new Writer[0];

    /**
     * Snapshot rebuilt by addChild; every operation iterates this array rather than the list.
     */
    Writer m_arrChildren[] = new Writer[0];

    ArrayList m_vChildren = new ArrayList();

    public WriterSplitter (Writer writer) {
    	addChild(writer);
    }
    
    /**
     * The array is rebuilt after each add; adding the same writer twice makes it receive every
     * call twice.
     */
    public void addChild(Writer writer) {
        m_vChildren.add(writer);
        m_arrChildren = (Writer[]) m_vChildren.toArray(EMPTY);
    }

    public void close() throws IOException {
        IOException exCaught = null;
        // One child failing to close does not stop the others from closing.
        for (int i = m_arrChildren.length - 1; i >= 0; --i) {
            try {
                m_arrChildren[i].close();
            } catch (IOException ex) {
            	exCaught = ex;
            }
        }
        if (exCaught != null) throw exCaught;
    }

    public void flush() throws IOException {
        IOException exCaught = null;
        for (int i = m_arrChildren.length - 1; i >= 0; --i) {
            try {
            	m_arrChildren[i].flush();
            } catch (IOException ex) {
            	exCaught = ex;
            }
        }
        if (exCaught != null) throw exCaught;
    }

    /**
     * Each child gets the same buffer and range. For example, with A added before B, B writes
     * first; if B fails, A still writes, and then B's exception is thrown.
     */
    public void write(char cbuf[], int off, int len) throws IOException {
        IOException exCaught = null;
        for (int i = m_arrChildren.length - 1; i >= 0; --i) {
            try {
            	m_arrChildren[i].write(cbuf, off, len);
            } catch (IOException ex) {
            	exCaught = ex;
            }
        }
        if (exCaught != null) throw exCaught;
    }
    
    public void write(char cbuf[]) throws IOException {
        IOException exCaught = null;
        for (int i = m_arrChildren.length - 1; i >= 0; --i) {
            try {
            	m_arrChildren[i].write(cbuf);
            } catch (IOException ex) {
            	exCaught = ex;
            }
        }
        if (exCaught != null) throw exCaught;
    }

    public void write(int c) throws IOException {
        IOException exCaught = null;
        for (int i = m_arrChildren.length - 1; i >= 0; --i) {
            try {
            	m_arrChildren[i].write(c);
            } catch (IOException ex) {
            	exCaught = ex;
            }
        }
        if (exCaught != null) throw exCaught;
    }

    public void write(String str, int off, int len) throws IOException {
        IOException exCaught = null;
        for (int i = m_arrChildren.length - 1; i >= 0; --i) {
            try {
            	m_arrChildren[i].write(str, off, len);
            } catch (IOException ex) {
            	exCaught = ex;
            }
        }
        if (exCaught != null) throw exCaught;
    }

    public void write(String str) throws IOException {
        IOException exCaught = null;
        for (int i = m_arrChildren.length - 1; i >= 0; --i) {
            try {
            	m_arrChildren[i].write(str);
            } catch (IOException ex) {
            	exCaught = ex;
            }
        }
        if (exCaught != null) throw exCaught;
    }
}
