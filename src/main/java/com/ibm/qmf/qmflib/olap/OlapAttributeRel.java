/*
 * Describes a relationship between a left and a right attribute reference. It holds three small
 * coded properties, role, cardinality and functional dependency, each forced to 0 when out of
 * range. clone gives the copy its own reference objects, while the int codes are copied by the
 * superclass clone.
 */
package com.ibm.qmf.qmflib.olap;

public class OlapAttributeRel extends OlapObjectData implements Cloneable
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Northwind\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Bluefield Systems Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
        
    public int getRole()
    {
        return m_eRole;
    }
    public void setRole(int iRole)
    {
        // valid roles are 1..5, anything else means "none"
        m_eRole = (iRole >= 1 && iRole <= 5) ? iRole : 0;
    }
    
    public int getCardinality()
    {
        return m_eCardinality;
    }
    /**
     * Example: setCardinality(4) stores 4, while setCardinality(5) or setCardinality(-1) store 0.
     */
    public void setCardinality(int iCardinality)
    {
        // valid cardinalities are 1..4, anything else means "none"
        m_eCardinality = (iCardinality >= 1 && iCardinality <= 4) ? iCardinality : 0;
    }
    
    public int getFunctionalDependency()
    {
        return m_eFunctionalDependency;
    }
    public void setFunctionalDependency(int iFunctionalDependency)
    {
        // valid values are 1..2, anything else means "none"
        m_eFunctionalDependency = (iFunctionalDependency >= 1 && iFunctionalDependency <= 2) ? iFunctionalDependency : 0;
    }
    
    public OlapObjectRef getLeftAttribute()
    {
        return m_LeftAttribute;
    }
    public void setLeftAttribute(OlapObjectRef refLeftAttr)
    {
        m_LeftAttribute = refLeftAttr;
    }
    
    public OlapObjectRef getRightAttribute()
    {
        return m_RightAttribute;
    }
    public void setRightAttribute(OlapObjectRef refRightAttr)
    {
        m_RightAttribute = refRightAttr;
    }
    
    /**
     * Relies on OlapObjectData.clone for the inherited fields and the three ints. The two
     * references are then cloned separately, which throws if either was set to null.
     */
    public Object clone()
    {
        OlapAttributeRel newAttrObj = (OlapAttributeRel) super.clone(); 

        newAttrObj.m_LeftAttribute = (OlapObjectRef) this.m_LeftAttribute.clone();
        newAttrObj.m_RightAttribute = (OlapObjectRef) this.m_RightAttribute.clone();

        return newAttrObj;
    }

    protected int   m_eRole;
    protected int   m_eCardinality;
    protected int   m_eFunctionalDependency;
    /**
     * Initialised per instance, so a newly built object can be cloned without setting either side.
     */
    protected OlapObjectRef m_LeftAttribute = new OlapObjectRef();
    protected OlapObjectRef m_RightAttribute = new OlapObjectRef();
}
