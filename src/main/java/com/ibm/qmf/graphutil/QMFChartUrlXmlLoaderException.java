package com.ibm.qmf.graphutil;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.xml.XMLTextSourceException;

/**
 * An XMLTextSourceException subclass thrown during parsing charts XML tabular in url container and interpreting it's data for generating charts on Java screen.
 */
public class QMFChartUrlXmlLoaderException extends XMLTextSourceException
{

  /**
   * Offset for this class's type codes, which start above the base XMLTextSourceException codes.
   */
  private static final int TYPE_FIRST = TYPE_FIRST_FREE_EXCEPTION;

  /**
   * Type of XMLTextSourceException flag for wrong XML header of charts file.
   */
  public static final int TYPE_ERROR_IN_CHARTS_HEADER = TYPE_FIRST + 0;

  /**
   * Type of XMLTextSourceException flag for wrong XML type of XML columns (must be 'X' or 'Y').
   */
  public static final int TYPE_ERROR_IN_COLUMN_TYPE = TYPE_FIRST + 1;

  /**
   * Type of XMLTextSourceException flag for the line of data, which was too short.
   */
  public static final int TYPE_LINE_TOO_SHORT = TYPE_FIRST + 2;


  /**
   * Initializes QMFChartUrlXmlLoader exception object
   *  with the specified type.
   * @param type type of the exception in context of XML parsing or charts XML table errors
   */
  public QMFChartUrlXmlLoaderException(int type)
  {
    super(type);
  }

  public String getLocalizedMessage(
    NLSLocalizator cNLSLocalizator)
  {
    return super.getLocalizedMessage(cNLSLocalizator);
  }
  
}
