package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.NLSLocalizatorContainer;

import java.util.Date;

/**
 * Column value holder for timestamps (type 6).
 */
public class QMFFormColumnTimestampHolder extends QMFFormColumnTimeValueHolder {

   protected QMFFormColumnTimestampHolder(NLSLocalizatorContainer lc) {
      super(lc);
   }

   public java.sql.Timestamp getValue() {
      return (java.sql.Timestamp) m_value;
   }

   public void readData(QMFFormDataInput input)
      throws QMFException, PartialReportGeneratedNotification {
      m_value = input.readTimestamp();
   }

   public void writeData(QMFFormDataOutput output) throws QMFException {
      output.writeTimestamp(getValue());
   }

   public int getType() {
      return 6;
   }

   Date parse(String svalue) throws IllegalArgumentException {
      // Needs yyyy-mm-dd hh:mm:ss with an optional fraction; other text throws
      // IllegalArgumentException.
      return java.sql.Timestamp.valueOf(svalue);
   }

   Date convert(Date value) {
      // A Timestamp is cloned, keeping its nanoseconds without sharing the caller's object; any
      // other Date keeps only milliseconds.
      return value instanceof java.sql.Timestamp ? (Date) value.clone() : new java.sql.Timestamp(value.getTime());
   }
}
