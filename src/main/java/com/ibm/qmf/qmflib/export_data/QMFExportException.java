/*
 * An export-specific exception whose reason codes occupy 52 to 69 on top of QMFException.
 * getMessageInternal maps each code in that range to a resource key and builds an
 * UnlocalizedMessage from QMF's resource manager, passing stored tokens as arguments when there
 * are any. Codes outside the range are resolved by the superclass. The constructors only forward a
 * reason and zero to four tokens.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.UnlocalizedMessage;

public class QMFExportException extends QMFException implements LocalizedException
{
	private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * ET_MIN_TYPE and ET_MAX_TYPE bound the codes this class resolves itself; a new code above 69
	 * needs ET_MAX_TYPE raised, or its message falls through to the superclass.
	 */
	private static final int ET_MIN_TYPE = 52;
	public static final int	exportFailure = 52;
	public static final int	unsupportedSystemEncoding = 53;
	/**
	 * Codes 54 and 58 are unassigned; they lie inside the range, so they map to
	 * IDS_QMFException_Default.
	 */
	public static final int	inputGeoFormatError = 55;
	public static final int	sourceDataAccessError = 56;
	public static final int	fileMakeError = 57;
	public static final int	incorrectColTypes = 59;
	public static final int	unsupportedUserEncoding = 60;
	public static final int	infoDataAccessError = 61;
	public static final int	unsupportedIxfCCSID = 62;
	public static final int	unsupportedIxfSBCP = 63;
	public static final int	unsupportedIxfDBCP = 64;
	public static final int	absentSBCP = 65;
	public static final int	absentDBCP = 66;
	public static final int	colWidthOutRange = 67; //width is exceeded the limit
	public static final int	colPrecisionOutRange = 68; //precision is exceeded the limit
	public static final int	base64InvalidString = 69;

	private static final int ET_MAX_TYPE = 69;

	/**
	 * Each constructor forwards unchanged to QMFException; the tokens become the arguments of the
	 * message built in getMessageInternal.
	 */
	public QMFExportException(int reason)
	{
		super(reason);
	}

	public QMFExportException(int reason, Object[] tokens)
	{
		super(reason, tokens);
	}

	public QMFExportException(int reason, Object token0)
	{
		super(reason, token0);
	}

	public QMFExportException(int reason, Object token0, Object token1)
	{
		super(reason, token0, token1);
	}

	public QMFExportException(
                int reason,
                Object token0,
                Object token1,
                Object token2)
	{
		super(reason, token0, token1, token2);
	}

	public QMFExportException(
                int reason,
                Object token0,
                Object token1,
                Object token2,
                Object token3)
	{
		super(reason, token0, token1, token2, token3);
	}

	/**
	 * The range check comes first, so reasons of other exception families keep the superclass's
	 * messages. For example, reason 62 thrown from initializeCodecs yields
	 * IDS_QMFException_CCSID_Not_Supported with the encoding name as its token.
	 */
	protected UnlocalizedMessage getMessageInternal()
	{
		if (m_iReason < ET_MIN_TYPE || m_iReason > ET_MAX_TYPE) {
			return super.getMessageInternal();
		}

		String strMessageKey;
		switch (m_iReason) {
			case exportFailure:
				strMessageKey = "IDS_QMFException_Export_Failure";
				break;
			case unsupportedSystemEncoding:
				strMessageKey = "IDS_QMFException_Unsupported_System_Encoding";
				break;
			case inputGeoFormatError:
				strMessageKey = "IDS_QMFException_Geo_Data_Format_Error";
				break;
			case sourceDataAccessError:
				strMessageKey = "IDS_QMFException_Data_Access_Error";
				break;
			case fileMakeError:
				strMessageKey = "IDS_QMFException_File_Make_Error";
				break;
			case incorrectColTypes:
				strMessageKey = "IDS_QMFException_Unsupported_Data_Type";
				break;
			case unsupportedUserEncoding:
				strMessageKey = "IDS_QMFException_Unsupported_User_Encoding";
				break;
			case infoDataAccessError:
				strMessageKey = "IDS_QMFException_Info_Tab_Access_Error";
				break;
			case unsupportedIxfCCSID:
				strMessageKey = "IDS_QMFException_CCSID_Not_Supported";
				break;
			case unsupportedIxfSBCP:
				strMessageKey = "IDS_QMFException_SBCP_Not_Java_Alias";
				break;
			case unsupportedIxfDBCP:
				strMessageKey = "IDS_QMFException_DBCP_Not_Java_Alias";
				break;
			case absentSBCP:
				strMessageKey = "IDS_QMFException_SBCP_Required";
				break;
			case absentDBCP:
				strMessageKey = "IDS_QMFException_DBCP_Required";
				break;
			case colWidthOutRange:
				strMessageKey = "IDS_QMFException_Col_Width_Out_Range";
				break;
			case colPrecisionOutRange:
				strMessageKey = "IDS_QMFException_Col_Precision_Out_Range";
				break;
			case base64InvalidString:
				strMessageKey = "IDS_QMFException_base64_Invalid_String_To_Decode";
				break;

			// Reachable only for the unassigned codes 54 and 58 inside the range.
			default:
				strMessageKey = "IDS_QMFException_Default";
		}
		// The tokenless form is used when no tokens were supplied; otherwise the whole token array
		// is passed along as message arguments.
		if (m_arrobTokens == null) {
			return new UnlocalizedMessage(
                                QMF.getResourceManager(),
                                strMessageKey);
		} else {
		        return new UnlocalizedMessage(
                                QMF.getResourceManager(),
                                strMessageKey,
                                m_arrobTokens);
		}
	}
}
