/*
 * Defines per-column collapse and expand state for cells identified by a
 * QMFCombiningResultSetIndex. It covers a default state for each column, per-cell state, the
 * record a cell starts from, and a count of expanded cells per column.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMFException;

import java.io.IOException;

public interface ExpandedCellsData
{
  /**
   * In the result-set implementation, a cell with no stored start counts as starting at itself,
   * and a start at record 1 comes back as null.
   */
  QMFCombiningResultSetIndex getRecordStartedFrom(QMFCombiningResultSetIndex index,
                                                  int columnByIndex)
    throws QMFDbioException, QMFException, PartialReportGeneratedNotification;

  public void setColumnCollapsedState(int columnIndex, boolean collapsed);
  public boolean getColumnCollapsedState(int column);
  public void setCollapsed(QMFCombiningResultSetIndex index, int column, boolean b) throws IOException, QMFDbioException, QMFException, PartialReportGeneratedNotification;
  public boolean isCollapsed(QMFCombiningResultSetIndex keyA, int columnByIndex)
    throws IOException, QMFDbioException, QMFException, PartialReportGeneratedNotification;
  
  
  int getNumberOfColumns();
  
  /**
   * In the result-set implementation, this counts the stored cells that are both visible and
   * expanded.
   */
  public long getExpandedCellsNum(int columnIndex);
  public void trace();
  void hideColumnIfNeeded(int column, boolean flag);
}
