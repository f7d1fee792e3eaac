/*
 * Keeps per-column collapse and visibility state, but keys each cell by the string that
 * GeneratorGetDataForIds builds for it, so cells with the same string representation share one
 * item. Two counters run per column: visible expanded items, which getExpandedCellsNum reports,
 * and expanded items regardless of visibility. Visibility changes move only the first counter,
 * while collapse changes move both. A second Hashtable per column maps the same string keys to the
 * record a cell starts from, and collapseColumnsFromTo resets a range of columns to collapsed.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.filemanagement.FileManager;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

class ExpandedCellsDataByString
{
  ExpandedCellsDataByString(FileManager fm, 
                                        boolean[] defaultMask)
  {
    // The mask is stored by reference; setColumnCollapsedState and collapseColumnsFromTo write
    // into it.
    m_abDefaultCollapsedMask = defaultMask;
    m_aiVisibleExpandedCellsNum = new int[defaultMask.length];
    m_aiExpandedCellsNum = new int[defaultMask.length];
        
    m_htValues = new Hashtable[m_abDefaultCollapsedMask.length];
    m_htRecordsStartedFrom = new Hashtable[m_abDefaultCollapsedMask.length];
    for (int i = 0; i < m_aiVisibleExpandedCellsNum.length; i++)
    {
      m_aiVisibleExpandedCellsNum[i] = 0;
      m_aiExpandedCellsNum[i] = 0;
      m_htValues[i] = new Hashtable();
      m_htRecordsStartedFrom[i] = new Hashtable();
    }
  }

  synchronized QMFCombiningResultSetIndex getRecordStartedFrom(QMFCombiningResultSetIndex index,
                                                               GeneratorGetDataForIds ids, int column)
  {
    QMFCombiningResultSetIndex nStartingRecord = null;

    // The lookup uses the ids' string, not the index; a missing entry falls back to index itself,
    // so record 1 with no entry returns null below.
    nStartingRecord = (QMFCombiningResultSetIndex)m_htRecordsStartedFrom[column].get(ids.getStringRepresentation());
    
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

  synchronized void setRecordsStartedFrom(QMFFormColumnDataHolder[] formHolders, boolean[] skipColumns, QMFCombiningResultSetIndex[] indexes, int row)
  {
    // Computes one string per column for the given row, then stores indexes[c] under the string of
    // column c for every column, including skipped ones, since the loop does not check
    // skipColumns. Both arrays need at least one element per column, and a null string or index
    // makes Hashtable.put throw NullPointerException.
    String[] aStrIds = GeneratorGetDataForIds.getStringRepresentations(formHolders, skipColumns, row);

    int cols = m_abDefaultCollapsedMask.length;
    for(int column = 0; column < cols; column++)
    {
       m_htRecordsStartedFrom[column].put(aStrIds[column], indexes[column]);
    }
  }

  synchronized boolean[] getCollapsedState(QMFFormColumnDataHolder[] formHolders, boolean[] skipColumns, int row)
  {
    String[] aStrIds = GeneratorGetDataForIds.getStringRepresentations(formHolders, skipColumns, row);

    int cols = m_abDefaultCollapsedMask.length;
    // Returns a fresh array holding the stored state where an item exists and the column default
    // elsewhere; no items are created.
    boolean[] bRet = new boolean[cols];
    for(int i = 0; i < cols; i++)
    {
      ExpandedCellsDataItem dataItem = 
          (ExpandedCellsDataItem)m_htValues[i].get(aStrIds[i]);
      if(dataItem != null)
      {
        bRet[i] = dataItem.isCollapsed();
      }
      else
      {
        bRet[i] = m_abDefaultCollapsedMask[i];
      }
    }
    
    return bRet;
  }

  synchronized boolean isCollapsed(GeneratorGetDataForIds ids, int column)
  {
    Object holderObject = (ExpandedCellsDataItem)m_htValues[column].get(ids.getStringRepresentation());

    if (holderObject == null)
    {
      holderObject = new ExpandedCellsDataItem(m_abDefaultCollapsedMask[column]);
    }

    return ((ExpandedCellsDataItem)holderObject).isCollapsed();
  }

  synchronized void setVisibleFromIndex(QMFFormColumnDataHolder[] formHolders, boolean[] skipColumns, int row, int fromColumn, boolean visible)
  {
    String[] aStrIds = GeneratorGetDataForIds.getStringRepresentations(formHolders, skipColumns, row);
    int cols = m_abDefaultCollapsedMask.length;
    // The loop starts at fromColumn and passes over flagged columns; for example fromColumn 2 with
    // five columns and skipColumns[3] true updates columns 2 and 4.
    for(int column = fromColumn; column < cols; column++)
    {
      if(!skipColumns[column])
      {
        setVisibleInternal(column, visible, aStrIds[column]);
      }     
    }
  }

  synchronized void setVisible(GeneratorGetDataForIds ids, int column, boolean visible)
  {
    setVisibleInternal(column, visible, ids.getStringRepresentation());
  }

  /**
   * This method is not synchronized itself; both of its callers hold the instance lock. Only the
   * visible counter moves, since visibility does not change whether an item is expanded.
   */
  private void setVisibleInternal(int column, boolean visible, String entryName)
  {
    ExpandedCellsDataItem dataItem =
      (ExpandedCellsDataItem) m_htValues[column].get(entryName);
  
    if (dataItem != null)
    {
      if (dataItem.isVisible() && !dataItem.isCollapsed())
      {
        m_aiVisibleExpandedCellsNum[column]--;
      }

      dataItem.setVisible(visible);
    }
    else
    {
      if (visible)
      {
        dataItem = new ExpandedCellsDataItem(m_abDefaultCollapsedMask[column],
                                             visible);

        m_htValues[column].put(entryName, dataItem);
      }
    }

    // visible is tested first because dataItem stays null when a cell without an item is hidden.
    if(visible && !dataItem.isCollapsed())
    { 
  	  m_aiVisibleExpandedCellsNum[column]++;
    }
  }
  synchronized void setCollapsed(GeneratorGetDataForIds ids, int column, boolean b)
  {
    ExpandedCellsDataItem dataItem =
      (ExpandedCellsDataItem) m_htValues[column].get(ids.getStringRepresentation());
  
    // The item's old contribution is taken out of both counters before the new state is applied.
    if (dataItem != null)
    {
      if (dataItem.isVisible() && !dataItem.isCollapsed())
      {
    	m_aiVisibleExpandedCellsNum[column]--;
      }
      if(!dataItem.isCollapsed())
      {
        m_aiExpandedCellsNum[column]--;
      }
    }
    else
    {
      // A new item is visible, so creating it expanded adds one to both counters.
      dataItem = new ExpandedCellsDataItem(b);
      m_htValues[column].put(ids.getStringRepresentation(), dataItem);
    }    

    dataItem.setCollapsed(b);
    
    if(dataItem.isVisible() && !dataItem.isCollapsed())
    {
      m_aiVisibleExpandedCellsNum[column]++;
    }
    if(!dataItem.isCollapsed())
    {
      m_aiExpandedCellsNum[column]++;
    }
  }
    
  long getExpandedCellsNum(int column) 
  {
    // Only the visible expanded count is reported.
    return m_aiVisibleExpandedCellsNum[column];
  }

  synchronized void destroyStructures()
  {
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


  synchronized void close() throws IOException
  {

  }

  
  synchronized void setColumnCollapsedState(int column, boolean b)
  {
    m_abDefaultCollapsedMask[column] = b;

    Enumeration e = m_htValues[column].keys();

    while (e.hasMoreElements())
    {
      String key = (String) e.nextElement();
      ExpandedCellsDataItem dataItem = 
          (ExpandedCellsDataItem) m_htValues[column].get(key);

      // Only items whose state changes move the counters, by -1 when collapsing and +1 when
      // expanding, and hidden items affect just the total. Example: with two visible and one
      // hidden expanded item, b true drops the visible count by 2 and the total by 3.
      if(b != dataItem.isCollapsed())
      {
        int iDelta;
        if(b)
        {
          iDelta = -1;
        }
        else
        {
          iDelta = 1;
        }
        if(dataItem.isVisible())
        {
          m_aiVisibleExpandedCellsNum[column] += iDelta;
        }
        m_aiExpandedCellsNum[column] += iDelta;
      }
      dataItem.setCollapsed(b);
    }
  }


  void setAllInvisible()
  {
    // Visible counts drop to zero because all items are hidden; the total expanded counts and
    // collapse states stay as they were.
    for (int i = 0; i < m_aiVisibleExpandedCellsNum.length; i++)
    {
      m_aiVisibleExpandedCellsNum[i] = 0;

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
  }
  
  Hashtable[] m_htRecordsStartedFrom;
  Hashtable[] m_htValues;

  private boolean[] m_abDefaultCollapsedMask;
  private int[] m_aiVisibleExpandedCellsNum;
  private int[] m_aiExpandedCellsNum;
  private static final QMFCombiningResultSetIndex m_qOne = QMFCombiningResultSetIndex.wrapInt(1);

  int getNumberOfColumns()
  {
    return m_abDefaultCollapsedMask.length;
  }
  void trace()
  {}


  public boolean getColumnCollapsedState(int column)
  {
    return m_abDefaultCollapsedMask[column];
  }

  public void collapseColumnsFromTo(int fromColumn, int toColumn)
  {
    // toColumn is exclusive, so fromColumn 1 and toColumn 3 reset columns 1 and 2. Their items are
    // discarded, counters zeroed and default made collapsed, so every cell there reads as
    // collapsed until set otherwise. Start records are kept.
    for(int column = fromColumn; column < toColumn; ++column)
    {
      m_aiVisibleExpandedCellsNum[column] = 0;
      m_aiExpandedCellsNum[column] = 0;
      m_htValues[column].clear();
      m_abDefaultCollapsedMask[column] = true;
    }
  }
}
