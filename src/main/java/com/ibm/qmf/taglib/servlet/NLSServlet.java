/*
 * Every request is wrapped in an HttpNLSRequest with a 2 MB limit, and its parameter values are
 * decoded as ISO-8859-1. The wrapper is stored as a request attribute and the processor_page
 * parameter is read. Then the wrapper is detached and the request is forwarded to the prefixed
 * page. A missing page name, or one containing "..", gets a 404 instead.
 */
package com.ibm.qmf.taglib.servlet;

import com.ibm.qmf.util.Profiler;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class NLSServlet extends HttpServlet
{
	
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Co.\n5625-DB2\n5724-E86\n(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Co.";
	
	public final static String PROCESSOR_PAGE_PARAMETER="processor_page";
	public final static String NLS_SERVLET_PAGE="Processor.nls";
	private final static String DEFAULT_PROCESSOR_PREFIX="/Pages/";
	public final static String NLS_PARSED_DATA_ATTR = "$_nls.request";
	public final static String ISO88591 = "ISO-8859-1";
	/**
	 * 1024*1024*2 = 2097152 bytes.
	 */
	public final static int MAX_POST_SIZE=1024*1024*2;
	/**
	 * Subclasses can override this to forward to a different folder.
	 */
	protected String getProcessorPrefix()
	{
		return DEFAULT_PROCESSOR_PREFIX;
	}
	protected void service(HttpServletRequest httpReq, HttpServletResponse httpRes)
		throws IOException, ServletException 
	{
		Profiler.reset();
		Profiler.measure("NLSSERVLET_BEGIN");
		HttpNLSRequest reqNLS = new HttpNLSRequest(httpReq,MAX_POST_SIZE); 
		reqNLS.setCharacterEncoding(ISO88591); 
		httpReq.setAttribute(NLS_PARSED_DATA_ATTR,reqNLS);
		String strSection = reqNLS.getParameter(PROCESSOR_PAGE_PARAMETER);
		// getParameter has already parsed the input, so later pages that read the stored attribute
		// still get the parsed values after the request reference is dropped.
		reqNLS.detach();
		
		// reject page names that would leave the processor folder
		if (strSection == null || strSection.indexOf("..") >= 0) {
			httpRes.sendError(HttpServletResponse.SC_NOT_FOUND);
		} else {
			// compute the qualified URI
			final String strURI = getProcessorPrefix() + strSection;
			Profiler.measure("NLSSERVLET_BEFORE_FORWARD");
			// dispatch
			httpReq.getRequestDispatcher(strURI).forward(httpReq, httpRes);
		}
	}

}
