/*
 * Holds the state of a modal file open or save dialog: the selected file or folder, an optional
 * text encoding, the list of file-type filters and which one is active. A companion tag reads this
 * state to render the dialog and writes the user's choices back through the protected setters.
 * When the user confirms, performAction either stores file and encoding into a lightweight dialog
 * data holder or runs a follow-up operation. Filters come from a string of ;extension,text; groups
 * parsed once in the constructor, and listFiles applies the active one whenever a folder is shown.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.taglib.LightWeightDialogDataHolder;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.StringUtils;

import java.io.File;
import java.io.FileFilter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class FileOpenSaveDocument extends ModalDocumentAdapter
{
    private final static String TYPE="fileopensave";
    private File                  m_file;
    private NLSEncodingData       m_enc;
    /**
     * True for a save dialog, false for open; fixed for the document's lifetime and selects the
     * title and the help topic.
     */
    final private boolean         m_bSave;
    final private WebSessionContext.OpCode m_opNext;

    /**
     * Filter constants follow the parse format and can be concatenated, e.g. FILTER_ALL +
     * FILTER_JAR yields two filters, the first matching every file.
     */
    public final static String FILTER_ALL = ";*,&IDS_FileOpenSaveDocument_Filter_All;";
    public final static String FILTER_SDF = ";ini,&IDS_FileOpenSaveDocument_Filter_Sdf;";
    public final static String FILTER_JAR = ";jar,&IDS_FileOpenSaveDocument_Filter_Jar;";
    
    /**
     * Parallel arrays indexed by filter number; m_iActiveFilter indexes both and defaults to the
     * first filter.
     */
    private String[] m_strFilterExtensions;
    private String[] m_strFilterTexts;
    private int      m_iFiltersCount;
    private int      m_iActiveFilter = 0;

    /**
     * Non-null only when built by the lightweight-dialog constructor; its presence decides how
     * performAction delivers the result.
     */
    private final LightWeightDialogDataHolder m_holder;


    /**
     * Create new document
     * @param file initial file or folder
     * @param strFilters list of filters format: "{;extension,uistring;}+"
     * @param opNext operation to perform after closing this document
     * @param bSave true for save, false for open
     */
    public FileOpenSaveDocument(boolean bSave, File file, NLSEncodingData enc, String strFilters,
                                WebSessionContext.OpCode opNext)
    {
        m_bSave = bSave;
        m_file = file;
        m_enc = enc;
        m_opNext = opNext;
        m_holder = null;
        parseFilters(strFilters);
    }

    /**
     * Create new document for lightweight dialog
     * @param holder data holder with initial data to use
     * @param strFilters list of filters format: "{;extension,uistring;}+"
     */
    public FileOpenSaveDocument(boolean bSave, LightWeightDialogDataHolder holder, String strFilters)
    {
        m_bSave = bSave;
        // Slot 0 holds the initial file and slot 1 the encoding; performAction writes the results
        // back to the same slots.
        m_file = (File)holder.getInitialDialogData(0);
        m_enc = (NLSEncodingData)holder.getInitialDialogData(1);
        m_holder = holder;
        m_opNext = WebSessionContext.OpCode.OP_NONE;
        parseFilters(strFilters);
    }

    private void parseFilters(String strFilters)
    {
        List listExtensions = new ArrayList();
        List listTexts = new ArrayList();
        // Empty tokens between adjacent semicolons are skipped, so ;*,All;;jar,Jar; gives the
        // groups *,All and jar,Jar. Each group must contain a comma, otherwise nextElement throws
        // NoSuchElementException.
        StringTokenizer tokenizerExprFilters = new StringTokenizer(strFilters, ";");
        while (tokenizerExprFilters.hasMoreTokens())
        {
            String strFilter = tokenizerExprFilters.nextToken();
            StringTokenizer tokenizerSingleFilter = new StringTokenizer(strFilter, ",");
            listExtensions.add(tokenizerSingleFilter.nextToken());
            listTexts.add(tokenizerSingleFilter.nextElement());
        }

        m_iFiltersCount = listExtensions.size();
        m_strFilterExtensions = (String[])listExtensions.toArray(StringUtils.EMPTY_STRING_ARRAY);
        m_strFilterTexts = (String[])listTexts.toArray(StringUtils.EMPTY_STRING_ARRAY);

    }

    public String getType()
    {
            return TYPE;
    }
    
    public String getDisplayName()
    {
        if(m_bSave)
            return "&IDS_FileOpenSaveDocument_Title_Save";
        else
            return "&IDS_FileOpenSaveDocument_Title_Open";
    }

    public String getHelp(WebSessionContext.Info holder)
    {
        if (m_bSave) return null;
        else return "tafileop";
    }

    public File getFile()
    {
        return m_file;
    }

    public NLSEncodingData getEncoding() 
    {
    	return m_enc;
	}

    protected void setFile(File file)
    {
        m_file = file;
    }
    
   protected void setEncoding(NLSEncodingData enc)
   {
   		m_enc = enc;
   }
    
    protected int getFiltersCount()
    {
        return m_iFiltersCount;
    }

    private String getFilterExtensionAt(int i)
    {
        return m_strFilterExtensions[i];
    }

    protected String getFilterTextExprAt(int i)
    {
        return m_strFilterTexts[i];
    }

    protected int getActiveFilter()
    {
        return m_iActiveFilter;
    }
    protected void setActiveFilter(int iActiveFilter)
    {
        m_iActiveFilter = iActiveFilter;
    }

    protected boolean isSave()
    {
        return m_bSave;
    }

    protected File[] listFiles(File folder)
    {
        // The extension * means no filtering.
        final String strExtension = getFilterExtensionAt(getActiveFilter());
        File retVal[];
        if(strExtension.equals("*"))
            retVal = folder.listFiles();
        else
            retVal = folder.listFiles(new ExtensionFilter(strExtension));
        // File.listFiles returns null when the folder is not a readable directory; the empty array
        // lets callers sort and iterate the result without a null check.
        if(retVal == null)
            retVal = FileUtils.EMPTY_ARRAY;
        return retVal;
    }
    
    protected void performAction(WebSessionContext.Operations operations) throws QMFException,
        QMFDbioException, SQLException
    {
    	if(m_holder != null)
    	{
            m_holder.setResultDialogData(m_file, 0);
    		m_holder.setResultDialogData(m_enc, 1);
    	}
    	else
    		operations.perform(m_opNext);
    }
    
    private static final class ExtensionFilter implements FileFilter
    {
    	private String m_strExtension;
    	ExtensionFilter(String extension)
    	{
    		m_strExtension = extension.toLowerCase();
    	}
    	
		public boolean accept(File pathname) 
		{
			// Folders always pass, so the user can still navigate into them whatever filter is
			// active.
			if(pathname.isDirectory())
				return true;
			final String name = pathname.getName();
			final int dotPos = name.lastIndexOf('.');
			// dotPos > 0 treats a leading dot as part of the name, so .ini has no extension while
			// Report.INI matches ini case-insensitively.
			if(dotPos > 0)
			{
				String strFileExtension = name.substring(dotPos + 1).toLowerCase();
				if(strFileExtension.equals(m_strExtension))
					return true;
			}
			return false;
		}
    }
}
