/*
 * Paints one centred line of text built from the IDS_COORD_POPUP resource with a series name, a
 * hash label and an integer coordinate. Its geometry is kept in its own fields, separate from the
 * component's AWT bounds, and only the stored width affects painting. Text values start empty and
 * the coordinate starts at 0.
 */
package com.ibm.qmf.graphutil;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Used to display labels for chart points.
 */
public class PopUpCanvas extends Canvas 
{
	private int physicalCanvasX;
	private int physicalCanvasY;
	private int physicalCanvasWidth;
	private int physicalCanvasHeight;
	private int virtualCoordinate = 0;
	private String seriesName = "";
	private String hashLabel = "";

    public PopUpCanvas ()
    {
        super ();
    }
    
	/**
	 * Stores only the geometry; the background colour argument is not applied.
	 */
	public PopUpCanvas(int physicalCanvasWidth, int physicalCanvasHeight, int physicalCanvasX, int physicalCanvasY, Color backgroundColor) 
	{
		this.physicalCanvasWidth = physicalCanvasWidth;
		this.physicalCanvasHeight = physicalCanvasHeight;
		this.physicalCanvasX = physicalCanvasX;
		this.physicalCanvasY = physicalCanvasY;
	}
	
	public String getHashLabel() 
	{
		return hashLabel;
	}

	public int getPhysicalCanvasHeight() 
	{
		return physicalCanvasHeight;
	}

	public int getPhysicalCanvasWidth() 
	{
		return physicalCanvasWidth;
	}

	public int getPhysicalCanvasX() 
	{
		return physicalCanvasX;
	}

	public int getPhysicalCanvasY() 
	{
		return physicalCanvasY;
	}

	public String getSeriesName() 
	{
		return seriesName;
	}

	public int getVirtualCoordinate() 
	{
		return virtualCoordinate;
	}

	public void paint(Graphics g) 
	{
		Integer integerCoordinate = new Integer ( virtualCoordinate );
		// Passes the series name, hash label and coordinate text as the three arguments of the
		// resource string.
		String displayText = CHARTRES.
			getResourceString("IDS_COORD_POPUP", seriesName, hashLabel,
		    integerCoordinate.toString() );
		
		FontMetrics fontMetrics = g.getFontMetrics();
		int stringWidth = fontMetrics.stringWidth(displayText);
		// Centres the text in the stored width with a fixed baseline of 15: width 200 and text
		// width 120 give x = 40. A stored width of 0, as the no-argument constructor leaves it,
		// gives a negative x and clips the text.
		g.drawString(displayText, (getPhysicalCanvasWidth() - stringWidth)/2,   15);
	}	

	public void setHashLabel(String newHashLabel) 
	{
		hashLabel = newHashLabel;
	}
				
	public void setPhysicalCanvasHeight(int newPhysicalCanvasHeight) 
	{
		physicalCanvasHeight = newPhysicalCanvasHeight;
	}

	public void setPhysicalCanvasWidth(int newPhysicalCanvasWidth) 
	{
		physicalCanvasWidth = newPhysicalCanvasWidth;
	}

	public void setPhysicalCanvasX(int newPhysicalCanvasX) 
	{
		physicalCanvasX = newPhysicalCanvasX;
	}

	public void setPhysicalCanvasY(int newPhysicalCanvasY) 
	{
		physicalCanvasY = newPhysicalCanvasY;
	}

	public void setSeriesName(String newSeriesName) 
	{
		seriesName = newSeriesName;
	}

	public void setVirtualCoordinate(int newVirtualCoordinate) 
	{
		virtualCoordinate = newVirtualCoordinate;
	}

}
