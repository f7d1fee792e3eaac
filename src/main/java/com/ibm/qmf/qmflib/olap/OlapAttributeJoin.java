/*
 * Joins two attribute references with a comparison operator, held both as text and as an int code.
 * Callers set the text with setOperatorString and then call calcOperator to derive the code.
 * Clones get their own copies of both references, and cloneArray applies that to a whole array.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.DebugTracer;

public class OlapAttributeJoin implements Cloneable
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Northwind\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Bluefield Systems Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
        
    public int getOperator()
    {
        return m_eCompareOperator;
    }
    public void setOperator(int iCompareOperator)
    {
        // valid operators are 1..6, anything else means "none"
        m_eCompareOperator = (iCompareOperator >= 1 && iCompareOperator <= 6) ? 
                                 iCompareOperator : 0;
    }
    /**
     * Depends on setOperatorString having been called first. The converted value still passes
     * through setOperator, so a string that maps to 7 or more, or to 0 or less, leaves the code at
     * 0.
     */
    public void calcOperator()
    {
        setOperator(CompareOperator.getIntValue(m_strOperator));
    }

    public String getOperatorString()
    {
        return m_strOperator;
    }
    public void setOperatorString(String strOperator)
    {
        m_strOperator = strOperator;
    }
    
    public OlapObjectRef getLeftAttribute()
    {
        return m_LeftAttribute;
    }
    public void setLeftAttribute(OlapObjectRef leftAttribute)
    {
        m_LeftAttribute = leftAttribute;
    }
    
    public OlapObjectRef getRightAttribute()
    {
        return m_RightAttribute;
    }
    public void setRightAttribute(OlapObjectRef rightAttribute)
    {
        m_RightAttribute = rightAttribute;
    }

    /**
     * The int and the immutable String are shared by the shallow copy; only the two references get
     * new copies. Both must be non-null here. The class implements Cloneable, so the catch branch
     * that returns null is not reached through Object.clone.
     */
    public Object clone()
    {
        try
        {
            OlapAttributeJoin obj = (OlapAttributeJoin) super.clone(); 

            obj.m_LeftAttribute = (OlapObjectRef) this.m_LeftAttribute.clone();
            obj.m_RightAttribute = (OlapObjectRef) this.m_RightAttribute.clone();

            return obj;
        }
        catch(CloneNotSupportedException ex)
        {
            DebugTracer.outPrintStackTrace(ex);
            return null;
        }
    }

    /**
     * Builds an array of the same length holding a clone of each element; an empty array gives an
     * empty array, and a null array or null element throws NullPointerException.
     */
    public static OlapAttributeJoin[] cloneArray(OlapAttributeJoin[] src)
    {
        int                 iCount=src.length;
        OlapAttributeJoin[] roles = new OlapAttributeJoin[iCount];

        for (int iCtr=0; iCtr < iCount; iCtr++)
        {
            roles[iCtr] = (OlapAttributeJoin) src[iCtr].clone();
        }
        
        return roles;
    }

    /**
     * Zero is the "none" code until setOperator or calcOperator stores a value from 1 to 6.
     */
    protected int   m_eCompareOperator = 0;
    /**
     * Stays null until setOperatorString is called, and calcOperator passes it as is.
     */
    protected String  m_strOperator;
    /**
     * Package-private, and each instance starts with its own fresh reference objects.
     */
    OlapObjectRef   m_LeftAttribute = new OlapObjectRef();
    OlapObjectRef   m_RightAttribute = new OlapObjectRef();
}
