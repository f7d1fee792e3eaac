/*
 * Lets an AWT button be fired from the keyboard: as a key listener it turns an Enter key press
 * into an action event on the wrapped button, and every other key is ignored.
 */
package com.ibm.qmf.graphutil;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class ButtonKeyToActionListener extends KeyAdapter implements KeyListener
{ 
    private static final String COPYRIGHT_NOTICE = 
            "Licensed Materials - Property of Acme Widgets\n" +
        	"5625-DB2\n" +
        	"5724-E86\n" +
        	"(c) Copyright Acme Widgets Co. 1999, 2004  All Rights Reserved.\n" +
        	"(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Widgets Co.";
 
    private Button m_button;
    
    ButtonKeyToActionListener(Button button)
    {
        m_button = button;
    }
    
    public void keyPressed(KeyEvent event)
    {
        if (event.getKeyCode() == KeyEvent.VK_ENTER)
        {
            // The event has the button as source and an empty command string, and is dispatched
            // through the button itself so its own action listeners receive it as if it were
            // clicked.
            m_button.dispatchEvent(new ActionEvent(m_button,ActionEvent.ACTION_PERFORMED, 
            "")); 
        }
    }
    
}
