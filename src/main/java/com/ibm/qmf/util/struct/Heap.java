/*
 * Keeps elements in a binary heap ordered by a Comparator, whose highest-ranked element sits at
 * index 1 above a placeholder at index 0. Each slot is a HeapElementData record holding the
 * content and its current index. An identity-keyed map points from content to that record, so
 * removeElement finds a position without scanning. Adding appends then flows up. Removing swaps
 * with the last slot, drops it, then flows down and up.
 */
package com.ibm.qmf.util.struct;

import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Binary heap ordered by a comparator; index 0 holds a placeholder, the top element is at index 1.
 */

public class Heap
{
	public static final int ORDER_TOP_MAX = 1;
	public static final int ORDER_TOP_MIN = -1;

	private Vector 			m_vData = null;	
	private Comparator 		m_comparator = null;


	/**
	 * Keys are ContentWrapper objects, so lookups match the same object rather than an equal one.
	 */
	private Hashtable		m_hsContentToElement = new Hashtable();
		
	final static class HeapElementData
	{
		private Object 		m_content;
		private int 		m_iIdx;
		HeapElementData(int iIdx, Object content)
		{
			m_iIdx = iIdx;
			m_content = content;
		}
	}

	final static class ContentWrapper
	{
		private Object 	m_content;

		ContentWrapper(Object content){m_content = content;}

		public boolean equals(Object other)
		{
			// Compares by reference, paired with identityHashCode below.
			return ((ContentWrapper)other).m_content == m_content; 
		}

		public int hashCode()
		{
			return System.identityHashCode(m_content);
		}
	}
	
	public Heap(int iOrderType)
	{
		this(iOrderType, 50);
	}
	
	public Heap(int iOrderType, int iSize)
	{
		this(new DefaultComparator(iOrderType), iSize);
	}
	
	public Heap(Comparator cmptr, int iSize)
	{
		super();
		// A negative size is treated as zero; one extra slot is reserved for the placeholder.
		if (iSize <= 0)
			iSize = 0;
		m_comparator = cmptr;
		m_vData = new Vector(iSize + 1);
		m_vData.addElement(new HeapElementData(0, null));
	}
	
	final private Object getAt(int iIdx){return ((HeapElementData)m_vData.elementAt(iIdx)).m_content;}
	final private void setAt(int iIdx, Object content)
	{
		HeapElementData hed =  new HeapElementData(iIdx, content);
		// The overwritten content's map entry is removed before the slot is replaced, so the map
		// never points at a stale record.
		m_hsContentToElement.remove(new ContentWrapper(getAt(iIdx)));
		m_vData.setElementAt(hed, iIdx);
		// setAt drops the entry of the content it overwrites from the map.
		m_hsContentToElement.put(new ContentWrapper(content), hed);
	}
	final private void append(Object content)
	{
		HeapElementData hed =  new HeapElementData(m_vData.size(), content);
		m_vData.addElement(hed);
		m_hsContentToElement.put(new ContentWrapper(content), hed);
	}

	final private void removeAt(int iIdx)
	{
		HeapElementData hed = (HeapElementData )m_vData.remove(iIdx);
		m_hsContentToElement.remove(new ContentWrapper(hed.m_content));		
	}
	
	synchronized private void swapIndices(int i1, int i2)
	{
		HeapElementData el1 = ((HeapElementData)m_vData.elementAt(i1));
		HeapElementData el2 = ((HeapElementData)m_vData.elementAt(i2));
		
		// The records themselves carry the new indices, and the map holds those same records, so
		// no map update is needed.
		el1.m_iIdx = i2;
		el2.m_iIdx = i1;

		m_vData.setElementAt(el1, i2);
		m_vData.setElementAt(el2, i1);
	}
	synchronized private void flowUp(int idx)
{
		// The parent of idx is idx/2, so index 5 climbs through 2 to 1. The loop stops when the
		// comparator no longer ranks the child above its parent.
		for (int parent = idx/2; idx > 1 &&  m_comparator.compare(getAt(idx), getAt(parent)) > 0; idx = parent, parent = idx/2)
			swapIndices(idx, parent);
	}

	synchronized private void flowDown(int idx)
	{
		boolean bRunning = true;
		int nHeapSize = m_vData.size();
		while (bRunning)
		{
			bRunning = false;
			int left = idx;
			// The children of idx are 2*idx and 2*idx+1; left ends up as whichever of the three
			// the comparator ranks highest.
			int i = 2*idx;
			if ( i < nHeapSize && m_comparator.compare(getAt(left), getAt(i)) < 0)
				left = i;
			++i;
			if ( i < nHeapSize && m_comparator.compare(getAt(left), getAt(i)) < 0 )
				left = i;
			if (idx != left)
			{
				swapIndices(idx, left);
				bRunning = true;
				idx = left;
			}
		}
	}

	synchronized public void addElement(HeapElement hElem)
	{
		append(hElem);
		flowUp(m_vData.size() - 1);
	}
	
	synchronized public void removeAllElements()
	{
		m_vData.removeAllElements();
		m_hsContentToElement.clear();
		m_vData.addElement(new HeapElementData(0, null));
	}
	public boolean isEmpty()
	{
		return m_vData.size() <= 1;
	}
	
	public HeapElement removeTopElement()
	{
		return removeElementAt(1);
	}
	
	synchronized public HeapElement removeElementAt(int nIdx)
	{
		// Index 0 is rejected because it holds the placeholder, not an element.
		if ((m_vData.size() <= nIdx) || (nIdx == 0))
			throw new ArrayIndexOutOfBoundsException();
		HeapElement top = (HeapElement)getAt(nIdx);
		// The target is swapped with the last slot so it can be removed from the end without
		// shifting the vector.
		swapIndices(nIdx, m_vData.size() - 1);
		removeAt(m_vData.size()-1);
		flowDown(nIdx);
		// the element moved from the end may also need to rise
		if (nIdx < m_vData.size())
			flowUp(nIdx);
		return top;
	}
	
	synchronized public void setElementAt(HeapElement hElem, int iIdx)
	{
		if ((m_vData.size() <= iIdx) || (iIdx == 0))
			throw new ArrayIndexOutOfBoundsException();
		setAt(iIdx, hElem);
		flowDown(iIdx);
		flowUp(iIdx);
	}
	
	public HeapElement getElementAt(int iIdx)
	{
		if ((m_vData.size() <= iIdx) || (iIdx == 0))
			throw new ArrayIndexOutOfBoundsException();
		return (HeapElement)getAt(iIdx);
	}
		
	synchronized public boolean removeElement(HeapElement hElem)
	{
		// Found only if this exact object is in the heap; an equal but distinct object returns
		// false.
		HeapElementData hed = (HeapElementData )m_hsContentToElement.get(new ContentWrapper(hElem));
		if (hed != null)
		{
			removeElementAt(hed.m_iIdx);				
			return true;
	}
		return false;
	}
	public HeapElement getTopElement(){return getElementAt(1);}
	/**
	 * Excludes the placeholder at index 0.
	 */
	public int getHeapSize(){return m_vData.size() - 1;}

}
