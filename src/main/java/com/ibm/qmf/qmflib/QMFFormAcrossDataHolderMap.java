/*
 * Assigns small integer ids to the distinct values seen in each across column, builds composite
 * indexes from them, and lays those indexes out in sorted print order with begin and end markers.
 * Callers first feed rows through getIdByHolder, which fills the per-dimension tables
 * m_ahtHtHolders_Id and m_avId and the index-to-holders table m_htIdHolders.
 * prepareMapForDataExtracting must then run: resort heap-sorts each dimension's ids into
 * m_aiArrReplace, prepareAcrossIndexes walks combinations of those ids into m_aSortedIndexes, and
 * prepareFlags derives the per-row marker arrays that the getters read. Id 0 in any dimension
 * stands for that dimension's total.
 */
package com.ibm.qmf.qmflib;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * General access interface for object, that keeps all information about
 *  available across values and their mappings.
 */
public class QMFFormAcrossDataHolderMap
{
	
	
	/**
	 * Number of across columns; it sizes every per-dimension array below.
	 */
	int m_iDimension               = 1;
	/**
	 * Number of leading dimensions that prepareAcrossIndexes iterates; dimensions from this count
	 * on are held at their last sorted slot.
	 */
	int m_iOutputDimension         = 1;
	/**
	 * Per dimension, holder to assigned id; ids start at 1 so that 0 stays free for totals.
	 */
	private Hashtable[]   m_ahtHtHolders_Id;
	/**
	 * Maps each composite index handed out by getIdByHolder to the holder array it was built from;
	 * getHolderById and getAllActiveIndexesNotForTotal read it.
	 */
	private Hashtable     m_htIdHolders        = new Hashtable();
	private static Hashtable m_htDummyHolders  = new Hashtable();
	/**
	 * Per dimension, holders in id order: element k has id k+1, which getHolder and
	 * getSortedHolder rely on.
	 */
	private Vector[]      m_avId ;
	private boolean[]     m_abTotalMaskNone;
	/**
	 * Next id to hand out in each dimension; starts at 1.
	 */
	private int[]         m_aiFirstFreeIndex;
	/**
	 * Per dimension, whether a total slot with id 0 is appended to the sort order and whether
	 * getIdByHolder registers indexes that zero this dimension.
	 */
	private boolean[]     m_abIsTotalNeeded     ;
	/**
	 * Per dimension, ids in sorted order, built by resort and null until then; when the total is
	 * needed the last slot holds 0.
	 */
	private int[][]       m_aiArrReplace         = null;

	/**
	 * Composite indexes in print order, filled by prepareAcrossIndexes or directly by the dummy
	 * subclass; row positions in the flag arrays refer to this order.
	 */
	QMFFormAcrossIndex[]  m_aSortedIndexes;
	/**
	 * Flag arrays below are indexed by sorted row, then dimension, and are filled by prepareFlags.
	 */
	private boolean[][]   m_abStartHeaderPrint;
	private boolean[][]   m_abStartValuePrint;
	private boolean[][]   m_abEndHeaderPrint;
	private boolean[][]   m_abEndValuePrint;
	private boolean[][]   m_abStartTotalPrint;
	private boolean[][]   m_abEndTotalPrint;
	/**
	 * For each sorted row, the first dimension where it differs from the previous row; entry 0
	 * stays 0.
	 */
	private int[]         m_aiColumnChangeLevel;

	static final int      NOT_FOUND              = -1;
	
	static {
		// The shared dummy table holds one single-dimension index whose only value is 0.
		QMFFormAcrossIndex idDummy = new QMFFormAcrossIndex(1);
		m_htDummyHolders.put(idDummy, new Object());
	}
	
	/**
	 * Shared zero-dimension map returned by getDummyMap.
	 */
	static QMFFormAcrossDataHolderMapDummy DUMMY_MAP = new QMFFormAcrossDataHolderMapDummy(); 
	
	/**
	 * Dimensions of object, that user may use.
	 * 		For not grouped report dimension is equal to number of columns.
	 * 		For grouped report dimension is equal to number of non-omitted columns.
	 */
	int getOutputDimensionUsed()
	{
		return m_iOutputDimension;
	}
	/**
    * Number of accross columns from format.
	 */
	int getDimensionUsed()
	{
		return m_iDimension;
	}

	/**
	 * reconstruct part of constructor data
	 * @param aACLs the list of column descriptions
	 */
	QMFFormAcrossDataHolderMap( QMFFormColumn[] aACLs ){
		// A column needs a total if it asks for one in across summaries or is omitted; output
		// dimension counts only non-omitted columns, so three columns with one omitted give
		// dimension 3 and output dimension 2.
		this(aACLs.length);
		m_iOutputDimension = 0;
		for( int i = 0; i < m_iDimension; i++ ){
			m_abIsTotalNeeded[i] = aACLs[i].getUseTotalForAcrossSummary() ||
			                       aACLs[i].isOmitFlag();
			if ( ! aACLs[i].isOmitFlag() ) m_iOutputDimension ++;
		}
	}

	/**
	 * Default constructor
	 * @param iDimension Column count, when 0 is not used
	 */
	public QMFFormAcrossDataHolderMap( int iDimension )
	{
		// Every dimension starts with no ids, first free id 1 and totals needed; output dimension
		// equals dimension unless the column-based constructor recounts it.
		m_iDimension                    = iDimension;
		m_aiFirstFreeIndex             = new int[m_iDimension];
		m_avId                         = new Vector [m_iDimension];
		m_ahtHtHolders_Id               = new Hashtable[m_iDimension];
		m_abIsTotalNeeded						     = new boolean[m_iDimension];

		m_iOutputDimension              = m_iDimension;

		m_abTotalMaskNone             = new boolean[m_iDimension];
		for( int i = 0; i < m_iDimension; i++ )
		{
			m_abTotalMaskNone[i]       = false;
			m_aiFirstFreeIndex[i]      =  1;
			m_avId[i]                 = new Vector();
			m_ahtHtHolders_Id[i]       = new Hashtable();
			m_abIsTotalNeeded[i]       = true;
		}
	}

	/**
	 * Most often used method for getting index for holders.
	 * If given holder in unknown yet, new index is generated for it.
	 * Use the same method for totals. For ease user may not use
	 *  getIdByHolder( holders, (boolean[])null ) for totals.
	 */
	public QMFFormAcrossIndex getIdByHolder( QMFFormColumnDataHolder[] aHolders )
	{
		// Registers the full index, then for depth i from 1 to dimension-1 the index with the last
		// i values zeroed, but only if the dimension zeroed last at that depth needs a total. With
		// three dimensions and holders (a,b,c) it returns (ia,ib,ic) and may also register
		// (ia,ib,0) and (ia,0,0); the all-zero index is not registered here.
		QMFFormAcrossIndex rc = getIdByHolder(aHolders, 0);
		for (int i = 1; i < m_iDimension; i++)
 	        if (m_abIsTotalNeeded[m_iDimension - i]) getIdByHolder(aHolders,i);
		
	    return (rc);
	}
	
	public QMFFormAcrossIndex getIdByHolder( QMFFormColumnDataHolder[] aHolders,
	                                         int iDepth)
	{
		// Unknown holders in the first dimension-minus-iDepth positions get the next free id; the
		// remaining positions get 0.
		QMFFormAcrossIndex tmpAID = new QMFFormAcrossIndex(m_iDimension);
		int[]      ai = tmpAID.getIndexArray();
		QMFFormColumnDataHolder[]  aTmp = new QMFFormColumnDataHolder[m_iDimension];

    int iCount = m_iDimension - iDepth;
		// All holders are cloned, including the zeroed ones; the clone array is what m_htIdHolders
		// stores, and new ids are keyed by the clone while lookups use the caller's holder.
		for( int i = 0; i < m_iDimension; i++ ) aTmp[i] = (QMFFormColumnDataHolder) aHolders[i].clone();
		for( int i = 0; i < iCount; i++ )
		{
			Integer iId = (Integer)m_ahtHtHolders_Id[i].get(aHolders[i]);
			if( iId == null )
			{
			  ai[i]  = m_aiFirstFreeIndex[i];
			  m_aiFirstFreeIndex[i] += 1;
				m_ahtHtHolders_Id[i].put(aTmp[i], new Integer(ai[i]));
				m_avId[i].addElement(aTmp[i]);
			}
			else
				ai[i]  = iId.intValue();
		}
		for( int i = iCount; i < m_iDimension; i++ ) ai[i]  = 0;
		  // A repeated call with the same holders puts an equal index again, replacing the stored
		  // holder array.
		  m_htIdHolders.put( tmpAID, aTmp );
		
		return tmpAID;
	}

	/**
	 * Gets index for holders; dimensions marked in the mask get the total index 0.
	 * This data is used for grouping totals and for dataSet totals
	 */
	public QMFFormAcrossIndex getIdByHolder( QMFFormColumnDataHolder[] aHolders, boolean[] abTotalsUsed )
	{
    // Like the depth form, except any dimension marked in abTotalsUsed gets 0 wherever it sits, so
    // a mask (false,true,false) yields (ia,0,ic); the mask must be at least dimension long.
    QMFFormAcrossIndex tmpAID = new QMFFormAcrossIndex(m_iDimension);
		int[] ai = tmpAID.getIndexArray();
		QMFFormColumnDataHolder[] aTmp = new QMFFormColumnDataHolder[m_iDimension];
		for( int i = 0; i < m_iDimension; i++ ) aTmp[i] = (QMFFormColumnDataHolder) aHolders[i].clone();
		for( int i = 0; i < m_iDimension; i++ )
		{
			if( abTotalsUsed[i] )
			  ai[i]  = 0;
             else
			{
				Integer iId = (Integer)m_ahtHtHolders_Id[i].get(aHolders[i]);
				if( iId == null )
				{
				  ai[i]  = m_aiFirstFreeIndex[i];
				  m_aiFirstFreeIndex[i] += 1;
					m_ahtHtHolders_Id[i].put(aTmp[i],new Integer(ai[i]));
				    m_avId[i].addElement(aTmp[i]);
				}
				else
				  ai[i]  = iId.intValue();
			}
		}
		m_htIdHolders.put(tmpAID, aTmp);
		
		return tmpAID;
	}

	/**
	 * Get holders by id. It helps to maintain single source of mapping
	 *  between holders and ids
	 */
	public QMFFormColumnDataHolder[] getHolderById( QMFFormAcrossIndex aid )
	{
		return (QMFFormColumnDataHolder[])m_htIdHolders.get( aid );
	}

	/**
	 * Completely destroy map. It helps users to detect any usage after this map
	 *  has lost it's data
	 */
	public void finalize()
	{
		// Clears and drops every lookup table; any later lookup or prepare call on this map then
		// fails with a NullPointerException.
		for( int i = 0; i < m_iDimension; i++ )
		{
			m_ahtHtHolders_Id[i].clear();
			m_ahtHtHolders_Id[i] = null;
			m_avId[i].removeAllElements();
			m_avId[i] = null;
			if( m_aiArrReplace != null ) m_aiArrReplace[i] = null;
		}
		m_htIdHolders.clear();
		m_htIdHolders                   = null;
		m_avId                         = null;
		m_aiFirstFreeIndex             = null;
		m_ahtHtHolders_Id               = null;
		m_aiArrReplace                  = null;
	}

	/**
	 * Sift-down for a max-heap over positions 0 to n-1, children of p at 2p+1 and 2p+2, comparing
	 * holders through getSortedHolder; callers pass m_aiArrReplace[iDim] itself, so comparisons
	 * see the swaps made here. The node moves down until it is not less than either child.
	 */
	private int[] heapify( int iDim, int[] ai, int iPos, int n )
	{	
		int iLargest= 0;	
		int iParent = iPos;	
		int iLmax   = -1;	
		
		while ( iParent != iLmax )
		{	iLmax   = iParent;	
		    iLargest= (iLmax * 2) + 1;		
		    if ( iLargest < n && getSortedHolder(iDim, iParent).less( getSortedHolder(iDim, iLargest) )) iParent = iLargest;	
		    iLargest= (iLmax * 2) + 2;		
		    if ( iLargest < n && getSortedHolder(iDim, iParent).less( getSortedHolder(iDim, iLargest) )) iParent = iLargest;	
		    if ( iParent != iLmax)
		    {
		      int iPatch    = ai[iLmax];
		      ai[iLmax]     = ai[iParent];
		      ai[iParent]   = iPatch;
		    }	
		}
		return (ai);
	}
	private void getHeapHolders( int iDim )
	{
        // Fills slots with ids 1 to count and, when a total is needed, one extra last slot with 0,
        // so three ids give [1,2,3,0]; the heap covers only the first count slots, so the total
        // slot is never compared and stays last.
        int iCount = m_avId[iDim].size();

//preprocess data to be heap-sorted
		if (m_abIsTotalNeeded[iDim])
		{
	    m_aiArrReplace[iDim] = new int[iCount + 1];
		m_aiArrReplace[iDim][iCount] = 0;
    }
 	else
	{ m_aiArrReplace[iDim] = new int[iCount];	}
	for( int j = 0; j < iCount; j++ ) m_aiArrReplace[iDim][j] = j+1;
//sorting data
		for ( int iPos=iCount/2; iPos >= 0; iPos--)
	  {
             m_aiArrReplace[iDim]   = 
			           heapify( iDim, m_aiArrReplace[iDim], iPos, iCount );
	  };
		
	}

	/**
	 * Prepares map for extracting data in layout-defined order
	 * @param qaip prevision table id needed. null - if all indexes should
	 *              be availavle later
	 */
	public void prepareMapForDataExtracting( QMFFormAcrossIndexUsageProvider qaip )
	{
		// Order matters: prepareAcrossIndexes reads m_aiArrReplace from resort, and prepareFlags
		// reads m_aSortedIndexes from prepareAcrossIndexes.
		resort();
		prepareAcrossIndexes(qaip);
		prepareFlags();
	}
	private void resort()
	{
        m_aiArrReplace		= new int[getDimensionUsed()][];
//sort each of dimension independently		
        for ( int iDim = 0; iDim < m_iDimension; iDim++ )
        { 
         int iPos   = 0;
		 int iMax   = 0;
         int iPatch = 0;
         getHeapHolders(iDim);
//get sorted array
         for ( iPos=m_avId[iDim].size()-1;iPos>0;iPos--)
		    {
             //swapping values	          
             iPatch                 = m_aiArrReplace[iDim][0];
             iMax                   = iPos;
             m_aiArrReplace[iDim][0]    = m_aiArrReplace[iDim][iPos];
             m_aiArrReplace[iDim][iPos] = iPatch;
//now we can consider our root-node as being processed		    	
//reforming heap		       
	         m_aiArrReplace[iDim] = 
		           heapify( iDim, m_aiArrReplace[iDim], 0, iMax );
		    }		        
        }
	}
	
	/**
	 * Prepares across index, sorting them and checking, whether index
	 *  is used (if prevision table is available)
	 */
	private void prepareAcrossIndexes( QMFFormAcrossIndexUsageProvider qaip )
	{
		// Walks the sorted positions like an odometer: aint holds positions and aInt the ids at
		// them. Output dimensions start at position 0; the rest stay at their last slot, which is
		// 0 when a total is needed.
		int iDimensionRaw = m_iDimension;
		int iDimension = m_iOutputDimension;

		Vector vecResult=new Vector(m_htIdHolders.size());

//get currently sorted dimensions and initiate indexes
		QMFFormAcrossIndex   aIndex  = new QMFFormAcrossIndex(iDimensionRaw);
		QMFFormAcrossIndex   aIndex1 = new QMFFormAcrossIndex(iDimensionRaw);
		int[]         aint      = aIndex.getIndexArray();
		int[]         aInt      = aIndex1.getIndexArray();
		int[]         iClen     = new int[iDimensionRaw];
		for (int i = 0; i < iDimensionRaw; i++)
			iClen[i] = m_aiArrReplace[i].length-1;

//set up initial values
		for (int i = 0; i < iDimension; i++) {aInt[i]  = m_aiArrReplace[i][0];aint[i] = 0;}
		for (int i = iDimension; i < iDimensionRaw; i++) {aInt[i]  = m_aiArrReplace[i][iClen[i]];aint[i] = iClen[i];}
		boolean bFinished = false;
		while (!bFinished)
		{
			// With a usage provider its answer decides; without one only indexes registered
			// through getIdByHolder are kept. Clones are stored because aIndex1 keeps changing.
			if ( qaip != null && qaip.IsIndexUsed(aIndex1) )
              vecResult.addElement(aIndex1.clone());
			if ( qaip == null )
				if ( getHolderById(aIndex1) != null )
                  vecResult.addElement(aIndex1.clone());

//search changable dimension
			int iDim = iDimension - 1;
			while(iDim >= 0)
			{
				if ( aint[iDim] == iClen[iDim] )
			  {
				  //nullify and go to lower dimensions
				  aint[iDim] = 0;
				  aInt[iDim] = m_aiArrReplace[iDim][0];
				  iDim --;
		      }
		     else
		         break;
			}
			// When the carry runs past dimension 0 every combination has been visited; with output
			// dimension 0 this happens after the first pass, so one index is checked.
			if ( iDim >= 0  )
			{
				aInt[iDim] = m_aiArrReplace[iDim][aint[iDim] + 1];
				aint[iDim] += 1;
			}
			else
			{
				bFinished = true;
				break;
			}
		}

		m_aSortedIndexes = new QMFFormAcrossIndex[ vecResult.size() ];
		vecResult.copyInto( m_aSortedIndexes );
	}

	/**
	 * Prepares prevision marks, that tells in which cell part of table
	 * should be tagged for begin/end header/value/total
	 */
	protected void prepareFlags()
	{
		try
		{
		// With no sorted rows it returns early and leaves every flag array null, so the getters
		// must not be called then.
		int iRowCount = m_aSortedIndexes.length;
		int iDimension    = m_iDimension;

		if ( iRowCount == 0 ) return;
		m_abEndHeaderPrint       = new boolean[iRowCount][iDimension];
		m_abStartHeaderPrint     = new boolean[iRowCount][iDimension];
		m_abEndValuePrint        = new boolean[iRowCount][iDimension];
		m_abStartValuePrint      = new boolean[iRowCount][iDimension];
		m_abEndTotalPrint        = new boolean[iRowCount][iDimension];
		m_abStartTotalPrint      = new boolean[iRowCount][iDimension];
		m_aiColumnChangeLevel    = new int[iRowCount];
		boolean[] abMask         = new boolean[iDimension];
		for( int i = 0; i < iDimension; i++ ) abMask[i] = false;
		int[] aiPrev             = m_aSortedIndexes[0].getIndexArray();
		int[] aiNext             = aiPrev;
		boolean[] abOpenHeaders  = abMask.clone();
		boolean[] abOpenValues   = abMask.clone();
		boolean[] abOpenTotals   = abMask.clone();

		m_abStartHeaderPrint[0]  = abMask.clone();
		m_abEndHeaderPrint[0]    = abMask.clone();
		m_abStartValuePrint[0]   = abMask.clone();
		m_abEndValuePrint[0]     = abMask.clone();
		m_abStartTotalPrint[0]   = abMask.clone();
		m_abEndTotalPrint[0]     = abMask.clone();

		// First row: each dimension opens a total if its id is 0, otherwise a header, and always
		// opens a value.
		for( int i = 0; i < iDimension; i++ )
		{
			if( aiPrev[i] == 0 )
			{
				m_abStartTotalPrint[0][i]  = true;
				abOpenTotals[i]            = true;
			}
       		else
			{
				m_abStartHeaderPrint[0][i] = true;
				abOpenHeaders[i]           = true;
			}
			m_abStartValuePrint[0][i]      = true;
			abOpenValues[i]                = true;
		}

		for( int iSort = 0; iSort < iRowCount - 1; iSort++ )
		{
			int iSortNext = iSort + 1;
			m_abStartHeaderPrint[iSortNext]   = abMask.clone();
			m_abEndHeaderPrint[iSortNext]     = abMask.clone();
			m_abStartValuePrint[iSortNext]    = abMask.clone();
			m_abEndValuePrint[iSortNext]      = abMask.clone();
			m_abStartTotalPrint[iSortNext]    = abMask.clone();
			m_abEndTotalPrint[iSortNext]      = abMask.clone();

			aiPrev = aiNext;
			aiNext = m_aSortedIndexes[iSortNext].getIndexArray();

			// The search stops at the last dimension even when all values match, so the innermost
			// dimension always counts as changed.
			int iFirstDiff = 0;
			while( iFirstDiff < iDimension - 1
		           && aiPrev[iFirstDiff] == aiNext[iFirstDiff] )
				iFirstDiff ++;
			m_aiColumnChangeLevel[iSortNext] = iFirstDiff;

			// Each dimension from iFirstDiff on ends its value on the earlier row and starts a new
			// one on the later row.
			for( int iIndex = iFirstDiff; iIndex < iDimension; iIndex++ )
			{
				m_abEndValuePrint[iSort    ][iIndex]  = true;
				m_abStartValuePrint[iSortNext][iIndex]  = true;
				abOpenValues[iIndex]                    = true;

				if( aiPrev[iIndex] == 0 && abOpenTotals[iIndex] )
				{
					m_abEndTotalPrint[iSort][iIndex]     = true;
					abOpenTotals[iIndex]                 = false;
				}
				// Entering a total closes an open header on the earlier row and opens a total on
				// the later row.
				if( aiNext[iIndex] == 0 )
				{
					if( abOpenHeaders[iIndex] )
					{
						m_abEndHeaderPrint[iSort       ][iIndex]    = true;
						abOpenHeaders[iIndex]            = false;
					}
					m_abStartTotalPrint[iSortNext][iIndex]     = true;
                   	abOpenTotals[iIndex]             = true;
				}

				// Deeper than the first difference the header is closed on the earlier row and,
				// unless a total follows, reopened on the later row; at iFirstDiff headers change
				// only through totals. Rows (1,3) then (2,1) give iFirstDiff 0, and dimension 1
				// gets an end header and a new start header.
				if( iIndex != iFirstDiff )
				{
					if( abOpenHeaders[iIndex] )
					{
						m_abEndHeaderPrint[iSort][iIndex]    = true;
					}
					if( aiNext[iIndex] != 0 )
					{
						m_abStartHeaderPrint[iSortNext][iIndex] = true;
						abOpenHeaders[iIndex]                   = true;
					}
				}
			}
		}
		// Closes what is still open on the last row: a total where its id is 0, otherwise a
		// header, plus any open value.
		int[] aiLast = m_aSortedIndexes[iRowCount - 1].getIndexArray();
//set closing marks for last page
		for( int i = 0; i < iDimension; i++ )
		{
			if( aiLast[i] == 0 )
			{
				if( abOpenTotals[i] )
					m_abEndTotalPrint[iRowCount - 1][i] = true;
			}
			else
			{
				if( abOpenHeaders[i] )
				m_abEndHeaderPrint[iRowCount - 1][i]    = true;
			}
			if( abOpenValues[i] )
			m_abEndValuePrint[iRowCount - 1][i]         = true;
		}

		}catch(Throwable a){ throw a; }
	}
	/**
	 * Valid only after prepareMapForDataExtracting; the getters below take row positions from 0 to
	 * this count minus 1.
	 */
	public int getNumberOfSortedIndexes()
	{
		return m_aSortedIndexes.length;
	}
	public QMFFormAcrossIndex getSortedAcrossIndex( int iInd )
	{
		return m_aSortedIndexes[iInd];
	}
	boolean getStartHeaderPrint( int iPos, int iDim )
	{
		return m_abStartHeaderPrint[iPos][iDim];
	}
	boolean getEndHeaderPrint( int iPos, int iDim )
	{
		return m_abEndHeaderPrint[iPos][iDim];
	}
	boolean getStartValuePrint( int iPos, int iDim )
	{
		return m_abStartValuePrint[iPos][iDim];
	}
	boolean getEndValuePrint( int iPos, int iDim )
	{
		return m_abEndValuePrint[iPos][iDim];
	}
	boolean getStartTotalPrint( int iPos, int iDim )
	{
		return m_abStartTotalPrint[iPos][iDim];
	}
	boolean getEndTotalPrint( int iPos, int iDim )
	{
		return m_abEndTotalPrint[iPos][iDim];
	}

	int getColumnChangeLevel( int iPos ){ return m_aiColumnChangeLevel[iPos]; }

	/**
	 * Returns every index registered through getIdByHolder, including those with zeroed
	 * dimensions.
	 */
	Enumeration getAllActiveIndexesNotForTotal()
	{
  		return m_htIdHolders.keys();
	}
	
	static Enumeration getAllActiveIndexesNotForTotalDummy()
	{
		return m_htDummyHolders.keys();
	}

	public QMFFormColumnDataHolder getHolder( int iDim, int iIndex )
	{
    	// Id 0 is a total and has no holder; id k is stored at position k-1.
    	if( iIndex <= 0 ) return null;
    	return (QMFFormColumnDataHolder)m_avId[iDim].elementAt( iIndex - 1 );
	}

	/**
	 * Returns the holder at the given position of the sort order
	 */
	private QMFFormColumnDataHolder getSortedHolder( int iDim, int iPos )
	{
		// Maps a sort position to its holder through the sorted id; heapify never reaches the
		// total slot, whose id 0 has no holder.
		if( m_aiArrReplace == null || m_aiArrReplace[iDim] == null ) return null;
		return (QMFFormColumnDataHolder)m_avId[iDim].elementAt   
		              ( getSortedHolderId(iDim, iPos) - 1 );
	}

	private int getSortedHolderId( int iDim, int iPos )
	{
		if( m_aiArrReplace == null || m_aiArrReplace[iDim] == null ) return -1;
		return m_aiArrReplace[iDim][iPos] ;
	}

	boolean isTotalNeeded( int iDim ) { return m_abIsTotalNeeded[iDim]; }

	public static QMFFormAcrossDataHolderMap getDummyMap() { return DUMMY_MAP; }
}
