package com.ibm.qmf.graphutil;

import com.ibm.qmf.util.NLSLocalizator;

import java.awt.Dimension;

/**
 * Draws bar and column blocks for one Data set, reusing the coordinate-system fields inherited
 * from CoordinateGraph.
 */
public class ColumnGraph extends CoordinateGraph {

	public ColumnGraph(NLSLocalizator localizator) {
		super(localizator);
	}

	public ColumnGraph(Chart i_chart, NLSLocalizator localizator) {
		super(i_chart, localizator);
	}

	/**
	 * Draws one horizontal block per series/data-point pair; each series moves up a row per data
	 * point, and colours cycle per series.
	 */
	public void drawBars(ChartsGraphics dc, Data i_data, Dimension i_dim, int graphType) {
		int pnt = 0;
		int clr = 0;
		// pointArray is made again whenever the count of series and points changes.
		if (pointArray == null || pointArray.length != i_data.getSeriesCount() * i_data.getSeriesDataCount())
			pointArray = new Point[i_data.getSeriesCount() * i_data.getSeriesDataCount()];
		int barShift = 0;
		int stackedBar = 0;
		int[] lineTopY = new int[i_data.getSeriesCount()];
		int[] lineLeftStartX = new int[i_data.getSeriesDataCount()];
		int[] negLineLeftStartX = new int[i_data.getSeriesDataCount()];
		double tmp = 0;
		// Gap is a tenth of the row spacing shared among series, e.g. spacing 60 with 3 series
		// gives a gap of 2 and a bar height of 18.
		int hashDistBetweenSer = (int) (0.1 * physicalVertHashDistBetween / (double) (i_data.getSeriesCount()));
		int currentBarHeight = (int) Math.round(physicalVertHashDistBetween / (double) i_data.getSeriesCount()) - hashDistBetweenSer;
		//setup initial block top coordinates for each new series of data
		for (int i = 0; i < lineTopY.length; i++) {
			// Type 6 stacks the series' bars side by side within a row; other types place every
			// series on the same row, centred.
			if (graphType == CLUSTEREDBAR) {
				if (i == 0) {
					lineTopY[0] = (int) ((physicalHorizLineLeftY
							- currentBarHeight
							- hashDistBetweenSer)) + 1;
				} else {
					lineTopY[i] = lineTopY[i - 1] - currentBarHeight - hashDistBetweenSer;
				}
			} else {
				lineTopY[i] = (int) (physicalHorizLineLeftY - 0.5 * physicalVertHashDistBetween + 0.5 * barShift);
			}
		}
		//setup initial block left coordinates for each data point
		for (int i = 0; i < lineLeftStartX.length; i++) {
			lineLeftStartX[i] = (int) physicalVertLineTopX;
			negLineLeftStartX[i] = (int) physicalVertLineTopX;
		}
		//draw every block   
		for (int s = 0; s < i_data.getSeriesCount(); s++) { // we have i_data.getSeriesCount() series of data
			for (int d = 1; d <= i_data.getSeriesDataCount(); d++) { // it consists of i_data.getSeriesDataCount() data points

				//check data to process (value or % value)
				double data = 0;
				// Type 8 turns each value into a percent of its data point's total, so virtualSum
				// must be non-zero there.
				if (graphType == PERCENTSTACKEDBAR)
					data = i_data.getSeriesData(s, d, 0) / virtualSum[d - 1] * 100;
				else
					data = i_data.getSeriesData(s, d, 0);

				if (data >= 0) { // --- positive blocks   

					// Length scales data against maxLabel across the positive part of the axis; a
					// zero maxLabel yields a non-finite value.
					int lineLength = (int) Math.round(data / maxLabel * (physicalHorizLineRightX - physicalVertLineBottomX));
					pointArray[pnt] = new Point(lineLeftStartX[d - 1], lineTopY[s], lineLength, currentBarHeight, i_data.getSeriesData(s, d, 0));
					pointArray[pnt++].setBounds(lineLeftStartX[d - 1], lineTopY[s], lineLength, currentBarHeight);
					dc.setColor(color[clr]);
					dc.fillRect(lineLeftStartX[d - 1], lineTopY[s], lineLength, currentBarHeight);
					// Only types 7 and 8 advance the start, so later series stack to the right of
					// earlier ones.
					if ((graphType == STACKEDBAR) || (graphType == PERCENTSTACKEDBAR)) {
						lineLeftStartX[d - 1] += lineLength; //re-setup h-coordinate for next block of same data point
					}

				} else { //----- negative blocks  

					// Negative data over a negative minLabel gives a positive length measured
					// leftwards from the zero line.
					int lineLength = (int) Math.round(data / minLabel * (physicalVertLineBottomX - physicalHorizLineLeftX));
					// Type 6 restarts each negative bar at the zero line; stacked types keep
					// moving left from the previous block.
					if (graphType == CLUSTEREDBAR) {
						negLineLeftStartX[d - 1] = (int) (physicalVertLineBottomX - lineLength);
					} else {
						negLineLeftStartX[d - 1] -= lineLength;
					}
					pointArray[pnt] = new Point(negLineLeftStartX[d - 1], lineTopY[s], lineLength, currentBarHeight, i_data.getSeriesData(s, d, 0));
					pointArray[pnt++].setBounds(negLineLeftStartX[d - 1], lineTopY[s], lineLength, currentBarHeight);
					dc.setColor(color[clr]);
					dc.fillRect(negLineLeftStartX[d - 1], lineTopY[s], lineLength, currentBarHeight);

				}

				//re-setup top coordinate for next data point 
				lineTopY[s] -= physicalVertHashDistBetween;
			}
			//re-setup color 
			if (clr == color.length - 1)
				clr = 0;
			else
				clr++;
		}

	}

	/**
	 * Vertical counterpart of drawBars: series sit next to each other along x, and each data point
	 * moves one column to the right.
	 */
	public void drawColumns(ChartsGraphics dc, Data i_data, Dimension i_dim, int graphType, boolean drawAllGrid) {
		int pnt = 0;
		int clr = 0;
		if (pointArray == null || pointArray.length != i_data.getSeriesCount() * i_data.getSeriesDataCount())
			pointArray = new Point[i_data.getSeriesCount() * i_data.getSeriesDataCount()];
		int barShift = 0;
		double stackedBar = 0;
		double[] lineLeftX = new double[i_data.getSeriesCount()];
		int[] lineTopY = new int[i_data.getSeriesDataCount()];
		int[] negLineTopY = new int[i_data.getSeriesDataCount()];
		double tmp = 0;
		int hashDistBetweenSer = (int) (0.1 * physicalHorizHashDistBetween / (double) (i_data.getSeriesCount()));
		// The width is truncated before the gap is taken, e.g. spacing 50 with 3 series gives 16 -
		// 1 = 15.
		double currentBarWidth = (int) (physicalHorizHashDistBetween / (double) i_data.getSeriesCount()) - hashDistBetweenSer;
		//setup initial block left coordinates for each new series of data
		for (int i = 0; i < lineLeftX.length; i++) {
			// Type 3 places series side by side starting just right of the axis; other types
			// centre every series on the same spot so they overlap.
			if (graphType == CLUSTEREDCOLUMN) {
				if (i == 0) {
					lineLeftX[0] = (int) physicalVertLineBottomX + 1;
				} else {
					lineLeftX[i] = lineLeftX[i - 1] + hashDistBetweenSer + currentBarWidth;
				}
			} else {
				lineLeftX[i] = physicalVertLineBottomX + 0.5 * physicalHorizHashDistBetween - 0.5 * currentBarWidth;
			}
		}
		//setup initial block top coordinates for each data point
		for (int i = 0; i < lineTopY.length; i++) {
			lineTopY[i] = (int) physicalHorizLineLeftY;
			negLineTopY[i] = (int) physicalHorizLineLeftY;
		}
		//draw every block   
		for (int s = 0; s < i_data.getSeriesCount(); s++) { // we have i_data.getSeriesCount() series of data
			for (int d = 1; d <= i_data.getSeriesDataCount(); d++) { // it consists of i_data.getSeriesDataCount() data points

				//check data to process (value or % value)
				double data = 0;
				if (graphType == PERCENTSTACKEDCOLUMN)
					data = i_data.getSeriesData(s, d, 0) / virtualSum[d - 1] * 100;
				else
					data = i_data.getSeriesData(s, d, 0);

				if (data >= 0) { // --- positive blocks   

					int lineLength = (int) Math.round(data / maxLabel * (physicalHorizLineLeftY - physicalVertLineTopY));
					// Type 3 always measures from the zero line; the stacked types raise the top
					// by each block's length.
					if (graphType == CLUSTEREDCOLUMN) {
						lineTopY[d - 1] = (int) (physicalHorizLineLeftY - lineLength);
					} else {
						lineTopY[d - 1] -= lineLength;
					}
					pointArray[pnt] = new Point((int) lineLeftX[s], lineTopY[d - 1], (int) currentBarWidth, lineLength, i_data.getSeriesData(s, d, 0));
					pointArray[pnt++].setBounds((int) lineLeftX[s], lineTopY[d - 1], (int) currentBarWidth, lineLength);
					dc.setColor(color[clr]);
					dc.fillRect((int) lineLeftX[s], lineTopY[d - 1], (int) currentBarWidth, lineLength);

				} else { //----- negative blocks  

					int lineLength = (int) Math.round(data / minLabel * (physicalVertLineBottomY - physicalHorizLineLeftY));
					pointArray[pnt] = new Point((int) lineLeftX[s], negLineTopY[d - 1], (int) currentBarWidth, lineLength, i_data.getSeriesData(s, d, 0));
					pointArray[pnt++].setBounds((int) lineLeftX[s], negLineTopY[d - 1], (int) currentBarWidth, lineLength);
					dc.setColor(color[clr]);
					dc.fillRect((int) lineLeftX[s], negLineTopY[d - 1], (int) currentBarWidth, lineLength);
					// Only types 4 and 5 push the negative start downward, so later negative
					// blocks stack under the earlier ones.
					if ((graphType == STACKEDCOLUMN) || (graphType == PERCENTSTACKEDCOLUMN)) {
						negLineTopY[d - 1] += lineLength; //re-setup v-coordinate for next block of same data point
					}
				}

				//re-setup left coordinate for next data point
				lineLeftX[s] += physicalHorizHashDistBetween;
			}
			//re-setup color 
			if (clr == color.length - 1)
				clr = 0;
			else
				clr++;
		}

	}

}
