/*
 * Caches RefSysData objects by SRID for one session, so each reference system is read from the
 * database once. getData loads an instance on the first request for an ID and returns that same
 * instance on later requests.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;

import java.util.Hashtable;

public class RefSysDataKeeper
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings"
		+ "\n" + "5625-DB2"
		+ "\n" + "5724-E86"
		+ "\n" + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved."
		+ "\n" + "(c) Copyright Zenith Labs 1999 - 2004  All Rights Reserved." 
		+" \n" + "US Government Users Restricted Rights - Use, duplication or " 
		+"\n" + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

	private Hashtable m_ht = null;
	private QMFSession m_qmfSession = null;

	public RefSysDataKeeper(QMFSession qmfSession)
	{
		m_ht = new Hashtable();
		m_qmfSession = qmfSession;
	}

	public RefSysData getData(int iId) throws QMFExportException, QMFException
	{
		Integer iObjID = new Integer(iId);
		RefSysData RSData;
		if (m_ht.containsKey(iObjID))
		{
			RSData = (RefSysData) (m_ht.get(iObjID));
		}
		else
		{
			// Stored only after setFieldsValues succeeds, so a failed load leaves no entry and the
			// next call queries again; the key is the requested ID even if the loaded SRID
			// differs.
			RSData = new RefSysData(iId, m_qmfSession);
			RSData.setFieldsValues();
			m_ht.put(iObjID, RSData);
		}
		return RSData;
	}

}
