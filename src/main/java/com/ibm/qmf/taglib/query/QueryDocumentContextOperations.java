/*
 * Builds the context menus shown for query documents and for their result sets. Callers pass a bit
 * mask of wanted items plus capability flags. The operation builders test each bit in a fixed
 * order and append the matching shared static operation, adding a separator only after a section
 * that produced something. The menu builders wrap the resulting array in a ContextGroup under a
 * resource-key title. The same operation instances are reused in every menu built.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.ContextOperation;

import java.util.ArrayList;

public class QueryDocumentContextOperations
{
	
	private static final String LICENSE_NOTICE = 
	"Licensed Materials - Property of Example Vendor\n" +
	"5625-DB2\n" +
	"5724-E86\n" +
	"(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
	"(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Each operation pairs a resource key for its label with a WebSessionContext opcode; these
	 * four are protected so subclasses and the package can reuse them.
	 */
	protected static final ContextOperation m_ctxtSaveAtServer = new ContextOperation("&IDS_QueryDocument_Operation_SaveAtServer", new WebSessionContext.OpCode(6));
	protected static final ContextOperation m_ctxtSaveAtFile = new ContextOperation("&IDS_QueryDocument_Operation_SaveAtFile", new WebSessionContext.OpCode(8));
	protected static final ContextOperation m_ctxtRun = new ContextOperation("&IDS_QueryDocument_Operation_Run", new WebSessionContext.OpCode(30));
	protected static final ContextOperation m_ctxtCustomizeResults = new ContextOperation("&IDS_QueryDocument_Operation_CustomizeResultSet", new WebSessionContext.OpCode(34));

	private static final ContextOperation ctxtDisplayReport = new ContextOperation("&IDS_QueryDocument_Operation_DisplayReport", new WebSessionContext.OpCode(40));
	private static final ContextOperation ctxtDisplayChart = new ContextOperation("&IDS_QueryDocument_Operation_DisplayChart", new WebSessionContext.OpCode(70));
	private static final ContextOperation ctxtExport = new ContextOperation("&IDS_QueryDocument_Operation_ExportData", new WebSessionContext.OpCode(50));
	private static final ContextOperation ctxtSaveData = new ContextOperation("&IDS_QueryDocument_Operation_SaveData", new WebSessionContext.OpCode(51));
	private static final ContextOperation ctxtFetchAll = new ContextOperation("&IDS_QueryViewResultsDocument_Operation_FetchAll", new WebSessionContext.OpCode(37));
	private static final ContextOperation ctxtFullPreview = new ContextOperation("&IDS_QueryViewResultsDocument_Operation_FullPreview", new WebSessionContext.OpCode(38));
	/**
	 * Print is the only operation built with OpCode.OP_NONE, and it takes a third argument,
	 * "printQRes", that the others lack.
	 */
	private static final ContextOperation ctxtPrint = new ContextOperation("&IDS_OperationsTag_Print", WebSessionContext.OpCode.OP_NONE, "printQRes");

	protected static final String QUERY_MENU_CONTEXT_TITLE = "&IDS_QueryDocument_Operations_Title";
	private static final String RESULTS_MENU_CONTEXT_TITLE = "&IDS_QueryViewResultsDocument_Operations_Title";	
	
	/**
	 * Query menu bit flags, combined with |; for example QUERY_SAVE_TO_FILE | QUERY_RUN = 6 asks
	 * for save-to-file and run.
	 */
	public static final int QUERY_SAVE_AT_SERVER = 1;
	public static final int QUERY_SAVE_TO_FILE   = 2;
	public static final int QUERY_RUN            = 4;
	public static final int QUERY_CUSTOMIZE_RESULTS	= 8;
	public static final int QUERY_OPERATIONS = QUERY_SAVE_AT_SERVER | QUERY_SAVE_TO_FILE | QUERY_RUN | QUERY_CUSTOMIZE_RESULTS;

	/**
	 * Leaves out both save bits: 4 | 8 = 12.
	 */
	public static final int IMPORTED_DATA_OPERATIONS = QUERY_RUN | QUERY_CUSTOMIZE_RESULTS;

	/**
	 * Results menu bit flags, each tested on its own by makeResultsMenuOperations.
	 */
	public static final int RESULTS_DISPLAY_REPORT        = 1;
	public static final int RESULTS_DISPLAY_CHART         = 2;
	public static final int RESULTS_EXPORT                = 4;
	public static final int RESULTS_SAVE_DATA             = 8;
	public static final int RESULTS_FETCH_ALL             = 16;
	public static final int RESULTS_FULL_PREVIEW          = 32;
	public static final int RESULTS_PRINT                 = 32;

	/**
	 * 1 | 2 | 4 | 8 | 16 | 32 = 63.
	 */
	public static final int RESULTS_FOR_QUERY = RESULTS_DISPLAY_REPORT 
		| RESULTS_DISPLAY_CHART | RESULTS_EXPORT
		| RESULTS_SAVE_DATA | RESULTS_FETCH_ALL | RESULTS_FULL_PREVIEW;

	/**
	 * 16 | 32 = 48, the fetch and preview items only.
	 */
	public static final int RESULTS_FOR_OLAP_QUERY = RESULTS_FETCH_ALL | RESULTS_FULL_PREVIEW;

	/**
	 * Passing a typed zero-length array to toArray makes the returned array's runtime type
	 * ContextOperation[], so the cast succeeds.
	 */
	private static final ContextOperation [] EMPTY_ARRAY = new ContextOperation[0];

	/**
	 * Lays out three sections: save (server, file), run, and customize. Save at server needs both
	 * its bit and bCanSaveAtServer, and customize needs its bit and bCanCustomizeResults. iFirst
	 * marks where the current section began, so a separator is added only if that section added
	 * something. Example: menuitems 6 gives SaveAtFile, SEPARATOR, Run, SEPARATOR, and the final
	 * step drops the trailing separator.
	 */
	static ContextOperation[] makeQueryMenuOperations(
		int menuitems, 
		boolean bCanSaveAtServer, 
		boolean bCanCustomizeResults)
	{
		ArrayList	vMenu = new ArrayList();
		int			iFirst = 0;

		if ((menuitems & QUERY_SAVE_AT_SERVER)!=0 && bCanSaveAtServer)
			vMenu.add(m_ctxtSaveAtServer);

		if ((menuitems & QUERY_SAVE_TO_FILE)!=0)
			vMenu.add(m_ctxtSaveAtFile);
		// On this first check iFirst is 0, so the separator appears only if at least one save item
		// was added.
		if (vMenu.size()>iFirst)
		{
			vMenu.add(ContextOperation.SEPARATOR);
			iFirst = vMenu.size();
		}

		if ((menuitems & QUERY_RUN)!=0)
			vMenu.add(m_ctxtRun);
		if (vMenu.size()>iFirst)
		{
			vMenu.add(ContextOperation.SEPARATOR);
			iFirst= vMenu.size();
		}

		if ((menuitems & QUERY_CUSTOMIZE_RESULTS)!=0 && bCanCustomizeResults)
			vMenu.add(m_ctxtCustomizeResults);
		
		// A separator is left at the end when the last section added nothing, as with menuitems 6
		// above.
		if (vMenu.get(vMenu.size()-1) == ContextOperation.SEPARATOR)
			vMenu.remove(vMenu.size()-1);

		return (ContextOperation []) vMenu.toArray(EMPTY_ARRAY);
	}

	static ContextGroup makeQueryMenu(
		int menuitems, 
		boolean bCanSaveAtServer, 
		boolean bCanCustomizeResults)
	{
		return new ContextGroup(
			QUERY_MENU_CONTEXT_TITLE, makeQueryMenuOperations(menuitems, bCanSaveAtServer, bCanCustomizeResults));
	}

	/**
	 * Derives the capability flags from the session. Save at server is offered only when the
	 * connection reports its catalog as available. Customize is offered only when the grid engine
	 * mode is GRID_ENGINE_MODE_XML_XSLT.
	 */
	static ContextGroup makeQueryMenu(int menuitems, QMFSession session)
	{
		return makeQueryMenu(
			menuitems, 
			session.getQMFConnection().isCatalogAvailable(),
			session.getApplicationContext().getGridEngineMode() == QMFApplicationContext.GRID_ENGINE_MODE_XML_XSLT);
	}

	/**
	 * Lays out four sections: display (report, chart), data (export, save), fetch (fetch all and
	 * full preview, each also gated by its boolean), then print. Separators follow the same iFirst
	 * rule as the query menu. Example: menuitems 5 (report plus export) gives DisplayReport,
	 * SEPARATOR, Export, SEPARATOR, and the trailing separator is then removed.
	 */
	static ContextOperation[] makeResultsMenuOperations(
		int menuitems, 
		boolean bCanFetchAll, 
		boolean bCanFullPreview)
	{
		ArrayList	vMenu = new ArrayList();
		int			iFirst = 0;

		if ((menuitems & RESULTS_DISPLAY_REPORT)!=0)
			vMenu.add(ctxtDisplayReport);

		if ((menuitems & RESULTS_DISPLAY_CHART)!=0)
			vMenu.add(ctxtDisplayChart);

		if (vMenu.size()>iFirst)
		{
			vMenu.add(ContextOperation.SEPARATOR);
			iFirst = vMenu.size();
		}

		if ((menuitems & RESULTS_EXPORT)!=0)
			vMenu.add(ctxtExport);

		if ((menuitems & RESULTS_SAVE_DATA)!=0)
			vMenu.add(ctxtSaveData);

		if (vMenu.size()>iFirst)
		{
			vMenu.add(ContextOperation.SEPARATOR);
			iFirst = vMenu.size();
		}


		if ((menuitems & RESULTS_FETCH_ALL)!=0 && bCanFetchAll)
			vMenu.add(ctxtFetchAll);

		if ((menuitems & RESULTS_FULL_PREVIEW)!=0 && bCanFullPreview)
			vMenu.add(ctxtFullPreview);

		// With both booleans false, this section adds nothing and no second separator is added
		// here.
		if (vMenu.size()>iFirst)
		{
			vMenu.add(ContextOperation.SEPARATOR);
			iFirst= vMenu.size();
		}

		// Print comes last, after the separator that closes the fetch section.
		if ((menuitems & RESULTS_PRINT)!=0)
			vMenu.add(ctxtPrint);

		if (vMenu.get(vMenu.size()-1) == ContextOperation.SEPARATOR)
			vMenu.remove(vMenu.size()-1);
		
		return (ContextOperation[]) vMenu.toArray(EMPTY_ARRAY);
	}

	static ContextGroup makeResultsMenu(
		int menuitems,
		boolean bCanFetchAll,
		boolean bCanFullPreview)
	{
		return new ContextGroup(
			RESULTS_MENU_CONTEXT_TITLE, 
			makeResultsMenuOperations(menuitems, bCanFetchAll, bCanFullPreview));
	}
}
