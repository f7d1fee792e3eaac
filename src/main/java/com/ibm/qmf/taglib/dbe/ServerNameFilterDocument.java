/*
 * Carries the server mask edited by the server-name filter dialog and the operation to run once
 * the dialog closes. The title appends the quoted server name to a resource key.
 */
package com.ibm.qmf.taglib.dbe;

import com.ibm.qmf.qmflib.ui.dbe.ServerMask;
import com.ibm.qmf.taglib.ExpressionParser;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

public final class ServerNameFilterDocument extends ModalDocumentAdapter
{
    private static final String TYPE = "dbeservernamefilter";



    private final ServerMask                 m_mask;
    /**
     * The tag hands this to the operations queue after the dialog is removed, on OK or cancel
     * alike.
     */
    private final WebSessionContext.OpCode   m_opNext;




    public
    ServerNameFilterDocument
    (final ServerMask mask, WebSessionContext.OpCode opNext)
    {
        m_mask = mask;
        m_opNext = opNext;
    }; 




    public final String     
    getType()
    {
	return TYPE;
    }; 


    public final String     
    getDisplayName()
    {
        return "&IDS_DbeServerNameFilterDocument_Title;" +
            ExpressionParser.enquote(m_mask.getServerName());
    }; 


    /**
     * No help topic is returned in the ReportCenter help context.
     */
    public final String
    getHelp(WebSessionContext.Info info)
    {
        return "ReportCenter".equals(info.getHelpContext()) ? null : "tadbexfn";
    }; 


    public final ServerMask 
    getMask()
    {
        return m_mask;
    }; 


    public final WebSessionContext.OpCode 
    getNextOp()
    {
        return m_opNext;
    }; 

};
