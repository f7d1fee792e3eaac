/*
 * Holds a column value as raw bytes, with a null array meaning a null value. Ordering for less,
 * doMin and doMax, and the equality test, all come from ArrayUtils.compareBytes. checkType rejects
 * any other holder kind through throwIncopatibleTypes before a comparison or copy. Text enters
 * through a named charset and leaves as hex via getStringValue.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.NLSLocalizatorContainer;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Special case of QMFFormColumnDataHolder for binary data.
 *
 * <p><code>QMFFormColumnBinaryHolder</code> does not support all the functionality
 * of regular <code>QMFFormColumnDataHolder</code>; it stores the value as a byte array.
 */
class QMFFormColumnBinaryHolder extends QMFFormColumnDataHolder
{
   private static final String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Examplesoft\n" +
      "5625-DB2\n" +
      "5724-E86\n" +
      "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n" +
      "(c) Copyright Samplecraft 1999 - 2004  All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

   /**
    * copyFrom, doMin and doMax assign the other holder's array reference rather than copying its
    * bytes.
    */
   private byte[] m_btarrData = null;

   protected QMFFormColumnBinaryHolder (NLSLocalizatorContainer il)
   {
      super (il);
   }

   public int getType()
   {
      // Fixed type code for binary holders.
      return 12;
   }

   public boolean isNull()
   {
      return m_btarrData == null;
   }

   public void setNull()
   {
      m_btarrData = null;
   }

   private void checkType (QMFFormColumnDataHolder holder) throws IllegalArgumentException
   {
      if (!(holder instanceof QMFFormColumnBinaryHolder)) throwIncopatibleTypes();
   }

   public boolean less (QMFFormColumnDataHolder holder) throws IllegalArgumentException
   {
      checkType (holder);
      QMFFormColumnBinaryHolder binaryHolder = (QMFFormColumnBinaryHolder)holder;

      return ArrayUtils.compareBytes(m_btarrData, binaryHolder.m_btarrData) < 0;
   }

   public void readData (QMFFormDataInput dataSource) throws QMFException, PartialReportGeneratedNotification
   {
      m_btarrData = dataSource.readBytes();
   }

   public void writeData (QMFFormDataOutput dataSource) throws QMFException
   {
      dataSource.writeBytes (m_btarrData);
   }

   public void doMin (QMFFormColumnDataHolder holder)
   {
      checkType (holder);

      QMFFormColumnBinaryHolder binaryHolder = (QMFFormColumnBinaryHolder)holder;
      // A null current value takes the other value, even if that is null too. A null incoming
      // value leaves the current one unchanged. Otherwise the incoming array replaces the current
      // one only when compareBytes reports the current one as greater.
      if (m_btarrData == null)
         m_btarrData = binaryHolder.m_btarrData;
      else if (binaryHolder.m_btarrData != null && ArrayUtils.compareBytes(m_btarrData, binaryHolder.m_btarrData) > 0)
         m_btarrData = binaryHolder.m_btarrData;
   }

   public void doMax (QMFFormColumnDataHolder holder)
   {
      checkType (holder);

      QMFFormColumnBinaryHolder binaryHolder = (QMFFormColumnBinaryHolder)holder;
      // Mirror of doMin: the incoming array wins only when compareBytes reports the current one as
      // smaller.
      if (m_btarrData == null)
         m_btarrData = binaryHolder.m_btarrData;
      else if (binaryHolder.m_btarrData != null && ArrayUtils.compareBytes(m_btarrData, binaryHolder.m_btarrData) < 0)
         m_btarrData = binaryHolder.m_btarrData;
   }

   Object getDataForFormat()
   {
      return m_btarrData;
   }

   public void copyFrom (QMFFormColumnDataHolder holder)
   {
      checkType (holder);
      setIsValid (holder.getIsValid());
      copyMetaDataFrom( holder );
      m_btarrData = ((QMFFormColumnBinaryHolder)holder).m_btarrData;
   }

   public boolean equals (Object obj)
   {
      if (obj == null || !(obj instanceof QMFFormColumnBinaryHolder))
         return false;
      QMFFormColumnBinaryHolder binaryHolder = (QMFFormColumnBinaryHolder)obj;

      return ArrayUtils.compareBytes(m_btarrData, binaryHolder.m_btarrData) == 0;
   }

   public int hashCode()
   {
      // Hash depends on the byte contents, so holders with equal contents hash alike; a null array
      // hashes to 0.
      if (m_btarrData == null)
         return 0;
      return Arrays.hashCode(m_btarrData);
   }

   public void setValue (String obj, String ccsid) throws UnsupportedEncodingException
   {
       // Throws UnsupportedEncodingException when ccsid is not a known charset name.
       m_btarrData = obj.getBytes(ccsid);
   }

   public String getStringValue() throws IllegalArgumentException
   {        
      // Null stays null; otherwise the bytes are rendered as hex text by ArrayUtils.
      return m_btarrData == null ? null : ArrayUtils.byteArrayToHexString(m_btarrData);
   }
   
   public int getMetaDataLength()
   {
       // Byte count of the value, or 0 when it is null.
       return m_btarrData == null ? 0 : m_btarrData.length;
   }
   
}
