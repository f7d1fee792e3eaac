/*
 * Modal wizard document holding the state for a query's grid while the user chooses a report
 * source. A first step picks one of three kinds (new, server or file), and a step specific to that
 * choice follows. The four step documents live in the wizard's own DocumentList, starting on the
 * type step, and next() and back() switch the active step according to m_iReportType. Values the
 * steps collect are kept here: the kind of new report, the server, owner and name of a server
 * object, and the uploaded file's bytes, name and encoding. An inner Callback exposes the server
 * fields, so server-object selection both prefills and writes back these same fields.
 */
package com.ibm.qmf.taglib.query.reportwizard;

import com.ibm.qmf.qmflib.ObjectList;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.taglib.SelectObjectFromServerDocument;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.document.DocumentListContainer;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

public final class ReportWizardDocument extends ModalDocumentAdapter implements DocumentListContainer
{
  private static final String COPYRIGHT = 
    "Licensed Materials - Property of Example Corp\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  private static final String TYPE = "reportwizard";

  /**
   * Index 0 must be the type step, because the constructor and back() activate it by position.
   */
  private final DocumentList m_list;

  /**
   * Values for m_iReportType that next() maps to a step; any other value leaves the active step
   * unchanged.
   */
  public final static int TYPE_NEW    = 0;
  public final static int TYPE_SERVER = 1;
  public final static int TYPE_FILE   = 2;


  /**
   * Values for m_iNewType; this class only stores and returns them.
   */
  public final static int NEW_VISUAL_FROMQUERY = 0;
  public final static int NEW_VISUAL_DEFAULT   = 1;
  public final static int NEW_REPORT_FROMQUERY = 2;
  public final static int NEW_REPORT_DEFAULT   = 3;


  private int m_iReportType = TYPE_NEW;
  private int m_iNewType    = NEW_VISUAL_FROMQUERY;

  private String m_strFormServer;
  private String m_strFormOwner;
  private String m_strFormName;

  /**
   * Set by ReportWizardFileTag.doFormSave and null until a form save has happened.
   */
  private byte[] m_btUploadedData;
  private String m_strUploadedEncoding;
  private String m_strUploadedName;

  /**
   * Login user from the session's logon info, kept apart from m_strFormOwner, which starts null.
   */
  private String m_strDefaultOwner;

  private final Callback     m_callback = new Callback();
  private final GridLayout   m_grid;

  public ReportWizardDocument(Query query, int grid)
  {
    // The cast requires the query layout to be a QueryLayout; otherwise a ClassCastException ends
    // construction. The grid argument selects which grid layout is kept.
    m_grid = ((QueryLayout)query.getLayout()).getGridLayout(grid);

    QMFSession session = query.getSession();
    // The server defaults to the session's server, while owner and name start null so that no
    // object is preselected.
    m_strFormServer     = session.getServerName();
    m_strDefaultOwner   = ((QMFLogonInfo)session.getQMFConnection().getLogonInfo()).getUserLogin();
    m_strFormOwner      = null;
    m_strFormName       = null;

    m_list = new DocumentList(this);
    m_list.addDocument(new ReportWizardTypeDocument());
    m_list.addDocument(new ReportWizardNewDocument());
    m_list.addDocument(new ReportWizardServerDocument());
    m_list.addDocument(new ReportWizardFileDocument());
    m_list.setActiveDocument(0);
  }


  public String getType()
  {
    return TYPE;
  }


  public String getDisplayName()
  {
    // The title follows the active step, so it changes as the wizard moves.
    return m_list.getActiveDocument().getDisplayName();
  }


  public String getHelp(WebSessionContext.Info info)
  {
    return "taselfrm";
  }


  public DocumentList getDocumentList()
  {
    return m_list;
  }


  public void onActive(Document _new)
  {
  }


  protected boolean isLastStep()
  {
    // The wizard has two levels, so every step other than the type step counts as last. Example:
    // with the server step active, isFirstStep is false and isLastStep is true.
    return !isFirstStep();
  }

  protected boolean isFirstStep()
  {
    return m_list.getActiveDocument() instanceof ReportWizardTypeDocument;
  }

  protected void setReportType(int val)
  {
    m_iReportType = val;
  }

  public int getReportType()
  {
    return m_iReportType;
  }
  
  protected void setNewType(int val)
  {
    m_iNewType = val;    
  }

  public int getNewType()
  {
    return m_iNewType;
  }  

  /**
   * Example: m_iReportType 1 (TYPE_SERVER) activates the server step. The step is found by class,
   * not by index.
   */
  protected void next()
  {
    switch (m_iReportType)
    {
      case TYPE_NEW:
      m_list.setActiveDocument(m_list.getDocument(ReportWizardNewDocument.class));
      break;

      case TYPE_SERVER:
      m_list.setActiveDocument(m_list.getDocument(ReportWizardServerDocument.class));
      break;

      case TYPE_FILE:
      m_list.setActiveDocument(m_list.getDocument(ReportWizardFileDocument.class));
      break;
    }
  }

  protected void back()
  {
    // Always returns to the type step from any second step; the values already collected are kept.
    m_list.setActiveDocument(0);
  }

  public String getFormName()
  {
    return m_strFormName;
  }

  public String getFormOwner()
  {
    return m_strFormOwner;
  }
  
  public String getDefaultOwner()
  {
    return m_strDefaultOwner;
  }  

  public String getFormServer()
  {
    return m_strFormServer;
  }

  protected void setFormName(String val)
  {
    m_strFormName = val;
  }

  protected void setFormOwner(String val)
  {
    m_strFormOwner = val;
  }

  protected void setFormServer(String val)
  {
    m_strFormServer = val;
  }

  public byte[] getUploadedData()
  {
    return m_btUploadedData;
  }

  protected void setUploadedData(byte[] data)
  {
    m_btUploadedData = data;
  }

  protected void setUploadedEncoding(String encoding)
  {
    m_strUploadedEncoding = encoding;
  }

  public String getUploadedName()
  {
    return m_strUploadedName;
  }

  public String getUploadedEncoding()
  {
    return m_strUploadedEncoding;
  }

  protected void setUploadedName(String val)
  {
    m_strUploadedName = val;
  }

  protected GridLayout getGridLayout()
  {
    return m_grid;
  }

  protected SelectObjectFromServerDocument.Callback getCallback()
  {
    return m_callback;
  }





  /**
   * Not static, so it reads and writes the outer wizard's fields directly, and a selection made
   * through it shows up in getFormName, getFormOwner and getFormServer.
   */
  private class Callback implements SelectObjectFromServerDocument.Callback
  {
    private static final String COPYRIGHT = 
      "Licensed Materials - Property of Example Corp\n" +
      "5625-DB2\n" +
      "5724-E86\n" +
      "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
      "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    public String getInitialObjectName()
    {
      return m_strFormName;
    }

    public String getInitialObjectOwner()
    {
      return m_strFormOwner;
    }

    public String getInitialObjectServer()
    {
      return m_strFormServer;
    }

    public void onSetIncludes(ObjectList list)
    {
      // form include types
      list.resetIncludes();
      // After the include settings are reset, forms and visual reports are switched on.
      list.setIncludeForms(true);
      list.setIncludeVisualReports(true);
    }

    public void setObjectName(String val)
    {
      m_strFormName = val;
    }

    public void setObjectOwner(String val)
    {
      m_strFormOwner = val;
    }

    public void setObjectServer(String val)
    {
      m_strFormServer = val;
    }
  }

}
