/*
 * Writes log lines to a file opened in append mode, to standard output, or to both. logEvent looks
 * up a localized resource string, and logMessage puts a new Timestamp's text in front of it.
 * println is synchronized and sends each line first to the file and then to the console.
 */
package com.ibm.qmf.batch;

import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;

public class OutMsg {
    private String m_strOut = null;
    private boolean m_bSystemOut = true;
  	private Timestamp ts;
    private PrintWriter pw = null;
    private NLSLocalizator m_loc;

    OutMsg
		(String strOut, boolean bSystemOut)
    {
		m_strOut = strOut;
		m_bSystemOut = bSystemOut;
		m_loc = NLSLocalizator.getDefaultLocalizator();
	}


    public String getFile()
    {
        return m_strOut;
	}

    public void setFile(String strOut)
    {
        m_strOut = strOut;
    }

    public boolean isSystemOut()
    {
        return m_bSystemOut;
	}

	public void setSystemOut(boolean bSystemOut)
	{
		m_bSystemOut = bSystemOut;
	}

	public void logMessage(String msgType, UnlocalizedMessage msg)
	{
		// The type is formatted into the first slot, and the result is then prefixed again with
		// the timestamp, giving "time   type   text".
		logMessage(MessageFormatter.format(COMPLEX_MESSAGE, msgType, msg.getLocalizedString(m_loc)));
	}

	public void logMessage(String msg)
	{
    	String str = MessageFormatter.format(COMPLEX_MESSAGE, new Timestamp().toString(), msg);
    	println(str);
	}

	public void logEvent(String msgName)
	{
		String strMessage = Messages.getResourceString(m_loc, msgName);
		logMessage(strMessage);    		
	}


	public void logEvent(String msgName, String arg1)
	{
		String strMessage = Messages.getResourceString(m_loc, msgName, arg1);
		logMessage(strMessage);    		
	}

	public void logEvent(String msgName, String arg1, String arg2)
	{
		String strMessage = Messages.getResourceString(m_loc, msgName, arg1, arg2);
		logMessage(strMessage);    		
	}

	/**
	 * Synchronized so lines from several threads are not interleaved and the file writer is
	 * created only once.
	 */
	public synchronized void println(String line) 
	{
		printToFile(line);
		printToConsole(line);
    }

	private void printToConsole(String line)
	{
        if (m_bSystemOut) {
            System.out.println(line);
        }
    }
     
	private void printToFile(String line)
	{
		if (m_strOut != null) {
			
			try 
			{
				if (pw == null)
				{
					// The writer is opened on the first line and then reused; the true flag
					// appends to an existing file instead of overwriting it.
					pw = new PrintWriter(new BufferedWriter(new FileWriter(m_strOut, true)));
				}
				
				pw.println(line);
				// Flushing after every line puts each entry in the file even if the writer is
				// never closed.
				pw.flush();
			} catch (Exception e)
			{
				//cannot write to the log file
			}
        }
    }
        

	/**
	 * Closes the file writer if one was opened and ignores errors on close.
	 */
	protected void finalize() throws Throwable
	{
		if (pw != null)
		{
			try {
				pw.close();
			} catch (Exception e) {}
			pw = null;
		}
		super.finalize();
	}


    public NLSLocalizator getLocalizator() {
        return m_loc;
    }

    public void setLocalizator(NLSLocalizator loc) {
        m_loc = loc;
    }


	/**
	 * Pattern with two slots separated by three spaces: the first slot holds the timestamp or
	 * type, the second the text.
	 */
	final static String COMPLEX_MESSAGE = "{0}   {1}";
}
