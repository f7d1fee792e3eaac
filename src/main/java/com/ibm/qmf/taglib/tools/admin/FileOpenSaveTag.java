/*
 * Renders and processes the file open/save dialog backed by FileOpenSaveDocument. On display,
 * doStartTagDisplay copies the document's mode, filters, current file name, folder path, a sorted
 * folder listing and encoding data into request attributes that the FileOpenSaveUI JSP reads,
 * using indexed names such as $filelist.0.name with a matching .to count. On submit, doFormSave
 * combines the typed name with the current folder and stores it, the active filter and the
 * encoding back in the document. doFormProcess acts on the pressed button: close, go up, descend
 * into a folder or confirm.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.exception.TaglibException;
import com.ibm.qmf.taglib.htmlext.grid.GridTag;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;

import javax.servlet.ServletException;

/**
 * Implementation of the file open/save dialog tag
 */
final public class FileOpenSaveTag extends BaseTag implements UI, PersistientFormProcessor, NameSpace
{
    private final static String FILE_NAME_ATTR              = "$filename";
    private final static String FILE_PATH_ATTR              = "$filepath";
    private final static String FILTER_ATTR                 = "$filter";
    /**
     * Count attributes use the .to suffix; indexed names are built with MessageFormat from the {0}
     * templates below.
     */
    private final static String FILTERS_COUNT_ATTR          = "$filter.to";
    private final static String FILTER_VALUE_ATTRS          = "$filter.{0}";
    private final static String FILTER_NAME_ATTRS           = "$filter.{0}.name";
    private final static String MODE_OPEN                   = "open";
    private final static String MODE_SAVE                   = "save";
    private final static String MODE_ATTR                   = "$mode";
    private final static String FILES_LIST_ATTR             = "$filelist";
    private final static String FILES_COUNT_ATTR            = "$filelist.to";
    private final static String FILES_IMAGE_ATTRS           = "$filelist.{0}.image";
    private final static String FILES_NAME_ATTRS            = "$filelist.{0}.name";
    private final static String ENCODING_ATTR               = "$encoding";
    private final static String ENCODING_LIST_ATTR          = "$encoding.list";
    private final static String IMAGE_FOLDER                = "folder";
    private final static String IMAGE_SDF                   = "ini_file";
    private final static String IMAGE_UNKNOWN               = "unk_file";
    
    public FileOpenSaveTag()
    {
    }
    
    protected void doClean()
    {
        super.doClean();
    }
    
    
    protected boolean isSecure()
    {
        return true;
    }
    
    public int doStartTagDisplay() throws ServletException, IOException
    {
        FileOpenSaveDocument doc = (FileOpenSaveDocument)getActiveDocument(FileOpenSaveDocument.class);
        
        setRequestAttribute(MODE_ATTR, doc.isSave() ? MODE_SAVE : MODE_OPEN);
        setRequestAttribute(FILTER_ATTR, doc.getActiveFilter());
        final int m_iFiltersCount = doc.getFiltersCount();
        setRequestAttribute(FILTERS_COUNT_ATTR, m_iFiltersCount);
        
        final Object[] messageArgs = new Object[1];
        for(int i = 0; i < m_iFiltersCount; i++)
        {
            // The index is passed as a String because MessageFormat would format an Integer with
            // locale grouping, e.g. 1000 as 1,000, breaking the attribute name.
            messageArgs[0] = String.valueOf(i);
            setRequestAttribute(MessageFormat.format(FILTER_VALUE_ATTRS, messageArgs), i);
            setRequestAttribute(MessageFormat.format(FILTER_NAME_ATTRS, messageArgs), 
                                parseExpr(doc.getFilterTextExprAt(i), ""));
        }

        File file = doc.getFile();
        File currDir = getDir(file);
        String fileName;
        // An existing folder leaves the name field empty; a file, or a path that does not exist
        // yet, supplies its last name component, e.g. /data/out.ini gives out.ini and lists /data.
        if(!file.exists() || !file.isDirectory())
            fileName = file.getName();
        else
            fileName = "";
        
        setRequestAttribute(FILE_NAME_ATTR, fileName);
        setRequestAttribute(FILE_PATH_ATTR, currDir.getAbsolutePath());
       
        
        final File[] files = doc.listFiles(currDir);;
        // Folders sort before files, then entries sort case-insensitively by name, e.g. folders b
        // and a and file A.ini give a, b, A.ini.
        Arrays.sort(files, 
                    new Comparator()
                        {                
                            public int compare(Object o1, Object o2)
                            {
                                if(o1.equals(o2))
                                    return 0;
                                File f1 = (File)o1;
                                File f2 = (File)o2;
                                final boolean isDir1 = f1.isDirectory();
                                final boolean isDir2 = f2.isDirectory();
                                if(isDir1 && !isDir2)
                                    return -1;
                                else if(!isDir1 && isDir2)
                                        return 1;
                                 return f1.getName().compareToIgnoreCase(f2.getName());
                            }
                        });
        
        final int count = files.length;
        setRequestAttribute(FILES_COUNT_ATTR, count);

        for(int i = 0; i < count; i++)
        {
            messageArgs[0] = String.valueOf(i);
            
            String image;
            final File currentFile = files[i];
            if(currentFile.isDirectory())
                image = IMAGE_FOLDER;
            else
            {
                String name = currentFile.getName();
                int dotPos = name.lastIndexOf('.');
                String ext;
                if(dotPos > 0)
                    ext = name.substring(dotPos + 1).toLowerCase();
                else
                    ext = "";
                
                if(ext.equals("ini"))
                    image = IMAGE_SDF;
                else
                    image = IMAGE_UNKNOWN;
            }
            setRequestAttribute(MessageFormat.format(FILES_NAME_ATTRS, messageArgs), currentFile.getName());
            setRequestAttribute(MessageFormat.format(FILES_IMAGE_ATTRS, messageArgs), image);
        }
        
        NLSEncodingData enc = doc.getEncoding();
        
        // A null encoding means the dialog offers no encoding choice, so only an empty name is set
        // and no list is published; doFormSave uses the same null test to skip reading it back.
        if(enc == null)
        {
			setRequestAttribute(ENCODING_ATTR, "");
        }
        else
        {
            setRequestAttribute(ENCODING_ATTR, enc.getName());
			setRequestAttribute(ENCODING_LIST_ATTR, getWebSessionContext().getWebAppContext().getFileEncodingList());
        }

        return EVAL_BODY_INCLUDE;
    }

    public String getJspName()
    {
        return "FileOpenSaveUI";
    }

    public void doAfterJspIncluded() 
    {
	}
    
    /**
     * Returns the file itself when it is an existing folder, otherwise its parent, so a
     * not-yet-existing file name still shows the folder it would be created in.
     */
    private static final File getDir(File file)
    {
        if(!file.exists() || !file.isDirectory())
            file = file.getParentFile();
        return file;
    }
    
    public void doFormSave() throws ServletException, IOException
    {
        FileOpenSaveDocument doc = 
            (FileOpenSaveDocument)getActiveDocument(FileOpenSaveDocument.class);
        // The filter index falls back to 0, the first filter, when the request lacks it.
        doc.setActiveFilter(findAttribute(FILTER_ATTR, 0));
        String fileName = findAttribute(FILE_NAME_ATTR, "");
        // The name is combined with the current folder and canonicalized, so typing .. or a
        // subfolder name changes the selection, e.g. folder /data with name sub becomes /data/sub;
        // canonicalization can throw IOException.
        File newFile = FileUtils.getFile(getDir(doc.getFile()), fileName).getCanonicalFile();
        
        doc.setFile(newFile);

        if(null != doc.getEncoding())
        {
			String encodingName = findAttribute(ENCODING_ATTR, null);
			doc.setEncoding(NLSManager.getEncodingData(encodingName));
        }
    }
    
    public void doFormProcess() throws ServletException, IOException
    {
        DocumentList list = getDocumentList(FileOpenSaveDocument.class);
        FileOpenSaveDocument doc = (FileOpenSaveDocument)list.getActiveDocument();
        
        // Despite its name this holds the selected file, which may be a folder, an existing file
        // or a new name.
        File currDir = doc.getFile();
        
        try
        {
            // Close and cancel discard the dialog without performing its action.
            if(isButtonPressed("$close") || isButtonPressed("$cancel"))
                list.removeActiveDocument();
            
            if(isButtonPressed("$ok") || GridTag.isGridSubmitted(FILES_LIST_ATTR, this))
            {
                // Confirming on an existing folder only navigates: the dialog stays open and the
                // next display lists that folder.
                if(currDir.exists() && currDir.isDirectory())
                    return;
                // Open mode requires an existing file, while save mode accepts a new name; the
                // exception goes to processException like any other failure.
                if(!doc.isSave() && !currDir.exists())
                    throw new TaglibException(new UnlocalizedMessage(WER.getResourceManager(), "IDS_FileOpenSaveTag_FileNotFound", currDir.getPath()));
                
                // The action runs before the document is removed, so a failing action leaves the
                // dialog open.
                doc.performAction(getWebSessionContext().getOperations());
                list.removeActiveDocument();
            }
            else if(isButtonPressed("$up"))
            {
                // Moves to the parent of the current folder; canonicalizing collapses the .. so
                // the stored path has no .. segment.
                doc.setFile((new File(getDir(doc.getFile()), "..")).getCanonicalFile());
            }
        }
        catch(Exception e)
        {
            processException(e);
        }
    }
}
