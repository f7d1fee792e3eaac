package com.ibm.qmf.sq.install;

import static org.junit.Assert.assertTrue;

import com.ibm.qmf.sq.QueryKeeperBase;
import com.ibm.qmf.sq.StaticQuery;
import com.ibm.qmf.sq.StaticQueryException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class SQLJPackageClassGeneratorTest
{
    /** Query source the generator is started with (by class name, as from the command line). */
    public static class SampleKeeper extends QueryKeeperBase
    {
        public SampleKeeper() throws StaticQueryException
        {
            super(2);
            addQuery("RQWT02", "GETNAME", 0, "SELECT NAME FROM Q.STAFF WHERE ID = ? ",
                     StaticQuery.TYPE_QUERY, "ID,INTEGER", "NAME,VARCHAR");
            addQuery("RQWT02", "DELNAME", 1, "DELETE FROM Q.STAFF WHERE ID = ? ",
                     StaticQuery.TYPE_STATEMENT, "ID,INTEGER", "");
        }
    }

    @Test
    public void writesSqljSourcePerPackage() throws Exception
    {
        File dir = Files.createTempDirectory("h7sqlj").toFile();

        SQLJPackageClassGenerator.main(new String[] { SampleKeeper.class.getName(), "h7.gen", dir.getPath() });

        File out = new File(dir, "RQWT02_Package.sqlj");
        assertTrue(out.isFile());
        String src = new String(Files.readAllBytes(out.toPath()), "Cp1252");
        assertTrue(src, src.indexOf("package h7.gen;") >= 0);
        assertTrue(src, src.indexOf("#sql") >= 0);
        assertTrue(src, src.indexOf("SELECT NAME FROM Q.STAFF WHERE ID = :param0") >= 0);
        assertTrue(src, src.indexOf("DELETE FROM Q.STAFF WHERE ID = :param0") >= 0);
    }
}
