/*
 * A tag that renders the progress view for the active RcProgressDocument by setting request
 * attributes that the RcProgressUI page reads. In external mode it publishes only the configured
 * page URL. In internal mode it reports complete once the command processor has finished or the
 * user agent requests interaction; otherwise it sets a REFRESH header plus the status text and
 * elapsed hours, minutes and seconds. doAfterJspIncluded removes the mode, state and finished
 * attributes after the include. doFormProcess turns a cancel button press into the stop operation,
 * and doClean restores the defaults for a reused instance.
 */
package com.ibm.qmf.taglib.rc;

import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.proc.BaseUserAgent;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.servlet.ServletException;

public class RcProgressTag extends BaseTag implements NameSpace, UI, FormProcessor {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * The default tag name reuses the rc type string of RcProgressDocument.
     */
    private final static String DEFAULT_NAME = RcProgressDocument.TYPE_RC;

    private boolean m_bExternalMode = false;
    /**
     * The refresh interval is kept as text so it can go straight into the REFRESH header; it stays
     * null until setRefresh runs.
     */
    private String m_strRefresh = null;
    private String m_strPage = null;

    private static final String MODE_ATTR = "$mode";
    private static final String MODE_EXT = "external";
    private static final String MODE_INT = "internal";
    private static final String STATE_ATTR = "$state";
    private static final String STATE_COMPLETE = "complete";
    private static final String STATE_EXECUTING = "executing";
    private static final String STATE_ERROR = "error";
    private static final String URL_ATTR = "$url";
    private static final String TEXT_ATTR = "$text";
    private static final String HOURS_ATTR = "$hours";
    private static final String MINUTES_ATTR = "$minutes";
    private static final String SECONDS_ATTR = "$seconds";
    private static final String SUBMIT_NAME_PARAM = "submitname";
    private static final String SUBMIT_NAME_ATTR = "$submitname";
    private static final String FINISHED_ATTR = "$finished";

    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);

        m_bExternalMode = false;
        m_strRefresh = null;
        m_strPage = null;
    }

    public RcProgressTag() {
        setName(DEFAULT_NAME);
    }

    public void setMode(String value) {
        // Only "external" selects external mode, after trimming and lower-casing. For example, "
        // External " gives true, while "" or "internal" gives false.
        m_bExternalMode = parseExpr(value, "").trim().toLowerCase().equals(MODE_EXT);
    }

    public void setPage(String value) {
        m_strPage = parseExpr(value, "");
    }

    public void setRefresh(String value) {
        // 5 is the default handed to parseExpr. The parsed number is stored as a string for the
        // header.
        m_strRefresh = String.valueOf(parseExpr(value, 5));
    }

    //////////////////////////////////////////////////////////////////////////
    // UI interface
    //////////////////////////////////////////////////////////////////////////
    public String getJspName() {
        return "RcProgressUI";
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        RcProgressDocument doc = (RcProgressDocument) getActiveDocument(RcProgressDocument.class);

        // With no active progress document or no processor, the body is skipped and no mode
        // attribute is set.
        if (doc == null) {
            return SKIP_BODY;
        }

        CommandsProcessor cmdp = doc.getCommandsProcessor();

        if (cmdp == null) {
            return SKIP_BODY;
        }

        if (m_bExternalMode) {
            setRequestAttribute(MODE_ATTR, MODE_EXT);
            return doStartExtrenal();
        } else {
            setRequestAttribute(MODE_ATTR, MODE_INT);
            return doStartInternal(cmdp);
        }
    }

    public void doAfterJspIncluded() {
        removeRequestAttribute(MODE_ATTR);
        removeRequestAttribute(STATE_ATTR);
        removeRequestAttribute(FINISHED_ATTR);
    }

    public void doFormProcess() {
        try {
            // Only the $cancel button is handled. Its session attribute is cleared before
            // stopping, and any exception from either step goes to processException.
            if (isButtonPressed("$cancel")) {
                removeSessionAttribute("$cancel");
                getWebSessionContext().getOperations().rcStop();
                return;
            }
        } catch (Exception ex) {
            processException(ex);
        }
    }

    private int doStartExtrenal() {
        setRequestAttribute(URL_ATTR, m_strPage);
        return EVAL_BODY_INCLUDE;
    }

    private int doStartInternal(CommandsProcessor cmdp) throws ServletException, IOException {
        int iState = cmdp.getState();
        BaseUserAgent ua = (BaseUserAgent) cmdp.getQMFSession().getUserAgent();

        // The submitname parameter is echoed back as $submitname only when the request carries it.
        String strFinishedButtonName = getRequest().getParameter(SUBMIT_NAME_PARAM);
        if (strFinishedButtonName != null)
            setRequestAttribute(SUBMIT_NAME_ATTR, strFinishedButtonName);

        // cmdp completed or asked for user's interaction
        if (iState == CommandsProcessor.STATE_FINISHED
                || (ua.getRequestedIntreraction() != BaseUserAgent.REQUESTED_NONE)) {
            setRequestAttribute(STATE_ATTR, STATE_COMPLETE);

            return EVAL_BODY_INCLUDE;
        }

        // A REFRESH header makes the browser reload after the given number of seconds, which runs
        // this state check again.
        getResponse().setHeader("REFRESH", m_strRefresh);

        setRequestAttribute(STATE_ATTR, STATE_EXECUTING);

        // set the progress time and status
        setRequestAttribute(TEXT_ATTR, getResourceString("IDS_RcProgressTag_Executing"));

        // Elapsed milliseconds since the processor's start time.
        long lMilliSeconds = System.currentTimeMillis() - cmdp.getStartTime().getTime();
        NumberFormat nf = new DecimalFormat("00");

        // Example: 3,725,400 ms gives 3725 s and 62 min. Seconds become 3725 % 60 = 5, shown as
        // "05"; minutes become 62 % 60 = 2, shown as "02"; hours become 62 / 60 = 1, shown as "1".
        // Hours are neither padded nor wrapped.
        long lSeconds = lMilliSeconds / 1000;
        long lMinutes = lSeconds / 60;

        setRequestAttribute(SECONDS_ATTR, nf.format(lSeconds % 60));
        setRequestAttribute(MINUTES_ATTR, nf.format(lMinutes % 60));
        setRequestAttribute(HOURS_ATTR, String.valueOf(lMinutes / 60));

        return EVAL_BODY_INCLUDE;
    }
}
