package com.ibm.qmf.expr;

/**
 *  <p>
 *  The <b>UCExpression</b> is a subclass of <code>Expression</code> <br>
 *  that can be used to parse an expression with Usage Code (UC).
 *  UC is expression of one of forms:
 *  <code>
 *    COUNT (inner_variable), MAX (inner_variable), MIN (inner_variable), 
 *    LAST (inner_variable), FIRST (inner_variable), SUM (inner_variable), 
 *    CSUM (inner_variable), AVERAGE (inner_variable),
 *    STDDEV (inner_variable), PCT (inner_variable), TPCT (inner_variable),
 *    CPCT (inner_variable), TCPCT (inner_variable),
 *  where inner_variable means name of variable or sub-expression.
 *  </code>
 *  </p>
 */

public class UCExpression extends Expression implements ExpressionConstants {

/** Internal unmodified expression */
  private StringBuffer strUCExpression = new StringBuffer();

/**
 * Parses and checks expression with usage code.
 * Each usage code call is enclosed in hard brackets <code>[</code> <code>]</code>
 * @param strExp          as <code>String</code>, expression to be set.
 *                        Expression can have lexemes, known to <code>Expression</code>, but
 *                        now Usage Codes are used also.
 *                        
 * List of Usage Codes - see eDataUcode<list>
 * @return eSetOk                     - expression was set without errors
 *         eSetQuoteMissed            - when quote has not closing partner
 *         eSetBraceMissed            - when brace has not closing partner
 *         eSetInvalidChar            - when final expression has invalid characters
 *         eSetNumberSyntax           - when number has invalid format
 */
  public int setExpression( String strExp )  {
    // Base parsing runs first and any failure code is returned unchanged, so the bracketing below
    // only ever sees an expression that already parsed.
    int nRet = super.setExpression( strExp );
    if ( nRet != eSetOK ) {
      return nRet;
    }

    int nSubExp = 0;
    String strTmp = "";
    int nBraces = 0;
    int nCurrLevel = 0;
    // The scan works on strTmpExpr, which grows by two characters each time a call gets wrapped;
    // strUCExpression keeps the original so the length check at the end can tell whether anything
    // changed.
    strUCExpression = new StringBuffer( super.getExpression() );
    String strTmpExpr = new String(strUCExpression);
    int nCnt = strTmpExpr.length();
    int nPos;
    int nStart = -1;
    int nSqrBra = 0;
    int ndbSqrBra = -1;
    int nMkSnglQuo = -1;
    char chr;
    byte eUCode;

    // nMkSnglQuo and ndbSqrBra hold the position of an open quote or -1. Quotes of one kind inside
    // the other kind are ignored, and brackets and parentheses only count outside quotes.
    for ( nPos = 0; nPos < nCnt; nPos++ ) {
      chr = strTmpExpr.charAt( nPos );

      /*
       * Brackets and parentheses inside quotation (or double quotation)
       * are not analyzed
       */
      if ((chr == ']') && (nMkSnglQuo == -1) && (ndbSqrBra == -1)) {
        -- nSqrBra; 
      }
      else 
      if ((chr == '[') && (nMkSnglQuo == -1) && (ndbSqrBra == -1)) {
        ++ nSqrBra;
      }
      else 
      if ((chr == '\'')) {
        if ((ndbSqrBra == -1)) {
        /* Another quote */ 
          if (nMkSnglQuo == -1) {
            nMkSnglQuo = nPos;
          } else {
            nMkSnglQuo = -1;
          }
        }
      }
      else 
      if ((chr == '\"')) {
        if (nMkSnglQuo == -1 ) {
           /* Another double quote */
           if (ndbSqrBra == -1)   {
             ndbSqrBra = nPos;
           } else {
             ndbSqrBra = -1;
           }
        }
      }
      else 
      if ((chr == '(') 
          && (nMkSnglQuo == -1) 
          && (ndbSqrBra == -1) 
          && (nSqrBra == 0)) {
        /*
         * Opening brace - check whether the preceding word is a usage code
         */
        strTmp = strTmp.toUpperCase();
        // strTmp holds the letters just before the parenthesis, collected from nStart, so "sum ("
        // does not match once the space clears it.
        eUCode = getUsageCode(strTmp);
        if ((nSubExp == 0) && (eUCode != eDataNotUCode)) {
          // MIN and MAX are also ordinary functions. The scan looks ahead for the matching close
          // parenthesis to tell the one-argument usage-code form from a list form.
          if ((eUCode == eDataUCodeMIN) 
               || (eUCode == eDataUCodeMAX)) {
            /* 
             * Find the closing brace that matches the one
             * after MIN or MAX
             */
            int nSubBraces = nBraces;
            int nTmpPos = nPos;
            while (++nTmpPos < nCnt) {
              chr = strTmpExpr.charAt( nTmpPos );
              // A comma outside nested parentheses ends the scan.
              if( chr == ',' && nSubBraces == nBraces ) {
                break;
              }
              if( chr == ')') {
                if( nSubBraces == nBraces)  {
                   break;
                } else {
                  --nSubBraces;
                }
              }
              if( chr == '(')  {
                 ++nSubBraces;
              }
            }
            strTmp = strTmpExpr.substring( nPos + 1, nTmpPos );
            int nTmpLen = strTmp.length();
            // chr is the character that ended the scan. A comma there means a list of arguments,
            // so the call is an ordinary function and not a usage code.
            if( chr == ',' ) {
              strTmp = "";
              ++nBraces;
              continue;
            }
          }
          // From here letters are not collected until the parenthesis at nCurrLevel closes, so
          // nested calls are never wrapped.
          nSubExp = 1;
          nCurrLevel = nBraces;
        } else {
          strTmp = "";
        }
        ++nBraces;
        continue;
      }
      else 
      if ((chr == ')') 
           && (nMkSnglQuo == -1) 
           && (ndbSqrBra == -1)
           && (nSqrBra == 0)) {
      /*
      * Closing brace - check whether it ends the usage code call
      */
        --nBraces; 
        if( nSubExp == 1 ) {
          if( nCurrLevel == nBraces ) {
            /* Enclose the whole usage code call in hard brackets */
            nSubExp = 0;
            // nStart is the position of the first letter of the usage-code word, so the bracket
            // goes before the name. For "SUM(A)+1" the result is "[SUM(A)]+1".
            int  nCurrNew = nStart;
            String strLeft = strTmpExpr.substring( 0, nCurrNew );
            String strRight = strTmpExpr.substring( nCurrNew );
            strTmpExpr = (new StringBuffer()).append(strLeft)
                                             .append('[')
                                             .append( strRight.substring( 0, nPos-nCurrNew + 1) )
                                             .append(']')
                                             .append( strRight.substring( nPos-nCurrNew + 1) )
                                             .toString();
            // The two inserted brackets lengthen the string by 2, and nPos moves past them so the
            // scan resumes after the ']'.
            ++nCnt;
            ++nCnt;
            ++nPos;
            ++nPos;
          }
        } else {
          strTmp = "";
        }
        continue;
      }
      else 
      if ( (nSubExp == 0) && (Character.isLetter( chr ) ) ) {
        if ( strTmp.compareTo("") == 0 ) {
          nStart = nPos;
        }
        strTmp += chr;
      }
      else {
        strTmp = "";
      }
    }

    /* Compare available substitutions */
    if ( strTmpExpr.length() != strUCExpression.length() ) {
      // The rebracketed text is stored without running the base checks again; the brackets make
      // each usage-code call one variable name for the base parser.
      setExpressionNoCheck( strTmpExpr );
      strUCExpression = new StringBuffer( strTmpExpr );
    }

    return nRet;
  }

/**
 * Returns current expression set for parsing.
 * @return String         - former set expression
 */
  public String getExpression() {    
    return new String(strUCExpression);
  }

/**
 * Returns name of variable involved in expression by index.
 * @param  nIndex         -   index of variable - sequence number
 *                            in list of involved variables
 * @return String         - name of variable
 */
  public String getVarName( int nIndex )  {
    // Bracketed names such as "[SUM(A)]" are returned without brackets. The test needs a length
    // over 7, '[' first, a letter second and ')' just before the closing bracket.
    String strTmpName = super.getVarName( nIndex );
    if ( strTmpName ==  null ) {
      return null;
    }
    int nUCLen = strTmpName.length();
    if ( nUCLen > 7 ) {
      if ( strTmpName.charAt(0) == '[' ) {
        if ( strTmpName.charAt( nUCLen - 2) == ')' ) {
          if ( Character.isLetter(strTmpName.charAt(1)) ) {
            strTmpName = strTmpName.substring(1,nUCLen-1);
          }
        }
      }
    }
    return strTmpName;
  }

/**
 * Returns the index of variable involved in expression by name.
 * @param  strName        -   name of variable
 * @return nIndex         - index of variable - sequence number
 *                            in list of involved variables
 */
  public int getVarIndex( String strName )  {
    // This is the reverse of getVarName: a name longer than 5 that starts with a letter and ends
    // with ')' is wrapped in brackets before the lookup. A null name throws.
    int nUCLen = strName.length();
    if ( nUCLen > 5 ) {
      if ( Character.isLetter( strName.charAt(0)) ) {
        if ( strName.charAt( nUCLen - 1) == ')' ) {
          StringBuffer sbUCode = new StringBuffer().append('[');
          sbUCode.append( strName );
          sbUCode.append(']');
          strName = new String(sbUCode); 
        }
      }
    }
    return super.getVarIndex( strName );
  }

/**
 * Differentiate index of variable involved in expression
 * over simple or UC variables
 * @param  nIndex         -   index of variable or sub-expression
 *                            -  sequence number in list of involved variables
 * @return boolean        - true if UC variable, else false
 */
  public boolean getVarIsUC( int nIndex ) {
    String strTmpName = super.getVarName( nIndex );
    if ( strTmpName ==  null ) {
      return false;
    }
    int nUCLen = strTmpName.length();
    if ( nUCLen > 7 ) {
      if ( strTmpName.charAt(0) == '[' ) {
        if ( strTmpName.charAt( nUCLen - 2) == ')' ) {
          if ( Character.isLetter( strTmpName.charAt(1)) ) {
            return true;
          }
        }
      }
    }
    return false;
  }

/**
 * Differentiate variable involved in expression
 * over simple or UC variables
 * @param  strName        -   name of variable or sub-expression
 * @return boolean        - true if UC variable, else false
 */
  public boolean getVarIsUC( String strName) {
    // This form checks only that the name ends with ')' and has a letter at index 1; it does not
    // need a leading letter as getVarIndex does.
    int nUCLen = strName.length();
    if ( nUCLen > 5 ) {
      if ( strName.charAt( nUCLen - 1) == ')' ) {
        if ( Character.isLetter( strName.charAt(1) ) ) {
          return true;
        }
      }
    }
    return false;
  }

/** 
 * How pass values to UC variable, i.e. is it COUNT, SUM, etc.
 * @param  nIndex        -   index of variable (include sub-expression)
 *                           sequence number in list of involved variables
 * @param  sbUVarName    -   variable or sub-expression name
 * @return USAGE_CODE    -   integer (5 -> SUM), etc.
 */
  public int splitUCVar( int nIndex,  StringBuffer sbUVarName){
     // Returns -1 for unknown or plain variables. Otherwise the text inside the parentheses goes
     // into sbUVarName and the usage code is returned; "[SUM(A)]" gives "A" and 5.
     String strVarName = super.getVarName( nIndex );
     if ( strVarName ==  null ) {
       return -1;
     }
     int nUCLen = strVarName.length();
     if ( nUCLen > 7 ) {
       if ( strVarName.charAt(0) == '[' ) {
         if ( strVarName.charAt( nUCLen-2 ) == ')' ) {
           if ( Character.isLetter( strVarName.charAt(1) ) ) {
              strVarName = strVarName.substring(1, nUCLen - 1 );
              int nFuncLen = strVarName.length();
              int nPosBrace = strVarName.indexOf( '(' );
              sbUVarName.setLength(0);
              sbUVarName.append( strVarName.substring(nPosBrace+1, nFuncLen-1) );
              String strFunction = strVarName.substring(0,nPosBrace);
              strFunction = strFunction.toUpperCase();
              return getUsageCode( strFunction );
           } 
         }
       }
     }
     return -1;
  }

/**
 * How pass values to UC variable, i.e. is it COUNT, SUM, etc.
 * @param  strUExpression-   variable or sub-expression name
 * @param  sbUVarName    -   variable or sub-expression name
 * @return USAGE_CODE    -   integer (5 -> SUM), etc.
 */
  public int splitUCVar( String strUExpression, StringBuffer sbUVarName ) {
    // The name is not checked for '(' or brackets, so "SUM(A)" gives "A" and 5, while a name with
    // no '(' makes substring throw.
    String strVarName = strUExpression;
    int nUCLen = strVarName.length();
    if ( nUCLen > 5 ) {
      if ( strVarName.charAt(nUCLen-1) == ')' ) {
        if ( Character.isLetter( strVarName.charAt(1) ) ) {
          int nFuncLen = strVarName.length();
          int nPosBrace = strVarName.indexOf( '(' );
          sbUVarName.setLength(0);
          sbUVarName.append( strVarName.substring(nPosBrace+1, nFuncLen-1) );
          String strFunction = strVarName.substring(0,nPosBrace);
          strFunction = strFunction.toUpperCase();
          return getUsageCode( strFunction );
        } 
      }
    }
    return -1;
  }

/**
 * According to UC string, determine which data pass on specified variable
 * @param  strFunctionCode    - UC string to analyze
 * @return                    - byte value with UC data code
 */

  private byte getUsageCode( String strFunctionCode ){
    // The match is exact and case-sensitive, so callers uppercase the word first. STDDEV is
    // spelled with two Ds here.
    if ( strFunctionCode.compareTo("COUNT")==0 ) {
      return eDataUCodeCOUNT;
    }
    if ( strFunctionCode.compareTo("MIN")==0 ) {
      return eDataUCodeMIN;
    }
    if ( strFunctionCode.compareTo("MAX")==0 ) {
      return eDataUCodeMAX;
    }
    if ( strFunctionCode.compareTo("LAST")==0 ) {
      return eDataUCodeLAST;
    }
    if ( strFunctionCode.compareTo("FIRST")==0 ) {
      return eDataUCodeFIRST;
    }
    if ( strFunctionCode.compareTo("SUM")==0 ) {
      return eDataUCodeSUM;
    }
    if ( strFunctionCode.compareTo("CSUM")==0 ) {
      return eDataUCodeCSUM;
    }
    if ( strFunctionCode.compareTo("AVERAGE")==0 ) {
      return eDataUCodeAVERAGE;
    }
    if ( strFunctionCode.compareTo("STDDEV")==0 ) {
      return eDataUCodeSTDEV;
    }
    if ( strFunctionCode.compareTo("PCT")==0 ) {
      return eDataUCodePCT;
    }
    if ( strFunctionCode.compareTo("TPCT")==0 ) {
      return eDataUCodeTPCT;
    }
    if ( strFunctionCode.compareTo("CPCT")==0 ) {
      return eDataUCodeCPCT;
    }
    if ( strFunctionCode.compareTo("TCPCT")==0 ) {
      return eDataUCodeTCPCT;
    }
    return eDataNotUCode;
  }

  /**
   * creates clone of this UCExpression object.
   * @return Object       clone of this object
   */
  public Object clone()
  {
     // The buffer is copied so the clone and the original do not share mutable state.
     UCExpression ret = (UCExpression) super.clone();
     ret.strUCExpression = new StringBuffer(strUCExpression.toString());

     return ret;
  }
}
