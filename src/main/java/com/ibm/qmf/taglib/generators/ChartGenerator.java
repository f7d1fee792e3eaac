/*
 * Asynchronous report generator set up to produce chart output. The constructor takes the session
 * from the form, enables option saving and sets the generation type and code base. Before
 * generation runs, onBeforeGeneration rewrites that session's options: a body tag with an onload
 * script, a report format and an empty title.
 */
package com.ibm.qmf.taglib.generators;

import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.asynch.AsynchronousReportGenerator;

public final class ChartGenerator extends AsynchronousReportGenerator
{

    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n" +
                                                   "5625-DB2\n" +
                                                   "5724-E86\n" +
                                                   "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
                                                   "(c) Copyright Widget Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
                                                   "US Government Users Restricted Rights - Use, duplication or \n" +
                                                   "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * On load, if the parent window has getChartState, its result is passed to loadFromString of
	 * the applet named CHARTS; the check skips this when there is no such parent function.
	 */
	public static final String BODY_DECLARATION = " onload=\"var pt = window.parent; if(pt && pt.getChartState) {document.applets['CHARTS'].loadFromString(pt.getChartState());}\""; //NLS_STRING_DO_NOT_TRANSLATE
	
	public ChartGenerator(Query query, QMFForm form, String fileName, String codeBase, int generatorID)
	{
		// The session is read from form, so form must not be null.
		super(form.getSession(), query, form, fileName, false, generatorID);
		setSaveOptions(true);
		setGenerationType(1, 2);
		setCodeBase(codeBase);
	}
	
	/* virtual */ protected void onBeforeGeneration()
	{
		super.onBeforeGeneration();

		// The options object belongs to the generator's session, so these settings change that
		// session's options.
		QMFOptions ro = m_generator.getSession().getOptions();
		ro.setBodyTag(ChartGenerator.BODY_DECLARATION);
		ro.setReportFormat(3);
		ro.setTitle(""); //NLS_STRING_DO_NOT_TRANSLATE
	}
	
	/* virtual */ protected synchronized void onFinally(boolean success)
	{
		// Adds nothing beyond the base completion handling.
		super.onFinally(success);
			
		
	}
}
