package com.ibm.qmf.util.struct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class InOutStorageTest
{
    /** Once drained from both ends, an element put at the tail still comes out at the head. */
    @Test
    public void tailInsertAfterDrainingComesOutAtTheHead()
    {
        InOutStorage storage = new InOutStorage(1);
        storage.insertTail("a");
        storage.insertTail("b");
        assertEquals("a", storage.extractHead());
        assertEquals("b", storage.extractHead());
        assertNull(storage.extractTail());
        storage.insertTail("c");
        assertEquals("c", storage.extractHead());
    }

    private static TimingHashMap.ValueHolder timingHolder(TimingHashMap map, long lNextCheckTime)
    {
        TimingHashMap.ValueHolder holder =
            new TimingHashMap.ValueHolder(map, "v" + lNextCheckTime, null, null);
        holder.m_lNextCheckTime = lNextCheckTime;
        return holder;
    }

    /**
     * Slots 1..7 of the timing heap hold 10, 40, 20, 70, 60, 50, 30. Removing 70 puts the last
     * element, 30, under 40; the heap still gives its elements back earliest first.
     */
    @Test
    public void timingHeapRemovalMovesAnEarlierLastElementUp()
    {
        TimingHashMap map = new TimingHashMap();
        TimingHashMap.Heap heap = new TimingHashMap.Heap(10);
        long[] times = { 10, 40, 20, 70, 60, 50, 30 };
        TimingHashMap.ValueHolder[] holders = new TimingHashMap.ValueHolder[times.length];
        for (int i = 0; i < times.length; i++)
        {
            holders[i] = timingHolder(map, times[i]);
            heap.addElement(holders[i]);
        }
        heap.removeElement(holders[3]);
        long[] expected = { 10, 20, 30, 40, 50, 60 };
        for (int i = 0; i < expected.length; i++)
        {
            assertEquals(expected[i], heap.removeTopElement().m_lNextCheckTime);
        }
    }

    /** A holder removed from the last heap slot and removed again leaves the other holder alone. */
    @Test
    public void timingHeapIgnoresSecondRemovalOfTheLastSlot()
    {
        TimingHashMap map = new TimingHashMap();
        TimingHashMap.Heap heap = new TimingHashMap.Heap(10);
        TimingHashMap.ValueHolder first = timingHolder(map, 10);
        TimingHashMap.ValueHolder last = timingHolder(map, 20);
        heap.addElement(first);
        heap.addElement(last);
        heap.removeElement(last);
        heap.removeElement(last);
        assertEquals(1, heap.getHeapSize());
        assertSame(first, heap.getTopElement());
    }

    /** After clear, the expiry of an old entry leaves a new entry with an equal key in place. */
    @Test
    public void timingMapClearKeepsOldExpiryFromNewEntry() throws Exception
    {
        TimingHashMap.Strategy strategy = new TimingHashMap.Strategy();
        strategy.setLifetimeLimit(200);
        TimingHashMap map = new TimingHashMap(0, strategy);
        map.put("key", "old");
        Thread.sleep(300);
        map.clear();
        map.put("key", "new");
        map.processQueuesInternal();
        assertEquals("new", map.get("key"));
    }

    /** Passes run again and again across an entry's 5 ms lifetime end, and the entry expires. */
    @Test(timeout = 5000)
    public void timingMapPassAtTheLifetimeDeadlineExpiresTheEntry()
    {
        TimingHashMap.Strategy strategy = new TimingHashMap.Strategy();
        strategy.setLifetimeLimit(5);
        TimingHashMap map = new TimingHashMap(0, strategy);
        map.put("key", "v");
        for (long lEnd = System.currentTimeMillis() + 20; System.currentTimeMillis() < lEnd;)
        {
            map.processQueuesInternal();
        }
        assertNull(map.get("key"));
    }

    /**
     * The timer's pass runs while a caller puts and removes entries of 1 ms lifetime; neither
     * side fails or hangs, and a last pass expires every entry.
     */
    @Test(timeout = 5000)
    public void timingMapPassAndCallersDoNotCorruptEachOther() throws Exception
    {
        TimingHashMap.Strategy strategy = new TimingHashMap.Strategy();
        strategy.setLifetimeLimit(1);
        final TimingHashMap map = new TimingHashMap(0, strategy);
        final AtomicBoolean done = new AtomicBoolean();
        final Throwable[] failure = new Throwable[1];
        Thread timer = new Thread()
        {
            public void run()
            {
                try
                {
                    while (!done.get())
                    {
                        map.processQueuesInternal();
                        Thread.yield();
                    }
                }
                catch (Throwable t)
                {
                    failure[0] = t;
                }
            }
        };
        timer.setDaemon(true);
        timer.start();
        try
        {
            for (int i = 0; i < 100000 && timer.isAlive(); i++)
            {
                map.put(Integer.valueOf(i % 500), "v");
                map.remove(Integer.valueOf((i + 250) % 500));
            }
        }
        finally
        {
            done.set(true);
            timer.join();
        }
        assertNull(failure[0]);
        Thread.sleep(10);
        map.processQueuesInternal();
        assertEquals(0, map.size());
    }

    /** A map that nothing refers to any more is collected, though the timer keeps its task. */
    @Test
    public void droppedTimingMapIsCollected() throws Exception
    {
        WeakReference reference = new WeakReference(new TimingHashMap());
        for (int i = 0; i < 50 && reference.get() != null; i++)
        {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(reference.get());
    }

    /** Loading properties from a resource that does not exist leaves them empty. */
    @Test
    public void advancedPropertiesFromAMissingResourceAreEmpty() throws Exception
    {
        AdvancedProperties properties = new AdvancedProperties();
        properties.put("name", "value", null);
        properties.loadFromResource("com.ibm.qmf.util.struct", "NoSuchFile.properties",
            InOutStorageTest.class.getClassLoader(), null);
        assertNull(properties.get("name", (String)null));
    }
}
