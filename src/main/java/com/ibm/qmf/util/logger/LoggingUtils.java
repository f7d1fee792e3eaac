package com.ibm.qmf.util.logger;

import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Utilities for logging subsystem.
 */
public final class LoggingUtils {

	/**
	 * Licensing information.
	 */
	private static final String LICENSE = "Licensed Materials - Property of Example Holdings\n5625-DB2\n5724-E86\n(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Holdings.";
	
	/**
	 * Converts format-specific objects (exceptions, unlocalized messages) into objects, recognizable by MessageFormat.
	 * @param values Parameter array, to convert.
	 */
	public static Object[] processValues(Object[] values) {
		// Null or empty input is returned as is, not copied.
		if ((values==null) || (values.length==0)) {
			return values;
		}
		// Writes to a new array, so the caller's array is left unchanged.
		Object[] result = new Object[values.length];
		for (int i=0; i<values.length; i++) {
			Object o = values[i];
			if (o instanceof Throwable) {
				String aux = LocalizedExceptionAdapter.getLocalizedMessage((Throwable)o, NLSLocalizator.getEnglishLocalizator());
				 if ((aux == null) || (aux.length()==0)) {
				 	// Uses the class name when an exception has no localized message.
				 	aux = o.getClass().getName();
				 }
				 o = aux;
			} else if (o instanceof UnlocalizedMessage) {
				o = ((UnlocalizedMessage)o).getLocalizedString(NLSLocalizator.getEnglishLocalizator());
			}
			result[i] = o;
		}
		return result;
		
	}
	
	
	/**
	 * Loads properties from a file or resource, if found, otherwise, null.
	 * @param filename file path or resource name
	 */
	public static Properties loadProperties(String filename, Class context) throws IOException {
		Properties result = new Properties();
		InputStream in = openFileOrResource(filename, context);
		if (in == null) {
			// Returns null, not an empty set, when neither a file nor a resource exists; callers
			// depend on this to try the next name.
			return null;
		}
		try {
			result.load(in);		
		} finally {
			// The stream is closed even if load throws.
			in.close();
		}
		return result;
	}

	/**
	 * Opens setup file
	 * @param filePath Path to file.
	 * @return InputStream for the file.
	 */
	public static InputStream openFile(String filePath) {
		BufferedInputStream in = null;
		try {
			File file = null;
			if (filePath != null) {
				file = new File(filePath);
				// A directory or a missing path yields null, so the caller falls back to a
				// resource.
				if ((file.exists()) && (file.isFile())) {
					in = new BufferedInputStream(new FileInputStream(filePath));
				}
			}
		} catch (IOException ex) {
			in = null;
		}
		return in;
	}

	/**
	 * Opens setup resource
	 * @param relativePath Relative path to resource
	 * @param context class whose class loader is used
	 * @return InputStream for the resource
	 */
	public static InputStream openResource(String relativePath, Class context) {
		InputStream ins = null;
		ClassLoader cl = null;
		if (context != null) {
			cl = context.getClassLoader(); 
		}
		if (cl != null) {
			ins = cl.getResourceAsStream(relativePath);
		} else {
			// Classes with no class loader use the system class loader instead.
			ins = ClassLoader.getSystemResourceAsStream(relativePath);
		}
		return ins;
	}

	
	
	/**
	 * Opens setup file, or resource if no such file exists
	 * @param path Path to file or resource
	 * @return InputStream for the file or resource. May be null in case of errors
	 */
	public static InputStream openFileOrResource(String path, Class context) {
		// A file on disk takes priority over a resource of the same name.
		InputStream ins = openFile(path);
		if (ins == null) {
			ins = openResource(path, context);
		}
		return ins;
	}
	
	
}
