/*
 * Typesafe enumeration of parameter directions. The private constructor allows only the IN and OUT
 * instances, so directions such as SQTypeInfo.getDirection results are compared by reference.
 */
package com.ibm.qmf.sq;

public final class SQParametersDirection
{
  private static final String COPYRIGHT_NOTICE =
    "Licensed Materials - Property of Acme Holdings\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"+
    "(c) Copyright Contoso Ltd. 1999 - 2004  All Rights Reserved. \n"+
    "US Government Users Restricted Rights - Use, duplication or \n"+
    "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";


  public static final SQParametersDirection IN = new SQParametersDirection();
  public static final SQParametersDirection OUT = new SQParametersDirection();

  private SQParametersDirection()
  {

  }

}
