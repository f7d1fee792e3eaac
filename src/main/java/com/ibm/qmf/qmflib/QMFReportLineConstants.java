package com.ibm.qmf.qmflib;

public interface QMFReportLineConstants
{
  /**
   * Footing types are 0xc8-0xce, within the range that setType also accepts as user-defined.
   */
  public static final int
    //report line types
    RLT_PAGE_HEADING = 0x6e,		//0x000  0000 0110 1110
    RLT_PAGE_FOOTING = 0x78,		//0x000  0000 0111 1000
    RLT_BREAK_HEADING = 0x82,		//0x000  0000 1000 0010

    RLT_BREAK_FOOTING = 0xc8,		//0x000  0000 1100 1000
    RLT_BREAK_HEADING1 = 0x83,
    RLT_BREAK_FOOTING1 = 0xc9,
    RLT_BREAK_HEADING2 = 0x84,
    RLT_BREAK_FOOTING2 = 0xca,
    RLT_BREAK_HEADING3 = 0x85,
    RLT_BREAK_FOOTING3 = 0xcb,
    RLT_BREAK_HEADING4 = 0x86,
    RLT_BREAK_FOOTING4 = 0xcc,
    RLT_BREAK_HEADING5 = 0x87,
    RLT_BREAK_FOOTING5 = 0xcd,
    RLT_BREAK_HEADING6 = 0x88,
    RLT_BREAK_FOOTING6 = 0xce,
    RLT_COLUMN_HEADING = 0xaa,		//0x000  0000 1010 1010
    RLT_DETAIL_HEADING = 0xab,		//0x000  0000 1010 1011
    RLT_DETAIL_LINE = 0xb4,		//0x000  0000 1011 0100
    RLT_GROUP_SUMMARY_LINE = 0xb5,		//0x000  0000 1011 0101
    RLT_FINAL_FOOTING = 0xbe;		//0x000  0000 1011 1110

  public static final int[]
	VALID_RLT = {
		RLT_PAGE_HEADING,
		RLT_PAGE_FOOTING,
		RLT_BREAK_HEADING1,
		RLT_BREAK_FOOTING1,
		RLT_BREAK_HEADING2,
		RLT_BREAK_FOOTING2,
		RLT_BREAK_HEADING3,
		RLT_BREAK_FOOTING3,
		RLT_BREAK_HEADING4,
		RLT_BREAK_FOOTING4,
		RLT_BREAK_HEADING5,
		RLT_BREAK_FOOTING5,
		RLT_BREAK_HEADING6,
		RLT_BREAK_FOOTING6,
		RLT_COLUMN_HEADING,
		RLT_DETAIL_HEADING,
		RLT_DETAIL_LINE,
		RLT_GROUP_SUMMARY_LINE,
		RLT_FINAL_FOOTING
	};

  /**
   * Each flag is its own bit, so the flags can be combined.
   */
  public static final int
    //report line identifiers
    RLF_NONE = 0x00, //0x000  0000 0000 0000 -line without flags

    RLF_DATA = 0x01, //0x000  0000 0000 0001 -line is from data file...

    RLF_TEXT = 0x02, //0x000  0000 0000 0010 -line is text. true-report format

    RLF_SEPARATOR = 0x04,	//0x000  0000 0000 0100 -line is acual separator line
	RLF_COLUMN_WRAP = 0x08,		//0x000  0000 0000 1000 -line is column wrapped
	RLF_LINE_WRAP = 0x10,		//0x000  0000 0001 0000 -line is line wrapped
	RLF_SECOND_DATA_LINE = 0x20;	//0x000  0000 0010 0000 -special line with hyphens and spaces
}
