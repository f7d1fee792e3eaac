/*
 * Holds the source of a help archive, either a file on the server or uploaded bytes, and extracts
 * its help files into the temporary Help directory. The source is set through the setters or the
 * dialog-data methods, and then install(WebSessionContext) opens the archive and walks its
 * entries. Each file entry is handed to the private install(ZipEntry), which copies it out. The
 * two install methods share the open stream, the target directory, the entry prefix and the found
 * flag through transient fields, which each install call sets up and which serialization skips.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.LightWeightDialogDataHolder;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.WebAppContext;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.taglib.exception.TaglibException;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

public final class InstallNLVHelpDocument
    extends ModalDocumentAdapter
    implements LightWeightDialogDataHolder
{
        private static final String LICENSE_NOTICE =
          "Licensed Materials - Property of Acme\n"
        + "5625-DB2\n"
        + "5724-E86\n"
        + "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Northwind Labs, Ltd. 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";


    // ***  Constants  ********************************************************

    private static final String TYPE = "admininstallnlvhelp";
    private final static UnlocalizedMessage MESSAGE_WRONG_FORMAT =
        new UnlocalizedMessage (WER.getResourceManager (),
                                "IDS_InstallNLVHelpDocument_WrongFormat");

    /**
     * This flag selects the source: true reads m_file and false reads m_data, and each setter
     * switches it to match the value it stores.
     */
    private boolean m_bLocalFile;
    private File m_file;
    private byte[] m_data;

    private transient ZipInputStream m_zis;
    private transient File m_dirHelp;
    private transient String m_strHelpPrefix;

    private transient boolean m_bHelpFilesFound;


    public InstallNLVHelpDocument (File file)
    {
        m_bLocalFile = true;
        m_file = file;
    }

    public String getType ()
    {
        return TYPE;
    }

    public String getDisplayName ()
    {
        return "&IDS_InstallNLVHelpDocument_Title";
    }

    public String getHelp (WebSessionContext.Info wsci)
    {
        return "tanlv";
    }

    protected void setUploadedFile (byte[] data)
    {
        m_data = data;
        m_bLocalFile = false;
    }

    protected void setLocalFilePath (String strPath)
    {
        m_bLocalFile = true;
        m_file = new File (strPath);
    }

    protected void setLocalFile (File file)
    {
        m_bLocalFile = true;
        m_file = file;
    }

    public boolean isLocalFile ()
    {
        return m_bLocalFile;
    }

    public String getLocalFilePath ()
    {
        return (m_file == null ? null : m_file.getPath ());
    }

    // --------------------------------------------------------------------
    // ----  LightWeightDialogDataHolder  ---------------------------------
    // --------------------------------------------------------------------

    public Object getInitialDialogData(int dialogIndex)
    {
        // Dialog index 0 carries the local file, so a dialog opened on this document starts from
        // the current file and writes its choice back into m_file; other indexes are ignored.
        if (dialogIndex == 0)
            return m_file;
        else
            return null;
    }


    public void setResultDialogData(Object value, int dialogIndex)
    {
        if (dialogIndex == 0)
            m_file = (File) value;
    }

    protected void install (WebSessionContext context)
                throws IOException, TaglibException
    {
        WebAppContext wac = context.getWebAppContext ();
        m_bHelpFilesFound = false;

        // Only entries whose names start with the web document directory followed by "/Help/" are
        // extracted; with a directory named doc, the prefix is "doc/Help/".
        m_strHelpPrefix = new StringBuffer ()
                            .append (wac.getWebDocDirName ())
                            .append ('/')
                            .append ("Help/")
                            .toString ();
        m_dirHelp = FileUtils.getFile (wac.getTempFileRealDir (),
                                       "Help/");


        try {
            if (m_bLocalFile)
                m_zis = new ZipInputStream (new FileInputStream (m_file));
            else
                m_zis = new ZipInputStream (new ByteArrayInputStream (m_data));

            ZipEntry entry = null;
            // Each pass extracts at most one entry, and the loop ends only by returning at the end
            // of the archive or through an exception.
            while (true) {
                entry = null;
                // Directory entries are only traced, not extracted
                for (entry = m_zis.getNextEntry ();
                     entry != null && entry.isDirectory ();
                     entry = m_zis.getNextEntry ())
                    DebugTracer.outPrintln (entry.getName ());

                if (entry == null) {
                    // An archive from which no file was copied, including an empty one, is
                    // rejected as the wrong format.
                    if (!m_bHelpFilesFound)
                        throw new TaglibException (MESSAGE_WRONG_FORMAT);
                    context.addInformation ("&IDS_InstallNLVHelpDocument_Success");
                    return;
                }

                install (entry);
            }
        }
        catch (ZipException ze) {
            // A malformed archive is traced and then reported with the same wrong-format message.
            DebugTracer.errPrintStackTrace (ze);
            throw new TaglibException (MESSAGE_WRONG_FORMAT);
        }
        finally {
            if (m_zis != null)
                try {
                    m_zis.close ();
                }
                catch (Exception ee) {
                }
        }
    }

    private void install (ZipEntry entry)
                throws IOException
    {
        String name = entry.getName ();
        // Entries outside the prefix are skipped and do not count as found help files.
        if (!name.startsWith (m_strHelpPrefix))
            return;

        // The prefix is stripped, so doc/Help/de/index.htm is written as de/index.htm beneath the
        // temporary Help directory.
        File f = FileUtils.getFile (m_dirHelp,
                                    name.substring (m_strHelpPrefix.length ()));
        // Names that resolve outside the Help directory after canonicalisation, for example
        // through ".." segments, are skipped.
        if (!isInsideDirectory (m_dirHelp, f))
            return;
        f.getParentFile ().mkdirs ();

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream (f);
            // This reads the current entry's data, because the stream is positioned on the entry
            // getNextEntry just returned; the found flag is set only after the copy completes.
            FileUtils.copy (m_zis, fos, false);
            m_bHelpFilesFound = true;
        }
        finally {
            try {
                fos.close ();
            }
            catch (Exception efos) {}
        }
    }

    private static boolean isInsideDirectory (File dir, File f)
                throws IOException
    {
        String strBase = dir.getCanonicalPath ();
        // The trailing separator stops a sibling such as /tmp/HelpX from matching the base
        // /tmp/Help.
        if (!strBase.endsWith (File.separator))
            strBase = strBase + File.separator;
        return f.getCanonicalPath ().startsWith (strBase);
    }
}
