package com.ibm.qmf.qmflib.user_agent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class is implementation of VariablesDialog interface
 * for display variables dialog in console environments.
 */

class ConsoleVariablesDialog
    extends UAVariablesDialog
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
     * Maps variable name to its current value; starts with the defaults and is overwritten by user
     * input.
     */
    private Hashtable m_hsVarValues = new Hashtable();
    /**
     * Public constructor.
     */
   public ConsoleVariablesDialog ()
    {
    }

    /**
     * Add variable to internal storage.
     * @param p_strVariableName - variable name.
     * @param p_iVariableType - type of variable.
     * @param p_strDefaultValue - default value for variable.
     */
    public void addVariable(String p_strVariableName,int p_iVariableType,String p_strDefaultValue)
    {
        super.addVariable(p_strVariableName, p_iVariableType, p_strDefaultValue);

        // A repeated name replaces the earlier default.
        m_hsVarValues.put(p_strVariableName,p_strDefaultValue);
    }

    /**
     * Display a dialog for variables and
     * process it.
     * @return result of processing.
     */
    public int execute()
    {
        try
        {
            BufferedReader l_brUserInput = new BufferedReader(new InputStreamReader(System.in));
            // Hashtable key order is unspecified, so prompts may not follow the order variables
            // were added.
            Enumeration l_enKeys = m_hsVarValues.keys();

            while(l_enKeys.hasMoreElements())
            {
                String l_strKey = (String)l_enKeys.nextElement();

                System.out.println("Enter value for "+l_strKey);
                // An empty line stores an empty string in place of the default; end of input
                // clears the value, so it reads back as null.
                String l_strValue = l_brUserInput.readLine();
                if (l_strValue == null)
                    m_hsVarValues.remove(l_strKey);
                else
                    m_hsVarValues.put(l_strKey, l_strValue);
            }

        }
        catch(IOException ioe)
        {
            // Values entered before the error are kept.
            return 1;
        }
        return 0;
    }
    /**
     * Return value of the variable.
     * @param p_strVariableName - name of the variable.
     * @return value of the variable.
     */
    public String getVariableValue(String p_strVariableName)
    {
        // Null for a name never added.
        return (String)m_hsVarValues.get(p_strVariableName);
    }
}
