/*
 * Fills stored-procedure parameter descriptions from JDBC metadata. queryParamTypesJDBC borrows
 * the user connection, reads getProcedureColumns for the owner and procedure with column pattern
 * "%", and loads each row into a ParamUpdaterJDBC. Rows that are not result columns go into an
 * all-parameters list, and those of IN, OUT or INOUT kind also go into a validated list. The
 * transaction is committed after a full read or rolled back on an exception, and the connection is
 * released in both cases. The collected values are then copied onto StProcParam objects through
 * update, or updateIgnoreTypeName for Oracle servers.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.OracleServerInfo;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFConnectionHandle;
import com.ibm.qmf.qmflib.QMFException;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

final class ParamUpdaterJDBC implements StProcConstants {
	/**
	 * Returns a new array when paInpParams is null; otherwise it updates the caller's array in
	 * place and returns that array.
	 */
	static StProcParam[] queryParamTypesJDBC(QMFConnection pconnection,
			String pstrOwner, String pstrStpName, StProcParam[] paInpParams)
			throws QMFException, SQLException {
		GenericServerInfo serverInfo = pconnection.getUserServerInfo();
		ResultSet rs = null;
		QMFConnectionHandle handle = null;
		boolean bCommit = false;
		Vector vctResult = new Vector();
		Vector vctAllParams = new Vector();
		ParamUpdaterJDBC pPrmUpdJDBC = null;
		try {
			handle = pconnection.allocateUserConnection();
			rs = pconnection.getUserConnection()
					.getMetaData().getProcedureColumns(null, pstrOwner,
							pstrStpName, "%");
			while (rs.next()) {
				// An object is kept only for a parameter row; after a result-column row the same
				// object is reused for the next row.
				if (pPrmUpdJDBC == null) {
					pPrmUpdJDBC = new ParamUpdaterJDBC();
				}
				pPrmUpdJDBC.loadFromResulSet(rs, serverInfo);
				if (pPrmUpdJDBC.isParam()) {
					vctAllParams.addElement(pPrmUpdJDBC);
					if (pPrmUpdJDBC.isValidated()) {
						vctResult.addElement(pPrmUpdJDBC);
					}
					pPrmUpdJDBC = null;
				}
			}
			bCommit = true;
		} finally {
			pconnection.closeResultsetNoEx(rs);

			if (bCommit) {
				pconnection.commitUserTransactionNoEx();
			} else {
				pconnection.rollbackUserTransactionNoEx();
			}
			pconnection.deallocateUserConnectionNoEx(handle);
		}

		// Without an input array, the validated IN/OUT/INOUT rows are used, falling back to every
		// non-result row when none qualify.
		if (paInpParams == null) {
			int iCount = vctResult.size();
			Vector vctParams = vctResult;
			if (iCount == 0) {
				iCount = vctAllParams.size();
				vctParams = vctAllParams;
			}
			paInpParams = new StProcParam[iCount];
			for (int i = 0; i < iCount; i++) {
				paInpParams[i] = new StProcParam();
				pPrmUpdJDBC = (ParamUpdaterJDBC) vctParams.elementAt(i);
				pPrmUpdJDBC.update(paInpParams[i]);
			}
			return paInpParams;
		}

		int iCount = 0;
		Vector vctParams = null;
		// Validated rows are used if they cover the array, otherwise all parameter rows if they
		// do; failing both, only as many slots as there are parameter rows are filled. Example: 3
		// slots, 2 validated and 4 parameter rows use the first 3 parameter rows.
		if (paInpParams.length <= vctResult.size()) {
			iCount = paInpParams.length;
			vctParams = vctResult;
		} else if (paInpParams.length <= vctAllParams.size()) {
			iCount = paInpParams.length;
			vctParams = vctAllParams;
		} else {
			iCount = vctAllParams.size();
			vctParams = vctAllParams;
		}

		boolean bIsOracle = serverInfo instanceof OracleServerInfo;
		for (int i = 0; i < iCount; i++) {
			pPrmUpdJDBC = (ParamUpdaterJDBC) vctParams.elementAt(i);
			if (!bIsOracle) {
				pPrmUpdJDBC.update(paInpParams[i]);
			} else {
				pPrmUpdJDBC.updateIgnoreTypeName(serverInfo, paInpParams[i]);
			}
		}
		return paInpParams;
	}

	static private boolean isNotProcResultType(short dbmsInOutType) {
		return dbmsInOutType != DatabaseMetaData.procedureColumnResult;
	}

	static private boolean isProcedureParameterType(short dbmsInOutType) {
		return dbmsInOutType == DatabaseMetaData.procedureColumnIn
				|| dbmsInOutType == DatabaseMetaData.procedureColumnOut
				|| dbmsInOutType == DatabaseMetaData.procedureColumnInOut;
	}

	/**
	 * Maps JDBC column kinds to ParamListParser's mode codes: IN 0, INOUT 1, OUT and RETURN 2, any
	 * other kind 1.
	 */
	static private int getInOutType(short dbmsInOutType) {
		int qmfInOutType;
		switch (dbmsInOutType) {
		case DatabaseMetaData.procedureColumnIn:
			qmfInOutType = 0;
			break;
		case DatabaseMetaData.procedureColumnInOut:
			qmfInOutType = 1;
			break;
		case DatabaseMetaData.procedureColumnOut:
			qmfInOutType = 2;
			break;
		case DatabaseMetaData.procedureColumnReturn:
			qmfInOutType = 2;
			break;
		default:
			qmfInOutType = 1;
			break;
		}
		return qmfInOutType;
	}

	private void loadFromResulSet(ResultSet rs, GenericServerInfo serverInfo)
			throws SQLException {
		m_strParamName = serverInfo.getStringFromDatabase(rs,
				4); // COLUMN_NAME
		short dbmsInOutType = rs.getShort(5); // COLUMN_TYPE
		m_iInOutType = getInOutType(dbmsInOutType);
		m_bParam = isNotProcResultType(dbmsInOutType);
		// Type fields are read only for non-result rows; resolveSQLType turns the JDBC type code
		// and name into the internal type that update stores.
		if (m_bParam) {
			m_bValidated = isProcedureParameterType(dbmsInOutType);
			m_iSQLType = rs.getShort(6); // DATA_TYPE
			m_strSQLTypeName = serverInfo.getStringFromDatabase(rs,
					7); // TYPE_NAME
			m_iPrecision = rs.getInt(8); // PRECISION
			m_iLength = rs.getInt(9); // LENGTH
			m_iScale = rs.getShort(10); // SCALE
			m_InternalType = serverInfo.resolveSQLType(m_iSQLType,
					m_strSQLTypeName);
		}
	}

	private boolean isParam() {
		return m_bParam;
	}

	private boolean isValidated() {
		return m_bValidated;
	}

	/**
	 * The type name reported by metadata is replaced by the server's name for the resolved
	 * internal type.
	 */
	private void updateIgnoreTypeName(GenericServerInfo serverInfo,
			StProcParam param) {
		update(param);
		param.setSQLTypeName(serverInfo.getTypeSpec(m_InternalType)
				.getTypeName());
	}

	private void update(StProcParam param) {
		param.setParamName(m_strParamName);
		param.setInOutType(m_iInOutType);
		param.setDataType(m_iSQLType, m_InternalType);
		param.setSQLTypeName(m_strSQLTypeName);
		param.setPrecision(m_iPrecision);
		param.setLength(m_iLength);
		param.setScale(m_iScale);
	}

	String m_strParamName;
	int m_iInOutType;
	int m_iSQLType;
	DataTypes m_InternalType;
	String m_strSQLTypeName;
	int m_iPrecision;
	int m_iScale;
	int m_iLength;
	boolean m_bValidated;
	boolean m_bParam;
}
