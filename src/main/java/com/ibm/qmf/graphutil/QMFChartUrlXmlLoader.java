package com.ibm.qmf.graphutil;

import com.ibm.qmf.qmflib.QMFChartGeneratorConstants;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.xml.XMLTextSourceException;
import com.ibm.qmf.xml.XMLTextSourceReaderAdapter;
import com.ibm.qmf.xml.XMLTokenConsumer;
import com.ibm.qmf.xml.XMLTokenParser;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * This is a charts data loader.
 * It can load a data for the chart in XML format from a URL or a file.
 * Interpreted data can be then used to generate chart on JAVA screen.
 */
public class QMFChartUrlXmlLoader implements QMFChartGeneratorConstants, XMLTokenConsumer
{
  /**
   * Kept only by the constructor signature; parsing reads through the adapter created in
   * getDataFromAppletParams, not through this field.
   */
  private BufferedReader m_reader;
  
  /**
   * A Data instance, which is used to store the data.
   */
  private Data m_data;
    
  /**
   * Number of X columns.
   */
  private int m_iXColumnsCount = 0;
  
  /**
   * Number of Y columns.
   */
  private int m_iYColumnsCount = 0;
  
  private char[] acColumnTypes;
  /**
   * Index of the current column.
   */
  private int m_iCurrentColumn = 0;
  
  /**
   * An array of column names.
   */
  private String[] m_astrColumnHeads;
  
  private int iCurrentAcceptMode;
  
  /**
   * A buffer of current value (or label or name) of row, column or tabular.
   */
  private StringBuffer m_strCurrentBuffer;
  
  /**
   * Stack of CHART_TAGS indices for the currently open elements; m_iStackLast is the top index, -1
   * when empty. The array holds ten entries, so nesting deeper than ten opened tags overflows it.
   */
  private int[] m_aiStack;
  private int m_iStackLast;
  
  /**
   * Highest supported format version.
   */
  private static double THIS_FORMAT_VERSION = 1.20;
  
  // PARSE RESULTS STORAGE VARIABLES
  private double m_dVersion;
  
  private int m_iXCount;
  private int m_iColumnsCount;
  private char[] m_acColumnTypes;
  private int[]  m_aiRealColumnNumbers;  // for 'X' columns equals -1
  private int[]  m_aiDataColumnNumbers;
  
  private int m_iCurrentColumnNumber;
  private char m_cCurrentColumnType;
  
  private int m_iSeriesCount = 0;
  
  private StringBuffer m_strCurrentCategoryName;
  private boolean m_bFirstXColumn;
  
  private static final int NUM_NONE = -1;
  
  
  /**
   * Initializes generator of chart with the data from the tabular,
   * which is in XML format.
   * @param inReader BufferedReader object contains the data
   */
  private QMFChartUrlXmlLoader(BufferedReader inReader, Chart chartObj) 
  {
    super();
    m_data = new Data(chartObj);
    // Ten slots bound the element nesting depth the parser can track.
    m_aiStack = new int[10];
    m_iStackLast = -1;
    m_dVersion = 0;
    m_strCurrentBuffer = new StringBuffer();
  }
  
  /**
   * Call-back function, which is called during the parsing process.
   */
  public void acceptToken(int tok, String[] val) throws XMLTextSourceException, QMFChartUrlXmlLoaderException
  {
    // Tag index of the innermost open element, or -1 at document level; text tokens are routed by
    // this value.
    int iCurrentTagIndex = -1;
    
    if (m_iStackLast >= 0)
      iCurrentTagIndex = m_aiStack[m_iStackLast];
    
    int iTagIndex;
    String tagName;
    
    switch(tok) {
    case XML_TAG: // tag
      boolean closingTag = false;
      tagName = val[0];
      if (tagName.startsWith("/")) {
        closingTag = true;
        tagName = tagName.substring(1);
      }
      // Unknown tag names return early, so neither the stack nor any parse state changes for them.
      iTagIndex = ArrayUtils.indexOf(CHART_TAGS, tagName, true);
      int iNewTagIndex = -1;
      
      if (iTagIndex == UNKNOWN) {
        // the tag is unknown - just ignore it
        return;
      }
      if (!closingTag) {
        // A parent value of -2 means the tag may appear with no enclosing tag; any other value
        // requires at least one open element.
        int iParentToBe = CHART_PARENT_TAGS[iTagIndex];
        
        if (iParentToBe != ANY) {
          if (m_iStackLast == -1) {
            throw new XMLTextSourceException(XMLTextSourceException.TYPE_WRONG_TOKEN_SEQUENCE);
          }
          if (m_aiStack[m_iStackLast] != iParentToBe) {
            if (m_iStackLast == -1)
              throw new XMLTextSourceException(XMLTextSourceException.TYPE_WRONG_TOKEN_SEQUENCE);
          }
        }
        // A self-closing tag is never pushed, so it never needs a matching closing tag.
        if (!tagName.endsWith("/")) {
          m_iStackLast++;
          m_aiStack[m_iStackLast] = iTagIndex;
        }
      } else {
        // A closing tag must match the top of the stack exactly; a stray or out-of-order closing
        // tag raises error 2.
        if (m_iStackLast == -1)
          throw new XMLTextSourceException(XMLTextSourceException.TYPE_WRONG_TOKEN_SEQUENCE);
        if (m_aiStack[m_iStackLast] != iTagIndex) {
          throw new XMLTextSourceException(XMLTextSourceException.TYPE_WRONG_TOKEN_SEQUENCE);
        }
        m_iStackLast--;
      }
      
      // enter/leave the tag
      if (!closingTag) {
        switch(iTagIndex) {
          case DATA:
            // Tag 15 starts the category area; the label buffer is created here, so tag 16 must
            // only occur inside it or setLength fails on null.
            m_strCurrentCategoryName = new StringBuffer();
            m_iCurrentColumn = 0;
            break;
          case R:
            m_strCurrentCategoryName.setLength(0);
            m_iCurrentColumn = 0;
            // Each tag 16 restarts the column counter and clears the label, so the X values of one
            // row concatenate into one category label.
            m_bFirstXColumn = true;
            break;
          // Column count
          case C_:
            m_iCurrentColumn++;
            break;
          case COLUMNS:
            // The arrays are sized from the count read under tag 4, so that count must be parsed
            // before tag 18 opens. A zero count makes the first column description overflow its
            // array.
            m_acColumnTypes = new char[m_iColumnsCount];
            m_astrColumnHeads= new String[m_iColumnsCount];
            m_iXColumnsCount = 0;
            m_iYColumnsCount = 0;
            m_aiDataColumnNumbers = new int[m_iColumnsCount];
            m_aiRealColumnNumbers = new int[m_iColumnsCount];
            
            m_iCurrentColumn = 0;
            break;
          case TITLE:
          case VALUE_AXIS_LABEL:
          case CAT_AXIS_LABEL:
          case COLUMN:
          case HEADER:
            // Clearing on open keeps text from a previous title, label or column head out of the
            // next one.
            m_strCurrentBuffer.setLength(0);  // starting accumulating characters
        }
      } else {
        // leave
        switch(iTagIndex) {
          case R:
            // finalize adding the category label
            m_data.addCategoryLabel(m_strCurrentCategoryName.toString().trim());
            break;
          case DATA:
            // finalize adding categories
            // remove extra nulls if any
            m_data.finalizeDataAdding();
            m_data.recalculateMinMax();
            m_data.removeExtraNulls();
            break;
          case COLUMNS:
            // leaving the column descriptions - register the series names
            m_data.createStructures(m_iYColumnsCount);
            for(int i = 0, index = 0; i < m_iColumnsCount; i++) {
              if (m_acColumnTypes[i] == 'Y') {
                m_data.addSeriesName(index,m_astrColumnHeads[i]);
                index++;
              }
            }
            break;
          case COLUMN:
            // Closing tag 10 records one column. m_iCurrentColumn is its position, so column
            // descriptions must appear in table order.
            m_acColumnTypes[m_iCurrentColumn] = m_cCurrentColumnType;
            //for 'X' columns equals -1
            switch(m_cCurrentColumnType) {
              case 'X':
                m_aiRealColumnNumbers[m_iCurrentColumn] = -1;
                m_iXColumnsCount++;
                break;
              case 'Y':
                m_aiRealColumnNumbers[m_iCurrentColumn] = m_iYColumnsCount;
                // Maps data column back to table column, the reverse of m_aiRealColumnNumbers.
                m_aiDataColumnNumbers[m_iYColumnsCount] = m_iCurrentColumn;
                m_iYColumnsCount++;
                break;
            }
            m_astrColumnHeads[m_iCurrentColumn] = m_strCurrentBuffer.toString().trim();
            m_iCurrentColumn++;
            break;
          case CHART_HEADER:
            // Reached on closing tag 1; a column count that is missing or not positive is a header
            // error.
            if (m_iColumnsCount <= 0) {
                throw new QMFChartUrlXmlLoaderException(QMFChartUrlXmlLoaderException.TYPE_ERROR_IN_CHARTS_HEADER);
            }
            break;
          case VALUE_AXIS_LABEL:
            m_data.setValueAxisLabel(m_strCurrentBuffer.toString());
            break;
          case CAT_AXIS_LABEL:
            m_data.setCategoryAxisLabel(m_strCurrentBuffer.toString());
            break;
          case TITLE:
            m_data.addGraphTitle(m_strCurrentBuffer.toString().trim());
        }
      }
      break;
    case XML_TEXT: // text content
      String sContent = val[0];
      
      switch(iCurrentTagIndex) {
        case VERSION:
          // Files declaring a version above THIS_FORMAT_VERSION (1.20) are rejected with the
          // version text as the message.
          m_dVersion = StringUtils.decodeDouble(sContent);
          if (m_dVersion > THIS_FORMAT_VERSION) {
            throw new IllegalArgumentException(sContent);
          }
          break;
        case XCOUNT:
          m_iXCount = Integer.parseInt(sContent.trim());
          break;
        case YCOUNT:
          m_iColumnsCount = Integer.parseInt(sContent.trim());
          break;
        case HEADER:
            m_strCurrentBuffer.append(sContent);
          break;
        case VALUE_AXIS_LABEL:
        case CAT_AXIS_LABEL:
        case TITLE:
            m_strCurrentBuffer.append(sContent);
          break;
        case NUMBER:
          // Unlike the counts above, this text is not trimmed before parsing, so surrounding
          // whitespace causes NumberFormatException.
          m_iCurrentColumnNumber = Integer.parseInt(sContent);
          break;
        case TYPE:
          sContent = sContent.trim();
          if (sContent.length() < 1)
            throw new QMFChartUrlXmlLoaderException(QMFChartUrlXmlLoaderException.TYPE_ERROR_IN_COLUMN_TYPE);
          
          // Only the first non-blank character is used, case-insensitively; "year" therefore
          // counts as 'Y'.
          m_cCurrentColumnType = Character.toUpperCase(sContent.charAt(0));
          
          if ((m_cCurrentColumnType != 'X') &&
              (m_cCurrentColumnType != 'Y'))
            throw new QMFChartUrlXmlLoaderException(QMFChartUrlXmlLoaderException.TYPE_ERROR_IN_COLUMN_TYPE);
          break;
        case R:
          // determine how the category label have to be generated
          switch (m_acColumnTypes[m_iCurrentColumn]) {
            case 'X':
              if (m_bFirstXColumn) {
                // this is the first X column in the tabular row
                m_bFirstXColumn = false;
              }
              // add value for the current column to the buffer
              m_strCurrentCategoryName.append(sContent);
              break;
            case 'Y':
              // check value correctness and add Y value to the list for given column
              checkInputLine(sContent,1);
              // Converts the table column to its series index; this is never -1 here because only
              // Y columns reach this branch.
              m_data.addSeriesData(m_aiRealColumnNumbers[m_iCurrentColumn], sContent);
              break;
          }
          break;
      }
      break;
    }
  }
    
  /**
   * Get data from the source named by the parameter "ChartData"
   * of the given chart, read as a URL or, failing that, as a file.
   */
  public static Data getDataFromAppletParams(Chart chartObj) throws IOException, UnsupportedEncodingException, MalformedURLException, NumberFormatException, XMLTextSourceException
  {
    String sSourceName = chartObj.getParameter("ChartData");
    if (sSourceName == null)
      return null;
    
    String sDataEncoding = chartObj.getParameter("ChartDataEncoding");
    if (sDataEncoding == null)
      sDataEncoding = "UTF8";       // use default encoding
    
    BufferedReader reader = null;
    
    // try to load as URL first
    try {
      // Any IOException, including a malformed URL, falls through to opening the name as a local
      // file.
      URL dataURL = new URL(sSourceName);
      reader = new BufferedReader(new InputStreamReader(dataURL.openStream(), sDataEncoding));
    }
    catch (NumberFormatException e) {
      System.out.println(e);
      throw e;
    }
    catch (MalformedURLException e) {
      reader = null;     // ignore the exception
    }
    catch (UnsupportedEncodingException uee) {
      System.out.println(uee);
      throw uee;
    }
    catch (IOException e) {
      reader = null;    // ignore the exception
    }
    
    // try to load as a file if Reader has not been created yet
    if (reader == null) {
      try {
        reader = new BufferedReader(new InputStreamReader(new FileInputStream(sSourceName), sDataEncoding));
      }
      catch (IOException ie) {
        System.out.println(ie);
        throw ie;
      }
    }
    
    // Interpret input data
    QMFChartUrlXmlLoader dInterpreter = new QMFChartUrlXmlLoader(reader, chartObj);
    
    // parse data source
    XMLTextSourceReaderAdapter xmlSource;
    xmlSource = new XMLTextSourceReaderAdapter(reader);
    
    XMLTokenParser xmlTokenParser;
    xmlTokenParser = new XMLTokenParser(xmlSource, dInterpreter);
    
    // do the parsing
    xmlTokenParser.parse();
  
    // Null is returned only when ChartData is absent. Parse failures propagate as exceptions.
    return dInterpreter.m_data;
  }
  
  private static void checkInputLine(String inputLine, int minLength)
    throws XMLTextSourceException
  {
    // minLength is compared to the untrimmed length, so whitespace-only text passes.
    if (inputLine == null  ||  inputLine.length() < minLength)
      throw new QMFChartUrlXmlLoaderException(QMFChartUrlXmlLoaderException.TYPE_LINE_TOO_SHORT);
  }

  
}
