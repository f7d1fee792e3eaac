package com.ibm.qmf.taglib.htmlext.grid;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Outer grid tag; it renders the focus anchor, the scrolling div, the hidden inputs and the table,
 * and registers itself so sections can read its name and selected value.
 */
public class GridTag extends BaseTag implements NameSpace {
    private final static String LICENSE_NOTICE =
        "Licensed Materials - Property of Acme Holdings\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Nimbus Labs 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings";

    /** Default value of HTML table border attribute. */
    private static final int DEFAULT_BORDER = 1;

    /** Default value of HTML table cellpadding attribute. */
    private static final int DEFAULT_CELLPADDING = 2;

    /** Default value of HTML table cellspacing attribute. */
    private static final int DEFAULT_CELLSPACING = 0;
    
    /** The data grid width and height could be in px or % or inherit */
    private static final String SIZE_INHERIT = "inherit";

    /** the value of the selected row */
    private String m_strValue;

    /** the grid's width */
    private String m_strWidth;

    /** the grid's height */
    private String m_strHeight;

    /** the scrolling div's style */
    private String m_strDivStyle;

    /** the table tag's border attribute */
    private int m_iBorder = DEFAULT_BORDER;

    /** the table tag's cellspacing attribute */
    private int m_iCellSpacing = DEFAULT_CELLSPACING;

    /** the table tag's cellpadding attribute */
    private int m_iCellPadding = DEFAULT_CELLPADDING;

    /** The string representation of attribute of the table tag. */
    private String m_strAttr;

    /** The grid name. */
    private String m_strGridName;

    /** Whether or not the grid is a multiple selection. */
    private boolean m_bMultipleSelect = false;

    /** The request attribute holding the current grid section */
    private static final String CURRENT_SECTION = "$_grid.section";

    /** The request attribute holding the current grid */
    private static final String CURRENT_GRID = "$_grid";
    
    /** The name of DIV rendered for percentage-based positioning of grid */
    private String m_strParentDivName = null;

    /** <code>true</code> if width is inherited */
    private boolean m_bInheritWidth = false;
    
    /** <code>true</code> if height is inherited */
    private boolean m_bInheritHeight = false;
    
    /** The on click function passed to the grid */
    private String m_strOnClick = null;

    /**
     * Reinitializes the class internal reference to its default values
     */
    protected void doClean() {
        super.doClean();

        m_strValue = null;
        m_strWidth = null;
        m_strHeight = null;
        m_strDivStyle = null;
        m_iBorder = DEFAULT_BORDER;
        m_iCellSpacing = DEFAULT_CELLSPACING;
        m_iCellPadding = DEFAULT_CELLPADDING;
        m_strAttr = null;
        m_strGridName = null;
        m_bMultipleSelect = false;
        m_strParentDivName = null;
        m_strOnClick = null;
        m_bInheritWidth = false;
        m_bInheritHeight = false;
    }

    public void setValue(String value) {
        m_strValue = parseExpr(value, "");
    }

    /**
     * Sets the <code><b>m_strWidth</b></code> attribute. The
     * <code><b>width</b></code> attribute is the width.
     */
    public void setWidth(String width) {
        m_strWidth = parseExpr(width, "");
    }

    /**
     * Sets the <code><b>m_strHeight</b></code> attribute. The
     * <code><b>height</b></code> attribute is the height.
     */
    public void setHeight(String height) {
        m_strHeight = parseExpr(height, "");
    }

    /**
     * Sets the <code><b>m_strDivStyle</b></code> attribute. The
     * <code><b>m_strDivStyle</b></code> attribute is the style of div.
     */
    public void setDivStyle(String divStyle) {
        m_strDivStyle = parseExpr(divStyle, "");
    }

    /**
     * Sets the <code><b>m_iBorder</b></code> attribute. The <code><b>border</b></code>
     * attribute is the border.
     */
    public void setBorder(String border) {
        m_iBorder = parseExpr(border, 0);
    }

    /**
     * Sets the <code><b>m_iCellSpacing</b></code> attribute. The
     * <code><b>cellspacing</b></code> attribute is the cell spacing.
     */
    public void setCellspacing(String cellspacing) {
        m_iCellSpacing = parseExpr(cellspacing, 0);
    }

    /**
     * Sets the <code><b>m_iCellPadding</b></code> attribute. The
     * <code><b>cellpadding</b></code> attribute is the cell padding.
     */
    public void setCellpadding(String cellpadding) {
        m_iCellPadding = parseExpr(cellpadding, 0);
    }

    /**
     * Sets the <code><b>attr</b></code> attribute. The
     * <code><b>attr</b></code> attribute is the string of any additional
     * attributes which need to be within HTML <code><b>TABLE</b></code> tag.
     * Examples of such attributes are: <code><b>id</b></code>,
     * <code><b>class</b></code>, <code><b>onclick</b></code> and so on.
     */
    public void setAttr(String attr) {
        m_strAttr = parseExpr(attr, "");
    }

    /**
     * Sets the <code><b>isMultipleSelect</b></code> attribute. The
     * <code><b>isMultipleSelect</b></code> attribute indicates what grid
     * mode (multiple or single select) will be.
     */
    public void setIsMultipleSelect(String isMultipleSelect) {
        m_bMultipleSelect = parseExpr(isMultipleSelect, false);
    }

	public void setOnClick(String onClick) {
        m_strOnClick = parseExpr(onClick, "");
	}

    public int doStartTagDisplay() throws ServletException, IOException {
        m_strGridName = getFullName();

        // decide how to place grid in parent page
        // if grid work with percentages - create special DIV tag around table
        if (m_strWidth != null && m_strWidth.endsWith("%") ||
        		m_strHeight != null && m_strHeight.endsWith("%")) {
    		// A percentage width or height takes precedence; the inherit flags then stay false
    		// even if the other size is "inherit".
    		m_strParentDivName = getFullName("pdiv");
        // if grid is inherited - no parent div
        } else {
        	m_bInheritWidth = StringUtils.equals(m_strWidth, SIZE_INHERIT);
        	m_bInheritHeight = StringUtils.equals(m_strHeight, SIZE_INHERIT);
	    	m_strParentDivName = null;
        }
        // everything else is considered to be fixed size - we'll do nothing

        if (m_strValue == null) {
            // Without a value attribute, the selected value defaults to the "$" expression, which
            // keeps it non-null for the equals check in the body section.
            m_strValue = parseExpr("$", "");
        }
    	    	        
        // add parent div BEFORE scrolling div if it is needed
        if (m_strParentDivName != null) {
            print("<div class=\"GRID_B\"");
            print(" style=\"");
	    		print("overflow:hidden;");
            if (m_strHeight != null) {
                print("height:");
                print(m_strHeight);
                print(';');
            }
            if (m_strWidth != null) {
                print("width:");
                print(m_strWidth);
                print(';');
            }
	    	print("\">");
	    	
            print("<div");
            print(getIdAttr(m_strParentDivName, true));	    		
            print(" style=\"padding:0px;margin:0px;border:0px;width:100%;height:100%;overflow:hidden;\">");
        }

        // add the anchor that holds the grid's keyboard focus
        print("<div class=\"GRID_FOCUS\"><a id=\"");
        print(m_strGridName);
        print("_focusHolder\" href=\"#\" onfocus=\"onGridFocus('");
        print(m_strGridName);
        print("')\" onblur=\"onGridBlur('");
        print(m_strGridName);
        print("')\" onkeydown=\"onGridKeyDown(event, '");
        print(m_strGridName);
        print("')\"></a></div>");

        // add DIV tag to place table within itself
        print("<div nowrap");
        // The generated id suffixes, such as scroller, currentRow, selectedRows and submit, are
        // looked up by name in doEndTagDisplay and in isGridSubmitted and getSelectedIndex.
        print(getIdAttr("scroller"));
        print(" style=\"");
        // sizes of a constrained grid are set on the client side
	    boolean constrained = (m_strParentDivName != null) ||
							m_bInheritHeight || m_bInheritWidth;
        // if height or width specified explicitly - enable scrolling
        if (m_strHeight != null || m_strWidth != null) {
            print("overflow:auto;");
	        if (m_strHeight != null) {
	            print("height:");
	            if (constrained) {
	                // Constrained sizes start at 1px so the div does not stretch the layout before
	                // registerResizable sizes it on the client. Because of the extra semicolon,
	                // the output here reads "1px;;".
	                print("1px;");
	            } else {
	                print(m_strHeight);
	            }
	            print(';');
	        }
	        if (m_strWidth != null) {
	            print("width:");
	            if (constrained) {
	                print("1px;");
	            } else {
	                print(m_strWidth);
	            }
	            print(';');
	        }
        }
        if (m_strDivStyle != null) {
            print(m_strDivStyle);
        }
        print("\" onclick=\"onGridClick('");
        print(m_strGridName);
        print("')\">");

        print("<input type=hidden name=\"");
        print(m_strGridName);
        // The hidden input named after the grid starts empty; the page scripts fill it.
        print("\" value=\"\">\n");

        print("<input type=hidden ");
        print(getIdAttr("currentRow"));
        print(" value=\"\">\n");

        print("<input type=hidden ");
        print(getIdAttr("selectedRows"));
        print(" value=\"\">\n");

        print("<input type=hidden ");
        print(getIdAttr("submit"));
        print(" value=\"\">\n");

        print("<table ");
        print(getIdAttr("content"));
            
        if (m_strWidth != null) {
            print(" width=\"100%\"");
        }
        print(" border=");
        print(m_iBorder);
        print(" cellspacing=");
        print(m_iCellSpacing);
        print(" cellpadding=");
        print(m_iCellPadding);
        if (m_strAttr != null) {
            print(' ');
            print(m_strAttr);
        }
        print('>');
        
        // The grid is registered last, so sections in the body can read the name set above.
        registerGrid();

        return EVAL_BODY_INCLUDE;
    }

    public int doEndTagDisplay() throws ServletException, IOException {
        print("</table>\n</div>\n");

	    // if parent div was rendered or size is inherited - register grid for dynamic resizing
        if (m_strParentDivName != null || m_bInheritWidth || m_bInheritHeight) {
        	String scroller = getFullName("scroller");
	        // close parent div as well
	        if (m_strParentDivName != null) {
	            print("</div>");
	            print("</div>");
	        }
	        print("\n<script>");
	        print("\n    registerResizable('");
	        print(scroller);
	        print("',");
		    // pass the parent div name or null
	        if (m_strParentDivName != null) {
	        	print('\'');
	        	print(m_strParentDivName);
	        	print('\'');
	        } else {
	        	print("null");
	        	// With no parent div, the extra true argument is passed only when the width alone
	        	// is inherited.
	        	if (!m_bInheritHeight) {
	        		print(", true");
	        	}
	        }
	        print(");");
	        print("\n</script>");
        }
      
        // set on click
        if (m_strOnClick != null) {
            print("\n<script>");
            print("\n    setGridOnClick('");
			print(m_strGridName);
			print("',");
			// m_strOnClick is printed without quoting, so it must be a script expression such as a
			// function name.
			print(m_strOnClick);
			print(");");
            print("\n</script>");
        }
        
        unregisterGrid();

        if (m_bMultipleSelect) {
            print("\n<script language=\"Javascript1.2\" type=\"text/javascript\">");
            print("\n<!--");
            print("\n    ext_document.addLoadFunction(\"switchGridToMultipleSelectMode('");
            print(m_strGridName);
            print("');\");");
            print("\n-->");
            print("\n</script>");
        }

        return EVAL_PAGE;
    }

    protected final static void registerSection(GridSection gridSection) {
        gridSection.setRequestAttribute(GridTag.CURRENT_SECTION, gridSection);
    }

    protected final static void unregisterSection(GridSection gridSection) {
        gridSection.removeRequestAttribute(GridTag.CURRENT_SECTION);
    }

    protected final static GridSection getSection(BaseTag tag) {
        // findAttribute may return null when there is no enclosing section; callers dereference
        // the result without checking.
        return (GridSection) tag.findAttribute(GridTag.CURRENT_SECTION);
    }

    private void registerGrid() {
        setRequestAttribute(GridTag.CURRENT_GRID, this);
    }

    private void unregisterGrid() {
        removeRequestAttribute(GridTag.CURRENT_GRID);
    }

    protected final static GridTag getGrid(BaseTag tag) {
        return (GridTag) tag.findAttribute(GridTag.CURRENT_GRID);
    }

    protected final String getGridName() {
        return m_strGridName;
    }

    protected final String getGridValue() {
        return m_strValue;
    }

    /**
     * Bean function
     */
    public static final boolean isGridSubmitted(String gridName, BaseTag tag) {
    	// The grid counts as submitted when the request has a non-empty "name.submit" attribute,
    	// which is the id of the hidden submit input.
    	return tag.findAttribute(gridName + ".submit", "").length() > 0;
    }

    public static final String DELIMITER = ";";
    
    /**
     * Bean function
     */
    public static final int getSelectedIndex(String gridName, BaseTag tag) {
    	String selectedRows = tag.findAttribute(gridName + ".selectedRows", "");
        String[] pRows = StringUtils.
            splitStringByLongDelimeter(selectedRows, DELIMITER);
        if (pRows != null && pRows.length > 0) {
            // Only the first entry of the semicolon-separated list is used; a missing or
            // non-numeric entry gives -1.
            return NumericUtils.stringToInt(pRows[0], -1);
        }

        return -1;
    }

	protected boolean isAutoHeight() {
		return m_strHeight != null;
	}

}
