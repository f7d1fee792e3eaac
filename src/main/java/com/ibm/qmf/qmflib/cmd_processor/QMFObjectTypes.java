/*
 * Object type codes for the command processor, each a distinct bit so that several can be OR-ed
 * into the allowedObjectMask of QMFObjectLoader.loadQMFObject.
 */
package com.ibm.qmf.qmflib.cmd_processor;

interface QMFObjectTypes
{
    final static String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Example Vendor\n" + 
        "5625-DB2\n" + 
        "5724-E86\n" + 
        "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Sample Partner Co. 1999 - 2004  All Rights Reserved. \n" + 
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	/**
	 * Zero is not a bit: it asks the loader to infer the type of a named object, and is replaced
	 * before the mask test.
	 */
	static final int QMFOBJECT_TYPE_AUTO					= 0x00;
	static final int QMFOBJECT_TYPE_QUERY					= 0x01;
	static final int QMFOBJECT_TYPE_PROCEDURE				= 0x02;
	static final int QMFOBJECT_TYPE_FORM					= 0x04;
	static final int QMFOBJECT_TYPE_TABLE					= 0x08;
	static final int QMFOBJECT_TYPE_REPORT   				= 0x10;
	static final int QMFOBJECT_TYPE_CHART   				= 0x20;
	static final int QMFOBJECT_TYPE_DATA			   		= 0x40;
}
