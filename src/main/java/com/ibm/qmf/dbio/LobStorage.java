/*
 * Caches the LOB column values of a result in temporary files and serves their content to readers.
 * A locator is created per row and column, either around a JDBC Blob or Clob whose data is copied
 * on first use or by fetchAll, or from a stream or reader that is copied at once. saveBlob and
 * saveClob write the file and store its index in the locator, and once no registered locator is
 * uncached they notify the listeners. Clients call attach to get a Handle and pass it to detach;
 * when the last handle goes, every temporary file is handed to DelayedFileCleaner.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.util.DelayedFileCleaner;
import com.ibm.qmf.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public class LobStorage {
    /**
     * Number of handles currently attached. detach lowers it only for a handle still in
     * m_hsHandles, so detaching the same handle twice counts once.
     */
    private int m_iRefCounter = 0;
    
    /**
     * Holds every registered locator at the index that registerLocator stored in it;
     * getLobLocatorById and the fetch loops rely on that position.
     */
    private Vector m_vLocators = new Vector();
    private int m_iBufferLength = 10000;
    private DBIOFileManager m_fm = null;
    /**
     * A locator's lob file index points into this vector. Files are only ever appended, so an
     * index stays valid once it is stored.
     */
    private Vector m_vFiles = new Vector(); // vector of temporary files to contain lobs' data
    private HashSet m_hsHandles = new HashSet();
    /**
     * Listeners are kept in a set, so a listener attached through two handles is stored once, and
     * detaching either handle removes it.
     */
    private HashSet m_hsListeners = new HashSet();
    /**
     * Counts locators that were created but not yet written to a file or detached. It rises on
     * creation and falls after a successful save, a failed stream save or detachUnfetchedLob.
     */
    private int m_iUncachedLobsNumber;
    
//---------------------------------------------------------------------
//  Handle class
//---------------------------------------------------------------------

    public static class Handle {
        /**
         * Token returned by attach. Its constructor is private, so only LobStorage creates
         * handles, and detach reads back the listener the handle was attached with.
         */
        private LobStorageEventsListener m_listener = null;
        
        private Handle(LobStorageEventsListener listener){
            m_listener = listener;
        }
        
        private LobStorageEventsListener getListener(){
            return m_listener;
        }
    }
    
    public LobStorage(DBIOFileManager fileManager){
        m_fm = fileManager;
        m_iUncachedLobsNumber = 0;
    }
    
    /**
     * Registers a new handle and its optional listener and raises the reference count; pass the
     * handle back to detach to release it.
     */
    public synchronized Handle attach(LobStorageEventsListener listener){
        Handle handle = new Handle(listener);
        
        m_hsHandles.add(handle);
        
        if (listener != null){
            m_hsListeners.add(listener);
        }
        
        m_iRefCounter++;
        
        return handle;
    }
    
    /**
     * Releases a handle. A null or already released handle changes nothing but still runs the
     * cleanup check, which hands every temporary file to DelayedFileCleaner once no handle
     * remains.
     */
    public synchronized void detach(Handle handle){
        if (null != handle){
            if (m_hsHandles.remove(handle)){
                m_iRefCounter--;
            }
            
            LobStorageEventsListener listener = handle.getListener();
            
            if (listener != null){
                m_hsListeners.remove(listener);
            }
        }
        
        if (m_iRefCounter == 0){
            int iFilesNumber = m_vFiles.size();
            for (int i = 0; i < iFilesNumber; i++){
                File file = (File)m_vFiles.elementAt(i);
                DelayedFileCleaner.delete(file);
            }
        }
    }
    
    public int getLobsCount(){
        return m_iRefCounter;
    }
    
    /**
     * Wraps a database Blob in a registered, uncached locator, and a null blob yields null with
     * nothing registered. The data is copied to a file later, on first stream access or in
     * fetchAll.
     */
    public BlobLocator createBlobLocator(int iRowId, int iColId, Blob blob){
        BlobLocator locator = null;

        if (blob != null){
            locator = new BlobLocator(iRowId, iColId, blob, this);
            registerLocator(locator);
            incrementUncachedCounter();
        }

        return locator;
    }
    
    public ClobLocator createClobLocator(int iRowId, int iColId, Clob clob){
        ClobLocator locator = null;
        
        if (clob != null){
            locator = new ClobLocator(iRowId, iColId, clob, this);
            registerLocator(locator);
            incrementUncachedCounter();
        }
        
        return locator;
    }
    
    /**
     * Builds a locator with no database Blob and copies the stream into a temporary file at once.
     * The locator is registered only if the copy succeeds; on failure the counter raised here is
     * lowered again and the exception reaches the caller.
     */
    public BlobLocator createBlobLocator(int iRowId, int iColId, 
                                         InputStream stream) throws QMFDbioException{
        BlobLocator locator = null;
        
        if (stream != null){
            boolean bIsSuccessful = false;
            
            locator = new BlobLocator(iRowId, iColId, null, this);
            incrementUncachedCounter();
            
            try{
                // saveBlob runs before registerLocator, so its isAllFetched check sees only the
                // locators registered earlier.
                saveBlob(locator, stream);
                registerLocator(locator);
                bIsSuccessful = true;
            }
            finally{
                if (!bIsSuccessful){
                    decrementUncachedCounter();
                }
            }
        }
        
        return locator;
    }
    
    /**
     * Works like the stream variant, but stores the reader's characters in a file encoded with
     * CLOB_FILE_ENCODING.
     */
    public ClobLocator createClobLocator(int iRowId, int iColId, 
                                         Reader reader) throws QMFDbioException{
        ClobLocator locator = null;

        if (reader != null){
            boolean bIsSuccessful = false;
            
            locator = new ClobLocator(iRowId, iColId, null, this);
            incrementUncachedCounter();
            
            try{
                saveClob(locator, reader);
                registerLocator(locator);
                bIsSuccessful = true;
            }
            finally{
                if (!bIsSuccessful){
                    decrementUncachedCounter();
                }
            }
        }

        return locator;
    }
    
    private synchronized void incrementUncachedCounter(){
        m_iUncachedLobsNumber++;
    }
    
    private synchronized void decrementUncachedCounter(){
        m_iUncachedLobsNumber--;
    }
    
    /**
     * Uses the vector size before the add as the locator's index, so the third locator registered
     * gets 2.
     */
    private void registerLocator(LobLocator locator){
        int iIdx = m_vLocators.size();
        locator.setThisLobIdx(iIdx);
        m_vLocators.add(locator);
    }

    /**
     * Copies a LOB stream into a new temporary file unless the locator reports itself cached. Both
     * streams are closed on every path. On an IOException the locator's content retrieval is
     * disabled and no file is recorded. On success the file is recorded, the uncached count falls,
     * and listeners are notified if nothing is left uncached.
     */
    void saveBlob(BlobLocator locator, InputStream stream) throws QMFDbioException{
        if (locator.isCached()){
            return;
        }
        
        InputStream is = stream;
        BufferedOutputStream fos = null;
        File file = null;
        {
            long lLen = - 1;
            
            try{
                file = m_fm.getTemporaryFile();
                
                fos = new BufferedOutputStream(new FileOutputStream(file));
                
                lLen = FileUtils.copy(is, fos, false);
                
                fos.flush();
                
                // The length is the byte count that FileUtils.copy returns.
                locator.setLength(lLen);
            }
            catch(IOException ioex){
                locator.disableContentRetrieval();
                throw new QMFDbioException(QMFDbioException.fileIOError, ioex);
            }
            finally{
                FileUtils.closeStreamNoEx(is);
                FileUtils.closeStreamNoEx(fos);
            }
        }
        
        // The file is recorded only after a complete copy, which makes size() - 1 the new file's
        // index.
        m_vFiles.add(file);
        locator.setLobFileIdx(m_vFiles.size() - 1);
        
        decrementUncachedCounter();

        if (isAllFetched()){
            notifyListeners();
        }
    }

    /**
     * This is Java's UTF-16 big-endian charset without a byte-order mark. Each char takes two
     * bytes, so a 5-char CLOB writes a 10-byte file, and every reader must open the file with the
     * same name.
     */
    private static final String CLOB_FILE_ENCODING = "UnicodeBigUnmarked";
    
    void saveClob(ClobLocator locator, Reader reader) throws QMFDbioException{
        if (locator.isCached()){
            return;
        }
        
        Reader rd = reader;
        BufferedOutputStream fos = null;
        Writer writer = null;
        File file = null;
        {
            long lLen = - 1;
            
            try{
                file = m_fm.getTemporaryFile();
                    
                fos = new BufferedOutputStream(new FileOutputStream(file));
                writer = new OutputStreamWriter(fos, CLOB_FILE_ENCODING);
                
                lLen = FileUtils.copy(rd, writer, false);
                
                writer.flush();
                
                locator.setLength(lLen);
            }
            catch(IOException ioex){
                locator.disableContentRetrieval();
                throw new QMFDbioException(QMFDbioException.fileIOError, ioex);
            }
            finally{
                // Closing the writer also closes fos beneath it. fos is closed on its own only
                // when creating the writer failed.
                if (null != writer){
                    FileUtils.closeWriterNoEx(writer);
                }
                else{
                    FileUtils.closeStreamNoEx(fos);
                }
                
                FileUtils.closeReaderNoEx(rd);
            }
        }
        
        m_vFiles.add(file);
        locator.setLobFileIdx(m_vFiles.size() - 1);
        
        decrementUncachedCounter();

        if (isAllFetched()){
            notifyListeners();
        }
    }

    /**
     * For an uncached locator, disables content retrieval and removes it from the uncached count;
     * a cached locator keeps its file.
     */
    private void detachUnfetchedLob(LobLocator locator){
        if (!locator.isCached()){
            locator.disableContentRetrieval();
            decrementUncachedCounter();
        }
    }
    
    /**
     * Calls onAllLobsFetched on each listener. An exception from one listener stops the loop and
     * reaches the caller, so the remaining listeners are not called.
     */
    private void notifyListeners() throws QMFDbioException{
        for (Iterator iterator = m_hsListeners.iterator(); iterator.hasNext();){
            Object obj = iterator.next();
            if ( obj instanceof LobStorageEventsListener ){
                ((LobStorageEventsListener)obj).onAllLobsFetched();
            }
        }
    }
    
    /**
     * Returns the temporary file at a lob file index stored by saveBlob or saveClob; an unknown
     * index throws ArrayIndexOutOfBoundsException.
     */
    public File getFileDataById(int iFileId){
        return (File)m_vFiles.elementAt(iFileId);
    }
    
    /**
     * Returns a new reader over the cached file, first copying the database Clob to a file if the
     * locator is not cached yet. The caller owns the reader and must close it. A locator without
     * content fails with the closed error.
     */
    public Reader getClobReader(ClobLocator locator) throws QMFDbioException{
        Reader result = null;
        
        if (!locator.hasContent()){
            throw new QMFDbioException(QMFDbioException.closed);
        }
        
        if (!locator.isCached()){
            Reader readerInitial = null;
            
            try{
                readerInitial = locator.getDBClob().getCharacterStream();
            }
            catch(SQLException se){
                throw new QMFDbioException(QMFDbioException.databaseOperationError, se);
            }

            saveClob(locator, readerInitial);
        }
        
        InputStreamReader reader = null;
        File file = (File)m_vFiles.elementAt(locator.getLobFileIdx());
        
            try{
                reader = new InputStreamReader(new BufferedInputStream(new FileInputStream(file)), CLOB_FILE_ENCODING);
            }
            catch(UnsupportedEncodingException e){
                // the encoding is always supported
            }
            catch(FileNotFoundException ex){
                throw new QMFDbioException(QMFDbioException.fileIOError, ex);
            }
        
        result = reader;
            
        return result;
    }
    
    /**
     * Binary counterpart of getClobReader: it caches the Blob on first use, then returns a new
     * buffered stream over its file, which the caller must close.
     */
    public BufferedInputStream getBlobInputStream(BlobLocator locator) throws QMFDbioException{
        BufferedInputStream result = null;
        
        if (!locator.hasContent()){
            throw new QMFDbioException(QMFDbioException.closed);
        }
        
        if (!locator.isCached()){
            InputStream is = null;
            
            try{
                is = locator.getDBBlob().getBinaryStream();
            }
            catch(SQLException se){
                throw new QMFDbioException(QMFDbioException.databaseOperationError, se);
            }
                
            saveBlob(locator, is);
        }
        
        BufferedInputStream bis = null;
        File file = (File)m_vFiles.elementAt(locator.getLobFileIdx());
        
        try{
            bis = new BufferedInputStream(new FileInputStream(file));
        }
        catch(FileNotFoundException ex){
            throw new QMFDbioException(QMFDbioException.fileIOError, ex);
        }
        
        result = bis;
        
        return result;
    }
    
    /**
     * The id is the index that registerLocator assigned.
     */
    public LobLocator getLobLocatorById(int iLobId){
        return (LobLocator)m_vLocators.elementAt(iLobId);
    }
    
    /**
     * Disables content retrieval for every locator not yet cached, then notifies the listeners
     * whether or not any locator was uncached.
     */
    public void detachUnfetched() throws QMFDbioException{
        Iterator iter = null;
        LobLocator locator = null;
        
        for (iter = m_vLocators.iterator(); iter.hasNext();){
            Object obj = iter.next();
            
            if (obj != null){
                locator = (LobLocator)obj;
                
                if (!locator.isCached()){
                    detachUnfetchedLob(locator);
                }
            }
        }
        
        notifyListeners();
    }

    /**
     * Caches every uncached locator in registration order. A database error is wrapped as
     * databaseOperationError. Any failure stops the loop and leaves the later locators uncached.
     */
    public void fetchAll() throws QMFDbioException{
        int iSize = m_vLocators.size();
        LobLocator locator = null;
        BlobLocator blLocator = null;
        ClobLocator clLocator = null;
        int i = -1;
        
        try{
            for (i = 0; i < iSize; i++){
                locator = (LobLocator)m_vLocators.elementAt(i);
                
                if (locator != null){
                    if (!locator.isCached()){
                        if (locator instanceof BlobLocator){
                            blLocator = (BlobLocator)locator;
                            saveBlob(blLocator, blLocator.getDBBlob().getBinaryStream());
                        }
                        else if (locator instanceof ClobLocator){
                            clLocator = (ClobLocator)locator;
                            
                            saveClob(clLocator, clLocator.getDBClob().getCharacterStream());
                        }
                    }
                }
            }
        }
        catch(SQLException se){
            throw new QMFDbioException(QMFDbioException.databaseOperationError, se);
        }
    }

    /**
     * True when no registered locator is uncached, including when none is registered. The loop
     * stops at the first uncached one.
     */
    public boolean isAllFetched(){
        boolean bResult = true;
        
        int iSize = m_vLocators.size();
        
        LobLocator locator = null;
        int i = -1;
        
        for (i = 0; i < iSize; i++){
            locator = (LobLocator)m_vLocators.elementAt(i);
            
            if (locator != null){
                if (!locator.isCached()){
                    bResult = false;
                    break;
                }
            }
        }
        
        return bResult;
    }
    
    /**
     * Returns up to iLen characters starting at the 1-based position lPos. An uncached CLOB is
     * queried through the database Clob and is not copied to a file; a cached one is read from its
     * file.
     */
    public String getSubString(ClobLocator locator, long lPos, int iLen) throws QMFDbioException{
        if (!locator.hasContent()){
            throw new QMFDbioException(QMFDbioException.closed);
        }
        
        if (!locator.isCached()){
            try{
                return locator.getDBClob().getSubString(lPos, iLen);
            }
            catch(SQLException se){
                throw new QMFDbioException(QMFDbioException.databaseOperationError, se);
            }
        }
        
        File file = (File)m_vFiles.elementAt(locator.getLobFileIdx());
        Reader reader = null;
        
        try{
            reader = new InputStreamReader(new BufferedInputStream(new FileInputStream(file)), CLOB_FILE_ENCODING);
        }
        catch(UnsupportedEncodingException e){
            throw new QMFDbioException(QMFDbioException.unsupportedEncoding, e);
        }
        catch(FileNotFoundException ex){
            throw new QMFDbioException(QMFDbioException.fileIOError, ex);
        }
        
        try{
            // Positions are 1-based as in JDBC, so lPos = 1 skips nothing. For a file holding
            // "Hello world", lPos = 7 and iLen = 5 skip 6 chars and yield "world".
            reader.skip(lPos - 1);
            
            char[] chars = new char[iLen];
            
            // A single read may return fewer than iLen chars. Only those chars are used, and at
            // end of file the result is an empty string.
            int iActual = reader.read(chars);
            
            if (iActual == -1){
                return "";
            }
            
            return new String(chars, 0, iActual);
        }
        catch(IOException ex){
            throw new QMFDbioException(QMFDbioException.fileIOError, ex);
        }
        finally{
            try{
                reader.close();
            }
            catch(IOException _ignore){
            }
        }
    }

    /**
     * Byte counterpart of getSubString, using the same 1-based lPos. An uncached BLOB is read
     * through the database Blob without being cached.
     */
    public byte[] getBytes(BlobLocator locator, long lPos, int iLen) throws QMFDbioException{
        if (!locator.hasContent()){
            throw new QMFDbioException(QMFDbioException.closed);
        }
        
        if (!locator.isCached()){
            try{
                return locator.getDBBlob().getBytes(lPos, iLen);
            }
            catch(SQLException se){
                throw new QMFDbioException(QMFDbioException.databaseOperationError, se);
            }
        }
        
        File file = (File)m_vFiles.elementAt(locator.getLobFileIdx());
        BufferedInputStream stream = null;
        
        try{
            stream = new BufferedInputStream(new FileInputStream(file));
        }
        catch(FileNotFoundException ex){
            throw new QMFDbioException(QMFDbioException.fileIOError, ex);
        }
        
        try{
            stream.skip(lPos - 1);
            
            byte[] abResult = new byte[iLen];
            
            int iActual = stream.read(abResult);
            
            if (iActual == -1){
                return new byte[0];
            }
            
            // Short reads are trimmed: with a 5-byte file, lPos = 3 and iLen = 4 skip 2 bytes and
            // read 3, so a 3-byte copy is returned.
            if (iActual == iLen){
                return abResult;
            }
            
            byte[] abCorrected = new byte[iActual];
            
            System.arraycopy(abResult, 0, abCorrected, 0, iActual);
            
            return abCorrected;
        }
        catch(IOException ex){
            throw new QMFDbioException(QMFDbioException.fileIOError, ex);
        }
        finally{
            try{
                stream.close();
            }
            catch(IOException _ignore){}
        }
    }
}
