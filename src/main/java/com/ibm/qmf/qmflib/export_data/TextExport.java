/*
 * Writes the rows of a QMFResultSet to a plain text, CSV or HTML file. One of the three setup
 * methods fills the format fields (file, line and cell wrappers, delimiter, column separator, null
 * text, date/time formatters), either from the session options or from fixed values. The
 * constructor taking parameters picks that setup method from the export mode. doExport then
 * resolves the target file through the ExportDataFilesBundle, stores the result set in m_rs and
 * opens a writer. write emits the optional heading line and then each row inside the row and
 * column window, converting each cell with getDisplayString and quoting it with outputTextValue.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.dbio.ColumnDescriptor;
import com.ibm.qmf.dbio.ColumnsEnumerator;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.filemanagement.ExportDataFilesBundle;
import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.qmflib.governor.QMFGovernedAdapterException;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.StringUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * This class exports a result set into text, CSV or HTML files.
 * 
 */
public class TextExport {

	private String m_strFileBegin;

	private String m_strFileEnd;

	private String m_strLineBegin;

	private String m_strLineEnd;

	private String m_strCellBegin;

	private String m_strCellEnd;

	private String m_strHeaderCellBegin;

	private String m_strHeaderCellEnd;

	private String m_strDelimiter;

	/**
	 * Delimiting mode: 0 never delimits, 1 delimits only values that need it, and 2 always
	 * delimits.
	 */
	private int m_iDelimitOption;

	private boolean m_bDelimitColumnHeadings;

	private boolean m_bDelimitCharacterValues;

	private boolean m_bDelimitDateTimeValues;

	private boolean m_bDelimitNumericValues;

	private String m_strColumnSeparator;

	private boolean m_bIncludeColumnHeadings;

	/**
	 * Codes 0 to 3 select fixed date and time patterns and any other code uses the locale
	 * defaults; code 5 also makes timestamps come straight from the driver string.
	 */
	private int m_iDateTimeFormat;

	/**
	 * The row and column window is zero-based, with the first index inclusive and the last
	 * exclusive; a last index of -1 means up to the end of the result set or column list.
	 */
	private int m_iFirstRow;

	private int m_iLastRow;

	private int m_iFirstCol;

	private int m_iLastCol;

	/**
	 * Passed to ColumnsEnumerator.fixNames before the headings are written.
	 */
	private int m_iMaxColumnNameLength;

	/**
	 * Text written in place of any cell value that comes back null.
	 */
	private String m_strDisplayNulls;

	/**
	 * Set by doExport and read by write and getDisplayString, so those two only work after
	 * doExport has assigned it.
	 */
	private QMFResultSet m_rs;

	/**
	 * When null, the bundle keeps its own primary file name.
	 */
	private String m_strTargetFileName = null;

	private boolean m_bOverwriteExisting = true;

	private boolean m_bLobInSeparateFiles = false;

	private String m_strLobFilePattern = "l{1}m{2}.lob";

	/**
	 * a DateFormat for dates in the selected date/time export format
	 */
	private DateFormat m_cachedDateFormat = null;

	/**
	 * a DateFormat for times in the selected date/time export format
	 */
	private DateFormat m_cachedTimeFormat = null;

	/**
	 * Text file extension name
	 */
	private static final String TXT_EXTENSION = "txt";

	/**
	 * CSV (comma separated value) file extension name
	 */
	private static final String CSV_EXTENSION = "csv";

	/**
	 * File extension name available values: txt, csv, html
	 */

	private String m_strFileExtension = TXT_EXTENSION;

	/**
	 * true if cell values and column names are written as HTML text
	 */
	private boolean m_bHtmlText = false;

	private int m_iRowsCount;

	/**
	 * The defaults give plain unwrapped output with a comma separator and headings included. Code
	 * 5 selects locale date formats with driver-formatted timestamps, and the window covers the
	 * whole result set.
	 */
	public TextExport() {
		super();
		m_strFileBegin = "";
		m_strFileEnd = "";
		m_strLineBegin = "";
		m_strLineEnd = "";
		m_strCellBegin = "";
		m_strCellEnd = "";
		m_strHeaderCellBegin = "";
		m_strHeaderCellEnd = "";
		m_strDelimiter = "";
		m_iDelimitOption = 0;
		m_bDelimitColumnHeadings = false;
		m_bDelimitCharacterValues = false;
		m_bDelimitDateTimeValues = false;
		m_bDelimitNumericValues = false;
		m_strColumnSeparator = ",";
		m_bIncludeColumnHeadings = true;
		setDateTimeFormat(5);
		m_iFirstRow = 0;
		m_iLastRow = -1;
		m_iFirstCol = 0;
		m_iLastCol = -1;
		m_strDisplayNulls = "";
		m_iMaxColumnNameLength = 0;
		m_rs = null;
	}

	/**
	 * The setup methods leave the target name and overwrite flag alone, so these are copied
	 * afterwards; any mode other than CSV or HTML falls back to plain text.
	 */
	public TextExport(TextExportParameters params) {
		this();
		switch (params.getExportMode()) {
		case TextExportParameters.EXPORT_MODE_CSV:
			setupCSVExport(params.getQMFSession());
			break;
		case TextExportParameters.EXPORT_MODE_HTML:
			setupHTMLExport(params.getQMFSession());
			break;
		default:
			setupTextExport(params.getQMFSession());
		}
		m_strTargetFileName = params.getTargetFileName();
		m_bOverwriteExisting = params.getOverwriteExisting();
	}

	private String getColumnSeparator() {
		return m_strColumnSeparator;
	}

	private void setColumnSeparator(String s) {
		m_strColumnSeparator = s;
	}

	private int getDateTimeFormat() {
		return m_iDateTimeFormat;
	}

	/**
	 * The formatters are built once here and reused for every date or time cell. For example, code
	 * 1 prints dates month first and times on a 12-hour clock with an AM/PM marker.
	 */
	private void setDateTimeFormat(int i) {
		m_iDateTimeFormat = i;

		switch (m_iDateTimeFormat) {
		case 0:
			m_cachedDateFormat = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$
			m_cachedTimeFormat = new SimpleDateFormat("HH.mm.ss"); //$NON-NLS-1$
			break;
		case 1:
			m_cachedDateFormat = new SimpleDateFormat("MM/dd/yyyy"); //$NON-NLS-1$
			m_cachedTimeFormat = new SimpleDateFormat("hh:mm a"); //$NON-NLS-1$
			break;
		case 2:
			m_cachedDateFormat = new SimpleDateFormat("dd.MM.yyyy"); //$NON-NLS-1$
			m_cachedTimeFormat = new SimpleDateFormat("HH.mm.ss"); //$NON-NLS-1$
			break;
		case 3:
			m_cachedDateFormat = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$
			m_cachedTimeFormat = new SimpleDateFormat("HH:mm:ss"); //$NON-NLS-1$
			break;
		default:
			m_cachedDateFormat = DateFormat.getDateInstance();
			m_cachedTimeFormat = DateFormat.getTimeInstance();
			break;
		}
	}

	private boolean getDelimitCharacterValues() {
		return m_bDelimitCharacterValues;
	}

	private void setDelimitCharacterValues(boolean b) {
		m_bDelimitCharacterValues = b;
	}

	private boolean getDelimitColumnHeadings() {
		return m_bDelimitColumnHeadings;
	}

	private void setDelimitColumnHeadings(boolean b) {
		m_bDelimitColumnHeadings = b;
	}

	private boolean getDelimitDateTimeValues() {
		return m_bDelimitDateTimeValues;
	}

	private void setDelimitDateTimeValues(boolean b) {
		m_bDelimitDateTimeValues = b;
	}

	private String getDelimiter() {
		return m_strDelimiter;
	}

	private void setDelimiter(String s) {
		m_strDelimiter = s;
	}

	private boolean getDelimitNumericValues() {
		return m_bDelimitNumericValues;
	}

	private void setCellBegin(String s) {
		m_strCellBegin = s;
	}

	private void setCellEnd(String s) {
		m_strCellEnd = s;
	}

	private void setHeaderCellBegin(String s) {
		m_strHeaderCellBegin = s;
	}

	private void setHeaderCellEnd(String s) {
		m_strHeaderCellEnd = s;
	}

	private void setLineBegin(String s) {
		m_strLineBegin = s;
	}

	private void setLineEnd(String s) {
		m_strLineEnd = s;
	}

	private void setFileBegin(String s) {
		m_strFileBegin = s;
	}

	private void setFileEnd(String s) {
		m_strFileEnd = s;
	}

	private void setDelimitNumericValues(boolean b) {
		m_bDelimitNumericValues = b;
	}

	private int getDelimitOption() {
		return m_iDelimitOption;
	}

	private void setDelimitOption(int i) {
		m_iDelimitOption = i;
	}

	private String getDisplayNulls() {
		return m_strDisplayNulls;
	}

	private void setDisplayNulls(String string) {
		m_strDisplayNulls = string;
	}

	private int getFirstCol() {
		return m_iFirstCol;
	}

	private void setFirstCol(int i) {
		m_iFirstCol = i;
	}

	private int getFirstRow() {
		return m_iFirstRow;
	}

	private void setFirstRow(int i) {
		m_iFirstRow = i;
	}

	private boolean getIncludeColumnHeadings() {
		return m_bIncludeColumnHeadings;
	}

	private void setIncludeColumnHeadings(boolean b) {
		m_bIncludeColumnHeadings = b;
	}

	private int getLastCol() {
		return m_iLastCol;
	}

	private void setLastCol(int i) {
		m_iLastCol = i;
	}

	private int getLastRow() {
		return m_iLastRow;
	}

	private void setLastRow(int i) {
		m_iLastRow = i;
	}

	private int getMaxColumnNameLength() {
		return m_iMaxColumnNameLength;
	}

	/** Defines the maximum column name length in the exported file. */
	private void setMaxColumnNameLength(int len) {
		m_iMaxColumnNameLength = len;
	}

	private QMFResultSet getResultSet() {
		return m_rs;
	}

	private void setResultSet(QMFResultSet resultset) {
		m_rs = resultset;
	}

	/**
	 * columnNumber is the zero-based index in the column list, while the result set is read
	 * one-based, hence each + 1. The descriptor's type code picks how the value is read. Binary
	 * codes are rendered as hex, dates and times go through the cached formatters, and everything
	 * else uses getString. Any null result is replaced by m_strDisplayNulls.
	 */
	private String getDisplayString(int columnNumber,
			ColumnDescriptor descriptor) throws SQLException,
			GovernorException, QMFDbioException {
		try {
			String s = null;
			switch (descriptor.getDataType().value()) {
			case 1:
				byte[] b = m_rs.getBytes(columnNumber + 1);
				if (b != null) {
					s = ArrayUtils.byteArrayToHexString(b);
				}
				break;
			case 2:
			case 22:
				s = m_rs.getString(columnNumber + 1);
				break;
			case 3:
			case 8:
			case 12:
			case 17:
			case 18:
			case 19:
				s = m_rs.getString(columnNumber + 1);
				break;
			case 4:
				Date d = m_rs.getDate(columnNumber + 1);
				if (d != null)
					s = m_cachedDateFormat.format(d);
				break;
			case 10:
				Time t = m_rs.getTime(columnNumber + 1);
				if (t != null)
					s = m_cachedTimeFormat.format(t);
				break;
			case 11:
				// Timestamp.toString gives the date, a space, and hh:mm:ss with a fraction of at
				// least one digit (at least 21 characters). Colons become dots and zeros pad the
				// text to 26 characters. The space at index 10 is then replaced by a dash. A value
				// with one fractional digit gains five zeros and comes out as the date, a dash,
				// then hh.mm.ss with six fractional digits.
				if (m_iDateTimeFormat != 5) {
					Timestamp timestamp = m_rs
							.getTimestamp(columnNumber + 1);
					if (timestamp != null) {
						/*
						 * pad the fractional seconds so that they always take
						 * 6 positions
						 */
						String ts = timestamp.toString().replace(':', '.');
						if (ts.length() < 10 + 1 + 15)
							ts += StringUtils.duplicateCharacter('0', (10 + 1
									+ 15)
									- ts.length());

						s = ts.substring(0, 10) + "-"
								+ ts.substring(11, ts.length());
					}
				} else
					s = m_rs.getString(columnNumber + 1);
				break;
			case 13:
			case 14:
			case 21:
			case 23:
				b = m_rs.getBytes(columnNumber + 1);
				if (b != null) {
					s = ArrayUtils.byteArrayToHexString(b);
				}
				break;
			default:
				s = m_rs.getString(columnNumber + 1);
				break;
			}
			if (s == null) {
				s = m_strDisplayNulls;
			}

			return s;
		} catch (QMFGovernedAdapterException e) {
			// Unwrapped so that callers see the GovernorException itself rather than the adapter
			// wrapper.
			throw e.getWrappedGovernorException();
		}
	}

	/*
	 * delimitOption: 0 - don't delimit, 1 - delimit as needed, 2 - always
	 * delimit
	 */
	private void outputTextValue(BufferedWriter os, String text,
			int delimitOption) throws IOException {
		// Escaping comes first, so the delimiter and separator checks below look at the escaped
		// text.
		if (m_bHtmlText) {
			text = escapeHtmlText(text);
		}
		// Mode 1 resolves per value. It becomes 2 if the text contains the delimiter or the column
		// separator, or is exactly "ID", and 0 otherwise.
		if (delimitOption == 1) {
			if ((m_strDelimiter.length() != 0 && -1 != text
					.indexOf(m_strDelimiter))
					|| (m_strColumnSeparator.length() != 0 && -1 != text
							.indexOf(m_strColumnSeparator)) || text.equals("ID")) {
				delimitOption = 2;
			} else {
				delimitOption = 0;
			}
		}

		// With an empty delimiter nothing is wrapped even in mode 2. Otherwise every embedded
		// delimiter is doubled inside the wrapping; with a double quote as delimiter, a"b is
		// written as "a""b".
		if (delimitOption != 0 && m_strDelimiter.length() != 0) {
			os.write(m_strDelimiter);
			int lGT_Len = m_strDelimiter.length();

			int currentPos = 0;
			int lLen = text.length();
			while (true) {
				int nextPos = text.indexOf(m_strDelimiter, currentPos);
				if (nextPos == -1) {
					os.write(text, currentPos, lLen - currentPos);
					break;
				}

				os.write(text, currentPos, nextPos - currentPos);
				os.write(m_strDelimiter);
				os.write(m_strDelimiter);
				// Advancing by the full delimiter length keeps multi-character delimiters from
				// being matched inside themselves.
				currentPos = nextPos + lGT_Len;
			}
			os.write(m_strDelimiter);
		} else {
			os.write(text);
		}
	}

	/**
	 * Only called when m_bHtmlText is set, which only setupHTMLExport does.
	 */
	private static String escapeHtmlText(String text) {
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Every delimiting and separator setting comes from the session options, and all wrappers are
	 * cleared so no markup is left from an earlier HTML setup.
	 */
	public void setupTextExport(QMFSession session) {
		m_strFileExtension = TXT_EXTENSION;
		m_bHtmlText = false;
		setFileBegin("");
		setFileEnd("");
		setLineBegin("");
		setLineEnd("");
		setCellBegin("");
		setCellEnd("");
		setHeaderCellBegin("");
		setHeaderCellEnd("");

		QMFOptions options = session.getOptions();

		setIncludeColumnHeadings(options.isIncludeColumnHeadings());
		setDateTimeFormat(options.getDateTimeExportFormat());
		setDelimiter(options.getDelimiter());
		setDelimitOption(options.getDelimitOptions());
		setDelimitColumnHeadings(options.isDelimitColumnHeadings());
		setDelimitCharacterValues(options.isDelimitCharacterValues());
		setDelimitDateTimeValues(options.isDelimitDateTimeValues());
		setDelimitNumericValues(options.isDelimitNumericValues());
		setColumnSeparator(options.getColumnSeparator());
		setDisplayNulls(options.getExportNulls());
		setLobInSeparateFiles(options.isExportLobInSeparateFiles());
		setLobFilePattern(options.getExportLobFilePattern());
	}

	/**
	 * Quoting is fixed to a double quote in as-needed mode for every value kind and for headings.
	 * The column separator still comes from the options, and nulls are always written as empty
	 * text.
	 */
	public void setupCSVExport(QMFSession session) {
		m_strFileExtension = CSV_EXTENSION;
		m_bHtmlText = false;
		setFileBegin("");
		setFileEnd("");
		setLineBegin("");
		setLineEnd("");
		setCellBegin("");
		setCellEnd("");
		setHeaderCellBegin("");
		setHeaderCellEnd("");

		QMFOptions options = session.getOptions();

		setIncludeColumnHeadings(options.isIncludeColumnHeadings());
		setDateTimeFormat(options.getDateTimeExportFormat());
		setDelimiter("\"");
		setDelimitOption(1);
		setDelimitColumnHeadings(true);
		setDelimitCharacterValues(true);
		setDelimitDateTimeValues(true);
		setDelimitNumericValues(true);
		setColumnSeparator(options.getColumnSeparator());
		setDisplayNulls("");
		setLobInSeparateFiles(options.isExportLobInSeparateFiles());
		setLobFilePattern(options.getExportLobFilePattern());
	}

	/**
	 * Cells are separated by table markup, so delimiting and the column separator are switched
	 * off. The font name from the options becomes an inline font-family style only when it is
	 * non-empty.
	 */
	public void setupHTMLExport(QMFSession session) {
		m_strFileExtension = "html";
		m_bHtmlText = true;

		QMFOptions options = session.getOptions();
		String style = "";
		String s = options.getFontName();
		if (s != null && s.length() > 0)
			style = "style=\"font-family:" + s + ";\"";
		
		// define http encoding name based on file encoding set in options
		String encoding = NLSManager.getEncodingData(options.getExportEncoding()).getHttpEncodingName();
		// The charset declared in the page is the HTTP name of the export encoding from the
		// options.
		setFileBegin("<html><meta http-equiv=\"content-type\" content=\"text/html; charset="+encoding+"\"><body "+style+"><table border=1>");
		setFileEnd("</table></body></html>");
		setLineBegin("<tr>");
		setLineEnd("</tr>");
		setCellBegin("<td>");
		setCellEnd("</td>");
		setHeaderCellBegin("<th>");
		setHeaderCellEnd("</th>");

		setIncludeColumnHeadings(options.isIncludeColumnHeadings());
		setDateTimeFormat(options.getDateTimeExportFormat());
		setDelimiter("");
		setDelimitOption(0);
		setDelimitColumnHeadings(false);
		setDelimitCharacterValues(false);
		setDelimitDateTimeValues(false);
		setDelimitNumericValues(false);
		setColumnSeparator("");
		setDisplayNulls("");
		setLobInSeparateFiles(options.isExportLobInSeparateFiles());
		setLobFilePattern(options.getExportLobFilePattern());
	}

	/**
	 * Performs report output.
	 * 
	 * @param session
	 *            communication session
	 * @param rs
	 *            result set to export
	 * @param dataFiles
	 *            export data files bundle
	 */
	
	public void doExport(QMFSession session, QMFResultSet rs,
			ExportDataFilesBundle dataFiles) throws SQLException, QMFException,
			IOException, QMFDbioException {

		// Uses the export encoding from the session options.
		doExport(session, rs, dataFiles, session.getOptions().getExportEncoding());

	}

	/**
	 * Performs report output.
	 * 
	 * @param session
	 *            communication session
	 * @param rs
	 *            result set to export
	 * @param dataFiles
	 *            export data files bundle
	 * @param encoding
	 *            encoding of the exported file
	 */
	
	public void doExport(QMFSession session, QMFResultSet rs,
			ExportDataFilesBundle dataFiles, String encoding) throws SQLException, QMFException,
			IOException, QMFDbioException {

		// Runs first, before the bundle or any file is touched.
		session.checkAllowExport();

		if (m_strTargetFileName != null)
			dataFiles.setPrimaryFileNameAttribute(m_strTargetFileName);
		dataFiles.setOverwrteExisting(m_bOverwriteExisting);

		setResultSet(rs);

		// The extension is the one chosen by the last setup call.
		File targetFile = dataFiles.getExportDataFile(null, m_strFileExtension, encoding);

		dataFiles.setPrimaryFile(targetFile);

		Writer os = null;

		try {

			os = dataFiles.createFileWriter(targetFile, false);

			write(session, os);

		} finally {
			// Exceptions from close are dropped so that they cannot replace an exception thrown by
			// write.
			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {
				}
			}
		}
	}

	public int getRowsCount() {
		return m_iRowsCount;
	}

	

	private void write(QMFSession session, Writer w) throws SQLException,
			QMFException, IOException, QMFDbioException {

		// The enumerator is built from the result set metadata, so doExport must have stored m_rs
		// first.
		ColumnsEnumerator columns = new ColumnsEnumerator(session
				.getUserServerInfo(), m_rs.getMetaData());

		columns.fixNames(m_iMaxColumnNameLength);

		int iLastColumnIndex = columns.getSize();
		// Example: with 5 columns and m_iLastCol -1, columns 0 to 4 are written.
		int iActualLastColumn = (m_iLastCol == -1) ? iLastColumnIndex 
				: m_iLastCol;

		// Without an explicit last row, rows are read until the result set runs out.
		int iLastRowIndex = Integer.MAX_VALUE;
		int iActualLastRow = (m_iLastRow == -1) ? iLastRowIndex 
				: m_iLastRow;

		// Rejects an empty or out-of-range window before anything is written. For example, with 5
		// columns a first column of 5 fails, as does a first column equal to the last.
		if (!(m_iFirstCol >= 0 && m_iFirstCol < iLastColumnIndex
				&& iActualLastColumn >= 1
				&& iActualLastColumn <= iLastColumnIndex
				&& m_iFirstCol < iActualLastColumn
				&& m_iFirstRow >= 0 && iActualLastRow >= 1
				&& m_iFirstRow < iActualLastRow))
			throw new IndexOutOfBoundsException();

		int[] delimitOptions = null;

		BufferedWriter out = null;
		// Empty for HTML, where no separator text goes between cells.
		boolean columnSeparatorExist = (m_strColumnSeparator.length() > 0);
		int rownum = 0;

		try {
			out = new BufferedWriter(w);

			out.write(m_strFileBegin);

			if (m_bIncludeColumnHeadings) {
				out.write(m_strLineBegin);

				// Headings use the configured mode only when heading delimiting is enabled;
				// otherwise they are written bare.
				int iDelimitOption = (m_bDelimitColumnHeadings ? m_iDelimitOption
						: 0);

				for (int i = m_iFirstCol; i < iActualLastColumn; i++) {
					out.write(m_strHeaderCellBegin);
					String sName = columns.getColumn(i).getColumnName();
					outputTextValue(out, sName, iDelimitOption);
					out.write(m_strHeaderCellEnd);

					/*
					 * if column is last, don't emit separator, even if
					 * present...
					 */
					if (columnSeparatorExist && i + 1 < iActualLastColumn) {
						out.write(m_strColumnSeparator);
					}
				}
				out.write(m_strLineEnd);
				out.newLine();
				// The heading line counts here too, so a file with headings but no rows is not
				// treated as empty below.
				rownum++;
			}

			// One entry per column in the window, indexed by column minus m_iFirstCol; entries
			// default to 0.
			delimitOptions = new int[iActualLastColumn - m_iFirstCol];
			// Delimiting needs a non-zero mode, a non-empty delimiter and at least one value kind
			// enabled; otherwise every column gets mode 0.
			boolean bDelimitEnabled = m_iDelimitOption != 0
					&& m_strDelimiter.length() != 0
					&& (m_bDelimitCharacterValues || m_bDelimitDateTimeValues || m_bDelimitNumericValues);

			if (bDelimitEnabled) {
				for (int i = m_iFirstCol; i < iActualLastColumn; i++) {
					// Type codes 1, 2 and 22, and the other character-like codes, follow the
					// character flag. Codes 4, 10 and 11 follow the date/time flag and the numeric
					// codes follow the numeric flag. Any code not listed keeps 0.
					switch (columns.getColumn(i).getDataType().value()) {
					case 1:
					case 2:
					case 22:
						delimitOptions[i - m_iFirstCol] = (m_bDelimitCharacterValues ? m_iDelimitOption
								: 0);
						break;
					case 3:
					case 8:
					case 12:
					case 13:
					case 14:
					case 17:
					case 18:
					case 19:
					case 21:
					case 23:
						delimitOptions[i - m_iFirstCol] = (m_bDelimitCharacterValues ? m_iDelimitOption
								: 0);
						break;
					case 4:
					case 10:
					case 11:
						delimitOptions[i - m_iFirstCol] = (m_bDelimitDateTimeValues ? m_iDelimitOption
								: 0);
						break;
					case 5:
					case 6:
					case 7:
					case 9:
					case 15:
					case 16:
					case 20:
						delimitOptions[i - m_iFirstCol] = (m_bDelimitNumericValues ? m_iDelimitOption
								: 0);
						break;
					}
				}
			} else {
				for (int i = m_iFirstCol; i < iActualLastColumn; i++)
					delimitOptions[i - m_iFirstCol] = 0;
			}
			{
				// The loop calls next m_iFirstRow + 1 times unless the result set ends first. With
				// m_iFirstRow 2 it calls next three times, leaving the cursor on the row at index
				// 2; needCall turns false once rows run out.
				boolean needCall = true;
				int rowsIgnoredCount = m_iFirstRow;

				while ((needCall) && (rowsIgnoredCount >= 0)) {
					rowsIgnoredCount--;
					needCall = m_rs.next();
				}

				// Example: first row 2 and last row 5 give three rows, at indexes 2, 3 and 4.
				int rowsToProcessCount = (iActualLastRow - m_iFirstRow);
				while ((rowsToProcessCount > 0) && (needCall)) {

					out.write(m_strLineBegin);
					for (int i = m_iFirstCol; i < iActualLastColumn; i++) {
						ColumnDescriptor columnInfo = columns.getColumn(i);
						String sValue = getDisplayString(i, columnInfo);

						out.write(m_strCellBegin);
						outputTextValue(out, sValue, delimitOptions[i
								- m_iFirstCol]);
						out.write(m_strCellEnd);

						/*
						 * if column is last, don't emit separator, even if
						 * present...
						 */

						if (columnSeparatorExist && i + 1 < iActualLastColumn) {
							out.write(m_strColumnSeparator);
						}
					}
					out.write(m_strLineEnd);
					out.newLine();
					rownum++;

					rowsToProcessCount--;
					// The cursor moves after each row, so the loop also stops when the result set
					// ends before the window does.
					needCall = m_rs.next();
				}
			}

			/*
			 * ensure that the buffer is not empty
			 */
			if (rownum == 0)
				out.write(" ");

			// rownum is zero only when headings are off and no row fell inside the window.
			out.write(m_strFileEnd);
		} finally {
			if (out != null) {
				// Closing the buffered writer flushes it and also closes the writer passed in from
				// doExport.
				out.close();
				out = null;
			}
		}
	}

	/**
	 * The LOB settings are stored by the setup methods from the options and only exposed to
	 * callers; otherwise they keep false and the default pattern.
	 */
	public boolean isLobInSeparateFiles() {
		return m_bLobInSeparateFiles;
	}

	public String getLobFilePattern() {
		return m_strLobFilePattern;
	}

	private void setLobInSeparateFiles(boolean m_bLobInSeparateFiles) {
		this.m_bLobInSeparateFiles = m_bLobInSeparateFiles;
	}

	private void setLobFilePattern(String mStrLobFilePattern) {
		m_strLobFilePattern = mStrLobFilePattern;
	}

}
