/*
 * Wraps an OlapCube as a QMF object of type OLAP and subtype CUBE. The object's name maps to the
 * cube's business name and its owner maps to the cube's schema. The cube's own name is kept apart
 * and travels in the saved object id: saveIdInternal appends it and loadIdInternal reads it back,
 * so the two must stay in step. instantiateInternal carries the cube name over to a new object.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.sq.StaticQueryException;

import java.sql.SQLException;
import java.util.StringTokenizer;

public final class OlapCubeObject extends QMFObject
{
    /* object type information */

    public static final String TYPE    = "OLAP";
    public static final String SUBTYPE = "CUBE";
    
    /* cube related data */
    
    private OlapCube m_cube;
    
    /* constructors and initializer */
    
    public OlapCubeObject(QMFSession session)
    {
        this(session, new OlapCube());
    }

    public OlapCubeObject(QMFSession session, OlapCube cube)
    {
        super(session, TYPE, SUBTYPE);
        m_cube = cube;
        // The given cube is changed in place: its server name is overwritten with the session's.
        m_cube.setServerName(session.getServerName());
    }
    
    /* cube related accessory methods */
    
    public OlapCube getCube()
    {
        return m_cube;
    }
    
    public void setCube(OlapCube cube)
    {
        if (!cube.equals(m_cube))
        {
            m_cube = cube;
        }
    }

    public VarText getVarText()
    {
        return new VarText();
    }
    
    /* implementation of the retrieval functions */
    
    public void retrieve(byte page) {}
    
    /* implementation of management functions */
    
    public String getName()
    {
        // Returns the business name, not the cube name; getCubeName gives the cube name.
        return m_cube.getBusinessName();
    }
    
    public String getOwner() 
    {
        return m_cube.getSchema();
    }
    
    public void setName(String name)
    {
        m_cube.setBusinessName(name);
    }
    
    public String getCubeName()
    {
        return m_cube.getName();
    }

    public void setCubeName(String name)
    {
        m_cube.setName(name);
    }    

    public void setOwner(String owner) 
    {
        m_cube.setSchema(owner);
    }    
    
	public String getCubeModelName() 
	{
		return m_cube.getCubeModelRef().getName();
	}    
    
    /* we have to redeclare protected methods to provide access to other classes from the same package */

    protected void saveIdInternal(StringBuffer sb, boolean fName)
    {
        super.saveIdInternal(sb, fName);    
        if (fName)
        {
            // When a name is requested, the id gets a '\0' separator, then a space, then the cube
            // name.
            sb.append('\0');
            sb.append(' ');
            sb.append(getCubeName());
        }
    }

    protected void loadIdInternal(StringTokenizer st)
    {
        super.loadIdInternal(st);   
        if (st.hasMoreTokens())
        {
            String id = st.nextToken();
            // substring(1) drops the first character of the token, which pairs with the space that
            // saveIdInternal writes before the name. If the id has no further token, the cube name
            // is left unchanged.
            setCubeName(id.substring(1));
        }
    }
    
    protected void instantiateInternal(QMFObject object) 
        throws SQLException, QMFException
    {
        super.instantiateInternal(object);
        // The cast requires the target to be an OlapCubeObject; any other QMFObject throws a
        // ClassCastException here.
        OlapCubeObject cubeObject = (OlapCubeObject) object;
        cubeObject.setCubeName(getCubeName());
    }

    public void delete(boolean convertRefs) throws SQLException, StaticQueryException, QMFException
    {
    }

    public void rename(String oldname, String newname) throws SQLException, QMFException
    {
    }    
}
