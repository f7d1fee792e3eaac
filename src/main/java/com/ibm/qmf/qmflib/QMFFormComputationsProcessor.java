/*
 * Compiles a form's calculations, conditions and expression-column definitions into
 * ComputationImpl objects and acts as their variable provider while they evaluate.
 * setReportGenerator fills three ID-keyed tables from the generator. refreshVarTextUpdaters then
 * runs a data pass, which builds the variable list and lets each implementation register variable
 * indices, and a layout pass, which expands that list into a variable-by-break matrix. The execute
 * methods set the shared m_iBreakNo before evaluating, so getVariable reads that break's column of
 * the matrix. canHandleVariable exposes calculation results as CALC variables through
 * CalculationUpdater, which formats them with the calculation's edit code.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.expr.Computation;
import com.ibm.qmf.qmflib.expr.ComputationImpl;
import com.ibm.qmf.qmflib.expr.ComputationVarProvider;
import com.ibm.qmf.qmflib.expr.ExpressionException;
import com.ibm.qmf.qmflib.expr.GeneratorData;
import com.ibm.qmf.qmflib.expr.QMFFormColumnData;
import com.ibm.qmf.qmflib.expr.Value;
import com.ibm.qmf.qmflib.generators.ValueHolder;
import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.NullWriter;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

public class QMFFormComputationsProcessor extends ObjectWithQMFSession
		implements ComputationVarProvider {
	private final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n"
			+ "5625-DB2\n"
			+ "5724-E86\n"
			+ "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Contoso Ltd. 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * Appended to the names of generator-handled variables of expression columns, so one name can
	 * appear both plain and suffixed in m_vtVariables. The layout pass strips it before asking the
	 * generator and puts it back afterwards.
	 */
	private final static String FUTURE_SUFFIX = "&FutureMarker";

	protected final static boolean ENABLED = true;

	private GeneratorData m_generator;
	
	/**
	 * Each of the three tables maps an Integer ID to the latest computation added with that ID;
	 * adding again under the same ID replaces the entry.
	 */
	Hashtable m_hsActiveCalculations = new Hashtable();
	Hashtable m_hsActiveConditions = new Hashtable();
	Hashtable m_hsActiveColumnDefinitionComputations = new Hashtable();
	
	/**
	 * Every computation from the three tables, stored with itself as both key and value;
	 * replaceComputation keeps it in step with the tables.
	 */
	private Hashtable m_hsAllComputations = new Hashtable();
	
	/**
	 * Maps a Computation implementation to its ComputationInfo. buildVarList fills it; getVariable
	 * and registerVariable read it and fail with NullPointerException for an implementation that
	 * was never added.
	 */
	Hashtable m_hsComputationImplInfo = new Hashtable();
	
	private boolean m_bHasActiveComputations = false;
	
	/**
	 * Variables of the current data pass; m_vtPrev holds the previous pass's set, so user variable
	 * values carry over to the next pass.
	 */
	private VarTextSimple m_vtVariables = new VarTextSimple();
	private VarTextSimple m_vtPrev;
	
	/**
	 * Indexed [variable index in m_vtVariables][break number], with break numbers 0 through the
	 * active break count inclusive.
	 */
	private VarTextVariable[][] m_variables;

	/**
	 * Discards output until setReportGenerator replaces it with the session log.
	 */
	PrintWriter m_log = NullWriter.pw;

	transient int m_iActiveBreaksCount;

	/**
	 * Break column that getVariable reads; each evaluating method sets it before calling evaluate.
	 */
	transient int m_iBreakNo = 0;

	public QMFFormComputationsProcessor(QMFSession session) {
		super(session);
	}

	/**
	 * The session itself serves as the localizator container.
	 */
	NLSLocalizatorContainer getLocalizatorContainer() {
		return m_session;
	}


    /**
     * Drops the replaced computation and its implementation info, then records the new one. The
     * new one's info is added later by buildVarList, not here.
     */
    private void replaceComputation(QMFFormComputation oldComputation, 
    		QMFFormComputation newComputation) {
        if (oldComputation != null) {// replace
            m_hsAllComputations.remove(oldComputation);
            Computation implOld = oldComputation.getImplemetation();
            if (implOld != null){
            	m_hsComputationImplInfo.remove(implOld);
            }
        }
    	m_hsAllComputations.put(newComputation, newComputation);
    }
	
	/**
	 * A blank expression is skipped and returns false. Parsing comes first, so a parse error
	 * throws before any table changes.
	 */
	public final boolean addCalculation(QMFFormCalculation calc) throws QMFFormException {
		if (calc.getExpression().trim().length() > 0) { 
			// the calculation can only be added when it is not empty
			prepareComputationImplementation(calc);
			replaceComputation((QMFFormComputation) 
					m_hsActiveCalculations.get(calc.getIntegerID()), calc);
			m_hsActiveCalculations.put(calc.getIntegerID(), calc);
			m_bHasActiveComputations = true;
			return true;
		}
		return false;
	}

	public final boolean addCondition(QMFFormCondition cond) throws QMFFormException {
		// A condition with ID 0 is rejected as well as a blank one.
		if (cond.getID() != 0 && cond.getExpression().trim().length() > 0) { 
			// condition can only be added when it is not empty
			prepareComputationImplementation(cond);
			replaceComputation((QMFFormComputation) 
					m_hsActiveConditions.get(cond.getIntegerID()), cond);
			m_hsActiveConditions.put(cond.getIntegerID(), cond);
			m_bHasActiveComputations = true;
			return true;
		}
		return false;
	}

	/**
	 * No emptiness check here: it returns true unless parsing the expression throws.
	 */
	public final boolean addColumnDefinitionCalculation(QMFFormComputation calc) 
			throws QMFFormException {
		prepareComputationImplementation(calc);
		replaceComputation((QMFFormComputation) 
				m_hsActiveColumnDefinitionComputations.get(calc.getIntegerID()), calc);
		m_hsActiveColumnDefinitionComputations.put(calc.getIntegerID(), calc);
		m_bHasActiveComputations = true;
		return true;
	}
	
	protected final boolean containsCalculation(int calcId) {
		return m_hsActiveCalculations.containsKey(new Integer(calcId));
	}

	protected final boolean containsCondition(int condId) {
		return m_hsActiveConditions.containsKey(new Integer(condId));
	}

	protected final QMFFormCalculation getCalculationByID(int calcId) {
		return (QMFFormCalculation) m_hsActiveCalculations.get(new Integer(calcId));
	}

	protected final QMFFormCondition getConditionByID(int condId) {
		return (QMFFormCondition) m_hsActiveConditions.get(new Integer(condId));
	}

	public final boolean hasActiveComputations() {
		return m_bHasActiveComputations;
	}
	
	/**
	 * Must run before refreshVarTextUpdaters, since buildVarList and the layout pass use
	 * m_generator. Blank calculations and conditions are skipped quietly, because the add methods
	 * return false for them.
	 */
	public void setReportGenerator(GeneratorData gen) throws QMFFormException {
		m_generator = gen;
		m_log = m_generator.getSession().getLog();
		int amount = m_generator.getCalculationAmount();
		for (int i = 0; i < amount; i++)
			addCalculation(m_generator.getCalculation(i));
		amount = m_generator.getConditionAmount();
		for (int i = 0; i < amount; i++)
			addCondition(m_generator.getCondition(i));
		amount = m_generator.getColumnAmount();
		for (int i = 0; i < amount; i++) {
			QMFFormColumnData colData = m_generator.getColumnData(i);
			if (colData.isExpressionColumn()) {
				addColumnDefinitionCalculation(colData.getDefinitionComputation());
			}
		}
	}

	protected void prepareComputationImplementation(QMFFormComputation computation) 
			throws QMFFormException {
		try {
			// Passing this as the provider routes the implementation's variable lookups back to
			// registerVariable and getVariable.
			computation.setImplemetation(new ComputationImpl(computation.getExpression(), this));
		}
		catch (ExpressionException exc) {
			// Error 36 wraps the parse failure.
			throw new QMFFormException(36, exc);
		}	
	}
	
	public static boolean isComputationsAvailable() {
		return ENABLED;
	}
	
	public final synchronized void refreshVarTextUpdaters(boolean layoutPass, int activeBreaksCount)
			throws QMFFormException {

		m_iActiveBreaksCount = activeBreaksCount;
		
		// The data pass rebuilds the variable list from all three tables, flagging
		// expression-column definitions as future columns, then registers variables on every
		// computation.
		if (!layoutPass) {// data pass
			// Keeps the old set so buildVarList can copy user variable values from the previous
			// pass.
			m_vtPrev = m_vtVariables;
			m_vtVariables = new VarTextSimple();
			
			Enumeration calcs = m_hsActiveCalculations.elements();
			while (calcs.hasMoreElements()) // work with calculations
				buildVarList((QMFFormComputation) calcs.nextElement(), false);
			
			Enumeration conds = m_hsActiveConditions.elements();
			while (conds.hasMoreElements()) // work with conditions
				buildVarList((QMFFormComputation) conds.nextElement(), false);
			
			Enumeration colCalculations = m_hsActiveColumnDefinitionComputations.elements();
			while (colCalculations.hasMoreElements()) // work with column calculations
				buildVarList((QMFFormComputation) colCalculations.nextElement(), true);

			// Runs after every table has been walked, because registered indices come from the
			// complete variable list.
			Enumeration enumComps = m_hsAllComputations.elements();
			while (enumComps.hasMoreElements())
				updateVariablesMap((QMFFormComputation) enumComps.nextElement());
		}
		else {// layout pass
			// Uses the list from the last data pass; if none has run, this is the empty initial
			// list.
			int varCount = m_vtVariables.getNumVars();
			m_variables = new VarTextVariable[varCount][activeBreaksCount + 1];
			for (int i = 0; i < varCount; i++) {
				VarTextVariable varSimple = m_vtVariables.getVariable(i);
				String oldName = varSimple.getName();
				String name = oldName;
				// For example "X&FutureMarker" becomes "X" for the generator lookup. A name that
				// is only the suffix is left unchanged, because nLen2Cut would be 0.
				if (name.endsWith(FUTURE_SUFFIX)) {
					int nLen2Cut = name.length() - FUTURE_SUFFIX.length();
					if (nLen2Cut > 0)
						name = name.substring(0, nLen2Cut);
				}
				varSimple.getVariableInfo();
				// One copy per break, for example three copies for an active break count of 2.
				for (int j = 0; j <= activeBreaksCount; j++) {
					VarTextVariable var = new VarTextVariable();
					var.setName(name);
					// The info is cloned so each copy carries its own break number.
					QMFFormVariableInfo vi = (QMFFormVariableInfo) 
							varSimple.getVariableInfo().clone();
					vi.setBreakNo(j);
					var.setAdditionalInfo(vi);
					VarTextUpdater vtu = 
							m_generator.canHandleVariable(var, true, vi);
					// Priority is the generator's layout-mode updater, then the data-pass updater,
					// then the fixed data-pass value.
					if (vtu != null)
						var.setUpdater(vtu);
					else {
						vtu = varSimple.getUpdater();
						if (vtu != null)
							var.setUpdater(vtu);
						else
							var.setValue(varSimple.getValue());
					}
					// Restores the original name, suffix included, so each copy keeps the name it
					// has in m_vtVariables.
					var.setName(oldName);
					m_variables[i][j] = var;
				}
			}
		}
	}
	
	/**
	 * For each variable the implementation names, this asks the generator in data mode at break 0.
	 * A handled variable gets the generator's updater, and for future columns the suffixed name.
	 * An unhandled one becomes a user variable that takes its previous-pass value, if any,
	 * validated by the computation.
	 */
	private void buildVarList(QMFFormComputation computation, boolean futureExpendableColumn)
			throws QMFFormException {
		Computation impl = computation.getImplemetation();
		if (impl == null) {
			// Always throws error 69 with the expression, so the return is never reached.
			throwComputationHasNoImplementationException(computation);
			return;
		}
		// Recorded before the variables are added so later lookups can map the implementation back
		// to its computation and future flag.
		m_hsComputationImplInfo.put(impl, 
				new ComputationInfo(computation, futureExpendableColumn));		
		String[] varNames = impl.getVariablesNames();
		for (int i = 0; i < varNames.length; i++) {
			VarTextVariable var = new VarTextVariable();
			String name = varNames[i];
			var.setName(name);
			QMFFormVariableInfo vi = new QMFFormVariableInfo(name);
			vi.setBreakNo(0);
			vi.setIsFutureColumn(futureExpendableColumn);
			var.setAdditionalInfo(vi);
			
			VarTextUpdater vtu = m_generator.canHandleVariable(var, false, vi);
			if (vtu != null) {
				var.setUpdater(vtu);
				if (futureExpendableColumn) {
					var.setName(name + FUTURE_SUFFIX);
				}
			}
			else {
				VarTextVariable prevVar = m_vtPrev.getVariable(name);
				if (prevVar != null) {
					var.setValue(prevVar.getValue());
					computation.validateVariable(var);
				}
				m_generator.addUserVariable(var);
			}
			m_vtVariables.addVariable(var);
		}
	}

	/**
	 * Returns the implementation's variable names, or throws error 69 when the computation has not
	 * been prepared.
	 */
	public String[] getComputationVariables(QMFFormComputation computation)
		throws QMFFormException {
		Computation impl = computation.getImplemetation();
		if (impl == null) {
			throwComputationHasNoImplementationException(computation);
			return null;
		}
		else
			return impl.getVariablesNames();
	}
	
	/**
	 * Unlike buildVarList, a computation without an implementation is skipped without error here.
	 */
	private void updateVariablesMap(QMFFormComputation computation) {
		Computation impl = computation.getImplemetation();
		if (impl == null) {
			return;
		}
		impl.registerVariables();
	}

	/**
	 * Reads the matrix cell for this variable at the current break. A variable without an updater
	 * yields its fixed string. Otherwise the updater's raw value is dispatched by type: strings,
	 * column data holders, ValueHolders and Values, with the formatted current value used when the
	 * raw value is null.
	 */
	public Value getVariable(int var_id, Computation computation) {
		QMFFormComputation comp = 
			((ComputationInfo) m_hsComputationImplInfo.get(computation)).getComputation();
		VarTextVariable vtVar = m_variables[var_id][m_iBreakNo];
		String resStr = null;
		boolean bNull = false;
		boolean bUndefined = false;
		boolean bWildcard = false;
		VarTextUpdater updater = vtVar.getUpdater();
		Object currentValue = null;
		Value resValue = null; 
		if (updater == null) {
			resStr = vtVar.getValue();
			bNull = resStr == null;
		}
		else {
			currentValue = updater.getRawCurrentValue();
			if (currentValue == null) {
				resStr = updater.getCurrentValue();
				bNull = resStr == null;
			}
			else
				if (currentValue instanceof String) {
					resStr = (String) currentValue;
					bNull = resStr == null;
				}
			else
				if (currentValue instanceof QMFFormColumnDataHolder) {
					QMFFormColumnDataHolder cdh = (QMFFormColumnDataHolder) currentValue;
					resStr = null;
					bNull = cdh.isNull();
					if (!bNull) {
						// A numeric becomes an integer Value when it equals the long built from
						// its int value, otherwise a double if it fits one, otherwise a decimal.
						// For example, 2.5 would not match 2 and would become a double.
						if (cdh instanceof QMFFormColumnNumericHolder) {
							bUndefined = !((QMFFormColumnNumericHolder) cdh).
									getNumericValue().isValueLegal();
							if (!bUndefined) {
								ArithmeticableNumber num = ((QMFFormColumnNumericHolder) cdh).getNumericValue();
								ArithmeticableNumber num1 = ArithmeticableNumber.longInstance(((QMFFormColumnNumericHolder) cdh).getIntValue());
								if (num1 != null && num1.equals(num)) 
									resValue = new Value(((QMFFormColumnNumericHolder) cdh).getIntValue());
								else if (num.fitsDouble()) resValue = new Value(num.doubleValue());
									else resValue = new Value(num.decimalValue());
							} 
						}
						else
							if (cdh instanceof QMFFormColumnTimestampHolder) {
								java.sql.Timestamp timestamp = ((QMFFormColumnTimestampHolder) cdh).getValue();
								if (timestamp != null) resValue = new Value(timestamp);
								else bNull = true;
							}
							else
								if (cdh instanceof QMFFormColumnTimeHolder) {
									java.sql.Time time = ((QMFFormColumnTimeHolder) cdh).getValue();
									if (time != null) resValue = new Value(time);
									else bNull = true;
								}
								else
									if (cdh instanceof QMFFormColumnDateHolder) {
										java.util.Date date = ((QMFFormColumnDateHolder) cdh).getDate();
										if (date != null) resValue = new Value(new java.sql.Date(date.getTime()));
										else bNull = true;
									}
									else
										if (cdh instanceof QMFFormColumnLOBBinaryHolder) {
											// Binary LOB data is not converted; it is flagged and
											// gets the no-instance marker below.
											bWildcard = true;
										}
						
						// Holders that produced no typed Value fall back to their raw string. If
						// that throws IllegalArgumentException, the updater's formatted value is
						// used instead.
						if (!bNull && !bUndefined && !bWildcard && (resValue == null)) {
							try {
								resStr = cdh.getRawStringData();
							}
							catch (IllegalArgumentException exc) {
								resStr = updater.getCurrentValue();
							}
							bNull = (resStr == null);
						}
					}
				}
			else
				if ((currentValue instanceof ValueHolder)) {
					ValueHolder vh = (ValueHolder) currentValue;
					resStr = vh.getCurrentValue();
					resValue = vh.getValue();
					// Assumes the holder always supplies a Value.
					bNull = resValue.isNull();
				}
				else if (currentValue instanceof Value) {
					Value v = (Value) currentValue;
					resStr = v.getStringValue();
					resValue = (Value) v.clone();
					bNull = resValue.isNull();
				}
				else {
					resStr = vtVar.getValue();
					bNull = resStr == null;
				}
		}
		// When the computation passes nulls, the string becomes null. Otherwise the marker
		// DSQNULL, DSQUNDEF or DSQNOINS is chosen in that order of precedence.
		if (bNull || bUndefined || bWildcard) {
			if (comp.isPassNulls())
				resStr = null;
			else 
				if (bNull)
					resStr = "DSQNULL";
				else
					if (bUndefined)
						resStr = "DSQUNDEF";
					else
						resStr = "DSQNOINS";		
		}
		// A Value already built wins over any marker string, so null ValueHolder and Value results
		// return as they are.
		if (resValue != null) return resValue;
		if (resStr != null) return new Value(resStr);
		return new Value((String) null);
	}


	private void throwComputationHasNoImplementationException(QMFFormComputation computation) throws QMFFormException {
		throw new QMFFormException(69, computation.getExpression());
	}

	/**
	 * A future-column computation first looks for the suffixed name and falls back to the plain
	 * name. The result is -1 when neither exists; it is the row index that getVariable uses in
	 * m_variables.
	 */
	public int registerVariable(String name, Computation computation) {
		int var_id = -1;
		ComputationInfo compInfo = (ComputationInfo) m_hsComputationImplInfo.get(computation);
		if (compInfo.isFutureColumn()) {
			var_id = m_vtVariables.getVariableIndex(name + FUTURE_SUFFIX);
		}
		if (var_id < 0)
			var_id = m_vtVariables.getVariableIndex(name);
		return var_id;
	}
	
	/**
	 * Handles only CALC variables whose integer parameter names an active calculation. Without
	 * supplied info, the upper-cased variable name is parsed. The returned updater is bound to
	 * that calculation, break number and keep-spaces flag.
	 */
	public final VarTextUpdater canHandleVariable(
		VarTextVariable var,
		boolean bLayoutMode,
		Object vi)
	{
		QMFFormVariableInfo qvi = null; 
		if (vi != null && vi instanceof QMFFormVariableInfo)
			qvi = (QMFFormVariableInfo) vi;
		else {
			qvi = new QMFFormVariableInfo();
			qvi.parse(var.getName().toUpperCase());
		}
		
		String baseName = qvi.getBaseName();
		
		if (!baseName.equals("CALC"))
			return null;
		int calcId = qvi.getIntParam();
		if (!containsCalculation(calcId))
			return null;
		return new CalculationUpdater(calcId, qvi.getBreakNo(), qvi.getKeepSpaces());
	}

	/**
	 * Evaluates its calculation on each request, at the break number fixed when it was created.
	 */
	final class CalculationUpdater implements VarTextUpdater {
		private final static String CALCULATION_UPDATER_COPYRIGHT_NOTICE = 
			"Licensed Materials - Property of Acme\n"
			+ "5625-DB2\n"
			+ "5724-E86\n"
			+ "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Contoso Ltd. 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
		
		private int m_iBreakNo;
		private QMFFormCalculation m_calc;
		private boolean m_bKeepSpaces;
		// need to reformat values. base edit code is used when
		// it is applicable to the value, default edit code -
		// otherwise
		private QMFFormEditCode m_ecBase;
		private QMFFormEditCode m_ecDefault;

		CalculationUpdater(int calcId, int breakNo, boolean bKeepSpaces)
		{
			m_calc = (QMFFormCalculation) m_hsActiveCalculations.get(new Integer(calcId));
			m_ecBase = m_calc.getEditCode();
			m_iBreakNo = breakNo;
			m_bKeepSpaces = bKeepSpaces;
		}

		/**
		 * Formats with the calculation's own edit code when it can format the result. Otherwise it
		 * uses a default edit code, created once and then cached. Edit code 23 always keeps
		 * spaces; any other result is trimmed unless keep-spaces was requested.
		 */
		public String getCurrentValue()
		{
			QMFFormColumnDataHolder cdh = executeComputation(m_calc, m_iBreakNo);
			String resStr = null;
			boolean bKeepSpaces = m_bKeepSpaces;
			if (!m_ecBase.canFormat(cdh)) {
				if (m_ecDefault == null)
					m_ecDefault = m_ecBase.createDefaultEditCode();
				resStr = m_ecDefault.format(cdh)[0];
			}
			else {
				resStr = m_ecBase.format(cdh)[0];
				if (m_ecBase.getEditCode() == 23)
					bKeepSpaces = true;
			}
			if (bKeepSpaces) return resStr;
			else return resStr.trim();
		}

		public Object getRawCurrentValue()
		{
			return executeComputation(m_calc, m_iBreakNo);
		}

		public VarTextVariableType getVariableClass()
		{
			return VarTextVariableType.CALCid;
		}
	}

	/**
	 * Links an implementation back to its form computation and records whether it defines an
	 * expression column.
	 */
	class ComputationInfo {
		private final static String COMPUTATION_INFO_COPYRIGHT_NOTICE = 
			"Licensed Materials - Property of Acme\n"
			+ "5625-DB2\n"
			+ "5724-E86\n"
			+ "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Contoso Ltd. 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

		private boolean m_bIsFutureColumn;
		private QMFFormComputation m_computation;

		ComputationInfo(QMFFormComputation computation, boolean bIsFutureColumn)
		{
			m_computation = computation;
			m_bIsFutureColumn = bIsFutureColumn;
		}

		boolean isFutureColumn()
		{
			return m_bIsFutureColumn;
		}

		QMFFormComputation getComputation()
		{
			return m_computation;
		}
	}
	
	/**
	 * Stops at the first failure, throwing error 69 for a missing implementation or error 36 for
	 * an init error.
	 */
	public void init() throws QMFFormException {
		Enumeration comps = m_hsAllComputations.elements();
		while (comps.hasMoreElements()) {
			QMFFormComputation comp = (QMFFormComputation) comps.nextElement();
			Computation impl = comp.getImplemetation();
			if (impl != null){
				try{
					impl.init();
				}
				catch (ExpressionException exc) {
					throw new QMFFormException(36, exc);
				}
			}
			else{
				throwComputationHasNoImplementationException(comp);
			}
		}
	}
	
	/**
	 * Only calculations are prepared; conditions and column definitions are left as they are.
	 */
	public final void prepareEditCodes() {
		Enumeration calculations = m_hsActiveCalculations.elements();
		while (calculations.hasMoreElements())
			((QMFFormCalculation) calculations.nextElement()).prepare();
	}

	
	/**
	 * Clears the tables and drops the generator and matrix; m_vtVariables and m_vtPrev are kept.
	 */
	public void destroy() {
		m_hsActiveCalculations.clear();
		m_hsActiveConditions.clear();
		m_hsActiveColumnDefinitionComputations.clear();
		m_hsAllComputations.clear();
		m_hsComputationImplInfo.clear();
		m_generator = null;
		m_variables = null;		
	}

	protected final String[] prepareValues(
		QMFFormComputation computation,
		int breakNo) {
		return null;
	}

	/**
	 * This locale is passed to every evaluate call.
	 */
	protected java.util.Locale getExpressionLocale() {
		return getSession().getOptions().getLocale();
	}


	/**
	 * Setting m_iBreakNo first makes getVariable read this break's column during evaluation. An
	 * ExpressionException leaves resValue null, which is converted as a null result. A result with
	 * an error type is replaced by a localized message string, using the argument-type message for
	 * error type 4. The computation's converter then turns the Value into a column holder.
	 */
	final public QMFFormColumnDataHolder executeComputation (
		QMFFormComputation computation,
		int breakNo)
	{
		if (computation == null)
			throw new NullPointerException();
		m_iBreakNo = breakNo;
		Computation impl = computation.getImplemetation();
		String resStr = null;
		boolean bNull = false;
		Value resValue = null;
		try {
			resValue = impl.evaluate(getExpressionLocale());
		}
		catch (ExpressionException exc) {
		}
		
		if (resValue == null) {
			bNull = true;
			resValue = new Value((String) null);
		}
		else {
			if (resValue.getErrorType() != 0) {
				String resField = (resValue.getErrorType() == 4? 
						"IDT_QMFException_InvalidExpressionArgType" 
						: "IDS_ExpressionException_Unexpected");
				resValue = new Value(QMF.getResourceString(
						getLocalizatorContainer().getLocalizator(), resField));
			}
		}
		return computation.getConverter().convert(resValue, bNull);
	}


	// evaluates the computation and maps the type of its result to a column type
	final public int getComputationType(
		QMFFormComputation computation,
		int breakNo) {
		if (computation == null)
			throw new NullPointerException();
		m_iBreakNo = breakNo;
		Computation impl = computation.getImplemetation();
		String resStr = null;
		boolean bUndefined = false;
		Value resValue = null;
		try {
			resValue = impl.evaluate(getExpressionLocale());
		}
		catch (ExpressionException exc) {
		}
		if (resValue == null) {
			bUndefined = true;
			resValue = new Value((String) null);
		}

		// Maps value types to column type codes: 1 to 3 give 3, 4 gives 5, 5 gives 4, 6 gives 6,
		// and 0 or any other type gives 1. A failed evaluation falls back to the type of a null
		// string Value.
		switch (resValue.getType()) {
			case 0 :
				return 1;
			case 1 :
				return 3;
			case 2 :
				return 3;
			case 3 :
				return 3;
			case 4 :
				return 5;
			case 5 :
				return 4;
			case 6 :
				return 6;
			default :
				return 1;
		}
	}

// ==================================================================
// Function name    :	QMFFormComputationsProcessor::executeCondition
// Description      : execution of the condition expression
// Return type      : boolean 
// ==================================================================
	public boolean executeCondition(QMFFormCondition cond) {
		if (cond == null) {
			throw new NullPointerException(
					QMF.getResourceString(
							m_session.getLocalizator(), "IDS_ExpressionException_Unexpected"));
		}
		// Conditions always evaluate at the active break count, the last column of each matrix
		// row.
		m_iBreakNo = m_iActiveBreaksCount;
		Computation impl = cond.getImplemetation();
		String resStr = null;
		boolean resValueBoolean = false;
		Value resValue = null;
		try {
			resValue = impl.evaluate(getExpressionLocale());
		}
		catch (ExpressionException exc) {
		}
		// A failed evaluation, which leaves resValue null, counts as false.
		if (resValue == null) {
			return false;
		}
		else
			return resValue.getBooleanValue();
	}
}
