package com.ibm.qmf.taglib.dbe;

import com.ibm.qmf.qmflib.ui.dbe.ServerMask;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
 *
 * Modal document type for the 'filter servers in all servers' dialog box.
 *
 */
public final class AllServersFilterDocument extends ModalDocumentAdapter
{

    
    private final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Example Corp.\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        
            "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"  +
            
            
        
        
        
        
            "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        
        
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


    /**
     *
     * Constructs document.
     *
     * @param m_masks
     *        the array of server masks
     *
     */
    public AllServersFilterDocument(ServerMask[] m_masks)
    {
        // The array is stored as given, not copied, so the tag reads and clones the same mask
        // objects the caller passed in.
        this.m_masks = m_masks;
    }


    /**
     * <p>
     *
     * Return the constant for this document type.
     *
     * @return document type
     *
     *
    */

    public String getType()
    {
        return TYPE;
    }


    /**
     * <p>
     *
     * Returns the display name that represents this document in the UI.
     *
     * @return display name
     *
     *
    */

    public String getDisplayName()
    {
        // Starts with an ampersand, so it is a resource key to be resolved rather than literal
        // title text.
        return "&IDS_DbeServerServerFilterDocument_Title";
    }


    /**
     *
     * Returns link to the help page describing the document.
     * This document has no help page, so the method returns null.
     *
     * @param info
     *        info used to format help link
     *
     * @return null
     *
     */
    public String getHelp(WebSessionContext.Info info)
    {
        return null;
    }


    /**
     *
     * Returns the array of server masks to be displayed.
     *
     * @return the array of server masks
     *
     */
    protected ServerMask[] getServerMasks()
    {
        // Returns the stored array itself; index positions here match the numbered request
        // attributes used by the tag, so order must stay stable between display and form
        // processing.
        return m_masks;
    }


    private final ServerMask[] m_masks;


    /**
     * Returned by getType to identify this document kind; changing it affects anything that
     * compares document types.
     */
    private final static String TYPE = "dbeallserversfilter";


}
