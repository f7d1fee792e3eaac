package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.NLSLocalizatorContainer;

import java.util.Date;

/**
 * Column value holder for times and timestamps, with a null reference meaning SQL null; the
 * subclasses read, write and make values of their own JDBC type.
 */
abstract class QMFFormColumnTimeValueHolder extends QMFFormColumnDataHolder {
   /**
    * Once set through convert or copyFrom it has the subclass's JDBC type, which the getValue
    * casts rely on.
    */
   Date m_value = null;

   protected QMFFormColumnTimeValueHolder(NLSLocalizatorContainer lc) {
      super(lc);
   }

   /**
    * The value of the holder's type written in its JDBC escape form.
    */
   abstract Date parse(String svalue) throws IllegalArgumentException;

   /**
    * The value of the holder's type at the time of the given date.
    */
   abstract Date convert(Date value);

   public boolean isNull() {
      return m_value == null;
   }

   public void setNull() {
      m_value = null;
   }

   private final QMFFormColumnTimeValueHolder checkType(QMFFormColumnDataHolder src)
      throws IllegalArgumentException {
      // Needs the exact class, so a time and a timestamp never mix even though both hold Dates.
      if (src == null || src.getClass() != getClass()) {
         throwIncopatibleTypes();
      }
      return (QMFFormColumnTimeValueHolder) src;
   }

   public void doMin(QMFFormColumnDataHolder source) {
      QMFFormColumnTimeValueHolder on_source = checkType(source);
      copyMetaDataFrom(source);
      // As with numbers, a null source never replaces a value and a null current value takes the
      // source.
      if (m_value == null || (on_source.m_value != null && m_value.compareTo(on_source.m_value) > 0))
         m_value = on_source.m_value;
   }

   public void doMax(QMFFormColumnDataHolder source) {
      QMFFormColumnTimeValueHolder on_source = checkType(source);
      copyMetaDataFrom(source);
      if (m_value == null || (on_source.m_value != null && m_value.compareTo(on_source.m_value) < 0))
         m_value = on_source.m_value;
   }

   Object getDataForFormat() {
      return m_value;
   }

   public void copyFrom(QMFFormColumnDataHolder source) {
      QMFFormColumnTimeValueHolder on_source = checkType(source);
      setIsValid(source.getIsValid());
      copyMetaDataFrom(source);
      m_value = on_source.m_value;
   }

   public boolean equals(Object o) {
      if (o == null || o.getClass() != getClass()) return false;
      QMFFormColumnTimeValueHolder h = (QMFFormColumnTimeValueHolder) o;
      if (m_value != null)
         return m_value.equals(h.m_value);
      else
         return h.m_value == null;
   }

   public int hashCode() {
      return m_value == null ? 0 : m_value.hashCode();
   }

   public boolean less(QMFFormColumnDataHolder source) throws IllegalArgumentException {
      QMFFormColumnTimeValueHolder on_source = checkType(source);
      if (isNull()) {
         return !on_source.isNull();
      } else if (!on_source.isNull()) {
         return m_value.compareTo(on_source.m_value) < 0;
      } else {
         return false;
      }
   }

   public String toString() {
      return getClass().toString() + ":" + m_value;
   }

   /**
    * Only IllegalArgumentException from parse is turned into the localized message.
    */
   public void setValue(String svalue) throws IllegalArgumentException {
      if (svalue == null)
         setNull();
      else
         try {
            m_value = parse(svalue.trim());
         } catch (IllegalArgumentException e) {
            throwNotSupportedForType();
         }
   }

   public String getStringValue() throws IllegalArgumentException {
      return m_value == null ? null : m_value.toString();
   }

   /**
    * Null gives an empty string here but null from getStringValue.
    */
   public String getRawStringData() {
      return m_value == null ? "" : m_value.toString();
   }

   public void setValue(Date value) {
      // Converting gives the stored value the subclass's JDBC type, so the getValue cast holds.
      m_value = value == null ? null : convert(value);
   }
}
