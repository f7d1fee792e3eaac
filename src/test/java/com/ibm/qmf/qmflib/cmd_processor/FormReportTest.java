package com.ibm.qmf.qmflib.cmd_processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.PassedLicenceSession;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFFormCalculation;
import com.ibm.qmf.qmflib.QMFFormColumn;
import com.ibm.qmf.qmflib.QMFFormCustomEditCodeInfo;
import com.ibm.qmf.qmflib.QMFFormCustomEditCodeRegistry;
import com.ibm.qmf.qmflib.QMFFormDetail;
import com.ibm.qmf.qmflib.QMFFormIntToStringConvertor;
import com.ibm.qmf.qmflib.QMFFormFinalText;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.editcodes.SimpleUserEditCode;
import com.ibm.qmf.qmflib.filemanagement.FBAttributesHolder;
import com.ibm.qmf.qmflib.filemanagement.FormProcessorFilesBundle;
import com.ibm.qmf.qmflib.user_agent.DefaultUserAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A form applied to the rows of a query on embedded Derby, through ReportBuilder as the
 * procedure commands do; the test reads the plain text report.
 */
public class FormReportTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    private QMFSession m_session;
    private Query m_query;
    /** Kept: once collected, its finalizer releases the session, closing the query's results. */
    private CommandsProcessor m_processor;

    /** Runs the query the way a procedure does and keeps its results. */
    private void runQuery(int nRows, String sql) throws Exception
    {
        m_session = PassedLicenceSession.open(PassedLicenceSession.createStaffDatabase(nRows),
                m_folder.newFolder("files"));
        m_session.setUserAgent(new DefaultUserAgent());
        m_session.getOptions().setReportFormat(QMFOptions.RF_PLAIN);
        m_query = new Query(m_session);
        m_query.setText(sql);
        m_processor = new CommandsProcessor(m_session);
        m_processor.getExecutionContext().setCurrentQuery(m_query);
        m_processor.parseQMFProcedure("RUN QUERY");
        try
        {
            m_processor.execute(false);
        }
        catch (CommandExecuteException e)
        {
        }
        assertEquals(null, m_processor.getLastException());
    }

    private QMFForm defaultForm() throws Exception
    {
        return new QMFForm(m_session, m_query,
                m_query.getQueryResults().getResultSetMetaData(0), 0);
    }

    private List report(QMFForm form) throws Exception
    {
        FormProcessorFilesBundle bundle = ReportBuilder.generateReport(m_session,
                m_query.getQueryResults(), m_query, 0, form, ReportBuilder.NO_ROW_LIMIT,
                (FBAttributesHolder) null, false);
        assertNotNull(bundle);
        File file = bundle.getPrimaryFile();
        assertNotNull(file);
        List lines = new ArrayList();
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), "UTF-8"));
        for (String line = reader.readLine(); line != null; line = reader.readLine())
            if (line.trim().length() > 0)
                lines.add(line);
        reader.close();
        return lines;
    }

    private static String find(List lines, String text)
    {
        for (int i = 0; i < lines.size(); i++)
            if (((String) lines.get(i)).indexOf(text) >= 0)
                return (String) lines.get(i);
        return null;
    }

    @Test
    public void breakOnDepartmentShowsSummaryLines() throws Exception
    {
        // DEPT is 10 * (1 + ID mod 3): ids 3 and 6 in 10, 1 and 4 in 20, 2 and 5 in 30
        runQuery(6, "SELECT DEPT, NAME, ID FROM STAFF ORDER BY DEPT, ID");
        QMFForm form = defaultForm();
        QMFFormColumn dept = form.getColumn(0);
        QMFFormColumn id = form.getColumn(2);
        assertTrue(dept.setUsageCode("BREAK1"));
        assertTrue(id.setUsageCode("SUM"));
        id.setColumnHeading("IDENT");
        assertTrue(id.setColumnEditCodeString("L2"));

        List lines = report(form);
        String text = String.valueOf(lines);

        String heading = find(lines, "IDENT");
        assertNotNull(text, heading);
        assertTrue(heading, heading.indexOf("NAME") >= 0 && heading.indexOf("DEPT") >= 0);
        // detail rows carry the edit code's two decimals
        String row = find(lines, "NAME4");
        assertNotNull(text, row);
        assertTrue(row, row.indexOf("4.00") >= 0);
        // the break of department 10 sums ids 3 and 6, the final summary all six ids
        assertNotNull(text, find(lines, "9.00"));
        assertNotNull(text, find(lines, "21.00"));
        assertTrue(text, lines.indexOf(find(lines, "9.00")) > lines.indexOf(find(lines, "NAME6")));
        assertTrue(text, lines.indexOf(find(lines, "9.00")) < lines.indexOf(find(lines, "NAME1")));
    }

    @Test
    public void minimumAtABreakIsTheSmallestValueNotTheFirst() throws Exception
    {
        // ids descending within a department: 6 and 3 in 10, 4 and 1 in 20, 5 and 2 in 30; the
        // LOB column makes the report print its summaries in extended form
        runQuery(6, "SELECT DEPT, NAME, ID, CAST(NAME AS CLOB(100)) AS NOTE FROM STAFF ORDER BY DEPT, ID DESC");
        QMFForm form = defaultForm();
        assertTrue(form.getColumn(0).setUsageCode("BREAK1"));
        QMFFormColumn id = form.getColumn(2);
        assertTrue(id.setUsageCode("MINIMUM"));
        assertTrue(id.setColumnEditCodeString("L2"));

        List lines = report(form);
        String text = String.valueOf(lines);
        // under the last row of department 10 and its rule: the break summary, the minimum 3
        String summary = (String) lines.get(lines.indexOf(find(lines, "NAME3")) + 2);
        assertTrue(text, summary.indexOf("3.00") >= 0 && summary.indexOf("NAME") < 0);
        // the final summary holds the smallest id of all
        assertTrue(text, ((String) lines.get(lines.size() - 1)).indexOf("1.00") >= 0);
    }

    @Test
    public void scientificEditCodeCarriesARoundedUpMantissaIntoTheExponent() throws Exception
    {
        runQuery(1, "SELECT 9.999 AS AMOUNT, CAST(9.999 AS DOUBLE) AS RATE FROM STAFF");
        QMFForm form = defaultForm();
        for (int i = 0; i < 2; i++)
        {
            // width 10 leaves two mantissa digits, so 9.999 rounds up to ten
            form.getColumn(i).setColumnWidth(10);
            assertTrue(form.getColumn(i).setColumnEditCodeString("E"));
        }

        List lines = report(form);
        String text = String.valueOf(lines);
        String row = (String) lines.get(2);
        assertTrue(text, row.indexOf("1.00E+001") >= 0 && row.indexOf("1.00E+001") != row.lastIndexOf("1.00E+001"));
        assertTrue(text, row.indexOf("10.00") < 0);
    }

    @Test
    public void emptyBreakCellsOfATableReportWithBordersHoldANonBreakingSpace() throws Exception
    {
        runQuery(6, "SELECT DEPT, NAME, ID FROM STAFF ORDER BY DEPT, ID");
        QMFForm form = defaultForm();
        assertTrue(form.getColumn(0).setUsageCode("BREAK1"));
        m_session.getOptions().setReportFormat(QMFOptions.RF_TABLE);
        m_session.getOptions().setTableBorderWidth(1);

        String text = String.valueOf(report(form));
        // the department is shown on the first row of its break only; the other cells are empty
        assertTrue(text, text.indexOf("&nbsp;") >= 0);
        assertTrue(text, text.indexOf("&amp;nbsp;") < 0);
    }

    @Test
    public void percentOfBreakTotalTakesTheSecondPass() throws Exception
    {
        runQuery(6, "SELECT DEPT, NAME, ID FROM STAFF ORDER BY DEPT, ID");
        QMFForm form = defaultForm();
        assertTrue(form.getColumn(0).setUsageCode("BREAK1"));
        QMFFormColumn id = form.getColumn(2);
        assertTrue(id.setUsageCode("PCT"));
        assertTrue(id.setColumnEditCodeString("L2"));

        List lines = report(form);
        String text = String.valueOf(lines);
        // rows take their share of the department total, known only after the first pass
        assertTrue(text, find(lines, "NAME3").indexOf("33.33") >= 0);
        assertTrue(text, find(lines, "NAME6").indexOf("66.67") >= 0);
        assertTrue(text, find(lines, "NAME4").indexOf("80.00") >= 0);
        // the department 10 break holds its share of the report total: 9 of 21
        assertNotNull(text, find(lines, "42.86"));
    }

    @Test
    public void calculationUsageSummarizesWithAnAggregationVariable() throws Exception
    {
        runQuery(6, "SELECT DEPT, NAME, ID FROM STAFF ORDER BY DEPT, ID");
        QMFForm form = defaultForm();
        assertTrue(form.getColumn(0).setUsageCode("BREAK1"));
        QMFFormCalculation calc = new QMFFormCalculation(m_session);
        calc.setID(1);
        calc.setExpression("&SUM3 * 10 + 1");
        form.addCalculation(calc);
        assertTrue(form.getColumn(2).setUsageCode("CALC1"));

        List lines = report(form);
        String text = String.valueOf(lines);
        // department 10 sums to 9, the report to 21
        assertTrue(text, find(lines, "*").indexOf("91") >= 0);
        assertTrue(text, ((String) lines.get(lines.size() - 1)).indexOf("211") >= 0);
    }

    @Test
    public void adjacentVariablesInAFinalTextAreBothReplaced() throws Exception
    {
        runQuery(6, "SELECT DEPT, NAME, ID FROM STAFF ORDER BY DEPT, ID");
        QMFForm form = defaultForm();
        QMFFormFinalText finalText = new QMFFormFinalText();
        finalText.setLineNumber(1);
        finalText.setText("ROWS &COUNT&COUNT");
        form.addFinalText(finalText);

        List lines = report(form);
        assertNotNull(String.valueOf(lines), find(lines, "ROWS 66"));
    }

    @Test
    public void pagesSplitToFilesGetTheirOwnNames() throws Exception
    {
        runQuery(30, "SELECT ID, NAME FROM STAFF ORDER BY ID");
        m_session.getOptions().setSplitToPages(true);
        m_session.getOptions().setPageStoring(QMFOptions.SO_SEPARATE);
        m_session.getOptions().setVerticalPageSize(12);
        File out = m_folder.newFolder("out");
        FBAttributesHolder attrs = new FBAttributesHolder();
        attrs.put("PrimaryFileName", new File(out, "staff.txt").getPath());

        FormProcessorFilesBundle bundle = ReportBuilder.generateReport(m_session,
                m_query.getQueryResults(), m_query, 0, defaultForm(), ReportBuilder.NO_ROW_LIMIT,
                attrs, false);
        assertNotNull(bundle);
        // each page is written to the primary name with its page number: staff_p1.txt, ...
        String names = java.util.Arrays.asList(out.list()).toString();
        File first = new File(out, "staff_p1.txt");
        File second = new File(out, "staff_p2.txt");
        assertTrue(names, first.exists() && second.exists());
        assertTrue(names, first.length() > 0 && second.length() > 0);
    }

    @Test
    public void aBinaryColumnCanBeAcross() throws Exception
    {
        runQuery(6, "SELECT DEPT, ID, X'CAFE' AS B FROM STAFF ORDER BY DEPT, ID");
        QMFForm form = defaultForm();
        assertTrue(form.getColumn(0).setUsageCode("GROUP"));
        assertTrue(form.getColumn(1).setUsageCode("SUM"));
        assertTrue(form.getColumn(2).setUsageCode("ACROSS"));

        List lines = report(form);
        String text = String.valueOf(lines);
        // the across columns copy the binary values that head them; department 10 sums ids 3 and 6
        assertNotNull(text, find(lines, "Total"));
        assertTrue(text, find(lines, "  10  ").trim().endsWith("9"));
        assertTrue(text, ((String) lines.get(lines.size() - 1)).trim().endsWith("21"));
    }

    /** User edit code UJ with a variable part of any length. */
    public static class EditCodeUJ extends SimpleUserEditCode
    {
        public QMFFormCustomEditCodeInfo register()
        {
            return new QMFFormCustomEditCodeInfo("UJ", "*", QMFFormCustomEditCodeInfo.SIMPLE_STRING_FORMATTER);
        }

        protected String[] format(String string)
        {
            return new String[] { "BY-UJ" };
        }
    }

    /** User edit code UJUST with a variable part of up to three characters. */
    public static class EditCodeUJUST extends EditCodeUJ
    {
        public QMFFormCustomEditCodeInfo register()
        {
            return new QMFFormCustomEditCodeInfo("UJUST", "+++", QMFFormCustomEditCodeInfo.SIMPLE_STRING_FORMATTER);
        }

        protected String[] format(String string)
        {
            return new String[] { "BY-UJUST" };
        }
    }

    @Test
    public void theLongerOfTwoMatchingUserEditCodesFormatsTheColumn() throws Exception
    {
        runQuery(1, "SELECT ID, NAME FROM STAFF");
        QMFFormCustomEditCodeRegistry registry = m_session.getCustomEditCodesRegistry();
        registry.register(EditCodeUJ.class);
        registry.register(EditCodeUJUST.class);
        registry.sort();
        QMFForm form = defaultForm();
        assertTrue(form.getColumn(1).setColumnEditCodeString("UJUST5"));

        List lines = report(form);
        assertNotNull(String.valueOf(lines), find(lines, "BY-UJUST"));
    }

    @Test
    public void theDetailVariationSelectionTakesCAndE() throws Exception
    {
        runQuery(1, "SELECT ID FROM STAFF");
        QMFFormDetail detail = defaultForm().getDetail(0);
        detail.setDetailVariationSelection(QMFFormDetail.VARIATION_C);
        assertEquals("C1", detail.getDetailVariation());
        detail.setDetailVariation("C12");
        detail.setDetailVariationSelection(QMFFormDetail.VARIATION_E);
        assertEquals("E12", detail.getDetailVariation());
    }

    @Test
    public void theSpanishNoOfAFormIsFalse() throws Exception
    {
        // language 7 spells both NO and NONE as NO
        assertFalse(QMFFormIntToStringConvertor.getBoolean("NO", 7));
        assertTrue(QMFFormIntToStringConvertor.getBoolean("SI", 7));
    }
}
