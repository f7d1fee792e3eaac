package com.ibm.qmf.util.struct;

import java.util.Hashtable;

/**
 * Таблица значений long с целочисленными ключами.
 */
public class LongHashtable extends Hashtable {
  
  public synchronized void setValue(int iKey, long val) {
    put(new Integer(iKey), new Long(val));
  }
  
  /**
   * Возвращает значение по ключу или -1, если ключа нет.
   * 
   * @param iKey 
   */
  public long getValue(int iKey) {
    // Keys are boxed as Integer. A stored -1 looks the same as a missing key.
    Long lval = (Long) get(new Integer(iKey));
    return null == lval ? -1l : lval.longValue();
  }
  
  public synchronized void remove(int iKey) {
    super.remove(new Integer(iKey));
  }
  
}
