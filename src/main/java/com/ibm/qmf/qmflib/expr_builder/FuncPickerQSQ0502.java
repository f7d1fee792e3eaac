/*
 * Fills a picker for the expression builder with a fixed list of SQL built-in functions. Each
 * entry has a group code, a name, an insertion template and a help page reference. All the work
 * happens in the constructor: the options go to the superclass, a help prefix is set, and then a
 * long run of addFunction calls executes in a fixed order. The class has no instance fields, so
 * every entry lands in whatever storage FunctionPicker keeps.
 */
package com.ibm.qmf.qmflib.expr_builder;

import com.ibm.qmf.qmflib.QMFOptions;

/**
 * Final and package-private, so only code in this package can create it and no subclass can change
 * the list. Every instance gets the same entries, because nothing added here depends on
 * theOptions.
 */
final class FuncPickerQSQ0502 extends FunctionPicker
{
  /**
   * The options are only handed on to the superclass, and nothing in this constructor reads them.
   */
  public FuncPickerQSQ0502(QMFOptions theOptions)
  {
    // Runs first, because Java requires the superclass constructor to complete before the
    // following addFunction calls can use inherited state.
    super(theOptions);

    // Set before any entry is added. Each entry's last argument is only a page name and fragment
    // with no scheme or host, such as "colfunc.htm#HDRAVG", so this prefix supplies the rest of
    // the help location.
    setURLprefix("http://docs.example/iseries/v5r2/ic2924/index.htm?info/db2/rbafzmst");

    // now add the functions
    addFunction(3, "AVG", "AVG( !n )", "colfunc.htm#HDRAVG");
    addFunction(3, "COUNT", "COUNT( !e )", "colfunc.htm#HDRCOUNT");
    addFunction(3, "COUNT_BIG", "COUNT_BIG( !e )", "colfunc.htm#HDRCOUNTBIG");
    addFunction(3, "MAX", "MAX( !e )", "colfunc.htm#HDRCOLMAX");
    addFunction(3, "MIN", "MIN( !e )", "colfunc.htm#HDRCOLMIN");
    addFunction(3, "STDDEV", "STDDEV( !n )", "colfunc.htm#HDRCOLSTDDEV");
    addFunction(3, "SUM", "SUM( !n )", "colfunc.htm#HDRCOLSUM");
    addFunction(3, "VARIANCE", "VARIANCE( !n )", "colfunc.htm#HDRCOLVAR");

    // From here on, the codes are not kept in blocks: entries with codes 2, 4, 6, 7 and 8
    // interleave in roughly alphabetical order of the function name. The call order is the order
    // in which the entries reach the superclass.
    addFunction(7, "ABS", "ABS( !n )", "scale.htm#HDRSCAABS");
    addFunction(7, "ACOS", "ACOS( !n )", "scale.htm#HDRSCAACOS");
    addFunction(7, "ANTILOG", "ANTILOG( !n )", "scale.htm#HDRSCAANTILOG");
    addFunction(7, "ASIN", "ASIN( !n )", "scale.htm#HDRSCAASIN");
    addFunction(7, "ATAN", "ATAN( !n )", "scale.htm#HDRSCATAN");
    addFunction(7, "ATAN2", "ATAN2( !n , !n )", "scale.htm#HDRSCATAN2");
    addFunction(7, "ATANH", "ATANH( !n )", "scale.htm#HDRSCATANH");

    // Templates with a fixed slot pattern, such as "BLOB( !e , !i )", use different markers per
    // position, so the second slot here differs in kind from the first.
    addFunction(4, "BIGINT", "BIGINT( !e )", "scale.htm#HDRBIGFUNC");
    addFunction(4, "BLOB", "BLOB( !e , !i )", "scale.htm#HDRSCABLOB");

    addFunction(7, "CEIL", "CEIL( !n )", "scale.htm#HDRSCACEILING");
    addFunction(4, "CHAR", "CHAR( !e )", "scale.htm#HDRSCACHAR");
    addFunction(2, "CHARACTER_LENGTH", "CHARACTER_LENGTH( !s )", "scale.htm#HDRCHARLENF");
    addFunction(4, "CLOB", "CLOB( !e , !i )", "scale.htm#HDRSCACLOB");
    addFunction(8, "COALESCE", "COALESCE( !e , !e )", "scale.htm#HDRCOALVAL");
    addFunction(2, "CONCAT", "CONCAT( !s , !s )", "scale.htm#HDRSCACONCAT");
    addFunction(7, "COS", "COS( !n )", "scale.htm#HDRSCACOS");
    addFunction(7, "COSH", "COSH( !n )", "scale.htm#HDRSCACOSH");
    addFunction(7, "COT", "COT( !n )", "scale.htm#HDRSCACOT");

    // Zero-argument templates keep their parentheses, as in "CURDATE()", so the inserted text is
    // already a complete call with no slot to fill.
    addFunction(6, "CURDATE", "CURDATE()", "scale.htm#HDRSCACURDATE");
    addFunction(6, "CURTIME", "CURTIME()", "scale.htm#HDRSCACURTIME");

    addFunction(4, "DATE", "DATE( !e )", "scale.htm#HDRSCADATE");
    addFunction(6, "DAY", "DAY( !d )", "scale.htm#HDRDAYFUNC");
    addFunction(6, "DAYOFMONTH", "DAYOFMONTH( !d )", "scale.htm#HDRSCADOFMONTH");
    addFunction(6, "DAYOFWEEK", "DAYOFWEEK( !d )", "scale.htm#HDRSCADOFWEEK");
    addFunction(6, "DAYOFWEEK_ISO", "DAYOFWEEK_ISO( !d )", "scale.htm#HDRSCAISODWEEK");
    addFunction(6, "DAYOFYEAR", "DAYOFYEAR( !d )", "scale.htm#HDRSCADOFYEAR");
    addFunction(6, "DAYS", "DAYS( !d )", "scale.htm#HDRSCADAY");
    addFunction(4, "DBCLOB", "DBCLOB( !e , !i )", "scale.htm#HDRSCADBCLOB");
    addFunction(4, "DECIMAL", "DECIMAL( !e , !i , !i )", "scale.htm#HDRSCADEC");
    addFunction(7, "DEGREES", "DEGREES( !n )", "scale.htm#HDRSCADEGREE");
    addFunction(2, "DIFFERENCE", "DIFFERENCE( !s , !s )", "scale.htm#HDRDIFFFUN");
    addFunction(8, "DIGITS", "DIGITS( !n )", "scale.htm#HDRSCADIGIT");

    // These eight entries share code 5. Seven use the "!k" marker while DLVALUE uses "!s", so the
    // marker follows each function's own argument rather than its group.
    addFunction(5, "DLCOMMENT", "DLCOMMENT( !k )", "scale.htm#HDRSCADLCOMMENT");
    addFunction(5, "DLLINKTYPE", "DLLINKTYPE( !k )", "scale.htm#HDRSCADLLKTYPE");
    addFunction(5, "DLURLCOMPLETE", "DLURLCOMPLETE( !k )", "scale.htm#HDRSCADLURLCOMP");
    addFunction(5, "DLURLPATH", "DLURLPATH( !k )", "scale.htm#HDRSCADLURLPATH");
    addFunction(5, "DLURLPATHONLY", "DLURLPATHONLY( !k )", "scale.htm#HDRSCADLURLPONLY");
    addFunction(5, "DLURLSCHEME", "DLURLSCHEME( !k )", "scale.htm#HDRSCADLURLSCHEM");
    addFunction(5, "DLURLSERVER", "DLURLSERVER( !k )", "scale.htm#HDRSCADLSERVER");
    addFunction(5, "DLVALUE", "DLVALUE( !s )", "scale.htm#HDRSCADLVALUE");

    addFunction(4, "DOUBLE", "DOUBLE( !e )", "scale.htm#HDRDBLPRC");
    addFunction(7, "EXP", "EXP( !n )", "scale.htm#HDRSCAEXP");
    addFunction(4, "FLOAT", "FLOAT( !e )", "scale.htm#HDRFLTFUNC");
    addFunction(7, "FLOOR", "FLOOR( !n )", "scale.htm#HDRSCAFLOOR");
    addFunction(4, "GRAPHIC", "GRAPHIC( !e )", "scale.htm#HDRSCAGRAPHIC");
    addFunction(8, "HASH", "HASH( !e , !e )", "scale.htm#HDRSCAHASH");
    addFunction(8, "HEX", "HEX( !e )", "scale.htm#HDRSCAHEX");

    addFunction(6, "HOUR", "HOUR( !d )", "scale.htm#HDRSCAHOUR");
    addFunction(8, "IDENTITY_VAL_LOCAL", "IDENTITY_VAL_LOCAL( )", "scale.htm#HDRSCAIDENTITY");
    addFunction(8, "IFNULL", "IFNULL( !e , !e )", "scale.htm#HDRSCAIFNULL");
    addFunction(4, "INTEGER", "INTEGER( !e )", "scale.htm#HDRINTFUNC");
    addFunction(6, "JULIAN_DAY", "JULIAN_DAY( !d )", "scale.htm#HDRSCAJULIAN");
    addFunction(8, "LAND", "LAND( !e , !e )", "scale.htm#HDRSCALAND");
    addFunction(2, "LCASE", "LCASE( !s )", "scale.htm#HDRSCALOWER");
    addFunction(2, "LEFT", "LEFT( !s , !i )", "scale.htm#HDRSCALEFT");
    addFunction(8, "LENGTH", "LENGTH( !e )", "scale.htm#HDRLENGTHF");
    addFunction(7, "LN", "LN( !n )", "scale.htm#HDRSCALN");
    addFunction(8, "LNOT", "LNOT( !e )", "scale.htm#HDRSCALNOT");
    addFunction(2, "LOCATE", "LOCATE( !s , !s , !i )", "scale.htm#HDRLOCATE");
    addFunction(7, "LOG", "LOG( !n )", "scale.htm#HDRSCALOG");
    addFunction(7, "LOG10", "LOG10( !n )", "scale.htm#HDRSCALOG");
    addFunction(8, "LOR", "LOR( !e , !e )", "scale.htm#HDRSCALOR");
    addFunction(2, "LOWER", "LOWER( !s )", "scale.htm#HDRSCALOWER");
    addFunction(2, "LTRIM", "LTRIM( !s )", "scale.htm#HDRSCALTRIM");
    // MAX and MIN are registered a second time here, under code 8 with two slots, alongside the
    // one-slot code-3 entries at the top. The same name is therefore passed to addFunction twice,
    // with different codes, templates and anchors.
    addFunction(8, "MAX", "MAX( !e , !e )", "scale.htm#HDRSCAMAX");
    addFunction(6, "MICROSECOND", "MICROSECOND( !d )", "scale.htm#HDRSCAMICRO");
    addFunction(6, "MIDNIGHT_SECONDS", "MIDNIGHT_SECONDS( !d )", "scale.htm#HDRSCAMIDNIGHT");
    addFunction(8, "MIN", "MIN( !e , !e )", "scale.htm#HDRSCAMIN");
    addFunction(6, "MINUTE", "MINUTE( !d )", "scale.htm#HDRSCAMINUTE");
    addFunction(7, "MOD", "MOD( !n , !n )", "scale.htm#HDRSCAMOD");
    addFunction(6, "MONTH", "MONTH( !d )", "scale.htm#HDRSCAMONTH");
    addFunction(8, "NODENAME", "NODENAME( !x )", "scale.htm#HDRSCANODENAME");
    addFunction(8, "NODENUMBER", "NODENUMBER( !x )", "scale.htm#HDRSCANDNUMB");
    addFunction(6, "NOW", "NOW()", "scale.htm#HDRSCANOW");
    addFunction(8, "NULLIF", "NULLIF( !e , !e )", "scale.htm#HDRSCANULLIF");

    addFunction(8, "PARTITION", "PARTITION( !x )", "scale.htm#HDRSCAPARTITION");
    addFunction(7, "PI", "PI()", "scale.htm#HDRSCAPI");
    addFunction(2, "POSSTR", "POSSTR( !s , !s )", "scale.htm#HDRPOSSTR");
    addFunction(7, "POWER", "POWER( !n , !n )", "scale.htm#HDRSCAPOWER");
    addFunction(6, "QUARTER", "QUARTER( !d )", "scale.htm#HDRSCAQUARTER");
    addFunction(7, "RADIANS", "RADIANS( !n )", "scale.htm#HDRSCARADIANS");
    addFunction(7, "RAND", "RAND( !i )", "scale.htm#HDRSCARAND");
    addFunction(4, "REAL", "REAL( !e )", "scale.htm#HDRREALFUN");
    addFunction(7, "ROUND", "ROUND( !n , !i )", "scale.htm#HDRSCAROUND");
    addFunction(8, "ROWID", "ROWID( !s )", "scale.htm#HDRSCAROWID");
    addFunction(8, "RRN", "RRN( !x )", "scale.htm#HDRSCARRN");
    addFunction(2, "RTRIM", "RTRIM( !s )", "scale.htm#HDRSCARTRIM");

    addFunction(6, "SECOND", "SECOND( !d )", "scale.htm#HDRSCASEC");
    addFunction(7, "SIGN", "SIGN( !n )", "scale.htm#HDRSCASIGN");
    addFunction(7, "SIN", "SIN( !n )", "scale.htm#HDRSCASIN");
    addFunction(7, "SINH", "SINH( !n )", "scale.htm#HDRSCASINH");
    addFunction(4, "SMALLINT", "SMALLINT( !e )", "scale.htm#HDRSMIFUNC");

    addFunction(2, "SOUNDEX", "SOUNDEX( !s )", "scale.htm#HDRSCASOUND");
    addFunction(2, "SPACE", "SPACE( !i )", "scale.htm#HDRSCASPACE");
    addFunction(7, "SQRT", "SQRT( !n )", "scale.htm#HDRSCASQRT");
    addFunction(2, "STRIP", "STRIP( !s )", "scale.htm#HDRSTRPFUN");
    addFunction(2, "SUBSTR", "SUBSTR( !s , !i , !i )", "scale.htm#HDRSCASUBSTR");
    addFunction(7, "TAN", "TAN( !n )", "scale.htm#HDRSCATANF");
    addFunction(7, "TANH", "TANH( !n )", "scale.htm#HDRSCATANHF");
    addFunction(4, "TIME", "TIME( !e )", "scale.htm#HDRSCATIME");
    addFunction(4, "TIMESTAMP", "TIMESTAMP( !e )", "scale.htm#HDRSCATIMEDIFF");
    // Markers can be mixed within one template: here the first slot is "!i" and the second "!e",
    // and the order of markers is the order of the arguments in the inserted call.
    addFunction(6, "TIMESTAMPDIFF", "TIMESTAMPDIFF( !i , !e )", "scale.htm#HDRSCATIMEDIFSTMP");
    // The longest template in the list, with four "!s" slots; the number of markers sets how many
    // argument positions the inserted text carries.
    addFunction(2, "TRANSLATE", "TRANSLATE( !s , !s , !s , !s )", "scale.htm#HDRTRANFUN");
    addFunction(2, "TRIM", "TRIM( !s )", "scale.htm#HDRTRIMFUN");
    addFunction(7, "TRUNCATE", "TRUNCATE( !n , !i )", "scale.htm#HDRSCATRUNC");

    addFunction(2, "UCASE", "UCASE( !s )", "scale.htm#HDRSCAUCASE");
    addFunction(2, "UPPER", "UPPER( !s )", "scale.htm#HDRSCAUPPER");

    addFunction(8, "VALUE", "VALUE( !e , !e )", "scale.htm#HDRSCAVALUE");
    addFunction(4, "VARCHAR", "VARCHAR( !e )", "scale.htm#HDRSCAVARCHAR");
    addFunction(4, "VARGRAPHIC", "VARGRAPHIC( !e )", "scale.htm#HDRSCAVARGRAPH");

    addFunction(6, "WEEK", "WEEK( !d )", "scale.htm#HDRSCAWEEK");
    addFunction(6, "WEEK_ISO", "WEEK_ISO( !d )", "scale.htm#HDRSCAISOWEEK");

    addFunction(8, "XOR", "XOR( !e , !e )", "scale.htm#HDRSCAXOR");

    addFunction(6, "YEAR", "YEAR( !d )", "scale.htm#HDRSCAYEAR");
    // Last entry in the list. Any function added later needs its own addFunction call inside this
    // constructor, after the prefix is set, so that its page reference resolves the same way.
    addFunction(4, "ZONED", "ZONED( !e , !i , !i )", "scale.htm#HDRSCAZONED");
  }

/**
 * A static text constant of the class; nothing in the constructor above reads it.
 */
private final static String COPYRIGHT_NOTICE =
  "Licensed Materials - Property of Acme\n" +
  "5625-DB2\n" +
  "5724-E86\n" +
  "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
  "(c) Copyright Widget Labs, Inc. 1999 - 2004  All Rights Reserved. \n" +
  "US Government Users Restricted Rights - Use, duplication or \n" +
  "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
}
