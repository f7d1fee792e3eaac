/*
 * Cube facts pointing to one facts object and to an array of measure references; clone duplicates
 * the single reference and the array.
 */
package com.ibm.qmf.qmflib.olap;

public class OlapCubeFacts  extends OlapObjectData implements Cloneable
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Northwind\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Bluefield Systems Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
        
    public OlapObjectRef getFactsRef()
    {
        return m_FactsRef;
    }
    public void setFactsRef(OlapObjectRef factsRef)
    {
        m_FactsRef = factsRef;
    }
    
    /**
     * Returns the stored array itself, so changes to its elements are seen by this object.
     */
    public OlapObjectRef[] getMeasureRefs()
    {
        return m_arrMeasureRefs;
    }
    public void setMeasureRefs(OlapObjectRef[] arrMeasureRefs)
    {
        m_arrMeasureRefs = arrMeasureRefs;
    }
    
    /**
     * The inherited fields come from the superclass clone; the facts reference and the measure
     * array are then replaced with copies.
     */
    public Object clone()
    {
        OlapCubeFacts newCubeFacts = (OlapCubeFacts) super.clone();

        newCubeFacts.m_FactsRef = (OlapObjectRef) this.m_FactsRef.clone();
        newCubeFacts.m_arrMeasureRefs = OlapObjectRef.cloneArray(m_arrMeasureRefs);

        return newCubeFacts;
    }

    protected OlapObjectRef     m_FactsRef = new OlapObjectRef();
    /**
     * Starts as an empty array rather than null, so cloning works before setMeasureRefs is called.
     */
    protected OlapObjectRef[]   m_arrMeasureRefs = new OlapObjectRef[0];
}
