package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.BlobLocator;
import com.ibm.qmf.dbio.ClobLocator;
import com.ibm.qmf.dbio.ColumnDescriptor;
import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.qmflib.governor.QMFGovernedAdapterException;
import com.ibm.qmf.qmflib.governor.SummarizedLimits;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.MessageFormatter;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
Implements the functionality of the <b>Save Data</b> command. Saves the data to the database
*/
public class SaveData extends BaseSaveData
{
	private static final String DELETE_FROM = "DELETE FROM ";
	private static final String INSERT_PATTERN = "INSERT INTO {0} ({1}) VALUES ({2})";
	private static final char CH_COMMA = ',';
	private static final char CH_QUESTION_MARK = '?';

	protected int m_iFirstRow = 0;
	protected int m_iLastRow = -1;
	protected int m_iFirstCol = 0;
	protected int m_iLastCol = -1;
	protected int m_iCommitScope = 0;

/**
Returns commit scope, used by the <code>Save Data</code> command.
@see #setCommitScope
*/
	public int getCommitScope ()
	{
		return m_iCommitScope;
	}

/**
Sets commit scope, used by the <code>Save Data</code> command. Zero value means that commit should be done
only once, after processing the last row
@see #getCommitScope
*/
	public void setCommitScope (int iCommitScope)
	{
		m_iCommitScope = iCommitScope;
	}

/**
Returns the first column to start saving from. Default value is 0
*/
	public int getFirstCol ()
	{
		return m_iFirstCol;
	}

/**
Sets the first column to start saving from. Default value is 0
*/
	public void setFirstCol (int value)
	{
		m_iFirstCol = value;
	}

/**
Returns the first row to start saving from. Default value is 0
*/
	public int getFirstRow ()
	{
		return m_iFirstRow;
	}

/**
Sets the first row to start saving from. Default value is 0
*/
	public void setFirstRow (int value)
	{
		m_iFirstRow = value;
	}

/**
Returns the least index of a column which should not be saved. Default value is -1 meaning that all columns
will be saved
*/
	public int getLastCol ()
	{
		return m_iLastCol;
	}

/**
Sets the least index of a column which should not be saved. Default value is -1 meaning that all columns
will be saved
*/
	public void setLastCol (int value)
	{
		m_iLastCol = value;
	}

/**
Returns the least index of a row which should not be saved. Default value is -1 meaning that all rows
will be saved
*/
	public int getLastRow ()
	{
		return m_iLastRow;
	}

/**
Sets the least index of a row which should not be saved. Default value is -1 meaning that all rows
will be saved
*/
	public void setLastRow (int value)
	{
		m_iLastRow = value;
	}

/**
Saves the data to the specified session. 
@exception IllegalArgumentException If data belongs to the specified session
@exception SQLException
@exception QMFException
@exception QMFDbioException
@exception IndexOutOfBoundsException
@exception QMFGovernedAdapterException
*/
	public void save (QMFSession session)
		throws SQLException, QMFException, QMFDbioException
	{
		// Saving into the session the data was fetched from is refused. Reading m_rs while
		// inserting into the same connection could interfere with that result set.
		if ((null != m_session) && (m_session == session))
			throw new IllegalArgumentException (QMF.getResourceString (session.getLocalizator (), "IDT_QMFException_SessionShouldBeDifferent"));

		SummarizedLimits limits = session.getSummarizedLimits ();
		session.checkAllowSaveData ();

		QMFConnection conn = session.getQMFConnection ();
		GenericServerInfo si = conn.getUserServerInfo ();
		String strTableName = si.enquoteTableName (m_strOwner, m_strName);
		int iColumnCount = m_rs.getMetaData ().getColumnCount ();

		int iLastCol = m_iLastCol;
		if (-1 == iLastCol)
			iLastCol = iColumnCount;
		int iLastRow = m_iLastRow;
		if (-1 == iLastRow)
			iLastRow = Integer.MAX_VALUE;

		// The last column and last row are exclusive bounds, and the range must be non-empty. Any
		// violation is rejected before a connection is allocated or anything is written.
		if ((m_iFirstCol < 0) || (m_iFirstCol >= iColumnCount) || (iLastCol < 1) || (iLastCol > iColumnCount) || (m_iFirstCol >= iLastCol) || (m_iFirstRow < 0) || (iLastRow < 1) || (m_iFirstRow >= iLastRow))
		{
			throw new IndexOutOfBoundsException ();
		}

		boolean bGood = false;
		QMFConnectionHandle connh = null;
		PreparedStatement prst = null;
		try
		{
			connh = conn.allocateUserConnection ();
			com.ibm.qmf.dbio.ColumnsEnumerator columnsEnumerator = new com.ibm.qmf.dbio.ColumnsEnumerator (si, m_rs.getMetaData ());
			com.ibm.qmf.dbio.ColumnsEnumerator tableColumnsEnumerator = getTableColumnsEnumerator (session, m_strOwner, m_strName);
			// Ends the transaction opened by the catalog lookups, so a later rollback undoes only
			// the changes made by this save.
			conn.commitUserTransaction ();

			if (null == tableColumnsEnumerator)
			{
			// no such table - create it
				GenericServerInfo siSource = null;
				if (null != m_session)
				// the data was fetched
					siSource = m_session.getUserServerInfo ();

				com.ibm.qmf.dbio.ColumnsEnumerator createEnum;
				// When the data came from another session, its server info is used to describe the
				// source types for the new table, and the names are then shortened to fit this
				// server.
				if (null != siSource)
				{
					createEnum = new com.ibm.qmf.dbio.ColumnsEnumerator (siSource, m_rs.getMetaData ());
				}
				else
					createEnum = new com.ibm.qmf.dbio.ColumnsEnumerator (si, m_rs.getMetaData ());
				createEnum.fixNames (si.getMaxColumnNameLength ());

				createTable (conn, createEnum, m_iFirstCol, iLastCol);
				// The table is read back from the catalog, so the insert uses the column names and
				// types as the server actually created them.
				tableColumnsEnumerator = getTableColumnsEnumerator (session, m_strOwner, m_strName);
				if (si.supportsLabelOn ())
					defineColumnLabels (conn, columnsEnumerator, tableColumnsEnumerator, m_iFirstCol, iLastCol);
				conn.commitUserTransaction ();
			}
			else
			{
			// check type compatibility
				checkTypeCompatibility (columnsEnumerator, m_iFirstCol, iLastCol, tableColumnsEnumerator, si);

				// With replace, the old rows are deleted in the same transaction as the inserts,
				// so a failure during the inserts rolls the delete back too.
				if (m_bReplace)
				{
				// delete all rows from table
					StringBuffer sbSql = new StringBuffer ();
					sbSql.append (DELETE_FROM);
					sbSql.append (strTableName);

					Statement stat = null;
					try
					{
						stat = conn.createUserStatement ();
						stat.executeUpdate (sbSql.toString ());
					}
					finally
					{
						conn.closeStatementNoEx (stat);
						stat = null;
					}
				}
			}

			if ((null != m_strComment) && (m_strComment.length () > 0))
				setCommentOnTable (conn, strTableName, m_strComment);

			boolean bScanNameless = (si.supportsRowid () || getExcludeRowid ());

			int iColAmount = tableColumnsEnumerator.getSize ();
			StringBuffer sbColumnNames = new StringBuffer (iColAmount * 32);
			StringBuffer sbColumnValues = new StringBuffer (iColAmount + 30);
			String strDelimiter = "";

			for (int i=0; i<iColAmount; i++)
			{
				ColumnDescriptor dcDestination = tableColumnsEnumerator.getColumn (i);
				boolean bDoIt = true;
				// ROWID columns are left out of the insert list when the server supports ROWID or
				// exclusion is requested. The row loop below must skip exactly the same columns.
				if (bScanNameless)
				{
					if (dcDestination.getDataType () == DataTypes.ROWID)
						bDoIt = false;
				}
				if (bDoIt)
				{
					// The values buffer is empty only before the first column that is kept, so
					// this tests whether a comma is needed even when leading ROWID columns were
					// skipped.
					if (0 != sbColumnValues.length ())
					{
					// not first time
						sbColumnNames.append (CH_COMMA);
						sbColumnValues.append (CH_COMMA);
					}

					String strColumnName = dcDestination.getColumnName ();
					sbColumnNames.append (si.enquoteIdentifier (strColumnName));
					sbColumnValues.append (CH_QUESTION_MARK);
				}
			}

			String strPreparedStatement = MessageFormatter.format (INSERT_PATTERN, strTableName, sbColumnNames.toString (), sbColumnValues.toString ());
			DebugTracer.outPrintln (strPreparedStatement);
			prst = conn.prepareUserStatement (strPreparedStatement);
			boolean bMore = true;

			int iRowsToSkip = m_iFirstRow;
			// Calls next() m_iFirstRow + 1 times, because the cursor starts before the first row.
			// For example, a first row of 2 calls next() three times and leaves the cursor on
			// zero-based row 2. If the data runs out first, bMore is false and nothing is
			// inserted.
			while ((bMore) && (iRowsToSkip >= 0))
			{
			// skip rows from header to given start row
				bMore = m_rs.next ();
				iRowsToSkip--;
			}

			// The last row is exclusive, so first 2 and last 5 save three rows. With the -1
			// default the end is Integer.MAX_VALUE, and since the first row is at least 0 the
			// difference cannot overflow.
			int iMaxRows = iLastRow - m_iFirstRow;
			int iRowsInCommit = 0;
			while ((iMaxRows > 0) && (bMore))
			{
				int iActualStartParam = 1;

				for (int sourceColNo = m_iFirstCol, resultColNo = 0; sourceColNo < iLastCol; sourceColNo++, resultColNo++)
				{
					ColumnDescriptor dcSource = columnsEnumerator.getColumn (sourceColNo);
					ColumnDescriptor dcDestination = tableColumnsEnumerator.getColumn (resultColNo);
					DataTypes dtSrc = dcSource.getDataType ();
					DataTypes dtDst = dcDestination.getDataType ();
					boolean bDoIt = true;

					// This ROWID skipping must match the column list built above. Every skipped
					// column lowers the parameter index, and the increment at the loop end cancels
					// that, so parameters stay contiguous and their count equals the '?' count.
					if (bScanNameless)
					{
						if (dtSrc == DataTypes.ROWID)
						{
						// skip rowid column
							iActualStartParam--;
							if (dtDst != DataTypes.ROWID)
								resultColNo--;
							bDoIt = false;
						}
						else if (dtDst == DataTypes.ROWID)
						{
						// skip rowid column
							sourceColNo--;
							iActualStartParam--;
							bDoIt = false;
						}
					}

					if (bDoIt)
					{
					// dispatch on the type category of the destination column
						switch (dtDst.value ())
						{
						case 1:
							// The governor check applies to every row, even one whose LOB value
							// turns out to be NULL.
							if (!limits.isLobSaveEnabled ())
							{
								GovernorException e = new GovernorException (67);
								throw new QMFGovernedAdapterException (e);
							}
							BlobLocator blob = m_rs.getBlob (sourceColNo + 1);
							if (null != blob)
							{
								limits.checkAllowedLOBSize (blob.length ());
								si.setBlobToStatement (prst, iActualStartParam, blob);
							}
							break;

						case 2:
						case 22:
							if (!limits.isLobSaveEnabled ())
							{
								GovernorException e = new GovernorException (67);
								throw new QMFGovernedAdapterException (e);
							}
							ClobLocator clob = m_rs.getClob (sourceColNo + 1);
							if (null != clob)
							{
								limits.checkAllowedLOBSize (clob.length ());
								si.setClobToStatement (prst, iActualStartParam, clob);
							}
							break;

						case 3:
						case 8:
						case 12:
							{
								String strValue = m_rs.getString (sourceColNo + 1);
								if (null != strValue)
									si.setStringToStatement (prst, iActualStartParam, strValue, dcDestination.getBytesSize ());
							}
							break;

						case 17:
						case 18:
						case 19:
							{
								String strValue = m_rs.getString (sourceColNo + 1);
								if (null != strValue)
									si.setStringToGraphicColumn (prst, iActualStartParam, strValue, dcDestination.getBytesSize ());
							}
							break;

						case 5:
						case 16:
							{
								BigDecimal ai = m_rs.getBigDecimal (sourceColNo + 1);
								if (null != ai)
									prst.setBigDecimal (iActualStartParam, ai);
								break;
							}

						case 15:
							prst.setFloat (iActualStartParam, m_rs.getFloat (sourceColNo + 1));
							break;

						case 6:
							prst.setDouble (iActualStartParam, m_rs.getDouble (sourceColNo + 1));
							break;

						case 4:
							java.sql.Date dt = m_rs.getDate (sourceColNo + 1);
							if (null != dt)
								prst.setDate (iActualStartParam, dt);
							break;

						case 10:
							java.sql.Time tm = m_rs.getTime (sourceColNo + 1);
							if (null != tm)
								prst.setTime (iActualStartParam, tm);
							break;

						case 11:
							java.sql.Timestamp ts = m_rs.getTimestamp (sourceColNo + 1);
							if (null != ts)
								prst.setTimestamp (iActualStartParam, ts);
							break;

						case 7:
						case 9:
						case 20:
							prst.setInt (iActualStartParam, m_rs.getInt (sourceColNo + 1));
							break;

						default:
							byte[] bytes = m_rs.getBytes (sourceColNo + 1);
							if (null != bytes)
								prst.setBytes (iActualStartParam, bytes);
							break;
						}

						// This runs after every getter. Primitive getters return 0 for SQL NULL
						// and object getters leave the parameter unset, so this call is what
						// actually binds NULL, using the destination's SQL type.
						if (m_rs.wasNull ())
							prst.setNull (iActualStartParam, dcDestination.getSQLType ());
					}
					iActualStartParam++;
				}

				prst.executeUpdate ();
				iRowsInCommit++;
				// Commits every m_iCommitScope rows. A scope of 0 or less never commits here, so
				// all rows are committed together after the loop.
				if ((iRowsInCommit >= m_iCommitScope) && (m_iCommitScope > 0))
				{
					conn.commitUserTransaction ();
					iRowsInCommit = 0;
				}

				iMaxRows--;
				bMore = m_rs.next ();
			}

			prst.close ();
			prst = null;

			// Commits the rows left over from the last partial scope. It is skipped when the count
			// was just reset to 0 at an exact multiple of the scope.
			if (iRowsInCommit > 0)
				conn.commitUserTransaction ();

			bGood = true;
		}
		finally
		{
			conn.closeStatementNoEx (prst);
			prst = null;

			// Any exception before bGood is set rolls back uncommitted work. Batches committed
			// earlier and a table already created stay in place.
			if (!bGood)
				conn.rollbackUserTransactionNoEx ();

			conn.deallocateUserConnectionNoEx (connh);
		}
	}
}
