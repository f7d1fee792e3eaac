/*
 * JSP tag that tells the results page which of four states to show: noquery, running, results or
 * error. It reads the active VReportDocument and its results document, preferring the stored
 * asynchronous state and otherwise the generator's progress. In the results state it publishes a
 * URL for the maximized report, whether an index was requested, and the paging values. The paging
 * values go through VReportTag.setPageParameters, so this tag must run inside a registered
 * VReportTag.
 */
package com.ibm.qmf.taglib.report;

import com.ibm.qmf.qmflib.asynch.AsynchronousGenerator;
import com.ibm.qmf.qmflib.asynch.AsynchronousInfo;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.generators.VReportGenerator;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;

/**
 * This class is a JSP tag that shows visual report results
 */
public final class VReportViewResultsTag extends BaseTag implements UI, FormProcessor
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n" +
	"(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"+
    "(c) Copyright Nimbus Labs Co. 1999 - 2004  All Rights Reserved. \n"+
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";


	private static final String DEFAULT_NAME = "viewvreport";
	private static final String STATE_ATTR = "$state";
	private static final String STATE_NOQUERY = "noquery";
	private static final String STATE_RUNNING = "running";
	private static final String STATE_RESULTS = "results";
	private static final String STATE_ERROR = "error";
	
	private static final String PAGE_INDEX_ATTR = "$pindex";
	private static final String FROM_PROC_ATTR  = "$fromproc";
	private static final String MAXIMIZE_REPORT_URL  = "$maximizeurl";

	public VReportViewResultsTag()
	{
		setName(DEFAULT_NAME);
	}

	/**
	* Resets the tag name to its default
	*
	*/
	protected void doClean() 
	{
		super.doClean();
		setName(DEFAULT_NAME);
	}
	
	/**
	* Gets's called once, at the beginning of tag processing.
	* Should return EVAL_BODY_INCLUDE
	*/
	public int doStartTagDisplay() throws ServletException,IOException
	{
		VReportDocument   vreport  = (VReportDocument)getActiveDocument(VReportDocument.class);
		VReportViewResultsDocument vrepres = vreport.getVReportResultsDocument();
		// A report with no query, or one that has not been run, shows the no-query state.
		if ((vreport.getQueryDocument()==null)||(!vreport.isRun()))
			setRequestAttribute(STATE_ATTR,STATE_NOQUERY);
		else
		{
			AsynchronousInfo info = vrepres.getState();
			boolean isPageReady = vrepres.isPageReady();
            
			// When the results document holds no state, the generator's current progress is used
			// instead.
			if (info==null)
				info = vrepres.getGenerator().getProgress();
				
			if (isPageReady)
			{
				setRequestAttribute(STATE_ATTR,STATE_RESULTS);
                VReportGenerator gen  = vrepres.getVReportGenerator();
                boolean indexReq = gen.isIndexRequested();
				FilesBundle bundle = ((AsynchronousGenerator) gen).getOutputBundle(); 
				if (bundle==null)
				{
					// A missing output bundle overrides the results state just set, so the page
					// falls back to the no-query view.
					setRequestAttribute(STATE_ATTR,STATE_NOQUERY);
				}
				else
				{
					//skip if index requested
					if (!indexReq)
					{
						File page = null;
						// Paged output uses the requested page; otherwise the primary file is
						// used, or page (1,1) when there is none and both page counts are
						// positive, e.g. 2 rows by 3 columns.
						if (gen.isAnyPaged())
							page = gen.getRequestedPage();
						else
						{
							//for non-paged result get primary file (if not null)
							page = bundle.getPrimaryFile();
							//if it is null and report row/column counts are > 0, take the first page
							if ((page==null)&&(gen.getCountGeneratedPagesRows()>0)&&(gen.getCountGeneratedPagesCols()>0))
								page = gen.getPage(1,1);
						}
						// The maximize URL is set only when a page file was found.
						if (page!=null)
							setRequestAttribute(MAXIMIZE_REPORT_URL,bundle.getAbsoluteURL(page));
					}
					boolean isRowPaged = gen.isRowPaged();
					boolean isColPaged = gen.isColPaged();
					int rowNo = gen.getRequestedPageRow();
					int colNo = gen.getRequestedPageCol();
					
					setRequestAttribute(PAGE_INDEX_ATTR,indexReq);
					// Row paging maps to the vertical split and column paging to the horizontal
					// one, with the requested row and column as their page numbers.
					VReportTag.setPageParameters(
									this,
									isRowPaged,
									isColPaged,
		   							rowNo,
									colNo);
				}								  				   
				
			}
			else 
			{
				// A page that is not ready is either still executing, shown as running, or has
				// stopped, shown as error.
				if (info.isExecuting())
					setRequestAttribute(STATE_ATTR,STATE_RUNNING);
				else
					setRequestAttribute(STATE_ATTR,STATE_ERROR);
			}
		} 						 	
		return EVAL_BODY_INCLUDE;
	}
	

	/**
	* UI interface
	*/
	public String getJspName()
	{
		return "VReportViewResultsUI";
	}

	/**
	 * Nothing registered in doStartTagDisplay, so nothing needs removing after the page is
	 * included.
	 */
	public void doAfterJspIncluded()
	{
	}

	public void doFormProcess() throws ServletException,IOException
	{
	}

}
