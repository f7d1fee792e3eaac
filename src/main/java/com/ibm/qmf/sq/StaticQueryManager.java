package com.ibm.qmf.sq;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * This manager provides access to static queries,
 * if static queries are supported for used database server.
 * Server support for static queries is checked whenever instance of
 * the StaticQueryManager class is created.<p>
 *
 * Note that after you have finished to use static queries,
 * you should free the queries this manager is keeping via {@link #dropAllPackages}
 */
public class StaticQueryManager {
  static final private String NULL_EXECUTION_MODE = "Execution mode cannot be null";

  private IPackageLoader m_packageLoader = null;
  private Hashtable m_hsExecutionModes = new Hashtable();
  private QueryKeeperBase m_qkb = new QueryKeeperBase();
  private SQExecutionMode m_mode;
  private SQHelper m_helper;
  private IConnectionAttributesHolder m_connectionAttributesHolder = null;
  
  /** Constructor
   * 
   * @param mode Desired mode 
   * @param holder Connection attributes holder 
   * @throws StaticQueryException Either invalid argument or 
   * does not support static profiles
   */
  public StaticQueryManager(SQExecutionMode mode, IConnectionAttributesHolder holder)
  throws StaticQueryException {
    if (mode == null) {
      throw new NullPointerException(NULL_EXECUTION_MODE);
    }
    // The requested mode is stored only after detectRealMode succeeds, so a failed STATIC request
    // leaves no half-built manager behind.
    m_mode = detectRealMode(mode);
    setConnectionAttributesHolder(holder);
  }

  /**
   * Picks the helper for the requested mode and returns the mode actually in effect. DYNAMIC
   * always gets the dynamic helper. STATIC fails if the static helper cannot be created. Any other
   * mode falls back to DYNAMIC when the static helper is unavailable.
   */
  private SQExecutionMode detectRealMode(SQExecutionMode mode) throws StaticQueryException {
    // The helper is cleared first, so if both getInstance calls throw, no helper from an earlier
    // mode is left in use.
    m_helper = null;
    if (mode == SQExecutionMode.DYNAMIC) {
      m_helper = SQHelper.getInstance(this,SQExecutionMode.DYNAMIC);
      return mode;
    }

    try {
      m_helper = SQHelper.getInstance(this,SQExecutionMode.STATIC);
      return mode;
    }
    catch (StaticQueryException sqe) {
      // try to run in dynamic mode
      if (mode == SQExecutionMode.STATIC)
        throw sqe;
      // This point is reached only for modes other than STATIC and DYNAMIC. The returned DYNAMIC,
      // not the requested mode, is what getExecutionMode reports afterwards.
      m_helper = SQHelper.getInstance(this,SQExecutionMode.DYNAMIC);
      return SQExecutionMode.DYNAMIC;
    }
  }

  /** Forces working in dynamic mode 
   * 
   * @throws StaticQueryException If the dynamic helper cannot be created
   * 
   * This method is especially useful if underlying database server does not support for static
   * query but constructor is called with argument {@link SQExecutionMode#STATIC} */
  public void forceDynamicMode() throws StaticQueryException {
    // Loaders set on the previous helper go through m_helper, so whether they survive this switch
    // depends on what SQHelper.getInstance returns.
    m_mode = detectRealMode(SQExecutionMode.DYNAMIC);
  }

  /** Set  loaders for profile and package loader 
   * 
   * @param profileLoader New profile loader
   * @param packageLoader New package loader
   * 
   * @see #setProfileLoader(IProfileLoader)
   * @see #setPackageLoader(IPackageLoader)
   * @see #removeAllLoaders*/
  public void setLoaders(IProfileLoader profileLoader, IPackageLoader packageLoader) {
    // Removing first means a null package loader passed here leaves none set, even though
    // setPackageLoader ignores null.
    removeAllLoaders();
    setProfileLoader(profileLoader);
    setPackageLoader(packageLoader);
  }

  /** Sets profile loader. 
   * If execution mode will be set to {@link SQExecutionMode#STATIC}, then query profiles are required. 
   * Use this method to set up profile loader.
   * 
   * @param loader Profile loader.
   * 
   * @see #getQueryPreparedStatementStatic(StaticQuery, Connection)
   * @see #getQueryPreparedStatementStatic(String, Connection)
   * @see #getQueryPreparedStatementStatic(String, String, Connection)
   * 
   * @see #getQueryPreparedStatementDynamic(StaticQuery, Connection)
   * @see #getQueryPreparedStatementDynamic(String, Connection)
   * @see #getQueryPreparedStatementDynamic(String, String, Connection)
   */
  public synchronized void setProfileLoader(IProfileLoader loader) {
    // This must not run before the constructor assigns m_helper. The loader is kept by the helper,
    // not by this manager.
    m_helper.doSetLoader(loader);
  }

  /** Sets package loader. A <code>null</code> loader is ignored.
   * 
   * @param packageLoader New package loader.
   * @see #loadPackage(Connection, String)*/
  public synchronized void setPackageLoader(IPackageLoader packageLoader) {
    if (packageLoader == null) return;
    m_packageLoader = packageLoader;
  }

  /** Removes all loaders from internal lists. */
  public synchronized void removeAllLoaders() {
    m_packageLoader = null;
    m_helper.doRemoveAllLoaders();
  }


  /** Reads and loads package by handler using given connection
   * 
   * @param connection Connection that should be used to perform necessary SQL-operations
   * with static queries
   * @param packageName Name of compiled package
   * @throws StaticQueryException Error during package load */
  public synchronized void loadPackage(Connection connection, String packageName) throws StaticQueryException {
    // Names are upper-cased and trimmed so that " pkg" and "PKG" refer to the same package. A null
    // name throws NullPointerException here, even when no loader is set.
    packageName = packageName.toUpperCase().trim();

    // With no package loader, or no enumerator for the name, the call returns silently and the
    // package is not recorded as loaded.
    if (m_packageLoader == null) return;
    IQueryEnumerator qenum = m_packageLoader.enumeratePackage(packageName);
    if (qenum == null) return;

    // Queries are added to the keeper before the helper loads the package. If doPackageLoad
    // throws, the queries stay added, but no execution mode is recorded for the package.
    while (qenum.hasMoreQueries())
      m_qkb.addQuery(qenum.getNextQuery());

    SQExecutionMode mode = m_helper.doPackageLoad(connection, packageName);
    // Recording the mode is what makes isPackageLoaded return true. Reloading a package replaces
    // its previous mode.
    setPackageExecutionMode(packageName, mode);
  }

  /** Removes all loaded static queries kept by this manager.
   */
  public void dropAllPackages() {
    // Only the queries are cleared. Recorded package modes stay, so isPackageLoaded still returns
    // true for dropped packages.
    if (!m_qkb.isEmpty()) m_qkb.clear();
  }

  /** Returns execution mode.
   * 
   * @return Query execution mode currently used by static query manager */
  public SQExecutionMode getExecutionMode() {return m_mode;} 

  /** Accessor for connection attributes holder.
   * Default value is {@link EmptyConnectionAttributesHolder}.
   * @return Connection attributes holder.
   */
  public IConnectionAttributesHolder getConnectionAttributesHolder()
  {
    return m_connectionAttributesHolder;
  }

  /** Setter for connection attributes holder.
   * If <code>null</code> is passed, {@link EmptyConnectionAttributesHolder} is used.
   * @param holder Connection attributes holder.
   */
  public void setConnectionAttributesHolder(IConnectionAttributesHolder holder) {
    // The holder is never null after this call, so callers of the getter need no null check.
    if (holder != null) m_connectionAttributesHolder = holder; else m_connectionAttributesHolder =  EmptyConnectionAttributesHolder.getInstance();
  }

  /** Maps SQLJ package names with package names that 
   * have to be actually used to compile packages.
   * @param hashtable a map that is kept by {@link StaticQueryManager}
   */
  public void setSQLJPackageNamesMap(Hashtable hashtable) {
    m_helper.setSQLJPackageNamesMap(hashtable);
  }
  
  /** Gets query object by name.
   * 
   * @param name Query name (compared in upper case, surrounding blanks ignored)
   * @return <code>null</code> if query cannot be found */
  public StaticQuery getQuery(String name) {
    // Lookup uses the same normalization as loadPackage. A null name throws NullPointerException.
    name = name.toUpperCase().trim();
    return m_qkb.getQueryByName(name);
  } 
  
  /** Gets query object by Query Manager name and Package name.
   * For applications that supports operations with many packages,
   * there is a lot of queries that can have the same name.
   * 
   * @param packageName Package name
   * @param queryName Query Manager query name  (not necessary identical to SQL Statement name) 
   * @return Requested query
   * @see StaticQuery#getPackageName()
   */
  public StaticQuery getQuery(String packageName, String queryName) {
    packageName = packageName.toUpperCase().trim();
    queryName = queryName.toUpperCase().trim();
    return m_qkb.getQueryByName(packageName, queryName);
  }
  
  /** Returns statement, according to static query
   * and if it's possible to be used in static mode.
   * @param queryName Query name
   * @param connection Connection that should be used to perform necessary SQL-operations
   * @return A statement for execution of static query
   * @exception StaticQueryException Error during static or dynamic query execution
   * @exception SQLException Error during SQL-statements execution 
   */
  public SQPreparedStatement getQueryPreparedStatementStatic(String queryName, Connection connection) 
  throws StaticQueryException, SQLException {
    StaticQuery query = getQuery(queryName);
    // Error code 7 means lookup by query name alone. Code 8 below is the same failure with a
    // package name included.
    if (query == null) throw new StaticQueryException(StaticQueryException.queryNotFound, queryName);
    return getQueryPreparedStatementStatic(query, connection);
  }
  
  /** Returns statement, according to static query
   * and if it's possible to be used in dynamic mode.
   * @param queryName Query name
   * @param connection Connection that should be used to perform necessary SQL-operations
   * @return A statement for execution of static query
   * @exception StaticQueryException Error during static or dynamic query execution
   * @exception SQLException Error during SQL-statements execution 
   */
  public SQPreparedStatement getQueryPreparedStatementDynamic(String queryName, Connection connection) 
  throws StaticQueryException, SQLException {
    StaticQuery query = getQuery(queryName);
    if (query == null) throw new StaticQueryException(StaticQueryException.queryNotFound, queryName);
    return getQueryPreparedStatementDynamic(query, connection);
  }
  
  /** Returns statement, according to static query
   * and if it's possible to be used in static mode.
   * @param packageName SQLJ package name 
   * @param queryName Query name
   * @param connection Connection that should be used to perform necessary SQL-operations
   * @return A statement for execution of static query
   * @exception StaticQueryException Error during static or dynamic query execution
   * @exception SQLException Error during SQL-statements execution 
   */
  public SQPreparedStatement getQueryPreparedStatementStatic(String packageName, String queryName, Connection connection) 
  throws StaticQueryException, SQLException {
    StaticQuery query = getQuery(packageName, queryName);
    if (query == null) throw new StaticQueryException(StaticQueryException.queryNotFoundInPackage, packageName, queryName);
    return getQueryPreparedStatementStatic(query, connection);
  }
  
  /** Returns statement, according to static query
   * and if it's possible to be used in dynamic mode.
   * @param packageName SQLJ package name
   * @param queryName Query name
   * @param connection Connection that should be used to perform necessary SQL-operations
   * @return A statement for execution of static query
   * @exception StaticQueryException Error during static or dynamic query execution
   * @exception SQLException Error during SQL-statements execution 
   */
  public SQPreparedStatement getQueryPreparedStatementDynamic(String packageName, String queryName, Connection connection) 
  throws StaticQueryException, SQLException {
    StaticQuery query = getQuery(packageName, queryName);
    if (query == null) throw new StaticQueryException(StaticQueryException.queryNotFoundInPackage, packageName, queryName);
    return getQueryPreparedStatementDynamic(query, connection);
  }

  /** Returns statement, according to static query
   * and if it's possible to be used in static mode.
   * @param query Query information
   * @param connection Connection that should be used to perform necessary SQL-operations
   * @return A statement for execution of static query
   * @exception StaticQueryException Error during static or dynamic query execution
   * @exception SQLException Error during SQL-statements execution 
   */
  public SQPreparedStatement getQueryPreparedStatementStatic(StaticQuery query, Connection connection) 
  throws StaticQueryException, SQLException {
    // The final flag is the only difference between the static and dynamic variants. Both go
    // through the helper chosen for the manager's mode.
    return m_helper.doGetQueryPreparedStatement(query, connection, true);
  }
  
  /** Returns statement, according to static query
   * and if it's possible to be used in dynamic mode.
   * @param query Query information
   * @param connection Connection that should be used to perform necessary SQL-operations
   * @return A statement for execution of static query
   * @exception StaticQueryException Error during static or dynamic query execution
   * @exception SQLException Error during SQL-statements execution 
   */
  public SQPreparedStatement getQueryPreparedStatementDynamic(StaticQuery query, Connection connection) 
  throws StaticQueryException, SQLException {
    return m_helper.doGetQueryPreparedStatement(query, connection, false);
  }
  

  
  /** Gets execution mode for package, that was obtained in method
   * {@link #loadPackage(Connection, String)}.
   * 
   * @param packageName SQLJ Package name 
   * @return <code>SQExecutionMode.STATIC</code>, if package is actually static, 
   * <code>SQExecutionMode.DYNAMIC</code>, if package is actually dynamic,
   * <code>null</code> if package is not loaded to static query manager
   */
  public SQExecutionMode getPackageExecutionMode(String packageName) {
    packageName = packageName.toUpperCase().trim();
    // Returns null for packages never loaded. isPackageLoaded relies on this.
    return (SQExecutionMode) m_hsExecutionModes.get(packageName);
  }
  
  private void setPackageExecutionMode(String packageName, SQExecutionMode mode) {
    packageName = packageName.toUpperCase().trim();
    m_hsExecutionModes.put(packageName, mode);
  }
  
  /** Determines whether package is loaded to static query manager 
   * 
   * @param packageName Package name
   * @return True, if <code>loadPackage(connection, packageName)</code> has loaded
   * the package before this method
   */
  public boolean isPackageLoaded(String packageName) {
    return getPackageExecutionMode(packageName) != null;
  }
  
  /** Finds query and determines obtained query real execution mode.
   * 
   * @param queryName Query name.
   * @return Query real execution mode.
   * @throws StaticQueryException Query is not found by specified <code>queryName</code>
   */
  public SQExecutionMode getQueryExecutionMode(String queryName) throws StaticQueryException {
    StaticQuery query = getQuery(queryName);
    if (query == null) throw new StaticQueryException(StaticQueryException.queryNotFound, queryName);
    // The mode comes from the query's own package name, which is normalized again before lookup.
    return getPackageExecutionMode(query.getPackageName());
  }

  /** Finds query and determines execution mode of the given package.
   * 
   * @param packageName Package name
   * @param queryName Query name.
   * @return Package real execution mode.
   * @throws StaticQueryException Query is not found by specified <code>queryName</code>
   */
  public SQExecutionMode getQueryExecutionMode(String packageName, String queryName) throws StaticQueryException {
    StaticQuery query = getQuery(packageName, queryName);
    if (query == null) throw new StaticQueryException(StaticQueryException.queryNotFoundInPackage, packageName, queryName);
    // The caller's packageName is used here, not query.getPackageName(). Both are normalized the
    // same way by the lookup.
    return getPackageExecutionMode(packageName);
  }

  /** For package internal use only */
  final protected QueryKeeperBase getQueryKeeper() {return m_qkb;}
}
