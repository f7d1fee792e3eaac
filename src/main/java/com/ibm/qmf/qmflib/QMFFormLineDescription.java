package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.StringUtils;

import java.util.Hashtable;

/**
 * Base for one heading or footing text line of a form: line number, alignment and text, plus the
 * parsed variable text. Changes go to the owning list so it re-sorts and recomputes its maximum
 * line number.
 */
abstract public class QMFFormLineDescription implements QMFLoadable, Cloneable
{
  private static final String LICENSE_TEXT = "Licensed Materials - Property of Fabrikam Ltd.\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Fabrikam Ltd. 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Contoso Group 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with Fabrikam Ltd.";
  //
  // Qmf properties keys
  //
  final static public int UNKNOWN = 0;
  /**
   * Internal field IDs. Each subclass maps its own record codes to these, so loading and unloading
   * code is shared.
   */
  final static public int ITABLE_ID = 1;
  final static public int ILINE_NUMBER_ID = 2;
  final static public int IALIGNMENT_ID = 3;
  final static public int ITEXT_ID = 4;

  /**
   * Get context Name
   * 
   * @return context name resource key
   */
  public String getContextName()
  {
    return "IDS_QMFFormTextUnknownContext";
  }

  private int m_iLineNumber;
  private int m_iHeadingAlignment;
  private String m_strText;
  private VarTextSimple m_vt;

  private QMFFormLineDescriptions m_qfldsNotified = null;

  public QMFFormLineDescription()
  {
    setLineNumber(0);
    // -2 is the "use the default" marker: setHeadingAlignment swaps it for getDefaultLAignment(),
    // which a subclass may override.
    setHeadingAlignment(-2);
    // m_vt must exist before setText, because setText parses into it.
    m_vt = new VarTextSimple();
    setText("");
  }

  public QMFFormLineDescription(QMFFormLineDescription arg)
  {
    setLineNumber(arg.getLineNumber());
    setHeadingAlignment(arg.getHeadingAlignment());
    m_vt = new VarTextSimple();
    setText(arg.getText());

    // The copy reports to the same list as the source. QMFFormLineDescriptions.clone re-points it
    // to the cloned list afterwards.
    m_qfldsNotified = arg.m_qfldsNotified;
  }

  public int getLineNumber()
  {
    return m_iLineNumber;
  }

  public void setLineNumber(int iLineNumber)
  {
    m_iLineNumber = iLineNumber;
    if (m_qfldsNotified != null)
      m_qfldsNotified.notifyAboutChange();
  }

  public int getHeadingAlignment()
  {
    return m_iHeadingAlignment;
  }

  public void setHeadingAlignment(int iHeadingAlignment)
  {
    // -2 is never stored. It always resolves to the subclass default, so formatting sees a real
    // alignment code.
    if (iHeadingAlignment == -2)
      iHeadingAlignment = getDefaultLAignment();
    
    m_iHeadingAlignment = iHeadingAlignment;
    if (m_qfldsNotified != null)
      m_qfldsNotified.notifyAboutChange();
  }

  public int getDefaultLAignment()
  {
    // -11 is handled as left alignment by formatLines, the same as -2.
    return -11;
  }

  public String getText()
  {
    return m_strText;
  }

  public void setText(String strText)
  {
    m_strText = strText;
    // The text is parsed once here, so getVarTextSimple() and validate() work on the current text
    // without parsing again.
    m_vt.parse(strText);
    if (m_qfldsNotified != null)
      m_qfldsNotified.notifyAboutChange();
  }

  public boolean isEmpty()
  {
    // A null, empty or blank-only text counts as empty, and formatLines skips it.
    return m_strText == null || m_strText.trim().length() == 0;
  }

  /**
   * get QMF line code
   * 
   * @param iLineCodeID
   *          - see QMFFormLineDescription.*_ID constants
   * @return line code or 0 if cannot be applied for UNsupported lines
   */
  abstract int getLineCode(int iLineCodeID);

  abstract int getInternalCode(int iRecordCode);

  /**
   * Load from QMF string
   * 
   * @param rgcbValues
   *          - array of column data
   * @param rgiRecordCodes
   *          - array of column record codes, this array should correspond to
   *          rocordvalues array
   * @param chType
   *          - QMF load row record type
   * @param iRecordCode
   *          - QMF load row record line code
   * @return boolean - true if loaded OK
   * @exception QMFFormException
   *              - Corrupted QMF Load
   */
  public boolean loadFromQMFString(String[] rgcbValues, int[] rgiRecordCodes, char chType, int iRecordCode) throws QMFFormException
  {
    // Only a row record ('R') whose table code maps to ITABLE_ID is taken. Any other record
    // returns false, so the caller can offer it elsewhere.
    if (getInternalCode(iRecordCode) == ITABLE_ID && chType == 'R')
    {
      for (int iColumn = 0; iColumn < rgiRecordCodes.length; iColumn++)
      {
        switch (getInternalCode(rgiRecordCodes[iColumn]))
        {
        case ILINE_NUMBER_ID: {
          try
          {
            // A line number that does not parse is ignored and the earlier value stays. This is
            // not treated as a corrupt load.
            setLineNumber(Integer.parseInt(rgcbValues[iColumn].trim()));
          }
          catch (NumberFormatException nfe)
          {
          }
        }
          break;
        case IALIGNMENT_ID: {
          setHeadingAlignment(QMFFormConstants.getAlignment(rgcbValues[iColumn], true));
          break;
        }
        case ITEXT_ID: {
          setText(rgcbValues[iColumn]);
          break;
        }
        // A column code this subclass does not map (UNKNOWN) counts as a corrupt load and aborts
        // the rest of the row.
        default: {
          throw new QMFFormException(53);
        }
        }
      }
      // The setters already notify each time; this covers rows with no columns as well.
      if (m_qfldsNotified != null)
        m_qfldsNotified.notifyAboutChange();
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Get Column values to unload to QMF
   * 
   * @return String[] column values
   */
  public String[] getAllData()
  {
    // The order (line number, alignment, text) must match rgiColumnsLength and rgiRecordCodes in
    // objectToQMF.
    String[] rgcbValues = new String[3];

    rgcbValues[0] = Integer.toString(m_iLineNumber);
    rgcbValues[1] = QMFFormConstants.getAlignment(m_iHeadingAlignment);
    // Throws if the text is null. Only the export is trimmed; the stored text keeps its padding.
    rgcbValues[2] = m_strText.trim();

    return rgcbValues;
  }

  static void objectToQMF(StringBuffer sb, QMFFormLineDescriptions qfc, QMFFormLineDescription qfclass, boolean bStripWhitespaces, boolean bStandardFormWriter)
  {
    // Standard widths are 4, 6 and 55. The non-standard writer widens the text column to the
    // longest text, for example 80 characters gives 80.
    int[] rgiColumnsLength = new int[] {4, 6, 55};
    int[] rgiRecordCodes = new int[3];

    rgiRecordCodes[0] = qfclass.getLineCode(ILINE_NUMBER_ID);
    rgiRecordCodes[1] = qfclass.getLineCode(IALIGNMENT_ID);
    rgiRecordCodes[2] = qfclass.getLineCode(ITEXT_ID);

    if (!bStandardFormWriter)
    { // find Maximum text length
      for (int i = 0; i < qfc.size(); i++)
      {
        // Untrimmed lengths are measured, so trailing blanks also widen the column.
        int j = qfc.elementAt(i).getText().length();
        if (j > rgiColumnsLength[2])
          rgiColumnsLength[2] = j;
      }
    }

    QMFObject.printTableHeader(sb, qfclass.getLineCode(ITABLE_ID), qfc.size(), rgiColumnsLength, rgiRecordCodes);
    for (int i = 0; i < qfc.size(); i++)
    {
      QMFFormLineDescription desc = qfc.elementAt(i);
      // Each data line is written as a row record, matching the 'R' type that loadFromQMFString
      // accepts.
      sb.append("R ");
      sb.append(StringUtils.combineString(desc.getAllData(), rgiColumnsLength, bStripWhitespaces));
      sb.append("\n");
    }
  }

  /**
   * Get line text, represented by variable text functionality.
   * The text is already parsed, so it does not need to be reparsed.
   * 
   * @return VarTextSimple object
   */
  public VarTextSimple getVarTextSimple()
  {
    return m_vt;
  }

  /**
   * validateVariables - check is line contans wrong variable type and raise an
   * exception
   * 
   * @exception QMFFormException
   *              - if text line contains wrong variable
   */
  public void validate() throws QMFFormException
  {
    for (int varcnt = 0; varcnt < m_vt.getNumVars(); varcnt++)
    {
      validateVariable(m_vt.getVariable(varcnt));
    }
  }

  abstract public Object clone();

  protected void enquoteWideCharacters()
  {
    setText(StringUtils.enquoteWideCharacters(getText()));
  }

  /**
   * Validate that line contains allowed types of variables only
   * 
   * @param variable
   *          - variable to be validated
   * @exception QMFFormException
   *              - if text line contains wrong variable
   */
  public final void validateVariable(VarTextVariable variable) throws QMFFormException
  {
    // Each subclass picks the allowed set (header, footer or body). Only the key matters; the
    // values are unused placeholders.
    Hashtable variablesHashTable = getHashToValidateVariable();
    if (!variablesHashTable.containsKey(variable.getVariableClass()))
      throw new QMFFormException(64, variable.getName(), getContextName());
  }

  /**
   * Get the list of allowed variables within line.
   * This result is used as helper function in validateVariable() call.
   * 
   * @return Hashtable - HashTable with a list of allowed variables.
   */
  abstract protected Hashtable getHashToValidateVariable();

  protected static final Hashtable m_headerVariables = new Hashtable(10);
  protected static final Hashtable m_footerVariables = new Hashtable(10);
  protected static final Hashtable m_bodyVariables = new Hashtable(30);

  /**
   * The tables are filled once, when the class loads, before any subclass can use them.
   */
  static
  {
    initHashTables();
  }

  /**
   * This can be called only after class initializators call. then the
   * correspodent array variables are actual.
   * 
   */
  protected static void initHashTables()
  {
    // One shared placeholder value, because these tables work only as sets of allowed variable
    // classes.
    Object oValue = new Object();

    // Clearing first makes a repeated call rebuild the same contents instead of adding to them.
    m_headerVariables.clear();
    m_headerVariables.put(VarTextVariableType.ROW, oValue);
    m_headerVariables.put(VarTextVariableType.DATE_TIME, oValue);
    m_headerVariables.put(VarTextVariableType.PAGE, oValue);
    m_headerVariables.put(VarTextVariableType.Html_Form, oValue);
    m_headerVariables.put(VarTextVariableType.n, oValue);
    m_headerVariables.put(VarTextVariableType.Global, oValue);
    m_headerVariables.put(VarTextVariableType.User, oValue);

    m_footerVariables.clear();
    m_footerVariables.put(VarTextVariableType.ROW, oValue);
    m_footerVariables.put(VarTextVariableType.DATE_TIME, oValue);
    m_footerVariables.put(VarTextVariableType.PAGE, oValue);
    m_footerVariables.put(VarTextVariableType.Html_Form, oValue);
    m_footerVariables.put(VarTextVariableType.n, oValue);
    m_footerVariables.put(VarTextVariableType.Global, oValue);
    m_footerVariables.put(VarTextVariableType.User, oValue);

    // Body lines also allow COUNT, Html_Column, an and CALCid, which header and footer lines do
    // not.
    m_bodyVariables.clear();
    m_bodyVariables.put(VarTextVariableType.ROW, oValue);
    m_bodyVariables.put(VarTextVariableType.DATE_TIME, oValue);
    m_bodyVariables.put(VarTextVariableType.PAGE, oValue);
    m_bodyVariables.put(VarTextVariableType.COUNT, oValue);
    m_bodyVariables.put(VarTextVariableType.Html_Form, oValue);
    m_bodyVariables.put(VarTextVariableType.Global, oValue);
    m_bodyVariables.put(VarTextVariableType.User, oValue);
    m_bodyVariables.put(VarTextVariableType.Html_Column, oValue);
    m_bodyVariables.put(VarTextVariableType.n, oValue);
    m_bodyVariables.put(VarTextVariableType.an, oValue);
    m_bodyVariables.put(VarTextVariableType.CALCid, oValue);
  }

  public String toString()
  {
    return this.getClass().getName();
  }

  public void setNotified(QMFFormLineDescriptions qfclNotified)
  {
    m_qfldsNotified = qfclNotified;
  }
}
