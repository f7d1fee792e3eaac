/*
 * Records where a column's SQL type description comes from and turns it into text such as CHAR(10)
 * or DECIMAL(7,2). m_iType says whether the description is still unset, was read from result set
 * metadata, or was given as a holder type code; getMetaDataDescription picks a pattern from the
 * matching code, and formatHolder fills it with precision and scale for decimals or with a length
 * otherwise. Holders fill this object through createFromResultSet, createFromQMFType or copyFrom,
 * and holders copy a set description only into one whose own is still unset.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.util.MessageFormatter;

public class QMFFormColumnDataHolderMetaData {
private static final String COPYRIGHT_NOTICE = 
  "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
  "5625-DB2\n" + //$NON-NLS-1$
  "5724-E86\n" + //$NON-NLS-1$
  "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
  "(c) Copyright Northwind Labs, Ltd. 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
  "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
  "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

/**
 * Source markers for m_iType; unset is the state after construction.
 */
private static final int TYPE_UNSET = -1;
private static final int TYPE_RSMD = 1;
private static final int TYPE_QMF_TYPE = 2;

private static final String INTEGER = "INTEGER"; //$NLS-1$
private static final String CHAR = "CHAR({0})"; //$NLS-1$
private static final String VARCHAR = "VARCHAR({0})"; //$NLS-1$
private static final String LONGVARCHAR = "LONG VARCHAR({0})"; //$NLS-1$
private static final String DATE = "DATE"; //$NLS-1$
private static final String DECIMAL = "DECIMAL({0},{1})"; //$NLS-1$
private static final String FLOAT4 = "FLOAT(4)"; //$NLS-1$
private static final String FLOAT8 = "FLOAT(8)"; //$NLS-1$
private static final String FLOAT16 = "FLOAT(16)"; //$NLS-1$
private static final String SMALLINT = "SMALLINT"; //$NLS-1$
private static final String BIGINT = "BIGINT"; //$NLS-1$
private static final String TIME = "TIME"; //$NLS-1$
private static final String TIMESTAMP = "TIMESTAMP"; //$NLS-1$
private static final String GRAPHIC = "GRAPHIC({0})"; //$NLS-1$
private static final String VARGRAPHIC = "VARGRAPHIC({0})"; //$NLS-1$
private static final String LONGVARGRAPHIC = "LONG VARGRAPHIC({0})"; //$NLS-1$
private static final String UNKNOWN = "UNKNOWN"; //$NLS-1$
private static final String SAMPLE_METADATA = "SAMPLE METADATA";		//$NON-NLS-1$

private int m_iType;

/**
 * m_rsType is only read when m_iType is TYPE_RSMD and m_iQMFFormType only when it is
 * TYPE_QMF_TYPE; the other one keeps its last value.
 */
private DataTypes m_rsType = DataTypes.CHAR;
private int m_iQMFFormType = 0;

private int m_iLength = 0;
private int m_iPrecision = 0;
private int m_iScale = 0;

QMFFormColumnDataHolderMetaData() {
	m_iType = TYPE_UNSET;
}

/**
 * An unset object describes itself as SAMPLE METADATA. A code missing from the switch for its
 * source throws RuntimeException instead of falling back to UNKNOWN, so a new type code has to be
 * added here as well.
 */
public String getMetaDataDescription() {
	String metaData = UNKNOWN; 
	
	switch (m_iType) {
		case TYPE_UNSET:
			metaData = SAMPLE_METADATA;
			break;
		case TYPE_RSMD:
			// internal result set type codes of DataTypes
			switch (m_rsType.value()) {
				case 7:
					metaData = INTEGER;
					break;
				case 3:
				case 13:
					metaData = CHAR;
					break;
				case 12:
				case 14:
				case 23:
					metaData = VARCHAR;
					break;
				case 4:
					metaData = DATE;
					break;
				case 5:
					metaData = DECIMAL;
					break;
				case 6:
					metaData = FLOAT8;
					break;
				case 9:
					metaData = SMALLINT;
					break;
				case 16:
					metaData = BIGINT;
					break;
				case 10:
					metaData = TIME;
					break;
				case 11:
					metaData = TIMESTAMP;
					break;
				case 17:
					metaData = GRAPHIC;
					break;
				case 18:
					metaData = VARGRAPHIC;
					break;
				case 19:
					metaData = LONGVARGRAPHIC;
					break;
				case 15:
					metaData = FLOAT4;
					break;
				case 8:
				case 21:
					metaData = LONGVARCHAR;
					break;
				case 0:
				case 1:
				case 2:
				case 20:
				case 22:
					metaData = UNKNOWN;
					break;
				default:
					throw new RuntimeException("forgotten case!"); //$NON-NLS-1$	
			}
			break;
		case TYPE_QMF_TYPE:
			// holder type codes as returned by QMFFormColumnDataHolder.getType()
			switch (m_iQMFFormType) {
				case 1:
 					metaData = CHAR;
 					break;
				case 4:
					metaData = DATE;
					break;
				case 7:
					metaData= INTEGER;
					break;
				case 5:
					metaData= TIME;
					break;
				case 6:
					metaData= TIMESTAMP;
					break;
				case 3:
					metaData= DECIMAL;
					break;	
				case 0:
				case 2:
				case 8:
				case 9:
				case 10:
				case 11:
					metaData= UNKNOWN;
					break;
				default:
					throw new RuntimeException("forgotten case!"); //$NON-NLS-1$
			}
			break;
	}
	
	return metaData;
}

public void copyFrom(QMFFormColumnDataHolderMetaData src) {
	m_iType  = src.m_iType;
	m_iQMFFormType = src.m_iQMFFormType;
	m_rsType = src.m_rsType;
	m_iLength = src.m_iLength;
	m_iPrecision = src.m_iPrecision;
	m_iScale = src.m_iScale;
}

/**
 * Overwrites length, scale and precision from the given column, taking the display size as length.
 */
public void createFromResultSet(QMFResultSetMetaData rsmd, int column) {
	m_iType = TYPE_RSMD;
	m_rsType = rsmd.getInternalType(column);
	m_iLength = rsmd.getColumnDisplaySize(column);
	m_iScale = rsmd.getScale(column);
	m_iPrecision = rsmd.getPrecision(column);
}

/**
 * Only the type codes change; length, precision and scale keep whatever they held, so decimal
 * output uses the precision and scale set before.
 */
public void createFromQMFType(int type) {
	m_iType = TYPE_QMF_TYPE;
	m_iQMFFormType = type;	
}

public boolean isSet() {
	return m_iType != TYPE_UNSET;
}

public boolean isUnSet() {
	return m_iType == TYPE_UNSET;
}


public String formatHolder(QMFFormColumnDataHolder holder) {
	String message = UNKNOWN; 

	boolean formatted = false;
	
	// A positive holder length wins over the stored column length: with m_iLength 20 and a holder
	// returning 3, the length used is 3.
	int length = m_iLength;// default
	if (holder.getMetaDataLength() > 0) { // varying
		length = holder.getMetaDataLength();
	}

	switch (m_iType) {
		case TYPE_RSMD:
			switch (m_rsType.value()) {
				// Decimals use precision and scale, so precision 7 and scale 2 fill
				// DECIMAL({0},{1}) as DECIMAL(7,2).
				case 5:	// decimal
					message = MessageFormatter.format(getMetaDataDescription(), new Integer(m_iPrecision), new Integer(m_iScale));
					formatted = true;
					break;
				default:
					break;
			}
			break;
		case TYPE_QMF_TYPE:
			switch (m_iQMFFormType) {
 				case 3:	// decimal
 					message = MessageFormatter.format(getMetaDataDescription(), new Integer(m_iPrecision), new Integer(m_iScale));
					formatted = true;
					break;
				default:
					break;
			}
			break;
		default:
			break;
	}
	
	// Every other case, including an unset or unknown description, passes only the length as
	// argument.
	if (! formatted) {
		message = MessageFormatter.format(getMetaDataDescription(), new Integer(length));
	}

	return message;
}

/**
 * True for holder type 3, or for a result set type that DataTypes reports as decimal.
 */
boolean isNumeric() {
	return (m_iType == QMFFormColumnDataHolderMetaData.TYPE_QMF_TYPE &&
			m_iQMFFormType == 3) ||
		(m_iType == QMFFormColumnDataHolderMetaData.TYPE_RSMD && m_rsType.isDecimalType());
}

void setPrecision(int precision) {
	m_iPrecision = precision;
}

/**
 * Forces the holder-type source with code 0, so the description becomes UNKNOWN whatever was set
 * before; length and precision are left as they were.
 */
void setToUnknown() {
	m_iType = QMFFormColumnDataHolderMetaData.TYPE_QMF_TYPE;
	m_iQMFFormType = 0;
}

}
