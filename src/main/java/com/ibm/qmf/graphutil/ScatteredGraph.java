package com.ibm.qmf.graphutil;

import java.awt.Color;
import java.awt.FontMetrics;

/**
 * Represents Scattered chart object.
 */
public class ScatteredGraph extends Graph
{
  
  /**
   * Side in pixels of each drawn point square; points are centred by subtracting half of it (3).
   */
  public static final int m_iPointWidthHeight = 6;
  
  private CrdSystemX m_crdSystemX;
  private CrdSystemY m_crdSystemY;
  
  CrdSystemX getCrdSystemX(){
    return m_crdSystemX;
  }
  
  CrdSystemY getCrdSystemY(){
    return m_crdSystemY;
  }
  
  
  /**
   * Creates a scattered chart for the given chart.
   */
  public ScatteredGraph(Chart chart)
  {
    super(chart);
  }
  
  void init(Data data, boolean bInverted, boolean bShowLegend) throws WrongDataException
  {
    FontMetrics fm = g.getFontMetrics();
    
    // general initialization
    int iVertIndent = fm.getHeight();
    int iHorzIndent = iVertIndent;
    
    // Three font-heights are reserved at the top for the title.
    int iXSizeMinusTitle = dimension.height-iVertIndent*3;
    int itop=iVertIndent*3;
    
    // init coordinate system for Y        
    double dblDataStart, dblDataEnd;
    
    // get minimum and maximum value to show on the Y axis
    if (bInverted) {
      // set dblDataStart, dblDataEnd
      dblDataStart = m_graphApplet.getData().getXMin();
      dblDataEnd = m_graphApplet.getData().getXMax();
    } else {
      // set dblDataStart, dblDataEnd
      dblDataStart = m_graphApplet.getData().getYMin();
      dblDataEnd = m_graphApplet.getData().getYMax();
    }
    
    // init crd system and decimal grid in CrdSystem constructor
    m_crdSystemY = new CrdSystemY(fm, iXSizeMinusTitle, itop, dblDataStart, dblDataEnd);
    
    // The X axis starts right of the Y labels, so the Y system must be built first.
    int ileft = iHorzIndent*3 + getCrdSystemY().getLabelSet().getWidth();
    
    // init coordinate system for X      
    int iYSize = dimension.width-iVertIndent*2;
    // With a legend, the plot width ends before the legend's left edge.
    if (bShowLegend) iYSize = legendRectX-iVertIndent*2;
    
    if (bInverted) {
      // set dblDataStart, dblDataEnd
      dblDataStart = m_graphApplet.getData().getYMin();
      dblDataEnd = m_graphApplet.getData().getYMax();
    } else {
      // set dblDataStart, dblDataEnd
      dblDataStart = m_graphApplet.getData().getXMin();
      dblDataEnd = m_graphApplet.getData().getXMax();
    }
    
    // init crd system and decimal grid in CrdSystem constructor
    m_crdSystemX = new CrdSystemX(fm, ileft, iYSize, dblDataStart, dblDataEnd);
    
  }
  
  private void drawCrdSystem(ChartsGraphics g, boolean showHorCoordLines,
          boolean showVertCoordLines)
  {
    // draw axes
    CrdSystem xCrd = getCrdSystemX();
    CrdSystem yCrd = getCrdSystemY();
    
    g.setColor(Color.black);
    xCrd.drawLabels(g, yCrd.getScreenStart());
    g.setColor(Color.gray);
    xCrd.drawLines(g, yCrd.getScreenStart(), yCrd.getScreenEnd(), showVertCoordLines);
    g.setColor(Color.black);
    yCrd.drawLabels(g, xCrd.getScreenStart());
    g.setColor(Color.gray);
    yCrd.drawLines(g, xCrd.getScreenStart(), xCrd.getScreenEnd(), showHorCoordLines);
    g.setColor(Color.black);
    
    xCrd.drawBoundLine(g, yCrd.getScreenStart(), yCrd.getScreenEnd());
    yCrd.drawBoundLine(g, xCrd.getScreenStart(), xCrd.getScreenEnd());
    
  }
  
  private void drawData(ChartsGraphics g, Data data, boolean inverted)
  {
    double[] labels = data.getLabelsAsNumerics();
    int nSeries = data.getSeriesCount();
    
    int lastX = Integer.MIN_VALUE, lastY = Integer.MIN_VALUE;
    
    int iPointIndex = 0;
    for (int i=0; i<nSeries; i++) {
      
      // move to the next color
      g.setColor(color[i % color.length]);
      
      // loop thru the labels
      for (int j=0; j<labels.length; j++) {
        
        // get name and value
        Double Value = data.getSeriesData(i, j+1);
        // Missing values are plotted at zero rather than skipped.
        double fValue = (Value == null ? 0 : Value.doubleValue());
        
        double fName;
        fName = labels[j];
        
        // calculate physical coordinates
        int actualX, actualY;
        
        if (inverted) {
          actualX = getCrdSystemX().mapToScreen(fValue);
          actualY = getCrdSystemY().mapToScreen(fName);
        } else {
          actualX = getCrdSystemX().mapToScreen(fName);
          actualY = getCrdSystemY().mapToScreen(fValue);
        }
        
        // Points are indexed series-major: the point for series i and label j sits at
        // i*labelCount+j. This must match drawPoints and initPointArray.
        updatePoint(iPointIndex, actualX, actualY, fName, fValue);
        iPointIndex++;
        
        lastX = actualX;
        lastY = actualY;
      }
    }
  }
  
  private void updatePoint(int iPointIndex, int newX, int newY,
                           double dUVirt, double dVVirt)
  {
    int iXOffset=ScatteredGraph.m_iPointWidthHeight/2;
    int iYOffset=iXOffset;
    // set new point in array
    int x=newX-iXOffset;
    int y=newY-iYOffset;
    if(pointArray[iPointIndex]==null) {
      pointArray[iPointIndex]=new Point(x,y,m_iPointWidthHeight,m_iPointWidthHeight,dVVirt);
      pointArray[iPointIndex].setBounds(x, y, m_iPointWidthHeight, m_iPointWidthHeight);
    } else {
      pointArray[iPointIndex].setPhysicalX(x);
      pointArray[iPointIndex].setPhysicalY(y);
      pointArray[iPointIndex].setPhysicalWidth(m_iPointWidthHeight);
      pointArray[iPointIndex].setPhysicalHeight(m_iPointWidthHeight);
      pointArray[iPointIndex].setVirtualCoord(dVVirt);
      pointArray[iPointIndex].setBounds(x, y, m_iPointWidthHeight, m_iPointWidthHeight);
    }
  }
  
  private void initPointArray(Data data)
  {
    // The array is allocated again whenever the count of series and labels changes.
    if(pointArray==null || pointArray.length!=data.getSeriesCount()*data.getSeriesDataCount())
      pointArray=new Point[data.getSeriesCount()*data.getSeriesDataCount()];
  }
  
  private void drawPoints(ChartsGraphics g, Data data)
  {
    int iPointIndex=0;
    int iColorIndex = 0; 
    
    for (int i=0; i<data.getSeriesCount(); i++) {
      
      // move to the next color
      g.setColor(color[iColorIndex]);
      
      // loop thru the labels
      for (int j=1; j<=data.getSeriesDataCount(); j++, iPointIndex++) {
        if(pointArray[iPointIndex]!=null){
          g.fillRect(pointArray[iPointIndex].getPhysicalX(),pointArray[iPointIndex].getPhysicalY(),pointArray[iPointIndex].getPhysicalWidth(),pointArray[iPointIndex].getPhysicalHeight());
        }
      }
      // Colors wrap around when there are more series than colors, as in drawData.
      if(iColorIndex==color.length-1)
        iColorIndex=0;
      else iColorIndex++;
    }
  }
  
  public void draw()
  {
    try {
      
      // get chart settings, chart data and connected attributes from the applet
      ChartSettings currentSettings = m_graphApplet.getChartSettings();
      Data data = m_graphApplet.getData();
      boolean bShowLegend = currentSettings.isShowLegend(); 
      boolean bShowHorCoordLines = currentSettings.isShowHorCoordLines();
      boolean bShowVertCoordLines = currentSettings.isShowVertCoordLines();
      // The setting is negated here and negated again when passed to init and drawData, so both
      // receive the original isInverted value.
      boolean isHorizont = !(currentSettings.isInverted());
      ChartsGraphics g = this.g;
      
      if (bShowLegend) drawLegend(g, data, dimension.getSize());
      
      init(data, !isHorizont, bShowLegend);
      
      drawCrdSystem(g, bShowHorCoordLines, bShowVertCoordLines);
      
      initPointArray(data);
      
      drawData(g, data, !isHorizont);
      
      drawPoints(g, data);
      
      drawPopUpLabels(g, data, dimension, 0);
    } 
    catch (WrongDataException wde) {
      
    }
  }
  
  public void checkData() throws WrongDataException {
    super.checkData();
    // Scatter charts need numeric category labels; without them data check 2 fails.
    if (m_graphApplet.getData().getLabelsAsNumerics() == null)
      throw new WrongDataException(2);
  }

}
