/*
 * Adapts an AWT TextComponent to the TextComponentController calls, passing selection, caret, text
 * and focus requests straight to the wrapped component. A subclass supplies the component through
 * the constructor or setTextComponent, which also registers an inner listener that sends every
 * text change to onChange, a no-op hook meant to be overridden. The public methods all use the
 * stored component, so one must be set before any of them is called.
 */
package com.ibm.qmf.applet;

import java.awt.TextComponent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public abstract class AWTTextComponentWrapper implements TextComponentController
{
    //Copyright
    private static final String COPYRIGHT_NOTICE = "" +
        "Licensed Materials - Property of IBM\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    //Fields
    private TextComponent m_textComponent;
    
    //Inner classes
	/**
	 * Forwards text change events to the owning wrapper.
	 */
	static class AWTTextListenerInternal implements TextListener
	{
	    //Copyright
	    private static final String COPYRIGHT_NOTICE = "" +
			"Licensed Materials - Property of IBM\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" +
	        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n"+
			"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

		//Fields
		private AWTTextComponentWrapper m_tcWrapper;
		
	    /**
	     * Constructor
	     */
	    public AWTTextListenerInternal(AWTTextComponentWrapper tcWrapper)
	    {
	    	m_tcWrapper = tcWrapper;
	    }
	    
	    public void textValueChanged(TextEvent e)
		{
			// Hands the event to the wrapper, so a subclass override of onChange sees every change
			// of the watched component.
			m_tcWrapper.onChange(e);
		}
	}

    //Constructors
	public AWTTextComponentWrapper()
	{
	}
    
	public AWTTextComponentWrapper(TextComponent textComponent)
	{
		this();
        setTextComponent(textComponent);
	}
    
    //Methods
    protected void setTextComponent(TextComponent textComponent)
    {
        // A null component is ignored and leaves the wrapper unset. Each call adds a new listener,
        // so setting the same component twice delivers each change to onChange twice.
        if (textComponent != null)
        {
            m_textComponent = textComponent;
            m_textComponent.addTextListener(new AWTTextListenerInternal(this));
        }
    }
    
    protected void onChange(TextEvent e) {/*dummy*/}

    public int getSelectionStart()
    {
        return m_textComponent.getSelectionStart();
    }
    
    public int getSelectionSize()
    {
        // The size is end minus start, e.g. a selection from 3 to 8 gives 5, and it is 0 when
        // nothing is selected.
        int start = m_textComponent.getSelectionStart();
        return m_textComponent.getSelectionEnd() - start;
    }

    public void setSelectionRange(int start, int end)
    {
    	m_textComponent.select(start, end);
    }
    
    public int getCaretPosition()
    {
        return m_textComponent.getCaretPosition();
    }
    
    public void setCaretPosition(int position)
    {
        m_textComponent.setCaretPosition(position);
    }
    
    public String getSelectionText()
    {
        return m_textComponent.getSelectedText();
    }
    
    public void insertText(String txt)
    {
		int start = m_textComponent.getSelectionStart();
		int end = m_textComponent.getSelectionEnd();
		String component = m_textComponent.getText();
		// Rebuilds the whole text around the selection and sets it back, e.g. "hello world" with 6
		// to 11 selected and txt "there" becomes "hello there".
		String before = component.substring(0, start);
		String after = component.substring(end);
		String text = before + txt + after;
        m_textComponent.setText(text);
        // A former selection is reselected over the inserted text (6 to 11 in the example above).
        // With no selection the caret moves past the insert, e.g. caret 5 plus "!!" gives 7.
        if ((end - start) > 0)
        {
            int length = txt != null? txt.length() : 0;
            m_textComponent.select(start, start + length);
        } else
        {
            int length = txt != null? txt.length() : 0;
            m_textComponent.setCaretPosition(end + length);
        }
    }
    
    public String getText()
    {
        return m_textComponent.getText();
    }
    
    public void setText(String text)
    {
        m_textComponent.setText(text);
    }
    
    public void doFocus()
    {
        m_textComponent.requestFocus();
    }
}
