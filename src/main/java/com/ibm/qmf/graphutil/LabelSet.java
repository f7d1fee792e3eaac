package com.ibm.qmf.graphutil;

import java.awt.FontMetrics;

/** This class has the information of the visual labels that
    appear alongside the axes.
 */

abstract class LabelSet
{

    /** Gets the number of labels.
     */
    abstract int getLabelCount();

    /** Gets the string for label /p i.
     */
    abstract String getLabel(int i);


    /** Gets the maximum width in pixels of all labels.
     */
    int maxLabelWidth()
    {
	// Returns 0 when there are no labels.
	int labelWidth = 0;

	int labelCount = getLabelCount();
	for( int i = 0; i < labelCount; ++i)
	{
	    String str = getLabel(i);
	    
	    int currentWidth = m_fontMetrics.stringWidth(str);
	    if( currentWidth > labelWidth)
		labelWidth = currentWidth;
	}

	return labelWidth;
    }
    
    /** Gets the width of the visual bar alongside the axis.
     */
    int getWidth()
    {
	return 0;
    }

    int getLabelOffset(int i)
    {
        return 0;
    }

    FontMetrics getFontMetrics() { return m_fontMetrics; }

    LabelSet(FontMetrics fontMetrics) 
    { 
        m_fontMetrics = fontMetrics; 
    }

    private FontMetrics m_fontMetrics;
}
