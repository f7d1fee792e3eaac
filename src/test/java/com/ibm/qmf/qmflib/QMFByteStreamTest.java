package com.ibm.qmf.qmflib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Vector;

import org.junit.Test;

/**
 * Object text to catalog records and back.
 */
public class QMFByteStreamTest implements QMFByteStreamConstants
{
    private static byte[][] records(Vector v)
    {
        byte[][] result = new byte[v.size()][];
        // The array is sized to the Vector, and every element of the Vector is a byte[] record.
        v.copyInto(result);
        return result;
    }

    @Test
    public void fixedWidthLinesSurviveRecordSplitting() throws Exception
    {
        String text = "SELECT ID, NAME\n  FROM STAFF\n WHERE DEPT = 20\n";
        QMFByteStreamEncoder enc = new QMFByteStreamEncoder(QMF_FORMAT_DB_PLAIN_FIXED_WIDTH, "UTF-8");
        enc.processData(text, 100);
        // three lines of 79 characters in records of at most 100 bytes
        assertEquals(3, enc.getResultData().size());
        QMFByteStreamDecoder dec = new QMFByteStreamDecoder(QMF_FORMAT_DB_PLAIN_FIXED_WIDTH, "UTF-8");
        dec.processData(records(enc.getResultData()));
        assertEquals(text, dec.getResultData());
    }

    @Test
    public void tableFormatKeepsOneLinePerRecord() throws Exception
    {
        String text = "H QMF 001 F 01 E V W E R 01 03 26/12/12 13:00\nT 1110 001 003 1112 007 1113\n";
        QMFByteStreamEncoder enc = new QMFByteStreamEncoder(QMF_FORMAT_DB_TABLE, "UTF-8");
        // 3600 bytes is far above either line's length, so each line fits in one record.
        enc.processData(text, 3600);
        assertEquals(2, enc.getResultData().size());
        QMFByteStreamDecoder dec = new QMFByteStreamDecoder(QMF_FORMAT_DB_TABLE, "UTF-8");
        dec.processData(records(enc.getResultData()));
        assertEquals(text, dec.getResultData());
    }

    @Test
    public void tableFormatKeepsABlankLine() throws Exception
    {
        String text = "SELECT ID\n\n  FROM STAFF\n";
        QMFByteStreamEncoder enc = new QMFByteStreamEncoder(QMF_FORMAT_DB_TABLE, "UTF-8");
        enc.processData(text, 3600);
        // the blank line is an empty record of its own
        assertEquals(3, enc.getResultData().size());
        QMFByteStreamDecoder dec = new QMFByteStreamDecoder(QMF_FORMAT_DB_TABLE, "UTF-8");
        dec.processData(records(enc.getResultData()));
        assertEquals(text, dec.getResultData());
    }

    @Test
    public void aLineWiderThanTheFixedWidthIsRefused() throws Exception
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 80; i++)
            sb.append('X');
        try
        {
            // Eighty characters on one line is wider than the 79-character fixed line, which the
            // encoder refuses.
            new QMFByteStreamEncoder(QMF_FORMAT_DB_PLAIN_FIXED_WIDTH, "UTF-8").processData(sb.toString(), 0);
            fail();
        }
        catch (QMFByteStreamException e)
        {
            assertSame(QMFByteStreamException.Types.LINE_TOO_LONG, e.getType());
        }
    }

    @Test
    public void anObjectHeaderReadsBackWhatItWrote() throws Exception
    {
        QMFObjectHeader header = new QMFObjectHeader();
        // GregorianCalendar months start at 0, so 11 is December.
        header.setDateTime(new java.util.GregorianCalendar(2026, 11, 12, 13, 5));
        QMFObjectHeader read = new QMFObjectHeader();
        read.loadFromString(header.getString());
        // The check compares the written strings, so only what getString writes is covered.
        assertEquals(header.getString(), read.getString());
    }

    @Test
    public void anObjectHeaderReadsTheTwoDigitYearAsAFullYear() throws Exception
    {
        QMFObjectHeader header = new QMFObjectHeader();
        // Month 2 is March. Only two digits of the year are written, and they must read back as
        // 2004.
        header.setDateTime(new java.util.GregorianCalendar(2004, 2, 12, 13, 5));
        QMFObjectHeader read = new QMFObjectHeader();
        read.loadFromString(header.getString());
        assertEquals(2004, read.getDateTime().get(java.util.Calendar.YEAR));
    }
}
