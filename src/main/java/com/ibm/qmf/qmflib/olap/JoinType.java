/*
 * Converts between join type names and integer codes, where each code is the name's index in
 * arrValues. Min and Max bound the real codes, and an unmatched name maps to Unknown.
 */
package com.ibm.qmf.qmflib.olap;

public class JoinType {
	public static final int Unknown = 0;
	public static final int Min = 1;

	public static final int Inner = 1;
	public static final int FullOuter = 2;
	public static final int LeftOuter = 3;
	public static final int RightOuter = 4;

	public static final int Max = 4;

	public static final String[] arrValues = new String[] { "", "inner",
			"full outer", "left outer", "right outer" };

	public static int getIntValue(String strValue) {
		int iResult = Unknown;
		for (int i = 0; i < arrValues.length; i++) {
			if (strValue.equals(arrValues[i])) {
				iResult = i;
				break;
			}
		}
		return iResult;
	}

	public static String getStrValue(int iValue) {
		// A value outside 0..4 throws ArrayIndexOutOfBoundsException instead of returning a
		// default.
		return arrValues[iValue];
	}
}
