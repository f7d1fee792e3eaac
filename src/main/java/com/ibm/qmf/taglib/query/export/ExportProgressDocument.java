/*
 * Tracks an asynchronous export or save-data run as a modal document that is polled rather than
 * paged. initState takes a fresh progress snapshot from the generator. On completion or error it
 * closes itself in the query's session context and either shows the results or records the error,
 * returning true. While the job is still running it returns false. Whether the run is a data save
 * is fixed at construction from the generator's type and chooses both the title and the results
 * display.
 */
package com.ibm.qmf.taglib.query.export;

import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.asynch.AsynchronousGenerator;
import com.ibm.qmf.qmflib.asynch.AsynchronousInfo;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.generators.DataSaver;
import com.ibm.qmf.taglib.generators.DocumentWithGenerator;

/**
* A dummy document representing data export progress
*/
public class ExportProgressDocument implements DocumentWithGenerator
{
	private static final String LICENSE_NOTICE = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" + 
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 


	public ExportProgressDocument( AsynchronousGenerator p_generator, Query p_query )
	{
		m_generator = p_generator;
		m_query = p_query;
        // Decided once: true only when the generator is a DataSaver, which is false for a null
        // generator.
        m_bSavingData = m_generator instanceof DataSaver;
	}
	public AsynchronousGenerator getGenerator(){ return m_generator; }
	public AsynchronousInfo getState(){ return m_state; }
	/**
	 * Always false, since this document only reports progress.
	 */
	public boolean isPageReady(){ return false; }
	public String getType(){ return TYPE; }
	public String getDisplayName()
    { 
        return (m_bSavingData)
            ? "&IDS_ExportProgressDocument_SaveDataTitle"
            : "&IDS_ExportProgressDocument_ExportTitle"; 
    }
    
	public String getShortName(){ return null; }
	public boolean isModal(){ return true; }
	public String getIcon(){ return null; }
	public final String getHelp( WebSessionContext.Info p_info ){ return null; }
	public boolean isEnabled(){ return true; }
	public boolean initState()
	{
		// Replaces the snapshot on every call; getState returns null until the first call.
		m_state = m_generator.getProgress();
		if ( m_state.isCompleted() )
		{
			// The session context is found through the query, not held by the document.
			WebSessionContext context = WebSessionContext.getContext( m_query );
			DocumentList list = context.getDocumentList( ExportProgressDocument.class );
			// Closes the progress dialog before the results are displayed.
			list.removeActiveDocument();
            if ( m_bSavingData )
                context.getOperations().displaySaveDataResults();
            else
                context.getOperations().displayExportResults( m_generator );
			return true;
		}
		else if ( m_state.isError() )
		{
			WebSessionContext context = WebSessionContext.getContext( m_query );
			// The generator's error is recorded in the session context before the dialog closes.
			context.addException( m_state.getError() );
			DocumentList list = context.getDocumentList( ExportProgressDocument.class );
			list.removeActiveDocument();
			return true;
		}
		// false means the job is neither done nor failed, so polling continues.
		return false;
	}
    public boolean isSavingData(){ return m_bSavingData; }
	public ContextGroup[] getContextGroups(){ return null; }
    public String getDescription(){ return null; }

	private AsynchronousInfo m_state;
	private AsynchronousGenerator m_generator;
	private Query m_query;
    /**
     * Set only by the constructor; isSavingData and getDisplayName read it.
     */
    boolean m_bSavingData;

	private static final String TYPE = "exportprogress";
}
