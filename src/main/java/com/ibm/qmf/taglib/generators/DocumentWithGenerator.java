/*
 * Contract for a Document backed by an asynchronous generator: callers can ask whether its page is
 * ready, reach the generator itself, and read the generator's asynchronous state.
 */
package com.ibm.qmf.taglib.generators;

import com.ibm.qmf.qmflib.asynch.AsynchronousGenerator;
import com.ibm.qmf.qmflib.asynch.AsynchronousInfo;
import com.ibm.qmf.taglib.document.Document;

public interface DocumentWithGenerator extends Document
{
    String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n" +
                              "5625-DB2\n" +
                              "5724-E86\n" +
                              "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
                              "(c) Copyright Widget Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
                              "US Government Users Restricted Rights - Use, duplication or \n" +
                              "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * Lets a caller check whether the generated page can be shown.
	 */
	boolean isPageReady();
	AsynchronousGenerator getGenerator();
	AsynchronousInfo getState();
}
