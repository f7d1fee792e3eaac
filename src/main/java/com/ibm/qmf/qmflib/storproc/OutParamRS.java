/*
 * Builds an in-memory result set from the given metadata and LOB storage, usable wherever
 * SQLStorage is expected.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.InMemoryResultSet;
import com.ibm.qmf.dbio.LobStorage;
import com.ibm.qmf.dbio.QMFResultSetMetaData;

public class OutParamRS extends InMemoryResultSet
							implements SQLStorage
{
	public OutParamRS (QMFResultSetMetaData rsmd, LobStorage lobStorage)
	{
		super(rsmd, lobStorage);
	}
}
