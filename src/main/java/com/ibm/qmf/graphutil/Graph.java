/*
 * Abstract base for chart renderers: it draws a legend box at the right edge, draws pop-up value
 * labels over data points, and formats numbers with the chart's shared NumberFormat. The Chart in
 * m_graphApplet supplies the data, the settings, the clicked point and the format. pointArray
 * holds one entry per series/category pair in series-major order. isInAnyPopUpLabel,
 * recalcPopUpLabels and drawPopUpLabels all walk it with the same position counter, so a subclass
 * must fill it before they run. The legend hooks (item count, item text, label, extra column) can
 * be overridden, and drawLegend leaves legendRectX and legendWidth behind for later reads through
 * the getters.
 */
package com.ibm.qmf.graphutil;

import com.ibm.qmf.qmflib.QMFChartGeneratorConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * This class represents a chart.
 */
public abstract class Graph implements QMFChartGeneratorConstants
{

    /**
     * Leaves m_graphApplet null, so every method that reads the chart would throw
     * NullPointerException until a subclass assigns it.
     */
    public Graph()
    {
    }


    /** Graph constructor.
     */
    public Graph(Chart theApplet)
    {
        m_graphApplet = theApplet;
    }

    /**
     * Returns the length of the value's String.valueOf form minus two, counting every character,
     * integer digits included. For example, 1.25 gives "1.25", so 4 - 2 = 2, and 12.5 gives
     * "12.5", which also yields 2.
     */
    public int calcNumSignifDigitsForAddition(double value)
    {
        int digitsNumber = 0;
        String seriesDataStr = String.valueOf(value);
        digitsNumber = (seriesDataStr.length() - 2) ;
        return digitsNumber;
    }


    /**
     * Empty hook that concrete graphs override to do their drawing.
     */
    public void draw()
    {
    }


    /** Draws the legend.
      */
    public void drawLegend(ChartsGraphics dc, com.ibm.qmf.graphutil.Data data, java.awt.Dimension d)
    {
        //get the labels and the colors from the data
        //get the longest serie name
        int legendRectHeight = 0;
        String tmpString = "";
        // drawLegend recomputes these shared fields on every call, so stale values from an earlier
        // size are discarded.
        legendWidth = 0;
        legendRectX = 0;
        int legendRectY = 30;
        int h = 0;
        int i = 0;
        // k is the text baseline of the current row; the first row sits 15 px below the box top at
        // y = 30.
        int k = legendRectY + 15;
        int numSeriesLegends = 0;
        int numTabs = 0;
        int levelRectX = 20;
        int drawingX = 0;
        String legendLabel = getLegendLabel();
        int sl = dc.getFontMetrics().stringWidth(legendLabel);

        // Starts the width from the legend label so the box is at least as wide as that label plus
        // 10 px.
        legendWidth = sl + 10;

        //Get the size of the labels and the width of the
        //longest one
        int seriesNameWidth = 0;
        int longestSeriesNameWidth = 0;
        // Finds the widest item plus 10 px, which becomes the x offset of the extra column drawn
        // after each item name.
        for (i = 0; i < getLegendItemsCount(); ++i)
        {
            seriesNameWidth = dc.getFontMetrics().stringWidth(getLegendItem(i));
            if (seriesNameWidth + 10 > longestSeriesNameWidth)
                longestSeriesNameWidth = seriesNameWidth + 10;
        }

        //Calculate the legend width based on the
        //width of the longest text in the legend and
        //the extra size of the specific extras of the
        //concrete graph
        for (i = 0; i < getLegendItemsCount(); ++i)
        {
            seriesNameWidth = dc.getFontMetrics().stringWidth(getLegendItem(i));
            // A row needs the item text, a 20 px swatch, the subclass's extra width and 15 px of
            // padding. For example, an item 60 px wide with no extras gives 60 + 20 + 0 + 15 = 95.
            int l = seriesNameWidth + levelRectX + getExtraLegendItemsWidth(dc) + 15;
            if (l > legendWidth)
                legendWidth = l;
        }

        // Right-aligns the box 15 px from the right edge. For example, a width of 500 and a
        // legendWidth of 95 give x = 390.
        legendRectX = d.width - (legendWidth + 15);
        drawingX = legendRectX + 5;

        // One 20 px row per item plus one row for the legend label; 3 items give 80 px.
        legendRectHeight = (getLegendItemsCount() + 1) * 20;

        dc.setColor(Color.black);
        dc.drawRect(legendRectX, legendRectY, legendWidth, legendRectHeight);
        for (i = 0; i < getLegendItemsCount(); ++i)
        {
            dc.setColor(Color.black);
            dc.drawString(getLegendItem(i), drawingX, k);
            dc.drawString(this.getExtraLegendItem(i), drawingX + longestSeriesNameWidth, k);
            // Colours cycle through the eight-entry palette, since h wraps to 0 after the last
            // entry, so a ninth item reuses blue.
            dc.setColor(color[h]);
            sl = dc.getFontMetrics().stringWidth(getLegendItem(i));
            // The swatch is 20x10, placed 5 px inside the right border with its top 10 px above
            // the text baseline.
            dc.fillRect(legendRectX + legendWidth - levelRectX - 5, k - 10, levelRectX, 10);

            if (h == color.length - 1)
                h = 0;
            else
                ++h;

            ++numSeriesLegends;
            k += 20;
        }

        dc.setColor(Color.black);
        // After the loop, k points one row below the last item, so the legend label becomes the
        // bottom line of the box.
        dc.drawString(legendLabel, drawingX, k);

    }

    /**
     * Returns true if the point clicked belongs to any of the
     * rects which is related with an pop up label.
     */
    boolean isInAnyPopUpLabel(java.awt.Point point)
    {
        // No pop-up data or no click means nothing can be hit.
        if (pointArray == null || point == null)
            return false;

        boolean result = false;
        int i = 0;
        int position = 0;

        Data data = m_graphApplet.getData();

        // Index layout is i * seriesDataCount + (j - 1), with j 1-based, so pointArray must hold
        // at least seriesCount * seriesDataCount entries. Every entry is checked; the loop does
        // not stop at the first hit.
        for (i=0; i < data.getSeriesCount(); ++i)
        {
            for (int j = 1; j <= data.getSeriesDataCount(); ++j)
            {
                if (pointArray[position] != null && pointArray[position].getBounds().contains(point))
                    result = true;
                ++position;
            }
        }

        return result;
    }

    void recalcPopUpLabels(java.awt.Point point)
    {
        if (pointArray == null)
            return;
        // A null point is replaced by the chart's Zero point, which the mouse handler also uses to
        // clear labels.
        if (point == null)
            point = m_graphApplet.Zero;

        int i = 0;
        int position = 0;

        Data data = m_graphApplet.getData();

        for (i=0; i < data.getSeriesCount(); ++i)
        {
            for (int j = 1; j <= data.getSeriesDataCount(); ++j)
            {
                if (pointArray[position] != null)
                {
                    // Each point's flag becomes exactly its hit test against this point, so labels
                    // that do not contain it are switched off.
                    pointArray[position].setShowLabel(
                                    pointArray[position].getBounds().contains(point));
                }
                ++position;
            }
        }
    }


    /** Draws the pop up labels.
        @param popUpType 1 for stacked labels, 2 for percent stacked
                         labels, any other value for normal labels
      */
    public void drawPopUpLabels(ChartsGraphics dc,
                                com.ibm.qmf.graphutil.Data data,
                                java.awt.Dimension d, int popUpType)
    {
        int i = 0;
        int j = 0;
        int h = 0;
        int k = 0;
        int position = 0;
        int maxLenghtString = 0;

        int legendRectHeight = 0;
        int drawingX = 0;
        int drawingY = 0;
        int backColor = 0;
        double seriesDataDouble = 0.0;
        double seriesOtherDataDouble = 0.0;
        String seriesName = null;
        String stringTabsAux = null;
        // Sized for every point, since one label is stored per shown point.
        String[] labelsArray = new String[data.getSeriesCount() * data.getSeriesDataCount()];
        int textLength = 0;
        // Per category, it holds the decimal count used to format the stacked value.
        int[] intArray = new int[data.getSeriesDataCount()];
        int arrayLength = 0;
        int decimals = 0;
        double percentageLong = 0.0;


        for (i=0; i < data.getSeriesCount(); ++i)
        {
            for (j = 1; j <= data.getSeriesDataCount(); ++j)
            {
                if (pointArray[position] != null)
                {
                    seriesDataDouble = pointArray[position].getVirtualCoord();
                    seriesOtherDataDouble = pointArray[position].getVirtualStackedCoord();

                    // The decimal count comes from the raw data value (default 0.0). For each
                    // category, the first series sets it and later series may only lower it.
                    decimals = calcNumSignifDigitsForAddition(data.getSeriesData(i,j,0.0));

                    if (i == 0)
                        intArray[j-1] = decimals;
                    else if (decimals < intArray[j-1])
                        intArray[j-1] = decimals;

                    double d1 = seriesOtherDataDouble;

                    // The stacked coordinate is formatted with at most the category's decimal
                    // count.
                    stringTabsAux = toFormattedDecimalString(d1, intArray[j-1]);
                    // only used for percent stacked labels

                    percentageLong = pointArray[position].getVirtualStackedPercentage();

                    // The percentage is truncated to one decimal: 37.56 becomes 37.5.
                    double d2 = toFormattedDecimal(percentageLong, 1);

                    java.awt.Point point = m_graphApplet.getPointClicked();
                    // A click inside a point forces its label on but never turns other labels off
                    // here.
                    if(point !=null && pointArray[position].getBounds().contains(point))
                    {
                        pointArray[position].setShowLabel(true);
                    }

                    if (pointArray[position].isShowLabel())
                    {
                        // Each shown label adds one 19 px row; textLength counts rows and indexes
                        // labelsArray.
                        textLength++;
                        legendRectHeight += 19;
                        String popupString = "";

                        if (popUpType == 1)
                        {

                            // Shows both the point's own value and its running stacked total.
                            popupString = CHARTRES.getResourceString( "IDS_STACKED_POPUP",
                                                data.getSeriesName(i),
                                                data.getCategoryLabel(j-1),
                                                toFormattedDecimalString(seriesDataDouble),
                                                stringTabsAux);
                        }
                        else if (popUpType == 2)
                        {
                        	// Shows the stacked total and the truncated percentage.
                        	popupString = CHARTRES.getResourceString( "IDS_PCT_STACKED_POPUP",
                								  data.getSeriesName(i),
                								  data.getCategoryLabel(j-1),
                								  stringTabsAux, 
                								  toFormattedDecimalString(d2));
                        }
                        else
                        {
                            popupString = CHARTRES.getResourceString( "IDS_NORMAL_POPUP",
                                            data.getSeriesName(i),
                                            data.getCategoryLabel(j-1),
                                            toFormattedDecimalString(seriesDataDouble));
                        }

                        labelsArray[textLength -1] = popupString;
                        // Row width is the text width plus 10 px of padding; the box width is the
                        // running maximum.
                        h = dc.getFontMetrics().stringWidth(labelsArray[textLength - 1]) + 10;
                        if (h > maxLenghtString)
                            maxLenghtString = h;

                        // The box left edge follows the point unless that would overflow the right
                        // edge, in which case it is pinned there. For example, a width of 400, x =
                        // 350 and a box width of 120 give drawingX = 280.
                        if (pointArray[position].getPhysicalX() + maxLenghtString <= d.width)
                            drawingX = pointArray[position].getPhysicalX();
                        else
                            drawingX = d.width - maxLenghtString;

                        // The box rises above the point by the height gathered so far plus 5 px,
                        // clamped at the top edge 0.
                        k = pointArray[position].getPhysicalY() - legendRectHeight - 5;
                        if (k >= 0)
                            drawingY = k;
                        else
                            drawingY = 0;


                        // Each shown point gets a PopUpCanvas sized from the rows counted up to
                        // that point.
                        pointArray[position].popUpLabel = new PopUpCanvas(maxLenghtString, legendRectHeight, drawingX, drawingY, Color.green);
                    }
                }
                ++position;
            }
        }

        dc.setColor(Color.lightGray);
        // Only one box is painted, using the position and size from the last shown label, and all
        // label texts are stacked inside it. With no labels shown, it is a zero-size rectangle at
        // 0,0.
        dc.fillRect(drawingX, drawingY, maxLenghtString, legendRectHeight);

        // Draw the label texts

        dc.setColor(Color.black);

        // Text is inset 5 px, with the first baseline 14 px below the top and rows 19 px apart,
        // matching the height added per label.
        drawingX = drawingX + 5;
        drawingY += 14;
        for (i = 0; i < textLength; ++i)
        {
            dc.drawString(labelsArray[i], drawingX, drawingY);
            drawingY += 19;
        }
    }


    public  int     getLegendRectX()      { return legendRectX;}
    public  int     getLegendWidth()      { return legendWidth;}
    public  int     getNumPoints()        { return numPoints;}
    public  void    setLegendRectX(int r) { legendRectX = r;}
    public  void    setLegendWidth(int w) { legendWidth = w;}
    public  void    setNumPoints(int n)   { numPoints  = n;}
 
    /**
     * Truncates toward zero rather than rounding: 3.789 at precision 2 gives 3 + (int) 78.9 / 100
     * = 3.78, and -3.789 gives -3.78. The int casts saturate for values beyond the int range.
     */
    public double toFormattedDecimal(double valor, int precision)
    {
        int ent = (int) valor;
        double tmpDouble = valor - ent;
        int decimales = (int) Math.pow(10.0, precision);

        int tmpInt = (int) (tmpDouble * decimales);
        double tmpDec = (double) tmpInt / decimales;
        return (double) ent + tmpDec;
    }

    public String toFormattedDecimalString(double value, int decimals)
    {
        String returnString = null;
        try
        {
            // The chart's format object is shared, so the fraction digits are changed only for
            // this call and restored afterward. If the cast to DecimalFormat fails, the catch
            // block does the same through the NumberFormat API.
            DecimalFormat decimalFormat = (DecimalFormat) m_graphApplet.getNumberFormat();
            int prevDecimals = decimalFormat.getMaximumFractionDigits();
            decimalFormat.setMaximumFractionDigits(decimals);
            returnString = decimalFormat.format(value);
            decimalFormat.setMaximumFractionDigits(prevDecimals);
        }
        catch(Exception e)
        {
            NumberFormat numberFormat = m_graphApplet.getNumberFormat();
            int prevDecimals = numberFormat.getMaximumFractionDigits();
            numberFormat.setMaximumFractionDigits(decimals);
            returnString = numberFormat.format(value);
            numberFormat.setMaximumFractionDigits(prevDecimals);
        }
        return returnString;
    }

    public String toFormattedDecimalString(double value)
    {
        String returnString = null;
        NumberFormat numberFormat = m_graphApplet.getNumberFormat();

        // Uses whatever fraction-digit setting the shared format currently has.
        returnString = numberFormat.format(value);
        return returnString;
    }
                
    /** Checks that the data is correct. Must be developed by
        the concrete classes in case they have some limitations or special
        necessities.
     */
    public void checkData() throws WrongDataException {  }


    /** Gets the number of elements in the legend.
      */
    protected int getLegendItemsCount()
    {
        return m_graphApplet.getData().getSeriesCount();
    }


    /** Gets the name of the element with index <code>index</code>
     *  in the legend.
     */
    protected String getLegendItem(int index)
    {
        return m_graphApplet.getData().getSeriesName(index);
    }


    /** Gets the name of the legend.
      */
    protected String getLegendLabel()
    {
        // Depends on orientation: it is the value-axis label normally and the category-axis label
        // when the chart is inverted.
        if (m_graphApplet.getChartSettings().isInverted() == false)
            return m_graphApplet.getData().getValueAxisLabel();

        return m_graphApplet.getData().getCategoryAxisLabel();

    }


    /** By default it has no extra specific things that want to
        appear in the legend.
      */
    protected int getExtraLegendItemsWidth(ChartsGraphics dc)
    {
        return 0;
    }
    
    
    /**
     * Default extra legend column is empty text, matching the zero extra width above.
     */
    protected String getExtraLegendItem(int index)
    {
        return "";
    }
    
    protected void setChartsGraphics(ChartsGraphics graphs)
    {
        g = graphs;
    }

    protected ChartsGraphics getChartsGraphics()
    {
        return g;
    }

    protected void setDimension(Dimension dim)
    {
        dimension = dim;
    }

    protected Dimension getDimension()
    {
        return dimension;
    }

    /**
     * Palette cycled by drawLegend; its length sets the wrap point of the colour index.
     */
    protected Color color[] =
    {
        Color.blue,Color.green,Color.magenta, Color.cyan,
        Color.orange, Color.pink, Color.red, Color.yellow
    };
    
    protected ChartsGraphics  g;
    protected Dimension       dimension;
    protected Chart       m_graphApplet;

    /**
     * Written by drawLegend and readable afterward to know where the legend box lies.
     */
    protected int legendWidth = 0;
    protected int legendRectX = 0;
    private int numPoints = 0;
    /**
     * Series-major, one slot per series/category pair; slots may be null for points without a
     * pop-up label.
     */
    protected Point pointArray[];    //points (data values) of the graph

    // TYPEGRAPH VALUES

    protected static final int STANDARDLINE = 0;
    protected static final int STACKEDLINE = 1;
    protected static final int PERCENTSTACKEDLINE = 2;
    protected static final int CLUSTEREDCOLUMN = 3;
    protected static final int STACKEDCOLUMN = 4;
    protected static final int PERCENTSTACKEDCOLUMN = 5;
    protected static final int CLUSTEREDBAR = 6;
    protected static final int STACKEDBAR = 7;
    protected static final int PERCENTSTACKEDBAR = 8;
    protected static final int AREA = 9;
    protected static final int STACKEDAREA = 10;
    protected static final int PERCENTSTACKEDAREA = 11;
    protected static final int SCATTERED = 12;

    /**The minimun Y size in pixels of the graph*/
    public  static final int  MINYSize = 70;
    /**The minimun X size in pixels of the graph*/
    public  static final int  MINXSize = 70;

}
