/*
 * A cube hierarchy that points to one hierarchy and holds two arrays of references, to attribute
 * relationships and to attributes. clone gives the copy its own copies of the single reference and
 * of both arrays.
 */
package com.ibm.qmf.qmflib.olap;

public class OlapCubeHierarchy  extends OlapObjectData implements Cloneable 
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Northwind\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Bluefield Systems Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
        
    public OlapObjectRef getHierarchyRef()
    {
        return m_HierarchyRef;
    }
    public void setHierarchyRef(OlapObjectRef hierarchyRef)
    {
        m_HierarchyRef = hierarchyRef;
    }
    
    /**
     * Both array getters return the stored array itself, not a copy, so changes to its elements
     * are seen by this object.
     */
    public OlapObjectRef[] getAttributeRelationshipRefs()
    {
        return m_arrAttributeRelationshipRefs;
    }
    public void setAttributeRelationshipRefs(OlapObjectRef[] arrAttributeRelationshipRefs)
    {
        m_arrAttributeRelationshipRefs = arrAttributeRelationshipRefs;
    }
    
    public OlapObjectRef[] getAttributeRefs()
    {
        return m_arrAttributeRefs;
    }
    public void setAttributeRefs(OlapObjectRef[] arrAttributeRefs)
    {
        m_arrAttributeRefs = arrAttributeRefs;
    }
    
    /**
     * The inherited fields come from the superclass clone; the three reference fields are then
     * replaced, so a field set to null through a setter makes this throw.
     */
    public Object clone()
    {
        OlapCubeHierarchy newCubeHier = (OlapCubeHierarchy) super.clone();

        newCubeHier.m_HierarchyRef = (OlapObjectRef) this.m_HierarchyRef.clone();
        newCubeHier.m_arrAttributeRelationshipRefs = OlapObjectRef.cloneArray(m_arrAttributeRelationshipRefs);
        newCubeHier.m_arrAttributeRefs = OlapObjectRef.cloneArray(m_arrAttributeRefs);

        return newCubeHier;
    }

    protected OlapObjectRef     m_HierarchyRef = new OlapObjectRef();
    /**
     * Both arrays start empty rather than null, so cloning works before either setter is called.
     */
    protected OlapObjectRef[]   m_arrAttributeRelationshipRefs = new OlapObjectRef[0];
    protected OlapObjectRef[]   m_arrAttributeRefs = new OlapObjectRef[0];
}
