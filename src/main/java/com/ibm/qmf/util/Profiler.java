/*
 * Names the checkpoints of one request and lays out a timing report over them. The checkpoints run
 * from servlet entry through form processing, the query run and page drawing to data sending.
 * printStatistics writes a header and then each free-text line held in m_info. It then makes one
 * printlnTime call for each labelled interval, passing the interval's start key and end key,
 * grouped as processing phase, drawing phase and totals. The whole report is built in memory and
 * printed to standard output at once.
 */
package com.ibm.qmf.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

public class Profiler
{
	private static final String LICENSE_NOTICE = 
	  "Licensed Materials - Property of ExampleCo\n" +
	  "5625-DB2\n" +
	  "5724-E86\n" +
	  "(c) Copyright ExampleCo 1999, 2004  All Rights Reserved.\n" +
	  "(c) Copyright Sample Vendor 1999 - 2004  All Rights Reserved. \n" +
	  "US Government Users Restricted Rights - Use, duplication or \n" + 
	  "disclosure restricted by GSA ADP Schedule Contract with ExampleCo.";
	
	private final Hashtable m_hsTimes;
	
	/**
	 * Free-text lines that printStatistics prints in list order, right after the header and before
	 * any interval.
	 */
	private final Collection m_info;
	
	/**
	 * Checkpoint keys, each equal to its own name; printStatistics pairs them as the start and end
	 * of an interval.
	 */
	public static final String NLSSERVLET_BEGIN = "NLSSERVLET_BEGIN";
	public static final String NLSSERVLET_BEFORE_FORWARD = "NLSSERVLET_BEFORE_FORWARD";	
	public static final String PROCESSOR_BEGIN = "PROCESSOR_BEGIN";
	public static final String PROCESSOR_BEFORE_FORMPROCESS = "PROCESSOR_BEFORE_FORMPROCESS";
	public static final String PROCESSOR_END = "PROCESSOR_END";
	public static final String OP_RUN_QUERY_BEGIN = "OP_RUN_QUERY_BEGIN";
	public static final String OP_RUN_QUERY_END = "OP_RUN_QUERY_END";
	public static final String RUN_QUERY_BEGIN = "RUN_QUERY_BEGIN";
	public static final String RUN_QUERY_END = "RUN_QUERY_END";
	public static final String REPORT_GENERATED = "REPORT_GENERATED";
	public static final String PAGE_START = "PAGE_START";
	public static final String PAGE_END = "PAGE_END";
	public static final String DOCUMENT_CONTEXT_BEGIN_0 = "DOCUMENT_CONTEXT_BEGIN_0";
	public static final String DOCUMENT_CONTEXT_END_0 = "DOCUMENT_CONTEXT_END_0";
	public static final String ACTIVE_DOCUMENT_BEGIN_0 = "ACTIVE_DOCUMENT_BEGIN_0";
	public static final String ACTIVE_DOCUMENT_END_0 = "ACTIVE_DOCUMENT_END_0";
	public static final String ACTIVE_DOCUMENT_BEGIN_1 = "ACTIVE_DOCUMENT_BEGIN_1";
	public static final String ACTIVE_DOCUMENT_END_1 = "ACTIVE_DOCUMENT_END_1";
	/**
	 * Prefix form of the per-level keys: appending the level as text gives the fixed keys above,
	 * e.g. ACTIVE_DOCUMENT_BEGIN_LEVEL + "0" equals ACTIVE_DOCUMENT_BEGIN_0.
	 */
	public static final String ACTIVE_DOCUMENT_BEGIN_LEVEL = "ACTIVE_DOCUMENT_BEGIN_";
	public static final String ACTIVE_DOCUMENT_END_LEVEL = "ACTIVE_DOCUMENT_END_";
	public static final String OPERATIONS_BEGIN_MENU = "OPERATIONS_BEGIN_MENU";
	public static final String OPERATIONS_END_MENU = "OPERATIONS_END_MENU";
	public static final String OPERATIONS_BEGIN_LIST = "OPERATIONS_BEGIN_LIST";
	public static final String OPERATIONS_END_LIST = "OPERATIONS_END_LIST";
	public static final String QUERY_DISPLAY_BEGIN = "QUERY_DISPLAY_BEGIN";
	public static final String QUERY_DISPLAY_END = "QUERY_DISPLAY_END";
	public static final String QUERY_VIEW_RES_BEGIN = "QUERY_VIEW_RES_BEGIN"; 
	public static final String QUERY_VIEW_RES_END = "QUERY_VIEW_RES_END";
	
	public static final String SENDOUT_BEGIN = "SENDOUT_BEGIN";
	public static final String SENDOUT_END = "SENDOUT_END";
	
	private static Profiler PROFILER = null;

	/**
	 * Private, so an instance can be made only inside this class.
	 */
	private Profiler()
	{
		m_hsTimes = new Hashtable();
		m_info = new ArrayList(5);
	}
	
	// Profiling is switched off: no instance is created and the hooks below do nothing.
	public static void create()
	{
	}
	
	public static void measure(String szBlockKey)
	{
	}
	
	public static void addIndo(String szInfo)
	{
	}
	
	public static void reset()
	{
	}
	
	public static void statistics()
	{
	}
	
	private void printStatistics()
	{
		// 512 is only the starting capacity; the buffer grows if the report is longer.
		StringWriter strWriter = new StringWriter(512);
		PrintWriter pw = new PrintWriter(strWriter);		
		
		pw.println("-----------------------------------------");
		pw.println("Profiler.");
		
		for (Iterator it = m_info.iterator(); it.hasNext();)
		{
			pw.println(it.next());
		}
					
		pw.println("Processing phase");				
		printlnTime(pw, "1.  NLSServlet, param parsing", NLSSERVLET_BEGIN, NLSSERVLET_BEFORE_FORWARD);
		// Starts at the key that ends step 1, so steps 1, 2, 2a and 3 follow on without gaps up to
		// PROCESSOR_END.
		printlnTime(pw, "2.  Server-side forward", NLSSERVLET_BEFORE_FORWARD, PROCESSOR_BEGIN);		
		printlnTime(pw, "2a. Persistency", PROCESSOR_BEGIN, PROCESSOR_BEFORE_FORMPROCESS);		
		printlnTime(pw, "3.  FormProcess", PROCESSOR_BEFORE_FORMPROCESS, PROCESSOR_END);
		printlnTime(pw, "4.  Operations.runQuery", OP_RUN_QUERY_BEGIN, OP_RUN_QUERY_END);
		printlnTime(pw, "5.  Query.run", RUN_QUERY_BEGIN, RUN_QUERY_END);
		// Starts where Query.run ends, so the time spent in the query itself is not counted as
		// reporter time.
		printlnTime(pw, "6.  Reporter work", RUN_QUERY_END, REPORT_GENERATED);
		
		pw.println();
		pw.println ("Drawing phase");

		printlnTime(pw, "7.  QMFWebSphereMain.jsp", PAGE_START, PAGE_END);
		printlnTime(pw, "8.  document_context, level 0", DOCUMENT_CONTEXT_BEGIN_0, DOCUMENT_CONTEXT_END_0);
		printlnTime(pw, "9.  active_document, level 0", ACTIVE_DOCUMENT_BEGIN_0, ACTIVE_DOCUMENT_END_0);		
		printlnTime(pw, "10. Operations, list", OPERATIONS_BEGIN_LIST, OPERATIONS_END_LIST);		
		printlnTime(pw, "11. Operations, menu", OPERATIONS_BEGIN_MENU, OPERATIONS_END_MENU);		
		printlnTime(pw, "12. QueryTag", QUERY_DISPLAY_BEGIN, QUERY_DISPLAY_END);
		printlnTime(pw, "13. active_document, level 1", ACTIVE_DOCUMENT_BEGIN_1, ACTIVE_DOCUMENT_END_1);		
		printlnTime(pw, "14. QueryViewResultsTag", QUERY_VIEW_RES_BEGIN, QUERY_VIEW_RES_END);
		
		pw.println("====TOTALS====");
		
		// Same end points as steps 1 to 3 combined: NLSSERVLET_BEGIN to PROCESSOR_END.
		printlnTime(pw, "T1. Processing phase", NLSSERVLET_BEGIN, PROCESSOR_END);
		// Uses the same keys as step 7, so it repeats that figure.
		printlnTime(pw, "T2. Drawing phase", PAGE_START, PAGE_END);				
		printlnTime(pw, "T3. Data sending", SENDOUT_BEGIN, SENDOUT_END);		
		printlnTime(pw, "GT. Grand Total time", NLSSERVLET_BEGIN, SENDOUT_END);

		pw.println("-----------------------------------------");				
		// Closing flushes the PrintWriter, so toString below sees every line.
		pw.close();
		
		System.out.println(strWriter.toString());
	}
	
	private void printlnTime(PrintWriter pw, String label, String keyFrom, String keyTo)
	{
	}
}
