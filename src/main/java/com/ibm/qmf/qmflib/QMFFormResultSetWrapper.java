/*
 * Presents chosen columns of a QMFResultSet as one flat stream of fields, read in order and row
 * after row. Each read method fetches the value of the column at m_iCurrentField and then calls
 * getNextIndex. getNextIndex steps to the next column and, after the last one, calls goNext to
 * fetch the next row. goNext turns governor row or byte limit failures and the client row limit
 * into session warnings plus end of data, unless the caller asked for limit overruns to be errors.
 * The constructor already positions the cursor on the first row, and isEof reports when no row
 * remains.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.governor.Governor;
import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.qmflib.governor.GovernorWarning;
import com.ibm.qmf.qmflib.governor.QMFGovernedAdapterException;
import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.io.PrintWriter;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

public class QMFFormResultSetWrapper implements QMFFormDataInput
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$  
                                                   "5625-DB2\n" + //$NON-NLS-1$  
                                                   "5724-E86\n" + //$NON-NLS-1$  
                                                   "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$  
                                                   "(c) Copyright Samplecode Ltd. 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
                                                   "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
                                                   "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

    protected QMFResultSet      m_qrs;
    /**
     * Result-set column numbers, in the order fields are read; they are passed to every getter and
     * to the metadata lookups.
     */
    int[]                       m_aiColumns;
    /**
     * Internal type of each entry in m_aiColumns, at the same position; readNumber picks its
     * getter from it.
     */
    DataTypes[]                 m_arrColumnTypes;
    /**
     * Position in m_aiColumns of the next field to read; it wraps back to 0 when a row is
     * finished.
     */
    protected int               m_iCurrentField;
    /**
     * Set once the cursor has no further row or a limit has ended the report.
     */
    boolean                     m_bEof;
    /**
     * Scale from metadata for DECIMAL and BIGINT columns, 0 for any other column.
     */
    int []                      m_aiBigDecimalScales;
    private Governor            m_governor;
    private QMFSessionContext   m_context;
    private PrintWriter         m_log;
    /**
     * Row count above which the report is cut short; Long.MAX_VALUE when no positive limit was
     * given.
     */
    private long                m_lRowLimit;
    /**
     * When true, governor limit failures are thrown; when false, they and m_lRowLimit end the
     * report with a warning instead.
     */
    private boolean             m_bLimitExceedingWillCauseError;

	public QMFFormResultSetWrapper(QMFSession session, QMFResultSet qrset, int[] casTypes, long lRowLimit, boolean bLimitExceedingWillCauseError) throws NullPointerException, QMFDbioException
    {
        this.create(session, qrset, casTypes, lRowLimit, bLimitExceedingWillCauseError);
    }

    /**
     * Copies casTypes, reads per-column metadata and fetches the first row, so on return the
     * wrapper is ready to read field 0 of row 1.
     */
    private void create(QMFSession session, QMFResultSet qrset, int[] casTypes, long lRowLimit, boolean bLimitExceedingWillCauseError) throws NullPointerException, QMFDbioException
    {
        if (qrset == null)
            throw new NullPointerException();

        m_qrs = qrset;
        m_log = session.getLog();
        m_context = session.getSessionContext();
        // A zero or negative limit means no client row limit, since the row count check in goNext
        // can never exceed Long.MAX_VALUE.
        if (lRowLimit <= 0)
            m_lRowLimit = Long.MAX_VALUE;
        else
            m_lRowLimit = lRowLimit;
        m_bLimitExceedingWillCauseError = bLimitExceedingWillCauseError;
        m_governor = session.getGovernor();

        // casTypes is copied, so later changes to the caller's array do not move reads to other
        // columns; an empty array gives zero columns.
        int iColumns = casTypes.length;
        m_aiColumns = new int[iColumns];
        for (int i = 0; i < iColumns; i++)
            m_aiColumns[i] = casTypes[i];

        m_arrColumnTypes = new DataTypes[iColumns];
        m_aiBigDecimalScales = new int[iColumns];
        QMFResultSetMetaData rsmd = m_qrs.getMetaData();

        for (int i = 0; i < iColumns; i++)
        {
            int iColumn = m_aiColumns[i];
            DataTypes type = rsmd.getInternalType(iColumn);
            m_arrColumnTypes[i] = type;

            // Only DECIMAL and BIGINT columns get a scale lookup; the other entries keep the array
            // default of 0.
            if (type == DataTypes.DECIMAL || type == DataTypes.BIGINT)
                m_aiBigDecimalScales[i] = rsmd.getScale(iColumn);
        }

        m_iCurrentField = 0;
        // Fetching the first row here makes an empty result set report EOF before any read.
        m_bEof = !m_qrs.next();
    }

    /**
     * Advances the underlying cursor one row and decides whether the field stream has ended.
     */
    protected void goNext() throws com.ibm.qmf.qmflib.QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
            if (!m_qrs.next())
                m_bEof = true;
        }
        catch (QMFGovernedAdapterException ex)
        {
            // In error mode the governor exception itself is thrown, so the caller sees the limit
            // failure and m_bEof is left unchanged.
            if (m_bLimitExceedingWillCauseError)
                throw ex.getWrappedGovernorException();

            // Governor row or byte limits end the report with a warning instead of an error
            switch (ex.getWrappedGovernorException().getReasonCode())
            {
                // Reason code 53 adds a warning carrying the rows fetched so far; 54, below,
                // carries the byte count instead.
                case 53:
                    UnlocalizedMessage emsg = new UnlocalizedMessage(QMF.getResourceManager(), "IDS_Partial_GovernorRowLimit", //$NON-NLS-1$
                            String.valueOf(getCurrentRecordCount()));
                    GovernorWarning w = new GovernorWarning(5, emsg);
                    m_context.addWarning(w);
                    break;

                case 54:
                    UnlocalizedMessage emsg2 = new UnlocalizedMessage(QMF.getResourceManager(), "IDS_Partial_BytesRowLimit", //$NON-NLS-1$
                            String.valueOf(getCurrentBytesCount()));
                    GovernorWarning w2 = new GovernorWarning(6, emsg2);
                    m_context.addWarning(w2);
                    break;

                // Any other governor reason is rethrown, even in warning mode.
                default:
                    throw ex.getWrappedGovernorException();
            }

            // Reached only after a 53 or 54 warning, so no further rows are read.
            m_bEof = true;
        }
        catch (QMFDbioException ex)
        {
            // Other database errors become form exception 59, with the cause kept.
            throw new QMFFormException(59, ex);
        }

        // The client row limit is checked after every advance, including one that reached EOF, but
        // only in warning mode. Example: with a limit of 100, once getRowCount reports 101 a
        // warning is added and m_bEof is set.
        long rows = m_qrs.getRowCount();
        if (!m_bLimitExceedingWillCauseError && rows > m_lRowLimit)
        {
            UnlocalizedMessage emsg = new UnlocalizedMessage(QMF.getResourceManager(), "IDS_Partial_RowLimit", String //$NON-NLS-1$
                    .valueOf(getCurrentRecordCount()));
            GovernorWarning w = new GovernorWarning(7, emsg);
            m_context.addWarning(w);
            m_bEof = true;
        }
    }

    /**
     * Moves to the next field after a read. Example with three columns: the index goes 0, 1, 2,
     * and the call after field 2 resets it to 0 and fetches the next row through goNext.
     */
    protected void getNextIndex() throws QMFDbioException, QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        if (m_bEof)
            new QMFFormException(59);

        m_iCurrentField++;
        if (m_iCurrentField >= m_aiColumns.length)
        {
            m_iCurrentField = 0;
            goNext();
        }
    }

    /**
     * Fetches the next row only when m_iCurrentField has already passed the last column; otherwise
     * it does nothing. With no columns at all, 0 is already past the end, so each call advances
     * one row.
     */
    public void phantomRead() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
    	if (m_iCurrentField >= m_aiColumns.length) {
            m_iCurrentField = 0;
            goNext();
        }
    }
    
    public boolean isEof()
    {
        return m_bEof;
    }

    /**
     * Reads the current column before calling getNextIndex, because advancing may move the cursor
     * to the next row. The other read methods follow the same order and wrap database errors as
     * form exception 59.
     */
    public boolean readBoolean() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
        	boolean result;
        	result = m_qrs.getBoolean(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public byte readByte() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
        	byte result;
        	result = m_qrs.getByte(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public byte[] readBytes() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
        	byte[] result;
            result = m_qrs.getBytes(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    /**
     * The unit is built before the try, so a failing getBlob discards it and throws form exception
     * 59; on success the field index advances.
     */
    public QMFReportFileManagerBLOBUnit readBLOBData() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        QMFReportFileManagerBLOBUnit result;
        result = new QMFReportFileManagerBLOBUnit(false);
        try
        {
            result.setBlob(m_qrs.getBlob(m_aiColumns[m_iCurrentField]));
            getNextIndex();
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
        return result;
    }

    public QMFReportFileManagerCLOBUnit readCLOBData() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        QMFReportFileManagerCLOBUnit result;
        result = new QMFReportFileManagerCLOBUnit(false);
        try
        {
            result.setClob(m_qrs.getClob(m_aiColumns[m_iCurrentField]));
            getNextIndex();
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
        return result;
    }

    /**
     * Reads the column as raw bytes and wraps them in a binary unit, whereas readBytes returns the
     * array itself.
     */
    public QMFReportFileManagerBinaryUnit readBinaryData() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        QMFReportFileManagerBinaryUnit result;
        result = new QMFReportFileManagerBinaryUnit(false);
        try
        {
            byte[] buffer;
            buffer = m_qrs.getBytes(m_aiColumns[m_iCurrentField]);
            result.setBytes(buffer);
            getNextIndex();
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
        return result;
    }

    /**
     * Reads through getInt with no masking or range check, so any int the column holds is
     * returned.
     */
    public int readUnsignedByte() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
        	int result;
        	result = m_qrs.getInt(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public float readFloat() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
        	float result;
        	result = m_qrs.getFloat(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public long readLong() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
        	long result;
        	result = m_qrs.getLong(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public short readShort() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
        	short result;
        	result = m_qrs.getShort(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    /**
     * Like readUnsignedByte, the value comes from getInt without any range check.
     */
    public int readUnsignedShort() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
        	int result;
        	result = m_qrs.getInt(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public double readDouble() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
        	double result;
        	result = m_qrs.getDouble(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public String readString() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
        	String result;
        	result = m_qrs.getString(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public int readInt() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
        	int result;
            result = m_qrs.getInt(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public BigDecimal readBigDecimal() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
        	BigDecimal result;
            result = m_qrs.getBigDecimal(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public Date readDate() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
            Date result;
            result = m_qrs.getDate(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public Time readTime() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
            Time result;
            result = m_qrs.getTime(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public Timestamp readTimestamp() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
            Timestamp result;
            result = m_qrs.getTimestamp(m_aiColumns[m_iCurrentField]);
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    /**
     * Chooses the getter from the column's internal type value: 5 through getBigDecimal, 6 and 15
     * through getDouble, and 7, 9, 16 and 20 through getLong. SQL NULL gives a null result.
     */
    public ArithmeticableNumber readNumber() throws QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        ArithmeticableNumber result = null;
        try
        {
            switch (m_arrColumnTypes[m_iCurrentField].value())
            {
            case 5:
                BigDecimal bdres = m_qrs.getBigDecimal(m_aiColumns[m_iCurrentField]);
                // BigDecimal signals NULL as a null reference, so the result is tested directly.
                if (bdres != null)
                    result = ArithmeticableNumber.instance(bdres);
                break;
            case 6:
            case 15:
                double dbres = m_qrs.getDouble(m_aiColumns[m_iCurrentField]);
                // Primitive getters cannot return null, so wasNull decides whether the value was
                // NULL; it has to follow the getter directly.
                if (!m_qrs.wasNull())
                    result = ArithmeticableNumber.instance(dbres);
                break;
            case 7:
            case 9:
            case 16:
            case 20:
                long lonres = m_qrs.getLong(m_aiColumns[m_iCurrentField]);
                if (!m_qrs.wasNull())
                    result = ArithmeticableNumber.instance(lonres);
                break;
            default:
                // Any other type throws before getNextIndex runs, so the field index stays on that
                // column.
                throw new QMFFormException(59);
            }
            getNextIndex();
            return result;
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    /**
     * True for the four variable-length java.sql.Types character and binary codes, false for every
     * other type code.
     */
    private static boolean isVariableWidthType(int type)
    {
        switch (type)
        {
        case java.sql.Types.VARCHAR:
        case java.sql.Types.LONGVARCHAR:
        case java.sql.Types.VARBINARY:
        case java.sql.Types.LONGVARBINARY:
            return true;
        default:
            return false;
        }
    }

    /**
     * Bytes counted by the result set so far; goNext puts this count in the byte limit warning.
     */
    public int getCurrentBytesCount()
    {
        return m_qrs.getBytesCount();
    }

    /**
     * Rows counted by the result set; goNext puts this count in its limit warnings.
     */
    public int getCurrentRecordCount()
    {
        return m_qrs.getRowCount();
    }

    /**
     * Advances num fields, not rows, through getNextIndex. Example with four columns starting at
     * field 0: num = 8 moves past two whole rows, while num of 0 or less does nothing.
     */
    public void skipRecords(int num) throws SQLException, QMFFormException, com.ibm.qmf.qmflib.governor.GovernorException, PartialReportGeneratedNotification
    {
        try
        {
            for (int i = 0; i < num; i++)
            {
                getNextIndex();
            }
        }
        catch (QMFDbioException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

}
