package com.ibm.qmf.taglib.generators;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.asynch.AsynchronousGridGenerator;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.WebUserOptions;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

/**
 * The grid generator.
 * 
 * Contains a static method that prepares a Reporter to use in this generator.
 */
public final class GridGenerator extends AsynchronousGridGenerator implements PagedGenerator
{
	/** 
	 * collapsed/expanded templates strings for css, javascript, breaks
	 */
	private static final String	HEADER_SCRIPTS = "function bcollapse(id0, id1)\n"
		+ "{\n"
		+ "     if(window.parent && window.parent.changeGrid)\n"
		+ "     {\n"
		+ "         window.parent.changeGrid('bc', id0, id1, window);\n"
		+ "     }\n"
		+ "     return false;\n"
		+ "}\n"
		+ "function bexpand(id0, id1)\n"
		+ "{\n"
		+ "     if(window.parent && window.parent.changeGrid)\n"
		+ "     {\n"
		+ "         window.parent.changeGrid('be',id0, id1, window);\n"
		+ "     }\n"
		+ "     return false;\n"
		+ "}\n"
		+ "function acollapse(id0, id1)\n"
		+ "{\n"
		+ "     if(window.parent && window.parent.changeGrid)\n"
		+ "     {\n"
		+ "         window.parent.changeGrid('ac',id0, id1, window);\n"
		+ "     }\n"
		+ "     return false;\n"
		+ "}\n"
		+ "function aexpand(id0, id1)\n"
		+ "{\n"
		+ "     if(window.parent && window.parent.changeGrid)\n"
		+ "     {\n"
		+ "         window.parent.changeGrid('ae',id0, id1, window);\n"
		+ "     }\n"
		+ "     return false;\n"
		+ "}\n"
		+ "function colexpand(id0, id1)\n"
		+ "{\n"
		+ "     if(window.parent && window.parent.changeGrid)\n"
		+ "     {\n"
		+ "         window.parent.changeGrid('ce',id0, id1, window);\n"
		+ "     }\n"
		+ "     return false;\n"
		+ "}\n"
		+ "function rowexpand(id0, id1)\n"
		+ "{\n"
		+ "     if(window.parent && window.parent.changeGrid)\n"
		+ "     {\n"
		+ "         window.parent.changeGrid('re',id0, id1, window);\n"
		+ "     }\n"
		+ "     return false;\n"
		+ "}\n";

	/**
	 * Only these styles plus the scripts below are handed to the reporter as header templates 100
	 * and 101; the button markup in the prefixes relies on the BTNU and BRKNDE classes defined
	 * here.
	 */
	private static final String	HEADER_STYLES="".concat(".BRKNDE:link    {text-decoration:none; text-color:#006699; background-color:#006699; color:#FFFFFF; }\n").concat(
		".BRKNDE:visited {text-decoration:none; text-color:#006699; background-color:#006699; color:#FFFFFF; }\n").concat(
		"TABLE.BTNU {background-color:#006699; color:#FFFFFF; border-left-color:#0099CC; border-right-color:#003366; border-top-color:#0099CC; border-bottom-color:#003366; cursor:pointer; cursor:hand; border-style:solid; border-width:2px; overflow:hidden; word-wrap:normal; width:17px; height:17px; display:inline; }\n").concat(
		"TD.BTNU {background-color:#006699; color:#FFFFFF; text-decoration:none; padding:2px; margin:0px; border:0px; text-align:center; vertical-align:middle; display:inline; }\n").concat(
		"A.BTNU {font-family:Courier,monospace; font-size:11pt; font-weight:bold; color:#FFFFFF; text-decoration:none; padding:0px; margin:0px; border:0px; line-height:0}\n").concat(
		"A.BTNU:link {color:#FFFFFF; text-decoration:none; font-weight:bold; }\n").concat(
		"A.BTNU:visited {color:#FFFFFF; text-decoration:none; font-weight:bold; }\n").concat(					
		"");

	/**
	 * {0} and {1} are placeholders the reporter fills when it emits a break node; the onclick
	 * returns the script's false so the "javascript:void" link is not followed.
	 */
	private static final String	BREAK_COLLAPSED_PREFIX =
		"".concat("<table cellpadding=0 cellspacing=0 class=BTNU>").concat(
		  "<tr><td class=BTNU><a class=BTNU href=\"javascript:void\" onclick=\"return bexpand({0},{1})\">+</a></td></tr>").concat(				  
	      "</table>&nbsp;");
	/**
	 * Suffixes are empty but still registered, so each template index from 0 to 15 is always set.
	 */
	private static final String	BREAK_COLLAPSED_SUFFIX="";
	
	private static final String	BREAK_EXPANDED_PREFIX = 
		"".concat("<table cellpadding=0 cellspacing=0 class=BTNU>").concat(
		  "<tr><td class=BTNU><a class=BTNU href=\"javascript:void\" onclick=\"return bcollapse({0},{1})\">-</a></td></tr>").concat(
		  "</table>&nbsp;"); 
	private static final String	BREAK_EXPANDED_SUFFIX="";

	private static final String	ACROSS_COLLAPSED_PREFIX =
		"".concat("<table cellpadding=0 cellspacing=0 class=BTNU>").concat(		
		  "<tr><td class=BTNU><a class=BTNU href=\"javascript:void\" onclick=\"return aexpand({0},{1})\">+</a></td></tr>").concat(
		  "</table>&nbsp;");
	private static final String	ACROSS_COLLAPSED_SUFFIX="";
	
	private static final String	ACROSS_EXPANDED_PREFIX = 
		"".concat("<table cellpadding=0 cellspacing=0 class=BTNU>").concat(		
		  "<tr><td class=BTNU><a class=BTNU href=\"javascript:void\" onclick=\"return acollapse({0},{1})\">-</a></td></tr>").concat(
		  "</table>&nbsp;");
	private static final String	ACROSS_EXPANDED_SUFFIX="";

	/**
	 * Column and row buttons pass a literal true or false as the second argument instead of a
	 * second id, and that value reaches expandColumn or expandRow as the "expanded" string.
	 */
	private static final String	COL_COLLAPSED_PREFIX =
		"".concat("<table cellpadding=0 cellspacing=0 class=BTNU>").concat(		
           "<tr><td class=BTNU><a class=BTNU href=\"javascript:void\" onclick=\"return colexpand({0},true)\">+</a></td></tr>").concat(
           "</table>&nbsp;");           
	private static final String	COL_COLLAPSED_SUFFIX="";
	
	private static final String	COL_EXPANDED_PREFIX = 
		"".concat("<table cellpadding=0 cellspacing=0 class=BTNU>").concat(
           "<tr><td class=BTNU><a class=BTNU href=\"javascript:void\" onclick=\"return colexpand({0},false)\">-</a></td></tr>").concat(
           "</table>&nbsp;");
	private static final String	COL_EXPANDED_SUFFIX="";
	
	private static final String	ROW_COLLAPSED_PREFIX = 
		"".concat("<table cellpadding=0 cellspacing=0 class=BTNU>").concat(
          "<tr><td class=BTNU><a class=BTNU href=\"javascript:void\" onclick=\"return rowexpand({0},true)\">+</a></td></tr>").concat(
          "</table>&nbsp;"); 
	private static final String	ROW_COLLAPSED_SUFFIX="";
	
	private static final String	ROW_EXPANDED_PREFIX = 
		"".concat("<table cellpadding=0 cellspacing=0 class=BTNU>").concat( 
		  "<tr><td class=BTNU><a class=BTNU href=\"javascript:void\" onclick=\"return rowexpand({0},false)\">-</a></td></tr>").concat(
		  "</table>&nbsp;");
	private static final String	ROW_EXPANDED_SUFFIX="";

	/**
 	* If additional info about other pages requested.
 	**/
	private boolean 		m_bIndexRequested = false;

	/**
 	* If rendering finished.
 	**/
	private boolean			m_bFinished = false;

	/**
	* If grid paged.
	*/
	private boolean			m_bPaged;
	
	/*
	 * If grid is working.
	 */
	private boolean			m_bWorking = true;
	
	/**
	 * Consumed once: getOnFinish clears it after reading, so a second call returns null.
	 */
	private WebSessionContext.OpCode m_opFinish = null;
		
	
	/**
	* Constructs grid generator.
	* 
	* @param	qmfSession	QMF session.
	* @param	query		Query this generator works on.
	* @param	path		path for output files.
	* @param	pageSize	page size.
	*/
	public GridGenerator(QMFSession	qmfSession,
						 Query		query,
						 String		path,
						 int		pageSize)
	{
		super(qmfSession, query, path, pageSize);
		
		// Options are saved for a fresh generation but not in the reuse constructor, which wraps a
		// reporter whose options were already set.
		setSaveOptions(true);
		setResumable(true);

		//by default enable paging
		m_bPaged = true;
		
		// A fresh generator starts in type 0; onFinally and the reuse constructor switch it to
		// type 2 once pages exist.
		setGenerationType(0, 2);
	}
	
	/**
	* Constructs grid generator to use on already generated grid.
	* 
	* @param	query		Query this generator works on.
	* @param	reporter	Reporter with already generated report.
	*/
	public GridGenerator(Query query, Reporter reporter)
	{
		// just do initialization
		super(reporter.getQMFSession(), query, null, 0);

		setSaveOptions(false);
		setResumable(true);

		m_bPaged = true;
		
		setGenerationType(2, 2);
		
		// Reuse reporter
		m_reporter = reporter;
		// reuse reporter's bundle, with 'already generated' flag 
		m_bundle = reporter.getOutputBundle();

		// State 5 together with m_bWorking false marks the reused reporter as idle and already
		// generated, so no thread runs until resume().
		m_state = 5;
		
		// not working because reporter was already generated (resume() starts the thread)
		m_bWorking = false;
		
		// finished if the reporter has finished.
		m_bFinished = reporter.hasFinished();
	}
	
	/**
	* Prepares Reporter to use by this generator.
	* These parameters will become defaults for the report.
	* 
	* @param	reporter	Reporter to be set up.
	*/
	public static final void prepareGrid(Reporter reporter)
	{
		// The public entry always enables page splitting; only onAfterReporterCreation passes the
		// generator's own paging flag.
		prepareGrid(reporter, true);
	}
	
	private static final void prepareGrid(Reporter reporter, boolean iPaged)
	{
		// Set the options
		QMFOptions qmfOptions = reporter.getQMFSession().getOptions();
		qmfOptions.setSplitToPages(iPaged);
		// The vertical page size is cast from the session options to WebUserOptions, so this
		// assumes a web session; any other options type throws ClassCastException.
		qmfOptions.setPageStoring(0);
		qmfOptions.setVerticalPageSize(((WebUserOptions)qmfOptions).getPreviewRowLimit());
		// Title, date/time and page number are switched off so the grid pages carry data only.
		qmfOptions.setTitle(null);
		qmfOptions.setIncludeDateTime(false);
		qmfOptions.setIncludePageNumber(false);
		
		reporter.setInteractiveMode(true);
		
		// Set output templates
		reporter.setConsumerTemplate(0, BREAK_COLLAPSED_PREFIX);
		// Template indexes go in pairs, prefix then suffix: 0 to 3 break, 4 to 7 across, 8 to 11
		// column, 12 to 15 row, each collapsed then expanded; 100 and 101 are the page header
		// scripts and styles.
		reporter.setConsumerTemplate(1, BREAK_COLLAPSED_SUFFIX);
		reporter.setConsumerTemplate(2, BREAK_EXPANDED_PREFIX);
		reporter.setConsumerTemplate(3, BREAK_EXPANDED_SUFFIX);
		reporter.setConsumerTemplate(4, ACROSS_COLLAPSED_PREFIX);
		reporter.setConsumerTemplate(5, ACROSS_COLLAPSED_SUFFIX);
		reporter.setConsumerTemplate(6, ACROSS_EXPANDED_PREFIX);
		reporter.setConsumerTemplate(7, ACROSS_EXPANDED_SUFFIX);
		reporter.setConsumerTemplate(8, COL_COLLAPSED_PREFIX);
		reporter.setConsumerTemplate(9, COL_COLLAPSED_SUFFIX);
		reporter.setConsumerTemplate(10, COL_EXPANDED_PREFIX);
		reporter.setConsumerTemplate(11, COL_EXPANDED_SUFFIX);
		reporter.setConsumerTemplate(12, ROW_COLLAPSED_PREFIX);
		reporter.setConsumerTemplate(13, ROW_COLLAPSED_SUFFIX); 
		reporter.setConsumerTemplate(14, ROW_EXPANDED_PREFIX);
		reporter.setConsumerTemplate(15, ROW_EXPANDED_SUFFIX);
		reporter.setConsumerTemplate(100, HEADER_SCRIPTS);
		reporter.setConsumerTemplate(101,	HEADER_STYLES);
	}
	
	protected void onAfterReporterCreation() throws SQLException, QMFException, IOException
	{
		// The super call runs first so m_reporter exists before the grid templates and options are
		// applied to it.
		super.onAfterReporterCreation();
		
		prepareGrid(m_reporter, m_bPaged);
	}
 
	/**
	* Get the report bundle this generator is working with.
	* 
	* @return report bundle object.
	*/
	public ReportFilesBundle getReportBundle()
	{
		return (ReportFilesBundle)m_bundle;
	}
	
	/**
	 * Get the rows count in the current generation 
	 */
	public int getCountGeneratedPagesRows()
	{
		// The bundle is null until a reporter bundle is set, so both counts report 0 and callers
		// treat that as nothing generated.
		if(getReportBundle()!=null)
		{
			return getReportBundle().getVerticalPagesCount();
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Get the columns count in the current generation 
	 */
	public int getCountGeneratedPagesCols()
	{
		if(getReportBundle()!=null)
		{
			return getReportBundle().getHorizontalPagesCount();
		}
		else
		{
			return 0;
		}
	}
	
	/**
	* For jsp.
	*/
	public synchronized boolean	isAnyPaged()
	{
		// Until generation finishes, or while nothing is generated, the grid counts as paged, so
		// the JSP shows paging controls before the real count is known.
		return m_bPaged && (isRowPaged() || isColPaged());
	}
	
	/**
	* Is grid paged vertically?
	* 
	* @return true iff grid paged vertically
	*/
	public synchronized boolean	isRowPaged()
	{
		// By default consider that report is paged if it is not finished 
		// (then the page count will be seen at the bottom of JSP)
		return m_bPaged && (!m_bFinished 
							|| getCountGeneratedPagesRows() > 1);
	}

	
	/**
	* Is grid paged horizontally?
	* 
	* @return true iff grid paged horizontally
	*/
	public synchronized boolean	isColPaged()
	{
		// By default consider that report is paged if nothing is generated yet
		return m_bPaged
				&& ( getCountGeneratedPagesRows() == 0 
					 || getCountGeneratedPagesCols() > 1);
	}

	
	/**
	* Is requested page ready?
	* 
	* @return true if page is ready
	*/
	public final synchronized boolean isRequestedPageReady()
	{
		// Ready when the generator is idle and either generation finished
		// or enough vertical pages were generated for the requested one.
		return !m_bWorking
				&& (m_bFinished
					|| getCountGeneratedPagesRows() >= getRequestedPageRow());
	}


	/**
	* Get requested file in the current bundle.
	* 
	* @param iPageRow row page to get
	* @param iPageCol col page to get
	*/	
	public final synchronized File getPage(int iPageRow, int iPageCol)
	{	
		// Unpaged grids never return page files; display goes through the full generation path
		// instead.
		if(!m_bPaged)
		{
			return null;
		}
		
		int iGenPageRows = getCountGeneratedPagesRows();
		int iGenPageCols = getCountGeneratedPagesCols();
		
		if(iGenPageRows==0)
		{
			return null;			
		}

		// Set column
		if (iPageCol < 0 || iPageCol > iGenPageCols)
		{
			iPageCol = iGenPageCols;
		}

		// If requested vertical page within the range, return it
		if(iPageRow >= 0 && iPageRow <= iGenPageRows)
		{
			return getReportBundle().getExistingPageFile(iPageRow, iPageCol);
		}

		// Otherwise, if finished, return the last page
		if(m_bFinished)
		{
			return getReportBundle().getExistingPageFile(iGenPageRows, iPageCol);
		}

		// Not finished and requested page isn't ready
		return null;
	}
	
	/**
	* Get requested file in the current bundle.
	*/
	public synchronized File getRequestedPage()
	{	
		return getPage(getRequestedPageRow(), getRequestedPageCol());	
	}

	/**
	* Requests page from higher level.
	* 
	* If iPageRow is greater than current generated page count 
	* (and generation isn't finished), then generator assumes that some more
	* generation should be made.
	*
	* Remember, first page = 1; 
	* 
	* @param iPageRow vertical page number
	* @param iPageCol horizontal page number
	*/	
	public synchronized boolean requestPage(int iPageRow, int iPageCol)
	{
		int iGenPagesRows = getCountGeneratedPagesRows();
		int iGenPagesCols = getCountGeneratedPagesCols();
			
		m_bIndexRequested = false;

		// correct vertical page number
		if (iPageRow == 0)
		{
			// 0 means first page
			iPageRow = 1;
		}
		else if (iPageRow < 0)
		{
			// if value < 0, means the last page
			if( m_bFinished )
			{
				iPageRow = iGenPagesRows;
			}
			else
			{
				// we don't know next page number
				iPageRow = Integer.MAX_VALUE;
			}
		}

		// correct horizontal page number
		if( iPageCol == 0 )
		{
			// 0 means first page
			iPageCol = 1;
		} 
		else if( iPageCol < 0 )
		{
			iPageCol = Integer.MAX_VALUE;
		}

		// The column clamp applies only when some columns already exist; with 0 generated the
		// MAX_VALUE request is kept.
		if(iGenPagesCols>0 && iPageCol>iGenPagesCols)
		{
			iPageCol = iGenPagesCols;
		}

		// The reporter stores the requested page, so isRequestedPageReady and the generator thread
		// both read it from there.
		m_reporter.setCurPageV(iPageRow);
		m_reporter.setCurPageH(iPageCol);
		
		if(isRequestedPageReady())
		{
			// If bundle is finished and new page number is greater than number of last page,
			// return number of the last page.
			if(iPageRow >iGenPagesRows)
			{
				m_reporter.setCurPageV(iGenPagesRows);
			}

			return true;
		}
			
		// Signal generator to proceed
		resume();
		
		// Not ready
		return false;
	}

	/**
	* Get current vertical page number.
	* 
	* @return number of requested vertical page (or Integer.MAXVALUE if requested page is the last one)
	*/	
	public synchronized int getRequestedPageRow()
	{
		return m_reporter.getCurPageV();
	}


	/**
	* Get current horizontal page number.
	* 
	* @return number of requested horizontal page (or Integer.MAXVALUE if requested page is the last one)
	*/
	public synchronized int getRequestedPageCol()
	{
		return m_reporter.getCurPageH();
	}

	/**
	* Schedule index request.
	*/
	public synchronized void requestIndex()
	{
		m_bIndexRequested = true;
	}


	/**
	* Is index requested.
	*/
	public synchronized boolean isIndexRequested()
	{
	  return m_bIndexRequested;
	}

	/**
	*  Expand/Collapse group request.
	*/
	public synchronized boolean collapseBreak(int col, String collapsed)
	throws
		QMFDbioException, 
		QMFException,
		PartialReportGeneratedNotification, 
		IOException, 
		SQLException
	{
		return m_reporter.changeBreakState(col, collapsed);
	}


	/**
	*  Expand/Collapse group request.
	*/
	public synchronized boolean collapseAcross(int row, String collapsed)
	throws
		QMFDbioException, 
		QMFException,
		PartialReportGeneratedNotification, 
		IOException, 
		SQLException
	{
		return m_reporter.changeAcrossState(row, collapsed);
	}


	/**
	*  Expand column request.
	*/
	public synchronized boolean expandColumn(int col, String expanded)
	throws
		QMFDbioException, 
		QMFException,
		PartialReportGeneratedNotification, 
		IOException, 
		SQLException
	{
		// A missing or unparsable flag counts as not expanded, so the column is collapsed.
		return m_reporter.setBreakColumnCollapsedState(col, !(StringUtils.parseBoolean(expanded, false)));
	}


	/**
	*  Expand row request.
	*/
	public synchronized boolean expandRow(int row, String expanded)
	throws
		QMFDbioException, 
		QMFException,
		PartialReportGeneratedNotification, 
		IOException, 
		SQLException
	{
		return m_reporter.setAcrossColumnCollapsedState(row, !(StringUtils.parseBoolean(expanded, false)));
	}


	/**
	* Run generation. Waits at most a few seconds for the requested page.
	*/
	public synchronized void resume()
	{
		m_bWorking = true;
		// Cleared before start() so join waits for the new run; generateAll checks m_bFinished
		// before calling this.
		m_bFinished = false;
		start();
		// Returns after at most 5000 ms, whether or not the page is ready; callers then poll
		// isRequestedPageReady.
		join(5000); // wait a little bit then return
	}


	/**
	* When the synchronized method is waiting for other thread all other 
	*  synchronized methods enter the monitor. That would block all 
	*  parallel requests to UI until generation is finished. It is 
	*  better allow low-level methods to access state of generator 
	*  before join will be over and generator finish.
	* @param timeout maximum time to wait
	*/
	public synchronized void join(long timeout) 
	{
		long l1=System.currentTimeMillis();				
		// No wait if the page is already available; otherwise wait() releases the lock so
		// onFinally can run and notify.
		if( !m_bFinished && !isRequestedPageReady() )
		{  
			try {
				long ltimeOut = timeout;
				// synchronized wait requires to release monitor 
				//    to give generator access to the shared fields
				this.wait(ltimeOut); 
			}	catch (InterruptedException ex) {}
			float f1 = (System.currentTimeMillis() - l1) / 1000f; 
			DebugTracer.errPrintln("[Profiler]Join time (waiting for finish) is:"+f1+" seconds");
		} // else wasn't waiting at all
	}	

	/**
	* Returns if generation finished.
	* 
	* @return	true	iff generation finished.
	*/
	public synchronized boolean isFinished()
	{
		return m_bFinished;
	}
	

	  /**
	   *  a finalize wrapper.
	   * @param ok boolean flag that triggers different subclass behavior
	   */
	  protected synchronized void onFinally(boolean ok) {
		  
		  if(ok)
		  {
			// Change state to PagedReport;
			setGenerationType(2, 2);
	
			// With ok false m_bFinished is left as it was, but m_bWorking is still cleared and
			// waiters are still woken.
			m_bFinished = m_updated>=0 || m_reporter.hasFinished() ;
		  }
	
		  m_bWorking = false;
	
		  DebugTracer.outPrintln("Notifying waiting threads."); 
		  super.onFinally(ok);
		  // wake the threads waiting in join()
		  this.notifyAll();
	  }
	

	/**
	* This method is used to force full generation.
	* @return true if already finished
	*
	*/
	public boolean generateAll()
	{
		// check before resume() resets m_bFinished
		if( m_bFinished ) // generator finished its working
		{
			return true;
		}

		// Set type of generation - fully
		setGenerationType(4, 2);
		resume();
		return false; 
	}

    /**
     * Generate page with all data in it.
     */
    public void displayFull()
    {
    	// This changes the shared session options, so paging stays off for later reports in the
    	// session until it is set again.
    	m_reporter.getQMFSession().getOptions().setSplitToPages(false);

        setGenerationType(3, 2);
		    // Also update current grid
        resume();
    }
	
	/**
	 * Get the operation to be performed on the generator thread finish.
	 */
	public synchronized WebSessionContext.OpCode getOnFinish()
	{
		WebSessionContext.OpCode op = m_opFinish;
		m_opFinish=null;
		return op;
	}
	
	public void setOnFinish(WebSessionContext.OpCode op)
	{
		m_opFinish=op;
	}

    protected void cancelQuery()
    {
    	// Cancellation errors are swallowed so a failed cancel cannot break the shutdown path.
    	try
    	{
			m_query.cancelCurrentQuery();
    	}
    	catch(Exception e)
    	{
			// ignored
    	}
    }
}
