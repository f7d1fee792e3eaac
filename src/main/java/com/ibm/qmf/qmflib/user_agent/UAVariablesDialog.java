/*
 * Substitution-variable dialog whose base methods keep nothing: any name reads as an empty string,
 * and adds, removes and sets are ignored.
 */
package com.ibm.qmf.qmflib.user_agent;

public class UAVariablesDialog  extends UADialog 
{
	public static final int VCT_STRING = 0;
	public static final int VCT_LIST = 1;

	public String getVariableValue(String name)
	{		
		return "";
	}

	public void addVariable(String name, int type, String defaultValue)
	{
	}

	/**
	 * Drops the values list and delegates, so a subclass overriding only the three-argument form
	 * still receives list variables.
	 */
	public void addVariable(String name, int type, String defaultValue, String values[])
	{
		addVariable(name, type, defaultValue);
	}

	public void removeVariable(String name)
	{
	}

	public void setVariableValue(String name, String value)
	{
	}
}
