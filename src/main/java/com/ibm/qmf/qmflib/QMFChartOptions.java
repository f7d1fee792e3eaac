/*
 * Holds chart settings: sizes and spacing, chart type, axis labels, right-to-left direction,
 * legend, grid and fixed-type flags, format locale and localizator name. The basic constructor
 * takes sizes, type and labels directly. The QMFOptions constructor copies them and also fills the
 * flags, locale and localizator name. Setters store values as given, except setChartType, which
 * ignores types outside 0 to 8. clone gives a field-by-field copy.
 */
package com.ibm.qmf.qmflib;

import java.util.Locale;

public class QMFChartOptions
    implements Cloneable, QMFChartGeneratorConstants {

    private final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Contoso Group\n" +
        "5625-DB2\n" + "5724-E86\n" +
        "(c) Copyright Contoso Group 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";

    /**
     * No constructor sets the spacing, so it stays 0 until setXSpace is called.
     */
    protected int m_iXSpace;
    protected int m_iXSize;
    protected int m_iYSize;
    protected int m_iChartType = 0;
    protected String m_strValueAxisLabel;
    protected String m_strCategoryAxisLabel;
    protected boolean m_bRtlDirection;
    protected boolean m_bShowLegend = false;
    protected boolean m_bHorizGrid = false;
    protected boolean m_bVertGrid = false;
    protected boolean m_bFixedGraphType = false;
    /**
     * Used by the basic constructors; only the QMFOptions constructor replaces this and the empty
     * localizator name.
     */
    private Locale m_FormatLocale = Locale.getDefault();
    private String m_strLoc = "";

    public QMFChartOptions(int Xsize, int Ysize, int nType, String strVal,
                           String strCat) {
        m_iXSize = Xsize;
        m_iYSize = Ysize;
        m_iChartType = nType;
        m_strValueAxisLabel = strVal;
        m_strCategoryAxisLabel = strCat;
    }

    public QMFChartOptions(QMFForm form, int Xsize, int Ysize, int nType,
                           String strVal, String strCat) {
        this(Xsize, Ysize, nType, strVal, strCat);
    }

    public QMFChartOptions(QMFOptions opts) {
        this(
            opts.getChartXSize(), opts.getChartYSize(), opts.getChartType(),
            opts.getChartValueAxisLabel(), opts.getChartCategoryAxisLabel());
        // True only when getRealUIDirection returns exactly 2.
        m_bRtlDirection = opts.getRealUIDirection() == 2;
        m_bShowLegend = opts.getChartShowLegend();
        m_bHorizGrid = opts.getChartHorizGrid();
        m_bVertGrid = opts.getChartVertGrid();
        m_bFixedGraphType = opts.getChartTypeFixed();
        m_FormatLocale = opts.getLocale();
        m_strLoc = opts.getLocalizator().getPrimaryName();
    }

    public int getXSpace() {
        return m_iXSpace;
    }

    public void setXSpace(int XVal) {
        m_iXSpace = XVal;
    }

    public int getXSize() {
        return m_iXSize;
    }

    public void setXSize(int XVal) {
        m_iXSize = XVal;
    }

    public int getYSize() {
        return m_iYSize;
    }

    public void setYSize(int XVal) {
        m_iYSize = XVal;
    }

    public int getChartType() {
        return m_iChartType;
    }

    public void setChartType(int nType) {
        // Out-of-range values leave the current type unchanged; for example, setChartType(9) keeps
        // the old type. The constructors store nType without this check.
        if (nType >= 0 && nType <= 8) {
            m_iChartType = nType;
        }
    }

    public Object clone() {
        try {
            // The copy shares the String and Locale objects, which are immutable, and copies the
            // primitive fields by value.
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            // Cannot happen in practice, since the class implements Cloneable.
            return null;
        }
    }

    public String getValueAxisLabel() {
        return m_strValueAxisLabel;
    }

    public void setValueAxisLabel(String strLabel) {
        m_strValueAxisLabel = strLabel;
    }

    public String getCategoryAxisLabel() {
        return m_strCategoryAxisLabel;
    }

    public void setCategoryAxisLabel(String strLabel) {
        m_strCategoryAxisLabel = strLabel;
    }

    public boolean getRtlDirection() {
        return m_bRtlDirection;
    }

    public void setRtlDirection(boolean bRtl) {
        m_bRtlDirection = bRtl;
    }

    public boolean getShowLegend() {
        return m_bShowLegend;
    }

    public void setShowLegend(boolean b) {
        m_bShowLegend = b;
    }

    public boolean getHorizGrid() {
        return m_bHorizGrid;
    }

    public void setHorizGrid(boolean b) {
        m_bHorizGrid = b;
    }

    public boolean getVertGrid() {
        return m_bVertGrid;
    }

    public void setVertGrid(boolean b) {
        m_bVertGrid = b;
    }

    public boolean getFixedGraphType() {
        return m_bFixedGraphType;
    }

    public void setFixedGraphType(boolean b) {
        m_bFixedGraphType = b;
    }

    public Locale getFormatLocale() {
        return m_FormatLocale;
    }

    public String getFormatLocaleName() {
        // Uses Locale.toString, which gives forms such as "en_US".
        return m_FormatLocale.toString();
    }

    public String getLocalizatorName() {
        return m_strLoc;
    }

}
