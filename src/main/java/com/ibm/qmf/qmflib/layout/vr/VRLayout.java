/*
 * Holds the page and design-grid settings of a layout: grid style, size and colour, rulers,
 * snapping, section headings, measurement unit, fixed width, margins, and paper size, width,
 * height and orientation. Setters store values as given, without range checks. Three static pairs
 * of tables translate grid style, orientation and unit names to their integer constants and back,
 * so these settings can be read from and written as text.
 */
package com.ibm.qmf.qmflib.layout.vr;

import com.ibm.qmf.util.struct.ColorDescription;

import java.util.Hashtable;

public class VRLayout {
	/**
	 * Returned by the name resolvers for unknown names, and the starting value of the unit field.
	 */
	public static final int ERROR = -1;

	public static final int GRID_STYLE_NONE = 0;
	
	public static final int GRID_STYLE_LINES = 1;
	
	public static final int GRID_STYLE_POINTS = 2;

	public static final int MEASURE_CENTIMETERS = 0;
	
	public static final int MEASURE_INCHES = 1;
	
	public static final int MEASURE_POINTS = 2;
	
	public static final int MEASURE_MILLIMETERS = 3;

	public static final int PAPER_ORIENATION_PORTRAIT = 0;
	
	public static final int PAPER_ORIENATION_LANDSCAPE = 1;

	private int m_iGridStyle = GRID_STYLE_LINES;

	private float m_fGridHeight = 0.0f;

	private float m_fGridWidth = 0.0f;

	/**
	 * Null until set; no default colour is given here.
	 */
	private ColorDescription m_GridLinesColor = null;

	private boolean m_bShowRulers = true;

	private boolean m_bIsSnapToGrid = false;

	private boolean m_bShowSectionHeadings = true;
	
	/**
	 * Stays ERROR until setMeasures is called, so readers must treat -1 as no unit chosen.
	 */
	private int m_iMeasures = ERROR;

	private float m_fFixedWidth = 0;
		
	private float m_fMarginTop = 0;

	private float m_fMarginBottom = 0;

	private float m_fMarginLeft = 0;
	
	private float m_fMarginRight = 0;
	
	/**
	 * Stored as given; no meaning is assigned to the number here.
	 */
	private int m_iPaperSize = 0;
	
	private float m_fPaperWidth = 0;
	
	private float m_fPaperHeight = 0;
	
	private int m_iPaperOrientation = PAPER_ORIENATION_PORTRAIT;

	private static final Hashtable m_shGridStylesStrToInt = new Hashtable();

	private static final Hashtable m_shGridStylesIntToStr = new Hashtable();

	private static final Hashtable m_shPaperOrientStrToInt = new Hashtable();

	private static final Hashtable m_shPaperOrientIntToStr = new Hashtable();
	
	private static final Hashtable m_shMeasuresStrToInt = new Hashtable();

	private static final Hashtable m_shMeasuresIntToStr = new Hashtable();
	
	static {
		hashFiller("None", new Integer(GRID_STYLE_NONE),
			m_shGridStylesStrToInt, m_shGridStylesIntToStr);
		hashFiller("Lines", new Integer(GRID_STYLE_LINES),
			m_shGridStylesStrToInt, m_shGridStylesIntToStr);
		hashFiller("Points", new Integer(GRID_STYLE_POINTS),
			m_shGridStylesStrToInt, m_shGridStylesIntToStr);
			
		hashFiller("Portrait", new Integer(PAPER_ORIENATION_PORTRAIT),
			m_shPaperOrientStrToInt, m_shPaperOrientIntToStr);
		hashFiller("Landscape", new Integer(PAPER_ORIENATION_LANDSCAPE),
			m_shPaperOrientStrToInt, m_shPaperOrientIntToStr);
		
		hashFiller("Centimeters", new Integer(MEASURE_CENTIMETERS),
			m_shMeasuresStrToInt, m_shMeasuresIntToStr);
		hashFiller("Inches", new Integer(MEASURE_INCHES),
			m_shMeasuresStrToInt, m_shMeasuresIntToStr);
		hashFiller("Millimeters", new Integer(MEASURE_MILLIMETERS),
			m_shMeasuresStrToInt, m_shMeasuresIntToStr);
		// "Points" is also a grid style name, but the tables are separate; both
		// resolveMeasures("Points") and resolveGridStyle("Points") give 2.
		hashFiller("Points", new Integer(MEASURE_POINTS),
			m_shMeasuresStrToInt, m_shMeasuresIntToStr);
	};

	public int getGridStyle() {
		return this.m_iGridStyle;
	}

	public void setGridStyle(int iGridStyle) {
		this.m_iGridStyle = iGridStyle;
	}
	
	public int getMeasures() {
		return m_iMeasures;
	}

	public void setMeasures(int iMeasures) {
		m_iMeasures = iMeasures;
	}
	
	public float getFixedWidth() {
		return m_fFixedWidth;
	}

	public void setFixedWidth(float fFixedWidth) {
		m_fFixedWidth = fFixedWidth;
	}
	
	public float getGridHeight() {
		return m_fGridHeight;
	}

	public void setGridHeight(float fGridHeight) {
		m_fGridHeight = fGridHeight;
	}

	public float getGridWidth() {
		return m_fGridWidth;
	}

	public void setGridWidth(float fGridWidth) {
		m_fGridWidth = fGridWidth;
	}

	public boolean isShowRulers() {
		return m_bShowRulers;
	}

	public void setShowRulers(boolean bShowRulers) {
		m_bShowRulers = bShowRulers;
	}

	public boolean isSnapToGrid() {
		return m_bIsSnapToGrid;
	}

	public void setSnapToGrid(boolean bIsSnapToGrid) {
		m_bIsSnapToGrid = bIsSnapToGrid;
	}

	public boolean isShowSectionHeadings() {
		return m_bShowSectionHeadings;
	}

	public void setShowSectionHeadings(boolean bShowSectionHeadings) {
		m_bShowSectionHeadings = bShowSectionHeadings;
	}

	public ColorDescription getGridLinesColor() {
		return m_GridLinesColor;
	}
	
	public void setGridLinesColor(ColorDescription gridLinesColor) {
		m_GridLinesColor = gridLinesColor;
	}
	
	public float getMarginTop() {
		return m_fMarginTop;
	}

	public void setMarginTop(float fMarginTop) {
		m_fMarginTop = fMarginTop;
	}
	
	public float getMarginRight() {
		return m_fMarginRight;
	}

	public void setMarginRight(float fMarginRight) {
		m_fMarginRight = fMarginRight;
	}

	public float getMarginLeft() {
		return m_fMarginLeft;
	}

	public void setMarginLeft(float fMarginLeft) {
		m_fMarginLeft = fMarginLeft;
	}

	public float getMarginBottom() {
		return m_fMarginBottom;
	}

	public void setMarginBottom(float fMarginBottom) {
		m_fMarginBottom = fMarginBottom;
	}
	
	public float getPaperWidth() {
		return m_fPaperWidth;
	}

	public void setPaperWidth(float fPaperWidth) {
		m_fPaperWidth = fPaperWidth;
	}
	
	public float getPaperHeight() {
		return m_fPaperHeight;
	}

	public void setPaperHeight(float fPaperHeight) {
		m_fPaperHeight = fPaperHeight;
	}
	
	public int getPaperOrientation() {
		return m_iPaperOrientation;
	}

	public void setPaperOrientation(int iPaperOrientation) {
		m_iPaperOrientation = iPaperOrientation;
	}
	
	public int getPaperSize() {
		return m_iPaperSize;
	}

	public void setPaperSize(int iPaperSize) {
		m_iPaperSize = iPaperSize;
	}
	
	/**
	 * Keys are case-sensitive: "Lines" gives 1, "lines" gives ERROR, and null makes Hashtable.get
	 * throw NullPointerException.
	 */
	public static int resolveGridStyle(String strGridStyle) {
		Integer integer = (Integer) m_shGridStylesStrToInt.get(strGridStyle);
		return (integer != null ? integer.intValue() : ERROR);
	}

	/**
	 * Returns null for codes outside 0 to 2.
	 */
	public static String resolveGridStyle(int iGridStyle) {
		return (String) m_shGridStylesIntToStr.get(new Integer(iGridStyle));
	}

	/**
	 * "Landscape" gives 1; any other spelling gives ERROR.
	 */
	public static int resolvePaperOrient(String strPaperOrient) {
		Integer integer = (Integer) m_shPaperOrientStrToInt.get(strPaperOrient);
		return (integer != null ? integer.intValue() : ERROR);
	}

	/**
	 * Returns null for any code but 0 and 1.
	 */
	public static String resolvePaperOrient(int iPaperOrient) {
		return (String) m_shPaperOrientIntToStr.get(new Integer(iPaperOrient));
	}
	
	/**
	 * E.g. "Millimeters" gives 3; unknown names give ERROR, the same value as an unset unit.
	 */
	public static int resolveMeasures(String strMeasures) {
		Integer integer = (Integer) m_shMeasuresStrToInt.get(strMeasures);
		return (integer != null ? integer.intValue() : ERROR);
	}

	/**
	 * ERROR maps to null, so an unset unit has no name.
	 */
	public static String resolveMeasures(int iMeasures) {
		return (String) m_shMeasuresIntToStr.get(new Integer(iMeasures));
	}

	/**
	 * Registers one name/code pair in both directions; a repeated key replaces the earlier entry.
	 */
	private static void hashFiller(Object oStr, Object oInt, Hashtable hsStrToInt, Hashtable hsIntToStr) {
		hsStrToInt.put(oStr, oInt);
		hsIntToStr.put(oInt, oStr);
	}
};
