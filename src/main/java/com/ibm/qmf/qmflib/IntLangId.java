package com.ibm.qmf.qmflib;

/**
 *        The class <code>IntLangId</code> is a helper, that represents internal
 *        form of ids of language codes. In this library, the internal form is
 *        the following: first 8 bits represent language number (in range 0 -
 *        255) and next 8 bits - language id, actually are language's first
 *        letter.
 * 
 */
class IntLangId {
	private int m_iNumber;
	private int m_iLangId;

	IntLangId(int a_iNumber, int a_iLangId) {
		m_iNumber = a_iNumber;
		m_iLangId = a_iLangId;
	}

	public int hashCode() {
		// Packs the pair as number + 256 * letter code, e.g. (3, 'E') gives 3 + 256 * 69 = 17667;
		// distinct only while the number stays below 256.
		return m_iNumber + 256 * m_iLangId;
	}

	public boolean equals(Object a_obj) {
		if ((a_obj != null) && (a_obj instanceof IntLangId)) {
			IntLangId l_langId = (IntLangId) a_obj;
			// Equal exactly when both fields match, consistent with hashCode.
			return (m_iNumber == l_langId.m_iNumber)
					&& (m_iLangId == l_langId.m_iLangId);
		}
		return false;
	}
}
