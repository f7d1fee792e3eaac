/*
 * Moves the visual report paging options between the QMFOptions of the active OptionsDocument and
 * request attributes used by the OptionsVReportUI page. doStartTagDisplay publishes the current
 * values, doAfterJspIncluded removes them again, and doFormSave reads the submitted values back
 * into the options.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

public final class VReportOptionsTag extends BaseTag implements UI, NameSpace, PersistientFormProcessor
{
	private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    private static final String DEFAULT_NAME = "vreport";

    /**
     * These three keys are shared by display and save, so the page's form fields must use the same
     * names.
     */
    private static final String SPLIT_TO_PAGES = "$splittopages";
    private static final String SYNTHES_ATTR = "$synthes";
    private static final String PAGE_SEPARATOR_ATTR = "$pageseparator";

    protected void doClean()
    {
        // Like the constructor, leaves the tag with the default name after the base cleanup.
        super.doClean();
        setName(DEFAULT_NAME);		
    }
    
    public VReportOptionsTag()
    {
        setName(DEFAULT_NAME);						
    }
    
    public String getJspName()
    {
        return "OptionsVReportUI";
    }
    
    public int doStartTagDisplay() throws javax.servlet.ServletException, java.io.IOException
    {
        OptionsDocument doc = (OptionsDocument)getActiveDocument(OptionsDocument.class);
        QMFOptions options = doc.getOptions();

        // The current values are published for the included page to render as its initial form
        // state.
        setRequestAttribute(SPLIT_TO_PAGES, options.isVrSplitToPages());
        setRequestAttribute(SYNTHES_ATTR, options.getVrPageStoring());
        setRequestAttribute(PAGE_SEPARATOR_ATTR, options.getVrPageSeparator());
        return EVAL_BODY_INCLUDE;
    }

	public void doAfterJspIncluded()
	{
        // Clears the attributes set in doStartTagDisplay so they do not stay in the request after
        // the page is included.
        removeRequestAttribute(SPLIT_TO_PAGES);
        removeRequestAttribute(SYNTHES_ATTR);
        removeRequestAttribute(PAGE_SEPARATOR_ATTR);
	}    

    public void doFormSave() throws javax.servlet.ServletException, java.io.IOException
    {
        OptionsDocument doc = (OptionsDocument)getActiveDocument(OptionsDocument.class);
        QMFOptions options = doc.getOptions();
        // Flags the visual report option set as changed before its values are written.
        doc.registerChanges(QMFOptions.PS_VREP);
       
        options.setVrSplitToPages(findAttribute(SPLIT_TO_PAGES, false));
        // Storing mode and separator are read only when splitting is on; with splitting off, any
        // submitted values are ignored and the old ones stay.
        if (options.isVrSplitToPages())
        {
            options.setVrPageStoring(findAttribute(SYNTHES_ATTR, 0));
            options.setVrPageSeparator(findAttribute(PAGE_SEPARATOR_ATTR, ""));
        }
    }

    /**
     * Left empty; saving happens in doFormSave.
     */
    public void doFormProcess() throws javax.servlet.ServletException, java.io.IOException
    {
    }
}
