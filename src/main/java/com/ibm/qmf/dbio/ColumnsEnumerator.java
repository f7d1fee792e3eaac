package com.ibm.qmf.dbio;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** 
 * Enumerates the columns describing in the column information 
 * set, expressed as the array of the column descriptors.
 * The controlled output ordering is held.
 **/
public class ColumnsEnumerator implements Enumeration
{
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Stays null until a constructor or initialize call assigns it; hasMoreElements, getSize and
	 * the other accessors dereference it directly.
	 */
	private ColumnDescriptor m_arrColumnData[] = null;
	/**
	 * Starts at -1, before the first element, so the first nextElement or nextColumn call returns
	 * index 0.
	 */
	private int	m_iCurrentIdx = -1;
	
	String m_strEscapeString = "\\"; //$NON-NLS-1$

	GenericServerInfo m_serverInfo = null;

	public ColumnsEnumerator(Connection connection, 
			                 GenericServerInfo serverInfo,
                             String zCat, 
                             String zSchema, 
                             String zTable, 
                             String zColumn)
                 throws SQLException
	{
		initialize(connection, serverInfo, zCat, zSchema, zTable, zColumn);
	}
	
	/**
	 * Enumerate columns of the given table using the metadata of
	 * an empty query result; falls back to the catalog metadata
	 * if the query fails
	 **/
	public ColumnsEnumerator(Connection connection, 
			                 GenericServerInfo serverInfo,
	                         String zSchema,
	                         String zTable)
	                 throws SQLException
	{
		StringBuffer buf = new StringBuffer(100);
		buf.append("SELECT * FROM "); //$NON-NLS-1$
		if (zSchema == null)
			zSchema = ""; //$NON-NLS-1$
		
		// The schema is passed as an empty string rather than null when none was given.
		buf.append(serverInfo.enquoteTableName(zSchema, zTable));
		// The condition is always false, so the query returns no rows but still yields the full
		// column metadata of the table.
		buf.append(" WHERE 1 < 0"); //$NON-NLS-1$
		
		boolean success = false;
		
		Statement stmt = null;
		ResultSet zRS = null;
		
		try
		{
			stmt = connection.createStatement();
			zRS = stmt.executeQuery(buf.toString());
			// use the resultset metadata if retrieving it successfully
			initialize(serverInfo, zRS.getMetaData());
			// Only set after the metadata has been copied, so any SQLException before this point
			// leads to the catalog lookup below.
			success = true;
		}
		catch (SQLException exc)
		{
			// If we weren't able to retrieve column data with
			// 'SELECT FROM <tab> WHERE 1 < 0'
			// the catalog metadata is used below
		}
		finally
		{
			// Both close calls swallow their own SQLException so that a failed close cannot stop
			// the fallback below.
			if (zRS != null)
			{
				try
				{
					zRS.close();
					zRS = null;
				}
				catch(SQLException sqlex)
				{
				}
			}
			
			if (stmt != null)
			{
				try
				{
					stmt.close();
					stmt = null;
				}
				catch(SQLException sqlex)
				{
				}
			}
		}
		
		// if we weren't able to set up from the resultset metadata
		// set up from the catalog metadata
		if (!success)
		{
			// In the fallback the names are passed as search patterns, so their wildcard
			// characters are escaped first, and "%" matches every column.
			initialize(connection,
					   serverInfo,
			           null, //zCat
           			   serverInfo.enquoteSearchString(zSchema),
           			   serverInfo.enquoteSearchString(zTable),
           			   "%"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Enumerate columns of the resultset metadata
	 **/
	public ColumnsEnumerator(GenericServerInfo serverInfo, 
	                         QMFResultSetMetaData metadata)
	                 throws QMFDbioException
	{
		initialize(serverInfo, metadata);
	}

	/**
	 * Enumerate columns from specified array
	 **/
	public ColumnsEnumerator(GenericServerInfo serverInfo, 
	                         ColumnDescriptor[] colDesc)
	                 throws QMFDbioException
	{
		m_serverInfo = serverInfo;
		// The escape string is read before getFilterString runs, because that method unescapes
		// patterns with it.
		m_strEscapeString = m_serverInfo.getJDBCEscapeString();
		// The caller's array is stored as given, and a later fixNames call replaces this field
		// with a new array.
		m_arrColumnData = colDesc;
	}
	
	/**
	 * Initializes the enumerator by selected element type
	 **/
	private void initialize(Connection connection, 
			                GenericServerInfo serverInfo,
			                String zCat, 
			                String zSchema, 
			                String zTable, 
			                String zColumn) 
	     throws SQLException
	{
		m_serverInfo = serverInfo;
		m_strEscapeString = m_serverInfo.getJDBCEscapeString();
	
		DatabaseMetaData dbmd;
		ResultSet zRS = null;

		// A null filter means the pattern holds an unescaped wildcard, so rows are not filtered by
		// that name.
		String zFilterSchema = getFilterString(zSchema);
		String zFilterTable = getFilterString(zTable);

		// Names containing special characters get a trailing '%';
		// the exact names are then matched against the filter strings below
		if (zFilterSchema != null && containsOneOfCharacters(zFilterSchema, m_strSpecialCharacters))
		    zSchema = zSchema + "%";  //$NON-NLS-1$
		// For example, table name "A.B" gets "A.B%" as its pattern, and rows are then kept only
		// when the table name equals "A.B" exactly.
		if (zFilterTable != null && containsOneOfCharacters(zFilterTable, m_strSpecialCharacters))
			zTable = zTable + "%"; //$NON-NLS-1$
		
		// if schema name may not be specified clear it
		if (!serverInfo.supportsSchemasInTableDefinition())
			zSchema = null;

		try
		{
			// Get the DatabaseMetaData object and a list of columns
			dbmd = connection.getMetaData();

			// A null schema here means the schema is not used to narrow the search.
			zRS = dbmd.getColumns(zCat, 
									zSchema, 
									zTable, 
									zColumn);

			// Fill the vector with every column information
			Vector colvec = new Vector();
			while (zRS.next())
			{
				ColumnDescriptor coldesc = serverInfo.describeColumn(zRS);
				
				boolean emit = true;

				// A row is dropped when either exact name differs from its filter, which also
				// removes extra matches caused by the appended '%'.
				if (zFilterSchema != null && 
				     !zFilterSchema.equals(coldesc.getTableSchema()))
					emit = false;
				if (zFilterTable != null &&
					 !zFilterTable.equals(coldesc.getTableName()))
					emit = false;

				if (emit)
					colvec.addElement(coldesc);
			}

			// Init the array of data
			m_arrColumnData = new ColumnDescriptor[colvec.size()];
			// Descriptors keep the order in which getColumns returned them.
			colvec.copyInto(m_arrColumnData);
		}
		finally 
		{
			// Close the resultset
			if (zRS != null)
			{
				try
				{
					zRS.close();
				    zRS = null;
				}
				catch (SQLException ex)
				{
				}
			}
		}
	}

	/**
	 * Initialize column enumerator by result set meta data
	 **/
	private void initialize(GenericServerInfo serverInfo, 
			                ResultSetMetaData zMetaData) 
	     throws SQLException
	{
		m_serverInfo = serverInfo;
		m_strEscapeString = m_serverInfo.getJDBCEscapeString();

		// Metadata column indexes are 1-based, and array slot iIdx - 1 holds column iIdx.
		m_arrColumnData = new ColumnDescriptor[zMetaData.getColumnCount()];
		for (int iIdx = 1; iIdx <= zMetaData.getColumnCount(); iIdx++)
			m_arrColumnData[iIdx - 1] = serverInfo.describeColumn(zMetaData, iIdx);
	}

	/**
	 * Initialize column enumerator by QMF result set meta data
	 **/
	private void initialize(GenericServerInfo serverInfo, 
			                QMFResultSetMetaData zMetaData) 
	     throws QMFDbioException
	{
		m_serverInfo = serverInfo;
		m_strEscapeString = m_serverInfo.getJDBCEscapeString();

		m_arrColumnData = new ColumnDescriptor[zMetaData.getColumnCount()];
		for (int iIdx = 1; iIdx <= zMetaData.getColumnCount(); iIdx++)
			m_arrColumnData[iIdx - 1] = new ColumnDescriptor(zMetaData, iIdx);
	}
	
	/**
	 * Tests if this enumeration contains more elements.
	 **/
	public final boolean hasMoreElements()
	{
		// For an empty array the length minus 1 is -1, so this returns false from the start.
		if (m_iCurrentIdx < m_arrColumnData.length - 1)
			return true;
		else
			return false;
	}

	/**
	 * Returns the next element of this enumeration if this
	 * enumeration object has at least one more element to provide.
	 **/
	public final Object nextElement()
	{
		m_iCurrentIdx++;
	
		// Calling this after the last element throws ArrayIndexOutOfBoundsException, because no
		// bounds check is made.
		return m_arrColumnData[m_iCurrentIdx];
	}

	/**
	 * Tests if this enumeration contains more elements.
	 * Returns true if and only if this enumeration object
	 * contains at least one more element to provide;
	 * false otherwise.
	 **/
	public final boolean hasMoreColumns()
	{
		if (m_iCurrentIdx < m_arrColumnData.length - 1)
			return true;
		else
			return false;
	}

	/**
	 * Returns the next column if this enumeration object has
	 * at least one more element to provide.
	 **/
	public final ColumnDescriptor nextColumn()
	{
		m_iCurrentIdx++;
		
		return m_arrColumnData[m_iCurrentIdx];
	}

	/**
	 * Resets the enumerator to be applied from the beginning
	 **/
	public final void reset()
	{
		// Only the position is reset; the column data stays the same.
		m_iCurrentIdx = -1; // before first
	}

	/**
	 * Gets the specified column (from 0 to n - 1)
	 **/
	public final ColumnDescriptor getColumn(int iColZeroBasedIdx)
	{
		// Throws ArrayIndexOutOfBoundsException for an index outside 0 to getSize() - 1.
		return m_arrColumnData[iColZeroBasedIdx];
	}

	/** 
	 * Returns the number of columns 
	 **/
	public final int getSize() 
	{
		return m_arrColumnData.length;
	}

	/**
	 * Returns the unescaped name for a search pattern, or null
	 * if the pattern contains unescaped wildcard characters
	 **/
	private final String getFilterString(String sPattern)
	{
		// check if there is a wildcard chars
		int iSourceLength = sPattern.length();
		int iEscLen = m_strEscapeString.length();
		StringBuffer buf = new StringBuffer(iSourceLength);
		for (int i = 0; i < iSourceLength; i++)
		{
			// The escape string can be longer than one character, so it is compared as a region of
			// that length.
			if (sPattern.regionMatches(false, i, m_strEscapeString, 0, iEscLen))
			{
				// unescape
				i += iEscLen;
				// An escape at the very end of the pattern escapes nothing and adds nothing to the
				// result.
				if (i < iSourceLength)
				{
					// one more escaped character
					if (sPattern.regionMatches(false, i, m_strEscapeString, 0, iEscLen))
					{
						buf.append(m_strEscapeString);
						// Minus one because the loop's own i++ steps past the final character of
						// the second escape.
						i += iEscLen - 1;
					}
					else
						buf.append(sPattern.charAt(i));
				}
			}
			else
			{
				char chService = sPattern.charAt(i);
				// Any wildcard that is not escaped makes the pattern unusable as an exact name, so
				// null is returned.
				if (m_serverInfo.isWildcardChar(chService))
					return null;
				else
					buf.append(chService);
			}
		}
		return buf.toString();
	}

	/**
	 * The characters checked to decide whether initialize appends '%' to a schema or table name.
	 */
	private final  static String m_strSpecialCharacters = ".,\"'#?$%"; //$NON-NLS-1$
	private final boolean containsSpecialCharacters(String zData)
	{
		return containsOneOfCharacters(zData, m_strSpecialCharacters);
	}

	private final boolean containsOneOfCharacters(String zData, String zSpecials)
	{
		// Scans the specials from last to first; the order does not change the result.
		for (int iPos = zSpecials.length() - 1; iPos >= 0; iPos--)
			if (zData.indexOf(zSpecials.charAt(iPos)) >= 0)
				return true;

		return false;
	}

 	public void fixNames()
	{
 		fixNames(0);
	}

	/**
	 * Fixes the empty and duplicate column names, modifies
	 * them such they're unique, replaces empty names by "COL#"
	 * names
	 **/
 	public void fixNames(int iMaxColNameLen)
	{
		// Replaces the stored array with renamed copies, so columns already returned keep their
		// old names.
		m_arrColumnData = fixDuplicateNames(m_arrColumnData, iMaxColNameLen);
	}
 	
 	public static ColumnDescriptor[] fixDuplicateNames(ColumnDescriptor[] arrColumns, int iMaxColNameLen)
	{
		ColumnDescriptor[] arrFixedColumns = new ColumnDescriptor[arrColumns.length];
		// Generated names for empty columns count up separately from the duplicate suffixes,
		// giving COL1, COL2 and so on.
		int iColSeq = 1;
		 
		int iColsCount = arrColumns.length;
		// Suffix counter shared by all columns
		int iLongestUniqueSuffixId = 0;
		// Column names search table
		Hashtable srchTab = new Hashtable(iColsCount);

		for (int iColNum = 0;iColNum < iColsCount;iColNum++)
		{
			ColumnDescriptor colDesc = arrColumns[iColNum];
			if (colDesc == null)
				continue;
			String zUnProcessedColName = colDesc.getColumnName();
			// A null column name throws NullPointerException here.
			if (zUnProcessedColName.length() == 0)
				zUnProcessedColName = "COL" + iColSeq++; //$NON-NLS-1$
			
			if (iMaxColNameLen > 0 && zUnProcessedColName.length() > iMaxColNameLen)
				 zUnProcessedColName = zUnProcessedColName.substring(0, iMaxColNameLen);
			
			// Generate other name for column if it has a
			// duplicated	name
			String zFinalColName = zUnProcessedColName;

			// The loop is capped at 10000 tries so that truncation cannot make it run forever.
			int iId = 10000; // Finite loop candidate
			while (iId > 0 && srchTab.containsKey(zFinalColName))
			{
				--iId;
				iLongestUniqueSuffixId++;

				 // Suffixes are added onto the name built so far. For example, A, A, A becomes A,
				 // A1, A12, because the counter is shared and keeps growing.
				 zFinalColName = zFinalColName + iLongestUniqueSuffixId;
				 if (iMaxColNameLen > 0 && zFinalColName.length() > iMaxColNameLen)
					 zFinalColName = zFinalColName.substring(zFinalColName.length() - iMaxColNameLen);
			}
			
			// Null input slots stay null in the result, because the loop skipped them earlier.
			arrFixedColumns[iColNum] = new ColumnDescriptor(colDesc, zFinalColName, zFinalColName);
			 // Remember the name for further name corrections
			srchTab.put(zFinalColName, arrFixedColumns[iColNum]);
		}

		return arrFixedColumns;
	}
 	
 	private static ColumnDescriptor[] fixDuplicateNamesOld(ColumnDescriptor[] arrColumns, int iMaxColNameLen)
	{
		ColumnDescriptor[] arrFixedColumns = new ColumnDescriptor[arrColumns.length];
		int iColSeq = 1;
		 
		int iColsCount = arrColumns.length;
		// Column names search table
		Hashtable srchTab = new Hashtable(iColsCount);

		for (int iColNum = 0;iColNum < iColsCount;iColNum++)
		{
			ColumnDescriptor colDesc = arrColumns[iColNum];
			if (colDesc == null)
				continue;
			String zUnProcessedColName = colDesc.getColumnName();
			if (zUnProcessedColName.length() == 0)
				zUnProcessedColName = "COL" + iColSeq++; //$NON-NLS-1$
			
			if (iMaxColNameLen > 0 && zUnProcessedColName.length() > iMaxColNameLen)
				 zUnProcessedColName = zUnProcessedColName.substring(0, iMaxColNameLen);
			
			// Generate other name for column if it has a
			// duplicated	name
			String zFinalColName = zUnProcessedColName;

			int iColUniqueId = 0;

			int iId = 10000; // Finite loop candidate
			while (iId > 0 && srchTab.containsKey(zFinalColName))
			{
				--iId;
				// Names are not unique beginning from the second
				iColUniqueId++;

				 // Each try adds the suffix to the base name, so A, A, A becomes A, A1, A2.
				 zFinalColName = zUnProcessedColName + iColUniqueId;
				 if (iMaxColNameLen > 0 && zFinalColName.length() > iMaxColNameLen)
				 {
					 // shorten the base name so that the name with the index
					 // fits the allowed name length
					 if (zUnProcessedColName.length() > 1)
						 zUnProcessedColName = zUnProcessedColName.substring(0, zUnProcessedColName.length() - 1);
					 else
					 {
						 // Once the base is down to one character it is reset to COL with suffix
						 // 1, and the loop keeps trying from there.
						 zUnProcessedColName = "COL"; //$NON-NLS-1$
						 iColUniqueId = 1;
					 }
					 zFinalColName = zUnProcessedColName + iColUniqueId;
				 }
			}
			
			arrFixedColumns[iColNum] = new ColumnDescriptor(colDesc, zFinalColName, zFinalColName);
			 // Remember the name for further name corrections
			srchTab.put(zFinalColName, arrFixedColumns[iColNum]);
		}

		return arrFixedColumns;
	}

	/**
	 * Returns true if represented columns contains any data of type
	 * DataType. False otherwise.
	 */
	public boolean containsType(DataTypes type)
	{
		return containsType(type, 0, m_arrColumnData.length);
	}

	/**
	 * Returns true if represented columns contains any data of type
	 * DataType in range [start; end). False otherwise.
	 */
	public boolean containsType(DataTypes type, int start, int end)
	{
		int colCount = m_arrColumnData.length;
		// The end index is exclusive and is not checked against the array length.
		for (int i = start; i < end; ++i)
		{
			// DataTypes values are compared by reference, so each type must be a single shared
			// instance.
			if (m_arrColumnData[i].getDataType() == type)
				return true;
		}
		return false;
	}

	/**
	 * Returns true if represented columns contains any lob. False otherwise.
	 */
	public boolean containsLobs()
	{
		return containsLobs(0, m_arrColumnData.length);
	}

	/**
	 * Returns true if represented columns contains any lob in range [start; end).
	 * False otherwise.
	 */
	public boolean containsLobs(int start, int end)
	{
		// Only BLOB, CLOB and DBCLOB count as LOB types here.
		return containsType(DataTypes.BLOB, start, end) || containsType(DataTypes.CLOB, start, end) || 
			containsType(DataTypes.DBCLOB, start, end);
	}

} // of class ColumnsEnumerator
