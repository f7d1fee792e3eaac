package com.ibm.qmf.graphutil;

import java.text.NumberFormat;

/**
 * This class helps to find an intersection nodes of value axis and
 * grid (lines) of the draw area. Also class calculates start point for grid
 * generation and the length of grid.
 */

class DecimalGrid
{
    private static final String COPYRIGHT_NOTICE =
    	"Licensed Materials - Property of Acme" 		      			+ '\n' +
    	"5625-DB2"                             		      			+ '\n' +
    	"5724-E86"                            						+ '\n' +
    	"(c) Copyright Acme 1999, 2004  "      	      		+ "All Rights Reserved." + '\n' +
    	"(c) Copyright Northwind Labs 1999 - 2004  "			+ "All Rights Reserved. " + '\n' +
    	"US Government Users Restricted Rights - Use, duplication or " + '\n' +
		"disclosure restricted by GSA ADP Schedule Contract with Acme.";

	// divisors of 100 applied to the base power of ten
    private static final int [] m_aiDivisorsOf100 = new int [] {1, 2, 5, 10, 20, 50, 100};
    private static final double dLog10 = Math.log(10.);
    // power of ten the grid size is derived from
    private int m_iBaseGridPower;
    // current divisor is m_aiDivisorsOf100 [m_iDivideByIndex]
    private int m_iDivideByIndex;
    // 10^m_iBaseGridPower divided by the current divisor
    private double m_dBaseGridSize;
    // start and length of the covered interval
    private double m_dIntervalStart, m_dIntervalLen;
    /**
     * Represents coordinate of the first grid node of current size.
     */
    private long m_lStartNode;
    /**
     * Represents coordinate of the last grid node of current size.
     */
    private long m_lEndNode;

	public double getIntervaStart() {
		return m_dIntervalStart;
	}

	public double getIntervalLen() {
		return m_dIntervalLen;
	}

 /**
  * Queries grid size in current interval length.
  *
  * @return  grid size in current interval length.
  *
  * @sexample
  * <pre>
  *
  * DecimalGrid dg = new DecimalGrid (start, len);
  * double d = dg.getGridSize();
  *
  * </pre>
  */
    public double getGridSize()
    {
        return m_dBaseGridSize;
    }

 /**
  * Calculates new grid size in current interval length.
  */
    private void resetGridSize()
    {
        double dInput = dLog10 * m_iBaseGridPower;
        // The division gives the grid size. For example, power 2 with divisor 5 gives 100/5 = 20.
        dInput = Math.exp(dInput) / m_aiDivisorsOf100 [m_iDivideByIndex];
        if (dInput != 1.0)
            if (dInput > 1.)
            {
                // Rounding removes error left by exp and log. It is skipped above Long.MAX_VALUE,
                // where Math.round would saturate.
                if (dInput <= Long.MAX_VALUE)
                    dInput = Math.round(dInput);
            }
            else
            {
                // For sizes below 1, the reciprocal is rounded and then inverted. This way 0.1 is
                // computed as 1/10 rather than taken from a rounded product.
                double dDivide = dLog10 * -m_iBaseGridPower;
                dDivide = Math.exp(dDivide) * m_aiDivisorsOf100 [m_iDivideByIndex];
                if (dDivide <= Long.MAX_VALUE)
                    dDivide = Math.round(dDivide);
                dInput = 1. / dDivide;
            };
        m_dBaseGridSize = dInput;
        // The nodes are the first and last multiples of the grid size that lie inside the
        // interval, taking the ceiling at the start and the floor at the end.
        m_lStartNode = (int)Math.round(Math.ceil(m_dIntervalStart / m_dBaseGridSize));
        m_lEndNode = (int)Math.round(Math.floor((m_dIntervalStart + m_dIntervalLen) / m_dBaseGridSize));
    }

 /**
  * Constructor
  *
  * @param  dIntervalStart The start of the interval
  * @param  dIntervalLen The length of the interval
  *
   * @sexample
  * <pre>
  *   double dIntervalStart = 2.;
  *   double dIntervalLen = 15.25;
  *
  *	  DecimalGrid dg = new DecimalGrid (dIntervalStart, dIntervalLen);
  *   </pre>
  */
    DecimalGrid(double dIntervalStart, double dIntervalLen)
    {
        m_dIntervalStart = dIntervalStart;
        m_dIntervalLen = dIntervalLen;
        // For a start of 2 and a length of 15.25: floor(log10 15.25) = 1, so the power is 2 and
        // the first grid size is 100/100 = 1. The nodes run from 2 to 17, which is 16 nodes.
        double dPower = Math.floor(Math.log(dIntervalLen) / dLog10);
        m_iBaseGridPower = (int)Math.round(dPower) + 1;
        // Construction starts with the largest divisor, which is the finest grid.
        m_iDivideByIndex = m_aiDivisorsOf100.length - 1;
        resetGridSize();
    }

 /**
  * Gets the number of nodes in the current size interval
  *
  * @return the number of nodes in the current size interval
  *
   * @sexample
  * <pre>
  *	double dIntervaStart = 2.;
  *   double dIntervalLen = 15.25;
  *
  *	DecimalGrid dg = new DecimalGrid (dIntervaStart, dIntervalLen);
  *   long lNodeCount = dg.getNodeCount();  
  *   if(lNodeCount > 10)
  *   {
  *   	...
  *   }
  *	</pre>
  */
    public long getNodeCount()
    {
        return (int)(m_lEndNode - m_lStartNode) + 1;
    }

 /**
  * Gets the value of a node that is the intersection point of
  * the oY axis and a grid line
  *
  * @param lNodeIndex The index of the node in a lines collection
  * @return The value of the node
  *
   * @sexample
  * <pre>
  *	double dIntervaStart = 2.;
  *   double dIntervalLen = 15.25;
  *
  *	DecimalGrid dg = new DecimalGrid (dIntervaStart, dIntervalLen);
  *   double dNodeValue = dg.getNodeAt(5);
  *   
  *   if(dNodeValue > 0.50)
  *   {
  *   	...
  *   }
  *
  *	</pre>
  */
    public double getNodeAt(long lNodeIndex)
    {
        return (m_lStartNode + lNodeIndex) * m_dBaseGridSize;
    }

 /**
  * Creates the string for printing node value at oY axis.
  *
  * @param  lNodeIndex index of the node in a lines collection.
  *
  * @return  String for priniting a node.
  *
  * @sexample
  * <pre>
  *	double dIntervaStart = 2.;
  *   double dIntervalLen = 15.25;
  *
  *	DecimalGrid dg = new DecimalGrid (dIntervaStart, dIntervalLen);
  *   String strNodeVal = dg.getNodeAsString(0);
  *   ...
  * </pre>
  */
    public String getNodeAsString(long lNodeIndex)
    {
        lNodeIndex += m_lStartNode;
        double d = (lNodeIndex) * m_dBaseGridSize;
        // Sizes of 1 or more print as whole numbers when they fit in a long.
        if(m_dBaseGridSize >= 1.0)
        {
            if(-9.2233720368547758E+018D <= d && d <= 9.2233720368547758E+018D)
                return Long.toString(Math.round(d));
            else
                return Double.toString(d);
        }
        if(Math.abs(d) < 0.001)
            return Double.toString(d);
        // The number of decimal places needed for the grid size. For example, 0.05 needs
        // ceil(1.30) = 2.
        int iWidth = (int)Math.ceil(-Math.log(m_dBaseGridSize) / dLog10);
        NumberFormat numberformat = NumberFormat.getInstance();
        if(numberformat.getMaximumFractionDigits() > iWidth)
        {
            numberformat.setMaximumFractionDigits(iWidth);
            return numberformat.format(d);
        } else
        {
            return Double.toString(d);
        }
    }

 /**
  * Sets the new grid size and calculates total nodes number.
  * 
  * @return false if new grid size is can not be set,
  *			true otherwise
  */
    public boolean decreseNodeCount()
    {
        if(m_iDivideByIndex > 0)
        {
            m_iDivideByIndex--;
            resetGridSize();
            return true;
        } else
        {
            return false;
        }
    }
}
