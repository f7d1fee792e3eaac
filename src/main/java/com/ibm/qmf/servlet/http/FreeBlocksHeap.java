package com.ibm.qmf.servlet.http;

import java.util.Iterator;
import java.util.PriorityQueue;

/**
 * The session numbers that were freed and may be given out again, smallest first.
 */
class FreeBlocksHeap
{
  /**
   * Holds Integer values in natural order, so the head is always the smallest free number.
   */
  private final PriorityQueue m_heap;

  FreeBlocksHeap(int iInitialCapacity)
  {
    m_heap = new PriorityQueue(iInitialCapacity);
  }

  /**
   * Check this before removeIndex, which throws on an empty heap.
   */
  synchronized boolean IsEmpty()
  {
    return m_heap.isEmpty();
  }

  /**
   * Takes the smallest free number out.
   */
  synchronized int removeIndex()
  {
    return ((Integer)m_heap.remove()).intValue();
  }

  synchronized void addIndex(int iIndex)
  {
    // Duplicates are not rejected. A number added twice is given out twice.
    m_heap.add(new Integer(iIndex));
  }

  /**
   * Drops the numbers past the used range; the limit itself is the next number the range gives out,
   * so it goes too.
   */
  synchronized void removeValuesGreaterThan(int iLimit)
  {
    for (Iterator it = m_heap.iterator(); it.hasNext();)
    {
      if (((Integer)it.next()).intValue() >= iLimit)
      {
        it.remove();
      }
    }
  }
}
