package com.ibm.qmf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Test;

public class ResourceManagerTest
{
    /** Copying a plain file as a directory reports the bundle text with the path put in for {0}. */
    @Test
    public void messageOfFileUtilsExceptionComesFromBundleWithArgument() throws Exception
    {
        File notADirectory = File.createTempFile("rmtest", ".txt");
        try
        {
            FileUtils.copyDir(notADirectory, new File(notADirectory.getParentFile(), "rmtest-target"), true);
            fail("copying a file as a directory must fail");
        }
        catch (FileUtilsException e)
        {
            // The absolute path stands in the place of {0} in the English bundle text.
            assertEquals("The file " + notADirectory.getAbsolutePath() + " does not exist.",
                e.getLocalizedMessage(NLSLocalizator.getEnglishLocalizator()));
        }
        finally
        {
            // Deleted in finally so the temporary file goes even when an assertion fails.
            notADirectory.delete();
        }
    }

    /**
     * A language whose bundle lacks a key gets the English text; a key in no bundle gives the key.
     * (The test resources hold a German UtilResources with only the German language name.)
     */
    @Test
    public void missingKeyFallsBackToEnglishThenToKey()
    {
        NLSLocalizator german = NLSLocalizator.getLocalizator("DEU");
        assertNotNull(german);
        ResourceManager manager = UTIL.getResourceManager();
        assertEquals("Deutsch", manager.getResourceString(german, "NLSLocalizator_Name_DEU"));
        // The German bundle lacks this key, so the English text is used, with "x" put in for the
        // argument.
        assertEquals("Illegal argument: x",
            manager.getResourceString(german, "IllegalArgumentExceptionWrapper_String", "x"));
        // A key in no bundle gives the key itself.
        assertEquals("IDS_NoSuchKey", manager.getResourceString(german, "IDS_NoSuchKey"));
    }
}
