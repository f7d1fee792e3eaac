package com.ibm.qmf.batch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.util.NLSLocalizator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The product information program must print the version from the resource bundle.
 */
public class QMFBatchInfoTest
{
    @Test
    public void printsNameAndVersion() throws Exception
    {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Console output is captured in UTF-8 with autoflush, then restored in finally.
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try
        {
            QMFBatchInfo.main(new String[0]);
        }
        finally
        {
            System.setOut(old);
        }
        String out = buf.toString("UTF-8");
        String version = WER.getResourceString(NLSLocalizator.getDefaultLocalizator(), "IDS_ProductVersion");
        // Guards against the lookup yielding the key itself, which would make the next check pass
        // for the wrong reason.
        assertFalse("version text missing from the bundle", "IDS_ProductVersion".equals(version));
        assertTrue(out, out.indexOf(version) >= 0);
        // No unresolved resource key may show in the output.
        assertFalse(out, out.indexOf("IDS_") >= 0);
    }
}
