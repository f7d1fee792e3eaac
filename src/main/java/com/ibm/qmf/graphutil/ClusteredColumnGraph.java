/*
 * Draws a clustered column chart, or a clustered bar chart when the settings are inverted, for its
 * parent Chart. draw reads settings and data from the parent, sets the point count, then paints
 * the legend if enabled, the axis foundation, the columns or bars through ColumnGraph, and finally
 * the pop-up labels, in that order so later layers paint over earlier ones.
 */
package com.ibm.qmf.graphutil;

import com.ibm.qmf.util.NLSLocalizator;

public class ClusteredColumnGraph extends ColumnGraph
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
     * Constructs a ClusteredColumnGraph object
     */
    public ClusteredColumnGraph(NLSLocalizator localizator)
    {
        super(localizator);
    }
    
    /**
     * Constructs a ClusteredColumnGraph object
     *
     * @param graphApplet - parent chart
     */
    public ClusteredColumnGraph(Chart graphApplet, NLSLocalizator localizator)
    {
        super(graphApplet, localizator);
    }

    /**
     * Draws the different components of the column graph and in
     * the proper order
     */
    public void draw()
    {
        // Settings are read on every call, so changes to the parent's ChartSettings take effect on
        // the next draw.
        ChartSettings cs = m_graphApplet.getChartSettings();
        boolean bVertical = !cs.isInverted();

        Data data = m_graphApplet.getData();

        // One point per value in every series, e.g. 3 series of 4 values give 12 points.
        setNumPoints(data.getSeriesCount() * 
                     data.getSeriesDataCount());

        boolean       legend = cs.isShowLegend();
        boolean horizontalLines    = cs.isShowVertCoordLines();
        boolean originHorizontalLines    = cs.isShowVertCoordLines();

        //draw Legend
        if (legend)
        {
            // Drawn before the foundation, which is also told whether a legend is shown.
            drawLegend(g, data, dimension.getSize());
        }
                                              
        //draw the Axis
        drawFoundation(g, dimension.getSize(), data, legend,
            horizontalLines, originHorizontalLines, bVertical, CLUSTEREDCOLUMN);

        //draw the columns or bars
        if (bVertical)
            super.drawColumns(g, data, dimension.getSize(), CLUSTEREDCOLUMN, bVertical);
        else
            super.drawBars(g, data, dimension.getSize(), CLUSTEREDBAR);

        // Labels come last so nothing drawn earlier covers them.
        super.drawPopUpLabels(g, data, dimension.getSize(), 3);
    }
}
