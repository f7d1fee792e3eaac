/*
 * Fills a function picker with a fixed catalogue of SQL functions for the expression builder. All
 * of the work happens in the constructor, through calls to the FunctionPicker base class. Each
 * entry is one addFunction call with four values: a small integer that related entries share, the
 * function name, a call template (the name followed by argument tokens in parentheses), and a
 * dotted section string. A link prefix is set once, before any entry is added, and the class adds
 * no instance fields of its own.
 */
package com.ibm.qmf.qmflib.expr_builder;

import com.ibm.qmf.qmflib.QMFOptions;

/**
 * Function picker for DSN version 06
 */
final class FuncPickerDSN06 extends FunctionPicker {
    private static final String
        COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Systems\n" +
"5625-DB2\n" +
"5724-E86\n" +
"(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n" +
"(c) Copyright Northwind Labs, Inc. 1999 - 2004  All Rights Reserved. \n" +
"US Government Users Restricted Rights - Use, duplication or \n" +
"disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
    
    /**
     * The options object is passed straight to the base constructor, and nothing here reads it.
     * Once the constructor returns, the picker holds the 94 entries below; this class has no other
     * way to add or remove one.
     */
    public FuncPickerDSN06(QMFOptions options) {
        // This must be the first statement, as Java requires, so the base class is set up before
        // setURLprefix and addFunction run against it.
        super(options);        
        
        // The prefix is set once, before any entry. Each entry carries only its own short section
        // string, such as 4.1.1 for AVG.
        setURLprefix("http://docs-z.example/cgi-bin/bookmgr/BOOKS/dsnsq0g3/");

        // The first block holds eight entries, all with first argument 3. Their section strings
        // run from 4.1.1 to 4.1.8 in the order they are listed.
        addFunction(3, "AVG",                  "AVG( !n )",                  "4.1.1");
        addFunction(3, "COUNT",                "COUNT( !e )",                "4.1.2");
        addFunction(3, "COUNT_BIG",            "COUNT_BIG( !e )",            "4.1.3");
        addFunction(3, "MAX",                  "MAX( !e )",                  "4.1.4");
        addFunction(3, "MIN",                  "MIN( !e )",                  "4.1.5");
        addFunction(3, "STDDEV",               "STDDEV( !n )",               "4.1.6");
        addFunction(3, "SUM",                  "SUM( !n )",                  "4.1.7");
        addFunction(3, "VARIANCE",             "VARIANCE( !n )",             "4.1.8");
        
        // From here to the end, the section number rises by one per entry, from ABS at 4.2.1 to
        // YEAR at 4.2.85, with VALUE as the only exception. The first argument changes from entry
        // to entry (2, 4, 6, 7 or 8) rather than by block.
        addFunction(7, "ABS",                  "ABS( !n )",                  "4.2.1");
        addFunction(7, "ACOS",                 "ACOS( !n )",                 "4.2.2");
        addFunction(7, "ASIN",                 "ASIN( !n )",                 "4.2.3");
        addFunction(7, "ATAN",                 "ATAN( !n )",                 "4.2.4");
        addFunction(7, "ATAN2",                "ATAN2( !n , !n )",           "4.2.5");
        addFunction(7, "ATANH",                "ATANH( !n )",                "4.2.6");
        
        // The blank line above does not start a new range: BLOB continues the numbering at 4.2.7,
        // right after ATANH at 4.2.6.
        addFunction(4, "BLOB",                 "BLOB( !e , !i )",            "4.2.7");
        addFunction(7, "CEIL",                 "CEIL( !n )",                 "4.2.8");
        addFunction(4, "CHAR",                 "CHAR( !e )",                 "4.2.9");
        addFunction(4, "CLOB",                 "CLOB( !e , !i )",            "4.2.10");
        // In a template with more than one argument, the tokens are separated by " , " inside the
        // parentheses; every multi-argument entry here uses this same spacing.
        addFunction(8, "COALESCE",             "COALESCE( !e , !e )",        "4.2.11");
        addFunction(2, "CONCAT",               "CONCAT( !s , !s )",          "4.2.12");
        addFunction(7, "COS",                  "COS( !n )",                  "4.2.13");
        addFunction(7, "COSH",                 "COSH( !n )",                 "4.2.14");
        addFunction(4, "DATE",                 "DATE( !e )",                 "4.2.15");
        addFunction(6, "DAY",                  "DAY( !d )",                  "4.2.16");
        addFunction(6, "DAYOFMONTH",           "DAYOFMONTH( !d )",           "4.2.17");
        addFunction(6, "DAYOFWEEK",            "DAYOFWEEK( !d )",            "4.2.18");
        addFunction(6, "DAYOFYEAR",            "DAYOFYEAR( !d )",            "4.2.19");
        addFunction(6, "DAYS",                 "DAYS( !d )",                 "4.2.20");
        addFunction(4, "DBCLOB",               "DBCLOB( !e , !i )",          "4.2.21");
        addFunction(4, "DECIMAL",              "DECIMAL( !e , !i , !i )",    "4.2.22");
        addFunction(7, "DEGREES",              "DEGREES( !n )",              "4.2.23");
        addFunction(8, "DIGITS",               "DIGITS( !n )",               "4.2.24");
        addFunction(4, "DOUBLE",               "DOUBLE( !e )",               "4.2.25");
        addFunction(7, "EXP",                  "EXP( !n )",                  "4.2.26");
        addFunction(4, "FLOAT",                "FLOAT( !e )",                "4.2.27");
        addFunction(7, "FLOOR",                "FLOOR( !n )",                "4.2.28");
        addFunction(4, "GRAPHIC",              "GRAPHIC( !e , !i )",         "4.2.29");
        addFunction(8, "HEX",                  "HEX( !e )",                  "4.2.30");
        addFunction(6, "HOUR",                 "HOUR( !d )",                 "4.2.31");
        // This is the only template with nothing between its parentheses, so it has no argument
        // tokens.
        addFunction(8, "IDENTITY_VAL_LOCAL",   "IDENTITY_VAL_LOCAL()",       "4.2.32");
        addFunction(8, "IFNULL",               "IFNULL( !e , !e )",          "4.2.33");
        addFunction(2, "INSERT",               "INSERT( !s , !i , !i , !s )", "4.2.34");
        addFunction(4, "INTEGER",              "INTEGER( !e )",              "4.2.35");
        addFunction(6, "JULIAN_DAY",           "JULIAN_DAY( !d )",           "4.2.36");
        addFunction(2, "LCASE",                "LCASE( !s )",                "4.2.37");
        addFunction(2, "LEFT",                 "LEFT( !s , !i )",            "4.2.38");
        addFunction(8, "LENGTH",               "LENGTH( !e )",               "4.2.39");
        addFunction(7, "LN",                   "LN( !n )",                   "4.2.40");
        addFunction(2, "LOCATE",               "LOCATE( !s , !s , !i )",     "4.2.41");
        addFunction(7, "LOG10",                "LOG10( !n )",                "4.2.42");
        addFunction(2, "LTRIM",                "LTRIM( !s )",                "4.2.43");
        addFunction(6, "MICROSECOND",          "MICROSECOND( !d )",          "4.2.44");
        addFunction(6, "MIDNIGHT_SECONDS",     "MIDNIGHT_SECONDS( !d )",     "4.2.45");
        addFunction(6, "MINUTE",               "MINUTE( !d )",               "4.2.46");
        addFunction(7, "MOD",                  "MOD( !i , !i )",             "4.2.47");
        addFunction(6, "MONTH",                "MONTH( !d )",                "4.2.48");
        addFunction(7, "MULTIPLY_ALT",         "MULTIPLY_ALT( !n , !n )",    "4.2.49");
        addFunction(8, "NULLIF",               "NULLIF( !e , !e )",          "4.2.50");
        addFunction(2, "POSSTR",               "POSSTR( !s , !s )",          "4.2.51");
        addFunction(7, "POWER",                "POWER( !n , !n )",           "4.2.52");
        addFunction(6, "QUARTER",              "QUARTER( !d )",              "4.2.53");
        addFunction(7, "RADIANS",              "RADIANS( !n )",              "4.2.54");
        addFunction(8, "RAISE_ERROR",          "RAISE_ERROR( !s , !s )",     "4.2.55");
        addFunction(7, "RAND",                 "RAND( !i )",                 "4.2.56");
        addFunction(4, "REAL",                 "REAL( !e )",                 "4.2.57");
        addFunction(2, "REPEAT",               "REPEAT( !s , !i )",          "4.2.58");
        addFunction(2, "REPLACE",              "REPLACE( !s , !s , !s )",    "4.2.59");
        addFunction(2, "RIGHT",                "RIGHT( !s , !i )",           "4.2.60");
        addFunction(7, "ROUND",                "ROUND( !n , !i )",           "4.2.61");
        addFunction(4, "ROWID",                "ROWID( !e )",                "4.2.62");
        addFunction(2, "RTRIM",                "RTRIM( !s )",                "4.2.63");
        addFunction(6, "SECOND",               "SECOND( !d )",               "4.2.64");
        addFunction(7, "SIGN",                 "SIGN( !n )",                 "4.2.65");
        addFunction(7, "SIN",                  "SIN( !n )",                  "4.2.66");
        addFunction(7, "SINH",                 "SINH( !n )",                 "4.2.67");
        addFunction(4, "SMALLINT",             "SMALLINT( !e )",             "4.2.68");
        // SPACE takes an !e token even though most of its neighbours with first argument 2 take
        // !s. The token letter is chosen per argument, not from the first argument.
        addFunction(2, "SPACE",                "SPACE( !e )",                "4.2.69");
        addFunction(7, "SQRT",                 "SQRT( !n )",                 "4.2.70");
        addFunction(2, "STRIP",                "STRIP( !s )",                "4.2.71");
        addFunction(2, "SUBSTR",               "SUBSTR( !s , !i , !i )",     "4.2.72");
        addFunction(7, "TAN",                  "TAN( !n )",                  "4.2.73");
        addFunction(7, "TANH",                 "TANH( !n )",                 "4.2.74");
        addFunction(4, "TIME",                 "TIME( !e )",                 "4.2.75");
        addFunction(4, "TIMESTAMP",            "TIMESTAMP( !e )",            "4.2.76");
        addFunction(4, "TIMESTAMP_FORMAT",     "TIMESTAMP_FORMAT( !s , !s )","4.2.77");
        // INSERT and TRANSLATE are the only four-token templates in this list; TRANSLATE uses !s
        // in all four places.
        addFunction(2, "TRANSLATE",            "TRANSLATE( !s , !s , !s , !s )", "4.2.78");
        addFunction(7, "TRUNCATE",             "TRUNCATE( !n , !i )",        "4.2.79");
        addFunction(2, "UCASE",                "UCASE( !s )",                "4.2.80");
        // VALUE reuses section 4.2.11, the string already given to COALESCE, and matches that
        // entry's first argument and two-token shape. It is the one entry that breaks the running
        // count, which resumes at 4.2.81 with VARCHAR.
        addFunction(8, "VALUE",                "VALUE( !e , !e )",           "4.2.11");
        addFunction(4, "VARCHAR",              "VARCHAR( !e )",              "4.2.81");
        // This is the only template in this list that uses the !t token, here as its first
        // argument.
        addFunction(4, "VARCHAR_FORMAT",       "VARCHAR_FORMAT( !t , !s )",  "4.2.82");
        addFunction(4, "VARGRAPHIC",           "VARGRAPHIC( !e , !i )",      "4.2.83");
        addFunction(6, "WEEK",                 "WEEK( !d )",                 "4.2.84");
        // With 8 entries under 4.1 and 86 under 4.2 (85 numbers plus VALUE), the constructor makes
        // 94 addFunction calls in all.
        addFunction(6, "YEAR",                 "YEAR( !d )",                 "4.2.85");
    }
}
