/*
 * Holds one nullable Date value for a report form column, with null kept as a null reference. It
 * reads and writes the value through the form data streams and merges values from other date
 * holders for min, max and copy. Ordering and equality treat null as its own value: null sorts
 * before any date, and two nulls are equal. String input is parsed with the short US date pattern,
 * and SQL text is built through the server info object.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.util.NLSLocalizatorContainer;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

class QMFFormColumnDateHolder extends QMFFormColumnDataHolder {
   /**
    * The only state; null means the column value is null, and isNull, equals, hashCode and less
    * all test this reference.
    */
   Date m_date = null;

   protected QMFFormColumnDateHolder(NLSLocalizatorContainer lc) {
      super(lc);
   }

   /* ****************************************************************
       create, read, write
    ****************************************************************/

   public boolean isNull() {
      return m_date == null;
   }

   public void setNull() {
      m_date = null;
   }

   protected Date getDate() {
      return m_date;
   }

   public void readData(QMFFormDataInput input)
      throws QMFException, PartialReportGeneratedNotification {
      m_date = input.readDate();
   }

   public void writeData(QMFFormDataOutput output) throws QMFException {
      output.writeDate(m_date);
   }

   public int getType() {
      // Fixed type code reported for date columns.
      return 4;
   }

   /* ****************************************************************
       all other
    ****************************************************************/

   private final void checkType(QMFFormColumnDataHolder src)
      throws IllegalArgumentException {
      // Guards every merge and compare below so the casts to QMFFormColumnDateHolder that follow
      // cannot fail; a non-date source goes to throwIncopatibleTypes instead.
      if (!(src instanceof QMFFormColumnDateHolder)) {
         throwIncopatibleTypes();
      }
   }

   public void doMin(QMFFormColumnDataHolder source) {
      checkType(source);

      copyMetaDataFrom(source);

      QMFFormColumnDateHolder on_source =
         (QMFFormColumnDateHolder) source;
      
      // a null date is replaced by any value; null sources are ignored
      if (m_date == null )
         m_date = on_source.m_date;
      else if (on_source.m_date != null) {
         if ( m_date.after(on_source.m_date)) 
            m_date = on_source.m_date;
      }
   }

   /**
    * Keeps the later of the two dates, with the same null rules as doMin: a null target takes the
    * source value even if that is null, and a null source leaves the target unchanged.
    */
   public void doMax(QMFFormColumnDataHolder source) {
      checkType(source);

      copyMetaDataFrom(source);

      QMFFormColumnDateHolder on_source =
         (QMFFormColumnDateHolder) source;
      
      if (m_date == null )
         m_date = on_source.m_date;
      else if (on_source.m_date != null) {
         if ( m_date.before(on_source.m_date)) 
            m_date = on_source.m_date;
      }     
   }

   Object getDataForFormat() {

      return m_date;
   }

   public void copyFrom(QMFFormColumnDataHolder source) {
      checkType(source);
      // Copies the validity flag, metadata and the Date reference itself, so both holders then
      // share one Date object.
      setIsValid(source.getIsValid());

      copyMetaDataFrom(source);

      QMFFormColumnDateHolder on_source =
         (QMFFormColumnDateHolder) source;
      m_date = on_source.m_date;
   }

   public boolean equals(Object o) {
      if (o == null) return false;
      if (!(o instanceof QMFFormColumnDateHolder)) return false;

      QMFFormColumnDateHolder h = (QMFFormColumnDateHolder) o;
      // Null-safe equality: two null dates are equal, and a null date never equals a set one;
      // hashCode returns 0 for null to match.
      if (m_date != null)
         return m_date.equals(h.m_date);
      else
         return h.m_date == null;
   }

   public int hashCode() {
      if( m_date == null )
         return 0;
      return m_date.hashCode();
   }

   public boolean less(QMFFormColumnDataHolder source)
      throws IllegalArgumentException {
      checkType(source);
      QMFFormColumnDateHolder on_source =
         (QMFFormColumnDateHolder) source;

      // Null sorts first: a null holder is less than any non-null one, never less than another
      // null, and a non-null holder is never less than a null one.
      if (isNull()) {
         return !on_source.isNull();
      } else if (!on_source.isNull()) {
         return getDate().before(on_source.getDate());
      } else {
         return false;
      }
   }

   public String toString() {
      return getClass().toString() + ":" + m_date;
   }

   public void setValue(String svalue) throws IllegalArgumentException {
      if (svalue == null)
         setNull();
      else
         try {
            // Only text in the US short date pattern parses, for example "3/14/21"; any parse
            // failure is reported through throwNotSupportedForType rather than rethrown.
            m_date =
               DateFormat
                  .getDateInstance(
                     DateFormat.SHORT,
                     Locale.US)
                  .parse(svalue);
         } catch (Exception e) {
            throwNotSupportedForType();
         }
   }

   public String getStringValue() throws IllegalArgumentException {
      if (isNull()) return null;
      else {
         // Uses Date.toString, so the text returned is not in the short US pattern that
         // setValue(String) accepts.
         return "" + m_date;
      }
   }

   public void setValue(Date date) {
      // Stores a clone so that later changes to the caller's Date do not change this holder.
      m_date = (Date) date.clone();
   }

   public String getConstantExpressionForSqlText(GenericServerInfo info) {
      // Formats the date with the server's date formatting and then quotes it, giving a literal
      // that can be placed directly in SQL text.
      return info.enquoteDateString(
            info.getDateString(
               m_date
               ));
   }
}
