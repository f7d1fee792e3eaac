/*
 * Declares the read-only font attributes a text-bearing control exposes: face name, color, height,
 * italic, strikeout, underline and weight; TextContainer implements it with stored fields set
 * through its own setters.
 */
package com.ibm.qmf.qmflib.layout.vr;

import com.ibm.qmf.util.struct.ColorDescription;

public interface FontContainer
{
    public static final String COPYRIGHT = 
        "Licensed Materials - Property of Examplesoft\n"+
        "5625-DB2\n"+
        "5724-E86\n"+
        "(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Sample Works LLC 1999 - 2004  All Rights Reserved. \n"+
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    public String getFontName();
    public ColorDescription getFontColor();
    public int getFontHeight();
    public boolean isFontItalic();
    public boolean isFontStrikeout();
    public boolean isFontUnderline();
    public int getFontWeight();
}
