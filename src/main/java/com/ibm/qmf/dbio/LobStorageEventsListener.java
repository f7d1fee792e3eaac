/*
 * Callback that LobStorage invokes when no registered locator is left uncached, and after
 * detachUnfetched.
 */
package com.ibm.qmf.dbio;

public interface LobStorageEventsListener {
    
    void onAllLobsFetched() throws QMFDbioException;
}
