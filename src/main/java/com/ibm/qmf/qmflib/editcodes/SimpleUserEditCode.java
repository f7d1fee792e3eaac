/*
 * Base for custom edit codes that render one value as a single line of fixed-width text. format
 * first checks the marker strings for null and undefined values, then picks the format overload
 * that matches the value's runtime type, and subclasses override those overloads. Each default
 * overload returns a blank padded to the width that init stores, so init must run before any
 * formatting.
 */
package com.ibm.qmf.qmflib.editcodes;

import com.ibm.qmf.qmflib.QMFFormCustomEditCode;
import com.ibm.qmf.qmflib.QMFFormCustomEditCodeInfo;
import com.ibm.qmf.util.StringUtils;

import java.util.Date;

public abstract class SimpleUserEditCode implements QMFFormCustomEditCode {
    protected int m_iWidth;
    protected int m_iAlignment;
    protected String m_strExtParams;

    public void init(int width, int alignment, String extParams) {
        m_iWidth = width;
        m_iAlignment = alignment;
        m_strExtParams = extParams;
    }

    public int getColumnWidth() {
        return m_iWidth;
    }

    public int getColumnAlignment() {
        return m_iAlignment;
    }

    public String getPatternTail() {
        return m_strExtParams;
    }

    public void destroy() {
    }

    /**
     * The marker checks come first because the markers are Strings and would otherwise reach
     * format(String). Any type other than Number, Date or String throws IllegalArgumentException.
     * A null reference also throws, because isNull and isNaN match only their marker strings.
     */
    public String[] format(Object objVal) {
        if (isNull(objVal)) {
            return formatNull();
        }
        if (isNaN(objVal)) {
            return formatNaN();
        }
        if (objVal instanceof Number) {
            return format((Number) objVal);
        }
        if (objVal instanceof Date) {
            return format((Date) objVal);
        }
        if (objVal instanceof String) {
            return format((String) objVal);
        }
        throw new IllegalArgumentException();
    }

    protected String[] format(Number number) {
        return align("");
    }

    protected String[] format(String string) {
        return align("");
    }

    protected String[] format(Date date) {
        return align("");
    }

    protected String[] formatNull() {
        return align("");
    }

    protected String[] formatNaN() {
        return align("");
    }

    /**
     * Each test calls equals on the literal, so a null argument returns false instead of throwing.
     */
    public static boolean isNull(Object objVal) {
        return "DSQNULL".equals(objVal);
    }

    public static boolean isNaN(Object objVal) {
        return "DSQUNDEF".equals(objVal);
    }

    public static boolean isLob(Object objVal) {
        return "DSQNOINS".equals(objVal);
    }

    public static boolean isSpecial(Object objVal) {
        return isNull(objVal) || isNaN(objVal) || isLob(objVal);
    }

    /**
     * Text longer than the width becomes a row of asterisks exactly that wide, so width 3 with
     * "1234" gives "***". Otherwise the text is padded with spaces according to the stored
     * alignment.
     */
    protected String[] align(String strText) {
        if (strText.length() > m_iWidth) {
            return new String[]{StringUtils.duplicateCharacter('*', m_iWidth)};
        }
        return align(strText, m_iAlignment, m_iWidth);
    }

    /**
     * -13 aligns right and -12 centres. Any other code, including an unknown one, aligns left. The
     * result is always a one-element array.
     */
    public static String[] align(String strText, int iAlignment, int iWidth) {
        String[] astrResult;
        switch (iAlignment) {
            case -13: // right
                astrResult = new String[]{StringUtils.alignStringToRight(strText, ' ', iWidth)};
                break;

            case -12: // center
                astrResult = new String[]{StringUtils.alignStringToCenter(strText, ' ', iWidth)};
                break;

            default:
                astrResult = new String[]{StringUtils.alignStringToLeft(strText, ' ', iWidth)};
                break;
        }
        return astrResult;
    }

    public abstract QMFFormCustomEditCodeInfo register();

    
}
