/*
 * Registers files to be imported: either an existing file named by the caller, or a temporary file
 * that the bundle fills with given bytes. Both paths tag the entry as FILETYPE_IMPORTED_FILE and
 * hand the file and its descriptor to registerFile. A request handler is kept for callers; it is a
 * DefaultFileRequestHandler until replaced.
 */
package com.ibm.qmf.qmflib.filemanagement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImportFilesBundle extends FilesBundle {
    protected ImportFileRequestHandler m_reqHandler= null;
    
    ImportFilesBundle(FileManager fileManager, String strName) 
        throws IOException
    {
        super(fileManager, strName);
        setImportFileRequestHandler(
            new DefaultFileRequestHandler());
    }
    
    public void setImportFileRequestHandler(
        ImportFileRequestHandler handler)
    {
        m_reqHandler= handler;
    }
    
    public void close() {}
    
    /**
     * Calls close on finalization, so a subclass that overrides close releases its resources even
     * if it was never closed explicitly. super.finalize still runs when close throws.
     */
    protected void finalize() throws Throwable
    {
        try
        {
            close();
        }
        finally
        {
            super.finalize();
        }
    }
    
    /**
     * Register native file for import operation.
     */
    public final void addFile(String strNativeFileName, File file,
        boolean bModifyExtension) throws IOException
    {
        FileDescriptor fd= new FileDescriptor(
            FileDescriptor.FILETYPE_IMPORTED_FILE);
        fd.setNativeFileName(strNativeFileName);
        fd.setFileName(file.getName());
        super.registerFile(
            file, fd);
    }

    /**
     * Save bytes to file and register temporary file for import operation.
     */
    public File addFile(String strFileName, byte[] bytes, String strEncoding) 
        throws IOException
    {
        FileDescriptor fd= new FileDescriptor(
            FileDescriptor.FILETYPE_IMPORTED_FILE);
        fd.setNativeFileName(strFileName);
        fd.setFileName(strFileName);
        if( strEncoding != null && strEncoding.length() > 0 )
        	fd.setEncodingName(strEncoding);
        // The temporary file is registered before the bytes are written, so it belongs to the
        // bundle even if the write then fails.
        File file= getFileManager().getTemporaryFile(this);
        super.registerFile(file, fd);
        
        FileOutputStream out= null;
        // Set only after a complete write. On success, an exception from close propagates. After a
        // failed write, close errors are swallowed so that the write exception is the one thrown.
        boolean bAllOK= false;
        try
        {
            out= new FileOutputStream(
                file);
            out.write(bytes);
            bAllOK= true;
        }
        finally
        {
            if( out != null )
                if( bAllOK )
                    out.close();
                else
                    try {out.close();} catch( Exception e ) {}
        }        
        
        return file;
    }
}
