/*
 * Shows the prompted query's row conditions in a grid and turns grid button presses into condition
 * edits. doStartTagDisplay publishes the count under "$grid.to" and, for each condition, its index
 * as "$grid.N" and its localized out string as "$grid.N.expression"; doAfterJspIncluded removes
 * the count. On submit, doFormProcess opens the add or edit dialog, or removes or moves the
 * selected condition and stores the resulting row index in the session under "$grid".
 */
package com.ibm.qmf.taglib.query.PQView;

import com.ibm.qmf.qmflib.PQRowCondition;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.htmlext.grid.GridTag;
import com.ibm.qmf.taglib.query.RelationalQueryDocument;
import com.ibm.qmf.util.NLSLocalizator;

import java.text.MessageFormat;

import javax.servlet.ServletException;

public class PQViewRowConditionsTag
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
  private final static String  DEFAULT_NAME = "PQViewRowConditions";

  //-----------------------------------------------------------------------------------
  static private final String ROW_CONDITIONS_AMOUNT_ATTR            = "$grid.to";
  /**
   * {0} is replaced by the row index, so row 3 yields "$grid.3" and "$grid.3.expression".
   */
  static private final String ROW_CONDITIONS_EXPRESSIONS_ATTRS      = "$grid.{0}.expression";
  static private final String ROW_CONDITIONS_VALUES_ATTRS           = "$grid.{0}";

  /**
   * GRID_VALUE is the grid GridTag reads the selection from, and GRID_NAME is the session key for
   * the index stored after a remove or move.
   */
  static private final String GRID_NAME = "$grid";
  static private final String GRID_VALUE = "$grid";
  static private final String BUTTON_ADD = "$add";
  static private final String BUTTON_EDIT = "$edit";
  static private final String BUTTON_REMOVE  = "$remove";
  static private final String BUTTON_UP = "$up";
  static private final String BUTTON_DOWN = "$down";

  // Sets the default tag name
  public PQViewRowConditionsTag()
  {
    // Restored again in doClean, so a reused instance keeps this name.
    setName( DEFAULT_NAME );
  }

  /*============================================================================================================
   * TAG OVERRIDES
   *============================================================================================================
   */

  public String getJspName()
  {
    return "PQViewRowConditionsUI";
  }

  /*============================================================================================================
   * UI INTERFACE
   *============================================================================================================
   */

  public int doStartTagDisplay()
    throws java.io.IOException,
           ServletException {

    int pqRowConditionsAmount, i;
    PQRowCondition pqRowCondition;
    Object[] theIndex = new Object[1];
    PromptedQuery pq = ( (RelationalQueryDocument) getActiveDocument(
        RelationalQueryDocument.class)).getPromptedQuery();

    if( pq != null ) {

      pqRowConditionsAmount = pq.getRowConditionsAmount();
      // With no row conditions, neither the count nor any rows are published.
      if (pqRowConditionsAmount > 0) {
        setRequestAttribute(ROW_CONDITIONS_AMOUNT_ATTR, pqRowConditionsAmount);
        // Fetched once and passed to every getOutString call, so the condition text comes out in
        // the session's language.
        NLSLocalizator   NLS = pq.getSession().getLocalizator();

        for (i = 0; i < pqRowConditionsAmount; i++) {

          pqRowCondition = pq.getRowCondition(i);
          // A String index is inserted verbatim by MessageFormat, with no locale number
          // formatting.
          theIndex[0] = String.valueOf(i);

          // Add "VALUE" for "GRID"
          setRequestAttribute(MessageFormat.format(PQViewRowConditionsTag.ROW_CONDITIONS_VALUES_ATTRS, theIndex), i);
          setRequestAttribute(MessageFormat.format(PQViewRowConditionsTag.ROW_CONDITIONS_EXPRESSIONS_ATTRS, theIndex),
                              pqRowCondition.getOutString( NLS ));
        }
      }
    }
    return EVAL_BODY_INCLUDE;

  }


  public void doAfterJspIncluded() {
    removeRequestAttribute(ROW_CONDITIONS_AMOUNT_ATTR);
  }

  /* PersistientFormProcessor */
  public void doFormSave() throws ServletException, java.io.IOException {
  }

  public void doFormProcess() throws ServletException, java.io.IOException {

    try {

      PromptedQuery pq = ( (RelationalQueryDocument) getActiveDocument(
          RelationalQueryDocument.class)).getPromptedQuery();
      // Selected grid row. Add ignores it, and the other buttons act only when it is zero or more.
      int selectedIndex = GridTag.getSelectedIndex(GRID_VALUE, this);

      WebSessionContext.Operations op = getWebSessionContext().getOperations();

      if (isButtonPressed(BUTTON_ADD)) {
        op.showAddRowConditionToPQDialog(pq);
      }
      else {
        if (selectedIndex >= 0) {
          if (isButtonPressed(BUTTON_EDIT) || GridTag.isGridSubmitted(GRID_VALUE, this))
            op.showEditPQRowConditionDialog(pq, selectedIndex);
          else {
            if (isButtonPressed(BUTTON_REMOVE)) {
              // After removal the stored index is clamped to the last remaining row: with 4
              // conditions and row 3 selected, 3 remain and 2 is stored, and removing the only
              // condition stores -1.
              pq.removeRowConditionAt(selectedIndex);
              if (selectedIndex >= pq.getRowConditionsAmount())
                selectedIndex = pq.getRowConditionsAmount() - 1;

              setSessionAttribute(GRID_NAME, selectedIndex);
            }
            else if (isButtonPressed(BUTTON_UP))
              setSessionAttribute(GRID_NAME, pq.upRowCondition(selectedIndex));
            else if (isButtonPressed(BUTTON_DOWN))
              setSessionAttribute(GRID_NAME, pq.downRowCondition(selectedIndex));
          }
        }
      }
    }
    catch (Exception caughtException) {
      // Exceptions from the lookups, dialogs or edits are passed to processException instead of
      // leaving the method.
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
