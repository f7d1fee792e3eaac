/*
 * Callback contract the library uses to reach its front end. It is used to ask the user questions,
 * show objects, grids, reports and output bundles, and supply input dialogs. It also lets the
 * library report runs and detached objects. It brings in UAConstants for flag and result codes and
 * the ImportFileRequestHandler contract, which DefaultUserAgent meets through importFile.
 */
package com.ibm.qmf.qmflib.user_agent;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFReportGenerationListener;
import com.ibm.qmf.qmflib.QMFReportObject;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.filemanagement.ImportFileRequestHandler;
import com.ibm.qmf.qmflib.generators.Reporter;

public interface UserAgent extends UAConstants, ImportFileRequestHandler
{
	/**
	 * flags combines an MB_ button set with an MB_DEFBUTTON choice; the answer is an ID_ code, and
	 * DefaultUserAgent just returns defaultResponse.
	 */
	int messageBox(String text, int flags, int defaultResponse);

	void updateOptions(QMFOptions opt, int genType);
	
	void beforeRun(Query query);

	void displayObject(QMFObject qmfObject, int viewType);
	
	void displayGrid(Query query, Reporter reporter) throws QMFException;
		
	boolean showGrid(Query query, int viewType) throws QMFException;
	
	void displayReportObject(Query query, QMFForm form, FilesBundle fileBundle);
		
	void displayReportObject(Query query, QMFReportObject reportObject, Reporter reporter) throws QMFException;
	
	void displayOutputBundle(FilesBundle outputBundle);
	
	void registerExportBundle(FilesBundle exportBundle);

	/**
	 * A null result is allowed; DefaultUserAgent returns null for every object.
	 */
	QMFReportGenerationListener getReportGenerationListener(QMFObject qmfObject, int genType);
	
	boolean needsObject(Object obj);
	
	void onObjectDetached(Object obj);
	
	/**
	 * Each dialog getter in DefaultUserAgent returns a new instance per call, so state set on one
	 * dialog does not carry over to the next.
	 */
	UAVariablesDialog getSubstitutionVariablesDialog();
	
	UAGlobalVariablesDialog getGlobalVariablesDialog();
	
	UALogonDialog getLogonDialog();

	UAStProcParamsDialog getStProcParamsDialog();

	boolean needIntermediateResults(QMFObject object);
}
