/*
 * Represents the modal export-format dialog and holds its single piece of state, the chosen format
 * code. ExportFormatTag writes the code on form save and reads it when rendering and when opening
 * format options. A new document starts at EF_TEXT.
 */
package com.ibm.qmf.taglib.query.export;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
 * A (dummy) document type for export format selection dialog.
 * <p>
 *
 */
public class ExportFormatDocument extends ModalDocumentAdapter
{
    private static final String LICENSE_NOTICE = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" + 
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 


    public static final String TYPE = "exportformat";
    
    /**
     * Format codes run from 0 to 4; ExportFormatTag opens an options dialog only for text, CSV,
     * IXF and HTML, not for EF_XML.
     */
    public static final int EF_TEXT = 0;
    public static final int EF_CSV = 1;
    public static final int EF_IXF = 2;
    public static final int EF_XML = 3;
    public static final int EF_HTML = 4;

    public String getType()
    {
        return TYPE;
    }

    public String getDisplayName()
    {
        return "&IDS_ExportFormatDocument_Title";
    }

    public final String getHelp( WebSessionContext.Info p_info )
    {
        // Help topic identifier for this dialog.
        return "taexpdta";
    }
    
    /**
     * No range check: any int is kept as given.
     */
    public void setExportFormat( int p_iFormat ){ m_iExportFormat = p_iFormat; }
    public int getExportFormat(){ return m_iExportFormat; }

    private int m_iExportFormat = EF_TEXT;
}
