/*
 * Splits a path into a directory, a base name and an extension, and also joins a directory, name
 * and extension back into one path.
 */
package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.util.StringUtils;

import java.io.File;

public class FileNameParser 
{

	private static final String LICENSE_TEXT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";  //$NON-NLS-1$
	
	private static final String SINGLE_DOT = ".";
		
	private String m_strDir = ""; //$NON-NLS-1$
	
	private String m_strName = ""; //$NON-NLS-1$
	
	private String m_strExtension = ""; //$NON-NLS-1$

	public FileNameParser(String strPath, String strSep)
	{
		parse(strPath, strSep);
	}
	
	public void parse(String strPath, String strSep)
	{
		// The fields are reset first, so a null or empty path leaves all three parts empty even
		// when the parser is reused.
		m_strDir = ""; //$NON-NLS-1$
		m_strName = ""; //$NON-NLS-1$
		m_strExtension = ""; //$NON-NLS-1$
		
		if ((strPath == null) || (strPath.length() == 0))
		{
			return;
		}
		
		String strFileName = strPath;
		
		// The path is cut at the last separator before the dot is searched, and the directory
		// keeps its trailing separator, so dots in directory names are ignored; e.g.
		// /a/b.c/report.tar.gz with / gives /a/b.c/, report.tar and gz.
		int iIndex = strFileName.lastIndexOf(strSep);
		if (iIndex >= 0)
		{
			m_strDir = strFileName.substring(0, iIndex + 1);
			strFileName = strFileName.substring(iIndex + 1);
		}
		
		// Only the last dot counts: file. gives the name file and an empty extension, and .profile
		// gives an empty name and the extension profile.
		iIndex = strFileName.lastIndexOf(SINGLE_DOT);
		if (iIndex >= 0)
		{
			m_strName = strFileName.substring(0, iIndex);
			m_strExtension = strFileName.substring(iIndex + 1);
		}
		else
		{
			m_strName = strFileName;
			m_strExtension = ""; //$NON-NLS-1$
		}
	}
	
	public String getDirectory()
	{
		return m_strDir;
	}
	
	public String getName()
	{
		return m_strName;
	}
	
	public String getExtension()
	{
		return m_strExtension;
	}

	public static String combinePath(String strSeg1, String strSeg2, String strExtension)
	{
		// A null name yields null whatever the other parts are; a null or empty directory or
		// extension is simply skipped.
		if (strSeg2 == null)	return null;
		String strFullResult = strSeg2;
		
		if ((strExtension != null) && (strExtension.length() > 0))
		{
			// add dot and extension
			strFullResult = strFullResult + SINGLE_DOT + strExtension;
		}
		
		if ((strSeg1 != null) && (strSeg1.length() > 0))
		{
			// prepend directory segment
			strSeg1 = StringUtils.assureTrailingSeparator(strSeg1, File.separator);
			strFullResult = strSeg1 + strFullResult;
		}
		
		return strFullResult;
	}

	public static String combineNameAndExtension(String strFileName, String strExtension)
	{
		return combinePath(null, strFileName, strExtension);		
	}
}
