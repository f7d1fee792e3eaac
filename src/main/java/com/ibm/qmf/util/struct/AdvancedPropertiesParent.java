package com.ibm.qmf.util.struct;

//
// Description:
//         This class represents an assumption about parent of AdvancedProperties
// that it has no parent. This class is not abstract because we want to instantiate
// it in AdvancedProperties class.
//
class AdvancedPropertiesParent {
    protected String get(String p_strName, String p_strDefaultValue) { return p_strDefaultValue; }
    protected String getComment(String p_Name) { return null; }
    protected void copyTo(AdvancedProperties p_Properties, SimpleRegularExpression p_Re) {}
}
