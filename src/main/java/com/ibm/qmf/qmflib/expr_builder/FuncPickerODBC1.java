/*
 * Fills a function picker with the ODBC1 group. The constructor passes the options to the
 * FunctionPicker base, sets the URL prefix, and then makes 53 addFunction calls, one per function.
 * Every template wraps the call in the ODBC escape form {FN ...}, and every call passes null where
 * the DSN08 group passes a section string.
 */
package com.ibm.qmf.qmflib.expr_builder;

import com.ibm.qmf.qmflib.QMFOptions;

/**
 * Describes the function names for ODBC1 function group
 */
final class FuncPickerODBC1 extends FunctionPicker
{
    /** Constructor, creates a list of function names.
     */
    public FuncPickerODBC1(final QMFOptions options)
    {
        // The options reach only the base constructor, so the entry list does not change with
        // them.
        super(options);

        // no documentation links for this group
        String addr = "";

        // The prefix is set before the first addFunction call, in the same order as in the other
        // groups.
        setURLprefix(addr);

        // The five entries that pass 3 come first, and the rest follow in alphabetical order of
        // name.
        addFunction(3, "AVG", "{FN AVG( !n )}", null);
        addFunction(3, "COUNT", "{FN COUNT( !e )}", null);
        addFunction(3, "MAX", "{FN MAX( !e )}", null);
        addFunction(3, "MIN", "{FN MIN( !e )}", null);
        addFunction(3, "SUM", "{FN SUM( !n )}", null);
        addFunction(7, "ABS", "{FN ABS( !n )}", null);
        addFunction(7, "ACOS", "{FN ACOS( !n )}", null);
        addFunction(2, "ASCII", "{FN ASCII( !s )}", null);
        addFunction(7, "ASIN", "{FN ASIN( !n )}", null);
        addFunction(7, "ATAN", "{FN ATAN( !n )}", null);
        // Names follow the ODBC spelling: CEILING where DSN08 lists CEIL, and SUBSTRING where it
        // lists SUBSTR.
        addFunction(7, "CEILING","{FN CEILING( !n )}", null);
        addFunction(2, "CHAR", "{FN CHAR( !i )}", null);
        addFunction(2, "CONCAT", "{FN CONCAT( !s , !s )}", null);
        addFunction(7, "COS", "{FN COS( !n )}", null);
        addFunction(7, "COT", "{FN COT( !n )}", null);
        // CURDATE, CURTIME, DATABASE, NOW, PI and USER take no arguments, so their templates end
        // in () with no marker.
        addFunction(6, "CURDATE", "{FN CURDATE()}", null);
        addFunction(6, "CURTIME", "{FN CURTIME()}", null);
        addFunction(8, "DATABASE", "{FN DATABASE()}", null);
        addFunction(6, "DAYOFMONTH", "{FN DAYOFMONTH( !d )}", null);
        addFunction(6, "DAYOFWEEK", "{FN DAYOFWEEK( !d )}", null);
        addFunction(6, "DAYOFYEAR", "{FN DAYOFYEAR( !d )}", null);
        addFunction(7, "EXP", "{FN EXP( !n )}", null);
        addFunction(7, "FLOOR", "{FN FLOOR( !n )}", null);
        addFunction(6, "HOUR", "{FN HOUR( !d )}", null);
        addFunction(8, "IFNULL", "{FN IFNULL( !e , !e )}", null);
        addFunction(2, "INSERT", "{FN INSERT( !s , !i , !i, !s )}", null);
        addFunction(2, "LCASE", "{FN LCASE( !s )}", null);
        addFunction(2, "LEFT", "{FN LEFT( !s , !i )}", null);
        // LENGTH passes !s here, while the DSN08 entry of the same name passes !e.
        addFunction(8, "LENGTH", "{FN LENGTH( !s )}", null);
        addFunction(2, "LOCATE", "{FN LOCATE( !s , !s , !i )}", null);
        addFunction(7, "LOG", "{FN LOG( !n )}", null);
        addFunction(2, "LTRIM", "{FN LTRIM( !s )}", null);
        addFunction(6, "MINUTE", "{FN MINUTE( !d )}", null);
        addFunction(7, "MOD", "{FN MOD( !i , !i )}", null);
        addFunction(6, "MONTH", "{FN MONTH( !d )}", null);
        addFunction(6, "NOW", "{FN NOW()}", null);
        addFunction(7, "PI", "{FN PI()}", null);
        addFunction(6, "QUARTER", "{FN QUARTER( !d )}", null);
        addFunction(7, "RAND", "{FN RAND( !i )}", null);
        addFunction(2, "REPEAT", "{FN REPEAT( !s , !i )}", null);
        addFunction(2, "REPLACE", "{FN REPLACE( !s , !s , !s )}", null);
        addFunction(2, "RIGHT", "{FN RIGHT( !s , !i )}", null);
        addFunction(2, "RTRIM", "{FN RTRIM( !s )}", null);
        addFunction(6, "SECOND", "{FN SECOND( !d )}", null);
        addFunction(7, "SIGN", "{FN SIGN( !n )}", null);
        addFunction(7, "SIN", "{FN SIN( !n )}", null);
        addFunction(7, "SQRT", "{FN SQRT( !n )}", null);
        addFunction(2, "SUBSTRING", "{FN SUBSTRING( !s , !i , !i )}", null);
        addFunction(7, "TAN", "{FN TAN( !n )}", null);
        addFunction(2, "UCASE", "{FN UCASE( !s )}", null);
        addFunction(8, "USER", "{FN USER()}", null);
        addFunction(6, "WEEK", "{FN WEEK( !d )}", null);
        // YEAR is the last of the 53 entries. ODBC2 repeats every one of them with the same
        // number, name and template, and adds 13 more.
        addFunction(6, "YEAR", "{FN YEAR( !d )}", null);
    }
}
