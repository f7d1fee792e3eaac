package com.ibm.qmf.util;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 This class is simillar to StringBuffer, but it applied for extended-ascii
 sets of characters

 ATTENTION THIS CLASS IS SYNCHRONIZED
*/

public class ByteBuffer implements Serializable
{
/**
 internal buffer for bytes
 */
	private byte[] value;

/**
 internal length of this buffer
*/
	private int    m_iLength;

	
	/**
	 * Digit glyphs indexed by value 0 to 9, used by appendAsciiInteger.
	 */
	private static final byte[] m_btArrDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' } ;
	
	// ASCII '0'
	public static final byte m_btASCIIZero  = (byte)'0';

	// ASCII ' '
	public static final byte m_btASCIIBlank = (byte)' ';
	
/**
 Create new instance with the given capacity
*/
public ByteBuffer(int iCapacity)  {
   value = new byte[iCapacity];
   m_iLength = 0;
}

		/**
         Creates buffer with the default capacity
		 */
public ByteBuffer()
{
        this(16);
}

/**
 Get the length
 @return length
*/
public int getLength()
{
		return m_iLength;
}
        
/**
 Get capacity
 */
public int getCapacity()
{
                return value.length;
}
        
//-----------------------------------------
//
//  Methods "synchronized" because this class
//  is explicitly synchronized
//

/**
 Set the length
 @param iNewLength
*/
synchronized public void setLength(int iNewLength)
{
        
        if(iNewLength < 0) throw new IllegalArgumentException(""+iNewLength);
          
          // Grows first so the zero-fill loop below cannot index past the array.
          if(iNewLength > value.length) expandCapacity(iNewLength);
             
          if(m_iLength < iNewLength)
            {
             // Bytes exposed by growing are zeroed, since they may hold data left from an earlier
             // shrink.
             while(m_iLength < iNewLength)
             {
                value[m_iLength] = 0; m_iLength++;  
             }
            }
          m_iLength = iNewLength;
}

/**
 Return the byte at the specified position
 @param iIndex index
 @return byte
*/
synchronized public byte byteAt(int iIndex)
{
   if(iIndex < 0 || iIndex >= m_iLength) throw new IllegalArgumentException(""+iIndex);
   return value[iIndex];
}
     
     
/**
 Return complete byte array; length of result = length()
 @return byte[]
*/
synchronized public byte[] getBytes()
{
   byte[] bt = new byte[m_iLength];
   getBytes(0, m_iLength, bt, 0);
   return bt;
}

synchronized public byte[] getInternalBytesArray() {
	// Returns the live array, which is usually longer than getLength() and changes if the buffer
	// grows.
	return value;
}

/**
 Return the bytes at specified positions
 @param int iSrcBegin
 @param int iSrcEnd
 @param byte
 @param int iOffset
*/
synchronized public void getBytes(int iSrcBegin, int iSrcEnd, byte[] bt, int iOffset)
{
	// Copies the half-open range [iSrcBegin, iSrcEnd) with no check against the logical length.
	System.arraycopy(value, iSrcBegin, bt, iOffset, iSrcEnd-iSrcBegin); 
}
        
/**
 Replace byte at specified position
 @param int iIndex
 @param byte bt
*/
synchronized public void setByteAt(int iIndex, byte bt)
{
        // Only the array bounds are checked here, not the logical length, so this can write past
        // getLength() without changing it.
        value[iIndex] = bt;
}

                
/**
 Replace bytes starting at specified position
 @param int iIndex
 @param byte[] bt
*/
synchronized public void setBytesAt(int iIndex, byte[] bt) 
{
    for(int i=0; i<bt.length; i++) setByteAt(iIndex + i, bt[i]);
}


/**
 Insert byte at specified position
 @param int iIndex
 @param byte bt   
*/
synchronized public void insertByteAt(int iIndex, byte bt)
{
      // Index must be an existing position, so this cannot append at the end or insert into an
      // empty buffer.
      if(iIndex < 0 || iIndex >= m_iLength) throw new IllegalArgumentException(""+iIndex);
      
      int i;
      
      increaseCapacity(1);
      
      // Shifts from the end backwards so no byte is overwritten before it is moved.
      for(i=m_iLength; i>iIndex; i--) 
     {
      value[i] = value[i-1]; 
      }
      
      value[iIndex] = bt;
       
      m_iLength++;
}
        
                
/**
 Insert bytes at specified position
 @param int iIndex
 @param byte[] bt   
*/
synchronized public void insertBytesAt(int iIndex, byte[] bt)
{
      if(iIndex < 0 || iIndex >= m_iLength) throw new IllegalArgumentException("");
      int iSize = bt.length;
      int i;
      increaseCapacity(iSize);
      
      int iLastIndex = iIndex + iSize;
      // Moves the tail right by iSize from the top down so the ranges, which overlap, are copied
      // correctly.
      for(i=m_iLength + iSize - 1; i>=iLastIndex; i--) value[i] = value[i - iSize];
      
      for(int j = 0, i1 = iIndex; i1 < iLastIndex; j++, i1++) value[i1] = bt[j];
        
      m_iLength += iSize;
}


/**
 * This and expandCapacity are not synchronized and rely on being called from synchronized methods.
 */
public final void increaseCapacity(int iInc)
{
    expandCapacity(m_iLength + iInc);
}


/**
 Ensure that the length of internal array is at least iMinLength.
 We need to resize array if it is too short.
 */
public final void expandCapacity(int iMinLength)
{
    if(iMinLength <= value.length) return;
    
    // At least doubles, e.g. capacity 16 grows to 34, so repeated appends cost amortized constant
    // time.
    int newLength = (value.length + 1) * 2;
    if(iMinLength > newLength) newLength = iMinLength;
    
    byte value1[] = new byte[newLength];
    // Only the first m_iLength bytes are copied; bytes beyond the logical length are dropped.
    System.arraycopy(value, 0, value1, 0, m_iLength);
    value = value1;
}

/**
 Append byte array
         
 @param bt byte[]
*/
synchronized public void append(byte[] bt)
            {
		int iAddLength = bt.length;
                int iNewLength = m_iLength + iAddLength;
                
                expandCapacity(iNewLength);
                
		System.arraycopy(bt, 0, value, m_iLength, iAddLength);
	
                m_iLength = iNewLength;
	}

/**
 Append single byte
        
 @param byte bt
*/
synchronized public void append(byte bt)
{
                int iNewLength = m_iLength + 1;
                expandCapacity(iNewLength);
		value[m_iLength] = bt;
                m_iLength = iNewLength;
}

/**
 Append region
*/
synchronized public void append(byte[] bt, int iBegin, int iLength)
{
                int iNewLength = m_iLength + iLength;
                expandCapacity(iNewLength);
                System.arraycopy(bt, iBegin, value, m_iLength, iLength);
                m_iLength = iNewLength;
}


synchronized public void append(String s, String sEncoding) throws UnsupportedEncodingException
{
    append(s.getBytes(sEncoding));
}

synchronized public void appendAsciiInteger(int iValue, int iLength)
{
    appendAsciiInteger(iValue, iLength, m_btASCIIZero);
}

/**
 Append decimal digits of the value right-aligned in a field of iLength bytes;
 the missing leading ranks are filled with btFillMissingRank
 */
synchronized public void appendAsciiInteger(int iValue, int iLength, byte btFillMissingRank) throws IllegalArgumentException
{
    increaseCapacity(iLength);
            
            // Writes digits right to left, starting at the last byte of the new field.
            int i = iLength + m_iLength -1;
            if(iValue != 0)
            {
                // Stops either when digits run out or when the field is full; a negative value
                // writes no digits at all and the field is filled entirely.
                for(; i >= m_iLength && iValue > 0; iValue /= 10, i--)
                    value[i] = m_btArrDigits[iValue % 10];
            }
            else
            {
                // Zero still shows one digit, so 0 with width 3 and fill '0' gives "000".
                value[i] = m_btArrDigits[0];
                i--;
            }
            
            for(; i>=m_iLength; i--) value[i]=btFillMissingRank;
            
            // Digits left over mean the value needed more than iLength bytes; the length stays
            // unchanged, so the partial field is discarded.
            if(iValue>0) throw new IllegalArgumentException();
                
            m_iLength += iLength;
            
            
        }

}
