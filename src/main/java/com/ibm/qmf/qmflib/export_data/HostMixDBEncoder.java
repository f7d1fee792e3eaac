/*
 * Encodes a string into a fixed-width double-byte field. Each character is converted separately
 * with the CCSID given to the constructor and reduced to exactly two bytes. The input is cut to
 * fit and the result padded to the requested width, recording whether truncation happened and how
 * many bytes carry data.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

import java.io.UnsupportedEncodingException;

class HostMixDBEncoder extends DBStringEncoder
{
  private final static String COPYRIGHT_NOTICE =
    "Licensed Materials - Property of Contoso Group\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright Contoso Group 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";
  protected HostMixDBEncoder(String strCCSID)
    throws java.io.UnsupportedEncodingException
  {
    super(strCCSID);
  }

  public byte[] encodeDBString(String strSrc,int iLength)
  {
    String strSubstring = null;
    byte   arrSubstringBytes[] = null;
    int    length = strSrc.length();
    String strConverted = "";
    ByteBuffer bb = new ByteBuffer();
    m_bIsTruncated = false;

    // Each character yields exactly two bytes, so only iLength/2 characters fit; 5 characters with
    // iLength 7 keep 3 characters, 6 bytes, plus one padding byte.
    if (length*2>iLength)
    {
      length = iLength/2;
      m_bIsTruncated = true;
    }

    try
    {
      for (int i=0;i<length; i++)
      {
        strSubstring = strSrc.substring(i,i+1);
        arrSubstringBytes = strSubstring.getBytes(m_strCCSID);
        // A four-byte result keeps its middle two bytes, a two-byte result is kept whole, and any
        // other length becomes the pair 0xFC 0xFC, so every character adds two bytes.
        if (arrSubstringBytes.length==4)  // DBCS
        {
          bb.append(arrSubstringBytes,1,2);
        }
        else if (arrSubstringBytes.length==2) // SBCS
        {
          bb.append(arrSubstringBytes,0,2);
        }
        else  // Bad bytes
        {
          bb.append((byte)0xFC);
          bb.append((byte)0xFC);
        }
      }
    }catch (java.io.UnsupportedEncodingException uee){}

    byte arrBytes[] = bb.getBytes();
    iRealLength = arrBytes.length;

   if (iRealLength==iLength)
   {
     return arrBytes;
   }
   else
   {
     byte arrRet[] = new byte[iLength]; //involving padding
     System.arraycopy(arrBytes,0,arrRet,0,iRealLength);
     for (int i_j=iRealLength;i_j<iLength;i_j++)
     {
       arrRet[i_j] = m_btPaddingByte;
     }
     return arrRet;
   }

  }
}
