/*
 * Provides column data whose definition computation is a calculation built from the session with
 * an empty expression. It never reports itself as an expression column.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFFormCalculation;
import com.ibm.qmf.qmflib.QMFFormComputation;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.expr.QMFFormColumnData;

public class OlapColumnData implements com.ibm.qmf.qmflib.expr.QMFFormColumnData
{
    QMFFormComputation    m_Computation;

    OlapColumnData(QMFSession session)
    {
        m_Computation = new QMFFormCalculation(session);
        m_Computation.setExpression("");
    }

    public QMFFormComputation getDefinitionComputation()
    {
        return m_Computation;
    }

    public boolean isExpressionColumn()
    {
        return false;
    }
}
