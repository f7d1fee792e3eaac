package com.ibm.qmf.qmflib.expr;

/**
*
* The interface ExprVarProvider supplies value providers for expression variables.
*/
public interface ExprVarProvider {
    /**
     * Maps a Variable to the ValueProvider that ExprData reads its value from.
     */
    static final String COPYRIGHT =
            "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n" +
            "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Foobar Systems LLC 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Adds the variable to provider's data source variables list.
     */
    void registerVariable( Variable reference );

    /**
     * Return value provider to use instead of variable referred by 'reference'.
     * 
     * @return the value provider, or null if there is none
     */
    ValueProvider getVarValueProvider( Variable reference );
}
