package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.util.DelayedFileCleaner;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 *  Collection of files created in the bundle home directory by the file manager.
 *Keeps a descriptor for every registered file, the bundle attributes and the
 *primary file, and gives access to the files through streams, readers, writers
 *and URLs.
 */
public class FilesBundle implements FilesBundleAttributes
{
    /**
     * Registry of the files of one bundle: m_vFiles keeps their order and m_hsFileDescriptors maps
     * each File to its descriptor. Most accessors reject files without a descriptor.
     */
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
        "5625-DB2\n" + //$NON-NLS-1$
        "5724-E86\n" + //$NON-NLS-1$
        "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
        "(c) Copyright Example Partner 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    /**
     * Object which manages outer world requests concerned with files resources container
     */
    private FileManager            m_fileManager = null;

    private String m_strBundleHome = null;
    private File m_fBundleHomeDir;

    /**
     * Descriptor of the bundle. Some title.
     */
    private   String      m_strTitle = ""; //$NON-NLS-1$

/**
 * Every file in this table has correspondent FileDescriptor which is accesible from hashtable
 * m_hsFileDescriptors by key file's instance
 */
    private Vector     m_vFiles = new Vector();
    private Hashtable m_hsFileDescriptors = new Hashtable();
    private File           m_filePrimaryFile = null;

    /**
     *  Foreground color used for HTML index.
     */
    protected  String m_strIndexForegroundColor;
    /**
    *  Backround color used for HTML index.
     */
    protected  String m_strIndexBackgroundColor;

    /**
     * Whether getURL returns URLs relative to the bundle home
     */
    private boolean m_bUseRelativeURLs = true;

    /**
     * Attributes holder
     */
    private FBAttributesHolder m_attrHolder = new FBAttributesHolder();

    private static final String FILE_MUST_BE_IN_BUNDLE_MSG =
    "Cannot perform operation on file not registered in this bundle.";

/**
 * Constructor
 */
    public  FilesBundle(FileManager fileManager, String strBundleHome) throws IOException
    {
        super();

        m_fileManager = fileManager;

        if (strBundleHome == null)
        {
            strBundleHome = ""; //$NON-NLS-1$
        }
        m_strBundleHome = strBundleHome;
        // Guarantees a trailing separator so file names can be appended directly; a null home
        // becomes just the separator.
        if (!m_strBundleHome.endsWith(File.separator))
        {
            m_strBundleHome = m_strBundleHome + File.separator;
        }

        // The file manager creates the directory, so the home path must be set before this call.
        m_fBundleHomeDir = m_fileManager.createBundleHome(this);

        // setup the rest of data fields
        setIndexForegroundColor(m_fileManager.getIndexForegroundColor());
        setIndexBackgroundColor(m_fileManager.getIndexBackgroundColor());
    }

/**
 * Copy constructor
 */
    public  FilesBundle(FilesBundle copy) throws IOException
    {
        // Shares the manager and the home directory but starts with no files, attributes or
        // primary file; the colors come from the manager, not from the copy.
        super();

        m_fileManager = copy.getFileManager();
        m_strBundleHome = copy.getBundleHome();
        m_fBundleHomeDir = copy.getBundleHomeDir();

        // setup the rest of data fields
        setIndexForegroundColor(m_fileManager.getIndexForegroundColor());
        setIndexBackgroundColor(m_fileManager.getIndexBackgroundColor());
    }


/**
 *  Sets value of the attribute
 */
    public void setAttribute(String name, Object value)
    {
        m_attrHolder.put(name, value);
    }

/**
 *  Returns value of the attribute
 */
    public Object getAttribute(String name)
    {
        return m_attrHolder.get(name);
    }


/**
 *  Returns primary file name
 */
    public String getPrimaryFileNameAttribute()
    {
        return (String)getAttribute(ATTR_PRIMARY_FILE_NAME);
    }

/**
 *  Sets primary file name
 */
    public void setPrimaryFileNameAttribute(String strFileName)
    {
        setAttribute(ATTR_PRIMARY_FILE_NAME, strFileName);
    }

/**
 *  Returns Overwrite file name flag
 */
    public boolean getOverwrteExisting()
    {
        // A missing attribute counts as overwrite allowed.
        Boolean boolObject = (Boolean)getAttribute(ATTR_OVERWRITE_EXISTING);
        if (boolObject == null) return true;
        return boolObject.booleanValue();
    }

/**
 *  Sets Overwrite file name flag
 */
    public void setOverwrteExisting(boolean overwrite)
    {
        setAttribute(ATTR_OVERWRITE_EXISTING, new Boolean(overwrite) );
    }

/**
 * Collects all the attributes from Descriptor
 */
    public void addAttributes(FBAttributesHolder desc)
    {
       copyAttributes(desc);
    }

/**
 * Returns bundle home path
 */
    public String getBundleHome()
    {
        return m_strBundleHome;
    }

/**
 * Returns bundle home directory
 */
    public File getBundleHomeDir()
    {
        return m_fBundleHomeDir;
    }

/**
 * Returns bundle's descriptor (title)
 */
    public String getTitle()
    {
        return m_strTitle;
    }

/**
 * Sets bundle's descriptor (title)
 */
    public void setTitle(String strTitle)
    {
        m_strTitle = strTitle;
    }

/**
 * Returns type of bundle.
 */
    public int getType()
    {
        return FileManager.BUNDLE_UNKNOWN;
    }


   /**
    *  Creates binary type file and returns File for it
    */
    public File getTemporaryBinaryFile() throws IOException
    {
        // The temporary file gets a descriptor but is not added to m_vFiles, so cleanContent does
        // not delete it and getFiles does not list it, while containsFile reports it.
        File tmpFile = m_fileManager.getTemporaryFile(this);
        FileDescriptor fd = new FileDescriptor(FileDescriptor.FILETYPE_TEMP);
        fd.setBinaryMode();
        m_hsFileDescriptors.put(tmpFile, fd);
        return tmpFile;
    }

   /**
    *  Creates text type file and returns File for it
    */
    public File getTemporaryTextFile(String strEncodingName) throws IOException
    {
        File tmpFile = m_fileManager.getTemporaryFile(this);
        FileDescriptor fd = new FileDescriptor(FileDescriptor.FILETYPE_TEMP);
        fd.setEncodingName(strEncodingName);
        m_hsFileDescriptors.put(tmpFile, fd);
        return tmpFile;
    }


/**
 * Returns Attributes holder object
 */
    public FBAttributesHolder getAttributes()
    {
        return m_attrHolder;
    }

/**
 * Sets Attributes holder object
 */
    public void setAttributes(FBAttributesHolder attrHolder)
    {
        m_attrHolder = attrHolder;
    }

/**
 * Copies attributes from other holder that are missing here or have other values
 */
    public void copyAttributes(FBAttributesHolder attrHolder)
    {
        // A null holder is ignored. Keys missing here or with unequal values are overwritten; keys
        // only here are kept.
        if (attrHolder == null) return;

        Enumeration enumeration = attrHolder.keys();
        Object oValue = null;
        while (enumeration.hasMoreElements())
        {
            String strName = (String) enumeration.nextElement();
            // m_attrHolder.get(strName) must be non-null when the key exists, or equals throws
            // NullPointerException.
            if (!m_attrHolder.containsKey(strName)
                || !m_attrHolder.get(strName).equals(attrHolder.get(strName)))
            {
                m_attrHolder.put(strName, attrHolder.get(strName));
            }
        }
    }

/**
 * Deletes from the disk all bundle content
 */
    public void cleanContent() throws IOException
    {
        Object object;
        for (Enumeration e = m_vFiles.elements(); e.hasMoreElements() ;)
        {
            object = e.nextElement();
            if (object instanceof File)
            {
                DelayedFileCleaner.delete((File)object);
            }
        }
        // Removes descriptors, including those of temporary files, but m_vFiles and the primary
        // file remain.
        m_hsFileDescriptors.clear();
    }

    /**
    * Clears files bundle by removing all the files and the bundle home directory.
    */
    public void clean() throws IOException
    {
        cleanContent();
        m_fileManager.deleteBundleHome(this);
    }

   /**
    *  Obtains the file for the descriptor from the file manager and adds
    *it to the list of bundle files.
    */
    protected File addFile(FileDescriptor fd, int op) throws IOException
    {
        // The bundle overwrite attribute goes into the descriptor before the manager picks the
        // file.
        fd.setOverwrite(getOverwrteExisting());
        Object oReturn = null;
        File sourceFile;
        try
        {
            sourceFile = m_fileManager.getFile(fd, this, op);
        }
        catch(FileManagementException fme)
        {
            // Reason 0 is the code thrown by createUniqueFile when a name repeats; then the whole
            // bundle is deleted before the exception is rethrown.
            if (fme.getReason() == FileManagementException.REASON_OVERWRITING_PROHIBITED)
            {
                clean();
            }
            throw fme;
        }
        registerFile(sourceFile, fd);
        return sourceFile;
    }


    /**
     *
     * Returnes flag whether bundle contains file
     */
    public boolean containsFile(File file)
    {
        return m_hsFileDescriptors.containsKey(file);
    }

   /**
    *  Registers the file in the list of bundle files, replacing an
    *earlier registration of the same file.
    */
     final protected void registerFile(File sourceFile, FileDescriptor fd)
    {
        // Removing first keeps a file from appearing twice in m_vFiles when it is registered
        // again.
        if (containsFile(sourceFile))
        {
            deregisterFile(sourceFile);
        }
        m_vFiles.addElement(sourceFile);
        m_hsFileDescriptors.put(sourceFile, fd);
    }

/**
 *  Deregisters the File and removes it from the list of bundle files
 */
    protected final void deregisterFile(File file)
    {
        m_vFiles.remove(file);
        m_hsFileDescriptors.remove(file);
    }

/**
 * Deregisters the file and deletes it physically
 */
    final public void deleteFile(File file)
    {
        deregisterFile(file);
        DelayedFileCleaner.delete(file);
    }

/**
 * Returns primary file or null if not set
 */
    public File getPrimaryFile()
    {
        return m_filePrimaryFile;
    }

/**
 *  Sets primary file name. File should be registered with bundle
 */
    public void setPrimaryFile(File sourceFile)
    {
        setPrimaryFile(sourceFile, null);
    }

/**
 *  Sets primary file name. File should be registered with bundle
 */
    public void setPrimaryFile(File newPrimaryfile, Object index)
    {
        // Only a file already in m_vFiles may become primary; otherwise IllegalArgumentException.
        // The index argument is not used.
        boolean bExists = false;
        File existedFile = null;

        Object object;
        for (Enumeration e = m_vFiles.elements(); e.hasMoreElements() ;)
        {
            object = e.nextElement();
            if (object instanceof File)
            {
                existedFile = (File) object;
                if (existedFile.equals(newPrimaryfile))
                {
                    bExists = true;
                    break;
                }
            }
        }
        if (bExists)
        {
            m_filePrimaryFile = existedFile;
        }
        else
        {
            throw new IllegalArgumentException(FILE_MUST_BE_IN_BUNDLE_MSG);
        }
    }


/**
 *  Returns background color as String
 */
    final public String getIndexBackgroundColor()
    {
        return m_strIndexBackgroundColor;
    }

/**
 *  Sets background color
 */
    final public void setIndexBackgroundColor(String strIndexBackgroundColor)
    {
        m_strIndexBackgroundColor = strIndexBackgroundColor;
    }

/**
 *  Returns foreground color as String
 */
    final public String getIndexForegroundColor()
    {
        return m_strIndexForegroundColor;
    }

/**
 *  Sets foreground color
 */
    final public void setIndexForegroundColor(String strIndexForegroundColor)
    {
        m_strIndexForegroundColor = strIndexForegroundColor;
    }

/**
 * Returns file manager which is managing thios bundle
 */
    final public FileManager getFileManager()
    {
        return m_fileManager;
    }


/**
 * Constructs file name from the pattern and values using MessageFormat.
 * Returns the pattern unchanged when there are no values.
 */
    static protected String getValidFileName(String strPattern, Object args[])
    {
        // Without arguments the pattern is returned as is, so quotes and braces in it are not
        // processed by MessageFormat.
        if (args == null || args.length == 0)
        {
            return strPattern;
        }
        else
        {
            return MessageFormat.format(strPattern, args);
        }
    }


/**
 * Return URL for browser relative to bundle home for specified file of this bundle.
 */
    public String getRelativeURL(File file)
    {
        return file.getName();
    }

/**
 * Return URL for browser absolute for specified file of this bundle.
 */
    public String getAbsoluteURL(File file)
    {
        String strFileURL = getFileManager().getBundleHomeURL(this);

        if (!strFileURL.endsWith("/") && !strFileURL.endsWith("\\")) //$NON-NLS-1$ //$NON-NLS-2$
        {
            strFileURL += "/"; //$NON-NLS-1$
        }

        return strFileURL + getRelativeURL(file);
    }

/**
 * Returns URL for browser for the specified file of this bundle - either absolute or
 *relative to bundle home.
 */
    protected String getURL(File file)
    {
        if (m_bUseRelativeURLs)
        {
            return getRelativeURL(file);
        }
        else
        {
            return getAbsoluteURL(file);
        }
    }


/**
 * Returns encoding independent name in the bundle home for the file bundle file
 */
    public String getFileNativeName(File file)
    {
        FileDescriptor fd = (FileDescriptor) m_hsFileDescriptors.get(file);
        if (fd != null)
        {
            return fd.getNativeFileName();
        }

        return null;

    }

    private boolean m_bBundleNativeRootInitialized = false;
    private String m_strBundleNativeRoot = null;

    /**
     * Computed once from the primary file name attribute; later changes of the attribute are not
     * seen. Null if the attribute is empty or has no directory part.
     */
    private void initializeBundleNativeRoot()
    {
        // not synchronized: a repeated initialization gives the same result
        if (m_bBundleNativeRootInitialized) return;
        m_bBundleNativeRootInitialized = true;
        m_strBundleNativeRoot = null;

        String strPrimaryFileAttr = getPrimaryFileNameAttribute();
        if (strPrimaryFileAttr== null || strPrimaryFileAttr.length()==0) return;
        FileNameParser fileNameParser = new FileNameParser(strPrimaryFileAttr, File.separator);
        String strRoot = fileNameParser.getDirectory();

        if (strRoot != null && strRoot.length() > 0)
        {
            m_strBundleNativeRoot = strRoot;
        }
    }

    protected String getBundleNativeRoot()
    {
        initializeBundleNativeRoot();
        return m_strBundleNativeRoot;
    }

/**
 * Returns number of files in the bundle
 */
    public int getFilesCount()
    {
        return m_vFiles.size();
    }

/**
 * Returns file fromm the bundle's file list
 */
    public File getFile(int index)
    {
        return (File)m_vFiles.elementAt(index);
    }

/**
 * Returns all files in the bundle
 */
    public File[] getFiles()
    {
        File[] files = new File[m_vFiles.size()];
        m_vFiles.copyInto(files);

        return files;
    }


/**
 * Returns flag whether the bundle's file is binary
 */
    public boolean isBinaryFile(File file)
    {
        // A null file counts as binary; an unregistered file throws.
        if (file == null) return true;
        FileDescriptor fd = (FileDescriptor) m_hsFileDescriptors.get(file);
        if (fd == null)
        {
            throw new IllegalArgumentException(FILE_MUST_BE_IN_BUNDLE_MSG);
        }

        // Text files are those whose descriptor has encoding data.
        return (fd.getEncodingData() == null);
    }

/**
 * Returns display name (title) of the bundle's file
 */
    public UnlocalizedMessage getDisplayName(File file)
    {
        if (file == null) return null;

        FileDescriptor fd = (FileDescriptor) m_hsFileDescriptors.get(file);
        if (fd == null)
        {
            throw new IllegalArgumentException(FILE_MUST_BE_IN_BUNDLE_MSG);
        }

        return fd.getDisplayName();
    }

/**
 * Returns NLSEncodingData of the bundle's file
 */
    public NLSEncodingData getTextFileEncoding(File file)
    {
        if (file == null) return null;

        FileDescriptor fd = (FileDescriptor) m_hsFileDescriptors.get(file);
        if (fd == null)
        {
            throw new IllegalArgumentException(FILE_MUST_BE_IN_BUNDLE_MSG);
        }

        return fd.getEncodingData();
    }

/**
 * Returns Writer for the file from the files bundle's list
 */
    public Writer createFileWriter(File file) throws IOException
    {
        return createFileWriter( file, false);
    }

/**
 * Returns Writer with the given charset for the file from the files bundle's list
 */
    public Writer createFileWriter(File file, String strEncoding) throws IOException
    {
        return createFileWriter( file, false, strEncoding);
    }

/**
 * Returns Writer for the file from the files bundle's list
 */
    public Writer createFileWriter(File file, boolean overwrite) throws IOException
    {
        if (file == null) return null;

        FileDescriptor fd = (FileDescriptor) m_hsFileDescriptors.get(file);
        if (fd == null)
        {
            throw new IllegalArgumentException(FILE_MUST_BE_IN_BUNDLE_MSG);
        }
        OutputStream fos = createFileOutputStream( file, fd, overwrite);

        // Uses the file's own encoding, so a binary file without encoding data gives a
        // NullPointerException here.
        return new OutputStreamWriter(fos, fd.getEncodingData().getJavaEncodingName());
    }

/**
 * Returns Writer with the given charset for the file from the files bundle's list
 */
    public Writer createFileWriter(File file, boolean overwrite, String strEncoding) throws IOException
    {
        if (file == null) return null;

        FileDescriptor fd = (FileDescriptor) m_hsFileDescriptors.get(file);
        if (fd == null)
        {
            throw new IllegalArgumentException(FILE_MUST_BE_IN_BUNDLE_MSG);
        }
        OutputStream fos = createFileOutputStream( file, fd, overwrite);

        return new OutputStreamWriter(fos, strEncoding);
    }

/**
 * Creates OutputStream for the file from the files bundle's list
 */
    public OutputStream createFileOutputStream(File file) throws IOException
    {
        return createFileOutputStream( file, false);
    }

/**
 * Creates OutputStream for the file from the files bundle's list
 */
    public OutputStream createFileOutputStream(File file, boolean overwrite) throws IOException
    {
        if (file == null) return null;

        FileDescriptor fd = (FileDescriptor) m_hsFileDescriptors.get(file);
        if (fd == null)
        {
            throw new IllegalArgumentException(FILE_MUST_BE_IN_BUNDLE_MSG);
        }
        return createFileOutputStream( file, fd, overwrite);
    }


/**
 * Creates OutputStream for the file from the files list
 */
    private OutputStream createFileOutputStream(File file, FileDescriptor fd, boolean overwrite) throws IOException
    {
        return m_fileManager.createFileOutputStream(this, file, fd, overwrite);
    }

/**
 * Returns Reader for the file from the files bundle's list
 */
    public Reader createFileReader(File file) throws IOException
    {
        if (file == null) return null;

        FileDescriptor fd = (FileDescriptor) m_hsFileDescriptors.get(file);
        if (fd == null)
        {
            throw new IllegalArgumentException(FILE_MUST_BE_IN_BUNDLE_MSG);
        }
        InputStream fis = createFileInputStream( file, fd);

        // As with writers, the file must be registered as a text file with encoding data.
        return new InputStreamReader(fis, fd.getEncodingData().getJavaEncodingName());
    }

/**
 * Returns InputStream for the file from the files bundle's list
 */
    public InputStream createFileInputStream(File file) throws IOException
    {
        if (file == null) return null;

        FileDescriptor fd = (FileDescriptor) m_hsFileDescriptors.get(file);
        if (fd == null)
        {
            throw new IllegalArgumentException(FILE_MUST_BE_IN_BUNDLE_MSG);
        }
        return createFileInputStream( file, fd);
    }

/**
 * Creates InputStream for the file from the files list
 */
    private InputStream createFileInputStream(File file, FileDescriptor fd) throws IOException
    {
        return m_fileManager.createFileInputStream(this, file, fd);
    }

/**
 * Returns file descriptor for the file from the files bundle's list
 */
    public FileDescriptor getFileDescriptor(File file)
    {
        FileDescriptor fd = (FileDescriptor) m_hsFileDescriptors.get(file);
        if (fd == null)
        {
            throw new IllegalArgumentException(FILE_MUST_BE_IN_BUNDLE_MSG);
        }
        // make sure you will not change fd - clone it
        return (FileDescriptor)fd.clone();
    }


/**
 * Archives bundle's content to the outputStream provided. Files are listed
 *sequentially one after another without structure information (folders) - just
 *simple list of files of the bundle.
 */
    public void archive(OutputStream os) throws IOException
    {
        // Zip entries take their names from the descriptors; two files with the same name make
        // putNextEntry fail on a duplicate entry.
        ZipOutputStream zos = null;
        FileInputStream fis = null;

        boolean bNoExceptions = false;

        try
        {
            zos = new ZipOutputStream(os);

            int filesCount = getFilesCount();
            for(int i = 0; i < filesCount; ++i)
            {
                File file = getFile(i);
                fis = new FileInputStream(file);

                ZipEntry ze = new ZipEntry( getFileDescriptor(file).getFileName());
                zos.putNextEntry( ze );

                FileUtils.copy(fis, zos, false);
                fis.close();
                fis = null;
            }
            // Only when the loop finished do close errors propagate; otherwise they would hide the
            // first exception.
            bNoExceptions = true;
        }
        finally
        {
            if (zos != null)
            {
                try
                {
                    // Closing the zip also closes the caller's stream.
                    zos.close();
                }
                catch(IOException ioe)
                {
                    if (bNoExceptions) throw ioe;
                }
            }
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch(IOException ioe)
                {
                    if (bNoExceptions) throw ioe;
                }
            }
        }
    }

}
