package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.ColumnDescriptor;
import com.ibm.qmf.dbio.ColumnsEnumerator;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.util.NLSLocalizatorContainer;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Class represents PQ table object.
 */

public class PQTable extends ObjectWithQMFSession implements Cloneable    
{
	/**
	 * Join type codes; NONE marks a table that is not joined to another one.
	 */
	public static final int INNER   = 1;

	public static final int FULL    = 2;

	public static final int LEFT    = 3;

	public static final int RIGHT   = 4;

	public static final int NONE    = 5;

    //********************************************************************************************//
    //                                       DATA SECTION                                         //
    //********************************************************************************************//

    protected String m_strTableFullName = "";
    protected String m_strTableAlias = "";

    protected String m_strTableSchema = "";
    protected String m_strTableName = "";

    protected PQDbColumn[] m_arrColumns = null;
    protected int m_iJoinType = NONE;
    /**
     * Transient indexes are not serialized; -1 and -2 differ so a fresh table is never taken for
     * the root in getJoinTypeReal.
     */
    private transient int m_iUpTableIdx = -1;
    private transient int m_iTableIdx = -2;

    //********************************************************************************************//
    //                                  CONSTRUCTOR SECTION                                       //
    //********************************************************************************************//
    
    public PQTable(QMFSession srv, String io_schema, String io_tname, String strAlias)
    {
        super(srv);
        setFullName(io_schema, io_tname);
        setAlias(strAlias);
    }
    
    PQTable(QMFSession  srv, String[] fields, int[] tag_ind)
    {
        super(srv);
        loadFromPQString(fields, tag_ind);
    }
    
    //********************************************************************************************//
    //                                      PUBLIC METHODS                                        //
    //********************************************************************************************//

    /**
     * Clones the instance meticulously
     * @return clone of the current instance
     */
    public Object clone() 
    {
        // clone the instance itself
        try 
        {
            // super.clone shares the column array, so a new array with new column objects is built
            // below.
            PQTable clone = (PQTable)super.clone();
            if(m_arrColumns!=null)
            {
                clone.m_arrColumns = new PQDbColumn[m_arrColumns.length];
                for(int i=0; i<m_arrColumns.length; i++)
                {
                    PQDbColumn oldColumn = m_arrColumns[i];
                    // The copied columns are given the clone as parent.
                    clone.m_arrColumns[i] = new PQDbColumn(oldColumn.getColName(), 
                                                           oldColumn.getQmfTypeName(), 
                                                           oldColumn.getDataType(), 
                                                           clone /* parent table */);
                }
                return clone;
            } 
            else 
            {
                clone.m_arrColumns = null;
                return clone;
            }
        }
        catch (CloneNotSupportedException e) 
        {
            // this shouldn't happen, since we are Cloneable
            throw new InternalError(e.getClass().getName());
        }
    }
    /**
     * Returns the index of the table this table is joined to
     * @return index of the upper table
     */
    public int getUpTableIdx() 
    {
        return m_iUpTableIdx;
    }
    
    void setUpTableIdx(int iUpTblIdx)
    {
        m_iUpTableIdx = iUpTblIdx;
    }
    
    void setTableIdx(int iTblIdx)
    {
        m_iTableIdx = iTblIdx;
    }
    
    /**
    * Returns the alias of table
    */
    public String getAlias() 
    {
        return m_strTableAlias;
    }

    /**
    * Returns the name of table
    */
    public String getName() 
    {
        return m_strTableName;
    }

    /**
    * Returns the schema of table
    */
    public String getSchema() 
    {
        return m_strTableSchema;
    }

    /**
    * Returns full name for table
    */
    public String getFullName() 
    {
        return m_strTableFullName;
    }

    public String getOutString() 
    {
        return m_strTableFullName + '(' + m_strTableAlias + ')';
    }
    
    public String getSQLString()
    {
        return getFullName() + ' ' + getAlias();
    }

    /**
    * Sets alias of table
    */
    public void setAlias(String strAlias) 
    {
        m_strTableAlias = strAlias;
    }

    /**
    * Sets full name of table
    */
    public void setFullName(String io_schema, String io_tname) 
    {
        // A null schema is stored as an empty string.
        if ( io_schema == null )
            io_schema = "";
        m_strTableSchema = io_schema;
        m_strTableName = io_tname;
        updateFullName();
    }

    private void setFullName(String io_fullName) 
    {
        // Splits a possibly quoted full name with the user server's rules into schema (element 0)
        // and name (element 1).
        GenericServerInfo si = m_session.getUserServerInfo();
        String strNames[] = si.parseFullTableName(io_fullName);
        m_strTableSchema = strNames[0];
        m_strTableName = strNames[1];
        updateFullName();
    }

    /**
    * Used only for internal purposes
    */
    private void updateFullName()
    {
        GenericServerInfo si = m_session.getUserServerInfo();
        String strFullName = si.enquoteTableName(m_strTableSchema, m_strTableName);
        // Cached columns are dropped only when the quoted full name really changes, so setting the
        // same name keeps them.
        if ( !m_strTableFullName.equals(strFullName) )
        {
            // full name of table was changed
            m_arrColumns = null;
            m_strTableFullName = strFullName;
        }
    }
    
    /**
     * Sets the join type of the table 
     * @param iJoinType INNER, LEFT, FULL or RIGHT
     */
    public void setJoinType(int iJoinType) 
    {
        m_iJoinType = iJoinType;
    }
    
    /**
     * Returns the join type of the table 
     * @return the join type
     */
    public int getJoinType() 
    {
        return m_iJoinType;
    }

    /**
     * @return join type that is actually used in query: NONE for the root table,
     *          otherwise the join type (INNER if no join type is set)
     */
    public int getJoinTypeReal() 
    {
        // A table whose up index equals its own index is the root of the join tree and takes no
        // join keyword.
        if(m_iUpTableIdx==m_iTableIdx)
            return NONE;
        // This getter also stores INNER when no join type was set, so later getJoinType calls
        // return INNER too.
        if(m_iJoinType == NONE)
            m_iJoinType = INNER; //default value

        return m_iJoinType;
    }
    
    public void loadFromPQString(String fields[], int tag_ind[])
    {
        // Fields and tags are parallel arrays; only the table name and correlation name tags are
        // read.
        for(int i=0; i<tag_ind.length; i++)
        {
            switch(tag_ind[i])
            {
            case 1113: // table name tag
                setFullName(fields[i].trim());
                break;
            case 1112: // correlation name tag
                setAlias(fields[i].trim());
                break;
            }
        }
    }
    
    /**
    * Retrieves the columns of the table from the database
    */
    public void retrieve() throws SQLException, QMFException
    {
        // Always re-reads the columns from the database.
        retrieve(true);
    }

    /**
     * Retrieves the columns of the table from the database
     * @param bAssureNonEmpty if false, already retrieved columns are kept
     */
    public void retrieve(boolean bAssureNonEmpty) throws SQLException, QMFException
    {
        // columns already retrieved and no refresh requested
        if(m_arrColumns!=null && !bAssureNonEmpty)
            return;

        Vector vColumns = new Vector();

        {
            // allocate user connection
            QMFConnection qmfConnection = m_session.getQMFConnection();
            QMFConnectionHandle conHandle = null;
            ColumnsEnumerator enumColumns = null;
            try
            {
                // The user connection is always released in the finally block, even when creating
                // the enumerator fails.
                conHandle = qmfConnection.allocateUserConnection();
    
                // Create enumerator over table columns
                GenericServerInfo serverInfo = qmfConnection.getUserServerInfo();
                Connection realConnection = qmfConnection.getUserConnection();
                enumColumns = new ColumnsEnumerator(realConnection, serverInfo, 
                                    m_strTableSchema, m_strTableName);
    
                // The transaction is committed before columns are read from the enumerator, after
                // the connection has been released.
                qmfConnection.commitUserTransactionNoEx();
            }
            finally
            {
                // deallocate user connection
                qmfConnection.deallocateUserConnection(conHandle);
            }
    
            // Fill vector of columns for the table
            while (enumColumns.hasMoreElements())
            {
                ColumnDescriptor column = enumColumns.nextColumn();
                vColumns.addElement(new PQDbColumn(
                    column.getColumnName(),
                    getQMFTypeName(column, getSession()),
                    column.getDataType(),
                    this /* parent table */));
            }
        }

        m_arrColumns = new PQDbColumn[vColumns.size()];
        vColumns.copyInto(m_arrColumns);
    }

    public String getQMFTypeName(ColumnDescriptor column, NLSLocalizatorContainer lz)
    {
        // Maps the column's data type code to a localized QMF type group; unlisted codes give the
        // unrecognized text.
        switch (column.getDataType().value())
        {
        case 1:
        case 2:
        case 22:
            return QMF.getResourceString(lz.getLocalizator(), "IDS_QMF_TYPE_LOB");

        case 3:
        case 8:
        case 12:
        case 13:
        case 14:
        case 17:
        case 18:
        case 19:
        case 21:
        case 23:
            return QMF.getResourceString(lz.getLocalizator(), "IDS_QMF_TYPE_CHAR");

        case 4:
            return QMF.getResourceString(lz.getLocalizator(), "IDS_QMF_TYPE_DATE");

        case 5:
        case 6:
        case 7:
        case 9:
        case 15:
        case 16:
        case 20:
            return QMF.getResourceString(lz.getLocalizator(), "IDS_QMF_TYPE_NUM");

		case 10:
			return QMF.getResourceString(lz.getLocalizator(), "IDS_QMF_TYPE_TIME");
		case 11:
			return QMF.getResourceString(lz.getLocalizator(), "IDS_QMF_TYPE_TIMESTAMP");
        default:
            return QMF.getResourceString(lz.getLocalizator(), "IDS_QMF_TYPE_UNRECOGNIZED");
        }
    }
    
    /**
    * retrives the column from the table
    * works correctly only after table is retrieved
    * @see #retrieve
    */
    public PQDbColumn getColumn(int nIndex) 
    {
        // Throws NullPointerException if columns were never retrieved or were dropped by a name
        // change.
        return m_arrColumns[nIndex];
    }
    
    /**
    * gets the amount of columns in the table
    * works correctly only after table is retrieved
    * @see #retrieve
    */
    public int getColumnsAmount()
    {
        return m_arrColumns.length;
    }
    
    /**
     * Retuns the information for the table
     * @return array of string values for the table fields
     */
    protected String[] getAllData()
    {
        return new String[] { m_strTableAlias, m_strTableFullName };
    }

    //********************************************************************************************//
    //                                     PUBLIC/PRIVATE STATIC                                  //
    //********************************************************************************************//

	/**
	* get PQ Join type by character code
	*/
	public static int getJoinTypeFromChar(char cJoinType)
	{
		// 'N' and any unknown character both give NONE.
		switch(cJoinType)
		{
		case 'F':
			return FULL;
		case 'L':
			return LEFT;
		case 'R':
			return RIGHT;
		case 'I':
			return INNER;
		case 'N':
		default:
			return NONE;
		}
	}

	/**
	* get SQL string for Join type
	*/
	public static String joinTypeToSQLString(int iJoinType)
	{
		// NONE and unknown codes have no SQL keyword and are rejected with the code in the
		// message.
		switch(iJoinType)
		{
		case INNER:
			return "INNER JOIN";
		case FULL:
			return "FULL JOIN";
		case LEFT:
			return "LEFT JOIN";
		case RIGHT:
			return "RIGHT JOIN";
		case NONE:
		default:
			throw new IllegalArgumentException("" + iJoinType);
		}
	}

	/**
	* get PQ character code for Join type
	*/
	public static String joinTypeToChar(int iJoinType)
	{
		// Inverse of getJoinTypeFromChar; unknown codes are written as "N".
		switch(iJoinType)
		{
		case INNER:
			return "I";
		case FULL:
			return "F";
		case LEFT:
			return "L";
		case RIGHT:
			return "R";
		case NONE:
		default:
			return "N";
		}
	}
}
