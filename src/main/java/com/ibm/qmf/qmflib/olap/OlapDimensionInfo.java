/*
 * Pairs a dimension reference with the reference to its join, as listed in a cube model's
 * dimension infos. clone and cloneArray copy both references, so copies can change without
 * touching the original.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.DebugTracer;

public class OlapDimensionInfo implements Cloneable
{
    /* the references to the dimension and its join */
    protected OlapObjectRef m_DimensionRef;
    protected OlapObjectRef m_JoinRef;
    
    /* constructor */
    public OlapDimensionInfo()
    {
        super();
        // Both references start as empty objects, so clone can call clone on them without a null
        // check unless a setter has stored null.
        m_DimensionRef = new OlapObjectRef();
        m_JoinRef = new OlapObjectRef();
    }

    public OlapObjectRef getDimensionRef()
    {
        return m_DimensionRef;
    }

    public void setDimensionRef(OlapObjectRef dimensionRef)
    {
        m_DimensionRef = dimensionRef;
    }

    public OlapObjectRef getJoinRef()
    {
        return m_JoinRef;
    }

    public void setJoinRef(OlapObjectRef joinRef)
    {
        m_JoinRef = joinRef;
    }

    public Object clone()
    {
        try
        {
            OlapDimensionInfo That = (OlapDimensionInfo) super.clone();
            
            That.m_DimensionRef = (OlapObjectRef) this.m_DimensionRef.clone();
            That.m_JoinRef = (OlapObjectRef) this.m_JoinRef.clone();
            
            return That;
        }
        catch (CloneNotSupportedException e)
        {
            // Object.clone throws this only for classes that do not implement Cloneable. This
            // class does implement it, so the branch is not reached; if it were, the method would
            // return null.
            DebugTracer.outPrintStackTrace(e);
            return null;
        }
    }
    
    public static OlapDimensionInfo[] cloneArray(OlapDimensionInfo[] arrDimensionInfo)
    {
    	// A null array throws a NullPointerException, as does a null element inside the loop. An
    	// empty array gives an empty result.
    	int iSize = arrDimensionInfo.length;
    	OlapDimensionInfo[] arrResult = new OlapDimensionInfo[iSize]; 
    	
    	for (int i=0; i<iSize; i++)
    	    arrResult[i] = (OlapDimensionInfo) arrDimensionInfo[i].clone();
    	
    	return arrResult;
    }
}
