/*
 * Shows the progress of the active document's asynchronous generator as a JSP tag, and turns
 * paging buttons posted from that page into page requests on the generator. On display it reads
 * the generator's state while holding the generator's lock. In external mode it publishes request
 * attributes for paging, the result URL, the page index or an error; in internal mode it publishes
 * the elapsed time and sends a refresh header while work is executing. The JSP reads these
 * attributes, and doAfterJspIncluded removes most of them afterwards. doFormProcess handles one
 * pressed button per request and, for some buttons, waits up to 5000 ms for the generator.
 */
package com.ibm.qmf.taglib.generators;

import com.ibm.qmf.qmflib.asynch.AsynchronousGenerator;
import com.ibm.qmf.qmflib.asynch.AsynchronousInfo;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.MessageTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;

/**
 * This class corresponds appropriate tag in tld file.
 * 
 * Associated JSP page name: "GenerationProgressUI".
 * 
 */
public class GenerationProgressTag extends BaseTag implements NameSpace, UI,
		FormProcessor {

	private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Group\n"
			+ "5625-DB2\n"
			+ "5724-E86\n"
			+ "(c) Copyright Example Group 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Sample Labs, Inc. 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Group.";

	/**
	 * Tag name used by the constructor and restored by doClean.
	 */
	private static final String DEFAULT_NAME = "progress";

	/**
	 * Request attribute names read by the JSP; the MODE_ and STATE_ constants are values of $mode
	 * and $state, not names.
	 */
	private final static String MODE_ATTR = "$mode";
	private final static String MODE_EXT = "external";
	private final static String MODE_INT = "internal";
	private final static String STATE_ATTR = "$state";
	private final static String STATE_COMPLETE = "complete";
	private final static String STATE_EXECUTING = "executing";
	private final static String STATE_ERROR = "error";
	private final static String ANY_PAGED_ATTR = "$anypaged";
	private final static String ROW_PAGED_ATTR = "$rowpaged";
	private final static String COL_PAGED_ATTR = "$colpaged";
	private final static String URL_ATTR = "$url";
	private final static String TEXT_ATTR = "$text";
	private final static String HOURS_ATTR = "$hours";
	private final static String MINUTES_ATTR = "$minutes";
	private final static String SECONDS_ATTR = "$seconds";
	private final static String SUBMIT_NAME_PARAM = "submitname";
	private final static String SUBMIT_NAME_ATTR = "$submitname";
	private final static String NEXT_ENABLED = "$pnext.enabled";
	private final static String PREV_ENABLED = "$pprev.enabled";
	private final static String RIGHT_ENABLED = "$pright.enabled";
	private final static String LEFT_ENABLED = "$pleft.enabled";
	private final static String PAGE_ROW_ATTR = "$pagerow";
	private final static String PAGE_COL_ATTR = "$pagecol";
	private final static String FINISHED_ATTR = "$finished";
	/**
	 * A value of $state that selects the index view, not an attribute name.
	 */
	private final static String STATE_INDEX = "index";
	private final static String PAGE_ROWS_COUNT_ATTR = "$prows";
	private final static String PAGE_COLS_COUNT_ATTR = "$pcols";
	private final static String FULL_PAGE_NO_ATTR = "$fullpageno";
	/**
	 * MessageFormat pattern where the leading '$' is literal, so row 2, column 3 gives
	 * "$2.3.switch".
	 */
	private final static String SWITCH_ATTRS = "${0}.{1}.switch";
	private final static String CANCELABLE_ATTR = "$cancelable";

	/**
	 * Puts mode, page, refresh and cancelable back to their defaults and the name back to
	 * DEFAULT_NAME, so nothing from an earlier use carries over.
	 */
	@Override
	protected void doClean() {
		super.doClean();

		setName(DEFAULT_NAME);
		m_bExternalMode = false;
		m_strPage = null;
		m_strRefresh = null;
        m_bCancelable = false;
	}

	/**
	 * True only when the mode attribute, trimmed and lower-cased, equals "external"; " External "
	 * counts, and any other value selects internal mode.
	 */
	private boolean m_bExternalMode;
	/**
	 * URL published as $url while the generator is still executing in external mode.
	 */
	private String m_strPage;
	/**
	 * Value for the REFRESH header in internal mode, with 5 passed to parseExpr as the fallback.
	 */
	private String m_strRefresh;
    private boolean m_bCancelable = false;

	public GenerationProgressTag() {
		setName(DEFAULT_NAME);
	}

	public void setMode(String strMode) {
		m_bExternalMode = (parseExpr(strMode, "").trim().toLowerCase()
				.equals(MODE_EXT));
	}

	public void setPage(String strPage) {
		m_strPage = parseExpr(strPage, "");
	}

    public void setCancelable(String strCancelable) {
        m_bCancelable = parseExpr(strCancelable, false);
    }

    public void setRefresh(String strRefresh) {
		m_strRefresh = String.valueOf(parseExpr(strRefresh, 5));
	}

	public String getJspName() {
		return "GenerationProgressUI";
	}

	/**
	 * Returns SKIP_BODY without setting attributes when there is no active document or it has no
	 * generator.
	 */
	public int doStartTagDisplay() throws ServletException, IOException {

		DocumentWithGenerator doc = (DocumentWithGenerator) getActiveDocument(DocumentWithGenerator.class);

		AsynchronousGenerator generator = doc == null ? null : doc.getGenerator();

		if (generator == null) {
			return SKIP_BODY;
		}

		PagedGenerator pager = null;
		if (generator instanceof PagedGenerator) {
			pager = (PagedGenerator) generator;
		}

		// Holding the generator's lock keeps its state steady while the progress is read and the
		// attributes are built.
		synchronized (generator) {

			AsynchronousInfo info = doc.getState();
			boolean isReady = false;

			// External mode prefers the state stored on the document and its page-ready flag;
			// otherwise, or when that state is null, it asks the generator for fresh progress.
			if (info != null && m_bExternalMode) {
				if (info.isExecuting() && pager != null) {
					isReady = doc.isPageReady();
				}
			} else {
				info = generator.getProgress();
				if (info.isExecuting() && pager != null) {
					isReady = pager.isRequestedPageReady();
				}
			}

			// Any exception from either mode is passed to processException and the body is
			// skipped.
			try {
				if (m_bExternalMode) {
					setRequestAttribute(MODE_ATTR, MODE_EXT);
					return doStartExternal(generator, info, pager, isReady);
				} else {
					setRequestAttribute(MODE_ATTR, MODE_INT);
					return doStartInternal(generator, info, isReady);
				}
			} catch (Exception e) {
				processException(e);
				return SKIP_BODY;
			}
		}
	}

	private int doStartExternal(AsynchronousGenerator generator,
			AsynchronousInfo info, PagedGenerator pager, boolean isReady) {

		setRequestAttribute(CANCELABLE_ATTR, m_bCancelable);

        // The row and column flags can only be true when the generator is paged at all.
        boolean isAnyPaged = pager != null && pager.isAnyPaged();

		boolean isRowPaged = isAnyPaged && pager.isRowPaged();
		boolean isColPaged = isAnyPaged && pager.isColPaged();

		setRequestAttribute(ANY_PAGED_ATTR, isAnyPaged);
		setRequestAttribute(ROW_PAGED_ATTR, isRowPaged);
		setRequestAttribute(COL_PAGED_ATTR, isColPaged);

		// A completed run or a ready requested page shows output; a missing output bundle is
		// reported as an error state instead.
		if (info.isCompleted() || isReady) {
			FilesBundle bundle = generator.getOutputBundle();

			if (bundle == null) {
				setRequestAttribute(STATE_ATTR, STATE_ERROR);
				return EVAL_BODY_INCLUDE;
			}

			setRequestAttribute(STATE_ATTR, STATE_COMPLETE);
			String strURL;

			if (isAnyPaged) {
				// Locking the pager keeps the finished flag, the requested page and the generated
				// counts consistent with each other.
				synchronized (pager) {

					boolean isFinished = pager.isFinished();

					// Once generation is finished, the pager's post-finish operation runs on each
					// display; its failure is reported but rendering goes on.
					if (isFinished) {
						WebSessionContext.OpCode postGenerationOperation = pager
								.getOnFinish();

						if (postGenerationOperation != null) {
							try {
								getWebSessionContext().getOperations().perform(
										postGenerationOperation);
							} catch (Exception e) {
								processException(e);
							}
						}
					}

					setRequestAttribute(FINISHED_ATTR, isFinished);

					int nPageRow = pager.getRequestedPageRow();
					int nPageCol = pager.getRequestedPageCol();

					// Counts are published plus one because doFormProcess loops from 1 while below
					// the count: 3 generated rows give $prows 4 and rows 1 to 3.
					if (pager.isIndexRequested()) {
						strURL = null;
						setRequestAttribute(STATE_ATTR, STATE_INDEX);
						int nCols = pager.getCountGeneratedPagesCols();
						setRequestAttribute(PAGE_ROWS_COUNT_ATTR, pager
								.getCountGeneratedPagesRows() + 1);
						setRequestAttribute(PAGE_COLS_COUNT_ATTR, nCols + 1);

						// With one column the full page number is the plain row, such as 4;
						// otherwise it is "row(col)", such as "4(2)", which $pagego parses back.
						if (nCols == 1) {
							setRequestAttribute(FULL_PAGE_NO_ATTR, nPageRow);
						} else {
							setRequestAttribute(FULL_PAGE_NO_ATTR, new StringBuffer(
									String.valueOf(nPageRow)).append('(')
									.append(String.valueOf(nPageCol)).append(
											')').toString());
						}

						return EVAL_BODY_INCLUDE;
					} else {
						// Previous is off only on row 1. Next stays on while generation continues,
						// or while rows remain: finished at row 5 of 5 turns it off.
						setRequestAttribute(PREV_ENABLED, nPageRow != 1);
						setRequestAttribute(NEXT_ENABLED, !isFinished || nPageRow < pager
								.getCountGeneratedPagesRows());
						
						setRequestAttribute(LEFT_ENABLED, nPageCol != 1);
						setRequestAttribute(RIGHT_ENABLED, nPageCol < pager
								.getCountGeneratedPagesCols());
						
						setRequestAttribute(PAGE_ROW_ATTR, nPageRow);
						setRequestAttribute(PAGE_COL_ATTR, nPageCol);

						// Paged output is read as a ReportFilesBundle to find the file for the
						// requested row and column.
						ReportFilesBundle repBundle = (ReportFilesBundle) bundle;
						File file = repBundle.getExistingPageFile(nPageRow,
								nPageCol);
						strURL = repBundle.getAbsoluteURL(file);
					}
				}
			} else {
				// Unpaged output uses the primary file, falling back to page 1 of the report
				// bundle.
				File file = bundle.getPrimaryFile();
				if (file == null) {
					file = ((ReportFilesBundle) bundle)
							.getExistingPageFile(1);
				}
				strURL = bundle.getAbsoluteURL(file);
			}

			setRequestAttribute(URL_ATTR, strURL);

		} else {
			// If the run is neither executing nor in error, no state attribute is set.
			if (info.isExecuting()) {
				setRequestAttribute(STATE_ATTR, STATE_EXECUTING);
				setRequestAttribute(URL_ATTR, m_strPage);
			} else if (info.isError()) {
				setRequestAttribute(STATE_ATTR, STATE_ERROR);
				setRequestAttribute(TEXT_ATTR, MessageTag.getErrorMessage(info
						.getError(), this));
			}
		}

		return EVAL_BODY_INCLUDE;
	}

	private int doStartInternal(AsynchronousGenerator generator,
			AsynchronousInfo info, boolean isReady) throws ServletException,
			IOException {
		// Echoes the submitname request parameter back to the JSP when present.
		String strName = ((ServletRequest) getRequest()).getParameter(SUBMIT_NAME_PARAM);

		if (strName != null) {
			setRequestAttribute(SUBMIT_NAME_ATTR, strName);
		}

		// Unlike external mode, an error counts as complete here, so the refresh header is not
		// sent.
		if (info.isCompleted() || isReady || info.isError()) {
			setRequestAttribute(STATE_ATTR, STATE_COMPLETE);
		} else if (info.isExecuting()) {

			setRequestAttribute(STATE_ATTR, STATE_EXECUTING);
			setRequestAttribute(TEXT_ATTR, info.getDescription());

			// Example: 3725000 ms becomes 3725 s, giving 05 seconds, then 62 minutes, giving 02
			// minutes and 1 hour.
			long lElapsed = System.currentTimeMillis()
					- info.getTimeStart().getTime();

			// The "00" pattern pads seconds and minutes to two digits.
			NumberFormat numberFormat = new DecimalFormat("00");

			lElapsed /= 1000L;
			setRequestAttribute(SECONDS_ATTR, numberFormat
					.format(lElapsed % 60));

			lElapsed /= 60L;
			setRequestAttribute(MINUTES_ATTR, numberFormat
					.format(lElapsed % 60));

			setRequestAttribute(HOURS_ATTR, String.valueOf(lElapsed / 60L));

			// Asks the browser to reload after m_strRefresh seconds, and only while the run is
			// executing.
			getResponse().setHeader("REFRESH", m_strRefresh);
		}

		return EVAL_BODY_INCLUDE;
	}

	/**
	 * Clears the mode, state, paging and cancelable attributes once the JSP has read them.
	 */
	public void doAfterJspIncluded() {

		removeRequestAttribute(MODE_ATTR);
		removeRequestAttribute(STATE_ATTR);
		removeRequestAttribute(PREV_ENABLED);
		removeRequestAttribute(NEXT_ENABLED);
		removeRequestAttribute(LEFT_ENABLED);
		removeRequestAttribute(RIGHT_ENABLED);
		removeRequestAttribute(ANY_PAGED_ATTR);
		removeRequestAttribute(ROW_PAGED_ATTR);
		removeRequestAttribute(COL_PAGED_ATTR);
		removeRequestAttribute(PAGE_ROW_ATTR);
		removeRequestAttribute(PAGE_COL_ATTR);
		removeRequestAttribute(FINISHED_ATTR);
		removeRequestAttribute(PAGE_ROWS_COUNT_ATTR);
		removeRequestAttribute(PAGE_COLS_COUNT_ATTR);
        removeRequestAttribute(CANCELABLE_ATTR);
	}

	/**
	 * Handles at most one button per request and removes its session attribute so the press is not
	 * seen again.
	 */
	public void doFormProcess() {
		try {

			// Cancel is checked before any document lookup, so it works even without a paged
			// generator.
			if (isButtonPressed("$cancel")) {
				removeSessionAttribute("$cancel");
				getWebSessionContext().getOperations().cancelQuery();
				return;
			}

			DocumentWithGenerator doc = (DocumentWithGenerator) getActiveDocument(DocumentWithGenerator.class);

			if (doc == null) {
				return;
			}

			AsynchronousGenerator generator = doc.getGenerator();

			// Paging buttons are ignored unless the generator is a PagedGenerator.
			if (generator == null || !(generator instanceof PagedGenerator)) {
				return;
			}
			
			PagedGenerator pager = (PagedGenerator) generator;

			// Page requests are made under the pager's lock. Next, last, $gnext, $gall and $pagego
			// then wait up to 5000 ms for the generator; the others return at once.
			if (isButtonPressed("$pnext")) {
				removeSessionAttribute("$pnext");
				synchronized (pager) {
					pager.requestPage(pager.getRequestedPageRow() + 1, pager.getRequestedPageCol());
				}
				generator.join(5000);
			} else if (isButtonPressed("$plast")) {
				removeSessionAttribute("$plast");
				synchronized (pager) {
					// $plast and $gall pass -1 as the row, and $prightmost passes -1 as the
					// column.
					pager.requestPage(-1, pager.getRequestedPageCol());
				}
				generator.join(5000);
			} else if (isButtonPressed("$pprev")) {
				removeSessionAttribute("$pprev");
				synchronized (pager) {
					pager.requestPage(pager.getRequestedPageRow() - 1, pager.getRequestedPageCol());
				}
			} else if (isButtonPressed("$pfirst")) {
				removeSessionAttribute("$pfirst");
				synchronized (pager) {
					pager.requestPage(1, pager.getRequestedPageCol());
				}
			} else if (isButtonPressed("$pleft")) {
				removeSessionAttribute("$pleft");
				synchronized (pager) {
					pager.requestPage(pager.getRequestedPageRow(), pager.getRequestedPageCol() - 1);
				}
			} else if (isButtonPressed("$pright")) {
				removeSessionAttribute("$pright");
				synchronized (pager) {
					pager.requestPage(pager.getRequestedPageRow(), pager.getRequestedPageCol() + 1);
				}
			} else if (isButtonPressed("$pleftmost")) {
				removeSessionAttribute("$pleftmost");
				synchronized (pager) {
					pager.requestPage(pager.getRequestedPageRow(), 1);
				}
			} else if (isButtonPressed("$prightmost")) {
				removeSessionAttribute("$prightmost");
				synchronized (pager) {
					pager.requestPage(pager.getRequestedPageRow(), -1);
				}
			} else if (isButtonPressed("$pindex")) {
				removeSessionAttribute("$pindex");
				pager.requestIndex();
			} else if (isButtonPressed("$gnext")) {
				// Moves one row ahead like $pnext and also requests the index.
				removeSessionAttribute("$gnext");
				synchronized (pager) {
					pager.requestPage(pager.getRequestedPageRow() + 1, pager.getRequestedPageCol());
					pager.requestIndex();
				}
				generator.join(5000);
			} else if (isButtonPressed("$gall")) {
				removeSessionAttribute("$gall");
				synchronized (pager) {
					pager.requestPage(-1, pager.getRequestedPageCol());
					pager.requestIndex();
				}
				generator.join(5000);
			} else if (isButtonPressed("$pagego")) {
				removeSessionAttribute("$pagego");
				synchronized (pager) {
					// With one column a single number is read. Otherwise "4(2)" gives row 4,
					// column 2; "7" gives row 7, column 1; and "4(2" still gives column 2 because
					// a missing ')' is tolerated. Parse fallbacks are 1.
					if (pager.getCountGeneratedPagesCols() == 1) {
						int nFullPageNo = findAttribute(FULL_PAGE_NO_ATTR, 1);
						pager.requestPage(nFullPageNo, 1);
					} else {
						String strFullPageNo = findAttribute(
								FULL_PAGE_NO_ATTR, "");

						int nPos = strFullPageNo.indexOf('(');

						if (nPos < 0) {
							pager.requestPage(StringUtils.parseInt(strFullPageNo, 1), 1);
						} else {
							int nPageRow = StringUtils.parseInt(strFullPageNo.substring(0,
									nPos), 1);

							String strRight = strFullPageNo.substring(nPos + 1);
							nPos = strRight.indexOf(')');

							if (nPos >= 0) {
								strRight = strRight.substring(0, nPos);
							}

							pager.requestPage(nPageRow, StringUtils.parseInt(strRight, 1));
						}
					}
					generator.join(5000);
				}
			} else {

				// Otherwise the index grid switches are scanned. With $prows 3 and $pcols 2 it
				// checks "$1.1.switch" and "$2.1.switch", and the first one pressed wins. Counts
				// default to 0, so without them no switch is checked.
				int countRows = findAttribute(PAGE_ROWS_COUNT_ATTR, 0);
				int countCols = findAttribute(PAGE_COLS_COUNT_ATTR, 0);

				for (int iRow = 1; iRow < countRows; iRow++) {
					for (int iCol = 1; iCol < countCols; iCol++) {
						Object[] asParams = { String.valueOf(iRow),
								String.valueOf(iCol) };

						final String strPName = MessageFormat.format(SWITCH_ATTRS,
								asParams);

						if (isButtonPressed(strPName)) {
							removeSessionAttribute(strPName);
							pager.requestPage(iRow, iCol);
							return;
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure while handling a button is passed to processException.
			processException(e);
		}
	}

}
