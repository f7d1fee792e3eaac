/*
 * Presents a BlobLocator as a read-only java.sql.Blob. The read methods delegate to the locator
 * and turn its QMFDbioException into SQLException, while every method that writes or searches
 * throws a SQLException with no message.
 */
package com.ibm.qmf.dbio;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

public class BlobJDBC2Impl implements Blob {
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Globex\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Globex Ltd. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Globex Ltd.";

    BlobJDBC2Impl(BlobLocator l) {
        m_locator = l;
    }
    public InputStream getBinaryStream() throws SQLException {
        try {
            return m_locator.getBinaryStream();
        }
        catch (QMFDbioException e) {
            // A wrapped SQLException is rethrown as is, keeping its state and code. Any other
            // cause becomes a new SQLException carrying only the localized message.
            Throwable ex = e.getWrappedException();
            if (ex instanceof SQLException)
                throw (SQLException)ex;
            throw new SQLException(e.getLocalizedMessage());
        }
    }
    public byte[] getBytes(long pos, int length) throws SQLException {
        try {
            return m_locator.getBytes(pos, length);
        }
        catch (QMFDbioException e) {
            Throwable ex = e.getWrappedException();
            if (ex instanceof SQLException)
                throw (SQLException)ex;
            throw new SQLException(e.getLocalizedMessage());
        }
    }
    public long length() throws SQLException {
        try {
            return m_locator.length();
        }
        catch (QMFDbioException e) {
            Throwable ex = e.getWrappedException();
            if (ex instanceof SQLException)
                throw (SQLException)ex;
            throw new SQLException(e.getLocalizedMessage());
        }
    }
    /**
     * Pattern search is not provided, so callers get a SQLException instead of a position.
     */
    public long position(byte[] pattern, long start) throws SQLException {
        throw new SQLException();
    }
    public long position(Blob pattern, long start) throws SQLException {
        throw new SQLException();
    }
    /**
     * Writing is not provided: this method, the other setters and truncate all throw.
     */
    public int setBytes(long pos, byte[] b) throws SQLException {
        throw new SQLException();
    }
    public int setBytes(long pos, byte[] b, int offset, int len) throws SQLException {
        throw new SQLException();
    }
    public OutputStream setBinaryStream(long pos) throws SQLException {
        throw new SQLException();
    }
    public void truncate(long len) throws SQLException {
        throw new SQLException();
    }
    public void free() throws SQLException {
        // the locator belongs to its LobStorage, which releases it
    }
    public InputStream getBinaryStream(long pos, long length) throws SQLException {
        // Fetches the requested range into memory through getBytes, with the length narrowed to
        // int, and wraps it in a byte-array stream. Errors surface exactly as they do from
        // getBytes.
        return new java.io.ByteArrayInputStream(getBytes(pos, (int)length));
    }
    /**
     * Set once in the constructor, and every read goes through it.
     */
    private BlobLocator m_locator;
}
