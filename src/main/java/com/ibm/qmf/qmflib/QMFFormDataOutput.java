package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.ArithmeticableNumber;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

/** 
 * A class implements the specification of the interface for the object supplied to
 * QMFReportDestination for generation.It provides writing features.
 */
public interface QMFFormDataOutput
{

	/**
	 * The writers take int for byte and short values, so the caller chooses the range and an
	 * implementation decides how to narrow it.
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
	 * @param v boolean
	 */
	public void writeBoolean(boolean v) throws QMFFormException;

	/**
	 * @param v int
	 */
	public void writeByte(int v) throws QMFFormException;

	/**
	 * @param v byte[]
	 */
	public void writeBytes(byte[] v) throws QMFFormException;

	/**
	 * @param v int
	 */
	public void writeShort(int v) throws QMFFormException;

	/**
	 * @param v int
	 */
	public void writeInt(int v) throws QMFFormException;

	/**
	 * @param v long
	 */
	public void writeLong(long v) throws QMFFormException;

	/**
	 * @param v float
	 */
	public void writeFloat(float v) throws QMFFormException;

	/**
	 * @param v double
	 */
	public void writeDouble(double v) throws QMFFormException;

	/**
	 * @param v java.lang.String
	 */
	public void writeString(String v) throws QMFFormException;

	/**
	 * @param v java.math.BigDecimal
	 */
	public void writeBigDecimal(BigDecimal v) throws QMFFormException;

	/**
	 * @param v java.util.Date
	 */
	public void writeDate(Date v) throws QMFFormException;

	/**
	 * @param v java.sql.Time
	 */
	public void writeTime(Time v) throws QMFFormException;

	/**
	 * @param v java.sql.Timestamp
	 */
	public void writeTimestamp(Timestamp v) throws QMFFormException;

	/**
	 * @param value ArithmeticableNumber
	 */
	public void writeNumber(ArithmeticableNumber value) throws QMFFormException;

	/**
	 * @param value QMFReportFileManagerUnitBase
	 * @throws QMFFormException
	 */
	public void writeBinaryData(QMFReportFileManagerUnitBase value)
		throws QMFFormException;

}
