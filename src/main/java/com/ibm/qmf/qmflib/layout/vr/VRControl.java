/*
 * Base state shared by report controls: name, outline group name, a float position and size,
 * border style, color and width, background type and color, and a type code. Subclasses reach the
 * protected fields directly and inherit the accessors unchanged. It also owns the alignment and
 * control-type constants, with two static tables that convert alignment codes to and from names
 * such as "Left". getStart and getFinish give a control's extent along either axis, and clone
 * produces a shallow copy.
 */
package com.ibm.qmf.qmflib.layout.vr;

import com.ibm.qmf.util.struct.ColorDescription;

import java.util.Hashtable;

/**
 * Ancestor for all VR controls ( section, line, label, etc.)
 * Should contain Left, Top, Width, Height attributes and typical methods over
 * them. Also class contains all common enumerations.
 */
public class VRControl implements Cloneable
{
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Examplesoft\n"+
		"5625-DB2\n"+
		"5724-E86\n"+
		"(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n"+
		"(c) Copyright Sample Works LLC 1999 - 2004  All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    // Alignment values
    public static final int ALIGN_CENTER	= 0x0;
    /**
     * These codes are shared by TextContainer's vertical and horizontal alignment fields and are
     * converted to and from names by resolveAlignments.
     */
    public static final int ALIGN_TOP	    = 0x1;
    public static final int ALIGN_BOTTOM	= 0x2;
    public static final int ALIGN_LEFT	    = 0x3;
    public static final int ALIGN_RIGHT		= 0x4;

    // Types of VR Controls
	public static final int TYPE_SECTION = 0x0;
	/**
	 * Stored in m_iType; TYPE_UNKNOWN is the value until setType is called, which accepts any int
	 * without checking it.
	 */
	public static final int TYPE_LABEL   = 0x1;
	public static final int TYPE_TEXTBOX = 0x2;
	public static final int TYPE_PICTURE = 0x3;
	public static final int TYPE_LINE = 0x4;
	public static final int TYPE_UNKNOWN = -1;

	protected String m_strName = "";
	protected String m_strOutlineGroupName = "";
	protected float m_fLeft = 0;
	protected float m_fTop  = 0;
	protected float m_fWidth  = 0;
	protected float m_fHeight = 0;

	// Border parameters

	protected int m_iBorderType = 0;
	/**
	 * Each control starts with a reference to the same VRSection.DEFAULT_COLOR_BLACK object as its
	 * border color, while the background color starts as null.
	 */
	protected ColorDescription m_BorderColor = VRSection.DEFAULT_COLOR_BLACK;
	protected VRWidthTypes m_borderWidthType = VRWidthTypes.BORDER_WIDTH_THIN ;
	protected ColorDescription m_BgColor = null;
	protected int m_iBGType = 0;

	// control type, one of TYPE_* values
	protected int m_iType = TYPE_UNKNOWN;

    // Alignment values and stuff related
    private static final Hashtable m_hsAlignmentsStrToInt = new Hashtable();
    private static final Hashtable m_hsAlignmentsIntToStr = new Hashtable();

    private static void hashFiller( Object oStr, Object oInt, Hashtable ht_StrToInt, Hashtable ht_IntToStr)
    {
        ht_StrToInt.put( oStr, oInt);
        ht_IntToStr.put( oInt, oStr);
    }

    /**
     * Keys in the code-to-name table are boxed Integers; lookups with a fresh new Integer still
     * succeed because Integer compares by value.
     */
    static
    {
        hashFiller( "Top", new Integer( ALIGN_TOP), m_hsAlignmentsStrToInt, m_hsAlignmentsIntToStr);
        hashFiller( "Center", new Integer( ALIGN_CENTER), m_hsAlignmentsStrToInt, m_hsAlignmentsIntToStr);
        hashFiller( "Bottom", new Integer( ALIGN_BOTTOM), m_hsAlignmentsStrToInt, m_hsAlignmentsIntToStr);
        hashFiller( "Left",   new Integer( ALIGN_LEFT), m_hsAlignmentsStrToInt, m_hsAlignmentsIntToStr);
        hashFiller( "Right",  new Integer( ALIGN_RIGHT), m_hsAlignmentsStrToInt, m_hsAlignmentsIntToStr);
    }

    /**
     * Names are case-sensitive; an unknown or differently cased name makes get return null, and
     * unboxing that null throws NullPointerException. For example, "Right" returns 4.
     */
    public static int resolveAlignments( String strVRAlignment)  
	{
        return ((Integer)m_hsAlignmentsStrToInt.get( strVRAlignment)).intValue();
    }

    /**
     * Returns null for a code outside the five alignment constants; for example, 3 returns "Left".
     */
    public static String resolveAlignments( int iVRAlignment)  
	{
        return (String)m_hsAlignmentsIntToStr.get( new Integer( iVRAlignment));
    }

    // Trivial ctor
	VRControl(){}

	/**
	 * The class implements Cloneable, so Object.clone does not throw here and retval is non-null;
	 * the copy is shallow, sharing name strings and color objects with the original.
	 */
	public Object clone()
	{
		VRControl retval = null;
		try
		{
			retval = (VRControl)super.clone();
		}
		catch( CloneNotSupportedException ex1) {}
		return retval;
	}

	public void setName( String strValue)
	{
		m_strName = strValue;
	}

	public void setLeft( float fLeftCoordValue)
	{
		m_fLeft = fLeftCoordValue;
	}

	public void setTop( float fTopCoordValue)
	{
		m_fTop = fTopCoordValue;
	}

	public void setWidth( float fWidthValue)
	{
		m_fWidth = fWidthValue;
	}


	public String getName()
	{
		return m_strName;
	}

	public float getLeft()
	{
		return m_fLeft;
	}

	public float getTop()
	{
		return m_fTop;
	}

	public float getWidth()
	{
		return m_fWidth;
	}

	public float getHeight()
	{
		return m_fHeight;
	}
	
	public void setHeight( float fHeightValue)
	{
		m_fHeight = fHeightValue;
	}
	
	public void setOutlineGroupName( String strValue)
	{
		m_strOutlineGroupName = strValue;
	}

	public String getOutlineGroupName()
	{
		return m_strOutlineGroupName;
	}

	// Axis 0 selects the horizontal extent, any other value the vertical one.
	public float getStart( int iAxis)
	{
		return (iAxis==0)? m_fLeft:m_fTop;
	}

	/**
	 * Start plus length on the chosen axis: with left 10 and width 25, axis 0 gives 35; any
	 * non-zero axis uses top plus height.
	 */
	public float getFinish( int iAxis)
	{
		return (iAxis==0)? m_fLeft+m_fWidth:m_fTop + m_fHeight;
	}

	public boolean canGrow(){ return false; } // Can any implementations is capable to "grow" as text needs for more space?

	public int getType(){ return m_iType;}

	public void setType( int iTypeValue){ m_iType = iTypeValue;}

	public int getBorderType()
	{
		return m_iBorderType;
	}

	public ColorDescription getBorderColor()
	{
		return m_BorderColor;
	}

	public VRWidthTypes getBorderWidthType()
	{
		return m_borderWidthType;
	}

	public void setBorderType( int iBorderTypeValue)
	{
		m_iBorderType = iBorderTypeValue;
	}

	public void setBorderColor( ColorDescription fillColorValue)
	{
		m_BorderColor = fillColorValue;
	}

	public void setBorderWidthType( VRWidthTypes borderWidthTypeValue)
	{
		m_borderWidthType = borderWidthTypeValue;
	}
	
	public int getBGType()
	{
		return m_iBGType;
	}

	public ColorDescription getBgColor()
	{
		return m_BgColor;
	}

	public void setBGType( int iBGTypeValue)
	{
		m_iBGType = iBGTypeValue;
	}

	public void setBgColor( ColorDescription bgColorValue)
	{
		m_BgColor = bgColorValue;
	}

}
