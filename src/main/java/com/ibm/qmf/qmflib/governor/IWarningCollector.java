package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.qmflib.CoreWarning;

/**
 * Receives the warnings raised while a query runs or its results are read.
 */
public interface IWarningCollector
{
	/**
	 * Each call hands over one warning; what happens to it is left to the implementation.
	 */
	public void addWarning(CoreWarning warning);
}
