/*
 * Immutable record of one tree change: its kind, the affected node and a position, exposed both as
 * public final fields and through getters. The meaning of pos depends on the kind, and the
 * constructor does not check that the kind is one of the four constants.
 */
package com.ibm.qmf.qmflib.ui;

public final class Modification {

	public static final int UPDATE_NODE_STATE = 0;

	public static final int DELETE_SUBTREE = 1;

	public static final int ADD_NODE = 2;

	public static final int MOVE_NODE_TOP = 3;

	public final int              m_type;
    public final UITreeElement    m_node;
    public final int              m_iPos;
    
    public Modification(int type, UITreeElement node, int pos) {
        m_type = type;
        m_node = node;
        m_iPos = pos;
    }
    
    public int getType() {
        return m_type;
    }
    
    public UITreeElement getNode() {
        return m_node;
    }

    public int getPos() {
        return m_iPos;
    }
}
