/*
 * Holds one output line as a MessageFormatter template and its parameters, and writes it to a
 * FileStream, to a range of streams, or to a StringBuffer. With no parameters the template is
 * written as it is, without formatting. One parameter, chosen by the 1-based m_iStyleParam, can
 * grow through appendToStyle. Copies made by the copy constructor or by clone get their own
 * parameter array, so appending to a copy leaves the source unchanged.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.MessageFormatter;

class PrintableString
{
    /**
     * String template, sent to <code>MessageFormatter.format</code> method.
     */
    public final String m_strTemplate;
    
    /**
     * String template parameters.
     */
    public final String[] m_astrParams;
    
    /**
     * Specifies that the parameter number m_iStyleParam this parameter is addable
     * by some other values and it means that it required for
     * remembrance by which position calculate name of style
     *
     * <code>-1</code> specifies the parameter is unaddable.
     */
    public int m_iStyleParam = -1;


    public void println( FileStream stream )
        throws QMFException
    {
        if( m_astrParams.length > 0 )
        {
            stream.println( MessageFormatter.format( m_strTemplate, m_astrParams ) );
        }
        else
        {
            stream.println( m_strTemplate );
        }
    }

    public void println( FileStream[] streamArray, int iStart )
        throws QMFException
    {
        // Writes to each stream from iStart to the end of the array, and writes nothing when
        // iStart is at or past the array length.
        for( int iCurr = iStart; iCurr < streamArray.length; ++iCurr )
        {
            println( streamArray[iCurr] );
        }
    }

    // We should put '\n' manually instead of using println
    public void println( StringBuffer out )
        throws QMFException
    {
        if( m_astrParams.length > 0 )
        {
            out.append( MessageFormatter.format( m_strTemplate, m_astrParams ) );
        }
        else
        {
            out.append( m_strTemplate );
        }
        out.append( '\n' );
    }

    PrintableString( String strTemplate, String strParam1,
        String strParam2, String strParam3, String strParam4, String strParam5 )
    {
        m_strTemplate = strTemplate;

        // The array reaches the last non-null parameter and each is stored by its own position,
        // so a null before a non-null one stays as a null element.
        m_astrParams = new String[
        strParam5 != null ? 5 : strParam4 != null ? 4 :
        strParam3 != null ? 3 : strParam2 != null ? 2 :
        strParam1 != null ? 1 : 0];

        if( strParam1 != null )
        {
            m_astrParams[0] = strParam1;
        }
        if( strParam2 != null )
        {
            m_astrParams[1] = strParam2;
        }
        if( strParam3 != null )
        {
            m_astrParams[2] = strParam3;
        }
        if( strParam4 != null )
        {
            m_astrParams[3] = strParam4;
        }
        if( strParam5 != null )
        {
            m_astrParams[4] = strParam5;
        }
    }

    PrintableString( String strTemplate, String strParam1,
        String strParam2, String strParam3, String strParam4, String strParam5, int iStyleParam )
    {
        this( strTemplate, strParam1, strParam2, strParam3, strParam4, strParam5 );
        // The style position is set after delegation because the six-argument constructor leaves
        // it at -1.
        m_iStyleParam = iStyleParam;
    }

    /**
     * Any number of parameters; the array is kept as given.
     */
    PrintableString( String strTemplate, String[] astrParams )
    {
        m_strTemplate = strTemplate;
        // The caller's array is stored by reference, so appendToStyle writes into that same array.
        m_astrParams = astrParams;
    }

    PrintableString( String strTemplate, String[] astrParams, int iStyleParam )
    {
        this( strTemplate, astrParams );
        m_iStyleParam = iStyleParam;
    }

    PrintableString( String strTemplate )
    {
        // All parameters are null, so the array is empty and println writes the template without
        // formatting.
        this( strTemplate, null, null, null, null, null );
    }

    PrintableString( String strTemplate, String strParam1 )
    {
        this( strTemplate, strParam1, null, null, null, null );
    }

    PrintableString( String strTemplate, String strParam1, String strParam2 )
    {
        this( strTemplate, strParam1, strParam2, null, null, null );
    }

    PrintableString( String strTemplate, String strParam1, String strParam2,
        String strParam3 )
    {
        this( strTemplate, strParam1, strParam2, strParam3, null, null );
    }

    PrintableString( String strTemplate, String strParam1, String strParam2,
        String strParam3, String strParam4 )
    {
        this( strTemplate, strParam1, strParam2, strParam3, strParam4, null );
    }

    PrintableString( String strTemplate, String strParam1, String strParam2,
        String strParam3, String strParam4, int iStyleParam )
    {
        // The fifth parameter is passed as null, so this form stores at most four parameters.
        this( strTemplate, strParam1, strParam2, strParam3, strParam4, null, iStyleParam );
    }

    public void appendToStyle( String strAppend )
    {
        // Values of 0 or -1 do nothing. With m_iStyleParam 2, parameters ["x","st"] and "B"
        // appended, element 1 becomes "stB".
        if( m_iStyleParam > 0 )
        {
            m_astrParams[m_iStyleParam-1] = new StringBuffer().append(
                m_astrParams[m_iStyleParam-1] ).append( strAppend ).toString();
        }
    }

    public void setStyleParam( int iStyleParam )
    {
        m_iStyleParam = iStyleParam;
    }

    public Object clone() 
        throws CloneNotSupportedException
    {
        // Builds the copy through the copy constructor, so the parameter array is duplicated
        // instead of shared.
        return new PrintableString( this );
    }
    
    public PrintableString( PrintableString pprs )
    {
        m_strTemplate = pprs.m_strTemplate;
        m_iStyleParam = pprs.m_iStyleParam;
        // A fresh array of the same length, so later style appends on either object stay separate.
        m_astrParams  = new String[pprs.m_astrParams.length];
        System.arraycopy( pprs.m_astrParams, 0 , m_astrParams, 0, pprs.m_astrParams.length );
    }
}
