/*
 * Drives a modal dialog for choosing a database object from the object list held by the active
 * SelectObjectFromServerDocument. For display it publishes the session's server name, the enquoted
 * owner and name patterns, the list and the preselected entry as request attributes for the JSP.
 * doFormSave reads the submitted patterns and grid selection back into the list and the document.
 * doFormProcess reads that stored selection and then either closes on cancel, re-lists on refresh
 * or server change, or passes the chosen object's server, owner and name to the document's
 * callback. Every branch that removes the document also releases its list.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.ObjectList;
import com.ibm.qmf.qmflib.QMFObjectBase;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.htmlext.grid.GridTag;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Object list UI.
 */
public class SelectObjectFromServerTag extends BaseTag
	implements PersistientFormProcessor, UI, NameSpace
{
	// static constants
	private static final String DEFAULT_NAME = "selectobjectfromserver";
	/**
	 * Request attribute names used to publish values to the JSP; the server, owner, name and
	 * list-value names are also read back as submitted fields through findAttribute.
	 */
	private static final String SERVER_ATTR = "$server";
	private static final String OWNER_ATTR = "$owner";
	private static final String NAME_ATTR = "$name";
	private static final String LIST_ATTR = "$list.list";
	private static final String LIST_VALUE_ATTR = "$list";
	
	/**
	 * Restores the default tag name after the base cleanup, matching what the constructor sets.
	 */
	protected void doClean()
	{
		super.doClean();
		setName(DEFAULT_NAME);
	}
	
	public SelectObjectFromServerTag()
	{
		setName(DEFAULT_NAME);
	}
	
	public String getJspName()
	{
		return "SelectObjectFromServerUI";
	}

	public int doStartTagDisplay() throws ServletException, IOException
	{
		// get active document
		SelectObjectFromServerDocument doc = (SelectObjectFromServerDocument)
			getActiveDocument(SelectObjectFromServerDocument.class);
		ObjectList list = doc.getObjectList();
		// Patterns are enquoted by the primary server's rules for display, and doFormSave reverses
		// this when they are submitted.
		GenericServerInfo primaryServerInfo = list.getSession().getPrimaryServerInfo();
	
		// set uniq variables
		setRequestAttribute(SERVER_ATTR, list.getSession().getServerName());
		setRequestAttribute(OWNER_ATTR,
			primaryServerInfo.enquoteIdentifierPattern(list.getOwnerPattern()));
		setRequestAttribute(NAME_ATTR,
			primaryServerInfo.enquoteIdentifierPattern(list.getNamePattern()));
		setRequestAttribute(LIST_ATTR, list);
		String strFullName = doc.getFullName();
		// When no full name was saved yet and the list has objects, the first object's enquoted
		// full name becomes the preselected grid value; an empty list leaves it as "".
		if (strFullName.length() == 0 && list.getNumObjects() > 0)
			strFullName = list.getObject(0).getFullNameEnquoted();
		setRequestAttribute(LIST_VALUE_ATTR, strFullName);
		
		return EVAL_BODY_INCLUDE;
	}
	
	public void doAfterJspIncluded()
	{
		removeRequestAttribute(SERVER_ATTR);
		removeRequestAttribute(LIST_ATTR);
		removeRequestAttribute(OWNER_ATTR);
		removeRequestAttribute(NAME_ATTR);
	}
	
	public void doFormSave() throws ServletException, IOException
	{
		// Cancel and close skip saving, so the list patterns and stored selection remain
		// unchanged.
		if (isButtonPressed("$cancel") || isButtonPressed("$close"))
			// close button submitted, do nothing
			return;
		
		// get document
		SelectObjectFromServerDocument doc = (SelectObjectFromServerDocument)
			getActiveDocument(SelectObjectFromServerDocument.class);
		ObjectList list = doc.getObjectList();
		// Each submitted pattern is upper-cased by the server's identifier rules and then
		// dequoted, the inverse of the display enquoting; a missing field becomes an empty
		// pattern.
		GenericServerInfo primaryServerInfo = list.getSession().getPrimaryServerInfo();

		// set variables	
		list.setOwnerPattern(
			primaryServerInfo.dequoteIdentifier(
				primaryServerInfo.upperCaseIdentifier(findAttribute(OWNER_ATTR, ""))));
		list.setNamePattern(
			primaryServerInfo.dequoteIdentifier(
				primaryServerInfo.upperCaseIdentifier(findAttribute(NAME_ATTR, ""))));
		
		// selection
		doc.setSelected(GridTag.getSelectedIndex(LIST_VALUE_ATTR, this));
		// The grid index is what doFormProcess acts on, while the full name is kept so the next
		// display reselects the same row.
		doc.setFullName(findAttribute(LIST_VALUE_ATTR, ""));
	}
	
	public void doFormProcess() throws ServletException, IOException
	{
		DocumentList docList = getDocumentList(SelectObjectFromServerDocument.class);
		SelectObjectFromServerDocument doc = (SelectObjectFromServerDocument)
			docList.getActiveDocument();
		WebSessionContext.Operations ops = getWebSessionContext().getOperations(); 
		ObjectList list = doc.getObjectList();

		// The document is removed from the list before its object list is released.
		if (isButtonPressed("$close") || isButtonPressed("$cancel"))
		{
			// cancel
			// close document and exit
			docList.removeActiveDocument();
			list.release();
			return;
		}
		try
		{
			// check for server change
			String strServer = findAttribute(SERVER_ATTR, "");
			// A change is detected by comparing the submitted server name with the session's
			// server; for example, session "A" with submitted "B" re-lists through the document
			// for server "B", whereas a plain refresh re-lists the current list.
			boolean bServerChanged = !list.getSession().getServerName().equals(strServer);

			if (isButtonPressed("$refresh") || bServerChanged)
			{
				// refresh
				// or server has been changed - refresh with new pattern for new server
				if (bServerChanged)
					// server has been changed, relist new server/owner/name pattern
					ops.listObjects(doc, strServer);
				else
					// refresh current
					ops.listObjects(list, false);
				
			}
			else if (isButtonPressed("$ok") ||
				GridTag.isGridSubmitted(LIST_VALUE_ATTR, this))
			{
				// OK button or grid submitted
				int selected = doc.getSelected();
				// The document starts with -1, so an OK or grid submit with no row chosen is
				// handled exactly like cancel.
				if (selected < 0)
				{
					// cancel
					docList.removeActiveDocument();
					list.release();
					return;
				}

				// close document and set callback variables
				SelectObjectFromServerDocument.Callback callback =
					doc.getCallback();
				QMFObjectBase obj = list.getObject(selected);
				
				GenericServerInfo primaryServerInfo =
					list.getSession().getPrimaryServerInfo();
				// On this branch the server was not changed, so strServer equals the session's
				// server name; owner and name are enquoted before being handed to the callback.
				callback.setObjectServer(strServer);
				callback.setObjectOwner(primaryServerInfo.enquoteIdentifier(obj.getOwner()));
				callback.setObjectName(primaryServerInfo.enquoteIdentifier(obj.getName()));
				
				docList.removeActiveDocument();
				list.release();
			}
		}
		catch (Exception e)
		{
			// Failures from listing or from the callback go to processException instead of
			// propagating out of the tag.
			processException(e);
		}
	}
}
