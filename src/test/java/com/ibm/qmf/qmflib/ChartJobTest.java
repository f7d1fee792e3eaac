package com.ibm.qmf.qmflib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.cmd_processor.CommandExecuteException;
import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.user_agent.DefaultUserAgent;
import com.ibm.qmf.xml.XMLTextSourceReaderAdapter;
import com.ibm.qmf.xml.XMLTokenConsumer;
import com.ibm.qmf.xml.XMLTokenParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * DISPLAY CHART in a procedure, on embedded Derby: the chart generator writes the data XML and
 * the page naming the chart applet. The applet itself (an java.applet.Applet) cannot be made on a
 * headless JVM, so the XML is read back with the parser the applet's loader uses.
 */
public class ChartJobTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    /** Keeps the bundles the chart job hands to the user agent for display. */
    static class BundleCollector extends DefaultUserAgent
    {
        final List m_bundles = new ArrayList();

        public void displayOutputBundle(FilesBundle bundle)
        {
            m_bundles.add(bundle);
        }
    }

    /** The data rows as the chart XML parser hands them on (cells split at C/), unknown tags. */
    static class RowCollector implements XMLTokenConsumer
    {
        final List m_rows = new ArrayList();
        final List m_unknownTags = new ArrayList();
        private StringBuffer m_row;

        public void acceptToken(int iTokenType, String[] params)
        {
            if (iTokenType == XML_TAG)
            {
                // A closing tag arrives as "/R". The slash is dropped only to look the name up in
                // CHART_TAGS; the row handling below still matches the raw "/R".
                String tag = params[0].startsWith("/") ? params[0].substring(1) : params[0];
                if (!Arrays.asList(QMFChartGeneratorConstants.CHART_TAGS).contains(tag))
                    m_unknownTags.add(params[0]);
                // m_row is started at each R and handed on at /R. Text before the first R is
                // ignored because m_row is still null then.
                if (params[0].equals("R"))
                    m_row = new StringBuffer();
                else if (params[0].equals("/R"))
                    m_rows.add(m_row.toString());
                else if (params[0].equals("C/"))
                    m_row.append('|');
            }
            else if (iTokenType == XML_TEXT && m_row != null)
                m_row.append(params[0].trim());
        }
    }

    private static String read(File f) throws Exception
    {
        StringBuffer sb = new StringBuffer();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
        for (String line = reader.readLine(); line != null; line = reader.readLine())
            sb.append(line).append('\n');
        reader.close();
        return sb.toString();
    }

    /** Runs the query, then the procedure; returns the error it ended with, or null. */
    private static Throwable runProcedure(QMFSession session, String sql, String text)
        throws Exception
    {
        Query query = new Query(session);
        query.setText(sql);
        CommandsProcessor processor = new CommandsProcessor(session);
        processor.getExecutionContext().setCurrentQuery(query);
        processor.parseQMFProcedure(text);
        try
        {
            // A failure can end the run as a thrown CommandExecuteException or as a recorded last
            // exception. Both are returned, so callers need check only one value.
            processor.execute(false);
        }
        catch (CommandExecuteException e)
        {
            return e;
        }
        return processor.getLastException();
    }

    @Test
    public void displayChartWritesDataXmlAndAppletPage() throws Exception
    {
        BundleCollector ua = new BundleCollector();
        QMFSession session = PassedLicenceSession.open(PassedLicenceSession.createStaffDatabase(4),
                m_folder.newFolder("files"));
        session.setUserAgent(ua);

        Throwable error = runProcedure(session, "SELECT NAME, DEPT FROM STAFF ORDER BY ID",
                "RUN QUERY\nDISPLAY CHART (ICUFORM=PIE");
        assertNull(String.valueOf(error), error);
        assertEquals(1, ua.m_bundles.size());

        File page = ((FilesBundle) ua.m_bundles.get(0)).getPrimaryFile();
        String html = read(page);
        // The page is the assertion message, so a failed check shows the whole HTML.
        assertTrue(html, html.indexOf("CODE=\"com.ibm.qmf.graphutil.Chart.class\"") >= 0);
        // default size 95% of 800x600
        assertTrue(html, html.indexOf("WIDTH = 760 HEIGHT = 570") >= 0);
        assertTrue(html, html.indexOf("<param name=GraphType value=PIE>") >= 0);
        assertTrue(html, html.indexOf("<param name=ChartDataEncoding value=\"UTF8\">") >= 0);
        String dataParam = "<param name=ChartData value =\"";
        // If the parameter is missing, indexOf gives -1 and iStart becomes dataParam.length() - 1,
        // which the next check rejects.
        int iStart = html.indexOf(dataParam) + dataParam.length();
        assertTrue(html, iStart >= dataParam.length());
        // The parameter value runs to the next double quote and is the path of the data XML file.
        File data = new File(html.substring(iStart, html.indexOf('"', iStart)));

        String xml = read(data);
        assertTrue(xml, xml.indexOf("<TYPE>X</TYPE>\n<HEADER>\nNAME\n</HEADER>") >= 0);
        assertTrue(xml, xml.indexOf("<TYPE>Y</TYPE>\n<HEADER>\nDEPT\n</HEADER>") >= 0);

        RowCollector rows = new RowCollector();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(data), "UTF8"));
        new XMLTokenParser(new XMLTextSourceReaderAdapter(reader), rows).parse();
        reader.close();
        // Every tag in the data XML, opening or closing, must be one of CHART_TAGS.
        assertEquals(Arrays.asList(new String[] { }), rows.m_unknownTags);
        // DEPT is 10 * (1 + i % 3): ids 1, 2, 3, 4 give 20, 30, 10, 20.
        assertEquals(Arrays.asList(new String[] { "NAME1|20", "NAME2|30", "NAME3|10", "NAME4|20" }),
                rows.m_rows);
    }

    @Test
    public void chartWithoutNumericColumnFailsAndShowsNothing() throws Exception
    {
        BundleCollector ua = new BundleCollector();
        QMFSession session = PassedLicenceSession.open(PassedLicenceSession.createStaffDatabase(2),
                m_folder.newFolder("files"));
        session.setUserAgent(ua);

        Throwable error = runProcedure(session, "SELECT NAME FROM STAFF",
                "RUN QUERY\nDISPLAY CHART");
        // the form has no Y column: the generator refuses it before writing any file
        assertTrue(String.valueOf(error), error instanceof CommandExecuteException);
        // Nothing was handed to the user agent for display.
        assertEquals(0, ua.m_bundles.size());
    }
}
