package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.util.MessageFormatter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Object path representation/parsing
 * and search for object ID in QMF System Tables
 */
public final class RCObjectWrapper
{
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Acme Group\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Group 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Birchwood Labs 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Group";


    /**
     * Search pattern for a path element; {0} is the element name.
     */
    private static final String RC_OBJ_NAME_SEARCH_PATTERN =
                                    "Description\r{0}\r%";


    /**
     * Parent ID of the top path element
     */
    private static final String RC_TREE_ROOT_NAME = " ROOT";


    /**
     * QMF object absolute path, splited and unescaped. So, double quote or slash
     * in path elements do not conflict use of their separators
     */
    private final String[] m_astrPath;


    /**
     * Session for query
     */
    private final QMFSession m_session;


    /**
     * A path that does not parse leaves the path null, and searchForID then returns null.
     */
    public RCObjectWrapper( String pathExpression, QMFSession session )
    {
        m_session = session;
        m_astrPath = parse( pathExpression );
    }


    /* parser states: SPACE - start of path element, QUOTE - inside quotes,
       SLASH - element text started or quotes closed */
    private static final char QUOTE = '"';
    private static final char SLASH = '/';
    private static final char SPACE = 0x20;


    /**
     * parse object path to element array
     * @param pathExpression String QMF Object absolute path expression
     * @return QMF Object absolute path splited and unescaped
     */
    private String[] parse( String pathExpression )
    {
        // Elements are separated by slashes. An element may be wholly quoted, in which case a
        // slash inside it is literal and a backslash before a quote makes the quote literal. For
        // example A/"B/C" gives [A, B/C]. Null input, an empty element, a leading or trailing
        // slash, or a quote after element text gives null.
        if( pathExpression == null ) return null;
        final ArrayList v = new ArrayList();
        final String delimiters = "" + QUOTE + SLASH;
        final StringTokenizer st = new StringTokenizer( pathExpression, delimiters, true );
        int state = SPACE;
        StringBuffer sb = new StringBuffer();
        while( st.hasMoreTokens() )
        {
            final String token = st.nextToken();
            if( token.equals( QUOTE + "" ) )
            {
                switch( state )
                {
                    // A backslash just before a quote escapes it: the backslash is dropped, the
                    // quote is kept, and the quoted section stays open.
                    case QUOTE:
                        int n = sb.length();
                        if( n > 0 )
                        {
                            if( sb.charAt( n - 1 ) == '\\' )
                            {
                                sb.setLength( n - 1 );
                                sb.append( token );
                                /* remains state = QUOTE */
                                break;
                            }
                        }
                        state = SLASH; /* quotes closed */
                        break;

                    case SLASH:
                        return null; // quote after element text or after closing quote

                    default:
                        // An opening quote is accepted only as the first character of an element.
                        if( sb.length() == 0 )
                        {
                            state = QUOTE;
                            continue;
                        }
                        return null; // quote beyond the element start
                }
            } else if( token.equals( SLASH + "" ) )
            {
                switch( state )
                {
                    case QUOTE:
                        sb.append( token ); // enclosed in quotes
                        break;

                    default:
                        // A slash ends the element. If nothing was collected (a leading slash, a
                        // doubled slash or empty quotes), the whole path is rejected.
                        if( sb.length() != 0 )
                        {
                            v.add( sb.toString() );
                            sb = new StringBuffer();
                            state = SPACE;
                            break;
                        }
                        return null; // empty path element
                }
            } else
            {
                sb.append( token );
                if( state == SPACE )
                    state = SLASH;
            }
        }
        // A trailing slash leaves the buffer empty, so the path is rejected.
        if( sb.length() > 0 )
        {
            v.add( sb.toString() );
            final String adds[] = new String[v.size()];
            for( int i = 0; i < adds.length; i++ )
                adds[i] = (String) v.get( i );
            return ( adds == null || adds.length == 0 ) ? null : adds;
        }
        /* empty file name */
        return null;
    }


    public String[] getPath()
    {
        return m_astrPath;
    }


    /**
     * @throws SQLException
     * @throws QMFException
     */
    public String searchForID() throws QMFException, SQLException
    {
        // Walks the path from the root. Each element is looked up under its parent's ID plus a
        // colon, and the IDs are chained; for example, root match "12" and child match "7" give
        // "12:7".
        if( m_astrPath == null || m_astrPath.length == 0 )
            return null;
        // The lookup throws QMFException when no row matches, so a missing element comes out as an
        // exception. Null is returned only when there is no session.
        String id = searchForID( RC_TREE_ROOT_NAME, m_astrPath[0] );
        for( int i = 1; i < m_astrPath.length; i++ )
        {
            final String parentID = id + ":";
            final String childID = searchForID( parentID, m_astrPath[i] );
            if( childID == null ) return null;
            id = parentID + childID;
        }
        return id;
    }


    /**
     * @param parentID
     * @param path
     * @throws SQLException
     * @throws QMFException
     */
    private String searchForID( String parentID, String path )
    throws QMFException, SQLException
    {
        // Each lookup takes its own system connection and, in finally, always commits and releases
        // it, even when the query fails.
        if( m_session == null ) return null;
        final QMFConnection qmfctx = m_session.getQMFConnection();
        QMFConnectionHandle qmfsystem = null;
        SQPreparedStatement st = null;
        ResultSet rs = null;
        String lrcObjId = null;
        try
        {
            qmfsystem = qmfctx.allocateQMFSystemConnection();
            final GenericServerInfo gsi = qmfctx.getQMFSystemServerInfo();
            final UsageData ud = new UsageData();
            ud.retrieve( qmfctx, QMFObjectBase.btNothing, QMFObjectBase.iInteractiveMode );
            final String ownerid = ud.getUserID();
            st = qmfctx.getStatementAtQMFSystemConnection( "OBJ_RC_NAME" );

            st.setString( 1, parentID );
            // The element name is placed between carriage returns after "Description", followed by
            // a trailing %.
            st.setString( 2, MessageFormatter.format( RC_OBJ_NAME_SEARCH_PATTERN, path ) );
            st.setString( 3, ownerid );

            rs = st.executeQuery();
            if( !rs.next() )
                throw new QMFException( 0, parentID, path );
            else
                lrcObjId = gsi.getStringFromDatabase( rs, 2 );
        }
        finally
        {
            if( rs != null )
            {
                rs.close();
                rs = null;
            }
            if( st != null )
            {
                st.close();
                st = null;
            }
            qmfctx.commitQMFSystemTransactionNoEx();
            qmfctx.deallocateQMFSystemConnection( qmfsystem );
        }

        return lrcObjId;
    }
}
