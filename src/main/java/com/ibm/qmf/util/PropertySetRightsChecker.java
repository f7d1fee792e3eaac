/*
 * Describes one node in a chain of property holders. Each node reports its own value for a
 * property name and a byte of permission bits for that name. PropertySetRightsCheckerHelper treats
 * a null value as "not set here".
 */
package com.ibm.qmf.util;

public interface PropertySetRightsChecker
{
	public static final String COPYRIGHT_NOTICE = 
	  "Licensed Materials - Property of ExampleCo\n" +
	  "5625-DB2\n" +
	  "5724-E86\n" +
	  "(c) Copyright ExampleCo 1999, 2004  All Rights Reserved.\n" +
	  "(c) Copyright Sample Vendor 1999 - 2004  All Rights Reserved. \n" +
	  "US Government Users Restricted Rights - Use, duplication or \n" + 
	  "disclosure restricted by GSA ADP Schedule Contract with ExampleCo.";
	
	/**
	 * Bit flags combined with OR; ENABLE_ALL is 0x1 | 0x2 | 0x4 = 0x7. Each boxed Byte below holds
	 * the same value as the byte above it.
	 */
	public final static byte ENABLE_SET_PROPERTY = 0x1; 
	public static final Byte _ENABLE_SET_PROPERTY = 
		new Byte(ENABLE_SET_PROPERTY);
	
	public final static byte ENABLE_OVERRIDE_PROPERTY = 0x2; 
	public static final Byte _ENABLE_OVERRIDE_PROPERTY	= 
		new Byte(ENABLE_OVERRIDE_PROPERTY);
	
	public final static byte ENABLE_SET_PROPERTY_FROM_CHILD = 0x4;
	public static final Byte _ENABLE_SET_PROPERTY_FROM_CHILD = 
		new Byte(ENABLE_SET_PROPERTY_FROM_CHILD);
	
	public final static byte ENABLE_ALL = 0x7;
	public static final Byte _ENABLE_ALL = new Byte(ENABLE_ALL);
	
	public final static byte DISABLE_ALL = 0x0;
	public static final Byte _DISABLE_ALL = new Byte(DISABLE_ALL);
	
	/**
	 * Returns null at the top of the chain, which is where the helper loops stop climbing.
	 */
	public PropertySetRightsChecker getParent();
	
	public byte getPropertyFlags(String szPropertyName);
	
	public String getProperty(String szPropertyName);
}
