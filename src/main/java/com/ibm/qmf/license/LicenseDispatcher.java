/*
 * Combines two license checkers behind one interface for the application. Each query asks the
 * IbmLicense first and falls back to m_qmfwsLicense only when the first answers false. Both
 * checkers are created in the constructor with the application name, and setLicenseDirectory hands
 * them the same directory.
 */
package com.ibm.qmf.license;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.util.HostTypes;

import java.io.File;

public class LicenseDispatcher {

    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp."
            + "\n5625-DB2"
            + "\n5724-E86"
            + "\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved."
            + "\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. "
            + "\nUS Government Users Restricted Rights - Use, duplication or "
            + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private String m_strAppName = null;

    private String m_strLicenceDirectoryName = null;

    private IbmLicense m_ibmLicence = null;

    private QmfwsLicense m_qmfwsLicense = null;

    public LicenseDispatcher(String appName) {

        m_strAppName = appName;
        m_ibmLicence = new IbmLicense(m_strAppName);
        m_qmfwsLicense = new QmfwsLicense();
    }

    public final boolean isSecurityDisabled() {
        boolean retVal = true;
        return retVal;
    }

    /**
     * Only the first checker is consulted for host types.
     */
    public boolean hasLicence(HostTypes hostType) {
        return m_ibmLicence.hasLicence(hostType);
    }

    public boolean canStartApplication() throws LicenseEngineException {

        // Short-circuits: m_qmfwsLicense is asked only when the first checker refuses, and only
        // that call can raise LicenseEngineException here.
        return m_ibmLicence.canStartApplication() || m_qmfwsLicense.canStartApplication();
    }

    public boolean checkForValidLicenseSystem(GenericServerInfo dsInfo) throws LicenseEngineException {
        return checkForValidLicense(dsInfo, false);
    }

    public boolean checkForValidLicenseUser(GenericServerInfo dsInfo) throws LicenseEngineException {
        return checkForValidLicense(dsInfo, true);
    }

    public boolean checkForValidLicense(GenericServerInfo dsInfo, boolean bUserLevel) throws LicenseEngineException {

        // When the first checker refuses, the fallback ignores dsInfo and bUserLevel and makes a
        // single check.
        if (m_ibmLicence.checkForValidLicense(dsInfo, bUserLevel)) {
            return true;
        }
        return m_qmfwsLicense.check();
    }

    public synchronized void setLicenseDirectory(String dir) {
        if (!dir.endsWith(File.separator) && dir.length() != 0) {
            m_strLicenceDirectoryName = dir + File.separator;
        } else {
            m_strLicenceDirectoryName = dir;
        }
        // Both checkers receive dir as passed in; IbmLicense adds its own trailing separator.
        m_ibmLicence.setLicenseRootDir(dir);
        m_qmfwsLicense.setLicenceDirectory(dir);
    }

}
