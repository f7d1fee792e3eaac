package com.ibm.qmf.taglib.tools.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class WAS6JspFixImplTest
{
    private static void write(File f, String s) throws Exception
    {
        // ISO-8859-1 maps each byte to one char and back, so writing and reading keep the bytes
        // unchanged.
        Files.write(f.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String read(File f) throws Exception
    {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void inlinesBaseIncludesAndRollsBack() throws Exception
    {
        File root = Files.createTempDirectory("h7jsp").toFile();
        File pages = new File(root, "Pages");
        pages.mkdirs();
        new File(root, "TagsUI").mkdirs();
        new File(root, "Util").mkdirs();
        write(new File(root, "Util/baseHead.jsp"), "<title>Head</title>");
        write(new File(pages, "baseFoot.jsp"), "<p>Foot</p>");
        // An absolute base include, an include that is not a base page, and a relative base
        // include that is resolved in Pages.
        String page = "<html>\n<%@ include file=\"/Util/baseHead.jsp\" %>\n<body>\n"
                    + "<%@ include file=\"other.jsp\" %>\n"
                    + "<%@ include file=\"baseFoot.jsp\" %>\n</body>\n</html>\n";
        File index = new File(pages, "index.jsp");
        write(index, page);

        WAS6JspFixImpl.main(new String[] { root.getPath() });

        String fixed = read(index);
        // Only the base includes are inlined; the include of other.jsp stays as it was.
        assertEquals("<html>\n<title>Head</title>\n<body>\n"
                   + "<%@ include file=\"other.jsp\" %>\n"
                   + "<p>Foot</p>\n</body>\n</html>\n", fixed);
        // The original page is kept under WEB-INF/Backup.pages.
        assertTrue(new File(root, "WEB-INF/Backup.pages/Pages/index.jsp").isFile());

        // a second start removes the fix again
        WAS6JspFixImpl.main(new String[] { root.getPath() });
        // The original text comes back byte for byte.
        assertEquals(page, read(index));
        assertFalse(new WAS6JspFixImpl(root.getPath()).isFixApplied());
    }

    @Test
    public void relativeBaseIncludeComesFromThePagesOwnDirectory() throws Exception
    {
        File root = Files.createTempDirectory("h7jsp").toFile();
        // Each directory has its own baseFoot with different text, so the result shows which one
        // was read.
        for (String dir : new String[] { "Pages", "TagsUI", "Util" })
        {
            new File(root, dir).mkdirs();
            write(new File(root, dir + "/baseFoot.jsp"), "<p>" + dir + "</p>");
        }
        // both pages end with the include, no line after it
        write(new File(root, "Pages/a.jsp"), "<%@ include file=\"baseFoot.jsp\" %>");
        write(new File(root, "TagsUI/b.jsp"), "<%@ include file=\"baseFoot.jsp\" %>");

        WAS6JspFixImpl.main(new String[] { root.getPath() });

        // No line break is added after the inlined text.
        assertEquals("<p>Pages</p>", read(new File(root, "Pages/a.jsp")));
        assertEquals("<p>TagsUI</p>", read(new File(root, "TagsUI/b.jsp")));
    }
}
