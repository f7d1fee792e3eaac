/*
 * Stores a numeric column value as one BigDecimal, with null standing for SQL NULL, and converts
 * it on demand to each primitive type, a string or a typed object. For NULL, the primitive getters
 * return zero and getBoolean returns false. The narrowing getters use BigDecimal's truncating
 * conversions, so 2.9 gives 2, and 300 gives 44 from getByte.
 */
package com.ibm.qmf.dbio;

import java.math.BigDecimal;

/**
 * A strategy to persist BigDecimal
 */
class BDDataValue extends DataValue {
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Globex\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Globex Ltd. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Globex Ltd.";

    private BigDecimal m_bdValue;
    private static final BigDecimal m_zero = new BigDecimal(0.);
    void setBDValue (BigDecimal bd) {
        m_bdValue = bd;
    }
    void setLValue(long l) {
        m_bdValue = BigDecimal.valueOf(l);
    }
    
    void setDBLValue(double dbl){
        // Builds the value from the text that m_numbersFormat produces, not from the double's
        // exact binary value.
        m_bdValue = new BigDecimal(m_numbersFormat.format(dbl));
    }
    void setFValue(float fl) {
        m_bdValue = new BigDecimal(m_numbersFormat.format(fl));
    }
    boolean isNull() {
        return m_bdValue == null;
    }
    void setNull() {
        m_bdValue = null;
    }
    void setIValue(int in) {
        m_bdValue = BigDecimal.valueOf(in);
    }
    void setBTValue(byte bt) {
        m_bdValue = BigDecimal.valueOf(bt);
    }
    boolean getBoolean() {
        // compareTo ignores scale, so 0.00 reads as false, and any non-zero value, including a
        // negative one, reads as true.
        return m_bdValue == null?false:m_bdValue.compareTo(m_zero) != 0;
    }
    byte getByte() {
        return m_bdValue == null?0:m_bdValue.byteValue();
    }
    short getShort() {
        return m_bdValue == null?0:m_bdValue.shortValue();
    }
    int getInt() {
        return m_bdValue == null?0:m_bdValue.intValue();
    }
    long getLong() {
        return m_bdValue == null?0L:m_bdValue.longValue();
    }
    float getFloat() {
        return m_bdValue == null?0F:m_bdValue.floatValue();
    }
    double getDouble() {
        return m_bdValue == null?0D:m_bdValue.doubleValue();
    }	
    BigDecimal getBigDecimal() {
        return m_bdValue;
    }
    String getString () {
        return m_bdValue == null?null:m_bdValue.toString();
    }
	Object getObject() {
		// data type codes: 16 is BIGINT, 5 is DECIMAL
		switch(getDataType().value()) {
			case 16:
				// A BIGINT drops any fraction through toBigInteger, while a DECIMAL returns the
				// stored object itself.
				return m_bdValue == null?null:m_bdValue.toBigInteger();
			case 5:
				return m_bdValue;
			default:
				return null;
		}
	}

	void copyTo(DataValue cpy) {
        // cpy must be a BDDataValue. Afterwards both share the same BigDecimal, which is
        // immutable.
        super.copyTo(cpy);
        ((BDDataValue)cpy).m_bdValue = m_bdValue;
    }
}
