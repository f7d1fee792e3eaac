/*
 * Idle-state listener whose start and end callbacks both ignore their source and do nothing.
 */
package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.qmflib.qresults.IIdleStateListener;

class DummyIdleStateListener implements IIdleStateListener
{
	public void onIdleStateEnd(Object source) {
	}
	public void onIdleStateStart(Object source) {
	}

}
