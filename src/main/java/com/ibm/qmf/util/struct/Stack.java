package com.ibm.qmf.util.struct;

/**
 * Стэк, базирующийся на хранилище с возможностью вставки и извлечения
 * с головы и хвоста списка
 */
public class Stack extends InOutStorage {
  
  public Stack() {
    super();
  }
  
  public Stack(int nLen) {
    super(nLen);
  }
  
  /**
   * Insert and extract both work at the head, giving last-in first-out order.
   */
  public void insert(Object el) {
    insertHead(el);
  }
  
  public Object extract() {
    return extractHead();
  }
  
}
