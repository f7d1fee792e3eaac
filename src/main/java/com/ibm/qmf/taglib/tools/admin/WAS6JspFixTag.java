/*
 * Backs an admin page that applies or rolls back a JSP fix through WAS6JspFixImpl on the web
 * application's root directory. On display, doStartTagDisplay publishes whether the fix is
 * applied, moves the session's queued messages into indexed request attributes, and offers a java
 * command line that runs the same fix by hand. doAfterJspIncluded removes the flag, command and
 * count attributes once the JSP has been included. On submit, doFormProcess turns the pressed
 * button into a fix, a rollback or a return to the main page, then redirects, so the next display
 * shows the new state.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.UIRootDirChangeable;
import com.ibm.qmf.taglib.WebAppContext;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.util.HostTypes;
import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public class WAS6JspFixTag extends BaseTag implements UI, UIRootDirChangeable,
		PersistientFormProcessor {
	/**
	 * Restores the name the constructor sets after the base cleanup, so a recycled instance
	 * answers to the same name.
	 */
	protected void doClean() {
		super.doClean();
		setName(DEFAULT_NAME);
	}

	private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp.\n"
			+ "5625-DB2\n"
			+ "5724-E86\n"

			+ "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n"

			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private static final String DEFAULT_NAME = "was6_jsp_fix";

	private static final String FIX_APPLIED_ATTR = "$fix_applied";

	private static final String THIS_PAGE = "WAS6JspFixPage.jsp";

	private static final String MAIN_PAGE = "../Pages/QMFWebSphere.jsp";

	private static final String HAS_ERRORS_ATTR = "$has_errors";

	private static final String JAVA_CMD_TEXT = "$java_cmd_text";

	private static final String COUNT_ATTR = "$to";

	/**
	 * MessageFormat pattern keyed by message index; index 3 gives the attribute key "$3.text".
	 */
	private static final String TEXT_ATTR = "${0}.text";

	public WAS6JspFixTag() {
		setName(DEFAULT_NAME);
	}

	public String getJspName() {
		return "WAS6JspFixUI";
	}

	public String getUIJSPRootDir() {
		return "";
	}

	/**
	 * Builds a command whose classpath adds WEB-INF/lib/taglib.jar under the web root and whose
	 * argument is the root itself. With a root of /app on a non-Windows host, the jar part becomes
	 * /app/WEB-INF/lib/taglib.jar.
	 */
	public String makeJavaCMD() {
		WebAppContext context = (WebAppContext) ((QMFSessionContext) getWebSessionContext())
				.getApplicationContext();
		String rootDir = context.getServletContext().getRealPath("/");
		File rootDirFile = new File(rootDir);
		File webinf = new File(rootDirFile, "WEB-INF");
		File lib = new File(webinf, "lib");
		File taglib = new File(lib, "taglib.jar");
		String taglibPath = taglib.getAbsolutePath();

		String windows_template = "java -classpath \"%CLASSPATH%;{0}\""
				+ " com.ibm.qmf.taglib.tools.admin.WAS6JspFixImpl \"{1}\"";
		String unix_template = "java -classpath \"$CLASSPATH:{0}\""
				+ " com.ibm.qmf.taglib.tools.admin.WAS6JspFixImpl \"{1}\"";

		String text = windows_template;
		// Every host type other than HOST_WIN_NT gets the $CLASSPATH form with a colon separator.
		if (HostTypes.getCurrentHostType() != HostTypes.HOST_WIN_NT) {
			text = unix_template;
		}

		text = MessageFormatter.format(text, taglibPath, rootDir);
		return text;
	}

	public int doStartTagDisplay() throws ServletException, IOException {
		WebSessionContext webSession = getWebSessionContext();
		WebAppContext context = (WebAppContext) ((QMFSessionContext) webSession)
				.getApplicationContext();
		String rootDir = context.getServletContext().getRealPath("/");
		WAS6JspFixImpl core = new WAS6JspFixImpl(rootDir);

		setRequestAttribute(FIX_APPLIED_ATTR, core.isFixApplied());

		int count = 0;
		// Reading, publishing and clearing the messages under the session lock keeps the count and
		// the cleared list in step for code that locks the same session.
		synchronized (webSession) {
			count = webSession.getMessagesCount();
			for (int i = 0; i < count; i++) {
				WebSessionContext.Message message = webSession.getMessageAt(i);

				String text;
				// 0: plain text message, 1 and 2: messages carrying an error
				switch (message.getType()) {
				case 0:
					text = parseExpr(message.getText(), "");
					break;
				// Types 1 and 2 are rendered the same way, from the carried error.
				case 1:
					text = getErrorMessage(message.getError(), this);
					break;
				case 2:
					text = getErrorMessage(message.getError(), this);
					break;
				// Any other message type aborts the whole display.
				default:
					throw new UnsupportedOperationException();
				}
				setRequestAttribute(MessageFormat.format(TEXT_ATTR, String
						.valueOf(i)), text);
			}
			// Clearing here means each queued message is shown on one display only.
			webSession.clearMessages();
		}
		// The count attribute is set only when there is at least one message.
		if (count == 0) {
			setRequestAttribute(HAS_ERRORS_ATTR, false);
		} else {
			setRequestAttribute(HAS_ERRORS_ATTR, true);
			setRequestAttribute(COUNT_ATTR, count);
		}
		setRequestAttribute(JAVA_CMD_TEXT, makeJavaCMD());

		return EVAL_BODY_INCLUDE;
	}

	public void doAfterJspIncluded() {
		removeRequestAttribute(FIX_APPLIED_ATTR);
		removeRequestAttribute(JAVA_CMD_TEXT);
		removeRequestAttribute(HAS_ERRORS_ATTR);
		removeRequestAttribute(COUNT_ATTR);
	}

	public void doFormSave() {
	}

	public void doFormProcess() {
		WebAppContext context = (WebAppContext) ((QMFSessionContext) getWebSessionContext())
				.getApplicationContext();
		String rootDir = context.getServletContext().getRealPath("/");

		try {
			WAS6JspFixImpl core = new WAS6JspFixImpl(rootDir);

			// If no known button was pressed, nothing is done and no redirect happens.
			if (isButtonPressed("$close") || isButtonPressed("$cancel")) {
				redirectToPage(MAIN_PAGE);
			} else if (isButtonPressed("$confirm")) {
				// Redirecting back to this page after the change makes the next display re-read
				// isFixApplied.
				core.makeFix();
				redirectToPage(THIS_PAGE);
			} else if (isButtonPressed("$rollback")) {
				core.rollbackFix();
				redirectToPage(THIS_PAGE);
			}
		} catch (IOException e) {
			processException(e);
		} catch (ServletException e) {
			processException(e);
		}
	}

	/**
	 * LocalizedException texts come from the localizator in the tag's options; other throwables
	 * use getMessage. A null text falls back to the throwable's class name.
	 */
	public static String getErrorMessage(Throwable t, BaseTag tag) {
		String text;

		if (t instanceof LocalizedException) {
			text = ((LocalizedException) t)
					.getLocalizedMessage(((QMFOptions) tag.getOptions())
							.getLocalizator());
		} else {
			text = t.getMessage();
		}
		if (text == null) {
			text = StringUtils.getClassName(t.getClass());
		}
		return text;
	}
}
