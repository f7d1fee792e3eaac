/*
 * Writes at most one script call on the tTree object, which adds a leaf or folder, deletes or
 * updates a node, or moves a node up. Setters turn tag attribute expressions into typed fields.
 * When display starts, findAttributes fills any field still at its initial value from a
 * "$"-prefixed name. doStartTagDisplay then builds an argument array for the chosen operation,
 * turns it into a parameter string with JScriptUtil and formats the call with MessageFormat. The
 * body is always skipped, and doClean puts every field back to the defaults that findAttributes
 * tests for.
 */
package com.ibm.qmf.taglib.htmlext.tree;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.scriptutil.JScriptObject;
import com.ibm.qmf.taglib.scriptutil.JScriptUtil;
import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.codec.JavaSourceCodec;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public class TreeNodeTag extends BaseTag {

    private static final String LICENSE_TEXT = 
        "Licensed Materials - Property of Contoso\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
	"(c) Copyright Fabrikam Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" + 
        "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";

    /**
     * {0} receives the object name "tTree" and {1} the parameter string, so for a parameter string
     * P, MessageFormat yields a newline, four spaces and tTree.addFolder(P);. The other patterns
     * work the same way with other method names.
     */
    private final String ADD_FOLDER_PATTERN =
           "\n" +
           "    {0}.addFolder({1});";

    private final String ADD_LEAF_PATTERN =  
           "\n" +
           "    {0}.addLeaf({1});";

    private final String DELETE_NODE_PATTERN = 
           "\n" +
           "    {0}.deleteNode({1});";

    private final String UPDATE_NODE_PATTERN =
           "\n" +
           "    {0}.updateNode({1});";

    private final String MOVE_NODE_UP_PATTERN = 
           "\n" +
           "    {0}.moveNodeUp({1});";
    
    /**
     * Marks the caption as unset: findAttributes looks up the "$ncaption" value only while
     * m_strCaption still equals this value.
     */
    private static final String DEFAULT_CAPTION = "";

    //types 
    private static final int I_TYPE_NONE = 0;
    /**
     * Node kinds chosen by setType; only folder and leaf produce output for an add.
     */
    private static final int I_TYPE_FOLDER = 1;
    private static final int I_TYPE_LEAF = 2;
    private static final String STR_TYPE_NONE = "none";
    public static final String STR_TYPE_FOLDER = "folder";
    public static final String STR_TYPE_LEAF = "leaf";

    /**
     * -1 is both the initial value and the fallback of setPosition, and findAttributes treats any
     * position equal to it as unset.
     */
    public static final Integer POS_LAST = new Integer(-1);

    //modification types
    private static final int I_MODIFICATION_TYPE_NONE = 0;
    /**
     * Operation codes chosen by setModificationType; NONE makes doStartTagDisplay print nothing.
     */
    private static final int I_MODIFICATION_TYPE_ADD = 1;
    private static final int I_MODIFICATION_TYPE_DELETE = 2;
    private static final int I_MODIFICATION_TYPE_UPDATE = 3;
    private static final int I_MODIFICATION_TYPE_MOVE_UP = 4;
    private static final String STR_MODIFICATION_TYPE_NONE = "none";
    public static final String STR_MODIFICATION_TYPE_ADD = "add";
    public static final String STR_MODIFICATION_TYPE_DELETE = "delete";
    public static final String STR_MODIFICATION_TYPE_UPDATE = "update";
    public static final String STR_MODIFICATION_TYPE_MOVE_UP = "move_up";
    
    public static final String  MODIFICATION_TYPE_ATTR
                                        = "modification_type";
    /**
     * Public attribute names; each one has a "$"-prefixed counterpart below, and findAttributes
     * uses those counterparts.
     */
    public static final String  TYPE_ATTR               = "ntype";
    public static final String  PARENT_ID_ATTR          = "pid";
    public static final String  NODE_POSITION_ATTR      = "position";
    public static final String  ID_ATTR                 = "nid";
    public static final String  CAPTION_ATTR            = "ncaption";
    public static final String  TITLE_ATTR              = "ntitle";
    public static final String  IMG_OPEN_ATTR           = "imageOpen";
    public static final String  IMG_CLOSE_ATTR          = "imageClose";
    public static final String  ACTION_ATTR             = "action";
    public static final String  CONTEXT_MENU_ATTR       = "contextMenu";
    public static final String  DRAG_TYPE_ATTR          = "drag_type";
    public static final String  DROP_TYPES_ATTR         = "drop_types";
    public static final String  CHECKED_ATTR            = "checked";
    public static final String  ENABLE_CHANGE_CHECKSTATE_ATTR
                                        = "enable_change_checkstate";
    public static final String  CAN_FULL_UNCHECK_ATTR   = "can_full_uncheck";
    public static final String  EXPANDED_ATTR           = "expanded";
    public static final String  CAN_EXPAND_IF_CHILDLESS_ATTR
                                        = "can_expand_if_childless";

    /**
     * Written out literally, but it equals "$" plus MODIFICATION_TYPE_ATTR, like the derived names
     * that follow.
     */
    private static final String SEARCH_MODIFICATION_TYPE_ATTR 
                                        = "$modification_type";
    private static final String SEARCH_TYPE_ATTR        = "$"+TYPE_ATTR;
    private static final String SEARCH_PARENT_ID_ATTR   = "$"+PARENT_ID_ATTR;
    private static final String SEARCH_NODE_POSITION_ATTR 
                                        = "$"+NODE_POSITION_ATTR;
    private static final String SEARCH_ID_ATTR          = "$"+ID_ATTR;
    private static final String SEARCH_CAPTION_ATTR     = "$"+CAPTION_ATTR;
    private static final String SEARCH_TITLE_ATTR       = "$"+TITLE_ATTR;
    private static final String SEARCH_IMG_OPEN_ATTR    = "$"+IMG_OPEN_ATTR;
    private static final String SEARCH_IMG_CLOSE_ATTR   = "$"+IMG_CLOSE_ATTR;
    private static final String SEARCH_ACTION_ATTR      = "$"+ACTION_ATTR;
    private static final String SEARCH_CONTEXT_MENU_ATTR
                                                = "$"+CONTEXT_MENU_ATTR;
    private static final String SEARCH_DRAG_TYPE_ATTR   = "$"+DRAG_TYPE_ATTR;
    private static final String SEARCH_DROP_TYPES_ATTR  = "$"+DROP_TYPES_ATTR;
    private static final String SEARCH_CHECKED_ATTR     = "$"+CHECKED_ATTR;
    private static final String SEARCH_ENABLE_CHANGE_CHECKSTATE_ATTR
                                        = "$"+ENABLE_CHANGE_CHECKSTATE_ATTR;
    private static final String SEARCH_CAN_FULL_UNCHECK_ATTR
                                        = "$"+CAN_FULL_UNCHECK_ATTR;
    private static final String SEARCH_EXPANDED_ATTR    = "$"+EXPANDED_ATTR;
    private static final String SEARCH_CAN_EXPAND_IF_CHILDLESS_ATTR
                                        = "$"+CAN_EXPAND_IF_CHILDLESS_ATTR;
    
    /**
     * used to update modification
     */
    private int     m_iModificationType         = I_MODIFICATION_TYPE_NONE;
    /**
     * The field initializers below must match the values doClean restores and the values
     * findAttributes compares with, or unset fields would be missed or set ones overwritten.
     */
    private int     m_iType                             = I_TYPE_NONE;
    private String  m_strParentID;
    private Integer m_IPosition                         = POS_LAST;
    private String  m_strID;
    private String  m_strCaption = DEFAULT_CAPTION;
    private String  m_strTitle;
    private String  m_strIconOpen;
    private String  m_strIconClose;
    private String  m_strAction;
    private String  m_strContextMenu;
    private String  m_strDragType;
    private String  m_strDropTypes;
    /**
     * Every flag starts as TRUE and doClean resets it to TRUE.
     */
    private Boolean m_BChecked                          = Boolean.TRUE;
    private Boolean m_BEnableChangeCheckstate           = Boolean.TRUE;
    private Boolean m_BCanFullUncheck                   = Boolean.TRUE;
    private Boolean m_BExpanded                         = Boolean.TRUE;
    private Boolean m_BCanExpandIfChildless             = Boolean.TRUE;

    /**
     * Restores every field to its initializer value, so a reused tag instance does not keep the
     * previous node's settings.
     */
    protected void doClean() {
        super.doClean();
        m_iModificationType = I_MODIFICATION_TYPE_NONE;
        m_iType = I_TYPE_NONE;
        m_strParentID = null;
        m_IPosition = POS_LAST;
        m_strID = null;
        m_strCaption = DEFAULT_CAPTION;
        m_strTitle = null;
        m_strIconOpen = null;
        m_strIconClose = null;
        m_strAction = null;
        m_strContextMenu = null;
        m_strDragType = null;
        m_strDropTypes = null;
        m_BChecked = Boolean.TRUE;
        m_BEnableChangeCheckstate = Boolean.TRUE;
        m_BCanFullUncheck = Boolean.TRUE;
        m_BExpanded = Boolean.TRUE;
        m_BCanExpandIfChildless = Boolean.TRUE;
    }

    /**
     * Matching ignores case, so "Move_Up" gives I_MODIFICATION_TYPE_MOVE_UP; any unknown text
     * gives NONE, and then no script is written.
     */
    public void setModificationType(String strValue){
        String strType = parseExpr(strValue, STR_MODIFICATION_TYPE_NONE);
        if ( strType.equalsIgnoreCase(STR_MODIFICATION_TYPE_ADD))
            m_iModificationType = I_MODIFICATION_TYPE_ADD;
        else if (strType.equalsIgnoreCase(STR_MODIFICATION_TYPE_DELETE) )
            m_iModificationType = I_MODIFICATION_TYPE_DELETE;
        else if (strType.equalsIgnoreCase(STR_MODIFICATION_TYPE_UPDATE) )
            m_iModificationType = I_MODIFICATION_TYPE_UPDATE;
        else if (strType.equalsIgnoreCase(STR_MODIFICATION_TYPE_MOVE_UP) )
            m_iModificationType = I_MODIFICATION_TYPE_MOVE_UP;
        else
            m_iModificationType = I_MODIFICATION_TYPE_NONE;

    }

    /**
     * Uses the same scheme as setModificationType: "FOLDER" or "folder" gives I_TYPE_FOLDER,
     * "leaf" gives I_TYPE_LEAF, and anything else gives I_TYPE_NONE.
     */
    public void setType(String strValue){
        String strType = parseExpr(strValue, STR_TYPE_NONE);
        if ( strType.equalsIgnoreCase(STR_TYPE_FOLDER))
            m_iType = I_TYPE_FOLDER;
        else if (strType.equalsIgnoreCase(STR_TYPE_LEAF) )
                m_iType = I_TYPE_LEAF;
        else
                m_iType = I_TYPE_NONE;

    }
    /**
     * These string setters fall back to null, which findAttributes reads as unset; setCaption is
     * the only one with a "" fallback.
     */
    public void setParentID(String strValue){
        m_strParentID = parseExpr(strValue, null);
    }
    /**
     * A null or blank value gives -1 (POS_LAST) without calling parseExpr.
     */
    public void setPosition(String strValue){
        m_IPosition = strToInteger( strValue, POS_LAST.intValue() );
    }
    public void setID(String strValue){
        m_strID = parseExpr(strValue, null);
    }
    public void setCaption(String strValue){
        m_strCaption = parseExpr(strValue, "");
    }
    public void setTitle(String strValue){
        m_strTitle = parseExpr(strValue, null);
    }
    public void setIconOpen(String strValue){
        m_strIconOpen = parseExpr(strValue, null);
    }
    public void setIconClose(String strValue){
        m_strIconClose = parseExpr(strValue, null);
    }
    public void setAction(String strValue){
        m_strAction = parseExpr(strValue, null);
    }
    public void setContextMenu(String strValue){
        m_strContextMenu = parseExpr(strValue, null);
    }
    public void setDragType(String strValue){
        m_strDragType = parseExpr(strValue, null);
    }
    public void setDropTypes(String strValue){
        m_strDropTypes = parseExpr(strValue, null);
    }
    /**
     * All five flag setters share strToBoolean with a true fallback.
     */
    public void setChecked(String strValue){
        m_BChecked = strToBoolean(strValue, true);
    }
    public void setEnableChangeCheckstate(String strValue){
        m_BEnableChangeCheckstate = strToBoolean(strValue, true);
    }
    public void setCanFullUncheck(String strValue){
        m_BCanFullUncheck = strToBoolean(strValue, true);
    }
    public void setExpanded(String strValue){
        m_BExpanded = strToBoolean(strValue, true);
    }
    public void setCanExpandIfChildless(String strValue){
        m_BCanExpandIfChildless = strToBoolean(strValue, true);
    }

    /**
     * Returns the fallback for null or blank input without evaluating it, and otherwise wraps
     * parseExpr's boolean result; for example, "  " gives TRUE when bDefault is true.
     */
    private Boolean strToBoolean(String strValue, boolean bDefault){
        Boolean bResult = new Boolean(bDefault);
        if (strValue != null && strValue.trim().length()!=0)
            bResult = new Boolean(parseExpr(strValue, bDefault));

        return bResult;
    }

    /**
     * Evaluates non-blank input with parseExpr and a null fallback, then converts the result with
     * NumericUtils.stringToInt, passing iDefault as its fallback. Null input, blank input or a
     * null evaluation result yields iDefault directly.
     */
    private Integer strToInteger(String strValue, int iDefault) {
        int iResult = iDefault;
        if ( strValue != null && strValue.trim().length() > 0 ) {
            String strParsedValue = parseExpr(strValue, null);
            if ( strParsedValue != null )
                iResult = NumericUtils.stringToInt(strParsedValue, iDefault);
        }
        return new Integer(iResult);
    }

    /**
     * Fills every attribute that still has its default value
     * from the matching "$"-prefixed search attribute.
     */
     private void findAttributes(){

        // Each test below compares a field with its initial value. If they are equal, it passes
        // the matching "$" name to that field's own setter as the value to evaluate, so the
        // setter's parsing and fallbacks also apply to the looked-up value, and values already set
        // from tag attributes win.
        if (m_iModificationType == I_MODIFICATION_TYPE_NONE)
            setModificationType(SEARCH_MODIFICATION_TYPE_ATTR);

        if (m_iType == I_TYPE_NONE)
            setType(SEARCH_TYPE_ATTR);

        if (m_strParentID == null)
            setParentID(SEARCH_PARENT_ID_ATTR);

        // Integer.equals compares values, so a position explicitly given as -1 is also looked up.
        if (m_IPosition.equals(POS_LAST))
            setPosition(SEARCH_NODE_POSITION_ATTR);

        if (m_strID == null)
            setID(SEARCH_ID_ATTR);

        if (m_strCaption.equals(DEFAULT_CAPTION))
            setCaption(SEARCH_CAPTION_ATTR);

        if (m_strTitle == null)
            setTitle(SEARCH_TITLE_ATTR);
            
        if (m_strIconOpen == null)
            setIconOpen(SEARCH_IMG_OPEN_ATTR);

        if (m_strIconClose == null)
            setIconClose(SEARCH_IMG_CLOSE_ATTR);

        if (m_strAction == null)
            setAction(SEARCH_ACTION_ATTR);

        if (m_strContextMenu == null)
            setContextMenu(SEARCH_CONTEXT_MENU_ATTR);

        if (m_strDragType == null)
            setDragType(SEARCH_DRAG_TYPE_ATTR);

        if (m_strDropTypes == null)
            setDropTypes(SEARCH_DROP_TYPES_ATTR);
            
        // For the flags only TRUE counts as unset, so a flag set to false from the tag is kept,
        // while an explicit true is still looked up.
        if (m_BChecked.equals(Boolean.TRUE))
            setChecked(SEARCH_CHECKED_ATTR);

        if (m_BEnableChangeCheckstate.equals(Boolean.TRUE))
            setEnableChangeCheckstate(SEARCH_ENABLE_CHANGE_CHECKSTATE_ATTR);

        if (m_BCanFullUncheck.equals(Boolean.TRUE))
            setCanFullUncheck(SEARCH_CAN_FULL_UNCHECK_ATTR);

        if (m_BExpanded.equals(Boolean.TRUE))
            setExpanded(SEARCH_EXPANDED_ATTR);

        if (m_BCanExpandIfChildless.equals(Boolean.TRUE))
            setCanExpandIfChildless(SEARCH_CAN_EXPAND_IF_CHILDLESS_ATTR);

     }


    /**
     * findAttributes must run first so that the switch sees the looked-up values; each case then
     * builds the argument array for one client method.
     */
    public int doStartTagDisplay() throws ServletException, IOException {
        findAttributes();
        switch ( m_iModificationType ) {
            case I_MODIFICATION_TYPE_ADD : {
                // A leaf sends 12 values: it has no closed icon and none of can-full-uncheck,
                // expanded or can-expand-if-childless, which only folders take.
                if (m_iType == I_TYPE_LEAF){
                    // Caption and title pass through XMLTextCodec.encodeParameter and then
                    // JavaSourceCodec.encode before going into the script text. The other strings
                    // go in as stored, and drop types are wrapped in a JScriptObject.
                    Object[] os = {
                        m_strParentID,
                        m_IPosition,
                        m_strID,
                        JavaSourceCodec.encode(
                            XMLTextCodec.encodeParameter(m_strCaption)
                        ),
                        JavaSourceCodec.encode(
                            XMLTextCodec.encodeParameter(m_strTitle)
                        ),
                        m_strIconOpen,
                        m_strAction,
                        m_strContextMenu,
                        m_strDragType,
                        new JScriptObject(m_strDropTypes),
                        m_BChecked,
                        m_BEnableChangeCheckstate 
                    };
                    
                    // Prints tTree.addLeaf(...) on a new indented line, with the parentheses
                    // holding the parameter string built from os.
                    print(
                        MessageFormat.format(
                            ADD_LEAF_PATTERN, 
                            new Object[]{"tTree", 
                                JScriptUtil.createParamString(os)
                            }
                        )
                    );
                } else if (m_iType == I_TYPE_FOLDER){
                    // A folder sends 16 values: the closed icon follows the open one, and the
                    // three expand-related flags come at the end. Keep the order as listed, since
                    // os becomes the argument list of the call.
                    Object[] os = {
                        m_strParentID,
                        m_IPosition,
                        m_strID,
                        JavaSourceCodec.encode(
                            XMLTextCodec.encodeParameter(m_strCaption)
                        ),
                        JavaSourceCodec.encode(
                            XMLTextCodec.encodeParameter(m_strTitle)
                        ),
                        m_strIconOpen,
                        m_strIconClose,
                        m_strAction,
                        m_strContextMenu,
                        m_strDragType,
                        new JScriptObject(m_strDropTypes),
                        m_BChecked,
                        m_BEnableChangeCheckstate,
                        m_BCanFullUncheck,
                        m_BExpanded,
                        m_BCanExpandIfChildless
                    };
                    
                    print(
                        MessageFormat.format(
                            ADD_FOLDER_PATTERN, 
                            new Object[]{"tTree", 
                                JScriptUtil.createParamString(os)
                            }
                        )
                    );
                }
                    
                
                // Also reached with no output when an add has type NONE.
                break;
            }

            case I_MODIFICATION_TYPE_DELETE : {
                // Delete and move-up send only the node id, so the parent, position and display
                // fields play no part for them.
                Object[] os = {m_strID};
                print(
                    MessageFormat.format(DELETE_NODE_PATTERN,
                        new Object[]{"tTree",
                            JScriptUtil.createParamString(os)
                        }
                    )
                );
                break;
            }

            case I_MODIFICATION_TYPE_UPDATE: {
                // Update sends 9 values: the id, the encoded caption and title, the action, the
                // context menu and four flags. Parent, position, icons, drag and drop types and
                // can-full-uncheck are not sent.
                Object[] os = {
                        m_strID,
                        JavaSourceCodec.encode(
                            XMLTextCodec.encodeParameter(m_strCaption)
                        ),
                        JavaSourceCodec.encode(
                            XMLTextCodec.encodeParameter(m_strTitle)
                        ),
                        m_strAction,
                        m_strContextMenu,
                        m_BChecked,
                        m_BEnableChangeCheckstate,
                        m_BExpanded,
                        m_BCanExpandIfChildless
                    };
                    
                    print(
                        MessageFormat.format(
                            UPDATE_NODE_PATTERN,
                            new Object[]{"tTree",
                                JScriptUtil.createParamString(os)
                            }
                        )
                    );
                    break;
            }

            case I_MODIFICATION_TYPE_MOVE_UP: {
                Object[] os = {m_strID};
                print(
                    MessageFormat.format(MOVE_NODE_UP_PATTERN,
                        new Object[]{"tTree",
                            JScriptUtil.createParamString(os)
                        }
                     )
                );
            }
            // Move-up reaches here from the case above and then leaves the switch; NONE also lands
            // here and prints nothing.
            default: break;
        }
        // The tag's body is never evaluated, unlike the bodies of the splitter and invalidate
        // tags.
        return SKIP_BODY;
    }

}
