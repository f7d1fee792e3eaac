/*
 * Checked exception whose text is kept as an UnlocalizedMessage and turned into a string only when
 * read.
 */
package com.ibm.qmf.soap;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.UnlocalizedMessage;

class InitializationException extends Exception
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
  private UnlocalizedMessage m_umErrorText;

  /**
   * error must be non-null, since both message getters dereference it. Nothing is passed to
   * Exception, so the text comes only from the overrides below.
   */
  InitializationException(UnlocalizedMessage error)
  {
    m_umErrorText = error;
  }

  /**
   * Localized with the default localizator at call time, so getMessage and getLocalizedMessage
   * return the same text.
   */
  public String getMessage()
  {
    return m_umErrorText.getLocalizedString(NLSLocalizator.getDefaultLocalizator());
  }

  public String getLocalizedMessage()
  {
    return m_umErrorText.getLocalizedString(NLSLocalizator.getDefaultLocalizator());
  }
}
