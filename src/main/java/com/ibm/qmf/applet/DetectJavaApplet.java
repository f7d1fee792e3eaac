/*
 * Runs invisibly to report the client JVM's version and whether LiveConnect is available. Both are
 * worked out once in init and read back through the two getters.
 */
package com.ibm.qmf.applet;

import java.applet.Applet;

/**
 * <p><b>Description:</b>
 * 
 * 	invisible applet that used to determine client JVM characteristics
 */
public class DetectJavaApplet extends Applet
{
    //Copyright
    private static final String COPYRIGHT_NOTICE = "" +
        "Licensed Materials - Property of IBM\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private String m_strVersion = "";
	private boolean m_bSupportLiveConnect = false;
	
	public void init()
	{
	    super.init();
	    
	    // detect JVM version
	    try
	    {
	        // A SecurityException resets the version to empty, which triggers the class probe
	        // below.
	        m_strVersion = System.getProperty("java.version", m_strVersion);
	    } catch (SecurityException e)
	    {
	        m_strVersion = "";
	    }
	    
	    // With no version from the system property, a loadable java.awt.event.ActionEvent means at
	    // least 1.1. Otherwise the version falls back to "1.0".
	    if (m_strVersion.length() == 0)
	    {
        	try
        	{
        	    // Java 1.1 has ActionEvent class
        	    // Java 1.0 doesn't have
        	    Class.forName("java.awt.event.ActionEvent");
        	    m_strVersion = "1.1";
        	} catch (Exception e)
        	{
        	    m_strVersion = "";
        	}	        
	    }
	    
	    if (m_strVersion.length() == 0)
	    {
	        m_strVersion = "1.0";
	    }
	    
    	// LiveConnect counts as supported when netscape.javascript.JSObject can be loaded.
    	try
    	{
    	    // check for LiveConnect harness
    	    Class.forName("netscape.javascript.JSObject");
    	    m_bSupportLiveConnect = true;
    	} catch (Exception e)
    	{
    	    m_bSupportLiveConnect = false;
    	}
	    
	    System.gc();
	}
	
	/**
	 * Before init this returns "". After init it is never empty.
	 */
	public String getVersion()
	{
	    return m_strVersion;
	}
	
	public boolean isLiveConnectSupported()
	{
	    return m_bSupportLiveConnect;
	}
}
