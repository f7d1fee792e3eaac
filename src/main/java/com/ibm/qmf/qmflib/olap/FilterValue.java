package com.ibm.qmf.qmflib.olap;

public class FilterValue implements Cloneable {
	private String m_strValue;
	// nullability
	private boolean m_bIsNull;

	public FilterValue(String strValue, boolean bIsNull) {
		setValue(strValue, bIsNull);
	}

	// a null string is treated as a null value
	public void setValue(String strValue, boolean bIsNull) {
		m_strValue = strValue;
		m_bIsNull = bIsNull;
		// check when passed null String
		if (m_strValue == null) {
			m_bIsNull = true;
		}
		// A null value always carries an empty string, so getValue never returns null.
		if (m_bIsNull)
			m_strValue = "";
	}

	public String getValue() {
		return m_strValue;
	}

	public boolean isNull() {
		return m_bIsNull;
	}

	public boolean equals(Object obj) {
		// if null
		if (obj == null)
			return false;
		// filter values
		if (!(obj instanceof FilterValue))
			return false;
		FilterValue objFilterValue = (FilterValue) obj;
		// check nullability
		if (m_bIsNull != objFilterValue.m_bIsNull)
			return false;
		// nullability has been checked above
		// if here, null then objFilterValue is null too
		if (m_bIsNull)
			return true;
		if (getValue() == null && objFilterValue.getValue() != null)
			return false;
		return getValue().equals(objFilterValue.getValue());
	}

	// clone
	public Object clone() {
		FilterValue objCopy = null;
		try {
			objCopy = (FilterValue) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return objCopy;
	}

	// return hashcode
	public int hashCode() {
		// Null values hash to 0, matching equals, which ignores their text.
		return ((m_bIsNull || m_strValue == null) ? 0 : m_strValue.hashCode());
	}
}
