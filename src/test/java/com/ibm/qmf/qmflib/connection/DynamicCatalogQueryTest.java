package com.ibm.qmf.qmflib.connection;

import com.ibm.qmf.qmflib.PassedLicenceSession;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFLibQueryKeeper;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.sq.EmptyProfileLoader;
import com.ibm.qmf.sq.IQueryEnumerator;
import com.ibm.qmf.sq.QueryKeeperBase;
import com.ibm.qmf.sq.SQExecutionMode;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.sq.StaticQueryException;
import com.ibm.qmf.sq.StaticQueryManager;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.ResultSet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Connects through the server list and the connection pool to an embedded Derby catalog and runs
 * catalog statements of the query keeper dynamically.
 */
public class DynamicCatalogQueryTest {

    /**
     * Each test gets its own in-memory database name. An in-memory Derby database lasts as long as
     * the JVM, so with create=true a reused name would reopen tables left by an earlier test.
     */
    private static int s_iDb = 0;

    private String m_strUrl;
    private ConnectionPool m_pool;

    @Before
    public void setUp() {
        m_strUrl = "jdbc:derby:memory:catalog" + (s_iDb++) + ";create=true";
        m_pool = new ConnectionPool(new QMFApplicationContext("test"));
    }

    @After
    public void tearDown() throws Exception {
        // Closes every pooled connection so none outlives the test.
        m_pool.closeConnectionPool(true);
    }

    private ServerList loadServers(String strSdf) throws Exception {
        ServerList list = new ServerList();
        list.load(new StringReader(strSdf));
        return list;
    }

    private static ConnectionRequest request(ServerDescription server) {
        return new ConnectionRequest(server.getDriverName(), server.getUrl(), "", "", server.getName(), "", "build");
    }

    private static void createCatalog(Connection conn) throws Exception {
        PassedLicenceSession.createCatalog(conn);
    }

    @Test
    public void savesAndReadsObjectDataThroughPooledConnectionInDynamicMode() throws Exception {
        // The URL reaches the same in-memory database through the dialect driver; only the "jdbc:"
        // prefix is replaced.
        ServerList servers = loadServers("[LOCAL]\nDRIVER=db2dialect.DB2DialectDriver\nURL=jdbc:db2dialect:"
                + m_strUrl.substring("jdbc:".length()) + "\nEXECUTION_MODE=DYNAMIC\n");
        ServerDescription server = servers.getValidQMFServer("local");
        // A server that names no CATALOG_SERVER is its own catalog server.
        assertSame(server, server.getCatalogServer());

        ConnectionRequest req = request(server);
        Connection conn = m_pool.createConnection(req);
        // The catalog tables must exist before the package is loaded and its statements are
        // prepared.
        createCatalog(conn);

        StaticQueryManager sqm = new StaticQueryManager(server.getQueryExecutionMode(), m_pool);
        sqm.setLoaders(new EmptyProfileLoader(), new QMFLibQueryKeeper());
        sqm.loadPackage(conn, "RQWBAS");
        // EXECUTION_MODE=DYNAMIC in the server list carries through to the package.
        assertSame(SQExecutionMode.DYNAMIC, sqm.getPackageExecutionMode("RQWBAS"));

        // 0xFF is a negative Java byte, so the round trip also checks that a byte with its high
        // bit set survives.
        byte[] data = { 1, 2, 3, (byte) 0xFF };
        SQPreparedStatement ins = sqm.getQueryPreparedStatementStatic("WRITE_OBJ1", conn);
        ins.setString(1, "ALICE");
        ins.setString(2, "SALES_QUERY");
        ins.setString(3, "QUERY");
        ins.setShort(4, (short) 1);
        ins.setBytes(5, data);
        assertEquals(1, ins.executeUpdate());
        ins.close();

        SQPreparedStatement sel = sqm.getQueryPreparedStatementStatic("OBJ_DATA1", conn);
        sel.setString(1, "ALICE");
        sel.setString(2, "SALES_QUERY");
        ResultSet rs = sel.executeQuery();
        assertTrue(rs.next());
        assertEquals(1, rs.getShort(1));
        assertArrayEquals(data, rs.getBytes(2));
        assertFalse(rs.next());
        rs.close();
        sel.close();

        // returned to the pool, the physical connection is handed out again
        m_pool.closeConnection(conn);
        assertFalse(conn.isClosed());
        assertSame(conn, m_pool.createConnection(req));
        // Only one physical connection exists, so the pool reused it and opened no second one.
        assertEquals(1, m_pool.getAllExistingConnectionsAmount());
    }

    /**
     * A session, made as after a passed licence check, of server LOCAL on the stand-in for DB2's
     * dialect, its own catalog server, whose RDBI.SERVER_INFO holds the rows.
     */
    private QMFSession openWithServerInfo(String strRows) throws Exception {
        Connection conn = java.sql.DriverManager.getConnection(m_strUrl);
        createCatalog(conn);
        // The rows are in place before the session opens and reads them. The plain connection is
        // closed before the session opens.
        conn.createStatement().execute("INSERT INTO RDBI.SERVER_INFO VALUES " + strRows);
        conn.close();
        ServerDescription server = loadServers("[LOCAL]\nDRIVER=db2dialect.DB2DialectDriver\nURL=jdbc:db2dialect:"
                + m_strUrl.substring("jdbc:".length()) + "\nEXECUTION_MODE=DYNAMIC\n").getValidQMFServer("LOCAL");
        QMFApplicationContext app = new QMFApplicationContext("test");
        app.setGlobalVariables(new GlobalVariables(app.getDefaultLocalizator()));
        return PassedLicenceSession.open(app.getSessionContext("ENU"), server, new QMFLogonInfo("", ""));
    }

    @Test
    public void catalogServerInformationGivesTheCatalogsEncoding() throws Exception {
        // CCSID 1252 in place of the database's own encoding (Cp037)
        QMFSession session = openWithServerInfo("('DEFAULT_CATALOG_CCSID', 1252, NULL)");
        // CCSID 1252 maps to the Java charset name Cp1252.
        assertEquals("Cp1252", session.getQMFConnection().getQMFSystemServerInfo().getQMFEncoding());
    }

    @Test
    public void catalogLocationInTheServersInformationMovesTheCatalogThere() throws Exception {
        try {
            // The catalog URL is composed from these three rows, RDB name, host and port, as the
            // expected message shows.
            openWithServerInfo("('CATALOG_SERVER_RDB_NAME', NULL, 'QMCAT'), ('CATALOG_SERVER_HOST_NAME', NULL, 'dbhost'),"
                    + " ('CATALOG_SERVER_PORT_NUMBER', 50000, NULL)");
            fail("the catalog stayed on LOCAL");
        } catch (QMFException e) {
            // the catalog is then looked for on that DB2 server, whose driver is not at hand
            assertTrue(e.getMessage(), e.getMessage().indexOf("[jdbc:db2://dbhost:50000/QMCAT]") >= 0);
        }
    }

    @Test
    public void idleConnectionIsClosedWhenItsTimeoutHasPassed() throws Exception {
        ServerList servers = loadServers("[LOCAL]\nDRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\nURL=" + m_strUrl + "\n");
        ConnectionRequest req = request(servers.getServer("LOCAL"));
        Connection conn = m_pool.createConnection(req);
        // A timeout of 0 makes the connection expire as soon as it is idle.
        m_pool.updateTimeouts(req.getGovernorHashKey(), 0, true);

        m_pool.closeConnection(conn);
        m_pool.releaseUnusedConnections();

        assertTrue(conn.isClosed());
        assertEquals(0, m_pool.getAllExistingConnectionsAmount());
    }

    @Test
    public void connectionClosedByTheDatabaseIsNotHandedOutAgain() throws Exception {
        ServerList servers = loadServers("[LOCAL]\nDRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\nURL=" + m_strUrl + "\n");
        ConnectionRequest req = request(servers.getServer("LOCAL"));
        Connection conn = m_pool.createConnection(req);
        conn.close(); // as Derby does when Stop ends the thread that uses it
        m_pool.closeConnection(conn);

        // The pool must notice the closed connection and open a new one; the count stays 1, so the
        // dead one was dropped.
        Connection again = m_pool.createConnection(req);
        assertFalse(again.isClosed());
        assertTrue(again.createStatement().executeQuery("VALUES 1").next());
        assertEquals(1, m_pool.getAllExistingConnectionsAmount());
    }

    @Test
    public void serverNamingAnUnknownCatalogServerIsNotValid() throws Exception {
        ServerList servers = loadServers("[USERDB]\nDRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\nURL=" + m_strUrl
                + "\nCATALOG_SERVER=CAT\nCATALOG_ID=2\n");
        // CAT is not in the list yet, so USERDB names an unknown catalog server.
        assertNull(servers.getValidQMFServer("USERDB"));

        // A second load adds to the same list; after it, USERDB is valid.
        servers.load(new StringReader("[CAT]\nDRIVER=db2dialect.DB2DialectDriver\nURL=jdbc:db2dialect:"
                + m_strUrl.substring("jdbc:".length()) + "\n"));
        ServerDescription server = servers.getValidQMFServer("USERDB");
        assertSame(servers.getServer("CAT"), server.getCatalogServer());
        assertEquals(2, server.getCatalogId());
        // With no EXECUTION_MODE line the mode is AUTO.
        assertSame(SQExecutionMode.AUTO, server.getQueryExecutionMode());
    }

    @Test
    public void keeperEnumeratesInQueryNumberOrderAndRejectsDuplicates() throws Exception {
        QueryKeeperBase keeper = new QueryKeeperBase();
        // The queries are added out of order; enumeration follows query numbers, not insertion.
        keeper.addQuery("PKG", "SECOND", 2, "SELECT 2 FROM RDBI.RESERVED", 1, "", "V,INTEGER;");
        keeper.addQuery("PKG", "FIRST", 1, "SELECT 1 FROM RDBI.RESERVED", 1, "", "V,INTEGER;");
        IQueryEnumerator en = keeper.enumeratePackage("PKG");
        assertEquals("FIRST", en.getNextQuery().getName());
        assertEquals("SECOND", en.getNextQuery().getName());
        assertFalse(en.hasMoreQueries());
        try {
            // The name alone makes a duplicate, even with a new query number.
            keeper.addQuery("PKG", "FIRST", 3, "SELECT 3 FROM RDBI.RESERVED", 1, "", "");
            fail("duplicate accepted");
        } catch (StaticQueryException e) {
            assertEquals(StaticQueryException.canNotInsertDuplicateQuery, e.getErrorType());
        }
    }
}
