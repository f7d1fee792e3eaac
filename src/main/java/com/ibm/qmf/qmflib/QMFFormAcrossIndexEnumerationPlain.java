/*
 * Enumerates projections of a copied index by zeroing one more dimension per call, from the last
 * dimension to the first. For (3,5,7) it yields (3,5,0), (3,0,0), (0,0,0).
 */
package com.ibm.qmf.qmflib;

import java.util.Enumeration;

class QMFFormAcrossIndexEnumerationPlain implements Enumeration
{
	private QMFFormAcrossIndex startIndex,
					 currentIndex;
	private int iDimension;
	private int[] aiStartingArray,
	              aiCurrentArray;
	private int                iCurrentIndex;

	QMFFormAcrossIndexEnumerationPlain( QMFFormAcrossIndex qctaid )
	{
		startIndex = (QMFFormAcrossIndex)qctaid.clone();
		currentIndex=(QMFFormAcrossIndex)startIndex.clone();
		aiStartingArray = startIndex.getIndexArray();    
		aiCurrentArray  = currentIndex.getIndexArray();   
		iDimension = aiCurrentArray.length;

		iCurrentIndex  = iDimension - 1;
	}
	
	public Object nextElement()
	{
		// Each call returns the same currentIndex object, so a caller must clone a step to keep
		// it.
		aiCurrentArray[iCurrentIndex] = 0;
		iCurrentIndex--;
		return currentIndex;
	}

	public boolean hasMoreElements()
	{
		return iCurrentIndex >= 0;
	}
}
