/*
 * Renders and processes the data-source dialog for the active SelectDatasourceDocument.
 * doStartTagDisplay copies the document's fields into request attributes for the
 * SelectDatasourceUI page. It also lists every open non-OLAP query document as an "existing"
 * choice, numbered from zero. doFormSave reads the posted mode and flag back into the document,
 * then only the fields that belong to that mode. doFormProcess acts on the pressed button: close
 * or cancel drops the dialog, browse opens the server object browser with the document's callback,
 * and ok applies the change through the session operations before dropping the dialog.
 */
package com.ibm.qmf.taglib.report;

import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.WebAppContext;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.query.OlapQueryDocument;
import com.ibm.qmf.taglib.query.QueryDocument;
import com.ibm.qmf.taglib.servlet.HttpNLSRequest;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.jsp.tagext.BodyTag;

/**
 * UI to specify data source for currently active report.
 * This action cannot be performed for Entered Query.
 **/
public final class SelectDatasourceTag extends BaseTag implements UI, PersistientFormProcessor {
  private final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Contoso\n5625-DB2\n5724-E86\n" + //$NON-NLS-1$
          "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved." + //$NON-NLS-1$
          "\n(c) Copyright Fabrikam Ltd. 1999 - 2004  All Rights Reserved. " + //$NON-NLS-1$
          "\nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Contoso Ltd."; //$NON-NLS-1$
  

    /**
     * The tag name, restored by doClean so that a reused tag instance starts with the same name.
     */
    private final static String DEFAULT_NAME = "selectdatasource"; //$NON-NLS-1$

    /**
     * Attribute names shared with the page. doFormSave finds posted values only when the page uses
     * these same names.
     */
    private final static String MODE_ATTR = "$dmode"; //$NON-NLS-1$
    private final static String DATASOURCE_SERVER_ATTR = "$dserver"; //$NON-NLS-1$
    private final static String DATASOURCE_OWNER_ATTR = "$downer"; //$NON-NLS-1$
    private final static String DATASOURCE_NAME_ATTR = "$dname"; //$NON-NLS-1$
    private final static String DATASOURCE_FILE_ATTR = "$dfile"; //$NON-NLS-1$
    private final static String DATASOURCE_ENCODING_ATTR = "$dencoding"; //$NON-NLS-1$
    private final static String DATASOURCE_ENCODING_LIST_ATTR = "$dencoding.list"; //$NON-NLS-1$
    /**
     * Holds how many existing-query entries were written.
     */
    private final static String DATASOURCE_EXISTING_COUNT = "$dexist.to"; //$NON-NLS-1$
    /**
     * MessageFormat patterns with one index argument. For index 0 they give "$dexist.0.caption"
     * for the caption and "$dexist.0" for the value.
     */
    private final static String DATASOURCE_EXISTING_CAPTION_ATTRS = "$dexist.{0}.caption"; //$NON-NLS-1$
    private final static String DATASOURCE_EXISTING_VALUE_ATTRS = "$dexist.{0}"; //$NON-NLS-1$
    private final static String DATASOURCE_EXISTING = "$dexist"; //$NON-NLS-1$
    private final static String ENABLE_EXISTING_ATTR = "$dexist.enable"; //$NON-NLS-1$
    private final static String ALWAYS_USE_ATTR = "$dalways"; //$NON-NLS-1$

    public String getJspName() {
        return "SelectDatasourceUI"; //$NON-NLS-1$
    }

    public SelectDatasourceTag() {
        setName(DEFAULT_NAME);
    }

    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    public void doAfterJspIncluded() {
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        {
            SelectDatasourceDocument document = (SelectDatasourceDocument)getActiveDocument(SelectDatasourceDocument.class);

            setRequestAttribute(DATASOURCE_SERVER_ATTR, document.getDatasourceServer());
            setRequestAttribute(DATASOURCE_OWNER_ATTR, document.getDatasourceOwner());
            setRequestAttribute(DATASOURCE_NAME_ATTR, document.getDatasourceName());
            // The list of encodings comes from the application context, not from the document.
            setRequestAttribute(DATASOURCE_ENCODING_LIST_ATTR, ((WebAppContext)getWebSessionContext().getApplicationContext()).getFileEncodingList());
            setRequestAttribute(DATASOURCE_ENCODING_ATTR, document.getUploadedEncoding());

// fill the existing attrs
            DocumentList documentList = getDocumentList(0);
            int nDocsCount = documentList.getDocumentsCount();

            // Counts only the listed queries, so it can lag behind i. For example, with documents
            // [query, OLAP query, query], the entries get indices 0 and 1 while i reaches 2.
            int nQueryDSCount = 0;
            Object[] params = new Object[1];

            // The preselected existing choice is the stored unique ID, written whether or not a
            // listed query still has that ID.
            setRequestAttribute(DATASOURCE_EXISTING, document.getDatasourceUniqueID());

            for (int i=0;i<nDocsCount;i++) {
                Document doc = documentList.getDocumentAt(i);
                // A document is listed only when it is a QueryDocument and not an
                // OlapQueryDocument.
                if ((doc instanceof QueryDocument) && !(doc instanceof OlapQueryDocument)) {
                    QueryDocument queryDoc = (QueryDocument)doc;
                    // Post-increment: the current count becomes this entry's index, then the count
                    // grows by one.
                    params[0] = String.valueOf(nQueryDSCount++);
                    setRequestAttribute(MessageFormat.format(DATASOURCE_EXISTING_CAPTION_ATTRS, params), ((QMFObject)queryDoc.getQuery()).getFullNameNonquoted());
                    setRequestAttribute(MessageFormat.format(DATASOURCE_EXISTING_VALUE_ATTRS, params), queryDoc.getUniqueID());
                }
            }

            setRequestAttribute(DATASOURCE_EXISTING_COUNT, nQueryDSCount);

            // When no query is listed, the existing option is disabled and a stored MODE_EXISTING
            // is shown as MODE_FROM_SERVER, so the page never preselects a disabled option. The
            // document's own mode is left unchanged.
            if (nQueryDSCount != 0) {
                setRequestAttribute(ENABLE_EXISTING_ATTR, true);
                setRequestAttribute(MODE_ATTR, document.getMode());
            } else {
                setRequestAttribute(ENABLE_EXISTING_ATTR, false);
                int nMode = document.getMode();
                if (nMode == SelectDatasourceDocument.MODE_EXISTING) {
                    nMode = SelectDatasourceDocument.MODE_FROM_SERVER;
                }
                setRequestAttribute(MODE_ATTR, nMode);
            }

            setRequestAttribute(ALWAYS_USE_ATTR, document.isAlwaysUse());

            return BodyTag.EVAL_BODY_INCLUDE;
        }
    }

    public void doFormSave() throws ServletException, IOException {
        SelectDatasourceDocument document = (SelectDatasourceDocument)getActiveDocument(SelectDatasourceDocument.class);
        // A missing mode defaults to MODE_FROM_SERVER and a missing flag defaults to false.
        document.setMode(findAttribute(MODE_ATTR, SelectDatasourceDocument.MODE_FROM_SERVER));
        document.setAlwaysUse(findAttribute(ALWAYS_USE_ATTR, false));

        // Only the fields for the selected mode are updated, and the other fields keep their
        // values from earlier saves. A mode other than the three constants updates nothing
        // further.
        switch (document.getMode()) {
            case SelectDatasourceDocument.MODE_FROM_FILE:
            try {
                    byte[] attrData = null;
                    // The encoding falls back to ISO-8859-1 when none is posted.
                    String attrEncoding = findAttribute(DATASOURCE_ENCODING_ATTR, "ISO-8859-1"); //$NON-NLS-1$

                    // File bytes are read from the request wrapper stored under "$_nls.request".
                    // Without that wrapper, attrData stays null.
                    HttpNLSRequest nlsRequest = (HttpNLSRequest)((ServletRequest)getRequest()).getAttribute("$_nls.request"); //$NON-NLS-1$
                    if (nlsRequest != null) {
                        byte[][] fileData = nlsRequest.getParameterValuesBytes(updateAttrName(DATASOURCE_FILE_ATTR).substring(1));
                        // The second element of the returned array is used as the file content. An
                        // array of length 0 or 1 leaves attrData null.
                        if (fileData != null && fileData.length > 1) {
                            attrData = fileData[1];
                        }
                    }
                    String attrName = findAttribute(DATASOURCE_FILE_ATTR, ""); //$NON-NLS-1$

                    // The upload is accepted when no file name was posted, which clears the
                    // upload, or when non-empty bytes arrived. A name posted without bytes is
                    // accepted only if it equals the stored name: then just the encoding changes
                    // and the earlier bytes are kept. Any other name raises the localized
                    // not-uploaded error.
                    if (attrName.length() == 0 || (attrData != null && attrData.length != 0)) {
                        document.setUploadedName(attrName);
                        document.setUploadedData(attrData);
                        document.setUploadedEncoding(attrEncoding);
                    } else {
                        if (attrName.equals(document.getUploadedName())) {
                            document.setUploadedEncoding(attrEncoding);
                        } else {
                            throw new RuntimeException(WER.getResourceString(getOptions().getLocalizator(), "IDS_OpenFromFileTag_NotUploaded")); //$NON-NLS-1$
                        }
                    }
                } catch (Exception e) {
                    // Errors from this branch, the not-uploaded error included, go to
                    // processException instead of propagating. The mode and flag set above stay
                    // saved.
                    processException(e);
                }
                break;
            case SelectDatasourceDocument.MODE_EXISTING:
                // Stores -1 when no existing-query value is posted.
                document.setDatasourceUniqueID(findAttribute(DATASOURCE_EXISTING, -1));
                break;
            case SelectDatasourceDocument.MODE_FROM_SERVER:
                // Each missing field becomes an empty string.
                document.setDatasourceServer(findAttribute(DATASOURCE_SERVER_ATTR, "")); //$NON-NLS-1$
                document.setDatasourceOwner(findAttribute(DATASOURCE_OWNER_ATTR, "")); //$NON-NLS-1$
                document.setDatasourceName(findAttribute(DATASOURCE_NAME_ATTR, "")); //$NON-NLS-1$
                break;
        }
    }

    public void doFormProcess() throws ServletException, IOException {
        DocumentList documentList = getDocumentList(SelectDatasourceDocument.class);
        SelectDatasourceDocument document = (SelectDatasourceDocument) documentList.getActiveDocument();

        try {
            // Close and cancel both discard the dialog without changing the report.
            if (isButtonPressed("$close") || isButtonPressed("$cancel")) { //cancel button //$NON-NLS-1$ //$NON-NLS-2$
                documentList.removeActiveDocument();
            } else if (isButtonPressed("$browse")) { // browse //$NON-NLS-1$
                removeSessionAttribute("$browse"); //$NON-NLS-1$

                // The browser gets the document's callback, so its selection lands in the
                // document's server, owner and name fields.
                getWebSessionContext().getOperations().showSelectObjectFromServer(document.getCallback(), documentList);

            } else if (isButtonPressed("$ok")) { // ok //$NON-NLS-1$
                // The change is applied before the dialog is removed. If changeDatasource throws,
                // removeActiveDocument is skipped, the dialog stays open, and processException
                // handles the error.
                getWebSessionContext().getOperations().changeDatasource(document);
                documentList.removeActiveDocument();
            }
        } catch (Exception e) {
            processException(e);
        }
    }
}
