package com.ibm.qmf.qmflib.user_agent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * This class is counterpart of LogonDialog for console environments.
 */

class ConsoleLogonDialog
    extends UALogonDialog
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
     * Public contructor
     */
    public ConsoleLogonDialog()
    {
    }

    /**
     * Display a console variant of the logon dialog and
     * process user's action.
     * @return result of processing.
     */
    public int execute()
    {
        // Current values are shown as hints; pressing Enter keeps them.
        String l_strServer = getServerName();
        String l_strUser = getUserName();
        String l_strPwd = getPassword();
        try
        {
            BufferedReader l_brUserInput = new BufferedReader(new InputStreamReader(System.in));
            if (l_strServer != null)
                System.out.println("Enter Server Name: " + l_strServer); //NLS-STRING-26$
            else
                System.out.println("Enter Server Name: "); //NLS-STRING-27$
            // readLine returns null at end of input, which makes the equals checks below throw.
            String l_strUserChoice = l_brUserInput.readLine();
            if (l_strUser != null)
               System.out.println("Enter User Name: " + l_strUser); //NLS-STRING-28$
            else
               System.out.println("Enter User Name: "); //NLS-STRING-29$
            String l_strUserName = l_brUserInput.readLine();
            // the current password is masked, never echoed
            if (l_strPwd != null)
               System.out.println("Enter Password: ********"); //NLS-STRING-30$
            else
               System.out.println("Enter Password: "); //NLS-STRING-31$
            String l_strPassword = l_brUserInput.readLine();
            // Values are applied only after all three are read, so an IOException midway leaves
            // all settings unchanged.
            if (!l_strUserChoice.equals(""))
              setServerName(l_strUserChoice);
            if (!l_strUserName.equals(""))
               setUserName(l_strUserName);
            if (!l_strPassword.equals(""))
               setPassword(l_strPassword);
            return 0;
        }
        catch(IOException e)
        {
            // 1 signals failure; 0 is returned on success.
            return 1;
        }
    }

}
