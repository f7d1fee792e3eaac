package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.expr.QMFFormColumnData;
import com.ibm.qmf.qmflib.layout.LayoutConst;
import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.struct.ExtendedString;

public class QMFFormColumn extends ObjectWithQMFSession implements QMFLoadable, QMFFormEditCodeContainer, VarTextUpdaterSource, LayoutConst, QMFFormUsageCodeConstants, QMFFormIntToStringConvertorConstants, QMFFormAcrossIndexProvider, QMFFormAcrossIndexUsageProvider, QMFFormColumnData, Cloneable  {
	private transient QMFFormEditCode m_qfecDetailEditCode;
	private   int m_iPrecision    = 0;

	/* package */ int[]                   m_arriGroupRowCounters = null;
	/* package */ QMFFormColumnDataHolder[][] m_arrData       = null;
	/* package */ QMFFormColumnDataHolder m_CurrentValue      = null;
	/* package */ int                     m_iNumberOfActiveBreaks = 7;
	/* package */ int                     m_iGroupDataID          = m_iNumberOfActiveBreaks;


	private transient QMFFormComputationsProcessor m_computer = null;

	/**
	 * This array is shared by every caller and must not be modified.
	 */
	static final String[] m_strEmptyResult = {""};

	private class CalcDetailer extends QMFFormColumnDetailerBase {
		QMFFormCalculation m_calc;

		private QMFFormEditCode m_ecBase;
		private QMFFormEditCode m_ecDefault;

		CalcDetailer() {
			// The calculation is looked up once, when the detailer is built, from the column's
			// usage code data; m_computer must already be set at that point.
			m_calc = m_computer.getCalculationByID(getUsageCodeData());
			m_ecBase = m_qfecDetailEditCode;
		}

		public QMFFormColumnDataHolder generateRawDetails() {
			return m_CurrentValue;
		}

		/**
		 * The column's own edit code is used when it can format the value. Otherwise a default
		 * edit code is created once and then cached.
		 */
		private final QMFFormEditCode getSuitableEditCode(QMFFormColumnDataHolder dh) {
			if(m_ecBase.canFormat(dh)) {
				return m_ecBase;
			} else {
				if(m_ecDefault == null) {
					m_ecDefault = m_ecBase.createDefaultEditCode();
				}

				return m_ecDefault;
			}
		}

		public final String[] generateDetails() {
			QMFFormColumnDataHolder dh = generateRawDetails();
			return getSuitableEditCode(dh).format(dh);
		}

		public final String[] generateBreaks(int iBreakNo) {
			QMFFormColumnDataHolder dh = generateRawBreaks(iBreakNo);
			return getSuitableEditCode(dh).format(dh);
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			return m_computer.executeComputation(m_calc, iBreakNo);
		}

		public final ExtendedString[] generateExDetails() {
			QMFFormColumnDataHolder dh = generateRawDetails();
			return dh.exFormat(getSuitableEditCode(dh));
		}

		public final ExtendedString[] generateExBreaks(int iBreakNo) {
			QMFFormColumnDataHolder dh = generateRawBreaks(iBreakNo);
			return dh.exFormat(getSuitableEditCode(dh));
		}
	}

	private class CalcGroupDetailer extends CalcDetailer {
		CalcGroupDetailer() {
			super();
		}

		public QMFFormColumnDataHolder generateRawDetails() {
			// The group variant evaluates the calculation at the group data row instead of
			// returning the current row value.
			return m_computer.executeComputation(m_calc, m_iGroupDataID);
		}
	}

	private final class BreakDetailer extends QMFFormColumnDetailerBase {
		private int m_iBreakNo;
		private boolean m_bFirstLineOnly;

		public BreakDetailer(int iBreakNo, boolean bFirstLineOnly) {
			m_iBreakNo = iBreakNo;
			m_bFirstLineOnly = bFirstLineOnly;
		}

		public final String[] generateDetails() {
			// When only the first line is wanted, a row is shown only while this break's row
			// counter equals the group counter; any other row yields the shared single empty
			// string.
			if(m_bFirstLineOnly && m_arriGroupRowCounters[m_iBreakNo]!= (m_arriGroupRowCounters[m_iGroupDataID])) return m_strEmptyResult;
			return m_qfecDetailEditCode.format(m_CurrentValue);
		}

		public final String[] generateBreaks(int iBreakNo) {
			return m_strEmptyResult;
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			if(m_bFirstLineOnly && m_arriGroupRowCounters[m_iBreakNo]!= (m_arriGroupRowCounters[m_iGroupDataID])) return null;
			return m_CurrentValue;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			return null;
		}
	}

	private abstract class xPctDetailer extends QMFFormColumnDetailerBase {
		ArithmeticableNumber S,T;
		/**
		 * A single result holder is reused on every call, so a caller keeping a returned holder
		 * sees it change on the next call.
		 */
		QMFFormColumnDataHolder result;

		private xPctDetailer() {
			result = QMFFormColumnDataHolder.getNumericInstance(m_session);
		}

		final void calculateSuperTotal(int iColumn) {
			if(needsAcrossDataHolder()) {
				// Row 0 is the top break. Under across data, the grand total is read at the
				// all-zero index whose length matches this column's across context.
				QMFFormColumnAcrossDataHolder dh = (QMFFormColumnAcrossDataHolder) m_arrData[0/*the longest highest key*/][iColumn];
				QMFFormAcrossIndex ec = QMFFormAcrossIndex.getZeroIndex(QMFFormColumn.this.getAcrossContextId().getIndexArray().length);

				T = dh.getNumericValue(ec);
			} else {
				// Without across data, the super-total is slot 8 of break 0.
				T = m_arrData[0/*break 0*/][8].getNumericValue();
			}
		}

		/**
		 * S is scaled by 100 before the divide, so S=25 and T=200 give 12.5 at m_iPrecision. A
		 * null S gives a null result; T is not checked for zero here.
		 */
		final void calculatePct() {
			if(S != null) {
				// S is reassigned, so each caller loads it again before calling this.
				S = S.multiply(100L);
				S = S.divide(T, m_iPrecision);
				result.setValue(S);
			} else {
				result.setNull();
			}
		}
	}

	private final class PctDetailer extends xPctDetailer {
		private PctDetailer() {
			super();
		}

		public final String[] generateDetails() {
			// A detail percentage is the group's slot 8 taken against the innermost active break's
			// slot 8.
			S = m_arrData[m_iGroupDataID][8].getNumericValue();
			T = m_arrData[m_iNumberOfActiveBreaks-1][8].getNumericValue();
			calculatePct();
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		/**
		 * For break N, the value is taken as a percentage of the enclosing break N-1. Break 0 has
		 * no parent, so it is always 100.
		 */
		public final String[] generateBreaks(int iBreakNo) {
			if(iBreakNo > 0) {
				S = m_arrData[iBreakNo][8].getNumericValue();
				T = m_arrData[iBreakNo-1][8].getNumericValue();
				calculatePct();
			} else {
				result.setValue(100L);
			}
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			S = m_arrData[m_iGroupDataID][8].getNumericValue();
			T = m_arrData[m_iNumberOfActiveBreaks-1][8].getNumericValue();
			calculatePct();
			result.setMetaDataToUnknown();
			return result;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			if(iBreakNo > 0) {
				S = m_arrData[iBreakNo][8].getNumericValue();
				T = m_arrData[iBreakNo-1][8].getNumericValue();
				calculatePct();
			} else {
				result.setValue(100L);
			}
			result.setMetaDataToUnknown();
			return result;
		}

	}

	private final class CpctDetailer extends xPctDetailer {
		private CpctDetailer() {
			super();
		}

		public final String[] generateDetails() {
			// A cumulative percentage uses slot 1 as the numerator and keeps slot 8 of the parent
			// as the denominator.
			S = m_arrData[m_iGroupDataID][1].getNumericValue();
			T = m_arrData[m_iNumberOfActiveBreaks-1][8].getNumericValue();
			calculatePct();
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final String[] generateBreaks(int iBreakNo) {
			if(iBreakNo > 0) {
				S = m_arrData[iBreakNo][1].getNumericValue();
				T = m_arrData[iBreakNo-1][8].getNumericValue();
				calculatePct();
			} else {
				result.setValue(100L);
			}
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			S = m_arrData[m_iGroupDataID][1].getNumericValue();
			T = m_arrData[m_iNumberOfActiveBreaks-1][8].getNumericValue();
			calculatePct();
			result.setMetaDataToUnknown();
			return result;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			if(iBreakNo > 0) {
				S = m_arrData[iBreakNo][1].getNumericValue();
				T = m_arrData[iBreakNo-1][8].getNumericValue();
				calculatePct();
			} else {
				result.setValue(100L);
			}
			result.setMetaDataToUnknown();
			return result;
		}

	}

	private final class TcpctDetailer extends xPctDetailer {
		private TcpctDetailer() {
			super();
		}

		public final String[] generateDetails() {
			// Numerator is slot 1, always taken against the break-0 super-total, including at
			// break level.
			S = m_arrData[m_iGroupDataID][1].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final String[] generateBreaks(int iBreakNo) {
			S = m_arrData[iBreakNo][1].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			S = m_arrData[m_iGroupDataID][1].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return result;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			S = m_arrData[iBreakNo][1].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return result;
		}
	}


	private final class TpctDetailer extends xPctDetailer {
		private TpctDetailer() {
			super();
		}

		public final String[] generateDetails() {
			// Same as the cumulative total percentage, but the numerator is slot 8.
			S = m_arrData[m_iGroupDataID][8].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final String[] generateBreaks(int iBreakNo) {
			S = m_arrData[iBreakNo][8].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(result);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			S = m_arrData[m_iGroupDataID][8].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return result;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			S = m_arrData[iBreakNo][8].getNumericValue();
			calculateSuperTotal(8);
			calculatePct();
			result.setMetaDataToUnknown();
			return result;
		}
	}

	private final class StdevDetailer extends QMFFormColumnDetailerBase {
		private ArithmeticableNumber SX;
		private ArithmeticableNumber SY;
		int N;
		QMFFormColumnDataHolder result;
		private StdevDetailer() {
			result = QMFFormColumnDataHolder.getNumericInstance(m_session);
		}

		private final void calculateStdev() {
			// Slots 7, 0 and 2 of a group row are read as count, sum and sum of squares. SX and SY
			// are overwritten in place, so they must be reloaded before every call.
			if(N>1) {
				/**
				 * STDEV= sqrt(s[X^2]/N - (s[X]/N)^2) * sqrt(N/(N-1))  if N>1 
				 * STDEV= 0                                            if N=1
				 * STDEV= null                                         if N=0
				 */

				SX=SX.square();
				// SY is the sum of squares and SX is now the squared sum, so this builds N*s[X^2]
				// - s[X]^2; dividing by N and N-1 gives the sample variance. For values 2 and 4:
				// N=2, SX=6, SY=20, so (40-36)/2/1 = 2 and the result is sqrt(2).
				SY=SY.multiply(N);
				SY=SY.subtract(SX);
				SY=SY.divide(N,m_iPrecision);
				SY=SY.divide(N-1,m_iPrecision);
				SY=SY.sqrt();
				result.setValue(SY);
			} else if(N==1) {
				// A single value has zero deviation, and no values give null.
				result.setValue(0L);
			} else {
				result.setNull();
			}

			result.setMetaDataToUnknown();
		}

		public final String[] generateDetails() {
			/**
			 * STDEV= sqrt(s[X^2]/N - (s[X]/N)^2) * sqrt(N/(N-1))  if N>1 
			 * STDEV= 0                                            if N=1
			 * STDEV= null                                         if N=0
			 */

			N  = m_arrData[m_iGroupDataID][7].getIntValue();
			SX = m_arrData[m_iGroupDataID][0].getNumericValue();
			SY = m_arrData[m_iGroupDataID][2].getNumericValue();

			calculateStdev();

			return m_qfecDetailEditCode.format(result);
		}

		public final String[] generateBreaks(int iBreakNo) {
			N  = m_arrData[iBreakNo][7].getIntValue();
			SX = m_arrData[iBreakNo][0].getNumericValue();
			SY = m_arrData[iBreakNo][2].getNumericValue();

			calculateStdev();

			return m_qfecDetailEditCode.format(result);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			N  = m_arrData[m_iGroupDataID][7].getIntValue();
			SX = m_arrData[m_iGroupDataID][0].getNumericValue();
			SY = m_arrData[m_iGroupDataID][2].getNumericValue();

			calculateStdev();

			return result;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			N  = m_arrData[iBreakNo][7].getIntValue();
			SX = m_arrData[iBreakNo][0].getNumericValue();
			SY = m_arrData[iBreakNo][2].getNumericValue();

			calculateStdev();

			return result;
		}
	}


	private final class CSumDetailer extends QMFFormColumnDetailerBase {
		private CSumDetailer() {
			super();
		}

		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_arrData[m_iGroupDataID][1]);
		}

		public final String[] generateBreaks(int iBreakNo) {
			QMFFormColumnDataHolder dh = m_arrData[iBreakNo][1];
			// The stored break holder is modified in place and given precision 31 before it is
			// formatted.
			dh.setMetaDataPrecision(31);
			return m_qfecDetailEditCode.format(dh);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][1];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			QMFFormColumnDataHolder dh = m_arrData[iBreakNo][1];
			dh.setMetaDataPrecision(31);
			return dh;
		}
	}


	private final class OlapDetailer extends QMFFormColumnDetailerBase {
		private OlapDetailer() {
			super();
		}

		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_arrData[m_iGroupDataID][9]);
		}

		public final String[] generateBreaks(int iBreakNo) {
			QMFFormColumnDataHolder dh =  m_arrData[iBreakNo][9];

			// Only break 0 turns a null value into zero. The zero is a clone, so the stored holder
			// keeps its null.
			if(iBreakNo == 0 && dh.isNull()) {
				dh = dh.getZeroClone();
			}

			return m_qfecDetailEditCode.format(dh);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][9];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int iBreakNo) {
			QMFFormColumnDataHolder dh =  m_arrData[iBreakNo][9];

			if(iBreakNo == 0 && dh.isNull()) {
				dh = dh.getZeroClone();
			}

			return dh;
		}
	}


}
