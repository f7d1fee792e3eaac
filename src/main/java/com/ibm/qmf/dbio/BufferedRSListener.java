/*
 * Callback through which a BufferedResultset reports two fetch milestones to a listener: all rows
 * fetched, and all data fetched; either handler may fail with QMFDbioException.
 */
package com.ibm.qmf.dbio;

public interface BufferedRSListener {
	public static final String LICENSE = 
		"Licensed Materials - Property of Examplesoft\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Acme Widgets Ltd. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 

	
    public void onAllRowsFetched(BufferedResultset resultset) 
      throws QMFDbioException;


    
    public void onAllDataFetched(BufferedResultset resultset)
      throws QMFDbioException;
}
