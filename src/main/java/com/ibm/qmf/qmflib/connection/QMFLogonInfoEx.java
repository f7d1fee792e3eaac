/*
 * Adds a server name to the parent's logon data. equals and hashCode add the server name to the
 * parent's login-only comparison, so passwords are still ignored; equalsWithPasswords also
 * compares both passwords through StringUtils.equals.
 */
package com.ibm.qmf.qmflib.connection;

import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.StringUtils;

import java.io.PrintWriter;
import java.io.Serializable;

public class QMFLogonInfoEx extends QMFLogonInfo implements Cloneable, Serializable {

    public QMFLogonInfoEx(QMFLogonInfo logonInfo, final String serverName) {
        super(logonInfo);
        setServerName(serverName);
    }

    public QMFLogonInfoEx(final String serverName) {
        super();
        setServerName(serverName);
    }

    void setServerName(final String serverName) {
        m_strServerName = serverName;
    }

    public String getServerName() {
        return m_strServerName;
    }

    /**
     * A shallow Object.clone copy, so the server name String is shared with the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Exception ex) {
            throw new Error();
        }
    }

    /**
     * Passwords are printed only as the parent's maskPassword output.
     */
    public void debugPrint(final PrintWriter pwOut) {
        pwOut.println(MessageFormatter.format(DEBUG_MSG, getUserLogin(), maskPassword(getUserPassword()),
                getCatalogueLogin(), maskPassword(getCataloguePassword()), getServerName()));
    }

    public boolean equals(Object obj) {
        // Requires a QMFLogonInfoEx and equal logins before the server names are compared.
        if (obj == null || !(obj instanceof QMFLogonInfoEx) || !super.equals(obj)) {
            return false;
        }
        QMFLogonInfoEx other = (QMFLogonInfoEx) obj;
        return m_strServerName.equals(other.m_strServerName);
    }

    public boolean equalsWithPasswords(QMFLogonInfoEx other) {
        if (!equals(other)) {
            return false;
        }
        return StringUtils.equals(getUserPassword(), other.getUserPassword())
                && StringUtils.equals(getCataloguePassword(), other.getCataloguePassword());
    }

    @Override
    public int hashCode() {
        // Built only from fields that equals compares, so equal objects hash alike.
        return m_strServerName.hashCode() + super.hashCode();
    }

    private String m_strServerName;
    private static final String DEBUG_MSG = "QMFLogonInfoEx: U=''{0}'' P =''{1}'' CU=''{2}'' CP =''{3}'' S=''{4}''";
}
