package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.QMFApplicationContext;

import java.util.Hashtable;

/**
 *  Mode of generating and transmitting data to grid engines.
 */

public class GridEngineModeAPI
{
	/**
	 * Each wrapper registers itself in the static map, and a second wrapper for the same mode
	 * throws IllegalArgumentException, so there is one wrapper per mode.
	 */
	private GridEngineModeAPI(QMFApplicationContext.GridEngineMode mode)
	{
		m_mode = mode;
		if (m_hsModeToWrapper.containsKey(mode))
			throw new IllegalArgumentException();
		m_hsModeToWrapper.put(mode, this);
	}
	
	QMFApplicationContext.GridEngineMode getMode()
	{
		return m_mode;
	}
	
	/**
	 * Throws IllegalArgumentException for a mode with no registered wrapper and never returns
	 * null.
	 */
	static GridEngineModeAPI getMode(QMFApplicationContext.GridEngineMode mode)
	{
		GridEngineModeAPI wrapper = (GridEngineModeAPI) m_hsModeToWrapper.get(mode);
		if (wrapper == null)
			throw new IllegalArgumentException();
		return wrapper;
	}
	
	private final QMFApplicationContext.GridEngineMode m_mode;
	
	/**
	 * Declared before the constants below so that it is initialised before their constructors
	 * register into it.
	 */
	private static final Hashtable m_hsModeToWrapper = new Hashtable();
	
	
	/**
	 *  Mode for passing data to grid engines as HTML documents
	 */
	public static final GridEngineModeAPI GRID_ENGINE_MODE_HTML = new GridEngineModeAPI(QMFApplicationContext.GRID_ENGINE_MODE_HTML);
	/**
	 *  Mode for passing data to grid engines as XML documents
	 *  (when XSLT stylesheets are used)
	 */
	public static final GridEngineModeAPI GRID_ENGINE_MODE_XML_XSLT = new GridEngineModeAPI(QMFApplicationContext.GRID_ENGINE_MODE_XML_XSLT);
	
}
