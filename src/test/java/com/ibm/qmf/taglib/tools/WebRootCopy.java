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
 * Test helper: a copy of the web application's WEB-INF in a temporary web root whose
 * configuration names a server definition file with one embedded Derby server, LOCALDB.
 */
public final class WebRootCopy
{
    public static File create(String derbyName) throws IOException
    {
        // relative to the working directory, else the checkout of this machine
        File src = new File(EmbeddedServer.DEFAULT_WEB_ROOT + "/WEB-INF");
        if (!src.isDirectory())
            src = new File("/work/main/" + EmbeddedServer.DEFAULT_WEB_ROOT + "/WEB-INF");
        File root = Files.createTempDirectory("web").toFile();
        for (Iterator i = Files.walk(src.toPath()).iterator(); i.hasNext();)
        {
            Path from = (Path) i.next();
            Path to = new File(root, "WEB-INF/" + src.toPath().relativize(from)).toPath();
            if (!Files.isDirectory(to))
                Files.copy(from, to);
        }
        new File(root, "QMFWebDir").mkdir();
        File sdf = new File(root, "servers.ini");
        Files.write(sdf.toPath(), ("[LOCALDB]\nDRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\n"
                + "URL=jdbc:derby:memory:" + derbyName + ";create=true\nEXECUTION_MODE=DYNAMIC\n")
                .getBytes(StandardCharsets.UTF_8));
        Files.write(new File(root, "WEB-INF/Config/servlet.properties").toPath(),
                ("DBMS.sdf.path=" + sdf.getPath().replace('\\', '/') + "\nDBMS.sdf.encoding=UTF-8\n")
                .getBytes(StandardCharsets.UTF_8), StandardOpenOption.TRUNCATE_EXISTING);
        return root;
    }
}
