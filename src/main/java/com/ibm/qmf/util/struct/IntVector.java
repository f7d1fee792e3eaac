package com.ibm.qmf.util.struct;

/**
 * Класс для представления векторов из примитивных целых аргументов. Класс
 * хранит массив из указанного количество целых чисел и предоставляет
 * возможности сравнения объектов, хранящих такие массивы, а так же вычисление
 * хеш кода и получение элементов массива по индексу. Класс нужно семантически
 * воспринимать, как примитивный массив, но с расширенными операциями.
 * Используется как базовый для производных классов.
 * 
 */
public abstract class IntVector {
  private final int[] m_arriValues;
  /**
   * Every write sets this flag, so hashCode recomputes lazily. A value changed while the object is
   * a hash key changes its hash.
   */
  private boolean m_bNeedCalculateHashCode = true;
  private int m_iHashCode;
  
  /**
   * Конструктор для класса IntVector
   * 
   * @param iCountOfValues 
   */
  protected IntVector(int iCountOfValues) {
    m_arriValues = new int[iCountOfValues];
  }
  
  /**
   * функция получения элемента массива по номеру
   * 
   * @param iIx 
   */
  public final int getValue(int iIx) {
    return m_arriValues[iIx];
  }
  
  /**
   * функция установки элемента массива по номеру и значению
   * 
   * @param iIx 
   * @param iVal 
   */
  public final void setValue(int iIx, int iVal) {
    m_arriValues[iIx] = iVal;
    m_bNeedCalculateHashCode = true;
  }
  
  public boolean equals(Object obj) {
    boolean bRet = false;
    if (obj instanceof IntVector) {
      bRet = true;
      IntVector that = (IntVector) obj;
      // Cached hashes reject most unequal vectors before the element loop. Equal contents always
      // give equal hashes, so no match is missed. Any IntVector subclass can equal any other.
      if (that.hashCode() == this.hashCode()) {
        if (that.m_arriValues.length == this.m_arriValues.length) {
          final int[] arriThat = that.m_arriValues;
          final int[] arriThis = this.m_arriValues;
          for (int i = arriThis.length - 1; i >= 0; --i) {
            if (arriThis[i] != arriThat[i]) {
              bRet = false;
              break;
            }
          }
        } else {
          bRet = false;
        }
      } else {
        bRet = false;
      }
    }
    return bRet;
  }
  
  /**
   * Хеш-код вычисляется лениво и кешируется до следующего изменения элементов.
   */
  public int hashCode() {
    if (m_bNeedCalculateHashCode) {
      long hashCode = 0;
      final int[] arriValues = m_arriValues;
      for (int i = arriValues.length - 1; i >= 0; --i) {
        // Each value is sign-extended to long before mixing, so negative values also set the high
        // bits.
        long lMixed = (hashCode << 15) ^ arriValues[i];
        // сворачиваем старшие 32 бита на младшие
        hashCode = (lMixed ^ (lMixed >> 32)) & ~0L;
      }
      // The low three bits are folded into bits 3 to 5, cleared, and replaced by adding the
      // length. For lengths under 8, the low bits equal the length.
      m_iHashCode = (int) (((hashCode ^ ((hashCode & 0x7) << 3)) & ~0x7L) + m_arriValues.length);
      m_bNeedCalculateHashCode = false;
    }
    return m_iHashCode;
  }
  
}
