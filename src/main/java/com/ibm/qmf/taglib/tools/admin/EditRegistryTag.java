/*
 * Shows the primary configuration file as editable text and saves the edited text back.
 * doStartTagDisplay reads the whole file as UTF-8 into the $text request attribute before the body
 * is evaluated. On submit, OK passes the $text value to the session operations' saveRegistry and
 * closes the document, while close or cancel closes it without saving.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.util.NLSManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;

import javax.servlet.ServletException;

public class EditRegistryTag extends BaseTag implements UI, FormProcessor
{
	private final static String  COPYRIGHT =
        "Licensed Materials - Property of Example Corp\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
        
	private final static String TEXT_ATTR = "$text";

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
		File systemProfileFile = getWebSessionContext().getWebAppContext().getPrimaryCfgFile();
		
		// Reads in 4096-character chunks until read returns -1. A missing file throws when the
		// stream is opened, and the exception propagates out of the tag.
		char[] buffer = new char[4096];
		Reader reader = null;
		StringWriter strwriter = new StringWriter();
		try{
			reader = new InputStreamReader(new FileInputStream(systemProfileFile), NLSManager.UTF8.getJavaEncodingName());
			int readed = 0;
			while(true){
				readed = reader.read(buffer);
				if (readed < 0) break;
				strwriter.write(buffer,0,readed);
			}
		} finally{
			if (reader != null)
				try{ reader.close(); } catch(Exception e){}
		}
		
		setRequestAttribute(TEXT_ATTR, strwriter.toString());

		return EVAL_BODY_INCLUDE;
	}

	public String getJspName()
	{
		return "EditRegistryUI";
	}

	public void doAfterJspIncluded()
	{
	}

	public void doFormProcess() throws ServletException, IOException
	{
		DocumentList documentList = getDocumentList(EditRegistryDocument.class);

		if (isButtonPressed("$close") || isButtonPressed("$cancel"))
		{
			documentList.removeActiveDocument();
		}
		else if (isButtonPressed("$ok"))
		{
			try
			{
				// A missing $text submits an empty string, which saveRegistry receives as it is.
				String text = findAttribute(TEXT_ATTR, "");

				getWebSessionContext().getOperations().saveRegistry(text);

				// The document is removed only after saveRegistry returns, so a failed save leaves
				// the editor open and the exception goes to processException.
				documentList.removeActiveDocument();
			}
			catch (Exception e)
			{
				processException(e);
			}
		}
	}

}
