package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.olap.OlapCube;
import com.ibm.qmf.qmflib.olap.OlapCubeList;
import com.ibm.qmf.qmflib.storproc.StProcSchemas;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Fetches schema names together with the set of object types found in each schema.
 *
 */
public class ObjectSchemas extends ObjectList
{
    private boolean m_bIncludeOlapCubes         = false;
	private boolean m_bIncludeStoredProcedures = false;
	
    private Map m_mpSchemaType;
    
	public ObjectSchemas( QMFSession a_session )
    {
        super( a_session );       
    }

    public Map getSchemas()
    {
        return m_mpSchemaType;
    }
    
    /**
     * Not supported for this list; always throws QMFException.
     * 
     * @param a_bMetaDataPlain if true plain metadata 
     * @param a_iRefreshMask mask for determining list in which objects should be refrehsed
     * @throws SQLException SQLException
     * @throws QMFException always
     */
	public void refresh(boolean a_bMetaDataPlain, int a_iRefreshMask) throws SQLException, QMFException 
	{
        // Only the no-argument refresh is usable on this list.
        throw new QMFException( 15 );
	}
    
    
    /**
     * Refresh this list.
     *
     * @throws SQLException SQLException
     * @throws QMFException QMFException
     */
	public void refresh() throws SQLException, QMFException
	{
        // The map is reused and emptied so earlier results never mix with a new refresh.
        if( m_mpSchemaType == null )
            m_mpSchemaType = new HashMap();
        else
            m_mpSchemaType.clear();
        
		// When not on a single server, schemas for tables and procedures come from JDBC metadata;
		// the flags are then cleared so the later steps skip those types, and restored afterwards.
		boolean l_bIncludeTables = m_bIncludeTables;
		boolean l_bIncludeProcedures = m_bIncludeStoredProcedures;
		try
		{
		if( (m_bIncludeTables || m_bIncludeStoredProcedures) && !getSession().getQMFConnection().isConnectedToSingleServer() )
		{
			refreshJDBC();
			setIncludeTables(false);
			setIncludeStoredProcedures( false );
		}
		// Fills the map through readObjectsFromResultSet using the query names and loaders below.
		super.refresh (false,0);
		
		// Reads the flag after the JDBC branch may have cleared it, so procedures are not added
		// twice.
		if( m_bIncludeStoredProcedures )
		{
			StProcSchemas l_schemas = new StProcSchemas();
			l_schemas.refresh( getSession(), getOwnerPattern(), getNamePattern() );
			Vector l_vSchemas = l_schemas.getDescriptors();
			int l_iNumSchemas = l_vSchemas.size();

            for( int i = 0;i < l_iNumSchemas; i++ )
                    addData( (String) l_vSchemas.elementAt( i ), "STOREDPROC" );
		}
		}
		finally
		{
			setIncludeTables( l_bIncludeTables );
			setIncludeStoredProcedures( l_bIncludeProcedures );
		}

        if( m_bIncludeOlapCubes )
        {
            OlapCube[] l_cubes = OlapCubeList.buildCubeList( m_session );
            for( OlapCube l_cube : l_cubes )
                addData( l_cube.getSchema(), "OLAP" );

        }

    }


    /**
     * Reads schema and type pairs from the ResultSet and records them.
     *
     * @param a_loader loader for reading data from SQL
     * @param a_resultSet ResultSet
     * @param a_server server from which fetcing objects
     * @param a_systemTableAliases system table aliases for objects data
     */
    protected void readObjectsFromResultSet( ResultSetLoader a_loader, ResultSet a_resultSet,
                                             GenericServerInfo a_server, Hashtable a_systemTableAliases )
												throws SQLException
	{
        // Each row contributes one schema and type pair; duplicates merge in the per-schema set.
        while( a_resultSet.next() )
        {
            Object[] l_data = a_loader.loadDataFromResultSet( a_server, a_resultSet );
            addData( (String) l_data[0],(String) l_data[1] );
        }

    }

    private void addData( String a_owner, String a_type )
    {
        // A null schema is stored under the empty string so all such entries share one key.
        if( a_owner == null )
            a_owner = "";
        // Each schema maps to the set of types seen in it, e.g. "TABLE" and "OLAP".
        Set l_setTypes = (Set) m_mpSchemaType.get( a_owner );
        if( l_setTypes == null )
        {
            l_setTypes = new HashSet();
            l_setTypes.add( a_type );
            m_mpSchemaType.put( a_owner,l_setTypes );
        }
        else
            l_setTypes.add( a_type );
    }

	
    /**
     * The name of query for fetching schemas by LIKE comparison.
     * 
     * @return <code>SCHM_OBJ_LIST_LIKE</code>
     */
    protected String getObjListLikeQuery()
    {
        return "SCHM_OBJ_LIST_LIKE";
    }

    /**
     * The name of query for fetching schemas by owner name pattern
     *
     * @return <code>SCHM_OBJ_LIST_LIKE_OWNER</code>
     */
    protected String getObjListLikeOwnerQuery()
    {
        return "SCHM_OBJ_LIST_LIKE_OWNER";
    }

    /**
     * The name of query for fetching schemas by name pattern
     *
     * @return <code>SCHM_OBJ_LIST_LIKE_NAME</code>
     */
    protected String getObjListLikeNameQuery()
    {
        return "SCHM_OBJ_LIST_LIKE_NAME";
    }

    /**
     * The name of query for fetching schemas by '=' comparison.
     *
     * @return <code>SCHM_OBJ_LIST_EQ</code>
     */
    protected String getObjListEqQuery()
    {
        return "SCHM_OBJ_LIST_EQ";
    }


    /**
     * Creates ResultSetLoader object for loading data
     * from ResultSet  for objects from any Server.
     *
     * @return new SchemaResultSetLoader
     */
    protected ResultSetLoader getQmfObjectRsLoader()
    {
        return new SchemaResultSetLoader();
    }


    /**
     * The name of query for fetching table by name pattern
     *
     * @return name of query
     */
    protected String getTblListLikeQuery()
    {
        return "SCHM_TBL_LIST_LIKE";
    }


	/**
	 * The name of query for fetching table by owner name pattern
	 * 
	 * @return name of query
	 */
	protected String getTblListLikeOwnerQuery() 
	{
		return "SCHM_TBL_LIST_LIKE_OWNER";
	}


	/**
	 * The name of query for fetching table by name pattern
	 * 
	 * @return name of query
	 */
	protected String getTblListLikeNameQuery() 
	{
		return "SCHM_TBL_LIST_LIKE_NAME";
	}


    /**
     * The name of query for fetching table by name
     *
     * @return name of query
     */
    protected String getTblListEqQuery()
    {
        return "SCHM_TBL_LIST_EQ";
    }


    /**
     * Creates ResultSetLoader for fetching objects ( in this case tables)
     * from DB2 server .
     *
     * @return new SchemaResultSetLoader
     */
    protected ResultSetLoader getDb2TblRsLoader()
    {
        return new SchemaResultSetLoader();
    }


	/**
	 * Creates ResultSetLoader for fetching tables from JDBC servers.
	 * 
	 * @return new SchemaResultSetLoaderJdbcTBL
	 */
	protected ResultSetLoader getJdbcTblRsLoader() 
	{
		return new SchemaResultSetLoaderJdbcTBL();
	}

	/**
	 * Sets the include OLAP cubes.
	 * 
	 * @param a_bIncludeCube flag to determine wether OLAP cubes should be included
	 */
    public void setIncludeOlapCubes( boolean a_bIncludeCube )
    {
        m_bIncludeOlapCubes = a_bIncludeCube;
    }
    

    /**
     * Returns the include existting OLAP cubes
     * 
     * @return flag to determine wether existing OLAP cubes should be included
     */
    public boolean getIncludeOlapCubes()
    {
        return m_bIncludeOlapCubes;
    }
    

    /**
     * Sets the include stored procedures.
     * 
     * @param a_bIncludeStoredProcedures flag to determine wether stored procedures should be included
     */
	public void setIncludeStoredProcedures( boolean a_bIncludeStoredProcedures ) 
	{
		m_bIncludeStoredProcedures = a_bIncludeStoredProcedures;
	}
    

    /**
     * Resets  include flags for all object types to FALSE.
     */
    public void resetIncludes()
    {
    	super.resetIncludes();
    	m_bIncludeOlapCubes = false;
		m_bIncludeStoredProcedures = false;
    }


    /**
     * Sets  include schema flags for all object types to TRUE.
     */
    public void setIncludes()
    {
    	super.setIncludes();
    	m_bIncludeOlapCubes = true;
		m_bIncludeStoredProcedures = true;
   	}

	/**
	 * Returns the include procedure.
	 * 
	 * @return include procedure
	 */
	public boolean getIncludeStoredProcedures() 
	{
		return m_bIncludeStoredProcedures;
	}

    void refreshJDBC() throws QMFException, SQLException 
	{
		QMFConnection l_qmfConn = getSession().getQMFConnection();
		
		boolean l_bCommit = false;
		QMFConnectionHandle l_handle = null;
		
		ResultSet l_rs = null;
	    	
		try
		{
			// A user connection is held for the metadata read and released in the finally block.
			l_handle = l_qmfConn.allocateUserConnection();
		
			DatabaseMetaData l_dbmd = l_qmfConn.getUserConnection()
					.getMetaData();

            // Column 1 of getSchemas() is the schema name, which is recorded as is, without
            // trimming.
            l_rs = l_dbmd.getSchemas();

			boolean l_bIncludeTables = getIncludeTables();
			boolean l_bIncludeProcedures = getIncludeStoredProcedures();
						
			while( l_rs.next() )
			{							
				String l_sSchema = l_rs.getString(1);
                
				if( l_bIncludeTables )
                    addData( l_sSchema,"TABLE" );
                if( l_bIncludeProcedures )
					addData( l_sSchema,"STOREDPROC" );
                
			}

			// Set only after all rows are read; any exception leads to rollback instead of commit.
			l_bCommit = true;
			
		} 
		finally
		{
			// Cleanup steps use the NoEx variants so a failure here does not hide the original
			// exception.
			l_qmfConn.closeResultsetNoEx(l_rs);
					
			if (l_bCommit)
				l_qmfConn.commitUserTransactionNoEx();
			else
				l_qmfConn.rollbackUserTransactionNoEx();
			
			l_qmfConn.deallocateUserConnectionNoEx(l_handle);							
		}				
	}

	
   	private static class SchemaResultSetLoaderJdbcTBL extends ResultSetLoader
	{
        Object[] loadDataFromResultSet( GenericServerInfo a_server, ResultSet a_resultSet ) throws SQLException
	    {
            // Column 2 and column 5 follow the JDBC getTables layout, schema and remarks; a
            // missing schema becomes empty.
            String schema = a_server.getStringFromDatabase( a_resultSet,2 );
            if( schema == null )
                schema = "";
            else
                schema = schema.trim();

            m_result[0] = schema;
            m_result[1] = "TABLE";

            String l_sTableRemarks = a_server.getStringFromDatabase(
											a_resultSet, 5);
		    if (l_sTableRemarks != null)
			    l_sTableRemarks = l_sTableRemarks.trim();
            
            // Slot 6 carries table remarks; refresh records only slots 0 and 1.
            m_result[6] = l_sTableRemarks;
            return m_result;
        }
	}
    
    private static class SchemaResultSetLoader extends ResultSetLoader
    {
        Object[] loadDataFromResultSet( GenericServerInfo a_server, ResultSet a_resultSet ) throws SQLException
        {
            // Throws if either column is null, since trim is called directly.
            m_result[0] =  a_server.getStringFromDatabase( a_resultSet, 1).trim();
            m_result[1] =  a_server.getStringFromDatabase( a_resultSet, 2).trim();
                
            return m_result;
        }
    }
}
