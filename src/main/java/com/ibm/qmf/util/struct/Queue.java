package com.ibm.qmf.util.struct;

/**
 * Очередь, базирующаяся на Stack, со специальным методом вставки
 * в конец очереди
 */
public class Queue extends Stack {
  
  /**
   * Конструктор для класса Queue
   */
  public Queue() {
    super();
  }
  
  /**
   * Конструктор для класса Queue
   * 
   * @param nLen 
   */
  public Queue(int nLen) {
    super(nLen);
  }
  
  /**
   * Adds at the tail while the inherited extract takes from the head, so the order is first-in
   * first-out.
   */
  public void insert(Object el) {
    insertTail(el);
  }
  
}
