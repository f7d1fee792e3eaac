/*
 * Draws line and area charts. drawLines turns each series' values into pixel positions along the
 * category axis, joins consecutive points with segments or fills the strip down to a baseline, and
 * records every point in pointArray; drawPoints then paints a square marker for each recorded
 * point. draw runs these after the legend and the grid, and draws markers and pop-up labels only
 * when the constructor flag asks for them. Points use one flat index, series by series and
 * category by category, so drawLines and drawPoints must walk series and categories in the same
 * order. Stacked types add up values across series in lastSeriesVirtualCoord, and stacked area
 * types use the previous series' edge as the fill baseline.
 */
package com.ibm.qmf.graphutil;

import com.ibm.qmf.util.NLSLocalizator;

import java.awt.Dimension;
import java.awt.Polygon;

public class LineGraph extends CoordinateGraph {


    /// Constructors  ////////////////////////////////////////////////////////////////////////

    public LineGraph(Chart chart, int iGraphType, boolean bPointsNeeded, NLSLocalizator nlsLocalizator) {
        super(chart, nlsLocalizator);
        m_iGraphType = iGraphType;
        m_bPointsNeeded = bPointsNeeded;
    }


    /// Methods  /////////////////////////////////////////////////////////////////////////////

    public void drawLines(ChartsGraphics g, Data data, boolean isHorizont, int iGraphType) {
        double xTo = 0;
        double yTo = 0;
        int yNullTO = 0;
        int xNullTO = 0;
        int yNull = 0;
        int xNull = 0;
        double yValue = 0;
        double xValue = 0;
        double affectedPointYCoord = 0;
        double affectedPointXCoord = 0;
        int iColor = 0;
        // pointIndex is the flat index i * iNumberOfDataPoints + (j - 1); it restarts at 0 on each
        // call and also advances for skipped points, so it stays aligned with drawPoints.
        pointIndex = 0;

        // The array is created again whenever the point count changes, so its size always matches
        // the current series and categories.
        if (pointArray == null || pointArray.length != getNumPoints()) {
            pointArray = new Point[getNumPoints()];
        }
        // Markers are 6-pixel squares; this size also sets the offset that centres each marker on
        // its point.
        pointWidthHeight = 6;

        int xRect = 0;
        int yRect = 0;
        // There is one slot per category, shared by all series: the virtual array holds the
        // plotted value (cumulative for stacked types) and the physical array holds the pixel
        // position of the last series drawn, which is the baseline for the next stacked area
        // series.
        lastSeriesPhysicalCoord = new double[data.getSeriesDataCount()];
        lastSeriesVirtualCoord = new double[data.getSeriesDataCount()];
        for (int i = 0; i < lastSeriesVirtualCoord.length; i++) {
            lastSeriesPhysicalCoord[i] = 0;
            lastSeriesVirtualCoord[i] = 0;
        }

        int iNumberOfSeries = data.getSeriesCount();
        int iNumberOfDataPoints = data.getSeriesDataCount();

        for (int i = 0; i < iNumberOfSeries; i++) {
            boolean firstPointInCurrentSeries = true;
            for (int j = 1; j <= iNumberOfDataPoints; j++) {
                Double dpAffectedCoord = null;
                Double dpLastCoord = null;

                // For the standard types a missing value does not break the line: the loop below
                // skips null entries, and the next segment joins the last drawn point to the next
                // present one.
                if (isStandart(iGraphType)) {
                    // skip points without data
                    while ((j <= iNumberOfDataPoints)
                            && (data.getSeriesData(i, j) == null))
                    {
                        j++;
                        pointIndex++;
                    }

                    // Every remaining category of this series was empty, so the series ends with
                    // nothing more drawn.
                    if (j == iNumberOfDataPoints + 1) {
                        break;
                    }
                    lastSeriesVirtualCoord[j - 1] = data.getSeriesData(i, j, Double.NaN);
                } else if (isPercentStaked(iGraphType)) {
                    // Takes the percentage already stored in the Point at this index, so percent
                    // types rely on pointArray holding a Point there.
                    lastSeriesVirtualCoord[j - 1] = pointArray[pointIndex].getVirtualStackedPercentage();
                } else if (isStaked(iGraphType)) {
                    // Missing values count as 0 here, and because the array is reset only once per
                    // call, each series adds to the totals of the series before it; for example,
                    // values 3 and 4 in two series give plotted heights 3 and 7.
                    lastSeriesVirtualCoord[j - 1] += data.getSeriesData(i, j, 0);
                }

                if (isHorizont) {
                    // This is the centre of the j-th category slot: with a left edge of 50 and a
                    // slot width of 40, j = 1 gives 70 and j = 2 gives 110.
                    xValue = physicalHorizLineLeftX
                            + physicalHorizHashDistBetween * j
                            - 0.5 * physicalHorizHashDistBetween;

                    xNull = new Double(xValue).intValue();
                    // This reads the previous series' position before the lines below overwrite it
                    // for this series.
                    if (i != 0 && isStackedAreaGraph(iGraphType)) {
                        yNull = new Double(lastSeriesPhysicalCoord[j - 1]).intValue();
                    } else {
                        double poLevel = physicalHorizLineLeftY;
                        yNull = new Double(poLevel).intValue();
                    }

                    if (lastSeriesVirtualCoord[j - 1] >= 0) {
                        // Non-negative values scale between the zero line and the top: with the
                        // zero line at 300, the top at 100 and maxLabel 50, a value of 25 lands at
                        // 300 - 0.5 * 200 = 200.
                        lastSeriesPhysicalCoord[j - 1] = physicalHorizLineLeftY - lastSeriesVirtualCoord[j - 1] / maxLabel * (physicalHorizLineLeftY - physicalVertLineTopY);
                    } else {
                        // Negative values scale below the zero line against minLabel: a value of
                        // -10 with minLabel -20, the zero line at 300 and the bottom at 400 gives
                        // 300 + 10 / 20 * 100 = 350.
                        double dOverZeroLevel = 0 - lastSeriesVirtualCoord[j - 1];
                        double dMaxOverZeroLevel = 0 - minLabel;
                        double dOverZeroLevelPhysical = dOverZeroLevel / dMaxOverZeroLevel * (physicalVertLineBottomY - physicalHorizLineLeftY);
                        lastSeriesPhysicalCoord[j - 1] = physicalHorizLineLeftY + dOverZeroLevelPhysical;
                    }

                    dpAffectedCoord = new Double(xValue);
                    dpLastCoord = new Double(lastSeriesPhysicalCoord[j - 1]);

                } else {
                    // When the chart is inverted, categories run upward from the bottom edge and
                    // values extend horizontally from physicalVertLineBottomX.
                    yValue = physicalVertLineBottomY - physicalVertHashDistBetween * j + 0.5 * physicalVertHashDistBetween;

                    yNull = new Double(yValue).intValue();
                    if (i != 0 && isStackedAreaGraph(iGraphType)) {
                        xNull = new Double(lastSeriesPhysicalCoord[j - 1]).intValue();
                    } else {
                        double poLevel = physicalVertLineBottomX;
                        xNull = new Double(poLevel).intValue();
                    }
                    if (lastSeriesVirtualCoord[j - 1] >= 0) {
                        lastSeriesPhysicalCoord[j - 1] = physicalVertLineBottomX + lastSeriesVirtualCoord[j - 1] / maxLabel * (physicalHorizLineRightX - physicalVertLineBottomX);
                    } else {
                        double dOverZeroLevel = 0 - lastSeriesVirtualCoord[j - 1];
                        double dMaxOverZeroLevel = 0 - minLabel;
                        double dOverZeroLevelPhysical = dOverZeroLevel / dMaxOverZeroLevel * (physicalVertLineBottomX - physicalHorizLineLeftX);
                        lastSeriesPhysicalCoord[j - 1] = physicalVertLineBottomX - dOverZeroLevelPhysical;
                    }

                    dpAffectedCoord = new Double(lastSeriesPhysicalCoord[j - 1]);
                    dpLastCoord = new Double(yValue);
                }

                // intValue drops the fractional part of the pixel position.
                linePointPhysicalX = dpAffectedCoord.intValue();
                linePointPhysicalY = dpLastCoord.intValue();

                // The first point of each series only sets the start of the next segment.
                if (firstPointInCurrentSeries == false) {
                    g.setColor(color[iColor]);
                    if (isAreaGraph(iGraphType)) {
                        // The quadrilateral runs from the previous point to the current one, then
                        // back along the baseline with the current baseline point first, so
                        // filling it shades the strip beneath the segment.
                        int aiXCoords[] = {(int) xTo, linePointPhysicalX, xNull, xNullTO};
                        int aiYCoords[] = {(int) yTo, linePointPhysicalY, yNull, yNullTO};

                        Polygon polygon = new Polygon(aiXCoords, aiYCoords, 4);
                        g.fillPolygon(polygon);
                    } else {
                        g.drawLine((int) xTo, (int) yTo, linePointPhysicalX, linePointPhysicalY);
                    }
                }
                // Keeps this point and its baseline as the start of the next segment.
                xTo = linePointPhysicalX;
                yTo = linePointPhysicalY;
                xNullTO = xNull;
                yNullTO = yNull;

                // Subtracts half the marker size (3 pixels) so that the square is centred on the
                // point.
                xRect = linePointPhysicalX - pointWidthHeight / 2;
                yRect = linePointPhysicalY - pointWidthHeight / 2;

                // A Point is created only the first time an index is used, and only for
                // STANDARDLINE and STACKEDLINE; later draws update its position and set its value
                // to the raw data value.
                if (pointArray[pointIndex] == null) {
                    if (iGraphType == STANDARDLINE) {
                        pointArray[pointIndex] = new Point(
                                xRect,
                                yRect,
                                pointWidthHeight,
                                pointWidthHeight,
                                lastSeriesVirtualCoord[j - 1]);
                        pointArray[pointIndex].setBounds(xRect, yRect, pointWidthHeight, pointWidthHeight);
                    } else if (iGraphType == STACKEDLINE) {
                        pointArray[pointIndex] = new Point(
                                xRect,
                                yRect,
                                pointWidthHeight,
                                pointWidthHeight,
                                data.getSeriesData(i, j, 0),
                                lastSeriesVirtualCoord[j - 1]);
                        pointArray[pointIndex].setBounds(xRect, yRect, pointWidthHeight, pointWidthHeight);
                    }
                } else {
                    pointArray[pointIndex].setPhysicalX(xRect);
                    pointArray[pointIndex].setPhysicalY(yRect);
                    pointArray[pointIndex].setPhysicalWidth(pointWidthHeight);
                    pointArray[pointIndex].setPhysicalHeight(pointWidthHeight);
                    pointArray[pointIndex].setVirtualCoord(data.getSeriesData(i, j, Double.NaN));
                    pointArray[pointIndex].setBounds(xRect, yRect, pointWidthHeight, pointWidthHeight);
                }

                firstPointInCurrentSeries = false;
                pointIndex++;
            }

            // Colours cycle through the palette, one per series, and wrap back to the first after
            // the last.
            if (iColor == color.length - 1) {
                iColor = 0;
            } else {
                iColor++;
            }
        }
    }

    /**
     * Uses the same flat index order as drawLines, so it must run after drawLines has filled
     * pointArray for the current data; empty entries are skipped, but the index still advances
     * past them.
     */
    public void drawPoints(ChartsGraphics g, Data data, Dimension paintRectSize, boolean isHorizont, int iGraphType) {
        pointIndex = 0;
        int iColor = 0;

        for (int i = 0; i < data.getSeriesCount(); i++) {
            g.setColor(color[iColor]);

            for (int j = 1; j <= data.getSeriesDataCount(); j++) {
                if (pointArray[pointIndex] != null) {
                    g.fillRect(
                            pointArray[pointIndex].getPhysicalX(),
                            pointArray[pointIndex].getPhysicalY(),
                            pointArray[pointIndex].getPhysicalWidth(),
                            pointArray[pointIndex].getPhysicalHeight());
                }
                pointIndex++;
            }
            if (iColor == color.length - 1) {
                iColor = 0;
            } else {
                iColor++;
            }
        }
    }


    /// Set and Get methods //////////////////////////////////////////////////////////////////

    public int getLegendRectX() {
        return legendRectX;
    }

    public int getLegendWidth() {
        return legendWidth;
    }


    public double getLinePointPhysicalX() {
        return linePointPhysicalX;
    }

    public double getLinePointPhysicalY() {
        return linePointPhysicalY;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public int getPointWidthHeight() {
        return pointWidthHeight;
    }

    public void setLegendRectX(int legendRectX) {
        this.legendRectX = legendRectX;
    }

    public void setLegendWidth(int legendWidth) {
        this.legendWidth = legendWidth;
    }


    public void setLinePointPhysicalX(int linePointPhysicalX) {
        this.linePointPhysicalX = linePointPhysicalX;
    }

    public void setLinePointPhysicalY(int linePointPhysicalY) {
        this.linePointPhysicalY = linePointPhysicalY;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public void setPointWidthHeight(int pointWidthHeight) {
        this.pointWidthHeight = pointWidthHeight;
    }

    private boolean isStackedAreaGraph(int iGraphType) {
        return iGraphType == STACKEDAREA || iGraphType == PERCENTSTACKEDAREA;
    }

    private static boolean isAreaGraph(int iGraphType) {
        return iGraphType == AREA || iGraphType == STACKEDAREA || iGraphType == PERCENTSTACKEDAREA;
    }

    private static boolean defaultIsPointsNeeded(int iGraphType) {
        return !isAreaGraph(iGraphType);
    }

    private boolean isStandart(int iGraphType) {
        return iGraphType == STANDARDLINE || iGraphType == AREA;
    }

    private boolean isStaked(int iGraphType) {
        return iGraphType == STACKEDLINE || iGraphType == STACKEDAREA;
    }

    private boolean isPercentStaked(int iGraphType) {
        return iGraphType == PERCENTSTACKEDLINE || iGraphType == PERCENTSTACKEDAREA;
    }

    // area graph types use the grid of the corresponding line/column type
    private int getStandardGridType(int iGraphType) {
        switch (iGraphType) {
            case AREA:
                return STANDARDLINE;
            case STACKEDAREA:
                return STACKEDLINE;
            case PERCENTSTACKEDAREA:
                return PERCENTSTACKEDLINE;
            default:
                return iGraphType;
        }
    }

    public void draw() {
        ChartSettings chartSettings = m_graphApplet.getChartSettings();
        Data data = m_graphApplet.getData();
        boolean isLegend = chartSettings.isShowLegend();
        boolean isHorHashLines = chartSettings.isShowHorCoordLines();
        boolean isVertHashLines = chartSettings.isShowVertCoordLines();
        boolean isHorizont = !chartSettings.isInverted();

        // The point count must be set before drawLines runs, because drawLines resizes pointArray
        // to it.
        this.setNumPoints(data.getSeriesCount() * data.getSeriesDataCount());

        if (isLegend) {
            drawLegend(g, data, dimension.getSize());
        }

        drawFoundation(
                g,
                dimension.getSize(),
                data,
                isLegend,
                isHorHashLines,
                isVertHashLines,
                isHorizont,
                getStandardGridType(m_iGraphType));

        // Lines and fills are drawn after the grid so they appear over it; markers and pop-up
        // labels come last.
        drawLines(g, data, isHorizont, m_iGraphType);

        if (m_bPointsNeeded) {
            drawPoints(g, data, dimension.getSize(), isHorizont, m_iGraphType);
            drawPopUpLabels(g, data, dimension.getSize(), m_iGraphType);
        }

    }


    /// Fields ///////////////////////////////////////////////////////////////////////////////

    protected int linePointPhysicalX = 0;
    /**
     * This and linePointPhysicalX hold the pixel position of the last point that drawLines
     * computed.
     */
    protected int linePointPhysicalY = 0;
    protected int pointIndex = 0;
    /**
     * Side of the square marker in pixels; drawLines resets it to 6 on every call.
     */
    protected int pointWidthHeight = 0;

    /**
     * Chooses the stacking and fill behaviour in drawLines and the grid type in draw.
     */
    private int m_iGraphType = 0;
    /**
     * When false, draw skips the markers and pop-up labels.
     */
    private boolean m_bPointsNeeded;

}
