/*
 * Turns a partial-report notification into localized descriptive text for the caller.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.NLSLocalizator;

public interface PartialReportGeneratedTextDescriptor 
{
    public abstract String getPartialDescription(PartialReportGeneratedNotification not, NLSLocalizator lz);
}
