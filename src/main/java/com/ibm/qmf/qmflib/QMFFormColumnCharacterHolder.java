/*
 * Keeps one nullable String as the value of a character or graphic report column and implements
 * the holder contract for it: reading and writing through the form data streams, null handling,
 * and the MIN, MAX, ordering and equality used when rows are aggregated. Comparisons go through
 * String.compareTo, so order follows UTF-16 code units rather than any locale collation, and a
 * null value is treated as absent rather than as a value to compare.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.util.NLSLocalizatorContainer;

/**
	holds character and graphic column values
 */
class QMFFormColumnCharacterHolder extends QMFFormColumnDataHolder {

static final private String COPYRIGHT_NOTICE = 
  "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
  "5625-DB2\n" + //$NON-NLS-1$
  "5724-E86\n" + //$NON-NLS-1$
  "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
  "(c) Copyright Northwind Labs, Ltd. 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
  "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
  "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

protected QMFFormColumnCharacterHolder(NLSLocalizatorContainer lc) {
	super(lc);
}

public boolean isNull() {
	return m_string == null;
}

public void setNull() {
	m_string = null;
}

public void readData(QMFFormDataInput in) throws QMFException, PartialReportGeneratedNotification {
	m_string = in.readString();
}

public void writeData(QMFFormDataOutput out) throws QMFException {
	out.writeString(m_string);
}

/**
 * Code 1 is the character case in QMFFormColumnDataHolder.getInstance, so getSameTypeInstance and
 * clone build another character holder.
 */
public int getType() {
	return 1;
}

final private void checkType(QMFFormColumnDataHolder holder) throws IllegalArgumentException {
	if (!(holder instanceof QMFFormColumnCharacterHolder))
		throwIncopatibleTypes();
}

public void doMin(QMFFormColumnDataHolder holder) {
	checkType(holder);
	
	QMFFormColumnCharacterHolder ch = (QMFFormColumnCharacterHolder)holder;
	// A null current value is replaced by the other value even when that is also null, while a
	// null argument never displaces a set value; with "b" held and "a" offered, "b".compareTo("a")
	// is positive, so "a" becomes the minimum.
	if (m_string == null)
		m_string = ch.m_string;
	else if (ch.m_string != null && m_string.compareTo(ch.m_string) > 0) //if smaller
		m_string = ch.m_string;
}

public void doMax(QMFFormColumnDataHolder holder) {
	checkType(holder);
	
	QMFFormColumnCharacterHolder ch = (QMFFormColumnCharacterHolder)holder;
	if (m_string == null)
		m_string = ch.m_string;
	else if (ch.m_string != null && m_string.compareTo(ch.m_string) < 0) //if bigger
		m_string = ch.m_string;
}

Object getDataForFormat() {
	return m_string;
}

/**
 * checkType runs first so a holder of another class raises IllegalArgumentException before
 * validity or metadata are touched; metadata is only taken over when this holder's is still unset.
 */
public void copyFrom(QMFFormColumnDataHolder source) {
	checkType(source);
	setIsValid(source.getIsValid());
	copyMetaDataFrom(source);
	m_string = ((QMFFormColumnCharacterHolder)source).m_string;
}


public boolean equals(Object o) {
	if (o == null || !(o instanceof QMFFormColumnCharacterHolder))
		return false;
	
	QMFFormColumnCharacterHolder chh = (QMFFormColumnCharacterHolder)o;
	if (m_string != null)
		return m_string.equals(chh.m_string);
	else
		return chh.m_string == null;
}

public int hashCode() {
	if (m_string == null)
		return 0; //just eq null and null Strings
	else
		return m_string.hashCode();
}

public boolean less(QMFFormColumnDataHolder holder) throws IllegalArgumentException {
	checkType(holder);
	QMFFormColumnCharacterHolder h = (QMFFormColumnCharacterHolder)holder;;
	
	// Null orders before any string: null versus "x" gives true, "x" versus null gives false, and
	// two nulls give false.
	if (isNull()) {
		return ! h.isNull(); //if both null - false
	} else {
		if (h.isNull()) { 
			return false;
		} 
		
		return m_string.compareTo(h.m_string) < 0;
	}
}

public String getRawStringData() {
	if (m_string == null)
		return ""; //$NON-NLS-1$
	else
		return m_string;
}

public String toString() {
	return getClass().toString() + ":" + m_string; //$NON-NLS-1$
}

public void setValue(String value) {
	this.m_string = value;
}

public String getStringValue() {
	return m_string;
}

public String getConstantExpressionForSqlText(GenericServerInfo serverInfo) {
	return serverInfo.enquoteString(getStringValue());
}

/**
 * Feeds formatHolder, where a non-zero length replaces the column length, so "abc" reports length
 * 3; a null value gives 0 and leaves the column length in place.
 */
public int getMetaDataLength() {
	return m_string == null ? 0 : m_string.length(); 
}

private String m_string = null;
}
