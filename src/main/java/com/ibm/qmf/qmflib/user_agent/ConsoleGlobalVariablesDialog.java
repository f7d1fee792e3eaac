/*
 * Prints the global variables from getGlobalVariables to standard output, one name and value per
 * line, or a notice when there is no variable set. It reads no user input and returns 0 from both
 * branches.
 */
package com.ibm.qmf.qmflib.user_agent;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.util.MessageFormatter;

import java.util.Enumeration;

/**
 * This class is counterpart of GlobalVariablesDialog for console environments.
 */
class ConsoleGlobalVariablesDialog
    extends UAGlobalVariablesDialog
{
    private final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Example Group\n" + //$NON-NLS-1$
        "5625-DB2\n" + //$NON-NLS-1$
        "5724-E86\n" + //$NON-NLS-1$
        "(c) Copyright Example Group 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
        "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with Example Group."; //$NON-NLS-1$

    /**
     * Public constructor.
     */
    public ConsoleGlobalVariablesDialog()
    {
    }

    /**
     * Display a dialog for global variables and
     * process it.
     * @return result of processing.
     */
    public int execute()
    {
        GlobalVariables l_gvGlobalVariables = getGlobalVariables();
        // A null set prints the notice, while a non-null but empty set prints only the heading
        // line.
        if (l_gvGlobalVariables != null)
        {
            System.out.println("Current set of global variables:"); //$NON-NLS-1$
            // Each name from names() is looked up with getVariable to get the value printed beside
            // it.
            Enumeration l_enVarnames = l_gvGlobalVariables.names();
            while (l_enVarnames.hasMoreElements())
            {
                String l_strVarName = (String)l_enVarnames.nextElement();
                String l_strVarValue = l_gvGlobalVariables.getVariable(l_strVarName);
                System.out.println( MessageFormatter.format("  {0}: ''{1}''", l_strVarName, l_strVarValue));
            }
        }
        else
            System.out.println("No global variables are set"); //$NON-NLS-1$
        // The result does not depend on the variables, since nothing is asked of the user here.
        return 0;
    }

}
