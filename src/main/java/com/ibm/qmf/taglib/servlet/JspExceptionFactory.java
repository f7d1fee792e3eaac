package com.ibm.qmf.taglib.servlet;

import java.lang.reflect.Constructor;

import javax.servlet.jsp.JspException;

public final class JspExceptionFactory {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Co.\n5625-DB2\n5724-E86\n(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Co.";
	
	/**
	 * Constructor of JspException
	 */
	private static Constructor m_constructor = null;
	private static boolean m_bExtendedMode = false;
	private static boolean m_bModeDetected = false;
	/**
	 * Tries to detect if the JspException has non-default constructor and which
	 * is the behavior
	 */
	private static void detect() {
		if (m_bModeDetected)
			return;
		doDetect();
	}
	/**
	 * Looks up the JspException(Throwable) constructor once
	 */
	private synchronized static void doDetect() {

		// Checked again under the lock so two threads cannot both run the lookup.
		if (m_bModeDetected)
			return;

		// try to detect it
		m_bExtendedMode = false;

		try {
			if (JspExceptionFactory.throwableClass != null) {
				;
			} else {
				JspExceptionFactory.throwableClass = JspExceptionFactory.loadClass("java.lang.Throwable");
			}
			m_constructor = Class.forName("javax.servlet.jsp.JspException")
					.getConstructor(JspExceptionFactory.throwableClass);
			m_bExtendedMode = true;
		} catch (Exception e) {
			m_bExtendedMode = false;
		}
		// Set last, so readers of the flag see the constructor and mode already assigned.
		m_bModeDetected = true;
	}
	/**
	 * Returns JspException containing the given Throwable
	 * 
	 * @param t -
	 *            Throwable to be wrappered
	 * @return new JspException
	 */
	public static JspException createJspException(Throwable t) {
		detect();
		JspException entry = null;
		if (m_bExtendedMode) {
			try {
				entry = (JspException) m_constructor.newInstance(t);
			} catch (Exception e) {
				entry = null;
			}
		}
		// Without the Throwable constructor, only the message is kept, and the cause is lost.
		if (entry == null)
			entry = new JspException(t.getMessage());
		return entry;
	}
	static Class throwableClass;
	/**
	 * Loads a class by name
	 * 
	 * @param s
	 *            The class name
	 */
	static Class loadClass(String s) {

		Class c = null;
		try {
			c = Class.forName(s);

		} catch (ClassNotFoundException e) {

			// A missing core class is turned into an Error, which the catch for Exception in
			// doDetect does not catch.
			throw new NoClassDefFoundError(e.getMessage());
		}
		return c;
	}
}
