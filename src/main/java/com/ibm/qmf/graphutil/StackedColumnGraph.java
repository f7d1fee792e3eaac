/*
 * Draws a stacked chart from the applet's settings and data. It sizes the point store, draws the
 * optional legend and the foundation, draws stacked columns when the chart is not inverted or
 * stacked bars when it is, and ends with the pop-up labels.
 */
package com.ibm.qmf.graphutil;

import com.ibm.qmf.util.NLSLocalizator;

/**
 * Represents Stacked Column chart object.
 */
public class StackedColumnGraph extends ColumnGraph
{
  /**
   * Default constructor.
   */
  public StackedColumnGraph(NLSLocalizator cNLSLocalizator)
  {
    super(cNLSLocalizator);
  }

  public StackedColumnGraph(Chart chart, NLSLocalizator cNLSLocalizator)
  {
    super(chart, cNLSLocalizator);
  }

  
  public void draw()
  {
    ChartSettings currentSettings = m_graphApplet.getChartSettings();
    Data data = m_graphApplet.getData();
    boolean bShowLegend = currentSettings.isShowLegend(); 
    boolean bShowHorCoordLines = currentSettings.isShowHorCoordLines();
    boolean bShowVertCoordLines = currentSettings.isShowVertCoordLines();
    boolean isHorizont = !(currentSettings.isInverted());
    
    // There is one point per value of each series, so 3 series of 4 values give 12 points.
    setNumPoints(data.getSeriesCount() * data.getSeriesDataCount());
    
    if (bShowLegend) drawLegend(g, data, dimension.getSize());
    
    drawFoundation(g, dimension.getSize(), data, bShowLegend,
        bShowHorCoordLines, bShowVertCoordLines,
        isHorizont, STACKEDCOLUMN);
    
    // isHorizont is the negation of the inverted setting.
    if (isHorizont) {
      super.drawColumns(g, data, dimension.getSize(), STACKEDCOLUMN, isHorizont);
    } else {
      super.drawBars(g, data, dimension.getSize(), STACKEDBAR);
    }
    
    super.drawPopUpLabels(g, data, dimension.getSize(), 4);
  }
  
}
