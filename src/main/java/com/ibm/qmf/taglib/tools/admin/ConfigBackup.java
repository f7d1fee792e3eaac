/*
 * Packs the web application's configuration files into a zip archive and unpacks such an archive
 * back over the same locations. backup writes options, global variables, governor, user edit code,
 * license and default SDF files, plus the primary config file, into an archive that the export
 * bundle creates, and names each entry after its parent directory. restore first records the
 * current target locations, then streams each zip entry to the location whose name matches the
 * entry's directory or file name. The open zip stream is kept in a field that the private helpers
 * share, so those helpers work only while backup or restore is running.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.qmflib.filemanagement.ExportDataFilesBundle;
import com.ibm.qmf.qmflib.filemanagement.ImportFilesBundle;
import com.ibm.qmf.taglib.WebAppContext;
import com.ibm.qmf.taglib.WebUserOptions;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class ConfigBackup {
    private final static String COPYRIGHT = "Licensed Materials - Property of Example Corp\n" + "5625-DB2\n" + "5724-E86\n"
            + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final static String EXTENSION = "qwsconfig";
    /**
     * Quoted literals pass through unchanged, so names take the form Backup_ followed by eight
     * date digits, an underscore and six time digits.
     */
    private static final SimpleDateFormat FILENAME_FORMAT = new SimpleDateFormat("'Backup_'yyyyMMdd'_'HHmmss");

    private transient ZipOutputStream m_zos = null;
    private transient ZipInputStream m_zis = null;

    /**
     * Locations that restore fills; each entry searches them in insertion order and the first
     * match wins.
     */
    private final ArrayList m_listOriginalFiles = new ArrayList(10);

    public ConfigBackup() {
    }

    public synchronized void backup(final ExportDataFilesBundle edb, final WebAppContext webAppContext)
            throws IOException {
        // The bundle supplies the archive file for the timestamped name and extension, and that
        // file becomes the bundle's primary file before any content is written.
        final File archiveZIP = edb.getExportDataFile(FILENAME_FORMAT.format(new Date()), EXTENSION, null);
        edb.setPrimaryFile(archiveZIP);

        m_zos = null;

        try {
            m_zos = new ZipOutputStream(new FileOutputStream(archiveZIP));
            m_zos.setMethod(ZipOutputStream.DEFLATED);

            File f;
            File[] fs;

            f = webAppContext.getOptionsDir();
            if (f != null) {
                // backupFile skips names that do not exist or are not plain files, so a missing
                // fixed file is not an error.
                backupFile(f, "AllUsers.properties");
                backupFile(f, "access.properties");

                fs = f.listFiles(new WebUserOptions.OptionsFileFilter());
                if (fs != null) {
                    for (int i = 0; i < fs.length; i++) {
                        File file = fs[i];

                        backupFile(f, file.getName());
                    }
                }
            }

            f = webAppContext.getGlobalVariablesDir();
            if (f != null) {
                backupFile(f, "AllUsers.properties");
            }

            f = webAppContext.getGovernorDir();
            if (f != null) {
                backupFile(f, "AllUsers.properties");
            }

            f = webAppContext.getUserEditCodesDir();
            if (f != null) {
                // listFiles returns null when the directory cannot be listed, which leaves this
                // section out; subdirectories are skipped by backupFile.
                fs = f.listFiles();
                if (fs != null) {
                    for (int i = 0; i < fs.length; i++) {
                        File file = fs[i];

                        backupFile(f, file.getName());
                    }
                }
            }

            f = webAppContext.getLicensesDir();
            if (f != null) {
                fs = f.listFiles();
                if (fs != null) {
                    for (int i = 0; i < fs.length; i++) {
                        File file = fs[i];

                        backupFile(f, file.getName());
                    }
                }
            }

            f = webAppContext.calcDefaultSdfLocation();
            if (f != null) {
                fs = f.listFiles();
                if (fs != null) {
                    for (int i = 0; i < fs.length; i++) {
                        File sdf = fs[i];

                        backupFile(f, sdf.getName());
                    }
                }
            }

            // Stored at the archive root with no directory prefix, which is how restore recognises
            // it by its plain name.
            backupFile(webAppContext.getPrimaryCfgFile());

            m_zos.close();
            m_zos = null;
        } finally {
            // The stream is still open here only after an earlier error; close errors are ignored.
            if (m_zos != null) {
                try {
                    m_zos.close();
                } catch (Exception e) {
                }

                m_zos = null;
            }
        }
    }

    private void backupFile(File dir, String filename) throws IOException {
        File file = FileUtils.getFile(dir, filename);
        if (file.exists() && file.isFile()) {
            FileInputStream fis = new FileInputStream(file);
            try {
                // The entry name is the directory's last path element, a slash and the file name,
                // e.g. options/AllUsers.properties for a directory named options; only one
                // directory level is kept.
                ZipEntry entry = new ZipEntry(new StringBuffer().append(
                        StringUtils.assureTrailingSeparator(dir.getName(), "/")).append(filename).toString()); //$NON-NLS-1$

                m_zos.putNextEntry(entry);

                FileUtils.copy(fis, m_zos, false);

                // Closing explicitly lets a close error propagate, and setting the field to null
                // stops the finally block from closing it a second time.
                fis.close();
                fis = null;
            } finally {
                FileUtils.closeStreamNoEx(fis);
            }
        }
    }

    private void backupFile(File file) throws IOException {
        if (file.exists() && file.isFile()) {
            FileInputStream fis = new FileInputStream(file);
            try {
                ZipEntry entry = new ZipEntry(file.getName());

                m_zos.putNextEntry(entry);

                FileUtils.copy(fis, m_zos, false);

                fis.close();
                fis = null;
            } finally {
                FileUtils.closeStreamNoEx(fis);
            }
        }
    }

    private void addOriginalLocation(File file) {
        if (file != null) {
            m_listOriginalFiles.add(file);
        }
    }

    public void restore(final ImportFilesBundle ifb, final WebAppContext webAppContext) throws IOException {
        final File archiveZIP = ifb.getPrimaryFile();

        m_zis = null;

        try {
            // The order matters because restore(ZipEntry) takes the first matching location:
            // options, global variables, edit codes, governor, licenses, config file, then the SDF
            // directory. Null locations are dropped.
            addOriginalLocation(webAppContext.getOptionsDir());
            addOriginalLocation(webAppContext.getGlobalVariablesDir());
            addOriginalLocation(webAppContext.getUserEditCodesDir());
            addOriginalLocation(webAppContext.getGovernorDir());
            addOriginalLocation(webAppContext.getLicensesDir());
            addOriginalLocation(webAppContext.getPrimaryCfgFile());
            addOriginalLocation(webAppContext.calcDefaultSdfLocation());

            m_zis = new ZipInputStream(new FileInputStream(archiveZIP));

            ZipEntry entry = null;

            for (entry = m_zis.getNextEntry(); entry != null; entry = m_zis.getNextEntry()) {
                if (!entry.isDirectory())
                    restore(entry);
            }
        } finally {
            if (m_zis != null) {
                try {
                    m_zis.close();
                } catch (Exception e) {
                }
            }
        }
    }

    private void restore(ZipEntry entry) throws IOException {
        String name = entry.getName();
        String dirName;
        String filename;
        // Splits at the last slash: options/AllUsers.properties gives directory options and file
        // AllUsers.properties, while a root entry gives an empty directory name.
        final int lastSlash = name.lastIndexOf('/');
        if (lastSlash >= 0) {
            dirName = name.substring(0, lastSlash);
            filename = name.substring(lastSlash + 1);
        } else {
            dirName = ""; //$NON-NLS-1$
            filename = name;
        }

        for (Iterator i = m_listOriginalFiles.iterator(); i.hasNext();) {
            final File original = (File)i.next();
            // Only locations that exist as files on disk at this moment take this branch, and they
            // are compared with the full entry name.
            if (original.isFile()) {
                if (name.equals(original.getName())) {
                    restore(original);
                    return;
                }
            } else if (dirName.length() != 0) {
                // Matches when the location's name begins with the entry's directory name, e.g.
                // location options with entry directory options. The search stops at the first
                // such location even if the file is then rejected.
                if (original.getName().startsWith(dirName)) {
                    final File restoredFile = FileUtils.getFile(original, filename);
                    // The canonical-path check keeps a file name that contains parent-directory
                    // steps from being written outside the location.
                    if (isWithinDir(original, restoredFile)) {
                        restore(restoredFile);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Canonical paths resolve .. steps and links. Appending the separator stops a sibling such as
     * /data/options2 from passing as inside /data/options.
     */
    private static boolean isWithinDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    private void restore(File file) throws IOException {
        File parentDir = file.getParentFile();
        if (!parentDir.exists())
            parentDir.mkdirs();

        FileOutputStream fos = new FileOutputStream(file);
        try {
            // Copies the rest of the current zip entry, since ZipInputStream reads stop at the
            // entry boundary. An existing file is overwritten.
            FileUtils.copy(m_zis, fos, false);

            fos.close();
            fos = null;
        } finally {
            FileUtils.closeStreamNoEx(fos);
        }
    }
}
