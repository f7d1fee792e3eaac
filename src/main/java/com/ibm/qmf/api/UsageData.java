package com.ibm.qmf.api;

/**
 * Usage data of an object: when and by whom it was used or changed.
 * @see QMFObject#getLastUsedData()
 */
public class UsageData
{
	UsageData(com.ibm.qmf.qmflib.UsageData data)
	{
	}
}
