package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.ExtendedString;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Decorator that XML-encodes each report line and wraps each run of same-typed lines in the prefix
 * and suffix configured for that line type.
 */
final class QMFReportHtmlConverter
  implements QMFReportStorer, QMFReportLineConstants
{
  //+----------------+
  //| data - members |
  //+----------------+
  private int m_typeLast = -1;
  private int m_defaultType;

  //| strings (html mode) |
  private String
    m_strHtmlHeaders = "", m_strHtmlFooters = "";

  //| options specifying what to print |
  private Hashtable
    //prefixes/suffixes for different parts of the report
    m_hsPrefixes,
    m_hsSuffixes;

  private QMFReportStorer m_base;

  //+----------------+
  //| data - methods |
  //+----------------+
  private void setBaseStorer(QMFReportStorer base)
  {
    m_base = base;
  }

  //+------------------+
  //| construction     |
  //+------------------+

  public QMFReportHtmlConverter(
    QMFReportStorer base, QMFOptions options, boolean bIsOutHtmlHeadersAndFooters
  ) {
    // With wide characters on, a writer storer is switched into its nbsp mode.
    if (base instanceof QMFReportWriterStorer) {
      QMFReportWriterStorer baseWrStr = (QMFReportWriterStorer)base;
      baseWrStr.setNbsp(
        options.isWideCharactersInReportsActivated()
        );
    }
    setBaseStorer(base);

    // A report format of 0 gets empty tables, so no region markup is written.
    if(
      options.getReportFormat()		== 0
    ){
      m_hsPrefixes = new Hashtable();
      m_hsSuffixes = new Hashtable();
    }
    else {
      // The tables are cloned, so later changes on either side do not affect the other.
      m_hsPrefixes = (Hashtable)options.getHtmlPrefixes().clone();
      m_hsSuffixes = (Hashtable)options.getHtmlSuffixes().clone();
    }
    ////init cached values
    if (bIsOutHtmlHeadersAndFooters) {
      m_strHtmlHeaders = options.getHtmlHeaders();
      m_strHtmlFooters = options.getHtmlFooters();
    }

    //write headers
    try {
      // The header is written from inside the constructor and is always written, even when it is
      // the empty string.
      writeHtmlHeaders();
    }
    catch (Exception e) { /*empty*/ }
  }

  //+------------------+
  //| public interface |
  //+------------------+
  /**
   * Stores the given report line.
   * @param line line to be stored
   * @exception IOException in case of IO failures
  */
  public void storeLine(QMFReportLine line)
    throws IOException
  {
    int typeFound = line.getType();
    m_defaultType = typeFound;

    // Unlike the form-based converter, m_typeLast is updated only when the type changes.
    if (typeFound != m_typeLast) {
      //end of the old block
      try {
        int typeLast = m_typeLast;
        onEndType(typeLast);
        //begining of the new block
        onBeginType(typeFound);
      }
      catch (QMFReportException e) { /*empty*/ }

      m_typeLast = typeFound;
    }

    //html codec
    ExtendedString
      strData = line.getExtendedString();
    // Encodes the caller's line in place, so that object holds escaped text once this returns.
    strData.encodeByXmlCodec();
    m_base.storeLine(line);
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
      if (m_typeLast >= 0) {
        onEndType(m_typeLast);
      }
      // The footer is written on every close, even when it is empty.
      writeHtmlFooters();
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
      new QMFReportLine(RLT_DETAIL_LINE, m_strHtmlHeaders)
      );
  }

  //-----------------------------------------------------------------------------
  private void writeHtmlFooters()
    throws IOException, QMFReportException
  {
    m_base.storeHelpingLine(
      new QMFReportLine(RLT_DETAIL_LINE, m_strHtmlFooters)
      );
  }

  //-----------------------------------------------------------------------------
  private void filterTags(QMFReportLine line)
  {
    //clear the tags
    filter(line, "<HTML>");
    filter(line, "<BODY>");
    filter(line, "<PRE>");
    filter(line, "</PRE>");
    filter(line, "</BODY>");
    filter(line, "</HTML>");
  }

  //-----------------------------------------------------------------------------
  private void filter(QMFReportLine line, String strTag)
  {
    int iCharBegin;
    // Each match is blanked with spaces of the same length, so the line length and column offsets
    // stay as they were.
    String _strByte = StringUtils.fillSpaces(strTag.length());

    // Matches ignore case, and each search restarts on the text already blanked.
    for (
      iCharBegin = line.getText().toUpperCase().indexOf(strTag.toUpperCase());
      iCharBegin >= 0;
      iCharBegin = line.getText().toUpperCase().indexOf(strTag.toUpperCase())
    )  {
      line.replace(false, iCharBegin, _strByte);
    }
  }

  //-----------------------------------------------------------------------------
  private void onBeginType(int typeFound)
    throws IOException, QMFReportException
  {
    //write region prefix
    Integer intKey = new Integer(typeFound);
    String strPrefix = (String)m_hsPrefixes.get(intKey);
    if (strPrefix != null) {
      m_base.storeHelpingLine(
        new QMFReportLine(typeFound, strPrefix) );
    }
  }

  //-----------------------------------------------------------------------------
  private void onEndType(int typeFound)
    throws IOException, QMFReportException {
    //write region suffix
    Integer intKey = new Integer(typeFound);
    String strSuffix = (String)m_hsSuffixes.get(intKey);
    if (strSuffix != null) {
      m_base.storeHelpingLine(
        new QMFReportLine(typeFound, strSuffix) );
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
  * Register instance of QMFReportGenerator with the storer. If
  * associated with the instance of QMFReportGenerator the storer
  * will receive methods invocations after receiving each valid data
  * line from Query:Management Facility. In some cases this may
  * influence on the performance or efficiency of storers. If this
  * empty method is not overriden by the inheriting class no special
  * notifications will be done to the storer.
  * @param processor instance of QMFReportGenerator
  */
  public void registerQMFReportGenerator(QMFReportGenerator processor)
  {
  }

}
