/*
 * Keeps key-value pairs in a HashMap whose keys and values are wrapped in reference holders, so an
 * entry goes away when the collector clears a weak or soft key or a soft value, when it has lived
 * past a lifetime limit, or when it has gone unread past an inactivity timeout. Each ValueHolder
 * also sits in a min-heap ordered by its next check time. A cleanup pass drains the two reference
 * queues, then takes due holders off the heap top and either removes them or gives them a later
 * check time. The pass runs from map calls through a counter and from a shared timer, always under
 * the map's lock. While the persistent timeout is positive, a read value is held strongly until it
 * has gone unread for that timeout, and only softly afterwards.
 */
package com.ibm.qmf.util.struct;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implementation of HashMap which can limit the lifetime of the stored elements.
 * All limiter parameters are stored in TimingHashMap.Strategy
 */

public class TimingHashMap implements Map
{
  /**
   * Maps KeyHolder to ValueHolder. Every value holder stored here is also in m_heapTiming, so each
   * removal must take it out of both.
   */
  private HashMap m_hsMap;
  /**
   * Chosen once from the Strategy keys type. The same factory builds stored keys, which get
   * m_QueueKeys, and lookup probes, which get no queue; a probe equals a stored holder while both
   * keys are reachable and equal.
   */
  private final KeyHolderFactory m_keyHolderFactory;
  /**
   * Receives weak or soft key holders once the collector has cleared their key; it stays empty
   * with persistent keys.
   */
  private final ReferenceQueue m_QueueKeys = new ReferenceQueue();
  /**
   * Receives value holders whose softly held value has been cleared.
   */
  private final ReferenceQueue m_QueueValues = new ReferenceQueue();
  /**
   * Min-heap on m_lNextCheckTime, so the holder due earliest is at the top.
   */
  private final Heap m_heapTiming;
  /**
   * Timeouts in milliseconds, copied from the Strategy and capped in the constructor.
   */
  private long m_lPersistentValueTimeout = Long.MAX_VALUE;
  private long m_lLifetimeLimit = Long.MAX_VALUE;
  private long m_lInactivityTimeout = Long.MAX_VALUE;
  /**
   * A daemon timer shared by all maps; its thread does not keep the JVM running.
   */
  private static final Timer TIMER = new Timer(true);
  /**
   * The constructor copies its settings, so later changes to this shared instance affect only maps
   * built afterwards.
   */
  public static final Strategy DEFAULT_STRATEGY = new Strategy();

  public TimingHashMap()
  {
    this(0, DEFAULT_STRATEGY);
  }

  public TimingHashMap(int startSize, Strategy strategy)
  {
    // A start size of zero or less gives a default HashMap and a heap capacity of 100.
    if (startSize <= 0)
    {
      m_hsMap = new HashMap();
      m_heapTiming = new Heap(100);
    } else
    {
      m_hsMap = new HashMap(startSize);
      m_heapTiming = new Heap(startSize);
    }
    // Any keys type other than soft or weak falls to persistent keys.
    switch (strategy.getKeysType())
    {
    case Strategy.SOFT_REF_KEYS:
    {
      m_keyHolderFactory = new SoftKeyHolderFactory();
      break;
    }
    case Strategy.WEAK_REF_KEYS:
    {
      m_keyHolderFactory = new WeakKeyHolderFactory();
      break;
    }
    default:
    {
      m_keyHolderFactory = new PersistentKeyHolderFactory();
      break;
    }
    }
    m_lInactivityTimeout = strategy.m_lInactivityTimeout;
    // The cap keeps sums such as creation time plus limit in processTimingHeap inside long range;
    // uncapped, a Long.MAX_VALUE limit added to a positive creation time would wrap to a negative
    // deadline.
    if (m_lInactivityTimeout > 2000000000000L)
    {
      m_lInactivityTimeout = 2000000000000L;
    }
    m_lLifetimeLimit = strategy.m_lLifetimeLimit;
    if (m_lLifetimeLimit > 2000000000000L)
    {
      m_lLifetimeLimit = 2000000000000L;
    }
    m_lPersistentValueTimeout = strategy.m_lPersistentValueTimeout;
    if (m_lPersistentValueTimeout > 2000000000000L)
    {
      m_lPersistentValueTimeout = 2000000000000L;
    }
    // A background pass every 10 seconds drains the reference queues and expires entries even when
    // the map is not used; each map has its own timer task, which ends once the map is collected.
    // The pass and the map's methods lock the map, so they never change it at the same time.
    TIMER.scheduleAtFixedRate(new PassTask(this), 10000, 10000);
  }

  /**
   * The timer's task of one map. It holds the map weakly, so that the static timer keeps no dropped
   * map alive, and cancels itself at its first run after the map has been collected.
   */
  static final class PassTask extends TimerTask
  {
    private final WeakReference m_mapRef;

    PassTask(TimingHashMap map)
    {
      m_mapRef = new WeakReference(map);
    }

    public void run()
    {
      TimingHashMap map = (TimingHashMap)m_mapRef.get();
      if (map == null)
      {
        cancel();
      } else
      {
        // Calls the full pass directly, bypassing the access counter; it takes the map's lock.
        map.processQueuesInternal();
      }
    }
  }

  /**
   * Only read and changed inside synchronized map methods.
   */
  private int m_iCounter = 0;

  // the queues and the timing heap are processed on every 21st map access only
  private final void processQueues()
  {
    if (m_iCounter < 20)
    {
      m_iCounter++;
      return;
    }
    m_iCounter = 0;
    processQueuesInternal();
  }

  /**
   * Drains the key queue, then the value queue, then expires due heap entries. A cleared key
   * holder still finds its entry because its hash was cached at construction and a cleared holder
   * equals itself.
   */
  final synchronized void processQueuesInternal()
  {
    KeyHolder keyHolder;
    for (keyHolder = (KeyHolder)m_QueueKeys.poll(); keyHolder != null; keyHolder = (KeyHolder)m_QueueKeys
        .poll())
    {
      // Null when the entry was already removed, for example by expiry or by the value queue.
      ValueHolder valueHolder = (ValueHolder)m_hsMap.remove(keyHolder);
      if (valueHolder != null)
      {
        m_heapTiming.removeElement(valueHolder);
      }
    }
    for (ValueHolder valueHolder1 = (ValueHolder)m_QueueValues.poll(); valueHolder1 != null; valueHolder1 = (ValueHolder)m_QueueValues
        .poll())
    {
      // Uses the key holder this value holder was created with.
      m_hsMap.remove(valueHolder1.m_keyHolder);
      m_heapTiming.removeElement(valueHolder1);
    }
    processTimingHeap();
  }

  /**
   * Each loop turn either removes the top holder or gives it a check time later than currentTime
   * and sifts it down, so the loop ends once the top is not yet due or the heap is empty.
   */
  private synchronized void processTimingHeap()
  {
    long currentTime = System.currentTimeMillis();
    // A holder created at or before this instant has lived its whole lifetime limit.
    long cacheLifetimeStart = currentTime - m_lLifetimeLimit;
    long persistentTimeStart = currentTime - m_lPersistentValueTimeout;
    long inactivityStart = currentTime - m_lInactivityTimeout;
    do
    {
      if (m_heapTiming.isEmpty())
      {
        break;
      }
      ValueHolder topElement = m_heapTiming.getTopElement();
      if (topElement.m_lNextCheckTime > currentTime)
      {
        break;
      }
      // Expiry removes the entry when its value is gone, when it has reached the lifetime limit,
      // or when it has been idle for the inactivity timeout. A deadline equal to currentTime counts
      // as reached; else it would become the next check time, due again at once, without end.
      if (topElement.get() == null || topElement.m_lCreationTime <= cacheLifetimeStart
          || topElement.m_lLastAccessTime <= inactivityStart)
      {
        m_hsMap.remove(topElement.m_keyHolder);
        m_heapTiming.removeTopElement();
        continue;
      }
      // An element idle for the persistent timeout loses its strong reference and stays only
      // softly reachable.
      if (topElement.m_lLastAccessTime <= persistentTimeStart)
      {
        topElement.makeSoft();
      }
      // The next check is the earliest future deadline among lifetime, inactivity and persistence.
      // Example: lifetime 60000, inactivity 10000, persistent 5000, created at 1000, last read at
      // 3000, now 4000: candidates 61000, 13000 and 8000 give 8000. At 8000 the value is made
      // soft, and 8000 no longer counts as future, so the next check becomes 13000.
      long nextCheckInactivityTime = topElement.m_lCreationTime + m_lLifetimeLimit;
      long nextCheckLifeTime = topElement.m_lLastAccessTime + m_lInactivityTimeout;
      if (nextCheckLifeTime > currentTime && nextCheckLifeTime < nextCheckInactivityTime)
      {
        nextCheckInactivityTime = nextCheckLifeTime;
      }
      nextCheckLifeTime = topElement.m_lLastAccessTime + m_lPersistentValueTimeout;
      if (nextCheckLifeTime > currentTime && nextCheckLifeTime < nextCheckInactivityTime)
      {
        nextCheckInactivityTime = nextCheckLifeTime;
      }
      topElement.m_lNextCheckTime = nextCheckInactivityTime;
      // The top's key has grown, so sifting it down restores heap order.
      m_heapTiming.touchTopElement();
    } while (true);
  }

  public synchronized void clear()
  {
    processQueues();
    // The holders leave the heap too and are cleared, as in remove, so that neither their expiry
    // nor their queue removes a later entry with an equal key.
    while (!m_heapTiming.isEmpty())
    {
      // Taking the last slot means no other holder moves, and each removed holder gets index -1.
      m_heapTiming.removeElementAt(m_heapTiming.getHeapSize()).clear();
    }
    m_hsMap.clear();
  }

  public synchronized boolean containsKey(Object key)
  {
    processQueues();
    // The probe holder has no queue, so it is never enqueued.
    return m_hsMap.containsKey(m_keyHolderFactory.makeKeyHolder(key));
  }

  public synchronized boolean containsValue(Object value)
  {
    processQueues();
    // HashMap calls probe.equals(stored); the probe sees a ValueHolder and calls
    // stored.equals(probeValue), which compares the stored value with the given one.
    return m_hsMap.containsValue(new ValueHolder(this, value, null, null));
  }

  public Set entrySet()
  {
    throw new IllegalStateException();
  }

  public synchronized Object get(Object key)
  {
    processQueues();
    // The new probe equals the stored key holder through the key's equals and cached hash.
    ValueHolder vh = (ValueHolder)m_hsMap.get(m_keyHolderFactory.makeKeyHolder(key));
    if (vh != null)
    {
      // Refreshes the read time and re-pins the value strongly; the heap slot is left as is, and
      // the pass reads the new time when the holder next comes due.
      vh.updateAccessTime();
      // Can be null when the soft value was cleared before the value queue was drained.
      return vh.get();
    }
    return null;
  }

  public synchronized boolean isEmpty()
  {
    processQueues();
    return m_hsMap.isEmpty();
  }

  public Set keySet()
  {
    throw new IllegalStateException();
  }

  public synchronized Object put(Object key, Object value)
  {
    processQueues();
    KeyHolder keyHolder = m_keyHolderFactory.makeKeyHolder(key, m_QueueKeys);
    ValueHolder valueHolder = new ValueHolder(this, value, m_QueueValues, keyHolder);
    // The new holder enters the heap before the map; for an equal key, HashMap.put returns the
    // previous holder, which then leaves the heap and is cleared, and its value is returned.
    m_heapTiming.addElement(valueHolder);
    valueHolder = (ValueHolder)m_hsMap.put(keyHolder, valueHolder);
    if (valueHolder != null)
    {
      m_heapTiming.removeElement(valueHolder);
      Object result = valueHolder.get();
      valueHolder.clear();
      return result;
    }
    return null;
  }

  public synchronized void putAll(Map map)
  {
    processQueues();
    for (Iterator it = map.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry entry = (Map.Entry)it.next();
      // Each put also advances the access counter.
      put(entry.getKey(), entry.getValue());
    }
  }

  public synchronized Object remove(Object key)
  {
    processQueues();
    // For an absent key nothing changes and null is returned.
    ValueHolder valueHolder = (ValueHolder)m_hsMap.remove(m_keyHolderFactory.makeKeyHolder(key));
    if (valueHolder != null)
    {
      m_heapTiming.removeElement(valueHolder);
      Object result = valueHolder.get();
      valueHolder.clear();
      return result;
    }
    return null;
  }

  public synchronized int size()
  {
    processQueues();
    return m_hsMap.size();
  }

  public Collection values()
  {
    throw new IllegalStateException();
  }

  /**
   * One-based array heap: slot 0 is unused, the children of slot i are 2i and 2i+1, and its parent
   * is i/2. Each holder's m_iHeapIndex tracks its slot, so removing a given holder needs no
   * search.
   */
  static final class Heap
  {
    private ValueHolder m_arrData[];
    private int m_iSize;
    private int m_iCapacity;

    public Heap(int nSize)
    {
      m_arrData = null;
      if (nSize <= 0)
      {
        nSize = 100;
      }
      m_iCapacity = nSize;
      m_iSize = 0;
      m_arrData = new ValueHolder[nSize + 1];
      m_arrData[0] = null;
    }

    /**
     * Growth example: capacity 100 and a need of 101 give 100 * 3 / 2 + 1 = 151, in an array of
     * 152 for the unused slot 0; the copy covers slot 0 through m_iSize.
     */
    private final void ensureCapacity(int minCapacity)
    {
      if (minCapacity > m_iCapacity)
      {
        ValueHolder[] ov = m_arrData;
        int newCapacity = m_iCapacity * 3 / 2 + 1;
        if (newCapacity < minCapacity)
        {
          newCapacity = minCapacity;
        }
        m_arrData = new ValueHolder[newCapacity + 1];
        System.arraycopy(ov, 0, m_arrData, 0, m_iSize + 1);
        m_iCapacity = newCapacity;
      }
    }

    public final boolean isEmpty()
    {
      return m_iSize == 0;
    }

    /**
     * Moves parents down into the hole until a parent is due no later than the new holder, then
     * puts the holder in the hole; equal times stop the climb.
     */
    private final void flowUp(int index)
    {
      ValueHolder newValue = m_arrData[index];
      long newPriority = newValue.m_lNextCheckTime;
      int currentIndex;
      for (; index > 1; index = currentIndex)
      {
        currentIndex = index / 2;
        ValueHolder currentValue = m_arrData[currentIndex];
        long currentPriority = currentValue.m_lNextCheckTime;
        if (newPriority >= currentPriority)
        {
          break;
        }
        m_arrData[index] = currentValue;
        currentValue.m_iHeapIndex = index;
      }

      m_arrData[index] = newValue;
      newValue.m_iHeapIndex = index;
    }

    /**
     * Each step moves the earlier-due child up if it is due strictly before the held value; the
     * loop ends when no child moves, and the value goes into the final hole.
     */
    private final void flowDown(int index)
    {
      int size = m_iSize;
      ValueHolder value = m_arrData[index];
      long currentPriority = value.m_lNextCheckTime;
      ValueHolder currentValue = value;
      while (currentValue != null)
      {
        currentValue = null;
        int newIndex = index;
        long newPriority = currentPriority;
        int childIndex = index + index;
        if (childIndex <= size)
        {
          ValueHolder newValue = m_arrData[childIndex];
          long childPriority = newValue.m_lNextCheckTime;
          if (newPriority > childPriority)
          {
            newIndex = childIndex;
            newPriority = childPriority;
            currentValue = newValue;
          }
        }
        childIndex++;
        if (childIndex <= size)
        {
          ValueHolder newValue = m_arrData[childIndex];
          long childPriority = newValue.m_lNextCheckTime;
          if (newPriority > childPriority)
          {
            newIndex = childIndex;
            newPriority = childPriority;
            currentValue = newValue;
          }
        }
        if (index != newIndex)
        {
          m_arrData[index] = currentValue;
          currentValue.m_iHeapIndex = index;
          index = newIndex;
        }
      }
      m_arrData[index] = value;
      value.m_iHeapIndex = index;
    }

    public void touchTopElement()
    {
      flowDown(1);
    }

    /**
     * A new holder's next check time is still 0, so it rises to the top and is examined on the
     * next pass.
     */
    public void addElement(ValueHolder value)
    {
      ensureCapacity(m_iSize + 1);
      m_iSize++;
      m_arrData[m_iSize] = value;
      value.m_iHeapIndex = m_iSize;
      flowUp(m_iSize);
    }

    public ValueHolder removeTopElement()
    {
      return removeElementAt(1);
    }

    /**
     * Expects an index from 1 to the heap size; the removed holder is returned.
     */
    public ValueHolder removeElementAt(int index)
    {
      ValueHolder value = m_arrData[index];
      m_arrData[index] = m_arrData[m_iSize];
      ValueHolder vh = m_arrData[index];
      vh.m_iHeapIndex = index;
      // An index of -1 marks the holder as no longer in the heap, so removeElement ignores it
      // afterwards. It is set last: when the holder sat in the last slot, it is also the moved one.
      value.m_iHeapIndex = -1;
      m_iSize--;
      // when the last element was removed, nothing is left to move; otherwise the moved element
      // may belong further down or, when it is due earlier than its new parent, further up
      if (index <= m_iSize)
      {
        flowDown(index);
        flowUp(vh.m_iHeapIndex);
      }
      return value;
    }

    public Object getElementAt(int index)
    {
      return m_arrData[index];
    }

    public void removeElement(ValueHolder value)
    {
      // An index of 0 means never added and -1 means already removed; in both cases the heap is
      // untouched.
      if (value.m_iHeapIndex > 0)
      {
        removeElementAt(value.m_iHeapIndex);
      }
    }

    public final ValueHolder getTopElement()
    {
      // Callers check isEmpty first, because slot 1 is not cleared when the heap empties.
      return m_arrData[1];
    }

    public final int getHeapSize()
    {
      return m_iSize;
    }
  }

  /**
   * A soft reference to the value plus an optional strong copy in m_referent, with the times that
   * drive expiry and the holder's heap slot.
   */
  static class ValueHolder extends SoftReference
  {
    // strong reference which keeps the value alive while it is persistent
    Object m_referent;
    long m_lLastAccessTime;
    long m_lCreationTime;
    long m_lNextCheckTime;
    KeyHolder m_keyHolder;
    /**
     * 0 before the holder enters the heap, -1 after it leaves, otherwise its slot.
     */
    int m_iHeapIndex;
    /**
     * Cached from the value so the hash stays the same after the soft value is cleared.
     */
    int m_iHashCode;
    private final TimingHashMap m_map;

    ValueHolder(TimingHashMap map, Object value, ReferenceQueue queue, KeyHolder keyHolder)
    {
      super(value, queue);
      // m_map is set before updateAccessTime, which reads the map's persistent timeout; the
      // creation time is then the first access time.
      m_map = map;
      m_referent = null;
      m_iHeapIndex = 0;
      m_keyHolder = keyHolder;
      m_referent = null;
      m_iHashCode = value.hashCode();
      updateAccessTime();
      m_lCreationTime = m_lLastAccessTime;
    }

    final void makePersistent()
    {
      if (m_referent == null)
      {
        // Copies the soft referent into the strong field; if the collector already cleared it, the
        // field stays null.
        m_referent = get();
      }
    }

    final void makeSoft()
    {
      m_referent = null;
    }

    final void updateAccessTime()
    {
      m_lLastAccessTime = System.currentTimeMillis();
      // With a persistent timeout of 0 or less, values are never pinned and stay only softly
      // reachable.
      if (m_map.m_lPersistentValueTimeout > 0)
      {
        makePersistent();
      }
    }

    // default equals is defined for object comparison only.
    // so we define new equals for comparison of values.
    public boolean equals(Object value)
    {
      Object referent = get();
      if (referent != null)
      {
        if (value instanceof ValueHolder)
        {
          // The argument is another holder, so its own equals compares its value with this
          // holder's value.
          return value.equals(referent);
        }
        return referent.equals(value);
      }
      // A holder whose value has been cleared equals nothing, not even itself.
      return false;
    }

    // hashCode by default is computed by hashCode of object reference,
    // so we define our own method for that.
    public int hashCode()
    {
      return m_iHashCode;
    }
  }

  /**
   * Holds the key weakly; equality goes by key value while the key is alive and by identity once
   * it is cleared.
   */
  static class WeakKeyHolder extends WeakReference implements KeyHolder
  {
    int m_iHashCode;

    WeakKeyHolder(Object key, ReferenceQueue queue)
    {
      super(key, queue);
      m_iHashCode = key.hashCode();
    }

    public boolean equals(Object obj)
    {
      // This is the referent of this holder, not of the argument.
      Object objReferent = get();
      if (objReferent != null)
      {
        if (obj instanceof WeakKeyHolder)
        {
          Object thisReferent = ((WeakKeyHolder)obj).get();
          return objReferent.equals(thisReferent);
        }
        return false;
      }
      if (obj instanceof WeakKeyHolder)
      {
        return this == obj;
      }
      return false;
    }

    public int hashCode()
    {
      return m_iHashCode;
    }
  }

  static class SoftKeyHolder extends SoftReference implements KeyHolder
  {
    int m_iHashCode;

    SoftKeyHolder(Object key, ReferenceQueue queue)
    {
      super(key, queue);
      m_iHashCode = key.hashCode();
    }

    public boolean equals(Object obj)
    {
      Object objReferent = get();
      if (objReferent != null)
      {
        if (obj instanceof SoftKeyHolder)
        {
          Object thisReferent = ((SoftKeyHolder)obj).get();
          return objReferent.equals(thisReferent);
        }
        return false;
      }
      if (obj instanceof SoftKeyHolder)
      {
        return this == obj;
      }
      return false;
    }

    public int hashCode()
    {
      return m_iHashCode;
    }
  }

  /**
   * Holds the key strongly; equality and hash come straight from the key.
   */
  static class PersistentKeyHolder implements KeyHolder
  {
    private final Object m_key;

    PersistentKeyHolder(Object key)
    {
      m_key = key;
    }

    public boolean equals(Object obj)
    {
      if (obj instanceof PersistentKeyHolder)
      {
        return m_key.equals(((PersistentKeyHolder)obj).m_key);
      }
      return false;
    }

    public int hashCode()
    {
      return m_key.hashCode();
    }

    public Object get()
    {
      return m_key;
    }
  }

  interface KeyHolder
  {
    Object get();
  }

  /**
   * Inner classes bound to their map; each builds one kind of key holder, with or without a
   * reference queue.
   */
  class WeakKeyHolderFactory implements KeyHolderFactory
  {
    public KeyHolder makeKeyHolder(Object key, ReferenceQueue queue)
    {
      return new WeakKeyHolder(key, queue);
    }

    public KeyHolder makeKeyHolder(Object key)
    {
      return new WeakKeyHolder(key, null);
    }
  }

  class SoftKeyHolderFactory implements KeyHolderFactory
  {
    public KeyHolder makeKeyHolder(Object key, ReferenceQueue queue)
    {
      return new SoftKeyHolder(key, queue);
    }

    public KeyHolder makeKeyHolder(Object key)
    {
      return new SoftKeyHolder(key, null);
    }
  }

  class PersistentKeyHolderFactory implements KeyHolderFactory
  {
    public KeyHolder makeKeyHolder(Object key, ReferenceQueue queue)
    {
      return new PersistentKeyHolder(key);
    }

    public KeyHolder makeKeyHolder(Object key)
    {
      return new PersistentKeyHolder(key);
    }
  }

  interface KeyHolderFactory
  {
    KeyHolder makeKeyHolder(Object key, ReferenceQueue queue);

    KeyHolder makeKeyHolder(Object key);
  }

  /**
   * Settings read once by the TimingHashMap constructor; the timeouts are in milliseconds and
   * default to Long.MAX_VALUE.
   */
  public static class Strategy
  {
    public static final int PERSISTENT_KEYS = 0;
    public static final int SOFT_REF_KEYS = 1;
    public static final int WEAK_REF_KEYS = 2;
    /**
     * Any value other than SOFT_REF_KEYS or WEAK_REF_KEYS gives persistent keys.
     */
    private int m_iKeysType = 0;
    private long m_lPersistentValueTimeout = Long.MAX_VALUE;
    private long m_lLifetimeLimit = Long.MAX_VALUE;
    private long m_lInactivityTimeout = Long.MAX_VALUE;

    public void setKeysType(int keysType)
    {
      m_iKeysType = keysType;
    }

    public int getKeysType()
    {
      return m_iKeysType;
    }

    public void setInactivityTimeout(long timeout)
    {
      m_lInactivityTimeout = timeout;
    }

    public void setPersistentValueTimeout(long timeout)
    {
      m_lPersistentValueTimeout = timeout;
    }

    public void setLifetimeLimit(long lifetime)
    {
      m_lLifetimeLimit = lifetime;
    }
  }
}
