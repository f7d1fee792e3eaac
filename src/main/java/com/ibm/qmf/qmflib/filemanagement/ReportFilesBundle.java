/*
 * Allocates and tracks the output files of one rendered report: a single report file, page files
 * laid out on a vertical and horizontal grid, an index page, supplement files and stylesheets.
 * Each getter registers its file through addFile with a FileDescriptor that carries a generated
 * internal name, an optional native name, the encoding and, for pages, the page numbers. Page
 * files are also kept in a grid of rows, so later code can look them up, drop trailing rows and
 * describe them through the page description formatter. Native page names come from a pattern
 * attribute or, when that is absent, from a pattern derived once from the primary file name.
 */
package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.util.DelayedFileCleaner;
import com.ibm.qmf.util.MessageFormatter;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class ReportFilesBundle extends FormProcessorFilesBundle
{
	private static final String HTML_EXTENSION = "html";//$NON-NLS-1$
	private static final String CSS_EXTENSION = "css";//$NON-NLS-1$

	private static final String DEF_STYLESHEET_FILE_NAME = "s{0}";//$NON-NLS-1$
	private static final String DEF_SUPPLEMENT_FILE_NAME = "f{0}";//$NON-NLS-1$
	private static final String DEF_REPORT_FILE_NAME = "r";//$NON-NLS-1$
	private static final String DEF_PAGE_1_FILE_NAME = "p{1}r{0}";//$NON-NLS-1$
	private static final String DEF_PAGE_2_FILE_NAME = "p{1}h{2}r{0}";//$NON-NLS-1$
	private static final String DEF_INDEX_FILE_NAME = "x";//$NON-NLS-1$

	private static final int SINGLE_HORIZONTAL_NO = 1;


	/**
	 * Shared by getSingleReportFile and both getPageFile methods and bumped on each call, so every
	 * report or page file gets its own value for the {0} slot of its name pattern.
	 */
	private int m_iReportFileCounter = 0;
	private int m_iCSSFileCounter = 0;
	private int m_iSupplementFileCounter = 0;

	/**
	 * Used by getPageFileText; the constructor installs a default, and
	 * setPageFileDescriptionFormatter replaces it.
	 */
	private FileDescriptionFormatter m_pageFileDescriptionFormatter = null;
	public static final int PFT_Report = 0;
	public static final int PFT_Index = 1;
	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	private int m_iPrimaryFileType = PFT_Report;


	private String m_strNativeNameSchema1 = null;
	private String m_strNativeNameSchema2 = null;

	/**
	 * Set on the first build attempt, so the default pattern is worked out at most once, even when
	 * it comes out null. A pattern attribute set after that is not picked up.
	 */
	private boolean m_bSchemaInitialized1 = false;
	private boolean m_bSchemaInitialized2 = false;


	/**
	 * Row i-1 holds a File array indexed by horizontal number minus one. The vector's size follows
	 * m_iVerticalPagesCount, and rows that were never registered stay null.
	 */
	private final Vector m_vctPages = new Vector();
	private int m_iVerticalPagesCount = 0;
	private int m_iHorizontalPagesCount = 0;


	/**
	 * initialization constructor
	 */
	public ReportFilesBundle(final FileManager fileManager, final String strName)
	throws IOException
	{
		super(fileManager, strName);
		setPageFileDescriptionFormatter(
			new PageFileDescriptionFormatter(
				"IDS_DefaultFileManager_PageText1", 
				"IDS_DefaultFileManager_PageText2"));//$NON-NLS-1$//$NON-NLS-2$
	}


	public void setPageFileDescriptionFormatter(
			final FileDescriptionFormatter pageFileDescriptionFormatter)
	{
		m_pageFileDescriptionFormatter = pageFileDescriptionFormatter;
	}


	private void makeDefaultNativeNameSchema1()
	{
		if (m_bSchemaInitialized1)
			return;

		m_bSchemaInitialized1 = true;

		// An explicit PagePattern1 attribute wins. Otherwise the pattern is built from the primary
		// file name by appending "_p{0}" to its base name and keeping the directory and extension,
		// so base name N gives N_p{0}, and page 3 later becomes N_p3.
		m_strNativeNameSchema1 = getPageFilePatternAttribute1();
		if (m_strNativeNameSchema1 != null)
			return;

		m_strNativeNameSchema1 = null;
		final String strPrimary = getPrimaryFileNameAttribute();
		// Without a primary file name no native page name can be formed, so the schema stays null.
		if (strPrimary == null || strPrimary.length() == 0)
			return;

		final FileNameParser ps = 
			new FileNameParser(strPrimary, File.separator);
		m_strNativeNameSchema1 = 
			FileNameParser.combinePath(
				ps.getDirectory(),
				ps.getName() + "_p{0}",
				ps.getExtension());
	}


	private void makeDefaultNativeNameSchema2()
	{
		if (m_bSchemaInitialized2)
			return;

		m_bSchemaInitialized2 = true;

		m_strNativeNameSchema2 = getPageFilePatternAttribute2();
		if (m_strNativeNameSchema2 != null)
			return;

		m_strNativeNameSchema2 = null;
		final String strPrimary = getPrimaryFileNameAttribute();
		if (strPrimary == null || strPrimary.length() == 0)
			return;

		final FileNameParser ps = 
			new FileNameParser(strPrimary, File.separator);
		// Built like the one-index schema but with "_p{0}({1})", so vertical page 2, horizontal
		// page 3 becomes N_p2(3).
		m_strNativeNameSchema2 = 
			FileNameParser.combinePath(
				ps.getDirectory(),
				ps.getName() + "_p{0}({1})",
				ps.getExtension());
	}


	/**
	 * Fills {0} of the real pattern with the page index. It returns null when no pattern is
	 * available, which leaves the page without a native name.
	 */
	private String getNativePageNameSchema1(final int iPageIdx)
	{
		final String strSchema = getPageFileRealPattern1();
		if (strSchema == null)
			return null;

		return MessageFormatter.format(
			strSchema, 
			new Object[]
			{
				String.valueOf(iPageIdx)
			});
	}


	private String getNativePageNameSchema2(final int iPageVertIdx, final int iPageHorIdx)
	{
		final String strSchema = getPageFileRealPattern2();
		if (strSchema == null)
			return null;

		return MessageFormatter.format(
			strSchema, 
			new Object[]
			{
				String.valueOf(iPageVertIdx), 
				String.valueOf(iPageHorIdx)
			});
	}


	/**
	 * The native name of the single report file is the primary file name attribute itself, not a
	 * page pattern.
	 */
	public File getSingleReportFile(
			final String strExtension,
			final String strEncoding)
	throws IOException
	{
		// create mainReport file
		// report file name
		final String strMainReportName = 
			getValidFileName
			(
				DEF_REPORT_FILE_NAME, 
				new Object[]{String.valueOf(m_iReportFileCounter++)}
			);

		final FileDescriptor descriptor = new FileDescriptor(FileDescriptor.FILETYPE_REPORT_SINGLE);
		descriptor.setNativeFileName(getPrimaryFileNameAttribute());
		descriptor.setFileName(
			FileNameParser.combineNameAndExtension(
				strMainReportName,
				strExtension));
		descriptor.setEncodingName(strEncoding);

		return addFile(descriptor, FileManager.IO_MODE_WRITE);
	}


	/**
	 * Page numbers start at 1. The page is stored in column SINGLE_HORIZONTAL_NO of its row, which
	 * is where getExistingPageFile(int) looks.
	 */
	public File getPageFile(
			final String strExtension,
			final int iPageNo,
			final String strEncoding)
	throws IOException
	{
		// create page file
		// page file name
		final String strPageFileName = 
			getValidFileName
			(
				DEF_PAGE_1_FILE_NAME, 
				new Object[]{
					String.valueOf(m_iReportFileCounter++), 
					String.valueOf(iPageNo)
				}
			);

		final FileDescriptor descriptor = new FileDescriptor(FileDescriptor.FILETYPE_REPORT_PAGE_1);
		descriptor.setNativeFileName(getNativePageNameSchema1(iPageNo));
		descriptor.setFileName(
			FileNameParser.combineNameAndExtension(
				strPageFileName,
				strExtension));
		descriptor.setPageNumber(iPageNo);
		descriptor.setEncodingName(strEncoding);

		// The page is put into the grid only after addFile returns, so an addFile that throws
		// leaves the grid unchanged.
		final File pageFile = addFile(descriptor, FileManager.IO_MODE_WRITE);

		registerPage(iPageNo, SINGLE_HORIZONTAL_NO, pageFile);

		return pageFile;
	}


	/**
	 * The name pattern combines the shared counter with both page numbers, and the page is stored
	 * at that row and column of the grid.
	 */
	public File getPageFile(
			final String strExtension,
			int iPageVertNo,
			int iPageHorNo,
			final String strEncoding)
	throws IOException
	{
		// create page file
		// page file name
		final String strPageFileName = 
			getValidFileName
			(
				DEF_PAGE_2_FILE_NAME, 
				new Object[]{
					String.valueOf(m_iReportFileCounter++), 
					String.valueOf(iPageVertNo), 
					String.valueOf(iPageHorNo)
				}
			);

		final FileDescriptor descriptor = new FileDescriptor(FileDescriptor.FILETYPE_REPORT_PAGE_2);
		descriptor.setNativeFileName(getNativePageNameSchema2(iPageVertNo, iPageHorNo));
		descriptor.setFileName(
			FileNameParser.combineNameAndExtension(
				strPageFileName,
				strExtension));
		descriptor.setPageNumber(iPageVertNo, iPageHorNo);
		descriptor.setEncodingName(strEncoding);

		final File pageFile = addFile(descriptor, FileManager.IO_MODE_WRITE);

		registerPage(iPageVertNo, iPageHorNo, pageFile);

		return pageFile;
	}


	/**
	 * Grows the vector up to the vertical number, padding it with null rows, and creates a row
	 * array sized to the current horizontal count the first time a row is used. iPageHorNo must
	 * not exceed that count, or the store throws ArrayIndexOutOfBoundsException. Example: with a
	 * horizontal count of 2, registering (3,2) on an empty grid sets the size to 3 and puts the
	 * file in slot 1 of row 2.
	 */
	private synchronized void registerPage(final int iPageVertNo, final int iPageHorNo, final File pageFile)
	{
		if (iPageVertNo > m_iVerticalPagesCount)
		{
			m_iVerticalPagesCount = iPageVertNo;

			m_vctPages.setSize(m_iVerticalPagesCount);
		}

		File[] arrHorPages = (File[])m_vctPages.elementAt(iPageVertNo - 1);
		if (arrHorPages == null)
		{
			arrHorPages = new File[m_iHorizontalPagesCount];

			m_vctPages.setElementAt(arrHorPages, iPageVertNo - 1);
		}
		arrHorPages[iPageHorNo - 1] = pageFile;
	}


	/**
	 * Drops the highest row: its files are deregistered from the bundle and queued for deletion,
	 * then the vector shrinks. At least one row is needed, because at a count of 0 elementAt(-1)
	 * throws.
	 */
	public synchronized void deregisterLastPagesRow()
	{
		--m_iVerticalPagesCount;
		final File[] arrHorPages = (File[])m_vctPages.elementAt(m_iVerticalPagesCount);
		if (arrHorPages != null)
		{
			for (int iI = 0; iI < arrHorPages.length; iI++)
				if (arrHorPages[iI] != null)
				{
					deregisterFile(arrHorPages[iI]);

					DelayedFileCleaner.delete(arrHorPages[iI]);
				}
		}

		m_vctPages.setSize(m_iVerticalPagesCount);
	}


	/**
	 * Removes rows until only iMaxPage remain. With 7 rows and iMaxPage 5, two rows go; nothing
	 * happens when iMaxPage is at least the count.
	 */
	public synchronized void deregisterPagesTail(int iMaxPage)
	{
		int iDelCount = m_iVerticalPagesCount - iMaxPage;
		for (int iI = 0; iI < iDelCount; iI++)
			deregisterLastPagesRow();
	}


	/**
	 * Rows past the end of the vector give null. A row inside it must have been registered and the
	 * column must fit its array, since neither is checked.
	 */
	public synchronized File getExistingPageFile(final int iPageVertNo, final int iPageHorNo)
	{
		if (iPageVertNo - 1 >= m_vctPages.size())
			return null;

		final File[] arrHorPages = (File[])m_vctPages.elementAt(iPageVertNo - 1);

		return arrHorPages[iPageHorNo - 1];
	}


	public File getExistingPageFile(final int iPageNo)
	{
		return getExistingPageFile(iPageNo, SINGLE_HORIZONTAL_NO);
	}


	public synchronized int getVerticalPagesCount()
	{
		return m_iVerticalPagesCount;
	}


	/**
	 * Raising the count replaces each existing row with a longer copy: rows of 2 become 4 slots,
	 * with the new slots null. Lowering it leaves existing rows as they are and only sizes rows
	 * created afterwards.
	 */
	public synchronized void setHorizontalPagesCount(int iHozCount)
	{
		if (m_iHorizontalPagesCount < iHozCount)
		{
			for (int iI = 0; iI < m_vctPages.size(); iI++)
			{
				final File[] arrHorPages = (File[])m_vctPages.elementAt(iI);
				if (arrHorPages != null)
				{
					final File[] arrNewHorPages = new File[iHozCount];
					System.arraycopy(arrHorPages, 0, arrNewHorPages, 0, arrHorPages.length);

					m_vctPages.setElementAt(arrNewHorPages, iI);
				}
			
			}
		
		}

		m_iHorizontalPagesCount = iHozCount;
	}


	public synchronized int getHorizontalPagesCount()
	{
		return m_iHorizontalPagesCount;
	}


	/**
	 * The index file has no native name and always uses the html extension.
	 */
	public File getIndexFile(final String strEncoding)
	throws IOException
	{
		final String strIndexName = 
			getValidFileName
			(
				DEF_INDEX_FILE_NAME, 
				null
			);

		final FileDescriptor descriptor = new FileDescriptor(FileDescriptor.FILETYPE_INDEX);
		descriptor.setNativeFileName(null);
		descriptor.setFileName(
			FileNameParser.combineNameAndExtension(
				strIndexName,
				HTML_EXTENSION));
		descriptor.setEncodingName(strEncoding);

		return addFile(descriptor, FileManager.IO_MODE_WRITE);
	}


	/**
	 * A given native name supplies the internal name as its base name plus extension, without the
	 * directory. Otherwise the name is generated from the supplement counter, and no extension is
	 * added to it.
	 */
	public File getSupplementFile(
			final String strEncoding,
			final String strNativeFileName)
	throws IOException
	{
		final String strFileName;

		if (strNativeFileName != null)
		{
			final FileNameParser np = 
				new FileNameParser(strNativeFileName, File.separator);
			strFileName = 
				FileNameParser.combineNameAndExtension(np.getName(), np.getExtension());
		}
		else
		{
			strFileName = 
				getValidFileName
					(DEF_SUPPLEMENT_FILE_NAME, 
					new Object[]{String.valueOf(m_iSupplementFileCounter++)});
		}

		final FileDescriptor descriptor = new FileDescriptor(FileDescriptor.FILETYPE_REPORT_SUPPLEMENT);
		descriptor.setNativeFileName(strNativeFileName);
		descriptor.setFileName(strFileName);
		descriptor.setEncodingName(strEncoding);

		return addFile(descriptor, FileManager.IO_MODE_WRITE);
	}

	/**
	 * Unlike supplements, the internal name is always generated and given the css extension; the
	 * native name is only recorded.
	 */
	public File getStyleSheetFile(
			final String strEncoding,
			final String strNativeFileName)
	throws IOException
	{
		final String strStyleSheetFileName = 
			getValidFileName
				(DEF_STYLESHEET_FILE_NAME, 
				new Object[]{String.valueOf(m_iCSSFileCounter++)});

		final FileDescriptor descriptor = new FileDescriptor(FileDescriptor.FILETYPE_REPORT_STYLESHEET);
		descriptor.setNativeFileName(strNativeFileName);
		descriptor.setFileName(
			FileNameParser.combineNameAndExtension(
				strStyleSheetFileName,
				CSS_EXTENSION));
		descriptor.setEncodingName(strEncoding);

		return addFile(descriptor, FileManager.IO_MODE_WRITE);
	}


	/**
	 * Deregisters files whose descriptor type is stylesheet and queues each of them for delayed
	 * deletion; files of other types stay.
	 */
	public void cleanupStyleSheetFiles()
	{
		for (int iFileI = 0; iFileI < getFilesCount(); iFileI++)
		{
			final File fileI = getFile(iFileI);
			final FileDescriptor descriptorI = getFileDescriptor(fileI);
			if (descriptorI.getType() == FileDescriptor.FILETYPE_REPORT_STYLESHEET)
			{
				deregisterFile(fileI);

				DelayedFileCleaner.delete(fileI);
			}
		}
	}


	/**
	 * Delegates to the configured formatter, using the file manager's current localizator.
	 */
	public String getPageFileText(final File pageFile)
	{
		return m_pageFileDescriptionFormatter.formatFileDescription(
			getFileManager().getLocalizatorContainer().getLocalizator(), this, pageFile);
	}


	public void setPrimaryFileType(final int primaryFileType)
	{
		m_iPrimaryFileType = primaryFileType;
	}

	public int getPrimaryFileType()
	{
		return m_iPrimaryFileType;
	}

	public int getType()
	{
		return FileManager.BUNDLE_REPORT;
	}

	private static final String PAGE_PATTERN_NAME1 = "PagePattern1";//$NON-NLS-1$
	public String getPageFilePatternAttribute1()
	{
		return (String)getAttribute(PAGE_PATTERN_NAME1);
	}


	public void setPageFilePatternAttribute1(final String strValue)
	{
		setAttribute(PAGE_PATTERN_NAME1, strValue);
	}


	/**
	 * Returns the attribute pattern or the derived default, computed lazily under the bundle's
	 * lock. The result is null when neither exists.
	 */
	public synchronized String getPageFileRealPattern1()
	{
		if (m_strNativeNameSchema1 == null)
			makeDefaultNativeNameSchema1();

		return m_strNativeNameSchema1;
	}


	private static final String PAGE_PATTERN_NAME2 = "PagePattern2";//$NON-NLS-1$
	public String getPageFilePatternAttribute2()
	{
		return (String)getAttribute(PAGE_PATTERN_NAME2);
	}


	public void setPageFilePatternAttribute2(final String strValue)
	{
		setAttribute(PAGE_PATTERN_NAME2, strValue);
	}


	/**
	 * Same lazy lookup as getPageFileRealPattern1, for the two-index pattern.
	 */
	public synchronized String getPageFileRealPattern2()
	{
		if (m_strNativeNameSchema2 == null)
			makeDefaultNativeNameSchema2();

		return m_strNativeNameSchema2;
	}
}
