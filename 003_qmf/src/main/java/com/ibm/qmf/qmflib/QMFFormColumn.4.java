package com.ibm.qmf.qmflib;
import com.ibm.qmf.qmflib.expr.QMFFormColumnData;
import com.ibm.qmf.qmflib.layout.LayoutConst;
import com.ibm.qmf.util.StringUtils;

import java.util.Hashtable;

public class QMFFormColumn extends ObjectWithQMFSession implements
        QMFLoadable, QMFFormEditCodeContainer, VarTextUpdaterSource,
        LayoutConst, QMFFormUsageCodeConstants, QMFFormIntToStringConvertorConstants,
        QMFFormAcrossIndexProvider, QMFFormAcrossIndexUsageProvider, QMFFormColumnData, Cloneable {

    private transient QMFReportGenerator m_generator;
    protected String m_strColumnHeading;
    int m_iVisibleColumnWidth;
    protected QMFFormEditCode m_qfecEditCode;
    private transient QMFFormEditCode m_qfecDetailEditCode;
    protected int m_iColumnHeadingAlignment;
    private QMFFormComputation m_DefinitionsComputation;
    QMFFormAcrossIndex m_AcrossContextId;
    private boolean m_bLOBColumn = false;
    private transient boolean m_bOlapColumn = false;
    private int[] m_aiPreceedingColumns = null;
    private int m_iNumberOfPassagesRequired = 1;
    private boolean m_bAcrossMode = false;
    QMFFormColumnDataHolder[][] m_arrData = null;
    QMFFormColumnDataHolder[][] m_arrAcrossData = null;
    private boolean[] m_arrbValueNeeded = null;
    QMFFormColumnDataHolder m_CurrentValue = null;
    protected int m_iAssotiationType = 0;
    protected String m_strAssociation = "";
    protected int m_iAssociationColumn = -1;
    private static final Hashtable m_hsValidVariablesInDefinition = new Hashtable<>();

    void activateCalculationsForUC(int p_iUsageCode) {
        // Marks the accumulated values the usage code needs
        switch (p_iUsageCode) {

            case 101:
                // Slots are only ever switched on here, never off, so activating several usage
                // codes accumulates the union of their needs; m_arrbValueNeeded must be allocated
                // with at least 10 entries before this is called.
                m_arrbValueNeeded[0] = true;
                m_arrbValueNeeded[7] = true;
                break;

            case 103:
                m_arrbValueNeeded[7] = true;
                break;

            case 104:
                m_arrbValueNeeded[1] = true;
                m_arrbValueNeeded[8] = true;
                // In across mode the value in slot 0 is also needed by these codes, so it is
                // switched on in addition to slots 1 and 8.
                if (m_bAcrossMode) {
                    m_arrbValueNeeded[0] = true;
                }
                break;

            case 105:
                m_arrbValueNeeded[1] = true;
                if (m_bAcrossMode) {
                    m_arrbValueNeeded[0] = true;
                }
                break;

            case 106:
                m_arrbValueNeeded[3] = true;
                break;

            case 108:
                m_arrbValueNeeded[4] = true;
                break;

            case 109:
                m_arrbValueNeeded[6] = true;
                break;

            case 110:
                m_arrbValueNeeded[5] = true;
                break;

            case 112:
                m_arrbValueNeeded[8] = true;
                break;

            case 113:
                m_arrbValueNeeded[0] = true;
                m_arrbValueNeeded[2] = true;
                m_arrbValueNeeded[7] = true;
                break;

            case 114:
                m_arrbValueNeeded[0] = true;
                break;

            case 115:
                m_arrbValueNeeded[1] = true;
                m_arrbValueNeeded[8] = true;
                if (m_bAcrossMode) {
                    m_arrbValueNeeded[0] = true;
                }
                break;

            case 116:
                m_arrbValueNeeded[8] = true;
                break;

            case 123:
                m_arrbValueNeeded[9] = true;
                break;

            // Unknown usage codes mark no values and leave the passage count unchanged.
            default:
                break;
        }

        // Number of calculation passages the usage code needs
        switch (p_iUsageCode) {

            // A usage code can only raise the passage count, never lower it, so the count ends as
            // the maximum over all activated codes.
            case 100:
            case 101:
            case 103:
            case 105:
            case 106:
            case 108:
            case 109:
            case 110:
            case 111:
            case 113:
            case 114:
            case 123:
                m_iNumberOfPassagesRequired = Math.max(m_iNumberOfPassagesRequired, 1);
                break;

            case 104:
            case 112:
            case 115:
            case 116:
                // These codes need a second passage, so any column using them forces two passages
                // even if an earlier code asked for one.
                m_iNumberOfPassagesRequired = Math.max(m_iNumberOfPassagesRequired, 2);
                break;

            default:
                break;
        }
    } // activateCalculationsForUC

    public int onGetWidth() {
        return getVisibleColumnWidth();
    }

    public int onGetAlignment() {
        return getColumnDataAlignment();
    }

    /**
     * Supplies the session held by this column; the value is whatever the session holder set,
     * possibly null if none was attached.
     */
    public QMFSession onGetSession() {
        return m_session;
    }

    public void prepare() {
        m_qfecEditCode.prepare();
    }

    /**
     * Usage codes 111, 118 and 122 set the omit flag; note 122 still counts as visible and 119 as
     * invisible, so omitted and invisible are not exact opposites.
     */
    public final boolean isOmitFlag() {
        int iUsageCode = getUsageCode();

        return iUsageCode == 111 ||
                iUsageCode == 118 ||
                iUsageCode == 122;
    }

    public final boolean isVisibleColumn() {
        int iUsageCode = getUsageCode();

        return iUsageCode != 111 &&
                iUsageCode != 118 &&
                iUsageCode != 119;
    }

    public final int getResultingHeadingAlignment() {
        return m_qfecEditCode.getResultingAlignment(m_iColumnHeadingAlignment);
    }

    public final int getResultingDataAlignment() {
        return m_qfecEditCode.getResultingAlignment();
    }

    /**
     * @return Assotiation type of QMFFormColumn.
     */
    public int getAssotiationType() {
        return m_iAssotiationType;
    }

    /**
     * Sets assotiation type of QMFFormColumn.
     *
     * @param p_iAssotiationType - Assotiation type; any type other than 0 marks the column as a LOB column.
     */
    public synchronized void setAssotiationType(int p_iAssotiationType) {
        this.m_iAssotiationType = p_iAssotiationType;
        // A nonzero type sets the LOB flag, but setting the type back to 0 does not clear it.
        if (p_iAssotiationType != 0) {
            m_bLOBColumn = true;
        }
        // invalidate cache of associations
        m_aiPreceedingColumns = null;
    }

    /**
     * @return Name of association.
     */
    public String getAssociation() {
        return m_strAssociation;
    }

    /**
     * Sets name of association.
     *
     * @param p_strAssociation - Name of association.
     */
    public synchronized void setAssociation(String p_strAssociation) {
        this.m_strAssociation = p_strAssociation;
        // invalidate cache of associations
        m_aiPreceedingColumns = null;
    }

    /**
     * @return Column association
     */
    public int getAssociationColumn() {
        return m_iAssociationColumn;
    }

    /**
     * Sets association column
     *
     * @param p_iAssociationColumn - Association column
     */
    public synchronized void setAssociationColumn(int p_iAssociationColumn) {
        this.m_iAssociationColumn = p_iAssociationColumn;
        // invalidate cache of associations
        m_aiPreceedingColumns = null;
    }

    int getVisibleColumnWidth() {
        return m_iVisibleColumnWidth;
    }

    synchronized void setVisibleColumnWidth(int iVisibleColumnWidth) {
        m_iVisibleColumnWidth = iVisibleColumnWidth;

        // Both edit codes are given the new width when present, so the width stored here and the
        // width used for formatting stay in step.
        if (m_qfecDetailEditCode != null)
            m_qfecDetailEditCode.setNewWidth(iVisibleColumnWidth);
        if (m_qfecEditCode != null)
            m_qfecEditCode.setNewWidth(iVisibleColumnWidth);
    }

    public Object clone() {
        QMFFormColumn rslt;

        try {
            rslt = (QMFFormColumn) super.clone();
            // The edit code is cloned with the new column as its owner so the copy does not share
            // it with the original; the other references, including the data arrays, are shared by
            // the shallow clone.
            rslt.m_qfecEditCode = (QMFFormEditCode) m_qfecEditCode.clone(rslt);
        } catch (CloneNotSupportedException e) {
            // Cannot happen because this class implements Cloneable.
            throw new InternalError();
        }

        return rslt;
    }

    protected void enquoteWideCharacters() {
        m_strColumnHeading = StringUtils.enquoteWideCharacters(m_strColumnHeading);
    }

    public void clearCurrentAcrossValue() {
        m_CurrentValue.clearAcrossValue();
    }

    private static void initHashVariables() {
        /*
         * Following variables are allowed in Definition grid of column
         * definition
         */
        m_hsValidVariablesInDefinition.clear();
        // One shared object serves as the value for every key, since only the presence of a key is
        // checked.
        Object o = new Object();
        m_hsValidVariablesInDefinition.put(VarTextVariableType.ROW, o);
        m_hsValidVariablesInDefinition.put(VarTextVariableType.DATE_TIME, o);
        m_hsValidVariablesInDefinition.put(VarTextVariableType.n, o);
        m_hsValidVariablesInDefinition.put(VarTextVariableType.Html_Form, o);
        m_hsValidVariablesInDefinition.put(VarTextVariableType.Html_Column, o);
        m_hsValidVariablesInDefinition.put(VarTextVariableType.Global, o);
        m_hsValidVariablesInDefinition.put(VarTextVariableType.User, o);
    }

    void setDefinitionsComputationsId(int iSection) {
        if (m_DefinitionsComputation != null)
            m_DefinitionsComputation.setID(iSection);
    }

    /**
     * Temporarily switches the across context to the given index to probe whether slot 7 of row 0
     * holds data, then restores the previous context; callers must not rely on the context during
     * the call.
     */
    public boolean IsIndexUsed(QMFFormAcrossIndex an_AcrossIndex) {
        QMFFormAcrossIndex AcrossRowIndex = getAcrossContextId();
        setAcrossContextId(an_AcrossIndex);

        boolean bInitialized = m_arrData[0][7].isInitialized();

        setAcrossContextId(AcrossRowIndex);
        return bInitialized;
    }

    /*
     * Validates usage code
     */
    public final boolean validateUsageCode(int iUsageCode, int iBreakNo) {
        // Only usage codes 100 through 123 are accepted; anything outside that range is rejected
        // before the break number is looked at.
        if (iUsageCode < 100 || iUsageCode > 123)
            return false;

        switch (iUsageCode) {
            case 117:
            case 118:
                // OLAP columns allow any break level from 1 upward, while other columns are
                // limited to break levels 1 through 6.
                if (m_bOlapColumn)
                    return iBreakNo >= 1;
                else
                    return iBreakNo >= 1 && iBreakNo <= 6;

            case 119:
            case 121:
            case 122:
                return iBreakNo >= 1;

            // Usage codes without a break level
            default:
                // A code with no break level must be paired with a break number of exactly -1; any
                // other value, including 0, is rejected.
                return iBreakNo == -1;
        }
    }

    private boolean needsAcrossDataHolder() {
        // Only non-group, non-break columns get across data holders, and only in across mode.
        return m_bAcrossMode && !isGroup() && !isBreak();
    }

    private static String encodeHtmlText(String s) {
        // Escapes the five HTML-special characters so column values can be placed inside an
        // attribute or element text; for example a&b becomes a&amp;b. Sixteen extra characters of
        // capacity cover a few escapes without regrowth.
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    // ------ column definition computations support --------------

    class QMFormColumnDefinitionComputation extends QMFFormComputation {
        QMFormColumnDefinitionComputation(QMFSession session) {
            super(session);
        }

        protected final Hashtable getHashToValidateVariable() {
            return m_hsValidVariablesInDefinition;
        }

        protected final String getContextName() {
            return "IDS_QMFFormColumnDefinition";
        }
    }
    class QMFFormColumnImageVariableUpdater implements VarTextUpdater {
        private int m_iBreakNo = 0;
        private String m_strTemplateStart = null;
        private int m_iUsageCode;

        QMFFormColumnImageVariableUpdater(int iBreakNo, char delimiter, boolean bcolumn) {
            m_iBreakNo = iBreakNo;
            // The delimiter is placed between the tag name and the attribute, so the template
            // reads <IMG, delimiter, src=" and the escaped value is appended before the closing
            // quote.
            m_strTemplateStart = "<IMG" + delimiter + "src=\"";
            // A column-level updater reads the value under usage code 120, otherwise under 100.
            m_iUsageCode = (bcolumn ?
                    120 :
                    100);
        }

        public final String getCurrentValue() {
            // Blanks are always trimmed and the value escaped before it is put into the src
            // attribute.
            String sres = encodeHtmlText(getCurrentValueForUC(m_iUsageCode, m_iBreakNo, true));
            StringBuffer sb = new StringBuffer(sres.length() + 15);
            sb.append(m_strTemplateStart);
            sb.append(sres);
            sb.append("\">");
            return sb.toString();
        }

        public final Object getRawCurrentValue() {
            String sres = encodeHtmlText(getCurrentValueForUC(m_iUsageCode, m_iBreakNo, true));
            StringBuffer sb = new StringBuffer(sres.length() + 15);
            sb.append(m_strTemplateStart);
            sb.append(sres);
            sb.append("\">");
            return sb.toString();
        }

        public VarTextVariableType getVariableClass() {
            return VarTextVariableType.Html_Column;
        }
    }
    class QMFFormColumnMailtoVariableUpdater implements VarTextUpdater {
        private int m_iBreakNo = 0;
        private String m_strTemplateStart = null;
        private int m_iUsageCode;

        QMFFormColumnMailtoVariableUpdater(int iBreakNo, char delimiter, boolean bcolumn) {
            m_iBreakNo = iBreakNo;
            m_strTemplateStart = "<A" + delimiter + "HREF=\"MAILTO:";
            m_iUsageCode = (bcolumn ?
                    120 :
                    100);
        }


        public final String getCurrentValue() {
            String sres = encodeHtmlText(getCurrentValueForUC(m_iUsageCode, m_iBreakNo, true));
            // The escaped value appears twice, as link target and as link text, hence twice its
            // length plus room for the markup.
            StringBuffer sb = new StringBuffer(sres.length() * 2 + 20);
            sb.append(m_strTemplateStart);
            sb.append(sres);
            sb.append("\">");
            sb.append(sres);
            sb.append("</A>");
            return sb.toString();
        }

        public final Object getRawCurrentValue() {
            String sres = encodeHtmlText(getCurrentValueForUC(m_iUsageCode, m_iBreakNo, true));
            StringBuffer sb = new StringBuffer(sres.length() * 2 + 20);
            sb.append(m_strTemplateStart);
            sb.append(sres);
            sb.append("\">");
            sb.append(sres);
            sb.append("</A>");
            return sb.toString();
        }

        public VarTextVariableType getVariableClass() {
            return VarTextVariableType.Html_Column;
        }
    }
    class QMFFormColumnLinkVariableUpdater implements VarTextUpdater {
        private int m_iBreakNo = 0;
        private String m_strTemplateStart = null;
        private int m_iUsageCode;

        QMFFormColumnLinkVariableUpdater(int iBreakNo, char delimiter, boolean bcolumn) {
            m_iBreakNo = iBreakNo;
            m_strTemplateStart = "<A" + delimiter + "HREF=\"";
            m_iUsageCode = (bcolumn ?
                    120 :
                    100);
        }

        public final String getCurrentValue() {
            String sres = encodeHtmlText(getCurrentValueForUC(m_iUsageCode, m_iBreakNo, true));
            StringBuffer sb = new StringBuffer(sres.length() * 2 + 20);
            sb.append(m_strTemplateStart);
            sb.append(sres);
            sb.append("\">");
            sb.append(sres);
            sb.append("</A>");
            return sb.toString();
        }

        public final Object getRawCurrentValue() {
            String sres = encodeHtmlText(getCurrentValueForUC(m_iUsageCode, m_iBreakNo, true));
            StringBuffer sb = new StringBuffer(sres.length() * 2 + 20);
            sb.append(m_strTemplateStart);
            sb.append(sres);
            sb.append("\">");
            sb.append(sres);
            sb.append("</A>");
            return sb.toString();
        }

        public VarTextVariableType getVariableClass() {
            return VarTextVariableType.Html_Column;
        }
    }

    class QMFFormColumnVarTextUpdater implements VarTextUpdater {
        private boolean m_bTrimBlanks;
        private int m_iBreakNo;
        private int m_iKeyBase;
        private VarTextVariableType m_varclass;

        QMFFormColumnVarTextUpdater(boolean bTrimBlanks, int iBreakNo, int iKeyBase) {
            // values with edit code 23 keep their blanks, except for key base 103
            if (getColumnEditCode().getEditCode() == 23 && iKeyBase != 103)
                m_bTrimBlanks = false;
            else
                m_bTrimBlanks = bTrimBlanks;
            m_iBreakNo = iBreakNo;
            m_iKeyBase = iKeyBase;
            // Key bases 100 and 120 are reported as numeric variables; every other key base is
            // alphanumeric.
            if (iKeyBase != 100 && iKeyBase != 120)
                m_varclass = VarTextVariableType.an;
            else
                m_varclass = VarTextVariableType.n;
        }

        public final String getCurrentValue() {
            return getCurrentValueForUC(m_iKeyBase, m_iBreakNo, m_bTrimBlanks);
        }

        public final Object getRawCurrentValue() {
            return getRawCurrentValueForUC(m_iKeyBase, m_iBreakNo);
        }

        public VarTextVariableType getVariableClass() {
            return m_varclass;
        }
    }

    class QMFFormColumnDummyUpdater implements VarTextUpdater {
        private int m_iBreakNo = 0;

        private int m_iKeyBase = 0;
        private VarTextVariableType m_varclass;
        QMFFormColumnDataHolder m_qfcdhresult;

        QMFFormColumnDummyUpdater(int iBreakNo, int iKeyBase) {
            m_iBreakNo = iBreakNo;
            m_iKeyBase = iKeyBase;
            if (iKeyBase == 100)
                m_varclass = VarTextVariableType.n;
            else
                m_varclass = VarTextVariableType.an;
            // The generator must already be set when this updater is built, since a character
            // holder is created from its localizator container.
            m_qfcdhresult = QMFFormColumnDataHolder.getCharacterInstance(m_generator.getLocalizatorContainer());
        }

        public final String getCurrentValue()
        {
            // Returns a fixed placeholder string rather than any column value.
            return "&!";
        }

        public final Object getRawCurrentValue()
        {
            return this.m_qfcdhresult;
        }


        public VarTextVariableType getVariableClass() {
            return m_varclass;
        }
    }

    private final class TCPctAcrossDetailer extends xPctAcrossDetailer {
        private TCPctAcrossDetailer() {
            super();
        }

        public final String[] generateDetails() {
            // The percentage base S comes from slot 1 of the current across index, while the total
            // is computed by calculateSuperTotal over slot 8.
            S = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][1].getNumericValue();
            calculateSuperTotal(8);
            calculatePct();

            // The result is formatted with the detail edit code, which must be set before details
            // are generated.
            return m_qfecDetailEditCode.format(result);
        }

        public final QMFFormColumnDataHolder generateRawDetails() {
            S = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][1].getNumericValue();
            calculateSuperTotal(8);
            calculatePct();
            return result;
        }

    }

    private final class TPctAcrossDetailer extends xPctAcrossDetailer {
        private TPctAcrossDetailer() {
            super();
        }

        public final String[] generateDetails() {
                // Like the previous detailer but S is taken from slot 8 instead of slot 1.
                S = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][8].getNumericValue();
                calculateSuperTotal(8);
                calculatePct();

                return m_qfecDetailEditCode.format(result);
        }

        public final QMFFormColumnDataHolder generateRawDetails() {
                S = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][8].getNumericValue();
                calculateSuperTotal(8);
                calculatePct();
                return result;
        }

    }

    private final class CPctAcrossDetailer extends xPctAcrossDetailer {
        private CPctAcrossDetailer() {
            super();
        }

        public final String[] generateDetails() {
            S = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][1].getNumericValue();
            // The total T is read from row 0, slot 8 of the across data instead of being computed,
            // while S still comes from the current across index.
            T = m_arrAcrossData[0][8].getNumericValue();

            calculatePct();

            return m_qfecDetailEditCode.format(result);
        }

        public final QMFFormColumnDataHolder generateRawDetails() {
            S = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][1].getNumericValue();
            T = m_arrAcrossData[0][8].getNumericValue();

            calculatePct();

            return result;
        }

    }


}
