package com.ibm.qmf.taglib.htmlext.menu;

import com.ibm.qmf.taglib.BaseTag;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * menu separator custom tag implementation.
 * Creates 'js menu separator' JavaScript object on client side.
 * 
 *
 */

public class MenuSeparatorTag extends BaseTag {
    
/*********************************************************************
 *  DEFAULT CONSTRUCTOR.
 *********************************************************************/

	public MenuSeparatorTag() {}
		
/*********************************************************************
 *   Resets tag to the original state.
 *********************************************************************/
	protected void doClean() 
	{
	    super.doClean();
	}
	
/*********************************************************************
 *  PUBLIC METHODS
 *********************************************************************/


	/**
	 * Implementation of doStartTag.
	*/
private static Class menuTagClass;
	public int doStartTagDisplay() throws ServletException, IOException 
	{
        // Same cached ancestor lookup as in MenuItemTag; the separator only writes inside a menu
        // tag.
        MenuTag menu = (MenuTag)TagSupport.findAncestorWithClass(this, 
            menuTagClass == null ? 
            (menuTagClass = loadClass("com.ibm.qmf.taglib.htmlext.menu.MenuTag")) : 
            menuTagClass);

        if (menu != null)
        {
            StringBuffer buffer = new StringBuffer(255);
            // A separator takes no arguments and is appended at the position where the tag appears
            // among the items.
            buffer.append("\t").append(MenuTag.MENU_VARIABLE_NAME).append(".addMenuSeparator();");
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
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
