/*
 * Fills a function picker with the ODBC2 group, in the same way as ODBC1. The options go to the
 * FunctionPicker base, the URL prefix is set, and then 66 addFunction calls follow. Each call has
 * an {FN ...} escape template and passes null where DSN08 passes a section string. The list holds
 * every ODBC1 entry unchanged plus 13 more, such as ATAN2, DAYNAME, SOUNDEX and TIMESTAMPDIFF, so
 * a change to a shared function has to be made in both files.
 */
package com.ibm.qmf.qmflib.expr_builder;

import com.ibm.qmf.qmflib.QMFOptions;

/**
 * Describes the function names for ODBC2 function group
 */
final class FuncPickerODBC2 extends FunctionPicker
{
    /** Constructor, creates a list of function names.
     */
    public FuncPickerODBC2(final QMFOptions options)
    {
        // The options are passed only to the base constructor, so the entries do not vary with
        // them.
        super(options);

        // no documentation links for this group
        String addr = "";

        // The prefix is set before any entry is added, matching the call order of ODBC1 and DSN08.
        setURLprefix(addr);

        // As in ODBC1, the entries that pass 3 come first and the rest follow alphabetically. The
        // 13 additions are placed within that order rather than appended at the end.
        addFunction(3,"AVG","{FN AVG( !n )}", null);
        addFunction(3,"COUNT","{FN COUNT( !e )}", null);
        addFunction(3,"MAX","{FN MAX( !e )}", null);
        addFunction(3,"MIN","{FN MIN( !e )}", null);
        addFunction(3,"SUM","{FN SUM( !n )}", null);
        addFunction(7,"ABS","{FN ABS( !n )}", null);
        addFunction(7,"ACOS","{FN ACOS( !n )}", null);
        addFunction(2,"ASCII","{FN ASCII( !s )}", null);
        addFunction(7,"ASIN","{FN ASIN( !n )}", null);
        addFunction(7,"ATAN","{FN ATAN( !n )}", null);
        // ATAN2 is one of the additions over ODBC1, and it is the only entry in either ODBC group
        // whose template has two !n markers.
        addFunction(7,"ATAN2","{FN ATAN2( !n , !n )}", null);
        addFunction(7,"CEILING","{FN CEILING( !n )}", null);
        addFunction(2,"CHAR","{FN CHAR( !i )}", null);
        addFunction(2,"CONCAT","{FN CONCAT( !s , !s )}", null);
        addFunction(7,"COS","{FN COS( !n )}", null);
        addFunction(7,"COT","{FN COT( !n )}", null);
        addFunction(6,"CURDATE","{FN CURDATE()}", null);
        addFunction(6,"CURTIME","{FN CURTIME()}", null);
        addFunction(8,"DATABASE","{FN DATABASE()}", null);
        // DAYNAME and MONTHNAME are both additions over ODBC1. Like most other entries passing 6
        // in this group, each passes a single !d marker.
        addFunction(6,"DAYNAME","{FN DAYNAME( !d )}", null);
        addFunction(6,"DAYOFMONTH","{FN DAYOFMONTH( !d )}", null);
        addFunction(6,"DAYOFWEEK","{FN DAYOFWEEK( !d )}", null);
        addFunction(6,"DAYOFYEAR","{FN DAYOFYEAR( !d )}", null);
        addFunction(7,"DEGREES","{FN DEGREES( !n )}", null);
        addFunction(2,"DIFFERENCE","{FN DIFFERENCE( !s , !s )}", null);
        addFunction(7,"EXP","{FN EXP( !n )}", null);
        addFunction(7,"FLOOR","{FN FLOOR( !n )}", null);
        addFunction(6,"HOUR","{FN HOUR( !d )}", null);
        addFunction(8,"IFNULL","{FN IFNULL( !e , !e )}", null);
        addFunction(2,"INSERT","{FN INSERT( !s , !i , !i, !s )}", null);
        addFunction(2,"LCASE","{FN LCASE( !s )}", null);
        addFunction(2,"LEFT","{FN LEFT( !s , !i )}", null);
        addFunction(8,"LENGTH","{FN LENGTH( !s )}", null);
        addFunction(2,"LOCATE","{FN LOCATE( !s , !s , !i )}", null);
        addFunction(7,"LOG","{FN LOG( !n )}", null);
        addFunction(7,"LOG10","{FN LOG10( !n )}", null);
        addFunction(2,"LTRIM","{FN LTRIM( !s )}", null);
        addFunction(6,"MINUTE","{FN MINUTE( !d )}", null);
        addFunction(7,"MOD","{FN MOD( !i , !i )}", null);
        addFunction(6,"MONTH","{FN MONTH( !d )}", null);
        addFunction(6,"MONTHNAME","{FN MONTHNAME( !d )}", null);
        addFunction(6,"NOW","{FN NOW()}", null);
        addFunction(7,"PI","{FN PI()}", null);
        addFunction(7,"POWER","{FN POWER( !n , !i )}", null);
        addFunction(6,"QUARTER","{FN QUARTER( !d )}", null);
        addFunction(7,"RADIANS","{FN RADIANS( !n )}", null);
        addFunction(7,"RAND","{FN RAND( !i )}", null);
        addFunction(2,"REPEAT","{FN REPEAT( !s , !i )}", null);
        addFunction(2,"REPLACE","{FN REPLACE( !s , !s , !s )}", null);
        addFunction(2,"RIGHT","{FN RIGHT( !s , !i )}", null);
        addFunction(7,"ROUND","{FN ROUND( !n , !i )}", null);
        addFunction(2,"RTRIM","{FN RTRIM( !s )}", null);
        addFunction(6,"SECOND","{FN SECOND( !d )}", null);
        addFunction(7,"SIGN","{FN SIGN( !n )}", null);
        addFunction(7,"SIN","{FN SIN( !n )}", null);
        addFunction(2,"SOUNDEX","{FN SOUNDEX( !s )}", null);
        addFunction(2,"SPACE","{FN SPACE( !i )}", null);
        addFunction(7,"SQRT","{FN SQRT( !n )}", null);
        addFunction(2,"SUBSTRING","{FN SUBSTRING( !s , !i , !i )}", null);
        addFunction(7,"TAN","{FN TAN( !n )}", null);
        // TIMESTAMPDIFF is the only entry in either ODBC group that uses !t, with an !i marker
        // before its two !t markers.
        addFunction(6,"TIMESTAMPDIFF","{FN TIMESTAMPDIFF( !i , !t , !t )}", null);
        addFunction(7,"TRUNCATE","{FN TRUNCATE( !n , !i )}", null);
        addFunction(2,"UCASE","{FN UCASE( !s )}", null);
        addFunction(8,"USER","{FN USER()}", null);
        addFunction(6,"WEEK","{FN WEEK( !d )}", null);
        // YEAR is the last of the 66 entries, and the list is complete when the constructor
        // returns.
        addFunction(6,"YEAR","{FN YEAR( !d )}", null);
    }
}
