/*
 * Variables dialog that keeps the prompted variables twice: in insertion order, for display by
 * index, and in a table keyed by lower-cased name, for case-insensitive lookup. Adding, removing
 * and release each update both collections together. execute posts the dialog to the user agent
 * and suspends until it is resumed, then returns the recorded choice.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.qmflib.user_agent.UAVariablesDialog;

import java.util.Hashtable;
import java.util.Vector;

public final class VariablesDialog extends UAVariablesDialog
{
	public final static class Variable
	{
		public Variable( String name, int checkType, String value )
		{
			m_strName = name;
			m_strValue = value;
			m_iCheckType = checkType;
		}
		public String getName() { return m_strName; }
		public String getValue() { return m_strValue; }
		public void setValue( String value ) { m_strValue = value; }
		public int getCheckType() { return m_iCheckType; }
		public void setCheckType( int check_) { m_iCheckType = check_; }
		public void setListValues(String[] listValues) { m_strListValues = listValues; }
		public String[] getListValues() { return m_strListValues; }
		private String m_strName;
		private String m_strValue;
		private int m_iCheckType;
		private String[] m_strListValues = null;
	}

	/**
	 * Display order follows insertion; re-adding an existing name keeps its original position.
	 */
	private final Vector m_vctVariables = new Vector();
	private final Hashtable m_hsVariables = new Hashtable();
	private final BaseUserAgent m_ua;

	public VariablesDialog( BaseUserAgent ua )
	{
		m_ua = ua;
	}

	private Variable findVariable( String strName )
	{
		// Lower-casing the key makes lookups case-insensitive; a null name throws before the table
		// is consulted.
		return (Variable)m_hsVariables.get( strName.toLowerCase() );
	}

	public void addVariable( String strName, int checkType, String strValue )
	{
		addVariable(strName, checkType, strValue, null);
	}

	public void addVariable( String strName, int checkType, String strValue, String[] listValues )
	{
		// Adding an existing name, for example X after x, updates that entry's value and check
		// type but keeps its original spelling.
		Variable var = findVariable( strName );
		if ( var == null )
		{
			var = new Variable( strName, checkType, strValue );
			m_hsVariables.put( strName.toLowerCase(), var );
			m_vctVariables.addElement( var );
		}
		else
		{
			var.setValue( strValue );	
			var.setCheckType(checkType);
		}
		
		// Applied in both branches, so re-adding a name through the three-argument form clears its
		// earlier list values.
		var.setListValues(listValues);
	}

	public void removeVariable( String strName )
	{
		Variable var = findVariable( strName );
		if ( var != null )
		{
			m_hsVariables.remove( strName.toLowerCase() );
			m_vctVariables.removeElement( var );
		}
	}

	public void setVariableValue( String strName, String strValue )
	{
		// Expects the name to have been added; for an unknown name findVariable returns null and
		// the call throws NullPointerException, as in getVariableValue.
		findVariable( strName ).setValue( strValue );
	}

	public String getVariableValue( String strName )
	{
		return findVariable( strName ).getValue();
	}

	public void release()
	{
		m_vctVariables.removeAllElements();
		m_hsVariables.clear();
	}

	public int execute()
	{
		m_ua.setUserChoice( 0 );
		m_ua.requestVarDialog( this );
		m_ua.suspend();
		m_ua.requestVarDialog( null );
		return m_ua.getUserChoice();
	}

	public void setErrorMessage( int iNumber, String strName )
	{
	}

	public int getVariablesCount() { return m_vctVariables.size(); }
	public Variable getVariableAt( int iIndex ) { return (Variable)m_vctVariables.elementAt( iIndex ); }
}
