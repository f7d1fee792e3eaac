/*
 * Visual report results document that decides which operations its context menu offers.
 * getContextGroups checks whether a generator is set and whether the report has a query and a
 * ready page. It also checks whether the connection has a catalog. From these it picks one of the
 * fixed group arrays. Arrays with the NS suffix leave out save-at-server, which is used when no
 * catalog is available. The generator is kept in the inherited slot, set via setGenerator and read
 * back, cast to VReportGenerator, via getVReportGenerator.
 */
package com.ibm.qmf.taglib.report;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.ContextOperation;
import com.ibm.qmf.taglib.generators.VReportGenerator;

/**
 * This class implements the ViewReport document
 */
public final class VReportViewResultsDocument extends ReportResultsDocument
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n" +
	"(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"+
    "(c) Copyright Nimbus Labs Co. 1999 - 2004  All Rights Reserved. \n"+
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	
	//DOCUMENT TYPE

	private static final String TYPE = "viewvreport";
	
	//OPERATIONS
	
	private static final ContextOperation m_opSelectQuery =
		new ContextOperation("&IDS_VRepDocument_Operation_ChangeQuery",
										new WebSessionContext.OpCode(63));

	/**
	 * Export is offered only in the arrays used once a page is ready, since only then is there
	 * output to export.
	 */
	private static final ContextOperation m_opExportReport =
		new ContextOperation("&IDS_VRepDocument_Operation_ExportReport",
										new WebSessionContext.OpCode(222));

	
	private static final ContextOperation m_opReportOptions =
		new ContextOperation("&IDS_VRepDocument_Operation_ReportOptions",
										new WebSessionContext.OpCode(65));
	
	
	//CONTEXT OPERATIONS GROUPS
	
	private static final ContextOperation [] m_ctxtOk = {
		m_opExportReport,
		m_opSelectQuery,
		m_opReportOptions,
		ContextOperation.SEPARATOR,
		VReportDocument.m_opSaveAtServer,
		VReportDocument.m_opSaveAtFile,
		
	};
	
	/**
	 * Used when the report has no query: only choosing a query and saving are offered.
	 */
	private static final ContextOperation [] m_ctxtNoQuery = {
		m_opSelectQuery,
		ContextOperation.SEPARATOR,
		VReportDocument.m_opSaveAtServer,
		VReportDocument.m_opSaveAtFile,
		
	};
	
	/**
	 * Used when a query exists but no generator was produced, so report options stay available for
	 * correcting the report but export does not.
	 */
	private static final ContextOperation [] m_ctxtReportError = {
		m_opSelectQuery,
		m_opReportOptions,
		ContextOperation.SEPARATOR,
		VReportDocument.m_opSaveAtServer,
		VReportDocument.m_opSaveAtFile,
	};
	
	/**
	 * NS arrays repeat the ones above without save-at-server.
	 */
	private static final ContextOperation [] m_ctxtOkNS = {
		m_opExportReport,
		m_opSelectQuery,
		m_opReportOptions,
		ContextOperation.SEPARATOR,
		VReportDocument.m_opSaveAtFile,
		
	};
	
	private static final ContextOperation [] m_ctxtNoQueryNS = {
		m_opSelectQuery,
		ContextOperation.SEPARATOR,
		VReportDocument.m_opSaveAtFile,
		
	};

	private static final ContextOperation [] m_ctxtReportErrorNS = {
		m_opSelectQuery,
		m_opReportOptions,
		ContextOperation.SEPARATOR,
		VReportDocument.m_opSaveAtFile,
	};
	
	//GROUPS
	
	private static final ContextGroup m_grpOk [] = {
		new ContextGroup("&IDS_VRepDocument_Operations_Form_Title", m_ctxtOk)
	};
	
	private static final ContextGroup m_grpNoQuery [] = {
		new ContextGroup("&IDS_VRepDocument_Operations_Form_Title", m_ctxtNoQuery)
	};
	
	private static final ContextGroup m_grpReportError [] = {
		new ContextGroup("&IDS_VRepDocument_Operations_Form_Title", m_ctxtReportError)
	};
	
	private static final ContextGroup m_grpOkNS [] = {
		new ContextGroup("&IDS_VRepDocument_Operations_Form_Title", m_ctxtOkNS)
	};
	
	private static final ContextGroup m_grpNoQueryNS [] = {
		new ContextGroup("&IDS_VRepDocument_Operations_Form_Title", m_ctxtNoQueryNS)
	};

	private static final ContextGroup m_grpReportErrorNS [] = {
		new ContextGroup("&IDS_VRepDocument_Operations_Form_Title", m_ctxtReportErrorNS)
	};

	private boolean m_bAnyPaged = false;

	protected VReportViewResultsDocument(VReportDocument base)
	{
		this(base,0);
	}

	/**
	 * The copy type is passed unchanged to ReportResultsDocument.
	 */
	protected VReportViewResultsDocument(VReportDocument base, int nCopyType)
	{
		super(base, nCopyType);
	}
	
	
	public String getType()		{ return TYPE; }
	public String getDisplayName(){ return "&IDS_VRepViewReportDocument_Title"; }
	public String getShortName(){ return "&IDS_VRepViewReportDocument_Title_Short"; }
	public String getIcon(){ return "viewres";	}
	/**
	 * No help text is provided for this document.
	 */
	public final String getHelp(WebSessionContext.Info info){ return null; }
	
    public ContextGroup [] getContextGroups()
	{
		// True when the connection has no catalog; the NS groups are then returned.
		boolean isNS = (!m_base.getSession().getQMFConnection().isCatalogAvailable());

		// Without a generator the choice depends on the query: no query gives the no-query menu,
		// otherwise the error menu.
		if (getGeneratorInternal() == null)
		{
			if (m_base.getQueryDocument() == null)
					return isNS?m_grpNoQueryNS:m_grpNoQuery;
			else
				return isNS?m_grpReportErrorNS:m_grpReportError;
		}
		else
		{
			// A generator whose page is not ready yet gets no menu at all: null is returned.
			if (isPageReady()) 
				return isNS?m_grpOkNS:m_grpOk;
			else
				return null;		       
		}								   
	}

	/**
	 * Generators set through setGenerator are always VReportGenerator, so the cast holds for them.
	 */
	public VReportGenerator getVReportGenerator()
	{
		return (VReportGenerator)getGeneratorInternal();
	}

	public void setGenerator(VReportGenerator generator)
	{
		setGeneratorInternal(generator);
	}


}
