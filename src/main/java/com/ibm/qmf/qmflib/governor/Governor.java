package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.struct.AdvancedProperties;

import java.io.File;
import java.io.IOException;

/**
 * This class contains services related to enforcepent of Governor schedules.
 */
public abstract class Governor implements GovernorExceptionConstants {
	/**
	 * Row-limit checks are meant to run every 10 fetched rows, not each row.
	 */
	static int CHECK_ROWS_GRANULARITY = 10;

	public abstract void checkRowsFetched(long rowsFetched) throws GovernorException;
	public abstract boolean checkRowsFetchedWarningLimit(long rowsFetched);
	public abstract void checkBytesFetched(long bytesFetched) throws GovernorException;
	public abstract boolean checkBytesFetchedWarningLimit(long bytesFetched);
	public abstract void checkOpenConnectionsLimit(int iNumberOfOpenedConnections) throws GovernorException;

	public abstract long getRowsCancelLimit();
	public abstract long getBytesCancelLimit();

	/**
	 * Checks whether the verb of the requested sql is allowed or not.
	 * @param strSQL - sql to check
	 * @throws GovernorException - in case of a disallowed sql verb
	 */
	public abstract void checkSQLVerbs(String strSQL, boolean bUIAccessMode) throws GovernorException;
	/**
	 * Checks whether access to governor is allowed or not.
	 * @param bUIAccessMode -  as user interface access.
	 * @throws GovernorException - in case of incorrect requested reference to Governor
	 */
	public abstract void checkAccessMode(boolean bUIAccessMode) throws GovernorException;
	public abstract void checkAllowedLOBSize(long lMaxLOBExpected) throws GovernorException;
	public abstract void checkAllowedLOBDataRetrieval() throws GovernorException;
	public abstract void checkAllowSavedQueriesOnly(boolean bSavedQuery, boolean bUIAccessMode ) throws GovernorException;
	public abstract boolean allowSavedQueriesOnly();

	public abstract int getQueryIsolationLevel();
	public abstract void checkAllowExport(boolean bUIAccessMode ) throws GovernorException;
	public abstract void checkAllowSaveData(boolean bUIAccessMode ) throws GovernorException;
	public abstract boolean isFetchAllRows() throws GovernorException;
	public abstract long getIdleQueryTimeoutWarningLimit();
	public abstract long getIdleQueryTimeoutCancelLimit();
	public abstract long getServerResponseTimeoutWarningLimit();
	public abstract long getServerResponseTimeoutCancelLimit();
	public abstract long getIdleConnectionTimeoutCancelLimit();
	public abstract int getMaximumConnectionsNumberLimit();
	
	public abstract boolean isSummaryObjectTrackingEnabled();
	public abstract boolean isDetailedObjectTrackingEnabled();
	public abstract boolean isAdhocTrackingEnabled();
	public abstract boolean isSqlTextTrackingEnabled();
	public abstract String getDefaultTableSpaceForSaveData();
	public abstract boolean isDefaultTableSpaceForSaveDataOverridable();
	public abstract int getLOBRetrievalOptions();
	public abstract long getMaximumLOBSize();
	public abstract boolean isLOBOptionsCanBeOverriden();
	public abstract boolean isLOBSaveEnabled(); 

	/**
	 * 1440, the number of minutes in one day.
	 */
	final static int iMinutesInADay = 60 * 24;                 	

	/**
	 * Integer.MIN_VALUE, a value unlike any JDBC isolation constant, meaning the driver's default
	 * level is kept.
	 */
	final static public int TRANSACTION_DEFAULT    = 0x80000000;

	public boolean isLobAllowed()
	{
		return 
			isLobAllowed(getLOBRetrievalOptions());
	}
	/**
	 * Only LOB option values 2 and 3 allow LOBs; 0 and 1 forbid them, and any other value also
	 * counts as not allowed.
	 */
	public static boolean isLobAllowed(int iLOBRetrievalOptions)
	{
		return 
			iLOBRetrievalOptions == 3 		||
			iLOBRetrievalOptions == 2;
	}

	public abstract void checkPagesCount( int iNumberOfCreatedPages ) throws GovernorException,  PartialReportGeneratedNotification;

	/**
	 * Checks whether requested amount of pages fit to Maximal Pages To Be Created 
	 * schedules' limit  or not.
	 * @param iMaximalPages - maximal number of pages allowed, 0 or less means no limit.
	 * @param iNumberOfCreatedPages - number of requested for report generation pages.
	 * @throws PartialReportGeneratedNotification - in case of partial report generation
	 * due to usage of Maximal Pages To Be Created fetching limitation.
	 */
	public static void checkPagesCount( int iMaximalPages, int iNumberOfCreatedPages  ) throws GovernorException,  PartialReportGeneratedNotification
	{
		// Example: a limit of 50 and 60 requested pages throws; 50 requested passes; a limit of 0
		// never throws.
		if (iMaximalPages > 0 && iMaximalPages < iNumberOfCreatedPages)
			throw new PartialReportGeneratedNotification(3,  
                                                         iNumberOfCreatedPages, iMaximalPages);
	}			

	public abstract GovernorSchedule getActiveSchedule();

	/**
	 * The file is read as UTF-8 over the default schedule, so keys missing from the file keep
	 * their defaults.
	 */
	public static Governor getFileInstance(NLSLocalizatorContainer i_loc, File f) 
		throws IOException
	{
		DefaultGovernorSchedule schedule = GovernorSchedule.getDefaultSchedule();
		
		AdvancedProperties props = new AdvancedProperties();

		props.load(f, NLSManager.UTF8.getJavaEncodingName(), null);

		schedule.fromProperties(props);
		
		GovernorSimpleChecker tmpGovernor = new GovernorSimpleChecker();
		tmpGovernor.m_schedule = schedule;
		
		return tmpGovernor;
	}

	/**
	 * Writes the default schedule as UTF-8 properties, the encoding getFileInstance reads back.
	 */
	public static void createDefaultFile(File f) 
		throws IOException
	{
		DefaultGovernorSchedule schedule = GovernorSchedule.getDefaultSchedule();
		
		AdvancedProperties props = new AdvancedProperties();

		schedule.toProperties(props);
		
		props.save(f, NLSManager.UTF8.getJavaEncodingName(), null);
	}

	/**
	 * Each call returns a new checker holding the default schedule.
	 */
	public static Governor getDefaultInstance() {
		GovernorSimpleChecker tmpGovernor = new GovernorSimpleChecker();
		tmpGovernor.m_schedule = GovernorSchedule.getDefaultSchedule();
		return tmpGovernor;
	}

}
