/*
 * Keeps a bundle's attributes in a private Hashtable and forwards every method to it. Keys and
 * values therefore follow Hashtable rules: a null key or value makes put throw
 * NullPointerException, and each call is synchronized.
 */
package com.ibm.qmf.qmflib.filemanagement;

import java.util.Enumeration;
import java.util.Hashtable;

public class FBAttributesHolder
{

	private static final String LICENSE_TEXT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private Hashtable m_hsAttrHolder            = new Hashtable();

	public FBAttributesHolder()
	{
		super();
	}

	public void clear()
	{
		m_hsAttrHolder.clear();
	}

	/**
	 * Returns a shallow copy of the inner Hashtable, not a new FBAttributesHolder, so callers must
	 * cast the result to Hashtable.
	 */
	public Object clone()
	{
		return m_hsAttrHolder.clone();
	}

	/**
	 * Tests values, not keys; use containsKey to test keys.
	 */
	public boolean contains(Object obj)
	{
		return m_hsAttrHolder.contains(obj);
	}

	public boolean containsKey(Object obj)
	{
		return m_hsAttrHolder.containsKey(obj);
	}

	public Enumeration elements()
	{
		return m_hsAttrHolder.elements();
	}

	public Object get(Object obj)
	{
		return m_hsAttrHolder.get(obj);
	}

	public boolean isEmpty()
	{
		return m_hsAttrHolder.isEmpty();
	}

	public Enumeration keys()
	{
		return m_hsAttrHolder.keys();
	}

	public Object put(Object obj1, Object obj2)
	{
		return m_hsAttrHolder.put(obj1, obj2);
	}

	public Object remove(Object obj)
	{
		return m_hsAttrHolder.remove(obj);
	}

	public int size()
	{
		return m_hsAttrHolder.size();
	}

	public String toString()
	{
		return m_hsAttrHolder.toString();
	}

}
