/*
 * Holds the result of QMFObjectLoader.loadQMFObject, unchanged after construction. It records the
 * resolved type (never AUTO, and FORM for an unnamed REPORT request), the object, and whether the
 * object was fetched by name rather than taken from the execution context.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.QMFObject;

public class QMFObjectLoaderData
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Example Vendor\n" + 
        "5625-DB2\n" + 
        "5724-E86\n" + 
        "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Sample Partner Co. 1999 - 2004  All Rights Reserved. \n" + 
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	private int m_iObjectType;
	private QMFObject m_object;
	private boolean m_bWasLoaded;
	QMFObjectLoaderData(int iObjectType, QMFObject object, boolean loaded)
	{
		m_iObjectType = iObjectType;
		m_object = object;
		m_bWasLoaded = loaded;
	}
	
	public int getObjectType()
	{
		return m_iObjectType;
	}

	public QMFObject getObject()
	{
		return m_object;
	}
	
	public boolean wasLoaded()
	{
		return m_bWasLoaded;
	}
}
