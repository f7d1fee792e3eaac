/*
 * Holds the definition of one report form and the state used while the report is produced. The
 * definition covers its page heading, footing and final text line lists, its columns,
 * calculations, conditions, breaks and details, and its layout options and variables. Most
 * mutators are synchronized on the form. Items are reordered by removing one and inserting it at
 * the neighbouring index, and clone() copies every collection element by element so the copy can
 * be edited on its own. Temporary date and page footers must be added and removed as a pair.
 * setSession checks every dependent object before it changes any of them.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.BooleanEx;

import java.util.Properties;
import java.util.Vector;

/**
 * Mutable form container whose collections are created once in the constructor and then only
 * edited in place or replaced by clone(); the Cloneable contract is served by the element-wise
 * clone() below.
 */
public final class QMFFormBase extends ObjectWithQMFSession implements QMFReportLineConstants,
        NLSLocalizatorContainer, Cloneable, QMFFormBaseConstants {

    private final static String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Works, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /////////////////////////////////////////////////////////////////////////////////////

    protected int m_iBlankLinesBeforeHeading;
    /**
     * Layout option fields; defaultVariables() gives each a start value through its setter, and
     * only the detail line spacing setter rejects values.
     */
    protected int m_iBlankLinesAfterHeading;
    protected int m_iBlankLinesBeforeFooting;
    protected int m_iBlankLinesAfterFooting;
    protected boolean m_bNewPageForFinalText;
    protected int m_iFinalSummaryLineNumber;
    protected int m_iBlankLinesBeforeFinalText;
    protected int m_iDetailLineSpacing;
    protected boolean m_bOutliningForBreakColumns;
    protected boolean m_bDefaultBreakText;
    protected boolean m_bFuncNameInColumnHeadingForGrouping;
    protected boolean m_bColumnWrappedLinesKeptOnPage;
    protected boolean m_bSeparatorsForColumnHeading;
    protected boolean m_bSeparatorsForBreakSummary;
    protected boolean m_bSeparatorsForFinalSummary;
    protected int m_iWidthOfWrappedReportLines;
    protected boolean m_bPageRenumberingAtBreaks;
    protected int m_iReportTextLineWidth;
    protected boolean m_bColumnAutoReordering;
    protected int m_iFixedColumns;

    ///////////////////////////////////////////////////////////////////////////

    protected Vector m_vVariablesBackup = new Vector();

    ////////////////////////////////////////////////////////////////////////

    public QMFFormBase(QMFSession qmfsession) {

        // defaultVariables() runs before the collections exist, which works only because it calls
        // the scalar setters alone; the three line lists receive this form as their owner.
        super(qmfsession);
        defaultVariables();
        m_vCalculations = new Vector();
        m_vPageHeads = new QMFFormLineDescriptions(this);
        m_vPageFoots = new QMFFormLineDescriptions(this);
        m_vFinalTexts = new QMFFormLineDescriptions(this);
        m_vColumns = new Vector();
        m_vConditions = new Vector();
        m_vBreaks = new Vector();
        m_vDetails = new Vector();
        m_pExtensions = new Properties();
    }

    //////////////////////////////////////////////////////////////////////

    protected void defaultVariables() {

        // Shared by the constructor and clean(), so a cleaned form gets the same option values as
        // a new one.
        setBlankLinesBeforeHeading(0);
        setBlankLinesAfterHeading(2);
        setBlankLinesBeforeFooting(2);
        setBlankLinesAfterFooting(0);
        setNewPageForFinalText(false);
        setFinalSummaryLineNumber(1);
        setBlankLinesBeforeFinalText(0);
        setDetailLineSpacing(1);
        setOutliningForBreakColumns(true);
        setDefaultBreakText(true);
        setFuncNameInColumnHeadingForGrouping(true);
        setColumnWrappedLinesKeptOnPage(true);
        setSeparatorsForColumnHeading(true);
        setSeparatorsForBreakSummary(true);
        setSeparatorsForFinalSummary(true);
        setWidthOfWrappedReportLines(-1);
        setPageRenumberingAtBreaks(false);
        setReportTextLineWidth(-2);
        setColumnAutoReordering(true);
        setFixedColumns(-1);
    }

    /**
     * Copy that shares this form's VarText object rather than a copy of it, so a variable value
     * changed through either form is seen by both; the copy made inside clone() is dropped.
     */
    public Object cloneButVariables() {

        QMFFormBase qmffb_rez = (QMFFormBase)clone();
        qmffb_rez.m_vtVariables = m_vtVariables;
        return qmffb_rez;
    }

    /**
     * super.clone() copies the fields shallowly, so each collection is then replaced by a copy
     * whose elements are cloned one by one; m_pExtensions and m_computer stay shared with the
     * original.
     */
    public Object clone() {

        try {
            QMFFormBase qmffb_rez = (QMFFormBase)super.clone();
            qmffb_rez.m_vtVariables = (VarText)m_vtVariables.clone();
            // Vector.clone copies only the references, so every slot is overwritten with a cloned
            // element in the loop below.
            qmffb_rez.m_vBreaks = (Vector)m_vBreaks.clone();
            //
            for (int i = 0; i < m_vBreaks.size(); ++i) {
                // A cloned break must point back at the new form; if it kept the old parent, edits
                // through the copy would reach the original form.
                QMFFormBreak qmffb_0 = (QMFFormBreak)getBreak(i).clone();
                qmffb_0.setParentFormBase(qmffb_rez);
                qmffb_rez.m_vBreaks.setElementAt(qmffb_0, i);
            }
            //
            qmffb_rez.m_vColumns = (Vector)m_vColumns.clone();
            //
            for (int i = 0; i < m_vColumns.size(); ++i)
                qmffb_rez.m_vColumns.setElementAt(((QMFFormColumn)m_vColumns.elementAt(i)).clone(),
                        i);
            //
            qmffb_rez.m_vCalculations = (Vector)m_vCalculations.clone();
            //
            for (int i = 0; i < m_vCalculations.size(); ++i)
                qmffb_rez.m_vCalculations.setElementAt(((QMFFormCalculation)m_vCalculations
                        .elementAt(i)).clone(), i);
            //
            qmffb_rez.m_vConditions = (Vector)m_vConditions.clone();
            //
            for (int i = 0; i < m_vConditions.size(); ++i)
                qmffb_rez.m_vConditions.setElementAt(((QMFFormCondition)m_vConditions.elementAt(i))
                        .clone(), i);
            //
            qmffb_rez.m_vDetails = (Vector)m_vDetails.clone();
            //
            for (int i = 0; i < m_vDetails.size(); ++i) {
                QMFFormDetail qmffd_0 = (QMFFormDetail)getDetail(i).clone();
                qmffd_0.setParentFormBase(qmffb_rez);
                qmffb_rez.m_vDetails.setElementAt(qmffd_0, i);
            }
            //
            qmffb_rez.m_vFinalTexts = (QMFFormLineDescriptions)m_vFinalTexts.clone();
            qmffb_rez.m_vPageFoots = (QMFFormLineDescriptions)m_vPageFoots.clone();
            qmffb_rez.m_vPageHeads = (QMFFormLineDescriptions)m_vPageHeads.clone();
            qmffb_rez.m_vFinalTexts.setFormBase(qmffb_rez);
            qmffb_rez.m_vPageFoots.setFormBase(qmffb_rez);
            qmffb_rez.m_vPageHeads.setFormBase(qmffb_rez);
            // Vector.clone is shallow here, so the backup VarTextVariable objects themselves are
            // shared between original and copy.
            qmffb_rez.m_vVariablesBackup = (Vector)m_vVariablesBackup.clone();
            return qmffb_rez;
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            // The checked exception cannot be thrown back to callers of this signature, so a null
            // result signals the failure.
            return null;
        }
    }

    //////////////////////////////////////////////////////////////////////

    public int getCurrentPageNo() {
        // Returns the counter alone; the extra offset used for the printed text is not added.
        return m_iPageNo;
    }

    /**
     * m_strPageNo is rebuilt only when the offset actually changes; for page 3 with offset 2 the
     * text is "5", and after this call it is "3" again.
     */
    final synchronized void setExtraPageNoToZero() {
        if (m_iExtraPageNo != 0) {
            m_iExtraPageNo = 0;
            m_strPageNo = String.valueOf(m_iPageNo);
        }
    }

    /**
     * The printed text becomes page plus offset, so with m_iPageNo 7 and pageNoToSet 2 it becomes
     * "9"; m_iPageNo itself is unchanged.
     */
    final synchronized void setExtraPageNoTo(int pageNoToSet) {
        if (m_iExtraPageNo != pageNoToSet) {
            m_iExtraPageNo = pageNoToSet;
            m_strPageNo = String.valueOf(m_iPageNo + m_iExtraPageNo);
        }
    }

    /**
     * Moving to another page cancels any extra offset, so the text shows the plain page number
     * again.
     */
    void incPageNo() {
        ++m_iPageNo;
        m_iExtraPageNo = 0;
        m_strPageNo = String.valueOf(m_iPageNo);
    }

    void decPageNo() {
        --m_iPageNo;
        m_iExtraPageNo = 0;
        m_strPageNo = String.valueOf(m_iPageNo);
    }

    public final int getBreakAmount() {
        return m_vBreaks.size();
    }

    public final synchronized QMFFormBreak getBreak(int i) {
        return (QMFFormBreak)m_vBreaks.elementAt(i);
    }

    /**
     * Unlike the calculation and column adders, a null break is stored without a check.
     */
    public final synchronized void addBreak(QMFFormBreak qmffbreak) {
        m_vBreaks.addElement(qmffbreak);
    }

    /////////////////////////////////////////////////////////////////////////////////////

    public final int getCalculationAmount() {
        return m_vCalculations.size();
    }

    public final synchronized QMFFormCalculation getCalculation(int i) {
        return (QMFFormCalculation)m_vCalculations.elementAt(i);
    }

    /**
     * A null argument is rejected with NullPointerException before the vector is touched; an
     * invalid pos makes Vector throw ArrayIndexOutOfBoundsException.
     */
    public synchronized void setCalculation(QMFFormCalculation qmffcalculation, int pos)
            throws ArrayIndexOutOfBoundsException {
        if (qmffcalculation != null)
            m_vCalculations.setElementAt(qmffcalculation, pos);
        else
            throw new NullPointerException();
    }

    public synchronized void addCalculation(QMFFormCalculation qmffcalculation) {
        if (qmffcalculation != null)
            m_vCalculations.addElement(qmffcalculation);
        else
            throw new NullPointerException();
    }

    public synchronized void insertCalculationAt(QMFFormCalculation qmffcalculation, int pos) {
        if (qmffcalculation != null)
            m_vCalculations.insertElementAt(qmffcalculation, pos);
        else
            throw new NullPointerException();
    }

    public synchronized void removeCalculationAt(int pos) {
        m_vCalculations.removeElementAt(pos);
    }

    /**
     * Swaps with the previous entry by remove then insert; for [A,B,C] and pos 2, removal gives
     * [A,B] and insertion at 1 gives [A,C,B]; pos 0 or below does nothing, and a pos past the end
     * throws from getCalculation.
     */
    public synchronized void upCalculation(int pos) throws ArrayIndexOutOfBoundsException {
        if (pos > 0) {
            QMFFormCalculation qmffcalculation = getCalculation(pos);
            removeCalculationAt(pos);
            insertCalculationAt(qmffcalculation, pos-1);
        }
    }

    /**
     * The last index does nothing; for [A,B,C] and pos 0, removal gives [B,C] and insertion at 1
     * gives [B,A,C]; a negative pos passes the test and throws from getCalculation.
     */
    public synchronized void downCalculation(int pos) throws ArrayIndexOutOfBoundsException {
        if (pos < getCalculationAmount() - 1) {
            QMFFormCalculation qmffcalculation = getCalculation(pos);
            removeCalculationAt(pos);
            insertCalculationAt(qmffcalculation, pos + 1);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////

    public final int getColumnAmount() {
        return m_vColumns.size();
    }

    public final synchronized QMFFormColumn getColumn(int i) {
        return (QMFFormColumn)m_vColumns.elementAt(i);
    }

    /**
     * Same null and index rules as setCalculation.
     */
    public synchronized void setColumn(QMFFormColumn qmffcolumn, int pos)
            throws ArrayIndexOutOfBoundsException {
        if (qmffcolumn != null)
            m_vColumns.setElementAt(qmffcolumn, pos);
        else
            throw new NullPointerException();
    }

    public synchronized void addColumn(QMFFormColumn qmffcolumn)
            throws ArrayIndexOutOfBoundsException {
        if (qmffcolumn != null)
            m_vColumns.addElement(qmffcolumn);
        else
            throw new NullPointerException();
    }

    public synchronized void insertColumnAt(QMFFormColumn qmffcolumn, int pos) {
        if (qmffcolumn != null)
            m_vColumns.insertElementAt(qmffcolumn, pos);
        else
            throw new NullPointerException();
    }

    public synchronized void removeColumnAt(int pos) {
        m_vColumns.removeElementAt(pos);
    }

    /**
     * Same remove-then-insert move as upCalculation, applied to the column list.
     */
    public synchronized void upColumn(int pos) throws ArrayIndexOutOfBoundsException {
        if (pos > 0) {
            QMFFormColumn qmffcolumn = getColumn(pos);
            removeColumnAt(pos);
            insertColumnAt(qmffcolumn, pos-1);
        }
    }

    /**
     * Same move as downCalculation; column order here is the order used by every column loop in
     * this class.
     */
    public synchronized void downColumn(int pos) throws ArrayIndexOutOfBoundsException {
        if (pos < getColumnAmount() - 1) {
            QMFFormColumn qmffcolumn = getColumn(pos);
            removeColumnAt(pos);
            insertColumnAt(qmffcolumn, pos + 1);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////

    public final QMFFormLineDescriptions getPageHeadsVector() {
        // Returns the form's own list, so changes made through it are changes to this form.
        return m_vPageHeads;
    }

    /**
     * Same effect as removePageHeadAt.
     */
    public synchronized void removeHeadingAt(int pos) {
        m_vPageHeads.removeElementAt(pos);
    }

    /**
     * Same move as upCalculation, applied to the page heading list.
     */
    public synchronized void upHeading(int pos) throws ArrayIndexOutOfBoundsException {
        if (pos > 0) {
            QMFFormPageHead qmfffoot = getPageHead(pos);
            removeHeadingAt(pos);
            insertPageHeadAt(qmfffoot, pos-1);
        }
    }

    public synchronized void downHeading(int pos) throws ArrayIndexOutOfBoundsException {
        if (pos < getPageHeadAmount() - 1) {
            QMFFormPageHead qmfffoot = getPageHead(pos);
            removeHeadingAt(pos);
            insertPageHeadAt(qmfffoot, pos + 1);
        }
    }

    /**
     * Returns the live footing list, which also holds any temporary footers added by
     * addTemporaryPageFooters.
     */
    public final QMFFormLineDescriptions getPageFootsVector() {
        return m_vPageFoots;
    }

    public synchronized void removeFootingAt(int pos) {
        m_vPageFoots.removeElementAt(pos);
    }

    /**
     * A move on the footing list while temporary footers are present can put them out of the end
     * positions that removeTemporaryPageFooters relies on.
     */
    public synchronized void upFooting(int pos) throws ArrayIndexOutOfBoundsException {
        if (pos > 0) {
            QMFFormPageFoot qmfffoot = getPageFoot(pos);
            removeFootingAt(pos);
            insertPageFootAt(qmfffoot, pos-1);
        }
    }

    public synchronized void downFooting(int pos) throws ArrayIndexOutOfBoundsException {
        if (pos < getPageFootAmount() - 1) {
            QMFFormPageFoot qmfffoot = getPageFoot(pos);
            removeFootingAt(pos);
            insertPageFootAt(qmfffoot, pos + 1);
        }
    }

    public synchronized void removeFinalTextAt(int pos) {
        m_vFinalTexts.removeElementAt(pos);
    }

    /**
     * Empties the final text list in one call; the option values are left untouched.
     */
    public synchronized void removeFinalTexts() {
        m_vFinalTexts.removeAllElements();
    }

    /**
     * Same move as upCalculation, applied to the final text list.
     */
    public synchronized void upFinalText(int pos) throws ArrayIndexOutOfBoundsException {
        if (pos > 0) {
            QMFFormFinalText qmfffinaltext = getFinalText(pos);
            removeFinalTextAt(pos);
            insertFinalTextAt(qmfffinaltext, pos-1);
        }
    }

    public synchronized void downFinalText(int pos) throws ArrayIndexOutOfBoundsException {
        if (pos < getFinalTextAmount() - 1) {
            QMFFormFinalText qmfffinaltext = getFinalText(pos);
            removeFinalTextAt(pos);
            insertFinalTextAt(qmfffinaltext, pos + 1);
        }
    }

    ////////////////////////////////////////////////////////////////////////////

    public final int getConditionAmount() {
        return m_vConditions.size();
    }

    public final synchronized QMFFormCondition getCondition(int i) {
        return (QMFFormCondition)m_vConditions.elementAt(i);
    }

    /**
     * Same null and index rules as setCalculation.
     */
    public synchronized void setCondition(QMFFormCondition qmffcondition, int pos)
            throws ArrayIndexOutOfBoundsException {
        if (qmffcondition != null)
            m_vConditions.setElementAt(qmffcondition, pos);
        else
            throw new NullPointerException();
    }

    public synchronized void addCondition(QMFFormCondition qmffcondition) {
        if (qmffcondition != null)
            m_vConditions.addElement(qmffcondition);
        else
            throw new NullPointerException();
    }

    public synchronized void insertConditionAt(QMFFormCondition qmffcondition, int pos) {
        if (qmffcondition != null)
            m_vConditions.insertElementAt(qmffcondition, pos);
        else
            throw new NullPointerException();
    }

    public synchronized void removeConditionAt(int pos) {
        m_vConditions.removeElementAt(pos);
    }

    /**
     * Same move as upCalculation, applied to the condition list.
     */
    public synchronized void upCondition(int pos) throws ArrayIndexOutOfBoundsException {
        if (pos > 0) {
            QMFFormCondition qmffcondition = getCondition(pos);
            removeConditionAt(pos);
            insertConditionAt(qmffcondition, pos-1);
        }
    }

    public synchronized void downCondition(int pos) throws ArrayIndexOutOfBoundsException {
        if (pos < getConditionAmount() - 1) {
            QMFFormCondition qmffcondition = getCondition(pos);
            removeConditionAt(pos);
            insertConditionAt(qmffcondition, pos + 1);
        }
    } // downCondition

    //////////////////////////////////////////////////////////////////////////////

    public final int getDetailAmount() {
        return m_vDetails.size();
    }

    public final synchronized QMFFormDetail getDetail(int i) {
        return (QMFFormDetail)m_vDetails.elementAt(i);
    }

    /**
     * Stores the detail as given, with no null check.
     */
    public final synchronized void addDetail(QMFFormDetail qmffdetail) {
        m_vDetails.addElement(qmffdetail);
    }

    public synchronized void setDetail(QMFFormDetail qmffdetail, int pos)
            throws ArrayIndexOutOfBoundsException {
        if (qmffdetail != null)
            m_vDetails.setElementAt(qmffdetail, pos);
        else
            throw new NullPointerException();
    }

    public synchronized void insertDetailAt(QMFFormDetail qmffdetail, int pos) {
        if (qmffdetail != null)
            m_vDetails.insertElementAt(qmffdetail, pos);
        else
            throw new NullPointerException();
    }

    //////////////////////////////////////////////////////////////////

    public static String[] getEditCodeStringArray() {

        // Fills one slot per index from 0 to 43; if GridEditCode throws at some index, that slot
        // and all later slots stay null and the partly filled array is still returned.
        String as[] = new String[44];

        try {
            for (int i = 0; i < 44; ++i)
                as[i] = GridEditCode.getStringType(i);
        } catch (QMFFormException qmfformexception) {
        }
        return as;
    }

    /**
     * Refuses to remove when one detail or none is left, so at least one detail stays in place
     * once one exists; the refusal is an ArrayIndexOutOfBoundsException just like a bad pos.
     */
    public synchronized void removeDetailAt(int pos) {
        if (m_vDetails.size() > 1)
            m_vDetails.removeElementAt(pos);
        else
            throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Returns the live final text list, not a copy.
     */
    public final QMFFormLineDescriptions getFinalTextsVector() {
        return m_vFinalTexts;
    }

    public final int getFinalTextAmount() {
        return m_vFinalTexts.size();
    }

    public final synchronized QMFFormFinalText getFinalText(int i) {
        return (QMFFormFinalText)m_vFinalTexts.elementAt(i);
    }

    /**
     * Appends without the null check used by setFinalText and insertFinalTextAt.
     */
    public synchronized void addFinalText(QMFFormFinalText qmfffinaltext) {
        m_vFinalTexts.addElement(qmfffinaltext);
    }

    public synchronized void setFinalText(QMFFormFinalText qmfffinaltext, int pos)
            throws ArrayIndexOutOfBoundsException {
        if (qmfffinaltext != null)
            m_vFinalTexts.setElementAt(qmfffinaltext, pos);
        else
            throw new NullPointerException();
    }

    public synchronized void insertFinalTextAt(QMFFormFinalText qmfffinaltext, int pos) {
        if (qmfffinaltext != null)
            m_vFinalTexts.insertElementAt(qmfffinaltext, pos);
        else
            throw new NullPointerException();
    }

    //////////////////////////////////////////////////////////////////

    public final int getPageHeadAmount() {
        return m_vPageHeads.size();
    }

    public final synchronized QMFFormPageHead getPageHead(int i) {
        return (QMFFormPageHead)m_vPageHeads.elementAt(i);
    }

    /**
     * Same null and index rules as setCalculation.
     */
    public synchronized void setPageHead(QMFFormPageHead qmfformpagehead, int pos)
            throws ArrayIndexOutOfBoundsException {
        if (qmfformpagehead != null)
            m_vPageHeads.setElementAt(qmfformpagehead, pos);
        else
            throw new NullPointerException();
    }

    public synchronized void insertPageHeadAt(QMFFormPageHead qmfformpagehead, int pos) {
        if (qmfformpagehead != null)
            m_vPageHeads.insertElementAt(qmfformpagehead, pos);
        else
            throw new NullPointerException();
    }

    public synchronized void removePageHeadAt(int pos) {
        m_vPageHeads.removeElementAt(pos);
    }

    public final int getPageFootAmount() {
        return m_vPageFoots.size();
    }

    public final synchronized QMFFormPageFoot getPageFoot(int i) {
        return (QMFFormPageFoot)m_vPageFoots.elementAt(i);
    }

    public synchronized void setPageFoot(QMFFormPageFoot qmfformpagefoot, int pos)
            throws ArrayIndexOutOfBoundsException {
        if (qmfformpagefoot != null)
            m_vPageFoots.setElementAt(qmfformpagefoot, pos);
        else
            throw new NullPointerException();
    }

    public synchronized void insertPageFootAt(QMFFormPageFoot qmfformpagefoot, int pos) {
        if (qmfformpagefoot != null)
            m_vPageFoots.insertElementAt(qmfformpagefoot, pos);
        else
            throw new NullPointerException();
    }

    /**
     * addTemporaryPageFooters and removeTemporaryPageFooters also use this method.
     */
    public synchronized void removePageFootAt(int pos) {
        m_vPageFoots.removeElementAt(pos);
    }

    /**
     * Appends at the end, which is where addTemporaryPageFooters places its temporary lines.
     */
    public synchronized void addPageFoot(QMFFormPageFoot qmfformpagefoot) {
        m_vPageFoots.addElement(qmfformpagefoot);
    }

    public synchronized void addPageHead(QMFFormPageHead qmfformpagehead) {
        m_vPageHeads.addElement(qmfformpagehead);
    }

    public final int getBlankLinesBeforeHeading() {
        return m_iBlankLinesBeforeHeading;
    }

    /**
     * No range check here; a negative value is stored as given and feeds
     * getTotalPageHeaderAndFooterSize.
     */
    public synchronized void setBlankLinesBeforeHeading(int blankLinesBeforeHeading) {
        m_iBlankLinesBeforeHeading = blankLinesBeforeHeading;
    }

    public final int getBlankLinesAfterHeading() {
        return m_iBlankLinesAfterHeading;
    }

    public synchronized void setBlankLinesAfterHeading(int blankLinesAfterHeading) {
        m_iBlankLinesAfterHeading = blankLinesAfterHeading;
    }

    public final int getBlankLinesBeforeFooting() {
        return m_iBlankLinesBeforeFooting;
    }

    public synchronized void setBlankLinesBeforeFooting(int blankLinesBeforeFooting) {
        m_iBlankLinesBeforeFooting = blankLinesBeforeFooting;
    }

    public final int getBlankLinesAfterFooting() {
        return m_iBlankLinesAfterFooting;
    }

    public synchronized void setBlankLinesAfterFooting(int blankLinesAfterFooting) {
        m_iBlankLinesAfterFooting = blankLinesAfterFooting;
    }

    public final boolean getNewPageForFinalText() {
        return m_bNewPageForFinalText;
    }

    public synchronized void setNewPageForFinalText(boolean flag) {
        m_bNewPageForFinalText = flag;
    }

    public final int getFinalSummaryLineNumber() {
        return m_iFinalSummaryLineNumber;
    }

    /**
     * Stored as given; the default from defaultVariables is 1.
     */
    public synchronized void setFinalSummaryLineNumber(int finalSummaryLineNumber) {
        m_iFinalSummaryLineNumber = finalSummaryLineNumber;
    }

    public final int getBlankLinesBeforeFinalText() {
        return m_iBlankLinesBeforeFinalText;
    }

    public synchronized void setBlankLinesBeforeFinalText(int blankLinesBeforeFinalText) {
        m_iBlankLinesBeforeFinalText = blankLinesBeforeFinalText;
    }

    public final int getDetailLineSpacing() {
        return m_iDetailLineSpacing;
    }

    /**
     * Values outside 1..999 are ignored and the previous spacing is kept, so 0 or 1000 leaves the
     * field unchanged.
     */
    public synchronized void setDetailLineSpacing(int detailLineSpacing) {
        if (detailLineSpacing >= 1 && detailLineSpacing <= 999)
            m_iDetailLineSpacing = detailLineSpacing;
    }

    public final boolean getOutliningForBreakColumns() {
        return m_bOutliningForBreakColumns;
    }

    public synchronized void setOutliningForBreakColumns(boolean outliningForBreakColumns) {
        m_bOutliningForBreakColumns = outliningForBreakColumns;
    }

    public final boolean getDefaultBreakText() {
        return m_bDefaultBreakText;
    }

    public synchronized void setDefaultBreakText(boolean flag) {
        m_bDefaultBreakText = flag;
    }

    public final boolean getFuncNameInColumnHeadingForGrouping() {
        return m_bFuncNameInColumnHeadingForGrouping;
    }

    public synchronized void setFuncNameInColumnHeadingForGrouping(
            boolean funcNameInColumnHeadingForGrouping) {
        m_bFuncNameInColumnHeadingForGrouping = funcNameInColumnHeadingForGrouping;
    }

    public final boolean getColumnWrappedLinesKeptOnPage() {
        return m_bColumnWrappedLinesKeptOnPage;
    }

    /**
     * Plain assignment, like the other boolean option setters.
     */
    public synchronized void setColumnWrappedLinesKeptOnPage(boolean m)

    {
        m_bColumnWrappedLinesKeptOnPage = m;
    }

    public final boolean getSeparatorsForColumnHeading() {
        return m_bSeparatorsForColumnHeading;
    }

    public synchronized void setSeparatorsForColumnHeading(boolean separatorsForColumnHeading) {
        m_bSeparatorsForColumnHeading = separatorsForColumnHeading;
    }

    public final boolean getSeparatorsForBreakSummary() {
        return m_bSeparatorsForBreakSummary;
    }

    public synchronized void setSeparatorsForBreakSummary(boolean separatorsForBreakSummary) {
        m_bSeparatorsForBreakSummary = separatorsForBreakSummary;
    }

    public final boolean getSeparatorsForFinalSummary() {
        return m_bSeparatorsForFinalSummary;
    }

    public synchronized void setSeparatorsForFinalSummary(boolean separatorsForFinalSummary) {
        m_bSeparatorsForFinalSummary = separatorsForFinalSummary;
    }

    public final int getWidthOfWrappedReportLines() {
        return m_iWidthOfWrappedReportLines;
    }

    /**
     * Stored as given; defaultVariables starts it at -1.
     */
    public synchronized void setWidthOfWrappedReportLines(int widthOfWrappedReportLines) {
        m_iWidthOfWrappedReportLines = widthOfWrappedReportLines;
    }

    public final boolean getPageRenumberingAtBreaks() {
        return m_bPageRenumberingAtBreaks;
    }

    public synchronized void setPageRenumberingAtBreaks(boolean pageRenumberingAtBreaks) {
        m_bPageRenumberingAtBreaks = pageRenumberingAtBreaks;
    }

    public final int getReportTextLineWidth() {
        return m_iReportTextLineWidth;
    }

    /**
     * Stored as given; defaultVariables starts it at -2.
     */
    public synchronized void setReportTextLineWidth(int reportTextLineWidth) {
        m_iReportTextLineWidth = reportTextLineWidth;
    }

    public final boolean getColumnAutoReordering() {
        return m_bColumnAutoReordering;
    }

    public synchronized void setColumnAutoReordering(boolean columnAutoReordering) {
        m_bColumnAutoReordering = columnAutoReordering;
    }

    public final int getFixedColumns() {
        return m_iFixedColumns;
    }

    /**
     * Stored as given; defaultVariables starts it at -1.
     */
    public synchronized void setFixedColumns(int fixedColumns) {
        m_iFixedColumns = fixedColumns;
    }

    //////////////////////////////////////////////////////////////////

    public VarText getVarText() {
        // Returns the live variable set that addUserVariable and the backup methods work on.
        return m_vtVariables;
    }

    /**
     * A tri-state value: true or false overrides the session option in addTemporaryPageFooters,
     * and NONE defers to it.
     */
    public final BooleanEx getIncludeDateTime() {
        return m_BxIncludeDateTime;
    }

    public final BooleanEx getIncludePageNumbers() {
        return m_BxIncludePageNumbers;
    }



    /**
     * Not synchronized, unlike most setters, and takes effect at the next addTemporaryPageFooters
     * call.
     */
    public final void setIncludeDateTime(BooleanEx bIncludeDateTime) {
        m_BxIncludeDateTime = bIncludeDateTime;
    }

    public final void setIncludePageNumbers(BooleanEx bIncludePageNumbers) {
        m_BxIncludePageNumbers = bIncludePageNumbers;
    }

    public int getHorizSplitType() {
        return m_iHorizSplitType;
    }

    /**
     * The split setters are protected, so callers outside the package and its subclasses can only
     * read these values.
     */
    protected void setHorizSplitType(int splitType) {
        m_iHorizSplitType = splitType;
    }

    public int getNumLines() {
        return m_iNumLines;
    }

    protected void setNumLines(int numLines) {
        m_iNumLines = numLines;
    }

    public int getVertSplitType() {
        return m_iVertSplitType;
    }

    protected void setVertSplitType(int splitType) {
        m_iVertSplitType = splitType;
    }

    public int getNumCharacters() {
        return m_iNumCharacters;
    }

    protected void setNumCharacters(int numCharacters) {
        m_iNumCharacters = numCharacters;
    }

    public boolean getInlineLobColumns() {
        return m_bInlineLobColumns;
    }

    /**
     * Package-private setter; the value is read through getInlineLobColumns.
     */
    void setInlineLobColumns(boolean inlineLobColumns) {
        m_bInlineLobColumns = inlineLobColumns;
    }

    /**
     * Get the total number of lines used by headers and footers.
     */
    protected int getTotalPageHeaderAndFooterSize() {
        // add the blank lines before and after the header and footer sections
        int headerSize = getBlankLinesBeforeHeading() + getBlankLinesAfterHeading()
                + getBlankLinesBeforeFooting() + getBlankLinesAfterFooting();

        // add in the header and footer lines as well
        return (headerSize + m_vPageHeads.getFormatLinesCount() + m_vPageFoots
                .getFormatLinesCount());
    }

    public final synchronized boolean isShuttleHtmlTextForm() {
        return m_bShuttleHtmlText;
    }

    public final synchronized boolean isShuttleHtmlTableForm() {
        return m_bShuttleHtmlTable;
    }

    /**
     * True when either HTML mode is on.
     */
    public final synchronized boolean isShuttleHtmlForm() {
        return (m_bShuttleHtmlText || m_bShuttleHtmlTable);
    }

    public void setShuttleHtmlText(boolean bHtml) {
        m_bShuttleHtmlText = bHtml;
    }

    public void setShuttleHtmlTable(boolean bHtml) {
        m_bShuttleHtmlTable = bHtml;
    }

    public String getShuttleHeadTag() {
        return m_strShuttleHeadTag;
    }

    public void setShuttleHeadTag(String strHeadTag) {
        m_strShuttleHeadTag = strHeadTag;
    }

    public String getShuttleBodyTag() {
        return m_strShuttleBodyTag;
    }

    public void setShuttleBodyTag(String strBodytag) {
        m_strShuttleBodyTag = strBodytag;
    }

    public String getShuttleColHdgPref() {
        return m_strShuttleColHdgPref;
    }

    public void setShuttleColHdgPref(String strShuttleColHdgPref) {
        m_strShuttleColHdgPref = strShuttleColHdgPref;
    }

    public String getShuttleColHdgSuf() {
        return m_strShuttleColHdgSuf;
    }

    public void setShuttleColHdgSuf(String strShuttleColHdgSuf) {
        m_strShuttleColHdgSuf = strShuttleColHdgSuf;
    }

    public String getShuttleTabDataPref() {
        return m_strShuttleTabDataPref;
    }

    public void setShuttleTabDataPref(String strShuttleTabDataPreff) {
        m_strShuttleTabDataPref = strShuttleTabDataPreff;
    }

    public String getShuttleTabDataSuf() {
        return m_strShuttleTabDataSuf;
    }

    public void setShuttleTabDataSuf(String strShuttleTabDataSuf) {
        m_strShuttleTabDataSuf = strShuttleTabDataSuf;
    }

    /**
     * When the session options deny HTML headers this returns an empty string; otherwise a
     * non-empty body tag is copied into the body element, else the option font becomes an inline
     * style, e.g. head tag "T", empty body tag and font "F" give "<html><head>T</head><body
     * style=\"font-family:F;\">".
     */
    public final String getShuttleHtmlHeader() {
        QMFOptions qmfoptions = getSession().getOptions();
        if (qmfoptions != null && qmfoptions.getDenyHtmlHeaders() == true)
            return "";

        String strRezHeader = "<html>";
        if (m_strShuttleHeadTag != null && m_strShuttleHeadTag.length() != 0)
            strRezHeader = strRezHeader + "<head>" + m_strShuttleHeadTag + "</head>";
        strRezHeader = strRezHeader + "<body";

        if (m_strShuttleBodyTag != null && m_strShuttleBodyTag.length() != 0)
            strRezHeader = strRezHeader + " " + m_strShuttleBodyTag;
        else {
            String strTagFont = "";
            String strFontName = qmfoptions.getFontName();
            if (strFontName != null && strFontName.length() > 0)
                strTagFont = " style=\"font-family:" + strFontName + ";\"";

            strRezHeader = strRezHeader + strTagFont;
        }

        strRezHeader = strRezHeader + '>';

        return strRezHeader;
    }

    /**
     * Closes the elements opened by getShuttleHtmlHeader and is empty under the same option test,
     * so the two stay matched.
     */
    public final String getShuttleHtmlFooter() {
        QMFOptions qmfoptions = getSession().getOptions();
        if (qmfoptions != null && qmfoptions.getDenyHtmlHeaders() == true)
            return "";

        return "</body></html>";
    }

    /**
     * Passes the call on to every break, column and detail and to the three line lists;
     * calculations and conditions are not visited.
     */
    public void enquoteWideCharacters() {
        for (int i1 = 0; i1 < m_vBreaks.size(); i1++)
            getBreak(i1).enquoteWideCharacters();

        for (int j1 = 0; j1 < m_vColumns.size(); j1++)
            ((QMFFormColumn)m_vColumns.elementAt(j1)).enquoteWideCharacters();

        for (int k1 = 0; k1 < m_vDetails.size(); k1++)
            getDetail(k1).enquoteWideCharacters();

        m_vFinalTexts.enquoteWideCharacters();
        m_vPageFoots.enquoteWideCharacters();
        m_vPageHeads.enquoteWideCharacters();
    }

    /**
     * Variables are merged by name: the first one registered keeps its value, and every later
     * variable with that name is linked through setUpdater to the single stored entry.
     */
    protected final void addUserVariable(VarTextVariable vartextvariable) {
        VarTextVariable vartextvariable_0 = m_vtVariables.getVariable(vartextvariable.getName());
        if (vartextvariable_0 == null) {
            vartextvariable_0 = new VarTextVariable();
            vartextvariable_0.setName(vartextvariable.getName());
            vartextvariable_0.setValue(vartextvariable.getValue());
            m_vtVariables.addVariable(vartextvariable_0);
        }
        vartextvariable.setUpdater(vartextvariable_0);
    }

    /**
     * Break and group columns are summed in j whatever their visibility. With any across column,
     * the other visible columns are summed in k and the text is "j+2 + (N X k+2)". For a break of
     * width 10 indent 2, a visible across column 5/1 and a visible data column 8/2, j is 12 and k
     * is 16, giving "14 + (N X 18)". Without an across column the visible columns are added to j
     * and a single number is returned.
     */
    public final String getTotalWidthOfReportColumns() {
        int i = getColumnAmount();
        int j = 0;
        int k = 0;
        QMFFormColumn qmfformcolumn = null;
        boolean flag = false;
        String strRezLine = "";
        for (int l = 0; l < i; ++l) {
            QMFFormColumn qmfformcolumn1 = getColumn(l);
            if (qmfformcolumn1.isBreak() || qmfformcolumn1.isGroup())
                j += qmfformcolumn1.getColumnWidth() + qmfformcolumn1.getColumnIndentation();
            else if (qmfformcolumn1.isAcross())
                flag = true;
        }

        if (flag) {
            for (int i1 = 0; i1 < i; ++i1) {
                QMFFormColumn qmfformcolumn2 = getColumn(i1);
                if (qmfformcolumn2.isBreak() || qmfformcolumn2.isGroup()
                        || !qmfformcolumn2.isVisibleColumn())
                    continue;
                k += qmfformcolumn2.getColumnWidth() + qmfformcolumn2.getColumnIndentation();
            }

        } else {
            for (int j1 = 0; j1 < i; ++j1) {
                QMFFormColumn qmfformcolumn3 = getColumn(j1);
                if (qmfformcolumn3.isBreak() || qmfformcolumn3.isGroup()
                        || !qmfformcolumn3.isVisibleColumn())
                    continue;
                j += qmfformcolumn3.getColumnWidth() + qmfformcolumn3.getColumnIndentation();
            }

        }
        if (flag) {
            strRezLine = strRezLine + String.valueOf(j + 2);
            strRezLine = strRezLine + " + (N X " + String.valueOf(k + 2) + ")";
        } else {
            strRezLine = strRezLine + String.valueOf(j);
        }
        return strRezLine;
    }

    /**
     * Localized text comes from the session options rather than the form itself, so it follows a
     * session change.
     */
    public final NLSLocalizator getLocalizator() {
        return m_session.getOptions().getLocalizator();
    }

    protected final NLSLocalizatorContainer getLocalizatorContainer() {
        return m_session.getOptions();
    }

    /**
     * Empties calculations, columns, conditions, the three line lists and details, then restores
     * the default options; breaks, variables, extensions and HTML settings are left as they are.
     */
    void clean() {
        m_vCalculations.removeAllElements();
        m_vColumns.removeAllElements();
        m_vConditions.removeAllElements();
        m_vFinalTexts.removeAllElements();
        m_vPageFoots.removeAllElements();
        m_vPageHeads.removeAllElements();
        m_vDetails.removeAllElements();

        defaultVariables();
    }

    ///////////////////////////////////////////////////////////////////

    synchronized void addTemporaryPageFooters() {
        // Earlier temporary footers are removed first, so repeated calls never stack extra lines.
        QMFOptions qmfoptions = getSession().getOptions();

        removeTemporaryPageFooters();

        // check for option settings
        if (!qmfoptions.isIncludeDateTime() && !qmfoptions.isIncludePageNumber()
                && !m_BxIncludeDateTime.isTrue() && !m_BxIncludePageNumbers.isTrue()) {
            // Nothing is requested, so both flags are cleared and the list keeps only the user's
            // footers.
            m_bTemporaryDateFooterAdded = false;
            m_bTemporaryPageFooterAdded = false;
            return;
        }

        // find next available footer line
        int nLastNonEmptyFooter = 0;
        for (int iFooter = 0, nFooters = getPageFootAmount(); iFooter < nFooters; iFooter++) {
            QMFFormPageFoot qmfformpagefoot = getPageFoot(iFooter);
            String strFooterText = qmfformpagefoot.getText();
            if (strFooterText.trim().length() > 0)
                nLastNonEmptyFooter = Math.max(nLastNonEmptyFooter, qmfformpagefoot.getLineNumber());
        }
        // Start new footers from next line after last non-empty footer
        int nFooterLine = nLastNonEmptyFooter + 1;

        // handle the date and time option
        if (this.m_BxIncludeDateTime.isTrue()
                || (this.m_BxIncludeDateTime.isNone() && qmfoptions.isIncludeDateTime())) {
            // Added when the form flag is true, or when it is NONE and the session option asks for
            // it; a false form flag suppresses it.
            QMFFormPageFoot qmfformpagefoot0 = new QMFFormPageFoot();
            qmfformpagefoot0.setLineNumber(nFooterLine);
            qmfformpagefoot0.setText("&DATE &TIME");
            qmfformpagefoot0.setHeadingAlignment(-11);
            addPageFoot(qmfformpagefoot0);
            m_bTemporaryDateFooterAdded = true;
        }

        // handle the page number option
        if (this.m_BxIncludePageNumbers.isTrue()
                || (this.m_BxIncludePageNumbers.isNone() && qmfoptions.isIncludePageNumber())) {
            QMFFormPageFoot qmfformpagefoot1 = new QMFFormPageFoot();
            // Uses the same line number as the date footer, so the two footers share one line and
            // differ only in alignment.
            qmfformpagefoot1.setLineNumber(nFooterLine);
            // Falls back to "&PAGE" when the resource key is missing, and is enquoted when wide
            // characters are active so that it matches user footers after enquoteWideCharacters.
            String strRSPageNumberKey = QMF.getResourceString(getLocalizator(),
                    "IDS_DefaultReport_Page", "&PAGE");
            if (qmfoptions.isWideCharactersInReportsActivated())
                strRSPageNumberKey = StringUtils.enquoteWideCharacters(strRSPageNumberKey);
            qmfformpagefoot1.setText(strRSPageNumberKey);
            qmfformpagefoot1.setHeadingAlignment(-13);
            addPageFoot(qmfformpagefoot1);
            m_bTemporaryPageFooterAdded = true;
        }
    }

    /**
     * Relies on the temporary footers being the last entries, date then page, so the page footer
     * is removed first and the date footer next; footers added or moved between the add and this
     * call would be removed in their place.
     */
    synchronized void removeTemporaryPageFooters() {
        int iLast = getPageFootAmount();

        // remove the footers from the end of the list
        if (m_bTemporaryPageFooterAdded) {
            iLast--;
            removePageFootAt(iLast);
            m_bTemporaryPageFooterAdded = false;
        }
        if (m_bTemporaryDateFooterAdded) {
            iLast--;
            removePageFootAt(iLast);
            m_bTemporaryDateFooterAdded = false;
        }
    }

    ////////////////////////////////////////////////////////////////////

    QMFFormComputationsProcessor getComputationsProcessor() {
        return m_computer;
    }

    /**
     * Leaves the field null when computations are not available, so getComputationsProcessor
     * callers must handle null.
     */
    protected void createComputationsProcessor() {

        m_computer = null;

        if (QMFFormComputationsProcessor.isComputationsAvailable())
            m_computer = new QMFFormComputationsProcessor(getSession());
    }

    /**
     * Numbers expression columns 1, 2, 3 in column order; other columns keep whatever id they had.
     */
    private final synchronized void updateDefinitionIds() {
        int nId = 1;

        for (int columnIndex = 0; columnIndex < getColumnAmount(); columnIndex++) {
            QMFFormColumn column = getColumn(columnIndex);
            if (column.isExpressionColumn()) {
                column.setDefinitionsComputationsId(nId);
                nId++;
            }
        }
    }

    /**
     * The extensions are replaced before the column count check, so they change even when the
     * method returns early. Non-expression columns take database numbers in sequence: for form
     * columns [E, A, B] with E an expression, A gets 0 and B gets 1. The inner loop always runs
     * exactly once.
     */
    public void updateFormByQueryLayout(GridLayout gridlayout) {

        m_pExtensions = gridlayout.getExtensions();

        int icol = getColumnAmount();
        int iDBColumnNumber = 0;
        QMFFormColumn qmfformcolumn = null;
        if ((gridlayout.getColumnsNum()) != icol) return;

        for (int i = 0; i < icol; i++) {
            qmfformcolumn = getColumn(i);
            if (qmfformcolumn.isExpressionColumn()) continue;
            for (; ;) {
                AttrCol itemcol = gridlayout.getColumn(gridlayout
                        .getColumnNumberByDbNumber(iDBColumnNumber));
                iDBColumnNumber++;

                // update internal values
                int iAssociationType = itemcol.getAssociationType();
                qmfformcolumn.setAssotiationType(iAssociationType);
                qmfformcolumn.setAssociation(itemcol.getAssociationExt());
                if (iAssociationType == 2) {
                    // For association type 2 the associated column is looked up by the form index
                    // i rather than by the database number, and its database index is stored.
                    int iAssociationColumn = gridlayout.getAssociationColumn(i);
                    qmfformcolumn.setAssociationColumn(gridlayout.getColumn(iAssociationColumn)
                            .getDBIndex());
                }
                break;
            }
        }
    }

    /**
     * Replaces the previous backup with clones of the user-class variables only, so later edits to
     * the live variables do not change it; a null VarText leaves the backup untouched.
     */
    public synchronized void saveBackupVariables() {
        VarText vt = getVarText();
        if (vt == null) return;

        m_vVariablesBackup.removeAllElements();
        int numVars = vt.getNumVars();
        for (int i = 0; i < numVars; i++) {
            VarTextVariable var = vt.getVariable(i);
            if (!var.getVariableClass().isUser()) continue;

            m_vVariablesBackup.addElement(var.clone());
        }
    }

    /**
     * Restores values by name, and only into variables that still exist and are still user-class;
     * the backup is kept, so it can be restored again.
     */
    public synchronized void loadBackupVariables() {
        VarText vt = getVarText();
        if (vt == null) return;

        int numVars = getBackupVariablesAmount();
        for (int i = 0; i < numVars; i++) {
            VarTextVariable backupVar = getBackupVariable(i);
            VarTextVariable var = vt.getVariable(backupVar.getName());
            if (var == null) continue;
            if (var.getVariableClass().isUser()) var.setValue(backupVar.getValue());
        }
    }

    public synchronized int getBackupVariablesAmount() {
        return m_vVariablesBackup.size();
    }

    public synchronized VarTextVariable getBackupVariable(int i) {
        return (VarTextVariable)m_vVariablesBackup.elementAt(i);
    }

    public Properties getExtensions() {
        return m_pExtensions;
    }

    /**
     * Runs in two phases: every column, calculation, condition and the processor is first asked
     * whether it can switch, and a refusal throws IllegalStateException before anything changes,
     * so the form stays on its old session. Breaks and details are not consulted. Only after all
     * checks pass are the form and its parts moved to the new session.
     */
    public void setSession(QMFSession qmfsession) {
        int icol = getColumnAmount();
        for (int i = 0; i < icol; i++)
            if (!getColumn(i).onQMFSessionChanges(qmfsession))
                throw new IllegalStateException(QMF.getResourceString(qmfsession.getLocalizator(),
                        "IDT_QMFException_SessionCannotBeChanged"));
        int icalc = getCalculationAmount();
        for (int i = 0; i < icalc; i++)
            if (!getCalculation(i).onQMFSessionChanges(qmfsession))
                throw new IllegalStateException(QMF.getResourceString(qmfsession.getLocalizator(),
                        "IDT_QMFException_SessionCannotBeChanged"));
        int icond = getConditionAmount();
        for (int i = 0; i < icond; i++)
            if (!getCondition(i).onQMFSessionChanges(qmfsession))
                throw new IllegalStateException(QMF.getResourceString(qmfsession.getLocalizator(),
                        "IDT_QMFException_SessionCannotBeChanged"));

        if ((m_computer != null) && (!m_computer.onQMFSessionChanges(qmfsession)))
            throw new IllegalStateException(QMF.getResourceString(qmfsession.getLocalizator(),
                    "IDT_QMFException_SessionCannotBeChanged"));

        super.setSession(qmfsession);

        for (int i = 0; i < icol; i++)
            getColumn(i).setSession(qmfsession);
        for (int i = 0; i < icalc; i++)
            getCalculation(i).setSession(qmfsession);
        for (int i = 0; i < icond; i++)
            getCondition(i).setSession(qmfsession);

        if (m_computer != null)
            m_computer.setSession(qmfsession);
    }

    /**
     * Counts every column whose usage code is not 111, so a form with no columns gives 0.
     */
    public int getNumberOfVisibleColumns() {
        int iNumberOfVisibleColumns = 0;

        for (int i = 0; i < getColumnAmount(); i++) {
            QMFFormColumn qmfformcolumn0 = getColumn(i);
            // usage code 111 marks a hidden column
            if (qmfformcolumn0.getUsageCode() != 111)
                iNumberOfVisibleColumns++;
        }

        return iNumberOfVisibleColumns;
    }

    /////////////////////////////////////////////////////////////////////////////////////

    public static final int KEY_NONE = 0;
    /**
     * Key codes used alongside the text tables below.
     */
    public static final int KEY_ROW = 1;
    public static final int KEY_DATE = 2;
    public static final int KEY_TIME = 3;
    public static final int KEY_PAGE = 4;
    public static final int KEY_COUNT = 5;
    public static final int KEY_PAGEX = 6;
    public static final int KEY_ANCHOR = 7;
    public static final int KEY_REF = 8;
    /**
     * Parallel to m_astrKeys by index, with index 0 holding key 1; KEY_NONE has no entry, and
     * KEY_PAGE and KEY_PAGEX share the text "PAGE".
     */
    protected static final int[] m_aiKeys = {1, 2, 3, 4, 5, 6, 7, 8};
    protected static final String[] m_astrKeys = {"ROW", "DATE", "TIME", "PAGE", "COUNT", "PAGE", "ANCHOR", "REF"};

    /**
     * Replaced, not copied, by clone() and shared by cloneButVariables().
     */
    protected transient VarText m_vtVariables = new VarText();
    private final static Properties NULL_PROPERTIES = new Properties();
    /**
     * Package-private; updateFormByQueryLayout replaces it with the layout's own Properties
     * object.
     */
    Properties m_pExtensions;

    /**
     * The number and its text are kept in step by incPageNo, decPageNo and the extra page setters.
     */
    protected int m_iPageNo = 0;
    protected String m_strPageNo = "0";

    /**
     * Offset added only to the printed page text, never to m_iPageNo.
     */
    private transient int m_iExtraPageNo = 0;

    protected transient boolean m_bShuttleHtmlText = false;


    protected transient boolean m_bShuttleHtmlTable = false;

    protected String m_strShuttleHeadTag = "";




    protected String m_strShuttleBodyTag = "";

    protected String m_strShuttleColHdgPref = "";

    protected String m_strShuttleColHdgSuf = "";

    protected String m_strShuttleTabDataPref = "";


    protected String m_strShuttleTabDataSuf = "";

    /**
     * Each flag records one temporary footer now at the end of the footing list;
     * removeTemporaryPageFooters uses them to know how many entries to drop.
     */
    private boolean m_bTemporaryDateFooterAdded = false;
    private boolean m_bTemporaryPageFooterAdded = false;

    /**
     * Null until createComputationsProcessor finds computations available; setSession checks and
     * updates it only when present.
     */
    private transient QMFFormComputationsProcessor m_computer = null;

    /**
     * NONE by default, so the session options decide until a form value is set.
     */
    protected BooleanEx m_BxIncludeDateTime = BooleanEx.NONE;
    protected BooleanEx m_BxIncludePageNumbers = BooleanEx.NONE;

    protected int m_iHorizSplitType = -1;
    protected int m_iNumLines = 0;
    protected int m_iVertSplitType = -1;
    protected int m_iNumCharacters = 0;
    protected boolean m_bInlineLobColumns;

    /**
     * Created in the constructor and never null afterwards; clone() gives the copy its own
     * vectors.
     */
    protected Vector m_vBreaks;
    protected Vector m_vCalculations;
    protected Vector m_vColumns;
    protected Vector m_vConditions;
    protected Vector m_vDetails;
    protected QMFFormLineDescriptions m_vFinalTexts;
    protected QMFFormLineDescriptions m_vPageHeads;
    protected QMFFormLineDescriptions m_vPageFoots;
}
