/*
 * Builds XML describe requests for OLAP metadata and sends them through a stored procedure call on
 * a QMFConnection. It keeps the last response and its metadata. requestObject fills the templates,
 * makes sure a callable statement is prepared, runs it and closes it, then returns both output
 * strings. Statement creation and release go through one lock object, so cancel from another
 * thread sees either a live statement or null. Stored responses are cleared whenever a statement
 * is prepared or new parameters are set.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFConnectionHandle;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.MessageFormatter;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.sql.Types;

//API Calls - Submit Request
//API Calls - Provide Response
//API Calls - Format Request
public class OlapApiMgr {
	/**
	 * Templates are filled positionally by MessageFormatter; here {0} receives the whole describe
	 * element.
	 */
	private static final String OLAP_REQUEST = "<olap:request xmlns:olap=\"http://www.ibm.com/olap\" \n"
			+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" \n"
			+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" \n"
			+ " version=\"8.1.2.1.0\" >\n {0}\n</olap:request>";
	/**
	 * {0} is the object type, {1} is "yes" or "no" for recursion, and {2} is a restriction element
	 * or an empty string.
	 */
	private static final String OLAP_DESCRIBE = "<describe objectType=\"{0}\" recurse=\"{1}\"> \n {2}\n</describe> \n ";
	private static final String OLAP_RESTRICTION = "<restriction>\n{0}</restriction>";
	private static final String AND = "and";
	private static final String EQ = "=";
	private static final String YES = "yes";
	private static final String NO = "no";
	private static final String OLAP_PREDICATE = "   <predicate property=\"{0}\" operator=\"{1}\" value=\"{2}\"/> \n";
	private static final String OLAP_COMPLEX_PREDICATE = " <complexPredicate operator=\"{0}\"> \n"
			+ "  {1}\n </complexPredicate>\n";

	// JDBC
	private QMFConnection m_conn;
	private CallableStatement m_stmt;

	// Request
	private String m_strRequest;
	private String m_strRequestMetadata;

	// Response
	private String m_strResponse;
	private String m_strResponseMetadata;

	// syncronizing object for creating or deleting statement object
	private Object m_objStatementCreateDeleteSyncronizer;

	public OlapApiMgr(QMFConnection conn) {
		if (conn == null) {
			throw new IllegalArgumentException();
		}
		// Save current connection object
		m_conn = conn;
		// syncronizing object for creating or deleting statement object
		m_objStatementCreateDeleteSyncronizer = new Object();
		// set statement and internal data strings are initially empty
		m_stmt = null;

		m_strResponse = null;
		m_strResponseMetadata = null;
		// set statement and internal data strings are initially empty
		clearStoredResponse();
	}

	private void clearStoredResponse() {
		m_strResponseMetadata = null;
		m_strResponse = null;
	}

	public void setRequest(String strRequest) {
		m_strRequest = strRequest;
	}

	public void setRequestMetadata(String strRequestMetadata) {
		m_strRequestMetadata = strRequestMetadata;
	}

	public void setParameters(String strRequest, String strRequestMetadata) {
		// clear all internal data strings
		clearStoredResponse();
		// set parameter an metadata strings
		setRequest(strRequest);
		setRequestMetadata(strRequestMetadata);
	}

	// whether the statement is prepared
	public boolean isStatementPrepared() {
		return m_stmt != null;
	}

	// returns the connection URL, or an empty string on failure
	public String getServerName() {
		QMFConnectionHandle connHandle = null;
		String strServerName = "";
		try {
			try {
				// The handle must be allocated before the user connection is used, and the finally
				// block releases it even when the metadata lookup fails.
				connHandle = m_conn.allocateUserConnection();
				Connection innerConn = m_conn.getUserConnection();
				DatabaseMetaData md = innerConn.getMetaData();
				strServerName = md.getURL();
			} finally {
				m_conn
						.deallocateUserConnectionNoEx(connHandle);
			}
		} catch (QMFException ex) {
			DebugTracer.errPrintStackTrace(ex);

		} catch (SQLException ex) {
			// an empty server name is returned
		}
		return strServerName;
	}

	private void prepareStatement() throws QMFException, SQLException {
		clearStoredResponse();
		// Parameter 1 carries the request, parameter 2 is both set before the call and read back
		// as metadata, and parameter 3 returns the response.
		m_stmt = m_conn
				.prepareUserCall("CALL DB2INFO.MD_MESSAGE (?,?,?)");
		m_stmt.registerOutParameter(2, Types.LONGVARCHAR);
		m_stmt.registerOutParameter(3, Types.LONGVARCHAR);
	}

	private void execute(boolean fClose) throws QMFException, SQLException {
		// prepare statement if needed
		if (m_stmt == null)
			prepareStatement();
		m_stmt.setString(1, m_strRequest);
		m_stmt.setString(2, m_strRequestMetadata);
		m_stmt.execute();

		// The outputs can only be read after execute has run the call.
		m_strResponseMetadata = m_stmt.getString(2);
		m_strResponse = m_stmt.getString(3);

		// release an statement and commit connection object
		if (fClose) {
			synchronized (m_objStatementCreateDeleteSyncronizer) {
				try {
					m_stmt.close();
				} catch (SQLException ex) {
					DebugTracer.errPrintStackTrace(ex);
				}
				m_stmt = null;
			}
			m_conn.commitUserTransactionNoEx();
		}
	}

	public String getMetadata() {
		return m_strResponseMetadata;
	}

	public String getResponse() {
		return m_strResponse;
	}

	public OlapApiMgrData requestObject(String strObjectType, String strSchema,
			String strName, boolean fRecurse) throws QMFException, SQLException {
		// With schema "S" and a null name, one predicate is built and wrapped in a restriction;
		// with both null, {2} of the describe template stays empty.
		String strXMLPredicates = "";
		String strRecurse = NO;
		int iPredicates = 0;
		if (fRecurse)
			strRecurse = YES;
		// schema
		if (strSchema != null) {
			strXMLPredicates = MessageFormatter.format(OLAP_PREDICATE,
					"schema", EQ, escapeXmlAttribute(strSchema));
			iPredicates++;
		}
		// name
		if (strName != null) {
			strXMLPredicates += MessageFormatter.format(OLAP_PREDICATE,
					"name", EQ, escapeXmlAttribute(strName));
			iPredicates++;
		}
		if (iPredicates > 0) {
			strXMLPredicates = MessageFormatter.format(OLAP_RESTRICTION,
					strXMLPredicates);
		}
		String strXMLDescribe = MessageFormatter.format(OLAP_DESCRIBE,
				strObjectType, strRecurse, strXMLPredicates);
		String strXMLRequest = MessageFormatter.format(OLAP_REQUEST,
				strXMLDescribe);
		// The metadata input sent with each object request is an empty string.
		String strXMLRequestVersion = "";
		// Preparing under the lock keeps cancel from seeing a statement that is only half set up.
		synchronized (m_objStatementCreateDeleteSyncronizer) {
			if (!isStatementPrepared())
				prepareStatement();
		}
		setRequest(strXMLRequest);
		setRequestMetadata(strXMLRequestVersion);

		// Closing after each request means every call to requestObject works on a newly prepared
		// statement.
		execute(true);

		return new OlapApiMgrData(getMetadata(), getResponse());

	}

	public void cancel() throws SQLException {
		synchronized (m_objStatementCreateDeleteSyncronizer) {
			// No statement means nothing is running, so cancel returns quietly.
			if (m_stmt == null)
				return;
			m_stmt.cancel();
		}
	}

	// escapes characters with special meaning in XML attribute values
	private static String escapeXmlAttribute(String strValue) {
		// For example, a"b&c becomes a&quot;b&amp;c, and all other characters are copied
		// unchanged.
		StringBuffer sbResult = new StringBuffer(strValue.length());
		for (int i = 0; i < strValue.length(); i++) {
			char ch = strValue.charAt(i);
			switch (ch) {
			case '&':
				sbResult.append("&amp;");
				break;
			case '<':
				sbResult.append("&lt;");
				break;
			case '>':
				sbResult.append("&gt;");
				break;
			case '"':
				sbResult.append("&quot;");
				break;
			case '\'':
				sbResult.append("&apos;");
				break;
			default:
				sbResult.append(ch);
			}
		}
		return sbResult.toString();
	}
}
