package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.filemanagement.ChartDataFilesBundle;
import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.ArithmeticableNumberDouble;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.XMLTextCodec;
import com.ibm.qmf.util.struct.ExtendedString;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.sql.SQLException;

/**
 * QMFChartXmlGenerator.java
 * 
 * Generator for report in chart format using a charting applet.
 * 
 */
public class QMFChartXmlGenerator extends QMFChartGeneratorBase implements QMFReportConsumer, QMFFormUsageCodeConstants,
                                                                                                                                                                                                QMFChartGeneratorConstants
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private String m_aastrXColumnsData[][];

	private double m_aadYColumnsData[][];
	private boolean m_bChartHeaderWritten = false;

	private static final boolean CLOSE = true;
	private static final boolean OPEN = false;

	private static final ArithmeticableNumberDouble ZeroArithmeticalNumberDouble = new ArithmeticableNumberDouble(0L);

	private int m_iCurrentRow;

	private File m_fDataFile = null;

	private Writer m_wDataWriter = null;

	private File m_fHtmlFile = null;

	private Writer m_wHtmlWriter = null;

	protected String m_strDataEncoding = NLSManager.getJavaEncodingNameForEncoding("UTF8");

	protected NLSEncodingData m_HtmlEncoding = NLSManager.getEncodingData("UTF8");

	protected String m_strCodeBaseTag = null;

	private QMFSession m_session;

	private String m_strParamText = "";

	// ==============================================================================
	/**
	 * [XML Chart Generator] Constructor generator.
	 * 
	 * @param qmfReportGenerator	: BASIC report generator that will be used (QMFFormReportGenerator, QMFRPFReportGenerator, etc.)
	 * @param qmfResultSet		: result set of the report.
	 * @param filesBundle	: Report output bundle object.
	 * @param options	: chart options object.
	 * @param strCodeBaseTag	: CodeBase tag for generated applet tag.
	 * 
	 * @exception com.ibm.qmf.qmflib.QMFFormException
	 */
	public QMFChartXmlGenerator(QMFReportGenerator qmfReportGenerator, QMFResultSet qmfResultSet,
                                                ChartDataFilesBundle filesBundle, QMFChartOptions options, String strCodeBaseTag)
                throws QMFFormException
	{

		// call super-ctor
		super(qmfReportGenerator, qmfResultSet, filesBundle);

		m_options = options;
		m_strCodeBaseTag = strCodeBaseTag;

		m_session = qmfReportGenerator.getSession();

		setHtmlEncoding(m_session.getOutputEncodingForFile());
	}

	// ==============================================================================
	/**
	 * [Chart Generator] Prepares generator to report processing.
	 * 
	 * @exception com.ibm.qmf.qmflib.QMFException
	 * @exception java.io.IOException
	 */
	public void prepareForReportGeneration() throws QMFException, IOException
	{

		// The flag is reset so a second run writes the title, header and column block again.
		m_bChartHeaderWritten = false;
		super.prepareForReportGeneration();

		int nNumberOfColumnsForOneXData = m_iNumberOfColumnsForOneXData;
		int nXColumnsCount = m_iXColumnsCount;
		int nRowsAmount = m_producer.getResultingRowsAmount();
		String[][] aastrColumns;
		double[][] aastdYColumns;
		// Both buffers need at least one X column and one Y column per X value; otherwise
		// generation stops with error 21 before any file is created.
		if (((nNumberOfColumnsForOneXData > 0) && (nXColumnsCount > 0)))
		{
			// X values are stored per column and row, so the size is fixed by the row count the
			// producer reports at this point.
			aastrColumns = new String[nXColumnsCount][nRowsAmount];
			aastdYColumns = new double[nNumberOfColumnsForOneXData][nRowsAmount];
		}
		else
		{
			throw new QMFException(21);
		}

		m_aastrXColumnsData = aastrColumns;
		m_aadYColumnsData = aastdYColumns;

		m_iCurrentRow = 0;
		// create and open data file
		m_fDataFile = m_outputBundle.getChartDataFile("xml", m_strDataEncoding);
		// The data file stays open across onGenerateDataBlock calls and is closed only in cleanUp,
		// so cleanUp must run after the last block.
		m_wDataWriter = new BufferedWriter(m_outputBundle.createFileWriter(m_fDataFile));
		// write chart control tags
		int nColumnsCount = m_producer.getResultingColumnsCount();

		// open document tag
		printTag(0, OPEN);

		// open header tag; it is closed after the chart title is written
		printTag(1, OPEN);
		printTagAndValue(2, "1.2");

		// write amount of series and axis titles
		printTagAndValue(4, "" + nColumnsCount);
		// Axis labels pass through printTagAndValue, so markup characters in them are XML-encoded.
		printTagAndValue(8, m_options.getValueAxisLabel());
		printTagAndValue(9, m_options.getCategoryAxisLabel());
	}

	/**
	 * [XML File Creator] Prints the opening or closing XML tag from CHART_TAGS pointed by an 'iTagId' number,
	 * followed by a line separator.
	 * 
	 * @param iTagId : id (number) of the tag that should be used.
	 * @param bCloseTag : true to print the closing tag, false to print the opening one.
	 * @exception java.io.IOException
	 */
	private void printTag(int iTagId, boolean bCloseTag) throws IOException
	{
		// The tag name is written without encoding, so iTagId must index a valid CHART_TAGS entry.
		m_wDataWriter.write((bCloseTag ? "</" : "<") + CHART_TAGS[iTagId] + ">\n");
	}

	/**
	 * [XML File Creator] Prints an XML-encoded value between the opening and closing CHART_TAGS[iTagId] tags,
	 * followed by a line separator.
	 * 
	 * @param iTagId : id (number) of the tag that should be used.
	 * @exception java.io.IOException
	 */
	private void printTagAndValue(int iTagId, String strValue) throws IOException
	{
		String str = XMLTextCodec.encode(strValue);
		m_wDataWriter.write("<" + CHART_TAGS[iTagId] + ">" + str + "</" + CHART_TAGS[iTagId] + ">\n");
	}

	/**
	 * [Chart Generator] Writes columns description into data file.
	 * 
	 * @exception java.io.IOException
	 */
	private void printColumnsInfo() throws IOException
	{
		// open series block
		printTag(18, OPEN);

		int nColumnsCount = m_producer.getResultingColumnsCount();

		for (int i = 0; i < nColumnsCount; i++)
		{
			ExtendedString[] aesColumnHeader = m_producer.getFormattedColumnHeader(i);

			// open
			printTag(10, OPEN);
			// write 'number' tag
			printTagAndValue(11, "" + (i + 1));
			// write 'type' tag
			printTagAndValue(12, m_producer.getReportColumn(i).getChartColumnType() == 1 ? "X" : "Y");
			// open name
			printTag(13, OPEN);
			// write strings from header
			for (int x = 0; x < aesColumnHeader.length; x++)
			{
				// Multi-line headers are joined with tag 14 between lines, so the first line gets
				// no separator.
				if (x != 0)
				{
					printTag(14, OPEN);
					m_wDataWriter.write("\n");
				}
				// Each header line is trimmed and XML-encoded before it is written.
				m_wDataWriter.write(XMLTextCodec.encode((aesColumnHeader[x]).makeResultString().trim()));
			}
			m_wDataWriter.write("\n");
			// close name
			printTag(13, CLOSE);
			// close serie
			printTag(10, CLOSE);
		}
		// close series block
		printTag(18, CLOSE);
	}

	/**
	 * Builds a two-line summary, X columns then Y columns, wrapped by formatDescriptionString with
	 * the arguments 79 and 4.
	 */
	public String[] getDescription()
   {

      StringBuffer buff = new StringBuffer();
      buff.append(QMF.getResourceString(m_session.getLocalizator(),
                                        "IDS_CHART_COLUMNS_X_DESCRIPTION"));
      buff.append(' ');
      printColumnsList(1, buff);
      buff.append("\r\n");
      buff.append(QMF.getResourceString(m_session.getLocalizator(),
                                        "IDS_CHART_COLUMNS_Y_DESCRIPTION"));
      buff.append(' ');
      printColumnsList(2, buff);
      String strDescription = buff.toString();
      return StringUtils.formatDescriptionString(strDescription, 79, 4);
   }

	/**
	 * Chart column type 1 marks X columns and 2 marks Y columns, as in onGenerateDataBlock.
	 */
	private void printColumnsList(int iTypeX, StringBuffer buff)
	{

		int nColumnsCount = m_producer.getResultingColumnsCount();
		boolean bTextPrinted = false;
		for (int i = 0; i < nColumnsCount; i++)
		{
			if (m_producer.getReportColumn(i).getChartColumnType() == iTypeX)
			{
				if (bTextPrinted)
				{
					// A comma goes only between columns; the lines of one multi-line header are
					// appended with no separator.
					buff.append(",");
					buff.append(' ');
				}
				ExtendedString[] aesColumnHeader = m_producer.getFormattedColumnHeader(i);
				for (int x = 0; x < aesColumnHeader.length; x++)
				{
					buff.append((aesColumnHeader[x]).makeResultString().trim());
					bTextPrinted = true;
				}
			}
		}
	}

	/**
	 * Prepares the underlying generator and copies user variables from the given text.
	 * 
	 * @param parTextFromPA
	 * @exception com.ibm.qmf.qmflib.QMFException
	 */
	public void preGenerateReport(VarText parTextFromPA) throws QMFException, SQLException,
                                                                IOException
	{
		// The underlying generator is prepared first, so the copied user variables go into its
		// VarText after preGenerateReport.
		m_generator.preGenerateReport();
		if (parTextFromPA != null)
			m_generator.getVarText().copyUserVariablesFrom(parTextFromPA);

	}

	// =============================================================================
	/**
	 * [Chart Generator] Executes report generation.
	 * 
	 * @exception com.ibm.qmf.qmflib.QMFException
	 * @exception java.sql.SQLException
	 * @exception java.io.IOException
	 */
	public void generateReport() throws QMFException, java.sql.SQLException, IOException
	{
		// The data XML is produced during this call through the onGenerateDataBlock callbacks; the
		// HTML written after it only refers to that file by URL.
		m_generator.generateReport(m_rs, m_outputBundle, this);
		// create output file and write <HTML> tag
		// write applet tag with parameters

		m_fHtmlFile = m_outputBundle.getReportFile("html", m_HtmlEncoding.getName());

		// The HTML page, not the XML data file, is marked as the primary output of the bundle.
		m_outputBundle.setPrimaryFile(m_fHtmlFile);

		m_wHtmlWriter = new BufferedWriter(m_outputBundle.createFileWriter(m_fHtmlFile));
		m_wHtmlWriter.write("<HTML>\n");
		// The charset meta tag is left out in EBCDIC output mode.
		if (!m_session.getEBCDICOutputMode())
			m_wHtmlWriter.write("<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=" +
								m_HtmlEncoding.getHttpEncodingName() + "\"></head>\n");
		m_wHtmlWriter.write("<BODY ");
		// making the body tag for chart
		m_wHtmlWriter.write(m_session.getOptions().getBodyTag());
		m_wHtmlWriter.write(">\n");

		// empty script element
		m_wHtmlWriter.write("<script></script>\n");

		// In right-to-left mode the applet is wrapped in a right-aligned table; the table is
		// closed after </APPLET>.
		if (m_options.getRtlDirection())
		{
			m_wHtmlWriter.write("<table width=100%><tr><td align=right>\n");
		}
		// The parameter text is written unencoded, directly before the applet tag.
		m_wHtmlWriter.write(getParamText());
		m_wHtmlWriter.write(
		"<APPLET NAME='CHARTS' CODE=\"com.ibm.qmf.graphutil.Chart.class\" \n WIDTH = " +
			m_options.getXSize() + " HEIGHT = " + m_options.getYSize() + "\n CODEBASE=\"" + m_strCodeBaseTag + "\"" +
		"\nARCHIVE=\"charts.jar\"" + "\nMAYSCRIPT = \"true\"" + ">\n" +
		"<param name=AppletName value=\"CHARTS\">\n" + "<param name=ChartData value =\"" +
			m_outputBundle.getAbsoluteURL(m_fDataFile) + "\">\n" + "<param name=ChartDataEncoding value=\"" + m_strDataEncoding + "\">\n");

		if (m_options.getRtlDirection())
		{
			m_wHtmlWriter.write("<param name=Direction value=\"RTL\">\n");
		}
		m_wHtmlWriter
			.write("<param name=Background value=ffffff>\n" + "<param name=categoriesOnXAxis value=true>\n" + "<param name=horizGrid value=" +
					m_options.getHorizGrid() + ">\n" + "<param name=vertGrid value=" + m_options.getVertGrid() + ">\n" + "<param name=GraphType value=" +
					GRAPH_TYPES[m_options.getChartType()] + ">\n" + "<param name=showLegend value=" + m_options.getShowLegend() + ">\n" +
					"<param name=FixedType value=" + m_options.getFixedGraphType() + ">\n" + "<param name=NumbersLocale value=" +
					m_options.getFormatLocaleName() + ">\n" + "<param name=Lang value=" + m_options.getLocalizatorName() + ">\n");

		// --- </APPLET>
		m_wHtmlWriter.write("</APPLET>\n");

		if (m_options.getRtlDirection())
		{
			m_wHtmlWriter.write("</td></tr></table>\n");
		}

		// --- ends of html code
		m_wHtmlWriter.write("</BODY>");
		m_wHtmlWriter.write("</HTML>\n");

		m_wHtmlWriter.close();
	}

	// ==============================================================================
	/**
	 * [Chart Generator] Events handler.
	 * 
	 * @param bStartData : true if the block is the first of the generation sequence.
	 * @param iBlockType : block type of the event (BLOCK_TYPE_*); a data row is written for
	 *                     BLOCK_TYPE_DETAILTEXT.
	 * @param iOperationId : identifier of the generating operation.
	 * @exception java.io.IOException
	 */
	public void onGenerateDataBlock(boolean bStartData, int iBlockType, int iOperationId) throws IOException
	{
		// The title and column block are written once, on the first event, because the page header
		// is read from the producer at that point.
		if (!m_bChartHeaderWritten)
		{
			String strChartTitleText = "";
			String[] aesPageHeader = m_producer.getPageHeader(0, 1, -1);
			// define chart title: the first non-blank page header line

			int nIndex = 0;
			// The title is the first page header line that is not blank after trimming; if every
			// line is blank the title stays empty.
			for (; nIndex < aesPageHeader.length; nIndex++)
			{
				String strTitle = aesPageHeader[nIndex].trim();
				if (strTitle.length() != 0)
					break;
			}
			if (nIndex < aesPageHeader.length)
				strChartTitleText = aesPageHeader[nIndex].trim();

			printTagAndValue(7, strChartTitleText);
			// close header tag
			printTag(1, CLOSE);
			// write header for columns
			printColumnsInfo();
			// open tag for data block
			printTag(15, OPEN);
			m_bChartHeaderWritten = true;
		}

		switch (iBlockType)
		{
			// Only a detail block writes a data row; other block types only trigger the one-time header.
			case BLOCK_TYPE_DETAILTEXT:
				// open row
				printTag(16, OPEN);
				// write data in a row
				for (int nColumnIndex = 0; nColumnIndex < m_producer.getResultingColumnsCount(); nColumnIndex++)
				{
					// Cells after the first are preceded by tag 17, so the row is written as a
					// sequence of delimited cells.
					if (nColumnIndex > 0)
						printTag(17, OPEN);
					// try to get data for current column
					switch (m_producer.getReportColumn(nColumnIndex).getChartColumnType())
					{
						case 1:
							ExtendedString[] sRow = m_producer.getFormattedCurrentData(nColumnIndex);
							for (int x = 0; x < sRow.length; x++)
							{
								if (x != 0)
									printTag(14, OPEN);
								// X cell lines are not trimmed, unlike column headers.
								m_wDataWriter.write(XMLTextCodec.encode(sRow[x].makeResultString()));
							}
							break;

						case 2:
							QMFFormColumnDataHolder rawData = m_producer.getRawCurrentData(nColumnIndex);
							// try to get numeric value
							ArithmeticableNumber anValue = null;
							// A missing holder, a missing number or an illegal value all produce
							// the text "null".
							if (rawData != null)
							{
								anValue = rawData.getNumericValue();
								// value was got, check if this value is a number (empty string is not number too)
								if ((anValue != null) && (anValue.isValueLegal() == false))
									anValue = null;
							}

							// write the value as text ("null" if there is no legal value)
							m_wDataWriter.write("" + anValue);
							break;
					}
				}
				// close row
				printTag(16, CLOSE);
				break;
		}
	}

	/**
	 * [Chart Generator] Invoked before generation process is starting.
	 */
	public void intitialize()
	{
	}

	/**
	 * [Chart Generator] Invoked after generation is finished.
	 * Just write the end tags.
	 */
	public void cleanUp() throws IOException
	{
		// close data block tag
		printTag(15, CLOSE);

		// close document tag
		printTag(0, CLOSE);

		// cleanUp must be called only once, after the last onGenerateDataBlock; the tags written
		// above close those left open earlier.
		m_wDataWriter.close();
	}

	public void onDestroy()
	{
	}

	protected void finalize() throws Throwable
	{
		onDestroy();
		super.finalize();
	}

	public NLSEncodingData getHtmlEncoding()
	{
		return m_HtmlEncoding;
	}

	public void setHtmlEncoding(NLSEncodingData htmlEncoding)
	{
		m_HtmlEncoding = htmlEncoding;
	}

	private String getDataEncoding()
	{
		return m_strDataEncoding;
	}

	private void setDataEncoding(String dataEncoding)
	{
		m_strDataEncoding = dataEncoding;
	}

	public void onOrderRequiredValues()
	{

		super.onOrderRequiredValues();

		// scans the columns for Y columns; the result is not used
		int nColumnsCount = m_generator.getColumnAmount();
		for (int i = 0; i < nColumnsCount; i++)
		{
			// The loop body is empty, so this scan has no effect.
			if ((m_generator.getColumn(i)).m_iChartColumnType == 2)
			{
			}
		}
	}

	public void setParamText(String strParamText)
	{
		m_strParamText = strParamText;
	}

	public String getParamText()
	{
		return m_strParamText;
	}
};
