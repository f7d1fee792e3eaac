/*
 * Drives the upload dialog for the document above. On display it puts the active document's
 * encoding name and the web application's file encoding list into request attributes for the
 * SdfUploadUI page. On submit, the close and cancel buttons drop the active document. The ok
 * button takes the file bytes from the NLS request wrapper stored under "$_nls.request", stores
 * them with the chosen encoding in the active document, then asks the session operations to show
 * the step that saves the uploaded file. Any exception in the ok path, including an empty upload,
 * goes to processException.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.servlet.HttpNLSRequest;
import com.ibm.qmf.util.NLSManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;

public class SdfUploadTag extends BaseTag implements UI, NameSpace,
        FormProcessor
{
    private static final String ENCODINGS_LIST_ATTR = "$encoding.list";
    private static final String ENCODING_ATTR = "$encoding";
    private static final String DATA_ATTR = "$file";

    public int doStartTagDisplay() throws ServletException, IOException
    {
        SdfUploadDocument document = (SdfUploadDocument) getActiveDocument(SdfUploadDocument.class);
        // Relies on the document always having an encoding, which its constructor seeds.
        setRequestAttribute(ENCODING_ATTR, document.getEncoding().getName());
        setRequestAttribute(ENCODINGS_LIST_ATTR,
                getWebSessionContext().getWebAppContext().getFileEncodingList());
        return EVAL_BODY_INCLUDE;
    }

    public String getJspName()
    {
        return "SdfUploadUI";
    }

    public void doAfterJspIncluded()
    {
    }

    public void doFormProcess() throws ServletException, IOException
    {
        DocumentList docList = getDocumentList(SdfUploadDocument.class);
        if (isButtonPressed("$close") || isButtonPressed("$cancel"))
        {
            docList.removeActiveDocument();
        }
        else if (isButtonPressed("$ok"))
        {
            removeSessionAttribute("$ok");
            try
            {
                byte[] data = null;
                HttpNLSRequest nlsRequest = (HttpNLSRequest) ((ServletRequest)getRequest()).getAttribute("$_nls.request");

                if (nlsRequest != null)
                {
                    // The parameter name is the session-qualified "$file" name with its first
                    // character removed by substring(1).
                    byte[][] dataArray = nlsRequest.getParameterValuesBytes(updateAttrName(DATA_ATTR).substring(1));
                    // Only the entry at index 1 is used as the file contents, so an array with
                    // zero or one entries leaves data null.
                    if (dataArray != null && dataArray.length > 1)
                    {
                        data = dataArray[1];
                    }
                }
                // A missing or zero-length upload becomes a localized RuntimeException, which the
                // catch below passes to processException instead of storing anything.
                if (data == null || data.length == 0)
                {
                    throw new RuntimeException(WER.getResourceString(((QMFOptions) getOptions()).getLocalizator(), "IDS_SdfUploadTag_NotUploaded"));
                }
                SdfUploadDocument document = (SdfUploadDocument) docList
                        .getActiveDocument();
                document.setData(data);
                // Falls back to ISO-8859-1 when no "$encoding" attribute is found.
                document.setEncoding(NLSManager
                        .getEncodingData(findAttribute(ENCODING_ATTR, "ISO-8859-1")));

                // Uses "qmfsdf8.ini" as the file name when the "$file" attribute is absent.
                getWebSessionContext().getOperations().showSaveUploadedSdf(findAttribute(DATA_ATTR, "qmfsdf8.ini"));
            }
            catch (Exception exception)
            {
                processException(exception);
            }
        }
    }

    protected boolean isSecure()
    {
        return true;
    }

    protected void doClean()
    {
        super.doClean();
    }

   private static final String LICENSE_NOTICE =
           "Licensed Materials - Property of Example Corp\n" +
           "5625-DB2\n" +
           "5724-E86\n" +
           "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
           "(c) Copyright Acme Tools, Inc. 1999 - 2004  All Rights Reserved. \n" +
           "US Government Users Restricted Rights - Use, duplication or \n" +
           "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

}
