package com.ibm.qmf.taglib.htmlext.tree;

import com.ibm.qmf.qmflib.ui.Modification;
import com.ibm.qmf.qmflib.ui.UITree;
import com.ibm.qmf.qmflib.ui.UITreeElement;
import com.ibm.qmf.qmflib.ui.UITreeException;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.scriptutil.NamedParametersList;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;

//-----------------------------------------------------------------
//  TreeTag (Tree display tag)
//-----------------------------------------------------------------
/**
 * Tree display component.
 * <p>
 *
 * Paramters:
 * <ul>
 * <li>container - URL of tree display container displaying in navigator,
 * is treeDisplayInsideContainer=true</li>
 * <li> enabled - whether to conditionally disable tree</li>
 * </ul>
 */
public class TreeTag extends BaseTag implements UI, NameSpace
{
	// 	=============
	// 	CONSTANTS
	// 	=============
	/** Default object name in session/request */
	private final static String DEFAULT_NAME = "tree";

	/** Attribute name for instance count */
	private final static String TREE_INST_COUNTER_ATTR = "$_tree.count";

	/** Var name */
	public final static String TREE_SCRIPT_VARIABLE_NAME = "tTree";

	/** Attribute name for this tree object in JS */
	private final static String TREE_SCRIPT_VARIABLE_NAME_ATTR = "$var_name";

	/** Attribute name for framework name */
	private final static String TREE_FRAMEWORK_ATTR = "$FW";

	/** Attribute name for images base url */
	private final static String TREE_IMAGES_URL_BASE_ATTR = "$img_url_base";

    /** Attribute for name of cache associated with this tree */
    private final static String TREE_CACHE_NAME_ATTR = "$cacheName";

    /** Attribute for id of tree */
    private final static String TREE_ID_ATTR = "$id";

	/** Attribute name for 'tree style' */
	private final static String TREE_STYLE_ATTR = "$style";

	/** Attribute name for 'is tree enabled' */
	private final static String TREE_ENABLED_ATTR = "$enabled";

	/** Attribute for having root in tree */
	private final static String TREE_ROOT_EXIST_ATTR = "$root_exist";

	/** Attribute name for 'enable drag and drop' flag */
	private final static String TREE_ENABLE_DRAG_DROP_ATTR = "$enable_drag_drop";

	/** Attribute name for 'enable checkmarks' flag */
	private final static String TREE_ENABLE_CHECKMARKS_ATTR = "$enable_checkmarks";

	/** Attribute for tree width */
	private final static String TREE_WIDTH_ATTR = "$width";

	/** Attribute for tree height */
	private final static String TREE_HEIGHT_ATTR = "$height";

	/** Attribute for tree icon size */
	private final static String TREE_ICON_SIZE_ATTR = "$iconsize";

	/** Attribute for height of scrolled part of upper tree */
	private final static String TREE_SCROLL_TOP = "$scroll_top";

	/** Attribute for width of scrolled part of upper tree */
	private final static String TREE_SCROLL_LEFT = "$scroll_left";

	/** Attribute for 'display inside container' flag */
	private final static String TREE_DISPLAY_INSIDE_CONTAINER = "$treeDisplayInsideContainer";

	/** Attribute for tree container definition */
	private final static String TREE_CONTAINER = "$treeContainer";

	/* Attribute unique id of the tree in request */
    private final static String TREE_CACHED_ID = "$cached_id";

    /* Flag wheter presence of tree in cache is assumed */
    private final static String TREE_EXPECT_CACHE_PRESENCE = "$isExpectCachePresence";

    /* Set of javascript instructions that will be included */
    private final static String TREE_EXTRA_JS_INSTRUCTIONS = "$js_extra";

	/** Attribute name for 'selected tree element' */
	private final static String TREE_SELECTED_ELEMENT_ATTR = "$selected";

	/** Attribute name for node Modification type. */
	private final static String NODE_MODIFICATION_TYPE = "${0}.modification_type";

	/** Attribute name for node Type */
	private final static String NODE_TYPE_ATTR = "${0}.ntype";

	/** Attribute name for node parent */
	private final static String NODE_PARENT_ID_ATTR = "${0}.pid";

	/** Attribute name for node position */
	private final static String NODE_POSITION_ATTR = "${0}.position";

	/** Attribute name for node identifier */
	private final static String NODE_ID_ATTR = "${0}.nid";

	/** Attribute name for node caption */
	private final static String NODE_CAPTION_ATTR = "${0}.ncaption";

	/** Attribute name for node title (hints) */
	private final static String NODE_TITLE_ATTR = "${0}.ntitle";

	/** Attribute name for node folder open image */
	private final static String NODE_IMG_OPEN_ATTR = "${0}.imageOpen";

	/** Attribute name for node folder close image */
	private final static String NODE_IMG_CLOSE_ATTR = "${0}.imageClose";

    /** Attribute name for node action */
	private final static String NODE_ACTION_ATTR = "${0}.action";

	/** Attribute name for node actio context menu name*/
	private final static String NODE_CONTEXT_MENU_ATTR = "${0}.contextMenu";

	/** Attribute name for node drag type */
	private final static String NODE_DRAG_TYPE_ATTR = "${0}.drag_type";

    /** Attribute for drop types of node */
	private final static String NODE_DROP_TYPES_ATTR = "${0}.drop_types";

	private final static String NODE_CHECKED_ATTR = "${0}.checked";

	private final static String NODE_ENABLE_CHANGE_CHECKSTATE_ATTR = "${0}.enable_change_checkstate";

	private final static String NODE_CAN_FULL_UNCHECK_ATTR = "${0}.can_full_uncheck";

	private final static String NODE_EXPANDED_ATTR = "${0}.expanded";

	private final static String NODE_CAN_EXPAND_IF_CHILDLESS_ATTR = "${0}.can_expand_if_childless";

    /** Request attribute containing number of updates */
	private final static String MODIFICATION_TOTAL = "$modification_total";

    /** Constant for action, which means "no action for element" */
    public final static String ACTION_NONE = null;

	/** Mask for string JS identifier for tree node */
	private final static String NODE_IDENTIFIER_PATTERN = "n{0}";

	/** Mask for string JS identifier for tree */
	private final static String TREE_IDENTIFIER_PATTERN = "t{0}";

    private final static String KEY_PAIR_DELIMITER = "&";

    private final static String KEY_VALUE_DELIMITER = "=";

    private final static char ELEMENTS_DELIMITER = ';';

	/** Key for scroll top position (in bean) */
	private final static String SCROLL_TOP = "scroll_top";

	/** Key for scroll left position (in bean) */
	private final static String SCROLL_LEFT = "scroll_left";

	/** Key for selected node (in bean) */
	private final static String SELECTED_NODE = "selected_node";

	/** Key for expanded node(s) (in bean) */
	private final static String EXPANDED_NODES = "expanded_nodes";

	/** Key for check node(s) (in bean) */
	private final static String CHECKED_NODES = "checked_nodes";

    private final static String DROP_ELEMENT_PATTERN = "\"{0}\":1,";

    /** default style for tree is normal tree*/
	private final static String DEFAULT_STYLE = "TREEAREANB";


	/** Tree tags rules */
	private final static String DEFAULT_RULES_LOCATION_ATTR = "$rules";

	/** Default attribute name for tree object */
	private final static String DEFAULT_TREE_LOCATION_ATTR = "$tree";

	/** Javascript function invoked following tree node selection request */
	public final static String ACTION_SUBMIT = "submitTree_{0}";

	/** Value of width/height attribute meaning full size */
	private final static String FULL_SIZE = "100%";

    /** Value of icon size attribute meaning autofit */
	private final static String ICON_SIZE_AUTOFIT = "-1,-1";

    // 	===========================
    // 	SAVE STATE OPERATION FLAGS
    // 	===========================
	/**
	 * Restore scroll top/left position during tree restore.
	 *
	 * @see #saveTreeState(String, UITree, BaseTag, int)
	 */
	public final static int SAVE_SCROLL_POSITION = 1;

	/**
	 * Restore selected node during tree restore.
	 *
	 * @see #saveTreeState(String, UITree, BaseTag, int)
	 */
	public final static int SAVE_SELECTED_ELEMENT = 2;

	/**
	 * Restore expanded/collapsed state of treenodes during tree restore.
	 *
	 * @see #saveTreeState(String, UITree, BaseTag, int)
	 */
	public final static int SAVE_EXPANDED_NODES = 4;

    /**
	 * Restore check marks during tree restore.
	 *
	 * @see #saveTreeState(String, UITree, BaseTag, int)
	 */
	public final static int SAVE_CHECKMARKS = 8;

	/**
	 * Restore all useable tree attributes during tree restore.
	 *
	 * @see #saveTreeState(String, UITree, BaseTag, int)
	 */
	public final static int SAVE_ALL = -1;

    /** Attribute name holding global invalidation timestamp */
	public static final String LAST_GLOBAL_INVALIDATION_TIMESTAMPT_ATTR = "$_tree.invalidate.global";

    /** Session name holding global invalidation timestamp */
	public static final String LAST_GLOBAL_INVALIDATION_TIMESTAMPT_NAME = "$tree.invalidate.global";

	// 	============================
	// 	TAG ATTRIBUTES
	// 	============================
	/**
	 * <i>Tag attribute.</i> Tree style.
	 */
	private String m_strStyle = DEFAULT_STYLE;

	/**
	 * <i>Tag attribute.</i> Whether tree is enabled
	 * <p>
	 */
	private boolean m_bEnabled = true;

	/**
	 * <i>Tag attribute.</i> whether to add root in a tree(in case tree already
	 * has root)
	 */
	private boolean m_bRoot = true;

	/**
	 * <i>Tag attribute.</i> Tree width.
	 */
	private String m_strWidth = FULL_SIZE;

	/**
	 * <i>Tag attribute.</i> Tree height.
	 */
	private String m_strHeight = FULL_SIZE;

    /**
	 * <i>Tag attribute.</i> Tree icon size.
	 */
	private String m_strIconSize = ICON_SIZE_AUTOFIT;

    /**
	 * <i>Tag attribute.</i> Tree container definition.
	 */
	private String m_strContainer = null;

	// 	============================
	// 	DATA MEMBERS
	// 	============================
	/** Tree to display */
	private UITree m_tree = null;

	/** Rules for this tree */
	private TreeRules m_rules = null;

	// 	============================
	// 	VOLATILE DATA MEMBERS
	// 	============================
    private Object[] m_arrIdentifiers;
    private int m_iTreeModificationCounter = 0;

	// 	==================
	// 	CONSTRUCTOR(S)
	// 	==================
	protected void doClean()
	{
		super.doClean();

		setName(DEFAULT_NAME);

		m_tree = null;
		m_rules = null;

		m_strStyle = DEFAULT_STYLE;
		m_bEnabled = true;
		m_bRoot = true;
		m_strWidth = FULL_SIZE;
		m_strHeight = FULL_SIZE;
		m_strIconSize = ICON_SIZE_AUTOFIT;
		m_strContainer = null;

		m_iTreeModificationCounter = 0;
    }


	/**
	 * Create default tree tag.
	 */
	public TreeTag ()
	{
        super();
		setName(DEFAULT_NAME);
	}

	// 	=================
	// 	PUBLIC METHODS
	// 	=================
	/**
	 * Sets rules parameter in this tag.
	 *
	 * @param strName
	 *            Name of attributes to use as rules container
	 */
	public void setRules (String strName)
	{
        m_rules = (TreeRules) findAttribute(strName);
	}


	/**
	 * Sets tree parameter in this tag.
	 *
	 * @param strName
	 *            Name of attributes to use as tree object keeper
	 */
	public void setTree (String strName)
	{
        m_tree = (UITree) findAttribute(strName);
	}


	/**
	 * Sets root parameter in this tag
	 *
	 * @param strValue
	 *            if given value is LOGIC_TRUE then root will be added in a tree
	 */
	public void setRoot (String strValue)
	{
        m_bRoot = parseExpr(strValue, false);
	}


    /**
	 * Sets style parameter in this tag
	 *
	 * @param strValue - tree style
	 */
	public void setStyle (String strValue)
	{
	    m_strStyle = parseExpr(strValue, DEFAULT_STYLE);
	}


    /**
	 * Sets width parameter in this tag
	 *
	 * @param strValue - tree width
	 */
	public void setWidth (String strValue)
	{
	    m_strWidth = parseExpr(strValue, FULL_SIZE);
	}


    /**
	 * Sets height parameter in this tag
	 *
	 * @param strValue - tree height
	 */
	public void setHeight (String strValue)
	{
	    m_strHeight = parseExpr(strValue, FULL_SIZE);
	}


    /**
	 * Sets icon size parameter in this tag
	 *
	 * @param strValue - tree icon size
	 */
	public void setIconsize (String strValue)
	{
	    m_strIconSize = parseExpr(strValue, ICON_SIZE_AUTOFIT);
	}


    /**
	 * Sets enabled parameter in this tag
	 *
	 * @param strValue whether tree is enabled
	 */
	public void setEnabled (String strValue)
	{
	    m_bEnabled = parseExpr(strValue, false);
	}


    /**
	 * This method sets attribute customizing tree behavior in case of
	 * invocation JSP is not navigator itself, but container in which tree
	 * will be embedded.
	 *
	 * @param strValue tree container definition
	 */
	public void setContainer (String strValue)
	{
	    m_strContainer = parseExpr(strValue, (String) null);
	}


	public String getJspName ()
	{
		return "TreeUI";
	}

    private final String getScriptId(final UITree tree)
    {
        // The tree script id is "t" followed by the tree's unique id, for example "t0" for the
        // first tree in the session.
        return MessageFormat.format(TREE_IDENTIFIER_PATTERN, String.valueOf(getClientData(tree).getTreeUniqueId()));
    }


    private static String getScriptId(final UITreeElement element) throws UITreeException
    {
        if(element == null)
            DebugTracer.outPrintln("OOPS");

		// The node script id is "n" followed by the element id, for example "n17"; getTreeId
		// reverses this.
		return MessageFormat.format(NODE_IDENTIFIER_PATTERN, String.valueOf(element.getElementID()));
    }


    private static int getTreeId(final String strScriptId)
    {
        // The first character of a script id is a one-letter prefix, so "n42" yields 42; anything
        // that is not a number yields 0.
        return StringUtils.parseInt(strScriptId.substring(1), 0);
    }


    private final Data getClientData(final UITree tree)
    {
		Data data = (Data) tree.getClientData();

		if(data != null)
			return data;

		// we are here if tree was not associated with client data -> will associate
		int iTreeId = findAttribute(TREE_INST_COUNTER_ATTR, - 1) + 1;

		setSessionAttribute(TREE_INST_COUNTER_ATTR, iTreeId);

        data = new Data(iTreeId);
		tree.setClientData(data);

		return data;
    }


    private static Data getClientDataForSave(final UITree tree)
    {
        return (Data) tree.getClientData();
    }


	private UITree getTree ()
	{
        UITree tree = m_tree;

		if(tree == null)
		{
            tree =  (UITree)findAttribute (DEFAULT_TREE_LOCATION_ATTR);

            if ( tree == null )
			    throw new NullPointerException (getFullName (DEFAULT_TREE_LOCATION_ATTR));
        }

		return tree;
	}

    private boolean isTreeInCache(final UITree tree)
    {
        int iTreeId = getClientData(tree).getTreeUniqueId();

        // A negative id never counts as cached, and the default -1 for a missing session attribute
        // can never match a valid id.
        return iTreeId >= 0 && iTreeId == findAttribute(TREE_CACHED_ID, -1);
    }

    // This static method declares all trees to be invalid
    public static void invalidateAll(final BaseTag tag)
    {
        // The tag variant and the HttpSession variant write different attribute names, which
        // differ by an underscore.
        tag.setSessionAttribute(TreeTag.LAST_GLOBAL_INVALIDATION_TIMESTAMPT_ATTR, new Date());
    }

    // This static method declares all trees to be invalid
    public static void invalidateAll(final HttpSession session)
    {
        session.setAttribute(TreeTag.LAST_GLOBAL_INVALIDATION_TIMESTAMPT_NAME, new Date());
    }

    private boolean wasInvalidated(final Data treeData)
    {
        Date d = (Date) findAttribute(TreeTag.LAST_GLOBAL_INVALIDATION_TIMESTAMPT_ATTR);

        if(d == null)
            return false;

        // Trees drawn before the latest invalidateAll call are treated as stale; a tree drawn
        // after it is not.
        return treeData.getLastDrawnTime().before(d);
    }

	private TreeRules getTreeRules ()
	{
        TreeRules rules = m_rules;

		if(rules == null)
		{
            rules = (TreeRules)findAttribute (DEFAULT_RULES_LOCATION_ATTR);

            if (rules == null )
  			    throw new NullPointerException (getFullName (DEFAULT_RULES_LOCATION_ATTR));
        }

		return rules;
	}


	public int doStartTagDisplay () throws ServletException, IOException
	{
		try
		{
			// this is public UITree obtained as request attribute and it's rules
			UITree tree = getTree();
			TreeRules rules = getTreeRules();

			synchronized(tree)
			{
				// client data for tree in JS
                Data treeDataInJs = getClientData(tree);
                String strTreeScriptId = getScriptId(tree);

				// current tree presence in cache check.
                int iTreeId = getClientData(tree).getTreeUniqueId();

				// Slot 0 holds the tree script id, slot 1 the tag's full name and slot 2 the
				// current node id; action and extra-text patterns from the rules are formatted
				// with {0}, {1} and {2} against this array.
				m_arrIdentifiers = new Object[3];
				m_arrIdentifiers[0] = strTreeScriptId;
				m_arrIdentifiers[1] = getFullName();

				String strUrlBase = getJsp().getAppHttpRootUrl() + getWebSessionContext().getImagesUrl();

				setRequestAttribute(TREE_CACHE_NAME_ATTR, getFullName());
				setRequestAttribute(TREE_ID_ATTR, strTreeScriptId);
				setRequestAttribute(TREE_STYLE_ATTR, m_strStyle);
				setRequestAttribute(TREE_ROOT_EXIST_ATTR, m_bRoot);
				setRequestAttribute(TREE_ENABLE_DRAG_DROP_ATTR, true);
				setRequestAttribute(TREE_ENABLE_CHECKMARKS_ATTR, tree.isCheckable());
				setRequestAttribute(TREE_WIDTH_ATTR, m_strWidth);
				setRequestAttribute(TREE_HEIGHT_ATTR, m_strHeight);
				setRequestAttribute(TREE_ICON_SIZE_ATTR, m_strIconSize);
                setRequestAttribute(TREE_SCROLL_TOP, treeDataInJs.getScrollTop());
                setRequestAttribute(TREE_SCROLL_LEFT, treeDataInJs.getScrollLeft());
				setRequestAttribute(TREE_SCRIPT_VARIABLE_NAME_ATTR, TREE_SCRIPT_VARIABLE_NAME);
				setRequestAttribute(TREE_FRAMEWORK_ATTR, "FW");
				setRequestAttribute(TREE_IMAGES_URL_BASE_ATTR, strUrlBase);
				setRequestAttribute(TREE_ENABLED_ATTR, m_bEnabled);

                UITreeElement selected = tree.getSelectedElement();

                if(selected == null)
                    setRequestAttribute(TREE_SELECTED_ELEMENT_ATTR, -1);
                else
                    setRequestAttribute(TREE_SELECTED_ELEMENT_ATTR, getScriptId(selected));

                // Storing container info
                if(m_strContainer != null)
				{
                    setRequestAttribute(TREE_DISPLAY_INSIDE_CONTAINER, true);
                    setRequestAttribute(TREE_CONTAINER, m_strContainer);
				}
				else
				{
                    setRequestAttribute(TREE_DISPLAY_INSIDE_CONTAINER, false);
				}

                // inspecting JS main tree to see if it is already in cached
                // Modification log for current tree
				Vector modificationsLog = tree.getModificationsLog();
                boolean bFullRefresh = false;

                // Getting tree refresh flag. In case refresh is detected, will declare tree not cached
				bFullRefresh = (!isRefreshDetected()) && isTreeInCache(tree) && (!wasInvalidated(treeDataInJs)) ? false : true;

                // If no refresh is detected -> Checking if first modification concerns the root
				if( (!bFullRefresh) && (modificationsLog.size() > 0))
				{
					Modification first = (Modification)modificationsLog.elementAt(0);
                    // A modification on the root cannot be expressed as an incremental change, so
                    // it also forces a full redraw; a null first entry leaves incremental mode on.
                    bFullRefresh = (first != null) && (first.getNode().isRoot());
				}

				if(bFullRefresh)
				{
					// if not -> full tree refresh is needed
					doFullTreeRefresh(tree, rules);
				}
				else
				{
					// if yes -> modifications may be simply applied
					applyModifications(tree, modificationsLog, rules);
				}

				// Declaring that all tree modifications data is saved by this tag and resetting tree log
				tree.resetModificationsLog();

				// Storing new tree id to attribute
				setSessionAttribute(TREE_CACHED_ID, iTreeId);

				treeDataInJs.setDrawn();
			}

			return EVAL_BODY_INCLUDE;
		}
		catch(Exception e)
		{
			processException(e);
		}

		return SKIP_BODY;
	}


    private void applyModifications(final UITree tree, final Vector modifications, final TreeRules rules)
          throws UITreeException
	{
        final StringBuffer sbExtraJsInstructions = new StringBuffer(255);
		final Set setProcessedElements = new HashSet();
		final Iterator iterModifications = modifications.iterator();
		Modification modify = null;
        UITreeElement node = null;

		while(iterModifications.hasNext())
		{
			modify = (Modification)iterModifications.next();
			node = modify.getNode();

			switch(modify.getType())
			{
				case 1:
				{
					// Deleting tree node
					deleteTreeElement(node);
					break;
				}

				case 3:
				{
					// Moving node up
					moveTreeElementUp(node);
					break;
				}

				case 2:
				{
					// Inserting tree node
					addTreeElement(tree, rules, node, sbExtraJsInstructions, modify.getPos());
					break;
				}

				case 0:
				{
					// Updating tree node
					updateTreeElement(tree, rules, node);
					break;
				}
			}

			// The counter numbers the per-node request attributes, for example "${0}.nid" becomes
			// "$3.nid" for the fourth change, and its final value is published as the total.
			m_iTreeModificationCounter ++;
		}

		setRequestAttribute(TREE_EXPECT_CACHE_PRESENCE, true);
		setRequestAttribute(TREE_EXTRA_JS_INSTRUCTIONS, sbExtraJsInstructions.toString());
		setRequestAttribute(MODIFICATION_TOTAL, m_iTreeModificationCounter);

		// Cleaning up...
		setProcessedElements.clear();
    }


    private void doFullTreeRefresh(final UITree tree, final TreeRules rules)
          throws UITreeException
	{
        final StringBuffer sbExtraJsInstructions = new StringBuffer(255);
		UITreeElement node = null;
		final Enumeration enumModifications = tree.searchInDepth();

		while(enumModifications.hasMoreElements())
		{
			node = (UITreeElement)enumModifications.nextElement();

			// When the root is hidden, it is skipped and its children become top-level nodes.
			if( (!m_bRoot) && (node.isRoot()))
				continue;

			// Instructions for new tree
			addTreeElement(tree, rules, node, sbExtraJsInstructions, TreeNodeTag.POS_LAST);

			m_iTreeModificationCounter ++;
		}

		setRequestAttribute(TREE_EXPECT_CACHE_PRESENCE, false);
		setRequestAttribute(TREE_EXTRA_JS_INSTRUCTIONS, sbExtraJsInstructions.toString());
		setRequestAttribute(MODIFICATION_TOTAL, m_iTreeModificationCounter);
    }

    private void addTreeElement(final UITree tree, final TreeRules rules, final UITreeElement element,
                                final StringBuffer sbTmp, final int position) throws UITreeException
	{
		// Getting relevant attributes for node
        final UITreeElement parent = element.getParent();
        // The parent id is null for the root when the root is shown, and for top-level nodes when
        // it is hidden, so those nodes attach to the tree itself.
        final String strParentId = m_bRoot && element.isRoot() || (!m_bRoot && parent.isRoot()) ? null : getScriptId(parent);
        final String strScriptId = getScriptId(element);
        final String strPicture = rules.getPicture(element);
        final String strAction = rules.getAction(element);
        final String strExtraText = rules.getExtraText(element);
        final String strMenuTmp = rules.getMenuName(element);
        final String strMenuIdentifier = (strMenuTmp == null) ? null : getFullName(strMenuTmp);

		// Set before the action and extra text are formatted so that {2} expands to this node's
		// id.
		m_arrIdentifiers[2] = strScriptId;

		final Object[] arrParam = new Object[]{ String.valueOf(m_iTreeModificationCounter)};

		setRequestAttribute(MessageFormat.format(NODE_POSITION_ATTR, arrParam), position);
		setRequestAttribute(MessageFormat.format(NODE_MODIFICATION_TYPE, arrParam), "add");
		setRequestAttribute(MessageFormat.format(NODE_TYPE_ATTR, arrParam), element.isFolder() ? "folder" : "leaf");
		setRequestAttribute(MessageFormat.format(NODE_PARENT_ID_ATTR, arrParam), strParentId);
		setRequestAttribute(MessageFormat.format(NODE_ID_ATTR, arrParam), strScriptId);
		setRequestAttribute(MessageFormat.format(NODE_CAPTION_ATTR, arrParam), element.getDisplayName());
		setRequestAttribute(MessageFormat.format(NODE_TITLE_ATTR, arrParam), element.getHint("\n"));

        if(strPicture != null)
        {
            setRequestAttribute(MessageFormat.format(NODE_IMG_OPEN_ATTR, arrParam), strPicture);
            setRequestAttribute(MessageFormat.format(NODE_IMG_CLOSE_ATTR, arrParam), strPicture);
        }

        if(strAction != null)
            setRequestAttribute(MessageFormat.format(NODE_ACTION_ATTR, arrParam),
                                MessageFormat.format(strAction, m_arrIdentifiers));

		if(strMenuIdentifier != null)
			setRequestAttribute(MessageFormat.format(NODE_CONTEXT_MENU_ATTR, arrParam), strMenuIdentifier);

		if(strExtraText != null)
		{
            // Storing additional instructions
            sbTmp.append(MessageFormat.format(strExtraText, m_arrIdentifiers));
            sbTmp.append("\n");
        }

        // setting drag type
        setRequestAttribute(MessageFormat.format(NODE_DRAG_TYPE_ATTR, arrParam), element.getDragType());

        if(tree.isCheckable())
        {
            setRequestAttribute(MessageFormat.format(NODE_CHECKED_ATTR, arrParam), element.isChecked());
            setRequestAttribute(MessageFormat.format(NODE_ENABLE_CHANGE_CHECKSTATE_ATTR, arrParam), true);
            setRequestAttribute(MessageFormat.format(NODE_CAN_FULL_UNCHECK_ATTR, arrParam), element.isUncheckedStateEnabled());
        }

        setRequestAttribute(MessageFormat.format(NODE_EXPANDED_ATTR, arrParam), element.isExpanded());
        setRequestAttribute(MessageFormat.format(NODE_CAN_EXPAND_IF_CHILDLESS_ATTR, arrParam), ! element.isLeafWhenEmpty());

        // Now setting drop types if there are ones
        final int[] dropTypes = element.getDropTypes();

        if( (dropTypes == null) || (dropTypes.length <= 0))
            return;

        final int  iAllowedDropTypesCount = dropTypes.length;

        final StringBuffer dropBuffer = new StringBuffer(iAllowedDropTypesCount * 10);

        dropBuffer.append("{");

        // Each drop type adds an entry such as "\"5\":1,", so types 5 and 7 give {"5":1,"7":1}
        // once the trailing comma is replaced.
        for(int iDropCount = iAllowedDropTypesCount, i = 0; iDropCount > 0; iDropCount --, i ++)
            dropBuffer.append(MessageFormat.format(DROP_ELEMENT_PATTERN, String.valueOf(dropTypes[i])));

        // this is to replace last comma by curly brace.
        dropBuffer.setCharAt(dropBuffer.length() - 1, '}');

        setRequestAttribute(MessageFormat.format(NODE_DROP_TYPES_ATTR, arrParam), dropBuffer.toString());
    }


    private void deleteTreeElement(final UITreeElement element) throws UITreeException
	{
		final Object[] arrParam = new Object[]{ String.valueOf(m_iTreeModificationCounter) };

		setRequestAttribute(MessageFormat.format(NODE_MODIFICATION_TYPE, arrParam), "delete");
		setRequestAttribute(MessageFormat.format(NODE_ID_ATTR, arrParam), getScriptId(element));
	}


    private void updateTreeElement(final UITree tree, final TreeRules rules, final UITreeElement element)
          throws UITreeException
	{
		String strScriptId = getScriptId(element);
		String strAction;
		String strMenuTmp;

		m_arrIdentifiers[2] = strScriptId;

		final Object[] arrParam = new Object[]{ String.valueOf(m_iTreeModificationCounter) };

        // Extracting attribute values...
		strAction = rules.getAction(element);
		strMenuTmp = rules.getMenuName(element);

		setRequestAttribute(MessageFormat.format(NODE_MODIFICATION_TYPE, arrParam), "update");
		setRequestAttribute(MessageFormat.format(NODE_ID_ATTR, arrParam), getScriptId(element));
		setRequestAttribute(MessageFormat.format(NODE_CAPTION_ATTR, arrParam), element.getDisplayName());
		setRequestAttribute(MessageFormat.format(NODE_TITLE_ATTR, arrParam), element.getHint("\n"));

        if(tree.isCheckable())
        {
            setRequestAttribute(MessageFormat.format(NODE_CHECKED_ATTR, arrParam), element.isChecked());
            setRequestAttribute(MessageFormat.format(NODE_ENABLE_CHANGE_CHECKSTATE_ATTR, arrParam), true);
            setRequestAttribute(MessageFormat.format(NODE_CAN_FULL_UNCHECK_ATTR, arrParam), element.isUncheckedStateEnabled());
        }

        setRequestAttribute(MessageFormat.format(NODE_EXPANDED_ATTR, arrParam), element.isExpanded());
        setRequestAttribute(MessageFormat.format(NODE_CAN_EXPAND_IF_CHILDLESS_ATTR, arrParam), ! element.isLeafWhenEmpty());

        if(strAction != null)
            setRequestAttribute(MessageFormat.format(NODE_ACTION_ATTR, arrParam), MessageFormat.format(strAction, m_arrIdentifiers));

        if(strMenuTmp != null)
        {
            final String strMenuIdentifier = getFullName(strMenuTmp);

            setRequestAttribute(MessageFormat.format(NODE_CONTEXT_MENU_ATTR, arrParam), strMenuIdentifier);
        }
    }


    private void moveTreeElementUp(final UITreeElement element) throws UITreeException
	{
		final Object[] arrParam = new Object[]{ String.valueOf(m_iTreeModificationCounter) };

		setRequestAttribute(MessageFormat.format(NODE_MODIFICATION_TYPE, arrParam), "move_up");
		setRequestAttribute(MessageFormat.format(NODE_ID_ATTR, arrParam), getScriptId(element));
	}


	/**
	 * After tree has been included this method cleans up request attributes
	 * and references related with tree.
	 */
	public void doAfterJspIncluded()
	{
		// Removing tag specific variables
		removeRequestAttribute(MODIFICATION_TOTAL);
		removeRequestAttribute(TREE_ENABLED_ATTR);

		// Request-scoped references are dropped so a reused tag instance does not keep the
		// previous request's tree.
		m_tree = null;
		m_rules = null;
	}


    // This method is used to restore tree state according to information collected
    // by treeview state tag.
	public static boolean saveTreeState(final String strName, final UITree tree, final BaseTag tag)
	{
        return saveTreeState(strName, tree, tag, SAVE_ALL);
	}


    /**
     * This method changes state of the tree according to state defined by
     * corresponding treeview state tag. <p>
     *
     * It is important to note that this method does not crash or throw exception
     * in case state attribute refers to object or its attribute which is not of
     * correct type or does not exist in session. Usualy this simply does nothing. <p>
     *
     * @param strName - name under which substate of treeview was saved
     * @param tree - tree to modify state
     * @param tag - tag with which savestate was issued
     * @return false
     */
    public static boolean saveTreeState(final String strName, final UITree tree, final BaseTag tag,
                                        final int iOperationFlags)
    {
        // The state bean is a string of key=value pairs joined by '&'; node lists within a value
        // are separated by ';'.
        final String strTreeStateBean = tag.findAttribute(strName + ".state", (String) null);

        if(strTreeStateBean != null)
        {
            final NamedParametersList list = new NamedParametersList();

            list.setKeyValueDelimiter(KEY_VALUE_DELIMITER);
            list.setKeyValuePairDelimiter(KEY_PAIR_DELIMITER);
            list.loadFromString(strTreeStateBean);

            // Restoring scroll position (if fits into mask)
            final Data treeDataInJs = getClientDataForSave(tree);

            // Scroll state is kept only in client data, so a tree that has never been drawn has no
            // scroll state to restore.
            if( ((iOperationFlags & SAVE_SCROLL_POSITION) != 0) && (treeDataInJs != null))
            {
                // Missing or unparsable scroll values become -1, which is the same as the initial
                // unset value in Data.
                treeDataInJs.setScrollTop(StringUtils.parseInt(list.get(SCROLL_TOP), -1));
                treeDataInJs.setScrollLeft(StringUtils.parseInt(list.get(SCROLL_LEFT), -1));
            }

            // processing SELECTED_NODE
            if((iOperationFlags & SAVE_SELECTED_ELEMENT) != 0)
            {
                try
                {
                    // A missing or unknown selected id throws, the exception is caught, and the
                    // current selection is left as it is.
                    tree.select(tree.getElementByID(getTreeId(list.get(SELECTED_NODE))));
                }
                catch(Exception e)
                {
                    // no such tree node
                }
            }

            // adopting expanded state for nodes
            if((iOperationFlags & SAVE_EXPANDED_NODES) != 0)
            {
                // processing EXPANDED_NODES
                final String strExpandedNodes = list.get(EXPANDED_NODES);

                if(strExpandedNodes != null)
                {
                    // Every node is collapsed first so that the saved list becomes the exact set
                    // of expanded nodes; if the key is absent, the expansion state is left as it
                    // is.
                    tree.expandAll(false);

                    final String arrNodes[] = StringUtils.splitStringByDelimiter(strExpandedNodes, ELEMENTS_DELIMITER);

                    for(int iCount = arrNodes.length - 1; iCount >= 0; iCount --)
                    {
                        try
                        {
                            tree.getElementByID(getTreeId(arrNodes[iCount])).setExpanded(true);
                        }
                        catch(Exception e)
                        {
                            // We here assume this exception to mean that there is no such
                            // element in tree so we do nothing...
                        }
                    }
                }
            }

            // adopting checked state for nodes
            if(tree.isCheckable() && ((iOperationFlags & SAVE_CHECKMARKS) != 0))
            {
                // processing CHECKED_NODES
                final String strCheckedNodes = list.get(CHECKED_NODES);

                if(strCheckedNodes != null)
                {
                    // Every node is unchecked first so that only the listed nodes end up checked;
                    // unknown ids are skipped.
                    tree.checkAll(false);

                    final String strCheckedNodesArr[] = StringUtils.splitStringByDelimiter(strCheckedNodes, ELEMENTS_DELIMITER);

                    for(int iCheckedNodesCount = strCheckedNodesArr.length - 1; iCheckedNodesCount >= 0; iCheckedNodesCount --)
                    {
                        try
                        {
                            tree.getElementByID(getTreeId(strCheckedNodesArr[iCheckedNodesCount])).check(true);
                        }
                        catch(Exception e)
                        {
                            // We here assume this exception to mean that there is no such
                            // element in tree so we do nothing...
                        }
                    }
                }
            }
        }

		// This method always returns false, whatever was restored.
		return false;
    }


    /**
	 * Retrieves UITreeElement considered to be active.
	 *
	 * @return
	 *         <ul>
	 *         <li>model object corresponding to active element, or
	 *         <li>
	 *         <li>null
	 *         <ul>
	 *
	 */
    public static UITreeElement getActiveNode(final String strName, final UITree tree, final BaseTag tag)
    {
        final String strNodeId = tag.findAttribute(strName + ".activenode", "");

        // An empty or absent attribute means there is no active node.
        if(strNodeId.length() == 0)
            return null;

        try
        {
            return tree.getElementByID(getTreeId(strNodeId));
        }
        catch(UITreeException e)
        {
            return null;
        }
    }


    /**
	 * Retrieves UITreeElement by its script identifier.
	 *
	 * @return
	 *         <ul>
	 *         <li>model object corresponding to given identifier, or
	 *         <li>
	 *         <li>null
	 *         <ul>
	 *
	 */
    public static UITreeElement getElementById(final UITree tree, final String strNodeId)
    {
        // A null id is not handled here and throws; an empty id returns null.
        if(strNodeId.length() == 0)
            return null;

        try
        {
            return tree.getElementByID(getTreeId(strNodeId));
        }
        catch(UITreeException e)
        {
            return null;
        }
    }


	/**
	 * Retrivies refresh flag from request
	 */
    private boolean isRefreshDetected()
    {
        return findAttribute("$submitted", "").equals("refresh");
    }


    /**
     * Retrivies submit flag from request by prefix
     */
    public static boolean isTreeSubmitted(final String strName, final BaseTag tag)
    {
        return tag.findAttribute(strName + ".submitted", "").equals("submit");
    }


    /**
     * Retrivies dragdrop flag from request by prefix
     */
    private static boolean isTreeDragged(final String strName, final BaseTag tag)
    {
        return tag.findAttribute(strName + ".submitted", "").equals("dragdrop");
    }


    /**
     * Performs drag and drop action in case tree was dragged
     */
	public static boolean processDragAndDrop(final String strName, final UITree tree, final BaseTag tag)
	          throws UITreeException
	{
		if(isTreeDragged(strName, tag))
		{
			// A missing drag or drop attribute passes null to the tree's drag-and-drop action; an
			// unknown id propagates the tree exception.
			tree.doDragAndDropAction(getDraggedNode(strName, tree, tag), getDroppedNode(strName, tree, tag));
			return true;
		}
		else
        {
            return false;
        }
	}


    private static UITreeElement getDraggedNode(final String strName, final UITree tree, final BaseTag tag)
          throws UITreeException
    {
        final String strNodeId = tag.findAttribute(strName + ".dragnode", "");

        if(strNodeId.length() == 0)
            return null;

        return tree.getElementByID(getTreeId(strNodeId));
    }


    private static UITreeElement getDroppedNode(final String strName, final UITree tree, final BaseTag tag)
          throws UITreeException
    {
        final String strNodeId = tag.findAttribute(strName + ".dropnode", "");

        if(strNodeId.length() == 0)
            return null;

        return tree.getElementByID(getTreeId(strNodeId));
    }


    /**
     * Per-tree state stored as the tree's client data, which keeps the id, scroll position and
     * last draw time between requests.
     */
    private final static class Data
	{
		/**
		 * Unique for tree id. It is caclulated first time tree is being drawn
		 * and never changed. (and of course, saved to cache)
		 */
		private int m_iTreeUniqueId;

		/** Tree scrollbash top position. Excluding grid headers */
		private int m_iScrollTop = - 1;

		/** Tree scrollbash left position. Excluding grid headers */
		private int m_iScrollLeft = - 1;

		/** Represents whether tree is presend in cache of user browser */
		private boolean m_bCacheMissing = true;

		/**
		 * Last time this tree was drawn. In case this value is older than
		 * GlobalInvalidationTimestamp tree will be drawn as totally new one
		 */
		private Date m_dateLastDrawn = new Date();


		public Data (int iUniqueId)
		{
			m_iTreeUniqueId = iUniqueId;
		}


		public boolean isCacheMissing ()
		{
			return m_bCacheMissing;
		}


		public int getScrollLeft ()
		{
			return m_iScrollLeft;
		}


		public int getScrollTop ()
		{
			return m_iScrollTop;
		}


		public void setCacheMissing (boolean bCacheMissing)
		{
			m_bCacheMissing = bCacheMissing;
		}


		public void setScrollLeft (int iScrollLeft)
		{
			m_iScrollLeft = iScrollLeft;
		}


		public void setScrollTop (int iScrollTop)
		{
			m_iScrollTop = iScrollTop;
		}


		public int getTreeUniqueId ()
		{
			return m_iTreeUniqueId;
		}


		public void setDrawn ()
		{
			m_dateLastDrawn = new java.util.Date();
		}


		protected Date getLastDrawnTime ()
		{
			return m_dateLastDrawn;
		}
	}
}
