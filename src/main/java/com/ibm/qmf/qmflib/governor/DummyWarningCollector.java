/*
 * Warning collector whose addWarning discards every warning it receives.
 */
package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.qmflib.CoreWarning;

class DummyWarningCollector implements IWarningCollector
{
	public void addWarning(CoreWarning warning)
	{
	}
}
