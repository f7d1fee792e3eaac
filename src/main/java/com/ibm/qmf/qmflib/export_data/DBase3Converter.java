/*
 * Writes a result set as a dBase III file and keeps the whole file in a ByteBuffer until the end.
 * The constructor opens the output file and rejects column types that have no dBase field form.
 * The caller must then call makeHeader once, appendDataRecord once per current row, and
 * makeFinalOperations last, which patches in the record count, adds the end-of-file byte, writes
 * the file and closes it. Header descriptors and data records both take their widths from
 * getColDBFWidth, so field offsets match.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.util.ByteBuffer;
import com.ibm.qmf.util.NLSManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Time;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DBase3Converter {
	private QMFResultSet 			m_qrs = null;
	private QMFResultSetMetaData 	m_qrsmd = null;
	
	private String					m_strNationalEncoding = null;
	
	private DataOutputStream		m_dos = null;
	private FileOutputStream		m_fos = null;
	
	private int						m_iRecordAmount = 0;
	
	/**
	 * Holds every byte of the file. setRecordCount later overwrites bytes 4 to 7 in place, so the
	 * header must stay at the start.
	 */
	private transient ByteBuffer 	m_bb;
	
	/**
	 * Used for column names and type letters in the header. Data values use m_strNationalEncoding
	 * instead.
	 */
	static final String m_strServiceEncoding = NLSManager.getDefaultHttpEncoding().getJavaEncodingName();
	 
	public DBase3Converter(QMFResultSet qrs, File xmlFile, String strNationalEncoding) throws QMFExportException{
		m_qrs = qrs;
		try {
			m_qrsmd = m_qrs.getMetaData();
		}
		catch (QMFDbioException qe){
		    throw new QMFExportException(QMFExportException.exportFailure);
		}
		m_bb = new ByteBuffer();
		m_strNationalEncoding = strNationalEncoding;
		try {
			m_fos = new FileOutputStream(xmlFile);
		}
		catch(IOException e){
			throw new QMFExportException(QMFExportException.fileMakeError);
		}
		m_dos = new DataOutputStream(m_fos);
		int iColAmount = m_qrsmd.getColumnCount();
		for ( int iCol = 1; iCol <= iColAmount; iCol++ ){
			// Any of these internal type codes stops the export and reports the column's type
			// name.
			int iTypeIndex = m_qrsmd.getInternalType(iCol).value();
			// column types that cannot be stored in a dBase III file
			switch ( iTypeIndex ){
				case 0:
				case 2:
				case 8:
				case 13:
				case 14:
				case 16:
				case 17:
				case 18:
				case 19:
				case 21:
				case 22:
				case 23:
				throw new QMFExportException(QMFExportException.incorrectColTypes, 
											 m_qrsmd.getColumnTypeName(iCol));
			}
		}
	}
	
	/**
	 * Order matters because each step appends after the one before: type at 0, date at 1 to 3,
	 * count at 4 to 7, header size at 8 and 9, record length at 10 and 11, reserved bytes 12 to
	 * 31, then the descriptors and 0x0D.
	 */
	public void makeHeader() throws QMFExportException{
		setFileType();
		setCurrentDate();
		reserv4positions();
		set1stRecordPos();
		setRecordLength();
		setHeaderReservPos();
		setFieldsSubrecords();
		setHeaderEndMark();
	}
	
	protected void setFileType(){
		m_bb.append( (byte)3 );
	}

	private void setCurrentDate(){
		Calendar cl = new GregorianCalendar();
		int iCurrYear = cl.get(Calendar.YEAR);
		int iCurrMonth = cl.get(Calendar.MONTH);
		int iCurrDate = cl.get(Calendar.DATE);
		
		int[] bIntYearArr = new int[2];
		bIntYearArr[0] = 1; bIntYearArr[1] = 10; 
		// Calendar months run from 0 to 11, so 1 is added.
		iCurrMonth += 1;
		int iYearCodeVal= 0;
		// Builds the year byte from the last two decimal digits: for 2024 the loop adds 4*1 and
		// then 2*10, giving 24.
		for ( int iI = 0; iI < 2; iI++ ){
			iYearCodeVal = iYearCodeVal + iCurrYear % 10 * bIntYearArr[iI];
			iCurrYear /= 10;
		}
		m_bb.append( (byte)(iYearCodeVal & 0xff));
		m_bb.append( (byte)(iCurrMonth & 0xff) );
		m_bb.append( (byte)(iCurrDate & 0xff));
	}
	
	private void reserv4positions(){
		// Placeholder for the record count, which setRecordCount fills in once every record has
		// been appended.
		m_bb.append(GeoMainCreator.m_btArrZeros, 0, 4);
	}

	private void setRecordCount(){
		byte[] btArr = new byte[4];
		GeoMainCreator.intToBytesConvLE(btArr, m_iRecordAmount);
		// Offset 4 follows the type byte and the three date bytes.
		m_bb.setBytesAt(4, btArr);
	}
	
	private void set1stRecordPos(){
		int iBLOBColAmount = 0;
		int iColAmount = m_qrsmd.getColumnCount();
		for ( int iCol = 1; iCol <= iColAmount; iCol++ ){
			if ( m_qrsmd.getInternalType(iCol) == DataTypes.BLOB ){
				iBLOBColAmount++;
			}
		}
		// The main header is 32 bytes, each non-BLOB column adds a 32-byte descriptor, and one
		// terminator byte follows; with 3 such columns the size is (3+1)*32+1 = 129.
		int iRecPos = (m_qrsmd.getColumnCount() - iBLOBColAmount + 1) * 32 + 1;
		byte[] btArr = new byte[2];
		GeoMainCreator.intToBytesConvLE(btArr, iRecPos);
		m_bb.append(btArr);
	}

	private void setRecordLength(){
		int iRecLen = 0;
		byte[] btArr = new byte[2];
		int iColAmount = m_qrsmd.getColumnCount();
		for ( int iCol = 1; iCol <= iColAmount; iCol++ ){
			if ( m_qrsmd.getInternalType(iCol) != DataTypes.BLOB ){
				iRecLen += getColDBFWidth(iCol);
			}
		}
		// Adds one byte for the deletion flag that starts every record; fields of width 10 and 5
		// give a record length of 16.
		iRecLen++;
		GeoMainCreator.intToBytesConvLE(btArr, iRecLen);
		m_bb.append(btArr);
	}

	private void setHeaderReservPos(){
		m_bb.append(GeoMainCreator.m_btArrZeros, 0, 20);
	}

	private void setFieldsSubrecords() throws QMFExportException{
		int iColAmount = m_qrsmd.getColumnCount();
		for ( int iCol = 1; iCol <= iColAmount; iCol++ ){
			// BLOB columns get no descriptor, which matches the count in set1stRecordPos. Each
			// descriptor is 11+1+4+2+14 = 32 bytes.
			if ( m_qrsmd.getInternalType(iCol) != DataTypes.BLOB ){
				setColName(iCol);
				setColType(iCol);
				setFieldPosInRecord();
				setFieldLength(iCol);
				setFieldReservPos(iCol);
			}
		}
	}
	
	private void setHeaderEndMark(){
		m_bb.append( (byte)0x0D );
	}
	
	private void setColName(int iCol) throws QMFExportException{
		String strName = m_qrsmd.getColumnName(iCol);
		// The name field is 11 zero-filled bytes. At most 10 name bytes are copied, so the last
		// byte stays 0; for example, CUSTOMER_NUMBER keeps CUSTOMER_N.
		byte[] btName = new byte[11];
		for ( int iI = 0; iI < btName.length; iI++ ){
			btName[iI] = (byte) 0;
		}
		byte[] btTmpName = null;
		try {
			btTmpName = strName.getBytes(m_strServiceEncoding);
			
		}
		catch (java.io.UnsupportedEncodingException e){
			throw new QMFExportException(QMFExportException.unsupportedSystemEncoding, m_strServiceEncoding);
		}
		if ( btTmpName.length < 11  ){
			System.arraycopy(btTmpName, 0, btName, 0, btTmpName.length);
		}
		else{
			System.arraycopy(btTmpName, 0, btName, 0, 10);
		}
		m_bb.append(btName);
	}

	private void setColType(int iCol) throws QMFExportException{
		byte[] btBufferN = null;
		byte[] btBufferC = null;
		byte[] btBufferD = null;
		try {
			btBufferN = "N".getBytes(m_strServiceEncoding);
			btBufferC = "C".getBytes(m_strServiceEncoding);
			btBufferD = "D".getBytes(m_strServiceEncoding);
		}
		catch (UnsupportedEncodingException e){
			throw new QMFExportException(QMFExportException.unsupportedSystemEncoding, m_strServiceEncoding);
		}
		int iTypeIndex = m_qrsmd.getInternalType(iCol).value();
		// Codes 3, 10 and 12 give C, 4 gives D, and the numeric codes give N; any other code also
		// gets C.
		switch (iTypeIndex){
			case 3:
			case 10:
			case 12:
			    m_bb.append(btBufferC);
			    break;
		    case 4:
			    m_bb.append(btBufferD);
			    break;
			case 5:
			case 6:
			case 7:
			case 9:
		    case 15:
			    m_bb.append(btBufferN);
			    break;
			default: m_bb.append(btBufferC);
		}
	}
	
	private void setFieldPosInRecord(){
		// The field's offset within the record is left as zero.
		m_bb.append(GeoMainCreator.m_btArrZeros, 0, 4);
	}
	
	private void setFieldLength(int iCol){
		int iFieldLength = getColDBFWidth(iCol);
		byte[] btArr = new byte[2];
		GeoMainCreator.intToBytesConvLE(btArr, iFieldLength);
		// For decimals the second byte holds the scale, so the first byte alone gives the width: a
		// column of size 7 and scale 2 gets the bytes 7 and 2.
		if ( m_qrsmd.getInternalType(iCol) == DataTypes.DECIMAL )
			btArr[1] = (byte) m_qrsmd.getScale(iCol);
		m_bb.append(btArr);
	}
	
	private void setFieldReservPos(int iCol){
		m_bb.append(GeoMainCreator.m_btArrZeros, 0, 14);
	}
	
	public void appendDataRecord() throws QMFExportException{

		// Each call counts one record for setRecordCount and reads the current row of m_qrs.
		m_iRecordAmount++;
		int iColAmount = m_qrsmd.getColumnCount();
		int iOffset = 0;
		int iColWidth = 0;
		int iMaxWidth = 0;
		for ( int iCol = 1; iCol <= iColAmount; iCol++ ){
			iColWidth = getColDBFWidth(iCol);
			if ( iMaxWidth < iColWidth ){
				iMaxWidth = iColWidth;
			}
		}
		// One blank buffer as wide as the widest field is used both for null fields and for right
		// padding; a width of 10 pads "12.5" with 6 blanks.
		byte[] btEmpty = new byte[iMaxWidth];
		for ( int iI = 0; iI < btEmpty.length; iI++ ){
			btEmpty[iI] = ByteBufferHelper.m_btASCIIBlank;
		}
		// record deletion flag: blank means the record is valid
		m_bb.append(ByteBufferHelper.m_btASCIIBlank);

		byte[] btBuff = null;
		for ( int iCol = 1; iCol <= iColAmount; iCol++ ){
			// A null in a nullable column is written as blanks for the full field width, so later
			// fields keep their offsets.
			if ( m_qrsmd.isNullable(iCol) == QMFResultSetMetaData.columnNullable 
					&& m_qrs.isNullColValue(iCol) ){
					m_bb.append(btEmpty, 0, getColDBFWidth(iCol));
					continue;
			}
			try {
				int iTypeIndex = m_qrsmd.getInternalType(iCol).value();
				switch (iTypeIndex){
					case 3:
					case 12:
						// Character values are encoded in the national encoding, cut to the field
						// width in bytes, then padded with blanks: "AB" in a 5-byte field becomes
						// AB followed by three blanks.
						btBuff = m_qrs.getString(iCol).getBytes(m_strNationalEncoding);
						m_bb.append(btBuff, 0, Math.min(btBuff.length, getColDBFWidth(iCol)));
						if ( btBuff.length < getColDBFWidth(iCol) ){
							m_bb.append(btEmpty, 0, getColDBFWidth(iCol) - btBuff.length);
						}
						break;
		            case 4:
		            	Date dt = m_qrs.getDate(iCol);
		            	// The header declares 10 bytes for date fields and 8 bytes for time
		            	// fields.
		            	ByteBufferHelper.append(m_bb, dt, m_strNationalEncoding);
		            	break;
					case 5:
			            // Numbers use the platform default charset; this value is cut to its
			            // field width so later fields keep their positions.
			            btBuff = String.valueOf(m_qrs.getBigDecimal(iCol)).getBytes();
						m_bb.append(btBuff, 0, Math.min(btBuff.length, getColDBFWidth(iCol)));
						if ( btBuff.length < getColDBFWidth(iCol) ){
							m_bb.append(btEmpty, 0, getColDBFWidth(iCol) - btBuff.length);
						}
						break;
					case 6:
						btBuff = String.valueOf(m_qrs.getDouble(iCol)).getBytes();
						m_bb.append(btBuff, 0, Math.min(btBuff.length, getColDBFWidth(iCol)));
						if ( btBuff.length < getColDBFWidth(iCol) ){
							m_bb.append(btEmpty, 0, getColDBFWidth(iCol) - btBuff.length);
						}
						break;
					case 7:
						btBuff = String.valueOf(m_qrs.getInt(iCol)).getBytes();
						m_bb.append(btBuff, 0, Math.min(btBuff.length, getColDBFWidth(iCol)));
						if ( btBuff.length < getColDBFWidth(iCol) ){
							m_bb.append(btEmpty, 0, getColDBFWidth(iCol) - btBuff.length);
						}
						break;
					case 9:
						// Code 9 is written the same way as code 7, but its field is only 5 bytes
						// wide, so 123456 is written as 12345.
						btBuff = String.valueOf(m_qrs.getInt(iCol)).getBytes();
						m_bb.append(btBuff, 0, Math.min(btBuff.length, getColDBFWidth(iCol)));
						if ( btBuff.length < getColDBFWidth(iCol) ){
							m_bb.append(btEmpty, 0, getColDBFWidth(iCol) - btBuff.length);
						}
						break;
					case 10:
						Time tm = m_qrs.getTime(iCol);
						ByteBufferHelper.append(m_bb, tm, m_strNationalEncoding);
						break;
					case 15:
			            btBuff = String.valueOf(m_qrs.getFloat(iCol)).getBytes();
						m_bb.append(btBuff, 0, Math.min(btBuff.length, getColDBFWidth(iCol)));
						if ( btBuff.length < getColDBFWidth(iCol) ){
							m_bb.append(btEmpty, 0, getColDBFWidth(iCol) - btBuff.length);
						}
						break;
				}	
			}
			catch (UnsupportedEncodingException e){
				throw new QMFExportException(QMFExportException.unsupportedUserEncoding, m_strNationalEncoding);
				
			}
			catch (QMFDbioException qe){
				throw new QMFExportException(QMFExportException.sourceDataAccessError);
			}
		}
	}
	
	public void makeFinalOperations()  throws QMFExportException{
		// The record count is only final at this point, so it is patched into the header before
		// the 0x1A end-of-file byte is appended.
		setRecordCount();
		// end-of-file marker
        m_bb.append( (byte) 0x1A );
		try{
	        // Writes only the buffer's logical length from its internal array, in one call.
	        m_dos.write(m_bb.getInternalBytesArray(), 0, m_bb.getLength());
			m_dos.close();
			m_fos.close();
		}
		catch (IOException e){
			throw new QMFExportException(QMFExportException.fileMakeError);
		}
	}
	
	/**
	 * Returns the field width in bytes for a column's type code: codes 3 and 12 use the column
	 * size capped at 232; code 5 uses the column size; date is 10; time is 8; code 9 is 5; codes
	 * 6, 7 and 15 are 10; any other code is 0.
	 */
	public int getColDBFWidth(int iCol){
		int iLen = 0;
		int iTypeIndex = m_qrsmd.getInternalType(iCol).value();
		switch (iTypeIndex){
			case 3:
			case 12:
				iLen = m_qrsmd.getColumnSize(iCol);
				if ( iLen > 232 )
					iLen = 232;
				break;
            case 4:
            	iLen = 10;
            	break;
			case 5:
				iLen = m_qrsmd.getColumnSize(iCol);
				break;
			case 6:
				iLen = 10;
				break;
			case 7:
				iLen = 10;
				break;
			case 9:
				iLen = 5;
				break;
			case 10:
				iLen = 8;
				break;
			case 15:
				iLen = 10;
				break;
		}
		return iLen;
	}
}
