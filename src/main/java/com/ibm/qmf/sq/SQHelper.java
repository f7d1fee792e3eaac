/*
 * Chooses and builds the back end that turns a StaticQuery into an SQPreparedStatement. Dynamic
 * mode gets a JdbcHelper. Static mode gets an SqljHelper, created by reflection only after the
 * SQLJ runtime classes load. The factory hands the chosen helper its StaticQueryManager before
 * returning it, and subclasses read the execution mode, queries and connection attributes through
 * getQueryManager. Subclasses supply the package-name map, the profile loaders, package loading
 * and statement creation.
 */
package com.ibm.qmf.sq;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

public abstract class SQHelper
{
  private static final String COPYRIGHT_NOTICE =
    "Licensed Materials - Property of Acme Holdings\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"+
    "(c) Copyright Contoso Ltd. 1999 - 2004  All Rights Reserved. \n"+
    "US Government Users Restricted Rights - Use, duplication or \n"+
    "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";


  /**
   * Set only by getInstance, right after the helper is constructed, and never changed afterwards.
   */
  private StaticQueryManager m_sqm;

  public static final String INVALID_MODE_MSG = "You must specify STATIC or DYNAMIC mode";

  /**
   * Picks the back end for the mode. Any other mode value, including null, raises
   * IllegalArgumentException; a missing SQLJ runtime surfaces as StaticQueryException(noSQLJInstalled).
   */
  public static SQHelper getInstance(StaticQueryManager sqm, SQExecutionMode aMode)
    throws StaticQueryException
  {
    SQHelper helper = null;
    if (aMode == SQExecutionMode.DYNAMIC)
    {
      helper = new JdbcHelper();
    }
    else if (aMode == SQExecutionMode.STATIC)
    {
      try
      {
        // check if SQLJ API is available
        Class.forName("sqlj.runtime.profile.RTStatement");
        Class.forName("sqlj.runtime.profile.ConnectedProfile");
        // SqljHelper is named by a string, so this class has no compile-time link to it and loads
        // it only on this path.
        helper = (SQHelper)Class.forName("com.ibm.qmf.sq.SqljHelper").newInstance();
      }
      catch(IllegalAccessException ex)
      {
        throw new StaticQueryException(StaticQueryException.noSQLJInstalled);
      }
      catch(InstantiationException ex)
      {
        throw new StaticQueryException(StaticQueryException.noSQLJInstalled);
      }
      catch(ClassNotFoundException ex)
      {
        throw new StaticQueryException(StaticQueryException.noSQLJInstalled);
      }
      
    }
    else 
    {
      throw new IllegalArgumentException(INVALID_MODE_MSG);  
    }
    
    // Only the two mode branches reach this point, and both assign helper; the third branch has
    // already thrown.
    helper.setQueryManager(sqm);
    return helper;
  }

  private void setQueryManager(StaticQueryManager sqm)
  {
    m_sqm = sqm;
  }

  protected StaticQueryManager getQueryManager()
  {
    return m_sqm;
  }

  /**
   * SqljHelper passes this table to a package holder that all of its instances share.
   */
  protected abstract void setSQLJPackageNamesMap(Hashtable hTable);
  protected abstract void doSetLoader(IProfileLoader pLoader);
  protected abstract void doRemoveAllLoaders();
  /**
   * Returns the mode the package will actually run in on this connection, which can differ from
   * the manager's configured mode.
   */
  protected abstract SQExecutionMode doPackageLoad(Connection con, String packageName)
    throws StaticQueryException;
  /**
   * preferStaticExecution lets an implementation take its static path; otherwise it prepares the
   * query text dynamically.
   */
  protected abstract SQPreparedStatement doGetQueryPreparedStatement(
    StaticQuery query,
    Connection con,
    boolean preferStaticExecution
  ) throws StaticQueryException, SQLException;
}
