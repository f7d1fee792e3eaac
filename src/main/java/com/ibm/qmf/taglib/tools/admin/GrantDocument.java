/*
 * Modal document for the grant dialog, holding the user list to grant to; the list starts as
 * PUBLIC and resetUserList empties it.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

public final class GrantDocument extends ModalDocumentAdapter
{
    private String m_strUserList;

    private final static String TYPE="admingrant";

    public GrantDocument()
    {
        m_strUserList = "PUBLIC";
    }

    public String getType()
    {
            return TYPE;
    }
    
    public String getDisplayName()
    {
        return "&IDS_GrantDocument_Title";
    }

    public String getHelp(WebSessionContext.Info holder)
    {
        return "taperm";
    }

    protected String getUserList()
    {
        return m_strUserList;
    }
    protected void resetUserList()
    {
        m_strUserList = "";
    }
}
