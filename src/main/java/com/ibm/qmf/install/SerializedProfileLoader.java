/*
 * Opens the serialized profile resource for a named profile. It chooses the qm8_pkg or qm7_pkg
 * QMPackages from the connection's server info, looks the name up in that class's profile map, and
 * loads the mapped resource next to that class. closeProfileSource closes the stream afterwards.
 */
package com.ibm.qmf.install;

import com.ibm.qmf.dbio.DB2ServerInfo;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.qm8_pkg.QMPackages;
import com.ibm.qmf.sq.IProfileLoader;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

class SerializedProfileLoader implements IProfileLoader {

    public InputStream getProfileSource(
            String profileName,
            Connection connection) {
        Class pkgClass = null;
        Hashtable sqljProfMap = null;
        String profileResourceName;
        int clientMajorVersion = 0;
        boolean isDB2 = false;
        String key;
        InputStream inStream = null;

        // A SQLException while reading server info is swallowed. isDB2 then stays false, so the
        // qm7_pkg branch below is taken.
        try {
            GenericServerInfo servInfo = GenericServerInfo.getInstance(connection);
            isDB2 = servInfo.isDB2();
            if (isDB2)
                clientMajorVersion = ((DB2ServerInfo) servInfo).getClientMajorVersion();
        } catch (SQLException e) {
            //ignore
        }
        // Only isDB2 with a client major version of 8 or more selects qm8_pkg. For example,
        // version 7, or a server that is not isDB2, uses qm7_pkg.
        if (isDB2 && clientMajorVersion >= 8) {
            sqljProfMap = QMPackages.getSQLJSerializedProfilesMap();
            pkgClass = qm8PackagesClass == null ? (qm8PackagesClass = loadClass("com.ibm.qmf.qmflib.qm8_pkg.QMPackages")) : qm8PackagesClass;
        } else {
            sqljProfMap = com.ibm.qmf.qmflib.qm7_pkg.QMPackages.getSQLJSerializedProfilesMap();
            pkgClass = qm7PackagesClass == null ? (qm7PackagesClass = loadClass("com.ibm.qmf.qmflib.qm7_pkg.QMPackages")) : qm7PackagesClass;
        }

        profileResourceName = (String) sqljProfMap.get(profileName);
        // An unknown profile name throws an unchecked IllegalStateException with localized text
        // instead of returning null.
        if (profileResourceName == null)
            throw new IllegalStateException(INST.getResourceString(
                    NLSLocalizator.getDefaultLocalizator(), "IDT_InstallerException_cannotFindProfile", profileName));
        // resource path is relative to the package of the QMPackages class
        String baseName = StringUtils.getClassPackageName(pkgClass).replace('.', '/');

        // For example, with the qm7_pkg class and a mapped name N, the key is that class's package
        // path with dots replaced by slashes, then "/", then N.
        key = baseName + "/" + profileResourceName;


        ClassLoader loader = pkgClass.getClassLoader();
        inStream = null;

        // A null loader means the bootstrap loader defined pkgClass, so the system class loader is
        // queried instead. Either call returns null when the resource is absent, and that null is
        // passed on to the caller.
        if (loader != null) {
            inStream = loader.getResourceAsStream(key);
        } else {
            inStream = ClassLoader.getSystemResourceAsStream(key);
        }

        return inStream;
    }

    /**
     * An IOException from close is ignored, so closing never throws it to the caller.
     */
    public void closeProfileSource(InputStream inputStream) {
        try {
            inputStream.close();
        } catch (IOException e) {
            //nothing
        }
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, the same way INST.loadClass does.
     * The results are cached in the two fields below.
     */
    static Class loadClass(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException e) {
            NoClassDefFoundError er = new NoClassDefFoundError(e.getMessage());
            throw er;
        }
    }
    static Class qm8PackagesClass;
    static Class qm7PackagesClass;
}
