package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.util.DebugTracer;

import java.util.Hashtable;

/** Generates a report in a single format from one Generator. Subclasses define how pages are started, ended and filled. */
public class BaseConsumer extends Consumer {

    /**
     * When true the consumer serves an interactive session rather than a batch run; only stored
     * here, subclasses read it.
     */
    protected boolean     m_bInteractiveMode = false;

    /**
     * Current page number; stays 0 until a subclass advances it, and it is used in page file names
     * by createPageWriters.
     */
    protected int m_iPage = 0;
    
    // Templates set through setConsumerTemplate, keyed by template id
    protected Hashtable m_htHtmlTemplates;

    protected Generator   m_generator;
    protected Producer    m_producer;
    protected ReporterAgent  m_reporter;
    protected ReportFilesBundle m_bundle;
    /**
     * Rows still free on the current page; the default isSpaceOnPage stops filling once this
     * reaches 0 or goes below.
     */
    protected int         m_iRowsLeftOnPage;
    
    BaseConsumer(Generator generator, Producer producer, ReporterAgent reporter,
                 ReportFilesBundle bundle) {
        m_generator = generator;
        m_producer = producer;
        m_reporter = reporter;
        m_bundle = bundle;
        
        m_htHtmlTemplates = new Hashtable();
    }
    
    protected boolean needToStartPage() {
        return false;
    }
    
    protected boolean needToEndPage() throws QMFException {
        return false;
    }
    
    // Is called before the rows are fetched; scanNumber is 1-based
    protected void startWork(int scanNumber) throws QMFException {
    }
    
    protected void endWork() throws QMFException {
    }
    
    protected void startPage() throws QMFException {
        startPage(false);
    }
    
    protected void startPage(boolean dataBlockExists) throws QMFException {
    }
    
    protected void endPage() throws QMFException {
    }
    
    protected void printDataBlockHeading() throws QMFException {
    }
    
    protected boolean isSpaceOnPage() throws QMFException {
        return m_iRowsLeftOnPage > 0;
    }

    // If the generator has no data, the following sequence of calls is executed:  
    //        startWork, startPage(true), producer.getDataBlockHeading, printDataBlockHeading,
    //        producer.getDataBlock, printDataBlock, endPage, endWork 
    private void createEmptyReport() throws QMFException {
        // Always reported as scan 1, because an empty report is only built on the first scan.
        startWork(1);
        startPage(true);
        DataBlock block;
        // The heading is fetched before printDataBlockHeading even if it is null, so the producer
        // stays in step with the printed sequence.
        m_producer.getDataBlockHeading();
        printDataBlockHeading();
        block = m_producer.getDataBlock();
        if (block != null)
            printDataBlock(block);
        endPage();
        endWork();
    }
    
    void generateReport(int scanNumber, int pageCount) throws QMFException {
        // Called before every scan, including the first, so isEndOfData below reflects the rewound
        // generator.
        m_generator.prepareForSecondScan();
        // Only the first scan builds an empty report; later scans with no data just fall through
        // and call startWork and endWork.
        if (scanNumber <= 1 && m_generator.isEndOfData()) {
            createEmptyReport();
            return;
        }
        
        startWork(scanNumber);
        int pageNumber = getPageNumber();
        while (!m_generator.isEndOfData()) {
            // -1 means no page limit; any other non-positive count stops generation
            if (pageCount != -1) {
                // A zero or negative count, or passing the last allowed page, ends the loop
                // without ending the current page.
                if (pageCount <= 0 || pageNumber > pageCount)
                    break;
            }
            if (needToStartPage()) {
                startPage();
                // Re-read after startPage because the subclass may advance m_iPage there.
                pageNumber = getPageNumber();
            }
            // The block heading is written at most once per page, before the first block on it.
            boolean isBlocksHeadingWritten = false;
            for (; isSpaceOnPage() && !m_generator.isEndOfData(); ) {
                if (!isBlocksHeadingWritten) {
                    if (m_producer.getDataBlockHeading() != null)
                        printDataBlockHeading();
                    isBlocksHeadingWritten = true;
                }
                DataBlock block = m_producer.getDataBlock();
                if (block != null)
                    printDataBlock(block);
                // Consumer-owned records are drained first; the generator advances only when none
                // are left.
                if (hasMoreConsumerRecords()) {
                    onNextConsumerRecord();
                } else {
                    try {
                        m_generator.getNextValue();
                    }
                    catch(Exception e) {
                        DebugTracer.outPrintStackTrace(e);
                        // Non-QMF failures are wrapped with code 10 so callers only ever see
                        // QMFException.
                        if (e instanceof QMFException)
                            throw (QMFException)e;
                        else
                            throw new QMFException(10, e);
                    }
                    onNextGeneratorRecord();
                }
            }
            if (needToEndPage()) {
                endPage();
                // Predicts the next page number before startPage updates m_iPage, so the page
                // limit test sees it.
                pageNumber = getPageNumber() + 1;
            }
        }
        endWork();
    }
    
    int getPageNumber() {
        return m_iPage;
    }
    
    int getPageNumber(QMFCombiningResultSetIndex rsIndex) {
        return 1;
    }
    
    
    void printDataBlock(DataBlock block) throws QMFException {
    }
    
    void setConsumerTemplate(int key, String label)  {
        // A later call with the same key replaces the earlier template.
        m_htHtmlTemplates.put(new Integer(key), label);
    }
    
    void setInteractiveMode(boolean interactiveMode) {
        m_bInteractiveMode = interactiveMode;
    }
    
    
    protected String getConsumerTemplate(int label) {
    	return (String)m_htHtmlTemplates.get(new Integer(label));
    }

    QMFCombiningResultSetIndex getPageStartRow(int page) {
        return QMFCombiningResultSetIndex.wrapInt(0);
    }
    
    public static String getLangDir(QMFSession session) {
        // A UI direction of 1 gives left-to-right; any other value gives right-to-left.
        return 1 == session.getOptions().getRealUIDirection() ? "dir=ltr" : "dir=rtl";
    }
    
    void destroyStructures() {
    }

    // to be overridden in consumers that have records of their own besides the generator's
    boolean hasMoreConsumerRecords() {
        return false;
    }
    
    // to be overridden in consumers that have records of their own besides the generator's;
    // called instead of advancing the generator while hasMoreConsumerRecords returns true
    void onNextConsumerRecord() {
    }
    
    // to be overridden in consumers that have records of their own besides the generator's;
    // called after the generator has advanced. Default implementation does nothing
    void onNextGeneratorRecord()
    {
    }


}
