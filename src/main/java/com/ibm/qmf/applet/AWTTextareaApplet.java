/*
 * Shows one AWT text area that fills the applet and lets page script drive it through the
 * TextComponentController methods, which delegate to an inner AWTTextComponentWrapper subclass.
 * init must run first: it reads the parameters through GenericAppletWrapper, builds the area and
 * its wrapper, and registers the applet as mouse and focus listener. A click calls the page's
 * JavaScript function onAppletMouseClick with the click position, and gaining focus evaluates the
 * script given in the focusHandler parameter, both through LiveConnect.
 */
package com.ibm.qmf.applet;

import com.ibm.qmf.util.codec.JavaSourceCodec;

import java.applet.Applet;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.TextArea;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import netscape.javascript.JSObject;

/**
 * <p><b>Description:</b>
 * 
 * 	AWT textarea applet
 */
public class AWTTextareaApplet extends Applet implements MouseListener, FocusListener, TextComponentController 
{
    //Copyright
    private static final String COPYRIGHT_NOTICE = "" +
        "Licensed Materials - Property of IBM\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    //JS functions
	public static final String ON_CLICK_FUNCTION = "onAppletMouseClick";

	//Parameters
	private static final String P_FOCUS_HANDLER = "focusHandler";
	private static final String P_TEXT_HOLDER = "textHolder";
	private static final String P_IS_TEXT_BOUNDED = "isTextBounded";
	private static final String P_TEXT = "text";
	private static final String P_ROWS = "rows";
	private static final String P_COLUMNS = "columns";
	private static final String P_READONLY = "readonly";

	//Fields
	private String m_strFocusHandler = ";";
	private String m_strTextHolder = "";
	private String m_strText = "";
	private int m_iRows = 10;
	private int m_iColumns = 20;
	private boolean m_bIsReadOnly = false;
	private boolean m_bIsTextBounded = false;

    //generic applets wrapper
	private GenericAppletWrapper m_appletWrapper = new GenericAppletWrapper(this);

	//internals
	private AWTTextareaWrapper m_TextareaWrapper;
	
	/**
	 * <p><b>Description: </b>
	 * 		Reads the applet parameters and builds a text area filling the applet.
	 * 		Parameters: focusHandler, textHolder, rows, columns, readonly, text, isTextBounded
	 * 
	 * @see java.applet.Applet#init()
	 */
	public void init() 
	{
	    super.init();
		getParameters();

		//build the layout
		TextArea text = new TextArea(m_strText, m_iRows, m_iColumns, TextArea.SCROLLBARS_VERTICAL_ONLY);
		// The area above has only a vertical scrollbar. Its rows and columns set its preferred
		// size, but the layout below stretches it to the applet's size.
		m_TextareaWrapper = new AWTTextareaWrapper(text);
		text.setEditable(!m_bIsReadOnly);
        
		// Listeners go on both the applet and the area, so clicks and focus on either one reach
		// the script callbacks.
		addMouseListener(this);
		addFocusListener(this);
		text.addMouseListener(this);
		text.addFocusListener(this);
		
	    GridBagLayout gridBagLayout = new GridBagLayout();
	    setLayout(gridBagLayout);
	    GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// REMAINDER width, BOTH fill and weights of 1.0 make the single area take all of the
		// applet's space as the applet resizes.
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        gridBagLayout.setConstraints(text, gridBagConstraints);
		add(text);
	}

	/**
	 * <p><b>Description: </b>
	 * 		Get applet parameters
	 */
	private void getParameters()
	{
		// With no focusHandler parameter this keeps the field's default ";", an empty script
		// statement.
		m_strFocusHandler = m_appletWrapper.getParameter(P_FOCUS_HANDLER, m_strFocusHandler);
		m_strTextHolder = m_appletWrapper.getParameter(P_TEXT_HOLDER, m_strTextHolder);

		m_iRows = m_appletWrapper.getParameter(P_ROWS, m_iRows);
		m_iColumns = m_appletWrapper.getParameter(P_COLUMNS, m_iColumns);
		
		m_bIsReadOnly = m_appletWrapper.getParameter(P_READONLY, m_bIsReadOnly);

		m_strText = m_appletWrapper.getParameter(P_TEXT, m_strText);
		// Decoding runs before the bound stripping below, so the bounding characters are removed
		// from the decoded text.
		m_strText = JavaSourceCodec.decode(m_strText);

		m_bIsTextBounded = m_appletWrapper.getParameter(P_IS_TEXT_BOUNDED, m_bIsTextBounded);
		int len = m_strText.length(); 
		// Strips one character from each end when isTextBounded is true, e.g. "'abc'" becomes
		// "abc". Text of length 0 or 1 is left as it is.
		if (m_bIsTextBounded && (len > 1))
		{
			m_strText = m_strText.substring(1, len - 1);
		}
	
	}

	public int getSelectionStart()
    {
        return m_TextareaWrapper.getSelectionStart();
    }
    
    public int getSelectionSize()
    {
        return m_TextareaWrapper.getSelectionSize();
    }

    public void setSelectionRange(int start, int end)
    {
    	// Exceptions from the component are swallowed, so a bad range passed from script does not
    	// propagate.
    	try
		{
			m_TextareaWrapper.setSelectionRange(start, end);
		} catch (Exception e)
		{
			/* ignored */
		}
    }
    
    public int getCaretPosition()
    {
        return m_TextareaWrapper.getCaretPosition();
    }
    
    public void setCaretPosition(int position)
    {
		// As in setSelectionRange, a rejected position, such as a negative one, is swallowed.
		try
		{
			m_TextareaWrapper.setCaretPosition(position);
		} catch (Exception e)
		{
			/* ignored */
		}
    }
    
    public String getSelectionText()
    {
        return m_TextareaWrapper.getSelectionText();
    }
    
    public void insertText(String txt)
    {
        m_TextareaWrapper.insertText(txt);
    }
    
    public String getText()
    {
        return m_TextareaWrapper.getText();
    }
    
    public void setText(String text)
    {
        m_TextareaWrapper.setText(text);
    }
    
    public void doFocus()
    {
        // The applet is asked for focus before the area, so the area's request is the last one
        // made.
        requestFocus();
        m_TextareaWrapper.doFocus();
    }

	/**
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent e)
	{
		try
		{
            // The coordinates are relative to whichever component got the click, the applet or the
            // area. Any failure, such as no LiveConnect or no such function on the page, is
            // ignored.
            JSObject.getWindow(this).call(ON_CLICK_FUNCTION, new Integer[]{new Integer(e.getX()), new Integer(e.getY())});
		} catch (Exception ex) {}
	}

	/**
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e) {}

	/**
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) {}

	/**
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent e) {}

	/**
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent e) {}

    public void focusGained(FocusEvent e)
    {
        try
        {
            // Evaluates the focusHandler text as JavaScript in the page's window. Errors are
            // ignored.
            String expr = m_strFocusHandler;
            JSObject.getWindow(this).eval(expr);
        } catch (Exception ex) {}
    }    
    
    public void focusLost(FocusEvent e) {}

	/**
	 * <p><b>Description:</b>
	 * 		Text component wrapper for the AWT text area
	 */
	static class AWTTextareaWrapper extends AWTTextComponentWrapper
	{
	    //Copyright
	    private static final String COPYRIGHT_NOTICE = "" +
	        "Licensed Materials - Property of IBM\n" +
	        "5625-DB2\n" +
	        "5724-E86\n" +
	        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" +
	        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
	        "US Government Users Restricted Rights - Use, duplication or \n" +
	        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	    
		/**
		 * Adds nothing to the base class, so text changes reach only its no-op onChange.
		 */
		public AWTTextareaWrapper(TextArea textArea)
		{
			super(textArea);
		}
	}
}
