package com.ibm.qmf.util;

/**
 * Splits a string into tokens on a set of separator characters, and treats text in single or
 * double quotes as one token with backslash escapes.
 */
public class ArgumentListTokenizer 
{
    private static final String COPYRIGHT_NOTICE = 
		"Licensed Materials - Property of Acme Systems\n" +
	    "5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
    /////////////////////////////////////////////////////////////////////////////////////////    
    // 
    // strSource    -  string to tokenize.
    // arrcSource   -  character array presentation of strSource.
    // iCurrentPos  -  current position in tokenized string.
    // iSourceLength- character array length.
    // cLastDelimiter-- last found delimiter ( ' ' for non quoted string ) 
    // strSeparators - current separators list
    // strDefaultSeparators - default separators list
    /////////////////////////////////////////////////////////////////////////////////////////    
    private String      m_strSource         = null;
    private char []     m_arrcSource        ;
    private int         m_iCurrentPos       = 0;
    private int         m_iSourceLength     = 0;
    private char        m_cLastDelimiter    = ' ';
    private String      m_strSeparators     = " \r\n\t";
    private static final String strDefaultSeparators = " \r\n\t";
   
    /////////////////////////////////////////////////////////////////////////////////////////    
    // Constructor
    // Text -    String to be tokenized
    // Exceptions: None
    /////////////////////////////////////////////////////////////////////////////////////////    
    public ArgumentListTokenizer( String strText)
    {
        m_strSource          = strText;
        // The text must not be null; toCharArray throws otherwise.
        m_arrcSource         = m_strSource.toCharArray();
        m_iCurrentPos        = 0;
        m_iSourceLength      = strText.length();

        setSeparators( null);
        // Leading separators are skipped at once so hasMoreTokens is false for a string made only
        // of separators.
        skipSpaces();
    }
    
    /////////////////////////////////////////////////////////////////////////////////////////    
    // Constructor
    // Text -    String to be tokenized.
    // strSeparators -  string of possible separator characters. Should not contain quotes.
    // Exceptions: None
    /////////////////////////////////////////////////////////////////////////////////////////    
    public ArgumentListTokenizer( String strText, String strSeparators)
    {
        m_strSource          = strText;
        m_arrcSource         = m_strSource.toCharArray();
        m_iCurrentPos        = 0;
        m_iSourceLength      = strText.length();

        setSeparators( strSeparators);

        skipSpaces();
    }

    /////////////////////////////////////////////////////////////////////////////////////////    
    // skipSpaces
    // Skip spaces characters
    // Exceptions: None
    /////////////////////////////////////////////////////////////////////////////////////////    
    private void skipSpaces()
    {
        // Advances past any run of separator characters; it stops at the first character that is
        // not a separator, or at the end.
        while( m_iCurrentPos < m_iSourceLength)
        {
            char cChar = m_arrcSource[m_iCurrentPos];
            if( m_strSeparators.indexOf( cChar) < 0)
            {
                break;
            }    
            m_iCurrentPos++;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////    
    // skipCharacters
    // iNumChars - Number of characters to be skipped forward in string to be tokenized.
    // Notes: If number of characters to skip 
    //          to the end of tokenized text then position will be set to very end.
    // Exceptions: None
    /////////////////////////////////////////////////////////////////////////////////////////    
    public void skipCharacters( int iNumChars)
    {
        // A negative count moves the position backward; only overrun past the end is clamped.
        m_iCurrentPos += iNumChars;
        if( m_iCurrentPos > m_iSourceLength)
        {
            m_iCurrentPos = m_iSourceLength;
        }
        skipSpaces();
    }

    /////////////////////////////////////////////////////////////////////////////////////////    
    // setSeparators
    // strSeparators - string of separator characters. Should not contain quotes.
    // Exceptions: None
    /////////////////////////////////////////////////////////////////////////////////////////    
    public void setSeparators( String strSeparators)
    {
        // Null restores the default whitespace set rather than leaving no separators.
        if( strSeparators != null)
        {
            m_strSeparators = strSeparators;
        }    
        else    
        {
            m_strSeparators = strDefaultSeparators;
        }    
    }

    /////////////////////////////////////////////////////////////////////////////////////////    
    // getSeparators
    // Returns string of separator characters.
    // Exceptions: None
    /////////////////////////////////////////////////////////////////////////////////////////    
    public String getSeparators()
    {
        return m_strSeparators;
    }
    
    /////////////////////////////////////////////////////////////////////////////////////////    
    // hasMoreTokens
    // Checks if any token remaining in tokenized string.
    // Exceptions: None
    /////////////////////////////////////////////////////////////////////////////////////////    
    public boolean hasMoreTokens()
    {
        return ( m_iCurrentPos < m_iSourceLength);
    }   

    /////////////////////////////////////////////////////////////////////////////////////////    
    // nextToken
    // Returns next token in string to be tokenized.
    // Exceptions: None
    /////////////////////////////////////////////////////////////////////////////////////////    
    public String nextToken()
    {
        return( nextToken( true));
    }    

    /////////////////////////////////////////////////////////////////////////////////////////    
    // nextToken
    // Returns next token in string to be tokenized.
    // bRemoveQuotes - not used; enclosing quotes are always removed.
    // Exceptions: None
    /////////////////////////////////////////////////////////////////////////////////////////    
    public String nextToken( boolean bRemoveQuotes)
    {
        // Reset first, so an unquoted token reports ' ' even right after a quoted one.
        m_cLastDelimiter = ' ';
        if (m_iCurrentPos >= m_iSourceLength)
        {
            return null;
        }    
        
        // Sized to the whole source so no token can outgrow the buffer.
        StringBuffer sb = new StringBuffer( m_arrcSource.length);
        char cChar = m_arrcSource[m_iCurrentPos];
        int iCurrentPos = 0;
        
        // A token starting with a quote runs to the matching quote and ignores separators; the
        // other quote kind is kept as text, e.g. "it's" gives it's.
        if(( cChar == '\"') || ( cChar == '\''))
        {
            char cDelimiter = cChar;
            m_iCurrentPos++;
            m_cLastDelimiter = cDelimiter;
            
            boolean bEscape = false;
            boolean bExitLoop = false;
            iCurrentPos = m_iCurrentPos;
            while (( iCurrentPos < m_iSourceLength) && ( !bExitLoop))
            {
                // The character after a backslash is taken literally, so \" puts a quote into the
                // token.
                if(bEscape)
                {
                    sb.append(m_arrcSource[iCurrentPos]);
                    bEscape = false;
                }    
                else
                {
                    switch( cChar = m_arrcSource[iCurrentPos])
                    {
                        case '\\':
                            bEscape = true;
                            break;
                        case '\"':
                        case '\'':
                            if (cChar == cDelimiter)
                            {
                                bExitLoop = true;
                            }    
                            else
                            {
                                sb.append(cChar);
                            }    
                            break;
                        default:
                            sb.append(cChar);
                            break;
                    } // end switch
                        
                } // end else (!bEscape)
                // Moves past the closing quote too, so it is not part of the next token.
                iCurrentPos++;    
                
            } // end while
            // A trailing lone backslash before the end of input is kept as text.
            if (bEscape)
            {
                sb.append('\\');
            }    
            
        } // end if(('\"' || '\''))    
        else
        {
            iCurrentPos = m_iCurrentPos;
            while ( iCurrentPos < m_iSourceLength)
            {
                cChar = m_arrcSource[iCurrentPos];
                // Only the first separator ends the token; a run of them is consumed by the
                // skipSpaces call below.
                if (m_strSeparators.indexOf( (int)cChar) >= 0)
                {
                    iCurrentPos++;    
                    break;
                }
                sb.append(cChar);    
                
                iCurrentPos++;    
                
            } // end while
            
        } // end else    
        
        // Positions the tokenizer after the token; skipping the trailing separators keeps
        // hasMoreTokens accurate.
        m_iCurrentPos = iCurrentPos;
        
        skipSpaces();
        return sb.toString();
        
    }
        
    /////////////////////////////////////////////////////////////////////////////////////////    
    // wasQuoted
    // Returns true if last token was quoted
    // Exceptions: None
    /////////////////////////////////////////////////////////////////////////////////////////    
    public boolean wasQuoted()
    {
        return( m_cLastDelimiter != ' ');
    }

    /////////////////////////////////////////////////////////////////////////////////////////    
    // getLastDelimiterChar
    // Returns last found delimiter ( ' ' for non quoted string ) 
    // Exceptions: None
    /////////////////////////////////////////////////////////////////////////////////////////    
    public char getLastDelimiterChar()
    {
        return( m_cLastDelimiter );
    }
    
     /////////////////////////////////////////////////////////////////////////////////////////    
    // getRemainder
    // Returns part of not parsed string
     /////////////////////////////////////////////////////////////////////////////////////////    
    public String getRemainder()
    {
        // Leading separators are already skipped, so the remainder starts at the next token.
        if( m_iCurrentPos < m_iSourceLength)
        {
            return  m_strSource.substring( m_iCurrentPos);
        }    
        else
        {
            return "";
        }    
    }    
}
