/*
 * Runs a form report and, when the session options ask for split pages in separate files, tracks
 * the page files as they appear so a caller can show one page while generation continues. A
 * listener records each finished row of pages and calls checkSuspend. That call wakes threads
 * waiting in join once the requested row exists, and blocks the generating thread once it is one
 * row past it. Callers use requestPage, then join while isRequestedPageReady is false, then
 * getRequestedPage. All counters are shared under this object's monitor.
 */
package com.ibm.qmf.taglib.generators;

import com.ibm.qmf.qmflib.ObjectWithQMFSession;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFReportGenerationAdapter;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.asynch.AsynchronousReportGenerator;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.WebUserOptions;
import com.ibm.qmf.util.DebugTracer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

public final class ReportGenerator extends AsynchronousReportGenerator implements PagedGenerator {
    /**
     * Rows written so far; zero means no page file exists yet, which several checks read as
     * "layout still unknown".
     */
    private int m_iCountGeneratedPagesRows = 0;

    /**
     * Widest row seen; starts at one so column clamping has a value before the first row arrives.
     */
    private int m_iCountGeneratedPagesCols = 1;

    /**
     * One File array per finished row, so row n, column c is element n - 1, index c - 1.
     */
    private final Vector m_vctPages = new Vector();

    /**
     * One-based; may hold Integer.MAX_VALUE to mean the last page before its number is known.
     */
    private int m_iRequestedPageRow = 1;

    private int m_iRequestedPageCol = 1;

    private boolean m_bIndexRequested = false;
    private WebUserOptions m_optionsReport;

    // synchronization stuff
    private boolean m_bSuspended = false;

    private boolean m_bFinished = false;

    /**
     * While set, checkSuspend never blocks, so generation runs to the end.
     */
    private boolean m_bRequestAll = false;

    private WebSessionContext.OpCode m_opFinish = null;

    /**
     * Decided in onBeforeGeneration; when false, getPage always returns null.
     */
    private boolean m_bPaged = false;

    public ReportGenerator(Query query, QMFForm frm, String sDataTable, int nMode) {
        // The form must also be an ObjectWithQMFSession, or the cast throws ClassCastException.
        super(((ObjectWithQMFSession) frm).getSession(), query, frm, sDataTable, false,
              nMode);
        setSaveOptions(true);
        setGenerationType(1, 2);
    }

    public void setReportOptions(WebUserOptions op) {
        m_optionsReport = op;
    }

    protected void modifyGeneratorSession(QMFSession qmf) {
        qmf.setOptions(m_optionsReport);
    }

    protected final void onBeforeGeneration() {
        super.onBeforeGeneration();
        QMFOptions op = m_generator.getSession().getOptions();
        // Paging needs both options; split pages without separate files leave this false.
        m_bPaged = op.isSplitToPages() && op.isCreateSeparatedFileForPage();
        if (m_bPaged) m_generator.setReportGenerationListener(new ReportListener(this));
        op.setReportNulls("-");
    }

    protected synchronized void onFinally(boolean bGenerationCompletedSuccessfully) {
        // Set before notifyAll so threads woken in join see the run as finished.
        m_bFinished = true;
        this.notifyAll();
        super.onFinally(bGenerationCompletedSuccessfully);
    }

    public int getCountGeneratedPagesRows() {
        return m_iCountGeneratedPagesRows;
    }

    public int getCountGeneratedPagesCols() {
        return m_iCountGeneratedPagesCols;
    }

    synchronized public boolean isAnyPaged() {
        return m_bPaged && (isRowPaged() || isColPaged());
    }

    synchronized public boolean isRowPaged() {
        // While running, more rows may come, so rows count as paged until the final count shows
        // one.
        return m_bPaged && (!m_bFinished || m_iCountGeneratedPagesRows > 1);
    }

    synchronized public boolean isColPaged() {
        // Before the first row the column count is unknown, so columns are assumed paged.
        return m_bPaged && (m_iCountGeneratedPagesRows == 0 || m_iCountGeneratedPagesCols > 1);
    }

    final synchronized public boolean isRequestedPageReady() {
        return m_bPaged
               && (m_bFinished || (!m_bRequestAll && m_iCountGeneratedPagesRows >= m_iRequestedPageRow));
    }

    final synchronized public File getPage(int nNumberRow, int nNumberCol) {
        if (!m_bPaged) return null;

        if (m_iCountGeneratedPagesRows == 0) return null;

        // A negative or too-large column falls back to the last one; with 2 columns, column 7
        // gives column 2.
        if (nNumberCol < 0 || nNumberCol > m_iCountGeneratedPagesCols)
            nNumberCol = m_iCountGeneratedPagesCols;

        if (nNumberRow < 0)
            if (m_bFinished)
                return ((File[])m_vctPages.lastElement())[nNumberCol - 1];
            else
                return null;
        if (nNumberRow <= m_iCountGeneratedPagesRows)
            return ((File[])m_vctPages.elementAt(nNumberRow - 1))[nNumberCol - 1];
        // A row past the end gives the last page once finished; with 3 rows, row 5 returns row 3.
        if (m_bFinished)
            return ((File[])m_vctPages.lastElement())[nNumberCol - 1];
        return null; // error..
    }

    synchronized public File getRequestedPage() {
        return getPage(getRequestedPageRow(), getRequestedPageCol());
    }

    synchronized public boolean requestPage(int nPageRow, int nPageCol) {
        m_bIndexRequested = false;
        if (nPageCol == 0) {
            m_iRequestedPageCol = 1;
        } else if (nPageCol < 0) {
            // With no rows yet the last column is unknown, so MAX_VALUE is stored and
            // getRequestedPageCol clamps it later.
            if (m_iCountGeneratedPagesRows > 0)
                m_iRequestedPageCol = m_iCountGeneratedPagesCols;
            else
                m_iRequestedPageCol = Integer.MAX_VALUE;
        } else if (nPageCol > m_iCountGeneratedPagesCols && m_iCountGeneratedPagesRows > 0) {
            m_iRequestedPageCol = nPageCol;
        } else
            m_iRequestedPageCol = nPageCol;
        if (nPageRow == 0)
            m_iRequestedPageRow = 1;
        else if (nPageRow < 0)
            if (m_bFinished)
                m_iRequestedPageRow = m_iCountGeneratedPagesRows;
            else
                m_iRequestedPageRow = Integer.MAX_VALUE;
        else
            m_iRequestedPageRow = nPageRow;
        // if there is no such page, resume generation
        if (!isRequestedPageReady()) {
            resume();
            return false; // needs waiting
        }

        // Requesting the newest row lets generation write one row ahead: request 2 with 2 rows
        // lets row 3 appear, then checkSuspend blocks since 3 > 2.
        if ((m_iCountGeneratedPagesRows == m_iRequestedPageRow) && !m_bFinished) resume();
        return true;
    }

    synchronized public int getRequestedPageRow() {
        if (m_bFinished && m_iRequestedPageRow > m_iCountGeneratedPagesRows)
            m_iRequestedPageRow = m_iCountGeneratedPagesRows;
        return m_iRequestedPageRow;
    }

    synchronized public int getRequestedPageCol() {
        if (m_iRequestedPageCol > m_iCountGeneratedPagesCols && m_iCountGeneratedPagesRows > 0)
            m_iRequestedPageCol = m_iCountGeneratedPagesCols;
        return m_iRequestedPageCol;
    }

    synchronized public void requestIndex() {
        m_bIndexRequested = true;
    }

    synchronized public boolean isIndexRequested() {
        return m_bIndexRequested;
    }

    synchronized private void suspend() {
        // Waiters are woken first so they can pick up the page just written.
        this.notifyAll();
        m_bSuspended = true;
        try {
            // block the generating thread until resume() is called
            this.wait();
        } catch (InterruptedException ie) {}
    }

    synchronized private void resume() {
        if (m_bFinished) return;
        if (m_bSuspended) {
            // Leaving a suspension restarts the start time, so elapsed time counts from the
            // resume.
            setStartTime(new Date());
        }
        this.notifyAll();
        m_bSuspended = false;
    }

    public void join(long millis) {
        DebugTracer.errPrintln("paged=" + m_bPaged);
        synchronized (this) {
            // Otherwise waits at most millis and returns on the first notify, so callers must
            // check readiness again.
            if (m_bFinished || isRequestedPageReady()) return;
            try {
                DebugTracer.errPrintln("RG.joining");
                this.wait(millis);
                DebugTracer.errPrintln("RG end of join");
            } catch (InterruptedException ie) {}
        }
    }

    public synchronized boolean isFinished() {
        return m_bFinished;
    }

    private synchronized void checkSuspend() {
        if (m_bFinished) {
            m_bRequestAll = false;
            DebugTracer.errPrintln("ReportGenerator.Notifying (bFinished)...");
            this.notifyAll();
            DebugTracer.errPrintln("Notified!");
            return;
        }
        if (m_bRequestAll) return;
        if (m_iCountGeneratedPagesRows >= m_iRequestedPageRow) {
            DebugTracer.errPrintln("ReportGenerator.Notifying...");
            this.notifyAll();
        }
        // Blocks only once a row beyond the request exists, keeping one row of look-ahead.
        if (m_iCountGeneratedPagesRows > m_iRequestedPageRow) suspend();
        DebugTracer.errPrintln("End of checkSuspend");
    }

    public boolean generateAll() {
        if (m_bFinished) return true;
        m_bRequestAll = true;
        resume();
        return false;
    }

    public synchronized WebSessionContext.OpCode getOnFinish() {
        // The finish action is handed out once; later calls return null until setOnFinish runs.
        WebSessionContext.OpCode op = m_opFinish;
        m_opFinish = null;
        return op;
    }

    public void setOnFinish(WebSessionContext.OpCode op) {
        m_opFinish = op;
    }

    static class ReportListener extends QMFReportGenerationAdapter {
        private final ReportGenerator owner;

        ReportListener(ReportGenerator n) {
            super();
            owner = n;
        }

        public void onVerticalPageFinished(int nRow, File[] arrFiles, boolean bLastCol) {
            // Written from the generating thread under the owner's lock, before checkSuspend is
            // entered.
            synchronized (owner) {
                // Columns keep the maximum row width; rows take the listener's row number rather
                // than counting calls.
                owner.m_vctPages.addElement(arrFiles);
                owner.m_iCountGeneratedPagesCols = Math.max(owner.m_iCountGeneratedPagesCols,
                                                            arrFiles.length);
                owner.m_iCountGeneratedPagesRows = nRow;
            }
            // Runs after the lock is released; checkSuspend takes the monitor itself and may block
            // this thread before super runs.
            owner.checkSuspend();
            super.onVerticalPageFinished(nRow, arrFiles, bLastCol);
        }
    }

}
