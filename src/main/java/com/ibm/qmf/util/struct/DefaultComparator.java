/*
 * Orders HeapElement objects by their own compareTo, ascending when built with order 1 and
 * reversed for any other order; arguments of other types make the casts throw ClassCastException.
 */
package com.ibm.qmf.util.struct;

import java.util.Comparator;

class DefaultComparator implements Comparator
{
    int m_iOrder;

    DefaultComparator(int iOrder)
    {
        m_iOrder = iOrder;
    }

    public int compare(Object o1, Object o2)
    {
        // order 1 is ascending, anything else descending
        if (m_iOrder == 1)
            return ((HeapElement) o1).compareTo((HeapElement) o2);

        return -((HeapElement) o1).compareTo((HeapElement) o2);
    }
}
