/*
 * Stands in for a user interface that never prompts or displays anything. Message boxes answer
 * with the caller's default, each dialog getter returns a fresh base dialog, display and
 * notification hooks do nothing, and boolean queries answer false. displayGrid only releases the
 * reporter's structures and cleans its output bundle. importFile wraps one named file into an
 * import bundle.
 */
package com.ibm.qmf.qmflib.user_agent;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFReportGenerationListener;
import com.ibm.qmf.qmflib.QMFReportObject;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.filemanagement.FileManager;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.filemanagement.ImportFilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;

import java.io.File;
import java.io.IOException;

public class DefaultUserAgent implements UserAgent
{
	/**
	 * The text and flags are ignored, so a caller passing ID_CANCEL as the default gets ID_CANCEL
	 * back.
	 */
	public int messageBox(String str, int type, int defaultResult)
	{
		return defaultResult;
	}

	public UAGlobalVariablesDialog getGlobalVariablesDialog()
	{
		return new UAGlobalVariablesDialog();
	}

	public UALogonDialog getLogonDialog()
	{
		return new UALogonDialog();
	}

	public UAVariablesDialog getSubstitutionVariablesDialog()
	{
		return new UAVariablesDialog();
	}

	public UAStProcParamsDialog getStProcParamsDialog()
	{
		return new UAStProcParamsDialog();
	}

	public void displayObject(QMFObject obj, int viewType)
	{
	}

	/**
	 * Structures are destroyed before the output bundle is cleaned, so an exception from cleaning
	 * cannot leave them allocated.
	 */
	public void displayGrid(Query query, Reporter reporter) throws QMFException
	{
		reporter.getOutputBundle();
		reporter.destroyStructures();
        try
        {
            reporter.getOutputBundle().clean();
        }
        catch (Exception e)
        {
            // cleanup failures are ignored
        }
	}

	public boolean showGrid(Query query, int viewType) throws QMFException
	{
		return false;
	}

	public void displayReportObject(Query query, QMFForm form, FilesBundle bundle)
	{
	}

	public void displayReportObject(Query query, QMFReportObject reportObject, Reporter reporter) throws QMFException
	{
	}

	public void displayOutputBundle(FilesBundle bundle)
	{
	}

	public void updateOptions(QMFOptions options, int scope)
	{
	}

	public void beforeRun(Query query)
	{
	}

	public boolean needsObject(Object obj)
	{
		return false;
	}

	public void onObjectDetached(Object obj)
	{
	}

	public void registerExportBundle(FilesBundle exportBundle)
	{
	}

	/**
	 * Returns null, so callers get no listener for any object or generation type.
	 */
	public QMFReportGenerationListener getReportGenerationListener(QMFObject obj, int genType)
	{
		return null;
	}

	/**
	 * Takes an import bundle from the file manager and registers the file under the exact name
	 * given, making it the primary file too. An IOException from the bundle calls reaches the
	 * caller.
	 */
	public FilesBundle importFile(FileManager fileManager, String fileName) throws IOException
	{
        ImportFilesBundle impBundle = fileManager.getImportBundle(null);

        File file = new File(fileName);
        impBundle.addFile(fileName, file, false);
        impBundle.setPrimaryFile(file);

        return impBundle;
	}

	public boolean needIntermediateResults(QMFObject obj)
	{
		return false;	
	}
}
