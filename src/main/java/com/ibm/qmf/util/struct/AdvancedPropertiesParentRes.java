package com.ibm.qmf.util.struct;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

//
// Description:
//         This class represents an assumption about parent of AdvancedProperties
// that it is ResourceBundle.
//
class AdvancedPropertiesParentRes extends AdvancedPropertiesParent {
    private ResourceBundle m_parent;
    protected AdvancedPropertiesParentRes(ResourceBundle p_parent) { m_parent = p_parent; }
    /**
     * A key missing from the bundle yields the default instead of throwing. Comments and copyTo
     * use the base behavior.
     */
    protected String get(String p_strName, String p_strDefaultValue) {
        try {
            String l_strResult = m_parent.getString(p_strName);
            return l_strResult==null?p_strDefaultValue:l_strResult;
        }
        catch(MissingResourceException e) {
            return p_strDefaultValue;
        }
    }
}
