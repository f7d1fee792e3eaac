/*
 * Integer usage codes for report form columns, with bounds for the valid range, a code for unknown
 * values, and bit flags that say where a code may not be used.
 */
package com.ibm.qmf.qmflib;

public interface QMFFormUsageCodeConstants {
	String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n" +
							  "5625-DB2\n" +
							  "5724-E86\n" +
							  "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
							  "(c) Copyright Example Partner 1999 - 2004  All Rights Reserved. \n" +
							  "US Government Users Restricted Rights - Use, duplication or \n" +
							  "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Equals UC_NONE, so the valid range starts at the first real code, 100.
     */
    int UC_MIN_VALUE        = 100;

    /**
     * At 99 this sits just below UC_MIN_VALUE, so it falls outside the 100..123 range that the
     * bounds describe.
     */
    int UC_UNKNOWN			= 99;

	int  UC_NONE				= 100;
	int  UC_AVERAGE				= 101;
	int  UC_CALC				= 102;
	int  UC_COUNT				= 103;
	int  UC_CPCT				= 104;
	int  UC_CSUM				= 105;
	int  UC_FIRST				= 106;
	int  UC_GROUP				= 107;
	int  UC_LAST				= 108;
	int  UC_MAX					= 109;
	int  UC_MIN					= 110;
	int  UC_OMIT				= 111;
	int  UC_PCT					= 112;
	int  UC_STDEV				= 113;
	int  UC_SUM					= 114;
	int  UC_TCPCT				= 115;
	int  UC_TPCT				= 116;
	int  UC_BREAK				= 117;
	int  UC_BREAKx				= 118;
	int  UC_ACROSS				= 119;

	int  UC_NONEF				= 120;
	int  UC_ACROSSc				= 121;
	int  UC_ACROSSx				= 122;
	int  UC_OLAP				= 123;


    /**
     * Equals UC_OLAP, the highest code here; a new code above 123 would fall outside the range
     * that these bounds describe.
     */
    int UC_MAX_VALUE 		= 123;


	//Specific code
	int UC_DATA_NONE			= -1;

	//Flags for UC
	//Can be mixed as bitset
	int UCF_NONE				 = 0;
	int UCF_NOT_FOR_EXPRESSIONS  = 1;
	int UCF_NOT_FOR_UC           = 2;
	/**
	 * The bitwise OR of UCF_NOT_FOR_EXPRESSIONS (1) and UCF_NOT_FOR_UC (2).
	 */
	int UCF_ALL                  = 3;
}
