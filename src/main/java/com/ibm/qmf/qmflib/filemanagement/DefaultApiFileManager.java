/*
 * Adapts the default file manager for API callers in two ways. getFile rewrites a native file name
 * that is either a bare name or a path relative to the working directory so it points under the
 * manager's root, then hands over to the base class. getFileNamingStrategy looks for a bracketed
 * marker in the path and picks a random-hex or time-based naming strategy, and the two static
 * helpers build those markers.
 */
package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.StringUtils;

import java.io.File;
import java.io.IOException;

public class DefaultApiFileManager extends DefaultFileManager 
{
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Example" + "\n" +
        "5625-DB2" + "\n" +
        "5724-E86" + "\n" +
        "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved." + "\n" +
        "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. " + "\n" +
        "US Government Users Restricted Rights - Use, duplication or " + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
     * Marker tokens that getFileNamingStrategy matches by prefix; the time-based token is followed
     * by a date format inside the same brackets.
     */
    public static final String INS_TYPE_RND3            = "__QMFWS__RESERVED__SUFFIX__RND3__";
    public static final String INS_TYPE_TIME_BASED      = "__QMFWS__RESERVED__SUFFIX__DATETIME__";
    
    public static final String INS_START                = "[";
    public static final String INS_END                  = "]";
    
    /**
     * Placeholder name added to a directory so that directory can be resolved as a file path; its
     * length is cut off again after the path is canonicalized.
     */
    private static String VALID_FILE_NAME = "f"; //$NON-NLS-1$

    public DefaultApiFileManager(File rootPath) throws IOException
    {
        this(NLSLocalizator.getDefaultLocalizator(), rootPath);
    }
    
    public DefaultApiFileManager(NLSLocalizatorContainer lc, File rootPath) throws IOException
    {
        super (lc, rootPath);
    }

    public DefaultApiFileManager(NLSLocalizatorContainer lc, String rootPath) throws IOException
    {
        super (lc, rootPath);
    }

    public DefaultApiFileManager(String rootPath) throws IOException
    {
        this(NLSLocalizator.getDefaultLocalizator(), rootPath);
    }

    /**
     * Sets the new value of file root path. This method
     * does not check root file validity.
     */
    public void setFileRootPath(File rootPath) throws IOException
    {
        // Only the root is replaced here, so paths already handed out keep their old location.
        m_fileRootPath = rootPath;
        // A new temporary bundle is built at once so later temporary files go under the new root.
        m_temporaryFilesBundle = new FilesBundle(this, TEMP_BUNDLE_HOME);
    }

    /**
     * Resolves the native file name against the file root path
     * before delegating to the base implementation.
     */
    public File getFile(FileDescriptor fdesc, FilesBundle hostBundle, int mode) throws IOException
    {
    	String filePath = fdesc.getNativeFileName();
    	if (filePath != null) {
    		// Only the platform separator is searched for, so a name without it is treated as a
    		// bare file name.
    		int i = filePath.lastIndexOf(File.separator); 
    		if (i == -1) {
    			//seems that API user have simply specified the name of file
    			String st = m_fileRootPath.getAbsolutePath();
    			// Example: root /data/out and name a.txt give /data/out/a.txt.
    			filePath = StringUtils.assureTrailingSeparator(st, File.separator) + filePath;
    			// The new native name is set on a clone, not on the descriptor that was passed in.
    			fdesc = (FileDescriptor)fdesc.clone();
    			fdesc.setNativeFileName(filePath);
    		} else {
    			//seems that the path was specified. Check if file is ok:
    			String dir = filePath.substring(0, i + 1);
    			String name = filePath.substring(i + 1);
    			String fullName = dir + VALID_FILE_NAME;
                File ftest = new File(fullName);
                // Absolute paths skip this block and reach the base class unchanged.
                if (!ftest.isAbsolute()) {
                	//replacing wrong RELATIVE PATH to correct path relative to the given root:
                	String fullRoot = new File("").getCanonicalPath();
                	String CfullRoot = ftest.getCanonicalPath();
                	// Only relative paths that stay under the working directory are moved.
                	// Example: working directory /home/u, path sub/x.txt, root /data:
                	// /home/u/sub/f leaves /sub/f, giving /data/sub/f, which is cut to /data/sub/
                	// and becomes /data/sub/x.txt.
                	if (CfullRoot.startsWith(fullRoot)) {
                		//maybe path can be corrected:
                		String rightPart = CfullRoot.substring(fullRoot.length());
                		String rootNew = m_fileRootPath.getCanonicalPath() + rightPart;
                		int i1 = rootNew.length() - VALID_FILE_NAME.length();
                		rootNew = rootNew.substring(0, i1);
                		String path = rootNew + name;
                		fdesc = (FileDescriptor)fdesc.clone();
                		fdesc.setNativeFileName(path);
                	}
                }
    		}
        }
    	return super.getFile(fdesc, hostBundle, mode);
    }
    
    protected FileNamingStrategy getFileNamingStrategy(String filePath, boolean overwrite, NLSLocalizator locl)
    {
        // Parses the first "[" and the next "]" after it; if either is missing, the whole path
        // goes to the plain strategy.
        int i1 = filePath.indexOf(INS_START);
        if (i1 == -1) return new FileNamingStrategy(filePath, overwrite, locl);
        i1++;
        int i2 = filePath.indexOf(INS_END, i1);
        if (i2 == -1) return new FileNamingStrategy(filePath, overwrite, locl);
        // Example: rep[marker].html gives info "marker", pre "rep" and post ".html".
        String info = filePath.substring(i1, i2);
        String pre = filePath.substring(0, i1 - 1);
        String post = filePath.substring(i2 + 1);
        if (info.startsWith(INS_TYPE_RND3)) {
            return new FileNamingStrategyRandomHex3(pre, post, overwrite, locl);
        }
        if (info.startsWith(INS_TYPE_TIME_BASED)) {
            // Whatever follows the time-based token inside the brackets is passed on as the date
            // format.
            String dformat = info.substring(INS_TYPE_TIME_BASED.length());
            return new FileNamingStrategyTimeBased(pre, post, dformat, overwrite, locl);
        }
        // Bracketed text with no known token is left in the path and named by the plain strategy.
        return new FileNamingStrategy(filePath, overwrite, locl);
    }
    
    /**
     * Builds the marker that selects FileNamingStrategyRandomHex3 in getFileNamingStrategy.
     */
    public static String getRND3Pattern()
    {
        return INS_START + INS_TYPE_RND3 + INS_END;
    }
    
    /**
     * Builds the time-based marker with dformat placed between the token and the closing bracket.
     */
    public static String getTIME_BASEDPattern(String dformat)
    {
        return INS_START + INS_TYPE_TIME_BASED + dformat + INS_END;
    }
}
