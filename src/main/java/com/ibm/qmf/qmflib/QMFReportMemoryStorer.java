package com.ibm.qmf.qmflib;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Storer that keeps every line in memory in arrival order; the lines go to the caller unfiltered.
 */
class QMFReportMemoryStorer
  implements QMFReportStorer
{
  //+------------------------------+
  //|data - members				 |
  //+------------------------------+
  private Vector m_vctLines = new Vector(1024, 1024);

  //+------------------+
  //|construction		 |
  //+------------------+
  protected QMFReportMemoryStorer()
  {}
  //+--------------------+
  //|public interface	 |
  //+--------------------+

	/*
	 * Stores the given report line.
	 * @param line line to be stored
	 */
	 public void storeLine(QMFReportLine line)
	 {
	   // The caller's object is stored as it is, so changing it later changes the stored line.
	   m_vctLines.addElement(line);
	 }
	
	//-----------------------------------------------------------------------------
	/**
	* Stores the given helping(html) line
	* WARNING: not implemented for this class
	*/
	public void storeHelpingLine(QMFReportLine line)
	  throws IOException
	{
	}
	
	//-----------------------------------------------------------------------------
	/**
	* Get accumulated report lines.
	*/
	public Enumeration lines()
	{
	  // Only valid before close; after close the vector is null and this throws.
	  return	m_vctLines.elements();
	}
	
	//-----------------------------------------------------------------------------
     /**
	 * Flush report buffers to storage.
     * WARNING: not implemented for this class
	 */
     public void flush()
     {
     }

	//-----------------------------------------------------------------------------
	/**
	 * Closes the stream and do the cleanup.
	 */
	public void close()
	{
	  m_vctLines.removeAllElements();
	  // Dropping the reference makes later calls to storeLine or lines throw.
	  m_vctLines = null;
	  //try to free the storage
	  System.gc();
	  System.runFinalization();
	}
	
	//-----------------------------------------------------------------------------
	/**
	* Return whether the order of invoking line filtering and store line
	* methods must be invoked or methods storeHelpingLine must be
	* invoked after storeLine method. In the former case the line is
	* filtered according to the needs of a storer and the information
	* about the report formats is passed in QMFReportLine parameters
	* with methods like isData, isText, isSeparator ...
	* @return true if filtering must be invoked before storeLine method
	*/
	public boolean isFiltered()
	{
	  return false;
	}
	
	//-----------------------------------------------------------------------------
	/**
	* Register instance of QMFReportGenerator with the storer. If
	* associated with the instance of QMFReportGenerator the storer
	* will receive methods invocations after receiving each valid data
	* line from Query:Management Facility. In some cases this may
	* influence on the performance or efficiency of storers. If this
	* empty method is not overriden by the inheriting class no special
	* notifications will be done to the storer.
	* @param processor an instance of QMFReportGenerator
	*/
	public void registerQMFReportGenerator(QMFReportGenerator processor)
	{
	}
 }
