/*
 * Holds a binary, BLOB or CLOB column value as a file-manager unit and turns in-memory LOB data
 * into a file in the output bundle. readData picks the unit type from the subtype given at
 * construction and then calls createFile right away. Report formatting then works from the file: a
 * link, or an inline image for HTML table reports. Units are shared between holders, and each
 * holder pairs registerConsumer with unregisterConsumer when it takes or drops a unit.
 * setOutputBundle and setExtensionProvider from the base class must run before data is read,
 * because createFile and formatting use the bundle and session.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.codec.XMLTextCodec;
import com.ibm.qmf.util.struct.ExtendedString;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class QMFFormColumnFileBinaryHolder
   extends QMFFormColumnLOBBinaryHolder {
   /**
    * Subtype constants passed to the constructor; they choose the read call in readData, the cast
    * in createFile and the code returned by getType.
    */
   public static final int TYPE_BYTE_ARRAY = 0;
   public static final int TYPE_BLOB = 1;
   public static final int TYPE_CLOB = 2;

   private int m_iInternalType;
   /**
    * Starts as an empty unit, so isNull and setNull work before any data is read.
    */
   private QMFReportFileManagerUnitBase m_unit = new QMFReportFileManagerUnitBase(true);

   protected QMFFormColumnFileBinaryHolder(NLSLocalizatorContainer lc, int iSubType) {
      super(lc);

      m_iInternalType = iSubType;
   }
   /* ****************************************************************
       create, read, write
    ****************************************************************/

   public boolean isNull() {
      return m_unit.isNull();
   }

   public void setNull() {
      // The old unit is unregistered before it is replaced with a fresh empty unit, so this holder
      // stops counting as a user of the shared unit.
      m_unit.unregisterConsumer();
      m_unit = new QMFReportFileManagerUnitBase(true);
   }

   public void readData(QMFFormDataInput input) throws QMFException, PartialReportGeneratedNotification {

      // Drops the registration on the previous unit before the read replaces it; the new unit is
      // registered straight after the switch.
      if (m_unit != null)
         m_unit.unregisterConsumer();
      switch (m_iInternalType) {
         case QMFFormColumnFileBinaryHolder.TYPE_BYTE_ARRAY :
            m_unit = input.readBinaryData();
            break;
         case QMFFormColumnFileBinaryHolder.TYPE_BLOB :
            m_unit = input.readBLOBData();
            break;
         case QMFFormColumnFileBinaryHolder.TYPE_CLOB :
            m_unit = input.readCLOBData();
            break;
      }
      m_unit.registerConsumer();
       
      // the data read is written out to a file immediately
      try {
          // Writes to sheet 0, column 0, using the extension from the query extension provider; an
          // IOException is turned into QMFException(17).
          this.createFile(0,0,this.m_eProvider.getExtension());
      } catch (IOException e) {
          throw new QMFException(17);         
      }      
           
   }

   public void writeData(QMFFormDataOutput output) throws QMFException {
      output.writeBinaryData(m_unit);
   }

   public int getType() {
      // Maps the three subtypes to their column type codes; any other subtype value throws
      // IllegalStateException.
      switch (m_iInternalType) {
         case QMFFormColumnFileBinaryHolder.TYPE_BYTE_ARRAY :
            return 8;
         case QMFFormColumnFileBinaryHolder.TYPE_BLOB :
            return 9;
         case QMFFormColumnFileBinaryHolder.TYPE_CLOB :
            return 11;
      }
      throw new IllegalStateException();
   }
   /* ****************************************************************
       all other
    ****************************************************************/

   private final void checkType(QMFFormColumnDataHolder src)
      throws IllegalArgumentException {
      if (!(src instanceof QMFFormColumnFileBinaryHolder)) {
         throwIncopatibleTypes();
      }
   }

      Object getDataForFormat() {
      // Each call registers one more consumer on the unit before returning the bundle's text for
      // the file; with no unit or no file it returns null.
      if ((m_unit != null) && (m_unit.getFile() != null)) {
            m_unit.registerConsumer();
         return m_outputBundle.getLOBFileText(m_unit.getFile());
      } else {
         return null;
      }
      }

   private static boolean isImageFile(File f) {
      // The match ignores case, so "photo.jpg" and "PHOTO.JPEG" both count as images; other
      // extensions such as PNG do not.
      String name = f.getName().toUpperCase();
      return name.endsWith(".JPG")
         || name.endsWith(".GIF")
         || name.endsWith(".JPEG");
   }

   private ExtendedString getExtDescription(File f, int nPos) {
      
      // The image form is used only when the report is an HTML table, drawing LOB images is
      // enabled and the file name has an image extension; otherwise the file text is shown as link
      // text.
      boolean useImage = getOptions().isHtmlTableReport() &&
                      getOptions().isDrawLobImagesInHtmlTable() &&
                      isImageFile(f);
      
      String relUrl = m_outputBundle.getRelativeURL(f);
      String contents = XMLTextCodec.encode(m_outputBundle.getLOBFileText(f));
      
      String sUrl = "<A HREF=\"" +
             relUrl+ 
             "\">";
      
      ExtendedString desc;
      int nEnd;
      
      // For an image a one-character placeholder carries the markup, so nEnd is 1 and the tags
      // attach at index 0. For text such as "a.txt", nEnd is 5, and the closing tag goes after
      // index 4.
      if ( useImage ) { 
         desc= new ExtendedString(" ");
         nEnd = 1;
      } else
      {
         desc = new ExtendedString(contents);
         nEnd = contents.length();
      }
      
       // The anchor opens before the first character, and the matching close, with the IMG tag
       // when used, is added after the last one, so the whole cell is a link.
       desc.addBeforeString(sUrl, 0);
       
      if ( useImage ) {         
         desc.addAfterString(
            "<IMG ALT=\""+
            contents+
               "\" SRC=\""+
            relUrl+
            "\">"+
            "</A>", 
            nEnd-1);
      } else         
         desc.addAfterString("</A>", nEnd-1);
         
      return desc;
   }

  public boolean useImage( ) {
  // Uses the same three conditions as getExtDescription, but first returns false when there is no
  // unit or no file yet.
  if ((m_unit == null) || (m_unit.getFile() == null)) {
      return false;
   }
   
   return getOptions().isHtmlTableReport() && 
                   getOptions().isDrawLobImagesInHtmlTable() && 
                                   isImageFile(m_unit.getFile());
  }
  
  public String getFileURL( ) {
  if ((m_unit == null) || (m_unit.getFile() == null)) {
      return null;
   }
   
   return m_outputBundle.getRelativeURL(m_unit.getFile());
}
  
  public String getFileDescription( ) {
  if ((m_unit == null) || (m_unit.getFile() == null)) {
      return null;
   }
   
   return m_outputBundle.getLOBFileText(m_unit.getFile());
}
  
   public ExtendedString[] exFormat(GridEditCode gec) {

       // A null unit or a unit with no file yet shows the grid's display-nulls text instead of a
       // link.
       if (m_unit == null || m_unit.getFile() == null) {
         return new ExtendedString[] { 
            new ExtendedString(gec.getDisplayNulls() ) 
            };
      };

      // Registers this holder on the unit again each time it is formatted, as getDataForFormat
      // does.
      m_unit.registerConsumer();
      
      return new ExtendedString[] { getExtDescription(m_unit.getFile(),
                    gec.onGetWidth()) };
      
   }

   public void copyFrom(QMFFormColumnDataHolder source) {
      checkType(source);
      setIsValid(source.getIsValid());

      copyMetaDataFrom(source);

      m_unit.unregisterConsumer();      
      
      QMFReportFileManagerUnitBase on_unit =
         ((QMFFormColumnFileBinaryHolder) source).m_unit;

      m_unit = on_unit;
      // Takes over the source's bundle, subtype, extension provider, localizer and session too, so
      // later createFile and formatting calls act as the source would.
      m_outputBundle =
         ((QMFFormColumnFileBinaryHolder) source).m_outputBundle;
     m_iInternalType =
         ((QMFFormColumnFileBinaryHolder) source).m_iInternalType;
      m_eProvider =
         ((QMFFormColumnFileBinaryHolder) source).m_eProvider;
         
      m_lc = ((QMFFormColumnFileBinaryHolder) source).m_lc;      
      m_session = ((QMFFormColumnFileBinaryHolder) source).m_session;
      
      m_unit.registerConsumer();      
   }

   public boolean equals(Object other) {
      if (other == null)
         return false;
      if (!(other instanceof QMFFormColumnBinaryHolder))
         return false;

      QMFFormColumnFileBinaryHolder on_other = (QMFFormColumnFileBinaryHolder) other;

      // Two null holders are equal; otherwise only units of type 2 are compared, by file. Units of
      // type 1, the in-memory state, are never equal, even to themselves.
      if (isNull())
         return on_other.isNull();
      switch (m_unit.getType()) {
         case 1 :
            return false;

         case 2 :
            return (on_other.m_unit.getType()
               == 2)
               && (m_unit.getFile().equals(on_other.m_unit.getFile()));
         default :
            return false;
      }
   }

   public int hashCode() {
      if (m_unit == null || m_unit.isNull())
         return 0;

      // Matches equals: type 2 hashes by file, and type 1 throws IllegalStateException instead of
      // giving a hash.
      switch (m_unit.getType()) {
         case 1 :
            throw new IllegalStateException();

         case 2 :
            return m_unit.getFile().hashCode();
         default :
            return 0;
      }

   }

   public boolean less(QMFFormColumnDataHolder other)
      throws IllegalArgumentException {
      checkType(other);

      // After the type check every pair compares as not less, so sorting on this column leaves the
      // order unchanged.
      return false;
   }

   // Writes in-memory LOB data to a file of the output bundle and switches the unit to that file.
   public void createFile(int nSheetIdx,
                                   int nColIdx,
                                   String sDefaultExtension ) throws IOException, QMFException {
    File file;                                   
    OutputStream os;
    BufferedWriter w;
   
    String sEncoding; 
      
      // Only units of type 1 that are not null are written; a unit that already has a file is left
      // alone, so repeated calls do not write the data again.
      switch (m_iInternalType) {
         case QMFFormColumnFileBinaryHolder.TYPE_BYTE_ARRAY:

            QMFReportFileManagerBinaryUnit on_binaryUnit = (QMFReportFileManagerBinaryUnit)m_unit;
            if ( (on_binaryUnit.getType() == 1) && !(m_unit.isNull()))
            {          
              file = m_outputBundle.getLOBFile(nSheetIdx, nColIdx, sDefaultExtension);         
                
              // Byte-array data is written in one call; after the file is set on the unit, the
              // in-memory bytes are cleared.
              os = new BufferedOutputStream(m_outputBundle.createFileOutputStream(file));            
              os.write(on_binaryUnit.getBytes());
              os.close();
              
              m_unit.setFile(file, m_outputBundle);
              
              on_binaryUnit.clearBytes();
            }
            break;
         case QMFFormColumnFileBinaryHolder.TYPE_BLOB:
            
            QMFReportFileManagerBLOBUnit on_blobUnit = (QMFReportFileManagerBLOBUnit)m_unit;            
            if ( (on_blobUnit.getType() == 1) && !(m_unit.isNull()))
            {
              file = m_outputBundle.getLOBFile(nSheetIdx, nColIdx, sDefaultExtension);                          
                
              os = new BufferedOutputStream(m_outputBundle.createFileOutputStream(file));
              try {
                  // The BLOB is streamed into the file; a database I/O error becomes
                  // QMFFormException(59), and the in-memory BLOB is cleared once the unit points
                  // to the file.
                  FileUtils.copy(on_blobUnit.getBlob().getBinaryStream(),os,true);
               } catch (QMFDbioException e) {
                  throw new QMFFormException(59, e);
                }              
              m_unit.setFile(file, m_outputBundle);
              
              on_blobUnit.clearBlob();
            } 
            break;
         case QMFFormColumnFileBinaryHolder.TYPE_CLOB:
            
            // CLOB text is written with the session's output file encoding, so the session must be
            // set before this call.
            sEncoding = getSession().getOutputEncodingForFile().getName();
            
            QMFReportFileManagerCLOBUnit on_clobUnit = (QMFReportFileManagerCLOBUnit)m_unit;
            if ( (on_clobUnit.getType() == 1) && !(m_unit.isNull()))
            {          
              file = m_outputBundle.getLOBFile(nSheetIdx, nColIdx, sDefaultExtension);                                          

              w = new BufferedWriter(m_outputBundle.createFileWriter(file,sEncoding));
              
              try {
                  // Copies the CLOB reader into the writer with the same error wrapping as the
                  // BLOB case, then clears the in-memory CLOB.
                  FileUtils.copy(on_clobUnit.getClob().getReader(),w,true);
               } catch (QMFDbioException e) {
                  throw new QMFFormException(59, e);
                }              

              m_unit.setFile(file, m_outputBundle);
              
              on_clobUnit.clearClob();
            }
            
            break;
          default:            
      }       
   }
   
   public void doFirst(QMFFormColumnDataHolder other)
      throws IllegalArgumentException {
      super.doFirst(other);
   }

   public void doLast(QMFFormColumnDataHolder other)
      throws IllegalArgumentException {
      super.doLast(other);
   }

   void destroyStructures() {
      // Drops this holder's registration before asking the unit to delete its file when no longer
      // needed.
      m_unit.unregisterConsumer();
      m_unit.deleteFileIfNotNeeded();
   }

   int getEstimatedWidth() {
      // The estimate is the bundle's maximum length for LOB file text, not the size of any actual
      // file.
      return m_outputBundle.getLOBFileTextMaxLength();
   }

   public String getStringValue() {
      // Non-null values are shown as the file's URL relative to the output bundle.
      return isNull() ? null : m_outputBundle.getRelativeURL(m_unit.getFile());
   }   
}
