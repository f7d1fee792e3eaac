package com.ibm.qmf.util.logger;

import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.NLSLocalizator;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Compound logging engine facade.
 */
public final class LoggingEngine {

	/**
	 * Licensing information.
	 */
	private static final String LICENSE = "Licensed Materials - Property of Example Holdings\n5625-DB2\n5724-E86\n(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Holdings.";


	/**
	 * Starts false, so nothing is printed until init reads "logger.enabled" as true or enable() is
	 * called.
	 */
	private boolean m_bEnabled = false;
	private ArrayList m_vLoggingModules;
	/**
	 * Array snapshot of m_vLoggingModules read on every message; modules added after
	 * updateModules() are not seen until it runs again.
	 */
	private LoggingModule[] m_arrLoggingModules;
	private Properties m_prop = new Properties();
	private boolean m_bPrintExceptionStackTrace = false;
	/**
	 * Empty array passed to toArray only to fix the result type as LoggingModule[]; an empty
	 * module list yields a zero-length array.
	 */
	private final static LoggingModule[] MARKER = new LoggingModule[]{};
	
	private static final java.text.DateFormat DATE_FORMAT = java.text.DateFormat.getDateTimeInstance();
	
	/**
	 * Default constructor.
	 * Reads configuration from the "logger.properties" file or resource, if not found,
	 * looks for one named after LoggingEngine class with .properties extension.
	 * Null property set if neither of these can be found. 
	 */
	public LoggingEngine() {
		Properties prop = null;
		try {
			// The file "logger.properties" is tried before a resource of that name; an IOException
			// while reading counts the same as not found.
			prop = LoggingUtils.loadProperties("logger.properties", this.getClass());
		} catch (IOException ex) {}
		if (prop == null) {
			try {
				// Turns the class name into a resource path, e.g.
				// com.ibm.qmf.util.logger.LoggingEngine becomes
				// com/ibm/qmf/util/logger/LoggingEngine.properties.
				String className = this.getClass().getName().replace('.', '/');
				prop = LoggingUtils.loadProperties(className+".properties", this.getClass());
			} catch (IOException ex) {}
		}
		init(prop);
	}
	
	/**
	 * Defined configuration constructor.
	 * @param prop Properties with logger parameters. If null, logging is disabled.
	 */
	public LoggingEngine(Properties prop) {
		init(prop);
	}
	
	/**
	 * Configuration initialization.
	 * @param prop Properties with logger parameters. If null, logging is disabled.
	 */
	public void init(Properties prop) {
		if (prop != null) {
			// Values are merged into the existing set, so calling init again keeps earlier keys
			// unless the new set overrides them.
			m_prop.putAll(prop);
		}
		m_vLoggingModules = new ArrayList();
		// Each "logger.module.<name>=<class>" entry defines one module; the name is also the
		// prefix of that module's own settings.
		Properties moduleDefinitions = filterProperties(m_prop, "logger.module");
		for (Iterator i = moduleDefinitions.entrySet().iterator(); i.hasNext();) {
			Map.Entry moduleEntry = (Map.Entry)i.next();
			String moduleName = (String)moduleEntry.getKey();//key
			String className = (String)moduleEntry.getValue();//value
			addLoggerModule(moduleName, className);
		}
		// Must follow the loop, because dispatchMsg and stop read only the array, not the list.
		updateModules();
		// Runs after modules are created, so "logger.enabled" and category levels are applied from
		// the merged properties.
		setup();
	}

	/**
	 * Adds new logging module. Logs critical error if the module can not be added.
	 * @param moduleName Name of the module for logging messages. Property filter to retrieve properties for module initialization.
	 * @param className Name of the class to instantiate.
	 */
	public void addLoggerModule(String moduleName, String className) {
		try {
			Class clz = null;
			try {
				clz = Class.forName(className);
			} catch (ClassNotFoundException cnfex) {}
			// short class names are resolved against this package
			if (clz==null) {
				// A name with no dot is retried with this class's package prefix, e.g.
				// "LoggingModuleFile" becomes com.ibm.qmf.util.logger.LoggingModuleFile.
				if (className.indexOf(".")<0) {
					String packageName = this.getClass().getPackage().getName();
					className = packageName+"."+className;
				}
				try{ 
					clz = Class.forName(className);
				} catch (ClassNotFoundException cnfex) {}
			}
			if (clz != null) {
				LoggingModule mod = (LoggingModule)clz.newInstance();
				// The module receives only the properties under its own name, with that prefix
				// removed.
				mod.setup(this, filterProperties(m_prop, moduleName));
				m_vLoggingModules.add(mod);
			} else {
				throw new ClassNotFoundException(className);
			}
		} catch (Throwable th) {
			// ThreadDeath is rethrown so a stopped thread still ends; every other failure only
			// reports to System.err and skips the module.
			if (th instanceof ThreadDeath) {
				throw (ThreadDeath)th;
			}
			logCriticalError("Can not activate logger module "+className+" ("+moduleName+"): "+th.getClass().getName()+":"+th.getMessage());
		}
	}	
	
	/**
	 * Updates internal logging modules structure (for better performance)
	 */
	private void updateModules() {
		m_arrLoggingModules = (LoggingModule[])m_vLoggingModules.toArray(MARKER);
	}
	
	public void resetLogLevels() {
		// reset all log levels to NONE
		LoggerCategory.resetLogLevels();
	}
	
	/**
	 * Extracts sub properties from source collection
	 * @param prop Source collection of properties
	 * @param filter Filter of properties prefix
	 * @return subset of properties['s] whose name begins with 'filter' prefix. Prefix can not contains dot
	 * at the end, and is removed from property name. 
	 */
	private static Properties filterProperties(Properties prop, String filter) {
		// Matching ignores case, but the returned keys keep the case they had after the prefix.
		String realFilter = filter.toLowerCase();
		filter = realFilter+'.';
		Properties sub = new Properties();
		for (Iterator i = prop.entrySet().iterator(); i.hasNext(); ) {
			Map.Entry pair = (Map.Entry)i.next();
			String prefix = null;
			String key = (String)pair.getKey();
			String value = (String)pair.getValue();
			String keySuffix = key.toLowerCase();
			// Entries whose value is not a String would fail the cast above before this check is
			// reached.
			if (value==null) continue;
			if (keySuffix.startsWith(filter)) {
				prefix = key.substring(filter.length());
			} else if (keySuffix.equals(realFilter)) {
				// A key equal to the filter itself is stored under the empty-string key.
				prefix = "";
			}
			if (prefix != null) {
				sub.put(prefix, value);
			}
		}
		return sub;
	}
	
	/**
	 * Initializes log category levels 
	 */
	private void setup() {
		// All levels are reset first, so categories not named in the properties end up at the
		// reset level, not their previous one.
		resetLogLevels();
		for (Iterator i=m_prop.entrySet().iterator(); i.hasNext();) {
			Map.Entry propEntry = (Map.Entry)i.next();
			String key = (String)propEntry.getKey(); 
			String value = (String)propEntry.getValue();
			LoggerCategory cat = LoggerCategory.byName(key.toLowerCase());
			if (cat != null) {
				LogLevel level = LogLevel.byName(value);
				if (level != null) {
					setLogLevel(cat, level);
				}
			}
		}
		String en = m_prop.getProperty("logger.enabled");
		// Only "true" in any case enables logging; a missing or other value disables it.
		m_bEnabled = Boolean.valueOf(en).booleanValue();
		m_bPrintExceptionStackTrace = 
			Boolean.valueOf(m_prop.getProperty("logger.exceptions_print_stack")).booleanValue(); 
	}
	
	/**
	 * Sets log level for specified category.
	 * @param cat Target category
	 * @param level Target {@link LogLevel}
	 */
	public void setLogLevel(LoggerCategory cat, LogLevel level) {
		cat.setLogLevel(level);
	}
	
	/**
	 * Checks, whether logging is enabled for target category and specified level.
	 * @param cat Logging category
	 * @param level Logging level
	 * @return true, if logging is enabled for the category and level is enough for that category level, false otherwise.
	 */
	public boolean isLoggingEnabled(LoggerCategory cat, LogLevel level) {
		// Checks the global switch first, so a disabled engine never queries category levels.
		return m_bEnabled && cat.getLogLevel().assumes(level);
	}
	
	/**
	 * Performs logging, if logging is enabled for current target category and level.
	 * @param cat Target category
	 * @param level Target level
	 * @param message Message to print, if logging enabled.
	 */
	public final void println(LoggerCategory cat, LogLevel level, String message) {
		if (m_bEnabled && cat.getLogLevel().assumes(level)) {
			dispatchMsg(cat, level, message);
		}
	}
	
	/**
	 * Message formatting is supported by MessageFormat.
	 * @param cat Target category
	 * @param level Target level
	 * @param message Message to print, if logging enabled.
	 * @param objects Values for MessageFormat.format function.
	 */
	public final void println(LoggerCategory cat, LogLevel level, String message, Object[] objects) {
		if (m_bEnabled && cat.getLogLevel().assumes(level)) {
			// Formatting runs only when the message will be logged, saving the cost for filtered
			// messages.
			message = java.text.MessageFormat.format(message, LoggingUtils.processValues(objects));
			dispatchMsg(cat, level, message);
		}
	}
	
	/**
	 * Prints exception localized message to the target category with given level.
	 * If logging exceptions stack is enabled, prints also exception stack trace.
	 * @param cat Target category
	 * @param level Target level
	 * @param th exception to log.
	 */
	public final void println(LoggerCategory cat, LogLevel level, Throwable th) {
		if (m_bEnabled && cat.getLogLevel().assumes(level)) {
			String message = LocalizedExceptionAdapter.getLocalizedMessage(
					th, NLSLocalizator.getEnglishLocalizator());
			// Falls back to the class name so an exception with no message still yields a line.
			if ((message==null) || (message.length()==0)) {
				message = th.getClass().getName();
			}
			dispatchMsg(cat, level, message);
			if (m_bPrintExceptionStackTrace) {
				dispatchMsg(cat, level, getStackTrace(th));
			}
		}
	}

	/**
	 * Returns stack trace printout
	 * @param th exception for trace
	 * @return stack trace printout
	 */
	private String getStackTrace(Throwable th) {
		StringWriter out = new StringWriter(1000);
		PrintWriter w = new PrintWriter(out);
		th.printStackTrace(w);
		w.flush();
		return out.toString();
	}
	
	/**
	 * Dispatches message to all defined stages, one by one.
	 * @param cat target category
	 * @param level target level
	 * @param msg message to print. Message may be multiline, the lines will be printed separately.
	 */
	private void dispatchMsg(LoggerCategory cat, LogLevel level, String msg) {
		Date dttm = new Date();
		// Splits on CR and LF, so empty lines are dropped and every module gets single-line text.
		StringTokenizer tkn = new StringTokenizer(msg, "\r\n");
		while (tkn.hasMoreTokens()) { 
			String line = tkn.nextToken();
			// modules are called in reverse order
			for (int i=m_arrLoggingModules.length-1; i >=0; i--) {
				try {
					m_arrLoggingModules[i].print(cat, level, line, dttm);
				} catch (Throwable th) {
					if (th instanceof ThreadDeath) {
						throw (ThreadDeath)th;
					}
				}
			}
		}
	}
	
	/**
	 * Enables all logging
	 */
	public void enable() {
		m_bEnabled = true;
	}

	/**
	 * Disables logging
	 */
	public void disable() {
		m_bEnabled = false;
	}

	/**
	 * @return true, if logging is enabled, false otherwise.
	 */
	public boolean isEnabled() {
		return m_bEnabled;
	}
	
	/** 
	 * Logs critical error in the logging subsystem.
	 */
	/* package */ void logCriticalError(String m) {
		System.err.println("Logging subsystem \u00f1ritical error:"+m);
	}
	
	/**
	 * @param name Name of the property to retrieve
	 * @return property value or null if not found.
	 */
	/* package */ String getProperty(String name) {
		return m_prop.getProperty(name);
	}
	
	/**
	 * Stops the engine and cleanups the resources.
	 */
	public void stop() {
		// Stops modules in reverse order of addition.
		for (int i = m_arrLoggingModules.length - 1; i >= 0; i--) {
			m_arrLoggingModules[i].stop();
		}
	}
	
	protected void finalize() throws Throwable {
		stop();
		super.finalize();
	}
	
	public final java.text.DateFormat getDateFormat() {
		return DATE_FORMAT;
	}
	
	

}
