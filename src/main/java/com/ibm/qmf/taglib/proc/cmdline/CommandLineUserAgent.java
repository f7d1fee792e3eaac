/*
 * User agent for command-line mode that supplies the four resume operation codes and finds the
 * open document showing a given QMF object. findDocument scans the first document list in order
 * and returns the first match, comparing by reference. Relational query documents match on either
 * their prompted query or their plain query, while other documents holding a QMF object match on
 * that object. A null result means no open document shows the object.
 */
package com.ibm.qmf.taglib.proc.cmdline;

import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.document.DocumentWithQMFObject;
import com.ibm.qmf.taglib.proc.BaseUserAgent;
import com.ibm.qmf.taglib.proc.ProcedureResult;
import com.ibm.qmf.taglib.query.RelationalQueryDocument;

public class CommandLineUserAgent extends BaseUserAgent
{
  public CommandLineUserAgent( WebSessionContext context )
  {
    super( context );
  }

  protected final WebSessionContext.OpCode getResumeOk()
  {
    return m_opResumeOk;
  }

  protected final WebSessionContext.OpCode getResumeCancel()
  {
    return m_opResumeCancel;
  }

  protected final WebSessionContext.OpCode getResumeYes()
  {
    return m_opResumeYes;
  }

  protected final WebSessionContext.OpCode getResumeNo()
  {
    return m_opResumeNo;
  }

  protected synchronized ProcedureResult findDocument( QMFObject obj )
  {
    DocumentList docs = m_context.getDocumentList(0);
    
    int iCount = docs.getDocumentsCount();
    for( int i = 0; i < iCount; ++i )
    {
      Document doc = docs.getDocumentAt(i);
      if( doc instanceof RelationalQueryDocument )
      {
        RelationalQueryDocument queryDoc = (RelationalQueryDocument)doc;
        // No cast is needed here, because a RelationalQueryDocument is already assignable to
        // ProcedureResult.
        if( obj == queryDoc.getPromptedQuery() || obj == queryDoc.getQuery() )
          return queryDoc;
      }
      else
      if( doc instanceof DocumentWithQMFObject )
      {
        // The cast assumes a matching DocumentWithQMFObject is also a ProcedureResult; a match
        // that is not one throws ClassCastException.
        if( ((DocumentWithQMFObject)doc).getQMFObject() == obj )
          return (ProcedureResult)doc;
      }
    }
    
    return null;
  }

  //- Members -------------------------------------------------------------------
  // resume operation codes: ok, cancel, yes, no
  private static final WebSessionContext.OpCode m_opResumeOk = new WebSessionContext.OpCode(
      112,
      new Integer(ID_OK)
      );
  /**
   * All four codes share operation 112 and differ only in the dialog result ID they carry, so code
   * that interprets operation 112 needs the argument to tell ok, cancel, yes and no apart.
   */
  private static final WebSessionContext.OpCode m_opResumeCancel = new WebSessionContext.OpCode(
      112,
      new Integer(ID_CANCEL)
      );
  private static final WebSessionContext.OpCode m_opResumeYes = new WebSessionContext.OpCode(
      112,
      new Integer(ID_YES)
      );
  private static final WebSessionContext.OpCode m_opResumeNo = new WebSessionContext.OpCode(
      112,
      new Integer(ID_NO)
      );
  //------------------------------------------------------------- Members -----<
}
