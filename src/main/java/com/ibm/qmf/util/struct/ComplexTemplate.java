/*
 * Matches a stream of string tokens, one at a time, against an ordered list of matchers. Matchers
 * are appended through the ins overloads into a Vector, and fixInsertedContent must then freeze
 * them into an array before match is called; after that the Vector is null and further ins calls
 * throw. Each match call hands the token to the current matcher, advances when that matcher
 * reports itself completed, and flags completion when the last one finishes. For example, after
 * ins("SET"), ins(new MatchNaturalInt()), the tokens "SET" then "12" complete the template with a
 * token count of 2.
 */
package com.ibm.qmf.util.struct;

import java.util.Vector;

public class ComplexTemplate
{
    /**
     * Accepts any token and finishes after a single one; subclasses narrow what they accept.
     */
    public static class MatchSomething
    {
        public boolean match(String iCode)
        {
            return true;
        }

        public boolean completed()
        {
            return true;
        }
    }

    public static class MatchNaturalInt extends MatchSomething
    {
        public boolean match(String iCode)
        {
            long x;
            try
            {
                // Accepts only the canonical form of a non-negative long: "007", "+5" and "-0"
                // parse but differ from Long.toString of their value, so they are rejected.
                x = Long.parseLong(iCode);
            }
            catch (NumberFormatException e)
            {
                return false;
            }
            if (x < 0)
                return false;
            return iCode.equals(Long.toString(x));
        }
    }

    public static class MatchSting extends MatchSomething
    {
        private String str;

        MatchSting(String text)
        {
            str = text;
        }

        public boolean match(String iCode)
        {
            return iCode.equals(str);
        }
    }

    /**
     * Accepts every token and stays on the current position until a token equals the end marker,
     * so it swallows a run of tokens ending with the marker.
     */
    public static class MatchAllStringsUntil extends MatchSomething
    {
        public MatchAllStringsUntil(String end)
        {
            strEndMarker = end;
        }
        public boolean match(String string)
        {
            bEndDetected = false;

            bEndDetected = strEndMarker.equals(string);
            return true;
        }

        public boolean completed()
        {
            return bEndDetected;
        }

        private boolean bEndDetected;
        private final String strEndMarker;
    }

    public static class MatchOneStringOf extends MatchSomething
    {
        private String[] str;

        MatchOneStringOf(String[] astr) 
        {
            str = astr;
        }

        public boolean match(String iCode)
        {
            for (int i = 0; i < str.length; i++)
                if (iCode.equals(str[i]))
                    return true;

            return false;
        }
    }

    // Sequence of token matchers; fed one token at a time through match()

    private Vector m_vctMatches;
    /**
     * Frozen matchers, shared with any copy made through the copy constructor.
     */
    private MatchSomething[] m_aSub;

    /**
     * Index of the matcher that receives the next token.
     */
    private int m_iProgress;
    private int m_iTokenCount;
    private boolean m_bCompleted;
    private boolean m_bStarted;

    public ComplexTemplate()
    {
        m_vctMatches = new Vector(128);
        resetState();
    }

    public ComplexTemplate(ComplexTemplate src)
    {
        // The copy shares the matcher array but keeps its own progress; its Vector stays null, so
        // ins on a copy throws.
        m_aSub = src.m_aSub;
        resetState();
    }

    public void fixInsertedContent()
    {
        int iSize = m_vctMatches.size();
        m_aSub = new MatchSomething[iSize];

        for (int i = 0; i < iSize; i++)
        {
            m_aSub[i] = (MatchSomething)m_vctMatches.elementAt(i);
        }
        m_vctMatches = null;
    }

    public boolean match(String iCode)
    {
        m_bCompleted = false;
        // A rejected token resets all progress and counts; it is not retried as the start of a new
        // match.
        m_bStarted = m_aSub[m_iProgress].match(iCode);
        if (m_bStarted)
        {
            m_iTokenCount++;

            if (m_aSub[m_iProgress].completed())
                m_iProgress++;

            // After the last matcher finishes, progress wraps to 0 and completion is flagged until
            // the next call, while the token count keeps growing.
            if (m_iProgress == m_aSub.length)
            {
                m_iProgress = 0;
                m_bCompleted = true;
            }
        }
        else
            resetState();

        return m_bStarted;
    }

    public boolean completed()
    {
        return m_bCompleted;
    }

    public void resetState()
    {
        m_iProgress = 0;
        m_iTokenCount = 0;
        m_bCompleted = false;
        m_bStarted = false;
    }

    public int getProgress()
    {
        return m_iProgress;
    }

    public int getTokenCount()
    {
        return m_iTokenCount;
    }

    public void ins(String text)
    {
        ins(new MatchSting(text));
    }

    public void __ins(String string)
    {
        ins(new MatchAllStringsUntil(string));
    }

    public void ins(String[] astr)
    {
        ins(new MatchOneStringOf(astr));
    }

    public void ins(MatchSomething x)
    {
        m_vctMatches.addElement(x);
    }
}
