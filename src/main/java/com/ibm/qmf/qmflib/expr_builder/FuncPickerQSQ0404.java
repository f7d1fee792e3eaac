/*
 * Registers a function list written in plain call syntax, without escape clauses, and pairs each
 * entry with a documentation anchor. The parent picker receives the options first, then a
 * documentation prefix is set before any addFunction call. Each call passes an integer code, the
 * function name, an insertion template and a page-and-anchor suffix. Argument slots in a template
 * are tokens that begin with '!'.
 */
package com.ibm.qmf.qmflib.expr_builder;

import com.ibm.qmf.qmflib.QMFOptions;

final class FuncPickerQSQ0404 extends FunctionPicker
{
    /**
     * The parent constructor runs first, as Java requires, so the inherited setURLprefix and
     * addFunction calls act on an initialised picker.
     */
    public FuncPickerQSQ0404( QMFOptions options )
    {
        super( options );

        // The prefix ends without a page name, and each suffix passed below starts with one, such
        // as 60.htm or 61.htm, followed by a '#' anchor.
        setURLprefix( "http://docs.example/pubs/html/as400/v4r4/ic2924/info/db2/rbafzmst");
        // Entries passing 3 use suffixes on page 60.htm. Besides AVG, COUNT, MAX, MIN and SUM,
        // this list also has STDDEV and VARIANCE.
        addFunction( 3, "AVG", "AVG( !n )", "60.htm#Header_254" );
        addFunction( 3, "COUNT", "COUNT( !e )", "60.htm#Header_258" );
        addFunction( 3, "MAX", "MAX( !e )", "60.htm#Header_263" );
        addFunction( 3, "MIN", "MIN( !e )", "60.htm#Header_267" );
        addFunction( 3, "STDDEV", "STDDEV( !n )", "60.htm#Header_271" );
        addFunction( 3, "SUM", "SUM( !n )", "60.htm#Header_273" );
        addFunction( 3, "VARIANCE", "VARIANCE( !n )", "60.htm#Header_275" );        

        // Entries from ABS on run alphabetically with mixed codes, mostly with 61.htm suffixes;
        // for example ABS passes 7 and BLOB passes 4.
        addFunction( 7, "ABS", "ABS( !n )", "61.htm#Header_278" );
        addFunction( 7, "ACOS", "ACOS( !n )", "61.htm#Header_280" );
        addFunction( 7, "ANTILOG", "ANTILOG( !n )", "61.htm#Header_282" );
        addFunction( 7, "ASIN", "ASIN( !n )", "61.htm#Header_284" );
        addFunction( 7, "ATAN", "ATAN( !n )", "61.htm#Header_286" );
        addFunction( 7, "ATANH", "ATANH( !n )", "61.htm#Header_288" );
        // BLOB, CLOB and DBCLOB take a value slot !e followed by an integer slot !i. DECIMAL and
        // ZONED take !e followed by two !i slots.
        addFunction( 4, "BLOB", "BLOB( !e , !i )", "61.htm#Header_290" );
        addFunction( 4, "CHAR", "CHAR( !e )", "61.htm#Header_295" );
        addFunction( 2, "CHARACTER_LENGTH", "CHARACTER_LENGTH( !s )", "61.htm#HDRCHARLENF" );
        addFunction( 4, "CLOB", "CLOB( !e , !i )", "61.htm#Header_308" );
        addFunction( 8, "COALESCE", "COALESCE( !e , !e )", "61.htm#HDRCOALVAL" );
        addFunction( 2, "CONCAT", "CONCAT( !s , !s )", "61.htm#Header_314" );
        addFunction( 7, "COS", "COS( !n )", "61.htm#Header_316" );
        addFunction( 7, "COSH", "COSH( !n )", "61.htm#Header_318" );
        addFunction( 7, "COT", "COT( !n )", "61.htm#Header_320" );
        addFunction( 6, "CURDATE", "CURDATE()", "61.htm#Header_322" );
        addFunction( 6, "CURTIME", "CURTIME()", "61.htm#Header_324" );
        addFunction( 4, "DATE", "DATE( !e )", "61.htm#Header_326" );
        addFunction( 6, "DAY", "DAY( !d )", "61.htm#HDRDAYFUNC" );
        addFunction( 6, "DAYOFMONTH", "DAYOFMONTH( !d )", "61.htm#Header_330" );
        addFunction( 6, "DAYOFWEEK", "DAYOFWEEK( !d )", "61.htm#Header_332" );
        addFunction( 6, "DAYOFYEAR", "DAYOFYEAR( !d )", "61.htm#Header_334" );
        addFunction( 6, "DAYS", "DAYS( !d )", "61.htm#Header_336" );
        addFunction( 4, "DBCLOB", "DBCLOB( !e , !i )", "61.htm#Header_338" );
        addFunction( 4, "DECIMAL", "DECIMAL( !e , !i , !i )", "61.htm#Header_340" );
        addFunction( 7, "DEGREES", "DEGREES( !n )", "61.htm#Header_342" );
        addFunction( 8, "DIGITS", "DIGITS( !n )", "61.htm#Header_344" );
        // DLCOMMENT through DLURLSERVER pass 5 and are the only templates in this list using the
        // !k token. DLVALUE also passes 5 but takes an !s slot.
        addFunction( 5, "DLCOMMENT", "DLCOMMENT( !k )", "61.htm#Header_346" );
        addFunction( 5, "DLLINKTYPE", "DLLINKTYPE( !k )", "61.htm#Header_348" );
        addFunction( 5, "DLURLCOMPLETE", "DLURLCOMPLETE( !k )", "61.htm#Header_350" );
        addFunction( 5, "DLURLPATH", "DLURLPATH( !k )", "61.htm#Header_352" );
        addFunction( 5, "DLURLPATHONLY", "DLURLPATHONLY( !k )", "61.htm#Header_354" );
        addFunction( 5, "DLURLSCHEME", "DLURLSCHEME( !k )", "61.htm#Header_356" );
        addFunction( 5, "DLURLSERVER", "DLURLSERVER( !k )", "61.htm#Header_358" );
        addFunction( 5, "DLVALUE", "DLVALUE( !s )", "61.htm#Header_360" );
        addFunction( 4, "DOUBLE", "DOUBLE( !e )", "61.htm#HDRDBLPRC" );
        addFunction( 7, "EXP", "EXP( !n )", "61.htm#Header_364" );
        addFunction( 4, "FLOAT", "FLOAT( !e )", "61.htm#HDRFLTFUNC" );
        addFunction( 7, "FLOOR", "FLOOR( !n )", "61.htm#Header_367" );
        addFunction( 8, "HASH", "HASH( !e , !e )", "61.htm#Header_369" );
        addFunction( 8, "HEX", "HEX( !e )", "61.htm#Header_371" );
        addFunction( 6, "HOUR", "HOUR( !d )", "61.htm#Header_373" );
        addFunction( 8, "IFNULL", "IFNULL( !e , !e )", "61.htm#Header_375" );
        addFunction( 4, "INTEGER", "INTEGER( !e )", "61.htm#HDRINTFUNC" );
        addFunction( 8, "LAND", "LAND( !e , !e )", "61.htm#Header_379" );
        addFunction( 2, "LCASE", "LCASE( !s )", "61.htm#Header_395" );
        addFunction( 2, "LEFT", "LEFT( !s , !i )", "61.htm#Header_381" );
        addFunction( 8, "LENGTH", "LENGTH( !e )", "61.htm#HDRLENGTHF" );
        addFunction( 7, "LN", "LN( !n )", "61.htm#Header_385" );
        addFunction( 8, "LNOT", "LNOT( !e )", "61.htm#Header_387" );
        addFunction( 2, "LOCATE", "LOCATE( !s , !s , !i )", "61.htm#HDRLOCATE" );
        // LOG and LOG10 pass the same suffix, 61.htm#Header_391, so both entries point to one
        // anchor.
        addFunction( 7, "LOG", "LOG( !n )", "61.htm#Header_391" );
        addFunction( 7, "LOG10", "LOG10( !n )", "61.htm#Header_391" );
        addFunction( 8, "LOR", "LOR( !e , !e )", "61.htm#Header_393" );
        addFunction( 2, "LTRIM", "LTRIM( !s )", "61.htm#Header_397" );
        // This is a second MAX entry. The one-argument MAX above passes 3, while this one passes 8
        // and has two !e slots. Like the two-argument MIN below, its suffix is on page 60.htm,
        // although the other entries passing 8 use 61.htm.
        addFunction( 8, "MAX", "MAX( !e , !e )", "60.htm#Header_399" );
        addFunction( 6, "MICROSECOND", "MICROSECOND( !d )", "61.htm#Header_401" );
        addFunction( 8, "MIN", "MIN( !e , !e )", "60.htm#Header_403" );
        addFunction( 6, "MINUTE", "MINUTE( !d )", "61.htm#Header_405" );
        addFunction( 7, "MOD", "MOD( !n , !n )", "61.htm#Header_407" );
        addFunction( 6, "MONTH", "MONTH( !d )", "61.htm#Header_409" );
        // NOW, like CURDATE and CURTIME, has no argument slot, so its template ends in empty
        // parentheses.
        addFunction( 6, "NOW", "NOW()", "61.htm#Header_415" );
        addFunction( 8, "NULLIF", "NULLIF( !e , !e )", "61.htm#HDRNULLIF" );
        addFunction( 2, "POSSTR", "POSSTR( !s , !s )", "61.htm#HDRPOSSTR" );
        addFunction( 7, "POWER", "POWER( !n , !n )", "61.htm#Header_423" );
        addFunction( 6, "QUARTER", "QUARTER( !d )", "61.htm#Header_425" );
        addFunction( 4, "REAL", "REAL( !e )", "61.htm#HDRREALFUN" );
        addFunction( 2, "RTRIM", "RTRIM( !s )", "61.htm#Header_431" );
        addFunction( 6, "SECOND", "SECOND( !d )", "61.htm#Header_433" );
        addFunction( 7, "SIN", "SIN( !n )", "61.htm#Header_435" );
        addFunction( 7, "SINH", "SINH( !n )", "61.htm#Header_437" );
        addFunction( 4, "SMALLINT", "SMALLINT( !e )", "61.htm#HDRSMIFUNC" );
        addFunction( 7, "SQRT", "SQRT( !n )", "61.htm#Header_441" );
        addFunction( 2, "STRIP", "STRIP( !s )", "61.htm#HDRSTRPFUN" );
        addFunction( 2, "SUBSTR", "SUBSTR( !s , !i , !i )", "61.htm#Header_444" );
        addFunction( 7, "TAN", "TAN( !n )", "61.htm#Header_446" );
        addFunction( 7, "TANH", "TANH( !n )", "61.htm#Header_448" );
        addFunction( 4, "TIME", "TIME( !e )", "61.htm#Header_450" );
        addFunction( 4, "TIMESTAMP", "TIMESTAMP( !e )", "61.htm#Header_452" );
        // TRANSLATE has the most slots in this list, four !s tokens; LOCATE, DECIMAL, SUBSTR and
        // ZONED have three.
        addFunction( 2, "TRANSLATE", "TRANSLATE( !s , !s , !s , !s )", "61.htm#HDRTRANFUN" );
        addFunction( 2, "TRIM", "TRIM( !s )", "61.htm#HDRTRIMFUN" );
        addFunction( 2, "UCASE", "UCASE( !s )", "61.htm#Header_458" );
        addFunction( 8, "VALUE", "VALUE( !e , !e )", "61.htm#Header_460" );
        addFunction( 4, "VARCHAR", "VARCHAR( !e )", "61.htm#Header_461" );
        addFunction( 4, "VARGRAPHIC", "VARGRAPHIC( !e )", "61.htm#Header_463" );
        addFunction( 6, "WEEK", "WEEK( !d )", "61.htm#Header_465" );
        addFunction( 8, "XOR", "XOR( !e , !e )", "61.htm#Header_467" );
        addFunction( 6, "YEAR", "YEAR( !d )", "61.htm#Header_469" );
        addFunction( 4, "ZONED", "ZONED( !e , !i , !i )", "61.htm#Header_471" );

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
