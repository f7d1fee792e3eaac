/*
 * Holds the heading and expression of a calculated column while it is added to or edited in one
 * result set's grid layout, and writes them back when applied. The first constructor prepares a
 * new column, with a numbered default heading, an empty expression and a chosen aggregation and
 * position. The second constructor loads an existing column's heading and definition. Between
 * construction and apply() the tag reads and replaces the name and expression. apply() checks the
 * expression and works out its type, then either creates the column or updates the existing one,
 * and reports whether the layout changed.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.expr.ExprData;
import com.ibm.qmf.qmflib.expr.ExpressionException;
import com.ibm.qmf.qmflib.layout.AggregationCode;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

public final class CalculatedColumnDocument extends ModalDocumentAdapter {

    private static final String TYPE = "calccol";

    private final boolean m_bAdd;

    private final Query m_query;

    private final int m_iPos;

    private final AggregationCode m_aggregation;

    private final AttrCol m_col;

    private final GridLayout m_layout;

    private final int m_iRSIndex;

    private String m_strName;

    private String m_strExpr;

    /**
     * Resolves the grid layout of result set rsIndex; the query's layout must be a QueryLayout or
     * the cast throws.
     */
    private static final GridLayout gridLayout(Query query, int rsIndex) {
        return ((QueryLayout) query.getLayout()).getGridLayout(rsIndex);
    }

    public CalculatedColumnDocument(Query query, int rsIndex,
            AggregationCode agg, int pos) {
        m_bAdd = true;
        m_layout = gridLayout(query, rsIndex);

        m_query = query;
        m_aggregation = agg;
        m_iRSIndex = rsIndex;
        m_iPos = pos;
        m_col = null;

        // The default heading is numbered one past the current column count, so a layout with 4
        // columns offers 5 to the resource string.
        m_strName = WER.getResourceString(query.getLocalizator(),
                "IDS_CalculatedColumnDocument_DefaultName",
                String.valueOf(1 + m_layout.getColumnsNum()));
        m_strExpr = "";
    }

    public CalculatedColumnDocument(Query query, AttrCol col, int rsIndex) {
        m_bAdd = false;
        m_layout = gridLayout(query, rsIndex);

        m_query = query;
        m_iRSIndex = rsIndex;
        m_col = col;
        // In edit mode the position comes from where the column already sits, and the aggregation
        // is fixed at none; apply() uses neither of them on this path.
        m_iPos = m_layout.indexOf(m_col);
        m_aggregation = AggregationCode.AGG_NONE;

        m_strName = col.getHeading();
        m_strExpr = col.getDefinition();
    }

    public String getType() {
        return TYPE;
    }

    public String getDisplayName() {
        return "&IDS_CalculatedColumnDocument_Title";
    }

    public String getHelp(WebSessionContext.Info info) {
        return "#tarsltcc";
    }

    protected final String getName() {
        return m_strName;
    }

    protected final String getExpression() {
        return m_strExpr;
    }

    protected final void setName(String name) {
        m_strName = name;
    }

    protected final void setExpression(String expr) {
        m_strExpr = expr;
    }

    protected final boolean apply() throws Exception {
        // A null or empty expression is refused with a localized message before the layout is
        // touched.
        if (m_strExpr == null || m_strExpr.length() == 0)
            throw new IllegalArgumentException(WER.getResourceString(m_query
                    .getLocalizator(),
                    "IDS_LayoutFormatTag_ExpressionRequired"));

        int type = AttrCol.RSDT_CHAR;
        // The type starts as character but is always replaced by the computed type unless
        // computing fails, in which case the parser's exception is replaced by one with code 43
        // that carries the expression text.
        try {
            type = ExprData.calcExprType(m_strExpr, m_layout, m_query);
        } catch (ExpressionException exc) {
            throw new ExpressionException(43, m_strExpr);
        }

        if (m_bAdd) {
            // The new column is appended, so its index equals the current count, for example 4 for
            // a layout that had 4 columns; the aggregation is then set on that index with the
            // stored position plus one.
            final int col = m_layout.getColumnsNum();
            m_layout.createCalcCol(col, m_strExpr, m_strName, type);
            m_layout.changeAggregation(col, m_aggregation, m_iPos + 1);

            return true;
        }

        // Heading and definition are compared separately; only a changed definition also resets
        // the type and calls ensureAggregations, and false is returned when neither differs.
        boolean bChanged = false;
        if (!m_strName.equals(m_col.getHeading())) {
            m_col.setHeading(m_strName);
            bChanged = true;
        }

        if (!m_strExpr.equals(m_col.getDefinition())) {
            m_col.setDefinition(m_strExpr);
            m_col.setType(type);
            m_layout.ensureAggregations();

            bChanged = true;
        }

        return bChanged;
    }
}
