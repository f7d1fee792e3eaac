package com.ibm.qmf.qmflib;
import com.ibm.qmf.qmflib.expr.QMFFormColumnData;
import com.ibm.qmf.qmflib.layout.LayoutConst;
import com.ibm.qmf.util.struct.ExtendedString;

public class QMFFormColumn extends ObjectWithQMFSession implements QMFLoadable, QMFFormEditCodeContainer, VarTextUpdaterSource, LayoutConst, QMFFormUsageCodeConstants, QMFFormIntToStringConvertorConstants, QMFFormAcrossIndexProvider, QMFFormAcrossIndexUsageProvider, QMFFormColumnData, Cloneable {
	private transient QMFFormEditCode m_qfecDetailEditCode;
	private int m_iPrecision= 0;
	private transient boolean m_bTwoLinesAcrossMode= false;
	QMFFormColumnDataHolder[][] m_arrData= null;
	QMFFormColumnDataHolder m_CurrentValue= null;
	private QMFFormColumnDataHolder m_NextValue= null;
	/**
	 * By default m_iGroupDataID equals this initial count. Break levels 0..6 index m_arrData rows,
	 * and the row after them holds the group or detail totals.
	 */
	int m_iNumberOfActiveBreaks= 7;
	int m_iGroupDataID= m_iNumberOfActiveBreaks;

	static final String[] m_strEmptyResult= new String[]{""};

	private abstract class QMFFormColumnDetailerBase implements QMFFormColumnDetailer {
		public ExtendedString[] generateExDetails() {
			return generateExBreaks(m_iGroupDataID);
		}

		public ExtendedString[] generateExBreaks(int level) {
			return ExtendedString.makeExtStringArray(generateBreaks(level));
		}

		public String[] generateDetails() {
			return generateBreaks(m_iGroupDataID);
		}

		public abstract String[] generateBreaks(int level);

		public QMFFormColumnDataHolder generateRawDetails() {
			return generateRawBreaks(m_iGroupDataID);
		}

		public abstract QMFFormColumnDataHolder generateRawBreaks(int level);

		/**
		 * Levels at or past the number of active breaks stand for the detail row, so they are sent
		 * to the group data row m_iGroupDataID.
		 */
		public String generateExpression(int level) {
			if (level >= m_iNumberOfActiveBreaks)
				return generateDetails()[0];
			return generateBreaks(level)[0];
		}

		public QMFFormColumnDataHolder generateRawExpression(int level) {
			if (level >= m_iNumberOfActiveBreaks)
				return generateRawDetails();
			return generateRawBreaks(level);
		}
	}

	private final class FirstDetailer extends QMFFormColumnDetailerBase {
		public final ExtendedString[] generateExDetails() {
			// Slot 3 of each level row is read as the first value of the group; this detailer only
			// reads it, so the holder's lifetime belongs to whoever fills m_arrData.
			return m_arrData[m_iGroupDataID][3].exFormat(m_qfecDetailEditCode);
		}

		public final ExtendedString[] generateExBreaks(int level) {
			return m_arrData[level][3].exFormat(m_qfecDetailEditCode);
		}

		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_arrData[m_iGroupDataID][3]);
		}

		public final String[] generateBreaks(int level) {
			return m_qfecDetailEditCode.format(m_arrData[level][3]);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][3];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			return m_arrData[level][3];
		}
	}

	private final class LastDetailer extends QMFFormColumnDetailerBase {
		public final ExtendedString[] generateExDetails() {
			return m_arrData[m_iGroupDataID][4].exFormat(m_qfecDetailEditCode);
		}

		public final ExtendedString[] generateExBreaks(int level) {
			return m_arrData[level][4].exFormat(m_qfecDetailEditCode);
		}

		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_arrData[m_iGroupDataID][4]);
		}

		public final String[] generateBreaks(int level) {
			return m_qfecDetailEditCode.format(m_arrData[level][4]);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][4];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			return m_arrData[level][4];
		}
	}

	private final class MaxDetailer extends QMFFormColumnDetailerBase {
		public final ExtendedString[] generateExDetails() {
			// The extended-format path reads slot 4 while generateDetails and the raw methods read
			// slot 6, so the two output paths can differ for the same level.
			return m_arrData[m_iGroupDataID][4].exFormat(m_qfecDetailEditCode);
		}

		public final ExtendedString[] generateExBreaks(int level) {
			return m_arrData[level][4].exFormat(m_qfecDetailEditCode);
		}

		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_arrData[m_iGroupDataID][6]);
		}

		public final String[] generateBreaks(int level) {
			return m_qfecDetailEditCode.format(m_arrData[level][6]);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][6];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			return m_arrData[level][6];
		}
	}

	private final class MinDetailer extends QMFFormColumnDetailerBase {
		public final ExtendedString[] generateExDetails() {
			// The extended-format path reads slot 3 while generateDetails and the raw methods read
			// slot 5, so the two output paths can differ for the same level.
			return m_arrData[m_iGroupDataID][3].exFormat(m_qfecDetailEditCode);
		}

		public final ExtendedString[] generateExBreaks(int level) {
			return m_arrData[level][3].exFormat(m_qfecDetailEditCode);
		}

		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_arrData[m_iGroupDataID][5]);
		}

		public final String[] generateBreaks(int level) {
			return m_qfecDetailEditCode.format(m_arrData[level][5]);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][5];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			return m_arrData[level][5];
		}
	}

	private final class AverageDetailer extends QMFFormColumnDetailerBase {
		public final String[] generateDetails() {
			// Slot 7 holds the count used as the divisor and slot 0 the running sum. A fresh
			// holder is filled each call, so the stored sum is never changed by the division.
			QMFFormColumnDataHolder denominator= m_arrData[m_iGroupDataID][7];
			QMFFormColumnDataHolder holder= QMFFormColumnDataHolder.getNumericInstance(m_session);
			// The active holder of the sum is copied, not the holder itself, so the result always
			// has numeric type whatever the column type is.
			holder.copyFrom(m_arrData[m_iGroupDataID][0].getActiveHolder());
			// The division is rounded to m_iPrecision digits. For example, a sum of 10 over a
			// count of 4 at precision 2 gives 2.50.
			holder.doDivide(denominator.getIntValue(), m_iPrecision);
			// Metadata is reset after dividing because the quotient no longer matches the column's
			// declared length and scale.
			holder.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(holder);
		}

		public final String[] generateBreaks(int level) {
			QMFFormColumnDataHolder denominator= m_arrData[level][7];
			QMFFormColumnDataHolder holder= QMFFormColumnDataHolder.getNumericInstance(m_session);
			holder.copyFrom(m_arrData[level][0].getActiveHolder());
			holder.doDivide(denominator.getIntValue(), m_iPrecision);
			holder.setMetaDataToUnknown();
			return m_qfecDetailEditCode.format(holder);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			QMFFormColumnDataHolder denominator= m_arrData[m_iGroupDataID][7];
			QMFFormColumnDataHolder holder= QMFFormColumnDataHolder.getNumericInstance(m_session);
			holder.copyFrom(m_arrData[m_iGroupDataID][0].getActiveHolder());
			holder.doDivide(denominator.getIntValue(), m_iPrecision);
			holder.setMetaDataToUnknown();
			return holder;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			QMFFormColumnDataHolder denominator= m_arrData[level][7];
			QMFFormColumnDataHolder holder= QMFFormColumnDataHolder.getNumericInstance(m_session);
			holder.copyFrom(m_arrData[level][0].getActiveHolder());
			holder.doDivide(denominator.getIntValue(), m_iPrecision);
			holder.setMetaDataToUnknown();
			return holder;
		}
	}

	private final class SumDetailer extends QMFFormColumnDetailerBase {
		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_arrData[m_iGroupDataID][0]);
		}

		public final String[] generateBreaks(int level) {
			// The stored holder itself is changed here, so the widened precision of 31 stays on
			// the level row after formatting. Details, by contrast, keep the column's own
			// precision.
			QMFFormColumnDataHolder holder= m_arrData[level][0];
			holder.setMetaDataPrecision(31);
			return m_qfecDetailEditCode.format(holder);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][0];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			QMFFormColumnDataHolder holder= m_arrData[level][0];
			holder.setMetaDataPrecision(31);
			return holder;
		}
	}

	private final class CountDetailer extends QMFFormColumnDetailerBase {
		QMFFormColumnDataHolder result= null;
		QMFFormEditCodeConstantContainer countECContainer= null;
		QMFFormEditCode countEC= null;
		QMFFormEditCodeConstantContainer expcountECContainer= null;
		QMFFormEditCode expcountEC= null;

		public CountDetailer() {
			super();
			result= QMFFormColumnDataHolder.getNumericInstance(m_session);
			// Counts get their own edit codes, because the column's detail edit code fits the
			// column's data type and not an integer count.
			countECContainer= new QMFFormEditCodeConstantContainer(QMFFormColumn.this.getColumnWidth(), -13, m_session);
			countEC= new QMFFormEditCode(countECContainer);
			// In two-line across mode only the report edit code is cut to half the column width.
			// The expression edit code keeps the full width.
			if (m_bTwoLinesAcrossMode)
				countEC.setNewWidth(countEC.getWidth() / 2);
			expcountECContainer= new QMFFormEditCodeConstantContainer(QMFFormColumn.this.getColumnWidth(), -13, m_session);
			expcountEC= new QMFFormEditCode(expcountECContainer);
			// Setup failures are swallowed, so a count edit code may be left unprepared and still
			// be used by the format calls.
			try {
				countEC.setEditCode(27);
				countEC.setScale(0);
				countEC.prepare();
				expcountEC.setEditCode(27);
				expcountEC.setScale(0);
				expcountEC.prepare();
			} catch (QMFFormException dummy) {
			}
		}

		public final String[] generateDetails() {
			return countEC.format(m_arrData[m_iGroupDataID][7]);
		}

		public final String[] generateBreaks(int level) {
			return countEC.format(m_arrData[level][7]);
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_arrData[m_iGroupDataID][7];
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			return m_arrData[level][7];
		}

		/**
		 * Expressions use the full-width count edit code and read the given level directly, with
		 * no check against m_iNumberOfActiveBreaks.
		 */
		public final String generateExpression(int level) {
			return expcountEC.format(m_arrData[level][7])[0];
		}
	}

	/**
	 * Returns the current row's value for details and expressions. Breaks show an empty string and
	 * have a null raw value, because a plain column gives no summary value.
	 */
	private final class StandardDetailer extends QMFFormColumnDetailerBase {
		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_CurrentValue);
		}

		public final String[] generateBreaks(int level) {
			// This is the shared one-element array, so callers must not change its contents.
			return m_strEmptyResult;
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_CurrentValue;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			return null;
		}

		public final String generateExpression(int level) {
			return m_qfecDetailEditCode.format(m_CurrentValue)[0];
		}

		public final QMFFormColumnDataHolder generateRawExpression(int level) {
			return m_CurrentValue;
		}

		public final ExtendedString[] generateExDetails() {
			return m_CurrentValue.exFormat(m_qfecDetailEditCode);
		}
	}

	/**
	 * Works like StandardDetailer but reads m_NextValue, the row after the current one. Callers
	 * must set m_NextValue before use, or the format calls are given null.
	 */
	private final class StandardFutureDetailer extends QMFFormColumnDetailerBase {
		public final String[] generateDetails() {
			return m_qfecDetailEditCode.format(m_NextValue);
		}

		public final String[] generateBreaks(int level) {
			return m_strEmptyResult;
		}

		public final QMFFormColumnDataHolder generateRawDetails() {
			return m_NextValue;
		}

		public final QMFFormColumnDataHolder generateRawBreaks(int level) {
			return null;
		}

		public final String generateExpression(int level) {
			return m_qfecDetailEditCode.format(m_NextValue)[0];
		}

		public final QMFFormColumnDataHolder generateRawExpression(int level) {
			return m_NextValue;
		}

		public final ExtendedString[] generateExDetails() {
			return m_NextValue.exFormat(m_qfecDetailEditCode);
		}
	}

}
