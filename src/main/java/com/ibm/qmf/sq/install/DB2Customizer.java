package com.ibm.qmf.sq.install;

import com.ibm.qmf.dbio.DB2ServerInfo;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.sq.SQ;
import com.ibm.qmf.sq.StaticQueryException;
import com.ibm.qmf.util.ConsoleOutputProcessor;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.HostTypes;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.MessageFormatterException;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.UnlocalizedMessage;
import com.ibm.qmf.util.logger.LogLevel;
import com.ibm.qmf.util.logger.Logger;
import com.ibm.qmf.util.logger.LoggerCategories;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class DB2Customizer
{

  private static final String SINGLE_SPACE = " "; ///$NON-NLS-1$
  private static final String SINGLE_QUOTE = "\""; ///$NON-NLS-1$
  private static final String SINGLE_APOSTROPHE = "'"; ///$NON-NLS-1$
  private static final String COMMAND_LINE_DELIMITERS = SINGLE_SPACE + SINGLE_QUOTE + SINGLE_APOSTROPHE;

  private static final String SQL_STATE_COLLECTION_EXISTS = "42710"; ///$NON-NLS-1$
  private static final String CREATE_COLLECTION_PATTERN = "CREATE COLLECTION {0}"; ///$NON-NLS-1$
  private static final String MULTIPLE_PACKAGES_NAMES_PATTERN = "{0}1, {0}2, {0}3, {0}4"; ///$NON-NLS-1$

  private static final String TOKEN_CUSTOMIZATION = "CUSTOMIZATION"; ///$NON-NLS-1$
  private static final String TOKEN_FAILED        = "FAILED"; ///$NON-NLS-1$

  private static final String POLICY_FILENAME = "customizer.policy"; ///$NON-NLS-1$

  private static final String JAVA_PATH_SMART = "{platform-dependent}"; ///$NON-NLS-1$
  private static final String JAVA_HOME       = "{java.home}"; ///$NON-NLS-1$
  private static final String JAVA_HOME_SYSPROPERTY = "java.home"; ///$NON-NLS-1$

  private Connection m_connection;
  private String m_strUrl;
  private String m_strUser;
  private String m_strPassword;
  private String m_strCollectionID;
  private HostTypes m_hostType;
  private String m_strCustomizerCallPattern;
  private String m_strClasspath;
  private String m_strJavapath;
  private GenericServerInfo m_serverInfo;

  /**
   * Creates and initializes the DB2Customizer object.
   * @param url the URL (connect) of the database. Used as information for user and to parse for connect
   *            parameters when needed.
   * @param user the userid under which connect was established.
   * @param password password for the userid.
   * @param connection the open connection to the database.
   * @exception SQLException if the server information can't be read
   */
  public DB2Customizer(String url, String user, String password, Connection connection)
      throws SQLException
  {
    m_strCollectionID = null;
    m_hostType = HostTypes.getCurrentHostType();
    m_strCustomizerCallPattern = "";///$NON-NLS-1$
    m_strClasspath = null;
    m_strJavapath = JAVA_PATH_SMART;
    m_connection = connection;
    m_serverInfo = GenericServerInfo.getInstance(m_connection);

    m_strUrl = url;
    m_strUser = user;
    m_strPassword = password;
    setInstallerPlatform(HostTypes.getCurrentHostType());
    setClasspath(null);
  }

  /** Sets the collection for the compiled SQL */
  public void setCollectionID(String collectionID)
  {
    m_strCollectionID = collectionID;
  }

  public void setInstallerPlatform(HostTypes hostType)
  {
    m_hostType = hostType;
  }

  public synchronized void setCustomizerCallPattern(String strCustomizerCallPattern)
  {
    m_strCustomizerCallPattern = strCustomizerCallPattern;
    if (m_strCustomizerCallPattern == null)
    {
      m_strCustomizerCallPattern = ""; ///$NON-NLS-1$
    }
  }

  /**
   * Sets classpath to be used to call the customizer command
   * @param classpath if it's null then value of property java.class.path is used.
   */
  public void setClasspath(String classpath)
  {
    if (classpath == null)
    {
      m_strClasspath = System.getProperty("java.class.path"); ///$NON-NLS-1$
    } else
    {
      m_strClasspath = classpath;
    }
    // The current directory is always put first, so the policy file written there by createPolicy
    // and other files in the working directory can be found; with a null argument and no
    // java.class.path property the entry reads ".:null".
    m_strClasspath = "." + File.pathSeparator + m_strClasspath; ///$NON-NLS-1$
  }

  /**
   * Creates the collection specified by <tt>m_strCollectionID</tt> of the
   * DB2Customizer object.
   * @return true if the collection was created
   */
  public boolean prepareCollection() throws StaticQueryException
  {
    boolean collectionCreated = false;

    boolean commited = true;
    boolean needsCommit = false;
    try
    {
      needsCommit = m_connection.getMetaData().supportsTransactions();
      if (m_serverInfo instanceof DB2ServerInfo)
      {
        DB2ServerInfo serverInfo = (DB2ServerInfo) m_serverInfo;
        if (serverInfo.supportsCollectionOperations())
        {
          // From here on a failure leaves the transaction open, which the finally block rolls
          // back.
          commited = false;
          Statement stmt = m_connection.createStatement();
          stmt
          .executeUpdate(MessageFormatter.format(
                  CREATE_COLLECTION_PATTERN, m_strCollectionID));
          stmt.close();
          if (needsCommit)
          {
            m_connection.commit();
          }
          commited = true;
          collectionCreated = true;
        }
      }
    } catch (SQLException e)
    {
      // A collection that already exists (SQL state 42710) is not an error, so rerunning the
      // install keeps working; the method then returns false.
      if (!e.getSQLState().equals(SQL_STATE_COLLECTION_EXISTS))
      {
        throw new StaticQueryException(StaticQueryException.canNotCreateCollection, e);
      }
    } finally
    {
      // Set to false just before the CREATE statement, so any failure between the statement and
      // the commit is rolled back when the connection supports transactions.
      if (!commited && needsCommit)
      {
        try
        {
          m_connection.rollback();
        } catch (SQLException e)
        {
        }
      }
    }

    return collectionCreated;
  }

  /**
   * Prepares the command line to call the customizer utility
   * @param strRpkFile the file name of the file which contains the queries to compile.
   * @param installPath name of directory to save run-time information.
   * @param workDir The working directory with utility profiles
   * @return the command line split into its arguments.
   * @exception StaticQueryException wraps other exceptions
   */
  private String[] prepareExecCmd(String strRpkFile, String installPath, String workDir)
      throws StaticQueryException
  {
    // Prepare Java information
    String strCustClasspath = "'" + m_strClasspath + "'"; ///$NON-NLS-1$ ///$NON-NLS-2$

    // Figure out the dbName for customizer call
    String strDatabaseName = ""; ///$NON-NLS-1$
    // The database name is whatever follows the second colon, e.g. "jdbc:db2:SAMPLE" gives
    // "SAMPLE"; with fewer than two colons it stays empty.
    int index = m_strUrl.indexOf(':');
    if (index > 0)
    {
      index = m_strUrl.indexOf(':', index + 1);
      if (index > 0)
      {
        strDatabaseName = m_strUrl.substring(index + 1);
      }
    }

    // Figure out the collection name
    String strCollection = m_strCollectionID;
    if ((strCollection == null) || (strCollection.length() == 0))
    {
      // With no collection set, packages go to the NULLID collection.
      strCollection = "NULLID"; ///$NON-NLS-1$
    }

    Hashtable vars = new Hashtable();
    vars.put("user", m_strUser); ///$NON-NLS-1$
    vars.put("password", m_strPassword); ///$NON-NLS-1$
    vars.put("url", m_strUrl); ///$NON-NLS-1$
    vars.put("dbname", strDatabaseName); ///$NON-NLS-1$
    vars.put("collection", strCollection); ///$NON-NLS-1$
    vars.put("package", strRpkFile); ///$NON-NLS-1$
    vars.put("profile", installPath); ///$NON-NLS-1$
    vars.put("classpath", strCustClasspath); ///$NON-NLS-1$
    vars.put("policy", POLICY_FILENAME); ///$NON-NLS-1$
    vars.put("workdir", workDir); ///$NON-NLS-1$

    String customizerCallPattern = m_strCustomizerCallPattern;
    // An explicit call pattern always takes priority; only without one must the server be DB2,
    // which supplies a pattern for the current host type.
    if ((customizerCallPattern == null) || (customizerCallPattern.length() == 0))
    {
      if (!(m_serverInfo instanceof DB2ServerInfo))
      {
        throw new StaticQueryException(StaticQueryException.emptyCustomizerCallPattern);
      }

      DB2ServerInfo serverInfo = (DB2ServerInfo) m_serverInfo;
      customizerCallPattern = serverInfo.getCustomizerCallPattern(m_hostType);

      if (m_strJavapath.equals(JAVA_PATH_SMART))
      {
        if ((serverInfo.getClientMajorVersion() >= 8) && (m_hostType == HostTypes.HOST_zOS))
        {
          // on z/OS use the running Java installation for customizing
          m_strJavapath = JAVA_HOME;
        }
      }
    }
    
    // Repeats the z/OS check for the case where a custom call pattern was given, so the running
    // Java is used on z/OS with a version 8 client either way.
    if (m_serverInfo instanceof DB2ServerInfo && m_strJavapath.equals(JAVA_PATH_SMART)) 
      if (((DB2ServerInfo)m_serverInfo).getClientMajorVersion() >= 8 && m_hostType==HostTypes.HOST_zOS)
        m_strJavapath = JAVA_HOME;

    // The placeholders are resolved here and m_strJavapath keeps the result, so later calls and
    // getJavapath see a real path or an empty string, not the placeholder.
    if(m_strJavapath.equals(JAVA_PATH_SMART))
      m_strJavapath = "";
    if(m_strJavapath.equals(JAVA_HOME)) {
      m_strJavapath = System.getProperty(JAVA_HOME_SYSPROPERTY);
      // Makes the path end in the bin directory, e.g. "/usr/java" becomes "/usr/java/bin/"; a path
      // already ending in a separator is kept as is, and a null java.home yields "nullbin/".
      if((m_strJavapath == null) || 
         ((!m_strJavapath.endsWith(File.separator)) &&
          (!m_strJavapath.endsWith(File.separator+"bin"))) ) 
        m_strJavapath += File.separator+"bin"+File.separator;
    }
    vars.put("javapath", m_strJavapath); ///$NON-NLS-1$


    String cmd;
    try
    {
      cmd = MessageFormatter.formatPattern(customizerCallPattern, vars);
    } catch (MessageFormatterException e)
    {
      throw new StaticQueryException(StaticQueryException.wrongCustomizerCallPattern, e);
    }

    // The formatted command is split into arguments here, so values containing spaces must be
    // quoted in the pattern to stay one argument.
    return prepareParametersArray(cmd);
  }

  public String getProposedCustomizerCommandLine(String rpkFileName, 
                                                 String path, 
                                                 String tempDir) throws StaticQueryException {
    String[] result = prepareExecCmd(rpkFileName, path, tempDir);
    StringBuffer sb = new StringBuffer();
    // Arguments containing a space are wrapped in double quotes so the text can be pasted back
    // into a shell; the result ends with a trailing space.
    for(int i=0; i<result.length; i++) {
      String token = result[i];
      if(token.indexOf(SINGLE_SPACE)>=0) {
        sb.append('"');
        sb.append(token);
        sb.append('"');
      } else {
        sb.append(token);
      } // if
      sb.append(SINGLE_SPACE);
    } // end of for
    return sb.toString();
  } // end of getProposedCustomizerCommandLine
  
  /**
   * Binds the specified profile.
   * @param strRpkFile the file name of the file which contains the queries to compile.
   * @param installPath name of directory to save run-time information.
   * @param output callback for processing output of bind process
   */
  protected void customizeProfile(String strRpkFile, String installPath, ConsoleOutputProcessor output)
      throws StaticQueryException
  {
    customizeProfile(strRpkFile, installPath, output, new File(".")); ///$NON-NLS-1$
  }

  private void createPolicy(File installPath) throws IOException {
    File policyFile = FileUtils.getFile(installPath, POLICY_FILENAME);
    // An existing policy file is never overwritten, so local edits to it survive later runs.
    if(policyFile.exists() && policyFile.isFile())
      return;
    // Copy the policy file from the resources next to this class
    Class clazz = getClass();
    ClassLoader loader = clazz.getClassLoader();
    String fileName = StringUtils.getClassPackageName(clazz).replace('.', '/')+'/'+POLICY_FILENAME;
    // A class loaded by the bootstrap loader has no loader, so the system loader is asked instead.
    InputStream is = (loader!=null)?
      (loader.getResourceAsStream(fileName)):
      ClassLoader.getSystemResourceAsStream(fileName);
    if(is==null)
      throw new FileNotFoundException(fileName);
    FileUtils.copy(is, new FileOutputStream(policyFile), true);
  }

  // Hides the password in text written to the log
  private String hidePassword(String strText)
  {
    if ((strText == null) || (m_strPassword == null) || (m_strPassword.length() == 0))
    {
      return strText;
    }
    // Every occurrence of the password is masked; a null or empty password leaves the text
    // unchanged.
    return strText.replace(m_strPassword, "********"); ///$NON-NLS-1$
  }
  
  // customizeProfile
  public void customizeProfile(String fileName, String installPath,
      ConsoleOutputProcessor output, File tempDir) throws StaticQueryException {
    try {
      // Without a callback, output goes to standard output.
      if (output == null) {
        output = new DefaultConsoleLogger();
      } // if
      boolean isZos = false;
      boolean isRunning = true;
      boolean isWorking = true;
      int exitValue = -1;
      Process proc = null;
      BufferedReader errReader = null;
      BufferedReader outReader = null;
      boolean errorFound = false;
      boolean completedNormally;
      try {
        if (m_hostType == HostTypes.HOST_zOS) {
          isZos = true;
        } // if
        // tempDir must not be null: it receives the policy file and is the working directory of
        // the customizer process.
        createPolicy(tempDir);
        if (Logger.isLoggingEnabled(LoggerCategories.CUSTOMIZER,
                                    LogLevel.INFO)) {
          Logger.println(LoggerCategories.CUSTOMIZER,
                         LogLevel.INFO,
                         "Customizer exec command:");
          Logger.println(LoggerCategories.CUSTOMIZER,
                         LogLevel.INFO,
                         hidePassword(getProposedCustomizerCommandLine(fileName,
                                                                       installPath, 
                                                                       tempDir.getAbsolutePath())));
          Logger.println(LoggerCategories.CUSTOMIZER,
                         LogLevel.INFO,
                         "Parsed exec command:");
          String[] cmdLine = prepareExecCmd(fileName, installPath, 
                                            tempDir.getAbsolutePath());
          for(int i=0; i<cmdLine.length; i++) {
            Logger.println(LoggerCategories.CUSTOMIZER,
                           LogLevel.INFO,
                           "Token #"+i+": '"+hidePassword(cmdLine[i])+"'");
          } // 
        } // if Logger.enabled)
        // The command is built again here, so the logged command and the one run come from the
        // same inputs.
        proc = Runtime.getRuntime().exec(prepareExecCmd(fileName, installPath, 
                                                        tempDir.getAbsolutePath()), null,
                                         tempDir);
        // Reads and processes both err and output streams
        errReader =
          new BufferedReader(CustomizerOutputReader.createReader(proc
                                                                .getErrorStream(), isZos));
        outReader =
          new BufferedReader(CustomizerOutputReader.createReader(proc
                                                                .getInputStream(), isZos));
      } catch (IOException ioEx) {
        throw new StaticQueryException(StaticQueryException.errorInSQLJCustomization, ioEx);
      }
      try {
        // Runs one more pass after the process has exited to read the rest of its output
        while (isRunning) {
          String errstr;
          while (errReader.ready()) {
            errstr = errReader.readLine();
            if (errstr == null) {
              break;
            } // if
            output.printError(errstr);
            Logger.println(LoggerCategories.CUSTOMIZER,
                           LogLevel.NOTICE,
                           errstr);
            String errstrUpper = errstr.toUpperCase();
            // A line naming both CUSTOMIZATION and FAILED marks the run as failed even if the exit
            // code is 0.
            if (errstrUpper.indexOf(TOKEN_CUSTOMIZATION) >= 0) {
              if (errstrUpper.indexOf(TOKEN_FAILED) >= 0) {
                errorFound = true;
              } // if
            } // if
          } // while
          while (outReader.ready()) {
            errstr = outReader.readLine();
            if (errstr == null) {
              break;
            } // if
            output.printMessage(errstr);
            Logger.println(LoggerCategories.CUSTOMIZER,
                           LogLevel.NOTICE,
                           errstr);
            String errstrUpper = errstr.toUpperCase();
            if (errstrUpper.indexOf(TOKEN_CUSTOMIZATION) >= 0) {
              if (errstrUpper.indexOf(TOKEN_FAILED) >= 0) {
                errorFound = true;
              } // if
            } // if
          } // while
          // isRunning takes the previous pass's state, so the loop runs once more after the
          // process exits and drains output that arrived last.
          isRunning = isWorking;
          try {
            exitValue = proc.exitValue();
            isWorking = false;
          } catch (IllegalThreadStateException e) {
            isWorking = true;
          } // catch
          if (isWorking) {
            try {
              // Polls every half second; ready() never blocks, so waiting relies on this sleep.
              Thread.sleep(500);
            } catch (InterruptedException e) {
            }
          } // if
        } // while        
        completedNormally = (exitValue == 0) && !errorFound;
      } catch (IOException ex) {
        throw new StaticQueryException(StaticQueryException.errorInSQLJCustomization, ex);
      }
      if (!completedNormally) {
        throw new StaticQueryException(StaticQueryException.errorInSQLJCustomization,
                                       new UnlocalizedMessage(
                                                              SQ.getResourceManager(), "IDS_DB2_Customizer_NonZeroExitCode")); ///$NON-NLS-1$
      }
    } catch (StaticQueryException ex) {
      Logger.println(LoggerCategories.CUSTOMIZER,
                     LogLevel.NOTICE,
                     ex);
      throw ex;
    }
  }


  private String[] prepareParametersArray(String strCommandLineToParse)
  {
    if ((strCommandLineToParse == null) || (strCommandLineToParse.length() == 0))
    {
      return new String[0];
    }

    Vector vCmdLineParts = new Vector(20);
    // Delimiters are returned as tokens so spaces and quotes can be told apart from text.
    StringTokenizer st = new StringTokenizer(strCommandLineToParse, COMMAND_LINE_DELIMITERS, true);

    boolean bInQuotes = false;
    String strQuotes = ""; ///$NON-NLS-1$
    StringBuffer strbPart = new StringBuffer(strCommandLineToParse.length());
    while (st.hasMoreTokens())
    {
      String strToken = st.nextToken();
      if (strToken.equals(SINGLE_SPACE))
      {
        if (bInQuotes)
          strbPart.append(SINGLE_SPACE); // Save this space into current command
                                         // part
        else
        {
          // Move this command part into the vector of parts
          // Ignore this space otherwise
          if (strbPart.length() != 0)
          {
            vCmdLineParts.addElement(strbPart.toString());
            strbPart.setLength(0);
          }
        }
      } else if (strToken.equals(SINGLE_QUOTE))
      {
        // Double quotes stay part of the argument, while apostrophes are removed; a double quote
        // opened inside apostrophes does not close them.
        strbPart.append(SINGLE_QUOTE);
        if (bInQuotes)
        {
          if (strToken.equals(strQuotes))
            bInQuotes = false;
        } else
        {
          bInQuotes = true;
          strQuotes = strToken;
        }
      } else if (strToken.equals(SINGLE_APOSTROPHE))
      {
        if (bInQuotes)
        {
          // If we started with quote then we require same quote
          if (strToken.equals(strQuotes))
            bInQuotes = false;
          else
            strbPart.append(SINGLE_APOSTROPHE);
        } else
        {
          bInQuotes = true;
          strQuotes = strToken;
        }
      } else
      {
        // append current token to the current command part
        strbPart.append(strToken);
      }

    }
    // Append last part if it wasn't empty
    if (strbPart.length() > 0)
    {
      vCmdLineParts.addElement(strbPart.toString());
    }

    // Now transfer everything to the String array
    String[] arrRet = new String[vCmdLineParts.size()];
    vCmdLineParts.copyInto(arrRet);

    return arrRet;
  }

  public String getRootPackageName(String strSuggestedPackageName) {
    if(strSuggestedPackageName==null)
      return null;
    String strPackageName = strSuggestedPackageName;
    if(m_serverInfo instanceof DB2ServerInfo) {
      DB2ServerInfo serverInfo = (DB2ServerInfo) m_serverInfo;
      // Numbered package names need one character for the trailing number
      boolean reduceLength = 
        (serverInfo.getClientMajorVersion()>=8) || 
        (serverInfo.getType()==0);
      
      if(!(reduceLength)) {
        if (strSuggestedPackageName.length() > 8)
          strPackageName = strSuggestedPackageName.substring(0, 8);
      } else {
        if (strSuggestedPackageName.length() > 7)
          strPackageName = strSuggestedPackageName.substring(0, 7);
      }
    }
    return strPackageName;
  }

  public String getInstalledPackageNames(String strSuggestedPackageName) {
    if(strSuggestedPackageName==null)
      return null;
    String strPackageName = getRootPackageName(strSuggestedPackageName);
    String strResult = strPackageName;
    if(m_serverInfo instanceof DB2ServerInfo) {
      DB2ServerInfo serverInfo = (DB2ServerInfo) m_serverInfo;
      // These packages are created with trailing numbers
      if((serverInfo.getClientMajorVersion()>=8) || 
         (m_hostType==HostTypes.HOST_zOS)) {
        // e.g. root "QMFPK" gives "QMFPK1, QMFPK2, QMFPK3, QMFPK4".
        strResult = MessageFormatter.format
          (MULTIPLE_PACKAGES_NAMES_PATTERN, strPackageName);
      } // if
    }    
    return strResult;
  } // end of getInstalledPackageNames(String strSuggestedPackageName)

  /**
   * Location of the Java used to call the customizer.
   * "{platform-dependent}" (the default) selects platform dependent
   * defaults, "{java.home}" selects the running Java installation.
   */
  public String getJavapath() {
    return m_strJavapath;
  } // end of getJavapath

  public void setJavapath(String strJavapath) {
    m_strJavapath = strJavapath;
  } // end of setJavapath(String)
  
}
