/*
 * Holds the connection settings for one named server (driver, URL, catalog link, collection ID,
 * encodings, delimiters and raw definition properties) and opens JDBC connections through a
 * ConnectionFactory. The factory exists only after setDriverName, so getConnection and
 * isConsistent depend on that call coming first. A server either serves as its own catalog or
 * links to another ServerDescription whose name it copies. The QMF encoding may be proposed
 * repeatedly until confirmed; after that only confirmQmfEncoding changes it. Cloning copies the
 * schedule array and re-points a self-referencing catalog at the copy.
 */
package com.ibm.qmf.qmflib.connection;

import com.ibm.qmf.sq.SQExecutionMode;
import com.ibm.qmf.util.StringUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.NamingException;

/**
 *
 * This class describes a single server connect info
 *
 */
public final class ServerDescription implements Cloneable {

    private String m_strName;
    private String m_strUrl = "";
    private int m_iCatalogId = 0;
    private String m_strCatalogServerName;
    private String[] m_strDefaultGovernorSheduleDef;
    private String m_strEncoding;
    private String m_strQmfEncoding;
    private SQExecutionMode m_queryExecutionMode = SQExecutionMode.AUTO;
    /**
     * Transient, so it is left out of Java serialization; once true it makes setQmfEncoding a
     * no-op.
     */
    private transient boolean m_bQmfEncodingConfirmed = false;
    /**
     * Starts at the NULLID default with m_bDefaultCollectionIDActive true; setCollectionId always
     * updates both fields together.
     */
    private String m_strCollectionId = NULLID_COLLECTION_ID;
    private boolean m_bDefaultCollectionIDActive = true;
    private boolean m_bEnableSavePassword = false;
    /**
     * Used by getCatalogServer only when the catalog name differs from this server's name; it may
     * stay null if setCatalogServer is never called.
     */
    private ServerDescription m_catalog;

    private String m_strStringDelimeter;
    private String m_strDecimalDelimeter;

    private Properties m_prpRawSDFData;

    private static final String NULLID_COLLECTION_ID = "NULLID";

    private ConnectionFactory m_connectionFactory;

    /**
     * The catalog server name starts equal to the server's own name, so getCatalogServer returns
     * this object until another catalog is linked.
     */
    public ServerDescription(String strName) {

        if (strName == null) throw new NullPointerException();

        m_strName = strName;
        m_strUrl = "";

        setCatalogServerName(m_strName);
        setCatalogId(0);
        m_catalog = null;
        m_connectionFactory = null;
    }

    public String getName() {
        return m_strName;
    }

    public ConnectionFactory getConnectionFactory() {
        return m_connectionFactory;
    }

    public String getDriverName() {

        ConnectionFactory cf = getConnectionFactory();
        if (cf == null) return null;

        return cf.getDriverName();
    }

    public void setDriverName(String driverName) {

        if (driverName == null) {
            throw new NullPointerException();
        }

        // An equal driver name keeps the existing factory; any other name replaces it with a new
        // factory built from that name.
        if (m_connectionFactory != null &&
                m_connectionFactory.getDriverName().equals(driverName)) {
           // no need to reset
        } else {
            m_connectionFactory = new ConnectionFactory(driverName);
        }
    }

    public String getUrl() {
        return m_strUrl;
    }

    public void setUrl(String strUrl) {
        m_strUrl = strUrl;
    }

    public int getCatalogId() {
        return m_iCatalogId;
    }

    public void setCatalogId(int catalogId) {
        m_iCatalogId = catalogId;
    }

    public String getCatalogServerName() {
        return m_strCatalogServerName;
    }

    public void setCatalogServerName(String strCatalogServerName) {
        m_strCatalogServerName = strCatalogServerName;
    }

    public void setDefaultGovernorScheduleDef(String[] strDefaultGovernorSheduleDef) {
        m_strDefaultGovernorSheduleDef = strDefaultGovernorSheduleDef;
    }

    public String[] getDefaultGovernorScheduleDef() {
        return m_strDefaultGovernorSheduleDef;
    }

    /**
     * Null restores NULLID and marks the default active, while any non-null value clears the flag,
     * even the string "NULLID" itself.
     */
    public void setCollectionId(String strCollectionId) {
        if (strCollectionId == null) {
            m_strCollectionId = NULLID_COLLECTION_ID;
            m_bDefaultCollectionIDActive = true;
        } else {
            m_strCollectionId = strCollectionId;
            m_bDefaultCollectionIDActive = false;
        }
    }

    public String getCollectionId() {
        return m_strCollectionId;
    }

    public boolean isDefaultCollectionIDActive() {
        return m_bDefaultCollectionIDActive;
    }

    public void setEncoding(String strEncoding) {
        m_strEncoding = strEncoding;
    }

    public String getEncoding() {
        return m_strEncoding;
    }

    /**
     * Ignored once confirmQmfEncoding has run, so later guesses cannot overwrite a confirmed
     * value.
     */
    public synchronized void setQmfEncoding(String strQmfEncoding) {
        if (!m_bQmfEncodingConfirmed) {
            m_strQmfEncoding = strQmfEncoding;
        }
    }

    public String getQmfEncoding() {
        return m_strQmfEncoding;
    }

    /**
     * Sets the value unconditionally and locks it against later setQmfEncoding calls.
     */
    public synchronized void confirmQmfEncoding(String strQmfEncoding) {
        m_strQmfEncoding = strQmfEncoding;
        m_bQmfEncodingConfirmed = true;
    }

    public synchronized boolean isQmfEncodingConfirmed() {
        return m_bQmfEncodingConfirmed;
    }

    public void setQueryExecutionMode(SQExecutionMode mode) {
        m_queryExecutionMode = mode;
    }

    public SQExecutionMode getQueryExecutionMode() {
        return m_queryExecutionMode;
    }

    /**
     * Returns this when the names match ignoring case or either name is null; otherwise it returns
     * the linked catalog, which can be null.
     */
    public ServerDescription getCatalogServer() {
        if (areCatalogServerNamesSame())
            return this;
        else
            return m_catalog;

    }

    public boolean isCatalogAvailable() {
        // True for any non-empty name, even when no catalog object has been linked.
        return (m_strCatalogServerName == null) || (m_strCatalogServerName.length() == 0) ? false : true;
    }

    /**
     * A null argument clears the link but leaves the catalog server name unchanged.
     */
    public void setCatalogServer(ServerDescription serverDescription) {
        m_catalog = serverDescription;
        if (m_catalog != null)
            m_strCatalogServerName = m_catalog.m_strName;
    }

    public boolean areCatalogServerNamesSame() {
        if (m_strName == null || m_strCatalogServerName == null) {
            return true; //catalog server is not defined really
        } else {
            // Upper-casing both names makes the test case-insensitive, so "db2a" and "DB2A" count
            // as the same server.
            return m_strName.toUpperCase().equals(
                        m_strCatalogServerName.toUpperCase());
        }
    }

    /**
     * Two descriptions match when both driver names and both URLs are equal according to
     * StringUtils.equals; the names and catalog settings are not compared.
     */
    private boolean areServersEqual(ServerDescription other) {
        if (! StringUtils.equals(this.getDriverName(), other.getDriverName()))
            return false;
        if (! StringUtils.equals(this.getUrl(), other.getUrl()))
            return false;
        return true;
    }

    /**
     * Requires a driver (hence a factory), a non-empty URL and a non-negative catalog ID.
     */
    public boolean isConsistent() {
        return (m_connectionFactory != null)
               && (m_strUrl != null) && (m_strUrl.length() > 0)
               && (m_iCatalogId >= 0);
    }

    public Connection getConnection(String userName, String password)
        throws SQLException, ClassNotFoundException, InstantiationException,
        IllegalAccessException, NamingException {

        ConnectionFactory connectionFactory = getConnectionFactory();
        // The factory is null until setDriverName has been called.
        return connectionFactory.createConnection(m_strUrl, userName, password);
    }

    public boolean isEnableSavePassword() {
        return m_bEnableSavePassword;
    }

    public void setEnableSavePassword(boolean bSavePassword) {
        m_bEnableSavePassword = bSavePassword;
    }

    void setStringDelimiter(String strStringDelimeter) {
        m_strStringDelimeter = strStringDelimeter;
    }

    public String getStringDelimiter() {
        return m_strStringDelimeter;
    }

    void setDecimalDelimiter(String strDecimalDelimeter) {
        m_strDecimalDelimeter = strDecimalDelimeter;
    }

    public String getDecimalDelimiter() {
        return m_strDecimalDelimeter;
    }

    /**
     * The clone will have same name as this object.
     * @see #cloneWithNewName
     */
    @Override
    public Object clone() {
        ServerDescription sdCopy = null;
        try {
            // Make a shallow copy
            sdCopy = (ServerDescription) super.clone();
        } catch (CloneNotSupportedException ex) {
            // Cannot happen
        }
        // Replace resources with their clones
        if (m_strDefaultGovernorSheduleDef != null) {
            // The array is copied so that the copy and the original do not share it; the factory,
            // raw properties and any foreign catalog are still shared.
            sdCopy.m_strDefaultGovernorSheduleDef =
                    m_strDefaultGovernorSheduleDef.clone();
        }
        // Update the catalog
        // Special handling for self reference
        if (m_catalog == this) {
            // Without this step, the copy's catalog would be the original object rather than the
            // copy.
            sdCopy.m_catalog = sdCopy;
        }

        return sdCopy;
    }

    /**
     * The clone will have new name as this object.
     * @see #clone
     */
    public ServerDescription cloneWithNewName(String newName) {

        // Only the name changes. For example, cloning "A" (catalog name "A") as "B" keeps catalog
        // name "A", so areCatalogServerNamesSame returns false and getCatalogServer returns
        // m_catalog instead of the clone.
        ServerDescription sdCopy;
        // Make a clone
        sdCopy = (ServerDescription) this.clone();
        // Set to new name
        sdCopy.m_strName = newName;

        return sdCopy;
    }

    /**
     * Stores the given Properties object itself; getRawSDFData returns that same instance.
     */
    void setRawSDFData(Properties prpSDFData) {
        m_prpRawSDFData = prpSDFData;
    }

    public Properties getRawSDFData() {
        return m_prpRawSDFData;
    }

}
