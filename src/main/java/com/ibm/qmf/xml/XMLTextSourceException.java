/*
 * Exception raised by XML text sources that carries an integer type code. getLocalizedMessage maps
 * that code to a message name and resolves it through XML.getResourceString; the end-of-source and
 * wrong-token-sequence codes have their own messages, and any other code gets the default message.
 */
package com.ibm.qmf.xml;

import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.NLSLocalizator;

/**
 * Basic Exception for XMLTextSource
 */

public class XMLTextSourceException extends LocalizedExceptionAdapter
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Examplecorp\n" +
        "5625-DB2\n"+
        "5724-E86\n"+
        "(c) Copyright Examplecorp Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Samplesoft, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp."; 

    /**
     * Exception type: None
     */
    public static final int TYPE_NONE = 0;
    /**
     * Exception type: End of source reached.
     */
    public static final int TYPE_EOF = TYPE_NONE + 1;
    /**
     * Exception type: Wrong token sequence.
     */
    public static final int TYPE_WRONG_TOKEN_SEQUENCE = TYPE_EOF + 1;

    /**
     * First code left free for subclasses to define their own types without clashing with the
     * codes here; its value is 3.
     */
    protected static final int TYPE_FIRST_FREE_EXCEPTION = TYPE_WRONG_TOKEN_SEQUENCE + 1;


    protected int m_iExceptionType;

    public int getExceptionType()
    {
        return m_iExceptionType;
    }

    /**
     * The type can change after construction, and the message is picked from whatever type is set
     * when getLocalizedMessage runs.
     */
    public void setExceptionType(int iExceptionType)
    {
        m_iExceptionType = iExceptionType;
    }


    public XMLTextSourceException(int iExceptionType)
    {
        m_iExceptionType = iExceptionType;
    }


    public String getLocalizedMessage(NLSLocalizator aLocalizator)
    {
        String sMessageName;

        switch (m_iExceptionType)
        {
        	case TYPE_EOF:
		        sMessageName = "IDS_XMLException_EOF";
		        break;
	        case TYPE_WRONG_TOKEN_SEQUENCE:
		        sMessageName = "IDS_XMLException_WrongTokenSequence";
		        break;
	        // Covers TYPE_NONE and any subclass code that has no case of its own.
	        default:
		        sMessageName = "IDS_QMFException_Default";
        }

        return XML.getResourceString(aLocalizator, sMessageName );
    }
 
}
