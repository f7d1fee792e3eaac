/*
 * Drives the display and navigation of a procedure's report output. doStartTagDisplay reads the
 * active ProcedureResult's files bundle and report listener and publishes request attributes for
 * either an index view or one report page, with the page URL and which navigation buttons are
 * enabled. doAfterJspIncluded clears the flags, state and URL once the JSP has used them.
 * doFormProcess turns the pressed navigation button into a requestPage or requestIndex call on the
 * listener, which keeps the current position between requests.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public class ProcedureOutputTag extends BaseTag implements NameSpace, UI, FormProcessor {
	private static final String DEFAULT_NAME = "procout";

	protected void doClean() {
		super.doClean();
		setName(DEFAULT_NAME);
	}

	private static final String ANY_PAGED_ATTR = "$anypaged";
	private static final String ROW_PAGED_ATTR = "$rowpaged";
	private static final String COL_PAGED_ATTR = "$colpaged";

	private static final String NEXT_ENABLED_ATTR = "$pnext.enabled";
	private static final String PREV_ENABLED_ATTR = "$pprev.enabled";
	private static final String RIGHT_ENABLED_ATTR = "$pright.enabled";
	private static final String LEFT_ENABLED_ATTR = "$pleft.enabled";

	private static final String PAGE_ROW_ATTR = "$pagerow";
	private static final String PAGE_COL_ATTR = "$pagecol";

	private static final String STATE_ATTR = "$state";
	private static final String STATE_REPORT = "report";
	private static final String STATE_INDEX = "index";
	private static final String PAGE_ROWS_COUNT_ATTR = "$prows";
	private static final String PAGE_COLS_COUNT_ATTR = "$pcols";
	private static final String FULL_PAGE_NO_ATTR = "$fullpageno";

	/**
	 * MessageFormat pattern for the index grid's switch buttons; with arguments "2" and "3" it
	 * yields "$2.3.switch".
	 */
	private static final String SWITCH_ATTRS = "${0}.{1}.switch";
	private static final String URL_ATTR = "$url";

	public ProcedureOutputTag() {
		super();
		setName(DEFAULT_NAME);
	}

	public String getJspName() {
		return "ProcedureOutputUI";
	}

	public int doStartTagDisplay() throws ServletException, IOException {
		// The active document is looked up by its class, which is loaded once and cached in the
		// static field below.
		ProcedureResult out = (ProcedureResult) getActiveDocument(
				procedureResultClass == null ? (procedureResultClass = loadClass("com.ibm.qmf.taglib.proc.ProcedureResult")) : procedureResultClass);
		FilesBundle bundle = out.getProcedureResultsBundle();
		ProcedureReportGenerationListener reporter = out.getProcedureReportListener();

		// Without a results bundle there is nothing to show, so the body is skipped.
		if (bundle == null) {
			return SKIP_BODY;
		}

		boolean isAnyPaged = (reporter != null && reporter.isSplittedToPages());
		// These checks run only when isAnyPaged is true, which also guarantees the reporter is not
		// null.
		boolean isRowPaged = isAnyPaged ? reporter.isSplittedToVerticalPages() : false;
		boolean isColPaged = isAnyPaged ? reporter.isSplittedToHorizontalPages() : false;

		setRequestAttribute(ANY_PAGED_ATTR, isAnyPaged);
		setRequestAttribute(ROW_PAGED_ATTR, isRowPaged);
		setRequestAttribute(COL_PAGED_ATTR, isColPaged);

		boolean indexMode = false;

		// An index request is honoured only when the output is actually split into pages.
		if (isAnyPaged) {
			if (reporter.isIndexRequested()) {
				indexMode = true;
			}
		}

		if (indexMode) {
			setRequestAttribute(STATE_ATTR, STATE_INDEX);

			int requestedPageRow = reporter.getRequestedPageRow();
			int requestedPageCol = reporter.getRequestedPageCol();
			int pageRowsCount = reporter.getPageRowsCount();
			int pageColsCount = reporter.getPageColsCount();

			// The counts are published plus one because doFormProcess loops while i is less than
			// this value; with 3 rows it publishes 4, and the loop covers rows 1 to 3.
			setRequestAttribute(PAGE_ROWS_COUNT_ATTR, pageRowsCount + 1);
			setRequestAttribute(PAGE_COLS_COUNT_ATTR, pageColsCount + 1);

			// With a single column the page number is just the row; otherwise it is "row(col)",
			// for example "2(3)", the form the $pagego branch parses back.
			if (pageColsCount == 1) {
				setRequestAttribute(FULL_PAGE_NO_ATTR, requestedPageRow);
			} else {
				setRequestAttribute(FULL_PAGE_NO_ATTR, String.valueOf(requestedPageRow) + '(' + String.valueOf(requestedPageCol) + ')');
			}
		} else {
			setRequestAttribute(STATE_ATTR, STATE_REPORT);

			File item = null;
			if (isAnyPaged) {
				int requestedPageRow = reporter.getRequestedPageRow();
				int requestedPageCol = reporter.getRequestedPageCol();
				int pageRowsCount = reporter.getPageRowsCount();
				int pageColsCount = reporter.getPageColsCount();

				// Positions are 1-based; on row 1 of 3, previous is disabled and next is enabled,
				// and the same logic applies to columns.
				setRequestAttribute(PREV_ENABLED_ATTR, requestedPageRow > 1);
				setRequestAttribute(NEXT_ENABLED_ATTR, requestedPageRow < pageRowsCount);
				setRequestAttribute(LEFT_ENABLED_ATTR, requestedPageCol > 1);
				setRequestAttribute(RIGHT_ENABLED_ATTR, requestedPageCol < pageColsCount);

				setRequestAttribute(PAGE_ROW_ATTR, requestedPageRow);
				setRequestAttribute(PAGE_COL_ATTR, requestedPageCol);

				// The page file is picked from the listener's stored arrays using the requested
				// row and column.
				item = reporter.getRequestedPage();
			} else {
				// Unpaged output shows the bundle's primary file.
				item = bundle.getPrimaryFile();
			}
			setRequestAttribute(URL_ATTR, bundle.getAbsoluteURL(item));
		}

		return EVAL_BODY_INCLUDE;
	}

	public void doAfterJspIncluded() {
		removeRequestAttribute(ANY_PAGED_ATTR);
		removeRequestAttribute(ROW_PAGED_ATTR);
		removeRequestAttribute(COL_PAGED_ATTR);

		removeRequestAttribute(NEXT_ENABLED_ATTR);
		removeRequestAttribute(PREV_ENABLED_ATTR);
		removeRequestAttribute(LEFT_ENABLED_ATTR);
		removeRequestAttribute(RIGHT_ENABLED_ATTR);

		removeRequestAttribute(STATE_ATTR);
		removeRequestAttribute(URL_ATTR);
	}

	public void doFormProcess() {
		try {
			ProcedureResult out = (ProcedureResult) getActiveDocument(
					procedureResultClass == null ? (procedureResultClass = loadClass("com.ibm.qmf.taglib.proc.ProcedureResult")) : procedureResultClass);
			FilesBundle bundle = out.getProcedureResultsBundle();
			ProcedureReportGenerationListener reporter = out.getProcedureReportListener();

			// Paging needs the listener, so without one no button is handled.
			if (bundle == null || reporter == null) {
				return;
			}

			// Each branch clears the pressed button's session attribute and then moves the
			// position; requestPage clamps values that fall outside the saved pages.
			if (isButtonPressed("$pnext")) {
				removeSessionAttribute("$pnext");
				reporter.requestPage(reporter.getRequestedPageRow() + 1, reporter.getRequestedPageCol());
			} else if (isButtonPressed("$plast")) {
				removeSessionAttribute("$plast");
				// A row of -1 makes requestPage jump to the last row.
				reporter.requestPage(-1, reporter.getRequestedPageCol());
			} else if (isButtonPressed("$pprev")) {
				removeSessionAttribute("$pprev");
				reporter.requestPage(reporter.getRequestedPageRow() - 1, reporter.getRequestedPageCol());
			} else if (isButtonPressed("$pfirst")) {
				removeSessionAttribute("$pfirst");
				reporter.requestPage(1, reporter.getRequestedPageCol());
			} else if (isButtonPressed("$pleft")) {
				removeSessionAttribute("$pleft");
				reporter.requestPage(reporter.getRequestedPageRow(), reporter.getRequestedPageCol() - 1);
			} else if (isButtonPressed("$pright")) {
				removeSessionAttribute("$pright");
				reporter.requestPage(reporter.getRequestedPageRow(), reporter.getRequestedPageCol() + 1);
			} else if (isButtonPressed("$pleftmost")) {
				removeSessionAttribute("$pleftmost");
				reporter.requestPage(reporter.getRequestedPageRow(), 1);
			} else if (isButtonPressed("$prightmost")) {
				removeSessionAttribute("$prightmost");
				// A column of -1 makes requestPage jump to the last column.
				reporter.requestPage(reporter.getRequestedPageRow(), -1);
			} else if (isButtonPressed("$pindex")) {
				removeSessionAttribute("$pindex");
				reporter.requestIndex();
			} else if (isButtonPressed("$pagego")) {
				removeSessionAttribute("$pagego");
				// With one column the entered page number is read as an integer, defaulting to 1.
				if (reporter.getPageColsCount() == 1) {
					reporter.requestPage(findAttribute(FULL_PAGE_NO_ATTR, 1), 1);
				} else {
					// page number is given as "row(col)"
					String pageNoInfo = findAttribute(FULL_PAGE_NO_ATTR, "");
					// For "4(2)", pos is 1, the row parses as 4, "2)" is cut at ')' to "2", and
					// column 2 is requested; text without '(' is read as a row in column 1.
					int pos = pageNoInfo.indexOf('(');
					if (pos < 0) {
						reporter.requestPage(StringUtils.parseInt(pageNoInfo, 1), 1);
					} else {
						int pageRow = StringUtils.parseInt(pageNoInfo.substring(0, pos), 1);
						String pageColStr = pageNoInfo.substring(pos + 1);
						pos = pageColStr.indexOf(')');
						if (pos >= 0) {
							pageColStr = pageColStr.substring(0, pos);
						}
						int pageCol = StringUtils.parseInt(pageColStr, 1);
						reporter.requestPage(pageRow, pageCol);
					}
				}
			} else {
				// pc holds the published row count plus one and pr the column count plus one; both
				// default to 0, which leaves the loop empty.
				int pc = findAttribute(PAGE_ROWS_COUNT_ATTR, 0);
				int pr = findAttribute(PAGE_COLS_COUNT_ATTR, 0);

				// Scans the index grid's switch buttons; the first pressed one selects that page
				// and ends processing.
				for (int i = 1; i < pc; i++) {
					for (int j = 1; j < pr; j++) {
						String name = MessageFormat.format(SWITCH_ATTRS, String.valueOf(i), String.valueOf(j));
						if (isButtonPressed(name)) {
							removeSessionAttribute(name);
							reporter.requestPage(i, j);
							return;
						}
					}
				}
			}
		} catch (Exception xc) {
			// Any failure during navigation goes to processException instead of propagating.
			processException(xc);
		}
	}

	/**
	 * Converts a missing class into a NoClassDefFoundError.
	 */
	static Class loadClass(String name) { try { return Class.forName(name); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }}

	/**
	 * Filled on the first lookup of the ProcedureResult class.
	 */
	private static Class procedureResultClass;
}
