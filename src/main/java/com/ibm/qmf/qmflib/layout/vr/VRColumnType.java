/*
 * Defines a closed set of eight column data types as singleton instances, each carrying an integer
 * code from the I_ constants. Because the constructor is private, these constants are the only
 * instances, so types are compared with ==, as VRColumn does. Two tables built at class load
 * translate between upper-case type names and the instances, and resolveToRSDTType maps each
 * instance to a fixed numeric type code.
 */
package com.ibm.qmf.qmflib.layout.vr;

import java.util.Hashtable;

/**
 * Column data type advanced holder.
 */
public final class VRColumnType
{
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Examplesoft\n"+
        "5625-DB2\n"+
        "5724-E86\n"+
        "(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Sample Works LLC 1999 - 2004  All Rights Reserved. \n"+
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    /**
     * One of the I_ codes, fixed at construction; value() exposes it and resolveToRSDTType
     * switches on it.
     */
    private final int m_iColumnType;

    public static final int I_INTEGER = 1;
    public static final int I_FLOAT   = 2;
    public static final int I_DECIMAL = 3;
    public static final int I_STRING  = 4;
    public static final int I_TIME    = 5; // Time
    public static final int I_DATE    = 6; // Date
    public static final int I_TIMESTAMP = 7; // TimeStamp
    public static final int I_LOB       = 8;

    // all possible instances.
    public static final VRColumnType INTEGER = new VRColumnType( I_INTEGER);
    public static final VRColumnType FLOAT 	 = new VRColumnType( I_FLOAT);
    public static final VRColumnType DECIMAL = new VRColumnType( I_DECIMAL);
    public static final VRColumnType STRING  = new VRColumnType( I_STRING);
    public static final VRColumnType TIME    = new VRColumnType( I_TIME);
    public static final VRColumnType DATE    = new VRColumnType( I_DATE);
    public static final VRColumnType TIMESTAMP = new VRColumnType( I_TIMESTAMP);
    public static final VRColumnType LOB = new VRColumnType( I_LOB);

    private VRColumnType( int iColumnType)
    {
        m_iColumnType = iColumnType;
    }

    public int value()
    {
        return m_iColumnType;
    }


    // type name to column type mapping

    private static final Hashtable m_hsTypesStrToInt = new Hashtable();
    /**
     * Keyed by instance; VRColumnType does not override equals or hashCode, so lookup works by
     * identity, which suffices because only the eight constants exist.
     */
    private static final Hashtable m_hsTypesIntToStr = new Hashtable();

    private static void hashFiller( Object oStr, Object oInt, Hashtable ht_StrToInt, Hashtable ht_IntToStr)
    {
        ht_StrToInt.put( oStr, oInt);
        ht_IntToStr.put( oInt, oStr);
    }

    /**
     * Static initializers run in source order, so this block must stay below the instance
     * constants; placed above them it would pass null values, and Hashtable.put throws
     * NullPointerException on null.
     */
    static
    {
        hashFiller( "INTEGER", INTEGER, m_hsTypesStrToInt, m_hsTypesIntToStr);
        hashFiller( "FLOAT", FLOAT, m_hsTypesStrToInt, m_hsTypesIntToStr);
        hashFiller( "DECIMAL", DECIMAL, m_hsTypesStrToInt, m_hsTypesIntToStr);
        hashFiller( "STRING", STRING, m_hsTypesStrToInt, m_hsTypesIntToStr);
        hashFiller( "TIME", TIME, m_hsTypesStrToInt, m_hsTypesIntToStr);
        hashFiller( "DATE", DATE, m_hsTypesStrToInt, m_hsTypesIntToStr);
        hashFiller( "TIMESTAMP", TIMESTAMP, m_hsTypesStrToInt, m_hsTypesIntToStr);
        hashFiller( "LOB", LOB, m_hsTypesStrToInt, m_hsTypesIntToStr);
    }

    /**
     * Case-sensitive exact match: "DATE" yields DATE, while "date" or an unknown name yields null;
     * a null name throws NullPointerException from Hashtable.get.
     */
    public static VRColumnType resolveDataType( String strType)
    {
        return (VRColumnType)m_hsTypesStrToInt.get( strType);
    }

    public static String resolveXMLTypeName( VRColumnType vrcType)
    {
        return (String)m_hsTypesIntToStr.get( vrcType);
    }

    /**
     * Dereferences vrcType, so null throws NullPointerException. For example, DATE has value 6 and
     * gives 384, while STRING gives 452, the same code the default branch returns.
     */
    public static int resolveToRSDTType( VRColumnType vrcType)
    {
        int iResolvedTypeId;

        switch( vrcType.value())
        {
            case VRColumnType.I_INTEGER:     iResolvedTypeId = 496; break;
            case VRColumnType.I_FLOAT:       iResolvedTypeId = 480; break;
            case VRColumnType.I_DECIMAL:     iResolvedTypeId = 484; break;
            case VRColumnType.I_STRING:      iResolvedTypeId = 452; break;
            case VRColumnType.I_TIME:        iResolvedTypeId = 388; break;
            case VRColumnType.I_DATE:        iResolvedTypeId = 384; break;
            case VRColumnType.I_TIMESTAMP:   iResolvedTypeId = 392; break;
            case VRColumnType.I_LOB:         iResolvedTypeId = 408; break;
            default:                         iResolvedTypeId = 452; break;
        }
        return iResolvedTypeId;
    }
}
