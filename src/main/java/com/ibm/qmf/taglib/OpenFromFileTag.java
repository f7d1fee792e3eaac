/*
 * This tag renders and handles the Open from File dialog in one of two modes chosen by the active
 * OpenFromFileDocument. In procedure mode an OK upload is added to the FileImportDialog's bundle
 * and its result stored, the document is removed, and the document's next or cancel operation is
 * performed. In plain mode an OK upload is opened through openFromFile with the chosen server,
 * file name, encoding and run flag. doStartTagDisplay exposes the current encoding, the encoding
 * list, the run-immediately option, the mode and, in procedure mode, the requested path. getData
 * reads the raw uploaded bytes from the NLS request.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.proc.FileImportDialog;
import com.ibm.qmf.taglib.servlet.HttpNLSRequest;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;

/**
 * Tag that represents "Open from File" UI.
 */

public class OpenFromFileTag extends BaseTag implements FormProcessor, UI, NameSpace {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor";

    private static final String DEFAULT_NAME = "openfromfile";

    private static final String FILE_ATTR = "$file";
    private static final String ENCODING_ATTR = "$encoding";
    private static final String ENCODING_LIST_ATTR = "$encoding.list";
    private static final String RUN_IMMEDIATELY = "$run";
    private static final String REQUESTED_FILE_NAME_ATTR = "$requested";
    private static final String FROM_PROC_ATTR = "$from.proc";

    protected void doClean()
    {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    public OpenFromFileTag() {
        setName(DEFAULT_NAME);
    }

    public String getJspName() {
        return "OpenFromFileUI";
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        OpenFromFileDocument doc = (OpenFromFileDocument)getActiveDocument(OpenFromFileDocument.class);
        final WebUserOptions options = getOptions();
        final boolean fromProc = doc.isFromProc();
        
        setRequestAttribute(ENCODING_ATTR, options.getRealHttpEncoding().getName());
        setRequestAttribute(ENCODING_LIST_ATTR, 
            getWebSessionContext().getWebAppContext().getFileEncodingList());
        setRequestAttribute(RUN_IMMEDIATELY, options.isRunImmediately());
        setRequestAttribute(FROM_PROC_ATTR, fromProc);
        
        if (fromProc)
        {
            final FileImportDialog fid = doc.getFileImportDialog(); 
            setRequestAttribute(REQUESTED_FILE_NAME_ATTR, fid.getPath());
        }
                
        return EVAL_BODY_INCLUDE;
    }

    public void doAfterJspIncluded() {
    }

    /**
     * Returns null when no NLS request is stored or when the file parameter has fewer than two
     * values; for example, a single value yields null.
     */
    private byte[] getData() {
        byte[] retVal = null;
        HttpNLSRequest req = (HttpNLSRequest) ((ServletRequest)getRequest()).getAttribute("$_nls.request");
        if (req != null) {
            //attribute names carry a one-character namespace prefix,
            //but HttpNLSRequest does not maintain this namespace
            byte[][] bytes = req.getParameterValuesBytes(
                    updateAttrName(FILE_ATTR).substring(1));
            if (bytes != null && bytes.length > 1) {
                //the uploaded content is taken from the second value
                retVal = bytes[1];
            }
        }
        return retVal;
    }

    /* (non-Javadoc)
     * @see com.ibm.qmf.taglib.FormProcessor#doFormProcess()
     */
    public void doFormProcess() throws ServletException, IOException {
       // A missing encoding field defaults to ISO-8859-1.
       final boolean isOK = isButtonPressed("$ok");
       final String strEnc = findAttribute(ENCODING_ATTR,
                                           "ISO-8859-1");
       final DocumentList dl = 
           getDocumentList(OpenFromFileDocument.class);
       final OpenFromFileDocument doc = 
           (OpenFromFileDocument)dl.getActiveDocument();
       
       if (doc.isFromProc())
       {
           try
           {
               if (isOK)
               {
                   removeSessionAttribute("$ok");
                    
                   final byte[] data = getData();

                   // An empty upload reports an error and returns before removeActiveDocument, so
                   // the dialog stays active and no next or cancel operation runs.
                   if (data == null || data.length == 0) 
                   {
                       processException(new RuntimeException(
                           WER.getResourceString(
                               ((QMFOptions)getOptions()).getLocalizator(),
                               "IDS_OpenFromFileTag_NotUploaded")));
                      return;
                   }
               
                   final FileImportDialog fid = doc.getFileImportDialog();
                   // The FileImportDialog's result is whatever the bundle's addFile returns for
                   // the requested path, the bytes and the encoding.
                   fid.setResult(fid.getBundle().addFile(fid.getPath(),
                                                         data, strEnc));
               }
            
               // The document is removed for both OK and cancel before the operation runs; in
               // procedure mode that operation defaults to OP_NONE when none was given.
               dl.removeActiveDocument();
            
               final WebSessionContext.OpCode op = isOK ? doc.getNextOp() : doc.getCancelOp();

               getWebSessionContext().getOperations().perform(op);
               
           } catch (Exception ex) {
               processException(ex);
           }

       }
       else
       {
           if (isOK)
           {
               final String strServer = findAttribute("$server", "");
               final boolean runimm = findAttribute(RUN_IMMEDIATELY, false);
        
               removeSessionAttribute("$ok");
               // The run-immediately choice is stored before the upload is checked, so it is kept
               // even when the upload is missing.
               getOptions().setRunImmediately(runimm);
        
               try {
                   final byte[] data = getData();
                   // The exception is caught below, so an empty upload leaves the document active
                   // and opens nothing.
                   if (data == null || data.length == 0) 
                       throw new RuntimeException(
                           WER.getResourceString(
                               ((QMFOptions)getOptions()).getLocalizator(),
                               "IDS_OpenFromFileTag_NotUploaded"));                   
                    
                   dl.removeActiveDocument();
                    
                   // A missing file name field defaults to ".qry".
                   final String strFile = findAttribute(FILE_ATTR, ".qry");
                    
                   getWebSessionContext().getOperations().openFromFile(
                        strServer, strFile, data, strEnc, runimm);
               } catch (Exception ex) {
                   processException(ex);
               }
            }    
            else
                dl.removeActiveDocument();
       }    
    }
}
