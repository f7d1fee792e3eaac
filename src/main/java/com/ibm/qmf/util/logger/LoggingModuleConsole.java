package com.ibm.qmf.util.logger;

import java.io.IOException;
import java.util.Date;
import java.util.Properties;

/**
 * Console logging module.
 *
 */
public class LoggingModuleConsole extends LoggingModuleImpl implements LoggingModule {
	
	/**
	 * Licensing information.
	 */
	private static final String LICENSE = "Licensed Materials - Property of Example Holdings\n5625-DB2\n5724-E86\n(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Holdings.";


	public void setup(LoggingEngine parent, Properties prop) throws IOException {
		super.setup(parent, prop);
	}
	
	/**
	 * Performs message print for the specified target.
	 * @param category Message category. Modules may decide, whether to print or not.
	 * @param level Message level. Modules may decide, whether to print or not.
	 * @param msg Message text. Should be a single-line.
	 * @param time Message time. Performance optimisation - same time for all stages.
	 */
	public void print(LoggerCategory category, LogLevel level, String msg, java.util.Date time) {
		// Levels that ERROR assumes go to System.err; all others go to System.out.
		if (LogLevel.ERROR.assumes(level)) {
			System.err.println(category.getName()+": "+msg);
			// Flushed on every line so console output keeps its order with other writes.
			System.err.flush();
		} else {
			System.out.println(category.getName()+": "+msg);
			System.out.flush();
		}
	}

	/**
	 * Performs module cleanup
	 */
	public void stop() {
	}
	

}
