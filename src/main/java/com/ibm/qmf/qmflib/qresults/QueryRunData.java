/*
 * Holds the compound SQL text of one query run together with the AtomicQuery array built for it.
 * The constructor hands AtomicQuery.getRunDataArray the text, the query, and the atoms of the
 * previous run, or null when there was none. Both fields are set only in the constructor.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.Query;

import java.sql.SQLException;

public class QueryRunData
{
    private final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of IBM" + "\n" +
        "5625-DB2" + "\n" +
        "5724-E86" + "\n" +
        "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved." + "\n" +
        "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. " + "\n" +
        "US Government Users Restricted Rights - Use, duplication or " + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private String m_strCompoundSQL;
    private AtomicQuery[] m_aAtoms;
    
    public QueryRunData( String sql, QueryRunData oldRunData, Query query ) throws QMFException, SQLException
    {
        m_strCompoundSQL = sql;

        // Stays null when no earlier run data is given, and getRunDataArray receives that null.
        AtomicQuery[] existingAtoms = null;
        if( oldRunData != null )
        {
            existingAtoms = oldRunData.getAtoms();
        }

        m_aAtoms = AtomicQuery.getRunDataArray( m_strCompoundSQL, existingAtoms, query );
    }

    public String getCompoundSQL()
    {
        return( m_strCompoundSQL );
    }

    public AtomicQuery[] getAtoms()
    {
        // Returns the array itself, so a caller that changes its elements changes this run data
        // too.
        return( m_aAtoms );
    }
}
