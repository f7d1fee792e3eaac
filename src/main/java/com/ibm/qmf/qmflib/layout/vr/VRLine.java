/*
 * A straight line control whose length is kept in the inherited width or height, chosen by
 * orientation, with the other dimension held at 0. Setting length or orientation recomputes that
 * rectangle, and setWidth or setHeight update the length only along the line's own axis.
 */
package com.ibm.qmf.qmflib.layout.vr;

import com.ibm.qmf.util.struct.ColorDescription;

public class VRLine extends VRControl implements Cloneable {
	// orientation: 0 - horizontal, 1 - vertical
	private int m_iOrientation = 0;

	private float m_fLength = 0.0f;

	private int m_iStyle = 1;

	private ColorDescription m_LineColor = null;

	private boolean m_bVisible = true;

	private VRWidthTypes m_lineWidthType = VRWidthTypes.BORDER_WIDTH_THIN;


	public VRLine() {
		m_iType = 4;
		setBorderColor( new ColorDescription( 0));
		setBorderType( 0);
		setBorderWidthType( VRWidthTypes.BORDER_WIDTH_THIN);
		setBgColor( new ColorDescription( 0));
	}

	public Object clone() {
		return (VRLine) super.clone();
	}

	/**
	 * The length is kept and moved between width and height.
	 */
	public void setOrientation(int iOrientation) {
		m_iOrientation = iOrientation;
		updateRectangle();
	}

	public int getOrientation() {
		return m_iOrientation;
	}

	public void setLength(float fLength) {
		m_fLength = fLength;
		updateRectangle();
	}

	/**
	 * Any orientation other than 0 counts as vertical here; e.g. orientation 1 with length 5 gives
	 * width 0 and height 5.
	 */
	private void updateRectangle() {
		if (m_iOrientation == 0) {
			m_fWidth = m_fLength;
			m_fHeight = 0;
		}
		else {
			m_fWidth = 0;
			m_fHeight = m_fLength;
		}
	}

	public float getLength() {
		return m_fLength;
	}

	public void setStyle(int iStyle) {
		m_iStyle = iStyle;
	}

	public int getStyle() {
		return m_iStyle;
	}

	public void setLineColor(ColorDescription aLineColor) {
		m_LineColor = aLineColor;
	}

	public ColorDescription getLineColor() {
		return m_LineColor;
	}

	public void setVisible(boolean bVisible) {
		m_bVisible = bVisible;
	}

	public boolean isVisible() {
		return m_bVisible;
	}

	public void setLineWidthType(VRWidthTypes lineWidthType) {
	    this.m_lineWidthType = lineWidthType;
	}
	
	public VRWidthTypes getLineWidthType() {
	    return m_lineWidthType;
	}
	
	/**
	 * Does nothing unless orientation is 0, so the width of a vertical line stays 0.
	 */
	public void setWidth(float fWidth) {
		if(m_iOrientation == 0) {
			m_fWidth = fWidth;
			m_fHeight = 0;
			m_fLength = m_fWidth;
		}
	}

	/**
	 * Acts only when orientation is exactly 1; for 0 or any other value the call does nothing.
	 */
	public void setHeight(float fHeight) {
		if (m_iOrientation == 1) {
			m_fHeight = fHeight;
			m_fWidth = 0;
			m_fLength = m_fHeight;
		}
	}
};
