/*
 * Shows the prompted query's tables and join conditions as one outline grid and turns grid button
 * presses into join-condition edits. createGridJoinStruct walks the combined tables-and-joins
 * view, labelling each table by its join type through joinTypeToString and indenting each join
 * condition. doStartTagDisplay XML-encodes those lines into "$grid.N.expression" request
 * attributes, with the row count under "$grid.to", which doAfterJspIncluded removes afterwards. On
 * submit, doFormProcess maps the selected grid row back to its descriptor in the view. For Up and
 * Down it converts that descriptor to a join-condition index and stores the descriptor's new grid
 * position in the session.
 */
package com.ibm.qmf.taglib.query.PQView;

import com.ibm.qmf.qmflib.PQJoinCondition;
import com.ibm.qmf.qmflib.PQTable;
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
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.text.MessageFormat;

import javax.servlet.ServletException;

public class PQViewJoinConditionsTag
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
  private final static String  DEFAULT_NAME = "PQViewJoinConditions";

  //-----------------------------------------------------------------------------------
  static private final String TABLES_AND_JOINS_AMOUNT_ATTR            = "$grid.to";
  /**
   * Row attribute patterns with {0} as the grid row index: row 1 yields "$grid.1" and
   * "$grid.1.expression". Unlike the columns grid there is no alias attribute.
   */
  static private final String TABLES_AND_JOINS_EXPRESSIONS_ATTRS      = "$grid.{0}.expression";
  static private final String TABLES_AND_JOINS_VALUES_ATTRS           = "$grid.{0}";

  /**
   * GRID_VALUE is the grid whose selection and submit state GridTag reads, and GRID_NAME is the
   * session key for the row index stored after a move.
   */
  static private final String GRID_NAME = "$grid";
  static private final String GRID_VALUE = "$grid";
  static private final String BUTTON_ADD = "$add";
  static private final String BUTTON_EDIT = "$edit";
  static private final String BUTTON_REMOVE  = "$remove";
  static private final String BUTTON_UP = "$up";
  static private final String BUTTON_DOWN = "$down";

  // Sets the default tag name
  public PQViewJoinConditionsTag()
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
    return "PQViewJoinConditionsUI";
  }

  /*============================================================================================================
   * ADDITIONAL METHODS
   *============================================================================================================
   */

  public String[] createGridJoinStruct(PromptedQuery pq) {

    // The array holds one string per entry of the combined view, in view order, so array index,
    // view index and grid row index all coincide.
    int      tablesAndJoinsAmount = pq.getTablesAndJoinsViewAmount();

    //
    // We must populate array of strings that represent outline of
    // tables and join conditions.
    // i.  Get tables and join conditions descriptors from PromptedQuery
    // ii. For all TABLE descreiptors get JoinType and OutString (for name of table)
    // iii.For all JOINCONDITION descriptors get OutString
    //
    // Join types of tables:
    // 2. FULLJOIN
    // 3. LEFTJOIN
    // 4. RIGHTJOIN
    // 5. plain table name
    // any other: INNERJOIN
    //

    String[] joinStruct = new String[tablesAndJoinsAmount];

    Object       mflDescriptor = null;

    PQTable      pqTable = null;
    PQJoinCondition   pqJoinCondition = null;
    String			strFormat = null;

    // Localizator used only for the join-type wording of table rows.
    NLSLocalizator   NLS = pq.getSession().getLocalizator();

    for( int joinIndex = 0; joinIndex < tablesAndJoinsAmount; joinIndex++ ) {
      mflDescriptor = pq.getTablesAndJoinsView( joinIndex );
      // Table entries become labelled table lines. Every other entry is cast to PQJoinCondition,
      // so any other descriptor type in the view would throw ClassCastException.
      if( mflDescriptor instanceof PQTable ) {
        pqTable = (PQTable) mflDescriptor;

        joinStruct[joinIndex] = joinTypeToString(pqTable.getJoinTypeReal(), pqTable.getOutString(), NLS );
      }
      else {
        pqJoinCondition = (PQJoinCondition) mflDescriptor;
        // Three leading spaces indent each condition relative to the table lines: an out string
        // "A.ID = B.ID" becomes "   A.ID = B.ID".
        strFormat="   "+pqJoinCondition.getOutString();
        joinStruct[joinIndex] = strFormat;
      }
    }

    return joinStruct;
  }

  /**
   * Builds the label for one table line. FULL, LEFT and RIGHT pick their localized join wording,
   * with the table's out string as the single argument. NONE returns the out string unchanged, and
   * any other value falls back to the inner-join wording.
   */
  public String joinTypeToString(final int joinTypeReal, final String outString, final NLSLocalizator NLS) {

    final String[] args0 = new String[]{ outString };

    switch (joinTypeReal) {

      case PQTable.FULL:
        return WER.getResourceString(NLS, "IDS_PQViewJoinConditionsTag_FullJoin", args0);
      case PQTable.LEFT:
        return WER.getResourceString(NLS, "IDS_PQViewJoinConditionsTag_LeftJoin", args0);
      case PQTable.RIGHT:
        return WER.getResourceString(NLS, "IDS_PQViewJoinConditionsTag_RightJoin", args0);
      case PQTable.NONE:
        return outString;
      default:
        return WER.getResourceString(NLS, "IDS_PQViewJoinConditionsTag_InnerJoin", args0);
    }
  }
  /*============================================================================================================
   * UI INTERFACE
   *============================================================================================================
   */

  public int doStartTagDisplay()
    throws java.io.IOException,
           ServletException {

    int tablesAndJoinsAmount, i;
    String strGridValue;
    String[] joinStruct;
    Object[] theIndex = new Object[1];
    PromptedQuery pq = ( (RelationalQueryDocument) getActiveDocument(
        RelationalQueryDocument.class)).getPromptedQuery();

    if( pq != null ) {

      // Count and rows are published only for a non-empty view. An empty view, or a null query,
      // leaves "$grid.to" unset.
      tablesAndJoinsAmount = pq.getTablesAndJoinsViewAmount();
      if (tablesAndJoinsAmount > 0) {
        setRequestAttribute(TABLES_AND_JOINS_AMOUNT_ATTR, tablesAndJoinsAmount);

        // Built once before the loop; joinStruct[i] is the text for grid row i.
        joinStruct = createGridJoinStruct(pq);
        for (i = 0; i < tablesAndJoinsAmount; i++) {

          // The index is passed as a String so MessageFormat inserts it verbatim rather than
          // number-formatting it by locale.
          theIndex[0] = String.valueOf(i);
          // The text is XML-encoded before spaces become &nbsp;, so the entity's ampersand is not
          // escaped a second time.
          strGridValue = StringUtils.spacesToNbsp(XMLTextCodec.encode(joinStruct[i]));

          // Add "VALUE" for "GRID"
          setRequestAttribute(MessageFormat.format(PQViewJoinConditionsTag.TABLES_AND_JOINS_VALUES_ATTRS, theIndex), i);
          // The encoded outline text becomes the row's expression, and the row's value is its
          // index in the combined view.
          setRequestAttribute(MessageFormat.format(PQViewJoinConditionsTag.TABLES_AND_JOINS_EXPRESSIONS_ATTRS, theIndex),
                              strGridValue);
        }
      }
    }
    return EVAL_BODY_INCLUDE;
  }


  public void doAfterJspIncluded() {
    removeRequestAttribute(TABLES_AND_JOINS_AMOUNT_ATTR);
  }

  /* PersistientFormProcessor */

  public void doFormSave() throws ServletException, java.io.IOException {
  }

  public void doFormProcess() throws ServletException, java.io.IOException {

    try {

      PromptedQuery pq = ( (RelationalQueryDocument) getActiveDocument(
        RelationalQueryDocument.class)).getPromptedQuery();
      int selectedIndex = GridTag.getSelectedIndex(GRID_VALUE, this);
      WebSessionContext.Operations op = getWebSessionContext().getOperations();

      if (isButtonPressed(BUTTON_ADD)) {
        // Adding a join condition requires more than one table, so Add does nothing for a
        // single-table query.
        if (pq.getTablesAmount() > 1) {
          op.showAddJoinCondition(pq);
        }
      }
      else {

        // Every action other than Add needs a selected row.
        if (selectedIndex >= 0) {

          // The selected row may be a table or a join condition. Only the Up and Down branches
          // check which.
          Object   mflDescriptor = pq.getTablesAndJoinsView(selectedIndex);

          if (isButtonPressed(BUTTON_EDIT) || GridTag.isGridSubmitted(GRID_VALUE, this)) {

            // Edit and Remove pass the row index in the combined view, not a position among the
            // join conditions.
            op.editJoinCondition(pq, selectedIndex);
          }
          else {
            if (isButtonPressed(BUTTON_REMOVE)) {
              op.removeJoinCondition(pq, selectedIndex);
            }
            else if( isButtonPressed( BUTTON_UP ) ) {
              // Up and Down act only on join-condition rows; on a table row they do nothing. The
              // condition's view index is first converted to its position among the join
              // conditions by getJoinConditionIndex.
              if (mflDescriptor instanceof PQJoinCondition) {
                pq.upJoinCondition( pq.getJoinConditionIndex( (PQJoinCondition)mflDescriptor));
                // After the move, the descriptor's position in the combined view is looked up
                // again and stored in the session under the grid's name.
                setSessionAttribute(GRID_NAME, pq.getTablesAndJoinsIndex(mflDescriptor));
              }
            }
            else if( isButtonPressed( BUTTON_DOWN ) ) {
              if (mflDescriptor instanceof PQJoinCondition) {
                // The Down branch calls downJoinCondition.
                pq.downJoinCondition( pq.getJoinConditionIndex( (PQJoinCondition)mflDescriptor));
                // Stores the moved condition's re-looked-up view position, as the Up branch does.
                setSessionAttribute(GRID_NAME, pq.getTablesAndJoinsIndex(mflDescriptor));
              }
            }
          }
        }
      }
    }
    catch (Exception caughtException) {
      // Exceptions from the lookups, dialogs or query edits go to processException rather than
      // propagating.
      processException(caughtException);
    }
  }
  /*============================================================================================================
   * /UI INTERFACE
   *============================================================================================================
   */


  protected void doClean() {
    super.doClean();
    // Restores the default name after the base class has reset its state.
    setName( DEFAULT_NAME );
  }
}
