/*
 * Holds one chart point as plain state on an AWT Canvas: a pixel rectangle (x, y, width, height),
 * the data value it plots, a stacked coordinate and a stacked percentage. A label flag and a popup
 * label canvas are also kept. The class does no painting or calculation of its own, so callers
 * must set the pixel and data fields consistently. Each constructor fills only some fields and
 * leaves the rest at zero.
 */
package com.ibm.qmf.graphutil;

import java.awt.Canvas;

public class Point extends Canvas 
{
	private int physicalX 		= 0;
	private int physicalY 		= 0;
	private int physicalWidth	= 0;
	private int physicalHeight 	= 0;
	/**
	 * Protected, with a getter but no setter here, so it stays null until a subclass or code in
	 * this package assigns it.
	 */
	protected PopUpCanvas popUpLabel;
	private boolean showLabel = false;
	private double virtualCoord = 0;
	private double virtualStackedPercentage = 0;
	private double virtualStackedCoord = 0;

    public Point ()
    {
        super ();
    }
    
	/**
	 * Sets only the stacked values; the pixel rectangle and the plain data value stay 0.
	 */
	public Point(double virtualStackedPercentage, double virtualStackedCoord) 
	{
		this.virtualStackedPercentage = virtualStackedPercentage;
		this.virtualStackedCoord = virtualStackedCoord;
	}
	
	public Point(int physicalX, int physicalY, int physicalWidth, int physicalHeight, double virtualCoord) 
	{
		this.physicalX = physicalX;
		this.physicalY = physicalY;
		this.physicalWidth = physicalWidth;
		this.physicalHeight = physicalHeight;
		this.virtualCoord = virtualCoord;
	}
			
	/**
	 * Delegates the common fields and then adds the stacked coordinate, so every field except the
	 * stacked percentage is set.
	 */
	public Point(int physicalX, int physicalY, int physicalWidth, int physicalHeight, double virtualCoord, double virtualStackedCoord) 
	{
		this(physicalX, physicalY, physicalWidth, physicalHeight, virtualCoord);
		this.virtualStackedCoord = virtualStackedCoord;
	}
	
	/**
	 * The int data value is cast to double before delegating, and the int stacked coordinate
	 * widens on assignment, so no fraction is ever stored from this overload.
	 */
	public Point(int physicalX, int physicalY, int physicalWidth, int physicalHeight, int virtualCoord, int virtualStackedCoord) 
	{
		this(physicalX, physicalY, physicalWidth, physicalHeight, (double)virtualCoord);
		this.virtualStackedCoord = virtualStackedCoord;
	}

	public int getPhysicalHeight() 
	{
		return physicalHeight;
	}

	public int getPhysicalWidth() 
	{
		return physicalWidth;
	}

	public int getPhysicalX() 
	{
		return physicalX;
	}

	public int getPhysicalY() 
	{
		return physicalY;
	}

	public PopUpCanvas getPopUpLabel() 
	{
		return popUpLabel;
	}
	
	public double getVirtualCoord() 
	{
		return virtualCoord;
	}

	public double getVirtualStackedCoord() 
	{
		return virtualStackedCoord;
	}	

	public double getVirtualStackedPercentage() 
	{
		return virtualStackedPercentage;
	}	
	
	public boolean isShowLabel() 
	{
		return showLabel;
	}
			
	public void setPhysicalHeight(int newPhysicalHeight) 
	{
		physicalHeight = newPhysicalHeight;
	}

	public void setPhysicalWidth(int newPhysicalWidth) 
	{
		physicalWidth = newPhysicalWidth;
	}

	public void setPhysicalX(int newPhysicalX) 
	{
		physicalX = newPhysicalX;
	}

	public void setPhysicalY(int newPhysicalY) 
	{
		physicalY = newPhysicalY;
	}

	public void setShowLabel(boolean newShowLabel) 
	{
		showLabel = newShowLabel;
	}

	public void setVirtualCoord(double newVirtualCoord) 
	{
		virtualCoord = newVirtualCoord;
	}

	public void setVirtualStackedCoord(double newVirtualStackedCoord) 
	{
		virtualStackedCoord = newVirtualStackedCoord;
	}

	public void setVirtualStackedPercentage(double newVirtualStackedPercentage) 
	{
		virtualStackedPercentage = newVirtualStackedPercentage;
	}

}
