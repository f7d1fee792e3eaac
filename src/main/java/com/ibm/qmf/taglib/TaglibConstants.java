/*
 * Shared names for the applet archive, "applets.jar", and for the slash-separated class-file paths
 * of the AWT and Swing text area and text field applets.
 */
package com.ibm.qmf.taglib;

public interface TaglibConstants
{

    public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Bluefield Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
    /**
     * Each applet name below is a path with a ".class" suffix, given separately from this archive
     * name.
     */
    public static final String APPLETS_ARCHIVE_NAME = "applets.jar";
    public static final String AWT_TEXTAREA_APPLET_NAME = "com/ibm/qmf/applet/AWTTextareaApplet.class";
    public static final String SWING_TEXTAREA_APPLET_NAME = "com/ibm/qmf/applet/SwingTextareaApplet.class";
    public static final String AWT_TEXTFIELD_APPLET_NAME = "com/ibm/qmf/applet/AWTTextfieldApplet.class";
    public static final String SWING_TEXTFIELD_APPLET_NAME = "com/ibm/qmf/applet/SwingTextfieldApplet.class";
}
