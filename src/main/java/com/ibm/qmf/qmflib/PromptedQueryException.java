/*
 * Maps the prompted-query reasons 53 to 55 to resource keys and builds an UnlocalizedMessage from
 * QMF's resource manager. Any other reason, PQ_MIN included, falls back to the QMFException
 * message.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.UnlocalizedMessage;

/**
* Various exceptions from PromptedQueryEngine
*/

public class PromptedQueryException extends QMFException implements LocalizedException
{
	public static final int PQ_MIN = 52;
	public static final int ERROR_INCORRECT_LINE_TYPE = 53;
	public static final int ERROR_LINE_TOO_SHORT = 54;
	public static final int ERROR_LINE_TOO_LONG = 55;

	private PromptedQueryException()
	{
	}

	public PromptedQueryException(int iReason)
	{
		super(iReason);
	}

	protected UnlocalizedMessage getMessageInternal() 
	{
		String strKey = "";

		switch(m_iReason)
		{
		case ERROR_INCORRECT_LINE_TYPE:
			strKey = "IDS_PromptedQueryException_IncorrectLineType";
			break;
		case ERROR_LINE_TOO_SHORT:
			strKey = "IDS_PromptedQueryException_LineTooShort";
			break;
		case ERROR_LINE_TOO_LONG:
			strKey = "IDS_PromptedQueryException_LineTooLong";
			break;
		// A reason outside the three cases gets the inherited message, so the key built above is
		// never used for it.
		default:
			// not a prompted query reason
			return super.getMessageInternal();
		}

		return new UnlocalizedMessage(
			QMF.getResourceManager(),
			strKey);
	}
}
