package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
  * Document associated with PQSelectTableToJoinUI.
  * This document represents all the data required to show UI for 
  * selecting the type of join between two tables.
  */
public class PQSelectTableToJoinDocument extends ModalDocumentAdapter
{
    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                          CONSTANTS                                         //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    public static final int UNDEFINED = -1;

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                       DATA MEMBERS                                         //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////
    
    /**
     * Prompted query, to which new table is added.
     */
    private final PromptedQuery m_pquery;
    
    /**
     * True until the first form save; the tag uses it to decide whether the cancel button is
     * disabled.
     */
    private boolean m_bIsFirstDisplay = true;

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                         CONSTRUCTORS                                       //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Create a new document for joining a table of the prompted query.
     * @param pquery     prompted query the tables ot which belong
     * @param table_index index of the second(right) table in the join - or ::UNDEFINED
     * @param constant_selected true if prompt for the second table is skipped, or
     * its the last table referred to by prompted query.
     * @param editing true if an existing table is edited
     */
    public PQSelectTableToJoinDocument(
            PromptedQuery pquery, 
            int table_index,
            boolean constant_selected,
            boolean editing
    )
    {
        // A null query leaves the table index UNDEFINED, and the tag then skips the body entirely.
        if(null != pquery)
        {
            m_pquery = pquery;
            // Table indexes are checked against this count before being kept.
            int iTables = m_pquery.getTablesAmount();
            // Index 0 is never accepted because the first table cannot be the right side of a
            // join; for example, with 3 tables, 1 and 2 are kept as given.
            if (iTables > table_index && table_index > 0 )
            {
                m_iTableIndex = table_index;
            }
            else if(iTables > 1)
            { // Set initial value to 'to' index by default
                // With fewer than two tables nothing can be joined, so the index stays UNDEFINED.
                m_iTableIndex = iTables - 1;
            }
            // Editing always fixes the right table, whatever constant_selected says.
            m_bIsPredeterminedTable = editing ? true : constant_selected;
            m_bIsEditing = editing;
        }
        else
        { // Initialization error!
            // The final field must still be assigned on this path.
            m_pquery = null;
        }
    }
    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                       CLIENT INTERFACE                                     //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    /**
    * Returns the prompted query, for which join types are specified.
    * @return prompted query whose tables are joined
    */
    public PromptedQuery getPromptedQuery()
    {
        return m_pquery;
    }
    
    /**
     * Reads true until the tag's form save clears it.
     */
    public boolean isFirstDisplay()
    {
        return m_bIsFirstDisplay;
    }
    
    /**
     * Editing closes the dialog after the join type is set, instead of opening the join-columns
     * dialog.
     */
    public boolean isEditing()
    {
        return m_bIsEditing;
    }
    
    public void setIsFirstDisplay(final boolean bFirst)
    {
        m_bIsFirstDisplay = bFirst;
    }
    
    /**
     * Returns UNDEFINED when the query was null or has fewer than two tables.
     */
    public int getTableIndex()
    {
        return m_iTableIndex;
    }
    
    /**
     * When true, the tag lists only the chosen table rather than tables 1 through the index.
     */
    public boolean isPredeterminedTable()
    {
        return m_bIsPredeterminedTable;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                          OVERRIDES                                         //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    public String getType()
    {
        // This refers to the constant declared at the bottom of the class.
        return TYPE;
    }


    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                          OTHER PUBLIC                                      //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////


    public String getDisplayName()
    {
        // The leading ampersand marks a resource key, not literal title text.
        return "&IDS_PQSelectTableToJoinDocument_Title";
    }
    
	/**
	 * The help topic does not depend on the session info passed in.
	 */
	public final String getHelp(WebSessionContext.Info info)
	{
		return "tapqjntb";
	}

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                              DATA MEMBERS                                  //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////
 
    private int m_iTableIndex = UNDEFINED;
    /** Indicate, tha second table should always be the last one */
    private boolean m_bIsPredeterminedTable;
    /** Table is editing, not new one appended */
    private boolean m_bIsEditing;
    
    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                          CONSTANTS                                         //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Name of the type of this document.
     */
    protected static final String TYPE = "select_table_to_join";


}
