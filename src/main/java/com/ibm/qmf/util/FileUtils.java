/*
 * Static helpers for file work. They create a uniquely named empty file, reduce text to a safe
 * file name and split paths into parts. They copy bytes or chars between files, streams, readers
 * and writers, close streams that may be null, and resolve relative paths against a base
 * directory. They also open encoded readers and writers, load package-relative resources and copy
 * directory trees. Every copy method allocates its own buffer of BUFFER_SIZE; copyDir builds on
 * the File-to-File copy, and the NoEx close helpers wrap the throwing ones. Only getTempFileName
 * touches shared state, a static counter, so it is synchronized.
 */
package com.ibm.qmf.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils
{
    private static final String COPYRIGHT = "Licensed Materials - " +
            "Property of Example Corp\n" + "5625-DB2\n" + "5724-E86\n" +
            "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Acme Systems Ltd. 1999 - 2004" +
            "  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example" +
            " Corp.";
    private static final String SINGLE_SLASH = "/";
    /**
     * Shared zero-length File array; having no elements, it has nothing a caller could overwrite.
     */
    public static final File[] EMPTY_ARRAY = {};
    /**
     * Buffer length used by each copy method, counted in bytes for streams and in chars for
     * readers and writers.
     */
    private static final int BUFFER_SIZE    = 16384;
    /**
     * Suffix counter for getTempFileName; the method resets it at each call, so numbering restarts
     * at 1 and the millisecond timestamp is what separates names from different calls.
     */
    private static int m_iCounter = 0;

    /**
     * Creates an empty file named prefix-timestamp-counter.ext in the given directory and returns
     * its full path. For directory "/tmp", extension "txt" and prefix "rep", the first try is
     * "/tmp/rep-<17-digit time>-1.txt"; if that name exists or cannot be opened, the counter moves
     * to 2, and so on until a file is opened.
     */
    public static synchronized String getTempFileName(String strTemplatePath,
            String strNewFileExt, String strPrefix) throws IOException
    {
       m_iCounter = 0;
        String strPath = strTemplatePath;

        // The separator is appended only when missing, so "dir" and "dir/" give the same path
        // where the separator is "/".
        if (!strTemplatePath.endsWith(File.separator))
        {
            strPath = strTemplatePath + File.separator;
        }

        // The extension is accepted with or without its dot; "txt" and ".txt" both become ".txt".
        if (!strNewFileExt.startsWith("."))
        {
            strNewFileExt = "." + strNewFileExt;
        }

        // The pattern runs from the year down to milliseconds, so calls made in different
        // milliseconds produce different base names even though the counter restarts.
        java.text.DateFormat df =
            new SimpleDateFormat("yyyyMMddHHmmssSSS");

        String strDate = df.format(new Date());

        String strTmpFileName = strPrefix + "-" + strDate + "-";

        FileOutputStream fos = null;

        Object tempObj = null;
        String strFullPath = null;

        // The loop ends only once a stream is open; an existing name and an IOException while
        // opening both leave fos null and move on to the next counter value.
        while (fos == null)
        {
            m_iCounter++;

            tempObj = strTmpFileName + Integer.toString(m_iCounter) +
            strNewFileExt;

            strFullPath = strPath + (String) tempObj;

            File tempFile = new File(strFullPath);

            // The exists() check keeps the method from opening, and so truncating, a file that is
            // already present.
            if (!tempFile.exists())
            {
              try
                {
                    fos = new FileOutputStream(tempFile);
                }
                catch (IOException ioe)
                {
                    fos = null;
                }
            }
        }

        // Closing the wrapping writer also closes fos, which leaves the new file on disk with zero
        // length.
        new OutputStreamWriter(fos).close();

        return strFullPath;
    }
    /**
     * Keeps letters and digits and replaces each run of other characters with a single underscore.
     * For "a b--c": 'a' is kept, ' ' adds "_", 'b' is kept, the first '-' adds "_", the second
     * adds nothing and 'c' is kept, giving "a_b_c". Because the flag starts true, a leading run
     * also yields an underscore ("#x" becomes "_x"), and an empty input returns "".
     */
    public static String buildValidFileNameFrom(String strSrcName)
    {
        int nLen = strSrcName.length();

        // The capacity is only a sizing hint; each input char adds at most one output char, so the
        // result is never longer than the input.
        StringBuffer sbRes = new StringBuffer(nLen * 2);

        boolean bInsideBlock = true;

        for (int i = 0; i < nLen; i++)
        {
            char ch = strSrcName.charAt(i);

            if (Character.isLetterOrDigit(ch))
            {
                sbRes.append(ch);
                bInsideBlock = true;
            }
            else if (bInsideBlock)
            {
                bInsideBlock = false;
                sbRes.append("_");
            }
        }

        return sbRes.toString();
    }
    /**
     * Returns everything up to and including the last platform separator, or "" when there is
     * none; where the separator is "/", "a/b/c.txt" gives "a/b/".
     */
    public static String getFilePathWithoutName(String fileName)
    {
        int nSlashIndex = fileName.lastIndexOf(File.separator);

        if (nSlashIndex == -1)
            return "";

        return fileName.substring(0, nSlashIndex + File.separator.length());
    }
    /**
     * Counterpart of getFilePathWithoutName: returns the text after the last separator, or the
     * whole input when there is none; "a/b/c.txt" gives "c.txt".
     */
    public static String getFileNameWithoutPath(String fileName)
    {
        int nSlashIndex = fileName.lastIndexOf(File.separator);

        if (nSlashIndex == -1)
            return fileName;

        return fileName.substring(nSlashIndex + File.separator.length());
    }
    /**
     * Copies inputFile's bytes into outputFile, creating or truncating it. Both streams are closed
     * in finally even when reading or writing fails, and close errors are dropped so they cannot
     * replace the copy's own exception.
     */
    public static final void copy(File inputFile, File outputFile)
            throws IOException
    {
        InputStream  in  = null;
        OutputStream out = null;

        try
        {
            in  = new FileInputStream(inputFile);
            out = new FileOutputStream(outputFile);

            byte[] buffer = new byte[BUFFER_SIZE];
            int    len;

            // read returns -1 only at end of stream; a read of zero bytes is skipped rather than
            // written.
            while ((len = in.read(buffer)) >= 0)
            {
                if (len > 0)
                {
                    out.write(buffer, 0, len);
                }
            }
        }
        finally
        {
            // in stays null if opening inputFile failed, and out stays null if opening outputFile
            // failed, so each stream is closed only if it was opened.
            if (in != null)
            {
                try { in.close(); }
                catch (IOException ioe) { /* ignore */ }
            }

            if (out != null)
            {
                try { out.close(); }
                catch (IOException ioe) { /* ignore */ }
            }
        }
    }
    /**
     * Returns the number of bytes copied. With bCloseAfterCopy false, both streams stay open for
     * the caller; with true, both are closed in finally even after a failure, and close errors are
     * ignored.
     */
    public static final int copy(InputStream in, OutputStream out, boolean bCloseAfterCopy)
            throws IOException
    {
        int nResult = 0;

        try
        {
            byte[] buffer = new byte[BUFFER_SIZE];
            int    len;

            while ((len = in.read(buffer)) >= 0)
            {
                if (len > 0)
                {
                    nResult += len;

                    out.write(buffer, 0, len);
                }
            }
        }
        finally
        {
            if (bCloseAfterCopy)
            {
                try { in.close(); }
                catch (IOException ioe) { /* ignore */ }

                try { out.close(); }
                catch (IOException ioe) { /* ignore */ }
            }
        }

        return nResult;
    }
    /**
     * Char version of the stream copy, with the same loop and closing rule; the count it returns
     * is in chars, not bytes.
     */
    public static final int copy(Reader in, Writer out, boolean bCloseAfterCopy)
            throws IOException
    {
        int nResult = 0;

        try
        {
            char[] buffer = new char[BUFFER_SIZE];
            int len;

            while ((len = in.read(buffer)) >= 0)
            {
                if (len > 0)
                {
                    nResult += len;

                    out.write(buffer, 0, len);
                }
            }
        }
        finally
        {
            if (bCloseAfterCopy)
            {
                try { in.close(); }
                catch (IOException ioe) {}

                try { out.close(); }
                catch (IOException ioe) {}
            }
        }

        return nResult;
    }
    /**
     * Does nothing for null; a failure in close still propagates, unlike closeStreamNoEx.
     */
    public static void closeStream(InputStream stream) throws IOException
    {
        if (stream != null)
            stream.close();
    }
    public static void closeStream(OutputStream stream) throws IOException
    {
        if (stream != null)
            stream.close();
    }
    public static void closeWriter(Writer writer) throws IOException
    {
        if (writer != null)
            writer.close();
    }
    public static void closeReader(Reader reader) throws IOException
    {
        if (reader != null)
            reader.close();
    }
    /**
     * Delegates to closeStream and swallows its IOException, for use in finally blocks where a
     * close error should not replace the original exception.
     */
    public static void closeStreamNoEx(InputStream stream)
    {
        try { closeStream(stream); }
        catch (IOException ioe) {}
    }
    public static void closeStreamNoEx(OutputStream stream)
    {
        try { closeStream(stream); }
        catch (IOException ioe) {}
    }
    public static void closeWriterNoEx(Writer writer)
    {
        try { closeWriter(writer); }
        catch (IOException ioe) {}
    }
    public static void closeReaderNoEx(Reader reader)
    {
        try { closeReader(reader); }
        catch (IOException ioe) {}
    }
    /**
     * Resolves path against directory unless path is already absolute, in which case directory is
     * ignored. Where the separator is "/", (new File("/base"), "x/y") gives /base/x/y, while
     * "/abs/z" comes back unchanged.
     */
    public static File getFile(File directory, String path)
    {
        File file = new File(path);

        if (file.isAbsolute())
        {
            return file;
        }

        return new File(directory, path);
    }
    /**
     * Same rule, with the directory given as a string.
     */
    public static File getFile(String directory, String path)
    {
        File file = new File(path);

        if (file.isAbsolute())
        {
            return file;
        }

        return new File(directory, path);
    }

    /**
     * @return writer for file descriptor with specified encoding
     *         (if encoding is null, the default encoding will be used)
     */
    public static Writer getFileWriter(File file, NLSEncodingData enc)
            throws IOException
    {
        FileOutputStream fos = new FileOutputStream(file);

        if (enc == null)
            enc = NLSManager.getSystemJVMEncoding();

        // An encoding name the JVM does not support makes this constructor throw
        // UnsupportedEncodingException, which is an IOException.
        return new OutputStreamWriter(fos, enc.getJavaEncodingName());
    }

    /**
     * @return reader for file descriptor with specified encoding
     *         (if encoding is null, the default encoding will be used)
     */
    public static Reader getFileReader(File file, NLSEncodingData enc)
            throws IOException
    {
        FileInputStream fis = new FileInputStream(file);

        if (enc == null)
            enc = NLSManager.getSystemJVMEncoding();

        return new InputStreamReader(fis, enc.getJavaEncodingName());
    }

    /**
     * Writes a byte array to a binary file.
     */
    public static void writeTo(File targetFile, byte[] data)
            throws IOException
    {
        // Replaces the file's content with data and closes the stream in finally, ignoring close
        // errors so that a write failure is the exception reported.
        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(targetFile);
            out.write(data);
        }
        finally
        {
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException ioe)
                {
                    // ignore
                }
            }
        }
    }

    /**
     * Splits a path into {extension, name, directory} in that order, treating both '/' and '\\' as
     * separators on any platform. "dir\\f.tar.gz" gives {"gz", "f.tar", "dir"}. The directory
     * excludes its trailing separator, the extension excludes its dot, and any missing part is "".
     */
    public static final String[] parseFileName(String fullName)
    {
        String strPath = "";
        String strName = "";
        String strExt = "";

        // The last dot counts only when it follows the last separator, so "a.b/c" yields no
        // extension and name "c".
        int endIndex = fullName.lastIndexOf('.');
        if (endIndex > Math.max(fullName.lastIndexOf('/'), fullName.lastIndexOf('\\')))
        {
            strExt = fullName.substring(endIndex + 1);
            fullName = fullName.substring(0, endIndex);
        }
        endIndex = Math.max(fullName.lastIndexOf('/'),
                fullName.lastIndexOf('\\'));
        if (endIndex >= 0)
        {
            strName = fullName.substring(endIndex + 1);
            strPath = fullName.substring(0, endIndex);
        }
        else
        {
            strName = fullName;
        }
        return new String[] { strExt, strName, strPath };
    }

    /**
     * Looks up strName in the resource directory matching clazz's package: a class in
     * com.ibm.qmf.util with "x.txt" gives "com/ibm/qmf/util/x.txt". A class with no class loader
     * uses the system loader. getResourceAsStream returns null when the resource is absent.
     */
    public static InputStream loadResource(Class clazz, String strName) throws IOException
    {
        String pathToPackage = clazz.getPackage().getName().replace('.', '/');

        String strResourceName = pathToPackage + SINGLE_SLASH + strName;

        ClassLoader clsLoader = clazz.getClassLoader();

        return clsLoader != null ?
                clsLoader.getResourceAsStream(strResourceName) :
                ClassLoader.getSystemResourceAsStream(strResourceName);
    }

    /**
     * Copies the whole tree with no depth limit.
     */
    public static void copyDir(File fileSourceDir, File fileTargetDir, boolean overwrite)
            throws IOException
    {
        copyDir(fileSourceDir, fileTargetDir, Integer.MAX_VALUE, overwrite);
    }
    /**
     * Recursively copies the files under fileSourceDir into fileTargetDir, creating directories as
     * needed. nLevel limits descent: 0 copies only the top directory's files, and 1 adds one level
     * of subdirectories. A missing source returns without doing anything, while a source that is a
     * plain file raises fileDoesNotExist.
     */
    public static void copyDir(File fileSourceDir, File fileTargetDir, int nLevel,
            boolean overwrite) throws IOException
    {
        if (!fileSourceDir.exists())
            return;

        if (!fileSourceDir.isDirectory())
            throw new FileUtilsException(FileUtilsException.fileDoesNotExist,
                    fileSourceDir.getAbsolutePath());

        // With overwrite set, a plain file standing where the target directory should be is passed
        // to DelayedFileCleaner.delete. The next check throws fileAlreadyExists if that file is
        // still present, as it always is when overwrite is false.
        if (fileTargetDir.exists() && !fileTargetDir.isDirectory() && overwrite)
            DelayedFileCleaner.delete(fileTargetDir);

        if (fileTargetDir.exists() && !fileTargetDir.isDirectory())
            throw new FileUtilsException(FileUtilsException.fileAlreadyExists,
                    fileTargetDir.getAbsolutePath());

        if (!fileTargetDir.exists())
            fileTargetDir.mkdirs();

        File[] sourceFiles = fileSourceDir.listFiles();

        for (int i =0; i < sourceFiles.length; i++)
        {
            File sourceFile = sourceFiles[i];

            File targetFile = new File(fileTargetDir, sourceFile.getName());

            // A subdirectory is copied only while nLevel is positive, with nLevel one lower;
            // entries that are neither a directory nor a regular file are skipped.
            if (sourceFile.isDirectory())
            {
                if (nLevel > 0)
                    copyDir(sourceFile, targetFile, nLevel - 1, overwrite);
            }
            else if (sourceFile.isFile())
            {
                // Same rule as for the target directory: with overwrite set, an existing target is
                // passed to DelayedFileCleaner.delete, and a target that still exists raises
                // fileAlreadyExists, so without overwrite no existing entry is replaced.
                if (targetFile.exists() && overwrite)
                    DelayedFileCleaner.delete(targetFile);
                if (targetFile.exists())
                    throw new FileUtilsException(FileUtilsException.fileAlreadyExists,
                            fileTargetDir.getAbsolutePath());

                copy(sourceFile, targetFile);
            }
        }

    }
}
