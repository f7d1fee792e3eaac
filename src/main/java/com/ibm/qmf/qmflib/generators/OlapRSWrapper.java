/*
 * Wraps an OLAP result set for the report generator. Each row holds the object columns first, then
 * integer flag columns. The load methods read those flags, starting right after the object
 * columns, into level and total-mask arrays supplied by the caller. getNextIndex keeps the flag
 * columns from being used as the current field.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMFFormDataInput;
import com.ibm.qmf.qmflib.QMFFormException;
import com.ibm.qmf.qmflib.QMFFormResultSetWrapper;
import com.ibm.qmf.qmflib.QMFFormUsageCodeConstants;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.qmflib.layout.OlapQueryLayout;

public class OlapRSWrapper extends QMFFormResultSetWrapper
                        implements QMFFormDataInput, QMFFormUsageCodeConstants
{
    OlapQueryLayout    m_queryLayoutData;
    int                m_iColumns;

    public OlapRSWrapper(QMFSession session, QMFResultSet qrs, int[] aiIndex,
            long lOffsetType, boolean bForward, OlapQueryLayout queryLayoutData)
        throws NullPointerException, QMFDbioException
    {
        super(session, qrs, aiIndex, lOffsetType, bForward);
        m_queryLayoutData = queryLayoutData;
        // Total column count of the result set, which getNextIndex uses to move the current field
        // past every column.
        m_iColumns = m_qrs.getMetaData().getColumnCount();
    }

    public void getNextIndex()
        throws QMFDbioException, QMFFormException, GovernorException,
            PartialReportGeneratedNotification
    {
        super.getNextIndex();
        int iObjectColumns = m_queryLayoutData.getObjectColumns();
        // Once the base advance reaches the flag columns, the current field is set to the column
        // count and the base advance runs again, so no flag column becomes the current field.
        if (m_iCurrentField >= iObjectColumns)
        {
            m_iCurrentField = m_iColumns;
      	    super.getNextIndex();       
        }
    }
 
    public void loadAcrossLevels(int[] aiLevels)
    {
        countTotalLevels(0, aiLevels);
    }

    public void loadBreakTotalMask(boolean[] abTotalMask, int iBreakLevel)
    {
        // Break flags begin iBreakLevel columns after the object columns, and the +1 below makes
        // the index 1-based. With 3 object columns, break level 2 and a 2-element mask, columns 6
        // and 7 are read.
        int iBeginIndex =
            m_queryLayoutData.getObjectColumns() + iBreakLevel;
        for (int i = abTotalMask.length - 1, iFlag; i >= 0; --i)
        {
            try
            {
    	       iFlag = m_qrs.getInt(iBeginIndex + i + 1);
            }
            catch (QMFDbioException dbioException)
            {
         	   // A flag that cannot be read counts as 0, so its mask entry becomes false instead
         	   // of the call failing.
         	   iFlag = 0;
            }
            abTotalMask[i] = iFlag != 0;
        }
    }

    public void loadAcrossTotalMask(boolean[] abTotalMask)
    {
        int iBeginIndex =
            m_queryLayoutData.getObjectColumns();
        for (int i = abTotalMask.length - 1, iFlag; i >= 0; --i)
        {
            try
            {
    	       iFlag = m_qrs.getInt(iBeginIndex + i + 1);
            }
            catch (QMFDbioException dbioException)
            {
         	   iFlag = 0;
            }
            abTotalMask[i] = iFlag != 0;
        }
    }

    public void loadBreakLevels(int[] aiLevels)
    {
        int iTopLevels = m_queryLayoutData.getTopDimensions();
        // Break levels skip the top dimensions, so aiLevels[0] holds the first dimension after
        // them.
        countTotalLevels(iTopLevels, aiLevels);
    }

    private void countTotalLevels(int iBegin, int[] aiLevels)
    {
        int iEnd = iBegin + aiLevels.length;
        int iCurrDimension = 0;
        int iBeginIndex = m_queryLayoutData.getObjectColumns();
        for (int iDimension = iBegin; iDimension < iEnd; ++iDimension)
        {
            int iBegCol = m_queryLayoutData.getDimensionStartColumn(iDimension);
            int iEndCol =
                iBegCol + m_queryLayoutData.getDimensionColumnsNumber(iDimension);
            int iCurrLevel = 0;
            // Flags are summed from the dimension's last column backwards until a zero flag is
            // met. With flags 0,1,1 from the first to the last column, the level is 2.
            for (int i = iEndCol - 1, iFlag; i >= iBegCol; --i)
            {
                try
                {
        	       iFlag = m_qrs.getInt(iBeginIndex + i + 1);
                }
                catch (QMFDbioException dbioException)
                {
             	   iFlag = 0;
                }
                if (iFlag == 0)
                    break;
                iCurrLevel += iFlag;
            }
            // Results are stored from index 0 whatever iBegin is.
            aiLevels[iCurrDimension++] = iCurrLevel;
        }
    }
}
