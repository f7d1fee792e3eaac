/*
 * Builds the localized message that explains why a report was cut short. getPartialDescription
 * picks a helper by the notification's reason code, 0 to 3. Each helper formats its own resource
 * key with getRealyFetched() as the only argument.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.NLSLocalizator;

public class DefaultPartialReportGeneratedTextDescriptor implements PartialReportGeneratedTextDescriptor {
    public String getPartialDescription(PartialReportGeneratedNotification notification, NLSLocalizator localizator){
        // Any unknown reason code returns null, so callers must handle a missing description.
        switch(notification.getReason()){
            case 0:
                return getRowsLimitDescription(notification, localizator);
            case 1:
                return getGovernorRowsLimitDescription(notification, localizator);
            case 2:
                return getGovernorBytesLimitDescription(notification, localizator);
            case 3:
                return getGovernorPagesLimitDescription(notification, localizator);
            default:
                 return null;
        }
    }

    /**
     * The fetched count is passed as text, so 150 rows becomes the argument "150".
     */
    public String getRowsLimitDescription( PartialReportGeneratedNotification notification, NLSLocalizator localizator){
        return QMF.getResourceString(localizator, "IDS_Partial_RowLimit", String.valueOf( notification.getRealyFetched() ));
    }

    /**
     * These helpers are public and non-final, and the dispatch calls them on this object, so a
     * subclass can replace the text for one reason alone.
     */
    public String getGovernorRowsLimitDescription( PartialReportGeneratedNotification notification, NLSLocalizator localizator){
        return QMF.getResourceString(localizator, "IDS_Partial_GovernorRowLimit", String.valueOf( notification.getRealyFetched() ));
    }

    public String getGovernorBytesLimitDescription( PartialReportGeneratedNotification notification, NLSLocalizator localizator){
        return QMF.getResourceString(localizator, "IDS_Partial_BytesRowLimit", String.valueOf( notification.getRealyFetched() ));
    }

    public String getGovernorPagesLimitDescription( PartialReportGeneratedNotification notification, NLSLocalizator localizator){
        return QMF.getResourceString(localizator, "IDS_Governor_MaxPagesCreated", String.valueOf( notification.getRealyFetched() ));
    }
}
