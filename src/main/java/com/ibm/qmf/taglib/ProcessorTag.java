/*
 * Handles a form submission as a JSP tag: it copies request parameters into the HTTP session, lets
 * the listed persistent controls save their state, then hands the request to the one active
 * control for processing. doStartTag drives the whole flow. getCtrlByName turns a control name
 * into a fresh BaseTag instance by reading the '<name>.class' parameter and loading that class
 * under CONTROLS_PACKAGE. The wrapped request must already be in the '$_nls.request' request
 * attribute, and the tag removes that attribute when it is done. Every return gives SKIP_PAGE, so
 * nothing after the tag on the page is rendered.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.servlet.HttpNLSRequest;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.Profiler;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public final class ProcessorTag extends TagSupport {
	/**
	 * Every parameter value this class reads goes through here, and it comes from the wrapped
	 * request, not the raw servlet request.
	 */
	private String getParameter(HttpNLSRequest httpnlsrequest, String paramName) {
		return httpnlsrequest.getParameter(paramName);
	}

	public final int doStartTag() throws JspException {
		Profiler.measure("PROCESSOR_BEGIN");
		HttpServletRequest httpservletrequest = (HttpServletRequest) super.pageContext.getRequest();
		HttpServletResponse httpservletresponse = (HttpServletResponse) super.pageContext.getResponse();
		HttpSession httpsession = httpservletrequest.getSession();
		HttpNLSRequest httpnlsrequest = (HttpNLSRequest) httpservletrequest.getAttribute("$_nls.request");
		NLSLocalizator nlslocalizator = null;
		// The localizator comes from the page's QMF options. Any failure there, such as a page
		// that is not a BaseJsp or options of another type, is caught so that the default
		// localizator below can take over.
		try {
			BaseJsp basejsp = (BaseJsp) super.pageContext.getPage();
			QMFOptions qmfoptions = (QMFOptions) basejsp.getOptions();
			nlslocalizator = qmfoptions.getLocalizator();
		} catch (Exception exception1) {
		}
		if (nlslocalizator == null) {
			nlslocalizator = NLSLocalizator.getDefaultLocalizator();
			DebugTracer.errPrintln("Failed to find appropriate localizator");
		}
		try {
			// Without the wrapped request there is nothing to process, so the client gets a 404
			// with the localized goodbye text.
			if (httpnlsrequest == null) {
				try {
					httpservletresponse.sendError(HttpServletResponse.SC_NOT_FOUND, WER.getResourceString(nlslocalizator, "IDS_GoodBye"));
				} catch (IOException ioexception) {
				}
				return SKIP_PAGE;
			}
			// The encoding is set before any parameter is read, so the values below are decoded
			// with it. An unsupported encoding name is ignored and processing goes on.
			try {
				String encodingName = (String) httpservletrequest.getAttribute("$_nls.encoding.name");
				httpnlsrequest.setCharacterEncoding(encodingName);
			} catch (UnsupportedEncodingException unsupportedencodingexception) {
			}
			// The unregister list is mandatory, and a request without it gets a 400. Each entry
			// names a session attribute, stored with a '$' prefix, to drop. Removal runs before
			// the parameter copy below, so a name that is both unregistered and submitted ends up
			// set again.
			String unregisterList = getParameter(httpnlsrequest, "processor.unregister");
			if (unregisterList != null) {
				StringTokenizer unregisterTokenizer = new StringTokenizer(unregisterList, LIST_DELIMITER_STRING);
				while (unregisterTokenizer.hasMoreTokens())
					httpsession.removeAttribute('$' + unregisterTokenizer.nextToken());
			} else {
				try {
					httpservletresponse.sendError(HttpServletResponse.SC_BAD_REQUEST, WER.getResourceString(nlslocalizator, "IDS_Submit_Failed"));
				} catch (IOException ioexception1) {
				}
				return SKIP_PAGE;
			}
			// Each request parameter is copied into the session as '$' plus its name; for example,
			// parameter 'newname' becomes session attribute '$newname'. The store happens in the
			// for-update clause, after each run of the loop body.
			Enumeration enumeration = httpnlsrequest.getParameterNames();
			String paramName;
			String paramValue;
			for (; enumeration.hasMoreElements(); httpsession.setAttribute('$' + paramName, paramValue)) {
				paramName = (String) enumeration.nextElement();
				paramValue = getParameter(httpnlsrequest, paramName);
			}

			String activeControlName = getParameter(httpnlsrequest, "processor.active");
			Profiler.addIndo(activeControlName);
			BaseTag basetag = null;
			// The persistent list is also mandatory (400 if absent), although the session changes
			// above have already been made by then. Each listed control that is a
			// PersistientFormProcessor gets this tag's page context and parent, then saves its
			// form. A failure in one control is caught, so the remaining controls still save.
			String persistientList = getParameter(httpnlsrequest, "processor.persistient");
			if (persistientList != null) {
				StringTokenizer stringTokenizer = new StringTokenizer(persistientList, LIST_DELIMITER_STRING);
				while (stringTokenizer.hasMoreTokens()) {
					String controlName = stringTokenizer.nextToken();
					try {
						BaseTag persistientTag = getCtrlByName(httpnlsrequest, controlName);
						if (persistientTag != null && (persistientTag instanceof PersistientFormProcessor)) {
							persistientTag.setPageContext(super.pageContext);
							persistientTag.setParent(this);
							persistientTag.doFormSave(controlName);
							// When the active control is also persistent, the instance that just
							// saved is reused rather than creating a second one.
							if (controlName.equals(activeControlName))
								basetag = persistientTag;
						}
					} catch (Exception exception2) {

					}
				}
			} else {
				try {
					httpservletresponse.sendError(HttpServletResponse.SC_BAD_REQUEST, WER.getResourceString(nlslocalizator, "IDS_Submit_Failed"));
				} catch (IOException ioexception2) {
				}
				return SKIP_PAGE;
			}
			// Otherwise the active control is created fresh. A missing class parameter (null
			// result) or a control that is not a FormProcessor is forced into the catch, which
			// answers 404 with the control name as the message.
			if (basetag == null) {
				try {
					basetag = getCtrlByName(httpnlsrequest, activeControlName);
					if (!(basetag instanceof FormProcessor))
						throw new ClassCastException(activeControlName);
				} catch (Exception exception3) {
					try {
						httpservletresponse.sendError(HttpServletResponse.SC_NOT_FOUND, activeControlName);
					} catch (Exception exception4) {
					}
					return SKIP_PAGE;
				}
				basetag.setPageContext(super.pageContext);
				basetag.setParent(this);
			}
			Profiler.measure("PROCESSOR_BEFORE_FORMPROCESS");
			try {
				// Errors from the control's form processing are caught here, and the page is
				// skipped either way.
				basetag.doFormProcess(activeControlName);
			} catch (Exception exception5) {
			}
			return SKIP_PAGE;
		} finally {
			// Runs on every exit, including the early error returns, so the wrapped request is
			// taken out of the request before the tag finishes.
			httpservletrequest.removeAttribute("$_nls.request");
			Profiler.measure("PROCESSOR_END");
		}
	}

	/**
	 * Returns null when the request has no '<controlName>.class' parameter. Otherwise the class is
	 * loaded, without initializing it, from CONTROLS_PACKAGE plus that value; for example, control
	 * 'grid' with 'grid.class'='Foo' loads CONTROLS_PACKAGE+'Foo'. The class must extend BaseTag,
	 * or a ClassCastException is thrown, and it is built through its no-argument constructor.
	 */
	private final BaseTag getCtrlByName(HttpNLSRequest httpnlsrequest, String controlName) throws Exception {
		String className;
		className = getParameter(httpnlsrequest, controlName + '.' + "class");
		if (className == null)
			return null;
		Class controlClass = Class.forName(CONTROLS_PACKAGE + className, false, ProcessorTag.class.getClassLoader());
		if (!BaseTag.class.isAssignableFrom(controlClass))
			throw new ClassCastException(controlClass.getName());
		return (BaseTag) controlClass.newInstance();
	}

	/**
	 * Cache for ProcessorTag's Class object, filled the first time CONTROLS_PACKAGE is
	 * initialized.
	 */
	static Class processorTagClass;
	// Package prefix that control class names from the request are resolved against
	private static final String CONTROLS_PACKAGE = StringUtils.getClassPackageName(processorTagClass == null ? (processorTagClass = classForName("com.ibm.qmf.taglib.ProcessorTag")) : processorTagClass) + '.';
	/**
	 * These are the parameter names doStartTag reads, but doStartTag uses the same literals
	 * directly, so editing one of these constants alone changes nothing that is read.
	 */
	public static final String ACTIVE_CONTROL_NAME = "processor.active";
	public static final String UNREGISTER_LIST = "processor.unregister";
	public static final String PERSISTIENT_CTRLS_LIST = "processor.persistient";
	/**
	 * Separator between the entries of the unregister and persistent lists. The lists are parsed
	 * with StringTokenizer, so an empty entry between two separators is skipped.
	 */
	public static final char LIST_DELIMITER = 59;
	private static final String LIST_DELIMITER_STRING = String.valueOf(LIST_DELIMITER);

	/**
	 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so static
	 * initializers can call it without handling a checked exception.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp" + "\n" + "5625-DB2" + "\n" + "5724-E86" + "\n" + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved." + "\n"
			+ "(c) Copyright Placeholder Labs, Inc. 1999 - 2004  All Rights Reserved. " + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or " + "\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
