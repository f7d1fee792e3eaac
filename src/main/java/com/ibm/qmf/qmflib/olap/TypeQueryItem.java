/*
 * Integer codes for the kinds of items in an OLAP query: the result set and its columns, the data
 * grid, across, break and data entries with their roots, the cube, dimensions, measures,
 * hierarchies, attributes and several filters. Valid codes run from Min, which is 1, to Max, which
 * is 28, and 0 means undefined.
 */
package com.ibm.qmf.qmflib.olap;

public class TypeQueryItem 
{
	private static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";  //$NON-NLS-1$

	public static final int Undefined				= 0;

	/**
	 * An alias for Undefined, so both are 0.
	 */
	public static final int Unknown					= Undefined;

	public static final int Min						= 1;

	/**
	 * Each later code is the previous one plus 1, so ResultSet is 1, Cube is 11 and
	 * MeasureInLayoutHidden is 28; inserting a constant in the middle shifts every later value.
	 */
	public static final int ResultSet				= Min;

	public static final int ColumnShowed			= ResultSet + 1;

	public static final int ColumnHidden			= ColumnShowed + 1;

	public static final int DataGrid				= ColumnHidden + 1;

	public static final int AcrossRoot				= DataGrid + 1;
	public static final int Across					= AcrossRoot + 1;
	public static final int BreakRoot				= Across + 1;
	public static final int Break					= BreakRoot + 1;
	public static final int DataRoot				= Break + 1;
	public static final int Data					= DataRoot + 1;

	public static final int Cube					= Data + 1;

	public static final int DimensionRoot			= Cube + 1;
	public static final int Dimension				= DimensionRoot + 1;
	public static final int DimensionInLayout		= Dimension + 1;
	public static final int MeasureRoot				= DimensionInLayout + 1;
	public static final int Measure					= MeasureRoot + 1;
	public static final int MeasureInLayoutShowed	= Measure + 1;
	public static final int Hierarchy				= MeasureInLayoutShowed + 1;
	public static final int Attribute				= Hierarchy + 1;

	public static final int DimensionAcross			= Attribute + 1;
	public static final int DimensionBreak			= DimensionAcross + 1;

	public static final int AcrossFilter			= DimensionBreak + 1;
	public static final int DimensionFilter			= AcrossFilter + 1;
	public static final int CubeFilter				= DimensionFilter + 1;
	public static final int BreakFilter				= CubeFilter + 1;
	public static final int AttributeFilter			= BreakFilter + 1;
	public static final int DimensionInLayoutFilter	= AttributeFilter + 1;

	public static final int MeasureInLayoutHidden	= DimensionInLayoutFilter + 1;

	/**
	 * Must stay equal to the last code in the chain, so a code added after MeasureInLayoutHidden
	 * needs Max moved to it.
	 */
	public static final int Max						= MeasureInLayoutHidden;
}
