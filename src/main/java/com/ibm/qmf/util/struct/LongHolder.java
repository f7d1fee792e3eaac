package com.ibm.qmf.util.struct;

/**
 * Реализация простейшего контейнера для long.
 */
public class LongHolder {
  private long m_lValue;
  
  /**
   * Конструктор для класса LongHolder
   * 
   * @param v 
   */
  public LongHolder(long v) {
    m_lValue = v;
  }
  
  /**
   * value
   */
  public long value() {
    return m_lValue;
  }
  
  /**
   * add
   */
  public void add(long add) {
    // Overflow wraps around, as with any Java long addition.
    m_lValue += add;
  }
  
  /**
   * Изменить значение.
   * 
   * @param v 
   */
  public void setValue(long v) {
    m_lValue = v;
  }
  
  /**
   * set
   * 
   * @param v 
   */
  public void set(long v) {
    // Same effect as setValue.
    m_lValue = v;
  }
  
  /**
   * toString
   */
  public String toString() {
    return String.valueOf(m_lValue);
  }
  
}
