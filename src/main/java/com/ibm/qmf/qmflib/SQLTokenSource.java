/*
 * Splits SQL text into tokens one at a time by moving a single offset forward through a source
 * string. getNext picks a case from the character at the offset, in a fixed order: statement
 * separator, host variable, substitution variable, line comment, parameter marker, string literal,
 * number, whitespace, then name or keyword, and finally operator or single character. Each case
 * stores the consumed text and a numeric type in a new SQLToken. The string, identifier and
 * decimal delimiters, the valid identifier characters and the keyword list all come from the
 * server info. The peek methods call getNext and then put the offset back, so the offset is the
 * only state a lookahead has to restore.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;

public class SQLTokenSource {
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Sample Vendor\n" +
        "0000-000\n" +
        "0000-000\n" +
        "(c) Copyright Sample Vendor 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    public static final char DEFAULT_STMT_DELIMETER_CH = ';';
    public static final String DEFAULT_STMT_DELIMETER = String.valueOf(DEFAULT_STMT_DELIMETER_CH);

    /**
     * Text being tokenized; setSource sets it together with its cached length in m_iSourceLength.
     */
    protected String m_strSource;
    protected int m_iSourceLength;

    /**
     * Index of the next unread character; the scanning methods read and advance it, and the peek
     * methods save and restore it.
     */
    protected int m_iOffset;

    protected boolean m_bIdentifierQuotationUsed;

    /**
     * Identifier and string delimiters may be more than one character; each length field is kept
     * in step by its setter and used with regionMatches against the delimiter.
     */
    protected String m_strIdentifierDelim;
    protected int m_iIdentifierDelimLength;

    protected String m_strStringDelim;
    protected int m_iStringDelimLength;

    protected String m_strDecimalDelim = ".";
    protected int m_iDecimalDelimLength = 1;

    /**
     * Characters that end a host variable name; any other character stays part of it.
     */
    protected static final String m_strHostVariableTerminators = " :^<>=|*,+/()";
    /**
     * Characters that may follow '&' to form a substitution variable.
     */
    protected static final String m_strSubstitutionVariableChars =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789[!$~{}?@#%\\_";

    protected static final String m_strWhiteSpaces = " \t\r\n";

    private GenericServerInfo m_serverinfo;

    /**
     * Character that ends a statement; defaults to ';' and is changed through
     * setCompoundStatementSeparator.
     */
    private char m_chCompoundStmtSeparator = DEFAULT_STMT_DELIMETER_CH;

    /**
     * Sets no delimiters, so the identifier and string delimiter fields stay null.
     */
    private SQLTokenSource(GenericServerInfo serverinfo) {
        setSource("");
        m_serverinfo = serverinfo;
    }

    /**
     * setSource runs first and resets the offset to 0; the delimiters then come from the server
     * info.
     */
    public SQLTokenSource(String source, GenericServerInfo serverinfo) {
        setSource(source);
        m_serverinfo = serverinfo;

        setIdentifierDelim(serverinfo.isIdentifierQuotationUsed(), serverinfo.getIdentifierDelim());
        setStringDelim(serverinfo.getStringDelim());
        setDecimalDelim(serverinfo.getDecimalDelim());
    }

    /**
     * Returns the length of the operator at the offset without consuming it, or 0. CONCAT in any
     * case is tried first, then the two-character operators, then single characters, so '<>'
     * yields 2 rather than splitting into '<' and '>'.
     */
    protected int findSpecialToken() {
        if (m_strSource.regionMatches(true, m_iOffset, "CONCAT", 0, 6)) {
            return 6;
        }

        if (getRemaining() >= 2) {
            String str = m_strSource.substring(m_iOffset, m_iOffset + 2);
            if (str.equals("^=") || str.equals("<>") || str.equals("^>") || str.equals("^<")
                || str.equals(">=") || str.equals("<=") || str.equals("||")) {
                return 2;
            }
        }

        if (getRemaining() >= 1) {
            char ch = nextChar();
            switch (ch) {
                default: break;

                case ',':
                case '+':
                case '-':
                case '=':
                case '>':
                case '<':
                case '*':
                case '/':
                case '(':
                case ')':
                    return 1;
            }
        }

        return 0;
    }

    public String getDecimalDelim() {
        return m_strDecimalDelim;
    }

    public String getIdentifierDelim() {
        return m_strIdentifierDelim;
    }

    public boolean hasMoreTokens() {
        return (getRemaining() > 0);
    }

    public final SQLToken nextToken() {
        return getNext();
    }

    /**
     * Reads one token starting at the offset, advances past it and returns it, or returns null
     * once the text is used up. The cases are tried in the order below, so '--' becomes a comment
     * before '-' could be read as an operator.
     */
    public SQLToken getNext() {
        if (!hasMoreTokens()) {
            return null;
        }

        SQLToken token = new SQLToken(m_iOffset);

        int iTokenStart = m_iOffset;
        char chStartChar = nextChar();
        boolean bStmtEnd = false;

        // A custom separator only ends the statement when it is last or followed by whitespace or a comment
        if (m_chCompoundStmtSeparator == chStartChar) {
            // The default ';' ends a statement with no look at the following character.
            if (chStartChar == DEFAULT_STMT_DELIMETER_CH)
                bStmtEnd = true;
            else if (getRemaining() == 1)
                bStmtEnd = true;
            else {
                char chNextChar = m_strSource.charAt(m_iOffset + 1);
                if (chNextChar == '-' || m_strWhiteSpaces.indexOf(chNextChar) !=  -1) {
                    bStmtEnd = true;
                }
                else {
                    bStmtEnd = false;
                }
            }
        }

        if (bStmtEnd) {
            // The token holds just the separator character.
            skip();
            token.setText(m_strSource.substring(iTokenStart, m_iOffset));
            token.setType(9);
        }
        // host variable
        else if (chStartChar == ':' && getRemaining() > 1 && m_strHostVariableTerminators.indexOf(m_strSource.charAt(m_iOffset + 1)) ==  -1) {
            // Reads from ':' up to the next terminator or the end of the text; e.g. ':CUST, 5'
            // yields ':CUST'. A ':' that is last or followed by a terminator falls through to
            // later cases.
            skip();
            while (getRemaining() > 0 && m_strHostVariableTerminators.indexOf(nextChar()) ==  -1)
                skip();
            token.setText(m_strSource.substring(iTokenStart, m_iOffset));
            token.setType(1);
        }
        // substitution variable
        else if (chStartChar == '&' && getRemaining() > 1 && m_strSubstitutionVariableChars.indexOf(m_strSource.charAt(m_iOffset + 1)) !=  -1) {
            // The '&' and every following character from the allowed set make the token; e.g.
            // '&VAR1 ' yields '&VAR1'.
            skip();
            while (getRemaining() > 0 && m_strSubstitutionVariableChars.indexOf(m_strSource.charAt(m_iOffset)) !=  -1)
                skip();
            token.setText(m_strSource.substring(iTokenStart, m_iOffset));
            token.setType(7);
        }
        // comment up to the end of the line
        else if (chStartChar == '-' && getRemaining() > 1 && m_strSource.charAt(m_iOffset + 1) == '-') {
            // Stops before CRLF or LF so the line break becomes a following whitespace token; a
            // lone CR stays inside the comment.
            skip(2);
            while (getRemaining() != 0) {
                if (nextChar() == '\r' && getRemaining() != 1 && m_strSource.charAt(m_iOffset + 1) == '\n') {
                    break;
                }
                if (nextChar() == '\n') {
                    break;
                }
                skip();
            }
            token.setText(m_strSource.substring(iTokenStart, m_iOffset));
            token.setType(8);
        }
        else if (chStartChar == '?') {
            skip();
            token.setText("?");
            token.setType(2);
        }
        // string literal, optionally prefixed by X, G or N; doubled delimiters are escapes
        else if (m_strSource.regionMatches(false, m_iOffset, m_strStringDelim, 0, m_iStringDelimLength)
            || ((chStartChar == 'X' || chStartChar == 'x' || chStartChar == 'G' || chStartChar == 'g' || chStartChar == 'N' || chStartChar == 'n') && m_strSource.regionMatches(false, m_iOffset + 1, m_strStringDelim, 0, m_iStringDelimLength))) {
            // 1 when a one-letter prefix precedes the delimiter, so the prefix is skipped together
            // with the opening delimiter.
            int iStart = ((chStartChar == 'X' || chStartChar == 'x' || chStartChar == 'G' || chStartChar == 'g' || chStartChar == 'N' || chStartChar == 'n') ? 1 : 0);
            skip(iStart);
            skip(m_iStringDelimLength);
            boolean bSucceeded = false;
            iStart = m_iOffset;
            while (!bSucceeded) {
                // Finds the next delimiter; one immediately followed by another is an escaped
                // delimiter, so the search resumes past both. E.g. 'it''s' passes the doubled pair
                // and closes at the last quote. With no closing delimiter the literal runs to the
                // end of the text.
                iStart = m_strSource.indexOf(m_strStringDelim, iStart);
                if (iStart ==  -1) {
                    iStart = m_iSourceLength;
                    bSucceeded = true;
                    continue;
                }

                bSucceeded = !m_strSource.regionMatches(iStart + m_iStringDelimLength, m_strStringDelim, 0, m_iStringDelimLength);

                if (!bSucceeded)
                    iStart += 2 * m_iStringDelimLength;
            }
            m_iOffset = iStart;
            // Consumes the closing delimiter; skip stops at the end of the text for an unclosed
            // literal.
            skip(m_iStringDelimLength);
            token.setText(m_strSource.substring(iTokenStart, m_iOffset));
            token.setType(3);
        }
        // numeric literal
        else if (Character.isDigit(chStartChar) || m_strSource.regionMatches(false, m_iOffset, m_strDecimalDelim, 0, m_iDecimalDelimLength)) {
            // Digits, then an optional decimal delimiter and digits, then an optional E or e with
            // optional sign and digits; e.g. '1.5E-3 ' yields '1.5E-3', and '.5' is accepted
            // because this case also starts on the decimal delimiter.
            while (getRemaining() > 0 && Character.isDigit(nextChar()))
                skip();
            if (getRemaining() > 0 && m_strSource.regionMatches(false, m_iOffset, m_strDecimalDelim, 0, m_iDecimalDelimLength)) {
                skip(m_iDecimalDelimLength);
                while (getRemaining() > 0 && Character.isDigit(nextChar()))
                    skip();
            }
            if (getRemaining() > 0 && (nextChar() == 'E' || nextChar() == 'e')) {
                skip();
                if (getRemaining() > 0 && (nextChar() == '-' || nextChar() == '+'))
                    skip();
                while (getRemaining() > 0 && Character.isDigit(nextChar()))
                    skip();
            }
            token.setText(m_strSource.substring(iTokenStart, m_iOffset));
            token.setType(5);
        }
        else if (m_strWhiteSpaces.indexOf(chStartChar) !=  -1) {
            // A whole run of spaces, tabs, CRs and LFs forms one type 11 token.
            skip();
            while (getRemaining() > 0 && m_strWhiteSpaces.indexOf(nextChar()) !=  -1)
                skip();
            token.setText(m_strSource.substring(iTokenStart, m_iOffset));
            token.setType(11);
        }
        else if (!(m_bIdentifierQuotationUsed && m_strSource.regionMatches(false, m_iOffset, m_strIdentifierDelim, 0, m_iIdentifierDelimLength)) && !m_serverinfo.isValidIdentifierFirstChar(Character.toUpperCase(chStartChar)) || !parseName(token)) {
            // Anything else is an operator of up to six characters or, failing that, one character
            // given the same type as a statement end.
            int iTokenLength = findSpecialToken();
            if (iTokenLength > 0) {
                skip(iTokenLength);
                token.setText(m_strSource.substring(iTokenStart, m_iOffset));
                token.setType(4);
            }
            else {
                skip();
                token.setText(m_strSource.substring(iTokenStart, m_iOffset));
                token.setType(9);
            }
        }
        // a keyword may combine with the following name into a two-word keyword
        else if (token.getType() == 10) {
            // Keeps the offset so the look at the next name can be undone; parseName skips
            // whitespace first, so a following word is found. The pair is joined by a NUL when
            // asked of the server info and by one space in the token text, e.g. 'ORDER BY' when
            // the server info accepts ORDER, a NUL and BY.
            int nTmpOffset2 = m_iOffset;
            SQLToken token2 = new SQLToken(m_iOffset);
            if (parseName(token2) && m_serverinfo.isSQLKeyword((new StringBuffer()).append(token.getText()).append('\0').append(token2.getText()).toString())) {
                token.setText((new StringBuffer()).append(token.getText()).append(" ").append(token2.getText()).toString());
            }
            else {
                m_iOffset = nTmpOffset2;
            }
        }

        return token;
    }

    public int getOffset() {
        return m_iOffset;
    }

    protected int getRemaining() {
        return m_iSourceLength - m_iOffset;
    }

    public String getSource() {
        return m_strSource;
    }

    public String getStringDelim() {
        return m_strStringDelim;
    }

    protected char nextChar() {
        if (getRemaining() > 0)
            return m_strSource.charAt(m_iOffset);
        else
            return '\0';
    }

    /**
     * Reads one name, or a two-part name qualified by '.' with whitespace allowed around the dot,
     * into the token, returning false with the offset restored when no name starts here. E.g. 'sch
     * . tab' gives 'SCH.TAB' with type 6.
     */
    protected boolean parseName(SQLToken token) {
        int iTokenStart = m_iOffset;
        skipWhitespace();
        if (getRemaining() == 0)
            return false;

        String str1 = parseOneName();
        if (str1 == null) {
            m_iOffset = iTokenStart;
            return false;
        }

        if (str1.equals("*")) {
            token.setType(6);
            token.setText(str1);
            return true;
        }

        // Offset just after the first name; restored when no second part follows, so whitespace
        // read while looking for '.' is left for the next token.
        int nTmpOffset = m_iOffset;
        String str2 = null;

        skipWhitespace();

        if (getRemaining() > 0 && nextChar() == '.') {
            skip();
            skipWhitespace();
            str2 = parseOneName();
        }

        if (str2 == null) {
            m_iOffset = nTmpOffset;

            // Only a single unqualified name can be a keyword.
            if (m_serverinfo.isSQLKeyword(str1)) {
                token.setType(10);
                token.setText(str1);
                return true;
            }

            token.setType(6);
            token.setText(str1);
            return true;
        }

        token.setType(6);
        token.setText((new StringBuffer()).append(str1).append('.').append(str2).toString());
        return true;
    }

    /**
     * Returns the next name part and advances past it, or null without moving when the character
     * can't start an identifier. Quoted names keep their delimiters and case, with doubled
     * delimiters treated as escapes; unquoted names are upper-cased, and '*' is a name by itself.
     */
    private String parseOneName() {
        StringBuffer sbName = new StringBuffer();
        if (m_bIdentifierQuotationUsed && m_strSource.regionMatches(false, m_iOffset, m_strIdentifierDelim, 0, m_iIdentifierDelimLength)) {
            int iStart = m_iOffset;
            skip(m_iIdentifierDelimLength);
            boolean bSucceeded = false;
            while (getRemaining() > 0) {
                if (m_strSource.regionMatches(false, m_iOffset, m_strIdentifierDelim, 0, m_iIdentifierDelimLength)) {
                    bSucceeded = !m_strSource.regionMatches(false, m_iOffset + m_iIdentifierDelimLength, m_strIdentifierDelim, 0, m_iIdentifierDelimLength);
                    if (bSucceeded) {
                        break;
                    }
                    skip(m_iIdentifierDelimLength * 2);
                }
                else {
                    skip();
                }
            }
            // Consumes the closing delimiter; for an unclosed name skip leaves the offset at the
            // end.
            skip(m_iIdentifierDelimLength);
            sbName.append(m_strSource.substring(iStart, m_iOffset));
        }
        else if (nextChar() != '*') {
            int iStart = m_iOffset;
            if (getRemaining() > 0) {
                char chNextChar = nextChar();
                if (!m_serverinfo.isValidIdentifierFirstChar(Character.toUpperCase(chNextChar))) {
                    return null;
                }
                skip();
            }
            while (getRemaining() > 0) {
                char chNextChar = nextChar();
                if (!m_serverinfo.isValidIdentifierChar(Character.toUpperCase(chNextChar))) {
                    break;
                }
                skip();
            }
            sbName.append(m_strSource.substring(iStart, m_iOffset).toUpperCase());
        }
        else {
            skip();
            sbName.append('*');
        }
        return sbName.toString();
    }

    public SQLToken peekNext() {
        return peekNext(1);
    }

    /**
     * Runs getNext iCount times from the current offset and then restores the offset, returning
     * the last token, or null if the text ran out earlier; an iCount of 0 or less returns null.
     */
    public SQLToken peekNext(int iCount) {
        int iOffset = m_iOffset;

        SQLToken token = null;
        for (; iCount > 0; iCount--) {
            token = getNext();
        }

        m_iOffset = iOffset;

        return token;
    }

    public void setDecimalDelim(String strDecimalDelim) {
        m_strDecimalDelim = strDecimalDelim;
        m_iDecimalDelimLength = m_strDecimalDelim.length();
    }

    public void setIdentifierDelim(boolean bIdentifierQuotationUsed, String strIdentifierDelim) {
        m_bIdentifierQuotationUsed = bIdentifierQuotationUsed;
        m_strIdentifierDelim = strIdentifierDelim;
        m_iIdentifierDelimLength = m_strIdentifierDelim.length();
    }

    public void setOffset(int iOffset) {
        m_iOffset = iOffset;
    }

    public void setSource(String strSource) {
        m_strSource = strSource;
        m_iSourceLength = m_strSource.length();
        m_iOffset = 0;
    }

    public void setStringDelim(String strStringDelim) {
        m_strStringDelim = strStringDelim;
        m_iStringDelimLength = m_strStringDelim.length();
    }

    protected void skip() {
        skip(1);
    }

    /**
     * Clamps at the end of the text, so callers may over-skip without going past the length.
     */
    protected void skip(int iLength) {
        if (m_iOffset + iLength > m_iSourceLength)
            m_iOffset = m_iSourceLength;
        else
            m_iOffset += iLength;
    }

    protected void skipWhitespace() {
        while (getRemaining() > 0) {
            char chNextChar = nextChar();
            if (m_strWhiteSpaces.indexOf(chNextChar) ==  -1)
                return;
            skip();
        }
    }

    /**
     * Skips whitespace tokens but returns comments; at the end of the text it returns an empty
     * SQLToken, never null.
     */
    public final SQLToken nextTokenNW() {
        SQLToken token = getNext();
        while (token != null && token.getType() == 11)
            token = getNext();

        if (token != null)
            return token;

        return new SQLToken();
    }

    /**
     * Peeks one token deeper each pass and counts only non-whitespace tokens; each pass rescans
     * from the offset. E.g. iCount 2 on ' A B' peeks depths 1 to 4 and returns B. Returns an empty
     * SQLToken instead of null when the text runs out.
     */
    public final SQLToken peekNextNW(int iCount) {
        int iFound = 0;
        int iDepth = 1;
        SQLToken token = null;
        while (iFound < iCount) {
            token = peekNext(iDepth);
            if (token == null) {
                break;
            }
            if (token.getType() != 11) {
                iFound++;
            }
            iDepth++;
        }

        if (token != null)
            return token;

        return new SQLToken();
    }

    public final SQLToken peekNextNW() {
        return peekNextNW(1);
    }

    /**
     * Package-private; a separator other than ';' ends a statement only when getNext finds it last
     * or followed by whitespace or '-'.
     */
    void setCompoundStatementSeparator(char a_chCompoundStmtSeparator) {
        m_chCompoundStmtSeparator = a_chCompoundStmtSeparator;
    }
}
