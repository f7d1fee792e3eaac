package com.ibm.qmf.taglib.query.olap;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
 * Tree step of the wizard. Its TYPE is compared by reference in isLastStep, so it must stay this
 * constant and not be rebuilt as another equal string.
 */
public class CubesListDocument extends ModalDocumentAdapter implements Document {
	protected final static String TYPE = "cubelist"; //$NON-NLS-1$
	

	/**
	 * implementation of method from Document
	 * @see com.ibm.qmf.taglib.document.Document#getType()
	 */
	public String getType() {
		return TYPE;
	}


	/**
	 * implementation of method from Document
	 * @see com.ibm.qmf.taglib.document.Document#getDisplayName()
	 */
	public String getDisplayName() {
		return "&IDS_CubesListDocument_Title"; //$NON-NLS-1$
	}

	/**
	 * implementation of method from Document
	 * @see com.ibm.qmf.taglib.document.Document#getHelp(com.ibm.qmf.taglib.WebSessionContext.Info)
	 */
	public String getHelp(WebSessionContext.Info info) {
		return null;
	}
}
