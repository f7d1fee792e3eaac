/*
 * Tag for the chart view page, rendered through the ChartViewChartUI JSP. Before display it turns
 * the view document's source and progress into a $state request attribute and, when a chart
 * exists, passes the saved chart state along. On save it stores the posted chart state back in the
 * document, and on the open button it points the session at the chart's primary file to show
 * maximized.
 */
package com.ibm.qmf.taglib.chart;

import com.ibm.qmf.qmflib.asynch.AsynchronousGenerator;
import com.ibm.qmf.qmflib.asynch.AsynchronousInfo;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

// Referenced classes of package com.ibm.qmf.taglib.chart:
//            ChartDocument, ChartViewChartDocument

public class ChartViewChartTag extends BaseTag
	implements UI, NameSpace, PersistientFormProcessor
{

	protected void doClean()
	{
		super.doClean();
		setName("viewchart");
	}

	public ChartViewChartTag()
	{
		setName("viewchart");
	}

	public String getJspName()
	{
		return "ChartViewChartUI";
	}

	/**
	 * Procedure results give fromproc. Otherwise the cached progress, or the generator's progress
	 * when none is cached, gives results if completed, running if executing, and error for
	 * anything else or for no progress at all. Only fromproc and results set $has.chartstate to
	 * true and pass $chartstate.
	 */
	public int doStartTagDisplay() throws ServletException, IOException
	{
		ChartViewChartDocument chartviewchartdocument = (ChartViewChartDocument)getActiveDocument(ChartViewChartDocument.class);
		ChartDocument chartdocument = (ChartDocument)getActiveDocument(ChartDocument.class);
		if (chartviewchartdocument.isResultsFromProc())
		{
			setRequestAttribute("$state", "fromproc");
			setRequestAttribute("$chartstate", chartviewchartdocument.getChartState());
			setRequestAttribute("$has.chartstate", true);
		} else
		{
			AsynchronousInfo asynchronousinfo = chartviewchartdocument.getState();
			if (asynchronousinfo == null)
			{
				AsynchronousGenerator asynchronousgenerator = chartviewchartdocument.getGenerator();
				if (asynchronousgenerator != null)
					asynchronousinfo = asynchronousgenerator.getProgress();
			}
			if (asynchronousinfo != null)
			{
				if (asynchronousinfo.isCompleted())
				{
					setRequestAttribute("$state", "results");
					setRequestAttribute("$chartstate", chartviewchartdocument.getChartState());
					setRequestAttribute("$has.chartstate", true);
				} else
				if (asynchronousinfo.isExecuting())
				{
					setRequestAttribute("$state", "running");
					setRequestAttribute("$has.chartstate", false);
				} else
				{
					setRequestAttribute("$state", "error");
					setRequestAttribute("$has.chartstate", false);
				}
			} else
			{
				setRequestAttribute("$state", "error");
				setRequestAttribute("$has.chartstate", false);
			}
		}
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * Only $state is removed; $chartstate and $has.chartstate stay as request attributes.
	 */
	public void doAfterJspIncluded()
	{
		removeRequestAttribute("$state");
	}

	/**
	 * Completes the round trip of $chartstate: the value given to the page by doStartTagDisplay is
	 * posted back and stored, or an empty string when it is absent.
	 */
	public void doFormSave() throws ServletException, IOException
	{
		ChartViewChartDocument chartviewchartdocument = (ChartViewChartDocument)getActiveDocument(ChartViewChartDocument.class);
		String s = findAttribute("$chartstate", "");
		chartviewchartdocument.setChartState(s);
	}

	/**
	 * On $open the session attribute is cleared, then the bundle is taken from the procedure
	 * results or else from the generator's output, which needs a generator to have been set. Its
	 * primary file is resolved to an absolute URL for the session to maximize.
	 */
	public void doFormProcess() throws ServletException, IOException
	{
		ChartViewChartDocument chartviewchartdocument = (ChartViewChartDocument)getActiveDocument(ChartViewChartDocument.class);
		if (isButtonPressed("$open"))
		{
			removeSessionAttribute("$open");
			FilesBundle filesbundle;
			if (chartviewchartdocument.isResultsFromProc())
				filesbundle = chartviewchartdocument.getResultsFromProc();
			else
				filesbundle = chartviewchartdocument.getChartGenerator().getOutputBundle();
			String s = filesbundle.getAbsoluteURL(filesbundle.getPrimaryFile());
			getWebSessionContext().setUrlToMaximize(s);
		}
	}

	private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Acme 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Example Vendor 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Acme.";
	private static final String DEFAULT_NAME = "viewchart";
	private static final String STATE_ATTR = "$state";
	private static final String STATE_RUNNING = "running";
	private static final String STATE_RESULTS = "results";
	private static final String STATE_ERROR = "error";
	private static final String STATE_FROMPROC = "fromproc";
	private static final String CHART_STATE_ATTR = "$chartstate";
	private static final String HAS_CHART_STATE_ATTR = "$has.chartstate";

}
