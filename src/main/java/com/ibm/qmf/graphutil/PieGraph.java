/*
 * Draws a pie chart of one series, chosen by the pie type setting, with one slice per category.
 * drawPie lays out the pie square, sizes each slice from its share of the total and, while the
 * mouse is pressed, marks the slice under the click point; drawPiePopUpLabels then draws a label
 * box for each marked slice. drawPieGraphTitle centres the title using the pie centre and top
 * margin that drawPie stores, so it must run after drawPie. checkData rejects a negative category
 * total and a zero total, and stores the total that the legend percentages divide by.
 */
package com.ibm.qmf.graphutil;

import com.ibm.qmf.util.StringUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.text.NumberFormat;

/*
 * PieGraph contains draw methods.
 */

public class PieGraph extends Graph {


    /// Constructors  ////////////////////////////////////////////////////////////////////////

    public PieGraph() {
    }

    public PieGraph(Chart chart) {
        super(chart);
    }


    /// Methods  /////////////////////////////////////////////////////////////////////////////

    private double vectLength(double xDist, double yDist) {
        // This is the Euclidean distance for the given x and y offsets from the pie centre.
        return Math.sqrt(xDist * xDist + yDist * yDist);
    }

    public void draw() {
        ChartSettings chartSettings = m_graphApplet.getChartSettings();
        Data data = m_graphApplet.getData();
        boolean isLegend = chartSettings.isShowLegend();

        this.setNumPoints(data.getSeriesCount() * data.getSeriesDataCount());

        if (isLegend) {
            drawLegend(g, data, dimension.getSize());
        }

        drawPie(g, data);
        drawPieGraphTitle(data);

        // Pop-up labels are drawn only while the mouse is pressed, for the slices that drawPie
        // flagged in this pass.
        if (m_graphApplet.isPressed()) {
            drawPiePopUpLabels(g, data);
        }

    }

    public void drawPie(ChartsGraphics g, Data data) {
        ChartSettings chartSettings = m_graphApplet.getChartSettings();
        Data data2 = m_graphApplet.getData();
        boolean isLegend = chartSettings.isShowLegend();
        java.awt.Point pointClicked = m_graphApplet.getPointClicked();
        boolean isPressed = m_graphApplet.isPressed();
        int iNumberOfSlices = data2.getSeriesDataCount();

        int arc360 = 360;

        int iColor = 0;

        int arcUpperLeftX = 20;
        int pieUpperLeftX = 0;
        int pieBottomRightX = 0;
        int pieBottomRightY = 0;
        int pieWidth = 0;
        int pieHeight = 0;
        double sliceRadius = 0;
        int pieCenterY = 0;
        // The top margin is 40 pixels, and the title is centred vertically inside it.
        physUpperLeftY = 40;
        double arcAngle = 0;

        double[] sliceFirstAngle = new double[iNumberOfSlices];
        int sliceFirstPhysicalAngle = 0;
        double sliceSecondAngle = 0;
        double[] sliceSecondAngleArray = new double[iNumberOfSlices];
        int sliceSweepPhysicalAngle = 0;
        double clickAngle = 0;
        double pieTotal = 0;

        minNumDecimalDigits = new int[iNumberOfSlices];

        pieWidth = 0;
        double lastValue = 0;

        // seriesValue and minNumDecimalDigits are allocated fresh on every draw, one slot per
        // category.
        seriesValue = new double[iNumberOfSlices];
        for (int k = 0; k < seriesValue.length; k++) {
            seriesValue[k] = 0;
        }

        // The slice array is created again when a later draw has more categories than it holds.
        if (pieSliceArray == null || pieSliceArray.length < sliceSecondAngleArray.length) {
            pieSliceArray = new PieSlice[sliceSecondAngleArray.length];
        }

        int visibleHeight = dimension.height - physUpperLeftY;

        int visibleWidth;
        if (isLegend) {
            int legendWidth = dimension.width - legendRectX;
            visibleWidth = dimension.width - legendWidth - arcUpperLeftX - arcUpperLeftX;
        } else {
            visibleWidth = dimension.width - arcUpperLeftX - arcUpperLeftX;
        }

        int radius;
        // The pie is a square whose side is the smaller of the height below the margin and the
        // width left after 20-pixel side margins and the legend; for example, a 600 x 400 area
        // with legendRectX 450 gives a height of 360 and a width of 410, so the pie is 360 pixels
        // across with its centre at (200, 220).
        if (visibleHeight <= visibleWidth) {
            radius = visibleHeight;
        } else {
            radius = visibleWidth;
        }

        pieWidth = radius;
        pieHeight = radius;
        // radius holds the pie's diameter at this point; half of it is the real radius used by the
        // hit test.
        sliceRadius = (double) radius / 2.0;
        pieUpperLeftX = arcUpperLeftX;
        physCenterX = pieUpperLeftX + pieWidth / 2;
        pieCenterY = physUpperLeftY + pieHeight / 2;

        // angle of the click point, measured clockwise from the upward vertical
        double dLengthToClickPoint = 0.0;
        if (isPressed) {
            dLengthToClickPoint = vectLength(pointClicked.x - physCenterX, pointClicked.y - pieCenterY);
            // Screen y grows downward, so the upward component is negated; acos gives 0 to pi, and
            // clicks left of the centre are mirrored into pi to 2 pi, so a click straight to the
            // right gives pi/2 and one straight to the left gives 3 pi/2. A click exactly on the
            // centre keeps the angle 0.
            double cosX = -(pointClicked.y - pieCenterY);
            if (dLengthToClickPoint != 0) {
                clickAngle = Math.acos(cosX / dLengthToClickPoint);
                if (pointClicked.x - physCenterX < 0) {
                    clickAngle = Math.PI * 2 - clickAngle;
                }
            }
        }

        for (int i = 0; i < iNumberOfSlices; i++) {
            // Values come from the series selected by the pie type setting, with categories
            // numbered from 1 and missing values read as 0.
            seriesValue[i] = data2.getSeriesData(m_graphApplet.getChartSettings().getPieType(), i + 1, 0);
            pieTotal = pieTotal + seriesValue[i];
        }

        for (int i = 0; i < iNumberOfSlices; i++) {
            double sliceFraction = seriesValue[i] / pieTotal;
            // The last slice sweeps whatever remains of 360 degrees and 2 pi radians, so rounding
            // in the earlier slices leaves no gap or overlap; for example, values 1, 1 and 248
            // round to 1 and 1 degree, and the last slice gets 358.
            if (i == iNumberOfSlices - 1) {
                sliceSweepPhysicalAngle = arc360 - sliceFirstPhysicalAngle;
                sliceSecondAngle = 2 * Math.PI - sliceFirstAngle[i];
            } else {
                // Degrees are rounded for drawing, while radians keep full precision for the hit
                // test.
                sliceSweepPhysicalAngle = (int) Math.round(sliceFraction * 360);
                sliceSecondAngle = sliceFraction * 2 * Math.PI;
            }
            sliceSecondAngleArray[i] = sliceFirstAngle[i] + sliceSecondAngle;
            g.setColor(color[iColor]);

            fillArc(
                    g,
                    pieUpperLeftX,
                    physUpperLeftY,
                    pieWidth,
                    pieHeight,
                    sliceFirstPhysicalAngle,
                    sliceSweepPhysicalAngle);

            g.setColor(Color.black);

            // A new PieSlice is made on every draw, so every label flag starts false and only the
            // slice under the current click is set.
            pieSliceArray[i] = new PieSlice(sliceFraction);

            if (isPressed) {
                // The click must fall within this slice's angle range, including the start and
                // excluding the end, and inside the circle.
                if (clickAngle >= sliceFirstAngle[i] && clickAngle < sliceSecondAngleArray[i]) {
                    if (dLengthToClickPoint <= sliceRadius) {
                        pieSliceArray[i].setShowLabel(true);
                    }
                }
            }

            // The next slice starts where this one ended, in both degrees and radians.
            sliceFirstPhysicalAngle = sliceFirstPhysicalAngle + sliceSweepPhysicalAngle;
            if (i != iNumberOfSlices - 1) {
                sliceFirstAngle[i + 1] = sliceFirstAngle[i] + sliceSecondAngle;
            }
            if (iColor == color.length - 1) {
                iColor = 0;
            } else {
                iColor++;
            }
        }
    }

    public void drawPieGraphTitle(Data data) {
        int xCenter = 0;
        int yCenter = 0;
        int fontSize = 0;
        FontMetrics fontmetrics = g.getFontMetrics();
        String pieGraphLabel = "";
        Font tmpFont = new Font(g.getFont().getName(), Font.BOLD, g.getFont().getSize());
        g.setFont(tmpFont);

        pieGraphLabel = data.getGraphTitle();
        int width = fontmetrics.stringWidth(pieGraphLabel);

        // Centres the text horizontally on the pie centre and puts the baseline half a line height
        // below the middle of the top margin.
        xCenter = (int) Math.round(physCenterX - 0.5 * width);
        yCenter = (int) (physUpperLeftY / 2 + 0.5 * fontmetrics.getHeight());
        g.drawString(pieGraphLabel, xCenter, yCenter);
    }

    public void drawPiePopUpLabels(ChartsGraphics g, Data data) {
        java.awt.Point pointClicked = m_graphApplet.getPointClicked();
        int iHeightRect = 20;
        int iShiftX = 0;
        int xShow = 0;
        int yShowRect = 0;
        String categoryLabel = "";
        String checkLabelPointsString = "";
        String percentString = "";
        String valueString = "";
        String labelString = "";

        g.setFont(new Font(g.getFont().getName(), Font.PLAIN, g.getFont().getSize()));

        for (int i = 0; i < data.getSeriesDataCount(); i++) {
            // Only the slices that drawPie flagged for the current click get a label.
            if (pieSliceArray[i].isShowLabel()) {

                categoryLabel = data.getCategoryLabel(i);

                NumberFormat format = m_graphApplet.getPercentFormat();

                // The percentage is shown without decimals, and the format's previous maximum is
                // restored afterwards, so later uses of the returned format keep their setting.
                final int fractionDigits = format.getMaximumFractionDigits();
                format.setMaximumFractionDigits(0);
                percentString = format.format(pieSliceArray[i].getSliceFraction());
                format.setMaximumFractionDigits(fractionDigits);

                valueString = toFormattedDecimalString(
                        seriesValue[i],
                        minNumDecimalDigits[i]);
                labelString = categoryLabel + " " + valueString + " = " + percentString;

                int iWidthRect = g.getFontMetrics().stringWidth(labelString);
                // The box's lower left corner sits at the click point, and the box is as wide as
                // the text and 20 pixels high; for example, a click at (300, 200) gives a box top
                // at 180 and a text baseline at 194.
                xShow = pointClicked.x;
                yShowRect = pointClicked.y - iHeightRect;

                g.setColor(Color.lightGray);
                g.fillRect(xShow, yShowRect, iWidthRect, iHeightRect);

                g.setColor(Color.black);

                yShowRect += 14;//font baseline y coord
                g.drawString(labelString, xShow, yShowRect);
                labelString = "";
            }
        }
    }

    public void checkData() throws WrongDataException {
        Data data = m_graphApplet.getData();
        int seriesDataCount = data.getSeriesDataCount();
        // m_total is reset first so that repeated checks do not keep adding to it.
        m_total = 0;
        int fromCol = 0;
        int toCol = seriesDataCount - 1;
        // A pie type of -1 makes n zero and keeps the full index range; any other value sums only
        // that one series.
        int n = m_graphApplet.getChartSettings().getPieType() + 1;
        if (n != 0) {
            fromCol = n - 1;
            toCol = n - 1;
        }

        for (int j = 0; j < seriesDataCount; j++) {
            double value = 0;
            for (int i = fromCol; i <= toCol; i++) {
                value += data.getSeriesData(i, j + 1, 0);
            }
            // A negative category total is rejected along with its value; a zero grand total is
            // rejected after the loop.
            if (value < 0) {
                throw new WrongDataException(1, new Double(value));
            }
            m_total += value;
        }

        if (m_total == 0) {
            throw new WrongDataException(0);
        }

    }

    protected int getLegendItemsCount() {
        return m_graphApplet.getData().getSeriesDataCount();
    }

    protected String getLegendItem(int n) {
        String s = m_graphApplet.getData().getCategoryLabel(n);
        return StringUtils.trimLeft(s);
    }

    protected String getLegendLabel() {
        return m_graphApplet.getData().getCategoryAxisLabel();
    }

    protected String getExtraLegendItem(int n) {
        // Computes this category's percentage of m_total, which checkData sets and which is 0
        // until checkData runs. The percentage is rounded to a whole number and scaled back to a
        // fraction for the percent format; for example, 25 of 80 gives 31.25, which rounds to 31
        // and is formatted from 0.31.
        double percentage = m_graphApplet.getData().getSeriesData(
                m_graphApplet.getChartSettings().getPieType(),
                n + 1,
                0);
        percentage /= m_total;
        percentage *= 100;
        String s = "";
        s += "(";
        s += m_graphApplet.getPercentFormat().format(0.01 * Math.round(percentage));
        s += ")";
        return s;
    }

    protected int getExtraLegendItemsWidth(ChartsGraphics g) {
        FontMetrics fm = g.getFontMetrics();
        // The room reserved for each percentage entry is the width of a fixed sample string in the
        // current font.
        return fm.stringWidth("(100%)U");
    }

    private void fillArc(
            ChartsGraphics g,
            int arcUpperLeftX,
            int arcUpperLeftY,
            int arcWidth,
            int arcHeight,
            int sliceFirstPhysicalAngle,
            int sliceSweepPhysicalAngle) {

        int arc90 = 90;

        int arcRotatedUpperLeftX = arcUpperLeftX;
        int arcRotatedUpperLeftY = arcUpperLeftY;
        int arcRotatedWidth = arcWidth;
        int arcRotatedHeight = arcHeight;
        int arcRotatedStartAngle = arc90;
        int arcRotatedSweepAngle = 0;

        // slices start at 12 o'clock and go clockwise
        arcRotatedStartAngle = arc90 - sliceFirstPhysicalAngle;
        // AWT arcs measure degrees counter-clockwise from 3 o'clock, so the start is 90 minus the
        // slice's start and the sweep is negated; for example, a slice starting at 0 with a sweep
        // of 90 becomes start 90 and sweep -90, covering 12 o'clock to 3 o'clock.
        arcRotatedSweepAngle = -sliceSweepPhysicalAngle;

        g.fillArc(
                arcRotatedUpperLeftX,
                arcRotatedUpperLeftY,
                arcRotatedWidth,
                arcRotatedHeight,
                arcRotatedStartAngle,
                arcRotatedSweepAngle);

    }

    boolean isInAnyPopUpLabel(java.awt.Point point) {
        return true;
    }

    void recalcPopUpLabels(java.awt.Point point) {
    }


    /// Fields ///////////////////////////////////////////////////////////////////////////////

    private PieSlice[] pieSliceArray;

    private double pointClickedAngle = 0;

    /**
     * Value of each category in the pie series, filled by drawPie and read by drawPiePopUpLabels.
     */
    private double[] seriesValue;

    /**
     * The pie centre x and the top edge, set by drawPie and read by drawPieGraphTitle.
     */
    private int physCenterX = 0;
    private int physUpperLeftY = 0;

    private int[] minNumDecimalDigits;

    /**
     * Sum of the checked category totals, set by checkData and used as the divisor for the legend
     * percentages.
     */
    double m_total =  0;

}
