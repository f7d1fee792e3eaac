/*
 * Holds a cube model's facts reference and its dimension infos on top of the common OLAP object
 * data. Both start as empty objects rather than null. clone copies the reference and every
 * dimension info, so a clone can change without touching the original, while the getters hand out
 * the live objects and array.
 */
package com.ibm.qmf.qmflib.olap;

public class OlapCubeModel extends OlapObjectData implements Cloneable
{
    /* the cube model info */
    protected OlapObjectRef m_FactsRef;
    protected OlapDimensionInfo[] m_arrDimensionInfos;
    
    /* constructor */
    public OlapCubeModel()
    {
        super();
        m_FactsRef = new OlapObjectRef();
        m_arrDimensionInfos = new OlapDimensionInfo[0];
    }

    public OlapObjectRef getFactsRef()
    {
        return m_FactsRef;
    }

    public void setFactsRef(OlapObjectRef factsRef)
    {
        m_FactsRef = factsRef;
    }

    public OlapDimensionInfo[] getDimensionInfos()
    {
        return m_arrDimensionInfos;
    }

    public void setDimensionInfos(OlapDimensionInfo[] arrDimensionInfos)
    {
        m_arrDimensionInfos = arrDimensionInfos;
    }
    
    public Object clone()
    {
        OlapCubeModel That = (OlapCubeModel) super.clone();
        
        That.m_FactsRef = (OlapObjectRef) this.m_FactsRef.clone();
        // A null element in the array makes this throw a NullPointerException.
        That.m_arrDimensionInfos = OlapDimensionInfo.cloneArray(this.m_arrDimensionInfos);
        
        return That;
    }
}
