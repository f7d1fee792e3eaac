/*
 * An expression operation that hands its symbol and parameters unchanged to the ValuesProvider
 * given at construction and returns that provider's resource string.
 */
package com.ibm.qmf.taglib;

/**
 * Expression operation that resolves a resource string with its
 * parameters through the values provider.
 */
class OperationAmpersand extends ExpressionParserOperation {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor";

    /**
     * Package-private and not final, so code in this package can replace the provider after
     * construction.
     */
    ValuesProvider m_vp;
    
    public OperationAmpersand(int priority, ValuesProvider vp) {
        super(priority);
        
        m_vp = vp;
    }

    /**
     * A null provider given to the constructor fails here with NullPointerException.
     */
    public String execute(String sym, String[] params) {
        return m_vp.getResourceString(sym, params);
    }
}
