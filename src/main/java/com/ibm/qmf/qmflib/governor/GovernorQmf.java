/*
 * Loads the governor schedules for one user from the QMF system catalog and keeps them sorted by
 * schedule number. init runs once per object: it builds a default schedule from a properties file
 * (or from a supplied list), finds the user's resource group with a fallback to the SYSTEM
 * profile, and reads that group's SHUTTLE rows into numbered GovernorSchedule objects. It then
 * appends the default schedule, wraps the list in a MultiSchedule and passes this governor to
 * ScheduleChangeTask. init, the schedule accessors and the schedule mutators synchronize on this
 * object, and each catalog read commits or rolls back its own system transaction.
 */
package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFServerInfo;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFConnectionHandle;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.util.DelayedFileCleaner;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.struct.AdvancedProperties;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Holds the governor schedules for one key; init fills them once, and calls after the first that
 * succeeds keep its result.
 */
public class GovernorQmf extends GovernorChecker
{
    private static final String LICENSE_TEXT = "Licensed Materials - Property of Example Vendor" + (char)10 + "5625-DB2" 
                                              + (char)10 + "5724-E86" + (char)10 + "(c) Copyright Example Vendor 1999, 2004  "
                                              + "All Rights Reserved." + (char)10 
                                              + "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. " + (char)10
                                              + "US Government Users Restricted Rights - Use, duplication or " + (char)10
                                              + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor";
    //shuttle
    private static final String m_strSHUTTLE_MAIN              = "SHUTTLE_MAIN";
    /**
     * Common prefix of the per-part schedule rows. The character right after it is read as the
     * part digit, for example "SHUTTLE_SCHED3" gives part 3.
     */
    private static final String m_strSHUTTLE_SCHED             = "SHUTTLE_SCHED";
    private static final String m_strSHUTTLE_SCHED1            = "SHUTTLE_SCHED1";
    private static final String m_strSHUTTLE_SCHED2            = "SHUTTLE_SCHED2";
    private static final String m_strSHUTTLE_SCHED3            = "SHUTTLE_SCHED3";
    private static final String m_strSHUTTLE_SCHED4            = "SHUTTLE_SCHED4"; 
    private static final String m_strSHUTTLE_SCHED5            = "SHUTTLE_SCHED5";
    /**
     * The prefix length, 13. It serves both for the prefix test and as the index of the part digit
     * in retrieveSchedules.
     */
    private static final int m_iSHUTTLE_SCHEDLen               = m_strSHUTTLE_SCHED.length();

    /**
     * Profile queried for a resource group when no row exists for the user's own ID.
     */
    private static final String DEFAULT_PROFILE_NAME           = "SYSTEM";
    
    /**
     * Set only at the end of a successful init, so a failed init is retried on the next call.
     */
    private boolean m_bInitialized;
    private QMFApplicationContext m_appContext;

    protected QMFServerInfo   m_serverInfo;
    
    protected File m_fileWithDefaultGroup;
    /**
     * Set by init from currentUser before the catalog lookup, which queries it in upper case.
     */
    protected transient String m_strUserID              = "";
    /**
     * Overwritten by every queryResourceGroupID call, and null when that query found no row.
     */
    private transient String m_strResourceGroup       = "";
    private static transient String m_strDefaultTranslation = "ENGLISH";
    
    protected String  m_strComment;
    
    /**
     * Kept in ascending m_iScheduleNumber order by resortSchedules. After init, its last element
     * is the default schedule, which is appended without a resort.
     */
    private Vector m_vctSchedules = new Vector();
    
    /**
     * Null until init reaches rearrangeSchedules, so getActiveSchedule requires a completed init.
     */
    private MultiSchedule  m_multiSchedule;

    protected static final int CHECK_ROWS_GRANULARITY = 10;
    
    /**
     * Loads nothing. init must succeed before getActiveSchedule or checkPagesCount is used.
     */
    public GovernorQmf( QMFApplicationContext appContext )
    {
        m_appContext = appContext;
        m_multiSchedule = null;
        m_bInitialized = false;
    } 
    
    public File getFileWithDefaultGroup()
    {
        return m_fileWithDefaultGroup; 
    }

    /**
     * Once initialized, later calls return at once and ignore their arguments, even a different
     * connection, list or user.
     */
    public synchronized void init( QMFConnection connection, String qmfAdminLoc,
                                   String[] list, File fileDefaultGroup, String currentUser )
                                       throws GovernorException, QMFException, SQLException
    {
        if ( m_bInitialized )
        {
            return;
        }
        
        GovernorSchedule defaultGovernorSchedule = null;
        // A null list means the default comes from the file alone. Otherwise the list builds it
        // and the file adds only extensions.
        if ( list == null )
        {
            defaultGovernorSchedule = getDefaultSchedule( fileDefaultGroup );
        }
        else
        {
            defaultGovernorSchedule = getDefaultSchedule( list, fileDefaultGroup );
        }
       
        // Must precede refreshSchedules, because retrieveSchedules reads column strings through
        // m_serverInfo.
        m_serverInfo = connection.getQMFSystemServerInfo();
        
        // Must also precede refreshSchedules, because the resource group lookup queries with this
        // ID.
        m_strUserID = currentUser;
        refreshSchedules( connection, qmfAdminLoc );
        // Added without resorting, so it stays last whatever its number. checkPagesCount reads its
        // page limit through getLastSchedule.
        this.addSchedule( defaultGovernorSchedule, false );

        m_fileWithDefaultGroup = fileDefaultGroup;
        this.rearrangeSchedules();

        // Set only once loading has succeeded, so if loading throws, the next call tries again.
        m_bInitialized = true;
    }

    /**
     * Returns the built-in default when no file is given. If the file is missing, writes the
     * default to it in UTF-8. If the file exists, overlays its properties on the default. The
     * static lock serializes this file access across all instances.
     */
    private static synchronized GovernorSchedule getDefaultSchedule( File fileDefaultGroup )
    {
        DefaultGovernorSchedule schedule = GovernorSchedule.getDefaultSchedule();
        
        if ( fileDefaultGroup != null )
        {
            AdvancedProperties prop = new AdvancedProperties();
            if ( ! fileDefaultGroup.exists() )
            {
                schedule.toProperties( prop );
                try {
                    prop.save(fileDefaultGroup,
                              NLSManager.UTF8.getJavaEncodingName(),
                              null );
                }
                catch( IOException ioe )
                {

                    // A failed save hands the partly written file to DelayedFileCleaner, so a
                    // later call finds it missing and writes it again instead of loading a broken
                    // file.
                    DelayedFileCleaner.delete( fileDefaultGroup );
                }
            }
            else
            {
                try
                {
                    prop.load( fileDefaultGroup, NLSManager.UTF8.getJavaEncodingName(), null );
                    schedule.fromProperties( prop );
                }
                catch( IOException ioe)
                {
                    // ignore: use builtin default group
                }
            }
        }
        
        return schedule;
    }

    /**
     * Unlike the single-argument variant, this one never creates the file. It reads the file only
     * when it exists as a regular file and applies just loadExtensions, not a full fromProperties.
     */
    private static synchronized GovernorSchedule getDefaultSchedule( String[] list, File fileDefaultGroup )
    {
        GovernorSchedule schedule = GovernorSchedule.getDefaultSchedule( list );
        
        if ( fileDefaultGroup != null &&
             fileDefaultGroup.exists() &&
             fileDefaultGroup.isFile() )
        {
            AdvancedProperties prop = new AdvancedProperties();
            try
            {
                prop.load( fileDefaultGroup, NLSManager.UTF8.getJavaEncodingName(), null );
                DefaultGovernorSchedule.loadExtensions( schedule, prop );
            }
            catch( IOException ioe )
            {
                // ignore, use builtin
            }
        }
       
        return schedule;
    }
    
    /**
     * Tries the upper-cased user ID first, then SYSTEM, and stops at the first profile with a row.
     * For user "jsmith" it queries "JSMITH", then "SYSTEM". A null admin location or two misses
     * throws ET_GROUP_NOT_FOUND with the user ID.
     */
    private void retrieveResourceGroupId ( QMFConnection connection,
                                           String qmfAdminLoc ) throws GovernorException, QMFException, SQLException
    {
        if ( qmfAdminLoc == null)
        {
            throw new GovernorException(GovernorExceptionConstants.ET_GROUP_NOT_FOUND, m_strUserID);
        }
        
        if ( queryResourceGroupID( connection, m_strUserID.toUpperCase(), qmfAdminLoc ) )
        {
            return;
        }

        if ( queryResourceGroupID( connection, DEFAULT_PROFILE_NAME, qmfAdminLoc ) )
        {
            return;
        }
           
        throw new GovernorException(GovernorExceptionConstants.ET_GROUP_NOT_FOUND, m_strUserID);
    }

    /**
     * Reads the group from the first result row only and reports whether any row came back.
     * Whatever the result, it stores rowvalue into m_strResourceGroup.
     */
    private boolean queryResourceGroupID ( final QMFConnection connection,
                                           final String strProfile,
                                           final String qmfAdminLoc ) throws GovernorException, QMFException, SQLException
    {
        SQPreparedStatement statement        = null;
        ResultSet           rs               = null;

        String rowvalue = null;
        boolean bFound = false;

        GenericServerInfo serverInfo = connection.getQMFSystemServerInfo();

        boolean bCommit = false;
        try
        {
            statement = connection.getStatementAtQMFSystemConnection( "GET_GROUP_CURSOR" );

            // profile and admin location, each bound twice
            statement.setString( 1, strProfile );
            statement.setString( 2, qmfAdminLoc );
            statement.setString( 3, strProfile );
            statement.setString( 4, qmfAdminLoc );

            rs = statement.executeQuery();
        
            if( rs.next() )
            {
                int rownum = 1;
                // Pre-increment turns rownum 1 into 2, so the group name comes from column 2.
                rowvalue   = serverInfo.getStringFromDatabase( rs, ++rownum ).trim();
                bFound = true;

            }
            
            // Reached only when nothing above threw, so the finally block commits. Otherwise it
            // rolls back and the exception propagates.
            bCommit = true;
        }
        finally
        {
            connection.closeResultsetNoEx( rs );
            connection.closeStatementNoEx( statement );
            
            if ( bCommit )
            {
                connection.commitQMFSystemTransactionNoEx();
            }
            else
            {
                connection.rollbackQMFSystemTransactionNoEx();
            }
        }
        
        // Null on a miss, so a failed user lookup clears the field before the SYSTEM retry.
        m_strResourceGroup = rowvalue;
        return bFound;

    }
    
    public String getComment()
    {
        return m_strComment;
    }
    
    public synchronized void setComment( String strComment )
    {
        m_strComment = strComment;
    }

    synchronized public int getScheduleCount()
    {
        return m_vctSchedules.size();
    }
    
    /**
     * Index count - 1, so an empty list makes elementAt throw. Callers need at least one schedule.
     */
    synchronized private GovernorSchedule getLastSchedule()
    {
        return getSchedule( getScheduleCount()-1 );
    }
    
    synchronized public GovernorSchedule getSchedule( int iSchedule )
    {
        return (GovernorSchedule) m_vctSchedules.elementAt( iSchedule );
    }

    synchronized private void addSchedule( GovernorSchedule schedule )
    {
        addSchedule( schedule, true );
    }
    
    /**
     * Passing false keeps arrival order, as retrieveSchedules and init need while they are still
     * appending.
     */
    synchronized private void addSchedule( GovernorSchedule schedule, boolean bResort )
    {
        m_vctSchedules.addElement( schedule );
        if ( bResort )
        {
            resortSchedules();
        }
    }
    
    /**
     * Inserts just after iSchedule, but the resort that follows moves the schedule to the place
     * its number dictates.
     */
    synchronized private void addSchedule( GovernorSchedule schedule, int iSchedule )
    {
        m_vctSchedules.insertElementAt( schedule, iSchedule + 1 );
            
        resortSchedules();
    }

    synchronized private void setSchedule( GovernorSchedule schedule, int iSchedule )
    {
        m_vctSchedules.setElementAt( schedule, iSchedule );
        
        resortSchedules();
    }
    
    synchronized private void removeSchedule( int iSchedule )
    {
        m_vctSchedules.removeElementAt( iSchedule );

        resortSchedules();
    }

    synchronized public GovernorSchedule getActiveSchedule()
    {
        return m_multiSchedule.getActiveSchedule();
    }
    
    /**
     * Empties the list, then walks the rows (param id, schedule number, buffer). The SHUTTLE_MAIN
     * row sets the comment. SHUTTLE_SCHED rows fill parts 1 to 5 of numbered schedules. The
     * statement is closed and the transaction ended in the finally block whether reading succeeds
     * or throws.
     */
    synchronized private void retrieveSchedules( QMFConnection connection
                                               ) throws GovernorException, QMFException, SQLException
    {
        boolean doRetrieve = true;

        if ( m_strResourceGroup == null )
        {
            return;
        }
        
        m_vctSchedules.removeAllElements();
        
        SQPreparedStatement statement        = null;
        ResultSet           rs               = null;

        int rownum;
                
        boolean bCommit = false;
		try {
			statement = connection.getStatementAtQMFSystemConnection("RESGRP_CURSOR");

			// resource group followed by the shuttle parameter names
			statement.setString(1, m_strResourceGroup);
			statement.setString(2, m_strSHUTTLE_MAIN);
			statement.setString(3, m_strSHUTTLE_SCHED1);
			statement.setString(4, m_strSHUTTLE_SCHED2);
			statement.setString(5, m_strSHUTTLE_SCHED3);
			statement.setString(6, m_strSHUTTLE_SCHED4);
			statement.setString(7, m_strSHUTTLE_SCHED5);
			
			rs = statement.executeQuery();

			while (rs.next() && doRetrieve) {
				rownum = 0;
				// Trimmed so trailing blanks do not defeat the equals and prefix tests below.
				String param_id = m_serverInfo.getStringFromDatabase(rs, ++rownum).trim();
				int value_nr = rs.getInt(++rownum);
				String shuttle_buf = m_serverInfo.getStringFromDatabase(rs, ++rownum);

                int prm = -1;

                if ( param_id.equals( m_strSHUTTLE_MAIN ) )
                {
                    setComment( shuttle_buf );
                    // A main row with value 0 stops the loop and discards the schedules read so
                    // far, so none from the catalog are kept.
                    if ( value_nr == 0 )
                    {
                        doRetrieve = false;
                        m_vctSchedules.removeAllElements();
                    }
                    continue;
                }
                if (param_id.length() >= m_iSHUTTLE_SCHEDLen && param_id.substring(0, m_iSHUTTLE_SCHEDLen).equals(m_strSHUTTLE_SCHED))
                {
                    // A new schedule starts whenever the number differs from the last one. Rows
                    // (SCHED1, 2), (SCHED2, 2), (SCHED1, 3) give schedule 2 with parts 1 and 2,
                    // then schedule 3 with part 1.
                    if ( getScheduleCount() == 0 ||
                         getLastSchedule().m_iScheduleNumber != value_nr )
                    {
                        addSchedule( new GovernorSchedule( value_nr,
                                                           null,
                                                           null,
                                                           null,
                                                           null,
                                                           null ), false );

                    }
                    try
                    {
                        // Character minus '0' gives the part number: '3' - '0' = 3. The catch
                        // below covers only NumberFormatException, so a bad buffer leaves that
                        // part unparsed and reading goes on.
                        prm = param_id.charAt(m_iSHUTTLE_SCHEDLen) - '0';
                        getLastSchedule().ParseBuffer( shuttle_buf, prm );
                    }
                    catch ( NumberFormatException nfe )
                    {
                        // ignore wrong parameter
                    }
                }
            } // while
            bCommit = true;
        }
        finally
        {
            connection.closeResultsetNoEx( rs );
            connection.closeStatementNoEx( statement );
            
            if ( bCommit )
            {
                connection.commitQMFSystemTransactionNoEx();
            }
            else
            {
                connection.rollbackQMFSystemTransactionNoEx();
            }
        }
    }
    
    /**
     * Bubble sort by schedule number that repeats passes until one makes no swap. The strict >
     * keeps equal numbers in their order. For [3,1,2], pass one gives [1,2,3] and pass two
     * confirms it.
     */
    synchronized private void resortSchedules()
    {
        boolean bSorted = false;
        
        int iSchedule; GovernorSchedule schedule, scheduleNext;
        while ( ! bSorted )
        {
            bSorted = true;
            for( iSchedule = 0; iSchedule < getScheduleCount() - 1; iSchedule++ )
            {
                schedule     = getSchedule( iSchedule );
                scheduleNext = getSchedule( iSchedule + 1);
                
                if ( schedule.m_iScheduleNumber > scheduleNext.m_iScheduleNumber )
                {
                    bSorted = false;
                    m_vctSchedules.setElementAt( scheduleNext, iSchedule );
                    m_vctSchedules.setElementAt( schedule, iSchedule + 1 );
                }
            }
        }
    }
    
    /**
     * A limit of 0 or less means no limit. With a limit of 50, 50 pages pass and 51 throw the
     * notification.
     */
    public void checkPagesCount( int iPagesCount ) throws GovernorException, PartialReportGeneratedNotification
    { 
        int iMaxPages = getLastSchedule().m_iMaxPagesToBeCreated;
        if (iMaxPages > 0 && iMaxPages < iPagesCount) {
            // 3: page limit reached
            throw new PartialReportGeneratedNotification(3, iPagesCount, iMaxPages);
        }
    }
    
    /**
     * Clears the list first, so without a catalog only the default schedule remains after init.
     * The system connection is released in the finally block even when a lookup throws.
     */
    private void refreshSchedules( QMFConnection connection, String qmfAdminLoc ) throws QMFException, SQLException
    {
        m_vctSchedules.removeAllElements();
        boolean hasMainCatalog = connection.isCatalogAvailable();
        if ( hasMainCatalog )
        {
            QMFConnectionHandle connectionHandle = null;
            try
            {
                connectionHandle = connection.allocateQMFSystemConnection();
                retrieveResourceGroupId( connection, qmfAdminLoc );
                retrieveSchedules( connection );
            }
            finally
            {
                if ( connectionHandle != null )
                {
                    connection.deallocateQMFSystemConnection( connectionHandle );
                }
            }
        }

    }
    
    /**
     * Builds a new MultiSchedule from the current list instead of editing the old one, and stores
     * it before handing this governor to ScheduleChangeTask.
     */
    private void rearrangeSchedules()
    {
        MultiSchedule multiSchedule = new MultiSchedule();
        multiSchedule.initItemArray( m_vctSchedules );
        setMultiSchedule( multiSchedule );
        
        ScheduleChangeTask.scheduleNext( this );
    }

    MultiSchedule getMultiSchedule() {
        return m_multiSchedule;
    }

    void setMultiSchedule(MultiSchedule multiSchedule) {
        m_multiSchedule = multiSchedule;
    }

    public QMFApplicationContext getAppContext() {
        return m_appContext;
    }
}
