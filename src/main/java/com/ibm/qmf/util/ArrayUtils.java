package com.ibm.qmf.util;

import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Array and Vector helpers shared by all parts of the application.
 */
public final class ArrayUtils
{
    /**
     * Only static helpers live here, so instances cannot be made.
     */
    private ArrayUtils()
    {
    }

    /**
     * Index of the first element equal to the object (null-safe), -1 if none.
     */
    public static int indexOf(Object[] array, Object obj)
    {
        if (array != null)
        {
            for (int i = 0; i < array.length; i++)
            {
                // equals is called on obj, not on the element, so null elements never throw, and a
                // null obj matches the first null element.
                if (obj == null ? array[i] == null : obj.equals(array[i]))
                {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int indexOf(String[] array, String str, boolean bIgnoreCase)
    {
        return indexOf(array, str, bIgnoreCase, 0);
    }

    /**
     * Index of the first element from iFromIndex equal to the string (case-insensitive with
     * bIgnoreCase), -1 if none.
     */
    public static int indexOf(String[] array, String str, boolean bIgnoreCase, int iFromIndex)
    {
        if (array != null)
        {
            // A negative iFromIndex is treated as 0; an iFromIndex at or past the end returns -1.
            for (int i = Math.max(iFromIndex, 0); i < array.length; i++)
            {
                // equals and equalsIgnoreCase return false for a null argument, so a non-null str
                // never matches a null element.
                if (str == null ? array[i] == null
                    : (bIgnoreCase ? str.equalsIgnoreCase(array[i]) : str.equals(array[i])))
                {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int indexOf(char[] array, char ch)
    {
        if (array != null)
        {
            for (int i = 0; i < array.length; i++)
            {
                if (array[i] == ch)
                {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int indexOf(int[] array, int iValue)
    {
        if (array != null)
        {
            for (int i = 0; i < array.length; i++)
            {
                if (array[i] == iValue)
                {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Index (in the whole array) of the first byte b among iLength bytes from iOffset, -1 if none.
     */
    public static int indexOf(byte[] array, int iOffset, int iLength, byte b)
    {
        // The end is clamped to the array, but a negative offset only moves the start: offset -2
        // with length 5 scans indices 0 to 2. A null array throws NullPointerException.
        int iEnd = Math.min(iOffset + iLength, array.length);
        for (int i = Math.max(iOffset, 0); i < iEnd; i++)
        {
            if (array[i] == b)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the very object (==) in the vector, -1 if it is not there.
     */
    public static int indexOfObject(Vector vector, Object obj)
    {
        // Compares by identity, so an equal but distinct object is not found.
        for (int i = 0; i < vector.size(); i++)
        {
            if (vector.elementAt(i) == obj)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Swaps the element with the one before it; returns its new index (unchanged when it is
     * the first one or out of range).
     */
    public static int moveElementUp(Vector vector, int iIndex)
    {
        // An out-of-range or first index is returned unchanged, so callers detect "no move" by
        // comparing the result with the argument.
        if (iIndex <= 0 || iIndex >= vector.size())
        {
            return iIndex;
        }
        Object obj = vector.elementAt(iIndex);
        vector.setElementAt(vector.elementAt(iIndex - 1), iIndex);
        vector.setElementAt(obj, iIndex - 1);
        return iIndex - 1;
    }

    /**
     * Swaps the element with the one after it; returns its new index (unchanged when it is the
     * last one or out of range).
     */
    public static int moveElementDown(Vector vector, int iIndex)
    {
        // size() - 1 excludes the last index and, for an empty vector, every index.
        if (iIndex < 0 || iIndex >= vector.size() - 1)
        {
            return iIndex;
        }
        Object obj = vector.elementAt(iIndex);
        vector.setElementAt(vector.elementAt(iIndex + 1), iIndex);
        vector.setElementAt(obj, iIndex + 1);
        return iIndex + 1;
    }

    /**
     * Compares byte arrays element by element (signed bytes); a shorter array that is a prefix
     * of the other is less. Returns &lt;0, 0 or &gt;0.
     */
    public static int compareBytes(byte[] a1, byte[] a2)
    {
        // The same reference, including two nulls, is equal; null sorts before any array.
        if (a1 == a2)
        {
            return 0;
        }
        if (a1 == null)
        {
            return -1;
        }
        if (a2 == null)
        {
            return 1;
        }
        int iLength = Math.min(a1.length, a2.length);
        for (int i = 0; i < iLength; i++)
        {
            if (a1[i] != a2[i])
            {
                // The difference is of signed bytes: -128 against 127 gives -255, so a byte with
                // the top bit set sorts first.
                return a1[i] - a2[i];
            }
        }
        // Equal up to the shorter length, the shorter array is less: [1, 2] against [1, 2, 3]
        // gives -1.
        return a1.length - a2.length;
    }

    /**
     * Two upper-case hex digits per byte.
     */
    public static String byteArrayToHexString(byte[] bytes)
    {
        // A null array gives the same empty text as an empty array.
        if (bytes == null)
        {
            return "";
        }
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++)
        {
            StringUtils.byteToHex(bytes[i], sb);
        }
        return sb.toString();
    }

    public static boolean equalsInts(int[] a1, int[] a2)
    {
        // Two null arrays are equal; a null array is never equal to a non-null one.
        return java.util.Arrays.equals(a1, a2);
    }

    /**
     * Reverses the array in place.
     */
    public static void reverse(Object[] array)
    {
        // A null array throws NullPointerException; with an odd length the middle element stays in
        // place.
        for (int i = 0, j = array.length - 1; i < j; i++, j--)
        {
            Object obj = array[i];
            array[i] = array[j];
            array[j] = obj;
        }
    }

    /**
     * "[a, b, c]" text of the array.
     */
    public static String arrayToString(Object[] array)
    {
        if (array == null)
        {
            // A null array prints as "null", and StringBuffer.append prints null elements the same
            // way.
            return "null";
        }
        StringBuffer sb = new StringBuffer();
        sb.append('[');
        for (int i = 0; i < array.length; i++)
        {
            if (i > 0)
            {
                sb.append(", ");
            }
            sb.append(array[i]);
        }
        sb.append(']');
        return sb.toString();
    }

    public static int[] integerVectorToIntArray(Vector vector)
    {
        int[] result = new int[vector.size()];
        for (int i = 0; i < result.length; i++)
        {
            // Every element must be an Integer; any other type throws ClassCastException, and a
            // null element throws NullPointerException.
            result[i] = ((Integer) vector.elementAt(i)).intValue();
        }
        return result;
    }

    /**
     * Copy of the vector whose elements are clones of the original elements (elements that
     * cannot be cloned are shared).
     */
    public static Object deepClone(Vector vector)
    {
        if (vector == null)
        {
            return null;
        }
        Vector result = new Vector(vector.size());
        for (int i = 0; i < vector.size(); i++)
        {
            result.addElement(cloneObject(vector.elementAt(i)));
        }
        return result;
    }

    private static Object cloneObject(Object obj)
    {
        // Vector is tested before Cloneable because Vector is itself Cloneable and its clone()
        // copies only references; recursion clones nested vectors too.
        if (obj instanceof Vector)
        {
            return deepClone((Vector) obj);
        }
        if (obj instanceof Cloneable)
        {
            try
            {
                // getMethod finds only a public clone(). Object.clone() is protected, so classes
                // without a public override fall into the catch and are shared.
                Method method = obj.getClass().getMethod("clone", new Class[0]);
                return method.invoke(obj, new Object[0]);
            }
            catch (Exception e)
            {
                // not publicly cloneable: shared
            }
        }
        // Null, non-cloneable objects and failed clones are returned as the same reference.
        return obj;
    }
}
