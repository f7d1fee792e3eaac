// Stand-in for the SQL dialect of the DB2 server that holds the application's catalog, on top of
// embedded Derby: a JDBC driver for URLs jdbc:db2dialect:derby:... that opens the Derby
// connection jdbc:derby:... and hands Derby each statement after rewriting only the DB2 forms
// the catalog SQL uses and Derby lacks: infix CONCAT (to ||; CONCAT followed by '(' is the
// function and stays), a hex literal X'..' next to such a
// CONCAT (to the character literal of its bytes), and the column names that Derby reserves,
// OPTION, SPACE and TRANSLATION (to "OPTION", "SPACE", "TRANSLATION") and, qualified, READ (M.READ
// to M."READ"; Derby keeps READ for FOR READ ONLY). A GRANT or REVOKE EXECUTE ON PACKAGE that a
// statement executes (execute, executeUpdate; not prepare*) is taken as done with nothing to act
// on (no result, 0 rows) and does not reach Derby: DB2's packages are the bound static SQL, which
// has no counterpart on Derby (the SQLJ stand-in binds nothing; the catalog is read with
// EXECUTION_MODE=DYNAMIC). Every other statement passes unchanged; GRANT SELECT ON TABLE reaches
// Derby's own table privileges (database property derby.database.sqlAuthorization=true). The
// server definition file names it as DRIVER=db2dialect.DB2DialectDriver.
package db2dialect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class DB2DialectDriver implements Driver
{
    private static final String PREFIX = "jdbc:db2dialect:";
    private static final Pattern PACKAGE_RIGHTS =
        Pattern.compile("\\s*(GRANT|REVOKE)\\s+EXECUTE\\s+ON\\s+PACKAGE\\s.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    static
    {
        try
        {
            DriverManager.registerDriver(new DB2DialectDriver());
        }
        catch (SQLException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url)
    {
        return url != null && url.startsWith(PREFIX + "derby:");
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url))
            return null;
        Connection conn = DriverManager.getConnection("jdbc:" + url.substring(PREFIX.length()), info);
        return (Connection) wrap(conn, Connection.class, null);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        return 1;
    }

    public int getMinorVersion()
    {
        return 0;
    }

    public boolean jdbcCompliant()
    {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }

    /**
     * A proxy of the connection or statement target: the SQL text that prepare*, nativeSQL,
     * execute* and addBatch take first is rewritten; statements it makes are wrapped in turn and
     * name the proxy connection as theirs.
     */
    private static Object wrap(final Object target, Class type, final Object connection)
    {
        return Proxy.newProxyInstance(DB2DialectDriver.class.getClassLoader(), new Class[] { type },
            new InvocationHandler()
            {
                public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
                {
                    String name = m.getName();
                    if (name.equals("equals"))
                        return Boolean.valueOf(proxy == args[0]);
                    if (name.equals("hashCode"))
                        return Integer.valueOf(System.identityHashCode(proxy));
                    if (name.equals("getConnection") && connection != null)
                        return connection;
                    if (args != null && args.length > 0 && args[0] instanceof String
                        && (name.startsWith("prepare") || name.startsWith("execute")
                            || name.equals("nativeSQL") || name.equals("addBatch")))
                        args[0] = rewrite((String) args[0]);
                    Class ret = m.getReturnType();
                    // A package that does not exist also gives 0 rows here, where DB2 reports an
                    // undefined name.
                    if (name.startsWith("execute") && ret.isPrimitive() && args != null && args.length > 0
                        && args[0] instanceof String && PACKAGE_RIGHTS.matcher((String) args[0]).matches())
                        return ret == boolean.class ? (Object) Boolean.FALSE
                            : ret == long.class ? (Object) Long.valueOf(0) : (Object) Integer.valueOf(0);
                    Object result;
                    try
                    {
                        result = m.invoke(target, args);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getCause();
                    }
                    if (result instanceof Statement && Statement.class.isAssignableFrom(m.getReturnType()))
                        return wrap(result, m.getReturnType(), connection == null ? proxy : connection);
                    return result;
                }
            });
    }

    /** The statement with infix CONCAT, its hex literals and the reserved column names rewritten. */
    static String rewrite(String sql)
    {
        String upper = sql.toUpperCase(Locale.ROOT);
        if (upper.indexOf("CONCAT") < 0 && upper.indexOf("OPTION") < 0 && upper.indexOf("SPACE") < 0
            && upper.indexOf("TRANSLATION") < 0 && upper.indexOf(".READ") < 0)
            return sql;
        List tokens = tokenize(sql);
        int n = tokens.size();
        boolean[] infix = new boolean[n];
        for (int i = 0; i < n; i++)
        {
            int next = significant(tokens, i, 1);
            infix[i] = ((String) tokens.get(i)).equalsIgnoreCase("CONCAT")
                && (next < 0 || !tokens.get(next).equals("("));
        }
        StringBuffer sb = new StringBuffer(sql.length() + 16);
        for (int i = 0; i < n; i++)
        {
            String t = (String) tokens.get(i);
            int prev = significant(tokens, i, -1);
            int next = significant(tokens, i, 1);
            if (infix[i])
                sb.append("||");
            else if (isHex(t) && (prev >= 0 && infix[prev] || next >= 0 && infix[next]))
                sb.append(hexToCharLiteral(t));
            else if (t.equalsIgnoreCase("OPTION") || t.equalsIgnoreCase("SPACE") || t.equalsIgnoreCase("TRANSLATION")
                || t.equalsIgnoreCase("READ") && i > 0 && tokens.get(i - 1).equals("."))
                sb.append('"').append(t.toUpperCase(Locale.ROOT)).append('"');
            else
                sb.append(t);
        }
        return sb.toString();
    }

    /**
     * Words, string literals, hex literals X'..', quoted names, comments, runs of blanks and single
     * other characters, in order.
     */
    private static List tokenize(String sql)
    {
        List tokens = new ArrayList();
        int len = sql.length();
        int i = 0;
        while (i < len)
        {
            char c = sql.charAt(i);
            int j = i + 1;
            if (Character.isWhitespace(c))
            {
                while (j < len && Character.isWhitespace(sql.charAt(j)))
                    j++;
            }
            else if (c == '\'' || c == '"')
            {
                j = endOfQuoted(sql, i);
            }
            else if (c == '-' && j < len && sql.charAt(j) == '-')
            {
                while (j < len && sql.charAt(j) != '\n')
                    j++;
            }
            else if (c == '/' && j < len && sql.charAt(j) == '*')
            {
                int end = sql.indexOf("*/", j + 1);
                j = end < 0 ? len : end + 2;
            }
            else if (Character.isLetter(c) || c == '_')
            {
                while (j < len && (Character.isLetterOrDigit(sql.charAt(j)) || "_$#@".indexOf(sql.charAt(j)) >= 0))
                    j++;
                if (j == i + 1 && (c == 'X' || c == 'x') && j < len && sql.charAt(j) == '\'')
                    j = endOfQuoted(sql, j);
            }
            tokens.add(sql.substring(i, j));
            i = j;
        }
        return tokens;
    }

    /** The index after the quoted text starting at start (a doubled quote stays inside). */
    private static int endOfQuoted(String sql, int start)
    {
        char q = sql.charAt(start);
        int j = start + 1;
        while (j < sql.length())
        {
            if (sql.charAt(j) == q)
            {
                if (j + 1 < sql.length() && sql.charAt(j + 1) == q)
                    j += 2;
                else
                    return j + 1;
            }
            else
                j++;
        }
        return j;
    }

    /** The index of the nearest token in direction dir that is neither blank nor a comment, or -1. */
    private static int significant(List tokens, int i, int dir)
    {
        for (int k = i + dir; k >= 0 && k < tokens.size(); k += dir)
        {
            String t = (String) tokens.get(k);
            if (t.trim().length() > 0 && !t.startsWith("--") && !t.startsWith("/*"))
                return k;
        }
        return -1;
    }

    private static boolean isHex(String t)
    {
        if (t.length() < 3 || (t.charAt(0) != 'X' && t.charAt(0) != 'x') || t.charAt(1) != '\''
            || !t.endsWith("'") || (t.length() - 3) % 2 != 0)
            return false;
        for (int k = 2; k < t.length() - 1; k++)
            if (Character.digit(t.charAt(k), 16) < 0)
                return false;
        return true;
    }

    /** X'3A' as ':' (the bytes read as UTF-8, the catalog's encoding here). */
    private static String hexToCharLiteral(String t)
    {
        byte[] bytes = new byte[(t.length() - 3) / 2];
        for (int k = 0; k < bytes.length; k++)
            bytes[k] = (byte) Integer.parseInt(t.substring(2 + 2 * k, 4 + 2 * k), 16);
        String s = new String(bytes, StandardCharsets.UTF_8);
        StringBuffer sb = new StringBuffer("'");
        for (int k = 0; k < s.length(); k++)
        {
            if (s.charAt(k) == '\'')
                sb.append('\'');
            sb.append(s.charAt(k));
        }
        return sb.append('\'').toString();
    }
}
