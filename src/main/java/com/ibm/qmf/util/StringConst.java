/*
 * Holds shared string constants (quotes, punctuation, charset names, file extensions and
 * delimiters) as public static final fields, so callers use them without an instance.
 */
package com.ibm.qmf.util;

public final class StringConst {
    /**
     * Single quote. Used for localized error messages. 
     * '
     */
    public static final String SINGLE_QUOTE = "'";

    /**
     * Double quote
     * "
     */
    public static final String DOUBLE_QUOTE = "\"";

    /**
     * Empty String
     */
    public static final String EMPTY = "";

    /**
     * UNI_LITTLE and UNI_BIG are Java charset names for UTF-16 without a byte-order mark,
     * little-endian and big-endian.
     */
    public static final String UNI_LITTLE = "UnicodeLittleUnmarked";

    public static final String UNI_BIG = "UnicodeBigUnmarked";

    /**
     * UTF8 and UTF_8 are two spellings of the UTF-8 charset name.
     */
    public static final String UTF8 = "utf8";

    public static final String UTF_8 = "UTF-8";

    /**
     * General constant
     * G
     */
    public static final String G = "G";

    /**
     * PRC DBCS delimiter char
     * (double-byte "%") 
     */
    public static final String DBCS_PRC = "\uff05";

    /**
     * Single-byte counterpart of DBCS_PRC.
     */
    public static final String SBCS_PRC = "%";

    public static final String AMPERSAND = "&";

    public static final String APOSTROPHE = "'";

    public static final String EXT_HTM = "htm";

    public static final String EXT_TXT = "txt";

    public static final String DOT = ".";

    public static final String OPEN_SQUARED_PAR = "[";

    public static final String CLOSE_SQUARED_PAR = "]";

    /**
     * A space between two apostrophes, three characters long.
     */
    public static final String SPACE_IN_APOSTROPHES = "' '";

    public static final String EQUALS = "=";
}
