package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;

import java.util.Vector;

/**
* Class represents SORT BY clause of PQ query.
* Sorting expression may contain both columns of the select list and arbitrary expressions.
*/

public class PQSortCondition implements Cloneable    
{
    //********************************************************************************************//
    //                                       DATA SECTION                                         //
    //********************************************************************************************//

    String m_strExpression;
    boolean m_bAscending = true;
    
    //********************************************************************************************//
    //                                  CONSTRUCTOR SECTION                                       //
    //********************************************************************************************//
    
    public PQSortCondition()
    {
    }
    
    public PQSortCondition(String strExpression, boolean bAscending)
    {
        m_strExpression = strExpression;
        m_bAscending = bAscending;
    }

    public PQSortCondition(String[] fields, int tag_ind[])
    {
        loadFromPQString(fields, tag_ind);
    }
    
    //********************************************************************************************//
    //                                      PUBLIC METHODS                                        //
    //********************************************************************************************//

    /**
     * Clones the object
     * @return clone of the current object
     */
    public Object clone() 
    {
        // clone the instance
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            throw new InternalError();
        }
    }
    /**
     * Returns the whole information of the PQSortCondition
     */
    String[] getAllData()
    {
        // Element 0 is the order code "A" or "D", element 1 the sort expression.
        return new String[] { m_bAscending ? "A" : "D", m_strExpression };
    }

    /**
    * Returns sortkey expression
    */
    public String getExpression()
    {
        return m_strExpression;
    }

    /**
    * Return true if sort order is ascending
    */
    public boolean isAscending()
    {
        return m_bAscending;
    }

    /**
    * Sets sort order to ascending if arg is true
    */
    public void setAscending(boolean bAscending)
    {
        m_bAscending = bAscending;
    }

    /**
    * Get Order By expression for the key
    */
    public String getOrderByExpression(Vector vctColumns)
    {
        // Returns the 1-based position of the first select-list column whose expression equals
        // this key exactly, so ORDER BY can refer to it by number; e.g. a match at index 2 yields
        // "3".
        String strExp = "";
        for(int i = 0 ; i < vctColumns.size() ; i++)
        {
            if(((PQColumn)vctColumns.elementAt(i)).getExpression().equals(getExpression()))
            {
                strExp = String.valueOf(i+1);
                break;
            }
        }
        // With no matching column the raw sort expression is used as it stands.
        if( strExp.length() == 0 )
            strExp = getExpression();
        return strExp;
    }

    /**
    * Returns key's SQL expression
    */
    public String getSQLString(Vector vctColumns)
    {
        // The result is the position or expression followed by " ASC" or " DESC", e.g. "3 DESC".
        String strExp = getOrderByExpression(vctColumns);
        if( isAscending() )
            strExp+=" ASC";
        else
            strExp+=" DESC";
        return strExp;
    }

    /**
    * @see #getExpression
    */
    public void setExpression(String strExpr)
    {
        // Throws NullPointerException on a null expression.
        m_strExpression = strExpr.trim();
    }

    public void loadFromPQString(String[] fields, int tag_ind[])
    {
        // Fields and tags are parallel arrays and fields must be at least as long as tag_ind;
        // unknown tags are ignored.
        for(int i=0; i<tag_ind.length; i++)
        {
            switch(tag_ind[i])
            {
            case 1412: // sort order tag
                // Only an exact "A" after trimming means ascending; any other code, including an
                // empty one, makes the order descending.
                setAscending(fields[i].trim().equals("A"));
                break;
            case 1413: // sort key tag
                setExpression(fields[i].trim());
                break;
            }
        }
    }

    boolean dependsOnTable(PQTable table)
    {
        // The expression is tokenized with the user server's SQL rules, so quoting and
        // qualification follow that server.
        GenericServerInfo serverInfo = table.getSession().getUserServerInfo();
        SQLTokenSource tokens = new SQLTokenSource(getExpression(), serverInfo);
        while( tokens.hasMoreTokens() )
        {
            SQLToken token = tokens.nextToken();
            // type 6: column name token
            if(token.getType() == 6)
            {
                // Element 0 of the parsed column name is compared with the table alias, so only
                // references qualified by the alias count.
                String schema = serverInfo.parseFullColumnName(token.getText())[0];
                if(schema.equals(table.getAlias()))
                    return true;
            }
        }
        return false;
    }

    boolean dependsOnColumn(PQColumn column)
    {
        String colexpression = column.getExpression();
        // A plain substring test, so a column expression that is part of a longer name also counts
        // as a dependency.
        if(getExpression().indexOf(colexpression)>=0)
            return true;
        else
            return false;
    }
}
