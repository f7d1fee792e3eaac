/*
 * Models one attribute: a data type, a role code and an SQL expression, on top of the shared
 * OlapObjectData fields. Copies are deep for the two object fields: clone duplicates them, and set
 * and the copy constructor go through clone so they never share them with the source.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.UnlocalizedMessage;

public class OlapAttribute extends OlapObjectData implements Cloneable 
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Northwind\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Bluefield Systems Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
        
    public OlapDataType getDataType() 
    {
        return m_DataType;
    }
    public void setDataType(OlapDataType dataType)
    {
        m_DataType = dataType;
    }
    
    public int getRole()
    {
        return m_iRole;
    }
    /**
     * The range check also applies during set, so a copied role is normalised again.
     */
    public void setRole(int iRole)
    {
        // valid roles are 1..5, anything else means "none"
        m_iRole = (iRole >= 1 && iRole <= 5) ? iRole : 0;
    }
    
    public OlapSqlExpression getSqlExpression() 
    {
        return m_Expression;
    }
    public void setSqlExpression(OlapSqlExpression expression)
    {
        m_Expression = expression;
    }
    
    /**
     * Starts with fresh data type and expression objects, so clone and getDataTypeLabel can
     * dereference them without a null check.
     */
    public OlapAttribute()
    {
        super();
        m_DataType = new OlapDataType();
        m_iRole = 0;
        m_Expression = new OlapSqlExpression();
    }
    
    public OlapAttribute(OlapAttribute src)
    {
        super();
        set(src);
    }
    
    /**
     * Cloning src first keeps this object from sharing src's data type or expression. Only these
     * three fields are copied; inherited OlapObjectData fields keep their current values. A null
     * src throws NullPointerException.
     */
    void set(OlapAttribute src)
    {
        OlapAttribute srcClone = (OlapAttribute)src.clone();
        setDataType(srcClone.getDataType());
        setRole(srcClone.getRole());
        setSqlExpression(srcClone.getSqlExpression());
    }
    
    /**
     * The superclass clone copies the inherited fields and the role int. The two objects are then
     * replaced with their own clones, which throws if either was set to null.
     */
    public Object clone()
    {
        OlapAttribute newAttrObj = (OlapAttribute) super.clone(); 

        newAttrObj.m_DataType = (OlapDataType) this.m_DataType.clone();
        newAttrObj.m_Expression = (OlapSqlExpression) this.m_Expression.clone();

        return newAttrObj;
    }

    /**
     * Delegates to the data type's hint, so it follows whatever type was last set.
     */
    protected UnlocalizedMessage getDataTypeLabel()
    {
        return m_DataType.getHint();
    }

    protected OlapDataType  m_DataType;
    protected int           m_iRole;

    protected OlapSqlExpression m_Expression;
}
