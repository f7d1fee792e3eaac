/*
 * Shows a prompted query's tables, with each table's full name and alias, in a grid and applies
 * the grid's buttons back to that query. doStartTagDisplay stores one indexed set of attributes
 * per table, and doAfterJspIncluded removes the row count after rendering. doFormProcess opens the
 * add-table dialog, or acts on the selected row by removing it or moving it up or down. The
 * resulting selection is kept in the session under the grid key. Edit is not handled here.
 */
package com.ibm.qmf.taglib.query.PQView;

import com.ibm.qmf.qmflib.PQTable;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.htmlext.grid.GridTag;
import com.ibm.qmf.taglib.query.RelationalQueryDocument;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

/**
 * Tag that lists and edits the tables of a prompted query.
 */
public class PQViewTablesTag extends BaseTag implements UI, NameSpace, PersistientFormProcessor
{
	private static final String DEFAULT_NAME = "PQViewTables";
	/**
	 * The grid reads its row count from this key. In the keys below, MessageFormat replaces {0}
	 * with the row index, so row 0 gives "$grid.0.name" and "$grid.0.alias".
	 */
	private static final String TABLES_AMOUNT_ATTR = "$grid.to";
	private static final String TABLES_FULLNAMES_ATTRS = "$grid.{0}.name";
	private static final String TABLES_ALIASES_ATTRS = "$grid.{0}.alias";
	private static final String TABLES_VALUES_ATTRS = "$grid.{0}";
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

	public PQViewTablesTag()
	{
        super();
		setName(DEFAULT_NAME);
	}
	
	public String getJspName()
	{
		return "PQViewTablesUI";
	}

    public int doStartTagDisplay() throws ServletException, IOException
    {
    	RelationalQueryDocument rqdoc = (RelationalQueryDocument)getActiveDocument(RelationalQueryDocument.class);
    	PromptedQuery pq = rqdoc.getPromptedQuery();
    	if(pq != null)
    	{
    		int count = pq.getTablesAmount();
    		if(count>0)
    		{
				// The count is set only when the query has tables, so a missing or empty query
				// leaves it unset.
				setRequestAttribute(TABLES_AMOUNT_ATTR, count);
    			for(int i=0; i<count; i++)
    			{
    				PQTable pqt = pq.getTable(i);
    				Object[] args = new Object[] {String.valueOf(i)};
					// Each row's value is its own index, so the selection read back in
					// doFormProcess is a position in the query's table list.
					setRequestAttribute(MessageFormat.format(TABLES_VALUES_ATTRS, args), i);
					setRequestAttribute(MessageFormat.format(TABLES_FULLNAMES_ATTRS, args), pqt.getFullName());
					setRequestAttribute(MessageFormat.format(TABLES_ALIASES_ATTRS, args), pqt.getAlias());
    			}    			
    		}
    	}
        return EVAL_BODY_INCLUDE;
    }

	public void doAfterJspIncluded()
	{
		removeRequestAttribute(TABLES_AMOUNT_ATTR);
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
            { // operation: add table
				ops.showAddTableToPQDialog();
			} else if ( (gridSelectedIndex>=0) && 
				!(isButtonPressed(BUTTON_EDIT) || GridTag.isGridSubmitted(GRID_VALUE, this)) )
			{
				if(isButtonPressed(BUTTON_REMOVE))
				{ // operation: remove table
					// The removal is skipped when the query has no tables, which leaves the stored
					// selection unchanged.
					if(pq.getTablesAmount()>0)
					{
						pq.removeTableAt(gridSelectedIndex);
						// After removing the last row, the selection moves to the new last row.
						// For example, removing index 1 of 2 tables selects 0, and removing the
						// only table selects -1.
						if(gridSelectedIndex>=pq.getTablesAmount())
						{
							gridSelectedIndex = pq.getTablesAmount()-1;
						}
						setSessionAttribute(GRID_VALUE, gridSelectedIndex);
					}
				} else if(isButtonPressed(BUTTON_UP))
				{ // operation: move table up 
					// The query returns the table's new position, and storing it keeps the moved
					// row selected.
					int newIndex = pq.upTable(gridSelectedIndex);
					setSessionAttribute(GRID_VALUE, newIndex);
	    		}	else if(isButtonPressed(BUTTON_DOWN))
				{ // operation: move table down 
					int newIndex = pq.downTable(gridSelectedIndex);
					setSessionAttribute(GRID_VALUE, newIndex);
	    		}
	    	}
		}
		catch (Exception ex)
		{
			// Any exception from the query or the dialog call goes to the shared handler.
			processException(ex);
		}
	}
}
