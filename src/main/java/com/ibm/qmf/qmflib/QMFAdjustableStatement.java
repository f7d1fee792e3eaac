/*
 * Wraps a prepared statement whose SQL has input parameters named CATALOG, compared without regard
 * to case, and hides those parameters from callers. The constructor finds their positions, binds
 * every one of them to the same catalog ID once, and keeps the positions in ascending order. After
 * that, each typed setter passes the caller's index through adjustNo, which renumbers it past the
 * catalog positions before forwarding. Callers therefore number only the non-catalog parameters,
 * from 1. Execution, result and statement-setting calls go straight to the wrapped statement
 * without renumbering.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.sq.StaticQuery;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Vector;

public class QMFAdjustableStatement
implements SQPreparedStatement
{
    //==========================================================================
    // Static data
    //==========================================================================
	private static final String COPYRIGHT_NOTICE = 
		 "Licensed Materials - Property of Contoso Group\n" 
		+"5625-DB2\n"
		+"5724-E86\n"
		+"(c) Copyright Contoso Group 1999, 2004  All Rights Reserved.\n"
		+"(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n"
		+"US Government Users Restricted Rights - Use, duplication or \n"
		+"disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";
    //==========================================================================
    // Constants
    //==========================================================================
    private static final String CATALOG_PARAMETER_NAME = "CATALOG";
    //==========================================================================
    // Attributes
    //==========================================================================
    private SQPreparedStatement m_stmt = null;
	
    /**
     * Value bound to every CATALOG parameter when the object is constructed; it is not changed
     * afterwards.
     */
    private int m_iCatalogID = 0;
	private int m_iCountCatalogParams = 0;
    /**
     * 1-based statement positions of the CATALOG parameters, in ascending order because the
     * constructor scans parameters from first to last. adjustNo depends on that order.
     */
    private int[] m_iCatalogParamsPos = null;
    //==========================================================================
    // Construction
    //==========================================================================
    public QMFAdjustableStatement (
        SQPreparedStatement stmt,
        StaticQuery query,
        int iCatalogID
        ) throws SQLException
    {
        m_stmt = stmt;
        int inCount = query.getInParametersCount ();
        Vector vCatalogParams = new Vector ();
        for (int i = 0; i < inCount; ++ i)
        {
            // Upper-casing the name before comparing means a parameter named "catalog" or
            // "Catalog" also counts.
            boolean bIsCatalog = CATALOG_PARAMETER_NAME.equals (
                query.getInParameterAt (i).getParameterName ().toUpperCase ()
                );
                if (bIsCatalog)
                {
                    vCatalogParams.addElement (new Integer (i));
                }
            }
        m_iCatalogID = iCatalogID;
		m_iCountCatalogParams = vCatalogParams.size ();
		// With no CATALOG parameters this is an empty array, and adjustNo then returns every index
		// unchanged.
		m_iCatalogParamsPos = new int[m_iCountCatalogParams];

		for (int i = 0; i < m_iCountCatalogParams; ++ i)
		{
				m_iCatalogParamsPos[i] =
				 ((Integer)(vCatalogParams.elementAt (i))).intValue() + 1; //0 based index to 1 based parameter number
		}

        for (int i = 0; i < m_iCountCatalogParams; ++ i)
        {
            // The catalog parameters are bound here once. Setters on this wrapper cannot overwrite
            // them, because adjustNo never returns a catalog position.
            stmt.setInt (m_iCatalogParamsPos[i], m_iCatalogID);
        }
    }
    //==========================================================================
    // Public methods
    //==========================================================================
    // Maps a caller's parameter number to the statement's one, skipping the catalog parameters
    public int adjustNo (int iNo)
	{
		// Walks the ascending positions and adds one for each catalog position at or below the
		// running number. With catalog positions 1 and 3, caller index 2 becomes 3 at the first
		// position and 4 at the second. Caller index 1 becomes 2, and it stops there because 2 <
		// 3.
		int out = iNo;
		for (int i = 0; i < m_iCountCatalogParams; ++ i)
		{
			// Positions are ascending, so once the running number is below one position it is
			// below all the later ones.
			if (out < m_iCatalogParamsPos[i]) break;
			++ out;
		}
		return out;
	}

	/**
	 * Execution and result calls forward unchanged. Catalog values bound in the constructor stay
	 * in place for each execution.
	 */
	public boolean execute () throws SQLException
	{
		return m_stmt.execute ();
	}

	public int executeUpdate () throws SQLException
	{
		return m_stmt.executeUpdate ();
	}
    
    public ResultSet executeQuery () throws SQLException
    {
        return m_stmt.executeQuery ();
    }

    /**
     * Each typed setter below maps the caller's index through adjustNo and then forwards the value
     * to the same setter on the wrapped statement.
     */
    public void setTimestamp (int iIndex, Timestamp value) throws SQLException
    {
        m_stmt.setTimestamp (adjustNo (iIndex), value);
    }

    public void setInt (int iIndex, int value) throws SQLException
    {
        m_stmt.setInt (adjustNo (iIndex), value);
    }

    public void setDate (int iIndex, Date value) throws SQLException
    {
        m_stmt.setDate (adjustNo (iIndex), value);
    }

    public void setString (int iIndex, String value) throws SQLException
    {
        m_stmt.setString (adjustNo (iIndex), value);
    }

    public void setTime (int iIndex, Time value) throws SQLException
    {
        m_stmt.setTime (adjustNo (iIndex), value);
    }

    public void setNull (int iIndex, int iSqlType) throws SQLException
    {
        m_stmt.setNull (adjustNo (iIndex), iSqlType);
    }

    public void setBoolean (int iIndex, boolean value) throws SQLException
    {
        m_stmt.setBoolean (adjustNo (iIndex), value);
    }

    public void setByte (int iIndex, byte value) throws SQLException
    {
        m_stmt.setByte (adjustNo (iIndex), value);
    }

    public void setFloat (int iIndex, float value) throws SQLException
    {
        m_stmt.setFloat (adjustNo (iIndex), value);
    }

    public void setLong (int iIndex, long value) throws SQLException
    {
        m_stmt.setLong (adjustNo (iIndex), value);
    }

    public void setBytes (int iIndex, byte[] value) throws SQLException
    {
        m_stmt.setBytes (adjustNo (iIndex), value);
    }

    public void setBigDecimal (int iIndex, BigDecimal value) throws SQLException
    {
        m_stmt.setBigDecimal (adjustNo (iIndex), value);
    }

    public void setShort (int iIndex, short value) throws SQLException
    {
        m_stmt.setShort (adjustNo (iIndex), value);
    }

    public void setDouble (int iIndex, double value) throws SQLException
    {
        m_stmt.setDouble (adjustNo (iIndex), value);
    }

	/**
	 * The calls from here down act on the statement as a whole and take no parameter index, so
	 * nothing is renumbered.
	 */
	public boolean getMoreResults() throws SQLException
	{
		return m_stmt.getMoreResults();
	}

	/**
	 * Closes the wrapped statement itself, not just this wrapper.
	 */
	public void close() throws SQLException
	{
		m_stmt.close();
	}

	public int getUpdateCount() throws SQLException
	{
		return m_stmt.getUpdateCount();
	}

	public int getMaxRows() throws SQLException
	{
		return m_stmt.getMaxRows();
	}

	public void setMaxRows(int max) throws SQLException
	{
		m_stmt.setMaxRows(max);
	}

	public void setCursorName(String name) throws SQLException
	{
		m_stmt.setCursorName(name);
	}

	public int getMaxFieldSize() throws SQLException
	{
		return m_stmt.getMaxFieldSize();
	}

	public void setMaxFieldSize(int max) throws SQLException
	{
		m_stmt.setMaxFieldSize(max);
	}

	public int getQueryTimeout() throws SQLException
	{
		return m_stmt.getQueryTimeout();
	}

	public void setQueryTimeout(int seconds) throws SQLException
	{
		m_stmt.setQueryTimeout(seconds);
	}

	public ResultSet getResultSet() throws SQLException
	{
		return m_stmt.getResultSet();
	}

	public void clearWarnings() throws SQLException
	{
		m_stmt.clearWarnings();
	}

	public void setEscapeProcessing(boolean enable) throws SQLException
	{
		m_stmt.setEscapeProcessing(enable);
	}

	public void cancel() throws SQLException
	{
		m_stmt.cancel();
	}

	public SQLWarning getWarnings() throws SQLException
	{
		return m_stmt.getWarnings();
	}

}
