/*
 * Serializable response bean for QMFService.getFile, holding a file's bytes and the name of its
 * encoding.
 */
package com.ibm.qmf.soap;

import java.io.Serializable;

public class GetFileResponse extends QMFServiceResponse implements Serializable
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
   * Null until set; getter and setter pass the array itself, not a copy.
   */
  private byte[] fileContent;
  /**
   * Stays null unless setFileEncoding is called, since the constructor clears only the content.
   */
  private String fileEncoding;

  public GetFileResponse()
  {
    setFileContent(null);
  }

  public byte[] getFileContent()
  {
    return fileContent;
  }

  public void setFileContent(byte[] fileContent)
  {
    this.fileContent = fileContent;
  }

  public String getFileEncoding()
  {
    return fileEncoding;
  }

  public void setFileEncoding(String fileEncoding)
  {
    this.fileEncoding = fileEncoding;
  }

}
