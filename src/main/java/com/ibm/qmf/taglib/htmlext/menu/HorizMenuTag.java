/*
 * Emits the client-side script that builds a horizontal menu bar. The start tag opens a script
 * block and declares the menu variable as a new jsHorizMenu. Nested item and separator tags write
 * their calls into that open block, and the end tag calls display, adds any export clause and
 * closes the block. A request attribute keyed by the menu id keeps a second occurrence in the same
 * request from writing anything, and the skip flag tells the end tag to stay silent as well.
 */
package com.ibm.qmf.taglib.htmlext.menu;

import com.ibm.qmf.taglib.scriptutil.JScriptObject;
import com.ibm.qmf.taglib.scriptutil.JScriptUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Horizontal menu custom tag implementation.
 * Creates custom markup that constructs menu at client side
 * 
 *
 */
public class HorizMenuTag extends MenuTag 
{
/*********************************************************************
 *  DEFAULT CONSTRUCTOR.
 *********************************************************************/

	public HorizMenuTag() {}
    
/*********************************************************************
 *   Resets tag to the original state.
 *********************************************************************/
    protected void doClean() 
    {         
        super.doClean();        
    }



    /**
	 * Implementation of doStartTag.
	*/

    public int doStartTagDisplay() throws ServletException, IOException 
    {
        // the menu is written only once per request
        if (parseExpr("$" + getId(), false))
        {
            // Recording the skip is what stops doEndTagDisplay from emitting display() and a
            // closing script tag when no opening block was written.
            setSkipBody(true);
            return TagSupport.SKIP_BODY;
        }
        setRequestAttribute("$" + getId(), true);
        
        StringBuffer buffer = new StringBuffer(255);

        // menubar script
        buffer.append("<script language=\"JavaScript1.2\" type=\"text/javascript\">\n");
        buffer.append("var ").append(MENU_VARIABLE_NAME).append(" = new jsHorizMenu(");

        String paramString = JScriptUtil.createParamString(new Object[] {
            new JScriptObject("FW"),
            getId(),
            getMenuClass(),
            getMenuItemClass() });

        if (paramString.length() > 0)
            buffer.append(paramString);

        buffer.append(");");
        print(buffer);
        
        // The body is included so nested tags print into the still-open script block.
        return BodyTag.EVAL_BODY_INCLUDE;
    }


	/**
	 * Implementation of doEndTag.
	*/

    public int doEndTagDisplay() throws ServletException, IOException 
    {
        if (!isSkipBody())
        {
            StringBuffer buffer = new StringBuffer(255);
            buffer.append("\t").append(MENU_VARIABLE_NAME).append(".display();\n").append(getExportClause()).append("</script>\n");
            print(buffer);
        }
        return TagSupport.EVAL_PAGE;
    }

}
