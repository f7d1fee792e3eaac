/*
 * Draws a percent stacked chart through methods inherited from ColumnGraph. After the legend and
 * grid, it draws vertical columns, or horizontal bars when the chart settings ask for an inverted
 * chart, and then the pop-up labels.
 */
package com.ibm.qmf.graphutil;

import com.ibm.qmf.util.NLSLocalizator;

public class PercentStackedColumnGraph extends ColumnGraph {


    /// Constructors  ////////////////////////////////////////////////////////////////////////

    public PercentStackedColumnGraph(NLSLocalizator nlsLocalizator) {
        super(nlsLocalizator);
    }

    public PercentStackedColumnGraph(Chart chart, NLSLocalizator nlsLocalizator) {
        super(chart, nlsLocalizator);
    }


    /// Methods  /////////////////////////////////////////////////////////////////////////////

    public void draw() {
        ChartSettings chartSettings = m_graphApplet.getChartSettings();
        Data data = m_graphApplet.getData();
        boolean isLegend = chartSettings.isShowLegend();
        boolean isHorHashLines = chartSettings.isShowHorCoordLines();
        boolean isVertHashLines = chartSettings.isShowVertCoordLines();
        boolean isHorizont = !chartSettings.isInverted();

        // The point count is set first, one per series value, before any drawing.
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
                PERCENTSTACKEDCOLUMN);

        // isHorizont is the negation of the inverted setting, so a non-inverted chart gets columns
        // and an inverted one gets PERCENTSTACKEDBAR bars.
        if (isHorizont) {
            super.drawColumns(g, data, dimension.getSize(), PERCENTSTACKEDCOLUMN, isHorizont);
        } else {
            super.drawBars(g, data, dimension.getSize(), PERCENTSTACKEDBAR);
        }

        super.drawPopUpLabels(g, data, dimension.getSize(), 5);

    }
}
