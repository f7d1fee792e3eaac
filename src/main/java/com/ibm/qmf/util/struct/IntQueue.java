/*
 * Fixed-capacity ring buffer of ints that can be filled from both ends: putTail writes and then
 * advances m_iTail, putHead steps m_iHead back, and getHead reads and then advances it, all modulo
 * m_iMaxSize.
 */
package com.ibm.qmf.util.struct;

/**
 * Очередь целых чисел
 */
public final class IntQueue {
  int[] m_arriData = null;
  int m_iHead;
  int m_iTail;
  int m_iMaxSize;
  int m_iSize;
  
  /**
   * Конструктор для класса IntQueue
   * 
   * @param iMaxSize 
   */
  public IntQueue(int iMaxSize) {
    m_iMaxSize = iMaxSize;
    m_arriData = new int[m_iMaxSize];
    m_iHead = 0;
    m_iTail = 0;
    m_iSize = 0;
  }
  
  public int getSize() {
    return m_iSize;
  }
  
  public boolean isEmpty() {
    return m_iSize == 0;
  }
  
  public void putTail(int iVal) {
    m_arriData[m_iTail] = iVal;
    m_iTail = ++m_iTail % m_iMaxSize;
    m_iSize++;
  }
  
  public void putHead(int iVal) {
    // Steps back one slot with wrap-around; with m_iHead 0 and capacity 4 it becomes 3. Neither
    // put method checks m_iSize against the capacity.
    m_iHead = (m_iHead + m_iMaxSize - 1) % m_iMaxSize;
    m_arriData[m_iHead] = iVal;
    m_iSize++;
  }
  
  /**
   * Извлекает элемент из головы очереди.
   * 
   * @throws IndexOutOfBoundsException если очередь пуста
   */
  public int getHead() {
    if (m_iSize > 0) {
      int iVal;
      m_iSize--;
      iVal = m_arriData[m_iHead];
      m_iHead = ++m_iHead % m_iMaxSize;
      return iVal;
    } else {
      throw new IndexOutOfBoundsException();
    }
    
  }
  
}
