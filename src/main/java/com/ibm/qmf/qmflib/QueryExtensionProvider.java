package com.ibm.qmf.qmflib;

/**
 * Interface for objects, that can provide default extension for result sets.
 */
public interface QueryExtensionProvider
{

    /**
     * Declared in the interface, so every implementation inherits this constant.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n5625-DB2\n5724-E86\n(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.";


    /**
     * Returns default extension for result sets.
     * @return string, containing default extension.
     */
    public String getExtension();
}
