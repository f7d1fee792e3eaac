package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.qmflib.filemanagement.FileNameParser;
import com.ibm.qmf.util.NLSManager;

/**
 * Holds the options for an IXF export: the target file, the export encoding, and where and under
 * what names LOB values are written.
 */
public class IxfExportParameters
{
	private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// the lob file list delimiter, used for input in TargetLobNames property
	private static final char LOB_FILELIST_DELIMITER = ';';

	// the target file name
	private String m_strTargetFileName = null;

	// the ixf encoding
	private String m_strExportDataEncoding = NLSManager.getSystemEncodingName();

	// the add LOB's outline flag
	private boolean m_bPlaceLOBsOutline = false;

	// the target LOB's directory
	private String m_strTargetLOBsDirectory = null; 

	// the target LOB's names
	private String m_strTargetLOBsNames = null;

	// save graphics flag
	private boolean m_bSaveGraphicsAsUnicode = false;

	// lob name pattern
	private String m_strLobPattern = null;

	public void setTargetFileName(String s)
	{
		m_strTargetFileName = s; 
	}

	public String getTargetFileName()
	{
		return m_strTargetFileName;
	}

	/**
	 * A null encoding falls back to the system encoding, so the getter never returns null after
	 * this call.
	 */
	public void setExportDataEncoding(String s)
	{
		m_strExportDataEncoding = s;

		if (m_strExportDataEncoding == null) {
			m_strExportDataEncoding = NLSManager.getSystemEncodingName();
		}
	}

	public String getExportDataEncoding()
	{
		return m_strExportDataEncoding;
	}

	public void setPlaceLOBsOutline(boolean b)
	{
		m_bPlaceLOBsOutline = b;
	}

	public boolean getPlaceLOBsOutline()
	{
		return m_bPlaceLOBsOutline;
	}

	public void setTargetLOBsDirectory(String s)
	{
		m_strTargetLOBsDirectory = s; 
	}

	public String getTargetLOBsDirectory()
	{
		return m_strTargetLOBsDirectory;
	}

	public void setTargetLOBsNames(String s)
	{
		m_strTargetLOBsNames = s; 
	}

	public String getTargetLOBsNames()
	{
		return m_strTargetLOBsNames;
	}

	public boolean getSaveGraphicsAsUnicode()
	{
		return m_bSaveGraphicsAsUnicode;
	}

	public void setSaveGraphicsAsUnicode(boolean bUnicodeGraphics)
	{
		m_bSaveGraphicsAsUnicode = bUnicodeGraphics;
	}

	public void setLobFileNamePattern(String s)
	{
		m_strLobPattern = s;
	}

	/**
	 * An explicitly set pattern wins. Otherwise the pattern is built from the LOB directory and
	 * the first LOB name, with "{0}" as the third path part.
	 */
	public String getLobFileNamePattern()
	{
		// if explicitly set pattern - than use it
		if (null != m_strLobPattern)
			return m_strLobPattern;

		// pattern not set, try to compute it base on lob's directory and list of lob names

		String strLobsDirectory = m_strTargetLOBsDirectory;
		if (strLobsDirectory == null) {
			strLobsDirectory = "";
		}
		
		String strLobsNames = m_strTargetLOBsNames;
		if (strLobsNames == null) {
			strLobsNames = "";
		}

		// skip lob list, it should be ignored, if exists
		int index = strLobsNames.indexOf(LOB_FILELIST_DELIMITER);		
		if (index >= 0) {
			strLobsNames = strLobsNames.substring(0, index);			
		}
		
		if (strLobsDirectory.length() == 0 && strLobsNames.length() == 0) {
			return "l{1}m{2}.lob";
		}

		// Both values are non-null here because nulls were turned into empty strings above.
		String strPattern = FileNameParser.combinePath(strLobsDirectory, strLobsNames, "{0}");

		return strPattern;
	}
}
