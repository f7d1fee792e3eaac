package com.ibm.qmf.qmflib;

/**
 *        This extension provider simply returns an empty string.
 * 
 */
class NullExtensionProvider implements QueryExtensionProvider {
	public String getExtension() {
		// Returned for every call; callers get an empty extension, never null.
		return ""; //$NON-NLS-1$
	}
}
