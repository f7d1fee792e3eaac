package com.ibm.qmf.qmflib;

import java.util.Enumeration;

class QMFFormAcrossIndexEnumeration implements Enumeration
{
	
	
	private QMFFormAcrossIndex startIndex,
					 currentIndex;
	private int         iDimension;
	private int[]       aiStartingArray,
	                    aiCurrentArray;
	private boolean     bNotAllZeroes = true,
	                    bFirstUse = true;

	QMFFormAcrossIndexEnumeration( QMFFormAcrossIndex qctaid )
	{
		// Copies are taken so enumeration cannot alter the caller's index.
		startIndex = (QMFFormAcrossIndex)qctaid.clone();
		currentIndex=(QMFFormAcrossIndex)startIndex.clone();
		aiStartingArray = startIndex.getIndexArray();    
		aiCurrentArray  = currentIndex.getIndexArray();   
		iDimension = aiCurrentArray.length;
	}
	
	/**
	 * Yields the start index first, then indexes with trailing dimensions zeroed step by step in
	 * counter order, ending at the all-zero index. bNotAllZeroes starts true, so the first call
	 * returns the start index.
	 */
	public Object nextElement()
	{
		if (!bNotAllZeroes) return null;
		if ( bFirstUse )
		{
			bFirstUse = false;
			return currentIndex;
		}

		int iDim = iDimension - 1;
		while( iDim>=0 && aiCurrentArray[iDim] == 0 )
		{
			aiCurrentArray[iDim] = aiStartingArray[iDim];
			iDim--;
	}
	// A negative iDim here, when every value was already 0, would throw; hasMoreElements() must
	// be checked first.
	aiCurrentArray[iDim] = 0;
		int iNotZero = iDimension - 1;
	  while( iNotZero>=0 && aiCurrentArray[iNotZero] == 0 )
		  iNotZero--;
	  bNotAllZeroes    = ( iNotZero >= 0 );
		return currentIndex;
	}

	public boolean hasMoreElements()
	{
	  return bNotAllZeroes;
	}
}
