/*
 * Runs the modal dialog in which the user picks one table from an ObjectList to add to the
 * prompted query held by a PQSelectTableFromListDocument. On display it publishes the list, its
 * enquoted owner and name patterns and a current selection string as request attributes for the
 * JSP, and removes the list and patterns once the JSP is included. On post, doFormSave copies the
 * posted patterns and grid selection into the document, and doFormProcess acts on the button that
 * was pressed. Close or cancel drops the document and releases the list's session. Refresh
 * re-reads the list. OK or a grid submit adds the selected table's owner and name to the query,
 * using the index that doFormSave stored.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.ObjectList;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFObjectBase;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.htmlext.grid.GridTag;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * XML UI for PQSelectTableFromList document.
 * This UI allows the user to select table from the list of available 
 * tables. The document holds the list of the tables from which user may 
 * choose one table, and also all required properties of a list like 
 * owner, table pattern etc.
 */
public class PQSelectTableFromListTag extends BaseTag implements PersistientFormProcessor, UI, NameSpace
{
    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                          CONSTANTS                                         //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Name of namespace under all data used by this tag are posted.
     */
    private final static String DEFAULT_NAME = "selecttablefromlist";

    /**
     * Name under which owner string is posted.
     */
    private final static String OWNER_ATTR = "$owner";

    /**
     * Name under which name pattern string is posted.
     */
    private final static String NAME_ATTR = "$name";

    /**
     * Name under which the list is posted.
     */
    private final static String LIST_ATTR = "$list.list";

    /**
     * Name under which the string representation of the current table selection 
     * will be stored. This representation may then be used as full name of 
     * selected table.
     */
    private final static String LIST_VALUE_ATTR = "$list";

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                         CONSTRUCTORS                                       //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    public PQSelectTableFromListTag()
	{
        setName(DEFAULT_NAME);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                            OVERRIDES                                       //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    protected void doClean()
    {
        super.doClean();
        // The name is set again after the base class cleans up, so the tag keeps posting and
        // reading under the same namespace.
        setName(DEFAULT_NAME);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                        UI INTERFACE                                        //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * {@inheritDoc}
     */
    public String getJspName()
    {
        return "PQSelectTableFromListUI";
    }

     /**
     * {@inheritDoc}
      * <p/>
      *
      *  <b>Namespace attributes</b><br/>
     *  <ul>
     *  <li>{@link #OWNER_ATTR}</li>
     *  <li>{@link #NAME_ATTR}</li>
     *  <li>{@link #LIST_ATTR}</li>
     *  <li>{@link #LIST_VALUE_ATTR}</li>
     *  </ul>
     */
    public int doStartTagDisplay() throws ServletException, IOException
    {
        PQSelectTableFromListDocument document = (PQSelectTableFromListDocument)getActiveDocument(PQSelectTableFromListDocument.class);
        ObjectList ol = document.getObjectList();
        // The list's session server info decides how identifiers are quoted.
        GenericServerInfo gsi = ol.getSession().getUserServerInfo();

        setRequestAttribute(OWNER_ATTR, gsi.enquoteIdentifierPattern(ol.getOwnerPattern()));
        setRequestAttribute(NAME_ATTR , gsi.enquoteIdentifierPattern(ol.getNamePattern()));
        setRequestAttribute(LIST_ATTR , ol);
        String strSelected = document.getFullName();
        // With no saved full name and at least one list entry, the first entry's enquoted full
        // name becomes the default selection. With an empty list, the empty string is published.
        if(strSelected.length() == 0 && ol.getNumObjects() > 0)
        {
            QMFObjectBase obj = ol.getObject(0);
            // The cast relies on the list's entries being QMFObject instances; any other entry
            // type throws ClassCastException.
            strSelected = ((com.ibm.qmf.qmflib.QMFObject)obj).getFullNameEnquoted();
        }
        setRequestAttribute(LIST_VALUE_ATTR, strSelected);
        return BaseTag.EVAL_BODY_INCLUDE;
    }

    /**
     * {@inheritDoc}
     */
    public void doAfterJspIncluded()
    {
        removeRequestAttribute(LIST_ATTR);
        removeRequestAttribute(OWNER_ATTR);
        removeRequestAttribute(NAME_ATTR );
    }

    /**
     * {@inheritDoc}
     */
    public void doFormSave() throws ServletException, IOException
    {
        // Cancel and close skip saving, so the document keeps its earlier patterns and selection
        // while doFormProcess dismisses the dialog.
        if(isButtonPressed("$cancel") ||
           isButtonPressed("$close"))
        {
            return;
        }

        PQSelectTableFromListDocument document = (PQSelectTableFromListDocument)getActiveDocument(PQSelectTableFromListDocument.class);
        ObjectList ol = document.getObjectList();
        GenericServerInfo gsi = ol.getSession().getUserServerInfo();

        // Each posted pattern is upper-cased and then dequoted, which reverses the enquoting done
        // for display. A missing field becomes the empty string. The new patterns only affect the
        // list's contents once refresh re-reads it.
        ol.setOwnerPattern(gsi.dequoteIdentifier(gsi.upperCaseIdentifier(findAttribute(OWNER_ATTR, ""))));
        ol.setNamePattern (gsi.dequoteIdentifier(gsi.upperCaseIdentifier(findAttribute(NAME_ATTR , ""))));
        // The stored index is later read by doFormProcess, which treats a negative value as no
        // selection.
        int selected = GridTag.getSelectedIndex(LIST_VALUE_ATTR, this);
        document.setSelected(selected);
        // The posted selection string is kept so the next display shows it instead of falling back
        // to the first entry.
        document.setFullName(findAttribute(LIST_VALUE_ATTR, ""));
    }

    /**
     * {@inheritDoc}
     */
    public void doFormProcess() throws ServletException, IOException
    {
        // The document list is fetched, not just the document, so that close or cancel can remove
        // the active document from it.
        DocumentList docList = getDocumentList(PQSelectTableFromListDocument.class);
        PQSelectTableFromListDocument pqSelectDocument = (PQSelectTableFromListDocument)docList.getActiveDocument();
        WebSessionContext.Operations po = getWebSessionContext().getOperations();
        ObjectList ol = pqSelectDocument.getObjectList();
        
        if(isButtonPressed("$close") ||
           isButtonPressed("$cancel"))
        {
            docList.removeActiveDocument();
            // The session held by the list is released once the dialog is gone.
            ol.getSession().release();
        }
        else
        {
            try
            {
                if(isButtonPressed("$refresh"))
                {
                    // The list is re-read using the owner and name patterns that doFormSave just
                    // stored.
                    po.listObjects(ol, false);
                }
                else
                    if( isButtonPressed("$ok") ||
                        GridTag.isGridSubmitted(LIST_VALUE_ATTR, this))
                    {
                        int list_selected = pqSelectDocument.getSelected();

                        // A negative index means no table was chosen. It raises a localized
                        // RuntimeException, which the catch below passes to processException.
                        if(list_selected < 0)
                        {
                            WebSessionContext wsc = getWebSessionContext();
                            QMFSessionContext session_ctx = wsc;
                            final String msg = WER.getResourceString(session_ctx.getLocalizator(), "IDS_PQSelectTableFromListTag_Error_SelectTable"); 
                            throw new RuntimeException(msg);
                        }

                        // The index saved by doFormSave selects the entry, so it refers to the
                        // list as it was when the form was displayed.
                        QMFObjectBase table_obj = ol.getObject(list_selected);
                        PromptedQuery pq = pqSelectDocument.getPromptedQuery();
                        // Only the table's owner and name are passed on; the prompted query is the
                        // one given to the document when it was built.
                        po.addTableToPQ(pq, table_obj.getOwner(), table_obj.getName());
                    }
            }
            catch(Exception e)
            {
                // Every failure, including the no-selection error, is reported through
                // processException, and the method stops there.
                processException(e);
                return;
            }
        }
    }
}
