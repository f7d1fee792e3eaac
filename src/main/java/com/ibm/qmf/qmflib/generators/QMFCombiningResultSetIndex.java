/*
 * Holds a composite row position for combining result sets and result zones: a list of integer row
 * values plus a current result-set index. Positions are ordered lexicographically, turned into and
 * out of a comma-separated string, and persisted in one int layout (current index, count, values)
 * through a RandomAccessFile, form data streams and Java serialization. Package-private mutators
 * let generator code add, set and increment values. ResultSetIdentificator keeps clones of these
 * objects as the record numbers of its tree nodes, so cloning must give an independent list.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFFormDataInput;
import com.ibm.qmf.qmflib.QMFFormDataOutput;
import com.ibm.qmf.qmflib.QMFFormException;
import com.ibm.qmf.qmflib.filemanagement.IndexedRWFileSerializable;
import com.ibm.qmf.util.NumericUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Class that stores row index in combining result set or results zone.
 */
public final class QMFCombiningResultSetIndex implements Cloneable, IndexedRWFileSerializable, Serializable, Comparable {
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Vendor\n" +
      "5625-DB2\n" +
      "5724-E86\n" +
      "(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n" +
      "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    /**
     * Row values stored as Integer objects, in order; every getter and mutator goes through this
     * list.
     */
    private ArrayList m_RowIndexes;
    /**
     * Used as the last position that equals and hashCode inspect and as the final tie-breaker in
     * compareTo; fromString clamps it to the number of values parsed.
     */
    int m_iCurrentRsIndex = 0;

    /**
     * Gives current index 0 and exactly one value; ResultSetIdentificator builds its root record
     * with wrapInt(-1), and fromString falls back to wrapInt(0) for input with no tokens.
     */
    public static QMFCombiningResultSetIndex wrapInt(int val) {
        QMFCombiningResultSetIndex ret = new QMFCombiningResultSetIndex();
        ret.addNewRowIndexValue(val);
        return ret;
    }

    public QMFCombiningResultSetIndex() {
        this(true);
    }

    /**
     * Passing false leaves the list null; only clone does this, and it assigns a copied list
     * straight away.
     */
    private QMFCombiningResultSetIndex(boolean any) {
        if (any) {
            m_RowIndexes = new ArrayList();
        }
    }

    /**
     * Resets to an empty position with current index 0; values can then be added again with
     * addNewRowIndexValue.
     */
    public void clear() {
        m_iCurrentRsIndex = 0;
        m_RowIndexes.clear();
    }

    /**
     * The list copy is shallow, but its elements are immutable Integers, so later set or add calls
     * on either object do not affect the other.
     */
    public Object clone() {
        QMFCombiningResultSetIndex ret = new QMFCombiningResultSetIndex(false);
        ret.m_iCurrentRsIndex = m_iCurrentRsIndex;
        ret.m_RowIndexes = (ArrayList)m_RowIndexes.clone();
        return ret;
    }

    /**
     * Collapses the position into one int: the sum of all values plus one for each gap between
     * them. For example, values [2,5] give 2+5+1 = 8, [4] gives 4, and an empty list gives -1.
     */
    int getValuePretendingToBeRowIndex() {
        int ret = 0;
        int amt = getRowIndexValuesAmount();
        for (int i = 0; i < amt; i++) {
            ret += getRowIndexValue(i);
        }
        ret += amt - 1;
        return ret;
    }

    /**
     * Compares the current index, then only the values at positions 0 through that index. Later
     * values are ignored, so [1,2,9] and [1,2,7] with current index 1 are equal. Both lists need
     * at least current index + 1 values, or getRowIndexValue throws IndexOutOfBoundsException.
     */
    public boolean equals(Object _those) {
        if (!(_those instanceof QMFCombiningResultSetIndex)) {
            return false;
        }
        QMFCombiningResultSetIndex those = (QMFCombiningResultSetIndex) _those;

        if (those.m_iCurrentRsIndex != m_iCurrentRsIndex) {
            return false;
        }

        for (int i = 0; i <= m_iCurrentRsIndex; i++) {
            if (getRowIndexValue(i) != those.getRowIndexValue(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Visits the same positions as equals, so objects that equals accepts produce the same hash.
     */
    public int hashCode() {
        int ret = 0;
        for (int j = 0; j <= m_iCurrentRsIndex; j++) {
            ret <<= 3 + getRowIndexValue(j);
        }
        return ret;
    }

    public int getRowIndexValuesAmount() {
        return m_RowIndexes.size();
    }

    public int getRowIndexValue(int i) {
        return ((Integer) m_RowIndexes.get(i)).intValue();
    }

    /**
     * Appends a value at the end, which makes the list one longer; this is how wrapInt, loadFrom
     * and readObject fill the list.
     */
    void addNewRowIndexValue(int newValue) {
        m_RowIndexes.add(new Integer(newValue));
    }

    void setRowIndexValue(int i, int value) {
        m_RowIndexes.set(i, new Integer(value));
    }

    /**
     * Throws IndexOutOfBoundsException when i is not an existing position.
     */
    void incRowIndexValue(int i) {
        setRowIndexValue(i, getRowIndexValue(i) + 1);
    }


    boolean less(QMFCombiningResultSetIndex another) {
        return compareTo(another) < 0;
    }

    /**
     * Orders values lexicographically, then shorter lists first, then by current index. For
     * example, [1,2] sorts before [1,3], [1,2] sorts before [1,2,0], and two [1,2] lists with
     * current indexes 0 and 1 compare as -1. A non-matching type throws ClassCastException.
     */
    public int compareTo(Object _objAnother) throws ClassCastException, NullPointerException {
        QMFCombiningResultSetIndex another = (QMFCombiningResultSetIndex) _objAnother;
        int smallerAmount = Math.min(getRowIndexValuesAmount(), another.
                                     getRowIndexValuesAmount());
        for (int i = 0; i < smallerAmount; i++) {
            if (getRowIndexValue(i) < another.getRowIndexValue(i)) {
                return -1;
            }
            if (getRowIndexValue(i) > another.getRowIndexValue(i)) {
                return 1;
            }
        }
        if (getRowIndexValuesAmount() < another.getRowIndexValuesAmount()) {
            return -1;
        }

        if (getRowIndexValuesAmount() > another.getRowIndexValuesAmount()) {
            return 1;
        }

        if (m_iCurrentRsIndex < another.m_iCurrentRsIndex) {
            return -1;
        }

        if (m_iCurrentRsIndex > another.m_iCurrentRsIndex) {
            return 1;
        }

        return 0;
    }

    /**
     * Writes the current index, the value count, then each value as an int; loadFromRaf reads back
     * this same layout.
     */
    public void saveToRaf(RandomAccessFile file) throws IOException {
        file.writeInt(m_iCurrentRsIndex);
        int siz = getRowIndexValuesAmount();
        file.writeInt(siz);
        for (int i = 0; i < siz; i++) {
            file.writeInt(getRowIndexValue(i));
        }
    }


    /**
     * Expects the file pointer at the start of a record written by saveToRaf. Existing values are
     * discarded before reading.
     */
    public void loadFromRaf(RandomAccessFile file) throws IOException {
        m_iCurrentRsIndex = file.readInt();
        int siz = file.readInt();
        m_RowIndexes.clear();
        m_RowIndexes.ensureCapacity(siz);
        for (int i = 0; i < siz; i++) {
            m_RowIndexes.add(new Integer(file.readInt()));
        }
    }

    public String toString() {
        return getStringValue();
    }

    /**
     * Produces the current index followed by each value, all comma-separated. For example, current
     * index 1 with values [3,4] gives "1,3,4". The buffer is presized at eight characters per
     * value.
     */
    public String getStringValue() {
        int m_size = m_RowIndexes.size();
        StringBuffer sbuf = new StringBuffer(m_size << 3);
        sbuf.append(m_iCurrentRsIndex);
        for (int i = 0; i < m_size; i++) {
            sbuf.append(",").append(getRowIndexValue(i));
        }
        return sbuf.toString();
    }

    /**
     * Reverses getStringValue: the first token becomes the current index and the rest become
     * values. For example, "5,3,4" gives values [3,4] and current index min(5,2) = 2.
     * StringTokenizer skips empty tokens, so "" or ",," gives wrapInt(0).
     */
    public static QMFCombiningResultSetIndex fromString(String val) {
        StringTokenizer st = new StringTokenizer(val, ",");
        List intValues = new LinkedList();
        while (st.hasMoreTokens()) {
            intValues.add(new Integer(NumericUtils.stringToInt(st.nextToken(),
                    1)));
        }
        if (intValues.size() == 0) {
            return QMFCombiningResultSetIndex.wrapInt(0);
        }
        QMFCombiningResultSetIndex ret = new QMFCombiningResultSetIndex();
        ret.m_iCurrentRsIndex = ((Integer) intValues.get(0)).intValue();
        intValues.remove(0);
        ret.m_RowIndexes.addAll(intValues);
        ret.m_iCurrentRsIndex = Math.min(ret.m_iCurrentRsIndex,
                                         intValues.size());
        return ret;
    }


    /**
     * Uses the same int layout as saveToRaf, so the form data and file formats match.
     */
    void writeTo(QMFFormDataOutput frmData) throws QMFFormException {
        frmData.writeInt(m_iCurrentRsIndex);
        frmData.writeInt(this.getRowIndexValuesAmount());
        int n = this.getRowIndexValuesAmount();
        for (int i = 0; i < n; i++) {
            frmData.writeInt(this.getRowIndexValue(i));
        }
    }

    /**
     * Replaces the current index and all values with those read in the writeTo layout.
     */
    void loadFrom(QMFFormDataInput frmData) throws QMFException,
            PartialReportGeneratedNotification {
        m_iCurrentRsIndex = frmData.readInt();
        int siz = frmData.readInt();
        m_RowIndexes.clear();
        m_RowIndexes.ensureCapacity(siz);
        for (int i = 0; i < siz; i++) {
            this.addNewRowIndexValue(frmData.readInt());
        }
    }


    /**
     * Replaces default field serialization with the same current-index, count and values layout.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeInt(m_iCurrentRsIndex);
        oos.writeInt(getRowIndexValuesAmount());
        for (int i = 0; i < getRowIndexValuesAmount(); i++) {
            oos.writeInt(getRowIndexValue(i));
        }
    }

    /**
     * For this Serializable class, deserialization runs neither its constructor nor its field
     * initializers, so the list is still null here and must be created before values are added.
     */
    private void readObject(ObjectInputStream ois) throws IOException,
            ClassNotFoundException {
        m_iCurrentRsIndex = ois.readInt();
        int siz = ois.readInt();
        m_RowIndexes = new ArrayList();
        m_RowIndexes.ensureCapacity(siz);
        for (int i = 0; i < siz; i++) {
            this.addNewRowIndexValue(ois.readInt());
        }

    }

}
