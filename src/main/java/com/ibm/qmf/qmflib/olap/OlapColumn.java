/*
 * Identifies a database column by name, table name and table schema, all three strings. Clones and
 * copies are field-for-field, and static helpers clone every element of an array or a raw Vector.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.DebugTracer;

import java.util.Vector;

public class OlapColumn implements Cloneable
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Northwind\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Bluefield Systems Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
        
    public String getName()
    {
        return m_strName;
    }
    public void setName(String strName)
    {
        m_strName = strName;
    }
    
    public String getTableName()
    {
        return m_strTableName;
    }
    public void setTableName(String strTableName)
    {
        m_strTableName = strTableName;
    }
    
    public String getTableSchema()
    {
        return m_strTableSchema;
    }
    public void setTableSchema(String strTableSchema)
    {
        m_strTableSchema = strTableSchema;
    }
    
    /**
     * Empty strings rather than null, so callers can compare or concatenate without null checks.
     */
    public OlapColumn()
    {
        m_strName = "";
        m_strTableName = "";
        m_strTableSchema = "";
    }
    
    /**
     * Does not set the fields to empty strings first; set overwrites all three, so a null src
     * throws NullPointerException before anything is copied.
     */
    public OlapColumn(OlapColumn src)
    {
        set(src);
    }

    public void set(OlapColumn src)
    {
        setName(src.getName());
        setTableName(src.getTableName());
        setTableSchema(src.getTableSchema());
    }
    
    /**
     * A shallow copy is enough because every field is an immutable String. The catch branch is not
     * reached through Object.clone, since the class implements Cloneable.
     */
    public Object clone()
    {
        try
        {
            OlapColumn newColObj = (OlapColumn) super.clone(); 

            return newColObj;
        }
        catch(CloneNotSupportedException ex)
        {
            DebugTracer.outPrintStackTrace(ex);
            return null;
        }
    }

    public static OlapColumn[] cloneArray(OlapColumn[] src)
    {
        int             iCount=src.length;
        OlapColumn[]    columns = new OlapColumn[iCount];

        for (int iCtr=0; iCtr < iCount; iCtr++)
        {
            columns[iCtr] = (OlapColumn) src[iCtr].clone();
        }
        
        return columns;
    }

    /**
     * The Vector is raw: each element must be an OlapColumn or the cast throws ClassCastException.
     * The new Vector is created with capacity equal to the source size, so adding the clones does
     * not make it grow; for three columns it holds three new objects in the same order.
     */
    public static Vector cloneVector(Vector src)
    {
        int     iCount=src.size();
        Vector  columns = new Vector(iCount);

        for (int iCtr=0; iCtr < iCount; iCtr++)
        {
            columns.addElement(((OlapColumn)src.elementAt(iCtr)).clone());
        }
        
        return columns;
    }

    protected String    m_strName;
    protected String    m_strTableName;
    protected String    m_strTableSchema;
}
