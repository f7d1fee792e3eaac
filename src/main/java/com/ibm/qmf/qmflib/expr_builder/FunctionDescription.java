/*
 * Holds one entry of an expression function picker: a category id, the label shown in the tree,
 * the text inserted into the expression, and a help URL. Equality and hashing use only the tree
 * text, so a description rebuilt from saved text can be used to look up the full registered entry
 * in a hash table. expand must run while the insert text is non-null, since it copies that text
 * into a StringBuffer; it rewrites the text once, replacing "!x" codes with localized placeholder
 * wording.
 */
package com.ibm.qmf.qmflib.expr_builder;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.StringUtils;

import java.util.Comparator;

public final class FunctionDescription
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
   * Empty array for List.toArray so the result is typed FunctionDescription[]; being zero-length,
   * toArray allocates a new array sized to the list.
   */
  protected final static FunctionDescription[] MARKER =
    new FunctionDescription[0];

  /**
   * Orders by tree text using String.compareTo, which compares UTF-16 code units, so it is
   * case-sensitive and "Z" sorts before "a".
   */
  protected final static Comparator COMPARATOR_BY_TREE_NAME =
    new Comparator()
    {
      public final int compare(Object o1, Object o2)
      {
        FunctionDescription f1 = (FunctionDescription)o1;
        FunctionDescription f2 = (FunctionDescription)o2;
        return f1.m_strTreeText.compareTo(f2.m_strTreeText);
      }
    };

  protected int m_iCategoryNameID;
  protected String m_strTreeText;
  protected String m_strInsertText;
  protected String m_strURL;

  public FunctionDescription(int iCategoryNameID, String strTreeText, 
    String strInsertText, String strURL)
  {
    m_iCategoryNameID = iCategoryNameID;
    m_strTreeText = strTreeText;
    m_strInsertText = strInsertText;
    m_strURL = strURL;
  }

  public int getCategoryID()
  {
    return m_iCategoryNameID;
  }

  public String getTreeText()
  {
    return m_strTreeText;
  }

  public String getInsertText()
  {
    return m_strInsertText;
  }
  
  public String getURL()
  {
    return m_strURL;
  }

  /**
   * Index of the first '<' in the insert text, or -1 if there is none or the text is null; for
   * "ABS(<n>)" this is 4.
   */
  public int getStartSelectionPos()
  {
    if (m_strInsertText == null)
    {
      return -1;
    }
    return m_strInsertText.indexOf('<');
  }

  /**
   * Index of the first '>' in the insert text, or -1 as above; for "ABS(<n>)" this is 6.
   */
  public int getEndSelectionPos()
  {
    if (m_strInsertText == null)
    {
      return -1;
    }
    return m_strInsertText.indexOf('>');
  }

  /**
   * Each '!' and the character after it are replaced by the localized resource chosen by that
   * character, and all other characters are copied; for example "ABS(!n)" becomes "ABS(" plus the
   * numeric-expression string plus ")".
   */
  public void expand(NLSLocalizator localizator)
  {
    StringBuffer newTransfer = new StringBuffer();
    StringBuffer oldTransfer = new StringBuffer(m_strInsertText);

    int len = oldTransfer.length();

    for (int i=0; i<len; i++)
    {
      char cChar1 = oldTransfer.charAt(i);
      if (cChar1 != '!')
      {
        newTransfer.append(cChar1);
        continue;
      }

      // A '!' in the last position has no code character, so the loop stops and that '!' is
      // dropped.
      if (i >= len-1)
      {
        break;
      }
      else
      {
        // Pre-incrementing consumes the code character, so the loop's i++ then moves past it.
        char cChar2 = oldTransfer.charAt(++i);

        String strResourceName = null;
        switch (cChar2)
        {
          case 'i':
            strResourceName = "IDS_FUNPICKR_INTEGER_EXPRESSION"; //$NON-NLS-1$
            break;
          case 'n':
            strResourceName = "IDS_FUNPICKR_NUMERIC_EXPRESSION"; //$NON-NLS-1$
            break;

          case 'c':
            strResourceName = "IDS_FUNPICKR_COLUMN_NAME"; //$NON-NLS-1$
            break;
          case 'C':
            strResourceName = "IDS_FUNPICKR_COLUMN_NAME_LIST"; //$NON-NLS-1$
            break;
          case 's':
            strResourceName = "IDS_FUNPICKR_STRING_EXPRESSION"; //$NON-NLS-1$
            break;
          case 'g':
            strResourceName = "IDS_FUNPICKR_GRAPHIC_EXPRESSION"; //$NON-NLS-1$
            break;
          case 'l':
            strResourceName = "IDS_FUNPICKR_LOB_EXPRESSION"; //$NON-NLS-1$
            break;
          case 'k':
            strResourceName = "IDS_FUNPICKR_DATALINK_EXPRESSION"; //$NON-NLS-1$
            break;

          case 'd':
            strResourceName = "IDS_FUNPICKR_DATETIME_EXPRESSION"; //$NON-NLS-1$
            break;
          case 't':
            strResourceName = "IDS_FUNPICKR_TIMESTAMP_EXPRESSION"; //$NON-NLS-1$
            break;
          case 'E':
            strResourceName = "IDS_FUNPICKR_EXPRESSION_LIST"; //$NON-NLS-1$
            break;
          case '@':
            strResourceName = "IDS_FUNPICKR_GEOMETRY_EXPRESSION"; //$NON-NLS-1$
            break;
          // Any other code character, including a second '!', falls back to the generic expression
          // text.
          default:
            strResourceName = "IDS_FUNPICKR_EXPRESSION"; //$NON-NLS-1$
            break;
        }
        newTransfer.append(ExpressionBuilderRes.getResourceString(localizator, strResourceName));
      }
    }

    // Replaces the insert text in place, so later selection-position calls see the expanded text.
    m_strInsertText = newTransfer.toString();
  }

  /**
   * Category, insert text and URL are ignored, so copies of the same function in different
   * categories compare equal.
   */
  public boolean equals(Object obj)
  {
    if (obj == null || !(obj instanceof FunctionDescription))
    {
      return false;
    }
    FunctionDescription that = (FunctionDescription)obj;
    return StringUtils.equals(this.m_strTreeText, that.m_strTreeText);
  }

  public int hashCode()
  {
    return m_strTreeText.hashCode();
  }
}
