/*
 * Shows the prompted query's result columns in a grid and turns grid button presses into column
 * edits. doStartTagDisplay publishes a row count under "$grid.to" plus a value, expression and
 * alias request attribute per row for the JSP named by getJspName, and doAfterJspIncluded removes
 * the count once the page has been included. On submit, doFormProcess reads the selected row and
 * then either opens the add or edit dialog or removes or moves the column. After a remove or move
 * it stores the resulting row index in the session under "$grid".
 */
package com.ibm.qmf.taglib.query.PQView;

import com.ibm.qmf.qmflib.PQColumn;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.htmlext.grid.GridTag;
import com.ibm.qmf.taglib.query.RelationalQueryDocument;
import com.ibm.qmf.util.NLSLocalizator;

import java.text.MessageFormat;

import javax.servlet.ServletException;

public class PQViewColumnsTag
  extends BaseTag
  implements UI, NameSpace, PersistientFormProcessor {

  //-----------------------------------------------------------------------------------
  private static final String  COPYRIGHT_NOTICE =
    "Licensed Materials - Property of Acme Group\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright Acme Group 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Globex Labs 1999 - 2004  All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Group.";


  //-----------------------------------------------------------------------------------
  private final static String  DEFAULT_NAME = "PQViewColumns";

  //-----------------------------------------------------------------------------------
  static private final String COLUMNS_AMOUNT_ATTR            = "$grid.to";
  /**
   * Per-row attribute patterns: MessageFormat fills {0} with the row index, so row 2 yields
   * "$grid.2", "$grid.2.expression" and "$grid.2.alias".
   */
  static private final String COLUMNS_EXPRESSIONS_ATTRS      = "$grid.{0}.expression";
  static private final String COLUMNS_ALIASES_ATTRS          = "$grid.{0}.alias";
  static private final String COLUMNS_VALUES_ATTRS           = "$grid.{0}";

  /**
   * GRID_VALUE is the grid whose selection and submit state GridTag reads, and GRID_NAME is the
   * session key for the row index stored after a remove or move.
   */
  static private final String   GRID_NAME = "$grid";
  static private final String   GRID_VALUE = "$grid";
  /**
   * Add is tested first in doFormProcess, so it takes effect even when another button is reported
   * pressed in the same request.
   */
  static private final String   BUTTON_ADD = "$add";
  static private final String   BUTTON_EDIT = "$edit";
  static private final String   BUTTON_REMOVE  = "$remove";
  static private final String   BUTTON_UP = "$up";
  static private final String   BUTTON_DOWN = "$down";

  // Sets the default tag name
  public PQViewColumnsTag()
  {
    // Set here and again in doClean, so a reused tag instance ends up with the same name.
    setName( DEFAULT_NAME );
  }

  /*============================================================================================================
   * TAG OVERRIDES
   *============================================================================================================
   */

  public String getJspName()
  {
    return "PQViewColumnsUI";
  }
  /*============================================================================================================
   * UI INTERFACE
   *============================================================================================================
   */

  public int doStartTagDisplay()
    throws java.io.IOException,
           ServletException {

    // Publishes the grid rows for the JSP and always returns EVAL_BODY_INCLUDE, including when there is no
    // prompted query.
    int pqColumnsAmount, i;
    PQColumn pqColumn;
    // One-element argument array reused for every MessageFormat call. The index goes in as a
    // String so it is inserted verbatim, whereas an Integer would be number-formatted by locale
    // (1000 as "1,000").
    Object[] theIndex = new Object[1];
    PromptedQuery pq = ( (RelationalQueryDocument) getActiveDocument(
        RelationalQueryDocument.class)).getPromptedQuery();

    if( pq != null ) {

        if (( pqColumnsAmount = pq.getColumnsAmount() ) > 0) {
        setRequestAttribute(COLUMNS_AMOUNT_ATTR, pqColumnsAmount);

        for (i = 0; i < pqColumnsAmount; i++) {

          // Each row's value is its column position i, so the selected grid row maps directly onto
          // pq.getColumn and the edit, remove and move calls below.
          pqColumn = pq.getColumn(i);
          theIndex[0] = String.valueOf(i);

          // Add "VALUE" for "GRID"
          setRequestAttribute(MessageFormat.format(PQViewColumnsTag.COLUMNS_VALUES_ATTRS, theIndex), i);

          setRequestAttribute(MessageFormat.format(PQViewColumnsTag.COLUMNS_EXPRESSIONS_ATTRS, theIndex),
                              pqColumn.getExpression());

          // The alias is quoted according to the connected server's identifier rules before it is
          // shown.
          setRequestAttribute(MessageFormat.format(PQViewColumnsTag.COLUMNS_ALIASES_ATTRS, theIndex),
                              pq.getSession().getUserServerInfo().enquoteIdentifier(pqColumn.getAlias()));
        }


      }
      else {

        // With no columns but at least one table, one placeholder row is published with value -1,
        // the localized all-columns text and an empty alias. With no tables as well, neither a
        // count nor any rows are set.
        if (pq.getTablesAmount() > 0) {

          NLSLocalizator   NLS = pq.getSession().getLocalizator();
          setRequestAttribute(COLUMNS_AMOUNT_ATTR, 1);
          theIndex[0] = String.valueOf(0);

          // Add "VALUE" for "GRID"
          setRequestAttribute(MessageFormat.format(PQViewColumnsTag.COLUMNS_VALUES_ATTRS, theIndex), -1);
          setRequestAttribute(MessageFormat.format(PQViewColumnsTag.COLUMNS_EXPRESSIONS_ATTRS, theIndex),
                              WER.getResourceString(NLS, "IDS_PQViewColumnsTag_AllColumns"));
          setRequestAttribute(MessageFormat.format(PQViewColumnsTag.COLUMNS_ALIASES_ATTRS, theIndex), "");
        }
      }
    }
    return EVAL_BODY_INCLUDE;

  }


  public void doAfterJspIncluded() {
    removeRequestAttribute(COLUMNS_AMOUNT_ATTR);
  }

  /* PersistientFormProcessor */

  public void doFormSave() throws ServletException, java.io.IOException {
  }

  public void doFormProcess() throws ServletException, java.io.IOException {

    try {

      PromptedQuery pq = ( (RelationalQueryDocument) getActiveDocument(
          RelationalQueryDocument.class)).getPromptedQuery();
      // Index of the selected grid row. Edit, Remove, Up and Down act only when it is zero or
      // more, while Add ignores it.
      int selectedIndex = GridTag.getSelectedIndex(GRID_VALUE, this);
      WebSessionContext.Operations op = getWebSessionContext().getOperations();

      if (isButtonPressed(BUTTON_ADD)) {
        op.showAddColumnToPQDialog(pq);
      }
      else {
        if (selectedIndex >= 0) {
          if (isButtonPressed(BUTTON_EDIT) || GridTag.isGridSubmitted(GRID_VALUE, this)) {
            // When the query has no columns, which is the placeholder-row case, Edit or a grid
            // submit opens the add-column dialog instead.
            if (pq.getColumnsAmount() > 0)
              op.showEditPQColumnDialog(pq, selectedIndex);
            else
              op.showAddColumnToPQDialog(pq);
          }
          else {
            // Remove acts only when columns exist, while Up and Down store whatever index upColumn
            // or downColumn returns as the session selection.
            if (isButtonPressed(BUTTON_REMOVE)) {
              if (pq.getColumnsAmount() > 0) {

                pq.removeColumnAt(selectedIndex);
                // Keeps the stored index in range after a removal: with 3 columns and row 2
                // selected, 2 remain and 1 is stored, and removing the only column stores -1.
                if (selectedIndex >= pq.getColumnsAmount())
                  selectedIndex = pq.getColumnsAmount() - 1;

                setSessionAttribute(GRID_NAME, selectedIndex);
              }
            }
            else if (isButtonPressed(BUTTON_UP))
              setSessionAttribute(GRID_NAME, pq.upColumn(selectedIndex));
            else if (isButtonPressed(BUTTON_DOWN))
              setSessionAttribute(GRID_NAME, pq.downColumn(selectedIndex));

          }
        }
      }
    }
    catch (Exception caughtException) {
      // Any exception from the lookups, dialogs or query edits is passed to processException
      // instead of leaving the method.
      processException(caughtException);
    }
  }
  /*============================================================================================================
   * /UI INTERFACE
   *============================================================================================================
   */


  protected void doClean() {
    super.doClean();
    setName( DEFAULT_NAME );
  }
}
