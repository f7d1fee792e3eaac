package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.ObjectList;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.taglib.ObjectListContainer;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
 * Document associated with PQSelectTableFromListUI.
 * It holds the list of tables from which one table may be selected
 * and added to a prompted query.
 */
public class PQSelectTableFromListDocument extends ModalDocumentAdapter implements ObjectListContainer
{
    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                       DATA MEMBERS                                         //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * List of tables to select the table from.
     */
    private ObjectList m_list;

    /**
     * Index in the list of selected table.
     * Equals to -1 when no table is selected.
     */
    private int m_iSelected = -1;

    /**
     * Full name (owner and pattern) of table selected from the list.
     */
    private String m_strFullName = "";

    /**
     * Prompted query, to which selected table should be added.
     */
    private final PromptedQuery    m_pquery;

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                          CONSTANTS                                         //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * The type of this document.
     */
    protected final static String TYPE = "select_table_from_list";

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                         CONSTRUCTORS                                       //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Constructs PQSelectTableFromListDocument.
     * Whenever it is created both a query, to which selected table from the list
     * should be added, and the list itself should be supplied.
     * @param query The prompted query, to which selected table from the list
     * should be added.
     * @param list The list of tables from which user may select one table.
     */
    public PQSelectTableFromListDocument (
                            PromptedQuery query, 
                            ObjectList    list
                            )
    {
        // Neither argument is checked; a null list makes the tag's display and form handling fail
        // when they cast and query it.
        m_pquery = query;
        // The list is shared, not copied, so refreshing or re-filtering it through the tag changes
        // what this document shows.
        m_list = list;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                       CLIENT INTERFACE                                     //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    public String getType()
    {
        // The type string is a fixed constant, so every instance of this document reports the same
        // type.
        return TYPE;
    }

    public String getDisplayName()
    {
        // The leading ampersand marks a resource key to be resolved to a localized title, not
        // literal text.
        return "&IDS_PQSelectTableFromListDocument_Title";
    }
    
	/**
	 * The help topic does not depend on the session info passed in.
	 */
	public final String getHelp(WebSessionContext.Info info)
	{
		return "talsttbl";
	}

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                       OTHER PUBLIC INTERFACE                               //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////


    /**
     * Returns a table list which is held by this document.
     * @return The list of tables to be shown to user.
     */
    public ObjectList getObjectList()
    {
       // Returns the same list object the document holds, so callers can change it in place.
       return m_list; 
    }

    /**
     * Sets a table list for this document.
     * @param list The list of tables to be shown to user.
     */
    public void setObjectList(ObjectList list)
    {
        // Replacing the list does not reset the selected index or full name, which may then refer
        // to the old list.
        m_list = list;
    }

    /**
     * Remembers an item selected by user.
     * @param selected The index of the item which is selected by user.
     */
    public void setSelected(int selected)
    {
        // No range check is done here; the tag only rejects negative values before indexing the
        // list.
        m_iSelected = selected;
    }

    /**
     * Returns the index of the selected table.
     * @return The index of selected table.
     */
    public int getSelected()
    {
        // A value of -1 means nothing is selected, and the tag then reports an error instead of
        // adding a table.
        return m_iSelected;
    }

    /**
     * Sets a full name for this document.
     * Full name is pattern, under which user selected the table. 
     * It is typically {owner}.{name pattern}, but {name pattern}
     * may also be used if appropriate {owner} is set as default.
     * @param fullname Full name of this table.
     */
    public void setFullName(String fullname)
    {
        // The value is stored as posted, without trimming or checking it against the list.
        m_strFullName = fullname;
    }

    /**
     * Returns the full name for the table in this document.
     * Full name is pattern, under which user selected the table. 
     * It is typically {owner}.{name pattern}, but {name pattern}
     * may also be used if appropriate {owner} is set as default.
     * @return String representation of fulll table name. 
     */
    public String getFullName()
    {
        // Starts as an empty string, which the tag treats as "no choice yet" and replaces with the
        // first list entry.
        return m_strFullName;
    }

    /**
     * Returns the prompted query, to which selected table from the list
     * should be added.
     * @return The prompted query, to which some table is added.
     */
    public final PromptedQuery getPromptedQuery()
    {
        // Fixed at construction; the tag adds the chosen table to this query.
        return m_pquery;
    }

}
