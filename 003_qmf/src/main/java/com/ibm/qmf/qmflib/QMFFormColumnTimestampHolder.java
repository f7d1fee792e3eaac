package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.util.NLSLocalizatorContainer;

import java.util.Date;

/**
 * Column value holder for timestamps (type 6), with a null reference meaning SQL null.
 */
public class QMFFormColumnTimestampHolder extends QMFFormColumnDataHolder {
   private java.sql.Timestamp m_value = null;

   protected QMFFormColumnTimestampHolder(NLSLocalizatorContainer lc) {
      super(lc);
   }

   public boolean isNull() {
      return m_value == null;
   }

   public void setNull() {
      m_value = null;
   }

   public java.sql.Timestamp getValue() {
      return m_value;
   }

   public void readData(QMFFormDataInput input)
      throws QMFException, PartialReportGeneratedNotification {
      m_value = input.readTimestamp();
   }

   public void writeData(QMFFormDataOutput output) throws QMFException {
      output.writeTimestamp(m_value);
   }

   public int getType() {
      return 6;
   }

   private final QMFFormColumnTimestampHolder checkType(QMFFormColumnDataHolder src)
      throws IllegalArgumentException {
      if (!(src instanceof QMFFormColumnTimestampHolder)) {
         throwIncopatibleTypes();
      }
      return (QMFFormColumnTimestampHolder) src;
   }

   public void doMin(QMFFormColumnDataHolder source) {
      QMFFormColumnTimestampHolder on_source = checkType(source);
      copyMetaDataFrom(source);
      if (m_value == null || (on_source.m_value != null && m_value.after(on_source.m_value)))
         m_value = on_source.m_value;
   }

   public void doMax(QMFFormColumnDataHolder source) {
      QMFFormColumnTimestampHolder on_source = checkType(source);
      copyMetaDataFrom(source);
      if (m_value == null || (on_source.m_value != null && m_value.before(on_source.m_value)))
         m_value = on_source.m_value;
   }

   Object getDataForFormat() {
      return m_value;
   }

   public void copyFrom(QMFFormColumnDataHolder source) {
      QMFFormColumnTimestampHolder on_source = checkType(source);
      setIsValid(source.getIsValid());
      copyMetaDataFrom(source);
      m_value = on_source.m_value;
   }

   public boolean equals(Object o) {
      if (!(o instanceof QMFFormColumnTimestampHolder)) return false;
      QMFFormColumnTimestampHolder h = (QMFFormColumnTimestampHolder) o;
      if (m_value != null)
         return m_value.equals(h.m_value);
      else
         return h.m_value == null;
   }

   public int hashCode() {
      return m_value == null ? 0 : m_value.hashCode();
   }

   public boolean less(QMFFormColumnDataHolder source) throws IllegalArgumentException {
      QMFFormColumnTimestampHolder on_source = checkType(source);
      if (isNull()) {
         return !on_source.isNull();
      } else if (!on_source.isNull()) {
         return m_value.before(on_source.m_value);
      } else {
         return false;
      }
   }

   public String toString() {
      return getClass().toString() + ":" + m_value;
   }

   /**
    * Takes the JDBC escape form of the value.
    */
   public void setValue(String svalue) throws IllegalArgumentException {
      if (svalue == null)
         setNull();
      else
         try {
            m_value = java.sql.Timestamp.valueOf(svalue.trim());
         } catch (IllegalArgumentException e) {
            throwNotSupportedForType();
         }
   }

   public String getStringValue() throws IllegalArgumentException {
      return m_value == null ? null : m_value.toString();
   }

   public String getRawStringData() {
      return m_value == null ? "" : m_value.toString();
   }

   public void setValue(Date value) {
      if (value == null)
         m_value = null;
      else
         m_value = value instanceof java.sql.Timestamp ? (java.sql.Timestamp) value.clone() : new java.sql.Timestamp(value.getTime());
   }

   public String getConstantExpressionForSqlText(GenericServerInfo info) {
      return "'" + m_value + "'";
   }
}
