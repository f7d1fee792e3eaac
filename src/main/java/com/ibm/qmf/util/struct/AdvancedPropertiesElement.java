/*
 * Holds one entry of an AdvancedProperties list. Equality, hashing and ordering all use only the
 * name, so Vector lookups and sort ignore value and comment.
 */
package com.ibm.qmf.util.struct;

//
// Description:
//         Support class for "AdvancedProperties" class
//
final class AdvancedPropertiesElement {
    private String m_strName;
    private String m_strValue;
    private String m_strComment;
// =============== "structor" section ===============
    protected AdvancedPropertiesElement(String p_strName, String p_strValue, String p_strComment) {
        // A null or empty name throws NullPointerException, so a lookup with "" fails here.
        if(p_strName==null || p_strName.length()==0)
            throw new NullPointerException();
        m_strName = p_strName;
        m_strValue = p_strValue;
        m_strComment = p_strComment;
    }
    protected AdvancedPropertiesElement(String p_strName, String p_strValue) {
        this(p_strName,p_strValue,null);
    }
    protected AdvancedPropertiesElement(String p_strName) {
        this(p_strName,"");
    }
// =============== methods section ==========
    public boolean equals(Object obj) {
        // Compares names with case-sensitive equality, which matches hashCode.
        if(obj instanceof AdvancedPropertiesElement)
            return m_strName.equals(((AdvancedPropertiesElement)obj).m_strName);
        else
            return false;
    }
    /**
     * Case-sensitive String order, used by AdvancedProperties.sort. Example: "B" sorts before "a".
     */
    protected int compareTo(AdvancedPropertiesElement p_element) {
        return m_strName.compareTo(p_element.m_strName);
    }
    public int hashCode() { return m_strName.hashCode(); }
    protected String getName() { return m_strName; }
    protected String getValue() { return m_strValue; }
    protected void setValue(String p_strValue) { m_strValue = p_strValue; }
    protected String getComment() { return m_strComment; }
    protected void setComment(String p_strComment) { m_strComment = p_strComment; }
}
