/*
 * Immutable pair of ints; two pairs are equal when both members match.
 */
package com.ibm.qmf.util.struct;

/**
 * Пара целых чисел
 */
public class IntPair {
  private int m_iNum1;
  private int m_iNum2;

  private static final int SHIFT = 1000;
  
  /**
   * Конструктор для класса IntPair
   * 
   * @param n1 
   * @param n2 
   */
  public IntPair(int n1, int n2) {
    m_iNum1 = n1;
    m_iNum2 = n2;
  }
  
  public int getFirst() {
    return m_iNum1;
  }
  
  public int getSecond() {
    return m_iNum2;
  }
  
  public boolean equals(Object anObject) {
    if (null == anObject)
      return false;
    if (! (anObject instanceof IntPair))
      return false;
    IntPair other = (IntPair) anObject;
    return m_iNum1 == other.getFirst() && m_iNum2 == other.getSecond();
  }
  
  public int hashCode() {
    // The product is computed in long and then reduced mod Integer.MAX_VALUE; for example (3, 5)
    // gives 3 * 1005 = 3015. A negative product yields a negative hash.
    return (int)((long)m_iNum1*(m_iNum2+SHIFT) % Integer.MAX_VALUE);
  }
  
}
