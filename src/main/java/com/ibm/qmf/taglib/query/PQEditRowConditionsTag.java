/*
 * Prepares and processes the page for editing one row condition of a prompted query: the left-side
 * expression, a column chosen from a grid, an operator, its positive or negative form, up to six
 * right-side values, and an and/or connector. Before the page is included, doStartTagDisplay
 * copies the active PQEditRowConditionsDocument and browser capabilities into request attributes
 * for the page, and doAfterJspIncluded removes most of them. On submit, doFormSave marks the
 * document as no longer on its first display, and doFormProcess closes the document or applies the
 * fields to it. Form values persist as session attributes, and clearAttributes resets them when a
 * fresh edit starts or a condition has been added.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.PQRowCondition;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.DetectTagInfo;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.htmlext.grid.GridTag;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public class PQEditRowConditionsTag extends BaseTag
  implements PersistientFormProcessor, UI, NameSpace
{
  private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Systems, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  /**
   * The same name that the constructor and doClean pass to setName.
   */
  private static final String DEFAULT_NAME = "edit_pq_row_conditions";

  private static final String EDITOR_ID_ATTR = "$p{0}_editor_id";

  private static final String INCLUDE_EXPR_BUILDER_ATTR = "$isIncludeExpressionBuilder";

  private static final String IS_USE_APPLET_ATTR = "$isUseApplet";

  private static final String TEXTFIELD_NAME = "text_p{0}";

  private static final String STANDART_EDITOR = "text_p{0}";

  private static final String APPLET_EDITOR = "text_p{0}.editor";

  private static final String P_LEFT_VALUE_ATTR = "$text_p0";

  private static final String P_RIGHT_VALUES_ATTRS = "$text_p{0}";

  private static final String IS_NEED_CONNECTOR = "$connector_type.need_connector";

  private static final String CONNECTOR = "$connector_type";

  private static final String CONNECTOR_AND = "and";

  private static final String CONNECTOR_OR = "or";

  private static final String COLUMNS_GRID_NAME = "$columns_list";

  private static final String COLUMNS_GRID_VALUE = "$columns_list";

  private static final String COLUMNS_AMOUNT = "$columns_list.to";

  private static final String COLUMN_VALUES_ARGS = "$columns_list.{0}";

  private static final String COLUMN_NAMES_ARGS = "$columns_list.{0}.column_name";

  private static final String COLUMN_TYPES_ARGS = "$columns_list.{0}.column_type";

  private static final String IS_CANCEL_BUTTON = "$is_cancel";

  private static final String IS_EDITING = "$is_editing";

  private static final String OPERATOR_KIND = "$operator_kind";

  private static final String POSITIVE = "positive";

  private static final String NEGATIVE = "negative";

  private static final String OPERATOR = "$operator";

  private static final String OPERATOR_VALUE = "$operator";

  private static final String OPERATORS_NAMES_ARGS = "$operator.{0}.name";

  private static final String OPERATORS_VALUES_ARGS = "$operator.{0}";

  /**
   * Each row holds an operator id (its row index as text), the resource key of its localized
   * label, and two values copied unchanged into the script map built in doStartTagDisplay under
   * keys 0 and 1.
   */
  private static final String[][] arrOperatorsDescription = { { String.valueOf(0), "IDS_PQEditRowConditionsTag_Equals", "6", "true" }, { String.valueOf(1), "IDS_PQEditRowConditionsTag_LessThan", "1", "true" }, { String.valueOf(2), "IDS_PQEditRowConditionsTag_LessThanOrEqual", "1", "true" }, { String.valueOf(3), "IDS_PQEditRowConditionsTag_GreaterThan", "1", "true" }, { String.valueOf(4), "IDS_PQEditRowConditionsTag_GreaterThanOrEqual", "1", "true" }, { String.valueOf(5), "IDS_PQEditRowConditionsTag_Between", "2", "false" }, { String.valueOf(6), "IDS_PQEditRowConditionsTag_StartsWith", "6", "true" }, { String.valueOf(7), "IDS_PQEditRowConditionsTag_EndsWith", "6", "true" }, { String.valueOf(8), "IDS_PQEditRowConditionsTag_Contains", "6", "true" }, { String.valueOf(9), "IDS_PQEditRowConditionsTag_IsNull", "0", "true" } };

  private static final String OPERATORS_AMOUNT = "$operator.to";

  private static final String MAP_OPERATORS = "$m_mapOperators";

  private static final String BUTTON_ADD_CHANGE = "$add_change";

  private static final String BUTTON_CANCEL_CLOSE = "$cancel_close";

  /**
   * Restores the fixed tag name after the base reset, so a reused tag instance keeps it.
   */
  protected void doClean()
  {
    super.doClean();

    setName("edit_pq_row_conditions");
  }

  public PQEditRowConditionsTag()
  {
    setName("edit_pq_row_conditions");
  }

  public String getJspName()
  {
    return "PQEditRowConditionsUI";
  }

  /**
   * Publishes ids for seven editors, $p0_editor_id to $p6_editor_id, each the full name of
   * nameFormat with the index filled in; for example "text_p{0}.editor" gives the full name of
   * "text_p3.editor" for index 3.
   */
  private void setEditorsIdentifiers(String nameFormat)
  {
    for (int i = 0; i < 7; ++i) {
      Object[] args = { String.valueOf(i) };
      setRequestAttribute(MessageFormat.format("$p{0}_editor_id", args), getFullName(MessageFormat.format(nameFormat, args)));
    }
  }

  public int doStartTagDisplay()
    throws ServletException, IOException
  {
    // The active document holds the query and the condition being edited, and it survives between
    // requests.
    PQEditRowConditionsDocument editRowCondDocument = (PQEditRowConditionsDocument)getActiveDocument(class$("com.ibm.qmf.taglib.query.PQEditRowConditionsDocument"));

    PromptedQuery pq = editRowCondDocument.getPromptedQuery();

    // Without a query there is nothing to show, so no attributes are set and the body is still
    // included.
    if (pq == null) {
      return EVAL_BODY_INCLUDE;
    }

    GenericServerInfo serverInfo = pq.getSession().getUserServerInfo();

    // A new edit starts from empty form fields, so stale values left in the session are dropped
    // first.
    if (editRowCondDocument.isFirstDisplay()) {
      clearAttributes();
    }

    DetectTagInfo dti = (DetectTagInfo)findAttribute("$_DetectTagInfo");

    if (dti != null) {
      setRequestAttribute("$isIncludeExpressionBuilder", dti.canShowExpressionBuilder());

      // Browsers that allow traversing a selection use the plain text fields as editors; any other
      // browser gets the applet and the ".editor" ids.
      if (dti.browserIsSelectionTraversable()) {
        setRequestAttribute("$isUseApplet", false);

        setEditorsIdentifiers("text_p{0}");
      }
      else
      {
        setRequestAttribute("$isUseApplet", true);

        setEditorsIdentifiers("text_p{0}.editor");
      }

    }
    else
    {
      setRequestAttribute("$isIncludeExpressionBuilder", false);
    }

    NLSLocalizator localizator = pq.getLocalizator();

    // A submitted connector wins over the one stored in the document; 0 from either source means
    // no connector.
    int daoConnType = getConnectorTypeFromSession();
    String daoSelColumn = findAttribute("$columns_list", "");

    if (daoConnType == 0) {
      daoConnType = editRowCondDocument.getConnectorType();
    }

    // An empty column selection falls back to the document's value, so the grid keeps its
    // selection across redisplays.
    if (daoSelColumn.length() == 0) {
      daoSelColumn = editRowCondDocument.getSelectedColumnValue();
    }

    if (daoConnType == 0) {
      setRequestAttribute("$connector_type.need_connector", false);
      removeSessionAttribute("$connector_type");
    } else {
      setRequestAttribute("$connector_type.need_connector", true);
      // Any nonzero type other than 1 is shown as "or".
      setRequestAttribute("$connector_type", daoConnType == 1 ? "and" : "or");
    }

    ColumnDescription[] columns = editRowCondDocument.getColumnsList();
    int columnsListSize = columns.length;

    setRequestAttribute("$columns_list.to", columnsListSize);
    setRequestAttribute("$columns_list", daoSelColumn);

    // Grid rows are published as $columns_list.0, $columns_list.1 and so on, with name and type
    // beside each value, and the page uses $columns_list.to as the row count.
    for (int i = 0; i < columnsListSize; ++i) {
      ColumnDescription currentCol = columns[i];
      Object[] args = { String.valueOf(i) };
      setRequestAttribute(MessageFormat.format("$columns_list.{0}", args), currentCol.getValue());
      setRequestAttribute(MessageFormat.format("$columns_list.{0}.column_name", args), currentCol.getName());
      setRequestAttribute(MessageFormat.format("$columns_list.{0}.column_type", args), currentCol.getType());
    }

    setRequestAttribute("$is_editing", editRowCondDocument.isEditing());
    setRequestAttribute("$is_cancel", editRowCondDocument.isFirstDisplay());

    PQRowCondition cond = editRowCondDocument.getRowCondition();

    // Fields are filled from the existing condition only on the first display; later displays keep
    // what the user typed.
    if ((cond != null) && (editRowCondDocument.isFirstDisplay()))
    {
      setRequestAttribute("$text_p0", editRowCondDocument.getLeftSideExpression());

      setRequestAttribute("$operator_kind", cond.getIsNot() ? "negative" : "positive");

      setRequestAttribute("$operator", cond.getOperator());

      Object[] args = new Object[1];

      // Right-side slots are numbered 1 to 6 because $text_p0 is the left side; a condition with
      // two right-side values fills $text_p1 and $text_p2 and removes $text_p3 to $text_p6 from
      // the session.
      for (int i = 0; i < 6; ++i) {
        args[0] = String.valueOf(i + 1);
        String paramName = MessageFormat.format("$text_p{0}", args);

        if (i < cond.getRightSideSize())
        {
          // Each value is dequoted by the server's rules and then XML-encoded before it reaches
          // the page.
          setRequestAttribute(paramName, XMLTextCodec.encode(serverInfo.dequoteString(cond.getRightSide(i))));
        }
        else
        {
          removeSessionAttribute(MessageFormat.format(paramName, args));
        }

      }

    }
    else
    {
      // With no condition to copy, the operator kind still defaults to "positive".
      setRequestAttribute("$operator_kind", findAttribute("$operator_kind", "positive"));
    }

    // Script map literal: operator id -> {0: descriptor value, 1: flag}
    StringBuffer operatorInfo = new StringBuffer("m_mapOperators={");
    int operatorsAmount = arrOperatorsDescription.length;
    setRequestAttribute("$operator.to", operatorsAmount);

    for (int i = 0; i < operatorsAmount; ++i) {
      String opValue = arrOperatorsDescription[i][0];

      String opLabel = WER.getResourceString(localizator, arrOperatorsDescription[i][1]);

      Object[] args = { String.valueOf(i) };
      setRequestAttribute(MessageFormat.format("$operator.{0}", args), opValue);
      setRequestAttribute(MessageFormat.format("$operator.{0}.name", args), opLabel);

      // The separator goes before every entry except the first, so no trailing comma is left
      // before the closing brace.
      if (i > 0) {
        operatorInfo.append(", ");
      }
      operatorInfo.append("\"");
      operatorInfo.append(opValue);
      operatorInfo.append("\" : {0:");
      operatorInfo.append(arrOperatorsDescription[i][2]);
      operatorInfo.append(", 1:");
      operatorInfo.append(arrOperatorsDescription[i][3]);
      operatorInfo.append("}");
    }

    operatorInfo.append("};");
    setRequestAttribute("$m_mapOperators", operatorInfo);

    return EVAL_BODY_INCLUDE;
  }

  /**
   * Clears the request attributes set for the page once it has been rendered.
   */
  public void doAfterJspIncluded()
  {
    removeRequestAttribute("$connector_type");

    removeRequestAttribute("$columns_list.to");
    removeRequestAttribute("$columns_list");

    removeRequestAttribute("$is_editing");
    removeRequestAttribute("$is_cancel");

    removeRequestAttribute("$text_p0");
    removeRequestAttribute("$operator");

    removeRequestAttribute("$operator_kind");

    for (int i = 0; i < 6; ++i) {
      removeRequestAttribute(MessageFormat.format("$text_p{0}", String.valueOf(i)));
    }

    removeRequestAttribute("$operator.to");
  }

  /**
   * Runs when the form is submitted, so the next display neither clears the fields nor refills
   * them from the stored condition.
   */
  public void doFormSave()
    throws ServletException, IOException
  {
    PQEditRowConditionsDocument doc = (PQEditRowConditionsDocument)getActiveDocument(class$("com.ibm.qmf.taglib.query.PQEditRowConditionsDocument"));

    doc.setIsFirstDisplay(false);
  }

  public void doFormProcess()
    throws ServletException, IOException
  {
    DocumentList docList = getDocumentList(class$("com.ibm.qmf.taglib.query.PQEditRowConditionsDocument"));

    try
    {
      // Either close button discards the active document without applying the fields.
      if ((isButtonPressed("$close")) || (isButtonPressed("$cancel_close"))) {
        docList.removeActiveDocument();
      }
      else if ((isButtonPressed("$add_change")) || (GridTag.isGridSubmitted("$columns_list", this)))
      {
        PQEditRowConditionsDocument doc = (PQEditRowConditionsDocument)getActiveDocument(class$("com.ibm.qmf.taglib.query.PQEditRowConditionsDocument"));

        String rc = null;

        String daoLeftSide = findAttribute("$text_p0", "").trim();

        // -1 stands for no column selected, and operator 0 is the first row of the operator table.
        int daoSelColumn = findAttribute("$columns_list", -1);

        int daoOperator = findAttribute("$operator", 0);

        boolean daoIsNot = findAttribute("$operator_kind", "positive").equals("negative");

        int daoConnType = getConnectorTypeFromSession();

        String[] daoRightSides = new String[6];

        for (int i = 0; i < 6; ++i) {
          String paramName = MessageFormat.format("$text_p{0}", String.valueOf(i + 1));
          String rightSide = findAttribute(paramName, "");

          daoRightSides[i] = rightSide.trim();
        }
        // A non-null result is an error message; throwing it sends it through the catch block to
        // processException.
        rc = doc.applyChanges(daoConnType, daoLeftSide, daoSelColumn, daoOperator, daoIsNot, daoRightSides);

        if (rc != null) throw new RuntimeException(rc);

        // An edited condition closes the editor, while an added one leaves it open with empty
        // fields and a success message for the next condition.
        if (doc.isEditing())
        {
          docList.removeActiveDocument();
        } else {
          clearAttributes();

          doc.clear();

          getWebSessionContext().addInformation("&IDS_PQEditRowConditionsTag_Success_AddCondition");
        }
      }
    }
    catch (Exception e)
    {
      processException(e);
    }
  }

  /**
   * Maps the submitted connector text to a type code: "and" gives 1, "or" gives 2, and anything
   * else, including a missing value, gives 0.
   */
  private int getConnectorTypeFromSession()
  {
    int p_connType;
    String connType = findAttribute("$connector_type", "");

    p_connType = 0;
    if (connType.equals("and"))
      p_connType = 1;
    else if (connType.equals("or")) {
      p_connType = 2;
    }
    return p_connType;
  }

  /**
   * Removes the session copies of every form field: connector, left side, operator, operator kind,
   * selected column, and right sides 1 to 6.
   */
  private void clearAttributes()
  {
    removeSessionAttribute("$connector_type");

    removeSessionAttribute("$text_p0");
    removeSessionAttribute("$operator");
    removeSessionAttribute("$operator_kind");

    removeSessionAttribute("$columns_list");

    for (int i = 0; i < 6; ++i)
      removeSessionAttribute(MessageFormat.format("$text_p{0}", String.valueOf(i + 1)));
  }

  /**
   * Looks up a class by name for getActiveDocument and getDocumentList, turning a missing class
   * into NoClassDefFoundError.
   */
  static Class class$(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
}
