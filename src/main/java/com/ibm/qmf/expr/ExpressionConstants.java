/*
 * Defines the shared int and byte code tables of the expression package: the status codes returned
 * when an expression is set, checked and evaluated, the result types and evaluation modes, and the
 * token kinds and per-token data codes that include operators, built-in functions and usage codes.
 * Classes such as TokenExpression and UCExpression implement the interface so they can use these
 * names unqualified. Several groups reuse the same small numbers, so a value means something only
 * together with the field or method it came from.
 */
package com.ibm.qmf.expr;

/* package-wide constants */
public interface ExpressionConstants {

  static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Holdings\n"
     +  "5625-DB2\n"
     +  "5724-E86\n"
     +  "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n" 
     +  "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n"
     +  "US Government Users Restricted Rights - Use, duplication or \n"
     +  "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

  /* return codes from setExpression */
 
  static final int eSetOK            = 0;

  /**
   * Any value other than eSetOK means the expression was rejected, and UCExpression.setExpression
   * returns such a code unchanged before it starts its usage-code scan.
   */
  static final int eSetQuoteMissed   = 1;
  static final int eSetBraceMissed   = 2;
  static final int eSetInvalidChar   = 3;
  static final int eSetNumberSyntax  = 4;
  static final int eSetEmpty         = 5;

  static final int eSetGPF           = 6;
  

  /* expression validity codes */

  static final int eExprValid       = 0;

  static final int eExprSyntax      = 1;
  static final int eExprInvOperator = 2;

  static final int eExprGPF         = 3;
  

  /* evaluation return codes */

  static final int eEvalOKNull       = 0;
  /**
   * Success codes 1 to 9 equal the matching result-type codes below; for example, eEvalOKDecimal
   * and eDecimalResult are both 3, so an evaluation code of 0 or more can be compared directly
   * with a result type.
   */
  static final int eEvalOKInt        = 1;
  static final int eEvalOKDouble     = 2;
  static final int eEvalOKDecimal    = 3;
  static final int eEvalOKString     = 4;
  static final int eEvalOKDate       = 5;
  static final int eEvalOKTime       = 6;
  static final int eEvalOKTimestamp  = 7;
  static final int eEvalOKDateSpan   = 8;
  static final int eEvalOKTimeSpan   = 9;

  /**
   * All failure codes are negative, so a caller can test the sign to split success from failure;
   * -6 is not used by any constant here.
   */
  static final int eEvalError        = -1;

  static final int eEvalVarNot       = -2;
  static final int eEvalMixedTypes   = -3;
  static final int eEvalNotSupported = -4;

  static final int eEvalWrongArgList = -5;

  static final int eEvalDivZero      = -7;
  static final int eEvalResUndef     = -8;
  static final int eEvalResInf       = -9;
  static final int eEvalNaN          = -10;
  static final int eEvalWrongParam   = -11;
  static final int eEvalDateInvalid  = -12;
  static final int eEvalDecException = -13;

  static final int eEvalGPF          = -14;
  

  /* result types */

  static final int eNoResult        = -1;

  static final int eNullResult      = 0;
  static final int eIntegerResult   = 1;
  static final int eDoubleResult    = 2;
  static final int eDecimalResult   = 3;
  static final int eStringResult    = 4;
  static final int eDateResult      = 5;
  static final int eTimeResult      = 6;
  static final int eTimestampResult = 7;
  static final int eDateSpanResult  = 8;
  static final int eTimeSpanResult  = 9;


  /* evaluation call modes */
 
  static final int eDefaultMode    = 0;
  /**
   * The mode values 1 to 3 follow the same numbering as the integer, double and decimal result
   * types.
   */
  static final int eIntegerMode    = 1;
  static final int eDoubleMode     = 2;
  static final int eDecimalMode    = 3;

  /* internal data types */

  /* known lexem */
  static final byte eTokenSeparator  = 0;
  /**
   * TokenExpression.eToken holds one of these values; its constructor starts a token as
   * eTokenEmpty (13), and every variable accessor works only when the kind is eTokenVariable (6).
   */
  static final byte eTokenNull       = 1;
  static final byte eTokenInteger    = 2;
  static final byte eTokenDouble     = 3;
  static final byte eTokenString     = 4;
  static final byte eTokenDecimal    = 5;
  static final byte eTokenVariable   = 6;
  static final byte eTokenFunction0  = 7;
  static final byte eTokenFunction1  = 8;
  static final byte eTokenFunction2  = 9;
  static final byte eTokenOperation  = 10;
  static final byte eTokenExpression = 11;
  static final byte eTokenTimeSpan   = 12;

  static final byte eTokenEmpty      = 13;
  static final byte eTokenSyntax     = 14;

  static final byte eTokenGPF        = 15;
  

  /* value of data for lexems */
  static final byte eDataNull              = 0;
  /**
   * For a variable token, values 1 to 7 say which typed slot of TokenExpression holds the value,
   * while eDataNull (0) means no value; date, time and timestamp values are kept as strings in the
   * same slot as plain strings.
   */
  static final byte eDataVarIntSet         = 1;
  static final byte eDataVarDoubleSet      = 2;
  static final byte eDataVarStringSet      = 3;
  static final byte eDataVarDecimalSet     = 4;
  static final byte eDataVarDateSet        = 5;
  static final byte eDataVarTimeSet        = 6;
  static final byte eDataVarTimestampSet   = 7;

  /**
   * Operator codes carry on from 8 in the same byte range as the variable-set codes, so the
   * meaning of eData depends on the token kind next to it.
   */
  static final byte eDataPlus     = 8;
  static final byte eDataMinus    = 9;
  static final byte eDataMul      = 10;
  static final byte eDataDiv      = 11;
  static final byte eDataPower    = 12;

  static final byte eDataEqual    = 13;
  static final byte eDataNotEqual = 14;
  static final byte eDataGreater  = 15;
  static final byte eDataLess     = 16;
  static final byte eDataGrOrEq   = 17;
  static final byte eDataLsOrEq   = 18;

  /**
   * Function codes run without gaps from 19 to 68, and eNoData (69) comes right after the last of
   * them.
   */
  static final byte eDataFuncSQRT     = 19;
  static final byte eDataFuncSIN      = 20;
  static final byte eDataFuncCOS      = 21;
  static final byte eDataFuncTAN      = 22;
  static final byte eDataFuncCTN      = 23;
  static final byte eDataFuncASIN     = 24;
  static final byte eDataFuncACOS     = 25;
  static final byte eDataFuncATAN     = 26;
  static final byte eDataFuncACTN     = 27;
  static final byte eDataFuncEXP      = 28;
  static final byte eDataFuncLOG      = 29;
  static final byte eDataFuncSGN      = 30;
  static final byte eDataFuncRAND     = 31;
  static final byte eDataFuncABS      = 32;
  static final byte eDataFuncHEX      = 33;

  static final byte eDataFuncLEN      = 34;
  static final byte eDataFuncVAL      = 35;
  static final byte eDataFuncSTR      = 36;
  static final byte eDataFuncPOS      = 37;
  static final byte eDataFuncSUBSTR   = 38;
  static final byte eDataFuncLTRIM    = 39;
  static final byte eDataFuncRTRIM    = 40;
  static final byte eDataFuncUPPER    = 41;
  static final byte eDataFuncLOWER    = 42;
  static final byte eDataFuncLEFT     = 43;
  static final byte eDataFuncRIGHT    = 44;

  static final byte eDataFuncMIN      = 45;
  static final byte eDataFuncMAX      = 46;
  static final byte eDataFuncCEIL     = 47;
  static final byte eDataFuncFLOOR    = 48;
  static final byte eDataFuncREPEAT   = 49;
  static final byte eDataFuncSPACE    = 50;
  static final byte eDataFuncINSERT   = 51;
  static final byte eDataFuncREPLACE  = 52;

  static final byte eDataFuncIF       = 53;
  static final byte eDataFuncCOALESCE = 54;

  static final byte eDataFuncDAY         = 55;
  static final byte eDataFuncDAYNAME     = 56;
  static final byte eDataFuncDAYOFWEEK   = 57;
  static final byte eDataFuncDAYOFYEAR   = 58;
  static final byte eDataFuncHOUR        = 59;
  static final byte eDataFuncMINUTE      = 60;
  static final byte eDataFuncSECOND      = 61;
  static final byte eDataFuncMICROSECOND = 62;
  static final byte eDataFuncMONTH       = 63;
  static final byte eDataFuncMONTHNAME   = 64;
  static final byte eDataFuncYEAR        = 65;
  static final byte eDataFuncQUARTER     = 66;
  static final byte eDataFuncJDAY        = 67;
  static final byte eDataFuncFORMAT      = 68;

  static final byte eNoData        = 69;


  /**
   * This is pi written as a string with eleven decimal places.
   */
  static final String STR_PI = "3.14159265358";
  /**
   * Despite the name, 2147483647 is 2^31 - 1, the largest Java int.
   */
  static final int    LONG_MAX = 2147483647;

  /**
   * UCExpression.getUsageCode returns this value for any word that is not a usage code; because
   * the usage codes run from 0 to 12, -1 can never be mistaken for one of them.
   */
  static final byte eDataNotUCode     = -1;

  /* usage codes */
  static final byte eDataUCodeCOUNT   = 0;
  /**
   * The upper-cased word STDDEV maps to eDataUCodeSTDEV, and splitUCVar returns these codes
   * widened to int, or -1.
   */
  static final byte eDataUCodeMIN     = 1;
  static final byte eDataUCodeMAX     = 2;
  static final byte eDataUCodeLAST    = 3;
  static final byte eDataUCodeFIRST   = 4;
  static final byte eDataUCodeSUM     = 5;
  static final byte eDataUCodeCSUM    = 6;
  static final byte eDataUCodeAVERAGE = 7;
  static final byte eDataUCodeSTDEV   = 8;
  static final byte eDataUCodePCT     = 9;
  static final byte eDataUCodeTPCT    = 10;
  static final byte eDataUCodeCPCT    = 11;
  static final byte eDataUCodeTCPCT   = 12;

}
