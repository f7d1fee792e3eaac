/*
 * Wraps one parsed expression and feeds its variables from a ComputationVarProvider. The
 * constructor parses and validates the text and collects the variable names. registerVariables
 * then trades each name for the provider's index, and evaluate fetches every variable by that
 * index, loads it into the matching expression token and runs the expression through
 * ExprData.getExpressionResult. registerVariables must run before evaluate: until then every slot
 * of m_arriVariablesIndexes is zero, so each lookup asks the provider for index 0.
 */
package com.ibm.qmf.qmflib.expr;

import com.ibm.qmf.expr.Expression;
import com.ibm.qmf.expr.ExpressionConstants;
import com.ibm.qmf.expr.TokenExpression;
import com.ibm.qmf.qmflib.QMFException;

import java.util.Locale;

/**
 *
 * ComputationImpl evaluates expression.
 */
public class ComputationImpl implements Computation {

    private static final String COPYRIGHT = 
    "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n" +
    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Foobar Systems LLC 1999 - 2004  All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" + 
    "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    
    private String m_strExpression                      = "";
    private Expression m_exprProcessor                  = new Expression();
    private final ComputationVarProvider m_varsProcessor   ;
    
    /**
     * Provider indexes, one per expression variable in getVarName order, zero-filled by the
     * constructor and filled by registerVariables.
     */
    private int []m_arriVariablesIndexes                = null;
    private int m_iVariablesCount                           = 0;
    /**
     * Names handed to registerVariable; getVariablesNames returns this same array, so a caller's
     * changes to it are seen here.
     */
    private String [] m_arrstrVariablesNames             = null;

    
    /**
     * Parsing and validation happen here, so bad text fails at construction with
     * EXPRESSION_CAN_NOT_INITIALIZE carrying the expression text.
     */
    public ComputationImpl(String expression, ComputationVarProvider exprProcessor) throws ExpressionException {        
        m_varsProcessor = exprProcessor;
    	m_strExpression = expression;

        if(ExpressionConstants.eSetOK!=m_exprProcessor.setExpression(m_strExpression)) {
            throw new ExpressionException(QMFException.EXPRESSION_CAN_NOT_INITIALIZE, 
                m_strExpression );
        }
        
        if(ExpressionConstants.eExprValid!=m_exprProcessor.validate()) {
            throw new ExpressionException(QMFException.EXPRESSION_CAN_NOT_INITIALIZE, 
                m_strExpression );
        }
        
        m_iVariablesCount = m_exprProcessor.getVarCount();
        // Both arrays are sized from the variable count, so an expression with no variables gets
        // empty arrays and evaluate simply runs it.
        m_arriVariablesIndexes = new int[m_iVariablesCount];
        m_arrstrVariablesNames = new String[m_iVariablesCount];

        for(int i=0; i<m_iVariablesCount; i++) {
            String varname = m_exprProcessor.getVarName(i); 
        	// Only a name that both starts with [ and ends with ] is rewritten: [SALES] loses its
        	// first and last characters and becomes &SALES.
        	if(varname.startsWith("[") && varname.endsWith("]")) 
            	varname = "&" + varname.substring(1, varname.length()-1);
            m_arrstrVariablesNames[i] = varname ;
        }
    }
    
    
    /* (non-Javadoc)
     * @see com.ibm.qmf.qmflib.expr.Computation#registerVariables()
     */
    public void registerVariables () {
        // Each name is passed with this object so the provider can key the entry to this
        // computation; a second call overwrites the stored indexes.
        for(int i=0; i<m_iVariablesCount; i++) {
            m_arriVariablesIndexes[i] = m_varsProcessor.registerVariable(m_arrstrVariablesNames[i],this);
        }
    }
    
    
    /* (non-Javadoc)
     * @see com.ibm.qmf.qmflib.expr.Computation#getVariablesNames()
     */
    public String[] getVariablesNames () {
        return (m_arrstrVariablesNames);
    }

    
    /* (non-Javadoc)
     * @see com.ibm.qmf.qmflib.expr.Computation#init()
     */
    public void init() {
    }
    

    /**
     * True for the string, time, date and timestamp codes, false for the numeric codes and any
     * other code.
     */
    private boolean isStringType(int value_type) {
        switch(value_type) {
            case Value.RESULT_TYPE_STRING:
            case Value.RESULT_TYPE_TIME:
            case Value.RESULT_TYPE_DATE:
            case Value.RESULT_TYPE_TIMESTAMP: return true;
        }
        return false;
    }    
    
    
    /* (non-Javadoc)
     * @see com.ibm.qmf.qmflib.expr.Computation#evaluate(java.util.Locale)
     */
    public Value evaluate(Locale localeInfo) {

        // Set on every call, so the locale from an earlier evaluation does not carry over.
        m_exprProcessor.setLocale( localeInfo );

        // Token i is paired with provider index i, which relies on getVariables listing variables
        // in getVarName order.
        TokenExpression []compVariables = m_exprProcessor.getVariables();
        
        Value[] varValues = new Value[compVariables.length];
        
        boolean bAllStrings = true;
        boolean bHaveAnyStrings = false;
        for(int i=0; i<varValues.length; i++) {
            varValues[i] = m_varsProcessor.getVariable(m_arriVariablesIndexes[i],this);
            // A null from the provider is skipped here; its token is set to null below, so no
            // value from an earlier evaluation is kept.
            if(varValues[i]==null) continue;
            boolean bString = isStringType(varValues[i].getType());
            bHaveAnyStrings = bHaveAnyStrings || bString;
            bAllStrings = bAllStrings && bString;
        }
    

        for(int i=0; i<varValues.length; i++) {
            if(varValues[i]==null) {
                compVariables[i].setVarAsNull();
                continue;
            }
            // The false flag picks the per-type setters instead of loading every value as a
            // string.
            trySetValue(compVariables[i], varValues[i],false);
        }
        // Evaluation failures come back as a Value with an error type, not as an exception.
        return ExprData.getExpressionResult(m_exprProcessor);
    }
    
    /**
     * With bExceptionNoOptimization true every non-null value is loaded as a string token; with
     * false the value's type code picks the integer, double, decimal, time, date, timestamp or
     * string setter.
     */
    private void trySetValue( TokenExpression var, Value varLastValue, boolean bExceptionNoOptimization ) {
        try{
            // A null payload nulls the token whatever its type, before any conversion is tried.
            if (varLastValue.isNull()) {
                var.setVarAsNull();
            } else if (bExceptionNoOptimization) {
                String s = varLastValue.getStringValue();
                if(isStringType(varLastValue.getType())) {
                    var.setVarValue(s, ExpressionConstants.eDataVarStringSet);
                } else {
                    if(s==null) s = "";
                    var.setVarValue(s, ExpressionConstants.eDataVarStringSet);
                }
            } else {
                // A type code outside these cases, such as RESULT_TYPE_UNKNOWN, matches no branch
                // and leaves the token as it was.
                switch (varLastValue.getType()) {
                    case Value.RESULT_TYPE_INTEGER: {
                        Integer val = varLastValue.getIntegerValue();
                        if (val!=null) var.setVarValue( val.intValue() );
                        if (val==null) var.setVarAsNull();
                        break;
                    }
                    case Value.RESULT_TYPE_DOUBLE: {
                        Double val = varLastValue.getDoubleValue();
                        if (val!=null) var.setVarValue( val.doubleValue() );
                        else var.setVarAsNull();
                        break;
                    }
                    case Value.RESULT_TYPE_DECIMAL: {
                        var.setVarValue( varLastValue.getDecimalValue() );
                        break;
                    }
                    case Value.RESULT_TYPE_TIME: {
                        // Temporal values go in as their toString text, tagged with the matching
                        // eDataVar constant instead of the string one.
                        var.setVarValue(varLastValue.getStringValue(), ExpressionConstants.eDataVarTimeSet);
                        break;
                    }
                    case Value.RESULT_TYPE_DATE: {
                        var.setVarValue(varLastValue.getStringValue(), ExpressionConstants.eDataVarDateSet);
                        break;
                    }
                    case Value.RESULT_TYPE_TIMESTAMP: {
                        var.setVarValue(varLastValue.getStringValue(), ExpressionConstants.eDataVarTimestampSet);
                        break;
                    }
                    case Value.RESULT_TYPE_STRING: {
                        var.setVarValue(varLastValue.getStringValue(), ExpressionConstants.eDataVarStringSet);
                        break;
                    }
                }
            }
        }catch(ExpressionException e){
            var.setVarAsNull();
        }
    }
    
}
