/*
 * Carries every parameter needed to open a connection and builds, once in the constructor, the two
 * keys the pool uses. The ConnectionIdent from url, login and password picks the sub pool. The
 * GovernorHashKey from SDF name, catalog user and admin location picks connections within it.
 * Since nothing can be set afterwards, both keys always match the stored strings.
 */
package com.ibm.qmf.qmflib.connection;

import com.ibm.qmf.qmflib.governor.GovernorHashKey;

/**
 * This class contains all possible iformation for establishing connection.
 * <p>
 * 
 * Note: We don't allow modifying of data from this class.
 */
public class ConnectionRequest {
    private String m_strDriverName;
    private String m_strUrl;
    private String m_strLogin;
    private String m_strPassword;
    private String m_strSDFName;
    private String m_strCatalogUser;
    private String m_strQMFAdminLoc;

    /**
     * The driver name is not part of this key, so requests differing only in driver share one sub
     * pool, built with the first request's driver.
     */
    private ConnectionIdent m_conIdent;
    private GovernorHashKey m_governorHashKey;

    public ConnectionRequest(String driverName, String url, String login, String password, String sdfName,
            String catUser, String qmfAdminLoc) {
        m_strDriverName = driverName;
        m_strUrl = url;
        m_strLogin = login;
        m_strPassword = password;
        m_strSDFName = sdfName;
        m_strCatalogUser = catUser;
        m_strQMFAdminLoc = qmfAdminLoc;

        m_conIdent = new ConnectionIdent(url, login, password);
        m_governorHashKey = new GovernorHashKey(sdfName, catUser, qmfAdminLoc);
    }

    public ConnectionIdent getConIdent() {
        return m_conIdent;
    }

    public GovernorHashKey getGovernorHashKey() {
        return m_governorHashKey;
    }

    public String getDriverName() {
        return m_strDriverName;
    }

    public String getLogin() {
        return m_strLogin;
    }

    public String getPassword() {
        return m_strPassword;
    }

    public String getQMFAdminLoc() {
        return m_strQMFAdminLoc;
    }

    public String getSDFName() {
        return m_strSDFName;
    }

    public String getUrl() {
        return m_strUrl;
    }

    public String getCatalogUser() {
        return m_strCatalogUser;
    }
}
