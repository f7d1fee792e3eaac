package com.ibm.qmf.taglib.query.olap;

import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.olap.QMFOlapException;
import com.ibm.qmf.qmflib.ui.OlapFilterUITree;
import com.ibm.qmf.qmflib.ui.OlapQueryUITreeElement;
import com.ibm.qmf.qmflib.ui.UITreeException;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.taglib.query.QueryDocument;

/**
 * Document for editing an OLAP query's filter. The filter tree exists only when the query is an
 * OlapQuery and a tree element is given, otherwise getFilterTree returns null.
 */
public class OlapFilterDocument extends ModalDocumentAdapter implements
        Document {
    protected final static String TYPE = "olapfilter"; //$NON-NLS-1$

    private QueryDocument m_baseQueryDocument;

    private OlapFilterUITree m_filterTree;

    /**
     * constructor
     * 
     * @param document
     *            the base query document
     * @param treeElement
     *            the element to build filter for; if element is null, no
     *            filter tree is built
     */
    public OlapFilterDocument(QueryDocument document,
            OlapQueryUITreeElement treeElement) throws UITreeException,
            QMFOlapException {
        m_baseQueryDocument = document;

        Query query = m_baseQueryDocument.getQuery();
        // For any other query type no tree is built, and no exception is raised either.
        if (query instanceof OlapQuery)
            buildFilterTree((OlapQuery) query, treeElement);
    }

    private void buildFilterTree(OlapQuery query,
            OlapQueryUITreeElement treeElement) throws UITreeException,
            QMFOlapException {
        if (treeElement != null) {
            m_filterTree = new OlapFilterUITree(query, treeElement);
        }
    }

    /**
     * implementation of method from Document
     * 
     * @see com.ibm.qmf.taglib.document.Document#getType()
     */
    public String getType() {
        return TYPE;
    }

    /**
     * implementation of method from Document
     * 
     * @see com.ibm.qmf.taglib.document.Document#getDisplayName()
     */
    public String getDisplayName() {
        return "&IDS_OlapFilterTag_Header"; //$NON-NLS-1$
    }

    /**
     * implementation of method from Document
     * 
     * @see com.ibm.qmf.taglib.document.Document#getHelp(com.ibm.qmf.taglib.WebSessionContext.Info)
     */
    public String getHelp(WebSessionContext.Info info) {
        return "taoqry"; //$NON-NLS-1$
    }

    public OlapFilterUITree getFilterTree() {
        return m_filterTree;
    }

    public QueryDocument getBaseQueryDocument() {
        return m_baseQueryDocument;
    }
}
