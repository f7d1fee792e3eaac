/*
 * Splits a procedure command string into tokens by moving one cursor over a char copy of the
 * source, and every read method advances that cursor. The separator set depends on the mode:
 * whitespace only in MODE_NORMAL, and whitespace plus '(' in MODE_SPECIAL. It can be changed
 * between reads. A double-quoted run is read as one token, with a doubled quote acting as an
 * escape. The typed nextToken builds on the plain one: it reads a raw token, then classifies it as
 * an opening bracket, keyword, file name or a one- to three-part dotted object name, using
 * wasQuoted and a nested dot-splitting tokenizer.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;
import com.ibm.qmf.util.StringUtils;

import java.util.Hashtable;

public class ProcedureStringTokenizer implements ProcedureStringTokenConstants
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Example Vendor\n" + 
        "5625-DB2\n" + 
        "5724-E86\n" + 
        "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Sample Partner Co. 1999 - 2004  All Rights Reserved. \n" + 
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Whitespace set used as the MODE_NORMAL separators and by skipSpaces, which ignores the
	 * current separator set.
	 */
	private static final String SPACES = " \r\n\t";
	
	protected static final char DOUBLE_QUOTE_CHAR = '"';
	protected static final String DOUBLE_QUOTE = "" + DOUBLE_QUOTE_CHAR;
	
	private static final char OPEN_BRACKET = '(';
	
	private static final char SINGLE_DOT_CHAR = '.';
	private static final String SINGLE_DOT = "" + SINGLE_DOT_CHAR;
	
	private static final char SINGLE_SPACE_CHAR = ' ';
	
	private static final char SINGLE_ZERO_CHAR = '\0';

	/**
	 * Default set for MODE_SPECIAL; the dotted variant only checks that a dot after a quoted name
	 * is followed by a real name part.
	 */
	private static final String DEFAULT_SEPARATORS = SPACES + OPEN_BRACKET;
	private static final String DEFAULT_SEPARATORS_WITH_DOT = SPACES + OPEN_BRACKET + SINGLE_DOT_CHAR;
	
	private static final String INCOMPATIBLE_ARGUMENTS_1 = 
		"TOKEN_TYPE_FILE_NAME and TOKEN_TYPE_OBJECT_NAME cannot be used together";

	
	public static final int MODE_NORMAL = 0;
	public static final int MODE_SPECIAL = 1;
	
	/**
	 * Picks the separator set when none is given and the answer of getDefaultSeparators; unknown
	 * values act like MODE_NORMAL.
	 */
	private int	   m_iMode = MODE_NORMAL;
	
	private static Hashtable EMPTY = new Hashtable();
	/**
	 * Never filled here, so substituting it makes every keyword lookup miss.
	 */
	private static MultiLanguageStringHashTable MEMPTY = new MultiLanguageStringHashTable(19);
	
	private String  m_strSource 		= null;
	private char []	m_carrSource 		= null;
	/**
	 * Cursor into m_carrSource, kept within 0..m_iSourceLength and equal to the length once the
	 * input is used up.
	 */
	private int	    m_iCurrentPos 	= 0;
	private int		m_iSourceLength = 0;
	/**
	 * Set to the quote character by a quoted read and reset to a space at the start of every plain
	 * nextToken, so wasQuoted describes only the latest token.
	 */
	private char    m_cLastDelimiter = SINGLE_SPACE_CHAR;
	private String  m_strSeparators = DEFAULT_SEPARATORS;
	/**
	 * When true a quoted token keeps its quotes and doubled inner quotes; when false both are
	 * removed.
	 */
	private boolean m_bKeepQuotes	= true;
	
	public ProcedureStringTokenizer(int mode, String str)
	{
		this(mode, str, null);
	}

	/**
	 * The source must not be null, because its length is read at once. A null strSeparators picks
	 * the set for the mode. Leading separators are skipped so that hasMoreTokens is false for
	 * input made only of separators.
	 */
	private ProcedureStringTokenizer(int mode, String str, String strSeparators)
	{
		m_iMode = mode;
		m_strSource = str;
		m_iSourceLength = m_strSource.length();
		m_carrSource = new char[m_iSourceLength];
		m_strSource.getChars(0, m_iSourceLength, m_carrSource, 0);
		m_iCurrentPos = 0;
		setSeparators(mode, strSeparators);
		skipSeparators();
	}
	
	public void skipSeparators()
	{
		for(; m_iCurrentPos < m_iSourceLength; m_iCurrentPos++)
		{
			char ch = m_carrSource[m_iCurrentPos];
			if (m_strSeparators.indexOf(ch) < 0) break;
		}
	}

	void skipCharacters(int nCount)
	{
		skipCharacters(nCount, true);
	}
	
	/**
	 * Moves the cursor forward, clamped to the end, and optionally skips separators after it.
	 */
	void skipCharacters(int nCount, boolean bSeparatorsAfter)
	{
		m_iCurrentPos += nCount;
		if(m_iCurrentPos > m_iSourceLength) m_iCurrentPos = m_iSourceLength;
		if(bSeparatorsAfter) skipSeparators(); 
	}
	
	/**
	 * Appends only characters not yet in the set, so repeated calls do not grow it; for example,
	 * adding ".(" to the MODE_SPECIAL set adds just the dot.
	 */
	public void addSeparators(String str)
	{
		StringBuffer result = new StringBuffer(m_strSeparators.length() + str.length());
		result.append(m_strSeparators);
		for(int i = str.length()-1; i >= 0; i--)
		{
			char ch = str.charAt(i);
			if (m_strSeparators.indexOf(ch) < 0) result.append(ch);
		}
		m_strSeparators = result.toString();
	}
	
	/**
	 * Rebuilds the set in its old order, dropping every character that occurs in str.
	 */
	public void removeSeparators(String str)
	{
		int iLength = m_strSeparators.length();
		char[] chSeparators = new char[iLength];
		m_strSeparators.getChars(0, iLength, chSeparators, 0);
		
		StringBuffer result = new StringBuffer(iLength);
		for(int i = 0; i < iLength; i++)
		{
			char ch = chSeparators[i];
			if (str.indexOf(ch) < 0) result.append(ch);
		}		
		m_strSeparators = result.toString();
	}
	
	/**
	 * An explicit set wins over the mode; any mode other than MODE_SPECIAL gets whitespace only.
	 */
	void setSeparators(int mode, String strSeparators)
	{
		if(strSeparators != null)
		{
			m_strSeparators = strSeparators;
		}
		else
		{
			switch(mode)
			{
				default:
				case MODE_NORMAL: 
					m_strSeparators = SPACES;
					break;
				case MODE_SPECIAL:
					m_strSeparators = DEFAULT_SEPARATORS;
					break;
			}
		}
	}

	public String getSeparators()
	{
		return m_strSeparators;
	}

	/**
	 * Depends only on the mode, so it can differ from getSeparators after an add, a remove or an
	 * explicit set.
	 */
	public String getDefaultSeparators()
	{
		switch(m_iMode)
		{
			default:
			case MODE_NORMAL: 
				return SPACES;
			case MODE_SPECIAL: 
				return DEFAULT_SEPARATORS;
		}
	}

	public void setKeepQuotes(boolean bKeepQuotes)
	{	
		m_bKeepQuotes = bKeepQuotes;
	}
	
	public boolean getKeepQuotes()
	{
		return m_bKeepQuotes;
	}
	
	public boolean hasMoreTokens()
	{
		return (m_iCurrentPos < m_iSourceLength);
	}
		
	public String nextToken()
	{
		return nextToken(true);
	}
		
	/**
	 * Returns "" at end of input, never null. A token starting with a double quote runs to the
	 * next undoubled quote; any other token runs up to the first separator. With bSeparatorsAfter
	 * false the cursor stays on the character that follows, which the typed nextToken relies on to
	 * see a following '(' or '.'.
	 */
	public String nextToken(boolean bSeparatorsAfter)
	{
		String str;
		m_cLastDelimiter = SINGLE_SPACE_CHAR;
		if(m_iCurrentPos >= m_iSourceLength) return "";
		char ch = m_carrSource[m_iCurrentPos];
		int i;
		if(ch == DOUBLE_QUOTE_CHAR)
		{
			char chQuote = ch;
			i = m_iCurrentPos;
			m_cLastDelimiter = chQuote;
			// Example: for "a""b" x the quote at index 2 is doubled by index 3, so the search
			// resumes at 4 and stops at 5; the token is "a""b" with keepQuotes, or a"b without.
			for(i++; m_iCurrentPos < m_iSourceLength; i++)
			{
				i = m_strSource.indexOf(chQuote, i);
				if(i < 0) 
				{
					// Unterminated quote: the token runs to the end. With keepQuotes "ab gives
					// "ab", and the cursor set to length+1 is clamped back below.
					i = m_iSourceLength;
					break;
				}
				// a doubled quote is an escaped quote inside the token
				if(i + 1 < m_iSourceLength && m_carrSource[i + 1] == chQuote)
				{
					i++;
					continue;
				}
				break;
			}				
			if(m_bKeepQuotes)
			{
				StringBuffer strbuff = new StringBuffer(); 
				// The closing quote is appended rather than copied from the source, so an
				// unterminated token still ends in one.
				str = strbuff.append(m_strSource.substring(m_iCurrentPos, i)).append(chQuote).toString();
			}
			else 
			{
				str = m_strSource.substring(m_iCurrentPos + 1, i);				
				str = StringUtils.replaceSubString(str, "" + chQuote + chQuote, "" + chQuote);
			}				
			m_iCurrentPos = i + 1;
		}
		else
		{
			i = m_iCurrentPos;
			for(; i < m_iSourceLength; i++) 
			{
				if(m_strSeparators.indexOf(m_carrSource[i]) >= 0) break;
			}
			// A separator that ends an unquoted token is not consumed here; bSeparatorsAfter
			// decides whether it is skipped.
			str = m_strSource.substring(m_iCurrentPos, i);			
			m_iCurrentPos = i;
		}
		// Needed after an unterminated quote, where i + 1 is past the end.
		if(m_iCurrentPos > m_iSourceLength) m_iCurrentPos = m_iSourceLength;
		if(bSeparatorsAfter) skipSeparators();
		return str;
	}

	boolean wasQuoted()
	{
		// True only when the last plain nextToken read a quoted token.
		return m_cLastDelimiter != SINGLE_SPACE_CHAR;		
	}

	char getLastDelimiterChar()
	{
		return m_cLastDelimiter;		
	}
	
	public String getRemainder()
	{
		if(m_iCurrentPos < m_iSourceLength)
		{
			return m_strSource.substring(m_iCurrentPos);
		}
		else return "";
	}

	private char getNextChar()
	{
		// Returns '\0' at end of input so callers can compare with '(' or '.' without a bounds
		// check.
		if(m_iCurrentPos < m_iSourceLength) return m_strSource.charAt(m_iCurrentPos);
		return SINGLE_ZERO_CHAR;				
	}
	
	private void skipSpaces()
	{
		// Skips whitespace only, so a '(' or '.' after a token stays for the next read.
		for(; m_iCurrentPos < m_iSourceLength; m_iCurrentPos++)
		{
			char c = m_carrSource[m_iCurrentPos];
			if(SPACES.indexOf(c) < 0) break;
		}
	}

	// token types: 0x01 other, 0x02 name, 0x04 open bracket, 0x08 object name, 0x10 file name
	public ProcedureStringToken nextToken(MultiLanguageStringHashTable names, byte uNameFilter, boolean b3PartRequired, int colId) throws CommandParseException
	{
		// The file-name and object-name filters exclude each other; mixing them throws
		// IllegalStateException rather than a parse exception.
		if((uNameFilter & TOKEN_TYPE_FILE_NAME) != 0 && (uNameFilter & TOKEN_TYPE_OBJECT_NAME) != 0)
		{
			throw new IllegalStateException(INCOMPATIBLE_ARGUMENTS_1);
		}
		// Keywords are looked up only when a table is given and the filter has the keyword bit.
		if(names == null || (uNameFilter & TOKEN_TYPE_KEYWORD) == 0) names = MEMPTY;
		skipSpaces();
		char c = getNextChar();
		// An opening bracket becomes its own token and is consumed with nothing skipped after it.
		if(c == OPEN_BRACKET)
		{
			skipCharacters(1, false);
			return new ProcedureStringToken(TOKEN_TYPE_OPENING_BRACKET, null, null, uNameFilter);
		}		
		// Read with no trailing skip, so a '.' right after a quoted part is still visible.
		String str = nextToken(false);
		if(str != null && str.length() != 0)
		{
			// The lookup uses the upper-cased text in column colId; a quoted token never becomes a
			// keyword, even if it matches.
			MultiLanguageString val = (MultiLanguageString) names.getValue(str.toUpperCase(), colId);
			if(!wasQuoted() && val != null)			
			{
				skipSpaces();
				return new ProcedureStringToken(TOKEN_TYPE_KEYWORD, str, val.getValue(0), uNameFilter);
			}
			else if((uNameFilter & TOKEN_TYPE_FILE_NAME) != 0)
			{
				String rawName = str;
				// The token text is kept as read and the dequoted copy is the raw name, so a
				// quoted file name may contain spaces.
				if(wasQuoted()) rawName = StringUtils.dequoteString(str, DOUBLE_QUOTE);
				return new ProcedureStringToken(TOKEN_TYPE_FILE_NAME, str, rawName);
			} 
			else if(!wasQuoted())
			{
				// Unquoted names are split with a nested tokenizer whose only separator is '.'.
				// Traces: A gives (null, null, A); A.B gives (null, A, B); A.B.C gives (A, B, C)
				// only when b3PartRequired and throws otherwise; A.B. and A.B.C.D throw.
				ProcedureStringTokenizer st = new ProcedureStringTokenizer(MODE_NORMAL, str, SINGLE_DOT);
				if(st.hasMoreTokens())
				{
					String prefix = st.nextToken(true);
					if(st.hasMoreTokens())
					{
						String name = st.nextToken(false);
						// The second read leaves the nested cursor on a following dot, so a
						// trailing dot as in A.B. is caught here even with nothing after it.
						if(st.hasMoreTokens() || st.getNextChar() == SINGLE_DOT_CHAR)
						{
							st.skipSeparators();
							if(b3PartRequired && st.hasMoreTokens())
							{
								String suffix = st.nextToken(false);
								if(st.hasMoreTokens()) throw new CommandParseException(CommandParseException.Parse_InvalidObjectName, str);
								skipSpaces();
								return new ProcedureStringToken(TOKEN_TYPE_OBJECT_NAME, prefix, name, suffix, uNameFilter);
							}
							throw new CommandParseException(CommandParseException.Parse_InvalidObjectName, str);
						}
						skipSpaces();
						return new ProcedureStringToken(TOKEN_TYPE_OBJECT_NAME, null, prefix, name, uNameFilter);
					}
					else
					{
						skipSpaces();
						return new ProcedureStringToken(TOKEN_TYPE_OBJECT_NAME, null, null, prefix, uNameFilter);
					}
				}
				else throw new CommandParseException(CommandParseException.Parse_InvalidObjectName, str);
			}
// check for quoted .XXX or .XXX.AAA
			else 
			{
				// After a quoted first part, a dot directly after the closing quote starts the
				// next part, which must not be empty or begin with whitespace, '(' or another dot.
				if(getNextChar() == SINGLE_DOT_CHAR)
				{
					skipCharacters(1, false);
					c = getNextChar();
					if(hasMoreTokens() && DEFAULT_SEPARATORS_WITH_DOT.indexOf(c) == -1)
					{
						// The dot is a separator only for this read, so the second part stops
						// before a third. The saved set is restored at once, so the third part is
						// read without the dot as a separator.
						String strSavedSeparators = m_strSeparators;
						addSeparators(SINGLE_DOT);
						String prefix = nextToken(false);
						m_strSeparators = strSavedSeparators;
						
						// Example: "OWN".T.X with b3PartRequired gives ("OWN", T, X), with the
						// first part still quoted when keepQuotes is on; "OWN".T gives (null,
						// "OWN", T).
						if(getNextChar() == SINGLE_DOT_CHAR)
						{
							if(b3PartRequired)
							{
								skipCharacters(1, false);
								String name = nextToken(false);
								skipSpaces();								
								return new ProcedureStringToken(TOKEN_TYPE_OBJECT_NAME, str, prefix, name, uNameFilter);
							}
							else throw new CommandParseException(CommandParseException.Parse_InvalidObjectName, str + '.' + prefix + '.');
						}
						else
						{
							skipSpaces();
							return new ProcedureStringToken(TOKEN_TYPE_OBJECT_NAME, null, str, prefix, uNameFilter);
						}						
					}
					else throw new CommandParseException(CommandParseException.Parse_InvalidObjectName, str + '.');
				}				
				else
				{
					skipSpaces();
					return new ProcedureStringToken(TOKEN_TYPE_OBJECT_NAME, null, null, str, uNameFilter);
				}
			}
		}
		else									
		{
			// Nothing left to read gives an empty token.
			return new ProcedureStringToken(TOKEN_TYPE_EMPTY, null, null, uNameFilter);
		}
	}
}
