/*
 * Loads a properties resource named qm_packages.properties from this class's own package directory
 * and splits its entries into two static tables. Keys ending in ".ser" go into the
 * serialized-profile table with that suffix removed; every other key goes unchanged into the
 * implementation-class table. Both public getters are synchronized on the class and call
 * initHashtables while their table is null, so whichever getter runs first builds both tables. A
 * missing or unreadable resource becomes an IllegalStateException, and because the tables stay
 * null, the next getter call tries the load again.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class QMPackages {

    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Resolved against the package directory: for a class in package a.b the resource name becomes
     * "a/b/qm_packages.properties".
     */
    private static final String PROPERTIES_FILE_NAME           = "qm_packages.properties";
    private static final String SINGLE_SLASH                   = "/";
    private static final String MISSING_RESOURCE_MSG           = "Cannot load {0} (resource is not available).";
    private static final String CAN_NOT_LOAD_RESOURCE_MSG      = "Cannot load {0} due to error {1}";
    /**
     * Routes an entry to the serialized-profile table; key "X.ser" is stored there as "X".
     */
    private static final String KEY_SER_SUFFIX                 = ".ser";

    /**
     * Stays null until the first getter call and is assigned in the same initHashtables run as the
     * serialized-profile table.
     */
    private static Hashtable    m_hsNamesToClassesNames         = null;
    private static Hashtable    m_hsNamesToSerializedProfilesNames = null;
    /**
     * Cached Class object for this class, filled on first use through classForName and reused for
     * both the package name and the class loader.
     */
    static Class                qmPackagesClass;

    private QMPackages() {
    }

    /**
     * Builds both maps on first call. The getters are synchronized, so no thread reads the tables
     * half built.
     */
    public static final synchronized Hashtable getSQLJPackageImplementationMap() {
        // The null check runs under the class lock, so only one thread can start the build.
        if (m_hsNamesToClassesNames == null)
            initHashtables();
        return m_hsNamesToClassesNames;
    }

    /**
     * Same lazy path as the other getter; calling either one fills both tables.
     */
    public static final synchronized Hashtable getSQLJSerializedProfilesMap() {
        if (m_hsNamesToSerializedProfilesNames == null)
            initHashtables();
        return m_hsNamesToSerializedProfilesNames;
    }

    /** initializes 2 Hashtables from resources **/
    private static final void initHashtables() {
        Properties prop = new Properties();
        // ClassLoader resource names use '/' separators, so the package name's dots are replaced:
        // "a.b.c" becomes "a/b/c".
        String myPackageRes = StringUtils.getClassPackageName(
                qmPackagesClass != null ? qmPackagesClass : (qmPackagesClass = classForName("com.ibm.qmf.qmflib.qm8_pkg.QMPackages")) )
                .replace('.', '/');
        String resName = myPackageRes + SINGLE_SLASH + PROPERTIES_FILE_NAME;
        // getClassLoader can return null when the class was loaded by the bootstrap loader, which
        // the branch below handles.
        ClassLoader cl =
            (qmPackagesClass != null ? qmPackagesClass : (qmPackagesClass = classForName("com.ibm.qmf.qmflib.qm8_pkg.QMPackages"))).getClassLoader();

        InputStream is = null;
        try {
            // The name has no leading slash, which is the form ClassLoader.getResourceAsStream
            // expects; the system loader is the fallback when there is no class loader.
            if (cl != null)
                is = cl.getResourceAsStream(resName);
            else
                is = ClassLoader.getSystemResourceAsStream(resName);
            // getResourceAsStream signals an absent resource by returning null rather than by
            // throwing.
            if (is == null)
                throw new IllegalStateException(MessageFormatter.format(
                                    MISSING_RESOURCE_MSG, resName));
            // Properties.load yields String keys and values, which the cast in the loop below
            // relies on.
            prop.load(is);
        } catch(IOException e) {
            // Wrapped as an unchecked exception so the getters need no throws clause; the tables
            // are not assigned yet, so they remain null.
            throw new IllegalStateException(MessageFormatter.format(
                    CAN_NOT_LOAD_RESOURCE_MSG, resName, e));
        } finally {
            // Closing runs whether loading succeeded or threw; a failure to close is ignored,
            // since the properties are already read or another exception is already on its way
            // out.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e1) { }
            }

        }

        // iterate over properties and partition its into 2 tables
        m_hsNamesToClassesNames = new Hashtable();
        // Both tables are created fresh before filling; callers only see them after the
        // synchronized getter returns.
        m_hsNamesToSerializedProfilesNames = new Hashtable();

        Object key;
        Object value;
        for (Enumeration en = prop.keys(); en.hasMoreElements();) {
            key = en.nextElement();
            value = prop.get(key);
            String keyString = (String) key;
            // Suffix test on the raw key: "Prof.ser" matches, while "Prof" or "Prof.serx" do not.
            if (keyString.endsWith(KEY_SER_SUFFIX)) {
                // key denotes serialized file name
                // strip ".ser" from the key
                keyString = keyString.substring(0, keyString.length() - KEY_SER_SUFFIX.length());
                // Both tables are separate, so the stripped key "A" here cannot overwrite an "A"
                // entry in the class-name table.
                m_hsNamesToSerializedProfilesNames.put(keyString, value);
            } else {
                // by default it's name of implementation class
                m_hsNamesToClassesNames.put(key, value);
            }
        }

    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
     * lookup can be used inline inside expressions.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
