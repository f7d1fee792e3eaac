package com.ibm.qmf.qmflib.qm7_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Each nested statement class binds its own parameters to one statement entry of the profile at
 * key 0 and runs it there, using the entry number passed to registerStatement.
 */
public class RQWBAS_Package extends SQLJPackage {
	
	private class Statement50 extends SQLJStatement {
	    private static final String m_67002805 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	    private Statement50() {}

	    /**
	     * The second argument to super must equal the number of parameters executeUpdate reads and
	     * binds, 7 here (getParameter 0 to 6).
	     */
	    Statement50(java.sql.Connection connection, ConnectedProfile profile)
	    		throws java.sql.SQLException {
				super(new RQWBAS_Conn_ContextEx(connection, profile), 7);
		}
	
	    /**
	     * Returns a fresh instance on the given connection, so each caller gets its own connection
	     * context and parameter slots.
	     */
	    public SQLJStatement getInstance( java.sql.Connection connection, ConnectedProfile profile )
				throws java.sql.SQLException {
			return new RQWBAS_Package.Statement50(connection, profile);
		}
	
	    /**
	     * Binds parameters 0 to 6 as host variables 1 to 7 of profile entry 50 and returns the row
	     * count from the execution context.
	     */
	    public int executeUpdate() throws java.sql.SQLException {
			RQWBAS_Conn_ContextEx _connCtx = 
					(RQWBAS_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext _execCtx = getExecutionContext();
			// The casts must match the types the caller stored; a value of another type throws
			// ClassCastException here, before any statement is registered.
			java.lang.String _x11 = (java.lang.String)getParameter( 0 );
			java.lang.Integer _x12 = (java.lang.Integer)getParameter( 1 );
			java.lang.String _x13 = (java.lang.String)getParameter( 2 );
			java.lang.String _x14 = (java.lang.String)getParameter( 3 );
			java.sql.Date _x15 = (java.sql.Date)getParameter( 4 );
			java.sql.Time _x16 = (java.sql.Time)getParameter( 5 );
			java.lang.Integer _x17 = (java.lang.Integer)getParameter( 6 );
	
			// Both contexts are checked before the synchronized block, because synchronizing on a
			// null execution context would throw NullPointerException.
			if (_connCtx == null) {
		    	sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			if (_execCtx == null) {
		    	sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
	
			// Registering, binding, executing and releasing all work on state held by the
			// execution context, so one lock covers the whole sequence and calls sharing the
			// context cannot interleave.
			synchronized(_execCtx) {
    			sqlj.runtime.profile.RTStatement _stmt = 
    					_execCtx.registerStatement(_connCtx, 
    											RQWBAS_Package_SJProfileKeys.getKey(0), 
    											50);
    			// Release is in finally so the registered statement is freed even when a setter or
    			// the execution throws.
    			try {
    		   		_stmt.setString(1, _x11);
    		   		// The Integer form of the setter lets a null parameter be sent as SQL NULL
    		   		// rather than failing on unboxing.
    		   		_stmt.setIntWrapper(2, _x12);
    		   		_stmt.setString(3, _x13);
    		   		_stmt.setString(4, _x14);
    		   		_stmt.setDate(5, _x15);
    		   		_stmt.setTime(6, _x16);
    		   		_stmt.setIntWrapper(7, _x17);
    		   		_execCtx.executeUpdate();
    	    	}
    			finally {
    				_execCtx.releaseStatement();
    			}
			}
			// The count is read from the shared execution context after the lock is released.
			return _execCtx.getUpdateCount();
		}
	}
	
	private class Statement51 extends SQLJStatement {
	    private static final String m_46921752 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	    private Statement51() {}

	    /**
	     * The parameter count here is 8, matching getParameter 0 to 7 below.
	     */
	    Statement51(java.sql.Connection connection, ConnectedProfile profile)
	    		throws java.sql.SQLException {
				super(new RQWBAS_Conn_ContextEx(connection, profile), 8);
		}
	
	    public SQLJStatement getInstance( java.sql.Connection connection, ConnectedProfile profile )
				throws java.sql.SQLException {
			return new RQWBAS_Package.Statement51(connection, profile);
		}
	
	    /**
	     * Same steps as Statement50, against profile entry 51, with an extra Integer in
	     * host-variable position 3.
	     */
	    public int executeUpdate() throws java.sql.SQLException {
			RQWBAS_Conn_ContextEx _connCtx = 
					(RQWBAS_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext _execCtx = getExecutionContext();
			java.lang.String _x21 = (java.lang.String)getParameter( 0 );
			java.lang.Integer _x22 = (java.lang.Integer)getParameter( 1 );
			java.lang.Integer _x23 = (java.lang.Integer)getParameter( 2 );
			java.lang.String _x24 = (java.lang.String)getParameter( 3 );
			java.lang.String _x25 = (java.lang.String)getParameter( 4 );
			java.sql.Date _x26 = (java.sql.Date)getParameter( 5 );
			java.sql.Time _x27 = (java.sql.Time)getParameter( 6 );
			java.lang.Integer _x28 = (java.lang.Integer)getParameter( 7 );
	
			if (_connCtx == null) {
		    	sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			if (_execCtx == null) {
		    	sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			
			synchronized(_execCtx) {
    			sqlj.runtime.profile.RTStatement _stmt = 
    				_execCtx.registerStatement(_connCtx, 
    										RQWBAS_Package_SJProfileKeys.getKey(0), 
    										51);
    			try {
    				_stmt.setString(1, _x21);
		   			_stmt.setIntWrapper(2, _x22);
		   			_stmt.setIntWrapper(3, _x23);
		   			_stmt.setString(4, _x24);
		   			_stmt.setString(5, _x25);
		   			_stmt.setDate(6, _x26);
   				    _stmt.setTime(7, _x27);
   				    _stmt.setIntWrapper(8, _x28);
    				_execCtx.executeUpdate();
    	    	}
    			finally {
    				_execCtx.releaseStatement();
    			}
			}
			return _execCtx.getUpdateCount();
		}
	}
	
	private class Statement52 extends SQLJStatement {
	    private static final String m_58872831 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	    private Statement52() {}

	    /**
	     * The parameter count here is 2, matching the two strings bound below.
	     */
	    Statement52(java.sql.Connection connection, ConnectedProfile profile)
	    		throws java.sql.SQLException {
				super(new RQWBAS_Conn_ContextEx(connection, profile), 2);
		}
	
		public SQLJStatement getInstance( java.sql.Connection connection, ConnectedProfile profile )
				throws java.sql.SQLException {
			return new RQWBAS_Package.Statement52(connection, profile);
		}
	
		/**
		 * Runs profile entry 52 as a query and hands back a JDBC result set wrapped by Iterator52.
		 */
		public java.sql.ResultSet executeQuery() throws java.sql.SQLException {
			RQWBAS_Conn_ContextEx _connCtx = 
					(RQWBAS_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext _execCtx = getExecutionContext();
			ResultSetIterImpl _iter;
			java.sql.ResultSet _rs;
	
			java.lang.String _x31 = (java.lang.String)getParameter( 0 );
	        java.lang.String _x32 = (java.lang.String)getParameter( 1 );
	
			if (_connCtx == null) {
	    		sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			if (_execCtx == null) {
	    		sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
	
			synchronized(_execCtx) {
	    		sqlj.runtime.profile.RTStatement _stmt = 
	    				_execCtx.registerStatement(_connCtx, 
									    			RQWBAS_Package_SJProfileKeys.getKey(0), 
									    			52);
            		try {
    		       		_stmt.setString(1, _x31);
    		       		_stmt.setString(2, _x32);
                        	
                    	// The iterator is built inside the try, before releaseStatement, so the
                    	// result set is attached to it before the statement is freed.
                    	sqlj.runtime.profile.RTResultSet _rtrs = _execCtx.executeQuery();
                    	_iter = new RQWBAS_Package.Iterator52(RQWBAS_Package.this, _rtrs);
                    	} 
                	finally {
                		_execCtx.releaseStatement();
                    	}
			}
			// The iterator is stored as well as its result set, so the statement keeps the typed
			// wrapper along with the plain ResultSet it returns.
			setIterator(_iter);
			_rs = _iter.getResultSet();
			setResultSet( _rs );
			return _rs;
		}
	}
	    	
	/**
	 * Typed view over a three-column result in which every column is read as a Timestamp; the
	 * count passed to super must match the getters.
	 */
	static class Iterator52 extends sqlj.runtime.ref.ResultSetIterImpl
				implements sqlj.runtime.PositionedIterator {
	    private static final String m_42196288 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	    public Iterator52(RQWBAS_Package owner, sqlj.runtime.profile.RTResultSet _resultSet)
	    	throws java.sql.SQLException {
				super(_resultSet, 3);
				// Holds the owning package because a static nested class has no implicit outer
				// reference.
				outer = owner;
		}
	
		public java.sql.Timestamp getCol1 (  )
		    throws java.sql.SQLException
		{
			// Column positions are 1-based, so getCol1 reads the first column.
			return super.resultSet.getTimestamp( 1 );
		}
		public java.sql.Timestamp getCol2 (  )
		    throws java.sql.SQLException
		{
			return super.resultSet.getTimestamp( 2 );
		}
		public java.sql.Timestamp getCol3 (  )
		    throws java.sql.SQLException
		{
			return super.resultSet.getTimestamp( 3 );
		}
		private final RQWBAS_Package outer;
	}
	
	private class Statement53 extends SQLJStatement {
	    private static final String m_53124664 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	    private Statement53() {}

	    /**
	     * The parameter count here is 3: one Integer and two strings.
	     */
	    Statement53(java.sql.Connection connection, ConnectedProfile profile)
	    			throws java.sql.SQLException {
				super(new RQWBAS_Conn_ContextEx(connection, profile), 3);
		}
	
		public SQLJStatement getInstance( java.sql.Connection connection, ConnectedProfile profile )
				throws java.sql.SQLException {
			return new RQWBAS_Package.Statement53(connection, profile);
		}
	
		/**
		 * Same steps as Statement52, against profile entry 53, with an Integer in host-variable
		 * position 1.
		 */
		public java.sql.ResultSet executeQuery() throws java.sql.SQLException {
			RQWBAS_Conn_ContextEx _connCtx = 
					(RQWBAS_Conn_ContextEx)getConnectionContext();
			sqlj.runtime.ExecutionContext _execCtx = getExecutionContext();
			ResultSetIterImpl _iter;
			java.sql.ResultSet _rs;
	
			java.lang.Integer _x41 = (java.lang.Integer)getParameter( 0 );
	        java.lang.String _x42 = (java.lang.String)getParameter( 1 );
	        java.lang.String _x43 = (java.lang.String)getParameter( 2 );
	
			if (_connCtx == null) {
	    		sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			if (_execCtx == null) {
	    		sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
	
			synchronized(_execCtx) {
    		sqlj.runtime.profile.RTStatement _stmt = 
    				_execCtx.registerStatement(_connCtx, 
										    	RQWBAS_Package_SJProfileKeys.getKey(0), 
										    	53);
    			try {
			       	_stmt.setIntWrapper(1, _x41);
			       	_stmt.setString(2, _x42);
			       	_stmt.setString(3, _x43);
	
    		    	sqlj.runtime.profile.RTResultSet _rtrs = _execCtx.executeQuery();
    		    	_iter = new RQWBAS_Package.Iterator53(RQWBAS_Package.this, _rtrs);
	            	} 
            	finally {
            		_execCtx.releaseStatement();
                }
			}
			setIterator(_iter);
			_rs = _iter.getResultSet();
			setResultSet( _rs );
			return _rs;
		}
	}
	
	/**
	 * Same shape as Iterator52: three Timestamp columns, read in order 1 to 3.
	 */
	static class Iterator53 extends sqlj.runtime.ref.ResultSetIterImpl
			implements sqlj.runtime.PositionedIterator {
	    private static final String m_49026287 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	    public Iterator53(RQWBAS_Package owner, sqlj.runtime.profile.RTResultSet _resultSet)
	    		throws java.sql.SQLException {
				super(_resultSet, 3);
				outer = owner;
		}
	
		public java.sql.Timestamp getCol1 (  )
		    throws java.sql.SQLException
		{
			return super.resultSet.getTimestamp( 1 );
		}
		public java.sql.Timestamp getCol2 (  )
		    throws java.sql.SQLException
		{
			return super.resultSet.getTimestamp( 2 );
		}
		public java.sql.Timestamp getCol3 (  )
		    throws java.sql.SQLException
		{
			return super.resultSet.getTimestamp( 3 );
		}
		private final RQWBAS_Package outer;
	}
	
	/**
	 * Typed view over a five-column result: strings at columns 1, 2, 4 and 5 and an Integer at
	 * column 3.
	 */
	static class Iterator47 extends sqlj.runtime.ref.ResultSetIterImpl
        	implements sqlj.runtime.PositionedIterator {
	    	private static final String m_2641174 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	    	public Iterator47(RQWBAS_Package owner, sqlj.runtime.profile.RTResultSet _resultSet)
	    			throws java.sql.SQLException {
        		    super(_resultSet, 5);
            		outer = owner;
	    	}

    	public java.lang.String getCol1 (  )
		    throws java.sql.SQLException
	    {
    		    return super.resultSet.getString( 1 );
	    }
    	public java.lang.String getCol2 (  )
		    throws java.sql.SQLException
	    {
    		    return super.resultSet.getString( 2 );
	    }
    	public java.lang.Integer getCol3 (  )
		    throws java.sql.SQLException
	    {
    		    // The Integer getter returns null for SQL NULL instead of 0.
    		    return super.resultSet.getIntWrapper( 3 );
	    }
    	public java.lang.String getCol4 (  )
		    throws java.sql.SQLException
	    {
    		    return super.resultSet.getString( 4 );
	    }
    	public java.lang.String getCol5 (  )
		    throws java.sql.SQLException
	    {
    		    return super.resultSet.getString( 5 );
	    }
    	private final RQWBAS_Package outer;	
	}

	private class Statement48 extends SQLJStatement {
		private static final String m_21044165 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

		private Statement48() {}

		/**
		 * The parameter count here is 17, matching getParameter 0 to 16.
		 */
		Statement48(java.sql.Connection connection, ConnectedProfile profile)
			throws java.sql.SQLException {
				super(new RQWBAS_Conn_ContextEx(connection, profile), 17);
		}
		
		public SQLJStatement getInstance(java.sql.Connection connection, ConnectedProfile profile)
			throws java.sql.SQLException {
				return new Statement48(connection, profile);
		}
		
		/**
		 * Binds 17 parameters to profile entry 48; parameter i goes to host-variable position i +
		 * 1, so the order of the setters must follow the statement text.
		 */
		public int executeUpdate() throws java.sql.SQLException {
			RQWBAS_Conn_ContextEx _connCtx = (RQWBAS_Conn_ContextEx)getConnectionContext();
			ExecutionContext _execCtx = getExecutionContext();
			java.lang.String _x151 = (java.lang.String)getParameter( 0 );
			java.lang.String _x152 = (java.lang.String)getParameter( 1 );
			java.lang.String _x153 = (java.lang.String)getParameter( 2 );
			java.sql.Date _x154 = (java.sql.Date)getParameter( 3 );
			java.sql.Time _x155 = (java.sql.Time)getParameter( 4 );
			java.lang.String _x156 = (java.lang.String)getParameter( 5 );
			java.lang.String _x157 = (java.lang.String)getParameter( 6 );
			java.lang.String _x158 = (java.lang.String)getParameter( 7 );
			java.lang.String _x159 = (java.lang.String)getParameter( 8 );
			java.lang.Integer _x160 = (java.lang.Integer)getParameter( 9 );
			java.lang.Integer _x161 = (java.lang.Integer)getParameter( 10 );
			java.lang.String _x162 = (java.lang.String)getParameter( 11 );
			java.sql.Time _x163 = (java.sql.Time)getParameter( 12 );
			java.lang.Integer _x164 = (java.lang.Integer)getParameter( 13 );
			java.lang.Integer _x165 = (java.lang.Integer)getParameter( 14 );
			java.lang.String _x166 = (java.lang.String)getParameter( 15 );
			java.lang.Integer _x167 = (java.lang.Integer)getParameter( 16 );
			
			if (_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			if (_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			
			// The lock and the finally-release follow the same rules as in Statement50.
			synchronized (_execCtx) {
				RTStatement _stmt = _execCtx.registerStatement
				( _connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 48 );
			try {
				_stmt.setString( 1, _x151 );
				_stmt.setString( 2, _x152 );
				_stmt.setString( 3, _x153 );
				_stmt.setDate( 4, _x154 );
				_stmt.setTime( 5, _x155 );
				_stmt.setString( 6, _x156 );
				_stmt.setString( 7, _x157 );
				_stmt.setString( 8, _x158 );
				_stmt.setString( 9, _x159 );
				_stmt.setIntWrapper( 10, _x160 );
				_stmt.setIntWrapper( 11, _x161 );
				_stmt.setString( 12, _x162 );
				_stmt.setTime( 13, _x163 );
				_stmt.setIntWrapper( 14, _x164 );
				_stmt.setIntWrapper( 15, _x165 );
				_stmt.setString( 16, _x166 );
				_stmt.setIntWrapper( 17, _x167 );
				_execCtx.executeUpdate(); }
			finally {
				_execCtx.releaseStatement();
			}
			}
			return _execCtx.getUpdateCount();
			}
	}

	private class Statement49 extends SQLJStatement {
		private static final String m_74313196 = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

		private Statement49() {}

		/**
		 * The parameter count here is 18, matching getParameter 0 to 17.
		 */
		Statement49(java.sql.Connection connection, ConnectedProfile profile)
			throws java.sql.SQLException {
				super(new RQWBAS_Conn_ContextEx(connection, profile), 18);
		}
		
		public SQLJStatement getInstance(java.sql.Connection connection, ConnectedProfile profile)
			throws java.sql.SQLException {
				return new Statement49(connection, profile);
		}
		
		/**
		 * Same binding as Statement48, shifted by one position: an Integer comes first, so each
		 * later value lands one position higher, against profile entry 49.
		 */
		public int executeUpdate() throws java.sql.SQLException {
			RQWBAS_Conn_ContextEx _connCtx = (RQWBAS_Conn_ContextEx)getConnectionContext();
			ExecutionContext _execCtx = getExecutionContext();
			java.lang.Integer _x131 = (java.lang.Integer)getParameter( 0 );
			java.lang.String _x132 = (java.lang.String)getParameter( 1 );
			java.lang.String _x133 = (java.lang.String)getParameter( 2 );
			java.lang.String _x134 = (java.lang.String)getParameter( 3 );
			java.sql.Date _x135 = (java.sql.Date)getParameter( 4 );
			java.sql.Time _x136 = (java.sql.Time)getParameter( 5 );
			java.lang.String _x137 = (java.lang.String)getParameter( 6 );
			java.lang.String _x138 = (java.lang.String)getParameter( 7 );
			java.lang.String _x139 = (java.lang.String)getParameter( 8 );
			java.lang.String _x140 = (java.lang.String)getParameter( 9 );
			java.lang.Integer _x141 = (java.lang.Integer)getParameter( 10 );
			java.lang.Integer _x142 = (java.lang.Integer)getParameter( 11 );
			java.lang.String _x143 = (java.lang.String)getParameter( 12 );
			java.sql.Time _x144 = (java.sql.Time)getParameter( 13 );
			java.lang.Integer _x145 = (java.lang.Integer)getParameter( 14 );
			java.lang.Integer _x146 = (java.lang.Integer)getParameter( 15 );
			java.lang.String _x147 = (java.lang.String)getParameter( 16 );
			java.lang.Integer _x148 = (java.lang.Integer)getParameter( 17 );
			
			if (_connCtx == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			if (_execCtx == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			
			synchronized (_execCtx) {
				RTStatement _stmt = _execCtx.registerStatement
				( _connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 49 );
			try {
				_stmt.setIntWrapper( 1, _x131 );
				_stmt.setString( 2, _x132 );
				_stmt.setString( 3, _x133 );
				_stmt.setString( 4, _x134 );
				_stmt.setDate( 5, _x135 );
				_stmt.setTime( 6, _x136 );
				_stmt.setString( 7, _x137 );
				_stmt.setString( 8, _x138 );
				_stmt.setString( 9, _x139 );
				_stmt.setString( 10, _x140 );
				_stmt.setIntWrapper( 11, _x141 );
				_stmt.setIntWrapper( 12, _x142 );
				_stmt.setString( 13, _x143 );
				_stmt.setTime( 14, _x144 );
				_stmt.setIntWrapper( 15, _x145 );
				_stmt.setIntWrapper( 16, _x146 );
				_stmt.setString( 17, _x147 );
				_stmt.setIntWrapper( 18, _x148 );
				_execCtx.executeUpdate(); }
			finally {
				_execCtx.releaseStatement();
			}
			}
			return _execCtx.getUpdateCount();
			}
	}
}
