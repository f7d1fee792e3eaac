/*
 * Bit-flag values for the kinds of procedure-string token. Each is a distinct power of two, so
 * several kinds can be OR-ed into the accepted-kinds mask that checkObjectType tests with &.
 */
package com.ibm.qmf.qmflib.cmd_processor;

public interface ProcedureStringTokenConstants
{
    public static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Acme Systems\n" +
        "5625-DB2\n" + 
        "5724-E86\n" + 
        "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +        
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

    //
    // string tokens internal types
    //
    public static final byte TOKEN_TYPE_EMPTY = 1;
    public static final byte TOKEN_TYPE_KEYWORD = 2;
    public static final byte TOKEN_TYPE_OPENING_BRACKET = 4;
    public static final byte TOKEN_TYPE_OBJECT_NAME = 8;
    public static final byte TOKEN_TYPE_FILE_NAME = 16;
    /**
     * EMPTY and UNKNOWN have no case in getNameForError, so their error text is empty;
     * checkObjectType reports EMPTY as an unexpected end instead.
     */
    public static final byte TOKEN_TYPE_UNKNOWN = 32;
}
