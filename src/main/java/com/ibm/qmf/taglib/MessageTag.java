/*
 * Renders the messages queued in the web session for the "MessageUI" page. On display it calls
 * processWarnings, publishes a localized warning label, and then, while holding the context's
 * lock, turns each message into a numbered pair of type and text attributes, adding the count only
 * when there is at least one message. getErrorMessage turns a throwable into display text,
 * preferring localized text. Saving the form clears the session's messages.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.governor.PortedResourceManager;
import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.StringUtils;

import java.text.MessageFormat;

public class MessageTag extends BaseTag implements UI, PersistientFormProcessor {
    private static final String DEFAULT_NAME = "message";
    private static final String COUNT_ATTR = "$to";
    /**
     * MessageFormat replaces {0} with the message index and keeps '$' literally, so index 2 gives
     * "$2.type" and "$2.text".
     */
    private static final String TYPE_ATTR = "${0}.type";
    private static final String TYPE_ERROR = "error";
    private static final String TYPE_INFORMATION = "info";
    private static final String TYPE_WARNING = "warning";
    private static final String TEXT_ATTR = "${0}.text";
    private static final String WARNING_MSG = "$_warningmsg";

	protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }
    
    public MessageTag() {
        setName(DEFAULT_NAME);
    }
    
    public String getJspName() {
        return "MessageUI";
    }

    /**
     * The index is passed as a string so MessageFormat applies no number formatting; index 1000
     * becomes "$1000.type", not "$1,000.type".
     */
    private void formatMessage(int i, String type, String text) {
    	Object[] params = new Object[] {String.valueOf(i)};             
    	setRequestAttribute(MessageFormat.format(TYPE_ATTR, params), type);
    	setRequestAttribute(MessageFormat.format(TEXT_ATTR, params), text);
    }
    
    public int doStartTagDisplay() throws javax.servlet.ServletException, java.io.IOException {
        WebSessionContext context = getWebSessionContext();

        context.processWarnings();

        // The label is set on every display, even when no messages follow.
        setRequestAttribute(WARNING_MSG, PortedResourceManager.getResourceString(((QMFOptions) getOptions()).getLocalizator(), "IDS_DLGOPTNW_TCP_WARNING_LBL"));
        
        int nMessages = 0;
        // Count and elements are read under the context's lock, so other code that synchronizes on
        // the same context cannot change the list between getMessagesCount and getMessageAt.
        synchronized (context) {
            nMessages = context.getMessagesCount();
            for (int i = 0; i < nMessages; i++) {
                WebSessionContext.Message msg = context.getMessageAt(i);
                String type;
                String text;
                switch (msg.getType()) {
                case WebSessionContext.Message.INFORMATION:
                    type = TYPE_INFORMATION;
                    // Information text is evaluated as an expression with "" as default; errors
                    // and warnings take their text from the attached throwable instead.
                    text = parseExpr(msg.getText(), "");
                    break;
                
                case WebSessionContext.Message.ERROR:
                    type = TYPE_ERROR;
                    text = getErrorMessage(msg.getError(), this);
                    break;
                    
                case WebSessionContext.Message.WARNING:
                    type = TYPE_WARNING;
                    text = getErrorMessage(msg.getError(), this);
                    break;
                    
                default:
                    // Any other message type stops the display with an exception.
                    throw new UnsupportedOperationException();
                }
                
                formatMessage(i, type, text);
            }
        }  

        // With no messages the body is skipped and no count attribute is set.
        if (nMessages==0) return SKIP_BODY; 
        
        setRequestAttribute(COUNT_ATTR, nMessages);
        return EVAL_BODY_INCLUDE;
    }
    
    /**
     * LocalizedException supplies text in the tag's locale; other throwables use getMessage. If
     * the result is null, the class name from StringUtils is returned, so an exception without a
     * message still shows something.
     */
    public static String getErrorMessage(Throwable e, BaseTag tag) {
        String msg = null;
        if (e instanceof LocalizedException) {
            msg = ((LocalizedException) e).getLocalizedMessage(((QMFOptions) tag.getOptions()).getLocalizator());
        } else {
            msg = e.getMessage();
        }
        if (msg == null) msg = StringUtils.getClassName(e.getClass());
        return msg;
    }
    
	/**
	 * Only the count is removed here; the per-message type and text attributes are left in place.
	 */
	public void doAfterJspIncluded() {
		removeRequestAttribute(COUNT_ATTR);
	}

    public void doFormProcess() {
    }

    /**
     * Clearing happens on save, so each message is shown until the next form save.
     */
    public void doFormSave() {
        getWebSessionContext().clearMessages();
    }

    private static final String COPYRIGHT =
            "Licensed Materials - Property of Example Co.\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Acme Widgets Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Co.";
}
