/*
 * Backs the ExportProgressUI page, which needs no request attributes. The only form action handled
 * is the "$close" button, which hands the active ExportProgressDocument to cancelExport. Closing
 * on completion or error happens in the document's own initState, not here.
 */
package com.ibm.qmf.taglib.query.export;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Tag processes export progress dialog
 * <p>
 *
 */
public class ExportProgressTag extends BaseTag implements UI, NameSpace, FormProcessor
{
	private static final String LICENSE_NOTICE = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" + 
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 


	public void doAfterJspIncluded(){}
	public String getJspName(){ return "ExportProgressUI"; }	
	/**
	 * Restores the default name after the base clean-up.
	 */
	protected void doClean()
	{
		super.doClean();
		setName( DEFAULT_NAME );
	}
	public ExportProgressTag()
	{
		setName( DEFAULT_NAME );
	}
	public int doStartTagDisplay() throws ServletException, IOException
	{
		return EVAL_BODY_INCLUDE;
	}
	public void doFormProcess() throws ServletException, IOException
	{
		// Other submissions are ignored, leaving the export running.
		if ( isButtonPressed( "$close" ) )
		{
			removeSessionAttribute( "$close" );
			ExportProgressDocument doc = (ExportProgressDocument)getActiveDocument( ExportProgressDocument.class );
			// The document is not removed here; cancelExport receives it.
			getWebSessionContext().getOperations().cancelExport( doc );
		}
	}

	/**
	 * Same value as ExportProgressDocument's private TYPE.
	 */
	private static final String DEFAULT_NAME = "exportprogress";
}
