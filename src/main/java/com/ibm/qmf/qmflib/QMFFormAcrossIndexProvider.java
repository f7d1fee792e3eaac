package com.ibm.qmf.qmflib;

/**
 * Implemented by form elements that carry an across index, so callers can find the index an
 * element belongs to without knowing its concrete type.
 */
public interface QMFFormAcrossIndexProvider
{
	/**
	 * Get the across index that associated with this class.
	 * 
	 * @return the across index that associated with this class.
	 */
	public QMFFormAcrossIndex getAcrossContextId();
}
