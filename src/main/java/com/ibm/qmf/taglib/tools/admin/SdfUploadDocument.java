/*
 * Holds the state of a modal upload dialog: the raw uploaded bytes and the encoding used to read
 * them, plus a fixed document type key, a title resource key and a help topic name. The
 * constructor seeds only the encoding, so getData returns null until the upload tag calls setData
 * after a successful submit.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.util.NLSEncodingData;

public final class SdfUploadDocument extends ModalDocumentAdapter
{
    /**
     * Uploaded file contents, kept as the same array reference passed to setData; null until then.
     */
    private byte[] m_data;
    private NLSEncodingData m_encoding;
    private static final String TYPE = "adminuploadsdf";

    public SdfUploadDocument(NLSEncodingData encoding)
    {
        m_encoding = encoding;
    }

    public String getType()
    {
        return TYPE;
    }

    public String getDisplayName()
    {
        return "&IDS_SdfUploadDocument_Title";
    }

    public String getHelp(WebSessionContext.Info info)
    {
        return "tafileup";
    }

    public byte[] getData()
    {
        return m_data;
    }

    public NLSEncodingData getEncoding()
    {
        return m_encoding;
    }

    public void setData(byte[] data)
    {
        m_data = data;
    }

    public void setEncoding(NLSEncodingData encoding)
    {
        m_encoding = encoding;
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
