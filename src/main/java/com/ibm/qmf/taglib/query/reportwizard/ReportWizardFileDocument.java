/*
 * Step document for the file branch of the report wizard; it supplies only its type key, a
 * resource-key title and a null help topic. The uploaded bytes, name and encoding are kept on
 * ReportWizardDocument by ReportWizardFileTag, not in this class.
 */
package com.ibm.qmf.taglib.query.reportwizard;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

final class ReportWizardFileDocument extends ModalDocumentAdapter
{
  private static final String COPYRIGHT = 
    "Licensed Materials - Property of Example Corp\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  private static final String TYPE = "reportwizardfile";

  public String getType()
  {
    return TYPE;
  }


  public String getDisplayName()
  {
    return "&IDS_ReportWizardFileDocument_Title";
  }


  public String getHelp(WebSessionContext.Info info)
  {
    return null;
  }
}
