/*
 * Keeps two lists of the same documents: m_vctDocuments in insertion order and m_vctZOrders front
 * to back, where index 0 is the active document. Every change that alters or may alter the front
 * entry calls activate, which reports the new front to the container through onActive. Public
 * methods synchronize on the list, and activate runs under that lock.
 */
package com.ibm.qmf.taglib.document;

import java.util.ArrayList;
import java.util.List;

public final class DocumentList {

	private static final String LICENSE = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5625-DB2\n" //$NON-NLS-1$
			+ "5724-E86\n" //$NON-NLS-1$
			+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
			+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	public DocumentList(DocumentListContainer container) {

		m_container = container;
	}

	/**
	 * Appends to the back of both lists, so a new document starts at the rear of the z-order. Only
	 * the first document added triggers activation.
	 */
	public final synchronized void addDocument(Document document) {

		m_vctDocuments.add(document);
		m_vctZOrders.add(document);
		if (getDocumentsCount() == 1)
			activate();
	}
	
	public final synchronized int getDocumentsCount() {

		return m_vctDocuments.size();
	}

	public final synchronized Document getDocumentAt(int i) {

		return (Document) m_vctDocuments.get(i);
	}
	
	public final synchronized Document getDocumentByZIndex(int zIndex) {
		return (Document) m_vctZOrders.get(zIndex);
	}
	
	/**
	 * Searches in insertion order and returns the first instance of type, or null when none
	 * matches.
	 */
	public final synchronized Document getDocument(Class type) {
	
		for (int i = 0, count = getDocumentsCount(); i < count; i++) {
			Document document = getDocumentAt(i);
			if (type.isInstance(document))
				return document;
		}
		return null;
	}
	
	/**
	 * Membership is checked in the z-order. Activation runs only when the removed document was in
	 * front, and it does nothing if the list is now empty.
	 */
	public final synchronized boolean removeDocument(Document document) {

	    int zIndex = m_vctZOrders.indexOf(document);
	    if (zIndex > -1) {
	        boolean status = m_vctDocuments.remove(document); 
	        m_vctZOrders.remove(document);
	        if (zIndex == 0)
	            activate();
	        return status;
	    }
	    return false;
	}

	/**
	 * Here i is an insertion-order index; a value out of range makes ArrayList.get throw.
	 */
	public final synchronized void removeDocumentAt(int i) {
		
		removeDocument(getDocumentAt(i));
	}

	/**
	 * Asks for position 0, but a modeless document stops behind any modal ones, so it may not
	 * become active.
	 */
	public final synchronized void setActiveDocument(Document document) {

		setZIndex(document, 0);
	} 
	
	public final synchronized void setActiveDocument(int index) {
		setActiveDocument(getDocumentAt(index));
	}
	
	/**
	 * Throws for an unknown document or a zIndex at or past the size. A modeless document moves to
	 * the first modeless slot at or after zIndex; for example, with z-order [M1, N1, N2], N2 asked
	 * for 0 finds N1 at 1, giving [M1, N2, N1] with no activation.
	 */
	public synchronized void setZIndex(Document document, int zIndex) {
	
		int oldIndex = m_vctZOrders.indexOf(document);
		
		if (oldIndex < 0)
			throw new IllegalArgumentException(String.valueOf(document));
			
		if (oldIndex == zIndex)
			return;
				
		int count = m_vctZOrders.size();
		
		if (zIndex >= count)
			throw new ArrayIndexOutOfBoundsException(new StringBuffer().append("").append(zIndex).append('>').append(count).toString()); //$NON-NLS-1$

		// modal documents always stay in front of modeless ones
		int id;
		// A modal document stops at the first other modeless one before zIndex, counting positions
		// without itself; for example with z-order [M1, M2, N1] M1 asked for 2 lands at 1.
		if (document.isModal()) {
			for (id = 0; id < zIndex; id++) {
				if (!((Document)m_vctZOrders.get(id < oldIndex ? id : id + 1)).isModal())
					break;
			}
		} else {
			for (id = zIndex; id < count; id++) { 
				if (!((Document)m_vctZOrders.get(id)).isModal())
					break;
			}
		}

		// Nothing moves when the modal rule sends the document back to where it already is, and no
		// notification is sent.
		if (id == oldIndex) 
			return;
			
		// Remove then insert at id; both positions take part in the activate check.
		m_vctZOrders.remove(oldIndex);
		m_vctZOrders.add(id, document);
		// The front entry changes both when a document moves into position 0 and when it leaves
		// it.
		if (id == 0 || oldIndex == 0)
			activate();	
	}
	
	public synchronized int getZIndex(Document document) {
		return m_vctZOrders.indexOf(document);
	}
	
	/**
	 * Tries to move the front document to the back. A modal front document with a modeless one
	 * directly behind it stays in place, for example M1 in [M1, N1].
	 */
	public synchronized void blurActiveDocument() {
		Document doc = getActiveDocument();
		if (doc == null)
			return;
		setZIndex(doc, getDocumentsCount() - 1);
	}
	
	/**
	 * Callers hold the list lock, so the container's onActive runs while that lock is held.
	 */
	private void activate() {

	    Document document = getActiveDocument();
		if (document != null)
		    m_container.onActive(document);
	}

	public synchronized Document getActiveDocument() {

		return m_vctDocuments.isEmpty() ? null : (Document) 
				m_vctZOrders.get(0);
	}

	/**
	 * Returns the active document's insertion-order index, not its z-index, or -1 when the list is
	 * empty.
	 */
	public final synchronized int getActiveDocumentIndex() {

		Document activeDocument = getActiveDocument();
		return activeDocument == null ? -1 : m_vctDocuments
				.indexOf(activeDocument);
	}

	/**
	 * Does nothing on an empty list.
	 */
	public synchronized void removeActiveDocument() {

		if (m_vctDocuments.size() > 0)
			removeDocument(getActiveDocument());
	}

	/**
	 * Adds the document at the back, then moves it forward. When it is the first document,
	 * addDocument has already activated it, and setZIndex returns early because it is already at
	 * 0.
	 */
	public synchronized void addActiveDocument(Document document) {

		addDocument(document);
		setActiveDocument(document);
	}

	private DocumentListContainer		m_container;
	private final List					m_vctDocuments = new ArrayList();
	private final List					m_vctZOrders = new ArrayList();
}
