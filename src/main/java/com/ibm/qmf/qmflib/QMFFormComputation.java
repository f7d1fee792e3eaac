package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.expr.Computation;
import com.ibm.qmf.qmflib.expr.ComputationImpl;

import java.util.Hashtable;

/**
 * One expression of a form: a calculation, a condition or a column definition. It keeps the
 * expression text, its number, the pass-nulls flag, the compiled implementation and the
 * converter that turns a result into a holder of the wanted column type.
 */
public abstract class QMFFormComputation extends ObjectWithQMFSession {

    private int m_iID = 0;
    private String m_strExpression = "";
    private boolean m_bPassNulls = false;
    /**
     * Transient, so neither the implementation nor the converter is written when this object is
     * serialized.
     */
    private transient Computation m_implementation = null;
    private transient QMFFormComputationDataToHolderConverter m_converter;

    public QMFFormComputation(QMFSession session) {
        super(session);
        // Until setDesiredExpressionType is called, results keep their own type.
        m_converter = new DefaultDataToHolderConverter(session);
    }

    public void setID(int id) {
        m_iID = id;
    }

    public int getID() {
        return m_iID;
    }

    public Integer getIntegerID() {
        return new Integer(m_iID);
    }

    public void setExpression(String strExpression) {
        // Null is stored as empty text, so getExpression never returns null.
        m_strExpression = (strExpression == null) ? "" : strExpression;
    }

    public String getExpression() {
        return m_strExpression;
    }

    public void setPassNulls(boolean bPassNulls) {
        m_bPassNulls = bPassNulls;
    }

    public boolean isPassNulls() {
        return m_bPassNulls;
    }

    public void setImplemetation(ComputationImpl implementation) {
        m_implementation = implementation;
    }

    public Computation getImplemetation() {
        return m_implementation;
    }

    /**
     * Picks the converter for the column type the result must have: 1 and 2 character, 3
     * numeric, 4, 5 and 6 date, time and timestamp; any other type keeps the result's own type.
     */
    public void setDesiredExpressionType(int iColumnType) {
        switch (iColumnType) {
            case 1:
            case 2:
                m_converter = new CharacterDataToHolderConverter(m_session);
                break;
            case 3:
                m_converter = new NumericDataToHolderConverter(m_session);
                break;
            case 4:
            case 5:
            case 6:
                // The column code is passed on so the converter can tell date, time and timestamp
                // apart.
                m_converter = new TimeDataToHolderConverter(m_session, iColumnType);
                break;
            default:
                m_converter = new DefaultDataToHolderConverter(m_session);
                break;
        }
    }

    public QMFFormComputationDataToHolderConverter getConverter() {
        return m_converter;
    }

    /**
     * Throws error 64 when the kind of the variable is not allowed in this kind of expression.
     */
    public void validateVariable(VarTextVariable variable) throws QMFFormException {
        Hashtable hs = getHashToValidateVariable();
        // A null table lets every kind of variable through.
        if (hs != null && !hs.containsKey(variable.getVariableClass()))
            throw new QMFFormException(64, variable.getName(), getContextName());
    }

    abstract protected Hashtable getHashToValidateVariable();

    abstract protected String getContextName();
}
