/*
 * This tag drives the object list dialog. doStartTagDisplay copies the active ObjectListDocument's
 * list, its owner and name patterns (enquoted for the server), its include flags and catalog
 * availability into request attributes for the ObjectListUI page, and doAfterJspIncluded removes
 * most of them again. doFormSave writes the submitted fields back into the ObjectList and records
 * the owner text, name text and include flags that changed in transient fields. doFormProcess then
 * acts on the pressed button, and only its refresh branch copies those recorded values into the
 * user options. Server info comes from the QMF system catalog when it is available and from the
 * user's connection otherwise.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.ObjectList;
import com.ibm.qmf.qmflib.ObjectWithQMFSession;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.taglib.htmlext.grid.GridTag;

import java.io.IOException;

import javax.servlet.ServletException;

public class ObjectListTag extends BaseTag implements UI, NameSpace, PersistientFormProcessor {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor";

    private static final String DEFAULT_NAME = "objectlist";

    private static final String OWNER_ATTR = "$owner";
    private static final String NAME_ATTR = "$name";

    private static final String INCL_QUERIES_ATTR = "$incqueries";
    private static final String INCL_FORMS_ATTR = "$incforms";
    private static final String INCL_PROCS_ATTR = "$incprocs";
    private static final String INCL_TABLES_ATTR = "$inctables";
    private static final String INCL_OBJECT_ENABLED = "$inclobject.enabled";
    private static final String LIST_ATTR = "$list.list";
    private static final String LIST_VALUE_ATTR = "$list";

    /**
     * Raw owner text as typed, kept only when the normalized owner pattern changed; it is written
     * to options and cleared on refresh.
     */
    private transient String m_strOwnerToSave = null;
    /**
     * Raw name text as typed, kept and cleared under the same rules as the owner field.
     */
    private transient String m_strNameToSave = null;
    /**
     * Set when any include flag changed in doFormSave; only doClean resets it.
     */
    private transient boolean m_bSaveIncludes = false;
    
    /**
     * Restores the default tag name and drops any pending option values.
     */
    protected void doClean()
    {
        super.doClean();
        setName(DEFAULT_NAME);
        m_strOwnerToSave = null;
        m_strNameToSave = null;
        m_bSaveIncludes = false;
    }

    public ObjectListTag() {
        setName(DEFAULT_NAME);
    }

    public String getJspName() {
        return "ObjectListUI";
    }

    /**
     * The list is cast to ObjectWithQMFSession to reach its connection, so a list that does not
     * implement it fails here with ClassCastException.
     */
    public int doStartTagDisplay() throws ServletException, IOException {
        ObjectListDocument doc = (ObjectListDocument)getActiveDocument(-1);
        ObjectList list = doc.getObjectList();

        final QMFConnection qmfcon = ((ObjectWithQMFSession)list).getSession().getQMFConnection();
        
        // If the catalog is available, get the server info from it, 
        // otherwise get server info from the user.
        GenericServerInfo srvinfo;
        
        // The same catalog test in doFormSave decides which server info turns the submitted fields
        // back into identifiers, so both directions use the same quoting rules.
        if (qmfcon.isCatalogAvailable())
            srvinfo = qmfcon.getQMFSystemServerInfo();
        else
            srvinfo = qmfcon.getUserServerInfo();

        // Patterns are shown enquoted; doFormSave reverses this with upperCaseIdentifier followed
        // by dequoteIdentifier.
        setRequestAttribute(
            OWNER_ATTR,
            srvinfo.enquoteIdentifierPattern(list.getOwnerPattern()));

        setRequestAttribute(
            NAME_ATTR,
            srvinfo.enquoteIdentifierPattern(list.getNamePattern()));

        setRequestAttribute(
            INCL_QUERIES_ATTR, list.getIncludeQueries());
        setRequestAttribute(
            INCL_FORMS_ATTR, list.getIncludeForms());
        setRequestAttribute(
            INCL_PROCS_ATTR, list.getIncludeProcs());
        setRequestAttribute(
            INCL_TABLES_ATTR, list.getIncludeTables());

        // Catalog availability is exposed because doFormSave reads the query, form and procedure
        // flags from the form only when the catalog is available.
        setRequestAttribute(INCL_OBJECT_ENABLED, qmfcon.isCatalogAvailable());

        setRequestAttribute(LIST_ATTR, list);
        // LIST_VALUE_ATTR is also the grid name that doFormSave and doFormProcess pass to GridTag.
        setRequestAttribute(LIST_VALUE_ATTR, doc.getFullName());
        
        return EVAL_BODY_INCLUDE;
    }

    /**
     * INCL_OBJECT_ENABLED and LIST_VALUE_ATTR are not removed here.
     */
    public void doAfterJspIncluded() {
        removeRequestAttribute(LIST_ATTR);
        removeRequestAttribute(OWNER_ATTR);
        removeRequestAttribute(NAME_ATTR);
        removeRequestAttribute(INCL_QUERIES_ATTR);
        removeRequestAttribute(INCL_FORMS_ATTR);
        removeRequestAttribute(INCL_PROCS_ATTR);
        removeRequestAttribute(INCL_TABLES_ATTR);
    }

    public void doFormSave() throws ServletException, IOException {
        ObjectListDocument doc = (ObjectListDocument)getActiveDocument(-1);
        ObjectList list = doc.getObjectList();

        final QMFConnection qmfcon = ((ObjectWithQMFSession)list).getSession().getQMFConnection();
        
        // If the catalog is available, get the server info from it, 
        // otherwise get server info from the user.
        GenericServerInfo srvinfo;
        
        if (qmfcon.isCatalogAvailable())
            srvinfo = qmfcon.getQMFSystemServerInfo();
        else
            srvinfo = qmfcon.getUserServerInfo();

        // A missing owner field reads as an empty string before it is normalized.
        String owner = findAttribute(OWNER_ATTR, "");
        String ownerId = srvinfo.dequoteIdentifier(srvinfo.upperCaseIdentifier(owner));

        // The pattern is replaced, and the raw text remembered, only when the normalized value
        // differs, so resubmitting an unchanged field records nothing.
        if (!list.getOwnerPattern().equals(ownerId))
        {
            list.setOwnerPattern(ownerId);
            m_strOwnerToSave = owner;
        }

        String name = findAttribute(NAME_ATTR, "");
        String nameId = srvinfo.dequoteIdentifier(srvinfo.upperCaseIdentifier(name));

        if (!list.getNamePattern().equals(nameId))
        {
            list.setNamePattern(nameId);
            m_strNameToSave = name;
        }
        
        // The tables flag is always taken from the form, and an absent field counts as false.
        boolean inctables = findAttribute(INCL_TABLES_ATTR, false);

        boolean incqueries, incforms, incprocs;

        // Without the catalog the current query, form and procedure flags are kept, so a form
        // lacking those fields cannot clear them.
        if (qmfcon.isCatalogAvailable())
        {
            incqueries = findAttribute(INCL_QUERIES_ATTR, false);
            incforms = findAttribute(INCL_FORMS_ATTR, false);
            incprocs = findAttribute(INCL_PROCS_ATTR, false);            
        }
        else
        {
            incqueries = list.getIncludeQueries();
            incforms = list.getIncludeForms();
            incprocs = list.getIncludeProcs();            
        }

        // If any flag differs, all four are written together; for example, toggling only tables
        // rewrites all four and sets m_bSaveIncludes.
        if (incqueries != list.getIncludeQueries()
                || inctables != list.getIncludeTables()
                || incprocs != list.getIncludeProcs()
                || incforms != list.getIncludeForms())
        {
            list.setIncludeQueries(incqueries);
            list.setIncludeForms(incforms);
            list.setIncludeProcs(incprocs);
            list.setIncludeTables(inctables);
            
            m_bSaveIncludes = true;
        }

        // Both the selected row index and the selected full name come from the grid submitted
        // under LIST_VALUE_ATTR.
        doc.setSelected(GridTag.getSelectedIndex(LIST_VALUE_ATTR, this));
        doc.setFullName(findAttribute(LIST_VALUE_ATTR, ""));
    }

    /**
     * Replaces a null or empty owner or name pattern with "%" before a listing is requested.
     */
    private static void ensureOwnerNameAreNotEmpty(ObjectList list) 
    {
        String strValue = list.getOwnerPattern(); 
        if (strValue == null || strValue.length() == 0)
            list.setOwnerPattern("%");

        strValue = list.getNamePattern();
        if (strValue == null || strValue.length() == 0)
            list.setNamePattern("%");
    }
 
    /**
     * Buttons are tested in order: close, refresh, add to list, display or grid submission, then
     * run, and the first match wins. Only close runs outside the try, so its exceptions propagate
     * instead of going to processException.
     */
    public void doFormProcess() throws ServletException, IOException {
        ObjectListDocument doc = (ObjectListDocument)getActiveDocument(-1);
        WebSessionContext.Operations ops = getWebSessionContext().getOperations();

        if (isButtonPressed("$close"))
            ops.closeObjectList(doc);
        else
            try {
                if (isButtonPressed("$refresh")) {
                    WebUserOptions options = getOptions();
                    
                    // Pending values recorded by doFormSave reach the user options only here, on
                    // refresh.
                    if (m_strNameToSave != null)
                    {
                        options.setLastUsedName(m_strNameToSave);
                        m_strNameToSave = null;   
                    }
                    
                    if (m_strOwnerToSave != null)
                    {
                        options.setLastUsedOwner(m_strOwnerToSave);
                        m_strOwnerToSave = null;   
                    }
                    
                    if (m_bSaveIncludes)
                    {
                        ObjectList list = doc.getObjectList();
                        options.setIncludeQueries(list.getIncludeQueries());
                        options.setIncludeTables(list.getIncludeTables());
                        options.setIncludeForms(list.getIncludeForms());
                        options.setIncludeProcs(list.getIncludeProcs());
                    }
                                        
                    ensureOwnerNameAreNotEmpty(doc.getObjectList());                   
                    // A refresh lists with false, while add to list passes true and skips saving
                    // options.
                    ops.listObjects(doc, false);
                }
                else if (isButtonPressed("$addtolist")) {
                    ensureOwnerNameAreNotEmpty(doc.getObjectList());
                    ops.listObjects(doc, true);
                }
                else if (isButtonPressed("$display")
                         || GridTag.isGridSubmitted(LIST_VALUE_ATTR, this))
                    ops.displayObject(false);
                else if (isButtonPressed("$run"))
                    ops.displayObject(true);
            } catch (Exception ex) {
                // Failures from listing or displaying are reported through processException
                // instead of being thrown.
                processException(ex);
            }
    }
}
