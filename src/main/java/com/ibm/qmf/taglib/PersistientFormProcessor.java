package com.ibm.qmf.taglib;

import java.io.IOException;

import javax.servlet.ServletException;

/** To extend the interface for persistient form processing. */
public interface PersistientFormProcessor extends FormProcessor
{
    /** Copyright. */
    String COPYRIGHT =
        "Licensed Materials - Property of Northwind Ltd\n" //$NON-NLS-1$
        + "5625-DB2\n" //$NON-NLS-1$
        + "5724-E86\n" //$NON-NLS-1$
        + "(c) Copyright Northwind Ltd 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
        + "(c) Copyright Contoso Group 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
        + "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$

    /** Does form processing and saves changes. */
    void doFormSave() throws ServletException, IOException;
}
