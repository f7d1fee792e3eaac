/*
 * Moves CLOB and BLOB column and parameter values between JDBC drivers and a LobStorage, using one
 * of three ways of doing so. The detect methods inspect a ResultSet or PreparedStatement class by
 * reflection and return one of the JDBC1, JDBC2 or JDBC2Lob markers. Callers pass that marker back
 * into the get and set methods, which compare it by identity and call the matching JDBC API.
 * Values read from the database become ClobLocator or BlobLocator objects created by the
 * LobStorage, and values written to statements are taken from those locators.
 */
package com.ibm.qmf.dbio;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/*
 * Contains common methods
 * to maintain LOB transport to/from DBMS
 */

public class LOBHelper
       {
    private static final String copyrightNotice =
             "Licensed Materials - Property of Acme Company\n" +
             "5625-DB2\n" +
             "5724-E86\n" +
             "(c) Copyright Acme Company 1999, 2004  All Rights Reserved.\n" +
             "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
             "US Government Users Restricted Rights - Use, duplication or \n" +
             "disclosure restricted by GSA ADP Schedule Contract with Acme Company.";
    //
    // Character encodings
    //
    protected static final String UNICODE_BIG_UNMARKED = "UnicodeBigUnmarked";
    protected static final String UNICODE_BIG = "UnicodeBig";
    /**
     * Encoding used to decode the stream from getUnicodeStream when a CLOB is read at the JDBC1
     * level.
     */
    protected static final String UTF8 = "UTF8";

    /**
     * Method names looked up by reflection to decide which JDBC API the driver class implements.
     */
    private static final String METHOD_NAME_getCharacterStream = "getCharacterStream";
    private static final String METHOD_NAME_getBlob            = "getBlob";

    private static final String METHOD_NAME_setCharacterStream = "setCharacterStream";
    private static final String METHOD_NAME_setBlob            = "setBlob";

    // LOB access levels: JDBC1 transfers LOBs as Unicode/binary streams,
    // JDBC2 uses character streams, JDBC2Lob uses java.sql.Clob and java.sql.Blob.
    // The level is detected at runtime via reflection on the driver classes.
    public static final AccessMethod JDBC1    = new AccessMethod();
    public static final AccessMethod JDBC2    = new AccessMethod();
    public static final AccessMethod JDBC2Lob = new AccessMethod();

    /*
     * Finds out what level of support for
     * LOB manipulation methods is provided by given
     * ResultSet
     */
    static AccessMethod detectLOBSupportByRS( ResultSet rs )
    {
        // The later check wins. A concrete getBlob raises the level to JDBC2Lob even when
        // getCharacterStream is abstract, and a missing method just leaves the level found so far.
        AccessMethod retval = JDBC1;

        try {
            // an abstract method means the driver doesn't implement it
            Method m = rs.getClass().getMethod( METHOD_NAME_getCharacterStream, int.class );
            if ( !Modifier.isAbstract( m.getModifiers() ) )     { retval = JDBC2; }
        } catch( NoSuchMethodException nsme ) { }

        try {
            Method m = rs.getClass().getMethod( METHOD_NAME_getBlob, int.class );
            if ( !Modifier.isAbstract( m.getModifiers() ) ) {  retval = JDBC2Lob; }
        } catch( NoSuchMethodException nsme ) { }
        return retval;
    }

    /*
     * Finds out what level of support for
     * LOB manipulation methods is provided by given
     * Statement
     */
    static AccessMethod detectLOBSupportByStmt( PreparedStatement ps )
    {
        AccessMethod retval = JDBC1;

        try {
            // The Reader and Blob class objects are loaded through classForName on first use and
            // then reused from the static fields.
            Method m =
                ps.getClass().getMethod(
                    METHOD_NAME_setCharacterStream,
                    new Class[] { int.class, readerClass == null ? (readerClass = classForName( "java.io.Reader" ) ) : readerClass, int.class }
                );
            if ( !Modifier.isAbstract( m.getModifiers() ) )     { retval = JDBC2; }
        } catch( NoSuchMethodException nsme ) { }

        try {
            Method m = ps.getClass().getMethod( METHOD_NAME_setBlob, new Class[] { int.class, blobClass == null ? (blobClass = classForName( "java.sql.Blob")) : blobClass } );
            if ( !Modifier.isAbstract( m.getModifiers() ) ) {  retval = JDBC2Lob; }
        } catch( NoSuchMethodException nsme ) { }
        return retval;
    }

    public final static ClobLocator getClobFromDatabase(
        ResultSet rs, int iCol, int iRowId, LobStorage lbs, AccessMethod lobAM )
        throws QMFDbioException, SQLException
    {
        ClobLocator retval = null;
        
        // lobAM is one of the three shared markers, so identity comparison is enough. Any other
        // value falls into the JDBC1 branch.
        if ( lobAM == JDBC2Lob )
        {
            retval = lbs.createClobLocator( iCol, iRowId, rs.getClob(iCol) );
        } else if ( lobAM == JDBC2 ) 
        {
            retval = lbs.createClobLocator( iCol, iRowId, rs.getCharacterStream( iCol ) );
        } else
        {
            // A SQL NULL yields a null stream, which reaches createClobLocator as a null reader.
            // Otherwise the bytes are decoded as UTF8.
            InputStream inputStream = rs.getUnicodeStream( iCol );
            Reader reader = null;
            try {
                if (inputStream != null) {
                    reader = new InputStreamReader(inputStream, UTF8);
                }
            }
            catch (UnsupportedEncodingException e)
            {
                // The encoding failure is rethrown as the dbio file I/O error, with the original
                // exception attached.
                throw new QMFDbioException(QMFDbioException.fileIOError, e);
            }
            retval = lbs.createClobLocator( iCol, iRowId, reader );
        } 

        return retval;
    }

    public final static BlobLocator getBlobFromDatabase(
        ResultSet rs, int iCol, int iRowId, LobStorage lbs, AccessMethod lobAM )
        throws QMFDbioException, SQLException
    {
        BlobLocator retval = null;

        if ( lobAM == JDBC2Lob )
        {
            retval = lbs.createBlobLocator( iCol, iRowId, rs.getBlob(iCol) );
        } else
        {
            // JDBC2 and JDBC1 both read the BLOB as a binary stream; only JDBC2Lob goes through
            // java.sql.Blob.
            retval = lbs.createBlobLocator( iCol, iRowId, rs.getBinaryStream( iCol ) );
        } 

        return retval;
    }

    /**
     * Get output parameter data from a callable statement
     *
     * @param rs          callable statement
     * @param iCol        parameter index
     * @param lbs         LOB storage
     * @return data
     */
    public final static ClobLocator getClobFromDatabase(
        CallableStatement rs, int iCol, LobStorage lbs, AccessMethod lobAM )
        throws QMFDbioException, SQLException
    {
        ClobLocator retval = null;
        
        if ( lobAM == JDBC2Lob )
        {
            // Output parameters have no row, so 0 is passed as the row id.
            retval = lbs.createClobLocator( iCol, 0, rs.getClob(iCol) );
        } else
        {
            // Without Clob support the whole value is read as one String and served through a
            // StringReader. A null value stays null.
            String val = rs.getString( iCol );
            retval = lbs.createClobLocator( iCol, 0, val == null ? null : new StringReader( val ) );
        } 

        return retval;
    }

    
    /**
     * Get output parameter data from a callable statement
     *
     * @param rs          callable statement
     * @param iCol        parameter index
     * @param lbs         LOB storage
     * @return data
     */
    public final static BlobLocator getBlobFromDatabase(
        CallableStatement rs, int iCol, LobStorage lbs, AccessMethod lobAM )
        throws QMFDbioException, SQLException
    {
        BlobLocator retval = null;
        
        if ( lobAM == JDBC2Lob )
        {
            retval = lbs.createBlobLocator( iCol, 0, rs.getBlob(iCol) );
        } else
        {
            // Without Blob support the whole value is read as a byte array and served through a
            // ByteArrayInputStream. A null value stays null.
            byte[] val = rs.getBytes( iCol );
            retval = lbs.createBlobLocator( iCol, 0, val == null ? null : new ByteArrayInputStream(val) );
        } 

        return retval;
    }

    
    public final static void setClobToStatement( 
        PreparedStatement ps, int iCol, ClobLocator clobLocator, AccessMethod lobAM )
        throws SQLException, QMFDbioException
    {
        if ( lobAM == JDBC2Lob ) 
        {
            ps.setClob( iCol, clobLocator.getJDBCClob() );
        } else if ( lobAM == JDBC2 )
        {
            // The character count from the locator is narrowed to int by the cast to serve as the
            // stream length.
            ps.setCharacterStream( iCol, clobLocator.getReader(), (int) clobLocator.length() );
        } else
        {
            InputStream inputStream = null;
            try {
                // At the JDBC1 level the characters are re-encoded as big-endian UTF-16 without a
                // byte order mark.
                inputStream = 
                    new ReaderToStreamConverter(clobLocator.getReader(), UNICODE_BIG_UNMARKED); 
            } catch( IOException ioe )
            {
                // A failure to build the converter is rethrown as the dbio file I/O error.
                throw new QMFDbioException(QMFDbioException.fileIOError, ioe);
            }
            // That encoding writes two bytes per char, so the length in bytes is twice the
            // character count. For example, a 10-character CLOB is sent as 20 bytes.
            ps.setUnicodeStream( iCol, inputStream, 2 * (int) clobLocator.length() );
        } 
    }

    public final static void setBlobToStatement( PreparedStatement ps, int iCol, BlobLocator blobLocator, AccessMethod lobAM )
        throws SQLException, QMFDbioException
    {
        if ( lobAM == JDBC2Lob ) 
        {
            ps.setBlob( iCol, blobLocator.getJDBCBlob() );
        } else
        {
            // JDBC2 and JDBC1 both send the BLOB as a binary stream of the locator's length.
            ps.setBinaryStream( iCol, blobLocator.getBinaryStream(), (int) blobLocator.length() );
        } 
    }

    /**
     * A wrapper to Class.forName() - throws runtime exception to comply with
     * method use pattern.
     */
    static Class classForName( String clsName )
    {
        // Converts the checked ClassNotFoundException into an error so the call can sit inside the
        // expressions that build the reflection signatures.
        try { return Class.forName( clsName ); }
        catch ( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    /**
     * Has only static members and is never instantiated.
     */
    private LOBHelper() { }

    // Lob processing constants
    static class AccessMethod { 
        private static final String copyrightNotice =
                 "Licensed Materials - Property of Acme Company\n" +
                 "5625-DB2\n" +
                 "5724-E86\n" +
                 "(c) Copyright Acme Company 1999, 2004  All Rights Reserved.\n" +
                 "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
                 "US Government Users Restricted Rights - Use, duplication or \n" +
                 "disclosure restricted by GSA ADP Schedule Contract with Acme Company.";

        /**
         * The private constructor means only LOBHelper can create instances, so the three
         * constants are the only markers and callers can compare them with ==.
         */
        private AccessMethod() { }
    }
    
    /**
     * Lazily filled caches for the class objects used by detectLOBSupportByStmt.
     */
    static Class readerClass;
    static Class blobClass;
}
