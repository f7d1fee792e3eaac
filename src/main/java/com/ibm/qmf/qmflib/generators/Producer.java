/*
 * Declares the contract for block-based report producers. prepareDataBlock takes a start record
 * and a record count, and the other methods return the block's heading, data block and row counts.
 * The constants name layout feature flags, report sections and block types.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFException;

abstract class Producer
{
    // For each feature option OR the necessary flags
    static final int DL_TABULAR = 1,
                     DL_INDENTS = 2,
                     DL_LAYOUT  = 4,
                     DL_LINKREF = 8,
                     DL_COLSPAN = 16;

    static final int SEC_DATA        = 1,
                     SEC_PAGE_HEADING = 2,
                     SEC_PAGE_FOOTING = 3;

    static final int BT_DETAIL_HEADING = 1,
                     BT_DETAIL_TEXT    = 2,
                     BT_BREAK_HEADING  = 3,
                     BT_BREAK_FOOTING  = 4,
                     BT_TOTALS         = 5;

    abstract void    prepareDataBlock( int iStartRecord, int iRecordsNumber );

    abstract Object  getDataBlockHeading() 
        throws QMFException;

    abstract DataBlock getDataBlock();

    abstract int getDataBlockRowsNum();

    abstract int getHeadingBlockRowsNum();
}
