/*
 * Listens to mouse events on a component inside the chart in order to toggle pop-up labels and to
 * resize the chart by dragging near its edges. Each event is first translated into the chart's
 * coordinates by walking the component's parents. mouseMoved sets a cursor type from the pointer
 * position. mousePressed either hit-tests pop-up labels (cursor 0 on an AppletPanel) or starts a
 * drag. mouseReleased reads the chart's cursor mode to resize, or, in the default case, hides the
 * labels if the press had hit one. The chart size captured at construction caps resizing outside
 * IE.
 */
package com.ibm.qmf.graphutil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import netscape.javascript.JSObject;

/**
 * This class handles the different types of mouse events related to the graph
 * applet.
 *
 * Is in charge of showing the pop up labels of the points clicked
 * and of resizing the applet by dragging its borders.
 *
 * Cursor types: 0 default, 1 right side, 2 bottom right corner,
 * 3 bottom side, 4 bottom left corner, 5 left side.
 */
public class HandlesMouseEvents implements MouseListener, MouseMotionListener
{
    private Chart graphApplet;
    private Point point[];
    private CoordinateGraph graph;
    private java.awt.Point pointClicked;
    /**
     * Set on a label-area press and cleared on release in the default branch.
     */
    private boolean m_bPressed = false;
    private PopFrame pop;

    /**
     * Pixels from an edge within which the pointer counts as being on that edge.
     */
    private static final int MOUSE_ZONE_WIDTH = 4;

    /**
     * While true, mouseMoved stops changing the cursor, so the mode chosen before the drag
     * survives until release.
     */
    private boolean             m_bIsDragging = false;

    /**
     * Chart size at construction; outside IE, resize never goes beyond it.
     */
    private int                 m_iInitialWidth;
    private int                 m_iInitialHeight;


    private Component m_target;

    private boolean       m_bResizable = false;

    public HandlesMouseEvents(Chart theApplet, Component component)
    {
        m_target       = component;
        graphApplet    = theApplet;
        Dimension dim  = graphApplet.getSize();
        m_iInitialHeight = dim.height;
        m_iInitialWidth  = dim.width;
    }

    public Point[] getPoint()
    {
        return point;
    }

    public boolean isPressed()
    {
        return m_bPressed;
    }

    public void setPoint(Point[] p)
    {
        point = p;
    }

    public void setPressed(boolean b)
    {
        m_bPressed = b;
    }

    /**
     * Sets the pointClicked variable with the point where the mouse was clicked.
     */
    public void setPointClicked(java.awt.Point p)
    {
        pointClicked = p;
    }

    /**
     * Gets the point where the mouse was clicked.
     */
    public java.awt.Point getPointClicked()
    {
        return pointClicked;
    }

    // Implementation of MouseListener interface
    public void mouseClicked(MouseEvent evt)
    {
        //does nothing.
    }

    public void mouseEntered(MouseEvent evt)
    {
        //does nothing.
    }

    public void mouseExited(MouseEvent evt)
    {
        //does nothing.
    }

    public void mousePressed(MouseEvent evt)
    {
        // Coordinates must be chart-relative before the edge test, which compares them to the
        // chart size.
        translatePoint(evt);
        if( getCursorTypeForPoint( evt.getPoint() ) == 0)
        {
            if( m_target instanceof Chart.AppletPanel)
            {
                m_bPressed = true;
                java.awt.Point p = evt.getPoint();
                // The point is also passed through the chart's own translatePoint before
                // hit-testing the graph's label rectangles.
                graphApplet.translatePoint(p);
                if (graphApplet.graph.isInAnyPopUpLabel(p))
                {
                    pointClicked = p;
                    // Shows the labels under the press, and clears the cached image so the repaint
                    // redraws them.
                    graphApplet.graph.recalcPopUpLabels(pointClicked);
                    graphApplet.clearCurrentImageCache();
                    graphApplet.repaintComponents();
                }
            }
        }
        else
            m_bIsDragging = true;
    }


    public void mouseReleased(MouseEvent evt)
    {
        translatePoint(evt);
        // Kept so the release can tell whether the press landed in a label.
        java.awt.Point oldPointClicked = pointClicked;

        pointClicked = evt.getPoint();
        Dimension dim = graphApplet.getSize();

        m_bIsDragging = false;

        // The cursor mode was set by mouseMoved before the press; it is reset to 0 before
        // resizing.
        int cur = graphApplet.getCursorMode();
        graphApplet.setCursor( 0 );
        switch( cur )
        {
            case 1:
                // Right edge: the new width is the release x.
                resize(pointClicked.x, dim.height );
                break;
                
            case 2:
                resize(pointClicked.x, pointClicked.y );
                break;
                
            case 3:
                resize(dim.width, pointClicked.y );
                break;

            case 4:
                // Bottom-left corner: the width grows as the pointer moves left. For example, a
                // width of 500 released at x = -50 gives 550.
                resize(dim.width - pointClicked.x, pointClicked.y);
                break;
                
            case 5:
                resize(dim.width - pointClicked.x, dim.height);
                break;

            default:
            {
                m_bPressed = false;
                // No resize: if the press hit a label, all labels are recomputed against Zero and
                // the image is redrawn.
                if (graphApplet.graph.isInAnyPopUpLabel(oldPointClicked))
                {
                    graphApplet.graph.recalcPopUpLabels(graphApplet.Zero);
                    graphApplet.clearCurrentImageCache();
                    graphApplet.repaintComponents();
                }
            }
            break;
        }
        // Cleared so later checks with a null point report no label hit.
        pointClicked = null;
    }

    public void mouseDragged(MouseEvent evt)
    {
    }

    public void mouseMoved(MouseEvent evt)
    {
        translatePoint(evt);

        if( !graphApplet.IsAppletLoader() && ! m_bIsDragging)
        {
            graphApplet.setCursor(getCursorTypeForPoint(evt.getPoint()));
        }
    }

    private int getCursorTypeForPoint(java.awt.Point point)
    {
        Dimension dim = graphApplet.getSize();

        int x = dim.width;
        int y = dim.height;

        int cursorType = 0;

        // The bottom edge is tested first, so corners win over the sides. For example, on a
        // 400x300 chart, (398, 297) is within 4 px of (399, 299) and gives type 2.
        if(Math.abs(point.y - (y - 1)) <= MOUSE_ZONE_WIDTH )
        {
            if(Math.abs(point.x - (x - 1)) <= MOUSE_ZONE_WIDTH )
            {
                cursorType = 2;
            }
            else if( Math.abs(point.x) <= MOUSE_ZONE_WIDTH)
                cursorType = 4;
            else
                cursorType = 3;
        }
        else if(Math.abs(point.x - (x - 1)) <= MOUSE_ZONE_WIDTH)
            cursorType = 1;
        else
        {
            if( Math.abs(point.x) <= MOUSE_ZONE_WIDTH)
                cursorType = 5;
            else
                cursorType = 0;
        }

        // In RTL mode, the right-side types 1 and 2 become 0; otherwise, the left-side types 4 and
        // 5 do.
        if(graphApplet.getRtlMode())
        {
            switch(cursorType)
            {
                case 1:
                case 2: cursorType = 0; break;
            }
        }
        else
        {
            switch(cursorType)
            {
                case 4:
                case 5: cursorType = 0; break;
            }
        }
        return cursorType;
    }

    public void setResizable(boolean bFlag)
    {
        m_bResizable = bFlag;
    }

    public boolean isResizable()
    {
        return m_bResizable;
    }

    private void resize(int nWidth, int nHeight)
    {
        if( graphApplet.IsAppletLoader())
            return;

        if( !graphApplet.IsIE())
        {
            // Outside IE, the chart can only shrink or return to its initial size.
            if( nWidth > m_iInitialWidth)
                nWidth = m_iInitialWidth;
            if( nHeight > m_iInitialHeight)
                nHeight = m_iInitialHeight;
        }

        graphApplet.setRequestedAppletWidth(nWidth);
        graphApplet.setRequestedAppletHeight(nHeight);

        try
        {
            // Asks the page script to size the applet element from the requested size just stored;
            // any failure is ignored and the resize continues.
            JSObject jso = JSObject.getWindow(graphApplet);
            String appletName = graphApplet.getAppletName();
            String getAppletSyntax = "document.applets['" + appletName + "']";

            jso.eval(getAppletSyntax + ".style.width=" + getAppletSyntax + ".getRequestedAppletWidth();");
            jso.eval(getAppletSyntax + ".style.height=" + getAppletSyntax + ".getRequestedAppletHeight();");
        }
        catch(Exception e)
        {
        }

        graphApplet.resize(nWidth, nHeight);
        graphApplet.validate();

        // Outside IE, the components are repainted explicitly after validation.
        if( !graphApplet.IsIE())
            graphApplet.repaintComponents();
    }
    
    void translatePoint(MouseEvent evt)
    {
        Component c = m_target;

        // Adds each component's offset up to the chart, so m_target must be the chart or one of
        // its descendants; otherwise, the loop runs past the top and c becomes null.
        while(c != graphApplet)
        {
            Rectangle r = c.getBounds();
            evt.translatePoint(r.x, r.y);
            c = c.getParent();
        }
    }
};
