package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.codec.Base64Codec;
import com.ibm.qmf.util.struct.AdvancedProperties;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpSession;

/**
 * Options of one web user. They are kept per options GUID (the "recent" cookie) in the file
 * <GUID>.properties of the options directory, over the defaults of AllUsers.properties there;
 * the language is detected from the browser's Accept-Language header unless chosen. Remembered
 * passwords are written encrypted with the key of the file logon.key there.
 */
public class WebUserOptions extends QMFOptions {

    private static final String ALL_USERS_FILE_NAME = "AllUsers.properties";   //$NON-NLS-1$
    private static final String ACCESS_FILE_NAME = "access.properties";        //$NON-NLS-1$
    private static final String OPTIONS_FILE_EXT = ".properties";              //$NON-NLS-1$
    private static final String KEY_FILE_NAME = "logon.key";                   //$NON-NLS-1$
    private static final String PASSWORD_PREFIX = "{AES}";                     //$NON-NLS-1$
    private static final String PASSWORD_CIPHER = "AES/GCM/NoPadding";         //$NON-NLS-1$

    private static final String PN_HttpEncoding = "web.http.encoding";         //$NON-NLS-1$
    private static final String PN_LastUsedServer = "web.lastused.server";     //$NON-NLS-1$
    private static final String PN_LastUsedOwner = "web.lastused.owner";       //$NON-NLS-1$
    private static final String PN_LastUsedName = "web.lastused.name";         //$NON-NLS-1$
    private static final String PN_RunImmediately = "web.run.immediately";     //$NON-NLS-1$
    private static final String PN_IncludeQueries = "web.list.queries";        //$NON-NLS-1$
    private static final String PN_IncludeTables = "web.list.tables";          //$NON-NLS-1$
    private static final String PN_IncludeForms = "web.list.forms";            //$NON-NLS-1$
    private static final String PN_IncludeProcs = "web.list.procs";            //$NON-NLS-1$
    private static final String PN_ExplorerTab = "web.explorer.tab";          //$NON-NLS-1$
    private static final String PN_StdExplorerTab = "web.explorer.tab.std";    //$NON-NLS-1$
    private static final String PN_CustomizeTab = "web.customize.tab";         //$NON-NLS-1$
    private static final String PN_ExplorerWidth = "web.explorer.width";       //$NON-NLS-1$
    private static final String PN_RcExplorerWidth = "web.rcexplorer.width";   //$NON-NLS-1$
    private static final String PN_AdminWidth = "web.admin.width";             //$NON-NLS-1$
    private static final String PN_PreviewRowLimit = "web.preview.rows";       //$NON-NLS-1$
    private static final String PN_LogonServers = "web.logon.servers";         //$NON-NLS-1$
    private static final String PN_LogonPrefix = "web.logon.";                 //$NON-NLS-1$

    private String m_strGUID;
    private boolean m_bCookiesSupportKnown = false;
    private boolean m_bCookiesSupported = false;
    private String m_strAcceptLanguage;
    private String m_strUserAgent;
    private String m_strHttpEncoding = "";                                     //$NON-NLS-1$
    private long m_lLoadedTime = 0;

    private String m_strLastUsedServer = "";                                   //$NON-NLS-1$
    private String m_strLastUsedOwner = "";                                    //$NON-NLS-1$
    private String m_strLastUsedName = "";                                     //$NON-NLS-1$
    private boolean m_bRunImmediately = false;
    private boolean m_bIncludeQueries = true;
    private boolean m_bIncludeTables = true;
    private boolean m_bIncludeForms = true;
    private boolean m_bIncludeProcs = true;
    private int m_iLastVisitedExplorerTab = 0;
    private int m_iLastVisitedStandardExplorerTab = 0;
    private String m_strLastVisitedCustomizeTab = "custappear";                //$NON-NLS-1$
    private int m_iExplorerWidth = 250;
    private int m_iRcExplorerWidth = 250;
    private int m_iAdminActionsWindowWidth = 250;
    private int m_iPreviewRowLimit = 100;
    /** Saved logon info by upper-cased server name. */
    private Hashtable m_logons = new Hashtable();

    public WebUserOptions(WebSessionContext context) {
        super(context);
    }

    public Object clone() {
        WebUserOptions copy = (WebUserOptions) super.clone();
        copy.m_logons = (Hashtable) m_logons.clone();
        return copy;
    }

    private WebAppContext getWebAppContext() {
        return (WebAppContext) getApplicationContext();
    }

    // ------------------------------------------------------------------ language and encoding

    /** Chooses the UI language by name; an empty name means detection from the browser. */
    public void forceLocalizator(String strLang, WebSessionContext context) {
        if (setLocalizatorName(strLang))
            return;
        NLSLocalizator lz = findLocalizator(strLang.trim());
        if (lz != null)
            setLocalizatorName(lz.getPrimaryName());
    }

    /** The localizator of the ISO language code (as in "en" or "de-CH"), or null. */
    private static NLSLocalizator findLocalizator(String strLang) {
        int iDash = strLang.indexOf('-');
        if (iDash >= 0)
            strLang = strLang.substring(0, iDash);
        if (strLang.length() == 0 || strLang.equals("*"))                      //$NON-NLS-1$
            return null;
        for (int i = 0, n = NLSLocalizator.getLocalizatorsCount(); i < n; i++) {
            NLSLocalizator lz = NLSLocalizator.getLocalizator(i);
            Locale locale = lz.getPrimaryCountryLocale();
            if (locale != null && strLang.equalsIgnoreCase(locale.getLanguage()))
                return lz;
        }
        return null;
    }

    public void setRequestParameters(String strAcceptLanguage, String strUserAgent) {
        m_strAcceptLanguage = strAcceptLanguage;
        m_strUserAgent = strUserAgent;
        if (getLocalizatorName().length() == 0)
            setLocalizator(autodetectLocalizator());
    }

    /** The first language of the Accept-Language header that has a localizator. */
    protected NLSLocalizator autodetectLocalizator() {
        if (m_strAcceptLanguage != null) {
            StringTokenizer st = new StringTokenizer(m_strAcceptLanguage, ","); //$NON-NLS-1$
            while (st.hasMoreTokens()) {
                String strLang = st.nextToken();
                int iSemi = strLang.indexOf(';');
                if (iSemi >= 0)
                    strLang = strLang.substring(0, iSemi);
                NLSLocalizator lz = findLocalizator(strLang.trim());
                if (lz != null)
                    return lz;
            }
        }
        return super.autodetectLocalizator();
    }

    /** Reloads the options when another session of the same user has saved them since. */
    public void checkLocalizatorChanges(HttpSession session) {
        File file = getOptionsFile();
        if (file != null && isCookiesSupported() && file.lastModified() > m_lLoadedTime) {
            try {
                load(-1);
            } catch (IOException e) {
            }
            setRequestParameters(m_strAcceptLanguage, m_strUserAgent);
        }
    }

    /** The page encoding: the chosen one, else UTF-8. */
    public NLSEncodingData getRealHttpEncoding() {
        NLSEncodingData enc = null;
        if (m_strHttpEncoding != null && m_strHttpEncoding.length() != 0)
            enc = NLSManager.getEncodingData(m_strHttpEncoding);
        return enc != null ? enc : NLSManager.UTF8;
    }

    public void setHttpEncoding(String strEncoding, WebSessionContext context) {
        m_strHttpEncoding = (strEncoding == null) ? "" : strEncoding;          //$NON-NLS-1$
        ((com.ibm.qmf.qmflib.QMFSessionContext) context).setOutputEncoding(getRealHttpEncoding());
    }

    // ------------------------------------------------------------------ identity and cookies

    public void createGUID() {
        m_strGUID = UUID.randomUUID().toString();
    }

    public String getGUID() {
        return m_strGUID;
    }

    public void setGUID(String strGUID) {
        m_strGUID = strGUID;
    }

    public void supportCookies(boolean bSupported) {
        m_bCookiesSupported = bSupported;
        m_bCookiesSupportKnown = true;
    }

    public boolean isCookiesSupported() {
        return m_bCookiesSupported;
    }

    public boolean isCookiesSupportKnown() {
        return m_bCookiesSupportKnown;
    }

    /** Records an access of these options for the access log. */
    public void touch() {
        AccessManager manager = AccessManager.getInstance(getWebAppContext().getOptionsDir());
        if (manager != null && m_strGUID != null)
            manager.touch(m_strGUID);
    }

    // ------------------------------------------------------------------ persistence

    private File getOptionsFile() {
        File dir = getWebAppContext().getOptionsDir();
        if (dir == null || m_strGUID == null || !OptionsFileFilter.isGUID(m_strGUID))
            return null;
        return new File(dir, m_strGUID + OPTIONS_FILE_EXT);
    }

    /** Loads the given option groups (-1: all) from AllUsers.properties and the user's file. */
    public synchronized void load(int groups) throws IOException {
        File dir = getWebAppContext().getOptionsDir();
        if (dir == null)
            return;
        AdvancedProperties defaults = new AdvancedProperties();
        File fileAll = new File(dir, ALL_USERS_FILE_NAME);
        if (fileAll.isFile())
            defaults.load(fileAll, NLSManager.UTF8.getJavaEncodingName(), null);
        AdvancedProperties props = new AdvancedProperties(defaults);
        File file = getOptionsFile();
        if (file != null && file.isFile()) {
            m_lLoadedTime = file.lastModified();
            props.load(file, NLSManager.UTF8.getJavaEncodingName(), null);
        }
        fromProperties(props, groups);
    }

    /** Saves the given option groups (-1: all) into the user's file, keeping the others. */
    public synchronized void save(int groups) throws IOException {
        File file = getOptionsFile();
        if (file == null)
            return;
        AdvancedProperties props = new AdvancedProperties();
        if (file.isFile())
            props.load(file, NLSManager.UTF8.getJavaEncodingName(), null);
        toProperties(props, groups);
        props.save(file, NLSManager.UTF8.getJavaEncodingName(), null);
        m_lLoadedTime = file.lastModified();
    }

    public void toProperties(AdvancedProperties aprp, int saveGroups) {
        super.toProperties(aprp, saveGroups);
        if ((saveGroups & PS_QRES) != 0)
            aprp.put(PN_PreviewRowLimit, m_iPreviewRowLimit, null);
        if ((saveGroups & PS_NLSOptions) != 0)
            aprp.put(PN_HttpEncoding, m_strHttpEncoding, null);
        if ((saveGroups & PS_User) != 0) {
            aprp.put(PN_LastUsedServer, m_strLastUsedServer, null);
            aprp.put(PN_LastUsedOwner, m_strLastUsedOwner, null);
            aprp.put(PN_LastUsedName, m_strLastUsedName, null);
            aprp.put(PN_RunImmediately, m_bRunImmediately, null);
            aprp.put(PN_IncludeQueries, m_bIncludeQueries, null);
            aprp.put(PN_IncludeTables, m_bIncludeTables, null);
            aprp.put(PN_IncludeForms, m_bIncludeForms, null);
            aprp.put(PN_IncludeProcs, m_bIncludeProcs, null);
            aprp.put(PN_ExplorerTab, m_iLastVisitedExplorerTab, null);
            aprp.put(PN_StdExplorerTab, m_iLastVisitedStandardExplorerTab, null);
            aprp.put(PN_CustomizeTab, m_strLastVisitedCustomizeTab, null);
            aprp.put(PN_ExplorerWidth, m_iExplorerWidth, null);
            aprp.put(PN_RcExplorerWidth, m_iRcExplorerWidth, null);
            aprp.put(PN_AdminWidth, m_iAdminActionsWindowWidth, null);
            StringBuffer sbServers = new StringBuffer();
            for (Enumeration e = m_logons.keys(); e.hasMoreElements();) {
                String strServer = (String) e.nextElement();
                QMFLogonInfo info = (QMFLogonInfo) m_logons.get(strServer);
                if (sbServers.length() > 0)
                    sbServers.append('\n');
                sbServers.append(strServer);
                aprp.put(PN_LogonPrefix + strServer + ".user", info.getUserLogin(), null);          //$NON-NLS-1$
                aprp.put(PN_LogonPrefix + strServer + ".password", encryptPassword(info.getUserPassword()), null);   //$NON-NLS-1$
                aprp.put(PN_LogonPrefix + strServer + ".extuser", info.getCatalogueLogin(), null);  //$NON-NLS-1$
                aprp.put(PN_LogonPrefix + strServer + ".extpassword", encryptPassword(info.getCataloguePassword()), null); //$NON-NLS-1$
            }
            aprp.put(PN_LogonServers, sbServers.toString(), null);
        }
    }

    public void fromProperties(AdvancedProperties aprp, int saveGroups) {
        super.fromProperties(aprp, saveGroups);
        if ((saveGroups & PS_QRES) != 0)
            m_iPreviewRowLimit = aprp.get(PN_PreviewRowLimit, m_iPreviewRowLimit);
        if ((saveGroups & PS_NLSOptions) != 0)
            m_strHttpEncoding = aprp.get(PN_HttpEncoding, m_strHttpEncoding);
        if ((saveGroups & PS_User) != 0) {
            m_strLastUsedServer = aprp.get(PN_LastUsedServer, m_strLastUsedServer);
            m_strLastUsedOwner = aprp.get(PN_LastUsedOwner, m_strLastUsedOwner);
            m_strLastUsedName = aprp.get(PN_LastUsedName, m_strLastUsedName);
            m_bRunImmediately = aprp.get(PN_RunImmediately, m_bRunImmediately);
            m_bIncludeQueries = aprp.get(PN_IncludeQueries, m_bIncludeQueries);
            m_bIncludeTables = aprp.get(PN_IncludeTables, m_bIncludeTables);
            m_bIncludeForms = aprp.get(PN_IncludeForms, m_bIncludeForms);
            m_bIncludeProcs = aprp.get(PN_IncludeProcs, m_bIncludeProcs);
            m_iLastVisitedExplorerTab = aprp.get(PN_ExplorerTab, m_iLastVisitedExplorerTab);
            m_iLastVisitedStandardExplorerTab = aprp.get(PN_StdExplorerTab, m_iLastVisitedStandardExplorerTab);
            m_strLastVisitedCustomizeTab = aprp.get(PN_CustomizeTab, m_strLastVisitedCustomizeTab);
            m_iExplorerWidth = aprp.get(PN_ExplorerWidth, m_iExplorerWidth);
            m_iRcExplorerWidth = aprp.get(PN_RcExplorerWidth, m_iRcExplorerWidth);
            m_iAdminActionsWindowWidth = aprp.get(PN_AdminWidth, m_iAdminActionsWindowWidth);
            String strServers = aprp.get(PN_LogonServers, "");                 //$NON-NLS-1$
            StringTokenizer st = new StringTokenizer(strServers, "\n");        //$NON-NLS-1$
            while (st.hasMoreTokens()) {
                String strServer = st.nextToken().trim();
                if (strServer.length() == 0)
                    continue;
                QMFLogonInfo info = new QMFLogonInfo(
                    aprp.get(PN_LogonPrefix + strServer + ".user", ""),        //$NON-NLS-1$ //$NON-NLS-2$
                    decryptPassword(aprp.get(PN_LogonPrefix + strServer + ".password", ""))); //$NON-NLS-1$ //$NON-NLS-2$
                info.setCatalogueLoginInfo(
                    aprp.get(PN_LogonPrefix + strServer + ".extuser", ""),     //$NON-NLS-1$ //$NON-NLS-2$
                    decryptPassword(aprp.get(PN_LogonPrefix + strServer + ".extpassword", "")));//$NON-NLS-1$ //$NON-NLS-2$
                m_logons.put(strServer, info);
            }
        }
    }

    // ------------------------------------------------------------------ saved passwords

    /** The key of the saved passwords: a random AES key in logon.key of the options directory. */
    private SecretKeySpec getPasswordKey() throws IOException, GeneralSecurityException {
        File dir = getWebAppContext().getOptionsDir();
        if (dir == null)
            throw new IOException(KEY_FILE_NAME);
        File file = new File(dir, KEY_FILE_NAME);
        synchronized (WebUserOptions.class) {
            if (!file.isFile())
                Files.write(file.toPath(), KeyGenerator.getInstance("AES").generateKey().getEncoded()); //$NON-NLS-1$
            return new SecretKeySpec(Files.readAllBytes(file.toPath()), "AES");  //$NON-NLS-1$
        }
    }

    /**
     * A password as the options file keeps it: its random 12-byte IV and cipher text after the prefix;
     * empty (not remembered) when it cannot be encrypted.
     */
    private String encryptPassword(String strPassword) {
        if (strPassword == null || strPassword.length() == 0)
            return strPassword;
        try {
            Cipher cipher = Cipher.getInstance(PASSWORD_CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, getPasswordKey());
            byte[] iv = cipher.getIV();
            byte[] text = cipher.doFinal(strPassword.getBytes("UTF-8"));          //$NON-NLS-1$
            byte[] data = new byte[iv.length + text.length];
            System.arraycopy(iv, 0, data, 0, iv.length);
            System.arraycopy(text, 0, data, iv.length, text.length);
            return PASSWORD_PREFIX + Base64Codec.encode(data);
        } catch (Exception e) {
            return "";                                                          //$NON-NLS-1$
        }
    }

    /**
     * A password from the options file. One written before passwords were encrypted is taken as
     * it is; one that the key does not open (another key) is empty, so it is asked for again.
     */
    private String decryptPassword(String strSaved) {
        if (!strSaved.startsWith(PASSWORD_PREFIX))
            return strSaved;
        try {
            byte[] data = Base64Codec.decode(strSaved.substring(PASSWORD_PREFIX.length()));
            Cipher cipher = Cipher.getInstance(PASSWORD_CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, getPasswordKey(), new GCMParameterSpec(128, data, 0, 12));
            return new String(cipher.doFinal(data, 12, data.length - 12), "UTF-8"); //$NON-NLS-1$
        } catch (Exception e) {
            return "";                                                          //$NON-NLS-1$
        }
    }

    // ------------------------------------------------------------------ logon info

    /** The saved logon of the server; an empty one when none is saved. */
    public QMFLogonInfo getLogonInfo(String strServer) {
        QMFLogonInfo info = (strServer == null) ? null
            : (QMFLogonInfo) m_logons.get(strServer.toUpperCase());
        return info != null ? info : new QMFLogonInfo("", "");                 //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** Saves the user names of the logon, and its passwords only when asked to. */
    public void setLogonInfo(QMFLogonInfoEx info, boolean bRememberPassword) {
        if (info == null)
            return;
        QMFLogonInfo saved = new QMFLogonInfo(info.getUserLogin(),
            bRememberPassword ? info.getUserPassword() : "");                  //$NON-NLS-1$
        saved.setCatalogueLoginInfo(info.getCatalogueLogin(),
            bRememberPassword ? info.getCataloguePassword() : "");             //$NON-NLS-1$
        m_logons.put(info.getServerName().toUpperCase(), saved);
        if (isCookiesSupported()) {
            try {
                save(PS_User);
            } catch (IOException e) {
            }
        }
    }

    // ------------------------------------------------------------------ simple settings

    public String getLastUsedServer() { return m_strLastUsedServer; }
    public void setLastUsedServer(String s) { m_strLastUsedServer = (s == null) ? "" : s; }     //$NON-NLS-1$
    public String getLastUsedOwner() { return m_strLastUsedOwner; }
    public void setLastUsedOwner(String s) { m_strLastUsedOwner = (s == null) ? "" : s; }       //$NON-NLS-1$
    public String getLastUsedName() { return m_strLastUsedName; }
    public void setLastUsedName(String s) { m_strLastUsedName = (s == null) ? "" : s; }         //$NON-NLS-1$
    public boolean isRunImmediately() { return m_bRunImmediately; }
    public void setRunImmediately(boolean b) { m_bRunImmediately = b; }
    public boolean getIncludeQueries() { return m_bIncludeQueries; }
    public void setIncludeQueries(boolean b) { m_bIncludeQueries = b; }
    public boolean getIncludeTables() { return m_bIncludeTables; }
    public void setIncludeTables(boolean b) { m_bIncludeTables = b; }
    public boolean getIncludeForms() { return m_bIncludeForms; }
    public void setIncludeForms(boolean b) { m_bIncludeForms = b; }
    public boolean getIncludeProcs() { return m_bIncludeProcs; }
    public void setIncludeProcs(boolean b) { m_bIncludeProcs = b; }
    public int getLastVisitedExplorerTab() { return m_iLastVisitedExplorerTab; }
    public void setLastVisitedExplorerTab(int i) { m_iLastVisitedExplorerTab = i; }
    public int getLastVisitedStandardExplorerTab() { return m_iLastVisitedStandardExplorerTab; }
    public void setLastVisitedStandardExplorerTab(int i) { m_iLastVisitedStandardExplorerTab = i; }
    public String getLastVisitedCustomizeTab() { return m_strLastVisitedCustomizeTab; }
    public void setLastVisitedCustomizeTab(String s) { m_strLastVisitedCustomizeTab = s; }
    public int getPreviewRowLimit() { return m_iPreviewRowLimit; }
    public void setPreviewRowLimit(int i) { m_iPreviewRowLimit = i; }
    public int getExplorerWidth() { return m_iExplorerWidth; }
    public void setExplorerWidth(int i) { m_iExplorerWidth = i; }
    public int getRcExplorerWidth() { return m_iRcExplorerWidth; }
    public void setRcExplorerWidth(int i) { m_iRcExplorerWidth = i; }
    public int getAdminActionsWindowWidth() { return m_iAdminActionsWindowWidth; }
    public void setAdminActionsWindowWidth(int i) { m_iAdminActionsWindowWidth = i; }

    // ================================================================== nested types

    /** Selects the per-user options files (<GUID>.properties) of the options directory. */
    public static class OptionsFileFilter implements FileFilter {
        public boolean accept(File file) {
            String strName = file.getName();
            if (!file.isFile() || !strName.endsWith(OPTIONS_FILE_EXT))
                return false;
            return isGUID(strName.substring(0, strName.length() - OPTIONS_FILE_EXT.length()));
        }

        static boolean isGUID(String s) {
            try {
                return UUID.fromString(s).toString().equalsIgnoreCase(s);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
    }

    /**
     * Keeps the access log (access.properties: GUID = time of last access) of an options
     * directory; deletes the options files of users not seen for a long time.
     */
    public static class AccessManager {
        /** Options of users not seen for as long as the cookie lives are deleted. */
        private static final long EXPIRATION = 60L * 24 * 60 * 60 * 1000;
        private static final Hashtable INSTANCES = new Hashtable();

        private final File m_dir;
        private final AdvancedProperties m_log = new AdvancedProperties();
        private boolean m_bModified = false;

        static AccessManager getInstance(File dir) {
            if (dir == null)
                return null;
            synchronized (INSTANCES) {
                AccessManager manager = (AccessManager) INSTANCES.get(dir);
                if (manager == null) {
                    manager = new AccessManager(dir);
                    INSTANCES.put(dir, manager);
                    Thread cleaner = new WebUserOptionsClosure(manager);
                    cleaner.setDaemon(true);
                    cleaner.start();
                    Thread saver = new WebUserOptionsClosure2(manager);
                    saver.setDaemon(true);
                    saver.start();
                }
                return manager;
            }
        }

        private AccessManager(File dir) {
            m_dir = dir;
            File file = new File(m_dir, ACCESS_FILE_NAME);
            if (file.isFile()) {
                try {
                    m_log.load(file, NLSManager.UTF8.getJavaEncodingName(), null);
                } catch (IOException e) {
                }
            }
        }

        synchronized void touch(String strGUID) {
            m_log.put(strGUID, System.currentTimeMillis(), null);
            m_bModified = true;
        }

        /** Deletes the options files whose users have not been seen within the expiration time. */
        void delete() {
            File[] files = m_dir.listFiles(new OptionsFileFilter());
            if (files == null)
                return;
            long lNow = System.currentTimeMillis();
            for (int i = 0; i < files.length; i++) {
                String strName = files[i].getName();
                String strGUID = strName.substring(0, strName.length() - OPTIONS_FILE_EXT.length());
                long lAccess;
                synchronized (this) {
                    lAccess = m_log.get(strGUID, files[i].lastModified());
                }
                if (lNow - lAccess > EXPIRATION && files[i].delete()) {
                    synchronized (this) {
                        m_log.remove(strGUID);
                        m_bModified = true;
                    }
                }
            }
        }

        /** Writes the access log when it changed since the last write. */
        synchronized void saveLogIfRequired() {
            if (!m_bModified)
                return;
            try {
                m_log.save(new File(m_dir, ACCESS_FILE_NAME), NLSManager.UTF8.getJavaEncodingName(), null);
                m_bModified = false;
            } catch (IOException e) {
            }
        }
    }
}
