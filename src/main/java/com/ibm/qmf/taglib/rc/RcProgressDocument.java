/*
 * A modal document standing for a running command processor, with its type string chosen by the
 * caller (TYPE_RC or TYPE_SEARCH). initState does the real work: it first lets the user agent
 * display any pending dialog, otherwise it samples the processor state into m_iState and, once
 * finished, starts the finish operation. getState returns only that sample.
 */
package com.ibm.qmf.taglib.rc;

import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.taglib.proc.BaseUserAgent;

public final class RcProgressDocument extends ModalDocumentAdapter {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    public static final String TYPE_RC = "rcprogress";
    public static final String TYPE_SEARCH = "searchprogress";

    private final CommandsProcessor m_cmdp;
    private final String m_TYPE;
    /**
     * Holds the last value copied from m_cmdp.getState() by initState. It is 0 until initState has
     * sampled, and it is not updated when a dialog is shown.
     */
    private int m_iState;

    public RcProgressDocument(String type, CommandsProcessor cmdp) {
        m_cmdp = cmdp;
        m_TYPE = type;
    }

    //////////////////////////////////////////////////////////////////////////
    // Document interface
    //////////////////////////////////////////////////////////////////////////
    public String getType() {
        return m_TYPE;
    }

    public String getDisplayName() {
        return "&IDS_RcProgressDocument_Title";
    }

    public final String getHelp(WebSessionContext.Info info) {
        return null;
    }

    public BaseUserAgent getUserAgent() {
        return (BaseUserAgent) m_cmdp.getQMFSession().getUserAgent();
    }

    /**
     * Returns true when a dialog was displayed or the finish operation was started, and false when
     * the progress view should render normally.
     */
    public boolean initState() {
        BaseUserAgent ua = getUserAgent();
        WebSessionContext context = ua.getContext();

        // a pending dialog is shown first
        if (ua.displayDialog(context.getDocumentList(0))) {
            return true;
        }

        // The state is sampled only after the dialog check, so a shown dialog leaves m_iState
        // unchanged.
        m_iState = m_cmdp.getState();

        // Only STATE_FINISHED is acted on; every other state falls through to false.
        switch (m_iState) {
            // The finished state is also the one RcProgressTag treats as completed.
            case CommandsProcessor.STATE_FINISHED:
                // open report result
                context.getOperations().rcDoFinish();
                return true;
        }

        return false;
    }

    public CommandsProcessor getCommandsProcessor() {
        return m_cmdp;
    }

    public int getState() {
        return m_iState;
    }
}
