/*
 * Drives the export-format dialog. doStartTagDisplay copies the active ExportFormatDocument's
 * format code into the "$format" request attribute for the ExportFormatUI page, and
 * doAfterJspIncluded removes it again. doFormSave writes the submitted code back to the document.
 * doFormProcess acts on the pressed button: OK exports and closes the dialog, Options stacks an
 * OptionsDocument for the current format, and any other button closes the dialog.
 */
package com.ibm.qmf.taglib.query.export;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.options.OptionsDocument;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Tag which processes export format selection dialog
 * <p>
 * 
 */
public class ExportFormatTag extends BaseTag implements PersistientFormProcessor, UI, NameSpace
{
    private static final String LICENSE_NOTICE = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" + 
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 


	/**
	 * Restores the default name after the base clean-up so the tag keeps the document type as its
	 * name.
	 */
	protected void doClean()
	{
		super.doClean();
		setName( DEFAULT_NAME );
	}

	public ExportFormatTag()
	{
        setName( DEFAULT_NAME );
	}

    public String getJspName(){ return "ExportFormatUI"; }    

	public int doStartTagDisplay() throws ServletException, IOException
	{
		ExportFormatDocument doc = (ExportFormatDocument)getActiveDocument( ExportFormatDocument.class );
        int format = doc.getExportFormat();
    	setRequestAttribute( FORMAT_ATTR, format );

		return EVAL_BODY_INCLUDE;
	}

	public void doAfterJspIncluded()
	{
    	// Limits the format attribute to the page's rendering.
    	removeRequestAttribute( FORMAT_ATTR );
	}

	public void doFormSave()
	{
		ExportFormatDocument doc = (ExportFormatDocument)getActiveDocument( ExportFormatDocument.class );
		// Uses EF_TEXT when no "$format" value is found.
		int iFormat = findAttribute( FORMAT_ATTR, ExportFormatDocument.EF_TEXT );
        doc.setExportFormat( iFormat );
	}
	
	public void doFormProcess() throws ServletException, IOException
	{
		ExportFormatDocument doc = null;
		try
		{
            DocumentList docList = getDocumentList( ExportFormatDocument.class );
            doc = (ExportFormatDocument)docList.getActiveDocument();
            
            WebSessionContext.Operations operations = getWebSessionContext().getOperations();
            if ( isButtonPressed( "$ok" ) )
            {
                removeSessionAttribute( "$ok" );  
                // The export receives the document while it is still active; it is removed only
                // after exportData returns.
                operations.exportData( doc );
                docList.removeActiveDocument();
            }
            else if ( isButtonPressed( "$options" ) )
            {
                removeSessionAttribute( "$options" );
                
                int iExportFormat = doc.getExportFormat();
                String strNameSpaceFormat = "";
                int iCustomTypeBase = 0;
                // A format with no case here, such as EF_XML (3), leaves iCustomTypeBase at 0 and
                // fails the check below.
                switch( iExportFormat )
                {
                    case ExportFormatDocument.EF_TEXT:
                        strNameSpaceFormat = "custtext";
                        iCustomTypeBase = OptionsDocument.TYPE_EXPORT_TEXT;
                        break;
                    case ExportFormatDocument.EF_CSV:
                        strNameSpaceFormat = "custcsv";
                        iCustomTypeBase = OptionsDocument.TYPE_EXPORT_CSV;
                        break;
                    case ExportFormatDocument.EF_IXF:
                        strNameSpaceFormat = "custixf";
                        iCustomTypeBase = OptionsDocument.TYPE_EXPORT_IXF;
                        break;
                    case ExportFormatDocument.EF_HTML:
                        strNameSpaceFormat = "custehtml";
                        iCustomTypeBase = OptionsDocument.TYPE_EXPORT_HTML;
                        break;
                }
                
                // formats without customizable options open no options dialog
                if (iCustomTypeBase > 0)
                {
                    // The options document is added on top while the format dialog stays in the
                    // list beneath it.
                    OptionsDocument optionsDoc = new OptionsDocument( getWebSessionContext(), iCustomTypeBase, strNameSpaceFormat );
                    docList.addActiveDocument( optionsDoc );
                }
            }
            else
            {
                // Every button other than OK and Options closes the dialog without exporting.
                docList.removeActiveDocument();
            }
		}
		catch (Exception e)
		{
			// Failures from export or list changes go to processException rather than propagating.
			processException(e);
		}
	}



    private static final String FORMAT_ATTR = "$format";
	private static final String DEFAULT_NAME = ExportFormatDocument.TYPE;
}
