package com.ibm.qmf.util.logger;

import java.io.IOException;
import java.util.Date;
import java.util.Properties;

/**
 * Abstract logging module.
 */
public abstract class LoggingModuleImpl implements LoggingModule {

	/**
	 * Licensing information.
	 */
	private static final String LICENSE = "Licensed Materials - Property of Example Holdings\n5625-DB2\n5724-E86\n(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Holdings.";

	
	/**
	 * Set by setup(); logCriticalError fails with a null reference if it is called before setup.
	 */
	LoggingEngine m_engine;
	
	/**
	 * Performs module setup.
	 * @param parent owner LoggingEngine.
	 * @param prop filtered module properties.
	 * @throws IOException if initialization error occurred. 
	 */
	public void setup(LoggingEngine parent, Properties prop) throws IOException {
		// Subclasses must call this first, because they use m_engine during their own setup.
		this.m_engine = parent;
	}

	/**
	 * Performs message print for the specified target.
	 * @param category Message category. Modules may decide, whether to print or not.
	 * @param level Message level. Modules may decide, whether to print or not.
	 * @param msg Message text. Should be a single-line.
	 * @param time Message time. Performance optimisation - same time for all stages.
	 */	
	public abstract void print(LoggerCategory category, LogLevel level, String msg, java.util.Date time);

	/**
	 * Logs critical error in the logging subsytem.
	 */
	protected void logCriticalError(String m) {
		m_engine.logCriticalError(m);
	}

	/**
	 * Performs module cleanup
	 */
	public abstract void stop();

	
	
}
