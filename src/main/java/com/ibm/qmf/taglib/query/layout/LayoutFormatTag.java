/*
 * A JSP tag drives the layout-format dialog, which edits an AttrCell and its ordered list of
 * conditional formats shown as a LayoutUITree. doStartTagDisplay reads the active
 * LayoutFormatDocument and publishes request attributes for the LayoutFormatUI page: the tree, its
 * icon rules, enable flags and the selected condition's name and expression. doFormSave writes the
 * posted tree state and condition edits back into the document. doFormProcess then acts on the
 * pressed button: close and cancel roll back, and the condition add, delete and move buttons
 * change the AttrCell and the tree together at the same index. Apply and OK validate, and the
 * checkbox submits change the tree or the document's link type.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.AttrCond;
import com.ibm.qmf.qmflib.layout.Condition;
import com.ibm.qmf.qmflib.ui.LayoutUITree;
import com.ibm.qmf.qmflib.ui.UIBaseTreeElement;
import com.ibm.qmf.qmflib.ui.UITree;
import com.ibm.qmf.qmflib.ui.UITreeElement;
import com.ibm.qmf.qmflib.ui.UITreeException;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.exception.TaglibException;
import com.ibm.qmf.taglib.htmlext.tree.DefaultTreeRules;
import com.ibm.qmf.taglib.htmlext.tree.TreeTag;

import java.io.IOException;
import java.util.Arrays;

import javax.servlet.ServletException;

/**
 * LayoutFormatTag implementation
 */
public class LayoutFormatTag extends BaseTag implements PersistientFormProcessor, UI, NameSpace
{
    /**
     * Set by both the constructor and doClean, so the tag keeps this name after its state is
     * cleared.
     */
    private static final String     DEFAULT_NAME            = "layoutformat";
    private static final String     ENABLED_ATTR            = "$tenabled";
    /**
     * Prefix that TreeTag uses to save, detect and read tree submits; the two derived keys hand
     * the tree and its rules to the JSP.
     */
    private static final String     TREE_ATTR               = "$tree";
    private static final String     TREE_TREE_ATTR          = TREE_ATTR + ".tree";
    private static final String     TREE_RULES_ATTR         = TREE_ATTR + ".rules";
    private static final String     SHOW_CONDITIONS_PANEL_ATTR = "$cpanel";
    private static final String     IS_CONDITION_ATTR       = "$iscondition";
    private static final String     COND_UP_ENABLED_ATTR    = "$cup.enabled";
    private static final String     COND_DOWN_ENABLED_ATTR  = "$cdown.enabled";
    private static final String     COND_NAME_ATTR          = "$cname";
    private static final String     COND_EXPR_ATTR          = "$cexpr";
    private static final String     OK_ATTR                 = "$ok";
    private static final String     CANCEL_ATTR             = "$cancel";
    private static final String     APPLY_ATTR              = "$apply";
    private static final String     SHOW_TASKBAR_ATTR       = "$showtaskbar";
    private static final String     SHOW_ALL_COLUMNS_ATTR     = "$allcolumns";
    /**
     * Each ".submit" key only marks which checkbox caused the post: doFormProcess tests it for a
     * non-empty value, then reads the base key as a boolean.
     */
    private static final String     SHOW_ALL_COLUMNS_SUBMIT_ATTR = SHOW_ALL_COLUMNS_ATTR + ".submit";
    private static final String     SHOW_ALL_COLUMNS_ENABLED_ATTR = SHOW_ALL_COLUMNS_ATTR + ".enabled";
    private static final String     APPLY_ALL_LEVELS_ATTR = "$applylevels";
    private static final String     APPLY_ALL_LEVELS_SUBMIT_ATTR = APPLY_ALL_LEVELS_ATTR + ".submit";
    private static final String     APPLY_ALL_LEVELS_ENABLED_ATTR = APPLY_ALL_LEVELS_ATTR + ".enabled";
    private static final String     APPLY_ALL_COLUMNS_ATTR = "$applycolumns";
    private static final String     APPLY_ALL_COLUMNS_SUBMIT_ATTR = APPLY_ALL_COLUMNS_ATTR + ".submit";
    private static final String     APPLY_ALL_COLUMNS_ENABLED_ATTR = APPLY_ALL_COLUMNS_ATTR + ".enabled";

    private static final String     IMG_ALL_COLUMNS   = "globhead.gif";
    private static final String     IMG_COLUMN        = "colhead.gif";
    private static final String     IMG_DETAIL        = "dethead.gif";
    private static final String     IMG_DEFAULT_FORMAT= "deffrmt.gif";
    private static final String     IMG_HEADER_FORMAT = "headfrmt.gif";
    private static final String     IMG_CONDITIONAL_FORMAT = "condfrmt.gif";
    private static final String     IMG_ALLLEVELES_FORMAT = "atalfrmt.gif";

    /**
     * Icon per element type, passed to DefaultTreeRules through TreeRules; slot 6 is never
     * assigned and keeps the default format image.
     */
    private static final String[]   IMAGES = new String[8];

    /**
     * Every slot gets the same pattern, so every element kind submits the tree through one action.
     */
    private static final String[]   ACTIONS = new String[6];

    /** Class initialization.  Set up mappings between client-side images and server-side actions
     * and UIBaseTreeElement.ELEMENT_TYPE-s
     */
    static {
        initMappings();
    }

    private static void initMappings() {
        // The fill must come first so unassigned slots fall back to the default image; the
        // assignments below then override their own indexes.
        Arrays.fill(IMAGES, IMG_DEFAULT_FORMAT);

        IMAGES[0] = IMG_ALL_COLUMNS;
        IMAGES[1] = IMG_COLUMN;
        IMAGES[5] = IMG_COLUMN;
        IMAGES[4] = IMG_DETAIL;
        IMAGES[3] = IMG_DETAIL;
        IMAGES[2] = IMG_HEADER_FORMAT;
        IMAGES[7] = IMG_CONDITIONAL_FORMAT;

        Arrays.fill(ACTIONS, "submitTree_{0}");
    }

    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    public LayoutFormatTag() {
        setName(DEFAULT_NAME);
    }

    public String getJspName() {
        return "LayoutFormatUI";
    }

    /**
     * Fails with a ClassCastException if the document's tree is not a LayoutUITree; the display
     * path swallows it, the form paths pass it to processException.
     */
    private LayoutUITree getTree() throws QMFDbioException, QMFException, UITreeException {
        final LayoutFormatDocument doc = (LayoutFormatDocument)getActiveDocument( LayoutFormatDocument.class );
        return (LayoutUITree)(doc.getTree());
    }

    /** Calculate all variables for jsp and set the default values
     * Set the tree and sets properties of elements of tree.
     * Set variables for switch kind of conditional block.
     * @return Constant BodyTag.EVAL_BODY_INCLUDE.
     */
    public int doStartTagDisplay() throws ServletException, IOException
    {
        // Any exception is swallowed: attributes set before the failure stay, later ones are
        // simply absent, and the body is still included.
        try {
            final LayoutFormatDocument doc = (LayoutFormatDocument)
                getActiveDocument( LayoutFormatDocument.class );

            final LayoutUITree tree = getTree();
            setRequestAttribute(TREE_TREE_ATTR, tree);
            setRequestAttribute(TREE_RULES_ATTR, new TreeRules(doc) );

            final Document activeDoc = doc.getDocumentList().getActiveDocument();
            // Controls are disabled whenever the list's active document reports itself modal; this
            // flag gates the checkboxes, condition name field and move buttons below.
            final boolean enabled = !activeDoc.isModal();
            setRequestAttribute(ENABLED_ATTR, enabled);
            setRequestAttribute(SHOW_TASKBAR_ATTR, activeDoc.getType() != "empty");

            final UIBaseTreeElement element = (UIBaseTreeElement)(tree.getSelectedElement());
            final int elkind = element.getElementType();
            // Element type 4 selects the conditions panel; the same value picks the three-way
            // link-type branch in the switch below.
            final boolean showConditionsPanel = elkind == 4;
            setRequestAttribute(SHOW_CONDITIONS_PANEL_ATTR, showConditionsPanel);
            setRequestAttribute(SHOW_ALL_COLUMNS_ATTR, tree.isShowAllColumns());

            // Disabled or general-format dialogs: the show-all-columns box follows enabled, both
            // apply-all boxes are disabled and their checked state is not set at all.
            if( !enabled || doc.getDocumentList().getActiveDocument().getType() == "layoutformatgeneral") {
                setRequestAttribute(SHOW_ALL_COLUMNS_ENABLED_ATTR, enabled);
                setRequestAttribute(APPLY_ALL_COLUMNS_ENABLED_ATTR, false);
                setRequestAttribute(APPLY_ALL_LEVELS_ENABLED_ATTR, false);
            } else {
                setRequestAttribute(SHOW_ALL_COLUMNS_ENABLED_ATTR, true);
                switch(elkind) {
                // Type 2 can only link to all columns; its box is checked when link type is 1, and
                // all-levels is forced off.
                case 2:
                    setRequestAttribute(APPLY_ALL_COLUMNS_ENABLED_ATTR, true);
                    setRequestAttribute(APPLY_ALL_COLUMNS_ATTR, doc.getLinkType() == 1);
                    setRequestAttribute(APPLY_ALL_LEVELS_ENABLED_ATTR, false);
                    setRequestAttribute(APPLY_ALL_LEVELS_ATTR, false);
                    break;
                case 4:
                    // link type: 0 - none, 1 - all columns, 2 - all levels
                    switch(doc.getLinkType()) {
                    case 0:
                        setRequestAttribute(APPLY_ALL_COLUMNS_ENABLED_ATTR, true);
                        setRequestAttribute(APPLY_ALL_COLUMNS_ATTR, false);
                        setRequestAttribute(APPLY_ALL_LEVELS_ENABLED_ATTR, true);
                        setRequestAttribute(APPLY_ALL_LEVELS_ATTR, false);
                        break;
                    case 1:
                        setRequestAttribute(APPLY_ALL_COLUMNS_ENABLED_ATTR, true);
                        setRequestAttribute(APPLY_ALL_COLUMNS_ATTR, true);
                        setRequestAttribute(APPLY_ALL_LEVELS_ENABLED_ATTR, false);
                        setRequestAttribute(APPLY_ALL_LEVELS_ATTR, false);
                        break;
                    case 2:
                        setRequestAttribute(APPLY_ALL_COLUMNS_ENABLED_ATTR, false);
                        setRequestAttribute(APPLY_ALL_COLUMNS_ATTR, false);
                        setRequestAttribute(APPLY_ALL_LEVELS_ENABLED_ATTR, true);
                        setRequestAttribute(APPLY_ALL_LEVELS_ATTR, true);
                        break;
                    // Unknown link types set none of the four apply attributes.
                    default:
                    }
                    break;
                default:
                    setRequestAttribute(APPLY_ALL_COLUMNS_ENABLED_ATTR, false);
                    setRequestAttribute(APPLY_ALL_LEVELS_ENABLED_ATTR, false);
                }
            }

            if( showConditionsPanel ) {
                String name;
                boolean showConditions = enabled;
                boolean enableDown = false, enableUp = false;
                final UIBaseTreeElement condElement = element;
                final Object content = condElement.getContent();
                name = condElement.getDisplayName();
                String expr = "";
                int count = 0;
                // The selected node holds the cell itself rather than a condition, so condition
                // editing is hidden, the expression stays empty and both move buttons stay off.
                if( content instanceof AttrCell ) {
                    showConditions = false;
                } else {
                    final UIBaseTreeElement parent = (UIBaseTreeElement)condElement.getParent();
                    // The sibling index doubles as the condition index in the AttrCell, which
                    // holds only while tree and cell are edited in step.
                    final int idx = parent.indexOf(condElement);
                    count = parent.getChildrenCount();
                    final AttrCell attr = doc.getAttrCell(true);
                    expr = attr.getCondition(idx).getConditionStr();
                    enableUp = enabled && idx != 0;
                    // With four children, only indexes 0 and 1 get a down button; the last two
                    // children never move down, and index 0 never moves up.
                    enableDown = enabled && idx < count - 2;
                }
                setRequestAttribute(IS_CONDITION_ATTR, showConditions);
                setRequestAttribute(COND_NAME_ATTR, name);
                setRequestAttribute(COND_EXPR_ATTR, expr);
                setRequestAttribute(COND_UP_ENABLED_ATTR, enableUp);
                setRequestAttribute(COND_DOWN_ENABLED_ATTR, enableDown);
            }
        } catch( Exception ignore ) {
        }
        return EVAL_BODY_INCLUDE;
    }

    /**
     * Only the tree, rules and enabled flag are removed; the other attributes set for display
     * remain on the request.
     */
    public void doAfterJspIncluded() {
        removeRequestAttribute(TREE_TREE_ATTR);
        removeRequestAttribute(TREE_RULES_ATTR);
        removeRequestAttribute(ENABLED_ATTR);
    }

// form save

    public void doFormSave() throws ServletException, IOException
    {
        // Close and cancel skip saving, so posted edits are not written into a document that
        // doFormProcess is about to roll back.
        if ( !isButtonPressed("$close") && !isButtonPressed(CANCEL_ATTR) )
        {
            try
            {
                final LayoutFormatDocument doc = (LayoutFormatDocument)getActiveDocument( LayoutFormatDocument.class );
                final LayoutUITree tree = getTree();
                TreeTag.saveTreeState(TREE_ATTR, tree, this, -3);
                final UIBaseTreeElement element = (UIBaseTreeElement)tree.getSelectedElement();
                // Picture type 7 is the slot IMAGES maps to the conditional-format icon, so the
                // selected node is a condition and its sibling index locates it in the AttrCell.
                if( element.getPictureType() == 7 ) {
                    final UIBaseTreeElement el = element;
                    final UIBaseTreeElement parent = (UIBaseTreeElement)element.getParent();
                    final int idx = parent.indexOf(el);
                    final AttrCell attr = doc.getAttrCell(true);
                    final Condition cond = attr.getCondition(idx).getCondition();
                    final String name = findAttribute(COND_NAME_ATTR, "");
                    final String expr = findAttribute(COND_EXPR_ATTR, "");
                    // The expression is always overwritten from the form; the name is compared
                    // first so the tree label is only rewritten when it actually changed.
                    cond.setExpression(expr);
                    if( !name.equals(cond.getName()) ) {
                        cond.setName(name);
                        tree.updateConditionName(el, name);
                    }
                }
                // A failed validation is reported through processException with the document's own
                // error text; nothing is rolled back here.
                if ( !doc.validate() )
                    processException(new TaglibException(doc.getError()));
            }
            catch (Exception e)
            {
                processException(e);
            }
        }
    }

// form process

    public void doFormProcess() throws ServletException, IOException
    {
        // Fetched before branching because both the cancel path and OK call close with it.
        final DocumentList docList = getDocumentList( LayoutFormatDocument.class );
        final LayoutFormatDocument doc = (LayoutFormatDocument)getActiveDocument( LayoutFormatDocument.class );
        if ( isButtonPressed("$close") || isButtonPressed(CANCEL_ATTR) ) {
            doc.rollback();
            close(docList, doc);
        } else {
            try
            {
                // Each condition edit changes the AttrCell first and then the tree at the same
                // index, keeping the two lists aligned for later index lookups.
                if( isButtonPressed("$cdel") ) {
                    final LayoutUITree tree = getTree();
                    final UIBaseTreeElement element = (UIBaseTreeElement)tree.getSelectedElement();
                    final UIBaseTreeElement parent = (UIBaseTreeElement)element.getParent();
                    final int idx = parent.indexOf(element);
                    final AttrCell attr = doc.getAttrCell(true);
                    attr.removeCondition(idx);
                    tree.removeCondition(parent, idx);
                    // After removal the next sibling slides into idx and becomes selected:
                    // deleting index 1 of A, B, C and the cell selects C.
                    tree.select( parent.getChildAt(idx) );
                } else if( isButtonPressed("$cadd") ) {
                    final LayoutUITree tree = getTree();
                    final UIBaseTreeElement element = (UIBaseTreeElement)tree.getSelectedElement();
                    final UIBaseTreeElement parent = (UIBaseTreeElement)element.getParent();
                    final AttrCell attr = doc.getAttrCell(true);
                    final AttrCond cond = new AttrCond();
                    cond.setName( getResourceString("IDS_LayoutFormatTag_NewConditionName1") );
                    // The new condition starts from a clone() of the cell with its conditions
                    // stripped, so it copies the cell's formatting without nesting conditions.
                    final AttrCell subattr = (AttrCell)attr.clone();
                    subattr.removeAllConditions();
                    cond.setAttr(subattr);
                    // Inserted at the front of both the cell and the tree, which is why child 0 is
                    // selected next.
                    attr.addCondition(cond, 0);
                    tree.addCondition(parent, cond);
                    parent.indexOf(element);
                    tree.select( parent.getChildAt(0) );
                } else if( isButtonPressed("$cup") ) {
                    final LayoutUITree tree = getTree();
                    final UIBaseTreeElement element = (UIBaseTreeElement)tree.getSelectedElement();
                    final UIBaseTreeElement parent = (UIBaseTreeElement)element.getParent();
                    final int idx = parent.indexOf(element);
                    final AttrCell attr = doc.getAttrCell(true);
                    // Depends on the display code disabling the up button at index 0; idx - 1
                    // would otherwise be -1.
                    attr.moveCondition(idx, idx - 1);
                    tree.moveConditionUp(parent, idx);
                    tree.select( parent.getChildAt(idx - 1) );
                } else if( isButtonPressed("$cdown") ) {
                    final LayoutUITree tree = getTree();
                    final UIBaseTreeElement element = (UIBaseTreeElement)tree.getSelectedElement();
                    final UIBaseTreeElement parent = (UIBaseTreeElement)element.getParent();
                    final int idx = parent.indexOf(element);
                    final AttrCell attr = doc.getAttrCell(true);
                    // Moving the following condition up into idx swaps the pair: for idx 1 the
                    // condition at 2 goes to 1, so the selected one ends at 2, matching select(idx
                    // + 1).
                    attr.moveCondition(idx + 1, idx);
                    tree.moveConditionDown(parent, idx);
                    tree.select( parent.getChildAt(idx + 1) );
                } else if( isButtonPressed(APPLY_ATTR) ) {
                    // Apply keeps the dialog open and OK closes it after applying; on an invalid
                    // document both only add the localized message and leave the document
                    // unchanged.
                    if( !doc.isValid() ) {
                        final String msg = QMF.getResourceString(getWebSessionContext().getLocalizator(), "IDT_DLGCOLFM_INVALID_EXPRESSION");
                        getWebSessionContext().addInformation(msg);
                    } else {
                        doc.apply();
                    }
                } else if( isButtonPressed(OK_ATTR) ) {
                    if( !doc.isValid() ) {
                        final String msg = QMF.getResourceString(getWebSessionContext().getLocalizator(), "IDT_DLGCOLFM_INVALID_EXPRESSION");
                        getWebSessionContext().addInformation(msg);
                    } else {
                        doc.apply();
                        close(docList, doc);
                    }
                } else {
                    // No button was pressed, so the post came from a tree click or a checkbox
                    // submit; the first of these four checks that matches wins.
                    if( TreeTag.isTreeSubmitted(TREE_ATTR, this) ) {
                        final UITree tree = getTree();
                        tree.select(TreeTag.getActiveNode(TREE_ATTR, tree, this));
                        doc.updateCurrentDocumentList();
                    } else if( findAttribute(SHOW_ALL_COLUMNS_SUBMIT_ATTR, "").length() > 0 ) {
                        final LayoutUITree tree = getTree();
                        final boolean show = findAttribute(SHOW_ALL_COLUMNS_ATTR, false);
                        tree.showAllColumn(show);
                        doc.updateCurrentDocumentList();
                    } else if( findAttribute(APPLY_ALL_COLUMNS_SUBMIT_ATTR, "").length() > 0 ) {
                        final boolean apply = findAttribute(APPLY_ALL_COLUMNS_ATTR, false);
                        // Link type 1 means all columns and 0 means none, matching the codes read
                        // back in doStartTagDisplay.
                        doc.link(apply ? 1 : 0);
                    } else if( findAttribute(APPLY_ALL_LEVELS_SUBMIT_ATTR, "").length() > 0 ) {
                        final boolean apply = findAttribute(APPLY_ALL_LEVELS_ATTR, false);
                        // Link type 2 means all levels; clearing the box also returns to 0.
                        doc.link(apply ? 2 : 0);
                    }
                }
            }
            catch (Exception e)
            {
                processException(e);
            }
        }
    }

    /**
     * The document is removed from the list first; only a modified document invalidates the
     * results document's structure tree and restarts the preview generator.
     */
    private void close(final DocumentList docList, final LayoutFormatDocument doc) {
        docList.removeActiveDocument();
        if( doc.isModified() ) {
            doc.getQueryDocument().getResultsDocument().invalidateQueryStructureTree();
            getWebSessionContext().getOperations().restartPreviewGenerator(true);
        }
    }

    /**
     * Tree rules built from the static image and action tables, with one override for linked
     * cells.
     */
    private static final class TreeRules extends DefaultTreeRules {
        private final LayoutFormatDocument m_doc;

        protected TreeRules(final LayoutFormatDocument doc) {
            super(IMAGES, ACTIONS, null, null);
            m_doc = doc;
        }

        public String getPicture(final UITreeElement element) {
            String picture = null;
            final Object content = element.getContent();
            // Only element types 2 and 4 with content can get the override; any other case falls
            // through to the base rules.
            final int elkind = element.getElementType();
            if( content != null ) {
                switch(elkind) {
                case 4:
                case 2:
                    if( content instanceof AttrCond ) {
                        final AttrCell cell = ((AttrCond)content).getAttr();
                        // A condition is checked by its nested cell and a plain cell directly; a
                        // linked cell in either form shows the all-levels icon.
                        if( m_doc.isLinked(cell) )
                            picture = IMG_ALLLEVELES_FORMAT;
                    } else if( content instanceof AttrCell ) {
                        final AttrCell cell = (AttrCell)content;
                        if( m_doc.isLinked(cell) )
                            picture = IMG_ALLLEVELES_FORMAT;
                    }
                    break;
                default:
                }
            }
            if( picture != null )
                return picture;
            return super.getPicture(element);
        }
    }
}
