/*
 * Implemented by name-space tags that open a second nested name for their body. BaseTag uses
 * getBodyNameSpace as the body's path segment and calls the hooks around entering and leaving it.
 */
package com.ibm.qmf.taglib;

public interface BodyNameSpace extends NameSpace
{
   public String getBodyNameSpace();
   public void onLeaveBodyNameSpace();
   public void onEnterBodyNameSpace();

   final static String LICENSE_TEXT = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
}
