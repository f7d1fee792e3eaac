package com.ibm.qmf.util;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;

/**
 * Provides a unique ID (identification) for instances of components.
 * In this implementation, UUID is a decimal number that is unique at least for 
 * the current JVM instance. It combines a system-specific part, a time part
 * and a counter.
 * 
 */
public class UUID implements Serializable {
    private long value;
    /**
     * Machine part of every generated value; it is replaced when the clock is seen to move
     * backwards.
     */
    private static long m_lSysUnique = getSysUnique();
    private static int iCounter = 0;
    private static long lLastTime = 0L;

    //hash of system properties, time and host, placed in the top 19 bits
    private static final long getSysUnique() {
        long lHash;
        lHash = new Object().hashCode();
        StringBuffer sbClasspath = new StringBuffer();
        Iterator seProperties = System.getProperties().entrySet().iterator();
        while (seProperties.hasNext()) {
            Map.Entry e = (Map.Entry) seProperties.next();
            sbClasspath.append(e.getKey());
            // The single and double zero characters separate key from value and one entry from the
            // next, so adjacent pairs cannot run together.
            sbClasspath.append('\0');
            sbClasspath.append(e.getValue());
            sbClasspath.append('\000');
            sbClasspath.append('\000');
        }
        lHash ^= (long) sbClasspath.toString().hashCode() << 8;
        lHash ^= (long) ((int) System.currentTimeMillis()) << 16;
        long utmp = 0;
        try {
            utmp = InetAddress.getLocalHost().toString().hashCode();
        } catch (UnknownHostException uhe) {
            // do nothing. we can live without ip number;
        }
        lHash ^= utmp << 24;
        // Folds the upper bits down before the mask so they still affect the 19 bits kept.
        lHash ^= (lHash >>> 19) ^ (lHash >>> 38);
        lHash = lHash & 0x7FFFF;
        return lHash << 44;
    }

    private final static synchronized void recalculateSysUnique() {
        m_lSysUnique = getSysUnique();
    }

    public UUID(long value) {
        this.value = value;
    }

    public int hashCode() {
        return (int) (value ^ (value >>> 32));
    }

    public boolean equals(Object obj) {
        return (obj instanceof UUID) && (((UUID) obj).value == value);
    }

    public String toString() {
        return Long.toString(value);
    }

    public long longValue() {
        return value;
    }

    /**
     * Layout is machine part in bits 44 to 62, time in bits 8 to 43 and an 8-bit counter in bits 0
     * to 7.
     */
    public static synchronized UUID generate() {
        long lTime = 0L;
        boolean done = false;
        while (!done) {
            lTime = System.currentTimeMillis();
            // One time unit is 64 ms; 36 bits of it repeat after about 139 years.
            lTime = lTime >>> 6;
            lTime &= 0xFFFFFFFFFL;
            lTime <<= 8;
            if (lLastTime != lTime) {
                // A backward clock step gets a new machine part, so times that are reused do not
                // repeat earlier values.
                if (lLastTime > lTime)
                    recalculateSysUnique();
                iCounter = 0;
                lLastTime = lTime;
                done = true;
            } else {
                // At most 256 values per 64 ms unit; past that the loop sleeps until the unit
                // changes.
                if (iCounter < 255) {
                    iCounter++;
                    done = true;
                } else
                    try {
                        // The counter and last time are static and this method is
                        // synchronized, so threads never share one counter value.
                        Thread.sleep(32);
                    } catch (InterruptedException ex) {
                    }
            }
        }
        long lUnique;
        lUnique = m_lSysUnique | lTime;
        lUnique |= iCounter;
        return new UUID(lUnique);
    }

    public static UUID parse(String string) {
        // Accepts what toString produced; anything else makes parseLong throw
        // NumberFormatException.
        return new UUID(Long.parseLong(string));
    }
}
