/*
 * Fills a FunctionPicker with a fixed catalog of SQL function entries, all in the constructor: the
 * options go to the superclass, one address prefix is set, then five aggregate entries and
 * twenty-three scalar entries are registered through addFunction. Each entry carries a group
 * number, the function name, an argument template and a reference string. The class defines no
 * behavior beyond building this catalog once at construction.
 */
package com.ibm.qmf.qmflib.expr_builder;

import com.ibm.qmf.qmflib.QMFOptions;

final class FuncPickerARI05 extends FunctionPicker
{

    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Group\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Group 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Orbit Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Group.";

    public FuncPickerARI05(final QMFOptions options)
    {
        // The options are passed straight to the superclass; this class keeps no copy of its own.
        super(options);
        // The address prefix is set once, before any entry is added. Reference strings here take a
        // page-and-anchor form such as 0049.html#HDRBM210, unlike the dotted section numbers used
        // by the ARI06, ARI07 and DSN pickers.
        setURLprefix("http://www.vendor.example/cgi-bin/db2www/library/document.d2w/report?fn=sc092404");
        
        // All five aggregate entries share group number 3. Each template is the function name
        // followed by one placeholder per argument, each placeholder marked with ! and separated
        // by a spaced comma.
        addFunction(3, "AVG", "AVG( !n )", "0049.html#HDRBM210");
        addFunction(3, "COUNT", "COUNT( !n )", "0049.html#HDRBM214");
        addFunction(3, "MAX", "MAX( !e )", "0049.html#HDRBM218");
        addFunction(3, "MIN", "MIN( !e )", "0049.html#HDRBM222");
        addFunction(3, "SUM", "SUM( !n )", "0049.html#HDRBM226");
    
        // Scalar entries follow in alphabetical order with group numbers 2, 4, 6 or 8. Placeholder
        // type and group line up in places: every !d entry uses 6 and every !s entry uses 2.
        addFunction(4, "CHAR", "CHAR( !e )", "0050.html#HDRBM231");
        addFunction(4, "DATE", "DATE( !e )", "0050.html#HDRBM236");
        addFunction(6, "DAY", "DAY( !d )", "0050.html#HDRBM240");
        addFunction(6, "DAYS", "DAYS( !d )", "0050.html#HDRBM244");
        // DECIMAL takes three placeholders, an expression then two !i slots, unlike the
        // one-argument conversions around it.
        addFunction(4, "DECIMAL", "DECIMAL( !e , !i , !i )", "0050.html#HDRBM248");
        addFunction(8, "DIGITS", "DIGITS( !n )", "0050.html#HDRBM252");
        addFunction(4, "FLOAT", "FLOAT( !n )", "0050.html#HDRBM256");
        addFunction(8, "HEX", "HEX( !e )", "0050.html#HDRBM258");
        addFunction(6, "HOUR", "HOUR( !d )", "0050.html#HDRBM263");
        addFunction(4, "INTEGER", "INTEGER( !n )", "0050.html#HDRBM265");
        addFunction(8, "LENGTH", "LENGTH( !e )", "0050.html#HDRBM267");
        addFunction(6, "MICROSECOND", "MICROSECOND( !d )", "0050.html#HDRBM272");
        addFunction(6, "MINUTE", "MINUTE( !d )", "0050.html#HDRBM274");
        addFunction(6, "MONTH", "MONTH( !d )", "0050.html#HDRBM276");
        addFunction(6, "SECOND", "SECOND( !d )", "0050.html#HDRBM278");
        addFunction(2, "STRIP", "STRIP( !s )", "0050.html#HDRBM282");
        addFunction(2, "SUBSTR", "SUBSTR( !s , !i , !i )", "0050.html#HDRBM288");
        addFunction(4, "TIME", "TIME( !e )", "0050.html#HDRBM293");
        addFunction(4, "TIMESTAMP", "TIMESTAMP( !e )", "0050.html#HDRBM295");
        // TRANSLATE has four !s placeholders, the widest template in this picker.
        addFunction(2, "TRANSLATE", "TRANSLATE( !s , !s , !s , !s )", "0050.html#HDRBM297");
        addFunction(8, "VALUE", "VALUE( !e , !e )", "0050.html#HDRBM303");
        addFunction(4, "VARGRAPHIC", "VARGRAPHIC( !e )", "0050.html#HDRBM307");
        addFunction(6, "YEAR", "YEAR( !d )", "0050.html#HDRBM309");
    }
}
