package com.ibm.qmf.qmflib;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Turns the text of an object into the byte records in which it is stored: catalog records of
 * a given length, or one byte block for a file. See QMFByteStreamDecoder for the formats.
 */
class QMFByteStreamEncoder implements QMFByteStreamConstants
{
    /** Width of a line in the fixed width format. */
    static final int FIXED_LINE_WIDTH = 79;

    private final int m_iFormatType;
    private final String m_strEncoding;
    /**
     * Holds byte[] records in output order.
     */
    private Vector m_vResult = new Vector();

    QMFByteStreamEncoder(int iFormatType, String strEncoding)
    {
        m_iFormatType = iFormatType;
        m_strEncoding = strEncoding;
    }

    /**
     * iRecordLength is the byte length of a catalog record; 0 means no limit.
     */
    void processData(String strText, int iRecordLength)
        throws QMFByteStreamException, UnsupportedEncodingException
    {
        // Reset so a repeated call does not add to the earlier records.
        m_vResult = new Vector();
        // Null text is treated as empty, which gives no lines.
        String[] lines = QMFByteStreamDecoder.splitLines(strText == null ? "" : strText);
        switch (m_iFormatType)
        {
            case QMF_FORMAT_DB_PLAIN_FIXED_WIDTH:
            {
                // Each line is padded with spaces to 79 characters, so 2 lines give 158 characters
                // before encoding; the width is counted in characters, but records are cut by
                // bytes.
                StringBuffer sb = new StringBuffer(lines.length * FIXED_LINE_WIDTH);
                for (int i = 0; i < lines.length; i++)
                {
                    String line = rtrim(lines[i]);
                    // Only trailing spaces are removed before the width check, so leading spaces
                    // count toward the 79.
                    if (line.length() > FIXED_LINE_WIDTH)
                        throw new QMFByteStreamException(QMFByteStreamException.Types.LINE_TOO_LONG);
                    sb.append(line);
                    for (int j = line.length(); j < FIXED_LINE_WIDTH; j++)
                        sb.append(' ');
                }
                splitToRecords(sb.toString().getBytes(m_strEncoding), iRecordLength);
                break;
            }
            case QMF_FORMAT_DB_PLAIN_SPLIT:
                // No '\n' follows the last line; the decoder's splitLines reads back the same
                // lines.
                splitToRecords(join(lines, "\n").getBytes(m_strEncoding), iRecordLength);
                break;
            case QMF_FORMAT_DB_TABLE:
                for (int i = 0; i < lines.length; i++)
                {
                    byte[] rec = lines[i].getBytes(m_strEncoding);
                    // The limit is checked on the encoded bytes, not on characters.
                    if (iRecordLength > 0 && rec.length > iRecordLength)
                        throw new QMFByteStreamException(QMFByteStreamException.Types.LINE_TOO_LONG);
                    m_vResult.addElement(rec);
                }
                break;
            default:
            {
                // The file formats put the platform line separator after every line, the last
                // included.
                String sep = System.getProperty("line.separator", "\n");
                StringBuffer sb = new StringBuffer(strText == null ? 0 : strText.length() + lines.length);
                for (int i = 0; i < lines.length; i++)
                    sb.append(lines[i]).append(sep);
                m_vResult.addElement(sb.toString().getBytes(m_strEncoding));
                break;
            }
        }
        // records are numbered with a short in the catalog
        if (m_vResult.size() > Short.MAX_VALUE)
            throw new QMFByteStreamException(QMFByteStreamException.Types.DATABLOCK_TOO_LONG);
    }

    Vector getResultData()
    {
        return m_vResult;
    }

    private void splitToRecords(byte[] data, int iRecordLength)
    {
        // A limit of 0 or less, or data that fits, gives one record, which is an empty one for
        // empty text.
        if (iRecordLength <= 0 || data.length <= iRecordLength)
        {
            m_vResult.addElement(data);
            return;
        }
        // For example, 250 bytes with a limit of 100 give records of 100, 100 and 50 bytes.
        for (int off = 0; off < data.length; off += iRecordLength)
        {
            int len = Math.min(iRecordLength, data.length - off);
            byte[] rec = new byte[len];
            System.arraycopy(data, off, rec, 0, len);
            m_vResult.addElement(rec);
        }
    }

    private static String join(String[] lines, String sep)
    {
        // For example, {"a", "b"} joined with "\n" gives "a\nb".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < lines.length; i++)
        {
            if (i > 0)
                sb.append(sep);
            sb.append(lines[i]);
        }
        return sb.toString();
    }

    static String rtrim(String s)
    {
        // Only ' ' is removed; tabs and other white space stay.
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == ' ')
            end--;
        return s.substring(0, end);
    }
}
