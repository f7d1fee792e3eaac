/*
 * Modal document for the report wizard's type step. It gives the type key "reportwizardtype", a
 * display name as a resource key, and returns null for help.
 */
package com.ibm.qmf.taglib.query.reportwizard;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
 * Report wizard type document
 */
final class ReportWizardTypeDocument
    extends ModalDocumentAdapter
{
    private static final String TYPE = "reportwizardtype";

    public ReportWizardTypeDocument()
    {
    }

    public String getType()
    {
        return TYPE;
    }

    public String getDisplayName()
    {
        return "&IDS_ReportWizardTypeDocument_Title";
    }

    public String getHelp(WebSessionContext.Info info)
    {
        return null;
    }
}
