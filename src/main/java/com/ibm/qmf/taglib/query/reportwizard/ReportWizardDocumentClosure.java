/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.ibm.qmf.taglib.query.reportwizard;

class ReportWizardDocumentClosure {
}
