/*
 * Handles the backup upload form. Close or cancel removes the active upload document. OK reads the
 * uploaded file bytes from the NLS request, rejects an empty upload, closes the document and hands
 * the bytes to the session operations to restore the configuration; any exception on that path
 * goes to processException.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.servlet.HttpNLSRequest;

import java.io.IOException;

import javax.servlet.ServletException;

public final class BackupUploadTag extends BaseTag implements UI, NameSpace, FormProcessor
{
	private final static String  COPYRIGHT =
		"Licensed Materials - Property of Example Corp\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
	    "US Government Users Restricted Rights - Use, duplication or \n" +
	    "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private final static String DATA_ATTR = "$file";

	protected void doClean()
	{
		super.doClean();
	}

	protected boolean isSecure()
	{
		return true;
	}

	public int doStartTagDisplay() throws ServletException, IOException
	{
		return EVAL_BODY_INCLUDE;
	}

	public String getJspName()
	{
		return "BackupUploadUI";
	}

	public void doAfterJspIncluded()
	{
	}

	public void doFormProcess() throws ServletException, IOException
	{
		DocumentList documentList = getDocumentList(BackupUploadDocument.class);

		if (isButtonPressed("$close") || isButtonPressed("$cancel"))
		{
			documentList.removeActiveDocument();
		}
		else if (isButtonPressed("$ok"))
		{
			removeSessionAttribute("$ok");

			try
			{
				byte[] backupData = null;

				HttpNLSRequest req = (HttpNLSRequest)getRequest().getAttribute("$_nls.request");
				if (req != null)
				{
					// The request parameter name comes from passing $file through updateAttrName
					// and dropping its first character. Element 1 of the returned byte arrays is
					// taken as the file content, so a result with fewer than two entries counts as
					// no upload.
					byte[][] res = req.getParameterValuesBytes(updateAttrName(DATA_ATTR).substring(1));
					if (res != null && res.length > 1)
						backupData = res[1];
				}

				// A missing or zero-length upload becomes a localized RuntimeException, which the
				// catch below passes to processException.
				if (backupData == null || backupData.length == 0)
					throw new RuntimeException(WER.getResourceString(getOptions().getLocalizator(), "IDS_SdfUploadTag_NotUploaded"));

				// The document is removed before restoreConfig runs, so it is already gone if the
				// restore throws.
				documentList.removeActiveDocument();

				getWebSessionContext().getOperations().restoreConfig(backupData);
			}
			catch (Exception e)
			{
				processException(e);
			}
		}
	}

}
