package com.ibm.qmf.util.logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Properties;

/**
 * File logging module
 *
 */
public class LoggingModuleFile extends LoggingModuleImpl implements LoggingModule {

	/**
	 * Licensing information.
	 */
	private static final String LICENSE = "Licensed Materials - Property of Example Holdings\n5625-DB2\n5724-E86\n(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Holdings.";

	private File m_targetFile;
	private FileOutputStream m_out;
	private java.io.PrintWriter m_pw;
	private boolean m_bInitialized = false;

	/**
	 * Package-private constructor.
	 */
	/* package */ LoggingModuleFile() throws IOException {
	}

	/**
	 * Opens log file.
	 */
	private void openFile() {
		// The flag is set before the attempt, so a failed open is never retried and printing stays
		// a no-op.
		if (!m_bInitialized) {
			m_bInitialized = true;
			try {
				// Opens in append mode, so earlier log content is kept.
				m_out = new FileOutputStream(m_targetFile.getAbsolutePath(), true);
				try {
					m_pw = new java.io.PrintWriter(
							new java.io.OutputStreamWriter(
								new java.io.BufferedOutputStream(m_out)
								, "UTF-8"));
				} catch (IOException e) {
						// Closes the raw stream when the writer cannot be built, so no file handle
						// is left open.
						m_out.close();
						m_out = null;
						throw e;
				}
			} catch (IOException e) {
				logCriticalError(e.getMessage());
			}
		}
	}

	/**
	 * Performs message print for the specified target.
	 * @param category Message category. Modules may decide, whether to print or not.
	 * @param level Message level. Modules may decide, whether to print or not.
	 * @param msg Message text. Should be a single-line.
	 * @param time Message time. Performance optimisation - same time for all stages.
	 */
	public void print(LoggerCategory category, LogLevel level, String msg, Date time) {
		openFile();
		if (m_pw != null) {
			// Line layout: "[<date time>] <category>(<level value>): <message>".
			m_pw.println("["+m_engine.getDateFormat().format(time)
					+"] "+category.getName()
					+"("+level.value()+"): "+msg);
			// Flushed per line so the file stays current even if stop() is never called.
			m_pw.flush();
		}
	}

	/**
	 * Performs module setup.
	 * @param parent owner LoggingEngine
	 * @param prop filtered module properties
	 * @throws IOException if initialization error occurred. 
	 */
	public void setup(LoggingEngine parent, Properties prop) throws IOException {
		super.setup(parent, prop);
		String filePath = prop.getProperty("filename");
		if (filePath==null) {
			logCriticalError("Missing parameter: filename");
			// A missing "filename" makes setup fail; the engine reports the failure and leaves
			// this module out.
			throw new IllegalStateException();
		}
		m_targetFile = new File(filePath);
		// A file that does not exist yet is allowed; the open creates it.
		if (m_targetFile.exists()) {
			if (!m_targetFile.canWrite()) {
				logCriticalError("Can not write to file:"+m_targetFile.getAbsolutePath());
				throw new IllegalStateException();
			}
		}
		openFile();
		if (m_pw != null) {
			m_pw.println("Logging started at "+m_engine.getDateFormat().format(new Date()));
			m_pw.flush();
		}
	}

	/**
	 * Performs module cleanup
	 */
	public void stop() {
		if (m_pw != null) {
			m_pw.flush();
			// Sets the writer to null so a second stop() does nothing and later prints are
			// skipped.
			m_pw.close();
			m_pw = null;
		}
	}

}
