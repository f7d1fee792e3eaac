/*
 * Shows and handles the status area: the current user, whether server and user changes are
 * allowed, and the buttons that start those changes. doStartTagDisplay publishes request
 * attributes that doAfterJspIncluded removes again. doFormSave copies the chosen server into the
 * session context unless a modal document is active. doFormProcess runs the change-server or
 * change-user operation.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.taglib.document.Document;

import java.io.IOException;

import javax.servlet.ServletException;

public class StatusTag extends BaseTag
    implements UI, NameSpace, PersistientFormProcessor
{

    public StatusTag()
    {
        setName("status");
    }

    protected void doClean()
    {
        super.doClean();
        setName("status");
    }

    public String getJspName()
    {
        return "StatusUI";
    }

    public int doStartTagDisplay()
        throws ServletException, IOException
    {
        String activeUser = getWebSessionContext().getActiveUser();
        // Null and empty user names both fall back to whatever parseExpr produces for the
        // "&IDS_SpecialValuesTag_None" key, with "" as the default passed to it.
        if(activeUser == null || activeUser.length() == 0)
            activeUser = parseExpr("&IDS_SpecialValuesTag_None", "");
        setRequestAttribute("$user", activeUser);
        WebSessionContext.Operations operations = getWebSessionContext().getOperations();
        setRequestAttribute("$changeserver.allow", operations.allowChangeServer());
        setRequestAttribute("$changeuser.allow", operations.allowChangeUser());
        // Removes button values left in the session, so values from an earlier request are gone
        // before the page is drawn.
        removeSessionAttribute("$changeserver");
        removeSessionAttribute("$changeuser");
        return EVAL_BODY_INCLUDE;
    }

    public void doAfterJspIncluded()
    {
        removeRequestAttribute("$user");
        removeRequestAttribute("$changeserver.allow");
        removeRequestAttribute("$changeuser.allow");
    }

    public void doFormSave()
        throws ServletException, IOException
    {
        WebSessionContext wsc = getWebSessionContext();
        Document d = getActiveDocument(0);
        // While the active document is modal, the server selection is not applied; with no active
        // document it is. A missing "$server" value passes null to setActiveServer.
        if(d == null || !d.isModal())
        {
            String strActiveServerId = findAttribute("$server", null);
            wsc.setActiveServer(strActiveServerId);
        }
    }

    public void doFormProcess()
        throws ServletException, IOException
    {
        try
        {
            // Change server is tested first, so if both buttons register, only the server change
            // runs. Failures are added to the session context instead of propagating.
            if(isButtonPressed("$changeserver"))
            {
                removeSessionAttribute("$changeserver");
                getWebSessionContext().getOperations().changeServer();
            } else
            if(isButtonPressed("$changeuser"))
            {
                removeSessionAttribute("$changeuser");
                getWebSessionContext().getOperations().changeUser();
            }
        }
        catch(Exception e)
        {
            getWebSessionContext().addException(e);
        }
    }

    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Bluefield Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
    private static final String NAME = "status";
    private static final String ACTIVE_USER_ATTR = "$user";
    private static final String ALLOW_CHANGE_SERVER = "$changeserver.allow";
    private static final String ALLOW_CHANGE_USER = "$changeuser.allow";
    private static final String CHANGE_SERVER_ATTR = "$changeserver";
    private static final String CHANGE_USER_ATTR = "$changeuser";
}
