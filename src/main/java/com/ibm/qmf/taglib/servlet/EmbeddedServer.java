package com.ibm.qmf.taglib.servlet;

import com.ibm.qmf.taglib.tools.admin.AdminNLSServlet;

import java.io.File;
import java.io.IOException;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

/**
 * Starts the web application (pages, tag fragments, servlets and the SOAP service) in an
 * embedded servlet container on a port of this machine, bound to localhost.
 * <p>
 * Arguments: [port [web root]]; defaults 8080 and src/main/webapp (relative to the
 * working directory). The system properties web.port and web.root give the same settings.
 * The application classes are taken from the class path the program is started with.
 * <p>
 * Sign-in: a plain stand-in for a real user store. When the system properties web.admin.user
 * and web.admin.password are both set, the container knows that one user, in the role qmfadmin
 * (the administration pages under /Util/ ask for it by BASIC authentication); otherwise it knows
 * no user and the administration pages stay closed. There is no built-in password.
 */
public final class EmbeddedServer
{
    public static final int DEFAULT_PORT = 8080;
    public static final String DEFAULT_WEB_ROOT = "src/main/webapp"; //$NON-NLS-1$
    private static final String HOST = "localhost"; //$NON-NLS-1$

    private EmbeddedServer()
    {
    }

    /**
     * Starts the container with the web application at the root context path.
     *
     * @param port the port to listen on; 0 picks a free port (see {@link #getPort(Tomcat)})
     * @param webRoot the web root directory (holds WEB-INF/web.xml)
     * @return the started container
     */
    public static Tomcat start(int port, File webRoot) throws IOException, LifecycleException
    {
        if (!new File(webRoot, "WEB-INF/web.xml").isFile()) //$NON-NLS-1$
            throw new IOException("No WEB-INF/web.xml under " + webRoot.getAbsolutePath()); //$NON-NLS-1$
        // Reserves a unique temporary name, then replaces the file with a directory of that name
        // for Tomcat's working files.
        File baseDir = File.createTempFile("web-start", ""); //$NON-NLS-1$ //$NON-NLS-2$
        baseDir.delete();
        baseDir.mkdirs();

        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(baseDir.getAbsolutePath());
        tomcat.setPort(port);
        // Binding the connector to localhost means only this machine can connect.
        tomcat.getConnector().setProperty("address", HOST); //$NON-NLS-1$
        tomcat.getHost().setAppBase(baseDir.getAbsolutePath());

        // The empty path puts the application at the root context.
        Context ctx = tomcat.addWebapp("", webRoot.getCanonicalPath()); //$NON-NLS-1$
        // classes and libraries come from the program's own class path
        ctx.setParentClassLoader(EmbeddedServer.class.getClassLoader());
        // the tag library is declared in web.xml; no jar needs scanning for descriptors
        StandardJarScanner scanner = new StandardJarScanner();
        scanner.setScanClassPath(false);
        scanner.setScanManifest(false);
        ctx.setJarScanner(scanner);

        // the one admin user of the settings, in Tomcat's own embedded user store
        String user = System.getProperty("web.admin.user"); //$NON-NLS-1$
        String password = System.getProperty("web.admin.password"); //$NON-NLS-1$
        // Both values must be non-empty. An empty property counts as unset, and then no user is
        // added.
        if (user != null && user.length() > 0 && password != null && password.length() > 0)
        {
            tomcat.addUser(user, password);
            tomcat.addRole(user, AdminNLSServlet.ADMIN_ROLE);
        }

        tomcat.start();
        return tomcat;
    }

    /** The port the container listens on (the chosen one when started with port 0). */
    public static int getPort(Tomcat tomcat)
    {
        // Valid once the container has started and bound the connector.
        return tomcat.getConnector().getLocalPort();
    }

    public static void main(String[] args) throws Exception
    {
        // Command-line arguments win over system properties. A non-numeric port throws
        // NumberFormatException before anything starts.
        int port = Integer.parseInt(args.length > 0 ? args[0]
            : System.getProperty("web.port", String.valueOf(DEFAULT_PORT))); //$NON-NLS-1$
        File webRoot = new File(args.length > 1 ? args[1]
            : System.getProperty("web.root", DEFAULT_WEB_ROOT)); //$NON-NLS-1$
        Tomcat tomcat = start(port, webRoot);
        System.out.println("Web application at http://" + HOST + ":" + getPort(tomcat) + "/"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // Blocks the main thread until the server is shut down.
        tomcat.getServer().await();
    }
}
