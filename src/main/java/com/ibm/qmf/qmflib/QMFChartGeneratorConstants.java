/*
 * Shared constants for chart generation: parameter names, the element names of a chart data
 * markup, and the chart and data representation type codes. Several arrays are meant to be indexed
 * by the int constants declared next to them: CHART_TAGS and CHART_PARENT_TAGS by the tag indices
 * CHART through COLUMNS, GRAPH_TYPES by the CHART_TYPE values and DATA_REPR_TYPES by the
 * DATA_REPR_TYPE values. Because of that pairing, any array entry and its index constant must be
 * added, removed or reordered together.
 */
package com.ibm.qmf.qmflib;

public interface QMFChartGeneratorConstants 
{
    static final String COPYRIGHT_NOTICE = 
    	"Licensed Materials - Property of Acme Systems\n" +
        "5625-DB2\n" +
	    "5724-E86\n" +
		"(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";	
 
	/**
	 * Character codes that mark a column as an X (category) or Y (value) column.
	 */
	static final char C_COLUMN_TYPE_X			  			= 'X';
	static final char C_COLUMN_TYPE_Y                     	= 'Y';

	/**
	 * Marker string expected to signal the end of the chart data.
	 */
	static final String FILE_ENDING = "END";  
	                                                    
    /**
     * Parameter names under which the chart data and its character encoding are passed;
     * EQUERY_DFFAULT_ENCODING is the encoding name used as the default.
     */
    static final String CHART_DATA_PARAM          		= "ChartData";
    static final String CHART_DATA_ENCODING_PARAM       = "ChartDataEncoding";
    static final String EQUERY_DFFAULT_ENCODING         = "UTF8";
    
    /**
     * Text direction parameter name and its two accepted values, left-to-right and right-to-left.
     */
    static final String DIRECTION 			            = "Direction";
    static final String LTR                         	= "LTR";
    static final String RTL                          	= "RTL";
                                                      
    static final String APPLETNAME               		= "AppletName";
    static final String BACKGROUND                      = "Background";
    
    /**
     * Element names, where position i is the name for tag index i declared below, e.g.
     * CHART_TAGS[DATA] is "DATA" at index 15. The entries "BR/" and "C/" carry a trailing slash,
     * and their index constants are BR_ and C_.
     */
    static final String[] CHART_TAGS = {
												"CHART",
												"CHART_HEADER",
												"VERSION",
												"XCOUNT",
												"YCOUNT",
												"YMIN",
												"YMAX",
												"TITLE",
												"VALUE_AXIS_LABEL",
												"CAT_AXIS_LABEL",
												"COLUMN",
												"NUMBER",
												"TYPE",
												"HEADER",
												"BR/",
												"DATA",
												"R",
												"C/",
												"COLUMNS"
												};
                            												
    /**
     * ANY and UNKNOWN are negative, so they can never clash with a real tag index from 0 to 18.
     */
    static final int ANY                                = -2;
    static final int UNKNOWN                            = -1;
	static final int CHART								= 0;
	static final int CHART_HEADER						= 1;
	static final int VERSION							= 2;
	static final int XCOUNT								= 3;
	static final int YCOUNT								= 4;
	static final int YMIN								= 5;
	static final int YMAX								= 6;
	static final int TITLE								= 7;
	static final int VALUE_AXIS_LABEL					= 8;
	static final int CAT_AXIS_LABEL						= 9;
	static final int COLUMN								= 10;
	static final int NUMBER								= 11;
	static final int TYPE								= 12;
	static final int HEADER								= 13;
	static final int BR_								= 14;
	static final int DATA								= 15;
	static final int R                                 	= 16;
	static final int C_                                	= 17; 
	static final int COLUMNS							= 18;
	
    /**
     * Expected parent tag for each tag, indexed by the same constants as CHART_TAGS. For example,
     * CHART_PARENT_TAGS[R] is DATA and CHART_PARENT_TAGS[C_] is R. CHART and BR_ map to ANY,
     * meaning no single parent is fixed for them. The array must keep exactly 19 entries, in step
     * with CHART_TAGS.
     */
    static final int CHART_PARENT_TAGS[] = {
                                                 ANY,
                                                 CHART,
                                                 CHART_HEADER,  // VERSION
                                                 CHART_HEADER,  // XCOUNT
                                                 CHART_HEADER,  // YCOUNT
                                                 CHART_HEADER,  // YMIN
                                                 CHART_HEADER,  // YMAX
                                                 CHART_HEADER,  // TITLE
                                                 CHART_HEADER,  // VALUE_AXIS_LABEL
                                                 CHART_HEADER,  // CAT_AXIS_LABEL
                                                 COLUMNS,
                                                 COLUMN,        // NUMBER
                                                 COLUMN,        // TYPE
                                                 COLUMN,        // HEADER
                                                 ANY,
                                                 CHART,         // DATA
                                                 DATA,          // R
                                                 R,             // C
                                                 CHART          // COLUMNS
                                           };
                                           
    	
    /**
     * Chart type names indexed by the CHART_TYPE constants, e.g. GRAPH_TYPES[CHART_TYPE_PIE] is
     * "PIE"; the nine entries match the range from CHART_TYPE_MIN to CHART_TYPE_MAX.
     */
    static final String GRAPH_TYPES[] = {
												"STANDART",
												"CCOLUMN",
												"AREA",
												"SCATTERED",
												"PIE",
												"STACKED",
												"PSTACKED",
												"SCOLUMN",
												"PSCOLUMN"
												};
															
	/**
	 * CHART_TYPE_MIN and CHART_TYPE_MAX bound the valid type codes, 0 through 8 inclusive. Adding
	 * a type means extending GRAPH_TYPES and raising CHART_TYPE_MAX together.
	 */
	static final int CHART_TYPE_MIN					            	= 0;
	static final int CHART_TYPE_STANDARD			            	= 0;
	static final int CHART_TYPE_CLUSTERED_COLUMN	            	= 1;
	static final int CHART_TYPE_AREA				            	= 2;
	static final int CHART_TYPE_SCATTERED			            	= 3;
	static final int CHART_TYPE_PIE				                	= 4;
	static final int CHART_TYPE_STACKED			                	= 5;
	static final int CHART_TYPE_PERCENT_STACKED	                	= 6;
	static final int CHART_TYPE_STACKED_COLUMN						= 7;
	static final int CHART_TYPE_PERCENT_STACKED_COLUMN				= 8;
	static final int CHART_TYPE_MAX       		            	  	= 8;
               
    /**
     * Data representation names indexed by the DATA_REPR_TYPE constants, so
     * DATA_REPR_TYPES[DATA_REPR_TYPE_PERCENTAGE] is "PSTACKED".
     */
    static final String   DATA_REPR_TYPES[] = {
       	                                               "STANDART",
        	                                            "STACKED",
    	                                                "PSTACKED"
       	                                   };
     
    static final int DATA_REPR_TYPE_STANDART       = 0;
    static final int DATA_REPR_TYPE_STACKED        = 1;
    static final int DATA_REPR_TYPE_PERCENTAGE     = 2; 
	
}
