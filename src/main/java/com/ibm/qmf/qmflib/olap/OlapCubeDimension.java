/*
 * A cube dimension that points to one dimension and one cube hierarchy through object references,
 * with a clone that duplicates both references.
 */
package com.ibm.qmf.qmflib.olap;

public class OlapCubeDimension extends OlapObjectData implements Cloneable
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Northwind\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Bluefield Systems Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
        
    public OlapObjectRef getDimensionRef()
    {
        return m_DimensionRef;
    }
    public void setDimensionRef(OlapObjectRef dimensionRef)
    {
        m_DimensionRef = dimensionRef;
    }
    
    public OlapObjectRef getCubeHierarchyRef()
    {
        return m_CubeHierarchyRef;
    }
    public void setCubeHierarchyRef(OlapObjectRef cubeHierarchyRef)
    {
        m_CubeHierarchyRef = cubeHierarchyRef;
    }
    
    /**
     * The inherited fields come from the superclass clone; both references are then cloned
     * separately, so neither may be null after a setter call.
     */
    public Object clone()
    {
        OlapCubeDimension newCubeDim = (OlapCubeDimension) super.clone();

        newCubeDim.m_DimensionRef = (OlapObjectRef) this.m_DimensionRef.clone();
        newCubeDim.m_CubeHierarchyRef = (OlapObjectRef) m_CubeHierarchyRef.clone();

        return newCubeDim;
    }

    /**
     * Each new object gets its own references, so clone works before any setter is called.
     */
    protected OlapObjectRef m_DimensionRef = new OlapObjectRef();
    protected OlapObjectRef m_CubeHierarchyRef = new OlapObjectRef();
}
