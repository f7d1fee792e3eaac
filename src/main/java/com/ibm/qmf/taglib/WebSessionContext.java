package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.CoreWarning;
import com.ibm.qmf.qmflib.ObjectWithQMFSession;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITree;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITreeConst;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.document.DocumentListContainer;
import com.ibm.qmf.taglib.document.DocumentWithConnection;
import com.ibm.qmf.taglib.document.DocumentWithObjectToSave;
import com.ibm.qmf.taglib.document.DocumentWithQMFObject;
import com.ibm.qmf.taglib.exception.TaglibException;
import com.ibm.qmf.taglib.proc.cmdline.CommandLineContext;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.install.BaseInstaller;
import com.ibm.qmf.install.InstallerException;
import com.ibm.qmf.qmflib.ObjectList;
import com.ibm.qmf.qmflib.PQJoinCondition;
import com.ibm.qmf.qmflib.PQTable;
import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.SaveData;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFObjectBase;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFRcObject;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.Table;
import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.XMLImportedObject;
import com.ibm.qmf.qmflib.asynch.AsynchronousGenerator;
import com.ibm.qmf.qmflib.asynch.AsynchronousTextExporter;
import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.filemanagement.DefaultFileNames;
import com.ibm.qmf.qmflib.filemanagement.ExportDataFilesBundle;
import com.ibm.qmf.qmflib.filemanagement.ImportFilesBundle;
import com.ibm.qmf.qmflib.filemanagement.SavedQMFObjectFilesBundle;
import com.ibm.qmf.qmflib.olap.OlapCube;
import com.ibm.qmf.qmflib.olap.OlapCubeList;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITreeElement;
import com.ibm.qmf.qmflib.ui.dbe.ServerMask;
import com.ibm.qmf.taglib.chart.ChartDocument;
import com.ibm.qmf.taglib.chart.ChartViewChartDocument;
import com.ibm.qmf.taglib.dbe.AllServersFilterDocument;
import com.ibm.qmf.taglib.dbe.ManageFavoriteDocument;
import com.ibm.qmf.taglib.dbe.ServerNameFilterDocument;
import com.ibm.qmf.taglib.dbe.ServerTypeFilterDocument;
import com.ibm.qmf.taglib.generators.ChartGenerator;
import com.ibm.qmf.taglib.generators.DataSaver;
import com.ibm.qmf.taglib.generators.GridGenerator;
import com.ibm.qmf.taglib.generators.IxfExporter;
import com.ibm.qmf.taglib.generators.PagedGenerator;
import com.ibm.qmf.taglib.generators.ReportGenerator;
import com.ibm.qmf.taglib.generators.TextCsvExporter;
import com.ibm.qmf.taglib.generators.VReportGenerator;
import com.ibm.qmf.taglib.generators.XmlExporter;
import com.ibm.qmf.taglib.gv.GlobalVariablesDocument;
import com.ibm.qmf.taglib.options.OptionsDocument;
import com.ibm.qmf.taglib.proc.BaseUserAgent;
import com.ibm.qmf.taglib.proc.ProcedureDocument;
import com.ibm.qmf.taglib.proc.ProcedureResult;
import com.ibm.qmf.taglib.proc.ProcedureUserAgent;
import com.ibm.qmf.taglib.proc.ProcedureViewProgressDocument;
import com.ibm.qmf.taglib.proc.cmdline.CommandLineProgressDocument;
import com.ibm.qmf.taglib.query.ImportedQueryDocument;
import com.ibm.qmf.taglib.query.OlapQueryDocument;
import com.ibm.qmf.taglib.query.PQEditColumnListDocument;
import com.ibm.qmf.taglib.query.PQEditJoinColumnsDocument;
import com.ibm.qmf.taglib.query.PQEditRowConditionsDocument;
import com.ibm.qmf.taglib.query.PQEditSortConditionsDocument;
import com.ibm.qmf.taglib.query.PQSelectTableFromListDocument;
import com.ibm.qmf.taglib.query.PQSelectTableToJoinDocument;
import com.ibm.qmf.taglib.query.PQTableNamePromptDocument;
import com.ibm.qmf.taglib.query.QueryDocument;
import com.ibm.qmf.taglib.query.QueryViewPromptedDocument;
import com.ibm.qmf.taglib.query.QueryViewResultsDocument;
import com.ibm.qmf.taglib.query.RelationalQueryDocument;
import com.ibm.qmf.taglib.query.customizewizard.CustomizeResultsDocument;
import com.ibm.qmf.taglib.query.export.ExportFormatDocument;
import com.ibm.qmf.taglib.query.export.ExportProgressDocument;
import com.ibm.qmf.taglib.query.export.SaveDataDocument;
import com.ibm.qmf.taglib.query.olap.NewOlapQueryWizardDocument;
import com.ibm.qmf.taglib.query.reportwizard.ReportWizardDocument;
import com.ibm.qmf.taglib.rc.RcProgressDocument;
import com.ibm.qmf.taglib.rc.RcResultDocument;
import com.ibm.qmf.taglib.rc.RcUserAgent;
import com.ibm.qmf.taglib.rc.search.SearchDocument;
import com.ibm.qmf.taglib.rc.search.SearchTag;
import com.ibm.qmf.taglib.rc.search.SearchUserAgent;
import com.ibm.qmf.taglib.report.ColumnMappingDocument;
import com.ibm.qmf.taglib.report.QMFFormDocument;
import com.ibm.qmf.taglib.report.QMFFormViewReportDocument;
import com.ibm.qmf.taglib.report.ReportDocument;
import com.ibm.qmf.taglib.report.ReportResultsDocument;
import com.ibm.qmf.taglib.report.SelectDatasourceDocument;
import com.ibm.qmf.taglib.report.VReportDocument;
import com.ibm.qmf.taglib.tools.admin.BackupUploadDocument;
import com.ibm.qmf.taglib.tools.admin.ConfigBackup;
import com.ibm.qmf.taglib.tools.admin.EditRegistryDocument;
import com.ibm.qmf.taglib.tools.admin.FileOpenSaveDocument;
import com.ibm.qmf.taglib.tools.admin.GrantDocument;
import com.ibm.qmf.taglib.tools.admin.InstallLogDocument;
import com.ibm.qmf.taglib.tools.admin.InstallNLVHelpDocument;
import com.ibm.qmf.taglib.tools.admin.SdfUploadDocument;
import com.ibm.qmf.util.ConsoleOutputProcessor;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.RuntimeLocalizedExceptionWrapper;
import com.ibm.qmf.util.UnlocalizedMessage;
import com.ibm.qmf.util.struct.BooleanHolder;
import com.ibm.qmf.util.tree.Node;
import com.ibm.qmf.util.tree.Tree;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * Per-HTTP-session context of the web front end: the documents on screen (level 0 list and the
 * nested lists of active containers), the messages, the active server and user, the pending
 * downloads and the Operations that carry out every user action.
 */
public class WebSessionContext extends QMFSessionContext
        implements DocumentListContainer, HttpSessionBindingListener {

    private static final String IMAGES_URL = "/images/";                 //$NON-NLS-1$
    private static final String JSCRIPTS_URL = "/scripts/";              //$NON-NLS-1$
    private static final String CSS_URL = "/css/";                       //$NON-NLS-1$
    /**
     * Relative: getHelpUrl appends it to the temporary files URL directory.
     */
    private static final String HELP_DIR = "Help/";                      //$NON-NLS-1$

    private final WebAppContext m_appContext;
    /**
     * The session's level 0 list; this context is its container.
     */
    private final DocumentList m_documents = new DocumentList(this);
    private final Operations m_operations = new Operations();
    private final List m_messages = new ArrayList();
    private final CookiesPreferences m_cookiesPreferences = new CookiesPreferences();
    /** Connected sessions not used by any document, by logon info ("lazy login" pool). */
    private final Hashtable m_lazyLogin = new Hashtable();
    /**
     * A bundle waits here until putBundlesToDownloadingList gives it a key and moves it into
     * m_bundlesDownloading. Both lists and the clean list are guarded by this object's lock.
     */
    private final List m_bundlesToDownload = new ArrayList();
    private final Hashtable m_bundlesDownloading = new Hashtable();
    private final List m_bundlesToClean = new ArrayList();
    private Info m_info;
    private String m_strActiveServer;
    private String m_strUrlToMaximize;
    private CommandLineContext m_commandLineContext;
    private DocumentWithQMFObject m_currentObject;
    /**
     * Pre-incremented, so the first ID is 1. It would wrap to a negative value after
     * Integer.MAX_VALUE.
     */
    private int m_iNextUniqueID = 0;
    private int m_iNextBundleKey = 0;

    /**
     * req.getSession() makes a session when the request has none, and its ID names this context.
     */
    WebSessionContext(WebAppContext appContext, HttpServletRequest req) throws IOException {
        super(appContext, req.getSession().getId());
        m_appContext = appContext;
        m_cookiesPreferences.init(req);
    }

    /**
     * Binds the options, variables and file manager, and creates the database explorer tree.
     */
    public void init() throws IOException {
        super.init();
        // the application's applet code base (null: the application context's is used)
        setAppletCodebase(null);
        // The tree is made only once. When init runs again with a tree present, it is kept and not
        // refreshed.
        if (getDBExplorerTree() == null) {
            setDBExplorer(new DBExplorerUITree(this, true));
            try {
                getDBExplorerTree().refresh();
            } catch (QMFException e) {
                // Wrapped unchecked because init declares only IOException.
                throw new RuntimeLocalizedExceptionWrapper(e);
            }
        }
    }

    /** The web session context that owns the object's engine session. */
    public static WebSessionContext getContext(ObjectWithQMFSession obj) {
        // The object's session must belong to a WebSessionContext; any other context throws
        // ClassCastException.
        return (WebSessionContext) obj.getSession().getSessionContext();
    }

    public final Operations getOperations() {
        return m_operations;
    }

    public final WebAppContext getWebAppContext() {
        return m_appContext;
    }

    public final WebUserOptions getWebUserOptions() {
        // The session's options must be WebUserOptions.
        return (WebUserOptions) getQMFOptions();
    }

    // ------------------------------------------------------------------ HttpSessionBindingListener

    public void valueBound(HttpSessionBindingEvent event) {
    }

    public void valueUnbound(HttpSessionBindingEvent event) {
        try {
            // This object's lock guards the bundle lists, so no bundle can be queued or handed out
            // while they are cleaned. Pooled sessions are released before the context's own
            // release() at the end.
            synchronized (this) {
                Iterator it = m_lazyLogin.values().iterator();
                while (it.hasNext())
                    ((QMFSession) it.next()).release();
                m_lazyLogin.clear();
                cleanBundles(m_bundlesToClean);
                // A copy is passed because cleanBundles empties the list it is given. The map
                // itself is cleared on the next line.
                cleanBundles(new ArrayList(m_bundlesDownloading.values()));
                m_bundlesDownloading.clear();
                m_bundlesToDownload.clear();
            }
            if (m_commandLineContext != null)
                m_commandLineContext.destroy();
            release();
        } catch (RuntimeException e) {
            // the session goes away anyway
        }
    }

    /**
     * An IOException from one bundle does not stop the others from being cleaned, and the list is
     * empty afterwards. A RuntimeException from clean() leaves the rest of the list uncleaned.
     */
    private static void cleanBundles(List bundles) {
        for (int i = 0; i < bundles.size(); i++) {
            try {
                ((FilesBundle) bundles.get(i)).clean();
            } catch (IOException e) {
            }
        }
        bundles.clear();
    }

    // ------------------------------------------------------------------ documents

    public DocumentList getDocumentList() {
        return m_documents;
    }

    /**
     * The last active document with an object becomes the current one. A report or query document
     * is checked for a rerun every time it comes to the front.
     */
    public void onActive(Document document) {
        if (document instanceof DocumentWithQMFObject)
            m_currentObject = (DocumentWithQMFObject) document;
        if (document instanceof ReportDocument)
            ((ReportDocument) document).checkReRun();
        else if (document instanceof QueryDocument)
            ((QueryDocument) document).checkReRun();
    }

    /**
     * Level 0 is the session's list; level n is the list of the active document of level n-1
     * when that is a container, else null.
     */
    public DocumentList getDocumentList(int level) {
        // A level of 0 or below gives the session's own list. For example, at level 2, if the
        // front document A is a container whose active document B is also a container, B's list is
        // returned. The result is null where some active document on the way is not a container.
        DocumentList list = m_documents;
        for (int i = 0; i < level && list != null; i++) {
            Document doc = list.getActiveDocument();
            list = (doc instanceof DocumentListContainer)
                ? ((DocumentListContainer) doc).getDocumentList() : null;
        }
        return list;
    }

    /**
     * The document that leads the active chain on from this list: the active one, or with
     * bBehindModal the first modeless one behind the modal documents in front.
     */
    private static Document chainDocument(DocumentList list, boolean bBehindModal) {
        // The search starts at z-index 1, passing over the document in front. When every document
        // of the list is modal, the active one is returned after all.
        Document doc = list.getActiveDocument();
        if (bBehindModal && doc != null && doc.isModal()) {
            for (int i = 1, n = list.getDocumentsCount(); i < n; i++) {
                Document behind = list.getDocumentByZIndex(i);
                if (!behind.isModal())
                    return behind;
            }
        }
        return doc;
    }

    private static DocumentList nestedList(Document doc) {
        return (doc instanceof DocumentListContainer)
            ? ((DocumentListContainer) doc).getDocumentList() : null;
    }

    /**
     * The list along the active chain whose active document is of the given type (the chain
     * goes on behind modal documents), the active documents' own lists first, as for
     * getActiveDocument: a dialog in a running (modal) procedure's list is found there.
     */
    public DocumentList getDocumentList(Class type) {
        // First pass: only the active documents themselves. Second pass: the chain also goes
        // behind modal documents. Returns null as soon as a list on the chain has no active
        // document.
        DocumentList active = activeListOf(type);
        if (active != null)
            return active;
        for (DocumentList list = m_documents; list != null;
                list = nestedList(chainDocument(list, true))) {
            Document doc = list.getActiveDocument();
            if (doc == null)
                return null;
            if (type.isInstance(doc))
                return list;
        }
        return null;
    }

    /** The list along the active documents whose active document is of the type, or null. */
    private DocumentList activeListOf(Class type) {
        // Stops at the first active document that is not a container. An empty list has no active
        // document, which matches no type, and then ends the walk.
        for (DocumentList list = m_documents; list != null; list = nestedList(list.getActiveDocument()))
            if (type.isInstance(list.getActiveDocument()))
                return list;
        return null;
    }

    public Document getActiveDocument(int level) {
        DocumentList list = getDocumentList(level);
        return list == null ? null : list.getActiveDocument();
    }

    public Document getActiveDocument(Class type) {
        return getActiveDocument(type, true);
    }

    /**
     * The first document of the given type along the active chain. With ignoreModal the modal
     * documents in front of a list do not hide the documents behind them.
     */
    public Document getActiveDocument(Class type, boolean ignoreModal) {
        // the active documents themselves first: a modal window's own documents (a chart while
        // it is drawn) are not passed over for the window behind it
        DocumentList active = ignoreModal ? activeListOf(type) : null;
        if (active != null)
            return active.getActiveDocument();
        for (DocumentList list = m_documents; list != null;
                list = nestedList(chainDocument(list, ignoreModal))) {
            Document doc = list.getActiveDocument();
            if (doc == null)
                return null;
            if (type.isInstance(doc))
                return doc;
            // Documents behind a modal one are also tested, up to and including the first modeless
            // one, where chainDocument carries the chain on. The nested lists of the modal
            // documents passed over are not searched.
            if (ignoreModal && doc.isModal()) {
                for (int i = 1, n = list.getDocumentsCount(); i < n; i++) {
                    Document behind = list.getDocumentByZIndex(i);
                    if (type.isInstance(behind))
                        return behind;
                    if (!behind.isModal())
                        break;
                }
            }
        }
        return null;
    }

    /**
     * Only level 0 documents are checked, not nested lists.
     */
    public boolean hasNonSavedChanges() {
        for (int i = 0, n = m_documents.getDocumentsCount(); i < n; i++) {
            Document doc = m_documents.getDocumentAt(i);
            if (doc instanceof DocumentWithObjectToSave) {
                QMFObject obj = ((DocumentWithObjectToSave) doc).getObjectToSave();
                if (obj != null && obj.isModified())
                    return true;
            }
        }
        return false;
    }

    public synchronized int getNextUniqueID() {
        return ++m_iNextUniqueID;
    }

    /**
     * A null document clears the current object.
     */
    public void setCurrentObject(DocumentWithQMFObject doc) {
        m_currentObject = doc;
        if (doc != null && doc.getQMFObject() != null && getDBExplorerTree() != null) {
            try {
                getDBExplorerTree().addRecentObject(doc.getQMFObject());
            } catch (Exception e) {
                // the list of recent objects is a convenience only
            }
        }
    }

    // ------------------------------------------------------------------ server and user

    public void setActiveServer(String server) {
        m_strActiveServer = server;
    }

    public String getActiveServer() {
        return m_strActiveServer;
    }

    /**
     * Null when no server is active or none of its logons is known.
     */
    public String getActiveUser() {
        if (m_strActiveServer == null || m_strActiveServer.length() == 0)
            return null;
        QMFLogonInfoEx info = getLastLogonInfo(m_strActiveServer);
        return info == null ? null : info.getUserLogin();
    }

    /**
     * info must not be null. Failing to record a recent server is ignored.
     */
    public void setActiveLogonInfo(QMFLogonInfoEx info) {
        m_strActiveServer = info.getServerName();
        setLastLogonInfo(info.getServerName(), info);
        if (getDBExplorerTree() != null) {
            try {
                getDBExplorerTree().addRecentServer(info.getServerName());
            } catch (RuntimeException e) {
            }
        }
    }

    /**
     * A connected session for the logon: one from the lazy-login pool, else a new one made
     * through the engine's connection path (with its licence check).
     */
    public QMFSession getSession(QMFLogonInfoEx info) throws QMFException, SQLException {
        // The session is taken out of the pool, not read from it, so a pooled session is never
        // handed to two callers at once. A new connection is made outside the lock, so a slow
        // log-on does not hold up other requests on the pool.
        synchronized (m_lazyLogin) {
            QMFSession session = (QMFSession) m_lazyLogin.remove(info);
            if (session != null)
                return session;
        }
        return createQMFSession(info, false);
    }

    /** Keeps the session for a later getSession with the same logon. */
    public void putToLazyLogin(QMFSession session) {
        if (session == null)
            return;
        // The pool holds one session per logon info. A session put under an info that already has
        // one replaces it, and the older session is released outside the lock. Putting the same
        // session twice does not release it.
        QMFLogonInfoEx info = session.getQMFConnection().getLogonInfo();
        QMFSession old;
        synchronized (m_lazyLogin) {
            old = (QMFSession) m_lazyLogin.put(info, session);
        }
        if (old != null && old != session)
            old.release();
    }

    /**
     * Records the logon without connecting.
     */
    final void setLogonInfo(QMFLogonInfoEx info) {
        setLastLogonInfo(info.getServerName(), info);
    }

    // ------------------------------------------------------------------ messages

    public void addInformation(String strExpr) {
        addMessage(new Message(Message.INFORMATION, strExpr, null));
    }

    public void addException(Throwable th) {
        addMessage(new Message(Message.ERROR, null, th));
    }

    public synchronized void addMessage(Message message) {
        m_messages.add(message);
    }

    public synchronized int getMessagesCount() {
        return m_messages.size();
    }

    public synchronized Message getMessageAt(int i) {
        return (Message) m_messages.get(i);
    }

    public synchronized void clearMessages() {
        m_messages.clear();
    }

    /** Moves the governor warnings of the engine into warning messages. */
    public synchronized void processWarnings() {
        // Each engine warning becomes a warning message once; clearing afterwards keeps it from
        // being shown again.
        List warnings = getWarnings();
        for (int i = 0; i < warnings.size(); i++) {
            CoreWarning warning = (CoreWarning) warnings.get(i);
            addMessage(new Message(Message.WARNING, null,
                new TaglibException(warning.getMessage())));
        }
        clearWarnings();
    }

    // ------------------------------------------------------------------ info and URLs

    public Info getInfo() {
        return m_info;
    }

    public void setInfo(Info info) {
        m_info = info;
    }

    /** Help root relative to the HTTP root: <web dir>Help/<language>/<help context>/. */
    public String getHelpUrl() {
        // Null without an Info or help context. The URL directory is expected to end with '/', as
        // the default does. For example "/web/", "en" and "app" give "/web/Help/en/app/".
        String strContext = (m_info == null) ? null : m_info.getHelpContext();
        if (strContext == null)
            return null;
        String strLang = getWebUserOptions().getLocalizator().getPrimaryCountryLocale().getLanguage();
        String strWebUrl = m_appContext.getTempFileUrlDir();
        if (strWebUrl == null)
            strWebUrl = "/";                                                     //$NON-NLS-1$
        return strWebUrl + HELP_DIR + strLang + '/' + strContext + '/';
    }

    public String getImagesUrl() {
        return IMAGES_URL;
    }

    public String getCSSUrl() {
        return CSS_URL;
    }

    public String getJScriptsUrl() {
        return JSCRIPTS_URL;
    }

    public CookiesPreferences getCookiesPreferences() {
        return m_cookiesPreferences;
    }

    public String getUrlToMaximize() {
        return m_strUrlToMaximize;
    }

    public void setUrlToMaximize(String strUrl) {
        m_strUrlToMaximize = strUrl;
    }

    public synchronized CommandLineContext getCommandLineContext() {
        if (m_commandLineContext == null)
            m_commandLineContext = new CommandLineContext();
        return m_commandLineContext;
    }

    // ------------------------------------------------------------------ downloads

    public synchronized void addBundleToDownload(FilesBundle bundle) {
        m_bundlesToDownload.add(bundle);
    }

    /** Gives keys to the pending bundles; returns the new keys or null when none is pending. */
    public synchronized List putBundlesToDownloadingList() {
        // Returns null, not an empty list, when nothing is pending. Keys keep counting across
        // calls and are never reused in a session. For example, with last key 3 and two bundles
        // pending, the keys are "4" and "5".
        if (m_bundlesToDownload.isEmpty())
            return null;
        List keys = new ArrayList();
        for (int i = 0; i < m_bundlesToDownload.size(); i++) {
            String key = String.valueOf(++m_iNextBundleKey);
            m_bundlesDownloading.put(key, m_bundlesToDownload.get(i));
            keys.add(key);
        }
        m_bundlesToDownload.clear();
        return keys;
    }

    /**
     * With remove true, the caller takes over the bundle. It is then no longer in the downloading
     * map, so valueUnbound will not clean it.
     */
    public synchronized FilesBundle getBundleFromDownloadingList(String key, boolean remove) {
        return (FilesBundle) (remove ? m_bundlesDownloading.remove(key) : m_bundlesDownloading.get(key));
    }

    /**
     * Cleaned when the session ends.
     */
    public synchronized void addBundleToClean(FilesBundle bundle) {
        m_bundlesToClean.add(bundle);
    }

    // ================================================================== nested types

    /**
     * An operation as data: a code (see Operations.perform) and up to two arguments.
     */
    public static final class OpCode {
        /**
         * Code 0: perform does nothing, so it serves as "no next operation".
         */
        public static final OpCode OP_NONE = new OpCode(0);

        private final int m_iCode;
        private final Object m_arg1;
        private final Object m_arg2;

        public OpCode(int code) {
            this(code, null, null);
        }

        public OpCode(int code, Object arg1) {
            this(code, arg1, null);
        }

        /**
         * The arguments are kept as given, not copied, so an array argument is shared with whoever
         * built it.
         */
        public OpCode(int code, Object arg1, Object arg2) {
            m_iCode = code;
            m_arg1 = arg1;
            m_arg2 = arg2;
        }

        int getCode() {
            return m_iCode;
        }

        Object getArg1() {
            return m_arg1;
        }

        Object getArg2() {
            return m_arg2;
        }
    }

    /** What differs between the applications built on this library. */
    public static final class Info {
        private final String m_strAppNameExpr;
        private final String m_strLogout;
        private final String m_strHelpContext;

        public Info(String appNameExpr, String logout, String helpContext, boolean helpInSameWindow) {
            m_strAppNameExpr = appNameExpr;
            m_strLogout = logout;
            m_strHelpContext = helpContext;
        }

        public String getAppNameExpr() {
            return m_strAppNameExpr;
        }

        public String getLogout() {
            return m_strLogout;
        }

        public String getHelpContext() {
            return m_strHelpContext;
        }
    }

    /** A message to show: information (an expression), error or warning (a Throwable). */
    public static final class Message {
        static final int INFORMATION = 0;
        static final int ERROR = 1;
        static final int WARNING = 2;

        private final int m_iType;
        private final String m_strText;
        private final Throwable m_error;

        Message(int type, String text, Throwable error) {
            m_iType = type;
            m_strText = text;
            m_error = error;
        }

        public int getType() {
            return m_iType;
        }

        public String getText() {
            return m_strText;
        }

        public Throwable getError() {
            return m_error;
        }
    }

    /**
     * The user actions. The tags and documents call these; perform(OpCode) runs an operation
     * kept as data (context menus, dialog buttons, operations to resume after a log-on).
     */
    public final class Operations {

        // codes used only inside this class: operations resumed after a log-on
        private static final int OP_CREATE_QUERY = -10;
        private static final int OP_CREATE_LIST = -11;
        private static final int OP_CREATE_PROCEDURE = -12;
        private static final int OP_CREATE_OLAP = -13;
        private static final int OP_OPEN_FROM_SERVER = -14;
        private static final int OP_LIST_OBJECTS = -15;
        private static final int OP_SWITCH_CONNECTION = -16;
        private static final int OP_RUN_COMMAND = -17;
        private static final int OP_OPEN_FROM_FILE = -18;
        private static final int OP_SHOW_SELECT_OBJECT = -19;
        private static final int OP_DRAW = -20;
        private static final int OP_INSTANTIATE = -21;
        private static final int OP_DBE_EXPLORE = -22;

        /**
         * Only the enclosing context makes the single instance.
         */
        private Operations() {
        }

        private WebSessionContext ctx() {
            return WebSessionContext.this;
        }

        /** Runs an operation kept as data. */
        public void perform(OpCode op) throws QMFException, SQLException, QMFDbioException {
            // A null op and code 0 do nothing. An unknown code throws IllegalArgumentException
            // with the code as its text. Each code expects its arguments of the types cast below,
            // and a wrong type throws ClassCastException. An IOException from any operation is
            // wrapped unchecked, since perform does not declare it.
            if (op == null)
                return;
            Object a1 = op.getArg1();
            Object a2 = op.getArg2();
            try {
                switch (op.getCode()) {
                case 0:
                    break;
                case 6:
                    showSaveAtServer();
                    break;
                case 8:
                    saveAtFile();
                    break;
                case 14:
                    // a1 must be a non-null Integer; a null one throws NullPointerException when
                    // unboxed.
                    olapWizardStep(((Integer) a1).intValue());
                    break;
                case 20:
                    displayObject(((Boolean) a1).booleanValue());
                    break;
                case 21:
                    deleteSelectedListObject();
                    break;
                case 30:
                    runQuery();
                    break;
                case 31:
                    cancelQuery();
                    break;
                case 32:
                    // The Boolean goes to the engine as it is, so it may be null.
                    closeQueryResults((Boolean) a1);
                    break;
                case 33:
                    closeQuery((QueryDocument) a1);
                    break;
                case 34:
                    showCustomizeResults();
                    break;
                case 37:
                    fetchAll(false);
                    break;
                case 38:
                    fetchAll(true);
                    break;
                case 39:
                    // A null argument counts as false.
                    restartPreviewGenerator(a1 != null && ((Boolean) a1).booleanValue());
                    break;
                case 40:
                    showReportWizard();
                    break;
                case 50:
                    showExportData();
                    break;
                case 51:
                    showSaveData();
                    break;
                case 63:
                    showSelectDatasource();
                    break;
                case 64:
                    closeQMFForm((QMFFormDocument) a1);
                    break;
                case 65:
                    showReportOptions();
                    break;
                case 66:
                    ((ReportDocument) a1).startReport(this);
                    break;
                case 67:
                    exportReport();
                    break;
                case 70:
                    displayChart();
                    break;
                case 72:
                    closeChart((ChartDocument) a1);
                    break;
                case 100:
                    runProcedure();
                    break;
                case 101:
                    stopProcedure();
                    break;
                case 102:
                    resumeUserAgent(activeProcedureUserAgent(), ((Integer) a1).intValue());
                    break;
                case 103:
                    closeProcedure((ProcedureDocument) a1);
                    break;
                case 104:
                    closeProcedureResults();
                    break;
                case 112:
                    resumeUserAgent(getCommandLineContext().getUserAgent(), ((Integer) a1).intValue());
                    break;
                case 220:
                    startVReport((VReportDocument) a1, (QueryDocument) a2);
                    break;
                case 221:
                    closeVReport((VReportDocument) a1);
                    break;
                case 222:
                    exportVReport();
                    break;
                case 300:
                case 301:
                    // Code 300 is Yes and 301 is No.
                    convertPromptedQuery(op.getCode() == 300);
                    break;
                case 1001:
                    resumeUserAgent(rcUserAgent(), ((Integer) a1).intValue());
                    break;
                case 1003:
                    closeRcResult((Document) a1);
                    break;
                case OP_CREATE_QUERY:
                    createQuery();
                    break;
                case OP_CREATE_LIST:
                    createList();
                    break;
                case OP_CREATE_PROCEDURE:
                    createProcedure();
                    break;
                case OP_CREATE_OLAP:
                    createOlap();
                    break;
                case OP_OPEN_FROM_SERVER: {
                    // The array order must match the one built in openFromServer: server, owner,
                    // name, Boolean run.
                    Object[] args = (Object[]) a1;
                    openFromServer((String) args[0], (String) args[1], (String) args[2],
                        ((Boolean) args[3]).booleanValue());
                    break;
                }
                case OP_OPEN_FROM_FILE: {
                    Object[] args = (Object[]) a1;
                    // The array order must match the one built in openFromFile: server, file name,
                    // data, encoding, Boolean run.
                    openFromFile((String) args[0], (String) args[1], (byte[]) args[2],
                        (String) args[3], ((Boolean) args[4]).booleanValue());
                    break;
                }
                case OP_LIST_OBJECTS: {
                    Object[] args = (Object[]) a1;
                    // The array order must match the one built in listObjects(String, String,
                    // String): server, owner, name.
                    listObjects((String) args[0], (String) args[1], (String) args[2]);
                    break;
                }
                case OP_SWITCH_CONNECTION:
                    switchConnection((DocumentWithConnection) a1, (String) a2);
                    break;
                case OP_RUN_COMMAND:
                    runCommand((String) a1);
                    break;
                case OP_SHOW_SELECT_OBJECT:
                    showSelectObjectFromServer((SelectObjectFromServerDocument.Callback) a1,
                        (DocumentList) a2);
                    break;
                case OP_SDF_OPEN:
                case OP_SDF_SAVE:
                    // a1 is the array filled by showOpenSdf (dialog only) or showSaveUploadedSdf
                    // (dialog and upload).
                    sdfChosen((Object[]) a1, op.getCode() == OP_SDF_SAVE);
                    break;
                case OP_DBE_EXPLORE:
                    dbeExplore((DBExplorerUITreeElement) a1);
                    break;
                case OP_INSTANTIATE:
                    instantiate((QMFObject) a1, (Boolean) a2);
                    break;
                case OP_DRAW: {
                    Object[] args = (Object[]) a1;
                    // The array order must match the one built in draw: table, Integer kind.
                    draw((Table) args[0], ((Integer) args[1]).intValue());
                    break;
                }
                default:
                    throw new IllegalArgumentException(String.valueOf(op.getCode()));
                }
            } catch (IOException e) {
                throw new RuntimeLocalizedExceptionWrapper(e);
            }
        }

        // -------------------------------------------------------------- connection

        /**
         * The logon info of the server; when none is known yet, a log-on dialog is shown that
         * performs the operation again after the log-on, and null is returned.
         */
        private QMFLogonInfoEx needLogon(String strServer, OpCode opRetry) {
            // An empty or null server is an unchecked error, not a log-on prompt. When no logon is
            // known, the log-on dialog also makes the server active, and the caller must stop on
            // null; opRetry runs again after the log-on.
            if (strServer == null || strServer.length() == 0)
                throw new RuntimeLocalizedExceptionWrapper(new TaglibException(
                    new UnlocalizedMessage(WER.getResourceManager(), "IDS_Operations_NoServer"))); //$NON-NLS-1$
            QMFLogonInfoEx info = getLastLogonInfo(strServer);
            if (info != null)
                return info;
            showLogin(strServer, opRetry, true);
            return null;
        }

        private void showLogin(String strServer, OpCode opNext, boolean bUpdateActiveServer) {
            // A server name not in the application's list throws QMFException 24, wrapped
            // unchecked.
            ServerDescription server = m_appContext.getServer(strServer);
            if (server == null)
                throw new RuntimeLocalizedExceptionWrapper(new QMFException(24, strServer));
            LoginDocument doc = new LoginDocument(bUpdateActiveServer, true);
            doc.setServer(server);
            doc.setNextOp(opNext);
            m_documents.addActiveDocument(doc);
        }

        /** A connected session of the server, or null when a log-on dialog was shown first. */
        private QMFSession needSession(String strServer, OpCode opRetry)
                throws QMFException, SQLException {
            QMFLogonInfoEx info = needLogon(strServer, opRetry);
            return info == null ? null : getSession(info);
        }

        /**
         * Logs on to the server through the engine's connection path (with its licence check);
         * without doLogin only the logon info is recorded for the dialog that asked for it.
         */
        public void login(ServerDescription server, String strUser, String strPassword,
                String strExtUser, String strExtPassword, boolean bDoLogin)
                throws QMFException, SQLException {
            // Without an external user (null or empty), the catalogue logon is the user's own user
            // and password.
            QMFLogonInfo info = new QMFLogonInfo(strUser, strPassword);
            if (strExtUser != null && strExtUser.length() != 0)
                info.setCatalogueLoginInfo(strExtUser, strExtPassword);
            else
                info.setCatalogueLoginInfo(strUser, strPassword);
            QMFLogonInfoEx infoEx = new QMFLogonInfoEx(info, server.getName());
            if (bDoLogin) {
                // The session goes into the pool, so the next getSession with this logon reuses it
                // instead of connecting again.
                QMFSession session = createQMFSession(infoEx, false);
                putToLazyLogin(session);
            } else {
                setLogonInfo(infoEx);
            }
        }

        private DocumentWithConnection getActiveConnectionDocument() {
            Document doc = m_documents.getActiveDocument();
            return (doc instanceof DocumentWithConnection) ? (DocumentWithConnection) doc : null;
        }

        public boolean allowChangeServer() {
            Document doc = m_documents.getActiveDocument();
            if (doc != null && doc.isModal())
                return false;
            DocumentWithConnection dwc = getActiveConnectionDocument();
            return dwc == null || dwc.allowChangeConnection();
        }

        public boolean allowChangeUser() {
            return m_strActiveServer != null && m_strActiveServer.length() != 0
                && allowChangeServer();
        }

        /** Moves the active document to the active server (logging on first if needed). */
        public void changeServer() throws QMFException, SQLException, QMFDbioException {
            // Without a connected document there is nothing to move: the log-on is only asked for,
            // with no retry, and the server becomes a recent one. Otherwise the switch runs now
            // when the logon is known, else after the log-on.
            DocumentWithConnection dwc = getActiveConnectionDocument();
            if (dwc == null || dwc.getSession() == null) {
                if (needLogon(m_strActiveServer, OpCode.OP_NONE) != null && getDBExplorerTree() != null)
                    getDBExplorerTree().addRecentServer(m_strActiveServer);
                return;
            }
            OpCode op = new OpCode(OP_SWITCH_CONNECTION, dwc, m_strActiveServer);
            if (needLogon(m_strActiveServer, op) != null)
                perform(op);
        }

        /** Logs on to the active server as another user; the active document follows. */
        public void changeUser() {
            // The log-on dialog is shown even when a logon is already known, because the user
            // changes.
            DocumentWithConnection dwc = getActiveConnectionDocument();
            OpCode op = (dwc == null || dwc.getSession() == null) ? OpCode.OP_NONE
                : new OpCode(OP_SWITCH_CONNECTION, dwc, m_strActiveServer);
            showLogin(m_strActiveServer, op, true);
        }

        /**
         * Does nothing when the server has no known logon or the document has no session. The
         * switch happens only when the logon differs, passwords included.
         */
        private void switchConnection(DocumentWithConnection dwc, String strServer)
                throws QMFException {
            QMFLogonInfoEx info = getLastLogonInfo(strServer);
            QMFSession session = dwc.getSession();
            if (info == null || session == null)
                return;
            QMFLogonInfoEx current = session.getQMFConnection().getLogonInfo();
            if (!info.equalsWithPasswords(current))
                session.switchToServer(strServer, info);
        }

        // -------------------------------------------------------------- objects

        private void addDocument(Document doc) {
            m_documents.addActiveDocument(doc);
            if (doc instanceof DocumentWithQMFObject)
                setCurrentObject((DocumentWithQMFObject) doc);
        }

        /**
         * A null or empty pattern becomes "%", which matches any owner or name. The object types
         * come from the user's options; visual reports are left as resetIncludes leaves them.
         */
        private ObjectList newObjectList(QMFSession session, String strOwner, String strName) {
            WebUserOptions options = getWebUserOptions();
            ObjectList list = new ObjectList(session);
            list.resetIncludes();
            list.setIncludeQueries(options.getIncludeQueries());
            list.setIncludeTables(options.getIncludeTables());
            list.setIncludeForms(options.getIncludeForms());
            list.setIncludeProcs(options.getIncludeProcs());
            list.setOwnerPattern(isEmpty(strOwner) ? "%" : strOwner);                //$NON-NLS-1$
            list.setNamePattern(isEmpty(strName) ? "%" : strName);                   //$NON-NLS-1$
            return list;
        }

        private boolean isEmpty(String s) {
            return s == null || s.length() == 0;
        }

        /** Opens a new SQL query on the active server. */
        public void createQuery() throws QMFException, SQLException {
            QMFSession session = needSession(m_strActiveServer, new OpCode(OP_CREATE_QUERY));
            if (session == null)
                return;
            addDocument(new RelationalQueryDocument(new Query(session)));
        }

        /** Opens a new object list on the active server with the last used patterns. */
        public void createList() throws QMFException, SQLException {
            QMFSession session = needSession(m_strActiveServer, new OpCode(OP_CREATE_LIST));
            if (session == null)
                return;
            WebUserOptions options = getWebUserOptions();
            ObjectListDocument doc = new ObjectListDocument(
                newObjectList(session, options.getLastUsedOwner(), options.getLastUsedName()));
            addDocument(doc);
        }

        /** Opens a new procedure on the active server. */
        public void createProcedure() throws QMFException, SQLException {
            QMFSession session = needSession(m_strActiveServer, new OpCode(OP_CREATE_PROCEDURE));
            if (session == null)
                return;
            addDocument(new ProcedureDocument(new Procedure(session)));
        }

        /** Starts the new OLAP query wizard for the active server. */
        public void createOlap() throws QMFException, SQLException {
            // Only the logon is checked here. The wizard takes its sessions later, in
            // olapWizardStep.
            if (needLogon(m_strActiveServer, new OpCode(OP_CREATE_OLAP)) == null)
                return;
            NewOlapQueryWizardDocument doc = new NewOlapQueryWizardDocument();
            doc.setServer(m_strActiveServer);
            m_documents.addActiveDocument(doc);
        }

        public void closeObjectList(ObjectListDocument doc) {
            m_documents.removeDocument(doc);
            putToLazyLogin(doc.getSession());
        }

        public void listObjects(ObjectListDocument doc, boolean bAppend)
                throws QMFException, SQLException {
            doc.getObjectList().refresh(bAppend, 0);
        }

        public void listObjects(ObjectList list, boolean bAppend) throws QMFException, SQLException {
            list.refresh(bAppend, 0);
        }

        /** Lists the objects of another server in the select-object dialog. */
        public void listObjects(SelectObjectFromServerDocument doc, String strServer)
                throws QMFException, SQLException {
            // Without a logon, the log-on dialog comes in front and does not change the active
            // server. The user must choose the server again afterwards.
            QMFLogonInfoEx info = getLastLogonInfo(strServer);
            if (info == null) {
                // the dialog stays; the log-on comes in front of it
                showLogin(strServer, OpCode.OP_NONE, false);
                return;
            }
            // The new list keeps the old list's patterns and object types, visual reports
            // included.
            ObjectList old = doc.getObjectList();
            ObjectList list = newObjectList(getSession(info), old.getOwnerPattern(),
                old.getNamePattern());
            list.resetIncludes();
            list.setIncludeQueries(old.getIncludeQueries());
            list.setIncludeTables(old.getIncludeTables());
            list.setIncludeForms(old.getIncludeForms());
            list.setIncludeProcs(old.getIncludeProcs());
            list.setIncludeVisualReports(old.getIncludeVisualReports());
            list.refresh(false, 0);
            doc.setObjectList(list);
            // The old session is released, not pooled, only once the new list is in the dialog.
            old.getSession().release();
        }

        /** Opens an object list of the server with the given patterns. */
        public void listObjects(String strServer, String strOwner, String strName)
                throws QMFException, SQLException {
            // The active server changes only once a session is had. The list is refreshed before
            // its document is added, so a failed refresh adds no document.
            QMFSession session = needSession(strServer, new OpCode(OP_LIST_OBJECTS,
                new Object[] {strServer, strOwner, strName}));
            if (session == null)
                return;
            setActiveServer(strServer);
            ObjectList list = newObjectList(session, strOwner, strName);
            ObjectListDocument doc = new ObjectListDocument(list);
            list.refresh(false, 0);
            addDocument(doc);
        }

        /** The object selected in the active object list, or null. */
        private QMFObject selectedListObject() {
            ObjectListDocument doc = (ObjectListDocument) getActiveDocument(ObjectListDocument.class);
            if (doc == null)
                return null;
            int i = doc.getSelected();
            ObjectList list = doc.getObjectList();
            // A selection out of range, -1 included, gives null.
            return (i < 0 || i >= list.getNumObjects()) ? null : list.getObject(i);
        }

        /** Opens (and runs) the object selected in the active object list. */
        public void displayObject(boolean bRun) throws QMFException, SQLException {
            QMFObject obj = selectedListObject();
            if (obj != null)
                instantiate(obj, Boolean.valueOf(bRun));
        }

        private void deleteSelectedListObject() throws QMFException, SQLException {
            QMFObject obj = selectedListObject();
            if (obj == null)
                return;
            // The object is deleted on the server first, and removed from the list only if that
            // succeeds.
            deleteObject(obj);
            ((ObjectListDocument) getActiveDocument(ObjectListDocument.class)).getObjectList()
                .removeObjectFromList(obj);
        }

        /** Opens the object of the server by owner and name, running it when asked. */
        public void openFromServer(String strServer, String strOwner, String strName, boolean bRun)
                throws QMFException, SQLException {
            QMFSession session = needSession(strServer, new OpCode(OP_OPEN_FROM_SERVER,
                new Object[] {strServer, strOwner, strName, Boolean.valueOf(bRun)}));
            if (session == null)
                return;
            setActiveServer(strServer);
            QMFObject obj = QMFObject.getInstance(session, strOwner, strName);
            // A missing object sends the session back to the pool before the error.
            if (obj == null) {
                putToLazyLogin(session);
                throw new QMFException(QMFException.objectDoesNotExist, strOwner + '.' + strName);
            }
            // A table opens as a query over it.
            if (obj instanceof Table)
                obj = new Query((Table) obj);
            openDocument(obj, bRun);
        }

        /** Opens an object read from an uploaded file; its type comes from the file extension. */
        public void openFromFile(String strServer, String strFile, byte[] data, String strEncoding,
                boolean bRun) throws QMFException, SQLException, IOException {
            QMFSession session = needSession(strServer, new OpCode(OP_OPEN_FROM_FILE,
                new Object[] {strServer, strFile, data, strEncoding, Boolean.valueOf(bRun)}));
            if (session == null)
                return;
            setActiveServer(strServer);
            // The extension is the lower-cased text after the last dot of the whole name. For
            // example "a.v1.XYZ" gives "xyz", and a name without a dot gives "" and so a query.
            String strExt = "";                                                      //$NON-NLS-1$
            int iDot = strFile.lastIndexOf('.');
            if (iDot >= 0)
                strExt = strFile.substring(iDot + 1).toLowerCase();
            QMFObject obj;
            if (strExt.equals(DefaultFileNames.EXT_PROC))
                obj = new Procedure(session);
            else if (strExt.equals(DefaultFileNames.EXT_FORM))
                obj = new QMFForm(session);
            else if (strExt.equals(DefaultFileNames.EXT_PQ))
                obj = new PromptedQuery(session);
            else
                obj = new Query(session);
            // If loading fails, by any exception, the session goes back to the pool and the
            // exception still propagates. After a successful load the session stays with the
            // object, and so with the new document.
            boolean bLoaded = false;
            try {
                obj.loadFromByteArray(data, strEncoding);
                bLoaded = true;
            } finally {
                if (!bLoaded)
                    putToLazyLogin(session);
            }
            openDocument(obj, bRun);
        }

        /** Opens a document for an object of a list or tree (retrieved on a session of its own). */
        public void instantiate(QMFObject obj, Boolean run) throws QMFException, SQLException {
            // The object is retrieved again on a session of its own server, so the document does
            // not share the session of the list or tree it came from. A null run counts as false.
            String strServer = obj.getSession().getServerName();
            QMFSession session = needSession(strServer, new OpCode(OP_INSTANTIATE, obj, run));
            if (session == null)
                return;
            QMFObject full;
            if (obj instanceof Table)
                full = new Query((Table) obj, session);
            else
                full = obj.instantiate(session, QMFObjectBase.btNothing);
            // Nothing retrieved sends the session back to the pool before the error.
            if (full == null) {
                putToLazyLogin(session);
                throw new QMFException(QMFException.objectDoesNotExist, obj.getFullNameNonquoted());
            }
            setActiveServer(strServer);
            openDocument(full, run != null && run.booleanValue());
        }

        private void openDocument(QMFObject obj, boolean bRun) throws QMFException, SQLException {
            // The document is added, and so made active, before the run, because runQuery and
            // runProcedure look up the active document of their type.
            DocumentWithQMFObject doc = createDocumentForObject(obj, new BooleanHolder(bRun));
            addDocument(doc);
            if (bRun) {
                if (doc instanceof QueryDocument)
                    runQuery();
                else if (doc instanceof ProcedureDocument)
                    runProcedure();
            }
        }

        /** The document that shows an object of the given type. */
        public DocumentWithQMFObject createDocumentForObject(QMFObject obj, BooleanHolder run)
                throws QMFException, SQLException {
            // The XML import check comes first, so it wins over the later checks for an object
            // that matches more than one type. Any other type throws invalidObjectType.
            if (obj instanceof XMLImportedObject)
                return new ImportedQueryDocument((XMLImportedObject) obj);
            if (obj instanceof Query)
                return new RelationalQueryDocument((Query) obj);
            if (obj instanceof Table)
                return new RelationalQueryDocument(new Query((Table) obj));
            if (obj instanceof Procedure)
                return new ProcedureDocument((Procedure) obj);
            if (obj instanceof QMFForm)
                return new QMFFormDocument((QMFForm) obj, null);
            if (obj instanceof VisualReport)
                return new VReportDocument((VisualReport) obj, null);
            throw new QMFException(QMFException.invalidObjectType, obj.getType());
        }

        /** The object the active document saves, or null when it shows no object. */
        private QMFObject activeObjectToSave() {
            // Only the level 0 active document counts. Its object to save is preferred over its
            // QMF object.
            Document doc = m_documents.getActiveDocument();
            if (doc instanceof DocumentWithObjectToSave)
                return ((DocumentWithObjectToSave) doc).getObjectToSave();
            return (doc instanceof DocumentWithQMFObject)
                ? ((DocumentWithQMFObject) doc).getQMFObject() : null;
        }

        private void showSaveAtServer() {
            QMFObject obj = activeObjectToSave();
            if (obj != null)
                m_documents.addActiveDocument(new SaveAtServerDocument(obj, new ArrayList()));
        }

        /** Saves the object under the owner and name; the objects of the list are told. */
        public void saveAtServer(QMFObject obj, String strOwner, String strName, String strComment,
                boolean bShare, List notifyList) throws QMFException, SQLException {
            // The properties are set before save, so if save throws, the object keeps the new
            // owner, name, comment and share setting. The saved object itself is not notified, and
            // the explorer is told last.
            obj.setOwner(strOwner);
            obj.setName(strName);
            obj.setComment(strComment);
            obj.setShared(bShare);
            obj.save(true);
            if (notifyList != null) {
                for (int i = 0; i < notifyList.size(); i++) {
                    Object o = notifyList.get(i);
                    if (o instanceof QMFObject && o != obj)
                        ((QMFObject) o).notifyAfterSave(obj);
                }
            }
            obj.notifyDBExplorer();
        }

        private void saveAtFile() throws QMFException, IOException {
            QMFObject obj = activeObjectToSave();
            if (obj == null)
                return;
            // The file takes the object's name and the output encoding of the session. The bundle
            // is handed out by the next putBundlesToDownloadingList.
            SavedQMFObjectFilesBundle bundle = obj.getSession().getFileManager()
                .getSavedQMFObjectBundle(obj.getName());
            String strEnc = getOutputEncodingForFile().getJavaEncodingName();
            File file = (obj instanceof Procedure) ? bundle.getSavedQMFObjProcFile(obj.getName(), strEnc)
                : (obj instanceof QMFForm) ? bundle.getSavedQMFObjFrmFile(obj.getName(), strEnc)
                : (obj instanceof VisualReport) ? bundle.getSavedQMFObjVrFile(obj.getName(), strEnc)
                : bundle.getSavedQMFObjQryFile(obj.getName(), strEnc, obj instanceof PromptedQuery, false);
            obj.saveToFile(file, strEnc);
            addBundleToDownload(bundle);
        }

        public void renameObject(QMFObject obj, String strOwner, String strName)
                throws QMFException, SQLException, QMFDbioException {
            obj.rename(strOwner, strName);
            if (getDBExplorerTree() != null)
                getDBExplorerTree().renameObject(obj, strOwner, strName);
        }

        public void deleteObject(QMFObject obj) throws QMFException, SQLException {
            obj.delete(false);
            if (getDBExplorerTree() != null)
                getDBExplorerTree().deleteObject(obj);
        }

        public void showRenameObject(QMFObject obj) {
            m_documents.addActiveDocument(new RenameObjectDocument(obj));
        }

        public void showOpenFromServer() {
            m_documents.addActiveDocument(new OpenFromServerDocument());
        }

        public void showOpenFromFile() {
            m_documents.addActiveDocument(new OpenFromFileDocument());
        }

        /** Shows the dialog that selects an object of a server for the callback. */
        public void showSelectObjectFromServer(SelectObjectFromServerDocument.Callback callback,
                DocumentList docList) throws QMFException, SQLException {
            // An empty initial server means the active one. The dialog goes into the given list,
            // not necessarily level 0, and the callback may change the object types before the
            // first refresh.
            String strServer = callback.getInitialObjectServer();
            if (isEmpty(strServer))
                strServer = m_strActiveServer;
            QMFSession session = needSession(strServer,
                new OpCode(OP_SHOW_SELECT_OBJECT, callback, docList));
            if (session == null)
                return;
            ObjectList list = newObjectList(session, callback.getInitialObjectOwner(),
                callback.getInitialObjectName());
            callback.onSetIncludes(list);
            list.refresh(false, 0);
            docList.addActiveDocument(new SelectObjectFromServerDocument(list, callback));
        }

        // -------------------------------------------------------------- queries

        private QueryDocument activeQueryDocument() {
            return (QueryDocument) getActiveDocument(QueryDocument.class);
        }

        /** Runs the active query: its results view gets a new grid generator that runs it. */
        public void runQuery() throws QMFException, SQLException {
            QueryDocument doc = activeQueryDocument();
            if (doc == null)
                return;
            // the grid runs the document's query: a prompted query gives it its SQL text first
            if (doc.getQueryToRun() instanceof PromptedQuery && doc instanceof RelationalQueryDocument)
                ((RelationalQueryDocument) doc).updateQueryText();
            // Runs only once every variable has a value; otherwise the prompt's OK runs the query
            // again.
            Query query = doc.getQuery();
            // global variables give their values; a user variable without one is asked for first,
            // and the prompt's OK runs the query again (op 30)
            query.refreshVariables();
            VarText vt = query.getVarText();
            for (int i = 0; i < vt.getNumVars(); i++) {
                if (!vt.getVariable(i).isVariableSet()) {
                    showAskVariables(vt, new OpCode(30));
                    return;
                }
            }
            doc.resetResults();
            doc.setRun(query);
            doc.setRunTimestamp();
            // The first results view (index 0) if there is one, else the document's default
            // results view.
            QueryViewResultsDocument results = doc.getResultsDocument(0);
            if (results == null)
                results = doc.getResultsDocument();
            query.initRunData();
            GridGenerator generator = new GridGenerator(query.getSession(), query, null, 0);
            generator.start();
            // Waits at most 5000 ms for the generator, so a short query can have its first page
            // ready for this response. A longer one goes on in the background.
            generator.join(5000);
            results.setGenerator(generator);
            DocumentList list = doc.getDocumentList();
            // When the results view is already in front, setActiveDocument would not make it
            // active again, so onActive is called directly and the view still sees its new
            // generator.
            if (list.getActiveDocument() == results)
                doc.onActive(results);
            else
                list.setActiveDocument(results);
            setCurrentObject(doc);
        }

        public void cancelQuery() {
            QueryDocument doc = activeQueryDocument();
            if (doc == null || doc.getRunQuery() == null)
                return;
            // The statement is cancelled first, then the generator is stopped.
            doc.getRunQuery().cancelCurrentQuery();
            AsynchronousGenerator generator = doc.getResultsDocument().getGenerator();
            if (generator != null)
                generator.stop();
        }

        /** Drops the results of the query's document (before the query runs again). */
        public void resetQuery(QueryDocument doc) {
            if (doc == null)
                return;
            doc.resetResults();
            doc.setRun(null);
            QueryViewResultsDocument results = doc.getResultsDocument();
            if (results != null)
                results.setGenerator(null);
        }

        private void closeQueryResults(Boolean commit) throws QMFDbioException {
            QueryDocument doc = activeQueryDocument();
            if (doc == null || doc.getRunQuery() == null)
                return;
            doc.getRunQuery().closeQueryResults(commit);
        }

        /** Closes the query document and gives its connection back. */
        public void closeQuery(QueryDocument doc) throws QMFDbioException {
            if (doc == null)
                return;
            // Open results are closed without commit before the document goes.
            Query run = doc.getRunQuery();
            if (run != null)
                run.closeQueryResults(Boolean.FALSE);
            closeDocument(doc, doc.getSession());
        }

        /**
         * Finds the list that holds a document of this class along the active chain. When the
         * document is not in that list (z-index below 0), level 0 is used instead. The session, if
         * given, goes back to the pool, and the current object is cleared when it was this
         * document.
         */
        private void closeDocument(Document doc, QMFSession session) {
            DocumentList list = getDocumentList(doc.getClass());
            if (list == null || list.getZIndex(doc) < 0)
                list = m_documents;
            list.removeDocument(doc);
            if (m_currentObject == doc)
                m_currentObject = null;
            if (session != null)
                putToLazyLogin(session);
        }

        /** Restarts the grid of the active results view (true: keep the current page). */
        public void restartPreviewGenerator(boolean bKeepPosition) {
            // onActive is expected to give the results view a new generator. keepPosition reads
            // that generator afterwards, and does nothing unless both the old and the new
            // generator are paged.
            QueryDocument doc = activeQueryDocument();
            if (doc == null || doc.getRunQuery() == null)
                return;
            QueryViewResultsDocument results = doc.getResultsDocument();
            AsynchronousGenerator old = results.getGenerator();
            results.setGenerator(null);
            doc.onActive(results);
            if (bKeepPosition)
                keepPosition(old, results);
        }

        /**
         * Asks the new grid of the results view for the page the old one showed. While the new
         * grid still writes its first page it cannot be resumed; the request is repeated after
         * waiting for it, at most 5 seconds in all, as a page request waits.
         */
        private void keepPosition(AsynchronousGenerator old, QueryViewResultsDocument results) {
            AsynchronousGenerator grid = results.getGenerator();
            if (!(old instanceof PagedGenerator) || !(grid instanceof PagedGenerator))
                return;
            PagedGenerator pager = (PagedGenerator) old;
            // At most 50 tries with a 100 ms wait after each, so about 5 seconds in all. An
            // IllegalStateException means the new grid is still writing its first page. When every
            // try fails, the old page is not restored and the grid keeps its first page.
            for (int i = 0; i < 50; i++) {
                try {
                    ((PagedGenerator) grid).requestPage(pager.getRequestedPageRow(),
                            pager.getRequestedPageCol());
                    return;
                } catch (IllegalStateException e) {
                    grid.join(100);
                }
            }
        }

        /**
         * Every results view of the query loses its generator. onActive then restarts only the
         * main view, which takes its position from the main view's old generator.
         */
        public void restartPreviewGeneratorForAllResultSets(boolean bKeepPosition) {
            QueryDocument doc = activeQueryDocument();
            if (doc == null || doc.getRunQuery() == null)
                return;
            DocumentList list = doc.getDocumentList();
            AsynchronousGenerator old = doc.getResultsDocument().getGenerator();
            for (int i = 0, n = list.getDocumentsCount(); i < n; i++) {
                Document d = list.getDocumentAt(i);
                if (d instanceof QueryViewResultsDocument)
                    ((QueryViewResultsDocument) d).setGenerator(null);
            }
            doc.onActive(doc.getResultsDocument());
            if (bKeepPosition)
                keepPosition(old, doc.getResultsDocument());
        }

        /** Fetch All (op 37) generates every page; Full Preview (op 38) puts all rows on one page. */
        private void fetchAll(boolean bFullPreview) {
            QueryDocument doc = activeQueryDocument();
            if (doc == null || doc.getRunQuery() == null)
                return;
            AsynchronousGenerator generator = doc.getResultsDocument().getGenerator();
            if (bFullPreview && generator instanceof GridGenerator)
                ((GridGenerator) generator).displayFull();
            else if (generator instanceof PagedGenerator)
                ((PagedGenerator) generator).generateAll();
        }

        /** Asks for the values of the variables; the operation runs when they are given. */
        public VariablesPromptDocument showAskVariables(VarText varText, OpCode opNext) {
            // Returned so the caller can set up the prompt further.
            VariablesPromptDocument doc = new VariablesPromptDocument(varText);
            doc.setNextOp(opNext);
            m_documents.addActiveDocument(doc);
            return doc;
        }

        public void showConfirm(ConfirmDocument doc) {
            m_documents.addActiveDocument(doc);
        }

        /**
         * The SQL text no longer matches the prompted query: Yes goes back to the prompted query
         * (its SQL text is rebuilt), No keeps the SQL text and drops the prompted form.
         */
        private void convertPromptedQuery(boolean bYes) {
            RelationalQueryDocument doc =
                (RelationalQueryDocument) getActiveDocument(RelationalQueryDocument.class);
            if (doc == null)
                return;
            if (bYes) {
                doc.restorePq();
                DocumentList list = doc.getDocumentList();
                Document prompted = list.getDocument(QueryViewPromptedDocument.class);
                if (prompted != null)
                    list.setActiveDocument(prompted);
            } else {
                doc.discardPq();
            }
        }

        /** The query's dialogs go in front of the views of the active query document. */
        private void addQueryDialog(Document dialog) {
            // With no active query document, the dialog is dropped.
            QueryDocument doc = activeQueryDocument();
            if (doc != null)
                doc.getDocumentList().addActiveDocument(dialog);
        }

        private void showCustomizeResults() {
            addQueryDialog(new CustomizeResultsDocument());
        }

        private void showExportData() {
            addQueryDialog(new ExportFormatDocument());
        }

        private void showSaveData() {
            QueryDocument doc = activeQueryDocument();
            if (doc == null || doc.getRunQuery() == null)
                return;
            SaveDataDocument save = new SaveDataDocument();
            save.fillFromQuery(doc.getRunQuery());
            addQueryDialog(save);
        }

        /** Starts the export in the chosen format; its progress is shown until it ends. */
        public void exportData(ExportFormatDocument formatDoc) throws QMFException, IOException {
            // An unnamed query exports as "export". Any format other than CSV, IXF, XML or HTML
            // gives text. The generator starts before its progress view is shown.
            QueryDocument doc = activeQueryDocument();
            if (doc == null || doc.getRunQuery() == null)
                return;
            Query query = doc.getRunQuery();
            int iResult = doc.getResultsDocument().getResultIndex();
            String strName = (query.getName() == null || query.getName().length() == 0)
                ? "export" : query.getName();                                          //$NON-NLS-1$
            AsynchronousGenerator generator;
            switch (formatDoc.getExportFormat()) {
            case ExportFormatDocument.EF_CSV:
                generator = new TextCsvExporter(query, strName, AsynchronousTextExporter.EXPORT_CSV, iResult);
                break;
            case ExportFormatDocument.EF_IXF:
                generator = new IxfExporter(query, strName, iResult);
                break;
            case ExportFormatDocument.EF_XML:
                generator = new XmlExporter(query, strName, null, null, iResult);
                break;
            case ExportFormatDocument.EF_HTML:
                generator = new TextCsvExporter(query, strName, AsynchronousTextExporter.EXPORT_HTML, iResult);
                break;
            default:
                generator = new TextCsvExporter(query, strName, AsynchronousTextExporter.EXPORT_TEXT, iResult);
                break;
            }
            generator.start();
            m_documents.addActiveDocument(new ExportProgressDocument(generator, query));
        }

        public void cancelExport(ExportProgressDocument doc) {
            doc.getGenerator().stop();
            m_documents.removeDocument(doc);
        }

        /** The files of a finished export are offered for download. */
        public void displayExportResults(AsynchronousGenerator generator) {
            // Without an output bundle, nothing is offered.
            FilesBundle bundle = generator.getOutputBundle();
            if (bundle != null)
                addBundleToDownload(bundle);
        }

        /** Starts saving the data into a table; its progress is shown until it ends. */
        public void saveData(SaveDataDocument saveDoc) throws QMFException, SQLException {
            QueryDocument doc = activeQueryDocument();
            if (doc == null || doc.getRunQuery() == null)
                return;
            Query query = doc.getRunQuery();
            // The target server may differ from the query's. Without a logon, nothing happens and
            // nothing is retried, so the user must save again after the log-on. The session goes
            // to DataSaver and is not pooled here.
            QMFSession session = needSession(saveDoc.getServer(), OpCode.OP_NONE);
            if (session == null)
                return;
            // the rows are inserted by SaveData (the base class saves nothing itself)
            SaveData saveInfo = new SaveData();
            saveInfo.setCommitScope(saveDoc.getCommitScope());
            saveInfo.setOwner(saveDoc.getOwner());
            saveInfo.setName(saveDoc.getName());
            saveInfo.setComment(saveDoc.getComment());
            saveInfo.setTableSpace(saveDoc.getTableSpace());
            saveInfo.setReplace(saveDoc.isReplace());
            DataSaver saver = new DataSaver(session, query, saveInfo,
                doc.getResultsDocument().getResultIndex());
            saver.start();
            m_documents.addActiveDocument(new ExportProgressDocument(saver, query));
        }

        public void displaySaveDataResults() {
            addInformation("&IDS_SaveDataDocument_Saved");                          //$NON-NLS-1$
        }

        // -------------------------------------------------------------- reports

        public void showReportWizard() {
            QueryDocument doc = activeQueryDocument();
            if (doc == null || doc.getRunQuery() == null)
                return;
            addQueryDialog(new ReportWizardDocument(doc.getRunQuery(),
                doc.getResultsDocument().getResultIndex()));
        }

        /** Opens the report (a form or a visual report) that the wizard chose. */
        public void displayReport(ReportWizardDocument wizard)
                throws QMFException, SQLException, QMFDbioException, IOException {
            // An active query document with run results is required here; it is not checked for
            // null.
            QueryDocument qdoc = activeQueryDocument();
            Query query = qdoc.getRunQuery();
            QMFSession session = query.getSession();
            int iResult = qdoc.getResultsDocument().getResultIndex();
            QMFObject report;
            switch (wizard.getReportType()) {
            case ReportWizardDocument.TYPE_SERVER: {
                // Without a logon for the form's server, nothing happens and nothing is retried.
                QMFSession server = needSession(wizard.getFormServer(), OpCode.OP_NONE);
                if (server == null)
                    return;
                report = QMFObject.getInstance(server, wizard.getFormOwner(), wizard.getFormName());
                if (report == null)
                    throw new QMFException(QMFException.objectDoesNotExist,
                        wizard.getFormOwner() + '.' + wizard.getFormName());
                break;
            }
            case ReportWizardDocument.TYPE_FILE: {
                String strName = wizard.getUploadedName();
                // A file name ending in '.' and the form extension, in any case, is a form; any
                // other file is a visual report.
                if (strName != null && strName.toLowerCase().endsWith('.' + DefaultFileNames.EXT_FORM))
                    report = new QMFForm(session);
                else
                    report = new VisualReport(session);
                report.loadFromByteArray(wizard.getUploadedData(), wizard.getUploadedEncoding());
                break;
            }
            default:
                switch (wizard.getNewType()) {
                case ReportWizardDocument.NEW_VISUAL_FROMQUERY:
                    report = new VisualReport(session, query,
                        query.getQueryResults().getResultSet(iResult), iResult);
                    break;
                case ReportWizardDocument.NEW_REPORT_FROMQUERY:
                    report = new QMFForm(session, query,
                        query.getQueryResults().getResultSetMetaData(iResult), iResult);
                    break;
                case ReportWizardDocument.NEW_REPORT_DEFAULT:
                    report = new QMFForm(session);
                    break;
                default:
                    report = new VisualReport(session);
                    break;
                }
                break;
            }
            // The report object's class decides the document type.
            ReportDocument doc = (report instanceof VisualReport)
                ? (ReportDocument) new VReportDocument((VisualReport) report, qdoc)
                : new QMFFormDocument((QMFForm) report, qdoc);
            addDocument(doc);
            // the report of the query's results is generated at once
            doc.startReport(this);
        }

        /** The report's query document when its query has run, else null. */
        private QueryDocument ranQueryDocument(ReportDocument doc) {
            QueryDocument qdoc = (doc == null) ? null : doc.getQueryDocument();
            return (qdoc == null || qdoc.getRunQuery() == null) ? null : qdoc;
        }

        /** Generates the active form's report from its query's results. */
        public void generateReport() throws QMFException, SQLException {
            QMFFormDocument doc = (QMFFormDocument) getActiveDocument(QMFFormDocument.class);
            QueryDocument qdoc = ranQueryDocument(doc);
            if (qdoc == null)
                return;
            QMFFormViewReportDocument results = doc.getFormResultsDocument();
            ReportGenerator generator = new ReportGenerator(qdoc.getRunQuery(),
                (QMFForm) doc.getReportObject(), null, qdoc.getResultsDocument().getResultIndex());
            generator.setReportOptions(doc.getReportOptions());
            generator.start();
            results.setGenerator(generator);
            doc.setRun(true);
            doc.setRunTimestamp();
        }

        public void cancelReport(QMFFormDocument doc) {
            if (stopReport(doc))
                doc.getFormResultsDocument().setGenerator(null);
        }

        /** Stops the report's generator and marks it not run; false when it has no results view. */
        private boolean stopReport(ReportDocument doc) {
            ReportResultsDocument results = doc.getResultsDocument();
            if (results == null)
                return false;
            AsynchronousGenerator generator = results.getGenerator();
            if (generator != null)
                generator.stop();
            doc.setRun(false);
            return true;
        }

        /** The dialog of the data source (the query) of the active report. */
        private void showSelectDatasource() {
            ReportDocument doc = (ReportDocument) getActiveDocument(ReportDocument.class);
            if (doc != null)
                m_documents.addActiveDocument(new SelectDatasourceDocument(doc));
        }

        /** Brings the query document of the active form to the front. */
        public void switchToQuery() {
            switchToQuery(QMFFormDocument.class);
        }

        /** Brings the query document of the active report of the type to the front. */
        private void switchToQuery(Class reportType) {
            ReportDocument doc = (ReportDocument) getActiveDocument(reportType);
            if (doc != null && doc.getQueryDocument() != null)
                m_documents.setActiveDocument(doc.getQueryDocument());
        }

        public void closeQMFForm(QMFFormDocument doc) {
            closeReport(doc);
        }

        /** Stops the report, detaches it from its query and closes it. */
        private void closeReport(ReportDocument doc) {
            // The report stops, leaves its query so the query's runs no longer drive it, and is
            // closed. A null session means no session goes back to the pool.
            if (doc == null)
                return;
            doc.cancelReport(this);
            doc.changeQuery(null);
            closeDocument(doc, null);
        }

        private void showReportOptions() {
            ReportDocument doc = (ReportDocument) getActiveDocument(ReportDocument.class);
            if (doc == null)
                return;
            OptionsDocument options = new OptionsDocument(ctx(), doc.getReportOptions(),
                doc.getOptionsType(), doc.getOptionsTab());
            // the dialog's OK generates the report again in the options chosen (op 66)
            options.setNextOp(new OpCode(66, doc));
            m_documents.addActiveDocument(options);
        }

        private void exportReport() {
            ReportDocument doc = (ReportDocument) getActiveDocument(ReportDocument.class);
            if (doc == null || doc.getResultsDocument() == null)
                return;
            AsynchronousGenerator generator = doc.getResultsDocument().getGenerator();
            if (generator != null)
                displayExportResults(generator);
        }

        /**
         * Maps the visual report's columns to its query's results first, as the batch report
         * builder does; when some column is not found by its mapping or name, the column mapping
         * dialog asks, and its OK generates the report with the mapping chosen (op 220).
         */
        public void generateVReport() throws QMFException, SQLException, QMFDbioException {
            // A full mapping starts the report now. Otherwise the mapping dialog gets op 220 with
            // both documents.
            VReportDocument doc = (VReportDocument) getActiveDocument(VReportDocument.class);
            QueryDocument qdoc = ranQueryDocument(doc);
            if (qdoc == null)
                return;
            QMFResultSetMetaData meta = qdoc.getRunQuery().getQueryResults()
                .getResultSetMetaData(qdoc.getResultsDocument().getResultIndex());
            if (doc.getVReport().map(meta))
                startVReport(doc, qdoc);
            else
                m_documents.addActiveDocument(new ColumnMappingDocument(doc.getVReport(), meta,
                    new OpCode(220, doc, qdoc)));
        }

        private void startVReport(VReportDocument doc, QueryDocument qdoc) throws QMFException, SQLException {
            VReportGenerator generator = new VReportGenerator(doc.getSession(), qdoc.getRunQuery(),
                null, (VisualReport) doc.getReportObject(), qdoc.getResultsDocument().getResultIndex());
            generator.setReportOptions(doc.getReportOptions());
            generator.start();
            doc.getVReportResultsDocument().setGenerator(generator);
            doc.setRun(true);
            doc.setRunTimestamp();
        }

        public void cancelVReport(VReportDocument doc) {
            if (stopReport(doc))
                doc.getVReportResultsDocument().setGenerator(null);
        }

        public void switchVRToQuery() {
            switchToQuery(VReportDocument.class);
        }

        public void closeVReport(VReportDocument doc) {
            closeReport(doc);
        }

        private void exportVReport() {
            exportReport();
        }

        /** Attaches the report to the query chosen in the dialog; the report follows its runs. */
        public void changeDatasource(SelectDatasourceDocument doc)
                throws QMFException, SQLException, IOException {
            ReportDocument report = doc.getReportDocument();
            QueryDocument qdoc = null;
            switch (doc.getMode()) {
            case SelectDatasourceDocument.MODE_EXISTING:
                // Only level 0 documents are searched, and the last match wins. With no match,
                // qdoc stays null and the report is given no query.
                for (int i = 0, n = m_documents.getDocumentsCount(); i < n; i++) {
                    Document d = m_documents.getDocumentAt(i);
                    if (d instanceof QueryDocument
                            && ((QueryDocument) d).getUniqueID() == doc.getDatasourceUniqueID())
                        qdoc = (QueryDocument) d;
                }
                break;
            case SelectDatasourceDocument.MODE_FROM_FILE: {
                QMFSession session = needSession(m_strActiveServer, OpCode.OP_NONE);
                if (session == null)
                    return;
                Query query = new Query(session);
                try {
                    query.loadFromByteArray(doc.getUploadedData(), doc.getUploadedEncoding());
                } catch (QMFException | IOException e) {
                    // A failed load sends the session back to the pool and rethrows the exception.
                    putToLazyLogin(session);
                    throw e;
                }
                qdoc = new RelationalQueryDocument(query);
                // The query joins the list without coming to the front.
                m_documents.addDocument(qdoc);
                break;
            }
            default: {
                QMFSession session = needSession(doc.getDatasourceServer(), OpCode.OP_NONE);
                if (session == null)
                    return;
                QMFObject obj = QMFObject.getInstance(session, doc.getDatasourceOwner(),
                    doc.getDatasourceName());
                if (obj instanceof Table)
                    obj = new Query((Table) obj);
                // A missing object, or one that is neither a query nor a table, is reported as not
                // existing.
                if (!(obj instanceof Query))
                    throw new QMFException(QMFException.objectDoesNotExist,
                        doc.getDatasourceOwner() + '.' + doc.getDatasourceName());
                qdoc = new RelationalQueryDocument((Query) obj);
                m_documents.addDocument(qdoc);
                break;
            }
            }
            report.changeQuery(qdoc);
            report.setInitialized(true);
        }

        private void displayChart() throws QMFException, QMFDbioException {
            // a form in front charts itself on its query's results, else the active query
            QMFFormDocument form = (QMFFormDocument) getActiveDocument(QMFFormDocument.class);
            // With a form, its query must have run; otherwise nothing is drawn.
            QueryDocument doc = (form == null) ? activeQueryDocument() : ranQueryDocument(form);
            if (doc == null || doc.getRunQuery() == null)
                return;
            ChartDocument chart = new ChartDocument(form == null ? doc : form);
            // the chart of the results (the form's, else a default form of them) is drawn by the
            // chart applet from the applet code base
            Query query = doc.getRunQuery();
            int iResult = doc.getResultsDocument().getResultIndex();
            ChartGenerator generator = new ChartGenerator(query, (form != null) ? (QMFForm) form.getReportObject()
                : new QMFForm(query.getSession(), query, query.getQueryResults().getResultSetMetaData(iResult), iResult),
                null, getAppletCodebase(), iResult);
            generator.start();
            ((ChartViewChartDocument) chart.getDocumentList().getDocument(ChartViewChartDocument.class))
                .setGenerator(generator);
            m_documents.addActiveDocument(chart);
        }

        public void closeChart(ChartDocument doc) {
            if (doc != null)
                closeDocument(doc, null);
        }

        /**
         * The tree step lists the cubes of the wizard's server (OlapCubeList); the create step
         * opens an OLAP query over the cube chosen in place of the wizard.
         */
        private void olapWizardStep(int iStep) throws QMFException, SQLException {
            NewOlapQueryWizardDocument doc =
                (NewOlapQueryWizardDocument) getActiveDocument(NewOlapQueryWizardDocument.class);
            if (doc == null)
                return;
            if (iStep == NewOlapQueryWizardDocument.STEP_SHOW_TREE) {
                QMFSession session = needSession(doc.getServer(), new OpCode(14, new Integer(iStep)));
                if (session == null)
                    return;
                // The session is needed only to build the tree and always goes back to the pool.
                try {
                    doc.setTree(OlapCubeList.buildCubeTree(session, doc.getSortMode()));
                } finally {
                    putToLazyLogin(session);
                }
            } else if (iStep == NewOlapQueryWizardDocument.STEP_CREATE) {
                Object cube = doc.isCubeSelected() ? doc.getTree().getSelectedElement().getContent() : null;
                // Nothing happens without a selected cube. The session then stays with the new
                // query unless setCube fails, and the wizard is replaced by the query document.
                if (!(cube instanceof OlapCube))
                    return;
                QMFSession session = needSession(doc.getServer(), new OpCode(14, new Integer(iStep)));
                if (session == null)
                    return;
                OlapQuery query = new OlapQuery(session);
                try {
                    query.setCube((OlapCube) cube);
                } catch (QMFException | SQLException e) {
                    putToLazyLogin(session);
                    throw e;
                }
                m_documents.removeDocument(doc);
                addDocument(new OlapQueryDocument(query));
                return;
            }
            doc.activate(iStep);
        }

        // -------------------------------------------------------------- prompted queries

        private void addPQDialog(Document doc) {
            m_documents.addActiveDocument(doc);
        }

        public void showAddTableToPQDialog() {
            RelationalQueryDocument doc =
                (RelationalQueryDocument) getActiveDocument(RelationalQueryDocument.class);
            if (doc != null)
                addPQDialog(new PQTableNamePromptDocument(doc.getPromptedQuery()));
        }

        /** Adds the table; with more than one table, the join dialog follows. */
        public void addTableToPQ(PromptedQuery pq, String strOwner, String strName)
                throws QMFException, SQLException {
            // The name prompt and the list dialog are closed. The list dialog's session is
            // released, not pooled. With more than one table, the join dialog opens for the new
            // table.
            int index = pq.addTable(strOwner, strName);
            DocumentList list = getDocumentList(PQTableNamePromptDocument.class);
            if (list != null)
                list.removeActiveDocument();
            list = getDocumentList(PQSelectTableFromListDocument.class);
            if (list != null) {
                PQSelectTableFromListDocument select =
                    (PQSelectTableFromListDocument) list.getActiveDocument();
                list.removeActiveDocument();
                select.getObjectList().getSession().release();
            }
            if (pq.getTablesAmount() > 1)
                addPQDialog(new PQSelectTableToJoinDocument(pq, index, false, false));
        }

        public void showAddColumnToPQDialog(PromptedQuery pq) throws QMFException, SQLException {
            addPQDialog(new PQEditColumnListDocument(pq));
        }

        public void showEditPQColumnDialog(PromptedQuery pq, int index) throws QMFException, SQLException {
            addPQDialog(new PQEditColumnListDocument(pq, index));
        }

        public void showAddRowConditionToPQDialog(PromptedQuery pq) throws QMFException, SQLException {
            addPQDialog(new PQEditRowConditionsDocument(pq));
        }

        public void showEditPQRowConditionDialog(PromptedQuery pq, int index)
                throws QMFException, SQLException {
            addPQDialog(new PQEditRowConditionsDocument(pq, index));
        }

        public void showAddSortConditionToPQDialog(PromptedQuery pq) throws QMFException, SQLException {
            addPQDialog(new PQEditSortConditionsDocument(pq));
        }

        public void showEditPQSortConditionDialog(PromptedQuery pq, int index)
                throws QMFException, SQLException {
            addPQDialog(new PQEditSortConditionsDocument(pq, index));
        }

        /** Asks for the table to join, the last one by default. */
        public void showAddJoinCondition(PromptedQuery pq) {
            // At least one table is needed; with none, the index passed is -1.
            addPQDialog(new PQSelectTableToJoinDocument(pq, pq.getTablesAmount() - 1, false, false));
        }

        /** Edits the join of the table (or the join condition) at the view index. */
        public void editJoinCondition(PromptedQuery pq, int iViewIndex) throws QMFException, SQLException {
            // The view mixes tables and join conditions, so the item found decides which dialog
            // opens.
            Object o = pq.getTablesAndJoinsView(iViewIndex);
            if (o instanceof PQTable)
                addPQDialog(new PQSelectTableToJoinDocument(pq, pq.getTableIndex((PQTable) o), false, true));
            else if (o instanceof PQJoinCondition)
                addPQDialog(new PQEditJoinColumnsDocument(pq, pq.getJoinConditionIndex((PQJoinCondition) o), true));
        }

        public void removeJoinCondition(PromptedQuery pq, int iViewIndex) {
            Object o = pq.getTablesAndJoinsView(iViewIndex);
            if (o instanceof PQJoinCondition)
                pq.removeJoinConditionAt(pq.getJoinConditionIndex((PQJoinCondition) o));
        }

        public void showEditJoinColumns(PromptedQuery pq, int index, boolean bEditing)
                throws QMFException, SQLException {
            // The table-to-join dialog is replaced by the join column dialog.
            DocumentList list = getDocumentList(PQSelectTableToJoinDocument.class);
            if (list != null)
                list.removeActiveDocument();
            addPQDialog(new PQEditJoinColumnsDocument(pq, index, bEditing));
        }

        // -------------------------------------------------------------- procedures and commands

        private ProcedureDocument activeProcedureDocument() {
            return (ProcedureDocument) getActiveDocument(ProcedureDocument.class);
        }

        private BaseUserAgent activeProcedureUserAgent() {
            ProcedureDocument doc = activeProcedureDocument();
            return doc == null ? null : (BaseUserAgent) doc.getSession().getUserAgent();
        }

        private void resumeUserAgent(BaseUserAgent ua, int iChoice) {
            if (ua == null)
                return;
            // The choice is set before the processor resumes, so it sees the choice.
            ua.setUserChoice(iChoice);
            ua.getCommandsProcessor().resume();
        }

        private ProcedureViewProgressDocument progressDocument(ProcedureDocument doc) {
            return (ProcedureViewProgressDocument) doc.getDocumentList()
                .getDocument(ProcedureViewProgressDocument.class);
        }

        /** Runs the active procedure; its progress view follows the commands processor. */
        public void runProcedure() throws QMFException {
            // The user agent goes on the session before the commands processor is created. Then
            // the processor is linked to the agent and to the progress view. The document is
            // marked as running before execute starts; doFinishProcedure clears that mark. The
            // procedure document must have a progress view.
            ProcedureDocument doc = activeProcedureDocument();
            if (doc == null)
                return;
            Procedure proc = doc.getProc();
            QMFSession session = proc.getSession();
            ProcedureUserAgent ua = new ProcedureUserAgent(doc);
            session.setUserAgent(ua);
            CommandsProcessor cp = proc.createCommandsProcessor(session);
            ua.setCommandsProcessor(cp);
            ProcedureViewProgressDocument progress = progressDocument(doc);
            progress.setCommandsProcessor(cp);
            doc.setRun(true);
            doc.setRunTimestamp();
            cp.execute(true);
            doc.getDocumentList().setActiveDocument(progress);
        }

        public void stopProcedure() {
            ProcedureDocument doc = activeProcedureDocument();
            if (doc != null)
                stopProcedure(doc);
        }

        private void stopProcedure(ProcedureDocument doc) {
            ProcedureViewProgressDocument progress = progressDocument(doc);
            if (progress != null && progress.getCommandsProcessor() != null)
                progress.getCommandsProcessor().stopWithWait();
        }

        /**
         * The procedure ended: it is no longer modal, its error, if any, is shown, its text comes
         * to the front of its window and the last document its run opened (kept behind the
         * running procedure) to the front of the page.
         */
        public void doFinishProcedure() {
            // Index 0 of the procedure's list is the text view. The last attached document comes
            // to the front only if it is still at level 0.
            ProcedureDocument doc = activeProcedureDocument();
            if (doc == null)
                return;
            doc.setRun(false);
            ProcedureViewProgressDocument progress = progressDocument(doc);
            Throwable th = progress.getCommandsProcessor().getLastException();
            if (th != null)
                addException(th);
            DocumentList list = doc.getDocumentList();
            list.setActiveDocument(list.getDocumentAt(0));
            int n = doc.getAttachedDocumentsCount();
            if (n > 0 && m_documents.getZIndex(doc.getAttachedDocumentAt(n - 1)) >= 0)
                m_documents.setActiveDocument(doc.getAttachedDocumentAt(n - 1));
        }

        public void closeProcedure(ProcedureDocument doc) {
            if (doc == null)
                return;
            stopProcedure(doc);
            // The processor is stopped first, waiting for it, and the attached results are
            // detached from the last one down so the indices stay valid. The attached documents
            // stay open as documents of their own; closeProcedureResults removes them as well.
            for (int i = doc.getAttachedDocumentsCount() - 1; i >= 0; i--) {
                ProcedureResult result = doc.getAttachedDocumentAt(i);
                doc.detachDocument(result);
            }
            closeDocument(doc, doc.getSession());
        }

        private void closeProcedureResults() {
            ProcedureDocument doc = activeProcedureDocument();
            if (doc == null)
                return;
            for (int i = doc.getAttachedDocumentsCount() - 1; i >= 0; i--) {
                ProcedureResult result = doc.getAttachedDocumentAt(i);
                doc.detachDocument(result);
                m_documents.removeDocument(result);
            }
        }

        /** Runs a command of the command line on the active server. */
        public void runCommand(String strText) throws QMFException, SQLException {
            // A session is taken only for the first command. Later commands reuse the one the
            // command line context already holds.
            CommandLineContext cmd = getCommandLineContext();
            if (!cmd.isInitialized()) {
                QMFSession session = needSession(m_strActiveServer, new OpCode(OP_RUN_COMMAND, strText));
                if (session == null)
                    return;
                cmd.init(session);
            }
            cmd.parseCommand(strText);
            cmd.executeCommand();
            m_documents.addActiveDocument(new CommandLineProgressDocument(cmd));
        }

        public void stopCommand() {
            CommandLineContext cmd = getCommandLineContext();
            if (cmd.isInitialized())
                cmd.stopCommand();
        }

        public void doFinishCommand() {
            CommandLineContext cmd = getCommandLineContext();
            // Removes the progress view if one is found; the command's error, if any, is shown
            // either way.
            DocumentList list = getDocumentList(CommandLineProgressDocument.class);
            if (list != null)
                list.removeActiveDocument();
            Throwable th = cmd.getLastException();
            if (th != null)
                addException(th);
        }

        // -------------------------------------------------------------- database explorer

        /** Opens a node of the tree; a server is logged on to first. */
        public void dbeExplore(DBExplorerUITreeElement element) throws QMFException {
            // the nodes below a server exist only once it is open, so only a server needs a log-on
            if (element.getElementType() == DBExplorerUITreeConst.TYPE_SERVER && needLogon(element.getParentServerName(),
                    new OpCode(OP_DBE_EXPLORE, element)) == null)
                return;
            // The tree made in init must exist here.
            getDBExplorerTree().explore(element);
        }

        /** Asks for the server's name filter; the element (if any) is explored after OK. */
        public void dbePromptNameFilter(ServerMask mask, DBExplorerUITreeElement element) {
            m_documents.addActiveDocument(new ServerNameFilterDocument(mask,
                element == null ? OpCode.OP_NONE : new OpCode(OP_DBE_EXPLORE, element)));
        }

        public void dbePromptTypeFilter(ServerMask mask) {
            m_documents.addActiveDocument(new ServerTypeFilterDocument(mask));
        }

        public void dbePromptAllServersFilter() {
            DBExplorerUITree tree = getDBExplorerTree();
            // One mask per configured server, in the application's order.
            int n = m_appContext.getServersCount();
            ServerMask[] masks = new ServerMask[n];
            for (int i = 0; i < n; i++)
                masks[i] = tree.getServerMask(m_appContext.getServerAt(i).getName());
            m_documents.addActiveDocument(new AllServersFilterDocument(masks));
        }

        /** A new favourite (of the object element) or a new folder (under the folder element). */
        public void dbeShowAddToFavorites(DBExplorerUITreeElement element, DBExplorerUITreeElement folder) {
            QMFOptions options = getQMFOptions();
            // With an element, its content must be a QMFObject, which becomes the favourite.
            // Without one, a new folder is made under the folder element.
            ManageFavoriteDocument doc = (element != null)
                ? new ManageFavoriteDocument((QMFObject) element.getContent(), options, null)
                : new ManageFavoriteDocument(options, folder);
            m_documents.addActiveDocument(doc);
        }

        public void dbeRemoveFromFavorites(DBExplorerUITreeElement element) {
            getDBExplorerTree().removeFavorite(element);
        }

        public void dbeShowRenameFavorite(DBExplorerUITreeElement element) {
            m_documents.addActiveDocument(new ManageFavoriteDocument(element));
        }

        /** A query that selects from, inserts into or updates the table (0, 1, 2). */
        public void draw(Table table, int iKind) throws QMFException, SQLException {
            // The query is only opened, not run.
            QMFSession session = needSession(table.getSession().getServerName(),
                new OpCode(OP_DRAW, new Object[] {table, new Integer(iKind)}));
            if (session == null)
                return;
            Query query = new Query(session);
            query.setText(drawText(table, iKind));
            addDocument(new RelationalQueryDocument(query));
        }

        /**
         * Any kind other than 1 or 2 gives a SELECT. The INSERT and UPDATE texts are left for the
         * user to complete.
         */
        private String drawText(Table table, int iKind) {
            String strTable = table.getFullNameEnquoted();
            switch (iKind) {
            case 1:
                return "INSERT INTO " + strTable + " VALUES ()";                          //$NON-NLS-1$ //$NON-NLS-2$
            case 2:
                return "UPDATE " + strTable + " SET ";                                    //$NON-NLS-1$ //$NON-NLS-2$
            default:
                return "SELECT * FROM " + strTable;                                       //$NON-NLS-1$
            }
        }

        public void runRcObject(Node node) throws QMFException, SQLException {
            rcRunRcObject(node);
        }

        // -------------------------------------------------------------- report center and search

        private BaseUserAgent rcUserAgent() {
            Document doc = getActiveDocument(RcProgressDocument.class);
            return doc == null ? null : ((RcProgressDocument) doc).getUserAgent();
        }

        /** Runs the procedure text on a session of its own, its results shown as RC results. */
        private void rcRun(QMFSession parent, String strProcedure, boolean bSearch)
                throws QMFException {
            // The RC run gets a clone of the parent session. The clone is released, not pooled, in
            // rcDoFinish. The agent is set before the processor is made, and the text is parsed
            // before execution starts.
            QMFSession session = cloneSession(parent);
            BaseUserAgent ua = bSearch ? (BaseUserAgent) new SearchUserAgent(ctx())
                : (BaseUserAgent) new RcUserAgent(ctx());
            session.setUserAgent(ua);
            CommandsProcessor cp = new CommandsProcessor(session);
            ua.setCommandsProcessor(cp);
            cp.parseQMFProcedure(strProcedure);
            cp.execute(true);
            m_documents.addActiveDocument(new RcProgressDocument(bSearch ? "search" : "rc", cp)); //$NON-NLS-1$ //$NON-NLS-2$
        }

        private String runCommandFor(QMFObject obj) {
            // A table runs as a query. For example, a "TABLE" object gives "RUN QUERY " followed
            // by its enquoted full name.
            String strType = obj.getType();
            if (strType.equals("TABLE"))                                              //$NON-NLS-1$
                strType = "QUERY";                                                     //$NON-NLS-1$
            return "RUN " + strType + ' ' + obj.getFullNameEnquoted();                //$NON-NLS-1$
        }

        public void rcRunObject(QMFObject obj) throws QMFException {
            rcRun(obj.getSession(), runCommandFor(obj), false);
        }

        public void rcRunRcObject(Node node) throws QMFException, SQLException {
            rcRunRcObject(node, false);
        }

        /** Runs the procedure of the node's report center object, else its query. */
        private void rcRunRcObject(Node node, boolean bSearch) throws QMFException, SQLException {
            QMFRcObject rc = (QMFRcObject) node.getContent();
            rc.retrieve(QMFObjectBase.btNothing); // the tree reads an object's data, not its query or procedure
            // The procedure wins over the query; with neither, nothing runs.
            QMFObject obj = rc.getProcedure() != null ? (QMFObject) rc.getProcedure()
                : (QMFObject) rc.getQuery();
            if (obj != null)
                rcRun(rc.getSession(), runCommandFor(obj), bSearch);
        }

        public void rcStop() {
            Document doc = getActiveDocument(RcProgressDocument.class);
            if (doc != null)
                ((RcProgressDocument) doc).getCommandsProcessor().stopWithWait();
        }

        public void rcClose() {
            Document doc = getActiveDocument(RcResultDocument.class);
            if (doc != null)
                closeRcResult(doc);
        }

        private void closeRcResult(Document doc) {
            m_documents.removeDocument(doc);
        }

        public void rcDoFinish() {
            RcProgressDocument doc = (RcProgressDocument) getActiveDocument(RcProgressDocument.class);
            if (doc == null)
                return;
            // The document is removed, its error shown, and the cloned session released, not
            // pooled.
            m_documents.removeDocument(doc);
            Throwable th = doc.getCommandsProcessor().getLastException();
            if (th != null)
                addException(th);
            doc.getCommandsProcessor().getQMFSession().release();
        }

        private SearchDocument searchDocument() {
            return (SearchDocument) getActiveDocument(SearchDocument.class);
        }

        /** Objects of the server whose names contain all the words. */
        public void searchEntireCatalog(String strServer, String[] criteria)
                throws QMFException, SQLException {
            SearchDocument doc = searchDocument();
            QMFSession session = needSession(strServer, OpCode.OP_NONE);
            if (doc == null || session == null)
                return;
            try {
                ObjectList list = newObjectList(session, "%", "%");                    //$NON-NLS-1$ //$NON-NLS-2$
                list.setIncludeVisualReports(true);
                list.refresh(false, 0);
                Tree tree = new Tree();
                doc.clearSearchResults();
                for (int i = 0, n = list.getNumObjects(); i < n; i++) {
                    QMFObject obj = list.getObject(i);
                    // An object matches when its full name holds every word, in any case. For
                    // example "Q.STAFF_REPORT" matches "staff" and "rep". An empty word list
                    // matches every object.
                    if (matches(obj.getFullNameNonquoted(), criteria))
                        doc.getSearchResults().add(tree.addChild(obj));
                }
                doc.setExploringTree(tree, session); // SearchTag finds clicked nodes in it
                doc.setDisplayMode(SearchDocument.RESULTS_OF_SEARCH_MODE);
            } finally {
                putToLazyLogin(session);
            }
        }

        private boolean matches(String strText, String[] criteria) {
            String strUpper = strText.toUpperCase();
            for (int i = 0; i < criteria.length; i++) {
                if (strUpper.indexOf(criteria[i].toUpperCase()) < 0)
                    return false;
            }
            return true;
        }

        /** The name a search compares: the full name of the node's object. */
        private String searchName(Node node) {
            Object content = node.getContent();
            return (content instanceof QMFRcObject) ? ((QMFRcObject) content).getFullName()
                : (content instanceof QMFObject) ? ((QMFObject) content).getFullNameNonquoted()
                : String.valueOf(content);
        }

        /**
         * Depth first, a parent before its children. The starting node itself is not tested, only
         * the nodes below it.
         */
        private void collectMatches(Node node, String[] criteria, List results) {
            for (int i = 0, n = node.getChildsCount(); i < n; i++) {
                Node child = node.getChildAt(i);
                if (matches(searchName(child), criteria))
                    results.add(child);
                collectMatches(child, criteria, results);
            }
        }

        public void searchInNodeSubtree(Node node, String[] criteria) {
            SearchDocument doc = searchDocument();
            if (doc == null || node == null)
                return;
            doc.clearSearchResults();
            collectMatches(node, criteria, doc.getSearchResults());
            doc.setDisplayMode(SearchDocument.RESULTS_OF_SEARCH_MODE);
        }

        public void searchInResults(String[] criteria) {
            SearchDocument doc = searchDocument();
            if (doc == null)
                return;
            List results = doc.getSearchResults();
            // The loop runs backwards so a removal does not shift the entries still to test.
            for (int i = results.size() - 1; i >= 0; i--) {
                if (!matches(searchName((Node) results.get(i)), criteria))
                    results.remove(i);
            }
        }

        /** The objects of one type (the category) of the server. */
        public void searchExploreCategory(String strServer, Integer type) throws QMFException, SQLException {
            SearchDocument doc = searchDocument();
            QMFSession session = needSession(strServer, OpCode.OP_NONE);
            if (doc == null || session == null)
                return;
            try {
                ObjectList list = new ObjectList(session);
                list.resetIncludes();
                switch (type.intValue()) { // the category codes of SearchTag
                case SearchTag.TYPE_QUERIES: list.setIncludeQueries(true); break;
                case SearchTag.TYPE_VISUAL_REPORTS: list.setIncludeVisualReports(true); break;
                case SearchTag.TYPE_FORMS: list.setIncludeForms(true); break;
                case SearchTag.TYPE_PROCEDURES: list.setIncludeProcs(true); break;
                case SearchTag.TYPE_TABLES: list.setIncludeTables(true); break;
                default: list.setIncludes(); break;
                }
                list.setOwnerPattern("%");                                              //$NON-NLS-1$
                list.setNamePattern("%");                                               //$NON-NLS-1$
                list.refresh(false, 0);
                // The root of the tree holds the category code.
                Tree tree = new Tree(type);
                for (int i = 0, n = list.getNumObjects(); i < n; i++)
                    tree.addChild(list.getObject(i));
                doc.setExploringTree(tree, session);
                doc.setActiveNode(tree);
                doc.setDisplayMode(SearchDocument.EXPLORE_CATEGORY_HIERARCHY_MODE);
            } finally {
                putToLazyLogin(session);
            }
        }

        public void searchRunObject(QMFObject obj) throws QMFException {
            rcRun(obj.getSession(), runCommandFor(obj), true);
        }

        public void searchRunRcObject(Node node) throws QMFException, SQLException {
            rcRunRcObject(node, true);
        }

        // -------------------------------------------------------------- options and variables

        /** The options dialog with the given page in front. */
        public void showOptions(String strTab) {
            m_documents.addActiveDocument(new OptionsDocument(ctx(), strTab));
        }

        public void showGlobalVariables() {
            m_documents.addActiveDocument(new GlobalVariablesDocument(getGlobalVariables()));
        }

        // -------------------------------------------------------------- administration

        private static final int OP_SDF_OPEN = -30;
        /**
         * The SDF codes go on in the negative range, apart from -10 to -22, so they cannot clash
         * with the positive codes that perform accepts from outside.
         */
        private static final int OP_SDF_SAVE = -31;
        private static final String SDF_FILTERS =
            FileOpenSaveDocument.FILTER_SDF + FileOpenSaveDocument.FILTER_ALL;

        private BaseInstaller m_installer;
        private final StringBuffer m_sbInstallOut = new StringBuffer();
        private final StringBuffer m_sbInstallErr = new StringBuffer();

        /** Chooses a server definition file of the server's disk for the application. */
        public void showOpenSdf() {
            // The OpCode must carry the dialog it was built for, so the array is passed to the
            // dialog first and filled right after the dialog is made. perform hands the array to
            // sdfChosen.
            Object[] ref = new Object[1];
            File sdf = m_appContext.getSdf();
            FileOpenSaveDocument doc = new FileOpenSaveDocument(false,
                sdf != null ? sdf : m_appContext.calcDefaultSdfLocation(),
                m_appContext.getSdfEncoding(), SDF_FILTERS, new OpCode(OP_SDF_OPEN, ref));
            ref[0] = doc;
            m_documents.addActiveDocument(doc);
        }

        public void showUploadSdf() {
            m_documents.addActiveDocument(new SdfUploadDocument(NLSManager.UTF8));
        }

        /** Asks where to store the uploaded server definition file. */
        public void showSaveUploadedSdf(String strName) {
            SdfUploadDocument upload = (SdfUploadDocument) getActiveDocument(SdfUploadDocument.class);
            // ref[1] keeps the upload dialog for sdfChosen, because it is removed from the
            // document list before the save is chosen.
            Object[] ref = new Object[2];
            File dir = m_appContext.calcDefaultSdfLocation();
            dir.mkdirs();
            // Backslashes become '/' so getName also drops a Windows client path. For example
            // "C:\tmp\a.sdf" gives "a.sdf".
            String strFileName = new File(strName.replace('\\', '/')).getName();
            FileOpenSaveDocument doc = new FileOpenSaveDocument(true, new File(dir, strFileName),
                upload.getEncoding(), SDF_FILTERS, new OpCode(OP_SDF_SAVE, ref));
            ref[0] = doc;
            ref[1] = upload;
            DocumentList list = getDocumentList(SdfUploadDocument.class);
            if (list != null)
                list.removeActiveDocument();
            m_documents.addActiveDocument(doc);
        }

        /**
         * When saving, the uploaded bytes are written first, replacing the file, and the stream is
         * closed even on failure. Only then does the application use the file.
         */
        private void sdfChosen(Object[] ref, boolean bSave) throws IOException {
            FileOpenSaveDocument doc = (FileOpenSaveDocument) ref[0];
            File file = doc.getFile();
            if (bSave) {
                OutputStream out = new FileOutputStream(file);
                try {
                    out.write(((SdfUploadDocument) ref[1]).getData());
                } finally {
                    out.close();
                }
            }
            m_appContext.useSdf(file, doc.getEncoding());
            addInformation("&IDS_Admin_SdfInUse;" + ExpressionParser.enquote(file.getPath())); //$NON-NLS-1$
        }

        private String getAdminServer() {
            if (isEmpty(m_strActiveServer))
                throw new RuntimeLocalizedExceptionWrapper(new TaglibException(
                    new UnlocalizedMessage(WER.getResourceManager(), "IDS_Operations_NoServer"))); //$NON-NLS-1$
            return m_strActiveServer;
        }

        /** Connects to the catalog of the chosen server with the administrator's logon. */
        public void testAdminConnection() throws QMFException, SQLException {
            // The test uses the user's logon, not the catalogue logon, and closes the connection
            // at once. An SQLException passes through unchanged; any other failure is wrapped in
            // QMFException 26.
            String strServer = getAdminServer();
            QMFLogonInfoEx info = needLogon(strServer, OpCode.OP_NONE);
            if (info == null)
                return;
            ServerDescription server = m_appContext.getServer(strServer);
            try {
                Connection conn = m_appContext.createConnectionInternal(server.getDriverName(),
                    server.getUrl(), info.getUserLogin(), info.getUserPassword());
                conn.close();
            } catch (SQLException e) {
                throw e;
            } catch (Exception e) {
                throw new QMFException(26, strServer, strServer, e);
            }
            addInformation("&IDS_Admin_ConnectionOk;" + ExpressionParser.enquote(strServer)); //$NON-NLS-1$
        }

        /** Asks for the administrator's logon of the chosen server (no connection yet). */
        public void setAdminUserInfo() {
            ServerDescription server = m_appContext.getServer(getAdminServer());
            LoginDocument doc = new LoginDocument(false, false);
            doc.setServer(server);
            m_documents.addActiveDocument(doc);
        }

        /**
         * The installer is made once and kept, with its connection open, across install, uninstall
         * and grant calls until closeInstallerConnection. The output buffers are reset only when a
         * new installer is made, so they gather the log of every call in between. It uses the
         * catalogue logon of the active server, and throws InstallerException when no logon is
         * known.
         */
        private BaseInstaller getInstaller() throws InstallerException {
            if (m_installer == null) {
                String strServer = getAdminServer();
                QMFLogonInfoEx info = getLastLogonInfo(strServer);
                if (info == null)
                    throw new InstallerException(3, strServer);
                m_sbInstallOut.setLength(0);
                m_sbInstallErr.setLength(0);
                BaseInstaller installer = new BaseInstaller(new ConsoleOutputProcessor() {
                    public void printMessage(String message) {
                        m_sbInstallOut.append(message).append('\n');
                    }
                    public void printError(String message) {
                        m_sbInstallErr.append(message).append('\n');
                    }
                });
                installer.setServerList(m_appContext.getServers());
                installer.setServerName(strServer);
                installer.setUser(info.getCatalogueLogin());
                installer.setPassword(info.getCataloguePassword());
                installer.openConnection();
                m_installer = installer;
            }
            return m_installer;
        }

        /**
         * The log dialog is shown whether the call succeeded or not. The connection is kept only
         * after a successful install; after an uninstall or a failure it is closed, so the next
         * call starts with a new installer and empty buffers.
         */
        private void install(boolean bInstall) {
            boolean bSuccess = false;
            try {
                BaseInstaller installer = getInstaller();
                if (bInstall)
                    installer.installPackages();
                else
                    installer.uninstallPackages();
                bSuccess = true;
            } catch (Exception e) {
                m_sbInstallErr.append(e.getLocalizedMessage()).append('\n');
            }
            m_documents.addActiveDocument(new InstallLogDocument(bInstall && bSuccess,
                m_sbInstallOut.toString(), m_sbInstallErr.toString()));
            if (!bInstall || !bSuccess)
                closeInstallerConnection();
        }

        public void installPackages() {
            install(true);
        }

        public void uninstallPackages() {
            install(false);
        }

        public void showGrant() {
            m_documents.addActiveDocument(new GrantDocument());
        }

        /** Grants (or revokes) the users of the list the use of the packages. */
        public void grant(String strUsers, boolean bGrant) {
            // Errors become messages, not exceptions, and the installer connection stays open.
            try {
                BaseInstaller installer = getInstaller();
                installer.setUserList(strUsers);
                if (bGrant)
                    installer.grantRights();
                else
                    installer.revokeRights();
                addInformation(bGrant ? "&IDS_Admin_Granted" : "&IDS_Admin_Revoked"); //$NON-NLS-1$ //$NON-NLS-2$
            } catch (Exception e) {
                addException(e);
            }
        }

        /**
         * The installer is dropped even when closing it fails; that error becomes a message.
         */
        public void closeInstallerConnection() {
            if (m_installer != null) {
                try {
                    m_installer.closeConnection();
                } catch (SQLException e) {
                    addException(e);
                }
                m_installer = null;
            }
        }

        public void showEditRegistry() {
            m_documents.addActiveDocument(new EditRegistryDocument());
        }

        /** Writes the text as the primary configuration file, keeping the old one as backup. */
        public void saveRegistry(String strText) throws IOException {
            // The old file is backed up before it is overwritten. The text is always written in
            // UTF-8.
            File file = m_appContext.getPrimaryCfgFile();
            m_appContext.backupPrimaryCfg();
            Writer out = new OutputStreamWriter(new FileOutputStream(file),
                NLSManager.UTF8.getJavaEncodingName());
            try {
                out.write(strText);
            } finally {
                out.close();
            }
        }

        /** A zip of the configuration is offered for download. */
        public void backupConfig() throws IOException {
            ExportDataFilesBundle bundle = getFileManager().getExportDataBundle("config"); //$NON-NLS-1$
            new ConfigBackup().backup(bundle, m_appContext);
            addBundleToDownload(bundle);
        }

        public void showUploadBackup() {
            m_documents.addActiveDocument(new BackupUploadDocument());
        }

        /** Restores the configuration from an uploaded backup zip. */
        public void restoreConfig(byte[] data) throws IOException {
            // The uploaded zip is cleaned even when the restore fails. The message is added only
            // on success.
            ImportFilesBundle bundle = getFileManager().getImportBundle(null);
            bundle.setPrimaryFile(bundle.addFile("config.zip", data, null));          //$NON-NLS-1$
            try {
                new ConfigBackup().restore(bundle, m_appContext);
            } finally {
                bundle.clean();
            }
            addInformation("&IDS_Admin_ConfigRestored");                                 //$NON-NLS-1$
        }

        public void showInstallNLVHelp() {
            m_documents.addActiveDocument(new InstallNLVHelpDocument(null));
        }
    }
}
