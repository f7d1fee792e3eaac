/*
 * Holds one cell of a visual report grid: the control it shows, its row and column spans, its set
 * size, a default border and optional per-side border overrides. The side constants index the
 * override array, and getSpecialBorder falls back to the default border for any side without an
 * override. A cell with no control, or with a border of type none or of zero width, counts as a
 * div.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.layout.vr.VRControl;
import com.ibm.qmf.qmflib.layout.vr.VRSection;
import com.ibm.qmf.util.struct.ColorDescription;

public final class VRCell
{
	private final static String LICENSE = "Licensed Materials - Property of IBM\n" + 
   "5625-DB2\n" + 
   "5724-E86\n" + 
   "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" + 
   "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" + 
   "US Government Users Restricted Rights - Use, duplication or \n" + 
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private VRControl		m_control;
    private int				m_iRowSpan;
    private int				m_iColSpan;
    private float			m_fWidth;
    private float			m_fHeight;
    private	VRBorder		m_border;
	private ColorDescription m_color;
	
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;
    /**
     * SIDES lists the side indexes in array order, and its length sizes the override array.
     */
    public static final int[] SIDES = {0, 1, 2, 3};

    /**
     * Created on the first setSpecialBorder call, so null means no side has ever been overridden.
     */
    private VRBorder[] m_aBorderSpecial = null;

	VRCell(VRControl control, int colSpan, int rowSpan)
	{
		m_control = control;
		m_iRowSpan = rowSpan;
		m_iColSpan = colSpan;
		// Width and height stay 0 until the setters are called.
		m_fWidth = 0f;
		m_fHeight = 0f;
		// The border comes from the control, so a null control yields a cell with no border.
		m_border = new VRBorder(control);
		// lines (type 4) never get a background colour
        if (control != null && control.getBGType() == VRSection.BG_TYPE_OPAQUE && control.getType() != VRControl.TYPE_LINE)
            m_color = control.getBgColor();
        else
            m_color = null;
	}

	public final VRControl getControl()
	{
		return m_control;
	}

	public final int getRowSpan()
	{
		return m_iRowSpan;
	}

	public final int getColSpan()
	{
		return m_iColSpan;
	}

	public float getHeight()
	{
		return m_fHeight;
	}

	public float getWidth()
	{
		return m_fWidth;
	}
	public void setHeight(float h)
	{
		m_fHeight = h;
	}
	public void setWidth(float w)
	{
		m_fWidth = w;
	}
	
	public VRBorder getBorder()
	{
		return m_border;
	}

	public void setBorder(VRBorder border)
	{
		m_border = border;
	}

	public boolean hasSpecialBorder()
	{
		if (m_aBorderSpecial == null)
			return false;
		// True when at least one side holds an override; a side set back to null counts as having
		// none.
		for (int i = 0; i < SIDES.length; i++)
		{
			if (m_aBorderSpecial[SIDES[i]] != null)
				return true;
		}
		return false;
	}

	public boolean isBorderSpecial(int side)
	{
		if (m_aBorderSpecial == null)
			return false;
		// Once the array exists, the side must be 0 to 3; other values throw
		// ArrayIndexOutOfBoundsException.
		return (m_aBorderSpecial[side] != null);
	}

	public void setSpecialBorder(int side, VRBorder b)
	{
		if (m_aBorderSpecial == null)
			m_aBorderSpecial = new VRBorder[SIDES.length];
		m_aBorderSpecial[side] = b;
	}

	public VRBorder getSpecialBorder(int side)
	{
        // Sides without an override share the cell's default border object.
        if (m_aBorderSpecial == null || m_aBorderSpecial[side] == null)
            return m_border;
		return m_aBorderSpecial[side];
	}
	
	public VRBorder[] getSpecialBorders()
	{
		// Returns the override array itself, possibly null, so changes made through it affect this
		// cell.
		return m_aBorderSpecial;
	}

    public ColorDescription getColor()
    {
        return m_color;
    }

    public void setColor(ColorDescription color)
    {
        m_color = color;
    }
    
    public final boolean isDiv()
    {
        return (getControl() == null || m_border.getType() == VRBorder.TYPE_NONE
                || m_border.getWidth() == 0);
    }
    
    public static final int getOpposite(int side)
    {
        switch (side)
        {
            case LEFT:
                return RIGHT;
            case TOP:
                return BOTTOM;
            case RIGHT:
                return LEFT;
            case BOTTOM:
                return TOP;
        }
        // Values other than the four sides come back unchanged.
        return side;
    }
}
