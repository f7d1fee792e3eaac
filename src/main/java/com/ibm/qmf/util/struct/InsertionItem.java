package com.ibm.qmf.util.struct;

/**
 * элемент списка для предварительных вставок-удалений
 */
final class InsertionItem {
  String m_strData;
  int m_iPosition;

  // тип вставки: 1 - перед позицией, 2 - после позиции
  int m_iTypeOfInsertion;

  /**
   * Tie-breaker for items with the same position and the same insertion type.
   */
  int m_iExSortKey = 0;
  
  /**
   * вспомогательный конструктор
   * 
   * @param strData 
   * @param iPos 
   * @param iType 
   * @param iComp 
   */
  InsertionItem(String strData, int iPos, int iType, int iComp) {
    m_strData = strData;
    m_iPosition = iPos;
    m_iTypeOfInsertion = iType;
    m_iExSortKey = iComp;
  }
  
  /**
   * вспомогательный конструктор
   * 
   * @param ins 
   */
  InsertionItem(InsertionItem ins) {
    m_strData = ins.m_strData;
    m_iPosition = ins.m_iPosition;
    m_iTypeOfInsertion = ins.m_iTypeOfInsertion;
    m_iExSortKey = ins.m_iExSortKey;
  }
  
  /**
   * позиция, перед которой выполняется вставка
   * 
   */
  final int getInsertBeforePosition() {
    // Type 2 inserts after the position, so the item lands before the next one: position 5 with
    // type 2 gives 6.
    return m_iTypeOfInsertion == ExtendedString.BEFORE
      ? m_iPosition
      : m_iPosition + 1;
  }
  
  /**
   * позиция, после которой выполняется вставка
   * 
   */
  final int getInsertAfterPosition() {
    // Type 1 inserts before the position, so the item lands after the previous one: position 5
    // with type 1 gives 4.
    return m_iTypeOfInsertion == ExtendedString.AFTER
      ? m_iPosition
      : m_iPosition - 1;
  }
  
  /**
   * сравнение по позиции, типу вставки и ключу сортировки
   * 
   * @param right 
   */
  final boolean less(InsertionItem right) {
    // Orders by position first. At the same position, type 1 comes before type 2, then the sort
    // key decides.
    int iLeftPos = this.m_iPosition;
    int iRightPos = right.m_iPosition;
    if (iLeftPos == iRightPos) {
      if (this.m_iTypeOfInsertion == right.m_iTypeOfInsertion) {
        return this.m_iExSortKey < right.m_iExSortKey;
      } else {
        return this.m_iTypeOfInsertion < right.m_iTypeOfInsertion;
      }
    } else {
      return iLeftPos < iRightPos;
    }
  }
  
  /**
   * сравнение по позиции, типу вставки и ключу сортировки
   * 
   * @param right 
   */
  final boolean leq(InsertionItem right) {
    int iLeftPos = this.m_iPosition;
    int iRightPos = right.m_iPosition;
    if (iLeftPos == iRightPos) {
      if (this.m_iTypeOfInsertion == right.m_iTypeOfInsertion) {
        return this.m_iExSortKey < right.m_iExSortKey;
      } else {
        return this.m_iTypeOfInsertion < right.m_iTypeOfInsertion;
      }
    } else {
      return iLeftPos < iRightPos;
    }
  }
  
}
