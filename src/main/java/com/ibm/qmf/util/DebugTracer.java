/*
 * Routes debug and error tracing through two shared static writers, one for normal output and one
 * for errors. The static initializer installs the writer from NullWriter.getPrintWriter() for
 * both, because the test in setupWriters is the constant false. Callers may later replace the
 * writers through setWriters, setWriter or the init methods, and each print method flushes after
 * writing.
 */
package com.ibm.qmf.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.StringTokenizer;

public final class DebugTracer{
    /* Trace runtime status information. Provide simple enhanced functions
    for trace management.
*/
private static PrintWriter m_errWriter = null;
private static boolean     m_bCloseErrWriterOnChange = false;
private static PrintWriter m_outWriter = null;
private static boolean     m_bCloseOutWriterOnChange = false;
static{
    // Runs before any print method can be called, so neither writer is null on first use.
    setupWriters();
}





private static void setupWriters(){
        // debug output is switched off at compile time
        if(false)
            initSystemWriter();
            else initNullWriter();
}
        
public static void setWriter(PrintWriter newWriter, boolean bCloseOnChange){
    setWriters(newWriter, bCloseOnChange, newWriter, bCloseOnChange);
}

public static void  setWriters(PrintWriter newOutWriter, boolean bCloseOutOnChange
                                            , PrintWriter newErrWriter, boolean bCloseErrOnChange )
{
    // The old writer is closed only if it was installed with its close flag set, so System.out or
    // a caller's writer installed with false stays open.
    if (m_bCloseOutWriterOnChange && m_outWriter != null)
        m_outWriter.close();
    
    
    // When setWriter gave the same writer for both roles, it was already closed above and is not
    // closed a second time.
    if (m_bCloseErrWriterOnChange && m_errWriter != null && m_errWriter != m_outWriter)
        m_errWriter.close();
    
    m_outWriter = newOutWriter;
    m_bCloseOutWriterOnChange = bCloseOutOnChange;
    m_errWriter = newErrWriter;
    m_bCloseErrWriterOnChange = bCloseErrOnChange;
}
    
    
public static void initNullWriter(){
    setWriter(NullWriter.getPrintWriter(), false);
}
    
                                               
public static void initSystemWriter(){
    setWriters(
        new PrintWriter(System.out), false,
        new PrintWriter(System.err), false);
}



public static void initFileWriter(String sFilename, boolean bAppend){
	try{
            // The tracer opened this file, so it passes true and closes the file when another
            // writer replaces it; if the file cannot be opened, output goes to the null writer
            // instead.
            setWriter(new PrintWriter(new FileWriter(sFilename, bAppend)), true);
	  }catch(IOException ioe){
				// FILE IS INACCESSIBLE
                        initNullWriter();
		}
}
    


public static void outPrint(String sMessage){
	m_outWriter.print(sMessage);
	m_outWriter.flush();
    }

public static void outPrintln(String sMessage){
	m_outWriter.println(sMessage);
	m_outWriter.flush();
}
    
/**
 * Writes the array in brackets with commas, for example [true,false], or the word null for a null
 * array.
 */
public static void outPrintln(boolean[] bVal){
	if (bVal != null) {
            m_outWriter.print("[");
            for (int i=0; i < bVal.length; i++){
                m_outWriter.print( bVal[i] );
                if (i != bVal.length-1)
                   m_outWriter.print(",");
            }
            m_outWriter.println("]");
	}
	else
            m_outWriter.println("null");
	m_outWriter.flush();
}
    
    
public static void outPrintln(int[] iaVal){
	if (iaVal != null) {
            m_outWriter.print("[");
            for (int i=0; i < iaVal.length; i++){
                m_outWriter.print( iaVal[i] );
                if (i != iaVal.length-1)
                    m_outWriter.print(",");
            }
            m_outWriter.println("]");
	}
	else
            m_outWriter.println("null");
	m_outWriter.flush();
}



public static void errPrint(String sMessage){
	m_errWriter.print(sMessage);
	m_errWriter.flush();
}
public static void errPrintln(String sMessage){
	m_errWriter.println(sMessage);
	m_errWriter.flush();
}
    
public static void outPrintStackTrace(Throwable t)
{
    t.printStackTrace(m_outWriter);
    m_outWriter.flush();
}
    
public static  void errPrintStackTrace(Throwable t){
    t.printStackTrace(m_errWriter);
     m_errWriter.flush();
}

public static void outLimitedStackTrace(Throwable t, int iMaxLines){
    printLimitedStackTrace(t, m_outWriter, iMaxLines);
    m_outWriter.flush();
}

public static void errLimitedStackTrace(Throwable t, int iMaxLines){
    printLimitedStackTrace(t, m_errWriter, iMaxLines);
    m_errWriter.flush();
}
    
/**
 * Writes the trace to a string first so that it can be cut into lines. For example, iMaxLines 2
 * prints three lines: the exception line and two frames. A negative limit prints only the
 * exception line. StringTokenizer drops empty lines, so they do not count toward the limit.
 */
private static void printLimitedStackTrace(Throwable t, PrintWriter writer, int iMaxLines){
    if (iMaxLines < 0)
        iMaxLines = 0;
    // one extra line for the exception itself
    iMaxLines++;
        
    StringWriter strWriter = new StringWriter();
    PrintWriter  tempWriter = new PrintWriter(strWriter);
    t.printStackTrace(tempWriter);
    tempWriter.flush();
        
    StringTokenizer strTokenizer = new StringTokenizer(strWriter.getBuffer().toString(), "\n");
    while (strTokenizer.hasMoreTokens() && iMaxLines > 0) {
        writer.println(strTokenizer.nextToken());
        iMaxLines--;
    }
    writer.flush();
}

}
