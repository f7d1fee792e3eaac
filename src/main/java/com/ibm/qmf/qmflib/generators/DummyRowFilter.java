/*
 * Implements RowFilter with answers that ignore every argument: both accept methods return true,
 * so no top or side record is filtered out, and the reason variant returns -1. None of the methods
 * reads the skipped-column flags, the column holders or the level indexes, and none of them throws
 * the declared QMFException.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;

/**
 * Row filter that allows for all the rows.
 */
final class DummyRowFilter implements RowFilter
  {
    ///////////////////////////////////////////////////////////////////////////
    // RowFilter interface implementation
    ///////////////////////////////////////////////////////////////////////////
    public boolean acceptTopRecord(boolean [] skippedColumns,
                                   QMFFormColumnDataHolder [] topHeads,
                                   int [] levelIndexes)
      throws QMFException
      {
        return true;
      }
    public boolean acceptSideRecord(boolean [] skippedColumns,
                                    QMFFormColumnDataHolder [] sideHeads,
                                    int [] levelIndexes)
      throws QMFException
      {
        return true;
      }
    
    public int acceptSideRecordAndGiveAReason(boolean [] skippedColumns,
                                              QMFFormColumnDataHolder [] sideHeads,
                                              int [] levelIndexes)
      throws QMFException
      {
        // This is a constant result, whatever the side heads or level indexes are.
        return -1;
      }
  }
