package com.ibm.qmf.qmflib;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Decorator over another storer that rewrites form-based report lines into HTML: column headings
 * are wrapped in heading prefix/suffix strings and, in table mode, data lines are cut into td
 * cells at the column positions cached by registerQMFReportGenerator.
 */
final class QMFReportFormBasedHtmlConverter
  implements QMFReportStorer, QMFReportLineConstants
{
  //+----------------+
  //| data - members |
  //+----------------+
  private int m_typeLast = -1;
  /**
   * Holds the type of the most recent line; it is written on every storeLine and never read within
   * this class.
   */
  private int m_defaultType;
  private QMFReportStorer m_base;

  //| options specifying what to print |
  private QMFOptions m_options;
  /**
   * m_bHtmlTable and the cached strings stay at their defaults until registerQMFReportGenerator
   * runs, so a line stored before registration is taken as non-table and gets null prefixes.
   */
  private boolean
    m_bOutHtmlHeadersAndFooters,
    m_bHtmlTable, //mode - table or regions ?
    m_bWideCharactersSupport; //mode
  
  //| transient data |
  private transient int m_iColumnsCount;
  /**
   * The column arrays are built only in table mode and all hold m_iColumnsCount entries, one per
   * report column in left-to-right order.
   */
  private transient String[]
    m_strColumnPrefixes,
    m_strColumnSuffixes;
  private transient int[]
    m_iColumnPositions,
    m_iColumnLengths;
  //| strings (html mode) |
  private transient String
    m_strColHdgPref,
    m_strColHdgSuf,
    m_strTabDataPref,
    m_strTabDataSuf,
    m_strHtmlHeader,
    m_strHtmlFooter;


  //+--------------+
  //| Construction |
  //+--------------+
  protected QMFReportFormBasedHtmlConverter(
    QMFReportStorer base, QMFOptions options, boolean bOutHtmlHeadersAndFooters
  ) {
    m_base = base;
    m_options = options;
    m_bOutHtmlHeadersAndFooters = bOutHtmlHeadersAndFooters;
    m_bWideCharactersSupport = options .isWideCharactersInReportsActivated();
  }


  //+------------------+
  //| public interface |
  //+------------------+

  /**
   * Stores the given report line.
   * @param line line to be stored
   * @exception IOException in case of IO failures
  */
  public void storeLine(QMFReportLine line) throws IOException
  {
    // Type changes drive the heading markup; m_typeLast starts at -1, so the first line always
    // counts as a change.
    int typeFound = line.getType();
    m_defaultType = typeFound;

    //detect type change
    if (typeFound != m_typeLast) {
      try {
        //end of the old block
        int typeLast = m_typeLast;
        // The old block is closed before the new one opens, so the heading suffix always comes
        // before any prefix that follows it.
        onEndType(typeLast);
        //begining of the new block
        onBeginType(typeFound);
      }
      catch (QMFReportException e) { /*empty*/ }
    }

    // Every type other than column heading falls to default, so the order of the cases is not
    // significant.
    switch (typeFound) {
    default:
      // In table mode separator lines fall through to the else branch and are passed on unchanged
      // instead of being turned into cells.
      if ( line.isData() ||  (line.isSeparator() && !m_bHtmlTable)) {
        //DATA line
        ///////////

        String strDataLine = "";

        if (m_bHtmlTable) {
          //HTML table

          //discover separators and replace by <TD>, </TD>
          int
            iColumnsCount = m_iColumnsCount,
            iColumn;

          // Each prefix is written into the padding just before its column and each suffix just
          // after the column's text; when the padding is shorter than the tag, the tag overwrites
          // text.
          for (iColumn = 0; iColumn < iColumnsCount; iColumn++) {
            String _strByte = m_strColumnPrefixes[iColumn];
            String _strByteEnding = m_strColumnSuffixes[iColumn];
            int
              iColumnBegin = m_iColumnPositions[iColumn],
              iCharBegin = Math.max(0, iColumnBegin - _strByte.length());
            line.replace(
              m_bWideCharactersSupport, iCharBegin, _strByte
              );

            //the suffix of the last column is appended after the text
            if (iColumn < (iColumnsCount - 1)) {
              // For a column at 10 with width 5 the suffix goes in at 15, just after the last
              // character of that column.
              int iCharEnd = iColumnBegin + m_iColumnLengths[iColumn];
              line.replace(
                m_bWideCharactersSupport, iCharEnd, _strByteEnding
              );
            }
          }
        }

        //base data
        String strPref = m_strTabDataPref;
        strDataLine = strPref + line.getText();
        if (m_bHtmlTable) {
          // Needs at least one column: with m_iColumnsCount zero this index is -1 and throws.
          strDataLine +=
            m_strColumnSuffixes[m_iColumnsCount - 1];
        }
        strDataLine += m_strTabDataSuf;

        //store the line
        try {
          // A new line is built from the wrapped text, so the caller's line object is not passed
          // on, although its text was already overwritten above.
          m_base.storeLine(
            new QMFReportLine(line.getType(),	strDataLine));
        }
        catch (QMFReportException e) { /*empty*/ }
      }
      else {
        m_base.storeLine(line);
      }
      break;

    case RLT_COLUMN_HEADING:
      // Two column-heading lines in a row get an empty heading line stored between them.
      if (m_typeLast == RLT_COLUMN_HEADING) {
        //add extra empty line between
        //two column headings in a row
        try {
          m_base.storeLine(new QMFReportLine(RLT_COLUMN_HEADING, ""));
        } catch (QMFReportException e) { /*empty*/ }
      }

      //line will be written without any changes
      m_base.storeHelpingLine(line);
      break;
    }

    // Must come after the switch, because the heading case compares against the previous type.
    m_typeLast = typeFound;
  }

  //-----------------------------------------------------------------------------
  /**
   * Stores the given helping(html) line
   * WARNING: not implemented for this class
  */
  public void storeHelpingLine(QMFReportLine line)
    throws IOException
  {
  }

  //-----------------------------------------------------------------------------
  /**
   * Get accumulated report lines.
  */
  public Enumeration lines()
  {
    return m_base.lines();
  }

  //-----------------------------------------------------------------------------
  /**
   * Flush report buffers to storage.
   * @exception IOException in case of IO failures
  */
  public void flush()
    throws IOException
  {
    m_base.flush();
  }

  //-----------------------------------------------------------------------------
  /**
   * Closes the stream and do the cleanup.
   * @exception IOException in case of IO failures
  */
  public void close() throws IOException
  {
    //final procedures
    try {
      // A block still open when the stream closes gets its suffix here; -1 means no line was ever
      // stored.
      if (m_typeLast >= 0) {
        onEndType(m_typeLast);
      }
      if (m_bOutHtmlHeadersAndFooters) {
        writeHtmlFooters();
      }
    }
    catch (QMFReportException e) { /*empty*/ }
    //close base storage
    m_base.close();
  }


  //+--------------------------+
  //| non-public helper method |
  //+--------------------------+
  private void writeHtmlHeaders()
    throws IOException, QMFReportException
  {
    m_base.storeHelpingLine(
      new QMFReportLine(
        RLT_DETAIL_LINE, m_strHtmlHeader
        ));
  }

  //-----------------------------------------------------------------------------
  private void writeHtmlFooters()
    throws IOException, QMFReportException
  {
    m_base.storeHelpingLine(
      new QMFReportLine(
        RLT_DETAIL_LINE, m_strHtmlFooter
        ));
  }

  //-----------------------------------------------------------------------------
  private void onBeginType(int typeFound)
    throws IOException, QMFReportException
  {
    // Only column headings open a block; every other type adds no prefix.
    if (typeFound == RLT_COLUMN_HEADING) {
      //write heading prefix
      m_base.storeHelpingLine(
        new QMFReportLine(
          RLT_COLUMN_HEADING,
          m_strColHdgPref, RLF_TEXT
          ));
    }
  }

  //-----------------------------------------------------------------------------
  private void onEndType(int typeFound)
    throws IOException, QMFReportException
  {
    // The suffix goes through storeLine, while the prefix goes through storeHelpingLine.
    if (typeFound == RLT_COLUMN_HEADING) {
      //write heading suffix
      m_base.storeLine(
        new QMFReportLine(
          RLT_COLUMN_HEADING,
          m_strColHdgSuf, RLF_TEXT
          ));
    }
  }

  //-----------------------------------------------------------------------------
  /**
  * Return whether the order of invoking line filtering and store line
  * methods must be invoked or methods storeHelpingLine must be
  * invoked after storeLine method. In the former case the line is
  * filtered according to the needs of a storer and the information
  * about the report formats is passed in QMFReportLine parameters
  * with methods like isData, isText, isSeparator ...
  * @return true if filtering must be invoked before storeLine method
  */
  public boolean isFiltered()
  {
    return true;
  }


  //-----------------------------------------------------------------------------
  /**
  * Register instance of QMFReportGenerator with the storer and cache
  * the html settings and column layout of the generator.
  * @param processor instance of QMFReportGenerator
  */
  public void registerQMFReportGenerator(QMFReportGenerator processor)
  {
    //update cached values
    if (m_bOutHtmlHeadersAndFooters) {
      // The header and footer are cached only when they are to be written; if not, they stay null.
      m_strHtmlHeader = processor.getShuttleHtmlHeader();
      m_strHtmlFooter = processor.getShuttleHtmlFooter();
    }
    m_bHtmlTable = processor.isShuttleHtmlTableForm();

    int iColumnsCount;
    iColumnsCount = processor.getReportColumnsCount();
    m_iColumnsCount = iColumnsCount;
    m_strColHdgPref = processor.getShuttleColHdgPref();
    m_strColHdgSuf = processor.getShuttleColHdgSuf();
    m_strTabDataPref = processor.getShuttleTabDataPref();
    m_strTabDataSuf = processor.getShuttleTabDataSuf();

    //build separators for identifying columns
    if (m_bHtmlTable) {
      String[] strAligns = processor.getReportColumnDataAlignments();
      int iAccumulative = 0;
      m_strColumnPrefixes = new String[iColumnsCount];
      m_strColumnSuffixes = new String[iColumnsCount];
      m_iColumnPositions = new int[iColumnsCount];
      // The widths array is taken directly from the processor and not copied.
      m_iColumnLengths = processor.getReportColumnsWidths();
      int[] iIndentations = processor.getReportColumnsIndentations();

      for (int iColumn = 0; iColumn < iColumnsCount; iColumn++) {
        m_strColumnPrefixes[iColumn] = "<td align=" + strAligns[iColumn] + '>';
        m_strColumnSuffixes[iColumn] = "</td>";
        // Positions build up left to right: indentations 2,1 and widths 5,3 give starts 2 and 8.
        int iColumnBegin = iAccumulative + iIndentations[iColumn];
        m_iColumnPositions[iColumn] = iColumnBegin;
        iAccumulative = iColumnBegin + m_iColumnLengths[iColumn];
      }
    }

    //write headers
    if (m_bOutHtmlHeadersAndFooters) {
      try {
        // Registration writes the HTML header, so each instance should be registered only once.
        writeHtmlHeaders();
      }
      catch (Exception e) { /*empty*/ }
    }
  }

}
