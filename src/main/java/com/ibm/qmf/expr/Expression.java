package com.ibm.qmf.expr;

import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

/**
 * Parses and evaluates a form expression.
 * <p>
 * Lexemes: numbers (123 integer, 1.5 decimal, 1.5E3 double), strings in single or double quotes
 * (a doubled quote stands for itself), NULL, PI, variables (&amp;name, &amp;1, [any text] and bare
 * names), the operators + - * / ** ^ = &lt;&gt; != ^= &gt; &lt; &gt;= &lt;= with parentheses, and
 * functions NAME(arg, ...). setExpression splits the text into lexemes and collects the
 * variables; validate parses it; evaluate computes it with the values set into the variable
 * tokens (getVariables). Arithmetic, comparisons, MIN, MAX, COALESCE and FORMAT are done by
 * SStack.
 * </p>
 */
public class Expression implements ExpressionConstants, Cloneable
{
    private String m_strExpression = "";
    private Vector m_vTokens = new Vector();
    private Vector m_vVariables = new Vector();
    private Node m_root = null;
    private int m_iValidity = eExprSyntax;
    private Locale m_locale = Locale.getDefault();
    private Val m_result = null;
    private int m_iPos;

    public Expression()
    {
    }

    // ------------------------------------------------------------------ setting

    /**
     * Splits the expression into lexemes; returns eSetOK or one of the eSet failure codes.
     */
    public int setExpression(String strExp)
    {
        // Null or blank text is stored as empty and gives eSetEmpty; validate on it then returns
        // eExprSyntax.
        if (strExp == null || strExp.trim().length() == 0)
        {
            setExpressionNoCheck("");
            return eSetEmpty;
        }
        return tokenize(strExp);
    }

    /**
     * Sets the text as it is; lexical errors are not reported (validate will fail instead).
     */
    protected void setExpressionNoCheck(String strExp)
    {
        // The return code is ignored; lexical errors show up later as syntax failures in validate.
        tokenize(strExp == null ? "" : strExp);
    }

    public String getExpression()
    {
        return m_strExpression;
    }

    public void setLocale(Locale locale)
    {
        // Null is ignored, so the locale is never null. UPPER, LOWER, DAYNAME, MONTHNAME and the
        // calendar use it.
        if (locale != null)
            m_locale = locale;
    }

    // ------------------------------------------------------------------ variables

    public int getVarCount()
    {
        return m_vVariables.size();
    }

    public String getVarName(int nIndex)
    {
        if (nIndex < 0 || nIndex >= m_vVariables.size())
            return null;
        return ((TokenExpression) m_vVariables.elementAt(nIndex)).strToken;
    }

    /**
     * Index of the variable with that name (case is ignored), or -1.
     */
    public int getVarIndex(String strName)
    {
        if (strName == null)
            return -1;
        // Case is ignored, and tokenize relies on this lookup to merge occurrences of one name.
        for (int i = 0; i < m_vVariables.size(); i++)
            if (((TokenExpression) m_vVariables.elementAt(i)).strToken.equalsIgnoreCase(strName))
                return i;
        return -1;
    }

    /**
     * The variable tokens, in the order of getVarName; their values are set before evaluate.
     */
    public TokenExpression[] getVariables()
    {
        // The array is new, but the tokens are the ones the tree reads. Values set on them reach
        // evaluate without validating again, until setExpression replaces them.
        TokenExpression[] result = new TokenExpression[m_vVariables.size()];
        m_vVariables.copyInto(result);
        return result;
    }

    // ------------------------------------------------------------------ validation

    /**
     * Parses the lexemes; eExprValid, eExprSyntax, or eExprInvOperator for an unknown function.
     */
    public int validate()
    {
        m_root = null;
        // An empty expression is a syntax error, not a NULL value.
        if (m_vTokens.size() == 0)
            return m_iValidity = eExprSyntax;
        m_iPos = 0;
        try
        {
            Node n = parseLevel(0);
            // Leftover tokens, as in "1 2" or an extra ")", leave m_iPos short of the end and
            // count as a syntax error.
            if (m_iPos != m_vTokens.size())
                return m_iValidity = eExprSyntax;
            m_root = n;
            return m_iValidity = eExprValid;
        }
        catch (ParseError e)
        {
            return m_iValidity = e.m_iCode;
        }
    }

    // ------------------------------------------------------------------ evaluation

    /**
     * Evaluates the expression; returns the eEvalOK code of the result type, or a negative eEval
     * error code.
     */
    public int evaluate()
    {
        m_result = null;
        // Parsing happens here only when there is no tree. tokenize clears m_root, so new text is
        // always parsed again. A failed parse is reported as eEvalError, not as the validate code.
        if (m_root == null && validate() != eExprValid)
            return eEvalError;
        try
        {
            Val v = eval(m_root);
            m_result = v;
            return v.kind;
        }
        catch (EvalError e)
        {
            return e.m_iCode;
        }
        catch (RuntimeException e)
        {
            return eEvalGPF;
        }
    }

    public Integer getResultInteger()
    {
        // The typed getters return null unless the result is exactly that kind. No conversion is
        // done, so getResultInteger on a decimal result gives null.
        if (m_result == null || m_result.kind != eIntegerResult)
            return null;
        return new Integer(m_result.i);
    }

    public Double getResultDouble()
    {
        if (m_result == null || m_result.kind != eDoubleResult)
            return null;
        return new Double(m_result.d);
    }

    public BigDecimal getResultDecimal()
    {
        if (m_result == null || m_result.kind != eDecimalResult)
            return null;
        return m_result.dec;
    }

    public String getResultString()
    {
        if (m_result == null)
            return null;
        switch (m_result.kind)
        {
            case eIntegerResult:
            case eDoubleResult:
            case eDecimalResult:
            case eStringResult:
            case eDateResult:
            case eTimeResult:
            case eTimestampResult:
                return m_result.asString();
            default:
                return null;
        }
    }

    public java.sql.Date getResultDate()
    {
        if (m_result == null || m_result.kind != eDateResult)
            return null;
        // The stored text is parsed again; null when it does not parse.
        return toDate(m_result.s);
    }

    public java.sql.Time getResultTime()
    {
        if (m_result == null || m_result.kind != eTimeResult)
            return null;
        return toTime(m_result.s);
    }

    public java.sql.Timestamp getResultTimestamp()
    {
        if (m_result == null || m_result.kind != eTimestampResult)
            return null;
        return toTimestamp(m_result.s);
    }

    public Object clone()
    {
        try
        {
            Expression e = (Expression) super.clone();
            // the copy gets its own lexemes, so its variables take their own values
            e.tokenize(m_strExpression);
            // The shallow copy's tree still points at the original's tokens, so it is dropped.
            e.m_root = null;
            e.m_result = null;
            // The copy is parsed again only when the original was, so its tree reads the copy's
            // own tokens.
            if (m_root != null)
                e.validate();
            return e;
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError();
        }
    }

    // ================================================================== lexer

    private static final String[] FUNCTION_NAMES = {
        "SQRT", "SIN", "COS", "TAN", "CTN", "ASIN", "ACOS", "ATAN", "ACTN", "EXP", "LOG", "SGN",
        "RAND", "ABS", "HEX", "LEN", "VAL", "STR", "POS", "SUBSTR", "LTRIM", "RTRIM", "UPPER",
        "LOWER", "LEFT", "RIGHT", "MIN", "MAX", "CEIL", "FLOOR", "REPEAT", "SPACE", "INSERT",
        "REPLACE", "IF", "COALESCE", "DAY", "DAYNAME", "DAYOFWEEK", "DAYOFYEAR", "HOUR", "MINUTE",
        "SECOND", "MICROSECOND", "MONTH", "MONTHNAME", "YEAR", "QUARTER", "JDAY", "FORMAT"
    };

    /** Smallest and largest argument counts, in the order of FUNCTION_NAMES (-1: any). */
    private static final int[][] FUNCTION_ARGS = {
        {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1},
        {0, 0}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {2, 3}, {2, 3}, {1, 1}, {1, 1}, {1, 1},
        {1, 1}, {2, 2}, {2, 2}, {1, -1}, {1, -1}, {1, 1}, {1, 1}, {2, 2}, {1, 1}, {3, 4},
        {3, 3}, {3, 3}, {1, -1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1},
        {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, -1}
    };

    private static int functionIndex(String name)
    {
        for (int i = 0; i < FUNCTION_NAMES.length; i++)
            if (FUNCTION_NAMES[i].equalsIgnoreCase(name))
                return i;
        return -1;
    }

    private int tokenize(String str)
    {
        m_strExpression = str;
        m_vTokens = new Vector();
        m_vVariables = new Vector();
        m_root = null;
        m_result = null;
        int n = str.length();
        int i = 0;
        int nParens = 0;
        int rc = eSetOK;
        while (i < n)
        {
            char c = str.charAt(i);
            if (Character.isWhitespace(c))
            {
                i++;
                continue;
            }
            TokenExpression t = new TokenExpression();
            int start = i;
            if (c == '\'' || c == '"')
            {
                StringBuffer sb = new StringBuffer();
                i++;
                boolean closed = false;
                while (i < n)
                {
                    char ch = str.charAt(i);
                    if (ch == c)
                    {
                        // A doubled quote stands for one: 'it''s' gives it's. The other kind of
                        // quote needs no doubling.
                        if (i + 1 < n && str.charAt(i + 1) == c)
                        {
                            sb.append(c);
                            i += 2;
                            continue;
                        }
                        closed = true;
                        i++;
                        break;
                    }
                    sb.append(ch);
                    i++;
                }
                // An unclosed string keeps the rest of the text as its value. Throughout tokenize,
                // rc keeps only the first error found.
                if (!closed && rc == eSetOK)
                    rc = eSetQuoteMissed;
                t.eToken = eTokenString;
                t.pStr = sb.toString();
            }
            else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(str.charAt(i + 1))))
            {
                // The lexeme runs over letters, digits, dots and a sign right after E or e.
                // "1.5E-3" is one lexeme; "12abc" is one too, fails setNumber and gives
                // eSetNumberSyntax.
                while (i < n && (Character.isLetterOrDigit(str.charAt(i)) || str.charAt(i) == '.'
                    || ((str.charAt(i) == '+' || str.charAt(i) == '-')
                        && (str.charAt(i - 1) == 'E' || str.charAt(i - 1) == 'e'))))
                    i++;
                if (!setNumber(t, str.substring(start, i)) && rc == eSetOK)
                    rc = eSetNumberSyntax;
            }
            else if (c == '[')
            {
                // Brackets nest, so [a[b]c] is one variable. An unclosed bracket takes the rest of
                // the text and gives eSetBraceMissed.
                int depth = 0;
                while (i < n)
                {
                    char ch = str.charAt(i);
                    if (ch == '[')
                        depth++;
                    else if (ch == ']' && --depth == 0)
                        break;
                    i++;
                }
                if (i >= n)
                {
                    if (rc == eSetOK)
                        rc = eSetBraceMissed;
                    i = n;
                }
                else
                    i++;
                t.eToken = eTokenVariable;
            }
            else if (c == '&' || Character.isLetter(c) || c == '_' || c == '$' || c == '#' || c == '@')
            {
                i++;
                while (i < n && (Character.isLetterOrDigit(str.charAt(i)) || str.charAt(i) == '_'
                    || str.charAt(i) == '$' || str.charAt(i) == '#' || str.charAt(i) == '@'))
                    i++;
                String word = str.substring(start, i);
                int j = i;
                while (j < n && Character.isWhitespace(str.charAt(j)))
                    j++;
                // Whitespace may separate a name from "(" as in "SQRT (4)". Words starting with &
                // are never calls or keywords, so &NULL and &PI are variables.
                boolean bCall = c != '&' && j < n && str.charAt(j) == '(';
                if (bCall)
                {
                    int f = functionIndex(word);
                    // The token kind follows the largest argument count: 0 gives Function0, 1
                    // gives Function1, and more or unlimited gives Function2. Unknown names become
                    // Function2.
                    t.eToken = f >= 0 && FUNCTION_ARGS[f][1] == 0 ? eTokenFunction0
                        : (f >= 0 && FUNCTION_ARGS[f][1] == 1 ? eTokenFunction1 : eTokenFunction2);
                    // The code is the function's position in FUNCTION_NAMES added to
                    // eDataFuncSQRT. An unknown name gets eNoData, and validate then reports
                    // eExprInvOperator rather than a plain syntax error.
                    t.eData = f >= 0 ? (byte) (eDataFuncSQRT + f) : eNoData;
                }
                else if (c != '&' && word.equalsIgnoreCase("NULL"))
                    t.eToken = eTokenNull;
                else if (c != '&' && word.equalsIgnoreCase("PI"))
                {
                    t.eToken = eTokenDecimal;
                    t.pDec = new BigDecimal(STR_PI);
                }
                else
                    t.eToken = eTokenVariable;
            }
            else
            {
                String op = null;
                // Two-character operators are tried first, so "<=" is not split into "<" and "=".
                // "=>" and "=<" are accepted as other spellings of >= and <=.
                String two = i + 1 < n ? str.substring(i, i + 2) : "";
                if (two.equals("**") || two.equals("<>") || two.equals("!=") || two.equals("^=")
                    || two.equals(">=") || two.equals("<=") || two.equals("=>") || two.equals("=<"))
                    op = two;
                else if ("+-*/^=<>".indexOf(c) >= 0)
                    op = String.valueOf(c);
                if (op != null)
                {
                    i += op.length();
                    t.eToken = eTokenOperation;
                    t.eData = operationCode(op);
                }
                else if (c == '(' || c == ')' || c == ',')
                {
                    i++;
                    t.eToken = eTokenSeparator;
                    if (c == '(')
                        nParens++;
                    else if (c == ')' && --nParens < 0 && rc == eSetOK)
                        rc = eSetBraceMissed;
                }
                else
                {
                    i++;
                    // An unknown character becomes a syntax token, so validate fails on it even
                    // when the setExpression code is ignored.
                    t.eToken = eTokenSyntax;
                    if (rc == eSetOK)
                        rc = eSetInvalidChar;
                }
            }
            // strToken keeps the raw text with any &, brackets or quotes. So x, &x and [x] are
            // three different variables.
            t.strToken = str.substring(start, i);
            // nLevel is the depth after the token, so "(" carries its inner level and ")" the
            // outer one.
            t.nLevel = nParens;
            if (t.eToken == eTokenVariable)
            {
                // Occurrences of one name (case ignored) share a single token object. A value set
                // once through getVariables therefore applies to every place the variable appears.
                int idx = getVarIndex(t.strToken);
                if (idx >= 0)
                    t = (TokenExpression) m_vVariables.elementAt(idx);
                else
                    m_vVariables.addElement(t);
            }
            m_vTokens.addElement(t);
        }
        // A "(" still open at the end of the text.
        if (nParens > 0 && rc == eSetOK)
            rc = eSetBraceMissed;
        return rc;
    }

    private static byte operationCode(String op)
    {
        if (op.equals("+")) return eDataPlus;
        if (op.equals("-")) return eDataMinus;
        if (op.equals("*")) return eDataMul;
        if (op.equals("/")) return eDataDiv;
        if (op.equals("**") || op.equals("^")) return eDataPower;
        if (op.equals("=")) return eDataEqual;
        if (op.equals("<>") || op.equals("!=") || op.equals("^=")) return eDataNotEqual;
        if (op.equals(">")) return eDataGreater;
        if (op.equals("<")) return eDataLess;
        if (op.equals(">=") || op.equals("=>")) return eDataGrOrEq;
        return eDataLsOrEq;
    }

    private static boolean setNumber(TokenExpression t, String s)
    {
        try
        {
            // E anywhere gives a double; otherwise a dot gives a decimal; otherwise an integer.
            // 1.5E3 is a double, 1.5 a decimal, 15 an integer.
            if (s.indexOf('E') >= 0 || s.indexOf('e') >= 0)
            {
                t.eToken = eTokenDouble;
                t.dDbl = Double.parseDouble(s);
            }
            else if (s.indexOf('.') >= 0)
            {
                t.eToken = eTokenDecimal;
                t.pDec = new BigDecimal(s);
            }
            else
            {
                // Values above LONG_MAX become decimal tokens. Digit strings too long for a long
                // throw here and reach the BigDecimal fallback below.
                long l = Long.parseLong(s);
                if (l <= LONG_MAX)
                {
                    t.eToken = eTokenInteger;
                    t.nInt = (int) l;
                }
                else
                {
                    t.eToken = eTokenDecimal;
                    t.pDec = new BigDecimal(s);
                }
            }
            return true;
        }
        catch (NumberFormatException e)
        {
            // If BigDecimal also rejects the text, the token becomes a syntax token and the caller
            // gets false.
            try
            {
                t.eToken = eTokenDecimal;
                t.pDec = new BigDecimal(s);
                return true;
            }
            catch (NumberFormatException e2)
            {
                t.eToken = eTokenSyntax;
                return false;
            }
        }
    }

    // ================================================================== parser

    private static final class Node
    {
        static final int LEAF = 0;
        static final int NEGATE = 1;
        static final int BINARY = 2;
        static final int FUNCTION = 3;

        int type;
        byte code;
        TokenExpression token;
        Node[] args;

        Node(int type, byte code, TokenExpression token, Node[] args)
        {
            this.type = type;
            this.code = code;
            this.token = token;
            this.args = args;
        }
    }

    private static final class ParseError extends Exception
    {
        final int m_iCode;

        ParseError(int code)
        {
            m_iCode = code;
        }
    }

    private TokenExpression peek()
    {
        return m_iPos < m_vTokens.size() ? (TokenExpression) m_vTokens.elementAt(m_iPos) : null;
    }

    private boolean isSeparator(TokenExpression t, char c)
    {
        return t != null && t.eToken == eTokenSeparator && t.strToken.charAt(0) == c;
    }

    private boolean isOperation(TokenExpression t, byte code)
    {
        return t != null && t.eToken == eTokenOperation && t.eData == code;
    }

    /**
     * The left-associative levels: 0 comparisons, 1 addition and subtraction, 2 multiplication
     * and division; under level 2 comes the power level.
     */
    private Node parseLevel(int level) throws ParseError
    {
        Node left = parseOperand(level);
        TokenExpression t = peek();
        while (isLevelOperation(t, level))
        {
            m_iPos++;
            // Groups to the left: 8-3-2 = (8-3)-2 = 3. Likewise a<b<c compares the result of a<b
            // with c.
            left = new Node(Node.BINARY, t.eData, null, new Node[] { left, parseOperand(level) });
            t = peek();
        }
        return left;
    }

    private Node parseOperand(int level) throws ParseError
    {
        return level < 2 ? parseLevel(level + 1) : parsePower();
    }

    private static boolean isLevelOperation(TokenExpression t, int level)
    {
        if (t == null || t.eToken != eTokenOperation)
            return false;
        switch (level)
        {
            // This relies on the comparison codes being contiguous from eDataEqual to eDataLsOrEq.
            // A code placed between them would be parsed as a comparison.
            case 0: return t.eData >= eDataEqual && t.eData <= eDataLsOrEq;
            case 1: return t.eData == eDataPlus || t.eData == eDataMinus;
            default: return t.eData == eDataMul || t.eData == eDataDiv;
        }
    }

    private Node parsePower() throws ParseError
    {
        // Unary minus binds tighter than power, because the left operand comes from parseUnary:
        // -2**2 reads as (-2)**2 = 4.
        Node left = parseUnary();
        TokenExpression t = peek();
        if (isOperation(t, eDataPower))
        {
            m_iPos++;
            // The right side recurses into parsePower, so power groups to the right: 2**3**2 =
            // 2**9 = 512. The exponent may carry its own sign, as in 2**-1.
            return new Node(Node.BINARY, eDataPower, null, new Node[] { left, parsePower() });
        }
        return left;
    }

    private Node parseUnary() throws ParseError
    {
        TokenExpression t = peek();
        if (isOperation(t, eDataMinus))
        {
            m_iPos++;
            return new Node(Node.NEGATE, eDataMinus, null, new Node[] { parseUnary() });
        }
        if (isOperation(t, eDataPlus))
        {
            m_iPos++;
            return parseUnary();
        }
        return parsePrimary();
    }

    private Node parsePrimary() throws ParseError
    {
        TokenExpression t = peek();
        if (t == null)
            throw new ParseError(eExprSyntax);
        m_iPos++;
        switch (t.eToken)
        {
            case eTokenNull:
            case eTokenInteger:
            case eTokenDouble:
            case eTokenDecimal:
            case eTokenString:
            case eTokenVariable:
                return new Node(Node.LEAF, (byte) 0, t, null);
            case eTokenFunction0:
            case eTokenFunction1:
            case eTokenFunction2:
            {
                if (t.eData == eNoData)
                    throw new ParseError(eExprInvOperator);
                if (!isSeparator(peek(), '('))
                    throw new ParseError(eExprSyntax);
                m_iPos++;
                Vector args = new Vector();
                // Empty parentheses give zero arguments. Only RAND accepts that; the others fail
                // the range check below.
                if (isSeparator(peek(), ')'))
                    m_iPos++;
                else
                {
                    while (true)
                    {
                        args.addElement(parseLevel(0));
                        TokenExpression sep = peek();
                        // The separator is consumed before it is checked. At the end of input the
                        // position passes the end, and the null token fails the ',' test.
                        m_iPos++;
                        if (isSeparator(sep, ')'))
                            break;
                        if (!isSeparator(sep, ','))
                            throw new ParseError(eExprSyntax);
                    }
                }
                // FUNCTION_ARGS is indexed by eData - eDataFuncSQRT, and the lexer set eData to
                // eDataFuncSQRT plus the position in FUNCTION_NAMES. So FUNCTION_NAMES,
                // FUNCTION_ARGS and the eDataFunc constants must keep one order. Adding a name to
                // one list only shifts every later function.
                int[] range = FUNCTION_ARGS[t.eData - eDataFuncSQRT];
                // An upper bound of -1 means no limit, as in MIN(1,2,3,4).
                if (args.size() < range[0] || (range[1] >= 0 && args.size() > range[1]))
                    throw new ParseError(eExprSyntax);
                Node[] a = new Node[args.size()];
                args.copyInto(a);
                return new Node(Node.FUNCTION, t.eData, t, a);
            }
            case eTokenSeparator:
                if (t.strToken.charAt(0) == '(')
                {
                    Node inner = parseLevel(0);
                    if (!isSeparator(peek(), ')'))
                        throw new ParseError(eExprSyntax);
                    m_iPos++;
                    return inner;
                }
                throw new ParseError(eExprSyntax);
            default:
                throw new ParseError(eExprSyntax);
        }
    }

    // ================================================================== values

    /** One value; kind is a result type (eNullResult .. eTimestampResult). */
    private static final class Val
    {
        int kind;
        int i;
        double d;
        BigDecimal dec;
        String s;

        static Val nul()
        {
            Val v = new Val();
            v.kind = eNullResult;
            return v;
        }

        static Val ofInt(int i)
        {
            Val v = new Val();
            v.kind = eIntegerResult;
            v.i = i;
            return v;
        }

        static Val ofDouble(double d)
        {
            Val v = new Val();
            v.kind = eDoubleResult;
            v.d = d;
            return v;
        }

        static Val ofDecimal(BigDecimal dec)
        {
            Val v = new Val();
            v.kind = eDecimalResult;
            v.dec = dec;
            return v;
        }

        static Val ofString(String s, int kind)
        {
            Val v = new Val();
            // Null text yields NULL whatever kind is asked for, so a variable set with null text
            // evaluates to NULL.
            v.kind = s == null ? eNullResult : kind;
            v.s = s;
            return v;
        }

        boolean isNull()
        {
            return kind == eNullResult;
        }

        boolean isNumber()
        {
            return kind == eIntegerResult || kind == eDoubleResult || kind == eDecimalResult;
        }

        double doubleValue() throws EvalError
        {
            switch (kind)
            {
                case eIntegerResult: return i;
                case eDoubleResult: return d;
                case eDecimalResult: return dec.doubleValue();
                // Unlike intValue, text is not converted here.
                default: throw new EvalError(eEvalMixedTypes);
            }
        }

        int intValue() throws EvalError
        {
            switch (kind)
            {
                case eIntegerResult: return i;
                // Truncates toward zero: 3.9 gives 3, -3.9 gives -3.
                case eDoubleResult: return (int) d;
                case eDecimalResult: return dec.intValue();
                case eStringResult:
                    try
                    {
                        // Text is parsed as a number and truncated: " 3.7 " gives 3. Other text
                        // gives eEvalWrongParam; NULL and date or time kinds give eEvalMixedTypes.
                        return new BigDecimal(s.trim()).intValue();
                    }
                    catch (NumberFormatException e)
                    {
                        throw new EvalError(eEvalWrongParam);
                    }
                default: throw new EvalError(eEvalMixedTypes);
            }
        }

        String asString()
        {
            switch (kind)
            {
                case eIntegerResult: return String.valueOf(i);
                case eDoubleResult: return String.valueOf(d);
                case eDecimalResult: return dec.toString();
                case eNullResult: return null;
                default: return s;
            }
        }

        void load(SStack node)
        {
            node.Result = kind;
            node.nInt = i;
            node.dDbl = d;
            node.pDec = dec;
            node.pStr = s;
        }

        static Val from(SStack node)
        {
            Val v = new Val();
            v.kind = node.Result;
            v.i = node.nInt;
            v.d = node.dDbl;
            v.dec = node.pDec;
            v.s = node.pStr;
            return v;
        }
    }

    private static final class EvalError extends Exception
    {
        final int m_iCode;

        EvalError(int code)
        {
            m_iCode = code;
        }
    }

    private Val eval(Node n) throws EvalError
    {
        switch (n.type)
        {
            case Node.LEAF:
                return leafValue(n.token);
            case Node.NEGATE:
            {
                Val v = eval(n.args[0]);
                if (v.isNull())
                    return v;
                if (!v.isNumber())
                    throw new EvalError(eEvalMixedTypes);
                // Negation is computed as 0 - v through SStack, so the result type follows
                // SStack's subtraction of an integer zero and v.
                return stackBinary(Val.ofInt(0), v, eDataMinus);
            }
            case Node.BINARY:
                return binary(eval(n.args[0]), eval(n.args[1]), n.code);
            default:
                return function(n);
        }
    }

    private static Val leafValue(TokenExpression t) throws EvalError
    {
        switch (t.eToken)
        {
            case eTokenNull: return Val.nul();
            case eTokenInteger: return Val.ofInt(t.nInt);
            case eTokenDouble: return Val.ofDouble(t.dDbl);
            case eTokenDecimal: return Val.ofDecimal(t.pDec);
            case eTokenString: return Val.ofString(t.pStr, eStringResult);
            default:
                switch (t.eData)
                {
                    case eDataVarIntSet: return Val.ofInt(t.nInt);
                    case eDataVarDoubleSet: return Val.ofDouble(t.dDbl);
                    case eDataVarDecimalSet: return Val.ofDecimal(t.pDec);
                    case eDataVarStringSet: return Val.ofString(t.pStr, eStringResult);
                    case eDataVarDateSet: return Val.ofString(t.pStr, eDateResult);
                    case eDataVarTimeSet: return Val.ofString(t.pStr, eTimeResult);
                    case eDataVarTimestampSet: return Val.ofString(t.pStr, eTimestampResult);
                    default: return Val.nul();
                }
        }
    }

    private static Val binary(Val a, Val b, byte op) throws EvalError
    {
        switch (op)
        {
            // <>, >= and <= are computed as the negations of =, < and >. not passes NULL through,
            // so a comparison involving NULL stays NULL instead of flipping.
            case eDataNotEqual:
                return not(stackBinary(a, b, eDataEqual));
            case eDataGrOrEq:
                return not(stackBinary(a, b, eDataLess));
            case eDataLsOrEq:
                return not(stackBinary(a, b, eDataGreater));
            default:
                return stackBinary(a, b, op);
        }
    }

    private static Val not(Val v)
    {
        if (v.isNull())
            return v;
        // The comparison outcome is read from i; any nonzero value counts as true.
        return Val.ofInt(v.i == 0 ? 1 : 0);
    }

    /**
     * Runs one SStack operation over two values. SStack keeps its top in a static field, so
     * the operations of all expressions are serialized.
     */
    private static Val stackBinary(Val a, Val b, byte op) throws EvalError
    {
        synchronized (SStack.class)
        {
            SStack base = new SStack();
            a.load(base);
            base.addItem();
            // addItem appends the second item as base.pNext. a sits in the lower item, b in the
            // top.
            SStack top = base.pNext;
            b.load(top);
            // The operation works from the static SStack.pThis, so it must point at the top item
            // before the call. The result is then read back from base.
            SStack.pThis = top;
            int rc;
            switch (op)
            {
                case eDataPlus: rc = top.add(); break;
                case eDataMinus: rc = top.sub(); break;
                case eDataMul: rc = top.mul(); break;
                case eDataDiv: rc = top.div(); break;
                case eDataPower: rc = top.pow(); break;
                case eDataLess: rc = top.less(); break;
                case eDataGreater: rc = top.greater(); break;
                default: rc = top.equal(); break;
            }
            if (rc < 0)
                throw new EvalError(rc);
            Val v = Val.from(base);
            // A non-negative return code is taken as the result kind, replacing the Result left in
            // the item.
            v.kind = rc;
            return v;
        }
    }

    /**
     * Runs one of the SStack list operations (MIN, MAX, COALESCE, FORMAT) over the values.
     */
    private static Val stackList(Val[] values, byte func) throws EvalError
    {
        synchronized (SStack.class)
        {
            SStack base = new SStack();
            // values[0] always exists because MIN, MAX, COALESCE and FORMAT take at least one
            // argument. Each later value goes into a newly appended item, reached by its position.
            values[0].load(base);
            for (int i = 1; i < values.length; i++)
            {
                base.addItem();
                values[i].load(base.getItem(i));
            }
            int rc;
            switch (func)
            {
                case eDataFuncMIN: rc = base.min(); break;
                case eDataFuncMAX: rc = base.max(); break;
                case eDataFuncCOALESCE: rc = base.coalesce(); break;
                default:
                    // FORMAT with one argument returns its text unchanged. A lone NULL or number
                    // gives eEvalWrongParam.
                    if (values.length == 1)
                    {
                        if (base.Result != eStringResult)
                            throw new EvalError(eEvalWrongParam);
                        return Val.ofString(base.pStr, eStringResult);
                    }
                    rc = base.format();
                    break;
            }
            if (rc < 0)
                throw new EvalError(rc);
            Val v = Val.from(base);
            v.kind = rc;
            return v;
        }
    }

    private Val function(Node n) throws EvalError
    {
        byte f = n.code;
        Val[] a = new Val[n.args.length];
        // Every argument is evaluated before the function runs. IF therefore computes both
        // branches, and an error in the branch not taken still fails the expression.
        for (int i = 0; i < a.length; i++)
            a[i] = eval(n.args[i]);

        switch (f)
        {
            case eDataFuncMIN:
            case eDataFuncMAX:
            case eDataFuncCOALESCE:
            case eDataFuncFORMAT:
                return stackList(a, f);
            case eDataFuncIF:
                // A NULL condition gives NULL. A string condition fails in doubleValue with
                // eEvalMixedTypes. The chosen branch is returned as it is and may itself be NULL.
                if (a[0].isNull())
                    return Val.nul();
                return a[0].doubleValue() != 0 ? a[1] : a[2];
            case eDataFuncRAND:
                return Val.ofDouble(Math.random());
            default:
                break;
        }
        // From here on, any NULL argument makes the result NULL. MIN, MAX, COALESCE, FORMAT, IF
        // and RAND were handled above and receive NULLs unfiltered.
        for (int i = 0; i < a.length; i++)
            if (a[i].isNull())
                return Val.nul();

        switch (f)
        {
            case eDataFuncSQRT:
            {
                double x = a[0].doubleValue();
                if (x < 0)
                    throw new EvalError(eEvalWrongParam);
                return Val.ofDouble(Math.sqrt(x));
            }
            case eDataFuncSIN: return Val.ofDouble(Math.sin(a[0].doubleValue()));
            case eDataFuncCOS: return Val.ofDouble(Math.cos(a[0].doubleValue()));
            case eDataFuncTAN: return Val.ofDouble(Math.tan(a[0].doubleValue()));
            case eDataFuncCTN:
            {
                double t = Math.tan(a[0].doubleValue());
                // An exact zero tangent, as for CTN(0), is reported as division by zero.
                if (t == 0)
                    throw new EvalError(eEvalDivZero);
                return Val.ofDouble(1 / t);
            }
            // checked turns NaN, as for ASIN(2), and infinity, as for EXP(1000), into error codes.
            case eDataFuncASIN: return checked(Math.asin(a[0].doubleValue()));
            case eDataFuncACOS: return checked(Math.acos(a[0].doubleValue()));
            case eDataFuncATAN: return Val.ofDouble(Math.atan(a[0].doubleValue()));
            // ACTN(x) = pi/2 - atan(x), so ACTN(1) = pi/4.
            case eDataFuncACTN: return Val.ofDouble(Math.PI / 2 - Math.atan(a[0].doubleValue()));
            case eDataFuncEXP: return checked(Math.exp(a[0].doubleValue()));
            case eDataFuncLOG:
            {
                double x = a[0].doubleValue();
                if (x <= 0)
                    throw new EvalError(eEvalWrongParam);
                return Val.ofDouble(Math.log(x));
            }
            case eDataFuncSGN:
                return Val.ofInt(sign(a[0]));
            case eDataFuncABS:
                switch (a[0].kind)
                {
                    case eIntegerResult: return Val.ofInt(Math.abs(a[0].i));
                    case eDoubleResult: return Val.ofDouble(Math.abs(a[0].d));
                    case eDecimalResult: return Val.ofDecimal(a[0].dec.abs());
                    default: throw new EvalError(eEvalMixedTypes);
                }
            case eDataFuncCEIL:
            case eDataFuncFLOOR:
                switch (a[0].kind)
                {
                    case eIntegerResult: return a[0];
                    case eDoubleResult:
                        return Val.ofDouble(f == eDataFuncCEIL ? Math.ceil(a[0].d) : Math.floor(a[0].d));
                    case eDecimalResult:
                        // Decimals are rounded to scale 0: CEIL(2.1) gives 3, FLOOR(-2.1) gives
                        // -3.
                        return Val.ofDecimal(a[0].dec.setScale(0,
                            f == eDataFuncCEIL ? BigDecimal.ROUND_CEILING : BigDecimal.ROUND_FLOOR));
                    default: throw new EvalError(eEvalMixedTypes);
                }
            case eDataFuncHEX:
            {
                String s = a[0].asString();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < s.length(); i++)
                {
                    // Each character code is written in hex with at least two digits: "A" gives
                    // "41". Codes above 0xFF give three or four digits.
                    String h = Integer.toHexString(s.charAt(i)).toUpperCase();
                    for (int k = h.length(); k < 2; k++)
                        sb.append('0');
                    sb.append(h);
                }
                return Val.ofString(sb.toString(), eStringResult);
            }
            // Numbers are measured by their text: decimal 2.5 gives 3, and double 2.0 ("2.0")
            // gives 3.
            case eDataFuncLEN: return Val.ofInt(a[0].asString().length());
            case eDataFuncVAL:
            {
                if (a[0].isNumber())
                    return a[0];
                // Text is read by the lexer's number rules after trimming: "15" integer, "1.5"
                // decimal, "1E3" double.
                TokenExpression t = new TokenExpression();
                if (!setNumber(t, a[0].asString().trim()))
                    throw new EvalError(eEvalWrongParam);
                return leafValue(t);
            }
            case eDataFuncSTR: return Val.ofString(a[0].asString(), eStringResult);
            case eDataFuncPOS:
            {
                int from = a.length > 2 ? a[2].intValue() - 1 : 0;
                // POS(needle, text [, start]) is 1-based. POS('b','abcb') = 2, POS('b','abcb',3) =
                // 4, and no match gives 0. A start below 1 counts as 1.
                return Val.ofInt(a[1].asString().indexOf(a[0].asString(), Math.max(0, from)) + 1);
            }
            case eDataFuncSUBSTR:
            {
                String s = a[0].asString();
                // SUBSTR('abcde',2,3): start 1, end 4, giving "bcd". A start one past the end
                // gives "". A length reaching past the end is an error, not clipped.
                int start = a[1].intValue() - 1;
                if (start < 0 || start > s.length())
                    throw new EvalError(eEvalWrongParam);
                int end = a.length > 2 ? start + a[2].intValue() : s.length();
                if (end < start || end > s.length())
                    throw new EvalError(eEvalWrongParam);
                return Val.ofString(s.substring(start, end), eStringResult);
            }
            case eDataFuncLTRIM:
            {
                String s = a[0].asString();
                int k = 0;
                // Only blanks are removed; tabs and other whitespace stay. The same holds for
                // RTRIM.
                while (k < s.length() && s.charAt(k) == ' ')
                    k++;
                return Val.ofString(s.substring(k), eStringResult);
            }
            case eDataFuncRTRIM:
            {
                String s = a[0].asString();
                int k = s.length();
                while (k > 0 && s.charAt(k - 1) == ' ')
                    k--;
                return Val.ofString(s.substring(0, k), eStringResult);
            }
            case eDataFuncUPPER: return Val.ofString(a[0].asString().toUpperCase(m_locale), eStringResult);
            case eDataFuncLOWER: return Val.ofString(a[0].asString().toLowerCase(m_locale), eStringResult);
            case eDataFuncLEFT:
            {
                String s = a[0].asString();
                int k = a[1].intValue();
                if (k < 0)
                    throw new EvalError(eEvalWrongParam);
                return Val.ofString(s.substring(0, Math.min(k, s.length())), eStringResult);
            }
            case eDataFuncRIGHT:
            {
                String s = a[0].asString();
                int k = a[1].intValue();
                if (k < 0)
                    throw new EvalError(eEvalWrongParam);
                return Val.ofString(s.substring(s.length() - Math.min(k, s.length())), eStringResult);
            }
            case eDataFuncREPEAT:
            {
                int k = a[1].intValue();
                if (k < 0)
                    throw new EvalError(eEvalWrongParam);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < k; i++)
                    sb.append(a[0].asString());
                return Val.ofString(sb.toString(), eStringResult);
            }
            case eDataFuncSPACE:
            {
                int k = a[0].intValue();
                if (k < 0)
                    throw new EvalError(eEvalWrongParam);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < k; i++)
                    sb.append(' ');
                return Val.ofString(sb.toString(), eStringResult);
            }
            case eDataFuncINSERT:
            {
                // INSERT(string, position, length, new): replaces length characters from position
                String s = a[0].asString();
                int start = a[1].intValue() - 1;
                // With three arguments the length is 0 and the last one is inserted:
                // INSERT('abc',2,'X') gives "aXbc". With four, INSERT('abcdef',3,2,'XY') replaces
                // "cd" and gives "abXYef". The end is clipped to the string.
                int len = a.length > 3 ? a[2].intValue() : 0;
                String ins = a[a.length - 1].asString();
                if (start < 0 || start > s.length() || len < 0)
                    throw new EvalError(eEvalWrongParam);
                int end = Math.min(s.length(), start + len);
                return Val.ofString(s.substring(0, start) + ins + s.substring(end), eStringResult);
            }
            case eDataFuncREPLACE:
            {
                String s = a[0].asString();
                String from = a[1].asString();
                // An empty search string returns the text unchanged. Otherwise indexOf("") would
                // match at pos every time and the loop below would never advance.
                if (from.length() == 0)
                    return Val.ofString(s, eStringResult);
                StringBuffer sb = new StringBuffer();
                int pos = 0;
                int k;
                // Matches are replaced left to right without overlap: REPLACE('aaa','aa','b')
                // gives "ba".
                while ((k = s.indexOf(from, pos)) >= 0)
                {
                    sb.append(s.substring(pos, k)).append(a[2].asString());
                    pos = k + from.length();
                }
                sb.append(s.substring(pos));
                return Val.ofString(sb.toString(), eStringResult);
            }
            default:
                // The remaining codes, DAY through JDAY, are handled from the first argument. Any
                // other code there gives eEvalNotSupported.
                return dateFunction(f, a[0]);
        }
    }

    private static Val checked(double d) throws EvalError
    {
        if (Double.isNaN(d))
            throw new EvalError(eEvalNaN);
        if (Double.isInfinite(d))
            throw new EvalError(eEvalResInf);
        return Val.ofDouble(d);
    }

    private static int sign(Val v) throws EvalError
    {
        switch (v.kind)
        {
            case eIntegerResult: return v.i > 0 ? 1 : (v.i < 0 ? -1 : 0);
            case eDoubleResult: return v.d > 0 ? 1 : (v.d < 0 ? -1 : 0);
            case eDecimalResult: return v.dec.signum();
            default: throw new EvalError(eEvalMixedTypes);
        }
    }

    private Val dateFunction(byte f, Val v) throws EvalError
    {
        GregorianCalendar cal = new GregorianCalendar(m_locale);
        int micros = 0;
        boolean bHasDate = true;
        boolean bHasTime = true;
        switch (v.kind)
        {
            case eDateResult:
            {
                java.sql.Date d = toDate(v.s);
                if (d == null)
                    throw new EvalError(eEvalDateInvalid);
                cal.setTime(d);
                bHasTime = false;
                break;
            }
            case eTimeResult:
            {
                java.sql.Time t = toTime(v.s);
                if (t == null)
                    throw new EvalError(eEvalDateInvalid);
                cal.setTime(t);
                bHasDate = false;
                break;
            }
            // Timestamp and plain text are tried as a timestamp first, then as a date. A
            // "yyyy-mm-dd" text allows only the date functions.
            case eTimestampResult:
            case eStringResult:
            {
                java.sql.Timestamp ts = toTimestamp(v.s);
                if (ts == null)
                {
                    java.sql.Date d = toDate(v.s);
                    if (d == null)
                        throw new EvalError(eEvalDateInvalid);
                    cal.setTime(d);
                    bHasTime = false;
                }
                else
                {
                    cal.setTime(ts);
                    // Nanoseconds become microseconds: .123456789 gives 123456.
                    micros = ts.getNanos() / 1000;
                }
                break;
            }
            default:
                throw new EvalError(eEvalMixedTypes);
        }
        // HOUR, MINUTE, SECOND and MICROSECOND need a time part; the others need a date part. HOUR
        // of a date or YEAR of a time gives eEvalWrongParam.
        boolean bDateFunc = f != eDataFuncHOUR && f != eDataFuncMINUTE && f != eDataFuncSECOND
            && f != eDataFuncMICROSECOND;
        if ((bDateFunc && !bHasDate) || (!bDateFunc && !bHasTime))
            throw new EvalError(eEvalWrongParam);
        switch (f)
        {
            case eDataFuncDAY: return Val.ofInt(cal.get(Calendar.DAY_OF_MONTH));
            case eDataFuncDAYNAME:
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), matching the index of
                // getWeekdays, whose element 0 is empty.
                return Val.ofString(new DateFormatSymbols(m_locale).getWeekdays()[cal.get(Calendar.DAY_OF_WEEK)], eStringResult);
            case eDataFuncDAYOFWEEK: return Val.ofInt(cal.get(Calendar.DAY_OF_WEEK));
            case eDataFuncDAYOFYEAR: return Val.ofInt(cal.get(Calendar.DAY_OF_YEAR));
            case eDataFuncHOUR: return Val.ofInt(cal.get(Calendar.HOUR_OF_DAY));
            case eDataFuncMINUTE: return Val.ofInt(cal.get(Calendar.MINUTE));
            case eDataFuncSECOND: return Val.ofInt(cal.get(Calendar.SECOND));
            case eDataFuncMICROSECOND: return Val.ofInt(micros);
            // Calendar months are 0-based, so 1 is added.
            case eDataFuncMONTH: return Val.ofInt(cal.get(Calendar.MONTH) + 1);
            case eDataFuncMONTHNAME:
                return Val.ofString(new DateFormatSymbols(m_locale).getMonths()[cal.get(Calendar.MONTH)], eStringResult);
            case eDataFuncYEAR: return Val.ofInt(cal.get(Calendar.YEAR));
            // Month index 9 gives 9/3+1 = 4.
            case eDataFuncQUARTER: return Val.ofInt(cal.get(Calendar.MONTH) / 3 + 1);
            case eDataFuncJDAY:
            {
                // Julian day number (days since 4713 BC, January 1)
                int y = cal.get(Calendar.YEAR);
                int m = cal.get(Calendar.MONTH) + 1;
                int d = cal.get(Calendar.DAY_OF_MONTH);
                // a is 1 only for January and February, so those count as months 10 and 11 of the
                // previous year and the leap day falls at the year's end. Month 1 gives mm 10,
                // month 3 gives mm 0.
                int a = (14 - m) / 12;
                int yy = y + 4800 - a;
                int mm = m + 12 * a - 3;
                // (153*mm+2)/5 is the days before month mm in that March-based year: mm 1 gives
                // 31, mm 10 gives 306.
                return Val.ofInt(d + (153 * mm + 2) / 5 + 365 * yy + yy / 4 - yy / 100 + yy / 400 - 32045);
            }
            default:
                throw new EvalError(eEvalNotSupported);
        }
    }

    // ------------------------------------------------------------------ date text

    private static java.sql.Date toDate(String s)
    {
        if (s == null)
            return null;
        try
        {
            String t = s.trim();
            // Only the first ten characters are used, so timestamp text yields its date.
            if (t.length() > 10)
                t = t.substring(0, 10);
            return java.sql.Date.valueOf(t);
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    private static java.sql.Time toTime(String s)
    {
        if (s == null)
            return null;
        try
        {
            // Dots become colons, so "hh.mm.ss" is accepted as well as "hh:mm:ss".
            return java.sql.Time.valueOf(s.trim().replace('.', ':'));
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    /**
     * Takes "yyyy-mm-dd hh:mm:ss[.f]" and the form "yyyy-mm-dd-hh.mm.ss[.f]".
     */
    private static java.sql.Timestamp toTimestamp(String s)
    {
        if (s == null)
            return null;
        String t = s.trim();
        try
        {
            // A dash at index 10 marks the dashed form.
            if (t.length() > 10 && t.charAt(10) == '-')
            {
                String time = t.substring(11);
                int firstDot = time.indexOf('.');
                int secondDot = firstDot < 0 ? -1 : time.indexOf('.', firstDot + 1);
                // The first two dots in the time become colons; a third stays as the fraction
                // separator: "hh.mm.ss.f" becomes "hh:mm:ss.f". With only one dot the text is left
                // as is, and valueOf rejects it.
                if (secondDot > 0)
                    time = time.substring(0, firstDot) + ":" + time.substring(firstDot + 1, secondDot)
                        + ":" + time.substring(secondDot + 1);
                t = t.substring(0, 10) + " " + time;
            }
            return java.sql.Timestamp.valueOf(t);
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
        catch (StringIndexOutOfBoundsException e)
        {
            return null;
        }
    }
}
