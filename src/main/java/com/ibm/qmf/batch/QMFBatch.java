/*
 * Runs QMF objects in batch from a configuration given on the command line. main reads the
 * configuration, sets up the shared logger and its localizer, then calls setCfg. setCfg builds, in
 * order, the QMF API object from the SDF path, a session, the default report options, the edit
 * codes and the global variables. fillExecutionQueue then turns each ordered parameter into queued
 * work items: leaf queries of a resource catalog object, a query with an optional form, or a
 * procedure. A ThreadManager is sized from the configuration, given that queue, run, and joined
 * before the final message is logged.
 */
package com.ibm.qmf.batch;

import com.ibm.qmf.api.Form;
import com.ibm.qmf.api.InternalSession;
import com.ibm.qmf.api.Procedure;
import com.ibm.qmf.api.QMF;
import com.ibm.qmf.api.QMFException;
import com.ibm.qmf.api.Query;
import com.ibm.qmf.api.RCFolder;
import com.ibm.qmf.api.RCObject;
import com.ibm.qmf.api.RCQuery;
import com.ibm.qmf.api.ReportOptions;
import com.ibm.qmf.api.Session;
import com.ibm.qmf.qmflib.RCObjectWrapper;
import com.ibm.qmf.qmflib.filemanagement.FileNameParser;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.SynchronizedQueue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;

public class QMFBatch
{
    private static final String LICENSE_NOTICE =
     "Licensed Materials - Property of Acme\n" +
     "5625-DB2\n" +
     "5724-E86\n" +
     "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
     "(c) Copyright Globex Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
     "US Government Users Restricted Rights - Use, duplication or \n" +
     "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    static final String CFG_FILE = "Config";
    private static final String LOG_FILE = "LogFile";
    static final String SDF_PATH = "SDFPath";
    static final String SDF_FILE_ENCODING = "SDFEncoding";
    static final String SERVER_NAME = "ServerName";
    static final String CATALOG_USER_ID = "DBUser";
    static final String CATALOG_USER_PWD = "DBPassword";

    static final String DATA_USER_ID = "DataDBUser";
    static final String DATA_USER_PWD = "DataDBPassword";

    private static final String GLOBAL_VAR_FILE = "GlobalVars";
    private static final String PROHIBIT_EMPTY_VALUES = "ProhibitEmptyValues";

    private static final String EDIT_CODES = "EditCodes";

    static final String TEXT_PAGE_BREAK    = "TextPgBreak";
    static final String HTML_PAGE_BREAK    = "HtmlPgBreak";
    static final String PAGE_PADDING       = "PagePadding";
    static final String INCLUDE_HEADINGS   = "IncludeHeadings";
    static final String HTML_TAGS_FILE     = "HtmlTagsFile";
    static final String MAX_PAGES          = "MaxPages";
    static final String LOCALE             = "Locale";

    /**
     * RC_OBJECT_NAME ("RCOBJECT") is a prefix of RC_OBJECT ("RCOBJECTID"), so a name test for the
     * plain form must also exclude the ID form; startsWith is case-sensitive, so parameter names
     * must match these upper-case values exactly.
     */
    static final String RC_OBJECT =  "RCObjectID".toUpperCase();
    static final String RC_OBJECT_NAME =  "RCObject".toUpperCase();

    /**
     * QUERY's length is also the offset for cutting a query key's suffix, so a key such as QUERY3
     * yields "3" and looks up FORM3.
     */
    static final String QUERY = "Query".toUpperCase();
    static final String PROCEDURE = "Procedure".toUpperCase();
    static final String FORM = "Form".toUpperCase();
    static final String VISUAL_REPORT = "VR".toUpperCase();

    static final String REPORT_DIR = "ReportDir";

    static final String MAX_THREADS = "MaxThreads";
    static final String THREAD_START_DELAY = "ThreadStartDelay";

    static final String HTML_HTMLTAG = "html.htmltag";
    static final String HTML_BODYTAG = "html.bodytag";
    static final String TABLE_KEEPSPACES = "html.table.keepspaces";
    static final String TABLE_BORDER_DRAW_AROUND_EMPTY = "html.table.border.drawaroundemptycell";
    static final String TABLE_BORDER_WIDTH = "html.table.border.width";
    static final String TABLE_PARAMS = "html.table.params";

    static final String LANG_PARAM = "Lang";

    /**
     * makeFileName fills {0} with the owner and {1} with the name to build a report file prefix.
     */
    static final String OWNER_NAME_PATTERN1 = "{0}_{1}";

    static final String EXT_HTM = "htm";
    static final String EXT_TXT = "txt";

    /**
     * Logger shared by every static method here; main points it at the LogFile parameter and sets
     * the chosen localizer before the greeting is logged.
     */
    public static OutMsg out = new OutMsg(null, true);

    public static void main(String[] args)
    {
        OrderedConfiguration cfg = new OrderedConfiguration();
        try
        {
            // A failure to read the configuration is only logged; startup goes on with whatever
            // cfg holds, so missing required keys surface later in setCfg.
            cfg.init(args);
        }
        catch (IOException ioe)
        {
            out.logEvent("IDS_START_CFG_FILE_ERROR", ioe.getMessage());
        }

        // Set log file
        out.setFile(cfg.getApplicationParam(LOG_FILE));

        //Set default start-up locale
        NLSLocalizator localizator = null;
        // A non-empty Lang asks for that localizer; an empty or absent value, or a lookup that
        // returns null, falls back to the default localizer.
        String langCode = cfg.getApplicationParam(LANG_PARAM);
        if ( (langCode != null) &&
             (langCode.length() > 0) )
        {
            localizator = NLSLocalizator.getLocalizator(langCode);
        }
        if (localizator == null) //including no lang code provided
        {
            localizator = NLSLocalizator.getDefaultLocalizator();
        }
        out.setLocalizator(localizator);

        // Print greetings
        String cfgFile = cfg.getApplicationParam(CFG_FILE);
        // The greeting depends on whether a Config parameter exists: with one, the product name,
        // version and file are logged, otherwise only a no-config event.
        if (cfgFile != null)
        {
            out.logMessage(WER.getResourceString(localizator, "IDS_ProductName") + " " + WER.getResourceString(localizator, "IDS_ProductVersion"));
            out.logEvent("IDS_START_CFG_FILE_DETECTED", cfgFile);
        }
        else
        {
            out.logEvent("IDS_START_NO_CFG_FILE");
        }

        // Main part of the program
        ThreadManager manager = null;
        try
        {
            // Any exception from setup ends the program here, including unchecked ones such as a
            // bad MaxPages number; manager is still null at that point, so the return is needed.
            manager = setCfg(cfg);
        }
        catch (Exception e)
        {
            DebugTracer.errPrintStackTrace(e);
            out.logEvent(e.getMessage());
            out.logEvent("IDS_END_PROGRAM_FAILED");
            return;
        }

        out.logEvent("IDS_START_SECTION_COMPLETED");
        // joinAllThreads waits for the workers, so the finish event is logged only after every
        // queued item has been handled.
        manager.run();
        manager.joinAllThreads();

        // Program is over.
        out.logEvent("IDS_END_PROGRAM_FINISHED");

    }

// ---------------------------------------------------------------------------

    private static ThreadManager setCfg(OrderedConfiguration cfg) throws InitException, QMFException, IOException
    {
        // Each step needs the object built before it: the session comes from the QMF object,
        // report options come from the session, and edit codes and global variables are registered
        // on the QMF object before any query, procedure or catalog object is opened.
        QMF qmf = initQmfApi(cfg);
        Session session = initQMFSession(cfg, qmf);
        ReportOptions options = initReportOptions(cfg, session);

        registerEditCodes(cfg, qmf);
        initGlobalVars(cfg, qmf);

        // ProhibitEmptyValues defaults to false and is handed unchanged to every work item.
        boolean proxibitEmptyValues = cfg.getApplicationParam(PROHIBIT_EMPTY_VALUES, false);
        SynchronizedQueue queue = new SynchronizedQueue();

        fillExecutionQueue(queue, cfg, session, options, proxibitEmptyValues);

        return initMultiThreading(cfg, queue, options);
    }

// ---------------------------------------------------------------------------

    private static void fillExecutionQueue(SynchronizedQueue queue,
                                            OrderedConfiguration cfg,
                                            Session session,
                                            ReportOptions options,
                                            boolean proxibitEmptyValues) throws InitException
    {
        // Turns every ordered parameter into zero or more work items; an entry whose object cannot
        // be found or opened is logged and skipped, while a malformed owner.name value aborts
        // setup.
        int paramsCount = cfg.getOrderedParamsCount();

        // Scratch queue for expanding one catalog object; it is drained completely into the main
        // queue right after each expansion.
        SynchronizedQueue rcQueue = new SynchronizedQueue();
        int offset = QUERY.length();

        String[] params = new String[paramsCount];
        for (int i = 0; i < paramsCount; ++i)
            params[i] = cfg.getOrderedParamNameAt(i);
        // Sort the parameter names
        Arrays.sort(params, ObjNameComparator.getInstance());

        for (int i = 0; i < paramsCount; ++i)
        {
            String name = params[i];
            String value = cfg.getApplicationParam(name, null);

            // An RCOBJECT entry holds a catalog object name; it is looked up on a cloned session
            // and, when found, rewritten as an RCOBJECTID entry so the branch below handles it. If
            // the lookup returns null the name keeps its RCOBJECT prefix and matches none of the
            // branches below, so nothing is queued for it.
            if ( (name.startsWith(RC_OBJECT_NAME)) &&
                 (!name.startsWith(RC_OBJECT )) )
            {
                Object rcWrapper = null;
                String rcPath;
                try
                {
                    rcPath = new RCObjectWrapper(value, InternalSession.getSession(session).getClone()).searchForID();
                }
                catch(Exception e)
                {
                    out.logEvent("IDS_RC_LOAD_FAILED", value, e.getMessage());
                    continue;
                }

                if (rcPath != null)
                {
                    // Only the RCOBJECTID prefix matters to the tests below; the ".1" suffix is
                    // not read again.
                    name  = RC_OBJECT+".1";
                    value = rcPath;
                }
            }

            // An RCOBJECTID entry holds a catalog path; the object is opened, expanded depth-first
            // to its non-folder leaves, and each leaf becomes an RCWrapper.
            if (name.startsWith(RC_OBJECT))
            {
                // RCObject
                RCObject rco = null;
                try
                {
                    rco = initRCObject(cfg, session, value);
                }
                catch(QMFException qmfe)
                {
                    out.logEvent("IDS_RC_LOAD_FAILED", value, qmfe.getMessage());
                    continue;
                }
                try
                {
                    // The opened object is passed as both root and start node so every leaf
                    // inherits the root's directory.
                    fillExecutionQueue(rco, rco, rcQueue);
                    // extract returns null once the scratch queue is empty, which ends the loop.
                    for (Object rcWrapper = rcQueue.extract(); (rcWrapper != null); rcWrapper = rcQueue.extract())
                    {
                        // Every RCWrapper gets the same options instance; unlike queries, no clone
                        // is made.
                        queue.insert(new RCWrapper(options, proxibitEmptyValues, (RCObject)rcWrapper));
                    }
                }
                catch(QMFException qmfe)
                {
                    out.logEvent("IDS_RC_RUN_IMPOSSIBLE", value, qmfe.getMessage());
                    continue;
                }
            }
            else if (name.startsWith(QUERY))
            {
                // The owner.name split sits outside the try, so its InitException escapes this
                // method and fails the whole setup rather than skipping this entry.
                String [] userName = parseOwnerNameProperty(name, value);
                try
                {
                    Query query = new Query(session);
                    query.setOwner(userName[0]);
                    query.setName(userName[1]);
                    query.openFromServer();

                    Report report = null;
                    // Each query gets its own clone of the options so that setting its file name
                    // does not touch the shared defaults.
                    ReportOptions reportOptions = (ReportOptions)options.clone();
                    String filePref = makeFileName(userName);
                    String ext;
                    // Format 0 gives a txt extension and anything else htm; initReportOptions sets
                    // 0, so a query JOE.SALES yields a file named from JOE_SALES with a txt
                    // extension.
                    if (reportOptions.getReportFormat() == 0) ext = EXT_TXT;
                    else ext = EXT_HTM;
                    reportOptions.setFileName(FileNameParser.combineNameAndExtension(filePref, ext));
                    report = new Report(reportOptions, proxibitEmptyValues, query, value);

                    Object formInfo = null;
                    // The form key reuses the query key's suffix: QUERY12 becomes FORM12, and the
                    // form is applied only when that key exists.
                    String nameSuffix = name.substring(offset);
                    String formPropName = FORM + nameSuffix;
                    String formUserName = cfg.getApplicationParam(formPropName, null);
                    if ( formUserName != null )
                    {
                        // A malformed form value also throws InitException and ends setup, while a
                        // form that fails to open drops only this query.
                        userName = parseOwnerNameProperty(formPropName, formUserName);
                        Form form = new Form(session);
                        form.setOwner(userName[0]);
                        form.setName(userName[1]);
                        form.openFromServer();
                        report.setForm(form);
                    }
                    queue.insert(report);
                }
                catch (QMFException qmfe)
                {
                    // Any open failure cancels only this query; the loop continues with the next
                    // parameter.
                    out.logEvent("IDS_RC_LOAD_FAILED", value, qmfe.getMessage());
                    // Report has been canceled
                    continue;
                }
            }
            else if (name.startsWith(PROCEDURE))
            {
                // Procedures are queued with the shared options object, not a clone.
                String [] userName = parseOwnerNameProperty(name, value);
                try
                {
                    Procedure procedure = new Procedure(session);
                    procedure.setOwner(userName[0]);
                    procedure.setName(userName[1]);
                    procedure.openFromServer();
                    queue.insert(new ProcedureWrapper(options, proxibitEmptyValues, procedure, value));
                }
                catch (QMFException qmfe)
                {
                    out.logEvent("IDS_RC_LOAD_FAILED", value, qmfe.getMessage());
                    // Report has been canceled
                    continue;
                }
            }
        }
    }

// ---------------------------------------------------------------------------

    private static void fillExecutionQueue(RCObject root, RCObject rco, SynchronizedQueue queue) throws QMFException
    {
        // Depth-first walk: a non-folder becomes an RCQuery (reused if already one) and is queued;
        // a folder's children are visited in getChildren order.
        if (!rco.isFolder())
        {
            RCQuery rcq = null;
            if (rco instanceof RCQuery) rcq = (RCQuery)rco;
            else rcq = new RCQuery(rco);
            queue.insert(rcq);
        }
        else
        {
            RCFolder fld = null;
            if (rco instanceof RCFolder) fld = (RCFolder)rco;
            else fld = new RCFolder(rco);

            RCObject obs[] = fld.getChildren();

            // The root's directory, when set, is copied onto each child before recursion, so
            // leaves at any depth write into the root's directory.
            String newDir = root.getDirectory();

            for (int i = 0; i < obs.length; i++)
            {
                if (newDir != null)
                    obs[i].setDirectory(newDir);
                fillExecutionQueue(root, obs[i], queue);
            }
        }
    }

// ---------------------------------------------------------------------------

    private static void resetVariablesFromRoot(RCObject obj, RCObject root) throws QMFException
    {
        // Opens obj, then for each variable of root that obj lacks or holds as empty, copies
        // root's value into the Properties returned by obj.getVariables(); for example root
        // A=1,B=2 and obj A="",B=5 give A=1,B=5.
        obj.openFromServer();
        Properties properties = obj.getVariables();
        Properties rootProp = root.getVariables();

        for (Enumeration keys = rootProp.keys(); keys.hasMoreElements();)
        {
            String key = (String)keys.nextElement();
            String rootValue = properties.getProperty(key);
            if ((rootValue == null) || (rootValue.length() == 0))
                properties.put(key, rootProp.getProperty(key));
        }
    }

// ---------------------------------------------------------------------------

    private static QMF initQmfApi(OrderedConfiguration cfg)
                                  throws InitException, QMFException, IOException
    {
        // SDFPath is required; SDFEncoding picks the constructor with an explicit encoding, and
        // Lang is passed as the locale even when absent.
        String sdfPath = getRequiredParam(cfg, SDF_PATH);
        String encoding = cfg.getApplicationParam(SDF_FILE_ENCODING, null);
        String reportDir = cfg.getApplicationParam(REPORT_DIR, null);

        String locale = cfg.getApplicationParam(LANG_PARAM);
        QMF qmf = null;
        try
        {
            if(encoding==null)
            {
                qmf = new QMF(sdfPath, locale);
                out.logEvent("IDS_QMF_INIT_FROM", sdfPath);
            }
            else
            {
                qmf = new QMF(sdfPath, locale, encoding);
                out.logEvent("IDS_QMF_INIT_FROM", sdfPath);
            }
            // ReportDir, when given, becomes the QMF current directory for the whole run.
            if (reportDir != null)
                qmf.setCurrentDirectory(reportDir);
        }
        catch(QMFException qmfe)
        {
            out.logEvent("IDS_QMF_INIT_FAILED", qmfe.getMessage());
            // The failure is logged here and rethrown so main also reports that the program
            // failed.
            throw qmfe;
        }
        return qmf;
    }

// ---------------------------------------------------------------------------

    private static Session initQMFSession(OrderedConfiguration cfg, QMF qmf) throws QMFException, InitException
    {
        // Server name and catalog user and password are required and a missing one throws
        // InitException.
        String serverName = getRequiredParam(cfg, SERVER_NAME);
        String dbUser = getRequiredParam(cfg, CATALOG_USER_ID);
        String dbPassword = getRequiredParam(cfg, CATALOG_USER_PWD);

        String dataUser = cfg.getApplicationParam(DATA_USER_ID, null);
        String dataPassword = cfg.getApplicationParam(DATA_USER_PWD, null);

        Session result;
        // The separate data credentials are used only when both are present; a data user without a
        // password, or the reverse, is ignored.
        if ((dataUser != null) && (dataPassword != null))
            result = qmf.createSession(serverName, dbUser, dbPassword, dataUser, dataPassword);
        else
            result = qmf.createSession(serverName, dbUser, dbPassword);
        return result;
    }


// ---------------------------------------------------------------------------

    private static ReportOptions initReportOptions(OrderedConfiguration cfg, Session session) throws IOException
    {
        // Defaults when keys are absent: empty text page break, "<br><hr><br>" HTML page break, no
        // page padding, column headings included.
        String textPageBreak = cfg.getApplicationParam(TEXT_PAGE_BREAK, "");
        String htmlPageBreak = cfg.getApplicationParam(HTML_PAGE_BREAK, "<br><hr><br>");
         boolean pagePadding =  cfg.getApplicationParam(PAGE_PADDING, false);
        boolean includeHeadings = cfg.getApplicationParam(INCLUDE_HEADINGS, true);

        String htmlFileName =          cfg.getApplicationParam(HTML_TAGS_FILE, null);
        String maxPages =              cfg.getApplicationParam(MAX_PAGES, null);
         String localeIdParam =          cfg.getApplicationParam(LOCALE, null);
         ReportOptions options = new ReportOptions(session);

        // An unparseable Locale value gives null, so the options keep their own locale.
        if(localeIdParam!=null)
            {
                Locale locale = getLocaleFromString(localeIdParam);
                if(locale!=null)
                    options.setLocale(locale);
            }
        options.setDrawBorderAroundEmptyCells(true);
        // Report format 0 is fixed here; fillExecutionQueue maps it to the txt extension.
        options.setReportFormat(0);

        options.setPageTextSeparator   (textPageBreak);
        options.setPageHtmlSeparator   (htmlPageBreak);
        options.setFillPageWithBlankLines(pagePadding);
        options.setIncludeColumnHeadings(includeHeadings);
        // MaxPages must be an integer; parseInt throws NumberFormatException otherwise, which main
        // treats as a setup failure.
        if(maxPages!=null)
            options.setMaxPages(Integer.parseInt(maxPages));

         // Without an HtmlTagsFile the Configuration stays empty, so the defaults apply: empty
         // html and body tag parameters, spaces kept, border width 0 and no extra table
         // parameters.
         Configuration boundHtmlFile = new Configuration();
         if(htmlFileName != null)
            boundHtmlFile.fillPropertiesFromFile(htmlFileName);
        String htmConfigHtml =         boundHtmlFile.getApplicationParam(HTML_HTMLTAG, "");
         String htmConfigBody =         boundHtmlFile.getApplicationParam(HTML_BODYTAG, "");
        boolean keepspaces =           boundHtmlFile.getApplicationParam(TABLE_KEEPSPACES, true);
        boundHtmlFile.getApplicationParam(TABLE_BORDER_DRAW_AROUND_EMPTY, true);
         int     borderWidth =           boundHtmlFile.getApplicationParam(TABLE_BORDER_WIDTH, 0);
        String tableTagParams =      boundHtmlFile.getApplicationParam(TABLE_PARAMS, "");

         options.setHtmlTagParameters(htmConfigHtml);
         options.setBodyTagParameters(htmConfigBody);
        options.setKeepSpacesInTable(keepspaces);
        options.setTableBorderWidth(borderWidth);
        options.setTableTagParameters(tableTagParams);
        return options;
    }

// ---------------------------------------------------------------------------

    private static void registerEditCodes(OrderedConfiguration cfg, QMF qmf)
    {
        String editCode;
        // EditCodes is split on ';' or ',' with empty tokens dropped, so "A;B,,C" registers A, B
        // and C; each failure is logged with its code and the loop moves on.
        String codes = cfg.getApplicationParam(EDIT_CODES, "");
        StringTokenizer tokenizer = new StringTokenizer(codes, ";,");
        editCode = null;
        while (tokenizer.hasMoreTokens())
        {
            try
            {
                editCode = tokenizer.nextToken();
                qmf.registerEditCode(editCode);
            }
            catch(QMFException qmfe)
            {
                out.logEvent("IDS_EDIT_CODE_REG_FAILED", editCode, qmfe.getMessage());
            }
            catch(ClassNotFoundException cnfe)
            {
                out.logEvent("IDS_EDIT_CODE_REG_FAILED", editCode, cnfe.getMessage());
            }
        }
    }

// ---------------------------------------------------------------------------

    private static void initGlobalVars(OrderedConfiguration cfg, QMF qmf) throws IOException, QMFException
    {
        // Runs only when GlobalVars names a non-empty file; the properties read from it are passed
        // to the QMF object with setGlobalVariables.
        String assignedVars = cfg.getApplicationParam(GLOBAL_VAR_FILE, null);
        if ( (assignedVars != null) && (assignedVars.length() > 0) )
        {
            qmf.getGlobalVariables();
            if ( (assignedVars != null) &&
                 (assignedVars.length() > 0) )
            {
                Configuration varCfg = new Configuration();
                varCfg.fillPropertiesFromFile(assignedVars);
                qmf.setGlobalVariables(varCfg.getParamsAsProperties());
            }
        }
    }

// ---------------------------------------------------------------------------

    private static RCObject initRCObject(OrderedConfiguration cfg, Session session, String path)
                                                        throws QMFException, InitException
    {
        // Opens the catalog object at path and, when ReportDir is set, assigns that directory
        // after opening.
        String reportDir = cfg.getApplicationParam(REPORT_DIR, null);

        RCObject object = new RCObject(session);
        object.setPath(path);
        object.openFromServer();
        if (reportDir != null)
            object.setDirectory(reportDir);
        return object;
    }

// ---------------------------------------------------------------------------

    private static ThreadManager initMultiThreading(OrderedConfiguration cfg, SynchronizedQueue qmfQueue, ReportOptions options)
    {
        // Defaults to 10 threads and a start delay of 2000 when the keys are absent.
        int maxThreads = cfg.getApplicationParam(MAX_THREADS, 10);
        int startDelay = cfg.getApplicationParam(THREAD_START_DELAY, 2000);

        return new ThreadManager(maxThreads, startDelay, qmfQueue, options);
    }

// ---------------------------------------------------------------------------

    private static String getRequiredParam(OrderedConfiguration cfg, String name)
                                            throws InitException
    {
        // Only null counts as missing, so an empty value passes; the error message uses the
        // default localizer, not the one chosen from Lang.
        String value = cfg.getApplicationParam(name, null);
        if (value == null)
        {
            NLSLocalizator defaultLoc = NLSLocalizator.getDefaultLocalizator();
            String reason = Messages.getResourceString(defaultLoc, "IDS_PARAMETER_MISSED", name);
            throw new InitException(reason);
        }
        return value;
    }

// ---------------------------------------------------------------------------

    static String[] parseOwnerNameProperty(String name, String value) throws InitException
    {
        // search for separator
        String[] result = null;
        // A split failure whose reason is 1 becomes an InitException whose message names the
        // property and its value; on success the owner and name pair is returned.
        try
        {
            result = splitOwnerName(value);
        }
        catch (InitException ex)
        {
            if (ex.getReason() == 1)
            {
                NLSLocalizator defaultLoc = NLSLocalizator.getDefaultLocalizator();
                String mess = Messages.getResourceString(defaultLoc, "IDS_INVALID_VALUE", name, value);
                throw new InitException(mess);
            }
        }
        return result;
    }

// ---------------------------------------------------------------------------

    static String[] splitOwnerName(String ownerAndName) throws InitException
    {
        // Splits at the first '.' outside double quotes, each quote toggling the quoted state; for
        // "A.B".SALES the dot at index 5 gives owner "A.B" and name SALES before dequoting, and
        // JOE.X.Y gives JOE and X.Y. No such dot, or a dot as the last character, throws.
        boolean outOfQuote = true;
        char c;
        int i, dotPosition, len;
        String[] result = new String[2];
        len = ownerAndName.length();
        dotPosition = -1;
        for (i = 0; i < len; i++)
        {
            c = ownerAndName.charAt(i);
            if (c == '\"') outOfQuote = !outOfQuote;
            else
            if (outOfQuote && (c == '.'))
            {
                dotPosition = i;
                break;
            }
        }

        if ( (dotPosition == -1) ||
             (dotPosition+1 >= len) )
            throw new InitException(InitException.ERR_OWNER_NAME_SPLIT_FAILED);
        String owner = ownerAndName.substring(0, dotPosition);
        String name = ownerAndName.substring(dotPosition+1);
        result[0] = StringUtils.dequoteString(owner, "\"");
        result[1] = StringUtils.dequoteString(name, "\"");
        return result;
    }

// ---------------------------------------------------------------------------
    private static Locale getLocaleFromString(String locale)
    {
        // Takes the first two characters as the language and, when the string has at least four,
        // characters 3 to 4 upper-cased as the country: "en_us" gives en and US, "fr" gives fr
        // with no country, and fewer than two characters give null.
        if(locale==null)
            return null;
        if(locale.length()<2)
            return null;
        int length = locale.length();
        String language=locale.substring(0,2);
        String country;
        if(length<4)
            country = "";
        else
            country = locale.substring(3,5).toUpperCase();
        return new Locale(language,country);
    }

// ---------------------------------------------------------------------------
    private static String makeFileName( String[] userName )
    {
        // Formats owner and name with OWNER_NAME_PATTERN1, then passes the result through
        // FileUtils.buildValidFileNameFrom so it can be used as a file name.
        return FileUtils.buildValidFileNameFrom(
            MessageFormatter.format(OWNER_NAME_PATTERN1, userName[0], userName[1])  );
    }

// ---------------------------------------------------------------------------
}
