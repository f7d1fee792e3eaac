/*
 * Declares three lookups: a resource string with inserted parameters, a full name for an attribute
 * name, and a named attribute's value that falls back to a given default.
 */
package com.ibm.qmf.taglib;

interface ValuesProvider {
	public String getResourceString(String resourceIdentifier, Object[] parms);
	public String getFullName(String attributeName);
	public String findAttribute(String name, String defVal);
	
	static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
