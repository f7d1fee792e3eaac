/*
 * Holds the state of one command execution: the current query, the data object with its result-set
 * index, a form or visual report, a procedure, cascaded variables, a call stack of command
 * processors, a pending connect, a user-interaction level and a stack of target directories.
 * Current objects are swapped through prepareObjectReplacement, which keeps a reference count
 * shared by all slots, so an object held in several slots is released or detached only when the
 * last slot drops it. Getters other than getCurrentDataObject first switch the object's session to
 * the server of the primary session. The context is bound either to one session, which release()
 * also releases, or to a session context whose primary session it borrows. Static helpers build
 * the native file names and page-file patterns used for report output.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFReportObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.qmflib.filemanagement.DefaultApiFileManager;
import com.ibm.qmf.qmflib.filemanagement.FBAttributesHolder;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.ReferenceCounter;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.HashtableCascade;

import java.io.File;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

public class ExecutionContext
{
	private static final String LICENSE_TEXT =
		  "Licensed Materials - Property of Example Systems\n"
		+ "5625-DB2\n"
		+ "5724-E86\n"
		+ "(c) Copyright Example Systems 1999, 2004  All Rights Reserved.\n"
		+ "(c) Copyright Northwind Labs, Inc. 1999 - 2004  All Rights Reserved. \n"
		+ "US Government Users Restricted Rights - Use, duplication or \n"
		+ "disclosure restricted by GSA ADP Schedule Contract with Example Systems.";//$NON-NLS-1$

	/**
	 * Levels for m_iUserInterationMode; both constructors start at INTERACTION_SHOW_ALL.
	 */
	public static final int INTERACTION_SHOW_ALL = 0;
	public static final int INTERACTION_SHOW_UNDEFINED = 1;
	public final static int INTERACTION_EXCEPTION_IF_UNDEFINED = 2;
	public final static int INTERACTION_NONE = 3;

	private QMFSession m_session;
	private QMFSessionContext m_sessionContext;
	private Query m_CurrentQuery;
	/**
	 * Data object and its result-set index; an index of -1 is resolved lazily by
	 * getCurrentDSIndex.
	 */
	private Query m_CurrentDataObject;
	private int m_iCurrentDSIndex;
	private QMFReportObject m_CurrentReportObject;
	private Procedure m_CurrentProcedure;
	private QMFObject m_CurrentObject;
	/**
	 * Connect command deferred until checkPendingConnect runs it.
	 */
	private CommandConnect m_pendingConnectCmd;
	/**
	 * One counter for all current-object slots, so the same object in two slots counts twice.
	 */
	private ReferenceCounter m_referenceCounter;
	private HashtableCascade m_cascadedVariables;

	/**
	 * Used as a stack of CommandsProcessor: the last element is the top and index 0 is the bottom.
	 */
	private Vector m_vCallStack = new Vector();
	private int m_iUserInterationMode;

    /**
     * Target directories for native output; when empty, file names carry no directory.
     */
    private final Stack m_stkTargetNativeDirectory;

	/**
	 * Yields "owner_name" from owner and name.
	 */
	public static final String PTTRN_OWNER_NAME = "{0}_{1}"; //$NON-NLS-1$
	/**
	 * Yields name, then a random-part pattern, then "." and the extension.
	 */
	public static final String PTTRN_NAME_SUFFIX_EXTENSION = "{0}{1}.{2}"; //$NON-NLS-1$
	/**
	 * Appended to a base name before decoration; the {0} (and {1} in PAGE2_SUFFIX) are left
	 * unfilled in the resulting pattern.
	 */
	public static final String PAGE1_SUFFIX = "_{0}"; //$NON-NLS-1$
	public static final String PAGE2_SUFFIX = "_{0}_{1}"; //$NON-NLS-1$

	public ExecutionContext( QMFSession session )
	{
		this(session, null);
	}

	public ExecutionContext( QMFSessionContext context)
	{
		this(context, null);
	}

	/**
	 * With a session context of null, getQMFSession returns this session and release() releases
	 * it. A non-null hashToCopy seeds the cascaded variables.
	 */
	public ExecutionContext(QMFSession session, Hashtable hashToCopy )
	{
		m_session = session;
		m_sessionContext = null;
		init(hashToCopy);
		m_CurrentQuery = null;
		m_CurrentDataObject = null;
        m_iCurrentDSIndex = 0;
		m_CurrentProcedure = null;
		m_CurrentReportObject = null;
		m_CurrentObject = null;
		m_iUserInterationMode = INTERACTION_SHOW_ALL;
        m_stkTargetNativeDirectory = new Stack();
	}

	/**
	 * With no own session, every getQMFSession call asks the context for its primary session, and
	 * release() leaves that session alone.
	 */
	public ExecutionContext(QMFSessionContext context, Hashtable hashToCopy)
	{
		m_sessionContext = context;
		m_session = null;
		init(hashToCopy);
		m_CurrentQuery = null;
		m_CurrentDataObject = null;
        m_iCurrentDSIndex = 0;
		m_CurrentProcedure = null;
		m_CurrentReportObject = null;
		m_CurrentObject = null;
		m_iUserInterationMode = INTERACTION_SHOW_ALL;
        m_stkTargetNativeDirectory = new Stack();
	}

    private void init(Hashtable hashToCopy)
    {
        m_referenceCounter = new ReferenceCounter();

        if (hashToCopy != null) {
            m_cascadedVariables = new HashtableCascade(hashToCopy);
        }
        else {
            m_cascadedVariables = new HashtableCascade();
        }
    }

    /**
     * A session context, when present, takes precedence over m_session.
     */
    final public QMFSession getQMFSession()
	{
        if (m_sessionContext != null) {
            return m_sessionContext.getPrimarySession();
        }
        return m_session;
	}       

	protected void finalize() throws Throwable
	{
		try
		{
			this.release();
		}
		finally
		{
			super.finalize();
		}
	}

	public void release()
	{
		// Clearing through the setters runs prepareObjectReplacement for each slot, so released
		// objects drop their reference counts. setCurrentForm(null) also clears a current visual
		// report, because both live in m_CurrentReportObject.
		setCurrentDataObject(null, 0);
        setCurrentForm(null);
        setCurrentProcedure(null);
        setCurrentQuery(null);

        // Only a context built from a single session owns that session and releases it here.
        if (m_sessionContext == null) {
            m_session.release();
        }

		return;
	}

	private void setCurrentObject( QMFObject obj )
	{
		m_CurrentObject = obj;
		return;
	}

	public QMFObject getCurrentObject() throws CommandExecuteException
	{
		updateObjectSessionConnection(m_CurrentObject);
		return m_CurrentObject;
	}

	public void setCurrentQuery( Query query )
	{
        // OLAP queries are never stored; the call returns early and the previous current query is
        // kept.
        if(query != null && query instanceof OlapQuery) return;

		prepareObjectReplacement(m_CurrentQuery, query);
		m_CurrentQuery = query;
		return;
	}

	public Query getCurrentQuery() throws CommandExecuteException
	{
		updateObjectSessionConnection(m_CurrentQuery);
		return m_CurrentQuery;
	}

	/**
	 * query must not be null, since useMultipleResultsLogic is called on it before any check.
	 */
	public void setCurrentDataObject(Query query)
	{
		if( query.useMultipleResultsLogic() )
		{
			// -1 defers the choice of result set to getCurrentDSIndex, which asks the query for
			// its default at read time.
			setCurrentDataObject(query, -1);
		}
		else
		{
			setCurrentDataObject(query, 0);
		}
	}

	public void setCurrentDataObject( Query query, int index )
	{
		if(query != null && query instanceof OlapQuery) return;

		prepareObjectReplacement(m_CurrentDataObject, query);
		m_CurrentDataObject = query;
		m_iCurrentDSIndex = index;
		return;
	}

	public Query getCurrentDataObject()
	{
		return m_CurrentDataObject;
	}

	public int getCurrentDSIndex() throws CommandExecuteException
	{
		// Example: a multiple-results query set with index -1 whose getDefaultRSIndex returns 2
		// yields 2; if it returns -1, no result set exists and an exception is thrown. A stored
		// index other than -1 is returned unchanged.
		if( m_CurrentDataObject != null &&
			m_iCurrentDSIndex == -1 )
		{
			GlobalVariables globalVars = getQMFSession().getGlobalVariables();

			int rsIndex = -1;
			try
			{
				rsIndex = m_CurrentDataObject.getDefaultRSIndex( globalVars );
			}
			catch (QMFDbioException e)
			{
				throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e );
			}
			if( rsIndex == -1 )
			{
				// There are no rowsets in the current query
				throw new CommandExecuteException( CommandExecuteException.Execute_QueryDoesNotContainResultset );
			}
			return rsIndex;
		}
		return m_iCurrentDSIndex;
	}

	private void setCurrentReportObject( QMFReportObject repObj )
	{
		m_CurrentReportObject = repObj;
		return;
	}

	public void setCurrentForm( QMFForm form )
	{
		// Form and visual report share one slot, so setting either one replaces the other.
		prepareObjectReplacement(m_CurrentReportObject, form);
		setCurrentReportObject( form );
		return;
	}

	public void setCurrentVisualReport( VisualReport visualReport )
	{
		prepareObjectReplacement(m_CurrentReportObject, visualReport);
		setCurrentReportObject( visualReport );
		return;
	}

	public QMFForm getCurrentForm() throws CommandExecuteException
	{
		QMFForm result = null;
		// Returns null when the slot is empty or holds a visual report, and in that case makes no
		// server switch.
		if( ( m_CurrentReportObject instanceof QMFForm ) )
		{
			result = (QMFForm)m_CurrentReportObject;
			updateObjectSessionConnection(m_CurrentReportObject);
		}
		return result;
	}

	public VisualReport getCurrentVisualReport() throws CommandExecuteException
	{
		VisualReport result = null;
		if( ( m_CurrentReportObject instanceof VisualReport ) )
		{
			result = (VisualReport)m_CurrentReportObject;
			updateObjectSessionConnection(m_CurrentReportObject);
		}
		return result;
	}

	public void setCurrentProcedure( Procedure procedure )
	{
		prepareObjectReplacement(m_CurrentProcedure, procedure);
		m_CurrentProcedure = procedure;
		return;
	}

	public Procedure getCurrentProcedure() throws CommandExecuteException
	{
		updateObjectSessionConnection(m_CurrentProcedure);
		return m_CurrentProcedure;
	}

	public void clearCurrentQuery( Query oldQuery )
	{
		// Clears the slot only when it holds that exact instance; a different or null argument
		// leaves the current query untouched.
		if( ( m_CurrentQuery == oldQuery ) && oldQuery != null )
		{
			prepareObjectReplacement(m_CurrentQuery, null);
			m_CurrentQuery = null;
		}
		return;
	}

	public void clearCurrentDataObject( Query oldQuery )
	{
		if( ( m_CurrentDataObject == oldQuery ) && oldQuery != null )
		{
			prepareObjectReplacement(m_CurrentDataObject, null);
			m_CurrentDataObject = null;
		}
	}

	public void clearCurrentProcedure( Procedure oldProcedure )
	{
		if( ( m_CurrentProcedure == oldProcedure ) && oldProcedure != null )
		{
			prepareObjectReplacement(m_CurrentProcedure, null);
			m_CurrentProcedure = null;
		}
	}

	public void clearCurrentForm( QMFForm oldForm )
	{
		if( ( m_CurrentReportObject == oldForm ) && oldForm != null )
		{
			prepareObjectReplacement(m_CurrentReportObject, null);
			m_CurrentReportObject = null;
		}
		return;
	}

	private void updateObjectSessionConnection(QMFObject object) throws CommandExecuteException
	{
		if (object != null)
		{
			// The primary session's logon info is the target; when the object's session is logged
			// on elsewhere, it is switched to the target server with that logon info.
			QMFLogonInfoEx targetLogonInfo = getQMFSession().getQMFConnection().getLogonInfo();

			if( !targetLogonInfo.equals(object.getSession().getQMFConnection().getLogonInfo()))
			{
				try
				{
					object.getSession().switchToServer(targetLogonInfo.getServerName(), targetLogonInfo);
				} catch (QMFException e)
				{
					throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
				}
			}
		}
	}


	/**
	  * Updates reference on current objects. Called by setCurrentXXX functions before replacing
	  * the value of reference.
	  * If previous value of reference isn't needed any more,
	  * object is released or detached from parent session.
	  */
	private void prepareObjectReplacement(QMFObject oldObject, QMFObject newObject)
	{
		// Replacing an object with itself changes no counts, which also keeps a reset to the same
		// object from releasing it.
		if (oldObject == newObject) return;

 		// increase refernce counter on new object,
 		// ignore if newObject == null
		m_referenceCounter.increaseReferenceCounter(newObject);

		// If old object has no references anymore,
		// and isn't null, release or detach
		if (m_referenceCounter.decreaseReferenceCounter(oldObject) <= 0 &&
			oldObject != null)
		{
			UserAgent userAgent = getQMFSession().getUserAgent();
			// When the user agent still needs the object, its session is detached from the parent
			// and the agent is told, which keeps the object alive; otherwise the object is
			// released.
			if (userAgent.needsObject(oldObject))
			{
				oldObject.getSession().detachFromParentSession();
				userAgent.onObjectDetached(oldObject);
			}
			else
			{
				oldObject.release();
			}
		}
	}



	protected void setPendingConnectCmd ( CommandConnect connectCmd )
	{
		m_pendingConnectCmd = connectCmd;
		return;
	}

	protected CommandConnect getPendingConnectCmd (  )
	{
		return m_pendingConnectCmd;
	}

	protected void checkPendingConnect () throws CommandExecuteException
	{
		if( m_pendingConnectCmd != null )
		{
			// The command is cleared only after doConnect returns, so if the connect throws it
			// stays pending and runs again on the next check.
			m_pendingConnectCmd.doConnect();
			m_pendingConnectCmd = null;
		}
		return;
	}

	HashtableCascade getVariables()
	{
		return m_cascadedVariables;
	}

	void pushProcessorToCallStack( CommandsProcessor procToAdd )
	{
		m_vCallStack.addElement( procToAdd );
		return;
	}

	void removeProcessorFromCallStackTop()
	{
		// Remove top element
		if( m_vCallStack.size() > 0 )
		{
			// Popping an empty call stack is a no-op rather than an error.
			m_vCallStack.removeElementAt(m_vCallStack.size() - 1);
		}
		return;
	}

	int getCallStackLength()
	{
		return m_vCallStack.size();
	}

	CommandsProcessor getCallStackElementAt(int position)
	{
    	// Position 0 is the first processor pushed; getCallStackLength() - 1 is the top.
    	return (CommandsProcessor)m_vCallStack.elementAt( position );
	}

	/**
	  * Get level of interaction with user for current Execution context.
	  * One of the INTERACTION_* constants.
	  */
	public int getUserInterationMode()
	{
		return m_iUserInterationMode;
	}

	/**
	  * Set level of interaction between system and current user. See getUserInterationMode()
	  * for more details.
	  *
	  * @see #getUserInterationMode()
	  */
	public void setUserInterationMode( int iUserInterationMode )
	{
		m_iUserInterationMode = iUserInterationMode;
		return;
	}

	public void pushTargetNativeDirectory(String path)
	{
	    // Each push should be matched by popTargetNativeDirectory; java.util.Stack.pop throws
	    // EmptyStackException when empty.
	    m_stkTargetNativeDirectory.push(path);
	}

	String popTargetNativeDirectory()
	{
	    return (String)m_stkTargetNativeDirectory.pop();
	}

	String peekTargetNativeDirectory()
	{
	    if( m_stkTargetNativeDirectory.size() == 0 )
        {
            // No manual target directory set
            return null;
        }
        else
        {
    	    return (String)m_stkTargetNativeDirectory.peek();
        }
	}

	FBAttributesHolder getNativeFileSystemAttributes(QMFOptions options, QMFObject obj)
	{
		FBAttributesHolder result = null;

		// The top target directory, or null when none is set, in which case all three names are
		// built without a directory.
		String targetDir = peekTargetNativeDirectory();
		String primaryName = getNativeFileName( options, targetDir, obj );
		String pagePattern1 = getPageFilePattern1( options, targetDir, obj );
		String pagePattern2 = getPageFilePattern2( options, targetDir, obj );

		result = new FBAttributesHolder();
		if( primaryName != null )
		{
			result.put("PrimaryFileName", primaryName); //$NON-NLS-1$
		}
		if( pagePattern1 != null )
		{
			result.put("PagePattern1", pagePattern1); //$NON-NLS-1$
		}
		if( pagePattern2 != null )
		{
			result.put("PagePattern2", pagePattern2); //$NON-NLS-1$
		}
		// Note for re-writing files to be allowed, "overwrite" attribute needs to be set to true
		result.put("Overwrite", Boolean.FALSE); //$NON-NLS-1$
		return result;
	}

	static String makeFileNameFrom(QMFObject obj)
	{
		String owner = obj.getOwner();
		String name = obj.getName();

		// Null parts become empty, so an owner of null and a name of "Q1" give "_Q1" before the
		// name is made file-safe.
		if (owner == null) owner = ""; //$NON-NLS-1$
		if (name == null) name = ""; //$NON-NLS-1$

		// Example: owner "SALES" and name "Q1" format to "SALES_Q1", which is then passed through
		// buildValidFileNameFrom.
		String validFileName = FileUtils.buildValidFileNameFrom(
			MessageFormatter.format(PTTRN_OWNER_NAME, owner, name ) );
		return validFileName;
	}

	static String makeFullFileName(String directory, String fileName)
	{
		// A null or empty directory leaves fileName as is; otherwise assureTrailingSeparator is
		// applied to the directory with the platform separator before fileName is appended.
		if((directory == null) || (directory.length() == 0))
		{
			return fileName;
		}

		return new StringBuffer()
			.append(StringUtils.assureTrailingSeparator(directory, File.separator))
			.append(fileName)
			.toString();
	}

	static String decorateRawReportName(QMFOptions options, String fileName)
	{
		// Example: "out/SALES_Q1" becomes "out/SALES_Q1" + the RND3 pattern + "." + the extension
		// of the current report format.
		String fileNameWithExt = MessageFormatter.format(PTTRN_NAME_SUFFIX_EXTENSION,
			fileName,
			DefaultApiFileManager.getRND3Pattern(), QMFOptions.getReportExtension(
				options.getReportFormat() ) );


		return fileNameWithExt;
	}

	public static String getNativeFileName(QMFOptions options, String targetDir, QMFObject obj)
	{
		String fileName = makeFileNameFrom(obj);

		// The directory is joined first and the decoration added after, so the random-part pattern
		// and extension always come at the end of the full path.
		fileName = decorateRawReportName(options, makeFullFileName( targetDir, fileName) );
		return fileName;
	}

	public static String getPageFilePattern1(QMFOptions options, String targetDir, QMFObject obj)
	{
		String fileName = makeFileNameFrom(obj);
		// Example: "SALES_Q1" becomes "SALES_Q1_{0}" before the directory and decoration are
		// added, leaving one placeholder in the pattern.
		fileName = new StringBuffer().append(fileName).append(PAGE1_SUFFIX).toString();

		fileName = decorateRawReportName(options, makeFullFileName( targetDir, fileName) );
		return fileName;
	}

	public static String getPageFilePattern2(QMFOptions options, String targetDir, QMFObject obj)
	{
		String fileName = makeFileNameFrom(obj);
		// Same as pattern 1 but with two placeholders, giving "SALES_Q1_{0}_{1}" before the
		// directory and decoration are added.
		fileName = new StringBuffer().append(fileName).append(PAGE2_SUFFIX).toString();

		fileName = decorateRawReportName(options, makeFullFileName( targetDir, fileName) );
		return fileName;
	}


}
