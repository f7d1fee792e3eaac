package com.ibm.qmf.soap;

import java.io.Serializable;

/**
 * Serializable name/value pair.
 */
public class Variable implements Serializable
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n"
            + //$NON-NLS-1$
            "5625-DB2\n"
            + //$NON-NLS-1$
            "5724-E86\n"
            + //$NON-NLS-1$
            "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
            + //$NON-NLS-1$
            "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"//$NON-NLS-1$ 
            + "US Government Users Restricted Rights - " //$NON-NLS-1$
            + "Use, duplication or \ndisclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
            + "Contract with Example Corp."; //$NON-NLS-1$

    private String name;
    private String value;

    /**
     * Both fields start as empty strings rather than null, although the setters still accept null.
     */
    public Variable()
    {
        super();
        setName("");
        setValue("");
    }

    /**
     * Returns the name.
     * @return String Returns the name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Returns the value.
     * @return String Returns the value.
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Sets the name.
     * @param string The name to set.
     */
    public void setName(String string)
    {
        name = string;
    }

    /**
     * Sets the value.
     * @param string The value to set.
     */
    public void setValue(String string)
    {
        value = string;
    }

}
