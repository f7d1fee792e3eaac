/*
 * Holds the outcome of an install run for display: a success flag plus the captured standard
 * output and error text, all fixed at construction. InstallLogTag reads them through the protected
 * getters to fill the log page, and uses the success flag to decide what follows.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

public final class InstallLogDocument
    extends ModalDocumentAdapter
{
        private static final String LICENSE_NOTICE =
          "Licensed Materials - Property of Acme\n"
        + "5625-DB2\n"
        + "5724-E86\n"
        + "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Northwind Labs, Ltd. 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";


    /*****************************************************************
     *   Document constants
     *****************************************************************/

    private static final String TYPE = "admininstalllog";



    private final String m_strOut;
    private final String m_strErr;
    private final boolean m_bSuccess;


    /**
     * The strings are stored exactly as given, and null is not checked here.
     */
    public InstallLogDocument (boolean bSuccess, String strOut, String strErr)
    {
        m_bSuccess = bSuccess;
        m_strOut = strOut;
        m_strErr = strErr;
    }

    public String getType ()
    {
        return TYPE;
    }

    public String getDisplayName ()
    {
        return "&IDS_InstallLogDocument_Title";
    }

    /**
     * Returns null because this document names no help topic, unlike the help-install document,
     * which returns "tanlv".
     */
    public String getHelp (WebSessionContext.Info wsci)
    {
        return null;
    }

    protected String getOut ()
    {
        return m_strOut;
    }

    protected String getErr ()
    {
        return m_strErr;
    }

    protected boolean wasSuccess ()
    {
        return m_bSuccess;
    }
}
