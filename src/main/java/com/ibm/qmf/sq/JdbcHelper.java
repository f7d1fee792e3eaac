package com.ibm.qmf.sq;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * The dynamic back end: every query is prepared from its SQL text on the given connection.
 * Needs no profiles and no package classes.
 */
class JdbcHelper extends SQHelper
{
    JdbcHelper()
    {
    }

    protected void setSQLJPackageNamesMap(Hashtable hTable)
    {
        // package classes are not used in dynamic mode
    }

    protected void doSetLoader(IProfileLoader pLoader)
    {
        // profiles are not used in dynamic mode
    }

    protected void doRemoveAllLoaders()
    {
    }

    /**
     * Nothing to load: the queries of the package are prepared when they are asked for.
     */
    protected SQExecutionMode doPackageLoad(Connection con, String packageName)
    {
        // Every package reports DYNAMIC, whether or not the caller has queries for it.
        return SQExecutionMode.DYNAMIC;
    }

    protected SQPreparedStatement doGetQueryPreparedStatement(StaticQuery query, Connection con,
            boolean preferStaticExecution) throws SQLException
    {
        // preferStaticExecution is ignored. Each call prepares a new statement, which the caller
        // owns and has to close.
        return new JDBCPreparedStatement(con.prepareStatement(query.getSqlText()));
    }
}
