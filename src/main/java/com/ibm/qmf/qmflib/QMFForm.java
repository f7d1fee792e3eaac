/*
 * Models a report form and its round trip through a line-based text format. The form keeps most of
 * its content (columns, calculations, conditions, page heads and feet, final texts, breaks and
 * details) in a QMFFormBase, and most public methods forward to it. The constructors build a
 * default skeleton, can fill in columns from result-set metadata, and can then convert a query
 * grid layout into usage codes, edit codes, widths, calculated columns and rewritten expressions.
 * loadFromQMFString parses records keyed by their first character and sends each one to the
 * current detail or break, the current element, or the form itself. objectToQMF writes the records
 * back in the order the parser expects.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.FormLayout;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.LayoutConst;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.BooleanEx;

import java.sql.SQLException;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/**
 * Only the two across flags are fields of this class; every other form setting is read and written
 * through m_formBase. The loader and writer both depend on the break, detail and record keys used
 * in this class matching each other.
 */
public class QMFForm extends QMFReportObject implements QMFLoadable, QMFReportLineConstants, LayoutConst, Cloneable, QMFFormUsageCodeConstants, QMFReportBlockTypes, QMFFormBaseConstants {
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Systems Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Passed to the superclass as the object type, and compared against in retrieveForm to reject
   * objects of any other type.
   */
  public static final String TYPE = "FORM";

  public static final int KEY_NONE = 0;
  public static final int KEY_ROW = 1;
  public static final int KEY_DATE = 2;
  public static final int KEY_TIME = 3;
  public static final int KEY_PAGE = 4;
  public static final int KEY_COUNT = 5;
  public static final int KEY_PAGEX = 6;
  public static final int KEY_ANCHOR = 7;
  public static final int KEY_REF = 8;

  private static final int[] m_aiKeys = new int[] { 1, 2, 3, 4, 5, 6, 7, 8 };

  private static final String[] m_astrKeys = new String[] { "ROW", "DATE", "TIME", "PAGE", "COUNT", "PAGE", "ANCHOR", "REF" };

  /**
   * Owns the form's content. clone replaces it with a copy so two forms never share one base.
   */
  private QMFFormBase m_formBase;

  /**
   * Kept on the form itself and not in m_formBase. It is saved as V record 1506, and the
   * constructor defaults it to true.
   */
  protected boolean m_bAcrossSummaryColumn;

  /**
   * Saved as V record 1509, and the constructor defaults it to true.
   */
  protected boolean m_bSeparatorsForAcrossHeading;

  /**
   * A shared placeholder that loadFromQMFString uses as the starting context and detail context,
   * before any record has chosen a real element.
   */
  private static QMFLoadableDummy m_dummy = new QMFLoadableDummy();

  private int m_iCurrentRecordNumber = 0;

  private String m_strRow = "0";

  private int m_iHorizPageNumber = 0;

  private boolean m_bLOBUsed = false;

  private int m_iMaxColumnIndentation = 0;

  private static final int ID_OLD_MIN1 = 1;
  private static final int ID_OLD_MAX1 = 4;
  private static final int ID_OLD_MIN2 = 101;
  private static final int ID_OLD_MAX2 = 104;

  int getHorizPageNumber() {
    return m_iHorizPageNumber;
  }

  void setHorizPageNumber(int p) {
    m_iHorizPageNumber = p;
  }

  boolean getLobUsed() {
    return m_bLOBUsed;
  }

  int getMaxColumnIndentation() {
    return m_iMaxColumnIndentation;
  }

  /**
   * Builds the default skeleton: three page-head lines and three page-foot lines, thirteen
   * final-text lines, one condition, one calculation, six breaks and one detail. The header is
   * given a fixed template and the current date and time.
   */
  public QMFForm(QMFSession caller) {
    super(caller, QMFForm.TYPE, "");
    m_layout = new FormLayout(this);
    m_formBase = new QMFFormBase(caller);
    m_formBase.addCalculation(new QMFFormCalculation(caller));
    // Head and foot lines are numbered 1 to 3 and not from 0, so each one's line number matches
    // its position plus one.
    for (int i = 1; i <= 3; i++) {
      QMFFormPageHead pageHead = new QMFFormPageHead();
      pageHead.setLineNumber(i);
      addPageHead(pageHead);
      QMFFormPageFoot pageFoot = new QMFFormPageFoot();
      pageFoot.setLineNumber(i);
      addPageFoot(pageFoot);
    }

    for (int i = 1; i <= 13; i++) {
      QMFFormFinalText ft = new QMFFormFinalText();
      addFinalText(ft);
      ft.setLineNumber(i);
    }
    addCondition(new QMFFormCondition(caller));

    // Exactly six breaks numbered 1 to 6. getBreakNumber and the parser's break record keys (1600
    // plus 200 per break) both assume break indices 0 to 5.
    for (int i = 1; i <= 6; i++) {
      QMFFormBreak breakN = new QMFFormBreak(m_formBase);
      breakN.setBreakNo(i);
      m_formBase.addBreak(breakN);
    }

    // Detail variation 0 becomes getDetail(0), which the other constructors and the loader go on
    // to use.
    QMFFormDetail detail = new QMFFormDetail(m_formBase);
    detail.setDetailVariationSelection(0);
    m_formBase.addDetail(detail);
    // A failure parsing the fixed template is ignored, so the header may keep its previous
    // contents. setDateTime still runs afterwards in either case.
    try {
      getHeader().loadFromString("H QMF 08 F 04 E V W E R 01 03 01/01/01 00:00");
    } catch (QMFException e) {
    }
    getHeader().setDateTime(new GregorianCalendar());
    // Must match getSaveObjectLevel and clone, both of which also use level 4.
    m_iObjectLevel = 4;
    setAcrossSummaryColumn(true);
    setSeparatorsForAcrossHeading(true);
  }

  public QMFForm(QMFSession session, QMFResultSet qrs) throws QMFDbioException, QMFFormException {
    this(session, qrs.getMetaData());
  }

  /**
   * Adds one form column per result-set column on top of the default skeleton. Metadata columns
   * are numbered from 1, form columns are indexed from 0, and column sequences start at 1.
   */
  public QMFForm(QMFSession session, QMFResultSetMetaData qrsMetaData) throws QMFDbioException, QMFFormException {
    this(session);
    setReportTextLineWidth(-2);

    int nColumns = qrsMetaData.getColumnCount();
    // The column vector is sized first, so that setColumn can fill slot i - 1 directly and need
    // not append.
    m_formBase.m_vColumns.setSize(nColumns);
    QMFFormColumn formColumn = null;
    for (int i = 1; i <= nColumns; i++) {
      formColumn = new QMFFormColumn(session, qrsMetaData, i);
      // Column i of the metadata goes into slot i - 1. Its sequence is set to i, so the first
      // column has sequence 1.
      setColumn(formColumn, i - 1);
      getColumn(i - 1).setColumnSequence(i);
    }
    // Only the first detail is marked to show column headings.
    getDetail(0).setIncludeColumnHeading(true);
  }

  public QMFForm(QMFSession session, Query query, QMFResultSet qrs, int nGraph) throws QMFDbioException, QMFFormException {
    this(session, query, qrs.getMetaData(), nGraph);
  }

  /**
   * Builds the metadata columns first, then applies a grid layout taken from the query. The steps
   * are: check that conversion is possible, copy usage and format settings from the grid, append
   * calculated grid columns, copy the layout as a whole, and finally rewrite expression columns so
   * that they refer to form columns by &n.
   */
  public QMFForm(QMFSession session, Query query, QMFResultSetMetaData qrsMetaData, int nGraph) throws QMFDbioException, QMFFormException {
    this(session, qrsMetaData);
    // Counted before any calculated columns are appended, so the first loop only visits the
    // columns that came from the database.
    int nColumns = getColumnAmount();
    GridLayout gl = ((QueryLayout) query.getLayout()).getGridLayout(nGraph);
    // Throws QMFFormException 70 when the grid cannot produce a report. Nothing has been changed
    // from the grid at that point.
    checkConversionAvailable(gl);
    // Runs before any column is read, so that the usage codes and summary flags read below are
    // already prepared.
    gl.prepareAggregations();
    // bAcross and nBreaksNum decide, in updateColumnByAttrCol, whether a 117 or 118 usage code at
    // the deepest break level turns into 107.
    boolean bAcross = gl.getAcrossColumnsNum() > 0;
    int nBreaksNum = gl.getBreakColumnsNum();
    // Database column i is matched to its grid column by database number. Its sequence is set
    // provisionally to the grid position plus one, and the next loop overwrites it.
    for (int i = 0; i < nColumns; i++) {
      int nColIndex = gl.getColumnNumberByDbNumber(i);
      QMFFormColumn formColumn = getColumn(i);
      AttrCol col = gl.getColumn(nColIndex);
      formColumn.setColumnSequence(nColIndex + 1);
      updateColumnByAttrCol(formColumn, col, bAcross, nBreaksNum);
    }

    // Walks every grid column, calculated ones included, in grid order. Each sequence ends up as
    // the grid position plus one, so the column order follows the grid and not the database.
    int nTotalColumns = gl.getColumnsNum();
    for (int i = 0; i < nTotalColumns; i++) {
      AttrCol col = gl.getColumn(i);
      QMFFormColumn formColumn;
      if (!col.isCalculated())
        formColumn = getColumn(col.getDBIndex());
      else {
        formColumn = new QMFFormColumn(session);
        formColumn.setColumnDefinition(col.getDefinition());
        updateColumnByAttrCol(formColumn, col, bAcross, nBreaksNum);
        formColumn.updateWidthByHeading();
        addColumn(formColumn);
      }
      formColumn.setColumnSequence(i + 1);
    }

    // Runs after all columns exist, including the appended calculated ones.
    updateFormByQueryLayout(gl);

    // getColumnAmount is read again on every pass, so calculated columns appended above are also
    // checked for expressions.
    for (int i = 0; i < getColumnAmount(); i++) {
      QMFFormColumn column = getColumn(i);
      if (!column.isExpressionColumn())
        continue;
      String strExpression = column.getColumnDefinition();
      if ((strExpression == null) || (strExpression.trim().length() == 0))
        continue;
      strExpression = strExpression.trim();
      // The expression is split into quoted and unquoted pieces. Only unquoted pieces are
      // rewritten, and the pieces are joined again in their original order.
      String strs[] = StringUtils.splitByQuotes(strExpression);
      for (int j = 0; j < strs.length; j++) {
        String str = strs[j];
        if (str.length() == 0)
          continue;
        // A piece that starts with a quote character is a literal and is left exactly as it is.
        if (StringUtils.isQuote(str.charAt(0)))
          continue;
        // First pass: grid positions written as "[k+1]" or as a bare k+1 become "[heading]", using
        // the heading of the non-calculated grid column k. For example, "[1]" becomes "1" and then
        // "[SALARY]" when grid column 0 is headed SALARY.
        for (int k = 0; k < nTotalColumns; k++) {
          AttrCol col = gl.getColumn(k);
          if (col.isCalculated())
            continue;
          String strHeading = col.getHeading();
          StringBuffer sb = new StringBuffer();
          sb.append('[');
          sb.append(strHeading);
          sb.append(']');
          String strLeft = sb.toString();
          sb = new StringBuffer();
          sb.append("");
          sb.append(k + 1);
          String strRight = sb.toString();
          sb = new StringBuffer();
          sb.append('[');
          sb.append(strRight);
          sb.append(']');
          // The bracketed position is reduced to the bare number first, so that the next
          // replacement handles both forms in one step.
          str = StringUtils.replaceSubString(str, sb.toString(), strRight, false);
          str = StringUtils.replaceSubString(str, strRight, strLeft, false);
        }
        // Second pass: for each form column k, "[heading]" is unbracketed and the bare heading is
        // then replaced by "&" followed by k+1. For example, "[SALARY]" becomes "SALARY" and then
        // "&1" when SALARY is form column 0.
        for (int k = 0; k < getColumnAmount(); k++) {
          String strHeading = getColumn(k).getColumnHeading();
          StringBuffer sb = new StringBuffer();
          sb.append('[');
          sb.append(strHeading);
          sb.append(']');
          String strLeft = sb.toString();
          String strRight = strHeading;
          str = StringUtils.replaceSubString(str, strLeft, strRight, false);

          sb = new StringBuffer();
          sb.append("&");
          sb.append(k + 1);
          strRight = sb.toString();
          // The replacement uses the form column index plus one, not the column sequence set
          // above.
          str = StringUtils.replaceSubString(str, strHeading, strRight, false);
        }
        strs[j] = str;
      }
      // The rewritten pieces and the untouched quoted pieces are put back together, and the result
      // replaces the column definition.
      StringBuffer sb = new StringBuffer();
      for (int j = 0; j < strs.length; j++)
        sb.append(strs[j]);
      strExpression = sb.toString();
      column.setColumnDefinition(strExpression);
    }
  }

  /**
   * Copies a grid column's settings onto a form column. The heading is copied only when it is not
   * empty. The usage code comes from the grid and is sometimes adjusted for across reports and
   * break levels. The edit code and width come from the format of the grid's cell attributes, with
   * one branch for each edit-code kind (numeric, character or graphic, date, time, timestamp).
   * Format modes a branch does not list leave the column's existing edit code and width unchanged.
   */
  private void updateColumnByAttrCol(QMFFormColumn formColumn, AttrCol col, boolean bAcross, int nBreaksNum) throws QMFFormException {
    String strHeading = col.getHeading();
    if (strHeading.length() != 0)
      formColumn.setColumnHeading(strHeading);
    // The value returned by col.getUCLevel is used as a 1-based break level. getBreak(nMin - 1)
    // below depends on this.
    int nUsageCode = col.getUsageCode(true);
    int nMin;
    switch (nUsageCode) {
      case 117: // 'u'
      case 118: // 'v'
        nMin = -1;
        nMin = col.getUCLevel();
        // For an across report, a level equal to the number of break columns (the deepest break)
        // is turned into usage code 107 with no level. Any other level keeps the grid's code and
        // level.
        if (bAcross && (nMin == nBreaksNum))
          formColumn.setUsageCode(107, -1);
        else
          formColumn.setUsageCode(nUsageCode, nMin);
        // With no summaries row, the summary line of the matching break is set to -1. For example,
        // level 2 changes getBreak(1).
        if (!col.isSummariesRow())
          getBreak(nMin - 1).setBreakTextSummaryAtLine(-1);
        break;

      // These codes also turn on automatic column reordering for the whole form, and fix how the
      // column's across headings and totals are shown.
      case 119: // 'w'
      case 121: // 'y'
      case 122: // 'z'
        setColumnAutoReordering(true);
        formColumn.setUsageCode(nUsageCode, col.getUCLevel());
        formColumn.setUseTotalForAcrossSummary(col.isSummariesRow());
        formColumn.setSeparatorsForAcrossHeading(true);
        formColumn.setUseColumnNameInAcrossHeader(false);
        formColumn.setUseColumnNameInLeftPartOfAcrossHeader(true);
        break;

      default:
        formColumn.setUsageCode(nUsageCode);
        break;
    }
    // cell holds the formatting attributes that drive the edit-code choice below. Format mode 23
    // is checked before the edit-code kind, so it gives "M" whatever the current code is.
    AttrCell cell = col.getAttr(-2);
    GridEditCode ec = formColumn.getColumnEditCode();
    if (cell.getFormatMode() == 23) {
      ec.loadFromString("M");
    } else if (ec.isNumericCode()) {
      int nFormatMode = cell.getFormatMode();
      int nWidth = formColumn.getColumnWidth();
      int nPrecision = cell.getPrecision();
      boolean bThSeparator = cell.isThousandSeparator();
      // In modes 1, 2 and 4 the width first grows by max(0, precision minus scale). Except for
      // mode 2 without a thousands separator, the part beyond the precision is then scaled by 4/3
      // with integer division. Modes 1 and 4 add 3 more. For example, width 10, scale 2 and
      // precision 4 give 12, then 4 + 32/3 = 14, then 17, with code "D4".
      switch (nFormatMode) {
        case 1: // '\001'
          nMin = ec.getScale();
          String strEditCode = "D";
          nMin = Math.max(0, nPrecision - nMin);
          nWidth += nMin;
          // The multiplication comes before the division, so (width - precision) * 4 is truncated
          // only once when divided by 3.
          nWidth = nPrecision + (nWidth - nPrecision) * 4/3;
          nWidth += 3;
          formColumn.setColumnWidth(nWidth);
          // A precision of 0 leaves the code as a bare "D" with no digit count. The same rule
          // applies to K, L and P below.
          if (nPrecision > 0)
            strEditCode += nPrecision;
          formColumn.setColumnEditCodeString(strEditCode);
          break;

        case 2: // '\002'
          nMin = ec.getScale();
          String strEditCode2;
          nMin = Math.max(0, nPrecision - nMin);
          nWidth += nMin;
          // Only the "K" form widens by 4/3. "L" keeps the width after the precision adjustment,
          // and neither form adds the 3 that modes 1 and 4 add.
          if (bThSeparator) {
            nWidth = nPrecision + (nWidth - nPrecision) * 4/3;
            strEditCode2 = "K";
          } else {
            strEditCode2 = "L";
          }
          if (nPrecision > 0)
            strEditCode2 += nPrecision;
          formColumn.setColumnWidth(nWidth);
          formColumn.setColumnEditCodeString(strEditCode2);
          break;

        // Mode 3 ignores the current width and sets a fixed width of 10 with code "E".
        case 3: // '\003'
          formColumn.setColumnWidth(10);
          formColumn.setColumnEditCodeString("E");
          break;

        case 4: // '\004'
          nMin = ec.getScale();
          nMin = Math.max(0, nPrecision - nMin);
          nWidth += nMin;
          nWidth = nPrecision + (nWidth - nPrecision) * 4/3;
          nWidth += 3;
          formColumn.setColumnWidth(nWidth);
          String strEditCode3 = "P";
          if (nPrecision > 0)
            strEditCode3 += nPrecision;
          formColumn.setColumnEditCodeString(strEditCode3);
          break;
      }
    } else if (ec.isCharCode() || ec.isGraphCode()) {
      int nFormatMode = cell.getFormatMode();
      boolean bLineWrap = cell.isTextWrapping();
      switch (nFormatMode) {
        case 0: // '\0'
          formColumn.setColumnEditCodeString(bLineWrap ? "CW" : "C");
          break;

        case 6: // '\006'
          formColumn.setColumnEditCodeString(bLineWrap ? "XW" : "X");
          break;

        case 7: // '\007'
          formColumn.setColumnEditCodeString(bLineWrap ? "BW" : "B");
          break;
      }
    } else if (ec.isDateCode()) {
      int nFormatMode = cell.getFormatMode();
      char cSeparator = cell.getSeparator();
      String strEditCode = null;
      switch (nFormatMode) {
        // Mode 0 always uses "-" as the separator. Modes 9 to 14 append the separator from the
        // cell instead. For example, mode 10 with '.' gives "TDM.".
        case 0: // '\0'
          strEditCode = "TDY-";
          break;

        case 8: // '\b'
          strEditCode = "TDL";
          break;

        case 9: // '\t'
          strEditCode = "TDY" + cSeparator;
          break;

        case 10: // '\n'
          strEditCode = "TDM" + cSeparator;
          break;

        case 11: // '\013'
          strEditCode = "TDD" + cSeparator;
          break;

        case 12: // '\f'
          strEditCode = "TDYA" + cSeparator;
          break;

        case 13: // '\r'
          strEditCode = "TDMA" + cSeparator;
          break;

        case 14: // '\016'
          strEditCode = "TDDA" + cSeparator;
          break;
      }
      // A date mode not listed here leaves strEditCode null, and the column keeps its current edit
      // code.
      if (strEditCode != null)
        formColumn.setColumnEditCodeString(strEditCode);
    } else if (ec.isTimeCode()) {
      int nFormatMode = cell.getFormatMode();
      boolean b12Mode = cell.is12HourMode();
      char cSeparator = cell.getSeparator();
      String strEditCode = null;
      switch (nFormatMode) {
        case 15: // '\017'
          strEditCode = "TTL";
          break;

        // Modes 0, 16 and 17 all give TTU in 12-hour mode and TTS otherwise, followed by the
        // cell's separator. Mode 15 gives "TTL" with no separator.
        case 0: // '\0'
        case 16: // '\020'
          strEditCode = (b12Mode ? "TTU" : "TTS") + cSeparator;
          break;

        case 17: // '\021'
          strEditCode = (b12Mode ? "TTU" : "TTS") + cSeparator;
          break;
      }
      if (strEditCode != null)
        formColumn.setColumnEditCodeString(strEditCode);
    } else if (ec.isTimestampCode()) {
      int nFormatMode = cell.getFormatMode();
      char cSeparator = cell.getSeparator();
      boolean b12Mode = cell.is12HourMode();
      switch (nFormatMode) {
        case 0: // '\0'
          formColumn.setColumnEditCodeString((b12Mode ? "TTU" : "TTS") + cSeparator);
          break;
      }
    } else {
      formColumn.setColumnEditCodeString("C");
    }
  }

  /**
   * The superclass copy shares m_formBase, so it is replaced by a copy of the base. The object
   * level is reset to 4, which matches getSaveObjectLevel.
   */
  public Object clone() {
    QMFForm form = (QMFForm) super.clone();
    form.m_formBase = (QMFFormBase) m_formBase.clone();
    form.m_iObjectLevel = 4;
    return form;
  }

  public QMFFormBase getFormBase() {
    return m_formBase;
  }

  public final boolean getSeparatorsForAcrossHeading() {
    return m_bSeparatorsForAcrossHeading;
  }

  public synchronized void setSeparatorsForAcrossHeading(boolean bSeparatorsForAcrossHeading) {
    m_bSeparatorsForAcrossHeading = bSeparatorsForAcrossHeading;
  }

  public final boolean getAcrossSummaryColumn() {
    return m_bAcrossSummaryColumn;
  }

  public synchronized void setAcrossSummaryColumn(boolean bAcrossSummaryColumn) {
    m_bAcrossSummaryColumn = bAcrossSummaryColumn;
  }

  @Override
  public int getInitialBytesToSkip(boolean forQmf) {
    return 0;
  }

  @Override
  public int getStoredFormatType(boolean forQmf) {
    if (forQmf)
      return 4;
    else
      return 5;
  }

  /**
   * Same level that the constructor and clone store in m_iObjectLevel.
   */
  @Override
  protected int getSaveObjectLevel() {
    return 4;
  }

  /**
   * Always uses obeyLimit = true and keeps comments, through the two-argument objectToQMF.
   */
  public String getStringRepresentation(boolean includeLayout) throws QMFException {
    return objectToQMF(includeLayout, false);
  }

  @Override
  protected void loadFromStringButComments(String string) throws QMFException {
    loadFromQMFString(string);
  }

  /**
   * Handles the form-wide V records, whose keys 1201 to 1515 match the printVRecord calls in
   * objectToQMF. Returns false for any other record type or key, so that the caller can report the
   * record as unknown. Only astrStrings[0] is read.
   */
  public boolean loadFromQMFString(String astrStrings[], int iflags[], char cID, int nKey) throws QMFFormException {
    boolean bProcessed = false;
    if (cID == 'V') {
      bProcessed = true;
      switch (nKey) {
        case 1201:
          setBlankLinesBeforeHeading(QMFFormConstants.parseInt(astrStrings[0]));
          break;

        case 1202:
          setBlankLinesAfterHeading(QMFFormConstants.parseInt(astrStrings[0]));
          break;

        case 1301:
          setBlankLinesBeforeFooting(QMFFormConstants.parseInt(astrStrings[0]));
          break;

        case 1302:
          setBlankLinesAfterFooting(QMFFormConstants.parseInt(astrStrings[0]));
          break;

        case 1401:
          setNewPageForFinalText(QMFFormConstants.parseBoolean(astrStrings[0]));
          break;

        case 1402:
          setFinalSummaryLineNumber(QMFFormConstants.parseInt(astrStrings[0]));
          break;

        case 1403:
          setBlankLinesBeforeFinalText(QMFFormConstants.parseInt(astrStrings[0]));
          break;

        case 1501:
          setDetailLineSpacing(QMFFormConstants.parseInt(astrStrings[0]));
          break;

        case 1502:
          setOutliningForBreakColumns(QMFFormConstants.parseBoolean(astrStrings[0]));
          break;

        case 1503:
          setDefaultBreakText(QMFFormConstants.parseBoolean(astrStrings[0]));
          break;

        case 1504:
          setFuncNameInColumnHeadingForGrouping(QMFFormConstants.parseBoolean(astrStrings[0]));
          break;

        case 1505:
          setColumnWrappedLinesKeptOnPage(QMFFormConstants.parseBoolean(astrStrings[0]));
          break;

        case 1506:
          setAcrossSummaryColumn(QMFFormConstants.parseBoolean(astrStrings[0]));
          break;

        case 1507:
          setSeparatorsForColumnHeading(QMFFormConstants.parseBoolean(astrStrings[0]));
          break;

        case 1508:
          setSeparatorsForBreakSummary(QMFFormConstants.parseBoolean(astrStrings[0]));
          break;

        case 1509:
          setSeparatorsForAcrossHeading(QMFFormConstants.parseBoolean(astrStrings[0]));
          break;

        case 1510:
          setSeparatorsForFinalSummary(QMFFormConstants.parseBoolean(astrStrings[0]));
          break;

        case 1511:
          setWidthOfWrappedReportLines(QMFFormConstants.parseInt(astrStrings[0]));
          break;

        case 1512:
          setPageRenumberingAtBreaks(QMFFormConstants.parseBoolean(astrStrings[0]));
          break;

        case 1513:
          setReportTextLineWidth(QMFFormConstants.parseInt(astrStrings[0]));
          break;

        // The record key for automatic column reordering, the same key that objectToQMF writes
        // from getColumnAutoReordering.
        case 1514:
          // Across columns always force automatic reordering
          boolean flag1 = false;
          // Any failure while scanning columns is ignored, and flag1 keeps whatever it had found
          // up to that point.
          try {
            for(int k = 0; !flag1 && k < getColumnAmount(); k++) {
              if(getColumn(k).isAcross()) flag1 = true;
            }

          } catch(Exception _ex) { }

          // If any column is across, the stored value is ignored and reordering is switched on.
          setColumnAutoReordering( (flag1 ? true : QMFFormConstants.parseBoolean(astrStrings[0])) );
          break;

        case 1515:
          setFixedColumns(QMFFormConstants.parseInt(astrStrings[0]));
          break;

        // Unknown keys clear bProcessed so that the caller's dispatch chain can try other handlers
        // or reject the line.
        default:
          bProcessed = false;
          break;
      }
    }
    return bProcessed;
  }

  /**
   * Replaces the form's content with what the text describes. Lines are read one at a time. Each
   * line is first parsed by its record type, then used to select or create its target, then handed
   * to the first handler that accepts it. Because T and V lines set iRecordKey and R lines reuse
   * it, R rows must come after the T line of their table, and break or detail records must come
   * after the V record that selects them.
   */
  public void loadFromQMFString(String str) throws QMFException, QMFFormException {
    int iRecordNo = 0;
    int iDetails = 0;
    QMFSession qmfsession = getSession();
    // The base is cleaned first, so columns, calculations, conditions and texts loaded below are
    // appended to an emptied form.
    m_formBase.clean();
    // The break objects themselves are kept. Only their settings, heads and texts are reset, so
    // that break records can refill them by index.
    for (int i = 0; i < getBreakAmount(); i++) {
      getBreak(i).defaultVariables();
      getBreak(i).removeBreakHeads();
      getBreak(i).removeBreakTexts();
    }

    // A fresh detail is appended. The first V 2790 record loads into getDetail(0), and later 2790
    // records add further details after it.
    insertDetailAt(new QMFFormDetail(m_formBase, false), getDetailAmount());
    // context receives element-level records (a column, calculation, text line and so on).
    // detailcontext receives records for the currently selected detail or break. Both start as the
    // shared placeholder.
    QMFLoadable context = QMFForm.m_dummy;
    QMFLoadable detailcontext = QMFForm.m_dummy;
    String strings[] = null;
    int iflags[] = null;
    int iwidths[] = null;
    int iRecordKey = 0;
    QMFFormBreak qmfformbreak = getBreak(0);
    // A single one-element array that is reused for every V line. Its only slot is overwritten
    // each time.
    String value[] = new String[1];
    String strCurrentLoop = String.valueOf(str);
    // StringTokenizer never returns empty tokens, so blank lines between records are skipped.
    StringTokenizer st = new StringTokenizer(strCurrentLoop, "\n");
    String line = null;
    char cID = ' ';
    boolean bHasToken = st.hasMoreTokens();
    if (bHasToken) {
      line = st.nextToken();
      cID = line.length() == 0 ? ' ' : line.charAt(0);
    }
    // The first switch parses the line by its record type, the second selects or creates the
    // target the line applies to, and the dispatch that follows hands the line over.
    while (bHasToken) {
      int iKey = 0;
      switch (cID) {
        // End records and comment lines (including layout lines, which are saved with the "*%"
        // prefix) are not parsed. The dispatch check accepts them.
        case 42: // '*'
        case 69: // 'E'
          break;

        // A T line has the key in columns 2 to 5, a three-digit field in columns 7 to 9, the
        // column count in columns 11 to 13, and then flag and width pairs from column 15. If a
        // number fails to parse it is left at 0. For example, "T 1110 001 003 1 7 1 40 1 7" gives
        // key 1110, count 3, flags {1,1,1} and widths {7,40,7}.
        case 84: // 'T'
          if (line.length() > 15) {
            int iN = 0;
            int iBasicIndentation = 0;
            try {
              iKey = new Integer(line.substring(2, 6));
              iBasicIndentation = new Integer(line.substring(7, 10)).intValue();
              iN = new Integer(line.substring(11, 14));
            } catch (NumberFormatException numbformatexception) {
            }
            // These arrays replace the previous table's arrays. Every later R line until the next
            // T is split with these widths.
            iflags = new int[iN];
            iwidths = new int[iN];
            StringTokenizer stt = new StringTokenizer(line.substring(15, line.length()), " ");
            String strToken = null;
            int index = 0;
            // Tokens alternate between flag and width. Reading stops after iN pairs or at the end
            // of the line, and any pair that is missing stays 0.
            for (; stt.hasMoreTokens() && index / 2 < iN; index++) {
              strToken = stt.nextToken();
              if (index % 2 == 0)
                iflags[index / 2] = new Integer(strToken).intValue();
              else
                iwidths[index / 2] = new Integer(strToken).intValue();
            }

          } else {
            throw new QMFFormException(55);
          }
          break;

        case 72: // 'H'
          // A header line shorter than 44 characters is rejected with code 55.
          if (line.length() < 44) {
            throw new QMFFormException(55);
          } else {
            getHeader().loadFromString(line);
            break;
          }

        case 86: // 'V'
          // Resetting the element context stops a V record from going to the column or text
          // created by the most recent R line.
          context = QMFForm.m_dummy;
          if (line.length() > 11) {
            try {
              iKey = new Integer(line.substring(2, 6));
              // The key comes from columns 2 to 5 and the value is everything from column 11 on.
              // For example, "V 1201 001 2" gives key 1201 and value "2".
              value[0] = line.substring(11);
            } catch (NumberFormatException numbformatexception1) {
            }
            iflags = new int[1];
            strings = value;
          } else {
            throw new QMFFormException(55);
          }
          break;

        case 82: // 'R'
          // The text after "R " is split into fields using the widths from the most recent T line.
          if (line.length() > 3)
            strings = StringUtils.splitDataString(line.substring(2, line.length()), iwidths);
          else
            throw new QMFFormException(55);
          break;

        default:
          // A record type that is not recognised is rejected with code 54, the same code used for
          // unknown keys.
          throw new QMFFormException(54);
      }
      // R lines carry no key, so they keep the key of the preceding T line. Any T or V line with a
      // key that parsed replaces it.
      if (iKey != 0)
        iRecordKey = iKey;
      switch (cID) {
        case 86: // 'V'
          // V 3080 selects a break by its 1-based number, so a value of "3" selects getBreak(2). V
          // 2790 opens a detail: the first one reuses detail 0 and each later one appends a new
          // detail and makes it current.
          switch (iKey) {
            case 3080:
              qmfformbreak = getBreak(Integer.parseInt(strings[0]) - 1);
              detailcontext = qmfformbreak;
              break;

            case 2790:
              if (iDetails != 0) {
                QMFFormDetail qmfformdetail = new QMFFormDetail(m_formBase, false);
                insertDetailAt(qmfformdetail, getDetailAmount());
                detailcontext = qmfformdetail;
              } else {
                detailcontext = getDetail(0);
              }
              iDetails++;
              break;
          }
          // V keys that fall inside a break's key range also make that break current, so the
          // settings that follow apply to it.
          if (getBreakNumber(iKey) != -1) {
            qmfformbreak = getBreak(getBreakNumber(iKey));
            detailcontext = qmfformbreak;
          }
          break;

        case 82: // 'R'
          switch (iRecordKey) {
            // Each table key creates one new element per R row and appends it at the end. That
            // element becomes context and receives the row's fields in the dispatch below.
            case 1110:
              QMFFormColumn qmfformcolumn = new QMFFormColumn(qmfsession);
              context = qmfformcolumn;
              insertColumnAt(qmfformcolumn, getColumnAmount());
              break;

            case 1180:
              QMFFormCalculation qmfformcalculation = new QMFFormCalculation(qmfsession);
              context = qmfformcalculation;
              insertCalculationAt(qmfformcalculation, getCalculationAmount());
              break;

            case 1210:
              QMFFormPageHead qmfformpagehead = new QMFFormPageHead();
              context = qmfformpagehead;
              insertPageHeadAt(qmfformpagehead, getPageHeadAmount());
              break;

            case 1310:
              QMFFormPageFoot qmfformpagefoot = new QMFFormPageFoot();
              context = qmfformpagefoot;
              insertPageFootAt(qmfformpagefoot, getPageFootAmount());
              break;

            case 1410:
              QMFFormFinalText qmfformfinaltext = new QMFFormFinalText();
              context = qmfformfinaltext;
              insertFinalTextAt(qmfformfinaltext, getFinalTextAmount());
              break;

            case 1610:
            case 1810:
            case 2010:
            case 2210:
            case 2410:
            case 2610:
            case 1710:
            case 1910:
            case 2110:
            case 2310:
            case 2510:
            case 2710:
              // Break records are numbered in steps of 200 starting at 1600
              iRecordNo = (iRecordKey - 1600) / 200;
              qmfformbreak = getBreak(iRecordNo);
              detailcontext = qmfformbreak;
              // The remainder is 10 for the 16x0 style heading keys and 110 for the 17x0 style
              // text keys listed above.
              switch ((iRecordKey - 1600) - iRecordNo * 200) {
                case 10: // '\n'
                  QMFFormBreakHead qmfformbreakhead = new QMFFormBreakHead();
                  qmfformbreak.insertBreakHeadAt(qmfformbreakhead, qmfformbreak.getBreakHeadAmount());
                  context = qmfformbreakhead;
                  break;

                case 110:
                  QMFFormBreakText qmfformbreaktext = new QMFFormBreakText();
                  qmfformbreak.insertBreakTextAt(qmfformbreaktext, qmfformbreak.getBreakTextAmount());
                  context = qmfformbreaktext;
                  break;
              }
              break;

            // Detail heads and texts attach to the last detail, which is the one most recently
            // opened by V 2790. If there are no details, no element is created and context keeps
            // its previous value.
            case 2810:
              if (getDetailAmount() > 0) {
                QMFFormDetailHead qmfformdetailhead = new QMFFormDetailHead();
                QMFFormDetail qmfformdetail = getDetail(getDetailAmount() - 1);
                qmfformdetail.insertDetailHeadAt(qmfformdetailhead, qmfformdetail.getDetailHeadAmount());
                context = qmfformdetailhead;
              }
              break;

            case 2910:
              if (getDetailAmount() > 0) {
                QMFFormDetailText qmfformdetailtext = new QMFFormDetailText();
                QMFFormDetail qmfformdetail = getDetail(getDetailAmount() - 1);
                qmfformdetail.insertDetailTextAt(qmfformdetailtext, qmfformdetail.getDetailTextAmount());
                context = qmfformdetailtext;
              }
              break;

            // These attach to whichever break was last selected, by V 3080, by a break-range V
            // key, or by a break record. Before any of those it is break 0.
            case 3110:
              QMFFormBreakHead qmfformbreakhead = new QMFFormBreakHead();
              qmfformbreak.insertBreakHeadAt(qmfformbreakhead, qmfformbreak.getBreakHeadAmount());
              context = qmfformbreakhead;
              break;

            case 3210:
              QMFFormBreakText qmfformbreaktext = new QMFFormBreakText();
              qmfformbreak.insertBreakTextAt(qmfformbreaktext, qmfformbreak.getBreakTextAmount());
              context = qmfformbreaktext;
              break;

            case 3310:
              QMFFormCondition qmfformcondition = new QMFFormCondition(qmfsession);
              context = qmfformcondition;
              insertConditionAt(qmfformcondition, getConditionAmount());
              break;

            // A table key that matches no case is rejected with code 54.
            default:
              throw new QMFFormException(54);
          }
          break;

        default:
          break;
      }
      // Handlers are tried in order: the detail or break, then the element, then the form's own V
      // keys. The first one to return true wins. Lines with no handler are still accepted if they
      // are H, E, comment or T records, or the selector keys 2790 and 3080. Anything else fails
      // with code 54.
      if (!(detailcontext.loadFromQMFString(strings, iflags, cID, iRecordKey) || context.loadFromQMFString(strings, iflags, cID, iRecordKey) || loadFromQMFString(strings, iflags, cID, iRecordKey) || cID == 'H' || cID == 'E' || cID == '*' || cID == 'T' || iKey == 2790 || iKey == 3080))
        throw new QMFFormException(54);
      bHasToken = st.hasMoreTokens();
      if (bHasToken) {
        line = st.nextToken();
        cID = line.length() == 0 ? ' ' : line.charAt(0);
      }
    }
  }

  /**
   * Maps a V key to a break index from 0 to 5. Break i uses the base start = 1600 + 200·i, and the
   * key must lie in start+1 to start+4 or in start+101 to start+104. For example, 1803 gives 1 and
   * 2702 gives 5. Keys outside these ranges, such as 2705, give -1.
   */
  private int getBreakNumber(int key) {
    int result = -1;
    int start = 1400;
    int shift = 0;
    int i;
    for (i = 0; i < 6; i++) {
      start += 200;
      if ((key >= start + 1 && key <= start + 4) || (key >= start + 101 && key <= start + 104))
        break;
    }

    if (i < 6)
      result = i;
    return result;
  }

  @Override
  public String getNewObjectName() {
    return QMF.getResourceString(getLocalizator(), "IDS_NewObjectNames_NewForm");
  }

  /**
   * Writes the column table: key 1110 with one R line per column, split into fields by the widths
   * given here. These are the widths and keys that loadFromQMFString reads back from the T line.
   */
  private void printColumns(StringBuffer strbuffer, boolean flag, boolean obeyLimit) throws QMFFormException {
    int widths[] = { 7, 40, 7, 6, 5, 5, 3, 8, 8, 6, 50 };
    int ids[] = { 1112, 1113, 1114, 1115, 1116, 1117, 1118, 1119, 1120, 1122, 1121 };
    // Without the limit, the heading field (index 1) and the definition field (index 10) are
    // widened to the longest value present. For example, a 55-character definition changes
    // widths[10] from 50 to 55.
    if (!obeyLimit)
      for (int i = 0; i < getColumnAmount(); i++) {
        int iL = getColumn(i).getColumnHeading().length();
        if (iL > widths[1])
          widths[1] = iL;
        iL = getColumn(i).getColumnDefinition().length();
        if (iL > widths[10])
          widths[10] = iL;
      }

    // The ids follow the same order as widths. The definition's id, 1121, is last, matching the
    // order of the fields in each row.
    QMFObject.printTableHeader(strbuffer, 1110, getColumnAmount(), widths, ids);
    for (int i = 0; i < getColumnAmount(); i++) {
      strbuffer.append("R ");
      strbuffer.append(StringUtils.combineString(getColumn(i).getAllData(), widths, flag));
      strbuffer.append("\n");
    }

  }

  /**
   * Writes the calculation table under key 1180. Only the expression field (index 4, id 1183) is
   * widened when obeyLimit is false.
   */
  private void printCalculations(StringBuffer strbuffer, boolean flag, boolean obeyLimit) throws QMFFormException {
    int widths[] = { 3, 5, 5, 6, 50 };
    int ids[] = { 1182, 1184, 1185, 1186, 1183 };
    if (!obeyLimit) {
      int iCalculationAmount = getCalculationAmount();
      for (int i = 0; i < iCalculationAmount; i++) {
        int iL = getCalculation(i).getExpression().length();
        if (iL > widths[4])
          widths[4] = iL;
      }

    }
    // getAllData of each calculation must return its fields in the order of ids, with the
    // expression last.
    QMFObject.printTableHeader(strbuffer, 1180, getCalculationAmount(), widths, ids);
    for (int i = 0; i < getCalculationAmount(); i++) {
      strbuffer.append("R ");
      strbuffer.append(StringUtils.combineString(getCalculation(i).getAllData(), widths, flag));
      strbuffer.append("\n");
    }

  }

  /**
   * Writes the condition table under key 3310. When obeyLimit is false, the expression field is
   * widened to the longest expression.
   */
  private void printConditions(StringBuffer strbuffer, boolean flag, boolean obeyLimit) throws QMFFormException {
    int widths[] = { 3, 6, 50 };
    int ids[] = { 3312, 3314, 3313 };
    if (!obeyLimit)
      for (int i = 0; i < getConditionAmount(); i++) {
        int iL = getCondition(i).getExpression().length();
        if (iL > widths[2])
          widths[2] = iL;
      }

    QMFObject.printTableHeader(strbuffer, 3310, getConditionAmount(), widths, ids);
    for (int i = 0; i < getConditionAmount(); i++) {
      strbuffer.append("R ");
      strbuffer.append(StringUtils.combineString(getCondition(i).getAllData(), widths, flag));
      strbuffer.append("\n");
    }

  }

  /**
   * Writes with the field widths limited, which is the same as calling the three-argument form
   * with obeyLimit = true.
   */
  public String objectToQMF(boolean flag, boolean noComments) throws QMFException {
    return objectToQMF(flag, noComments, true);
  }

  /**
   * Writes the whole form in the order loadFromQMFString expects: the header, the layout, the
   * column and calculation tables, the page heads, page feet and final texts each with their V
   * settings, the form-wide V settings, each detail after V 2790, each break after V 3080, the
   * conditions, and finally E.
   */
  public String objectToQMF(boolean includeLayout, boolean noComments, boolean obeyLimit) throws QMFException {
    StringBuffer b = new StringBuffer();
    // The layout prefix starts with '*', which loadFromQMFString skips as a comment record when it
    // reads the text back.
    m_layout.setPrefix("*%");
    // Written first, so that when the text is loaded again the H record fills the header before
    // any other record is read.
    b.append(getSaveHeader() + "\n");
    b.append(m_layout.save(this, includeLayout, m_layout.getPrefix()));
    // The noComments argument is passed through as the flag given to StringUtils.combineString for
    // every table row.
    printColumns(b, noComments, obeyLimit);
    printCalculations(b, noComments, obeyLimit);
    // Each printVRecord key here has a matching case in the four-argument loadFromQMFString, which
    // restores that value on load.
    printVRecord(b, 1201, getBlankLinesBeforeHeading());
    printVRecord(b, 1202, getBlankLinesAfterHeading());
    QMFFormLineDescription.objectToQMF(b, getPageHeadsVector(), new QMFFormPageHead(), noComments, obeyLimit);
    printVRecord(b, 1301, getBlankLinesBeforeFooting());
    printVRecord(b, 1302, getBlankLinesAfterFooting());
    QMFFormLineDescription.objectToQMF(b, getPageFootsVector(), new QMFFormPageFoot(), noComments, obeyLimit);
    printVRecord(b, 1401, getNewPageForFinalText());
    printVRecord(b, 1402, getFinalSummaryLineNumber());
    printVRecord(b, 1403, getBlankLinesBeforeFinalText());
    QMFFormLineDescription.objectToQMF(b, getFinalTextsVector(), new QMFFormFinalText(), noComments, obeyLimit);
    printVRecord(b, 1501, getDetailLineSpacing());
    printVRecord(b, 1502, getOutliningForBreakColumns());
    printVRecord(b, 1503, getDefaultBreakText());
    printVRecord(b, 1504, getFuncNameInColumnHeadingForGrouping());
    printVRecord(b, 1505, getColumnWrappedLinesKeptOnPage());
    printVRecord(b, 1506, getAcrossSummaryColumn());
    printVRecord(b, 1507, getSeparatorsForColumnHeading());
    printVRecord(b, 1508, getSeparatorsForBreakSummary());
    printVRecord(b, 1509, getSeparatorsForAcrossHeading());
    printVRecord(b, 1510, getSeparatorsForFinalSummary());
    printVRecord(b, 1511, getWidthOfWrappedReportLines());
    printVRecord(b, 1512, getPageRenumberingAtBreaks());
    printVRecord(b, 1513, getReportTextLineWidth());
    printVRecord(b, 1514, getColumnAutoReordering());
    printVRecord(b, 1515, m_formBase.getFixedColumns());
    // Details are numbered from 1 in their V 2790 records. On load, the first record reuses detail
    // 0 and each later one appends a new detail, so the order of details is kept.
    for (int i = 0; i < getDetailAmount(); i++) {
      printVRecord(b, 2790, i + 1);
      getDetail(i).objectToQMF(this, b, noComments, obeyLimit);
    }

    // Each break is preceded by V 3080 with its 1-based number, so that the break records
    // following it load into the same break.
    for (int i = 0; i < getBreakAmount(); i++) {
      printVRecord(b, 3080, i + 1);
      getBreak(i).objectToQMF(this, b, noComments, obeyLimit);
    }

    printConditions(b, noComments, obeyLimit);
    // The E line ends the output. The parser accepts it without needing a handler.
    b.append("E\n");
    return b.toString();
  }

  /**
   * Applies name and value pairs read from object comments. Names are compared in lower case. A
   * missing name or value is ignored, and every call returns true.
   */
  public boolean acceptComment(QMFObjectComment comment) {
    String name = comment.getName();
    String value = comment.getValue();
    if (name == null || value == null)
      return true;
    String name2 = name.toLowerCase();
    // The date/time and page-number settings are checked on their own. The else-if chain only
    // starts at htmlform.
    if (name2.equals("includedatetime")) {
      setIncludeDateTime(BooleanEx.parseNumberString(value));
    }
    if (name2.equals("includepagenumbers")) {
      setIncludePageNumbers(BooleanEx.parseNumberString(value));
    }
    // Only "1" or "yes" turns the HTML text form on. Any other value leaves the current setting as
    // it is.
    if (name2.equals("htmlform")) {
      if (value.equals("1") || value.equals("yes")) {
        m_formBase.setShuttleHtmlText(true);
      }
    } else if (name2.equals("headtag")) {
      if (m_formBase.isShuttleHtmlForm()) {
        m_formBase.setShuttleHeadTag(value.trim());
      }
    } else if (name2.equals("bodytag")) {
      if (m_formBase.isShuttleHtmlForm()) {
        m_formBase.setShuttleBodyTag(value.trim());
      }
    } else if (name2.equals("colhdgpref")) {
      if (m_formBase.isShuttleHtmlForm()) {
        m_formBase.setShuttleColHdgPref(value.trim());
      }
    } else if (name2.equals("colhdgsuf")) {
      if (m_formBase.isShuttleHtmlForm()) {
        m_formBase.setShuttleColHdgSuf(value.trim());
      }
    } else if (name2.equals("tabdatapref")) {
      if (m_formBase.isShuttleHtmlForm()) {
        m_formBase.setShuttleTabDataPref(value.trim());
      }
    } else if (name2.equals("tabdatasuf")) {
      if (m_formBase.isShuttleHtmlForm()) {
        m_formBase.setShuttleTabDataSuf(value.trim());
      }
    } else if (name2.equals("tabulardataastable")) {
      if ((value.equals("1") || value.equals("yes"))) {
        if (m_formBase.isShuttleHtmlTextForm()) {
          m_formBase.setShuttleHtmlText(false);
          m_formBase.setShuttleHtmlTable(true);
        }
      }
    } else if (name2.equals("lengthtype")) {
      // The current value is passed as the second argument to NumericUtils.stringToInt. The same
      // pattern is used for the other three split and size settings.
      setVertSplitType(NumericUtils.stringToInt(value, getVertSplitType()));
    } else if (name2.equals("widthtype")) {
      setHorizSplitType(NumericUtils.stringToInt(value, getHorizSplitType()));
    } else if (name2.equals("numlines")) {
      setNumLines(NumericUtils.stringToInt(value, getNumLines()));
    } else if (name2.equals("numcharacters")) {
      setNumCharacters(NumericUtils.stringToInt(value, getNumCharacters()));
    }
    return true;
  }

  /**
   * Creates a report generator for this form with date and time accepted, and runs only its
   * pre-generation step, not a full report.
   */
  public void generateListOfUnhandledVariables() throws QMFFormException {
    QMFReportGenerator generator = new QMFReportGenerator(this, true);
    generator.setAcceptDateTime(true);
    generator.preGenerateReport();
  }

  /**
   * The index starts at 0. The constructor creates breaks 0 to 5, and loadFromQMFString keeps them
   * when it reloads.
   */
  public QMFFormBreak getBreak(int index) {
    return m_formBase.getBreak(index);
  }

  public QMFFormDetail getDetail(int index) {
    return m_formBase.getDetail(index);
  }

  public QMFFormFinalText getFinalText(int nItem) {
    return m_formBase.getFinalText(nItem);
  }

  public void removeFinalTextAt(int nItem) {
    m_formBase.removeFinalTextAt(nItem);
  }

  public void insertFinalTextAt(QMFFormFinalText ft, int nItem) {
    m_formBase.insertFinalTextAt(ft, nItem);
  }

  public QMFFormCalculation getCalculation(int nItem) {
    return m_formBase.getCalculation(nItem);
  }

  public void removeCalculationAt(int idx) {
    m_formBase.removeCalculationAt(idx);
  }

  public void insertCalculationAt(QMFFormCalculation calc, int idx) {
    m_formBase.insertCalculationAt(calc, idx);
  }

  public QMFFormCondition getCondition(int nItem) {
    return m_formBase.getCondition(nItem);
  }

  public void removeConditionAt(int idx) {
    m_formBase.removeConditionAt(idx);
  }

  public void insertConditionAt(QMFFormCondition condition, int idx) {
    m_formBase.insertConditionAt(condition, idx);
  }

  public void setBlankLinesBeforeHeading(int i) {
    m_formBase.setBlankLinesBeforeHeading(i);
  }

  public void setBlankLinesAfterHeading(int i) {
    m_formBase.setBlankLinesAfterHeading(i);
  }

  public void setBlankLinesBeforeFooting(int i) {
    m_formBase.setBlankLinesBeforeFooting(i);
  }

  public void setBlankLinesAfterFooting(int i) {
    m_formBase.setBlankLinesAfterFooting(i);
  }

  public void setNewPageForFinalText(boolean flag) {
    m_formBase.setNewPageForFinalText(flag);
  }

  public void setFinalSummaryLineNumber(int i) {
    m_formBase.setFinalSummaryLineNumber(i);
  }

  public void setBlankLinesBeforeFinalText(int i) {
    m_formBase.setBlankLinesBeforeFinalText(i);
  }

  public void setDetailLineSpacing(int i) {
    m_formBase.setDetailLineSpacing(i);
  }

  public void setOutliningForBreakColumns(boolean flag) {
    m_formBase.setOutliningForBreakColumns(flag);
  }

  public void setDefaultBreakText(boolean flag) {
    m_formBase.setDefaultBreakText(flag);
  }

  public void setFuncNameInColumnHeadingForGrouping(boolean flag) {
    m_formBase.setFuncNameInColumnHeadingForGrouping(flag);
  }

  public void setColumnWrappedLinesKeptOnPage(boolean flag) {
    m_formBase.setColumnWrappedLinesKeptOnPage(flag);
  }

  public void setSeparatorsForColumnHeading(boolean flag) {
    m_formBase.setSeparatorsForColumnHeading(flag);
  }

  public void setSeparatorsForBreakSummary(boolean flag) {
    m_formBase.setSeparatorsForBreakSummary(flag);
  }

  public void setSeparatorsForFinalSummary(boolean flag) {
    m_formBase.setSeparatorsForFinalSummary(flag);
  }

  public void setWidthOfWrappedReportLines(int i) {
    m_formBase.setWidthOfWrappedReportLines(i);
  }

  public void setPageRenumberingAtBreaks(boolean flag) {
    m_formBase.setPageRenumberingAtBreaks(flag);
  }

  public void setReportTextLineWidth(int value) {
    m_formBase.setReportTextLineWidth(value);
  }

  public void setColumnAutoReordering(boolean value) {
    m_formBase.setColumnAutoReordering(value);
  }

  public void setFixedColumns(int value) {
    m_formBase.setFixedColumns(value);
  }

  public int getBlankLinesBeforeHeading() {
    return m_formBase.getBlankLinesBeforeHeading();
  }

  public int getBlankLinesAfterHeading() {
    return m_formBase.getBlankLinesAfterHeading();
  }

  public int getBlankLinesBeforeFooting() {
    return m_formBase.getBlankLinesBeforeFooting();
  }

  public int getBlankLinesAfterFooting() {
    return m_formBase.getBlankLinesAfterFooting();
  }

  public boolean getNewPageForFinalText() {
    return m_formBase.getNewPageForFinalText();
  }

  public int getFinalSummaryLineNumber() {
    return m_formBase.getFinalSummaryLineNumber();
  }

  public int getBlankLinesBeforeFinalText() {
    return m_formBase.getBlankLinesBeforeFinalText();
  }

  public int getDetailLineSpacing() {
    return m_formBase.getDetailLineSpacing();
  }

  public boolean getOutliningForBreakColumns() {
    return m_formBase.getOutliningForBreakColumns();
  }

  public boolean getDefaultBreakText() {
    return m_formBase.getDefaultBreakText();
  }

  public boolean getFuncNameInColumnHeadingForGrouping() {
    return m_formBase.getFuncNameInColumnHeadingForGrouping();
  }

  public boolean getColumnWrappedLinesKeptOnPage() {
    return m_formBase.getColumnWrappedLinesKeptOnPage();
  }

  public boolean getSeparatorsForColumnHeading() {
    return m_formBase.getSeparatorsForColumnHeading();
  }

  public boolean getSeparatorsForBreakSummary() {
    return m_formBase.getSeparatorsForBreakSummary();
  }

  public boolean getSeparatorsForFinalSummary() {
    return m_formBase.getSeparatorsForFinalSummary();
  }

  public int getWidthOfWrappedReportLines() {
    return m_formBase.getWidthOfWrappedReportLines();
  }

  public boolean getPageRenumberingAtBreaks() {
    return m_formBase.getPageRenumberingAtBreaks();
  }

  public int getReportTextLineWidth() {
    return m_formBase.getReportTextLineWidth();
  }

  public boolean getColumnAutoReordering() {
    return m_formBase.getColumnAutoReordering();
  }

  public int getFixedColumns() {
    return m_formBase.getFixedColumns();
  }

  /**
   * Includes the calculated columns that the query-layout constructor appends after the database
   * columns.
   */
  public int getColumnAmount() {
    return m_formBase.getColumnAmount();
  }

  public QMFFormColumn getColumn(int nItem) {
    return m_formBase.getColumn(nItem);
  }

  public int getPageHeadAmount() {
    return m_formBase.getPageHeadAmount();
  }

  public QMFFormPageHead getPageHead(int nItem) {
    return m_formBase.getPageHead(nItem);
  }

  public void removeHeadingAt(int nItem) {
    m_formBase.removeHeadingAt(nItem);
  }

  public void insertPageHeadAt(QMFFormPageHead pagehead, int nItem) {
    m_formBase.insertPageHeadAt(pagehead, nItem);
  }

  protected void defaultVariables() {
    m_formBase.defaultVariables();
  }

  public void removeColumnAt(int nItem) {
    m_formBase.removeColumnAt(nItem);
  }

  public void insertColumnAt(QMFFormColumn column, int nItem) {
    m_formBase.insertColumnAt(column, nItem);
  }

  public QMFFormPageFoot getPageFoot(int nItem) {
    return m_formBase.getPageFoot(nItem);
  }

  public void removeFootingAt(int nItem) {
    m_formBase.removeFootingAt(nItem);
  }

  public void insertPageFootAt(QMFFormPageFoot pagefoot, int nItem) {
    m_formBase.insertPageFootAt(pagefoot, nItem);
  }

  public int getFinalTextAmount() {
    return m_formBase.getFinalTextAmount();
  }

  public int getCalculationAmount() {
    return m_formBase.getCalculationAmount();
  }

  public int getConditionAmount() {
    return m_formBase.getConditionAmount();
  }

  public int getPageFootAmount() {
    return m_formBase.getPageFootAmount();
  }

  public void enquoteWideCharacters() {
    m_formBase.enquoteWideCharacters();
  }

  public int getCurrentPageNo() {
    return m_formBase.getCurrentPageNo();
  }

  void setExtraPageNoToZero() {
    m_formBase.setExtraPageNoToZero();
  }

  void setExtraPageNoTo(int iExtraPageNo) {
    m_formBase.setExtraPageNoTo(iExtraPageNo);
  }

  void incPageNo() {
    m_formBase.incPageNo();
  }

  void decPageNo() {
    m_formBase.decPageNo();
  }

  public int getBreakAmount() {
    return m_formBase.getBreakAmount();
  }

  /**
   * The set, up and down methods that follow throw ArrayIndexOutOfBoundsException for an index
   * that is out of range.
   */
  public void setCalculation(QMFFormCalculation calculation, int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.setCalculation(calculation, iItem);
  }

  public void addCalculation(QMFFormCalculation calculation) {
    m_formBase.addCalculation(calculation);
  }

  public void upCalculation(int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.upCalculation(iItem);
  }

  public void downCalculation(int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.downCalculation(iItem);
  }

  public void setColumn(QMFFormColumn column, int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.setColumn(column, iItem);
  }

  public void addColumn(QMFFormColumn column) throws ArrayIndexOutOfBoundsException {
    m_formBase.addColumn(column);
  }

  public void upColumn(int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.upColumn(iItem);
  }

  public void downColumn(int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.downColumn(iItem);
  }

  public QMFFormLineDescriptions getPageHeadsVector() {
    return m_formBase.getPageHeadsVector();
  }

  public void upHeading(int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.upHeading(iItem);
  }

  public void downHeading(int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.downHeading(iItem);
  }

  public QMFFormLineDescriptions getPageFootsVector() {
    return m_formBase.getPageFootsVector();
  }

  public void upFooting(int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.upFooting(iItem);
  }

  public void downFooting(int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.downFooting(iItem);
  }

  public void upFinalText(int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.upFinalText(iItem);
  }

  public void downFinalText(int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.downFinalText(iItem);
  }

  public void setCondition(QMFFormCondition condition, int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.setCondition(condition, iItem);
  }

  public void addCondition(QMFFormCondition condition) {
    m_formBase.addCondition(condition);
  }

  public void upCondition(int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.upCondition(iItem);
  }

  public void downCondition(int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.downCondition(iItem);
  }

  public int getDetailAmount() {
    return m_formBase.getDetailAmount();
  }

  public void setDetail(QMFFormDetail detail, int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.setDetail(detail, iItem);
  }

  public void insertDetailAt(QMFFormDetail detail, int nItem) {
    m_formBase.insertDetailAt(detail, nItem);
  }

  /**
   * Reads a static array of QMFFormBase, so the result is the same for every form.
   */
  public String[] getEditCodeStringArray() {
    return QMFFormBase.getEditCodeStringArray();
  }

  public void removeDetailAt(int nItem) {
    m_formBase.removeDetailAt(nItem);
  }

  public QMFFormLineDescriptions getFinalTextsVector() {
    return m_formBase.getFinalTextsVector();
  }

  public void addFinalText(QMFFormFinalText text) {
    m_formBase.addFinalText(text);
  }

  public void setFinalText(QMFFormFinalText text, int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.setFinalText(text, iItem);
  }

  public void setPageHead(QMFFormPageHead head, int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.setPageHead(head, iItem);
  }

  public void removePageHeadAt(int nItem) {
    m_formBase.removePageHeadAt(nItem);
  }

  public void setPageFoot(QMFFormPageFoot head, int iItem) throws ArrayIndexOutOfBoundsException {
    m_formBase.setPageFoot(head, iItem);
  }

  public void removePageFootAt(int nItem) {
    m_formBase.removePageFootAt(nItem);
  }

  public void addPageFoot(QMFFormPageFoot foot) {
    m_formBase.addPageFoot(foot);
  }

  public void addPageHead(QMFFormPageHead head) {
    m_formBase.addPageHead(head);
  }

  public VarText getVarText() {
    return m_formBase.getVarText();
  }

  public BooleanEx getIncludeDateTime() {
    return m_formBase.getIncludeDateTime();
  }

  public BooleanEx getIncludePageNumbers() {
    return m_formBase.getIncludePageNumbers();
  }

  public void setIncludeDateTime(BooleanEx value) {
    m_formBase.setIncludeDateTime(value);
  }

  public void setIncludePageNumbers(BooleanEx value) {
    m_formBase.setIncludePageNumbers(value);
  }

  public int getHorizSplitType() {
    return m_formBase.getHorizSplitType();
  }

  protected void setHorizSplitType(int value) {
    m_formBase.setHorizSplitType(value);
  }

  public int getNumLines() {
    return m_formBase.getNumLines();
  }

  protected void setNumLines(int value) {
    m_formBase.setNumLines(value);
  }

  public int getVertSplitType() {
    return m_formBase.getVertSplitType();
  }

  protected void setVertSplitType(int value) {
    m_formBase.setVertSplitType(value);
  }

  public int getNumCharacters() {
    return m_formBase.getNumCharacters();
  }

  protected void setNumCharacters(int value) {
    m_formBase.setNumCharacters(value);
  }

  public boolean getInlineLobColumns() {
    return m_formBase.getInlineLobColumns();
  }

  void setInlineLobColumns(boolean b) {
    m_formBase.setInlineLobColumns(b);
  }

  protected int getTotalPageHeaderAndFooterSize() {
    return m_formBase.getTotalPageHeaderAndFooterSize();
  }

  public boolean isShuttleHtmlTextForm() {
    return m_formBase.isShuttleHtmlTextForm();
  }

  public boolean isShuttleHtmlTableForm() {
    return m_formBase.isShuttleHtmlTableForm();
  }

  public boolean isShuttleHtmlForm() {
    return m_formBase.isShuttleHtmlForm();
  }

  public String getShuttleHtmlHeader() {
    return m_formBase.getShuttleHtmlHeader();
  }

  public String getShuttleHtmlFooter() {
    return m_formBase.getShuttleHtmlFooter();
  }

  protected String getShuttleTabDataPref() {
    return m_formBase.getShuttleTabDataPref();
  }

  protected String getShuttleTabDataSuf() {
    return m_formBase.getShuttleTabDataSuf();
  }

  protected String getShuttleColHdgPref() {
    return m_formBase.getShuttleColHdgPref();
  }

  protected String getShuttleColHdgSuf() {
    return m_formBase.getShuttleColHdgSuf();
  }

  protected void addUserVariable(VarTextVariable v) {
    m_formBase.addUserVariable(v);
  }

  public String getTotalWidthOfReportColumns() {
    return m_formBase.getTotalWidthOfReportColumns();
  }

  /**
   * Returns null both when no object with that owner and name exists and when the object found is
   * not a form.
   */
  public static QMFForm retrieveForm(QMFSession callerSession, String strOwner, String strName) throws SQLException, QMFException {
    QMFObjectBase obj = QMFObject.getInstance(callerSession, strOwner, strName);
    if (obj == null)
      return null;
    else if (obj.getType().equals(QMFForm.TYPE))
      return (QMFForm) obj;
    else
      return null;
  }

  public void updateFormByQueryLayout(GridLayout gl) {
    m_formBase.updateFormByQueryLayout(gl);
  }

  public synchronized void removeFinalTexts() {
    m_formBase.removeFinalTexts();
  }

  public synchronized void saveBackupVariables() {
    m_formBase.saveBackupVariables();
  }

  public synchronized void loadBackupVariables() {
    m_formBase.loadBackupVariables();
  }

  public synchronized int getBackupVariablesAmount() {
    return m_formBase.getBackupVariablesAmount();
  }

  public synchronized VarTextVariable getBackupVariable(int numVar) {
    return m_formBase.getBackupVariable(numVar);
  }

  /**
   * A database data source needs link type 1 and a source server, name and owner that are all set.
   * A missing layout counts as no database source.
   */
  private boolean isDatabaseDataSource() {
    if (m_layout == null)
      return false;
    FormLayout layout = (FormLayout) m_layout;
    if (layout.getLinkType() != 1)
      return false;
    if ((layout.getSourceServer() == null) || (layout.getSourceName() == null) || (layout.getSourceOwner() == null))
      return false;
    return true;
  }

  /**
   * Looks up the layout's server name in the session's application context. Returns null when the
   * source is not a database source.
   */
  public ServerDescription getDefaultDataSourceServer() {
    if (isDatabaseDataSource()) {
      FormLayout fl = (FormLayout) m_layout;
      return m_session.getApplicationContext().getServer(fl.getSourceServer());
    }
    return null;
  }

  /**
   * Only object types 0, 1 and 2 are fetched. Any other type, or a source that is not a database
   * source, gives null.
   */
  public QMFObject getDefaultDataSource(QMFSession session) {
    if (!isDatabaseDataSource())
      return null;
    FormLayout fl = (FormLayout) m_layout;
    switch (fl.getObjectType()) {
      case 0:
      case 1:
      case 2:
        try {
          return QMFObject.getDatasourceInstance(session, fl.getSourceOwner(), fl.getSourceName());
        } catch (Exception e) {
          e.printStackTrace(session.getApplicationContext().getLogWriter());
          return null;
        }

      default:
        return null;
    }
  }

  /**
   * Links the form to a query or table in the database. The object must have an owner, a name, a
   * type, a session and a server name. If any of these is missing, "always use" is turned off.
   * Types other than QUERY and TABLE return without changing anything.
   */
  public void setDefaultServerDataSource(QMFObject obj) {
    if ((obj != null) && (obj.getOwner() != null) && (obj.getName() != null) && (obj.getType() != null) && (obj.getSession() != null) && (obj.getSession().getServerName() != null)) {
      String t = obj.getType();
      int objectType = -1;
      // QUERY is stored as object type 1 and TABLE as 2. Both are among the types that
      // getDefaultDataSource will fetch.
      if (t.equals("QUERY"))
        objectType = 1;
      else if (t.equals("TABLE"))
        objectType = 2;
      else
        return;

      if (m_layout == null)
        m_layout = new FormLayout(this);
      FormLayout layout = (FormLayout) m_layout;
      layout.setAlwaysUse(true);
      layout.setLinkType(1);
      layout.setObjectType(objectType);
      layout.setSourceName(obj.getName());
      layout.setSourceOwner(obj.getOwner());
      layout.setSourceType(t);
      layout.setSourceServer(obj.getSession().getServerName());
    } else {
      if (m_layout != null) {
        FormLayout layout = (FormLayout) m_layout;
        layout.setAlwaysUse(false);
      }
    }
  }

  /**
   * Links the form to a file and not to a database object, using link type 0, so
   * isDatabaseDataSource returns false afterwards. A null file name only clears "always use".
   */
  public void setDefaultDatasource(String strFileName, int objectType) {
    if (strFileName == null) {
      if (m_layout != null) {
        FormLayout layout = (FormLayout) m_layout;
        layout.setAlwaysUse(false);
      }
      return;
    }

    if (m_layout == null)
      m_layout = new FormLayout(this);
    FormLayout layout = (FormLayout) m_layout;
    layout.setAlwaysUse(true);
    layout.setLinkType(0);
    layout.setObjectType(objectType);
    layout.setFileName(strFileName);
  }

  /**
   * Requires m_layout to be set, as the constructors do.
   */
  public void setAlwaysUseDataSource(boolean bFlag) {
    FormLayout layout = (FormLayout) m_layout;
    layout.setAlwaysUse(bFlag);
  }

  /**
   * Called by the query-layout constructor before anything is copied. It rejects a grid that
   * cannot produce a report with QMFFormException 70.
   */
  private void checkConversionAvailable(GridLayout gl) throws QMFFormException {
    if (gl.canCreateReportByQuery(false))
      return;
    if (getLocalizator().isEnglishLocalizator())
      throw new QMFFormException(70);
    throw new QMFFormException(70);
  }
}
