/*
 * Fixed-capacity circular buffer usable from both ends: insertHead writes at m_headPos and moves
 * it up, insertTail writes at m_tailPos and moves it down, each wrapping around, and the extract
 * methods undo those moves. Inserts return false when full and extracts return null when empty.
 * The package-visible links let other classes chain arrays together.
 */
package com.ibm.qmf.util.struct;

public final class ElementArray
{
    public ElementArray(int size)
    {
        m_data = new Object[size];
        m_headPos = 0;
        m_tailPos = size - 1;
        m_size = 0;
        m_prevArray = null;
        m_nextArray = null;
    }

    public boolean insertHead(Object data)
    {
        if (m_size == m_data.length) return false;
        m_size++;
        m_data[m_headPos] = data;
        m_headPos++;
        if (m_headPos == m_data.length)
        {
            m_headPos = 0;
        }
        return true;
    }
    
    public boolean insertTail(Object data)
    {
        if (m_size == m_data.length) return false;
        m_size++;
        m_data[m_tailPos] = data;
        m_tailPos--;
        if (m_tailPos == -1)
        {
            m_tailPos = m_data.length - 1;
        }
        return true;        
    }
    
    public Object extractHead()
    {
        if (m_size == 0) return null;
        // The head position sits one past the newest head element, so it steps back before
        // reading; with capacity 4, insertHead leaves it at 1 and extractHead reads slot 0.
        m_headPos--;
        if (m_headPos == -1)
        {
            m_headPos = m_data.length - 1;
        }        
        Object data = m_data[m_headPos];
        m_data[m_headPos] = null;
        m_size--;
        return data;
    }
    
    public Object extractTail()
    {
        if (m_size == 0) return null;
        m_tailPos++;
        if (m_tailPos == m_data.length)
        {
            m_tailPos = 0;
        }        
        Object data = m_data[m_tailPos];
        m_data[m_tailPos] = null;
        m_size--;
        return data;        
    }

    public int getSize()
    {
        return m_size;
    }

    ElementArray  m_prevArray, m_nextArray;

    private Object[] m_data;
    private int  m_headPos;
    private int  m_tailPos;
    int   m_size;
}
