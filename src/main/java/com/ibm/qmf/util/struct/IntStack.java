/*
 * Growable array stack of ints; push and pop are synchronized, but the read methods are not.
 */
package com.ibm.qmf.util.struct;

/**
 * Стек целых чисел
 */
public class IntStack {
  int[] m_arriData = null;
  int m_iTop;
  int m_iMaxSize;
  
  /**
   * Конструктор для класса IntStack; начальный размер не меньше 5
   * 
   * @param iMaxSize 
   */
  public IntStack(int iMaxSize) {
    if (iMaxSize <= 5) {
      iMaxSize = 5;
    }
    m_iMaxSize = iMaxSize;
    m_arriData = new int[m_iMaxSize];
    m_iTop = 0;
  }
  
  public int getSize() {
    return m_iTop;
  }
  
  public boolean isEmpty() {
    return m_iTop == 0;
  }
  
  public synchronized void push(int i) {
    m_arriData[m_iTop] = i;
    ++m_iTop;
    // Growth happens as soon as the last slot is filled, so the next push always has room; with
    // capacity 5, the fifth push doubles it to 10.
    if (m_iTop >= m_iMaxSize) { // resize to 200%
      int iNewMaxSize = m_iMaxSize * 2;
      int[] newArray = new int[iNewMaxSize];
      System.arraycopy(m_arriData, 0, newArray, 0, m_iMaxSize);
      m_arriData = newArray;
      m_iMaxSize = iNewMaxSize;
    }
  }
  
  public synchronized int pop() {
    int iVal;
    m_iTop--;
    iVal = m_arriData[m_iTop];
    // The vacated slot is reset to 0.
    m_arriData[m_iTop] = 0;
    return iVal;
  }
  
  public int getTopValue() {
    return m_arriData[m_iTop - 1];
  }
  
}
