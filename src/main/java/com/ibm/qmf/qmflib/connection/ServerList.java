package com.ibm.qmf.qmflib.connection;

import com.ibm.qmf.sq.SQExecutionMode;
import com.ibm.qmf.util.IniParser;
import java.io.IOException;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * The list of known servers, read from a server definition file.
 * <p>
 * The file is an INI file with one section per server; the section name is the server name.
 * Keys (case-insensitive, no blanks around '='; values are trimmed):
 * <pre>
 * DRIVER=             JDBC driver class, or JNDI / JNDI_REF (the URL is then a JNDI name)
 * URL=                JDBC URL
 * CATALOG_SERVER=     name of the server that holds the catalog; default: this server;
 *                     empty: no catalog
 * CATALOG_ID=         catalog id, default 0 (above 0: extended catalog)
 * COLLECTION_ID=      collection of the bound packages, default NULLID
 * ENCODING=           encoding of the server data
 * CATALOG_ENCODING=   encoding of the objects saved in the catalog
 * EXECUTION_MODE=     STATIC, DYNAMIC or AUTO (default)
 * GOVERNOR_BUFFER1= ... GOVERNOR_BUFFER5=   default governor schedule buffers
 * STRING_DELIMITER=   string delimiter of the SQL
 * DECIMAL_DELIMITER=  decimal delimiter
 * SAVE_PASSWORD=      YES/NO (TRUE/FALSE): whether users may save their passwords
 * </pre>
 * Servers are kept in the order of their names; names are compared ignoring case.
 */
public class ServerList
{
    public static final String KEY_DRIVER = "DRIVER"; //$NON-NLS-1$
    public static final String KEY_URL = "URL"; //$NON-NLS-1$
    public static final String KEY_CATALOG_SERVER = "CATALOG_SERVER"; //$NON-NLS-1$
    public static final String KEY_CATALOG_ID = "CATALOG_ID"; //$NON-NLS-1$
    public static final String KEY_COLLECTION_ID = "COLLECTION_ID"; //$NON-NLS-1$
    public static final String KEY_ENCODING = "ENCODING"; //$NON-NLS-1$
    public static final String KEY_CATALOG_ENCODING = "CATALOG_ENCODING"; //$NON-NLS-1$
    public static final String KEY_EXECUTION_MODE = "EXECUTION_MODE"; //$NON-NLS-1$
    public static final String KEY_GOVERNOR_BUFFER = "GOVERNOR_BUFFER"; //$NON-NLS-1$
    public static final String KEY_STRING_DELIMITER = "STRING_DELIMITER"; //$NON-NLS-1$
    public static final String KEY_DECIMAL_DELIMITER = "DECIMAL_DELIMITER"; //$NON-NLS-1$
    public static final String KEY_SAVE_PASSWORD = "SAVE_PASSWORD"; //$NON-NLS-1$

    /**
     * One schedule buffer for each key from GOVERNOR_BUFFER1 to GOVERNOR_BUFFER5.
     */
    private static final int GOVERNOR_BUFFERS = 5;

    /**
     * ServerDescription entries, kept sorted by name ignoring case, with at most one entry per
     * name ignoring case.
     */
    private Vector m_vServers = new Vector();

    public ServerList()
    {
    }

    /**
     * Adds the servers of the definition file read from the reader.
     */
    public void load(Reader reader) throws IOException
    {
        load(new IniParser(reader));
    }

    /**
     * Adds the servers of a parsed definition file and links every server to its catalog.
     * @throws IOException a section has a bad value
     */
    public void load(IniParser parser) throws IOException
    {
        // Each section becomes a server, and a later section whose name differs only in case
        // replaces the earlier one. A bad value stops the load with an IOException; servers added
        // before it stay in the list and catalog links are not rebuilt.
        Enumeration names = parser.topicNames();
        while (names.hasMoreElements())
        {
            String strName = (String)names.nextElement();
            // Sections with a blank name are skipped. The server name is trimmed, but the section
            // is looked up by its untrimmed name.
            if (strName.trim().length() == 0)
                continue;
            addServer(createServer(strName.trim(), parser.getTopic(strName)));
        }
        // Linking runs after all sections are added, so a catalog server defined after the server
        // that names it is still found.
        rebuildKnownServersList();
    }

    private static ServerDescription createServer(String strName, Properties prpSection) throws IOException
    {
        // Keys are trimmed and upper-cased and values are trimmed, so the KEY_ constants match
        // whatever the case and surrounding blanks. Two keys that differ only in case or blanks
        // collapse into one, and which value wins depends on the enumeration order.
        Properties prp = new Properties();
        for (Enumeration keys = prpSection.keys(); keys.hasMoreElements();)
        {
            String strKey = (String)keys.nextElement();
            prp.put(strKey.trim().toUpperCase(), prpSection.getProperty(strKey).trim());
        }

        ServerDescription server = new ServerDescription(strName);
        // The raw data holds the normalized copy, not the section as read.
        server.setRawSDFData(prp);

        String strValue = prp.getProperty(KEY_DRIVER);
        if (strValue != null && strValue.length() > 0)
            server.setDriverName(strValue);
        // Unlike the other keys, an empty URL or CATALOG_SERVER is applied as it is; an empty
        // CATALOG_SERVER means no catalog.
        strValue = prp.getProperty(KEY_URL);
        if (strValue != null)
            server.setUrl(strValue);
        strValue = prp.getProperty(KEY_CATALOG_SERVER);
        if (strValue != null)
            server.setCatalogServerName(strValue);
        strValue = prp.getProperty(KEY_CATALOG_ID);
        // A value that is not an integer fails the whole load, e.g. with "S1: CATALOG_ID=x".
        if (strValue != null && strValue.length() > 0)
        {
            try
            {
                server.setCatalogId(Integer.parseInt(strValue));
            }
            catch (NumberFormatException e)
            {
                throw new IOException(strName + ": " + KEY_CATALOG_ID + "=" + strValue); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        strValue = prp.getProperty(KEY_COLLECTION_ID);
        if (strValue != null && strValue.length() > 0)
            server.setCollectionId(strValue);
        strValue = prp.getProperty(KEY_ENCODING);
        if (strValue != null && strValue.length() > 0)
            server.setEncoding(strValue);
        strValue = prp.getProperty(KEY_CATALOG_ENCODING);
        if (strValue != null && strValue.length() > 0)
            server.setQmfEncoding(strValue);
        strValue = prp.getProperty(KEY_EXECUTION_MODE);
        if (strValue != null && strValue.length() > 0)
        {
            // An unknown mode name is an error; only a missing or empty entry keeps the default.
            SQExecutionMode mode = SQExecutionMode.getByName(strValue);
            if (mode == null)
                throw new IOException(strName + ": " + KEY_EXECUTION_MODE + "=" + strValue); //$NON-NLS-1$ //$NON-NLS-2$
            server.setQueryExecutionMode(mode);
        }
        String[] arrBuffers = new String[GOVERNOR_BUFFERS];
        boolean bHasBuffers = false;
        for (int i = 0; i < GOVERNOR_BUFFERS; i++)
        {
            // buffers keep their blanks: the columns are fixed
            arrBuffers[i] = findRawValue(prpSection, KEY_GOVERNOR_BUFFER + (i + 1));
            bHasBuffers |= (arrBuffers[i] != null);
        }
        // The schedule is set when at least one of the five keys is present; missing buffers stay
        // null in the array.
        if (bHasBuffers)
            server.setDefaultGovernorScheduleDef(arrBuffers);
        strValue = prp.getProperty(KEY_STRING_DELIMITER);
        if (strValue != null && strValue.length() > 0)
            server.setStringDelimiter(strValue);
        strValue = prp.getProperty(KEY_DECIMAL_DELIMITER);
        if (strValue != null && strValue.length() > 0)
            server.setDecimalDelimiter(strValue);
        strValue = prp.getProperty(KEY_SAVE_PASSWORD);
        // Any other value, including an empty one or NO, disables saving passwords.
        if (strValue != null)
            server.setEnableSavePassword(strValue.equalsIgnoreCase("YES") || strValue.equalsIgnoreCase("TRUE") //$NON-NLS-1$ //$NON-NLS-2$
                    || strValue.equalsIgnoreCase("Y") || strValue.equals("1")); //$NON-NLS-1$ //$NON-NLS-2$
        return server;
    }

    /**
     * Matches the key ignoring case and surrounding blanks and returns the value untrimmed. With
     * several matching keys, the first in enumeration order wins.
     */
    private static String findRawValue(Properties prpSection, String strKey)
    {
        for (Enumeration keys = prpSection.keys(); keys.hasMoreElements();)
        {
            String strRawKey = (String)keys.nextElement();
            if (strRawKey.trim().equalsIgnoreCase(strKey))
                return prpSection.getProperty(strRawKey);
        }
        return null;
    }

    /**
     * Linear search ignoring case. The name is not trimmed here; callers trim it.
     */
    private int indexOf(String strName)
    {
        for (int i = 0; i < m_vServers.size(); i++)
        {
            if (((ServerDescription)m_vServers.elementAt(i)).getName().equalsIgnoreCase(strName))
                return i;
        }
        return -1;
    }

    /**
     * Adds the server; a server of the same name is replaced.
     */
    public synchronized void addServer(ServerDescription server)
    {
        // Replacing in place keeps the sorted order, since the names are equal ignoring case.
        // Catalog links are not rebuilt here.
        int iIdx = indexOf(server.getName());
        if (iIdx >= 0)
        {
            m_vServers.setElementAt(server, iIdx);
            return;
        }
        // Inserts before the first name that is not less than the new one, ignoring case; e.g.
        // adding "b" to "A","C" gives "A","b","C".
        iIdx = 0;
        while (iIdx < m_vServers.size()
                && ((ServerDescription)m_vServers.elementAt(iIdx)).getName().compareToIgnoreCase(server.getName()) < 0)
            iIdx++;
        m_vServers.insertElementAt(server, iIdx);
    }

    public synchronized void removeServer(ServerDescription server)
    {
        // Links are rebuilt, so servers that named the removed server as their catalog lose their
        // link.
        if (m_vServers.removeElement(server))
            rebuildKnownServersList();
    }

    public synchronized void removeServer(String strName)
    {
        int iIdx = indexOf(strName);
        if (iIdx >= 0)
        {
            m_vServers.removeElementAt(iIdx);
            rebuildKnownServersList();
        }
    }

    public synchronized void removeAllServers()
    {
        m_vServers.removeAllElements();
    }

    /**
     * @return the server of that name (ignoring case), or null
     */
    public synchronized ServerDescription getServer(String strName)
    {
        if (strName == null)
            return null;
        // The name is trimmed, so " S1 " finds "S1".
        int iIdx = indexOf(strName.trim());
        return iIdx < 0 ? null : (ServerDescription)m_vServers.elementAt(iIdx);
    }

    public synchronized int getServersCount()
    {
        return m_vServers.size();
    }

    public synchronized ServerDescription getServerAt(int iIdx)
    {
        // An index out of range throws ArrayIndexOutOfBoundsException.
        return (ServerDescription)m_vServers.elementAt(iIdx);
    }

    /**
     * @return the server if it is complete and, when it names a catalog server, that server is
     * known and complete; otherwise null
     */
    public synchronized ServerDescription getValidQMFServer(String strName)
    {
        ServerDescription server = getServer(strName);
        if (server == null || !server.isConsistent())
            return null;
        // A server that is its own catalog server needs no lookup. The catalog link is set here as
        // a side effect.
        if (server.isCatalogAvailable() && !server.areCatalogServerNamesSame())
        {
            ServerDescription catalog = getServer(server.getCatalogServerName());
            if (catalog == null || !catalog.isConsistent())
                return null;
            server.setCatalogServer(catalog);
        }
        return server;
    }

    /**
     * Links every server to its catalog server (null when the catalog server is not known).
     */
    public synchronized void rebuildKnownServersList()
    {
        // A catalog server that is not known sets the link to null. Servers without a catalog, or
        // that are their own catalog server, keep their current link.
        for (int i = 0; i < m_vServers.size(); i++)
        {
            ServerDescription server = (ServerDescription)m_vServers.elementAt(i);
            if (server.isCatalogAvailable() && !server.areCatalogServerNamesSame())
                server.setCatalogServer(getServer(server.getCatalogServerName()));
        }
    }
}
