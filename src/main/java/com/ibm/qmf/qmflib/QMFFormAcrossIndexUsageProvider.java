package com.ibm.qmf.qmflib;

/**
 * Implemented by form elements that may refer to an across index, letting callers check whether a
 * given index is still in use.
 */
public interface QMFFormAcrossIndexUsageProvider
{
	/**
	 * Check if this class due to the access across index uses the index provided
	 * 
	 * 
	 * @param index
	 *            the across index
	 * @return true - if the class due to the access across index uses the index
	 *         provided
	 */
	public boolean IsIndexUsed(QMFFormAcrossIndex index);
}
