package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.UnlocalizedMessage;

public class QMFFormException extends QMFException implements LocalizedException
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Corp.\n(c) Copyright Example Corp. All Rights Reserved.";

	/////////////////////////////////////////////////////////////////////////////
	// REASON TYPES
	//

	private static final int ET_MIN_TYPE = 52;
	/**
	 * Shares the value 52 with ET_MIN_TYPE and falls to the default message id.
	 */
	public static final int ET_DEFAULT_TYPE = 52;
	public static final int ET_INVALID_CODE = 53;
	public static final int ET_INCORRECT_LINE_TYPE = 54;
	public static final int ET_LINE_TO_SHORT = 55;
	public static final int ET_INVALID_NUMBER_FORMAT = 56;
	public static final int ET_INVALID_BOOL_FORMAT = 57;
	public static final int ET_INVALID_INTERNAL_CODE = 58;

	public static final int ET_DATA_NOT_AVAILABLE = 59;
	public static final int ET_IO_ERROR = 60;
	public static final int ET_COLUMN_COUNT_DIFFERS = 61;
	public static final int ET_CALC_NOT_SUPPORTED = 62;
	public static final int ET_ACROSS_WITHOUT_COLUMN_REORDERING = 63;
	public static final int ET_INVALID_VARIABLE_FOR_CONTEXT = 64;
	public static final int ET_CALC_ID_NOT_FOUND = 65;
	public static final int ET_COND_ID_NOT_FOUND = 66;
	public static final int ET_CC_COMPILE_ERROR = 67;
	public static final int ET_CC_LINKAGE_ERROR = 68;
	public static final int ET_CC_NO_IMPLEMENTATION_ERROR = 69;
	public static final int ET_LAYOUT_CONVERSION_NOT_AVAILABLE = 70;

	private static final int ET_MAX_TYPE = 70;

	//////////////////////////////////////////////////////////////////////////////
	// CONSTRUCTORS

	/**
	 * Default constructor<br>
	 * Creates new exception of default reason (ET_DEFAULT_TYPE).
	 */
	public QMFFormException()
	{
		super(ET_DEFAULT_TYPE);
	}

	/**
	 * Constructs new excpetion of specified reason.
	 * @param iReason type of reaason of this exception
	 */
	public QMFFormException(int iReason)
	{
		super(iReason);
	}

	/**
	 * Constructs new excpetion of specified reason.
	 * @param iReason type of reaason of this exception
	 * @param asTokens parameters for exception Reason message 
	 */
	public QMFFormException(int iReason, String[] asTokens)
	{
		super(iReason, asTokens);
	}

	/**
	 * Constructs new exception of specified reason with one message token.
	 * @param iReason type of reaason of this exception
	 */
	public QMFFormException(int iReason, Object ToFragment)
	{
		super(iReason, ToFragment);
	}

	/**
	 * Constructs new exception of specified reason with two message tokens.
	 * @param iReason type of reaason of this exception
	 */
	public QMFFormException(int iReason, Object ToShortFragment, Object ToLongFragment)
	{
		super(iReason, ToShortFragment, ToLongFragment);
	}

	/**
	 * Constructs new exception of specified reason with three message tokens.
	 * @param iReason type of reaason of this exception
	 */
	public QMFFormException(int iReason, Object ToShortFragment1, Object ToShortFragment2, Object ToLongFragment)
	{
		super(iReason, ToShortFragment1, ToShortFragment2, ToLongFragment);
	}

	/**
	 * Constructs new exception of specified reason with four message tokens.
	 * @param iReason type of reaason of this exception
	 */
	public QMFFormException(int iReason, Object ToShortFragment1, Object ToShortFragment2, Object ToLongFragment1, Object ToLongFragment2)
	{
		super(iReason, ToShortFragment1, ToShortFragment2, ToLongFragment1, ToLongFragment2);
	}

	///////////////////////////////////////////////////////////////////////////////
	// PROTECTED METHODS

	/**
	 * Get exception detail message
	 */
	protected UnlocalizedMessage getMessageInternal() 
	{
		Object[] atoParams = null;
		// Tokens are copied so the conversion below leaves the exception's own array unchanged.
		if (m_arrobTokens != null) atoParams = m_arrobTokens.clone();
			

		// Anything outside 52 to 70 belongs to the superclass and is resolved there.
		if (m_iReason < ET_MIN_TYPE || m_iReason > ET_MAX_TYPE) return super.getMessageInternal();

		String strId = null;
		String strEnglishId = null;
		switch (m_iReason)
		{
			case ET_INVALID_CODE:
				strId = "IDS_QMFException_Invalid_Code";
				break;
			case ET_INCORRECT_LINE_TYPE:
				strId = "IDS_QMFException_Incorrect_Line_Type";
				break;
			case ET_LINE_TO_SHORT:
				strId = "IDS_QMFException_Line_Too_Short";
				break;
			case ET_INVALID_NUMBER_FORMAT:
				strId = "IDS_QMFException_Invalid_Number_Format";
				break;
			case ET_INVALID_BOOL_FORMAT:
				strId = "IDS_QMFException_Invalid_Bool_Format";
				break;
			case ET_INVALID_INTERNAL_CODE:
				strId = "IDS_QMFException_Invalid_Internal_Code";
				break;
			case ET_DATA_NOT_AVAILABLE:
				strId = "IDS_QMFException_Data_Not_Available";
				break;
			case ET_IO_ERROR:
				strId = "IDS_QMFException_IO_Error";
				break;
            case ET_COLUMN_COUNT_DIFFERS:
                strId = "IDS_QMFException_ColumnCountDiffers";
                break;
			case ET_CALC_NOT_SUPPORTED:
				strId = "IDS_QMFException_CalcNotSupported";
				break;
			case ET_ACROSS_WITHOUT_COLUMN_REORDERING:
				strId = "IDS_QMFException_AcrossWithoutColumnReordering";
				break;
			case ET_INVALID_VARIABLE_FOR_CONTEXT:
				strId = "IDS_QMFException_IllegalVariableInContext";
                // The second parameter is a resource id; wrap it as a message
                if (atoParams != null && atoParams.length >= 2) {
                    // Token 1 is turned into a message from the same resource manager, so it is
                    // looked up in place of being shown as its raw id.
                    atoParams[1] = new UnlocalizedMessage(QMF.getResourceManager(),atoParams[1].toString());
                }
				break;
			case ET_CALC_ID_NOT_FOUND:
				strId = "IDS_QMFException_CalcIdNotFound";
				break;
			case ET_COND_ID_NOT_FOUND:
				strId = "IDS_QMFException_CondIdNotFound";
				break;
			case ET_CC_COMPILE_ERROR:
				strId = "IDS_QMFException_CCCompileError";
				break;
			case ET_CC_LINKAGE_ERROR:
				strId = "IDS_QMFException_CCLinkageError";
				break;
			case ET_CC_NO_IMPLEMENTATION_ERROR:
				strId = "IDS_QMFException_CCNoImplementationError";
				break;
			case ET_LAYOUT_CONVERSION_NOT_AVAILABLE:
				// This reason uses the id of another message for the localized text and its own id
				// for the English text.
				strId = "IDS_QMFFormColumn_OperationNotSupported";
				strEnglishId = "IDS_QMFException_LayoutConversionNotAvailable";
				break;
			default:
				strId = "IDS_QMFException_Default";
				break;
		}
		
		UnlocalizedMessage um = null;
        // A message built without tokens is kept apart from one built with a token array.
        if (atoParams == null) um = new UnlocalizedMessage(QMF.getResourceManager(),strId);
        else um = new UnlocalizedMessage(QMF.getResourceManager(),strId, atoParams);

        // Set only for reasons that give a separate English id; every other reason keeps the
        // default.
        if (strEnglishId!=null) um.setEnglishResourceID(strEnglishId);

        return um;
	} 

}

//////////////////////////////////////////////////////////////////////////////
// end of QMFFormException.java
//////////////////////////////////////////////////////////////////////////////
