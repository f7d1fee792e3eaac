package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.filemanagement.FormProcessorFilesBundle;
import com.ibm.qmf.util.NLSLocalizatorContainer;

/**
 * Base for LOB column holders that write data to files. It keeps the output file bundle, the
 * session whose options drive formatting, and a query extension provider that supplies file
 * extensions.
 */
public abstract class QMFFormColumnLOBBinaryHolder extends QMFFormColumnDataHolder
{
   protected QueryExtensionProvider m_eProvider;
   protected FormProcessorFilesBundle m_outputBundle;
   protected QMFSession     m_session;
   
/* ****************************************************************
    create, read, write
 ****************************************************************/

protected QMFFormColumnLOBBinaryHolder(NLSLocalizatorContainer lc)
{
 super(lc);
 // A shared default provider means m_eProvider is never null, even if setExtensionProvider is
 // never called.
 m_eProvider = NULL_EXTENSION_PROVIDER;
}

 private static QueryExtensionProvider NULL_EXTENSION_PROVIDER =
    new NullExtensionProvider();

public void  setOutputBundle(FormProcessorFilesBundle fpub, QMFSession session)
{   
  // Both fields are assigned before the null check, so a null session still replaces the stored
  // bundle and session before the exception is thrown.
  m_outputBundle = fpub;
  m_session = session;
  if (session == null) throw new NullPointerException();
}

/**
 * Needs setOutputBundle to have run first; before that the session is null and this call throws.
 */
protected final QMFOptions getOptions() { return getSession().getOptions(); }

protected final QMFSession getSession() { return m_session;}

   
public synchronized void setExtensionProvider( QueryExtensionProvider eprov) {
    this.m_eProvider = eprov;
}

abstract int getEstimatedWidth();   
};
