/*
 * Mutable holder that pairs a table name with its correlation name. Each value is stored and read
 * through a plain getter and setter, and both stay null until set.
 */
package com.ibm.qmf.qmflib.expr_builder;

class TableDescription
{
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5625-DB2\n" + //$NON-NLS-1$
    "5724-E86\n" + //$NON-NLS-1$
    "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
    "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Protected, so subclasses and classes in this package can assign the fields directly without
   * going through the setters.
   */
  protected String m_strName;
  protected String m_strCorrelation;

  public String getName()
  {
    return m_strName;
  }

  public void setName(String strName)
  {
    m_strName = strName;
  }

  public String getCorrelation()
  {
    return m_strCorrelation;
  }

  public void setCorrelation(String strCorrelation)
  {
    m_strCorrelation = strCorrelation;
  }
}
