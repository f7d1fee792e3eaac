/*
 * Turns a QMF form and the rows its report generator supplies into a laid-out text or HTML report,
 * or hands each block to a QMFReportConsumer instead. The generator constructs the producer and
 * calls intitialize, which creates the QMFReport and sorts the form columns into report order. It
 * then calls prepareForReportGeneration, which works out column positions, the across layout, the
 * report columns, separator lines, break text widths, horizontal page splits and cached heading
 * lines. After that, each break heading, break footing, detail, final text or no-data block
 * arrives through onGenerateDataBlock, which writes it and opens and closes vertical pages as they
 * fill. The shared state is the sorted column array and the cached layout arrays, plus the
 * generator's across context, which the block loops move to each across block and then reset to
 * the zero index. cleanUp, synthesReport and closeReport finish the output.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.filemanagement.FormProcessorFilesBundle;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.XMLTextCodec;
import com.ibm.qmf.util.struct.ExtendedString;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Vector;

/**
 *     Report producer used from QMFReportGenerator.
 */
public class QMFFormReportProducer
extends Object
implements QMFReportProducer,QMFFormUsageCodeConstants, QMFReportLineConstants, QMFReportBlockTypes
{
    private static final java.lang.String COPYRIGHT="Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Thrown by the constructor when there is no consumer and the output bundle is not a
     * ReportFilesBundle, because without a consumer intitialize must cast the bundle to
     * ReportFilesBundle to build the QMFReport.
     */
    private static final String DEBUG_MSG_INCOMPATIBLE_PARAMETERS = "Incompatible parameters. Either consumer should be given or output bundle should be instance of ReportFilesBundle.";

    /**
     * Report generator that drives this producer.
     */
    private QMFReportGenerator m_generator;
    /**
     * Output files for the report; when no consumer is given it must be a ReportFilesBundle, and
     * preparePages also reads the maximum LOB text length from it.
     */
    private FormProcessorFilesBundle m_outputBundle;

    /**
     * Taken from the generator in the constructor; it also supplies options again in
     * getPageHeaders, getPageFooters and preparePages.
     */
    private QMFSession m_session;
    /**
     * Options read throughout: HTML use, wide characters, column swapping, HTML prefixes and
     * suffixes, UI direction and horizontal page size.
     */
    private QMFOptions m_options;

    /**
     * this is QMF report used to create report
     */
    private QMFReport m_report;
    /**
     * When set, data blocks, cleanUp and the page logic go to this consumer and m_report stays
     * null.
     */
    private QMFReportConsumer m_consumer = null;
    /**
     * Cached test for a non-null consumer; most methods branch on it instead of on m_report.
     */
    private boolean           m_bWorkViaConsumer = false;

    /** Columns in report order; filled in intitialize. */
    private transient QMFFormColumn arrReorderedColumnArray[] = null;

    /** True if the report is split into vertical pages. */
    boolean m_bSplittedToVerticalPages = false;
    /** Index of zero cell across array. */
    QMFFormAcrossIndex m_qfaiZeroIndex;



    /**
     *     Precalculated parameters for across-mode report
     */
    /** number of group and break columns in the fixed part */ 
    private transient int m_iAcrossModeFixedNumberOfColumns = 0;
    /** width of the group and break columns in the fixed part */ 
    private transient int m_iAcrossModeFixedPartWidth = 0;
    /**    number of columns, that repeating for each across value into one across block */
    private transient int m_iAcrossModeNumberOfColumns = 0;
    /**    width of columns, that repeating for each across value into one across block */
    private transient int m_iAcrossModeBlockWidth = 0;
    /**    indentation of the across column, added before each across block */
    private transient int m_iAcrossModeBlockIndent = 0;
    /**
     *     width full width of across block.
     *     m_iAcrossModeBlockIndent+m_iAcrossModeBlockWidth
     */
    private transient int m_iAcrossModeBlockFullWidth = 0;
    /** column, where starting across block */
    private transient int m_iAcrossModeFirstBlockColumn = 0;
    /**    number of across block at all into report */
    private transient int m_iAcrossModeNumberOfBlocks  = 0;
    /** calculated width of report in case AcrossMode is ON */
    private transient int m_iAcrossModeReportWidth     = 0;
    /** In across mode it is equal to m_iAcrossModeFirstBlockColumn. In other case it is equals m_iNumberOfColumns. */
    private transient int m_iFirstMultipleColumn       = 0;

    /** Numbers of horizontal page. */
    private transient int m_iHorizontalPagesCount;

    /**
     *    this is real report width depending on page splitting
     *    (full report width if the report is not split into
     *    horizontal pages, otherwise the horizontal page size)
     */
    private transient int m_iPageWidth;   


    /** Across column. */
    private transient QMFFormColumn m_clAcrossColumn = null;
    /** Number of form columns. */
    private transient int m_iNumberOfColumns = 0;

    /**
     * Report columns after removing omitted columns; in across mode the block columns
     * are repeated for each across value.
     */
    private transient int     m_iReportColumnsCount; 
    /**
     * Across index for each report column, filled by prepareReportColumns: fixed columns and every
     * column in non-across mode get m_qfaiZeroIndex, block columns get the sorted across index of
     * their block. getFormattedCurrentData and getRawCurrentData read it by report column number.
     */
    private transient QMFFormAcrossIndex [] m_aAcrossContexts;
    /**
     * Report columns in output order, m_iReportColumnsCount long; in across mode the same
     * QMFFormColumn object appears once per across block, which is why per-column across contexts
     * are kept apart from the column.
     */
    private transient QMFFormColumn []    m_arReportColumns;    
    /**     number of columns into fixed part before first across block */
    private transient int m_iReportAcrossFixedColumnsCount;
    /**     number of columns in one across block */
    private transient int m_iReportAcrossBlockColumnsCount;

    /**    cached column names */
    private         transient String [] m_arstrCachedColumnNames;
    /**    cached column separator line */
    private transient String           m_strCachedColumnSeparatorLine;
    /**    cached report columns indentations in line bounds */
    private transient int[]    m_iReportColumnsIndentations;
    /**    cached report columns widths in line bounds. Separate separator lines are not included. */
    private transient int[]    m_iReportColumnsWidths;
    /**    cached report columns positions in line bounds */
    private transient int[]    m_iReportColumnsPositions;
    /**    cached report columns indentations+positions in line bounds */
    private transient int[]    m_iReportColumnsIndentationsPositions;
    /** Alignments of data. */
    private transient String []m_strReportColumnDataAlignments;
    /** Special values for break text. */
    private transient int m_iBreakTextLen = 0;
    /**
     * Text line width from the generator, used to format detail headings, detail texts and break
     * headings.
     */
    private transient int m_iTextLen = 0;
    /**
     * Stays -1 unless the report text line width setting is -2; then calculateBreakTextLength
     * counts the leading columns that make up the break text width.
     */
    private transient int m_iEmptyColumnsCountForBreakText = -1;
    /**    cached separator lines for breaks */
    private transient String     m_strBreakSeparatorLine = "";
    /**    cached separator lines for final summary */
    private transient String     m_strFinalSeparatorLine = "";
    /** Cached final summary information. Final summary printed not at always. */
    private transient boolean    m_bNeedFinalSummary = false;
    /**
     * cached option controlling where detail headings are printed;
     * 0 means in the page header.
     */
    private transient int m_iPrintDetailHeadingsLevel;
    /** Force print detail headings on each record. */
    boolean m_bPrintDetailHeadingsOnEachRecord = false;
    /** Force for printing heading during output header. */
    boolean m_bPrintDetailHeadingsInHeader = false;
    /** Index of the active detail whose headings are printed at the top of the next page, or -1. */
    int      m_iActiveDetailToPrintHeadingFrom = -1;

     /**  cached default text for the breaks */
    private transient String[]   m_arstrDefaultBreakTexts;

    /** True if function names are included in the column headings. */
    private transient boolean m_bIncludeUCNames;

    /**
     *    method creates a new report producer
     */
    QMFFormReportProducer(QMFReportGenerator reportgen,FormProcessorFilesBundle output_bundle,QMFReportConsumer report_consumer)
    {
        super();

        // The generator must be non-null: session and options are read from it right away.
        m_generator   =reportgen;
        m_outputBundle=output_bundle;

        m_session     =m_generator.getSession();
        m_options     =m_session.getOptions();

        // With no consumer, the bundle must be a ReportFilesBundle so that intitialize can build a
        // QMFReport on it; failing that the producer cannot write anywhere.
        m_consumer = report_consumer;
        m_bWorkViaConsumer = m_consumer != null;
        if(!m_bWorkViaConsumer && !(m_outputBundle instanceof ReportFilesBundle)){
            throw new IllegalArgumentException(DEBUG_MSG_INCOMPATIBLE_PARAMETERS);
        }
    }

    /*
     * Creates the report and sorts the columns into report order.
     * @throws QMFException
     * @throws SQLException
     */
    public void intitialize() throws QMFException, SQLException
    {
        // 1 - HTML report, 0 - text report
        int reportType = (m_options.isHtmlUsed() || m_generator.isShuttleHtmlForm()) ? 1 : 0;

        // Without a consumer a QMFReport is created on the report bundle, text or HTML by
        // reportType; the vertical split flag is cached because most page logic keys on it. With a
        // consumer m_report is null, so every later m_report call is either guarded or reached
        // only in report mode.
        if(!m_bWorkViaConsumer){
            m_report = new QMFReport(m_session,
                    m_generator,
                    (ReportFilesBundle)m_outputBundle,
                    reportType,
                    m_generator.isShuttleHtmlTableForm());
            m_bSplittedToVerticalPages = m_report.isSplittedToVerticalPages();
        }else{
            m_report = null;
        }

        // Columns are numbered from 1 in generator order before sorting, so each column keeps its
        // original number after the reorder.
        m_iNumberOfColumns = m_generator.getColumnAmount();
        arrReorderedColumnArray = new QMFFormColumn [m_iNumberOfColumns];
        for (int i=0; i<m_iNumberOfColumns;i++){
            QMFFormColumn column = m_generator.getColumn(i);
            column.setColumnNumber(i+1); //because column numbers being displayed start from 1...
            arrReorderedColumnArray[i]=column;
        }
        //Bubble sort the columns.
        boolean ok=false;
        // Bubble sort: passes repeat until one makes no swap. A pair is swapped only when less
        // returns true for the later column, so columns that do not compare less either way keep
        // generator order. Example: B, C, A with A less than both gives B, A, C then A, B, C, and
        // a third pass with no swaps ends the loop.
        while (!ok){
            QMFFormColumn temp = null;
            ok=true;
            // With zero or one column the inner loop does not run, so ok stays true and the sort
            // ends after one pass.
            for (int j=0; j<arrReorderedColumnArray.length-1;j++){
                if( arrReorderedColumnArray[j+1].less(arrReorderedColumnArray[j],m_generator.getColumnAutoReordering()) ){
                    ok=false;
                    temp = arrReorderedColumnArray[j];
                    arrReorderedColumnArray[j]  =arrReorderedColumnArray[j+1];
                    arrReorderedColumnArray[j+1]=temp;
                }
            }
        }
        // Report has been sorted on columns.

        if (m_options.isColumnsSwappingRequired() ){
            // The whole sorted order is reversed, fixed columns included, so every later layout
            // step sees the swapped order.
            ArrayUtils.reverse(arrReorderedColumnArray);
        }
    }

    /**
     *    this method precalculates the report layout
     */
    public void prepareForReportGeneration() throws QMFReportException, IOException
    {
        // Number of across dimensions; it sizes the zero index below.
        int acrossModeDimensionality = m_generator.getAcrossSpaceDimension();

        // The zero index has every dimension set to 0; the block loops restore the generator to it
        // after visiting each across block, and prepareReportColumns gives it to the fixed
        // columns.
        if (m_generator.getAcrossMode()) 
        {
        	m_qfaiZeroIndex = new QMFFormAcrossIndex(acrossModeDimensionality);
            int[] zer_index = m_qfaiZeroIndex.getIndexArray();
            for (int i = 0; i< acrossModeDimensionality; i++) 
            {
                zer_index[i] = 0;
            }
        }else{
            int[] emptyIndex = new int[0];
        }

        // Positions come first because calculateAcrossModeParameters shifts the positions of block
        // columns by the across indentation.
        prepareColumnsPositions();
        // Sets the block count and first block column that prepareReportColumns and all block
        // loops depend on; in non-across mode it makes them behave as a single block.
        calculateAcrossModeParameters();
        prepareIncludeUCNamesCondition();
        // Must follow the across calculation and precede the separator, page and heading steps,
        // which all read the report column arrays it fills.
        prepareReportColumns();
        prepareSeparatorLines();
        // Sets m_iTextLen and m_iBreakTextLen; prepareDefaultBreakTexts below pads to
        // m_iBreakTextLen, so the order matters.
        calculateBreakTextLength();
        if (m_report != null)
            m_report.registerQMFReportGenerator(m_generator);
        prepareDefaultBreakTexts();
        // Page splitting needs the report column widths and positions computed above; it also sets
        // the report width that prepareColumnHeadingStrings reads.
        if (m_report != null)
            preparePages();

        // Built last because it needs the report columns, their indentations, the across layout
        // and the final report width.
        prepareColumnHeadingStrings();

        // Level 0 puts detail headings in the page header; a level one more than the number of
        // active breaks repeats them on each detail record. Example: with 2 active breaks, level 3
        // prints them on every record; levels in between print them after the break heading whose
        // index equals the level.
        m_iPrintDetailHeadingsLevel = m_generator.getPrintDetailHeadingsLevel();

        m_bPrintDetailHeadingsOnEachRecord = m_iPrintDetailHeadingsLevel == m_generator.getActiveBreaksAmount() + 1;
        m_bPrintDetailHeadingsInHeader     = m_iPrintDetailHeadingsLevel == 0;


        //Bind break columns to their logical breaks.
        for (int i = 0; i < m_iNumberOfColumns; i++) 
        {
            // Break columns learn their logical break number; the usage code data, minus one, is
            // the index of the generator break the column belongs to.
            QMFFormColumn QFcolumn = arrReorderedColumnArray[i];

            if (QFcolumn.isBreak()) 
            {
                QFcolumn.setBoundBreakParams( m_generator.getBreak(QFcolumn.getUsageCodeData() - 1).getLogicalBreakNo(), m_generator.getOutliningForBreakColumns());
            }
        }
    }

    /**
     * Writes the description of a partially generated report on its own line and flushes it; it
     * relies on m_report, which exists only when no consumer was given.
     */
    public void addPartialDescription(PartialReportGeneratedTextDescriptor partialTextDescriptor, PartialReportGeneratedNotification inforPartialRepNotification, NLSLocalizator locale)
    throws QMFReportException, IOException, QMFException, PartialReportGeneratedNotification
    {
        startPageIfNeeded();

        m_report.addLine(120, partialTextDescriptor.getPartialDescription(inforPartialRepNotification, locale));
        m_report.flush();
    }


    /**
     *    this method free allocated resources
     */
    public void cleanUp() throws QMFReportException, IOException
    {
        // In report mode a page still open is flushed and ended with null footers; in consumer
        // mode the consumer does its own cleanup.
        if(!m_bWorkViaConsumer)
        {
            if (m_report.isOnPage())
            {
                m_report.flush();
                m_report.endPage(null);
            }
        }else{
            m_consumer.cleanUp();
        }
    }

    /**
     * Nothing to close in consumer mode, where m_report is null.
     */
    void closeReport()
    {
        if(m_report!=null)m_report.close();
    }

    /**
     * Synthesis happens only in report mode; with a consumer the call does nothing.
     */
    void synthesReport() throws QMFReportException, IOException
    {
        if(m_report!=null)
        {
            m_report.synthes();
        }
    }

    /**
     * Ends the current page early if the report is split into vertical pages.
     * An empty page is discarded instead.
     */
    void forceEndPage() throws QMFReportException, IOException 
    {
        int verticalPageRemainder;
        int linesCount;
        String [][] pageFooters;

        // Acts only in report mode with vertical pages and an open page; otherwise the call does
        // nothing.
        if (!m_bWorkViaConsumer) 
        {
            if( m_bSplittedToVerticalPages ) 
            {
                if( m_report.isOnPage() ) 
                {
                    // An open page that holds nothing is dropped and the page number, raised when
                    // the page was opened, is lowered again so numbering stays continuous.
                    if( m_report.isPageReallyEmpty() ) 
                    {
                        m_report.discardPage();
                        m_generator.decPageNo();
                    }
                    else 
                    {
                        // A negative remainder means the page holds more lines than fit; endPage
                        // gets only the lines that fit. Example: 62 lines with remainder -4 ends
                        // the page at 58.
                        linesCount = m_report.getLinesCount();

                        if (m_bSplittedToVerticalPages) 
                        {
                            verticalPageRemainder = m_report.getPageRemainder();
                        }
                        else
                        {
                            verticalPageRemainder = 0;
                        }

                        if (verticalPageRemainder < 0)
                        {
                            linesCount += verticalPageRemainder;
                        }

                        // Footers are formatted now so they show the current page number.
                        pageFooters = getPageFooters();

                        m_report.endPage(linesCount, pageFooters);
                    }
                }
            }
        }
    }

    /**
     *  If no page is open, starts a new page with page headers and the required detail headings
     *  and updates the page number; otherwise flushes the report.
     */
    private void startPageIfNeeded() throws QMFReportException, QMFException, IOException, PartialReportGeneratedNotification
    {
        String [][] pageHeaders;
        int linesBeforePageHeader;
        int pageRemainder = 0;

        int detailHeadingCur;
        int detailHeadingTo;
        boolean unicodeActivated = m_options.isWideCharactersInReportsActivated();


        // In consumer mode pages are the consumer's concern.
        if (m_bWorkViaConsumer)
        {
            return;
        }

        if (!m_report.isOnPage())
        {
            // The page number is raised before headers are formatted so the header shows the new
            // page's number.
            m_generator.incPageNo();
            pageHeaders = getPageHeaders(); // update page number

            m_report.beginPage(pageHeaders);

            // The remainder is passed to the detail heading formatter only with vertical pages;
            // otherwise it stays 0.
            if (m_bSplittedToVerticalPages)
            {
                pageRemainder = m_report.getPageRemainder();
            }
            // Lines already pending are recorded so that, after the headings are added, the
            // difference gives the number of heading lines this page start inserted.
            linesBeforePageHeader = m_report.getLinesCount();

            detailHeadingCur = 0;
            detailHeadingTo  = 0;

            // A detail remembered by onGenerateDataBlockCommonReport gets its headings repeated at
            // the top of this page: the range covers that one detail.
            if (m_iActiveDetailToPrintHeadingFrom >= 0)
            {
                detailHeadingCur = m_iActiveDetailToPrintHeadingFrom;
                detailHeadingTo  = detailHeadingCur + 1;
            }

            // Header mode overrides the remembered detail and covers all details, so only one of
            // the two ranges is used.
            if (m_bPrintDetailHeadingsInHeader)
            {
                detailHeadingCur = 0;
                detailHeadingTo  = m_generator.getDetailAmount();
            }

            // Inactive details are skipped. For each active one, its heading lines go in first,
            // then the cached column heading lines, then the separator line when the form asks for
            // it; the same three parts appear in the size counts of the break heading and detail
            // blocks.
            for( int i = detailHeadingCur; i < detailHeadingTo; i++)
            {
                QMFFormDetail activeDetail = m_generator.getDetail(i);
                if (activeDetail.isActive())
                {
                    m_report.insertLines(171
                            ,activeDetail.getDetailHeads().formatLines(unicodeActivated,
                                    m_iTextLen,
                                    pageRemainder,
                                    0)
                            ,0);
                    if(activeDetail.getIncludeColumnHeading()){//include report columns headings
                        m_report.insertLines(170, m_arstrCachedColumnNames, 2);
                        if(m_generator.getSeparatorsForColumnHeading()){// Separator under columns headings is needed.
                            m_report.insertLine(170, m_strCachedColumnSeparatorLine, 4);
                        }
                    }
                }
            }



            // Number of lines the headings added on this page, checked against the vertical page
            // size.
            linesBeforePageHeader = m_report.getLinesCount() - linesBeforePageHeader;
            m_report.checkVerticalSize( linesBeforePageHeader);

            // Without vertical pages the lines are flushed at once; with them, flushing waits
            // until the page still has room and lines are pending, which keeps the page count
            // accurate.
            if(!m_bSplittedToVerticalPages)
            {
                m_report.flush();
            }
            else
                if( m_report.getPageRemainder() > 0 && m_report.getLinesCount() > 0) 
                {
                    // we can flush for accurate page number calculation
                    m_report.flush();
                }

            // No heading lines means the new page has no content yet; the block handlers test
            // isPageEmpty so that an empty page is never ended just to start another.
            if(linesBeforePageHeader == 0)
            {
                m_report.setPageEmpty( true);
            }
        }
        else
        {
            // A page is already open, so only pending lines are written out.
            m_report.flush();
        }
    }

    /**
     * Sends one report block either to the consumer or to the text and HTML writer below.
     */
    void onGenerateDataBlock(int dwBlockType, int dwIndex) throws QMFReportException, QMFException, IOException, PartialReportGeneratedNotification
    {
        if (m_bWorkViaConsumer)
        {
            m_consumer.onGenerateDataBlock(false, dwBlockType, dwIndex);
        }
        else
        {
            onGenerateDataBlockCommonReport(dwBlockType, dwIndex);
        }
    }

    /**
     * Writes one block of the given type and index into the report. It first opens a page when
     * needed, then for break headings and details checks whether the whole block fits in the rest
     * of a vertical page and starts a new page if not. It writes blank lines, texts and the value
     * rows for each across block, then ends the page when the report footer is reached or when the
     * page has filled up.
     */
    void onGenerateDataBlockCommonReport (int dwBlockType, int dwIndex)  throws QMFReportException, QMFException, IOException, PartialReportGeneratedNotification
    {
        String[][] pageFooters;

        int verticalPageRemainder = 0;
        int verticalPageBodySize  = 0;

        int blockSize;

        boolean unicodeActivated = m_options.isWideCharactersInReportsActivated();

        // block types: 0 - break heading, 1 - break, 3 - detail, 7 - final text, 8 - no data
        if (!m_report.isOnPage() && dwBlockType == BLOCK_TYPE_DETAILTEXT && !m_bPrintDetailHeadingsOnEachRecord && !m_bPrintDetailHeadingsInHeader)
        {
            // A detail that opens a new page remembers its index so startPageIfNeeded prints that
            // detail's headings on top; header mode and each-record mode print headings by other
            // paths and are excluded.
            m_iActiveDetailToPrintHeadingFrom = dwIndex;
        }

        startPageIfNeeded();

        // Remainder and body size stay 0 without vertical pages; formatLines receives them in
        // every case.
        if(m_bSplittedToVerticalPages)
        {
            verticalPageRemainder = m_report.getPageRemainder();
        }

        if (m_bSplittedToVerticalPages)
        {
            verticalPageBodySize = m_report.getVerticalPageBodySize();
        }

        switch(dwBlockType)
        {
            case BLOCK_TYPE_BREAKHEAD:
            {
                // The index selects among the generator's active breaks.
                final QMFFormBreak activation_break = m_generator.getActiveBreaks()[dwIndex];

                // Lines the break heading needs on one page. Example: 1 blank before, 2 heading
                // lines and 1 blank after give 4.
                blockSize = activation_break.getNumLinesToSkipBeforeBreakHeading() 
                + activation_break.getBreakHeads().getFormatLinesCount() 
                + activation_break.getNumLinesToSkipAfterBreakHeading();

                // When detail headings belong right after this break, they are counted too so
                // heading and detail headings stay together. Example: 2 detail heading lines, 3
                // cached column name lines and a separator add 6 to the 4 above, giving 10.
                if ( m_iPrintDetailHeadingsLevel == dwIndex )
                { // Detail headings follow this break heading
                    final int activeDetailCount = m_generator.getDetailAmount();

                    for (int ij = 0; ij < activeDetailCount ; ij++)
                    {
                        final QMFFormDetail activeDetail = m_generator.getDetail(ij);
                        if(activeDetail.isActive())
                        {
                            blockSize += activeDetail.getDetailHeads().getFormatLinesCount();
                            if(activeDetail.getIncludeColumnHeading())
                            {
                                blockSize += m_arstrCachedColumnNames.length;
                                if(m_generator.getSeparatorsForColumnHeading())
                                {
                                    blockSize++;
                                }
                            }
                        }
                    }
                }

                // A block that does not fit moves to a new page, but only if the current page has
                // content; otherwise a block taller than a page would keep opening empty pages.
                if (m_bSplittedToVerticalPages && blockSize >= verticalPageRemainder && !m_report.isPageEmpty()) 
                {
                    forceEndPage();
                    startPageIfNeeded();

                    if (m_bSplittedToVerticalPages) 
                    {
                        verticalPageRemainder = m_report.getPageRemainder();
                    }
                }


                // Heading lines are tagged with an identifier derived from the break number, not
                // the index of the active break.
                int break_heading_line_ident = QMFReport.getBreakHeadingId(activation_break.getBreakNo());

                int nodes_count               = activation_break.getNumLinesToSkipBeforeBreakHeading();

                for (int ii = nodes_count; ii > 0 ; ii--)
                {
                    m_report.addLine(break_heading_line_ident);
                }

                m_report.addLines(break_heading_line_ident,activation_break.getBreakHeads().formatLines( unicodeActivated, m_iTextLen, verticalPageRemainder, verticalPageBodySize));

                nodes_count               = activation_break.getNumLinesToSkipAfterBreakHeading();

                for (int ii = nodes_count; ii > 0; ii--)
                {
                    m_report.addLine(break_heading_line_ident);
                }
                // Marks the end of the break heading block before any detail headings are added.
                m_report.setLogicalAtEnd(); // Close true break heading

                // Same parts and order as the size count above; a change to either must be made to
                // both, or the fit test will be wrong.
                if ( m_iPrintDetailHeadingsLevel == dwIndex )
                { // Print detail headings after this break heading

                    int activeDetailCount = m_generator.getDetailAmount();

                    for (int ij = 0; ij < activeDetailCount ; ij++)
                    {
                        QMFFormDetail activeDetail = m_generator.getDetail(ij);
                        if(activeDetail.isActive())
                        {
                            m_report.addLines(171
                                    ,activeDetail.getDetailHeads().formatLines(unicodeActivated, m_iTextLen, verticalPageRemainder, verticalPageBodySize)
                                    ,0);
                            if(activeDetail.getIncludeColumnHeading()){
                                m_report.addLines(170, m_arstrCachedColumnNames, 2);

                                if(m_generator.getSeparatorsForColumnHeading())
                                    m_report.addLine(170, m_strCachedColumnSeparatorLine, 4);
                            }
                        }
                    }
                    m_report.setLogicalAtEnd(); // Close true break heading according to detail headings activated on that break.
                }



                break;

            }
            case BLOCK_TYPE_BREAKFOOT:
            {
                // Values are printed once per across block through the sorted across indexes of
                // this map.
                final QMFFormAcrossDataHolderMap acrossDataHolderMap     = m_generator.getAcrossDataHolderMap();
                final boolean               twoStrAcross         = m_generator.getTwoLinesAcrossMode();
                final QMFFormBreak activation_break = m_generator.getActiveBreaks()[dwIndex];

                int breakTextVerticalPosition;
                // The logical break number only tags the lines; the detailers and the default
                // break text use dwIndex.
                int breakNo = activation_break.getLogicalBreakNo();
                int break_line_id = QMFReport.getBreakFootingId(breakNo);


                // -1 means the break prints no summary values; the separator, the default break
                // text and the value rows all depend on this.
                breakTextVerticalPosition = activation_break.getBreakTextSummaryAtLine();

                if(breakTextVerticalPosition != -1 )
                {
                    if(  m_generator.getSeparatorsForBreakSummary())
                    {
                        m_report.addLine(break_line_id, m_strBreakSeparatorLine, 4);
                    }
                }

                {
                    // Blank lines before the break text are written even when there is no summary
                    // line.
                    int nodes_count = activation_break.getNumLinesToSkipBeforeBreakText();

                    for (int ii = nodes_count; ii > 0; ii--)
                    {
                        m_report.addLine(break_line_id);
                    }
                }

                // Ends the block holding the separator and leading blanks before the break text
                // starts.
                m_report.setLogicalAtEnd(); // Close break

                /////////////////////
                // print the break text itself
                /////////////////////
                String[] tmpStringVec =  activation_break.getBreakTexts().formatLines( unicodeActivated, m_iBreakTextLen, verticalPageRemainder, verticalPageBodySize);

                // Break text lines are used when present; otherwise the default asterisk text is
                // used, only if enabled and a summary line exists. With 3 active breaks, dwIndex 1
                // reads entry 0, which holds three asterisks, and dwIndex 3 reads entry 2, which
                // holds one.
                if (tmpStringVec.length != 0)
                {
                    m_report.addLines(break_line_id, tmpStringVec, 2);
                }
                else  
                    // No break text set
                    if(m_generator.getDefaultBreakText() && breakTextVerticalPosition != -1)
                    {
                        m_report.addLine(break_line_id, m_arstrDefaultBreakTexts[dwIndex - 1] ,2);
                    }


                {// Add blank lines after the break text
                    int nodes_count = activation_break.getNumLinesToSkipAfterBreakText();

                    for (int ii =nodes_count; ii > 0; ii--)
                    {
                        m_report.addLine(break_line_id);
                    }
                }




                /////////////////////
                //  Print the summary values.
                /////////////////////

                if(breakTextVerticalPosition != -1)
                {
                    int nodesAmount;
                    int breakSummaryVerticalPosition;

                    // adding nodes if needed
                    nodesAmount = activation_break.getNumLinesToSkipAfterBreakText();
                    breakSummaryVerticalPosition = breakTextVerticalPosition + nodesAmount;

                    if(twoStrAcross)
                    {//One more line needed for break and detail.
                        breakSummaryVerticalPosition++;
                    }

                    {
                        // Blank lines are added until the logical line count reaches the target;
                        // if the text already reaches it, nothing is added.
                        int nodes_count = breakSummaryVerticalPosition - m_report.getLogicalLinesCount();

                        for (int ii = nodes_count; ii > 0; ii--)
                        {
                            m_report.addLine(break_line_id);
                        }
                    }

                    // The row passed to printBreak is one less than the summary line number; the
                    // second row of two-line mode is this row plus one.
                    breakTextVerticalPosition--;
                    m_report.beginValueRow();

                    int next_column_index = 0;


                    // One pass per across block; in non-across mode the block count is 1, so there
                    // is one pass. The first pass starts at column 0 and so includes the fixed
                    // columns; later passes start at m_iFirstMultipleColumn and repeat only the
                    // block columns.
                    for ( int i = 1; i <= m_iAcrossModeNumberOfBlocks; i++)
                    {
                        if (m_generator.getAcrossMode())
                        {
                            if (i <= m_iAcrossModeNumberOfBlocks)
                            {
                                // Moving the generator to this block's sorted across index makes
                                // the detailers return that across cell's values.
                                m_generator.setAcrossContextID(acrossDataHolderMap.getSortedAcrossIndex(i - 1));
                            } 
                            else
                            {
                                m_generator.setAcrossContextID(m_qfaiZeroIndex);
                            }
                        }

                        if(!m_generator.getLobUsed())//Lob is unallowed.
                        {
                            for(int next_column_i = next_column_index; next_column_i < m_iNumberOfColumns; next_column_i++)
                            {
                                final QMFFormColumn  forloop_column           = arrReorderedColumnArray[next_column_i];
                                final boolean        forloop_twoStrBreak      = twoStrAcross & forloop_column.isTwoLinesAcrossModeNeeded();

                                // Block columns are shifted right by one full block width per
                                // earlier block. Example: full block width 17 and the third block
                                // give a shift of 34. In non-across mode m_iFirstMultipleColumn
                                // equals the column count, so the shift is 0.
                                final int            block_left_indentation   = (next_column_i >= m_iFirstMultipleColumn) ? (i-1) * m_iAcrossModeBlockFullWidth : 0;

                                QMFFormColumnDetailer    forloop_columnTopData    = null;
                                QMFFormColumnDetailer    forloop_columnBottomData = null;

                                // In two-line across mode a block column shows the across value on
                                // top and the break value below; otherwise the break value goes on
                                // top and the bottom row is empty.
                                if (forloop_twoStrBreak && next_column_i >= m_iFirstMultipleColumn)
                                {
                                    forloop_columnTopData = forloop_column.getAcrossDetailer();
                                    forloop_columnBottomData = forloop_column.getBreakDetailer(dwIndex);
                                }
                                else
                                {
                                    forloop_columnTopData = forloop_column.getBreakDetailer(dwIndex);
                                    forloop_columnBottomData = forloop_column.getEmptyDetailer();
                                }

                                if(forloop_column.isVisibleColumn())
                                {
                                    m_report.printBreak(dwIndex, forloop_columnTopData, breakTextVerticalPosition, forloop_column.getColumnPosition() + block_left_indentation, true);
                                    if(forloop_twoStrBreak)
                                    {
                                        m_report.printBreak(dwIndex, forloop_columnBottomData, breakTextVerticalPosition + 1, forloop_column.getColumnPosition() + block_left_indentation, false);
                                    }
                                }
                            }
                        }
                        else//Print with lobs
                        {
                            // Same layout as the branch above, written with the printExBreak calls
                            // used when LOBs are present.
                            for(int next_column_i = next_column_index; next_column_i < m_iNumberOfColumns; next_column_i++){
                                final QMFFormColumn  forloop_column           = arrReorderedColumnArray[next_column_i];
                                final boolean        forloop_twoStrBreak      = twoStrAcross & forloop_column.isTwoLinesAcrossModeNeeded();

                                final int            block_left_indentation             = (next_column_i >= m_iFirstMultipleColumn) ? (i-1) * m_iAcrossModeBlockFullWidth : 0;

                                QMFFormColumnDetailer    forloop_columnTopData    = null;
                                QMFFormColumnDetailer    forloop_columnBottomData = null;

                                if (forloop_twoStrBreak && next_column_i >= m_iFirstMultipleColumn)
                                {
                                    forloop_columnTopData = forloop_column.getAcrossDetailer();
                                    forloop_columnBottomData = forloop_column.getBreakDetailer(dwIndex);
                                }
                                else
                                {
                                    forloop_columnTopData = forloop_column.getBreakDetailer(dwIndex);
                                    forloop_columnBottomData = forloop_column.getEmptyDetailer();
                                }

                                if(forloop_column.isVisibleColumn())
                                {
                                    m_report.printExBreak(dwIndex, forloop_columnTopData, breakTextVerticalPosition, forloop_column.getColumnPosition() + block_left_indentation, true);

                                    if(forloop_twoStrBreak)
                                    {
                                        m_report.printExBreak(dwIndex, forloop_columnBottomData, breakTextVerticalPosition + 1, forloop_column.getColumnPosition() + block_left_indentation, false);
                                    }
                                }
                            }
                        }
                        // From the second across block on, only block columns are printed.
                        next_column_index = m_iFirstMultipleColumn;
                    }//for(~)

                    if (m_generator.getAcrossMode())
                    {
                        // The generator is put back at the zero-index cell so later calls do not
                        // see the last block's context.
                        m_generator.setAcrossContextID(m_qfaiZeroIndex); // Set across context at zero-index cell.
                    }

                    m_report.endValueRow();
                }
                // Ends the break footing block.
                m_report.setLogicalAtEnd();

                break;
            }
            case BLOCK_TYPE_DETAILTEXT:
            {

                // For detail blocks the index selects a detail directly, active or not; inactive
                // details print nothing but may still trigger a page start.
                final QMFFormDetail activeDetail = m_generator.getDetail(dwIndex);



                final boolean active = activeDetail.isActive();
                // Lines that must fit on the current page before the detail is printed; 0 means no
                // fit test is needed.
                blockSize = 0; // Lines that have to fit on the current page.

                if(m_bPrintDetailHeadingsOnEachRecord && active)
                {
                    // In each-record mode the detail headings, the column heading lines and the
                    // separator are counted, matching what is printed below.
                    blockSize = activeDetail.getDetailHeads().getFormatLinesCount();
                    if(activeDetail.getIncludeColumnHeading()){//include report columns headings
                        blockSize += m_arstrCachedColumnNames.length;
                        if(m_generator.getSeparatorsForColumnHeading()){// Separator under columns headings is needed.
                            blockSize++;
                        }
                    }
                }

                // A detail kept on one page also counts its text lines; a detail with no text
                // still writes one blank line, so it counts as 1.
                if(activeDetail.getKeepBlockOnPage() && active)
                {// The whole detail block should be kept on one page.
                    int detailTextLinesCount = activeDetail.getDetailTexts().getFormatLinesCount();
                    blockSize += detailTextLinesCount;
                    if(detailTextLinesCount == 0)
                    {
                        blockSize++;
                    }
                }

                // Same rule as for break headings: move to a fresh page only if the current one
                // already has content.
                if( m_bSplittedToVerticalPages 
                        && blockSize >= verticalPageRemainder 
                        && !m_report.isPageEmpty()) 
                {
                    forceEndPage();
                    startPageIfNeeded();

                    if (m_bSplittedToVerticalPages) 
                    {
                        verticalPageRemainder = m_report.getPageRemainder();
                    }
                }


                // Headings printed before every record in each-record mode, each part closed as
                // its own block.
                if(m_bPrintDetailHeadingsOnEachRecord && active)
                {// Print on each detail 

                    m_report.addLines(171
                            ,activeDetail.getDetailHeads().formatLines( unicodeActivated, m_iTextLen, verticalPageRemainder, verticalPageBodySize)
                            ,0);
                    m_report.setLogicalAtEnd(); // close detail headings

                    if(activeDetail.getIncludeColumnHeading()){
                        m_report.addLines(170, m_arstrCachedColumnNames, 2);
                        if(m_generator.getSeparatorsForColumnHeading()){// Separator under columns headings is needed. 
                            m_report.addLine(170, m_strCachedColumnSeparatorLine, 4);
                        }

                        m_report.setLogicalAtEnd(); // close column headings
                    }
                }

                /////////////
                // Printing datablock.
                ////////////


                if(active){

                    final boolean acrossMode     = m_generator.getAcrossMode();
                    final boolean twoStrAcross   = m_generator.getTwoLinesAcrossMode();

                    final QMFFormAcrossDataHolderMap  acrossDataHolderMap     = m_generator.getAcrossDataHolderMap();

                    final boolean lobUsed = m_generator.getLobUsed();

                    final int  first_col_multi = m_iFirstMultipleColumn;
                    int  next_column_index     = 0;

                    // Line within the detail block where column values go; -1 means the detail
                    // prints no values. Values go to row ident - 1, and to row ident as well in
                    // two-line mode.
                    final int detailDataRowIdent = activeDetail.getLineNumberOfColumnData();

                    String[]               tmpStringVec;
                    // Without text lines one blank line is still written so the value row has a
                    // line to land on.
                    tmpStringVec =  activeDetail.getDetailTexts().formatLines( unicodeActivated, m_iTextLen, verticalPageRemainder, verticalPageBodySize);


                    int textLinesCount = tmpStringVec.length;
                    if(textLinesCount == 0)
                    {
                        textLinesCount = 1;
                        m_report.addLine(180);
                    }
                    else 
                    {
                        m_report.addLines(180, tmpStringVec, 2);
                    }


                    /*
                     * Additional line added to compensate empty block in two lines across mode.
                     */
                    if(twoStrAcross && textLinesCount == 1)
                    {
                        int supp_line = 2;
                        m_report.addLine(180);
                    }


                    m_report.beginValueRow();

                    // The increment part moves to the next block and from then on starts at the
                    // first block column, as in the break footing loop.
                    for (int i = 1; i <= m_iAcrossModeNumberOfBlocks; i++,next_column_index = first_col_multi)
                    {
                        if (acrossMode)
                        {
                            if (i <= m_iAcrossModeNumberOfBlocks){
                                // The generator's context selects the across cell whose detail
                                // values are printed for this block.
                                m_generator.setAcrossContextID(acrossDataHolderMap.getSortedAcrossIndex(i - 1));
                            }else{
                                m_generator.setAcrossContextID(m_qfaiZeroIndex);
                            }
                        }

                        if (detailDataRowIdent != -1)
                        {

                            if(!lobUsed) //Lob is unallowed.
                            {
                                for(int column_j = next_column_index; column_j < m_iNumberOfColumns; column_j++)
                                {

                                    final QMFFormColumn       forloop_column         = arrReorderedColumnArray[column_j];
                                    final boolean             forloop_twoStrBreak    = twoStrAcross & forloop_column.isTwoLinesAcrossModeNeeded();

                                    final int                 block_left_indentation = ((column_j >= first_col_multi)? (i-1)*m_iAcrossModeBlockFullWidth : 0);

                                    QMFFormColumnDetailer         forloop_columnTopData;
                                    QMFFormColumnDetailer         forloop_columnBottomData; // Only for two lines across mode
                                    // In two-line mode block columns put the across value above
                                    // the detail value; other columns print the detail value
                                    // alone.
                                    if (forloop_twoStrBreak && column_j >= first_col_multi)
                                    {
                                        forloop_columnTopData = forloop_column.getAcrossDetailer();
                                        forloop_columnBottomData = forloop_column.getDetailer();
                                    }else
                                    {
                                        forloop_columnTopData = forloop_column.getDetailer();
                                        forloop_columnBottomData = forloop_column.getEmptyDetailer();
                                    }



                                    if(forloop_column.isVisibleColumn())
                                    {

                                        int left_bound;
                                        if(forloop_twoStrBreak)
                                        {//Two line mode.
                                            // The upper value starts half a column width to the
                                            // right. Example: width 10 at position 30 in the
                                            // second block of full width 17 puts the upper value
                                            // at 52 and the lower one at 47.
                                            left_bound = forloop_column.getColumnWidth() / 2;
                                            m_report.printDetail( forloop_columnTopData, detailDataRowIdent - 1,
                                                    forloop_column.getColumnPosition() + block_left_indentation + left_bound,
                                                    true);
                                            m_report.printDetail(forloop_columnBottomData, detailDataRowIdent,
                                                    forloop_column.getColumnPosition() + block_left_indentation,
                                                    false);
                                        }
                                        else
                                        {//One line mode.
                                            m_report.printDetail(forloop_columnTopData, detailDataRowIdent - 1,
                                                    forloop_column.getColumnPosition() + block_left_indentation,
                                                    true);
                                        }
                                    }
                                }
                            }//Without lobs
                            else //Print with lobs
                            {
                                // Same layout as above with printExDetail, used when LOBs are
                                // present.
                                for(int column_j = next_column_index; column_j < m_iNumberOfColumns; column_j++)
                                {

                                    final QMFFormColumn       forloop_column         = arrReorderedColumnArray[column_j];
                                    final boolean             forloop_twoStrBreak    = twoStrAcross & forloop_column.isTwoLinesAcrossModeNeeded();

                                    final int                 block_left_indentation = ((column_j >= first_col_multi)? (i-1)*m_iAcrossModeBlockFullWidth : 0);

                                    QMFFormColumnDetailer         forloop_columnTopData;
                                    QMFFormColumnDetailer         forloop_columnBottomData; // Only for two lines across mode
                                    if (forloop_twoStrBreak && column_j >= first_col_multi)
                                    {
                                        forloop_columnTopData    = forloop_column.getAcrossDetailer();
                                        forloop_columnBottomData = forloop_column.getDetailer();
                                    }
                                    else
                                    {
                                        forloop_columnTopData    = forloop_column.getDetailer();
                                        forloop_columnBottomData = forloop_column.getEmptyDetailer();
                                    }



                                    if(forloop_column.isVisibleColumn())
                                    {
                                        if(forloop_twoStrBreak)
                                        {//Two line mode.
                                            int left_bound = forloop_column.getColumnWidth() / 2;
                                            m_report.printExDetail(forloop_columnTopData, detailDataRowIdent - 1,
                                                    forloop_column.getColumnPosition() + block_left_indentation + left_bound,
                                                    true);
                                            m_report.printExDetail(forloop_columnBottomData, detailDataRowIdent,
                                                    forloop_column.getColumnPosition() + block_left_indentation,
                                                    false);
                                        }
                                        else
                                        {//One line mode.
                                            m_report.printExDetail( forloop_columnTopData, detailDataRowIdent - 1,
                                                    forloop_column.getColumnPosition() + block_left_indentation,
                                                    true);
                                        }
                                    }
                                }
                            }//Print with lobs
                        }
                    }
                    if (acrossMode)
                    {
                        // The generator returns to the zero-index cell after the last block.
                        m_generator.setAcrossContextID(m_qfaiZeroIndex); // Set across context at zero-index cell.
                    }
                    m_report.endValueRow();

                    // add body end marker
                    m_report.setLogicalAtEnd();

                    {
                        // Blank lines after the detail: the lines to skip plus the spacing minus
                        // one. Example: skip 0 with double spacing gives 1 blank line; single
                        // spacing gives none.
                        int nodes_count = activeDetail.getLinesToSkipAfterDetailText() + m_generator.getDetailLineSpacing() - 1;

                        // add blank (skipped) lines
                        for(; nodes_count > 0; nodes_count--)
                        {
                            m_report.addLine(180);
                        }     
                    }

                    m_report.setLogicalAtEnd();

                } // if Active detail. 

                break;
            } // case detail

            case BLOCK_TYPE_REPORTFOOT:
            {
                String[]  tmpStringVec;

                // -1 means no final summary row; the separator, padding and value rows are written
                // only when a row exists.
                final int  finalDataRowPos = m_generator.getFinalSummaryLineNumber();

                boolean finalSummaryPrint = finalDataRowPos != -1;
                final QMFFormAcrossDataHolderMap  acrossDataHolderMap     = m_generator.getAcrossDataHolderMap();

                final boolean twoStrAcross   = m_generator.getTwoLinesAcrossMode();
                final boolean lobUsed        = m_generator.getLobUsed();

                final int first_col_multi = m_iFirstMultipleColumn;
                int  next_column_index    = 0;

                // final summary
                if( finalSummaryPrint && m_bNeedFinalSummary && m_generator.getSeparatorsForFinalSummary()){
                    // The final separator appears only when some column prints values
                    // (m_bNeedFinalSummary) and the form asks for it.
                    m_report.addLine(190, m_strFinalSeparatorLine, 4);
                }

                int nodesAmount = m_generator.getBlankLinesBeforeFinalText();

                for (int ii = nodesAmount; ii > 0; ii--)
                {
                    m_report.addLine(190);
                }


                m_report.setLogicalAtEnd(); // end line has been added
                // The final text is formatted to the break text width, like break texts, not to
                // the detail text width.
                tmpStringVec =  m_generator.getFinalTextsVector().formatLines( unicodeActivated, m_iBreakTextLen, verticalPageRemainder, verticalPageBodySize);
                m_report.addLines(190, tmpStringVec, 2);

                if ( finalSummaryPrint && m_bNeedFinalSummary)
                {
                    {
                        // Blank lines pad the block up to the summary row, one further in two-line
                        // across mode. Example: row 3, two-line mode and 2 logical lines already
                        // give 2 blank lines.
                        int nodes_count =  finalDataRowPos + (twoStrAcross ? 1 : 0) - m_report.getLogicalLinesCount();

                        for (int ii = nodes_count; ii > 0; ii--)
                        {
                            m_report.addLine(190);
                        }
                    }

                    // Row passed to printBreak, one less than the summary line, matching the break
                    // footing.
                    int curRow = finalDataRowPos - 1;

                    m_report.beginValueRow();

                    for (int i = 1; i <= m_iAcrossModeNumberOfBlocks; i++,next_column_index = first_col_multi)
                    {

                        if (m_generator.getAcrossMode())
                        {
                            if (i <= m_iAcrossModeNumberOfBlocks)
                            {
                                m_generator.setAcrossContextID(acrossDataHolderMap.getSortedAcrossIndex(i - 1));
                            }
                            else
                            {
                                m_generator.setAcrossContextID(m_qfaiZeroIndex);
                            }
                        }

                        if(!lobUsed) //Lob is unallowed.
                        {
                            for(int column_j = next_column_index; column_j < m_iNumberOfColumns; column_j++)
                            {
                                final QMFFormColumn  forloop_column           = arrReorderedColumnArray[column_j];
                                final boolean        forloop_twoStrBreak      = twoStrAcross & forloop_column.isTwoLinesAcrossModeNeeded();
                                final int            block_left_indentation   = ((column_j >= first_col_multi)? (i-1)*m_iAcrossModeBlockFullWidth : 0);

                                QMFFormColumnDetailer    forloop_columnTopData;
                                QMFFormColumnDetailer    forloop_columnBottomData;

                                if (forloop_twoStrBreak && column_j >= first_col_multi)
                                {
                                    forloop_columnTopData    = forloop_column.getAcrossDetailer();
                                    // Break detailer 0 holds the final summary values, whereas
                                    // break footings use their own dwIndex.
                                    forloop_columnBottomData = forloop_column.getBreakDetailer(0);
                                }
                                else
                                {
                                    forloop_columnTopData    = forloop_column.getBreakDetailer(0);
                                    forloop_columnBottomData = forloop_column.getEmptyDetailer();
                                }



                                if(forloop_column.isVisibleColumn())
                                {
                                    if(forloop_twoStrBreak)
                                    {
                                        final int left_bound = forloop_column.getColumnWidth() / 2;
                                        // The upper value is shifted half a column right, as in
                                        // detail rows.
                                        m_report.printBreak(0,forloop_columnTopData,curRow,
                                                forloop_column.getColumnPosition() +  block_left_indentation +left_bound,
                                                true);
                                        m_report.printBreak(0, forloop_columnBottomData, curRow + 1,
                                                forloop_column.getColumnPosition() +  block_left_indentation, 
                                                false);
                                    }
                                    else
                                    {
                                        m_report.printBreak(0, forloop_columnTopData, curRow,
                                                forloop_column.getColumnPosition() + block_left_indentation,
                                                true);
                                    }
                                }
                            }
                        }
                        else //Print with lobs
                        {
                            for(int column_j = next_column_index; column_j < m_iNumberOfColumns; column_j++)
                            {
                                final QMFFormColumn  forloop_column           = arrReorderedColumnArray[column_j];
                                final boolean        forloop_twoStrBreak      = twoStrAcross & forloop_column.isTwoLinesAcrossModeNeeded();
                                final int            block_left_indentation   = ((column_j >= first_col_multi)? (i-1)*m_iAcrossModeBlockFullWidth : 0);

                                QMFFormColumnDetailer    forloop_columnTopData;
                                QMFFormColumnDetailer    forloop_columnBottomData;

                                if (forloop_twoStrBreak && column_j >= first_col_multi)
                                {
                                    forloop_columnTopData    = forloop_column.getAcrossDetailer();
                                    forloop_columnBottomData = forloop_column.getBreakDetailer(0);
                                }
                                else
                                {
                                    forloop_columnTopData    = forloop_column.getBreakDetailer(0);
                                    forloop_columnBottomData = forloop_column.getEmptyDetailer();
                                }



                                if(forloop_column.isVisibleColumn())
                                {
                                    if(forloop_twoStrBreak)
                                    {
                                        final int left_bound = forloop_column.getColumnWidth() / 2;
                                        m_report.printExBreak(0,forloop_columnTopData,curRow,
                                                forloop_column.getColumnPosition() +  block_left_indentation +left_bound,
                                                true);
                                        m_report.printExBreak(0, forloop_columnBottomData, curRow + 1,
                                                forloop_column.getColumnPosition() +  block_left_indentation, 
                                                false);
                                    }
                                    else
                                    {
                                        m_report.printExBreak(0, forloop_columnTopData, curRow,
                                                forloop_column.getColumnPosition() + block_left_indentation,
                                                true);
                                    }
                                }
                            }
                        }//Print with lobs
                    }
                    if (m_generator.getAcrossMode())
                    {
                        m_generator.setAcrossContextID(m_qfaiZeroIndex); // Set across context at zero-index cell.
                    }
                    m_report.endValueRow();
                }

                break;
            }
            case BLOCK_TYPE_EMPTY_MSG:
            {
                // Shown when the query returned no rows; the text comes from the generator's
                // localizator.
                m_report.addLine(180, QMF.getResourceString(m_generator.getLocalizator(), "IDS_QMFFormNoDataForReport"), 0);
                break;
            }
            // Other block types write nothing, but the page end check below still runs.
            default: break;
        } // end switch(dwBlockType)



        // Read after the block is written, so a negative remainder means the block overflowed the
        // page.
        int pageRemainderAfterBlock = m_report.getPageRemainder();
        int linesCountAfterBlock    = m_report.getLinesCount();
        // end page requested or no more space for next block
        if (dwBlockType == BLOCK_TYPE_REPORTFOOT) 
        {
            // end page 

            if (!m_report.isPageReallyEmpty()) 
            {
                m_report.flush();
                pageFooters = getPageFooters();
                m_report.endPage(pageFooters);
            } 
            else 
            {
                // An empty last page is dropped with vertical pages and the page count lowered;
                // without them it is still ended with footers.
                if( m_bSplittedToVerticalPages) 
                {
                    m_report.discardPage();
                    m_generator.decPageNo();
                }
                else 
                {
                    pageFooters = getPageFooters();
                    m_report.endPage(pageFooters);
                }
            }
        }
        else if (pageRemainderAfterBlock <= 0 && linesCountAfterBlock > 0)
        {
            if (m_bSplittedToVerticalPages)
            {
                // A detail that overflowed gets its headings repeated on the page that continues
                // it.
                if (pageRemainderAfterBlock < 0 && dwBlockType == BLOCK_TYPE_DETAILTEXT)
                {
                    m_iActiveDetailToPrintHeadingFrom = dwIndex; // Force the detail heading to be printed on next page.
                }
                // The page ends after the lines that fit. Example: 70 pending lines with remainder
                // -10 end the page after 60.
                m_report.endPage(linesCountAfterBlock + pageRemainderAfterBlock, getPageFooters());

                pageRemainderAfterBlock = m_report.getPageRemainder();

                // Lines left over from an oversized block are spread over as many pages as needed.
                while (pageRemainderAfterBlock <= 0 && m_report.getLinesCount() > 0)
                {
                    startPageIfNeeded();

                    pageRemainderAfterBlock = m_report.getPageRemainder();

                    if(pageRemainderAfterBlock <= 0 && (!m_report.isPageEmpty() || m_report.getLinesCount() > 0)){
                        m_report.endPage( m_report.getLinesCount() + pageRemainderAfterBlock, getPageFooters());
                        pageRemainderAfterBlock = m_report.getPageRemainder();
                    }
                }
                // The remembered detail applies only to the continuation pages just made.
                m_iActiveDetailToPrintHeadingFrom = -1;
            }
            else 
            {
                // Without vertical pages a full page only flushes its pending lines.
                if (m_report.getLinesCount() > 0)
                {
                    m_report.flush();
                }
            }
        }

    }

    /**
     * Fixed part width plus the full width of all across blocks; set only by
     * calculateAcrossModeParameters in across mode, otherwise it stays 0.
     */
    int getAcrossModeReportWidth()
    {
        return m_iAcrossModeReportWidth;
    }


    /**
     * Number of output columns after omitted columns are removed and block columns are repeated.
     */
    protected final int getReportColumnsCount()
    {
        return m_iReportColumnsCount;
    }

    /**
     * Across index for each report column, in report column order.
     */
    protected final QMFFormAcrossIndex[] getAcrossContexts(){
        return m_aAcrossContexts;
    }


    /**
     * Indentation before each report column; the first column of each across block includes the
     * block indentation.
     */
    protected final int[] getReportColumnsIndentations(){
        return m_iReportColumnsIndentations;
    }
    /**
     * Visible width of each report column.
     */
    protected final int[] getReportColumnsWidths(){
        return m_iReportColumnsWidths;
    }
    /**
     * Start of each column's data on the line, after its indentation.
     */
    protected final int[] getReportColumnPositions(){
        return m_iReportColumnsPositions;
    }
    /**
     * Start of each column's indentation on the line, which is where the previous column ends.
     */
    protected final int[] getReportColumnIndentationsPositions(){
        return m_iReportColumnsIndentationsPositions;
    }
    /**
     * Data alignment text of each report column.
     */
    protected final String[] getReportColumnDataAlignments(){// eg "left", "center"
        return m_strReportColumnDataAlignments;
    }
    /**
     * Count of leading columns forming the break text width; -1 unless the text line width setting
     * is -2.
     */
    protected final int getEmptyColumnsCountForBreakText(){
        return m_iEmptyColumnsCountForBreakText;
    }





    /**
     *    this method returns true if the report is
     *    generated as an HTML table
     */
    final boolean isGeneratingHtmlTable()
    {
        // True for an HTML table report or a shuttle HTML table form, unless the generator is a
        // shuttle HTML text form, which always makes it false.
        return ((m_report!=null)&&(m_report.isHtmlTableReport())||m_generator.isShuttleHtmlTableForm())&&!m_generator.isShuttleHtmlTextForm();
    }

    /**
     * Calculate fixed coordinates of across mode.
     */
    private void calculateAcrossModeParameters()
    {
        // These defaults make a non-across report look like a single block with no repeated
        // columns: m_iFirstMultipleColumn equal to the column count makes every block loop run
        // once and never shift a column.
        m_iAcrossModeNumberOfBlocks = 1;
        m_iFirstMultipleColumn       = m_iNumberOfColumns;
        m_iAcrossModeFixedNumberOfColumns =   0;
        m_iAcrossModeFixedPartWidth       =   0;
        m_iAcrossModeBlockWidth           =   0;
        m_iAcrossModeNumberOfColumns      =   0;
        m_iAcrossModeBlockIndent          =   0;
        m_iAcrossModeFirstBlockColumn     =  -1;

        if(!m_generator.getAcrossMode())
        {
            return;
        }

        // The last column in report order for which isAcross holds becomes the across column;
        // across mode needs one, since its indentation is read right after.
        for (int i=0; i<m_iNumberOfColumns;i++)
        {
            QMFFormColumn tempColumn = arrReorderedColumnArray[i];

            if (tempColumn.isAcross())
            {
                m_clAcrossColumn = tempColumn;
            }
        }


        // One block per sorted across index, totals included if the map sorts them in.
        m_iAcrossModeNumberOfBlocks  = m_generator.getAcrossDataHolderMap().getNumberOfSortedIndexes();

        // The across column's indentation is put before every across block.
        m_iAcrossModeBlockIndent     = m_clAcrossColumn.getColumnIndentation();

        // Non-omitted columns are split into the fixed part (group and break columns) and block
        // columns (all others except the across column). The first block column index is
        // remembered, and block columns move right by the across indentation. Omitted columns are
        // left out of every count.
        for (int i=0; i<m_iNumberOfColumns;i++)
        {
            final QMFFormColumn iCurColumn = arrReorderedColumnArray[i];

            if (!iCurColumn.isOmitFlag())
            {
                if ( iCurColumn.isGroup() || iCurColumn.isBreak()) 
                { // fixed part holds group and break columns
                    m_iAcrossModeFixedPartWidth += iCurColumn.getColumnIndentation();
                    m_iAcrossModeFixedPartWidth += iCurColumn.getVisibleColumnWidth();
                    m_iAcrossModeFixedNumberOfColumns ++;
                }
                else if (iCurColumn.isAcross()) 
                    m_clAcrossColumn = iCurColumn;
                else 
                {    // columns repeated in each across block
                    if (m_iAcrossModeFirstBlockColumn<0)
                    {
                        m_iAcrossModeFirstBlockColumn   = i;
                    }
                    m_iAcrossModeBlockWidth += iCurColumn.getColumnIndentation();
                    m_iAcrossModeBlockWidth += iCurColumn.getVisibleColumnWidth();
                    m_iAcrossModeNumberOfColumns ++;
                    iCurColumn.setColumnPosition( iCurColumn.getColumnPosition() +m_iAcrossModeBlockIndent);
                }
            }
        }

        // Example: block width 15 and indentation 2 give a full width of 17; 4 blocks and a fixed
        // part of 20 give a report width of 88.
        m_iAcrossModeBlockFullWidth = m_iAcrossModeBlockWidth + m_iAcrossModeBlockIndent;
        m_iAcrossModeReportWidth = m_iAcrossModeBlockFullWidth * m_iAcrossModeNumberOfBlocks + m_iAcrossModeFixedPartWidth;
        // Block loops start their second and later passes at this column.
        m_iFirstMultipleColumn        = m_iAcrossModeFirstBlockColumn;
    }

    /* *
     * Centers the value in the given width, surrounded by arrows if
     * across heading separators are used.
     */
    private final String wrapAcrossLine( QMFFormColumn forAcrossHead, String value, int totalWidth)
    {
        // The value is spread over totalWidth, between arrows when the across column asks for
        // heading separators, otherwise centered with spaces.
        return forAcrossHead.getSeparatorsForAcrossHeading() ? 
        StringUtils.arrowsAround( value,totalWidth) :
            StringUtils.alignStringToCenter( value, ' ',totalWidth);
    }



    /**
     * Builds column headings and the column separator line.
     * Changes: m_arstrCachedColumnNames, m_strCachedColumnSeparatorLine.
     * In across mode the across heading lines are put before the column headings.
     */  

    private void prepareColumnHeadingStrings()
    {
        // Builds the cached column heading lines and the column separator line. In text mode each
        // column's heading is split to its width and written at the bottom of a stack of
        // full-width blank lines. In HTML mode the headings form one table row of cells with line
        // breaks. In across mode the across header lines go on top.
        boolean unicodeActivated = m_options.isWideCharactersInReportsActivated();
        final int dwPageWidth;
        int maxLinesCount = 0; // For html generation the maximum number of lines in headings is calculated.
        int currentStringLength = 0; // Number of heading text lines created so far.
        final int columnsCount = m_iReportColumnsCount;

        String[][] columnsNames = null;

        // Without a report (consumer mode) the width comes straight from the generator.
        if (m_report != null) 
        {
            dwPageWidth = m_report.getWidth();
        }
        else 
        {
            dwPageWidth = m_generator.getReportWidth();
        }

        String cellOpener = null;
        String cellCloser = null;

        final boolean isHTMLReport = isGeneratingHtmlTable();
        String curString;
        String htmlTableRow  = null; // HTML row with the headings of all columns
        QMFFormColumn currentColumn = null;

        boolean rightToLeft = m_options.getRealUIDirection() == 2;
        boolean cssPresent = isHTMLReport && m_generator.getHeaderCssDeclaration() != null;

        final Vector  outputStrVector = new Vector();

        String emptyCellString = null;

        // Cell prefix and suffix come from the HTML option maps under the column heading key; a
        // missing entry becomes an empty string.
        if (isHTMLReport)
        {// prepare table row prologue and cell prefix and suffix

            htmlTableRow = "<tr>";

            Integer htmlColumnHeadingKey = new Integer(170);

            cellOpener = (String)m_options.getHtmlPrefixes().get(htmlColumnHeadingKey);

            if (cellOpener == null)
            {
                cellOpener = "";
            }

            cellCloser = (String)m_options.getHtmlSuffixes().get(htmlColumnHeadingKey);

            if (cellCloser == null)
            {
                cellCloser = "";
            }
        }
        else
        {
            // Text mode keeps each column's heading lines for the placement pass, and blank lines
            // of the page width to write them into.
            columnsNames = new String[columnsCount][];
            // Empty line filled later with the headings
            emptyCellString = StringUtils.fillSpaces(dwPageWidth);
        }
        int targetAlignment;
        String alignmentManner = null;
        for(int dwColumnNo = 0;dwColumnNo < columnsCount; dwColumnNo++)
        {
            currentColumn       = m_arReportColumns[dwColumnNo];
            // Heading alignment becomes the -1, 0, 1 argument of splitAndAlignString: right is 1,
            // left is -1, anything else centers.
            switch (currentColumn.getColumnHeadingAlignment())
            {
                case QMFFormConstants.ALIGN_RIGHT:
                    targetAlignment = 1;
                    break;
                case QMFFormConstants.ALIGN_LEFT:
                    targetAlignment = -1;
                    break;
                default:
                    targetAlignment = 0;
                    break;
            }
            // Headings include function names when prepareIncludeUCNamesCondition found a reason
            // to include them.
            if( m_bIncludeUCNames)
                curString = currentColumn.getFullColumnHeading();
            else
                curString = currentColumn.getColumnHeading();


            final String[] headingLines = StringUtils.splitAndAlignString(curString, currentColumn.getVisibleColumnWidth(), targetAlignment);

            if (m_options.isHtmlTableReport())
            {
                XMLTextCodec.encode(headingLines);
            }


            // With wide characters, a last character for which isNobr holds and a first character
            // that is a high surrogate are each replaced by a space, keeping the line length.
            if (unicodeActivated && headingLines != null && headingLines.length!=0)
            {
                final int headerNoWords = headingLines.length;

                for (int ii = 0; ii < headerNoWords; ii++)
                {
                    char toCheck = headingLines[ii] != null && headingLines[ii].length()!=0? headingLines[ii].charAt(headingLines[ii].length()-1):' ';
                    if(StringUtils.isNobr(  toCheck)){
                        headingLines[ii] = headingLines[ii].substring(0,headingLines[ii].length() -1) + " ";
                    }
                    toCheck = headingLines[ii] != null && headingLines[ii].length()!=0? headingLines[ii].charAt(0):' ';
                    if(StringUtils.isHighSurrogate(  toCheck)){
                        headingLines[ii] = " " + headingLines[ii].substring(1,headingLines[ii].length());
                    }
                }
            }



            if (!isHTMLReport)
            {
                columnsNames[dwColumnNo] = headingLines;
                // The stack grows to the tallest heading. Example: headings of 1, 3 and 2 lines
                // give 3 blank lines.
                for (; headingLines.length > currentStringLength; currentStringLength++) 
                { // Create new line for the heading
                    outputStrVector.addElement(emptyCellString);
                }
            }
            else
            {
                int headerNoWords = headingLines.length;

                maxLinesCount = Math.max(maxLinesCount, headerNoWords);

                String wrappedString;
                // With a CSS declaration the cell uses the STH class and no inline alignment,
                // prefix or suffix.
                if( cssPresent)
                {
                    wrappedString = htmlTableRow + "<td class=STH>";
                }
                else 
                {
                    wrappedString = htmlTableRow + "<td valign=bottom align=";
                    // A one-line heading takes the column's resulting alignment, swapped between
                    // left and right for right-to-left output; multi-line headings are centered.
                    if(headerNoWords == 1)
                    {
                        if(rightToLeft){
                            alignmentManner = QMFFormConstants.getAlignment(currentColumn.getResultingHeadingAlignment()).trim().toLowerCase();

                            if(alignmentManner.equals("right") ){
                                alignmentManner = "left";
                            }else if(alignmentManner.equals("left")){
                                alignmentManner = "right";
                            }

                            wrappedString += alignmentManner;
                        }
                        else{
                            wrappedString += QMFFormConstants.getAlignment(currentColumn.getResultingHeadingAlignment());
                        }
                    }
                    else
                    {
                        wrappedString += "center";
                    }

                    wrappedString += ">" + cellOpener;
                }

                // Heading lines are trimmed and joined with line breaks inside a single cell.
                if(headerNoWords > 0)
                {
                    wrappedString += headingLines[0].trim() ;


                    for (int ii = 1; ii < headerNoWords; ii++)
                    {
                        wrappedString += "<br>" + headingLines[ii].trim() ;
                    }
                }

                if( cssPresent)
                {
                    htmlTableRow = wrappedString + "</td>";
                }
                else 
                {
                    htmlTableRow = wrappedString + cellCloser + "</td>"; // Table cell closer
                }
            }

        }

        if (!isHTMLReport)
        {// Place the heading lines of each column at the bottom of the heading area.
            int linePos = 0;
            for (int dwColumnNo = 0; dwColumnNo < columnsCount; dwColumnNo++)
            {
                currentColumn = m_arReportColumns[dwColumnNo];
                // The column starts at the end of the previous column plus its own indentation,
                // which includes the block indentation for the first column of each across block.
                final int columnStart = linePos + m_iReportColumnsIndentations[dwColumnNo];
                final int columnWidth = currentColumn.getVisibleColumnWidth();
                final String[] headingLines = columnsNames[dwColumnNo];

                if (headingLines.length > 0)
                {
                    int lineAlignment;
                    // Resulting alignment: center is 0, left is -1, any other value aligns right.
                    switch (currentColumn.getResultingHeadingAlignment())
                    {
                        case QMFFormConstants.ALIGN_CENTER:
                            lineAlignment = 0;
                            break;
                        case QMFFormConstants.ALIGN_LEFT:
                            lineAlignment = -1;
                            break;
                        default:
                            lineAlignment = 1;
                            break;
                    }
                    final int linesCount = outputStrVector.size();
                    final int firstLine = linesCount - headingLines.length;
                    for (int ii = firstLine; ii < linesCount; ii++)
                    {
                        final String row = (String) outputStrVector.elementAt(ii);
                        outputStrVector.setElementAt(row.substring(0, columnStart)
                                + StringUtils.alignString(headingLines[ii - firstLine], ' ', columnWidth, lineAlignment)
                                + row.substring(columnStart + columnWidth), ii);
                    }
                }
                linePos = columnStart + columnWidth;
            }
        }
        else
        {
            htmlTableRow += "</tr>";
        }

        // Across mode puts one or two header lines per across column above the column headings.
        if (m_generator.getAcrossMode()) 
        { // Prepare across header and add it to outputStrVector.
            final QMFFormColumn[] acrossSupplValues   = m_generator.getAcrossColumns();

            final int outputDimension = m_generator.getAcrossDataHolderMap().getOutputDimensionUsed();

            // One formatter per across dimension, sized to the across column's width and left
            // aligned; the edit code depends on whether the across column's code is a metadata
            // code.
            QMFFormEditCodeConstantContainer[] acrossStringElement = new QMFFormEditCodeConstantContainer[outputDimension];
            QMFFormEditCode[]                 acrossDataRepresentor = new QMFFormEditCode[outputDimension];

            for (int acrossDim = 0; acrossDim < outputDimension; acrossDim++)
            {
                acrossStringElement[acrossDim] = new QMFFormEditCodeConstantContainer(m_clAcrossColumn.getVisibleColumnWidth(), QMFFormConstants.ALIGN_LEFT, m_session);

                acrossDataRepresentor[acrossDim] = new QMFFormEditCode(acrossStringElement[acrossDim]);

                try 
                {
                    if (m_clAcrossColumn.getColumnEditCode().isMetaDataCode()) 
                    {
                        acrossDataRepresentor[acrossDim].setEditCode(40);
                    } 
                    else 
                    {
                        acrossDataRepresentor[acrossDim].setEditCode(0);
                    }
                } 
                catch (QMFFormException e) 
                {
                }
            }

            for (int acrossDim = 0; acrossDim < outputDimension; acrossDim++) 
            {
                acrossDataRepresentor[acrossDim].prepare();
            }

            // Each across column gives one value line, preceded by a name line if its name is required.
            final int[] columnsIndexesWithName    = new int[outputDimension * 2];
            final boolean[] columnNameRequirementMask      = new boolean[outputDimension * 2];
            final boolean[] columnOnLeft              = new boolean[outputDimension * 2];

            int counter = 0;

            for (int acrossDim = 0; acrossDim < outputDimension; acrossDim++)
            {
                QMFFormColumn cm = acrossSupplValues[acrossDim];

                if(cm.getUseColumnNameInAcrossHeader())
                {
                    columnsIndexesWithName[counter] = acrossDim;
                    columnNameRequirementMask[counter] = true;
                    // When a name line exists the left flag goes to it and the value line keeps
                    // false; without one the value line takes the flag.
                    columnOnLeft[counter] = cm.getUseColumnNameInLeftPartOfAcrossHeader();
                    counter++;
                }else{
                    columnOnLeft[counter] = cm.getUseColumnNameInLeftPartOfAcrossHeader();
                }    
                columnsIndexesWithName[counter++] = acrossDim;
            }

            final String[] acrossHeaderLines = new String[counter];
            final int[] valueLengths = new int[counter]; // HTML column spans not yet written

            for (int i = 0; i < counter; i++)
            {
                QMFFormColumn cm                  = acrossSupplValues[columnsIndexesWithName[i]];

                String constructedString;

                if( isHTMLReport)
                {
                    // The HTML line starts with a cell spanning the fixed columns, holding the
                    // column name only if the flag is set.
                    constructedString = "<tr><td align=center";
                    if( cssPresent){
                        constructedString += " class=STH";
                    }
                    constructedString +=" colspan=" + m_iReportAcrossFixedColumnsCount + ">" + cellOpener;

                    if( columnOnLeft[i])
                    {
                        constructedString += cm.getColumnHeading();
                    }

                    constructedString += cellCloser + "</td>"; //Table cell closer
                }
                else if (columnOnLeft[i])
                {
                    // The text line starts with the fixed part plus the first block indentation,
                    // with the name centered there when flagged.
                    constructedString = StringUtils.alignStringToCenter(cm.getColumnHeading(), ' ', m_iAcrossModeFixedPartWidth + m_iAcrossModeBlockIndent);
                }
                else
                {
                    constructedString = StringUtils.fillSpaces(m_iAcrossModeFixedPartWidth + m_iAcrossModeBlockIndent);
                }

                acrossHeaderLines[i] = constructedString;
                valueLengths[i] = 0;
            }

            final QMFFormAcrossDataHolderMap dataHolderMap = m_generator.getAcrossDataHolderMap();
            final int valueCount = dataHolderMap.getNumberOfSortedIndexes();

            // Start of the current across block on the line; it grows by one full block width per
            // value.
            int fullAcrossAmount = m_iAcrossModeFixedPartWidth + m_iAcrossModeBlockIndent; // start of the current across block

            // How far each header line has been written; used to pad and to size the centered
            // text.
            int[] relPos = new int[counter]; // current length of each text line

            for (int i=0; i<relPos.length; i++)
                relPos[i]=fullAcrossAmount;

            String totalString;
            // With one across dimension the total caption is the plain total text; with more it is
            // the all-values text.
            if (outputDimension == 1)
            {
                totalString = QMF.getResourceString(m_generator.getLocalizator(), "IDS_QMFFormTotal");
            }
            else
            {
                totalString = QMF.getResourceString(m_generator.getLocalizator(), "IDS_ReportGenerator_ALL_VALUES");
            }

            // The data holder map flags where a name or value starts and ends across blocks, so
            // one caption can span several blocks. In text mode a start pads the line to the block
            // start, and an end centers the caption up to the block's right edge. In HTML mode
            // colspan counts accumulate, m_iAcrossModeNumberOfColumns per block.
            for (int value_i = 0; value_i < valueCount; value_i++)
            { // for every across value:
                for (int dim_i = 0; dim_i < counter; dim_i++)
                {
                    final int activatedAcrossColumn = columnsIndexesWithName[dim_i];
                    final QMFFormColumn acrossColumn = acrossSupplValues[activatedAcrossColumn];

                    final int[] tempCurrentAcrossIndex = dataHolderMap.getSortedAcrossIndex(value_i).getIndexArray();

                    if(columnNameRequirementMask[dim_i]){ // column name line

                        // A start flushes any pending HTML span as an empty cell, so text and HTML
                        // lines stay aligned.
                        if(dataHolderMap.getStartHeaderPrint(value_i, activatedAcrossColumn)) 
                        {
                            if(isHTMLReport)
                            {
                                if (valueLengths[dim_i] > 0) {
                                    acrossHeaderLines[dim_i] += "<td align=center colspan=" + valueLengths[dim_i] + ">" + cellOpener + cellCloser + "</td>";
                                }
                                valueLengths[dim_i] = 0;
                            }
                            else
                            {
                                acrossHeaderLines[dim_i] += StringUtils.fillSpaces(fullAcrossAmount - relPos[dim_i]);
                                relPos[dim_i] = fullAcrossAmount;
                            }
                        }
                        if(isHTMLReport)
                        {
                            valueLengths[dim_i] += m_iAcrossModeNumberOfColumns;
                        }

                        if(dataHolderMap.getEndHeaderPrint(value_i, activatedAcrossColumn)) 
                        {
                            if(isHTMLReport)
                            {
                                acrossHeaderLines[dim_i] += 

                                "<td align=center colspan=" + valueLengths[dim_i] + ">" + 
                                cellOpener + 
                                acrossColumn.getColumnHeading()+
                                cellCloser + "</td>";

                                valueLengths[dim_i] = 0;
                            }
                            else
                            {
                                // Example: fixed 20 and indentation 2 put the first block at 22;
                                // with block width 15, a caption running over the first two blocks
                                // ends at 39 + 15 = 54 and is centered over 54 - 22 = 32
                                // characters.
                                int rightBound = fullAcrossAmount + m_iAcrossModeBlockWidth;
                                acrossHeaderLines[dim_i] += wrapAcrossLine(acrossColumn, acrossColumn.getColumnHeading(), rightBound - relPos[dim_i]);
                                relPos[dim_i] = fullAcrossAmount  + m_iAcrossModeBlockWidth;
                            }
                        }

                    }
                    else
                    { // value line
                        if(dataHolderMap.getStartValuePrint(value_i, activatedAcrossColumn)) {
                            if( isHTMLReport){
                                if (valueLengths[dim_i] > 0) 
                                {
                                    acrossHeaderLines[dim_i] += "<td align=center colspan=" + valueLengths[dim_i] + ">" + cellOpener + cellCloser + "</td>";
                                }
                                valueLengths[dim_i] = 0;
                            }
                            else
                            {
                                acrossHeaderLines[dim_i] += StringUtils.fillSpaces(fullAcrossAmount - relPos[dim_i]);
                                relPos[dim_i] = fullAcrossAmount;
                            }

                        }

                        if(isHTMLReport)
                        {
                            valueLengths[dim_i] += m_iAcrossModeNumberOfColumns;
                        }

                        String rowSpan = "";
                        boolean transitionalTotal = false; // HTML cell is not written for it

                        if(dataHolderMap.getEndValuePrint(value_i, activatedAcrossColumn))
                        {
                            String tempStringToWrap;

                            // A total cell on the first line uses the total caption; on later
                            // lines it names the nearest higher line's value that is not a total,
                            // or falls back to the total caption. Only that fallback search sets
                            // transitionalTotal, and then no HTML cell is written.
                            if(dataHolderMap.getEndTotalPrint(value_i, activatedAcrossColumn))
                            { // compose total caption
                                if(dim_i == 0)
                                {
                                    tempStringToWrap = totalString;
                                }
                                else if( tempCurrentAcrossIndex[ columnsIndexesWithName[dim_i - 1]]  != 0)
                                {
                                    final int index = columnsIndexesWithName[dim_i - 1];
                                    final String[] activeAcrossValueAsStringArray = acrossDataRepresentor[activatedAcrossColumn].format(dataHolderMap.getHolder(index,  tempCurrentAcrossIndex[index]));
                                    tempStringToWrap = QMF.getResourceString(m_generator.getLocalizator(), "IDS_ReportGenerator_ALL_VALUES_FOR", activeAcrossValueAsStringArray[0].trim());
                                }
                                else 
                                { // find a non-total value on a higher level
                                    int rightDim;

                                    for (rightDim = columnsIndexesWithName[dim_i - 1]; tempCurrentAcrossIndex[rightDim] == 0 && rightDim > 0; rightDim--) 
                                    {
                                    }

                                    if (tempCurrentAcrossIndex[rightDim] == 0 )
                                    {
                                        tempStringToWrap = totalString;
                                    }
                                    else 
                                    {
                                        final int index = columnsIndexesWithName[rightDim];
                                        final String[] activeAcrossValueAsStringArray = acrossDataRepresentor[activatedAcrossColumn].format(dataHolderMap.getHolder(index,  tempCurrentAcrossIndex[index]));
                                        tempStringToWrap = QMF.getResourceString(m_generator.getLocalizator(), "IDS_ReportGenerator_ALL_VALUES_FOR", activeAcrossValueAsStringArray[0].trim());
                                    }
                                    transitionalTotal = true;
                                } 

                                if (dim_i < counter - 1)
                                {
                                    rowSpan = " rowspan=" + (counter - dim_i);
                                }
                            }
                            else 
                            { // Not Total print
                                // An ordinary value shows the first formatted line of its data
                                // holder.
                                tempStringToWrap = acrossDataRepresentor[activatedAcrossColumn].format(dataHolderMap.getHolder(activatedAcrossColumn, tempCurrentAcrossIndex[activatedAcrossColumn]))[0];
                            } 

                            if( isHTMLReport)
                            {
                                if(!transitionalTotal){
                                    acrossHeaderLines[dim_i] += "<td align=center colspan=" +  valueLengths[dim_i] + rowSpan +
                                    ">" + 
                                    cellOpener + 
                                    tempStringToWrap + 
                                    cellCloser + "</td>";
                                } 
                                valueLengths[dim_i] = 0;
                            } 
                            else
                            {
                                int rightBound = fullAcrossAmount + m_iAcrossModeBlockWidth;
                                acrossHeaderLines[dim_i] += wrapAcrossLine(acrossColumn, tempStringToWrap, rightBound - relPos[dim_i]);
                                relPos[dim_i] = fullAcrossAmount  + m_iAcrossModeBlockWidth;
                            }
                        }
                    }
                }
                // Each value moves the block start by one block width plus the indentation.
                fullAcrossAmount += m_iAcrossModeBlockWidth + m_iAcrossModeBlockIndent; 
            } 

            // The line ends at the right edge of the last block, without a trailing indentation.
            final int acrossLineEnd = fullAcrossAmount - m_iAcrossModeBlockIndent;

            for(int dim_i =0;dim_i < counter; dim_i++) 
            {
                if( isHTMLReport)
                {
                    acrossHeaderLines[dim_i] += "</TR>";
                }
                else if(relPos[dim_i] != acrossLineEnd)
                { // String is shorter. Add spaces till end.
                    acrossHeaderLines[dim_i] += StringUtils.fillSpaces( acrossLineEnd - relPos[dim_i]);
                    relPos[dim_i] = acrossLineEnd;
                }
            } 

            // Inserting from the last to the first keeps the across lines in order above the
            // column headings.
            for(int dim_i =acrossHeaderLines.length - 1; dim_i >= 0;dim_i--) 
            {
                outputStrVector.insertElementAt(acrossHeaderLines[dim_i],0);
            } 
        }


        if( isHTMLReport)
        {
            final int strNum = outputStrVector.size();
            // HTML holds the across rows, then the heading row, then empty strings, so the array
            // has as many entries as the tallest heading has lines beyond the across rows.
            m_arstrCachedColumnNames = new String[maxLinesCount + strNum];
            outputStrVector.copyInto( m_arstrCachedColumnNames);

            if(maxLinesCount > 0) m_arstrCachedColumnNames[strNum] = htmlTableRow;

            for(int jj = 1;jj < maxLinesCount; jj++)
            {
                // empty lines keep maxLinesCount lines for the column headings of the HTML table
                m_arstrCachedColumnNames[jj + strNum] = "";
            }

        }
        else
        {
            m_arstrCachedColumnNames = new String[outputStrVector.size()];
            outputStrVector.copyInto( m_arstrCachedColumnNames);
        }
        // The separator puts dashes under each column after its indentation in text mode, or one
        // horizontal rule cell per column in HTML.
        final StringBuffer filler = new StringBuffer( dwPageWidth);

        if( isHTMLReport)
        {
            filler.append( "<tr>");
        }

        for(int i = 0; i < m_iReportColumnsCount; i++)
        {
            currentColumn = m_arReportColumns[i];
            if( isHTMLReport)
            {
                filler.append( "<td><hr size=1></td>");
            }
            else 
            {
                filler.append( StringUtils.duplicateCharacter(' ', m_iReportColumnsIndentations[i]));
                filler.append( StringUtils.duplicateCharacter('-', currentColumn.getVisibleColumnWidth()));
            }
        }
        if( isHTMLReport)
        {
            filler.append( "</tr>");
        }
        m_strCachedColumnSeparatorLine = filler.toString();
    }

    /**
     *     prepares report columns and their layout
     */
    private void prepareReportColumns()
    {
        // Rebuilds the report columns and all arrays derived from them from the sorted column
        // array and the across layout.
        m_iReportColumnsPositions = null;                //cleanup report columns cache
        m_iReportColumnsIndentationsPositions = null;
        final Vector viColumns = new Vector(); 
        // Without across mode the report columns are the non-omitted columns in sorted order.
        if (!m_generator.getAcrossMode()) 
        {
            for(int i = 0;i < m_iNumberOfColumns;i++)
            {
                final QMFFormColumn curColumn = arrReorderedColumnArray[i];
                if (!curColumn.isOmitFlag())
                {
                    viColumns.addElement(curColumn);
                }
            }
        }
        else
        {
            // We should add repeated columns
            // for each across value
            {
                // Fill up from start to first across block
                m_iReportAcrossFixedColumnsCount = 0;
                m_iReportAcrossBlockColumnsCount = 0;

                // Columns before the first block column, except omitted ones and the across
                // column, form the fixed part.
                for(int i = 0; i < m_iAcrossModeFirstBlockColumn; i++)
                {
                    final QMFFormColumn curColumn = arrReorderedColumnArray[i];
                    if (!curColumn.isOmitFlag()) {
                        if( !curColumn.isAcross()) 
                        {
                            viColumns.addElement(curColumn);
                            m_iReportAcrossFixedColumnsCount++;
                        }
                    }
                }
            }
            // Fill up multi columns
            for(int i = 0; i < m_iAcrossModeNumberOfBlocks; i++)
            {	
                // Block columns are added once per across block; the count of one block is taken
                // in the first pass. Example: 3 block columns and 4 blocks add 12 report columns.
                for(int j = m_iAcrossModeFirstBlockColumn; j < m_iNumberOfColumns; j++ )
                {
                    final QMFFormColumn curColumn = arrReorderedColumnArray[j];
                    if (!curColumn.isOmitFlag())
                    {
                        viColumns.addElement(curColumn);

                        if (i==0)
                            m_iReportAcrossBlockColumnsCount++;
                    }
                }
            }
        }
        m_iReportColumnsCount = viColumns.size();

        m_arReportColumns = new QMFFormColumn[m_iReportColumnsCount];
        viColumns.copyInto( m_arReportColumns);

        m_iReportColumnsWidths      = new int[m_iReportColumnsCount];
        m_iReportColumnsIndentations = new int[m_iReportColumnsCount];

        for (int i = 0; i< m_iReportColumnsCount; i++)
        {
            final QMFFormColumn curColumn = m_arReportColumns[i];
            m_iReportColumnsWidths[i]      = curColumn.getVisibleColumnWidth();
            m_iReportColumnsIndentations[i] = curColumn.getColumnIndentation();
        }

        // The first column of each block gets the across indentation. Example: 2 fixed columns and
        // 3 columns per block put it on report columns 2, 5, 8 and so on.
        if( m_generator.getAcrossMode())
        {
            // add the across indentation to the first column of each block
            final int columnsCountInAcrossBlock = m_iAcrossModeNumberOfBlocks;

            for (int i = 0; i< columnsCountInAcrossBlock; i++)
            {
                m_iReportColumnsIndentations[m_iReportAcrossFixedColumnsCount + i * m_iReportAcrossBlockColumnsCount] += m_iAcrossModeBlockIndent;
            }
        }                   
        m_iReportColumnsPositions = new int[m_iReportColumnsCount];
        m_iReportColumnsIndentationsPositions = new int[m_iReportColumnsCount];

        int nPos = 0;

        // Positions are running sums. Example: indentations 1 and 2 with widths 5 and 4 give
        // indentation starts 0 and 6 and data starts 1 and 8.
        for(int i = 0; i < m_iReportColumnsCount; i++)
        {
            m_iReportColumnsIndentationsPositions[i] = nPos;
            nPos += m_iReportColumnsIndentations[i];         // Add column indent to get to the left of column.
            m_iReportColumnsPositions[i] = nPos;
            nPos += m_iReportColumnsWidths[i];
        }

        m_strReportColumnDataAlignments = new String[m_iReportColumnsCount];


        for(int i = 0; i < m_iReportColumnsCount; i++)
        {
            m_strReportColumnDataAlignments[i] = QMFFormConstants.getAlignment(m_arReportColumns[i].getResultingDataAlignment());
        }


        m_aAcrossContexts = new QMFFormAcrossIndex[m_iReportColumnsCount];

        // Without across mode every column uses the zero index, which is null unless across mode
        // created it.
        if (!m_generator.getAcrossMode())
        {
            for (int i=0; i < m_iReportColumnsCount; i++)
            {
                m_aAcrossContexts[i] = m_qfaiZeroIndex;
            }
            return;
        }


        int counter = 0;

        // Same column selection and order as the lists built above, so each context lines up with
        // its report column.
        for (int i=0; i< m_iAcrossModeFirstBlockColumn; i++)
        {
            final QMFFormColumn tempColumn = arrReorderedColumnArray[i];
            if (!tempColumn.isOmitFlag())
            {
                if (!tempColumn.isAcross())
                {
                    m_aAcrossContexts[counter] = m_qfaiZeroIndex;
                    counter++;
                }
            }
        }
        {
            final QMFFormAcrossDataHolderMap dataHolderMap = m_generator.getAcrossDataHolderMap();
            for (int i=0; i< m_iAcrossModeNumberOfBlocks; i++)
            {
                for (int j=m_iAcrossModeFirstBlockColumn; j < m_iNumberOfColumns; j++)
                {
                    //take columns which not omitted
                    final QMFFormColumn tempColumn = arrReorderedColumnArray[j];
                    if (!tempColumn.isOmitFlag())
                    {
                        m_aAcrossContexts[counter] = dataHolderMap.getSortedAcrossIndex(i);
                        counter++;
                    }
                }
            }
        }
    }


    /**
     *    this method sets m_iBreakTextLen
     */
    private void calculateBreakTextLength()
    {
        // Both widths start as the generator's real text line width; the setting -2 recomputes the
        // break text width from the columns.
        m_iTextLen = m_generator.getRealReportTextLineWidth();
        m_iBreakTextLen = m_iTextLen;

        if (m_generator.getReportTextLineWidth() == -2)
        {
            int CurColUsageCode;
            m_iBreakTextLen = 0;
            m_iEmptyColumnsCountForBreakText = 0;

            // Visible columns with codes 117, 118, 100 or 107 add their indentation and width;
            // codes 119, 122 and 121 are passed over; any other visible code ends the scan.
            // Example: columns of indentation 2 and width 10, then 2 and 8, then another code give
            // 22 and a count of 2.
            for(int i = 0; i < m_iNumberOfColumns;i++)
            {
                final QMFFormColumn curColumn = arrReorderedColumnArray[i];

                CurColUsageCode = curColumn.getUsageCode();

                if (curColumn.isVisibleColumn())
                {
                    if ( CurColUsageCode == 117  || 
                            CurColUsageCode == 118  || 
                            CurColUsageCode == 100  || 
                            CurColUsageCode == 107 ) 
                    {
                        m_iBreakTextLen+=  curColumn.getColumnIndentation() + curColumn.getVisibleColumnWidth();
                        m_iEmptyColumnsCountForBreakText++;
                    }
                    else if ( CurColUsageCode != 119  &&
                            CurColUsageCode != 122 && 
                            CurColUsageCode != 121  )
                    {
                        break;
                    }
                }
            }
        }
    }


    /**
     * Not supported by this producer; returns null.
     */
    public ExtendedString[] getCurrentBlockDataAsText(int blockType, int detailNo, int columnNo)
    {
        // The four text accessors below all return null from this producer.
        return null;
    }

    /**
     * Not supported by this producer; returns null.
     */
    public ExtendedString getCurrentBlockDatumAsText(int blockType, int detailNo, int columnNo)
    {
        return null;
    }

    /**
     * Not supported by this producer; returns null.
     */
    public Vector getCurrentBlockDataAsStrings(int blockType, int valueNo)
    {
        return null;
    }

    /**
     * Not supported by this producer; returns null.
     */
    public Object getCurrentBlockDatumAsStrings(int blockType, int valueNo, int columnNo)
    {
        return null;
    }

    /**
     * Returns copies of the raw data of the visible columns of the current detail (block type 3)
     * or break (block type 1), repeated for each across block.
     */
    public Vector getCurrentBlockDataAsRaw(int blockType, int blockNo)
    {    
        // Walks the across blocks as the printing loops do and collects a copy of each visible
        // column's raw values: detail values for type 3, break values of break blockNo for type 1,
        // nothing for any other type.
        int i, j; //Cycles counters

        Vector                   currentBlockData = new Vector();

        /** Multicolumn. */
        int                   start_multicolumn_i = 0;

        switch(blockType)
        {
            case 3:{

                for (i = 1,start_multicolumn_i = 0; i <= m_iAcrossModeNumberOfBlocks; i++)
                {
                    if (m_generator.getAcrossMode())
                    {
                        if (i <= m_iAcrossModeNumberOfBlocks)
                        {
                            m_generator.setAcrossContextID(m_generator.getAcrossDataHolderMap().getSortedAcrossIndex(i - 1));
                        }
                        else
                        {
                            m_generator.setAcrossContextID(m_qfaiZeroIndex);
                        }
                    }
                    for (j = start_multicolumn_i; j < m_iNumberOfColumns; j++)
                    {
                        QMFFormColumn outputColumn = arrReorderedColumnArray[j];
                        QMFFormColumnDetailer                detail_column = outputColumn.getDetailer();

                        if(outputColumn.isVisibleColumn())
                        {
                            // The raw array is cloned, so the returned vector holds copies.
                            currentBlockData.addElement(detail_column.generateRawDetails().clone());
                        }
                    }

                    start_multicolumn_i = m_iFirstMultipleColumn;
                }

                if (m_generator.getAcrossMode())
                {
                    // The generator returns to the zero-index cell once the values are collected.
                    m_generator.setAcrossContextID(m_qfaiZeroIndex);
                }

                break;
            }
            case 1:
            {
                for (i = 1,start_multicolumn_i = 0; i <= m_iAcrossModeNumberOfBlocks; i++)
                {
                    if (m_generator.getAcrossMode())
                    {
                        if (i <= m_iAcrossModeNumberOfBlocks)
                        {
                            m_generator.setAcrossContextID(m_generator.getAcrossDataHolderMap().getSortedAcrossIndex(i - 1));
                        }
                        else
                        {
                            m_generator.setAcrossContextID(m_qfaiZeroIndex);
                        }
                    }

                    for (j = start_multicolumn_i; j < m_iNumberOfColumns; j++)
                    {
                        QMFFormColumn outputColumn = arrReorderedColumnArray[j];
                        QMFFormColumnDetailer                break_column = outputColumn.getBreakDetailer(blockNo);

                        if(outputColumn.isVisibleColumn())
                        {
                            currentBlockData.addElement(break_column.generateRawBreaks(blockNo).clone());
                        }
                    }

                    start_multicolumn_i = m_iFirstMultipleColumn;
                }

                if (m_generator.getAcrossMode())
                {
                    m_generator.setAcrossContextID(m_qfaiZeroIndex);
                }

                break;
            }
            default:
                break;
        }

        return currentBlockData;
    }

    /**
     * Returns the formatted current data of report column #columnNo.
     */
    public synchronized ExtendedString[] getFormattedCurrentData(int columnNo)
    {    
        // Formats report column columnNo in its own across context, which is set on the shared
        // column for the call and then put back.
        final QMFFormColumnDataHolder     currentDataHolder = getRawCurrentData(columnNo);
        final QMFFormColumn     currentColumn = m_arReportColumns[columnNo];

        final String[] strResult;

        // The column object may serve several report columns, so its context is saved and restored
        // around the format call.
        final QMFFormAcrossIndex oldContextId = currentColumn.getAcrossContextId();

        currentColumn.setAcrossContextId(m_aAcrossContexts[columnNo]);
        strResult = currentColumn.getColumnEditCode().format(currentDataHolder);
        currentColumn.setAcrossContextId(oldContextId);


        return ExtendedString.makeExtStringArray(strResult);

    }

    /**
     * Returns the raw detail value of report column columnNo in that column's across context.
     */
    public QMFFormColumnDataHolder getRawCurrentData(int columnNo)
    {    
        final QMFFormColumn     currentColumn = m_arReportColumns[columnNo];

        final QMFFormAcrossIndex oldContextId = currentColumn.getAcrossContextId();

        // finally restores the column's previous context even if generating the values throws.
        try
        {
            currentColumn.setAcrossContextId(m_aAcrossContexts[columnNo]);
            return currentColumn.getDetailer().generateRawDetails();
        }finally{
            currentColumn.setAcrossContextId(oldContextId);
        }
    }






    /**
     * Returns the heading of report column #columnNo; in across mode the
     * across values of the column are put before the heading lines.
     */
    public ExtendedString[] getFormattedColumnHeader(int columnNo)
    {
        // Splits the full heading to the column width. In across mode one line per across
        // dimension goes first, holding the value of the column's across index for that dimension,
        // the total text for index 0, or an empty string for a column number below the count of
        // fixed group and break columns. Example: 2 dimensions and a 2-line heading give 4 lines.
        final QMFFormColumn currentColumn = m_arReportColumns[columnNo];
        final QMFFormAcrossIndex currentAcrossContextId = m_aAcrossContexts[columnNo];
        int halign;

        switch (currentColumn.getColumnHeadingAlignment())
        {
            case QMFFormConstants.ALIGN_RIGHT:
                halign = 1;
                break;
            case QMFFormConstants.ALIGN_LEFT:
                halign = -1;
                break;
            default:
                halign = 0;
                break;
        }

        final ExtendedString[] alignedHeader = ExtendedString.makeExtStringArray(StringUtils.splitAndAlignString(currentColumn.getFullColumnHeading(),
                currentColumn.getVisibleColumnWidth(), halign));

        if(m_generator.getAcrossMode())
        {
            final int[] acrossContext = currentAcrossContextId.getIndexArray();

            final QMFFormColumn[] acrossColumns  = m_generator.getAcrossColumns();

            final int acrossLevel        = m_generator.getAcrossDataHolderMap().getOutputDimensionUsed();   
            final int acrossModificators = m_iAcrossModeFixedNumberOfColumns;

            QMFFormEditCodeConstantContainer[] acrossStringElement = new QMFFormEditCodeConstantContainer[acrossLevel];
            QMFFormEditCode[]                 acrossDataRepresentor = new QMFFormEditCode[acrossLevel];

            for (int acrossDim = 0; acrossDim<acrossLevel; acrossDim++)
            {
                acrossStringElement[acrossDim]= new QMFFormEditCodeConstantContainer(acrossColumns[acrossDim].getVisibleColumnWidth(), QMFFormConstants.ALIGN_LEFT, m_session);

                acrossDataRepresentor[acrossDim] = new QMFFormEditCode(acrossStringElement[acrossDim]);
                try
                {
                    acrossDataRepresentor[acrossDim].setEditCode(0);
                    acrossDataRepresentor[acrossDim].prepare();
                }
                catch (QMFFormException e)
                {
                }
            }

            final String[] acrossValues = new String[acrossLevel];
            final String totalString = QMF.getResourceString(m_generator.getLocalizator(), "IDS_QMFFormTotal");

            if (columnNo >= acrossModificators)
            {
                for (int acrossDim = 0; acrossDim<acrossLevel; acrossDim++)
                {
                    if (acrossContext[acrossDim] != 0)
                    {
                        final QMFFormColumnDataHolder valueToScan = m_generator.getAcrossDataHolderMap().getHolder(acrossDim, acrossContext[acrossDim]);
                        acrossValues[acrossDim] = acrossDataRepresentor[acrossDim].format(valueToScan)[0];
                    }
                    else
                    {
                        acrossValues[acrossDim] = totalString;
                    }
                }
            }
            else
            {
                for (int acrossDim = 0; acrossDim<acrossLevel; acrossDim++)
                {
                    acrossValues[acrossDim] = "";
                }
            }

            final ExtendedString[] acrossHeader = ExtendedString.makeExtStringArray(acrossValues);
            final ExtendedString[] result = new ExtendedString[alignedHeader.length + acrossLevel];
            System.arraycopy(acrossHeader, 0, result, 0, acrossLevel);
            System.arraycopy(alignedHeader, 0, result, acrossLevel, alignedHeader.length);
            return result;
        }
        return alignedHeader;
    }

    /**    method return real resulting columns count
     */
    public int getResultingColumnsCount()
    {
        return m_iReportColumnsCount;
    }

    /**
     * Fills the columns array from the generator and sorts it into report order.
     */
    void prepareReorderedColumnsArray(){

        // Same sort as intitialize, but it neither renumbers the columns nor applies the column
        // swapping option.
        final int columnsCount = m_generator.getColumnAmount();
        arrReorderedColumnArray = new QMFFormColumn[columnsCount];

        for(int i = 0; i < columnsCount;i++)
        {
            arrReorderedColumnArray[i] = m_generator.getColumn(i);
        }

        //Bubble sort the columns.
        boolean ok=false;
        while (!ok) 
        {
            QMFFormColumn temp = null;
            ok=true;
            for (int j=0; j<arrReorderedColumnArray.length-1;j++)
            {
                if( arrReorderedColumnArray[ j + 1].less(arrReorderedColumnArray[j], m_generator.getColumnAutoReordering()) )
                {
                    ok=false;
                    temp = arrReorderedColumnArray[ j];
                    arrReorderedColumnArray[ j]=arrReorderedColumnArray[ j + 1];
                    arrReorderedColumnArray[ j + 1]=temp;
                }
            }
        }
    }

    /**
     * Column by position in sorted order, before omitted columns are removed.
     */
    final QMFFormColumn getReorderedColumn(int columnNo){

        return arrReorderedColumnArray[columnNo];
    }


    /**
     * Column by position among the report columns, with block columns repeated in across mode.
     */
    public final QMFFormColumn getReportColumn(int columnNo){

        return m_arReportColumns[columnNo];
    }

    private void prepareSeparatorLines(){

        int                curColTypeID;
        boolean            isHTMLReport;



        // Builds the break separator (dashes) and final separator (equals signs), column by column
        // after each indentation. Columns with codes 117, 100 or 107 get blanks; any other column
        // gets the separator and makes a final summary needed. HTML mode builds table cells
        // instead.
        m_bNeedFinalSummary               = false;
        m_strBreakSeparatorLine   = "";
        m_strFinalSeparatorLine   = "";


        isHTMLReport = isGeneratingHtmlTable();

        if(isHTMLReport)
        {
            m_strBreakSeparatorLine = "<tr>";
            m_strFinalSeparatorLine = "<tr>";
        }


        for(int i = 0; i < m_iReportColumnsCount; i++)
        {
            final QMFFormColumn currentColumn = m_arReportColumns[i];

            curColTypeID = currentColumn.getUsageCode();

            if(!isHTMLReport)
            {
                final String spacer = StringUtils.fillSpaces(m_iReportColumnsIndentations[i]);
                m_strBreakSeparatorLine += spacer;
                m_strFinalSeparatorLine += spacer;
            }

            if(curColTypeID != 117 && curColTypeID != 100 && curColTypeID != 107)
            {
                int breakTextVal = currentColumn.getVisibleColumnWidth();

                if( isHTMLReport)
                {
                    m_strBreakSeparatorLine += "<td><hr size=1></td>";
                    m_strFinalSeparatorLine += "<td><hr></td>";
                }
                else
                {
                    final String dashes = StringUtils.duplicateCharacter('-', breakTextVal);
                    m_strBreakSeparatorLine += dashes;

                    final String dashes2 = StringUtils.duplicateCharacter('=', breakTextVal);
                    m_strFinalSeparatorLine += dashes2;
                }
                m_bNeedFinalSummary = true;
            }
            else
            {
                if( isHTMLReport)
                {
                    m_strBreakSeparatorLine += "<td></td>";
                    m_strFinalSeparatorLine += "<td></td>";
                }
                else
                {
                    final String whiteSpace = StringUtils.fillSpaces(currentColumn.getVisibleColumnWidth());
                    m_strBreakSeparatorLine += whiteSpace;
                    m_strFinalSeparatorLine += whiteSpace;
                }
            }
        }        
    } 

    /**
     * 1 unless preparePages split the report into several horizontal pages.
     */
    public int getHorizontalPagesCount()
    {    
        return m_iHorizontalPagesCount;
    }


    private void preparePages() throws QMFReportException, IOException
    {

        // Sets the report width, then, when the report is paged, decides the horizontal page width
        // and splits the columns over pages. The fixed columns repeat on every page, and columns
        // wider than a page are cut into slices.
        QMFOptions generationOptions = m_session.getOptions();

        int        reportSize = m_generator.getReportWidth();


        m_report.setWidth(reportSize);

        // Without paging the page width stays the whole report width and there is one horizontal
        // page.
        m_iHorizontalPagesCount = 1;
        m_iPageWidth         = m_report.getWidth();
        if (!m_report.isSplittedToPages())
        {
            return;
        }

        m_report.setPageHeaderAndFooterSize(m_generator.getTotalPageHeaderAndFooterSize());

        // The page width option can be replaced by the generator's own character count or by 0,
        // depending on the split type.
        int N_SIZE = generationOptions.getHorizontalPageSize();

        switch (m_generator.getHorizSplitType())
        {
            case 1:
            {
                N_SIZE = m_generator.getNumCharacters();
                break;
            }

            case 2:
            {
                N_SIZE = 0; //Report will not be split to horizontal pages.
                break;
            }
            default:
            {
                ;
            }
        }

        // Width 0 and HTML tables use no horizontal splitting.
        if( N_SIZE == 0 || isGeneratingHtmlTable()) 
        {
            m_report.setHorizontalPagesSizes(null, null, null);
            return;
        }

        Vector splits;
        Vector splitInfo;
        Vector posInfo;

        int sum;         // width used on the current horizontal page
        int fixedWidth;  // width of the fixed columns repeated on each page
        int freeSpace = 0;
        int width = 0;
        int i     = 0;
        // The fixed column count is clamped to the real report column count; NONE (-1) is read as
        // 0. Fixed columns repeat on each horizontal page.
        int fixed = Math.max(0, Math.min(m_generator.getFixedColumns(), m_iReportColumnsCount));

        fixedWidth = 0;
        splits = new Vector();
        splitInfo = new Vector();
        posInfo = new Vector( m_iReportColumnsCount);

        int j;

        // Fixed column widths are summed and their positions recorded first; the first splits
        // entry is the fixed width.
        for (j = 0; j < fixed; j++)
        {
            width = m_iReportColumnsIndentations[j] + m_iReportColumnsWidths[j];
            fixedWidth += width; 
            posInfo.addElement(new Integer(m_iReportColumnsPositions[j]));
        }

        splits.addElement(new Integer( fixedWidth));
        int lobWidth = 0;

        if(m_generator.getLobUsed())
        {
            // A LOB line needs the longest LOB text plus the largest indentation and one more.
            lobWidth = m_outputBundle.getLOBFileTextMaxLength() + m_generator.getMaxColumnIndentation() + 1;
        }

        // The fixed part plus the LOB width must fit on one page, otherwise generation fails with
        // the width that is required.
        if (N_SIZE < fixedWidth + lobWidth)
        {
            throw new QMFReportException( 63, String.valueOf(fixedWidth+lobWidth));
        }

        sum = 0;
        int begin = 0;
        
        for (j = fixed; j < m_iReportColumnsCount; j++)
        {
            width = m_iReportColumnsIndentations[j] + m_iReportColumnsWidths[j];
            freeSpace += width;
            int left = m_iReportColumnsPositions[j];

            posInfo.addElement(new Integer( left));

            // A column that fits is added to the current page. Example: page 80, fixed 20, columns
            // of 30, 25 and 40: 30 and 25 fit (total 75), 40 does not, so page 55 is closed and
            // the 40 starts the next page.
            if(sum + begin + fixedWidth + width <= N_SIZE)
            {
                sum += width;
            } 
            else if (fixedWidth + width > N_SIZE)
            { // column is wider than a page and is split over several pages
                int d = width - m_iReportColumnsIndentations[j];

                while (width > 0)
                {
                    i = N_SIZE - fixedWidth - sum - begin;

                    if (i > width) i = width;

                    sum += i;
                    width -= i;

                    if (width > 0) 
                    {
                        splits.addElement( new Integer(sum));
                        splitInfo.addElement(new Integer( begin));

                        if(fixedWidth > 0) 
                        {
                            begin = 1;
                        }
                        else begin = 0;

                        posInfo.addElement( new Integer( left + d  - width));
                        sum = 0;
                    }
                }
            }
            else
            { 
                // The current page is closed and the column starts a new page.
                splits.addElement( new Integer( sum));
                splitInfo.addElement( new Integer( begin));
                begin = 0;
                sum = width;
            }
        }

        // The last partial page is padded to full size and added, even when the columns already
        // cover the full report width; then blank pages are added until the page space covers it.
        do
        {
            // freeSpace counts the column widths plus the padding added here; blank pages are
            // added until it reaches the report width.
            if (sum < N_SIZE - fixedWidth)
            {
                freeSpace += N_SIZE - fixedWidth - sum;
                sum        = N_SIZE - fixedWidth;
            }

            if (sum != 0)
            {
                splits.addElement(new Integer( sum));
                splitInfo.addElement( new Integer( begin));
                sum = 0;
            }
        } while (freeSpace < reportSize);

        // splits has one more entry than splitInfo because of the leading fixed width; the first
        // count entries of each are copied.
        int count  = splits.size() - 1;           
        int[] sep_horizontalPages = new int[count];
        int[] horizontalPages_contin      = new int[count];

        for (i = 0; i < count; i++)
        {
            sep_horizontalPages[i] = ((Integer)splits.elementAt(i)).intValue();
            horizontalPages_contin[i]      = ((Integer)splitInfo.elementAt(i)).intValue();
        }

        count = posInfo.size();
        int[] newPositions = new int[count];

        for (i = 0; i < count; i++)
        {
            newPositions[i] = ((Integer)posInfo.elementAt(i)).intValue();
        }

        m_report.setHorizontalPagesSizes( sep_horizontalPages, horizontalPages_contin, newPositions);
        // From here headers and footers are formatted to the horizontal page width.
        m_iPageWidth = N_SIZE;
        m_iHorizontalPagesCount = m_report.getHorizPagesCount();
    }

    private void prepareDefaultBreakTexts()
    {
        /* The default break text is a row of asterisks, one more for each
         * lower break level, right-aligned in the break text width.
         */

        String asteriks, cc;

        final int active_breakn = m_generator.getActiveBreaksAmount();
        m_arstrDefaultBreakTexts = new String[active_breakn];
        for (int ii = 0; ii < active_breakn; ii++)
        {
            // Example: 3 active breaks and a break text width of 10 give 7 spaces then 3 asterisks
            // for entry 0, down to 9 spaces and 1 asterisk for entry 2; a width smaller than the
            // asterisk count gives an empty string.
            final int prio = active_breakn - ii;
            asteriks = StringUtils.duplicateCharacter('*', prio);

            if(m_iBreakTextLen - prio >= 0)
            {
                cc = StringUtils.fillSpaces(m_iBreakTextLen - prio) + asteriks;
                m_arstrDefaultBreakTexts[ii] = cc.substring(0, m_iBreakTextLen);
            }
            else
                m_arstrDefaultBreakTexts[ii] = "";
        }
    }

    private String[][] getPageHeaders()
    {
        // With several horizontal pages the generator is told each page number, counting from 1,
        // before its header is formatted; a single page uses number 0 and one header.
        final int blankLinesBeforeHeading = m_generator.getBlankLinesBeforeHeading();
        final int blankLinesAfterHeading  = m_generator.getBlankLinesAfterHeading();
        final String requestedMessage[][] = new String[m_iHorizontalPagesCount][];
        final boolean agregate = m_report.isAutodetectPageWidthForPageHeadersRequiered();
        boolean unicodeActivated = m_session.getOptions().isWideCharactersInReportsActivated();

        String[] buffer;

        if (m_iHorizontalPagesCount != 1)
        { 
            for(int w=0;w<m_iHorizontalPagesCount;w++)
            {
                m_generator.setHorizPageNumber(w + 1);
                buffer  = m_generator.getPageHeadsVector().formatLines( unicodeActivated, m_iPageWidth, 0, 0, agregate);
                requestedMessage[w] = addBlanksToPageHeadersAndFooters( buffer, blankLinesBeforeHeading, blankLinesAfterHeading);
            }
            return requestedMessage;
        }

        m_generator.setHorizPageNumber(0);
        buffer = m_generator.getPageHeadsVector().formatLines( unicodeActivated, m_iPageWidth, 0, 0, agregate);
        requestedMessage[0] = addBlanksToPageHeadersAndFooters( buffer, blankLinesBeforeHeading, blankLinesAfterHeading);

        return requestedMessage;
    }




    private String[][] getPageFooters()
    {
        // Same scheme as getPageHeaders, for footers and the blank lines around them.
        final int blankLinesBeforeFooter = m_generator.getBlankLinesBeforeFooting();
        final int blankLinesAfterFooter  = m_generator.getBlankLinesAfterFooting();
        final String requestedMessage[][] = new String[m_iHorizontalPagesCount][];
        String[] buffer;

        final boolean agregate = m_report.isAutodetectPageWidthForPageHeadersRequiered();

        boolean unicodeActivated = m_session.getOptions().isWideCharactersInReportsActivated();

        if (m_iHorizontalPagesCount != 1)
        {
            for(int w = 0 ; w < m_iHorizontalPagesCount; w++)
            {
                m_generator.setHorizPageNumber(w + 1);
                buffer = m_generator.getPageFootsVector().formatLines( unicodeActivated, m_iPageWidth, 0, 0, agregate);
                requestedMessage[w] = addBlanksToPageHeadersAndFooters( buffer, blankLinesBeforeFooter, blankLinesAfterFooter);
            }
            return requestedMessage;
        }

        m_generator.setHorizPageNumber(0);
        buffer = m_generator.getPageFootsVector().formatLines( unicodeActivated, m_iPageWidth, 0, 0, agregate);
        requestedMessage[0] = addBlanksToPageHeadersAndFooters( buffer, blankLinesBeforeFooter, blankLinesAfterFooter);

        return requestedMessage;
    }





    /* *
     * Adds upCount blank rows before and lowCount blank rows after the given rows.
     */
    private String[] addBlanksToPageHeadersAndFooters(String[] row, int upCount, int lowCount)
    {
        // With no blank lines the given array is returned as is. Example: 2 rows, 1 before and 2
        // after give 5 rows with the originals at 1 and 2.
        if(upCount == 0 && lowCount == 0) return row;

        final int size = row.length + upCount + lowCount;
        final String[] result = new String[ size];

        for(int i = 0; i < upCount; i++)
        {
            result[i] = "";
        }
        for(int i = upCount + row.length; i < size; i++)
        {
            result[i] = "";

        }
        System.arraycopy( row, 0, result, upCount, row.length);
        return result;
    }

    /**
     * Checks whether function names should be included in the column headings.
     */
    private void prepareIncludeUCNamesCondition(){
        // Names are included only when the generator option is on and some generator column,
        // omitted or not, has code 107; the scan stops at the first one.
        if (m_generator.getFuncNameInColumnHeadingForGrouping()) 
        {
            final int columnCount = m_generator.getColumnAmount();
            for(int ij = 0; ij < columnCount; ij++)
            {
                final QMFFormColumn cm     = m_generator.getColumn(ij);
                final int usageCode = cm.getUsageCode();

                if (usageCode ==  107) 
                {
                    m_bIncludeUCNames = true; // include name
                    return ;
                }
            }
        }
        m_bIncludeUCNames = false; // exclude name
    }

    /**
     * Set columns coordinates with respect to column indentations.
     */
    private void prepareColumnsPositions(){
        // Positions are running sums of indentation and width over the sorted columns; omitted
        // columns and code 119 columns get no position and take no space. Example: indentations 2
        // and 3 with widths 10 and 5 put columns at 2 and 15.
        int sum = 0;
        for (int ij = 0; ij < m_iNumberOfColumns ; ij++)							  
        {
            final QMFFormColumn cm = arrReorderedColumnArray[ij];
            if(cm.isOmitFlag() || cm.getUsageCode() == 119) {
                continue;
            }
            sum += cm.getColumnIndentation();
            cm.setColumnPosition(sum);
            sum += cm.getVisibleColumnWidth();
        }

    }

    /**
     * The three methods below pass straight through to the generator.
     */
    public String[] getPageHeader(int horizontalPageID, int verticalPageID, int verticalPagesCount)
    {
        return m_generator.getPageHeader(horizontalPageID, verticalPageID, verticalPagesCount);
    }


    public String[] getPageFooter(int horizontalPageID, int verticalPageID, int verticalPagesCount)
    {
        return m_generator.getPageFooter(horizontalPageID, verticalPageID, verticalPagesCount);
    }

    public int getResultingRowsAmount()
    {
        return m_generator.getResultingRowsAmount();
    }
}
