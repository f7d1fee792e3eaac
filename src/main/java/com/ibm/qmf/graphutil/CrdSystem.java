/*
 * Models one chart axis. The constructor maps a screen pixel interval to a data interval, lays a
 * decimal grid over the mapped data range, and asks the subclass for a label set. The drawing
 * methods then place hash marks, labels and grid lines at grid nodes through that mapping.
 * Subclasses supply only the horizontal or vertical geometry.
 */
package com.ibm.qmf.graphutil;

import java.awt.FontMetrics;

abstract class CrdSystem {

	int getHashLineBaseSize() {
		return m_iHashLineBaseSize;
	}

	public int mapToScreen(double val) {
		return m_mapping.map(val);
	}

	LabelSet getLabelSet() {
		return m_labelSet;
	}

	CrdSystem(
			FontMetrics fontMetrics,
			int iScreenStart,
			int iScreenEnd,
			double dblDataStart,
			double dblDataEnd) {

		// Order matters: the grid reads the mapping's widened start and length, and the label set
		// is built from that grid.
		m_mapping = InitIntervalMapping(iScreenStart, iScreenEnd, dblDataStart, dblDataEnd);
		m_grid = new DecimalGrid(m_mapping.getDataStart(), m_mapping.getDataLen());
		m_labelSet = initLabelSet(fontMetrics, m_grid, iScreenStart, iScreenEnd);
		// Hash marks are one font line high, which also shifts label positions in drawLabels.
		m_iHashLineBaseSize = fontMetrics.getHeight();
	}

	IntervalMapping InitIntervalMapping(int iScreenStart, int iScreenEnd, double dblDataStart, double dblDataEnd) {
		double dblDataAddToStart = 0;
		double dblDataAddToEnd = 0;
		// A zero-length data range is widened by one on each side, e.g. 5..5 becomes 4..6, so the
		// mapping always gets a nonzero span.
		if (dblDataStart == dblDataEnd) {
			dblDataAddToEnd = dblDataAddToStart = 1;
		}
		return new IntervalMapping(
				iScreenStart,
				iScreenEnd,
				dblDataStart - dblDataAddToStart,
				dblDataEnd + dblDataAddToEnd);
	}

	void drawLabels(ChartsGraphics dc, int cord) {

		int iSize = m_labelSet.getLabelCount();
		for (int i = 0; i < iSize; i++) {
			double dblCurVal = m_grid.getNodeAt(i);
			int cord_m = m_mapping.map(dblCurVal);
			// The label sits past the hash mark: the label set's own offset, plus the hash length,
			// plus one pixel of gap.
			int labelPos = m_labelSet.getLabelOffset(i) + m_iHashLineBaseSize + 1;

			drawHashLine(dc, cord_m, cord);
			drawLabel(dc, cord_m, cord, labelPos, m_labelSet.getLabel(i));
		}
	}


	void drawLines(ChartsGraphics dc, int cordStart, int cordEnd, boolean isAllGridMode) {

		long iSize = m_grid.getNodeCount();
		// All-grid mode draws a line at every grid node; otherwise only the zero line is drawn,
		// and only when 0 lies inside the data range.
		if (isAllGridMode) {
			for (long i = 0; i < iSize; i++) {
				double dblCurVal = m_grid.getNodeAt(i);
				drawLine(dc, m_mapping.map(dblCurVal), cordStart, cordEnd);
			}
		}
		else {
			if ((m_mapping.getDataStart() <= 0) && (0 <= (m_mapping.getDataStart() + m_mapping.getDataLen()))) {
				drawLine(dc, m_mapping.map(0), cordStart, cordEnd);
			}
		}
	}

	void drawBoundLine(ChartsGraphics dc, int cordStart, int cordEnd) {
		drawLine(dc,
				m_mapping.getScreenStart(),
				cordStart,
				cordEnd);
		drawHashLine(dc, m_mapping.getScreenStart(), cordStart);
	}

	int getScreenStart() {
		return m_mapping.getScreenStart();
	}

	int getScreenEnd() {
		return m_mapping.getScreenEnd();
	}

	abstract LabelSet initLabelSet(FontMetrics fontMetrics, DecimalGrid grid, int iScreenStart, int iScreenEnd);

	abstract void drawHashLine(ChartsGraphics dc, int cord, int axisCord);


	abstract void drawLabel(ChartsGraphics dc, int cord, int axisCord, int labelPos, String s);

	abstract void drawLine(ChartsGraphics dc, int cord, int cordStart, int cordEnd);

	private int m_iHashLineBaseSize;

	IntervalMapping m_mapping;

	DecimalGrid m_grid;

	LabelSet m_labelSet;

}
