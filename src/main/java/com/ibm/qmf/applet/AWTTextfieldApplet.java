/*
 * Shows one AWT text field that fills the applet and lets page script drive it through the
 * TextComponentController methods, which delegate to an inner AWTTextComponentWrapper subclass.
 * init must run first: it reads the parameters through GenericAppletWrapper, builds the field and
 * its wrapper, and registers the applet as mouse and focus listener. A click calls the page's
 * JavaScript function onAppletMouseClick with the click position, and gaining focus evaluates the
 * script from the focusHandler parameter through LiveConnect.
 */
package com.ibm.qmf.applet;

import com.ibm.qmf.util.codec.JavaSourceCodec;

import java.applet.Applet;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.TextField;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import netscape.javascript.JSObject;

/**
 * <p><b>Description:</b>
 * 
 * 	AWT textfield applet
 */
public class AWTTextfieldApplet extends Applet implements MouseListener, FocusListener, TextComponentController 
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
	private static final String P_COLUMNS = "columns";
	private static final String P_READONLY = "readonly";

	//Fields
	private String m_strFocusHandler;
	private String m_strTextHolder = "";
	private String m_strText = "";
	private int m_iColumns = 20;
	private boolean m_bIsReadOnly = false;
	private boolean m_bIsTextBounded = false;

	//generic applets wrapper
	private GenericAppletWrapper m_appletWrapper = new GenericAppletWrapper(this);

	//internals
	private AWTTextfieldWrapper m_TextfieldWrapper;
	
	/**
	 * <p><b>Description: </b>
	 * 		Reads the applet parameters and builds a text field filling the applet.
	 * 		Parameters: focusHandler, textHolder, columns, readonly, text, isTextBounded
	 * 
	 * @see java.applet.Applet#init()
	 */
	public void init() 
	{
		super.init();
		getParameters();

		//build the layout
		TextField text = new TextField(m_strText, m_iColumns);
		// The field above gets only a column count, since a text field holds a single line, and
		// the layout below stretches it to the applet's size.
		m_TextfieldWrapper = new AWTTextfieldWrapper(text);
		text.setEditable(!m_bIsReadOnly);
        
		// Listeners go on both the applet and the field, so clicks and focus on either one reach
		// the script callbacks.
		addMouseListener(this);
		addFocusListener(this);
		text.addMouseListener(this);
		text.addFocusListener(this);
		
	    GridBagLayout gridBagLayout = new GridBagLayout();
	    setLayout(gridBagLayout);
	    GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// REMAINDER width, BOTH fill and weights of 1.0 make the single field take all of the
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
		// The field has no initial value, so with no focusHandler parameter it stays null.
		m_strFocusHandler = m_appletWrapper.getParameter(P_FOCUS_HANDLER, m_strFocusHandler);
		m_strTextHolder = m_appletWrapper.getParameter(P_TEXT_HOLDER, m_strTextHolder);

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
        return m_TextfieldWrapper.getSelectionStart();
    }
    
    public int getSelectionSize()
    {
        return m_TextfieldWrapper.getSelectionSize();
    }

    public void setSelectionRange(int start, int end)
    {
    	// Exceptions from the component are swallowed, so a bad range passed from script does not
    	// propagate.
    	try
		{
			m_TextfieldWrapper.setSelectionRange(start, end);
		} catch (Exception e)
		{
			/* ignored */
		}
    }
    
    public int getCaretPosition()
    {
        return m_TextfieldWrapper.getCaretPosition();
    }
    
    public void setCaretPosition(int position)
    {
		// As in setSelectionRange, a rejected position, such as a negative one, is swallowed.
		try
		{
			m_TextfieldWrapper.setCaretPosition(position);
		} catch (Exception e)
		{
			/* ignored */
		}
    }
    
    public String getSelectionText()
    {
        return m_TextfieldWrapper.getSelectionText();
    }
    
    public void insertText(String txt)
    {
        m_TextfieldWrapper.insertText(txt);
    }
    
    public String getText()
    {
        return m_TextfieldWrapper.getText();
    }
    
    public void setText(String text)
    {
        m_TextfieldWrapper.setText(text);
    }
    
    public void doFocus()
    {
        // The applet is asked for focus before the field, so the field's request is the last one
        // made.
        requestFocus();
        m_TextfieldWrapper.doFocus();
    }

	/**
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent e)
	{
		try
		{
            // The coordinates are relative to whichever component got the click, the applet or the
            // field. Any failure, such as no LiveConnect or no such function on the page, is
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
	 * 		Text component wrapper for the AWT text field
	 */
	static class AWTTextfieldWrapper  extends AWTTextComponentWrapper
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
		public AWTTextfieldWrapper(TextField textField)
		{
			super(textField);
		}
	}
}
