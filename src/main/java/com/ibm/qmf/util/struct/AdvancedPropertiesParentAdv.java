package com.ibm.qmf.util.struct;

//
// Description:
//         This class represents an assumption about parent of AdvancedProperties
// that it is another AdvancedProperties object.
//
final class AdvancedPropertiesParentAdv extends AdvancedPropertiesParent {
    private AdvancedProperties m_parent;
    protected AdvancedPropertiesParentAdv(AdvancedProperties p_parent) { m_parent = p_parent; }
    /**
     * Chained lookups can walk several levels; a cycle of parents would recurse without end.
     */
    protected String get(String p_strName, String p_strDefaultValue) { return m_parent.get(p_strName,p_strDefaultValue); }
    protected String getComment(String p_Name) { return m_parent.getComment(p_Name); }
    protected void copyTo(AdvancedProperties p_Properties, SimpleRegularExpression p_Re) { m_parent.copyTo(p_Properties,p_Re); }
}
