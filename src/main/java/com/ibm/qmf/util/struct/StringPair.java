/*
 * Name-value pair of strings whose identity is the name alone. equals matches another pair with
 * the same name, or a String equal to the name. hashCode uses only the name, so pairs that are
 * equal hash alike.
 */
package com.ibm.qmf.util.struct;

/**
 * Класс для хранения пар (имя-значение)
 */
public final class StringPair implements Cloneable {
  private String m_strName;
  private String m_strValue;
  
  public final static StringPair[] EMPTY_ARRAY_MARKER = new StringPair[0];
  
  /**
   * Конструктор для класса StringPair
   * 
   * @param strName 
   * @param strValue 
   */
  public StringPair(String strName, String strValue) {
    m_strName = strName;
    m_strValue = strValue;
  }
  
  public String getName() {
    return m_strName;
  }
  
  /**
   * Synchronized, and returns this so calls can be chained. Renaming changes the hash, so a pair
   * held in a hash collection should be renamed only while it is outside that collection.
   */
  synchronized public StringPair setName(String strName) {
    m_strName = strName;
    return this;
  }
  
  public String getValue() {
    return m_strValue;
  }
  
  /**
   * Сравнивает по имени; строка сравнивается с именем пары.
   * 
   * @param anObject 
   */
  public boolean equals(Object anObject) {
    return anObject == null
      ? false
      : anObject instanceof String
      ? (anObject.equals(getName()))
      : anObject instanceof StringPair
      ? (getName().equals(((StringPair) anObject).getName()))
      : false;
  }
  
  public int hashCode() {
    return m_strName == null ? 0 : m_strName.hashCode();
  }
  
  protected Object clone() {
    try {
      // Makes a shallow copy through Object.clone; since the class is Cloneable, the catch is not
      // reached.
      return super.clone();
    } catch (java.lang.CloneNotSupportedException ignored) {
      throw new InternalError();
    }
  }
  
}
