/*
 * Numeric codes for the kinds of token passed between XML sources and token consumers;
 * XMLTextSource and XMLTokenConsumer both extend this interface, so implementors can use these
 * names unqualified.
 */
package com.ibm.qmf.xml;

/**
 * Interface describes types of XML tokens
 */
public interface XMLConstants
{
    public static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Examplecorp\n" +
        "5625-DB2\n"+
        "5724-E86\n"+
        "(c) Copyright Examplecorp Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Samplesoft, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp."; 

    public static final int XML_TAG = 0;
    public static final int XML_TAG_PARAM = 1;
    public static final int XML_TEXT = 2;
    public static final int XML_END = 3;
}
