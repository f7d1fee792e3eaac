/*
 * Rewrites the JSP pages in three subdirectories of an application root, replacing each include
 * directive whose target file name starts with "base" by that file's text, and can undo this from
 * a backup. makeFix copies every regular file of those directories into a backup directory under
 * WEB-INF, collects the .jsp pages, detects one encoding from their combined bytes, and for each
 * page whose text changes writes a .tmp file and swaps it in. The existence of the backup
 * directory is the state all the public checks share: it marks the rewrite as applied, makes a
 * second makeFix return at once and enables rollbackFix, which copies changed originals back and
 * hands the backup to DelayedFileCleaner. Construction first renames any .tmp files left in those
 * directories over their targets. main applies or removes the rewrite depending on that marker.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.util.DelayedFileCleaner;
import com.ibm.qmf.util.EncodingDetector;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;

public class WAS6JspFixImpl
{
    private static final String JSP_EXTENSION = ".jsp";
    private static final String TMP_EXTENSION = ".tmp";

    /**
     * Subdirectories of the application root that are scanned, backed up and restored; only their
     * direct children are handled.
     */
    private static final String DIRS_TO_PROCESS[] = { "Pages", "TagsUI",
            "Util" };
    /**
     * Typed empty array passed to toArray so the result is a File[].
     */
    private static final File EMPTY_FILE_ARRAY[] = new File[0];

    private String m_strAppRootDir; // Root directory for QMFWS application
    private String m_strBackupLocation = "WEB-INF/Backup.pages"; // Backup location relative to the QMFWS
                                                                 // application root directory
    private String m_strTempLocation = "WEB-INF/Temp"; // Location for storing temporary files
    /**
     * Values are include texts; keys are described on getInclude.
     */
    private HashMap m_hsIncludes = new HashMap(); // Cache of loaded include contents by include name

    private String m_strWorkEncodingName = NLSManager.SYSTEM_ENCODING_NAME; // a rollback reads the pages without a detection run

    public WAS6JspFixImpl(String appRootDir) throws IOException
    {
        // Strips one trailing separator, so "/opt/app/" becomes "/opt/app" before the directory
        // names are joined to it.
        m_strAppRootDir = appRootDir;
        if (m_strAppRootDir.endsWith(File.separator))
        {
            m_strAppRootDir = m_strAppRootDir.substring(0,
                    m_strAppRootDir.length() - File.separator.length());
        }
        // Runs before any other method so .tmp files that renameFile could not swap in on an
        // earlier run replace their targets now.
        postProcessFiles();
    }

    private File getBackupLocation()
    {
        return new File(m_strAppRootDir, m_strBackupLocation);
    }

    private File getTempLocation()
    {
        return new File(m_strAppRootDir, m_strTempLocation);
    }

    public boolean canApplyFix()
    {
        File backupLoc = getBackupLocation();
        // True when the backup path is missing or exists as a plain file rather than a directory.
        return !backupLoc.exists() || (!backupLoc.isDirectory());
    }

    public boolean canRollbackFix()
    {
        File backupLoc = getBackupLocation();
        return backupLoc.exists() && backupLoc.isDirectory();
    }

    public boolean isFixApplied()
    {
        File backupLoc = getBackupLocation();
        return backupLoc.exists() && backupLoc.isDirectory();
    }

    public boolean isOperationIncomplete()
    {
        File backupLoc = getBackupLocation();
        return backupLoc.exists() && backupLoc.isDirectory();
    }

    private void postProcessFiles() throws IOException
    {
        for (int i = 0; i < DIRS_TO_PROCESS.length; i++)
        {
            File targetDir = new File(m_strAppRootDir, DIRS_TO_PROCESS[i]);

            File[] fileList = targetDir.listFiles();
            for (int k = 0; k < fileList.length; k++)
            {

                String fileName = fileList[k].getName();
                // Matching is case-insensitive, so "index.jsp.TMP" is renamed to "index.jsp"; if
                // renameTo fails, the .tmp file is left for the next construction.
                if (fileName.toLowerCase().endsWith(TMP_EXTENSION))
                {
                    File targetFile = fileList[k];
                    String shortName = fileName.substring(0, fileName.length()
                            - TMP_EXTENSION.length());
                    if (targetFile.renameTo(new File(targetDir, shortName)))
                    {
                        DelayedFileCleaner.clean(targetFile);
                    }
                }
            }
        }
    }

    /**
     * Tries up to twice to delete the target, pausing 100 ms after a failed delete and ignoring
     * interruption of that pause. The source is renamed only once the target is gone; otherwise
     * the target goes to DelayedFileCleaner.delete and the source .tmp stays in place, to be
     * swapped in by postProcessFiles when the class is next constructed.
     */
    private void renameFile(File sourceFile, File targetFile)
    {
        int attempts = 2;
        while (attempts-- > 0)
        {
            if (!targetFile.exists())
            {
                break;
            }
            if (targetFile.delete())
            {
                break;
            }
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException ee)
            {
            }
        }
        if (!targetFile.exists())
        {
            sourceFile.renameTo(targetFile);
        }
        else
        {
            DelayedFileCleaner.delete(targetFile);
        }
    }

    private void makeBackup() throws IOException
    {
        // An existing backup is never overwritten, so it always holds the pages as they were
        // before the first rewrite.
        if (isFixApplied())
        {
            return;
        }

        for (int i = 0; i < DIRS_TO_PROCESS.length; i++)
        {
            File backupRootDir = getBackupLocation();

            File sourceDir = new File(m_strAppRootDir, DIRS_TO_PROCESS[i]);
            File backupDir = new File(backupRootDir, DIRS_TO_PROCESS[i]);
            if (!backupDir.exists())
            {
                // mkdirs also creates the backup root on the first pass.
                backupDir.mkdirs();
            }
            File[] fileList = sourceDir.listFiles();
            for (int k = 0; k < fileList.length; k++)
            {
                File sourceFile = fileList[k];
                // Subdirectories are skipped; only regular files are copied.
                if (sourceFile.isFile())
                {
                    String backupFilePath = sourceFile.getName();
                    FileUtils.copy(sourceFile, new File(backupDir,
                            backupFilePath));
                }
            }
        }
    }

    private void restoreBackup() throws IOException
    {
        if (!isFixApplied())
        {
            return;
        }
        for (int i = 0; i < DIRS_TO_PROCESS.length; i++)
        {
            File backupRootDir = getBackupLocation();
            File backupDir = new File(backupRootDir, DIRS_TO_PROCESS[i]);
            File targetDir = new File(m_strAppRootDir, DIRS_TO_PROCESS[i]);

            File[] fileList = backupDir.listFiles();
            for (int k = 0; k < fileList.length; k++)
            {
                File backupFile = fileList[k];
                if (backupFile.isFile())
                {
                    File targetFile = new File(targetDir, backupFile.getName());
                    File backupTargetFile = new File(targetDir,
                            backupFile.getName() + TMP_EXTENSION);
                    // A target that is missing counts as different and is restored.
                    boolean isFileDifferent = true;
                    if (targetFile.isFile() && targetFile.exists())
                    {
                        // Both files are decoded with the current work encoding and compared as
                        // text, so a page whose text matches its backup is left untouched.
                        String contents1 = loadFileContent(backupFile);
                        String contents2 = loadFileContent(targetFile);
                        isFileDifferent = !contents1.equals(contents2);
                    }
                    if (isFileDifferent)
                    {
                        // The original is copied to "<name>.tmp" first and then renamed over the
                        // page, so a page that cannot be deleted keeps a .tmp copy for
                        // postProcessFiles.
                        FileUtils.copy(backupFile, backupTargetFile);
                        renameFile(backupTargetFile, targetFile);
                    }
                }
            }
        }
        // Runs only after every directory is restored; once the backup is gone, isFixApplied turns
        // false and canApplyFix turns true.
        DelayedFileCleaner.delete(getBackupLocation());
    }

    private File[] makeFilesList()
    {
        ArrayList out = new ArrayList();
        for (int i = 0; i < DIRS_TO_PROCESS.length; i++)
        {
            File sourceDir = new File(m_strAppRootDir, DIRS_TO_PROCESS[i]);
            File[] fileList = sourceDir.listFiles();
            for (int k = 0; k < fileList.length; k++)
            {
                File scanFile = fileList[k];
                // Case-insensitive suffix test, so ".JSP" pages are included.
                if (scanFile.getName().toLowerCase().endsWith(JSP_EXTENSION))
                {
                    out.add(scanFile);
                }
            }
        }
        return (File[]) out.toArray(EMPTY_FILE_ARRAY);
    }

    /**
     * Concatenates the bytes of all pages into one buffer and detects a single encoding from it,
     * which loadFileContent, processFile and getInclude then use for every page and include.
     */
    private void detectEncoding(File[] fileList) throws IOException
    {
        // Obtain system information
        m_strWorkEncodingName = NLSManager.SYSTEM_ENCODING_NAME;

        // Copy all jsp files and try to detect encoding
        ByteArrayOutputStream bb = new ByteArrayOutputStream();
        for (int i = 0; i < fileList.length; i++)
        {
            FileInputStream inputStream = new FileInputStream(fileList[i]);
            try
            {
                FileUtils.copy(inputStream, bb, false);
            }
            finally
            {
                inputStream.close();
            }
        }
        bb.flush();
        m_strWorkEncodingName = EncodingDetector.detectEncoding(bb
                .toByteArray());
    }

    private String loadFileContent(File file) throws IOException
    {
        // Decodes the whole file with the current work encoding.
        String out = "";
        FileInputStream inputStream = new FileInputStream(file);
        try
        {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, m_strWorkEncodingName));
        try
        {
            StringWriter writer = new StringWriter();
            FileUtils.copy(reader, writer, false);
            writer.flush();
            out = writer.getBuffer().toString();
        }
        finally
        {
            reader.close();
        }
        }
        finally
        {
            inputStream.close();
        }
        return out;
    }

    private void processFile(File file) throws IOException
    {
        String strSource = loadFileContent(file);
        String strReplacementContent = processFileContent(strSource, file);
        // An unchanged page is never rewritten, so pages without a matching include keep their
        // files as they are.
        if (!strReplacementContent.equals(strSource))
        {
            // The new text goes to "<name>.tmp" beside the page and is swapped in by renameFile.
            File tmpFile = new File(file.getParent(), file.getName()
                    + TMP_EXTENSION);
            FileOutputStream outputStream = new FileOutputStream(tmpFile);
            try
            {
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                    outputStream, m_strWorkEncodingName));
            try
            {
                FileUtils.copy(new StringReader(strReplacementContent), writer,
                    false);
                writer.flush();
            }
            finally
            {
                writer.close();
            }
            }
            finally
            {
                outputStream.close();
            }
            renameFile(tmpFile, file);
        }
    }

    private boolean equalsChars(char[] data, int offset, char[] kwd)
    {
        int i;
        int kwdPos = 0;
        for (i = kwd.length - 1; i >= 0; i--)
        {
            if (data[offset] == kwd[kwdPos])
            {
                offset++;
                kwdPos++;
            }
            else
            {
                break;
            }
        }
        return i < 0;
    }

    private static final int SCAN_MODE_PLAIN = 0;
    private static final int SCAN_MODE_INSTR = 1;

    /**
     * A two-state scanner: in plain mode characters are copied to the output until "<%@" is found;
     * in instruction mode nothing is copied until "%>" is found. Then the whole directive from
     * "<%@" through "%>" is passed to processControlInstruction, and its result is appended in
     * place of the directive.
     */
    private String processFileContent(String content, File file)
            throws IOException
    {
        StringBuffer out = new StringBuffer();

        char[] data = content.toCharArray();

        char opCode[] = "<%@".toCharArray();
        char endCode[] = "%>".toCharArray();
        int mode = SCAN_MODE_PLAIN;

        int i = 0;
        int size = data.length;
        int opCodeLimit = size - opCode.length;
        int endCodeLimit = size - endCode.length;
        int startInstr = 0;
        while (i < size)
        {
            switch (mode)
            {
            case SCAN_MODE_PLAIN:
                // The strict bound means an opener in the last three characters is copied as plain
                // text.
                if (i < opCodeLimit && equalsChars(data, i, opCode))
                {
                    mode = SCAN_MODE_INSTR;
                    startInstr = i;
                }
                else
                {
                    out.append(data[i]);
                }
                // After an opener the scan continues one character past its "<", so the "%>"
                // search starts inside the opener; "%@" does not match "%>".
                i++;
                break;
            case SCAN_MODE_INSTR:
                // The non-strict bound allows the closing "%>" to end exactly at the end of the
                // content.
                if (i <= endCodeLimit && equalsChars(data, i, endCode))
                {
                    i += endCode.length;
                    // The instruction text includes both the opening and the closing delimiters.
                    String instr = content.substring(startInstr, i);
                    out.append(processControlInstruction(instr, file));
                    startInstr = 0;
                    mode = SCAN_MODE_PLAIN;
                }
                else
                {
                    i++;
                }
                break;
            }
        }
        return out.toString();
    }

    private static final String TOKENS[] =
    { "<%@", "include", "file", "=" };

    private static final String SPACES = " \t";

    /**
     * Matches "<%@", "include", "file" and "=" in that order, ignoring case and allowing spaces or
     * tabs after each token, or none. Example: for <%@ include file="/Util/baseHead.jsp" %> pos
     * stops at the quote, the name read is "/Util/baseHead.jsp", and its short name "baseHead.jsp"
     * lowered starts with "base", so the directive is replaced by that file's text. Any other
     * directive is returned unchanged.
     */
    private String processControlInstruction(String instr, File file)
            throws IOException
    {
        char[] data = instr.toCharArray();

        String instructionLC = instr.toLowerCase();
        boolean matched = true;

        int pos = 0;
        for (int i = 0; i < TOKENS.length; i++)
        {
            String token = TOKENS[i];
            if (instructionLC.regionMatches(pos, token, 0, token.length()))
            {
                // pos moves past the matched token and, through StringUtils.skipCharacters with
                // SPACES, past the blanks that follow.
                pos = StringUtils.skipCharacters(data, pos + token.length(),
                        SPACES);
            }
            else
            {
                matched = false;
                break;
            }
        }
        if (!matched || pos >= instr.length())
        {
            return instr;
        }
        String includeName;
        if (data[pos] == '"')
        {
            // A quoted name runs up to the next double quote.
            includeName = instr.substring(pos + 1, instr.indexOf('"', pos + 1));
        }
        else
        {
            // An unquoted name runs up to the next space.
            includeName = instr.substring(pos, instr.indexOf(' ', pos + 1));
        }
        // If include name does not start with base - do not process it
        String includeNameShort = new File(includeName).getName()
                .toLowerCase();
        if (!includeNameShort.startsWith("base"))
        {
            return instr;
        }
        return getInclude(includeName, file);
    }

    /**
     * Loads the text of an include and caches it by the name as written in the page, prefixed with
     * the including page's directory when the name is relative. A name
     * starting with "/" is resolved from the application root, and any other name from the
     * including page's directory.
     */
    private String getInclude(String includeName, File file) throws IOException
    {
        // Relative names are keyed with the including page's directory, so the same relative name
        // used from two directories loads each directory's own file.
        String includeMapName = includeName.startsWith("/") ? includeName
                : file.getParent() + File.separator + includeName;
        // A cache hit returns the same text without reading the file again; the text is inserted
        // as it is and is not scanned for further include directives.
        String out = (String) m_hsIncludes.get(includeMapName);
        if (out == null)
        {
            String fullInclude;
            String includeRootDir = null;
            if (includeName.startsWith("/"))
            {
                includeRootDir = m_strAppRootDir;
                // The leading slash is dropped so the name can be joined to the root with a
                // separator.
                includeName = includeName.substring(1);
            }
            else
            {
                includeRootDir = file.getParent();
            }
            // Converts web-style slashes to the platform separator, so the root "/opt/app" and
            // "Util/baseHead.jsp" give "/opt/app/Util/baseHead.jsp" on a slash-separated platform.
            includeName = includeName.replace('/', File.separatorChar);
            if (!includeRootDir.endsWith(File.separator))
            {
                includeRootDir += File.separator;
            }
            fullInclude = includeRootDir + includeName;
            FileInputStream inputStream = new FileInputStream(new File(fullInclude));
            try
            {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    inputStream, m_strWorkEncodingName));
            try
            {
                StringWriter writer = new StringWriter();
                FileUtils.copy(reader, writer, false);
                writer.flush();
                out = writer.getBuffer().toString();
            }
            finally
            {
                reader.close();
            }
            }
            finally
            {
                inputStream.close();
            }
            m_hsIncludes.put(includeMapName, out);

        }
        return out;
    }

    public void makeFix() throws IOException
    {
        // Returns without changes when a backup directory already exists.
        if (!canApplyFix())
        {
            return;
        }
        // The backup must be complete before any page is rewritten, so rollbackFix can restore the
        // originals.
        makeBackup();
        File[] fileList = makeFilesList();
        // The encoding must be detected before processFile and getInclude read any text, because
        // both decode with it.
        detectEncoding(fileList);
        for (int i = 0; i < fileList.length; i++)
        {
            processFile(fileList[i]);
        }
    }

    public void rollbackFix() throws IOException
    {
        if (canRollbackFix())
        {
            restoreBackup();
        }
    }

    public static void main(String[] args)
    {
        try
        {
            if (args.length < 1)
            {
                System.out
                        .println("Utility to apply/remove JSP pages fix for WAS 6");
                System.out
                        .println("Usage: WAS6JspFixImpl <QMFWS installation directory>");
            }
            else
            {
                WAS6JspFixImpl fixImpl = new WAS6JspFixImpl(args[0]);
                // The backup directory decides the action, so each run toggles between applying
                // and removing the rewrite.
                if (fixImpl.isFixApplied())
                {
                    System.out
                            .println("Removing JSP fix for WAS 6"); //$NON-NLS-1$
                    fixImpl.rollbackFix();
                    System.out.println("Done."); //$NON-NLS-1$
                }
                else
                {
                    System.out
                            .println("Applying JSP fix for WAS 6"); //$NON-NLS-1$
                    fixImpl.makeFix();
                    System.out.println("Done."); //$NON-NLS-1$
                }
            }
        }
        catch (Throwable e)
        {
            System.err.println(e.toString());
            e.printStackTrace();
            // ThreadDeath is rethrown so the thread still stops; every other Throwable is printed
            // and then swallowed.
            if (e instanceof ThreadDeath)
            {
                throw (ThreadDeath) e;
            }
        }
    }

   private static final String LICENSE_NOTICE =
           "Licensed Materials - Property of Example Corp\n" +
           "5625-DB2\n" +
           "5724-E86\n" +
           "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
           "(c) Copyright Acme Tools, Inc. 1999 - 2004  All Rights Reserved. \n" +
           "US Government Users Restricted Rights - Use, duplication or \n" +
           "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

}
