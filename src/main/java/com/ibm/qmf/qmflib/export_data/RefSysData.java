/*
 * Loads the offset and units values of one spatial reference system from DB2GSE.SPATIAL_REF_SYS
 * over the session's user connection and holds them for the getters. setFieldsValues first calls
 * checkRSIDExist, which scans every SRID and may replace the requested one. It then queries that
 * SRID and copies columns 2 to 8 of the first row into the float fields. Every getter returns 0
 * until setFieldsValues has run. SQLException and QMFDbioException are rethrown as
 * QMFExportException with infoDataAccessError.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetAdapter;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class RefSysData
{
	private static final String COPYRIGHT = ("Licensed Materials - Property of Acme Holdings"		+ "\n" + "5625-DB2"		+ "\n" + "5724-E86"		+ "\n" + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved."		+ "\n" + "(c) Copyright Zenith Labs 1999 - 2004  All Rights Reserved." +" \n" + "US Government Users Restricted Rights - Use, duplication or " +"\n" + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.");

	private int m_iRefSysID = 0;
	private QMFSession m_qmfSession = null;
	private	float       m_fFalseX		= 0;
	private	float  		m_fFalseY		= 0;
	private	float  		m_fUnitsXY		= 0;
	private	float 		m_fFalseZ		= 0;
	private	float  		m_fUnitsZ		= 0;
	private	float  		m_fFalseM		= 0;
	private	float  		m_fUnitsM		= 0;
	private QMFResultSet m_qrs = null;
	/**
	 * Prefix only: setFieldsValues appends the SRID as decimal text, so SRID 5 gives "... WHERE
	 * SRID = 5".
	 */
	String m_strStatement = "SELECT SRID, FALSEX, FALSEY, XYUNITS, FALSEZ, ZUNITS, FALSEM, MUNITS FROM DB2GSE.SPATIAL_REF_SYS WHERE SRID = ";
	String m_strSRIDSelectStatement = "SELECT SRID FROM DB2GSE.SPATIAL_REF_SYS"; 

	public RefSysData(int RefSysID, QMFSession qmfSession)
	{
		m_iRefSysID = RefSysID;
		m_qmfSession = qmfSession;
	}

	public void setFieldsValues() throws QMFExportException, QMFException
	{
		Statement statement = null;
		QMFConnection qmfc = null;
		ResultSet rs = null;

		qmfc = m_qmfSession.getQMFConnection();

		Statement stmtUser = null;
		ResultSet rsUser = null;
		try
		{
			// Must run before the SRID is appended below, because it can rewrite m_iRefSysID to
			// the last SRID it read.
			boolean bCheck = checkRSIDExist();

			stmtUser = qmfc.createUserStatement();

			GenericServerInfo gsi = qmfc.getUserServerInfo();
			m_strStatement = m_strStatement + String.valueOf(m_iRefSysID);

			rsUser = stmtUser.executeQuery(m_strStatement);	

			QMFResultSetAdapter qrsAdapter = new QMFResultSetAdapter(rsUser, gsi);

			// Columns follow the SELECT order: column 1 is SRID and is not read, and columns 2 to
			// 8 give FALSEX, FALSEY, XYUNITS, FALSEZ, ZUNITS, FALSEM and MUNITS.
			qrsAdapter.next();
			m_fFalseX = qrsAdapter.getFloat(2);
			m_fFalseY= qrsAdapter.getFloat(3);
			m_fUnitsXY= qrsAdapter.getFloat(4);
			m_fFalseZ= qrsAdapter.getFloat(5);
			m_fUnitsZ= qrsAdapter.getFloat(6);
			m_fFalseM= qrsAdapter.getFloat(7);
			m_fUnitsM= qrsAdapter.getFloat(8);

			qrsAdapter.close();
			rsUser.close();
			rsUser = null;
		}
		catch (SQLException sqlex)
		{
			throw new QMFExportException(QMFExportException.infoDataAccessError);
		}
		catch (QMFDbioException dbe)
		{
			throw new QMFExportException(QMFExportException.infoDataAccessError);
		}
		return;

	}

	// Looks up the SRID; if it is not found, the last SRID read is used instead.
	private boolean checkRSIDExist() throws QMFExportException, QMFException
	{
		int iID = 0;
		boolean bExist = false;
		Statement StmtUser = null;
		ResultSet RsUser = null;
		QMFConnection qmfc = null;

		qmfc = m_qmfSession.getQMFConnection();

		try
		{
		 StmtUser = qmfc.createUserStatement();
		 GenericServerInfo gsi = qmfc.getUserServerInfo();

		 RsUser = StmtUser.executeQuery(m_strSRIDSelectStatement);	

		 QMFResultSetAdapter qrsAdapter = new QMFResultSetAdapter(RsUser, gsi);
         // Reads rows until one matches m_iRefSysID or the rows run out; a non-matching row resets
         // bExist, so it ends true only on a match.
         while (true)
         {
            bExist = qrsAdapter.next();
            if (!bExist)
               break;

            iID = qrsAdapter.getInt(1);
            if (iID == m_iRefSysID)
	            break;
            else
      	        bExist = false;
         }

	      // With no match, iID is the last SRID read, or 0 for an empty table; for example, rows
	      // 1, 2, 3 and a request for 7 return false and leave m_iRefSysID at 3.
	      m_iRefSysID = iID;
	      qrsAdapter.close();
	      RsUser.close();
	      RsUser = null;
	   }
	   catch (SQLException sqlex)
	   {
		   throw new QMFExportException(QMFExportException.infoDataAccessError);
	   }
	   catch (QMFDbioException dbe)
	   {
         throw new QMFExportException(QMFExportException.infoDataAccessError);
	   }
	   
	  return bExist;

	}

	/**
	 * The scale getters return the XYUNITS, ZUNITS and MUNITS columns as loaded by
	 * setFieldsValues.
	 */
	public float getXYScale()
	{
		return m_fUnitsXY;
	}

	public float getZScale()
	{
		return m_fUnitsZ;
	}

	public float getMScale()
	{
		return m_fUnitsM;
	}

	/**
	 * The offset getters return the FALSEX, FALSEY, FALSEZ and FALSEM columns.
	 */
	public float getXOffset()
	{
		return m_fFalseX;
	}

	public float getYOffset()
	{
		return m_fFalseY;
	}

	public float getZOffset()
	{
		return m_fFalseZ;
	}

	public float getMOffset()
	{
		return m_fFalseM;
	}
}
