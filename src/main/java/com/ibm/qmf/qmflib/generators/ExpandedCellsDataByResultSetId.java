/*
 * Tracks, for each report column, which cells keyed by a QMFCombiningResultSetIndex are collapsed
 * and visible, using one Hashtable of items per column and falling back to a per-column default
 * when a cell has no item. A second Hashtable per column maps a cell index to the record it starts
 * from. setVisible, setCollapsed, setColumnCollapsedState and setAllInvisible keep a per-column
 * counter equal to the number of stored items that are visible and not collapsed, which
 * getExpandedCellsNum reports. getExpandedCellsNum and setAllInvisible touch those counters
 * without synchronizing.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.filemanagement.FileManager;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ExpandedCellsDataByResultSetId implements ExpandedCellsData
{
  public ExpandedCellsDataByResultSetId(FileManager fm, 
                                        boolean[] defaultMask)
  {
    // The mask array is stored, not copied, so setColumnCollapsedState also writes into the
    // caller's array; its length fixes the number of columns.
    m_abDefaultMask = defaultMask;
    m_aiExpandedCellsNum = new int[defaultMask.length];
        
    m_htValues = new Hashtable[m_abDefaultMask.length];
    m_htRecordsStartedFrom = new Hashtable[m_abDefaultMask.length];
    for (int i = 0; i < m_aiExpandedCellsNum.length; i++)
    {
      m_aiExpandedCellsNum[i] = 0;
      m_htValues[i] = new Hashtable();
      m_htRecordsStartedFrom[i] = new Hashtable();
    }
  }

  public synchronized QMFCombiningResultSetIndex getRecordStartedFrom(QMFCombiningResultSetIndex index,
                                                                      int columnByIndex)
  {
    QMFCombiningResultSetIndex nStartingRecord = null;

    nStartingRecord = (QMFCombiningResultSetIndex) m_htRecordsStartedFrom[columnByIndex].get(index);
    
    // With no stored start, the cell counts as starting at itself; for example record 5 with no
    // entry returns 5, while record 1 with no entry returns null through the check below.
    if (nStartingRecord == null)
    {
      nStartingRecord = index;
    }
    
    // a start at the first record is reported as null
    if (nStartingRecord != null && m_qOne.equals(nStartingRecord))
    {
      nStartingRecord = null;
    }

    return nStartingRecord;
  }

  synchronized void setRecordsStartedFrom(QMFCombiningResultSetIndex[] indexes,
                                          QMFCombiningResultSetIndex[] startingRecords)
  {
    // Element i of both arrays is stored for column i, so indexes must not be longer than the
    // column count and startingRecords must be at least as long as indexes; Hashtable rejects null
    // keys and values with NullPointerException.
    for(int columnByIndex = 0; columnByIndex < indexes.length; columnByIndex++)
    {
       m_htRecordsStartedFrom[columnByIndex].put(indexes[columnByIndex], startingRecords[columnByIndex]);
    }
  }
  
  public synchronized boolean isCollapsed(QMFCombiningResultSetIndex index, int columnByIndex)
          throws IOException 
  {
    Object holderObject = (ExpandedCellsDataItem) m_htValues[columnByIndex].get(index);

    // A missing item is not stored here; the column default answers for it.
    if (holderObject == null)
    {
      holderObject = new ExpandedCellsDataItem(m_abDefaultMask[columnByIndex]);
    }

    return ((ExpandedCellsDataItem)holderObject).isCollapsed();
  }

  public synchronized void setVisible(QMFCombiningResultSetIndex index, int columnByIndex, boolean visible)
  {
    ExpandedCellsDataItem dataItem =
      (ExpandedCellsDataItem) m_htValues[columnByIndex].get(index);
  
    // The item's old contribution to the counter is removed first and the new one is added below,
    // so the counter stays equal to the number of visible expanded items.
    if (dataItem != null)
    {
      if (dataItem.isVisible() && !dataItem.isCollapsed())
      {
        m_aiExpandedCellsNum[columnByIndex]--;
      }

      dataItem.setVisible(visible);
    }
    else
    {
      // Hiding a cell that has no item stores nothing, since only stored items are counted.
      if (visible)
      {
        dataItem = new ExpandedCellsDataItem(m_abDefaultMask[columnByIndex],
                                             visible);

        m_htValues[columnByIndex].put((QMFCombiningResultSetIndex) index.clone(), dataItem);
      }
    }

    // visible is tested first because dataItem is still null when a cell without an item is
    // hidden.
    if(visible && !dataItem.isCollapsed())
    { 
  	  m_aiExpandedCellsNum[columnByIndex]++;
    }
  }

  public synchronized void setCollapsed(QMFCombiningResultSetIndex index, int columnByIndex, boolean b)
            throws IOException 
  {
    ExpandedCellsDataItem dataItem =
      (ExpandedCellsDataItem) m_htValues[columnByIndex].get(index);
  
    if (dataItem != null)
    {
      if (dataItem.isVisible() && !dataItem.isCollapsed())
      {
    	m_aiExpandedCellsNum[columnByIndex]--;
      }
    }
    else
    {
      // A new item starts visible, so creating it expanded adds one; for example setCollapsed(i,
      // c, false) on an unknown cell raises a count of 2 to 3.
      dataItem = new ExpandedCellsDataItem(b);
      m_htValues[columnByIndex].put((QMFCombiningResultSetIndex) index.clone(), dataItem);
    }    

    dataItem.setCollapsed(b);
    
    if(dataItem.isVisible() && !dataItem.isCollapsed())
    {
      m_aiExpandedCellsNum[columnByIndex]++;
    }
  }
    
  public long getExpandedCellsNum(int columnByIndex) 
  {
    return m_aiExpandedCellsNum[columnByIndex];
  }
  
  public synchronized void destroyStructures()
  {
    // Exceptions from close are dropped, so finalize cannot fail on them.
    try
    {
      close();
    }
    catch(IOException e)
    {
    }
  }

  protected void finalize() throws Throwable
  {
    destroyStructures();
    super.finalize();
  }


  public synchronized void close() throws IOException
  {

  }

  
  public synchronized void setColumnCollapsedState(int columnByIndex, boolean b)
  {
    m_abDefaultMask[columnByIndex] = b;

    // Every stored item in the column is forced to the new state, and only visible items whose
    // state actually changes move the counter. Example: with three visible expanded items and one
    // hidden one, b true lowers the count by 3.
    Enumeration e = m_htValues[columnByIndex].keys();

    while (e.hasMoreElements())
    {
      QMFCombiningResultSetIndex index = (QMFCombiningResultSetIndex) e.nextElement();
      ExpandedCellsDataItem dataItem = 
          (ExpandedCellsDataItem) m_htValues[columnByIndex].get(index);

      if(dataItem.isVisible() && (b != dataItem.isCollapsed()))
      {
        if(b)
        {
          m_aiExpandedCellsNum[columnByIndex]--;
        }
        else
        {
          m_aiExpandedCellsNum[columnByIndex]++;
        }
      }
      dataItem.setCollapsed(b);
    }
  }

 
  public void setAllInvisible()
  {
    // Counters go to zero because every item becomes hidden; collapse states and start records are
    // kept.
    for (int i = 0; i < m_aiExpandedCellsNum.length; i++)
    {
      m_aiExpandedCellsNum[i] = 0;

      Enumeration enumeration = m_htValues[i].elements();
      while (enumeration.hasMoreElements())
        {
        ((ExpandedCellsDataItem) enumeration.nextElement()).setVisible(false);
        }
    }
  }

  
  // *************************************************************************
  // Data item class
  // *************************************************************************
  class ExpandedCellsDataItem
  {
    ExpandedCellsDataItem(boolean b)
    {
      this(b, true);
    }
    
    ExpandedCellsDataItem(boolean b, boolean visible)
    {
      m_bVisible = visible;
      m_bCollapsed = b;
    }

    boolean isCollapsed()
    {
      return m_bCollapsed;
    }

    boolean isVisible()
    {
      return m_bVisible;
    }

    void setCollapsed(boolean b)
    {
      m_bCollapsed = b;
    }
    
    void setVisible(boolean b)
    {
      m_bVisible = b;
    }
    private boolean m_bVisible;
    private boolean m_bCollapsed;

    private Long m_ParentKey;
    private Vector m_ExpandedChildKeys;
    private Vector m_CollapsedChildKeys;
  }

  
  Hashtable[] m_htRecordsStartedFrom;
  Hashtable[] m_htValues;
  
  private boolean[] m_abDefaultMask;
 
  private int[] m_aiExpandedCellsNum;
  /**
   * This is the index of record 1, which getRecordStartedFrom compares against.
   */
  private static final QMFCombiningResultSetIndex m_qOne = QMFCombiningResultSetIndex.wrapInt(1);

  public int getNumberOfColumns()
  {
    return m_abDefaultMask.length;
  }

  
  public void trace()
  {
    
  }


  public boolean getColumnCollapsedState(int column)
  {
    return m_abDefaultMask[column];
  }
  public void hideColumnIfNeeded(int column, boolean flag)
  {
    // not implemented here
  }
}
