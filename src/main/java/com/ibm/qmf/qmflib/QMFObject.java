/*
 * Provides the shared behaviour of catalog-stored objects: reading and writing their serialized
 * text to catalog tables or to files and streams, checking ownership, renaming and deleting, and
 * keeping usage statistics. Catalog work goes through named prepared statements fetched from the
 * session's QMFConnection, each wrapped in allocating a system connection handle, committing or
 * rolling back, and deallocating it. Subclasses produce and parse the serialized text through
 * getStringRepresentation and loadFromStringButComments, while QMFByteStreamEncoder and
 * QMFByteStreamDecoder turn it into byte records and back. Usage tracking follows a fixed order:
 * prepareStatistics fills the in-memory first-use, last-use and last-modify records and counters,
 * then updateSummaryTracking and updateDirectoryTracking write them. insertStatisticsForDetails
 * caches the key of a detail row, and the later detail updates only work once that key is cached.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFServerInfo;
import com.ibm.qmf.qmflib.cmd_processor.CommandExecuteException;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.governor.Governor;
import com.ibm.qmf.qmflib.layout.QMFObjectLayout;
import com.ibm.qmf.qmflib.olap.OlapCubeObject;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.storproc.DBExchangeNullable;
import com.ibm.qmf.qmflib.storproc.DBExchangeUtils;
import com.ibm.qmf.qmflib.storproc.StProc;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITree;
import com.ibm.qmf.sq.SQExecutionMode;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.sq.StaticQuery;
import com.ibm.qmf.sq.StaticQueryException;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.tree.NamedNode;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is a base class for PC objects stored in catalog and able to be managed by DBE.
 */
public abstract class QMFObject
        extends QMFObjectBase
        implements QMFByteStreamConstants, VarTextUpdaterSource, NLSLocalizatorContainer, Cloneable,
        NamedNode
{
    /**
     * Layout that takes the full stored text in loadFromString and hands the source text without
     * comments to the subclass parser; it is created from the session's UI font in the
     * constructor.
     */
    protected QMFObjectLayout m_layout;

    /**
     * Constructs object.
     *
     * @param session the session this object belongs to.
     * @see QMFSession
     */
    public QMFObject(QMFSession session, String type, String subType) {
        // The layout is built from the session's UI font right after the base constructor, so
        // session must not be null.
        super(session, type, subType);
        m_layout = new QMFObjectLayout(session.getUIFont());
    }

    /**
     * Generates and returns a name for this object
     * if no name is set.
     *
     * @return the name of this object.
     */
    public String getName(ObjectNamer namer) {
        // A null name first becomes an empty string so the trim below cannot fail. A blank name,
        // for example "   ", is then replaced by the namer's next generated name, or by the
        // localized default from getNewObjectName when there is no namer. The result is stored
        // with setName, so later calls return it unchanged.
        if (getName() == null)
            setName("");

        if (getName().trim().length() == 0)
            if (namer != null)
                setName(namer.getNextObjectName(this));
            else
                setName(getNewObjectName());

            return getName();
    }

    /**
     * Gets prefix of object's name if name was not set explicitly.
     *
     * @return the prefix of name of this object.
     */
    public String getNewObjectName() {
        // Looks up a localized resource string through this object's localizator; subclasses can
        // override it to supply their own default name.
        return QMF.getResourceString(getLocalizator(), "IDS_NewObjectNames_NewQMFObject");
    }

    /**
     * Returns unique ID of this object.
     *
     * @return string of the form <CODE>OWNER:NAME:TYPE</CODE>
     */
    public String getUniqueID() {
        // Owner and name are each passed through the catalog server's identifier quoting, while
        // the type is appended as it is, with colons between the three parts.
        GenericServerInfo serverInfo = m_session.getQMFSystemServerInfo();
        return MessageFormatter.format(
                "{0}:{1}:{2}",
                serverInfo.enquoteIdentifier(m_strOwner),
                serverInfo.enquoteIdentifier(m_strName),
                m_strType);
    }

    /**
     * Returns a full name of this object as
     * <code>&lt;owner&gt;.&lt;name&gt;</code> string quoted if necessary.
     *
     * @return the full name of this object.
     */
    public final String getFullNameEnquoted() {
        return getFullNameEnquoted(m_session);
    }

    /**
     * Returns a full name of this object as <code>&lt;owner&gt;.&lt;name&gt;</code> string
     * quoted if necessary.
     *
     * @param	session QMF session whose server info is used for quoting
     * @return	the full name of this object.
     */
    public final String getFullNameEnquoted(QMFSession session) {
        // Quoting follows the catalog server when the connection has a catalog, and the user
        // server otherwise. A null or blank owner yields only the quoted name; otherwise
        // enquoteTableName joins owner and name. Calling getName(namer) means a blank name is
        // generated and stored as a side effect.
        ObjectNamer namer = session.getObjectNamer();

        getType();
        GenericServerInfo serverInfo;

        if (session.getQMFConnection().isCatalogAvailable())
            serverInfo = session.getQMFSystemServerInfo();
        else
            serverInfo = session.getUserServerInfo();

        String owner = getOwner();
        if (owner == null || owner.trim().length() == 0)
            return serverInfo.enquoteIdentifier(getName(namer));
        else
            return serverInfo.enquoteTableName(owner, getName(namer));
    }

    /**
     * Returns a full name of this object as <code>&lt;owner&gt;.&lt;name&gt;</code> string.
     * Neither owner nor name will be enquoted but will be left as it is stored in catalog after
     * auto-generating the name if necessary.
     *
     * @return	the full name of this object.
     */
    public final String getFullNameNonquoted() {
        // Only a null or empty name triggers name generation here; unlike getName(ObjectNamer), a
        // name made only of spaces is kept. Example: owner Q and name SALES give Q.SALES, while an
        // owner of spaces gives just SALES.
        String name = getName();

        if (name == null || name.length() == 0)
            name = getName(m_session.getObjectNamer());

        String owner = getOwner();
        if (owner == null || owner.trim().length() == 0)
            return name;
        else
            return owner + '.' + name;
    }

    /**
     * Executes query to retrieve the object from server.
     *
     * @param usageCode code of the operation performed with the object.
     */
    public void retrieve(byte usageCode) throws SQLException, QMFException {
        // Steps run in this order: directory and summary statistics are read (which also checks
        // that a matching entry exists), authorization is checked, the data records are read,
        // decoded and parsed, and then the usage is tracked. The object's own database encoding
        // takes precedence over the catalog server's default encoding.
        QMFConnection conn = getSession().getQMFConnection();
        QMFServerInfo connectionServerInfo = conn.getQMFSystemServerInfo();
        String objEncoding = getDefaultDatabaseEncoding();

        if (objEncoding == null)
            objEncoding = connectionServerInfo.getQMFEncoding();

        // retrieveStatistics throws reason 0 or 1 when no matching directory entry exists, before
        // any handle is taken for reading the data.
        retrieveStatistics();

        SQPreparedStatement stmt = null;
        ResultSet resultset = null;
        QMFConnectionHandle connHandle = null;
        try {
            connHandle = conn.allocateQMFSystemConnection();
            // With allowShared true, a shared object passes even when the current user does not
            // own it.
            validateAuthorization(connHandle, true);

            // beginRead and endRead surround the decode as hooks for subclasses; loadFromByteArray
            // calls the same hooks with false for byte input that does not come from the catalog.
            beginRead(true);

            QMFByteStreamDecoder decoder = new QMFByteStreamDecoder(getStoredFormatType(true), objEncoding);
            // The decoder skips the number of leading bytes the subclass reports for catalog
            // storage.
            decoder.setStartingOffset(getInitialBytesToSkip(true));

            // All rows for owner and name are fetched; column 2 holds one record's bytes, and the
            // decoder joins the records in the order the query returns them.
            stmt = conn.getStatementAtQMFSystemConnection("OBJ_DATA1");
            stmt.setString(1, m_strOwner);
            stmt.setString(2, m_strName);

            resultset = stmt.executeQuery();
            Vector arrays = new Vector(10);

            // The loop has an empty body: its update part appends each row's bytes until the
            // result set is exhausted. Zero rows give the decoder an empty array.
            for (; resultset.next(); arrays.addElement(resultset.getBytes(2)));

            byte abyte[][] = new byte[arrays.size()][];
            arrays.toArray(abyte);

            decoder.processData(abyte);
            // loadFromString sets the new, modified, loaded and cataloged flags to false, so the
            // flag settings below must come after it to mark the object as read from the catalog.
            loadFromString(decoder.getResultData());

            endRead(true);
            setNew(false);
            setModified(false);
            setLoadedFromServer(true);
            setCataloged(true);
            // Runs with commit true, so the usage tracking commits on its own; the finally block
            // then commits the system transaction again.
            updateStatistics(usageCode, true);
        }
        catch(UnsupportedEncodingException unsupportedencodingexception) {
            // Reason 9 carries the name of the encoding that could not be used.
            throw new QMFException(9, objEncoding);
        } finally {
            // Cleanup runs on success and on failure: result set and statement are closed, the
            // system transaction is committed in both cases, and the handle is returned.
            conn.closeResultsetNoEx(resultset);
            resultset = null;
            conn.closeStatementNoEx(stmt);
            stmt = null;
            conn.commitQMFSystemTransactionNoEx();
            conn.deallocateQMFSystemConnection(connHandle);
        }

        // Reached only after a successful read; it adds the object to the explorer tree's recent
        // list.
        notifyDBExplorer();
    }

    /**
     * Throws QMFException with reason 0 when the object is not found, reason 1 when the name
     * belongs to the other object category or to another type or subtype, and reason 15 when more
     * than one table matches. A normal return means a matching entry exists. Tables are checked
     * through the catalog query only when the connection uses a single server; otherwise the user
     * server's table metadata is consulted.
     */
    protected void validateDirectoryInfo() throws SQLException, QMFException {
        String tblQry = "DIR_TBL";
        String nonTblQry = "DIR_NON_TBL";
        QMFConnection conn = m_session.getQMFConnection();
        if (m_strType.equals("TABLE"))
            if (conn.isConnectedToSingleServer()) {
                checkQmfObjectExist(conn, tblQry, nonTblQry);
            } else {
                ResultSet results = null;
                GenericServerInfo serverInfo = conn.getUserServerInfo();
                QMFConnectionHandle connHandle = null;
                try {
                    connHandle = conn.allocateUserConnection();
                    Connection userConn = conn.getUserConnection();
                    // okStatus decides whether the user transaction is committed or rolled back.
                    // hasSecond is read only after a first row, so exactly one match is accepted
                    // and two or more count as ambiguous.
                    boolean okStatus = false;
                    boolean hasFirst = false;
                    boolean hasSecond = false;
                    try {
                        results = serverInfo.getTables(userConn, m_strOwner, m_strName);
                        hasFirst = results.next();
                        if(hasFirst)
                            hasSecond = results.next();
                        okStatus = true;
                    } finally {
                        conn.closeResultsetNoEx(results);
                        results = null;

                        if (okStatus)
                            conn.commitUserTransactionNoEx();
                        else
                            conn.rollbackUserTransactionNoEx();
                    }

                    // These checks run after the result set is closed and the transaction has
                    // ended, so throwing here leaves no cursor open.
                    if(!hasFirst)
                        throw new QMFException(0, m_strOwner, m_strName);
                    if(hasSecond)
                        throw new QMFException(15, m_strOwner, m_strName);
                } finally {
                    // The user handle is returned whether the lookup succeeded or threw.
                    conn.deallocateUserConnectionNoEx(connHandle);
                    connHandle = null;
                }
            }
        else
            checkQmfObjectExist(conn, nonTblQry, tblQry);
    }

    /**
     * Ends by returning or throwing in every case. A hit in the object's own category must also
     * match type and subtype, or reason 1 is thrown. A miss there but a hit in the other category
     * also gives reason 1, and a miss in both gives reason 0. Only the first query fills types,
     * because only that result is compared.
     */
    private void checkQmfObjectExist(QMFConnection conn, String qry, String otherQry) throws SQLException, QMFException {
        String types[] = new String[2];
        if(checkQmfObjectExist(types, conn, qry)) {
            if(checkTypeSubtype(types[0], types[1]))
                return;
            else
                throw new QMFException(1, m_strOwner, m_strName);
        }
        if(checkQmfObjectExist(null, conn, otherQry)) {
            throw new QMFException(1, m_strOwner, m_strName);
        } else {
            throw new QMFException(0, m_strOwner, m_strName);
        }
    }

    /**
     * Returns whether the named query finds a row for owner and name. When types is not null, the
     * first two columns are trimmed into types[0] and types[1]; passing null only tests existence.
     * Commits on success, rolls back on failure, and returns the handle in both cases.
     */
    private boolean checkQmfObjectExist(String types[], QMFConnection conn, String queryName)
            throws SQLException, QMFException {
        GenericServerInfo serverInfo = conn.getQMFSystemServerInfo();
        SQPreparedStatement stmt = null;
        ResultSet resultset = null;
        QMFConnectionHandle connHandle = null;

        boolean okStatus = false;

        boolean result = false;

        try {
            connHandle = conn.allocateQMFSystemConnection();

            stmt = conn.getStatementAtQMFSystemConnection(queryName);

            stmt.setString(1, m_strOwner);
            stmt.setString(2, m_strName);

            resultset = stmt.executeQuery();
            if(!resultset.next())
                result = false;
            else {
                result = true;
                if(null != types) {
                    types[0] = serverInfo.getStringFromDatabase(resultset, 1).trim();
                    types[1] = serverInfo.getStringFromDatabase(resultset, 2).trim();
                }
            }
            okStatus = true;


        } finally {
            conn.closeResultsetNoEx(resultset);
            resultset = null;

            conn.closeStatementNoEx(stmt);
            stmt = null;

            if (okStatus)
                conn.commitQMFSystemTransactionNoEx();
            else
                conn.rollbackQMFSystemTransactionNoEx();

            conn.deallocateQMFSystemConnection(connHandle);
        }

        return result;
    }

    /**
     * The type must match exactly. For subtypes, SQL counts as equal to STATIC and to NATURAL, in
     * either direction. Example: a stored QUERY/STATIC matches this QUERY/SQL, but a stored
     * QUERY/STATIC does not match this QUERY/NATURAL, because only pairs that include SQL are
     * accepted.
     */
    private boolean checkTypeSubtype(String aType, String aSubType) {
        String subType = getSubType();
        boolean result = aType.equals(m_strType)
        && (aSubType.equals(subType)
        || (aSubType.equals("SQL") && subType.equals("STATIC"))
        || (aSubType.equals("SQL") && subType.equals("NATURAL"))
        || (aSubType.equals("STATIC") && subType.equals("SQL"))
        || (aSubType.equals("NATURAL") && subType.equals("SQL")));
        return result;
    }

    /**
     * Chooses the data source the same way as validateDirectoryInfo, but copies the entry into
     * this object instead of only checking it.
     */
    protected void retrieveDirectoryInfo() throws SQLException, QMFException {
        String tblQry = "DIR_TBL";
        String nonTblQry = "DIR_NON_TBL";
        QMFConnection conn = m_session.getQMFConnection();
        if (m_strType.equals("TABLE"))
            if (conn.isConnectedToSingleServer())
                retrieveQmfObjectInfo(conn, tblQry);
            else
                retrieveTableInfo(conn);
        else
            retrieveQmfObjectInfo(conn, nonTblQry);
    }

    /**
     * Unlike checkTypeSubtype, type and subtype must match exactly here, so a query stored as
     * STATIC raises reason 1 for an SQL subtype. The columns are read in order: type, subtype,
     * object level, shared flag, comment.
     */
    private void retrieveQmfObjectInfo(QMFConnection conn, String queryName)
            throws SQLException, QMFException {

        ResultSet resultset = null;
        QMFConnectionHandle connHandle = null;
        SQPreparedStatement stmt = null;
        String value = null;

        try {
            connHandle = conn.allocateQMFSystemConnection();

            stmt = conn.getStatementAtQMFSystemConnection(queryName);

            GenericServerInfo serverInfo = conn.getQMFSystemServerInfo();


            stmt.setString(1, m_strOwner);
            stmt.setString(2, m_strName);
            resultset = stmt.executeQuery();
            if(!resultset.next())
                throw new QMFException(0, m_strOwner, m_strName);

            value = serverInfo.getStringFromDatabase(resultset, 1).trim();

            if(!getType().equals(value))
                throw new QMFException(1, m_strOwner, m_strName);

            value = serverInfo.getStringFromDatabase(resultset, 2).trim();

            if(!getSubType().equals(value))
                throw new QMFException(1, m_strOwner, m_strName);

            m_iObjectLevel = resultset.getInt(3);

            value = serverInfo.getStringFromDatabase(resultset, 4).trim();
            // The column holds N for a shared object; updateDirectoryTracking writes N when
            // m_bShared is true, so reading and writing agree.
            m_bShared = value.equals("N");

            m_strComment = serverInfo.getStringFromDatabase(resultset, 5);
            // A null comment becomes empty and any other comment is trimmed, so later writes such
            // as UPD_OBJ_REM receive a non-null value.
            if(m_strComment == null)
                m_strComment = "";
            else
                m_strComment = m_strComment.trim();
        } finally {
            // The transaction is committed even when one of the checks above threw.
            conn.closeResultsetNoEx(resultset);
            resultset = null;

            conn.closeStatementNoEx(stmt);
            stmt = null;
            conn.commitQMFSystemTransactionNoEx();

            conn.deallocateQMFSystemConnectionNoEx(connHandle);
            connHandle = null;
        }

    }

    /**
     * Reads table metadata from the user server: column 4 becomes the subtype and column 5 the
     * comment. No match gives reason 0, and a second row gives reason 15; both are thrown before
     * any field changes, so the object keeps its old state. The level is set to 0 and shared to
     * false.
     */
    private void retrieveTableInfo(QMFConnection conn) throws SQLException, QMFException {
        GenericServerInfo serverInfo = conn.getUserServerInfo();
        ResultSet resultset = null;
        QMFConnectionHandle connHandle = null;

        try {
            connHandle = conn.allocateUserConnection();

            Connection userConn = conn.getUserConnection();

            resultset = serverInfo.getTables(userConn, m_strOwner, m_strName);
            if(!resultset.next())
                throw new QMFException(0, m_strOwner, m_strName);
            String subType = serverInfo.getStringFromDatabase(resultset, 4);
            String comment = serverInfo.getStringFromDatabase(resultset, 5);
            if(resultset.next())
                throw new QMFException(15, m_strOwner, m_strName);
            setType("TABLE");
            setSubType(subType);
            m_bShared = false;
            m_iObjectLevel = 0;
            m_strComment = comment;
        } finally {
            conn.closeResultsetNoEx(resultset);
            resultset = null;
            // The user transaction is committed in both outcomes, and the handle is returned.
            conn.commitUserTransactionNoEx();
            conn.deallocateUserConnectionNoEx(connHandle);
            connHandle = null;
        }

    }

    /**
     * Fills the counters and the three usage records from OBJ_ACTIVITY_SUMM1, then their
     * timestamps from OBJ_ACTIVITY_SUMM2. A fresh UsageData built with btNothing serves as the
     * default when either query finds no row.
     */
    protected void retrieveSummaryInfo() throws SQLException, QMFException {
        QMFConnection conn = m_session.getQMFConnection();
        GenericServerInfo serverInfo = m_session.getQMFSystemServerInfo();
        SQPreparedStatement stmt = null;
        ResultSet resultset = null;
        QMFConnectionHandle connHandle = null;

        try {
            connHandle = conn.allocateQMFSystemConnection();

            UsageData usage = new UsageData();
            usage.retrieve(conn, btNothing, m_iObjectExecutionMode);
            stmt = conn.getStatementAtQMFSystemConnection("OBJ_ACTIVITY_SUMM1");

            stmt.setString(1, m_strOwner);
            stmt.setString(2, m_strName);

            resultset = stmt.executeQuery();

            if (resultset.next()) {
                m_iTimesUsed = resultset.getInt(1);
                m_iTimesRun = resultset.getInt(2);
                m_iTimesCancelled = resultset.getInt(3);

                m_firstUsage.setDate(resultset.getDate(4));
                m_firstUsage.setTime(resultset.getTime(5));
                m_firstUsage.setUserID(serverInfo.getStringFromDatabase(resultset, 6).trim());
                m_firstUsage.setEffectiveUserID(serverInfo.getStringFromDatabase(resultset, 7).trim());
                // The command is read from a binary column, and only its first byte is kept.
                m_firstUsage.setCommand(resultset.getBytes(8)[0]);
                m_firstUsage.setEnvironment(serverInfo.getStringFromDatabase(resultset, 9).trim());
                m_firstUsage.setMode(serverInfo.getStringFromDatabase(resultset, 10).trim());

                m_lastUsage.setDate(resultset.getDate(11));
                m_lastUsage.setTime(resultset.getTime(12));
                m_lastUsage.setUserID(serverInfo.getStringFromDatabase(resultset, 13).trim());
                m_lastUsage.setEffectiveUserID(serverInfo.getStringFromDatabase(resultset, 14).trim());
                m_lastUsage.setCommand(resultset.getBytes(15)[0]);
                m_lastUsage.setEnvironment(serverInfo.getStringFromDatabase(resultset, 16).trim());
                m_lastUsage.setMode(serverInfo.getStringFromDatabase(resultset, 17).trim());

                m_lastModify.setDate(resultset.getDate(18));
                m_lastModify.setTime(resultset.getTime(19));
                m_lastModify.setUserID(serverInfo.getStringFromDatabase(resultset, 20).trim());
                m_lastModify.setEffectiveUserID(serverInfo.getStringFromDatabase(resultset, 21).trim());
                m_lastModify.setCommand(resultset.getBytes(22)[0]);
                m_lastModify.setEnvironment(serverInfo.getStringFromDatabase(resultset, 23).trim());
                m_lastModify.setMode(serverInfo.getStringFromDatabase(resultset, 24).trim());

            } else {
                // With no summary row, all three usage fields refer to the single usage object.
                // Any later change to one of them, including the timestamps set below, shows in
                // all three until prepareStatistics replaces them.
                m_iTimesUsed = 0;
                m_iTimesRun = 0;
                m_iTimesCancelled = 0;

                m_lastUsage = usage;
                m_lastModify = usage;
                m_firstUsage = usage;
            }

            // The first cursor and statement are closed here because stmt and resultset are reused
            // for the second query, and the finally block only sees the latest ones.
            resultset.close();
            stmt.close();

            stmt = conn.getStatementAtQMFSystemConnection("OBJ_ACTIVITY_SUMM2");

            stmt.setString(1, m_strOwner);
            stmt.setString(2, m_strName);

            resultset = stmt.executeQuery();

            // The timestamps come from a separate query; with no row, each record receives the
            // default usage's timestamp.
            if (resultset.next()) {
                m_firstUsage.setTimestamp(resultset.getTimestamp(1));
                m_lastModify.setTimestamp(resultset.getTimestamp(2));
                m_lastUsage.setTimestamp(resultset.getTimestamp(3));
            } else {
                m_firstUsage.setTimestamp(usage.getTimestamp());
                m_lastModify.setTimestamp(usage.getTimestamp());
                m_lastUsage.setTimestamp(usage.getTimestamp());
            }
        } finally {
            conn.closeResultsetNoEx(resultset);
            resultset = null;
            conn.closeStatementNoEx(stmt);
            stmt = null;
            conn.commitQMFSystemTransactionNoEx();
            conn.deallocateQMFSystemConnectionNoEx(connHandle);
            connHandle = null;
        }

    }

    /**
     * Directory info is read first because it throws when the object is missing or has another
     * type; the summary is read only for an existing, matching entry.
     */
    protected void retrieveStatistics() throws SQLException, QMFException {
        retrieveDirectoryInfo();
        retrieveSummaryInfo();
    }

    /**
     * Executes queries to save the object in the catalog.
     *
     * @param replace <CODE>true</CODE> if the object should be replaced if it exists already.
     * @see QMFObjectBase#setNew(boolean new_)
     */
    public void save(boolean replace)
            throws QMFException, SQLException {
        // Order: read-only mode check, encoding test, owner check, building the text, existence
        // and replace check, remarks upsert, deleting the old data records, encoding and inserting
        // the new records numbered from 1, then usage statistics and a single commit for all of
        // it. Any exception before the commit leads to a rollback of the catalog transaction.
        QMFConnection conn = m_session.getQMFConnection();
        // Passes the cataloged flag to the session, which may reject the save; this happens before
        // any connection is taken.
        m_session.checkAllowSavedQueriesOnly(isCataloged());
        SQPreparedStatement stmt = null;
        QMFServerInfo connectionServerInfo = conn.getQMFSystemServerInfo();
        String objEncoding = getDefaultDatabaseEncoding();
        if (objEncoding == null)
            objEncoding = connectionServerInfo.getQMFEncoding();

        QMFConnectionHandle connHandle = null;
        QMFConnectionHandle userConnHandle = null;

        boolean okStatus = false;
        try {
            connHandle = conn.allocateQMFSystemConnection();
            // A user connection handle is also held for the whole save and returned in the finally
            // block.
            userConnHandle = conn.allocateUserConnection();

            // fails early if the encoding is not supported
            " ".getBytes(objEncoding);

            beginSave(true);
            // Reason 2 means the current user may not save under this owner; types starting with
            // TABLE pass validateOwner without any query.
            if (!validateOwner(connHandle, m_strOwner, m_strType))
                throw new QMFException(2, m_strOwner);

            // The text is built before any catalog change, so an error raised by a subclass here
            // leaves the catalog untouched.
            String stringRep = getStringRepresentation(true);

            try {
                // validateDirectoryInfo returns normally only when a matching entry exists.
                // Without replace, reason 6 is then thrown inside this try, and the catch below
                // rethrows it unchanged through its default branch. Reason 0 (not found) is
                // absorbed so the save continues as an insert, and reason 1 (another type holds
                // the name) becomes reason 7.
                validateDirectoryInfo();
                if (!replace)
                    throw new QMFException(6, m_strOwner, m_strName);
            }
            catch(QMFException qmfexception) {
                switch(qmfexception.m_iReason) {
                    case 0:
                        break;

                    case 1:
                        throw new QMFException(7, m_strOwner, m_strName);

                    default:
                        throw qmfexception;
                }
            }

            // Update-then-insert: when no remarks row was updated for owner and name, a new row is
            // inserted with the same values in the insert statement's column order.
            stmt = conn.getStatementAtQMFSystemConnection("UPD_OBJ_REM");
            stmt.setString(1, m_strType);
            stmt.setString(2, m_strComment);
            stmt.setString(3, m_strOwner);
            stmt.setString(4, m_strName);
            if (stmt.executeUpdate() == 0) {
                stmt.close();
                stmt = null;
                stmt = conn.getStatementAtQMFSystemConnection("INS_OBJ_REM");
                stmt.setString(1, m_strOwner);
                stmt.setString(2, m_strName);
                stmt.setString(3, m_strType);
                stmt.setString(4, m_strComment);
                stmt.executeUpdate();
            }

            stmt.close();
            stmt = null;
            // All existing data records are removed first, so a shorter new text leaves no
            // trailing records from the old one.
            stmt = conn.getStatementAtQMFSystemConnection("DEL_OBJ_DATA");
            stmt.setString(1, m_strOwner);
            stmt.setString(2, m_strName);
            stmt.executeUpdate();
            stmt.close();
            stmt = null;

            QMFByteStreamEncoder encoder = new QMFByteStreamEncoder(getStoredFormatType(true),
                    objEncoding);
            try {
                // The text is split into records no longer than the catalog server's data record
                // length; encoder failures become QMFExceptions that name this object.
                encoder.processData(stringRep, connectionServerInfo.getQMFObjectDataRecordLength());
            }
            catch(QMFByteStreamException qmfbytestreamexception) {
                throw qmfbytestreamexception.toQMFException(m_strOwner, m_strName);
            }

            Vector arrays = encoder.getResultData();

            beginWrite(true);

            stmt = conn.getStatementAtQMFSystemConnection("WRITE_OBJ1");
            stmt.setString(1, m_strOwner);
            stmt.setString(2, m_strName);
            stmt.setString(3, m_strType);

            // Records are written with sequence numbers starting at 1; for example, three encoded
            // arrays become rows numbered 1, 2 and 3.
            short prevSeqNumber = 0;
            short objLength = (short) arrays.size();

            for (; prevSeqNumber < objLength; prevSeqNumber++) {
                short nextSeqNumber = (short) (prevSeqNumber + 1);
                stmt.setShort(4, nextSeqNumber);

                stmt.setBytes(5, (byte [])arrays.elementAt(prevSeqNumber));
                stmt.executeUpdate();
            }

            endWrite(true);

            // Statistics are written without their own commit, so they join the save's transaction
            // and are committed or rolled back together with it.
            updateStatistics(btSaveAction, false);
            conn.commitQMFSystemTransaction();
            okStatus = true;
            // The flags change only after the commit has succeeded.
            setNew(false);
            setLoadedFromServer(true);
            setModified(false);
            setCataloged(true);


        }
        catch(UnsupportedEncodingException unsupportedencodingexception) {
            throw new QMFException(9, objEncoding);
        } finally {
            conn.closeStatementNoEx(stmt);
            stmt = null;
            // Rollback happens only when the commit above was not reached; both connection handles
            // are returned in every case.
            if (!okStatus)
                conn.rollbackQMFSystemTransactionNoEx();
            conn.deallocateQMFSystemConnectionNoEx(connHandle);
            conn.deallocateUserConnectionNoEx(userConnHandle);
        }

        // Reached only after a successful save.
        notifyDBExplorer();
    }

    /**
     * Does nothing when the session context has no explorer tree.
     */
    public void notifyDBExplorer() throws QMFException {
        DBExplorerUITree explorerTree = m_session.getSessionContext().getDBExplorerTree();
        if (explorerTree != null) {
            explorerTree.addRecentObject(this);
        }
    }

    /**
     * A run rewrites only the three timestamps; any other usage also rewrites type, subtype, save
     * level and the shared flag. A missing directory row is inserted only for a save, so other
     * actions on an uncataloged object add nothing. Any exception is caught and only closes the
     * statement, so the caller is not told that this write failed.
     */
    protected void updateDirectoryTracking(byte usage) {
        QMFConnection conn = m_session.getQMFConnection();
        SQPreparedStatement stmt = null;
        try {
            if (usage == btRunAction) {
                stmt = conn.getStatementAtQMFSystemConnection("UPD_OBJ_DIR_RUN");
                stmt.setTimestamp(1, m_firstUsage.getTimestamp());
                stmt.setTimestamp(2, m_lastModify.getTimestamp());
                stmt.setTimestamp(3, m_lastUsage.getTimestamp());
                stmt.setString(4, m_strOwner);
                stmt.setString(5, m_strName);
                stmt.executeUpdate();
            } else {
                stmt = conn.getStatementAtQMFSystemConnection("UPD_OBJ_DIR");
                stmt.setString(1, m_strType);
                String subType = getSubType();
                stmt.setString(2, subType);
                stmt.setInt(3, this.getSaveObjectLevel());
                // N marks a shared object and Y a private one, matching how retrieveQmfObjectInfo
                // reads the flag.
                stmt.setString(4, m_bShared ? "N" : "Y");
                stmt.setTimestamp(5, m_firstUsage.getTimestamp());
                stmt.setTimestamp(6, m_lastModify.getTimestamp());
                stmt.setTimestamp(7, m_lastUsage.getTimestamp());
                stmt.setString(8, m_strOwner);
                stmt.setString(9, m_strName);

                if ((stmt.executeUpdate() == 0) && (usage == btSaveAction)) {
                    stmt.close();
                    stmt = null;
                    stmt = conn.getStatementAtQMFSystemConnection("INS_OBJ_DIR");
                    stmt.setString(1, m_strOwner);
                    stmt.setString(2, m_strName);
                    stmt.setString(3, m_strType);
                    stmt.setString(4, subType);
                    stmt.setInt(5, this.getSaveObjectLevel());
                    stmt.setString(6, m_bShared ? "N" : "Y");
                    stmt.setTimestamp(7, m_firstUsage.getTimestamp());
                    stmt.setTimestamp(8, m_lastModify.getTimestamp());
                    stmt.setTimestamp(9, m_lastUsage.getTimestamp());
                    stmt.executeUpdate();
                }
            }

            stmt.close();
            stmt = null;

        } catch (Exception e) {
            conn.closeStatementNoEx(stmt);
            stmt = null;
        }
    }

    /**
     * Binds the same 27 parameters for both UPD_OBJ_ACTIVITY_SUMM and INS_OBJ_ACTIVITY_SUMM, so
     * both statements must follow this order. First come seven fields each for first use, last use
     * and last modify: date, time, user, effective user, one-byte command, environment and mode.
     * Then come times used, times cancelled, times run, an empty string, and finally owner and
     * name.
     */
    private void fillSummaryTrackingStatement(SQPreparedStatement stmt) throws SQLException {
        stmt.setDate(1, m_firstUsage.getDate());
        stmt.setTime(2, m_firstUsage.getTime());
        stmt.setString(3, m_firstUsage.getUserID());
        stmt.setString(4, m_firstUsage.getEffectiveUserID());
        stmt.setBytes(5, new byte[]
                        {   m_firstUsage.getCommand()
                        }
        );
        stmt.setString(6, m_firstUsage.getEnvironment());
        stmt.setString(7, m_firstUsage.getMode());
        stmt.setDate(8, m_lastUsage.getDate());
        stmt.setTime(9, m_lastUsage.getTime());
        stmt.setString(10, m_lastUsage.getUserID());
        stmt.setString(11, m_lastUsage.getEffectiveUserID());
        stmt.setBytes(12, new byte[]
                        {   m_lastUsage.getCommand()
                        }
        );
        stmt.setString(13, m_lastUsage.getEnvironment());
        stmt.setString(14, m_lastUsage.getMode());
        stmt.setDate(15, m_lastModify.getDate());
        stmt.setTime(16, m_lastModify.getTime());
        stmt.setString(17, m_lastModify.getUserID());
        stmt.setString(18, m_lastModify.getEffectiveUserID());
        stmt.setBytes(19, new byte[]
                        {   m_lastModify.getCommand()
                        }
        );
        stmt.setString(20, m_lastModify.getEnvironment());
        stmt.setString(21, m_lastModify.getMode());
        stmt.setInt(22, m_iTimesUsed);
        stmt.setInt(23, m_iTimesCancelled);
        stmt.setInt(24, m_iTimesRun);
        stmt.setString(25, "");
        stmt.setString(26, m_strOwner);
        stmt.setString(27, m_strName);
    }

    /**
     * Skipped when the governor disables summary tracking. An insert follows a zero-row update
     * only when the object is not new or the action is a save, so using an unsaved object leaves
     * no summary row. Exceptions are caught and end the attempt after the statement is closed.
     */
    protected void updateSummaryTracking(byte usage) {
        Governor governor = m_session.getGovernor();
        QMFConnection conn = m_session.getQMFConnection();
        if (!governor.isSummaryObjectTrackingEnabled())
            return;
        SQPreparedStatement stmt = null;
        try {
            stmt = conn.getStatementAtQMFSystemConnection("UPD_OBJ_ACTIVITY_SUMM");
            fillSummaryTrackingStatement(stmt);

            if ((stmt.executeUpdate() == 0) && ((isNew() == false) || (usage == btSaveAction))) {
                stmt.close();
                stmt = null;

                stmt = conn.getStatementAtQMFSystemConnection("INS_OBJ_ACTIVITY_SUMM");
                fillSummaryTrackingStatement(stmt);
                stmt.executeUpdate();
            }

            stmt.close();
            stmt = null;

        } catch (Exception e) {
            conn.closeStatementNoEx(stmt);
            stmt = null;
        }
    }

    /**
     * Inserts a detail tracking record for this object.
     *
     * @param strSqlTxt the SQL text to record.
     * @param commit <CODE>true</CODE> if current connection should commit changes.
     */
    public void insertStatisticsForDetails(String strSqlTxt, boolean commit) throws SQLException, QMFException {
        // Writes one detail row per use and caches its key (owner, name, date, time and IX time)
        // so that updateStatisticsForDetails and updateStatisticsForDetailsEx can find the same
        // row. Both return early until setCached(true) runs here. Unnamed or new objects are
        // recorded only when ad hoc tracking is on.
        Governor governor = m_session.getGovernor();
        QMFConnection conn = m_session.getQMFConnection();
        QMFServerInfo connectionServerInfo = conn.getQMFSystemServerInfo();
		if (!governor.isDetailedObjectTrackingEnabled())
			return;

		if ((m_strName == null || m_strName.equals("") || isNew()) && !governor.isAdhocTrackingEnabled())
			return;

		SQPreparedStatement sqPStmtInsObjActDetl = null;
		// With SQL text tracking off, an empty text is stored instead of the statement.
		if (!governor.isSqlTextTrackingEnabled())
			strSqlTxt = "";

    	String sqlText = strSqlTxt;
    	// Newlines become spaces, then the text is cut to the server's SQL text record length; for
    	// example, with a length of 100, a 150-character text keeps its first 100 characters. When
    	// SQL text tracking is on, strSqlTxt must not be null, or the replace call fails.
    	sqlText = sqlText.replace('\n', ' ');

  		int sqlTxtLength = connectionServerInfo.getSQLTextRecordLength();

		if (sqlText.length() > sqlTxtLength)
			sqlText = sqlText.substring(0, sqlTxtLength);

		QMFConnectionHandle connHandle = null;
		try
		{
			connHandle = conn.allocateQMFSystemConnection();

			sqPStmtInsObjActDetl = conn.getStatementAtQMFSystemConnection("INS_OBJ_ACTIVITY_DTL");

			if ((m_strOwner == null) || (m_strOwner.equals("")))
			{
				// fall back to the user ID when the object has no owner
				setCachedOwner(m_lastUsage.getUserID());
				sqPStmtInsObjActDetl.setString(1, m_lastUsage.getUserID());
			} else
			{
				setCachedOwner(m_strOwner);
				sqPStmtInsObjActDetl.setString(1, m_strOwner);
			}

			// New objects count as ad hoc even when they have a name, so a never-saved object is
			// stored under *ADHOC. The ad hoc flag lets the later updates apply the ad hoc
			// tracking switch to the same row.
			if (m_strName == null || m_strName.equals("") || isNew())
			{
				setCachedName("*ADHOC");
				setWasAdHocUpdate(true);
				sqPStmtInsObjActDetl.setString(2, "*ADHOC");
			} else
			{
				setCachedName(m_strName);
				setWasAdHocUpdate(false);
				sqPStmtInsObjActDetl.setString(2, m_strName);
			}

			setCachedDate(m_lastUsage.getDate());
			setCachedTime(m_lastUsage.getTime());

			// The IX time is read once and used both for the cached key and for parameter 14, so
			// the stored row and the cache agree.
			int ixTime = m_lastUsage.getIXTime();
			setCachedIXTime(ixTime);


			sqPStmtInsObjActDetl.setString(3, "");		 			// rows processed
			sqPStmtInsObjActDetl.setDate(4, m_lastUsage.getDate()); // date exec. ended
			sqPStmtInsObjActDetl.setTime(5, m_lastUsage.getTime()); // time exec. ended
			sqPStmtInsObjActDetl.setString(6, m_lastUsage.getUserID());
			sqPStmtInsObjActDetl.setString(7, m_lastUsage.getEffectiveUserID());
			sqPStmtInsObjActDetl.setString(8, m_lastUsage.getEnvironment());
			sqPStmtInsObjActDetl.setString(9, m_lastUsage.getMode());

			sqPStmtInsObjActDetl.setInt(10, 0);
			sqPStmtInsObjActDetl.setInt(11, 0);
			sqPStmtInsObjActDetl.setString(12, "N");				// not cancelled
			sqPStmtInsObjActDetl.setTime(13, m_lastUsage.getTime());// time execution started is
																	// the same as time execution ended

			sqPStmtInsObjActDetl.setInt(14, ixTime);

			// CPU time
			sqPStmtInsObjActDetl.setInt(15, 0);

   			sqPStmtInsObjActDetl.setString(16, sqlText);

  			// Parameter 17 receives the configured maximum length, not the length of the truncated
  			// text.
  			sqPStmtInsObjActDetl.setInt(17, sqlTxtLength);

   			sqPStmtInsObjActDetl.executeUpdate();
   			// The cache flag is set only after a successful insert.
   			if (commit)
   				conn.commitQMFSystemTransaction();
   			setCached(true);
   		} catch (SQLException sqle)
   		{
   			// Rollback happens only when this call owns the transaction, mirroring the commit
   			// flag; the exception is then rethrown.
   			if (commit)
   				conn.rollbackQMFSystemTransactionNoEx();

   			throw sqle;
   		} finally
   		{
	   		conn.closeStatementNoEx(sqPStmtInsObjActDetl);
	   		sqPStmtInsObjActDetl = null;

   			conn.deallocateQMFSystemConnectionNoEx(connHandle);
   			connHandle = null;
   		}
	}

    /**
     * Marks the cached detail row as completed ("0") or cancelled ("1"). Returns without doing
     * anything when there is no catalog, detailed tracking is off, the row was ad hoc while ad hoc
     * tracking is off, or insertStatisticsForDetails has not cached a row.
     */
    public void updateStatisticsForDetails(boolean isCompleted, boolean commit) throws SQLException, QMFException {
        QMFConnection conn = m_session.getQMFConnection();

        if (!conn.isCatalogAvailable())
            return;

        Governor governor = m_session.getGovernor();

        if (!governor.isDetailedObjectTrackingEnabled())
            return;

        if (getWasAdHocUpdate() && !governor.isAdhocTrackingEnabled())
            return;

        if (!isCached())
            return;

        SQPreparedStatement stmt = null;

        QMFConnectionHandle connHandle = null;
        try {
            connHandle = conn.allocateQMFSystemConnection();

            stmt = conn.getStatementAtQMFSystemConnection("UPD_OBJ_ACTIVITY_DTL");

            stmt.setString(1, isCompleted ? "0" : "1");
    		stmt.setInt(2, 0);

            stmt.setString(3, getCachedOwner());
            stmt.setString(4, getCachedName());
            stmt.setDate(5, getCachedDate());
            stmt.setTime(6, getCachedTime());
            stmt.setInt(7, getCachedIXTime());
            stmt.executeUpdate();

            if (!isCompleted) {
                // Only a cancellation changes the in-memory cancel count and rewrites the summary
                // as a run action; the directory row is not touched, and the summary write handles
                // its own errors.
                m_iTimesCancelled++;
                updateSummaryTracking(btRunAction);
            }

            if (commit)
                conn.commitQMFSystemTransaction();

        } catch (SQLException sqle) {
            if (commit)
                conn.rollbackQMFSystemTransactionNoEx();

            throw sqle;
        } finally {
            conn.closeStatementNoEx(stmt);
            stmt = null;

            conn.deallocateQMFSystemConnectionNoEx(connHandle);
        }
    }

    // Stores byte and row counts in the cached detail record; negative counts are skipped.
	public void updateStatisticsForDetailsEx(int cBytes, int cRows, boolean commit) throws SQLException, QMFException {
        // The same early returns as in updateStatisticsForDetails apply before any statement is
        // chosen.
        QMFConnection conn = m_session.getQMFConnection();

        if (!conn.isCatalogAvailable())
            return;

        Governor governor = m_session.getGovernor();

        if (!governor.isDetailedObjectTrackingEnabled())
            return;

        if (getWasAdHocUpdate() && !governor.isAdhocTrackingEnabled())
            return;

        if (!isCached())
            return;

        // use respective sql depending on passed variables
        // UPD_OBJ_ACTIVITY_DTL_BYTES, just sets bytes
    	// UPD_OBJ_ACTIVITY_DTL_ROWS, just sets rows
        // UPD_OBJ_ACTIVITY_DTL_RB, sets rows and bytes

        String sqlToUse = "";
    	// The statement depends on which counts are non-negative: bytes only, rows only, or both.
    	// With both negative nothing is written. Example: cBytes 500 and cRows -1 give bothVars 1
    	// and the bytes-only statement.
    	boolean bExecuteUpdate = true;
    	int bothVars = 0;
        // if no values passed, do nothing
    	if ( cBytes >= 0 )
        {
    		bothVars++;
    		sqlToUse = "UPD_OBJ_ACTIVITY_DTL_BYTES";
    	}
    	if ( cRows >= 0 )
        {
    		bothVars++;
    		sqlToUse = "UPD_OBJ_ACTIVITY_DTL_ROWS";
    	}
    	if (bothVars == 0)
    		bExecuteUpdate = false;
    	if (bothVars == 2)
    		sqlToUse = "UPD_OBJ_ACTIVITY_DTL_RB";


		if (!bExecuteUpdate)
		{
			// nothing to update according to given parameters...
			return;
		} else
		{
			SQPreparedStatement stmt = null;
	        QMFConnectionHandle connHandle = null;
	        try
	        {
	            connHandle = conn.allocateQMFSystemConnection();

	            stmt = conn.getStatementAtQMFSystemConnection(sqlToUse);

	    		// if passed variables aren't default then must have been set...
	    		// RB, RowsOnly, BytesOnly will ALL have at least 1 parm
	    		int iParmNum = 1;
	    		// The counts fill the leading parameters, bytes before rows, and the key follows
	    		// at bothVars+1 to bothVars+5. Example: with both counts set, bytes go to 1, rows
	    		// to 2, owner to 3 and IX time to 7; with rows only, rows go to 1 and owner to 2.
	    		if (cBytes >= 0)
	    		{
	    			stmt.setInt(iParmNum++, cBytes);

	    		}
	    		if (cRows >= 0)
	    		{
    				stmt.setInt(iParmNum++, cRows);
	    		}
	    		stmt.setString(bothVars + 1, getCachedOwner());
	            stmt.setString(bothVars + 2, getCachedName());
	            stmt.setDate(bothVars + 3, getCachedDate());
	            stmt.setTime(bothVars + 4, getCachedTime());
	            stmt.setInt(bothVars + 5, getCachedIXTime());

	            stmt.executeUpdate();

	            if (commit)
	                conn.commitQMFSystemTransaction();

	        } catch (SQLException sqle)
	        {
	            if (commit)
	                conn.rollbackQMFSystemTransactionNoEx();

	            throw sqle;
	        } finally
	        {
	            conn.closeStatementNoEx(stmt);
	            stmt = null;

	            conn.deallocateQMFSystemConnectionNoEx(connHandle);
	        }
		}
    }

    /**
     * Builds the in-memory statistics for one action before they are written. Example: running an
     * existing object whose first-use command is btNothing sets both first use and last use to the
     * new record and adds one to times run and to times used. Saving a new object points all three
     * records at the new one, with times used 1 and times run 0.
     */
    void prepareStatistics(byte usage) throws SQLException, QMFException {
        QMFConnection conn = m_session.getQMFConnection();
        UsageData newUsage = new UsageData();
        newUsage.retrieve(conn, usage, m_iObjectExecutionMode);
        m_lastUsage = newUsage;

        switch(usage) {
            case btEraseAction:
            case btImportAction:
            case btSaveAction:
                m_lastModify = m_lastUsage;
                break;
        }

        // For a new object the counters restart from zero before the increments below, so they
        // count only the current action.
        if (isNew()) {
            m_firstUsage = m_lastUsage;
            m_lastModify = m_lastUsage;
            m_iTimesRun = 0;
            m_iTimesUsed = 0;
            m_iTimesCancelled = 0;
        } else {
            // Records that still hold btNothing come from the default in retrieveSummaryInfo and
            // are replaced by the current usage.
            if (m_firstUsage.getCommand() == btNothing)
                m_firstUsage = m_lastUsage;

            if (m_lastModify.getCommand() == btNothing)
                m_lastModify = m_lastUsage;
        }

        if (usage == btRunAction)
            m_iTimesRun++;

        if (usage != btNothing)
            m_iTimesUsed++;

    }

    /**
     * Increments the usage counts in the system catalog.
     *
     * @param usageCode code of the operation performed with the object.
     * @param commit <CODE>true</CODE> if current connection should commit changes.
     */
    public final void updateStatistics(byte usageCode, boolean commit)
            throws SQLException, QMFException {
        // Does nothing without a catalog or for btNothing. Otherwise it prepares the statistics,
        // then writes summary tracking and directory tracking on an allocated system handle. Both
        // writers catch their own errors, so the failures caught below come from allocation,
        // prepareStatistics or the commit.
        QMFConnection conn = m_session.getQMFConnection();

        if (!conn.isCatalogAvailable())
            return;

        QMFConnectionHandle connHandle = null;
        if (usageCode != btNothing) {
            try {
                connHandle = conn.allocateQMFSystemConnection();
                prepareStatistics(usageCode);
                updateSummaryTracking(usageCode);
                updateDirectoryTracking(usageCode);
                if (commit)
                    conn.commitQMFSystemTransaction();
            } catch (QMFException qmfe) {
                if (commit)
                    conn.rollbackQMFSystemTransactionNoEx();
                throw qmfe;
            } catch (SQLException sqle) {
                if (commit)
                    conn.rollbackQMFSystemTransactionNoEx();
                throw sqle;
            } finally {
                conn.deallocateQMFSystemConnectionNoEx(connHandle);
            }
        }
    }

    /**
     * With allowShared true, a shared object needs no owner check; in every other case
     * validateOwner must succeed. A failure gives reason 3 on the shared-allowed path and reason 2
     * otherwise.
     */
    protected void validateAuthorization(QMFConnectionHandle connHandle, boolean allowShared)
            throws SQLException, QMFException {
        if ((!allowShared || !m_bShared) && !validateOwner(connHandle, m_strOwner, m_strType)) {
            if (allowShared)
                throw new QMFException(3, m_strOwner);

            else
                throw new QMFException(2, m_strOwner);
        } else {
            return;
        }
    }

    /**
     * Grants access in this order: any type starting with TABLE; a user ID or effective ID equal
     * to owner; a VALIDATE_OWNER count above zero; a VALIDATE_ADMIN count above zero. The IDs are
     * trimmed and upper-cased, but owner is compared as given, so a lower-case owner can match
     * only through the catalog queries.
     */
    protected static boolean validateOwner(QMFConnectionHandle connHandle, String owner, String type)
            throws SQLException, QMFException {
        if (type.startsWith("TABLE"))
            return true;

        SQPreparedStatement stmt = null;
        ResultSet resultset = null;

        String userID  = null;
        String userEffectiveID = null;
        try {
            GenericServerInfo serverInfo = connHandle.getQMFSystemServerInfo();

            userID  = serverInfo.getDatabaseUserName();
            userID = userID.trim().toUpperCase();
            
            userEffectiveID = userID;
            
            // When supported, GET_USR_ID returns both the user ID and the effective ID, replacing
            // the values taken from the server info.
            if (serverInfo.supportsCURRENT_SQLID()) {
                stmt = connHandle.getStatement("GET_USR_ID");
                resultset = stmt.executeQuery();
                resultset.next();
                userID = serverInfo.getStringFromDatabase(resultset, 1);
                userID = userID.trim().toUpperCase();
                userEffectiveID = serverInfo.getStringFromDatabase(resultset, 2);
                userEffectiveID = userEffectiveID.trim().toUpperCase();

                resultset.close();
                resultset = null;

                stmt.close();
                stmt = null;
            }

            if (userID.equals(owner) || userEffectiveID.equals(owner)) 
                return true;

            // Sets the effective ID to owner and then back to the previous effective ID. In static
            // mode this runs as a prepared statement; otherwise literal SQL is built from
            // SET_EFF_USR_ID. Success here grants nothing by itself, and the owner still has to
            // pass the catalog queries below.
            if (serverInfo.supportsCURRENT_SQLID()) {
	                try {
					SQExecutionMode originalMode = connHandle
							.getExecutionMode("SET_EFF_USR_ID");
	                if (originalMode == SQExecutionMode.STATIC) {
	                    stmt = connHandle.getStatement("SET_EFF_USR_ID");
	                    stmt.setString(1, owner);
	                    stmt.executeUpdate();
	                    stmt.setString(1, userEffectiveID); // set it back
	                    stmt.executeUpdate();
	                } else {
	                        Statement setEffSt = connHandle.createStatement();
	                        String params[] = new String[1];
	                        params[0] = owner;
	                        StaticQuery sqlTx = connHandle.getQuery("SET_EFF_USR_ID");
	                        setEffSt.executeUpdate(sqlTx.applyParams(params,
	                                        serverInfo.getStringDelim()));
	                        params[0] = userEffectiveID; // set it back
	                        setEffSt.executeUpdate(sqlTx.applyParams(params,
	                                        serverInfo.getStringDelim()));
	                        setEffSt.close();
	                        setEffSt = null;
	                }
	            } catch (SQLException ex0) {
	                if (ex0.getErrorCode() != -553) // SQLCODE -553 is tolerated here
	                    throw ex0;
	            } finally {
	                connHandle.closeStatement(stmt);
	                stmt = null;
	            }
            }
            

            // A positive VALIDATE_OWNER count accepts the owner. The result set and statement are
            // closed and set to null before returning, so the finally block skips them.
            stmt = connHandle.getStatement("VALIDATE_OWNER");
            stmt.setString(1, owner);
            resultset = stmt.executeQuery();
            resultset.next();
            if (resultset.getLong(1) > 0L) {
                resultset.close();
                resultset = null;

                stmt.close();
                stmt = null;

                return true;
            }

            resultset.close();
            resultset = null;

            stmt.close();
            stmt = null;

            // Last check: a positive VALIDATE_ADMIN count grants access for any owner; the finally
            // block closes these objects.
            stmt = connHandle.getStatement("VALIDATE_ADMIN");
            resultset = stmt.executeQuery();
            resultset.next();
   	        if (resultset.getLong(1) > 0L) {
                return true;
            }

            return false;
        } finally {
            if (resultset != null) {
                resultset.close();
                resultset = null;
            }
            if (stmt != null) {
                stmt.close();
                stmt = null;
            }
        }
    }

    /**
     * Deletes record associated with this object from the system catalog.
     *
     * @param deleteDependents <CODE>true</CODE> if the rows refering statistics of this object should be deleted.
     * @see QMFObjectBase#setNew(boolean new_)
     */
    public void delete(boolean deleteDependents)
            throws SQLException, StaticQueryException, QMFException {
        // Tables are refused with reason 19. Data, remarks and directory rows are deleted, and
        // with deleteDependents the summary and detail tracking rows as well, all in one
        // transaction together with the erase usage. The counts are folded into 0 or 1 step by
        // step, so cntUpdatesDir ends as 1 when any delete touched a row. Example: 3 data rows, 0
        // remarks and 1 directory row give 1. When every count is 0, the explorer tree is still
        // updated and reason 0 is thrown after the commit.
        if(isTable())
            throw new QMFException(19);

        QMFConnection conn = m_session.getQMFConnection();
        SQPreparedStatement stmt = null;
        QMFConnectionHandle connHandle = null;
        int cntUpdatesDir = 0;
        int cntUpdatesObj = 0;
        int cntEntriesUpdated = 0;

        boolean okStatus = false;


        try {
            connHandle = conn.allocateQMFSystemConnection();

            // Reason 13 means the user may neither own nor administer objects of this owner.
            if (!validateOwner(connHandle, m_strOwner, m_strType))
                throw new QMFException(13, m_strOwner);

            stmt = conn.getStatementAtQMFSystemConnection("DEL_OBJ_DATA");
            stmt.setString(1, m_strOwner);
            stmt.setString(2, m_strName);
            cntUpdatesObj = stmt.executeUpdate();

            cntUpdatesObj = cntEntriesUpdated != 0 || cntUpdatesObj != 0 ? 1 : 0;

            stmt.close();
            stmt = null;

            stmt = conn.getStatementAtQMFSystemConnection("DEL_REMARKS");
            stmt.setString(1, m_strOwner);
            stmt.setString(2, m_strName);

            int cntRemarks = stmt.executeUpdate();

            cntRemarks = cntUpdatesObj != 0 || cntRemarks != 0 ? 1 : 0;

            stmt.close();
            stmt = null;

            stmt = conn.getStatementAtQMFSystemConnection("DEL_DIRECTORY");
            stmt.setString(1, m_strOwner);
            stmt.setString(2, m_strName);

            cntUpdatesDir = stmt.executeUpdate();

            cntUpdatesDir = cntRemarks != 0 || cntUpdatesDir != 0 ? 1 : 0;

            stmt.close();

            if (deleteDependents) {
                stmt = conn.getStatementAtQMFSystemConnection("DEL_OBJ_ACTIVITY_SUMM");
                stmt.setString(1, m_strOwner);
                stmt.setString(2, m_strName);
                int cntSumm = stmt.executeUpdate();

                if (cntUpdatesDir != 0 || cntSumm != 0) {
                    cntUpdatesDir = 1;
                } else {
                    cntUpdatesDir = 0;
                }
                stmt.close();

                stmt = conn.getStatementAtQMFSystemConnection("DEL_OBJ_ACTIVITY_DTL");
                stmt.setString(1, m_strOwner);
                stmt.setString(2, m_strName);
                int cntDtl = stmt.executeUpdate();

                if (cntUpdatesDir != 0 || cntDtl != 0) {
                    cntUpdatesDir = 1;
                } else {
                    cntUpdatesDir = 0;
                }

                stmt.close();
                stmt = null;

            }

            // Statistics join this transaction with commit false; the finally block commits only
            // if this line completed.
            updateStatistics(btEraseAction, false);
            okStatus = true;
        } finally {
            if (stmt != null)
                conn.closeStatementNoEx(stmt);

            stmt = null;

            if (okStatus)
                conn.commitQMFSystemTransactionNoEx();
            else
                conn.rollbackQMFSystemTransactionNoEx();

            conn.deallocateQMFSystemConnectionNoEx(connHandle);
        }

        DBExplorerUITree tree = getSession().getSessionContext().getDBExplorerTree();
        if (tree != null)
            tree.deleteObject(this);

        if (cntUpdatesDir == 0)
            throw new QMFException(0, getOwner(), getName());

    }

    /**
     * Renames object in system catalog.
     *
     * @param newOwner   new owner
     * @param newName   new name
     * @see QMFObjectBase#setNew(boolean new_)
     */
    public void rename(String newOwner, String newName)
           throws SQLException, QMFException, QMFDbioException {
	   // The first part changes the catalog on the system handle. Both the old and the new owner
	   // must pass validateOwner (reason 13), and the new key must be free (reason 6). Directory,
	   // remarks and data rows are then moved and committed together, or rolled back. The second
	   // part moves tracking rows in a separate transaction, and only after that are owner and
	   // name changed in memory.
	   if(isTable())
		   throw new QMFException(19);

	   QMFConnection qmfConnection = m_session.getQMFConnection();
	   QMFConnectionHandle connHandle = null;

	   try {
		   // 1. Update catalog entries
		   connHandle = qmfConnection.allocateQMFSystemConnection();

		   boolean catalogUpdateOk = false;

		   try {
       			if( !validateOwner(connHandle, this.m_strOwner, this.m_strType) ||
								 !validateOwner(connHandle, newOwner, m_strType) )
       				throw new QMFException(13, this.m_strOwner);

			    if( exists(m_session, newOwner, newName, connHandle, null) )
			        throw new QMFException(6, newOwner, newName);

			    GenericServerInfo serverInfo = connHandle.getQMFSystemServerInfo();
			    // When partitioning keys are supported, rows are copied under the new key and the
			    // old rows are deleted; otherwise a single update statement renames them.
			    boolean isPartitionedTbl = serverInfo.isPartitioningKeysSupported();

			    if(isPartitionedTbl) {
					threeStepRename(connHandle, newOwner, newName, "RENAME_OBJDIR_STMT1",
									 "RENAME_OBJDIR_STMT2", "DELETE_OBJDIR_STMT",
									 qmfConnection.isExtendedCatalogUsed(), true);
				}
		    	else {
					oneStepRename(connHandle, newOwner, newName, "RENAME_OBJDIR_STMT");
				}


			    if(isPartitionedTbl) {
					threeStepRename(connHandle, newOwner, newName, "RENAME_OBJREM_STMT1",
									 "RENAME_OBJREM_STMT2", "DELETE_OBJREM_STMT",
									 qmfConnection.isExtendedCatalogUsed(), true);
				}
		    	else {
					oneStepRename(connHandle, newOwner, newName, "RENAME_OBJREM_STMT");
				}

    		    if(isPartitionedTbl)
                    threeStepObjDataRename(connHandle, newOwner, newName);
				else
    			   	oneStepRename(connHandle, newOwner, newName, "RENAME_OBJDATA_STMT");

				catalogUpdateOk = true;

			} finally {
				// The catalog moves are committed as one unit before any tracking rows are
				// touched, so a tracking failure does not undo the rename.
				if (qmfConnection != null) {
					if (catalogUpdateOk) {
						qmfConnection.commitQMFSystemTransaction();
					} else {
						qmfConnection.rollbackQMFSystemTransaction();
					}
				}
			}

			// 2. Update stats
			Governor governor = qmfConnection.getGovernor();
			boolean isDetailedObjectTrackingEnabled = governor.isDetailedObjectTrackingEnabled();
			boolean isSummaryObjectTrackingEnabled = governor.isSummaryObjectTrackingEnabled();

			if( isDetailedObjectTrackingEnabled || isSummaryObjectTrackingEnabled ) {
				boolean okStatus = false;
				try {
				    if( isSummaryObjectTrackingEnabled ) {
					    // Tracking rows already stored under the new key are deleted before the
					    // old rows are renamed onto it, so the renamed object does not inherit
					    // them. Each helper allocates its own system handle.
					    deleteSUMM(qmfConnection, newOwner, newName);
					    renameSUMM(qmfConnection, newOwner, newName);
				    }

				    if( isDetailedObjectTrackingEnabled ) {
					    deleteDTL(qmfConnection, newOwner, newName);
                        renameDTL(qmfConnection, newOwner, newName);
				    }

				    okStatus = true;
				} finally {
				    if( okStatus ) {
					    qmfConnection.commitQMFSystemTransactionNoEx();
				    } else {
					    qmfConnection.rollbackQMFSystemTransactionNoEx();
				    }
				}
			}

		} finally {
			qmfConnection.deallocateQMFSystemConnectionNoEx(connHandle);
			connHandle = null;
			qmfConnection = null;
		}

	   ///////////////////////////////////////////////////////////////////////////////////////////
	   // PART B - INTERNAL UPDATES

	   QMFObject clonedObject = cloneId();

	   // The clone taken just above from the ID string still carries the old owner and name, which
	   // the explorer tree needs in order to find the entry it renames.
	   m_strOwner = newOwner;
	   m_strName = newName;


		// 3. Notify DB Explorer
		DBExplorerUITree tree = getSession().getSessionContext().getDBExplorerTree();
		if( tree != null )
			tree.renameObject(clonedObject, newOwner, newName);



   }

    /**
     * Copies one row to a new key. stmtName1 fetches the row's values for the old owner and name
     * (reason 0 if there are none), slots 0 and 1 are replaced by the new owner and name,
     * stmtName2 inserts them, and stmtName3 deletes the old row. With fromNewOwner the value at
     * index 2 is dropped; for example, values v0 to v4 become v0, v1, v3, v4. With addrType the
     * delete also binds the type as a character value.
     */
    private void threeStepRename(QMFConnectionHandle connHandle, String newOwner, String newName,
								String stmtName1, String stmtName2, String stmtName3,
								boolean fromNewOwner, boolean addrType) throws QMFException, SQLException, QMFDbioException {
		GenericServerInfo serverInfo = connHandle.getUserServerInfo();

        DBExchangeNullable[] params1 = new DBExchangeNullable[2];
        params1[0] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strOwner);
        params1[1] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strName);
        DBExchangeNullable[] values1 = SQRunner.executeQueryVar(connHandle, stmtName1, params1);
        if( values1 == null )
        	throw new QMFException(0, m_strOwner, m_strName);

        values1[0] = DBExchangeUtils.getVarCharInstance(serverInfo, newOwner);
        values1[1] = DBExchangeUtils.getVarCharInstance(serverInfo, newName);

        DBExchangeNullable[] params2;
        if (fromNewOwner) {
        	params2 = new DBExchangeNullable[values1.length - 1];
        	params2[0] = values1[0];
        	params2[1] = values1[1];
        	for (int i = 2; i < params2.length; i++)
        		params2[i] = values1[i + 1];
        } else
        	params2 = values1;

        SQRunner.executeUpdate(connHandle, stmtName2, params2);


        DBExchangeNullable[] params3;
        if(addrType) {
            params3 = new DBExchangeNullable[3];
            params3[0] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strOwner);
            params3[1] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strName);
            params3[2] = DBExchangeUtils.getCharInstance(serverInfo, m_strType);
        } else {
            params3 = new DBExchangeNullable[2];
            params3[0] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strOwner);
            params3[1] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strName);
        }

        SQRunner.executeUpdate(connHandle, stmtName3, params3);
	}

    /**
     * Copies every data record of the object. Each row from OBJ_DATA_CURSOR is wrapped, reusing
     * one array after the first row, and inserted with the new owner and name, the type, and the
     * row's first two columns. The old records are deleted only after the cursor has been closed.
     */
    private void threeStepObjDataRename(QMFConnectionHandle connHandle, String newOwner, String newName)
							throws QMFException, SQLException, QMFDbioException {
    	String stmtSelectName = "OBJ_DATA_CURSOR";
    	String stmtInsertName = "INSERT_OBJ_DATA_STMT";
    	String stmtDeleteName = "DELETE_OBJ_DATA_STMT";

		GenericServerInfo serverInfo = connHandle.getUserServerInfo();

        DBExchangeNullable[] params1 = new DBExchangeNullable[2];
        params1[0] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strOwner);
        params1[1] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strName);

        DBExchangeNullable[] shared = null;
        SQRunner runner = null;
        try {
            runner = new SQRunner (connHandle, stmtSelectName, params1);
	        ResultSet rs = runner.executeQuery();

	        DBExchangeNullable[] unique = new DBExchangeNullable[5];

	        for(;rs.next();) {
				// 1. Query row
		        if(shared == null)
			        shared = DBExchangeUtils.wrapRS(serverInfo, rs);
		        else
		        	DBExchangeUtils.wrapRS(rs, shared);

				// 2. Arrange parameters
	            unique[0] = DBExchangeUtils.getVarCharInstance(serverInfo, newOwner);
	            unique[1] = DBExchangeUtils.getVarCharInstance(serverInfo, newName);
	            unique[2] = DBExchangeUtils.getCharInstance(serverInfo, m_strType);
	            unique[3] = shared[0];
	            unique[4] = shared[1];

				// 3. Execute insertion
		        SQRunner.executeUpdate(connHandle, stmtInsertName, unique);

	        }
        } finally {
            if(runner != null)
		        runner.close();
        }

        DBExchangeNullable[] params3 = new DBExchangeNullable[2];
        params3[0] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strOwner);
        params3[1] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strName);

        SQRunner.executeUpdate(connHandle, stmtDeleteName, params3);
	}

    /**
     * Multi-row form of threeStepRename: every row matching the old key is fetched, given the new
     * owner and name in slots 0 and 1, optionally stripped of index 2, and inserted. The old rows
     * are then deleted by a statement keyed only on owner and name. params2 is allocated once and
     * refilled for each row.
     */
    private void threeStepMultiRowRename(QMFConnectionHandle connHandle, String newOwner, String newName,
								String stmtSelectName, String stmtInsertName, String stmtDeleteName,
								boolean fromNewOwner) throws QMFException, SQLException, QMFDbioException {
		GenericServerInfo serverInfo = connHandle.getUserServerInfo();

        DBExchangeNullable[] params1 = new DBExchangeNullable[2];
        params1[0] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strOwner);
        params1[1] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strName);
        DBExchangeNullable[] values1 = null;
        SQRunner runner = null;
        try {
            runner = new SQRunner (connHandle, stmtSelectName, params1);
	        ResultSet rs = runner.executeQuery();

	        DBExchangeNullable[] params2 = null;
	        for(;rs.next();) {
				// 1. Query row
		        if(values1 == null)
			        values1 = DBExchangeUtils.wrapRS(serverInfo, rs);
		        else
		        	DBExchangeUtils.wrapRS(rs, values1);

				// 2. Arrange parameters
	            values1[0] = DBExchangeUtils.getVarCharInstance(serverInfo, newOwner);
	            values1[1] = DBExchangeUtils.getVarCharInstance(serverInfo, newName);

		        if(fromNewOwner) {
		        	if( params2 == null )
		        		params2 = new DBExchangeNullable[values1.length - 1];
		        	params2[0] = values1[0];
		        	params2[1] = values1[1];
		        	for (int i = 2; i < params2.length; i++)
		        		params2[i] = values1[i + 1];
		        } else
		        	params2 = values1;

				// 3. Execute insertion
		        SQRunner.executeUpdate(connHandle, stmtInsertName, params2);

	        }
        } finally {
            if(runner != null)
		        runner.close();
        }

        DBExchangeNullable[] params3 = new DBExchangeNullable[2];
        params3[0] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strOwner);
        params3[1] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strName);

        SQRunner.executeUpdate(connHandle, stmtDeleteName, params3);
	}

    /**
     * Binds the new owner and name first, then the old owner and name, so the statement must set
     * its first pair on rows whose key equals the second pair.
     */
    private void oneStepRename(QMFConnectionHandle connHandle, String newOwner, String newName, String stmtName)
								throws QMFException, SQLException, QMFDbioException {
		GenericServerInfo serverInfo = connHandle.getUserServerInfo();

        DBExchangeNullable[] params = new DBExchangeNullable[4];
        params[0] = DBExchangeUtils.getVarCharInstance(serverInfo, newOwner);
        params[1] = DBExchangeUtils.getVarCharInstance(serverInfo, newName);
        params[2] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strOwner);
        params[3] = DBExchangeUtils.getVarCharInstance(serverInfo, m_strName);

        SQRunner.executeUpdate(connHandle, stmtName, params);
    }

    /**
     * Removes summary rows keyed by the new owner and name, clearing the target before renameSUMM
     * moves the old rows there.
     */
    private static void deleteSUMM(QMFConnection qmfConnection, String newOwner, String newName)
									throws QMFException, SQLException, QMFDbioException {
    	sqUpdateOwnerName(qmfConnection, "DEL_OBJ_ACTIVITY_SUMM", newOwner, newName);
   }

    /**
     * Uses its own system handle. With partitioning keys it copies the single summary row and
     * deletes the old one through DEL_OBJ_ACTIVITY_SUMM without a type parameter; otherwise it
     * runs one update.
     */
    private void renameSUMM(QMFConnection qmfConnection, String newOwner, String newName)
									throws QMFException, SQLException, QMFDbioException {

		GenericServerInfo qmfServerInfo = qmfConnection.getQMFSystemServerInfo();
		boolean isPartitionedTbl = qmfServerInfo.isPartitioningKeysSupported();

        QMFConnectionHandle connHandle = null;
		try {
            connHandle = qmfConnection.allocateQMFSystemConnection();

            if(isPartitionedTbl) {
				threeStepRename(connHandle, newOwner, newName, "RENAME_SUMM_STMT1",
								 "RENAME_SUMM_STMT2", "DEL_OBJ_ACTIVITY_SUMM",
								qmfConnection.isExtendedCatalogUsed(), false);
			}
			else {
				oneStepRename(connHandle, newOwner, newName, "RENAME_SUMM_STMT");
			}
		} finally {
			if( connHandle != null )
				qmfConnection.deallocateQMFSystemConnectionNoEx(connHandle);
		}
    }

    /**
     * Removes detail rows keyed by the new owner and name before renameDTL moves the old rows
     * there.
     */
    private static void deleteDTL(QMFConnection qmfConnection, String newOwner, String newName)
									throws QMFException, SQLException, QMFDbioException  {
    	sqUpdateOwnerName(qmfConnection, "DEL_OBJ_ACTIVITY_DTL", newOwner, newName);
    }

    /**
     * insertStatisticsForDetails adds one detail row per use, so the partitioned path uses the
     * multi-row copy over OBJ_DTL_CURSOR instead of the single-row copy.
     */
    private void renameDTL(QMFConnection qmfConnection, String newOwner, String newName)
									throws QMFException, SQLException, QMFDbioException {

		GenericServerInfo qmfServerInfo = qmfConnection.getQMFSystemServerInfo();
		boolean isPartitionedTbl = qmfServerInfo.isPartitioningKeysSupported();

        QMFConnectionHandle connHandle = null;
		try {
            connHandle = qmfConnection.allocateQMFSystemConnection();

            if(isPartitionedTbl) {
				threeStepMultiRowRename(connHandle, newOwner, newName, "OBJ_DTL_CURSOR",
										 "RENAME_DTL_STMT2", "DEL_OBJ_ACTIVITY_DTL",
										qmfConnection.isExtendedCatalogUsed());
			}
			else {
				oneStepRename(connHandle, newOwner, newName, "RENAME_DTL_STMT");
			}
		} finally {
			if( connHandle != null )
				qmfConnection.deallocateQMFSystemConnectionNoEx(connHandle);
		}
    }

    /**
     * Runs the named statement with the given owner and name as its two parameters, on a freshly
     * allocated handle that is returned afterwards.
     */
    private static void sqUpdateOwnerName(QMFConnection qmfConnection, String stmtName, String newOwner,
											String newName) throws QMFException, SQLException, QMFDbioException  {
		GenericServerInfo qmfServerInfo = qmfConnection.getQMFSystemServerInfo();
		qmfServerInfo.isPartitioningKeysSupported();

        QMFConnectionHandle connHandle = null;
		try {
            connHandle = qmfConnection.allocateQMFSystemConnection();

	        DBExchangeNullable[] params = new DBExchangeNullable[2];
	        params[0] = DBExchangeUtils.getVarCharInstance(qmfServerInfo, newOwner);
	        params[1] = DBExchangeUtils.getVarCharInstance(qmfServerInfo, newName);

	        SQRunner.executeUpdate(connHandle, stmtName, params);
		} finally {
			if( connHandle != null )
				qmfConnection.deallocateQMFSystemConnectionNoEx(connHandle);
		}
	}

    /**
     * Checks if any object with given owner and name exists.
     */
    public static boolean exists(QMFSession session, String owner, String name, QMFConnectionHandle connHandle, QMFConnectionHandle userConnHandle)
							throws SQLException, QMFException {
    	// True when getInstance with these handles finds a listed object; the object is only
    	// looked up, not retrieved.
    	return getInstance(session, owner, name, connHandle, userConnHandle) == null ? false : true;
	}

    /**
     * Executes query to find if there is an instance of this object in the catalog;
     * if instance of object exists then returns <CODE>true</CODE>.
     *
     * @param objOwner the owner name of the object to look for.
     * @param objName the name of the object to look for.
     */
    public static boolean exists(QMFSession m_session, String objOwner, String objName)
            throws SQLException, QMFException {
        // The lookup runs in a cloned session and fully retrieves any object it finds. If an
        // object was found, releasing it is the only cleanup; otherwise the cloned session is
        // released directly.
        ObjectWithQMFSession objectNU = null;
        QMFSession clonedSession = null;
        try {
        	// look the object up in a cloned session
        	clonedSession = m_session.getClone();
			objectNU = getInstance(clonedSession, objOwner, objName, btNothing);
			return objectNU != null;
        } finally {
			if (objectNU != null)
				objectNU.release();
			else if (clonedSession != null)
				clonedSession.release();
        }
    }

    /**
     * Obtain QMFObject for the datasource (one stored in an ObjectList).
     */
    public static QMFObject getDatasourceInstance(QMFSession session, String objOwner, String objName)
							throws SQLException, QMFException {
    	// Lists only queries and tables matching the owner and name patterns, then picks the entry
    	// with exactly that owner and name. It is returned unretrieved, or null when there is
    	// none.
    	ObjectList objList = new ObjectList(session);

    	objList.resetIncludes();
    	objList.setIncludeQueries(true);
    	objList.setIncludeTables(true);

    	objList.setOwnerPattern(objOwner);
    	objList.setNamePattern(objName);

    	objList.refresh(false, 0);

		int objectPos = objList.findObject(objOwner, objName);

		if( objectPos >= 0 )
			return objList.getObject(objectPos);
		else
			return null;
    }

    /**
     * Executes query to retrieve a corresponding QMF object;
     * if instance of object exists then returns it;
     * returns <CODE>null</CODE> otherwise.
     *
     * @param  objOwner the owner name of the object to look for.
     * @param  objName the name of the object to look for.
     */
    public static QMFObject getInstance(QMFSession session, String objOwner, String objName)
        	throws SQLException, QMFException {
    	return getInstance(session, objOwner, objName, btNothing);
	}

    /**
     * Searches forms, procedures, queries, tables and visual reports. A null owner is replaced by
     * the effective user ID from a UsageData retrieved with usageCode in batch mode. A found
     * object is then read in full with btNothing, so it carries its stored content; null means
     * nothing matched.
     */
    public static QMFObject getInstance(QMFSession session, String objOwner, String objName, byte usageCode)
        	throws SQLException, QMFException {
    	ObjectList objList = new ObjectList(session);

    	objList.resetIncludes();
    	objList.setIncludeForms(true);
    	objList.setIncludeProcs(true);
    	objList.setIncludeQueries(true);
    	objList.setIncludeTables(true);
    	objList.setIncludeVisualReports(true);

		if(null == objOwner) {
			UsageData usage = new UsageData();
			usage.retrieve(session.getQMFConnection(), usageCode, iBatchMode);
			objOwner = usage.getEffectiveUserID();
		}

    	objList.setOwnerPattern(objOwner);
    	objList.setNamePattern(objName);

    	objList.refresh(false, 0);

		int objectPos = objList.findObject(objOwner, objName);

		if( objectPos >= 0 ) {
			QMFObject object = objList.getObject(objectPos);
			object.retrieve(btNothing);
			return object;
		} else
			return null;
	}

    /**
     * Executes query to retrieve a corresponding QMF object;
     * if instance of object exists then returns it;
     * returns <CODE>null</CODE> otherwise.
     *
     * @param  objOwner the owner name of the object to look for.
     * @param  objName the name of the object to look for.
     */
    public static QMFObject getInstance(QMFSession session, String objOwner, String objName, QMFConnectionHandle connHandle, QMFConnectionHandle userConnHandle)
							throws SQLException, QMFException {
    	ObjectList objList = new ObjectList(session);

    	objList.resetIncludes();
    	objList.setIncludeForms(true);
    	objList.setIncludeProcs(true);
    	objList.setIncludeQueries(true);
    	objList.setIncludeTables(true);
    	objList.setIncludeVisualReports(true);

    	objList.setOwnerPattern(objOwner);
    	objList.setNamePattern(objName);

        QMFConnection conn = session.getQMFConnection();

		// With a single server, the catalog handle also serves as the user handle. Otherwise a
		// user handle is allocated here, its transaction is committed or rolled back after the
		// refresh, and the handle is returned. Handles passed in are left for the caller to
		// manage.
		if( userConnHandle == null &&
            conn.isConnectedToSingleServer() )
			userConnHandle = connHandle;

		if( userConnHandle != null )
			objList.refresh(connHandle, userConnHandle, false, 0);
		else {
	        boolean okStatus = false;
			try
			{
				userConnHandle = conn.allocateUserConnection();
				objList.refresh(connHandle, userConnHandle, false, 0);
				okStatus = true;
			}
			finally
			{
				if (okStatus)
					conn.commitUserTransaction();
				else
				    conn.rollbackUserTransaction();

				if (userConnHandle != null)
					conn.deallocateUserConnection(userConnHandle);
			}
		}

		int objectPos = objList.findObject(objOwner, objName);

		if( objectPos >= 0 )
			return objList.getObject(objectPos);
		else
			return null;
	}

    /**
     * Retrieves unopened QMF object for the object specified;
     * if instance of object is found then returns it;
     * returns <CODE>null</CODE> otherwise.
     */
    public static QMFObject getInstance(QMFSession session, String owner, String name, String objectType, String subType) {
        // Maps type and subtype to an empty object of the matching class and sets its identity,
        // without reading anything. Example: QUERY with PROMPTED gives a PromptedQuery. NATURAL
        // queries and any unknown type or subtype give null.
        QMFObject theObject = null;

        if( objectType.equals("QUERY") ) {
            if( subType.equals("SQL") || subType.equals("STATIC") )
                theObject = new Query( session );
            else if( subType.equals("PROMPTED") )
                theObject = new PromptedQuery( session );
            else if( subType.equals("OLAP") )
                theObject = new OlapQuery( session );
            else if( subType.equals("NATURAL") )
                ; // no object is created for natural language queries
        } else if( objectType.equals("FORM") )
            theObject = new QMFForm( session );
        else if( objectType.equals("PROC") )
            theObject = new Procedure( session );
		else if( objectType.equals("TABLE") )
			theObject = new Table( session );
		else if( objectType.equals("OLAP") )
			theObject = new OlapCubeObject(session);
		else if( objectType.equals("STOREDPROC") )
			theObject = new StProc(session);
		else if( objectType.equals("REPORT") )
			theObject = new VisualReport(session);

        if( theObject != null ) {
			theObject.setOwner(owner);
			theObject.setName(name);

	        theObject.setType(objectType);
			theObject.setSubType(subType);
		}

        return theObject;
    }

    /**
     * Builds a separate object of this one's type under the given session, reads it fully with
     * usageCode, and lets subclasses copy extra state through instantiateInternal. Returns null
     * when the factory has no class for the type.
     */
    public final QMFObject instantiate(QMFSession session, byte usageCode) throws SQLException, QMFException {
		QMFObject obj = QMFObject.getInstance(session, getOwner(), getName(), getType(), getSubType());
		if(obj == null)
			return null;
		obj.retrieve(usageCode);

		instantiateInternal(obj);

		return obj;
    }

    /**
     * Hook with no default work, called once the new object has been retrieved.
     */
    protected void instantiateInternal(QMFObject allocatedObject) throws SQLException, QMFException {
    }

    /**
     * A table is wrapped in a new Query; procedures, other types and missing objects give null.
     */
    public static Query createRunnableObject(QMFSession session, String owner,
            String name) throws SQLException, QMFException {
        QMFObjectBase theObject = getInstance(session, owner, name);
        if (theObject == null)
            return null;

        String strType = theObject.getType();
        if (strType.equals("QUERY"))
            return (Query) theObject;
        else if (strType.equals("TABLE"))
            return new Query((Table) theObject);
        else if (strType.equals("PROC"))
            return null;
        else
            return null;
    }

    //=================================================
    // setting from the string representation
    //=================================================
    /**
     * Sets object parameters from its string representation.
     */
    public final void loadFromString(String strStringRep) throws QMFException {
        // The layout parses the whole text and hands back the source without comments, which the
        // subclass then reads. A NumberFormatException from the subclass becomes a
        // CommandExecuteException with reason 71 and the object's name. All four state flags end
        // false, and catalog callers set them again afterwards.
        m_layout.load(strStringRep);

        try {
            loadFromStringButComments(m_layout.getSourceString());
        } catch (NumberFormatException nfe) {
            throw new CommandExecuteException(71,
                getName());
        }

        setNew(false);
        setLoadedFromServer(false);
        setModified(false);
        setCataloged(false);
    }

    //=================================================
    // string representation
    //=================================================
    /**
     * Gets string representation for object.
     * Not supported unless overridden by the descendant.
     * @param rebuildSource if <CODE>true</CODE>, the layout source string will be rebuilt from object data
     * @return string representation of object
     * @exception QMFException
     * @see #loadFromString
     */
    public String getStringRepresentation(boolean rebuildSource) throws QMFException {
        // Subclasses that save must override this; the base version throws reason 15.
        throw new QMFException(15);
    }

    /**
     * Sets object parameters but comments from the string representation.
     * Not supported unless overridden by the descendant.
     */
    protected void loadFromStringButComments(String strStringRep) throws QMFException {
        // Subclasses must override this to parse their text; the base version throws reason 15, so
        // loadFromString fails for a type that lacks it.
        throw new QMFException(15);
    }

    /**
     * Reads data from stream and loads it to object.
     * Encoding of the bytes in the stream should be declared explicitly
     * using <code>strEncoding</code> parameter, or it may be null - in
     * this case encoding will be detected during implicit byte stream
     * analysis.
     */
    public void loadFromStream(InputStream inStream, String strEncoding)
            throws QMFException, IOException {
        // Reads the whole stream in chunks of up to 4096 bytes, storing each chunk's actual byte
        // count next to it in the vector, then copies the chunks into one array. Example: reads of
        // 4096 and 904 bytes give a 5000-byte array. The input stream is not closed here.
        byte abyte1[] = null;
        Vector vbytes = new Vector(10, 10);
        InputStream bufferedIn = new BufferedInputStream(inStream, 4096);
        int iCurrentLength = 0;
        int iBytesRead;
        do {
            byte abyte0[] = new byte[4096];
            iBytesRead = bufferedIn.read(abyte0);
            if (iBytesRead > 0) {
                vbytes.addElement(new Integer(iBytesRead));
                vbytes.addElement(abyte0);
                iCurrentLength += iBytesRead;
            }
        } while (iBytesRead > 0);

        abyte1 = new byte[iCurrentLength];

        iCurrentLength = 0;
        for (int i = 0; i < vbytes.size(); i += 2) {
            iBytesRead = ((Integer) vbytes.elementAt(i)).intValue();
            System.arraycopy((byte[]) vbytes.elementAt(i + 1), 0, abyte1, iCurrentLength, iBytesRead);
            iCurrentLength += iBytesRead;
        }
        loadFromByteArray(abyte1, strEncoding);
        setLoadedFromServer(false);
    }

    /**
     * Reads data from byte array and loads it to object.
     * Encoding of the bytes in the stream should be declared explicitly
     * using <code>strEncoding</code> parameter, or it may be null - in
     * this case encoding will be detected during implicit byte stream
     * analysis.
     */
    public void loadFromByteArray(byte abyte0[], String strEncoding)
            throws QMFException, IOException {
        try {
            // A null or empty encoding is detected from the bytes. The whole array is decoded as a
            // single record, after skipping the leading bytes the subclass reports for non-catalog
            // input.
            if (strEncoding == null || strEncoding.length() == 0)
                strEncoding = detectEncoding(abyte0);
            beginRead(false);
            QMFByteStreamDecoder decoder = new QMFByteStreamDecoder(
                    getStoredFormatType(false), strEncoding);
            decoder.setStartingOffset(getInitialBytesToSkip(false));
            byte aabyte[][] = new byte[1][];
            aabyte[0] = abyte0;
            decoder.processData(aabyte);
            loadFromString(decoder.getResultData());
            endRead(false);
        }
        catch (UnsupportedEncodingException e) {
            throw new QMFException(9,
                    strEncoding);
        }
    }

    /**
     *  Loads object from file.
     *  @param	fileName name of file to load from
     *  @param	strEncoding encoding of file
     *  @see	#loadFromFile(File file)
     *  @see	#loadFromFile(String fileName, String strEncoding)
     *  @see	#loadFromFile(File file, String strEncoding)
     *  @see	#saveToFile(String fileName)
     *  @see	#saveToFile(String fileName, String strEncoding)
     *  @see	#saveToFile(File file, String strEncoding)
     */
    public void loadFromFile(String fileName, String strEncoding) throws QMFException,
            FileNotFoundException, IOException  {
        loadFromFile(new File(fileName), strEncoding);
    }

    /**
     *  Loads object from file using the given encoding.
     *  @param	file file to load from
     *  @param	strEncoding encoding of file
     *  @see	#loadFromFile(String fileName)
     *  @see	#loadFromFile(String fileName, String strEncoding)
     *  @see	#loadFromFile(File file, String strEncoding)
     *  @see	#saveToFile(String fileName)
     *  @see	#saveToFile(String fileName, String strEncoding)
     *  @see	#saveToFile(File file, String strEncoding)
     */
    public void loadFromFile(File file, String strEncoding) throws QMFException,
            FileNotFoundException, IOException {
        InputStream fileIn = null;
        try {
            fileIn = new BufferedInputStream(new FileInputStream(file));
            loadFromStream(fileIn, strEncoding);
        } finally {
            if (fileIn != null)
                try {fileIn.close();} catch (Exception e) {}
        }
    }

    /**
     *  Loads object from file using encoding set by default.
     *  @see	#loadFromFile(String fileName, String strEncoding)
     *  @see	#loadFromFile(File file, String strEncoding)
     *  @see	#loadFromFile(File file)
     *  @see	#saveToFile(String fileName)
     *  @see	#saveToFile(String fileName, String strEncoding)
     *  @see	#saveToFile(File file, String strEncoding)
     */
    public void loadFromFile(String fileName) throws QMFException,
            FileNotFoundException, IOException  {
        loadFromFile(new File(fileName));
    }

    /**
     *  Loads object from file using its own encoding set by default.
     *  @param	file file to load from
     *  @see	#loadFromFile(String fileName)
     *  @see	#loadFromFile(String fileName, String strEncoding)
     *  @see	#loadFromFile(File file, String strEncoding)
     *  @see	#saveToFile(String fileName)
     *  @see	#saveToFile(String fileName, String strEncoding)
     *  @see	#saveToFile(File file, String strEncoding)
     */
    public void loadFromFile(File file) throws QMFException,
            FileNotFoundException, IOException {
        loadFromFile(file, getDefaultLoadSaveEncoding());
    }

    //------------------------------------------------------------------------------
    //  internal methods
    //------------------------------------------------------------------------------

    //=================================================
    //  service methods for encoding detection
    //=================================================

    protected String detectEncoding(byte abyte0[]) {
        // A leading FF FE means little-endian Unicode and FE FF big-endian. Otherwise the zero
        // bytes among the first 1000 bytes (or fewer) are counted by even and odd index. If they
        // exceed one twentieth of the bytes checked, more zeros at odd indexes means
        // little-endian. Example: 400 bytes of plain text in little-endian form have 200 zeros at
        // odd indexes against a threshold of 20. Text with few zeros gets the localizator's
        // getPreferredWinEncoding result; null or one-byte input gets the default load/save
        // encoding.
        if (abyte0 != null && abyte0.length >= 2) {
            if (abyte0[0] == -1 && abyte0[1] == -2)
                return NLSManager.UNICODE_LITTLE;
            if (abyte0[0] == -2 && abyte0[1] == -1)
                return NLSManager.UNICODE_BIG;
            int ai[] = new int[2];
            ai[0] = 0;
            ai[1] = 0;
            int k = 1000;
            if (k > abyte0.length)
                k = abyte0.length;
            for (int j = 0; j < k; j++)
                if (abyte0[j] == 0)
                    ai[j % 2]++;

            if ((ai[0] + ai[1]) > k / 20) {
                if (ai[0] < ai[1])
                    return NLSManager.UNICODE_LITTLE; // We have little-endian Unicode
                else
                    return NLSManager.UNICODE_BIG; // We have big-endian Unicode
            } else {
                return m_session.getLocalizator().getPreferredWinEncoding();
            }
        } else {
            return getDefaultLoadSaveEncoding();
        }
    }

    /**
     * Writes data of this object to stream.
     */
    public void saveToStream(OutputStream outStream) throws QMFException,
            IOException {
        // Uses the JVM's file.encoding system property, not getDefaultLoadSaveEncoding as the
        // saveToFile overloads do.
        saveToStream(outStream, System.getProperty("file.encoding"));
    }

    /**
     * Writes data of this object to stream.
     */
    public void saveToStream(OutputStream outStream, String strEncoding)
            throws QMFException, IOException {
        // Encodes the text with record length 0 for stream output, writes every record in order,
        // and flushes. Only the new and modified flags are cleared; the cataloged and loaded flags
        // are left as they were. The stream stays open.
        try {
            beginSave(false);
            QMFByteStreamEncoder encoder = new QMFByteStreamEncoder(
                getStoredFormatType(false), strEncoding);
            try {
                encoder.processData(getStringRepresentation(false), 0);
            } catch (QMFByteStreamException qmfbytestreamexception) {
                throw qmfbytestreamexception.toQMFException(m_strOwner,
                        m_strName);
            }

            Vector vbytes = encoder.getResultData();
            beginWrite(false);

            for (int index = 0; index < vbytes.size(); index++)
                outStream.write((byte[]) vbytes.elementAt(index));

            endWrite(false);
            outStream.flush();
            setNew(false);
            setModified(false);
        } catch (UnsupportedEncodingException e) {
            throw new QMFException(9,
                    strEncoding);
        }
    }

    /**
     *  Saves object to file using the encoding.
     *  @param	strEncoding file encoding for saving to file
     *  @see	#saveToFile(String fileName)
     *  @see	#saveToFile(File file)
     *  @see	#saveToFile(File file, String strEncoding)
     *  @see	#loadFromFile(String fileName)
     *  @see	#loadFromFile(String fileName, String strEncoding)
     *  @see	#loadFromFile(File file, String strEncoding)
     */
    public void saveToFile(String fileName, String strEncoding) throws QMFException,
            FileNotFoundException, IOException {
        saveToFile(new File(fileName), strEncoding);
    }

    /**
     *  Saves object to file using the given encoding.
     *  @param	inputFile file to write to
     *  @param	strEncoding file encoding for saving to file
     *  @see	#saveToFile(String fileName)
     *  @see	#saveToFile(String fileName, String strEncoding)
     *  @see	#saveToFile(File file)
     *  @see	#loadFromFile(String fileName)
     *  @see	#loadFromFile(String fileName, String strEncoding)
     *  @see	#loadFromFile(File file, String strEncoding)
     */
    public void saveToFile(File inputFile, String strEncoding)
            throws QMFException, FileNotFoundException, IOException {
        // Wraps the file in a buffered stream; closing it in the finally block flushes the data,
        // and any failure while closing is ignored.
        OutputStream fileOut = null;
        try {
            fileOut = new BufferedOutputStream(new FileOutputStream(inputFile));
            saveToStream(fileOut, strEncoding);
        } finally {
            if (fileOut != null)
                try {fileOut.close();} catch (Exception e) {}
        }
    }

    /**
     *  Saves object to file with default encoding.
     *  @see	#saveToFile(String fileName, String strEncoding)
     *  @see	#saveToFile(File file)
     *  @see	#saveToFile(File file, String strEncoding)
     *  @see	#loadFromFile(String fileName)
     *  @see	#loadFromFile(String fileName, String strEncoding)
     *  @see	#loadFromFile(File file, String strEncoding)
     */
    public void saveToFile(String fileName) throws QMFException,
            FileNotFoundException, IOException {
        saveToFile(new File(fileName));
    }

    /**
     *  Saves object to file using default encoding.
     *  @param	file file to write to
     *  @see	#saveToFile(String fileName)
     *  @see	#saveToFile(String fileName, String strEncoding)
     *  @see	#saveToFile(File file, String strEncoding)
     *  @see	#loadFromFile(String fileName)
     *  @see	#loadFromFile(String fileName, String strEncoding)
     *  @see	#loadFromFile(File file, String strEncoding)
     */
    public void saveToFile(File file) throws QMFException,
            FileNotFoundException, IOException {
        saveToFile(file, getDefaultLoadSaveEncoding());
    }

    public void refreshVariables() {
        // Asks canHandleVariable about each variable of the var text and attaches any updater it
        // returns; variables without one keep their current updater.
        QMFObject obj = this;
        VarText vartext = obj.getVarText();

        if (vartext == null)
            return;

        int varsCount = vartext.getNumVars();

        for (int i = 0; i < varsCount; i++) {
            VarTextVariable var = vartext.getVariable(i);
            VarTextUpdater updater = canHandleVariable(var, true, null);
            if (updater != null)
                var.setUpdater(updater);
        }
    }

    /**
     * Checks if this VarTextUpdaterSource is able to provide values
     * of the requested variable right now.
     *
     * @param variable variable to check the updating ability.
     * @param bCheckVarValue <CODE>boolean</CODE> if variable updating will be performed basing on variable value (only applicable for parms)
     * @param context Object context of updating, depends on updater class.
     *        May be null if the variable is updated in a uniform context.
     * @return the updater which maintains the variable or null if none is able
     *         to do it in current context.
     */
    public VarTextUpdater canHandleVariable(VarTextVariable variable, boolean bCheckVarValue, Object context) {
        // The default delegates to the session's global variables and ignores bCheckVarValue and
        // context.
        return getSession().getGlobalVariables().canHandleVariable(variable);
    }

    protected String getSaveHeader() {
        // Each call stamps the header with the current date and time, the save object level and
        // national language 0.
        m_qHeader.setDateTime(new GregorianCalendar());
        m_qHeader.setObjectLevel(this.getSaveObjectLevel());
        m_qHeader.setNationalLanguage(0);
        return m_qHeader.getString();
    }

    /**
     * Formats the int with QMFObjectBase.intToString before writing it.
     */
    void printVRecord(StringBuffer iobuf, int varNum, int varValue) throws QMFException {
        printVRecord(iobuf, varNum, QMFObjectBase.intToString(varValue));
    }

    /**
     * Booleans are written as YES or NO.
     */
    void printVRecord(StringBuffer iobuf, int varNum, boolean varValue) {
        printVRecord(iobuf, varNum, varValue ? "YES" : "NO");
    }

    /**
     * Writes one value line: V, the variable number right-aligned with spaces to four places, the
     * length of the trimmed value zero-padded to three digits, then the value. Example: number 5
     * and value " YES" give "V    5 003 YES".
     */
    void printVRecord(StringBuffer iobuf, int varNum, String varValue) {
        iobuf.append("V ");
        iobuf.append(StringUtils.alignStringToRight("" + varNum, ' ', 4));
        iobuf.append(' ');
        String value = varValue.trim();
        int valueLength = value.length();
        iobuf.append(StringUtils.alignStringToRight("" + valueLength, '0', 3));
        iobuf.append(' ');
        iobuf.append(value);
        iobuf.append("\n");
    }

    static void printTableHeader(StringBuffer iobuf, int fieldStartLine, int pageNumber,
        int fieldWidthes[], int fieldIDs[]) {
        iobuf.append("T ");
        iobuf.append(StringUtils.alignStringToRight(Integer.toString(fieldStartLine), '0', 4));
        iobuf.append(" ");
        iobuf.append(StringUtils.alignStringToRight(Integer.toString(pageNumber), '0', 3));
        iobuf.append(" ");
        iobuf.append(StringUtils.alignStringToRight(Integer.toString(fieldWidthes.length), '0', 3));
        iobuf.append(" ");

        for (int index = 0; index < fieldWidthes.length; index++) {
            iobuf.append(StringUtils.alignStringToRight(Integer.toString(fieldIDs[index]), ' ', 4));
            iobuf.append(" ");
            iobuf.append(StringUtils.alignStringToRight(Integer.toString(fieldWidthes[index]), '0', 3));
            iobuf.append(" ");
        }

        iobuf.append("\n");
    }

    //------------------------------------------------------------------------------
    //  Implementation of common methods
    //------------------------------------------------------------------------------

    /**
     * Returns clone for this object.
     */
    public Object clone() {
        // Returns the base class's clone cast to QMFObject.
        return (QMFObject) super.clone();
    }

    /**
     * Goes through saveId and loadId, so the copy is a new, unretrieved object bound to a new
     * empty session; it is null if loadId fails.
     */
    public final QMFObject cloneId() {
    	String id = saveId();
    	return loadId(id, m_session.getSessionContext());
    }

    /**
     * Returns the layout field itself, so changes made by the caller affect this object.
     */
    public QMFObjectLayout getLayout() {
        return m_layout;
    }

    //=================================================
    //  methods for storing/restoring variables when saving/loading server objects
    //=================================================
    /**
    * Internal use only
    */
    public synchronized void saveBackupVariables() {
        // Replaces the backup with clones of user-class variables only; variables of other classes
        // are not kept. loadBackupVariables writes the values back by name.
        VarText vartext = getVarText();

        if (vartext == null)
            return;

        m_vVariablesBackup.removeAllElements();

        int varsCount = vartext.getNumVars();

        for (int i = 0; i < varsCount; i++) {
            VarTextVariable var = vartext.getVariable(i);

            if (var.getVariableClass().isUser())
                m_vVariablesBackup.addElement(var.clone());
        }

    }

    /**
    * Internal use only
    */
    public synchronized void loadBackupVariables() {
        // Restores values by variable name, skipping names that no longer exist or are no longer
        // user-class; variables added since the backup keep their current values.
        VarText vartext = getVarText();

        if (vartext == null)
            return;

        for (int j = getBackupVariablesAmount(), i = 0; i < j; i++) {
            VarTextVariable varBackup = getBackupVariable(i);
            VarTextVariable var = vartext.getVariable(varBackup.getName());

            if (var != null && var.getVariableClass().isUser())
                var.setValue(varBackup.getValue());
        }

    }

    /**
     * Internal use only
     */
    public synchronized int getBackupVariablesAmount() {
        return m_vVariablesBackup.size();
    }

    /**
     * Internal use only
     */
    public synchronized VarTextVariable getBackupVariable(int iPos) {
        return (VarTextVariable) m_vVariablesBackup.elementAt(iPos);
    }

   	/**
   	 * Returns loaded object or null (if id is invalid) (for deserialization of object)
   	 * @return loaded object or null (if id is invalid)
   	 */
   	public static QMFObject loadId(String s, QMFSessionContext sessionCtx) {
   		// Splits the ID on the NUL character and drops the first character of every token. The
   		// first five tokens are type, subtype, server ID, owner and name, and any remaining tokens
   		// go to loadIdInternal. An unknown server gives null, and any exception is caught and also
   		// gives null, including one from too few tokens or from a type the factory cannot build.
   		try {
   	   		StringTokenizer t = new StringTokenizer(s, String.valueOf((char)0));
			// mandatory fields are type, subtype and server
			String type = t.nextToken().substring(1);
			String subType = t.nextToken().substring(1);
			String serverId = t.nextToken().substring(1);
			String owner = t.nextToken().substring(1);
			String name = t.nextToken().substring(1);

			ServerDescription serverDescription = sessionCtx.getApplicationContext().getServer(serverId);
			if( serverDescription == null )
   	   			return null;

			QMFSession session = QMFSession.createEmptySession(sessionCtx, serverDescription);
   	   		QMFObject o = QMFObject.getInstance(session,owner,name,type,subType);

   	   		o.loadIdInternal(t);

   	   		return o;
   		} catch (Exception ex) {
   		}

   		return null;
   	}

	/**
	 * Reads an optional sixth token as the comment; subclasses can override this to read further
	 * tokens in order.
	 */
	protected void loadIdInternal(StringTokenizer t) {
		String comment = null;
		if( t.hasMoreTokens() )
			comment = t.nextToken().substring(1);

		if( comment != null )
			setComment(comment);
	}

	/**
	 * Compares IDs of this and the other QMFObject for equality.
	 * @param obj the object to compare with
	 * @return <CODE>true</CODE> if both IDs are equal
	 */
	public boolean equalsById(QMFObject obj) {
		// Compares the saveId(false) strings, so two objects from different sessions are equal
		// here whenever those strings agree.
		if( obj == null )
			return false;
		return saveId(false).equals(obj.saveId(false));
	}

	/**
	 * Compares this object with the other one using the inherited equality.
	 */
	public final boolean equals(Object obj) {
		// Declared final so subclasses keep the inherited equality; equalsById provides the
		// comparison by ID.
		return super.equals(obj);
	}

	public void notifyAfterSave(QMFObject affectedObject) {
		// Copies owner, name, the shared flag and the four state flags from this object to
		// affectedObject; nothing happens when affectedObject is this object.
		if( affectedObject == this )
			return;

		affectedObject.setOwner(this.getOwner());
		affectedObject.setName(this.getName());
		affectedObject.setShared(this.isShared());
		affectedObject.setNew(this.isNew());
		affectedObject.setLoadedFromServer(this.isLoadedFromServer());
		affectedObject.setModified(this.isModified());
		affectedObject.setCataloged(this.isCataloged());
	}
}
