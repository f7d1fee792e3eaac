/*
 * Adapts a Swing JTextComponent to the TextComponentController calls, passing selection, caret,
 * text and focus requests to the wrapped component. setTextComponent, called directly or by the
 * constructor, stores the component. It also registers an inner DocumentListener on the current
 * document, which routes insert, remove and attribute-change events to the onInsert, onRemove and
 * onChange hooks. These hooks do nothing unless a subclass overrides them. The public methods all
 * use the stored component, so one must be set first.
 */
package com.ibm.qmf.applet;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public abstract class SwingTextComponentWrapper implements TextComponentController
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
    
    //Inner classes
    /**
     * Forwards document events to the owning wrapper.
     */
    static class SwingTextEventsListenerInternal implements DocumentListener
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

        //Fields
        private SwingTextComponentWrapper m_tcWrapper;
            
        /**
         * Constructor
         */
        public SwingTextEventsListenerInternal(SwingTextComponentWrapper tcWrapper)
        {
            m_tcWrapper = tcWrapper;
        }

        /**
         * Each document event type goes to its own wrapper hook.
         */
        public void insertUpdate(DocumentEvent e)
        {
            m_tcWrapper.onInsert(e);
        }
        public void removeUpdate(DocumentEvent e)
        {
            m_tcWrapper.onRemove(e);
        }
        public void changedUpdate(DocumentEvent e)
        {
            m_tcWrapper.onChange(e);
        }
    }
    
    //Fields
    private JTextComponent m_textComponent;
    
    //Constructors
    public SwingTextComponentWrapper()
    {
    }
    
    public SwingTextComponentWrapper(JTextComponent textComponent)
    {
        this();
        setTextComponent(textComponent);
    }
    
    //Methods
    protected void setTextComponent(JTextComponent textComponent)
    {
        // A null component is ignored and leaves the wrapper unset. The listener is bound to the
        // document current at this call, so events from a document swapped in later are not
        // forwarded.
        if (textComponent != null)
        {
            m_textComponent = textComponent;
            Document doc = m_textComponent.getDocument();
            doc.addDocumentListener(new SwingTextEventsListenerInternal(this));
        }
    }
    
    protected void onInsert(DocumentEvent e) {/*dummy*/}
    
    protected void onRemove(DocumentEvent e) {/*dummy*/}
    
    protected void onChange(DocumentEvent e) {/*dummy*/}

    public int getSelectionStart()
    {
        return m_textComponent.getSelectionStart();
    }
    
    public int getSelectionSize()
    {
        // The size is end minus start, e.g. a selection from 2 to 7 gives 5, and it is 0 with no
        // selection.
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
    
    public void insertText(String text)
    {
		int start = m_textComponent.getSelectionStart();
		int end = m_textComponent.getSelectionEnd();
        // The replacement goes through the document, so the hooks above run before the selection
        // or caret is adjusted below.
        m_textComponent.replaceSelection(text);
        // A former selection is reselected over the new text, e.g. "hello world" with 6 to 11
        // replaced by "there" selects 6 to 11 again. With no selection the caret moves past the
        // insert, e.g. caret 5 plus "!!" gives 7.
        if ((end - start) > 0)
        {
            int length = text != null? text.length() : 0;
            m_textComponent.select(start, start + length);
        } else
        {
            int length = text != null? text.length() : 0;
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
