/*
 * Merges several joined result sets into one forward-only stream ordered by key columns, where
 * each row comes from whichever set currently holds the most detailed key. Each joined set is
 * wrapped in an FODData, which keeps a RecordKey of the set's current grouping state and value
 * columns and writes the set's row position into the shared QMFCombiningResultSetIndex. next()
 * either puts all sets on their first rows or advances the set that supplied the last row. It then
 * picks the new current set by comparing keys and moves the other sets past rows whose key columns
 * equal the current row's. Column getters, row number and validity are delegated to the current
 * set, while metadata and LOB storage come from the first set.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.dbio.BlobLocator;
import com.ibm.qmf.dbio.ClobLocator;
import com.ibm.qmf.dbio.LobStorage;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.util.StringUtils;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Only forward movement by next() and restoring a saved QMFCombiningResultSetIndex through
 * absolute(QMFCombiningResultSetIndex) are supported; last, previous, relative and absolute(int)
 * throw QMFDbioException(8).
 */
public class QMFCombiningResultSet implements QMFResultSet
{
    // members
    
    //  list of FODData
    private ArrayList m_vFODData;

    //  used for break execution mode
    private ArrayList m_vBreaksFODData;

    //  used for across execution mode
    private ArrayList m_vAcrossFODData;

    //  reference to current result set
    private QMFResultSet m_currentRs;

    // list of key columns in the form
    // <grouping state column>, <value column>, <grouping state column>, <value column>, ....
    private int m_aiOrderByColumns[];

    // current position
    private final QMFCombiningResultSetIndex m_CurrentRowIndex;

    //  initialized by the first result set
    //  used for meta data
    private QMFResultSet m_firstRs;

    /**
     * Set by construction, join, recreate and beforeFirst; next() clears it and then calls
     * firstInternal to put every joined set on its first row.
     */
    private boolean m_bBeforeFirst;
    /**
     * When set by setDelayForNextOperation, the following next() call consumes it and reports a
     * row without moving any set.
     */
    private boolean m_bDelayForNextOperation;

    // constructors

    public QMFCombiningResultSet(QMFResultSet firstRs,
                                 int aiOrderByColumns[])
        throws QMFDbioException
    {
        m_vFODData = new ArrayList();
        m_vBreaksFODData = new ArrayList();
        m_vAcrossFODData = new ArrayList();
        m_bBeforeFirst = true;
        // Must be assigned before join(), because the FODData constructor builds its RecordKey
        // from m_aiOrderByColumns.
        m_aiOrderByColumns = aiOrderByColumns;
        m_CurrentRowIndex = new QMFCombiningResultSetIndex();
        // -1 means no set has been chosen yet; updateCurrentRsMinimum or absolute later store a
        // real index.
        m_CurrentRowIndex.m_iCurrentRsIndex = -1;
        m_firstRs = firstRs;
        m_currentRs = null;
        join(firstRs, false/*AcrossMode*/);
    }

    // methods used to combine several result sets

    public void join(QMFResultSet rs, boolean bAcross)
        throws QMFDbioException
    {
        // Each joined set must report JDBC2.0 support, since FODData moves it with first() and
        // absolute(int); a QMFCombiningResultSet reports false here, so one cannot be joined into
        // another.
        if (!rs.isImplemented("JDBC2.0"))
            throw new QMFDbioException(0);

        // The FODData index equals its position in m_vFODData, and FODData uses the same number as
        // its slot in m_CurrentRowIndex, so getFODData(i), getResultSet(i) and slot i all refer to
        // the same set.
        FODData fodData = new FODData(rs, m_vFODData.size(), bAcross);
        m_vFODData.add(fodData);
        if (bAcross)
            m_vAcrossFODData.add(fodData);
        else
            m_vBreaksFODData.add(fodData);
        // Adds a row index slot for the new set, starting at row 1.
        m_CurrentRowIndex.addNewRowIndexValue(1);

        // Forces the next call to next() to reposition every set, including the newly joined one,
        // on its first row.
        m_bBeforeFirst = true;
    }

    /**
     * Reports only the QMFResultSet interface; scrolling (JDBC2.0) and any other feature name get
     * false.
     */
    public boolean isImplemented(String sFeatureName)
    {
        if ("com.ibm.qmf.dbio.QMFResultSet".equals(sFeatureName))
            return true;

        // Point scrolling features
        else if ("JDBC2.0".equals(sFeatureName))
            return false;

        return false;
    }

    /**
     * Column layout is always taken from the first set, also for rows that come from other joined
     * sets.
     */
    public QMFResultSetMetaData getMetaData()
        throws QMFDbioException
    {
        return m_firstRs.getMetaData();
    }

    /**
     * Closes every joined set and marks its key empty but leaves it in the lists; recreate calls
     * this before clearing them.
     */
    public void close()
        throws QMFDbioException
    {
        for (int i=0, size = m_vFODData.size(); i < size; i++)
        {
            FODData data = getFODData(i);
            data.close();
        }
    }
    private void throwNotImplemented()
        throws QMFDbioException
    {
        throw new QMFDbioException(8);
    }

    /**
     * True only when every joined set is past its last row; any set not past its end makes it
     * false.
     */
    public boolean isAfterLast()
        throws QMFDbioException
    {
        for (int i=0,size = m_vFODData.size();i < size; i++)
        {
            FODData data = getFODData(i);
            QMFResultSet rs = data.getResultSet();
            if (!rs.isAfterLast())
                return false;
        }
        return true;
    }

    private void moveRsToNext(int index)
        throws QMFDbioException
    {
        FODData data = getFODData(index);
        data.next();
    }

    /** 
     *  iterate next record in current result set
     *  load next record to result sets if required
     *  iterate something from several result sets                         
     **/
    public boolean next()
        throws QMFDbioException
    {
        if (!m_bDelayForNextOperation)
        {
            
            // On the first call after construction, join, recreate, beforeFirst or first, all sets
            // are moved to row 1 instead of one set being advanced.
            if (m_bBeforeFirst)
            {
                m_bBeforeFirst = false;
                firstInternal();
            }
            else
            {
                // Only the set that supplied the previous row is advanced; the other sets stay
                // where they are, or where skipAllSameRecords left them.
                moveRsToNext(m_CurrentRowIndex.m_iCurrentRsIndex);
            }

            // Chooses, among all sets, the one whose key is most detailed as the source of the new
            // row.
            updateCurrentRsMinimum();

            //  skip equal sorted records
            skipAllSameRecords();

            // When every set is exhausted, all keys are empty and set 0 stays current, so its
            // isValidRow result ends the iteration.
            if (!isValidRow()) // can not go further
                return false;
            else
                return true;
        }
        else //reset the flag only, as we already moved to next put the cursor 
             // in valid position.
        {
            m_bDelayForNextOperation = false;
            return true;
        }
    }

    /** 
     *  skip all next records in all result sets
     *  if they are sorted equally 
     *  to current record in current result set                          
     **/
    private void skipAllSameRecords()
        throws QMFDbioException
    {
        // There is nothing to compare when the current set is not on a row.
        if (!m_currentRs.isValidRow()) 
            return;

        QMFResultSet rsi;
        for (int i=0, fdcount=getResultSetAmount(); i < fdcount; i++) // through all result sets
        {
            if (i == m_CurrentRowIndex.m_iCurrentRsIndex)  // do not move current
                continue;

            rsi = getResultSet(i);  // result set to be potentially moved
            // Compares every order-by column, grouping states included, as strings. For example,
            // if set 0 is current on ("0","A") and set 2 holds ("0","A"), ("0","A"), ("0","B"),
            // set 2 is advanced twice and stops on ("0","B"), so that key is returned only once.
            while (rsi.isValidRow() && 
                       resultsetsAreEqual(i, m_CurrentRowIndex.m_iCurrentRsIndex))
            {
                moveRsToNext(i);
            }
        }
    }

    /** 
     *  makes current the result set whose record key
     *  is the most detailed one, taking breaks into consideration 
     *  (by comparison of record keys only)
     **/
    private void updateCurrentRsMinimum()
        throws QMFDbioException
    {
        int size = m_vBreaksFODData.size();
        int sizeA = m_vAcrossFODData.size();

        // Starts from the first joined set, which the constructor and recreate always add in break
        // mode, so the break loop below begins at 1 and does not compare that set with itself.
        FODData minimumFod = getFODData(0);
        RecordKey minimumKey = minimumFod.getCurrentKey();

        FODData currentFod;
        RecordKey currentKey;
        // seek for minimum in       break mode ResultSets 
        for (int i=1; i < size; i++)
        {
            currentFod = (FODData)m_vBreaksFODData.get(i);
            currentKey = currentFod.getCurrentKey();
            if (currentKey.isMoreDetailedThan(minimumKey))
            {
                minimumFod = currentFod;
                minimumKey = currentKey;
            }
        }
        
        
        // seek for minimum in across mode ResultSets 
       
        for (int i=0; i < sizeA; i++)
        {
            // Across-mode sets are compared after break sets; because the test is strict, the
            // earlier candidate keeps its place on equal keys, so break sets win ties.
            currentFod = (FODData)m_vAcrossFODData.get(i);
            currentKey = currentFod.getCurrentKey();
            if (currentKey.isMoreDetailedThan(minimumKey))
            {
                minimumFod = currentFod;
                minimumKey = currentKey;
            }
        }

        // Both are stored: the getters read m_currentRs, and next() advances the set at
        // m_iCurrentRsIndex.
        m_currentRs = minimumFod.getResultSet();
        m_CurrentRowIndex.m_iCurrentRsIndex = minimumFod.getIndex();
    }
    /**
     * Sets at the same index are equal by definition; otherwise every column listed in
     * m_aiOrderByColumns must match as a string.
     */
    private boolean resultsetsAreEqual(int nRsIndex1, int nRsIndex2)
        throws QMFDbioException
    {
        if (nRsIndex1 == nRsIndex2)
            return true;

        QMFResultSet rs1 = getResultSet(nRsIndex1);
        QMFResultSet rs2 = getResultSet(nRsIndex2);

        int iColumnNo;
        for (int i=0, groupsize=m_aiOrderByColumns.length; i < groupsize; i++)
        {
            iColumnNo =  m_aiOrderByColumns[i] ;
            if (!StringUtils.equals(rs1.getString(iColumnNo), rs2.getString(iColumnNo)))
                return false;
        }
        return true;
    }

    private QMFResultSet getResultSet(int index)
    {
        FODData data = (FODData)m_vFODData.get(index);
        return data.getResultSet();
    }
    private int getResultSetAmount()
    {
        return m_vFODData.size();
    }
    private final FODData getFODData(int index)
    {
        return (FODData)m_vFODData.get(index);
    }

    /**
     * Row number within the current set only, not a position in the combined stream.
     */
    public int getRow()
        throws QMFDbioException
    {
        return m_currentRs.getRow();
    }
    
    /** 
     *  result set operations in case of joined result sets
     *  are emulated    
     *  row count is a sum of rows in all joined result sets
     **/
    public int getRowCount()
    {
        // Sum of the row counts of all joined sets, not the number of rows next() returns, since
        // rows with equal keys are skipped.
        int sum = 0;
        for (int i=0;i<getResultSetAmount();i++)
            sum += getFODData(i).getResultSet().getRowCount();
        return sum;
    }

    public void beforeFirst()
        throws QMFDbioException
    {
        // Only sets the flag; the sets themselves are repositioned lazily by the next call to
        // next().
        m_bBeforeFirst = true;
    }

    
    /** 
     *  result set operations in case of joined result sets
     *  are emulated    
     *  afterLast means AfterLast for all ResultSets
     **/
    public void afterLast()
        throws QMFDbioException
    {
        // Moves every joined set past its last row, which leaves all keys empty; the current set
        // is not changed.
        FODData data;
        for (int i=0, fdsize = m_vFODData.size(); i < fdsize; i++)
        {
            data = getFODData(i);
            data.afterLast();
        }
    }

    public boolean isValidRow()
        throws QMFDbioException
    {
        return m_currentRs.isValidRow();
    }
    
    /**
     * Reported as forward-only even though absolute(QMFCombiningResultSetIndex) can reposition it.
     */
    public int getType()
        throws QMFDbioException
    {
        return java.sql.ResultSet.TYPE_FORWARD_ONLY;
    }

    public boolean isSourceResultSetOpen()
    {
        return false;
    }
    
    public int getBytesCount()
    {
        int amount = getResultSetAmount();
        int sum = 0;
        for (int i = 0; i < amount; i++)
        {
            FODData data = getFODData(i);
            QMFResultSet rs = data.getResultSet();
            sum += rs.getBytesCount();
        }
        return sum;
    }

    /**
     * Returns the live index object, which later moves keep changing, so holding the reference
     * does not freeze the position.
     */
    public QMFCombiningResultSetIndex getCurrentRowIndex()
    {
        return m_CurrentRowIndex;
    }

    /** 
     *  result set operations in case of joined result sets
     *  are emulated 
     *  moves all result sets to appropriate values, defined by parameter 
     **/
    public void absolute(QMFCombiningResultSetIndex index)
        throws QMFDbioException
    {

        // Slots present in both indexes are restored. For example, a saved index with values 5 and
        // 3 applied while three sets are joined puts sets 0 and 1 on rows 5 and 3, and the loop
        // below puts set 2 on row 1.
        int nMinCount = Math.min(index.getRowIndexValuesAmount(), m_CurrentRowIndex.getRowIndexValuesAmount());

        for (int i = 0 ; i < nMinCount; i++)
        {
            FODData data = getFODData(i);
            data.absolute(index.getRowIndexValue(i));
        }
        int i = nMinCount;
        for (int size = m_CurrentRowIndex.getRowIndexValuesAmount(); i < size; i++)
        {
            FODData data = getFODData(i);
            data.absolute(1);
        }
        // The saved current set index must refer to a joined set, since it is used to pick
        // m_currentRs.
        m_CurrentRowIndex.m_iCurrentRsIndex = index.m_iCurrentRsIndex;
        m_currentRs = getFODData(m_CurrentRowIndex.m_iCurrentRsIndex).getResultSet();
    }


    /**
     * Column getters are valid only after next() or absolute(QMFCombiningResultSetIndex) has
     * chosen a current set; until then m_currentRs is null.
     */
    public java.math.BigDecimal getBigDecimal(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getBigDecimal(columnIndex);
    }

    public java.io.InputStream getBinaryStream(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getBinaryStream(columnIndex);
    }

    public boolean getBoolean(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getBoolean(columnIndex);
    }

    public byte getByte(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getByte(columnIndex);
    }

    public byte[] getBytes(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getBytes(columnIndex);
    }

    public java.io.Reader getCharacterStream(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getCharacterStream(columnIndex);
    }

    public ClobLocator getClob(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getClob(columnIndex);
    }

    public BlobLocator getBlob(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getBlob(columnIndex);
    }

    public Date getDate(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getDate(columnIndex);
    }

    public double getDouble(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getDouble(columnIndex);
    }

    public float getFloat(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getFloat(columnIndex);
    }

    public int getInt(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getInt(columnIndex);
    }

    public long getLong(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getLong(columnIndex);
    }

    public Object getObject(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getObject(columnIndex);
    }

    public short getShort(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getShort(columnIndex);
    }

    public String getString(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getString(columnIndex);
    }
    
    public Time getTime(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getTime(columnIndex);
    }
    
    public Timestamp getTimestamp(int columnIndex)
        throws QMFDbioException
    {
        return m_currentRs.getTimestamp(columnIndex);
    }
    
    public boolean isNullColValue(int columnIndex)
    {
        return m_currentRs.isNullColValue(columnIndex);
    }
    
    public boolean wasNull()
        throws QMFDbioException
    {
        return m_currentRs.wasNull();
    }

    /**
     * Reflects only the lazy-reset flag, not the position of the underlying sets.
     */
    public boolean isBeforeFirst()
        throws QMFDbioException
    {
        return m_bBeforeFirst;
    }

    /**
     * isFirst and isLast report false whatever the position.
     */
    public boolean isFirst()
        throws QMFDbioException
    {
        return false;
    }

    public boolean isLast()
        throws QMFDbioException
    {
        return false;
    }

    /* 
     * Emulates iteration through all result sets 
     * it returns  result from appropriate operation 
     * on a current result set (the first from joined)   
     */
    public boolean first()
        throws QMFDbioException
    {
        // Returns whether the combined stream has any row; if setDelayForNextOperation is pending,
        // next() only clears that flag and nothing is repositioned.
        beforeFirst();
        return next();
    }

    /* 
     * Moves all joined result sets to their first rows
     * and makes the first of joined result sets current;
     * returns true if any of them has a first row
     */
    private boolean firstInternal()
        throws QMFDbioException
    {
        // Every set is moved even after one reports a row, so all keys are fresh before
        // updateCurrentRsMinimum compares them.
        boolean bSmthHasBeenFound = false;
        for (int i=0, fdcount=getResultSetAmount(); i < fdcount; i++)
        {
            FODData data = getFODData(i);
            if (data.first())
                bSmthHasBeenFound = true;
        }
        
        // Set 0 is a provisional choice that next() replaces right away through
        // updateCurrentRsMinimum.
        m_currentRs = getResultSet(0);
        return bSmthHasBeenFound;
    }

    public boolean last()
        throws QMFDbioException
    {
        throwNotImplemented();
        return false;
    }

    public boolean absolute(int row)
        throws QMFDbioException
    {
        throwNotImplemented();
        return false;
    }

    public boolean relative(int rows)
        throws QMFDbioException
    {
        throwNotImplemented();
        return false;
    }

    public boolean previous()
        throws QMFDbioException
    {
        throwNotImplemented();
        return false;
    }


    public LobStorage getLobStorage()
    {
        return m_firstRs.getLobStorage();
    }

    /**
     * Delete all attached ResultSets.
     * Make the given ResultSet the only (master) ResultSet
     */
    public void recreate(QMFResultSet rs)
        throws QMFDbioException
    {
        // Closes the old sets before dropping them, then empties both mode lists and the row index
        // so the new master set gets index 0.
        close();
        m_vFODData.clear();
        m_vBreaksFODData.clear();
        m_vAcrossFODData.clear();
        m_CurrentRowIndex.clear();
        m_CurrentRowIndex.m_iCurrentRsIndex = -1;
        m_firstRs = rs;
        m_currentRs = null;
        join(rs, false);
    }

    /**
     * Makes the next call to next() report a row without moving; see m_bDelayForNextOperation.
     */
    public void setDelayForNextOperation(){
        m_bDelayForNextOperation = true;
    }

    /**
     * Forwards pause() to every joined set.
     */
    public void pause(){
    	for (int i=0, size = m_vFODData.size(); i < size; i++){
    		FODData data = getFODData(i);
    		data.getResultSet().pause();
    	}
    }

    /**
     * Binds one joined set to its position in m_vFODData and to its current RecordKey; every move
     * goes through here, so the set, its key and its row index slot stay in step.
     */
    final class FODData {
        // members

        private QMFResultSet m_rs;
        private boolean m_bAcrossMode;
        private int m_iIndex;
        private RecordKey m_key;

        // constructor

        FODData(QMFResultSet rs, int iIndex, boolean bAcrossMode)
            throws QMFDbioException
        {
            m_iIndex = iIndex;
            m_rs = rs;
            m_bAcrossMode = bAcrossMode;
            // The key is read from the set's present position, so a set that is still before its
            // first row starts with an empty key.
            m_key = new RecordKey(rs, m_aiOrderByColumns);
        }

        final int getIndex()
        {
            return m_iIndex;
        }
        final QMFResultSet getResultSet()
        {
            return m_rs;
        }
        final boolean isAcross()
        {
            return m_bAcrossMode;
        }
        final RecordKey getCurrentKey()
        {
            return m_key;
        }
        final void close()
            throws QMFDbioException
        {
            m_rs.close();
            m_key.setEmpty();
        }
        
        final void afterLast()
            throws QMFDbioException
        {
            m_rs.afterLast();
            m_key.update(m_rs);
            int rscount = m_rs.getRowCount();
            // Records rscount+1, the after-last position, in this set's slot.
            m_CurrentRowIndex.setRowIndexValue(m_iIndex, rscount+1);
        }
        
        /**
         * Advancing past the last row leaves an empty key, which isMoreDetailedThan ranks below
         * any row, but the slot is still incremented.
         */
        final void next()
            throws QMFDbioException
        {
            m_rs.next();
            m_key.update(m_rs);
            m_CurrentRowIndex.incRowIndexValue(m_iIndex);
        }
        /**
         * The slot is set to 1 even when the set has no rows; the return value tells whether a
         * first row exists.
         */
        final boolean first()
            throws QMFDbioException
        {
            boolean res = m_rs.first();
            m_key.update(m_rs);
            m_CurrentRowIndex.setRowIndexValue(m_iIndex,1);
            return res;
        }

        /**
         * The set and its slot take the same row number, so absolute(QMFCombiningResultSetIndex)
         * can restore positions that next() recorded.
         */
        final void absolute(int position)
            throws QMFDbioException
        {
            m_rs.absolute(position);
            m_key.update(m_rs);
            m_CurrentRowIndex.setRowIndexValue(m_iIndex, position);
        }
    } // class FODData

    /**
     * Snapshot of the order-by columns of one set's current row, split into grouping states (int)
     * and values (String) for each level, or empty when the set is not on a row.
     */
    private class RecordKey
    {
        private int[] m_arriOrderByColumns;
        private int m_iKeySize;
        private String[] m_arrstrValues;
        private int[] m_arriGroupingStates;
        private boolean m_bIsEmpty;

        // constructors

        RecordKey(QMFResultSet rs, int[] arriOrderByColumns)
            throws QMFDbioException
        {
            m_arriOrderByColumns = arriOrderByColumns;
            // m_arriOrderByColumns holds pairs, so a key with two levels needs four column
            // numbers.
            m_iKeySize = m_arriOrderByColumns.length/2;
            m_arriGroupingStates = new int[m_iKeySize];
            m_arrstrValues = new String[m_iKeySize];
            update(rs);
        } // constructor

        // methods

        void update(QMFResultSet rs)
            throws QMFDbioException
        {
            if (!rs.isAfterLast() && !rs.isBeforeFirst())
            {
                m_bIsEmpty = false;
                int length = m_arriOrderByColumns.length;
                for (int c=0; c < length; c++)
                {
                    // Even positions are grouping state columns and odd ones are value columns;
                    // for columns {3,4,7,8}, level 0 reads its state from column 3 and its value
                    // from 4, and level 1 reads from 7 and 8.
                    if (c%2 == 0)
                    {
                        m_arriGroupingStates[c/2] = rs.getInt(m_arriOrderByColumns[c]);
                    }
                    else
                    {
                        m_arrstrValues[c/2] = rs.getString(m_arriOrderByColumns[c]);
                    }
                }

            } // if
            else
            {
                m_bIsEmpty = true;
            }
        } // update
        
        /**
         * Copies another key; when that key is empty, only the flag is copied and the old arrays
         * are kept but ignored.
         */
        void update(RecordKey key)
        throws QMFDbioException
        {
        m_bIsEmpty = key.m_bIsEmpty;
        if (!m_bIsEmpty)
            {
            for (int c=0; c < m_iKeySize; c++)
                {
                m_arriGroupingStates[c] = key.m_arriGroupingStates[c];
                m_arrstrValues[c] = key.m_arrstrValues[c];
                } 
            } // if
        
        } // update

        void setEmpty()
        {
            m_bIsEmpty = true;
        } // setEmpty

        /**
         * Counts matching entries level by level, state first then value, and stops at the first
         * mismatch; with two levels whose level 0 states match but values differ it returns 1, and
         * an empty key on either side gives 0.
         */
        int getCommonPrefixLength(RecordKey key)
        {
            int iPrefixLength = 0;

            if (m_bIsEmpty || key.m_bIsEmpty)
            {
                return 0;
            }

            for (int i=0; i < m_iKeySize; i++)
            {
                if (m_arriGroupingStates[i] != key.m_arriGroupingStates[i])
                    break;
                iPrefixLength++;

                if (!StringUtils.equals(m_arrstrValues[i], key.m_arrstrValues[i]))
                    break;
                iPrefixLength++;

            } // for

            return iPrefixLength;
        } // getCommonPrefixLength

        /**
         * True only when all 2 * m_iKeySize entries match.
         */
        boolean equalsTo(RecordKey key)
        {
            return (getCommonPrefixLength(key) == 2 * m_iKeySize);

        } // equalsTo

        /**
         * An empty key is never more detailed, and a non-empty key always beats an empty one.
         */
        boolean isMoreDetailedThan(RecordKey key)
        {
            if (m_bIsEmpty)
                return false;
            if (key.m_bIsEmpty)
                return true;

            // Levels are walked from the outermost: a smaller grouping state wins, differing
            // values end the test with false, and equal values go on to the next level. For
            // example, states {0,0} with values {A,X} against states {0,1} with values {A,null}
            // tie at level 0, then 0 < 1 at level 1, so the first key is more detailed.
            for (int c=0; c < m_iKeySize; c++)
            {
                if (m_arriGroupingStates[c] < key.m_arriGroupingStates[c])
                    return true;
                else if (!StringUtils.equals(m_arrstrValues[c], key.m_arrstrValues[c]))
                    return false;
            } // for
            
            return false;
        }

    } // RecordKey
}
