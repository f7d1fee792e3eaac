/*
 * Adds to the base control's geometry and border state the properties common to text controls:
 * visibility, wrapping, vertical and horizontal alignment, and a font description read through
 * FontContainer. Each property is a plain field with a getter and setter and no validation, so
 * whatever is stored is returned unchanged. Copies are made with clone, which yields a
 * field-by-field copy.
 */
package com.ibm.qmf.qmflib.layout.vr;

import com.ibm.qmf.util.struct.ColorDescription;

/**
 * An abstract text container, e.g. richedit control or label.
 *
 */
public abstract class TextContainer extends VRControl implements Cloneable,
        FontContainer
{
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Examplesoft\n"+
		"5625-DB2\n"+
		"5724-E86\n"+
		"(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n"+
		"(c) Copyright Sample Works LLC 1999 - 2004  All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    private boolean m_bVisible = true;
	
    // Can any implementations is capable to "grow" as text needs for more space?
	public boolean canGrow(){ return false; } 
		// Whether text is wrapped.
	private boolean 	m_bWrap = true;	

	/**
	 * Both alignments start at ALIGN_CENTER from VRControl, which VRControl.resolveAlignments maps
	 * to the name "Center".
	 */
	private int 		m_iVAlignment = ALIGN_CENTER;	// alignment type - vertical.
	private int 		m_iHAlignment = ALIGN_CENTER;	// alignment type - horizontal.

	// Font related properties.
	private ColorDescription m_FontColor = null;
	/**
	 * Until set, the font name is an empty string rather than null, height and weight are 0, and
	 * getFontColor returns null.
	 */
	private String 	m_strFontName = "";
	private int 	m_iFontHeight = 0;
	private boolean	m_bItalic = false;
	private boolean	m_bStrikeout = false;
	private boolean	m_bUnderline = false;
	private int		m_iFontWeight = 0;
	
	/**
	 * Relies on VRControl.clone, which copies fields shallowly: the clone gets its own alignment
	 * and font values but shares the same ColorDescription objects for font, border and background
	 * color with the original.
	 */
	public Object clone()
	{
		return (TextContainer) super.clone();
	}
	
	public boolean isVisible()
	{
		return m_bVisible;
	}
	
	public String getFontName()
	{
		return m_strFontName;
	}

	public boolean isWrap()
	{
		return m_bWrap;
	}

	public int getVAlignment()
	{
		return m_iVAlignment;
	}

	public int getHAlignment()
	{
		return m_iHAlignment;
	}

	public void setVisible( boolean bVisible)
	{
		m_bVisible = bVisible;
	}

	public void setFontName( String strFontName)
	{
		m_strFontName = strFontName;
	}

	public void setWrap( boolean bWrap)
	{
		m_bWrap = bWrap;
	}

	public void setVAlignment( int iVAlignt)
	{
		m_iVAlignment = iVAlignt;
	}

	public void setHAlignment( int ihAlignt)
	{
		m_iHAlignment = ihAlignt;
	}

	public void setFontColor( ColorDescription fontColorSetter)
	{
		m_FontColor = fontColorSetter;
	}

	public ColorDescription getFontColor()
	{
		return m_FontColor;
	}
	
	public void setFontHeight( int iFontHeightSetter)
	{
		m_iFontHeight = iFontHeightSetter;
	}

	public int getFontHeight()
	{
		return m_iFontHeight;
	}
	
	public void setFontItalic( boolean bItalicSetter)
	{
		m_bItalic = bItalicSetter;
	}

	public boolean isFontItalic()
	{
		return m_bItalic;
	}
	
	public void setFontStrikeout( boolean bStrikeoutSetter)
	{
		m_bStrikeout = bStrikeoutSetter;
	}

	public boolean isFontStrikeout()
	{
		return m_bStrikeout;
	}
	
	public void setFontUnderline( boolean bUnderlineSetter)
	{
		m_bUnderline = bUnderlineSetter;
	}

	public boolean isFontUnderline()
	{
		return m_bUnderline;
	}
	
	public void setFontWeight( int iWeightSetter)
	{
		m_iFontWeight = iWeightSetter;
	}

	public int getFontWeight()
	{
		return m_iFontWeight;
	}
}
