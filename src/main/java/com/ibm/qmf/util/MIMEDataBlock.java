/*
 * Header names are upper-cased on every set and get, so lookups ignore case. Header values stay
 * raw bytes, which the getters decode on demand with the platform charset or a named one.
 */
package com.ibm.qmf.util;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

/**
 * MIMEDataBlock stores association between MIME headers and content that 
 * corresponds to it.
 */
public final class MIMEDataBlock
{
    // headers hastable of Header Name/ByteArray
    Hashtable m_BlockHeaders = new Hashtable();
    /**
     * A shared zero-length default, so getData returns an empty array rather than null before
     * setData is called.
     */
    static final byte[] emptyData = new byte[0];
    
    byte[] m_btarrData = emptyData;    
    
    public String getHeader(String strName)
    {
        String strUppercaseName = strName.toUpperCase();
        return new String((byte[]) m_BlockHeaders.get(strUppercaseName));
    }
    
    public String getHeader(String strName, String strCharsetName)
        throws UnsupportedEncodingException
    {
        String strUppercaseName = strName.toUpperCase();
        return new String((byte[]) m_BlockHeaders.get(strUppercaseName), 
                          strCharsetName);
    }
    
    public byte[] getHeaderBytes(String strName)
    {
        String strUppercaseName = strName.toUpperCase();
        return (byte[]) m_BlockHeaders.get(strUppercaseName);
    }
    
    public void setHeader(String strName, byte[] btarrValue)
    {
        String strUppercaseName = strName.toUpperCase();
        m_BlockHeaders.put(strUppercaseName, btarrValue);
    }
    
           
    public void setData(byte[] btarrData)
    {
        if (btarrData == null)
            new NullPointerException();
            
        // The array is stored by reference, so later changes made by the caller show through
        // getData.
        m_btarrData = btarrData;
    }
    
    public byte[] getData()
    {
        return m_btarrData;
    }
}
