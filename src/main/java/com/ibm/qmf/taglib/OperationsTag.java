/*
 * Publishes the active document's context groups and operations as indexed request attributes for
 * the OperationsUI JSP, and later turns the operation the user picked back into a call on the
 * session's Operations object. doStartTagDisplay writes group and operation counts, titles,
 * execute methods and six-digit ids, plus application name, logout URL, help URL and two flags. A
 * per-request counter numbers each tag instance so its operations get distinct execute-method
 * names. doFormProcess reads "$selected" and either decodes a "ctxop" id back to group and
 * operation indices or matches one of the fixed menu commands. The type attribute chooses the
 * profiler marks written at start and end.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.ContextOperation;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.tools.admin.AdminNLSServlet;
import com.ibm.qmf.util.Profiler;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;

/** Operations retrieving tag-lib. */
public class OperationsTag extends BaseTag implements FormProcessor, UI, NameSpace
{
    /** Copyright. */
    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Ltd\n"
        + "5625-DB2\n"
        + "5724-E86\n"
        + "(c) Copyright Northwind Ltd 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Contoso Group 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

    /**
     * Puts name, type and set back to their defaults after the base cleanup, so values from an
     * earlier use of the tag do not carry over.
     */
    protected void doClean()
    {
        super.doClean();
        setName(DEFAULT_NAME);
        m_strType = DEFAULT_TYPE;
        m_strSet = DEFAULT_SET;
    }

    public OperationsTag()
    {
        setName(DEFAULT_NAME);
    }

    /** Sets operations type. */
    public void setType(String strType)
    {
        // The expression is evaluated with DEFAULT_TYPE ("list") as its fallback; "list" yields
        // LIST profiler marks and any other value MENU marks.
        m_strType = parseExpr(strType, DEFAULT_TYPE);
    }

    public void setSet(String strSet)
    {
        m_strSet = parseExpr(strSet, DEFAULT_SET);
    }

    public String getJspName()
    {
        // This is the JSP page name the tag reports to its base class; doAfterJspIncluded runs
        // after that page is included.
        return "OperationsUI";//$NON-NLS-1$
    }

    public int doStartTagDisplay() throws ServletException, IOException
    {
        if (m_strType.equals(DEFAULT_TYPE))
            Profiler.measure("OPERATIONS_BEGIN_LIST");//$NON-NLS-1$
        else
            Profiler.measure("OPERATIONS_BEGIN_MENU");//$NON-NLS-1$

        WebSessionContext ctx = getWebSessionContext();
        // The document may be null, in which case only a group count of zero is published.
        Document doc = ctx.getActiveDocument(0);

        setRequestAttribute(OPERATIONS_TAG_TYPE, m_strType);
        setRequestAttribute(SET_ATTR, m_strSet);

        // The counter lives in the request, so the first tag reads the default -1 and becomes
        // instance 0, the second becomes 1, and so on; the number fills {0} of each execute-method
        // pattern, e.g. "executeCommand{0}" becomes "executeCommand1".
        int operation_instance = findAttribute(OPERATIONS_TAG_INSTANCE_COUNT, -1);
        ++operation_instance;
        setRequestAttribute(OPERATIONS_TAG_INSTANCE_COUNT, operation_instance);
        String index_instance = String.valueOf(operation_instance);
        Object[] pInstance = new Object[] { index_instance };

        if (doc != null)
        {
            // A modal document turns off "$jsLinkEnabled" for the page.
            if (doc.isModal())
                setRequestAttribute("$jsLinkEnabled", false);//$NON-NLS-1$

            ContextGroup[] groups = doc.getContextGroups();
            // A null group array is treated as zero groups.
            int to = groups == null ? 0 : groups.length;
            setRequestAttribute(GROUPS_COUNT_ATTR, to);

            // Reused for every key: slot 0 holds the group index and slot 1 the operation index;
            // group-level patterns use only {0}, so a stale slot 1 does no harm.
            String[] tagAttrs = new String[2];
            for (int gi = 0; gi < to; gi++)
            {
                tagAttrs[0] = String.valueOf(gi);
                // The group index is left-padded with '0' to three characters, e.g. 2 becomes
                // "002".
                String sIdG = StringUtils
                    .alignStringToRight(tagAttrs[0], '0', CONTEXT_ID_PART_LENGTH);
                ContextGroup group = groups[gi];
                ContextOperation[] ops = group.getOperations();
                String strTitle = parseExpr(group.getTitle(), null);
                // MessageFormat leaves "$" as text, so group 2's title goes under "$2.title".
                setRequestAttribute(MessageFormat.format(GROUP_TITLE_ATTRS, tagAttrs),
                    strTitle);

                int ot = ops.length;
                setRequestAttribute(MessageFormat.format(OPERATIONS_COUNT_ATTRS, tagAttrs),
                    ot);

                for (int oi = 0; oi < ot; oi++)
                {
                    tagAttrs[1] = String.valueOf(oi);
                    String sIdO = StringUtils.alignStringToRight(
                        tagAttrs[1],
                        '0',
                        CONTEXT_ID_PART_LENGTH);

                    ContextOperation op = ops[oi];
                    // Separators are recognised by identity with the shared SEPARATOR instance and
                    // get only the separator flag, with no name, method or id.
                    if (op == ContextOperation.SEPARATOR)
                    {
                        setRequestAttribute(MessageFormat.format(OPERATION_SEPARATOR_ATTRS,
                            tagAttrs), true);
                    }
                    else
                    {
                        // The flag is written as false too, because the keys carry no instance
                        // number and a value left by an earlier tag in the same request would
                        // otherwise remain.
                        setRequestAttribute(MessageFormat.format(OPERATION_SEPARATOR_ATTRS,
                            tagAttrs), false);
                        setRequestAttribute(MessageFormat.format(OPERATION_NAME_ATTRS, tagAttrs),
                            parseExpr(op.getTitleExpr(), null));
                        setRequestAttribute(MessageFormat.format(OPERATION_METHOD_ATTRS,
                            tagAttrs), MessageFormat.format(op.getExecuteMethod(), pInstance));
                        // Group 2, operation 5 gets id "002005", which the JSP sends back after
                        // the "ctxop" prefix and doFormProcess splits at three characters.
                        setRequestAttribute(
                            MessageFormat.format(OPERATION_ID_ATTRS, tagAttrs),
                            sIdG + sIdO);
                    }
                }
            }
        }
        else
            setRequestAttribute(GROUPS_COUNT_ATTR, 0);

        // The help URL joins the application's root URL and the session's help path; it is removed
        // again in doAfterJspIncluded.
        setRequestAttribute(HELP_CONTEXT_ATTR, getJsp().getAppHttpRootUrl()
            + ctx.getHelpUrl());

        WebSessionContext.Info info = ctx.getInfo();
        setRequestAttribute(APPNAME_ATTR, parseExpr(info.getAppNameExpr(), ""));//$NON-NLS-1$
        setRequestAttribute(LOGOUT_ATTR, encodeRedirectUrl(info.getLogout()));

        // True only when the WebAppContext build flag is set and the user's localizator is the
        // English one.
        setRequestAttribute(HAS_ENABLE_NLV_HELP_ATTR, WebAppContext.VERSION_IBM
            && ((QMFOptions) getOptions()).getLocalizator().isEnglishLocalizator());
        setRequestAttribute(HAS_NON_SAVED_CHANGES_ATTR, ctx.hasNonSavedChanges());

        // The tag body is always evaluated.
        return EVAL_BODY_INCLUDE;
    }

    public void doAfterJspIncluded()
    {
        // Only the help context is removed; the other attributes stay in the request.
        removeRequestAttribute(HELP_CONTEXT_ATTR);
    }

    public void doFormProcess() throws ServletException, IOException
    {
        // Defaulting to "" keeps startsWith and equals away from null; an empty value matches no
        // branch and does nothing.
        String selected = findAttribute("$selected", ""); //$NON-NLS-1$ //$NON-NLS-2$
        WebSessionContext.Operations operations = getWebSessionContext().getOperations();
        try
        {
            // For example, "ctxop002005" leaves "002005", giving group 2 and operation 5;
            // unparsable digits become 0, and an index past the arrays throws into the catch
            // below.
            if (selected.startsWith(CONTEXT_OP_PREFIX))
            {
                // Context operation id: 3-digit group index followed by operation index
                String s = selected.substring(CONTEXT_OP_PREFIX_LENGTH);
                ContextGroup[] ctx_groups = getActiveDocument(0).getContextGroups();
                ContextGroup cg = ctx_groups[StringUtils.parseInt(
                    s.substring(0, CONTEXT_ID_PART_LENGTH),
                    0)];
                // The operation index is taken from everything after the group part, not a fixed
                // three characters.
                ContextOperation os = cg.getOperations()[StringUtils.parseInt(
                    s.substring(CONTEXT_ID_PART_LENGTH),
                    0)];
                operations.perform(os.getCode());
            }

            // A "ctxop" value matches none of these branches. "customize" is tested before the
            // "cust" prefix because it also starts with "cust", and "admin_" values do anything
            // only when isAdmin approves this tag.
            if (selected.equals("openfromserver"))//$NON-NLS-1$
                operations.showOpenFromServer();
            else if (selected.equals("openfromfile"))//$NON-NLS-1$
                operations.showOpenFromFile();
            else if (selected.equals("newquery"))//$NON-NLS-1$
                operations.createQuery();
            else if (selected.equals("newolap"))//$NON-NLS-1$
                operations.createOlap();
            else if (selected.equals("newlist"))//$NON-NLS-1$
                operations.createList();
            else if (selected.equals("newproc"))//$NON-NLS-1$
                operations.createProcedure();
            else if (selected.equals("showcmd"))//$NON-NLS-1$
                setSessionAttribute("$_view.cmdline", //$NON-NLS-1$
                    true);
            else if (selected.equals("hidecmd"))//$NON-NLS-1$
                setSessionAttribute("$_view.cmdline", //$NON-NLS-1$
                    false);
            else if (selected.equals("showexplorer"))//$NON-NLS-1$
                setSessionAttribute("$_view.explorer", //$NON-NLS-1$
                    true);
            else if (selected.equals("hideexplorer"))//$NON-NLS-1$
                setSessionAttribute("$_view.explorer", //$NON-NLS-1$
                    false);
            else if (selected.equals("customize"))//$NON-NLS-1$
                operations.showOptions(getOptions().getLastVisitedCustomizeTab());
            else if (selected.startsWith("cust"))//$NON-NLS-1$
                operations.showOptions(selected);
            else if (selected.equals("managevar"))//$NON-NLS-1$
                operations.showGlobalVariables();
            else if (selected.startsWith("admin_") && AdminNLSServlet.isAdmin(this))//$NON-NLS-1$
            {
                // An "admin_" value not listed here falls through without any action.
                if (selected.equals("admin_sdfopenfromserver"))//$NON-NLS-1$
                    operations.showOpenSdf();
                else if (selected.equals("admin_sdfopenfromfile"))//$NON-NLS-1$
                    operations.showUploadSdf();
                else if (selected.equals("admin_testconnection"))//$NON-NLS-1$
                    operations.testAdminConnection();
                else if (selected.equals("admin_setuser"))//$NON-NLS-1$
                    operations.setAdminUserInfo();
                else if (selected.equals("admin_install"))//$NON-NLS-1$
                    operations.installPackages();
                else if (selected.equals("admin_uninstall"))//$NON-NLS-1$
                    operations.uninstallPackages();
                else if (selected.equals("admin_grant"))//$NON-NLS-1$
                    operations.showGrant();
                else if (selected.equals("admin_editregistry"))//$NON-NLS-1$
                    operations.showEditRegistry();
                else if (selected.equals("admin_backupconfig"))//$NON-NLS-1$
                    operations.backupConfig();
                else if (selected.equals("admin_restoreconfig"))//$NON-NLS-1$
                    operations.showUploadBackup();
                else if (selected.equals("admin_enablenlvhelp"))//$NON-NLS-1$
                    operations.showInstallNLVHelp();
            }
        }
        catch (Exception e)
        {
            // Any exception from the operations is handed to processException rather than leaving
            // the method.
            processException(e);
        }
    }

    public int doEndTagDisplay() throws JspException, ServletException, IOException
    {
        if (m_strType.equals(DEFAULT_TYPE))
            Profiler.measure("OPERATIONS_END_LIST");//$NON-NLS-1$
        else
            Profiler.measure("OPERATIONS_END_MENU");//$NON-NLS-1$

        // The rest of the page is always evaluated.
        return EVAL_PAGE;
    }

    /**
     * The {0} placeholder takes the per-request tag instance number.
     */
    public static final String SUBMIT_METHOD = "executeCommand{0}";//$NON-NLS-1$

    private static final String DEFAULT_NAME = "operations";//$NON-NLS-1$
    private static final String GROUPS_COUNT_ATTR = "$to";//$NON-NLS-1$
    /**
     * Keys below are MessageFormat patterns: {0} is the group index and {1} the operation index.
     */
    private static final String GROUP_TITLE_ATTRS = "${0}.title";//$NON-NLS-1$
    private static final String OPERATIONS_COUNT_ATTRS =
        "${0}.to";//$NON-NLS-1$
    private static final String OPERATION_NAME_ATTRS = "${0}.{1}.name";//$NON-NLS-1$
    private static final String OPERATION_METHOD_ATTRS =
        "${0}.{1}.method";//$NON-NLS-1$
    private static final String OPERATION_ID_ATTRS =
        "${0}.{1}.id";//$NON-NLS-1$
    private static final String OPERATION_SEPARATOR_ATTRS =
        "${0}.{1}.separator";//$NON-NLS-1$

    private static final String OPERATIONS_TAG_TYPE = "$type";//$NON-NLS-1$
    private static final String OPERATIONS_TAG_INSTANCE_COUNT = "$_operations.instance";//$NON-NLS-1$
    /**
     * Width of each half of a context-operation id.
     */
    private static final int CONTEXT_ID_PART_LENGTH = 3;
    private static final String CONTEXT_OP_PREFIX = "ctxop"; //$NON-NLS-1$
    /**
     * Five characters, used to cut the prefix off a selected id.
     */
    private static final int CONTEXT_OP_PREFIX_LENGTH = CONTEXT_OP_PREFIX.length();

    private static final String HELP_CONTEXT_ATTR = "$helpcontext";//$NON-NLS-1$
    private static final String DEFAULT_TYPE = "list";//$NON-NLS-1$
    private String m_strType = DEFAULT_TYPE;

    protected static final String DEFAULT_SET = "main";//$NON-NLS-1$
    /**
     * Published to the JSP under "$set".
     */
    private String m_strSet = DEFAULT_SET;
    private static final String SET_ATTR = "$set";//$NON-NLS-1$

    private static final String APPNAME_ATTR = "$appName";//$NON-NLS-1$
    private static final String LOGOUT_ATTR = "$logout";//$NON-NLS-1$
    private static final String HAS_ENABLE_NLV_HELP_ATTR = "$has.enable.nlv.help";//$NON-NLS-1$
    private static final String HAS_NON_SAVED_CHANGES_ATTR = "$has.non.saved.changes"; //$NON-NLS-1$
}
