/*
 * Emits the client-side script that builds a popup menu. The start tag opens a script block,
 * declares the menu variable as a new jsPopupMenu and optionally attaches an onshow callback.
 * Nested item and separator tags add their calls inside that block, and the end tag calls
 * register, writes any export clause and closes the block. A request attribute keyed by the menu
 * id makes repeat occurrences in the same request write nothing, and the skip flag carries that
 * decision to the end tag.
 */
package com.ibm.qmf.taglib.htmlext.menu;

import com.ibm.qmf.taglib.scriptutil.JScriptObject;
import com.ibm.qmf.taglib.scriptutil.JScriptUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Popup menu custom tag implementation.
 * Creates custom markup that constructs menu at client side
 * 
 *
 */
public class PopupMenuTag extends MenuTag 
{

/*********************************************************************
 *  PRIVATE DATA MEMBERS
 *********************************************************************/

    /**
     * name of callback function for onshow event
     */
    private String m_strOnShow = null;

    /**
     * The value is pasted unquoted into the script, so it must be a script expression such as a
     * function name rather than literal text.
     */
    public void setOnShow(String onShow)
    {
        m_strOnShow = parseExpr(onShow, null);
    }
	
/*********************************************************************
 *  DEFAULT CONSTRUCTOR.
 *********************************************************************/

	public PopupMenuTag() {}
    
    /*********************************************************************
 *   Resets tag to the original state.
 *********************************************************************/
    protected void doClean() 
    {         
        super.doClean();        
        m_strOnShow = null;
    }

    /**
	 * Implementation of doStartTag.
	*/

    public int doStartTagDisplay() throws ServletException, IOException 
    {
        // the menu is written only once per request
        if (parseExpr("$" + getId(), false))
        {
            // Without the skip flag, the end tag would print register() and a closing script tag
            // with no opening block.
            setSkipBody(true);
            return TagSupport.SKIP_BODY;
        }
        setRequestAttribute("$" + getId(), true);
        
        StringBuffer buffer = new StringBuffer(255);

        // menu script
        buffer.append("<script language=\"JavaScript1.2\" type=\"text/javascript\">\n");
        buffer.append("var ").append(MENU_VARIABLE_NAME).append(" = new jsPopupMenu(");

        String paramString = JScriptUtil.createParamString(new Object[] {
            new JScriptObject("FW"),
            getId(),
            getMenuClass(),
            getMenuItemClass() });

        if (paramString.length() > 0)
            buffer.append(paramString);

        buffer.append(");");
        if (m_strOnShow != null)
        {
            // Appended right after the constructor, so the callback is set before any nested tag
            // adds a menu item.
            buffer.append('\n').append(MENU_VARIABLE_NAME).append(".setOnShow(").append(m_strOnShow).append(");");
        }

        print(buffer);
        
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
            buffer.append("\t").append(MENU_VARIABLE_NAME).append(".register();\n").append(getExportClause()).append("</script>\n");
            print(buffer);
        }
        
        return TagSupport.EVAL_PAGE;
    }

}
