/*
 * Receives tokens one at a time, each with an XMLConstants type code and its string parameters;
 * implementations report problems by throwing XMLTextSourceException.
 */
package com.ibm.qmf.xml;

public interface XMLTokenConsumer extends XMLConstants
{
    public static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Examplecorp\n" +
        "5625-DB2\n"+
        "5724-E86\n"+
        "(c) Copyright Examplecorp Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Samplesoft, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp."; 

   public void acceptToken(int iTokenType, String params[]) throws XMLTextSourceException;
}
