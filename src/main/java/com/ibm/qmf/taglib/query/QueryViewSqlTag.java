/*
 * Renders and handles the form for editing a query's SQL text. On display it copies the active
 * query's text and editor settings into request attributes for the included page, and
 * doAfterJspIncluded removes them afterwards. On submit, doFormSave writes the posted text back
 * through RelationalQueryDocument.setQueryText. Then doFormProcess runs the query if the run
 * button was pressed. The active document's class is resolved by name once and kept in a static
 * field.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.DetectTagInfo;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;

import javax.servlet.ServletException;

public class QueryViewSqlTag extends BaseTag implements UI, NameSpace, PersistientFormProcessor
{
    
    protected void doClean()
    {
        super.doClean();
        // Resetting the name on clean gives a reused tag instance the same "viewsql" name that the
        // constructor gives a new one.
        setName(DEFAULT_NAME);
    }

    public QueryViewSqlTag()
    {
        setName(DEFAULT_NAME);
    }

    
    public String getJspName()
    {
        return "QueryViewSqlUI";
    }

    
    public int doStartTagDisplay() throws ServletException, IOException
    {
        // On the first call the class is loaded by name and cached, so later calls skip the
        // lookup; the active document must be a QueryDocument or the cast fails.
        Query query = ((QueryDocument)getActiveDocument(queryDocumentClass == null ? (queryDocumentClass = loadClass("com.ibm.qmf.taglib.query.QueryDocument")) : queryDocumentClass)).getQuery();
        setRequestAttribute(QUERY_TEXT_ATTR, query.getText());
        // With no detection info, only the expression-builder flag is set, and the textarea name
        // and editor id are left unset.
        DetectTagInfo info = (DetectTagInfo)findAttribute("$_DetectTagInfo");
        if(info != null)
        {
            setRequestAttribute("$textarea_name", TEXTAREA_NAME);
            setRequestAttribute("$isIncludeExpressionBuilder", info.canShowExpressionBuilder());
            // A selection-traversable browser gets the plain editor id built from "text"; any
            // other browser gets the applet editor id built from "text.editor", and the applet
            // flag is set to match.
            if(info.browserIsSelectionTraversable())
            {
                setRequestAttribute("$isUseApplet", false);
                setRequestAttribute(QUERY_TEXT_EDITOR_ID_ATTR, getFullName(STANDART_EDITOR));
            } else
            {
                setRequestAttribute("$isUseApplet", true);
                setRequestAttribute(QUERY_TEXT_EDITOR_ID_ATTR, getFullName(APPLET_EDITOR));
            }
        } else
        {
            setRequestAttribute("$isIncludeExpressionBuilder", false);
        }
        // Returns EVAL_BODY_INCLUDE, so the tag body is evaluated and written to the page.
        return EVAL_BODY_INCLUDE;
    }

    
    public void doAfterJspIncluded()
    {
        // Clears every attribute the display step may have set, plus the two button keys, so none
        // of them carries over to later tags in the same request.
        removeRequestAttribute("$textarea_name");
        removeRequestAttribute(QUERY_TEXT_ATTR);
        removeRequestAttribute("$isIncludeExpressionBuilder");
        removeRequestAttribute("$isUseApplet");
        removeRequestAttribute(QUERY_TEXT_EDITOR_ID_ATTR);
        removeRequestAttribute(RUN_BUTTON);
        removeRequestAttribute(CONVERT_BUTTON);
    }

    
    /**
     * Reads the posted text with "" as the default and passes it through StringUtils.fromCRLF
     * before storing it; saving can mark the document's prompted query as out of date.
     */
    public void doFormSave() throws ServletException, IOException
    {
        ((RelationalQueryDocument)getActiveDocument(relationalQueryDocumentClass == null ? (relationalQueryDocumentClass = loadClass("com.ibm.qmf.taglib.query.RelationalQueryDocument")) : relationalQueryDocumentClass)).setQueryText(StringUtils.fromCRLF(findAttribute(QUERY_TEXT_ATTR, "")));
    }

    
    public void doFormProcess() throws ServletException, IOException
    {
        try
        {
            // Only the "$run" button triggers a run, and any exception it throws goes to
            // processException instead of leaving the method.
            if(isButtonPressed("$run"))
                getWebSessionContext().getOperations().runQuery();
        }
        catch(Exception exception)
        {
            processException(exception);
        }
    }

    // Resolves a class by name for the cached class fields below.
    static final Class loadClass(String classname)
    {
        try
        {
            return Class.forName(classname);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // Turns the checked exception into an Error, so callers need no throws clause for a
            // missing class.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    private static final String DEFAULT_NAME = "viewsql";
    private static final String QUERY_TEXT_EDITOR_ID_ATTR = "$editor_id";
    private static final String QUERY_TEXT_ATTR = "$text";
    private static final String INCLUDE_EXPR_BUILDER_ATTR = "$isIncludeExpressionBuilder";
    private static final String IS_USE_APPLET_ATTR = "$isUseApplet";
    private static final String TEXTAREA_NAME = "text";
    private static final String STANDART_EDITOR = "text";
    private static final String APPLET_EDITOR = "text.editor";
    private static final String RUN_BUTTON = "$btnrun";
    private static final String CONVERT_BUTTON = "$btnconvert";
    private static final String copyright = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    static Class queryDocumentClass;
    static Class relationalQueryDocumentClass;

}
