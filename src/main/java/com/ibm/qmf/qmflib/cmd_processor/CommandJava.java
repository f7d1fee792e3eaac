/*
 * Implements the JAVA procedure command, which calls a public static method by name with string
 * arguments. The constructor parses text like JAVA pkg.Cls.method(a, "b c") into a class name, a
 * method name and an argument array. It changes the tokenizer's separator set at each stage of the
 * parse. execute first asks AuthorityChecker whether the source procedure may run the command; if
 * not, it shows a localized message and returns. Otherwise it resolves the class and a method
 * taking only String parameters and invokes it reflectively. Lookup and invocation failures become
 * CommandExecuteException codes, and the return value is ignored.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.user_agent.UAConstants;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;
import com.ibm.qmf.util.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

public class CommandJava extends CommandImpl implements ProcedureStringTokenConstants
{
    private static final MultiLanguageString KEYWORD_JAVA = CommandsNlsConstants.JAVA;

    // Constants for parameters parsing
    private static final String SEPARATORS_WITH_START_BRACKET = " (), \t";
    private static final String SEPARATORS_WITHOUT_START_BRACKET = " ),\t";
    private static final String SEPARATORS_SPACE = " ";
    private static final String SEPARATORS_SPACE_COMMA_END_BRACKET = " ,)";

    private String m_strClassName = "";
    private String m_strMethodName = "";
    /**
     * Template with no processor, used only as the registry entry that creates parsed instances.
     */
    private static final Command EMPTY_INSTANCE = new CommandJava();


    /**
     * Arguments in source order after dequoting; empty when no parenthesised list follows the
     * method name.
     */
    private String[] m_strArrMethodPatameters = null;

    static void registerCommand (MultiLanguageStringHashTable ht)
    {
        // Abbreviations of the keyword down to four characters select this command.
        registerCommandInHashtable (ht, EMPTY_INSTANCE, KEYWORD_JAVA, 4);
    }

    public CommandImpl
        getCmdInstance (CommandsProcessor processor, String command)
        throws CommandParseException
    {
        return new CommandJava (processor, command);
    }

    private CommandJava()
    {
        super (null);
    }

    public CommandJava (CommandsProcessor processor, String command)
            throws CommandParseException
    {
        super (processor);

        int first     = 0;
        int last      = 0;
        String token  = ""; // tokenizers work data
        Vector vecMethodPatameters = new Vector ();
        String strRemainder = "";

        // Brackets, commas and spaces start out as separators, so the class.method token ends at
        // "(" even without a space before it.
        ProcedureStringTokenizer stParser = new ProcedureStringTokenizer (ProcedureStringTokenizer.MODE_SPECIAL,
                                                                          command);
        stParser.setSeparators (ProcedureStringTokenizer.MODE_NORMAL,
                                SEPARATORS_WITH_START_BRACKET);

        // process java keyword
        token = stParser.nextToken (true);

        // The keyword may match in any of the supported languages.
        if (!equals (KEYWORD_JAVA, token))
        {
            throw new CommandParseException (CommandParseException.Parse_UnknownCommand, token);
        }

        // process method
        m_strClassName = stParser.nextToken (false);

        if (stParser.wasQuoted() == true)
        {
            throw new CommandParseException (CommandParseException.Parse_ClassOrMethodNameCannotBeQuoted);
        }

        // extract class name & method name
        last = m_strClassName.lastIndexOf ('.');
        // A dot that is not the last character is required. Example: "a.b.m" gives class "a.b" and
        // method "m", while "m" and "a.b." both throw.
        if ((last < 0) || (last == m_strClassName.length() - 1))
        {
            throw new CommandParseException (CommandParseException.Parse_ClassOrMethodNameCannotBeQuoted);
        }
        m_strMethodName = m_strClassName.substring (last + 1);

        // A method name that both starts and ends with a double quote is rejected.
        if ((m_strMethodName.charAt (0) == '"') &&
            (m_strMethodName.charAt (m_strMethodName.length() - 1) == '"'))
        {
            throw new CommandParseException (CommandParseException.Parse_ClassOrMethodNameCannotBeQuoted);
        }

        m_strClassName = m_strClassName.substring (0, last);

        // process parameters
        stParser.setSeparators (ProcedureStringTokenizer.MODE_NORMAL,
                                SEPARATORS_SPACE);
        // After the name only spaces are separators, so any argument list must begin with "(" once
        // they are skipped.
        stParser.skipSeparators();
        strRemainder = stParser.getRemainder();

        // An empty remainder means no arguments; any other first character throws
        // Parse_UnexpectedToken.
        if (strRemainder.length() > 0)
        {
            if (strRemainder.charAt(0) != '(')
            {
                throw new CommandParseException
                (CommandParseException.Parse_UnexpectedToken, strRemainder.charAt(0));
            }
            else
            {
                stParser.skipCharacters(1, true);
            }
        }

        // check comma before first parameter
        strRemainder = stParser.getRemainder ();
        // A comma directly after "(" means an empty first argument and is a syntax error.
        if ((strRemainder.length() > 0) &&
            (strRemainder.charAt (0) == ','))
        {
            throw new CommandParseException(CommandParseException.Parse_JavaSyntaxError);
        }
        else
        {
            // ' ,' is valid symbols sequence
            stParser.setSeparators (ProcedureStringTokenizer.MODE_NORMAL,
                                    SEPARATORS_SPACE_COMMA_END_BRACKET);
        }

        // get first parameter
        stParser.skipSeparators ();

        // Each token is one argument; quoted tokens lose their quotes, so "b c" keeps its space as
        // a single argument.
        while (stParser.hasMoreTokens())
        {
            token = stParser.nextToken(false);

            if (stParser.wasQuoted())
            {
                token = StringUtils.dequoteString (token, DOUBLE_QUOTE);
            }

            vecMethodPatameters.addElement (token);

            strRemainder = stParser.getRemainder ();

            // The text after each argument must reach the next argument or the closing bracket
            // with at most one comma; this also makes the closing bracket mandatory.
            if (checkCommasSequences (strRemainder) == false)
            {
                throw new CommandParseException (CommandParseException.Parse_JavaSyntaxError);
            }
            else
            {
                // process comma
                stParser.skipSeparators ();
            }
        }

        // get parameters list
        m_strArrMethodPatameters =
        new String [vecMethodPatameters.size()];

        vecMethodPatameters.copyInto (m_strArrMethodPatameters);
    }

    // check sequence of ' , ' valid pattern
    private boolean checkCommasSequences (String strText)
    {
        // Scans leading spaces and commas and returns true at the first other character, as long
        // as it has seen at most one comma. Example: " , b)" and ")" return true, ",,b" returns
        // false, and "" or " ," return false because the text ends there.
        int nCommas = 0;

        for (int i = 0, n = strText.length(); i < n; i++)
        {
            char ch = strText.charAt (i);
            int nCode = ch;

            if ((nCode != ',') && (nCode != ' '))
            {
                // text after comma
                return true;
            }
            else
            {
                if (nCode == ',')
                {
                    nCommas++;

                    if (nCommas > 1)
                    {
                        return false;
                    }
                }
            }
        }

        // text ends with comma
        return false;
    }

    public void execute() throws CommandExecuteException
    {
        super.execute();

        QMFSession parentSession = getProcessor().getQMFSession();
        Procedure strProcedureUniqueID = getProcessor().getSourceProcedure();

        // security check
        if (AuthorityChecker.isSecurityViolated (parentSession,
                                                 strProcedureUniqueID
                                                 ) == true
           )
        {
            // Returns normally after the message, so the caller sees no exception and nothing is
            // invoked.
            String strLabel = QMF.getResourceString (parentSession.getLocalizator(),
                                                     "IDS_CmdJava_SecurityViolation");
            parentSession.getUserAgent().messageBox (strLabel, UAConstants.MB_OK, UAConstants.ID_OK);
            return;
        }

        Method m = null;
        Class cArgs [] = new Class [m_strArrMethodPatameters.length];

        // Every argument type is String, so only a method declaring exactly that many String
        // parameters matches. Example: two arguments need m(String, String).
        for (int i = 0; i < cArgs.length; i++)
        {
            // All parameters are strings
            cArgs[i] = (stringClass == null) ?
                (stringClass = classForName ("java.lang.String")) : stringClass;
        }

        Class c = null;

        try
        {
            // Class.forName loads the class and runs its static initialization before the method
            // is looked up.
            c = Class.forName (m_strClassName);
        }
        catch (ClassNotFoundException e)
        {
            throw new CommandExecuteException (CommandExecuteException.Execute_Java_Class_Not_Found, m_strClassName);
        }

        Object oRet = null;

        try
        {
            // getMethod finds only public methods, including inherited ones.
            m = c.getMethod (m_strMethodName, cArgs);
        }
        catch (NoSuchMethodException e)
        {
            throw new CommandExecuteException (CommandExecuteException.Execute_Java_Method_Not_Found, m_strMethodName);
        }

        try
        {
            // A null target means only a static method can run; an instance method raises
            // NullPointerException, which is mapped below. The String array is spread so each
            // element becomes one argument.
            oRet = m.invoke (null, m_strArrMethodPatameters);
        }
        catch (InvocationTargetException e)
        {
            // An exception thrown inside the called method is passed on as the wrapped cause.
            throw new CommandExecuteException (CommandExecuteException.Execute_WrappedException, e.getTargetException());
        }
        catch (IllegalArgumentException e)
        {
            throw new CommandExecuteException (CommandExecuteException.Execute_JavaInvokeMethodError);
        }
        catch (IllegalAccessException e)
        {
            throw new CommandExecuteException (CommandExecuteException.Execute_JavaInvokeMethodError);
        }
        catch (NullPointerException e)
        {
            throw new CommandExecuteException (CommandExecuteException.Execute_JavaInvokeMethodError);
        }
    }

    /**
     * Lazily filled cache of String.class used when building the parameter types.
     */
    static Class stringClass;
    /**
     * Turns the checked ClassNotFoundException into an error so callers need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
