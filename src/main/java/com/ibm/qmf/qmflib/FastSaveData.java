/*
 * Saves a query's results into a table by running INSERT INTO the table followed by the source
 * query text on the user connection. save checks permission and the inherited session, then works
 * on the target table. If the table is missing, it is created from the result set metadata; if it
 * exists, type compatibility is checked and, when replacing, its rows are deleted. It then sets an
 * optional table comment, inserts and commits. The insert uses m_strSourceQuery, which starts as
 * an empty string until setSourceQuery is called.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.ColumnsEnumerator;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.util.MessageFormatter;

import java.sql.SQLException;
import java.sql.Statement;

public class FastSaveData extends BaseSaveData
{
    public FastSaveData()
    {
    }
    public String getSourceQuery()
    {
        return m_strSourceQuery;
    }
    public void setSourceQuery(String strSourceQuery)
    {
        m_strSourceQuery = strSourceQuery;
    }
    
    public void save(QMFSession session) throws QMFDbioException, QMFException, SQLException
    {
        // The permission check runs before any connection is allocated.
        session.checkAllowSaveData();

        GenericServerInfo dbInfo = session.getUserServerInfo();

		// When the inherited m_session is set, it must be a different session object with equal
		// logon info. The same session throws IllegalArgumentException, and different logon info
		// throws QMFException(40).
		if (m_session != null) 
		{
			if (m_session == session) 
			{
				throw new IllegalArgumentException(
					QMF
						.getResourceString(
							session.getLocalizator(),
							"IDT_QMFException_SessionShouldBeDifferent"));
			}
			if (!m_session
				.getQMFConnection()
				.getLogonInfo()
				.equals(session.getQMFConnection().getLogonInfo())) 
			{
				throw new QMFException(40);
			}
		}
		

        QMFConnection connection = session.getQMFConnection();
        String fullTableName = dbInfo.enquoteTableName(m_strOwner, m_strName);
		// Stays false until the final commit, so any exception before it triggers the rollback in
		// the finally block.
		boolean completedOk = false;

		QMFConnectionHandle mcon = null;

		try 
		{
			mcon = connection.allocateUserConnection();

			// rev keeps the result set's own column names. cev below is a separate enumerator
			// whose names are shortened to the server's maximum column name length, and both are
			// passed to defineColumnLabels.
			ColumnsEnumerator rev = new ColumnsEnumerator(dbInfo, m_rs.getMetaData());
			ColumnsEnumerator ev = BaseSaveData.getTableColumnsEnumerator(session, m_strOwner, m_strName);

			// A null enumerator is taken to mean that the target table does not exist yet.
			if (ev == null) 
			{
				ColumnsEnumerator cev = new ColumnsEnumerator(dbInfo, m_rs.getMetaData());
				cev.fixNames(dbInfo.getMaxColumnNameLength());
                createTable(connection, cev);
                
                if (dbInfo.supportsLabelOn())
                    defineColumnLabels(connection, rev, cev);

                // This commits at once, so the new table remains even if the later insert fails
                // and is rolled back.
                connection.commitUserTransaction();
            } 
			else 
			{
				// All columns from 0 to rev.getSize() are checked against the existing table
				// before any rows change.
				checkTypeCompatibility(rev, 0, rev.getSize(), ev, dbInfo);

				// The delete is not committed here; it is committed together with the insert, or
				// rolled back if a later step fails.
				if (m_bReplace) 
				{
                    StringBuffer sbDeleteStatement = new StringBuffer();
                    sbDeleteStatement.append(DELETE_FROM);
                    sbDeleteStatement.append(fullTableName);
                    Statement cs = null;
                    try
                    {
                        cs = connection.createUserStatement();
                        cs.executeUpdate(sbDeleteStatement.toString());
                    }
                    finally
                    {
                        connection.closeStatementNoEx(cs);
                        cs = null;
                    }
				}
			}
			
			if (m_strComment != null && m_strComment.length() > 0)
				setCommentOnTable( connection, fullTableName, m_strComment );
            
            // {0} takes the quoted owner and table name and {1} the source query after
            // removeOrderByClause.
            final String strToExecute = MessageFormatter.format(INSERT_PATTERN, fullTableName, removeOrderByClause(m_strSourceQuery, dbInfo));
			Statement cs = null;
            try
            {
                cs = connection.createUserStatement();
                cs.executeUpdate(strToExecute);
            }
            finally
            {
                connection.closeStatementNoEx(cs);
                cs = null;
            }

			connection.commitUserTransaction();
			completedOk = true;
		}
        finally
        {
            if (!completedOk)
                connection.rollbackUserTransactionNoEx();
            // The user connection is released whether or not save succeeded.
            connection.deallocateUserConnectionNoEx(mcon);
        }
    }
    protected String  m_strSourceQuery = "";
    private static final String     DELETE_FROM = "DELETE FROM ";
    private static final String  INSERT_PATTERN = "INSERT INTO {0} {1}";
}
