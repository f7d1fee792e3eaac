/*
 * Static-mode back end that loads serialized SQLJ profiles, binds them to connections, and creates
 * SQLJ or JDBC statements for queries. doPackageLoad decides, per package and connection, whether
 * static execution works. It tries a cached connected profile, then reads one through the profile
 * loader, then runs the package's access-check query. In STATIC mode any failure throws; in other
 * modes it falls back to DYNAMIC. Connected profiles are cached by package name in a Hashtable
 * stored as a connection attribute. The package holder is static and shared by every instance,
 * while the profile loader belongs to each instance.
 */
package com.ibm.qmf.sq;

import com.ibm.qmf.sq.sqlj.ConnectedProfileLoader;
import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJPackagesHolder;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;

import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.Profile;

final class SqljHelper extends SQHelper implements ConnectedProfileLoader {
    private static final String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Acme Holdings\n" +
      "5625-DB2\n" +
      "5724-E86\n" +
      "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"+
      "(c) Copyright Contoso Ltd. 1999 - 2004  All Rights Reserved. \n"+
      "US Government Users Restricted Rights - Use, duplication or \n"+
      "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

  /**
   * Query name looked up in each package; when it exists, it is run once so that a connection
   * without rights on the package is detected.
   */
  public static final String QUERY_TO_CHECK_ACCESS = "ACCESS_CHECK_QUERY";
  /**
   * Private key for the profile cache attribute. It is also written as a probe value to test
   * whether the holder really keeps values.
   */
  private static final Object CONNECTION_CONNECTED_PROFILE_ATTRIBUTE = new Object();
  /**
   * Static, so setSQLJPackageNamesMap on any instance changes the packages every other instance
   * sees.
   */
  private static final SQLJPackagesHolder m_packagesHolder = new SQLJPackagesHolder();
  private IProfileLoader m_profileLoader = null;


  /**
   * A null loader leaves the current one in place; only doRemoveAllLoaders clears it.
   */
  protected void doSetLoader(IProfileLoader loader)
  {
    if (loader == null)
      return;
    
    m_profileLoader = loader;
  }

  protected void doRemoveAllLoaders()
  {
    m_profileLoader = null;
  }

  protected void setSQLJPackageNamesMap(Hashtable table)
  {
    m_packagesHolder.setPackageImplementationsMap(table);
  }

  /**
   * Returns this connection's profile cache, creating it on first use. It returns null when there
   * is no holder or the holder does not keep values. The key object is stored and read back as a
   * probe, and a real Hashtable is stored only if the same object returns. A holder that discards
   * attributes therefore disables caching instead of yielding a new empty table on each call.
   */
  private Hashtable getCachedProfilesHashtable(Connection con)
  {
    IConnectionAttributesHolder holder = getQueryManager().getConnectionAttributesHolder();
    Hashtable hTable = null;
    if (holder == null)
      return null;

    hTable = (Hashtable)holder.getConnectionAttribute(
              con, CONNECTION_CONNECTED_PROFILE_ATTRIBUTE);
    if (hTable == null)
    {
      // it will be null if not used
      // or it will be null if no real binding in the
      // connection to attribute holder
      holder.setConnectionAttribute(
        con, CONNECTION_CONNECTED_PROFILE_ATTRIBUTE, CONNECTION_CONNECTED_PROFILE_ATTRIBUTE);
      if (holder.getConnectionAttribute(con, CONNECTION_CONNECTED_PROFILE_ATTRIBUTE) ==
          CONNECTION_CONNECTED_PROFILE_ATTRIBUTE)
      {
        // yes, connection attribute holder can cache
        // connection objects.
        hTable = new Hashtable();
        holder.setConnectionAttribute(
          con, CONNECTION_CONNECTED_PROFILE_ATTRIBUTE, hTable);
      }
    }
    return hTable;
  }

  private ConnectedProfile getCachedConnectedProfile(Connection con, String strPackageName)
  {
    Hashtable hTable = getCachedProfilesHashtable(con);
    ConnectedProfile result = null;
    if (hTable != null)
      result = (ConnectedProfile)hTable.get(strPackageName);
    return result;
  }

  private void putCachedConnectedProfile(Connection con, String strPackageName, ConnectedProfile pr)
  {
    Hashtable hTable = getCachedProfilesHashtable(con);
    if (hTable != null)
      hTable.put(strPackageName, pr);
  }

  /**
   * Example: in a mode that is neither STATIC nor DYNAMIC, an unknown package returns DYNAMIC at
   * once, and a failed access check drops the cached profile and also returns DYNAMIC.
   */
  protected SQExecutionMode doPackageLoad(Connection con, String strPackageName)
    throws StaticQueryException
  {
    SQExecutionMode execMode = getQueryManager().getExecutionMode();
    if (execMode == SQExecutionMode.DYNAMIC)
      return execMode;
    
    SQLJPackage sqljp = null;

    try
    {
      sqljp = m_packagesHolder.getPackage(strPackageName);
    }
    catch(StaticQueryException ex)
    {
      if (execMode != SQExecutionMode.STATIC)
        return SQExecutionMode.DYNAMIC;
      else
        throw ex;
    }

    // A profile already cached for this connection is accepted without running the access check
    // again.
    ConnectedProfile pr = getCachedConnectedProfile(con, strPackageName);
    if (pr != null)
      return SQExecutionMode.STATIC;

    try
    {
      pr = getConnectedProfile(strPackageName, con);
    }
    catch(StaticQueryException ex)
    {
      // Outside STATIC mode a load failure leaves pr null, which leads to the DYNAMIC fallback
      // below.
      if (execMode == SQExecutionMode.STATIC)
        throw ex;
    }

    if (pr != null)
    {
      StaticQuery query = getQueryManager().getQuery(strPackageName, QUERY_TO_CHECK_ACCESS);
      if (query != null)
      {
        SQLJStatement s = null;
        try {
          // The package indexes statements from zero, so query number 3 selects statement 2.
          s = sqljp.getSQLJStatement(query.getQueryNumber()-1, con, this);
          s.executeQuery();
        }
        catch(SQLException ex)
        {
          if (execMode == SQExecutionMode.STATIC)
            throw new StaticQueryException(StaticQueryException.noRightsOnPackage, strPackageName, ex);

          // The profile cached by getConnectedProfile is dropped below when this check fails.
          pr = null;
        }
        // a driver lacking a required JDBC method fails here
        catch(AbstractMethodError ex)
        {
          if (execMode == SQExecutionMode.STATIC)
            throw new StaticQueryException(StaticQueryException.inconsistentSQLJSubsystem, ex);

          pr = null;
        }
        finally
        {
          if (s != null)
          {
            try {
              // Close failures are swallowed so they cannot replace the outcome of the access
              // check.
              s.close();
            }
            catch(SQLException ex)
            {}
          }
        }
      }
    }

    // Removing the entry discards the profile getConnectedProfile cached before the check failed,
    // so the next call tries loading again.
    if (pr == null)
    {
      Hashtable hTable = getCachedProfilesHashtable(con);
      if (hTable != null)
        hTable.remove(strPackageName);
      if (execMode == SQExecutionMode.STATIC)
        throw new StaticQueryException(StaticQueryException.packageProfileIsNotAvailable, strPackageName);
      execMode = SQExecutionMode.DYNAMIC;
    }

    return execMode;
  }

  /**
   * SQLJ packages receive this helper as their ConnectedProfileLoader when statements are created.
   * The method returns the cached profile when there is one; otherwise it deserializes a Profile
   * from the loader's stream and binds it to con.
   */
  public ConnectedProfile getConnectedProfile(String strPackageName, Connection con)
    throws StaticQueryException
  {
    ConnectedProfile pr = getCachedConnectedProfile(con, strPackageName);
    if (pr != null)
      return pr;

    InputStream profileSource = null;
    try
    {
      // Requires a loader set through doSetLoader; a null stream means the loader has no profile
      // for this package.
      profileSource = m_profileLoader.getProfileSource(strPackageName, con);
      if (profileSource == null)
        throw new StaticQueryException(StaticQueryException.packageProfileIsNotAvailable, strPackageName);

      try
      {
        ObjectInputStream objectInputStream = new ObjectInputStream(profileSource);
        Profile profile = (Profile)objectInputStream.readObject();
        pr = profile.getConnectedProfile(con);
      }
      catch(java.lang.ClassNotFoundException ex)
      {
        throw new StaticQueryException(StaticQueryException.noSQLJInstalled);
      }
      catch(IOException ex)
      {
        throw new StaticQueryException(StaticQueryException.canNotRetrieveProfileData, strPackageName, ex);
      }
      catch (SQLException ex)
      {
        throw new StaticQueryException(StaticQueryException.canNotRetrieveProfileData, strPackageName, ex);
      }
    }
    finally
    {
      // The loader that opened the stream also closes it, whether reading and binding succeed or
      // throw.
      if (profileSource != null)
        m_profileLoader.closeProfileSource(profileSource);
    }
    // Reached only after a successful read and bind, since every failure above throws first.
    putCachedConnectedProfile(con, strPackageName, pr);
    return pr;
  }

  protected SQPreparedStatement doGetQueryPreparedStatement(StaticQuery query, Connection con, boolean preferStaticExecution)
    throws StaticQueryException, SQLException
  {
    String s = query.getPackageName();
    // Static execution needs both the caller's preference and a STATIC package mode from the query
    // manager. Otherwise the query's SQL text is prepared through plain JDBC.
    if (preferStaticExecution && (getQueryManager().getPackageExecutionMode(s) == SQExecutionMode.STATIC))
    {
      SQLJPackage sqljp = m_packagesHolder.getPackage(s);

      // acquire access to the sqlj statements
      SQLJStatement statement = sqljp.getSQLJStatement(query.getQueryNumber()-1, con, this);
      return new SQLJPreparedStatement(statement);
    }
    else
    {
      PreparedStatement st = con.prepareStatement(query.getSqlText());
      return new JDBCPreparedStatement(st);
    }
  }
}
