/*
 * Keeps objects in a chain of fixed-length ElementArray blocks that grows at both ends, so values
 * can be inserted or extracted at the head or the tail. The tail block links toward the head
 * through m_nextArray, and the head block links back through m_prevArray. A block that empties
 * during extraction is unlinked and parked in m_allocated. The next insert that needs a block
 * takes it from there instead of allocating one. m_size counts stored values across all blocks.
 */
package com.ibm.qmf.util.struct;

/**
 * Хранилище с возможностью вставки и удаления объектов
 * с головы и с хвоста списка
 */
public class InOutStorage {
  ElementArray m_tailArray;
  ElementArray m_headArray;
  int m_size;
  int m_arrayLen;
  ElementArray m_allocated;
  
  /**
   * Конструктор для класса InOutStorage
   */
  public InOutStorage() {
    this(100);
    this.m_allocated = null;
  }
  
  /**
   * Конструктор для класса InOutStorage
   * 
   * @param nLen 
   */
  public InOutStorage(int nLen) {
    init(nLen);
  }
  
  private void init(int nLen) {
    m_arrayLen = nLen;
    m_headArray = new ElementArray(m_arrayLen);
    m_tailArray = m_headArray;
    m_size = 0;
  }
  
  /**
   * извлечение головы
   */
  public Object extractHead() {
    Object obj = m_headArray.extractHead();
    if (null != obj) {
      m_size--;
      return obj;
    }
    if (null == m_headArray.m_prevArray) {
      return null;
    }
    // An empty head block that still has a predecessor is dropped and kept for reuse, and the call
    // then retries on the next block; null is returned only when the last remaining block is also
    // empty.
    this.m_allocated = m_headArray;
    m_headArray = m_headArray.m_prevArray;
    m_headArray.m_nextArray = null;
    return extractHead();
  }
  
  /**
   * извлечение хвоста
   */
  public Object extractTail() {
    Object obj = m_tailArray.extractTail();
    if (null != obj) {
      m_size--;
      return obj;
    }
    if (null == m_tailArray.m_nextArray) {
      return null;
    }
    this.m_allocated = m_tailArray;
    m_tailArray = m_tailArray.m_nextArray;
    m_tailArray.m_prevArray = null;
    return extractTail();
  }
  
  public void insertTail(Object el) {
    ElementArray arr;
    m_size++;
    // When the tail block is full, a fresh or reused block becomes the new tail, linked so that
    // its m_nextArray leads to the old tail.
    if (! m_tailArray.insertTail(el)) {
      arr = createNewArray();
      arr.insertTail(el);
      arr.m_nextArray = m_tailArray;
      m_tailArray.m_prevArray = arr;
      m_tailArray = arr;
    }
  }
  
  public void insertHead(Object el) {
    ElementArray arr;
    m_size++;
    if (! m_headArray.insertHead(el)) {
      arr = createNewArray();
      arr.insertHead(el);
      arr.m_prevArray=m_headArray;
      m_headArray.m_nextArray = arr;
      m_headArray = arr;
    }
  }
  
  public int size() {
    return m_size;
  }
  
  public boolean isEmpty() {
    return m_size == 0;
  }
  
  /**
   * Берёт ранее освобождённый массив, если он есть, иначе создаёт новый.
   */
  private ElementArray createNewArray() {
    ElementArray arr;
    if (null == this.m_allocated) {
      arr = new ElementArray(m_arrayLen);
    } else {
      arr = this.m_allocated;
      this.m_allocated = null;
      arr.m_prevArray = null;
      arr.m_nextArray = null;
    }
    return arr;
  }
  
}
