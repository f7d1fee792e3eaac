/*
 * Holds the settings of a print request: printer, object and form names, copies, font,
 * orientation, a page length and width with units, a second length/width pair, offsets, target
 * application and an Icuform code. It is a plain mutable holder. Every setter stores its argument
 * as given except setCopiesCount, which clamps non-positive counts. Getters return the last stored
 * value or the field default.
 */
package com.ibm.qmf.qmflib.cmd_processor;

public class CommandPrintParameters {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Systems\n5625-DB2\n5724-E86\n(c) Copyright Acme Systems 1999, 2004" +
        "  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. " +
        "\nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP " +
        "Schedule Contract with Acme Systems.";

    private static final int TYPE_QUERY = 0;
    private static final int TYPE_PROCEDURE = 1;
    private static final int TYPE_REPORT = 2;
    private static final int TYPE_CHART = 3;
    private final static int CONT = -1;
    private final static int AUTO = -2;
    /**
     * Icuform codes: ICUFORM_DSQCFORM is 0, ICUFORM_ICUCHART is 1, and the rest count up from it,
     * e.g. ICUFORM_BAR = 2 and ICUFORM_TOWER = 9. m_iIcuform starts at 0, the same as
     * ICUFORM_DSQCFORM.
     */
    private final static int ICUFORM_DSQCFORM = 0;
    private final static int ICUFORM_ICUCHART = 1;
    private final static int ICUFORM_BAR = ICUFORM_ICUCHART + 1;
    private final static int ICUFORM_HISTOGRAM = ICUFORM_ICUCHART + 2;
    private final static int ICUFORM_LINE = ICUFORM_ICUCHART + 3;
    private final static int ICUFORM_PIE = ICUFORM_ICUCHART + 4;
    private final static int ICUFORM_POLAR = ICUFORM_ICUCHART + 5;
    private final static int ICUFORM_SCATTER = ICUFORM_ICUCHART + 6;
    private final static int ICUFORM_SURFACE = ICUFORM_ICUCHART + 7;
    private final static int ICUFORM_TOWER = ICUFORM_ICUCHART + 8;
    /**
     * Unit codes 0..2; m_iUnits starts at UNITS_INCHES (1), and setUnits stores any int without
     * checking it against these.
     */
    private static final int UNITS_PERCENT = 0;
    private static final int UNITS_INCHES = 1;
    private static final int UNITS_CENTIMETERS = 2;
    /**
     * Application codes; m_iApplication starts at APP_JAVA (0), and setApplication also stores any
     * value unchecked.
     */
    private static final int APP_JAVA = 0;
    private static final int APP_L123 = 1;
    private static final int APP_MSEXCEL = 2;

    /**
     * String fields start as empty strings rather than null, so a fresh instance can be read
     * without null checks; the setters do not reject null, though.
     */
    private String m_strPrinterName = "";
    private String m_strObjectName = "";
    private String m_strFormName = "";
    /**
     * Starts at one copy; setCopiesCount keeps it at 1 or more.
     */
    private int m_iCopies = 1;
    private String m_strFontName = "";
    private int m_iSize = 0;
    private boolean m_bBold = false;
    private boolean m_bItalic = false;
    private boolean m_bIsPortraitOrientation = true;
    private boolean m_bUseFormps = true;

    /**
     * Page length and width, read together with m_iUnits; both start at 0, and no setter rejects
     * negative values.
     */
    private int m_iLength = 0;
    private int m_iWidth = 0;
    private int m_iUnits = UNITS_INCHES;

    /**
     * A second length/width pair, kept apart from the one above and also starting at 0.
     */
    private int m_iCLength = 0;
    private int m_iCWidth = 0;

    private int m_iHOffset = 0;
    private int m_iVOffset = 0;

    private int m_iApplication = APP_JAVA;
    private int m_iIcuform = 0;

    public CommandPrintParameters() {
    }

    public String getPrinterName() {
        return m_strPrinterName;
    }

    public void setPrinterName(String printerName) {
        m_strPrinterName = printerName;
    }

    public String getObjectName() {
        return m_strObjectName;
    }

    public void setObjectName(String objectName) {
        m_strObjectName = objectName;
    }

    public String getFormName() {
        return m_strFormName;
    }

    public void setFormName(String formName) {
        m_strFormName = formName;
    }

    public int getCopiesCount() {
        return m_iCopies;
    }

    /**
     * Any count of 0 or below becomes 1: setCopiesCount(0) or setCopiesCount(-3) stores 1, while
     * setCopiesCount(3) stores 3.
     */
    public void setCopiesCount(int copies) {
        if (copies <= 0)
            m_iCopies = 1;
        else
            m_iCopies = copies;
    }

    public String getFontName() {
        return m_strFontName;
    }

    public void setFontName(String fontName) {
        m_strFontName = fontName;
    }

    public int getSize() {
        return m_iSize;
    }

    public void setSize(int size) {
        m_iSize = size;
    }

    public boolean isBold() {
        return m_bBold;
    }

    public void setBold(boolean bold) {
        m_bBold = bold;
    }

    public boolean isItalic() {
        return m_bItalic;
    }

    public void setItalic(boolean italic) {
        m_bItalic = italic;
    }

    public boolean isPortraitOrientation() {
        return m_bIsPortraitOrientation;
    }

    public void setPortraitOrientation(boolean portraitOrientation) {
        m_bIsPortraitOrientation = portraitOrientation;
    }

    public boolean isUseFormps() {
        return m_bUseFormps;
    }

    public void setUseFormps(boolean useFormps) {
        m_bUseFormps = useFormps;
    }

    public int getLength() {
        return m_iLength;
    }

    public void setLength(int length) {
        m_iLength = length;
    }

    public int getWidth() {
        return m_iWidth;
    }

    public void setWidth(int width) {
        m_iWidth = width;
    }

    public int getUnits() {
        return m_iUnits;
    }

    public void setUnits(int units) {
        m_iUnits = units;
    }

    public int getCLength() {
        return m_iCLength;
    }

    public void setCLength(int CLength) {
        m_iCLength = CLength;
    }

    public int getCWidth() {
        return m_iCWidth;
    }

    public void setCWidth(int CWidth) {
        m_iCWidth = CWidth;
    }

    public int getHOffset() {
        return m_iHOffset;
    }

    public void setHOffset(int HOffset) {
        m_iHOffset = HOffset;
    }

    public int getVOffset() {
        return m_iVOffset;
    }

    public void setVOffset(int VOffset) {
        m_iVOffset = VOffset;
    }

    public int getApplication() {
        return m_iApplication;
    }

    public void setApplication(int application) {
        m_iApplication = application;
    }

    public int getIcuform() {
        return m_iIcuform;
    }

    public void setIcuform(int icuform) {
        m_iIcuform = icuform;
    }
}
