/*
 * Holds one OLAP dimension: a type code plus references to its attributes, joins and hierarchies,
 * on top of the common OLAP object data. The three arrays start empty rather than null. clone
 * copies each of them through OlapObjectRef.cloneArray, so a clone shares no reference array with
 * the original.
 */
package com.ibm.qmf.qmflib.olap;

public class OlapDimension extends OlapObjectData implements Cloneable
{
    /* the type of the dimension */    
    protected int m_eDimensionType;
    
    /* the attribute, join and hierarchies references */
    protected OlapObjectRef[] m_arrAttributeRefs;
    protected OlapObjectRef[] m_arrJoinRefs;
    protected OlapObjectRef[] m_arrHierarchyRefs;
    
    /* constructor */
    public OlapDimension()
    {
        super();
        // 0 is also the value setDimensionType stores for any code outside 1 to 2.
        m_eDimensionType = 0;
        m_arrAttributeRefs = new OlapObjectRef[0];
        m_arrJoinRefs = new OlapObjectRef[0];
        m_arrHierarchyRefs = new OlapObjectRef[0];
    }

    public int getDimensionType()
    {
        return m_eDimensionType;
    }
    
    public void setDimensionType(int iDimensionType)
    {
        /* only 1 and 2 are kept, anything else becomes 0 */
        if (iDimensionType < 1 || iDimensionType > 2)
            iDimensionType = 0;
        
        m_eDimensionType = iDimensionType;
    }
    
    public OlapObjectRef[] getAttributeRefs()
    {
        // Returns the live array, so changes to its elements show in this dimension.
        return m_arrAttributeRefs;
    }

    public void setAttributeRefs(OlapObjectRef[] arrAttributeRefs)
    {
        m_arrAttributeRefs = arrAttributeRefs;
    }

    public OlapObjectRef[] getJoinRefs()
    {
        return m_arrJoinRefs;
    }

    public void setJoinRefs(OlapObjectRef[] arrJoinRefs)
    {
        m_arrJoinRefs = arrJoinRefs;
    }
    
    public OlapObjectRef[] getHierarchyRefs()
    {
        return m_arrHierarchyRefs;
    }

    public void setHierarchyRefs(OlapObjectRef[] arrHierarchyRefs)
    {
        m_arrHierarchyRefs = arrHierarchyRefs;
    }
    
    public Object clone()
    {
        // super.clone carries the type code. Only the three arrays need copies of their own.
        OlapDimension That = (OlapDimension) super.clone();
        
        That.m_arrAttributeRefs = OlapObjectRef.cloneArray(this.m_arrAttributeRefs);
        That.m_arrJoinRefs = OlapObjectRef.cloneArray(this.m_arrJoinRefs);
        That.m_arrHierarchyRefs = OlapObjectRef.cloneArray(this.m_arrHierarchyRefs);
        
        return That;
    }
}
