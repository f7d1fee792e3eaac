/*
 * Creates the file for a saved object and makes it the bundle's primary file, picking the
 * extension by object kind: exd for generic objects, qry, pq or oq for queries, frm for forms, and
 * vr or prc for the other kinds. Every getter goes through createObjectFile, which records the
 * primary file name attribute as the native name.
 */
package com.ibm.qmf.qmflib.filemanagement;

import java.io.File;
import java.io.IOException;

public class SavedQMFObjectFilesBundle extends FilesBundle
{
	private static final String DEF_SV_QMFOBJ_FILE_NAME = "e";//$NON-NLS-1$
	private static final String SV_QMFOBJ_EXTENSION = "exd"; //$NON-NLS-1$
	private static final String SV_QMFOBJ_PROC_EXTENSION = "prc"; //$NON-NLS-1$
	private static final String SV_QMFOBJ_QUERY_EXTENSION = "qry"; //$NON-NLS-1$
	private static final String SV_QMFOBJ_OQ_EXTENSION = "oq"; //$NON-NLS-1$
	private static final String SV_QMFOBJ_VR_EXTENSION = "vr"; //$NON-NLS-1$
	private static final String SV_QMFOBJ_PQ_EXTENSION = "pq"; //$NON-NLS-1$
	private static final String SV_QMFOBJ_FORM_EXTENSION = "frm"; //$NON-NLS-1$



	/**
	 * initialization constructor
	 */
	public SavedQMFObjectFilesBundle(final FileManager fileManager, final String strName)
	throws IOException
	{
		super(fileManager, strName);	
	}


	/**
	 * A caller name with exactly one dot overrides the default extension, so "sales.qry" with
	 * default "frm" gives the name "sales" and the extension "qry". With no dot or with several
	 * dots, the whole name is kept and combined with the default extension. A null name is
	 * generated from the "e" pattern.
	 */
	private File createObjectFile(String name, String extension, final String strEncoding, int type) throws IOException {
		if (name != null) {
			int dotPos = name.indexOf('.');
			if (dotPos > -1 && dotPos == name.lastIndexOf('.')) {
				extension = name.substring(dotPos + 1);
				name = name.substring(0, dotPos);
			}
		} else {
			name = getValidFileName(DEF_SV_QMFOBJ_FILE_NAME, new Object[]{""});//$NON-NLS-1$
		}
		final FileDescriptor descriptor = new FileDescriptor(type);
		descriptor.setNativeFileName(getPrimaryFileNameAttribute());
		descriptor.setFileName(
			FileNameParser.combineNameAndExtension(
				name,
				extension));
		descriptor.setEncodingName(strEncoding);
		
		File primary = addFile(descriptor, FileManager.IO_MODE_WRITE);
		// Each call replaces the primary file, so the most recently created file is the primary
		// one.
		setPrimaryFile(primary);
		return primary;
	}

	public File getSavedQMFObjFile(
			final String strFName,
			final String strEncoding)
			throws IOException
	{
		return createObjectFile(strFName,SV_QMFOBJ_EXTENSION, strEncoding, FileDescriptor.FILETYPE_SAVED_QMF_OBJECT);
	}


	public File getSavedQMFObjQryFile(
		final String strFName,
		final String strEncoding,
		final boolean isPQ,
		final boolean isOQ)
		throws IOException
	{
		String extension=SV_QMFOBJ_QUERY_EXTENSION;
		if(isPQ)
			extension=SV_QMFOBJ_PQ_EXTENSION;
		// OQ is checked last, so it wins when both flags are true.
		if(isOQ)
			extension=SV_QMFOBJ_OQ_EXTENSION;

		return createObjectFile(strFName,extension, strEncoding, FileDescriptor.FILETYPE_SAVED_QMF_OBJECT_QRY);
	}

	public File getSavedQMFObjFrmFile(
		final String strFName,
		final String strEncoding)
		throws IOException
	{
		return createObjectFile(strFName, SV_QMFOBJ_FORM_EXTENSION, strEncoding, FileDescriptor.FILETYPE_SAVED_QMF_OBJECT_FRM);

	}

	public File getSavedQMFObjVrFile(
		final String strFName,
		final String strEncoding)
		throws IOException
	{
		// Uses the form file type; only the extension differs from getSavedQMFObjFrmFile.
		return createObjectFile(strFName, SV_QMFOBJ_VR_EXTENSION, strEncoding, FileDescriptor.FILETYPE_SAVED_QMF_OBJECT_FRM);



	}

	public File getSavedQMFObjProcFile(
		final String strFName,
		final String strEncoding)
		throws IOException
	{
		return createObjectFile(strFName, SV_QMFOBJ_PROC_EXTENSION, strEncoding, FileDescriptor.FILETYPE_SAVED_QMF_OBJECT_PROC);

	}

	public int getType()
	{
		return FileManager.BUNDLE_SV_QMFOBJ;
	}
}
