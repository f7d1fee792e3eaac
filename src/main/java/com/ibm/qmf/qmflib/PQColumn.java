package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;

/**
 * <p>
 * Data about query column.
 * </p>
 *
 */

public class PQColumn implements Cloneable
{
	public PQColumn(String expr, String alias)
	{
		m_strExpression = expr;
		m_strAlias      = alias;
	}

	public PQColumn(String[] values, int[] ids)
	{
		m_strExpression = "";
		m_strAlias      = "";
		loadFromPQString(values, ids);
	}

	/**
	 * <p>
	 * Creates unrelated copy.
	 * </p>
	 */
	public Object clone()
	{
		Object objClone;
		try {
			// The copy is shallow, but the only fields are strings, which are immutable, so the
			// copy is independent of the original.
			objClone = super.clone();
		}
		catch (CloneNotSupportedException e) {
			throw new InternalError();
		}

		return objClone;
	}

	public String getExpression()
	{
		return m_strExpression;
	}

	public String getAlias()
	{
		return m_strAlias;
	}

	String[] getAllData()
	{
		String ret[] = new String[2];

		ret[0] = "C";
		ret[1] = m_strExpression;

		return ret;
	}

	/**
	 * Retrieves query column name in SQL. 
	 * Alias is enquoted by the server info. 
	 */
	public String getSQLString(GenericServerInfo serverInfo)
	{
		// An empty alias yields the bare expression; otherwise the enquoted alias follows AS, for
		// example expr AS "A".
		if (m_strAlias.length() == 0)
			return m_strExpression;

		return
			m_strExpression + 
			" AS " + 
			serverInfo.enquoteIdentifier(m_strAlias);
	}

	/**
	 * Returns the column's expression followed by the given delimiter
	 * and the enquoted alias, if an alias is set.
	 */
	public String getOutString(String strDelimiter, GenericServerInfo serverInfo)
	{
		if (m_strAlias.length() == 0)
			return m_strExpression;

		return m_strExpression + " " + strDelimiter + " " + serverInfo.enquoteIdentifier(m_strAlias);
	}

	/**
	 * Sets query column expression.
	 */
	public void setExpression(String strName)
	{
		m_strExpression = strName;
	}

	/**
	 * Sets query column alias.
	 */
	public void setAlias(String strAlias)
	{
		m_strAlias = strAlias;
	}


    /**
     * Builds object from data in PreQuery string.
     */

    public void loadFromPQString(String[] strValues, int[] iNodeTypes )
    {
        for (int i = 0; i < iNodeTypes.length; i++)
        {
            switch ( iNodeTypes[i] )
            {
                case 1213: // value node
                    // Only node type 1213 is read; all other node types are ignored, and each
                    // later 1213 value replaces the earlier one.
                    setExpression(strValues[i].trim());
                    break;
            }
        }
    }

    /**
     * Determines whether query column depends on (references) given table
     */
    boolean dependsOnTable(PQTable table)
    {
        GenericServerInfo serverInfo = table.getSession().getUserServerInfo();

		SQLTokenSource tokenSource = new SQLTokenSource(getExpression(), serverInfo);

		while (tokenSource.hasMoreTokens())
		{
			SQLToken token = tokenSource.nextToken();

			switch (token.getType())
			{
				case 6: // column reference
					// Only column-reference tokens count; the table part of the parsed name is
					// compared against the table alias, not its name.
					if (serverInfo.parseFullColumnName(token.getText())[0].equals(table.getAlias()))
						return true;
			}
		}

        return false;
    }

	String m_strExpression = null;
	String m_strAlias      = null;
}
