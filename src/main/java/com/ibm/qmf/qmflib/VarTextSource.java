/*
 * Reads a string one character at a time, with up to three characters of look-ahead.
 * initializeBuffer loads the text and resets all state. peek1, peek2 and peek3 pull characters
 * from the buffer into three slots without consuming them. getNext consumes the first slot,
 * shifting the others down, or reads the buffer when no slot is filled. getNextChar reads the
 * buffer directly, skipping both the slots and the offset count.
 */
package com.ibm.qmf.qmflib;

class VarTextSource {
    private static final String COPYRIGHT_NOTICE =
            "Licensed Materials - Property of Contoso\n" +
                    "5625-DB2\n" +
                    "5724-E86\n" +
                    "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
                    "(c) Copyright Fabrikam Ltd. 1999 - 2004  All Rights Reserved. \n" +
                    "US Government Users Restricted Rights - Use, duplication or \n" +
                    "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
    protected String m_strBuffer;
    protected int m_iNumAvail = 0;
    /**
     * Next buffer position to read; peeks advance it too, so it can be up to three characters
     * ahead of the consumed position.
     */
    protected int m_iCurrentIndex = 0;
    /**
     * Counts only characters taken through getNext; peeks and direct getNextChar calls leave it
     * unchanged.
     */
    protected int m_iTotalOffset = 0;

    // Look-ahead buffer of up to three peeked characters.
    protected char m_chPeek1 = (char) 0;
    protected boolean m_bPeek1Valid = false;
    /**
     * Set when filling slot one throws; from then on peek1 and the later slots return zero and
     * stop reading.
     */
    protected Exception m_Peek1Exception = null;
    protected char m_chPeek2 = (char) 0;
    protected boolean m_bPeek2Valid = false;
    protected Exception m_Peek2Exception = null;
    protected char m_chPeek3 = (char) 0;
    protected boolean m_bPeek3Valid = false;
    protected Exception m_Peek3Exception = null;

    public VarTextSource() {
        init();
    }

    public boolean atEnd() {
        // Checking slot one is enough, because slots two and three are only filled while slot one
        // is valid.
        if (m_bPeek1Valid || (m_iCurrentIndex < m_iNumAvail)) {
            return false;
        }

        return true;
    }

    public char getNext() {
        char ch;

        // Peeked characters come out first, in order, and each slot moves down one place.
        if (m_bPeek1Valid) {
            //  Take the first peeked character
            ch = m_chPeek1;

            // Reallocate the 2nd char peeked into the first peek position
            m_chPeek1 = m_chPeek2;
            m_bPeek1Valid = m_bPeek2Valid;
            m_Peek1Exception = m_Peek2Exception;

            // Reallocate the 3rd char peeked into the 2nd peek position
            m_chPeek2 = m_chPeek3;
            m_bPeek2Valid = m_bPeek3Valid;
            m_Peek2Exception = m_Peek3Exception;

            // Indicate that the 3rd char is now invalid
            m_bPeek3Valid = false;
            m_Peek3Exception = null;

            m_iTotalOffset++;
            return ch;
        }

        // No peeked character is waiting, so this reads straight from the buffer.
        ch = getNextChar();
        m_iTotalOffset++;

        return ch;
    }

    protected char getNextChar() {
        if (m_iCurrentIndex < m_iNumAvail) {
            return m_strBuffer.charAt(m_iCurrentIndex++);
        } else {
            // Zero marks the end of the buffer. Callers tell it apart from a real zero character
            // through atEnd or the slot valid flags.
            return (char) 0;
        }
    }

    public int getOffset() {
        return m_iTotalOffset;
    }

    protected void init() {
        m_strBuffer = null;
        m_iNumAvail = 0;
        m_iCurrentIndex = 0;
        m_iTotalOffset = 0;

        m_bPeek1Valid = false;
        m_Peek1Exception = null;
        m_bPeek2Valid = false;
        m_Peek2Exception = null;
        m_bPeek3Valid = false;
        m_Peek3Exception = null;
    }

    public void initializeBuffer(String strBuffer) {
        // Clears any leftover peeks and resets the offset before the new text is installed.
        init();
        m_strBuffer = strBuffer;
        m_iNumAvail = m_strBuffer.length();
    }

    public char peek1() {
        if (m_Peek1Exception != null) {
            return (char) 0;
        }

        if (!m_bPeek1Valid) {
            try {
                // Availability is tested before reading, because getNextChar advances the index.
                // For "ab" with index 2, the slot gets zero and stays invalid, so the next peek
                // tries again.
                boolean bAvail = m_iCurrentIndex < m_iNumAvail;
                m_chPeek1 = getNextChar();
                m_bPeek1Valid = bAvail;
            } catch (Exception e) {
                m_Peek1Exception = e;
            }
        }
        return m_chPeek1;
    }

    public char peek2() {
        // Slots fill strictly in order: while slot one is empty, peek2 fills and returns slot one
        // instead.
        if ((m_Peek1Exception == null) && !m_bPeek1Valid) {
            return peek1();
        }

        if ((m_Peek1Exception != null) || (m_Peek2Exception != null)) {
            return (char) 0;
        }
        if (!m_bPeek2Valid) {
            try {
                boolean bAvail = m_iCurrentIndex < m_iNumAvail;
                m_chPeek2 = getNextChar();
                m_bPeek2Valid = bAvail;
            } catch (Exception e) {
                // Save the exception for later processing
                m_Peek2Exception = e;
            }
        }
        return m_chPeek2;
    }

    public char peek3() {
        if ((m_Peek1Exception == null) && !m_bPeek1Valid) {
            // Likewise, peek3 first fills whichever earlier slot is still empty and returns that
            // character.
            return peek1();
        } else if ((m_Peek2Exception == null) && !m_bPeek2Valid) {
            return peek2();
        }

        if ((m_Peek1Exception != null) || (m_Peek2Exception != null) ||
                (m_Peek3Exception != null)) {
            return (char) 0;
        }
        if (!m_bPeek3Valid) {
            try {
                boolean bAvail = m_iCurrentIndex < m_iNumAvail;
                m_chPeek3 = getNextChar();
                m_bPeek3Valid = bAvail;
            } catch (Exception e) {
                // Save the exception for later processing
                m_Peek3Exception = e;
            }
        }
        return m_chPeek3;
    }
}
