/*
 * Horizontal axis: grid values map to x pixels, and the axis coordinate passed in is a y position.
 * Hash marks hang down from the axis by the font height, labels are drawn below them, and grid
 * lines run vertically between the given y bounds.
 */
package com.ibm.qmf.graphutil;

import java.awt.FontMetrics;

class CrdSystemX extends CrdSystem {

	CrdSystemX(FontMetrics fontMetrics,
			   int iScreenStart,
			   int iScreenEnd,
			   double dblDataStart,
			   double dblDataEnd) {

		super(fontMetrics, iScreenStart, iScreenEnd, dblDataStart, dblDataEnd);
	}

	LabelSet initLabelSet(
			FontMetrics fontMetrics,
			DecimalGrid grid,
			int iScreenStart,
			int iScreenEnd) {

		return new HorGridLabelSet(fontMetrics, grid, iScreenStart, iScreenEnd);
	}


	void drawHashLine(ChartsGraphics dc, int cord, int axisCord) {
		// Draws downward, since screen y grows toward the bottom.
		dc.drawLine(cord, axisCord, cord, axisCord + getHashLineBaseSize());
		
	}


	void drawLabel(ChartsGraphics dc, int cord, int axisCord, int labelPos, String s) {
		dc.drawString(s, cord, axisCord + labelPos);
	}


	void drawLine(ChartsGraphics dc, int cord, int cordStart, int cordEnd) {
		dc.drawLine(cord, cordStart, cord, cordEnd);
	}
}
