/*
 * Parses a command's parameter text, such as name=value pairs separated by commas or whitespace
 * and optionally closed by ')', into a Properties object. A single method runs a
 * character-by-character state machine: each character is classed as a symbol, and the current
 * state decides whether it extends the name, extends the value, opens brackets or quotes, or
 * stores the finished pair through addParameter. Brackets and quotes push the state to return to
 * onto an IntStack, and two StringBuffers hold the name and value being built. For example,
 * name=val, other=(a,b) gives NAME=val and OTHER=a,b.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.util.struct.IntStack;

import java.util.Properties;

public class ParametersParser
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Acme Systems\n" +
        "5625-DB2\n" + 
        "5724-E86\n" + 
        "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +        
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

    // states (from 0)   
    private static final int STATE_NORMAL = 0;
    /**
     * BEFORE_EQ collects a name, and the two IN_SPACE states mean whitespace was seen before or
     * after '='. EQ_JUST_PASSED waits for the first symbol of a value, and AFTER_EQ collects a
     * bare value. IN_PARENTHESES and IN_QUOTES copy text into the current buffer. QUOTES_JUST_END
     * decides whether a quote really closed the string, and END ignores the rest of the input.
     */
    private static final int STATE_BEFORE_EQ = 1;
    private static final int STATE_BEFORE_EQ_IN_SPACE = 2;
    private static final int STATE_EQ_JUST_PASSED = 3;
    private static final int STATE_AFTER_EQ_IN_SPACE = 4;
    private static final int STATE_AFTER_EQ = 5;
    private static final int STATE_IN_PARENTHESES = 6;
    private static final int STATE_IN_QUOTES = 7;
    private static final int STATE_QUOTES_JUST_END = 8;
    private static final int STATE_END = 9;
    
    /**
     * Symbol classes given to each character; SYMBOL_END stands for the position just past the
     * last character.
     */
    private static final int SYMBOL_OPEN_PARENTHESIS = 0;
    private static final int SYMBOL_CLOSE_PARENTHESIS = 1;
    private static final int SYMBOL_COMMA = 2;
    private static final int SYMBOL_SPACE = 3;
    private static final int SYMBOL_EQ = 4;
    private static final int SYMBOL_LETTER = 5;
    private static final int SYMBOL_QUOTE = 6;
    private static final int SYMBOL_END = 7;
    private static final int SYMBOL_OTHER = 8;
    
    /**
     * Whitespace that the classifier maps to SYMBOL_SPACE; outside brackets and quotes each of
     * these separates a name from a value or one pair from the next.
     */
    private static final String m_strSpaces = " \t\n\r";
    /**
     * Name and value character sets; the loop switches its local name-set variables between these
     * and the value sets as the state moves across '='.
     */
    private static final String m_strParameterNameFirstChars =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!$~{}?@#%\\";
    private static final String m_strParameterNameChars =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!$~{}?@#%\\" +
        "0123456789_&";
    private static final String m_strParameterValueFirstChars =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!$~{}?@#%\\" +
        "/";
    private static final String m_strParameterValueChars =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!$~{}?@#%\\" +
        "0123456789_&:;.";
    
    /**
     * Accepts name=value, name value, name(text), name=(text) and name='text' forms. Throws
     * CommandParseException on a character not allowed in the current state, on input that ends
     * before a name has a value or inside a quote, or on a repeated name when replaceExisting is
     * false.
     */
    protected static final Properties getPropetiesFromString(
        String parameterString, boolean replaceExisting)
        throws CommandParseException
    {
        Properties properties = new Properties();
        
        //
        // The function is implemented as a state matrix
        //
        String  strParameterNameFirstChars = m_strParameterNameFirstChars;
        String  strParameterNameChars = m_strParameterNameChars;
        String  strParameterValueFirstChars = m_strParameterValueFirstChars;
        String  strParameterValueChars = m_strParameterValueChars;
        
        String  strName = "";
        StringBuffer nameBuffer = new StringBuffer();
        StringBuffer valueBuffer = new StringBuffer();
        // Target for quoted and bracketed text: nameBuffer for a quoted name and valueBuffer in
        // every other case; it is set each time one of those states is entered.
        StringBuffer currentBuffer = null;
        
        // start in STATE_NORMAL
        int currentState = STATE_NORMAL;
        // stack of states to return to after parentheses and quotes
        IntStack statesStack = new IntStack(20); 
        // depth of inner parentheses
        int nParenthesesDepth = 0;
        // current position
        int i = 0;
        // current character
        char c = ' ';
        // quote symbol to end the string
        char quote = '\'';
        
        // The loop reads index length as SYMBOL_END, so the final value can be flushed before the
        // end check runs.
        final int length = parameterString.length();
        
        // Most END handlers still advance i, which takes it past length and sends control to the
        // final check below.
        while (true)    // just state matrix
        {
            // Only NORMAL or END may be the state once i passes the end; any other state means a
            // name, value or quote was left open.
            if (i > length)
            {
                // end of input reached
                switch (currentState)
                {
                case STATE_NORMAL:
                case STATE_END:
                    // OK, everything is finished
                    break;
                default:
                    // something is not finished
                    throw new CommandParseException(CommandParseException.Parse_UnexpectedEOL);
                }
                break;
            }
            
            // Name states select the name sets and value states select the value sets; bracket,
            // quote and end states keep whichever sets were chosen last.
            switch (currentState)
            {
            // -- states for starting parameter name
            case STATE_NORMAL:
            case STATE_BEFORE_EQ:
            case STATE_BEFORE_EQ_IN_SPACE:
                // parameter name character sets
                strParameterNameFirstChars = m_strParameterNameFirstChars;
                strParameterNameChars = m_strParameterNameChars;
                break;
            // -- states for value name
            case STATE_EQ_JUST_PASSED:
            case STATE_AFTER_EQ_IN_SPACE:
            case STATE_AFTER_EQ:
                // parameter value character sets
                strParameterNameFirstChars = m_strParameterValueFirstChars;
                strParameterNameChars = m_strParameterValueChars;
                break;
            default:
                break;
            }
            
            // what we get?
            int symbol;
            // Past the last character, c keeps the last character read, and the END handlers use
            // it in error messages and in the quote check.
            if (i < length)
            {
                c = parameterString.charAt(i);
                // what symbol is this?
                symbol = SYMBOL_OTHER;
                // Every character other than the brackets, comma, either quote mark, '=' and the
                // whitespace in m_strSpaces is classed as a letter, so digits and marks such as
                // '.' can start or continue names and values.
                switch (c)
                {
                case '(':
                    symbol = SYMBOL_OPEN_PARENTHESIS;
                    break;
                case ')':
                    symbol = SYMBOL_CLOSE_PARENTHESIS;
                    break;
                case ',':
                    symbol = SYMBOL_COMMA;
                    break;
                case '\'':
                case '\"':
                    symbol = SYMBOL_QUOTE;
                    break;
                case '=':
                    symbol = SYMBOL_EQ;
                    break;
                default:
                    if (m_strSpaces.indexOf(c) != -1)
                        symbol = SYMBOL_SPACE;
                    else
                        symbol = SYMBOL_LETTER;
                    break;
                }
            }
            else // i >= length
                symbol = SYMBOL_END;
            
            switch (currentState)
            {
            // -- states for starting parameter name
            case STATE_NORMAL:
                // Between parameters, commas and whitespace are skipped, a ')' closes the whole
                // list, a letter starts a name and a quote starts a quoted name; '(' or '=' here
                // throws.
                switch (symbol)
                {
                case SYMBOL_LETTER:
                    nameBuffer.append(c);
                    i++;
                    boolean bAmpersant = (c == '&');
                    currentState = STATE_BEFORE_EQ;
                    continue;
                case SYMBOL_QUOTE:
                    // A quoted name is copied with its quote marks into nameBuffer, and the
                    // closing quote returns the parser to BEFORE_EQ.
                    statesStack.push(STATE_BEFORE_EQ);
                    currentBuffer = nameBuffer;
                    currentBuffer.append(c);
                    quote = c;
                    currentState = STATE_IN_QUOTES;
                    i++;
                    continue;
                case SYMBOL_CLOSE_PARENTHESIS:
                    // end of the parameter list
                    i++;
                    currentState = STATE_END;
                    continue;
                case SYMBOL_COMMA:
                case SYMBOL_SPACE:
                case SYMBOL_END:
                    i++;
                    continue;
                default:
                    // something wrong
                    throw new CommandParseException(CommandParseException.Parse_UnexpectedChar, c);
                }
            case STATE_BEFORE_EQ:
                // END, a comma or a quote inside a name throws, so a bare name with no value at
                // the end of input is rejected.
                switch (symbol)
                {
                case SYMBOL_SPACE:
                    // continue waiting for '='
                    i++;
                    currentState = STATE_BEFORE_EQ_IN_SPACE;
                    continue;
                case SYMBOL_LETTER:
                    // take another letter of the name
                    nameBuffer.append(c);
                    i++;
                    continue;
                case SYMBOL_EQ:
                    // now we want to get the string value
                    i++;
                    currentState = STATE_EQ_JUST_PASSED;
                    continue;
                // Lets name(x) give x as the value with no '=' needed.
                case SYMBOL_OPEN_PARENTHESIS:
                    // the expression in parentheses is value
                    i++;
                    statesStack.push(STATE_AFTER_EQ);
                    currentState = STATE_IN_PARENTHESES;
                    currentBuffer = valueBuffer;
                    nParenthesesDepth++;
                    continue;
                default:
                    // bad char
                    throw new CommandParseException(CommandParseException.Parse_UnexpectedChar, c);
                }
            case STATE_BEFORE_EQ_IN_SPACE:
                switch (symbol)
                {
                case SYMBOL_SPACE:
                    // continue waiting for '='
                    i++;
                    continue;
                // For example, DEBUG ON is parsed as DEBUG with value ON.
                case SYMBOL_LETTER:
                    // value given without '='
                    i++;
                    currentState = STATE_AFTER_EQ;
                    valueBuffer.append(c);
                    continue;
                case SYMBOL_EQ:
                    // now we want to get the string value
                    i++;
                    currentState = STATE_EQ_JUST_PASSED;
                    continue;
                case SYMBOL_OPEN_PARENTHESIS:
                    // the expression in parentheses is value
                    i++;
                    statesStack.push(STATE_AFTER_EQ);
                    currentState = STATE_IN_PARENTHESES;
                    currentBuffer = valueBuffer;
                    nParenthesesDepth++;
                    continue;
                case SYMBOL_QUOTE:
                    // expect end-of-string quote to finish the var
                    statesStack.push(STATE_AFTER_EQ);
                    currentState = STATE_IN_QUOTES;
                    currentBuffer = valueBuffer;
                    currentBuffer.append(c);
                    quote = c;
                    i++;
                    continue;
                default:
                    // bad char
                    throw new CommandParseException(CommandParseException.Parse_UnexpectedChar, c);
                }

            // -- states for starting value
            case STATE_EQ_JUST_PASSED:
                // A comma, ')' or end of input right after '=' throws, so A= with nothing after it
                // is rejected.
                switch (symbol)
                {
                case SYMBOL_LETTER:
                    // this is the first simbol of value - accept it
                    currentState = STATE_AFTER_EQ;
                    valueBuffer.append(c);
                    i++;
                    continue;
                case SYMBOL_OPEN_PARENTHESIS:
                    // the expression in parentheses is value
                    statesStack.push(STATE_AFTER_EQ);
                    nParenthesesDepth++;
                    currentState = STATE_IN_PARENTHESES;
                    currentBuffer = valueBuffer;
                    i++;
                    continue;
                case SYMBOL_QUOTE:
                    // expect end-of-string quote to finish the var
                    statesStack.push(STATE_AFTER_EQ);
                    currentState = STATE_IN_QUOTES;
                    currentBuffer = valueBuffer;
                    currentBuffer.append(c);
                    quote = c;
                    i++;
                    continue;
                case SYMBOL_SPACE:
                    i++;
                    currentState = STATE_AFTER_EQ_IN_SPACE;
                    continue;
                case SYMBOL_CLOSE_PARENTHESIS:
                case SYMBOL_COMMA:
                case SYMBOL_END:
                case SYMBOL_EQ:
                case SYMBOL_OTHER:
                default:
                    // bad char
                    throw new CommandParseException(CommandParseException.Parse_UnexpectedChar, c);
                }
            // Unlike the state right after '=', here a ')' is accepted and stores an empty value,
            // but a comma or the end of input still throws.
            case STATE_AFTER_EQ_IN_SPACE:
                switch (symbol)
                {
                case SYMBOL_SPACE:
                    // continue searching for value
                    i++;
                    continue;
                case SYMBOL_LETTER:
                    // accept letter of value
                    currentState = STATE_AFTER_EQ;
                    valueBuffer.append(c);
                    i++;
                    continue;
                case SYMBOL_OPEN_PARENTHESIS:
                    // accept '(' as start of value
                    currentState = STATE_IN_PARENTHESES;
                    nParenthesesDepth++;
                    statesStack.push(STATE_AFTER_EQ);
                    currentBuffer = valueBuffer;
                    i++;
                    continue;
                case SYMBOL_QUOTE:
                    // expect end-of-string quote to finish the var
                    statesStack.push(STATE_AFTER_EQ);
                    currentState = STATE_IN_QUOTES;
                    currentBuffer = valueBuffer;
                    currentBuffer.append(c);
                    quote = c;
                    i++;
                    continue;
                case SYMBOL_CLOSE_PARENTHESIS:
                    // end of the parameter list with empty value
                    i++;
                    addParameter(properties, nameBuffer.toString().toUpperCase(),
                        valueBuffer.toString(), replaceExisting);
                    nameBuffer.setLength(0);
                    valueBuffer.setLength(0);
                    currentState = STATE_END;
                    continue;
                case SYMBOL_EQ:
                    // again after space waits value
                        throw new CommandParseException(CommandParseException.Parse_UnexpectedChar, c);
                case SYMBOL_COMMA:
                case SYMBOL_END:
                case SYMBOL_OTHER:
                default:
                    // bad char
                    throw new CommandParseException(CommandParseException.Parse_UnexpectedChar, c);
                }
                
            case STATE_AFTER_EQ:
                switch (symbol)
                {
                // Each of these ends the value. The pair is stored and both buffers are cleared so
                // that the next name starts empty.
                case SYMBOL_SPACE:
                case SYMBOL_COMMA:
                case SYMBOL_END:
                    // end of value; expect next parameter
                    currentState = STATE_NORMAL;
                    i++;
                    // add with previos name and valie
                    addParameter(properties, nameBuffer.toString().toUpperCase(),
                        valueBuffer.toString(), replaceExisting);
                    nameBuffer.setLength(0);
                    valueBuffer.setLength(0);
                    continue;
                case SYMBOL_CLOSE_PARENTHESIS:
                    // end of the parameter list
                    i++;
                    addParameter(properties, nameBuffer.toString().toUpperCase(),
                        valueBuffer.toString(), replaceExisting);
                    nameBuffer.setLength(0);
                    valueBuffer.setLength(0);
                    currentState = STATE_END;
                    continue;
                // The bracketed text is added to the value without its outer brackets: A=b(c)
                // stores A=bc.
                case SYMBOL_OPEN_PARENTHESIS:
                    // enter to new parentheses level
                    statesStack.push(currentState);
                    nParenthesesDepth++;
                    // the value is expanded
                    currentState = STATE_IN_PARENTHESES;
                    // current buffer
                    currentBuffer = valueBuffer;
                    i++;
                    continue;
                // The quote marks stay in the value: A=x'y z' stores x'y z'.
                case SYMBOL_QUOTE:
                    // expect end-of-string quote to finish the var
                    statesStack.push(currentState);
                    currentState = STATE_IN_QUOTES;
                    currentBuffer = valueBuffer;
                    currentBuffer.append(c);
                    quote = c;
                    i++;
                    continue;
                case SYMBOL_LETTER:
                    // continue collecting value
                    valueBuffer.append(c);
                    i++;
                    continue;
                case SYMBOL_EQ:
                    // equal in this position is very bad
                    throw new CommandParseException(CommandParseException.Parse_UnexpectedChar, c);
                case SYMBOL_OTHER:
                default:
                    // bad character
                    throw new CommandParseException(CommandParseException.Parse_UnexpectedChar, c);
                }
                
            // Nested brackets are counted only by nParenthesesDepth, and the stack holds one
            // return state for the outermost '('. Inner brackets are copied and only the outer
            // pair is dropped, so A=(x(y)z) stores x(y)z.
            case STATE_IN_PARENTHESES:
                switch (symbol)
                {
                case SYMBOL_CLOSE_PARENTHESIS:
                    if (--nParenthesesDepth == 0)
                    {
                        // here are we leave from '(' level
                        currentState = statesStack.pop();
                    }
                    else
                    {
                        // or continue take the string
                        currentState = STATE_IN_PARENTHESES;
                        // put closing parenthesis to the string
                        currentBuffer.append(c);
                    }
                    i++;
                    continue;
                // The break leads to the shared append below, so an inner '(' is kept in the text.
                case SYMBOL_OPEN_PARENTHESIS:
                    // open parentheses level
                    nParenthesesDepth++;
                    // and continue take the string
                    // put opening parenthesis to the string
                    break;
                    
                case SYMBOL_QUOTE:
                    // enter to quotation
                    statesStack.push(currentState);
                    currentState = STATE_IN_QUOTES;
                    currentBuffer.append(c);
                    quote = c;
                    i++;
                    continue;
                case SYMBOL_LETTER:
                case SYMBOL_COMMA:
                case SYMBOL_SPACE:
                case SYMBOL_EQ:
                case SYMBOL_OTHER:
                    // anything else
                    break;
                // Unclosed brackets at the end of input are accepted. The depth is reset and END
                // is handled again in the restored state without advancing, so A=(x stores A=x.
                case SYMBOL_END:
                    nParenthesesDepth = 0;
                    currentState = statesStack.pop();
                    
                    continue;
                }
                // put the character
                currentBuffer.append(c);
                i++;

                continue;
                
            case STATE_IN_QUOTES:
                // If the input ends inside quotes and the last character read is not the active
                // quote, END is handled as a letter. That advances i past the end and leads to the
                // unexpected-end error. If the last character was that quote, the saved state is
                // restored and handles END.
                if (symbol == SYMBOL_END && c != quote)
                {
                    symbol = SYMBOL_LETTER;
                }
                
                switch (symbol)
                {
                // Only the quote kind that opened the string can close it. The closing mark is
                // kept in the buffer before the next character decides whether it really ended the
                // string.
                case SYMBOL_QUOTE:
                    if (c != quote)
                    {
                        // a quote of the other kind is part of the quoted text
                        currentBuffer.append(c);
                        i++;
                        break;
                    }
                    currentState = STATE_QUOTES_JUST_END;
                    currentBuffer.append(c);
                    i++;
                    break;
                case SYMBOL_END:
                    currentState = statesStack.pop();
                    break;
                default:
                    currentBuffer.append(c);
                    i++;
                    break;
                }
                continue;
            case STATE_QUOTES_JUST_END:
                // can be closing quote, or we must take the state in which we 
                // are before
                // we can be here only just after quote
                switch (symbol)
                {
                // A doubled quote is an escape: the second mark is not appended, so 'it''s' is
                // stored as 'it's'. A quote of the other kind reopens quoting with that kind, so
                // 'a'"b" is kept whole.
                case SYMBOL_QUOTE:
                    if (c == quote)
                    {
                        currentState = STATE_IN_QUOTES;
                        i++;
                    }
                    else
                    {
                        currentState = STATE_IN_QUOTES;
                        quote = c;
                        currentBuffer.append(c);
                        i++;
                    }
                    break;
                default:
                    // Any other symbol restores the saved state without advancing, so that state
                    // handles the character.
                    currentState = statesStack.pop();
                    break;
                }
                continue;
                
            // Everything after the ')' that closes the list is ignored.
            case STATE_END:
                // nothing to do; skip other chars
                i++;
                continue;
            }
        } // end of state matrix
        
        return properties;
    }
    
    
    private static final void addParameter(Properties properties, String strParameter,
        String strValue, boolean replaceExisting) 
        throws CommandParseException
    {
        // An empty value still counts as defined, because getProperty returns it as a non-null
        // empty string; with replaceExisting true the new value overwrites the old one.
        if (properties.getProperty(strParameter) != null && !replaceExisting)
        {
            throw new CommandParseException(CommandParseException.Parse_ParameterAlreadyDefined, strParameter);
        }
        properties.put(strParameter, strValue);
    }
}
