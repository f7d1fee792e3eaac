/*
 * Int codes for column database types, numbered 1 to 12 with Unknown as 0. Min and Max equal the
 * first and last known codes.
 */
package com.ibm.qmf.qmflib.olap;

public class DBType
{
    public static final int Unknown = 0;
    public static final int Min = 1;
    public static final int Character = 1;
    public static final int CLob = 2;
    public static final int Graphic = 3;
    public static final int Numeric = 4;
    public static final int Integer = 5;
    public static final int Bigint = 6;
    public static final int Double = 7;
    public static final int BLob = 8;
    public static final int Date = 9;
    public static final int Time = 10;
    public static final int Timestamp = 11;
    /**
     * Default shares its value with Max, so it is the last code in the valid range.
     */
    public static final int Default = 12;
    public static final int Max = 12;
}
