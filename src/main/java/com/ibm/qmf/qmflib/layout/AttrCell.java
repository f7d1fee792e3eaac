package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.qmflib.GridEditCode;
import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.layout.vr.VRTextBox;
import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.struct.ColorDescription;

import java.util.Vector;

/**
 * Format attributes of a grid cell: the font (from FontRec), colors, alignment, the display
 * format of the cell's data type and the conditional formats that override them.
 * Cell types: 0 numeric, 1 character, 2 date, 3 time, 4 LOB, 5 timestamp, 6 heading,
 * 7 unknown.
 */
public class AttrCell extends FontRec implements Cloneable
{
    /** Codes of the horizontal alignments, as written in the layout comments. */
    public static final String[] H_ALIGNS = { "Left", "Center", "Right" };

    /** Codes of the vertical alignments. */
    public static final String[] V_ALIGNS = { "Top", "Middle", "Bottom" };

    /** Codes of the display formats; the index is the format mode. */
    public static final String[] FORMATS = {
        "AsIs",          // 0
        "Currency",      // 1
        "Number",        // 2
        "Scientific",    // 3
        "Percent",       // 4
        "CurrencyDC",    // 5
        "Hex",           // 6
        "Binary",        // 7
        "DateLong",      // 8
        "DateYMD",       // 9
        "DateMDY",       // 10
        "DateDMY",       // 11
        "DateYMDAlt",    // 12
        "DateMDYAlt",    // 13
        "DateDMYAlt",    // 14
        "TimeLong",      // 15
        "TimeShort",     // 16
        "TimeAlt",       // 17
        "Format18",      // 18
        "Format19",      // 19
        "Format20",      // 20
        "Format21",      // 21
        "Format22",      // 22
        "MetaData"       // 23
    };

    /** Codes of the negative number modes: (5), -5, - 5, 5-, 5 -. */
    public static final String[] NEGATIVE_MODES = { "Paren", "Minus", "MinusSpace", "TrailMinus", "SpaceTrailMinus" };

    /** The formats a cell type offers, indexed by cell type. */
    public static final int[][] FORMAT_SETS = {
        { 0, 1, 2, 3, 4, 5 },                 // numeric
        { 0, 6, 7 },                          // character
        { 0, 8, 9, 10, 11, 12, 13, 14 },      // date
        { 0, 15, 16, 17 },                    // time
        { 0 },                                // LOB
        { 0 },                                // timestamp
        { 0, 6, 7 },                          // heading
        { 0 }                                 // unknown
    };

    /**
     * Shared instances; setForeColor, setBackColor and copyLook copy references, so several cells
     * can hold the same color object.
     */
    private static final ColorDescription DEFAULT_FORE_COLOR = new ColorDescription(0, 0, 0);
    private static final ColorDescription DEFAULT_BACK_COLOR = new ColorDescription(255, 255, 255);

    public boolean m_bTextWrapping = false;
    public int m_iHAlignment = 0;
    public int m_iVAlignment = 0;
    public int m_iFormatMode = 0;
    /**
     * Separator for date and time display; setTypeDefaults resets it to '-' for types 2 and 5 and
     * to ':' for type 3.
     */
    public char m_cSeparator = '-';
    public boolean m_b12HourMode = false;
    public boolean m_b3DStyle = false;
    /**
     * Index into NEGATIVE_MODES; 1 is the plain minus form.
     */
    public int m_iNegativeMode = 1;
    public int m_iPrecision = 2;
    public boolean m_bThousandSeparator = false;
    public boolean m_bDisplayLOBIcon = true;

    private boolean m_bInterpretContent = false;
    /**
     * Both constructors replace this through setTypeDefaults.
     */
    private int m_iCellType = 1;
    private ColorDescription m_foreColor = DEFAULT_FORE_COLOR;
    private ColorDescription m_backColor = DEFAULT_BACK_COLOR;
    private Vector m_vConditions = new Vector();

    public AttrCell(int iCellType, String strFontName)
    {
        super(strFontName);
        // The header background is set after setTypeDefaults, which never changes colors.
        setTypeDefaults(iCellType);
        if (iCellType == 6)
            m_backColor = LayoutConst.m_defaultHeaderBkColor;
    }

    /**
     * A cell with the display format of a visual report text box.
     */
    public AttrCell(int iCellType, String strFontName, VRTextBox tb)
    {
        this(iCellType, strFontName);
        // A null text box keeps the type defaults. Only the first character of the separator is
        // used; a null or empty separator keeps the default.
        if (tb != null)
        {
            m_iFormatMode = tb.getFormat();
            m_iPrecision = tb.getPrecision();
            m_bThousandSeparator = tb.isThousandSeparator();
            m_iNegativeMode = tb.getNegativeMode();
            // Hour mode 1 means 12-hour display; any other value gives 24-hour display.
            m_b12HourMode = tb.getHourMode() == 1;
            String sep = tb.getSeparator();
            if (sep != null && sep.length() > 0)
                m_cSeparator = sep.charAt(0);
        }
    }

    /**
     * Sets the cell type and the format settings that suit it.
     */
    public void setTypeDefaults(int iCellType)
    {
        m_iCellType = iCellType;
        // Format 0 (AsIs) is offered by every cell type in FORMAT_SETS, so resetting to it is
        // always valid.
        m_iFormatMode = 0;
        m_bTextWrapping = false;
        m_iVAlignment = 0;
        // Numbers align right and headings center; types 1, 4, 7 and any unlisted type align left
        // and keep their separator.
        switch (iCellType)
        {
            case 0:
                m_iHAlignment = 2;
                break;
            case 2:
                m_iHAlignment = 0;
                m_cSeparator = '-';
                break;
            case 3:
                m_iHAlignment = 0;
                m_cSeparator = ':';
                break;
            case 5:
                m_iHAlignment = 0;
                m_cSeparator = '-';
                break;
            case 6:
                m_iHAlignment = 1;
                break;
            default:
                m_iHAlignment = 0;
                break;
        }
    }

    public int getCellType()
    {
        return m_iCellType;
    }

    /**
     * Changes only the type; unlike setTypeDefaults, the format and alignment stay as they were.
     */
    public void setCellType(int iCellType)
    {
        m_iCellType = iCellType;
    }

    // colors

    public ColorDescription getForeColor()
    {
        return m_foreColor;
    }

    public void setForeColor(ColorDescription color)
    {
        // A null color is ignored and the current one kept.
        if (color != null)
            m_foreColor = color;
    }

    public ColorDescription getBackColor()
    {
        return m_backColor;
    }

    public void setBackColor(ColorDescription color)
    {
        if (color != null)
            m_backColor = color;
    }

    // alignment

    public int getHAlignment()
    {
        return m_iHAlignment;
    }

    public void setHAlignment(int iAlign)
    {
        m_iHAlignment = iAlign;
    }

    public String getHAlignmentStr()
    {
        // Values outside the table give the first code rather than throwing.
        return codeOf(H_ALIGNS, m_iHAlignment);
    }

    public int getVAlignment()
    {
        return m_iVAlignment;
    }

    public void setVAlignment(int iAlign)
    {
        m_iVAlignment = iAlign;
    }

    public String getVAlignmentStr()
    {
        return codeOf(V_ALIGNS, m_iVAlignment);
    }

    // format

    public int getFormatMode()
    {
        return m_iFormatMode;
    }

    public void setFormatMode(int iMode)
    {
        m_iFormatMode = iMode;
    }

    public String getFormatModeStr()
    {
        return codeOf(FORMATS, m_iFormatMode);
    }

    public int getNegativeMode()
    {
        return m_iNegativeMode;
    }

    public void setNegativeMode(int iMode)
    {
        m_iNegativeMode = iMode;
    }

    public String getNegativeModeStr()
    {
        return codeOf(NEGATIVE_MODES, m_iNegativeMode);
    }

    public int getPrecision()
    {
        return m_iPrecision;
    }

    public void setPrecision(int iPrecision)
    {
        m_iPrecision = iPrecision;
    }

    public char getSeparator()
    {
        return m_cSeparator;
    }

    public void setSeparator(char c)
    {
        m_cSeparator = c;
    }

    public boolean is12HourMode()
    {
        return m_b12HourMode;
    }

    public void set12HourMode(boolean b)
    {
        m_b12HourMode = b;
    }

    public boolean is3DStyleUsed()
    {
        return m_b3DStyle;
    }

    public boolean isDisplayLOBIcon()
    {
        return m_bDisplayLOBIcon;
    }

    public void setDisplayLOBIcon(boolean b)
    {
        m_bDisplayLOBIcon = b;
    }

    public boolean isInterpretContent()
    {
        return m_bInterpretContent;
    }

    public void setInterpretContent(boolean b)
    {
        m_bInterpretContent = b;
    }

    public boolean isTextWrapping()
    {
        return m_bTextWrapping;
    }

    public void setTextWrapping(boolean b)
    {
        m_bTextWrapping = b;
    }

    public boolean isThousandSeparator()
    {
        return m_bThousandSeparator;
    }

    public void setThousandSeparator(boolean b)
    {
        m_bThousandSeparator = b;
    }

    // conditions

    public int getConditionsNum()
    {
        return m_vConditions.size();
    }

    public AttrCond getCondition(int i)
    {
        return (AttrCond) m_vConditions.elementAt(i);
    }

    /**
     * Inserts the condition at the index; an index past the end appends it.
     */
    public void addCondition(AttrCond cond, int index)
    {
        // A negative index also appends.
        if (index < 0 || index >= m_vConditions.size())
            m_vConditions.addElement(cond);
        else
            m_vConditions.insertElementAt(cond, index);
        // Levels are renumbered after every change, so each condition's level equals its position.
        renumberConditions();
    }

    public void removeCondition(int index)
    {
        m_vConditions.removeElementAt(index);
        renumberConditions();
    }

    public void removeAllConditions()
    {
        m_vConditions.removeAllElements();
    }

    public void moveCondition(int from, int to)
    {
        Object cond = m_vConditions.elementAt(from);
        m_vConditions.removeElementAt(from);
        // The target index counts positions in the list after the removal.
        m_vConditions.insertElementAt(cond, to);
        renumberConditions();
    }

    private void renumberConditions()
    {
        for (int i = 0; i < m_vConditions.size(); i++)
            getCondition(i).setLevel(i);
    }

    // copying

    /**
     * Copies every attribute, the conditions included; true when something changed.
     */
    public boolean copyFrom(AttrCell src)
    {
        // The font part is compared and copied by FontRec; each step ORs into bChanged, so any
        // difference makes the result true.
        boolean bChanged = super.copyFrom(src);
        if (m_iCellType != src.m_iCellType)
        {
            m_iCellType = src.m_iCellType;
            bChanged = true;
        }
        bChanged |= copyFormat(src);
        bChanged |= copyConditions(src);
        return bChanged;
    }

    /**
     * Copies the font, colors and alignment; the data format is copied only when both cells
     * have the same cell type (after the type itself was copied, if bCopyType is set).
     */
    public boolean copyFromWithTypeAndFormatCheck(AttrCell src, boolean bCopyType)
    {
        boolean bChanged = super.copyFrom(src);
        if (bCopyType && m_iCellType != src.m_iCellType)
        {
            m_iCellType = src.m_iCellType;
            bChanged = true;
        }
        bChanged |= copyLook(src);
        // When the types still differ, the data format is kept, since the formats offered depend
        // on the cell type (see FORMAT_SETS).
        if (m_iCellType == src.m_iCellType)
            bChanged |= copyFormat(src);
        bChanged |= copyConditions(src);
        return bChanged;
    }

    /**
     * Copies the colors, the alignment and the 3D style; true when something changed.
     */
    private boolean copyLook(AttrCell src)
    {
        // Comparing before assigning lets the result report whether this call changed anything.
        boolean bChanged =
            !m_foreColor.equals(src.m_foreColor) || !m_backColor.equals(src.m_backColor)
            || m_iHAlignment != src.m_iHAlignment || m_iVAlignment != src.m_iVAlignment
            || m_b3DStyle != src.m_b3DStyle;
        m_foreColor = src.m_foreColor;
        m_backColor = src.m_backColor;
        m_iHAlignment = src.m_iHAlignment;
        m_iVAlignment = src.m_iVAlignment;
        m_b3DStyle = src.m_b3DStyle;
        return bChanged;
    }

    private boolean copyFormat(AttrCell src)
    {
        // copyFormat includes copyLook, so copyFrom copies colors and alignment as well.
        boolean bChanged = copyLook(src);
        bChanged |=
            m_bTextWrapping != src.m_bTextWrapping
            || m_iFormatMode != src.m_iFormatMode
            || m_cSeparator != src.m_cSeparator
            || m_b12HourMode != src.m_b12HourMode
            || m_iNegativeMode != src.m_iNegativeMode
            || m_iPrecision != src.m_iPrecision
            || m_bThousandSeparator != src.m_bThousandSeparator
            || m_bDisplayLOBIcon != src.m_bDisplayLOBIcon
            || m_bInterpretContent != src.m_bInterpretContent;
        m_bTextWrapping = src.m_bTextWrapping;
        m_iFormatMode = src.m_iFormatMode;
        m_cSeparator = src.m_cSeparator;
        m_b12HourMode = src.m_b12HourMode;
        m_iNegativeMode = src.m_iNegativeMode;
        m_iPrecision = src.m_iPrecision;
        m_bThousandSeparator = src.m_bThousandSeparator;
        m_bDisplayLOBIcon = src.m_bDisplayLOBIcon;
        m_bInterpretContent = src.m_bInterpretContent;
        return bChanged;
    }

    private boolean copyConditions(AttrCell src)
    {
        // Copying a cell onto itself changes nothing.
        if (src == this)
            return false;
        // With equal counts the existing conditions are updated in place; otherwise every
        // condition is replaced by a fresh copy, and the size difference alone counts as a change.
        boolean bChanged = m_vConditions.size() != src.m_vConditions.size();
        Vector v = new Vector(src.m_vConditions.size());
        for (int i = 0; i < src.m_vConditions.size(); i++)
        {
            AttrCond from = src.getCondition(i);
            AttrCond to;
            if (!bChanged)
            {
                to = getCondition(i);
                if (to.copyFrom(from))
                    bChanged = true;
            }
            else
                to = copyOf(from);
            v.addElement(to);
        }
        m_vConditions = v;
        return bChanged;
    }

    /**
     * The condition's own attribute cell is cloned as well, so the copy shares no cell with the
     * source.
     */
    private static AttrCond copyOf(AttrCond from)
    {
        AttrCond to = new AttrCond();
        to.setLevel(from.getLevel());
        to.setName(from.getName());
        to.setConditionStr(from.getConditionStr());
        to.setAttr(from.getAttr() == null ? null : (AttrCell) from.getAttr().clone());
        return to;
    }

    public Object clone()
    {
        // Builds a cell of the same type and font, then copies everything, conditions included.
        AttrCell res = new AttrCell(m_iCellType, getFontName());
        res.copyFrom(this);
        return res;
    }

    /**
     * Sample values of the cell type formatted with the cell's format, for previews.
     */
    public String[] getSampleText(QMFSession session, int iWidth)
    {
        QMFFormColumnDataHolder[] samples;
        // Date, time and timestamp samples show the current time.
        long now = System.currentTimeMillis();
        switch (m_iCellType)
        {
            case 0:
            {
                // The holder type codes here match the QMF types in AttrCol.getQMFTypeByRSDTType:
                // 3 numeric, 4 date, 5 time, 6 timestamp, 1 character. A positive and a negative
                // value show the negative mode.
                QMFFormColumnDataHolder pos = QMFFormColumnDataHolder.getInstance(session, 3);
                pos.setValue(ArithmeticableNumber.decimalInstance(new java.math.BigDecimal("1234.5678")));
                QMFFormColumnDataHolder neg = QMFFormColumnDataHolder.getInstance(session, 3);
                neg.setValue(ArithmeticableNumber.decimalInstance(new java.math.BigDecimal("-1234.5678")));
                samples = new QMFFormColumnDataHolder[] { pos, neg };
                break;
            }
            case 2:
            case 3:
            case 5:
            {
                int type = m_iCellType == 2 ? 4 : (m_iCellType == 3 ? 5 : 6);
                QMFFormColumnDataHolder h = QMFFormColumnDataHolder.getInstance(session, type);
                h.setValue(new java.util.Date(now));
                samples = new QMFFormColumnDataHolder[] { h };
                break;
            }
            default:
            {
                QMFFormColumnDataHolder h = QMFFormColumnDataHolder.getInstance(session, 1);
                h.setValue("AaBbCcXxYyZz");
                samples = new QMFFormColumnDataHolder[] { h };
                break;
            }
        }
        // Only the first formatted line of each sample is kept; a sample with no lines gives an
        // empty string.
        GridEditCode ec = new GridEditCode(session, 0, this, iWidth);
        String[] result = new String[samples.length];
        for (int i = 0; i < samples.length; i++)
        {
            String[] lines = ec.format(samples[i]);
            result[i] = lines.length > 0 ? lines[0] : "";
        }
        return result;
    }

    private static String codeOf(String[] codes, int index)
    {
        // An index out of range gives the first code rather than throwing.
        if (index < 0 || index >= codes.length)
            return codes[0];
        return codes[index];
    }
}
