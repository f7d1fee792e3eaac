/*
 * Registers the same twenty-eight function entries as FuncPickerARI06, with matching group
 * numbers, templates and dotted section numbers. Only the address prefix set in the constructor
 * differs. The constructor passes the options to the superclass, sets that prefix, and then adds
 * five aggregate and twenty-three scalar entries.
 */
package com.ibm.qmf.qmflib.expr_builder;

import com.ibm.qmf.qmflib.QMFOptions;

final class FuncPickerARI07 extends FunctionPicker
{

    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Group\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Group 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Orbit Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Group.";

    public FuncPickerARI07(final QMFOptions options)
    {
        super(options);
        // This prefix is set before the first addFunction call and is the single point where this
        // picker departs from FuncPickerARI06.
        setURLprefix("http://pubs.vendor.example/cgi-bin/bookmgr_OS390/BOOKS/ARIBSR20/");

        // Aggregate entries carry sections 4.1.1 to 4.1.5 and group number 3. Only AVG, COUNT and
        // SUM restrict their argument to !n, while MAX and MIN take !e.
        addFunction(3, "AVG", "AVG( !n )", "4.1.1");
        addFunction(3, "COUNT", "COUNT( !n )", "4.1.2");
        addFunction(3, "MAX", "MAX( !e )", "4.1.3");
        addFunction(3, "MIN", "MIN( !e )", "4.1.4");
        addFunction(3, "SUM", "SUM( !n )", "4.1.5");
        
        // Scalar entries use sections 4.2.1 to 4.2.23 in alphabetical order. Each !d entry gets
        // group 6, and each !s entry gets group 2.
        addFunction(4, "CHAR", "CHAR( !e )", "4.2.1");
        addFunction(4, "DATE", "DATE( !e )", "4.2.2");
        addFunction(6, "DAY", "DAY( !d )", "4.2.3");
        addFunction(6, "DAYS", "DAYS( !d )", "4.2.4");
        // DECIMAL pairs an !e argument with two !i arguments, giving three placeholders.
        addFunction(4, "DECIMAL", "DECIMAL( !e , !i , !i )", "4.2.5");
        addFunction(8, "DIGITS", "DIGITS( !n )", "4.2.6");
        addFunction(4, "FLOAT", "FLOAT( !n )", "4.2.7");
        addFunction(8, "HEX", "HEX( !e )", "4.2.8");
        addFunction(6, "HOUR", "HOUR( !d )", "4.2.9");
        addFunction(4, "INTEGER", "INTEGER( !n )", "4.2.10");
        addFunction(8, "LENGTH", "LENGTH( !e )", "4.2.11");
        addFunction(6, "MICROSECOND", "MICROSECOND( !d )", "4.2.12");
        addFunction(6, "MINUTE", "MINUTE( !d )", "4.2.13");
        addFunction(6, "MONTH", "MONTH( !d )", "4.2.14");
        addFunction(6, "SECOND", "SECOND( !d )", "4.2.15");
        addFunction(2, "STRIP", "STRIP( !s )", "4.2.16");
        addFunction(2, "SUBSTR", "SUBSTR( !s , !i , !i )", "4.2.17");
        addFunction(4, "TIME", "TIME( !e )", "4.2.18");
        addFunction(4, "TIMESTAMP", "TIMESTAMP( !e )", "4.2.19");
        // TRANSLATE has four !s placeholders, the largest argument count of any entry here.
        addFunction(2, "TRANSLATE", "TRANSLATE( !s , !s , !s , !s )", "4.2.20");
        addFunction(8, "VALUE", "VALUE( !e , !e )", "4.2.21");
        addFunction(4, "VARGRAPHIC", "VARGRAPHIC( !e )", "4.2.22");
        addFunction(6, "YEAR", "YEAR( !d )", "4.2.23");
    }
}
