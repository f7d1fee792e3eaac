/*
 * Holds an RGB color with no setters, whose components pass a 0-255 range check and are also kept
 * packed as 0xRRGGBB and 0xBBGGRR integers. Static factories parse text through Integer.decode,
 * and the other methods format hex strings or derive lighter and darker colors. Equality and hash
 * code use only the packed RGB value.
 */
package com.ibm.qmf.util.struct;

import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.StringUtils;

import java.io.Serializable;

/**
 * The class represents RGB color.
 */
public final class ColorDescription implements Serializable
{
    private int m_iRed;
    private int m_iGreen;
    private int m_iBlue;
    
    private int m_iValue;
    
    private int m_iBGRValue;

    /**
     * Leaves every field zero, which reads as black.
     */
    protected ColorDescription()
    {
        super();
    }

    public ColorDescription(int red, int green, int blue)
    {
        super();
        m_iRed = range(red);
        m_iGreen = range(green);
        m_iBlue = range(blue);
        // Packs the checked components, e.g. red 255, green 128, blue 0 gives 0xFF8000; the BGR
        // form below gives 0x0080FF.
        m_iValue = m_iRed << 16 | m_iGreen << 8 | m_iBlue;
        m_iBGRValue = m_iBlue << 16 | m_iGreen << 8 | m_iRed;
    }

    private static int range(int color)
    {
        return (NumericUtils.rangeCheck(color, 0, 255));
    }

    public ColorDescription(int color)
    {
        // Splits a packed 0xRRGGBB value, so 0xFF8000 becomes red 255, green 128, blue 0; bits
        // above the low 24 are dropped.
        this((color >> 16) & 255, (color >> 8) & 255, (color) & 255);
    }

    public int getBlue()
    {
        return m_iBlue;
    }

    public int getGreen()
    {
        return m_iGreen;
    }

    public int getRed()
    {
        return m_iRed;
    }

    public String toHexStringDigitsOnly()
    {
        // Integer.toHexString drops leading zeros, e.g. 0x0000FF gives "ff", so the digits are
        // aligned right to six places with '0'.
        return (StringUtils.alignStringToRight(Integer.toHexString(m_iValue), '0', 6));
    }
    
    public String toHexString()
    {
        return ("#" + toHexStringDigitsOnly());
    }
    
    public String toHexBgrString()
    {
        return 
            "#" + StringUtils.alignStringToRight(Integer.toHexString(m_iBGRValue), '0', 6);
    }

    public int toIntValue()
    {
        return m_iValue;
    }
    
    public static ColorDescription decode(String value) throws NumberFormatException
    {
        return new ColorDescription(Integer.decode(value).intValue());
    }
    
    public static ColorDescription decodeShort(String value)
        throws NumberFormatException
    {
        // The added '#' makes Integer.decode read the text as hex, so "FF8000" becomes 0xFF8000.
        return new ColorDescription(Integer.decode("#" + value).intValue());
    }

    public static ColorDescription decodeBgr(String value)
        throws NumberFormatException
    {
        int color = Integer.decode(value).intValue();
        // The low byte is taken as red, so 0x0080FF gives red 255, green 128, blue 0.
        return new ColorDescription(color & 0xFF, (color >> 8) & 0xFF, (color >> 16) & 0xFF) ;
    }

    private int getLightColor(int color)
    {
        int minimum = 64;
        // Scales by 1.5 plus 64, capped at 255 and never below 64: 0 gives 64, 100 gives 214, 200
        // gives 255.
        return Math.max(minimum, Math.min(minimum + (color * 150 / 100), 255));
    }

    private int getDarkColor(int color)
    {
        // Scales by two thirds with integer division, e.g. 255 gives 170 and 1 gives 0.
        return (color * 100) / 150;
    }

    public ColorDescription getLightColor()
    {
        return new ColorDescription(getLightColor(m_iRed),
            getLightColor(m_iGreen),
            getLightColor(m_iBlue));
    }

    public ColorDescription getDarkColor()
    {
        return new ColorDescription(getDarkColor(m_iRed),
            getDarkColor(m_iGreen),
            getDarkColor(m_iBlue));
    }
 
    public boolean equals(Object obj) 
    {
        if (!(obj instanceof ColorDescription))
        {
            return false;
        }
        ColorDescription cd = (ColorDescription)obj;
        return m_iValue == cd.m_iValue;
    }
    
    public int hashCode()
    {
        return m_iValue;
    }
    
    public String toString()
    {
        return String.valueOf(m_iValue);
    }
}
