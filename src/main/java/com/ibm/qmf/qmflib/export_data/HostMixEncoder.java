package com.ibm.qmf.qmflib.export_data;

import java.io.UnsupportedEncodingException;

class HostMixEncoder extends SBStringEncoder
{
  private final static String COPYRIGHT_NOTICE =
    "Licensed Materials - Property of Contoso Group\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright Contoso Group 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";

  /**
   * These are the shift-out (0x0E) and shift-in (0x0F) bytes that enclose double-byte runs.
   */
  protected final static byte m_bSO = (byte)0x0E;
  protected final static byte m_bSI = (byte)0x0F;

  public HostMixEncoder(String strCCSID)
    throws UnsupportedEncodingException
  {
    super(strCCSID);
  }

  public byte[] encodeString(String strSrc,int iLength)
  {
    byte arrSrc[] = null;

    try
    {
      // If the encoding is unsupported, arrSrc stays null and the next line throws a
      // NullPointerException.
      arrSrc = strSrc.getBytes(m_strCCSID);
    }catch (java.io.UnsupportedEncodingException uee){}


    m_iRealLength = arrSrc.length;

    m_bIsTruncated = false;

    // A negative iLength returns the encoded bytes unchanged, with no padding or truncation.
    if (iLength<0)
    {
      return arrSrc;
    }

    if (m_iRealLength==iLength)
    {
      return arrSrc;
    }

    if (m_iRealLength>iLength) // have to truncate
    {
      m_bIsTruncated = true;
    }

    if (m_bIsTruncated)  //we  have to truncate
    {
      m_iRealLength = iLength;  //we anyway do that
      int i_j=m_iRealLength-1;//will point to last byte
      byte bLastByte = arrSrc[i_j];

      // A trailing SO after the cut would open an empty double-byte run, so it becomes padding.
      if (bLastByte==m_bSO)// replace last byte (SO) with padding
      {
        arrSrc[i_j] = m_btPaddingByte;
      }
      else
      {
        if (bLastByte==m_bSI)  //do nothing
        {
        }
        else//bytes contain some characters, shift is there?
        {
          i_j=m_iRealLength-1;
          // Scan back from the cut to the nearest shift byte to learn whether the cut falls inside
          // a double-byte run.
          while((arrSrc[i_j]!=m_bSO)&&(arrSrc[i_j]!=m_bSI)&&(i_j>0))
          {
            i_j--;
          }

          byte bByte = arrSrc[i_j];

          if (bByte==m_bSI)//do nothing
          {
          }
          else //first one is SO?
          {
            if ((i_j==0)&&(bByte!=m_bSO))//do nothing
            {
            }
            else //cut was at SO position
            {
              if (bByte==m_bSO)
              {
                // An even count of bytes after SO means the last kept byte is half of a character;
                // SI overwrites that byte's predecessor and the length drops by one. For example,
                // with SO at 2 and a length of 7, SI goes to index 5 and 6 bytes remain.
                if (((m_iRealLength-1-i_j)%2)==0)//even number
                {
                  // If only SO and one byte would remain, the SO and both bytes are dropped, which
                  // removes the run entirely.
                  if (arrSrc[m_iRealLength-3]!=m_bSO)//there will be DBCS left so add SI
                  {
                    arrSrc[m_iRealLength-2]=m_bSI;
                    m_iRealLength--;
                  }
                  else //last DBCS itself truncated
                  {
                    m_iRealLength = m_iRealLength-3;
                  }
                }
                else //odd number
                {
                  // With an odd count, the last byte is the second half of a character, and the
                  // final byte is replaced by SI.
                  if (arrSrc[m_iRealLength-2]!=m_bSO)
                  {
                    arrSrc[m_iRealLength-1]=m_bSI;
                  }
                  else //last DBCS itself truncated
                  {
                    m_iRealLength = m_iRealLength-2;
                  }
                }
              }
              else //unknown state
              {
              }
            }
          }
        }
      }
    }


   // The result is always iLength bytes, padded after m_iRealLength, so a shorter string is filled
   // out with padding.
   byte arrRet[] = new byte[iLength]; //involving padding
   System.arraycopy(arrSrc,0,arrRet,0,m_iRealLength);
   for (int i_j=m_iRealLength;i_j<iLength;i_j++)
   {
     arrRet[i_j] = m_btPaddingByte;
   }
   return arrRet;

  }
}
