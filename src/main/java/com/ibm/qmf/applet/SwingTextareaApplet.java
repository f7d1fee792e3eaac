/*
 * An applet that shows an editable or read-only multi-line text area and lets page script drive
 * it. init reads the applet parameters, builds the text area inside a scroll pane that fills the
 * content pane, and wraps the area. Each TextComponentController method forwards to that wrapper,
 * so none of them may be called before init has run. Mouse clicks on the applet or on the text
 * area are passed to a JavaScript function in the browser window.
 */
package com.ibm.qmf.applet;

import com.ibm.qmf.util.codec.JavaSourceCodec;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JApplet;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import netscape.javascript.JSObject;

public final class SwingTextareaApplet extends JApplet
implements MouseListener, TextComponentController {
	/**
	 * Name of the page's JavaScript function that mouseClicked calls with the click's x and y.
	 */
	public static final String ON_CLICK_FUNCTION = "onAppletMouseClick";
	
    private static final String P_TEXT_HOLDER = "textHolder";
    private static final String P_IS_TEXT_BOUNDED = "isTextBounded";    
    private static final String P_TEXT = "text";    
    private static final String P_ROWS = "rows";    
    private static final String P_COLUMNS = "columns";    
    private static final String P_READONLY = "readonly";

    private String m_strTextHolder = "";
    private String m_strText = "";
    private int m_iRows = 10;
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
    private SwingTextareaApplet.SwingTextareaWrapper m_TextareaWrapper;

	public void init(){
		super.init();
		// Must run before the JTextArea is built, because its constructor takes the text, rows and
		// columns read here.
		getParameters();
		JTextArea textarea = new JTextArea(m_strText, m_iRows, m_iColumns);
		m_TextareaWrapper = new SwingTextareaWrapper(textarea);
		textarea.setEditable( !m_bIsReadOnly);
		
		// Both the applet and the text area get the listener, because a click inside the text area
		// is delivered to the text area and not to the applet.
		addMouseListener(this);
		textarea.addMouseListener(this);

		JScrollPane scrollPane = new JScrollPane(textarea);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		GridBagLayout layout = new GridBagLayout();
		Container container = getContentPane();
		container.setLayout(layout);

		// REMAINDER, BOTH and weights of 1 make the scroll pane the only cell, and it takes all
		// extra space when the applet is resized.
		GridBagConstraints cs = new GridBagConstraints();
		cs.gridwidth=GridBagConstraints.REMAINDER;
		cs.fill=GridBagConstraints.BOTH;
		cs.weightx=1;
		cs.weighty=1;
		layout.setConstraints(scrollPane, cs);
		container.add(scrollPane);
	}

	/**
	 * Each parameter read passes the field's initial value as its default.
	 */
	private void getParameters() {
		m_strTextHolder = m_appletWrapper.getParameter(P_TEXT_HOLDER, m_strTextHolder);
		m_iRows = m_appletWrapper.getParameter(P_ROWS, m_iRows);
		m_iColumns = m_appletWrapper.getParameter(P_COLUMNS, m_iColumns);
		m_bIsReadOnly = m_appletWrapper.getParameter(P_READONLY, m_bIsReadOnly);
		// The text is decoded before the boundary check, so the stripped characters are those of
		// the decoded string.
		m_strText = JavaSourceCodec.decode(m_appletWrapper.getParameter(P_TEXT, m_strText));
		m_bIsTextBounded = m_appletWrapper.getParameter(P_IS_TEXT_BOUNDED, m_bIsTextBounded);
		// For example "'abc'" has length 5 and becomes "abc"; a two-character string becomes
		// empty, and text of length 0 or 1 is left as it is.
		int iPosition=m_strText.length();
		if(m_bIsTextBounded && iPosition>1){
			m_strText = m_strText.substring(1, iPosition-1);
		}
	}

    // implements TextComponentController
    public int getSelectionStart() {
        return m_TextareaWrapper.getSelectionStart();
    }
    public int getSelectionSize() {
        return m_TextareaWrapper.getSelectionSize();
    }
   	/**
   	 * Any exception from the wrapper is discarded, so the caller never sees an out-of-range
   	 * failure.
   	 */
   	public void setSelectionRange(int iStart, int iEnd) {
        try {
   	        m_TextareaWrapper.setSelectionRange(iStart, iEnd);
        } catch (Exception e) {}
    }
    public int getCaretPosition() {
        return m_TextareaWrapper.getCaretPosition();
    }
   	public void setCaretPosition(int iPosition) {
        try {
	    	    m_TextareaWrapper.setCaretPosition(iPosition);
        } catch (Exception e) {}
	}

	public String getSelectionText() {
        return m_TextareaWrapper.getSelectionText();
    }
    public void insertText(String str) {
        m_TextareaWrapper.insertText(str);
    }
	public String getText(){
		return m_TextareaWrapper.getText();
	}
	public void setText(String str){
		m_TextareaWrapper.setText(str);
	}
	/**
	 * Focus is requested for the applet first and then for the wrapped text area.
	 */
	public void doFocus(){
		this.requestFocus();
		m_TextareaWrapper.doFocus();
	}

	public void mousePressed(MouseEvent evt) { }
	public void mouseReleased(MouseEvent evt) { }
	public void mouseEntered(MouseEvent evt) { }
	public void mouseExited(MouseEvent evt) { }
	/**
	 * The coordinates are relative to the component that received the click, either the applet or
	 * the text area, and are boxed as Integers. Any exception, such as a missing page function, is
	 * discarded.
	 */
	public void mouseClicked(MouseEvent evt) {
		try {
			String functionName = ON_CLICK_FUNCTION;
			JSObject win = JSObject.getWindow(this);
			win.call(functionName, new Object[] { new Integer(evt.getX()), new Integer(evt.getY())} );
		} catch (Exception ex) { }
	}
	
	/**
	 * Adds nothing to SwingTextComponentWrapper except a constructor that takes a JTextArea.
	 */
	static class SwingTextareaWrapper extends SwingTextComponentWrapper {
		public SwingTextareaWrapper(JTextArea textarea) {
			super(textarea);
		}
	}
}
