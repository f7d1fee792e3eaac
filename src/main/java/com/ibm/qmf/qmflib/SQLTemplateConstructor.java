/*
 * Generates editable SQL text templates (SELECT, INSERT and UPDATE) from the column metadata of
 * one or more tables. Construction stores parallel arrays of owners, names and aliases and calls
 * init, which opens the session's user connection and loads one ColumnsEnumerator per table. The
 * create methods then work only from those enumerators and the session's server info, which
 * supplies quoting and type text. createSelect covers every table; createInsert and createUpdate
 * read only the first. addTables extends the arrays and reruns init.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.ColumnDescriptor;
import com.ibm.qmf.dbio.ColumnsEnumerator;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.StringUtils;

import java.sql.Connection;
import java.sql.SQLException;

public class SQLTemplateConstructor {
    private static final String COPYRIGHT =
              "Licensed Materials - Property of Example Holdings"
            + "\n5625-DB2"
            + "\n5724-E86"
            + "\n(c) Copyright Example Holdings 1999, 2004  All Rights Reserved."
            + "\n(c) Copyright Sample Labs Ltd 1999 - 2004 "
            +  " All Rights Reserved. "
            + "\nUS Government Users Restricted Rights - Use, duplication or "
            + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Holdings";

    /**
     * Parallel arrays indexed by table position: entry i of names, owners and aliases describes
     * one table, so owners must have at least as many entries as names.
     */
    private String[] m_strArrTableNames = null;
    private String[] m_strArrTableOwners = null;
    private String[] m_strArrTableAliases = null;
    private ColumnDescriptor[] m_cdArrColumns = null;
    /**
     * One column enumerator per table, at the same index as the name arrays; filled by init and
     * the only source of column data for the create methods.
     */
    private ColumnsEnumerator[] m_ceArrData = null;
    /**
     * Kept for server-specific quoting and type names in the create methods, and for reloading
     * metadata in addTables.
     */
    private QMFSession m_session = null;

    private static final String YES = "YES";
    private static final String NO = "NO";
    private static final String SINGLE_SPACE = " ";
    /**
     * {0} receives the quoted table name, {1} the comma-separated column list and {2} the
     * per-column value lines built in createInsert; the comment row heads those lines.
     */
    private static final String INSERT_PATTERN ="INSERT INTO {0} \n    "
                +"({1}) \nVALUES ( "
                +"\n-- Enter values below         Column name         "
                +"Data type       Length  Nulls?  \n"
                +"{2} " ;

    /**
     * {0} is the quoted table name, {1} its quoted alias and {2} the assignment lines; the text
     * ends with an open WHERE for the user to complete.
     */
    private static final String UPDATE_PATTERN = "UPDATE {0} {1} SET \n"
                +"-- Column name        Enter values below      "
                +"Data type       Length  Nulls?  \n   "
                +"{2} \nWHERE ";

    //max length of a column list line in select before wrapping
    private int m_iSelectStrLen = 40;
    /**
     * Column where each SELECT line's table comment begins, 10 past the wrap limit: 40 + 10 = 50.
     * Field initializers run in textual order, so this must stay after m_iSelectStrLen or it would
     * be computed from 0.
     */
    private int m_iSelectCommentPos = m_iSelectStrLen + 10;
    /**
     * Widths read by createInsert: index 4 is the blank area at the start of each value line, and
     * indexes 1, 2 and 3 size the name, type and length columns (the type width is reduced by
     * one).
     */
    private int[] iArrInsOffsets = { 30, 20, 16,  8, 25, 27,  4};
    /**
     * Widths read by createUpdate: index 0 for the name= text, 1 for the right-aligned comment
     * marker, 2 and 3 for type and length.
     */
    private int[] iArrUpdOffsets = { 19, 24, 16,  8,  3,  1};


    /**
     * Aliases may be null or contain nulls; init turns them into empty strings. Metadata is read
     * here, so construction throws if the database lookup fails.
     */
    public SQLTemplateConstructor( QMFSession session,
            String[] strArrTableOwners, String[] strArrTableNames,
            String[] strArrTableAliases)
            throws SQLException, QMFException{
        m_strArrTableNames = strArrTableNames;
        m_strArrTableOwners = strArrTableOwners;
        m_strArrTableAliases = strArrTableAliases;
        init( session);
    }

    /**
     * Single-table form: wraps each argument in a one-element array, so the methods that read
     * index 0 work unchanged.
     */
    public SQLTemplateConstructor( QMFSession session,String strTableOwner,
                                    String strTableName, String strTableAlias)
            throws SQLException, QMFException
    {
        m_strArrTableNames = new String[ 1];
        m_strArrTableOwners = new String[ 1];
        m_strArrTableAliases = new String[ 1];
        m_strArrTableNames[ 0] = strTableName;
        m_strArrTableOwners[ 0] = strTableOwner;
        m_strArrTableAliases[ 0] = strTableAlias;
        init( session);
    }

    private void init( QMFSession session) throws SQLException, QMFException
    {
        // Aliases are normalized before any other use, so later enquoteIdentifier calls and the
        // FROM clause never receive null.
        if( m_strArrTableAliases == null)
            m_strArrTableAliases = new String[ m_strArrTableNames.length];
        for( int i=0; i<m_strArrTableAliases.length; i++)
            if( m_strArrTableAliases[ i] == null)
                m_strArrTableAliases[ i] = "";

        m_session = session;
        // Recreated on every call, so a call from addTables reloads metadata for all tables, not
        // only the added ones.
        m_ceArrData = new ColumnsEnumerator[ m_strArrTableNames.length];
        QMFConnection qConnection = session.getQMFConnection();
        QMFConnectionHandle connHandle = null;
        try
        {
            // The handle is released in finally even if an enumerator constructor throws part-way
            // through the loop.
            connHandle = qConnection.allocateUserConnection();
            GenericServerInfo serverInfo = qConnection.getUserServerInfo();
            Connection conn = qConnection.getUserConnection();

            for( int i=0; i<m_strArrTableNames.length; i++)
            {
                m_ceArrData[ i] = new ColumnsEnumerator( conn, serverInfo,
                                            m_strArrTableOwners[ i],
                                            m_strArrTableNames[ i]);
            }
            // Ends the metadata-reading transaction before the connection handle is released.
            qConnection.commitUserTransactionNoEx();
        } finally {
            qConnection.deallocateUserConnectionNoEx(connHandle);
        }
    }

    /**
     * Builds a SELECT listing every column of every table, each prefixed by its table's alias.
     * Column lines wrap at m_iSelectStrLen and end with a "--table alias" comment padded out to
     * m_iSelectCommentPos, and a FROM clause follows. The method needs no connection, because
     * everything comes from the enumerators loaded in init.
     */
    public String createSelect()
    {
        String strComment = "";
        String strSchema = "";
        String strName = "";
        String strAlias = "";
        //column descriptor
        ColumnDescriptor cd = null;

        StringBuffer strBuffer =
                        new StringBuffer( m_ceArrData.length*100);

        //number of columns in table
        int iColumns = 0;
        //current position in buffer string
        int iOffset = 0;

        StringBuffer strline = new StringBuffer( 100);
        strline.append( "SELECT ");
        for( int i=0; i<m_ceArrData.length; i++)
        {
            iColumns = m_ceArrData[ i].getSize();
            String strPrefix = m_strArrTableAliases[ i];
            for( int j=0; j<iColumns; j++)
            {
                cd = m_ceArrData[ i].getColumn( j);
                String strColumn = cd.getColumnName();
                String strFullColumn = m_session.getUserServerInfo().
                                            enquoteColumnName( strPrefix,
                                                               strColumn);
                //Checks whether the whole column fits on the current line
                if( strline.length()+strFullColumn.length()+1 <=
                                        m_iSelectStrLen)
                {
                    // add column string
                    strline.append( strFullColumn);
                }
                else
                {
                    //Align string for comment
                    strline.append(
                            StringUtils.fillSpaces(
                                m_iSelectCommentPos - strline.length()));
                    //Align strings for comment
                    strName = m_session.getUserServerInfo().
                                enquoteTableName( m_strArrTableOwners[i],
                                                  m_strArrTableNames[ i]);
                    strAlias = m_session.getUserServerInfo().
                                    enquoteIdentifier(
                                        m_strArrTableAliases[ i]);
                    strComment = new StringBuffer().
                            append("--").append(strName).append(" ").
                            append(strAlias).toString();

                    strline.append(strComment);
                    strline.append( "\n");

                    strBuffer.append( strline.toString());

                    // Continuation lines start with one space, and the column that did not fit
                    // opens the new line.
                    strline = new StringBuffer( 100);
                    strline.append( " ");
                    strline.append( strFullColumn);
                }
                //add delimiters between columns
                //( do not add delimiter after last column )
                if( j<iColumns - 1 || i<m_ceArrData.length -1)
                    strline.append( ", ");
             }

            //Align string for comment
            strline.append(
                    StringUtils.fillSpaces(
                        m_iSelectCommentPos - strline.length()));
            //Align strings for comment
            strName = m_session.getUserServerInfo().
                            enquoteTableName( m_strArrTableOwners[ i],
                                                 m_strArrTableNames[ i]);
            strAlias = m_session.getUserServerInfo().
                                    enquoteIdentifier(
                                        m_strArrTableAliases[ i]);
            strComment = new StringBuffer().
                    append("--").append(strName).append(" ").
                    append(strAlias).toString();


            strline.append(strComment);
            strline.append( "\n");

            strBuffer.append( strline.toString());
            strline = new StringBuffer( 100);
            strline.append( " ");
        }
        // FROM entries are joined by comma, newline and space; an alias is appended only when its
        // quoted form is not empty.
        strBuffer.append( "FROM ");
        for( int i=0; i<m_strArrTableNames.length; i++)
        {
            strName = m_session.getUserServerInfo().
                            enquoteTableName( m_strArrTableOwners[ i],
                                                 m_strArrTableNames[ i]);
            strAlias = m_session.getUserServerInfo().
                                    enquoteIdentifier(
                                        m_strArrTableAliases[ i]);
            strBuffer.append( strName);
            if( !strAlias.equals(""))
                strBuffer.append( new StringBuffer().append(" ").
                                        append(strAlias).toString());
            if( i<m_strArrTableNames.length-1)
                strBuffer.append( ", \n ");
        }
        return strBuffer.toString();
    }

    /**
     * Reads only the table at index 0. Builds the quoted column list and one commented line per
     * column, and the user types each value into the blank area at the start of that line. The
     * last line closes the VALUES parenthesis.
     */
    public String createInsert() throws QMFException
    {
        String strLine = null;
        ColumnDescriptor cd = null;
        String strSQL = "";
        GenericServerInfo serverInfo =
                    m_session.getUserServerInfo();
        String strTableName = serverInfo.
                    enquoteTableName( m_strArrTableOwners[ 0],
                                         m_strArrTableNames[ 0]);
        //create string with column list
        StringBuffer strBuffer = new StringBuffer();
        //add column names
        int iColumns = m_ceArrData[ 0].getSize();
        for( int j=0; j<iColumns; j++)
        {
            String strColName = serverInfo.
                        enquoteColumnName( null,
                                          m_ceArrData[ 0].
                                            getColumn( j).getColumnName());
            strBuffer.append( strColName);
            if( j<iColumns-1)
                strBuffer.append( ", ");
        }

        StringBuffer strColInfo = new StringBuffer();
        for( int i=0; i<iColumns; i++)
        {
            cd = m_ceArrData[ 0].getColumn( i);
            // Each value line begins with iArrInsOffsets[4] (25) spaces for the value, then the
            // separator: ", -- " for every column but the last, ") -- " for the last.
            strColInfo.append(
                StringUtils.fillSpaces(iArrInsOffsets[ 4]));
            if( i<iColumns-1)
                strColInfo.append( ", -- ");
            else
                strColInfo.append( ") -- " );
            //generate data type
            String strColType = serverInfo.getSQLColumnTypeName(cd);
            //generate data length
            String strColLen = serverInfo.getSQLColumnTypeLength(cd);
            //generate column info line, ending with nullable
            strLine =
                new StringBuffer().
                    append( StringUtils.alignStringToLeft(
                                    cd.getColumnName(),
                                    SINGLE_SPACE.charAt( 0),
                                    iArrInsOffsets[ 1])).
                    append( StringUtils.alignStringToLeft(
                                    strColType,
                                    SINGLE_SPACE.charAt( 0),
                                    iArrInsOffsets[ 2]-1)).
                    append( StringUtils.alignStringToLeft(
                                    strColLen,
                                    SINGLE_SPACE.charAt( 0),
                                    iArrInsOffsets[ 3])).
                    append( isColNullable( cd)).
                    toString();
            strColInfo.append(strLine);
            strColInfo.append( " \n");
        }//for( int i=0; i<iColumns; i++)

        //Generate SQL template for insert command
        strSQL = MessageFormatter.format( INSERT_PATTERN,
                    strTableName, strBuffer.toString(), strColInfo.toString());
        return strSQL;
    }

    /**
     * Like createInsert, reads only table 0. Each column becomes a name= assignment whose value
     * the user types between the = and the comment. The assignments are joined by a newline and a
     * comma, and the text ends with WHERE.
     */
    public String createUpdate() throws QMFException
    {
        String strLine = null;
        ColumnDescriptor cd = null;
        String strSQL = "";
        String strTableName = "";
        String strTableAlias = "";
        GenericServerInfo serverInfo = m_session.getUserServerInfo();
        strTableName = serverInfo.
                enquoteTableName( m_strArrTableOwners[ 0],
                                     m_strArrTableNames[ 0]);
        strTableAlias =serverInfo.
                enquoteIdentifier( m_strArrTableAliases[ 0]);

        //add column names
        StringBuffer strBuffer = new StringBuffer();
        int iColumns = m_ceArrData[ 0].getSize();
        for( int i=0; i<iColumns; i++)
        {
            cd = m_ceArrData[ 0].getColumn( i);
            //generate data type
            String strColType = serverInfo.getSQLColumnTypeName(cd);
            //generate data length
            String strColLen = serverInfo.getSQLColumnTypeLength(cd);

            String strColumnName = cd.getColumnName();

            String strColumn =
                    m_session.getUserServerInfo().
                        enquoteColumnName( null,
                                           strColumnName);
            //generate column info line, ending with nullable
            strBuffer.
                    append( StringUtils.alignStringToLeft(
                                    new StringBuffer().
                                        append(strColumn).
                                        append("=").
                                        toString(),
                                    SINGLE_SPACE.charAt( 0),
                                    iArrUpdOffsets[ 0])).
                    append( StringUtils.alignStringToRight(
                                    "-- ",
                                    SINGLE_SPACE.charAt( 0),
                                    iArrUpdOffsets[ 1])).
                    append( StringUtils.alignStringToLeft(
                                    strColType,
                                    SINGLE_SPACE.charAt( 0),
                                    iArrUpdOffsets[ 2]-1)).
                    append( StringUtils.alignStringToLeft(
                                    strColLen,
                                    SINGLE_SPACE.charAt( 0),
                                    iArrUpdOffsets[ 3])).
                    append( isColNullable( cd));
            // The separator is added only before another column, so the last assignment has no
            // trailing comma.
            if( i<iColumns -1 )
                strBuffer.append( "\n , ");
        }//for( int i=0; i<iColumns; i++)
        //Generate SQL template for update command
        strSQL = MessageFormatter.format(
                    UPDATE_PATTERN, strTableName, strTableAlias,
                    strBuffer.toString());
        return strSQL;
    }

    /**
     * Appends tables to the three parallel arrays, then reloads metadata for all tables through
     * init. strOwners and strAliases need at least strNames.length entries or arraycopy throws;
     * init turns null new aliases into empty strings.
     */
    private void addTables( String[] strOwners, String[] strNames,
            String[] strAliases) throws SQLException, QMFException
    {
        String[] strArrTablesNames = new String[
                    m_strArrTableNames.length+strNames.length];
        String[] strArrTableOwners = new String[
                        m_strArrTableNames.length+strNames.length];
        String[] strArrTableAliases = new String[
                        m_strArrTableNames.length+strNames.length];
        System.arraycopy( m_strArrTableNames, 0, strArrTablesNames,
                                            0, m_strArrTableNames.length);
        System.arraycopy( m_strArrTableOwners, 0, strArrTableOwners,
                                            0, m_strArrTableNames.length);
        System.arraycopy( m_strArrTableAliases, 0, strArrTableAliases,
                                            0, m_strArrTableNames.length);
        System.arraycopy( strNames, 0, strArrTablesNames,
                        m_strArrTableNames.length, strNames.length);
        System.arraycopy( strOwners, 0, strArrTableOwners,
                        m_strArrTableNames.length, strNames.length);
        System.arraycopy( strAliases, 0, strArrTableAliases,
                                m_strArrTableNames.length, strNames.length);
        // The fields are replaced only after every copy has succeeded, so a copy failure leaves
        // the existing arrays untouched.
        m_strArrTableNames = strArrTablesNames;
        m_strArrTableOwners = strArrTableOwners;
        m_strArrTableAliases = strArrTableAliases;
        init( m_session);
    }

    /**
     * Maps the descriptor's nullable code to the Nulls? text: only 1 gives YES, and any other code
     * gives NO.
     */
    private String isColNullable( ColumnDescriptor cd)
    {
        //1 marks a column that accepts nulls
        if( cd.getNullable() == 1)
            return YES;
        else
            return NO;
    }
}
