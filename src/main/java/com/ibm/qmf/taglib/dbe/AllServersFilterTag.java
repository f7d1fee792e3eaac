package com.ibm.qmf.taglib.dbe;

import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITree;
import com.ibm.qmf.qmflib.ui.dbe.ServerMask;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

/**
 *
 * jsp tag for 'filter servers in all servers' dialog box
 *
 */
public final class AllServersFilterTag
extends BaseTag
implements UI, FormProcessor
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
     * Constructs the tag.
     *
     */
    public AllServersFilterTag()
    {
        super();

        setName(DEFAULT_NAME);
    }


    /**
     * <p>
     *
     * Restores the initial tag state, including the default tag name.
     *
     *
    */

    protected void doClean()
    {
        super.doClean();

        setName(DEFAULT_NAME);
    }


    /**
     * <p>
     *
     * Handles rendering as part of start tag processing: publishes the
     * server name and the include flag of every server mask as request
     * attributes, followed by the number of masks.
     *
     * @return	EVAL_BODY_INCLUDE
     *
     * @exception	ServletException	for jsp-internal errors
     *
     * @exception	IOException			if control generates error
     *
     *
    */

    public int doStartTagDisplay()
    throws ServletException, IOException
    {
        final AllServersFilterDocument document = (AllServersFilterDocument)getActiveDocument(AllServersFilterDocument.class);

        final ServerMask[] masks = document.getServerMasks();

        final int count = masks.length;

        final Object params[] = new Object[1];
        for (int index = 0; index < count; index++)
        {
            // MessageFormat turns the index into attribute names, e.g. index 2 gives "$2.sname"
            // and "$2.include".
            params[0] = String.valueOf(index);

            final ServerMask mask = masks[index];
            final String name = MessageFormat.format(SERVER_NAME_ATTRS, params);
            setRequestAttribute(name,mask.getServerName());

            final String include = MessageFormat.format(INCLUDE_ATTRS,params);
            // Published as the inverse of the hidden flag; doFormProcess relies on this inversion
            // when comparing.
            setRequestAttribute(include,!mask.isHiddenInAllServers());

        }

        // The count is published after the loop so the page can iterate indexes 0 to count-1; an
        // empty array yields a count of 0 and no per-server attributes.
        setRequestAttribute(COUNT_ATTR,count);

        return EVAL_BODY_INCLUDE;
    }


    /**
     * <p>
     *
     * Returns the name of jsp that must be included in page to render
     * the tag.
     *
     * @return jsp name
     *
     *
    */

    public String getJspName()
    {
        return "DBEAllServersFilterUI";
    }




    /**
     * <p>
     *
     * Jsp-related shutdown logic; nothing to do for this tag.
     *
     *
    */

    public void doAfterJspIncluded()
    {
        //do nothing
    }


    /**
     * <p>
     *
     * Form processing logic: if OK was pressed, updates every server mask
     * whose include flag was changed, then closes the document.
     *
     *
    */

    public void doFormProcess()
    throws ServletException, IOException
    {
        final DocumentList list = getDocumentList(AllServersFilterDocument.class);

        // Masks are read from the active document only here, so a missing document matters only on
        // the OK path.
        if ( isButtonPressed("$ok") )
        {
            final AllServersFilterDocument document = (AllServersFilterDocument)list.getActiveDocument();

            final ServerMask[] masks = document.getServerMasks();

            final int count = masks.length;

            final QMFSessionContext context = (QMFSessionContext)getWebSessionContext();
            final DBExplorerUITree tree = context.getDBExplorerTree();

            final Object params[] = new Object[1];
            for (int index = 0; index < count; index++)
            {
                params[0] = String.valueOf(index);

                final String include = MessageFormat.format(INCLUDE_ATTRS,params);

                // An unchecked box posts no value, so the default false stands for "not included".
                final boolean result = findAttribute(include,false);

                final ServerMask mask = masks[index];

                // hidden flag equal to the include flag means the user changed it
                if ( mask.isHiddenInAllServers() == result )
                {
                    // The mask is cloned and the clone is handed to the tree, leaving the
                    // document's own mask unmodified.
                    final ServerMask clone = (ServerMask)mask.clone();
                    clone.setHiddenInAllServers(!result);

                    tree.setServerMask(clone);
                }

            }

        }

        // Runs whether or not OK was pressed, so any other button closes the dialog without
        // applying changes.
        list.removeActiveDocument();

    }


    private final static String DEFAULT_NAME =  "allserversfilter";

    private final static String COUNT_ATTR = "$to";
    private final static String SERVER_NAME_ATTRS = "${0}.sname";
    /**
     * The same pattern serves display and form processing; both must agree for posted values to
     * map back to the right mask.
     */
    private final static String INCLUDE_ATTRS =  "${0}.include";

}
