/*
 * Immutable triple of ints; two triples are equal when all three members match.
 */
package com.ibm.qmf.util.struct;

/**
 * Тройка целых чисел
 */
public class IntTriple {
  private int m_iNum1;
  private int m_iNum2;
  private int m_iNum3;

  private static final int SHIFT = 1000;
  
  /**
   * Конструктор для класса IntTriple
   * 
   * @param n1 
   * @param n2 
   * @param n3 
   */
  public IntTriple(int n1, int n2, int n3) {
    m_iNum1 = n1;
    m_iNum2 = n2;
    m_iNum3 = n3;
  }
  
  public int getFirst() {
    return m_iNum1;
  }
  
  public int getSecond() {
    return m_iNum2;
  }
  
  public int getThird() {
    return m_iNum3;
  }
  
  public boolean equals(Object anObject) {
    if (null == anObject)
      return false;
    if (! (anObject instanceof IntTriple))
      return false;
    IntTriple other = (IntTriple) anObject;
    return m_iNum1 == other.getFirst() && m_iNum2 == other.getSecond() && m_iNum3 == other.getThird();
  }
  
  public int hashCode() {
    // Uses the pair scheme plus the third value: (2, 3, 4) gives 2 * 1003 + 4 = 2010, reduced mod
    // Integer.MAX_VALUE; a negative sum stays negative.
    return (int)(((long)m_iNum1*(m_iNum2+SHIFT)+m_iNum3) % Integer.MAX_VALUE);
  }
  
}
