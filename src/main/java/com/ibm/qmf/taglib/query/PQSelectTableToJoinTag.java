package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.PQTable;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.htmlext.grid.GridTag;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public class PQSelectTableToJoinTag 
    extends 
        BaseTag 
    implements 
        UI, NameSpace, PersistientFormProcessor
{
    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                          CONSTANTS                                         //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    private static final String DEFAULT_NAME = "PQSelectTableToJoin";
    /**
     * Name of the attribute containing the index of the first table in the prompted 
     * query to which a new table is joined .
     */
    private static final String TABLES_FROM_ATTR = "$tables.from";
    /**
     * Name of the attribute containing the index of the second table
     * (the one, JSP is now deciding how to connect with the first one).
     */
    private static final String TABLES_TO_ATTR = "$tables.to";
    /**
     * Name of the attribute containing the full name of the table
     * with index {0}.
     */
    private static final String TABLES_FULLNAMES_ATTRS = "$tables.{0}.name";
    /**
     * Name of the attribute containing the alias of the table
     * with index {0}.
     */
    private static final String TABLES_ALIASES_ATTRS = "$tables.{0}.alias";
    /**
     * Name of the attribute containing the value of the table index {0}.
     * This variable is used with grids.
     */
    private static final String TABLES_VALUES_ATTRS = "$tables.{0}";
    /**
     * Name of the grid for the table list.
     */
    private static final String TABLES_GRID_NAME = "$tables";
    /**
     * Name of the attribute for keeping user selection on the list of tables.
     */
    private static final String TABLES_GRID_VALUE = "$tables";
    /**
     * Name of the attribute holding the type of join.
     */
    private static final String JOIN_TYPE = "$jointype";
    /**
     * Name of the boolean attribute indicating whether cancel button should be disabled
     */
    private static final String IS_CANCEL_BUTTON = "$is_cancel";
    /**
     * Name of the boolean attribute indicating whether this is editing of previously
     * added dialog.
     */
    private static final String IS_EDITING = "$is_editing";
    /**
     * Name of 'Continue' button. Used to detect the push of
     * this button in post-processing.
     */
    private static final String BUTTON_CONTINUE = "$continue";
    /**
     * Name of 'Close' button. Used to detect the push of
     * this button in post-processing.
     */
    private static final String BUTTON_CLOSE = "$close";

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                         CONSTRUCTORS                                       //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    public PQSelectTableToJoinTag()
    {
        // The default name is set again in doClean so that reused tag instances post under the
        // same namespace.
        setName (DEFAULT_NAME);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                            OVERRIDES                                       //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    protected void doClean()
    {
        // The default name is restored after the base cleanup.
        super.doClean();
        setName (DEFAULT_NAME);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                        UI INTERFACE                                        //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * {@inheritDoc}
     */
    public String getJspName()
    {
        return "PQSelectTableToJoinUI";
    }

    /**
     * {@inheritDoc}
     * <p/>
     *
     * <b>Namespace attributes</b><br/>
     * <ul>
     *  <li>{@link #TABLES_FROM_ATTR}</li>
     *  <li>{@link #TABLES_TO_ATTR}</li>
     *  <li>{@link #TABLES_FULLNAMES_ATTRS}</li>
     *  <li>{@link #TABLES_ALIASES_ATTRS}</li>
     *  <li>{@link #TABLES_VALUES_ATTRS}</li>
     *  <li>{@link #TABLES_GRID_NAME}</li>
     *  <li>{@link #TABLES_GRID_VALUE}</li>
     *  <li>{@link #JOIN_TYPE}</li>
     *  <li>{@link #IS_CANCEL_BUTTON}</li>
     * </ul>
     */
    public int doStartTagDisplay() throws ServletException, IOException
    {
        // The document's query decides the result: without one, the body is skipped.
        PQSelectTableToJoinDocument document = (PQSelectTableToJoinDocument)getActiveDocument(PQSelectTableToJoinDocument.class);
        PromptedQuery prompted_query = document.getPromptedQuery();

        if(prompted_query != null)
        {
            int iSelectedItemIndex = document.getTableIndex();
            if( iSelectedItemIndex != PQSelectTableToJoinDocument.UNDEFINED)
            {
                // Table 0 is never a right-hand join candidate, so the list starts at index 1.
                int iFrom = 1;//at least we know that there should be two tables now.

                if(document.isPredeterminedTable())
                {
                    // A fixed right table limits the list to that single entry.
                    iFrom = iSelectedItemIndex;
                }
                
                int iTo = iSelectedItemIndex;

                // This is always true here because the document only keeps indexes of 1 or more.
                if(iFrom <= iTo)
                {
                    setRequestAttribute(TABLES_FROM_ATTR, iFrom);
                    // The upper bound is posted as exclusive; for index 2 the page gets from=1 and
                    // to=3.
                    setRequestAttribute(TABLES_TO_ATTR  , iTo+1);
                    for(int i = iFrom; i <= iTo; i++)
                    {
                        PQTable pqtable = prompted_query.getTable(i);
                        // Per-table attribute names are built from the index, for example
                        // "$tables.2.name".
                        Object[] args = { String.valueOf(i) };
                        setRequestAttribute(MessageFormat.format(TABLES_VALUES_ATTRS, args), i);
                        setRequestAttribute(MessageFormat.format(TABLES_FULLNAMES_ATTRS, args), pqtable.getFullName());
                        setRequestAttribute(MessageFormat.format(TABLES_ALIASES_ATTRS, args), pqtable.getAlias());
                    }
                }
                // The cancel flag follows the first display, since only the first showing may
                // cancel adding the table.
                setRequestAttribute(IS_CANCEL_BUTTON, document.isFirstDisplay());
                setRequestAttribute(IS_EDITING, document.isEditing());

                // Preselects the current table in the grid.
                setRequestAttribute(TABLES_GRID_NAME, iSelectedItemIndex);
                PQTable pqtableToEdit = prompted_query.getTable(iSelectedItemIndex);
                // The order of names matches the codes 1 to 4 below.
                final String JT_NAME[] = {"inner", "full", "left", "right"};
                String s = null;
                // join type codes: 1 inner, 2 full, 3 left, 4 right
                switch(pqtableToEdit.getJoinType())
                {
                case PQTable.INNER: s = JT_NAME[0];break;
                case PQTable.FULL: s = JT_NAME[1];break;
                case PQTable.LEFT: s = JT_NAME[2];break;
                case PQTable.RIGHT: s = JT_NAME[3];break;
                }
                // Unknown codes are shown as inner, so the page always has a join type to show.
                if(null != s)
                {
                    setRequestAttribute(JOIN_TYPE, s);
                }
                else
                {
                    setRequestAttribute(JOIN_TYPE, JT_NAME[0]);
                }
            }
            return BaseTag.EVAL_BODY_INCLUDE;
        }
        else
        {
            return BaseTag.SKIP_BODY;
        }
    }

    /**
     * {@inheritDoc}
     */
    public void doAfterJspIncluded()
    {
        // Per-table attributes and the editing flag are not removed here.
        removeRequestAttribute(TABLES_FROM_ATTR);
        removeRequestAttribute(TABLES_TO_ATTR);
        removeRequestAttribute(IS_CANCEL_BUTTON);
        removeRequestAttribute(JOIN_TYPE);
    }

    /**
     * {@inheritDoc}
     */
    public void doFormSave() throws ServletException, IOException
    {
        PQSelectTableToJoinDocument document = (PQSelectTableToJoinDocument)getActiveDocument(PQSelectTableToJoinDocument.class);
        // Any post clears the first-display flag, so later displays change the cancel behavior.
        document.setIsFirstDisplay(false);
    }

    /**
     * {@inheritDoc}
     */
    public void doFormProcess() throws ServletException, IOException
    {
        DocumentList docList = getDocumentList(PQSelectTableToJoinDocument.class);
        WebSessionContext.Operations po = getWebSessionContext().getOperations();

        try
        {
            // Only the close button is checked; there is no separate cancel branch.
            if(isButtonPressed(BUTTON_CLOSE) || isButtonPressed(BUTTON_CLOSE))
            { // Close button has no any logic for outside operation - just do not open dialog anymore!
                docList.removeActiveDocument();
            }
            else
            {
                
                if(   isButtonPressed(BUTTON_CONTINUE)
                    || GridTag.isGridSubmitted(TABLES_GRID_NAME, this))
                { // Continue button applies the selected join type
                    PQSelectTableToJoinDocument document = (PQSelectTableToJoinDocument)getActiveDocument(PQSelectTableToJoinDocument.class);
                    PromptedQuery prompted_query = document.getPromptedQuery();

                    // This reads the posted grid value, not the document's stored index, with -1
                    // when nothing is posted.
                    int iSelectedItemIndex = findAttribute(TABLES_GRID_VALUE, -1);
                    // Index 0 is rejected along with "none", as the first table cannot be the
                    // right side of a join.
                    if(iSelectedItemIndex <= 0)
                    { // No valid table selected
                        WebSessionContext wsc = getWebSessionContext();
                        QMFSessionContext session_ctx = wsc;
                        final String msg = WER.getResourceString(session_ctx.getLocalizator(), "IDS_PQSelectTableToJoinTag_Error_SelectTable"); 
                        throw new RuntimeException(msg);
                    }
                    
                    // Set the specified join type on the selected table
                    // and, unless editing, show 'Join columns' edit dialog.
                    int iJoinType = PQTable.NONE; // used when no known join type is posted
                    // Posted names are matched exactly and are case-sensitive; any other value
                    // keeps NONE.
                    final String sType = findAttribute(JOIN_TYPE, "");
                    
                    if(sType.equals("inner"))       {iJoinType = PQTable.INNER;}
                    else if(sType.equals("left"))   {iJoinType = PQTable.LEFT;}
                    else if(sType.equals("right"))  {iJoinType = PQTable.RIGHT;}
                    else if(sType.equals("full"))   {iJoinType = PQTable.FULL;}
                    
                    // The join type is written to the query before the next dialog opens, so it
                    // takes effect even if that dialog is cancelled.
                    PQTable pqTableToEdit = prompted_query.getTable(iSelectedItemIndex);
                    pqTableToEdit.setJoinType(iJoinType);
                    // When editing, the dialog just closes; otherwise the join-columns dialog
                    // opens next with the same index.
                    if(document.isEditing())
                    {
                        docList.removeActiveDocument();
                    }
                    else
                    {
                        po.showEditJoinColumns(prompted_query, iSelectedItemIndex, false);
                    }
                }
                
            }
        }
        catch(Exception e)
        {
            // The return makes the processing path end here whatever the exception was.
            processException(e);
            return;
        }
    }
    
}
