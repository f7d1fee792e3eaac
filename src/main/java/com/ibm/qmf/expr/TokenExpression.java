/*
 * Represents one token of a parsed expression: eToken holds its kind, eData a sub-code, and the
 * remaining fields hold a typed value. Each accessor first checks that the token is a variable. A
 * setter stores its value and switches eData to the matching code. A getter returns the stored
 * value only while eData names that type, and otherwise returns -1, -1.0, null or false.
 */
package com.ibm.qmf.expr;

import java.math.BigDecimal;

public class TokenExpression implements ExpressionConstants {

  private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Holdings\n"
     +  "5625-DB2\n"
     +  "5724-E86\n"
     +  "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n" 
     +  "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n"
     +  "US Government Users Restricted Rights - Use, duplication or \n"
     +  "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

  protected String strToken;
  protected byte eToken;
  protected int nLevel;
  protected byte eData;
  protected int nInt = 0;
  protected double dDbl = 0.;
  protected String pStr = null;
  protected BigDecimal pDec = null;

  /**
   * A new token is empty, with level -1 and no data.
   */
  TokenExpression()   {strToken = ""; eToken = eTokenEmpty;
                       nLevel = -1; eData=eDataNull;};

  public boolean getVarIsNull() {
    if (eToken != eTokenVariable || eData != eDataNull)
      return false;
    return true;
  }
  /**
   * The string slot also serves date, time and timestamp variables, so any of these four codes
   * returns pStr.
   */
  public String getVarValueString() {
    if ((eToken != eTokenVariable) ||
      ((eData != eDataVarStringSet) &&
       (eData != eDataVarDateSet) &&
       (eData != eDataVarTimeSet) &&
       (eData != eDataVarTimestampSet)))
      return null;
    return pStr;
  }
  public int getVarValueInteger() {
    if (eToken != eTokenVariable || eData != eDataVarIntSet)
      return -1;
    return nInt;
  }
  public double getVarValueDouble() {
    if (eToken != eTokenVariable || eData != eDataVarDoubleSet)
      return -1.;
    return dDbl;
  }
  public BigDecimal getVarValueDecimal(int precision) {
    if (eToken != eTokenVariable || eData != eDataVarDecimalSet)
      return null;
    return pDec;
  }
  /**
   * Only eData changes; any earlier value stays in its slot, but the getters stop returning it
   * because eData no longer matches.
   */
  public boolean setVarAsNull( ) {
    if (eToken != eTokenVariable)
      return false;
    eData = eDataNull;
    return true;
  }
  /**
   * eDate is stored without checks, so getVarValueString returns pString only if the caller passes
   * a string, date, time or timestamp code.
   */
  public boolean setVarValue( String pString, byte eDate ) {
    if (eToken != eTokenVariable || pString == null)
      return false;
    pStr =  pString;
    eData = eDate;  
    return true;
  }
  public boolean setVarValue( int nValue ) {
    if (eToken != eTokenVariable)
      return false;
    nInt =  nValue;
    eData = eDataVarIntSet;  
    return true;
  }
  public boolean setVarValue( double dValue ) {
    if (eToken != eTokenVariable)
      return false;
    dDbl =  dValue;
    eData = eDataVarDoubleSet;  
    return true;
  }
  public boolean setVarValue( BigDecimal pValue ) {
    if (eToken != eTokenVariable || pValue == null)
      return false;
    pDec =  pValue;
    eData = eDataVarDecimalSet;  
    return true;
  }

}
