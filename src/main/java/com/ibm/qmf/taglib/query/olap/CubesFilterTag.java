package com.ibm.qmf.taglib.query.olap;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Filter step of the wizard. It publishes the wizard's server and sort mode to the JSP and copies
 * them back on form save.
 */
public class CubesFilterTag extends BaseTag implements UI,
        PersistientFormProcessor, NameSpace {
    private static final String SERVER_ATTR = "$server"; //$NON-NLS-1$

    private static final String SORT_ATTR = "$sort"; //$NON-NLS-1$

    /**
     * implementation of method from BaseTag
     * 
     * @see com.ibm.qmf.taglib.BaseTag#doClean()
     */
    protected void doClean() {
        super.doClean();
    }

    /**
     * implementation of method from UI
     * 
     * @see com.ibm.qmf.taglib.UI#doStartTagDisplay()
     */
    public int doStartTagDisplay() throws ServletException, IOException {
        NewOlapQueryWizardDocument wizard = getWizard();
        // These request attributes exist only while the JSP is included, and doAfterJspIncluded
        // removes both again.
        setRequestAttribute(SERVER_ATTR, wizard.getServer());
        setRequestAttribute(SORT_ATTR, wizard.getSortMode());
        return EVAL_BODY_INCLUDE;
    }

    /**
     * implementation of method from UI
     * 
     * @see com.ibm.qmf.taglib.UI#doAfterJspIncluded
     */
    public void doAfterJspIncluded() {
        removeRequestAttribute(SERVER_ATTR);
        removeRequestAttribute(SORT_ATTR);
    }

    /**
     * implementation of method from UI
     * 
     * @see com.ibm.qmf.taglib.UI#getJspName()
     */
    public String getJspName() {
        return "CubesFilterUI"; //$NON-NLS-1$
    }

    private NewOlapQueryWizardDocument getWizard() {
        return (NewOlapQueryWizardDocument) getActiveDocument(NewOlapQueryWizardDocument.class);
    }

    /**
     * implementation of method from PersistientFormProcessor
     * 
     * @see com.ibm.qmf.taglib.PersistientFormProcessor#doFormSave
     */
    public void doFormSave() throws ServletException, IOException {
        NewOlapQueryWizardDocument wizard = getWizard();
        // The current value is passed as the fallback, so an attribute missing from the form
        // leaves the wizard's setting unchanged.
        wizard.setServer(findAttribute(SERVER_ATTR, wizard
                .getServer()));
        wizard.setSortMode(findAttribute(SORT_ATTR, wizard
                .getSortMode()));
    }

    /**
     * implementation of method from PersistientFormProcessor
     * 
     * @see com.ibm.qmf.taglib.PersistientFormProcessor#doFormProcess
     */
    public void doFormProcess() throws ServletException, IOException {
    }
}
