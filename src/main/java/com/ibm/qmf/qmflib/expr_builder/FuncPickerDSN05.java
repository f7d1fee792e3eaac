/*
 * Builds a catalog of twenty-nine SQL function entries in the constructor: options go to the
 * superclass, an address prefix is set, and then aggregate and scalar entries are added with
 * dotted section references. Relative to FuncPickerDSN04, it adds NULLIF and restores STRIP, so
 * scalar sections run to 4.2.24. VARGRAPHIC keeps its two-argument template but uses group number
 * 4.
 */
package com.ibm.qmf.qmflib.expr_builder;

import com.ibm.qmf.qmflib.QMFOptions;

final class FuncPickerDSN05 extends FunctionPicker
{

    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Group\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Group 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Orbit Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Group.";

    public FuncPickerDSN05(final QMFOptions options)
    {
        super(options);
        // The address prefix is set before any addFunction call. The entries that follow use
        // dotted section numbers as their reference strings.
        setURLprefix("http://pubs.vendor.example/cgi-bin/bookmgr_OS390/BOOKS/DSNSQ0F6/");
        
        addFunction(3, "AVG", "AVG( !n )", "4.1.1");
        // As in FuncPickerDSN04, COUNT accepts an !e placeholder rather than !n.
        addFunction(3, "COUNT", "COUNT( !e )", "4.1.2");
        addFunction(3, "MAX", "MAX( !e )", "4.1.3");
        addFunction(3, "MIN", "MIN( !e )", "4.1.4");
        addFunction(3, "SUM", "SUM( !n )", "4.1.5");
        
        // Scalar entries are alphabetical with sections 4.2.1 to 4.2.24. The extra NULLIF and
        // STRIP entries push SECOND onward two sections past their DSN04 numbers; for example,
        // YEAR moves from 4.2.22 to 4.2.24.
        addFunction(4, "CHAR", "CHAR( !e )", "4.2.1");
        addFunction(8, "COALESCE", "COALESCE( !e , !e )", "4.2.2");
        addFunction(4, "DATE", "DATE( !e )", "4.2.3");
        addFunction(6, "DAY", "DAY( !d )", "4.2.4");
        addFunction(6, "DAYS", "DAYS( !d )", "4.2.5");
        addFunction(4, "DECIMAL", "DECIMAL( !e , !i , !i )", "4.2.6");
        addFunction(8, "DIGITS", "DIGITS( !n )", "4.2.7");
        addFunction(4, "FLOAT", "FLOAT( !e )", "4.2.8");
        addFunction(8, "HEX", "HEX( !e )", "4.2.9");
        addFunction(6, "HOUR", "HOUR( !d )", "4.2.10");
        addFunction(4, "INTEGER", "INTEGER( !e )", "4.2.11");
        addFunction(8, "LENGTH", "LENGTH( !e )", "4.2.12");
        addFunction(6, "MICROSECOND", "MICROSECOND( !d )", "4.2.13");
        addFunction(6, "MINUTE", "MINUTE( !d )", "4.2.14");
        addFunction(6, "MONTH", "MONTH( !d )", "4.2.15");
        // NULLIF takes two !e placeholders and shares group number 8 with COALESCE and VALUE.
        addFunction(8, "NULLIF", "NULLIF( !e , !e )", "4.2.16");
        addFunction(6, "SECOND", "SECOND( !d )", "4.2.17");
        addFunction(2, "STRIP", "STRIP( !s )", "4.2.18");
        addFunction(2, "SUBSTR", "SUBSTR( !s , !i , !i )", "4.2.19");
        addFunction(4, "TIME", "TIME( !e )", "4.2.20");
        addFunction(4, "TIMESTAMP", "TIMESTAMP( !e )", "4.2.21");
        addFunction(8, "VALUE", "VALUE( !e , !e )", "4.2.22");
        // VARGRAPHIC takes !e and !i here under group number 4.
        addFunction(4, "VARGRAPHIC", "VARGRAPHIC( !e , !i )", "4.2.23");
        addFunction(6, "YEAR", "YEAR( !d )", "4.2.24");
    }
}
