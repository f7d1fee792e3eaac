/*
 * Builds calculations for a visual report layout and evaluates them, passing variable resolution
 * through to a wrapped GeneratorData. The constructor creates one QMFFormCalculation per text-box
 * expression across all sections and indexes them both by position and by expression text. It then
 * sets up a QMFFormComputationsProcessor that is given this object as its report generator.
 * calculate looks a calculation up by its expression and runs it for a break number, and
 * destroyStructures releases the processor. Layout columns are found by name and offset by the
 * layout's group count before being handed to VRVarUpdater.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFFormCalculation;
import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.QMFFormComputationsProcessor;
import com.ibm.qmf.qmflib.QMFFormCondition;
import com.ibm.qmf.qmflib.QMFFormException;
import com.ibm.qmf.qmflib.QMFFormVariableInfo;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.VarTextUpdater;
import com.ibm.qmf.qmflib.VarTextVariable;
import com.ibm.qmf.qmflib.expr.GeneratorData;
import com.ibm.qmf.qmflib.expr.QMFFormColumnData;
import com.ibm.qmf.qmflib.layout.VisualReportLayout;
import com.ibm.qmf.qmflib.layout.vr.VRColumn;
import com.ibm.qmf.qmflib.layout.vr.VRColumnType;
import com.ibm.qmf.qmflib.layout.vr.VRControl;
import com.ibm.qmf.qmflib.layout.vr.VRSection;
import com.ibm.qmf.qmflib.layout.vr.VRTextBox;

import java.util.ArrayList;
import java.util.Hashtable;

class VRCalc implements GeneratorData
{
	private final static String LICENSE = "Licensed Materials - Property of IBM\n" + 
   "5625-DB2\n" + 
   "5724-E86\n" + 
   "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" + 
   "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" + 
   "US Government Users Restricted Rights - Use, duplication or \n" + 
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private final GeneratorData			m_generator;
	private final QMFFormComputationsProcessor	m_calculator;
	private final VisualReportLayout	m_vrl;

    private TabularData					m_tdata = null;
    private ArrayList					m_vCalculations;
    private Hashtable					m_htCalculations;

    VRCalc(GeneratorData generator, VisualReportLayout vrl) throws QMFFormException
	{
    	m_generator = generator;
    	m_vrl      = vrl;

	    m_vCalculations = new ArrayList();
	    m_htCalculations = new Hashtable();
	    
	    VRSection  sections[] = vrl.getSections();
	    VRControl	 controls[];
	    VRControl	 control;
	    QMFFormCalculation calc;
	    // Calculation ids start at 1 and rise by one per text box, in section order and then in
	    // control order.
	    int id = 1;
	    int i, j;
	    for (i = 0; i < sections.length; i++)
	    {
	        controls = sections[i].getControls(false);
	        for (j = 0; j < controls.length; j++)
	        {
	            control = controls[j];
	            // every text box expression becomes a calculation
	            if (control.getType() == VRControl.TYPE_TEXTBOX)
	            {
	                calc = new QMFFormCalculation(getSession());
	                calc.setID(id++);
					calc.setExpression(((VRTextBox)control).getExpression());

					m_vCalculations.add(calc);
					// Two text boxes with the same expression get separate calculations in the
					// list, but the table keeps only the later one, so a lookup by expression
					// returns that one.
					m_htCalculations.put(((VRTextBox)control).getExpression(), calc);
	            }
	        }
	    }
	    
	    // The list and table are complete before the processor receives this object through
	    // setReportGenerator.
	    m_calculator = new QMFFormComputationsProcessor(getSession());
	    m_calculator.setReportGenerator(this);
	    m_calculator.prepareEditCodes();
	    m_calculator.init();
	    // Updaters are refreshed with false and then with true. The count passed is the group
	    // count plus two, because getBreakColumnsNum already adds one; with 2 groups, for example,
	    // the count is 4.
	    m_calculator.refreshVarTextUpdaters(false, getBreakColumnsNum()+1);
	    m_calculator.refreshVarTextUpdaters(true, getBreakColumnsNum()+1);
	}

    public void addUserVariable(VarTextVariable var)
	{
    	m_generator.addUserVariable(var);
	}

    public VarTextUpdater canHandleVariable(VarTextVariable var, boolean forTitle, Object appInfo)
	{
    	VarTextUpdater w;
		QMFFormVariableInfo info;
		// Variable info from the caller supplies the break number; without it, a fresh
		// QMFFormVariableInfo is used.
		if (appInfo != null && appInfo instanceof QMFFormVariableInfo)
			info = (QMFFormVariableInfo)appInfo;
		else 
			info = new QMFFormVariableInfo();
		int cbn = info.getBreakNo();
    	int ncol;
    	int rcol;
    	VRColumnType ctype = VRColumnType.STRING;
    	int id = -1;
    	boolean all = false;
    	String name = var.getName();
    	// "&NAME" and "[NAME]" both reduce to NAME before the column lookup; other names are used
    	// unchanged.
    	if (name.startsWith("&"))
    	{
    		name = name.substring(1);
    	}
    	else if (name.startsWith("[") && name.endsWith("]"))
    	{
			name = name.substring(1, name.length()-1);
    	}
				
    	ncol = getColumnNumber(name);
    	rcol = getMappedColumnNum(ncol);
		// The column type stays STRING when the name matches no layout column.
		if( ncol >= 0 )
		{
			ctype = m_vrl.getColumn(ncol).getType();
		}

		// A mapped number of 1 or more marks a report column, and the updater receives the
		// zero-based index rcol-1.
		if (rcol >= 1)
    	{
    		return new VRVarUpdater((QMFGenerator)m_generator, ctype, cbn, rcol-1);
		}

		// Names that are not report columns go to the wrapped generator, and its updater is
		// wrapped with the column type and the break number.
		w = m_generator.canHandleVariable(var, forTitle, appInfo);
		if (w != null)
			return new VRVarUpdater(w, ctype, cbn);
		return null;
	}

    public int getCalculationAmount()
    {
        if (m_vCalculations == null)
            return 0;
        return m_vCalculations.size();
    }
    
    public int getConditionAmount()
    {
        return 0;
    }
    
    public QMFFormCalculation getCalculation(int no)
    {
        return (QMFFormCalculation) m_vCalculations.get(no);
    }
    
    public QMFFormCalculation getCalculation(String expression)
    {
		return (QMFFormCalculation) m_htCalculations.get(expression);
    }
    
    public QMFFormCondition getCondition(int no)
    {
        return null;
    }
    
    /**
     * This object reports no column data: the amount is 0 and every position gives null, just as
     * there are no conditions.
     */
    public QMFFormColumnData getColumnData(int position)
    {
        return null;
    }
    
    public int getColumnAmount()
    {
        return 0;
    }
    
    public QMFSession getSession()
    {
        return m_generator.getSession();
    }
	
	private int getMappedColumnNum(int colNum)
	{
		if( colNum < 0 || colNum >= m_vrl.getColumnsNum() )
			return -1;
		// The layout column's mapped column is shifted by the group count: with 2 groups, mapped
		// column 3 gives 5, and canHandleVariable then uses index 4. Numbers outside the layout
		// give -1.
		return m_vrl.getColumn(colNum).getMappedColumn() + (m_vrl.getGroupsNum() );
	}

	void destroyStructures()
	{
		m_calculator.destroy();
	}

	/**
	 * Runs the calculation built from exactly this expression text at the given break number; the
	 * lookup is by the stored text, not by meaning.
	 */
	QMFFormColumnDataHolder calculate(String expr, int brno)
	{
		QMFFormCalculation comp = getCalculation(expr);
		return m_calculator.executeComputation(comp, brno);
	}

	private int getBreakColumnsNum()
	{
		// One more than the group count.
		return m_vrl.getGroupsNum() + 1;
	}

	private int getColumnNumber(String colName)
	{
		VRColumn vrc;
		VRColumn[] cols = m_vrl.getColumns();
		// An exact pass over all columns comes before the case-insensitive pass. With columns
		// "Sales" and "SALES", for example, the name "SALES" returns index 1, not 0.
		for (int i = 0; i < cols.length; i++)
		{
			vrc = cols[i];
			if (colName.equals(vrc.getName()))
				return i;
		}
		for (int i = 0; i < cols.length; i++)
		{
			vrc = cols[i];
			if (colName.equalsIgnoreCase(vrc.getName()))
				return i;
		}
		return -1;
	}

	public TabularData getTabularData()
	{
		return m_tdata;
	}
}
