/*
 * Stores one condition's display attributes: a cell attribute, a level and a Condition. The name
 * and expression accessors delegate to the Condition, and copyFrom merges another instance part by
 * part.
 */
package com.ibm.qmf.qmflib.layout;

/**
 * <p/>TITLE: AttrCond: store condition attributes </p>
 */

public class AttrCond {

    public AttrCell getAttr() {
        return m_Attr;
    }


    public int getLevel() {
        return m_iLevel;
    }

    public String getName() { return m_cond.getName(); }

    public void setAttr(AttrCell Attr) {
        m_Attr = Attr;
    }

    public void setLevel(int iLevel) {
        m_iLevel = iLevel;
    }

    public void setName(String name) { m_cond.setName(name); }

	public String getConditionStr() {
        return m_cond.getExpression();
    }

	public void setConditionStr(String expression) {
        m_cond.setExpression(expression);
	}

	public Condition getCondition() {
		return m_cond;
	}

	public void setCondition(Condition cond) {
        m_cond = cond;
	}

    /**
     * Returns true when the level or either part's own copyFrom reports a change; every step runs,
     * so all parts are copied. m_Attr has no initial value, so setAttr must come first.
     */
    public boolean copyFrom(AttrCond attrCond) {
        boolean rVal = false;
        if (m_iLevel != attrCond.m_iLevel) {
            m_iLevel = attrCond.m_iLevel; rVal = true;
        }
        if (m_Attr.copyFrom(attrCond.m_Attr)) {
        	rVal = true;
        }
        if (m_cond.copyFrom(attrCond.m_cond)) {
        	rVal = true;
        }
        return rVal;
    }

    private AttrCell m_Attr;
    private int m_iLevel;
    /**
     * Created eagerly so getName and getConditionStr work before setCondition is called.
     */
    private Condition m_cond = new Condition();

}
