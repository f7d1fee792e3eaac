package com.ibm.qmf.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.ObjectList;
import com.ibm.qmf.qmflib.PassedLicenceSession;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.qmflib.asynch.AsynchronousGenerator;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.query.QueryDocument;
import com.ibm.qmf.taglib.query.RelationalQueryDocument;
import com.ibm.qmf.taglib.query.export.ExportFormatDocument;
import com.ibm.qmf.taglib.query.export.ExportProgressDocument;
import com.ibm.qmf.taglib.query.reportwizard.ReportWizardDocument;
import com.ibm.qmf.taglib.report.QMFFormDocument;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The main web application's jobs, driven through WebSessionContext.Operations as the tags call
 * them, on a session made the way the engine goes on after a passed licence check.
 */
public class WebJobsTest {

    private static int s_iDb = 0;

    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    private String m_strUrl;
    private WebAppContext m_app;
    private QMFLogonInfo m_logon;
    private WebSessionContext m_context;
    private WebSessionContext.Operations m_ops;

    /**
     * An interface proxy: a method answers the value kept under "name:argument" (one String
     * argument) or under its name, else its type's default.
     */
    private static Object proxy(Class type, final Map answers) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type},
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] args) {
                    if (args != null && args.length == 1 && args[0] instanceof String
                            && answers.containsKey(m.getName() + ':' + args[0]))
                        return answers.get(m.getName() + ':' + args[0]);
                    if (answers.containsKey(m.getName()))
                        return answers.get(m.getName());
                    Class r = m.getReturnType();
                    return r == boolean.class ? (Object) Boolean.FALSE
                        : r == int.class ? (Object) new Integer(0)
                        : r == long.class ? (Object) new Long(0) : null;
                }
            });
    }

    /** A new in-memory database; with the catalog tables, or with table STAFF. */
    private static String createDatabase(boolean bCatalog) throws Exception {
        String url = "jdbc:derby:memory:webjobs" + (s_iDb++) + ";create=true";
        Connection conn = DriverManager.getConnection(url, "APP", "APP");
        Statement st = conn.createStatement();
        if (bCatalog) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(WebJobsTest.class
                .getResourceAsStream("/com/ibm/qmf/sq/catalog-derby.sql"), "UTF-8"));
            StringBuffer sb = new StringBuffer();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.trim().startsWith("--"))
                    continue;
                sb.append(line).append('\n');
                if (line.trim().endsWith(";")) {
                    String sql = sb.toString().trim();
                    st.execute(sql.substring(0, sql.length() - 1));
                    sb.setLength(0);
                }
            }
            reader.close();
        } else {
            st.execute("CREATE TABLE STAFF (ID INTEGER NOT NULL, NAME VARCHAR(20), DEPT INTEGER)");
            st.execute("INSERT INTO STAFF VALUES (1, 'NAME1', 20), (2, 'NAME2', 30), (3, 'NAME3', 20)");
        }
        st.close();
        conn.close();
        return url;
    }

    private File write(File file, String text) throws Exception {
        Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        w.write(text);
        w.close();
        return file;
    }

    /**
     * The web application started on a configuration directory and server definition file of
     * its own; a web session as BasePage makes it; the log-on of LOCALDB as a passed licence
     * check and Operations.login leave it.
     */
    @Before
    public void logOn() throws Exception {
        // the data and the catalog on servers of their own (a catalog on the data's own
        // Derby server lists tables with the DB2-only TBL_LIST_* statements)
        m_strUrl = createDatabase(true);
        File cfg = m_folder.newFolder("Config");
        File sdf = write(new File(m_folder.getRoot(), "servers.ini"), "[LOCALDB]\n"
            + "DRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\nURL=" + createDatabase(false)
            + "\nCATALOG_SERVER=QMCAT\n\n[QMCAT]\nDRIVER=db2dialect.DB2DialectDriver\n"
            + "URL=jdbc:db2dialect:" + m_strUrl.substring("jdbc:".length()) + "\nEXECUTION_MODE=DYNAMIC\n");
        write(new File(cfg, "servlet.properties"), "DBMS.sdf.path="
            + sdf.getPath().replace("\\", "/") + "\nDBMS.sdf.encoding=UTF-8\n");
        Map params = new HashMap();
        params.put("getInitParameter:WebRootDir", m_folder.newFolder("web").getPath());
        params.put("getInitParameter:CfgDir", cfg.getPath());
        ServletContext servletContext = (ServletContext) proxy(ServletContext.class, params);
        WebAppContext app = new WebAppContext();
        app.init((ServletConfig) proxy(ServletConfig.class,
            Collections.singletonMap("getServletContext", servletContext)), null);
        assertNull(servletContext.getAttribute("$projlib.servlet.init.error"));

        HttpSession httpSession = (HttpSession) proxy(HttpSession.class,
            Collections.singletonMap("getId", "s1"));
        m_context = app.getSessionContext((HttpServletRequest) proxy(HttpServletRequest.class,
            Collections.singletonMap("getSession", httpSession)));
        WebUserOptions options = new WebUserOptions(m_context);
        m_context.setQMFOptions(options);
        m_context.setLocalizatorContainer(options);
        m_context.setGlobalVariables(new GlobalVariables(app.getStandardGlobalVariables(), m_context));
        m_context.setInfo(new WebSessionContext.Info("&IDS_AppName", "Logout.jsp", "User", false));
        m_context.init();

        // the log-on: a passed licence check, then what Operations.login and LoginTag do
        m_app = app;
        m_logon = new QMFLogonInfo("APP", "APP");
        m_logon.setCatalogueLoginInfo("APP", "APP");
        connect();
        m_context.setActiveLogonInfo(m_context.getLastLogonInfo("LOCALDB"));
        options.setLastUsedServer("LOCALDB");
        m_ops = m_context.getOperations();
    }

    /**
     * A connected session waiting in the session context, as Operations.login leaves it after a
     * passed licence check; each job that opens a document takes one.
     */
    private void connect() throws Exception {
        m_context.putToLazyLogin(PassedLicenceSession.open(m_context, m_app.getServer("LOCALDB"), m_logon));
    }

    private Document active() {
        return m_context.getDocumentList(0).getActiveDocument();
    }

    private static String read(File f) throws Exception {
        StringBuffer sb = new StringBuffer();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
        for (String line = reader.readLine(); line != null; line = reader.readLine())
            sb.append(line).append('\n');
        reader.close();
        return sb.toString();
    }

    private static String readAll(FilesBundle bundle) throws Exception {
        StringBuffer sb = new StringBuffer();
        File[] files = bundle.getFiles();
        for (int i = 0; i < files.length; i++)
            if (files[i].isFile())
                sb.append(read(files[i]));
        return sb.toString();
    }

    /** A new SQL query with the text, as the menu and the SQL view leave it. */
    private RelationalQueryDocument newQuery(String sql) throws Exception {
        connect();
        m_ops.createQuery();
        RelationalQueryDocument doc = (RelationalQueryDocument) active();
        doc.setQueryText(sql);
        return doc;
    }

    /** Save at server (context op 6, then the dialog's OK). */
    private void saveQuery(String name, String sql) throws Exception {
        newQuery(sql);
        m_ops.perform(new WebSessionContext.OpCode(6));
        SaveAtServerDocument save = (SaveAtServerDocument) active();
        m_context.getDocumentList(0).removeActiveDocument();
        m_ops.saveAtServer(save.getObject(), "APP", name, "staff", true, save.getNotifyList());
    }

    private static void waitFor(AsynchronousGenerator generator) throws Exception {
        for (int i = 0; i < 600 && !generator.getProgress().isCompleted()
                && !generator.getProgress().isError(); i++)
            Thread.sleep(50);
        assertTrue(String.valueOf(generator.getProgress().getError()),
            generator.getProgress().isCompleted());
    }

    /** Runs the query of the active document (the SQL view's Run) and waits for its grid. */
    private QueryDocument run() throws Exception {
        m_ops.runQuery();
        QueryDocument doc = (QueryDocument) m_context.getActiveDocument(QueryDocument.class);
        AsynchronousGenerator grid = doc.getResultsDocument().getGenerator();
        assertNotNull(grid);
        waitFor(grid);
        assertFalse(doc.getResultsDocument().initState());
        assertEquals(0, m_context.getMessagesCount());
        return doc;
    }

    @Test
    public void saveQueryAtServer() throws Exception {
        saveQuery("STAFFQ", "SELECT * FROM STAFF");
        Connection conn = DriverManager.getConnection(m_strUrl);
        ResultSet rs = conn.createStatement().executeQuery(
            "SELECT OWNER, NAME, TYPE FROM Q.OBJECT_DIRECTORY");
        assertTrue(rs.next());
        assertEquals("APP.STAFFQ", rs.getString(1).trim() + '.' + rs.getString(2).trim());
        conn.close();
    }

    @Test
    public void listObjects() throws Exception {
        saveQuery("Q1", "SELECT ID FROM STAFF");
        saveQuery("Q2", "SELECT NAME FROM STAFF");
        connect();
        m_ops.createList();
        ObjectListDocument doc = (ObjectListDocument) active();
        m_ops.listObjects(doc, false);
        ObjectList list = doc.getObjectList();
        StringBuffer names = new StringBuffer(" ");
        for (int i = 0; i < list.getNumObjects(); i++)
            names.append(list.getObject(i).getName()).append(' ');
        assertTrue(names.toString(), names.toString().indexOf(" Q1 ") >= 0
            && names.toString().indexOf(" Q2 ") >= 0 && names.toString().indexOf(" STAFF ") >= 0);
    }

    @Test
    public void openQueryFromServer() throws Exception {
        saveQuery("STAFFQ", "SELECT NAME FROM STAFF");
        connect();
        m_ops.openFromServer("LOCALDB", "APP", "STAFFQ", false);
        RelationalQueryDocument doc = (RelationalQueryDocument) active();
        assertEquals("STAFFQ", doc.getQuery().getName());
        assertEquals("SELECT NAME FROM STAFF", doc.getQuery().getText().trim());
    }

    @Test
    public void runSqlQuery() throws Exception {
        newQuery("SELECT NAME FROM STAFF WHERE DEPT = 20 ORDER BY ID");
        QueryDocument doc = run();
        assertEquals(2, doc.getResultsDocument().getNumFetched());
        String page = read(((com.ibm.qmf.taglib.generators.GridGenerator)
            doc.getResultsDocument().getGenerator()).getRequestedPage());
        assertTrue(page, page.indexOf("NAME3") > page.indexOf("NAME1"));
    }

    @Test
    public void reformattedGridKeepsItsPage() throws Exception {
        ((WebUserOptions) m_context.getQMFOptions()).setPreviewRowLimit(1);
        newQuery("SELECT NAME FROM STAFF ORDER BY ID");
        QueryDocument doc = run();
        com.ibm.qmf.taglib.generators.GridGenerator grid =
            (com.ibm.qmf.taglib.generators.GridGenerator) doc.getResultsDocument().getGenerator();
        // the next page, as the page navigation asks for it once the grid's first run has ended
        for (int i = 0; ; i++) {
            try {
                grid.requestPage(2, 1);
                break;
            } catch (IllegalStateException e) {
                if (i == 50)
                    throw e;
                Thread.sleep(100);
            }
        }
        waitFor(grid);
        // a layout change (LayoutFormatTag) restarts the grid on the page the user was on
        m_ops.restartPreviewGenerator(true);
        grid = (com.ibm.qmf.taglib.generators.GridGenerator) doc.getResultsDocument().getGenerator();
        waitFor(grid);
        assertEquals(2, grid.getRequestedPageRow());
        String page = read(grid.getRequestedPage());
        assertTrue(page, page.indexOf("NAME2") >= 0 && page.indexOf("NAME1") < 0);
    }

    @Test
    public void runQueryAsksForVariables() throws Exception {
        newQuery("SELECT NAME FROM STAFF WHERE DEPT = &D");
        m_ops.runQuery();
        VariablesPromptDocument prompt = (VariablesPromptDocument) active();
        assertEquals(0, m_context.getMessagesCount());
        // the prompt's OK as VariablesPromptTag posts it: the value, then the next operation
        VarText vt = prompt.getVarText();
        vt.setVarValue(vt.getVariableIndex("&D"), "20");
        m_context.getDocumentList(0).removeDocument(prompt);
        m_ops.perform(prompt.getNextOp());
        QueryDocument doc = (QueryDocument) m_context.getActiveDocument(QueryDocument.class);
        waitFor(doc.getResultsDocument().getGenerator());
        assertFalse(doc.getResultsDocument().initState());
        assertEquals(0, m_context.getMessagesCount());
        assertEquals(2, doc.getResultsDocument().getNumFetched());
    }

    @Test
    public void runPromptedQuery() throws Exception {
        // a new prompted query arrives as a prompted query file
        QMFSession session = m_context.getSession(m_context.getLastLogonInfo("LOCALDB"));
        File file = m_folder.newFile("new.pq");
        new PromptedQuery(session).saveToFile(file, "UTF-8");
        m_context.putToLazyLogin(session);
        byte[] data = java.nio.file.Files.readAllBytes(file.toPath());
        m_ops.openFromFile("LOCALDB", "new.pq", data, "UTF-8", false);
        RelationalQueryDocument doc = (RelationalQueryDocument) active();
        PromptedQuery pq = doc.getPromptedQuery();
        m_ops.showAddTableToPQDialog();
        m_ops.addTableToPQ(pq, "APP", "STAFF");
        assertEquals(1, pq.getTablesAmount());
        run();
        assertEquals(3, doc.getResultsDocument().getNumFetched());
    }

    @Test
    public void applyFormToResults() throws Exception {
        newQuery("SELECT NAME, DEPT FROM STAFF ORDER BY ID");
        run();
        m_ops.perform(new WebSessionContext.OpCode(40));
        ReportWizardDocument wizard = (ReportWizardDocument)
            m_context.getActiveDocument(ReportWizardDocument.class);
        // the wizard's steps: a new report from the query
        Method setNewType = ReportWizardDocument.class.getDeclaredMethod("setNewType",
            new Class[] {int.class});
        setNewType.setAccessible(true);
        setNewType.invoke(wizard, new Object[] {new Integer(ReportWizardDocument.NEW_REPORT_FROMQUERY)});
        m_ops.displayReport(wizard);
        QMFFormDocument form = (QMFFormDocument) m_context.getActiveDocument(QMFFormDocument.class);
        assertNotNull(form);
        m_ops.generateReport();
        AsynchronousGenerator report = form.getFormResultsDocument().getGenerator();
        waitFor(report);
        String text = readAll(report.getOutputBundle());
        assertTrue(text, text.indexOf("NAME2") >= 0);
    }

    @Test
    public void exportResults() throws Exception {
        newQuery("SELECT ID, NAME FROM STAFF WHERE DEPT = 30");
        run();
        m_ops.perform(new WebSessionContext.OpCode(50));
        ExportFormatDocument format = (ExportFormatDocument)
            m_context.getActiveDocument(ExportFormatDocument.class);
        // the format dialog's OK, then the progress dialog until the export ends
        format.setExportFormat(ExportFormatDocument.EF_CSV);
        m_ops.exportData(format);
        m_context.getDocumentList(ExportFormatDocument.class).removeActiveDocument();
        ExportProgressDocument progress = (ExportProgressDocument) active();
        waitFor(progress.getGenerator());
        assertTrue(progress.initState());
        List keys = m_context.putBundlesToDownloadingList();
        assertEquals(1, keys.size());
        String text = readAll(m_context.getBundleFromDownloadingList((String) keys.get(0), false));
        assertTrue(text, text.indexOf("NAME2") >= 0);
    }

    /** The log-on with remember-password, as LoginTag saves it and a later session reads it. */
    @Test
    public void rememberedPasswordsAreSavedEncryptedAndReadBack() throws Exception {
        WebUserOptions options = m_context.getWebUserOptions();
        options.supportCookies(true);
        options.createGUID();
        options.setLogonInfo(m_context.getLastLogonInfo("LOCALDB"), true);
        String text = read(new File(m_app.getOptionsDir(), options.getGUID() + ".properties"));
        assertTrue(text, text.indexOf("web.logon.LOCALDB.user=APP") >= 0);
        assertFalse(text, text.indexOf("password=APP") >= 0);
        WebUserOptions again = new WebUserOptions(m_context);
        again.setGUID(options.getGUID());
        again.load(-1);
        assertEquals("APP", again.getLogonInfo("LOCALDB").getUserPassword());
        assertEquals("APP", again.getLogonInfo("LOCALDB").getCataloguePassword());
        // a file saved before passwords were encrypted still reads
        again.createGUID();
        write(new File(m_app.getOptionsDir(), again.getGUID() + ".properties"),
            "web.logon.servers=LOCALDB\nweb.logon.LOCALDB.password=OLD\n");
        again.load(-1);
        assertEquals("OLD", again.getLogonInfo("LOCALDB").getUserPassword());
    }
}
