/*
 * Drives the wizard's navigation buttons. Display reads the wizard document's current step and
 * publishes, for the NewOlapWizardUI page, the forward button's mode ("next" or "finish"), whether
 * Finish is enabled and whether Back is enabled. On form processing, Close or Cancel removes the
 * wizard from its document list. Otherwise Next or Back asks the wizard for an operation code and
 * performs it through the session's operations, and any failure is passed to processException.
 */
package com.ibm.qmf.taglib.query.olap;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;

import javax.servlet.ServletException;

public class NewOlapQueryWizardTag extends BaseTag implements UI,
        PersistientFormProcessor, NameSpace {
    private static final String NEXT_STEP_ATTR = "$nextstep"; //$NON-NLS-1$

    private static final String NEXT_NEXT = "next"; //$NON-NLS-1$

    private static final String NEXT_FINISH = "finish"; //$NON-NLS-1$

    private static final String FINISH_ENABLED_ATTR = "$fenabled"; //$NON-NLS-1$

    private static final String BACK_ENABLED_ATTR = "$wbackenabled"; //$NON-NLS-1$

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
        NewOlapQueryWizardDocument doc = getWizard();
        // On the tree page the forward button becomes Finish, and it is enabled only once a cube
        // is selected; FINISH_ENABLED_ATTR is set on this branch only.
        if (doc.isLastStep()) {
            setRequestAttribute(NEXT_STEP_ATTR, NEXT_FINISH);
            setRequestAttribute(FINISH_ENABLED_ATTR, doc.isCubeSelected());
        } else
            setRequestAttribute(NEXT_STEP_ATTR, NEXT_NEXT);

        // Back is disabled on the filter page, which is the first step.
        setRequestAttribute(BACK_ENABLED_ATTR, !doc.isFirstStep());
        return EVAL_BODY_INCLUDE;
    }

    /**
     * implementation of method from UI
     * 
     * @see com.ibm.qmf.taglib.UI#doAfterJspIncluded()
     */
    public void doAfterJspIncluded() {
        removeRequestAttribute(NEXT_STEP_ATTR);
        removeRequestAttribute(BACK_ENABLED_ATTR);
    }

    /**
     * implementation of method from UI
     * 
     * @see com.ibm.qmf.taglib.UI#getJspName()
     */
    public String getJspName() {
        return "NewOlapWizardUI"; //$NON-NLS-1$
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
    }

    /**
     * implementation of method from PersistientFormProcessor
     * 
     * @see com.ibm.qmf.taglib.PersistientFormProcessor#doFormProcess
     */
    public void doFormProcess() throws ServletException, IOException {
        // The wizard's document list; Close and Cancel remove its active document.
        DocumentList list = getDocumentList(NewOlapQueryWizardDocument.class);
        NewOlapQueryWizardDocument w = getWizard();

        // Close and Cancel are checked before Next and Back, so they take priority when several
        // buttons are pressed.
        if (isButtonPressed("$close") || isButtonPressed("$cancel")) //$NON-NLS-1$ //$NON-NLS-2$
            list.removeActiveDocument();
        else {
            WebSessionContext.Operations op = getWebSessionContext().getOperations();
            // When neither $wnext nor $wback is pressed, no operation is performed.
            try {
                if (isButtonPressed("$wnext")) //$NON-NLS-1$
                    op.perform(w.getOperation(true));
                else if (isButtonPressed("$wback")) //$NON-NLS-1$
                    op.perform(w.getOperation(false));
            } catch (Exception x) {
                // Any exception from perform, checked or unchecked, is passed to processException
                // instead of propagating.
                processException(x);
            }
        }
    }
}
