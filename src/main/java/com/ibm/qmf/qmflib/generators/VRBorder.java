/*
 * Describes one border of a visual-report cell: its width, unit, colour, line style, and whether
 * it belongs to a table or a div. The default is a 1-pixel solid table border. A border built from
 * a VRControl takes its width, style and colour from the control, using the line attributes for
 * line controls and the border attributes for everything else.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.layout.vr.VRControl;
import com.ibm.qmf.qmflib.layout.vr.VRLine;
import com.ibm.qmf.qmflib.layout.vr.VRWidthTypes;
import com.ibm.qmf.util.struct.ColorDescription;

public class VRBorder
{
    private final static String LICENSE = 
         "Licensed Materials - Property of IBM\n" + 
   "5625-DB2\n" + 
   "5724-E86\n" + 
   "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" + 
   "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" + 
   "US Government Users Restricted Rights - Use, duplication or \n" + 
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    private int m_iWidth;
    
    public static final int TABLE_BORDER = 0;
    public static final int DIV_BORDER = 1;
    
    private int m_iOwner;
    
    public static final int UNIT_PT = 0;
    public static final int UNIT_PX = 1;
    
    private int m_iUnit;
    
    private ColorDescription m_color;
    
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SOLID = 1;
    public static final int TYPE_DASH = 2;
    public static final int TYPE_DOT = 3;
    public static final int TYPE_DASH_DOT = 4;
    public static final int TYPE_DASH_DOT_DOT = 5;
    
    private int m_iType;

    public VRBorder()
    {
        m_iWidth = 1;
        m_iOwner = TABLE_BORDER;
        m_iUnit = UNIT_PX;
        m_color = new ColorDescription(0);
        m_iType = TYPE_SOLID;
    }

    public VRBorder(int type)
    {
        // Starts from the defaults and overrides only the style.
        this();
        m_iType = type;
    }

    public VRBorder(VRBorder b)
    {
        // Copies every field, but the colour object is shared with the source border rather than
        // duplicated.
        m_iWidth = b.getWidth();
        m_iOwner = b.getOwner();
        m_iUnit = b.getUnit();
        m_color = b.getColor();
        m_iType = b.getType();
    }
    
    private void setWidthType(VRWidthTypes widthType)
    {
        // predefined widths are in points, anything else falls back to one pixel
        m_iUnit = UNIT_PT;
        // Width types 1 to 6 map to that many points, so a width type of 3 gives a 3-point border;
        // any other value gives a 1-pixel border.
        switch (widthType.value())
        {
            case 1: m_iWidth = 1;break;
            case 2: m_iWidth = 2;break;
            case 3: m_iWidth = 3;break;
            case 4: m_iWidth = 4;break;
            case 5: m_iWidth = 5;break;
            case 6: m_iWidth = 6;break;
            default: m_iUnit=UNIT_PX; m_iWidth = 1;break;
        }
    }
    
    public VRBorder(VRControl control)
    {
        this();
        // A missing control means no border at all: width 0 and type none, which VRCell.isDiv
        // treats as a div.
        if (control == null)
        {
            m_iWidth = 0;
            m_iType = TYPE_NONE;
            return;
        }
        // setWidthType sets the unit again in both branches, so the final unit always comes from
        // the width type.
        m_iUnit = UNIT_PT;
        // line controls carry their own width, style and colour
        if (control.getType() == VRControl.TYPE_LINE)
        {
            VRLine line = (VRLine) control;
            setWidthType(line.getLineWidthType());
            // The line style is stored unchanged as the border type, so it is read with the same
            // numbering as the TYPE constants.
            setType(line.getStyle());
            setColor(line.getLineColor());
        }
        else
        {
            setWidthType(control.getBorderWidthType());
            setType(control.getBorderType());
            setColor(control.getBorderColor());
        }
    }

    public ColorDescription getColor()
    {
        return m_color;
    }

    public int getOwner()
    {
        return m_iOwner;
    }

    public int getType()
    {
        return m_iType;
    }

    public int getUnit()
    {
        return m_iUnit;
    }

    public int getWidth()
    {
        return m_iWidth;
    }

    public void setColor(ColorDescription color)
    {
        m_color = color;
    }

    public void setOwner(int owner)
    {
        m_iOwner = owner;
    }

    public void setType(int type)
    {
        m_iType = type;
    }

    public void setUnit(int unit)
    {
        m_iUnit = unit;
    }

    public void setWidth(int width)
    {
        m_iWidth = width;
    }

}
