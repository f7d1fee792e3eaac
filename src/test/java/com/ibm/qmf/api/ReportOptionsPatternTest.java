package com.ibm.qmf.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;

/**
 * Page file patterns exist only when the options name a directory; otherwise they are null.
 */
public class ReportOptionsPatternTest
{
    @Test
    public void pageFilePatternsNeedADirectory()
    {
        // no directory: the report bundle keeps the page names derived from its file name
        assertNull(ReportOptions.getPageFilePattern1(null, "page{0}_{1}"));
        assertNull(ReportOptions.getPageFilePattern2(null, "page{0}_{1}"));

        // Built with File.separator so the expected paths hold on any platform.
        String dir = "out" + File.separator;
        assertEquals(dir + "page{0}_{1}", ReportOptions.getPageFilePattern2("out", "page{0}_{1}"));
        // pages numbered by one index are the first column of pages
        assertEquals(dir + "page{0}_1", ReportOptions.getPageFilePattern1("out", "page{0}_{1}"));
        // With no directory the pattern comes back unchanged as the full file name.
        assertEquals("lob{0}", ReportOptions.makeFullFileName(null, "lob{0}"));
    }
}
