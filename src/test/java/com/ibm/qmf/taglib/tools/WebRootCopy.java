package com.ibm.qmf.taglib.tools;

import com.ibm.qmf.taglib.servlet.EmbeddedServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Iterator;

/**
 * Test helper: a copy of the web application's WEB-INF (and, when asked, of its pages, fragments,
 * scripts and style sheets) in a temporary web root whose configuration names a server definition
 * file with one embedded Derby server, LOCALDB.
 */
public final class WebRootCopy
{
    /** The directories besides WEB-INF that {@link #create(String, boolean)} copies for pages. */
    private static final String[] PAGE_DIRS = { "Pages", "TagsUI", "Util", "scripts", "css" };

    public static File create(String derbyName) throws IOException
    {
        return create(derbyName, false);
    }

    /** As {@link #create(String)}; with bPages the web root also gets the pages to show. */
    public static File create(String derbyName, boolean bPages) throws IOException
    {
        // relative to the working directory, else the checkout of this machine
        File src = new File(EmbeddedServer.DEFAULT_WEB_ROOT + "/WEB-INF");
        if (!src.isDirectory())
            src = new File("/work/main/" + EmbeddedServer.DEFAULT_WEB_ROOT + "/WEB-INF");
        File root = Files.createTempDirectory("web").toFile();
        // WEB-INF is always copied; page directories only with bPages and only those present
        // beside the source WEB-INF.
        copy(src, new File(root, "WEB-INF"));
        for (int d = 0; bPages && d < PAGE_DIRS.length; d++)
            if (new File(src.getParentFile(), PAGE_DIRS[d]).isDirectory())
                copy(new File(src.getParentFile(), PAGE_DIRS[d]), new File(root, PAGE_DIRS[d]));
        new File(root, "QMFWebDir").mkdir();
        File sdf = new File(root, "servers.ini");
        // derbyName names the in-memory Derby database and create=true makes it on first
        // connection, so tests with different names do not share data.
        Files.write(sdf.toPath(), ("[LOCALDB]\nDRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\n"
                + "URL=jdbc:derby:memory:" + derbyName + ";create=true\nEXECUTION_MODE=DYNAMIC\n")
                .getBytes(StandardCharsets.UTF_8));
        // Backslashes become slashes because a backslash is an escape in a properties file.
        // TRUNCATE_EXISTING without CREATE replaces the copied file and fails if the copy has
        // none.
        Files.write(new File(root, "WEB-INF/Config/servlet.properties").toPath(),
                ("DBMS.sdf.path=" + sdf.getPath().replace('\\', '/') + "\nDBMS.sdf.encoding=UTF-8\n")
                .getBytes(StandardCharsets.UTF_8), StandardOpenOption.TRUNCATE_EXISTING);
        return root;
    }

    private static void copy(File src, File dest) throws IOException
    {
        // Files.walk gives a directory before its contents, so Files.copy makes each directory
        // before its files go in; existing directories, such as dest itself, are skipped.
        for (Iterator i = Files.walk(src.toPath()).iterator(); i.hasNext();)
        {
            Path from = (Path) i.next();
            Path to = new File(dest, src.toPath().relativize(from).toString()).toPath();
            if (!Files.isDirectory(to))
                Files.copy(from, to);
        }
    }
}
