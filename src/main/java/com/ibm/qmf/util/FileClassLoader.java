package com.ibm.qmf.util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * FileClassLoader loads the classes from the file system.
 * It allows to load classes from files (classes)
 * and directories (classed as well as Zip-compressed
 * jars)
 */
public class FileClassLoader extends ClassLoader{

	private static final String COPYRIGHT_NOTICE 
		= "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
		+ "5625-DB2\n" //$NON-NLS-1$
		+ "5724-E86\n" //$NON-NLS-1$
		+ "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
		+ "(c) Copyright Globex Systems Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
		+ "disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

	private File m_fileRoot;
	private boolean m_bDirectory;
	private File [] m_fileJars;
	private boolean m_bJarsExist;
	private ClassLoader m_base;

	/**
	 * Creates ClassLoader that loads the classes from file or dirrectory of file systems.
	 * @param rootDirName Root file or dirrectory name used for getting resource.
	 * @param installJars Specifies whether files in this dirrectory
	 * with extension .zip or .jar should be added to search in.
	 * @exception FileNotFoundException Exception is thrown if the root file does not exist.
	 */
	public FileClassLoader( String rootDirName, boolean installJars )
	throws FileNotFoundException
	{
		// check parameters
		if(rootDirName==null)
			throw new NullPointerException();

		init(new File( rootDirName ), installJars );
	}

	/**
	 * Creates ClassLoader that loads the classes from file or dirrectory of file systems.
	 * @param rootDir Root file or dirrectory used for getting resource.
	 * @param installJars Specifies whether files in this dirrectory
	 * with extension .zip or .jar should be added to search in
	 * @exception FileNotFoundException Exception is thrown if the root file does not exist.
	 */
	public FileClassLoader( File rootDir, boolean installJars )
	throws FileNotFoundException
	{
		// check parameters
		if(rootDir==null)
			throw new NullPointerException();

		init(rootDir,installJars);
	}

	private void init(File rootDir, boolean installJars)
	throws FileNotFoundException
	{
		m_fileRoot = rootDir;
		if(!m_fileRoot.exists()){
			throw new FileNotFoundException(m_fileRoot.getAbsolutePath());
		}
		// get base ClassLoader that will load classes
		// by default is the same classloader, that loads
		// this one. Call "setBaseLoader" if need to use
		// another base classloader
		m_base = getClass().getClassLoader();

		m_bDirectory = m_fileRoot.isDirectory();
		// A single jar root becomes the only jar searched; loadClassData reads from it directly.
		if( installJars && !m_bDirectory && isJar(m_fileRoot) ) {
			m_fileJars = new File[1];
			m_fileJars[0] = m_fileRoot;
		}

		if(installJars && m_bDirectory){
			// list() returns null if the directory cannot be read, which throws here.
			String []jars = m_fileRoot.list();
			int len = jars.length;
			Vector<File> vjars = new Vector<File>( len );
			for(int i=0;i<len;i++){
				if(isJar(jars[i])){
					vjars.addElement( new File( m_fileRoot, jars[i]) );
				}
			}
			int ljars = vjars.size();
			if(ljars>0){
				m_fileJars = new File[ ljars ];
				vjars.copyInto( m_fileJars );
			}
		}
		// m_fileJars stays null unless at least one jar was found, so this flag guards every
		// access to it.
		m_bJarsExist = m_fileJars!=null;
	}

	/**
	 * Determes if filname is name for file with
	 * extension .zip or .jar.
	 * @param filename Name of the file for checking.
	 * @return true If the file is Zip-compressed (Jar).
	 */
	private static boolean isJar( String filename ){
		int len= filename.length();
		if(len<4)
			return false;
		String s = filename.substring(len-4).toLowerCase();
		return s.equals(".jar") || s.equals(".zip");
	}

	/**
	 * Determes if file is name for file with
	 * extension .zip or .jar.
	 * @param file File for checking.
	 * @return true If the file is Zip-compressed (Jar).
	 */
	private static boolean isJar( File file ){
		return isJar( file.getName() );
	}

	/** Return the File used by the Classloader for loading.
	 * @return File used by the Classloader for loading.
	 */
	public File getRootFile(){
		return m_fileRoot;
	}

	/** Sets another classloader than the ClassPath
	 * as the base classloader.
	 * @param base Base ClassLoader for loading.
	 */
	public void setBaseLoader( ClassLoader base ){
		m_base = base;
	}

	/**
	 * Returns the base classloader used.
	 * @return The base ClassLoader used for loading.
	 * @see #setBaseLoader
	 */
	public ClassLoader getBaseLoader(){
		return m_base;
	}

	/** Loads class by name and,
	 * if {@code resolve} is true, resolves that class.
	 * @param name The name of the class to load.
	 * @param resolve To resolve the class or not.
	 * @exception ClassNotFoundException If the class wasn't found in
	 * specified file.
	 */
	public Class loadClass( String name, boolean resolve ) throws ClassNotFoundException{
		// try to find the class in state or in ClassPath
		Class result = findLoadedClass( name );
		// Parent-first lookup: the base loader, or the system loader when none is set, wins over
		// classes in the root; its failures are swallowed so local lookup can go on.
		if( result==null ) {
			try{
				// try  to find the class in the base loader
				if( m_base!=null ){
					result = m_base.loadClass( name );
				}else{
					result = findSystemClass( name );
				}
			}catch( Exception e) {}
		}

		if(result==null) {
				// try different sources for the class
				String classFile = name.replace( '.', File.separatorChar );
				classFile = classFile + ".class"; //$NON-NLS-1$
				try {
					byte[] bytes = loadClassData( classFile );
					if( bytes!=null ) {
						result = defineClass( name, bytes, 0, bytes.length );
					}
					if(result==null){
						throw new ClassNotFoundException( name );
					}
				} catch ( IOException ex1 ) {
					throw new ClassNotFoundException( classFile );
				}
		}

		if(resolve){
			resolveClass( result );
		}

		return result;
	}

	/**
 	* Returns the bytes with class data from jar
	*/
	private static byte[] loadClassDataFromJar(File jar, String fileClass)
			throws IOException {
		// name in the jar may be different from file.separatorChar
		String classJar = fileClass.replace(File.separatorChar, '/');
		// This ZipFile is closed on every return, including the early null return.
		ZipFile zip = new ZipFile(jar);
		ZipEntry entry = zip.getEntry(classJar);
		// something went wrong, if no such Entry
		if (entry == null || entry.isDirectory()) {
			zip.close();
			return null;
		}
		InputStream is = null;
		try {
			is = zip.getInputStream(entry);
			byte[] buffer;
			Vector<byte[]> buffers = new Vector<byte[]>();
			while (true) {
				buffer = new byte[4096];
				int l;
				// Each 4096-byte block is filled completely before the next one is started,
				// because read may return fewer bytes. Example: 5000 bytes give one full block
				// plus i = 904, so the final buffer holds 4096 + 904 bytes.
				for (int i = 0; i < 4096; i += l) {
					l = is.read(buffer, i, 4096 - i);
					if (l < 0) {
						int count = buffers.size();
						byte[] finalBuffer = new byte[count * 4096 + i];
						for (int k = 0; k < count; k++) {
							System.arraycopy(buffers.elementAt(k), 0,
									finalBuffer, k * 4096, 4096);
						}
						System.arraycopy(buffer, 0, finalBuffer, count * 4096, i);
						return finalBuffer;
					}
				}
				buffers.addElement(buffer);
			}
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception ex) {
				}
			}
			try {
				zip.close();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Loads the class data to bytes by fileClass.
	 * If the root is a directory, searches the class using {@code fileClass} on this path.
	 * Otherwise search it inside Jar's.
	 * @param fileClass The path of the class file to load.
	 * @exception IOException Exception can be thrown during reading.
	 */
private byte[] loadClassData(String fileClass) throws IOException {
		File file;
		if (m_bDirectory) {
			file = new File(m_fileRoot, fileClass);
		} else {
			if (m_bJarsExist) {
				// A non-directory root with jars is read only as that jar; a missing class returns
				// null.
				return loadClassDataFromJar(m_fileJars[0], fileClass);
			} else {
				file = m_fileRoot;
			}
		}
		// In a directory root, a loose class file takes precedence over the jars.
		if (!file.exists()) {
			if (!m_bJarsExist) {
				return null;
			}
			int len = m_fileJars.length;
			for (int i = 0; i < len; i++) {
				byte[] ret = loadClassDataFromJar(m_fileJars[i], fileClass);
				if (ret != null) {
					return ret;
				}
			}
		}

		// Load file.
		byte[] bytes = new byte[(int) file.length()];
		FileInputStream stream = null;
		DataInputStream in = null;
		try {
			stream = new FileInputStream(file);
			in = new DataInputStream(stream);
			in.readFully(bytes);
		} finally {
			// Closing the DataInputStream also closes the underlying stream, so the stream is
			// closed directly only when wrapping failed.
			if (in != null) {
				try {
					in.close();
				} catch (Exception ex) {
				}
			} else if (stream != null) {
				try {
					stream.close();
				} catch (Exception ex) {
				}
			}
		}

		return bytes;
	}
}
