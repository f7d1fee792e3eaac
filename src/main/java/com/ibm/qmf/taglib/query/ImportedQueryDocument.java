/*
 * Wraps an imported XML query as a query document with one results-view subdocument, built on this
 * instance. It is always enabled and uses the "sqlquery" icon.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.XMLImportedObject;

/*
 * Document, that corresponds to imported XML query.
 */
public final class ImportedQueryDocument extends QueryDocument
{
    public ImportedQueryDocument(XMLImportedObject query)
	{
		// The cast through Object compiles whatever the declared types. At run time it throws
		// ClassCastException unless the imported object is a Query.
		super((Query) (Object) query);
	}

	protected void initDocumentList()
	{
	    getDocumentList().addDocument(new QueryViewResultsDocument(this));
	}

	public String getIcon()
	{
		return "sqlquery";
	}

	public boolean isEnabled()
	{
		return true;
	}

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Holdings\n" +
		"5625-DB2\n" + "5724-E86\n" +
		"(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";
}
