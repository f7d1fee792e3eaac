/*
 * Implements ChartsGraphics by forwarding each drawing, color and font call unchanged to the
 * java.awt.Graphics held in m_gr, so coordinates, clipping and current color follow that object's
 * rules. The target can be swapped with setGraphics between drawing passes, and setNewSize has no
 * effect in this class.
 */
package com.ibm.qmf.graphutil;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;

public class ChartsGraphicsAdapter implements ChartsGraphics
{
   private static final String COPYRIGHT_NOTICE = 
            "Licensed Materials - Property of Acme Widgets\n" +
        	"5625-DB2\n" +
        	"5724-E86\n" +
        	"(c) Copyright Acme Widgets Co. 1999, 2004  All Rights Reserved.\n" +
        	"(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Widgets Co.";
    
    /**
     * The Graphics given here, or later through setGraphics, must be non-null before any drawing
     * call, since each call dereferences m_gr.
     */
    public ChartsGraphicsAdapter(Graphics gr)
    {
        m_gr = gr;
    }
    
    public void setGraphics(Graphics g)
    {
        m_gr = g;
    }
    
    /**
     * The adapter keeps no size of its own, so a resize is ignored here.
     */
    public void setNewSize(int newWidth, int newHeight)
    {	
    }
    
    public void setColor(Color color)
    {
        m_gr.setColor(color);
    }
    
    public void fillRect(int x, int y, int width, int height)
    {
        m_gr.fillRect(x, y, width, height);
    }
    
    public void drawString(String text, int x, int y)
    {
        m_gr.drawString(text, x, y);
    }

    public void drawLine(int x1, int y1, int x2, int y2)
    {
        m_gr.drawLine(x1, y1, x2, y2);
    }

    public FontMetrics getFontMetrics()
    {
        return m_gr.getFontMetrics();
    }
    
    public Font getFont()
    {
        return m_gr.getFont();
    }

    public void setFont(Font newFont)
    {
        m_gr.setFont(newFont);
    }

    public void drawRect(int xPos, int yPos, int width, int height)
    {
        m_gr.drawRect(xPos, yPos, width, height);
    }

    public void fillArc(int xPos, int yPos, int width, int height, int startAngle, int arcAngle)
    {
        m_gr.fillArc(xPos, yPos, width, height, startAngle, arcAngle);
    }

    public void fillPolygon(Polygon polygon)
    {
        m_gr.fillPolygon(polygon);
    }
    
    /**
     * Protected, so subclasses can use and replace the current target.
     */
    protected Graphics m_gr;
}
