package com.ibm.qmf.taglib.query.olap;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
 * First step of the OLAP query wizard, where the server and sort mode are chosen.
 * NewOlapQueryWizardDocument tells its steps apart by the TYPE string, so TYPE must stay distinct
 * from CubesListDocument.TYPE.
 */
public class CubesFilterDocument extends ModalDocumentAdapter implements Document {
	protected final static String TYPE = "cubesfilter"; //$NON-NLS-1$
	
	/**
	 * Stored by the constructor but never read in this class.
	 */
	private NewOlapQueryWizardDocument m_base;

	protected CubesFilterDocument(NewOlapQueryWizardDocument base) {
		m_base = base;
	}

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
		return "&IDS_CubesFilterDocument_Title"; //$NON-NLS-1$
	}

	/**
	 * implementation of method from Document
	 * @see com.ibm.qmf.taglib.document.Document#getHelp(com.ibm.qmf.taglib.WebSessionContext.Info)
	 */
	public String getHelp(WebSessionContext.Info info) {
		return null;
	}
}
