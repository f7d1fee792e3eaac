/*
 * Renders an explorer panel with up to three tabs: actions, database explorer, and a context tab
 * supplied by the active document. It does this by putting a title, type, help key, tab count and
 * per-tab title, icon and mode into request attributes for the JSP named by getJspName.
 * doStartTagDisplay decides which tabs exist and which one is active, reading the last visited tab
 * from the user's options. doFormProcess writes that choice back when a tab button is pressed, or
 * clears a session flag when the close button is pressed. doFormProcess reads the tab count stored
 * under the same name the display step sets, to know which tab buttons to test.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.taglib.document.DocumentContextTag;
import com.ibm.qmf.taglib.document.DocumentWithExplorer;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public class ExplorerTag extends BaseTag implements com.ibm.qmf.taglib.NameSpace, com.ibm.qmf.taglib.Targetable, com.ibm.qmf.taglib.UI, com.ibm.qmf.taglib.FormProcessor
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private static final String NAME = "explorer";

    /**
     * Session flag that doFormProcess sets to false when the close button is pressed; it is
     * protected, so subclasses can use the same key.
     */
    protected static final String SHOW_EXPLORER_ATTR = "$_view.explorer";

    private static final String HEADER_ATTR = "$header";

    private static final String TYPE_ATTR = "$type";

    private static final String HELP_ATTR = "$help";

    /**
     * Request attribute holding the tab count; doFormProcess looks it up to know how many "$<n>"
     * buttons to test.
     */
    private static final String TABS_COUNT_ATTR = "$to";

    /**
     * MessageFormat patterns in which "{0}" becomes the tab index, so tab 1 gets the names
     * "$1.title", "$1.icon" and "$1.mode".
     */
    private static final String TAB_TITLE_ATTRS = "${0}.title";

    private static final String TAB_ICON_ATTRS = "${0}.icon";

    private static final String TAB_MODE_ATTRS = "${0}.mode";

    /**
     * These are tab indices that double as counts: TAB_DBEXPLORER (1) is the count in single-tab
     * mode, and TAB_CONTEXT (2) is the count when no context tab exists.
     */
    private static final int TAB_ACTIONS = 0;

    private static final int TAB_DBEXPLORER = 1;

    private static final int TAB_CONTEXT = 2;

    private static final String ACTIONS_TAB = "actions";

    private static final String DBEXPLORER_TAB = "dbexplorer";

    private static final String RCTREE_TAB = "rctree";

    private static final String ACTIONS_SET_ATTR = "$actionsSet";

    /**
     * Tab property value that shows every available tab; any other value shows a single tab.
     */
    private static final String ALL_TABS = "*";

    // == tag properties
    private String m_strActionsSet = "main";

    private String m_strTab = ALL_TABS;

    /**
     * Restores the name and both properties to the values the constructor and field initializers
     * set, so a later use of the instance does not carry over earlier attribute values.
     */
    protected void doClean()
    {
        super.doClean();
        setName( NAME );
        m_strActionsSet = "main";
        m_strTab = ALL_TABS;
    }

    public ExplorerTag() {
        setName( NAME );
    }

    public void setActionsSet( String strActionsSet )
    {
        m_strActionsSet = parseExpr( strActionsSet, "main" );
    }

    public void setTab( String strTab )
    {
        m_strTab = parseExpr( strTab, ALL_TABS );
    }

    // == inner logic
    private int getActiveTab( int tabsCount )
    {
        WebUserOptions options = getOptions();
        int explorer = options.getLastVisitedExplorerTab();

        // Falls back to the standard tab when nothing was stored, or when the stored index is 2 or
        // more but only two tabs exist; for example, a stored 2 with tabsCount 2 yields the
        // remembered standard tab instead.
        if ( explorer < 0 || ( tabsCount <= 2 && explorer >= 2 )) {
            explorer = options.getLastVisitedStandardExplorerTab();
        }

        return explorer;
    }

    private void setActiveTab( int explorer )
    {
        WebUserOptions options = getOptions();
        options.setLastVisitedExplorerTab( explorer );
        // Only indices 0 and 1 are recorded as the standard tab, so when the fallback value comes
        // from here it names a tab present whether or not a context tab exists.
        if( explorer < 2 ){
            options.setLastVisitedStandardExplorerTab( explorer );
        }
    }

    // == general logic methods
    public int doStartTagDisplay() throws ServletException, IOException
    {
        int activeTabNumber;
        int tabsCount;
        ExplorerTabDescription contextTab = null;

        if( m_strTab.equals( ALL_TABS )) {
            // show all existing tabs

            DocumentWithExplorer doc;
            // The false argument is passed through to getActiveDocument; a null result, or a
            // document whose getExplorerTab returns null, leaves only the two fixed tabs.
            doc = (DocumentWithExplorer)getActiveDocument( DocumentWithExplorer.class, false );
            if( doc != null )
                contextTab = doc.getExplorerTab();

            // The count is 2 without a context tab and 3 with one.
            tabsCount = ( contextTab == null )? TAB_CONTEXT : ( TAB_CONTEXT + 1 );
            activeTabNumber = getActiveTab( tabsCount );
        }
        else {
            // show single tab

            contextTab = null;
            // Single-tab mode: a count of 1 skips the per-tab descriptions below. The active tab
            // follows the requested name, with "rctree" sharing the database explorer index and
            // any other name meaning actions.
            tabsCount = TAB_DBEXPLORER;

            if( DBEXPLORER_TAB.equals( m_strTab ) || RCTREE_TAB.equals( m_strTab )){
                activeTabNumber = TAB_DBEXPLORER;
            }
            else {
                activeTabNumber = TAB_ACTIONS;
            }
        }

        setRequestAttribute( ACTIONS_SET_ATTR, m_strActionsSet );

        String title;
        String type;
        String help;
        // Any active index other than 1 or 2, including an out-of-range stored value, falls to the
        // default branch and shows the actions tab.
        switch( activeTabNumber ){
            case TAB_DBEXPLORER:
                title = parseExpr( "&IDS_DBExplorerTag_Title", "" );
                // The rctree variant shares the database explorer index but gets its own type and
                // help key.
                if( RCTREE_TAB.equals( m_strTab )){
                    type = RCTREE_TAB;
                    help = "tafind";
                }
                else {
                    type = DBEXPLORER_TAB;
                    help = "tadbexp";
                }
                break;
            case TAB_CONTEXT:
                type = contextTab.getType();
                title = parseExpr( contextTab.getTitleExpr(), "" );
                help = contextTab.getHelp();
                break;
            default: // TAB_ACTIONS
                type = ACTIONS_TAB;
                title = parseExpr( "&IDS_OperationsTag_Title", "" );
                help = "ovacts";
                break;
        }

        setRequestAttribute( HEADER_ATTR, title );
        setRequestAttribute( TYPE_ATTR, type );
        setRequestAttribute( HELP_ATTR, help );

        setRequestAttribute( TABS_COUNT_ATTR, tabsCount );

        // Per-tab title, icon and mode attributes are written only when there is more than one
        // tab; the context tab's attributes only when there are three.
        if( tabsCount > 1 ){
            setTabDescription( TAB_ACTIONS, "&IDS_OperationsTag_Title", "operations", activeTabNumber );
            setTabDescription( TAB_DBEXPLORER, "&IDS_DBExplorerTag_Title", "tree/user/dbexplorer", activeTabNumber );

            if( tabsCount > 2 ){
                setTabDescription( TAB_CONTEXT, contextTab.getTitleExpr(), contextTab.getIcon(), activeTabNumber );
            }
        }

        return EVAL_BODY_INCLUDE;
    }

    private void setTabDescription( int tab, String expression, String icon, int activeTabNumber )
    {
        String[] args = { String.valueOf( tab ) };

        setRequestAttribute( MessageFormat.format( TAB_TITLE_ATTRS, args ), parseExpr( expression, "" ));
        setRequestAttribute( MessageFormat.format( TAB_ICON_ATTRS, args ), icon );

        String mode;
        // Modality is checked first, so while the active document is modal every tab, the active
        // one included, gets the disabled mode.
        if( DocumentContextTag.isActiveDocumentModal( this )) {
            mode = "disabled";
        }
        else if( activeTabNumber == tab ){
            mode = "pressed";
        }
        else {
            mode = "normal";
        }
        setRequestAttribute( MessageFormat.format( TAB_MODE_ATTRS, args ), mode );
    }

    /**
     * Only the header, type and tab count are removed after the JSP runs; the help key, actions
     * set and per-tab attributes remain in the request.
     */
    public void doAfterJspIncluded()
    {
        removeRequestAttribute( HEADER_ATTR );
        removeRequestAttribute( TYPE_ATTR );
        removeRequestAttribute( TABS_COUNT_ATTR );
    }

    public int doEndTagDisplay() {
        return EVAL_PAGE;
    }

    public String getJspName() {
        return "ExplorerUI";
    }

    // == UI methods
    public void doFormProcess( )
    {
        // Closing hides the explorer through the session flag and returns before any tab button is
        // checked.
        if ( isButtonPressed( "$close" )) {
            setSessionAttribute( SHOW_EXPLORER_ATTR, false );

            return;
        }

        //if pressed one of tab mode buttons, make this tab active
        int tabs = findAttribute( TABS_COUNT_ATTR, 0 );
        // The count defaults to 0 when the attribute is not found, so no tab button is tested.
        // Buttons are named "$0", "$1" and so on, and the first one found pressed becomes the
        // remembered active tab.
        for( int i=0; i<tabs; i++ ){
            if( isButtonPressed( "$"+i )) {
                setActiveTab( i );

                return;
            }
        }
    }

}
