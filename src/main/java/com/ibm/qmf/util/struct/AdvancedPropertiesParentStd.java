package com.ibm.qmf.util.struct;

import java.util.Properties;

//
// Description:
//         This class represents an assumption about parent of AdvancedProperties
// that it is Properties.
//
class AdvancedPropertiesParentStd extends AdvancedPropertiesParent {
    private Properties m_parent;
    protected AdvancedPropertiesParentStd(Properties p_parent) { m_parent = p_parent; }
    /**
     * Delegates to getProperty, so the default applies when the key is absent.
     */
    protected String get(String p_strName, String p_strDefaultValue) { return m_parent.getProperty(p_strName,p_strDefaultValue); }
}
