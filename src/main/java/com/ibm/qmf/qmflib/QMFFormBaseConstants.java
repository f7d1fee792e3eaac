/*
 * Package-private integer record ids for form-wide layout settings, in blocks starting at 1201,
 * 1301, 1401 and 1501. The interface declares names and values only, so any class in the package
 * can refer to an id by name instead of by its number.
 */
package com.ibm.qmf.qmflib;

/**
 * Interface fields are implicitly public, static and final, so the explicit modifiers change
 * nothing. Because the interface itself has no public modifier, these ids are visible only inside
 * com.ibm.qmf.qmflib.
 */
interface QMFFormBaseConstants
{
	
	//QMF for WINDOWS     ID
	
	static final int ID_BLANKLINESBEFOREHEADING        = 1201;
	static final int ID_BLANKLINESAFTERHEADING         = 1202;
	static final int ID_BLANKLINESBEFOREFOOTING        = 1301;
	static final int ID_BLANKLINESAFTERFOOTING         = 1302;
	static final int ID_NEWPAGEFORFINALTEXT            = 1401;
	static final int ID_FINALSUMMARYLINENUMBER         = 1402;
	static final int ID_BLANKLINESBEFOREFINALTEXT      = 1403;
	static final int ID_DETAILLINESPACING              = 1501;
	static final int ID_OUTLININGFORBREAKCOLUMNS       = 1502;
	static final int ID_DEFAULTBREAKTEXT               = 1503;
	static final int ID_FUNC_NAME_IN_COLUMN_HEADING_FOR_GROUPING    = 1504;
	static final int ID_COLUMNWRAPPEDLINESKEPTONPAGE   = 1505;
	static final int ID_ACROSSSUMMARYCOLUMN            = 1506;
	static final int ID_SEPARATORSFORCOLUMNHEADING     = 1507;
	static final int ID_SEPARATORSFORBREAKSUMMARY      = 1508;
	static final int ID_SEPARATORSFORACROSSHEADING     = 1509;
	static final int ID_SEPARATORSFORFINALSUMMARY      = 1510;
	static final int ID_WIDTHOFWRAPPEDREPORTLINES      = 1511;
	static final int ID_PAGERENUMBERINGATBREAKS        = 1512;
	static final int ID_REPORTTEXTLINEWIDTH            = 1513;
	static final int ID_COLUMNAUTOREORDERING           = 1514;
	static final int ID_FIXEDCOLUMNS				   = 1515;
	
		
	
}
