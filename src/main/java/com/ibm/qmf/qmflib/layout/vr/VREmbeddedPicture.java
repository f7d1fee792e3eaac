/*
 * Keeps an embedded picture's bytes, name and format code, and writes the bytes to a file of a
 * ReportFilesBundle so a report can refer to them by relative URL. Static tables map format names
 * to integer codes both ways, and the format code picks the file extension. createURL keeps the
 * file it got, so later calls with the same bundle reuse it and write again only when the file has
 * gone from disk. Set the format before the first createURL, because the extension is fixed when
 * the file is first obtained.
 */
package com.ibm.qmf.qmflib.layout.vr;

import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Random;

public class VREmbeddedPicture {
	// in which format picture data stored
	private static final int PIC_FORMAT_EMPTY = 0;

	private static final int PIC_FORMAT_BMP = 1;

	private static final int PIC_FORMAT_EMF = 2;

	private static final int PIC_FORMAT_WMF = 3;

	private static final int PIC_FORMAT_JPEG = 4;

	private static final int PIC_FORMAT_PNG = 5;

	private static final int PIC_FORMAT_GIF = 6;

	private static final int PIC_FORMAT_TIFF = 7;

	private static final int PIC_FORMAT_EXIF = 8;

	private static final int PIC_FORMAT_ICON = 9;

	/**
	 * Filled once by the static block; "EMF" and the empty format have no entry, so they resolve
	 * neither by name nor by code.
	 */
	private static final Hashtable m_hsFormatsStrToInt = new Hashtable();

	private static final Hashtable m_hsFormatsIntToStr = new Hashtable();

	private String m_strName = "";

	private byte[] m_abtData = null;

	/**
	 * Default when no format is set, giving the "gif" extension.
	 */
	private int m_iPicFormat = PIC_FORMAT_GIF;

	/**
	 * Null until createURL gets a file from a bundle; kept so later calls reuse it.
	 */
	private File m_picFile = null;

	static {
		hashFiller("BMP", new Integer(PIC_FORMAT_BMP), m_hsFormatsStrToInt, m_hsFormatsIntToStr);
		hashFiller("WMF", new Integer(PIC_FORMAT_WMF), m_hsFormatsStrToInt, m_hsFormatsIntToStr);
		hashFiller("JPEG", new Integer(PIC_FORMAT_JPEG), m_hsFormatsStrToInt, m_hsFormatsIntToStr);
		hashFiller("PNG", new Integer(PIC_FORMAT_PNG), m_hsFormatsStrToInt, m_hsFormatsIntToStr);
		hashFiller("GIF", new Integer(PIC_FORMAT_GIF), m_hsFormatsStrToInt, m_hsFormatsIntToStr);
		hashFiller("TIFF", new Integer(PIC_FORMAT_TIFF), m_hsFormatsStrToInt, m_hsFormatsIntToStr);
		hashFiller("EXIF", new Integer(PIC_FORMAT_EXIF), m_hsFormatsStrToInt, m_hsFormatsIntToStr);
		hashFiller("Icon", new Integer(PIC_FORMAT_ICON), m_hsFormatsStrToInt, m_hsFormatsIntToStr);
	};

	public VREmbeddedPicture(String strName, byte[] abtData) {
		setName( strName);
		setData( abtData);	
	}

	public String getName() {
		return m_strName;
	}

	public void setName(String strName) {
		m_strName = strName;
	}

	public byte[] getData() {
		return m_abtData;
	}

	/**
	 * Null is rejected, and the constructor goes through here, so the stored data is never null.
	 */
	public void setData(byte[] abtData) {
		if (abtData == null)
			throw new IllegalArgumentException();
		m_abtData = abtData;
	}

	public int getPicFormat() {
		return m_iPicFormat;
	}

	public void setPicFormat(int iPicFormat) {
		m_iPicFormat = iPicFormat;
	}

	public File getPicFile() {
		return m_picFile;
	}
	
	/**
	 * Names are case-sensitive keys, e.g. "JPEG" gives 4; for a name not registered, get returns
	 * null and intValue throws NullPointerException.
	 */
	public static int resolvePicFormat(String strPicFormat) {
		return ((Integer) m_hsFormatsStrToInt.get(strPicFormat)).intValue();
	}

	/**
	 * Returns null for a code not registered, such as 0 or 2.
	 */
	public static String resolvePicFormat(int iPicFormat) {
		return (String) m_hsFormatsIntToStr.get(new Integer(iPicFormat));
	}

	/**
	 * Stores one name/code pair in both directions; a later put with an equal key replaces the
	 * earlier value in that table.
	 */
	private static void hashFiller(Object oStr, Object oInt, Hashtable hsStrToInt, Hashtable hsIntToStr) {
		hsStrToInt.put(oStr, oInt);
		hsIntToStr.put(oInt, oStr);
	}

	private String getPicFileExtension() {
		String strResult = "";
		switch (m_iPicFormat) {
			case PIC_FORMAT_BMP :
				strResult = "bmp";
				break;
			case PIC_FORMAT_EMF :
				strResult = "emf";
				break;
			case PIC_FORMAT_WMF :
				strResult = "wmf";
				break;
			case PIC_FORMAT_JPEG :
				strResult = "jpg";
				break;
			case PIC_FORMAT_PNG :
				strResult = "png";
				break;
			case PIC_FORMAT_GIF :
				strResult = "gif";
				break;
			case PIC_FORMAT_TIFF :
				strResult = "tif";
				break;
			case PIC_FORMAT_EXIF :
				strResult = "exif";
				break;
			case PIC_FORMAT_ICON :
				strResult = "ico";
				break;
			// Covers PIC_FORMAT_EMPTY and any unknown code, so a file name always gets an
			// extension.
			default :
				strResult = "bmp";
				break;
		}
		return strResult;
	}
	
	public String createURL(ReportFilesBundle bundle, int iReportID, int iPictureId) throws IOException {

		boolean bIsFileCreationRequired = false;
		// A cached file is reused only if this bundle knows it; otherwise a new file is requested
		// and the old reference is dropped.
		if (m_picFile != null && bundle.containsFile(m_picFile)) {
			// Recreates only when the file was removed from disk; an existing file is not
			// rewritten even if setData has replaced the bytes since.
			if (!m_picFile.exists()) {
				bIsFileCreationRequired = true;
			}
		}
		else {
			// The IDs and the current format's extension are used only here; when the cached file
			// is reused they are ignored.
			m_picFile = bundle.getLOBFile(iReportID, iPictureId, getPicFileExtension());
			bIsFileCreationRequired = true;
		}
		
		if (bIsFileCreationRequired) {
			OutputStream os = null;
			try {
				os = bundle.createFileOutputStream(m_picFile);
				if (m_abtData != null)
					os.write(m_abtData);
			}
			finally {
				if (os != null)
					os.close();
			}
		}
		
		String strResult = null;
		if (m_picFile != null)
			strResult = bundle.getRelativeURL(m_picFile);
			
		return strResult;
	}

	/**
	 * Picks random report and picture IDs for each call, and the IDs may be negative.
	 */
	public String createURL(ReportFilesBundle bundle) throws IOException {
		// A new Random is built on each call, so each call without a reusable file asks for a
		// differently numbered file.
		Random random = new Random();
		return createURL(bundle, random.nextInt(), random.nextInt());
	}
};
