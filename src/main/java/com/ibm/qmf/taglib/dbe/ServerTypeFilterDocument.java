/*
 * Carries the server mask edited by the server-type filter dialog. It builds the dialog title from
 * a resource key followed by the quoted server name.
 */
package com.ibm.qmf.taglib.dbe;

import com.ibm.qmf.qmflib.ui.dbe.ServerMask;
import com.ibm.qmf.taglib.ExpressionParser;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

public final class ServerTypeFilterDocument extends ModalDocumentAdapter
{
    private static final String TYPE = "dbeservertypefilter";


    /**
     * The tag reads this both to fill the dialog and as the source it copies on OK.
     */
    private final ServerMask		m_mask;




    public
    ServerTypeFilterDocument
    (final ServerMask mask)
    {
        m_mask = mask;
    }; 




    public final String     
    getType()
    {
	return TYPE;
    }; 


    public final String     
    getDisplayName()
    {
        return "&IDS_DbeServerTypeFilterDocument_Title;" +
            ExpressionParser.enquote(m_mask.getServerName());
    }; 


    public final ServerMask 
    getMask()
    {
        return m_mask;
    }; 

    public final String
    getHelp(WebSessionContext.Info info)
    {
    	// No help topic is returned in the ReportCenter help context.
    	return "ReportCenter".equals(info.getHelpContext()) ? null : "tadbexft";
    };


}
