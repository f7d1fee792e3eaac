package com.ibm.qmf.util.struct;

import java.util.Hashtable;
import java.util.Vector;

/**
*   Support class for construction of collections of named objects.
*/

public class VRObjectsHolder
{
private static final String COPYRIGHT_NOTICE = 
	"Licensed Materials - Property of Examplecorp\n" +
	"5625-DB2\n"+
	"5724-E86\n"+
	"(c) Copyright Examplecorp Corp. 1999, 2004  All Rights Reserved.\n" +
	"(c) Copyright Samplesoft, Inc. 1999 - 2004  All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp."; 



	/**
	 * Names in insertion order; a position here maps to a key in the hashtable below.
	 */
	private Vector  m_vIndexStorage = null;

	/**
	 * Maps each name to its object; a name added twice keeps one entry here but appears twice in
	 * the index vector.
	 */
	private Hashtable   m_hsNamedObjectsStorage = null;


/**
*   Constructs empty objects holder
*/

	public VRObjectsHolder()
	{
		m_vIndexStorage = new Vector();
		m_hsNamedObjectsStorage = new Hashtable();
	}


/**
*   Seeks the element with specified name in the holder.
*
*   @param name Name of the object to be found in the holder
*   @return Object from the holder with specified name or null if there is no
*           object with such name in the holder
*/

	public Object getObject(String name)
	{
		return m_hsNamedObjectsStorage.get(name);
	}


/**
*   Seeks the object with specified index in the holder.
*
*   @param index Index of the object to be found in the holder
*   @return Object from the holder with specified index.
*/

	public Object getObject(int index)
	{
		// Throws ArrayIndexOutOfBoundsException when index is outside 0..size-1.
		String name = (String) m_vIndexStorage.elementAt(index);

		return m_hsNamedObjectsStorage.get(name);
	}


/**
*   Removes the element with specified name from the holder.
*
*   @param name Name of the element to be removed from the holder
*   @return Reference to the removed object or null if there were no 
*           object with specified name
*/

	public Object removeObject(String name)
	{
		Object oRet = null;
		int count = m_vIndexStorage.size();
		String findname = "";
		int index = -1;

		// The loop keeps scanning after a match, so with duplicate names the last position wins.
		for (int ii = 0; ii < count; ii++) {
			findname = (String) m_vIndexStorage.elementAt(ii);
			// A null name throws NullPointerException here once the holder has an entry.
			if (findname.equals(name)) {
				index = ii;
			}
		}

		if (index >= 0) {

			// Vector.remove already shifts the following elements down
			m_vIndexStorage.remove(index);

			// The hashtable entry is dropped even if the same name still sits at another position.
			oRet = m_hsNamedObjectsStorage.remove(name); 
		}

		return oRet;
	}


/**
*   Removes the element with specified index from the holder.
*
*   @param index Index of the element to be removed from the holder
*   @return Reference to the removed object or null if there were no 
*           object with specified index
*/

	public Object removeObject(int index)
	{
		Object oRet = null;
		String name = "";
		int count = m_vIndexStorage.size();

		// Out-of-range indexes return null rather than throwing.
		if (index < count && index >= 0) {

			// Vector.remove already shifts the following elements down
			name = (String) m_vIndexStorage.remove(index);

			oRet = m_hsNamedObjectsStorage.remove(name); 
		}

		return oRet;
	}


/**
*   Sets element on specified position to the holder.
*
*   @param index Index of the element which will be set
*   @param object Reference to the object which must be put in the holder
*   @param objname Name of the object which must be put in the holder
*/

	public void setObject(int index, Object object, String objname)
	{
		// The name previously at index stays in the hashtable, reachable by name but not by
		// position.
		m_hsNamedObjectsStorage.put(objname, object);

		m_vIndexStorage.setElementAt(objname, index);
	}


/**
*   Inserts element at specified position in the holder.
*
*   @param index Index of the element which will be inserted
*   @param object Reference to the object which must be put in the holder
*   @param objname Name of the object which must be put in the holder
*/

	public void insertObject(int index, Object object, String objname)
	{
		m_hsNamedObjectsStorage.put(objname, object);

		// Valid index range is 0..size; size appends at the end.
		m_vIndexStorage.insertElementAt(objname, index);
	}


/**
*   Sets element to the end of holder.
*
*   @param object Reference to the object which must be put in the holder
*   @param objname Name of the object which must be put in the holder
*/

	public void addObject(Object object, String objname)
	{
		m_hsNamedObjectsStorage.put(objname, object);

		m_vIndexStorage.addElement(objname);
	}


/**
*   Returns the quantity of elements in the holder.
*
*   @return Quantity of elements in the holder
*/

	public int getObjectsCount()
	{
		return m_vIndexStorage.size();
	}
}
