/*
 * Declares the comparison that elements placed in a Heap must provide.
 */
package com.ibm.qmf.util.struct;

public interface HeapElement 
{
	public int compareTo(HeapElement comparedElement);
}
