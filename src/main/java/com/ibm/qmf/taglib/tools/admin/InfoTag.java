/*
 * Collects runtime diagnostics for the InfoUI page and publishes them as request attributes. These
 * cover the class path split into numbered entries, every system property and servlet context
 * attribute both one by one and as a text block, and each configured server's connection settings
 * plus its driver's version. Numbered attribute names are built by filling the {0} placeholder of
 * the name templates with the index. The class path and server lists each get a ".to" count, so
 * the page knows how many entries to read.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebAppContext;
import com.ibm.qmf.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.sql.Driver;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

public class InfoTag
    extends BaseTag
    implements UI
{
        private static final String LICENSE_NOTICE =
          "Licensed Materials - Property of Acme\n"
        + "5625-DB2\n"
        + "5724-E86\n"
        + "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Northwind Labs, Ltd. 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";


    /**
     * MessageFormat turns a template such as "$classpath.{0}" with argument "2" into
     * "$classpath.2".
     */
    private static final String CLASSPATH_ITEMS_COUNT_ATTR = "$classpath.to";
    private static final String CLASSPATH_ITEM_ATTRS
        = "$classpath.{0}";
    private static final String ENVIRONMENT_ATTR
        = "$environment";
    private static final String SERVLET_ENV_ATTR
        = "$servlet_environment";
    private static final String SERVERS_COUNT_ATTR
        = "$server.to";
    private static final String SERVER_NAME_ATTRS
        = "$server.{0}.name";
    private static final String SERVER_URL_ATTRS
        = "$server.{0}.url";
    private static final String SERVER_DRIVER_ATTRS
        = "$server.{0}.driver";
    private static final String SERVER_DRIVER_VERSION_ATTRS
        = "$server.{0}.driver.version";
    private static final String SERVER_COLLECTION_ATTRS
        = "$server.{0}.collection";
    private static final String SERVER_CATALOG_NAME_ATTRS
        = "$server.{0}.catalog.name";
    private static final String SERVER_CATALOG_ID_ATTRS
        = "$server.{0}.catalog.id";
    private static final String BUILD_NUM_ATTR = "$build";


    public InfoTag ()
    {
    }

    public int doStartTagDisplay ()
        throws ServletException,
               IOException
    {
        Properties props = System.getProperties ();

        String cp = props.getProperty ("java.class.path");
        // A single one-element argument array is reused for every MessageFormat call, and its slot
        // is overwritten with the current index.
        Object[] aFormat = new Object[1];
        setRequestAttribute (BUILD_NUM_ATTR, 251);
        int i = 0;
        // The class path is split on the platform separator and i counts the tokens. With
        // a.jar:b.jar on a system using ':', the entries become $classpath.0 and $classpath.1, and
        // i ends at 2, which is stored as the count.
        for (StringTokenizer st = new StringTokenizer (cp, File.pathSeparator);
             st.hasMoreTokens();
             i++) {
            // The index is passed as a String rather than an Integer, so MessageFormat inserts it
            // verbatim instead of applying locale grouping, which would turn 1000 into "1,000".
            aFormat [0] = String.valueOf (i);
            setRequestAttribute (MessageFormat.format
                                    (CLASSPATH_ITEM_ATTRS, aFormat),
                                 st.nextToken ());
        }

        setRequestAttribute (CLASSPATH_ITEMS_COUNT_ATTR, i);

        String[] pNames = props.keySet ().toArray
                                            (StringUtils.EMPTY_STRING_ARRAY);

        // Sorting makes the text block list the properties alphabetically by name.
        Arrays.sort (pNames);

        StringBuffer environmentBuffer = new StringBuffer (1000);

        for (i = 0; i < pNames.length; i++) {
            String name = pNames[i];
            environmentBuffer.append (name);
            environmentBuffer.append ('=');
            environmentBuffer.append (props.getProperty (name));
            environmentBuffer.append ('\n');
            // Each property is also exposed under its own name with a "$" prefix, in the same
            // namespace as the fixed names, so a later set with the same key replaces an earlier
            // one.
            setRequestAttribute ("$" + name, props.getProperty (name));
        }

        setRequestAttribute (ENVIRONMENT_ATTR, environmentBuffer.toString ());

        WebAppContext wac = getWebSessionContext ().getWebAppContext ();

        ServletContext sc = wac.getServletContext ();
        Enumeration sen = sc.getAttributeNames ();
        StringBuffer environmentBuffer2 = new StringBuffer (1000);
        // Servlet context attributes are listed in the enumeration's order, unsorted, and
        // String.valueOf renders each value through toString.
        while (sen.hasMoreElements ()) {
            String name = (String) sen.nextElement ();
            String val = String.valueOf (sc.getAttribute (name));
            environmentBuffer2.append (name);
            environmentBuffer2.append ('=');
            environmentBuffer2.append (val);
            environmentBuffer2.append ('\n');
            // These names share the "$" namespace with the system properties, so a context
            // attribute with a property's name overwrites that property's own attribute.
            setRequestAttribute ("$" + name, val);
        }

        setRequestAttribute (SERVLET_ENV_ATTR,
                             environmentBuffer2.toString ());

        // The server list is reached by casting the web application context, so this tag relies on
        // the context being of that type.
        QMFApplicationContext ac
            = (QMFApplicationContext) wac;
        int servdesc_count = ac.getServersCount ();

        setRequestAttribute (SERVERS_COUNT_ATTR, servdesc_count);

        for (i = 0; i < servdesc_count; i++) {
            aFormat [0] = String.valueOf (i);
            ServerDescription servDesc = ac.getServerAt (i);
            setRequestAttribute
                (MessageFormat.format (SERVER_NAME_ATTRS, aFormat),
                 servDesc.getName ());
            setRequestAttribute
                (MessageFormat.format (SERVER_URL_ATTRS, aFormat),
                 servDesc.getUrl ());
            setRequestAttribute
                (MessageFormat.format (SERVER_COLLECTION_ATTRS, aFormat),
                 servDesc.getCollectionId ());
            setRequestAttribute
                (MessageFormat.format (SERVER_CATALOG_NAME_ATTRS, aFormat),
                 servDesc.getCatalogServerName ());
            setRequestAttribute
                (MessageFormat.format (SERVER_CATALOG_ID_ATTRS, aFormat),
                 servDesc.getCatalogId ());
            String sDriverName = servDesc.getDriverName ();
            setRequestAttribute
                (MessageFormat.format (SERVER_DRIVER_ATTRS, aFormat),
                 sDriverName);
            try {
                // The driver class is loaded and instantiated only to read its version; for
                // example, major 4 and minor 1 give "4.1".
                Driver driver = (Driver) Class.forName (sDriverName).newInstance ();
                String ver = new StringBuffer ()
                    .append (String.valueOf (driver.getMajorVersion ()))
                    .append ('.')
                    .append (String.valueOf (driver.getMinorVersion ()))
                    .toString ();
                setRequestAttribute
                    (MessageFormat.format (SERVER_DRIVER_VERSION_ATTRS,
                                           aFormat),
                     ver);
            }
            catch (Throwable thw) {
                // Any other Throwable becomes the version text instead of aborting the page, while
                // ThreadDeath is rethrown so the thread can still terminate.
                if (thw instanceof ThreadDeath)
                    throw (ThreadDeath) thw;
                String ver = null;
                String msg = thw.getMessage ();
                // With no message, only the exception class is shown; otherwise it is message then
                // class, e.g. "foo.Driver(java.lang.ClassNotFoundException)".
                if (msg == null || msg.length () == 0)
                    ver = thw.getClass ().getName ();
                else
                    ver = new StringBuffer ()
                                    .append (msg)
                                    .append ('(')
                                    .append (thw.getClass ().getName ())
                                    .append (')')
                                    .toString ();
                setRequestAttribute
                    (MessageFormat.format (SERVER_DRIVER_VERSION_ATTRS,
                                           aFormat),
                     ver);
            }
        }
        return EVAL_BODY_INCLUDE;
    }

    protected boolean isSecure()
    {
        return true;
    }

    public String getJspName()
    {
        return "InfoUI";
    }

    public void doAfterJspIncluded()
    {
    }
}
