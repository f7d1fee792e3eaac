/*
 * Modal document for the report wizard's server step. It reports the type key
 * "reportwizardserver", gives its display name as a resource key rather than literal text, and
 * returns null for help.
 */
package com.ibm.qmf.taglib.query.reportwizard;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
 * Report wizard server document
 */
final class ReportWizardServerDocument
    extends ModalDocumentAdapter
{
    private static final String TYPE = "reportwizardserver";

    public ReportWizardServerDocument()
    {
    }

    public String getType()
    {
        return TYPE;
    }

    public String getDisplayName()
    {
        return "&IDS_ReportWizardServerDocument_Title";
    }

    public String getHelp(WebSessionContext.Info info)
    {
        return null;
    }
}
