/*
 * Reads INI-style text from a file, URL, stream or reader into a table that maps each bracketed
 * section name to a Properties object of its key=value lines. Each constructor opens or wraps the
 * source in a BufferedReader and parses it completely before returning. The file and URL forms
 * also record the source's last-modified time, which stays -1 for streams and readers. next()
 * feeds parse() trimmed, non-blank lines and closes the reader at end of input, so a constructed
 * parser holds no open source.
 */
package com.ibm.qmf.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class IniParser
{
    private Hashtable m_hsTopics = new Hashtable();

    private transient BufferedReader m_br;
    private long m_lLastModified = -1;
    
    private static Reader getInputStreamReader(InputStream iStream,
                                               String strCodePage)
        throws IOException
    {
      return 
        (strCodePage == null) ?
          new InputStreamReader(iStream) : new InputStreamReader(iStream, strCodePage);
    }

    /**
     * Opens the URL only to read its Last-Modified value, then closes the input stream. For a
     * local path, File.lastModified returns 0 when the file does not exist.
     */
    public static long getLastModifiedFor(String strFileOrUrl)
        throws IOException
    {
        long lRet = -1;
        if (isUrl(strFileOrUrl))
        {
            URLConnection urlc = (new URL(strFileOrUrl)).openConnection();
            lRet = urlc.getLastModified();
            urlc.getInputStream().close();
        }
        else
        {
            File f = new File(strFileOrUrl);
            lRet = f.lastModified();
        }
        return lRet;
    }

    private static boolean isUrl(String strIni)
    {
        // A scheme must come before "://", so a string that starts with "://" is treated as a file
        // path.
        return (strIni.indexOf("://") > 0);
    }    
    
    public IniParser(String strFileName, String strCodePage)
        throws IOException
    {
        InputStream inpstIni;
        if (isUrl(strFileName))
        {
            URL url = new URL(strFileName);
            
            URLConnection urlc = url.openConnection();
            this.m_lLastModified = urlc.getLastModified();
            inpstIni = urlc.getInputStream();
        }
        else 
        {
            File file = new File(strFileName);
            this.m_lLastModified = file.lastModified();
            inpstIni = new FileInputStream(file);
        }           
        m_br = new BufferedReader(getInputStreamReader(inpstIni,strCodePage));
        
        parse();
    }
    
    
    public IniParser(File file)
        throws IOException
    {
      // The cast picks the String overload over the NLSEncodingData one. A null code page means
      // the platform default charset.
      this(file, (String) null);
    }
    
    public IniParser(File file, String strCodePage)
        throws IOException
    {
        if (file == null)
            throw new NullPointerException();

        this.m_lLastModified = file.lastModified();
        
        m_br = new BufferedReader(
            getInputStreamReader(new FileInputStream(file),strCodePage));

        parse();
    }
    
    public IniParser(File file, NLSEncodingData encoding)
        throws IOException
    {
      this(file, encoding.getJavaEncodingName());
    }
    
    public IniParser(InputStream iStream, String strCodePage)
        throws IOException
    {
        this(getInputStreamReader(iStream, strCodePage));
    }

    public IniParser(Reader reader)
        throws IOException
    {
        // An existing BufferedReader is used directly rather than wrapped again.
        if (reader instanceof BufferedReader)
            m_br = (BufferedReader) reader;
        else
            m_br = new BufferedReader(reader);
        
        parse();
    }
    public long getLastModified()
    {
        return m_lLastModified;
    }
    
    // returns the next non-empty trimmed line, or null at end of input
    private String next() throws IOException
    {
        String strInputed = "";
        
        while ((strInputed != null) && (strInputed.length() == 0)) 
        {
            strInputed = m_br.readLine();
            if (strInputed == null)
                m_br.close();
            else
                strInputed = strInputed.trim();                
        }
        return strInputed;
    }

    private void parse() throws IOException
    {
        String strInputed;
        Properties prop = null;
        String strTopicName = null;
        int idx;
        
        for (strInputed = next(); strInputed != null; strInputed = next())
        {
            // A trimmed line that starts with [ and ends with ] opens a new section, and the
            // previous section is stored first. "[]" gives an empty section name, and a repeated
            // name replaces the earlier section.
            if (strInputed.charAt(0) == '[' && strInputed.endsWith("]"))
            {
                if (strTopicName != null)
                {
                    m_hsTopics.put(strTopicName, prop);
                }
                
                strTopicName = strInputed.substring(1, strInputed.length()-1);
                prop = new Properties();
            }
            else if (prop != null)
            {
                // check for property in form "PropName=Value"
                idx = strInputed.indexOf('=');

                // Lines before the first header are dropped because prop is still null. Only the
                // first = splits the line, and neither side is trimmed: "a = b=c" gives key "a "
                // and value " b=c". A line with no = or starting with = is skipped, and a repeated
                // key overwrites the earlier one.
                if (idx>0)
                    prop.put(strInputed.substring(0,idx), 
                             strInputed.substring(idx+1, strInputed.length()));
            }
        }

        // The last section has no following header to trigger its storing, so it is saved after
        // the loop.
        if (strTopicName != null)
        {
            m_hsTopics.put(strTopicName, prop);
        }
    }
    
    public int getTopicsCount()
    {
        return m_hsTopics.size();
    }
    /**
     * Keys come in Hashtable order, not file order.
     */
    public Enumeration topicNames()
    {
        return m_hsTopics.keys();
    }
    
    /**
     * Returns null for an unknown name; names are matched case-sensitively.
     */
    public Properties getTopic(String strTopicName)
    {
        return (Properties) m_hsTopics.get(strTopicName);
    }
}
