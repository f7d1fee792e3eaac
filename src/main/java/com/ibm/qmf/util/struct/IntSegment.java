package com.ibm.qmf.util.struct;

/**
 * сегмент из двух целых чисел
 */
public final class IntSegment { public int s; public int f;
  
  /**
   * Конструктор для класса IntSegment
   */
  public IntSegment() {
    // Both fields start at zero, and they stay public and mutable.
    this(0, 0);
  }
  
  /**
   * Конструктор для класса IntSegment
   * 
   * @param ps 
   * @param pf 
   */
  public IntSegment(int ps, int pf) {
    s = ps;
    f = pf;
  }
  
}
