package com.ibm.qmf.taglib.servlet;

import com.ibm.qmf.qmflib.PassedLicenceSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.ui.dbe.ExplorerObjectTrees;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.WebUserOptions;
import com.ibm.qmf.taglib.tools.WebRootCopy;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.servlet.http.HttpSession;

import org.apache.catalina.Context;
import org.apache.catalina.Session;
import org.junit.BeforeClass;

/**
 * Test base for the windows that open behind the licence check: the web application in the
 * embedded container on a copy of its web root whose server definition file has LOCALDB (embedded
 * Derby with table STAFF of 30 rows) with its catalog on QMCAT (embedded Derby with the catalog
 * tables). The licence check stays in force; {@link #logOn(PageClient)} puts into the client's
 * browser session a session of LOCALDB made as after a passed check, the way Operations.login
 * leaves it, and the pages are then driven as a browser does.
 */
public abstract class LicensedPageTest extends ContainerPageTest
{
    protected static final String MAIN = "/Pages/QMFWebSphereMain.jsp";
    protected static final String SERVER = "LOCALDB";
    /** The session context attribute of the main application (BasePage). */
    protected static final String MAIN_SESSION = "projlib.context.session";
    private static final String DRIVER = "org.apache.derby.iapi.jdbc.AutoloadedDriver";
    private static int s_iRun = 0;

    /** The JDBC URLs of the data and of the catalog server. */
    protected static String s_strDataUrl;
    protected static String s_strCatalogUrl;

    @BeforeClass
    public static void startContainer() throws Exception
    {
        // The counter plus nanoTime makes the database names unique per class in this JVM.
        // Otherwise create=true would open an in-memory database left by an earlier class.
        String name = "licensed" + (s_iRun++) + System.nanoTime();
        s_strDataUrl = "jdbc:derby:memory:" + name + "data;create=true";
        s_strCatalogUrl = "jdbc:derby:memory:" + name + "cat;create=true";
        Connection conn = DriverManager.getConnection(s_strDataUrl, "APP", "APP");
        conn.createStatement().execute(
            "CREATE TABLE STAFF (ID INTEGER NOT NULL, NAME VARCHAR(20), DEPT INTEGER)");
        // DEPT is 10 * (1 + i % 3). For example i=1 gives 20, i=2 gives 30 and i=3 gives 10, so
        // department 20 holds IDs 1, 4, 7, ... up to 28.
        for (int i = 1; i <= 30; i++)
            conn.createStatement().execute("INSERT INTO STAFF VALUES (" + i + ", 'NAME" + i + "', "
                + (10 * (1 + i % 3)) + ")");
        conn.close();
        // The catalog is a separate in-memory database with its own URL.
        conn = DriverManager.getConnection(s_strCatalogUrl, "APP", "APP");
        PassedLicenceSession.createCatalog(conn);
        conn.close();

        File root = WebRootCopy.create(name, true);
        // The catalog URL is reached through the db2dialect driver. Stripping "jdbc:" turns
        // jdbc:derby:memory:Xcat;create=true into jdbc:db2dialect:derby:memory:Xcat;create=true.
        Files.write(new File(root, "servers.ini").toPath(), ("[" + SERVER + "]\nDRIVER=" + DRIVER
            + "\nURL=" + s_strDataUrl + "\nCATALOG_SERVER=QMCAT\n\n[QMCAT]\nDRIVER=db2dialect.DB2DialectDriver"
            + "\nURL=jdbc:db2dialect:" + s_strCatalogUrl.substring("jdbc:".length()) + "\nEXECUTION_MODE=DYNAMIC\n").getBytes(StandardCharsets.UTF_8));
        // The container is started only once both databases and servers.ini exist.
        start(root);
    }

    /** As {@link #logOn(PageClient, String)} for the main application's session. */
    protected static WebSessionContext logOn(PageClient client) throws Exception
    {
        return logOn(client, MAIN_SESSION);
    }

    /**
     * Puts a connected session of LOCALDB (user APP), made as after a passed licence check, into
     * the web session context that the client's browser session keeps under the attribute, as
     * Operations.login and LoginTag leave it: waiting for the next job that needs it, the server
     * active and last used. Each job that opens a document takes one.
     */
    protected static WebSessionContext logOn(PageClient client, String strAttribute) throws Exception
    {
        WebSessionContext context = context(client, strAttribute);
        // The lazy log-on session is taken by the next job that needs one. Each opened document
        // therefore needs a fresh logOn.
        context.putToLazyLogin(passedSession(context));
        // The active log-on info is the one last used for SERVER, matching what a real log-on
        // leaves.
        context.setActiveLogonInfo(context.getLastLogonInfo(SERVER));
        ((WebUserOptions) context.getQMFOptions()).setLastUsedServer(SERVER);
        return context;
    }

    /** As {@link #putQueryTree(PageClient, String)} for the main application's database explorer. */
    protected static void putQueryTree(PageClient client) throws Exception
    {
        putQueryTree(client, MAIN_SESSION);
    }

    /**
     * Gives the database explorer (the main page's, or the report centre's tree) of the session
     * context that the client's browser session keeps under the attribute the tree of LOCALDB's
     * queries (read now) on a session of its own made as after a passed licence check, the
     * session the explorer would make when its Queries folder is opened.
     */
    protected static void putQueryTree(PageClient client, String strAttribute) throws Exception
    {
        WebSessionContext context = context(client, strAttribute);
        ExplorerObjectTrees.putQueries(context.getDBExplorerTree(), passedSession(context));
    }

    /** The web session context that the client's browser session keeps under the attribute. */
    private static WebSessionContext context(PageClient client, String strAttribute) throws Exception
    {
        // Without a JSESSIONID cookie there is no browser session yet, so a GET of the main page
        // makes one along with its context.
        if (client.getCookie("JSESSIONID") == null)
            client.get(MAIN);
        // The web application is the root context, registered under the empty name.
        Context ctx = (Context) s_tomcat.getHost().findChild("");
        Session session = ctx.getManager().findSession(client.getCookie("JSESSIONID"));
        HttpSession httpSession = session.getSession();
        // This is null if no page has yet made a context under that attribute.
        return (WebSessionContext) httpSession.getAttribute(strAttribute);
    }

    /** A connected session of LOCALDB (user APP) made as after a passed licence check. */
    protected static QMFSession passedSession(WebSessionContext context) throws Exception
    {
        QMFLogonInfo logon = new QMFLogonInfo("APP", "APP");
        // The catalog server gets its own log-on, here with the same user.
        logon.setCatalogueLoginInfo("APP", "APP");
        return PassedLicenceSession.open(context, context.getWebAppContext().getServer(SERVER), logon);
    }

    /** Saves the query APP.<name> with the SQL text at the session's server. */
    protected static void saveQuery(QMFSession session, String strName, String strText) throws Exception
    {
        Query query = new Query(session);
        query.setText(strText);
        query.setOwner("APP");
        query.setName(strName);
        query.save(true);
    }
}
