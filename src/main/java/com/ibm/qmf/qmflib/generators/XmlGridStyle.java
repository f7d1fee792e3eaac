/*
 * Describes one XML grid style: a display name, an identifier, an optional XSLT transform file, an
 * optional CSS stylesheet with its encoding, and supplementary files. loadStyle builds a style
 * from a directory. It reads a style.properties file there if one is readable, otherwise it scans
 * the directory's files. The file fields are set only by the loaders and makeEmpty. getXSLTSchema
 * and getCSSStyle open a new stream on each call, which the caller must close.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.util.ArgumentListTokenizer;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.codec.XMLUtils;
import com.ibm.qmf.util.struct.NLSProperties;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class XmlGridStyle {
	/**
	 * Shared zero-length default, also passed to toArray so the lists become typed File arrays.
	 */
	private static final File[] EMPTY_FILE_ARRAY = new File[0];

	private String m_strName = "";
	private String m_strID = ""; 
	private File m_fileXSLTSchema = null;
	private File m_fileCSSStyle = null;
	private String m_strCSSFileEncoding = null;
	private File[] m_arrSupplementFiles = EMPTY_FILE_ARRAY;

	protected XmlGridStyle(String name) {
		setName(name);
	}

	protected XmlGridStyle(String name, String id) {
		setName(name, id);
	}

	/**
	 * A style given only a name uses that name as its identifier too.
	 */
	protected void setName(String name) {
		setName(name, name);
	}

	protected void setName(String name, String id) {
		m_strName = name;
		m_strID = id;
	}
	
	/**
	 * @return XSLT schema reader or null if schema is not defined.
	 */
	public Reader getXSLTSchema() throws IOException {
		if(m_fileXSLTSchema == null) {
			return null;
		} else {
			// Each call opens the file again, so every returned reader is independent and owned by
			// the caller.
			return XMLUtils.createReader(new FileInputStream(m_fileXSLTSchema));
		}
	}
	
	/**
	 * @return CSS style reader or null if no stylesheet is defined.
	 */
	public Reader getCSSStyle() throws IOException {
		if(m_fileCSSStyle == null) {
			return null;
		} else {
			String encoding = m_strCSSFileEncoding;
			// When no encoding was configured, the stylesheet is read as UTF-8.
			if (encoding == null) {
				encoding = NLSManager.UTF_8;
			}
			String javaEncoding = NLSManager.getJavaEncodingNameForEncoding(encoding);
			return new BufferedReader(new InputStreamReader(new FileInputStream(m_fileCSSStyle), javaEncoding));
		}
	}
	
	public String getCSSStyleFileName() {
		if(m_fileCSSStyle == null) {
			return null;
		} else {
			return m_fileCSSStyle.getName();
		}
	}
	
	public File[] getSupplementaryFiles() {
		// The stored array is returned directly, not copied.
		return m_arrSupplementFiles;
	}

	/**
	 * @return XML grid style name
	 */
	public String getName() { return m_strName; }

	/**
	 * @return XML grid style identifier
	 */
	public String getID() { return m_strID; }
	
	public static final XmlGridStyle loadStyle(File dir) throws IOException {
		// A null path or a non-directory yields null, so such entries produce no style.
		if(dir == null || !dir.isDirectory()) return null;
		File engProps = new File(dir, "style.properties");
		// The properties file must exist, be a regular file and be readable; otherwise the
		// directory content is scanned instead.
		if(engProps.exists() && engProps.isFile() && engProps.canRead()) {
			return loadStyleByProperties(dir, engProps);
		} else {
			return loadStyleByDirContent(dir);
		}
	}
	
	/**
	 * Loads style using information from properties specified.
	 * @param engPathProps style directory
	 * @param propFile style properties file
	 * @return loaded style
	 */
	protected static final XmlGridStyle loadStyleByProperties(
		File engPathProps, 
		File propFile
	) 
		throws IOException 
	{
		NLSProperties props = new NLSProperties();
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(propFile);
			BufferedInputStream bis = new BufferedInputStream(fis);
			props.load(bis);
			bis.close();
			// After the explicit close, fis is cleared so the finally block does not close it
			// again; if load throws, the finally block closes fis.
			fis = null;
		} finally { FileUtils.closeStreamNoEx(fis); }

		// Name defaults to the directory name and id defaults to the name: directory "blue" with
		// neither key gives name and id "blue".
		String name = props.getProperty("style.name",engPathProps.getName());
		String id = props.getProperty("style.id",name);
		String xsltSchemaName = props.getProperty("style.xslt_transform",null);
		String cssStyleName = props.getProperty("style.css_stylesheet",null);
		String cssEncoding = props.getProperty("style.css_stylesheet.encoding",null);
		XmlGridStyle style = new XmlGridStyle(name, id);
		File file;
		if (xsltSchemaName != null) {
			file = new File(xsltSchemaName);
			// Relative paths are resolved against the style directory. A file that is missing or
			// unreadable is ignored and the field stays null.
			if (!file.isAbsolute()) {
				file = new File(engPathProps, xsltSchemaName);
			}
			if (file.exists() && file.isFile() && file.canRead()) {
				style.m_fileXSLTSchema = file;
			}
		}
		if (cssStyleName != null) {
			file = new File(cssStyleName);
			if (!file.isAbsolute()) {
				file = new File(engPathProps, cssStyleName);
			}
			if (file.exists() && file.isFile() && file.canRead()) {
				style.m_fileCSSStyle = file;
				// The encoding is kept only together with an accepted stylesheet.
				style.m_strCSSFileEncoding = cssEncoding;
			}
		}
		ArrayList suFiles = new ArrayList();
		for(Iterator it = props.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry)it.next();
			String key = (String)entry.getKey();
			String value = (String)entry.getValue();
			String uKey = key.toLowerCase();
			// Keys are matched case-insensitively, so "Style.Files.extra=a.png, b.gif" contributes
			// both files if they exist. Each value is split on CR, LF, tab, comma, semicolon and
			// space.
			if(uKey.startsWith("style.files.") || uKey.equals("style.files")) {
				ArgumentListTokenizer argTokz = new ArgumentListTokenizer(value, "\r\n\t,; ");
				while(argTokz.hasMoreTokens()) {
					String fileName = argTokz.nextToken();
					file = new File(fileName);
					if(!file.isAbsolute()) {
						file = new File(engPathProps, fileName);
					}
					if(file.exists() && file.isFile() && file.canRead()) {
						suFiles.add(file);
					}
				}
			}
		}
		style.m_arrSupplementFiles = (File[]) suFiles.toArray(EMPTY_FILE_ARRAY);
		return style;
	}
	
	protected static final XmlGridStyle loadStyleByDirContent(File engPathProps) {
		String name = engPathProps.getName();
		File[] files = engPathProps.listFiles();
		// listFiles returns null for a non-directory or an I/O error, and no style is made.
		if(files == null) return null;
		XmlGridStyle style = new XmlGridStyle(name);
		ArrayList suFiles = new ArrayList();
		for(int f = 0; f < files.length; f++) {
			File file = files[f];
			String fname = file.getName().toLowerCase();
			// Suffixes are matched case-insensitively. If several .xsl or .css files exist, the
			// last one in the listing wins, and File.listFiles guarantees no order.
			if(fname.endsWith(".xsl")) {
				style.m_fileXSLTSchema = file;
			} else if(fname.endsWith(".css")) {
				style.m_fileCSSStyle = file;
			} else {
				// Subdirectories and unreadable entries are left out of the supplementary files.
				if(file.exists() && file.isFile() && file.canRead()) {
					suFiles.add(file);
				}
			}
		}
		style.m_arrSupplementFiles = (File[]) suFiles.toArray(EMPTY_FILE_ARRAY);
		// A directory with neither a stylesheet nor a transform is not treated as a style.
		if(style.m_fileCSSStyle == null && style.m_fileXSLTSchema == null) {
			return null;
		} else {
			return style;
		}
	}
	
	/**
	 * The result has an empty name and id and no files; the assignments restate the field
	 * defaults.
	 */
	public static XmlGridStyle makeEmpty() {
		XmlGridStyle style = new XmlGridStyle("");
		style.m_fileCSSStyle = null;
		style.m_fileXSLTSchema = null;
		style.m_arrSupplementFiles = EMPTY_FILE_ARRAY;
		return style;
	}

}
