/*
 * Describes the QMF directory on a server reached through a JDBC connection: its version, the
 * encoding used for directory text, and the lengths of the owner, name and primary ID columns.
 * getInstance picks this class or DB2ServerInfo by comparing canDescribeServer ranks. The full
 * constructor then runs initializeQMFServerInfo, which sets the version, seeds the encoding from
 * the database encoding, reads server and catalog settings through the StaticQueryManager, and
 * measures directory columns from result set metadata. Each probe swallows its exceptions and
 * commits, so a failed probe leaves the field defaults in place. Once m_strDefaultQMFEncoding is
 * set, it overrides any encoding later passed to setQMFEncoding.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.sq.StaticQueryManager;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.ccsid_manager.CodecFactory;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

public class QMFServerInfo extends GenericServerInfo
{	
	// constants
	private static final String COPYRIGHT = 
			"Licensed Materials - Property of Acme\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Example Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	
	private static final String LENGTH_DETECT_STATEMENT_1 = "SELECT OWNER, NAME FROM Q.DSQ_RESERVED_OBJ";
	private static final String LENGTH_DETECT_STATEMENT_2 = "SELECT PRIMARY_ID FROM RDBI.USER_AUTHID_VIEW";

  	private static final String DEFAULT_QMF_DIR_ENCODING = "Cp037";
	
	// the name of statement or query
	private static final String SERVER_INFO_QUERY = "SERVER_INFO";
	
	
	// variables
	private String m_strDefaultQMFEncoding = null;
	/**
	 * Effective directory encoding. It is m_strDefaultQMFEncoding when that is set; otherwise it
	 * comes from the argument of setQMFEncoding or DEFAULT_QMF_DIR_ENCODING.
	 */
	private String m_strQMFEncoding = null;
	
	private int m_iQMFObjectDataRecordLength = 3555;
	private static final int defaultQMFObjectDataRecordLength = 3555;
	
	private int m_iSQLTextRecordLength = 3424;
	private static final int defaultSQLTextRecordLength = 3424;
	
	// max length of the OWNER and NAME columns of the QMF Directory
	private int m_iMaxQMFObjectNameLength = 18;
	private static final int defaultMaxQMFObjectNameLength = 18;
	private int m_iMaxQMFObjectOwnerLength = 8;
	private static final int defaultMaxQMFObjectOwnerLength = 8;
	private static final int shortNamesQMFDirQMFObjectOwnerLength = 8;

	/**
	 * Column types of OWNER and NAME as JDBC Types codes. They stay 0 when the metadata probe
	 * fails, and 0 never matches Types.CHAR.
	 */
	private int m_iObjectOwnerSqlType;
	private int m_iObjectNameSqlType;

	/**
	 * Owner length to use in LIKE patterns. It equals the max owner length for a CHAR column and 0
	 * otherwise.
	 */
	private int m_iMinQMFObjectOwnerLength = 8;
	
	// max length of the PRIMARY_ID column of the system table
	private int m_iMaxPrimaryIDLength = 8;
	private static final int defaultMaxPrimaryIDLength = 8;
	
	// Catalog ID, 0 when no catalog is given
	private int m_iCatalogId = 0;
	
	// version of the QMF directory on the server
	private int m_iQMFDirMajorVer = 6;
	private int m_iQMFDirMinorVer = 1;

	/**
	 * Field initializers run in order, so this reads the 6 and 1 above and yields "6.1".
	 * setQMFDirVersion keeps it in step afterwards.
	 */
	private String m_strQMFDirVersion = m_iQMFDirMajorVer+ "." + m_iQMFDirMinorVer;
	
	// An array of Q/RDBI tables/views (String[2] entries) used for versioning the QMF
	private static final String[][] m_arrTablesToCheckVer =
	{
		{ "Q", "RC_NODE_AUTH" },
		{ "Q", "RC_NODE" },	
		{ "Q", "RAA_SERVER_INFO" },
		{ "RDBI", "TABLE_VIEW2" },
		{ "Q", "RAA_OA_DTL_X" },
		{ "Q", "RAA_OA_SUMM_X" },
		{ "Q", "RAA_OBJ_DATA_X" },
		{ "Q", "RAA_OBJ_DIR_X" },
		{ "Q", "RAA_OBJ_REM_X" },
		{ "Q", "RAA_OBJECT_VIEW_X" },
		{ "RDBI", "CATALOG_DIR_X" },
		{ "RDBI", "RESOURCE_VIEW_X" },
		{ "RDBI", "USER_ADMIN_VIEW_X" },
		{ "RDBI", "USER_AUTHID_VIEW_X" },
	};
	
	// Count of existing tables for QMF 7.1
	private static final int m_iCountForV71 = 4;
	
	// Count of existing tables for QMF 7.2
	private static final int m_iCountForV72 = m_arrTablesToCheckVer.length;
	
	
	protected QMFServerInfo(Connection conn, StaticQueryManager staticQM) throws SQLException
	{
		this(conn, staticQM, NLSManager.getSystemEncodingName(), 0);
	}
	
	protected QMFServerInfo(Connection conn, StaticQueryManager staticQM, String strEncoding, int iCatalogId) throws SQLException
	{
		// The catalog id must be stored before initializeQMFServerInfo, because
		// retrieveExtendedServerInfo reads it to decide whether to query XCATALOG_DESC.
		super(conn, strEncoding);
		
		this.m_iCatalogId = iCatalogId;
		initializeQMFServerInfo(conn, staticQM);
	}

	// this constructor does not initialize the QMF part of the object;
	// subclasses call initializeQMFServerInfo themselves
	protected QMFServerInfo(Connection conn, String strEncoding, int iCatalogId) throws SQLException
	{
		// This constructor leaves version, encoding and lengths at their field defaults until the
		// subclass calls initializeQMFServerInfo.
		super(conn, strEncoding);
		this.m_iCatalogId = iCatalogId;
	}
	
	
	protected QMFServerInfo()
	{
		m_iCatalogId = 0;
		initializeEmptyQMFServerInfo();
	}

	public static QMFServerInfo getEmptyQMFServerInfoInstance()
	{
		return new QMFServerInfo();
	}
		
	public static QMFServerInfo getInstance(Connection conn, StaticQueryManager staticQM) throws SQLException
	{
		return getInstance(conn, staticQM, NLSManager.getSystemEncodingName(), 0);
	}

	public static QMFServerInfo getInstance(Connection conn, StaticQueryManager staticQM, String strEncoding, int iCatalogId) throws SQLException
	{
		QMFServerInfo qsi = null;
		
		// Only iMaxRank is initialized here. iDescResult is assigned inside the if condition
		// below.
		int iDescResult, iMaxRank = GenericServerInfo.canDescribeServer(conn, strEncoding);
		int iCreatorMethodNum = 0;
		
		// DB2ServerInfo wins only with a strictly higher rank, so a tie keeps the generic class.
		// For example, ranks 1 and 1 give case 0.
		if ((iDescResult = DB2ServerInfo.canDescribeServer(conn, strEncoding)) > iMaxRank)
		{
			iCreatorMethodNum = 1;
			iMaxRank = iDescResult;
		}
		// if the database is not recognized as DB2 -> use the generic QMF server info
		
		switch (iCreatorMethodNum)
		{
			case 0:
				qsi = new QMFServerInfo(conn, staticQM, strEncoding, iCatalogId);
				break;
			case 1:
				qsi = DB2ServerInfo.getDB2QMFInstance(conn, staticQM, strEncoding, iCatalogId);
				break;
		}
		
		return qsi;
	}
	

	// Getters
	public int getMaxQMFObjectNameLength() { return m_iMaxQMFObjectNameLength; }

	protected void setMaxQMFObjectNameLength(int iNameLen)
	{
		m_iMaxQMFObjectNameLength = iNameLen;
	}

	public int getMaxQMFObjectOwnerLength() { return m_iMaxQMFObjectOwnerLength; }

	protected void setMaxQMFObjectOwnerLength(int iOwnerLen)
	{
		m_iMaxQMFObjectOwnerLength = iOwnerLen;
	}
	
	public int getMinQMFObjectOwnerLengthInLIKE() { return m_iMinQMFObjectOwnerLength; }
	
	protected void setMinQMFObjectOwnerLengthInLIKE(int iOwnerLen)
	{
		m_iMinQMFObjectOwnerLength = iOwnerLen;
	}

	public int getMaxPrimaryIDLength() { return m_iMaxPrimaryIDLength; }

	protected void setMaxPrimaryIDLength(int iIDLen)
	{
		m_iMaxPrimaryIDLength = iIDLen;
	}
	
	public String getQMFEncoding() { return m_strQMFEncoding; }

	/**
	 * The argument is used only when no default is known. A name unknown to NLSManager, or null,
	 * leaves DEFAULT_QMF_DIR_ENCODING in place.
	 */
	public void setQMFEncoding(String strEncoding)
	{
		// a known default QMF encoding always takes precedence
		if (m_strDefaultQMFEncoding != null)
			m_strQMFEncoding = m_strDefaultQMFEncoding;
		else
		{
			m_strQMFEncoding = DEFAULT_QMF_DIR_ENCODING;
			if (strEncoding != null)
			{
				NLSEncodingData ecd = NLSManager.getEncodingData(strEncoding);
				if (ecd != null)
					m_strQMFEncoding = ecd.getJavaEncodingName();
			}
		}
	}

  	private void setDefaultQMFEncoding(String strCCSIDorJavaName, boolean bIsInDatabase)
  	{
  		// Cleared first, so a name that can't be resolved removes any earlier default.
  		// m_strQMFEncoding then keeps its previous value, because setQMFEncoding is called only
  		// for a non-null default.
  		m_strDefaultQMFEncoding = null;
  		if (strCCSIDorJavaName != null)
  		{
	  		NLSEncodingData ed = NLSManager.getEncodingData(strCCSIDorJavaName);
			if (ed != null)
			{
				// Values read from the database take the EBCDIC variant of the encoding, while
				// catalog CCSIDs take the Java name.
				if (bIsInDatabase)
		  			m_strDefaultQMFEncoding = ed.getEBCDICVariant();
				else
		  			m_strDefaultQMFEncoding =	ed.getJavaEncodingName();
			}
			else
			{
				// accept the name only if Java supports it as an encoding
				try
				{
					" ".getBytes(strCCSIDorJavaName);
					// Reached only if getBytes accepted the name, that is, the running JVM
					// supports it as a charset.
					m_strDefaultQMFEncoding = strCCSIDorJavaName;
				}
				catch(UnsupportedEncodingException uee)
				{
					m_strDefaultQMFEncoding = null;
				}
			}
  		}
		// Passing the default into setQMFEncoding copies it into m_strQMFEncoding, since a
		// non-null default wins there.
		if (m_strDefaultQMFEncoding != null)
  			setQMFEncoding(m_strDefaultQMFEncoding);
  	}
	
	// Initialization of parameters without a server connection
	protected void initializeEmptyQMFServerInfo()
	{
		// Without a connection the directory is assumed to be version 7.2.
		// getCatalogParametersDetectionPackage therefore returns RQWINF, because the major version
		// is at least 7.
		setQMFDirVersion(7,2);
		// QMF dir encoding is unknown
		m_strDefaultQMFEncoding = null;
		setQMFEncoding(getDBEncoding());
	}
	
	protected final void initializeQMFServerInfo(Connection conn, StaticQueryManager staticQM) throws SQLException
	{
		// determine the version of the QMF directory
		determineQMFDirVersion(conn, staticQM);
		// QMF dir encoding is unknown
		m_strDefaultQMFEncoding = null;
		setQMFEncoding(getDBEncoding());

		// If the SERVER_INFO query is not yet known, the detection package is loaded so it can
		// become available. If it is still missing, retrieveExtendedServerInfo returns at once.
		if(staticQM.getQuery(SERVER_INFO_QUERY) == null)
		{
			String strRQWINFPkg = getCatalogParametersDetectionPackage();
			if (strRQWINFPkg.length() > 0)
				staticQM.loadPackage(conn, strRQWINFPkg);
		}
		// Get server's parameters
		retrieveExtendedServerInfo(conn, staticQM);
		
		// Get directory information
		retrieveQMFDirectoryParameters(conn, staticQM);
	}
	
	public String getCatalogParametersDetectionPackage()
	{
		if (m_iQMFDirMajorVer >= 7)
			return "RQWINF";
		else
			return "";
	}
	
	// In this method we will find and save in QMFServerInfo information about
	// decimal delimeter (comma or dot)
	// QMF dir encoding and catalog default encoding 
	private void retrieveExtendedServerInfo(Connection conn, StaticQueryManager staticQM)
	{
		// The three encoding sources below run in order, and each successful one replaces the
		// previous default: SERVER_INFO column 2, then DEFAULT_CATALOG_CCSID, then the CCSID of
		// the given catalog.
		if(staticQM.getQuery(SERVER_INFO_QUERY) == null)
			return;

		SQPreparedStatement pstmt = null;
		ResultSet rset = null;

		try
		{
			pstmt = staticQM.getQueryPreparedStatementStatic(SERVER_INFO_QUERY, conn);
			rset = pstmt.executeQuery();
			
			if(rset.next())
			{
				// Column 1 holds the decimal delimiter and column 2 an encoding name or CCSID. A
				// null in either leaves the current setting unchanged.
				String strDec = getStringFromDatabase(rset, 1);
				if(strDec != null)
					setDecimalDelim(strDec);
				String strMFE = getStringFromDatabase(rset, 2);
				if(strMFE != null)
					setDefaultQMFEncoding(strMFE, true);
			}
		}
		catch (Exception se)
		{}
		finally
		{
			if (pstmt != null)
			{
				try {   pstmt.close();   }   catch (Exception e) { }
				pstmt = null;
			}
			if (rset != null)
			{
				try {   rset.close();   }   catch (Exception e) { }
				rset = null;
			}
			// Commits even after a failure, so the next query starts in a fresh transaction.
			commitTransactionNoEx(conn);
		}

		//Retrieving of the dft catalog ccsid
		String[] astrSA = new String[] {"DEFAULT_CATALOG_CCSID"};
		
		try
		{
			pstmt = staticQM.getQueryPreparedStatementStatic("CATALOG_DESC", conn);
				String strCCSID;

			for(int i = 0; i < astrSA.length; i++)
			{
				pstmt.setString(1, astrSA[i]);
	
				rset = pstmt.executeQuery();
				
				if(rset.next())
				{
					// wasNull is checked after getInt. A SQL NULL reads as 0 here, and that value
					// is skipped.
					strCCSID = String.valueOf(rset.getInt(2));

					if(!rset.wasNull() && strCCSID != null && strCCSID.length() > 0)
						setDefaultQMFEncoding(CodecFactory.getActiveInstance().getCCSData(strCCSID).getJavaName(), false);
				}
			}
		}
		catch(Exception se)
		{}
		finally
		{
			if(pstmt != null) 	{   try{pstmt.close();} 	catch(Exception ex){}	pstmt = null;   }
			if(rset != null) 	{   try{rset.close();} 	catch(Exception ex){}	rset = null;   }
			commitTransactionNoEx(conn);
		}

		//Retrieving of the cat ccsid
		if(m_iCatalogId > 0)
		{
			try
			{
				pstmt = staticQM.getQueryPreparedStatementStatic("XCATALOG_DESC", conn);

				pstmt.setInt(1, m_iCatalogId);
		
				rset = pstmt.executeQuery();
				
				// If no row comes back, getInt throws, and the catch leaves the encoding as it
				// was.
				rset.next();
				int iCCSID = rset.getInt(3);

				if(!rset.wasNull() && iCCSID > 0)
					setDefaultQMFEncoding(CodecFactory.getActiveInstance().getCCSData(iCCSID).getJavaName(), false);
			}
			catch (Exception se)
			{}
			finally
			{
				if (pstmt != null)
				{
					try {   pstmt.close();   }   catch (Exception e) { }
					pstmt = null;
				}
				if (rset != null)
				{
					try {   rset.close();   }   catch (Exception e) { }
					rset = null;
				}
				commitTransactionNoEx(conn);
			}
		}
	}
	
	private void commitTransactionNoEx(Connection conn)
	{
		try
		{
			// Commits only when the driver reports transaction support. Any SQLException is
			// ignored so that cleanup in finally blocks can't throw.
			if (conn.getMetaData().supportsTransactions())
				conn.commit();
		}
		catch (SQLException se) {}
	}

	// retrieve the size for the OWNER/NAME columns of the QMF directory
	// and of the PRIMARY_ID column; the SQL text record length is fixed
	private void retrieveQMFDirectoryParameters(Connection conn, StaticQueryManager staticQM)
	{
		PreparedStatement pstmt = null ;
		ResultSet rset = null;

		try
		{
			// Only the metadata is used. Column display size is divided by
			// getJDBCWidthCorrectionValue; for example, a size of 36 with a correction of 2 gives
			// 18.
			pstmt = conn.prepareStatement(LENGTH_DETECT_STATEMENT_1);
			rset = pstmt.executeQuery();
			ResultSetMetaData rsmetadata = rset.getMetaData();

			m_iObjectOwnerSqlType = rsmetadata.getColumnType(1);			
			m_iObjectNameSqlType = rsmetadata.getColumnType(2);			
			setMaxQMFObjectOwnerLength(rsmetadata.getColumnDisplaySize(1) / getJDBCWidthCorrectionValue());
			setMaxQMFObjectNameLength(rsmetadata.getColumnDisplaySize(2) / getJDBCWidthCorrectionValue());
		}
		catch(Exception se)
		{}
		finally
		{
			if(rset != null) 	{   try{rset.close();} 	catch(SQLException ex){}	rset = null;   }
			if(pstmt != null) 	{   try{pstmt.close();} 	catch(SQLException ex){}	pstmt = null;   }
			commitTransactionNoEx(conn);
		}
		
		// Detected lengths below the defaults are raised to them: owner to at least 8 and name to
		// at least 18. A failed probe keeps the current values.
		if (this.getMaxQMFObjectOwnerLength() < defaultMaxQMFObjectOwnerLength)
			this.setMaxQMFObjectOwnerLength(defaultMaxQMFObjectOwnerLength);
		if (this.getMaxQMFObjectNameLength() < defaultMaxQMFObjectNameLength)
			this.setMaxQMFObjectNameLength(defaultMaxQMFObjectNameLength);
		
		// a fixed-length CHAR owner column needs the full length in LIKE patterns
		if (m_iObjectOwnerSqlType == Types.CHAR)
		{	
			setMinQMFObjectOwnerLengthInLIKE(getMaxQMFObjectOwnerLength());
		}
		else
			setMinQMFObjectOwnerLengthInLIKE(0);
		
		//----------------------------------------------------------------------------------------------
		//USER_AUTHID_VIEW.PRIMARY_ID
		try
		{
			pstmt = conn.prepareStatement(LENGTH_DETECT_STATEMENT_2);
			rset = pstmt.executeQuery();
			ResultSetMetaData rsmetadata = rset.getMetaData();
			
			// The primary ID length is not raised to a floor. A failed probe keeps the earlier
			// value, initially 8.
			setMaxPrimaryIDLength(rsmetadata.getColumnDisplaySize(1) / getJDBCWidthCorrectionValue());
		}
		catch(Exception se)
		{}
		finally
		{
			if(rset != null) 	{   try{rset.close();} 	catch(SQLException ex){}	rset = null;   }
			if(pstmt != null) 	{   try{pstmt.close();} 	catch(SQLException ex){}	pstmt = null;   }
			commitTransactionNoEx(conn);
		}
		//----------------------------------------------------------------------------------------------
		try
		{
			// the SQL text record length is not detected, it always has the default size
			m_iSQLTextRecordLength = defaultSQLTextRecordLength;
		}
		catch(Exception se)
		{
			return;
		}
		finally
		{
			commitTransactionNoEx(conn);
		}
	}
	
	private boolean[] checkTables(String[][] atables, Connection conn, StaticQueryManager statQM)
	{
		// Returns one flag per row of atables, in the same order. If tableExists throws, that
		// entry and all later ones stay false.
		boolean[] abExist = new boolean [atables.length];
		int i;

		for(i = abExist.length - 1 ; i >= 0; i--)
		{
			abExist[i] = false;
		}
		
		try
		{
			// A row counts as present whether it is a table or a view.
			String[] astrTableTypes = new String[]{"TABLE", "VIEW"};
		
			for(i = 0; i < abExist.length; i++)
			{
					abExist[i] = tableExists(conn, atables[i][0], atables[i][1], astrTableTypes);
			}
		}
		catch (Exception se)
		{}
		finally
		{
			commitTransactionNoEx(conn);			
		}
		return abExist;
	}

	
	// The QMF directory version is always taken as 8.1
	public void determineQMFDirVersion(Connection conn, StaticQueryManager staticQM)
	{
		// Because the version is 8.1, initializeQMFServerInfo loads RQWINF, and isVersion8_1
		// returns true.
		setQMFDirVersion(8, 1);

	}
	
	private void setQMFDirVersion(int iMajorVer, int iMinorVer)
	{
		this.m_iQMFDirMinorVer = iMinorVer; 
		this.m_iQMFDirMajorVer = iMajorVer;
		
		m_strQMFDirVersion = "" + m_iQMFDirMajorVer + "." + m_iQMFDirMinorVer;		
	}

	public int getQMFDirMajorVer() { return m_iQMFDirMajorVer; }

	public int getQMFDirMinorVer() { return m_iQMFDirMinorVer; }

	public String getQMFDirStringVer() { return m_strQMFDirVersion; }
	
	public int getQMFObjectDataRecordLength() {	return m_iQMFObjectDataRecordLength; }
	
	public int getSQLTextRecordLength() { return m_iSQLTextRecordLength; }
	
	public boolean isVersion8_1()
	{
		// Examples: 8.0 gives false, 8.1 gives true, and 9.0 gives true through the major-version
		// test.
		boolean bIsNew = ((getQMFDirMajorVer() > 8) || ((getQMFDirMajorVer() >= 8) && (getQMFDirMinorVer() >= 1)));
		return bIsNew;
	}

	public String[] getUsedPackages()
	{
		// Package order is RQWBAS, then RQWINF when the major version is at least 7, then RQWSID
		// or RQWNID, then server-specific packages. At version 8.1 with CURRENT_SQLID support, the
		// result is RQWBAS, RQWINF, RQWSID, RQWNPK.
		Vector vtPkgs = new Vector(20);
		vtPkgs.addElement("RQWBAS");
		
		String strRQWINF = getCatalogParametersDetectionPackage();
		if (strRQWINF.length() > 0)
			vtPkgs.addElement(strRQWINF);
		
		// RQWSID is used when supportsCURRENT_SQLID reports true, and RQWNID otherwise. Exactly
		// one of the two is always added.
		if (this.supportsCURRENT_SQLID())
			vtPkgs.addElement("RQWSID");
		else
		{
			vtPkgs.addElement("RQWNID");
		}

		addServerSpecificPackages(vtPkgs);

		String[] astrPkgs = new String[vtPkgs.size()];
		vtPkgs.copyInto(astrPkgs);
		return astrPkgs;
	}	

	// Add packages to the vector: without partitioning keys (DB2ServerInfo chooses for itself) a
	// rename updates the catalog rows in place with the statements of RQWNPK
	protected void addServerSpecificPackages(Vector vtPkgs)
	{
		vtPkgs.addElement("RQWNPK");
	}
	
	protected void updateDBDataConverter(String strConverterClass)
	{
		// Replaces the converter with the instance DBDataConverter returns for the given class
		// name.
		DBDataConverter dbc = DBDataConverter.getInstance(strConverterClass);
		setDBDataConverter(dbc);
	}

	

}
