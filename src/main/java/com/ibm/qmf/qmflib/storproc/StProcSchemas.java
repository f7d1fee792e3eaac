/*
 * Lists the schemas that contain stored procedures for the shared StProcCollection lookup. The
 * class supplies the query name, binds that query's parameters according to the server's stored
 * procedure metadata type, and turns each result row into one schema string.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.sq.StaticQuery;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class StProcSchemas extends StProcCollection
{
	public void refresh(QMFSession ses, String srvName, String userId) throws QMFException, SQLException
	{
		refresh(ses, srvName, userId, false);
	}

	protected void setOwnerNameTemplates(String schemaTemplate, String procName,
									  SQPreparedStatement sqStmt, GenericServerInfo serverInfo) throws SQLException
	{
		int listType = serverInfo.getStProcMetadataType();
		int statPos = 1;
	
		// Metadata types 4 and 1 bind only the procedure name, at position 1. Other types bind the
		// schema template at position 1 and the name at position 2.
		if(listType != 4) {
	    	if(listType != 1 ) {
				serverInfo.setStringToStatement(sqStmt, statPos++, schemaTemplate, 0);
	    	}
		}
		
		serverInfo.setStringToStatement(sqStmt, statPos++, procName, 0);
	}

	// Statements
	protected String getProcedureListQueryName()
	{
		return( "SCHM_STORPROC_LK_CSR" );
	}
	
	protected void addData(Vector vData, QMFSession sess,
                        StaticQuery scQuery, ResultSet resultSet,
                        GenericServerInfo si, String sProcName) throws SQLException {
    
    	int listType = si.getStProcMetadataType();
    	if(listType == 4 || listType == 1)
		{
			// For these types, column 1 holds a number: any non-zero value adds a single empty
			// schema, and zero adds nothing.
			if(resultSet.getInt(1) != 0)
				vData.add(""); //no schemas in DB2 world
    	}
		else
		{
			String sSchemaName = resultSet.getString(1);
			// A null schema becomes empty, and surrounding blanks are trimmed, so "SYSPROC " is
			// stored as "SYSPROC".
			if ( sSchemaName == null )
				sSchemaName = "";
			sSchemaName = sSchemaName.trim();
			vData.add(sSchemaName);
		}
	}
	
	protected void resetDescriptors(Vector vData, String sProcName) {
		setDescriptors(vData);
	}
	
}
