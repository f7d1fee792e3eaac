/*
 * An applet that shows a single-line text field, editable or read-only, which page script can
 * drive. init reads the applet parameters, builds the field so that it fills the content pane, and
 * wraps it. Each TextComponentController method forwards to that wrapper, so none of them may be
 * called before init has run. A click on the field calls a JavaScript function in the browser
 * window.
 */
package com.ibm.qmf.applet;

import com.ibm.qmf.util.codec.JavaSourceCodec;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JApplet;
import javax.swing.JTextField;

import netscape.javascript.JSObject;

public final class SwingTextfieldApplet extends JApplet
implements MouseListener, TextComponentController {
	/**
	 * Name of the page's JavaScript function that mouseClicked calls with the click's x and y.
	 */
	public static final String ON_CLICK_FUNCTION = "onAppletMouseClick";
	
    private static final String P_TEXT_HOLDER = "textHolder";
    private static final String P_IS_TEXT_BOUNDED = "isTextBounded";    
    private static final String P_TEXT = "text";    
    private static final String P_COLUMNS = "columns";    
    private static final String P_READONLY = "readonly";

    private String m_strTextHolder = "";
    private String m_strText = "";
    private int m_iColumns = 20;

    private boolean m_bIsReadOnly = false;
    /**
     * When true, getParameters removes the first and last character of the decoded text.
     */
    private boolean m_bIsTextBounded = false;
    
    private GenericAppletWrapper m_appletWrapper = new GenericAppletWrapper(this);
    /**
     * Null until init creates it, and every controller method dereferences it.
     */
    private SwingTextfieldApplet.SwingTextfieldWrapper m_TextfieldWrapper;

	public void init(){
		super.init();
		// Must run first, because the JTextField constructor takes the text and column count read
		// here.
		getParameters();
		JTextField textfield = new JTextField(m_strText, m_iColumns);
		m_TextfieldWrapper = new SwingTextfieldWrapper(textfield);
		textfield.setEditable( !m_bIsReadOnly);
		// Only the field gets the listener, so clicks that land on the applet outside the field
		// are not reported.
		textfield.addMouseListener(this);

		GridBagLayout layout = new GridBagLayout();
		Container container = getContentPane();
		container.setLayout(layout);

		// REMAINDER, BOTH and weights of 1 let the field fill the whole content pane and grow with
		// it.
		GridBagConstraints cs = new GridBagConstraints();
		cs.gridwidth=GridBagConstraints.REMAINDER;
		cs.fill=GridBagConstraints.BOTH;
		cs.weightx=1;
		cs.weighty=1;
		layout.setConstraints(textfield, cs);
		container.add(textfield);
	}

	private void getParameters() {
		m_strTextHolder = m_appletWrapper.getParameter(P_TEXT_HOLDER, m_strTextHolder);
		m_iColumns = m_appletWrapper.getParameter(P_COLUMNS, m_iColumns);
		m_bIsReadOnly = m_appletWrapper.getParameter(P_READONLY, m_bIsReadOnly);
		// The text is decoded before the boundary check, so the stripped characters are those of
		// the decoded string.
		m_strText = JavaSourceCodec.decode(m_appletWrapper.getParameter(P_TEXT, m_strText));
		m_bIsTextBounded = m_appletWrapper.getParameter(P_IS_TEXT_BOUNDED, m_bIsTextBounded);
		// For example "'abc'" becomes "abc"; a two-character string becomes empty, and text of
		// length 0 or 1 is left as it is.
		int iPosition=m_strText.length();
		if(m_bIsTextBounded && iPosition>1){
			m_strText = m_strText.substring(1, iPosition-1);
		}
	}

    // implements TextComponentController
    public int getSelectionStart() {
        return m_TextfieldWrapper.getSelectionStart();
    }
    public int getSelectionSize() {
        return m_TextfieldWrapper.getSelectionSize();
    }
   	/**
   	 * Any exception from the wrapper is discarded, so the caller never sees an out-of-range
   	 * failure.
   	 */
   	public void setSelectionRange(int iStart, int iEnd) {
        try {
   	        m_TextfieldWrapper.setSelectionRange(iStart, iEnd);
        } catch (Exception e) {}
    }
    public int getCaretPosition() {
        return m_TextfieldWrapper.getCaretPosition();
    }
   	public void setCaretPosition(int iPosition) {
        try {
	    	    m_TextfieldWrapper.setCaretPosition(iPosition);
        } catch (Exception e) {}
	}

	public String getSelectionText() {
        return m_TextfieldWrapper.getSelectionText();
    }
    public void insertText(String str) {
        m_TextfieldWrapper.insertText(str);
    }
	public String getText(){
		return m_TextfieldWrapper.getText();
	}
	public void setText(String str){
		m_TextfieldWrapper.setText(str);
	}
	/**
	 * Focus is requested for the applet first and then for the wrapped field.
	 */
	public void doFocus(){
		this.requestFocus();
		m_TextfieldWrapper.doFocus();
	}

	public void mousePressed(MouseEvent evt) { }
	public void mouseReleased(MouseEvent evt) { }
	public void mouseEntered(MouseEvent evt) { }
	public void mouseExited(MouseEvent evt) { }
	/**
	 * The coordinates are relative to the text field and are boxed as Integers. Any exception,
	 * such as a missing page function, is discarded.
	 */
	public void mouseClicked(MouseEvent evt) {
		try {
			String functionName = ON_CLICK_FUNCTION;
			JSObject win = JSObject.getWindow(this);
			win.call(functionName, new Object[] { new Integer(evt.getX()), new Integer(evt.getY())} );
		} catch (Exception ex) { }
	}
	
	static class SwingTextfieldWrapper extends SwingTextComponentWrapper {
		public SwingTextfieldWrapper(JTextField textfield) {
			super(textfield);
		}
	}
}
