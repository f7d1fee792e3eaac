package com.ibm.qmf.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest
{
    /** An exported "R" record: fields padded to the column widths, one blank between. */
    @Test
    public void dataRecordIsJoinedAndSplitByColumnWidths()
    {
        int[] widths = { 4, 6, 3 };
        String record = StringUtils.combineString(new String[] { "1", "SALARY", "toolong" }, widths, true);
        // Widths 4, 6, 3: "1" padded to 4, a blank, "SALARY" fills 6, a blank, "toolong" cut to
        // "too": 15 characters.
        assertEquals("1    SALARY too", record);
        assertArrayEquals(new String[] { "1", "SALARY", "too" }, StringUtils.splitDataString(record, widths));
        // a record cut after the second field still gives all fields
        assertArrayEquals(new String[] { "1", "SAL", "" }, StringUtils.splitDataString("1    SAL", widths));
    }

    /** Column heading lines are split at '_' and aligned to the widest line. */
    @Test
    public void headingIsSplitAtUnderscoreAndAligned()
    {
        // "TOTAL" (5 chars) is centred in 8, the width of "EMPLOYEE": one blank before, two after.
        assertArrayEquals(new String[] { " TOTAL  ", "EMPLOYEE" }, StringUtils.splitAndAlignString("TOTAL_EMPLOYEE", 0));
        assertEquals(8, StringUtils.calcUnderlineWidth("TOTAL_EMPLOYEE"));
    }
}
