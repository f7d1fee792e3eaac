/*
 * Discovers XML grid styles under a root directory by loading each immediate subdirectory with
 * XmlGridStyle.loadStyle. Accepted styles are kept in load order and indexed by name and by
 * identifier. refresh clears and rebuilds all three collections together. The constructor runs it
 * only when the root is a directory. Load failures, and styles whose name or identifier repeats an
 * earlier one, are logged and skipped.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.logger.LogLevel;
import com.ibm.qmf.util.logger.Logger;
import com.ibm.qmf.util.logger.LoggerCategories;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class XmlGridStyleFactory {
	private static final String DUPLICATE_STYLE_NAME_MSG = "Duplicate XML grid style name \"{0}\" was found at location \"{1}\"";
	private static final String DUPLICATE_STYLE_ID_MSG = "Duplicate XML grid style identifier \"{0}\" was found at location \"{1}\"";
	private static final String ERROR_LOADING_STYLE_MSG = "Can not load XML grid style at location \"{0}\" due to the followng: {1}";
	private static final String INVALID_STYLES_ROOT_DIR = "Can not use '{0}' as a root directory for styles";
	
	private File m_rootDirectory;
	private ArrayList m_vStyles = new ArrayList();
	private static final XmlGridStyle[] EMPTY_ARRAY = new XmlGridStyle[0];
	private final HashMap m_hsNameToStyle = new HashMap();
	private final HashMap m_hsIdToStyle = new HashMap();

	/**
	 * Constructs this factory with empty root directory pathname.
	 */
	public XmlGridStyleFactory() {
		// An empty path resolves to the absolute form of the current working directory.
		this(new File(""));
	}
	
	/**
	 * Constructs this object using directory path specified.
	 * @param rootDir root directory pathname
	 */
	public XmlGridStyleFactory(File rootDir) {
		super();
		m_rootDirectory = new File(rootDir.getAbsolutePath());
		if(m_rootDirectory.isDirectory()) {
			refresh();
		} else {
			// With an invalid root nothing is loaded and the collections stay empty.
			Logger.println(
				LoggerCategories.CONFIG, LogLevel.ERROR,
				MessageFormatter.format(INVALID_STYLES_ROOT_DIR, rootDir)
			);
		}
	}
	
	private void clear() {
		m_vStyles.clear();
		m_hsNameToStyle.clear();
		m_hsIdToStyle.clear();
	}
	
	public void refresh() {
		clear();
		// list returns null on I/O error, leaving the factory empty after clear.
		String[] filenames = m_rootDirectory.list();
		if(filenames != null) {
			for(int f = 0; f < filenames.length; f++) {
				File file = new File(m_rootDirectory, filenames[f]);
				if(file.isDirectory()) {
					XmlGridStyle style = null;
					try {
						style = XmlGridStyle.loadStyle(file);
					} catch (IOException ioe) {
						Logger.println(
							LoggerCategories.CONFIG, LogLevel.CRITICAL,
							ERROR_LOADING_STYLE_MSG,
							new Object[] {file.getAbsolutePath(), ioe}
						);
						continue;
					}
					if(style != null) {
						// The name is checked before the identifier, and the first style loaded
						// keeps its place; which one is first depends on list order, which the
						// platform does not fix.
						if(m_hsNameToStyle.containsKey(style.getName())) {
							Logger.println(
								LoggerCategories.CONFIG, LogLevel.CRITICAL,
								DUPLICATE_STYLE_NAME_MSG,
								new String[] {style.getName(), file.getAbsolutePath()}
							);
						} else if(m_hsIdToStyle.containsKey(style.getID())) {
							Logger.println(
								LoggerCategories.CONFIG, LogLevel.CRITICAL,
								DUPLICATE_STYLE_ID_MSG,
								new String[] {style.getID(), file.getAbsolutePath()}
							);
						} else {
							// The list and both maps are updated together so each accepted style
							// appears in all three.
							m_vStyles.add(style);
							m_hsNameToStyle.put(style.getName(), style);
							m_hsIdToStyle.put(style.getID(), style);
						}
					}
				}
			}
		}
	}
	
	public final XmlGridStyle byName(String name) {
		// Unknown names give null.
		return (XmlGridStyle)m_hsNameToStyle.get(name);
	}

	public final XmlGridStyle byId(String id) {
		return (XmlGridStyle)m_hsIdToStyle.get(id);
	}

	public final XmlGridStyle[] getStyles() {
		// A new array is built on each call, so callers may change it freely.
		return (XmlGridStyle[])m_vStyles.toArray(EMPTY_ARRAY);
	}
	
	/** Returns the current path to root directory. */
	public File getRootDirectory() {
		return m_rootDirectory;
	}
}
