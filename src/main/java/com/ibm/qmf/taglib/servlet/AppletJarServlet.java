package com.ibm.qmf.taglib.servlet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the applets' jars at the applet code base (/applets/, set by WebAppContext): applets.jar
 * (text editors, Java detection) and charts.jar (the chart applet), which the build packs into
 * the class path folder applets/.
 */
public class AppletJarServlet extends HttpServlet
{
    private static final String[] JARS = { "applets.jar", "charts.jar" }; //$NON-NLS-1$ //$NON-NLS-2$

    protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException
    {
        // Drops the leading '/' of the path info, so "/charts.jar" gives "charts.jar". Without
        // path info, the empty name matches nothing and the request gets 404.
        String strName = req.getPathInfo() == null ? "" : req.getPathInfo().substring(1); //$NON-NLS-1$
        InputStream in = null;
        // Only names listed in JARS are looked up; any other name, including one with a path, gets
        // 404.
        for (int i = 0; i < JARS.length; i++)
            if (JARS[i].equals(strName))
                in = AppletJarServlet.class.getResourceAsStream("/applets/" + strName); //$NON-NLS-1$
        if (in == null)
        {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        try
        {
            res.setContentType("application/java-archive"); //$NON-NLS-1$
            OutputStream out = res.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;)
                out.write(buf, 0, n);
        }
        finally
        {
            // The resource stream is closed even when writing fails; the response stream is left
            // to the container.
            in.close();
        }
    }
}
