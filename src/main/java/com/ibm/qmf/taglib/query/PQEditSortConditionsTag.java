/*
 * Drives the sort-condition dialog page for the active PQEditSortConditionsDocument. On display it
 * copies the document's column lists, edit mode and defaults into request attributes named for the
 * JSP grids and editor. On submit it either closes the dialog or passes the posted grid
 * selections, expression and sort order to applyChanges. Selections and the expression live in
 * session attributes, which are cleared on the first display and after each successful add.
 * doFormSave marks the document as past its first display, which clears the cancel flag and stops
 * the editing values from being seeded again.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.DetectTagInfo;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.htmlext.grid.GridTag;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

/**
 * Tag connected with web interface of PSQL components. It generates HTML forms,
 * and update data from submitted forms.
 */
public class PQEditSortConditionsTag extends BaseTag implements
        PersistientFormProcessor,
        UI,
        NameSpace {
    /**
     * Same as the document type, so the tag's name matches its document.
     */
    private static final String DEFAULT_NAME = PQEditSortConditionsDocument.TYPE;

    private static final String QUERY_TEXT_EDITOR_ID_ATTR = "$editor_id"; //$NON-NLS-1$

    private static final String INCLUDE_EXPR_BUILDER_ATTR = "$isIncludeExpressionBuilder"; //$NON-NLS-1$

    private static final String IS_USE_APPLET_ATTR = "$isUseApplet"; //$NON-NLS-1$

    private static final String TEXTFIELD_NAME = "expression";//$NON-NLS-1$

    /**
     * Editor id used when the browser can work with the plain text field; the applet variant
     * appends ".editor".
     */
    private static final String STANDART_EDITOR = TEXTFIELD_NAME;

    private static final String APPLET_EDITOR = TEXTFIELD_NAME + ".editor";//$NON-NLS-1$

    /**
     * MessageFormat patterns appended to a grid prefix; with index 2 they give
     * "$resultset_columns.2" for the value and "$resultset_columns.2.name" for the label.
     */
    private static final String COLUMN_NAME = ".{0}" + ".name"; //$NON-NLS-1$ //$NON-NLS-2$

    private static final String COLUMN_VALUE = ".{0}"; //$NON-NLS-1$

    /**
     * Suffix for the attribute that holds a grid's row count.
     */
    private static final String AMOUNT_VALUE = ".to"; //$NON-NLS-1$

    /**
     * The grid names are the form fields whose submitted selections doFormProcess reads; the
     * matching _VALUE constants prefix the row attributes built for display.
     */
    private static final String AVALIABLE_COLUMNS_GRID_NAME = "$avaliable_columns";//$NON-NLS-1$

    private static final String AVALIABLE_COLUMNS_GRID_VALUE = "$avaliable_columns"; //$NON-NLS-1$

    private static final String RESULTSET_COLUMNS_GRID_NAME = "$resultset_columns";//$NON-NLS-1$

    private static final String RESULTSET_COLUMNS_GRID_VALUE = "$resultset_columns"; //$NON-NLS-1$

    private static final String SORT_ORDER = "$sort_order";//$NON-NLS-1$

    private static final String ASCENDING = "ascending";//$NON-NLS-1$

    private static final String DESCENDING = "descending";//$NON-NLS-1$

    private static final String EXPRESSION_VALUE = "$expression"; //$NON-NLS-1$

    private static final String IS_CANCEL_BUTTON = "$is_cancel"; //$NON-NLS-1$

    private static final String IS_EDITING = "$is_editing";//$NON-NLS-1$

    private static final String BUTTON_ADD_CHANGE = "$add_change";//$NON-NLS-1$

    private static final String BUTTON_CANCEL_CLOSE = "$cancel_close";//$NON-NLS-1$

    // TAG methods
    protected void doClean() {
        super.doClean();
        // Resets the name after the base class clean, so attribute names built from it stay the
        // same.
        setName(DEFAULT_NAME);
    }

    public PQEditSortConditionsTag() {
        super();

        setName(DEFAULT_NAME);
    }

    public String getJspName() {
        return "PQEditSortConditionsUI"; //$NON-NLS-1$
    }

    public int doStartTagDisplay() throws javax.servlet.ServletException,
            IOException {
        // Fetches the document opened for this dialog; everything shown on the page comes from it.
        PQEditSortConditionsDocument document = (PQEditSortConditionsDocument) getActiveDocument(PQEditSortConditionsDocument.class);

        PromptedQuery dbQuery = document.getPromptedQuery();
        if (dbQuery != null) {
            // On the first display, selections left in the session by an earlier dialog are
            // removed so they don't appear preselected.
            if (document.isFirstDisplay()) {
                clearAttributes();
            }
            // Browser capability info decides whether the expression builder is offered and which
            // editor field the page uses.
            DetectTagInfo detectTagInfo = (DetectTagInfo) findAttribute("$_DetectTagInfo"); //$NON-NLS-1$
            if (detectTagInfo != null) {
                setRequestAttribute(INCLUDE_EXPR_BUILDER_ATTR,
                        detectTagInfo.canShowExpressionBuilder());

                // Browsers that can traverse text selections use the plain field, others get the
                // applet editor, and the id tells the page which one to address.
                if (detectTagInfo.browserIsSelectionTraversable()) {
                    setRequestAttribute(IS_USE_APPLET_ATTR, false);
                    setRequestAttribute(QUERY_TEXT_EDITOR_ID_ATTR,
                            getFullName(STANDART_EDITOR));
                } else {
                    setRequestAttribute(IS_USE_APPLET_ATTR, true);
                    setRequestAttribute(QUERY_TEXT_EDITOR_ID_ATTR,
                            getFullName(APPLET_EDITOR));
                }
            } else {
                // Without capability info the expression builder is hidden and no editor
                // attributes are set.
                setRequestAttribute(INCLUDE_EXPR_BUILDER_ATTR, false);
            }

            setRequestAttribute(IS_EDITING, document.isEditing());

            // The cancel flag is true only until doFormSave has run once.
            setRequestAttribute(IS_CANCEL_BUTTON, document.isFirstDisplay());

            /* Resultset columns */
            ColumnDescription[] resultsetColumnsList = document
                    .getResultsetColumnsList();
            int iSize = resultsetColumnsList.length;
            // The row count comes first, then one value attribute and one name attribute per row,
            // for the JSP to build the grid.
            setRequestAttribute(RESULTSET_COLUMNS_GRID_VALUE + AMOUNT_VALUE,
                    iSize);
            for (int i = 0; i < iSize; i++) {
                Object[] args = new Object[]{String.valueOf(i)};

                setRequestAttribute(
                        MessageFormat.format(RESULTSET_COLUMNS_GRID_VALUE
                                + COLUMN_VALUE, args), resultsetColumnsList[i]
                                .getValue());
                setRequestAttribute(
                        MessageFormat.format(RESULTSET_COLUMNS_GRID_VALUE
                                + COLUMN_NAME, args), resultsetColumnsList[i]
                                .getName());
            }

            /* Available columns */
            ColumnDescription[] avaliableColumnsList = document
                    .getAvaliableColumnsList();
            iSize = avaliableColumnsList.length;
            setRequestAttribute(AVALIABLE_COLUMNS_GRID_VALUE + AMOUNT_VALUE,
                    iSize);
            for (int i = 0; i < iSize; i++) {
                Object[] args = new Object[]{String.valueOf(i)};

                setRequestAttribute(
                        MessageFormat.format(AVALIABLE_COLUMNS_GRID_VALUE
                                + COLUMN_VALUE, args), avaliableColumnsList[i]
                                .getValue());
                setRequestAttribute(
                        MessageFormat.format(AVALIABLE_COLUMNS_GRID_VALUE
                                + COLUMN_NAME, args), avaliableColumnsList[i]
                                .getName());
            }

            /* Expression */
            if (document.isEditing() && document.isFirstDisplay()) {
                // Only the first display of an edit seeds the expression and order from the
                // existing condition; later displays keep what the user posted.
                setRequestAttribute(EXPRESSION_VALUE, document.getExpression());
                setRequestAttribute(SORT_ORDER, document.isAscending()
                        ? ASCENDING
                        : DESCENDING);
                return EVAL_BODY_INCLUDE;
            } else if (findAttribute(SORT_ORDER, "").length() == 0) {//$NON-NLS-1$
                // A new condition, or a redisplay with no order yet, defaults to ascending.
                setRequestAttribute(SORT_ORDER, ASCENDING);
            }
        }
        return EVAL_BODY_INCLUDE;
    }

    /**
     * Drops the per-request flags and grid counts once the JSP has rendered.
     */
    public void doAfterJspIncluded() {
        removeRequestAttribute(IS_EDITING);
        removeRequestAttribute(IS_CANCEL_BUTTON);
        removeRequestAttribute(RESULTSET_COLUMNS_GRID_VALUE + AMOUNT_VALUE);
        removeRequestAttribute(AVALIABLE_COLUMNS_GRID_VALUE + AMOUNT_VALUE);

        removeRequestAttribute(EXPRESSION_VALUE);
    }

    public void doFormSave() throws ServletException, IOException {
        PQEditSortConditionsDocument document = (PQEditSortConditionsDocument) getActiveDocument(PQEditSortConditionsDocument.class);

        // After the first submit the document no longer counts as on its first display, so the
        // next render keeps the posted values.
        document.setIsFirstDisplay(false);
    }

    public void doFormProcess() throws ServletException, IOException {
        DocumentList dl = getDocumentList(PQEditSortConditionsDocument.class);

        try {
            // Either close button discards the dialog without applying changes.
            if (isButtonPressed("$close") //$NON-NLS-1$
                    || isButtonPressed(BUTTON_CANCEL_CLOSE)) {
                dl.removeActiveDocument();
            } else if (isButtonPressed(BUTTON_ADD_CHANGE)
                    || GridTag
                            .isGridSubmitted(RESULTSET_COLUMNS_GRID_NAME, this)
                    || GridTag
                            .isGridSubmitted(AVALIABLE_COLUMNS_GRID_NAME, this)) {

                // A submission from either grid is treated the same as the add/change button.
                PQEditSortConditionsDocument document = (PQEditSortConditionsDocument) getActiveDocument(PQEditSortConditionsDocument.class);

                // Each grid attribute holds the semicolon-joined selected values; the order is
                // descending whenever the posted sort order is anything other than "ascending".
                String result = document.applyChanges(
                        findAttribute(RESULTSET_COLUMNS_GRID_NAME, ""), //$NON-NLS-1$
                        findAttribute(AVALIABLE_COLUMNS_GRID_NAME, ""), //$NON-NLS-1$
                        findAttribute(EXPRESSION_VALUE, ""), //$NON-NLS-1$

                        findAttribute(SORT_ORDER, ASCENDING)
                                .equals(ASCENDING));
                // A returned message becomes an exception so the catch below reports it through
                // processException; the document stays open.
                if (result != null) {
                    throw new RuntimeException(result);
                }
                // An edit changes one condition and closes the dialog; an add clears the form and
                // keeps the dialog open for the next condition.
                if (document.isEditing()) {
                    dl.removeActiveDocument();
                } else {
                    // another sort

                    clearAttributes();
                    // Refreshes the query's column data for the next add.
                    document.clear();
                    getWebSessionContext()
                            .addInformation(
                                    "&IDS_PQEditSortConditionsTag_Success_AddCondition"); //$NON-NLS-1$
                }
            }
        } catch (Exception e) {
            // Exceptions, including the error messages from applyChanges, are handed to
            // processException instead of propagating.
            processException(e);
        }
    }

    /**
     * Removes the session-held grid selections, sort order and expression that the form posts
     * back.
     */
    private void clearAttributes() {
        removeSessionAttribute(AVALIABLE_COLUMNS_GRID_NAME);
        removeSessionAttribute(RESULTSET_COLUMNS_GRID_NAME);
        removeSessionAttribute(SORT_ORDER);
        removeSessionAttribute(EXPRESSION_VALUE);
    }
}
