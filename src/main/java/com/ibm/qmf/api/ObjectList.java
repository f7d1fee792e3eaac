package com.ibm.qmf.api;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObjectBase;
import com.ibm.qmf.qmflib.Table;

import java.sql.SQLException;

/**
 * Filters and type flags are kept in the wrapped library list, and a refresh applies them.
 */
public class ObjectList
{
	/**
	 * Creates instance of ObjectList within specified session
	 * 
	 * @param session session to work in
	 * @exception QMFException QMFException QMF exception occured while working with server
	 */
	public ObjectList(Session session) throws QMFException
	{
		// Works on a clone of the caller's session, and getSession returns that clone, not the
		// argument.
		m_session = session.getClone();
		m_objList = new com.ibm.qmf.qmflib.ObjectList(m_session.getSession());
		// Both patterns start as the LIKE wildcard "%", so a refresh with no filter set matches
		// every owner and name.
		m_objList.setOwnerPattern(DEFAULT_OWNER_PATTERN);
		m_objList.setNamePattern(DEFAULT_NAME_PATTERN);
	}
	
	/**
	 * Sets the types of objects to be gathered by a list retrieval 
	 * @param areQueriesIncluded queries type should be gathered  
	 */
	public void setIncludeQueries(boolean areQueriesIncluded)
	{
		m_objList.setIncludeQueries(areQueriesIncluded);
	}

	/**
	 * Sets the types of objects to be gathered by a list retrieval 
	 * @param areFormsIncluded forms type should be gathered  
	 */
	public void setIncludeForms(boolean areFormsIncluded)
	{
		m_objList.setIncludeForms(areFormsIncluded);
	}

	/**
	 * Sets the types of objects to be gathered by a list retrieval 
	 * @param areTablesIncluded tables type should be gathered  
	 */
	public void setIncludeTables(boolean areTablesIncluded)
	{
		m_objList.setIncludeTables(areTablesIncluded);
	}

	/**
	 * Sets the types of objects to be gathered by a list retrieval 
	 * @param areProcsIncluded procedures type should be gathered  
	 */
	public void setIncludeProcs(boolean areProcsIncluded)
	{
		m_objList.setIncludeProcs(areProcsIncluded);
	}

	/**
	 * Checks if queries are included in current objects list
	 *
	 * @return true if queries are included in current list
	 */
	public boolean areQueriesIncluded()
	{
		return m_objList.getIncludeQueries();
	}
	
	/**
	 * Checks if forms are included in current objects list
	 *
	 * @return true if forms are included in current list
	 */
	public boolean areFormsIncluded()
	{
		return m_objList.getIncludeForms();
	}
	
	/**
	 * Checks if tables are included in current objects list
	 *
	 * @return true if tables are included in current list
	 */
	public boolean areTablesIncluded()
	{
		return m_objList.getIncludeTables();
	}
	
	/**
	 * Checks if procedures are included in current objects list
	 *
	 * @return true if procs are included in current list
	 */
	public boolean areProcsIncluded()
	{
		return m_objList.getIncludeProcs();
	}

	/**
	 *  Set the Name Pattern Attribute (a name filter in the form of Like clause)
	 *  to search for when constructing a list
	 * @param str Name Like condition
	 */
	public void setNamePattern(String str)
	{
		// The pattern is upper-cased, then dequoted, by the primary server's identifier rules
		// before it is stored, so getNamePattern returns the converted form, not the string passed
		// in.
		GenericServerInfo gsi = m_objList.getSession().getPrimaryServerInfo();
		String strActName = gsi.upperCaseIdentifier(str);
		strActName = gsi.dequoteIdentifier(strActName);
	
		m_objList.setNamePattern(strActName);
	}

	/**
	 *  Set the Owner Pattern Attribute (a name filter in the form of Like clause)
	 *  to search for when constructing a list
	 * @param str Owner Like condition
	 */
	public void setOwnerPattern(String str)
	{
		// Same conversion as setNamePattern, using the same upper-case-then-dequote order.
		GenericServerInfo gsi = m_objList.getSession().getPrimaryServerInfo();
		String strActName = gsi.upperCaseIdentifier(str);
		strActName = gsi.dequoteIdentifier(strActName);
	
		m_objList.setOwnerPattern(strActName);
	}

	/**
	 *  Refresh this Objects List
	 *  with the current patterns and options values fetched 
     *  from the server's database for this Session.
	 * @param bVerbose Set if verbose info needed
	 * @param nInfoToRetrieve one from info to retreive flags
	 * @exception QMFException QMFException thrown on QMF errors
	 * @see #getNamePattern() 
	 * @see #getOwnerPattern() 
	 * @see #setNamePattern(String) 
	 * @see #setOwnerPattern(String) 
	 */
	public void refresh(boolean bVerbose, int nInfoToRetrieve) throws QMFException
	{
		// Library and SQL failures are both rethrown as this package's QMFException.
		try
		{
			m_objList.refresh(bVerbose, nInfoToRetrieve);
		}
		catch(com.ibm.qmf.qmflib.QMFException e)
		{
			throw new QMFException(e);
		}
		catch(SQLException e)
		{
			throw new QMFException(e);
		}
	}
	
	/**
	 * Returns count of objects in objects list
	 *
	 * @return count of objects
	 */
	public int getObjectsCount()
	{
		return m_objList.getNumObjects();
	}
	
	/**
	 * Returns object from position nIdx
	 * 
	 * @param nIdx index of object to return 
	 * @return QMF object 
	 * @exception QMFException thrown on QMF error 
	 */
	public QMFObject getObject(int nIdx) throws QMFException
	{
		// The list entry is not returned as is. A separate instance is obtained by owner and name
		// on a clone of the entry's session.
		com.ibm.qmf.qmflib.QMFObject obj = m_objList.getObject(nIdx);
		QMFObjectBase inst = null;
		
		try
		{
			inst = com.ibm.qmf.qmflib.QMFObject.getInstance(obj.getSession().getClone(),
					obj.getOwner(), obj.getName());
		}
		catch(com.ibm.qmf.qmflib.QMFException e)
		{
			throw new QMFException(e);
		}
		catch(SQLException e)
		{
			throw new QMFException(e);
		}
				

		QMFObject result = null;
		
		// getInstance may yield null, and that null is passed through to the caller.
		if(inst==null)
			return null;

		String sType = inst.getType();		
		String sSubType = inst.getSubType();
		// Maps type and subtype to a wrapper class. Any type not listed leaves result null, so
		// null can come back even for an index in range.
		if (sType.equals("QUERY"))
		{
			// PROMPTED and OLAP get their own wrappers, and every other query subtype is wrapped
			// as a plain Query.
			if (sSubType.equals("PROMPTED"))
				result = new Query((PromptedQuery)inst);
			else if (sSubType.equals("OLAP"))
				result = new OlapQuery((com.ibm.qmf.qmflib.olap.OlapQuery)inst);
			else
				result = new Query((com.ibm.qmf.qmflib.Query)inst);
		}
		else if (sType.equals("TABLE"))
		{
			// A table gets no wrapper of its own. A library query over the table is built and
			// returned as a Query.
			Table q = (Table)inst;
			com.ibm.qmf.qmflib.Query query = new com.ibm.qmf.qmflib.Query(q,q.getSession());
			result = new com.ibm.qmf.api.Query(query);
		}
		else if (sType.equals("PROC"))
			result = new Procedure((com.ibm.qmf.qmflib.Procedure)inst);
		else if (sType.equals("FORM"))
			result = new com.ibm.qmf.api.Form((QMFForm)inst);
						
		return result;
	}
	
	/**
	 * Gets object based on it's name and owner
	 * 
	 * @param sOwner Object's owner
	 * @param sObjectName Object's name
	 * @return QMF object found or <b>null </b> if not found
	 * @exception QMFException thrown on QMF errors
	 */
	public QMFObject getObject(String sOwner, String sObjectName) throws QMFException
	{
		// findObject reports "not found" with a negative index.
		int nIdx = m_objList.findObject(sOwner, sObjectName);
		
		if(nIdx < 0)
			return null;

		return this.getObject(nIdx);
	}


	/**
	 * Gets object based on it's name, owner and type
	 * 
	 * @param sOwner Object's owner
	 * @param sObjectName Object's name
	 * @param sObjType object type
	 * @return QMF object or <b>null</b> if not found
	 * @exception QMFException thrown on QMF errors
	 */
	public QMFObject getObject(String sOwner, String sObjectName, String sObjType) throws QMFException
	{
		int nIdx = m_objList.findObject(sOwner, sObjectName);
		
		if(nIdx < 0)
			return null;

		// The type is checked only after the object is built. A name match of another type yields
		// null, and the comparison with getType is exact.
		QMFObject obj = this.getObject(nIdx);

		if(obj == null)
			return null;

		String sType = obj.getType();
		
		if(sType.equals(sObjType))
			return obj;

		return null;

	}
	
	/**
	 * Returns current owner filter
	 *
	 * @return current owner filter
	 */
	public String getOwnerPattern()
	{
		return m_objList.getOwnerPattern();
	}

	/**
	 *  Returns current name filter
	 *
	 * @return current name filter
	 */
	public String getNamePattern()
	{
		return m_objList.getNamePattern();
	}
	
	/**
	 * Returns Session associated with current objects list
	 * 
	 * @return Session associated with current objects list
	 */
	public Session getSession()
	{
		return m_session;
	}

	/**
	 * Unsorted sort option. 
	 * List will be in some order which is used internally
	 */
	public final static int SORT_UNSORTED = 0;
	/**
	 * Sort by owner then object name
	 */
	public final static int SORT_OWNER_NAME = 1;
	/**
	 * Sort by object comments
	 */
	public final static int SORT_COMMENTS = 2;
	/**
	 * Sort by object type.
	 */
	public final static int SORT_TYPE = 3;
	/**
	 * Sort by object type and subtype
	 */
	public final static int SORT_TYPE_SUBTYPE = 4;
 	

	//default owner pattern value
	private static final String DEFAULT_OWNER_PATTERN = "%";
	//default name pattern value
	private static final String DEFAULT_NAME_PATTERN = "%";
	//session object associated with current object search
	private Session m_session;
	//QMF objects list implemetation
	private com.ibm.qmf.qmflib.ObjectList m_objList;

}
