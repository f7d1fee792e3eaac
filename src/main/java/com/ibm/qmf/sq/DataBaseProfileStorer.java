/*
 * Keeps serialized profiles in a database table through one JDBC connection. Each profile is split
 * into chunks of at most m_iLimit bytes, stored as numbered rows keyed by owner, profile name and
 * type. A writer gets a ByteArrayOutputStream from getProfileDestination, which reserves a
 * four-byte header, and hands it back to closeProfileDestination. That call stamps the total
 * length into the header, deletes the profile's old rows and inserts the chunks as one transaction
 * when the driver supports transactions. getProfileSource joins the rows in SEQ order and strips
 * the header; prepareStorage creates the table when absent and destroyStorageIfEmpty drops it once
 * it holds no rows.
 */
package com.ibm.qmf.sq;

import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NumericUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

public class DataBaseProfileStorer implements IProfileLoader, IProfileStorer
{

    /**
     * nLimit is the chunk size in bytes for each stored row, and 0 disables storing because
     * getProfileDestination then returns null. conn is used for all of this object's database work
     * except reads, and it also serves as the lock for writes and deletes.
     */
    public DataBaseProfileStorer(Connection conn, int nLimit )
    {
        m_conn        = conn;
        m_iLimit     = nLimit;
    }

    /**
     * Leaves no connection and a zero limit, so getProfileDestination returns null; the methods
     * that use m_conn need a real connection, since synchronizing on or calling a null one fails.
     */
    public DataBaseProfileStorer()
    {
        this( null, 0 );    }

    public void setProfileOwner( String owner )
    {
        // A null owner falls back to NULLID_OWNER, so the owner placed in the SQL text is never
        // null.
        if( owner == null )
            m_strProfilesOwner = NULLID_OWNER;
        else
            m_strProfilesOwner = owner;
    }

    public String getProfileOwner()
    {
        return m_strProfilesOwner;
    }
    
    public OutputStream getProfileDestination( final String profileName )
        throws StaticQueryException
    {
    	// Hashtable.contains checks values, which are the names of streams still open, so a second
    	// destination for a profile that has not been closed yet is refused with null.
    	if( hsDestinations.contains( profileName ) )
            return null;

        // With a zero limit the chunk loop in closeProfileDestination would never advance, so no
        // destination is handed out.
        if( m_iLimit == 0 )
            return null;

        OutputStream out = new ByteArrayOutputStream();
        // Keyed by the stream itself, which is how closeProfileDestination finds the profile name
        // again.
        hsDestinations.put( out, profileName );

        try {
			// Reserves four bytes at the start that closeProfileDestination later overwrites with
			// the total length.
			out.write( new byte[]{ (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00 } );
		} catch ( IOException ioe ) {
            throw new StaticQueryException( StaticQueryException.inputOutputError,
                    profileName, ioe );
		}

        return out;
    }
    
    public void closeProfileDestination( final OutputStream out )
        throws StaticQueryException
    {
        // Streams not handed out by getProfileDestination, or already closed, have no entry and
        // are ignored.
        String profileName = ( String )hsDestinations.get( out );

        if( profileName == null )
            return;

        if( !( out instanceof ByteArrayOutputStream ) )
            return;

        byte[] buffer = ( ( ByteArrayOutputStream )out ).toByteArray();

        hsDestinations.remove( out );

        // dataLength counts the header too: a 250-byte profile gives 254. That value goes to
        // NumericUtils.intToBytes at offset 0, over the reserved bytes, and getProfileSource reads
        // the same four bytes back with bytesToInt.
        int dataLength = buffer.length;
        NumericUtils.intToBytes( dataLength, buffer,0 );

        // Locking on the connection keeps two writes, or a write and a delete, through this
        // connection from interleaving their statements and transaction.
        synchronized( m_conn ) {
        	boolean supportsTransactions=false;
        	boolean autoCommit=false;
        	PreparedStatement preparedStatement = null;
        	boolean completed = false;

        	try {
        		DatabaseMetaData metaData = m_conn.getMetaData();
        		supportsTransactions = metaData.supportsTransactions();
        		// Autocommit is switched off so the delete of the old rows and every chunk insert
        		// commit or roll back together; the previous mode is kept for the finally block.
        		if ( supportsTransactions ) {
        			autoCommit = m_conn.getAutoCommit();
        			if ( autoCommit ) {
        				m_conn.setAutoCommit( false );
        			}
        		}

        		// Deletes an old profile
        		this.deleteProfileDestination( profileName );
                
        		// Owner and name go into the SQL text as quoted literals and the type is fixed;
        		// only SEQ and APPLDATA are bound for each row.
        		Object[] args = { PROFILES_TABLE_NAME, quoteLiteral( m_strProfilesOwner ), quoteLiteral( profileName ), PROFILES_TYPE };
        		preparedStatement = m_conn.prepareStatement(MessageFormatter.format( INSERT_STATEMENT_PATTERN, args ));

        		byte[] buffer2 = new byte[ m_iLimit ];
        		int nSeq, nOffset = 0;
        		// Each pass stores the next m_iLimit bytes as row SEQ 1, 2, and so on. With a
        		// limit of 100 and a dataLength of 254, the rows hold bytes 0-99, 100-199 and
        		// 200-253, and the last copy takes 254 - 200 = 54 bytes.
        		for( nSeq = 1; nOffset < dataLength; nSeq++, nOffset += m_iLimit )
        		{
        			System.arraycopy(buffer, nOffset, buffer2, 0, nOffset + m_iLimit < dataLength ? m_iLimit : dataLength - nOffset );

        			preparedStatement.setShort( 1, (short)nSeq );
        			// The whole m_iLimit-byte array is bound each time, so every row is m_iLimit
        			// bytes long; the length header lets getProfileSource drop whatever follows
        			// the data in the last row.
        			preparedStatement.setBytes( 2, buffer2 );

        			preparedStatement.executeUpdate();
        		}
     
        		preparedStatement.close();

        		if ( supportsTransactions ) {
        			m_conn.commit();
        		}

        		// Set only after the commit, so the finally block rolls back on any exception
        		// thrown earlier, including unchecked ones.
        		completed = true;
        	} catch (SQLException ex) {
                throw new StaticQueryException( StaticQueryException.errorInDatabaseOperation, profileName, ex );
        	}
        	finally { // clean up resources and try to restore the connection state
        		if ( preparedStatement!=null ) {
        			try {
        				preparedStatement.close();
        			} catch (SQLException ex) {
        			}	
        		}

        		if ( supportsTransactions && !completed ) {
        			try {
        				m_conn.rollback();
        			} catch (SQLException ex) {
        			}
        		}

        		// Restores the autocommit mode read before the write, whether the write succeeded
        		// or not; errors here are dropped so they don't replace the exception already in
        		// flight.
        		if ( supportsTransactions ) {
        			try {
        				m_conn.setAutoCommit( autoCommit );
        			} catch (SQLException ex) {
        			}
        		}
        	}
        }
    }

    /**
     * Removes every row of the profile for the current owner and type, and finding no matching
     * rows is not an error. It issues no commit of its own, so when called from
     * closeProfileDestination it joins that transaction, and re-entering the connection lock
     * already held there is allowed by Java monitors.
     */
    public void deleteProfileDestination( final String profileName )
    throws StaticQueryException
    {
    	synchronized( m_conn ) {
            Statement statement = null;

    		try {
    			statement = m_conn.createStatement();
    			
    			Object[] args = { PROFILES_TABLE_NAME, quoteLiteral( m_strProfilesOwner ), quoteLiteral( profileName ), PROFILES_TYPE };
    			statement.executeUpdate(MessageFormatter.format( DELETE_STATEMENT_PATTERN, args ));                
    		} catch (SQLException ex) {
    			throw new StaticQueryException( StaticQueryException.canNotDeleteProfile, profileName, ex );
    		}
    		finally {
    			try
                {
                    if ( statement != null ) 
                        statement.close();
                } catch ( SQLException sqle ) {
                }
            }
    	}
    }

	/**
	 * Runs a COUNT(*) against the table and treats a failure whose SQLSTATE equals TABLE_NOT_EXIST
	 * as an absent table; any other SQL error is rethrown, and a successful query means the table
	 * exists.
	 */
	public boolean isTableExist(Connection con, String tableName) throws SQLException {
    	ResultSet rs = null;
    	try {
    		// Just count the rows in this table.
    		Statement statement = con.createStatement();
    		rs = statement.executeQuery( MessageFormatter.format( SELECTCOUNT_STATEMENT_PATTERN, tableName ) );
    	} catch (SQLException e) {
    	    if (TABLE_NOT_EXIST.equals(e.getSQLState()))
    	    	return false;
    	    else
    	    	throw e;
    	} finally {
    		if ( rs != null )
    			rs.close();
    	}
    	return true;
    }
    
    /**
     * Reads through the given connection rather than m_conn, and without the lock. It returns null
     * when the profile has no rows; otherwise the stream covers the stored data after the
     * four-byte header.
     */
    public InputStream getProfileSource( final String profileName, final Connection connection )
        throws StaticQueryException
    {
    	Statement statement = null;
    	ResultSet resultSet = null;
    	ByteArrayOutputStream data = new ByteArrayOutputStream();

    	try {
    		statement = connection.createStatement();

    		Object[] args = { PROFILES_TABLE_NAME, quoteLiteral( m_strProfilesOwner ), quoteLiteral( profileName ), PROFILES_TYPE };
    		resultSet = statement.executeQuery( 
    		    MessageFormatter.format( 
    		        SELECT_STATEMENT_PATTERN, args ) );

    		// ORDER BY SEQ in the query returns the chunks in the order they were written, so
    		// appending them rebuilds the stored buffer.
    		while ( resultSet.next() ) 
			   data.write( resultSet.getBytes(1) );

    		InputStream ret = null;

    		// profile data is not empty
    		if ( data.size() > 0 ) {
    			byte[] bdata = data.toByteArray();
    			int dataLength = NumericUtils.bytesToInt( bdata, 0, 4 );
    			
    			// The header holds the total length including itself: with 254 stored, the stream
    			// starts at offset 4 and spans 250 bytes, leaving out the unused tail of the last
    			// row.
    			ret = new ByteArrayInputStream( bdata, 4, dataLength - 4 );
    		}

    		return ret;
    	} catch ( SQLException sqle) {
            throw new StaticQueryException( StaticQueryException.errorInDatabaseOperation, profileName, sqle );
		} catch ( IOException ioe ) {
            throw new StaticQueryException( StaticQueryException.inputOutputError,
                    profileName, ioe );
		} finally {
			try
            {
                if ( statement != null ) {
                	statement.close();
                	if ( resultSet != null ) resultSet.close();
                }
            }
            catch ( Exception ee )
            {
            }
		}

    }



    /**
     * Close errors are ignored; closing a ByteArrayInputStream has no effect anyway.
     */
    public void closeProfileSource( final InputStream in )
    {
        try {
			in.close();
		} catch ( IOException e ) {
		}
    }

    /**
     * Returns true only when it created the table, and false when the table already exists; SQL
     * errors become canNotCreateProfilesTable.
     */
    public boolean prepareStorage() throws StaticQueryException 
    {
        Statement statement = null;
        ResultSet resultSet = null; 

        try {
        	String fullName = PROFILES_TABLE_NAME;
            // Splits the qualified name at the first dot, so Q.RAA_SQLJ_PROFILES is looked up as
            // schema Q and table RAA_SQLJ_PROFILES; a name without a dot uses an empty schema
            // string.
            int nPos = fullName.indexOf( '.' );

            String schemaName;
            String profilesTableName;
            if ( nPos < 0 ) {
            	schemaName = "";
            	profilesTableName = fullName;
            } else {
            	schemaName = fullName.substring( 0, nPos );
            	profilesTableName = fullName.substring( nPos + 1 );
            }

            DatabaseMetaData metaData = m_conn.getMetaData();
            boolean supportsTransactions = metaData.supportsTransactions();
            
        	resultSet = metaData.getTables( null, schemaName, profilesTableName, null );

            // Commits in both branches, so any transaction left open by the metadata query is
            // ended before returning or issuing the CREATE.
            if ( resultSet.next()) {
        		if ( supportsTransactions ) {
        			m_conn.commit();
            	}
        		return false; // table exists
        	} else {
            	if ( supportsTransactions ) {
        			m_conn.commit();
            	}
            }

            Object[] args = { PROFILES_TABLE_NAME };
            statement = m_conn.createStatement();                
            statement.executeUpdate(MessageFormatter.format( CREATE_STATEMENT_PATTERN, args ) );
            
            // The new table is committed right away when transactions are supported.
            if ( supportsTransactions ) {
    			m_conn.commit();
        	}
            
            return true;
        } catch (SQLException ex) {
            throw new StaticQueryException( StaticQueryException.canNotCreateProfilesTable, ex );
    	}    
        finally {
        	// close the result set before its statement
        	if ( resultSet != null ) try {
        		resultSet.close();
			} catch (SQLException e1) {
			}
        	
        	if (statement   != null) try {
				statement.close();
			} catch (SQLException e) {
			}
        }
    }

	/**
	 * Returns true when the table is absent, or was empty and has been dropped, and false when it
	 * still holds rows.
	 */
	public boolean destroyStorageIfEmpty()
		throws StaticQueryException
	{
        Statement statement = null;
        ResultSet resultSet = null;
        // Starts as true, so a failure before the metadata query is read still ends with a commit
        // attempt in finally.
        boolean supportsTransactions = true;

        try {
        	String fullName = PROFILES_TABLE_NAME;
            int nPos = fullName.indexOf( '.' );

            String schemaName;
            String profilesTableName;
            if ( nPos < 0 ) {
            	schemaName = "";
            	profilesTableName = fullName;
            } else {
            	schemaName = fullName.substring( 0, nPos );
            	profilesTableName = fullName.substring( nPos + 1 );
            }

            DatabaseMetaData metaData = m_conn.getMetaData();
            supportsTransactions = metaData.supportsTransactions();
            
            statement = m_conn.createStatement();                

            // Existence is probed with a COUNT query through isTableExist rather than through the
            // metadata tables.
            if ( !isTableExist( m_conn, PROFILES_TABLE_NAME ) )
            	return true; // table does not exist

        	// check number of rows 
        	resultSet = statement.executeQuery( 
        	    MessageFormatter.format( 
        	        SELECTCOUNT_STATEMENT_PATTERN, PROFILES_TABLE_NAME ) );
        	// COUNT(*) always yields exactly one row, so the result of next() needs no check.
        	resultSet.next();
        	if( resultSet.getInt(1) != 0 )
        			return false; // table is not empty

          	// drop empty table
        	statement.executeUpdate( 
        	    MessageFormatter.format( 
        	        DROPTABLE_STATEMENT_PATTERN, new Object[]{ PROFILES_TABLE_NAME } ) );
           	return true; // table was dropped
        } catch (SQLException ex) {
            throw new StaticQueryException( StaticQueryException.canNotDropProfilesTable, ex );
    	}    
        finally {
        	// close the result set before its statement
        	if ( resultSet != null ) try {
        		resultSet.close();
			} catch (SQLException e1) {
			}
        	
        	if (statement   != null) try {
				statement.close();
			} catch (SQLException e) {
			}
        	
			// Commits after every outcome, including early returns and exceptions, so the queries
			// and the drop are not left in an open transaction.
			if ( supportsTransactions ) try {
				m_conn.commit();
			} catch ( SQLException ee ) {
			}    			
        }
	}

    // doubles single quotes so the value can be embedded in an SQL string literal
    private static String quoteLiteral( String value )
    {
        // setProfileOwner keeps the owner non-null, so a null here can only come from the profile
        // name.
        if( value == null )
            return null;
        return value.replace( "'", "''" );
    }

    /**
     * Maps each open destination stream to its profile name until closeProfileDestination removes
     * it.
     */
    private Hashtable hsDestinations = new Hashtable();
    private Connection m_conn;
    private int m_iLimit = 0;
    private String m_strProfilesOwner = NULLID_OWNER;

    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n5625-DB2\n" + "5724-E86\n" + "(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	public static final String PROFILES_TABLE_NAME	=	"Q.RAA_SQLJ_PROFILES";
	public static final String NULLID_OWNER	=	"NULLID";
	public static final String PROFILES_TYPE =	"SQLJ_PRF";
    /**
     * Owner, name and type are formatted in as quoted literals; SEQ and APPLDATA are bind
     * parameters 1 and 2.
     */
    private static final String INSERT_STATEMENT_PATTERN =
					"INSERT INTO {0} (\"COLLECTION\", \"PACKAGE\", TYPE, SEQ, APPLDATA) " +
		            "VALUES (''{1}'', ''{2}'', ''{3}'', ?, ?)";
    /**
     * getProfileSource reads only column 1, and ORDER BY SEQ keeps the chunks in the order they
     * were written.
     */
    private static final String SELECT_STATEMENT_PATTERN =
					"SELECT APPLDATA, SEQ, 1 AS DUMMY " +
					"FROM {0} " +
					"WHERE \"COLLECTION\" = ''{1}'' AND \"PACKAGE\" = ''{2}'' AND TYPE = ''{3}'' " +
					"ORDER BY SEQ ";
    private static final String DELETE_STATEMENT_PATTERN =
					"DELETE FROM {0} " +
		            "WHERE \"COLLECTION\" = ''{1}'' " + 
					" AND \"PACKAGE\" = ''{2}'' " +
					"AND TYPE = ''{3}''";
    /**
     * COLLECTION and PACKAGE hold the owner and profile name, so values longer than eight
     * characters do not fit.
     */
    private static final String CREATE_STATEMENT_PATTERN =
                    "CREATE TABLE {0} ( " +
                        " \"COLLECTION\" VARCHAR(8) NOT NULL,  " +
                        " \"PACKAGE\" VARCHAR(8) NOT NULL,  " +
						" TYPE CHARACTER(8) NOT NULL,  " +
						" SEQ SMALLINT NOT NULL,  " +
                        " APPLDATA LONG VARCHAR FOR BIT DATA " + 
						")";
    private static final String DROPTABLE_STATEMENT_PATTERN =
    				"DROP TABLE {0}";
    private static final String SELECTCOUNT_STATEMENT_PATTERN =
    				"SELECT COUNT(*) FROM {0}";

    /**
     * SQLSTATE that isTableExist reads as a missing table.
     */
    private static final String TABLE_NOT_EXIST= "42704";

}
