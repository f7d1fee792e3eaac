/*
 * Indexes file bundles so their files can be found by File or by a qmfws: URL, and records when
 * each bundle was last used. addBundle fills the indexes, getFile and getBundle resolve them and
 * refresh the use time, and removeAllUnusedBundles removes and cleans bundles idle past the
 * timeout. A separate table maps virtual paths to bundles whose primary file is indexed, and is
 * pruned after each cleanup pass. The File and URL tables share FileDescription records, so
 * removing a bundle clears both.
 */
package com.ibm.qmf.soap;

import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.util.MessageFormatter;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class FilesBundlesStorage
{
  private final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Systems\n" +
                                                 "5625-DB2\n" +
                                                 "5724-E86\n" +
                                                 "(c) Copyright Acme Systems 1999, 2004 " +
                                                 " All Rights Reserved.\n" +
                                                 "(c) Copyright Northwind Labs 1999 - 2004 " +
                                                 " All Rights Reserved. \n" +
                                                 "US Government Users Restricted Rights - Use, duplication or \n" +
                                                 "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

  /**
   * Its {0} takes a file's absolute URL, so each indexed URL starts with qmfws:.
   */
  private final static String FILE_URL_PATTERN = "qmfws:{0}";

  /**
   * Idle time in milliseconds past which removeIfUnused discards a bundle.
   */
  private long m_lUnusedBundleTimeout;
  private Hashtable m_hsBundleToDescr = null;
  private Hashtable m_hsFileToDescr = null;
  private Hashtable m_hsURLToFileDescr = null;
  private final Hashtable m_hsVirtualFS;
  private Object m_VFSLocker = new Object();

  /**
   * Index record for one file, shared by the File table and the URL table.
   */
  class FileDescription
  {
    private final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Systems\n" +
                                                   "5625-DB2\n" +
                                                   "5724-E86\n" +
                                                   "(c) Copyright Acme Systems 1999, 2004 " +
                                                   " All Rights Reserved.\n" +
                                                   "(c) Copyright Northwind Labs 1999 - 2004 " +
                                                   " All Rights Reserved. \n" +
                                                   "US Government Users Restricted Rights - Use, duplication or \n" +
                                                   "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
    FilesBundle m_bundle;
    String m_strURL;
    File m_file;
  }

  /**
   * Per-bundle record of its last use; the constructor stamps the current time.
   */
  class BundleDescription
  {
    private final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Systems\n" +
                                                   "5625-DB2\n" +
                                                   "5724-E86\n" +
                                                   "(c) Copyright Acme Systems 1999, 2004 " +
                                                   " All Rights Reserved.\n" +
                                                   "(c) Copyright Northwind Labs 1999 - 2004 " +
                                                   " All Rights Reserved. \n" +
                                                   "US Government Users Restricted Rights - Use, duplication or \n" +
                                                   "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
    FilesBundle m_bundle;
    long m_lLastUsageTime;

    BundleDescription(FilesBundle bundle)
    {
      m_bundle = bundle;
      m_lLastUsageTime = System.currentTimeMillis();
    }
  }

  FilesBundlesStorage(long lUnusedBundleLifeTime)
  {
    m_hsBundleToDescr = new Hashtable();
    m_hsFileToDescr = new Hashtable();
    m_hsURLToFileDescr = new Hashtable();
    m_hsVirtualFS = new Hashtable();
    m_lUnusedBundleTimeout = lUnusedBundleLifeTime;
  }

  /**
   * A null bundle is ignored. If two bundles hold the same File or yield the same URL, the later
   * call overwrites the earlier entry.
   */
  void addBundle(FilesBundle bundle)
  {

    if (bundle == null)
    {
      return;
    }

    BundleDescription descrBundle = new BundleDescription(bundle);
    m_hsBundleToDescr.put(bundle, descrBundle);

    int nCount = bundle.getFilesCount();
    for (int i = 0; i < nCount; i++)
    {
      File f = bundle.getFile(i);

      FileDescription descrFile = new FileDescription();
      descrFile.m_bundle = bundle;
      descrFile.m_file = f;
      descrFile.m_strURL = bundle.getAbsoluteURL(f);

      // Example: an absolute URL of reports/r1.html is stored under the key qmfws:reports/r1.html.
      descrFile.m_strURL = MessageFormatter.format(FILE_URL_PATTERN, descrFile.m_strURL);

      m_hsFileToDescr.put(f, descrFile);
      m_hsURLToFileDescr.put(descrFile.m_strURL, descrFile);
    }
  }

  /**
   * Returns null for a null or unknown URL; a hit refreshes the owning bundle's use time, delaying
   * its cleanup.
   */
  File getFile(String strURL)
  {
    File f = null;

    if (strURL != null)
    {
      FileDescription descrFile = (FileDescription)m_hsURLToFileDescr.get(strURL);

      if (descrFile != null)
      {
        f = descrFile.m_file;
      }
    }

    if (f != null)
    {
      FilesBundle bundle = getBundle(f);

      updateAccessTime(bundle);
    }

    return f;
  }

  private String getFileURL(File f)
  {
    String url = null;

    if (f != null)
    {
      FileDescription descrFile = (FileDescription)m_hsFileToDescr.get(f);

      url = descrFile.m_strURL;
    }

    return url;
  }

  FilesBundle getBundle(File f)
  {
    FilesBundle bundle = null;

    if (f != null)
    {
      FileDescription descr = (FileDescription)m_hsFileToDescr.get(f);
      bundle = descr.m_bundle;
    }

    if (bundle != null)
    {
      updateAccessTime(bundle);
    }

    return bundle;
  }

  synchronized void updateAccessTime(FilesBundle bundle)
  {
    if (bundle != null)
    {
      BundleDescription descr = (BundleDescription)m_hsBundleToDescr.get(bundle);

      if (descr != null)
      {
        descr.m_lLastUsageTime = System.currentTimeMillis();
      }
    }
  }

  /**
   * Only entries whose record still names this bundle are removed, so a file re-registered by
   * another bundle keeps its index. clean() runs last; an IOException from it is ignored, and the
   * bundle stays out of the tables.
   */
  void removeBundle(FilesBundle bundle)
  {
    if (bundle == null)
      return;

    if (m_hsBundleToDescr.containsKey(bundle))
    {
      m_hsBundleToDescr.remove(bundle);

      int nCount = bundle.getFilesCount();
      for (int i = 0; i < nCount; i++)
      {
        File f = bundle.getFile(i);

        FileDescription descr = (FileDescription)m_hsFileToDescr.get(f);
        if (descr != null && descr.m_bundle == bundle)
        {
          m_hsFileToDescr.remove(f);
          m_hsURLToFileDescr.remove(descr.m_strURL);
        }
      }

      try
      {
        bundle.clean();
      }
      catch (IOException e)
      {
      }
    }
  }

  /**
   * Removes only when strictly more than the timeout has passed. Example: timeout 600000 and last
   * use 600001 ms ago removes it; exactly 600000 ms keeps it.
   */
  synchronized void removeIfUnused(FilesBundle bundle)
  {
    if (bundle != null)
    {
      BundleDescription descr = (BundleDescription)m_hsBundleToDescr.get(bundle);

      if (descr != null)
      {
        long lTime = System.currentTimeMillis();

        long lTimeDelta = lTime - descr.m_lLastUsageTime;

        if (lTimeDelta > m_lUnusedBundleTimeout)
        {
          removeBundle(bundle);
        }
      }
    }
  }

  /**
   * Keys are copied first so removals do not alter the table being enumerated; virtual paths are
   * pruned afterwards.
   */
  void removeAllUnusedBundles()
  {
    Vector v = new Vector();
    Enumeration e = m_hsBundleToDescr.keys();

    while (e.hasMoreElements())
    {
      v.add(e.nextElement());
    }

    for (int j = 0; j < v.size(); j++)
    {
      removeIfUnused((FilesBundle)v.elementAt(j));
    }

    refreshVFS();
  }

  /**
   * A path is stale once its bundle's primary file left the File index; stale paths are collected
   * first and deleted after the walk.
   */
  private void refreshVFS()
  {
    synchronized (m_VFSLocker)
    {
      Enumeration virtualHashEnum = m_hsVirtualFS.keys();
      Vector vector = new Vector();

      while (virtualHashEnum.hasMoreElements())
      {
        String virtualPath = (String) virtualHashEnum.nextElement();
        File file = ((FilesBundle)m_hsVirtualFS.get(virtualPath)).getPrimaryFile();
        if (!m_hsFileToDescr.containsKey(file))
          vector.addElement(virtualPath);
      }

      for (int i = vector.size()-1; i >= 0; i--)
      {
        m_hsVirtualFS.remove(vector.elementAt(i));
      }
    }
  }

  /**
   * Records the path only when the primary file is non-null and already indexed by addBundle; an
   * existing entry for the same path is replaced.
   */
  void registerFileInVFS(FilesBundle bundle, String strVirtualPath)
  {
    if (bundle == null)
    {
      return;
    }

    File file = bundle.getPrimaryFile();

    if (file != null)
    {
      if (m_hsFileToDescr.containsKey(file))
      {
        m_hsVirtualFS.put(strVirtualPath, bundle);
      }
    }
  }

  /**
   * The null check is needed because Hashtable throws on null keys.
   */
  FilesBundle resolveVFSPath(String strVirtualPath)
  {
    if (strVirtualPath != null)
    {
      return (FilesBundle)m_hsVirtualFS.get(strVirtualPath);
    }

    return null;
  }

  /**
   * Follows the bundle's file order, as do getFileURLs and getFileEncodings, so index i in all
   * three arrays refers to the same file.
   */
  String[] getFileNames(FilesBundle bundle)
  {
    int cFiles = bundle.getFilesCount();

    String[] names = new String[cFiles];

    for (int i = 0; i < cFiles; i++)
    {
      File file = bundle.getFile(i);
      String strName = bundle.getFileNativeName(file);
      names[i] = strName;
    }

    return names;
  }

  String[] getFileURLs(FilesBundle bundle)
  {
    int cFiles = bundle.getFilesCount();

    String[] urls = new String[cFiles];

    for (int i = 0; i < cFiles; i++)
    {
      File file = bundle.getFile(i);
      String url = getFileURL(file);
      urls[i] = url;
    }

    return urls;
  }

  /**
   * Null for a binary file, otherwise the name of the text encoding the bundle reports.
   */
  String[] getFileEncodings(FilesBundle bundle)
  {
    int cFiles = bundle.getFilesCount();

    String[] encodings = new String[cFiles];

    for (int i = 0; i < cFiles; i++)
    {
      File file = bundle.getFile(i);
      if (bundle.isBinaryFile(file))
        encodings[i] = null;  // binary file
      else
        encodings[i] = bundle.getTextFileEncoding(file).getName();
    }

    return encodings;
  }
}
