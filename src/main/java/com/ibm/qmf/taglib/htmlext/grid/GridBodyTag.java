package com.ibm.qmf.taglib.htmlext.grid;

import com.ibm.qmf.taglib.BodyNameSpace;
import com.ibm.qmf.util.codec.JavaSourceCodec;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletException;

/**
 * Body section of a grid; renders a tbody, optionally repeats its body over the counter range, and
 * at its end emits a script array of the collected row values and actions.
 */
public class GridBodyTag extends GridSection implements BodyNameSpace {
	private final static String LICENSE_NOTICE =
		"Licensed Materials - Property of Acme Holdings\n"
			+ "5625-DB2\n"
			+ "5724-E86\n"
			+ "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Nimbus Labs 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings";

    /** The expression used for m_iTo when the range is empty. This is internal name for system variable. */
    protected final static String DEFAULT_TO = "$to";

    /** The string representation of attribute of the tbody tag. */
    private String m_strAttr;
    
    /**
     * The flag that shows whether there is only one iteration or several
     * iterations.
     */
    private boolean m_bLoop = true;
    
    /**
     * The first number in the iterating for expression.
     */
    private int m_iFrom = 0;
    
    /**
     * The last number in the iterating for expression.
     */
    private int m_iTo = -1;
    
    /** The default name for counter variable. This field contains default value for m_strCounterName. */
    private static final String DEFAULT_COUNTER_NAME = "$counter";

    /** The counter variable name. */
    private String m_strCounterName = DEFAULT_COUNTER_NAME;
    
    /** The actual value of counter. */
    private int m_iCounter;
    
    /** The counter of rows within this body section. */ 
    private int m_iRowCounter = 0;
    
    /** The number of selected row within this body section. */
    private int m_iRowSelected = -1;

    /** The array of row values within this body section. */
    private final Vector m_vctValues = new Vector(); 

    /** The array of row user actions within this body section. */
    private final Vector m_vctActions = new Vector();           
    
    /** The attribute where the name of data grid is saved. */
    private String m_strGridName;
    
    /** The attribute where the original value of data grid is saved. */
    private String m_strGridValue;
    
	/**
	 * Reinitializes the class internal reference to its default values
	 */
	protected void doClean() {
		super.doClean();

		m_bLoop = true;
		m_iCounter = 0;
		m_iFrom = 0;
		m_iTo = -1;
		m_iRowCounter = 0;
		m_iRowSelected = -1;
		m_vctValues.removeAllElements();
		m_vctActions.removeAllElements();
		m_strGridName = null;
		m_strGridValue = null;
		
		m_strCounterName = DEFAULT_COUNTER_NAME;

		m_strAttr = null;

		setName("");
	}

    /**
     * Creates a new instance of GridBodyTag and initializes
     * the base tag's name with empty string.
     */
    public GridBodyTag() {
        setName("");
    }
	
    /**
     * Sets the <code><b>m_strAttr</b></code> attribute.
     */
    public void setAttr(String attr) {
    	m_strAttr = parseExpr(attr, "");
    }

    /**
     * Sets the loop flag for this <code><b>BaseTag</b></code> instance.
     */
    public void setLoop(String loop) {
    	m_bLoop = parseExpr(loop, false);
    }

    /**
     * Sets the <code>m_iFrom</code>. The <code>from</code> attribute defines
     * the first number in the iteration expression.
     * @param from the new value of the <code>m_iFrom</code> property.
     */
    public void setFrom(String from) {
    	m_iFrom = parseExpr(from, 0);
    }

    /**
     * Sets the <code>m_iTo</code>. The <code>to</code> attribute defines
     * the end number in the iteration expression.
     * @param to the new value of the <code>m_iTo</code> property.
     */
    public void setTo(String to) {
    	m_iTo = parseExpr(to, 0);
    }
    
	/**
	 * Sets the <code><b>m_strCounterName</b></code>. The
	 * <code><b>counter</b></code> attribute defines the internal counter
	 * variable name which is used in the iterating loop. This variable
	 * could be used everywhere in the loop body tags. If the counter name
	 * is an empty string, then there will be no global variable for
	 * counter. If the <code><b>counter</b></code> attribute is omitted,
	 * then the default name for counter must be used, defined by the
	 * <code>DEFAULT_COUNTER_NAME</code>.
	 */
    public void setCounter(String counter) {
    	m_strCounterName = counter;
    }

    /**
     * Retrieves the body namespace. When looping, the name space of the body
     * is the current value of the counter; otherwise it is an empty string.
     * @see #onEnterBodyNameSpace
     * @see #onLeaveBodyNameSpace
     */
	public String getBodyNameSpace() {
		if (m_bLoop) {
		    return String.valueOf(m_iCounter);
		}
		return "";
	}

    /**
     * The method is invoked every time the body name space is
     * going to be entered.
     * @see #getBodyNameSpace
     * @see #onLeaveBodyNameSpace
     */
	public void onEnterBodyNameSpace() {
        if (m_bLoop && m_strCounterName.length() != 0) {
    		setRequestAttribute(m_strCounterName, m_iCounter);
        }
	}

	/**
	 * The method is invoked every time before the body name space will be
	 * left.
	 * @see #getBodyNameSpace
	 * @see #onEnterBodyNameSpace
	 */
	public void onLeaveBodyNameSpace() {
        if (m_bLoop && m_strCounterName.length() != 0) {
            removeRequestAttribute(m_strCounterName);
        }
	}

    /**
     * Prints the opening TBODY tag and starts the first iteration.
     */
	public int doStartTagDisplay() throws ServletException, IOException {
		GridTag grid = GridTag.getGrid(this);
		m_strGridName = grid.getGridName();
		m_strGridValue = grid.getGridValue();

		// if the range is empty, take the upper bound from the system variable
		if (m_bLoop && m_iFrom > m_iTo) {
			// Runs only when the range is empty after parsing, such as the defaults from 0 to -1,
			// so a body that never set "to" still iterates up to the value of the system variable.
			m_iTo = parseExpr(DEFAULT_TO, 0);
		}

		print("<tbody");
		if (m_strAttr != null) {
			print(' ');
			print(m_strAttr);
		}
		print('>');
		
	    // Registering makes this section the current one, so the nested row and cell tags look up
	    // this section's row attributes and its "td" cell tag.
	    GridTag.registerSection(this);
	    
        if (!m_bLoop) {
            return EVAL_BODY_INCLUDE;
        }
        // The counter starts at m_iFrom and the check uses a strict less-than, so with from 0 and
        // to 3 the body runs for counter values 0, 1 and 2.
        m_iCounter = m_iFrom;
        if (doIterationCheck()) {
            return EVAL_BODY_INCLUDE;
        }
        // If the first check fails, the body is skipped entirely but the end tag still prints the
        // closing tbody and an empty value array.
        return SKIP_BODY;
	}
	
	/**
	 * Advances the counter and decides whether the body is evaluated again
	 * (Q_EVAL_BODY_AGAIN) or the iteration ends (EVAL_PAGE).
	 */
	public int doAfterBodyDisplay() {
        if (!m_bLoop) {
            return EVAL_PAGE;
        }
		// The counter is advanced before the check, so the row tags in the next pass see the new
		// value through getRowAttrs and the counter request attribute.
		m_iCounter++;
		if (doIterationCheck()) {
			return Q_EVAL_BODY_AGAIN;
		} else {
			return EVAL_PAGE;
		}
	}

    /**
     * Prints the closing TBODY tag and the script with the row values.
     */
	public int doEndTagDisplay() throws ServletException, IOException {
		print("</tbody>\n");
		
		// add grid values into client's cache
		print("<script>\n");
		print("m_mapGrid[\"");
		print(m_strGridName);
		print("\"] = [");
		// Values and actions are appended in pairs by getRowAttrs, so both vectors share an index
		// and have the same length.
		for (int i = 0, cnt = m_vctValues.size(); i < cnt; i++) {
			if (i != 0) print(',');
			print("{\"value\":\"");
			// The row value is encoded because it sits inside a quoted script string;
			// String.valueOf turns a null element into the text "null".
			print(JavaSourceCodec.encode(String.valueOf(m_vctValues.elementAt(i))));
			print('\"');
			if (m_vctActions.elementAt(i) != null) {
				print(", \"action\":\"");
				print(m_vctActions.elementAt(i));
				print("\"}");
			} else {
				print('}');
			}
		}
		print("];\n");
		// init grid selection
		print("ext_document.addLoadFunction(\"selectGridInit('");
		print(m_strGridName);
		print("',");
		// The index is -1 when no row value matched the grid value.
		print(m_iRowSelected);
		print(");\");\n");
		print("</script>");
		
	    // Unregistering removes the current-section attribute entirely; it does not restore any
	    // section that was current before this one.
	    GridTag.unregisterSection(this);
		return EVAL_PAGE;
	}

	/**
	 * The private method checks whether next iteration will perform.
	 * The decision is made by comparing the <code>m_iCounter</code>
	 * with the <code>m_iTo</code>.
	 * The method returns true if new iteration will perform.
	 */
	private boolean doIterationCheck() {
		// The upper bound is exclusive.
		return m_iCounter < m_iTo;
	}
		
	/**
	 * Remembers the row value and action and returns the row's event handler
	 * attributes. Marks the row as selected if its value matches the grid value.
	 */
	protected final String getRowAttrs(String rowValue, String rowUserAction) {
		// Every row of this section passes through here exactly once, which keeps m_iRowCounter
		// equal to the number of stored values.
		m_vctValues.addElement(rowValue);
		m_vctActions.addElement(rowUserAction);

		StringBuffer buffer = new StringBuffer(64); 
			buffer.append(getIdAttr()).append(" onclick=\"onGridRowClick('");
				buffer.append(m_strGridName).append("',");					
					// Click handlers receive the loop counter, while the selection index printed
					// at the end is m_iRowCounter; the two agree only when the range starts at 0
					// and each iteration produces one row.
					buffer.append(m_iCounter).append(");\"").append(" ondblclick=\"onGridRowDblClick('");
						buffer.append(m_strGridName).append("',");
							buffer.append(m_iCounter).append(");\"").append(" onselectstart=\"return false;\"").
								append(" oncontextmenu=\"return false;\"");
		// This requires a non-null grid value; GridTag defaults it from the "$" expression when no
		// value attribute is given. If several rows match, the last one is selected.
		if (m_strGridValue.equals(rowValue)) {
			m_iRowSelected = m_iRowCounter;	
		}
		m_iRowCounter++;
			
		return buffer.toString();
	}

	protected final String getRowClass() {
		return "GRID_BR";
	}

	protected final String getCellTag() {
		return "td";
	}
    
}
