/*
 * Collects the report pages saved during generation, one File array per vertical page, where each
 * element is a horizontal page. It also keeps a 1-based requested row and column and an index
 * flag, which ProcedureOutputTag reads and changes across requests.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.qmflib.QMFReportGenerationAdapter;

import java.io.File;
import java.util.Vector;

public class ProcedureReportGenerationListener extends QMFReportGenerationAdapter {
	/**
	 * Rows are stored in the order their vertical pages finish.
	 */
	private final Vector m_vctPages /* Vector(File[]) */= new Vector();
	private int m_iRequestedPageRow = 1;
	private int m_iRequestedPageCol = 1;
	private boolean m_bIndexRequested = false;

	public ProcedureReportGenerationListener() {
		super();
	}

	/**
	 * Only pages that were actually saved are recorded.
	 */
	public void onVerticalPageFinished(int pagesCount, File[] pages, boolean didSave) {
		if (didSave) {
			m_vctPages.addElement(pages);
		}
		super.onVerticalPageFinished(pagesCount, pages, didSave);
	}

	public int getPageRowsCount() {
		return m_vctPages.size();
	}

	public int getPageColsCount() {
		int pc = m_vctPages.size();
		// The column count comes from the first row and is 1 when nothing has been saved.
		return pc == 0 ? 1 : ((File[]) m_vctPages.elementAt(0)).length;
	}

	/**
	 * A value of 0 becomes 1, and a negative or too-large value becomes the last one; with 5 rows,
	 * both 9 and -1 become 5. Any page request leaves index mode.
	 */
	public void requestPage(int row, int col) {
		int pc = m_vctPages.size();

		if (row == 0) {
			row = 1;
		} else if (row < 0 || row > pc) {
			row = pc;
		}
		m_iRequestedPageRow = row;

		pc = getPageColsCount();
		if (col == 0) {
			col = 1;
		} else if (col < 0 || col > pc) {
			col = pc;
		}
		m_iRequestedPageCol = col;

		m_bIndexRequested = false;
	}

	public void requestIndex() {
		m_bIndexRequested = true;
	}

	public boolean isIndexRequested() {
		return m_bIndexRequested;
	}

	public int getRequestedPageRow() {
		return m_iRequestedPageRow;
	}

	public int getRequestedPageCol() {
		return m_iRequestedPageCol;
	}

	public boolean isRequestedPageReady() {
		return true;
	}

	public File getRequestedPage() {
		return getPage(m_iRequestedPageRow, m_iRequestedPageCol);
	}

	public File getPage(int row, int col) {
		// Converts the 1-based position to array indexes; an out-of-range position throws.
		return ((File[])m_vctPages.elementAt(row - 1))[col - 1];
	}

	/**
	 * Output counts as paged when it has more than one row, or one row with several columns.
	 */
	public boolean isSplittedToPages() {
		int pc = m_vctPages.size();
		if (pc == 0) {
			return false;
		} else if (pc == 1) {
			return ((File[]) m_vctPages.elementAt(0)).length > 1;
		} else {
			return true;
		}
	}

	public boolean isSplittedToVerticalPages() {
		int pc = m_vctPages.size();
		return pc > 1;
	}

	public boolean isSplittedToHorizontalPages() {
		int pc = m_vctPages.size();
		if (pc == 0) {
			return false;
		} else {
			return ((File[]) m_vctPages.elementAt(0)).length > 1;
		}
	}
}
