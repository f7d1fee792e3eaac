/*
 * Combines a Governor's limits with session options. LOB retrieval mode, LOB save and maximum LOB
 * size take the session override only when the governor allows overriding LOB options and the
 * options request an override. In every other case the governor's profile value applies. Row, byte
 * and idle-timeout limits always come from the governor unchanged, and checkAllowedLOBSize applies
 * the resulting maximum LOB size.
 */
package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFSession;

/**
 * Combines governor limits with the session options that may override
 * the LOB settings.
 */
public class SummarizedLimits {

    private static final String LICENSE = 
    "Licensed Materials - Property of IBM\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" + 
    "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" + 
    "US Government Users Restricted Rights - Use, duplication or \n" + 
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	private Governor m_governor;
	private QMFOptions m_options; 
	
	public SummarizedLimits( QMFSession session ) {
		this( session.getGovernor(), session.getOptions() );
	}
	
	public SummarizedLimits( Governor governor, QMFOptions options ) {
		m_governor = governor;	
		m_options = options; 
	}
	
	/**
	 * The override value wins only when both conditions hold. For example, with a governor that
	 * allows overriding but options that do not request it, the profile value is returned. The
	 * long and boolean overloads below follow the same rule.
	 */
	int getSummary( int numProfileValue, int numOverridenValue ){
		int numSummaryValue;
		if ( m_governor.isLOBOptionsCanBeOverriden() ) {
			if ( m_options.isLOBOverride() ) {
				numSummaryValue = numOverridenValue;
			} else {
				numSummaryValue = numProfileValue;
			}
		} else {
			numSummaryValue = numProfileValue;
		}
		return numSummaryValue;
	}

	long getSummary( long lProfileValue, long lOverridenValue ) {
		long lSummaryValue;
		if ( m_governor.isLOBOptionsCanBeOverriden() ) {
			if ( m_options.isLOBOverride() ) {
				lSummaryValue = lOverridenValue;
			} else {
				lSummaryValue = lProfileValue;
			}
		} else {
			lSummaryValue = lProfileValue;
		}
		return lSummaryValue;
	}

	boolean getSummary( boolean bProfileValue, boolean bOverridenValue ) {
		boolean bSummaryValue;
		if ( m_governor.isLOBOptionsCanBeOverriden() ) {
			if ( m_options.isLOBOverride() ) {
				bSummaryValue = bOverridenValue;
			} else {
				bSummaryValue = bProfileValue;
			}
		} else {
			bSummaryValue = bProfileValue;
		}
		return bSummaryValue;
	}
	
	/**
	 * The adapter refuses LOB result sets when this value is 1, and isLobAllowed derives from it.
	 */
	public int getLOBRetrievalOptions() {
		return getSummary( m_governor.getLOBRetrievalOptions(), 
			m_options.getLOBRetrieval() );
	}
	
	public boolean isLobSaveEnabled() {
		return ( getSummary( m_governor.isLOBSaveEnabled(), 
			m_options.isLOBSave() ) );
	}

	public long getMaximumLOBSize() {
		return ( getSummary( m_governor.getMaximumLOBSize(), 
			m_options.getLOBMaxSizeBytes() ) );
	}

	public boolean isLobAllowed() {
		return ( Governor.isLobAllowed( getLOBRetrievalOptions() ) );
	}	

	/**
	 * The row and byte checks throw GovernorException from the governor directly, and no session
	 * option can relax them.
	 */
	public void checkRowsFetched( long rowsFetched ) throws GovernorException {
		m_governor.checkRowsFetched( rowsFetched );
	}

	public void checkBytesFetched( long bytesFetched ) throws GovernorException {
		m_governor.checkBytesFetched( bytesFetched );
	}

	public boolean checkRowsFetchedWarningLimit( long rowsFetched ) {
		return m_governor.checkRowsFetchedWarningLimit( rowsFetched );
	}

	public boolean checkBytesFetchedWarningLimit( long bytesFetched ) {
		return m_governor.checkBytesFetchedWarningLimit( bytesFetched );
	}	

	public long getIdleQueryTimeoutWarningLimit() {
		return m_governor.getIdleQueryTimeoutWarningLimit();
	}

	public long getIdleQueryTimeoutCancelLimit() {
		return m_governor.getIdleQueryTimeoutCancelLimit();
	}

	public void checkAllowedLOBSize( long lBytesRetrieved ) 
		throws GovernorException {
			
		long lAllowedLOBSize = getMaximumLOBSize();
		
		// A maximum of 0 means no LOB size limit. The comparison is strict, so with a maximum of
		// 1000, a read of 1000 bytes passes and a read of 1500 throws with the size in the
		// message.
		if ( lAllowedLOBSize != 0 && lAllowedLOBSize < lBytesRetrieved ) {
			throw new GovernorException( 
				64, 
				Long.toString(lBytesRetrieved) );
		}
	}

}
