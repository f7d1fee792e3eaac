/*
 * Caches one GovernorQmf per GovernorHashKey and keeps a reverse map from each governor back to
 * its key. Lookup and creation run under the repository lock. init then runs outside it, where the
 * governor's own lock and flag make only the first successful call load schedules.
 * registerGovernor and clear keep the two maps in step.
 */
package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.connection.ConnectionRequest;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class GovernorRepository
{
    static private final String LICENSE_TEXT = "Licensed Materials - Property of Example Vendor" + (char)10 + "5625-DB2" 
                                              + (char)10 + "5724-E86" + (char)10 + "(c) Copyright Example Vendor 1999, 2004  "
                                              + "All Rights Reserved." + (char)10 
                                              + "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. " + (char)10
                                              + "US Government Users Restricted Rights - Use, duplication or " + (char)10
                                              + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

    private QMFApplicationContext m_appContext;
    
    /**
     * Each governor in this map is also in m_mpGovernorToKey, pointing back to this key.
     */
    private Map m_mpKeyToGovernor;
    private Map m_mpGovernorToKey;
    
    public GovernorRepository( QMFApplicationContext appContext )
    {
        m_appContext = appContext;
        m_mpKeyToGovernor = new HashMap();
        m_mpGovernorToKey = new HashMap();
    }
    
    public GovernorQmf getGovernor( ConnectionRequest cr,
                                    QMFConnection connection,
                                    String[] list
                                  )
     
                               throws SQLException,
                                      QMFException
    {
     
        // The repository lock is released before init, so loading one governor's schedules does
        // not block lookups for other keys.
        GovernorQmf governor = getGovernor( cr.getGovernorHashKey() );
         
        governor.init( connection, cr.getQMFAdminLoc(), list,
                       m_appContext.getFileDefaultGovernorGroup(), cr.getCatalogUser() );
        
        return governor;
    }
    
    /**
     * On a miss, creates an uninitialized governor and records it in both maps together.
     */
    synchronized private GovernorQmf getGovernor( GovernorHashKey key )
    {
      
        GovernorQmf value = (GovernorQmf) m_mpKeyToGovernor.get( key );
        if ( value == null )
        { 
            value = new GovernorQmf( m_appContext );
            m_mpKeyToGovernor.put( key, value );
            
            m_mpGovernorToKey.put( value, key );
        }                   
        return value; 
    }
    
    /**
     * Removes the replaced governor's reverse entry, so isRegistred reports false for it
     * afterward.
     */
    synchronized void registerGovernor( GovernorHashKey key, GovernorQmf governor )
    {
        GovernorQmf govOld = (GovernorQmf) m_mpKeyToGovernor.get( key );
        if ( govOld != null )
        {
            m_mpGovernorToKey.remove( govOld );
        }
        m_mpKeyToGovernor.put( key, governor );
        m_mpGovernorToKey.put( governor, key );
    }
    
    synchronized public GovernorHashKey getGovernorHashKey( GovernorQmf governor )
    {
        return (GovernorHashKey) m_mpGovernorToKey.get( governor );
    }
    
    synchronized public boolean isRegistred( GovernorQmf governor )
    {
        return m_mpGovernorToKey.containsKey( governor );
    }
    
    /**
     * Governors already handed out keep working. Later lookups create fresh ones, which read the
     * catalog again on init.
     */
    synchronized public void clear()
    {
        m_mpKeyToGovernor.clear();
        m_mpGovernorToKey.clear();
    }
}
