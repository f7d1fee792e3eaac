/*
 * Holds an SQL expression as a template string plus an ordered list of the OLAP columns,
 * attributes and measures it refers to. Two parallel vectors keep each reference and its type code
 * at the same index, and each add method appends to both. A caller reads an entry by checking
 * getReferenceType(i) and then calling the matching typed getter. The first column ever added is
 * also kept separately, and clone, the copy constructor and cloneArray all copy the reference list
 * by cloning each reference.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.DebugTracer;

import java.util.Vector;

public class OlapSqlExpression implements Cloneable
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

    // reference types
    public static final int REF_TYPE_COLUMN = 0;
    public static final int REF_TYPE_ATRIBUTE = 1;
    public static final int REF_TYPE_MEASURE = 2;

    private String m_strTemplate;

    // vector of references -> references can be of different types:
    // column
    // measure
    // attribute
    private Vector m_vReferences;

    // 0 - column, 1 - attribute, 2 - measure
    private Vector m_vReferenceTypes;
    // the first column reference that was added
    private OlapColumn m_firstColumnRef;

    public OlapSqlExpression()
    {
        m_strTemplate = ""; //$NON-NLS-1$
        m_vReferences = new Vector();
        m_vReferenceTypes = new Vector();
        m_firstColumnRef = null;
    }

    /**
     * Clones source and then adopts the clone's vectors directly; that clone is held nowhere else,
     * so this instance's references are separate from source's.
     */
    public OlapSqlExpression(OlapSqlExpression source)
    {
        set((OlapSqlExpression)source.clone());
    }

    public String getTemplate()
    {
        return m_strTemplate;
    }

    public void setTemplate(String strTemplate)
    {
        m_strTemplate = strTemplate;
    }

    /**
     * Takes over source's template, vectors and first column without copying them, so afterwards
     * both objects share the same vectors.
     */
    private synchronized void set(OlapSqlExpression source)
    {
        setTemplate(source.getTemplate());

        setReferences(source.getReferences());

        setReferenceTypes(source.getReferenceTypes());
        m_firstColumnRef = source.m_firstColumnRef;
    }

    /**
     * Removes all references
     */
    public synchronized void clearAllReferences()
    {
        // Both vectors are cleared together so that every index stays paired with its type code.
        m_vReferences.clear();
        m_vReferenceTypes.clear();
        m_firstColumnRef = null;
    }

    /**
     * Add reference to column.
     */
    public synchronized void addColumnReference(OlapColumn olapColumn)
    {
        m_vReferences.addElement(olapColumn);
        // Stored at the same index as the column in m_vReferences; getReferenceType(i) relies on
        // this pairing.
        m_vReferenceTypes.add(new Integer(REF_TYPE_COLUMN));
        // Only the first column is recorded: after adding column A and then column B,
        // getFirstColumn returns A, and attribute or measure references never change it.
        if(m_firstColumnRef == null)
            m_firstColumnRef = olapColumn;
    }

    /**
     * Add reference to an attribute.
     */
    public synchronized void addAttributeReference(OlapObjectRef ref)
    {
        m_vReferences.addElement(ref);
        m_vReferenceTypes.add(new Integer(REF_TYPE_ATRIBUTE));
    }

    /**
     * Add reference to a measure.
     */
    public synchronized void addMeasureReference(OlapObjectRef ref)
    {
        m_vReferences.addElement(ref);
        m_vReferenceTypes.add(new Integer(REF_TYPE_MEASURE));
    }

    public int getReferencesCount()
    {
        return m_vReferences.size();
    }

    /**
     * Returns the reference type with a given idx.
     */
    public int getReferenceType(int idx)
    {
        // Throws ArrayIndexOutOfBoundsException when idx is not below getReferencesCount().
        return ((Integer)m_vReferenceTypes.elementAt(idx)).intValue();
    }

    /**
     * Returns the column with a given idx.
     */
    public OlapColumn getColumn(int idx)
    {
        // The type is not checked here, so the caller must first see REF_TYPE_COLUMN from
        // getReferenceType(idx), or the cast may fail with ClassCastException.
        return (OlapColumn)m_vReferences.elementAt(idx);
    }

    /**
     * Returns the attribute reference with a given idx.
     */
    public OlapObjectRef getAttributeRef(int idx)
    {
        // Same lookup as getMeasureRef; the element is cast to OlapObjectRef whether it was added
        // as an attribute or as a measure.
        return (OlapObjectRef)m_vReferences.elementAt(idx);
    }

    /**
     * Returns the measure reference with a given idx.
     */
    public OlapObjectRef getMeasureRef(int idx)
    {
        return (OlapObjectRef)m_vReferences.elementAt(idx);
    }

    /**
     * Returns first reference to a column.
     */
    public OlapColumn getFirstColumn()
    {
        return m_firstColumnRef;
    }

    /*
     * Clones this instance of OlapSqlExpression  
     */
    public Object clone()
    {
        try
        {
            // super.clone copies the template and every field reference, including
            // m_firstColumnRef, which still points at this instance's column.
            OlapSqlExpression clone = (OlapSqlExpression)super.clone();

            // the shallow copy would otherwise share the reference vectors with this instance
            clone.m_vReferences = new Vector();
            clone.m_vReferenceTypes = new Vector();
            // Resets m_firstColumnRef to null, so the first cloned column added below becomes the
            // clone's first column instead of this instance's column.
            clone.clearAllReferences();
            // Each reference is cloned and added again through its typed add method, which
            // rebuilds the clone's type codes in the same order as here.
            for(int i=0; i<getReferencesCount(); i++)
            {
                switch(getReferenceType(i))
                {
                case REF_TYPE_ATRIBUTE:
                    clone.addAttributeReference((OlapObjectRef)getAttributeRef(i).clone());
                    break;
                case REF_TYPE_COLUMN:
                    clone.addColumnReference((OlapColumn)getColumn(i).clone());
                    break;
                case REF_TYPE_MEASURE:
                    clone.addMeasureReference((OlapObjectRef)getMeasureRef(i).clone());
                    break;
                default:
                    // Reached only if the type vector holds a code other than the three constants.
                    throw new IllegalArgumentException();
                }
            }

            return clone;
        }catch(CloneNotSupportedException e)
        {
            // Not expected, since the class implements Cloneable; the caller then receives null.
            DebugTracer.outPrintStackTrace(e);
            return null;
        }
    }

    public static OlapSqlExpression[] cloneArray(OlapSqlExpression[] source)
    {
        // A null array throws NullPointerException, and so does a null element when it is cloned;
        // an empty array gives an empty result.
        int length = source.length;
        OlapSqlExpression[] clone = new OlapSqlExpression[length];

        for(int i=0; i < length; i++)
            clone[i] = (OlapSqlExpression)source[i].clone();

        return clone;
    }

    private Vector getReferences()
    {
        return m_vReferences;
    }

    private void setReferences(Vector vReferences)
    {
        m_vReferences = vReferences;
    }

    private void setReferenceTypes(Vector vReferenceTypes)
    {
        m_vReferenceTypes = vReferenceTypes;
    }

    private Vector getReferenceTypes()
    {
        return m_vReferenceTypes;
    }

}
