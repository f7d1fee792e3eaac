/*
 * Declares the drawing operations chart code needs, a small subset of java.awt.Graphics covering
 * color, fonts, text, lines, rectangles, arcs and polygons, so graphs draw through an
 * implementation of this interface rather than a Graphics object directly. setGraphics replaces
 * the target context and setNewSize hands new dimensions to the implementation.
 */
package com.ibm.qmf.graphutil;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;

public interface ChartsGraphics
{
    static String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Acme Widgets\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Widgets Co. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Widgets Co.";

    public void setGraphics(Graphics g);
    public void setNewSize(int newWidth, int newHeight);
    public void setColor(Color color);
    public void fillRect(int x, int y, int width, int height);
    public void drawString(String text, int x, int y);
    public void drawLine(int x1, int y1, int x2, int y2);
    public FontMetrics getFontMetrics();
    public Font getFont();
    public void setFont(Font newFont);
    public void drawRect(int xPos, int yPos, int width, int height);
    public void fillArc(int xPos, int yPos, int width, int height, int startAngle, int arcAngle);
    public void fillPolygon(Polygon polygon);
}
