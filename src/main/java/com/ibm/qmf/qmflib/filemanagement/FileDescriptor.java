/*
 * Describes one file managed for a bundle: its type code, its file name and the bundle's primary
 * native name, its LOB row and column, its index and page numbers, its overwrite flag and its text
 * encoding. Bundles such as ExportDataFilesBundle create a descriptor with a type, fill in its
 * fields and pass it to addFile. The type then decides which localized label getDisplayName
 * builds. Instances are mutable, and only code in this package can construct them, because the
 * constructor and some setters are not public.
 */
package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.ResourceManager;
import com.ibm.qmf.util.UnlocalizedMessage;

public final class FileDescriptor implements Cloneable
{

	private static final String LICENSE_TEXT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Type codes run from 0 to 20 and are stored unchanged in m_iType; no check rejects other
	 * values, which getDisplayName treats like a temporary file.
	 */
	public static final int FILETYPE_TEMP = 0;	
	
    public static final int FILETYPE_CHART_REPORT = 1;

    public static final int FILETYPE_CHART_DATA = 2;

    public static final int FILETYPE_EXPORT_DATA = 3;
    
    public static final int FILETYPE_LOB = 4;

    public static final int FILETYPE_FORM_PROCESSOR_REXX = 5;

    public static final int FILETYPE_GEO_SHAPE = 6;

    public static final int FILETYPE_GEO_SHAPE_INDEX = 7;

    public static final int FILETYPE_GEO_DBF = 8;

    public static final int FILETYPE_GEO_INDEX = 9;

    public static final int FILETYPE_REPORT_STYLESHEET = 10;

    public static final int FILETYPE_REPORT_SINGLE = 11;

    public static final int FILETYPE_REPORT_PAGE_1 = 12;

    public static final int FILETYPE_REPORT_PAGE_2 = 13;

    public static final int FILETYPE_REPORT_SUPPLEMENT = 14;
    
    public static final int FILETYPE_INDEX = 15;
    
    public static final int FILETYPE_SAVED_QMF_OBJECT = 16;

    public static final int FILETYPE_SAVED_QMF_OBJECT_QRY = 17;

    public static final int FILETYPE_SAVED_QMF_OBJECT_FRM = 18;

    public static final int FILETYPE_SAVED_QMF_OBJECT_PROC = 19;
    
    public static final int FILETYPE_IMPORTED_FILE = 20;
    
    /**
     * Zero marks a page number that was never set; both page fields start with this value.
     */
    public static final int UNSPECIFIED_PAGE_NUMBER = 0;
    
    private final int m_iType;

    private String m_strNativeFileName;

    private String m_strFileName;

    private int m_iLobRow;

    private int m_iLobCol;

    private int m_iFileIndex;

    private int m_iPageNumberVert = UNSPECIFIED_PAGE_NUMBER;

    private int m_iPageNumberHoriz = UNSPECIFIED_PAGE_NUMBER;
    
    /**
     * Descriptors allow overwriting unless setOverwrite(false) is called.
     */
    private boolean m_bOverwrite = true;

    /**
     * Null stands for binary mode, as set by setBinaryMode and by setEncodingName(null).
     */
    private NLSEncodingData m_encodingData = null;

    FileDescriptor(int iType)
    {
        m_iType = iType;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same NLSEncodingData and name
     * strings with the source; the catch block cannot run, because the class implements Cloneable.
     */
    protected Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (java.lang.CloneNotSupportedException e)
        {
        	// should never occur
        	return null;
        }
    }
    
    /**
     * A single page number sets only the vertical page and resets the horizontal page to
     * UNSPECIFIED_PAGE_NUMBER.
     */
    void setPageNumber(int iNumber)
    {
    	setPageNumber(iNumber,UNSPECIFIED_PAGE_NUMBER);
    }
    
    void setPageNumber(int iVNumber, int iHNumber)
    {
    	m_iPageNumberVert = iVNumber;
    	m_iPageNumberHoriz = iHNumber;
    }
    
    public int getPageNumberVert()
    {
    	return m_iPageNumberVert;
    }
    
    public int getPageNumberHoriz()
    {
    	return m_iPageNumberHoriz;
    }
    
    protected void setEncodingName(String strEncoding)
    {
    	// The old encoding is cleared first, so a null argument leaves the descriptor in binary
    	// mode.
    	m_encodingData = null;
    	if (strEncoding != null)
    	{
    		m_encodingData = NLSManager.getEncodingData(strEncoding);
    		// An encoding name that NLSManager does not recognize falls back to the JVM's system
    		// encoding rather than to binary mode.
    		if (m_encodingData == null)
    		{
    			m_encodingData = NLSManager.getSystemJVMEncoding();
    		}
    	}
    }

    public NLSEncodingData getEncodingData()
    {
    	return m_encodingData;
    }
    
    protected void setBinaryMode()
    {
    	m_encodingData = null;
    }

    /**
     * Builds a label from a resource key chosen by type, plus string arguments. Temporary and REXX
     * files get the file index, LOB files get the index, row and column, and page files get the
     * index with their page numbers.
     */
    public UnlocalizedMessage getDisplayName()
    {
        ResourceManager rm = QMF.getResourceManager();
        switch (m_iType)
        {
        case FileDescriptor.FILETYPE_CHART_DATA:
            return new UnlocalizedMessage(rm, DefaultFileNames.IDS_CHARTDATA_FILE);

        case FileDescriptor.FILETYPE_CHART_REPORT:
            return new UnlocalizedMessage(rm, DefaultFileNames.IDS_CHART_FILE);

        case FileDescriptor.FILETYPE_EXPORT_DATA:
            return new UnlocalizedMessage(rm, DefaultFileNames.IDS_EXPORT_FILE);
            
        case FileDescriptor.FILETYPE_LOB:
        	// A LOB whose row and column are both 0 gets the IDS_LOB_FILE1 label, but all three
        	// values are still passed; e.g. index 3, row 0 and column 0 give the arguments 3, 0,
        	// 0.
        	if ((m_iLobRow == 0) && (m_iLobCol == 0))
        	{
	            return new UnlocalizedMessage(rm, DefaultFileNames.IDS_LOB_FILE1, 
	                    String.valueOf(m_iFileIndex), String.valueOf(m_iLobRow), String.valueOf(m_iLobCol));
        	}	            
            return new UnlocalizedMessage(rm, DefaultFileNames.IDS_LOB_FILE, 
                    String.valueOf(m_iFileIndex), String.valueOf(m_iLobRow), String.valueOf(m_iLobCol));

        case FileDescriptor.FILETYPE_FORM_PROCESSOR_REXX:
            return new UnlocalizedMessage(rm, DefaultFileNames.IDS_REXX_FILE,
                    String.valueOf(m_iFileIndex));

        case FileDescriptor.FILETYPE_REPORT_PAGE_1:
            return new UnlocalizedMessage(rm, DefaultFileNames.IDS_PAGE_FILE1,
            		String.valueOf(m_iFileIndex), String.valueOf(m_iPageNumberVert));
            
        case FileDescriptor.FILETYPE_REPORT_PAGE_2:
            return new UnlocalizedMessage(rm, DefaultFileNames.IDS_PAGE_FILE2, 
            		String.valueOf(m_iFileIndex), String.valueOf(m_iPageNumberVert), String.valueOf(m_iPageNumberHoriz));

        case FileDescriptor.FILETYPE_INDEX:
            return new UnlocalizedMessage(rm, DefaultFileNames.IDS_INDEX_FILE);

        // Single reports and stylesheets share the report label and take no arguments.
        case FileDescriptor.FILETYPE_REPORT_SINGLE:
        case FileDescriptor.FILETYPE_REPORT_STYLESHEET:
            return new UnlocalizedMessage(rm, DefaultFileNames.IDS_REPORT_FILE);
            
        case FileDescriptor.FILETYPE_SAVED_QMF_OBJECT:
        case FileDescriptor.FILETYPE_SAVED_QMF_OBJECT_FRM:
        case FileDescriptor.FILETYPE_SAVED_QMF_OBJECT_PROC:
        case FileDescriptor.FILETYPE_SAVED_QMF_OBJECT_QRY:
            return new UnlocalizedMessage(rm, DefaultFileNames.IDS_SAVEDOBJECT_FILE);
                    
        // Every type without its own case, such as the temporary, GEO, supplement and
        // imported-file types, is labelled as a temporary file with its index.
        default:
            return new UnlocalizedMessage(rm, DefaultFileNames.IDS_TEMP_FILE,
                    String.valueOf(m_iFileIndex));
        }
    }

    public boolean isOverwrite()
    {
        return m_bOverwrite;
    }
    
    public int getFileIndex()
    {
        return m_iFileIndex;
    }

    public int getLobCol()
    {
        return m_iLobCol;
    }

    public int getLobRow()
    {
        return m_iLobRow;
    }

    public int getType()
    {
        return m_iType;
    }

    public String getFileName()
    {
        return m_strFileName;
    }

    public String getNativeFileName()
    {
        return m_strNativeFileName;
    }

    public void setOverwrite(boolean b)
    {
        m_bOverwrite = b;
    }

    public void setFileIndex(int i)
    {
        m_iFileIndex = i;
    }

    public void setLobCol(int i)
    {
        m_iLobCol = i;
    }

    public void setLobRow(int i)
    {
        m_iLobRow = i;
    }

    public void setFileName(String strFileName)
    {
        m_strFileName = strFileName;
    }

    public void setNativeFileName(String strFileName)
    {
        m_strNativeFileName = strFileName;
    }
}
