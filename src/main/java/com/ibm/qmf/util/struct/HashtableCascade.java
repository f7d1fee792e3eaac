package com.ibm.qmf.util.struct;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A stack of hashtables; lookups go from the latest hashtable down to the oldest.
 */
public class HashtableCascade
{
  // The cascade of Hashtables
	Vector	m_vHashtables = new Vector();
  
  public HashtableCascade()
  {
  	// Always starts with one table, so put and the lookups have a top table.
  	this(null);
  }

  public HashtableCascade(Hashtable latestHashtable)
  {
  	if (latestHashtable == null)
  		latestHashtable = new Hashtable();
  	pushHashtable(latestHashtable);
  }

	/**
	 * 	Push a new Hashtable to the cascade.  It'll became latest, the previous latest will became next to latest and so forth.
	 * 	@param table new hashtable to push
	 *
	 */
  public void pushHashtable(Hashtable table)
  {
  	if (table != null)
  		m_vHashtables.addElement(table);
  }

	/***
	 *  Remove  the latest hashtable
	 *
	 */
  public void removeTopHashtable()
  {
  	int lastElement = m_vHashtables.size()-1;
  	// The bottom table is never removed, so at least one table always remains.
  	if (lastElement > 0)
  		m_vHashtables.removeElementAt(lastElement);
  }

	/**
	 * Looks for the hashtables for the specified object.
	 * More precisely, checks every hashtable for a non-null item that is
	 * equal to <code>value</code> according to the <code>equals</code>
	 * method of <code>value</code>.
	 * @param value the value that the items of the table should be equal to
	 *        (using the <code>equals</code> method)
	 * @return <code>true</code> if one of the hashtables contains an element 
	 *         equal to <code>value</code>; 
	 * 		   <code>false</code> otherwise
	 */
  public boolean contains (Object value)
  {
  	boolean result = false;
  	for (int i=m_vHashtables.size()-1; i>=0 && !result; --i)
  		result = ((Hashtable)m_vHashtables.elementAt(i)).contains(value);
  	return result;
  }

	/**
	 * Looks for the hashtables for the specified key.
	 * More precisely, checks every hashtable for a non-null item that is
	 * equal to <code>key</code> according to the <code>equals</code>
	 * method of <code>key</code>.
	 * @param key the key that the items of the table should be equal to 
	 *        (according to the <code>equals</code> method)
	 * @return <code>true</code> if one of the hashtables contains an key 
	 *         equal to <code>key</code>; 
	 * 		   <code>false</code> otherwise
	 */
  public boolean containsKey (Object key)
  {
  	boolean result = false;
  	for (int i=m_vHashtables.size()-1; i>=0 && !result; --i)
  		result = ((Hashtable)m_vHashtables.elementAt(i)).containsKey(key);
  	return result;
  }

	/**
	 *	Get a value by key.  The top Hashtable that contains the key is used to retrive the value
	 *
	 */
 public synchronized Object get(Object key)
 {
 	Object result = null;
  	// Because null stops the search, a key that is absent in an upper table falls through to the
  	// lower ones.
  	for (int i=m_vHashtables.size()-1; i>=0 && result == null; --i)
  		result = ((Hashtable)m_vHashtables.elementAt(i)).get(key);
  	return result;
 }

	/**
	 * Returns <code>true</code> if the all hashtables contain no key-to-value mappings.
	 *
	 * @return <code>true</code> if the all hashtables contain no key-to-value mappings.
	 */
  public boolean isEmpty ()
  {
  	boolean result = true;
  	for (int i=m_vHashtables.size()-1; i>=0 && result; --i)
  		result = ((Hashtable)m_vHashtables.elementAt(i)).isEmpty();
  	return result;
  }

	/**
	 * 	Put value to the latest hashtable by specified key.
	 * 
	 *  @param key must not be  null
	 *  @param value must not be null
	 * 
	 */
  public void put(Object key, Object value)
  {
  	((Hashtable)m_vHashtables.elementAt(m_vHashtables.size()-1)).put(key, value);
  }

	/**
	 * Put value to hashtable by specified key. WARNING!!! If the hashtable which corresponding to given key is
	 * NOT latest in cascade then it will replace old value in old hashtable.
	 * 
	 *  @param key must not be  null
	 *  @param value must not be null
	 * 
	 */
  public Object replace(Object key, Object value)
  {
  	Hashtable ht = this.getTableByKey(key);
  	return ht.put(key, value);
  }

  /**
   * Returns the highest table that holds the key, or the top table when none does.
   */
  private Hashtable getTableByKey(Object key)
  {
  	for (int i=m_vHashtables.size()-1; i>=0; --i)
  	{
  		Hashtable ht = (Hashtable)m_vHashtables.elementAt(i);
  		if (ht.containsKey(key))
  			return ht;
  	}
  	return ((Hashtable)m_vHashtables.elementAt(m_vHashtables.size()-1));  	
  }
}
