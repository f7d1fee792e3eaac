/*
 * Holds the state of the modal dialog that adds or edits one sort condition of a prompted query.
 * The constructor loads the condition being edited, if there is one, and builds three column lists
 * from the query: all database columns for the expression builder, the result-set columns, and,
 * when the server supports advanced ORDER BY, the database columns not already in the result set.
 * Each list entry carries its position as a string value, which the page posts back and
 * applyChanges turns into a sort expression that is added to the query or stored in it. The tag
 * reads the getters to render the page and turns off the first-display flag after the first form
 * save.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.PQColumn;
import com.ibm.qmf.qmflib.PQDbColumn;
import com.ibm.qmf.qmflib.PQSortCondition;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderColumnsListProvider;
import com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderState;
import com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderStateKeeper;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;

import javax.servlet.ServletException;

/**
 * Document interface of PSQL components. It is used for acquiring initial data
 * for intial screen form population, and processing submitted data in form
 * processors.
 */
public class PQEditSortConditionsDocument extends ModalDocumentAdapter
        implements
            ExpressionBuilderStateKeeper,
            ExpressionBuilderColumnsListProvider {

    /**
     * Document type key; the tag also uses it as its default name, which ties the tag to this
     * document.
     */
    protected final static String TYPE = "edit_pq_sort_conditions";

    /**
     * Empty typed array passed to ArrayList.toArray so that the result is a ColumnDescription[].
     */
    private final static ColumnDescription[] COLUMN_DESCRIPTOR_ARRAY_TYPE = new ColumnDescription[0];

    /**
     * For value <code>m_iSelectedSortConditionIndex</code> means undefined
     * state
     */
    public static final int UNDEFINED = -1;

    /**
     * Query whose sort conditions this dialog reads and changes; it is set once in the
     * constructor.
     */
    private final PromptedQuery m_pquery;

    private NLSLocalizator m_localizator;

    /**
     * Entries for the result-set grid; each value is an index into the query's result columns, or
     * into the database column list when the query has no result columns.
     */
    private ColumnDescription[] m_arrResultsetColumnsList;

    /**
     * Entries for the available-columns grid; values are indexes into the database column list. It
     * is empty unless the server supports advanced ORDER BY and the query has result columns.
     */
    private ColumnDescription[] m_arrAvailableColumnsList;

    /**
     * Value of the result-set entry whose expression equals the edited expression, or null when no
     * entry matches.
     */
    private String m_strSelectedResultsetColumnValue;

    private String m_strSelectedAvaliableColumnValue;

    /**
     * Index of the condition being edited, or UNDEFINED when a new condition is added;
     * applyChanges uses it to choose between setSortCondition and addSortCondition.
     */
    private int m_iSelectedSortConditionIndex = UNDEFINED;

    /**
     * Starts empty, so when a condition is added the equals checks in prepareData preselect
     * nothing.
     */
    private String m_strExpression = ""; //$NON-NLS-1$

    /**
     * Default order for a new condition; prepareData overwrites it from the edited condition.
     */
    private boolean m_bIsAscending = true;

    /**
     * True until the tag's doFormSave runs; the tag uses it to clear stale session attributes and
     * to seed the form only once.
     */
    private boolean m_bIsFirstDisplay = true;

    private boolean m_bIsEditing;

    /**
     * Expression builder state, kept here between requests through the
     * ExpressionBuilderStateKeeper methods.
     */
    private ExpressionBuilderState m_objExpressionBuilderState;

    /**
     * Every database column, with table, alias and column name enquoted for the server;
     * getColumnsList serves it to the expression builder.
     */
    private ColumnDescription[] m_arrColumnsList;

    /**
     * Constructor for PQEditSortConditionsDocument.
     */
    public PQEditSortConditionsDocument(PromptedQuery pqQuery,
            int iSelectedSortConditionIndex) throws SQLException, QMFException {
        super();

        m_pquery = pqQuery;
        m_iSelectedSortConditionIndex = iSelectedSortConditionIndex;
        // Any non-negative index means an existing condition is being edited; the tag then closes
        // the dialog after one change instead of staying open for another add.
        m_bIsEditing = (m_iSelectedSortConditionIndex >= 0);
        m_localizator = m_pquery.getSession()
                .getLocalizator();
        // Must run after m_pquery and m_iSelectedSortConditionIndex are set, because it reads
        // both.
        prepareData();
    }

    /**
     * Constructor for adding a new sort condition.
     */
    public PQEditSortConditionsDocument(PromptedQuery pqQuery)
            throws SQLException, QMFException {
        // UNDEFINED makes prepareData skip loading an existing condition and makes applyChanges
        // append instead of replace.
        this(pqQuery, UNDEFINED);
    }

    /**
     * Retrieves the appropriate conditon expression.
     */
    private void prepareData() throws SQLException, QMFException {
        // The server info supplies the quoting for names and decides whether columns outside the
        // result set may be offered for sorting.
        GenericServerInfo serverInfo = m_pquery
                .getSession().getUserServerInfo();
        // The edited condition is loaded first because the column loops below compare its
        // expression to preselect a grid entry.
        if (m_iSelectedSortConditionIndex >= 0) {
            PQSortCondition sc = m_pquery
                    .getSortCondition(m_iSelectedSortConditionIndex);
            m_strExpression = sc.getExpression();
            m_bIsAscending = sc.isAscending();
        }
        m_strSelectedResultsetColumnValue = null;
        m_strSelectedResultsetColumnValue = null;

        /*
         * For sql query and input query we create unique list of columns. For
         * dialog query list of columns must contains all columns so points for
         * user in dialog query define columns via UI.
         */
        if (m_pquery.getTablesAmount() > 0) {
            // Refreshes the query's column data before getColumnsList is read.
            m_pquery.retrieveColumnsData();

            /*
             * Creating list of columns from DB
             */
            PQDbColumn[] arrayDbColumns = m_pquery.getColumnsList();
            m_arrColumnsList = new ColumnDescription[arrayDbColumns.length];
            for (int i = 0; i < arrayDbColumns.length; i++) {
                PQDbColumn column = arrayDbColumns[i];
                ColumnDescription cd = new ColumnDescription();
                m_arrColumnsList[i] = cd;

                // The value is the position in the database column list.
                cd.setValue(String.valueOf(i));
                cd.setTableName(serverInfo.enquoteTableName(
                        column.getTabSchema(), column.getTabName()));
                cd.setTableAlias(serverInfo
                        .enquoteIdentifier(column.getTabAlias()));
                cd.setName(serverInfo.enquoteIdentifier(column.getColName()));
                cd.setType(column.getQmfTypeName());
            }

            // When result columns are defined, the result-set grid lists them; when there are none
            // (the dialog query case), every database column is offered instead.
            if (m_pquery.getColumnsAmount() > 0) {
                /* Preparing list of columns */
                boolean advancedSort = serverInfo.supportsAdvancedOrderBy();
                // Sized for the case with no duplicates; the arraycopy below trims it to the
                // number of entries actually used.
                ColumnDescription[] arrCombinedList = new ColumnDescription[m_pquery
                        .getColumnsAmount()];
                int iCountCombinedList = 0;

                /* unique expirence of expressions */
                HashSet<String> set = new HashSet<String>();

                // The set collects each listed expression, so duplicates are skipped here and,
                // further down, database columns already in the result set are left out of the
                // available list.
                for (int i = 0; i < arrCombinedList.length; i++) {
                    PQColumn column = m_pquery.getColumn(i);
                    String strFullName = column.getExpression();
                    // Duplicate expressions are listed once. Each value is the column's position,
                    // so with expressions A, B, A the values are "0" and "1", and value "1"
                    // maps to B here.
                    if (!set.contains(strFullName)) {
                        ColumnDescription curCol = arrCombinedList[iCountCombinedList] = new ColumnDescription();
                        // applyChanges resolves this value with getColumn(index), so the value is
                        // the column position even after a duplicate has been skipped.
                        curCol.setValue(String.valueOf(i));
                        // The display name is the column's output string, built with the localized
                        // "as" connector and the server's quoting.
                        curCol
                                .setName(column
                                        .getOutString(
                                                WER
                                                        .getResourceString(
                                                                m_localizator,
                                                                "IDS_PQEditSortConditionsTag_AsConnector"), //$NON-NLS-1$
                                                serverInfo));
                        // Preselects this entry when the edited condition sorts by this
                        // expression.
                        if (m_strExpression.equals(strFullName)) {
                            m_strSelectedResultsetColumnValue = curCol
                                    .getValue();
                        }
                        set.add(strFullName);
                        iCountCombinedList++;
                    }
                }

                // Example: three columns with expressions A, B, A leave iCountCombinedList at 2,
                // so the grid gets two entries.
                m_arrResultsetColumnsList = new ColumnDescription[iCountCombinedList];
                System.arraycopy(arrCombinedList, 0, m_arrResultsetColumnsList,
                        0, iCountCombinedList);

                ArrayList<ColumnDescription> availableColumnsList = new ArrayList<ColumnDescription>();
                // Only servers that allow ORDER BY on columns outside the select list get
                // available columns; otherwise the list stays empty.
                if (advancedSort) {
                    for (int i = 0; i < arrayDbColumns.length; i++) {
                        // Each database column's full name is compared against the result-set
                        // expressions, and any column that matches is skipped.
                        String strFullName = arrayDbColumns[i].getFullColName();
                        if (!set.contains(strFullName)) {
                            ColumnDescription curCol = new ColumnDescription();
                            availableColumnsList.add(curCol);
                            // The value is the index in the database column list, which
                            // applyChanges checks against that list's length.
                            curCol.setValue(String.valueOf(i));
                            curCol.setName(strFullName);
                            if (m_strExpression.equals(strFullName)) {
                                m_strSelectedAvaliableColumnValue = curCol
                                        .getValue();
                            }
                        }
                    }
                }
                m_arrAvailableColumnsList = availableColumnsList
                        .toArray(COLUMN_DESCRIPTOR_ARRAY_TYPE);
            } else {
                /* dialog query */
                m_arrResultsetColumnsList = new ColumnDescription[arrayDbColumns.length];

                // Here a value is a database column index, which applyChanges resolves through
                // getColumnFromColumnList when the query has no result columns.
                for (int i = 0; i < arrayDbColumns.length; i++) {
                    String strFullName = arrayDbColumns[i].getFullColName();

                    ColumnDescription curCol = m_arrResultsetColumnsList[i] = new ColumnDescription();
                    curCol.setValue(String.valueOf(i));
                    curCol.setName(strFullName);
                    if (m_strExpression.equals(strFullName)) {
                        m_strSelectedResultsetColumnValue = curCol.getValue();
                    }
                }
                // There is no separate available list, since every database column is already in
                // the result-set grid.
                m_arrAvailableColumnsList = new ColumnDescription[0];
            }
        } else {
            // With no tables there is nothing to sort by, so all three lists share one empty
            // array.
            m_arrColumnsList = new ColumnDescription[0];
            m_arrResultsetColumnsList = m_arrColumnsList;
            m_arrAvailableColumnsList = m_arrColumnsList;
        }
    }

    /**
     * Turns the posted form into sort conditions on the query and returns null on success, or a
     * localized error message for the tag to report. A non-empty typed expression takes priority
     * over any grid selection. Otherwise each selected index, available columns first and then
     * result-set columns, becomes one condition with the given order. When adding, each condition
     * is appended; when editing, each one is stored at the edited index in turn, so the last one
     * written remains.
     */
    public String applyChanges(String strResultsetColumns,
            String strAvailableColumns, String sExpression, boolean ascending)
            throws ServletException, IOException {

        // The grids post their selected values joined by semicolons, so "0;2" gives the two
        // indexes 0 and 2.
        String[] arrIndexesRC = StringUtils.splitStringByLongDelimeter(
                strResultsetColumns, ";"); //$NON-NLS-1$
        String[] arrIndexesAC = StringUtils.splitStringByLongDelimeter(
                strAvailableColumns, ";"); //$NON-NLS-1$

        // Only an absent or empty expression falls through to the grid selections; no expression
        // together with no selection is an error.
        if (sExpression == null || sExpression.length() == 0) {
            if ((arrIndexesRC == null || arrIndexesRC.length == 0)
                    && (arrIndexesAC == null || arrIndexesAC.length == 0)) {
                return WER
                        .getResourceString(
                                m_localizator,
                                "IDS_PQEditSortConditionsTag_Error_SelectObjectOrExpression"); //$NON-NLS-1$
            }

            GenericServerInfo serverInfo = m_pquery
                    .getSession().getUserServerInfo();
            boolean advancedSort = serverInfo.supportsAdvancedOrderBy();

            // Available selections are ignored when the server lacks advanced ORDER BY, matching
            // prepareData, which builds no available list in that case.
            if (arrIndexesAC != null && arrIndexesAC.length > 0
                    && advancedSort) {
                for (int i = 0; i < arrIndexesAC.length; i++) {
                    PQSortCondition sc = new PQSortCondition();

                    // UNDEFINED is passed as the fallback value, and the range check below rejects
                    // -1.
                    int iCurColumn = NumericUtils
                            .stringToInt(
                                    arrIndexesAC[i] == null ? "" //$NON-NLS-1$
                                            : arrIndexesAC[i], UNDEFINED);
                    String strColumnName = ""; //$NON-NLS-1$
                    PQDbColumn[] arrayDbColumns = m_pquery.getColumnsList();

                    // The index bound is the length of the database column list, the list the
                    // available values were built from.
                    if (iCurColumn < 0 || iCurColumn >= arrayDbColumns.length) {
                        return WER
                                .getResourceString(
                                        m_localizator,
                                        "IDS_PQEditSortConditionsTag_Error_SelectObject"); //$NON-NLS-1$
                    }
                    strColumnName = m_pquery.getColumnFromColumnList(iCurColumn)
                            .getFullColName();
                    // An empty column name is reported as an error rather than stored as an empty
                    // sort expression.
                    if (strColumnName.length() == 0) {
                        return WER
                                .getResourceString(
                                        m_localizator,
                                        "IDS_PQEditSortConditionsTag_Error_NoColumnsToSortBy"); //$NON-NLS-1$
                    }
                    sc.setExpression(strColumnName);

                    sc.setAscending(ascending);

                    // Adds or replaces, depending on whether the dialog was opened for a new
                    // condition.
                    if (m_iSelectedSortConditionIndex == UNDEFINED) {
                        m_pquery.addSortCondition(sc);
                    } else {
                        m_pquery.setSortCondition(sc,
                                m_iSelectedSortConditionIndex);
                    }
                }
            }

            if (arrIndexesRC != null && arrIndexesRC.length > 0) {
                for (int i = 0; i < arrIndexesRC.length; i++) {
                    PQSortCondition sc = new PQSortCondition();

                    int iCurColumn = NumericUtils
                            .stringToInt(
                                    arrIndexesRC[i] == null ? "" : arrIndexesRC[i], //$NON-NLS-1$
                                    UNDEFINED);
                    String strColumnName = ""; //$NON-NLS-1$

                    // Resolves the index the same way prepareData built it: against the result
                    // columns when any exist, otherwise against the database column list.
                    if (m_pquery.getColumnsAmount() > 0) {
                        if (iCurColumn < 0
                                || iCurColumn >= m_pquery.getColumnsAmount()) {
                            return WER
                                    .getResourceString(
                                            m_localizator,
                                            "IDS_PQEditSortConditionsTag_Error_SelectObject"); //$NON-NLS-1$
                        }
                        // The stored expression is the column's expression, not its display name,
                        // so it matches what prepareData compares when this condition is edited
                        // again.
                        strColumnName = m_pquery.getColumn(iCurColumn)
                                .getExpression();
                    } else {
                        PQDbColumn[] arrayDbColumns = m_pquery.getColumnsList();
                        if (iCurColumn < 0
                                || iCurColumn >= arrayDbColumns.length) {
                            return WER
                                    .getResourceString(
                                            m_localizator,
                                            "IDS_PQEditSortConditionsTag_Error_SelectObject"); //$NON-NLS-1$
                        }
                        strColumnName = m_pquery.getColumnFromColumnList(
                                iCurColumn).getFullColName();
                    }
                    if (strColumnName.length() == 0) {
                        return WER
                                .getResourceString(
                                        m_localizator,
                                        "IDS_PQEditSortConditionsTag_Error_NoColumnsToSortBy"); //$NON-NLS-1$
                    }
                    sc.setExpression(strColumnName);

                    sc.setAscending(ascending);

                    if (m_iSelectedSortConditionIndex == UNDEFINED) {
                        m_pquery.addSortCondition(sc);
                    } else {
                        m_pquery.setSortCondition(sc,
                                m_iSelectedSortConditionIndex);
                    }
                }
            }
        } else {
            // A typed expression is stored as entered, with no check against the column lists.
            PQSortCondition sc = new PQSortCondition();
            sc.setExpression(sExpression);
            sc.setAscending(ascending);

            /* There is a one sort condition in the edit dialog. */
            if (m_iSelectedSortConditionIndex == UNDEFINED) {
                m_pquery.addSortCondition(sc);
            } else {
                m_pquery.setSortCondition(sc, m_iSelectedSortConditionIndex);
            }
        }
        // Null tells the tag that the changes were applied.
        return null;
    }

    /**
     * Only refreshes the query's column data before another condition is added; the lists built in
     * prepareData are left as they were.
     */
    public void clear() throws SQLException, QMFException {
        m_pquery.retrieveColumnsData();
    }

    public String getSelectedResultsetColumnValue() {
        return m_strSelectedResultsetColumnValue;
    }

    public String getSelectedAvaliableColumnValue() {
        return m_strSelectedAvaliableColumnValue;
    }

    public String getExpression() {
        return m_strExpression;
    }

    public ColumnDescription[] getResultsetColumnsList() {
        return m_arrResultsetColumnsList;
    }

    public ColumnDescription[] getAvaliableColumnsList() {
        return m_arrAvailableColumnsList;
    }

    public boolean isAscending() {
        return m_bIsAscending;
    }

    public boolean isEditing() {
        return m_bIsEditing;
    }

    public boolean isFirstDisplay() {
        return m_bIsFirstDisplay;
    }

    public void setIsFirstDisplay(boolean b) {
        m_bIsFirstDisplay = b;
    }

    /**
     * Returns the type of document.
     * 
     * @return type of document.
     */
    public String getType() {
        return TYPE;
    }

    /**
     * Returns the name of document to display for user.
     * 
     * @return name of document.
     */
    public String getDisplayName() {
        return "&IDS_PQEditSortConditionsTag_Title"; //$NON-NLS-1$
    }

    /**
     * Help topic key for this dialog.
     */
    public final String getHelp(WebSessionContext.Info info) {
        return "tapqsrt"; //$NON-NLS-1$
    }

    public final PromptedQuery getPromptedQuery() {
        return m_pquery;
    }

    public void setExpressionBuilderState(
            ExpressionBuilderState expressionBuilderState) {
        m_objExpressionBuilderState = expressionBuilderState;
    }

    public ExpressionBuilderState getExpressionBuilderState() {
        return m_objExpressionBuilderState;
    }

    /**
     * Database column list for the expression builder; it is never null once the constructor has
     * returned.
     */
    public ColumnDescription[] getColumnsList() {
        return m_arrColumnsList;
    }
}
