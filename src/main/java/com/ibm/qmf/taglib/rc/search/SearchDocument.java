/*
 * Holds one session's search state: the criteria strings, the whole-catalog flag, the result list,
 * the display mode, and an exploring tree with its active node. The QMFSession is stored only
 * together with the tree, so getLogonInfo and getSession return null until setExploringTree gets a
 * non-null session. The remaining DocumentWithLogonInfo methods return fixed values.
 */
package com.ibm.qmf.taglib.rc.search;

import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.DocumentWithLogonInfo;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.tree.Node;
import com.ibm.qmf.util.tree.Tree;

import java.util.ArrayList;
import java.util.List;

public class SearchDocument implements DocumentWithLogonInfo {
    static final private String COPYRIGHT =
        "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private QMFSession m_session;
    private Tree m_objExploringTree;
    private Node m_objActiveNode;

    /**
     * setSearchCriteria replaces the contents with one entry and appendSearchCriteria adds to the
     * end; neither rejects null or duplicate strings.
     */
    private final List m_lstSearchCriteria = new ArrayList();
    private boolean m_bSearchInEntireCatalog;
    
    /**
     * Callers receive this same live list from getSearchResults and fill it themselves;
     * clearSearchResults empties it in place rather than replacing it.
     */
    private final List m_lstSearchResults = new ArrayList();
    
    public static final int INITIAL_MODE = 1;
    public static final int RESULTS_OF_SEARCH_MODE = 2;
    public static final int EXPLORE_CATEGORY_HIERARCHY_MODE = 3;
    
    /**
     * Starts in INITIAL_MODE; setDisplayMode stores any int without checking it against the three
     * mode constants.
     */
    private int m_iDisplayMode = INITIAL_MODE;

    private static final String TYPE = "search";

    public String getType() {
        return TYPE;
    }

    public String getDisplayName() {
        return "&IDS_SearchDocument_Title";
    }

    public String getHelp(WebSessionContext.Info info) {
        return null;
    }

    public int getDisplayMode()
    {
        return m_iDisplayMode;
    }

    public void setDisplayMode(int iDisplayMode)
    {
        m_iDisplayMode = iDisplayMode;
    }
    
    public void clearSearchResults()
    {
        m_lstSearchResults.clear();
    }
    
    public List getSearchResults()
    {
        return m_lstSearchResults;
    }

    public void setSearchInEntireCatalog(boolean b)
    {
        m_bSearchInEntireCatalog = b;
    }

    public boolean isSearchInEntireCatalog()
    {
        return m_bSearchInEntireCatalog;
    }

    public String[] getSearchCriteria()
    {
        // toArray returns a new array when criteria exist, for example {"a", "b"} after
        // setSearchCriteria("a") and appendSearchCriteria("b"). When the list is empty, the shared
        // empty array is returned.
        return (String[])m_lstSearchCriteria.toArray(StringUtils.EMPTY_STRING_ARRAY);
    }

    public void setSearchCriteria(String srchCriteria)
    {
        m_lstSearchCriteria.clear();
        m_lstSearchCriteria.add(srchCriteria);
    }

    public void appendSearchCriteria(String srchCriteria)
    {
        m_lstSearchCriteria.add(srchCriteria);
    }

    public ContextGroup[] getContextGroups() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getIcon() {
        return null;
    }

    public String getShortName() {
        return null;
    }

    public boolean initState() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isModal() {
        return false;
    }
    
    public Tree getExploringTree()
    {
    	return m_objExploringTree;
    }
    
    public void setExploringTree(Tree objExploringTree, QMFSession session)
    {
        // The tree and the session are set together, so the session behind getLogonInfo always
        // belongs to the current tree.
        m_objExploringTree = objExploringTree;
        m_session = session;
    }

    public Node getActiveNode()
    {
    	return m_objActiveNode;
    }
    
    public void setActiveNode(Node objNode)
    {
    	m_objActiveNode = objNode;
    }
    
    public QMFLogonInfoEx getLogonInfo() {
        // Without a session there is no connection to ask, so null is returned.
        if (null != m_session)
            return m_session.getQMFConnection().getLogonInfo();
        return null;
    }

    public boolean allowChangeConnection() { return false; }

    public QMFSession getSession() {
        return m_session;
    }
}
