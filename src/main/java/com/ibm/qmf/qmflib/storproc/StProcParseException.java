/*
 * Signals stored procedure text that cannot be parsed; the constructor always passes 46 to
 * QMFException.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.qmflib.QMFException;

class StProcParseException
	extends QMFException
{
	public StProcParseException()
	{
		super(46);
	}
}
