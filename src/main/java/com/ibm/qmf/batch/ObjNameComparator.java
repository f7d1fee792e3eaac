/*
 * Orders object names by the number after their first dot, e.g. "q.9" sorts before "q.10" because
 * 9 < 10. Names with no suffix, a non-numeric suffix, a dot at the end, or non-String objects all
 * map to Integer.MAX_VALUE. They therefore sort after numbered names and compare equal to each
 * other. One shared instance is returned by getInstance.
 */
package com.ibm.qmf.batch;

import java.util.Comparator;

/**
 * Compare objects with optional suffixes.
 * If they have suffixes the suffixes are converted to numbers and
 * the comparison is done on numbers
 *
 */
class ObjNameComparator implements Comparator {

    public static final ObjNameComparator getInstance() {
        return instance;
    }

    public int compare(Object o1, Object o2) {
        String s1 = getString(o1);
        String s2 = getString(o2);
        s1 = getSuffix(s1);
        s2 = getSuffix(s2);
        int v1 = getInt(s1);
        int v2 = getInt(s2);
        return compareInt(v1, v2);
    }

    private String getString(Object o) {
        if (o instanceof String)
            return (String) o;
        return null;
    }
    
    private String getSuffix(String s) {
        if (s == null)
            return null;
        int i = s.indexOf('.');
        if (i == -1)
            return null;
        if (i == s.length() - 1)
            return null;
        return s.substring(i + 1);
    }

    private int getInt(String s) {
        int res = Integer.MAX_VALUE;
        if (s == null)
            return res;
        try {
            res = Integer.parseInt(s);
        } catch (NumberFormatException e) {
        }
        return res;
    }

    /**
     * Compares directly instead of subtracting, because MAX_VALUE minus a negative value would
     * overflow and reverse the sign.
     */
    int compareInt(int i1, int i2) {
        if (i1 == i2)
            return 0;
        if (i1 < i2)
            return -1;
        return 1;
    }

    private static final ObjNameComparator instance = new ObjNameComparator();
}
