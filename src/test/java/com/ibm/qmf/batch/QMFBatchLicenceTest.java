package com.ibm.qmf.batch;

import static org.junit.Assert.assertFalse;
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
 * The batch program run in-process with its console output captured.
 */
public class QMFBatchLicenceTest
{
    /** Runs the program and returns its console messages (the log file is fixed once per process). */
    private static String run(String[] args) throws Exception
    {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try
        {
            // main runs in this JVM, so System.out must be restored even if it throws.
            QMFBatch.main(args);
        }
        finally
        {
            System.setOut(old);
        }
        return buf.toString("UTF-8");
    }

    @Test
    public void connectsThroughTheLicenceCheckAndLogsItsRefusal() throws Exception
    {
        File dir = Files.createTempDirectory("h7batch").toFile();
        File sdf = new File(dir, "servers.ini");
        Files.write(sdf.toPath(), ("[LOCALDB]\n"
                + "DRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\n"
                + "URL=jdbc:derby:memory:h7batch;create=true\n"
                + "EXECUTION_MODE=DYNAMIC\n").getBytes(StandardCharsets.UTF_8));

        // Query.1 would write APP_Q1.txt into ReportDir if the run got that far.
        String text = run(new String[] { "SDFPath=" + sdf.getPath(), "ServerName=LOCALDB",
            "DBUser=APP", "DBPassword=app", "ReportDir=" + dir.getPath(), "Query.1=APP.Q1" });

        NLSLocalizator loc = NLSLocalizator.getDefaultLocalizator();
        // The refusal text is built the way the program builds it, so the check holds in any
        // default locale.
        assertTrue(text, text.indexOf(new QMFException(39, "LOCALDB").getLocalizedMessage(loc)) >= 0);
        assertTrue(text, text.indexOf(Messages.getResourceString(loc, "IDS_END_PROGRAM_FAILED")) >= 0);
        // The start section must not complete after the refusal, so no report file is written.
        assertFalse(text, text.indexOf(Messages.getResourceString(loc, "IDS_START_SECTION_COMPLETED")) >= 0);
        assertFalse(new File(dir, "APP_Q1.txt").exists());
    }

    @Test
    public void missingRequiredParameterEndsTheProgram() throws Exception
    {
        // Without SDFPath the program ends, naming the parameter in its message.
        String text = run(new String[] { "ServerName=LOCALDB" });

        NLSLocalizator loc = NLSLocalizator.getDefaultLocalizator();
        assertTrue(text, text.indexOf(Messages.getResourceString(loc, "IDS_PARAMETER_MISSED", "SDFPath")) >= 0);
        assertTrue(text, text.indexOf(Messages.getResourceString(loc, "IDS_END_PROGRAM_FAILED")) >= 0);
    }
}
