/*
 * Gathers the distinct non-null string values of one column from a scrollable QMFResultSet. The
 * array-returning method rewinds the cursor and scans every row into a HashSet. The Hashtable
 * overload locks the result set while scanning, then locks the table and stores each value as both
 * key and value. If the scan throws QMFDbioException, it logs the error and adds nothing.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.util.DebugTracer;

import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * DbioUtils is a helper utility class providing a methods
 * for dbio-level I/O operations and processing QMFResultSet.
 *
 */
public final class DBIOUtils
{
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * This method must not be used concurrently from other places.
	 */
	public static String[] getColumnValues(QMFResultSet resultSet, int column, boolean needEmpty)
			throws QMFDbioException
	{
		// Forward-only result sets are rejected because the scan must rewind with beforeFirst.
		if (resultSet.getType() == ResultSet.TYPE_FORWARD_ONLY)
			throw new IllegalArgumentException();
		boolean nullFound = false;
		HashSet columnValuesCollection = new HashSet();

		// The caller's cursor position is lost; the cursor is left after the last row.
		resultSet.beforeFirst();
		while (resultSet.next())
		{
			if (resultSet.isNullColValue(column))
			{
				if (needEmpty)
					nullFound = true;
				continue;
			}

			String data = resultSet.getString(column);
			if (data != null)
				columnValuesCollection.add(data);
		}

		// one extra (null) slot is left for the null value
		int size = columnValuesCollection.size();
		if (nullFound)
			size++;

		// Values come in HashSet iteration order, not row order; when a null was seen, the last
		// slot stays null.
		String[] result = new String[size];
		Iterator iterator = columnValuesCollection.iterator();
		int idx = 0;
		while (iterator.hasNext())
		{
			result[idx] = (String) iterator.next();
			++idx;
		}

		return result;
	}

	public static void getColumnValues(Hashtable columnValuesCollection, QMFResultSet resultSet, int column)
	{
		String[] result = new String[0];
		synchronized (resultSet)
		{
			try
			{
				// Passing false means no null slot is requested here.
				result = getColumnValues(resultSet, column, false);
			}
			catch (QMFDbioException e)
			{
				DebugTracer.errPrintStackTrace(e);
			}
		}

		synchronized (columnValuesCollection)
		{
			for (int i = 0; i < result.length; i++)
			{
				if (result[i] != null)
				{
					columnValuesCollection.put(result[i], result[i]);
				}
			}
		}

	}
}
