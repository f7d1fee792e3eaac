/*
 * Operations that both Swing text applets expose for reading and changing text, selection, caret
 * and focus.
 */
package com.ibm.qmf.applet;

public interface TextComponentController {

    int getSelectionStart();

    int getSelectionSize();

    void setSelectionRange(int iStart, int iEnd);

    int getCaretPosition();

    void setCaretPosition(int iPosition);

    String getSelectionText();

    void insertText(String str);

	String getText();
	
	void setText(String str);
	
	void doFocus();
}
