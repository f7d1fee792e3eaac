/*
 * Holds a parsed expression whose variables get their values from ValueProvider objects attached
 * to Variable records, and caches the last result. The constructor parses and validates the text
 * and creates one Variable per expression variable. evaluate asks each Variable's provider for a
 * Value, converts it by the Variable's type code into the matching token, runs the expression and
 * stores the result with an evaluated flag, which setNotEvaluated clears. The static helpers check
 * expression text, map an evaluation status to a Value and work out a column type.
 */
package com.ibm.qmf.qmflib.expr;

import com.ibm.qmf.expr.Expression;
import com.ibm.qmf.expr.ExpressionConstants;
import com.ibm.qmf.expr.TokenExpression;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.generators.StaticVarsWrapper;
import com.ibm.qmf.qmflib.layout.GridLayout;

/** 
  The main idea of this class is a possibility for the dependent expression
  to extract the current value of the variables separately, for example, 
  if the variable value is not available at one moment (e.g. it points to 
  the next row, etc.).
  The reference expression is then called for evaluation with current values
  of variables.
  
 **/
public class ExprData {
    private static final String COPYRIGHT = 
    "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n" +
    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Foobar Systems LLC 1999 - 2004  All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" + 
    "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	private String m_strExpression   ;    
	private Expression m_expr;
    /**
     * One Variable per expression variable, indexed like the parser's getVarName and getVariables
     * lists.
     */
    private Variable[] m_arrVars;      
    private Value m_result = null;
    /**
     * True only after evaluate finishes; cleared at the start of evaluate and by setNotEvaluated.
     */
    private boolean m_bEvaluated = false;
    
    ExprData(String expression) throws ExpressionException {
        m_strExpression = expression;
        m_expr = new Expression();

        if(ExpressionConstants.eSetOK!=m_expr.setExpression(expression)) {
            throw new ExpressionException(QMFException.EXPRESSION_CAN_NOT_INITIALIZE, m_strExpression );
        }
        
        if(ExpressionConstants.eExprValid!=m_expr.validate()) {
            throw new ExpressionException(QMFException.EXPRESSION_CAN_NOT_INITIALIZE, m_strExpression );
        }
        
        int vc = m_expr.getVarCount();
        m_arrVars = new Variable [vc];
        
        for(int i=0; i<vc; i++) {
            m_arrVars[i] = new Variable(clearVarName(m_expr.getVarName(i)));
        }
    }
    
    /**
     * Null or empty input is returned unchanged; [SALES] becomes SALES, &SALES becomes SALES, and
     * any other name is kept. Unlike ComputationImpl, which turns brackets into a leading &, both
     * forms end up with no marker.
     */
    private String clearVarName(String varName)  {
        if(varName == null || varName.length() == 0)
            return varName;
        if(varName.startsWith("[") && varName.endsWith("]"))
            varName = varName.substring(1, varName.length()-1);
        else if(varName.startsWith("&"))
            varName = varName.substring(1);
        return varName;
    }
    
    void setNotEvaluated()  {
        m_bEvaluated = false;
        m_result = null;
    }
    
    boolean isEvaluated() {
        return m_bEvaluated;
    }
    
    Value evaluate ()  {
        // Cleared first so isEvaluated reads false while the tokens are reloaded, and stays false
        // if an unchecked exception escapes.
        m_bEvaluated = false;
        TokenExpression []exprVars = m_expr.getVariables();
        for(int i=0; i<exprVars.length; i++) {
            TokenExpression var = exprVars[i];
            Variable realVar = m_arrVars[i];
            ValueProvider p = realVar.getProvider();
            // A variable with no provider attached is evaluated as null.
            if(p==null) {
                exprVars[i].setVarAsNull();
                continue;
            }
            
            try{
                Value v = p.getValue();
                if(v==null) {
                    exprVars[i].setVarAsNull();
                    continue;
                }
                // Type code 2 loads an integer, 3 a double, 4 a string and 5 a decimal; any other
                // code matches no case and leaves the token holding what it held before.
                switch(realVar.getType()) {
                	case 2:
                		// A null converted value sets the token to null.
                		if(v.getIntegerValue()==null)
                			exprVars[i].setVarAsNull();
                		else
                			exprVars[i].setVarValue(v.getIntegerValue().intValue());
                		break;
                	case 3:
						if(v.getDoubleValue()==null)
							exprVars[i].setVarAsNull();
						else
							exprVars[i].setVarValue(v.getDoubleValue().doubleValue());
                		break;                	
							
					case 4:
						exprVars[i].setVarValue(v.getStringValue(), ExpressionConstants.eDataVarStringSet);
						break;
					case 5:
						exprVars[i].setVarValue(v.getDecimalValue()); 						
						break;
                }
            } catch ( ExpressionException e )  {
                exprVars[i].setVarAsNull();
            }
        }
        // The result is cached for getLastResult before the flag is set.
        m_result = getExpressionResult(m_expr);    
        m_bEvaluated = true;
        return m_result;
    }
    

    /**
     * Success codes wrap the typed result. Division by zero, infinity and NaN give a null string
     * Value marked ERROR_TYPE_NAN; mixed types and wrong parameters give ERROR_TYPE_ARG; any other
     * status gives ERROR_TYPE_GENERIC. The error type is set after construction because Value.set
     * clears it.
     */
    static Value getExpressionResult( Expression expr ){
        int ret = expr.evaluate();
        switch(ret) {
            case ExpressionConstants.eEvalOKNull:
                // A null result has no error type, so callers tell it apart from a failure by
                // hasError.
                return new Value((String)null);

            case ExpressionConstants.eEvalOKInt: return new Value(expr.getResultInteger());
            case ExpressionConstants.eEvalOKDouble: return new Value(expr.getResultDouble());
            case ExpressionConstants.eEvalOKDecimal: return new Value(expr.getResultDecimal());
            case ExpressionConstants.eEvalOKTime: return new Value(expr.getResultTime());
            case ExpressionConstants.eEvalOKDate: return new Value(expr.getResultDate());
            case ExpressionConstants.eEvalOKTimestamp: return new Value(expr.getResultTimestamp());
            case ExpressionConstants.eEvalOKString: return new Value(expr.getResultString());
            
            case ExpressionConstants.eEvalDivZero: case ExpressionConstants.eEvalResInf: case ExpressionConstants.eEvalNaN: {
                Value v = new Value((String)null);
                v.setErrorType(Value.ERROR_TYPE_NAN);
                return v;
            }
            case ExpressionConstants.eEvalMixedTypes: case ExpressionConstants.eEvalWrongParam: {
                Value v = new Value((String)null);
                v.setErrorType(Value.ERROR_TYPE_ARG);
                return v;
            }
        }
        Value v = new Value((String)null);
        v.setErrorType(Value.ERROR_TYPE_GENERIC);
        return v;
    }
    
    
    /** returned if expression in the parameter string is correct, and false otherwise
     **/
    public static final boolean verifyExpression(String expression) {
        // Uses a fresh parser and the same two checks as the constructor, but reports failure as
        // false instead of throwing.
        Expression expr = new Expression();
        
        if(ExpressionConstants.eSetOK!=expr.setExpression(expression)) { // failed to set expression
            return false;
        }
        
        if(ExpressionConstants.eExprValid!=expr.validate()) { // validation failed
            return false;
        }
        
        return true;
    }
    
    
    /**
     * calculate a type of a given dynamic column definition expression in the parameter
     * @param expression
     * @return vtype
     * @throws ExpressionException
     */
    public static final int calcExprType(String expression, GridLayout layout, Query query)
    throws ExpressionException {
        // The wrapper is built from the session's global variables, the layout and the query's
        // variable text.
        StaticVarsWrapper wrapper = new StaticVarsWrapper(query.getSession().getGlobalVariables(), layout, query.getVarText());
        return wrapper.getColumnType(expression);
	}
    
    /**
     * @return the last evaluated result
     */
    Value getLastResult() {
        // Null before the first evaluate and after setNotEvaluated.
        return m_result;
    }

    /**
     * @return expression string
     */
    String getExpression() {
        return m_strExpression;
    }
}
