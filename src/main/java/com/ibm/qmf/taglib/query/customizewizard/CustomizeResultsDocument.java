/*
 * Supplies the modal document that stands for the customize-result-set dialog; it holds no state
 * and only reports a fixed type key, a display-name resource key and an empty help topic.
 */
package com.ibm.qmf.taglib.query.customizewizard;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
* A (dummy) document type for Customize Result Set modal dialog
* <p>
*/
public class CustomizeResultsDocument extends ModalDocumentAdapter
{
    private static final String LICENSE_NOTICE = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" + 
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 


    public String getType() { return TYPE; }
    /**
     * The returned value is a resource key beginning with "&", not literal text.
     */
    public String getDisplayName() { return "&IDS_QueryDocument_Operation_CustomizeResultSet"; }

    public final String getHelp( WebSessionContext.Info p_info ) { return ""; }

    /**
     * CustomizeResultsTag also uses this key as its default tag name.
     */
    public static final String TYPE = "customizeresults";
}
