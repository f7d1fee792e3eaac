/*
 * A Query whose result comes from an XML file rather than from query text. The file is named
 * directly with setFile, or loadFromByteArray writes the bytes into an import bundle and names
 * that file. run then opens the file, parses it with XMLResultSet, wraps the parse in
 * BufferedResultset and installs it as the query results. One of the two loading methods must be
 * called before run, or run throws QMFException(33). The text, variable and save-level methods
 * return empty strings, null or zero, and release also cleans the import bundle.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.BufferedResultset;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetParameters;
import com.ibm.qmf.dbio.XMLResultSet;
import com.ibm.qmf.qmflib.filemanagement.ImportFilesBundle;
import com.ibm.qmf.qmflib.qresults.AtomicQuery;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;

public class XMLImportedObject extends Query
	{
	private File m_file = null;
	public static final String SUBTYPE = "IMPORTXML";
	public static final String DEFAULT_FILENAME = "import.xml";
	private static final AtomicQuery[] EMPTY_QRY_ARRAY = new AtomicQuery[0];
	/**
	 * Builds up the description. Each setFile call appends the file name with no separator, so two
	 * calls leave both names run together.
	 */
	private String XML_DESCRIPTION_TEXT = "";
	private ImportFilesBundle m_bundle = null;
	
    public XMLImportedObject(QMFSession session)
        {
    	super(session,SUBTYPE);
        m_session = session;
        }
    
    public void setFile(File f) {
    	m_file = f;
    	XML_DESCRIPTION_TEXT += f.getName();
    	}

    /**
     * Always false; the matching setter ignores its argument.
     */
    public boolean getApplyAssociatedFormImmediately()
    	{
    	return false;
    	}

    public synchronized void setApplyAssociatedFormImmediately(boolean applyAssociatedFormImmediately)
    	{
    	// nothing to do, will always be false
    	} 

    protected void beginRead(boolean resolveOptions) throws QMFException
    	{
    	// Do nothing
    	}

    public int getInitialBytesToSkip(boolean resolveOptions) throws QMFException
    	{
    	return 0;
    	}

    public int getStoredFormatType(boolean resolveOptions)
        {
        return 0;
        }

    public String getText()
    	{
    	return "";
    	}

    public VarText getVarText()
    	{
    	return null;
    	}

    public void setText(String text)
    	{
    	// nothing to do
    	} 

    public String isGoodQuery()
    	{
    	return "";
    	}
    
    protected int getSaveObjectLevel()
    	{
    	return 0;
    	}

    public synchronized void run() throws
    	SQLException, QMFException, QMFDbioException
		{
		// Closes and drops any earlier results first, so a repeated run does not leave the
		// previous result set open.
		cancelCurrentQuery();
        QMFResultSet resultSet = null;
        GenericServerInfo serverInfo = null;
        // Fails with code 33 before any stream is opened if no file is set, the file is missing,
        // or the path is not a regular file, such as a directory.
        if (m_file == null || !m_file.exists() || !m_file.isFile())
        	throw new QMFException(33);
       	QMFResultSetParameters qrsp = new QMFResultSetParameters();
       	qrsp.setFileManager(getSession().getFileManager());
       	XMLResultSet xrs = null;
		try
			{
			// The stream is handed to XMLResultSet along with parameters that carry the session's
			// file manager.
			xrs = new XMLResultSet(new FileInputStream(m_file),qrsp);
			}
		catch (FileNotFoundException e)
			{
			// The file can still fail to open after the existence check, for example when it
			// cannot be read. That case is reported as dbio code 4, with the cause wrapped.
			throw new QMFDbioException(4,e);
			}
		// No database server is involved, so an empty server info stands in.
		serverInfo = GenericServerInfo.getEmptyInstance();
		resultSet = BufferedResultset.create(xrs,m_session.getFileManager());			
		setQueryResults(new QueryResults(this,m_session.getQMFConnection(),null,resultSet,
				null,2,serverInfo));
		}
	
	public AtomicQuery[] initRunData() throws QMFException, SQLException
		{
		// There are no SQL statements to prepare, so one shared empty array is returned.
		return EMPTY_QRY_ARRAY;
		}
		 
    public void cancelCurrentQuery()
        {
        QueryResultsBase qrb = getQueryResults();
        if (qrb != null)
        	{
            // Close errors are ignored and the results are cleared either way, so this method
            // never throws.
            try { qrb.close(false); } catch (QMFDbioException e) { /* ignore */ }
            setQueryResults(null);
            }
        }

    public String getStringRepresentation( boolean resolveOptions ) throws QMFException
    	{
    	// do nothing here
    	return "";
    	}

    protected void loadFromStringButComments(String text) throws QMFException
    	{
    	// do nothing here
    	}

    public boolean canReturnResultSet()
    	{
    	return true;
    	}

    public Object clone()
    	{
    	return (XMLImportedObject) super.clone();
    	}

    public String getTextWithSubstitutedVars()
    	{
    	return "";
    	}

    public String getOptimizedText()
    	{
    	return "";
    	}

    public String[] getDescription()
	{
	return StringUtils.formatDescriptionString(XML_DESCRIPTION_TEXT, 79, 4);
	}
    
	public void release()
		{
		super.release();
		// Only loadFromByteArray creates the bundle. A cleanup failure is logged, not thrown, so
		// release still completes.
		if (m_bundle != null)
    		try
			{
			m_bundle.clean();
			}
		catch (IOException e)
			{
			DebugTracer.errPrintStackTrace(e);
			}
		}
	
	public void loadFromByteArray(byte bytes[], String encoding) throws QMFException, IOException
		{
       		// Stores the bytes under the fixed name import.xml in a new import bundle and points
       		// this object at that file; release later cleans the bundle.
       		m_bundle = m_session.getFileManager().getImportBundle(null);
       		File f = m_bundle.addFile(DEFAULT_FILENAME,bytes,encoding);
       		setFile(f);
		}
}
