/*
 * Defines the abstract base for per-column values in form reports and the factory that maps an
 * integer type code to a concrete holder. Subclasses supply storage, stream I/O, the type code and
 * ordering; the base gives the optional operations (aggregation, arithmetic, typed setters and
 * getters) a default that throws a localized IllegalArgumentException, so callers only succeed
 * with operations a subclass overrides. Each holder also carries a validity flag, an initialized
 * flag used by doFirst, and a metadata object whose description comes out through formatMetaData.
 * clone and cloneAcross both rebuild a holder from the type code and then copy value, metadata and
 * initialized state into it.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.filemanagement.FormProcessorFilesBundle;
import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.struct.ExtendedString;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public abstract class QMFFormColumnDataHolder implements Cloneable
{
private static final String COPYRIGHT_NOTICE = 
"Licensed Materials - Property of Acme\n" +	//$NON-NLS-1$
"5625-DB2\n" +								//$NON-NLS-1$
"5724-E86\n" +								//$NON-NLS-1$
"(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +			//$NON-NLS-1$
"(c) Copyright Northwind Labs, Ltd. 1999 - 2004  All Rights Reserved. \n" +			//$NON-NLS-1$
"US Government Users Restricted Rights - Use, duplication or \n" +		//$NON-NLS-1$
"disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

/**
 * Localizer source used only to look up the message text for thrown exceptions.
 */
protected NLSLocalizatorContainer	m_lc;
/**
 * Assigned only in the constructor, so every holder built through this class has its own metadata
 * object and getMetaData does not return null for it.
 */
private QMFFormColumnDataHolderMetaData m_metadata;

static final String IDS_INCOMPATIBLE_TYPES = "IDS_QMFFormColumn_IncompatibleTypes"; //$NON-NLS-1$
static final String IDS_NOT_SUPPORTED_FOR_TYPE = "IDS_QMFFormColumn_OperationNotSupported"; //$NON-NLS-1$

//bInitialized - means whether holder's value is set with concrete not null value 
private boolean 					m_bIsInitialized	= false;

//bIsValid - means whether the data is accessible
private boolean						m_bIsValid			= true;


/**
 * Both throwers always raise, so methods here that call them and then return a value never reach
 * the return.
 */
protected void throwIncopatibleTypes() throws IllegalArgumentException {
	throw new IllegalArgumentException(QMF.getResourceString(m_lc.getLocalizator(), IDS_INCOMPATIBLE_TYPES));
}

protected void throwNotSupportedForType() throws IllegalArgumentException {
	throw new IllegalArgumentException(QMF.getResourceString(m_lc.getLocalizator(), IDS_NOT_SUPPORTED_FOR_TYPE));
}

boolean getIsValid() {
	return m_bIsValid;
}

void setIsValid(boolean value) {
	m_bIsValid = value;
}

protected QMFFormColumnDataHolder(NLSLocalizatorContainer lc) {
	m_lc = lc;
	m_metadata = new QMFFormColumnDataHolderMetaData();
}

public QMFFormColumnDataHolderMetaData getMetaData() {
	return m_metadata;
}

public int getMetaDataLength() {
	return 0;
}

/*Methods getXXXXInstance - are came instances of descendant classes*/
static public QMFFormColumnDataHolder getInstance(NLSLocalizatorContainer lc, int type) {
	QMFFormColumnDataHolder h = null;
	
	// Codes follow getType of each subclass, and 2 builds the same character holder as 1. Code 0
	// is rejected with the code as message, while any code outside 0 to 12 falls through the
	// switch and null is returned, so callers must pass a known code.
	switch (type) {
	case 0: 
		throw new IllegalArgumentException("" + type); // only for safety
	case 1:
		h = getCharacterInstance(lc);
		break;
	case 2:
		h = getGraphicInstance(lc);
		break;
	case 3:
		h = getNumericInstance(lc);
		break;
	case 4:
		h = getDateInstance(lc);
		break;
	case 5:
		h = getTimeInstance(lc);
		break;
	case 6:
		h = getTimestampInstance(lc);
		break;
	case 7:
		h = getIntegerInstance(lc);
		break;
	case 8:
		h = getFileBinaryInstance(lc);
		break;
	case 9:
		h = getFileBinaryBlobInstance(lc);
		break;
	case 10:
		h = getNullBinaryInstance(lc);
		break;
	case 11:
		h = getFileBinaryClobInstance(lc);
		break;
	case 12:
		h = getBinaryInstance(lc);
		break;
	}
	
	return h;
}

/**
 * The onlyTotals variant passes that flag through; the four-argument form used by cloneAcross
 * leaves it out.
 */
static public QMFFormColumnDataHolder getAcrossInstance(NLSLocalizatorContainer lc, QMFFormAcrossIndexProvider indexer, int type, int acrossColumnIndex, boolean onlyTotals) {
	return new QMFFormColumnAcrossDataHolder(lc, indexer, type, acrossColumnIndex, onlyTotals);
}

static public QMFFormColumnDataHolder getAcrossInstance(NLSLocalizatorContainer lc, QMFFormAcrossIndexProvider indexer, int type, int acrossColumnIndex) {
	return new QMFFormColumnAcrossDataHolder(lc, indexer, type, acrossColumnIndex);
}

protected static QMFFormColumnDataHolder getNumericInstance(NLSLocalizatorContainer lc) {
	return new QMFFormColumnNumericHolder(lc);
}
protected static QMFFormColumnDataHolder getCharacterInstance(NLSLocalizatorContainer lc) {
	return new QMFFormColumnCharacterHolder(lc);
}
protected static QMFFormColumnDataHolder getDateInstance(NLSLocalizatorContainer lc) {
	return new QMFFormColumnDateHolder(lc);
} 
protected static QMFFormColumnDataHolder getTimeInstance(NLSLocalizatorContainer lc) {
	return new QMFFormColumnTimeHolder(lc);
}
protected static QMFFormColumnDataHolder getTimestampInstance(NLSLocalizatorContainer lc) {
	return new QMFFormColumnTimestampHolder(lc);
}
protected static QMFFormColumnDataHolder getGraphicInstance(NLSLocalizatorContainer lc) {
	return new QMFFormColumnCharacterHolder(lc);
}
protected static QMFFormColumnDataHolder getBinaryInstance(NLSLocalizatorContainer lc) {
	return new QMFFormColumnBinaryHolder(lc);
}
protected static QMFFormColumnDataHolder getIntegerInstance(NLSLocalizatorContainer lc) {
	return new QMFFormColumnIntegerHolder(lc);
}
/**
 * The file-binary holders share one class and differ only by the second constructor argument: 0
 * for code 8, 1 for code 9 and 2 for code 11.
 */
protected static QMFFormColumnDataHolder getFileBinaryInstance(NLSLocalizatorContainer lc) {
	return new QMFFormColumnFileBinaryHolder(lc, 0);
}
protected static QMFFormColumnDataHolder getFileBinaryBlobInstance(NLSLocalizatorContainer lc) {
	return new QMFFormColumnFileBinaryHolder(lc, 1);
}
protected static QMFFormColumnDataHolder getFileBinaryClobInstance(NLSLocalizatorContainer lc) {
	return new QMFFormColumnFileBinaryHolder(lc, 2);
}
protected static QMFFormColumnDataHolder getNullBinaryInstance(NLSLocalizatorContainer lc) {
	return new QMFFormColumnNullBinaryHolder(lc);
}

/**
 * Returns a new holder of the same type code with nothing copied from this one.
 */
public QMFFormColumnDataHolder getSameTypeInstance() {
	return getInstance(m_lc, getType());
}

public abstract void readData(QMFFormDataInput in) throws QMFException, PartialReportGeneratedNotification ;
public abstract void writeData(QMFFormDataOutput out) throws QMFException ;

public ExtendedString[] exFormat(GridEditCode gridEditCode) {
  return ExtendedString.makeExtStringArray(gridEditCode.format(this));
}

abstract Object getDataForFormat();

/**
 * Copies only when the source has set metadata and this holder's is still unset, so the first set
 * metadata a holder receives is kept and later copies leave it alone.
 */
void copyMetaDataFrom(QMFFormColumnDataHolder holder) {
	if (holder != null && getMetaData() != null && holder != null && holder.getMetaData() != null 
			&& holder.getMetaData().isSet() && getMetaData().isUnSet()) {
		getMetaData().copyFrom(holder.getMetaData());
	}
}
public abstract void copyFrom(QMFFormColumnDataHolder source) ;

public QMFFormColumnDataHolder getZeroClone()  throws IllegalArgumentException {
	throwNotSupportedForType();
	return null;
}

public abstract boolean isNull();
public abstract void setNull();
/**
 * Clears the initialized flag before nulling the value, so the next doFirst call copies again.
 */
public void resetValue() {
	m_bIsInitialized = false;
	setNull();
}
/**
 * Takes the first value offered after construction or resetValue and ignores later ones; doLast
 * instead overwrites on every call, so the last row seen wins.
 */
public void doFirst(QMFFormColumnDataHolder data) throws IllegalArgumentException {
	if (!m_bIsInitialized) {
		copyFrom(data);
		markInitialized();
	}
}

public void doLast(QMFFormColumnDataHolder data) throws IllegalArgumentException {
	copyFrom(data);
}

public void doMin(QMFFormColumnDataHolder data) throws IllegalArgumentException {
	throwNotSupportedForType();
}

public void doMax(QMFFormColumnDataHolder data) throws IllegalArgumentException {
	throwNotSupportedForType();
}

public void doAdd(QMFFormColumnDataHolder data) throws IllegalArgumentException {
	throwNotSupportedForType();
}
	
public void doSet(QMFFormColumnDataHolder data) throws IllegalArgumentException {
	throwNotSupportedForType();
}

public void doAdd(int value) throws IllegalArgumentException {
	throwNotSupportedForType();
}

public void doAdd2(QMFFormColumnDataHolder data) throws IllegalArgumentException {
	throwNotSupportedForType();
}

void doMultiply(long value) throws IllegalArgumentException {
	throwNotSupportedForType();
}

public void doDivide(long value, int scale) throws IllegalArgumentException {
	throwNotSupportedForType();
}

/**
*	this methods serves for reversing of one part of java constructor
*/
public abstract int getType();

public void setValue(long value) {
	throwNotSupportedForType();	
}

public int getIntValue() {
	throwNotSupportedForType();	
	return 0; //unreachable
}

public void setValue(ArithmeticableNumber value) {
	throwNotSupportedForType();	
}

public void setValue(String value) throws IllegalArgumentException {
	throwNotSupportedForType();	
}

public ArithmeticableNumber getNumericValue() {
	throwNotSupportedForType();	
	return null;	//unreachable
}

/**
 * Defaults to getNumericValue, so for types without numbers it throws in the same way.
 */
public ArithmeticableNumber getNumericValueForTotal() {
	return getNumericValue();
}

/**
 * Built through getInstance from getType rather than Object.clone, so the copy has its own
 * metadata object; copyFrom brings value, validity and metadata, and the initialized flag is
 * copied separately here.
 */
public Object clone() {
	QMFFormColumnDataHolder h = getInstance(m_lc, getType());
	h.copyFrom(this);
	h.m_bIsInitialized = m_bIsInitialized;
	return h;
}

/**
 * Same copy sequence as clone, but the new holder is an across holder bound to the given indexer
 * and column index.
 */
public  Object  cloneAcross(QMFFormAcrossIndexProvider indexer, int acrossColumnIndex) {
	QMFFormColumnDataHolder holder = getAcrossInstance(m_lc, indexer, getType(), acrossColumnIndex);
	holder.copyFrom(this);
	holder.m_bIsInitialized = m_bIsInitialized;
	return holder;
}

public abstract boolean less(QMFFormColumnDataHolder holder) throws IllegalArgumentException;


/**
* sets initialized flag to isInitialized through calling setInitialized()
* @param isInitialized initialized flag
* @see com.ibm.qmf.qmflib.QMFFormColumnDataHolder
*/
public void setInitializedNotForAcross(boolean isInitialized) {
    // In this class both this and markInitializedNotForAcross simply forward to setInitialized and
    // markInitialized.
    setInitialized(isInitialized);
}

/**
* sets initialized flag to isInitialized
* @param isInitialized initialized flag
* @see com.ibm.qmf.qmflib.QMFFormColumnDataHolder
*/
public void setInitialized(boolean isInitialized) {
    this.m_bIsInitialized = isInitialized;
}

/**
* marksInitialized - make initialized flag true
* @see QMFFormColumnDataHolder
*/
public void markInitialized() {
    m_bIsInitialized = true;
}

/** 
* checks whether flag is initialized
* @return true if the flag is initialized, false otherwise
* @see QMFFormColumnDataHolder
*/
public boolean isInitialized() {
    return m_bIsInitialized;
}

/**
* returns this
* @return this
* @see com.ibm.qmf.qmflib.QMFFormColumnDataHolder
*/
public QMFFormColumnDataHolder getActiveHolder() {
    return this;
}

/**
* method throws exception
* @see com.ibm.qmf.qmflib.QMFFormColumnDataHolder
*/
public String getRawStringData() throws IllegalArgumentException {
  throwNotSupportedForType();
  return null;
}

/** method destroyStructures
* @see com.ibm.qmf.qmflib.QMFFormColumnDataHolder
*/
void destroyStructures() {
}

/** method setValue is not supported for this type
 * @param s - String value, encoding - String encoding
* @see com.ibm.qmf.qmflib.QMFFormColumnDataHolder
*/
public void setValue(String s, String encoding) throws 
			java.io.UnsupportedEncodingException,  
			IllegalArgumentException {
  throwNotSupportedForType();
}

public void clearAcrossValue() {
}

/**
* string value is not supported for this type
* @see com.ibm.qmf.qmflib.QMFFormColumnDataHolder
*/
public String getStringValue() throws IllegalArgumentException {
  throwNotSupportedForType();
  return null;
}

/**
 * Defaults to the raw string, which itself throws unless a subclass overrides getRawStringData;
 * the character holder replaces this with an enquoted literal.
 */
public String getConstantExpressionForSqlText(GenericServerInfo serverInfo) {
	return getRawStringData();
}

public void setOutputBundle(FormProcessorFilesBundle bundle, QMFSession session) {
	throwNotSupportedForType();
}

public synchronized void setExtensionProvider(QueryExtensionProvider extensionProvider) {
	throwNotSupportedForType();
}

public void markInitializedNotForAcross() {
	markInitialized();
}

public void setValue(Date value) {
	throwNotSupportedForType();
}

/**
 * Delegates to the metadata, which calls back into getMetaDataLength on this holder to pick the
 * length shown.
 */
public String formatMetaData() {
	return getMetaData().formatHolder(this);
}

public void setMetaDataPrecision(int precision) {
	getMetaData().setPrecision(precision);
}

/**
 * Marks the metadata as holder type code 0, whose description is UNKNOWN.
 */
public void setMetaDataToUnknown() {
	getMetaData().setToUnknown();
}
}
