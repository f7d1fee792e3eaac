/*
 * Writes report lines to a character stream through one BufferedWriter. Ordinary lines are
 * right-trimmed and end with a line separator, while helping lines are written verbatim. In
 * wide-character mode, ordinary lines are first cleaned of edge characters and \3 markers. No
 * lines are kept, so lines() returns null and registering a generator does nothing.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.StringUtils;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Enumeration;

class QMFReportWriterStorer implements QMFReportStorer
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Company\n5625-DB2\n5724-E86\n(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Company";

    private BufferedWriter m_bw;
    private boolean m_bNbsp = false;
    private boolean m_bWideCharactersSupport;

    /**
     * An existing BufferedWriter is reused as is; otherwise wr is wrapped. A negative iBufLen
     * selects the default buffer size, while zero makes BufferedWriter throw
     * IllegalArgumentException.
     */
    protected QMFReportWriterStorer(Writer wr, int iBufLen, boolean bWideCharactersSupport_)
    {
        if (wr instanceof BufferedWriter)
            m_bw = (BufferedWriter) wr;
        else
        {
            if (iBufLen >= 0)
                m_bw = new BufferedWriter(wr, iBufLen);
            else
                m_bw = new BufferedWriter(wr);
        }

        m_bWideCharactersSupport = bWideCharactersSupport_;
    }

    public void storeLine(QMFReportLine qmfReportLine) throws IOException
    {
        if( m_bWideCharactersSupport )
        {
            String sLine = qmfReportLine.getResultingString();
            
            // A leading wide character, a trailing no-break character and a leading
            // high surrogate are each replaced with a space.
            if( sLine != null && sLine.length() > 0 && StringUtils.isWideCharacter( sLine.charAt(0) ) )
            {
                sLine = " " + sLine.substring(1);
            }
            // An empty or null line is tested as a space, so charAt is never called past the end.
            if( StringUtils.isNobr( sLine == null || sLine.length() == 0 ? ' ' : sLine.charAt(sLine.length()-1) ) )
            {
                sLine = sLine.substring(0, sLine.length() - 1) + ' ';
            }
            if( StringUtils.isHighSurrogate( sLine == null || sLine.length() == 0 ? ' ' : sLine.charAt(0) ) )
            {
                sLine = " " + sLine.substring(1,sLine.length());
            }

            // Every \3 character is removed before right-trimming, so spaces that sat in front of
            // a trailing marker are trimmed as well.
            sLine = StringUtils.rtrim(StringUtils.replaceSubString(sLine, "\3", ""));
            
            // This runs after rtrim, so only inner and leading spaces become &nbsp; entities.
            if( m_bNbsp )
                sLine = StringUtils.replaceSubString(sLine, " ", "&nbsp;");
            
            m_bw.write(sLine);
        }
        else
        {
            m_bw.write(StringUtils.rtrim(qmfReportLine.getResultingString()));
        }

        // newLine writes the platform line separator.
        m_bw.newLine();
    }

    public void storeHelpingLine(QMFReportLine qmfReportLine) throws IOException
    {
        m_bw.write(qmfReportLine.getResultingString());
    }

    public void flush() throws IOException
    {
        m_bw.flush();
    }

    public void close() throws IOException
    {
        // A failing flush is ignored so that the writer is still closed; an exception from close
        // itself propagates.
        try
        {
            flush();
        }
        catch (Exception e)
        {
        }

        m_bw.close();
    }

    public Enumeration lines()
    {
        return null;
    }

    public boolean isFiltered()
    {
        return false;
    }

    public void registerQMFReportGenerator(QMFReportGenerator qmfReportGenerator)
    {
        return;
    }

    // setters:
    public void setNbsp(boolean bNbsp_)
    {
        // Only the wide-character path of storeLine reads this flag.
        m_bNbsp = bNbsp_;
    }
}
