package com.ibm.qmf.qmflib.layout.vr;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.QMFResultSetMetaData;

/**
 * This class reflects simple Column description. 
 */
public class VRColumn
{
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Examplesoft\n"+
        "5625-DB2\n"+
        "5724-E86\n"+
        "(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n"+
        "(c) Copyright Sample Works LLC 1999 - 2004  All Rights Reserved. \n"+
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    /**
     * Shared empty array, so callers with nothing to return need not allocate one.
     */
    public static final VRColumn[] EMPTY_ARRAY = new VRColumn[0];

	private String 		    m_strName = "";
	private String 		    m_strLinkedCol = "";
	private VRColumnType	m_columnType = VRColumnType.INTEGER;

	public String getName()
	{
		return m_strName;
	}
	
	public void setName( String strNewValue)
	{
		m_strName = strNewValue;
	}
	
	public VRColumnType getType()
	{
		return m_columnType;
	}

	public void setType( VRColumnType newValue)
	{
		m_columnType = newValue;
	}

	public void setLinkedColumn( String strNewValue)
	{
		m_strLinkedCol = strNewValue;
	}

	public String getLinkedColumn()
	{
		return m_strLinkedCol;
	}
	
	/**
	 * @return int[] containing column indices in source ResultSet which type 
	 * mathes or is compatible with VR column type (Integer, etc.)
	 */
	public int[] getSuitableColumns( QMFResultSetMetaData rsmd)
	{
		int iCount = rsmd.getColumnCount();
		int iRealSize = 0;
		// Sized for the worst case where every column matches, then cut down to the real count
		// below.
		int[] arrResult = new int[ iCount];
		for( int i=1; i<=iCount; i++)
		{
	    	if( isCompatibleWith( rsmd.getInternalType( i)))
    			arrResult[ iRealSize++] = i;
		}
		int[] arrRealResult = new int[ iRealSize];
    	System.arraycopy( arrResult, 0, arrRealResult, 0, iRealSize);
		return arrRealResult;
	}

	/**
	 * Column may be mapped
	 * to the column with some index in addition to "suitability".
	 */
	private int m_iMappedColumnIdx = 0;
	public int  getMappedColumn(){ return m_iMappedColumnIdx; }
	/**
	 * A negative index is stored as 0, which means unmapped.
	 */
	public void setMappedColumn( int iNewIdx)
	{
		m_iMappedColumnIdx = iNewIdx;
		if ( m_iMappedColumnIdx < 0) // negative indices are clamped to 0
			m_iMappedColumnIdx = 0; 		// TODO: Add warning	
	}
    public boolean isMapped()
	{
		return m_iMappedColumnIdx > 0;  // column indices are 1-based; 0 means unmapped
	}
    public void unmapColumn()
	{
		m_iMappedColumnIdx = 0;
	}

    /**
     * @param typeValue data type of a result set column.
     * @return <code>true</code> if VR column type mathes or compatible with
     * passed value.
     */
	public final boolean isCompatibleWith( DataTypes typeValue)
	{
		return areTypesCompatible( getType(), typeValue);
	}

	/**
	 * @param typeVRCT VR column type.
	 * @param typeValue data type of a result set column.
     * @return <code>true</code> if typeVRCT mathes or compatible with typeValue.
	 */
	final static boolean areTypesCompatible( VRColumnType typeVRCT, DataTypes typeValue)
	{
        boolean bCompatible = false;
		// A null typeValue throws NullPointerException here.
		switch( typeValue.value())
		{
			case 1:
			case 2:
			case 22:
					if ( typeVRCT == VRColumnType.LOB) 	
						bCompatible = true;	
				break;
			case 3:
			case 8:
			case 12:
			case 13:
			case 14:
			case 17:
			case 18:
			case 19:
			case 21:
			case 23:
					if ( typeVRCT == VRColumnType.STRING)			
						bCompatible = true;
				break;
			case 7:	
			case 9:	
			case 16:		
				if( typeVRCT == VRColumnType.INTEGER) 
					bCompatible = true;
				break;
			case 4:
				if( typeVRCT == VRColumnType.DATE)
					bCompatible = true;
				break;
			case 10:
				if( typeVRCT == VRColumnType.TIME) 		
					bCompatible = true;
				break;
			case 11:	
				if( typeVRCT == VRColumnType.TIMESTAMP) 
					bCompatible = true;
				break;
			case 6:	
			case 15:	
				if ( typeVRCT == VRColumnType.FLOAT) 	
					bCompatible = true;
				break;	
			case 5:
				if ( typeVRCT == VRColumnType.DECIMAL) 	
					bCompatible = true;
				break;
		}
        return bCompatible;
	}
}
