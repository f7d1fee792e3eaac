package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

/**
 * Files bundle which support LOB files. 
 */
public abstract class FormProcessorFilesBundle extends FilesBundle {
	private static final String DEF_LOB_FILE_NAME=
		"l{1}m{2}.lob";
	private static final String DEF_REXX_FILE_NAME=
		"nrxs{0}";
	//nrx
	private static final String NRX_EXTENSION= "nrx";
	
	private String m_strLobPattern=
		DEF_LOB_FILE_NAME;
	private FileDescriptionFormatter m_LOBFileDescriptionFormatter=
		null;

	/**
     * Last general LOB index used.
     */
	private int m_iLOBFileCounter= 0;

	/**
	 * Last general REXX source index used.
	 */    
	private int m_iRexxSourceCounter= 0;
	
	/**
	 * Constructs the bundle and sets the default LOB description formatter. 
	 */
	public FormProcessorFilesBundle(FileManager fileManager, 
		String strName) throws IOException
	{
		super(fileManager, strName);

		setLOBFileDescriptionFormatter(
			new SimpleFileDescriptionFormatter(
				"IDS_LOB_VALUE"));
	}
	public void setLOBFileDescriptionFormatter(FileDescriptionFormatter formatter)
	{
		m_LOBFileDescriptionFormatter= formatter;
	}
	
	public void setLobsPattern(String strPattern)
	{
		m_strLobPattern= strPattern;
	}

	private String getLobFileName(int iRow, int iCol)
	{
		String strPattern= m_strLobPattern;
		// A row and column of zero mean a general LOB, so the name comes from the counter alone;
		// for example, counter 7 gives l007.lob.
		if( iRow == 0 && iCol == 0 )
			//l{0}.lob
			strPattern= "l{0}.lob";

		MessageFormat mf= new MessageFormat(strPattern);
		// The pattern arguments are {0} the counter padded to three digits, {1} the row and {2}
		// the column; for example, the default pattern with row 3 and column 5 gives l3m5.lob.
		return mf.format(
			new Object[]{
				StringUtils.alignStringToRight(String.valueOf(m_iLOBFileCounter),'0',3),
				String.valueOf(iRow),
				String.valueOf(iCol)
		});
	}

	/**
	 * Get LOB file for writting. If the row or the col is not 0, 
	 * then LOB file will be named with the LOB pattern (l{row}m{col}.lob by default).
	 * Otherwise it will be named l{counter}.lob.
	 * 
	 * @see FileDescriptor#getLobRow()
	 * @see FileDescriptor#getLobCol()
	 */    
	public File getLOBFile(int iRow, int iCol, String strEncoding) throws IOException
	{
		// The counter is bumped before the name is built, so the first LOB file gets index 001 and
		// the descriptor index matches the number in its name.
		m_iLOBFileCounter++;

		String strFileName= getLobFileName(iRow, iCol);
			
		int iDP= strFileName.lastIndexOf('.');
		int iSlash= strFileName.lastIndexOf(File.separatorChar);
		int iUnixSlash= strFileName.lastIndexOf('/');
		
		iSlash= Math.max( iSlash, iUnixSlash );
		
		String strExt= "";
		String strName= strFileName;
		
		// The name and extension are split only when the last dot comes after any slash, so a dot
		// in a directory part is not taken as the extension.
		if( iDP >= 0 && (iSlash <= 0 || iSlash <= iDP) )
		{
			strExt= strFileName.substring(iDP+1);
			strName= strFileName.substring(0, iDP);
		}
		
		// With an encoding, the encoding replaces the extension; for example, l007.lob with
		// encoding UTF-8 becomes l007 plus UTF-8.
		if( null != strEncoding )
			strFileName= FileNameParser.combineNameAndExtension(
				strName, strEncoding);
				
		FileDescriptor fd= new FileDescriptor(
			FileDescriptor.FILETYPE_LOB);
			
		fd.setNativeFileName(strFileName);
		fd.setFileName(strFileName);
		fd.setFileIndex(m_iLOBFileCounter);
		fd.setBinaryMode();
		fd.setLobRow(iRow);
		fd.setLobCol(iCol);

		return addFile(fd, FileManager.IO_MODE_WRITE);
	}
	
	public File getLOBFile(int iRow, int iCol) throws IOException
	{
		return getLOBFile(iRow, iCol, null);
	}
	
	/**
	 * Gets export file for REXX source. 
	 */ 
	public File getRexxSourceFile(String strEncoding) throws IOException
	{
		String strName= getValidFileName(
			DEF_REXX_FILE_NAME, new Object[] {
				new StringBuffer().append('C').append(
					String.valueOf(m_iRexxSourceCounter)).toString()});
		FileDescriptor fd= new FileDescriptor(
			FileDescriptor.FILETYPE_FORM_PROCESSOR_REXX);
		fd.setNativeFileName(null);
		fd.setFileName(FileNameParser.combineNameAndExtension(
			strName, NRX_EXTENSION));
		// The REXX index is taken before the increment, so the first source file is index 0 and
		// its name is built from C0.
		fd.setFileIndex(m_iRexxSourceCounter);
		m_iRexxSourceCounter++;
		fd.setEncodingName(strEncoding);
		return addFile(fd, FileManager.IO_MODE_READWRITE);
	}
	
	public String getLOBFileText(File file)
	{
		// This fails if the formatter has been set to null, because the constructor default is the
		// only value guaranteed.
		return m_LOBFileDescriptionFormatter.formatFileDescription(
			getFileManager().getLocalizatorContainer().getLocalizator(),
			this, file);
	}
		
	/**
	 * Returns max length of text member
	 */
	public int getLOBFileTextMaxLength()
	{
		return m_LOBFileDescriptionFormatter.getResultMaximalLength(
			getFileManager().getLocalizatorContainer().getLocalizator(),
			this);
	}
}
