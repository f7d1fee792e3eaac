/*
 * Defines the fixed set of variable classes as a type-safe enumeration. The private constructor
 * allows no instances besides the static constants, so callers compare them with ==, as the
 * predicates here do. The predicates group the constants: Global and User count as constant, and
 * Html_Form and Html_Column count as HTML.
 */
package com.ibm.qmf.qmflib;

/*-----------------------------------------------------------------------
 *
 *						Variable types
 *
 *-----------------------------------------------------------------------*/

final public class VarTextVariableType
{
	/**
	 * The constants carry no data, so identity alone tells them apart.
	 */
	public static final VarTextVariableType ROW = new VarTextVariableType();
	public static final VarTextVariableType DATE_TIME = new VarTextVariableType();
	public static final VarTextVariableType PAGE = new VarTextVariableType();
	public static final VarTextVariableType COUNT = new VarTextVariableType();
	public static final VarTextVariableType CALCid = new VarTextVariableType();
	public static final VarTextVariableType n = new VarTextVariableType();
	public static final VarTextVariableType an = new VarTextVariableType();

	public static final VarTextVariableType Html_Form = new VarTextVariableType();
	public static final VarTextVariableType Html_Column = new VarTextVariableType();
	public static final VarTextVariableType Global = new VarTextVariableType();
	public static final VarTextVariableType User = new VarTextVariableType();

	//-----------------------------------------------------------------------

	private VarTextVariableType()
	{
        /* do nothing */
	}

	//-----------------------------------------------------------------------

	public boolean isConstant()
	{
		// Only Global and User return true; every other constant returns false.
		return this == Global || this == User;
	}

	//-----------------------------------------------------------------------

	public boolean isUser()
	{
		return this == User;
	}

	//-----------------------------------------------------------------------

	public boolean isHtml()
	{
		return this == Html_Form || this == Html_Column;
	}
}
