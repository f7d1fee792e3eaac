/*
 * Drives the table-name prompt of a prompted query. Display copies the active prompt document's
 * name and owner into request attributes for the JSP, and form save writes the submitted values
 * back. Form process then acts on the pressed button. Add checks through an object list that the
 * table exists, then either renames the table being edited or adds a new one to the query.
 * From-list swaps the prompt for a table-selection document, and cancel or close removes the
 * prompt. The owner last added is stored as a session attribute and read back when later prompts
 * pick a default owner.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.ObjectList;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.util.LocalizedExceptionImplementor;

import java.io.IOException;

import javax.servlet.ServletException;

public class PQTableNamePromptTag extends BaseTag implements PersistientFormProcessor,  UI, NameSpace
{
	private static final String DEFAULT_NAME = "table_name_prompt";
	private static final String TABLE_NAME       = "$tableName";
	private static final String TABLE_OWNER      = "$tableOwner";
	private static final String SAVED_TABLE_OWNER = "$savedTableOwner";
	private static final String BUTTON_ADD   = "$add";
	private static final String BUTTON_FROM_LIST  = "$fromList";
	private static final String BUTTON_CANCEL  = "$cancel";

	private static final String IS_CANCEL_BUTTON  = "$is_cancel";
	private static final String IS_ADDING         = "$is_adding"; 

	protected void doClean()
	{
		super.doClean();
		setName(DEFAULT_NAME);
	}

	public PQTableNamePromptTag()
	{
		setName(DEFAULT_NAME);
	}

	public String getJspName()
	{
		return "PQTableNamePromptUI";
	}

    /**
     * Class of the prompt document, loaded on first use by getDocument or doFormProcess and then
     * reused.
     */
    private static Class promptDocumentClass;

	private PQTableNamePromptDocument getDocument()
	{
		return (PQTableNamePromptDocument)getActiveDocument(promptDocumentClass == null ? promptDocumentClass = classForName("com.ibm.qmf.taglib.query.PQTableNamePromptDocument") : promptDocumentClass,false);
	}

	public int doStartTagDisplay() throws ServletException, IOException
	{
		PQTableNamePromptDocument doc = getDocument();
		String name  = doc.getTableName();
		String owner = doc.getTableOwner();
		// Owner falls back in order: document owner, saved session owner, query owner, then logon
		// user; e.g. an empty document owner and no saved owner give the query owner.
		if (owner == null || owner.length() == 0)
			owner = findAttribute(SAVED_TABLE_OWNER, "");
		if (owner.length() == 0)
			owner=doc.getPromptedQuery().getOwner();

		if (owner == null || owner.length() == 0) 
			owner=((QMFLogonInfo)doc.getPromptedQuery().getSession().getQMFConnection().getLogonInfo()).getUserLogin();


		setRequestAttribute(TABLE_NAME,name);
		setRequestAttribute(TABLE_OWNER,owner);
		// Cancel is offered only on first display; doFormSave clears that flag.
		setRequestAttribute(IS_CANCEL_BUTTON,doc.isFirstDisplay());
		setRequestAttribute(IS_ADDING,!doc.isEditing());

		return EVAL_BODY_INCLUDE;
	}

	public void doAfterJspIncluded()
	{
		// Only name and owner are removed here; the two flag attributes stay set.
		removeRequestAttribute(TABLE_NAME);
		removeRequestAttribute(TABLE_OWNER);	
	}


	public void doFormSave() throws ServletException, IOException
	{
		PQTableNamePromptDocument doc = getDocument();
		
		String name  = findAttribute(TABLE_NAME, "");
		String owner = findAttribute(TABLE_OWNER, "");

		doc.setTableName(name);
		doc.setTableOwner(owner);

		doc.setIsFirstDisplay(false);
	}

	public void doFormProcess() throws ServletException, IOException
	{
		try
		{
			PQTableNamePromptDocument doc = getDocument();
			PromptedQuery pq = doc.getPromptedQuery();

			String owner = findAttribute(TABLE_OWNER, "");
			String name  = findAttribute(TABLE_NAME, "");

			QMFSession session = pq.getSession();
			GenericServerInfo si = session.getUserServerInfo();

			// Trimmed, upper-cased and dequoted by the server's rules, so the lookup and the query
			// table use the same identifier form.
			owner = si.dequoteIdentifier(si.upperCaseIdentifier(owner.trim()));
			name  = si.dequoteIdentifier(si.upperCaseIdentifier(name.trim()));

			if (isButtonPressed(BUTTON_ADD))
			{
				// The lookup runs on a child session, and the list is released in finally even
				// when the table is not found.
				QMFSession querySession = session.getChild();
				ObjectList ol = new ObjectList(querySession);
				try
				{
					ol.resetIncludes();
					ol.setIncludeTables(true);
					ol.setOwnerPattern(owner); 
					ol.setNamePattern(name); 
					ol.refresh(false, 0);

					// A negative index means no table matched owner and name; the localized error
					// skips the add and reaches processException.
					int objIdx = ol.findObject(owner,name);
					if ( objIdx < 0 ) {
						throw new LocalizedExceptionImplementor(WER.getResourceManager(),"IDS_PQTableNamePromptTag_TableNotFound",owner,name);
					}
				}
				finally
				{
					ol.release();
				}

				if (doc.isEditing())
				{
					pq.getTable(doc.getTableIndex()).setFullName(owner,name);
				}
				else
				{
					getWebSessionContext().getOperations().addTableToPQ(pq,owner,name);
				}
				
				setSessionAttribute(SAVED_TABLE_OWNER,owner);
				doc.setTableOwner(owner);
				doc.setTableName(name);

			}
			else if (isButtonPressed(BUTTON_FROM_LIST))
			{
				DocumentList dl = getDocumentList(promptDocumentClass == null ? promptDocumentClass = classForName("com.ibm.qmf.taglib.query.PQTableNamePromptDocument") : promptDocumentClass);

				ObjectList ol = new ObjectList(session.getClone());
				ol.resetIncludes();
				ol.setIncludeTables(true);
				// An empty owner lists the query owner's tables; the name pattern "%" lists all of
				// them.
				if (owner.length() > 0)
				{
					ol.setOwnerPattern(owner); 
				}
				else
				{
					ol.setOwnerPattern(pq.getOwner()); 
				}
				ol.setNamePattern( "%" ); 
				try
				{
					ol.refresh(false, 1);
				}
				catch (Exception e)
				{
					// Released only on failure, because on success the list is handed to the
					// selection document.
					ol.release();
					throw e;
				}

				// The prompt is removed so the selection document added next takes its place as
				// the active one.
				dl.removeActiveDocument();

				dl.addActiveDocument(new PQSelectTableFromListDocument(pq,ol));
			}
			else if (isButtonPressed(BUTTON_CANCEL) || isButtonPressed("$close"))
			{
				getDocumentList(promptDocumentClass == null ? promptDocumentClass = classForName("com.ibm.qmf.taglib.query.PQTableNamePromptDocument") : promptDocumentClass).removeActiveDocument();
			}
		}
		catch (Exception e)
		{
			// Every failure, including the table-not-found error, is passed to processException
			// instead of being thrown to the caller.
			processException(e);
		}
	}

    // Loads a class by name, turning a missing class into NoClassDefFoundError
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
