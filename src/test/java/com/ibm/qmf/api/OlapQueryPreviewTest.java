package com.ibm.qmf.api;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.qmf.qmflib.PassedLicenceSession;
import com.ibm.qmf.qmflib.olap.SalesCube;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The public API's OlapQuery on cube APP.SALES, read through the cube metadata procedure: a saved
 * OLAP query (region across the top, product line down the side, amount) opened from its file and
 * previewed shows the sums.
 */
public class OlapQueryPreviewTest
{
    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    @Test
    public void previewShowsTheSums() throws Exception
    {
        String url = PassedLicenceSession.createStaffDatabase(1);
        Connection conn = DriverManager.getConnection(url);
        SalesCube.create(conn);
        // Closed once the cube exists; the session opens its own connection from url.
        conn.close();

        File file = m_dir.newFile("sales.qry");
        // One measure and two dimensions; NumAcrossDimensions=1 puts the first dimension across
        // the top.
        Files.write(file.toPath(), ("--%Cube-Schema=APP\n--%Cube-Name=SALES\n--%Measures=1\n"
            + "--%Measure0-Schema=APP\n--%Measure0-Name=AMOUNT\n--%Dimensions=2\n--%NumAcrossDimensions=1\n"
            + "--%Dimension0-Schema=APP\n--%Dimension0-Name=STORECD\n"
            + "--%Dimension1-Schema=APP\n--%Dimension1-Name=PRODUCTCD\n--%Filters=0\n")
            .getBytes(StandardCharsets.UTF_8));

        Session session = BatchApiSession.open(url, m_dir.getRoot());
        OlapQuery query = new OlapQuery(session);
        query.openFromFile(file.getPath(), "UTF-8");
        PreviewOptions options = new PreviewOptions(session);
        options.setDirectory(m_dir.getRoot().getPath());
        options.setFileName("sales.html");
        // Expected cells: BIKES 15+30=45, SKIS 27+40=67, totals 42, 70 and 112 (45+67).
        query.generatePreview(options);

        // The sums are checked in page1_1 in the preview directory, not in the named sales.html.
        String html = new String(Files.readAllBytes(new File(m_dir.getRoot(), "page1_1").toPath()),
            StandardCharsets.UTF_8);
        // The angle brackets make each name match a whole cell text rather than part of a longer
        // word.
        for (String value : new String[] { "REGION", ">EAST<", ">WEST<", "LINE", ">BIKES<", ">SKIS<" })
            assertTrue(value, html.contains(value));
        // rows BIKES, SKIS, total; columns EAST, WEST, total
        for (String sum : new String[] { "15", "30", "45", "27", "40", "67", "42", "70", "112" })
            assertTrue(sum, html.contains("<nobr>" + sum + "</nobr>"));
    }

    @Test
    public void queryOnAMissingTableNamesTheCause() throws Exception
    {
        Session session = BatchApiSession.open(PassedLicenceSession.createStaffDatabase(1), m_dir.getRoot());
        Query query = new Query(session);
        query.setText("SELECT * FROM NOSUCHTABLE");
        // Only QMFException is caught; any other exception fails the test.
        try {
            query.run();
            fail("the query ran");
        } catch (QMFException e) {
            // The message is passed as the assertion text so a failure shows what was reported.
            assertTrue(e.getMessage(), e.getMessage().indexOf("NOSUCHTABLE") >= 0);
        }
    }
}
