/*
 * Holds one report line: its type code, six boolean format flags, and its text kept in an
 * ExtendedString. setType accepts only the codes in VALID_RLT or user codes from 0xc8 up, and
 * every constructor validates the type before it stores any text. Flags can be read or written one
 * at a time or as an RLF bitmask. Converters rewrite the text in place with replace, which
 * overwrites characters at fixed offsets and never changes the text length. registerReplace and
 * getUnreplacedColumnsCount share a per-column array of replacement start offsets that is built on
 * first use, with -1 marking a column that has no replacement.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.ExtendedString;

class QMFReportLine
  implements QMFReportLineConstants, QMFReportExceptionConstants
{
  //+----------------+
  //| data - members |
  //+----------------+
  private int m_type;
  private boolean
  	m_bData,
	m_bText,
	m_bSeparator,
	m_bColumnWrap,
	m_bLineWrap,
	m_bSecondDataLine; /* non-standard presentation */

  //encapsulated
  private ExtendedString m_estrText;

  //lazy init data
  private int[] m_iReplacedColumns;
  private int m_iColumnsCount;

  //+-----------------------+
  //| methods on data							|
  //+-----------------------+
  //type:
  public final int getType()
  {
    return m_type;
  }

  //-----------------------------------------------------------------------------
  public final void setType(int type)
    throws QMFReportException
  {
    // Searches VALID_RLT in order and stops at the first match; if nothing matches, the range test
    // below is the only other way a type can pass.
    boolean bTypeValid = false;
    int i, iTypeCount = VALID_RLT.length;

    for (i = 0; i < iTypeCount; i++) {
      if (type != VALID_RLT[i]) {
        continue;
      }
      bTypeValid = true;
      break;
    }
    //additional checking
    if (!bTypeValid) {
      //support user defined line types:
      bTypeValid = (type >= 0xc8);
    }
    // An invalid type leaves m_type as it was. For example, RLT_BREAK_HEADING (0x82, which is 130)
    // is not in VALID_RLT and is below 0xc8, so it is rejected, while RLT_BREAK_FOOTING (0xc8)
    // passes only through the range test.
    if (bTypeValid) {
      m_type = type;
    }
    else {
      // The message argument is the type in decimal, so setType(0x82) reports "130" with code 53.
      throw new QMFReportException(
        53, String.valueOf(type)
        );
    }
  }
  //we need to compute the internal string representation of a type
  String getTypeAsString() {
    // Every label is 14 characters wide, so lines stay aligned. Types not listed here, such as
    // RLT_BREAK_FOOTING and user types from 0xc8 up, keep this UNKNOWN label.
    String ret = "[UNKNOWN     ]";
    int type = getType();
    switch (type) {
       case QMFReportLineConstants.RLT_PAGE_HEADING:
           ret="[PAGE_HEADING]";
           break;
       case QMFReportLineConstants.RLT_BREAK_HEADING1:
           ret="[BRK_HEADING1]";
           break;
       case QMFReportLineConstants.RLT_BREAK_HEADING2:
           ret="[BRK_HEADING2]";
           break;
       case QMFReportLineConstants.RLT_BREAK_HEADING3:
           ret="[BRK_HEADING3]";
           break;
       case QMFReportLineConstants.RLT_BREAK_HEADING4:
           ret="[BRK_HEADING4]";
           break;
       case QMFReportLineConstants.RLT_BREAK_HEADING5:
           ret="[BRK_HEADING5]";
           break;
       case QMFReportLineConstants.RLT_BREAK_HEADING6:
           ret="[BRK_HEADING6]";
           break;
       case QMFReportLineConstants.RLT_COLUMN_HEADING:
           ret="[CLMN_HEADING]";
           break;
       case QMFReportLineConstants.RLT_DETAIL_HEADING:
           ret="[DETL_HEADING]";
           break;
       case QMFReportLineConstants.RLT_DETAIL_LINE:
           ret="[DETAIL_LINE ]";
           break;
       case QMFReportLineConstants.RLT_GROUP_SUMMARY_LINE:
           ret="[GRP_SMR_LINE]";
           break;
       case QMFReportLineConstants.RLT_PAGE_FOOTING:
           ret="[PAGE_FOOTING]";
           break;
       case QMFReportLineConstants.RLT_BREAK_FOOTING1:
           ret="[BRK_FOOTING1]";
           break;
       case QMFReportLineConstants.RLT_BREAK_FOOTING2:
           ret="[BRK_FOOTING2]";
           break;
       case QMFReportLineConstants.RLT_BREAK_FOOTING3:
           ret="[BRK_FOOTING3]";
           break;
       case QMFReportLineConstants.RLT_BREAK_FOOTING4:
           ret="[BRK_FOOTING4]";
           break;
       case QMFReportLineConstants.RLT_BREAK_FOOTING5:
           ret="[BRK_FOOTING5]";
           break;
       case QMFReportLineConstants.RLT_BREAK_FOOTING6:
           ret="[BRK_FOOTING6]";
           break;
       case QMFReportLineConstants.RLT_FINAL_FOOTING:
           ret="[FINL_FOOTING]";
           break;
    }
    return ret;
  }


  public final boolean isData()
  {
    return m_bData;
  }

  public final void setData(boolean bData)
  {
    m_bData = bData;
  }

  public final boolean isText()
  {
    return m_bText;
  }

  public final void setText(boolean bText)
  {
    m_bText = bText;
  }

  public final boolean isSeparator()
  {
    return m_bSeparator;
  }

  public final void setSeparator(boolean bInputData)
  {
    m_bSeparator = bInputData;
  }

  public final boolean isColumnWrap()
  {
    return m_bColumnWrap;
  }

  public final void setColumnWrap(boolean bColumnWrap)
  {
    m_bColumnWrap = bColumnWrap;
  }

  public final boolean isLineWrap()
  {
    return m_bLineWrap;
  }

  public final void setLineWrap(boolean bLineWrap)
  {
  	m_bLineWrap = bLineWrap;
  }

  public final boolean isSecondDataLine()
  {
    return m_bSecondDataLine;
  }

  public final void setSecondDataLine(boolean bVal)
  {
  	m_bSecondDataLine = bVal;
  }

//-----------------------------------------------------------------------------
// strings block:
//-----------------------------------------------------------------------------
  public final String getText()
  {
    return m_estrText.getData();
  }

  //+------------------+
  //| methods on flags |
  //+------------------+
  //raise,get & analyze
  private final static int boolToInt(boolean f)
  {
    return (f) ? 1: 0;
  }

  //+-----------------------------------------------------------------------------
  public final int getFlags()
  {
    // The RLF values are distinct single bits, so this sum is the same as a bitwise OR. For
    // example, data plus separator gives 1 + 4 = 5.
    return (
      boolToInt(isData()) * RLF_DATA +
      boolToInt(isText()) * RLF_TEXT +
      boolToInt(isSeparator()) * RLF_SEPARATOR +
      boolToInt(isColumnWrap()) * RLF_COLUMN_WRAP +
      boolToInt(isLineWrap()) * RLF_LINE_WRAP +
      boolToInt(isSecondDataLine()) * RLF_SECOND_DATA_LINE
      );
  }
  //+-----------------------------------------------------------------------------
  public final void setFlags(int iFlags)
  {
    // Overwrites all six flags, so any bit that is absent turns its flag off, and bits outside the
    // six are ignored. raiseFlags and clearFlags, by contrast, change only the bits they are
    // given.
    setData((iFlags & RLF_DATA) != 0);
    setText((iFlags & RLF_TEXT) != 0);
    setSeparator((iFlags & RLF_SEPARATOR) != 0);
    setColumnWrap((iFlags & RLF_COLUMN_WRAP) != 0);
    setLineWrap((iFlags & RLF_LINE_WRAP) != 0);
    setSecondDataLine((iFlags & RLF_SECOND_DATA_LINE) != 0);
  }
  //+-----------------------------------------------------------------------------
  public final void raiseFlags(int iFlags)
  {
    // Only sets flags; flags whose bits are absent keep their current values.
    if ((iFlags & RLF_DATA) != 0) {
      setData(true);
    }
    if ((iFlags & RLF_TEXT) != 0) {
      setText(true);
    }
    if ((iFlags & RLF_SEPARATOR) != 0) {
      setSeparator(true);
    }
    if ((iFlags & RLF_COLUMN_WRAP) != 0) {
      setColumnWrap(true);
    }
    if ((iFlags & RLF_LINE_WRAP) != 0) {
      setLineWrap(true);
    }
    if ((iFlags & RLF_SECOND_DATA_LINE) != 0) {
      setSecondDataLine(true);
    }
  }
  //+-----------------------------------------------------------------------------
  public final void clearFlags(int iFlags)
  {
    // Only clears flags; flags whose bits are absent keep their current values.
    if ((iFlags & RLF_DATA) != 0) {
      setData(false);
    }
    if ((iFlags & RLF_TEXT) != 0) {
      setText(false);
    }
    if ((iFlags & RLF_SEPARATOR) != 0) {
      setSeparator(false);
    }
    if ((iFlags & RLF_COLUMN_WRAP) != 0) {
      setColumnWrap(false);
    }
    if ((iFlags & RLF_LINE_WRAP) != 0) {
      setLineWrap(false);
    }
    if ((iFlags & RLF_SECOND_DATA_LINE) != 0) {
      setSecondDataLine(false);
    }
  }

  //+-----------------+
  //| ctor's          |
  //+-----------------
  //used to create uninitialized line
  public QMFReportLine(int type, int length)
    throws QMFReportException
  {
    // The type is checked first, so an invalid type throws before the text of length spaces is
    // built.
    setType(type);
    m_estrText = new ExtendedString(
      StringUtils.fillSpaces(length)
      );
  }

  //+-----------------------------------------------------------------------------
  //used to create uninitialized line
  public QMFReportLine(int type, int length, int flags)
    throws QMFReportException
  {
    // Flags are applied only after the type and text are in place.
    this(type, length);
    setFlags(flags);
  }

  //+-----------------------------------------------------------------------------
  //used to create flat line
  public QMFReportLine(int type, ExtendedString estrText)
    throws QMFReportException
  {
    // Keeps the reference passed in; later replace calls change that same ExtendedString object.
    setType(type);
    m_estrText = estrText;
  }

  //+-----------------------------------------------------------------------------
  //used to create flat line
  public QMFReportLine(int type, String strText)
    throws QMFReportException
  {
    setType(type);
    m_estrText = new ExtendedString(strText);
  }
  //+-----------------------------------------------------------------------------
  //used to create formated line
  public QMFReportLine(int type, ExtendedString estrText, int flags)
    throws QMFReportException
  {
    this(type, estrText);
    setFlags(flags);
  }
  //+-----------------------------------------------------------------------------
  //used to create formated line
  public QMFReportLine(int type, String strText, int flags)
    throws QMFReportException
  {
    this(type, strText);
    setFlags(flags);
  }

  //+----------+
  //|implement-|
  //|ation     |
  //+----------+
  //string block:
  public final void replace(
    boolean bNobrs, int iCharBegin, ExtendedString s)
  {
    // First overwrites the plain characters through the String overload, then merges s into the
    // stored text at the same offset by calling addWithShift.
    replace(bNobrs, iCharBegin, s.getData());
    m_estrText.addWithShift(s, iCharBegin);
  }

  //-----------------------------------------------------------------------------
  public final void replace(
    boolean bNobrs, int iCharBegin, String strReplace)
  {
    char[]
      charsPresent = m_estrText.getData().toCharArray();
    final int nPresent = charsPresent.length;
    // A null replacement, or a start at or past the end of the text, leaves the line unchanged.
    if (strReplace == null || iCharBegin >= nPresent) {
      return;
    }
    // Clips the replacement to the text. With text length 10, start 8 and the replacement "<td>":
    // nKeepable = min(4, 2) = 2, so only "<t" is written at offsets 8 and 9, and iCharEnd =
    // min(12, 10) = 10.
    int
      nReplace = strReplace.length(),
      nKeepable = Math.min(
        nReplace,
        //gt 0
        nPresent - iCharBegin
        ),
      iCharEnd = Math.min(
        iCharBegin + nReplace, nPresent
        );

    //substitute the character array

    strReplace.getChars( 0, nKeepable, charsPresent, iCharBegin );

    // With bNobrs set, the character just before the replaced span becomes a space if
    // StringUtils.isNobr accepts it. The character just after the span becomes a space if
    // StringUtils.isNostart accepts it. The bounds checks keep both reads inside the array.
    if (bNobrs) {
      if (iCharBegin > 0) {
        if (StringUtils.isNobr(charsPresent[iCharBegin - 1])) {
          charsPresent[iCharBegin - 1] = ' ';
        }
      }
      if (iCharEnd < nPresent) {
        if (StringUtils.isNostart(charsPresent[iCharEnd])) {
          charsPresent[iCharEnd] = ' ';
        }
      }
    }

    // The array still has its original length, so the text length is unchanged.
    m_estrText.setData(new String(charsPresent));
  }

  //-----------------------------------------------------------------------------
  protected final void registerReplace(
    int iColumn, int iCharBegin, int iColumnsCount, int iGroup)
  {
    // Only text lines record replacements; other lines never build the column array.
    if (!isText()) {
      return;
    }
    //break footings and final footing are skipped for groups
    boolean bLineSkipsHyphenation =
      (iGroup >= 0) &&
      (
        (m_type >= RLT_BREAK_FOOTING1) && (m_type <= RLT_BREAK_FOOTING6) ||
        m_type == RLT_FINAL_FOOTING
      );
    // When a group index is given, break footings 1 to 6 and the final footing are not recorded.
    if (bLineSkipsHyphenation) {
      return;
    }

    //lazy construcion of remembering map
    if (m_iReplacedColumns == null) {
      // The array size is fixed by the first call's iColumnsCount, and later calls ignore their
      // own count, so iColumn must stay below that first count. Every slot starts at -1, meaning
      // not replaced.
      m_iReplacedColumns = new int[iColumnsCount];
      m_iColumnsCount = iColumnsCount;
      for (int i = 0; i < iColumnsCount; i++) {
        m_iReplacedColumns[i] = -1;
      }
    }
    m_iReplacedColumns[iColumn] = iCharBegin;
  }

  //-----------------------------------------------------------------------------
  protected final int getUnreplacedColumnsCount(int index)
  {
    // Counts consecutive unreplaced columns starting at index and stops at the first replaced one.
    // With recorded offsets [-1, -1, 5, -1], index 0 gives 2 and index 3 gives 1. If
    // registerReplace never built the array, m_iColumnsCount is still 0, so the loop does not run
    // and the result is 0.
    int iLast = 0;

    for (int iColumn = index; iColumn < m_iColumnsCount; iColumn++) {
      if (m_iReplacedColumns[iColumn] >= 0) {
        return iLast;
      }
      iLast++;
    }
    return iLast;
  }

  //-----------------------------------------------------------------------------
  public final String getResultingString()
  {
    // Delegates to ExtendedString.makeResultString, which builds the final output string; getText
    // returns the plain data instead.
    return m_estrText.makeResultString();
  }

  //-----------------------------------------------------------------------------
  public final ExtendedString getExtendedString()
  {
    // Returns the live object rather than a copy, so changes made through it change this line.
    // QMFReportHtmlConverter.storeLine, for example, encodes the text in place before passing the
    // line on.
    return m_estrText;
  }

  //-----------------------------------------------------------------------------

}
