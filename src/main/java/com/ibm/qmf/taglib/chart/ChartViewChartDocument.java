/*
 * Holds the viewing state of one chart inside its ChartDocument, which is either a FilesBundle of
 * procedure results or a chart generator running asynchronously. initState polls the generator on
 * each call, marks the parent finished on completion, and on error reports it to the session and
 * closes the chart. The tags read the generator, progress and saved chart state from here and
 * write the chart state back.
 */
package com.ibm.qmf.taglib.chart;

import com.ibm.qmf.qmflib.ObjectWithQMFSession;
import com.ibm.qmf.qmflib.asynch.AsynchronousGenerator;
import com.ibm.qmf.qmflib.asynch.AsynchronousInfo;
import com.ibm.qmf.qmflib.asynch.AsynchronousQueryBasedGenerator;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.generators.ChartGenerator;
import com.ibm.qmf.taglib.generators.DocumentWithGenerator;

// Referenced classes of package com.ibm.qmf.taglib.chart:
//            ChartDocument

public final class ChartViewChartDocument
	implements DocumentWithGenerator
{

	protected ChartViewChartDocument(ChartDocument chartdocument, FilesBundle filesbundle)
	{
		m_state = null;
		m_bundleProc = null;
		m_strChartState = "";
		m_base = chartdocument;
		m_bundleProc = filesbundle;
	}

	public String getType()
	{
		return "viewchart";
	}

	public String getDisplayName()
	{
		return "&IDS_ChartViewChartDocument_Title";
	}

	public String getShortName()
	{
		return "&IDS_QMFFromViewReportDocument_Title_Short";
	}

	public boolean isModal()
	{
		return false;
	}

	public String getIcon()
	{
		return "chart";
	}

	public final String getHelp(WebSessionContext.Info info)
	{
		return "tachrt";
	}

	public boolean isEnabled()
	{
		return true;
	}

	/**
	 * Returns true only when an error closed the chart; bundle-based charts and charts with no
	 * generator return false. m_state is cleared first so every call polls fresh progress, and the
	 * generator must be an AsynchronousQueryBasedGenerator.
	 */
	public boolean initState()
	{
		if (isResultsFromProc())
			return false;
		boolean flag = false;
		m_state = null;
		if (m_generator != null)
		{
			if (m_state == null)
				m_state = ((AsynchronousQueryBasedGenerator)m_generator).getProgress();
			if (m_state.isCompleted())
				m_base.setFinished(true);
			else if (m_state.isError())
			{
				// The error path reaches the session context through the parent's chart source, so
				// it relies on that source being present; the generator is cleared before the
				// chart is closed.
				ChartSource chartsource = m_base.getChartSource();
				ObjectWithQMFSession objectwithqmfsession = ((ObjectWithQMFSession)chartsource.getQMFObject());
				WebSessionContext websessioncontext = (WebSessionContext)objectwithqmfsession.getSession().getSessionContext();
				websessioncontext.addException(m_state.getError());
				setGenerator(null);
				websessioncontext.getOperations().closeChart(m_base);
				flag = true;
			}
		}
		return flag;
	}

	public ContextGroup[] getContextGroups()
	{
		return null;
	}

	public ChartGenerator getChartGenerator()
	{
		return m_generator;
	}

	public AsynchronousGenerator getGenerator()
	{
		return m_generator;
	}

	/**
	 * Setting the same generator again keeps the cached progress; a different one, including null,
	 * drops it so that progress is polled afresh.
	 */
	public void setGenerator(ChartGenerator chartgenerator)
	{
		if (chartgenerator == m_generator)
		{
			return;
		} else
		{
			m_generator = chartgenerator;
			m_state = null;
			return;
		}
	}

	public AsynchronousInfo getState()
	{
		return m_state;
	}

	public boolean isPageReady()
	{
		return false;
	}

	public String getDescription()
	{
		return null;
	}

	/**
	 * A non-null bundle, fixed at construction, marks this chart as procedure results, which skips
	 * generator polling.
	 */
	protected boolean isResultsFromProc()
	{
		return m_bundleProc != null ? true : false;
	}

	protected FilesBundle getResultsFromProc()
	{
		return m_bundleProc;
	}

	protected final String getChartState()
	{
		return m_strChartState;
	}

	protected final void setChartState(String s)
	{
		m_strChartState = s;
	}

	private static final String LICENSE = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Acme 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Example Vendor 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Acme.";
	private static final String TYPE = "viewchart";
	private final ChartDocument m_base;
	private ChartGenerator m_generator;
	private AsynchronousInfo m_state;
	private FilesBundle m_bundleProc;
	private String m_strChartState;
}
