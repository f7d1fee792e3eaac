/*
 * Wraps a JDBC result set in the QMF adapter and enforces governor limits while rows are read. The
 * constructor refuses a result set that has LOB columns when the summarized LOB retrieval option
 * is 1. When the limits disallow LOBs, it instead turns off retrieval of the LOB columns. Each
 * buffer refill checks the cumulative row and byte counts against hard limits, which throw, and
 * against warning limits, which post one warning each to the collector. next() brackets every
 * fetch with idle-state events and returns false once onLimitsExceed has been called, while each
 * BLOB and CLOB read is checked against the maximum LOB size.
 */
package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.IImplicitCloseListener;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSetAdapter;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.dbio.QMFResultSetParameters;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.qresults.IIdleStateListener;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 *		Governed QMF result set. 
 *		
 *		Additions:
 *			1. Output limits enforcement
 *			2. Result set processing termination once limits are exceeded
 */
public class QMFGovernedResultSetAdapter extends QMFResultSetAdapter implements 
	IImplicitCloseListener {

	private final SummarizedLimits m_summarizedLimits;
	private final IIdleStateListener m_idleStateListener;
	private final IWarningCollector m_warningCollector;
    
    private static final String LICENSE = 
    "Licensed Materials - Property of IBM\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" + 
    "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" + 
    "US Government Users Restricted Rights - Use, duplication or \n" + 
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Only onLimitsExceed sets this to true, and nothing after construction resets it.
	 */
	private boolean m_bLimitsExceeded;

	/**
	 * Shared instances used by the four-argument constructor, so the listener and collector fields
	 * are filled without the caller supplying them.
	 */
	private static final DummyWarningCollector DUMMY_WRN_COLLECTOR = 
		new DummyWarningCollector();

	private static final DummyIdleStateListener DUMMY_IDLE_STATE_LSTNR = 
		new DummyIdleStateListener();
	
	public QMFGovernedResultSetAdapter( ResultSet rs, GenericServerInfo sinfo, 
		SummarizedLimits summarizedLimits, QMFResultSetParameters rsParameters) 
		throws SQLException, QMFDbioException, GovernorException {
			
		this( rs, sinfo, summarizedLimits, DUMMY_IDLE_STATE_LSTNR, 
			DUMMY_WRN_COLLECTOR, rsParameters );
	}
	
	public QMFGovernedResultSetAdapter( ResultSet rs, GenericServerInfo sinfo, 
		SummarizedLimits summarizedLimits, IIdleStateListener idleStateListener, 
		IWarningCollector warningCollector, QMFResultSetParameters rsParameters) 
		throws SQLException, QMFDbioException, GovernorException {
		super( rs, sinfo, rsParameters );

		m_summarizedLimits = summarizedLimits;		
		m_idleStateListener = idleStateListener;
		m_warningCollector = warningCollector;

		// Metadata is read after super() so that the inherited column state it describes is
		// already built.
		QMFResultSetMetaData md = this.getMetaData();
		
		// Check is LOB options allowed.
		if( m_summarizedLimits.getLOBRetrievalOptions() == 1 ) {
			
			boolean hasLobType = false;
			int columnCount = md.getColumnCount();
			// The loop stops at the first LOB column because hasLobType then becomes true.
			for(int n=1; n<=columnCount && hasLobType==false; n++) {
				hasLobType |= md.isLOBColumn(n); 
			}  
		
			if (hasLobType) {
				// Construction fails outright in this case, so no adapter is ever created for such
				// a result set.
				throw new GovernorException( 63 );
			}
		}		
		
		int columnCount = md.getColumnCount();
		
		if(m_summarizedLimits.isLobAllowed()==false) {
			// Columns are numbered from 1 as in JDBC, so the inherited m_abEnableColumnRetrival
			// array is indexed by column number. Turning a flag off skips that column rather than
			// failing the query.
			for (int i=1; i<=columnCount; i++ ) {
				if (md.isLOBColumn(i)) {
					m_abEnableColumnRetrival[i] = false;
				}
			}
		}

		m_bLimitsExceeded = false;
	}
	
	protected synchronized void readToBufferFromResultSet() 
		throws QMFDbioException {
		super.readToBufferFromResultSet();
			
		if ( m_summarizedLimits != null ) {
			// The counts are cumulative over the whole result set, so a check that passed on an
			// earlier refill can fail on a later one.
			long rowsFetched = getRowCount();
			long bytesFetched = getBytesCount();
			
			try {
				// Rows are checked before bytes. A hard-limit failure leaves the method here, so
				// no warning is posted on that refill.
				m_summarizedLimits.checkRowsFetched( rowsFetched );
				m_summarizedLimits.checkBytesFetched( bytesFetched );
			} catch ( GovernorException e ) {
				// GovernorException is wrapped so that it fits the throws clause of the overridden
				// method.
				throw new QMFGovernedAdapterException( e );
			}

			if ( m_summarizedLimits.checkRowsFetchedWarningLimit( rowsFetched ) ) {			
				appendRowLimitWarning( rowsFetched );
			}						
			
			if ( m_summarizedLimits.checkBytesFetchedWarningLimit( bytesFetched ) ) {			
				appendBytesLimitWarning( bytesFetched );
			}						
		}
	}

    /**
     * Check is LOB's on.
     */
    protected void checkAllowColumnAccess( int iColumnIndex ) {
        if ( ( m_summarizedLimits.isLobAllowed() == false ) && 
            getMetaData().isLOBColumn( iColumnIndex ) ) {
            // no exception is raised
        }
    }
    	
	public int getRowCount() {
		return super.getRowCount();
	}
	
	public int getBytesCount() {
		return super.getBytesCount();
	}

	public static final int WARNING_ROWS = 0;	
	public static final int WARNING_BYTES = 1;	
	private static final int WARNING_COUNT = 2;
	
	/**
	 * There is one flag per warning kind, indexed by WARNING_ROWS and WARNING_BYTES. This keeps
	 * each warning to at most one post per adapter, even though the warning checks run on every
	 * refill.
	 */
	private boolean [] m_bWarnings = new boolean[ WARNING_COUNT ];
		
	private void appendRowLimitWarning( long rowsFetched ) {
		if ( m_bWarnings[WARNING_ROWS]==false ) {
			m_bWarnings[WARNING_ROWS] = true;
			// The message carries the row count from the refill on which the warning limit was
			// first reported.
			UnlocalizedMessage unlocMsg = new UnlocalizedMessage( 
				QMF.getResourceManager(), 
					"IDS_Governor_MaxRowsFetchedWarning",
					String.valueOf( rowsFetched )
				);	

			GovernorWarning c = new GovernorWarning( 
				3, 
				unlocMsg, this );
			
			m_warningCollector.addWarning( c );		
		}				
	}

	private void appendBytesLimitWarning( long bytesFetched ) {
		if ( m_bWarnings[WARNING_BYTES]==false ) {
			m_bWarnings[WARNING_BYTES] = true;
			// The message carries the byte count from the refill on which the warning limit was
			// first reported.
			UnlocalizedMessage unlocMsg = new UnlocalizedMessage( 
				QMF.getResourceManager(), 
					"IDS_Governor_MaxBytesFetchedWarning",
					String.valueOf( bytesFetched )
				);

			GovernorWarning c = new GovernorWarning( 
				4,
				unlocMsg, this );
			
			m_warningCollector.addWarning( c );		
		}		
	}	
		
	/*
	 *	Returns false once limits were exceeded; otherwise notifies the idle
	 *	state listener around fetching the next row.
	 */
	public synchronized boolean next() throws QMFDbioException {
		// After the limits are exceeded, neither the listener nor the underlying result set is
		// touched again.
		if ( m_bLimitsExceeded ) {
			return false;
		}
			
		// The listener is told the adapter is busy before the fetch and idle after it. This way a
		// controller such as QueryIdleStateController keeps its idle timers stopped while a fetch
		// is running.
		m_idleStateListener.onIdleStateEnd( this );

		boolean bRc = super.next();

		m_idleStateListener.onIdleStateStart( this );

		return bRc;
	}

	/**
	 * Once this has been called, every later next() returns false.
	 */
	public void onLimitsExceed() {
		m_bLimitsExceeded = true;
	}

	protected long readBlobFromResultSet(int iColumnIndex, boolean bAppend) 
		throws SQLException, QMFDbioException {
		
		// The size returned by the base read is checked after the LOB has been read, and a value
		// over the maximum ends processing with an exception.
		long lBytesFetched = super.readBlobFromResultSet( iColumnIndex, bAppend );
		try {
			m_summarizedLimits.checkAllowedLOBSize( lBytesFetched );
		} catch ( GovernorException e ) {
			throw new QMFGovernedAdapterException( e );
		}
			
		return (lBytesFetched);
	}

	protected long readClobFromResultSet(int iColumnIndex, boolean bAppend) 
		throws SQLException, QMFDbioException {

		// Applies the same size check as for BLOBs to the value returned by the base CLOB read.
		long lBytesFetched = super.readClobFromResultSet( iColumnIndex, bAppend );
		try {
			m_summarizedLimits.checkAllowedLOBSize( lBytesFetched );
		} catch ( GovernorException e ) {
			throw new QMFGovernedAdapterException( e );
		}
		
		return (lBytesFetched);
	}

	/**
	 * @see com.ibm.qmf.dbio.QMFResultSetAdapter#onImplicitClose()
	 */
	public void onImplicitClose() {
		super.onImplicitClose();
	}

}
