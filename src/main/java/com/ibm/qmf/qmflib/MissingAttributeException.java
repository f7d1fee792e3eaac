package com.ibm.qmf.qmflib;

/**
 * Exception that indicates that some attribute is missing
 * 
 */
class MissingAttributeException extends java.lang.Exception {
	public MissingAttributeException(int a_code, String attrName) {
		// Message has the form "code:attribute".
		super((new StringBuffer()).append("").append(a_code).append(":")
				.append(attrName).toString());
	}
}
