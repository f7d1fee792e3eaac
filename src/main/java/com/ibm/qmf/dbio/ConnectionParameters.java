package com.ibm.qmf.dbio;

/**
 * This class hold the connection parameters that are needed
 * to be established from es.connection manager. Helps to generalize
 * and encapsulate the code.
 **/
public class ConnectionParameters
{
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$


	/**
	 * Driver type setting that instructs connection manager to
	 * auto-detect driver type by driver entry
	 **/
	public static final int DRIVER_TYPE_AUTODETECT = 0;
	/**
	 * Specifies explicitly that type 2 native library-based
	 * JDBC driver is used.
	 **/
	public static final int DRIVER_TYPE_2 = 2;
	/**
	 * Specifies explicitly that type 4 JDBC driver is used.
	 **/
	public static final int DRIVER_TYPE_4 = 4;

	/**
	 * Holds one of the DRIVER_TYPE constants; auto-detect is the default.
	 */
	private int m_iDriverType = DRIVER_TYPE_AUTODETECT;
	private String m_strDriverClassName = null;
	private String m_strUrl = null;
	private String m_strDatabaseName = null;
	private String m_strHostName = null;
	/**
	 * Stays 0 until setHostPort is called.
	 */
	private int m_iHostPort = 0;

	/**
	 * Creates the parameters set instance with connection
	 * data known in advance
	 **/
	public ConnectionParameters(String strDriverClassName, int iDriverType, String strUrl)
	{
		setDriverClassName(strDriverClassName);
		setDriverType(iDriverType);
		setUrl(strUrl);
	}
	
	/**
	 * Creates the instance by parameters from another one
	 **/
	public ConnectionParameters(ConnectionParameters connParms)
	{
		// All connection data is copied: driver class, driver type, URL, host name, port and
		// database name.
		setDriverClassName(connParms.getDriverClassName());
		setDriverType(connParms.getDriverType());
		setUrl(connParms.getUrl());
		setHostName(connParms.getHostName());
		setHostPort(connParms.getHostPort());
		setDatabaseName(connParms.getDatabaseName());
	}

	/**
	 * Gets the driver class name
	 **/
	public String getDriverClassName()
	{
		return m_strDriverClassName;
	}

	/**
	 * Just sets the driver class name
	 **/
	void setDriverClassName(String strDriverClassName)
	{
		// Package-private, so only code in this package can change the driver class after
		// construction.
		m_strDriverClassName = strDriverClassName;
	}

	/**
	 * Gets the url to establish a connection
	 **/
	public String getUrl()
	{
		return m_strUrl;
	}

	/**
	 * Just sets the url to establish a connection
	 **/
	void setUrl(String strUrl)
	{
		// Package-private, like the driver class setter.
		m_strUrl = strUrl;
	}

	/**
	 * Gets the driver type
	 **/
	public int getDriverType()
	{
		return m_iDriverType;
	}

	/**
	 * Sets the driver type
	 **/
	public void setDriverType(int iDriverType)
	{
		m_iDriverType = iDriverType;
	}

	/**
 	 * Gets the port of host where server is running on
	 */
	public int getHostPort()
	{
		return m_iHostPort;
	}

	public void setHostPort(int iHostPort)
	{
		m_iHostPort = iHostPort;
	}

	/**
 	 * Gets the name of host where server is running on
	 */
	public String getHostName()
	{
		return m_strHostName;
	}

	public void setHostName(String strHostName)
	{
		m_strHostName = strHostName;
	}

	/**
 	 * Gets the database name specified. It may be not specified
 	 * if url contains all information
	 */
	public String getDatabaseName()
	{
		return m_strDatabaseName;
	}

	public void setDatabaseName(String strDatabaseName)
	{
		m_strDatabaseName = strDatabaseName;
	}

} // of class ConnectionParameters
