package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.ConnectionParameters;
import com.ibm.qmf.dbio.DB2ServerInfo;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFServerInfo;
import com.ibm.qmf.qmflib.connection.ConnectionCounter;
import com.ibm.qmf.qmflib.connection.ConnectionRequest;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.governor.Governor;
import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.qmflib.qm8_pkg.QMPackages;
import com.ibm.qmf.sq.DataBaseProfileStorer;
import com.ibm.qmf.sq.EmptyProfileLoader;
import com.ibm.qmf.sq.IConnectionAttributesHolder;
import com.ibm.qmf.sq.SQExecutionMode;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.sq.StaticQuery;
import com.ibm.qmf.sq.StaticQueryException;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.HostTypes;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.logger.LogLevel;
import com.ibm.qmf.util.logger.Logger;
import com.ibm.qmf.util.logger.LoggerCategories;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;

/**
 * QMF connection base class: 
 *  has methods, common for QMF connections
 */
public class QMFConnection implements ObjectWithRelease
{
	// ==== Static fields ====
	static private final String LICENSE_NOTICE = 
"Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n" +
"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
"(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
"US Government Users Restricted Rights - Use, duplication or \n" +
"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	static private final String CURRENT_SQLID_KEY = 
		"CURRENT_SQLID";

	static private final String strCATALOG_SERVER_RDB_NAME =
		"CATALOG_SERVER_RDB_NAME";
	static private final String strCATALOG_SERVER_CATALOG_ID =
		"CATALOG_SERVER_CATALOG_ID";
	static private final String strCATALOG_SERVER_SYMDESTNAME =
		"CATALOG_SERVER_SYMDESTNAME";
	static private final String strCATALOG_SERVER_HOST_NAME =
		"CATALOG_SERVER_HOST_NAME";
	static private final String strCATALOG_SERVER_PORT_NUMBER =
		"CATALOG_SERVER_PORT_NUMBER";

	static private final String strGET_SERVERINFO_CSR =
		"GET_SERVERINFO_CSR";
	static private final String strRQWINF =
		"RQWINF";

	static private final QMFLibQueryKeeper m_queryKeeper;


	private Connection				m_connQMFServer = null;
	private int						m_iQMFServerConnectionUsageCount = 0;

	private QMFServerInfo 			m_SystemServerInfo = null;
	private Properties				m_prpQMFparameters;
	private Properties				m_prpSavedQMFparameters;

	private Connection				m_connUser = null;
	private int						m_iUserConnectionUsageCount = 0;

	private GenericServerInfo		m_UserServerInfo = null;
	private Properties				m_prpUserParameters;
	private Properties				m_prpSavedUserParameters;

	private HashSet					m_hsServerHandles;
	private HashSet					m_hsUserHandles;

	private ConnectionCounter		m_systemConnectionCounter;
	private ConnectionCounter		m_userConnectionCounter;

	private ConnectionRequest		m_createRequestUser;
	private ConnectionRequest		m_createRequestCatalog;

	private StaticQueryManagerDescendant	m_sqm = null;

	private Governor				m_governor = null;
	private Governor				m_governorSys = null;

	private long					m_lLastUsageTime;
	private int						m_iPendingOperationsCount = 0;

	private boolean					m_bConnectedToSingleServer = false;

	private int						m_iInitialTransactionIsolationLevelUser;
	private boolean					m_bInitialAutoCommitModeUser;

	private QMFLogonInfoEx			m_logonInfo = null;

	private ServerDescription		m_sdUser = null;
	private ServerDescription		m_sdQMF = null;

	private QMFApplicationContext	m_appContext = null;

	// Last date, when server info has been updated for server catalog connection
	private long					m_lLastQmfAllocationDate;	

	// Last date, when server info has been updated for user connection
	private long					m_lLastUserAllocationDate;	

	public static final long SERVER_INFO_UPDATE_TIME = 10*60*1000L;

	private static final Dummy m_connDummy = new Dummy();

	/**
	 * Key for the user server info stored in the connection attributes.
	 */
	private static final Object ATTRIBUTE_USER_SERVER_INFO = new Object();

    /**
     * Key for the QMF (Catalog) server info stored in the connection attributes.
     */
    private static final Object ATTRIBUTE_QMF_SERVER_INFO = new Object();

	private QMFConnection( 
		QMFApplicationContext appContext,
		QMFLogonInfo logonInfo,
		ServerDescription suUser,
		ServerDescription sdQMF,
		ConnectionRequest createRequestUser,
		ConnectionRequest createRequestCatalog,
		boolean loadSQMData
		) throws QMFException, SQLException, StaticQueryException
	{
		this();
		{			
			this.m_appContext = appContext;
			this.m_logonInfo = new QMFLogonInfoEx( logonInfo, suUser.getName());
			this.m_sdUser = suUser;
			this.m_sdQMF = sdQMF;
			this.m_createRequestUser = createRequestUser;
			this.m_createRequestCatalog = createRequestCatalog;

			// Catalog and user count as one server only when a catalog exists and both URLs are
			// exactly equal.
			m_bConnectedToSingleServer = isCatalogAvailable()
				&& m_sdUser.getUrl().equals( m_sdQMF.getUrl());
	
			// A default governor is installed here, so getGovernor never returns null after
			// construction.
			setGovernor( null);
			
			// At construction the user connection is opened briefly to find a forced catalog
			// location. The catalog connection is then opened and closed, which runs its
			// initialization and server info checks.
			if (loadSQMData) {
				QMFConnectionHandle connHandle = null;
				QMFConnectionHandle catalogConnHandle = null;
				try {
					connHandle = allocateUserConnection();
					try {
						// A catalog location stored on the user server replaces the catalog
						// description given by the caller, along with its connection request and
						// login.
						ServerDescription forcedCatalogSrvDescr = 
							getForcedCatalogInfo( sdQMF);
						if (forcedCatalogSrvDescr != null) {
							// Set new server description for catalog
							sdQMF = forcedCatalogSrvDescr;
							m_sdQMF = sdQMF;
							
							String qmfAdminLoc = 
								m_createRequestCatalog.getQMFAdminLoc();

							// Create new connection request for catalog.
							m_createRequestCatalog = new ConnectionRequest(
								sdQMF.getDriverName(),
								sdQMF.getUrl(),
								logonInfo.getCatalogueLogin(),
								logonInfo.getCataloguePassword(),
								sdQMF.getName(),
								logonInfo.getCatalogueLogin(),
								qmfAdminLoc
							);

							m_bConnectedToSingleServer = isCatalogAvailable()
								&& m_sdUser.getUrl().equals( m_sdQMF.getUrl());
						}
					}
					catch (SQLException ex) {
					}
				}
				finally {	
					deallocateUserConnection(connHandle);
				}				

				if (isCatalogAvailable()) {
					try {
						catalogConnHandle = allocateQMFSystemConnection();					
					}
					finally {	
						deallocateQMFSystemConnection(catalogConnHandle);
					}				
				}
			}
		} 
	}	

	private ServerDescription getForcedCatalogInfo( ServerDescription serverDescription)
			throws SQLException, QMFException {

		ConnectionParameters connectionParameters = null;
		PreparedStatement stUserQuery = null;
		ResultSet rsUserResult = null;
		ServerDescription	sdCatalogue = null;

		String strRDBName = null;
		int iCatalogId = 0;
		String strSymDestName = null;
		String strHostName = null;
		int iPortNumber = -1;
		boolean result = false;

		try {
			// Query the catalog server parameters stored at the user server
			stUserQuery = prepareUserStatement(
				m_queryKeeper.getQueryByName( strRQWINF, strGET_SERVERINFO_CSR).getSqlText());
			// Set all search parameters
			stUserQuery.setString( 1, strCATALOG_SERVER_RDB_NAME);
			stUserQuery.setString( 2, strCATALOG_SERVER_CATALOG_ID);
			stUserQuery.setString( 3, strCATALOG_SERVER_HOST_NAME);
			stUserQuery.setString( 4, strCATALOG_SERVER_PORT_NUMBER);
			stUserQuery.setString( 5, strCATALOG_SERVER_SYMDESTNAME);
				
			rsUserResult = null;
			// Query the database
			rsUserResult = stUserQuery.executeQuery();
			
			// Scroll thru the result
			for ( ;;) {				
				// Stop scrolling at the end of the result or when all required parameters are found
				if (!rsUserResult.next() || result)	{
					break;								
				}
				// Get current row
				String strParamName = rsUserResult.getString(1);
				// The name in column 1 is matched without case. Numeric values come from column 2
				// and text values from column 3.
				if(StringUtils.equalsIgnoreCase( 
					strParamName, strCATALOG_SERVER_RDB_NAME)) {
					strRDBName = rsUserResult.getString(3);
				}
				if(StringUtils.equalsIgnoreCase( 
					strParamName, strCATALOG_SERVER_CATALOG_ID)) {
					iCatalogId = rsUserResult.getInt(2);
				}
				if(StringUtils.equalsIgnoreCase( 
					strParamName, strCATALOG_SERVER_SYMDESTNAME)) {
					strSymDestName = rsUserResult.getString(3);
				}
				if(StringUtils.equalsIgnoreCase( 
					strParamName, strCATALOG_SERVER_PORT_NUMBER)) {
					iPortNumber = rsUserResult.getInt(2);
				}
				if(StringUtils.equalsIgnoreCase( 
					strParamName, strCATALOG_SERVER_HOST_NAME)) {
					strHostName = rsUserResult.getString(3);
				}
				result = (iPortNumber >= 0) && (strHostName != null) && (strRDBName != null);
			}	
				
			if (result) {
				// Connect to the server using connection url:
				// detect connection parameters
				String 			strDriverClassName;
				String			strUrl;

				strDriverClassName = null;
				strUrl = null;

				// A symbolic destination name can't be used for the catalog server
				if ((strSymDestName != null) &&
					(strSymDestName.trim().length() > 0)) {
					throw new QMFException( 25, 
						serverDescription.getName());
				}
		
				connectionParameters = new ConnectionParameters( null, 0, null);
				// Driver type 4 means a network connection built from host, port and database
				// name.
				connectionParameters.setDriverType(4); // net
				connectionParameters.setHostName(strHostName);
				connectionParameters.setHostPort(iPortNumber);
				connectionParameters.setDatabaseName(strRDBName);
				DB2ServerInfo.detectConnectionParameters( 
					connectionParameters,
					HostTypes.getCurrentHostType());
				strDriverClassName = connectionParameters.getDriverClassName();
				strUrl = connectionParameters.getUrl();			

				String strName;
				// The cloned description gets the URL in brackets as its name, so it differs from
				// named server entries.
				strName = "[" + strUrl + "]";

				sdCatalogue = serverDescription.cloneWithNewName(
					strName
				);

	            sdCatalogue.setCatalogId(iCatalogId);
				sdCatalogue.setDriverName( strDriverClassName);
				sdCatalogue.setUrl( strUrl);
			}					
		}
		finally {
			if ( null != rsUserResult) {
				try {
					rsUserResult.close();
					rsUserResult = null;
				} catch (SQLException e) {
				}						
			}
			if ( null != stUserQuery) {
				try {
					stUserQuery.close();
					stUserQuery = null;
				} catch (SQLException e) {
				}						
			}
		}
		return result ? sdCatalogue : null; 
	}

	/**
	 * Creates a new connection object with all of the connection parameters specified
	 * @param appContext application context
	 * @param logonInfo logon info
	 * @param suUser user server description
	 * @param sdQMF catalog server description
	 * @param createRequestUser request information for possibly later user connection creation
	 * @param createRequestCatalog request information for possibly later catalog connection creation
	 */
	public QMFConnection( 
		QMFApplicationContext appContext,
		QMFLogonInfo logonInfo,
		ServerDescription suUser,
		ServerDescription sdQMF,
		ConnectionRequest createRequestUser,
		ConnectionRequest createRequestCatalog
		) throws QMFException, SQLException, StaticQueryException
	{
		this(
			appContext,			
			logonInfo,
			suUser,
			sdQMF,
			createRequestUser,
			createRequestCatalog,
			true
		);
	}

	private QMFConnection()
	{
		m_lLastUsageTime = System.currentTimeMillis();
		m_iPendingOperationsCount = 0;
		m_bConnectedToSingleServer = false;
	
		m_hsServerHandles = new HashSet();
		m_iQMFServerConnectionUsageCount = 0;
		m_prpQMFparameters = new Properties();
		m_prpSavedQMFparameters = null;
		m_lLastQmfAllocationDate = Long.MIN_VALUE;
	
		m_hsUserHandles = new HashSet();
		m_iUserConnectionUsageCount = 0;
		m_prpUserParameters = new Properties();
		m_prpSavedUserParameters = null;
		m_lLastUserAllocationDate = Long.MIN_VALUE;
	}

	/**
	 * All connections, which are available by url, are connected: 
	 *  this method is virtual 
	 * 
	 * @return true, if connected, false otherwise
	 */
	public boolean isConnected() {
		return true;
	}

	/** 
	 * Note that the clone produced will have its connections closed
	 *  thus only catalog and user servers descriptions are sufficient
	 */
	QMFConnection cloneButLeaveConnectionsClosed() {
		// A disconnected instance, such as Empty, returns itself. A connected one gets a new
		// object that shares descriptions, server info, governor and counters, with copied
		// parameter sets and no open connections.
		QMFConnection 	clone = 
			isConnected() ? new QMFConnection() : this;
		if (clone != this) {
			clone.m_appContext = m_appContext;
			clone.m_logonInfo = (QMFLogonInfoEx)m_logonInfo.clone();
		
			clone.m_sdQMF = m_sdQMF;
			clone.m_connQMFServer = null;
			clone.m_iQMFServerConnectionUsageCount = 0;
			clone.m_SystemServerInfo = m_SystemServerInfo;
			// Parameter sets are copied so that changes in the clone do not affect this
			// connection.
			clone.m_prpQMFparameters = (Properties)m_prpQMFparameters.clone();
			clone.m_sqm = null;
			clone.m_lLastQmfAllocationDate = m_lLastQmfAllocationDate;

			clone.m_sdUser = m_sdUser;
			clone.m_connUser = null;
			clone.m_iUserConnectionUsageCount = 0;
			clone.m_UserServerInfo = m_UserServerInfo;
			clone.m_prpUserParameters = (Properties)m_prpUserParameters.clone();			
			clone.m_lLastUserAllocationDate = m_lLastUserAllocationDate;
	
			clone.m_bConnectedToSingleServer = m_bConnectedToSingleServer;
			clone.m_governor = m_governor;
			clone.setSystemConnectionCounter( m_systemConnectionCounter);
			clone.setUserConnectionCounter( m_userConnectionCounter);

			clone.m_createRequestUser = m_createRequestUser;
			clone.m_createRequestCatalog = m_createRequestCatalog;
		}
		return clone;
	}

	/**
	 * @return true if seems to be necessary to reload
	 *  server info
	 */
	private final synchronized boolean needToRefreshSystemStructures() {
		long lCurrentTime = System.currentTimeMillis();
		// Starts at Long.MIN_VALUE, so the first call always refreshes. Example: with a 600000 ms
		// window and a last refresh at time 1000000, nothing is reloaded until the current time
		// passes 1600000.
		if ( m_lLastQmfAllocationDate + SERVER_INFO_UPDATE_TIME < lCurrentTime) {
			// The timestamp is moved forward inside the check, so of several callers in one window
			// only the first gets true.
			m_lLastQmfAllocationDate = lCurrentTime;
			return true;
		}
		return false;
	}

	/**
	 * @return true if there is some reason to reload
	 *  server info
	 */
	private final synchronized boolean needToRefreshUserStructures() {
		long lCurrentTime = System.currentTimeMillis();
		// Same window as the catalog check: the first call always returns true, and later calls
		// return true at most once every SERVER_INFO_UPDATE_TIME milliseconds.
		if ( m_lLastUserAllocationDate + SERVER_INFO_UPDATE_TIME < lCurrentTime) {
			m_lLastUserAllocationDate = lCurrentTime;
			return true;
		}
		return false;
	}

	private final void initQMFConnection( 
		Connection qmfConnection, 
		ServerDescription qmfServer,
		IConnectionAttributesHolder connAttrHolder)
		throws QMFException, SQLException, StaticQueryException
	{
		// Passing the connection that is already current does nothing, so repeated calls with the
		// same connection never rebuild the static query manager.
		if (qmfConnection != m_connQMFServer) { 
			// Don't assign here the new connection 
			// to prevent not completely initialized  
			// connection from outside 
			m_connQMFServer = null;

			String encoding = qmfServer.getEncoding();
			String qmfEncoding = qmfServer.getQmfEncoding();
			int catalogId = qmfServer.getCatalogId();
			SQExecutionMode defaultExecutionMode = qmfServer.getQueryExecutionMode();

			// Set default encoding
	        if (encoding == null)
	            encoding = NLSManager.getSystemEncodingName();

			// Server info kept from an earlier connection overrides the QMF encoding taken from
			// the description.
			if(m_SystemServerInfo != null) {
				qmfEncoding = m_SystemServerInfo.getQMFEncoding();
			}

			// Called before the connection is assigned so the refresh window advances even when no
			// connection is passed in.
			boolean bNeedToRefreshSystemStructures = needToRefreshSystemStructures();

			if (qmfConnection != null) {
				m_connQMFServer = qmfConnection;
			}
	
			if (m_connQMFServer != null) {
	
				// A new static query manager is built for each new catalog connection. Statements
				// from the old manager are not reused.
				m_sqm = new StaticQueryManagerDescendant(
							catalogId, 
							defaultExecutionMode, 
							m_appContext.getConnectionAttributesHolder());

				int iClientMajorVersion = 0;
				int iClientMinorVersion = 0;
	
				// Define what we are connecting to:
				// create and connect loaders. 
				// We need this to save profile data in database
				GenericServerInfo tempInfo = m_SystemServerInfo;
				if (tempInfo == null) {
					tempInfo = GenericServerInfo.getInstance( 
						m_connQMFServer, 
						encoding);
				}
	
				boolean isDB2 = tempInfo.isDB2();
				if (isDB2) {
					DB2ServerInfo qmfServerInfo =
						(DB2ServerInfo)tempInfo;
					iClientMajorVersion = qmfServerInfo.getClientMajorVersion();
				}
				
				// QMF8
	            if (isDB2 && iClientMajorVersion >= 8) { 
					m_sqm.setSQLJPackageNamesMap(QMPackages.getSQLJPackageImplementationMap());
	            } 
				else { 
	            	// QMF7
	            	m_sqm.setSQLJPackageNamesMap(com.ibm.qmf.qmflib.qm7_pkg.QMPackages.getSQLJPackageImplementationMap());
	            }
	
				// Loaders must exist before packages are loaded. Since initLoaders reads the
				// execution mode from m_sqm, m_sqm must be set first.
				initLoaders(); 
	
				// Don't take QMFServerInfo from the connection
				//  attributes if server info has to be refreshed
				if (bNeedToRefreshSystemStructures)	{
					// Wipe out old server info
					m_SystemServerInfo = null;
				}
				else 
				if (m_SystemServerInfo == null)	{
				    // Try to get info from connection attributes
					m_SystemServerInfo = (QMFServerInfo)connAttrHolder.getConnectionAttribute(
		            	m_connQMFServer,
		            	ATTRIBUTE_QMF_SERVER_INFO);
		        }

	            if (m_SystemServerInfo == null) {
					m_SystemServerInfo = QMFServerInfo.getInstance(	
												m_connQMFServer,
												m_sqm,
												encoding,
												catalogId);

					connAttrHolder.setConnectionAttribute(
						m_connQMFServer, 
						ATTRIBUTE_QMF_SERVER_INFO, 
						m_SystemServerInfo);
	            }
	            

				// Defined server info - connect packages
				if (defaultExecutionMode == SQExecutionMode.AUTO) {
					// In AUTO mode a failed package load falls back to dynamic execution: the
					// loaders are rebuilt for dynamic mode and the packages are loaded a second
					// time. An error on that second load is passed on to the caller.
					try {
						reloadPackages();
					} 
					catch(Exception ce) {
						// Package could not be loaded, 
						// then only dynamic way is possible
						m_sqm.forceDynamicMode();
						m_sqm.removeAllLoaders();
						initLoaders();

						// Server info is rebuilt only if it was built in this call, so it matches
						// the manager that is now dynamic.
						if (bNeedToRefreshSystemStructures) {
							// Reload server info
							m_SystemServerInfo = QMFServerInfo.getInstance(	
								m_connQMFServer,
								m_sqm,
								encoding,
								catalogId);
						}

						// Reload packages
						reloadPackages();	
					}
				}
				else {
					reloadPackages();
				}
	
				// Explicit commit only 
				if( 
					m_SystemServerInfo.supportsTransactions() 
				) {
					// The catalog connection runs with explicit commits only.
					// releaseQMFSystemConnection commits before closing.
					m_connQMFServer.setAutoCommit(false);
				}

				// Applied last so the encoding chosen above, from the description or the earlier
				// server info, is the one in effect.
				m_SystemServerInfo.setQMFEncoding(qmfEncoding);
				m_sdQMF.confirmQmfEncoding(qmfEncoding);
			}
		}
	}

	private final void initUserConnection( 
		Connection connUser, 
		String encoding,
		IConnectionAttributesHolder connAttrHolder) throws SQLException
	{		
		// Same guard as the catalog path: the field is cleared before setup and set only when a
		// connection is supplied.
		if (connUser != m_connUser) { 
			// Don't assign here the new connection 
			// to prevent not completely initialized  
			// connection from outside 
			m_connUser = null;
			
	        if (encoding == null)
	            encoding = NLSManager.getSystemEncodingName();
	
			if (connUser != null) {
				m_connUser = connUser;
			}
	
			if (m_connUser != null) {
				// Don't take ServerInfo from the connection
				//  attributes if server info has to be refreshed
				if (needToRefreshUserStructures()) {
					// Wipe out old server info
					m_UserServerInfo = null;
				}
				else
				if (m_UserServerInfo == null) {
				    // Try to get info from connection attributes
					m_UserServerInfo = (GenericServerInfo)connAttrHolder.getConnectionAttribute(
		            	m_connUser,
		            	ATTRIBUTE_USER_SERVER_INFO);
				}

				if (m_UserServerInfo == null)
				{
					m_UserServerInfo = GenericServerInfo.getInstance( 
						m_connUser, 
						encoding);

					connAttrHolder.setConnectionAttribute(
						m_connUser, 
						ATTRIBUTE_USER_SERVER_INFO, 
						m_UserServerInfo);
		        }

				//set properties for SQL dml
				saveUserConnectionState();
				updateUserConnectionState();
	                
				// Captures the connection's own parameters before the user overrides are applied.
				// releaseUserConnection writes them back before closing.
				m_prpSavedUserParameters = 
					getConnectionSpecificParameters(
						m_connUser, 
						m_UserServerInfo);

				setConnectionSpecificParameters(
					m_connUser, 
					m_UserServerInfo, 
					m_prpSavedUserParameters,
					m_prpUserParameters);
	
				// Explicit commit if the server supports transactions
				if( m_UserServerInfo.supportsTransactions()
				) {
					// The usage count is still 0 while this runs from allocateUserConnection, so
					// commitUserTransactionNoEx returns at once and does not commit here.
					commitUserTransactionNoEx();
				}
			}
		}
	}

	private void saveUserConnectionState() throws SQLException {
		if (m_UserServerInfo.supportsTransactions()) {
			// Save transaction isolation level and autocommit flag
			m_bInitialAutoCommitModeUser = m_connUser.getAutoCommit();
			m_iInitialTransactionIsolationLevelUser = 
				m_connUser.getTransactionIsolation();
		}
		else {
			// A server without transactions is recorded as TRANSACTION_NONE with autocommit on.
			// restore then does nothing for it.
			m_iInitialTransactionIsolationLevelUser = Connection.TRANSACTION_NONE;
			m_bInitialAutoCommitModeUser = true;						
		}
	}

	private void restoreUserConnectionState() throws SQLException {
		if (m_UserServerInfo.supportsTransactions()) {
			m_connUser.setTransactionIsolation(m_iInitialTransactionIsolationLevelUser);
			m_connUser.setAutoCommit(m_bInitialAutoCommitModeUser);					
		}
	}
	
	private void updateUserConnectionState() throws SQLException {
		if((m_connUser != null) && (m_governor != null)){
			if (m_UserServerInfo.supportsTransactions()) {
				int qil = m_governor.getQueryIsolationLevel();
				// The governor's isolation level follows these rules: Integer.MIN_VALUE keeps the
				// driver's initial level, TRANSACTION_NONE turns on autocommit, and any other
				// value sets that level with autocommit off.
				switch (qil)
				{
					// keep the initial isolation level
					case Integer.MIN_VALUE:
						restoreUserConnectionState();
						// to avoid auto-commit
						m_connUser.setAutoCommit(false);
						break;
					case Connection.TRANSACTION_NONE:
						m_connUser.setAutoCommit(true);
						break;
					default:
						m_connUser.setTransactionIsolation(qil);
						// to avoid auto-commit
						m_connUser.setAutoCommit(false);
				}
			}
		}
	}
	
	private static void setConnectionSpecificParameters(
		Connection	connection, GenericServerInfo serverInfo,
		Properties	prpInitialParameters, Properties prpNewParameters)
	{
		Properties prpNewParametersToApply;		
		// With a baseline, only values that differ from it are sent to the server. A key missing
		// from the baseline always counts as different. Without a baseline, every new value is
		// sent.
		if (prpInitialParameters != null) {
			prpNewParametersToApply = new Properties();
			Enumeration keys = prpNewParameters.keys();
			while (keys.hasMoreElements()) {
				String key = (String)keys.nextElement();
				String value = prpNewParameters.getProperty(key);
				// A null value in the new set would throw here. Every key is expected to carry a
				// value.
				if (!value.equals(prpInitialParameters.getProperty(key))) {
					prpNewParametersToApply.put(key, value);
				}
			}
		}
		else {
			prpNewParametersToApply = prpNewParameters;
		}

		// Errors while applying are ignored, so some parameters may stay unapplied without any
		// notice.
		try {
			serverInfo.setConnectionProperties(connection, prpNewParametersToApply);
		}
		catch(SQLException sqle) {
			// Errors on setting the parameters are ignored
		}
		
		return;
	}

	private static Properties getConnectionSpecificParameters(
		Connection	connection, GenericServerInfo serverInfo
		)
	{
		Properties	prpParameters = new Properties();

		try {
			serverInfo.getConnectionProperties(connection, prpParameters);
		}
		catch(SQLException sqle) {
			// Errors on reading the parameters are ignored
		}
			
		return prpParameters;	
	}
	
	
	/**
	 * Set new governor
	 *
	 * @param governor new governor (may be null in order to use default governor settings)
	 */	
	public void setGovernor( Governor governor) throws SQLException	{
		// If governor is null we should use default governor
		if (governor == null) {
			governor = Governor.getDefaultInstance();
		}
	
		m_governor = governor;	

		updateUserConnectionState();
	}

	/**
	 * Get current governor
	 *
	 * @return current governor (never null)
	 */	
	public Governor getGovernor() {
		return m_governor;						
	}
	
	/**
	 * Set new service server governor
	 *
	 * @param governor new governor (may be null in order to use default governor settings)
	 */	
	public void setGovernorSys( Governor governor) throws SQLException {
		// If governor is null we should use default governor
		if (governor == null) {
			governor = Governor.getDefaultInstance();
		}
	
		m_governorSys = governor;	

		// The user connection state is updated from m_governor, not from the service governor set
		// here.
		updateUserConnectionState();
	}

	/**
	 * Get current service server governor
	 *
	 * @return current governor (never null)
	 */	
	public Governor getGovernorSys() {
		// Returns the service governor, or the user governor when no service governor was set.
		// The limit check in allocateQMFSystemConnection uses this value.
		return (m_governorSys != null) ? m_governorSys : m_governor;
	}
		
	public QMFLogonInfoEx getLogonInfo() {
		return m_logonInfo;
	}
	
	/**
	 * Get string name of the QMF server
	 *
	 * @return QMF server name
	 */	
	public String getQMFServerName() {
		return m_sdUser.getName();
	}
		
	private void initLoaders() throws QMFException, StaticQueryException {
		SQExecutionMode execMode = getExecutionMode(); 

		m_sqm.setPackageLoader(m_queryKeeper);

		if (execMode == SQExecutionMode.DYNAMIC) {
			// dynamic mode needs no stored profiles
			m_sqm.setProfileLoader( new EmptyProfileLoader());
		}
		else { 			
			DataBaseProfileStorer dbps = new DataBaseProfileStorer();

			// Static or auto mode needs a collection ID for the profile owner. A default
			// collection ID is rejected with error 42.
			if (m_sdQMF.isDefaultCollectionIDActive()) {
				throw new QMFException( 42, 
					m_sdQMF.getName());
			}
			dbps.setProfileOwner( m_sdQMF.getCollectionId());
			m_sqm.setProfileLoader( dbps);
		}
	}

	private void reloadPackages() throws StaticQueryException, SQLException {
		// Clears every package before loading the list the server reports, so packages from a
		// previous load do not stay.
		m_sqm.dropAllPackages();
		String packages[] = m_SystemServerInfo.getUsedPackages();
		for(int i=0; i<packages.length; i++) {
			if(!m_sqm.isPackageLoaded( packages[i]) ) {
				m_sqm.loadPackage(
					m_connQMFServer, 
					packages[i]);	
			}
		}
	}

	public boolean isExtendedCatalogUsed() {
		checkQMFSystemConnection();
		return m_sqm.isExtendedCatalogUsed();
	}

	public boolean isConnectedToSingleServer() {
		// We need to know if user and server names are same
		// or not
		return m_bConnectedToSingleServer;
	}
		
	/**
	 * @return QMF Catalog connection, or null if it is not allocated.
	 */
	public Connection getQMFSystemConnection() throws QMFException {
		return m_connQMFServer;
	}

	/**
	 * Get connection to QMF Admin: static SQL queries will be executed
	 *  at this connection. Connections pool will increase transaction reference 
	 *  counter.
	 * </p>
	 * The returned handle is registered in the set of server handles.
	 * </p>
	 *  deallocateQMFSystemConnection may be used for releasing connection.
	 * </p>
	 *  
	 * @return handle for the QMF Catalog connection, created using server info.
	 */
	public synchronized QMFConnectionHandle allocateQMFSystemConnection() throws QMFException 
	{
		QMFConnectionHandle qmhResult;

		if( !isCatalogAvailable()) {
			throw new QMFException();
		}

		// A physical connection is opened only for the first allocation. Later allocations share
		// it and only raise the usage count.
		if (m_iQMFServerConnectionUsageCount == 0) {
			// Increments the shared counter and throws if the governor limit is exceeded. A failed
			// init below undoes that increment in the finally block.
			checkConnectionResourseLimit( m_systemConnectionCounter, getGovernorSys());			
			// Try to allocate new connection	
			Connection connection;
			boolean bCreated = false;
			try {
				connection = 
					m_appContext.createQMFConnection( m_createRequestCatalog, m_sdUser.getName());
				bCreated = true;
			}
			finally {
				if ((!bCreated) && (m_systemConnectionCounter != null)) {
					m_systemConnectionCounter.onReleaseConnection();
				}
			}
			
			boolean bSuccess = false;
			try
			{
				initQMFConnection( 
					connection, 
					m_sdQMF,
					m_appContext.getConnectionAttributesHolder() );
				bSuccess = true;
			}
			catch(StaticQueryException exQuery) {
				// If there is query error we have to close the connection
				m_appContext.closeConnection( m_connQMFServer);	
				m_connQMFServer = null;
				throw new QMFException( 28, m_sdQMF.getName(), m_sdUser.getName(), exQuery);
			}
			catch(QMFException exQMFServer) {
				// If there is QMF server error we have to close the connection
				m_appContext.closeConnection( m_connQMFServer);	
				m_connQMFServer = null; 
				throw new QMFException( 28, m_sdQMF.getName(), m_sdUser.getName(), exQMFServer);
			}
			catch(SQLException exServer) {
				// If there is SQL error we have to close the connection
				m_appContext.closeConnection( m_connQMFServer);	
				m_connQMFServer = null;
				throw new QMFException( 27, m_sdQMF.getName(), exServer);
			}
			finally {
				if ((!bSuccess) && (m_systemConnectionCounter != null)) {
					m_systemConnectionCounter.onReleaseConnection();			
				}
			}
		}

		// Increase reference counter
		m_iQMFServerConnectionUsageCount++;

		// Create handle
		qmhResult = new QMFConnectionHandle( this, true);
		// Add handle to enumeration
		m_hsServerHandles.add( qmhResult);

		return qmhResult;
	}

	/**
	 * Release System Connection without throwing exceptions in case of error.
	 * @param qmhHandle Connection handle to release
	 */
	public synchronized void deallocateQMFSystemConnectionNoEx(QMFConnectionHandle qmhHandle)
	{
		if (qmhHandle == null) {
			return;
		}

		// Release connection
		m_iQMFServerConnectionUsageCount--;
		
		// Remove handle from the enumeration		
		m_hsServerHandles.remove(qmhHandle);

		// Close connection if all allocation requests were deallocated
		// without exceptions
		if (m_iQMFServerConnectionUsageCount == 0) {
			try {
				releaseQMFSystemConnection();
			} catch (QMFException e) {
				// Do nothing
			}
		}
	}

	/**
	 * Release System Connection
	 * @param qmhHandle Connection handle to the release
	 */
	public synchronized void deallocateQMFSystemConnection(QMFConnectionHandle qmhHandle) 
		throws QMFException 
	{
		if (qmhHandle == null) {
			return;
		}

		// Release connection
		m_iQMFServerConnectionUsageCount--;
		
		// Remove handle from the enumeration		
		m_hsServerHandles.remove(qmhHandle);

		// Close connection if all allocation requests were deallocated
		if (m_iQMFServerConnectionUsageCount==0) {
			releaseQMFSystemConnection();	
		}
	}

	/**
	 * Commit and close the QMF system connection and release its counter.
	 */
	private void releaseQMFSystemConnection() throws QMFException {
		// Release counter
		m_iQMFServerConnectionUsageCount = 0;
		
		// Remove all handles		
		m_hsServerHandles.clear();

		if (m_connQMFServer != null) {
			// Commit comes before close so pending catalog work is not lost. The commit is called
			// directly because the count was zeroed above. Commit errors are ignored.
			if (m_SystemServerInfo.supportsTransactions()) {
				try {
					commitQMFSystemTransaction();
				}
				catch( SQLException e) {
				}
				catch( QMFException e) {
				}
			}			

			try {
				m_appContext.closeConnection( m_connQMFServer);
			}
			finally {
				m_connQMFServer = null;
				// Each physical connection that is closed gives back exactly one slot on the
				// shared counter, the one taken in checkConnectionResourseLimit.
				if (m_systemConnectionCounter != null) {
					m_systemConnectionCounter.onReleaseConnection();			
				}
			}
		}
	}

	/**
	 * Get QMF server info, connected with this connection
	 */
	public QMFServerInfo getQMFSystemServerInfo()
	{
		return m_SystemServerInfo;
	}
			
	/**
	 * Get connection to user data
	 *
	 * @return user connection object
	 */
	public Connection getUserConnection() throws QMFException {
		return m_connUser;
	}

	/**
	 * Allocate connection from user servers pool.
	 *  Creates handle for connection and adds it to entries pool
	 *  to deallocate connection use deallocateUserConnection(QMFConnectionHandle) 
	 *
	 * @return handle for user connection
	 */
	public synchronized QMFConnectionHandle allocateUserConnection() throws QMFException 
	{
		QMFConnectionHandle		qmhHandle;

		if (m_iUserConnectionUsageCount == 0) {
			checkConnectionResourseLimit( m_userConnectionCounter, 
				getGovernor());			
			// Try to allocate new connection	
			Connection connection = null;
			boolean bSuccess = false;
			try {
				connection = 
					m_appContext.createUserConnection( m_createRequestUser);
				
				// Throws SQLException		
				initUserConnection( 
					connection, 
					m_sdUser.getEncoding(),
					m_appContext.getConnectionAttributesHolder() );

				bSuccess = true;
			}
			catch (SQLException e) {
				// initUserConnection may have assigned m_connUser before it threw, so it is closed
				// and cleared together with the local reference.
				if (connection != null) {
					m_appContext.closeConnection( connection);	
					m_connUser = null;
				}
				throw new QMFException( 
					29, 
					m_sdUser.getName(),
					e);
			}
			finally {
				if ((!bSuccess) && (m_userConnectionCounter != null)) {
					m_userConnectionCounter.onReleaseConnection();			
				}
			}
		}

		// Increase reference counter
		m_iUserConnectionUsageCount++;

		// Create handle
		qmhHandle = new QMFConnectionHandle( this, false);		
		// Put handle to enumeration
		m_hsUserHandles.add(qmhHandle);

		return qmhHandle;
	}

	/**
	 * Deallocate Connection handle 
	 *  without throwing exceptions in case of error.
	 *
	 * @param qmhHandle Connection handle to the user connection
	 */
	public synchronized void deallocateUserConnectionNoEx(QMFConnectionHandle qmhHandle)
	{
		if (qmhHandle == null) {
			return;
		}

		// Release connection
		m_iUserConnectionUsageCount--;
		
		// Remove handle from the enumeration		
		m_hsUserHandles.remove(qmhHandle);

		// Close connection if all allocation requests were deallocated
		// without exceptions
		if (m_iUserConnectionUsageCount == 0) {
			try {
				releaseUserConnection();
			} catch (QMFException e) {
				// Do nothing
			}
		}
	}

	/**
	 * Deallocate Connection handle with possible exceptions
	 *
	 * @param qmhHandle Connection handle to the user connection
	 *
	 * @exception QMFException from release operation
	 */
	public synchronized void deallocateUserConnection(QMFConnectionHandle qmhHandle)
		throws QMFException 
	{
		if (qmhHandle == null) {
			return;
		}

// Reports a handle that is not registered here, yet the usage count is still decremented below, so
// a double release makes the count go out of step with the handle set.
if (!m_hsUserHandles.contains( qmhHandle)) {
	DebugTracer.errPrintln("Trying to remove a handle that is already removed");
	new Exception().printStackTrace();
}

		// Release connection
		m_iUserConnectionUsageCount--;
		
		// Remove handle from the enumeration		
		m_hsUserHandles.remove(qmhHandle);

		// Close connection if all allocation requests were deallocated
		if (m_iUserConnectionUsageCount==0) {
			releaseUserConnection();	
		}
	}

	/**
	 * Restore the initial state of the user connection, commit and close it
	 *  and release its counter.
	 */
	private void releaseUserConnection() throws QMFException {
		// Release counter
		m_iUserConnectionUsageCount = 0;
		
		// Remove all handles		
		m_hsUserHandles.clear();

		if (m_connUser != null) {
			try {
				// Order matters: the initial isolation and autocommit are restored, then the saved
				// parameters, then the commit, then the close. The connection returns to its
				// creator as it was received.
				restoreUserConnectionState();
			} catch (SQLException exRestore) {
			}

			// Reads the current values so that only parameters changed during use are reset to the
			// saved set.
			m_prpUserParameters = 
				getConnectionSpecificParameters(m_connUser, m_UserServerInfo);

			setConnectionSpecificParameters(
				m_connUser, 
				m_UserServerInfo, 
				m_prpUserParameters,
				m_prpSavedUserParameters);					

			if (m_UserServerInfo.supportsTransactions()) {
				commitUserTransactionNoEx();
			}

			try {
				m_appContext.closeConnection( m_connUser);
			}
			finally {
				m_connUser = null;
				if (m_userConnectionCounter != null) {
					m_userConnectionCounter.onReleaseConnection();			
				}
			}									
		}
	}

	/**
	 * Get User server info, connected with this connection
	 * 	or server description 
	 *
	 * @return  User server info or null, if connection was not created
	 */
	public synchronized GenericServerInfo getUserServerInfo()
	{
		return m_UserServerInfo;
	}

	private final void checkUserConnection() {
		if (m_connUser == null) {
			// QMF Not initialized
			throw new IllegalStateException( QMF.getResourceString(NLSLocalizator.getDefaultLocalizator(),
				"IDT_QMFException_InvalidConnectionState"));
		}		
	}

	private final void checkQMFSystemConnection() {
		if (m_connQMFServer == null) {
			// QMF not initialized
			throw new IllegalStateException( QMF.getResourceString(NLSLocalizator.getDefaultLocalizator(),
				"IDT_QMFException_InvalidConnectionState"));
		}		
	}
		
	/**
	 * Get dynamic prepared statement
	 * @param strQueryName - query name
	 * @return
	 * @throws StaticQueryException
	 * @throws SQLException
	 */
	public SQPreparedStatement getStatementAtUserConnection(String strQueryName) 	
		throws StaticQueryException, SQLException, QMFException
	{
		checkUserConnection();
		checkQMFSystemConnection();
		return m_sqm.getQueryPreparedStatementDynamic(strQueryName, m_connUser);
	}

	/**
	 * Get dynamic prepared statement
	 * @param strCollectionID - collection ID
	 * @param strQueryName - query name
	 * @return
	 * @throws StaticQueryException
	 * @throws SQLException
	 */
	public SQPreparedStatement getStatementAtUserConnection(String strCollectionID, String strQueryName) 	
		throws StaticQueryException, SQLException, QMFException
	{
		checkUserConnection();
		checkQMFSystemConnection();
		return m_sqm.getQueryPreparedStatementDynamic(strCollectionID, strQueryName, m_connUser);
	}

	/**
	 * Get dynamic prepared statement
	 * @param query - query
	 * @return
	 * @throws StaticQueryException
	 * @throws SQLException
	 */
	public SQPreparedStatement getStatementAtUserConnection(
		StaticQuery query)	throws StaticQueryException, SQLException, QMFException
	{
		checkUserConnection();
		checkQMFSystemConnection();
		return m_sqm.getQueryPreparedStatementDynamic(query, m_connUser);
	}

	/**
	 * Commit QMF system server transaction
	 *
	 * @exception SQLException if commit fails
	 */
	public void commitQMFSystemTransaction()
		throws SQLException, QMFException
	{
		checkQMFSystemConnection();
		if (m_SystemServerInfo.supportsTransactions()) {
			m_connQMFServer.commit();
		}
	}

	/**
	 * Commit QMF system server transaction 
	 *  without throwing exceptions in case of error.
	 */
	public void commitQMFSystemTransactionNoEx()
	{
		// Does nothing unless a handle is outstanding. If the count is above zero but the
		// connection is null, checkQMFSystemConnection still throws IllegalStateException.
		if(m_iQMFServerConnectionUsageCount>0) {
			checkQMFSystemConnection();
			try {
				commitQMFSystemTransaction();
			}
			catch( SQLException e) {
			}
			catch( QMFException e) {
			}
		}
	}

	/**
	 * Rollback QMF system server transaction
	 *
	 * @throws SQLException if rollback fails
	 */
	public void rollbackQMFSystemTransaction()
		throws SQLException, QMFException	
	{
		checkQMFSystemConnection();
		if ( m_SystemServerInfo.supportsTransactions()) {
			m_connQMFServer.rollback();
		}
	}

	/**
	 * Rollback QMF system server transaction
	 *  without throwing exceptions in case of error.
	 */
	public void rollbackQMFSystemTransactionNoEx()
	{
		if(m_iQMFServerConnectionUsageCount>0) {
			checkQMFSystemConnection();
			try {
				rollbackQMFSystemTransaction();
			}
			catch( SQLException e) {
			}
			catch( QMFException e) {
			}
		}
	}

	/**
	 * Commit user server transaction
	 *
	 * @exception SQLException if commit fails
	 */
	public void commitUserTransaction()
		throws SQLException, QMFException
	{
		checkUserConnection();
		if ( m_UserServerInfo.supportsTransactions()) {
			m_connUser.commit();
		}
	}

	/**
	 * Commit user server transaction without throwing exceptions in case of error
	 */
	public void commitUserTransactionNoEx()
	{
		if(m_iUserConnectionUsageCount>0) {
			checkUserConnection();
			try {
				commitUserTransaction();
			}
			catch( SQLException e) {
			}
			catch( QMFException e) {
			}
		}
	}

	/**
	 * Rollback user server transaction
	 *
	 * @throws SQLException if rollback fails
	 */
	public void rollbackUserTransaction()
		throws SQLException, QMFException	
	{
		checkUserConnection();
		if ( m_UserServerInfo.supportsTransactions()) {
			m_connUser.rollback();
		}
	}

	/**
	 * Rollback user server transaction without throwing exceptions in case of error
	 */
	public void rollbackUserTransactionNoEx()
	{
		if(m_iUserConnectionUsageCount>0) {
			checkUserConnection();
			try {
				rollbackUserTransaction();
			}
			catch( SQLException e) {
			}
			catch( QMFException e) {
			}
		}
	}

	/**
	 * Get static prepared statement
	 * @param strQueryName - query name
	 * @return - prepared statement
	 * @throws StaticQueryException
	 * @throws SQLException
	 */
	public SQPreparedStatement getStatementAtQMFSystemConnection(String strQueryName) 	
		throws StaticQueryException, SQLException, QMFException
	{
		Logger.println( LoggerCategories.JDBC_QUERY_EXEC, LogLevel.INFO,
				"getStatementAtQMFSystemConnection: '" + strQueryName + "'");
		checkQMFSystemConnection();
		return m_sqm.getQueryPreparedStatementStatic(strQueryName, m_connQMFServer);
	}

	/**
	 * Get static prepared statement
	 * @param strCollectionID - collection ID
	 * @param strQueryName - query name
	 * @return - prepared statement
	 * @throws StaticQueryException
	 * @throws SQLException
	 */
	public SQPreparedStatement getStatementAtQMFSystemConnection(String strCollectionID, String strQueryName) 	
		throws StaticQueryException, SQLException, QMFException
	{
		Logger.println( LoggerCategories.JDBC_QUERY_EXEC, LogLevel.INFO,
				"getStatementAtQMFSystemConnection: '" + strCollectionID + "'.'" + strQueryName + "'");
		checkQMFSystemConnection();
		return m_sqm.getQueryPreparedStatementStatic(strCollectionID, strQueryName, m_connQMFServer);
	}

	/**
	 * Get current execution mode
	 */
	public SQExecutionMode getExecutionMode() {
		checkQMFSystemConnection();
		return m_sqm.getExecutionMode();
	}

	/**
	 * Get query execution mode 
	 * @param strQueryName - query name
	 */
	public SQExecutionMode getQueryExecutionMode(String strQueryName) 
		throws StaticQueryException, QMFException
	{
		checkQMFSystemConnection();
		return m_sqm.getQueryExecutionMode(strQueryName);
	}

	/**
	 * Get query execution mode 
	 * @param strQueryName - query name
	 */
	public SQExecutionMode getQueryExecutionMode(String strCollectionID, String strQueryName) 
		throws StaticQueryException, QMFException
	{
		checkQMFSystemConnection();
		return m_sqm.getQueryExecutionMode(strCollectionID, strQueryName);
	}

	/**
	 * Get query
	 * @param strQueryName - query name
	 */
	public StaticQuery getQuery(String strQueryName) 
	{
		return m_sqm.getQuery(strQueryName);
	}

	/**
	 * Get query
	 * @param strQueryName - query name
	 */
	public StaticQuery getQuery(String strCollectionID, String strQueryName) 
	{
		return m_sqm.getQuery(strCollectionID, strQueryName);
	}

	/**
	 *Get statement for user servers
	 * @return
	 * @throws SQLException
	 */
	public Statement createUserStatement() throws SQLException, QMFException {
		checkUserConnection();
		return m_connUser.createStatement();
	}

	/**
	 * Get statement for QMF system server
	 *
	 * @throws SQLException
	 */
	public Statement createQMFSystemStatement() throws SQLException, QMFException {
		checkQMFSystemConnection(); 
		return m_connQMFServer.createStatement();
	}

	/**
	 * Prepare statement for user servers
	 * @param sql
	 * @return
	 * @throws SQLException
	 */
	public PreparedStatement prepareUserStatement(String sql) throws SQLException, QMFException {
		Logger.println( LoggerCategories.JDBC_QUERY_EXEC, LogLevel.INFO, "prepareUserStatement:");
		Logger.println( LoggerCategories.JDBC_QUERY_EXEC, LogLevel.INFO, sql);
		checkUserConnection(); 
		return m_connUser.prepareStatement(sql);
	}

	/**
	 * Prepare statement for server
	 * @param sql
	 * @return
	 * @throws SQLException
	 */
	public PreparedStatement prepareQMFSystemStatement(String sql) throws SQLException, QMFException {
		Logger.println( LoggerCategories.JDBC_QUERY_EXEC, LogLevel.INFO, "prepareQMFSystemStatement:");
		Logger.println( LoggerCategories.JDBC_QUERY_EXEC, LogLevel.INFO, sql);
		checkQMFSystemConnection(); 
		return m_connQMFServer.prepareStatement(sql);
	}

	/**
	 * Prepare stored procedure call for user servers
	 * @param sql
	 * @return
	 * @throws SQLException
	 */
	public CallableStatement prepareUserCall(String sql) throws SQLException, QMFException {
		Logger.println( LoggerCategories.JDBC_QUERY_EXEC, LogLevel.INFO, "prepareUserCall:");
		Logger.println( LoggerCategories.JDBC_QUERY_EXEC, LogLevel.INFO, sql);
		checkUserConnection(); 
		return m_connUser.prepareCall(sql);
	}

	/**
	 * Close Statement. Exception will be silently ignored if raised
	 * @param sStatement statement to close
	 */
	public void closeStatementNoEx(Statement sStatement)
	{
		if (sStatement != null) {        	
			try {
				sStatement.close();
			} catch (SQLException ex) {
				// Exception occured: we can't help anynow.
				// Just ignore this situation
			}
		}
	}

	/**
	 * Close Statement. Exception will be silently ignored if raised
	 * @param sStatement statement to close
	 */
	public void closeStatementNoEx(SQPreparedStatement sStatement)
	{
		if (sStatement != null) {        	
			try {
				sStatement.close();
			} catch (SQLException ex) {
				// Exception occured: we can't help anynow.
				// Just ignore this situation
			}
		}
	}

	/**
	 * Close Resultset. Exception will be silently ignored if raised
	 * @param rsResultset Resultset
	 */
	public void closeResultsetNoEx(ResultSet rsResultset)
	{
		if (rsResultset != null) {
			try {
				rsResultset.close();
			} catch (SQLException e) {
				// ignore
			}
		}
	}

	/**
	 * Close Resultset. Exception will be silently ignored if raised
	 * @param rsResultset Resultset
	 */
	public void closeResultsetNoEx(QMFResultSet rsResultset)
	{
		if (rsResultset != null) {
			try {
				rsResultset.close();
			} catch (QMFDbioException e) {
				// ignore
			}
		}
	}

	/**
	 * Disconnect all server connections without throwing exceptions
	 */
	protected void close() {
		try {
			releaseQMFSystemConnection();
		} catch (QMFException e) {
			// Do nothing
		}
		try {
			releaseUserConnection();
		} catch (QMFException e) {
			// Do nothing
		}
	}

	/**
	 * Releases the connections when the object is collected.
	 */
	protected void finalize() throws Throwable {
		try {
			close();
		}
		finally {
			super.finalize();
		}
	}

	/**
	 * Release all Enumerated objects. 
	 */
	public void release() {
		close();
	}

	/**
	 * Set QMF encoding
	 */
	public void setQMFEncoding(String encoding) {
		m_SystemServerInfo.setQMFEncoding(encoding);
	}

	/**
	 * Get QMF encoding
	 */
	public String getQMFEncoding()	{
		return m_SystemServerInfo.getQMFEncoding();
	}

	public long getLastUsageTime() {
		// While any long operation is running, the connection reports itself as used just now, so
		// isTimedOut cannot fire.
		if (m_iPendingOperationsCount > 0) {
			// operation time is undefined till the operation is not stopped
			return System.currentTimeMillis();
		}
		else {
			return m_lLastUsageTime;
		}
	}

	public synchronized void startLongOperation() {
		m_iPendingOperationsCount++;
	}

	public synchronized void stopLongOperation() {
		m_iPendingOperationsCount--;
		// Calling stop more often than start throws. The count is left negative when it does.
		if (m_iPendingOperationsCount < 0) {
			throw new IllegalStateException(QMF.getResourceString(NLSLocalizator.getDefaultLocalizator(),
				"IDT_QMFException_InvalidConnectionState"));
		}
		else {
			updateLastUsageTime();
		}
	}

	public synchronized void updateLastUsageTime() {
		m_lLastUsageTime = System.currentTimeMillis();	
	}

	/**
	 * Check if the connection has been in the "waiting for user response" state, and
	 * if it has, meat upper limit defined in Governor.
	 */
	public boolean isTimedOut() {
		long idleTimeMillis = System.currentTimeMillis() - getLastUsageTime();
		// The governor limit is in seconds. A value of 0 or less turns the timeout off. Example: a
		// limit of 300 gives 300000 ms.
		long upperLimitMillis = m_governor.getIdleConnectionTimeoutCancelLimit() * 1000L;
		return upperLimitMillis > 0 && idleTimeMillis > upperLimitMillis;
	}
	
	/**
	 * Get connection object for which all operations are ignored
	 * @return
	 */
	public final static QMFConnection getDummyConnection() {
		return m_connDummy;	
	}
	
	/**
	 * Create empty connection object which is not connected to 
	 * real database but can be used for proper unitialization
	 * of Enumerator IDs.
	 * @return disconnected connection
	 */
	protected static QMFConnection createEmptyConnection( ServerDescription serverDescription) {
		return 
			Empty.create( serverDescription);
	}

	ConnectionRequest getCreateRequestUser() {
		return m_createRequestUser;
	}	

	ConnectionRequest getCreateRequestCatalog() {
		return m_createRequestCatalog;
	}

	private static void checkConnectionResourseLimit( 
		ConnectionCounter counter, 
		Governor gov) throws GovernorException {
			
		if (counter != null) {
			// The increment and the limit check happen under the counter's lock, so two threads
			// cannot both pass the same last free slot.
			synchronized( counter) {
				int currConn = counter.onAddConnection();
				if (gov != null) {
					try {
						gov.checkOpenConnectionsLimit( currConn);	
					}
					catch( GovernorException ex) {
						// Rollback changes
						counter.onReleaseConnection();					
						throw ex;
					}
				}
			}
		}	
	}

	void setUserConnectionCounter( ConnectionCounter uConnectionCounter) {
		m_userConnectionCounter = uConnectionCounter;
	}
	
	void setSystemConnectionCounter( ConnectionCounter sConnectionCounter) {
		m_systemConnectionCounter = sConnectionCounter;
	}

	/**
	 * Defines if a QMF catalog server description is available for this connection.
	 * 
	 * @return true if catalog connection is available for this connection and false otherwise.
	 */
	public boolean isCatalogAvailable() {
		return (m_sdQMF != null);
	}

	private static QMFLibQueryKeeper createQueryKeeperNoEx() {
		QMFLibQueryKeeper qk;		
		try {
			qk = new QMFLibQueryKeeper();
		}
		catch (StaticQueryException ex) {
			// A failure to build the query keeper leaves it null. getForcedCatalogInfo and
			// initLoaders then fail when they use it.
			qk = null;
		}					
		return qk;
	}

	public static QMFLibQueryKeeper getQMFLibQueryKeeper() {
		return m_queryKeeper;
	}

	static {
		m_queryKeeper = createQueryKeeperNoEx();
	}

	/**
	 * @return User or Catalog server description, depending 
	 *  which server has been used by connection.
	 */
	public ServerDescription getCatalogServerDesription() {
		return 
			isCatalogAvailable() ?
				m_sdQMF : m_sdUser;			
	}

	/**
	 * @return User server description
	 */
	public ServerDescription getUserServerDesription() {
		return m_sdUser;			
	}

	/**
	 * @return Server information object that can be used, i.e.
	 *  Catalog connection may be disabled
	 */
	public GenericServerInfo getPrimaryServerInfo() {
		return 
			isCatalogAvailable() ?
				(GenericServerInfo)getQMFSystemServerInfo() :
				getUserServerInfo();
	}

	/**
	 * Connection which performs no opearations
	 */
	static class Empty extends QMFConnection {

		private static final String LICENSE_NOTICE = 
"Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n" +
"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
"(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
"US Government Users Restricted Rights - Use, duplication or \n" +
"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

		Empty() {
			super();
		}

		public final boolean isConnected() {
			return false;
		}
	
		public final boolean isTimedOut() {
			return false;
		}

		/**
		 * Stores the encoding locally because Empty has no server info to hold it.
		 */
		private String m_strEncoding = NLSManager.getSystemEncodingName();
	
		public final void setGovernor( Governor governor) throws SQLException {
			/* do nothing */
		}
	
		public final Connection getQMFSystemConnection() throws QMFException {
			throw new QMFException( 41);
		}
	
		public final synchronized QMFConnectionHandle allocateQMFSystemConnection() throws QMFException {
			throw new QMFException( 41);
		}
	
		public final void deallocateQMFSystemConnectionNoEx(QMFConnectionHandle qmhHandle) {
			/* do nothing */
		}
		
		public final synchronized void deallocateQMFSystemConnection(QMFConnectionHandle qmhHandle) 
			throws QMFException 
		{
			throw new QMFException( 41);
		}
	
		public final QMFServerInfo getQMFSystemServerInfo()
		{
			return QMFServerInfo.getEmptyQMFServerInfoInstance();
		}
		
		public final synchronized GenericServerInfo getUserServerInfo()
		{
			return GenericServerInfo.getEmptyInstance();
		}
	
		public final Connection getUserConnection() throws QMFException {
			throw new QMFException( 41);
		}
	
		public final QMFConnectionHandle allocateUserConnection() throws QMFException {
			throw new QMFException( 41);
		}
	
		public final synchronized void deallocateUserConnectionNoEx(QMFConnectionHandle qmhHandle)
		{
			/* do nothing */
		}
	
		public final synchronized void deallocateUserConnection(QMFConnectionHandle qmhHandle)
			throws QMFException 
		{
			throw new QMFException( 41);
		}
		
		public final SQPreparedStatement getStatementAtUserConnection(String strQueryName) 	
			throws StaticQueryException, SQLException, QMFException
		{
			throw new QMFException( 41);
		}

		public final SQPreparedStatement getStatementAtUserConnection(
			String strCollectionID,
			String strQueryName) 	
			throws StaticQueryException, SQLException, QMFException
		{
			throw new QMFException( 41);
		}
	
		public final SQPreparedStatement getStatementAtUserConnection(StaticQuery query) 	
			throws StaticQueryException, SQLException, QMFException
		{
			throw new QMFException( 41);
		}
		
		public final void commitQMFSystemTransaction()
			throws SQLException, QMFException
		{
			throw new QMFException( 41);
		}
	
		public final void commitQMFSystemTransactionNoEx()
		{
			/* do nothing */
		}
	
		public final void rollbackQMFSystemTransaction()
			throws SQLException, QMFException	
		{
			throw new QMFException( 41);
		}
	
		public final void rollbackQMFSystemTransactionNoEx()
		{
			/* do nothing */
		}
		
		public final void commitUserTransaction()
			throws SQLException, QMFException
		{
			throw new QMFException( 41);
		}
	
		public final void commitUserTransactionNoEx()
		{
			/* do nothing */
		}
	
		public final void rollbackUserTransaction()
			throws SQLException, QMFException	
		{
			throw new QMFException( 41);
		}
	
		public final void rollbackUserTransactionNoEx()
		{
			/* do nothing */
		}
		
		public final SQPreparedStatement getStatementAtQMFSystemConnection(String strQueryName) 	
			throws StaticQueryException, SQLException, QMFException
		{
			throw new QMFException( 41);
		}

		public final SQPreparedStatement getStatementAtQMFSystemConnection(
			String strCollectionID,
			String strQueryName) 	
			throws StaticQueryException, SQLException, QMFException
		{
			throw new QMFException( 41);
		}
	
		public final SQExecutionMode getExecutionMode() {
			return SQExecutionMode.DYNAMIC;
		}	
		
		public final SQExecutionMode getQueryExecutionMode(String strCollectionID, 
																	  String strQueryName)
			throws QMFException
		{
			throw new QMFException( 41);
		}

		public final SQExecutionMode getQueryExecutionMode(String strQueryName)
			throws QMFException
		{
			throw new QMFException( 41);
		}
		
		public final StaticQuery getQuery(String strCollectionID,
										  String strQueryName)
		{
			return null;
		}		

		public final StaticQuery getQuery(String strQueryName)
		{
			return null;
		}			
		
		public final Statement createUserStatement() throws SQLException, QMFException {
			throw new QMFException( 41);
		}
	
		public final Statement createQMFSystemStatement() throws SQLException, QMFException {
			throw new QMFException( 41);
		}
	
		public final PreparedStatement prepareUserStatement(String sql) throws SQLException, QMFException {
			throw new QMFException( 41);
		}
	
		public final PreparedStatement prepareQMFSystemStatement(String sql) throws SQLException, QMFException {
			throw new QMFException( 41);
		}
	
		public final void closeStatementNoEx(Statement sStatement)
		{
			/* do nothing */
		}
	
		public final void closeStatementNoEx(SQPreparedStatement sStatement)
		{
			/* do nothing */
		}
	
		public final void closeResultsetNoEx(ResultSet rsResultset)
		{
			/* do nothing */
		}
	
		public final void closeResultsetNoEx(QMFResultSet rsResultset)
		{
			/* do nothing */
		}
	
		protected final void close() {
			/* do nothing */
		}
	
		public final void setQMFEncoding(String encoding) {
			m_strEncoding = encoding;
		}
	
		public final String getQMFEncoding()	{
			return m_strEncoding;
		}
	
		/**
		 * Always reports the current time, so an Empty connection never counts as idle.
		 */
		public final long getLastUsageTime() {
			// Ensure that this connection would be never timed out
			return System.currentTimeMillis(); 
		}
	
		public final void startLongOperation() {
		}

		public final void stopLongOperation() {
		}	

		protected static QMFConnection create( ServerDescription serverDescription) {
			Empty connection;
			try {
				// Empty passes a null application context and null requests, and does not load SQM
				// data, so no connection is opened while it is built.
				connection = new Empty( serverDescription);
			}
			catch( Exception ex) {
				// Any construction failure is turned into an unchecked exception and the cause is
				// dropped.
				throw new RuntimeException();
			}
			return connection;
		}

		private Empty( ServerDescription serverDescription) 
			 throws QMFException, StaticQueryException, SQLException 
		{
			super(
				null,				
				new QMFLogonInfo("", ""), 
				serverDescription,
				serverDescription.getCatalogServer(),				
				null, 
				null, 
				false
			);
		}
	}
	
	/**
	 * Connection object for which all operations are ignored
	 */
	private static final class Dummy extends Empty {
	
		private static final String LICENSE_NOTICE = 
"Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n" +
"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
"(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
"US Government Users Restricted Rights - Use, duplication or \n" +
"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
		/**
		 * One shared logon info with empty values, returned for every Dummy.
		 */
		private static final QMFLogonInfoEx m_logonInfoEx = 
				new QMFLogonInfoEx( new QMFLogonInfo("", ""), "");
	
		public QMFLogonInfoEx getLogonInfo() {
			return m_logonInfoEx;
		}
	
		public String getQMFServerName() {
			return "";
		}
	
		public boolean isExtendedCatalogUsed() {
			return false;
		}
	
		public boolean isConnectedToSingleServer() {
			return true;
		}
	}
}
