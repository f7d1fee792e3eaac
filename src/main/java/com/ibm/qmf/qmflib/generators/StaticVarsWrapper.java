/*
 * Resolves variable names for formula evaluation from three sources in a fixed order: global
 * variables, then a VarText, then the columns of a grid layout. getColumnType evaluates a formula
 * through ComputationImpl with this object as the variable provider, so evaluation calls back into
 * registerVariable and getVariable here. Variable ids are positions in the computation's own name
 * array. Any of the three sources may be null and is then skipped.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.qmflib.VarTextVariable;
import com.ibm.qmf.qmflib.expr.Computation;
import com.ibm.qmf.qmflib.expr.ComputationImpl;
import com.ibm.qmf.qmflib.expr.ComputationVarProvider;
import com.ibm.qmf.qmflib.expr.ExpressionException;
import com.ibm.qmf.qmflib.expr.Value;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.util.ArrayUtils;

import java.util.Locale;

public class StaticVarsWrapper implements ComputationVarProvider
{
    private final static String LICENSE = 
         "Licensed Materials - Property of IBM\n" + 
   "5625-DB2\n" + 
   "5724-E86\n" + 
   "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" + 
   "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" + 
   "US Government Users Restricted Rights - Use, duplication or \n" + 
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    private final GlobalVariables	m_gv;
    private final VarText 	 		m_vt;
    private final GridLayout		m_grid;
    
    public StaticVarsWrapper(GlobalVariables gv, GridLayout sheet, VarText vt)
    {
        m_gv = gv;
        m_vt = vt;
        m_grid = sheet;
    }

    /**
     * Returns the first match: a global variable wins over a VarText variable of the same name,
     * which wins over a grid column, and null means no source knows the name.
     */
    public ValueHolder canHandleVariable(String variable)
    {
    	if (m_gv != null)
    	{
    		String value = m_gv.getVariable(variable, null);
    		if (value != null)
    			return new ValueHolder(value);
    	}
    	if (m_vt != null)
    	{
    		VarTextVariable var = m_vt.getVariable(variable);
    		if (var != null)
    			return new ValueHolder(var);
    	}
    	if (m_grid != null)
    	{
    		// The leading ampersand is dropped for column lookups only, so "&3" and "3" both name
    		// the same column.
    		String name = variable;
    		if (name.startsWith("&"))
    			name = name.substring(1);

    		try	{
    			int colNum = Integer.parseInt(name);
        		// Column numbers are 1-based in the name but 0-based in the grid, so "&3" reads
        		// column index 2. Any exception from parsing or from getColumn drops through to
        		// the heading search.
        		return ValueHolder.getSampleInstance(m_grid.getColumn(colNum-1));
    		} catch (Exception e) {
    			// not a usable column number, look the column up by its heading
    		}

    		int ncols = m_grid.getColumnsNum();
    		String ucname = name.toUpperCase();
    		String heading;
    		// Headings match without regard to case, the first matching column wins, and a column
    		// with a null heading is skipped.
    		for (int i = 0; i < ncols; i++)
    		{
    			heading = m_grid.getColumn(i).getHeading();
    			if (heading != null && heading.toUpperCase().equals(ucname))
            		return ValueHolder.getSampleInstance(m_grid.getColumn(i));
    		}
    	}
    	return null;
    }

	public int getColumnType(String formula) throws ExpressionException,
			IllegalArgumentException
	{
		// The formula is evaluated with this object as the provider, so its variables resolve
		// through canHandleVariable before the result type is read.
		ComputationImpl comp = new ComputationImpl(formula, this);
		Value res = comp.evaluate(Locale.getDefault());

		// maps the value type to a DB2 SQL type code
		switch(res.getType())
	    {
        // A result type of -1 rejects the formula with an IllegalArgumentException carrying the
        // formula text; any type not listed falls back to the same code as type 0.
        case -1:
        	throw new IllegalArgumentException(formula);
	    case 0:
	    	return 452;
	    case 1:
	    	return 496;
	    case 2:
	    	return 480;
	    case 3:
	    	return 484;
	    case 4:
	    	return 388;
	    case 5:
	    	return 384;
	    case 6:
	    	return 392;
	    default:
	    	return 452;
	    }
	}

    public Value getVariable(int id, Computation comp)
    {
        // The id indexes the computation's name array, the same position registerVariable
        // returned; a null name or a name no source resolves yields null.
        String variable = comp.getVariablesNames()[id];
        if (variable == null)
            return null;
        ValueHolder h = canHandleVariable(variable);
        if (h == null)
            return null;
        return h.getValue();
    }

    public int registerVariable(String name, Computation comp)
    {
        // The id is the name's position in the computation's name array, so one name maps to one
        // id within a computation.
        return ArrayUtils.indexOf(comp.getVariablesNames(), name);
    }
}
