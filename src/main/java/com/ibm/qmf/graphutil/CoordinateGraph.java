/*
 * Lays out and draws the frame of a coordinate chart: the axis lines, tick marks, light-gray grid
 * lines, value and category labels, the title and the axis caption. drawFoundation runs the steps
 * in a fixed order. Every step reads and overwrites the shared pixel and data-unit fields, so a
 * step relies on the fields left by the steps before it. The vertical flag picks the layout. When
 * it is true, values run up the vertical axis and categories run along the horizontal one. When it
 * is false, the two swap. The first phase of drawFoundation builds the value axis. It may move the
 * category axis onto the zero label. The second phase then draws the category ticks, the grid and
 * the category labels against that moved axis.
 */
package com.ibm.qmf.graphutil;

import com.ibm.qmf.util.NLSLocalizator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.text.NumberFormat;

/**
 * All layout state lives in instance fields that the drawing steps read and overwrite in turn, so
 * results depend on the order in which the steps are called.
 */
public abstract class CoordinateGraph extends Graph {
	
 /**
  * Licensing notice kept as a string constant in the class.
  */
 private static final String LICENSE_TEXT =
          "Licensed Materials - Property of Acme\n"+
          "5625-DB2\n"+
          "5724-E86\n"+
          "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n"+  
          "(c) Copyright Nimbus Labs, Ltd. 1999 - 2004  All Rights Reserved. \n"+
          "US Government Users Restricted Rights - Use, duplication or \n"+
          "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
  
    //GLOBALES
    double physicalVertLineTopX = 0;
    /**
     * Pixel end points of the two axis lines. drawHashLabels1 can later move the category axis so
     * that it crosses the value axis at the label that reads zero.
     */
    double physicalVertLineTopY = 0;
    double physicalVertLineBottomX = 0;
    double physicalVertLineBottomY = 0;
    double physicalHorizLineLeftX = 0;
    double physicalHorizLineLeftY = 0;
    double physicalHorizLineRightX = 0;
    double physicalHorizLineRightY = 0;
    /**
     * Moving cursors for the tick marks. drawHashes1 advances them as it draws, so setHashCoords1
     * or setHashCoords2 must reset them before each pass of ticks.
     */
    double horizHashTopX = 0;
    double horizHashTopY = 0;
    double horizHashBottomX = 0;
    double horizHashBottomY = 0;
    double vertHashLeftX = 0;
    double vertHashLeftY = 0;
    double vertHashRightX = 0;
    double vertHashRightY = 0;
    /**
     * Pixel gap between neighbouring ticks. drawHashes1 sets it for the value axis, and
     * drawHashes2 later overwrites it with the gap between categories.
     */
    double physicalHorizHashDistBetween = 0;
    /**
     * Pixel length of the horizontal axis. It is recomputed wherever the ends of that axis are
     * set, including in drawCoordGraphTitle.
     */
    double physicalHorizLineLen = 0;
    double horizLineGroups = 0;   // The number of groups of mini-lines that
    double vertLineGroups = 0;       // the horiz and vert axis line is divided
    double maxYAxisInput = 0;               // into.
    /**
     * Baseline position of the next value or category label. The label loops advance it by one
     * tick gap per label.
     */
    private double physicalVertHashLabelX = 0;
    private double physicalVertHashLabelY = 0;
    private double negVertBottomX = 0;
    private double negVertBottomY = 0;
    /**
     * Number of ticks below and above zero, computed by setPhysicalLineCoords2 from the share of
     * the data range that lies below zero.
     */
    private int numNegVertHashes = 0;
    private int numPosVertHashes = 0;
    private double negVertLineLen = 0;
    private double negVertHashDistBetween = 0;
    /**
     * Share of the value range below zero. For example, a minimum of -100 and a maximum of 300
     * give 100/400 = 0.25.
     */
    private double negFraction = 0;
    /**
     * Step between value labels in data units, as chosen by calcVirtualHashDistBetween.
     */
    private double virtualVertHashDistBetween = 0;
    private double virtualVertLen = 0; 
    protected double physicalVertLineLen = 0; 
    protected double physicalVertHashDistBetween = 0;
    private int numPosHorizHashes = 0;
    private int numNegHorizHashes = 0;
    private double virtualHorizHashDistBetween = 0;
    /**
     * Data value printed at the last and the first value label. minLabel is always zero or a
     * negative multiple of the step.
     */
    protected double maxLabel = 0;
    protected double minLabel = 0;
    private double physicalHorizHashLabelX = 0; 
    private double physicalHorizHashLabelY = 0; 
    private int maxPhysicalVertLabelLen = 0;
    protected boolean stacked = false;
    /**
     * Smallest and largest data value the value axis must cover, set by chart type in
     * setPhysicalLineCoords2.
     */
    private double virtualMinPoint = 0;
    private double virtualMaxPoint = 0;
    protected double[] lastSeriesPhysicalCoord;
    protected double[] lastSeriesVirtualCoord;
    /**
     * For each category, the sum of the absolute values across all series. It is the denominator
     * of the percentages in the percent-stacked charts.
     */
    protected double[] virtualSum;
    /**
     * Decimal exponent of the label step. It is shared by the step calculation, the label scaling,
     * the digit count in formatDecimalDigits and toRoundedDecimal. Only calcVirtualHashDistBetween
     * resets it to zero.
     */
    private double powerOfTen = 0;
    private int power = 0;
    /**
     * Formatter that formatDecimalDigits configures. drawHashLabels1 reads it only when the step
     * lies between 0.0001 and 1.
     */
    private NumberFormat nf = null;
    /**
     * Pixel Y of the horizontal axis before any move. It is static, so every instance shares it,
     * and each call to setPhysicalLineCoords1 reassigns it.
     */
    public static int DISTANCEFROMBOTTOM = 0;
    protected final NLSLocalizator m_loc;
    
        
    //Constructor
    public CoordinateGraph(NLSLocalizator loc) {        
    	m_loc = loc;
    }

    /**
     * Passes the chart to the superclass and keeps the localizer for this graph.
     */
    public CoordinateGraph(Chart inputGraph, NLSLocalizator loc)
    {
        super(inputGraph);
        m_loc = loc;
    }

	/**
	 * this method calculates the "hash distance between" values for minor
	 * tick marks on the decimal grid as a power of ten.
	 * This method also sets the 'power' variable.
	 */
	public double calcDecimalHashDistBetween(double number) 
	{
    	// Scales a fraction up by tens until it is at least 1 and lowers power once per step. For
    	// 0.034, num becomes 0.34 and then 3.4, so power is -2. Values at or below zero, or at or
    	// above 1, skip the loop.
    	double num = number;
    	while (num < 1.0 && num > 0.0) 
    	{
    		num *= 10.0;
    		power--;
    	}
    	// Rounds the leading digit up to the next power when it is 5 or more. 3.4 keeps 10^-2 =
    	// 0.01. For 0.07, num reaches 7, so power moves from -2 to -1 and the result is 0.1. power
    	// is not reset here, so callers must zero it first.
    	if (Math.round(num) >= 5.0){
    		power+=1;
    	}
    	return Math.pow(10.0, power);
    }
    /**
     * finds value of largest label for vertical and horizontal grids
     */
    public void calcMaxLabel(Data data, boolean vertical,double number)
    {
        
        // Counts up from minLabel by one step per line group. minLabel -20, step 10 and 5 groups
        // give a maxLabel of 30.
        maxLabel = minLabel;
        int i;
        if (vertical)
        {
            for (i =0; i < vertLineGroups; i++)
            {
                maxLabel = maxLabel + number;
            }
        }
        else
        {
            for (i=0; i < horizLineGroups; i++)
            {
                maxLabel = maxLabel + number;
            }
        }
    }
    /**
     * finds value of smallest label
     */
    public void calcMinLabel(Data data, boolean vertical, double number) 
    {
    	double step = number;
        // Steps down from zero until the label reaches or passes the smallest data value. A
        // minimum of -25 with step 10 goes -10, -20, -30. A minimum that is zero or more leaves
        // minLabel at 0.
        minLabel = 0;
        while (minLabel > virtualMinPoint) {
            if (vertical) {
                minLabel = minLabel - step;
            } else {
                minLabel = minLabel - step;
            }
        }
    }
    /**
     * calculates the values that are referenced in the math
     * regressions
     */
    
    public void calcVirtualHashDistBetween(Data data, boolean vertical, int chartType) {
    	  
	  /*
	   * For calculation reasons, a variable called virtualVertHashDistBetween is
	   * used. The arbitrary value is held in the (virtual) y-axis. The physical
	   * values are obtained using regression
	   */
	  /*
	   * range is the span between the smallest and the largest y-point when
	   * they differ in sign, otherwise the magnitude of the one farther from zero.
	   */
	  float range = 0;
	  // Resets the scale state shared with calcDecimalHashDistBetween, formatDecimalDigits and
	  // toRoundedDecimal before a new step is chosen.
	  powerOfTen = 1;
	  power = 0;
	  // Zero counts as negative here, so a minimum of 0 with a positive maximum takes the
	  // differing-sign branch. The range then becomes max minus min.
	  int npositive = (virtualMinPoint > 0) ? 1 : -1;
	  int npositive1 = (virtualMaxPoint > 0) ? 1 : -1;

	  if (npositive != npositive1)
		  range = (float) virtualMaxPoint - (float) virtualMinPoint;
	  else
	      range = (npositive1 == 1) ? (float) virtualMaxPoint : (float) -virtualMinPoint;
	
	  double arb = 0;  // arbitrary number used in the equation.
	  
	  // Gives the raw step that would split the range evenly over the line groups. For example, a
	  // range of 430 over 8 groups gives 53.75.
	  if (vertical)
          arb = range / (float) vertLineGroups;
      else
          arb = range / (float) horizLineGroups;
	  
	  double tempArb = 0;
	  // Percent charts always step by 10 and widen by 10, so labels run in tens of percent.
	  if (chartType == PERCENTSTACKEDLINE || chartType == PERCENTSTACKEDCOLUMN){
		  tempArb = 10;
		  powerOfTen = 10;
	  }
	  else if (arb > -1 && arb < 1) {
	      tempArb = calcDecimalHashDistBetween(arb);
	      powerOfTen = tempArb;
	    }
	  else if (arb >= 10) { //is number with >= 2 nums,so we do this
	        while (arb > 10) {
	        	arb = arb/10;
	            power++;
	        }
	        // The power of ten is truncated to an int. It is the amount added each time the scale
	        // must grow.
	        powerOfTen = (int)Math.pow(10, power);
	        tempArb = Math.round(arb) + 1;
	        tempArb = tempArb * powerOfTen;
	  }
	  else {
	      // Steps from 1 up to 10 are rounded and increased by one, so 3.2 becomes 4. powerOfTen
	      // stays 1.
	      tempArb = Math.round(arb) + 1;
	  } //now calculate max/min labels
	  
	  calcMinLabel(data, vertical, tempArb);
	  calcMaxLabel(data, vertical, tempArb);
	  /*
	  * now see if the scale has to go up to a higher value. Without the
	  * statement below, the user might not be able to view the last point.
	  */
	  while (maxLabel < virtualMaxPoint) {
	      // Widens the step by one power of ten and rebuilds both end labels until the top label
	      // covers the maximum. With step 60, 8 groups and a minimum of 0, maxLabel is 480 and
	      // already covers 430.
	      tempArb += powerOfTen;
	      calcMinLabel(data, vertical, tempArb);
	      calcMaxLabel(data, vertical, tempArb);
	  } 
	  
	  if (vertical) {
	      virtualVertHashDistBetween = tempArb;
	  }
	  else {
	      virtualHorizHashDistBetween = tempArb;
	  }
	}


    /**
     * Rebuilds the per-category totals from scratch on every call. The sizes follow the data's
     * series and data-point counts.
     */
    public void calcVirtualSum() {
        Data data = m_graphApplet.getData();
        virtualSum = new double[data.getSeriesDataCount()];
        int i = 0;
        for (i = 0; i < virtualSum.length; i++) {
            virtualSum[i] = 0;
        }
        int j = 0;
        for (i = 0; i < data.getSeriesCount(); i++) {
            // Category indexes in the data are 1-based, so category j is stored at j-1.
            for (j = 1; j <= data.getSeriesDataCount(); j++) {
                virtualSum[j-1] += Math.abs(data.getSeriesData(i,j,0));
            }
        }
    }
    public void drawAxis1(
		ChartsGraphics graphics,
		boolean vertGrid,
		boolean horizGrid,
		boolean vertical){
		
		
		// When values run vertically, draws the category axis. When vertGrid is set, a gray
		// horizontal grid line is drawn at each of the vertLineGroups+1 value ticks, from the
		// bottom upward.
		if (vertical) { //draw horizontal start axis and horizontal axis grid
		    double p = physicalVertLineBottomY;
		    if (vertGrid) {
		        graphics.setColor(Color.lightGray);
		        int i;
		        for (i = 0; i <= vertLineGroups; i++) {
		            // Skips the grid line that falls at the category axis Y, because that line is
		            // drawn in black afterwards.
		            if (p != physicalHorizLineLeftY) {
		                graphics.drawLine((int) physicalHorizLineLeftX, (int) p, (int) physicalHorizLineRightX, (int) p);
		            }
		            p = p - physicalVertHashDistBetween;
		        }
		        // The black axis is drawn after the gray lines so that it lies on top of them.
		        graphics.setColor(Color.black);
		        graphics.drawLine((int) physicalHorizLineLeftX, (int) physicalHorizLineLeftY,
		                (int) physicalHorizLineRightX, (int) physicalHorizLineRightY);
		    }
		    else {
		        graphics.setColor(Color.black);
		        graphics.drawLine((int) physicalHorizLineLeftX, (int) physicalHorizLineLeftY,
		                (int) physicalHorizLineRightX, (int) physicalHorizLineRightY);
		    }
		}
		else { //draw vertical axis and vertical start axis
		    double p = physicalHorizLineLeftX;
		    if (horizGrid) {
		        int i;
		        for (i = 0; i < horizLineGroups+1; i++) {
		            graphics.setColor(Color.lightGray);
		            if (p != physicalVertLineBottomX) {
		                graphics.drawLine((int) p, (int) physicalVertLineBottomY,
		                        (int) p, (int) physicalVertLineTopY);
		            }
		            p = p + physicalHorizHashDistBetween;
		        }
		        graphics.setColor(Color.black);
		        graphics.drawLine((int) physicalVertLineBottomX, (int) physicalVertLineBottomY,
		                (int) physicalVertLineTopX, (int) physicalVertLineTopY);
		    }
		    else {
		        // No colour is set here. The line uses the current colour, which drawHashLabels1
		        // sets to black before this method runs in drawFoundation.
		        graphics.drawLine((int) physicalVertLineBottomX, (int) physicalVertLineBottomY,
		                (int) physicalVertLineTopX, (int) physicalVertLineTopY);
		    }
		}
    }
    
    public void drawAxis2(
        ChartsGraphics graphics,
        Data data,
        boolean vertGrid,
        boolean horizGrid,
        boolean vertical){
        
        
        // Draws the value axis line in black. When the category grid is enabled, it also draws
        // gray lines at the category boundaries, using the category spacing that drawHashes2 set
        // just before.
        if (vertical) { //draw Y axis lines and vertical grid lines.
            if (horizGrid) {
                double p = physicalHorizLineLeftX;
                graphics.setColor(Color.black);
                graphics.drawLine((int) physicalVertLineBottomX, (int) physicalVertLineBottomY,
                        (int) physicalVertLineTopX, (int) physicalVertLineTopY);
                int i;
                for (i = 0; i < horizLineGroups; i++) {
                    // Advances before drawing, so the first gray line sits one category to the
                    // right of the axis start and never covers the axis's left end.
                    p += physicalHorizHashDistBetween;
                    if (p != physicalVertLineBottomX) {
                        graphics.setColor(Color.lightGray);
                        graphics.drawLine((int) p, (int) physicalVertLineBottomY,
                                (int) p, (int) physicalVertLineTopY); 
                    }
                }
            }
            
            else {
                graphics.setColor(Color.black);
                graphics.drawLine((int) physicalVertLineTopX, (int) physicalVertLineTopY,
                        (int) physicalVertLineBottomX, (int) physicalVertLineBottomY); 
            }
        }
            
        
        else { //draw X axis lines, and horizontal grid lines.
            if (vertGrid) {
                double p = physicalVertLineBottomY;
                graphics.setColor(Color.black);
                graphics.drawLine((int) physicalHorizLineLeftX, (int) physicalHorizLineLeftY,
                        (int) physicalHorizLineRightX, (int) physicalHorizLineRightY);
                int i;
                for (i = 0; i < vertLineGroups; i++) {
                    p -= physicalVertHashDistBetween;
                    if (p != physicalHorizLineLeftY) {
                        graphics.setColor(Color.lightGray);
                        graphics.drawLine((int) physicalHorizLineLeftX, (int) p,
                                (int) physicalHorizLineRightX, (int) p);
                    }
                }
            }
            else {
                graphics.drawLine((int) physicalHorizLineLeftX, (int) physicalHorizLineLeftY,
                        (int) physicalHorizLineRightX, (int) physicalHorizLineRightY);                    
            }
        }
    }
    
	/**
	 * Centres the chart title over the horizontal axis, halfway between the top of the component
	 * and the top of the value axis.
	 */
	public void drawCoordGraphTitle(ChartsGraphics graphics, Data data) {
	  
	  int stringWidth = 0,  stringHeight = 0, temp = 0;
	  // The metrics are taken before the bold font is set, so the width and height used for
	  // centring come from the previous font.
	  FontMetrics metrics2 = graphics.getFontMetrics();
	  
	  graphics.setFont(new Font(graphics.getFont().getName(),
	          Font.BOLD, graphics.getFont().getSize()));
	
	  String font = "";
	  
	  // Recomputed here because drawHashLabels1 may have moved the right end of the horizontal
	  // axis. For example, with topY 35 and a 14-pixel height, the baseline is (int)(17.5 + 7) =
	  // 24.
	  physicalHorizLineLen = physicalHorizLineRightX - physicalHorizLineLeftX;
	
	  //draw the title
	  String title = data.getGraphTitle();
	  stringWidth = metrics2.stringWidth(title);
	  stringHeight = metrics2.getHeight();
	
	  //centered over the horizontal axis, halfway above the vertical axis top
	  graphics.drawString(title,
	          (int)(physicalHorizLineLeftX + physicalHorizLineLen/2.0 - stringWidth/2),
	          (int)(physicalVertLineTopY / 2.0 + stringHeight / 2));
	  
	}
    
    /*
     * This method contains most of the rather lengthy calculations to find the
     * numbers used in the regressions
     */
    
    public void drawFoundation(
            ChartsGraphics graphics,
            Dimension dimension,
            Data data,
            boolean legendVisual,
            boolean vertGrid,
            boolean horizGrid,
            boolean vertical,
            int chartType)
    {        

        // Value axis first. Its line length must exist before setLineGroups1 can count groups, and
        // setHashCoords1 must reset the tick cursors before drawHashes1 draws ticks and sets the
        // tick gap.
        setPhysicalLineCoords1(graphics, dimension, data, vertical, legendVisual);

        setLineGroups1(graphics, data, vertical, chartType);
        setHashCoords1(dimension, vertical);
        drawHashes1(graphics, vertical);

        // Needs the tick gap from drawHashes1 to count negative ticks, and the data range it sets
        // feeds calcVirtualHashDistBetween.
        setPhysicalLineCoords2(dimension, data, vertical, legendVisual, chartType);
        calcVirtualHashDistBetween(data, vertical, chartType);
        // Labels come after the step is known. They may move the category axis to the zero label,
        // so the axis and all later category steps must follow them.
        setHashLabelCoords1(vertical);
        drawHashLabels1(graphics, data, vertical, chartType, legendVisual);
        drawAxis1(graphics, vertGrid, horizGrid, vertical);

        // Category ticks start from the axis position that drawHashLabels1 may have moved.
        setHashCoords2(vertical);
        drawHashes2(graphics,data,vertical);
        drawAxis2(graphics,data,vertGrid,horizGrid,vertical);

        // drawHashLabels2 reads the width of the first label, so it is called only when there is
        // at least one category label.
        if (data.getCategoryLabelCount() > 0) {
            drawHashLabels2(graphics,data,vertical);
        }

        drawCoordGraphTitle(graphics,data);

        drawHorizAxisLabel();
    }

    /**
     * Draws one tick per group boundary, which is groups+1 ticks in all. A 400-pixel axis with 8
     * groups gives ticks 50 pixels apart.
     */
    public void drawHashes1(ChartsGraphics graphics, boolean vertical)
    {
        graphics.setColor(Color.black);
        if (vertical)
        {
            double hHeight = physicalVertLineBottomY - physicalVertLineTopY;
            physicalVertHashDistBetween = hHeight / vertLineGroups;

            int i;
            for (i = 0; i < vertLineGroups + 1; i++)
            {
                graphics.drawLine((int)vertHashLeftX, (int)vertHashLeftY,
                        (int)vertHashRightX, (int)vertHashRightY);
                // Moves the tick cursor fields themselves, so they must be reset by setHashCoords1
                // before this method draws again.
                vertHashRightY = vertHashRightY - physicalVertHashDistBetween;
                vertHashLeftY = vertHashLeftY - physicalVertHashDistBetween;
            }
        }
        else
        {
            // Splits the horizontal axis length evenly over the groups from setLineGroups1.
            physicalHorizHashDistBetween = physicalHorizLineLen / horizLineGroups;

            int i;
            for (i = 0; i < horizLineGroups + 1; i++)
            {
                graphics.drawLine((int)horizHashTopX, (int)horizHashTopY,
                        (int)horizHashBottomX, (int)horizHashBottomY);
                horizHashTopX = horizHashTopX + physicalHorizHashDistBetween;
                horizHashBottomX = horizHashBottomX + physicalHorizHashDistBetween;
            }
        }
    }
    /**
     * Replaces the category-side group count with the number of data points. It then draws one
     * tick at the right edge of each category slot, so the slot count equals the data-point count.
     */
    public void drawHashes2(ChartsGraphics graphics, Data data, boolean vertical)
    {
        if (vertical)
        {
            // This overwrites horizLineGroups, so later users of it, such as drawAxis2, see the
            // category count.
            horizLineGroups = data.getSeriesDataCount();
            physicalHorizHashDistBetween =
                    (physicalHorizLineRightX - physicalHorizLineLeftX) / horizLineGroups;

            double op = horizHashTopX;          
            int i;
            for (i = 0; i < horizLineGroups; i++)
            {
                op = op + physicalHorizHashDistBetween;
                graphics.drawLine((int)op, (int)horizHashTopY,
                        (int)op, (int)horizHashBottomY);
            }	
        }
        else
        {
            vertLineGroups = data.getSeriesDataCount();
            physicalVertHashDistBetween = 
                    (physicalVertLineBottomY - physicalVertLineTopY) / vertLineGroups;

            double rp = vertHashLeftY;
            int i;
            for (i = 0; i < vertLineGroups; i++)
            {
                rp = rp - physicalVertHashDistBetween;
                graphics.drawLine((int)vertHashLeftX, (int)rp,
                        (int)vertHashRightX, (int)rp);
            }
        }
    }
    
    /**
     * Draws the value labels from minLabel upward in steps of the data-unit step. The label that
     * reads zero fixes where the category axis crosses.
     */
    public void drawHashLabels1(ChartsGraphics graphics, Data data, boolean vertical, final int chartType, boolean legend)
    {
        double virtualHashLabel = minLabel;
        String labelString = new String("");
        int yResizable = 0;
        graphics.setColor(Color.black);
        double xMetricPoint = physicalHorizLineLeftX;
        int i,j;
        
        double p = 0;
        int stringWidth;
        int stringHeight;
        if (vertical)
            p = virtualVertHashDistBetween;
        else
            p = virtualHorizHashDistBetween;
        // Picks how labels are printed. Steps of 1000 or more are divided by powerOfTen, with a
        // scale note drawn in the corner. Steps from 1 up to 1000 are printed as whole numbers.
        // Steps from 0.0001 up to 1 are printed as decimals. Smaller steps are scaled up with a
        // divisor note.
        if (p >= 1) {//integer
            // For example, a step of 60000 with powerOfTen 10000 prints labels 0, 6, 12 and so on,
            // plus a note carrying 10000.
            if (p >= 1000) {
                p /= powerOfTen;
                virtualHashLabel = virtualHashLabel / powerOfTen;
                graphics.drawString(CHARTRES.getResourceString("IDS_x100",
                        m_graphApplet.getNumberFormat().format((long)powerOfTen)), 5, 15);
            }
            yResizable = (int)p;
        }
        else if (p >= 0.0001) {
            formatDecimalDigits(p);
        }
        else {
            // Dividing by powerOfTen turns a tiny step into a small whole number. The note shows
            // 10 raised to the magnitude of power as the divisor.
            p /= powerOfTen;
            virtualHashLabel = virtualHashLabel / powerOfTen;
            graphics.drawString("(/ " + m_graphApplet.getNumberFormat().format(
                    Math.pow(10, Math.abs(power))) + ")", 5, 15);
            yResizable = (int)p;
        }
        if (vertical) {
        	
            for (i = 0; i < vertLineGroups + 1; i++) {
            	String text1;
            	String text4;
                if (p >= 0.0001 && p < 1 && p != 0) {
                    // Rounds to the step's decimal places so that repeated addition of the step
                    // does not print values such as 0.30000000000000004. text4 is the localized
                    // form that is drawn, and text1 is the plain form used only to detect zero.
                    virtualHashLabel = toRoundedDecimal(virtualHashLabel);
                    text4 = m_graphApplet.getNumberFormat().format(virtualHashLabel);
                    text1 = nf.format(virtualHashLabel);
                }
                else {
                    Integer labelInteger = new Integer((int)virtualHashLabel);
                    text4 = m_graphApplet.getNumberFormat().format(labelInteger);
                    text1 = new String(labelInteger.toString());
                }
                // At the zero label, the horizontal axis is placed 5 pixels above the label
                // baseline. Because labels start 5 pixels below the bottom tick, this is the zero
                // tick itself.
                if (text1.equals("0")) {
                    // The axis ends 15 pixels left of the legend when the legend is shown, and at
                    // 90 percent of the component width otherwise.
                    physicalHorizLineLeftY = physicalVertHashLabelY - 5;
                    physicalHorizLineRightY = physicalVertHashLabelY - 5;
                    physicalHorizLineLeftX = physicalVertLineTopX;
                    if(legend)
                        physicalHorizLineRightX = legendRectX - 15;
                    else
                        physicalHorizLineRightX = dimension.width * 0.9;
                }
                if (chartType == PERCENTSTACKEDLINE||chartType == PERCENTSTACKEDCOLUMN) graphics.drawString(text4 + "%", (int) physicalVertHashLabelX, (int) physicalVertHashLabelY);
                else graphics.drawString(text4, (int) physicalVertHashLabelX, (int) physicalVertHashLabelY);
                // Labels move up by one tick gap, matching the ticks that drawHashes1 drew from
                // the bottom.
                physicalVertHashLabelY = physicalVertHashLabelY - physicalVertHashDistBetween;
                virtualHashLabel = virtualHashLabel + p;
            }
        }
        else {
            for (i = 0; i < horizLineGroups + 1; i++) {
            	String text1;
            	String text4;
                if (p >= 0.0001 && p < 1 && p != 0) {
                    virtualHashLabel = toRoundedDecimal(virtualHashLabel);
                    text1 = nf.format(virtualHashLabel);
                    text4 = m_graphApplet.getNumberFormat().format(virtualHashLabel);
                }
                else {
                    Integer labelInteger = new Integer((int)virtualHashLabel);
                    text4 = m_graphApplet.getNumberFormat().format(labelInteger);
                    text1 = new String(labelInteger.toString());
                }
                stringWidth = graphics.getFontMetrics().stringWidth(text4);
                // Centres each label under its tick by shifting it left by half its width.
                physicalHorizHashLabelX = xMetricPoint - 0.5 * stringWidth;
                // At the zero label, the vertical axis moves to this tick's X and runs from the
                // horizontal axis up to the fixed top at Y 35.
                if (text1.equals("0")) {
                    physicalVertLineBottomX = xMetricPoint;
                    physicalVertLineTopX = xMetricPoint;
                    physicalVertLineBottomY = physicalHorizLineLeftY;
                    physicalVertLineTopY = 35;
                    if(legend)
                        physicalHorizLineRightX = legendRectX - 15;
                    else
                        physicalHorizLineRightX = dimension.width * 0.9;
                }
                if (chartType == PERCENTSTACKEDLINE||chartType == PERCENTSTACKEDCOLUMN)
                    graphics.drawString(text4 + "%",
                            (int) physicalHorizHashLabelX, (int) physicalHorizHashLabelY);
                else
                    graphics.drawString(text4,
                            (int) physicalHorizHashLabelX, (int) physicalHorizHashLabelY);
                xMetricPoint += physicalHorizHashDistBetween;
                virtualHashLabel += p;
            }
        }
    }
    
    /**
     * Draws the category names, one per slot. It shrinks the font or skips names so that they do
     * not overlap.
     */
    public void drawHashLabels2(ChartsGraphics graphics, Data data, boolean vertical) {
      
      double previousBox = 0;
      int len;
      double rp;
      if (vertical)
      {
        int stringWidths[] = new int[data.getCategoryLabelCount()];
        physicalHorizHashLabelY = physicalVertLineBottomY + 30;
        // The first name is centred in the first category slot. Each later one is one slot further
        // right.
        double x = physicalHorizLineLeftX + 0.5 * physicalHorizHashDistBetween;
        double oldX = 0;
    
        //prefer font size
        int prefFontSize =  graphics.getFont().getSize();
    
    
        //Calculate the correct font size before writing it out
        int fontSize = m_graphApplet.getStartCoordinateGraphFont();
        graphics.setFont(new Font("Dialog", Font.PLAIN, fontSize));
        FontMetrics metrics = graphics.getFontMetrics();
        boolean newFont = false;
        // Lowers the font one point at a time until each name fits its slot or the minimum size is
        // reached. The font never grows back, so later names use the smallest size reached.
        for (int i = 0; i < data.getCategoryLabelCount(); i++)
        {
          stringWidths[i] = metrics.stringWidth(data.getCategoryLabel(i));
          while (stringWidths[i] > physicalHorizHashDistBetween
                  && fontSize > m_graphApplet.getMinimalCoordinateGraphFont())
          {
            fontSize--;
            graphics.setFont(new Font("Dialog", Font.PLAIN, fontSize));
            // Records whether a shrink happened after the first name. If so, widths measured
            // earlier at larger sizes are stale, and the width is measured again at draw time.
            newFont = i > 0;
            metrics = graphics.getFontMetrics();
            stringWidths[i] = metrics.stringWidth(data.getCategoryLabel(i));
          }
        }       
        // Starts the previous right edge well left of the first name, so the first name is never
        // skipped.
        oldX = x - 1.5 * stringWidths[0] - 1;
        
        graphics.setColor(Color.black);
        for (int i = 0; i < data.getCategoryLabelCount(); i++) {
            String text1 = data.getCategoryLabel(i);
            physicalHorizHashLabelX = x - 0.5 * stringWidths[i];
            // When the previous drawn name ends at or past this name's start and skipping is
            // allowed, the name is left out and only the slot position advances.
            if (oldX >= physicalHorizHashLabelX && m_graphApplet.getAllowToSkipCategories())
            { //Skip category labels if to big
              x += physicalHorizHashDistBetween;
              continue;
            }            
            graphics.drawString(
                    text1, (int)physicalHorizHashLabelX, (int)physicalHorizHashLabelY);
            if(newFont)
                len = metrics.stringWidth(text1);
            else
                len = stringWidths[i];
            
            oldX = physicalHorizHashLabelX + len;
            x += physicalHorizHashDistBetween;
        }
        // Restores the earlier point size, but in the Dialog family and plain style.
        graphics.setFont(new Font("Dialog", Font.PLAIN, prefFontSize));             
      }
      else
      {
        // Categories run up the vertical axis. Names sit at X 15, with the first one 0.3 tick gaps
        // above the horizontal axis.
        physicalVertHashLabelX = 15;
        physicalVertHashLabelY = physicalHorizLineLeftY -
                0.3 * physicalVertHashDistBetween;
        // Starts one pixel below the first baseline, so the first name is never skipped.
        rp = physicalVertHashLabelY + 1;
        int spaceBetween = graphics.getFontMetrics().getHeight();
        graphics.setColor(Color.black);
        for (int i = 0; i < data.getCategoryLabelCount(); i++) {
            // rp is the top of the previous drawn name. A name whose baseline is not below that
            // top would overlap it, so it is skipped when skipping is allowed.
            if (rp <= physicalVertHashLabelY && m_graphApplet.getAllowToSkipCategories()){ //Skip category labels if to big
                 physicalVertHashLabelY -= physicalVertHashDistBetween;
                continue;
                }
            graphics.drawString(data.getCategoryLabel(i),
                    (int)physicalVertHashLabelX, (int)physicalVertHashLabelY);
            rp = physicalVertHashLabelY - spaceBetween;
            physicalVertHashLabelY -= physicalVertHashDistBetween;
        }
      }
   }

    /*
     * This method draws the category axis label of a line graph
     * (or the value label axis for horizontal bar charts).
     */
    public void drawHorizAxisLabel() {
      
      // Draws the caption for the horizontal axis. It is centred along the axis and placed halfway
      // between the category label row and the bottom of the component.
      Data data = m_graphApplet.getData();

      String label = "";
      int stringHeight = 0;
      int dHeight = 0;
      double textXStart = 0;
    
      // The metrics are taken before the plain font is set, so the measurements use the font that
      // was current before this call.
      FontMetrics metrics2 = g.getFontMetrics();
    
      Font metrics4 = new Font(g.getFont().getName(),
              Font.PLAIN, g.getFont().getSize());
      g.setFont(metrics4);
    
      // For inverted charts, the horizontal axis carries values, so the value-axis caption is
      // used.
      if (!m_graphApplet.getChartSettings().isInverted())
        label = data.getCategoryAxisLabel();
      else
        label = data.getValueAxisLabel();
    
      int stringWidth = metrics2.stringWidth(label);
      textXStart = physicalHorizLineLeftX + physicalHorizLineLen/2.0 - stringWidth/2.0;
    
      int xOrigin = (int)Math.round(textXStart);
      // For example, a height of 500, a label row at 475 and a 14-pixel font give 500 - 12.5 + 7 =
      // 494.
      int yOrigin = (int)(dimension.height - (dimension.height - physicalHorizHashLabelY) / 2.0 + 0.5 * metrics2.getHeight());
    
      g.drawString(label, xOrigin, yOrigin);
    }
    
    
	/**
	* sets up the number format used for the virtual hash value labels,
	* allowing as many decimal digits as the current power of ten requires.
	* For example, if the virtualHashDistance is .001, 3 digits are allowed.
	*/
    public void formatDecimalDigits(double number) 
    {
    	// The digit count is the magnitude of power, so power -3 allows three fraction digits. The
    	// formatter is the shared one that getNumberFormatTemp returns.
    	int digits = Math.abs(power);
    	nf = m_graphApplet.getNumberFormatTemp();
    	nf.setMaximumFractionDigits(digits);
    }

    /**
     * legendRectX is the left edge of the legend. The horizontal axis stops 15 pixels short of it
     * when the legend is shown.
     */
    public int getLegendRectX(){
        return legendRectX;
    }

    /**
     * sets the coords used for the first line of each hash grid
     */
    public void setHashCoords1(Dimension dimension, boolean vertical)
    {
        // Resets the tick cursors to the start of the value axis. Vertical ticks span X 40 to 50,
        // reaching 10 pixels left of the axis at X 50. Horizontal ticks hang 10 pixels below the
        // axis.
        if (vertical)
        {
            vertHashLeftX = 40;
            vertHashRightX = 50;
            vertHashLeftY = physicalVertLineBottomY;
            vertHashRightY = physicalVertLineBottomY;
        }
        else
        {
            horizHashBottomX = physicalHorizLineLeftX;
            horizHashTopX = physicalHorizLineLeftX;
            horizHashTopY = physicalHorizLineLeftY;
            horizHashBottomY = physicalHorizLineLeftY + 10;
        }
    }
    
    /**
     * This method is called after drawing the first line of the major grid. 
     */
    
    
    public void setHashCoords2(boolean vertical) {
        // Resets the cursors for the category ticks from the axis position that drawHashLabels1
        // may have moved. The ticks reach 10 pixels below the horizontal axis or 10 pixels left of
        // the vertical axis.
        if (vertical) {
            horizHashTopX = physicalHorizLineLeftX;
            horizHashTopY = physicalHorizLineLeftY;
            horizHashBottomX = physicalHorizLineLeftX;
            horizHashBottomY = physicalHorizLineLeftY + 10 ;
        }
        else{
            vertHashRightX = physicalVertLineBottomX;
            vertHashLeftX = physicalVertLineBottomX - 10;
            vertHashRightY = physicalVertLineBottomY;
            vertHashLeftY = physicalVertLineBottomY;
        }
    }
    public void setHashLabelCoords1(boolean vertical)
    {
        // Value labels go at X 10, starting 5 pixels below the bottom tick. Horizontal value
        // labels sit 30 pixels below the axis.
        if (vertical)
        {
            physicalVertHashLabelX = 10;
            physicalVertHashLabelY = physicalVertLineBottomY + 5;
        }
        else
        {
           physicalHorizHashLabelY = physicalHorizLineLeftY + 30;
        }
    }
    
    public void setLegendRectX(int lineRightX)
    {
        this.legendRectX = lineRightX;
    }
    
    /**
     * Now, based on the lengths found above, we can determine the
     * spacing between the pairs of horizontal and vertical grid lines.
     */
    public void setLineGroups1(ChartsGraphics graphics, Data data, boolean vertical, int chartType) {
        int stringWidth;
        int stringHeight;
        stringWidth = stringHeight = 0;
        float fontLength = 0;
        
        FontMetrics metrics = null;
        int temp = 0;
    
        // Fits one label line plus 5 pixels per group, rounded and clamped to 1 through 10. For
        // example, an axis of 410 pixels with a 15-pixel font gives 20.5, which rounds to 21 and
        // is clamped to 10.
        if (vertical) {
            metrics = graphics.getFontMetrics();
            stringHeight = metrics.getHeight();
            //each group needs room for one label line plus 5 pixels
            vertLineGroups = physicalVertLineLen / (5 + stringHeight);

            // At least one group: on very short axes the value would round to zero, and the label
            // spacing would never grow.
            vertLineGroups = Math.round((float)vertLineGroups);
            if (vertLineGroups < 1)
               vertLineGroups = 1;
            if (vertLineGroups > 10)
               vertLineGroups = 10;
        }
        else {
            double labelXMax, labelXMin;
            if (chartType == PERCENTSTACKEDLINE || chartType == PERCENTSTACKEDCOLUMN) {
                labelXMax = 100;
                labelXMin = 0;
            }
            else {
                labelXMax = data.getYMax();
                labelXMin = data.getYMin();
            }

            // limit the number of divisions to 15
            String lblMax = m_graphApplet.getPercentFormat().format(labelXMax * 0.01);
            String lblMin = m_graphApplet.getNumberFormat().format(labelXMin * 0.01);
            int maxLen = graphics.getFontMetrics().stringWidth(lblMax);
            int minLen = graphics.getFontMetrics().stringWidth(lblMin);
            // Each group must be at least as wide as the wider of the formatted maximum and
            // minimum labels, plus one pixel.
            int groupWidth = maxLen + 1;
            if (minLen > maxLen)
                groupWidth = minLen + 1;

            // For example, 600 pixels over 41-pixel groups gives 14.6, which rounds to 15. The
            // result is kept between 1 and 15.
            horizLineGroups = physicalHorizLineLen / groupWidth;
            horizLineGroups = Math.round((float)horizLineGroups);
            if (horizLineGroups < 1)
               horizLineGroups = 1;

            if (horizLineGroups > 15)
               horizLineGroups = 15;
        }
    }

    /**
     * Sets the max number of virtual maxLabel taking current minLabel and other params into account.
     */

    public void setMaxLabel(Data data, boolean vertical)
    {
        // Places the top label one step below the count of positive ticks. Four positive ticks
        // with step 10 give 30, because the zero tick counts as one of them.
        maxLabel = 0;
        
        int i;  
        
        if (vertical)
        {
            for (i = 0; i < numPosVertHashes - 1; i++)
            {
                maxLabel = maxLabel + virtualVertHashDistBetween;
            }
        }
        else
        {
            for (i = 0; i < numPosHorizHashes - 1; i++)
            {
                maxLabel = maxLabel + virtualHorizHashDistBetween;
            }
        }
    }
    /**
     * sets the max number of virtual minLabels taking current minMax and other params into account.
     */

    public void setMinLabel(Data data, boolean vertical)
    {
        // Places the bottom label one step below zero for each negative tick. Two negative ticks
        // with step 10 give -20.
        minLabel = 0;
        int i;
       
        if (vertical)
        {      
           for (i = 0; i < numNegVertHashes; i++)
           {
               minLabel = minLabel - virtualVertHashDistBetween;
            }
        }
        else
        {
            for (i = 0; i < numNegHorizHashes; i++)
            {
                minLabel = minLabel - virtualHorizHashDistBetween;             
            }
        }
    }
  
    /**
     * The purpose of this method is to hold the code that determines
     * the length of the coordinate lines.
     */
    
    
    public void setPhysicalLineCoords1(ChartsGraphics graphics,
            Dimension dimension,
            Data data,
            boolean vertical,
            boolean legendVisual){
        
        // Leaves 55 pixels below the horizontal axis for category labels and the caption.
        DISTANCEFROMBOTTOM = dimension.height - 55;
        
        int l,len;
        String text;
    
        if (!vertical) {//horizontal in reference to rest of program
            l = 0;
            maxPhysicalVertLabelLen = 0;
    
    
            // Finds the widest category name so that the horizontal axis can start 25 pixels to
            // its right. It reads one name per data point.
            for (int i = 0; i < data.getSeriesDataCount(); i++)  {
    
                text = new String(data.getCategoryLabel(i));
               
                len = graphics.getFontMetrics().stringWidth(text);
                if (len > maxPhysicalVertLabelLen) {
                    maxPhysicalVertLabelLen = len;
                }
            }
           
           physicalHorizLineLeftX = maxPhysicalVertLabelLen + 25;
           if (legendVisual) {
              physicalHorizLineRightX = legendRectX - 15;
           }
           else{
              physicalHorizLineRightX = dimension.width * 0.9;
           }
              physicalHorizLineLen = physicalHorizLineRightX - physicalHorizLineLeftX;
              physicalHorizLineLeftY = DISTANCEFROMBOTTOM;
              physicalHorizLineRightY = DISTANCEFROMBOTTOM;
       }//if (!vertical)
       else {
            // The vertical axis spans from DISTANCEFROMBOTTOM up to Y 35, at a fixed X of 50.
            physicalVertLineBottomY = DISTANCEFROMBOTTOM;
            physicalVertLineTopY = 35; // static space above y axis.
            physicalVertLineLen = physicalVertLineBottomY - physicalVertLineTopY;
            physicalVertLineBottomX = 50;
            physicalVertLineTopX = 50;
       }
    }
    /**
     * The purpose of this method is to complete the code that defines
     * the length of the x and y lines.
     */
    public void setPhysicalLineCoords2(
            Dimension dimension,
            Data data,
            boolean vertical,
            boolean legendVisual,
            int chartType)
    {
        // Stacked charts use the stacked extremes from the data. Percent charts compute their
        // extremes from running percentages. All other charts use the plain minimum and maximum.
        if (chartType == STACKEDLINE) {
            virtualMaxPoint = data.getStackedLineInputMax();
            virtualMinPoint = data.getStackedLineInputMin();
        }
        else if (chartType == PERCENTSTACKEDLINE) {
            setVirtualPercentMaxMin(PERCENTSTACKEDLINE);
        }
        else if (chartType == STACKEDCOLUMN) {
            virtualMaxPoint = data.getStackedColumnMax();
            virtualMinPoint = data.getStackedColumnMin();
        }
        else if (chartType == PERCENTSTACKEDCOLUMN) {
            setVirtualPercentMaxMin(PERCENTSTACKEDCOLUMN);
        }
        else {
            virtualMaxPoint = data.getYMax();
            virtualMinPoint = data.getYMin();
        }
   
        // Share of the range below zero. It is compared below with the cumulative share of the
        // ticks.
        negFraction = (0 - virtualMinPoint) / ((0 - virtualMinPoint) + virtualMaxPoint);
   
        int i;
        if (vertical)
        {                                      
            if (data.getYMin() >= 0)
            {
                // Without negative data, every tick, including the bottom one, counts as positive.
                numPosVertHashes = (int)vertLineGroups + 1;
            }
            else
            {
                double Xfraction = 1 / vertLineGroups;
                double frac = Xfraction;
                double p = physicalVertLineBottomY - physicalVertHashDistBetween;
                // Adds a negative tick while the cumulative share stays below negFraction, keeping
                // at least one positive group. With 8 groups and a share of 0.25, the count goes
                // from 1 to 2, so 2 ticks are negative and 7 are positive.
                numNegVertHashes = 1;
                for (i = 0; i < vertLineGroups; i++)
                {
                    if (frac < negFraction && numNegVertHashes <
                            vertLineGroups - 1)
                    {
                        p = p - physicalVertHashDistBetween;
                        frac = frac + Xfraction;
                        numNegVertHashes++;
                    }
                }
                numPosVertHashes = (int)vertLineGroups + 1 - 
                        numNegVertHashes;
            }         
        }
        else //if horizontal (as in the rest of program)
        {
            if (data.getYMin() >= 0) 
            {
                numPosHorizHashes = (int)horizLineGroups + 1;
            }
            else 
            {
                double Xfraction = 1 / horizLineGroups;
                double frac = Xfraction;
                double p = physicalHorizLineLeftX + physicalHorizHashDistBetween;
                numNegHorizHashes = 1;
                for (i = 0; i < horizLineGroups; i++) 
                {
                    if (frac < negFraction && numNegHorizHashes < ((horizLineGroups) - 1)) 
                    {
                        p = p + physicalHorizHashDistBetween;
                        frac = frac + Xfraction;
                        numNegHorizHashes++;
                    }
                }//for (i = 0; i < horizLineGroups; i++)
                numPosHorizHashes = (int)horizLineGroups + 1 - numNegHorizHashes;
            }
        }//else
    }
    
    public void setVirtualPercentMaxMin(int chartType) {
        // Walks the points series by series. It records each running percentage as a point and
        // widens the virtual range to cover it.
        Data data = m_graphApplet.getData();
        double point = 0;
        double percent = 0f;
        double[] sum = new double[data.getSeriesDataCount()];
        double[] PSum = new double[data.getSeriesDataCount()];
        double[] NSum = new double[data.getSeriesDataCount()];
        
        // The point array is made again whenever getNumPoints changes, so its size always matches.
        if (pointArray == null || pointArray.length != getNumPoints()) 
            pointArray = new com.ibm.qmf.graphutil.Point[getNumPoints()];
        int index = 0;

        for (int i = 0; i < sum.length; i++) {
            sum[i] = 0;
            PSum[i] = 0;
            NSum[i] = 0;
        }
        // Fills virtualSum first, because every percentage below divides by the total for its
        // category.
        calcVirtualSum();
        for (int i1 = 0; i1 < data.getSeriesCount(); i1++) {

            for (int i2 = 1; i2 <= data.getSeriesDataCount(); i2++) {
                Double value = data.getSeriesData(i1, i2);
                if (value == null && chartType == STANDARDLINE) {
                    pointArray[index] = null;
                }
                else {
                point = value == null ? 0 : value.doubleValue();
                // Line charts keep one signed running sum per category. For values 30, -10 and 60
                // with a total of 100, the points are 30, 20 and 80 percent.
                if (chartType == PERCENTSTACKEDLINE) {
                    sum[i2 - 1] += point;
                    percent = sum[i2 - 1] / virtualSum[i2 - 1] * 100;
                    pointArray[index] = new Point(percent, sum[i2 - 1]);
                }
                else {
                    // Column charts stack positive and negative values separately. For the same
                    // values, the points are 30, -10 and 90 percent.
                    if (point > 0) {
                        PSum[i2 - 1] += point;
                        percent = PSum[i2 - 1] / virtualSum[i2 - 1] * 100;
                        pointArray[index] = new Point(percent, PSum[i2 - 1]);
                    }
                    else {
                        NSum[i2 - 1] += data.getSeriesData(i1, i2, 0);
                        percent = NSum[i2 - 1] / virtualSum[i2 - 1] * 100;
                        pointArray[index] = new Point(percent, NSum[i2 - 1]);
                    }

                }
                }

                // Compares against the extremes already held in the fields, which this method does
                // not reset. The range can only widen from those values.
                if (percent > virtualMaxPoint)
                    virtualMaxPoint = percent;
                if (percent < virtualMinPoint)
                    virtualMinPoint = percent;
                index++;
            }
        }
    }
    
    /**
     * Rounds to as many decimal places as the magnitude of power. With power -2,
     * 0.30000000000000004 becomes 30.000000000000004, is rounded to 30, and comes back as 0.3.
     */
    public double toRoundedDecimal(final double number) {
        double num = number;
        int digits = Math.abs(power);
        for (int i = 0; i < digits; i++)  {
            num =  num * 10.0;
        }
        num =  Math.round(num);
        for (int i = 0; i < digits; i++)  {
            num = num / 10.0;
        }
        return num;
    }
}
