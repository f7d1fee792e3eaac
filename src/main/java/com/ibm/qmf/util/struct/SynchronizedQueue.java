package com.ibm.qmf.util.struct;

/**
 * Each queue operation overridden here is synchronized on this queue, so one caller's insert or
 * extract completes before another's begins.
 */
public class SynchronizedQueue extends Queue
{
  /** creates synchronized queue. */
  public SynchronizedQueue()
  {
    super();
  }

  /**
   * creates synchronized queue with the given size.
   *
   * @param size size passed to the underlying queue
   */
  public SynchronizedQueue(int size)
  {
    super(size);
  }

  /**
   * extracts an element from the queue.
   *
   * @return object at head of queue
   */
  public synchronized Object extract()
  {
    return super.extract();
  }

  /**
   * returns size of this queue
   *
   * @return number of elements in the queue
   */
  public synchronized int size()
  {
    return super.size();
  }

  /**
   * checks if queue is empty or not
   *
   * @return true if queue is empty
   */
  public synchronized boolean isEmpty()
  {
    return super.isEmpty();
  }

  /**
   * appends an element to the queue
   *
   * @param obj object to insert
   */
  public synchronized void insert(Object obj)
  {
    super.insert(obj);
  }
}
