package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.util.StringUtils;

import java.io.File;

/**
 * Options of report generation: the preview options plus the report format and the
 * page and HTML settings of the report files.
 * @see QueryResults#generateReport(ReportOptions)
 */
public class ReportOptions extends PreviewOptions implements Cloneable
{
	/**
	 * Constructs ReportOptions within specified session
	 * @param session session to work with
	 */
	public ReportOptions(Session session)
	{
		super(session);
	}

	ReportOptions(QMFOptions opts)
	{
		super(opts);
	}

	/**
	 * Returns a copy with its own copy of the options, so that changes made to the copy
	 * (e.g. its file name) do not reach this object.
	 */
	public Object clone()
	{
		// The constructor takes only the options, so the file name, directory and file name format
		// are copied onto the copy one by one after it is built.
		ReportOptions copy = new ReportOptions((QMFOptions)getOptions().clone());
		copy.setFileName(getFileName());
		copy.setDirectory(getDirectory());
		copy.setFileNameFormat(getFileNameFormat());
		return copy;
	}

	public int getReportFormat()
	{
		return getOptions().getReportFormat();
	}

	public void setReportFormat(int iFormat)
	{
		getOptions().setReportFormat(iFormat);
	}

	public void setDrawBorderAroundEmptyCells(boolean bDraw)
	{
		getOptions().setDrawBorderAroundEmptyCells(bDraw);
	}

	public void setPageTextSeparator(String strSeparator)
	{
		getOptions().setPageTextSeparator(strSeparator);
	}

	public void setPageHtmlSeparator(String strSeparator)
	{
		getOptions().setPageHtmlSeparator(strSeparator);
	}

	public void setFillPageWithBlankLines(boolean bFill)
	{
		getOptions().setFillPageWithBlankLines(bFill);
	}

	public void setIncludeColumnHeadings(boolean bInclude)
	{
		getOptions().setIncludeColumnHeadings(bInclude);
	}

	/**
	 * Parameters of the &lt;html&gt; tag, kept by the options as the html tag.
	 */
	public void setHtmlTagParameters(String strParams)
	{
		getOptions().setHtmlTag(strParams);
	}

	/**
	 * Parameters of the &lt;body&gt; tag, kept by the options as the body tag.
	 */
	public void setBodyTagParameters(String strParams)
	{
		getOptions().setBodyTag(strParams);
	}

	public void setKeepSpacesInTable(boolean bKeep)
	{
		getOptions().setKeepSpacesInTable(bKeep);
	}

	public void setTableBorderWidth(int iWidth)
	{
		getOptions().setTableBorderWidth(iWidth);
	}

	/**
	 * Parameters of the &lt;table&gt; tag, kept by the options as the table parameters.
	 */
	public void setTableTagParameters(String strParams)
	{
		getOptions().setTableParams(strParams);
	}

	/**
	 * Pattern of page files numbered by one index ({0}): the format with its second index
	 * ({1}) fixed to the first column of pages. Null when no directory or format is given.
	 */
	static String getPageFilePattern1(String strDir, String strFileNameFormat)
	{
		if (strFileNameFormat == null)
			return null;
		// Only the first "{1}" is replaced. For example, "page{0}_{1}.html" becomes
		// "page{0}_1.html", leaving one index to number the pages.
		int iPos = strFileNameFormat.indexOf(SECOND_INDEX);
		if (iPos != -1)
			strFileNameFormat = strFileNameFormat.substring(0, iPos) + "1" //$NON-NLS-1$
				+ strFileNameFormat.substring(iPos + SECOND_INDEX.length());
		// A null directory gives null here even when a format is given, because the second pattern
		// needs both.
		return getPageFilePattern2(strDir, strFileNameFormat);
	}

	/**
	 * Pattern of page files numbered by row ({0}) and column ({1}) of pages. Null when no
	 * directory or format is given.
	 */
	static String getPageFilePattern2(String strDir, String strFileNameFormat)
	{
		if (strDir == null || strFileNameFormat == null)
			return null;
		// An empty, non-null directory passes this check, and the bare format is then returned by
		// makeFullFileName.
		return makeFullFileName(strDir, strFileNameFormat);
	}

	/**
	 * Joins a directory and a file name (format); with no directory the name is returned
	 * as it is.
	 */
	static String makeFullFileName(String strDir, String strFileNameFormat)
	{
		// Null and empty directories are treated alike here. A null format is returned as null.
		if (strDir == null || strDir.length() == 0 || strFileNameFormat == null)
			return strFileNameFormat;
		return StringUtils.assureTrailingSeparator(strDir, File.separator) + strFileNameFormat;
	}

	private static final String SECOND_INDEX = "{1}"; //$NON-NLS-1$
}
