/*
 * Modal document for editing the registry text: it has the type admineditregistry, a title given
 * as a resource expression, and the help topic taedprop.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

public class EditRegistryDocument extends ModalDocumentAdapter
{
	private final static String  COPYRIGHT =
        "Licensed Materials - Property of Example Corp\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Type key that tells this document apart from the other admin documents.
	 */
	private final static String TYPE = "admineditregistry";

	public String getType()
	{
		return TYPE;
	}

	public String getDisplayName()
	{
		// The title is a resource expression with no trailing semicolon, the same form
		// BackupUploadDocument uses.
		return "&IDS_EditRegistryDocument_Title";
	}

	public String getHelp(WebSessionContext.Info info)
	{
		return "taedprop";
	}
	
}
