/*
 * Builds a list of objects (queries, forms, procs, visual reports and tables) whose owner and name
 * match two patterns, then sorts it for display. refresh allocates system and user connection
 * handles as the include flags need and passes them to refreshEx. refreshEx runs a table lookup
 * and an object lookup, as the flags allow. readObjectsFromResultSet turns each row, through a
 * ResultSetLoader, into a QMFObject stored in m_hashObjects under an owner:name:type key. sort
 * then copies the hashtable into m_arrObjects, which findObject, getObject, getNumObjects and
 * removeObjectFromList read, so rows loaded by refreshEx become visible only after sort runs.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFServerInfo;
import com.ibm.qmf.sq.SQExecutionMode;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

public class ObjectList extends ObjectWithQMFSession {
    /**
     * Wildcard that, like an underscore, marks a pattern as a LIKE pattern; it is also appended to
     * patterns that need a LIKE comparison.
     */
    public static final String PRC = "%";

    public static final char PRC_CHAR = '%';

    /**
     * Owner and name patterns drive both lookups; refreshEx calls indexOf on them whenever any
     * type is included, so both must be set before a refresh that has work to do.
     */
    protected String m_strOwnerPattern = null;

    protected String m_strNamePattern = null;

    /**
     * Include flags select which object types refresh fetches; with all false, refreshEx only
     * resets (when not appending) and returns.
     */
    protected boolean m_bIncludeQueries = false;

    protected boolean m_bIncludeForms = false;

    protected boolean m_bIncludeProcs = false;

    protected boolean m_bIncludeTables = false;

    protected boolean m_bIncludeVisualReports = false;

    /**
     * Objects found by every refresh since the last reset, keyed by enquoted owner, enquoted name
     * and type; a duplicate key keeps the first object loaded.
     */
    protected Hashtable/* String -> QMFObject */m_hashObjects = null;

    /**
     * Snapshot of m_hashObjects, rebuilt only by sort and cleared by reset; null means no list has
     * been built.
     */
    protected QMFObject[] m_arrObjects = null;

    // Methods for subclazzes
    protected String getObjListLikeQuery() {
        // Statement ID looked up through the connection handle when both owner and name are
        // patterns; the four getObjList methods cover like/like, like owner, like name and exact
        // match, and a subclass may override them to use other statements.
        return "OBJ_LIST_LIKE";
    }

    protected String getObjListLikeOwnerQuery() {
        return "OBJ_LIST_LIKE_OWNER";
    }

    protected String getObjListLikeNameQuery() {
        return "OBJ_LIST_LIKE_NAME";
    }

    protected String getObjListEqQuery() {
        return "OBJ_LIST_EQ";
    }

    /**
     * Loader for rows of the object statements; it reads seven columns in the order
     * readObjectsFromResultSet expects.
     */
    protected ResultSetLoader getQmfObjectRsLoader() {
        return RSLDR_Default;
    }

    /**
     * Table counterparts of the object statement IDs, chosen by fetchTables from the same two
     * pattern flags.
     */
    protected String getTblListLikeQuery() {
        return "TBL_LIST_LIKE";
    }

    protected String getTblListLikeOwnerQuery() {
        return "TBL_LIST_LIKE_OWNER";
    }

    protected String getTblListLikeNameQuery() {
        return "TBL_LIST_LIKE_NAME";
    }

    protected String getTblListEqQuery() {
        return "TBL_LIST_EQ";
    }

    /**
     * Loader for the table statements run on a single server; getJdbcTblRsLoader supplies the
     * loader for rows from the user server's getTables instead.
     */
    protected ResultSetLoader getDb2TblRsLoader() {
        return RSLDR_Default;
    }

    protected ResultSetLoader getJdbcTblRsLoader() {
        return RSLDR_TablesList;
    }

    // Comparators
    protected static class OwnerNameComparator implements Comparator {
        /**
         * Orders objects by owner, then name, using a Collator at PRIMARY strength, so values
         * differing only in case or accents compare equal; subclasses put their own key first and
         * fall back to this order.
         */
        protected Collator m_comp;

        protected OwnerNameComparator(Locale locale) {
            m_comp = Collator.getInstance(locale);
            m_comp.setStrength(Collator.PRIMARY);
        }

        public final int compare(Object obj1, Object obj2) {
            // Casts both arguments, so the array being sorted must hold only QMFObject instances.
            return compareObject((QMFObject)obj1, (QMFObject)obj2);
        }

        protected int compareObject(QMFObject obj1, QMFObject obj2) {
            int i = m_comp.compare(obj1.getOwner(), obj2.getOwner());
            if (i != 0)
                return i;

            return m_comp.compare(obj1.getName(), obj2.getName());
        }
    }

    private static final class CommentsComparator extends OwnerNameComparator {
        public CommentsComparator(Locale locale) {
            super(locale);
        }

        /**
         * Orders by comment first; equal comments fall back to owner, then name.
         */
        protected int compareObject(QMFObject obj1, QMFObject obj2) {
            int i = m_comp.compare(obj1.getComment(), obj2.getComment());
            if (i != 0)
                return i;

            return super.compareObject(obj1, obj2);
        }
    }

    protected final static class TypeComparator extends OwnerNameComparator {
        public TypeComparator(Locale locale) {
            super(locale);
        }

        protected int compareObject(QMFObject obj1, QMFObject obj2) {
            // Type keys run from 0 to 4, or Integer.MAX_VALUE for unknown types; all are
            // non-negative, so the difference cannot overflow. E.g. FORM against TABLE gives 1 - 3
            // = -2, placing the form first.
            int i = getTypeKey(obj1) - getTypeKey(obj2);
            if (i != 0)
                return i;

            return super.compareObject(obj1, obj2);
        }

        protected static int getTypeKey(QMFObject obj) {
            // Upper-cases the type so mixed-case values match; all unknown types share one key and
            // sort after the five known ones.
            String typ = obj.getType().toUpperCase();

            if (typ.equals("QUERY"))
                return 0;
            if (typ.equals("FORM"))
                return 1;
            if (typ.equals("PROC"))
                return 2;
            if (typ.equals("TABLE"))
                return 3;
            if (typ.equals("REPORT"))
                return 4;

            return Integer.MAX_VALUE;
        }
    }

    private final static class TypeSubtypeComparator extends OwnerNameComparator {
        public TypeSubtypeComparator(Locale locale) {
            super(locale);
        }

        protected int compareObject(QMFObject obj1, QMFObject obj2) {
            int i = TypeComparator.getTypeKey(obj1) - TypeComparator.getTypeKey(obj2);
            if (i != 0)
                return i;

            // Within one type key, subtypes are compared with the same collator before owner and
            // name.
            i = m_comp.compare(obj1.getSubType(), obj2.getSubType());
            if (i != 0)
                return i;

            return super.compareObject(obj1, obj2);
        }
    }

    // Sort constants
    public static final int SORT_UNSORTED = 0;

    /**
     * Sort modes accepted by sort; any other value leaves the hashtable enumeration order, like
     * SORT_UNSORTED.
     */
    public static final int SORT_OWNER_NAME = 1;

    public static final int SORT_COMMENTS = 2;

    public static final int SORT_TYPE = 3;

    public static final int SORT_TYPE_SUBTYPE = 4;

    // ResultSet loader
    static class ResultSetLoader {
        protected Object[] m_result = new Object[7];

        /**
         * Reads columns 1 to 7 of the current row into owner, name, type, subtype, level, shared
         * and comment slots; this slot order is what readObjectsFromResultSet unpacks. The first
         * four strings are right-trimmed, and the comment is left as read.
         */
        Object[] loadDataFromResultSet(GenericServerInfo serverInfo, ResultSet rs) throws SQLException {
            // Fetch data from ResultSet into a new result array
            Object[] m_result = new Object[7];
            int fieldNum = 1;
            m_result[0] = StringUtils.trimRight(serverInfo.getStringFromDatabase(rs, fieldNum++));
            m_result[1] = StringUtils.trimRight(serverInfo.getStringFromDatabase(rs, fieldNum++));
            m_result[2] = StringUtils.trimRight(serverInfo.getStringFromDatabase(rs, fieldNum++));
            m_result[3] = StringUtils.trimRight(serverInfo.getStringFromDatabase(rs, fieldNum++));
            m_result[4] = new Integer(rs.getInt(fieldNum++));
            // Shared is true only when column 6, trimmed, is exactly N; any other value gives
            // false.
            m_result[5] = new Boolean(serverInfo.getStringFromDatabase(rs, fieldNum++).trim().equals("N"));
            m_result[6] = serverInfo.getStringFromDatabase(rs, fieldNum++);

            return m_result;
        }
    }

    static final class TableResultSetLoader extends ResultSetLoader {
        /**
         * Maps a table-list row into the same seven slots: column 1 is skipped, columns 2 to 5
         * supply owner, name, subtype and comment, type is fixed to TABLE, level to 0 and shared
         * to true.
         */
        Object[] loadDataFromResultSet(GenericServerInfo serverInfo, ResultSet rs) throws SQLException {
            // Fetch data from ResultSet into a new result array, starting at the owner column
            Object[] m_result = new Object[7];
            int fieldNum = 2;
            String owner = serverInfo.getStringFromDatabase(rs, fieldNum++);

            // Table owner in result set can be null!
            if (owner == null) {
                owner = "";
            } else {
                owner = StringUtils.trimRight(owner);
            }
            m_result[0] = owner;

            m_result[1] = StringUtils.trimRight(serverInfo.getStringFromDatabase(rs, fieldNum++));
            m_result[2] = "TABLE";
            m_result[3] = StringUtils.trimRight(serverInfo.getStringFromDatabase(rs, fieldNum++));
            m_result[4] = new Integer(0);
            m_result[5] = Boolean.TRUE;
            String cmnt = serverInfo.getStringFromDatabase(rs, fieldNum++);
            if (cmnt != null) {
                cmnt = cmnt.trim();
            }
            m_result[6] = cmnt;

            return m_result;
        }
    }

    /**
     * Each loadDataFromResultSet call builds its own array, so one static instance of each loader
     * serves every list.
     */
    private static final ResultSetLoader RSLDR_Default = new ResultSetLoader();

    private static final TableResultSetLoader RSLDR_TablesList = new TableResultSetLoader();

    // Construction
    public ObjectList(QMFSession session) {
        super(session);
    }

    boolean onQMFSessionChanges(QMFSession session) {
        return false;
    }

    /**
     * Linear search of the array with exact, case-sensitive owner and name matches; type is
     * ignored, so when two types share owner and name the one earlier in the current sort order is
     * found. Returns -1 before the first sort or when nothing matches.
     */
    public int findObject(String owner, String name) {
        if (m_arrObjects == null)
            return -1;
        int cnt = m_arrObjects.length;
        for (int i = 0; i < cnt; ++i) {
            QMFObjectBase qmfObject = m_arrObjects[i];
            if (qmfObject.getOwner().equals(owner) && qmfObject.getName().equals(name))
                return i;
        }
        return -1;
    }

    public boolean getIncludeForms() {
        return m_bIncludeForms;
    }

    public boolean getIncludeProcs() {
        return m_bIncludeProcs;
    }

    public boolean getIncludeQueries() {
        return m_bIncludeQueries;
    }

    public boolean getIncludeTables() {
        return m_bIncludeTables;
    }

    public boolean getIncludeVisualReports() {
        return m_bIncludeVisualReports;
    }

    public String getNamePattern() {
        return m_strNamePattern;
    }

    public int getNumObjects() {
        return m_arrObjects == null ? 0 : m_arrObjects.length;
    }

    /**
     * Unlike the lookups, throws NullPointerException when no array has been built yet; a bad
     * index throws ArrayIndexOutOfBoundsException.
     */
    public QMFObject getObject(int index) {
        if (m_arrObjects == null)
            throw new NullPointerException();
        return m_arrObjects[index];
    }

    /**
     * Same matching as findObject, returning the object instead of its index, or null.
     */
    public QMFObject getObject(String owner, String name) {
        if (m_arrObjects == null)
            return null;
        int cnt = m_arrObjects.length;
        for (int i = 0; i < cnt; ++i) {
            QMFObject qmfObject = m_arrObjects[i];
            if (qmfObject.getOwner().equals(owner) && qmfObject.getName().equals(name))
                return qmfObject;
        }
        return null;
    }

    public String getOwnerPattern() {
        return m_strOwnerPattern;
    }

    /**
     * True when all five include flags are false.
     */
    protected boolean nothingToInclude() {
        return !(m_bIncludeQueries || m_bIncludeForms || m_bIncludeProcs || m_bIncludeTables || m_bIncludeVisualReports);
    }

    /**
     * Tables on a separate server need a user connection, while object types and single-server
     * tables use the system connection. Each allocated handle is committed on success or rolled
     * back on failure, then released, before sort rebuilds the array.
     */
    public synchronized void refresh(boolean append, int sortType) throws SQLException, QMFException {
        QMFConnection qmfConn = m_session.getQMFConnection();
        boolean bAllocQmfSysConn = isIncludeQMFObjects(qmfConn);
        QMFConnectionHandle qmfSysHndl = null;
        QMFConnectionHandle userHndl = null;
        boolean exitOK = false;

        try {

            // On a single server the table statements run on the system connection, so it is
            // allocated even when no object type is wanted.
            if (bAllocQmfSysConn || (m_bIncludeTables && qmfConn.isConnectedToSingleServer())) {
                qmfSysHndl = qmfConn.allocateQMFSystemConnection();
            }

            if (m_bIncludeTables && !qmfConn.isConnectedToSingleServer()) {
                userHndl = qmfConn.allocateUserConnection();
            }

            // With no user handle, the system handle doubles as the table handle; both are null
            // when only object types are wanted and no catalog is available, and then refreshEx
            // fetches nothing.
            refreshEx(append, qmfSysHndl, userHndl == null ? qmfSysHndl : userHndl);
            exitOK = true;
        } finally {
            // exitOK is set only after refreshEx returns normally, so an exception rolls back both
            // transactions before the handles are released; the exception then propagates and sort
            // is skipped.
            if (qmfSysHndl != null) {
                if (exitOK) {
                    qmfConn.commitQMFSystemTransactionNoEx();
                } else {
                    qmfConn.rollbackQMFSystemTransactionNoEx();
                }

                qmfConn.deallocateQMFSystemConnection(qmfSysHndl);
            }

            if (userHndl != null) {
                if (exitOK) {
                    qmfConn.commitUserTransactionNoEx();
                } else {
                    qmfConn.rollbackUserTransactionNoEx();
                }

                qmfConn.deallocateUserConnection(userHndl);
            }
        }

        sort(sortType);
    }

    /**
     * For callers that already hold handles: nothing is allocated, committed or released here, so
     * the caller owns the transactions.
     */
    public synchronized void refresh(QMFConnectionHandle qmfSysHndl, QMFConnectionHandle userHndl,
            boolean append, int sortType) throws SQLException, QMFException {
        refreshEx(append, qmfSysHndl, userHndl);
        sort(sortType);
    }

    /**
     * Fetches without sorting: m_hashObjects grows but m_arrObjects is untouched until sort runs.
     * append false clears both first; true adds new keys and skips ones already present.
     */
    public synchronized void refreshEx(boolean append, QMFConnectionHandle qmfSysHndl, QMFConnectionHandle userHndl)
            throws SQLException, QMFException {
        if (!append)
            reset();
        if (nothingToInclude())
            return;

        // Object types are fetched only with a system handle; tables need a non-null userHndl.
        boolean bIncludeQmfObjects = qmfSysHndl != null &&
                (m_bIncludeQueries || m_bIncludeForms || m_bIncludeProcs || m_bIncludeVisualReports);

        // Tables
        if (m_bIncludeTables && userHndl != null) {
            GenericServerInfo userServerInfo = userHndl.getUserServerInfo();

            DebugTracer.outPrintln("ObjectList.Refresh() Owner Pattern: " + m_strOwnerPattern
                    + "  Name Pattern: " + m_strNamePattern);

            // Working copies: the fields are never changed, so the object lookup below starts
            // again from the patterns as set.
            String ownerPattern = m_strOwnerPattern;
            String namePattern = m_strNamePattern;
            String rawOwnerPattern = m_strOwnerPattern;
            String rawNamePattern = m_strNamePattern;

            // Determine if we have pattern or not
            boolean isOwnerLike = ownerPattern.indexOf('_') >= 0 || ownerPattern.indexOf(PRC_CHAR) >= 0;
            boolean isNameLike = namePattern.indexOf('_') >= 0 || namePattern.indexOf(PRC_CHAR) >= 0;

            // We need max length of qualifier and name
            int maxQualifierLen = userServerInfo.getMaxTableQualifierLength();
            int maxNameLen = userServerInfo.getMaxTableNameLength();
            String dbEncoding = userServerInfo.getDBEncoding();
            try {
                if (ownerPattern.getBytes(dbEncoding).length > maxQualifierLen)
                    isOwnerLike = true;
            } catch (UnsupportedEncodingException err) {
                ownerPattern.length();
            }
            try {
                if (namePattern.getBytes(dbEncoding).length > maxNameLen)
                    isNameLike = true;
            } catch (UnsupportedEncodingException err2) {
                namePattern.length();
            }

            // Patterns used with LIKE get a trailing %
            if (isOwnerLike) {
                if (!ownerPattern.endsWith(PRC)) {
                    ownerPattern += PRC_CHAR;
                }
                if (!rawOwnerPattern.endsWith(PRC)) {
                    rawOwnerPattern += PRC_CHAR;
                }
            }

            if (isNameLike) {
                if (!namePattern.endsWith(PRC)) {
                    namePattern += PRC_CHAR;
                }
                if (!rawNamePattern.endsWith(PRC)) {
                    rawNamePattern += PRC_CHAR;
                }
            }


            // On a single server the table statements run on the system handle through
            // fetchTables, with the same four pattern-flag combinations as the object lookup.
            if (userHndl.isConnectedToSingleServer()) {
                GenericServerInfo qmfSysServerInfo = qmfSysHndl.getQMFSystemServerInfo();

                String oldUserID = null;
                try {
                    // For an exact owner on a server supporting CURRENT SQLID, the current ID is
                    // switched to the owner for the fetch and switched back in finally; when it
                    // already equals the trimmed owner, nothing is set and oldUserID is cleared so
                    // nothing is restored.
                    if (!isOwnerLike && qmfSysServerInfo.supportsCURRENT_SQLID()) {
                        oldUserID = getCurrentSQLAccountName(qmfSysHndl);
                        if (oldUserID.equals(ownerPattern.trim())) {
                            oldUserID = null; // nothing to restore
                        } else {
                            setCurrentSQLAccountName(qmfSysHndl, ownerPattern);
                        }
                    }

                    fetchTables(qmfSysHndl, isOwnerLike, isNameLike,
                            ownerPattern, namePattern,
                            rawOwnerPattern, rawNamePattern);
                } finally {
                    // Restore old account ID (if changed)
                    if (oldUserID != null) {
                        setCurrentSQLAccountName(qmfSysHndl, oldUserID);
                    }
                }
            } else {
                // Separate user server: tables come from the user server's getTables. With
                // tableNamingStyle_iSeries the LIKE-suffixed patterns are passed, otherwise the
                // patterns exactly as set.
                ResultSet rsTblList = null;
                boolean bRsRead = false;

                try {
                    if (userServerInfo.tableNamingStyle_iSeries()) {
                        rsTblList = userServerInfo.getTables(userHndl.getUserConnection(), ownerPattern,
                                namePattern);
                    } else {
                        rsTblList = userServerInfo.getTables(userHndl.getUserConnection(), m_strOwnerPattern,
                                m_strNamePattern);
                    }
                    readObjectsFromResultSet(getJdbcTblRsLoader(), rsTblList, userServerInfo);
                    bRsRead = true;
                } finally {
                    // The result set is closed whether or not reading succeeded.
                    userHndl.closeRS(rsTblList);
                }
            }
        }


        // Recomputed from the fields, so the object lookup does not see the table branch's
        // changes.
        String ownerPattern = m_strOwnerPattern;
        String namePattern = m_strNamePattern;

        // Determine if we have pattern or not
        boolean isOwnerLike = ownerPattern.indexOf('_') >= 0 || ownerPattern.indexOf(PRC_CHAR) >= 0;
        boolean isNameLike = namePattern.indexOf('_') >= 0 || namePattern.indexOf(PRC_CHAR) >= 0;


        if (bIncludeQmfObjects) {
            SQPreparedStatement ps = null;
            ResultSet rs = null;

            QMFServerInfo serverInfo = m_session.getQMFSystemServerInfo();

            String oldUserID = null;
            try {
                // Same byte-length and trailing-percent rules as for tables, but against the
                // system server's object owner and name limits.
                int maxOwnerLen = serverInfo.getMaxQMFObjectOwnerLength();
                int maxNameLen = serverInfo.getMaxQMFObjectNameLength();
                String dbEncoding = serverInfo.getDBEncoding();
                try {
                    if (ownerPattern.getBytes(dbEncoding).length > maxOwnerLen)
                        isOwnerLike = true;
                } catch (UnsupportedEncodingException err) {
                    ownerPattern.length();
                }
                try {
                    if (namePattern.getBytes(dbEncoding).length > maxNameLen)
                        isNameLike = true;
                } catch (UnsupportedEncodingException err2) {
                    namePattern.length();
                }


                // we have % in the end if LIKE (Like in fetchTables)
                if (isOwnerLike) {
                    if (!ownerPattern.endsWith(PRC)) {
                        ownerPattern += PRC_CHAR;
                    }
                }

                if (isNameLike) {
                    if (!namePattern.endsWith(PRC)) {
                        namePattern += PRC_CHAR;
                    }
                }

                // CURRENT SQLID
                if (!isOwnerLike && serverInfo.supportsCURRENT_SQLID()) {
                    oldUserID = getCurrentSQLAccountName(qmfSysHndl);
                    if (oldUserID.equals(ownerPattern.trim())) {
                        oldUserID = null; // nothing to restore
                    } else {
                        setCurrentSQLAccountName(qmfSysHndl, ownerPattern);
                    }
                }

                // contructed is false only for the owner-only LIKE statement, whose first two
                // parameters take the name, then the owner; the other three statements take owner,
                // then name.
                boolean contructed = true;
                String objList = null;
                if (isOwnerLike) {
                    if (isNameLike) {
                        objList = getObjListLikeQuery();
                    } else {
                        objList = getObjListLikeOwnerQuery(); //pattern in owner
                        contructed = false;
                    }
                } else if (isNameLike) {
                    objList = getObjListLikeNameQuery(); //pattern in name
                } else {
                    objList = getObjListEqQuery(); //no pattern
                }

                ps = qmfSysHndl.getStatement(objList);
                if (contructed) {
                    ps.setString(1, ownerPattern);
                    ps.setString(2, namePattern);
                } else {
                    ps.setString(1, namePattern);
                    ps.setString(2, ownerPattern);
                }
                // Parameters 3 to 6 carry one type each; an excluded type is bound as XXX instead.
                // E.g. queries and forms only gives QUERY, FORM, XXX, XXX.
                ps.setString(3, m_bIncludeQueries ? "QUERY" : "XXX");
                ps.setString(4, m_bIncludeForms ? "FORM" : "XXX");
                ps.setString(5, m_bIncludeProcs ? "PROC" : "XXX");
                ps.setString(6, m_bIncludeVisualReports ? "REPORT" : "XXX");

                rs = ps.executeQuery();

                readObjectsFromResultSet(getQmfObjectRsLoader(), rs, serverInfo);
            } finally {
                qmfSysHndl.closeRS(rs);
                rs = null;
                qmfSysHndl.closeStatement(ps);
                ps = null;

                //Restore old account ID (if changed)
                if (oldUserID != null) {
                    setCurrentSQLAccountName(qmfSysHndl, oldUserID);
                }
            }
        }
    }


    /**
     * Copies every hashtable value into a new array in enumeration order, then sorts it with
     * collators for the session locale; with no hashtable the array is cleared. The result
     * replaces m_arrObjects, so indexes from an earlier findObject may no longer hold.
     */
    public void sort(int sort) {
        if (m_hashObjects != null) {
            int cnt = m_hashObjects.size();
            QMFObject[] arr = new QMFObject[cnt];

            int ptr = 0;
            Enumeration enm = m_hashObjects.elements();
            while (enm.hasMoreElements()) {
                arr[ptr++] = (QMFObject)enm.nextElement();
            }

            Locale locale = m_session.getLocalizator().getLocale();
            OwnerNameComparator comparator;
            switch (sort) {
            default: // SORT_UNSORTED
                comparator = null;
                break;
            case SORT_OWNER_NAME:
                comparator = new OwnerNameComparator(locale);
                break;
            case SORT_COMMENTS:
                comparator = new CommentsComparator(locale);
                break;
            case SORT_TYPE:
                comparator = new TypeComparator(locale);
                break;
            case SORT_TYPE_SUBTYPE:
                comparator = new TypeSubtypeComparator(locale);
                break;
            }
            if (comparator != null) {
                Arrays.sort(arr, comparator);
            }

            m_arrObjects = arr;
        } else {
            m_arrObjects = null;
        }
    }

    /**
     * Consumes the result set to its end. For each row the loader's seven slots are unpacked in
     * order; a null comment becomes empty and any other is trimmed on both sides.
     */
    protected void readObjectsFromResultSet(ResultSetLoader rsldr, ResultSet rs, GenericServerInfo serverInfo)
            throws SQLException {
        while (rs.next()) {
            // Fetch data from ResultSet
            Object[] data = rsldr.loadDataFromResultSet(serverInfo, rs);
            int fieldNum = 0;

            String owner = (String)data[fieldNum++];
            String name = (String)data[fieldNum++];
            String type = (String)data[fieldNum++];
            String subtype = (String)data[fieldNum++];
            int level = ((Integer)data[fieldNum++]).intValue();
            boolean shared = ((Boolean)data[fieldNum++]).booleanValue();
            String cmnt = (String)data[fieldNum++];
            if (cmnt == null) {
                cmnt = "";
            } else {
                cmnt = cmnt.trim();
            }

            // Create key
            String key = serverInfo.enquoteIdentifier(owner) + ":" +
                    serverInfo.enquoteIdentifier(name) + ":" + type;

            // The key built above joins the server-enquoted owner, the enquoted name and the type
            // with colons, so a query and a form sharing owner and name stay separate; the
            // hashtable is created on the first row.
            if (m_hashObjects == null)
                m_hashObjects = new Hashtable/* String -> QMFObject */();
            // An existing key keeps its first object, so appending never overwrites; when
            // QMFObject.getInstance returns null the row is dropped.
            if (m_hashObjects.get(key) == null) {
                // New object
                QMFObjectBase newObj = QMFObject.getInstance(m_session, owner, name, type, subtype);
                if (newObj != null) {
                    newObj.setObjectLevel(level);
                    newObj.setShared(shared);
                    newObj.setComment(cmnt);
                    m_hashObjects.put(key, newObj);
                }
            }
        }
    }

    /**
     * Clears both the hashtable and the array, so the next fetch starts empty and getNumObjects
     * returns 0.
     */
    public synchronized void reset() {
        // Reset content
        m_hashObjects = null;
        m_arrObjects = null;
    }

    /**
     * Finds the first array entry equal by ID to obj, rebuilds the array without it and drops the
     * matching hashtable entry; nothing changes when no entry matches or no list exists.
     */
    public synchronized void removeObjectFromList(QMFObject obj) {
        if (m_arrObjects == null)
            return;
        // Remove object from the list
        int cnt = m_arrObjects.length;
        for (int i = 0; i < cnt; ++i) {
            QMFObject o = m_arrObjects[i];
            if (o.equalsById(obj)) {
                // Create new array
                QMFObject[] arr = new QMFObject[cnt - 1];
                if (i > 0)
                    System.arraycopy(m_arrObjects, 0, arr, 0, i);
                if (i < cnt - 1)
                    System.arraycopy(m_arrObjects, i + 1, arr, i, cnt - i - 1);
                // Set fresh array into member
                m_arrObjects = arr;

                // Remove object from the hashtable
                if (m_hashObjects != null) {
                    // Scans the hashtable for the removed array entry using equals and removes
                    // only the first key that holds it.
                    Enumeration enm = m_hashObjects.keys();
                    while (enm.hasMoreElements()) {
                        Object key = enm.nextElement();
                        Object tmp = m_hashObjects.get(key);
                        if (tmp.equals(o)) {
                            m_hashObjects.remove(key);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Clears all five include flags, after which refreshEx fetches nothing; setIncludes sets all
     * five.
     */
    public void resetIncludes() {
        m_bIncludeForms = false;
        m_bIncludeProcs = false;
        m_bIncludeQueries = false;
        m_bIncludeTables = false;
        m_bIncludeVisualReports = false;
    }

    public void setIncludes() {
        m_bIncludeForms = true;
        m_bIncludeProcs = true;
        m_bIncludeQueries = true;
        m_bIncludeTables = true;
        m_bIncludeVisualReports = true;
    }

    public void setIncludeForms(boolean value) {
        m_bIncludeForms = value;
    }

    public void setIncludeProcs(boolean value) {
        m_bIncludeProcs = value;
    }

    public void setIncludeQueries(boolean value) {
        m_bIncludeQueries = value;
    }

    public void setIncludeTables(boolean value) {
        m_bIncludeTables = value;
    }

    public void setIncludeVisualReports(boolean value) {
        m_bIncludeVisualReports = value;
    }

    public void setNamePattern(String value) {
        m_strNamePattern = value;
    }

    public void setOwnerPattern(String value) {
        m_strOwnerPattern = value;
    }

    /**
     * Runs the GET_CURRENT_SQLID statement and returns column 1 of its first row, trimmed. Throws
     * IllegalStateException when the system server lacks CURRENT SQLID, so callers check
     * supportsCURRENT_SQLID first.
     */
    private final String getCurrentSQLAccountName(QMFConnectionHandle qmfsHndl)
            throws SQLException, QMFException {
        String curUserName = null;
        GenericServerInfo dbInfo = qmfsHndl.getQMFSystemServerInfo();
        if (!dbInfo.supportsCURRENT_SQLID())
            throw new IllegalStateException("");

        ResultSet rs = null;
        SQPreparedStatement stmt = null;

        try {
            stmt = qmfsHndl.getStatement("GET_CURRENT_SQLID");
            rs = stmt.executeQuery();
            rs.next(); // 1st (and only) row
            curUserName = dbInfo.getStringFromDatabase(rs, 1).trim();
        } finally {
            if (rs != null)
                rs.close();
            rs = null;
            if (stmt != null)
                stmt.close();
            stmt = null;
        }

        return curUserName;
    }

    /**
     * Sets the current ID with SET_EFF_USR_ID. In STATIC execution mode the prepared statement
     * binds the name as parameter 1; otherwise the name is applied into the statement text with
     * the server's string delimiter and run through a plain statement closed in finally.
     */
    private final void setCurrentSQLAccountName(QMFConnectionHandle qmfsHndl, String newUserName)
            throws SQLException, QMFException {
        GenericServerInfo dbInfo = qmfsHndl.getQMFSystemServerInfo();
        if (!dbInfo.supportsCURRENT_SQLID())
            throw new IllegalStateException("");

        Statement stmt = null;

        if (qmfsHndl.getExecutionMode("SET_EFF_USR_ID") == SQExecutionMode.STATIC) {
            SQPreparedStatement pstmt = qmfsHndl.getStatement("SET_EFF_USR_ID");
            pstmt.setString(1, newUserName);
            pstmt.executeUpdate();
            qmfsHndl.closeStatement(pstmt);
        } else {
            String query = qmfsHndl.getQuery("SET_EFF_USR_ID")
                    .applyParams(new String[] { newUserName }, dbInfo.getStringDelim());
            try {
                stmt = qmfsHndl.createStatement();
                stmt.executeUpdate(query);
            } finally {
                qmfsHndl.closeStatement(stmt);
                stmt = null;
            }
        }
    }

    /**
     * Chooses a table statement from isLike1 (owner) and isLike2 (name) and reads its rows into
     * m_hashObjects with the getDb2TblRsLoader loader. With tableNamingStyle_iSeries on the system
     * server the statement takes four parameters, arg1, arg3, arg4 and arg5, which refreshEx
     * passes as owner and name patterns followed by their raw copies; otherwise only arg1 and
     * arg3.
     */
    private final void fetchTables(QMFConnectionHandle qmfsHndl, boolean isLike1,
            boolean isLike2, String arg1, String arg3, String arg4, String arg5)
            throws SQLException, QMFException {
        GenericServerInfo qmfSysServerInfo = qmfsHndl.getQMFSystemServerInfo();

        ResultSet rs = null;
        SQPreparedStatement ps = null;

        try {
            String query;
            if (isLike1) {
                if (isLike2) {
                    query = getTblListLikeQuery();
                } else {
                    query = getTblListLikeOwnerQuery();
                }
            } else {
                if (isLike2) {
                    query = getTblListLikeNameQuery();
                } else {
                    query = getTblListEqQuery();
                }
            }

            ps = qmfsHndl.getStatement(query);
            if (qmfSysServerInfo.tableNamingStyle_iSeries()) {
                ps.setString(1, arg1);
                ps.setString(2, arg3);
                ps.setString(3, arg4);
                ps.setString(4, arg5);
            } else {
                ps.setString(1, arg1);
                ps.setString(2, arg3);
            }

            rs = ps.executeQuery();
            readObjectsFromResultSet(getDb2TblRsLoader(), rs, qmfSysServerInfo);
        } finally {
            qmfsHndl.closeRS(rs);
            rs = null;
            qmfsHndl.closeStatement(ps);
        }
    }

    /**
     * True when the catalog is available and at least one non-table type is included; refresh uses
     * it to decide on a system connection.
     */
    private boolean isIncludeQMFObjects(QMFConnection qmfConn) {
        return qmfConn.isCatalogAvailable() &&
                (m_bIncludeQueries || m_bIncludeForms || m_bIncludeProcs || m_bIncludeVisualReports);
    }
}
