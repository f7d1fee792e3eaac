package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.util.DebugTracer;

import java.util.Vector;

/**
 * This Class is used by calculators to return calculated data for aggregate cells
 */
 
 public final class GeneratorGetDataForIds implements Cloneable
 {
  private final static String LICENSE_NOTICE =
    "Licensed Materials - Property of Example Holdings\n" //$NON-NLS-1$
    + "5625-DB2\n" //$NON-NLS-1$
    + "5724-E86\n" //$NON-NLS-1$
    + "(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
    + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
    + "disclosure restricted by GSA ADP Schedule Contract with Example Holdings."; //$NON-NLS-1$
    

    private static final String DELIMETER = ""; //$NON-NLS-1$
    private static final String NULL = ""; //$NON-NLS-1$
    private static final String TOTAL = ""; //$NON-NLS-1$
    
    /**
     * used to contain collected data holders
     */    
    Vector m_vQMFFormColumnDataHolders;
    /**
     * used to contain total markers for each data holder
     */    
    boolean[] m_abTotalIds;


    GeneratorGetDataForIds(int size)
    {
      m_vQMFFormColumnDataHolders = new Vector(size);
      m_abTotalIds = new boolean[size];
    }

    public QMFFormColumnDataHolder[] getDataHolders()
    {
      QMFFormColumnDataHolder[] array = new QMFFormColumnDataHolder[m_vQMFFormColumnDataHolders.size()];
      m_vQMFFormColumnDataHolders.copyInto(array);
      
      return array;
    }
    
    public boolean[] getTotalMask()
    {
      return m_abTotalIds;
    }
    
    /**
     * Returns an array of strings from the value(s) within the supplied data
     * holder array, starting at the given break level. Each element holds
     * the accumulated representation up to that position.
     *
     * The size of the returned array is the smaller of the number of
     * data holders after the break level and the size of the mask.
     *
     * @param adhs Array of data holders. Cannot be null.
     * @param atotals_mask Array of booleans representing the type
     *  of cell for the given value (i.e., total or data)
     * @param ibreak_level index of the first data holder to use
     */
    public static String[] getStringRepresentations(QMFFormColumnDataHolder[] adhs,
                                                           boolean [] atotals_mask,
                                                           int ibreak_level)
    {
        int min = Math.min(adhs.length - ibreak_level, atotals_mask.length);
        String [] aValues = new String[min];

        String data = ""; //$NON-NLS-1$

        for (int i = 0 ; i < min ; i++)
        {
            data = data + DELIMETER;
            QMFFormColumnDataHolder dh = adhs[ibreak_level + i];

            String str = dh == null ? null : dh.getStringValue();
            if (atotals_mask[i])
                str = TOTAL;
            else if (str == null)
                str = NULL;
            data = data + str;
            aValues[i] = data;
        }

        return aValues;
    }

    public static String getStringRepresentation(QMFFormColumnDataHolder[] adhs,
        boolean [] atotals_mask,
        int ibreak_level)
    {
        int min = Math.min(adhs.length, atotals_mask.length);
        String data = ""; //$NON-NLS-1$

        for (int i = 0 ; i < min ; i++)
        {
            data = data + DELIMETER;
            QMFFormColumnDataHolder dh = adhs[i];

            String str = dh == null ? null : dh.getStringValue();
            if (atotals_mask[i])
                str = TOTAL;
            else if (str == null)
                str = NULL;
            data = data + str;
        }

        return data;
    }


    /**
     * Returns an array of strings from the data and total markers of this get-data
     * 
     * @return an array of strings corresponding to the contained data
     */
    public String[] getStringRepresentations()
    {
      return getStringRepresentations(
        getDataHolders(), m_abTotalIds, 0);
    }

    /**
     * Returns a string representation for the contained data
     * and total markers.
     */
    public String getStringRepresentation()
    {
      QMFFormColumnDataHolder[] holders = new QMFFormColumnDataHolder[
        m_vQMFFormColumnDataHolders.size()];
      m_vQMFFormColumnDataHolders.toArray(holders);
      
      return getStringRepresentation(holders, m_abTotalIds, 0);
    }
    
    protected Object clone() throws CloneNotSupportedException
    {
        GeneratorGetDataForIds clone = null;
        try {
            clone = (GeneratorGetDataForIds)super.clone();
        } catch ( CloneNotSupportedException e ) {
            DebugTracer.errPrintStackTrace(e);
        }

        clone.m_abTotalIds = m_abTotalIds.clone();
        clone.m_vQMFFormColumnDataHolders = new Vector();
        for ( int i = 0; i < m_vQMFFormColumnDataHolders.size(); ++i ) {
            QMFFormColumnDataHolder oElement =
                (QMFFormColumnDataHolder)m_vQMFFormColumnDataHolders.elementAt(i);
            clone.m_vQMFFormColumnDataHolders.addElement(oElement.clone());
        }

        return clone;
    }

}
