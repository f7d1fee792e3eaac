/*
 * Carries one of a fixed set of chart-data error codes, plus up to three message arguments, and
 * turns them into a localized message on request. Each constructor stores the code and, when
 * given, packs its arguments into a token array in order. getLocalizedMessage maps the code to a
 * resource key and passes the tokens, if any, to CHARTRES for substitution.
 */
package com.ibm.qmf.graphutil;

import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.NLSLocalizator;

class WrongDataException extends LocalizedExceptionAdapter 
{
    private	static final String COPYRIGHT_NOTICE = 
    	"Licensed Materials - Property of Acme Systems\n" +
        "5625-DB2\n" +
	    "5724-E86\n" +
		"(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";	
 
	/**
	 * Error codes stored in m_iExceptionType; TYPE_NONE is the default when no code has been set.
	 */
	static final int TYPE_NONE                    	     	= -1;
	static final int TYPE_PIE_DATA_TOTAL_ZERO          		= 0;
	static final int TYPE_PIE_DATA_CONTAIN_NEGATIVE      	= 1;
	static final int TYPE_X_AXIS_LABELS_ARE_NOT_NUMERIC		= 2;	                    
	
    /**
     * Any value with no case in getLocalizedMessage, including TYPE_NONE, falls back to the
     * default message key.
     */
    protected int     m_iExceptionType    = TYPE_NONE;
    /**
     * Stays null for the one-argument constructor, which decides which CHARTRES lookup overload is
     * used.
     */
    protected Object[]  m_arrobjTokens      = null;
    
    WrongDataException(int iType)
    {
        m_iExceptionType = iType;   
    }
    
    WrongDataException(int iType, Object objArgument1)
    {
        m_iExceptionType = iType;
        
        m_arrobjTokens = new Object[1];
        m_arrobjTokens[0] = objArgument1;
    }
    
    WrongDataException(int iType, Object objArgument1, Object objArgument2)
    {
        m_iExceptionType = iType;
        
        m_arrobjTokens = new Object[2];
        m_arrobjTokens[0] = objArgument1;
        m_arrobjTokens[1] = objArgument2;
    }

    WrongDataException(int iType, Object objArgument1, Object objArgument2, Object objArgument3)
    {
        m_iExceptionType = iType;
        
        m_arrobjTokens = new Object[3];
        m_arrobjTokens[0] = objArgument1;
        m_arrobjTokens[1] = objArgument2;
        m_arrobjTokens[2] = objArgument3;
    }
    
    /**
     * Picks the resource key from the error code, then formats it with the stored tokens when
     * there are any.
     */
    public String getLocalizedMessage(NLSLocalizator nlsTarget) 
    {
        // Fallback key, used for TYPE_NONE and any code the switch does not list.
        String strMessageId = "IDS_DEFAULT_ERROR";
        
        switch (m_iExceptionType) {
                
            case TYPE_PIE_DATA_TOTAL_ZERO:
                strMessageId = "IDS_TOTAL_ZERO";
                break;

            case TYPE_PIE_DATA_CONTAIN_NEGATIVE:
                strMessageId = "IDS_NEGATIVE_VALUE";
                break;
                
            case TYPE_X_AXIS_LABELS_ARE_NOT_NUMERIC:
                strMessageId = "IDS_X_AXIS_LABELS_ARE_NOT_NUMERIC";
                break;
                
        }
        // Null tokens means the message is fetched with no substitution arguments at all, rather
        // than with an empty array.
        if (m_arrobjTokens==null)
            return (CHARTRES.getResourceString(nlsTarget, strMessageId));
        else
            return (CHARTRES.getResourceString(nlsTarget, strMessageId, m_arrobjTokens));
    }
    
}
