package com.ibm.qmf.qmflib.connection;

import com.ibm.qmf.util.MessageFormatter;

import java.io.PrintWriter;
import java.io.Serializable;

/**
 * This class represents more abstract user information in contrast to standard
 * ConnectionIdent It holds all login and password information the only database
 * connection has anything about. In some situations (e.g. ConnectionPoolAssiger
 * and its entities) it may be useful to work with this class instead of
 * ConnectionIdent since it is more abstract
 * 
 */
public class QMFLogonInfo implements Cloneable, Serializable {

    /**
     * Copies the four strings from info; info must not be null.
     */
    public QMFLogonInfo(QMFLogonInfo info) {
        setUserLoginInfo(info.getUserLogin(), info.getUserPassword());
        setCatalogueLoginInfo(info.getCatalogueLogin(), info.getCataloguePassword());
    }

    public QMFLogonInfo(final String userLogin, final String userPassword) {
        // Either ( userLogin==null && userPassword==null )
        // or ( userLogin!=null && userPassword!=null )
        // <code>userLogin</code> string can be empty

        setUserLoginInfo(userLogin, userPassword);
        // The same login and password are used for both user and catalogue.
        setCatalogueLoginInfo(userLogin, userPassword);
    }

    public QMFLogonInfo() {
        setUserLoginInfo(null, null);
        setCatalogueLoginInfo(null, null);
    }

    public void setUserLoginInfo(final String userLogin, final String userPassword) {
        m_strUserLogin = userLogin;
        m_strUserPassword = userPassword;
    }

    public void setCatalogueLoginInfo(final String catalogueLogin, final String cataloguePassword) {
        m_strCatalogueLogin = catalogueLogin;
        m_strCataloguePassword = cataloguePassword;
    }

    public final String getUserLogin() {
        return m_strUserLogin;
    }

    public final String getUserPassword() {
        return m_strUserPassword;
    }

    public final String getCatalogueLogin() {
        return m_strCatalogueLogin;
    }

    public final String getCataloguePassword() {
        return m_strCataloguePassword;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new Error();
        }
    }

    // hides a password in debug output
    static String maskPassword(final String password) {
        // The mask has a fixed length, so the output does not show the password length.
        return (password == null) ? null : "****";
    }

    public void debugPrint(final PrintWriter pwOut) {
        pwOut.println(MessageFormatter.format(DEBUG_MSG, m_strUserLogin, maskPassword(m_strUserPassword),
                m_strCatalogueLogin, maskPassword(m_strCataloguePassword)));
    }

    /**
     * Passwords are ignored; two infos with the same logins are equal. A null login equals only
     * a null login.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof QMFLogonInfo)) {
            return false;
        }
        QMFLogonInfo other = (QMFLogonInfo) obj;
        return sameLogin(m_strUserLogin, other.m_strUserLogin) && sameLogin(m_strCatalogueLogin, other.m_strCatalogueLogin);
    }

    private static boolean sameLogin(final String a, final String b) {
        return (a == null) ? (b == null) : a.equals(b);
    }

    public int hashCode() {
        // Concatenation of both logins, consistent with equals; a null login appears as the text
        // null.
        return new StringBuffer().append(m_strUserLogin).append(m_strCatalogueLogin).toString().hashCode();
    }

    private String m_strUserLogin;
    private String m_strUserPassword;
    private String m_strCatalogueLogin;
    private String m_strCataloguePassword;
    private static final String DEBUG_MSG = "QMFLogonInfo: U=''{0}'' P =''{1}'' CU=''{2}'' CP =''{3}''";
}
