/*
 * Asynchronous data saver that writes query data as described by a BaseSaveData, enabling option
 * saving and setting the generation type when built. When saving ends, whether or not it
 * succeeded, onFinally runs the base completion handling and then releases the inherited session.
 */
package com.ibm.qmf.taglib.generators;

import com.ibm.qmf.qmflib.BaseSaveData;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.asynch.AsynchronousDataSaver;

public final class DataSaver extends AsynchronousDataSaver
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n" +
                                                   "5625-DB2\n" +
                                                   "5724-E86\n" +
                                                   "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
                                                   "(c) Copyright Widget Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
                                                   "US Government Users Restricted Rights - Use, duplication or \n" +
                                                   "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	public DataSaver(QMFSession session, Query query, BaseSaveData saveInfo, int generatorID)
	{
		super(session, query, saveInfo, generatorID);
		setSaveOptions(true);
		setGenerationType(1, 2);
	}
		
	/* virtual */ protected synchronized void onFinally(boolean success)
	{
		super.onFinally(success);
			
		// Released after the base handling, so that handling still has the session available.
		m_session.release();		
	}
}
