package com.ibm.qmf.expr;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The expression parser and evaluator used by form calculations and column definitions.
 */
public class ExpressionTest implements ExpressionConstants
{
    @Test
    public void variablesTakeTheirValuesAndOperatorsTheirPrecedence()
    {
        Expression e = new Expression();
        // &1 and [SALARY] are the two variable forms; they are numbered in order of appearance.
        assertEquals(eSetOK, e.setExpression("(&1 + 2) * [SALARY] - 2 ** 3 / 4"));
        assertEquals(eExprValid, e.validate());
        assertEquals(2, e.getVarCount());
        assertEquals("&1", e.getVarName(0));
        assertEquals("[SALARY]", e.getVarName(1));
        TokenExpression[] vars = e.getVariables();
        // Values go through the variables array, indexed as getVarName.
        vars[0].setVarValue(3);
        vars[1].setVarValue(new BigDecimal("1.50"));
        // (3 + 2) * 1.50 - 8 / 4 = 5.5
        assertEquals(eEvalOKDecimal, e.evaluate());
        assertEquals(0, new BigDecimal("5.5").compareTo(e.getResultDecimal()));

        // One null operand makes the whole result null.
        vars[1].setVarAsNull();
        assertEquals(eEvalOKNull, e.evaluate());
    }

    @Test
    public void functionsAndComparisons()
    {
        Expression e = new Expression();
        // SUBSTR from position 2 for 3 gives "BCD", length 3, so the IF takes the UPPER branch.
        e.setExpression("IF(LEN(SUBSTR('ABCDEF', 2, 3)) >= 3, UPPER('ok'), 'no')");
        assertEquals(eExprValid, e.validate());
        assertEquals(eEvalOKString, e.evaluate());
        assertEquals("OK", e.getResultString());
    }

    @Test
    public void powerWithADecimalExponentIsADouble()
    {
        Expression e = new Expression();
        e.setExpression("4 ** [E]");
        assertEquals(eExprValid, e.validate());
        e.getVariables()[0].setVarValue(new BigDecimal("0.5"));
        // 4 ** 0.5 = 2, yet the result type is double because the exponent is a decimal.
        assertEquals(eEvalOKDouble, e.evaluate());
        assertEquals(2.0, e.getResultDouble().doubleValue(), 0.0);
    }

    @Test
    public void formatFillsAdjacentAndLaterPlaceholders()
    {
        Expression e = new Expression();
        // Two placeholders with nothing between them must both be filled.
        e.setExpression("FORMAT('%1%2', 'A', 'B')");
        assertEquals(eExprValid, e.validate());
        assertEquals(eEvalOKString, e.evaluate());
        assertEquals("AB", e.getResultString());

        // An argument with no placeholder is dropped; only %2 is filled.
        e.setExpression("FORMAT('(%2)', 'A', 'B')");
        assertEquals(eExprValid, e.validate());
        assertEquals(eEvalOKString, e.evaluate());
        assertEquals("(B)", e.getResultString());
    }

    @Test
    public void errorsAreReportedByCode()
    {
        Expression e = new Expression();
        assertEquals(eSetBraceMissed, e.setExpression("(1 + 2"));
        assertEquals(eSetQuoteMissed, e.setExpression("'abc"));
        // An unknown function passes setExpression and is caught only by validate.
        assertEquals(eSetOK, e.setExpression("NOSUCH(1)"));
        assertEquals(eExprInvOperator, e.validate());
        // Division by zero passes validation and is caught only by evaluate.
        e.setExpression("1 / 0");
        assertEquals(eExprValid, e.validate());
        assertEquals(eEvalDivZero, e.evaluate());
    }
}
