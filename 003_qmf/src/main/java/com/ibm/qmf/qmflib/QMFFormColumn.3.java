package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.expr.QMFFormColumnData;
import com.ibm.qmf.qmflib.filemanagement.FormProcessorFilesBundle;
import com.ibm.qmf.qmflib.layout.LayoutConst;

public class QMFFormColumn extends ObjectWithQMFSession implements QMFLoadable, QMFFormEditCodeContainer, VarTextUpdaterSource, LayoutConst, QMFFormUsageCodeConstants, QMFFormIntToStringConvertorConstants, QMFFormAcrossIndexProvider, QMFFormAcrossIndexUsageProvider, QMFFormColumnData, Cloneable {
	protected int m_iUsageCode;
	protected QMFFormEditCode m_qfecEditCode;
	private transient QMFFormEditCode m_qfecDetailEditCode;
	private QMFFormComputation m_DefinitionsComputation;
	private boolean m_bRowValueChanged = false;
	char m_cTextSpaceChar = ' ';

	private QMFFormDataInput m_is = null;
	private QMFFormBuffers m_bos = null;
	private int m_iNumberOfPassagesRequired = 1;
	private int m_iPassNo = 0;
	private boolean m_bPreprocessing = false;
	private boolean m_bReportCreation = false;
	private boolean m_bPass1of2 = false;
	private boolean m_bPass2of2 = false;
	private boolean m_bDataProcessingPassage = false;
	private boolean m_bAcrossMode = false;
	private transient boolean m_bTwoLinesAcrossMode = false;
	private boolean m_bInGroupingMode = false;
	int[] m_arriGroupRowCounters = null;
	private transient QMFFormAcrossDataHolderMap m_dataHolderMap = null;

	QMFFormColumnDataHolder[][] m_arrData = null;
	private int m_iAcrossContextsAmount;
	QMFFormColumnDataHolder[][] m_arrAcrossData = null;
	private boolean[] m_arrbValueNeeded = null;

	QMFFormColumnDataHolder m_CurrentValue = null;
	private QMFFormColumnDataHolder m_NextValue = null;
	private QMFFormColumnDataHolder m_OlapValue = null;

	private boolean m_bFirstRow = false;
	int m_iNumberOfActiveBreaks = 7;
	int m_iGroupDataID = m_iNumberOfActiveBreaks;
	private QMFFormColumnDetailer m_groupDetailer;
	private QMFFormColumnDetailer m_breakDetailer;
	private QMFFormColumnDetailer[] m_varDetailers;
	private String[][] m_arrstrDetailerCache;
	private int[][] m_arriDetailerCacheKeys;
	private QMFFormColumnDataHolder[][] m_arrqdDetailerCache;
	private int[][] m_arriDetailerCacheKeys2;
	private QMFFormColumnDetailer m_acrossDetailer;

	private transient QMFFormComputationsProcessor m_computer = null;

	protected int m_iAssotiationType = 0;
	protected String m_strAssociation = "";
	protected int m_iAssociationColumn = -1;

	private int m_iColumnDataType;
	private transient FormProcessorFilesBundle m_outputBundle;
	private transient QMFReportGenerator m_generator;

	private boolean isFileBundleNeeded() {
		return isLobDataType(m_iColumnDataType);
	}

	private boolean isLobDataType(int type) {
		switch (type) {
			case 9 :
			case 11 :
				return true;
			default :
				return false;
		}
	}

	/**
	 * Clears slots 100..123 for levels 0..m_iNumberOfActiveBreaks; the cache arrays must hold at
	 * least that many rows when they are not null.
	 */
	protected void destroyStructures() {
		if (m_varDetailers != null)
			for (int i = 100; i <= 123; i++)
				m_varDetailers[i - 100] = null;
		if (m_arrstrDetailerCache != null)
			for (int i = 100; i <= 123; i++)
				for (int j = 0; j <= m_iNumberOfActiveBreaks; j++)
					m_arrstrDetailerCache[j][i - 100] = null;
		if (m_arrqdDetailerCache != null)
			for (int i = 100; i <= 123; i++)
				for (int j = 0; j <= m_iNumberOfActiveBreaks; j++)
					m_arrqdDetailerCache[j][i - 100] = null;
		m_varDetailers = null;
		m_arrstrDetailerCache = null;
		m_arrqdDetailerCache = null;
		m_arriDetailerCacheKeys = null;
		m_arriDetailerCacheKeys2 = null;
		if (m_CurrentValue != null) {
			m_CurrentValue.destroyStructures();
			m_CurrentValue = null;
		}
		if (m_NextValue != null) {
			m_NextValue.destroyStructures();
			m_NextValue = null;
		}
		if (m_arrData != null) {
			// Every holder in the 0..9 range at each level must be non-null, because each one is
			// dereferenced before it is cleared.
			for (int i = 0; i <= m_iNumberOfActiveBreaks; i++)
				for (int j = 0; j <= 9; j++) {
					m_arrData[i][j].destroyStructures();
					m_arrData[i][j] = null;
				}
		}
		m_arrData = null;
		m_arrbValueNeeded = null;
		m_arriGroupRowCounters = null;
		m_cTextSpaceChar = ' ';
		m_iAssotiationType = 0;
		m_strAssociation = "";
		m_iAssociationColumn = -1;
		m_computer = null;
	}
	int getNumberOfRequiredPassages() {
		return m_iNumberOfPassagesRequired;
	}

	public void setPassageInfo(QMFReportGenerator generator, int iPassNo, boolean bPreprocessing, boolean bReportCreation) {
		m_iPassNo = iPassNo;
		m_bPreprocessing = bPreprocessing;
		m_bReportCreation = bReportCreation;
		m_bPass1of2 = bPreprocessing && (m_iPassNo == 1);
		m_bPass2of2 = bPreprocessing && (m_iPassNo == 2);
		// Data is accumulated on every pass without preprocessing, but on only the first of two
		// preprocessing passes; the second pass reads the stored totals instead.
		m_bDataProcessingPassage = (!bPreprocessing) || m_bPass1of2;
		m_bFirstRow = true;

		m_groupDetailer = prepareDetailer(getUsageCode(), m_bInGroupingMode, false, false);
		m_breakDetailer = prepareDetailer(getUsageCode(), m_bInGroupingMode, true, false);
		m_acrossDetailer = prepareAcrossDetailer(getUsageCode());
		for (int i = 100; i <= 123; i++) {
			// Slots 100..123 map to indexes 0..23 of m_varDetailers, which must already be
			// allocated with at least 24 entries.
			m_varDetailers[i - 100] = prepareDetailer(i, true, false, true);
		}
		m_bTwoLinesAcrossMode = generator.getAcrossMode() && m_bReportCreation && isTwoLinesAcrossModeNeeded();
		if (!m_bTwoLinesAcrossMode)
			m_qfecDetailEditCode = m_qfecEditCode;
		else {
			// In two-line across mode the detail edit code is a clone with half the width, so a
			// width of 21 gives 10, while m_qfecEditCode keeps the full width.
			m_qfecDetailEditCode = (QMFFormEditCode) m_qfecEditCode.clone(this);
			m_qfecDetailEditCode.setNewWidth(m_qfecEditCode.getWidth() / 2);
		}
		// Expression columns with graph edit code 15 or 16 get plain detail codes 0 and 2; a
		// QMFFormException from setEditCode leaves the detail code unchanged.
		if (isExpressionColumn() && m_qfecEditCode.isGraphCode()) {
			try {
				switch (m_qfecEditCode.getEditCode()) {
					case 15 :
						m_qfecDetailEditCode.setEditCode(0);
						break;
					case 16 :
						m_qfecDetailEditCode.setEditCode(2);
						break;
				}
			} catch (QMFFormException exc) {
			}
		}
		if (m_bTwoLinesAcrossMode) {
			m_iAcrossContextsAmount = m_dataHolderMap.getNumberOfSortedIndexes();
			// The across-slot count drops by one when sorted index 0 carries a total, and the
			// array below still adds two spare slots beyond that count.
			if (m_dataHolderMap.isTotalNeeded(0))
				m_iAcrossContextsAmount--;
			int iAcrossBorders = (m_iUsageCode == 103) ? 7 : m_iColumnDataType;
			m_arrAcrossData = new QMFFormColumnDataHolder[m_iAcrossContextsAmount + 2][10];

			for (int i = 0; i <= m_iAcrossContextsAmount + 1; i++)
				for (int j = 0; j <= 9; j++) {
					switch (j) {
						case 7 :
							m_arrAcrossData[i][j] = QMFFormColumnDataHolder.getInstance(generator, 7);
							break;
						default :
							// This uses the m_generator field while the count slot (index 7) uses
							// the generator parameter; the two are not the same reference unless
							// something assigns m_generator.
							m_arrAcrossData[i][j] = QMFFormColumnDataHolder.getInstance(m_generator, m_iColumnDataType );
							if (isFileBundleNeeded())
								((QMFFormColumnLOBBinaryHolder) m_arrAcrossData[i][j]).setOutputBundle(m_outputBundle, generator.getSession());
							break;
					}
					// Every across holder takes its metadata from m_CurrentValue, so
					// m_CurrentValue must already exist before a two-line across pass starts.
					m_arrAcrossData[i][j].getMetaData().copyFrom(m_CurrentValue.getMetaData());
				}
		}
	}
	public final void onOlapRead() throws QMFException, PartialReportGeneratedNotification {
		m_OlapValue.readData(m_is);
	}
	public final void onFetchNextValue() throws QMFException, PartialReportGeneratedNotification {
		m_CurrentValue.copyFrom(m_NextValue);
		if (isExpressionColumn() && m_bDataProcessingPassage) {
			// Expression columns compute their next value instead of reading it from the input
			// stream, so the input stream is not advanced for them.
			QMFFormColumnDataHolder qdcd = m_computer.executeComputation(m_DefinitionsComputation, m_iGroupDataID);
			try {
				m_NextValue.copyFrom(qdcd);
			} catch (Exception exc) {
			}
		} else {
			m_NextValue.readData(m_is);
		}
		// The change flag compares the value just shifted into m_CurrentValue with the value
		// fetched after it, which shows whether the following row differs.
		m_bRowValueChanged = !(m_CurrentValue.equals(m_NextValue));
	}
	public final void onShiftValue() throws QMFFormException {
		m_CurrentValue.copyFrom(m_NextValue);
		m_bRowValueChanged = true;
	}
	/**
	 * Adds the current row to the aggregates of every break level from m_iNumberOfActiveBreaks
	 * down to 0; null values update only the first and last aggregates.
	 */
	final protected void onProcessValue() throws QMFFormException {
		int j = 0;
		boolean bNotNullValue = !m_CurrentValue.isNull();

		// Row counters for all levels are bumped even when no aggregation takes place on this
		// pass.
		for (j = m_iNumberOfActiveBreaks; j >= 0; j--)
			m_arriGroupRowCounters[j]++;
		if (m_bDataProcessingPassage) {
			if (m_arrbValueNeeded[3]) {
				for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
					m_arrData[i][3].doFirst(m_CurrentValue);
			}
			if (m_arrbValueNeeded[4]) {
				for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
					m_arrData[i][4].doLast(m_CurrentValue);
			}
			if (bNotNullValue) {
				if (m_arrbValueNeeded[5]) {
					for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
						m_arrData[i][5].doMin(m_CurrentValue);
				}
				if (m_arrbValueNeeded[6]) {
					for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
						m_arrData[i][6].doMax(m_CurrentValue);
				}
				if (m_arrbValueNeeded[0]) {
					for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
						m_arrData[i][0].doAdd(m_CurrentValue);
				}
				if (m_arrbValueNeeded[9]) {
					// Slot 9 is set only at the group level, not for each break.
					m_arrData[m_iGroupDataID][9].doSet(m_CurrentValue);
				}
				if (m_arrbValueNeeded[8]) {
					for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
						m_arrData[i][8].doAdd(m_CurrentValue);
				}
				if (m_arrbValueNeeded[1]) {
					for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
						m_arrData[i][1].doAdd(m_CurrentValue);
				}
				if (m_arrbValueNeeded[2]) {
					for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
						m_arrData[i][2].doAdd2(m_CurrentValue);
				}
				if (m_arrbValueNeeded[7]) {
					for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
						m_arrData[i][7].doAdd(1);
				}
			}
			if (m_bAcrossMode) {
				for (int j1 = 0; j1 <= 9; j1++) {
					if (m_arrbValueNeeded[j1]) {
						for (int i = m_iNumberOfActiveBreaks; i >= 0; i--)
							m_arrData[i][j1].markInitialized();
					}
				}
			}
		}
		m_bFirstRow = false;
	}

	final void onProcessOlapValue(int i) throws QMFFormException {
		if (m_arrbValueNeeded[9]) {
			m_arrData[i][9].doSet(m_OlapValue);
		}
	}
	public final boolean isRowValueChanged() {
		return m_bRowValueChanged;
	}
	final protected void onStartGroup() throws QMFException, PartialReportGeneratedNotification {
		// The group level shares the index of the innermost break, which starts at 7.
		int j = m_iGroupDataID;
		m_arriGroupRowCounters[j] = 0;
		if (m_bPass2of2) {
			Object myData = null;
			// On the second preprocessing pass the aggregates saved earlier are read back in the
			// same 0..9 order in which they are stored, and nothing is reset.
			QMFFormDataInput qmfInput = m_bos.getQmfDataInput(j);
			for (int i = 0; i <= 9; i++) {
				if (m_arrbValueNeeded[i]) {
					m_arrData[j][i].readData(qmfInput);
				}
			}
			return;
		}
		// When not in grouping mode, aggregates reset only if the enclosing level has counted no
		// rows; index j-1 requires m_iGroupDataID to be at least 1.
		if (m_bInGroupingMode || m_arriGroupRowCounters[j - 1] == 0) {
			for (int i = 0; i <= 9; i++) {
				if (m_arrbValueNeeded[i]) {
					switch (i) {
						default :
							m_arrData[j][i].setInitialized(false);
							break;
						case 0 :
						case 4 :
						case 5 :
						case 6 :
						case 9 :
						case 2 :
						case 3 :
							m_arrData[j][i].setNull();
							m_arrData[j][i].setInitialized(false);
							break;
						case 7 :
							m_arrData[j][i].setValue(0L);
							m_arrData[j][i].setInitialized(false);
							break;
						// Slots 1 and 8 are not reset here; slot 8 is reset below regardless of
						// the condition above.
						case 1 :
						case 8 :
							break;
					}
				}
			}
		}
		if (m_arrbValueNeeded[8]) {
			m_arrData[j][8].setNull();
			m_arrData[j][8].setInitialized(false);
		}
	}
}
