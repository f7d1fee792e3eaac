/*
 * Fetches the list of OLAP cubes from an OlapApiMgr and turns it into either an OlapCube array or
 * a CubeListUITree. The instance methods do the work: buildCubeTree calls buildCubeList, which
 * requests the cube data and passes its metadata and response to OlapDomParser. The static helpers
 * take their server name and connection from a session. They hold a user connection for the length
 * of the call and release it afterwards.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFConnectionHandle;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.ui.CubeListUITree;
import com.ibm.qmf.qmflib.ui.UITree;
import com.ibm.qmf.qmflib.ui.UITreeException;
import com.ibm.qmf.util.DebugTracer;

import java.sql.SQLException;

public final class OlapCubeList
{
    /**
     * The manager that every cube request goes through. It is set once and shared by both instance
     * methods.
     */
    private final OlapApiMgr m_olapMgr;
    
    public OlapCubeList(OlapApiMgr olapMgr)
    {
        m_olapMgr = olapMgr;
    }

    public OlapCube[] buildCubeList(String dbName) throws QMFOlapException
    {
        OlapApiMgrData olapMgrData = null;
        
        try
        {
            // Asks for "cube" objects. The database name is not part of this request; it is given
            // to the parser afterwards.
            olapMgrData = m_olapMgr.requestObject("cube", null, null, false);
        }
        catch (QMFException e)
        {
            // A QMFException or SQLException from the request is traced and turned into an empty
            // array, so callers get the same result as for a server with no cubes.
            DebugTracer.errPrintStackTrace(e);
            return new OlapCube[0];
        }
        catch (SQLException e)
        {
            DebugTracer.errPrintStackTrace(e);
            return new OlapCube[0];
        }
        
        return new OlapDomParser().buildCubeList(olapMgrData.getMetadata(), olapMgrData.getResponse(), dbName);
    }

    public UITree buildCubeTree(String dbName, int order) throws SQLException, QMFOlapException, UITreeException
    {
        OlapCube[] cubes = buildCubeList(dbName);
        // The order value is passed through unchanged. MODEL_ORDER and SCHEMA_ORDER below are the
        // values it takes.
        return new CubeListUITree(cubes, order, dbName);
    }

    /* constants that define the cubes order in the Tree */

    public static final int MODEL_ORDER = 0;
    public static final int SCHEMA_ORDER = 1;

    public static UITree buildCubeTree(QMFSession session, int order) throws SQLException, QMFException, UITreeException
    {
        QMFConnection qmfConnection = session.getQMFConnection();
        QMFConnectionHandle connection = null;
        
        try
        {
            // The connection is held while the cubes are built. The finally block releases it even
            // when building throws, and the null check skips the release when allocation itself
            // failed.
            connection = qmfConnection.allocateUserConnection();
            // The session's server name is the database name handed to the parser.
            return new OlapCubeList(new OlapApiMgr(qmfConnection)).buildCubeTree(session.getServerName(), order);
        }
        finally
        {
            if (connection != null)
                qmfConnection.deallocateUserConnectionNoEx(connection);
        }
    }

    public static OlapCube[] buildCubeList(QMFSession session) throws SQLException, QMFException
    {
        QMFConnection qmfConnection = session.getQMFConnection();
        QMFConnectionHandle connection = null;
        
        try
        {
            connection = qmfConnection.allocateUserConnection();
            return new OlapCubeList(new OlapApiMgr(qmfConnection)).buildCubeList(session.getServerName());
        }
        finally
        {
            if (connection != null)
                qmfConnection.deallocateUserConnectionNoEx(connection);
        }
    }
}
