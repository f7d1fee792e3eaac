package com.ibm.qmf.graphutil;

import java.awt.Graphics;
import java.awt.Polygon;

/**
 * This class is used for construction of graphs. It contains functions for drawing
 * different shapes in Right-to-Left order.
 */
public final class RTLGraphics extends ChartsGraphicsAdapter implements ChartsGraphics
{
    private int m_iXsize;  // Size of the drawing area
    private int m_iYsize;
  
    /**
     * Construct the charts graphics for drawing on the given graphics.
     */
    public RTLGraphics(Graphics gr, int iXsize, int iYsize){
        super(gr);
        m_iXsize = iXsize; // Store size of drawing area
        m_iYsize = iYsize;
    }
    
  /**
   * <p>
   * Fill the specified rectangle.
   * </p>
   * <p>
   * The X-axis is inverted in this function.
   * </p>
   * @param x x - the x coordinate of the rectangle to be filled.
   * @param y y - the y coordinate of the rectangle to be filled.
   * @param width width - the width of the rectangle to be filled.
   * @param height height - the height of the rectangle to be filled.
   */
  public void fillRect(int x, int y, int width, int height){
    // Mirror horizontally: the right edge x+width maps to the new left edge. With width 400, x 10
    // and w 50 the result is x 340.
    m_gr.fillRect(m_iXsize-(x+width), y, width, height);
  }
  
  /**
   * <p>
   * Draw the text, given by the specified string, using this graphics object's
   * current font and color.
   * </p>
   * <p>
   * The X-axis is inverted in this function.
   * </p>
   * @param str str - the string to be drawn.
   * @param x x - the x coordinate.
   * @param y y - the y coordinate.
   */
  public void drawString(String str, int x, int y){
    // Text is drawn left to right, so its width is subtracted to make x the string's right end in
    // mirrored space.
    int width = (m_gr.getFontMetrics()).stringWidth(str);
    m_gr.drawString(str, m_iXsize-(x+width), y);
  }
  
  /**
   * Draw a line, using the current color, between the points ({@code x1}, {@code y1})
   * and ({@code x2}, {@code y2}).
   * <p>
   * The X-axis is inverted in this function.
   * </p>
   * @param x1 x1 - the first point's x coordinate.
   * @param y1 y1 - the first point's y coordinate.
   * @param x2 x2 - the second point's x coordinate.
   * @param y2 y2 - the second point's y coordinate.
   */
  public void drawLine(int x1, int y1, int x2, int y2){
    // Endpoints have no extent, so each x is mirrored directly.
    m_gr.drawLine(m_iXsize-x1, y1, m_iXsize-x2, y2);
  }
  
    /**
     * <p> 
   * Draw the specified rectangle.
   * </p> 
   * <p>
   * The X-axis is inverted in this function.
   * </p>
     * @param x x - the x coordinate of the rectangle to be drawn.
     * @param y y - the y coordinate of the rectangle to be drawn.
     * @param width width - the width of the rectangle to be drawn.
     * @param height height - the height of the rectangle to be drawn.
     */
    public void drawRect(int x, int y, int width, int height)
    {
       m_gr.drawRect(m_iXsize - (x + width), y, width, height);
    }
  
    /**
   * <p> 
   * Fills an arc covering the area within the specified rectangle starting 
   * at {@code startAngle} degrees and covering {@code arcAngle} degrees.
   * </p> 
   * <p>
   * The X-axis is inverted in this function.
   * </p>
     * @param x x - the x coordinate of the upper-left corner of the arc to be filled.
     * @param y y - the y coordinate of the upper-left corner of the arc to be filled.
     * @param width width - the width of the arc to be filled.
     * @param height height - the height of the arc to be filled.
     * @param startAngle startAngle - the beginning angle.
     * @param arcAngle arcAngle - the angular extent of the arc,relative to the start angle.
     */
  public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle)
  {
    // Mirroring flips angles around the vertical axis: start becomes 180-start and the sweep
    // direction reverses. A 0..90 arc becomes 180..90.
    m_gr.fillArc(m_iXsize-(x+width), y, width, height, 180-startAngle, -arcAngle);
  }
  
  /**
   * Sets new size of the parent component for charts graphics.
   * @param iXsize new X size
   * @param iYsize new Y size
   */
  public void setNewSize(int iXsize, int iYsize)
  {
    m_iXsize = iXsize;
    m_iYsize = iYsize;
  }

  public void fillPolygon(java.awt.Polygon cPolygon) {
    int axXPoints[] = new int[cPolygon.npoints];
    for(int iIndex = 0;iIndex < cPolygon.npoints;iIndex++){
      // Each vertex is mirrored individually; y values and the point count are reused unchanged.
      axXPoints[iIndex] = m_iXsize - cPolygon.xpoints[iIndex];
    }
    super.fillPolygon(new java.awt.Polygon(axXPoints, cPolygon.ypoints, cPolygon.npoints));
  }
  
}
