/*
 * Keeps an int counter per int key in a Hashtable, each held in a mutable IntHolder so inc and dec
 * change it in place without another put. A key never set reads as 0, and inc or dec on such a key
 * stores the result as if counting from 0; clear drops every counter.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.util.struct.IntHolder;

import java.util.Hashtable;

/** Integer counters keyed by int; a key without a counter counts as 0 */
public class CellIntCounter {

    private Hashtable m_ht = new Hashtable();
    
    /**
     * Replaces any existing holder for the key with a new one.
     */
    public void setValue(int key, int value) {
        m_ht.put(new Integer(key), new IntHolder(value));
    }

    public int getValue(int key) {
        IntHolder value = (IntHolder)m_ht.get(new Integer(key));
        return value == null ? 0 : value.value();
    }
    
    public int inc(int key) {
    	IntHolder holder = (IntHolder)m_ht.get(new Integer(key));
        if (holder == null) {
        	setValue(key, 1);
            return 1;
        }
        holder.add(1);
        return holder.value();
    }

    public int dec(int key) {
    	IntHolder holder = (IntHolder)m_ht.get(new Integer(key));
        if (holder == null) {
        	setValue(key, -1);
            return -1;
        }
        holder.add(-1);
        return holder.value();
    }

    /**
     * On an empty counter inc(5, 3) stores and returns 3; a following dec(5, 4) returns -1.
     */
    public int inc(int key, int delta) {
    	IntHolder holder = (IntHolder)m_ht.get(new Integer(key));
        if (holder == null) {
        	setValue(key, delta);
            return delta;
        }
        holder.add(delta);
        return holder.value();
    }

    public int dec(int key, int delta) {
    	IntHolder holder = (IntHolder)m_ht.get(new Integer(key));
        if (holder == null) {
        	setValue(key, -delta);
            return -delta;
        }
        holder.add(-delta);
        return holder.value();
    }
    
    public void clear() {
        m_ht.clear();
    }
}
