package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
 * This document holds all information necessary to process the situation when 
 * the table for the query is not specified in QMF Call. 
 */
public class PQTableNamePromptDocument extends ModalDocumentAdapter
{
    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                          CONSTANTS                                         //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    private static final String TYPE = "table_name_prompt";

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                         CONSTRUCTORS                                       //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    public PQTableNamePromptDocument(
    		PromptedQuery pquery
    		)
    {
    	// Delegates with editing false, meaning a new table is being appended.
    	this(pquery, false);
    }
    
    public PQTableNamePromptDocument(
    		PromptedQuery pquery,
    		boolean editing
    		)
    {
    	// A null query fails here, when the owner is read.
    	m_bIsEditing = editing;
        m_pquery = pquery;
        // The owner starts as the query's owner; the name starts as null until it is set.
        m_strTableOwner = m_pquery.getOwner();
    }

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                       CLIENT INTERFACE                                     //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Sets table name in this document.
     * @param tablename name of table selected by user
     */
    public void setTableName(String tablename)
    {
        m_strTableName = tablename;
    }

    /**
     * Returns the name of this table.
     * @return table name entered by user.
     */
    public String getTableName()
    {
        return m_strTableName;
    }

    /**
     * Sets table owner in this document.
     * @param tableowner owenr of table selected by user
     */
    public void setTableOwner(String tableowner)
    {
        m_strTableOwner = tableowner;
    }

    /**
     * Returns the owner of this table.
     * @return table owner entered by user.
     */
    public String getTableOwner()
    {
        return m_strTableOwner;
    }

    /**
     * The index is not checked against the query's table count.
     */
    public void setTableIndex(int table_index)
    {
        m_iTableIndex = table_index;
    }
    
    /**
     * Returns -1 until an index is set.
     */
    public int getTableIndex()
    {
        return m_iTableIndex;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                          OVERRIDES                                         //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    public String getType()
    {
        // Unlike the other documents, this type constant is private.
        return TYPE;
    }

    /**
     * The leading ampersand marks a resource key, not literal text.
     */
    public String getDisplayName()
    {
        return "&IDS_PQTableNamePromptDocument_Title";
    }
    
	/**
	 * The help topic does not depend on the session info passed in.
	 */
	public final String getHelp(WebSessionContext.Info info)
	{
		return "tapqtbls";
	}

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                       OTHER PUBLIC INTERFACE                               //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Returns the prompted query, to which selected table from the list
     * should be added.
     * @return The prompted query, to which some table is added.
     */
    public final PromptedQuery getPromptedQuery()
    {
        return m_pquery;
    }

    /**
     * Specifies next operation when user confirms table name.
     * @param op Operation to execute on promted query when user selected table;
     * null means no operation.
     */
    public void setNextOp(WebSessionContext.OpCode op)
    {
    	// Null is stored as OP_NONE, so getNextOp never returns null.
    	if(null == op)
    		m_opNext = WebSessionContext.OpCode.OP_NONE; 
    	else
    		m_opNext = op;
    }

    /**
     * Returns the operation could be made after dialog is closed.
     * @return Next operation to make when dialog will be closed.
     */
    public WebSessionContext.OpCode getNextOp()
    {
        return m_opNext;
    }
    
    /**
     * The flag is stored as given; this class does not clear it on its own.
     */
    public void setIsFirstDisplay(final boolean bIsFirstDisplay)
    {
    	m_bIsFirstDisplay = bIsFirstDisplay;
    }
    
    public boolean isFirstDisplay()
    {
    	return m_bIsFirstDisplay;
    }
    
    public boolean isEditing()
    {
    	return m_bIsEditing;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                       DATA MEMBERS                                         //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Prompted query, to which new table is (or not) added.
     */
    private final PromptedQuery    m_pquery;

    /**
     * Name of table selected by user.
     */
    private String    m_strTableName;

    /**
     * Owner of table selected by user.
     */
    private String    m_strTableOwner;

    /**
     * Operation to execute on prmpted query when user selected table.
     */
    private WebSessionContext.OpCode  m_opNext = WebSessionContext.OpCode.OP_NONE;
    
    /**
     * Special flag indicating that dialog is opened for the case of editing existing
     * PQTable, not for the case of new one being appended.
     */
    private boolean   m_bIsEditing;

    /**
     * True until a caller clears it with setIsFirstDisplay.
     */
    private boolean   m_bIsFirstDisplay = true;
    
    /**
     * -1 means no table index has been set.
     */
    private int m_iTableIndex = -1;
}
