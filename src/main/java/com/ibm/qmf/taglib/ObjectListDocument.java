/*
 * Wraps an ObjectList as a session document. It takes its name from the session's object namer
 * when constructed and derives its display name, session and logon info from the list's session.
 * It keeps a selected index and full name that callers set and read back. It offers one static
 * context-menu group with display, run and delete operations, and reports itself as non-modal,
 * enabled and allowing connection changes.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.ObjectList;
import com.ibm.qmf.qmflib.ObjectWithQMFSession;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.ContextOperation;
import com.ibm.qmf.taglib.document.DocumentWithLogonInfo;

public class ObjectListDocument implements DocumentWithLogonInfo {
    private static final String COPYRIGHT =
            "Licensed Materials - Property of Example Co.\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Acme Widgets Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Co.";

    /**
     * Type string returned by getType for every instance.
     */
    protected static final String TYPE = "objectlist";

    private String m_strName;

    private ObjectList m_list;
    /**
     * -1 means nothing is selected until setSelected is called.
     */
    private int m_iSelected = -1;
    /**
     * Starts empty and changes only through setFullName.
     */
    private String m_strFullName = ""; 
    
    // Operation 20 displays or runs the selected object, 21 deletes it
    private static final ContextGroup[] m_ctxt = new ContextGroup[] {
		    new ContextGroup(
		            "&IDS_ObjectListDocument_Operation_Title",
		            new ContextOperation[] {
				        new ContextOperation("&IDS_ObjectListDocument_Operation_Display",
											 new WebSessionContext.OpCode(20, Boolean.FALSE)),
				        new ContextOperation("&IDS_ObjectListDocument_Operation_Run",
											 new WebSessionContext.OpCode(20, Boolean.TRUE)),
				        new ContextOperation("&IDS_ObjectListDocument_Operation_Delete",
                                               new WebSessionContext.OpCode(21))
		    })
    };

    /**
     * The list must not be null, since its session is used at once to obtain the next object name
     * for this document.
     */
    ObjectListDocument(ObjectList list) {
        m_list = list;
        m_strName = list.getSession().getObjectNamer().getNextObjectName(this);
    }

    public void setName(String name) {
        m_strName = name;
    }

    public String getName() {
        return m_strName;
    }

    public ObjectList getObjectList() {
        return m_list;
    }

    /**
     * Requires the list to also implement ObjectWithQMFSession; the same cast is used by
     * getDisplayName and getLogonInfo.
     */
    public final QMFSession getSession() {
        return ((ObjectWithQMFSession) m_list).getSession();
    }
    
    public String getType() {
        return TYPE;
    }
    
    public String getDisplayName() {
        QMFSession session = ((ObjectWithQMFSession) m_list).getSession();
        // Builds a resource reference followed by the enquoted document name and the enquoted
        // server name, each separated by ';'.
        return "&IDS_ObjectListDocument_Title;" + 
            ExpressionParser.enquote(getName()) + ';' +
            ExpressionParser.enquote(session.getQMFConnection().getLogonInfo().getServerName());
    }

    public String getShortName() {
        return "&IDS_ObjectListDocument_Title_Short;" +
            ExpressionParser.enquote(getName());
    }
    
    public boolean isModal() {
        return false;
    }

    /**
     * Always false for this document type.
     */
    public boolean initState() {
        return false;
    }

    public boolean allowChangeConnection() {
        return true;
    }
    
    public void setSelected(int index) {
        m_iSelected = index;
    }
    
    public int getSelected() {
        return m_iSelected;
    }
    
    public void setFullName(String fullname) {
        m_strFullName = fullname;
    }
    
    public String getFullName() {
        return m_strFullName;
    }
    
    /**
     * Returns null when there is no list; otherwise the logon info of the connection behind the
     * list's session.
     */
    public QMFLogonInfoEx getLogonInfo() {
        ObjectList objList = getObjectList();
        if (objList == null) return null;
        QMFSession session = ((ObjectWithQMFSession) objList).getSession();
        return session.getQMFConnection().getLogonInfo();
    }
    
    public String getIcon() {
        return "objlist";
    }
    
    /**
     * The help topic is fixed and does not depend on the info argument.
     */
    public final String getHelp(WebSessionContext.Info info) {
        return "talist";
    }

    public boolean isEnabled() {
        return true;
    }

	/**
	 * Returns the shared static array, so every instance hands out the same groups.
	 */
	public ContextGroup[] getContextGroups() {
		return m_ctxt;
	}
    
	public String getDescription() {
		return null;
	}
}
