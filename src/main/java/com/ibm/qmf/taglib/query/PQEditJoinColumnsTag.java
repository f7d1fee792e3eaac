/*
 * A custom JSP tag drives the page where the user picks one column of the table being joined and
 * one column from the tables already in a prompted query, to form a join condition. On display it
 * reads the active PQEditJoinColumnsDocument and publishes a title, two flags and two column grids
 * as request attributes: a row count key plus indexed value, name and type keys for each row.
 * doAfterJspIncluded removes the counts, selections, title and flags afterwards. On submit,
 * doFormProcess closes the document on close or cancel; otherwise buildJoinCondition checks both
 * selections and their QMF type names, and the result either replaces the edited condition or is
 * appended to the query. The document class is resolved lazily into a static field shared by every
 * method that looks the document up.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.PQDbColumn;
import com.ibm.qmf.qmflib.PQJoinCondition;
import com.ibm.qmf.qmflib.PQTable;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.htmlext.grid.GridTag;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NumericUtils;

import java.text.MessageFormat;
import java.util.StringTokenizer;

import javax.servlet.ServletException;

public class PQEditJoinColumnsTag extends BaseTag implements UI,
        NameSpace, PersistientFormProcessor
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Set both in the constructor and after super.doClean(), so the tag keeps this name after each
     * cleanup.
     */
    private static final String DEFAULT_NAME = "editjoincolumns"; //$NON-NLS-1$

    /**
     * MessageFormat patterns appended to a grid name, with {0} as the row index:
     * "$joining_table_columns" + ".{0}.type" for row 2 gives "$joining_table_columns.2.type".
     */
    private static final String COLUMN_TYPE_VALUE = ".{0}.type"; //$NON-NLS-1$
    private static final String COLUMN_NAME_VALUE = ".{0}.name"; //$NON-NLS-1$
    private static final String COLUMN_VALUE = ".{0}"; //$NON-NLS-1$

    /**
     * Suffix of the key holding a grid's row count, e.g. "$avaliable_to_join_columns.to".
     */
    private static final String AMOUNT_VALUE = ".to"; //$NON-NLS-1$

    private static final String AVALIABLE_COLUMNS_GRID_NAME = "$avaliable_to_join_columns"; //$NON-NLS-1$
    /**
     * The value key equals the grid name, so the selection published at display and the submitted
     * value read back by findAttribute in doFormProcess use one key.
     */
    private static final String AVALIABLE_COLUMNS_GRID_VALUE = AVALIABLE_COLUMNS_GRID_NAME;

    private static final String JOINING_TABLE_COLUMNS_GRID_NAME = "$joining_table_columns"; //$NON-NLS-1$
    private static final String JOINING_TABLE_COLUMNS_GRID_VALUE = JOINING_TABLE_COLUMNS_GRID_NAME;

    private static final String JOINING_TABLE_COLUMNS_TITLE      = "$joining_table_columns_title" ; //$NON-NLS-1$

    /**
     * Published from doc.isFirstDisplay(), so it stays true until doFormSave clears that flag.
     */
    private static final String IS_CANCEL_BUTTON = "$is_cancel"; //$NON-NLS-1$
    private static final String IS_EDITING = "$is_editing"; //$NON-NLS-1$

    /**
     * Button names that doFormProcess tests with isButtonPressed, alongside the literal "$close".
     */
    private static final String BUTTON_ADD_CHANGE = "$add_change"; //$NON-NLS-1$
    private static final String BUTTON_CANCEL_CLOSE = "$cancel_close"; //$NON-NLS-1$

    /**
     * Filled on first use through classForName by any of the three lookups below; concurrent first
     * uses may each resolve it, storing the same Class object.
     */
    static Class pqEditJoinColumnsDocumentClass;

    /**
     * super.doClean() runs first and the name is set after it, so the default name is in place
     * once cleanup finishes.
     */
    protected void doClean()
    {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    public PQEditJoinColumnsTag()
    {
        setName(DEFAULT_NAME);
    }

    public String getJspName()
    {
        return "PQEditJoinColumnsUI"; //$NON-NLS-1$
    }

    /**
     * When the document has no prompted query nothing is published, but the body is still
     * included.
     */
    public int doStartTagDisplay() throws ServletException, java.io.IOException
    {
        PQEditJoinColumnsDocument doc = (PQEditJoinColumnsDocument)getActiveDocument(
            pqEditJoinColumnsDocumentClass == null ?
            (pqEditJoinColumnsDocumentClass = classForName("com.ibm.qmf.taglib.query.PQEditJoinColumnsDocument")) : pqEditJoinColumnsDocumentClass); //$NON-NLS-1$

        PromptedQuery pq = doc.getPromptedQuery();

        if (pq != null)
        {
            String tableColumnsTitle = WER.getResourceString(pq.getLocalizator(),"IDS_PQEditJoinColumnsTag_JoiningTableColumns"); //$NON-NLS-1$
            // The joining table supplies the {0} argument of the localized title pattern through
            // getOutString().
            PQTable table = pq.getTable(doc.getJoiningTableIndex());

            setRequestAttribute(JOINING_TABLE_COLUMNS_TITLE,
                MessageFormat.format(tableColumnsTitle,new String[]{table.getOutString()}));

            setRequestAttribute(IS_EDITING, doc.isEditing());
            setRequestAttribute(IS_CANCEL_BUTTON, doc.isFirstDisplay());

            ColumnDescription[] jtcl = doc.getJoiningTableColumnList();
            int length = jtcl.length;

            // The count goes out before the rows so the grid knows how many indexed keys to read;
            // three columns give rows .0, .1 and .2.
            setRequestAttribute(JOINING_TABLE_COLUMNS_GRID_NAME + AMOUNT_VALUE,length);
            setRequestAttribute(JOINING_TABLE_COLUMNS_GRID_VALUE,doc.getJoiningSelectedValue());
            for (int i=0;i<length;i++)
            {
                ColumnDescription column = jtcl[i];
                // The index is passed as a String so MessageFormat inserts it verbatim; an Integer
                // would go through number formatting, and 1000 could become "1,000" in some
                // locales.
                Object[] args = {String.valueOf(i)};
                setRequestAttribute(MessageFormat.format(
                    JOINING_TABLE_COLUMNS_GRID_NAME + COLUMN_VALUE,args),
                    column.getValue());
                setRequestAttribute(MessageFormat.format(
                    JOINING_TABLE_COLUMNS_GRID_NAME + COLUMN_NAME_VALUE,args),
                    column.getName());
                setRequestAttribute(MessageFormat.format(
                    JOINING_TABLE_COLUMNS_GRID_NAME + COLUMN_TYPE_VALUE,args),
                    column.getType());
            }

            ColumnDescription[] rtcl = doc.getAvaliableToJoinColumnsList();
            int rtclLength = rtcl.length;

            setRequestAttribute(AVALIABLE_COLUMNS_GRID_NAME + AMOUNT_VALUE,rtclLength);
            // This selection has the form "<table index>-<column index>", which buildJoinCondition
            // later splits.
            setRequestAttribute(AVALIABLE_COLUMNS_GRID_VALUE,doc.getRelativeSelectedValue());
            for (int i=0;i<rtclLength;i++)
            {
                ColumnDescription column = rtcl[i];
                Object[] args = {String.valueOf(i)};
                setRequestAttribute(MessageFormat.format(
                    AVALIABLE_COLUMNS_GRID_NAME + COLUMN_VALUE,args),column.getValue());
                setRequestAttribute(MessageFormat.format(
                    AVALIABLE_COLUMNS_GRID_NAME + COLUMN_NAME_VALUE,args),column.getName());
                setRequestAttribute(MessageFormat.format(
                    AVALIABLE_COLUMNS_GRID_NAME + COLUMN_TYPE_VALUE,args),column.getType());
            }

        }
        return EVAL_BODY_INCLUDE;
    }

    /**
     * Runs after the JSP include so these attributes do not remain in the request for later
     * output.
     */
    public void doAfterJspIncluded()
    {
        removeRequestAttribute(JOINING_TABLE_COLUMNS_GRID_NAME + AMOUNT_VALUE);
        removeRequestAttribute(AVALIABLE_COLUMNS_GRID_NAME + AMOUNT_VALUE);

        removeRequestAttribute(JOINING_TABLE_COLUMNS_GRID_NAME);
        removeRequestAttribute(AVALIABLE_COLUMNS_GRID_NAME);

        removeRequestAttribute(JOINING_TABLE_COLUMNS_TITLE);

        removeRequestAttribute(IS_EDITING);
        removeRequestAttribute(IS_CANCEL_BUTTON);
    }

    /**
     * Clearing the flag means every display after the first form round reports false for
     * IS_CANCEL_BUTTON.
     */
    public void doFormSave() throws ServletException, java.io.IOException
    {
        PQEditJoinColumnsDocument doc = (PQEditJoinColumnsDocument)getActiveDocument(
            pqEditJoinColumnsDocumentClass == null ?
            (pqEditJoinColumnsDocumentClass = classForName("com.ibm.qmf.taglib.query.PQEditJoinColumnsDocument")) : pqEditJoinColumnsDocumentClass); //$NON-NLS-1$

        doc.setIsFirstDisplay(false);
    }

    /**
     * Close and cancel are tested first, so they discard the document without building anything;
     * add/change or a submit from either grid builds a condition. Each RuntimeException thrown
     * below carries a localized message and is handed to processException by the catch.
     */
    public void doFormProcess() throws ServletException, java.io.IOException
    {
        DocumentList list = getDocumentList(pqEditJoinColumnsDocumentClass == null ?
            (pqEditJoinColumnsDocumentClass = classForName("com.ibm.qmf.taglib.query.PQEditJoinColumnsDocument")) : pqEditJoinColumnsDocumentClass); //$NON-NLS-1$

        try
        {
            if (isButtonPressed("$close") //$NON-NLS-1$
                || isButtonPressed(BUTTON_CANCEL_CLOSE))
            {
                list.removeActiveDocument();
            }
            else if (isButtonPressed(BUTTON_ADD_CHANGE)
                || GridTag.isGridSubmitted(JOINING_TABLE_COLUMNS_GRID_VALUE, this)
                || GridTag.isGridSubmitted(AVALIABLE_COLUMNS_GRID_VALUE, this))
            {
                PQEditJoinColumnsDocument doc = (PQEditJoinColumnsDocument)getActiveDocument(
                    pqEditJoinColumnsDocumentClass == null ?
                    (pqEditJoinColumnsDocumentClass = classForName("com.ibm.qmf.taglib.query.PQEditJoinColumnsDocument")) : pqEditJoinColumnsDocumentClass); //$NON-NLS-1$

                PromptedQuery pq = doc.getPromptedQuery();
                NLSLocalizator localizator = getWebSessionContext().getLocalizator();
                if (pq == null)
                {
                    String strMessage = WER.getResourceString(localizator, "IDS_CanNotSaveChanges_PQueryIsNull"); //$NON-NLS-1$
                    throw new RuntimeException(strMessage);
                }

                // A missing form value becomes "", which buildJoinCondition reports as the
                // must-select-column message instead of a condition.
                BuildJoinConditionResult buildResult = buildJoinCondition(doc,
                    findAttribute(JOINING_TABLE_COLUMNS_GRID_VALUE,""),
                    findAttribute(AVALIABLE_COLUMNS_GRID_VALUE,""));

                PQJoinCondition pqjc = buildResult.getJoinCondition();

                if (pqjc == null)
                {
                    throw new RuntimeException(buildResult.getMessage());
                }

                // Editing replaces the condition at the document's object index and closes the
                // editor; adding appends and leaves the document open for further joins, with an
                // information message naming both fields.
                if (doc.isEditing())
                {
                    pq.setJoinCondition(pqjc,doc.getObjectIndex());
                    list.removeActiveDocument();
                }
                else
                {
                    pq.addJoinCondition(pqjc);
                    Object[] args = {pqjc.getField1(),pqjc.getField2()};
                    String message = MessageFormat.format(WER.getResourceString(
                        localizator,"IDS_PQEditJoinColumnsTag_Success_AddJoin"),args); //$NON-NLS-1$
                    getWebSessionContext().addInformation(message);
                }
            }
        }
        catch(Exception e)
        {
            processException(e);
        }
    }

    /**
     * Each return sets exactly one of message or condition on the result. The caller has already
     * checked that the prompted query is not null; messages use the query session's localizator,
     * not the web session's.
     */
    private BuildJoinConditionResult buildJoinCondition(PQEditJoinColumnsDocument doc,
        String joiningColumnValue, String relativeColumnValue)
    {
        PromptedQuery pq = doc.getPromptedQuery();
        BuildJoinConditionResult result = new BuildJoinConditionResult();
        NLSLocalizator localizator = pq.getSession().getLocalizator();
        if ((joiningColumnValue.length() == 0) ||
            (relativeColumnValue.length() == 0))
        {
            result.setMessage(WER.getResourceString(
                localizator,"IDS_PQEditJoinColumnsTag_Error_MustSelectColumn")); //$NON-NLS-1$
            return result;
        }

        int joiningTableIndex = doc.getJoiningTableIndex();
        // An unparsable index falls back to 0, the second argument.
        int joiningColumnIndex = NumericUtils.stringToInt(joiningColumnValue,0);

        // the relative value has the form "<table index>-<column index>"
        StringTokenizer tokenizer = new StringTokenizer(relativeColumnValue,"-"); //$NON-NLS-1$
        // Tracing the split: "2-5" gives table 2 and column 5, "3" gives table 3 and column 0, and
        // a part that is absent stays 0.
        int relativeTableIndex = 0;
        int relativeColumnIndex = 0;
        if (tokenizer.hasMoreTokens())
        {
            relativeTableIndex = NumericUtils.stringToInt(tokenizer.nextToken(),0);
        }
        if (tokenizer.hasMoreTokens())
        {
            relativeColumnIndex = NumericUtils.stringToInt(tokenizer.nextToken(),0);
        }

        PQTable joiningTable    = pq.getTable(joiningTableIndex);
        PQTable relativeTable   = pq.getTable(relativeTableIndex);

        PQDbColumn joiningColumn   = joiningTable.getColumn(joiningColumnIndex);
        PQDbColumn relativeColumn  = relativeTable.getColumn(relativeColumnIndex);

        // Compatibility is exact equality of the QMF type name strings; columns whose names differ
        // are refused with the incompatible-types message.
        if (joiningColumn.getQmfTypeName().equals(relativeColumn.getQmfTypeName()))
        {
            result.setJoinCondition(new PQJoinCondition(pq.getSession(),joiningColumn,relativeColumn));
        }
        else
        {
            result.setMessage(WER.getResourceString(
                localizator,"IDS_PQEditJoinColumnsTag_Error_IncompatibleTypes")); //$NON-NLS-1$
        }

        return result;
    }

    /**
     * Carries either the built join condition or a localized error message back to doFormProcess,
     * which treats a null condition as failure.
     */
    private class BuildJoinConditionResult
    {
        private static final String LICENSE_NOTICE = PQEditJoinColumnsTag.LICENSE_NOTICE;
        public String getMessage()
        {
            return m_strMessage;
        }

        public void setMessage(String strMessage)
        {
            m_strMessage = strMessage;
        }

        public PQJoinCondition getJoinCondition()
        {
            return m_pqjc;
        }

        public void setJoinCondition(PQJoinCondition pqjc)
        {
            m_pqjc = pqjc;
        }

        private String m_strMessage;

        private PQJoinCondition m_pqjc;
    }

    /**
     * The checked ClassNotFoundException becomes a NoClassDefFoundError, so the lazy lookups can
     * call this inside an expression.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
