/*
 * A cube in terms of references: one to its cube model, one to its cube facts, and an array to its
 * cube dimensions. clone gives the copy its own reference objects and its own array, so the copy
 * and the original never share them.
 */
package com.ibm.qmf.qmflib.olap;

public class OlapCube extends OlapObjectData implements Cloneable
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Northwind\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Bluefield Systems Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
        
    public OlapObjectRef getCubeModelRef()
    {
        return m_cubeModelRef;
    }
    public void setCubeModelRef(OlapObjectRef cubeModelRef)
    {
        m_cubeModelRef = cubeModelRef;
    }
    
    public OlapObjectRef getCubeFactsRef()
    {
        return m_cubeFactsRef;
    }
    public void setCubeFactsRef(OlapObjectRef cubeFactsRef)
    {
        m_cubeFactsRef = cubeFactsRef;
    }
    
    /**
     * Returns the stored array itself, so changes to its elements are seen by this cube.
     */
    public OlapObjectRef[] getCubeDimensionRefs()
    {
        return m_arrCubeDimensionRefs;
    }
    public void setCubeDimensionRefs(OlapObjectRef[] arrCubeDimensionRefs)
    {
        m_arrCubeDimensionRefs = arrCubeDimensionRefs;
    }
    
    /**
     * The three fields are replaced after the superclass clone, so the copy has no reference
     * objects in common with this cube; a null field set through a setter makes this throw.
     */
    public Object clone()
    {
        OlapCube newCube = (OlapCube) super.clone();
        newCube.m_cubeModelRef = (OlapObjectRef) m_cubeModelRef.clone();   
        newCube.m_cubeFactsRef = (OlapObjectRef) m_cubeFactsRef.clone();   
        newCube.m_arrCubeDimensionRefs = OlapObjectRef.cloneArray(m_arrCubeDimensionRefs);   
        
        return newCube;
    }
    
    protected OlapObjectRef     m_cubeModelRef = new OlapObjectRef();
    protected OlapObjectRef     m_cubeFactsRef = new OlapObjectRef();
    /**
     * Starts as an empty array rather than null, so cloneArray and callers can iterate without a
     * check.
     */
    protected OlapObjectRef[]   m_arrCubeDimensionRefs = new OlapObjectRef[0];
}
