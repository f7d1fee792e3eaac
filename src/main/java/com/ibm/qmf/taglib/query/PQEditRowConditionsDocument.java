/*
 * Model behind the editor for one row condition of a prompted query. The constructor records the
 * target index (-1 for a new condition), takes the existing condition's left side, refreshes
 * column data and builds a list of column descriptions with enquoted table, alias and column
 * names; a left side equal to a column's full name becomes that column's preselection.
 * applyChanges checks the form input, builds a PQRowCondition, quoting the values of multi-value
 * operators by column type, then replaces or appends it and rolls back when validation fails on a
 * query that was valid at load. The page also reads connector, selection and expression builder
 * state from it.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.PQDbColumn;
import com.ibm.qmf.qmflib.PQRowCondition;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderColumnsListProvider;
import com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderState;
import com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderStateKeeper;
import com.ibm.qmf.util.NLSLocalizator;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;

public class PQEditRowConditionsDocument extends ModalDocumentAdapter
        implements ExpressionBuilderStateKeeper, ExpressionBuilderColumnsListProvider
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Returned by getType().
     */
    protected static final String TYPE      = "edit_pq_row_conditions"; //$NON-NLS-1$

    public static final int UNDEFINED = -1;

    private final PromptedQuery       m_pquery;
    private ColumnDescription[] m_arrAvaliableColumnsList;

    /**
     * Index into the query's row conditions; -1 means a new condition is being added.
     */
    private int m_iSelectedRowConditionIndex = -1;
    /**
     * -1 means no column is preselected, and getSelectedColumnValue() then returns "-1".
     */
    private int m_iSelectedColumnIndex       = -1;
    /**
     * Keeps the left side only when it matched no listed column, as free text for the page.
     */
    private String  m_strLeftSide = ""; //$NON-NLS-1$

    private NLSLocalizator m_localizator;
    private boolean m_bIsFirstDisplay = true;
    private boolean m_bIsEditing;

    private ExpressionBuilderState m_objExpressionBuilderState;

    public PQEditRowConditionsDocument(PromptedQuery pquery, int iSelectedRowConditionIndex)
            throws SQLException, QMFException
    {
        m_pquery = pquery;

        m_iSelectedRowConditionIndex = iSelectedRowConditionIndex;
        // Decided once at construction: index 0 or above means editing, -1 means adding.
        m_bIsEditing = (m_iSelectedRowConditionIndex >= 0);
        m_localizator = m_pquery.getSession().getLocalizator();

        // Relies on m_pquery, the index and the localizator already being set above.
        prepareData();
    }

    public PQEditRowConditionsDocument(PromptedQuery pquery)
            throws SQLException, QMFException
    {
        this(pquery,-1);
    }

    private void prepareData() throws SQLException, QMFException
    {
        GenericServerInfo serverInfo = m_pquery.getSession().getUserServerInfo();

        m_strLeftSide = ""; //$NON-NLS-1$
        if (m_iSelectedRowConditionIndex != -1)
        {
            PQRowCondition pqRowCondition = m_pquery.getRowCondition(m_iSelectedRowConditionIndex);
            m_strLeftSide = pqRowCondition.getLeft();
        }

        PQDbColumn columnDescription;

        // Column data is refreshed before the list is read, so the descriptions match the query's
        // current tables.
        m_pquery.retrieveColumnsData();
        PQDbColumn[] columnsList = m_pquery.getColumnsList();

        m_arrAvaliableColumnsList   = new ColumnDescription[columnsList.length];

        for ( int i=0; i< columnsList.length; i++)
        {
            columnDescription = columnsList[i];

            // For a left side "T.A" equal to column 3's full name, column 3 is preselected and the
            // text is cleared; since the text is then empty, the first match wins.
            if (columnDescription.getFullColName().equals(m_strLeftSide))
            {
                m_iSelectedColumnIndex = i;
                m_strLeftSide = ""; //$NON-NLS-1$
            }

            ColumnDescription object = m_arrAvaliableColumnsList[i] = new ColumnDescription();
            // The value is the array position, so a selected value can be read back as an index
            // into the column list.
            object.setValue(String.valueOf(i));
            String tabName = serverInfo.enquoteTableName(columnDescription.getTabSchema(),
                    columnDescription.getTabName());
            object.setTableName(tabName);
            object.setTableAlias(serverInfo.enquoteIdentifier(columnDescription.getTabAlias()));

            String colName = serverInfo.enquoteIdentifier(columnDescription.getColName());
            object.setName(colName);
            object.setType(columnDescription.getQmfTypeName());
        }
    }

    /**
     * Returns null on success or a localized message on failure. A non-empty left is used as a
     * typed expression; otherwise selectedColumn must be 0 or above and supplies the column's full
     * name.
     */
    protected String applyChanges
    (
            int connectorType,
            String left,
            int selectedColumn,
            int selectedOperation,
            boolean isNot,
            String[] arrParameters
    )
            throws ServletException, IOException
    {
        PQDbColumn pqColumn = null;

        if (left.length() == 0)
        {
            if (selectedColumn<0)
            {
                return WER.getResourceString(m_localizator, "IDS_PQEditRowConditionsTag_Error_MustChooseObject"); //$NON-NLS-1$
            }

            pqColumn = m_pquery.getColumnFromColumnList(selectedColumn);
            left = pqColumn.getFullColName();
        }

        GenericServerInfo userServerInfo = m_pquery.getSession().getUserServerInfo();

        boolean isValueExpected = false;
        String  right           = ""; //$NON-NLS-1$

        // ----------------------------------------------------------------
        // Проверяем/дополняем правую часть в зависимости от операции
        // ----------------------------------------------------------------

        PQRowCondition pqRowCondition = new PQRowCondition();

        switch (selectedOperation)
        {
            // ----------------------------------------------------------------
            // Operators that take any number of right side values
            // ----------------------------------------------------------------

            case 0:
            case 6:
            case 7:
            case 8:
            {
                // Here the flag turns true once at least one non-empty value has been added.
                isValueExpected = false;

                int iArrParametersLength = arrParameters.length;

                // 1 - quote as string, -1 - quote as graphic string, 0 - as is
                int modeSend = 0;
                String parameter;

                PQDbColumn pqLikeColumn = pqColumn;

                // поиск колонки по тому что выбрано в левой части
                // this column will used for check datatype

                if (pqLikeColumn==null)
                {
                    // When the left side was typed, a column is sought whose full name or enquoted
                    // bare column name equals it, so its data type can choose the quoting.
                    PQDbColumn[] arrColumns = m_pquery.getExtendedColumnsList();
                    if (arrColumns!=null)
                    {
                        int icolLength = arrColumns.length;
                        for (int cc=0; cc <icolLength; cc++)
                        {
                            PQDbColumn dbColumn = arrColumns[cc];
                            if (!(left.equals(dbColumn.getFullColName())) && (
                                    !left.equals(userServerInfo.enquoteIdentifier(dbColumn.getColName()))))
                            {
                                continue;
                            }

                            pqLikeColumn = dbColumn;
                            break;
                        }
                    }
                }

                // With no column found, any non-empty value that fails to parse as a double quotes
                // all values as strings: {"10","abc"} sets mode 1, while {"10","2.5"} leaves mode
                // 0 and both go in unquoted.
                if (pqLikeColumn==null)
                {
                    // ------------------------------------------------------------
                    // if not found - will check numeric values for parameter(s)
                    // ------------------------------------------------------------

                    for (int i=0;i<iArrParametersLength;i++)
                    {
                        try
                        {
                            parameter = arrParameters[i];
                            if ((parameter != null) && (parameter.length()>0))
                            {
                                Double.parseDouble(parameter);
                            }
                        }
                        catch (Exception E)
                        {
                            modeSend = 1;
                            break;        // если парсинг с ошибкой - не числовое!
                        }
                    }
                }
                else
                {
                    // The column's data type code picks string quoting, graphic string quoting or
                    // none.
                    switch (pqLikeColumn.getDataType().value())
                    {
                        case 2:
                        case 3:
                        case 4:
                        case 8:
                        case 10:
                        case 11:
                        case 12:
                            modeSend = 1;
                            break;

                        case 17:
                        case 18:
                        case 19:
                        case 22:
                            modeSend = -1;
                            break;

                        default:
                            modeSend = 0;
                            break;
                    }
                }

                // --------------------------------------------------------------
                // Для всех полей проверяем все параметры в соотвествии с типом:
                // --------------------------------------------------------------

                for (int i=0;i<iArrParametersLength;i++)
                {
                    parameter = arrParameters[i];
                    // Empty values are skipped; only non-empty ones are quoted and added.
                    if (parameter.length()>0)
                    {
                        switch (modeSend)
                        {
                            case -1:
                                parameter = userServerInfo.enquoteStringGraphic(parameter);
                                break;

                            case  1:
                                parameter = userServerInfo.enquoteString(parameter);
                                break;
                        }

                        pqRowCondition.addRightSide(parameter);
                        isValueExpected = true;
                    }
                }

                if (!isValueExpected)   // не ввели значения в правой части
                {
                    return WER.getResourceString(m_localizator, "IDS_PQEditRowConditionsTag_Error_MustEnterRightSide"); //$NON-NLS-1$
                }

                break;

            }

            // ----------------------------------------------------------------
            // Operators that take a single right side value
            // ----------------------------------------------------------------

            case 1:
            case 2:
            case 3:
            case 4:
            {
                // Only the first parameter is used for these operators.
                int iArrParametersLength = 1;

                for (int i=0;i<iArrParametersLength;i++)
                {
                    right = arrParameters[i];
                    if (right.length()>0)
                    {
                        pqRowCondition.addRightSide(right);
                        isValueExpected = true;
                    }
                }

                if (!isValueExpected)
                {
                    return WER.getResourceString(m_localizator, "IDS_PQEditRowConditionsTag_Error_MustEnterRightSide"); //$NON-NLS-1$
                }
                break;

            }

            case 5:
            {
                // This operator reads two parameters and needs both non-empty.
                String parm1 = arrParameters[0];
                String parm2 = arrParameters[1];

                if ((parm1.length() == 0) || (parm2.length() == 0))
                {
                    return WER.getResourceString(m_localizator, "IDS_PQEditRowConditionsTag_Error_MustEnterBothRightSideParameters"); //$NON-NLS-1$
                }

                pqRowCondition.addRightSide(parm1);
                pqRowCondition.addRightSide(parm2);

                isValueExpected = true;
                break;
            }

            // Any other operator value adds no right side and needs no value.
            default:
            {
                break;
            }
        }

        pqRowCondition.setLeft(left);
        pqRowCondition.setIsNot(isNot);

        // The first condition of a query, or the condition being edited at index 0, always gets
        // connector 0: adding to an empty query gives 0, while adding to two existing conditions
        // keeps the passed type.
        if ((m_pquery.getRowConditionsAmount() == 0) ||
                (m_pquery.getRowConditionsAmount() > 0 && m_iSelectedRowConditionIndex==0))
        {
            connectorType = 0;
        }

        // добавили тип разделения
        pqRowCondition.setConnectorType(connectorType);

        pqRowCondition.setOperator(selectedOperation);

        String resultText = ""; //$NON-NLS-1$
        // The old condition is saved before replacement, so it can be restored when validation
        // reports text and the query was valid at load; if it was not valid at load, the change
        // stays and null is returned.
        if (isEditing())
        {
            PQRowCondition pqOldRowCondition = m_pquery.getRowCondition(m_iSelectedRowConditionIndex);
            m_pquery.setRowCondition(pqRowCondition, m_iSelectedRowConditionIndex);
            resultText = m_pquery.isGoodQuery();
            if (resultText.length()>0 && m_pquery.isGoodQueryOnLoad())
            {
                m_pquery.setRowCondition(pqOldRowCondition, m_iSelectedRowConditionIndex);
                return new StringBuffer().append(WER.getResourceString(m_localizator, "IDS_PQEditRowConditionsTag_Error_IllegalRowCondition")).append(resultText).toString(); //$NON-NLS-1$
            }
        }
        else
        {
            m_pquery.addRowCondition(pqRowCondition);

            resultText = m_pquery.isGoodQuery();

            if (resultText.length()>0 && m_pquery.isGoodQueryOnLoad())
            {
                // A new condition was appended, so it sits at the last index and is removed from
                // there.
                int iRowCount = m_pquery.getRowConditionsAmount();
                m_pquery.removeRowConditionAt(iRowCount - 1);

                return new StringBuffer().append(WER.getResourceString(m_localizator, "IDS_PQEditRowConditionsTag_Error_IllegalRowCondition")).append(resultText).toString(); //$NON-NLS-1$
            }
        }

        return null;
    }

    /**
     * Only refreshes the query's column data; the column description list built at construction
     * stays as it was.
     */
    public void clear() throws SQLException, QMFException
    {
        m_pquery.retrieveColumnsData();
    }

    /**
     * Returns null when adding a new condition.
     */
    public PQRowCondition getRowCondition()
    {
        PQRowCondition ret = null;

        if ((m_pquery!=null) && (m_iSelectedRowConditionIndex > -1))
        {
            ret = m_pquery.getRowCondition(m_iSelectedRowConditionIndex);
        }

        return ret;
    }

    /**
     * Editing returns the existing condition's connector; adding returns 1 when conditions exist
     * and 0 otherwise, matching the rule applyChanges uses for the first condition.
     */
    public int getConnectorType()
    {
        if (m_pquery != null)
        {
            if (isEditing())
            {
                PQRowCondition pqRowCondition = m_pquery.getRowCondition(
                        m_iSelectedRowConditionIndex);
                return pqRowCondition.getConnectorType();
            }
            else
            {
                if (m_pquery.getRowConditionsAmount() > 0)
                {
                    return 1;
                }

                return 0;
            }
        }

        return 0;
    }

    public String getSelectedColumnValue()
    {
        return String.valueOf(m_iSelectedColumnIndex);
    }

    public String getLeftSideExpression()
    {
        return m_strLeftSide;
    }

    public ColumnDescription[] getColumnsList()
    {
        return m_arrAvaliableColumnsList;
    }

    public boolean isEditing()
    {
        return m_bIsEditing;
    }

    public boolean isFirstDisplay()
    {
        return m_bIsFirstDisplay;
    }

    public void setIsFirstDisplay(boolean bFirstDisplay)
    {
        m_bIsFirstDisplay = bFirstDisplay;
    }

    public String getType()
    {
        return TYPE;
    }
    public String getDisplayName()
    {
        return "&" + "IDS_PQEditRowConditionsTag_Title";
    }
    /**
     * The help key is fixed whatever info is passed.
     */
    public final String getHelp(WebSessionContext.Info info)
    {
        return "tapqrow";
    }

    public final PromptedQuery getPromptedQuery()
    {
        return m_pquery;
    }

    // ExpressionBuilderStateKeeper
    public void setExpressionBuilderState(ExpressionBuilderState state)
    {
        // Kept as given for the expression builder and returned unchanged by the getter below.
        m_objExpressionBuilderState = state;
    }

    public ExpressionBuilderState getExpressionBuilderState()
    {
        return m_objExpressionBuilderState;
    }

}
