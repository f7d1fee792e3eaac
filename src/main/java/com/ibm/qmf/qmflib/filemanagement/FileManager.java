/*
 * Defines the services that bundles call to obtain, create and stream their files. It maps a
 * FileDescriptor within a bundle to a File, hands out temporary files, and opens input and output
 * streams. It also manages each bundle's home location and URL, and acts as a factory for every
 * kind of bundle. Bundles work through it: ExportDataFilesBundle passes its manager to its
 * superclass, and DefaultFileRequestHandler asks it for an import bundle.
 */
package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.dbio.DBIOFileManager;
import com.ibm.qmf.util.NLSLocalizatorContainer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileManager extends DBIOFileManager
{
	
	static final String LICENSE_TEXT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";  //$NON-NLS-1$

	/**
	 * File-type codes with a numbering separate from the FILETYPE_ constants of FileDescriptor.
	 */
	static public final int FT_User = 0;
	static public final int FT_Lob = 1;
	static public final int FT_RexxSource = 2;

	/**
	 * Bundle kinds as returned by getType; e.g. ExportDataFilesBundle returns BUNDLE_EXPORT.
	 */
	static public final int BUNDLE_UNKNOWN = 0;
	static public final int BUNDLE_REPORT = 1;
	static public final int BUNDLE_CHART = 2;
	static public final int BUNDLE_EXPORT = 3;
	static public final int BUNDLE_GEO = 4;
	static public final int BUNDLE_SV_QMFOBJ = 5;
	static public final int BUNDLE_LD_QMFOBJ = 6;
	static public final int BUNDLE_IMPORT = 7;
	
	/**
	 * READWRITE, with value 3, equals the bitwise OR of READ (1) and WRITE (2).
	 */
	static public final int IO_MODE_READ = 1;
	static public final int IO_MODE_WRITE = 2;
	static public final int IO_MODE_READWRITE = 3;

	public File getFile(FileDescriptor desc, FilesBundle bun,
			int iBunIndex) throws IOException;

	public File getTemporaryFile(FilesBundle bun) throws IOException;

	public File getTemporaryFile() throws IOException;

	public OutputStream createFileOutputStream(FilesBundle bun, File f,
			FileDescriptor desc, boolean binaryMode) throws IOException;

	public InputStream createFileInputStream(FilesBundle bun, File f,
			FileDescriptor desc) throws IOException;

	public File createBundleHome(FilesBundle bun) throws IOException;

	public void deleteBundleHome(FilesBundle bun) throws IOException;

	public String getBundleHomeURL(FilesBundle bun);
	
	public ReportFilesBundle getReportBundle(String strPrimaryFile) throws IOException;

	public GEOFilesBundle getGeoBundle(String strPrimaryFile) throws IOException;
	
	public SavedQMFObjectFilesBundle getSavedQMFObjectBundle(String strPrimaryFileName) throws IOException;
	
	public ImportFilesBundle getImportBundle(String primaryFile) throws IOException;
	
	/**
	 * Loaded saved objects come back as an ImportFilesBundle, the same type that getImportBundle
	 * returns.
	 */
	public ImportFilesBundle getLoadedQMFObjectBundle(String strPrimaryFileName) throws IOException;
	
	public ChartDataFilesBundle getChartsDataBundle(String strFname) throws IOException;
	
	public ExportDataFilesBundle getExportDataBundle(String strFileName) throws IOException;
	
    public String getIndexBackgroundColor();

    public String getIndexForegroundColor();
    
    public NLSLocalizatorContainer getLocalizatorContainer();
	
}
