package com.ibm.qmf.taglib.rc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.ObjectTree;
import com.ibm.qmf.qmflib.PassedLicenceSession;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFRcObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.taglib.WebAppContext;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.WebUserOptions;
import com.ibm.qmf.taglib.rc.search.SearchDocument;
import com.ibm.qmf.taglib.rc.search.SearchTag;
import com.ibm.qmf.util.tree.Node;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The report centre and catalog search jobs, driven through WebSessionContext.Operations as
 * their tags call them, on a session made as after a passed licence check; the catalog on
 * embedded Derby holds the saved query APP.STAFFQ.
 */
public class RcSearchJobsTest
{
    /**
     * Each log-on gets an in-memory Derby database of its own name, so the catalog of one test
     * never shares tables with another in the same JVM.
     */
    private static int s_iDb = 0;

    /**
     * JUnit removes this folder after each test, along with the configuration, server file and web
     * root made in it.
     */
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    /** The saved query, as the explorer tree holds it. */
    private Query m_query;

    /** The catalog's database (LOCALDB's own). */
    private String m_strUrl;

    /** An interface proxy answering the values kept under "method:argument" or "method". */
    private static Object proxy(Class type, final Map answers)
    {
        // Calls with one argument look up "method:argument" first and fall back to "method". Calls
        // with no answer return null, which the proxy turns into a NullPointerException for a
        // primitive return type.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler()
        {
            public Object invoke(Object p, Method m, Object[] args)
            {
                // For example, getInitParameter("CfgDir") looks up "getInitParameter:CfgDir",
                // while getId() looks up "getId".
                Object key = args != null && args.length == 1 ? m.getName() + ':' + args[0] : m.getName();
                return answers.containsKey(key) ? answers.get(key) : answers.get(m.getName());
            }
        });
    }

    /**
     * A web session of the application info on a new catalog database, logged on to LOCALDB as
     * after a passed licence check; the search page adds its search document.
     */
    private WebSessionContext logOn(WebSessionContext.Info info, boolean bSearch) throws Exception
    {
        // The kept URL still ends in ";create=true"; Derby only connects when the database already
        // exists, so the test can open it again with that URL.
        String url = m_strUrl = "jdbc:derby:memory:rcjobs" + (s_iDb++) + ";create=true";
        Connection conn = DriverManager.getConnection(url, "APP", "APP");
        // Creates the catalog tables in this database before any session is opened on it.
        PassedLicenceSession.createCatalog(conn);
        Statement st = conn.createStatement();
        st.execute("CREATE TABLE STAFF (ID INTEGER NOT NULL, NAME VARCHAR(20), DEPT INTEGER)");
        // These two rows are in different departments, and the saved query picks department 30. A
        // report with NAME2 and without NAME1 therefore shows that the filter ran.
        st.execute("INSERT INTO STAFF VALUES (1, 'NAME1', 20), (2, 'NAME2', 30)");
        conn.close();

        File cfg = m_folder.newFolder();
        // The catalog URL keeps the path and drops "jdbc:" and ";create=true": for rcjobs0 it is
        // "jdbc:db2dialect:derby:memory:rcjobs0".
        File sdf = new File(m_folder.getRoot(), "servers.ini");
        // the catalog in the same database under a second URL: with a catalog server of its own the
        // engine lists tables through JDBC (the single-server way needs the platform catalog)
        Files.write(sdf.toPath(), ("[LOCALDB]\nDRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\nURL=" + url
                + "\nCATALOG_SERVER=CATALOG\n[CATALOG]\nDRIVER=db2dialect.DB2DialectDriver\nURL=jdbc:db2dialect:"
                + url.substring("jdbc:".length(), url.indexOf(';')) + "\nEXECUTION_MODE=DYNAMIC\n").getBytes("UTF-8"));
        // Forward slashes are used because a backslash in a properties value is read as an escape
        // and would be lost from a Windows path.
        Files.write(new File(cfg, "servlet.properties").toPath(), ("DBMS.sdf.path=" + sdf.getPath().replace('\\', '/')
                + "\nDBMS.sdf.encoding=UTF-8\n").getBytes("UTF-8"));
        Map params = new HashMap();
        params.put("getInitParameter:WebRootDir", m_folder.newFolder().getPath());
        params.put("getInitParameter:CfgDir", cfg.getPath());
        // isUserInRole returns a primitive boolean, so it needs a non-null answer.
        params.put("isUserInRole", Boolean.FALSE);
        ServletContext servletContext = (ServletContext) proxy(ServletContext.class, params);
        // All proxies read this one map, so entries put after a proxy is made are still seen by
        // it. This one reaches the config proxy through getServletContext.
        params.put("getServletContext", servletContext);
        WebAppContext app = new WebAppContext();
        app.init((ServletConfig) proxy(ServletConfig.class, params), null);
        params.put("getId", "s1");
        // The session proxy answers getId with "s1" from the same map.
        params.put("getSession", proxy(HttpSession.class, params));

        // as BasePage.getWebSessionContext makes it, with the application's info
        WebSessionContext context = app.getSessionContext((HttpServletRequest) proxy(HttpServletRequest.class, params));
        WebUserOptions options = new WebUserOptions(context);
        context.setQMFOptions(options);
        context.setLocalizatorContainer(options);
        context.setGlobalVariables(new GlobalVariables(app.getStandardGlobalVariables(), context));
        context.setInfo(info);
        context.init();
        // Only the search test gets a search document; it later finds it as the active
        // SearchDocument.
        if (bSearch)
            context.getDocumentList(0).addDocument(new SearchDocument());

        QMFLogonInfo logon = new QMFLogonInfo("APP", "APP");
        // The catalog server takes a log-on of its own; here the same APP user serves both.
        logon.setCatalogueLoginInfo("APP", "APP");
        QMFSession session = PassedLicenceSession.open(context, app.getServer("LOCALDB"), logon);
        m_query = new Query(session);
        m_query.setText("SELECT NAME FROM STAFF WHERE DEPT = 30");
        m_query.setOwner("APP");
        m_query.setName("STAFFQ");
        // The query is saved in the catalog so the report centre and the search can find it as
        // APP.STAFFQ.
        m_query.save(true);
        // The opened session goes to the context, so the operations below use it without a new
        // log-on.
        context.putToLazyLogin(session);
        context.setActiveLogonInfo(context.getLastLogonInfo("LOCALDB"));
        options.setLastUsedServer("LOCALDB");
        return context;
    }

    /** Waits for the run behind the progress document, then lets the page move on as it does. */
    private static void finish(WebSessionContext context) throws Exception
    {
        RcProgressDocument progress = (RcProgressDocument) context.getActiveDocument(RcProgressDocument.class);
        // Polls every 50 ms for at most 600 rounds, about 30 seconds, until the state is 4. After
        // that the asserts below fail instead of the wait going on.
        for (int i = 0; i < 600 && progress.getCommandsProcessor().getState() != 4; i++)
            Thread.sleep(50);
        assertTrue(progress.initState());
        assertNull(progress.getCommandsProcessor().getLastException());
    }

    private static String text(FilesBundle bundle) throws Exception
    {
        // Joins the text of every regular file in the bundle and skips directories, so the report
        // is matched whichever file holds it.
        StringBuffer sb = new StringBuffer();
        File[] files = bundle.getFiles();
        for (int i = 0; i < files.length; i++)
            if (files[i].isFile())
                sb.append(new String(Files.readAllBytes(files[i].toPath()), "UTF-8"));
        return sb.toString();
    }

    @Test
    public void reportCentreRunsAnObjectIntoAResultDocument() throws Exception
    {
        WebSessionContext context = logOn(new WebSessionContext.Info("&IDS_RcProductName", "RcLogout.jsp",
                BaseRcPage.RC_HELP_CONTEXT, false), false);
        // a click on the object in the report centre tree
        context.getOperations().rcRunObject(m_query);
        finish(context);

        RcResultDocument result = (RcResultDocument) context.getActiveDocument(RcResultDocument.class);
        String report = text(result.getBundle());
        // NAME2 without NAME1 shows that the saved WHERE DEPT = 30 ran, not just the table.
        assertTrue(report, report.indexOf("NAME2") >= 0 && report.indexOf("NAME1") < 0);
        // RcResultTag shows the primary file by its URL under the web documents directory
        String url = result.getBundle().getAbsoluteURL(result.getBundle().getPrimaryFile());
        assertTrue(url, url.startsWith("/QMFWebDir/Reports/") && url.endsWith(".html"));
        // Closing through the document's own operation must remove it from the session.
        context.getOperations().perform(result.getOpCloseDocument());
        assertNull(context.getActiveDocument(RcResultDocument.class));
    }

    @Test
    public void reportCentreFolderShowsItsQueryWhichRunsFromTheTree() throws Exception
    {
        WebSessionContext context = logOn(new WebSessionContext.Info("&IDS_RcProductName", "RcLogout.jsp",
                BaseRcPage.RC_HELP_CONTEXT, false), false);
        // the report centre's root, a folder SALES under it and in that folder an object that runs
        // APP.STAFFQ (DATA holds "key\nvalue\n" lines), both readable by everyone
        Connection conn = DriverManager.getConnection(m_strUrl);
        Statement st = conn.createStatement();
        // The second column links each row to its parent, so the rows run ' ROOT', then SALES,
        // then STAFF30. Each CHILDCOUNT of 1 matches the counts asserted below.
        st.execute("INSERT INTO Q.RC_NODE VALUES (' ROOT', 'TOP', 0, 'APP', 'CHILDCOUNT\n1\nOpen1\nSALES\n'),"
                + " ('SALES', ' ROOT', 0, 'APP', 'Description\nSales\nCHILDCOUNT\n1\nOpen1\nSTAFF30\n'),"
                + " ('STAFF30', 'SALES:', 0, 'APP', 'Description\nStaff of department 30\nApplication\nBROWSER\n"
                + "Query\nAPP.STAFFQ\n')");
        st.execute("INSERT INTO Q.RC_NODE_AUTH VALUES (' ROOT', 'SALES', 'Y', 'PUBLIC'), ('SALES:', 'STAFF30', 'Y', 'PUBLIC')");
        conn.close();

        // the report centre tree as the page's explorer reads it (here on the log-on's session):
        // the public favourites, the folder, the object
        ObjectTree tree = new ObjectTree(m_query.getSession());
        tree.resetIncludes();
        tree.setIncludeRcObjects(true);
        tree.refresh(false, 3);
        Node favourites = tree.getTree().getChildAt(0);
        assertEquals(1, favourites.getChildsCount());
        Node folder = favourites.getChildAt(0);
        assertEquals("Sales", ((QMFRcObject) folder.getContent()).getName());
        assertEquals(1, folder.getChildsCount());
        Node object = folder.getChildAt(0);
        assertEquals("Staff of department 30", ((QMFRcObject) object.getContent()).getName());

        // a click on the object
        context.getOperations().rcRunRcObject(object);
        finish(context);
        RcResultDocument result = (RcResultDocument) context.getActiveDocument(RcResultDocument.class);
        String report = text(result.getBundle());
        assertTrue(report, report.indexOf("NAME2") >= 0 && report.indexOf("NAME1") < 0);
    }

    @Test
    public void catalogSearchFindsAndRunsAnObject() throws Exception
    {
        WebSessionContext context = logOn(new WebSessionContext.Info("&IDS_SearchProductName", "SearchLogout.jsp",
                null, false), true);
        SearchDocument search = (SearchDocument) context.getActiveDocument(SearchDocument.class);

        // the search button; the page then posts the unique ID of a result, which SearchTag
        // finds in the exploring tree
        context.getOperations().searchEntireCatalog("LOCALDB", new String[] { "staff" });
        List found = search.getSearchResults();
        assertEquals(2, found.size()); // the query and the table
        Integer id = ((Node) found.get(0)).getUniqueID();
        // Identity, not equality: the posted ID must lead back to the very node in the results.
        assertTrue(search.getExploringTree().getByUniqueID(id) == found.get(0));
        // This narrows the previous two results rather than the catalog, so only the query, whose
        // name contains "staffq", remains.
        context.getOperations().searchInResults(new String[] { "staffq" });
        assertEquals(1, search.getSearchResults().size());

        // the queries category of the start page
        context.getOperations().searchExploreCategory("LOCALDB", new Integer(SearchTag.TYPE_QUERIES));
        Node queries = search.getActiveNode();
        assertEquals(1, queries.getChildsCount());
        QMFObject obj = (QMFObject) queries.getChildAt(0).getContent();
        assertEquals("APP.STAFFQ", obj.getFullNameNonquoted());

        context.getOperations().searchRunObject(obj);
        finish(context);
        RcResultDocument result = (RcResultDocument) context.getActiveDocument(RcResultDocument.class);
        assertTrue(text(result.getBundle()).indexOf("NAME2") >= 0);
    }
}
