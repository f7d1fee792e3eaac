/*
 * JSP tag for the visual report page, which publishes that page's request attributes and handles
 * its form posts. doStartTagDisplay reads the active VReportDocument and sets an enabled flag and
 * the query's display name. It then builds a per-tag name prefix and stores itself as a request
 * attribute, so nested tags can reach it through findVReport and write paging values via
 * setPageParameters. doAfterJspIncluded removes that attribute again. doFormProcess switches back
 * to the query or closes the report.
 */
package com.ibm.qmf.taglib.report;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.query.QueryDocument;

import java.io.IOException;

import javax.servlet.ServletException;

public class VReportTag extends BaseTag implements UI, FormProcessor
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n" +
	"(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"+
    "(c) Copyright Nimbus Labs Co. 1999 - 2004  All Rights Reserved. \n"+
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	private static final String DEFAULT_NAME = "vreport";
	private static final String ENABLED_ATTR = "$enabled";
	private static final String QUERY_NAME_ATTR = "$queryname";

    private static final String VERTNO_ATTR_NAME = "vertno";
    private static final String HORIZNO_ATTR_NAME = "horizno";
    private static final String SPLIT_VERTICAL_ATTR_NAME = "splitvert";
    private static final String SPLIT_HORIZONTAL_ATTR_NAME = "splithoriz";
    private static final String SPLIT_ANY_ATTR_NAME = "splitany";

	//internal

	private static final String CURRENT_VREPORT_ATTR = "$_vreport.tag.current";
	private transient String m_strCurrentNamePrefix = null;

	public VReportTag()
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
		VReportDocument doc = (VReportDocument)getActiveDocument(VReportDocument.class);

		// The report is enabled only while the active document in the report's document list is
		// not modal.
		setRequestAttribute(ENABLED_ATTR, !doc.getDocumentList().getActiveDocument().isModal());

		QueryDocument query = doc.getQueryDocument();
		// A report without a query publishes an empty name, so the page never receives a missing
		// attribute.
		if (query == null)
			setRequestAttribute(QUERY_NAME_ATTR,"");
		else 
			setRequestAttribute(QUERY_NAME_ATTR,parseExpr(query.getDisplayName(),""));
		// Prefix for the paging attributes; for example, a full name of vreport gives
		// "$_vreport.", so setPageParameters writes "$_vreport.splitany".
		m_strCurrentNamePrefix = "$_" + getFullName() + '.';
		// Must follow the prefix assignment, because nested tags read m_strCurrentNamePrefix
		// through the registered instance.
		register();
		return EVAL_BODY_INCLUDE;
	}


	/**
	* UI interface
	*/

	public String getJspName()
	{
		return "VReportUI";
	}

	public void doAfterJspIncluded()
	{
        deregister();
	}

	public void doFormProcess() throws ServletException,IOException
	{
        WebSessionContext.Operations ops = getWebSessionContext().getOperations();
        
        String strRef = findAttribute("$switchtoquery","");
        // Any non-empty value requests the switch; the session attribute is removed first so a
        // later post does not switch again.
        if (strRef.length()>0)
        {
            removeSessionAttribute("$switchtoquery");
            ops.switchVRToQuery();
        }

        

	   	if (isButtonPressed("$close"))
        {
			try
			{
				// Closes the active report; failures go to processException instead of escaping
				// the form handler.
				ops.closeVReport((VReportDocument)getActiveDocument(VReportDocument.class));
			}
			catch(Exception e)
			{
				processException(e);
			}
        }
        
	}

    private final void register()
    {
        setRequestAttribute(CURRENT_VREPORT_ATTR,this);
    }
	
    private final void deregister()
    {
        removeRequestAttribute(CURRENT_VREPORT_ATTR);
    }

    /**
     * Returns whatever tag was registered by an enclosing VReportTag's doStartTagDisplay, or null
     * outside one.
     */
    protected static final VReportTag findVReport(BaseTag tag)
    {
        return ((VReportTag) tag.findAttribute(CURRENT_VREPORT_ATTR));
    }

    protected static void setPageParameters(
		BaseTag tag,
        boolean bVertical,
        boolean bHorizontal,
        int nVertNo,
        int nHorizNo
        )
    {
        // Requires a registered VReportTag; without one findVReport returns null and this
        // dereference fails.
        String prefix = findVReport(tag).m_strCurrentNamePrefix;
        // The "any" flag is true when at least one direction is split, e.g. vertical true and
        // horizontal false gives true.
        boolean any = (bVertical || bHorizontal);
        tag.setRequestAttribute(prefix + SPLIT_ANY_ATTR_NAME,any);
        tag.setRequestAttribute(prefix + SPLIT_VERTICAL_ATTR_NAME,bVertical);
        tag.setRequestAttribute(prefix + SPLIT_HORIZONTAL_ATTR_NAME,bHorizontal);
        tag.setRequestAttribute(prefix + VERTNO_ATTR_NAME,nVertNo);
        tag.setRequestAttribute(prefix + HORIZNO_ATTR_NAME,nHorizNo);
    }

}
