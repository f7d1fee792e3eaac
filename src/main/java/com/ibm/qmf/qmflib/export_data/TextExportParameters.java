/*
 * Holds the settings for one text export: the target file name, whether an existing file may be
 * overwritten, the session, and an export mode drawn from the three mode constants. A new instance
 * starts in text mode with overwrite allowed and no file or session set.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.qmflib.QMFSession;

public class TextExportParameters
{
  public static final int EXPORT_MODE_TEXT = 1;
  public static final int EXPORT_MODE_CSV = 2;
  public static final int EXPORT_MODE_HTML = 3;

  private String m_strTargetFileName = null;
  private boolean m_bOverwriteExisting = true;

  private QMFSession m_session = null;

  private int m_iExportMode = EXPORT_MODE_TEXT;

  public void setOverwriteExisting(boolean bOverwriteExisting)
  {
    m_bOverwriteExisting = bOverwriteExisting;
  }

  public boolean getOverwriteExisting()
  {
    return m_bOverwriteExisting;
  }

  public void setTargetFileName(String strTargetFileName)
  {
    m_strTargetFileName = strTargetFileName;
  }

  public String getTargetFileName()
  {
    return m_strTargetFileName;
  }

  public void setQMFSession(QMFSession session)
  {
    m_session = session;
  }

  public QMFSession getQMFSession()
  {
    return m_session;
  }

  /**
   * Any int is stored as given; nothing here checks it against the three mode constants.
   */
  public void setExportMode(int iMode)
  {
    m_iExportMode = iMode;
  }

  public int getExportMode()
  {
    return m_iExportMode;
  }
}
