/*
 * Holds one token of a procedure string. The token is either plain text, kept as original and
 * resolved strings, or an object name made of database, owner and name parts, and its kind is a
 * bit flag from ProcedureStringTokenConstants. Each form has its own constructor, which checks the
 * object-name bit. The variants that take btObjectType then reject a token whose kind is not in
 * that mask of accepted kinds, using getNameForError to build the error text.
 */
package com.ibm.qmf.qmflib.cmd_processor;

public class ProcedureStringToken implements ProcedureStringTokenConstants
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Acme Systems\n" +
        "5625-DB2\n" + 
        "5724-E86\n" + 
        "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +        
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
    
    private static final String SINGLE_DOT = ".";
    private static final char SINGLE_DOT_CHAR = '.';
    private static final String TWO_DOTS = "..";
    private static final char OPEN_BRACKET_CHAR = '(';
    private static final String MSG_VALID_FOR_OBJECTNAME_ONLY = 
        "this constructor is valid for TOKEN_TYPE_OBJECT_NAME only";
    private static final String MSG_NOT_VALID_FOR_OBJECTNAME = 
        "TOKEN_TYPE_OBJECT_NAME should be set by another constructor";

    //
    // private members
    //
    private byte m_btTokenType;
    /**
     * Set only by the object-name constructors; plain tokens leave these parts null and fill the
     * original and resolved text instead.
     */
    private String m_strDatabaseName;
    private String m_strObjectOwner;
    private String m_strObjectName;
    private String m_strOriginalToken;
    private String m_strResolvedToken;

    //
    // public interface
    //
    public byte getObjectType() { return m_btTokenType; }
    /**
     * getObjectType, just above, returns the token's kind flag.
     */
    public String getOriginalToken() { return m_strOriginalToken; }
    public String getResolvedToken() { return m_strResolvedToken; }
    public String getObjectOwner() { return m_strObjectOwner; }
    public String getObjectName() { return m_strObjectName; }
    public String getObjectDatabaseName() { return m_strDatabaseName; }
    
    //
    // package level 
    //
    ProcedureStringToken(byte btTokenType, String strOriginalToken, 
        String strResolvedToken)
    {
        // Any type with the object-name bit is refused here, including a combined mask.
        if ((btTokenType & TOKEN_TYPE_OBJECT_NAME) != 0)
        {
            throw new IllegalArgumentException(MSG_NOT_VALID_FOR_OBJECTNAME);
        }

        m_btTokenType = btTokenType;
        m_strOriginalToken = strOriginalToken;
        m_strResolvedToken = strResolvedToken;
    }
    
    ProcedureStringToken(byte btTokenType, String strObjectDatabaseName, 
        String strObjectOwner, String strObjectName)
    {
        // The object-name form requires that bit.
        if ((btTokenType & TOKEN_TYPE_OBJECT_NAME) == 0)
        {
            throw new IllegalArgumentException(MSG_VALID_FOR_OBJECTNAME_ONLY);
        }

        m_btTokenType = btTokenType;
        m_strDatabaseName = strObjectDatabaseName;
        m_strObjectName = strObjectName;
        m_strObjectOwner = strObjectOwner;
    }
    
    ProcedureStringToken(byte btTokenType, String strOriginalToken, 
        String strResolvedToken, byte btObjectType) throws CommandParseException
    {
        this(btTokenType, strOriginalToken, strResolvedToken);
        // Rejects the new token unless its kind is in the btObjectType mask.
        checkObjectType(btObjectType);
    }

    ProcedureStringToken(byte btTokenType, String m_strDatabaseName, 
        String m_strObjectOwner, String m_strObjectName, byte btObjectType)
        throws CommandParseException
    {
        this(btTokenType, m_strDatabaseName, m_strObjectOwner, m_strObjectName);
        checkObjectType(btObjectType);
    }

    //
    // private functions
    //

    private final void checkObjectType(byte btObjectType)
        throws CommandParseException
    {
        // btObjectType is a mask of accepted kinds. For example, KEYWORD|OBJECT_NAME (10) accepts
        // a keyword token (2), since 10 & 2 = 2, while an opening bracket (4) gives 0 and throws.
        if ((btObjectType & m_btTokenType) == 0)
        {
            // An empty token means the input ran out, so it is reported as an unexpected end
            // instead of by name.
            if (m_btTokenType == TOKEN_TYPE_EMPTY)
            {
                throw new CommandParseException(CommandParseException.Parse_UnexpectedEOL);
            }
            throw new CommandParseException(CommandParseException.Parse_UnexpectedToken, getNameForError());
        }
    }

    /**
     * Builds error text from the token's exact kind; kinds with no case here, or combined flag
     * values, give an empty string.
     */
    public String getNameForError()
    {
        String nameForError = "";
        
        switch (m_btTokenType)
        {
        case TOKEN_TYPE_KEYWORD:
        case TOKEN_TYPE_FILE_NAME:
            nameForError += m_strOriginalToken;
            break;
        case TOKEN_TYPE_OPENING_BRACKET:
            nameForError += OPEN_BRACKET_CHAR;
            break;
        case TOKEN_TYPE_OBJECT_NAME:
            // With an owner the text is DB.OWNER.NAME, leaving out missing parts. Without one an
            // empty owner slot is kept, so database D and name T give D..T.
            if (m_strObjectOwner != null)
            {
                nameForError += m_strObjectOwner;
                if (m_strObjectName != null)
                {
                    nameForError += SINGLE_DOT_CHAR + m_strObjectName;
                }
                if (m_strDatabaseName != null)
                {
                    nameForError = m_strDatabaseName + SINGLE_DOT + nameForError;
                }
            }
            else
            {
                nameForError += m_strObjectName;
                if (m_strDatabaseName != null)
                {
                    nameForError = m_strDatabaseName + TWO_DOTS + nameForError;
                }
            }
            break;
        }

        return nameForError;
    }
}
