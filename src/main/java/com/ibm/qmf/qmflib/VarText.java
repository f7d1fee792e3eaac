package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.AdvancedProperties;

import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Class used for holding a block of text, and its variable(s).
 * This class contains a vector of text strings and variables,
 * which are stored in sequence so that to generate the overall
 * text, one simply has to combine the static text with variable
 * values.
 *
 */
public class VarText implements Cloneable
{
// Copyright notice
	private static final String COPYRIGHT_NOTICE =
		"Licensed Materials - Property of Contoso\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Fabrikam Ltd. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";

/** PARSE_MODE_NO_EOL, PARSE_MODE_KEEP_UNCOMMENTED_EOL, PARSE_MODE_KEEP_EOL.
 ** Possible end-of-line modes with <i>parse</i> method
 */
	public static final int PARSE_MODE_NO_EOL = 0;

/** PARSE_MODE_NO_EOL, PARSE_MODE_KEEP_UNCOMMENTED_EOL, PARSE_MODE_KEEP_EOL.
 ** Possible end-of-line modes with <i>parse</i> method
 */
	public static final int PARSE_MODE_KEEP_UNCOMMENTED_EOL = 1;

/** PARSE_MODE_NO_EOL, PARSE_MODE_KEEP_UNCOMMENTED_EOL, PARSE_MODE_KEEP_EOL.
 ** Possible end-of-line modes with <i>parse</i> method
 */
	public static final int PARSE_MODE_KEEP_EOL = 2;

/** Vector of VarTextVariable.
 ** This is the vector of unique variables.
 */
	protected Vector m_vectUniqueVars = new Vector();

/** Vector of String and VarTextVariable.
 ** This is the vector of strings and variables.
 */
	protected Vector m_vectPieces = new Vector();

/** Static string containing set of characters
 * considered to be valid for variables.
 */
	protected static final String m_strVariableChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789[!$~{}?@#%\\_";

/**
 * Holds the summation of length of all the pieces marked as being static
 * (as opposed to the summation of values of the variables).
 */
	private int m_iStaticLength = 0;

/**
 * Holds the last literal piece, merged with any literals added
 * directly before it.
 */
	private String m_strOptimizedValue = "";

/**
 * Indicates if the last piece added to the piece vector is a string,
 * or a variable.
 */
	private boolean m_bLastPieceIsLiteral = false;

/**
 * Add a literal string to the block of text. If text is added via
 * multiple calls to this function with no intervening call to
 * <i>addVariable</i>, then the additional text is merged with the
 * previous call's text.
 * @param strLiteralValue The text to be added. If the string is zero-length,
 * it is ignored.
 * @see #addVariable
 */
	protected final void addLiteral(String strLiteralValue)
	{
		if (strLiteralValue.length() > 0)
		{
			String strNewValue;
			if (m_bLastPieceIsLiteral)
			{
				String strLast = (String) m_vectPieces.lastElement();
				// Merging keeps one String piece for a run of literals, so generate() and
				// getVerb() see a single piece instead of many short ones.
				strNewValue = strLast + strLiteralValue;
				m_strOptimizedValue = strNewValue;

				// replace the string with the new optimized value
				m_vectPieces.setElementAt(m_strOptimizedValue,
							(m_vectPieces.size() - 1));
			}
			else
			{
				// m_strOptimizedValue always mirrors the last literal piece; generate() returns it
				// alone when there are no variables, so it must stay in step with the vector.
				m_strOptimizedValue = strLiteralValue;
				m_vectPieces.addElement(m_strOptimizedValue);
				m_bLastPieceIsLiteral = true;
			}

			// Maintain the sum of all static text in the buffer
			m_iStaticLength += strLiteralValue.length();
		}
	}

/**
 * Add a variable to the block of text. Variables are normalized so that
 * repeated use is shared. This normalization is based on the name of the
 * variable, so all variables, even if they are of different classes, share
 * the same value.
 * @param strVarName Name of the variable.
 */
	public final void addVariable(String strVarName)
	{
		VarTextVariable var;
		var = getVariable(strVarName);
		if (var == null)
		{
			var = new VarTextVariable();
			var.setName(strVarName);
			m_vectUniqueVars.addElement(var);
		}

		// This is the variable's location in the vector of
		// variables and text
		m_vectPieces.addElement(var);
		// Clearing the flag makes the next literal start a new piece after this variable instead
		// of merging into an older literal across it.
		m_bLastPieceIsLiteral = false;
	}

/**
 * Add a variable to the block of text. Variables are normalized so that
 * repeated use is shared. This normalization is based on the name of the
 * variable, so all variables, even if they are of different classes, share
 * the same value.
 * @param varSource   the variable instance
 */
	protected final void addVariable(VarTextVariable varSource)
	{
		// Lookup is case-insensitive, so "&a" reuses an existing "&A"; the passed instance is kept
		// only when no variable of that name exists yet.
		VarTextVariable var = getVariable(varSource.getName());
		if (var == null)
		{
			var = varSource;
			m_vectUniqueVars.addElement(var);
		}

		// This is the variable's location in the vector of
		// variables and text
		m_vectPieces.addElement(var);
		m_bLastPieceIsLiteral = false;
	}

/**
 * Cleanup the vectors used by this class - so that they are prepared
 * for another parse.
 */
	protected final void cleanup()
	{
		// The pieces, unique variables, static length and literal flag must all be reset together,
		// or getLength() and generate() disagree with the vectors.
		m_vectUniqueVars.removeAllElements();
		m_vectPieces.removeAllElements();

		m_iStaticLength = 0;
		m_bLastPieceIsLiteral = false;
		m_strOptimizedValue = "";
	}

/**
 * Merge the block of text with variable values. Based on the values
 * of the variables, and the static text embedded within this string,
 * a new string will be created with the proper values embedded. If
 * there are no variables, then the stored literal is returned.
 * If a variety of literals and variables was used, then they are
 * merged and a new string returned.
 * @return The block of text, with variables replaced by their values.
 */
   public String generate()
	{
		// With no variables the text is a single literal, so the stored value is returned without
		// a pass over the pieces. This is also the route after set(), which nulls the
		// unique-variable vector.
		if ((m_vectUniqueVars == null) ||
			(m_vectUniqueVars.size() == 0))
		{
			return m_strOptimizedValue;
		}

		// Make a single, good sized buffer for building the
		// final string in the fashion it is to look.
		int iEstimatedLength = getLength();
		// A zero estimate means every piece is empty, so returning early skips building the
		// buffer.
		if (iEstimatedLength == 0)
			return "";

		StringBuffer sbResultString = new StringBuffer(iEstimatedLength);

		int iCount = m_vectPieces.size();
		for (int i = 0; i < iCount; i++)
		{
			Object obj = m_vectPieces.elementAt(i);
			if (obj instanceof VarTextVariable)
			{ sbResultString.append(((VarTextVariable) obj).getValue()); }
			else
				sbResultString.append(((String) obj));
		}

		return sbResultString.toString();
	}

/**
 * Generates length of block of text, if merged with variable values.
 * As opposed to other routines in this class, this routine is linear
 * in time, because the vector of text and variables is traversed.
 * @return int Number of characters, after merging block of text with
 * variable values.
 */
	public final int getLength()
	{
		// Traverse whole of vector of strings and VarTextVariables
		if (m_vectPieces == null)
			return 0;

		int iRet = 0;
		int iCount = m_vectPieces.size();

		for (int i = 0; i < iCount; i++)
		{
			Object obj = m_vectPieces.elementAt(i);
			if (obj instanceof VarTextVariable)
			{ iRet += ((VarTextVariable) obj).getLength(); }
		}
		// Literal lengths are kept as a running sum in addLiteral, so only variable values are
		// walked here; with "SELECT " plus a 3-character value the result is 7 + 3 = 10.
		return iRet + m_iStaticLength;
	}

/**
 * Get count of <i>unique</i> variables used by the text. Repeatedly
 * used variables are normalized and only counted once.
 * @return Count of unique variables.
 * @see #getVarName
 * @see #getVarValue
 */
	public final int getNumVars()
	{
		if (m_vectUniqueVars == null)
			return 0;

		// Just need to count the unique variables vector
		return m_vectUniqueVars.size();
	}

/**
 * Get name of one of the unique variables.
 * @param iPos Position of variable. Varies between 0 and one less than
 * total number of unique variables.
 * @return Name of variable.
 * @see #getNumVars
 * @see #getVarValue
 */
	public final String getVarName(int iPos)
	{
		return ((VarTextVariable) m_vectUniqueVars.elementAt(iPos)).getName();
	}

/**
 * Get value of one of the unique variables.
 * @param iPos Position of variable. Varies between 0 and one less than
 * total number of unique variables.
 * @return Value of variable.
 * @see #getNumVars
 * @see #getVarName
 */
	public final String getVarValue(int iPos)
	{
        return ((VarTextVariable) m_vectUniqueVars.elementAt(iPos)).getValue();
    }

/**
 * Get VarTextVariable of one of the unique variables.
 * @param iPos Position of variable. Varies between 0 and one less than
 * total number of unique variables.
 * @return The variable.
 * @see #getNumVars
 * @see #getVarName
 */
	public final VarTextVariable getVariable(int iPos)
	{
        return (VarTextVariable) m_vectUniqueVars.elementAt(iPos);
    }

/**
 * Find the verb referenced by the block of text. Leading blanks and
 * opening parentheses are skipped; the verb is the run of characters
 * that follows, up to the next blank or opening parenthesis. Variable
 * values take part in the search just like literal text.
 * @return String containing verb, fully uppercased, or a zero-length
 * string if no terminating blank or parenthesis follows the verb.
 */
	public final String getVerb()
	{
		StringBuffer sb = new StringBuffer();

		// This stays false while leading blanks and '(' are skipped; after the first other
		// character, a blank or '(' ends the verb.
		boolean bFindingNonBlank = false;

		// Traverse whole of vector of strings and VarTextVariables
		int iSize = m_vectPieces.size();
		for (int i = 0; i < iSize; i++)
		{
			Object obj = m_vectPieces.elementAt(i);
			String str;
			if (obj instanceof VarTextVariable)
			{
				str = ((VarTextVariable) obj).getValue();
			}
			else
				str = (String) obj;

			int iStrLength = str.length();
			for (int k = 0; k < iStrLength; k++)
			{
				char ch = str.charAt(k);
				if (bFindingNonBlank == false)
				{
					if ((ch == ' ') || (ch == '('))
						continue;

					bFindingNonBlank = true;
				}

				// A blank or parenthesis ends the verb; any other
				// character is part of it.
				if ((ch == ' ') || (ch == '('))
				{
					// The verb can span pieces: a literal "RU" followed by a variable whose value
					// is "N (" gives "RUN".
					return sb.toString().toUpperCase();
				}
				else
					sb.append(ch);
			}
		}
		// A verb that reaches the end of the text with no blank or '(' after it is not returned;
		// the result is then "".
		return "";
	}

/**
 * Is passed character valid as embedded within a variable name?
 * Valid characters are those listed in m_strVariableChars.
 * @param ch Character to check.
 * @return Boolean indicating if the character is a valid part of
 * a variablename.
 */
	public static final boolean isVariableChar(char ch)
	{
		// The set includes '[', '!', '$', '~', '{', '}', '?', '@', '#', '%', '\\' and '_', so
		// these characters continue a name after '&'.
		return (m_strVariableChars.indexOf(ch) != -1)?
			true:false;
	}

/**
 * Parse a string so that it contains the static block of text,
 * and substitution variables. Quoted strings (single- or double-quote
 * marks) are copied verbatim, "--" comments are dropped, whitespace
 * is collapsed, and names starting with an ampersand are recorded
 * as variables.
 * @param strSource String containing the buffer to parse.
 * @see #parse(String,int)
 */
   public void parse(String strSource)
   {
      parse(strSource, PARSE_MODE_NO_EOL);
   }

/**
 * Parse a string so that it contains the static block of text,
 * and substitution variables. Quoted strings (single- or double-quote
 * marks) are copied verbatim, "--" comments are dropped, whitespace
 * is collapsed, and names starting with an ampersand are recorded
 * as variables.
 * This version takes the EOL parse mode.
 * @param strText    String containing the buffer to parse.
 * @param iEolMode   PARSE_MODE_NO_EOL,
 * <br>PARSE_MODE_KEEP_UNCOMMENTED_EOL,<br>or PARSE_MODE_KEEP_EOL
 * @see #parse(String)
 */
	public final void parse(String strText, int iEolMode)
	{
		// The added '\n' lets the lookahead after '-' and '&' and the skip to end-of-line in a
		// comment read one more character without running past the end.
		strText += '\n'; // add one more sentinel

		// Kind of the last text appended: code, a blank, or an end-of-line
		final int iStateInstruction = 0;
		final int iStateWhitespace = 1;
		final int iStateEol = 2;

		// Starting in the end-of-line state drops leading blanks and newlines, because nothing has
		// been written yet.
		int iParseMode = iStateEol;
		int iTextLength = strText.length();

		int iCurrentLocation = 0, iStringStart, iStringEnd;
		StringBuffer sbVariable = new StringBuffer(30);
		StringBuffer sbLiteral = new StringBuffer(iTextLength);
		char ch, strQuote;

		boolean bEolInCode = false;
		boolean bEolInMark = false;

		// Any other mode value falls through with both flags false and behaves like
		// PARSE_MODE_NO_EOL.
		switch (iEolMode)
		{
			case PARSE_MODE_NO_EOL :
				{
					bEolInCode = false;
					bEolInMark = false;
					break;
				}

			case PARSE_MODE_KEEP_UNCOMMENTED_EOL :
				{
					bEolInCode = true;
					bEolInMark = false;
					break;
				}

			case PARSE_MODE_KEEP_EOL :
				{
					bEolInCode = true;
					bEolInMark = true;
					break;
				}
		}

		while (iCurrentLocation < iTextLength)
		{
			ch = strText.charAt(iCurrentLocation);
			switch (ch)
			{
				case '\'' :
				case '"' :
					{
						strQuote = strText.charAt(iCurrentLocation);
						iStringStart = iCurrentLocation;
						iCurrentLocation++;
						// A quote with no closing mark takes everything up to the end, including
						// the sentinel newline, as literal text.
						iStringEnd = strText.indexOf(strQuote, iCurrentLocation);
						if (iStringEnd < 0)
						{
							// Treat rest of string as text
							iStringEnd = iTextLength;
						}
						else
							iStringEnd++; // skip quote mark

						String s = strText.substring(iStringStart, iStringEnd);
						sbLiteral.append(s);
						iCurrentLocation = iStringEnd;

						iParseMode = iStateInstruction;
						break;
					}

				case '-' :
					{
						iCurrentLocation++;
						// Safe because of the sentinel: a '-' is never the last character.
						ch = strText.charAt(iCurrentLocation);
						if (ch == '-')
						{
							// Skip to end-of-line
							iCurrentLocation++;
							// The sentinel newline guarantees this loop stops inside the string.
							while (strText.charAt(iCurrentLocation) != '\n')
							{
								iCurrentLocation++;
							}

							// Convert this mode to be whitespace
							// Check that previous char was not an EOL
							if (iParseMode != iStateEol)
							{
								// A comment counts as one end of line. With newlines kept it emits
								// '\n'; otherwise it emits one blank, unless a blank was already
								// written.
								if (bEolInCode == true)
								{ sbLiteral.append('\n'); }
								else
								{ // Look at last char added
									// If blank, then do not append more
									// If not blank, append a blank
									if (iParseMode != iStateWhitespace)
									{ sbLiteral.append(' '); }
								}
								iParseMode = iStateEol;
							}
							else if (bEolInMark)
							{ sbLiteral.append('\n'); }
							// This consumes the '\n' that ended the comment, so it is not handled
							// a second time as a new line.
							iCurrentLocation++;
							break;
						}
						else
						{ // Not really a comment - consume the first
							// dash, which was a normal character
							sbLiteral.append('-');
							iParseMode = iStateInstruction;
						}
						break;
					}

				case '&' :
					{
						// Grab name of variable
						sbVariable.setLength(0);
						iCurrentLocation++;

						ch = strText.charAt(iCurrentLocation);
						// The name ends at the first character that is not a variable character;
						// the sentinel newline always ends it.
						while (isVariableChar(ch))
						{
							sbVariable.append(ch);
							iCurrentLocation++;
							ch = strText.charAt(iCurrentLocation);
						}

						// A non-zero length name may be a variable
						if (sbVariable.length() > 0)
						{
							// Pending literal text has to be flushed first so the pieces keep
							// their order around the variable.
							if (sbLiteral.length() > 0)
							{
								addLiteral(sbLiteral.toString());
							}

							// Names are stored with their leading '&', so "&X" in the source is
							// recorded as "&X".
							String str = "&" + sbVariable.toString();
							addVariable(str);
							sbLiteral.setLength(0);
						}
						else
						if (ch == '&')
						{ sbLiteral.append('&');
							iCurrentLocation++;
						}
						else
						{ sbLiteral.append('&'); }

						iParseMode = iStateInstruction;
						break;
					}

				default :
					{
						boolean bDone = false;
						while (!bDone && (iCurrentLocation < iTextLength))
						{
							ch = strText.charAt(iCurrentLocation);
							// These characters start a quote, comment or variable, so the outer
							// switch has to handle them.
							if ((ch == '&') || (ch == '-') ||
								(ch == '\'') || (ch == '"'))
							{
								bDone = true;
								break;
							}
							else
							if (ch == '\n')
							{
								// Collapse repeated EOLs unless they are kept
								if (iParseMode != iStateEol)
								{
									if (bEolInCode == true)
									{ sbLiteral.append('\n'); }
									else
									{ // Look at last char added
										// If blank, then do not append more
										// If not blank, then append a blank
										if (iParseMode != iStateWhitespace)
										{ sbLiteral.append(' '); }
									}
									iParseMode = iStateEol;
								}
								else if (bEolInMark)
								{ sbLiteral.append('\n'); }
							}
							else
							if ((ch == ' ') || (ch == '\r'))
							{
								// Only a blank directly following code is kept
								if (iParseMode == iStateInstruction)
								{
									sbLiteral.append(' ');
									iParseMode = iStateWhitespace;
								}
							}
							else
							{ // Can be in default set of alphanumerics
								sbLiteral.append(ch);
								iParseMode = iStateInstruction;
							}
							iCurrentLocation++;
						}
						break;
					}
			}
		}

		// Copy remaining text into the object.
		// Some trailing newlines are allowed, so
		// do a right-trim (and not full trim).
		String strLiteralBlock = StringUtils.trimRight(sbLiteral.toString());
		if (strLiteralBlock.length() > 0)
			addLiteral(strLiteralBlock);
	}

/**
 * Sets all the unique variables to null and sets the buffer
 * to the passed string.
 * @param str New string to use.
 */
	public final void set(String str)
	{
		// Setting this to null makes generate() and getNumVars() treat the text as having no
		// variables. getVariableIndex(), and so addVariable, must not be called afterwards.
		m_vectUniqueVars = null;

		if (m_vectPieces == null)
			m_vectPieces = new Vector();

		// The pieces shrink to a single literal, which keeps the pieces vector consistent with
		// m_strOptimizedValue.
		m_vectPieces.setSize(1);
		m_vectPieces.setElementAt(str, 0);
		m_strOptimizedValue = str;
		m_iStaticLength = (str == null) ? 0 : str.length();
	}

/**
 * Replace one of the unique variables, including each of its uses
 * within the text.
 * @param iPos   Position of variable, using zero-relative offsets.
 * @param vtVar  The new variable.
 * @see #getNumVars
 * @see #getVarName
 */
   public void setVarValue(int iPos, VarTextVariable vtVar)
	{
		Object objRef = m_vectUniqueVars.elementAt(iPos);
		// The match is by reference, so every occurrence of the old shared instance in the text is
		// replaced, not only the first.
		m_vectUniqueVars.setElementAt(vtVar, iPos);

		for (int i = 0; i < m_vectPieces.size(); i++)
		{
			if (m_vectPieces.elementAt(i) == objRef)
				m_vectPieces.setElementAt(vtVar, i);
		}
	}

/**
 * Set value of one of the unique variables.
 * @param iPos   Position of variable, using zero-relative offsets.
 * @param strValue Value of variable.
 * @see #getNumVars
 * @see #getVarName
 */
   public void setVarValue(int iPos, String strValue)
	{
		VarTextVariable v = (VarTextVariable) m_vectUniqueVars.elementAt(iPos);
		// The variable instance is shared by all of its occurrences, so one assignment updates
		// them all.
		v.setValue(strValue);
	}

/**
 * Set value of one of the variables, specifying the name of the variable.
 * Name of variable is not case-sensitive. If the variable occurs multiple
 * times within the text, then there is only one copy of it, so only one
 * value need be specified here.
 * @param strVariableName
 * @param strValue
 */
	private void setVarValue(String strVariableName, String strValue)
	{
		if (m_vectUniqueVars == null)
			return;

		VarTextVariable var;
		String strVarName;
		int iCount = m_vectUniqueVars.size();
		String strUc = strVariableName.toUpperCase();

		for (int i = 0; i < iCount; i++)
		{
			var = (VarTextVariable) m_vectUniqueVars.elementAt(i);
			strVarName = var.getName();
			strVarName = strVarName.toUpperCase();
			if (strVarName.equals(strUc))
			{
				setVarValue(i, strValue);
				return;
			}
		}
	}

/**
 * Replace one of the unique variables, found by the name of the
 * source variable (case-insensitive).
 * @param strVariableName  name of the variable.
 * @param vtSource  variable with the source value.
 */
   public void setVarValue(String strVariableName, VarTextVariable vtSource)
	{
		if (m_vectUniqueVars == null)
			return;

		VarTextVariable vtVar;
		String strVarName;
		int iCount = m_vectUniqueVars.size();

		for (int i = 0; i < iCount; i++)
		{
			vtVar = (VarTextVariable) m_vectUniqueVars.elementAt(i);
			strVarName = vtVar.getName();
			if (strVarName.equalsIgnoreCase(vtSource.getName()))
			{
				setVarValue(i, vtSource);
				return;
			}
		}
	}

/**
 * Count the number of user-input variables in the block of text.
 * @return Number of unique variables that are of class User.
 * @see com.ibm.qmf.qmflib.VarTextVariableType#User
 */
	public final int getCountUserVariables()
	{
		// Count all the user-input, unique variables
		// in the expression.
		int iRet = 0;
		int iCount = this.getNumVars();
		for (int i = 0; i < iCount; i++)
		{
			if (getVariable(i).getVariableClass() == VarTextVariableType.User)
				++iRet;
		}
		return iRet;
	}

/**
 * Get variable by name. A search for the name is made. If the variable
 * exists as part of the string expression, then that instance of the
 * variable is returned.
 * @param strName Name of variable (case-insensitive).
 * @return VarTextVariable Variable, if found, or null.
 */
	public final VarTextVariable getVariable(String strName)
	{
		int iVarIndex = getVariableIndex(strName);
		if (iVarIndex >= 0)
			return getVariable(iVarIndex);
		else
			return null;
	}

/**
 * Get position, within the vector of variables, that a variable
 * with the passed name exists. Case-insensitive matching is used,
 * so the name &A is the same as &a.
 */
	public final int getVariableIndex(String strName)
	{
		VarTextVariable var;
		String strVarName;
		int iCount = m_vectUniqueVars.size();

		String strUc = strName.toUpperCase();

		for (int i = 0; i < iCount; i++)
		{
			var = (VarTextVariable) m_vectUniqueVars.elementAt(i);
			strVarName = var.getName();
			strVarName = strVarName.toUpperCase();
			if (strVarName.equals(strUc))
			{
				return i;
			}
		}
		return -1;
	}

/**
 * Debug routine - displays all variables to a print stream.
 * @param out Output stream.
 */
	public final void debugDisplayVariables(PrintStream out)
	{
		VarTextVariable var;
		int iCount = m_vectUniqueVars.size();

		for (int i = 0; i < iCount; i++)
		{
			var = (VarTextVariable) m_vectUniqueVars.elementAt(i);
			out.println(var.toString());
		}
	}

/**
 * Reset variables - after it has been merged, then the variables
 * need to be cleared in order to hold new values. This only applies
 * to user input variables.
 */
	public final void resetVariables()
	{
		VarTextVariable var;
		int iCount = getNumVars();
		for (int i = 0; i < iCount; i++)
		{
			var = getVariable(i);
			if (var.getVariableClass() == VarTextVariableType.User)
			{ var.setValue(""); }
		}
	}

	/**
	 * Copy user variable values from the source.  All variables
	 * with type VarTextVariableType.User are matched by name in the
	 * source VarText, and their values are copied to this VarText.
	 * @param    vtSource
	 */
		public final void copyUserVariablesFrom(VarText vtSource)
		{
			VarTextVariable	varSource;
			String							strSourceValue;
			int				iCount = getNumVars();

			for (int i = 0;i < iCount;i++)
			{
				VarTextVariable var = getVariable(i);
				if (var.getVariableClass() == VarTextVariableType.User)
				{
					varSource = vtSource.getVariable(var.getName());
					if (varSource != null)
					{ //  get the value
						strSourceValue = varSource.getValue();

						// copy it
						if (strSourceValue != null)
						{
							var.setValue(strSourceValue);
						}
					}
				}
			}
		}

	/**
	 * Apply values of variables from the AdvancedProperties.
	 * @param         advToSet
	 * @param         bApplyToAll  whether to set property values for 
	 *                             all variables, or only for those
	 *                             without values.
	 */
		public final void applyVariables(AdvancedProperties advToSet, 
											  boolean bApplyToAll)
		{
			int   iCount = getNumVars();
			for (int i = 0;i < iCount;i++)
			{
				VarTextVariable var = getVariable(i);

				boolean bShouldApply = false;

				if (bApplyToAll)
					bShouldApply = true;
				else
				{
					// Assumes getValue() is not null; an empty value counts as having no value.
					if (var.getValue().length() <= 0)
						bShouldApply = true;
				}

				// if existing variable has no value, or force applying,
				// then take the value from the source
				String  strVarName = var.getName();
				if (bShouldApply)
				{
					// The full name, such as "&X", is looked up first. If that gives nothing or
					// only blanks, the name without '&', "X", is tried.
					String  strValue = advToSet.get(strVarName, null);
					if ((strValue == null) 
						|| (strValue.trim().length() == 0))
					{
						if (strVarName.startsWith("&"))
						{
							strVarName =  strVarName.substring(1);

							strValue = advToSet.get(strVarName, null);
						}
					}
					
					// Blank values never overwrite an existing value.
					if ((strValue != null) 
						&& (strValue.trim().length() > 0))
					{ var.setValue(strValue); }
				}
			}
		}

	/**
	 * Apply values of variables from the hashtable.
	 * @param         hsVariables
	 * @param         bApplyToAll  whether to set variable values for 
	 *                             all variables, or only for those
	 *                             without values.
	 */
		public final void applyVariables(Hashtable hsVariables, 
					   boolean bApplyToAll)
		{
			int   iCount = getNumVars();
			 for (int i = 0;i < iCount;i++)
			 {
			 	VarTextVariable	var = getVariable(i);
			    boolean         bShouldApply = false;

				if (bApplyToAll)
				    bShouldApply = true;
				else
				{
				     if (var.getValue().length() <= 0)
						 bShouldApply = true;
				 }

				// if existing variable does not have value, or force
				// applying, then take the value from the source
				 if (bShouldApply)
				 { 
				    String  strVarName = var.getName();
					String  strValue = (String)(hsVariables.get(strVarName));
					if ((strValue == null) 
						|| (strValue.trim().length() == 0))
					{
						if (strVarName.startsWith("&"))
						{
							strVarName =  strVarName.substring(1);

							strValue = (String)(hsVariables.get(strVarName));
						}
					}

                    if ((strValue != null) 
						&& (strValue.trim().length() > 0))
                    { var.setValue(strValue); }
                 }
			 }
		}

/**
 * Make a new VarText holding copies of the unique variables.
 *
 */
   public Object clone()
   {
       // Only unique variables are copied and no pieces are, so the clone's generate() returns ""
       // and getVerb() finds nothing.
       VarText vtText = new VarText();

       // copy values 
		int iCount = getNumVars();
		for (int i = 0; i < iCount; i++)
		{
			VarTextVariable varInst1 = getVariable(i);
			VarTextVariable varInst2 = (VarTextVariable)(varInst1.clone());

			vtText.addVariable(varInst2);
		
		}

       return vtText;
 }
}
