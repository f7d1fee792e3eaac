package com.ibm.qmf.qmflib;

import java.util.Enumeration;

/**
 * Class for abstract index access for dataHolder access
 */
public class QMFFormAcrossIndex
{
	
	
	private int[] m_aiValues;
	/**
	 * Hash is the values read as base-30 digits, reduced modulo NUMBERS_MODULUS each step; [1,2]
	 * gives 32.
	 */
	private final static int NUMBERS_BASE    = 30;
	private final static int NUMBERS_MODULUS = 24300000;

	/**
	 * Creates an index of the given dimension
	 */
	public QMFFormAcrossIndex(int iDimenstion)
	{
		m_aiValues = new int[iDimenstion];
	}
	
	/**
	 * Provides index for totals
	 * @param iDimension dimension of the index
	 * @return index with all values set to zero
	 */
	public static QMFFormAcrossIndex getZeroIndex(int iDimension)
	{
		QMFFormAcrossIndex rc = new QMFFormAcrossIndex(iDimension);
		int[] a = rc.m_aiValues;
		for (int i = 0; i < iDimension; i++)	
		  a[i] = 0;
            return (rc);
	}

	private QMFFormAcrossIndex(int[] aiValues)
	{
		m_aiValues    = aiValues;
	}

	/**
	 * Gets references to direct array.
	 * @return index`s values array
	 */
	public int[] getIndexArray(){ return m_aiValues; }

	/**
	 * Make java happy on objects with equals better make hashCode()
	 */
	public int hashCode()
	{
		int iHash = 0;
		for( int i = 0; i < m_aiValues.length; i++ )
			iHash = ( (NUMBERS_BASE * iHash) + m_aiValues[i] ) % NUMBERS_MODULUS;
		return iHash;
	}
	/**
	 * Compares two indexes by plain content
	 * @param oThat other index
	 * @return boolean true if equals
	 */
	public boolean equals(Object oThat)
	{
		if (!(oThat instanceof QMFFormAcrossIndex) ) return false;
		QMFFormAcrossIndex aid = (QMFFormAcrossIndex) oThat;
		boolean rc = true;
    for( int i = 0; i < m_aiValues.length && rc; i++ )
    {
      rc = m_aiValues[i] == aid.m_aiValues[i];
    }
		return rc;
	}

	/**
	 * Clones index
	 */
	public Object clone()
	{
		try
		{
    	int[] i = m_aiValues.clone();
  	    return new QMFFormAcrossIndex(i);
		}
		catch(Throwable t)
		{
      throw t;
		}
	}

	void readData(QMFFormDataInput qrsi) throws QMFException, PartialReportGeneratedNotification
	{
		for (int i = 0; i < m_aiValues.length; i++)
		{
			m_aiValues[i] = qrsi.readInt();
		}
	}

	void writeData(QMFFormDataOutput qrso) throws QMFException
	{
		for (int i = 0; i < m_aiValues.length; i++)
		{
			qrso.writeInt(m_aiValues[i]);
		}
	}

	Enumeration getAllProjections()
	{
		return new QMFFormAcrossIndexEnumerationPlain(this);
	}
}
