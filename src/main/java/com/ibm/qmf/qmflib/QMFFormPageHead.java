/*
 * Binds a line description to the page-heading record codes 1210 to 1214, mapping the shared
 * internal IDs to record codes and back. This mapping lets the inherited load and unload code
 * handle heading tables. New headings start with alignment -12, which formatLines centers.
 * Variables in heading text are checked against the shared header set.
 */
package com.ibm.qmf.qmflib;

import java.util.Hashtable;

public class QMFFormPageHead extends QMFFormLineDescription
{
  private static final String LICENSE_TEXT = "Licensed Materials - Property of Fabrikam Ltd.\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Fabrikam Ltd. 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Contoso Group 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with Fabrikam Ltd.";
  //
  // Qmf properties keys
  //
  final static public int RTABLE_ID = 1210;
  final static public int RLINE_NUMBER_ID = 1212;
  final static public int RALIGNMENT_ID = 1213;
  final static public int RTEXT_ID = 1214;

  /**
   * Get context Name
   * 
   * @return context name resource key
   */
  public String getContextName()
  {
    return "IDS_QMFFormTextPageHeadContext";
  }

  public QMFFormPageHead()
  {
    super();
    // Overrides the base default alignment. The copy constructor does not reapply it, so a copy
    // keeps the source's alignment.
    setHeadingAlignment(-12);
  }

  public QMFFormPageHead(QMFFormPageHead arg)
  {
    super(arg);
  }

  public Object clone()
  {
    return new QMFFormPageHead(this);
  }

  int getLineCode(int iLineCodeID)
  {
    switch (iLineCodeID)
    {
    case ILINE_NUMBER_ID:
      return RLINE_NUMBER_ID;
    case IALIGNMENT_ID:
      return RALIGNMENT_ID;
    case ITEXT_ID:
      return RTEXT_ID;
    case ITABLE_ID:
      return RTABLE_ID;
    }
    // Unmatched IDs give UNKNOWN (0), which matches none of the base switch cases.
    return QMFFormLineDescription.UNKNOWN;
  }

  int getInternalCode(int iRecordCode)
  {
    switch (iRecordCode)
    {
    case RLINE_NUMBER_ID:
      return ILINE_NUMBER_ID;
    case RALIGNMENT_ID:
      return IALIGNMENT_ID;
    case RTEXT_ID:
      return ITEXT_ID;
    case RTABLE_ID:
      return ITABLE_ID;
    }
    // An unrecognised column code maps to UNKNOWN, so loadFromQMFString throws for it.
    return QMFFormLineDescription.UNKNOWN;
  }

  protected final Hashtable getHashToValidateVariable()
  {
    // Heading lines share their allowed variable classes with footer lines, and exclude those
    // allowed only in body lines.
    return QMFFormLineDescription.m_headerVariables;
  }
}
