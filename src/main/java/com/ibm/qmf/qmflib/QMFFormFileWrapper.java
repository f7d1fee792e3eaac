/*
 * Reads and writes form data as a flat sequence of big-endian primitives over one of three
 * backends: an OutputStream for writing, an InputStream for reading, or a RandomAccessFile that
 * can do either. Nullable values (strings, byte arrays, decimals, dates, times, timestamps,
 * numbers) are written as a boolean presence flag followed by their payload, and the matching read
 * method consumes the same layout, so callers must read fields in exactly the order and types they
 * were written. With state checking on, m_dosIn and m_dosOut act as a mode switch: reads need only
 * m_dosIn set, writes need only m_dosOut set, and a file starts in output mode until
 * setRafModeToInput is called. Read and write methods rethrow IOException as QMFFormException with
 * code 59.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.governor.GovernorException;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;

public class QMFFormFileWrapper implements QMFFormDataOutput, QMFFormDataInput
{

    /**
     *  Output-only wrapper over a stream
     */
    public QMFFormFileWrapper(OutputStream out)
    {
        // m_bCheckState keeps its default of true, so any read that calls checkInputState throws
        // IllegalStateException on this wrapper.
        m_dosOut = new DataOutputStream(out);
        // make the second stream null explicitly
        m_dosIn = null;
    }

    /**
     *  Input-only wrapper over a stream
     */
    public QMFFormFileWrapper(InputStream in)
    {
        // The concrete DataInputStream is kept apart from m_dosIn because isEof needs available(),
        // which the DataInput interface does not offer.
        m_dosInStream = new DataInputStream(in);
        m_dosIn = m_dosInStream;
        // make the second stream null explicitly
        m_dosOut = null;
        m_raf = null;
    }

    /**
     *  Wrapper over a random access file with state checking enabled
     */
    public QMFFormFileWrapper(RandomAccessFile raf)
    {
        // Checked mode begins in output mode with m_dosOut set to the file and m_dosIn null, so a
        // reader must call setRafModeToInput first.
        this(raf, true);
    }

    /**
     *  Wrapper over a random access file; without state checking
     *  the file is used for input and output at the same time
     */
    public QMFFormFileWrapper(RandomAccessFile raf, boolean bCheckState)
    {
        m_raf = raf;
        // Unchecked mode points both fields at the same file, so reads and writes share one file
        // pointer and may interleave; checked mode leaves input off until setRafModeToInput.
        if (!bCheckState)
            m_dosIn = m_raf;
        else
            m_dosIn = null;
        m_dosOut = m_raf;
        m_bCheckState = bCheckState;
    }

    /**
     * Switches a file-backed wrapper to reading by setting both fields as a pair, so
     * checkInputState sees exactly one active direction. Throws IllegalArgumentException for
     * stream-backed wrappers, where m_raf is null. The file pointer is not moved, so callers
     * position it themselves.
     */
    public void setRafModeToInput()
    {
        if (m_raf == null)
            throw new IllegalArgumentException();
        m_dosIn = m_raf;
        m_dosOut = null;
    }

    /**
     * Mirror of setRafModeToInput; while checking is on, reading methods throw
     * IllegalStateException afterwards.
     */
    public void setRafModeToOutput()
    {
        if (m_raf == null)
            throw new IllegalArgumentException();
        m_dosIn = null;
        m_dosOut = m_raf;
    }

    /**
     * Records a logical end for isEof without touching the file, so reading can stop before
     * trailing bytes; zero means the real file length is used.
     */
    public void setRafActiveLength(long lNewLength) throws IOException
    {
        m_lRafLength = lNewLength;
    }

    /**
     * Records the logical end and also truncates or extends the file to that length; m_raf must be
     * set, so only file-backed wrappers can call this.
     */
    public void setRafLength(long lNewLength) throws IOException
    {
        m_lRafLength = lNewLength;
        m_raf.setLength(lNewLength);
    }

    private void checkInputState()
        throws IllegalStateException
    {
        // Checks apply only when m_bCheckState is true; then reading needs input set and output
        // cleared, so a checked file wrapper that has not yet called setRafModeToInput fails here.
        if (m_bCheckState && ((m_dosIn == null) || (m_dosOut != null)))
            throw new IllegalStateException();
    }

    private void checkOutputState()
        throws IllegalStateException
    {
        // Same rule for writing: output set and input cleared. An InputStream wrapper fails here
        // because m_dosOut is null and checking defaults to on.
        if (m_bCheckState && ((m_dosOut == null) || (m_dosIn != null)))
            throw new IllegalStateException();
    }

    public boolean isEof()
        throws IllegalStateException
    {
        checkInputState();
        try
        {
            // available() counts only the bytes readable without blocking, and zero is taken as
            // end of input.
            if (m_dosInStream != null)
                return m_dosInStream.available() == 0;

            if (m_raf != null)
            {
                // A nonzero active length gives an earlier end: with 100 set on a 200-byte file, a
                // pointer at 100 already counts as end. The real length is still compared in case
                // the file is shorter than the recorded value.
                if (m_lRafLength != 0)
                    return (m_lRafLength <= m_raf.getFilePointer()) ||
                        (m_raf.length() <= m_raf.getFilePointer());
                else
                    return m_raf.length() <= m_raf.getFilePointer();
            }
        }
        catch (IOException e)
        {
            // A failing length or pointer query is reported as end of input instead of being
            // thrown.
            return true;
        }
        return true;
    }


    //methods from QMFFormDataInput interface
    public boolean readBoolean()
        throws IllegalStateException, QMFFormException
    {
        checkInputState();
        try
        {
            // Reads one byte, and any nonzero value is true.
            return m_dosIn.readBoolean();
        }
        catch (IOException ex)
        {
            // Every wrapped I/O failure in this class uses code 59, so only the attached cause
            // tells them apart.
            throw new QMFFormException(59, ex);
        }
    }

    public byte readByte()
        throws IllegalStateException, QMFFormException
    {
        checkInputState();
        try
        {
            return m_dosIn.readByte();
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    /**
     * Reads the layout written by writeBinaryData: a type int, then for types 1 and 2 a null flag
     * and, if not null, the file path as a flagged string. Any other type consumes only the int
     * and returns the unit as constructed.
     */
    public QMFReportFileManagerBLOBUnit readBLOBData()
        throws QMFFormException, GovernorException
    {
        checkInputState();

        final QMFReportFileManagerBLOBUnit un = new QMFReportFileManagerBLOBUnit(false);
        try
        {
            switch (m_dosIn.readInt())
            {
                case 1 :
                case 2 :
                    // Goes through readBoolean and readString, so the same state check and error
                    // wrapping apply, and the bytes consumed match what writeBoolean and
                    // writeString produce.
                    final boolean bNull = readBoolean();
                    if (bNull)
                        un.setNull();
                    else
                    {
                        final String strFName = readString();
                        final File f = new File(strFName);
                        un.setFile(f, null);
                    }
                    break;
                                    
            }
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }        
        return un;
    }

    /**
     * Same layout and type handling as readBLOBData, but builds a QMFReportFileManagerCLOBUnit.
     */
    public QMFReportFileManagerCLOBUnit readCLOBData()
        throws QMFFormException, GovernorException
    {
        checkInputState();

        final QMFReportFileManagerCLOBUnit un = new QMFReportFileManagerCLOBUnit(false);
        try
        {
            switch (m_dosIn.readInt())
            {
                case 1 :
                case 2 :
                    final boolean bNull = readBoolean();
                    if (bNull)
                        un.setNull();
                    else
                    {
                        final String strFName = readString();
                        final File f = new File(strFName);
                        un.setFile(f, null);
                    }
                    break;
            }
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }        
        return un;
    }

    /**
     * Same layout and type handling as readBLOBData, but builds a QMFReportFileManagerBinaryUnit.
     */
    public QMFReportFileManagerBinaryUnit readBinaryData()
        throws QMFFormException, GovernorException
    {
        checkInputState();

        final QMFReportFileManagerBinaryUnit un = new QMFReportFileManagerBinaryUnit(false);
        try
        {
            switch (m_dosIn.readInt())
            {
                case 1 :
                case 2 :
                    final boolean bNull = readBoolean();
                    if (bNull)
                        un.setNull();
                    else
                    {
                        final String strFName = readString();
                        final File f = new File(strFName);
                        un.setFile(f, null);
                    }
                    break;
            }
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }        
        return un;
    }

    /**
     * Layout is a presence flag, an int length, then exactly that many bytes. A false flag returns
     * null, while a true flag with length 0 returns an empty array. readFully throws EOFException
     * if input ends early, which surfaces as QMFFormException.
     */
    public byte[] readBytes()
        throws IllegalStateException, QMFFormException
    {
        checkInputState();
        try
        {
            byte value[];
            if (m_dosIn.readBoolean())
            {
                int len = m_dosIn.readInt();
                value = new byte[len];
                m_dosIn.readFully(value);
                return value;
            }
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
        return null;
    }

    /**
     * Returns the byte as 0 to 255: a stored 0xFF gives 255 here but -1 from readByte.
     */
    public int readUnsignedByte()
        throws IllegalStateException, QMFFormException
    {
        checkInputState();
        try
        {
            return m_dosIn.readUnsignedByte();
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public float readFloat()
        throws IllegalStateException, QMFFormException
    {
        checkInputState();
        try
        {
            return m_dosIn.readFloat();
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public long readLong()
        throws IllegalStateException, QMFFormException
    {
        checkInputState();
        try
        {
            return m_dosIn.readLong();
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public short readShort()
        throws IllegalStateException, QMFFormException
    {
        checkInputState();
        try
        {
            return m_dosIn.readShort();
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    /**
     * Returns the two bytes as 0 to 65535 rather than the signed range of readShort.
     */
    public int readUnsignedShort()
        throws IllegalStateException, QMFFormException
    {
        checkInputState();
        try
        {
            return m_dosIn.readUnsignedShort();
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public double readDouble()
        throws IllegalStateException, QMFFormException
    {
        checkInputState();
        try
        {
            return m_dosIn.readDouble();
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    /**
     * A false flag yields null without reading further; otherwise readUTF consumes a two-byte
     * length followed by modified UTF-8 bytes, as writeString stores them.
     */
    public String readString()
        throws IllegalStateException, QMFFormException
    {
        checkInputState();
        try
        {
            String value = null;
            if (m_dosIn.readBoolean())
                value = m_dosIn.readUTF();
            return value;
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public int readInt()
        throws IllegalStateException, QMFFormException
    {
        checkInputState();
        try
        {
            return m_dosIn.readInt();
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public BigDecimal readBigDecimal()
        throws IllegalStateException, QMFFormException
    {
        checkInputState();
        try
        {
            if (m_dosIn.readBoolean())
            {
                // The scale precedes the text, matching writeBigDecimal, and it has to be consumed
                // to keep the following reads aligned.
                int scale = m_dosIn.readInt();
                String buff = m_dosIn.readUTF();
                // Malformed text raises NumberFormatException, which is caught below and reported
                // with the same code as I/O errors.
                BigDecimal bidIn = new BigDecimal(buff);
                bidIn.setScale(scale);
                return bidIn;
            }
        }
        catch (java.lang.NumberFormatException nfEx)
        {
            throw new QMFFormException(59, nfEx);
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
        return null;
    }

    /**
     * Reads a flagged long of epoch milliseconds; writeDate accepts any java.util.Date, and this
     * rebuilds the value as a java.sql.Date.
     */
    public java.sql.Date readDate()
        throws QMFFormException
    {
        checkInputState();
        try
        {
            if (m_dosIn.readBoolean())
                return new java.sql.Date(m_dosIn.readLong());
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
        return null;
    }

    public java.sql.Time readTime()
        throws QMFFormException
    {
        checkInputState();
        try
        {
            if (m_dosIn.readBoolean())
                return new java.sql.Time(m_dosIn.readLong());
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
        return null;
    }

    public java.sql.Timestamp readTimestamp()
        throws QMFFormException
    {
        checkInputState();
        try
        {
            if (m_dosIn.readBoolean())
            {
                java.sql.Timestamp value = new java.sql.Timestamp(m_dosIn.readLong());
                // Nanos follow the milliseconds, in the order writeTimestamp uses; setNanos
                // replaces the fractional second, so stored 1500 ms with nanos 500000123 gives
                // x.500000123 seconds. readInt repeats the state check.
                value.setNanos(readInt());
                return value;
            }
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
        return null;
    }


    //methods from QMFFormDataOutput interface
    public void writeBoolean(boolean v)
        throws IllegalStateException, QMFFormException
    {
        checkOutputState();
        try
        {
            m_dosOut.writeBoolean(v);
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public void writeByte(int v)
        throws IllegalStateException, QMFFormException
    {
        checkOutputState();
        try
        {
            m_dosOut.writeByte(v);
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    /**
     * Writes 1 + 4 + length bytes, e.g. 8 for a 3-byte array, and null writes a single false byte;
     * the layout must stay in step with readBytes.
     */
    public void writeBytes(byte[] v)
        throws IllegalStateException, QMFFormException
    {
        checkOutputState();
        try
        {
            if (v != null)
            {
                m_dosOut.writeBoolean(true);
                m_dosOut.writeInt(v.length);
                m_dosOut.write(v);
            }
            else
            {
                m_dosOut.writeBoolean(false);
            }
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    /**
     * Each unit gets its type int, but only types 1 and 2 add a null flag and a file path. The
     * absolute path keeps the reference independent of the reader's working directory.
     */
    public void writeBinaryData(QMFReportFileManagerUnitBase unit)
        throws QMFFormException
    {
        checkOutputState();
        try
        {
            final int nType = unit.getType();
            m_dosOut.writeInt(nType);
            switch (nType)
            {
                case 1 :
                case 2 :
                    final boolean bIsNull = unit.isNull();
                    writeBoolean(bIsNull);
                    if (!bIsNull)
                    {
                        final File f = unit.getFile();
                        final String strFName = f.getAbsolutePath();
                        writeString(strFName);
                    }
                    break;
            }
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public void writeShort(int v)
        throws IllegalStateException, QMFFormException
    {
        checkOutputState();
        try
        {
            m_dosOut.writeShort(v);
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public void writeInt(int v)
        throws IllegalStateException, QMFFormException
    {
        checkOutputState();
        try
        {
            m_dosOut.writeInt(v);
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public void writeLong(long v)
        throws IllegalStateException, QMFFormException
    {
        checkOutputState();
        try
        {
            m_dosOut.writeLong(v);
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public void writeFloat(float v)
        throws IllegalStateException, QMFFormException
    {
        checkOutputState();
        try
        {
            m_dosOut.writeFloat(v);
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public void writeDouble(double v)
        throws IllegalStateException, QMFFormException
    {
        checkOutputState();
        try
        {
            m_dosOut.writeDouble(v);
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    /**
     * For "AB" this writes a true byte, a two-byte length of 2 and two data bytes, 5 in all.
     * writeUTF throws UTFDataFormatException when the encoded form exceeds 65535 bytes, and that
     * is reported here as QMFFormException.
     */
    public void writeString(String value)
        throws IllegalStateException, QMFFormException
    {
        checkOutputState();
        try
        {
            if (value != null)
            {
                m_dosOut.writeBoolean(true);
                m_dosOut.writeUTF(value);
            }
            else
            {
                m_dosOut.writeBoolean(false);
            }
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public void writeBigDecimal(BigDecimal value)
        throws IllegalStateException, QMFFormException
    {
        checkOutputState();
        try
        {
            if (value != null)
            {
                m_dosOut.writeBoolean(true);
                // For 1.50 this writes scale 2 and then the text "1.50"; toString may use exponent
                // notation, which the BigDecimal(String) constructor in readBigDecimal accepts.
                m_dosOut.writeInt(value.scale());
                m_dosOut.writeUTF(value.toString());
            }
            else
            {
                m_dosOut.writeBoolean(false);
            }
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    /**
     * Takes any java.util.Date and stores only its millisecond value behind the flag.
     */
    public void writeDate(java.util.Date value)
        throws QMFFormException
    {
        checkOutputState();
        try
        {
            if (value != null)
            {
                m_dosOut.writeBoolean(true);
                m_dosOut.writeLong(value.getTime());
            }
            else
            {
                m_dosOut.writeBoolean(false);
            }
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public void writeTime(java.sql.Time value)
        throws QMFFormException
    {
        checkOutputState();
        try
        {
            if (value != null)
            {
                m_dosOut.writeBoolean(true);
                m_dosOut.writeLong(value.getTime());
            }
            else
            {
                m_dosOut.writeBoolean(false);
            }
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    public void writeTimestamp(java.sql.Timestamp value)
        throws QMFFormException
    {
        checkOutputState();
        try
        {
            if (value != null)
            {
                m_dosOut.writeBoolean(true);
                // getTime already holds the whole milliseconds of the nanos; the full nanos are
                // stored as well so readTimestamp can restore sub-millisecond precision.
                m_dosOut.writeLong(value.getTime());
                m_dosOut.writeInt(value.getNanos());
            }
            else
            {
                m_dosOut.writeBoolean(false);
            }
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    /**
     * Does not call checkOutputState and writes straight to m_dosOut; after the flag, the payload
     * is whatever number.store emits, and readNumber must read it back.
     */
    public void writeNumber(com.ibm.qmf.util.ArithmeticableNumber number) throws QMFFormException
    {
        try
        {
            if (number != null)
            {
                m_dosOut.writeBoolean(true);
                number.store(m_dosOut);
            }
            else
                m_dosOut.writeBoolean(false);
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
    }

    /**
     * Also unchecked; a false flag returns null, and otherwise ArithmeticableNumber.instance reads
     * the payload.
     */
    public com.ibm.qmf.util.ArithmeticableNumber readNumber() throws QMFFormException
    {
        try
        {
            if (m_dosIn.readBoolean())
            {
                return com.ibm.qmf.util.ArithmeticableNumber.instance(m_dosIn);
            }
        }
        catch (IOException ex)
        {
            throw new QMFFormException(59, ex);
        }
        return null;
    }

    public void skipRecords(int nRecordNo)
    {
    }

    public void phantomRead()
    {
    }

    
    /**
     * Current write target; when state checking is on, null means writing is refused.
     */
    private DataOutput  m_dosOut = null;
    /**
     * Current read target; when state checking is on, null means reading is refused.
     */
    private DataInput   m_dosIn = null;
    /**
     * Set only by the InputStream constructor, and isEof uses it before m_raf.
     */
    private DataInputStream m_dosInStream = null;
    private RandomAccessFile m_raf = null;
    /**
     * Logical end used by isEof, where 0 means none was set.
     */
    private long m_lRafLength = 0L;
    /**
     * When false, the mode checks are skipped and both directions may be active at once.
     */
    private boolean m_bCheckState = true;

    private static final String COPYRIGHT = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Acme 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Acme.";
}
