package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.NLSLocalizator;

import java.util.Enumeration;
import java.util.Vector;

/**
 * For internal use only. Registry of custom user-defined edit codes.
 * @exclude 
 */ 

public class QMFFormCustomEditCodeRegistry implements Cloneable {	
	
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - " //$NON-NLS-1$
            + "Property of ExampleCo\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright ExampleCo Corp. 1999, 2004  All Rights Reserved." //$NON-NLS-1$
            + "\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. " //$NON-NLS-1$
            + "\nUS Government Users Restricted Rights - Use, duplication or " //$NON-NLS-1$
            + "\ndisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp."; //$NON-NLS-1$
    
	/**
	 * Order matters because getCodeInfo returns the first match; call sort() after registering to
	 * put the most specific codes first.
	 */
	private Vector/*<QMFFormCustomEditCodeInfo>*/ m_vctAllCodes;
	private ClassLoader m_loader;
	
	public QMFFormCustomEditCodeRegistry() {
		super();
		m_vctAllCodes = new Vector();
	}

	public void setClassLoader(ClassLoader loader) {
		m_loader = loader;
	}
	
	public ClassLoader getClassLoader() {
		return m_loader;
	}
	
	public synchronized void removeAll() {
		m_vctAllCodes.removeAllElements();
	}
	
	public synchronized void remove(QMFFormCustomEditCodeInfo editCode) {
		m_vctAllCodes.removeElement(editCode);		
	}
	
	/**
	 * Method adds one edit code with its implementing class to the registry.
	 * An equal edit code already registered is replaced, otherwise the new one
	 * is added to the end of list.
	 */
	public synchronized void register(QMFFormCustomEditCodeInfo editCode, Class c) {
		if(editCode == null)				
			throw new NullPointerException(QMF.getResourceString(NLSLocalizator.getDefaultLocalizator(),
				"IDS_EDIT_CODE_REG_FAILED","",""));  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if(c == null)
			throw new NullPointerException(QMF.getResourceString(NLSLocalizator.getDefaultLocalizator(),
			    "IDS_QMFException_CanNotFindEditCodeClass","")); //$NON-NLS-1$ //$NON-NLS-2$
		editCode.setCustomEditCodeClass(c);
		// indexOf uses equals, so the same name with a different mask is added as a separate
		// entry.
		int index = m_vctAllCodes.indexOf(editCode);
		if(index < 0)
			m_vctAllCodes.addElement(editCode);
		else
			m_vctAllCodes.setElementAt(editCode, index);
	}
	
	/**
	 * Method adds one edit code to the registry from existing class object. Currently existing edit code 
	 * is matched by its edit code name and replaced by this one or just added.
	 * @throws QMFException
	 */	
	public void register(Class c) throws QMFException {
		try {
			// The instance is created only to read its registration info; it is never initialised
			// or destroyed here.
			register(((QMFFormCustomEditCode)c.newInstance()).register(), c);
		} catch (IllegalAccessException e) {
			throw new QMFException(37, e);
		}
		catch (InstantiationException e) {
			throw new QMFException(37, e);
		}
	}
	
	/**
	 * Method adds one edit code to the registry loading class given by 
	 * it's name from configured before class loader.	
	 * @throws QMFException
	 */	
	public void register(String className) throws QMFException {		
        Class c;
		try {
		    // Without a configured loader, Class.forName resolves the name through the loader of
		    // this class.
		    if(m_loader == null)
		        c = Class.forName(className);
		    else
		        c = m_loader.loadClass(className);		    
		}
		catch(ClassNotFoundException e) {
			throw new QMFException(38, e);
		}
		register(c); 
	}
	
  /**
   * Sort the edit codes in registry.
   */
	public final synchronized void sort() {		
		int lastIndex = -1;
		int i = m_vctAllCodes.size();
		if(i < 2)
			return;
		// Bubble sort that repeats passes until one makes no swap. A swapped element is carried on
		// as prev, so larger entries move toward the end.
		while(lastIndex == -1) {
			lastIndex = i;
			QMFFormCustomEditCodeInfo prev = (QMFFormCustomEditCodeInfo) m_vctAllCodes.elementAt(0);
			for(int j=0;j < i - 1;++j) {
				QMFFormCustomEditCodeInfo cur = (QMFFormCustomEditCodeInfo) m_vctAllCodes.elementAt(j+1);
				if(prev.compareTo(cur) > 0) {
					lastIndex = -1;
					m_vctAllCodes.setElementAt(prev, j+1);
					m_vctAllCodes.setElementAt(cur, j);
				}
				else
					prev = cur;
			}
		}
	}
	
    /**
     * @param editCodeName edit code name as used in report, including variable part.
     */
	public synchronized QMFFormCustomEditCodeInfo getCodeInfo(String editCodeName) 
		throws QMFFormException {
		Enumeration e = m_vctAllCodes.elements();
		while(e.hasMoreElements()) {
			QMFFormCustomEditCodeInfo editCode = (QMFFormCustomEditCodeInfo) e.nextElement();
			if(editCode.matched(editCodeName))
				return editCode;
		}

		// No matching registered code raises error 53.
		throw new QMFFormException(53);
	}

	private QMFFormCustomEditCodeRegistry(Vector vctAllCodes, ClassLoader loader) {
		m_vctAllCodes = vctAllCodes;
		m_loader = loader;
	}
	
	public synchronized Object clone() {
		// Only the list is copied; the info objects are shared with the original registry.
		return new QMFFormCustomEditCodeRegistry((Vector) m_vctAllCodes.clone(), m_loader);
	}	

	/**
	 * For internal use.
	 * 
	 * @exclude 
	 */
	public int getCodesCount() {
		return m_vctAllCodes.size();
	}	

	/**
	 * For internal use.
	 * @param index index of edit code info
	 * @return string containing edit code name.
	 * @exclude 
	 */
	public String toString(int index) {
		return m_vctAllCodes.elementAt(index).toString();
	}
}
