package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.NLSLocalizatorContainer;

import java.util.Date;

/**
 * Column value holder for times (type 5).
 */
public class QMFFormColumnTimeHolder extends QMFFormColumnTimeValueHolder {

   protected QMFFormColumnTimeHolder(NLSLocalizatorContainer lc) {
      super(lc);
   }

   public java.sql.Time getValue() {
      return (java.sql.Time) m_value;
   }

   public void readData(QMFFormDataInput input)
      throws QMFException, PartialReportGeneratedNotification {
      m_value = input.readTime();
   }

   public void writeData(QMFFormDataOutput output) throws QMFException {
      output.writeTime(getValue());
   }

   public int getType() {
      return 5;
   }

   Date parse(String svalue) throws IllegalArgumentException {
      // Accepts only hh:mm:ss; any other text throws IllegalArgumentException, which setValue
      // turns into the localized message.
      return java.sql.Time.valueOf(svalue);
   }

   Date convert(Date value) {
      // The milliseconds are kept; only the class changes to Time.
      return new java.sql.Time(value.getTime());
   }
}
