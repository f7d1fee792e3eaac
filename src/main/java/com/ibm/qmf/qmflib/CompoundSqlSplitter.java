/*
 * Splits an SQL script into separate statement strings using SQLTokenSource tokens. split first
 * asks getDelimeter whether the script opens with a SET STATEMENT DELIMITER override held in a
 * type 8 token. With no override, or with the default delimiter, a DB2 server gets a
 * DB2SplitModeChecker that holds back splitting inside BEGIN, IF, FOR, LOOP, WHILE and REPEAT
 * blocks. Any other server, or a custom delimiter, gets DummySplitModeChecker, which always allows
 * splitting. Every token passes through the checker before the split decision, so the checker's
 * stack of open blocks is per-call state kept across the whole loop.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.DB2ServerInfo;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.util.struct.ComplexTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

public class CompoundSqlSplitter {

    /**
     * Returns the statements in script order, without the delimiter tokens that separated them.
     */
    public static String[] split(String strSQL,
                                 GenericServerInfo dbInfo) {
        int iLen = strSQL.length();

        // The size is only an initial capacity; the list grows as needed.
        List vRes = new ArrayList(iLen / 8);

        final int len = iLen;
        StringBuffer sbCurrent = new StringBuffer(len);
        SQLTokenSource scanner = new SQLTokenSource(strSQL,
                                            dbInfo);
        ISplitModeChecker splitModeChecker = null;
        String strDelimeter = getDelimeter(strSQL, dbInfo);

        if (strDelimeter == null) {
            splitModeChecker = createSplitModeChecker(dbInfo);
            strDelimeter = SQLTokenSource.DEFAULT_STMT_DELIMETER;
        } else {
            scanner.getNext(); // skips the leading delimiter override token
            if (strDelimeter.equals(SQLTokenSource.DEFAULT_STMT_DELIMETER)) {
                splitModeChecker = createSplitModeChecker(dbInfo);
            } else {
                // A custom delimiter is also registered with the scanner as its compound statement
                // separator, and the block checker is replaced by one that never blocks, so every
                // matching type 9 token ends a statement.
                scanner.setCompoundStatementSeparator(strDelimeter.charAt(0));
                splitModeChecker = new DummySplitModeChecker();
            }
        }

        SQLToken nextToken = scanner.getNext();
        while (nextToken != null) {
            // The checker sees every token, the delimiter included, before isEnabled is asked, so
            // its block state is current at the split decision.
            splitModeChecker.setCurrentToken(nextToken);
            // Only a type 9 token whose text equals the active delimiter, seen while no block is
            // open, ends the current statement; a type 9 token with any other text is kept as
            // ordinary text.
            if (nextToken.getType() == 9
                    && strDelimeter.equals(nextToken.getText())
                    && splitModeChecker.isEnabled()) {
                vRes.add(sbCurrent.toString());
                sbCurrent.setLength(0);
            }
            else if (nextToken.getType() != 8) {
                sbCurrent.append(nextToken.getText());
            }

            nextToken = scanner.getNext();
        }

        // Adds the trailing statement when text remains after the last split, and guarantees at
        // least one element: tokens a ; b ; give {"a","b"}, while a script yielding no tokens
        // gives {""}.
        if (sbCurrent.length() != 0 || vRes.size() == 0) {
            vRes.add(sbCurrent.toString());
        }

        return (String[]) vRes.toArray(EMPTY_STRING_ARRAY);
    }

    /**
     * Returns the single character inside the quotes of a leading override, or null when the first
     * token after any type 11 tokens is missing, is not type 8, or does not fit the pattern. For
     * example, if the text past that token's first two characters is set statement delimiter='@',
     * the tokenizer yields set, statement, delimiter, = and '@', the keywords are compared
     * ignoring case, and "@" is returned; a value such as '@@' fails the three-character length
     * test.
     */
    private static String  getDelimeter(String strSQL,
                                        GenericServerInfo dbInfo) {
        SQLTokenSource scanner = new SQLTokenSource(strSQL,
                                            dbInfo);
        SQLToken nextToken = scanner.getNext();

        // skip leading comments
        while(nextToken != null && nextToken.getType() == 11) {
            nextToken = scanner.getNext();
        }

        if (nextToken == null || nextToken.getType() != 8) {
            return null;
        }

        // The first two characters of the trimmed token text are skipped before matching.
        String strMatchCandidat = nextToken.getText().trim().substring(2);
        // Returning separators lets "=" come back as its own token even when written without
        // spaces; getNextToken then drops only the whitespace ones.
        StringTokenizer tokenizer = new StringTokenizer(strMatchCandidat, EXTENDED_SEPARATORS, true);

        int iPatternLen = OVERRIDE_PATTERN.length;
        for (int i = 0; i < iPatternLen; ++i) {
            String token = getNextToken(tokenizer);
            if (token == null) {
                return null;
            }
            if (!token.equalsIgnoreCase(OVERRIDE_PATTERN[i])) {
                return null;
            }
        }
        String token = getNextToken(tokenizer);
        if (token == null) {
            return null;
        }
        if (token.length() != 3) {
            return null;
        }
        char charToken[] = token.toCharArray();
        if (charToken[0] != SINGLE_QUOTE
                && charToken[0] != DOUBLE_QUOTE
                && charToken[2] != charToken[0]) {
            return null;
        }
        else {
            return String.valueOf(charToken[1]);
        }
    }

    /**
     * Returns the next token that is not a single whitespace separator, or null once the tokenizer
     * is exhausted.
     */
    private static String getNextToken(StringTokenizer tokenizer) {
        String token;
        do {
            if (!tokenizer.hasMoreTokens()) {
                return null;
            }
            token = tokenizer.nextToken();
        } while (token.length() == 1 && COMMON_SEPARATORS.indexOf(token) != -1);
        return token;
    }

    /**
     * Only DB2 servers get block-aware splitting; null or any other server info gets a checker
     * that is always enabled.
     */
    private static ISplitModeChecker createSplitModeChecker(GenericServerInfo serverInfo) {
        if (serverInfo != null && serverInfo instanceof DB2ServerInfo) {
            return new DB2SplitModeChecker();
        }

        return new DummySplitModeChecker();
    }

    /**
     * Is fed every token in order by split, and is asked after each one whether a matching
     * delimiter may end a statement.
     */
    private static interface ISplitModeChecker {
        public void setCurrentToken(SQLToken nextToken);
        public boolean isEnabled();
    }

    private static class DummySplitModeChecker implements ISplitModeChecker {
        public void setCurrentToken(SQLToken nextToken) {
        }
        public boolean isEnabled() {
            return true;
        }
    }

    /**
     * Tracks open compound blocks with a stack of Template detectors; splitting is enabled only
     * while that stack is empty.
     */
    private static class DB2SplitModeChecker implements ISplitModeChecker {
        /**
         * These are shared prototypes built once. Each checker works on its own copies made in the
         * constructor, so match calls never touch the prototypes.
         */
        private static final Template[] TEMPLATES = initStaticTemplates();
        private final Template[] m_aStartDetectors;

        /**
         * Holds the detectors for blocks that are opened but not yet completed or rejected, with
         * the innermost on top; m_topDetector mirrors the top element, or is null when the stack
         * is empty.
         */
        private final Stack m_activeDetectors = new Stack();
        private Template m_topDetector = null;

        private static Template[] initStaticTemplates() {
            // A BEGIN ... END pair with nesting zone 1.
            Template templateBegin = new Template(1);
            templateBegin.ins("BEGIN");
            templateBegin.__ins("END");
            templateBegin.fixInsertedContent();

            Template templateIf = initThreeStringClause("IF");
            Template templateFor = initThreeStringClause("FOR");
            Template templateLoop = initThreeStringClause("LOOP");
            Template templateWhile = initThreeStringClause("WHILE");
            Template templateRepeat = initThreeStringClause("REPEAT");

            return new Template[]{
                templateBegin,
                templateIf,
                templateFor,
                templateLoop,
                templateWhile,
                templateRepeat,
            };

        }

        /**
         * Builds an X ... END X template, such as IF ... END IF, with nesting zone 1.
         */
        private static Template initThreeStringClause(final String strStart) {
            Template res = new Template(1);
            res.ins(strStart);
            res.__ins("END");
            res.ins(strStart);
            res.fixInsertedContent();
            return res;
        }

        DB2SplitModeChecker() {
            int iTemplates = TEMPLATES.length;
            m_aStartDetectors = new Template[iTemplates];
            for (int i = 0; i < iTemplates; ++i) {
                m_aStartDetectors[i] = new Template(TEMPLATES[i]);
            }
        }

        /**
         * Tokens of types 0, 8 and 11 are ignored. A new block is looked for only when no block is
         * open or the innermost one allows nesting. A start match pushes a new detector; otherwise
         * the token goes to the innermost detector, which is popped once it completes or rejects.
         * The enclosing detector then resumes without seeing that token.
         */
        public void setCurrentToken(SQLToken nextToken) {

            int type = nextToken.getType();
            if (type == 0
                    || type == 8
                    || type == 11) {
                return;
            }

            String strSrc = nextToken.getTextCanonical();
            Template nextDetector;

            if (m_topDetector != null && !m_topDetector.allowNesting()) {
                nextDetector = null;
            } else {
                nextDetector = chekStarted(strSrc);
            }
            if (nextDetector != null) {
                m_topDetector = nextDetector;
                m_activeDetectors.push(m_topDetector);
            } else if (m_topDetector != null) {
                boolean reject = !m_topDetector.match(strSrc);
                if (m_topDetector.completed() || reject) {
                    m_topDetector = null;
                    m_activeDetectors.pop();
                    if (m_activeDetectors.size() != 0) {
                        m_topDetector = (Template)m_activeDetectors.peek();
                    }
                }
            }

        }

        public boolean isEnabled() {
            return m_activeDetectors.size() == 0;
        }

        /**
         * Offers the token to each start detector in array order and returns the first that
         * matches. The matched instance becomes the active detector and a copy of it takes its
         * slot, so the active detector's later progress is not shared with start detection.
         */
        private Template chekStarted(String strSrc) {
            for (int i = 0, iTemplates = m_aStartDetectors.length; i < iTemplates; i++) {
                Template current = m_aStartDetectors[i];
                if (current.match(strSrc)) {
                    m_aStartDetectors[i] = new Template(current);
                    return current;
                }
            }

            return null;
        }

    }

    /**
     * allowNesting holds when the template's progress equals the nesting zone given at
     * construction; every template here uses 1.
     */
    private static class Template extends ComplexTemplate {

        private int m_iNestingZone;

        public Template(int iNestingZone) {
            super();
            m_iNestingZone = iNestingZone;
        }

        public Template(Template src) {
            super(src);
            m_iNestingZone = src.m_iNestingZone;
        }

        public boolean allowNesting() {
            return getProgress() == m_iNestingZone;
        }
    }

    /**
     * The keywords that must come before the quoted delimiter, in this order.
     */
    private static final String [] OVERRIDE_PATTERN = new String[] {
        "SET",
        "STATEMENT",
        "DELIMITER",
        "=",
    };

    private static final char SINGLE_QUOTE = '\'';
    private static final char DOUBLE_QUOTE = '"';
    private static final String COMMON_SEPARATORS = " \t\n\r\f";
    /**
     * Adding "=" lets DELIMITER='x' be tokenized even without spaces around the equals sign.
     */
    private static final String EXTENDED_SEPARATORS = COMMON_SEPARATORS + "=";
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

}
