package com.ibm.qmf.qmflib;

import java.util.Hashtable;

/**
 * Calculation entry of a form (table 1180): a numbered expression with its pass-nulls flag,
 * width and edit code. Its value is shown through CALCid usage codes and &CALCid variables.
 */
public class QMFFormCalculation extends QMFFormComputation
    implements QMFLoadable, QMFFormEditCodeContainer, Cloneable {

    /**
     * Text ids of the columns in a row of the calculation table.
     */
    public static final int ID_CALCID = 1182;
    public static final int ID_EXPRESSION = 1183;
    public static final int ID_PASSNULLS = 1184;
    public static final int ID_WIDTH = 1185;
    public static final int ID_EDITCODE = 1186;

    /**
     * Used when the row has no width column.
     */
    private static final int DEFAULT_WIDTH = 10;

    private int m_iWidth = DEFAULT_WIDTH;
    private QMFFormEditCode m_qfecEditCode;

    public QMFFormCalculation(QMFSession session) {
        super(session);
        // Created before the setters run and bound to this object as its container.
        m_qfecEditCode = new QMFFormEditCode(this);
        setID(0);
        setExpression("");
        setPassNulls(true);
    }

    public QMFFormEditCode getEditCode() {
        return m_qfecEditCode;
    }

    public synchronized void setWidth(int iWidth) {
        m_iWidth = iWidth;
    }

    public void prepare() {
        m_qfecEditCode.prepare();
    }

    public boolean loadFromQMFString(String[] values, int[] textIds, char textType, int propId)
        throws QMFFormException {
        // Returning false lets the caller offer the row to another loadable; only R rows of
        // ID_SUMCALCDEF belong here.
        if (propId != QMFFormConstants.ID_SUMCALCDEF || textType != 'R')
            return false;

        for (int i = 0; i < textIds.length; ++i)
            switch (textIds[i]) {
                case ID_CALCID:
                    setID(QMFFormConstants.parseInt(values[i], true));
                    break;
                case ID_EXPRESSION:
                    setExpression(values[i]);
                    break;
                case ID_PASSNULLS:
                    setPassNulls(QMFFormConstants.parseBoolean(values[i]));
                    break;
                case ID_WIDTH:
                    setWidth(QMFFormConstants.parseInt(values[i], true));
                    break;
                case ID_EDITCODE:
                    // a blank edit code keeps the default one
                    if (values[i].trim().length() > 0)
                        m_qfecEditCode.loadFromString(values[i].trim());
                    break;
                default:
                    // An unknown column fails the whole row, but columns handled before it stay
                    // applied.
                    throw new QMFFormException(53);
            }
        return true;
    }

    /**
     * In the order of the printed table: id, pass nulls, width, edit code, expression.
     */
    protected String[] getAllData() throws QMFFormException {
        String[] result = new String[5];
        result[0] = QMFFormConstants.intToString(getID(), true);
        result[1] = QMFFormConstants.boolToQMFString(isPassNulls());
        result[2] = QMFFormConstants.intToString(m_iWidth);
        result[3] = m_qfecEditCode.getStringEditCode();
        result[4] = getExpression();
        return result;
    }

    public Object clone() {
        try {
            QMFFormCalculation calc = (QMFFormCalculation) super.clone();
            // A plain clone would share one edit code between both objects. The copy gets its own
            // edit code, bound to the copy as its container.
            calc.m_qfecEditCode = (QMFFormEditCode) m_qfecEditCode.clone(calc);
            return calc;
        }
        catch (CloneNotSupportedException e) {
            // Cannot be reached, since this class implements Cloneable.
            throw new InternalError();
        }
    }

    // QMFFormEditCodeContainer

    public int onGetWidth() {
        // The width of the edit code is the width of the calculation.
        return m_iWidth;
    }

    public int onGetAlignment() {
        // Calculations have no alignment setting of their own.
        return QMFFormConstants.ALIGN_DEFAULT;
    }

    public QMFSession onGetSession() {
        return m_session;
    }

    private static final Hashtable m_hsValidVariables = new Hashtable();

    static {
        // Only the keys matter, so one marker object serves as every value.
        Object o = new Object();
        m_hsValidVariables.put(VarTextVariableType.ROW, o);
        m_hsValidVariables.put(VarTextVariableType.DATE_TIME, o);
        m_hsValidVariables.put(VarTextVariableType.COUNT, o);
        m_hsValidVariables.put(VarTextVariableType.CALCid, o);
        m_hsValidVariables.put(VarTextVariableType.n, o);
        m_hsValidVariables.put(VarTextVariableType.an, o);
        m_hsValidVariables.put(VarTextVariableType.Global, o);
        m_hsValidVariables.put(VarTextVariableType.Html_Form, o);
        m_hsValidVariables.put(VarTextVariableType.Html_Column, o);
        m_hsValidVariables.put(VarTextVariableType.User, o);
    }

    /**
     * The variable types accepted in a calculation: the keys of this table.
     */
    protected final Hashtable getHashToValidateVariable() {
        return m_hsValidVariables;
    }

    protected final String getContextName() {
        return "IDS_QMFFormTextCalculation";
    }
}
