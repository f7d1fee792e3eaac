/*
 * Drives the report wizard's file-upload page for the active ReportWizardDocument. On display it
 * puts the application's file-encoding list and the previously uploaded name and encoding into
 * request attributes. On form save it takes the uploaded bytes from the NLS request wrapper and
 * stores the name, data and encoding on the document. Form processing does nothing here.
 */
package com.ibm.qmf.taglib.query.reportwizard;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.WebAppContext;
import com.ibm.qmf.taglib.servlet.HttpNLSRequest;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;

public final class ReportWizardFileTag extends BaseTag implements UI, PersistientFormProcessor
{
  private static final String COPYRIGHT = 
      "Licensed Materials - Property of Example Corp\n" +
      "5625-DB2\n" +
      "5724-E86\n" +
      "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
      "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  private static final String DEFAULT_NAME = "reportwizardfile";
  private static final String FILE_ATTR = "$file";
  private static final String ENCODING_ATTR = "$encoding";
  private static final String ENCODING_LIST_ATTR = "$encoding.list";  


  public ReportWizardFileTag()
  {
    setName(DEFAULT_NAME);    
  }  

  
  protected void doClean()
  {
    super.doClean();

    // Restores the default name so that a reused tag instance starts like a new one.
    setName(DEFAULT_NAME);
  }


  public int doStartTagDisplay() throws ServletException, IOException 
  {
    ReportWizardDocument doc = (ReportWizardDocument)getActiveDocument(ReportWizardDocument.class);

    WebAppContext appCtx = (WebAppContext)getWebSessionContext().getApplicationContext();    
    setRequestAttribute(ENCODING_LIST_ATTR, appCtx.getFileEncodingList());
    setRequestAttribute(ENCODING_ATTR, doc.getUploadedEncoding());
    setRequestAttribute(FILE_ATTR, doc.getUploadedName());
    return EVAL_BODY_INCLUDE;
  }


  public String getJspName()
  {
    return "ReportWizardFileUI";
  }


  public void doAfterJspIncluded()
  {
    // do nothing
  }


  public void doFormSave() throws ServletException, IOException
  {
    ReportWizardDocument doc = (ReportWizardDocument)getActiveDocument(ReportWizardDocument.class);

    try
    {
      byte[] file = null;
      // Falls back to "ISO-8859-1" when the form sends no encoding.
      String encoding = findAttribute(ENCODING_ATTR, "ISO-8859-1");

      // Without this wrapper in the request, file stays null, and only the name and encoding can
      // be used.
      HttpNLSRequest req = (HttpNLSRequest)((ServletRequest)getRequest()).getAttribute("$_nls.request");

      if (req != null)
      {
        // Only the second value is taken as the file bytes; fewer than two values leaves file
        // null.
        byte[][] datas = req.getParameterValuesBytes(updateAttrName(FILE_ATTR).substring(1));

        if ((datas != null) && (datas.length > 1))
          file = datas[1];
      }

      String name = findAttribute(FILE_ATTR, "");

      // No bytes with a non-empty name means an earlier upload is being resubmitted. Example: the
      // document holds "a.txt" and the form sends "a.txt" with no bytes, so only the encoding is
      // updated; a different name raises the localized not-uploaded error. In every other case all
      // three values are overwritten.
      if (((file == null) || (file.length == 0)) && ((name.length() != 0)))
      {
        if (!name.equals(doc.getUploadedName()))
          throw new RuntimeException(WER.getResourceString(getOptions().getLocalizator(), "IDS_OpenFromFileTag_NotUploaded"));
        doc.setUploadedEncoding(encoding);
      }
      else
      {
        doc.setUploadedName(name);
        doc.setUploadedData(file);
        doc.setUploadedEncoding(encoding);
      }
    }
    catch (Exception ex)
    {
      // The not-uploaded error and any failure in reading the request both end up here.
      processException(ex);
    }
  }


  public void doFormProcess() throws ServletException, IOException
  {
    // do nothing
  }
}
