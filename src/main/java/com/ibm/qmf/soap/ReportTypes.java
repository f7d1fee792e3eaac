/*
 * Defines a fixed set of report kinds as shared singleton instances, one per string value. Each
 * constant registers itself in a static lookup map while the class initializes. fromValue and
 * fromString turn a string back into that shared instance, and readResolve sends deserialized
 * copies through the same lookup. Because of this, identity comparison is enough for equality.
 */
package com.ibm.qmf.soap;

import java.io.Serializable;
import java.util.HashMap;

public class ReportTypes implements Serializable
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

    private String value;
    /**
     * Static initializers run in textual order, so this map must be created before the constants
     * below, whose constructors put themselves into it.
     */
    private static HashMap resolutionTable = new HashMap();

    public static final String _CHART = "chart"; //$NON-NLS-1$
    public static final ReportTypes CHART = new ReportTypes(_CHART);

    public static final String _IXFDATA = "ixfdata"; //$NON-NLS-1$
    public static final ReportTypes IXFDATA = new ReportTypes(_IXFDATA);

    public static final String _REPORT = "report"; //$NON-NLS-1$
    public static final ReportTypes REPORT = new ReportTypes(_REPORT);

    public static final String _EXPORTDATA = "export"; //$NON-NLS-1$
    public static final ReportTypes EXPORTDATA = new ReportTypes(_EXPORTDATA);

    public static final String _SAVED_OBJECT = "saved_object"; //$NON-NLS-1$
    public static final ReportTypes SAVED_OBJECT = new ReportTypes(_SAVED_OBJECT);

    protected ReportTypes(String value)
    {
        this.value = value;
        // The value string is the key, so a second instance built with the same value replaces the
        // earlier map entry. Later lookups would then return only the newer instance.
        resolutionTable.put(value, this);
    }

    public String getValue()
    {
        return value;
    }

    public static ReportTypes fromValue(String value)
            throws IllegalStateException
    {
        ReportTypes enumValue = (ReportTypes) resolutionTable.get(value);
        // A null or unregistered string finds no entry, so the lookup fails here with an exception
        // instead of returning null.
        if (enumValue == null)
        {
            throw new IllegalStateException();
        }
        return enumValue;
    }

    public static ReportTypes fromString(String value)
            throws IllegalStateException
    {
        return fromValue(value);
    }

    public String toString()
    {
        return getValue();
    }

    /**
     * A deserialized copy is replaced by the shared instance of its value.
     */
    private Object readResolve()
    {
        return fromValue(value);
    }

    /**
     * Identity comparison is enough while each value has a single instance; readResolve keeps it so
     * for deserialized copies.
     */
    public boolean equals(Object obj)
    {
        return (obj == this);
    }

    public int hashCode()
    {
        // Hashing by the string value agrees with identity equality, since equal objects are the
        // same instance and so share one value.
        return toString().hashCode();
    }
}
