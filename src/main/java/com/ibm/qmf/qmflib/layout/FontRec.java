package com.ibm.qmf.qmflib.layout;

/**
 *  FontRec - class for holding font specifications
 */
public class FontRec
  implements Cloneable
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Works\n5625-DB2\n5724-E86\n(c) Copyright Acme Works. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.";

    /**
     *  The name of the font
     */
    public String m_strFontName;
    /**
     *  Boldness of the font
     */
    public boolean m_bBold;
    /**
     *  Italic property of the font
     */
    public boolean m_bItalic;
    /**
     *  Size of font in points
     */
    public int m_iSize;
    /**
     *  Id of one of the standard charsets
     */
    public byte m_btCharSet = 1;

    /**
     * Constructor.
     */
    public FontRec(String strFontName)
    {
        setFontName(strFontName);
        // A new record is 10 points, not bold and not italic.
        setFontSize(10);
        setBold(false);
        setItalic(false);
    }

    /**
     *  Method for getting boldness of font
     *
     * @return true if font is bold, false otherwise
     */
    public boolean isBold()
    {
        return m_bBold;
    }

    /**
     * Method for getting italicness of font
     *
     * @return true if font is italic, false otherwise
     */
    public boolean isItalic()
    {
        return m_bItalic;
    }

    /**
     *  Method for getting charset id of font
     *
     * @return - Id of one of the standard charsets
     */
    public byte getCharSet()
    {
        return m_btCharSet;
    }

    /**
     * Method for getting size of font in points
     *
     * @return size of font in points
     */
    public int getFontSize()
    {
        return m_iSize;
    }

    /**
     *  Method for getting the name of the font
     *
     * @return name of the font
     */
    public String getFontName()
    {
        return m_strFontName;
    }

    /**
     *  Method for setting font boldness
     *
     * @param b called with true if the font is to be bold
     */
    public void setBold(boolean b)
    {
        m_bBold = b;
    }

    /**
     *  Method for setting font italicness
     *
     * @param b called with true if the font is to be italic
     */
    public void setItalic(boolean b)
    {
        m_bItalic = b;
    }

    /**
     *  Method for setting charset id of font
     *
     * @param b Id of one of the standard charsets
     */
    public void setCharSet(byte b)
    {
        m_btCharSet = b;
    }

    /**
     *  Method for setting the size of the font
     *
     * @param s the size of the font
     */
    public void setFontSize(int s)
    {
        m_iSize = s;
    }

    /**
     *  Method for setting the name of the font
     *
     * @param strFontName the name of the font
     */
    public void setFontName(String strFontName)
    {
        m_strFontName = strFontName;
    }

    /**
     * <p>
     *  Copies data from the given FontRec to this FontRec
     *  </p>
     *
     * @param fd Font data to copy information from
     * @return true if changed something
     */
    public boolean copyFrom(FontRec fd)
    {
        boolean bChanged = false;
        if (m_bBold != fd.m_bBold)
        {
            m_bBold = fd.m_bBold;
            bChanged = true;
        }
        if (m_bItalic != fd.m_bItalic)
        {
            m_bItalic = fd.m_bItalic;
            bChanged = true;
        }
        if (m_btCharSet != fd.m_btCharSet)
        {
            m_btCharSet = fd.m_btCharSet;
            bChanged = true;
        }
        if (m_iSize != fd.m_iSize)
        {
            m_iSize = fd.m_iSize;
            bChanged = true;
        }
        // The null branch keeps equals from being called on a null name; a null in fd replaces a
        // non-null name here too.
        if (m_strFontName == null)
        {
            if (fd.m_strFontName != null)
            {
                m_strFontName = fd.m_strFontName;
                bChanged = true;
            }
        }
        else
        {
            if (!m_strFontName.equals(fd.m_strFontName))
            {
                m_strFontName = fd.m_strFontName;
                bChanged = true;
            }
        }
        return bChanged;
    }

    /**
     *  <p>Clones object.
     *  </p>
     *
     *  @return Clone of the font record
     */
    public Object clone()
    {
        // Building from the name and then copying every field gives a separate record with the
        // same values, including the charset.
        FontRec result = new FontRec(getFontName());
        result.copyFrom(this);

        return result;
    }
}
