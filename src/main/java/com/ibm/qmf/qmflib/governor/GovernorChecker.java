/*
 * Implements the Governor checks and getters by reading fields of the schedule returned by
 * getActiveSchedule, which subclasses supply. Each call fetches the schedule anew, so a change of
 * active schedule applies from the next call. Cancel limits throw GovernorException with reason
 * codes that GovernorException maps to message keys, while warning limits return booleans. Checks
 * of operations tied to an access mode call checkAccessMode first, so a UI or API denial is
 * reported before the specific restriction.
 */
package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;

/**
 * This class contains services related to enforcepent of Governor schedules.
 */
public abstract class GovernorChecker extends Governor {
	public abstract GovernorSchedule getActiveSchedule();

	/**
	 * A cancel limit of 0 means unlimited. The comparison is strict, unlike the warning check's
	 * >=. Example: with a limit of 1000, 1000 rows pass and 1001 rows throw reason 53 with token
	 * "1000".
	 */
	public void checkRowsFetched(long rowsFetched) throws GovernorException {
		GovernorSchedule schedule = getActiveSchedule();
		if ((schedule.m_lMaxRowsToFetchCancel != 0)
			&& (rowsFetched > schedule.m_lMaxRowsToFetchCancel))
			throw new GovernorException(53, ""+ schedule.m_lMaxRowsToFetchCancel);
	}
	/**
	 * Example: with a warning limit of 1000, exactly 1000 rows already returns true. A limit of 0
	 * always returns false.
	 */
	public boolean checkRowsFetchedWarningLimit(long rowsFetched)
	{
		GovernorSchedule schedule = getActiveSchedule();
		return schedule.m_lMaxRowsToFetchWarning != 0 && rowsFetched >= schedule.m_lMaxRowsToFetchWarning;
	}
	/**
	 * Same rule as rows: 0 means unlimited, and only a count strictly above the limit throws, with
	 * reason 54.
	 */
	public void checkBytesFetched(long bytesFetched) throws GovernorException {
		GovernorSchedule schedule = getActiveSchedule();
		if ((schedule.m_lMaxBytesToFetchCancel != 0)
			&& (bytesFetched > schedule.m_lMaxBytesToFetchCancel))
			throw new GovernorException(54,
				"" + schedule.m_lMaxBytesToFetchCancel);
	}

	public boolean checkBytesFetchedWarningLimit(long bytesFetched)
	{
		GovernorSchedule schedule = getActiveSchedule();
		return schedule.m_lMaxBytesToFetchWarning != 0 && bytesFetched >= schedule.m_lMaxBytesToFetchWarning;
	}

	/**
	 * A maximum of 0 or less disables the check. Reaching the maximum exactly passes; only
	 * exceeding it throws reason 66.
	 */
	public void checkOpenConnectionsLimit(int iNumberOfOpenedConnections) throws GovernorException
	{
		int iMaxConnections = getMaximumConnectionsNumberLimit();

		if ((iMaxConnections > 0) && (iMaxConnections < iNumberOfOpenedConnections))
			throw new GovernorException(66);
	}

	public long getRowsCancelLimit()
	{
		return getActiveSchedule().m_lMaxRowsToFetchCancel;
	}
	public long getBytesCancelLimit()
	{
		return getActiveSchedule().m_lMaxBytesToFetchCancel;
	}

	/**
	 * Checks whether the verb of the requested sql is allowed or not.
	 * @param strSQL - sql to check
	 * @throws GovernorException - in case of a disallowed sql verb
	 */
	public void checkSQLVerbs(String strSQL, boolean bUIAccessMode) throws GovernorException {
		// Access-mode denial (reason 56 or 57) takes precedence over any verb restriction.
		checkAccessMode(bUIAccessMode);
		// Trimming and upper-casing make the prefix test ignore leading whitespace and letter
		// case.
		String TempString = strSQL.trim().toUpperCase();
		GovernorSchedule schedule = getActiveSchedule();
		// The loop covers indices 0 to 17 of both the allowed-flags array and the verb-name array.
		// The first disallowed verb that prefixes the statement throws reason 55, with that verb
		// name as the token.
		for (int i = 0; i < 18; i++) {
			if (!schedule.m_bAllowedSqlVerbs[i]) { // if not defined as allowed 

				// check if particular sql verb is restricted 
				if (TempString.startsWith(GovernorScheduleConstants.m_strAllowedNames[i]))
					throw new GovernorException(55, GovernorScheduleConstants.m_strAllowedNames[i]);
			}
		}
	}

	/**
	 * Checks whether access to governor is allowed or not.
	 * @param bUIAccessMode -  as user interface access.
	 * @throws GovernorException - in case of incorrect requested reference to Governor
	 */
	public void checkAccessMode(boolean bUIAccessMode) throws GovernorException {
		// A UI call denied access throws reason 56; a non-UI (API) call denied access throws
		// reason 57.
		GovernorSchedule schedule = getActiveSchedule();
		if (bUIAccessMode && !schedule.m_bAllowUIAccess)
			throw new GovernorException(56);
		if (!bUIAccessMode && !schedule.m_bAllowAPIAccess)
			throw new GovernorException(57);
	}

	public void checkAllowSavedQueriesOnly(boolean bSavedQuery, boolean bUIAccessMode ) throws GovernorException 
	{
		checkAccessMode( bUIAccessMode );
		 
		// Only an unsaved query is rejected, and only when the schedule restricts users to saved
		// queries (reason 59).
		if ( !bSavedQuery && getActiveSchedule().m_bAllowSavedQueriesOnly )
			throw new GovernorException(59 );
	}

	public boolean allowSavedQueriesOnly() {
		return getActiveSchedule().m_bAllowSavedQueriesOnly;
	}

	/**
	 * Maps schedule codes 0 to 4 to JDBC isolation constants. Any other code returns
	 * TRANSACTION_DEFAULT, which matches none of the java.sql.Connection levels.
	 */
	public int getQueryIsolationLevel() {
		int iIsolation = TRANSACTION_DEFAULT;
		switch (getActiveSchedule().m_iQueryIsolationLevel) {
			case 0 :
				iIsolation = java.sql.Connection.TRANSACTION_REPEATABLE_READ;
				break;
			case 1 :
				iIsolation = java.sql.Connection.TRANSACTION_READ_UNCOMMITTED;
				break;
			case 2 :
				iIsolation = java.sql.Connection.TRANSACTION_READ_COMMITTED;
				break;
			case 3 :
				iIsolation = java.sql.Connection.TRANSACTION_NONE;
				break;
			case 4 :
				iIsolation = java.sql.Connection.TRANSACTION_SERIALIZABLE;
				break;
		}
		return iIsolation;
	}

	public void checkAllowExport(boolean bUIAccessMode ) throws GovernorException 
	{
		checkAccessMode( bUIAccessMode );
		 
		// Checked after access mode; a schedule without export permission throws reason 60.
		if ( !getActiveSchedule().m_bAllowExport )
			throw new GovernorException(60 );
	}

	public void checkAllowSaveData(boolean bUIAccessMode ) throws GovernorException 
	{
		checkAccessMode( bUIAccessMode );
		 
		// Checked after access mode; a schedule without save-data permission throws reason 61.
		if ( !getActiveSchedule().m_bAllowSaveData )
			throw new GovernorException(61 );
	}

	public boolean isFetchAllRows() {
		return getActiveSchedule().getFetchAllRows();
	}

	
	public boolean isSummaryObjectTrackingEnabled()
	{
		return getActiveSchedule().m_bEnableSummaryTracking;
	}
	
	public boolean isDetailedObjectTrackingEnabled()
	{
          return getActiveSchedule().m_bEnableDetailedTracking;
	}
	
	public boolean isAdhocTrackingEnabled()
	{
		return getActiveSchedule().m_bEnableAdHocTracking;
	}
	
	public  boolean isSqlTextTrackingEnabled() {
            
            return getActiveSchedule().m_bEnableSQLTracking;
	}
	
	public String getDefaultTableSpaceForSaveData()
	{
            return getActiveSchedule().m_strSaveDataTableSpace;
	}
	
	public  boolean isDefaultTableSpaceForSaveDataOverridable()
	{
          return getActiveSchedule().m_bAllowSaveDataTableSpaceChange;
	}
	
	public int getLOBRetrievalOptions()
	{
            return getActiveSchedule().m_eLOBOption;
	} 

	public long getMaximumLOBSize()
	{
            return getActiveSchedule().m_lMaxSizeForLOBColumn;
	}

	public boolean isLOBOptionsCanBeOverriden()
	{
            return getActiveSchedule().m_bLOBOptionsCanBeOverriden;
	}

	public boolean isLOBSaveEnabled()
	{
            return getActiveSchedule().m_bEnableSaveLOBs;
	}

    public void checkAllowedLOBSize(long lMaxLOBExpected) throws GovernorException
    {
        GovernorSchedule schedule = getActiveSchedule();

        // Unlike the row and byte checks, reaching the maximum already fails. Example: with a
        // maximum of 1000, an expected size of 1000 throws reason 64 with token "1000". A maximum
        // of 0 or less disables the check.
        if (schedule.m_lMaxSizeForLOBColumn > 0 && (schedule.m_lMaxSizeForLOBColumn <= lMaxLOBExpected))
        {
            throw new GovernorException(64, "" + lMaxLOBExpected);
        }
    }	

	public void checkAllowedLOBDataRetrieval() throws GovernorException
	{
		GovernorSchedule schedule = getActiveSchedule();

		// Options 0 and 1 forbid retrieval (reason 62). This agrees with Governor.isLobAllowed,
		// which accepts only options 2 and 3.
		if ( schedule.m_eLOBOption == 0 || 
			   schedule.m_eLOBOption == 1)
			throw new GovernorException( 62 );
	}

	public void checkPagesCount( int iNumberOfCreatedPages ) throws GovernorException, PartialReportGeneratedNotification
	{
		// The static check throws PartialReportGeneratedNotification when a positive page maximum
		// is below the page count.
		Governor.checkPagesCount( getActiveSchedule().m_iMaxPagesToBeCreated, iNumberOfCreatedPages );
	}
        
	public long getIdleQueryTimeoutWarningLimit()
	{
            return getActiveSchedule().m_lIdleQueryTimeoutWarning;
	}
	
	public long getIdleQueryTimeoutCancelLimit()
	{
            return getActiveSchedule().m_lIdleQueryTimeoutCancel;
	}
	
	public long getServerResponseTimeoutWarningLimit()
	{
            return getActiveSchedule().m_lResponseTimeoutWarning;
	}
	
	public long getServerResponseTimeoutCancelLimit() {
            return getActiveSchedule().m_lResponseTimeoutCancel;
	}
	
	public long getIdleConnectionTimeoutCancelLimit()
	{
            return getActiveSchedule().m_lIdleConnectionTimeoutCancel;
	}
	
	public int getMaximumConnectionsNumberLimit()
	{
		return getActiveSchedule().m_iMaxConnections;
	}
}
