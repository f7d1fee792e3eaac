/*
 * Declares integer codes: three block states running from not started (0) to finished (2), sixteen
 * prefix and suffix codes for BREAK, ACROSS, COL and ROW in collapsed and expanded forms, and two
 * report head insertion codes at 100 and 101, apart from the 0 to 15 range.
 */
package com.ibm.qmf.qmflib.generators;

public interface EventConst
{
    static final int BLOCK_NOT_STARTED  = 0;
    static final int BLOCK_IN_PROCESS = 1;
    static final int BLOCK_FINISHED = 2;

      //BREAK, ACROSS, COL and ROW constants

    static final int BREAK_COLLAPSED_PREFIX  = 0;
    static final int BREAK_COLLAPSED_SUFFIX  = 1;
    static final int BREAK_EXPANDED_PREFIX   = 2;
    static final int BREAK_EXPANDED_SUFFIX   = 3;

    /**
     * Each kind takes four consecutive values from a base of 0, 4, 8 or 12, plus 2 for expanded
     * and 1 for suffix; for example ROW_EXPANDED_SUFFIX is 12 + 2 + 1 = 15.
     */
    static final int ACROSS_COLLAPSED_PREFIX = 4;
    static final int ACROSS_COLLAPSED_SUFFIX = 5;
    static final int ACROSS_EXPANDED_PREFIX  = 6;
    static final int ACROSS_EXPANDED_SUFFIX  = 7;

    static final int COL_COLLAPSED_PREFIX    = 8;
    static final int COL_COLLAPSED_SUFFIX    = 9;
    static final int COL_EXPANDED_PREFIX     = 10;
    static final int COL_EXPANDED_SUFFIX     = 11;

    static final int ROW_COLLAPSED_PREFIX    = 12;
    static final int ROW_COLLAPSED_SUFFIX    = 13;
    static final int ROW_EXPANDED_PREFIX     = 14;
    static final int ROW_EXPANDED_SUFFIX     = 15;

    static final int REPORT_HEAD_INSERT_SCRIPT  = 100;
    static final int REPORT_HEAD_INSERT_STYLES  = 101;
}
