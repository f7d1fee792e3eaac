package com.ibm.qmf.qmflib.connection;

import com.ibm.qmf.util.logger.LogLevel;
import com.ibm.qmf.util.logger.Logger;
import com.ibm.qmf.util.logger.LoggerCategories;

import java.sql.DriverManager;

/**
 * Name        : ConnectionFactory
 * Description : The ConnectionFactory is a factory for connections to the physical
 *               data source that the IQMF instance is using.
 * Notes       : A factory is used to encapsulate the process of creating an object and 
 *               to hide the type of object which is created. Read a section about
 *               Factories in the Gamma & Co.
 *               "Design Patterns Elements of Reusable Object-Oriented Software" book
 *               for more information.
 */
public class ConnectionFactory {
  private static final String USE_JNDI_DIRECT            = "JNDI";
  private static final String USE_JNDI_REF               = "JNDI_REF";
  private static final String JCE_COMPONENT_REF_CONTEXT  = "java:comp/env";
  

  private String m_strDriverName;

  // Control logging of driver
  private static boolean st_bEnableLogging = false;
  // Original DriverManager log writer and the log writer installed in its place
  private static java.io.PrintWriter st_JDBCLogWriter = null;
  private static java.io.PrintWriter st_LogWriter     = null;

  /**
   * Installs or removes the JDBC DriverManager log writer that copies driver output to the
   * JDBC_DRIVER logger. Calling it with the current state does nothing.
   */
  static public void setLoggingState(boolean enable) {
      
      if (st_bEnableLogging != enable) {

          if (st_bEnableLogging) {
              //  Disable logging
              java.io.PrintWriter logWriter = DriverManager.getLogWriter();
              
              if (logWriter != null) {
                  // Restore only when the current writer is still ours. If other code has replaced
                  // it since, leave that writer alone and logging stays marked enabled.
                  if (logWriter == st_LogWriter) {
                      // Set the old original log writer, or null
                      try {
                          DriverManager.setLogWriter(st_JDBCLogWriter);
                          st_LogWriter = null;
                          st_JDBCLogWriter = null;
                          // The state flips only after setLogWriter succeeds, so a
                          // SecurityException leaves logging enabled and the fields unchanged.
                          st_bEnableLogging = false;
                      } catch (SecurityException se) {
                          com.ibm.qmf.util.logger.Logger.println(com.ibm.qmf.util.logger.LoggerCategories.JDBC_DRIVER, 
                                  com.ibm.qmf.util.logger.LogLevel.ERROR, se);
                      }
                  }
              }
          } else {
              // Enable logging
              if (com.ibm.qmf.util.logger.Logger.isLoggingEnabled(com.ibm.qmf.util.logger.LoggerCategories.JDBC_DRIVER, 
                      com.ibm.qmf.util.logger.LogLevel.DEBUG)) {
                  
                  // get main logger writer
                  com.ibm.qmf.util.logger.LogWriter tee = 
                      new com.ibm.qmf.util.logger.LogWriter(com.ibm.qmf.util.logger.LoggerCategories.JDBC_DRIVER, 
                              com.ibm.qmf.util.logger.LogLevel.DEBUG);
                  
                  // if we have an existing JDBC Driver log writer, splits the events
                  java.io.PrintWriter jdbcLogWriter = DriverManager.getLogWriter();
                  // An existing driver writer keeps receiving output through the splitter, and it
                  // is saved so it can be put back when logging is disabled.
                  if (jdbcLogWriter != null) {
                      com.ibm.qmf.util.WriterSplitter splitter = new com.ibm.qmf.util.WriterSplitter(jdbcLogWriter);
                      splitter.addChild(tee);
                      st_LogWriter = new java.io.PrintWriter(splitter);
                  } else {
                      st_LogWriter = new java.io.PrintWriter(tee);
                  }
                  
                  // Enabling happens only when the logger accepts DEBUG for JDBC_DRIVER. If it
                  // does not, the flag stays false and a later call will try again.
                  try {
                      DriverManager.setLogWriter(st_LogWriter);
                      st_bEnableLogging = true;
                      // Saved only on success. On failure st_JDBCLogWriter is left as it was.
                      st_JDBCLogWriter = jdbcLogWriter;
                  } catch (SecurityException se) {
                      com.ibm.qmf.util.logger.Logger.println(com.ibm.qmf.util.logger.LoggerCategories.JDBC_DRIVER, 
                              com.ibm.qmf.util.logger.LogLevel.ERROR, se);
                      st_bEnableLogging = false;
                      st_LogWriter = null;
                  }
              }
          }
      }
  }

  public ConnectionFactory( String strDriverName ) {
    m_strDriverName = strDriverName;
  }

  public String getDriverName() {
    return m_strDriverName;
  }

  /*
   * Description: If a driver was not loaded successfully then an exception
   *              is thrown, otherwise a connection is returned.
   */
  public java.sql.Connection createConnection( String strURL, 
                                               String strLogin, 
                                               String strPassword )
      throws InstantiationException, IllegalAccessException, ClassNotFoundException, 
             java.sql.SQLException, javax.naming.NamingException {
      return createConnection(m_strDriverName, strURL, strLogin, strPassword);

  }
  
  /**
   * "JNDI" and "JNDI_REF" are reserved driver names. For them the URL is used as a JNDI name and
   * the driver loader is skipped. Any other name is loaded as a driver class before DriverManager
   * opens the URL.
   */
  static public java.sql.Connection createConnection(String strDriverName, 
                                               String strURL, 
                                               String strLogin, 
                                               String strPassword )
  throws  InstantiationException, IllegalAccessException, ClassNotFoundException, 
          java.sql.SQLException, javax.naming.NamingException {
      Logger.println(LoggerCategories.CONNECTIONS, LogLevel.INFO, "DriverName = '{0}' ### URL = '{1}'", 
              new String[]{strDriverName, strURL});

      // Check if this is a JNDI or a JNDI_REF driver
      if (USE_JNDI_DIRECT.equals(strDriverName)) {
          return getJndiDirectConnection(strURL, strLogin, strPassword);
      } else if (USE_JNDI_REF.equals(strDriverName)) {
          return getJndiRefConnection(strURL, strLogin, strPassword);
      } else {
          // Load the driver class
          DriverLoader.loadDriver(strDriverName);    

          // Open the connection
          return java.sql.DriverManager.getConnection( strURL, strLogin, strPassword );
      }
  }

  /**
   * Get a connection object from a data source look-up in a JNDI compliant naming service.
   * It looks the name up in the component based naming service.
   * @param jndiName JNDI name of the resource (Data Source) in the naming service
   * @param login User login (optional)
   * @param password User password (optional)
   */
  private static java.sql.Connection getJndiRefConnection ( String jndiName,
          String login,
          String password ) throws java.sql.SQLException, javax.naming.NamingException {
      
          // Create proper naming service
          javax.naming.Context initCtx = new javax.naming.InitialContext();
          // Looks the name up relative to java:comp/env. For example, the name "jdbc/X" resolves
          // to java:comp/env/jdbc/X.
          javax.naming.Context comCtx = null;
          javax.naming.Context envCtx = null;
          javax.sql.DataSource dataSource = null;
          
          // Open the component context
          comCtx = (javax.naming.Context) initCtx.lookup(JCE_COMPONENT_REF_CONTEXT);

          // Get the object from the naming service
          dataSource  = (javax.sql.DataSource) comCtx.lookup(jndiName);
          
          // Create connection
          return  getJndiConnection( dataSource, login, password );
  }
  
  /**
   * Get a connection object from a data source look-up in a JNDI compliant naming service.
   * It looks for the JNDI in the main naming service.
   * @param jndiName JNDI name of the resource (Data Source) in the naming service
   * @param login User login (optional)
   * @param password User password (optional)
   */
  private static java.sql.Connection getJndiDirectConnection ( String jndiName,
          String login,
          String password ) throws java.sql.SQLException, javax.naming.NamingException {
      
          // Create proper naming service
          javax.naming.Context initCtx = new javax.naming.InitialContext();
          javax.sql.DataSource dataSource = null;
          
          // Get the object from the naming service
          dataSource  = (javax.sql.DataSource) initCtx.lookup(jndiName);
          
          // Create connection
          return  getJndiConnection( dataSource, login, password );
  }
  
  /**
   * The no-argument getConnection is used only when both login and password are null or empty. If
   * either one is given, both are passed on, even if the other is empty.
   */
  private static java.sql.Connection getJndiConnection( javax.sql.DataSource dataSource,
          String login,
          String password ) throws java.sql.SQLException {
      
          java.sql.Connection conn = null;
          boolean noUser = (login == null || login.length() == 0);
          boolean noPassword = (password == null || password.length() == 0);
          
          if (noUser && noPassword) {
              conn = dataSource.getConnection();
          } else {
              conn = dataSource.getConnection(login, password);
          }
          
          return conn;
  }
}
