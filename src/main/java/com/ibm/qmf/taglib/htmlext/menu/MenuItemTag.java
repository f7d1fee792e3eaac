/*
 * Writes one addMenuItem call on the menu variable that an enclosing horizontal or popup menu tag
 * has already declared inside its open script block. Attribute setters evaluate their values
 * through parseExpr or getFullName and store them in fields. doStartTagDisplay then passes those
 * fields in a fixed order to the client call, and doClean resets every field so a reused tag
 * instance starts empty.
 */
package com.ibm.qmf.taglib.htmlext.menu;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.scriptutil.JScriptObject;
import com.ibm.qmf.taglib.scriptutil.JScriptUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * menu item custom tag implementation.
 * Creates 'js menu item' JavaScript object on client side.
 * 
 * m_strCaption
 * m_strCommandId
 * m_strOnClick
 * m_strIcon
 * m_strSubmenuId
 * m_bEnabled
 *
 */

public class MenuItemTag extends BaseTag {
	
/*********************************************************************
 *  PRIVATE DATA MEMBERS
 *********************************************************************/
   
    /**
     * caption written on menu item
     */
    private String m_strCaption;
    private String m_strCommandId; 
    private String m_strOnClick;
    private String m_strIcon;
    private String m_strSubmenuId;
    /**
     * Stays null until setEnabled runs, and doClean sets it back to null.
     */
    private Boolean m_bEnabled;
    
/*********************************************************************
 *  DEFAULT CONSTRUCTOR.
 *********************************************************************/

	public MenuItemTag() {}
	    
/*********************************************************************
 *   Resets tag to the original state.
 *********************************************************************/
    protected void doClean() 
    {        
        super.doClean();        
        m_strCaption = null;
        m_strCommandId = null;
        m_strOnClick = null;
        m_strIcon = null;
        m_strSubmenuId = null;
        m_bEnabled = null;
    }

/*********************************************************************
 *  PUBLIC METHODS
 *********************************************************************/

    /**
     * Setting menu caption
     */
    public void setCaption(String strCaption)
    {
        m_strCaption = parseExpr(strCaption, null);
    }

    public void setCommandId(String strCommandId)
    {
        m_strCommandId = parseExpr(strCommandId, "");
    }
    
    public void setOnClick(String strOnClick)
    {
        m_strOnClick = parseExpr(strOnClick, "");
    }
            
    public void setIcon(String strIcon)
    {
        m_strIcon = parseExpr(strIcon, null);
    }
    
    public void setSubmenuId(String submenuId)
    {
        // Uses the same getFullName transformation as MenuTag.setId, so a name given here resolves
        // the same way as the submenu's own id attribute.
        m_strSubmenuId = getFullName(submenuId);
    }

    public void setEnabled(String sEnabled)
    {
        // Boolean.valueOf yields true only for the text true in any letter case, so a value such
        // as yes or 1 disables the item.
        m_bEnabled = Boolean.valueOf(parseExpr(sEnabled, "true"));
    }

    

	/**
	 * Implementation of doStartTag.
	*/
    private static Class menuTagClass;
    public int doStartTagDisplay() throws ServletException, IOException 
    {
        // The MenuTag class object is looked up once and cached in a static field.
        // findAncestorWithClass walks the enclosing tags, so an item outside any menu tag writes
        // nothing.
        MenuTag menu = (MenuTag)TagSupport.findAncestorWithClass(this, 
            menuTagClass == null ? 
            (menuTagClass = loadClass("com.ibm.qmf.taglib.htmlext.menu.MenuTag")) : 
            menuTagClass);
        if (menu != null)
        {
            JScriptObject submenu = null;
            // The submenu is wrapped as a script expression that looks the menu up by id when the
            // script runs, so a stored id sub1 becomes jsMenu.getMenuByID("sub1").
            if (m_strSubmenuId != null)
                submenu = new JScriptObject("jsMenu.getMenuByID(\"" + 
                    m_strSubmenuId + "\")");

            StringBuffer buffer = new StringBuffer(255);
            // The arguments go to the client call in this order: caption, command id, onclick,
            // icon, submenu, enabled.
            String paramString = JScriptUtil.createParamString(new Object[] {
                m_strCaption, m_strCommandId, m_strOnClick, m_strIcon, 
                submenu, m_bEnabled });
            buffer.append("\t").append(MenuTag.MENU_VARIABLE_NAME).append(".addMenuItem(");
            if (paramString.length() > 0)
                buffer.append(paramString);

            buffer.append(");");
            print(buffer);
        }
        return TagSupport.SKIP_BODY;
    }

    /**
     * Loads class for given class name
     * 
     * @param path is name of the class.
     * @return class.
     */
    static Class loadClass(String path) {
        try {
            return Class.forName(path);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error, so the lazy lookup in doStartTagDisplay
            // needs no throws clause for it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
