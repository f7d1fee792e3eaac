package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.util.struct.IntStack;

import java.util.Hashtable;

/**
 *   <code>SQLFormatter</code> takes an unformatted SQL expression
 *   and returns it in a plain readable form.
 *   First-level keywords start a new line at the current nesting level,
 *   second-level keywords start an indented new line,
 *   nested subqueries are indented and long lines are wrapped.
 *   Wrapped lines offset, nesting level offset,
 *   second-level offset and first offset are settable by the user.
 */
public class SQLFormatter
{
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Acme Group\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Group 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Birchwood Labs 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Group";

  /**
   *   Default string valid width. The desired line width.
   */
  private int m_iAreaWidth = 60;

  /**
   *   Unformatted SQL Expression
   */
  private String m_strSQLExpression = "";

  /**
   *   Formatted SQL Expression
   */
  private StringBuffer m_sbResult = null;

  /**
   *   Open and closing brackets counter
   */
  private int m_iBraceCounter = 0;


  /**
   * The constructor builds the token source and formatting consumes it, so a second format call
   * finds no tokens and just returns the text already built.
   */
  private SQLTokenSource m_ts = null;

  /**
   *  Current subquery nesting level
   */
  private int m_iCurrentLevel = 0;

  /**
   *  Default offset per nesting level
   */
  private int m_iOffsetLevel = 20;

  /**
   *  Default offset for wrapped lines
   */
  private int m_iTransferOffset = 10;

  /**
   *  Default first offset from left border
   */
  private int m_iFirstOffset = 0;

  /**
   *  Default offset for second-level keywords
   */
  private int m_iSecondOffset = 5;

  /**
   *  Hashtable contained keywords for first level
   */
  private Hashtable m_htLevel1 = new Hashtable();

  /**
   *  Hashtable contained keywords for second level
   */
  private Hashtable m_htLevel2 = new Hashtable();

  /**
   *  Hashtable contained operators that are never moved to a new line
   */
  private Hashtable m_htNotTransfer = new Hashtable();

    /**
     *   SQLFormatter constructor
     */
    public SQLFormatter( String sqlExpression, GenericServerInfo gsi )
    {
        m_strSQLExpression = sqlExpression;
        // The buffer is sized at twice the input to leave room for indentation. A null expression
        // throws NullPointerException here.
        m_sbResult = new StringBuffer( m_strSQLExpression.length() * 2 );
        m_ts = new SQLTokenSource( m_strSQLExpression, gsi );
    }

    /**
     *   main format function
     *   @return formatted SQL expression
     */
    public String getFormattedSQLExpression()
    {
        String savedToken = "";
        String currentToken = "";
        int column = 0;

        SQLToken sqlToken = null;

        hashFiller();

        // The stack holds the brace depth at which each open subquery started, up to 1000 entries.
        IntStack braceStack = new IntStack( 1000 );
        while( m_ts.hasMoreTokens() )
        {
            // Type 11 tokens are not kept as the previous token, so a type 11 token between "("
            // and SELECT still opens a subquery.
            if( sqlToken != null && sqlToken.getType() != 11 )
                savedToken = currentToken;

            sqlToken = m_ts.getNext();
            currentToken = sqlToken.getText();

            if( ( currentToken.equals( "SELECT" ) || currentToken.equals( "INSERT" )
                    || currentToken.equals( "UPDATE" ) || currentToken.equals( "DELETE" ) ) && savedToken.equals( "(" ) )
            {

                // When the keyword arrives, the "(" before it has already been counted. Pushing
                // the counter minus one means the matching ")" brings the counter back to that
                // value and closes the level. For example, depth 1 pushes 0, and the ")" back to 0
                // pops it.
                braceStack.push( m_iBraceCounter - 1 );
                m_iCurrentLevel++;
            }

            if( m_htLevel1.containsKey( currentToken ) )
            {
                // A first-level keyword starts a new line only when the column is past the
                // indentation, then pads out to the indentation.
                if( column > resetLengthCounter() )
                {
                    m_sbResult.append( "\n" );
                    column = 0;
                }
                if( column < resetLengthCounter() )
                {
                    final int siz = resetLengthCounter() - column;
                    m_sbResult.append( blankStringMaker( siz ) );
                    column += siz;
                }

                m_sbResult.append( currentToken );
                column += currentToken.length();
            } else if( m_htLevel2.containsKey( currentToken ) )
            {
                // Second-level keywords always begin a fresh line, indented to the level plus the
                // second offset; at level 1 with the defaults that is 20 + 5 = 25 spaces.
                if( column > 0 )
                    m_sbResult.append( "\n" );
                final int siz = resetLengthCounter() + m_iSecondOffset;
                m_sbResult.append( blankStringMaker( siz ) );
                m_sbResult.append( currentToken );
                column = siz + currentToken.length();
            } else if( column + currentToken.length() > m_iAreaWidth
                       && !m_htNotTransfer.containsKey( currentToken ) )
            {
                // A token that would pass the width starts a new line at the indentation plus the
                // wrap offset, which is 10 spaces at level 0. Listed operators stay on the current
                // line even past the width.
                m_sbResult.append( "\n" );
                final int siz = m_iTransferOffset + resetLengthCounter();
                m_sbResult.append( blankStringMaker( siz ) );
                m_sbResult.append( currentToken );
                column = siz + currentToken.length();
            } else
            {
                m_sbResult.append( currentToken );
                column += currentToken.length();
            }

            if( currentToken.equals( "(" ) )
                m_iBraceCounter++;
            if( currentToken.equals( ")" ) )
            {
                m_iBraceCounter--;
                if( !braceStack.isEmpty() && m_iBraceCounter == braceStack.getTopValue() )
                {
                    braceStack.pop();
                    m_iCurrentLevel--;
                }
            }
        }

        return m_sbResult.toString();
    }

    /**
     *  Hashtable filler method
     */
    private void hashFiller()
    {
        // keywords starting a new line at the current level
        m_htLevel1.put( "SELECT", "" );
        m_htLevel1.put( "REMOVE", "" );
        m_htLevel1.put( "UPDATE", "" );
        m_htLevel1.put( "INSERT", "" );

        // keywords starting an indented new line
        m_htLevel2.put( "GROUP", "" );
        m_htLevel2.put( "BY", "" );
        m_htLevel2.put( "WHERE", "" );
        m_htLevel2.put( "FROM", "" );

        // operators never moved to a new line when wrapping
        m_htNotTransfer.put( "+", "" );
        m_htNotTransfer.put( "-", "" );
        m_htNotTransfer.put( "=", "" );
        m_htNotTransfer.put( "(", "" );
        m_htNotTransfer.put( ")", "" );
        m_htNotTransfer.put( "{", "" );
        m_htNotTransfer.put( "}", "" );
        m_htNotTransfer.put( "[", "" );
        m_htNotTransfer.put( "]", "" );
        m_htNotTransfer.put( "!", "" );
        m_htNotTransfer.put( "$", "" );
        m_htNotTransfer.put( "&", "" );
        m_htNotTransfer.put( "*", "" );
        m_htNotTransfer.put( ",", "" );
        m_htNotTransfer.put( ":", "" );
        m_htNotTransfer.put( "^", "" );
        m_htNotTransfer.put( "<", "" );
        m_htNotTransfer.put( ">", "" );
        m_htNotTransfer.put( "|", "" );
        m_htNotTransfer.put( "/", "" );
    }

    /**
     *   Method creates string from blanks for requested length
     *  @param stringLength creating string length
     *  @return created string
     */
    private String blankStringMaker( int stringLength )
    {
        final StringBuffer temp = new StringBuffer( stringLength );
        for( int i = 0; i < stringLength; i++ )
            temp.append( ' ' );
        return temp.toString();
    }

    /**
     *  Computes the line indentation
     *  depending on nested level
     *  @return calculated length
     */
    private int resetLengthCounter()
    {
        // For example, level 2 with the defaults gives 2 * 20 + 0 = 40.
        return m_iCurrentLevel * m_iOffsetLevel + m_iFirstOffset;
    }


    public void setStringWidth( int stringWidth )
    {
        m_iAreaWidth = stringWidth;
    }

    public void setOffsetLevel( int width )
    {
        m_iOffsetLevel = width;
    }


    public void setTransferOffset( int width )
    {
        m_iTransferOffset = width;
    }


    public void setFirstOffset( int width )
    {
        m_iFirstOffset = width;
    }


    public void setSecondOffset( int width )
    {
        m_iSecondOffset = width;
    }

}
