package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.util.ArithmeticableNumber;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * A class implements the specification of the interface for the object supplied to
 * QMFReportDestination for generation.It provides reading features.
 */
public interface QMFFormDataInput
{

	/**
	 * Every read method may throw PartialReportGeneratedNotification, so a caller must be ready
	 * for generation to stop part way through a report, not only for errors.
	 */
	public static final String COPYRIGHT_NOTICE =
	"Licensed Materials - Property of Acme Systems\n"+
	"5625-DB2\n"+
	"5724-E86\n"+
	"(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"+
	"(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \n"+
	"US Government Users Restricted Rights - Use, duplication or \n"+
	"disclosure restricted by GSA ADP Schedule Contract with Acme Systems";
	
	
	/**
	 * @return boolean
	 */
	public boolean readBoolean() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return byte
	 */
	public byte readByte() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return byte[]
	 */
	public byte[] readBytes() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return int
	 */
	public int readUnsignedByte() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return float
	 */
	public float readFloat() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return long
	 */
	public long readLong() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return short
	 */
	public short readShort() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return int
	 */
	public int readUnsignedShort() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return double
	 */
	public double readDouble() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return java.lang.String
	 */
	public String readString() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return int
	 */
	public int readInt() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return java.math.BigDecimal
	 */
	public BigDecimal readBigDecimal() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return java.sql.Date
	 */
	public Date readDate() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return java.sql.Time
	 */
	public Time readTime() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return java.sql.Timestamp
	 */
	public Timestamp readTimestamp() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return ArithmeticableNumber
	 */
	public ArithmeticableNumber readNumber() throws QMFException, PartialReportGeneratedNotification;

	/**
	 * @return QMFReportFileManagerBLOBUnit
	 * @exception QMFFormException
	 */
	public QMFReportFileManagerBLOBUnit readBLOBData()
		throws QMFFormException, GovernorException, PartialReportGeneratedNotification;

	/**
	 * @return QMFReportFileManagerCLOBUnit
	 * @exception QMFFormException
	 */
	public QMFReportFileManagerCLOBUnit readCLOBData()
		throws QMFFormException, GovernorException, PartialReportGeneratedNotification;

	/**
	 * @return QMFReportFileManagerBinaryUnit
	 * @exception QMFFormException
	 */
	public QMFReportFileManagerBinaryUnit readBinaryData()
		throws QMFFormException, GovernorException, PartialReportGeneratedNotification;

	/**
	 * Skips <code>amount</code> records number in the input.
	 * @param amount number of records to skip
	 */
	public void skipRecords(int amount)
		throws SQLException, QMFFormException, GovernorException, PartialReportGeneratedNotification;

	/**
	 * True once the input has no more records to read; callers check it before reading the next
	 * record.
	 */
	boolean isEof();

	/**
	 * Advances over the next record without returning its values; it throws the same form,
	 * governor and partial-report exceptions as the LOB readers.
	 */
	void phantomRead()
		throws QMFFormException, GovernorException, PartialReportGeneratedNotification;
	
}
