/*
 * Appends FETCH FIRST n ROWS ONLY, FOR FETCH ONLY and OPTIMIZE FOR n ROWS to a SELECT statement
 * when the server supports them and the statement does not already contain them. addOptimisations
 * tokenizes the text and checks the first word. It then feeds the remaining tokens through a
 * MultiDetector, which drives per-call copies of four static SubSequenceDetector prototypes. Each
 * of these recognizes one clause through a chain of MatchSomething matchers and remembers the
 * offset where that clause starts. getInsertionPoint places each missing clause before the
 * earliest present clause that must follow it, and the text is rebuilt in one pass by copying
 * original slices and new clauses into a buffer.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.util.MessageFormatter;

import java.util.Vector;

/**
 * Provides logic to add following options to SELECT statement:
 * FETCH FIRST n ROWS ONLY
 * FOR FETCH ONLY | FOR READ ONLY
 * OPTIMIZE FOR n ROWS
 *
 */
public final class SqlSelectOptimisations {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of ExampleCo\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright ExampleCo Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Ltd.";

    /**
     * Only statements whose first word equals this, ignoring case, are changed.
     */
    private final static String SQL_SELECT = "SELECT";

    /**
     * Prototypes hold only the matcher sequences; addOptimisations copies them so that the scan
     * state (progress, detected flag, bookmark) never lives in these shared static objects.
     */
    private final static SubSequenceDetector m_detectFetchOnlyPrototype = new SubSequenceDetector();
    private final static SubSequenceDetector m_detectOptimizeNPrototype = new SubSequenceDetector();
    private final static SubSequenceDetector m_detectFetchNPrototype = new SubSequenceDetector();
    private final static SubSequenceDetector m_withXX = new SubSequenceDetector();
    private final static SubSequenceDetector m_withCsKeepLocks = new SubSequenceDetector();
    private final static SubSequenceDetector m_withRXKeepUpdateLocks = new SubSequenceDetector();

    static {
        m_detectFetchNPrototype.ins("FETCH");
        m_detectFetchNPrototype.ins("FIRST");
        // The row count must be a plain non-negative decimal, so "FETCH FIRST :n ROWS" is not
        // recognized.
        m_detectFetchNPrototype.ins(new MatchNaturalInt());
        // Either spelling completes the clause, e.g. FETCH FIRST 1 ROW.
        m_detectFetchNPrototype.ins(new String[]{"ROW", "ROWS"});
        m_detectFetchNPrototype.fixInsertedContent();
        /* we have either of these:
         * FOR FETCH ONLY | FOR READ ONLY
         */
        m_detectFetchOnlyPrototype.ins("FOR");
        // One position accepting either word covers both FOR FETCH ONLY and FOR READ ONLY with a
        // single detector.
        m_detectFetchOnlyPrototype.ins(new String[]{"FETCH", "READ"});
        m_detectFetchOnlyPrototype.ins("ONLY");
        // Must run before any copy is made, because the copy constructor shares the array built
        // here.
        m_detectFetchOnlyPrototype.fixInsertedContent();
        m_detectOptimizeNPrototype.ins("OPTIMIZE");
        m_detectOptimizeNPrototype.ins("FOR");
        m_detectOptimizeNPrototype.ins(new MatchNaturalInt());
        m_detectOptimizeNPrototype.ins(new String[]{"ROW", "ROWS"});
        m_detectOptimizeNPrototype.fixInsertedContent();

        // ... WITH (UR|NC|CS|RS|RR)
        m_withXX.ins("WITH");
        // The isolation clause is never added, only detected, so that new clauses can be placed in
        // front of it.
        m_withXX.ins(new String[]{"UR", "NC", "CS", "RS", "RR"});
        m_withXX.fixInsertedContent();
    }

    /**
     * @param gsi generic server info
     * @param sql SELECT statement
     * @param fetchCount how many rows to fetch, <= 0 means unlimited
     * @param optimizeCount for how many rows optimise
     * @return SQL with new options added, if it's possible and need to be done
     */
    public static String addOptimisations(GenericServerInfo gsi, String sql,
                                          long fetchCount, long optimizeCount) {
        // Tokens carry their character offset in sql, which later becomes each detector's
        // bookmark.
        TokenFilter tokenFilter = new TokenFilter(new SQLTokenSource(sql, gsi));
        // skip leading comment
        SQLToken words = tokenFilter.getNext();

        // Text with no words, or whose first word is not SELECT (e.g. "VALUES 1"), is returned
        // unchanged.
        if (words == null) {
//          sql contains no words - i.e.
//          sql contains only comments
            return sql;
        } else if (!(words.getText().equalsIgnoreCase(SQL_SELECT)))
        {
            return sql;
        }

        // A fetchCount of 0 or less suppresses the FETCH FIRST clause entirely.
        boolean makeFFNROnly = fetchCount > 0 && gsi.supportsFetchFirstNRowsClause();

        // Unlike the other two clauses, FOR FETCH ONLY depends on no count and is wanted whenever
        // the server supports it.
        boolean makePOnly = gsi.supportsForFetchOnlyClause();

        boolean makeONRows = optimizeCount > 0 && gsi.supportsOptimizeForClause();

        if (!makePOnly && !makeONRows && !makeFFNROnly) {
//          sql need no changes
            return sql;
        }
        // sql contains code to be restructured

        SubSequenceDetector detections[] = new SubSequenceDetector[4];
        // The index order equals the order the clauses must take in the statement;
        // getInsertionPoint treats every higher index as a clause that must stay to the right.
        detections[0] = new SubSequenceDetector(m_detectFetchNPrototype);
        detections[1] = new SubSequenceDetector(m_detectFetchOnlyPrototype);
        detections[2] = new SubSequenceDetector(m_detectOptimizeNPrototype);
        detections[3] = new SubSequenceDetector(m_withXX);

        // look for the options already present in the statement
        MultiDetector multiDetector = new MultiDetector(detections);
        SQLToken nextToken;
        // Empty-bodied loop: it stops at the end of the tokens or as soon as the MultiDetector
        // reports that all four clauses were found.
        for (nextToken = tokenFilter.getNext();
                nextToken != null && !multiDetector.testNext(nextToken.getText(),
                        nextToken.getOffset());
                nextToken = tokenFilter.getNext()
            );


        // Count of sql characters already copied into asb; every insertion copies from here up to
        // its insertion point.
        int iTokCarretPos = 0;

        StringBuffer asb = new StringBuffer(sql.length() + 512);

        // With no later clause present, a new clause goes at the very end of the text.
        int idx = sql.length();
        int iInsertionPoint = -1;
        {
            String strWhat;

            // Returns -1 when this clause is already present, so nothing is added for it.
            iInsertionPoint = getInsertionPoint(idx, 0, detections);

            if (makeFFNROnly && iInsertionPoint != -1) {
                appendSpace(asb);
                asb.append(sql.substring(iTokCarretPos, iInsertionPoint));
                // When the whole remaining text is copied, a newline follows it so that a trailing
                // -- comment on the last line cannot swallow the added clause.
                if (iInsertionPoint == sql.length() && iTokCarretPos < iInsertionPoint) {
                    asb.append('\n');
                }
                iTokCarretPos = iInsertionPoint;
                // The count is written in base 10, e.g. fetchCount 10 gives "FETCH FIRST 10 ROWS
                // ONLY".
                strWhat = MessageFormatter.format("FETCH FIRST {0} ROWS ONLY", Long.toString(fetchCount, 10));
                appendSpace(asb);
                asb.append(strWhat);
            }
        }
        {
            String strWhat;

            // Example: for "SELECT * FROM T WITH UR", WITH starts at offset 16, so this clause and
            // FETCH FIRST both insert at 16 and follow each other directly.
            iInsertionPoint = getInsertionPoint(idx, 1, detections);

            if (makePOnly && iInsertionPoint != -1) {
                appendSpace(asb);
                asb.append(sql.substring(iTokCarretPos, iInsertionPoint));
                if (iInsertionPoint == sql.length() && iTokCarretPos < iInsertionPoint) {
                    asb.append('\n');
                }
                iTokCarretPos = iInsertionPoint;
                strWhat = "FOR FETCH ONLY";
                appendSpace(asb);
                asb.append(strWhat);
            }
        }

        {
            String strWhat;
            iInsertionPoint = getInsertionPoint(idx, 2, detections);

            if (makeONRows && iInsertionPoint != -1) {
                appendSpace(asb);
                asb.append(sql.substring(iTokCarretPos, iInsertionPoint));
                if (iInsertionPoint == sql.length() && iTokCarretPos < iInsertionPoint) {
                    asb.append('\n');
                }
                iTokCarretPos = iInsertionPoint;
                strWhat = MessageFormatter.format("OPTIMIZE FOR {0} ROWS", Long.toString(optimizeCount, 10));
                appendSpace(asb);
                asb.append(strWhat);
            }
        }

        // Copies the rest, such as an existing WITH UR; if nothing was inserted, the caret is
        // still 0 and the original text is copied whole.
        if (iTokCarretPos != sql.length()) {
            appendSpace(asb);
            asb.append(sql.substring(iTokCarretPos, sql.length()));
        }

        return asb.toString();
    }

    /**
     * Returns -1 if clause i was detected; otherwise returns the smallest bookmark among detected
     * later clauses, or a when none was found. Example: a=40, with only OPTIMIZE FOR detected at
     * 25, clause 0 gets 25.
     */
    private static int getInsertionPoint(int a, int i, SubSequenceDetector detects[]) {
        int iInsertionPoint = a; // darkness at the left of text is bigger than at the right
        int iCurEdge = a;
        if (detects[i] == null) {
            // data to detect is not defined
            return -1;
        }
        if (detects[i].wasDetected()) {
            return -1;
        }
        for (int j = i + 1; j < detects.length; j++) {
            if (detects[j] != null) {
                if (detects[j].wasDetected()) {
                    iCurEdge = detects[j].getBookmark();
                }
                if (iInsertionPoint > iCurEdge) {
                    iInsertionPoint = iCurEdge;
                }
            }
        }
        return iInsertionPoint;
    }

    /**
     * Adds one blank between pieces, but not at the start of an empty buffer and not after an
     * existing blank; a trailing newline still gets a blank after it.
     */
    private static void appendSpace(StringBuffer asb) {
        final char CH_SPACE = ' ';
        int iLen = asb.length();
        if (iLen == 0) {
            return;
        }
        char ch = asb.charAt(iLen - 1);
        if (ch != CH_SPACE) {
            asb.append(CH_SPACE);
        }
    }

    /**
     * Base matcher that accepts any word; subclasses narrow the test for one position of a
     * sequence.
     */
    static class MatchSomething {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of ExampleCo\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright ExampleCo Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Ltd.";
        // always match
        boolean match(String word) {
            return true;
        }
    }

    /**
     * Matches one fixed keyword.
     */
    static class MatchSting extends MatchSomething {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of ExampleCo\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright ExampleCo Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Ltd.";
        private String m_str;

        MatchSting(String str) {
            m_str = str;
        }

        /**
         * The comparison ignores case, so keywords match whatever case the statement uses.
         */
        boolean match(String word) {
            return word.equalsIgnoreCase(m_str);
        }
    }

    /**
     * Matches if the word equals any of the alternatives; the array is kept as passed, not copied.
     */
    static class MatchOneStringOf extends MatchSomething {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of ExampleCo\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright ExampleCo Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Ltd.";
        private String m_astr[];

        MatchOneStringOf(String astClue[]) {
            m_astr = astClue;
        }

        boolean match(String word) {
            for (int i = 0; i < m_astr.length; i++) {
                if (word.equalsIgnoreCase(m_astr[i])) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Accepts a non-negative long only in its canonical form.
     */
    static class MatchNaturalInt extends MatchSomething {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of ExampleCo\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright ExampleCo Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Ltd.";
        boolean match(String word) {
            long l;
            try {
                l = Long.parseLong(word);
            } catch (NumberFormatException e) {
                return false;
            }
            if (l < 0) {
                return false;
            }
            // The round trip rejects forms such as "+5" or "007" ("007" parses to 7, and "7"
            // differs from "007").
            return word.equals(Long.toString(l));
        }
    }

    /**
     * Matches a fixed sequence of words against a token stream, one token per testNext call. ins
     * adds matchers only until fixInsertedContent runs; after that, detection uses the fixed
     * array.
     */
    static class SubSequenceDetector {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of ExampleCo\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright ExampleCo Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Ltd.";
        private MatchSomething m_aSub[];
        private int m_iProgress;
        private boolean m_bDetected;
        /**
         * Offset of the token that began the current or completed match, or -1 when none has
         * begun.
         */
        private int m_iBookmark;
        private Vector m_vctMatches; // null once the content is fixed

        SubSequenceDetector() {
            final int ciLen = 16;
            m_vctMatches = new Vector(ciLen);
            resetState( -1);
        }

        /**
         * Shares the origin's matcher array but starts with fresh state; the origin must already
         * have been fixed.
         */
        SubSequenceDetector(SubSequenceDetector origin) {
            m_aSub = origin.m_aSub;
            resetState( -1);
        }

        void fixInsertedContent() {
            int iLen = m_vctMatches.size();
            m_aSub = new MatchSomething[iLen];
            for (int j = 0; j < iLen; j++) {
                m_aSub[j] = (MatchSomething) m_vctMatches.elementAt(j);
            }
            m_vctMatches = null;
        }

        int getBookmark() {
            return m_iBookmark;
        }

        /**
         * A word matching the first element always restarts the match at this offset, even
         * mid-sequence. Otherwise the word must match the next expected element, or progress
         * resets. Example: tokens OPTIMIZE(30) FOR 20 ROWS advance progress 1,2,3,4 and set
         * detected, with bookmark 30.
         */
        boolean testNext(String word, int iBookmark) {
            if (m_aSub[0].match(word)) {
                resetState(iBookmark);
                m_iProgress++;
                if (m_iProgress == m_aSub.length) {
                    m_bDetected = true;
                    // Progress resets, but the detected flag and bookmark stay until the next
                    // restart.
                    m_iProgress = 0;
                    return true;
                }
                return false;
            }
            if (m_aSub[m_iProgress].match(word)) {
                m_iProgress++;
                if (m_iProgress == m_aSub.length) {
                    m_bDetected = true;
                    m_iProgress = 0;
                    return true;
                }
                return false;
            }
            resetState( -1);
            return false;
        }

        boolean wasDetected() {
            return m_bDetected;
        }

        void resetState(int iBookmark) {
            m_iProgress = 0;
            m_bDetected = false;
            m_iBookmark = iBookmark;
        }

        void ins(MatchSomething ms) {
            m_vctMatches.addElement(ms);
        }

        void ins(String str) {
            m_vctMatches.addElement(new MatchSting(str));
        }

        void ins(String astr[]) {
            m_vctMatches.addElement(new MatchOneStringOf(astr));
        }

    }

    /**
     * Feeds each token to every non-null detector that has not yet finished, counting completions
     * so it can report when all have been found.
     */
    static class MultiDetector {
        private static final String COPYRIGHT =
            "Licensed Materials - Property of ExampleCo\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright ExampleCo Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Ltd.";
        private SubSequenceDetector m_detectors[];
        private int m_iDetectedCount; // summary count of detected detectors
        /**
         * Completion target; null slots are excluded so that they never block the all-found
         * result.
         */
        private int m_iNonNullEltCount;

        MultiDetector(SubSequenceDetector detectors[]) {
            m_detectors = detectors;
            m_iDetectedCount = 0;
            m_iNonNullEltCount = 0;
            for (int i = 0; i < detectors.length; i++) {
                if (detectors[i] != null) {
                    m_iNonNullEltCount++;
                }
            }
        }

        boolean wasDetected(int i) {
            return m_detectors[i].wasDetected();
        }

        /**
         * Returns true once every non-null detector has completed; later calls return true at once
         * without testing the word.
         */
        boolean testNext(String word, int iBookmark) {
            if (m_iDetectedCount != m_iNonNullEltCount) {
                for (int j = 0; j < m_detectors.length; j++) {
                    if (m_detectors[j] != null && !m_detectors[j].wasDetected()) {
                        if (m_detectors[j].testNext(word, iBookmark)) {
                            m_iDetectedCount++;
                        }
                    }
                }
                return m_iDetectedCount == m_iNonNullEltCount;
            }
            return true;
        }

    }

}
