package com.ibm.qmf.install;

import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.NLSLocalizator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The console installer must connect and then stop at the licence check with its refusal.
 */
public class ConsoleInstallerLicenceTest
{
    @Test
    public void connectsAndEndsInTheLicenceRefusal() throws Exception
    {
        File dir = Files.createTempDirectory("h7inst").toFile();
        File sdf = new File(dir, "servers.ini");
        Files.write(sdf.toPath(), ("[CATDB]\n"
                + "DRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\n"
                + "URL=jdbc:derby:memory:h7inst;create=true\n"
                + "COLLECTION_ID=QMCOLL\n").getBytes(StandardCharsets.UTF_8));

        // Both streams are captured, since the message may reach either; both are restored in
        // finally.
        PrintStream oldOut = System.out, oldErr = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        System.setErr(new PrintStream(err, true, "UTF-8"));
        try
        {
            // ACTION=G with USERS=PUBLIC asks for a grant, whose success message must then never
            // appear.
            ConsoleInstaller.main(new String[] {
                "SDF_PATH=" + sdf.getPath(), "DBNAME=CATDB", "DBUSER=APP", "DBPWD=app",
                "ACTION=G", "USERS=PUBLIC", "WORK_DIRECTORY=" + dir.getPath() });
        }
        finally
        {
            System.setOut(oldOut);
            System.setErr(oldErr);
        }
        String all = out.toString("UTF-8") + err.toString("UTF-8");
        // The refusal is built the way the installer builds it, then wrapped in the connection
        // error message it prints.
        String refusal = new QMFException(39, "CATDB").getLocalizedMessage(NLSLocalizator.getDefaultLocalizator());
        String connError = INST.getResourceString("IDS_CONNECTION_ERROR", refusal);
        assertTrue(all, all.indexOf(connError) >= 0);
        // no install step ran after the refusal
        assertTrue(all, all.indexOf(INST.getResourceString("IDS_GRANT_SUCCESS")) < 0);
    }
}
