/*
 * Shows a prompted query's sort conditions in a grid and applies the grid's buttons back to that
 * query. doStartTagDisplay reads the prompted query from the active relational query document and
 * stores each condition, worded by a localized ascending or descending pattern, under keys indexed
 * by row. doAfterJspIncluded then removes the row count after the page has rendered. doFormProcess
 * reads the selected row and then opens an add or edit dialog, or removes the condition or moves
 * it up or down. The new selection is stored in the session under the grid key.
 */
package com.ibm.qmf.taglib.query.PQView;

import com.ibm.qmf.qmflib.PQSortCondition;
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

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

/**
 * Tag that lists and edits the sort conditions of a prompted query.
 */
public class PQViewSortConditionsTag extends BaseTag implements UI, NameSpace, PersistientFormProcessor
{
	private static final String DEFAULT_NAME = "PQViewSortConditions";
	/**
	 * The grid reads its row count from this key. In the keys below, MessageFormat replaces {0}
	 * with the row index, so row 2 gives "$grid.2.sortcondition".
	 */
	private static final String SORT_CONDITIONS_AMOUNT_ATTR = "$grid.to";
	private static final String SORT_CONDITIONS_ATTRS = "$grid.{0}.sortcondition";
	private static final String SORT_CONDITIONS_VALUES_ATTRS = "$grid.{0}";
	private static final String GRID_NAME = "$grid";
	private static final String GRID_VALUE = "$grid";
	private static final String BUTTON_ADD = "$add";
	private static final String BUTTON_EDIT = "$edit";
	private static final String BUTTON_REMOVE = "$remove";
	private static final String BUTTON_UP = "$up";
	private static final String BUTTON_DOWN = "$down";
		
	protected void doClean()
	{
		super.doClean();
		setName(DEFAULT_NAME);
	}

	public PQViewSortConditionsTag()
	{
        super();
		setName(DEFAULT_NAME);
	}
	
	public String getJspName()
	{
		return "PQViewSortConditionsUI";
	}

    public int doStartTagDisplay() throws ServletException, IOException
    {
    	RelationalQueryDocument rqdoc = (RelationalQueryDocument)getActiveDocument(RelationalQueryDocument.class);
    	PromptedQuery pq = rqdoc.getPromptedQuery();
    	if(pq != null)
    	{
    		int count = pq.getSortConditionsAmount();
    		if(count>0)
    		{
				// The count is set only when there is at least one condition, so a missing or
				// empty prompted query leaves it unset.
				setRequestAttribute(SORT_CONDITIONS_AMOUNT_ATTR, count);
				NLSLocalizator loc = pq.getSession().getLocalizator();
    			for(int i=0; i<count; i++)
    			{
    				PQSortCondition sCondition = pq.getSortCondition(i);
    				Object[] args = new Object[] {String.valueOf(i)};
    				Object[] args1 = new Object[] {sCondition.getExpression()};
    				// The direction picks the localized pattern, and its {0} is filled with the
    				// condition's expression.
    				String str = MessageFormat.format(sCondition.isAscending() ?
						WER.getResourceString(loc, "IDS_PQViewSortConditionsTag_Asc") :
						WER.getResourceString(loc, "IDS_PQViewSortConditionsTag_Desc"),
						args1);
					// Each row's value is its zero-based position, so doFormProcess can use the
					// selection read back from the grid directly as an index into the query's
					// conditions.
					setRequestAttribute(MessageFormat.format(SORT_CONDITIONS_VALUES_ATTRS, args), i);
					setRequestAttribute(MessageFormat.format(SORT_CONDITIONS_ATTRS, args), str);
    			}    			
    		}
    	}
        return EVAL_BODY_INCLUDE;
    }

	public void doAfterJspIncluded()
	{
		removeRequestAttribute(SORT_CONDITIONS_AMOUNT_ATTR);
	}

	public void doFormSave() 
		throws ServletException, IOException
	{
	}
	
	public void doFormProcess() 
		throws ServletException, IOException
	{
		try
		{
	    	RelationalQueryDocument rqdoc = (RelationalQueryDocument)getActiveDocument(RelationalQueryDocument.class);
	    	PromptedQuery pq = rqdoc.getPromptedQuery();
			
			// A negative index means no row is selected, and then only Add can act.
			int gridSelectedIndex = GridTag.getSelectedIndex(GRID_VALUE, this);
			WebSessionContext.Operations ops = getWebSessionContext().getOperations();

			if(isButtonPressed(BUTTON_ADD))
            { // operation: add sort condition
				ops.showAddSortConditionToPQDialog(pq);
			} else if (gridSelectedIndex>=0)
			{
				// Submitting the grid itself counts as Edit.
				if(isButtonPressed(BUTTON_EDIT) || GridTag.isGridSubmitted(GRID_VALUE, this))
				{ // operation: edit sort condition(s)
					ops.showEditPQSortConditionDialog(pq, gridSelectedIndex);
				} else if(isButtonPressed(BUTTON_REMOVE))
				{ // operation: remove sort condition(s)
					pq.removeSortConditionAt(gridSelectedIndex);
					// If the last row was removed, the selection moves to the new last row. For
					// example, removing index 2 of 3 leaves 2 conditions and selects index 1.
					// Removing the only condition selects -1.
					if(gridSelectedIndex>=pq.getSortConditionsAmount())
					{
						gridSelectedIndex = pq.getSortConditionsAmount()-1;
					}
					setSessionAttribute(GRID_VALUE, gridSelectedIndex);
				} else if(isButtonPressed(BUTTON_UP))
				{ // operation: move sort condition up 
					// The query returns the condition's new position, and storing it makes the
					// selection follow the moved row.
					int newIndex = pq.upSortCondition(gridSelectedIndex);
					setSessionAttribute(GRID_VALUE, newIndex);
	    		}	else if(isButtonPressed(BUTTON_DOWN))
				{ // operation: move sort condition down 
					int newIndex = pq.downSortCondition(gridSelectedIndex);
					setSessionAttribute(GRID_VALUE, newIndex);
	    		}
	    	}
		}
		catch (Exception ex)
		{
			// Any exception from the query or the dialogs goes to the shared handler instead of
			// escaping the form processing.
			processException(ex);
		}
	}
}
