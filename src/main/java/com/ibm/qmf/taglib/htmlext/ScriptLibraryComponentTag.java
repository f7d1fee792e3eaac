/*
 * Prints one script line telling the loader of the enclosing IncludeScriptLibraryTag to include a
 * component source. The nearest ancestor of that class is asked whether the source is already
 * registered, and if not it is registered and the line is printed.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

public class ScriptLibraryComponentTag extends BaseTag {
    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Bluefield Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

    private String m_strSrc;

    private static final String INCLUDE_COMPONENT_PATTERN = "\n    {0}.include(\"{1}\");";

    public ScriptLibraryComponentTag() {
        super();
    }

    protected void doClean() {
        super.doClean();
        m_strSrc = null;
    }

    public void setSrc(String value) {
        m_strSrc = parseExpr(value, null);
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        // With no such ancestor, or no source set, nothing is printed.
        IncludeScriptLibraryTag includeScript = (IncludeScriptLibraryTag) TagSupport.findAncestorWithClass(this, IncludeScriptLibraryTag.class);
        if (includeScript != null && m_strSrc != null) {
            // Registering before printing means two tags with src "a.js" under the same ancestor
            // give one include line.
            if (!includeScript.isComponentIncluded(m_strSrc)) {
                includeScript.registerComponent(m_strSrc);
                print(MessageFormat.format(ScriptLibraryComponentTag.INCLUDE_COMPONENT_PATTERN, new Object[]{includeScript.getLoaderVariable(),
                                                                                                             m_strSrc}));
            }
        }

        // The body is never evaluated.
        return Tag.SKIP_BODY;
    }
}
