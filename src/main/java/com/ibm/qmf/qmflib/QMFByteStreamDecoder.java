package com.ibm.qmf.qmflib;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Turns the stored bytes of an object back into its text, lines separated by '\n'.
 * Formats (QMFByteStreamConstants): 1 - the catalog records hold one stream of lines padded to
 * 79 characters; 2 - the records hold one stream of '\n'-separated text; 4 - each catalog record
 * holds one line; 3 and 5 - a file with its own line ends. The starting offset is a count of
 * bytes at the start of the stream that are not text.
 */
class QMFByteStreamDecoder implements QMFByteStreamConstants
{
    /**
     * One of the QMF_FORMAT_ values; every value other than the table and fixed width formats is
     * decoded as '\n'-separated or file text.
     */
    private final int m_iFormatType;
    private final String m_strEncoding;
    private int m_iStartingOffset = 0;
    private String m_strResult = "";

    QMFByteStreamDecoder(int iFormatType, String strEncoding)
    {
        m_iFormatType = iFormatType;
        m_strEncoding = strEncoding;
    }

    void setStartingOffset(int iOffset)
    {
        // A negative offset is treated as zero.
        m_iStartingOffset = iOffset < 0 ? 0 : iOffset;
    }

    void processData(byte[][] records) throws UnsupportedEncodingException
    {
        if (m_iFormatType == QMF_FORMAT_DB_TABLE)
        {
            // one line a record; the offset is taken from the first records
            int skip = m_iStartingOffset;
            // The offset is consumed across records: with offset 5 and records of 3 and 4 bytes,
            // the first record is skipped whole and the second is read from its byte 2.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < records.length; i++)
            {
                // A null record counts as an empty one and still yields one empty line.
                byte[] rec = records[i] == null ? new byte[0] : records[i];
                int off = Math.min(skip, rec.length);
                skip -= off;
                // Only a record wholly taken up by the offset is dropped; an empty record with
                // nothing left to skip gives an empty line.
                if (off > 0 && off == rec.length)
                    continue;
                String line = new String(rec, off, rec.length - off, m_strEncoding);
                // splitLines returns no elements for an empty string, so one empty part keeps one
                // line for each record.
                String[] parts = line.length() == 0 ? new String[] { "" } : splitLines(line);
                for (int j = 0; j < parts.length; j++)
                    sb.append(parts[j]).append('\n');
            }
            m_strResult = sb.toString();
            return;
        }

        // The records are joined before decoding, so a multi-byte character cut at a record
        // boundary decodes whole; null records are skipped.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for (int i = 0; i < records.length; i++)
            if (records[i] != null)
                bos.write(records[i], 0, records[i].length);
        byte[] data = bos.toByteArray();
        // An offset past the end leaves the text empty.
        int off = Math.min(m_iStartingOffset, data.length);
        String text = new String(data, off, data.length - off, m_strEncoding);
        // A leading U+FEFF byte order mark is dropped.
        if (text.length() > 0 && text.charAt(0) == '\uFEFF')
            text = text.substring(1);

        StringBuffer sb = new StringBuffer(text.length() + 16);
        if (m_iFormatType == QMF_FORMAT_DB_PLAIN_FIXED_WIDTH)
        {
            int w = QMFByteStreamEncoder.FIXED_LINE_WIDTH;
            Vector lines = new Vector();
            // For example, 200 characters give lines of 79, 79 and 42, each with its trailing
            // spaces removed.
            for (int pos = 0; pos < text.length(); pos += w)
                lines.addElement(QMFByteStreamEncoder.rtrim(text.substring(pos, Math.min(text.length(), pos + w))));
            // blank lines at the end are only padding
            int n = lines.size();
            // Blank lines before the last non-blank one are kept.
            while (n > 0 && ((String) lines.elementAt(n - 1)).length() == 0)
                n--;
            for (int i = 0; i < n; i++)
                sb.append((String) lines.elementAt(i)).append('\n');
        }
        else
        {
            // Every line, the last included, ends with '\n'; empty text gives an empty result.
            String[] lines = splitLines(text);
            for (int i = 0; i < lines.length; i++)
                sb.append(lines[i]).append('\n');
        }
        m_strResult = sb.toString();
    }

    String getResultData()
    {
        // Empty until processData has run.
        return m_strResult;
    }

    /**
     * Splits on "\r\n", "\n" or "\r"; a line end at the very end gives no extra empty line.
     */
    static String[] splitLines(String text)
    {
        Vector v = new Vector();
        int start = 0;
        int len = text.length();
        // For example, "a\r\nb\n" gives {"a", "b"}, "a\n\nb" gives {"a", "", "b"}, and "" gives an
        // empty array.
        for (int i = 0; i < len; i++)
        {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r')
            {
                v.addElement(text.substring(start, i));
                // "\r\n" counts as one line end, while "\r\r" counts as two.
                if (c == '\r' && i + 1 < len && text.charAt(i + 1) == '\n')
                    i++;
                start = i + 1;
            }
        }
        if (start < len)
            v.addElement(text.substring(start));
        String[] result = new String[v.size()];
        v.copyInto(result);
        return result;
    }
}
