/*
 * Formats an array of values as the text of a script call's argument list.
 */
package com.ibm.qmf.taglib.scriptutil;

public class JScriptUtil {

    static private final String LICENSE_NOTICE = "Licensed Materials - Property of Example Labs\n" + "5625-DB2\n"
            + "5724-E86\n" + "(c) Copyright Example Labs 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Labs.";

    // Builds a comma separated argument list; trailing null arguments are omitted
    public static final String createParamString(Object[] args) {
        StringBuffer strbParams = new StringBuffer(255);
        boolean bComma = false;
        String strElement;

        // Walks the array from the end so that nulls can be skipped until the first non-null
        // value, and once bComma is set any later null is written as null. Each element goes in at
        // the front, and strings are put between double quotes as they are. Example: {"x", null,
        // 5, null} gives x in quotes, then null, then 5, joined by ", ". An empty array gives an
        // empty string.
        for (int index = (args.length - 1); index >= 0; index--) {
            if ((args[index] != null) || bComma) {
                strElement = (args[index] instanceof String) ? ("\"" + args[index] + "\"") : String.valueOf(args[index]);
                if (bComma) {
                    strbParams.insert(0, ", ");
                } else {
                    bComma = true;
                }
                strbParams.insert(0, strElement);
            }
        }

        return strbParams.toString();
    }

}
