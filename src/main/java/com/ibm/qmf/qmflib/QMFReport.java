package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.governor.Governor;
import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.util.DelayedFileCleaner;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.ExtendedString;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 *  This object is the target of using QMFLib.
 * 
 */
public final class QMFReport implements QMFReportLineConstants,
        QMFReportExceptionConstants {
    private final static String COPYRIGHT = "Licensed Materials - Property of Example Corp\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Acme Widgets, Inc. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    /**
     * Size of the reusable copy buffer
     */
    private static final int m_iBufferSize = 16384;
    /**
     * Current report format. Valid values:<br>
     * <code>RF_TEXT</code> - text format<br>
     * <code>RF_HTML</code> - html format
     */
    private int m_iReportFormat;
    protected static final int RF_TEXT = 0;
    protected static final int RF_HTML = 1;
    /*
     * Values for Report Format
     * 
     * <code>REPORT_TEXT</code> - plain text report,
     * <code>REPORT_HTML</code> - HTML report,
     * <code>REPORT_HTML_TABLE</code> - HTML TABLE report
     */
    public static final int REPORT_TEXT = 0;
    public static final int REPORT_HTML = 1;
    public static final int REPORT_HTML_TABLE = 2;
    private static final int ESTIMATED_LINES_PER_BLOCK = 10;
    /**
     * Maximum size of a buffer. If we expect more than this size in some horiz
     * page, we shall use file instead.
     */
    private static final int MAXIMUM_BUFFER_SIZE = 4096;
    private int m_iWidth;
    private int m_iVerticalPageSize;
    private int m_iPageHeaderAndFooterSize = 0;
    private File[] m_filesColumns;
    private File m_fileRes;
    private boolean m_bAutodetectWidthPageHeaders = false;
    private boolean m_bWideCharactersSupported = false;
    private boolean m_bNoPages = true;
    private transient QMFReportGenerator m_currentGenerator = null;
    private transient int m_iColumnCount;
    private transient byte[] m_buffer = null;
    private transient int m_iCurrentColumn;
    private transient int m_iUnusedInBreaksColumnsCount;
    private transient boolean m_bShuttleHtml = false;
    private transient String m_strShuttleHtmlHeaders;
    private transient String m_strShuttleHtmlFooters;
    private QMFReportStorer[] m_pagesHoriz;
    private Vector m_vctPendedLines = new Vector();
    private int m_iCountStoredLines = 0;
    private int m_iCountCurrentPageLines = 0;
    /**
     * Current vertical page. Will be from 1 to N, as public values. 0 means,
     * that pages were not go.
     */
    private int m_iCurrentVerticalPage = 0;
    private String m_strPageFileExtension;
    private boolean m_bHtmlTable;
    private boolean m_bOnPage = false;
    private boolean m_bPageEmpty;
    private boolean m_bHtml;
    private QMFReportGenerationListener m_rgListener = QMFReportGenerationAdapter.DEFAULT;
    private QMFOptions m_options = null;
    private Governor m_governor;
    private QMFReportGenerator m_generator;
    private QMFSession m_session;

    /**
     * Start of the logical lines in the pended lines list.
     * 
     * @see setLogicalAt
     */
    private int m_iLogicalLine = 0;

    /**
     * Split to pages enabled for this report?
     */
    private boolean m_bSplittedToPages = false;

    private boolean m_bSplittedToVerticalPages = false;
    private boolean m_bSplittedToHorizontalPages = false;

    /**
     * Storage for files with pages: one array of files (one per horizontal
     * page) for every vertical page. Created only if the report is split to
     * pages.
     */
    private Vector m_vctFilesWithPages;

    /**
     * Temporary files, one per horizontal page, reused for every vertical page
     * when the use of temporary files is minimized.
     */
    private File[] m_filesBuffers;

    private boolean m_bMinimizeTempFileUse;

    private boolean m_bAssembleHorizontalFirst;

    private boolean m_bMinModeActivated = false;

    private boolean m_bOutHtmlHeadersAndFooters = true;

    /**
     * Sizes of horizontal pages.
     * <p>
     * <code>
     * Counting starts a zero page (this is a fixed page <i>or</i> whole width of report, if the report 
     * is not splitted vertically). So, the current size of the page #i is defined as
     * <pre>m_ariHorizontalPagesSizes[ i + 1 ]</pre>
     * </code>
     */
    private int[] m_ariHorizontalPagesSizes;

    /**
     * Initialized and filled up by call to setHorizontalPagesSizes.
     * <p>
     * Contains the cumulative end positions of the fixed area and of every
     * horizontal page in the report lines.
     */
    private int[] m_arPositions;

    /**
     * Strings, which contains a number of spaces, required to insert between of
     * two separated pages.
     * <p>
     * The length of array will be m_ariHorizontalPagesSizes.length - 1, defined
     * in setHorizontalPagesSizes ()
     */
    private String[] m_arstrSpaces;

    private int m_iRtlTagsInsertCount;
    private int[] m_iRtlTagsInsertPositions;
    /**
     * String, which must be placed at the end of strings in horiz page with a
     * given number, to correct the RTL output (length of this array is the
     * number of horizontal pages)
     */
    private String[] m_strRtlClosedSpans;

    /**
     * Flag for R2L content (specifies whether the content being generated is
     * right-to-left
     */
    private boolean m_bRtl;

    private int m_iInsertPos = 0;

    /**
     * Bundle used for creating all report files.
     */
    private ReportFilesBundle m_outputBundle;

    /**
     * Constructor for creating a report, from which several output streams may
     * be engendered.
     * 
     * @param iReportFormat
     *            format of report: RF_TEXT, RF_HTML, either by QMFOptions or by
     *            generator.
     * @param singleFile
     *            whether this report must be generated always as a single file
     *            (at least with page sizes)
     */
    protected QMFReport(QMFSession session, QMFReportGenerator generator,
            ReportFilesBundle outputBundle, int iReportFormat,
            boolean singleFile) {
        m_session = session;
        m_options = session.getOptions();
        m_governor = session.getGovernor();
        m_generator = generator;
        m_bHtml = m_options.isHtmlReport();
        m_bHtmlTable = m_options.isHtmlTableReport();
        // A real UI direction of 2 turns on right-to-left output. prepareRtl may switch it off
        // later for shuttle HTML and HTML table forms.
        m_bRtl = m_options.getRealUIDirection() == 2;
        m_outputBundle = outputBundle;
        m_iReportFormat = iReportFormat;
        m_bMinimizeTempFileUse = m_options.isMinimizeTempFileUse();
        // A page storing value of 1 selects assembly row by row (all horizontal pages of a
        // vertical page together); any other value assembles column by column.
        m_bAssembleHorizontalFirst = (m_options.getPageStoring() == 1);
        setReportGenerationListener(generator.getReportGenerationListener());

        // The vertical page size from the options counts only when splitting is enabled there. The
        // generator's split types below may override both the flag and the size.
        boolean bSplit = m_options.isSplitToPages();
        int pageSize = (bSplit ? m_options.getVerticalPageSize() : 0);

        switch (m_generator.getVertSplitType()) {
            // Vertical split type 1 forces splitting, using the generator's own line count as the
            // page size; type 2 forces no splitting at all.
            case 1:
                bSplit = true;
                pageSize = m_generator.getNumLines();
                break;
            case 2:
                bSplit = false;
                pageSize = 0;
                break;

            default:
                break;
        }

        switch (m_generator.getHorizSplitType()) {
            // Horizontal split type 1 forces splitting even when the options disable it. A
            // single-file request checked next still wins over both.
            case 1:
                bSplit = true;
                break;
            default:
                break;
        }

        if (singleFile)
            bSplit = false;

        switch (iReportFormat) {
            case QMFReport.RF_TEXT:
                // RTL text pages get an html extension because RTL output wraps columns in span
                // tags.
                if (m_bRtl)
                    m_strPageFileExtension = "html";
                else
                    m_strPageFileExtension = "txt";
                break;

            case QMFReport.RF_HTML:
                m_strPageFileExtension = "html";
                break;
        }

        // An unsplit report allocates its single storer slot now. A split report leaves
        // m_pagesHoriz null so that setHorizontalPagesSizes can size it, and that method throws if
        // it finds the array already set.
        if (bSplit == false) {
            m_bSplittedToPages = false;
            m_pagesHoriz = new QMFReportStorer[1];
        } else {
            m_vctFilesWithPages = new Vector();
            this.setVerticalPageSize(pageSize);
            m_pagesHoriz = null;
            m_bSplittedToPages = true;
        }

        NLSEncodingData reportEncoding = m_session.getOutputEncodingForHttp();
        if ((reportEncoding != null) && (!m_session.getEBCDICOutputMode())) {
            // The charset meta tag is added only when an HTTP encoding is known and EBCDIC output
            // is off; otherwise any previous head tag is cleared. The options object is shared
            // through the session, so this setting affects it too.
            m_options.setHeadTag("<meta http-equiv=\"Content-Type\" content=\"text/html; charset="
                    + reportEncoding.getHttpEncodingName() + "\">");
        } else {
            m_options.setHeadTag(null);
        }

        prepareFilter();

        // Page headers take the autodetected report width unless the report is split and the
        // options give a positive horizontal page size.
        m_bAutodetectWidthPageHeaders = ((!m_bSplittedToPages) || (m_options
                .getHorizontalPageSize() <= 0));

        m_bWideCharactersSupported = m_options
                .isWideCharactersInReportsActivated();
    }

    /**
     * Returns whether this report needs to autodetect its width as a requiered
     * width for page headers and footers.
     */
    protected final boolean isAutodetectPageWidthForPageHeadersRequiered() {
        return m_bAutodetectWidthPageHeaders;
    }

    /**
     * Decides whether the page storers write HTML headers and footers.
     */
    private void prepareFilter() {
        // Assembled single-file output always needs HTML headers and footers on each storer;
        // separate page files need them only if the options ask for separate files.
        if (isSplittedToPages() == false)
            m_bOutHtmlHeadersAndFooters = true; // assemble pages to one file
        else
            m_bOutHtmlHeadersAndFooters = m_options.isCreateSeparatedFileForPage(); // separate pages
    }

    /**
     * Sets the width of the report.
     * 
     * @param iWidth
     *            Width of the report.
     */
    protected void setWidth(int iWidth) {
        m_iWidth = iWidth;
    }

    /**
     * Returns width of the report.
     * 
     * @return Width of the report.
     */
    protected final int getWidth() {
        return m_iWidth;
    }

    /**
     * Detects, are we on some page or not.
     * 
     * @return <code>true</code> if previous page was closed without
     *         <code>endPage ()</code>
     */
    protected final boolean isOnPage() {
        return m_bOnPage;
    }

    /**
     * Returns whether this report is split to pages.
     * 
     * @return <code>true</code> if report must be split to pages.
     */
    protected final boolean isSplittedToPages() {
        return m_bSplittedToPages;
    }

    /**
     * Returns true, if this report must be splitted to vertical pages.
     * 
     * @return True, if this report must be splitted to vertical pages.
     */
    protected final boolean isSplittedToVerticalPages() {
        return m_bSplittedToVerticalPages;
    }

    /**
     * Returns true, if this report contains at least two pages, split to
     * horizontal area. Fixed area is <b>not</b> counted here.
     * 
     * @return True, if this report contains at least two pages, split to
     *         horizontal area.
     */
    protected final boolean isSplittedToHorizontalPages() {
        return m_bSplittedToHorizontalPages;
    }

    /**
     * Gets number of horizontal pages. In reality equal to the number of items,
     * that were passed to setHorizontalPagesSizes by argument iarSizes, if <code>
     * isSplittedPages() == true</code>.
     * 
     * @return Number of horizontal pages.
     */
    protected final int getHorizPagesCount() {
        return m_pagesHoriz.length;
    }

    /**
     * Sets page header and footer size.
     * 
     * @param iSize
     *            Size in number of lines.
     * @throws <u>QMFReportException</u>
     *             If:
     *             <ul>
     *             <li><code>isSplittedToVerticalPages () == true</code> <i>and</i>
     *             <li><code>iSize</code> is not smaller than the vertical page size.
     *             </ul>
     */
    protected final void setPageHeaderAndFooterSize(int iSize)
            throws QMFReportException {
        // Header and footer lines must leave at least one body line on each vertical page. The
        // check only applies when the report is split vertically.
        if (m_bSplittedToVerticalPages && (iSize >= m_iVerticalPageSize)) {
            throw new QMFReportException(60);
        }
        m_iPageHeaderAndFooterSize = iSize;
    }

    /**
     * Returns current setting of separate page header and footer size.
     * 
     * @return The size of page header and footer in number of lines.
     */
    protected final int getPageHeaderAndFooterSize() {
        return m_iPageHeaderAndFooterSize;
    }

    /**
     * Returns body of page. Calculated as
     * <code>m_iVerticalPageSize - m_iPageHeaderAndFooterSize</code>.
     * 
     * @return Size of page body in lines.
     */
    protected final int getVerticalPageBodySize() {
        return m_iVerticalPageSize - m_iPageHeaderAndFooterSize;
    }

    /**
     * Returns current vertical page size.
     * 
     * @param iPageCount
     *            Ignored for plain reports.
     * @return Vertical page size in lines.
     */
    protected final int getVerticalPageSize(int iPageCount) {
        return m_iVerticalPageSize;
    }

    /**
     * Sets current vertical page size.
     * 
     * @param iPageLines
     *            Number of vertical lines. If <= 0, then
     *            m_bSplittedToVerticalPages set to false.
     */
    private void setVerticalPageSize(int iPageLines) {
        // A size of zero or less turns vertical splitting off and keeps the previous
        // m_iVerticalPageSize, which is then no longer used.
        if (iPageLines <= 0)
            m_bSplittedToVerticalPages = false;
        else {
            m_bSplittedToVerticalPages = true;
            m_iVerticalPageSize = iPageLines;
        }
    }

    /**
     * Returns the current vertical page. If report is splitted, then counting
     * starts from 1.
     * 
     * @return Current vertical page.
     */
    protected final int getCurrentVerticalPage() {
        return m_iCurrentVerticalPage;
    }

    /**
     * Prepares object to RTL output. Currently this feature requires
     * postprocessing, to place spans with <code>dir=rtl</code> at each
     * R2L-orienting column, and do that in such a way, that span tags really
     * splits a fixed column. This treat is done only fro R2L-oriented fields.
     * Called in <code>setHorizontalPagesSizes()</code> and when a single report
     * file is created, to create an array of contstants which will be used for
     * this purpose.
     * 
     * @param arPositions
     *            Positions of columns. If not specified, all columns will be
     *            processed.
     */
    private void prepareRtl(int[] arPositions) {
        if (!m_bRtl)
            return;

        // Shuttle HTML and HTML table forms do not get span post-processing; RTL is turned off for
        // the rest of this report.
        if (m_bShuttleHtml || m_bHtmlTable) {
            m_bRtl = false;
            return;
        }

        // Each insert position is a column in the full report line, where a "<span dir=rtl>" is
        // placed in flush.
        if (arPositions == null)
            m_iRtlTagsInsertPositions = m_currentGenerator
                    .getReportColumnPositions();
        else
            m_iRtlTagsInsertPositions = arPositions;
        m_iRtlTagsInsertCount = m_iRtlTagsInsertPositions.length;

        int vert = getHorizPagesCount();

        m_strRtlClosedSpans = new String[vert];
        // Each closing tag "</span>" is 7 characters, which gives the initial capacity.
        StringBuffer buf = new StringBuffer(7 * m_iRtlTagsInsertCount);

        // In an unsplit report one line carries every opened span, so it needs one closing tag for
        // each insert position.
        if (!m_bSplittedToHorizontalPages) {
            for (int i = 0; i < m_iRtlTagsInsertCount; i++) {
                buf.append("</span>");
            }
            m_strRtlClosedSpans[0] = buf.toString();
            return;
        }

        // Each horizontal page repeats the fixed area, so it closes one span for each fixed column
        // plus one for each insert position inside its own range.
        final int iSpanNumber = m_currentGenerator.getFixedColumns();

        for (int i = 0; i < iSpanNumber; ++i)
            buf.append("</span>");

        String strFixed = buf.toString();

        for (int vi = 0; vi < vert; ++vi) {
            buf.setLength(0);
            // Page vi covers the columns from m_arPositions[vi] up to, but not including,
            // m_arPositions[vi + 1]. For example, with positions {10, 30, 50} page 0 covers 10–29.
            int iFrom = m_arPositions[vi];
            int iTo = m_arPositions[vi + 1];
            for (int i = 0; i < m_iRtlTagsInsertCount; ++i) {
                int iPos = m_iRtlTagsInsertPositions[i];
                if ((iPos >= iFrom) && (iPos < iTo))
                    buf.append("</span>");
            }
            m_strRtlClosedSpans[vi] = strFixed + buf.toString();
        }
    }

    /**
     * Checks whether a given pended lines must be modified for correct R2L
     * output. Must be called only after <code>prepareRtl</code> was invoked for
     * appropriate registered report generator.
     * 
     * @param lrLine
     *            Report line to check whether it contains data from datafields.
     */
    private boolean shallBeRtlModified(QMFReportLine lrLine) {
        // Line type 170, data lines and separator lines get RTL spans; headings and other text
        // lines are left as they are.
        return m_bRtl
                && (lrLine.getType() == 170 || lrLine.isData() || lrLine
                        .isSeparator());
    }

    /**
     * Creates initial pages.
     * 
     * @throws <u>GovernorException </u> If number or size of pages generates
     *         exception.
     * @throws <u>IOException</u> If problems with output occured.
     */
    private void createPages() throws IOException, GovernorException,
            PartialReportGeneratedNotification {
        String encodingName = m_session.getOutputEncodingForFile()
                .getName();

        if (m_bSplittedToPages) {
            int iHorizPageCount = m_pagesHoriz.length;
            // Page rows are numbered from zero, so the governor sees the count of pages already
            // produced before this row: with 3 horizontal pages, starting vertical page 4 passes
            // 9.
            int iPageNumber = (m_iCurrentVerticalPage - 1) * iHorizPageCount;
            // Both the session governor and the page limit in the options are checked, and either
            // one may throw before any file for this row is created.
            m_governor.checkPagesCount(iPageNumber);
            Governor.checkPagesCount(m_options.getMaxPages(), iPageNumber);

            File[] files = new File[iHorizPageCount];

            /*
             * Whether the files of this page row are registered in
             * m_vctFilesWithPages.
             */
            boolean bDeregister = true; // by default, must be true;

            if (m_options.isCreateSeparatedFileForPage() == true) {
                /*
                 * In that case, pages are a result of existence of separate
                 * files for pages. If iHorizPageCount == 1, the page file
                 * gets no horizontal page number.
                 */
                if (m_outputBundle.getHorizontalPagesCount() == 0)
                    m_outputBundle.setHorizontalPagesCount(iHorizPageCount);
                // With a single horizontal page the file name carries only the vertical page
                // number; with more, every file also gets a horizontal index starting at 1.
                if (iHorizPageCount != 1) {
                    for (int i = 0; i < iHorizPageCount; i++) {
                        files[i] = m_outputBundle.getPageFile(
                                m_strPageFileExtension, m_iCurrentVerticalPage,
                                i + 1, encodingName);
                    }
                } else {
                    files[0] = m_outputBundle.getPageFile(
                            m_strPageFileExtension, m_iCurrentVerticalPage,
                            encodingName);
                }
            } else {
                // Without minimize mode every vertical page gets fresh temporary files, and each
                // row is kept in m_vctFilesWithPages for assembling later.
                if (!m_bMinimizeTempFileUse) {
                    for (int i = 0; i < iHorizPageCount; i++) {
                        files[i] = m_outputBundle
                                .getTemporaryTextFile(encodingName);
                    }
                } else {
                    // In minimize mode one set of temporary files is created on the first page and
                    // rewritten for every vertical page. closePages copies each page out of these
                    // files before the next page overwrites them.
                    if (m_filesBuffers == null) {
                        m_filesBuffers = new File[iHorizPageCount];
                        for (int i = 0; i < iHorizPageCount; i++) {
                            m_filesBuffers[i] = m_outputBundle
                                    .getTemporaryTextFile(encodingName);
                        }
                    }
                    files = m_filesBuffers;
                    // Reused buffers must not be recorded as a page row, because assemblePages
                    // would then read the same files again for every page.
                    bDeregister = false;
                    m_bMinModeActivated = true;
                }
            }

            /*
             * Create a storer for every horizontal page, writing into the
             * corresponding file.
             */
            for (int i = 0; i < iHorizPageCount; i++) {
                // Each storer opens its file with append off, so a buffer file reused in minimize
                // mode starts empty for each vertical page.
                m_pagesHoriz[i] = new QMFReportWriterStorer(m_outputBundle
                        .createFileWriter(files[i], false),
                        getEstimatedBufferSize(i), m_options
                                .isWideCharactersInReportsActivated());
            }

            // When a row is not recorded here, discardPage and createIndex find nothing to index
            // for it.
            if (bDeregister)
                m_vctFilesWithPages.addElement(files);

        } else {
            /*
             * In that case, a single file per entire report will be created.
             */
            File file = m_outputBundle.getSingleReportFile(
                    m_strPageFileExtension, encodingName);
            // For an unsplit report there is exactly one storer and one file, and that file
            // becomes the primary output right away.
            m_pagesHoriz[0] = new QMFReportWriterStorer(m_outputBundle
                    .createFileWriter(file, false), getEstimatedBufferSize(0),
                    m_options.isWideCharactersInReportsActivated());
            m_outputBundle.setPrimaryFile(file);
            m_outputBundle.setPrimaryFileType(0);
            // Passing null makes prepareRtl take the column positions from the generator, because
            // setHorizontalPagesSizes may not have given any.
            prepareRtl(null);
        }

        // The line count for the page restarts at zero, so getPageRemainder and the blank-line
        // fill in endPage measure only this page.
        m_iCountCurrentPageLines = 0;
    }

    /**
     * Initializes horizontal page splits of the report or formulates generation
     * facility about <u>unsplit</u> report.
     * 
     * @param iarSizes
     *            Sizes of horizontal pages or null, if no pages will split the
     *            report horizontally.
     * @param arSpaces
     *            Number of spaces which must be inserted between two consecutive
     *            pages in a given line.
     * @param iRtlTagsInsert
     *            Positions of columns, processed for RTL.
     */
    protected final void setHorizontalPagesSizes(int[] iarSizes,
            int[] arSpaces, int[] iRtlTagsInsert) throws QMFReportException,
            IOException {
        /*
         * Pages are already being created, nothing to do.
         */
        if (m_iCurrentVerticalPage > 0)
            return;

        /*
         * This method must be called at most once for this report.
         */
        if (m_pagesHoriz != null)
            throw new QMFReportException(54);

        // An empty array is rejected, but null is allowed and means the report is not split
        // horizontally.
        if (iarSizes != null) {
            /*
             * Check size of the array. It must be, at least, 1.
             */
            if (iarSizes.length < 1)
                throw new QMFReportException(55);
        }

        // The shuttle HTML table form is never split, neither horizontally nor vertically,
        // whatever sizes are passed in.
        if (m_currentGenerator.isShuttleHtmlTableForm()) {
            m_bSplittedToHorizontalPages = false;
            this.setVerticalPageSize(0);
            m_pagesHoriz = new QMFReportStorer[1];
            m_ariHorizontalPagesSizes = new int[2];
            m_ariHorizontalPagesSizes[0] = 0;
            m_ariHorizontalPagesSizes[1] = this.getWidth();
        } else {
            // HTML table reports, except the shuttle text form, are also never split horizontally,
            // because table cells cannot be cut across pages.
            if ((iarSizes == null)
                    || (m_options.isHtmlTableReport() && !m_currentGenerator
                            .isShuttleHtmlTextForm())) {
                /*
                 * In that case, the report is unsplitted. Lengths are 0 and
                 * full length of report.
                 */

                m_bSplittedToHorizontalPages = false;
                m_pagesHoriz = new QMFReportStorer[1];
                m_ariHorizontalPagesSizes = new int[2];
                m_ariHorizontalPagesSizes[0] = 0;
                m_ariHorizontalPagesSizes[1] = this.getWidth();
            } else {
                /*
                 * Report may be splitted, but it is not true necessarily. The
                 * first element is the fixed area size from iarSizes[0], the
                 * last one takes the rest of the report width.
                 */
                int iHorizPageNumber = iarSizes.length;

                // A single entry means only the fixed area plus one page taking the rest, so the
                // report does not count as split horizontally.
                m_bSplittedToHorizontalPages = (iHorizPageNumber > 1);

                m_ariHorizontalPagesSizes = new int[iHorizPageNumber + 1];

                /*
                 * Check, that all sizes are positive and the last page still
                 * fits into the real width.
                 */
                m_pagesHoriz = new QMFReportStorer[iHorizPageNumber];
                // The fixed area may be 0 wide, but every later page must be at least 1 character
                // wide.
                int iColumn = iarSizes[0];
                if (iColumn < 0)
                    throw new QMFReportException(56);
                m_ariHorizontalPagesSizes[0] = iColumn;

                int iCurrentOccupied = iColumn;
                int iReportWidth = this.getWidth();

                for (int i = 1; i < iHorizPageNumber; i++) {
                    iColumn = iarSizes[i];
                    iCurrentOccupied += iColumn;
                    if (iColumn <= 0)
                        throw new QMFReportException(56);
                    m_ariHorizontalPagesSizes[i] = iColumn;
                }
                // The last page gets whatever width is left, which must be positive. For example,
                // with width 100 and sizes {10, 30, 30}, the pages are 10, 30, 30 and 30.
                int iLastColumnWidth = iReportWidth - iCurrentOccupied;
                if (iLastColumnWidth <= 0)
                    throw new QMFReportException(56);
                m_ariHorizontalPagesSizes[iHorizPageNumber] = iLastColumnWidth;
            }
        }

        /*
         * Fill out resulting array of cumulative end positions of every part
         * of the line and the array of spaces to be inserted between two
         * consequent pages.
         */
        int iHorizontalPages = m_ariHorizontalPagesSizes.length;
        // The positions are cumulative ends of each part. For sizes {10, 30, 30, 30} they are {10,
        // 40, 70, 100}. Entry 0 ends the fixed area, and page j spans positions j to j+1.
        int iPosition = 0;
        m_arPositions = new int[iHorizontalPages];
        for (int i = 0; i < iHorizontalPages; i++) {
            iPosition += m_ariHorizontalPagesSizes[i];
            m_arPositions[i] = iPosition;
        }
        if (iHorizontalPages > 0) {
            int iHorizontalPagesMax = iHorizontalPages - 1;
            // There is one spacer for each horizontal page (length − 1); each spacer goes between
            // the fixed area and that page's part.
            m_arstrSpaces = new String[iHorizontalPagesMax];
            if (arSpaces == null)
                for (int i = 0; i < iHorizontalPagesMax; i++) {
                    m_arstrSpaces[i] = "";
                }
            else
                for (int i = 0; i < iHorizontalPagesMax; i++) {
                    // arSpaces must have at least as many entries as there are horizontal pages.
                    m_arstrSpaces[i] = StringUtils.fillSpaces(arSpaces[i]);
                }
        }
        // prepareRtl needs the m_arPositions and the horizontal page count set above, so this call
        // must stay last.
        prepareRtl(iRtlTagsInsert);
    }

    /**
     * Returns the size of a horizontal page. Counting starts from <i>zero</i>
     * for the fixed area.
     * 
     * @param iPageNo
     *            Number of page for horizontal splitting. Must belong to 0 -
     *            <code>getHorizPagesCount ()</code>.
     * @return Size of horizontal pages.
     */
    protected final int getHorizontalPageSize(int iPageNo) {
        // Index 0 is the fixed area, so horizontal page i has size getHorizontalPageSize(i + 1).
        return m_ariHorizontalPagesSizes[iPageNo];
    }

    /**
     * Gets first page size.
     * 
     * @return Length of the page used for fixed columns.
     */
    protected final int getFixedAreaSize() {
        return m_ariHorizontalPagesSizes[0];
    }

    /**
     * Returns the most estimated value for buffer storer usage.
     * 
     * @return Suggested size of buffer for the given horizontal page, or -1 if
     *         no buffer size should be suggested.
     */
    private int getEstimatedBufferSize(int iIndex) {
        /*
         * get current values of horizontal pages
         */
        iIndex++;
        if ((m_ariHorizontalPagesSizes == null)
                || (m_ariHorizontalPagesSizes.length <= iIndex))
            return -1;

        // The estimate is ten lines of the page width. For example, width 80 gives 800. Anything
        // above 4096 returns -1, and the storer then chooses its own size; a width of 0 gives 1,
        // never 0.
        int iSuggestedSize = ESTIMATED_LINES_PER_BLOCK
                * m_ariHorizontalPagesSizes[iIndex];
        if (iSuggestedSize > MAXIMUM_BUFFER_SIZE)
            return -1;
        return iSuggestedSize == 0 ? 1 : iSuggestedSize;
    }

    /**
     * Gets number of pended lines.
     * 
     * @return Number of pended lines.
     */
    protected final int getLinesCount() {
        return m_vctPendedLines.size();
    }

    /**
     * Returns number of previously fixed lines.
     * 
     * @return Previously <code>flush()</code>-ed lines.
     */
    protected final int getStoredLinesCount() {
        return m_iCountStoredLines;
    }

    /**
     * Same as <code>getLinesCount ()</code>, but counted from the current
     * logical line, which may <u>not</u> be zero, if this value is set manually.
     * 
     * @return Number of pended lines after the logical line.
     */
    protected final int getLogicalLinesCount() {
        return m_vctPendedLines.size() - m_iLogicalLine;
    }

    /**
     * Returns a page line remaining to the end of body of this report (for
     * splitted) or an infinite value (otherwise).
     * 
     * @return Lines until the end of the logical body of the page.
     */
    protected final int getPageRemainder() {
        // This counts flushed lines, pending lines and the header/footer reserve. The result can
        // go negative once the page has overflowed.
        return (m_bSplittedToVerticalPages) ? (m_iVerticalPageSize
                - m_iCountCurrentPageLines - m_vctPendedLines.size() - m_iPageHeaderAndFooterSize)
                : Integer.MAX_VALUE;
    }

    /**
     * Flushes the first pended lines to appropriate pages.
     * 
     * @param iPendedLinesCount
     *            Number of pended lines to flush.
     * @throws <code>IOException</code>
     *             If problems occured during attempt to output data.
     */
    private synchronized void flush(int iPendedLinesCount) throws IOException,
            QMFReportException {

        // Lines can only be written while a page is open. beginPage opens one, and endPage or
        // discardPage closes it.
        if (!m_bOnPage)
            throw new QMFReportException(57);

        // Flushing invalidates the logical line and the insert position, since both index into the
        // pending list that is about to shrink.
        setLogicalAtBegin();
        m_iInsertPos = 0;

        // Flushing zero lines still resets those positions but leaves the page marked empty.
        if (iPendedLinesCount == 0)
            return;

        m_bPageEmpty = false;
        m_iCountCurrentPageLines += iPendedLinesCount;
        m_iCountStoredLines += iPendedLinesCount;

        if (m_bSplittedToHorizontalPages == false) {
            /*
             * Output all lines to unique storer. No problems with computation
             * will be.
             */
            for (int i = 0; i < iPendedLinesCount; i++) {
                QMFReportLine lrLine = (QMFReportLine) m_vctPendedLines
                        .elementAt(i);
                // The span tags are added to the line's own ExtendedString, so the pending line
                // object is changed in place. Offsets -10/+10 are passed as the shown calls use
                // them.
                if (shallBeRtlModified(lrLine)) {
                    ExtendedString strData = lrLine.getExtendedString();
                    int iTags = m_iRtlTagsInsertCount;
                    for (int j = 0; j < iTags; ++j)
                        strData.addBeforeString("<span\ndir=rtl>",
                                (m_iRtlTagsInsertPositions[j]), -10);

                    // The closing spans are attached after the last character of the line.
                    strData.addAfterString(m_strRtlClosedSpans[0], strData
                            .getData().length() - 1, +10);
                }
                m_pagesHoriz[0].storeLine(lrLine);
            }
            m_pagesHoriz[0].flush();
        } else {
            /*
             * In that case, every line is split into horizontal pages: each
             * page gets the fixed area of the line, the spaces separating the
             * pages and the part of the line belonging to that page. The line
             * type and flags of the original line are kept.
             */
            int iHorizPageCount = getHorizPagesCount();

            for (int i = 0; i < iPendedLinesCount; i++) {
                QMFReportLine lrLine = (QMFReportLine) m_vctPendedLines
                        .elementAt(i);
                // Spans are inserted into the full line before it is cut, so the columns keep
                // their positions in report coordinates when cut into pages.
                ExtendedString strLinePart = lrLine.getExtendedString();
                int iFormLineType = lrLine.getType();
                int iLineFlags = lrLine.getFlags();
                final boolean shallBeRtlModified = shallBeRtlModified(lrLine);

                if (shallBeRtlModified) {
                    int iTags = m_iRtlTagsInsertCount;
                    for (int j = 0; j < iTags; ++j)
                        strLinePart
                                .addBeforeString(
                                        "<span\ndir=rtl>",
                                        (m_iRtlTagsInsertPositions[j]), -10);
                }

                // Every horizontal page repeats the fixed area (positions 0 to m_arPositions[0])
                // on the left, then its spacer, then its own part.
                ExtendedString strHead = strLinePart.substring(0,
                        m_arPositions[0]);
                ExtendedString strCurrent = null;

                for (int j = 0; j < iHorizPageCount; j++) {
                    strCurrent = new ExtendedString(strHead);
                    strCurrent.insertStringAtRight(m_arstrSpaces[j]);

                    ExtendedString strPagePart = strLinePart.substring(true,
                            m_arPositions[j], m_arPositions[j + 1]);

                    // Each page closes only the spans that were opened in its own columns and in
                    // the fixed area, using the per-page strings built by prepareRtl.
                    if (shallBeRtlModified) {
                        strPagePart.addAfterString(m_strRtlClosedSpans[j],
                                strPagePart.getData().length() - 1, +10);
                    }

                    strCurrent.insertStringAtRight(strPagePart);
                    // A new line object is built for each page; it keeps the original line's type
                    // and flags.
                    m_pagesHoriz[j].storeLine(new QMFReportLine(iFormLineType,
                            strCurrent, iLineFlags));

                }
            }
            for (int i = 0; i < iHorizPageCount; ++i)
                m_pagesHoriz[i].flush();
        }
        // Only the flushed prefix is removed, so lines pended after it stay pending for the next
        // page. Removing from index 0 repeatedly costs a shift each time.
        if (iPendedLinesCount != m_vctPendedLines.size()) {
            for (int i = 0; i < iPendedLinesCount; i++) {
                m_vctPendedLines.removeElementAt(0);
            }
            return;
        }
        m_vctPendedLines.removeAllElements();
    }

    /**
     * Call to <code>flush ()</code> without and argument, that corresponda to
     * entire line list.
     * 
     * @see <u>flush ( int )</u>
     * @exception <u>IOException</u> Output erorrs.
     */
    protected final void flush() throws IOException, QMFReportException {
        flush(getLinesCount());
    }

    /**
     * Closes report and output stream.
     * 
     * After this report is not to be used anymore.
     */
    protected final void close() {
        // close ends an open page without footers and ignores all errors, so it also works as
        // cleanup after a failure.
        if (m_bOnPage) {
            try {
                endPage(null);
            } catch (Exception e) {
            }
        }
        m_currentGenerator = null;
        try {
            // closePages(true) only closes the storers: it sends no listener notice and copies no
            // files.
            closePages(true);
        } catch (Exception e) {
        }
    }

    /**
     * Finalizer.
     * 
     * @link <u><code>close ( )</code></u>
     */
    protected void finalize() throws Throwable {
        // The finalizer calls close, so an abandoned report still releases its writers; any error
        // is swallowed.
        try {
            close();
        } catch (Exception e) {
        }
        super.finalize();
    }

    /**
     * Returns the line type of the break heading for the level
     * <code>iHeadingLevel</code>.
     * 
     * @param iHeadingLevel
     *            Level of headings for BREAK HEADINGS. If less than 1 or
     *            greater than 6, it is limited to this range.
     * @return One of id's, defined in the <code>QMFReportLine</code> object.
     * 
     * @see <u><code>QMFReportLine</code></u>
     */
    static int getBreakHeadingId(int iHeadingLevel) {
        /*
         * Control the limits.
         */
        if (iHeadingLevel < 1)
            iHeadingLevel = 1;
        if (iHeadingLevel > 6)
            iHeadingLevel = 6;
        return 130 + iHeadingLevel;
    }

    /**
     * Returns the line type of the break footing for the level
     * <code>iHeadingLevel</code>.
     * 
     * @param iHeadingLevel
     * @return line type for a given level of footings.
     * 
     * @see <u><code>QMFReportLine</code></u>
     */
    static int getBreakFootingId(int iHeadingLevel) {
        // A level of zero or less gives type 190. Positive levels give 200 + level, with no upper
        // limit.
        if (iHeadingLevel <= 0)
            return 190;
        return 200 + iHeadingLevel;
    }

    /**
     * Adds a specified to the end of the current line list.
     * 
     * @param iType
     *            type of line being added.
     * @exception <u>QMFReportException</u>
     * @see <u><code>addLine ( int, int )</code></u>
     */
    protected final void addLine(int iType) throws QMFReportException {

        addLine(new QMFReportLine(iType, getWidth()));
    }

    /**
     * Adds a specified to the end of the current line list.
     * 
     * @param iType
     *            type of line being added.
     * @param iLineFlags
     *            flags, currently used for line being added.
     * @exception <u>QMFReportException</u>
     * 
     * @see <u><code>addLine (int )</code></u>
     */
    protected final void addLine(int iType, int iLineFlags)
            throws QMFReportException {

        addLine(new QMFReportLine(iType, getWidth(), iLineFlags));
    }

    /**
     * Adds an additional line with specified Form line type and text at the end
     * of current list of lines.
     * 
     * @param iType
     *            form line type of the object.
     * @param strText
     *            text, which must be appended.
     * @exception <u>QMFReportException</u>
     * @see <u><code>addLine ( int, String, int) </code></u>
     */
    protected final void addLine(int iType, String strText)
            throws QMFReportException {
        // The text is padded to at least the report width, so every pending line reaches the
        // positions that flush uses when cutting by column position.
        addLine(new QMFReportLine(iType, StringUtils.ensureStringLength(
                strText, ' ', m_iWidth)));
    }

    /**
     * Adds an additional line with specified Form line type and text at the end
     * of current list of lines.
     * 
     * @param iType
     *            form line type of the object.
     * @param strText
     *            text, which must be appended.
     * @param iAppendLineFlags
     *            additional flags for line being added.
     * @exception <u>QMFReportException</u>
     */
    protected final void addLine(int iType, String strText, int iAppendLineFlags)
            throws QMFReportException {
        addLine(new QMFReportLine(iType, StringUtils.ensureStringLength(
                strText, ' ', m_iWidth), iAppendLineFlags));
    }

    /**
     * Adds several additional lines with a given Form line type at the end of
     * current list of lines.
     * 
     * @param iType
     *            form line type of the object.
     * @param listStrText
     *            texts, which must be appended.
     * @param iFlags
     *            additionial flags for the lines.
     * @exception <u>QMFReportException</u>
     */
    protected final void addLines(int iType, String[] listStrText, int iFlags)
            throws QMFReportException {
        for (int i = 0; i < listStrText.length; i++) {
            addLine(iType, listStrText[i], iFlags);
        }
    }

    /**
     * Adds several additional lines with a given Form line type at the end of
     * current list of lines.
     * 
     * @param iType
     *            form line type of the object.
     * @param listStrText
     *            texts, which must be appended.
     * @exception <u>QMFReportException</u>
     */
    protected final void addLines(int iType, String[] listStrText)
            throws QMFReportException {
        for (int i = 0; i < listStrText.length; i++) {
            addLine(iType, listStrText[i]);
        }
    }

    /**
     * Adds a pre-constructed line.
     * 
     * @param lrLine
     *            reference to report line, that corresponds to a given line to
     *            add to this report.
     */
    private synchronized void addLine(QMFReportLine lrLine) {
        m_vctPendedLines.addElement(lrLine);
    }

    /**
     * Sets the logical line at the beginning of the pended lines.
     * 
     * @see <u>setLogicalAtEnd ( )</u>
     * @see <u>setLogicalAt ( int )</u>
     */
    protected final void setLogicalAtBegin() {
        m_iLogicalLine = 0;
    }

    /**
     * Sets the "pointer" to the current logical line at the end of line list.
     * After that, use method <u>getLogicalLinesCount ()</u> (instead
     * <u><code>getLinesCount ()</code></u>) to count lines added later.
     * <h5>SideEffects:</h5>
     * This method <u>does </u>not applied to current value of
     * <code>m_iCountStoredLines</code> variable, so, <code>flush ()</code> and
     * <code>flush (int)</code> calls will flush all lines, previously pended.
     * 
     * @see <u>setLogicalAtBegin ()</u>
     * @see <u><code>setLogicalAt ( int )</code></u>
     */
    protected final void setLogicalAtEnd() {
        // Lines added after this call are counted by getLogicalLinesCount and addressed from here
        // by logical line numbers.
        m_iLogicalLine = getLinesCount();
    }

    /**
     * Sets the "pointer" to the logical line number <code>iNewValue</code>.
     * 
     * @param iNewValue
     *            new position of logical pointer.
     * @see <u>setLogicalAtBegin ()</u>
     * @see <u><code>setLogicalAtEnd ()</code></u>
     */
    protected final void setLogicalAt(int iNewValue) {
        m_iLogicalLine = iNewValue;
    }

    /**
     * Detects, is current page empty or not, i.e. whether any lines were
     * flushed to the page since it was started.
     * 
     * @return <code>true</code> if no any logical line was output.
     */
    protected final boolean isPageEmpty() {
        return m_bPageEmpty;
    }

    /**
     * Detects, is current page <i>really</i> empty. This is a stronger version
     * of <code>isPageEmpty ()</code>. It also checks for <i>unflushed</i>
     * pended lines.
     * 
     * @return <code>true</code> if current page is empty.
     */
    protected final boolean isPageReallyEmpty() {
        return m_bPageEmpty && (m_vctPendedLines.size() == 0);
    }

    /**
     * Initializes value of logical emptiness of a page.
     * 
     * @param bPageEmpty
     *            <code>true</code> if a page must be initialized as empty
     */
    protected final void setPageEmpty(boolean bPageEmpty) {
        m_bPageEmpty = bPageEmpty;
    }

    /**
     * According to <code>bLogical</code>, returns a pending line based on a
     * global number or on a logical number.
     * 
     * @param iNo
     *            Number of line. A logical addressing varies.
     * @param bLogical
     *            Specifies if the line number is relative to the logical line.
     */
    private QMFReportLine getLine(int iNo, boolean bLogical) {
        if (bLogical) {
            // A negative logical number is subtracted from the line count, which gives an index
            // past the end. For example, with 5 lines and -1 the index is 6, and elementAt then
            // throws.
            if (iNo < 0)
                iNo = getLinesCount() - iNo;
            else
                iNo += m_iLogicalLine;
        }
        return (QMFReportLine) m_vctPendedLines.elementAt(iNo);
    }

    /**
     * Starts a new page.
     * 
     * @param strHeadersFooters
     *            page header lines for every horizontal page, or null.
     * @throws <u>GovernorException</u>
     * @throws <u>PartialReportGeneratedNotification</u>
     *             In case the report is PART'ed
     */
    protected final void beginPage(String[][] strHeadersFooters)
            throws QMFReportException, GovernorException, IOException,
            PartialReportGeneratedNotification {
        // Pages cannot nest: an open page must be ended or discarded first.
        if (m_bOnPage)
            throw new QMFReportException(58);
        // The page number is raised before createPages because the file names and the governor
        // check use it. A partial-report notification undoes the increment.
        m_iCurrentVerticalPage++;
        this.m_bPageEmpty = true;
        try {
            createPages();
        } catch (PartialReportGeneratedNotification e) {
            m_iCurrentVerticalPage--;
            throw e;
        }
        m_bOnPage = true;

        if ((m_bHtml) || (m_bHtmlTable) || (m_bShuttleHtml)) {
            int iEntireReportsCount = m_pagesHoriz.length;
            for (int i = 0; i < iEntireReportsCount; i++) {
                // A storer is wrapped in an HTML converter only once. Wrapped storers report
                // themselves as filtered, and their generator is registered at that time.
                if (m_pagesHoriz[i].isFiltered() == false) {
                    if (m_bShuttleHtml)
                        m_pagesHoriz[i] = new QMFReportFormBasedHtmlConverter(
                                m_pagesHoriz[i], m_options,
                                m_bOutHtmlHeadersAndFooters);
                    else if (m_options.isHtmlReport())
                        m_pagesHoriz[i] = new QMFReportHtmlConverter(
                                m_pagesHoriz[i], m_options,
                                m_bOutHtmlHeadersAndFooters);
                    else if (m_options.isHtmlTableReport())
                        m_pagesHoriz[i] = new QMFReportHtmlTableCssConverter(
                                m_pagesHoriz[i], m_options,
                                m_bOutHtmlHeadersAndFooters);

                    m_pagesHoriz[i].registerQMFReportGenerator(m_currentGenerator);
                }
            }
        }

        // Header rows are indexed by horizontal page, so strHeadersFooters needs an entry for each
        // storer.
        if (strHeadersFooters == null)
            return;

        int iEntireReportsCount = m_pagesHoriz.length;
        for (int i = 0; i < iEntireReportsCount; i++) {
            QMFReportStorer obj = m_pagesHoriz[i];
            String listHeaderAreaData[] = strHeadersFooters[i];
            int iHeaderAreaSize = listHeaderAreaData.length;
            for (int j = 0; j < iHeaderAreaSize; j++) {
                // Header lines are written straight to the storers, skipping the pending list, so
                // they are not counted in m_iCountCurrentPageLines.
                obj.storeLine(new QMFReportLine(110,
                        listHeaderAreaData[j], 2));
            }
        }
    }

    /**
     * Flushes all pended lines to the current page, adds page footer lines and
     * closes the page.
     * 
     * @param strHeadersFooters
     *            page footer lines for every horizontal page, or null.
     * @throws QMFReportException
     */
    protected final void endPage(String[][] strHeadersFooters)
            throws QMFReportException, IOException {
        endPage(getLinesCount(), strHeadersFooters);
    }

    /**
     * Flushes the first <code>iFooterSize</code> pended lines to the current
     * page, adds page footer lines and closes the page.
     * 
     * @param iFooterSize
     *            Number of pended lines to flush (<code>&lt;=
     *            getLinesCount ()</code>).
     * @param strHeadersFooters
     *            page footer lines for every horizontal page, or null.
     * @throws <u>QMFReportException</u>
     *             If no one page was started.
     * @throws <u>IndexOutOfBoundsException</u>
     *             If argument <code>iFooterSize</code> exceeds the value
     *             returned by <code>getLinesCount</code>.
     */
    protected final void endPage(int iFooterSize, String[][] strHeadersFooters)
            throws QMFReportException, IOException {
        if (!m_bOnPage)
            throw new QMFReportException(59);
        // Any lines beyond iFooterSize stay pending and are carried over to the next page.
        if (iFooterSize > getLinesCount())
            throw new IndexOutOfBoundsException(
                    "<b><i>This is a debug message</i>. Cannot finish page because there are <font color=red><i>"
                            + getLinesCount()
                            + "</i></font> pended lines, and you try to end page with flushing <font color=red><i>"
                            + iFooterSize + "</i></font> line(s) to the current page </b>");
        flush(iFooterSize);

        // The page is marked closed before footers are written, so a failure after this point
        // still leaves beginPage able to start a new page.
        m_bOnPage = false;

        int iEntireReportsCount = m_pagesHoriz.length;
        QMFReportStorer obj;

        if (m_bSplittedToVerticalPages) {

            if (m_options.getFillPageWithBlankLines()) {
                // The blank lines fill the body up to the page size minus the header/footer
                // reserve. For example, page 60, reserve 6 and 40 lines written gives 14 blank
                // lines; if the body is already full the count is ≤ 0 and nothing is added.
                int iBlankLinesNumber = m_iVerticalPageSize
                        - m_iCountCurrentPageLines - m_iPageHeaderAndFooterSize;
                for (int i = 0; i < iEntireReportsCount; i++) {
                    obj = m_pagesHoriz[i];
                    for (int k = 0; k < iBlankLinesNumber; k++) {
                        obj.storeLine(new QMFReportLine(120, "", 0));
                    }
                }
            }
        }

        if (strHeadersFooters != null) {
            for (int c = 0; c < iEntireReportsCount; c++) {
                obj = m_pagesHoriz[c];
                String listHeaderAreaData[] = strHeadersFooters[c];
                int iHeaderAreaSize = listHeaderAreaData.length;
                for (int j = 0; j < iHeaderAreaSize; j++) {
                    obj.storeLine(new QMFReportLine(120,
                            listHeaderAreaData[j], 2));
                }
            }
        }

        // Closing notifies the listener and, in minimize mode, copies the buffer files out before
        // the next page reuses them.
        closePages(false);
    }

    /**
     * Closes the pages of the current vertical page.
     */
    protected final void closePages() throws IOException {
        closePages(false);
    }

    /**
     * Helper that closes the storers of the current pages and, unless
     * <code>closeOnly</code> is set, notifies the listener and collects the
     * page files.
     * 
     * @param closeOnly
     *            specifies whether only close will be performed.
     */
    private void closePages(boolean closeOnly) throws IOException {
        String encodingName = m_session.getOutputEncodingForFile()
                .getName();

        // Nothing to close before any storer exists, for example when the report is closed before
        // its layout was set.
        if (m_pagesHoriz == null)
            return;
        int iCurrentPagesCount = m_pagesHoriz.length;
        for (int i = 0; i < iCurrentPagesCount; i++) {
            try {
                m_pagesHoriz[i].close();
            } catch (IOException e) {
            }
        }
        if (closeOnly)
            return;

        File[] thisVerticalPageFiles;
        boolean bGCCollect = false;
        if (m_bSplittedToPages) {
            // In minimize mode the listener gets the reused buffers, flagged so they are not
            // collected, because they will be overwritten.
            if (m_bMinModeActivated) {
                thisVerticalPageFiles = m_filesBuffers;
                bGCCollect = false;
            } else {
                thisVerticalPageFiles = (File[]) m_vctFilesWithPages
                        .lastElement();
                bGCCollect = true;
            }
        } else {
            thisVerticalPageFiles = new File[] { m_outputBundle
                    .getPrimaryFile() };
            bGCCollect = true;
        }
        m_rgListener.onVerticalPageFinished(getCurrentVerticalPage(),
                thisVerticalPageFiles, bGCCollect);

        if (m_bMinModeActivated) {
            boolean bHtmlPages = ((m_iReportFormat == QMFReport.RF_HTML) || (m_bShuttleHtml));
            byte[] pageSeparator = (bHtmlPages) ? m_options
                    .getPageHtmlSeparator().getBytes() : m_options
                    .getPageTextSeparator().getBytes();

            // Column-first minimize mode keeps one accumulating file per horizontal page. They are
            // created on the first page, with the main HTML headers only in the first one.
            if (!m_bAssembleHorizontalFirst) {
                if (m_filesColumns == null) {
                    m_filesColumns = new File[iCurrentPagesCount];
                    for (int j = 0; j < iCurrentPagesCount; ++j)
                        m_filesColumns[j] = m_outputBundle
                                .getTemporaryTextFile(encodingName);
                    {
                        OutputStream theOutputStream = null;
                        try{
                        theOutputStream = new FileOutputStream(
                                m_filesColumns[0]);
                        outMainHtmlHeaders(theOutputStream);
                        theOutputStream.close();
                        for (int j2 = 1; j2 < iCurrentPagesCount; j2++) {
                            theOutputStream = new FileOutputStream(
                                    m_filesColumns[j2]);
                            theOutputStream.close();
                        }
                        theOutputStream = null;
                        }finally{
                        if (theOutputStream != null){
                            theOutputStream.close();
                            theOutputStream = null;
                        }
                        }
                    }
                }
                for (int j = 0; j < iCurrentPagesCount; ++j) {
                    OutputStream theOutputStream = null;
                    try{
                    theOutputStream = new FileOutputStream(
                            m_filesColumns[j].getAbsolutePath(), true);
                    // m_bNoPages is shared across all streams, so the page separator is left out
                    // only before the very first page copied; every later page copy starts with
                    // one.
                    if (m_bNoPages)
                        m_bNoPages = false;
                    else
                        theOutputStream.write(pageSeparator);

                    appendFile(theOutputStream, m_filesBuffers[j], false);
                    }finally{
                    if (theOutputStream != null){
                        theOutputStream.close();
                        theOutputStream = null;
                    }
                    }
                }
                return;
            }
            OutputStream theOutputStream = null;
            try{
            theOutputStream = null;
            // Row-first minimize mode writes into one result file, created with headers on the
            // first page and opened for append after that.
            if (m_fileRes == null) {
                m_fileRes = m_outputBundle.getSingleReportFile(
                        m_strPageFileExtension, encodingName);
                m_outputBundle.setPrimaryFile(m_fileRes);
                m_outputBundle
                        .setPrimaryFileType(1);
                theOutputStream = m_outputBundle.createFileOutputStream(
                        m_fileRes);
                outMainHtmlHeaders(theOutputStream);
            } else {
                theOutputStream = new FileOutputStream(m_fileRes.getAbsolutePath(), true);
            }
            for (int j = 0; j < iCurrentPagesCount; ++j) {
                if (m_bNoPages)
                    m_bNoPages = false;
                else
                    theOutputStream.write(pageSeparator);
                appendFile(theOutputStream, m_filesBuffers[j], false);
            }
            }finally{
                if (theOutputStream != null){
                    theOutputStream.close();
                    theOutputStream = null;
                }
            }
            return;
        }
    }

    /**
     * Discards the current page, e.g. if it turned out to be empty, and
     * deletes its files.
     */
    protected final void discardPage() throws IOException, QMFReportException {
        if (!m_bOnPage)
            return;
        flush(0);
        m_bOnPage = false;

        int iPagesCount = m_pagesHoriz.length;
        closePages(true);
        // The page number is lowered so the next beginPage reuses the discarded page's number and
        // file names.
        m_iCurrentVerticalPage--;

        // Only rows that were recorded are removed. In minimize mode the last recorded row belongs
        // to an earlier page, if there is one.
        int iNumberOfRow = (m_vctFilesWithPages == null) ? -1
                : m_vctFilesWithPages.size() - 1;
        if (iNumberOfRow >= 0) {
            File[] fileRow = (File[]) m_vctFilesWithPages
                    .elementAt(iNumberOfRow);
            m_vctFilesWithPages.removeElementAt(iNumberOfRow);

            for (int i = 0; i < iPagesCount; i++) {
                DelayedFileCleaner.delete(fileRow[i]);
            }
        }

        if (m_bSplittedToPages && m_options.isCreateSeparatedFileForPage()) {
            m_outputBundle.deregisterLastPagesRow();
        }
    }

    /**
     * Inserts a specified line at the current insert position of the line list.
     * 
     * @param iType
     *            type of line being added.
     * @param iLineFlags
     *            flags, currently used for line being added.
     * @exception <u>QMFReportException</u>
     * 
     * @see <u><code>addLine ( int,int )</code></u>
     * @see <u><code>addLine ( int )</code></u>
     */
    protected final void insertLine(int iType, int iLineFlags)
            throws QMFReportException {

        insertLine(new QMFReportLine(iType, getWidth(), iLineFlags));
    }

    /**
     * Inserts an additional line with specified Form line type and text at the
     * current insert position of the list of lines.
     * 
     * @param iType
     *            form line type of the object.
     * @param strText
     *            text, which must be appended.
     * @param iAppendLineFlags
     *            additional flags for line being added.
     * @exception <u>QMFReportException</u>.
     */
    protected final void insertLine(int iType, String strText, int iAppendLineFlags)
            throws QMFReportException {
        insertLine(new QMFReportLine(iType, StringUtils.ensureStringLength(
                strText, ' ', m_iWidth), iAppendLineFlags));
    }

    /**
     * Inserts several additional lines with a given Form line type at the
     * current insert position of the list of lines.
     * 
     * @param iType
     *            form line type of the object.
     * @param listStrText
     *            texts, which must be inserted.
     * @param iFlags
     *            additionial flags for the lines.
     * @exception <u>QMFReportException</u>
     */
    protected final void insertLines(int iType, String[] listStrText, int iFlags)
            throws QMFReportException {
        for (int i = 0; i < listStrText.length; i++) {
            insertLine(iType, listStrText[i], iFlags);
        }
    }

    /**
     * Inserts a pre-constructed line at the current insert position.
     * 
     * @param lrLine
     *            reference to report line, that corresponds to a given line to
     *            add to this report.
     */
    private synchronized void insertLine(QMFReportLine lrLine) {
        // Each insert moves the insert position forward, so consecutive inserts keep their order.
        // flush resets the position to 0.
        m_vctPendedLines.insertElementAt(lrLine, m_iInsertPos++);
    }

    /**
     * Checks, whether there are enough room on a page for a given number of
     * additional lines.
     * 
     * @param iLinesSize
     *            Number of new lines being added besides the one line required
     *            to print column details itself.
     * @throws <u>QMFReportException</u>
     *             If the page would overflow.
     */
    protected final synchronized void checkVerticalSize(int iLinesSize)
            throws QMFReportException {
        if (!m_bSplittedToVerticalPages)
            return;
        // The extra line accounts for the detail line itself. For example, page 60 with reserve 6
        // allows at most 53 extra lines.
        iLinesSize += m_iPageHeaderAndFooterSize + 1; // one is added to verify
        // whether the page will flow over.
        if ((m_iVerticalPageSize - iLinesSize) < 0)
            throw new QMFReportException(62, iLinesSize + "");
    }

    /**
     * Creates the html index file with links to all page files. If there is a
     * single page only, that page becomes the primary file.
     * 
     * @throws <u>IOException</u> If some problems with disk storage occur.
     */
    private void createIndex() throws IOException {
        int iCurrentPagesCount = getCurrentVerticalPage();
        int iHorizPageCount = getHorizPagesCount();

        // A one-page report needs no index: its single page file becomes the primary file. This
        // assumes at least one row was recorded, that is, separate files are in use.
        if ((iCurrentPagesCount == 1) && (iHorizPageCount == 1)) {
            m_outputBundle.setPrimaryFile(((File[]) m_vctFilesWithPages
                    .elementAt(0))[0]);
            m_outputBundle.setPrimaryFileType(0);
            return;
        }

        String bgColor = m_outputBundle.getFileManager()
                .getIndexBackgroundColor();
        String foreColor = m_outputBundle.getFileManager()
                .getIndexForegroundColor();

        File destFile = m_outputBundle.getIndexFile(m_session
                .getOutputEncodingForFile().getJavaEncodingName());

        /*
         * The index becomes the primary file of the report.
         */
        m_outputBundle.setPrimaryFile(destFile);
        m_outputBundle.setPrimaryFileType(1);

        BufferedWriter pw = null;

        try {
            pw = new BufferedWriter(m_outputBundle.createFileWriter(destFile));

            pw.write(m_options.getHtmlHeadersNoPre());
            pw.newLine();

            pw.write("<center>");

            pw
                    .write("<font size=\"+1\"><b>"
                            + m_options.getTitleText()
                            + "</b></font>");
            pw.newLine();
            pw.write("<table border=3 bgcolor=\"" + bgColor
                    + "\" cellspacing=0 cellpadding=10>");
            pw.newLine();
            for (int i = 0; i < iCurrentPagesCount; i++) {
                pw.write("<tr>");
                File[] frameNames = (File[]) m_vctFilesWithPages.elementAt(i);
                for (int j = 0; j < iHorizPageCount; j++) {
                    File currentFileForThisItem = frameNames[j];
                    // The index has one table row per vertical page and one cell per horizontal
                    // page, each linking to that page's file by relative URL.
                    pw.write("<td align=center><font color=\"" + foreColor
                            + "\">" + "<a href=\""
                            + m_outputBundle.getRelativeURL(currentFileForThisItem)
                            + "\">"
                            + m_outputBundle.getPageFileText(currentFileForThisItem) + "</a></font></td>");

                }
                pw.write("</tr>");
                pw.newLine();
            }
            pw.write("</table></center>");
            pw.newLine();
            pw.write(m_options.getHtmlFootersNoPre());

        } finally {
            if (pw != null) {
                try {
                    pw.close();
                } catch (Exception ex) {
                }
                pw = null;
            }
        }
    }

    /**
     * Appends the contents of file <code>inputFile</code> to the end of output
     * stream <code>theOutputStream</code>, optionally deleting the file
     * afterwards.
     * 
     * @param theOutputStream
     *            Current append file.
     * @param inputFile
     *            Current file that will be appended.
     * @param iterminate
     *            specifies that file is deleted after writing.
     * @throws IOException
     *             If reading or writing fails.
     */
    private void appendFile(OutputStream theOutputStream, File inputFile,
            boolean iterminate) throws IOException {
        if (m_buffer == null) {
            m_buffer = new byte[QMFReport.m_iBufferSize];
        }
        DataInputStream dis = new DataInputStream(m_outputBundle
                .createFileInputStream(inputFile));
        long fileBlockLength = inputFile.length();

        // Full 16 KB blocks are read with readFully; the rest is read into a buffer sized exactly
        // to it. The length is taken once, so the file must not grow while it is copied.
        while (fileBlockLength >= QMFReport.m_iBufferSize) {
            dis.readFully(m_buffer);
            theOutputStream.write(m_buffer);
            theOutputStream.flush();
            fileBlockLength -= QMFReport.m_iBufferSize;
        }

        if (fileBlockLength != 0) {
            byte[] buffer = new byte[(int) fileBlockLength];
            dis.readFully(buffer);
            theOutputStream.write(buffer);
            theOutputStream.flush();
        }
        dis.close();
        // Only the caller decides on deletion; the reused minimize-mode buffers are passed with
        // false.
        if (iterminate)
            DelayedFileCleaner.delete(inputFile);
    }

    /**
     * Writes html headers.
     */
    private void outMainHtmlHeaders(OutputStream out) throws IOException {
        // Headers are written only for HTML format. Report format 2 from the options uses the
        // headers without a pre tag.
        if (m_iReportFormat == RF_HTML) {
            if (m_bShuttleHtml)
                out.write(m_strShuttleHtmlHeaders.getBytes());
            else if (m_options.getReportFormat() == 2)
                out.write(m_options.getHtmlHeadersNoPre().getBytes());
            else
                out.write(m_options.getHtmlHeaders().getBytes());
        }
    }

    /**
     * Writes html footers.
     */
    private void outMainHtmlFooters(OutputStream out) throws IOException {
        if (m_iReportFormat == RF_HTML) {
            if (m_bShuttleHtml)
                out.write(m_strShuttleHtmlFooters.getBytes());
            else
                out.write(m_options.getHtmlFooters().getBytes());
        }
    }

    /**
     * Appends created files due report creation to single file, which will
     * contain middle part of main HTML file among headers and footers.
     */
    private void assemblePages() throws IOException {
        String encodingName = m_session.getOutputEncodingForFile()
                .getName();

        boolean bHtmlPages = ((m_iReportFormat == QMFReport.RF_HTML) || (m_bShuttleHtml));
        byte[] pageSeparator = (bHtmlPages) ? m_options.getPageHtmlSeparator()
                .getBytes() : m_options.getPageTextSeparator().getBytes();

        if (m_bMinModeActivated) {
            int vert = this.getHorizPagesCount();
            OutputStream theOutputStream = null;
            // Row-first minimize mode has already written every page into m_fileRes; only the
            // footers remain to be added.
            if (m_bAssembleHorizontalFirst) {
                try{
                theOutputStream = m_outputBundle.createFileOutputStream(
                        m_fileRes, true);
                outMainHtmlFooters(theOutputStream);
                theOutputStream.close();
                }finally{
                    if (theOutputStream != null){
                         theOutputStream.close();
                         theOutputStream = null;
                }
                }
            } else {
                File destFile = m_outputBundle.getSingleReportFile(
                        m_strPageFileExtension, encodingName);
                m_outputBundle.setPrimaryFile(destFile);
                m_outputBundle
                        .setPrimaryFileType(0);
                try{
                theOutputStream = m_outputBundle.createFileOutputStream(
                        destFile);
                // Column-first assembly concatenates the per-column files in order and deletes
                // each one after copying it.
                for (int i = 0; i < vert; ++i)
                    appendFile(theOutputStream, m_filesColumns[i], true);
                outMainHtmlFooters(theOutputStream);
            }finally{
                if (theOutputStream != null){
                    theOutputStream.close();
                    theOutputStream = null;
                }
                
            }

            }
            // The reused buffer files are deleted only after assembly, since every page went
            // through them.
            for (int i = 0; i < vert; ++i)
                DelayedFileCleaner.delete(m_filesBuffers[i]);
            return;
        }

        File destFile = m_outputBundle.getSingleReportFile(
                m_strPageFileExtension, encodingName);
        m_outputBundle.setPrimaryFile(destFile);
        m_outputBundle.setPrimaryFileType(0);

        
        OutputStream theOutputStream = null;

        try {
            theOutputStream = m_outputBundle.createFileOutputStream(destFile);
            outMainHtmlHeaders(theOutputStream);

            int itp = this.getCurrentVerticalPage();
            int ithp = this.getHorizPagesCount();

            if (m_bAssembleHorizontalFirst) {
                // Separators go between pages, never before the first one. Row-first order walks
                // each vertical page across; the other order walks each horizontal page down.
                boolean isFirst = true;
                for (int j = 0; j < itp; ++j) {
                    File[] rowFiles = (File[]) m_vctFilesWithPages
                            .elementAt(j);
                    for (int k = 0; k < ithp; ++k) {
                        if (isFirst)
                            isFirst = false;
                        else
                            theOutputStream.write(pageSeparator);
                        appendFile(theOutputStream, rowFiles[k], true);
                    }
                }
            } else {
                boolean isFirst = true;
                for (int k = 0; k < ithp; ++k) {
                    for (int j = 0; j < itp; ++j) {
                        if (isFirst)
                            isFirst = false;
                        else
                            theOutputStream.write(pageSeparator);
                        appendFile(theOutputStream, ((File[]) (m_vctFilesWithPages
                                .elementAt(j)))[k], true);

                    }
                }
            }
            outMainHtmlFooters(theOutputStream);
            
        } finally {
            if (theOutputStream != null) {
                try {
                    theOutputStream.close();
                } catch (Exception ex) {
                }
                theOutputStream = null;
            }
        }
    }

    /**
     * Completes a report split to pages:
     * <ul>
     * <li> If separate files for pages are requested, an index referring to
     * the page files is created.
     * <li> Otherwise all pages are assembled to a single file with html
     * headers/footers added to it.
     * </ul>
     * 
     * @throws <u>IOException</u> If some output errors occur.
     * @throws <u>QMFReportException</u>
     *             If a page is still open.
     */
    protected final void synthes() throws QMFReportException, IOException {
        // All pages must be ended or discarded before the report is put together.
        if (m_bOnPage)
            throw new QMFReportException(61);

        if (!m_bSplittedToPages)
            return; // only single file is present;

        if (m_options.isCreateSeparatedFileForPage())
            createIndex();
        else {

            assemblePages();
        }
    }

    /**
     * Puts the strings at specified line and horizontal position.
     * 
     * @param iLine
     *            Number of the line from the logical line.
     * @param iHorizPosition
     *            Horizontal position to start to output somedata.
     * @param arstrVarDataWO
     *            Data, that must be output to a given position of line list.
     * @see <u>qmflib.qmfdbreport.QMFFormColumnDetailer</u>
     */
    private void replace(int iLine, int iHorizPosition,
            ExtendedString[] arstrVarDataWO, int iLineFlags) {
        int pagesCount = getLinesCount();
        int iFirstLine;
        // A negative line number is subtracted from the line count, and a negative position from
        // the width. For example, -2 with 10 lines gives line 12.
        if (iLine < 0)
            iFirstLine = pagesCount - iLine;
        else
            iFirstLine = iLine + m_iLogicalLine;
        if (iHorizPosition < 0)
            iHorizPosition = getWidth() - iHorizPosition;

        if (arstrVarDataWO == null)
            return;
        int iDetailsLength = arstrVarDataWO.length;

        // Data that would run past the last pending line is dropped; replace never adds lines.
        if (pagesCount < iFirstLine + iDetailsLength)
            iDetailsLength = pagesCount - iFirstLine;
        int pageNumber = iFirstLine + iDetailsLength;

        for (int iOffset = iHorizPosition, iPos = iFirstLine, iData = 0; iPos < pageNumber; iPos++, iData++) {

            getLine(iPos, false).replace(m_bWideCharactersSupported,
                    iOffset, arstrVarDataWO[iData]);

            getLine(iPos, false).raiseFlags(iLineFlags);

            // HTML table output records which report column each non-blank value came from, for
            // building the table cells.
            if ((m_bHtmlTable) && (arstrVarDataWO[iData].getData().trim().length() != 0))
                getLine(iPos, false).registerReplace(m_iCurrentColumn,
                        iHorizPosition, m_iColumnCount,
                        m_iUnusedInBreaksColumnsCount);
        }
    }

    /**
     * Puts the strings at specified line and horizontal position.
     * 
     * @param iLine
     *            Number of the line from the logical line.
     * @param iHorizPosition
     *            Horizontal position to start to output somedata.
     * @param arstrVarDataWO
     *            Data, that must be output to a given position of line list.
     * @see <u>qmflib.qmfdbreport.QMFFormColumnDetailer</u>
     */
    private void replace(int iLine, int iHorizPosition,
            String[] arstrVarDataWO, int iLineFlags) {
        int pagesCount = getLinesCount();
        int iFirstLine;
        if (iLine < 0)
            iFirstLine = pagesCount - iLine;
        else
            iFirstLine = iLine + m_iLogicalLine;
        if (iHorizPosition < 0)
            iHorizPosition = getWidth() - iHorizPosition;

        if (arstrVarDataWO == null)
            return;
        int iDetailsLength = arstrVarDataWO.length;

        if (pagesCount < iFirstLine + iDetailsLength)
            iDetailsLength = pagesCount - iFirstLine;
        int pageNumber = iFirstLine + iDetailsLength;

        for (int iOffset = iHorizPosition, iPos = iFirstLine, iData = 0; iPos < pageNumber; iPos++, iData++) {

            getLine(iPos, false).replace(m_bWideCharactersSupported,
                    iOffset, arstrVarDataWO[iData]);

            getLine(iPos, false).raiseFlags(iLineFlags);

            if ((m_bHtmlTable)
                    && ((arstrVarDataWO[iData]).trim().length() != 0))
                getLine(iPos, false).registerReplace(m_iCurrentColumn,
                        iHorizPosition, m_iColumnCount,
                        m_iUnusedInBreaksColumnsCount);
        }
    }

    /**
     * Specifies exact variant of calling the replace-method.
     * 
     * @see <u>replace ( int, int, String [], int )</u>
     */
    private final void printColumnValue(int iLine, int iHorizPosition,
            String[] arstrVarDataWO, int iFlags) {
        // Flag 1 is always raised on column values, on top of the caller's flags.
        replace(iLine, iHorizPosition, arstrVarDataWO, 1
                | iFlags);
    }

    /**
     * Specifies exact variant of calling the replace-method.
     * 
     * @see <u>replace ( int, int, ExtendedString [], int )</u>
     */
    protected final void printColumnValue(int iLine, int iHorizPosition,
            ExtendedString[] arstrVarDataWO, int iFlags) {
        replace(iLine, iHorizPosition, arstrVarDataWO, 1
                | iFlags);
    }

    /**
     * Notification to report, that rows of value of columns for some row will
     * be output.
     * 
     */
    protected final void beginValueRow() {
        m_iCurrentColumn = -1;
    }

    /**
     * Notification to report, that rows of value of columns for some row ended
     * to bee output.
     * 
     */
    protected final void endValueRow() {
    }

    /**
     * Raises flags for a specific line of the current page.
     * 
     * @param iLine
     *            Number of line from the logical line.
     * @param iFlags
     *            flags which must be raised up.
     */
    protected final void raiseFlags(int iLine, int iFlags) {
        this.getLine(iLine, true).raiseFlags(iFlags);
    }

    /**
     * Resets flags for a specific line of the current page.
     * 
     * @param iLine
     *            Number of line from the logical line.
     * @param iFlags
     *            flags which must be cleared.
     */
    protected final void clearFlags(int iLine, int iFlags) {
        this.getLine(iLine, true).clearFlags(iFlags);
    }

    /**
     * @return Returns the flag, that indicated, is there html table report or
     *         not.
     */
    boolean isHtmlTableReport() {
        return m_bHtmlTable;
    }

    /**
     * Registers instance of <code>QMFReportGenerator</code> object in a
     * QMFReport report.
     * 
     * @param pmrg
     *            A report generator instance, for which the instance of
     *            QMFReport will slave.
     */
    protected void registerQMFReportGenerator(QMFReportGenerator pmrg) {
        this.m_currentGenerator = pmrg;
        this.m_iColumnCount = m_currentGenerator.getReportColumnsCount();
        this.m_iUnusedInBreaksColumnsCount = m_currentGenerator
                .getEmptyColumnsCountForBreakText();
        this.m_bShuttleHtml = m_currentGenerator.isShuttleHtmlForm();
        if (m_bShuttleHtml) {
            this.m_strShuttleHtmlHeaders = m_currentGenerator
                    .getShuttleHtmlHeader();
            this.m_strShuttleHtmlFooters = m_currentGenerator
                    .getShuttleHtmlFooter();
        }

    }

    /**
     * Prints the details of a column at a given line and position. If the
     * details need more lines than are pended after the logical line, text
     * lines are added.
     * 
     * @see <u>printColumnValue ()</u>
     */
    protected final void printDetail(QMFFormColumnDetailer details,
            int iLine, int iHorizPosition, boolean bContinuity) throws QMFException {
        if (bContinuity)
            m_iCurrentColumn++;
        final String[] listColumnLines = details.generateDetails();

        // Text lines of type 180 are added until the logical lines can hold every detail line
        // starting at iLine. For example, 3 details at iLine 1 with 2 logical lines adds 2.
        for (int i = listColumnLines.length + iLine - this.getLogicalLinesCount(); i > 0; i--) {
            this.addLine(180);
        }
        // Flag 32 marks values printed without continuity; those calls also leave the current
        // column index unchanged.
        printColumnValue(iLine, iHorizPosition, listColumnLines, bContinuity ? 0
                : 32);
    }

    /**
     * Prints the break values of a column for a given break at a given line
     * and position.
     */
    protected final void printBreak(int iBreakIndex,
            QMFFormColumnDetailer details, int iLine, int iHorizPosition,
            boolean bContinuity) throws QMFException {
        if (bContinuity)
            m_iCurrentColumn++;
        this.printColumnValue(iLine, iHorizPosition, details.generateBreaks(iBreakIndex),
                bContinuity ? 0 : 32);
    }

    /**
     * A similar case for <u>printDetail ( QMFFormColumnDetailer, int, int, boolean )</u>
     * with extended strings.
     * 
     * @see <u>qmflib.qmfdbreport.QMFFormColumnDetailer</u>
     */
    protected final void printExDetail(QMFFormColumnDetailer details,
            int iLine, int iHorizPosition, boolean bContinuity) throws QMFException {
        if (bContinuity)
            m_iCurrentColumn++;
        final ExtendedString[] listColumnLines = details
                .generateExDetails();

        for (int i = listColumnLines.length + iLine - this.getLogicalLinesCount(); i > 0; i--) {
            this.addLine(180);
        }
        printColumnValue(iLine, iHorizPosition, listColumnLines, (bContinuity ? 0
                : 32));
    }

    /**
     * A similar case for <u>printBreak</u> with extended strings.
     */
    protected final void printExBreak(int iBreakIndex,
            QMFFormColumnDetailer details, int iLine, int iHorizPosition,
            boolean bContinuity) throws QMFException {
        if (bContinuity)
            m_iCurrentColumn++;
        this.printColumnValue(iLine, iHorizPosition, details
                .generateExBreaks(iBreakIndex),
                bContinuity ? 0 : 32);
    }

    /**
     * Notifies the report to use proper report generation listener.
     * 
     * @param rgListener
     *            Report generation listener.
     */
    protected final void setReportGenerationListener(
            QMFReportGenerationListener rgListener) {
        if (rgListener == null)
            m_rgListener = QMFReportGenerationAdapter.DEFAULT;
        else
            m_rgListener = rgListener;
    }

    /**
     * Returns description of report.
     * <p>
     * Returns at most the 4 first non-blank lines. Every line cannot be greater
     * than 79 characters.
     * 
     * @return Description data.
     * @see QMFReport#getDescription(ReportFilesBundle, int)
     */
    public final String[] getDescription() {
        int iReportType = QMFReport.REPORT_TEXT;
        if (m_bHtml)
            iReportType = QMFReport.REPORT_HTML;
        if (m_bHtmlTable)
            iReportType = QMFReport.REPORT_HTML_TABLE;

        return getDescription(m_outputBundle, iReportType);
    }

    /**
     * Returns description of a report with using the <code>bundle</code>. Its
     * type is defined via <code>iType</code>.
     * <p>
     * Returns at most the 4 first non-blank lines. Every line cannot be greater
     * than 79 characters.
     * 
     * @param iType
     *            Report format type: 1 for html, 2 for formatted html tables,
     *            and 0 for other.
     * @param bundle
     *            Bundle contains all information about report.
     * @return Description data.
     */
    public final static String[] getDescription(ReportFilesBundle bundle,
            int iType) {
        // Lookup order: page 1,1 first, then page 1 without a horizontal index, then the primary
        // file. If none exists, the result is empty.
        File reportFile = bundle.getExistingPageFile(1, 1);
        if (reportFile == null)
            reportFile = bundle
                    .getExistingPageFile(1);
        if (reportFile == null)
            reportFile = bundle.getPrimaryFile();

        if (reportFile == null)
            return new String[0];

        Vector lines = new Vector();
        String line = null;
        BufferedReader pis = null;
        try {
            pis = new BufferedReader(new InputStreamReader(
                    new FileInputStream(reportFile), bundle
                            .getTextFileEncoding(reportFile)
                            .getJavaEncodingName()));
            int count = 0;
            // Blank lines are skipped and do not count toward the limit of four. When iType is
            // non-zero, tags are stripped first.
            while (count < 4 && (line = pis.readLine()) != null) {
                if (iType != 0) {
                    line = StringUtils.excludeTags(line, iType == 2);
                }
                String trimmed = StringUtils.rtrim(line);
                if (trimmed.length() <= 0)
                    continue;
                if (trimmed.length() > 79)
                    trimmed = trimmed.substring(0, 79);
                lines.addElement(trimmed);
                count++;
            }

            String[] description = new String[lines.size()];
            lines.toArray(description);

            return description;
        } catch (FileNotFoundException e) {
        } catch (UnsupportedEncodingException e) {
        } catch (IOException e) {
            // On a read error the lines collected so far are returned. A missing file or an
            // unsupported encoding returns an empty array.
            String[] description = new String[lines.size()];
            lines.toArray(description);

            return description;
        } finally {
            if (pis != null) {
                try {
                    pis.close();
                } catch (IOException e) {
                }
            }
        }
        return new String[0];
    }
}
