package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.StringUtils;

public final class FixedWidthTextFormatter {
	int m_iMaxWidth;
	StringBuffer m_strContent;
	int m_iOffset;

	// ctor
	public FixedWidthTextFormatter(int iMaxWidth) {
		m_iMaxWidth = iMaxWidth;
		// current offset
		m_iOffset = 0;
		// content
		m_strContent = new StringBuffer(iMaxWidth);
	}

	// append new text
	public final void append(int iIndent, int iAbsOffset, String strText) {
		int iTextLength = strText.length();
		// wrap if the text does not fit into the line
		if (m_iOffset + iAbsOffset + iTextLength > m_iMaxWidth) {
			newLine();
			indent(iIndent);
		} else {
			m_strContent.append(StringUtils.fillSpaces(iAbsOffset));
			m_iOffset += iAbsOffset;
		}
		m_strContent.append(strText);
		m_iOffset += iTextLength;
	}

	// add new line
	public final void newLine() {
		m_strContent.append("\n");
		m_iOffset = 0;
	}

	// make indent
	public final void indent(int iWidth) {
		m_strContent.append(StringUtils.fillSpaces(iWidth));
		// Sets the offset rather than adding to it, so it assumes the line is empty, as right
		// after newLine.
		m_iOffset = iWidth;
	}

	public String getContent() {
		return m_strContent.toString();
	}
}
