/*
 * Reads the qm_packages.properties resource from this class's own package through its class loader
 * and splits the entries into two shared Hashtables. Keys ending in .ser go to the
 * serialized-profiles map with that suffix cut off, and every other key goes to the implementation
 * map. Both public getters are synchronized on the class, and whichever is called first builds
 * both maps in one load. A missing or unreadable resource raises IllegalStateException before
 * either map is assigned, so a later call tries the load again.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class QMPackages
{
    private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of Northwind Labs\n"
        + "5625-DB2\n"
        + "5724-E86\n"
        + "(c) Copyright Northwind Labs 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Contoso Systems Ltd. 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
    private static final String PROPERTIES_FILE_NAME = "qm_packages.properties";
    private static final String SINGLE_SLASH = "/";
    private static final String MISSING_RESOURCE_MSG = "Cannot load {0} (resource is not available).";
    private static final String CAN_NOT_LOAD_RESOURCE_MSG = "Cannot load {0} due to error {1}";
    private static final String KEY_SER_SUFFIX = ".ser";

    /**
     * Both maps stay null until a load succeeds. After that, every caller receives these same
     * instances rather than copies.
     */
    private static Hashtable m_hsNamesToClassesNames = null;
    private static Hashtable m_hsNamesToSerializedProfilesNames = null;

    /**
     * No instances are made; all state here is static.
     */
    private QMPackages()
    {
    }

    /**
     * Returns the map of every property whose key does not end in .ser, with each value kept as
     * loaded.
     */
    public final static synchronized Hashtable getSQLJPackageImplementationMap()
    {
        if (m_hsNamesToClassesNames == null) {
            initHashtables();
        }
        return m_hsNamesToClassesNames;
    }

    /**
     * For example, a property Foo.ser=bar ends up here as the key Foo mapped to bar.
     */
    public final static synchronized Hashtable getSQLJSerializedProfilesMap()
    {
        if (m_hsNamesToSerializedProfilesNames == null) {
            initHashtables();
        }
        return m_hsNamesToSerializedProfilesNames;
    }

    private static final void initHashtables()
    {
        Properties props = new Properties();
        // The Class object is cached in qmPackagesClass on first use. Its package name is turned
        // into a slash path, since class loader resource names use '/' separators and no leading
        // slash.
        String packageName = StringUtils.getClassPackageName(qmPackagesClass != null ? qmPackagesClass : (qmPackagesClass = classForName("com.ibm.qmf.qmflib.qm7_pkg.QMPackages")));
        packageName = packageName.replace('.', '/');
        String resourceName = packageName + '/' + PROPERTIES_FILE_NAME;
        ClassLoader cl = (qmPackagesClass != null ? qmPackagesClass : (qmPackagesClass = classForName("com.ibm.qmf.qmflib.qm7_pkg.QMPackages"))).getClassLoader();
        InputStream is = null;
        try
        {
            // A null loader means the bootstrap loader, so the system class loader is asked
            // instead.
            if (cl != null) {
                is = cl.getResourceAsStream(resourceName);
            } else {
                is = ClassLoader.getSystemResourceAsStream(resourceName);
            }
            // getResourceAsStream reports a missing resource by returning null, not by throwing.
            if (is == null) {
                throw new IllegalStateException(
                   MessageFormatter.format(MISSING_RESOURCE_MSG, resourceName));
            }
            props.load(is);
        }
        catch(IOException e) {
            throw new IllegalStateException(
               MessageFormatter.format(CAN_NOT_LOAD_RESOURCE_MSG, resourceName, e));
        }
        finally
        {
            // Closing in finally runs on success and failure alike. An error from close is ignored
            // so that it cannot replace the load's result or exception.
            try {
                if (is != null) is.close();
            } catch(IOException e) {};
        }
        // The maps are assigned before they are filled; the synchronized getters keep other
        // threads from reading them half built.
        m_hsNamesToClassesNames = new Hashtable();
        m_hsNamesToSerializedProfilesNames = new Hashtable();
        for (Enumeration enumeration = props.keys(); enumeration.hasMoreElements();)
        {
            String key = (String) enumeration.nextElement();
            Object val = props.get(key);
            // Each key lands in exactly one map. The order in which Properties hands out its keys
            // is unspecified.
            if (key.endsWith(KEY_SER_SUFFIX)) {
                key = key.substring(0, key.length() - KEY_SER_SUFFIX.length());
                m_hsNamesToSerializedProfilesNames.put(key, val);
            }
            else {
                m_hsNamesToClassesNames.put(key, val);
            }
        }
    }

    static Class qmPackagesClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers such as
     * initHashtables need no try block.
     */
    static Class classForName(String s)
    {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
