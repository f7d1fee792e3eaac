/*
 * Gives an edit code the width, alignment and session it reads when formatting values.
 */
package com.ibm.qmf.qmflib;

public interface QMFFormEditCodeContainer
{
	static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n(c) Copyright Example Corp. All Rights Reserved.";

	public int onGetWidth();

	public int onGetAlignment();

	public QMFSession onGetSession();

}
