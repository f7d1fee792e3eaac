/*
 * Abstract base for report objects: its constructor hands the session, description and name
 * straight to QMFObject, and each subclass must supply how a default data source and its server
 * are looked up and set, and whether that data source is always used.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.connection.ServerDescription;

public abstract class QMFReportObject extends QMFObject
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Company\n5625-DB2\n5724-E86\n(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Company";

    public QMFReportObject(QMFSession qmfSession, String strDescription, String strName)
    {
        super(qmfSession, strDescription, strName);
    }

    public abstract ServerDescription getDefaultDataSourceServer();
    public abstract QMFObject getDefaultDataSource(QMFSession qmfSession);
    public abstract void setDefaultServerDataSource(QMFObject objDataSource);
    public abstract void setAlwaysUseDataSource(boolean bAlwaysUse);

}
