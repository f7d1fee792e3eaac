/*
 * Serializable response bean carrying the reports that QMFService.executeProcedureEx returns, plus
 * whatever the parent response class holds.
 */
package com.ibm.qmf.soap;

import java.io.Serializable;

public class ExecProcedureResponse extends QMFServiceResponse implements Serializable
{
	private final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Systems\n" +
	                                         "5625-DB2\n" + 
	                                         "5724-E86\n" + 
	                                         "(c) Copyright Acme Systems 1999, 2004 " +
	                                         " All Rights Reserved.\n" +
	                                         "(c) Copyright Northwind Labs 1999 - 2004 " +
	                                         " All Rights Reserved. \n" + 
	                                         "US Government Users Restricted Rights - Use, duplication or \n" +
	                                         "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
  /**
   * Null until setReports is called; the getter returns the stored array itself, so changes to it
   * show in the response.
   */
  private Report[] reports;

  public ExecProcedureResponse()
  {
    setReports(null);
  }

  public Report[] getReports()
  {
    return reports;
  }

  public void setReports(Report[] reports)
  {
    this.reports = reports;
  }

}
