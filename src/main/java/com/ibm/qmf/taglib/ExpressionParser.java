/*
 * Evaluates strings containing '&', '$' and '@' operations in two passes. The first pass scans the
 * text once, turning literal runs into strings and using a stack of operation codes to place each
 * operation object after its arguments in one postfix list. In that pass, parentheses group text,
 * ';' separates arguments and '~' takes the next character literally. The second pass repeatedly
 * applies the leftmost operation to the strings before it until only strings remain, then joins
 * them. getExpressionParserOperation builds operation objects from the codes, and enquote escapes
 * text so the first pass leaves it unchanged.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.util.StringUtils;

import java.util.ArrayList;
import java.util.Stack;

/**
This is a class for parsing abstract expressions contained in string values
and evaluating them with calcExpression ().
 */
public class ExpressionParser
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public static final int OP_AMPERSAND       = 1; //&
	public static final int OP_DOLLARSIGN      = 2; //$
	public static final int OP_SEMICOLON       = 3; //;
	/**
	 * These two codes have no symbol of their own; calcExpression pushes them onto its stack when
	 * it meets '('.
	 */
	public static final int OP_CONCATENATION   = 4; //internal
	public static final int OP_PARENTHESIS     = 5; //internal
	public static final int OP_ATSIGN          = 6; //@
	
    private ExpressionParser()
    {
    	//not instantiatable utility class
    }
    
	public static String calcExpression(String abstractExpr, ValuesProvider vp)
	{
		// Wrapping the input in parentheses makes the final ')' pop the whole stack down to this
		// outer '(', so an operation still open at the end, as in "&abc", is emitted with its
		// argument count.
		abstractExpr = "(" + abstractExpr + ")";
		int nLen = abstractExpr.length();
		StringBuffer stLexem = new StringBuffer(nLen);
		ArrayList aOperations = new ArrayList();
		Stack sStack = new Stack();
		
		for(int i=0; i<nLen; i++)
		{
			char chSymbol = abstractExpr.charAt(i);
			
			switch(chSymbol)
			{
				// '$' and '@' keep their symbol as the first character of the operation's first
				// argument, while '&' drops it; each pushes its code under a SEMICOLON marker that
				// counts that first argument.
				case '$' : //operation started
					if( stLexem.length() > 0 ){
						aOperations.add(stLexem.toString());
					}
					
					stLexem.setLength(0);
					stLexem.append('$');
					
					sStack.push(new ExpressionParserOperationCode(OP_DOLLARSIGN));
					sStack.push(new ExpressionParserOperationCode(OP_SEMICOLON)); 
					
					break;

				case '&' : //operation started

					if( stLexem.length() > 0 ){
						aOperations.add(stLexem.toString());
					}
					
					stLexem.setLength(0);
					sStack.push(new ExpressionParserOperationCode(OP_AMPERSAND));
					sStack.push(new ExpressionParserOperationCode(OP_SEMICOLON)); 
					
					break;

				case '@' : //operation started

					if( stLexem.length() > 0 ){
						aOperations.add(stLexem.toString());
					}
					
					stLexem.setLength(0);
					stLexem.append('@');
					
					sStack.push(new ExpressionParserOperationCode(OP_ATSIGN));
					sStack.push(new ExpressionParserOperationCode(OP_SEMICOLON)); 
					
					break;

				case '(' : //concatenation operation openned
					if( stLexem.length() > 0 )
					{
						aOperations.add(stLexem.toString());
						
						// Text directly before '(' inside an operation argument, such as "abc" in
						// "&abc(def)", gets a CONCATENATION beneath the parenthesis that later
						// joins it with what the group produces.
						if( !sStack.empty() && ((ExpressionParserOperationCode)sStack.peek()).equals(OP_SEMICOLON) ){
							sStack.push(new ExpressionParserOperationCode(OP_CONCATENATION));
						}
					}
					
					stLexem.setLength(0);
					sStack.push(new ExpressionParserOperationCode(OP_PARENTHESIS));
					
					break;

				case ')' : //concatenation operation closed
					if( stLexem.length() > 0 ){
						aOperations.add(stLexem.toString());
					}
						
					// Pops back to the matching '(' and emits operations in pop order: each
					// SEMICOLON marker adds one to the argument count, and the next operation code
					// takes that count, which then resets. For "($a;b)" the list becomes "$a",
					// "b", then an OperationMacros built with 2.
					int nConcatenationLevel = 0;
					int nOperationArgNum    = 0;
					
					while(true)
					{
						ExpressionParserOperationCode sd = (ExpressionParserOperationCode)sStack.pop();
						int nCode = sd.intValue();
						
						if( nCode == OP_PARENTHESIS )
						{
							// stLexem still holds any text just flushed, so this matches ')' right
							// after '(' with nothing popped in between, as in "&abc()"; the
							// CONCATENATION then has nothing to join and is dropped.
							if( stLexem.length() == 0 && nConcatenationLevel == 0 &&
								!sStack.empty() && ((ExpressionParserOperationCode)sStack.peek()).equals(OP_CONCATENATION) )
							{
								//remove useless, redundant concatenation parenthesis
								sStack.pop();
							}
							
							stLexem.setLength(0);
							break;
						}
						else {
							nConcatenationLevel++;
							if( nCode == OP_SEMICOLON ){
								
								nOperationArgNum++;
							}
							else {
								aOperations.add(getExpressionParserOperation(nCode, nOperationArgNum, vp));
								nOperationArgNum = 0;
							}
						}
					}
					
					break;

				case ';' : //operation argument separator
					if( stLexem.length() > 0 ){
						aOperations.add(stLexem.toString());
					}
					
					stLexem.setLength(0);

					// A separator emits any operations opened inside the current argument with a
					// count of 0, then replaces the one SEMICOLON it popped with two, so each ';'
					// adds one to the count the closing ')' will see.
					while(true)
					{
						ExpressionParserOperationCode sd = (ExpressionParserOperationCode)sStack.pop();
						int nCode = sd.intValue();
						
						if( nCode == OP_SEMICOLON )
						{
							sStack.push(new ExpressionParserOperationCode(OP_SEMICOLON));
							sStack.push(new ExpressionParserOperationCode(OP_SEMICOLON)); 
							break;
						}
						else {
							aOperations.add(getExpressionParserOperation(nCode, 0, vp));
						}
					}
					
					break;

				case '~' : //enquote symbol
					// The following character is added as plain text, so "~;" yields ";" instead
					// of starting a new argument.
					if( i < nLen-1 ){
						stLexem.append(abstractExpr.charAt(i+1));
						i++;
					}
					else {
						stLexem.append(chSymbol);
					}

					break;

				default:
					stLexem.append(chSymbol);
					break;
			}
		}

		if( stLexem.length() > 0 ){
			aOperations.add(stLexem.toString());
		}
		
		//ok, all level operations are prepared. Let's do it
		boolean bOnlyStrings = false;
		
		// Each pass applies only the leftmost operation and then restarts the scan, because
		// removing items shifts the indices.
		while(!bOnlyStrings)
		{
			bOnlyStrings = true;
			
			for(int i=0; i<aOperations.size(); i++)
			{
				Object o = aOperations.get(i);

				if( o instanceof String || !(o instanceof ExpressionParserOperation) ){
					continue;
				}
				
				bOnlyStrings = false;
				
				ExpressionParserOperation op = (ExpressionParserOperation)o;
				// An operation reporting n parameters takes the n-1 strings directly before it, in
				// list order, plus the string before those as the value to work on; that value's
				// slot receives the result. With getParamsNum() of 2 and the list "abc", "def",
				// op, execute gets "abc" and {"def"}.
				int nOpArgNum = op.getParamsNum() - 1;
				
				aOperations.remove(i);
				
				String[] saOperationParams = new String[nOpArgNum];
				
				for(int j=0; j<nOpArgNum; j++){
					
					saOperationParams[j] = (String)aOperations.get(i-nOpArgNum);
					aOperations.remove(i-nOpArgNum);
				}
				
				String stOperationResult = op.execute((String)aOperations.get(i-nOpArgNum-1), saOperationParams);
				aOperations.set(i-nOpArgNum-1, stOperationResult);
				
				break;
			}
		}

		StringBuffer stResult = new StringBuffer();
		
		for( int i=0; i<aOperations.size(); i++ ){
			stResult.append( ((String)aOperations.get(i)) );
		}
		
		String stRetVal = stResult.toString();
		
		if( !sStack.empty() ){

			String stError = "";
			
			while( !sStack.empty() ){
				
				ExpressionParserOperationCode sd = (ExpressionParserOperationCode)sStack.pop();
				stError += sd.toString(); 
			}
		}

		return(stRetVal);
	}
	
	/**
	 * Builds a new operation carrying the argument count; concatenation ignores the count, and any
	 * other code, such as SEMICOLON or PARENTHESIS, yields null.
	 */
	public static ExpressionParserOperation getExpressionParserOperation(int nOpCode, int nNum, ValuesProvider vp)
	{
		switch(nOpCode)
		{
			case OP_AMPERSAND:
				return new OperationAmpersand(nNum, vp);

			case OP_DOLLARSIGN:
				return new OperationMacros(nNum, vp);

			case OP_ATSIGN:
				return new OperationFullName(nNum, vp);

			case OP_CONCATENATION:
				return new OperationConcatenate();
		}
		
		return(null);
	}
	
	/**
	 * '~' is doubled first so that the tildes added by later replacements are not escaped again;
	 * for example "a;b" becomes "a~;b", which calcExpression turns back into "a;b". A null input
	 * returns null.
	 */
	public static String enquote(String str)
	{
		if( str == null ) {
            return( null );
		}
		
		str = StringUtils.replaceSubString(str, "~", "~~");
		str = StringUtils.replaceSubString(str, "&", "~&");
		str = StringUtils.replaceSubString(str, "@", "~@");
		str = StringUtils.replaceSubString(str, "$", "~$");
		str = StringUtils.replaceSubString(str, ";", "~;");
		str = StringUtils.replaceSubString(str, "(", "~(");
		str = StringUtils.replaceSubString(str, ")", "~)");
		
		return(str);
	}
}
