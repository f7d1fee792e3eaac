/*
 * Checks once, at class load, whether the four request and response wrapper classes can be loaded.
 * is23 reports true only if all of them load.
 */
package com.ibm.qmf.taglib.servlet;

public class ServletVersion {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Co.\n5625-DB2\n5724-E86\n(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Co.";
	
	private static boolean m_bIs23 = false;
	static {
       detect();
	}
	
	private static void detect()
	{
		// The first class that fails to load throws, which skips the assignment and leaves the
		// flag false.
		try{
			Class.forName("javax.servlet.ServletResponseWrapper");
			Class.forName("javax.servlet.ServletRequestWrapper");
			Class.forName("javax.servlet.http.HttpServletResponseWrapper");
			Class.forName("javax.servlet.http.HttpServletRequestWrapper");
			m_bIs23 = true;
		} catch (Exception e) {
			m_bIs23 = false;
		}
	}

	public static boolean is23()
	{
		return m_bIs23;
	}
}
