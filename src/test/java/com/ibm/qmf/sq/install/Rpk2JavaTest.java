package com.ibm.qmf.sq.install;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class Rpk2JavaTest
{
    private static final String RPK =
        "# sample package description\n" +
        "PACKAGE: RQWT01\n" +
        "NAME: GETNAME\n" +
        "#QUERY_TYPE: QUERY\n" +
        "TEXT:\n" +
        "  SELECT NAME FROM Q.STAFF\n" +
        "  WHERE ID = :H\n" +
        "VARIABLES:\n" +
        "  ID INTEGER IN\n" +
        "  NAME VARCHAR(20) OUT\n" +
        "%%SECTION%%\n" +
        "PACKAGE: RQWT01\n" +
        "NAME: DELNAME\n" +
        "#QUERY_TYPE: STATEMENT\n" +
        "TEXT:\n" +
        "  DELETE FROM Q.STAFF WHERE ID = :H\n" +
        "VARIABLES:\n" +
        "  ID INTEGER IN\n";

    @Test
    public void writesQueryKeeperSource() throws Exception
    {
        // the program writes pkg/Class.java under the working directory
        File dir = new File("h7rpk");
        dir.mkdirs();
        try
        {
            File rpk = new File(dir, "sample.rpk");
            FileWriter w = new FileWriter(rpk);
            w.write(RPK);
            w.close();

            Rpk2Java.main(new String[] { rpk.getPath(), "h7rpk.SampleKeeper.java" });

            File out = new File(dir, "SampleKeeper.java");
            assertTrue(out.isFile());
            String src = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
            assertTrue(src, src.indexOf("package h7rpk;") >= 0);
            assertTrue(src, src.indexOf("class SampleKeeper extends QueryKeeperBase") >= 0);
            assertTrue(src, src.indexOf("SELECT NAME FROM Q.STAFF WHERE ID = ?") >= 0);
            assertTrue(src, src.indexOf("DELETE FROM Q.STAFF WHERE ID = ?") >= 0);
            assertTrue(src, src.indexOf("\"GETNAME\"") >= 0 && src.indexOf("\"DELNAME\"") >= 0);
        }
        finally
        {
            File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++)
                files[i].delete();
            dir.delete();
        }
    }
}
