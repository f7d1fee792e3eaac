/*
 * Holds the state of the modal dialog that picks the two columns of a join condition in a prompted
 * query. The constructor takes an object index whose meaning depends on the editing flag. When
 * adding, it is the index of the table being joined. When editing, it is the index of an existing
 * join condition, from which the table, its upper table and the two currently joined columns are
 * read. buildColumnsLists then fills one list with the joining table's columns and a second with
 * the columns of every table in the range it joins to, and records which entry in each list should
 * be preselected.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.PQDbColumn;
import com.ibm.qmf.qmflib.PQJoinCondition;
import com.ibm.qmf.qmflib.PQTable;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

import java.sql.SQLException;

public class PQEditJoinColumnsDocument extends ModalDocumentAdapter
{

	private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of Example Holdings\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Holdings."; //$NON-NLS-1$
      

    private static final String TYPE = "edit_join_columns";
      
    /**
     * Null when the constructor got a negative object index. In that case no column lists are
     * built and both list getters return null.
     */
    private final PromptedQuery  m_pquery;
    public static final int UNDEFINED = -1;

    private boolean        m_bIsFirstDisplay = true;
    private boolean        m_bIsEditing;
    private int            m_iObjectIndex = UNDEFINED;

    private ColumnDescription m_arrJoinedTableCols[];
    private ColumnDescription m_arrAvaliableToJoinCols[];
    
    /**
     * The value strings of the preselected entries: a column index such as "2" in the joining
     * list, and "table-column" such as "1-3" in the other list.
     */
    private String m_strJoiningSelectedValue;
    private String m_strRelativeSelectedValue;
    private int    m_iJoiningTableIndex = UNDEFINED;

    public PQEditJoinColumnsDocument(PromptedQuery pquery,
                                     int iObjectIndex,
                                     boolean bIsEditing)
        throws SQLException, QMFException
    {
        // A negative index leaves the query null and the index UNDEFINED, so buildColumnsLists
        // does nothing.
        if (iObjectIndex >= 0)
        {
            m_pquery = pquery;
            m_iObjectIndex = iObjectIndex;
        }
        else
            m_pquery = null;
        m_bIsEditing = bIsEditing;
        
        buildColumnsLists();
    }
    
    private void buildColumnsLists()
        throws SQLException, QMFException
    {
        PQTable joiningtable = null;
        ColumnDescription cdTmp;
        if ( m_iObjectIndex != UNDEFINED && m_pquery != null)
        {
            int j = 0;
            int columnscount = 0;
            String value;

        	String m_strJoiningColumnName = "";
        	String m_strRelativeColumnName = "";
        	String m_strStrRalativeColumnAlias = "";
            
            int iAliasIdx,iDownAliasIdx;
            
        
            m_iJoiningTableIndex = m_iObjectIndex;
            // When adding, the range of tables to join runs from the upper table index of the
            // table just before the new one (iDownAliasIdx = index - 1) up to that previous table.
            if (isTableIndex())
            {
                joiningtable = m_pquery.getTable(m_iJoiningTableIndex);
                joiningtable.retrieve(false);
                iDownAliasIdx = m_iJoiningTableIndex - 1;
                iAliasIdx = m_pquery.getTable(iDownAliasIdx).getUpTableIdx();
            }
            else
            {                        
                // When editing, field 1 is the column in the joining (down) table and field 2 is
                // the related column. Field 2 is identified by both its name and its table alias.
                PQJoinCondition pqj = m_pquery.getJoinCondition(m_iObjectIndex);
                m_strJoiningColumnName = pqj.getField1ColName();
                m_strRelativeColumnName = pqj.getField2ColName();
                m_strStrRalativeColumnAlias = pqj.getField2Alias();
                m_iJoiningTableIndex = pqj.getDownTableIndex();
                joiningtable = m_pquery.getTable(m_iJoiningTableIndex);
                joiningtable.retrieve(false);
                iAliasIdx = pqj.getUpTableIndex();
                iDownAliasIdx = m_iJoiningTableIndex - 1;
            }

            // Filling the m_arrJoinedTableCols.
            columnscount = joiningtable.getColumnsAmount();
            m_arrJoinedTableCols = new ColumnDescription[columnscount];

            String strThisTableAlias = joiningtable.getAlias();
            String strThisColumnName;
            for (j = 0; j < columnscount; j++)
            {
                PQDbColumn column = joiningtable.getColumn(j);
                m_arrJoinedTableCols[j] = new ColumnDescription();
                cdTmp = m_arrJoinedTableCols[j];
                strThisColumnName = column.getColName();
                value = String.valueOf( j );
                cdTmp.setValue(value);
                cdTmp.setName(strThisTableAlias + "." + strThisColumnName);
                cdTmp.setType(column.getQmfTypeName());
                // When adding, the joining column name is "", so normally no entry is preselected.
                if ( strThisColumnName.equals( m_strJoiningColumnName ) )
                    setJoiningSelectedValue( value );
            }

            // Filling the m_arrAvaliableToJoinCols.
             
            int iCount,iTmp,k;
            // The first pass only sizes the array. It retrieves each table so that its column
            // count is available. If iAliasIdx is greater than iDownAliasIdx, the count is 0 and
            // the array is empty.
            for (iCount=0,k=iAliasIdx; k<=iDownAliasIdx; k++) {
                PQTable table = m_pquery.getTable(k);
                table.retrieve(false);
                iCount += table.getColumnsAmount();
            }
            m_arrAvaliableToJoinCols = new ColumnDescription[iCount];
        
            iTmp = 0;
            for (k=iAliasIdx; k<=iDownAliasIdx; k++)
            {
                PQTable table = m_pquery.getTable(k);
                strThisTableAlias = table.getAlias();
                columnscount = table.getColumnsAmount();
                
                for (j = 0; j < columnscount; j++)
                {
                    PQDbColumn column = table.getColumn(j);
                    m_arrAvaliableToJoinCols[iTmp] = new ColumnDescription();
                    cdTmp = m_arrAvaliableToJoinCols[iTmp++];
                    strThisColumnName = column.getColName();
                    // Encodes the table index and column index, so table 1, column 3 gives "1-3".
                    // The value stays unique across tables that have the same column names.
                    value = new StringBuffer().append( String.valueOf( k ) ).append("-").
                                               append( String.valueOf( j ) ).toString();
                    cdTmp.setValue( value );
                    cdTmp.setName( new StringBuffer().append( strThisTableAlias ).append(".").append(strThisColumnName).toString() );
                    cdTmp.setType( column.getQmfTypeName() );
                    // The alias must match as well, because the same column name can occur in
                    // several joined tables.
                    if (  strThisColumnName.equals( m_strRelativeColumnName ) &&
                          strThisTableAlias.equals( m_strStrRalativeColumnAlias ) )
                        setRelativeSelectedValue( value );
                }
            } // for k
        }
    }

    public ColumnDescription[] getJoiningTableColumnList()
    {
        return m_arrJoinedTableCols;
    }

    public ColumnDescription[] getAvaliableToJoinColumnsList()
    {
        return m_arrAvaliableToJoinCols;
    }
    
    public int getJoiningTableIndex()
    {
        return m_iJoiningTableIndex;
    }
	
    public String getJoiningSelectedValue()
    {        
        return m_strJoiningSelectedValue;        
    }
    
    public void setJoiningSelectedValue( String value )
    {
        m_strJoiningSelectedValue = value;
    }
	
    public String getRelativeSelectedValue()
    {        
        return m_strRelativeSelectedValue;        
    }
    
    public void setRelativeSelectedValue( String value )
    {
        m_strRelativeSelectedValue = value;
    }
	
	/**
	 * The object index is a table index exactly when not editing. isJoinConditionIndex is its
	 * complement.
	 */
	public boolean isTableIndex()
	{
		if(isEditing())
			return false;
		else
			return true;
	}

	public boolean isJoinConditionIndex()
	{
		if(isEditing())
			return true;
		else
			return false;
	}

    public boolean isEditing()
    {
        return m_bIsEditing;
    }

    public boolean isFirstDisplay()
    {
        return m_bIsFirstDisplay;
    }

    public void setIsFirstDisplay(boolean isfirst)
    {
        m_bIsFirstDisplay = isfirst;
    }
    
    public int getObjectIndex()
    {
        return m_iObjectIndex;
    }


    public String getType()
    {
        return TYPE;
    }

    public String getDisplayName()
    {
        return "&IDS_PQEditJoinColumnsDocument_Title";
    }
    
    public final String getHelp(WebSessionContext.Info type)
    {
        return "tapqjncl";
    }

    public final PromptedQuery getPromptedQuery()
    {
        return m_pquery;
    }
}
