/*
 * Generates a visual report whose page files live in a ReportFilesBundle, and serves single pages
 * from it. Page counts come from the bundle, and the requested page is kept on the reporter as its
 * current vertical and horizontal page. When a requested page is not ready, resume restarts
 * generation with start() and waits up to five seconds. Then onFinally clears the working flag,
 * decides whether the run is finished and wakes waiters. The second constructor wraps an existing
 * reporter and its bundle without starting a run.
 */
package com.ibm.qmf.taglib.generators;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.asynch.AsynchronousVReportGenerator;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.WebUserOptions;
import com.ibm.qmf.util.DebugTracer;

import java.io.File;

public final class VReportGenerator extends AsynchronousVReportGenerator implements PagedGenerator {
    private boolean m_bIndexRequested = false;

    // synchronization stuff
    private boolean m_bFinished = false;

    /**
     * True while a run is in progress; no page counts as ready until it clears.
     */
    private boolean m_bWorking = true;

    private WebSessionContext.OpCode m_opFinish = null;

    private WebUserOptions m_optionsReport;

    public VReportGenerator(QMFSession qmf, Query query, String sDataTable,
                            VisualReport vroDefinition, int nMode) {
        super(qmf, query, sDataTable, vroDefinition, nMode);
        setSaveOptions(true);
        setResumable(true);
        setGenerationType(1, 2);
    }

    public VReportGenerator(Query query, Reporter reporter) {
        // The reporter's output already exists, so no data table or report definition is passed.
        super(reporter.getQMFSession(), query, null, null, 0);
        setSaveOptions(false);
        setResumable(true);
        setGenerationType(2, 2);
        m_reporter = reporter;
        m_bundle = reporter.getOutputBundle();
        m_state = 5;
        m_bWorking = false;
        // Finished state comes from the reporter, so a completed reporter needs no further run.
        m_bFinished = reporter.hasFinished();
    }

    public void setReportOptions(WebUserOptions op) {
        m_optionsReport = op;
    }

    /** The reporter's session takes the report's options, when it has them. */
    protected Reporter createReporter(QMFSession session, ReportFilesBundle bundle) throws QMFException {
        if (m_optionsReport != null)
            session.setOptions(m_optionsReport);
        return super.createReporter(session, bundle);
    }

    public ReportFilesBundle getReportBundle() {
        // Null until a bundle exists, and then both page counts read as zero.
        return (ReportFilesBundle)m_bundle;
    }

    public int getCountGeneratedPagesRows() {
        if (getReportBundle() != null) {
            return getReportBundle().getVerticalPagesCount();
        }
        return 0;
    }

    public int getCountGeneratedPagesCols() {
        if (getReportBundle() != null) {
            return getReportBundle().getHorizontalPagesCount();
        }
        return 0;
    }

    synchronized public boolean isAnyPaged() {
        return isRowPaged() || isColPaged();
    }

    synchronized public boolean isRowPaged() {
        return !m_bFinished || getCountGeneratedPagesRows() > 1;
    }

    synchronized public boolean isColPaged() {
        // With no rows yet the layout is unknown, so columns are treated as paged.
        return (getCountGeneratedPagesRows() == 0) || (getCountGeneratedPagesCols() > 1);
    }

    final synchronized public boolean isRequestedPageReady() {
        // Pages are never served during a run, only after onFinally clears the working flag.
        return !m_bWorking && (m_bFinished || getCountGeneratedPagesRows() >= getRequestedPageRow());
    }

    final synchronized public File getPage(int nNumberRow, int nNumberCol) {
        int iCountGeneratedPagesRows = getCountGeneratedPagesRows();
        int iCountGeneratedPagesCols = getCountGeneratedPagesCols();
        if (iCountGeneratedPagesRows == 0) return null;

        // A negative or too-large column falls back to the last column.
        if (nNumberCol < 0 || nNumberCol > iCountGeneratedPagesCols)
            nNumberCol = iCountGeneratedPagesCols;

        // Rows from 0 to the count go to the bundle unchanged; a larger row gives the last row
        // only once finished.
        if ((nNumberRow >= 0) && (nNumberRow <= iCountGeneratedPagesRows)) {
            return getReportBundle().getExistingPageFile(nNumberRow, nNumberCol);
        }
        if (m_bFinished) return getReportBundle().getExistingPageFile(
                                                                      iCountGeneratedPagesRows,
                                                                      nNumberCol);
        return null;
    }

    synchronized public File getRequestedPage() {
        return getPage(getRequestedPageRow(), getRequestedPageCol());
    }

    synchronized public boolean requestPage(int nPageRow, int nPageCol) {
        int iCountGeneratedPagesRows = getCountGeneratedPagesRows();
        int iCountGeneratedPagesCols = getCountGeneratedPagesCols();
        m_bIndexRequested = false;
        int iPageCol;
        int iPageRow;

        if (nPageCol == 0) {
            iPageCol = 1;
        } else if (nPageCol < 0) {
            // Before any row exists the last column is unknown, so MAX_VALUE is used.
            if (iCountGeneratedPagesRows > 0)
                iPageCol = iCountGeneratedPagesCols;
            else
                iPageCol = Integer.MAX_VALUE;
        } else
            iPageCol = nPageCol;

        if (nPageRow == 0) {
            iPageRow = 1;
        } else if (nPageRow < 0) {
            // While unfinished, MAX_VALUE keeps the request unready until a run finishes.
            if (m_bFinished)
                iPageRow = iCountGeneratedPagesRows;
            else
                iPageRow = Integer.MAX_VALUE;
        } else
            iPageRow = nPageRow;

        // The reporter holds the requested page, and getRequestedPageRow and getRequestedPageCol
        // read it back from there.
        m_reporter.setCurPageV(iPageRow);
        m_reporter.setCurPageH(iPageCol);

        if (isRequestedPageReady()) {
            // A ready request past the end moves to the last row; with 3 rows finished, row 7
            // becomes row 3.
            if (iPageRow > iCountGeneratedPagesRows)
                m_reporter.setCurPageV(iCountGeneratedPagesRows);
            return true;
        }
        // if there is no such page, resume generation
        resume();
        return false; // needs waiting
    }

    synchronized public int getRequestedPageRow() {
        return m_reporter.getCurPageV();
    }

    synchronized public int getRequestedPageCol() {
        return m_reporter.getCurPageH();
    }

    synchronized public void requestIndex() {
        m_bIndexRequested = true;
    }

    synchronized public boolean isIndexRequested() {
        return m_bIndexRequested;
    }

    synchronized public void resume() {
        m_bWorking = true;
        // Clearing finished lets a new run start; join's wait releases this monitor so onFinally
        // can run.
        m_bFinished = false;
        start();
        join(5000);
    }

    public synchronized void join(long millis) {
        long start = System.currentTimeMillis();
        // Otherwise returns after millis or the first notify, then logs the wait in seconds.
        if (m_bFinished || isRequestedPageReady()) return;

        try {
            this.wait(millis);
        } catch (InterruptedException ie) {}

        float sleepTime = ((float)(System.currentTimeMillis() - start)) / 1000;
        DebugTracer.errPrintln("[Profiler]Join time (waiting for finish) is:" + sleepTime
                               + " seconds");
    }

    public synchronized boolean isFinished() {
        return m_bFinished;
    }

    synchronized protected void onFinally(boolean bGenerationCompletedSuccessfully) {
        if (bGenerationCompletedSuccessfully) {
            setGenerationType(2, 2);
            // Only a successful run can mark the report finished; a failed run leaves it
            // unfinished but no longer working.
            m_bFinished = (m_updated >= 0) || m_reporter.hasFinished();
        }
        m_bWorking = false;
        DebugTracer.outPrintln("Notifying waiting threads.");
        super.onFinally(bGenerationCompletedSuccessfully);
        // Waiters wake only after the superclass has done its own handling.
        notifyAll();
    }

    public boolean generateAll() {
        // Returns true only when already finished; otherwise changes the generation type and
        // restarts, and the caller waits.
        if (m_bFinished) return true;
        setGenerationType(4, 2);
        resume();
        return false;
    }

    public synchronized WebSessionContext.OpCode getOnFinish() {
        // Hands out the finish action once and clears it.
        WebSessionContext.OpCode op = m_opFinish;
        m_opFinish = null;
        return op;
    }

    public void setOnFinish(WebSessionContext.OpCode op) {
        m_opFinish = op;
    }
}
