/*
 * Holds a large binary column as a BlobLocator reference, with null meaning SQL NULL, and reads
 * its content only when bytes or a string are requested. The LobStorage passed at construction is
 * kept in m_ls alongside the locator.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.ByteBuffer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * A strategy to persist Blob
 */
class BlobDataValue extends DataValue {
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Globex\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Globex Ltd. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Globex Ltd.";

    BlobDataValue (LobStorage ls) {
        m_ls = ls;
    }
	
    boolean isNull () {
        return m_bl == null;
    }
	
    void setNull () {
        m_bl = null;
    }
	
    void setBlobValue (BlobLocator bl) {
        m_bl = bl;
    }
	
    BlobLocator getBlob () {
        return m_bl;
    }

	Object getObject() {
		return m_bl;
	}

    /**
     * Reads the whole stream into memory in 10000-byte chunks. A read failure is thrown as an
     * UnsupportedEncodingException carrying the original cause.
     */
    byte[] getBytes() throws UnsupportedEncodingException {
        if(isNull())
            return null;
        ByteBuffer bb = new ByteBuffer();
        byte[] arr = new byte[10000];
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(m_bl.getBinaryStream());
            int val = bis.read(arr);
            // read returns -1 at the end of the stream, and each chunk is appended only up to the
            // count actually read.
            while (val >= 0) {
                bb.append(arr, 0, val);
                val = bis.read(arr);
            }
        }
        catch (IOException e) {
            throw readFailure(e);
        }
        catch (QMFDbioException e) {
            throw readFailure(e);
        }
        finally {
            // Closing in finally releases the stream on both success and failure. A failure while
            // closing is ignored so it cannot hide the read result or the first error.
            if (bis != null) {
                try {
                    bis.close();
                }
                catch( IOException e) {}
            }
        }
        return bb.getBytes();
    }

    static UnsupportedEncodingException readFailure(Exception e) {
        // The cause is attached so that handlers catching the encoding exception can still reach
        // the underlying I/O or database error.
        UnsupportedEncodingException uee = new UnsupportedEncodingException(e.getMessage());
        uee.initCause(e);
        return uee;
    }
	
    public String getString() throws UnsupportedEncodingException	{
        if(isNull())
            return null;
        // Returns the text that ArrayUtils.byteArrayToHexString builds from the whole content, so
        // the entire blob is read into memory first.
        return ArrayUtils.byteArrayToHexString(getBytes());
    }

    void copyTo(DataValue cpy) {
        // Only the locator reference is shared with the copy, and the copy keeps the m_ls that its
        // own constructor received.
        super.copyTo(cpy);
        ((BlobDataValue)cpy).m_bl = m_bl;
    }

    LobStorage m_ls;
    private BlobLocator m_bl;
}
