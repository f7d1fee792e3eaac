/*
 * Holds a result set and an export type from the EXPORT_TYPE_* codes chosen by setType; doExport
 * returns true in every case.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.dbio.QMFResultSet;

public class DataExporter {
	public static final int EXPORT_TYPE_IXF = 0;
	public static final int EXPORT_TYPE_DBF = 1;
	public static final int EXPORT_TYPE_CSV = 2;
	public static final int EXPORT_TYPE_TXT = 3;
	public static final int EXPORT_TYPE_GEO = 4;
	public static final int EXPORT_TYPE_XML = 5;

	private QMFResultSet m_qrs = null;
	/**
	 * Stays -1 until setType is called.
	 */
	private int m_iExportType = -1;
	
	public DataExporter(QMFResultSet qrs){
		this.m_qrs = qrs;
	}
	
	public void setType(int iType){
		m_iExportType = iType;
	}
	
	public boolean doExport(){
		return true;
	}
	
}
