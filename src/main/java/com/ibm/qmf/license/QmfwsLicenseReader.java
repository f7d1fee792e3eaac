/*
 * Parses a license text of name=value lines read as UTF-8. The Signature line is Base64-decoded
 * and kept apart. Every other non-blank line is stored in a Properties view and also joined into
 * the text whose UTF-8 bytes the signature covers. A readLicence call must come first, since the
 * getters return null until then.
 */
package com.ibm.qmf.license;

import com.ibm.qmf.util.codec.Base64Codec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class QmfwsLicenseReader 
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Labs, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * When true, as with the no-argument constructor, a license with no Signature line is rejected
     * after reading.
     */
    private boolean m_bExceptionOnUnsigned;
    private Properties m_prpView;
    private String m_strUnsignedLicenseView;
    /**
     * Bytes the signature is checked against; they are the UTF-8 encoding of
     * m_strUnsignedLicenseView.
     */
    private byte[] m_abtView;
    private byte[] m_abtDsaSignature;
    
    public QmfwsLicenseReader()
    {
        this(true);
    }

    public QmfwsLicenseReader(boolean bExceptionOnUnsigned)
    {
        m_bExceptionOnUnsigned = bExceptionOnUnsigned;
    }

    public Properties getAsProperties()
    {
        return m_prpView;
    }

    public String getAsUnsignedLicense()
    {
        return m_strUnsignedLicenseView;
    }

    public byte[] getAsByteArray()
    {
        return m_abtView;
    }

    public byte[] getDsaSignature()
    {
        return m_abtDsaSignature;
    }

    public void readLicence(File fileLicense)
        throws IOException, LicenseException
    {
        BufferedReader reader = openLicenceReader(fileLicense);
        readLicence(reader);
    }

    public void readLicence(InputStream isLicense)
        throws IOException, LicenseException
    {
        BufferedReader reader = openLicenceReader(isLicense);
        readLicence(reader);
    }

    /**
     * The signed text is rebuilt rather than copied: lines are trimmed, and blank lines and
     * Signature lines are dropped. Lines are joined with "\n" and have no trailing newline, so
     * "A=1", "", "Signature=xyz", "  B=2 " yields "A=1\nB=2". For a repeated name the last value
     * wins in the Properties, but every line stays in the signed text.
     */
    private void readLicence(BufferedReader reader)
        throws IOException, LicenseException
    {
        m_prpView = new Properties();
        String name;
        String value;
        String line;
        String[] aStrings = new String[2];
        
        StringBuffer sbLicence = new StringBuffer();
        
        try
        {
            while ((line = reader.readLine()) != null)
            {
                line = line.trim();
                if (skipLine(line))
                    continue;
                parseTo(line, aStrings);
                name = aStrings[0];
                value = aStrings[1];
                if ("Signature".equals(name))
                {
                    m_abtDsaSignature = Base64Codec.decode(value);
                }
                else
                {
                    m_prpView.put(name, value);
            
                    if (sbLicence.length() != 0)
                        sbLicence.append("\n");
                    sbLicence.append(line);
                }
            }
        }
        finally
        {
            // Closing the BufferedReader also closes the underlying stream, so the caller's stream
            // is consumed and closed here even when parsing throws.
            reader.close();
        }
        
        // This check runs only after the whole file has been read, so the Signature line may
        // appear anywhere in the file.
        if (m_abtDsaSignature == null && m_bExceptionOnUnsigned)
            throw new LicenseException(LicenseException.ERR_REQUIRED_FIELD_MISSED,
                                               "Signature");
        m_strUnsignedLicenseView = sbLicence.toString();
        m_abtView = m_strUnsignedLicenseView.getBytes("UTF-8");
    }

    static BufferedReader openLicenceReader(File fileLicense)
        throws IOException
    {
        InputStream is = new FileInputStream(fileLicense);
        return openLicenceReader(is);
    }
    
    /**
     * On success the returned reader owns the stream. If wrapping fails, the outermost object
     * built so far is closed, which closes the wrapped stream too, so no stream is left open.
     */
    static BufferedReader openLicenceReader(InputStream isLicense)
        throws IOException
    {
        InputStreamReader ir = null;
        BufferedReader br = null;
        
        boolean succeded = false;
        try
        {
            ir = new InputStreamReader(isLicense, "UTF-8");
            br = new BufferedReader(ir);
            succeded = true;
        }finally{
            if (!succeded)
            {
                if (br != null)
                {
                    br.close();
                    br = null;
                }
                else if (ir != null)
                {
                    ir.close();
                    ir = null;
                }
                else if (isLicense != null)
                {
                    isLicense.close();
                    isLicense = null;
                }
            }
        }
        return br;
    }

    /**
     * Splits at the first '=' only, without trimming around it: "A = x=y" gives name "A " and
     * value " x=y". A line with no '=' becomes a name with an empty value, and "Key=" also gives
     * an empty value.
     */
    private void parseTo(String line, String[] strings)
    {
        int i = line.indexOf("=");
        if (i == -1)
        {
            strings[0] = line;
            strings[1] = "";
        }else
        {
            strings[0] = line.substring(0, i);
            i += 1;
            if (i >= line.length()) 
                strings[1] = "";
            else
                strings[1] = line.substring(i);
        }
    }

    /**
     * Only lines that are empty after trimming are skipped; there is no comment syntax, so every
     * other line is parsed as a field.
     */
    private boolean skipLine(String line)
    {
        if (line.length() == 0)
            return true;
        
        return false;
    }
}
