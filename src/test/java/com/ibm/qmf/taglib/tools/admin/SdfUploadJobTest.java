package com.ibm.qmf.taglib.tools.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.taglib.WebAppContext;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.WebUserOptions;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.tools.WebRootCopy;
import com.ibm.qmf.util.NLSManager;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

/**
 * The administrator uploads a server definition file and saves it on the server, as the upload
 * and file dialogs of the admin pages post it; the application then uses the file. No database.
 */
public class SdfUploadJobTest
{
    /** An interface proxy answering the values kept under "method:argument" or "method". */
    private static Object proxy(Class type, final Map answers)
    {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler()
        {
            public Object invoke(Object p, Method m, Object[] args)
            {
                // A one-argument call looks up "method:argument" first, then "method"; calls with
                // other argument counts use only the method name. No answer gives null, which
                // throws NullPointerException for a primitive result.
                Object key = args != null && args.length == 1 ? m.getName() + ':' + args[0] : m.getName();
                return answers.containsKey(key) ? answers.get(key) : answers.get(m.getName());
            }
        });
    }

    @Test
    public void uploadedServerFileIsSavedAndUsed() throws Exception
    {
        // the application on a copy of the web root, a session as AdminPage makes it
        File root = WebRootCopy.create("admin");
        Map params = new HashMap();
        // All proxies read this one map, so values put after a proxy is made are still answered by
        // it.
        params.put("getRealPath:/", root.getPath());
        params.put("getInitParameter:WebRootDir", new File(root, "QMFWebDir").getPath());
        params.put("getInitParameter:CfgDir", new File(root, "WEB-INF/Config").getPath());
        ServletContext servletContext = (ServletContext) proxy(ServletContext.class, params);
        // The same map backs the ServletConfig, so its getServletContext gives the context made
        // just before.
        params.put("getServletContext", servletContext);
        WebAppContext app = new WebAppContext();
        app.init((ServletConfig) proxy(ServletConfig.class, params), null);
        // Put after init: the request's getSession now gives a session whose getId is admin1.
        params.put("getId", "admin1");
        params.put("getSession", proxy(HttpSession.class, params));
        WebSessionContext context = app.getSessionContext((HttpServletRequest) proxy(HttpServletRequest.class, params));
        WebUserOptions options = new WebUserOptions(context);
        // The options serve as both the QMF options and the localizer container.
        context.setQMFOptions(options);
        context.setLocalizatorContainer(options);
        context.setInfo(new WebSessionContext.Info("&IDS_AdminProductName", "AdminLogout.jsp",
                AdminPage.ADMIN_HELP_CONTEXT, false));
        context.init();
        context.getDocumentList(0).addDocument(new AdminServerListDocument(app));
        WebSessionContext.Operations ops = context.getOperations();

        // the upload dialog (SdfUploadTag's OK), then the save dialog (FileOpenSaveTag's OK)
        ops.showUploadSdf();
        SdfUploadDocument upload = (SdfUploadDocument) context.getActiveDocument(SdfUploadDocument.class);
        upload.setData("[NEWDB]\nDRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\nURL=jdbc:derby:memory:x\n"
                .getBytes("UTF-8"));
        upload.setEncoding(NLSManager.UTF8);
        // A Windows path as a browser may post it; the assertion below shows that only new.ini is
        // kept and placed in the default SDF location.
        ops.showSaveUploadedSdf("C:\\servers\\new.ini");
        DocumentList list = context.getDocumentList(FileOpenSaveDocument.class);
        FileOpenSaveDocument save = (FileOpenSaveDocument) list.getActiveDocument();
        assertEquals(new File(app.calcDefaultSdfLocation(), "new.ini"), save.getFile());
        save.performAction(ops);
        // Removing the active document closes the dialog as its OK would.
        list.removeActiveDocument();

        assertTrue(save.getFile().isFile());
        // NEWDB is known only if the application read the saved file.
        assertNotNull(app.getServer("NEWDB"));
        String props = new String(Files.readAllBytes(new File(root, "WEB-INF/Config/servlet.properties").toPath()), "UTF-8");
        assertTrue(props, props.indexOf("new.ini") > 0);
        assertEquals(1, context.getMessagesCount());
    }
}
