/*
 * Declares the contract for turning one file of a bundle into display text with a localizator, and
 * for giving a per-bundle maximal result length.
 */
package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.util.NLSLocalizator;

import java.io.File;

/**
 * Formats file information of a bundle into a string for display.
 */
interface FileDescriptionFormatter
{

	public final static String LICENSE_TEXT = 
		"Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public String formatFileDescription(NLSLocalizator loc, FilesBundle bundle, File file);

	/**
	 * Takes no file argument, so the value applies to every file of the given bundle.
	 */
	public int getResultMaximalLength(NLSLocalizator loc, FilesBundle bundle);
}
