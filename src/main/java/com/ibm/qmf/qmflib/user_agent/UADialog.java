/*
 * Base dialog that does nothing: execute returns ID_DEFAULT without showing anything.
 */
package com.ibm.qmf.qmflib.user_agent;

import com.ibm.qmf.qmflib.ObjectWithRelease;

public class UADialog implements UAConstants, ObjectWithRelease
{
	public void setErrorMessage(int errorCode, String errorMesage)
	{
	}

	public int execute()
	{
		return ID_DEFAULT;
	}
	
	public void release()
	{
	}
}
