/*
 * Holds a list of form line descriptions and renders them as fixed-width text rows. Each added or
 * replaced line gets this list as its notification target, so later setter calls on that line mark
 * the sort order and the maximum line number stale through notifyAboutChange. sortedElementAt and
 * getMaxLineNumber rebuild their cached results lazily on the next read. formatLines walks the
 * lines in line-number order and generates each line's variable text, setting the form's extra
 * page number when paging applies. It then places each text into a blank-filled character grid
 * according to the line's alignment.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.StringUtils;

import java.util.Vector;

/**
 * List of QMF form line descriptions
 */
public class QMFFormLineDescriptions implements Cloneable
{
  private static final String LICENSE_TEXT = "Licensed Materials - Property of Fabrikam Ltd.\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Fabrikam Ltd. 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Contoso Group 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with Fabrikam Ltd.";
  /**
   * Line-number-ordered copy of m_vData. It is rebuilt by resort only when m_bNeedToSort is set
   * and is never updated in place.
   */
  transient private QMFFormLineDescription[] m_arrReorderedQmfdArray = null;
  transient private Vector m_vData = new Vector();
  transient private boolean m_bNeedToSort = true;
  /**
   * Like m_bNeedToSort, this is set by notifyAboutChange and cleared once the cached value has
   * been recomputed.
   */
  private boolean m_bNeedToRecalcMaxNumber = true;
  private int m_iMaxLineNumber = 0;
  /**
   * When true, formatLines and getFormatLinesCount count rows from the smallest line number
   * instead of from 1.
   */
  private boolean m_bIgnoreRealLineNumbers = false;
  private QMFFormBase m_form;

  public static final int AUTO_DETECT_WIDTH = -1;

  public QMFFormLineDescriptions(QMFFormBase form)
  {
    m_form = form;
  }

  void setFormBase(QMFFormBase form)
  {
    m_form = form;
  }

  QMFFormBase getFormBase()
  {
    return m_form;
  }

  public synchronized void addElement(QMFFormLineDescription data)
  {
    m_vData.addElement(data);
    // Registering the list here lets later changes to the line's number, alignment or text
    // invalidate the cached sort and maximum.
    data.setNotified(this);
    notifyAboutChange();
  }

  public synchronized void insertElementAt(QMFFormLineDescription data, int index)
  {
    m_vData.insertElementAt(data, index);
    data.setNotified(this);
    notifyAboutChange();
  }

  public synchronized boolean removeElement(QMFFormLineDescription data)
  {
    notifyAboutChange();
    return m_vData.removeElement(data);
  }

  public synchronized void removeElementAt(int index)
  {
    notifyAboutChange();
    m_vData.removeElementAt(index);
  }

  public synchronized void setElementAt(QMFFormLineDescription data, int index)
  {
    data.setNotified(this);
    notifyAboutChange();
    m_vData.setElementAt(data, index);
  }

  public synchronized void setIgnoreRealLineNumbers(boolean bIgnore)
  {
    m_bIgnoreRealLineNumbers = bIgnore;
  }

  public boolean getIgnoreRealLineNumbers()
  {
    return m_bIgnoreRealLineNumbers;
  }

  private synchronized void resort()
  {
    boolean bSorted = false;
    QMFFormLineDescription tmp = null;

    // Copies the elements in insertion order, then bubble-sorts them by line number. Swapping only
    // on a strict decrease keeps lines with equal numbers in insertion order; for numbers 3, 1, 2
    // the passes give 1, 2, 3.
    m_arrReorderedQmfdArray = new QMFFormLineDescription[m_vData.size()];
    for (int i = 0; i < m_vData.size(); i++)
    {
      m_arrReorderedQmfdArray[i] = this.elementAt(i);
    }
    while (!bSorted)
    {
      bSorted = true;
      for (int i = 0; i < m_arrReorderedQmfdArray.length - 1; i++)
        if (m_arrReorderedQmfdArray[i + 1].getLineNumber() < m_arrReorderedQmfdArray[i].getLineNumber())
        {
          bSorted = false;
          tmp = m_arrReorderedQmfdArray[i];

          m_arrReorderedQmfdArray[i] = m_arrReorderedQmfdArray[i + 1];
          m_arrReorderedQmfdArray[i + 1] = tmp;
        }
    }
    m_bNeedToSort = false;
  }

  public QMFFormLineDescription elementAt(int iIndex)
  {
    return (QMFFormLineDescription) m_vData.elementAt(iIndex);
  }

  /**
   * The index refers to line-number order, not insertion order. The array is rebuilt first if any
   * change was signalled since the last sort.
   */
  public QMFFormLineDescription sortedElementAt(int iIndex)
  {
    if (m_bNeedToSort)
    {
      resort();
    }
    return m_arrReorderedQmfdArray[iIndex];
  }

  public int size()
  {
    return m_vData.size();
  }

  public void removeAllElements()
  {
    notifyAboutChange();
    // The recalc flag was just set by notifyAboutChange, so getMaxLineNumber still rescans and
    // returns 0 for the emptied list.
    m_iMaxLineNumber = 0;
    m_vData.removeAllElements();
  }

  public synchronized int getMaxLineNumber()
  {
    if (m_bNeedToRecalcMaxNumber)
    {
      int MaxLineNumberValue = 0;
      int nSize = m_vData.size();

      if (nSize != 0)
      {
        // Seeds the maximum from the first element rather than from 0, so a list holding only
        // negative line numbers reports its real maximum. An empty list yields 0.
        MaxLineNumberValue = ((QMFFormLineDescription) m_vData.elementAt(0)).getLineNumber();
        for (int i = 1; i < nSize; i++)
        {
          int value = ((QMFFormLineDescription) m_vData.elementAt(i)).getLineNumber();
          if (value > MaxLineNumberValue)
          {
            MaxLineNumberValue = value;
          }
        }
      }
      else
      {
        MaxLineNumberValue = 0;
      }
      m_iMaxLineNumber = MaxLineNumberValue;
      m_bNeedToRecalcMaxNumber = false;
    }
    return m_iMaxLineNumber;
  }

  /**
   * Format lines - return text in array of strings representation.
   * 
   * @param iiTextToHTMLEntity
   *          - if true, no-break and no-start characters next to placed text
   *          are replaced by blanks
   * @param iWidth
   *          - column width, assuming that all glyphs that encoded as entity
   *          count as 1 string character (&nbsp; for example);
   *          AUTO_DETECT_WIDTH detects the width from the text
   * @param iRowsOnFirstPage
   *          - Number of rows on first page
   * @param iRowsOnPage
   *          - Number of rows on page, (paging)
   * @return array of strings with formatted Details of QMF Form
   */
  public String[] formatLines(boolean iiTextToHTMLEntity, int iWidth, int iRowsOnFirstPage, int iRowsOnPage)
  {
    return formatLines(iiTextToHTMLEntity, iWidth, iRowsOnFirstPage, iRowsOnPage, iWidth == AUTO_DETECT_WIDTH);
  }

  /**
   * Format lines - return text in array of strings representation.
   * 
   * @param iiTextToHTMLEntity
   *          - if true, no-break and no-start characters next to placed text
   *          are replaced by blanks
   * @param iWidth
   *          - column width, assuming that all glyphs that encoded as entity
   *          count as 1 string character (&nbsp; for example)
   * @param iRowsOnFirstPage
   *          - Number of rows on first page
   * @param iRowsOnPage
   *          - Number of rows on page, (paging)
   * @param bAutoDetectWidth
   *          - widen the column to fit the text
   * @return array of strings with formatted Details of QMF Form
   */
  public final synchronized String[] formatLines(boolean iiTextToHTMLEntity, int iWidth, int iRowsOnFirstPage, int iRowsOnPage, boolean bAutoDetectWidth)
  {
    char[][] es = null;
    String strBuf = null;
    String[] strDestSource = null;
    int iBufferLength = 0;
    int nPos = 0;
    int nStartPos = 0;
    int nEndPos = 0;
    int iColumnsCount = 0;
    int iLastLine = -1;

    // A rows-per-page value of 0 turns paging off, which also keeps the page division below from
    // dividing by zero.
    boolean pageBreak = iRowsOnPage != 0;
    boolean valueSet = false;

    int firstRowNumber = 0;
    int referenceRow = 0;

    if (size() == 0)
    {
      iColumnsCount = 0;
    }
    else
    {
      if (getIgnoreRealLineNumbers())
        firstRowNumber = sortedElementAt(0).getLineNumber();
      else
        firstRowNumber = 1;
      iColumnsCount = sortedElementAt(size() - 1).getLineNumber() - firstRowNumber + 1;
    }
    // A highest line number below firstRowNumber, such as 0 with firstRowNumber 1, would give a
    // negative count. It is clamped to 0 so the grid allocation does not fail.
    if (iColumnsCount < 0)
      iColumnsCount = 0;

    String[] qmfFormDescriptions = new String[size()];

    for (int i = 0; i < size(); i++)
    {
      QMFFormLineDescription desc = sortedElementAt(i);
      referenceRow = desc.getLineNumber() - firstRowNumber;
      if (pageBreak && referenceRow >= iRowsOnFirstPage)
      {
        // Sets the form's extra page number before the text is generated, so page variables
        // resolve per line. With 10 first-page rows, 20 per page and row 10, this gives
        // 1+(10-10)/20 = 1.
        m_form.setExtraPageNoTo(1 + (referenceRow - iRowsOnFirstPage) / iRowsOnPage);
        valueSet = true;
      }
      // Text is generated once per line here and reused by both the width pass and the placement
      // pass, so page variables resolve with the page number set just above.
      qmfFormDescriptions[i] = desc.getVarTextSimple().generate();
    }
    // The extra page number is reset only if some line changed it, which leaves the form as it was
    // for later generation.
    if (valueSet)
    {
      m_form.setExtraPageNoToZero();
    }
    if (bAutoDetectWidth)
    {
      if (iWidth < 0)
        iWidth = 0;

      int nMaxLength = 0;
      int txtLen = 0;
      int nAlign = 0;
      QMFFormLineDescription desc = null;

      // Widens iWidth to the longest span any line needs. Alignment -14 adds its text to the
      // running length carried over from the preceding line. A numeric alignment reserves its
      // offset plus the text: alignment 5 with 8 characters gives 13.
      for (int i = 0; i < size(); i++)
      {
        desc = sortedElementAt(i);
        referenceRow = desc.getLineNumber() - firstRowNumber;
        strBuf = qmfFormDescriptions[i];
        txtLen = strBuf.length();
        nAlign = desc.getHeadingAlignment();

        switch (nAlign)
        {
        case -11:
          nMaxLength = txtLen;
          break;
        case -12:
          nMaxLength = txtLen;
          break;
        case -13:
          nMaxLength = txtLen;
          break;
        case -14:
          nMaxLength += txtLen;
          break;
        case -2:
          nMaxLength = txtLen;
          break;
        default:
          nMaxLength = txtLen + nAlign;
          break;
        }

        if (nMaxLength > iWidth)
          iWidth = nMaxLength;
      }
    }
    
    // Rows are indexed first, then character positions. Every cell starts as a blank, so unfilled
    // rows and gaps come out as spaces.
    es = new char[iColumnsCount][iWidth];
    for (int i = 0; i < iWidth; i++)
      for (int j = 0; j < iColumnsCount; j++)
        es[j][i] = ' ';

    // Each row is initialized with blanks.
    // Fill in the data.
    for (int i = 0; i < size(); i++)
    {
      QMFFormLineDescription desc = sortedElementAt(i);
      referenceRow = desc.getLineNumber() - firstRowNumber;
      if (!desc.isEmpty() && referenceRow >= 0 && referenceRow < iColumnsCount) // Avoid filling empty rows
      {
        iLastLine = referenceRow;

        strBuf = qmfFormDescriptions[i];
        int txtLen = strBuf.length();

        int nAlign = desc.getHeadingAlignment();

        switch (nAlign)
        {
        // Starts where the previously placed line ended, taken from nStartPos, and cuts the text
        // off at the grid edge.
        case -14:
          nPos = nStartPos;
          iBufferLength = txtLen;
          if (nPos + iBufferLength > iWidth)
          {
            iBufferLength = iWidth - nPos;
          }
          break;

        // Right-aligns the text and truncates it to the width: width 10 with 4 characters puts the
        // text at positions 6 to 9.
        case -13:
          iBufferLength = (txtLen > iWidth) ? iWidth : txtLen;
          nPos = iWidth - iBufferLength;
          break;

        // Centers the text using integer division: width 10 with 4 characters gives nPos 3, and
        // width 10 with 5 characters gives nPos 2.
        case -12:
          iBufferLength = (txtLen > iWidth) ? iWidth : txtLen;
          nPos = (iWidth - iBufferLength) / 2;
          break;

        case -11:
        case -2:
          iBufferLength = (txtLen > iWidth) ? iWidth : txtLen;
          nPos = 0;
          break;

        // Any other value is read as a 1-based column and clamped to the grid. Alignment 5 with
        // width 10 and 8 characters starts at position 4 and keeps 6 characters.
        default:
          nPos = nAlign - 1;
          if (nPos < 0)
            nPos = 0;
          if (nPos > iWidth)
            nPos = iWidth;
          iBufferLength = txtLen;
          if (nPos + iBufferLength > iWidth)
            iBufferLength = iWidth - nPos;
          break;
        }
        nEndPos = nPos + iBufferLength;
        // Recorded so that a following -14 line starts right after this one.
        nStartPos = nEndPos;

        if (txtLen > 0)
        {
          strBuf.getChars(0, iBufferLength, es[referenceRow], nPos);
          // Blanks the character just before and the one just after the placed text when they are
          // of the no-break or no-start kind.
          if (iiTextToHTMLEntity)
          {
            char[] rowChars = es[referenceRow];
            if (nPos > 0 && StringUtils.isNobr(rowChars[nPos - 1]))
              rowChars[nPos - 1] = ' ';
            if (nEndPos < iWidth && StringUtils.isNostart(rowChars[nEndPos]))
              rowChars[nEndPos] = ' ';
          }
        }
      }
    }

    // Copy the rows up to the last non-empty line
    strDestSource = new String[iLastLine + 1];
    // Rows after the last placed line are dropped. When nothing was placed, iLastLine stays -1 and
    // an empty array is returned.
    for (int i = 0; i < iLastLine + 1; i++)
    {
      strDestSource[i] = new String(es[i]);
    }
    return strDestSource;
  }

  /**
   * Return lines count after formatting text
   * 
   * @return int - the number of lines
   */
  public synchronized int getFormatLinesCount()
  {
    int iColumnsCount = 0;
    int ifirstRowNumber = 0;
    int iLastLine = -1;

    if (size() == 0)
    {
      iColumnsCount = 0;
    }
    else
    {
      if (getIgnoreRealLineNumbers())
        ifirstRowNumber = sortedElementAt(0).getLineNumber();
      else
        ifirstRowNumber = 1;
      iColumnsCount = sortedElementAt(size() - 1).getLineNumber() - ifirstRowNumber + 1;
    }

    for (int i = 0; i < size(); i++)
    {
      QMFFormLineDescription desc = sortedElementAt(i);
      int nIndex = desc.getLineNumber() - ifirstRowNumber;
      if (desc.getText().length() > 0)
      {
        iLastLine = nIndex;
      }
    }

    return 1 + iLastLine;
  }

  protected void enquoteWideCharacters()
  {
    for (int i = 0; i < size(); i++)
    {
      elementAt(i).enquoteWideCharacters();
    }
  }

  public synchronized Object clone()
  {
    QMFFormLineDescriptions clonedClass = null;
    try
    {
      // super.clone copies fields shallowly, so the form and the cached array are shared. The
      // vector is then replaced with clones of each line that notify the copy, and m_bNeedToSort
      // forces the copy to build its own sorted array.
      clonedClass = (QMFFormLineDescriptions) super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    int size = size();
    clonedClass.m_vData = new Vector(size);
    for (int i = 0; i < size; i++)
    {
      QMFFormLineDescription curren = (QMFFormLineDescription) elementAt(i).clone();
      curren.setNotified(clonedClass);
      clonedClass.m_vData.addElement(curren);
    }
    clonedClass.m_bNeedToSort = true;
    return clonedClass;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(this.getClass().getName() + ":\n");
    for (int i = 0; i < size(); i++)
    {
      sb.append("  <" + i + ">:" + this.elementAt(i) + "\n");
    }
    sb.append("\n");

    return sb.toString();
  }

  /**
   * Only marks the caches stale; the sort and the maximum are recomputed on the next access.
   */
  protected final void notifyAboutChange()
  {
    m_bNeedToSort = true;
    m_bNeedToRecalcMaxNumber = true;
  }
}
