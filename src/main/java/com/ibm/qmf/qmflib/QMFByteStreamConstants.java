package com.ibm.qmf.qmflib;

/**
 * Codes for where a QMF byte stream keeps its data and whether it is plain or table shaped; 0
 * means the format could not be told.
 */
interface QMFByteStreamConstants
{
	//==========================================================================
	// Static data
	//==========================================================================
	static final String COPYRIGHT_NOTICE =                                 
		 "Licensed Materials - Property of Contoso Group\n"                              
		+"5625-DB2\n"                                                           
		+"5724-E86\n"                                                              
		+"(c) Copyright Contoso Group 1999, 2004  All Rights Reserved.\n"          
		+"(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n"
		+"US Government Users Restricted Rights - Use, duplication or \n"          
		+"disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";
	
	//==========================================================================
	// Constants
	//==========================================================================
	int QMF_FORMAT_DB_PLAIN_FIXED_WIDTH		= 1;	// Plain
													// Data are in database
													// Fixed width columns 
	int QMF_FORMAT_DB_PLAIN_SPLIT			= 2;	// Plain
													// Data are in database
	int QMF_FORMAT_FILE_PLAIN 				= 3;	// Plain
													// Data are in file
	int QMF_FORMAT_DB_TABLE					= 4;	// Table
													// Data are in database
	int QMF_FORMAT_FILE_TABLE				= 5;	// Table
													// Data are in file
	int QMF_FORMAT_UNKNOWN					= 0;
	
	
}
