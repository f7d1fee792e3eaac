/*
 * Supplies a Value for a variable on request; ExprData.evaluate calls getValue on every evaluation
 * and treats a null result or an ExpressionException as a null variable.
 */
package com.ibm.qmf.qmflib.expr;

public interface ValueProvider {

	static final String COPYRIGHT =
			"Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n" +
			"(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Foobar Systems LLC 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	Value getValue() throws ExpressionException;
	
	/**
	 * @return true if this provider can handle the variable
	 */
	boolean canHandleVariable( Variable variable );
}
