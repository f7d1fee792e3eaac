/*
 * Reads applet parameters as a string, an int or a boolean, with a default for a parameter that is
 * missing. It also adjusts Swing applets at construction.
 */
package com.ibm.qmf.applet;

import com.ibm.qmf.util.NumericUtils;

import java.applet.Applet;

import javax.swing.JApplet;

public class GenericAppletWrapper 
{
	//Copyright
	private static final String COPYRIGHT_NOTICE = "" +
			"Licensed Materials - Property of IBM\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n"+
			"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	//owner applet
	Applet m_applet;
	
	//Constructors
	public GenericAppletWrapper(Applet applet)
	{
		this.m_applet = applet;
		
		//Swing applets skip the system event queue check
		if (m_applet instanceof JApplet)
		{
			// Only a JApplet owner gets the client property. Plain AWT applets are stored
			// unchanged.
			JApplet swingApplet = (JApplet) m_applet;
			swingApplet.getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
		}
	}
	
	public String getParameter(String nameParam, String defaultValue)
	{
		String value = m_applet.getParameter(nameParam);
		if (value == null)
		{
			value = defaultValue;
		}
		return value;
	}
	
	public int getParameter(String nameParam, int defaultValue)
	{
		int value = defaultValue;
		String str = m_applet.getParameter(nameParam);
		if (str != null)
		{
			// Only a value that is present is converted, and the default is also passed to
			// NumericUtils.stringToInt.
			value = NumericUtils.stringToInt(str, defaultValue);
		}
		return value;
	}
   
	public boolean getParameter(String nameParam, boolean defaultValue)
	{
		boolean value = defaultValue;
		String str = m_applet.getParameter(nameParam);
		if (str != null)
		{
			// Only "true" in any letter case gives true. Any other value that is present, such as
			// "yes" or "1", gives false rather than the default.
			value = Boolean.valueOf(str).booleanValue();
		}
		return value;
	}
}
