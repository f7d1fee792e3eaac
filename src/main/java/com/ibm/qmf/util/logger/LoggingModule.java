package com.ibm.qmf.util.logger;

import java.io.IOException;
import java.util.Date;
import java.util.Properties;

/**
 * Interface for all defined logging modules, such as console and file.
 *
 */
public interface LoggingModule {
    
	/**
	 * Licensing information.
	 */
	public static final String LICENSE = "Licensed Materials - Property of Example Holdings\n5625-DB2\n5724-E86\n(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Holdings.";
	
	/**
	 * Performs module setup.
	 * @param engine owning LoggingEngine.
	 * @param prop filtered module properties.
	 * @throws IOException if initialization error occurred. 
	 */
	public void setup(LoggingEngine engine, Properties prop) throws IOException; 
	
	/**
	 * Performs message print for the specified target.
	 * @param category Message category. Modules may decide, whether to print or not.
	 * @param level Message level. Modules may decide, whether to print or not.
	 * @param msg Message text. Should be a single-line.
	 * @param time Message time. Performance optimisation - same time for all stages.
	 */
	public void print(LoggerCategory category, LogLevel level, String msg, java.util.Date time);
	
	/**
	 * Performs module cleanup
	 */
	public void stop();
	
}
