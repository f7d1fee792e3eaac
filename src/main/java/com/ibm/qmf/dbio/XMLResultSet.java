/*
 * Reads a result set from an XML document, one row at a time, with a SAX parser running on its own
 * thread. The constructor starts the importer thread and blocks until the parser has read the
 * column metadata. Each call to onNext then lets the parser run until the next row is complete.
 * Only one of the two threads runs at a time: each notifies the other on the shared monitor and
 * then waits. Cell text is converted into typed values by setData according to each column's
 * internal type and format. close asks the parser thread to stop at its next pause point.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.qmflib.export_data.QMFExportException;
import com.ibm.qmf.util.codec.Base64Codec;
import com.ibm.qmf.util.codec.XMLUtils;
import com.ibm.qmf.util.struct.IntStack;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class XMLResultSet extends QMFResultSetImpl
{
   private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n"
                                                  + "5625-DB2\n"
                                                  + "5724-E86\n"
                                                  + "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
                                                  + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
                                                  + "US Government Users Restricted Rights - Use, duplication or \n"
                                                  + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

   /**
    * Letter that separates the date and the time in imported timestamps; setData swaps it for
    * C_BLANK because Timestamp.valueOf expects a space there.
    */
   private static final char C_T = 'T';

   private static final char C_BLANK = ' ';

   /**
    * Class name handed to XMLReaderFactory. If the class cannot be loaded, createXMLReader throws
    * inside run, and the failure is recorded as a parse error.
    */
   private static final String SAX_PATH = "org.apache.xerces.parsers.SAXParser";

   /**
    * Used as the name of the importer thread.
    */
   private static final String XML_PARSER_THREAD_NAME = "com.ibm.qmf.dbio.XMLResultSet";

   private static final String VALUE_ONE = "1";

   /**
    * Charset used to turn bytes decoded from base64 back into text.
    */
   private static final String UTF8_ENCODING_NAME = "UTF8";

   /**
    * Shared by all instances, filled once by the static initializer and only read afterwards; maps
    * element local names to TAG_ ids.
    */
   private static final Hashtable m_hsElemToIDMap = new Hashtable();

   // Monitor used to hand control between the parser thread and the control thread.
   private final Object m_objThreadManager = new Object();

   /**
    * Returned by resolveElement for names that are not in the map. Such elements are still pushed
    * on the tag stack, so pushes and pops stay balanced, but endElement does nothing for them.
    */
   private static final int TAG_UNKNOWN_ELEMENT = -1;
   private static final int TAG_DATASET = 0;
   private static final int TAG_RESULTSET = 1;
   private static final int TAG_EXTENSIONS = 2;
   private static final int TAG_METADATA = 3;
   private static final int TAG_DATA = 4;
   private static final int TAG_ROW = 5;
   private static final int TAG_CELL = 6;
   private static final int TAG_SOURCEDESCRIPTION = 7;
   private static final int TAG_COLUMNSAMOUNT = 8;
   private static final int TAG_COLUMNDESCRIPTION = 9;
   private static final int TAG_SERVER = 10;
   private static final int TAG_SRC = 11;
   private static final int TAG_QUERY = 12;
   private static final int TAG_NAME = 13;
   private static final int TAG_LABEL = 14;
   private static final int TAG_TYPE = 15;
   private static final int TAG_NULLABLE = 16;
   private static final int TAG_FORMAT = 17;
   private static final int TAG_WIDTH = 18;
   private static final int TAG_SCALE = 19;
   private static final int TAG_PRECISION = 20;

   static
   {
	   initHashtables();
   }

   private final static void initHashtables()
   {
    m_hsElemToIDMap.put("DataSet",new Integer(TAG_DATASET));
    m_hsElemToIDMap.put("ResultSet",new Integer(TAG_RESULTSET));
    m_hsElemToIDMap.put("Extensions",new Integer(TAG_EXTENSIONS));
    m_hsElemToIDMap.put("MetaData",new Integer(TAG_METADATA));
    m_hsElemToIDMap.put("Data",new Integer(TAG_DATA));
    m_hsElemToIDMap.put("Row",new Integer(TAG_ROW));
    m_hsElemToIDMap.put("Cell",new Integer(TAG_CELL));
    m_hsElemToIDMap.put("SourceDescription",new Integer(TAG_SOURCEDESCRIPTION));
    m_hsElemToIDMap.put("ColumnsAmount",new Integer(TAG_COLUMNSAMOUNT));
    m_hsElemToIDMap.put("ColumnDescription",new Integer(TAG_COLUMNDESCRIPTION));
    m_hsElemToIDMap.put("Server",new Integer(TAG_SERVER));
    m_hsElemToIDMap.put("Src",new Integer(TAG_SRC));
    m_hsElemToIDMap.put("Query",new Integer(TAG_QUERY));
    m_hsElemToIDMap.put("Name",new Integer(TAG_NAME));
    m_hsElemToIDMap.put("Label",new Integer(TAG_LABEL));
    m_hsElemToIDMap.put("Type",new Integer(TAG_TYPE));
    m_hsElemToIDMap.put("Nullable",new Integer(TAG_NULLABLE));
    m_hsElemToIDMap.put("Format",new Integer(TAG_FORMAT));
    m_hsElemToIDMap.put("Width",new Integer(TAG_WIDTH));
    m_hsElemToIDMap.put("Scale",new Integer(TAG_SCALE));
    m_hsElemToIDMap.put("Precision",new Integer(TAG_PRECISION));
   }
  
   /**
    * The stream is read and closed by the parser thread. The constructor returns only after the
    * metadata has been read or the document has ended.
    */
   public XMLResultSet(InputStream isInput, QMFResultSetParameters qmfrsp)
     throws QMFDbioException
   {
     super(qmfrsp);
     m_is = isInput;
     init();
   }

   /**
    * Order matters here. openDocument starts the parser thread and waits until it pauses in
    * startDocument; only then can readMetaData resume it up to the end of the MetaData element.
    */
   protected void init()
     throws QMFDbioException
   {
     super.init();
	     
     // Create a thread and read whole document in another thread.
     m_xmlImp = new XMLImporter(this);
     m_xmlImp.openDocument();      

     // Read metadata.
     m_xmlImp.readMetaData();     
   }

   /**
    * Filled by the parser thread; it is complete once the constructor has returned.
    */
   public QMFResultSetMetaData getMetaData()
     throws QMFDbioException
   {
     return m_Metadata;
   }

   /**
    * Each call resumes the parser thread for exactly one Row element, and returns false once the
    * document has ended.
    */
   protected boolean onNext()
     throws QMFDbioException
   {
     return m_xmlImp.readNextRow();
   }

   /**
    * Only requests the stop and does not wait for it. The parser thread throws ParseStopException
    * at its next pause point and closes its reader itself.
    */
   public void close()
     throws QMFDbioException
   {
	   m_xmlImp.stopAndClose();
     super.close();
   }

   /**
    * A null value stays null. With the "base64" format the text is decoded to bytes and read as
    * UTF-8, so "QUJD" gives "ABC"; any other format returns the text unchanged. Malformed base64
    * becomes a QMFExportException.
    */
   private static final String decodeString(String strEncodedData, String strEncoding)
     throws QMFExportException
   {
     if (strEncodedData == null)
       return null;

     if (strEncoding.equals("base64"))
     {
       try
       {
         return new String(Base64Codec.decode(strEncodedData), UTF8_ENCODING_NAME);
       }
       catch (Base64Codec.Base64InvalidStringException e)
       {
         throw new QMFExportException(69, e);
       }
       catch (UnsupportedEncodingException e)
       {
         // If the UTF8 charset is not available, an empty string is returned instead of throwing.
         return "";
       }
     }

     return strEncodedData;
   }
  
   /**
    * Runs on the parser thread at the end of each Cell element, while the control thread waits.
    * iIdx is the 1-based column id from the Cell's id attribute. Text that does not parse for the
    * column's type throws, for example NumberFormatException for "abc" in an integer column, and
    * endElement wraps that exception.
    */
   protected void setData(int iIdx, String strData, boolean bIsNull)
     throws QMFExportException
   {
     DataValue dataValue = getStorage(iIdx);
    
     // Null cells skip conversion, so their text is never parsed.
     if (bIsNull)
     {
       dataValue.setNull();
       return;
     }

     // Internal type codes that are not listed fall to default, and this method does not write the
     // storage slot.
     switch (m_Metadata.getInternalType(iIdx).value())
     {
       //********* Decimal types **********
       case 5:
       case 16:
       {
         dataValue.setBDValue(new BigDecimal(strData));
         break;
       }

       //********* Integer types **********
       case 7:
       case 9:
       {
         dataValue.setIValue(Integer.parseInt(strData));
         break;
       }

       //********* Float **********
       case 15:
       {
         dataValue.setFValue(Float.parseFloat(strData));
         break;
       }

       //********* Double **********
       case 6:
       {
         dataValue.setDBLValue(Double.parseDouble(strData));
         break;
       }

       //********* String types **********
       case 3:
       case 8:
       case 12:
         case 17:
         case 18:
         case 19:
        // String columns pass through decodeString with the column's Format, so base64-encoded
        // text is restored here.
        dataValue.setSTRValue(decodeString(strData, m_arrstrColFormat[iIdx]));
         break;

       case 4:  // date is encoded as YYYY-MM-DD
       {
         dataValue.setDate(Date.valueOf(strData));
         break;
       }

       case 10: // time is encoded as HH:MM:SS
       {
         dataValue.setTime(Time.valueOf(strData));
         break;
       }

       case 11: // timestamp is encoded as YYYY-MM-DDTHH:MM:SS
       {
         // A value shaped "YYYY-MM-DDTHH:MM:SS" becomes "YYYY-MM-DD HH:MM:SS", the form
         // Timestamp.valueOf parses. replace swaps every T, and a numeric timestamp contains no
         // other T.
         dataValue.setTimeStamp(Timestamp.valueOf(strData.replace(C_T, C_BLANK)));
         break;
       }

       //********* Binary types **********
       case 13: 
       case 14:
       case 21:
        case 23:
        {
          byte[] newValue;

          try
          {
           // Binary values are always base64-decoded, whatever the column's Format says.
           newValue = Base64Codec.decode(strData);          
        }
        catch (Base64Codec.Base64InvalidStringException e)
        {
          throw new QMFExportException(69, e);  
        }

        dataValue.setBTArrValue(newValue);       
          break;
        }
           
       //********* Byte **********
       case 20:
       {
         byte newValue = Byte.parseByte(strData);           

         dataValue.setBTValue(newValue);
         break;
       }

       //********* CLOB types **********
       case 2:
       case 22:
         {
          // The text is decoded once. With lob storage it is streamed into a clob locator, and a
          // locator failure becomes a QMFExportException; without lob storage it is kept as a
          // plain string.
          String strImportedDataConverted = decodeString(strData, m_arrstrColFormat[iIdx]);
          if (null != m_lobStorage) {
          
            Reader clobReader = null;

            clobReader = new StringReader(strImportedDataConverted);
            
            ClobLocator clobLocator = null;

            try {
              clobLocator = m_lobStorage.createClobLocator(0, 0, clobReader);
            } catch (QMFDbioException e) {
              throw new QMFExportException(36, e);  
            }
            dataValue.setClobValue(clobLocator);
          } else {
            dataValue.setSTRValue(strImportedDataConverted);
          }
           break;
         }     
         
       //********* BLOB **********
       case 1:
       {
        byte[] imported;

        try
        {
         // Decoded before the storage choice, so the locator path and the byte-array path get the
         // same bytes.
         imported = Base64Codec.decode(strData);
        }
        catch (Base64Codec.Base64InvalidStringException e)
        {
          throw new QMFExportException(69, e);  
        }

        if (null != m_lobStorage)
        {          
            InputStream blobStream = null;
          blobStream = new ByteArrayInputStream(imported);
          
          BlobLocator blobLocator = null;
          
          try
          {
            blobLocator = m_lobStorage.createBlobLocator(0, 0, blobStream);
          }
          catch (QMFDbioException e)
              {
                throw new QMFExportException(36, e);  
              }
          
          dataValue.setBlobValue(blobLocator);
        }
        else
        {
          dataValue.setBTArrValue(imported);
        }         
         
         break;
       }

       default:
         break;                                                             
     }
   }

     /**
      * The namespace URI is ignored and only the local name is matched. A null name or an unmapped
      * name yields TAG_UNKNOWN_ELEMENT.
      */
     private int resolveElement(String strURI, String strName)
      {
         if (strName == null)
           return TAG_UNKNOWN_ELEMENT;

         Integer iResIdx = (Integer) m_hsElemToIDMap.get(strName);
         if (iResIdx == null)
           return TAG_UNKNOWN_ELEMENT;

         return iResIdx.intValue();
   }

   public void pause()
   {
   }

   /**
    * Written by the parser thread (column count, names, types) and read by the control thread
    * after readMetaData returns.
    */
   private ImportedRSMetadata m_Metadata = new ImportedRSMetadata();
      
   private XMLImporter  m_xmlImp;

   private final InputStream m_is;

   // Per-column value format (encoding), indexed from 1.
   private String[] m_arrstrColFormat;
  
  
   /**
    * Runs the SAX parse on its own thread. The content handler pauses the parse in startDocument,
    * after the MetaData element and after each Row element. At each pause it hands control back,
    * so the owning result set pulls the metadata and the rows one at a time.
    */
   public static class XMLImporter  extends Thread
   {
     private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n"
                                                     + "5625-DB2\n"
                                                     + "5724-E86\n"
                                                     + "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
                                                    + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"                              
                                                     + "US Government Users Restricted Rights - Use, duplication or \n" 
                                                     + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    
     /**
      * Flag which shows whether or not XML was parsed with error (SAX Exception). 
      */
     private boolean m_bParseErrorOccurred;

     /**
      * Points to Exception which was lastly thrown as a result of parsing
      * of XML document. On SAXException the exception which encapsulated by 
      * SAXException is stored here for further throwing.
      */
     private Exception m_lastParseException;

     /**
      * Flag which shows whether parsing was finished (successfully or with exception
      * thrown). 
      */
     private boolean m_bFinished;

     /**
      * Flag which shows whether a row was completely read since the last request. */
     private boolean m_bRowRead;

     /**
      * Set when the control thread asks the parsing thread to stop. */
     private boolean m_bRequestToStop;
    
     /**
      * The owning result set. Its monitor, input stream, metadata, storage and format array are
      * used from both threads.
      */
     private final XMLResultSet m_resultSet;
    
     //--------------------------------------------------------------------
     // Constructor
     //--------------------------------------------------------------------
     public XMLImporter(XMLResultSet resultSet)
     {
       super(XMLResultSet.XML_PARSER_THREAD_NAME);
       m_resultSet = resultSet;
       m_bParseErrorOccurred = false;
       m_lastParseException = null;
     }

     /**
      * True once the finally block of run has executed, whether parsing ended normally, failed or
      * was stopped.
      */
     final boolean isFinished()
     {
       return m_bFinished;
     }

     final boolean hasError()
     {
       return m_bParseErrorOccurred;
     }

     final Exception getLastException()
     {
       return m_lastParseException;
     }
    
     /**                   
      * Main method for parsing-in-different-thread. Starts reader and initializes
      * all needed resourses and start parsing of passed input. Parsing is different
      * from ordinary using of Xerces/SAX-parser in such sence, that while
      * in ordinary case the whole document is parsed in one step 
      * parsing in this module should be done by parts (starting from metadata and 
      * then per-row). ResultSet is responsible for controlling such parsing behavior
      * and parser is used as an external source of data. Also ResultSet is responsible 
      * for passing data from parsing thread to it.  
      *
      */ 
     public void run()
     {
       XMLReader       parser = null;

       MyContHandler   docHandler = new MyContHandler();

       InputSource     is = null;

       Reader          reader  = null;

       // Reset all flags
       m_bFinished        = false;
       m_bParseErrorOccurred = false;
       m_lastParseException  = null;
       m_bRequestToStop       = false;
             
       try
       {
         // If creating the reader throws, reader stays null and the finally block closes the raw
         // stream instead.
         reader = XMLUtils.createReader(m_resultSet.m_is);
         
         is = new InputSource(reader);
         

         // use Apache Xerces parser
         parser = XMLReaderFactory.createXMLReader(SAX_PATH);

         // External entities are not resolved.
         parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
         // With both features off, the parser does not load external entities that the document
         // references.
         parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        
         parser.setContentHandler(docHandler);
        
         // Blocks for the whole document. The handler parks this thread at each pause point until
         // the control thread resumes it.
         parser.parse(is);
       }
       catch( ParseStopException e )
       {
         // Thrown by switchToControlThread() when stopping was requested.
       }
       catch( Exception e )
       {
         // Any other failure is recorded here for processErrors to rethrow on the control thread.
         // This includes conversion errors that endElement wrapped in a SAXException.
         m_bParseErrorOccurred = true;

         Exception resolvedException = e;
         if (e instanceof org.xml.sax.SAXException)
         {
           // Unwrapping gives the control thread the original cause, for example a
           // NumberFormatException from a bad cell, instead of the SAX wrapper.
           Exception cause = ((org.xml.sax.SAXException)e).getException();
           if (cause != null) // As stated in specification, cause is either Exception or null.
                              // We can ignore Throwable.
             resolvedException = cause;
         }

         m_lastParseException = resolvedException;
       }
       finally
       {
         // Close all opened streams.
         if (reader!=null)
         {
           // Errors while closing are ignored so that the finish flag and the notification below
           // still happen.
           try{ reader.close();} catch(IOException e2) {}
         }
         else if (m_resultSet.m_is != null)
         {
           try{ m_resultSet.m_is.close();} catch(IOException e2) {}
         }
       
         // Parsing was finished.
         m_bFinished = true;         
         // Switch to control thread.
         synchronized(m_resultSet.m_objThreadManager)
         {
           // Wakes a control thread waiting in switchToParserThread. It resumes with no new row
           // flagged, and later calls see isFinished.
           m_resultSet.m_objThreadManager.notifyAll(); // Release waiting for finish.
         }        
       }
     }

      /**
       * Rethrows any recorded parse failure on the calling thread, wrapped as an internal error.
       */
      private void processErrors()
        throws QMFDbioException
      {
        if (hasError())
        {
          throw new QMFDbioException( QMFDbioException.internalError, getLastException() );
        }
      }
   
     /**
      * start() is called while holding the monitor. The new thread therefore cannot enter the
      * monitor in startDocument until this thread waits in switchToParserThread, so its notifyAll
      * cannot arrive before this thread is waiting.
      */
     void    openDocument()
       throws QMFDbioException
     {
       if (isFinished())
       {
         return;  // No Data detected.
       }
      
       synchronized(m_resultSet.m_objThreadManager)
       {
         start();
         // Wait until the parser has started the document.
         switchToParserThread();
       }
       processErrors();
     }
         
     /**
      * Resumes the parser from its pause in startDocument; it runs until the MetaData element
      * closes or the document ends. If the document has already ended, no storage is prepared.
      */
     void readMetaData()
       throws QMFDbioException
     {
       if (isFinished())
       {
         return;  // No Data detected.
       }

       switchToParserThread();
       processErrors();
       // Reached only without an error; prepares per-column storage from the metadata so that
       // setData can fill it.
       m_resultSet.prepareDataStorage(m_resultSet.m_Metadata);     
     }
    
     /**
      * m_bRowRead is cleared first, so a resume that ends the document without a new Row returns
      * false. Example with two rows: the calls return true, true, false, and later calls return
      * false at once through isFinished.
      */
     boolean readNextRow()
       throws QMFDbioException
     {
       if (isFinished())
       {
         return false;  // No Data detected.
       }

       m_bRowRead = false;

       switchToParserThread();
       processErrors();       
     
       if(m_bRowRead)
         return true;
      
       return false;
     }

     /**
      * If the parser thread is waiting, notifyAll wakes it and it sees the flag; if it has already
      * finished, nothing is waiting.
      */
     void    stopAndClose()
     {
       m_bRequestToStop = true;
     
       synchronized(m_resultSet.m_objThreadManager)
       {
         m_resultSet.m_objThreadManager.notifyAll(); // !!! It is OK, we already within synchronized() code block
       }
     }

     //--------------------------------------------------------------------
     // Instance Methods
     //--------------------------------------------------------------------
     void switchToControlThread() throws SAXException
     {    
       // Wakes the control thread waiting in switchToParserThread. That thread can only proceed
       // once this one waits and releases the monitor.
       synchronized(m_resultSet.m_objThreadManager)
       {
         m_resultSet.m_objThreadManager.notifyAll();
         // The stop flag is checked both before and after waiting, so a stop requested while this
         // thread was parsing or while it was waiting ends the parse.
         if (m_bRequestToStop)
           throw new ParseStopException();
              
         try
         {
           m_resultSet.m_objThreadManager.wait();
         }
         catch (InterruptedException e) 
         {
           // nothing
         }

         if (m_bRequestToStop)
           throw new ParseStopException();
       }
     }
    
     /**
      * Mirror of switchToControlThread. It wakes the parser, then waits until the parser pauses
      * again or finishes; an interrupt ends the wait early without notice.
      */
     void switchToParserThread()
     {
       synchronized(m_resultSet.m_objThreadManager)
       {
         m_resultSet.m_objThreadManager.notifyAll();  //Hope for catch of the notifyAll() then wait(). Missing this message gives deadlock
         try
         {
           m_resultSet.m_objThreadManager.wait();
         }
         catch (InterruptedException e) 
         {
           // nothing
         }
       }
     }

     //--------------------------------------------------------------------
     // Inner Class - MyContHandler
     //--------------------------------------------------------------------
     class MyContHandler implements ContentHandler
     {
       private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n"
                                                       + "5625-DB2\n"
                                                       + "5724-E86\n"
                                                       + "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
                                                      + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"                                
                                                      + "US Government Users Restricted Rights - Use, duplication or \n" 
                                                      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    
       /**
        * ID of lastly processed Column Description.
        */
       private int m_iColDescriptionID = -1;

       /**
        * 1-based column id of the Cell being read, taken from its id attribute.
        */
       private int m_iCurrentCellIdx = -1;

       /**
        * Whether the current cell holds a null value.
        */
       private boolean      m_bIsNullCellContent = false;
    
       /**
        * Collects text since the last start or end tag. It is cleared at both, so at the end of a
        * leaf element it holds exactly that element's text.
        */
       private StringBuffer m_strTagCharacterData;
            
       // Previous Active Tags Stack 
       private IntStack m_stackActiveTags;


       //--------------------------------------------------------------------
       // Constructor
       //--------------------------------------------------------------------
       public MyContHandler()
       {
         m_strTagCharacterData = new StringBuffer();

         // startElement pushes each element's tag id and endElement pops it, so endElement knows
         // which element is closing without resolving the name again.
         m_stackActiveTags = new IntStack(20);
       }
     
       //--------------------------------------------------------------------
       // Instance Methods
       //--------------------------------------------------------------------
       public void characters(char[] chars, int iStartIdx, int iLen)
       {
         // SAX may deliver one text node in several calls, so the pieces are appended.
         m_strTagCharacterData.append(chars, iStartIdx, iLen);
       }
     
       public void endDocument()
       {
       }
     
       public void endPrefixMapping(java.lang.String str)
       {
       }
     
       public void ignorableWhitespace(char[] chars,int iStartIdx,int iLen)
       {
       }
     
       public void processingInstruction(java.lang.String target,java.lang.String data)
       {
       }
     
       public void setDocumentLocator(org.xml.sax.Locator locator)
       {
       }
     
       public void skippedEntity(java.lang.String str)
       {
       }
     
       /**
        * First pause point; it hands control back so that openDocument returns before any element
        * is read.
        */
       public void startDocument()
         throws SAXException
       {
         switchToControlThread();
       }

       /**
        * Only "true" and VALUE_ONE count as true, so null="1" marks a null cell while null="yes"
        * or a missing attribute does not.
        */
       private final boolean parseBoolean(String strBool)
       {
       if ( strBool == null )
      {
        return false;
      }
       else
      {
        return strBool.equals("true") || strBool.equals(VALUE_ONE); //$NON-NLS-1$
      }
    }
     
       /**
        * Attributes are copied by local name before the per-element handling.
        */
       public void startElement(String uri, String localName, String qName, Attributes attrs)
         throws SAXException
       {     
         int attrTagIndex = m_resultSet.resolveElement(uri, localName);

         m_stackActiveTags.push(attrTagIndex);
         
         // Remember all attributes of current element in hash map.     
         Hashtable hsAttrTable = new Hashtable();
         int iAttrCnt = attrs.getLength();                        
         for (int iCnt = 0; iCnt < iAttrCnt; iCnt++)
         {
               hsAttrTable.put(attrs.getLocalName(iCnt), attrs.getValue(iCnt));
         }

         // Clean character data
         m_strTagCharacterData.setLength(0);
        
         switch (attrTagIndex)
         {                           
           case TAG_CELL:
             {
               String strCellIdx = (String)hsAttrTable.remove("id");               
          // A missing or non-numeric id throws NumberFormatException, which aborts the parse and
          // is rethrown by processErrors.
          m_iCurrentCellIdx = Integer.parseInt(strCellIdx);
               
          String strCellNull = (String)hsAttrTable.remove("null");
          m_bIsNullCellContent = parseBoolean(strCellNull);
          break;
             }           
     
           case TAG_COLUMNDESCRIPTION:
             {            
               String strColID = (String)hsAttrTable.remove("id");
               // This id makes the Name, Label, Type and other elements that follow apply to this
               // column, until the next ColumnDescription.
               m_iColDescriptionID = Integer.parseInt(strColID);
          break;
             }           
         }
       }
        
       /**
        * The popped tag id selects the action, and the text buffer holds this element's content.
        * State is recorded before the buffer is cleared and before control is handed back for Row
        * and MetaData, so the resumed control thread sees the finished row or the finished
        * metadata.
        */
       public void endElement(java.lang.String uri, java.lang.String localName, java.lang.String qName)
         throws SAXException
       {
         int iTagId = m_stackActiveTags.pop();

         switch (iTagId)
         {
           case TAG_METADATA:
             {
               // Completed before the hand-off below, so readMetaData resumes with finished
               // metadata.
               m_resultSet.m_Metadata.endReading();
               break;
             }
          
          case TAG_ROW:
            {
              // Read by readNextRow after the parser pauses below.
              m_bRowRead = true;
              break;
            }

           case TAG_CELL:
             {          
               try
               {
                 m_resultSet.setData(m_iCurrentCellIdx, m_strTagCharacterData.toString(), m_bIsNullCellContent); // index is from 1.
               }
               catch (Exception e)
               {
                 // Wrapping lets the failure pass through the ContentHandler signature; run
                 // unwraps it again.
                 throw new SAXException(e);
                }
              break;
             }    
      
           case TAG_COLUMNSAMOUNT:
             {          
               // Must end before any Format element, because Format writes into the array
               // allocated here. For 3 columns the array has length 4 and indexes 1 to 3 are used.
               int iColumnAmount = Integer.parseInt(m_strTagCharacterData.toString());
               m_resultSet.m_Metadata.startReading(iColumnAmount);

               //allocate resized array for cells information:
               m_resultSet.m_arrstrColFormat = new String[iColumnAmount + 1];
        
          break;
             }

           case TAG_NAME:
             {          
               m_resultSet.m_Metadata.setColumnName(m_iColDescriptionID, m_strTagCharacterData.toString());               
          break;
             }    
     
           case TAG_LABEL:
             {          
               m_resultSet.m_Metadata.setColumnLabel(m_iColDescriptionID, m_strTagCharacterData.toString());      
          break;
             }          
                       
           case TAG_TYPE:
             {          
               String strTypeName = m_strTagCharacterData.toString();

               // XMLConst resolves the XML type name to both an internal type and an SQL type; the
               // original name is also kept as the column type name.
               XMLConst.TypeHolder resolvedType = XMLConst.resolveXMLTypeName(strTypeName);                       
               
               m_resultSet.m_Metadata.setInternalType(m_iColDescriptionID, resolvedType.getDBIOInternalType());               
               m_resultSet.m_Metadata.setColumnType( m_iColDescriptionID, resolvedType.getSQLType() );               
               m_resultSet.m_Metadata.setColumnTypeName(m_iColDescriptionID, strTypeName);
          break;
             }    
      
           case TAG_NULLABLE:
             {          
               String strNullabe = m_strTagCharacterData.toString();
          // The comparison is exact, so "TRUE" or "1" leaves the nullability unknown.
          int iNullability = ResultSetMetaData.columnNullableUnknown;
               
          if (strNullabe.equals("true"))
          {
            iNullability = ResultSetMetaData.columnNullable;
          }
          else if (strNullabe.equals("false"))
          {
            iNullability = ResultSetMetaData.columnNoNulls;
          }
          else
          {
            // Leave it to be ColumnNullableUnknown.
          }

          m_resultSet.m_Metadata.setNullable(m_iColDescriptionID, iNullability);               
          break;
          }    
     
           case TAG_FORMAT:
             {
         m_resultSet.m_arrstrColFormat[m_iColDescriptionID] = m_strTagCharacterData.toString();                             
          break;
             }           
               
          case TAG_WIDTH:
             {
          String strWidth = m_strTagCharacterData.toString();          
               
          // Width sets both the column size and the display size.
          int iWidth = Integer.parseInt(strWidth);          

               m_resultSet.m_Metadata.setColumnSize(m_iColDescriptionID, iWidth);
          m_resultSet.m_Metadata.setColumnDisplaySize(m_iColDescriptionID, iWidth);               
          break;
             }
     
           case TAG_SCALE:
             {          
               String  strScale = m_strTagCharacterData.toString();          
               int    iScale = Integer.parseInt(strScale);          

               m_resultSet.m_Metadata.setScale(m_iColDescriptionID, iScale);
          break;
             }               

           case TAG_PRECISION:
             {          
          String strPrecision = m_strTagCharacterData.toString();          
               int      iPrecision = Integer.parseInt(strPrecision);          

               // Precision also overwrites the size and the display size, so for a column
               // whichever of Width and Precision closes later wins.
               m_resultSet.m_Metadata.setPrecision(m_iColDescriptionID, iPrecision);               

               m_resultSet.m_Metadata.setColumnSize(m_iColDescriptionID, iPrecision);
          m_resultSet.m_Metadata.setColumnDisplaySize(m_iColDescriptionID, iPrecision);               
          break;
             }                   
         }

         // Clean character data
         m_strTagCharacterData.setLength(0);

         // Hand control back once a row or the metadata is complete.
                   
         switch (iTagId)
         {
           // A row has been stored, so the parser pauses until readNextRow resumes it or
           // stopAndClose ends it.
           case TAG_ROW:
             {
               switchToControlThread();
               break;
             }
          case TAG_METADATA:
           {
             switchToControlThread();
               break;
           }
         }
       }
       
       public void startPrefixMapping(String uri, String prefix)
       {
       }     
     };
   }
  
}
