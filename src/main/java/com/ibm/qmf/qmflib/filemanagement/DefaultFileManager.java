/*
 * Manages a root directory and everything created under it: bundle folders, temporary files and
 * the File objects that descriptors resolve to. getBundle reserves a counter-based folder name
 * when none is given and builds the FilesBundle subclass for the requested type, freeing the
 * reserved name if construction fails. getFile may try the native path through a naming strategy,
 * depending on the local file system usage mode; otherwise it places the file in the bundle home.
 * The temp file and bundle counters change under a lock on the instance, and each
 * exists-then-create step also holds a lock on the runtime class. With m_bIgnoreBundleHomes set,
 * every bundle shares the root directory.
 */
package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.util.DelayedFileCleaner;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Random;

public class DefaultFileManager implements FileManager
{
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Example" + "\n" +
        "5625-DB2" + "\n" +
        "5724-E86" + "\n" +
        "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved." + "\n" +
        "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. " + "\n" +
        "US Government Users Restricted Rights - Use, duplication or " + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
        
    private static final String DEF_INDEX_FOREGROUND_COLOR = "#000000";
    private static final String DEF_INDEX_BACKGROUND_COLOR = "#FFFFFF";
    protected static final String TEMP_BUNDLE_HOME = "Temp";
    /**
     * Alphabet of 62 letters and digits from which getRandomSuffix draws each character.
     */
    private static final String CODE_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    
    /**
     * MessageFormat patterns whose {0} gets a 12-digit zero-padded counter, so temp index 42 gives
     * t000000000042.
     */
    private static final String DEF_TEMP_FILE_NAME = "t{0}";
    private static final String DEF_BUNDLE_NAME = "d{0}";
    /**
     * The root directory of the file storage.
     */
    protected File m_fileRootPath;
    /**When set, all files are placed directly in the root directory*/
    protected boolean m_bIgnoreBundleHomes;

    /**
     * Both counters are raised before use and wrap back to 1 before reaching Integer.MAX_VALUE, so
     * they never overflow.
     */
    protected int m_iTempFileCounter = 0;
    protected int m_iBundlesCounter = 0;
    
    /**Localizator Container for localization support
     */
    protected NLSLocalizatorContainer m_lc;

    protected String m_strIndexForegroundColor = DEF_INDEX_FOREGROUND_COLOR;
    protected String m_strIndexBackgroundColor = DEF_INDEX_BACKGROUND_COLOR;
    /**Local File System Not Used mode*/
    public static final int LOCAL_FS_USAGE_NONE = 0;
    /**Local File System Used if Possible mode*/
    public static final int LOCAL_FS_USAGE_IF_POSSIBLE = 1;
    /**Local File System Always mode*/
    public static final int LOCAL_FS_USAGE_ALWAYS = 2;
    /**
     * With the default NONE mode, getFile never tries native paths and always places files in the
     * bundle home.
     */
    protected int m_iLocalFileSystemUsageMode = LOCAL_FS_USAGE_NONE;
    private String m_strTempFileNameFormat = DEF_TEMP_FILE_NAME;
    protected FilesBundle m_temporaryFilesBundle = null;
    private Random m_randomGenerator = new Random();
    private String m_strBundleNameFormat = DEF_BUNDLE_NAME;

    public DefaultFileManager(File rootPath) throws IOException
    {
        this(NLSLocalizator.getDefaultLocalizator(), rootPath);
    }

    /**
     * The root must be a directory or something mkdirs can create; an existing non-directory or a
     * failed mkdirs throws a localized IOException.
     */
    public DefaultFileManager(NLSLocalizatorContainer lc, File rootPath) throws IOException
    {
        m_fileRootPath = rootPath;
        m_bIgnoreBundleHomes = false;
        m_lc = lc;
        if (m_fileRootPath.exists())
        {
            if (!m_fileRootPath.isDirectory())
            {
                throw new IOException(QMF.getResourceString(m_lc.getLocalizator(), "IDS_DefaultFileManager_DirectoryRequired"));
            }            
        }
        else if (!m_fileRootPath.mkdirs())
        {
            throw new IOException(QMF.getResourceString(m_lc.getLocalizator(), 
                "IDS_DefaultFileManager_CannotCreateDirectory", m_fileRootPath.getAbsolutePath()));
        }
    }
    
    /**
     * Adds a trailing separator to the root string if it lacks one, so "out" becomes "out/" on a
     * platform whose separator is a slash.
     */
    private static final String updatePath(String rootPath)
    {
        String ret = rootPath;        
        if (!ret.endsWith(File.separator))
        {
        	ret = ret + File.separator;
        }
            
        return ret;
    }    

    public DefaultFileManager(NLSLocalizatorContainer lc, String rootPath) throws IOException
    {
        this(lc, new File(updatePath(rootPath)));
    }

    public DefaultFileManager(String rootPath) throws IOException
    {
        this(NLSLocalizator.getDefaultLocalizator(), new File(updatePath(rootPath)));
    }

    public void setIgnoreBundleHomes(boolean ignore)
    {
        m_bIgnoreBundleHomes = ignore;
    }

    public boolean getIgnoreBundleHomes()
    {
        return m_bIgnoreBundleHomes;
    }

    /**
     * Returns the root instead of the bundle's own directory when bundle homes are ignored.
     */
    final File getBundleHome(FilesBundle hostBundle)
    {
        return m_bIgnoreBundleHomes ? m_fileRootPath : hostBundle.getBundleHomeDir();
    }

    public File getFile(FileDescriptor fdesc, FilesBundle hostBundle, int mode) throws IOException
    {
        // IF_POSSIBLE tries the native path and falls back on any problem; ALWAYS returns the
        // strategy's file without checks and rethrows its errors.
        boolean useJavaIO = (m_iLocalFileSystemUsageMode != LOCAL_FS_USAGE_NONE);
        boolean onlyJavaIO = (m_iLocalFileSystemUsageMode == LOCAL_FS_USAGE_ALWAYS);
        File file = null;
        String  filePath = fdesc.getNativeFileName();
        String  altPath = fdesc.getFileName();
        if (useJavaIO && filePath != null) {
            FileOutputStream fos = null;
            File ftest = null;
            try {
                FileNamingStrategy fns = getFileNamingStrategy(filePath, fdesc.isOverwrite(), m_lc.getLocalizator() );
                file = fns.createUniqueFile();
                // The checks below run only in IF_POSSIBLE mode; any failed check sets file to
                // null to force the fallback.
                if (!onlyJavaIO) {
                    if (file.isDirectory()) {
                        file = null;
                    }
                    // mode bit 2: write access requested; probe by creating the file
                    if (file != null && !file.exists() && ((mode & IO_MODE_WRITE) != 0)) {
                        ftest = file;
                        fos = new FileOutputStream(file);
                    }
                    // mode bit 1: read access requested
                    if (file != null && ((mode & IO_MODE_READ) != 0) && !file.canRead()) {
                        file = null; //we need readable file
                    }
                    if (file != null && ((mode & IO_MODE_WRITE) != 0) && !file.canWrite()) {
                        file = null; //we need writtable file
                    }
                }
            } catch (SecurityException e) {
                if (onlyJavaIO) {
                    throw e;
                } else {
                    //ignore the error:
                    file = null;
                }
            } catch (IOException e) {
                if (onlyJavaIO) {
                    throw e;
                } else {
                    //ignore the error:
                    file = null;
                }
            } finally {
                // The stream is closed before the delete, and the delete runs only for a file this
                // method created itself, so a file that already existed is left alone.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        //ignore error
                    }
                    if (ftest != null) {
                        ftest.delete();
                    }
                }
            }
        }
        // Fallback: the directory part of the descriptor's file name is removed and written back,
        // so sub/r.html becomes r.html in the bundle home (or in the root when homes are ignored).
        if (file == null) {
            //fall back to a file with the same name in the bundle home
            altPath = new File(altPath).getName();
            fdesc.setFileName(altPath);
            file = new File(getBundleHome(hostBundle), altPath);
        }
        return file;
    }
    
    /**
     * Hook that lets subclasses parse special markers in the path; the base class always uses the
     * plain strategy.
     */
    protected FileNamingStrategy getFileNamingStrategy(String filePath, boolean overwrite, NLSLocalizator locl)
    {
        return new FileNamingStrategy(filePath, overwrite, locl);
    }
    
    protected String getTempFileName(int index, String randomSuffix) {
        // The index is zero-padded to 12 digits before it is put into the name format.
        String data = StringUtils.alignStringToRight(String.valueOf(index), '0', 12);
        return MessageFormat.format(m_strTempFileNameFormat, data);
    }
    
    public File getTemporaryFile(FilesBundle hostBundle)    throws IOException
    {
        File hostDir = getBundleHome(hostBundle);
        boolean filecreated = false;
        File newFile = null;
        // The instance lock makes each counter value unique within this manager; the class lock
        // below also keeps the exists-then-create step in order across instances of the same
        // class.
        synchronized (this) {
            while (!filecreated) {
                m_iTempFileCounter++;
                if (m_iTempFileCounter > (Integer.MAX_VALUE - 10)) {
                    m_iTempFileCounter = 1;
                }
                String name = getTempFileName(m_iTempFileCounter, getRandomSuffix()); 
                newFile = new File(hostDir, name);
                synchronized (getClass())
                {
                    try {
                        // A name is taken only when the file does not exist yet; an existing file
                        // sends the loop on to the next counter value, and a failed creation that
                        // left no file is reported to the caller.
                        if (!newFile.exists()) {
                            // The name is claimed by creating an empty file, which is closed right
                            // away.
                            new FileOutputStream(newFile).close();
                            filecreated = true;
                        }
                    } catch (IOException e) {
                        // An IOException is rethrown only if no file is there; if the file exists,
                        // the next counter value is tried.
                        if (!newFile.exists()) {
                            throw e;
                        }
                        //just repeat to select unique name.
                    }
                }
            }
        }
        // Delete on exit removes the file if it is not deleted explicitly.
        newFile.deleteOnExit();
        return newFile;
    }

    public File getTemporaryFile() throws IOException
    {
        return getTemporaryFile(getTemporaryFilesBundle());
    }

    protected void onTempBundleCreated(FilesBundle tempb)
    {
    }

    /**
     * Creates the temporary bundle on first use and calls onTempBundleCreated once for it, so
     * subclasses can set it up.
     */
    FilesBundle getTemporaryFilesBundle() throws IOException
    {
        if (m_temporaryFilesBundle == null) {
            m_temporaryFilesBundle = new FilesBundle(this, TEMP_BUNDLE_HOME);
            onTempBundleCreated( m_temporaryFilesBundle);
        }
        return m_temporaryFilesBundle;
    }
    
    public OutputStream createFileOutputStream(FilesBundle bundle, File file, FileDescriptor fdesc, boolean append) throws IOException
    {
        // When append is false, an existing file is truncated; the stream is wrapped in a buffer.
        FileOutputStream fos = new FileOutputStream(file.getPath(), append);
        return new BufferedOutputStream(fos);
    }
    
    public InputStream createFileInputStream(FilesBundle bundle, File file, FileDescriptor fdesc) throws IOException
    {
        FileInputStream fis = new FileInputStream(file);
        return new BufferedInputStream(fis);
    }

    public File createBundleHome(FilesBundle forBundle)   throws IOException
    {
        File newFile = null;
        // Creates the bundle's folder under the root if it does not exist; an existing
        // non-directory or a failed mkdirs throws a localized IOException.
        if (!m_bIgnoreBundleHomes) {
            newFile = new File(m_fileRootPath, forBundle.getBundleHome());
            if ( newFile.exists()) { 
                if (!newFile.isDirectory()) {
                    throw new IOException(QMF.getResourceString(m_lc.getLocalizator(), "IDS_DefaultFileManager_DirectoryRequired"));
                }
            } else {
                if (!newFile.mkdirs()) {
                    throw new IOException(QMF.getResourceString(m_lc.getLocalizator(), 
                          "IDS_DefaultFileManager_CannotCreateDirectory", newFile.getAbsolutePath()));
                }
            }
        } else {
            // When bundle homes are ignored, the root is returned and nothing is created.
            newFile = m_fileRootPath;
        }

        return newFile;
    }

    /**
     * Deletes the bundle home directory through the delayed file cleaner,
     * unless bundle homes are ignored.
     */
    public void deleteBundleHome(FilesBundle bundle) throws IOException
    {
        if (!m_bIgnoreBundleHomes) {
            DelayedFileCleaner.delete(getBundleHome(bundle));
        }
    }

    public String getBundleHomeURL(FilesBundle bundle)
    {
        File bhome = getBundleHome(bundle);
        // Returns the absolute file path of the bundle home, or of the root when homes are
        // ignored.
        return bhome.getAbsolutePath();
    }

    public String getIndexBackgroundColor()
    {
        return m_strIndexBackgroundColor;
    }

    public void setIndexBackgroundColor(String value)
    {
        m_strIndexBackgroundColor = value;
    }

    public String getIndexForegroundColor()
    {
        return m_strIndexForegroundColor;
    }

    public void setIndexForegroundColor(String value)
    {
        m_strIndexForegroundColor = value;
    }
    
    public void setLocalFileSystemUsageMode(int mode) {
        m_iLocalFileSystemUsageMode = mode;
    }

    public int getLocalFileSystemUsageMode() {
        return m_iLocalFileSystemUsageMode;
    }
    
    /**
     * @see FileManager#getLocalizatorContainer()
     */
    public NLSLocalizatorContainer getLocalizatorContainer()
    {
        return m_lc;
    }

    protected int getRandomSuffixLength() {
        return 6;
    }
    
    protected String getRandomSuffix() {
        // Builds a suffix of getRandomSuffixLength characters, each picked as the absolute value
        // of nextInt modulo 62.
        StringBuffer b = new StringBuffer(getRandomSuffixLength());
        String codes = CODE_CHARS;
        int c = getRandomSuffixLength() ;
        while (c > 0) {
            int rd = m_randomGenerator.nextInt();
            b.append(codes.charAt(Math.abs(rd) % (codes.length())));
            c--;
        }
        return b.toString();
    }
    
    protected String getBundleName(int index, String randomSuffix, int bundleType) {
        // Same 12-digit padding as temp names; with the default format, index 3 gives
        // d000000000003.
        String data = StringUtils.alignStringToRight(String.valueOf(index), '0', 12);
        return MessageFormat.format(m_strBundleNameFormat, data);
    }
    
    /**
     * Finds a free bundle name by raising the counter until no folder with that name exists under
     * the root.
     */
    protected String reserveNewNameForBundle( int bundleType) {
        File rootHome = m_fileRootPath;
        boolean capturedName = false;
        String newName = null;
        synchronized( this) 
        {
            while (!capturedName) {
                m_iBundlesCounter++;
                if (m_iBundlesCounter > (Integer.MAX_VALUE - 10)) {
                    m_iBundlesCounter = 1;
                }
                String rnd = getRandomSuffix();
                newName = getBundleName( m_iBundlesCounter, rnd, bundleType);
                File newFolder = new File(rootHome, newName);
                if (!m_bIgnoreBundleHomes) {
                    synchronized (getClass())
                    {
                        if (!newFolder.exists()) {
                            // Creating the folder is what reserves the name; getBundle relies on
                            // this to free it again on failure.
                            newFolder.mkdir();
                            capturedName = true;
                        }
                    }
                } else {
                    //Just lock the name:
                    capturedName = true;
                }
            }
        }
        return newName;
    }
    
    private void freeNameOfBundle( String name) {
        //just delete the foder if it has been cretated
        if (!m_bIgnoreBundleHomes) {
            // Only a folder created by reserveNewNameForBundle exists to be removed here.
            DelayedFileCleaner.delete(new File(m_fileRootPath, name));
        }
    }
    
    private FilesBundle getBundle(String bundleName, int type) throws IOException {
        String reservedName = null;
        // A null name means the bundle gets a reserved name; a name from the caller is used as
        // given and is never freed here.
        if (bundleName == null) {
            reservedName = reserveNewNameForBundle(type);
            bundleName = reservedName;
        }
        FilesBundle bundle = null;
        try {
            // Each type selects a FilesBundle subclass; BUNDLE_LD_QMFOBJ and BUNDLE_IMPORT both
            // give ImportFilesBundle, and an unknown type gives a plain FilesBundle.
            switch (type) {
            case BUNDLE_REPORT:
                bundle = new ReportFilesBundle(DefaultFileManager.this, bundleName);
                break;
            case BUNDLE_CHART:
                bundle = new ChartDataFilesBundle(DefaultFileManager.this, bundleName);
                break;
            case BUNDLE_EXPORT:
                bundle = new ExportDataFilesBundle(DefaultFileManager.this, bundleName);
                break;
            case BUNDLE_GEO:
                bundle = new GEOFilesBundle(DefaultFileManager.this, bundleName);
                break;
            case BUNDLE_SV_QMFOBJ:
                bundle = new SavedQMFObjectFilesBundle(DefaultFileManager.this, bundleName);
                break;
            case BUNDLE_LD_QMFOBJ:
            case BUNDLE_IMPORT:
                bundle = new ImportFilesBundle(DefaultFileManager.this, bundleName);
                break;
            default:
                bundle = new FilesBundle(DefaultFileManager.this, bundleName);
                break;
            }
        } finally {
            //Free unused name:
            if (reservedName != null && bundle == null) {
                freeNameOfBundle(reservedName);
            }
        }
        return bundle;
    }

    public ImportFilesBundle getImportBundle( String bundleName) throws IOException
    {
        return getImportBundle(bundleName, BUNDLE_IMPORT);
    }

    public ImportFilesBundle getImportBundle( String bundleName, int bundleType) throws IOException
    {
        // The cast fails with ClassCastException if bundleType selects a class other than
        // ImportFilesBundle, for example BUNDLE_CHART.
        return (ImportFilesBundle) getBundle(bundleName, bundleType);
    }

    public ReportFilesBundle getReportBundle( String bundleName) throws IOException
    {
        return (ReportFilesBundle) getBundle(bundleName, BUNDLE_REPORT);
    }
    
    public SavedQMFObjectFilesBundle getSavedQMFObjectBundle( String bundleName) throws IOException
    {
        return (SavedQMFObjectFilesBundle) getBundle(bundleName, BUNDLE_SV_QMFOBJ);
    }
    
    public ImportFilesBundle getLoadedQMFObjectBundle( String bundleName) throws IOException
    {
        // Loaded object bundles use the same ImportFilesBundle class, under the BUNDLE_LD_QMFOBJ
        // type.
        return getImportBundle( bundleName, BUNDLE_LD_QMFOBJ);
    }
    
    public ChartDataFilesBundle getChartsDataBundle( String bundleName) throws IOException
    {
        return (ChartDataFilesBundle) getBundle(bundleName, BUNDLE_CHART);
    }

    public ExportDataFilesBundle getExportDataBundle( String bundleName) throws IOException 
    {
        return (ExportDataFilesBundle) getBundle(bundleName, BUNDLE_EXPORT);
    }
    
    public GEOFilesBundle getGeoBundle( String bundleName) throws IOException 
    {
        return (GEOFilesBundle) getBundle(bundleName, BUNDLE_GEO);
    }
}
