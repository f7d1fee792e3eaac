package com.ibm.qmf.qmflib.layout.vr;

import com.ibm.qmf.qmflib.GridEditCode;
import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.QMFSession;

import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;

/**
 * This class describes a text box on the external form
 * and provides methods for coordinates and other text box
 * properties set\retrieval.
 * <p>
 * @see VRText
 * @see VRObject
 * @see VRRectangle
 * @see VRChart
 * @see VRPicture
 * @see VRLayout
 *
 *
 */

public class VRTextBox extends TextContainer implements Cloneable, FontContainer
{
    /**
     * Session supplies the locale and is passed to every edit code built for this box.
     */
    private QMFSession m_session;

    /**
     * Minus one is the starting aggregation mode until a setter changes it.
     */
    private int  m_iAggregation  = -1;

    /** 'Grow to fit' flag */
    private boolean m_bCanGrow   = false;
    /** Value format */
    private int     m_iFormat    = 0;
    /** Original source - text or variable code */
    private String  m_strExpression = ""; //$NON-NLS-1$
    /** Number of digits after the decimal point */
    private int     m_iPrecision = 0;
    /** Thousand separator flag */
    private boolean m_bSep       = false;
    /** Date separator (any character) */
    private String  m_strSeparator = ""; //$NON-NLS-1$
    /** Display mode for negative numbers */
    private int     m_iNegativeMode = -1;
    /** Hour mode (12 or 24 hours) */
    private int     m_iHourMode  = 1;

    /** Real number formatter */
    private final Locale         m_locale;
    private       NumberFormat   m_nf;
    private       Hashtable      m_hsEditCodes;

    /** outline level. Relevant in outline mode only. Value '-1' means no outline - the same as value '0'*/
    private int m_iOutlineLevel = -1;

    /**
     * Constructs a text box for the given session.
     */

    public VRTextBox( QMFSession session )
    {
        super();
        m_iType = 2;
        m_session = session;
        // The locale is fixed at construction; later changes to session options do not reach this
        // box.
        m_locale  = m_session.getOptions().getLocale();
        // Until the precision is set, this is the locale's default format, without the fixed
        // fraction digits or grouping flag.
        m_nf      = NumberFormat.getInstance(m_locale);

    }

    /**
     *  Clones the object.
     *
     *  @return cloned object
     */
    public Object clone()
    {
        VRTextBox ret_val = null;

        ret_val = (VRTextBox)super.clone();
        // The number format is copied because NumberFormat is mutable, so the clone and the
        // original must not share one.
        ret_val.m_nf = (NumberFormat)m_nf.clone();
        // The edit code cache is dropped because cached codes were built with the original box;
        // the clone rebuilds its own on demand.
        ret_val.m_hsEditCodes = null;
        return ret_val;
    }

    /**
     * Returns the editecode for the given column holder for this text
     * container.
     * 
     * @param holder column data holder
     * @return GridEditCode for this text container
     */
    public GridEditCode getEditCodeForHolder( QMFFormColumnDataHolder holder )
    {
        GridEditCode ec = null;
        // The cache is created lazily, so clones and new boxes start without one.
        if( m_hsEditCodes == null )
        {
            m_hsEditCodes = new Hashtable();
        }
        // Only the holder's type is used as the key, so two holders with the same type share one
        // edit code.
        int iType = holder.getType();
        // edit codes are cached by the database type
        Integer holderType = new Integer( iType );
        ec = (GridEditCode) m_hsEditCodes.get( holderType );
        if( ec == null )
        {
            // The length argument of 255 is passed for every type.
            ec = new GridEditCode( m_session, this, iType, 255 );
            m_hsEditCodes.put( holderType, ec );
        }
        return ec;
    }

    /**
     * Returns <code>true</code> if text box may grow to hold more
     * text.
     *
     * @return <code>true</code> if box may grow : <code>false</code> - otherwise
     */
    public boolean canGrow()
    {
        return m_bCanGrow;
    }

    /**
     * Returns the format type of this text.
     *
     * @return format type
     */
    public int getFormat()
    {
        return m_iFormat;
    }

    /**
     * Returns original text expression - plain text or variable code.
     *
     * @return Java String          with the original text
     */
    public String getExpression()
    {
        return m_strExpression;
    }

    /**
     * Sets or clears the "Grow to fit" attribute of the text.
     *
     * @param bGrow 'Grow to fit' setting for text box
     */
    public void setCanGrow( boolean bGrow )
    {
        m_bCanGrow = bGrow;
    }

    /**
     * Sets the format type for this text.
     *
     * @param iFormat text format setting
     */
    public void setFormat( int iFormat )
    {
        m_iFormat = iFormat;
    }
    
    /**
     * Sets the original text expression.
     * @param  strExpression new expression
     * @see VRVariable
     */

    public void setExpression( String strExpression )
    {
        m_strExpression = strExpression;
    }



    /**
     * Sets the number of digits after the decimal point.
     *
     * @param iPrecision precision of data
     */
    public void setPrecision( int iPrecision )
    {
        m_iPrecision = iPrecision;
        // Precision changes rebuild the formatter, so min and max fraction digits both equal the
        // new precision, e.g. precision 2 formats 3 as "3.00".
        updateNumberFormat();
    }

    /**
     * Helper function for updating the number format
     */
    private void updateNumberFormat()
    {
        // update the format
        m_nf = NumberFormat.getNumberInstance(m_locale);
        // The grouping flag is read when the format is built, so a later setThousandSeparator call
        // only takes effect after the next setPrecision.
        m_nf.setGroupingUsed(isThousandSeparator());
        m_nf.setMaximumFractionDigits(getPrecision());
        m_nf.setMinimumFractionDigits(getPrecision());
    }
    
    /**
     * Returns the live formatter rather than a copy, so callers changing it affect this box.
     */
    public NumberFormat getNumberFormat()
    {
        return m_nf;
    }
    
    /**
     * Returns the number of digits after the decimal point.
     *
     * @return number of digits after comma
     */
    public int getPrecision()
    {
        return m_iPrecision;
    }

    /**
     * Sets or clears thousands separator.
     *
     * @param bFlag set number format use separator
     */
    public void setThousandSeparator( boolean bFlag )
    {
        // This does not rebuild the number format.
        m_bSep = bFlag;
    }


    /**
     * Returns separator status for the numeric format.
     *
     * @return thousands separator status
     */
    public boolean isThousandSeparator()
    {
        return m_bSep;
    }


    /**
     * Sets the date format separator.
     *
     * @param  strSeparator separator for date format
     */
    public void setSeparator( String strSeparator )
    {
        m_strSeparator = strSeparator;
    }





    /**
     * Returns separator for the date format.
     *
     * @return String           text - date separator
     */
    public String getSeparator()
    {
        return m_strSeparator;
    }


    /**
     * Sets the hour mode for time/timestamp formats.
     *
     * @param  iMode    the new hour mode
     */
    public void setHourMode( int iMode )
    {
        m_iHourMode = iMode;
    }

    /**
     * Returns hour mode for the timestamp format (12 or 24 hour).
     *
     * @return hour mode
     */
    public int getHourMode()
    {
        return m_iHourMode;
    }

    /**
     * Sets the "Negative" mode for numeric values.
     *
     * @param iMode negative mode
     */
    public void setNegativeMode( int iMode )
    {
        m_iNegativeMode = iMode;
    }

    /**
     * Returns mode for 'Negative' numbers.
     *
     * @return negative mode for number
     */
    public int getNegativeMode()
    {
        return m_iNegativeMode;
    }

    /**
     * Sets the aggregation mode for a field
     * @param iAggregation field aggregation type
     */
    public void setAggregation( int iAggregation )
    {
        m_iAggregation = iAggregation;
    }
    /**
     * Returns the aggregation mode of this field.
     *
     * @return aggregation mode
     */
    public int getAggregation()
    {
        return m_iAggregation;
    }

    /**
     * Returns the outline level.
     * 
     * @return the outline level 
     */
    public int getOutlineLevel()
    {
        return m_iOutlineLevel;
    }

    /**
     * Sets the outline level.
     * @param level outline level
     */
    public void setOutlineLevel( int level )
    {
        m_iOutlineLevel = level;
    }
}
