/*
 * Labels a vertical axis: labels sit one font height apart, and the set's width is its widest
 * label.
 */
package com.ibm.qmf.graphutil;

import java.awt.FontMetrics;

class VertGridLabelSet extends GridLabelSet{
  
  /**
   * Computed once, after the superclass constructor returns.
   */
  int m_iWidth=maxLabelWidth();
  
  /**
   * Initialises vertical LabelSet. 
   */
  VertGridLabelSet(FontMetrics fm, DecimalGrid dg, int top, int bottom){
    super(fm, dg, top, bottom);
  }
  int getLabelDistBetween(){
    return getFontMetrics().getHeight();
  }
  int getWidth(){
    return m_iWidth;
  }
  int getLabelOffset(int iIndex){
    String s=super.getLabel(iIndex);    
    return getFontMetrics().stringWidth(s);
  }
}
