/*
 * Drives the page that shows an OLAP filter tree for the active OlapFilterDocument and acts on
 * what the user submits from it. A static block fills per-type image and action tables and builds
 * one shared OlapFilterTreeRules from them. On display, the document's filter tree and the rules
 * are placed in request attributes for the included page, and doAfterJspIncluded removes them
 * again. doFormSave records the tree state from the form. doFormProcess then explores a clicked
 * cube, dimension or attribute node, closes the document on close or cancel, or on OK applies the
 * tree state, closes the document and may run the query.
 */
package com.ibm.qmf.taglib.query.olap;

import com.ibm.qmf.qmflib.ui.OlapFilterUITree;
import com.ibm.qmf.qmflib.ui.OlapFilterUITreeConst;
import com.ibm.qmf.qmflib.ui.OlapFilterUITreeElement;
import com.ibm.qmf.qmflib.ui.QueryUIConst;
import com.ibm.qmf.qmflib.ui.UITree;
import com.ibm.qmf.qmflib.ui.UITreeElement;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.htmlext.tree.DefaultTreeRules;
import com.ibm.qmf.taglib.htmlext.tree.TreeRules;
import com.ibm.qmf.taglib.htmlext.tree.TreeTag;

import java.io.IOException;

import javax.servlet.ServletException;

public class OlapFilterTag extends BaseTag implements UI, PersistientFormProcessor, NameSpace
{
  private static final String COPYRIGHT = 
    "Licensed Materials - Property of Example Corp\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Prefix TreeTag uses both to save tree state and to tell which node was clicked; the two names
   * below are the request attributes set for the included page.
   */
  private static final String    TREE_ATTR         = "$tree";
  private static final String    TREE_TREE_ATTR    = "$tree.tree";
  private static final String    TREE_RULES_ATTR   = "$tree.rules";

  private static final String BUTTON_OK     = "$ok";
  private static final String BUTTON_CANCEL = "$cancel";

  /**
   * Built once in the static block after IMAGES and ACTIONS are filled, and shared by every
   * instance of this tag.
   */
  private static final TreeRules  TREE_RULES;

  /**
   * Sized by the count constants; any slot not set in initMappings stays null.
   */
  private static final String[]   IMAGES  = new String[QueryUIConst.P_COUNT];
  private static final String[]   ACTIONS = new String[OlapFilterUITreeConst.TYPES_COUNT];

  private static final String IMG_CUBE                      = "olap_c.gif";
  private static final String IMG_CUBE_DIMENSION            = "olap_dim.gif";
  private static final String IMG_CUBE_DIMENSION_ATTRIBUTE  = "olap_att.gif";
  private static final String IMG_CUBE_DIMENSION_ATTRIBUTE_VALUE  = "olap_att_v.gif";

  static
  {
    // Must run before the rules are built so that the arrays passed in are already filled.
    initMappings();

    TREE_RULES = new OlapFilterTreeRules(IMAGES, ACTIONS, null, null);
  }

  // image slots and per-element-type actions for the filter tree
  private static void initMappings()
  {
    IMAGES[QueryUIConst.P_CUBE]   = IMG_CUBE;
    IMAGES[QueryUIConst.P_CUBE_DIM]   = IMG_CUBE_DIMENSION;
    IMAGES[QueryUIConst.P_CUBE_DIM_ATTR]   = IMG_CUBE_DIMENSION_ATTRIBUTE;
    IMAGES[QueryUIConst.P_FILTER_ATTR_VALUE]   = IMG_CUBE_DIMENSION_ATTRIBUTE_VALUE;

    // The three node types that can be expanded share one action pattern with a "{0}" placeholder;
    // restricted values get ACTION_NONE, so they carry no action.
    ACTIONS[OlapFilterUITreeConst.TYPE_FILTER_CUBE]   = "submitTree_{0}";
    ACTIONS[OlapFilterUITreeConst.TYPE_FILTER_DIMENSION]   = "submitTree_{0}";
    ACTIONS[OlapFilterUITreeConst.TYPE_FILTER_ATTRIBUTE]   = "submitTree_{0}";
    ACTIONS[OlapFilterUITreeConst.TYPE_FILTER_RESTRICTED_VALUE]   = TreeTag.ACTION_NONE;
  }

  protected void doClean() {
    super.doClean();
  }

  /**
   * The tree and rules lookups sit inside the try, so a failure goes to processException and the
   * body is still included.
   */
  public int doStartTagDisplay() throws ServletException, IOException
  {
    OlapFilterDocument doc = (OlapFilterDocument) getActiveDocument(OlapFilterDocument.class); 
 
    try
    {
      setRequestAttribute(TREE_TREE_ATTR, doc.getFilterTree());
      setRequestAttribute(TREE_RULES_ATTR, TREE_RULES);
    }
    catch (Exception e)
    {
      processException(e);
    }

    return EVAL_BODY_INCLUDE;
  }

  /**
   * Paired with doStartTagDisplay so the tree and rules do not stay in the request after the page
   * is included.
   */
  public void doAfterJspIncluded() 
  {
    removeRequestAttribute(TREE_TREE_ATTR);
    removeRequestAttribute(TREE_RULES_ATTR);
  }
  public String getJspName() {
    return "OlapFilterUI";
  }

  /**
   * Looks up the active document on each call rather than keeping a reference in the tag.
   */
  private UITree getTree() {
    OlapFilterDocument doc = (OlapFilterDocument) getActiveDocument(OlapFilterDocument.class);
    return doc.getFilterTree();
  }

  public void doFormSave() throws ServletException, IOException
  {
    TreeTag.saveTreeState(TREE_ATTR, getTree(), this);
  }

  public void doFormProcess() throws ServletException, IOException {
    OlapFilterDocument doc = (OlapFilterDocument) getActiveDocument(OlapFilterDocument.class);
    DocumentList       list = doc.getBaseQueryDocument().getDocumentList();
    
    try
    {
    	// Checked in order: a tree click first, then close or cancel, then OK. A click on any type
    	// other than cube, dimension or attribute falls into the empty default and changes
    	// nothing.
    	if (TreeTag.isTreeSubmitted(TREE_ATTR,this))
      {
        OlapFilterUITree tree = doc.getFilterTree();
        OlapFilterUITreeElement activeNode = (OlapFilterUITreeElement) TreeTag.getActiveNode(TREE_ATTR, tree, this);

        switch (activeNode.getElementType())
        {
          case OlapFilterUITreeConst.TYPE_FILTER_CUBE:
          case OlapFilterUITreeConst.TYPE_FILTER_DIMENSION:          	
          case OlapFilterUITreeConst.TYPE_FILTER_ATTRIBUTE:
            tree.explore(activeNode);
            break;
          default:
        }
      }
      else if (isButtonPressed("$close") || isButtonPressed(BUTTON_CANCEL))
      {
        // "$close" is handled like cancel: the document is dropped without applying the tree
        // state.
        list.removeActiveDocument();
      }
      else if (isButtonPressed(BUTTON_OK))
      {
      	// processState runs before the removal, so if it throws, the document stays open. Its
      	// result decides whether the query runs after the document has been removed.
      	boolean run = getTree().processState();
        list.removeActiveDocument();
        if (run)
          getWebSessionContext().getOperations().runQuery();
      }
    }
    catch (Exception e)
    {
      processException(e);
    }
  }

  /**
   * Tree rules that give an expandable node its action only while it has not yet been explored.
   */
  static protected class OlapFilterTreeRules extends DefaultTreeRules implements OlapFilterUITreeConst
  {
    private static final String COPYRIGHT = 
      "Licensed Materials - Property of Example Corp\n" +
      "5625-DB2\n" +
      "5724-E86\n" +
      "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
      "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    public OlapFilterTreeRules(String[] images, String[] actions, String[] imagesExtra, String[] actionsExtra)
    {
      super(images, actions, imagesExtra, actionsExtra);
    }

  	public  String getAction(UITreeElement element)
    {
      defaultAction: switch (element.getElementType())
      {
        case TYPE_FILTER_CUBE:
        case TYPE_FILTER_DIMENSION:         	
        case TYPE_FILTER_ATTRIBUTE:
      	  // Example: a dimension with 0 children and isLeafWhenEmpty false breaks out of the
      	  // switch and gets the table action "submitTree_{0}". Once it has children, or when it is
      	  // empty but meant to be a leaf, it gets ACTION_NONE, so it cannot be submitted again.
      	  if (element.getChildrenCount() == 0 && !element.isLeafWhenEmpty())
            break defaultAction;
          return TreeTag.ACTION_NONE;
  
        default:
      }
      
      // All other types, restricted values included, use the default lookup in the ACTIONS table.
      return super.getAction(element);
    }
  }
}
