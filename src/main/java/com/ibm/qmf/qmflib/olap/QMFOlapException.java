/*
 * Exception for OLAP errors, with reason codes from 52 to 64 that it turns into localized
 * messages. getMessageInternal maps each code in that range to a resource key, most of them looked
 * up through the OLAP resource manager, and passes any stored tokens along with the key. Codes
 * outside the range are left to QMFException.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.ResourceManager;
import com.ibm.qmf.util.UnlocalizedMessage;

public class QMFOlapException extends QMFException implements LocalizedException
{
	private static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";  //$NON-NLS-1$

	/**
	 * MIN and MAX bound the codes handled here; a new code above olapGenMissingJoin needs MAX
	 * moved to it, or getMessageInternal hands that code to the superclass.
	 */
	private static final int MIN	= 52;

	/**
	 * Used by the no-argument constructor; it lies inside the range but has no case below, so its
	 * message comes from the default key.
	 */
	public static final int defaultType	= MIN + 0;

	public	QMFOlapException()
	{
		super(defaultType);
	}

	/**
	 * Each code is one above the previous one; each must stay unique and between MIN and MAX for
	 * the switch to reach its case.
	 */
	public static final int cannotCreateXmlParser = 53;
	public static final int nullResponseFromDataBase = 54;
	public static final int invalidResponseFromDataBase = 55;
	public static final int invalidOlapInfo = 56;
	public static final int cubeNotFound = 57;
	public static final int duplicatedMeasureRef = 58;
	public static final int duplicatedDimensionRef = 59;
	public static final int dimensionRefNotFromCube = 60;
	public static final int measureRefNotFromCube = 61;
	public static final int olapStructureDescriptorNotLoaded = 62;
	public static final int olapGenMissingTable = 63;
	public static final int olapGenMissingJoin = 64;
	private static final int MAX = olapGenMissingJoin;

	public QMFOlapException(int iReason)
	{
		super(iReason);
	}

	public QMFOlapException(int iReason, String[] arrobTokens)
	{
		super(iReason, arrobTokens);
	}

	public QMFOlapException(int iReason, Object o1)
	{
		super(iReason, o1);
	}

	public QMFOlapException(int iReason, Object o1, Object o2)
	{
		super(iReason, o1, o2);
	}

	public QMFOlapException(int iReason, Object o1, Object o2, Object o3)
	{
		super(iReason, o1, o2, o3);
	}

	public QMFOlapException(int iReason, Object o1, Object o2, Object o3, Object o4)
	{
		super(iReason, o1, o2, o3, o4);
	}

	protected UnlocalizedMessage getMessageInternal()
	{
		ResourceManager rm = OLAP.getResourceManager();

		// For example, reason 40 is below MIN, so the superclass message is returned and no key
		// below is used.
		if (m_iReason < MIN || m_iReason > MAX)
			return super.getMessageInternal();

		String sKey;
		switch (m_iReason)
		{
			case cannotCreateXmlParser:
				sKey = "IDS_QMFOlapException_CannotCreateXmlParser"; //$NON-NLS-1$
				break;

			case nullResponseFromDataBase:
				sKey = "IDS_QMFOlapException_NullResponseFromDataBase"; //$NON-NLS-1$
				break;

			case invalidResponseFromDataBase:
				sKey = "IDS_QMFOlapException_InvalidResponseFromDataBase"; //$NON-NLS-1$
				break;

			case invalidOlapInfo:
				sKey = "IDS_QMFOlapException_InvalidOlapInfo"; //$NON-NLS-1$
				break;

			case cubeNotFound:
				sKey = "IDS_QMFOlapException_CubeNotFound"; //$NON-NLS-1$
				break;

			case duplicatedMeasureRef:
				sKey = "IDS_QMFOlapException_DuplicatedMeasureRef"; //$NON-NLS-1$
				break;

			case duplicatedDimensionRef:
				sKey = "IDS_QMFOlapException_DuplicatedDimensionRef"; //$NON-NLS-1$
				break;

			case dimensionRefNotFromCube:
				sKey = "IDS_QMFOlapException_DimensionRefNotFromCube"; //$NON-NLS-1$
				break;

			case measureRefNotFromCube:
				sKey = "IDS_QMFOlapException_MeasureRefNotFromCube"; //$NON-NLS-1$
				break;

			case olapStructureDescriptorNotLoaded:
				sKey = "IDS_DbeOperation_NoOLAP"; //$NON-NLS-1$
				// This key alone is looked up through WER's resource manager instead of the OLAP
				// one fetched above.
				rm = WER.getResourceManager();
				break;

			case olapGenMissingTable:
				sKey = "IDS_QMFOlapException_OlapGenMissingTable"; //$NON-NLS-1$
				break;

			case olapGenMissingJoin:
				sKey = "IDS_QMFOlapException_OlapGenMissingJoin"; //$NON-NLS-1$
				break;
				
			default:
				sKey = "IDS_QMFException_Default"; //$NON-NLS-1$
				break;
		}

		// Without tokens the message is built from the key alone; otherwise the tokens go with the
		// key.
		if (m_arrobTokens == null)
			return new UnlocalizedMessage(rm, sKey);
		else
			return new UnlocalizedMessage(rm, sKey, m_arrobTokens);
	}	
}
