package com.ibm.qmf.taglib.htmlext.menu;

import com.ibm.qmf.taglib.BaseTag;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Common functions for the horizontal and popup custom tags.
 * Creates custom markup that constructs menu at client side
 * 
 * This is abstract class that provides some common access methods
 * to class implementing popup and horizontal menus.
 * 
 *
 */
public abstract class MenuTag extends BaseTag 
{
/*********************************************************************
 *  PUBLIC DATA MEMBERS
 *********************************************************************/

    /**
     * Library name which must be included in order to work with menu
     * classes 
     */
    public static final String LIBRARY_NAME = "$_ExtLibrary";

    /**
     * Name of the menu variable in the generated script.
     */
    public static final String MENU_VARIABLE_NAME = "menu";


/*********************************************************************
 *  PRIVATE DATA MEMBERS
 *********************************************************************/

	/**
	 * Skip body evaluation. Method doStartTag returns SKIP_BODY when
	 * the command was already displayed.
	 */
	private boolean m_bSkipBody = false;
	
	/**
	 * menu id
	 */
    private String m_strId; 
    
    /**
     * menu class
     */
    private String m_strMenuClass;

    /**
     * menu item class
     */
    private String m_strMenuItemClass;


    /**
     * Name of the variable exported for using in global fuctions
     */
    private String m_strExported = null;

    
/*********************************************************************
 *  DEFAULT CONSTRUCTOR.
 *********************************************************************/

	public MenuTag() 
	{
	}
		
/*********************************************************************
 *   Resets tag to the original state.
 *********************************************************************/
	protected void doClean() 
	{
		super.doClean();
		// Reset is needed because the skip flag is set per use; a stale true would suppress the
		// closing script of the next menu.
		m_bSkipBody = false;
		m_strId = null;
		m_strMenuClass = null;
		m_strMenuItemClass = null;
		m_strExported = null;
	}
	
/*********************************************************************
 *  PUBLIC METHODS
 *********************************************************************/

    public void setSkipBody(boolean bSkip)
    {
        m_bSkipBody = bSkip;
    }

    public boolean isSkipBody() 
    {
        return m_bSkipBody;
    }

    /**
     * Setting menu id
     */
    public void setId(String strId)
    {
        // The id also keys the once-per-request guard in the concrete tags, so two menus with the
        // same full id print only once.
        m_strId = getFullName(strId);
    }

    /**
     * Retrieving menu id
     */
    public String getId()
    {
        return m_strId;
    }

    /**
     * Setting menu class
     */
    public void setMenuClass(String strMenuClass)
    {
        m_strMenuClass = parseExpr(strMenuClass, null);
    }

    /**
     * Retrieving menu class
     */
    public String getMenuClass()
    {
        return m_strMenuClass;
    }

    public void setMenuItemClass(String strMenuItemClass)
    {
        m_strMenuItemClass = parseExpr(strMenuItemClass,null);
    }
    
    /**
     * Retrieving menu item class
     */
    public String getMenuItemClass()
    {
        return m_strMenuItemClass;
    }


    public void setExported(String exported)
    {
        // Falls back to the menu variable name, which getExportClause treats as no export.
        m_strExported = parseExpr(exported, MENU_VARIABLE_NAME);
    }

    protected final String getExportClause()
    {
        // Nothing is exported when no name was set or the name equals the menu variable; for
        // "myMenu" it gives var myMenu = menu;
        if (m_strExported != null && !m_strExported.equals(MENU_VARIABLE_NAME))
        {
            StringBuffer buffer = new StringBuffer(128);
            
            buffer.append("var ").append(m_strExported).append(" = ").append(MENU_VARIABLE_NAME).append(";\n");
            return buffer.toString();
        }
        return "";
    }
   
	/**
	 * Implementation of doStartTag.
     * Implemented by the concrete menu tags.
	 */
	public abstract int doStartTagDisplay() throws ServletException, IOException;

	/**
	 * Implementation of doEndTag.
     * Implemented by the concrete menu tags.
	 */
	public abstract int doEndTagDisplay() throws ServletException, IOException;

}
