/*
 * Creates the write-mode file entries of a geographic shape export inside a bundle: the .shp shape
 * file, its .shx index and the .dbf attribute table, all in binary mode, plus an .html index page
 * written as text in a given encoding. Each getter builds a FileDescriptor of its own type and
 * sets a logical name made of a base name and an extension. When the bundle has a native root, the
 * getter also sets a full native path, then registers the entry with addFile. The three shape
 * getters share the base name set by setFileName; if none was set, each falls back to
 * getValidFileName on the pattern g{0}.
 */
package com.ibm.qmf.qmflib.filemanagement;

import java.io.File;
import java.io.IOException;

/**
 * Files bundle for geographic shape files 
 */
public class GEOFilesBundle extends FilesBundle
{
	private static final String DEF_GEO_FILES_NAME=
		"g{0}";
	private static final String DEF_INDEX_FILE_NAME=
		"x";
	private static final String DBF_EXTENSION= "dbf";
	private static final String IDX_EXTENSION= "shx";
	private static final String SHP_EXTENSION= "shp";
	private static final String HTML_EXTENSION= "html";
	
	/**
	 * Base name shared by the .shp, .shx and .dbf files. While it is null, each getter asks
	 * getValidFileName for a name built from the default pattern with a single empty-string
	 * argument.
	 */
	private String m_strFilesName= null;

	public GEOFilesBundle(FileManager fileManager, 
		String strName) throws IOException
	{
		super(fileManager, strName);
	}
	
	public void setFileName(String strName)
	{
		m_strFilesName= strName;
	}

	public File getShapeFile() throws IOException
	{
		String strOutName= m_strFilesName;

		if( strOutName == null )
			strOutName= getValidFileName(
				DEF_GEO_FILES_NAME, new Object[]{""} );
			
	    // With no native root the native name stays null, so the descriptor carries only the
	    // logical name. Otherwise the root, the base name and the extension are combined into one
	    // path.
	    String strFullPath= getBundleNativeRoot();
	    if( strFullPath != null )
	    	strFullPath= FileNameParser.combinePath(strFullPath, 
			strOutName, SHP_EXTENSION);

		FileDescriptor fd= new FileDescriptor(
			FileDescriptor.FILETYPE_GEO_SHAPE);
			
		fd.setNativeFileName(strFullPath);
		fd.setFileName(FileNameParser.combineNameAndExtension(
			strOutName, SHP_EXTENSION));
		fd.setBinaryMode();

		return addFile(fd, FileManager.IO_MODE_WRITE);
	}

	public File getShapeIdxFile() throws IOException
	{
		String strOutName= m_strFilesName;

		if( strOutName == null )
			strOutName= getValidFileName(
				DEF_GEO_FILES_NAME, new Object[]{""} );

	    String strFullPath= getBundleNativeRoot();
	    if( strFullPath != null )
	    	strFullPath= FileNameParser.combinePath(strFullPath, 
			strOutName, IDX_EXTENSION);
			
		FileDescriptor fd= new FileDescriptor(
			FileDescriptor.FILETYPE_GEO_SHAPE_INDEX);
			
		fd.setNativeFileName(strFullPath);
		fd.setFileName(FileNameParser.combineNameAndExtension(
			strOutName, IDX_EXTENSION));
		fd.setBinaryMode();

		return addFile(fd, FileManager.IO_MODE_WRITE);
	}

	public File getDBFFile() throws IOException
	{
		String strOutName= m_strFilesName;

		if( strOutName == null )
			strOutName= getValidFileName(
				DEF_GEO_FILES_NAME, new Object[]{""} );
			
	    String strFullPath= getBundleNativeRoot();
	    if( strFullPath != null )
	    	strFullPath= FileNameParser.combinePath(strFullPath, 
			strOutName, DBF_EXTENSION);

		FileDescriptor fd= new FileDescriptor(
			FileDescriptor.FILETYPE_GEO_DBF);
			
		fd.setNativeFileName(strFullPath);
		fd.setFileName(FileNameParser.combineNameAndExtension(
			strOutName, DBF_EXTENSION));
		fd.setBinaryMode();

		return addFile(fd, FileManager.IO_MODE_WRITE);
	}

	/**
	 * Unlike the shape getters, this ignores the name set by setFileName and uses the pattern x
	 * with no arguments. It records the encoding instead of setting binary mode.
	 */
	public File getIndexFile(String strEncoding) throws IOException
	{
		String strName= getValidFileName(
			DEF_INDEX_FILE_NAME, null);

	    String strFullPath= getBundleNativeRoot();
	    if( strFullPath != null )
	    	strFullPath= FileNameParser.combinePath(strFullPath, 
			strName, HTML_EXTENSION);

		FileDescriptor fd= new FileDescriptor(
			FileDescriptor.FILETYPE_GEO_INDEX);
			
		fd.setNativeFileName(strFullPath);
		fd.setFileName(FileNameParser.combineNameAndExtension(
			strName, HTML_EXTENSION));
		fd.setEncodingName(strEncoding);

		return addFile(fd, FileManager.IO_MODE_WRITE);
	}
	
	public int getType()
	{
		return FileManager.BUNDLE_GEO;
	}
}
