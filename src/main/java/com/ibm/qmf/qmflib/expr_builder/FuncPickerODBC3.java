/*
 * Registers a function list written in ODBC escape syntax. The parent picker receives the options
 * first, then the documentation link prefix is cleared, then each function is registered through
 * addFunction. Each call passes an integer code, the function name, an insertion template and a
 * link, and every link here is null. Templates wrap the call in the ODBC {FN ...} escape clause,
 * which the driver rewrites into the target database's own syntax. Argument slots in a template
 * are tokens that begin with '!'.
 */
package com.ibm.qmf.qmflib.expr_builder;

import com.ibm.qmf.qmflib.QMFOptions;

final class FuncPickerODBC3 extends FunctionPicker
{
    /**
     * The parent constructor runs first, as Java requires, so the inherited setURLprefix and
     * addFunction calls below act on an initialised picker.
     */
    public FuncPickerODBC3( QMFOptions options )
    {
        super( options );

        // An empty prefix goes with the null link that every addFunction call below passes, since
        // no entry here carries a documentation page.
        setURLprefix( "" );

        // Entries passing 3 come first. AVG and SUM take a !n slot, while COUNT, MAX and MIN take
        // !e.
        addFunction( 3, "AVG", "{FN AVG( !n )}", null );
        addFunction( 3, "COUNT", "{FN COUNT( !e )}", null );
        addFunction( 3, "MAX", "{FN MAX( !e )}", null );
        addFunction( 3, "MIN", "{FN MIN( !e )}", null );
        addFunction( 3, "SUM", "{FN SUM( !n )}", null );        

        // From here the names run alphabetically with mixed codes; for example ABS passes 7 and
        // ASCII passes 2.
        addFunction( 7, "ABS", "{FN ABS( !n )}", null );
        addFunction( 7, "ACOS", "{FN ACOS( !n )}", null );
        addFunction( 2, "ASCII", "{FN ASCII( !s )}", null );
        addFunction( 7, "ASIN", "{FN ASIN( !n )}", null );
        addFunction( 7, "ATAN", "{FN ATAN( !n )}", null );
        addFunction( 7, "ATAN2", "{FN ATAN2( !n , !n )}", null );
        addFunction( 2, "BIT_LENGTH", "{FN BIT_LENGTH( !s )}", null );
        // Some templates put SQL keywords between slots, as CAST does with AS, EXTRACT with FROM
        // and POSITION with IN; these words are literal template text.
        addFunction( 8, "CAST", "{FN CAST( !e AS !i )}", null );
        addFunction( 7, "CEILING", "{FN CEILING( !n )}", null );
        addFunction( 2, "CHAR", "{FN CHAR( !i )}", null );
        addFunction( 2, "CHAR_LENGTH", "{FN CHAR_LENGTH( !s )}", null );
        addFunction( 2, "CHARACTER_LENGTH", "{FN CHARACTER_LENGTH( !s )}", null );
        addFunction( 2, "CONCAT", "{FN CONCAT( !s , !s )}", null );
        addFunction( 8, "CONVERT", "{FN CONVERT( !e, !i )}", null );
        addFunction( 7, "COS", "{FN COS( !n )}", null );
        addFunction( 7, "COT", "{FN COT( !n )}", null );
        // Functions without arguments keep empty parentheses inside the escape, so their templates
        // contain no '!' token.
        addFunction( 6, "CURDATE", "{FN CURDATE()}", null );
        addFunction( 6, "CURRENT_DATE", "{FN CURRENT_DATE()}", null );
        addFunction( 6, "CURRENT_TIME", "{FN CURRENT_TIME()}", null );
        addFunction( 6, "CURRENT_TIMESTAMP", "{FN CURRENT_TIMESTAMP()}", null );
        addFunction( 6, "CURTIME", "{FN CURTIME()}", null );
        addFunction( 8, "DATABASE", "{FN DATABASE()}", null );
        addFunction( 6, "DAYNAME", "{FN DAYNAME( !d )}", null );
        addFunction( 6, "DAYOFMONTH", "{FN DAYOFMONTH( !d )}", null );
        addFunction( 6, "DAYOFWEEK", "{FN DAYOFWEEK( !d )}", null );
        addFunction( 6, "DAYOFYEAR", "{FN DAYOFYEAR( !d )}", null );
        addFunction( 7, "DEGREES", "{FN DEGREES( !n )}", null );
        addFunction( 2, "DIFFERENCE", "{FN DIFFERENCE( !s , !s )}", null );
        addFunction( 7, "EXP", "{FN EXP( !n )}", null );
        addFunction( 6, "EXTRACT", "{FN EXTRACT( !e FROM !e )}", null );
        addFunction( 7, "FLOOR", "{FN FLOOR( !n )}", null );
        addFunction( 6, "HOUR", "{FN HOUR( !d )}", null );
        addFunction( 8, "IFNULL", "{FN IFNULL( !e , !e )}", null );
        addFunction( 2, "INSERT", "{FN INSERT( !s , !i , !i, !s )}", null );
        addFunction( 2, "LCASE", "{FN LCASE( !s )}", null );
        addFunction( 2, "LEFT", "{FN LEFT( !s , !i )}", null );
        addFunction( 8, "LENGTH", "{FN LENGTH( !s )}", null );
        addFunction( 2, "LOCATE", "{FN LOCATE( !s , !s , !i )}", null );
        addFunction( 7, "LOG", "{FN LOG( !n )}", null );
        addFunction( 7, "LOG10", "{FN LOG10( !n )}", null );
        addFunction( 2, "LTRIM", "{FN LTRIM( !s )}", null );
        addFunction( 6, "MINUTE", "{FN MINUTE( !d )}", null );
        addFunction( 7, "MOD", "{FN MOD( !i , !i )}", null );
        addFunction( 6, "MONTH", "{FN MONTH( !d )}", null );
        addFunction( 6, "MONTHNAME", "{FN MONTHNAME( !d )}", null );
        addFunction( 6, "NOW", "{FN NOW()}", null );
        addFunction( 2, "OCTET_LENGTH", "{FN OCTET_LENGTH( !s )}", null );
        addFunction( 7, "PI", "{FN PI()}", null );
        addFunction( 2, "POSITION", "{FN POSITION( !s IN !s )}", null );
        addFunction( 7, "POWER", "{FN POWER( !n , !i )}", null );
        addFunction( 6, "QUARTER", "{FN QUARTER( !d )}", null );
        addFunction( 7, "RADIANS", "{FN RADIANS( !n )}", null );
        addFunction( 7, "RAND", "{FN RAND( !i )}", null );
        addFunction( 2, "REPEAT", "{FN REPEAT( !s , !i )}", null );
        addFunction( 2, "REPLACE", "{FN REPLACE( !s , !s , !s )}", null );
        addFunction( 2, "RIGHT", "{FN RIGHT( !s , !i )}", null );
        addFunction( 7, "ROUND", "{FN ROUND( !n , !i )}", null );
        addFunction( 2, "RTRIM", "{FN RTRIM( !s )}", null );
        addFunction( 6, "SECOND", "{FN SECOND( !d )}", null );
        addFunction( 7, "SIGN", "{FN SIGN( !n )}", null );
        addFunction( 7, "SIN", "{FN SIN( !n )}", null );
        addFunction( 2, "SOUNDEX", "{FN SOUNDEX( !s )}", null );
        addFunction( 2, "SPACE", "{FN SPACE( !i )}", null );
        addFunction( 7, "SQRT", "{FN SQRT( !n )}", null );
        addFunction( 2, "SUBSTRING", "{FN SUBSTRING( !s , !i , !i )}", null );
        addFunction( 7, "TAN", "{FN TAN( !n )}", null );
        // TIMESTAMPADD and TIMESTAMPDIFF are the only templates in this list that use the !t
        // token. TIMESTAMPADD has one such slot and TIMESTAMPDIFF has two.
        addFunction( 6, "TIMESTAMPADD", "{FN TIMESTAMPADD( !i, !i, !t )}", null );
        addFunction( 6, "TIMESTAMPDIFF", "{FN TIMESTAMPDIFF( !i , !t , !t )}", null );
        addFunction( 7, "TRUNCATE", "{FN TRUNCATE( !n , !i )}", null );
        addFunction( 2, "UCASE", "{FN UCASE( !s )}", null );
        addFunction( 8, "USER", "{FN USER()}", null );
        addFunction( 6, "WEEK", "{FN WEEK( !d )}", null );
        addFunction( 6, "YEAR", "{FN YEAR( !d )}", null );
    }
    
    /**
     * Text constant of seven lines joined with newline characters; the last line has no trailing
     * newline.
     */
    private static final String COPYRIGHT_NOTICE = 
	"Licensed Materials - Property of Example Corp.\n"+
	"5625-DB2\n"+
	"5724-E86\n"+
	"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
	"(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"+
	"US Government Users Restricted Rights - Use, duplication or \n"+
	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

}
