/*
 * Vertical axis: grid values map to y pixels, and the axis coordinate passed in is an x position.
 * Hash marks extend left from the axis by the font height, labels are drawn further left, and grid
 * lines run horizontally between the given x bounds.
 */
package com.ibm.qmf.graphutil;

import java.awt.FontMetrics;

class CrdSystemY extends CrdSystem {

	CrdSystemY(FontMetrics fontMetrics,
			   int iScreenStart,
			   int iScreenEnd,
			   double dblDataStart,
			   double dblDataEnd) {

		super(fontMetrics, iScreenStart, iScreenEnd, dblDataStart, dblDataEnd);
	}

	LabelSet initLabelSet(FontMetrics fontMetrics, DecimalGrid grid, int iScreenStart, int iScreenEnd) {
		return new VertGridLabelSet(fontMetrics, grid, iScreenStart, iScreenEnd);
	}

	void drawHashLine(ChartsGraphics dc, int cord, int axisCord) {
		dc.drawLine(axisCord, cord, axisCord - getHashLineBaseSize(), cord);
	}

	void drawLabel(ChartsGraphics dc, int cord, int axisCord, int labelPos, String s) {
		// Subtracting labelPos moves the text left of the axis.
		dc.drawString(s, axisCord - labelPos, cord);
	}

	void drawLine(ChartsGraphics dc, int cord, int cordStart, int cordEnd) {
		dc.drawLine(cordStart, cord, cordEnd, cord);
	}
}
