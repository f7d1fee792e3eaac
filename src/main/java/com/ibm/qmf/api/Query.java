package com.ibm.qmf.api;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.qresults.AtomicQuery;
import com.ibm.qmf.qmflib.storproc.StProcParamDescriptor;
import com.ibm.qmf.qmflib.storproc.StProcQueryParser;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Represents one query. Provides methods like 'open', 'save'.
 * Query text can be obtained via {@link #getText()}.
 * Results of last query execution can be obtained via
 * {@link #getResults()} ({@link #getResultsCount()}).  Also accepts
 * arguments from {@link java.util.Properties Properties} set with
 * {@link #setVariables(java.util.Properties)}.
 * <br>
 * Usage example:
 * <br>
 * <code>
 *  public void doQuery(Session ss) throws QMFException {<br>
 *      Query q = new Query(ss);  // new empty query <br>
 *      q.openFromServer();       // empty query being populated with Query 1 <br>
 *      q.run();                  // query 1 is executed <br>
 *  <br>
 *      QueryResults qr = q.getResults(1); // result set 1 obtained. <br>
 *      TableHandle th = qr.createStandardTableHandle(      <br>
 *                              new StandardReportParams(), 2);  <br>
 *  }  <br>
 * </code>
 *
 */

public class Query extends QMFObject {
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Acme Systems\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

    private com.ibm.qmf.qmflib.Query m_Query = null;    
    private PromptedQuery m_pq=null;

    com.ibm.qmf.qmflib.QMFObject getObject() {
    	// Returns the plain query when there is one, otherwise the prompted query, which may also
    	// be null. Both constructors set m_Query, so m_pq is used only once m_Query has been
    	// cleared.
    	return m_Query!=null? m_Query:m_pq;
    }
    /**
     * Constructor.
     * Creates new empty query against given session.
     *
     * @param ss session to bind to
     */
    public Query(Session ss) throws QMFException {
        // The query works on its own clone of the session, so it does not share the caller's
        // session object.
        super(ss.getClone());

        m_Query = new com.ibm.qmf.qmflib.Query(this.getSession().getSession());
    }

    /**
     * Wraps an existing library query. The API session is built around that query's own session,
     * so no clone is made.
     */
    Query(com.ibm.qmf.qmflib.Query Query) {
        super(new Session(Query.getSession()));

        m_Query = Query;
    }

    /**
     * Get query text. Note: if query is not opened nor set with
     * {@link #setText(java.lang.String)}, this may return null.
     * @return text of the query with prepared statement
     */
    public String getText() {
            // Returns an empty string when neither a plain nor a prompted query is held, and null
            // only if the held query itself has no text.
            return m_Query!=null?m_Query.getText():(m_pq!=null?m_pq.getText():"");
    }

    /**
     * Set query text.<br>
     * The method just replaces query text. To save query to server use
     * {@link #saveAtServer(boolean, String)}
     * @param sTxt new query text
     */
    public void setText (String sTxt)
        throws QMFException
    {
        // With no plain query, for example one held only as a prompted query, the text is left
        // unchanged.
        if (m_Query == null)
            return;

        try {
            m_Query.loadFromString(sTxt);
            // New text invalidates the variables set for the old text, so they are dropped and not
            // bound to the new query.
            m_prpVars = null;
        }
        catch (com.ibm.qmf.qmflib.QMFException qme) {
            throw new QMFException(qme);
        }
    }

    /**
     * Creates statement for current query text.
     * Substitutes variables before preparing.
     * @return JDBC object
     */
    public java.sql.Statement createStatement(Connection jdbcConn)
        throws QMFException
    {
        java.sql.Statement stmt;

        // The cast assumes a plain query is held. A prompted query here fails with
        // ClassCastException.
        com.ibm.qmf.qmflib.Query Query = (com.ibm.qmf.qmflib.Query)(getObject());
        
        GenericServerInfo si = Query.getSession().getUserServerInfo();

        try {
            stmt = null;
            // Variables must be refreshed before getTextWithSubstitutedVars, or the text is built
            // from stale values.
            Query.refreshVariables();

            String sSQL = Query.getTextWithSubstitutedVars();
            StProcQueryParser spqp = new StProcQueryParser();
            // A stored-procedure CALL is rewritten to the server's pure call syntax and prepared
            // as a CallableStatement. Any other text goes to prepareStatement with the variables
            // already substituted.
            if (spqp.parseSQL(sSQL, si)) {
                sSQL = com.ibm.qmf.qmflib.storproc.StProc.getPureSQL(si,
                        spqp.getOwner(), spqp.getName(), spqp.getParamCount());
                stmt = jdbcConn.prepareCall(sSQL);
            }
            else {
                stmt = jdbcConn.prepareStatement(sSQL);
            }


            return stmt;
        }
        catch (SQLException se) {
            throw new QMFException(se);
        }
        catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException(e);
        }
    }

    /**
     * Get results of last query execution. To get results of previous
     * queries, use {@link #getResults(int)}. If query does not
     * have any results (e.g. was not executed or executed without errors)
     * then <code>null</code> result is returned.
     * @return object containing info about last result set of last
     * query execution or null if there are none
     */
    public QueryResults getResults()
        throws QMFException
    {
        m_session.getSession().getGlobalVariables();

        com.ibm.qmf.qmflib.Query Query = (com.ibm.qmf.qmflib.Query) getObject();

        try {
            int iIndex = Query.getDefaultRSIndex();
            if (iIndex == -1)
                return null;
            // The library's default result-set index is zero-based, while this API is one-based.
            // For example, an internal index 0 is requested as result set 1. -1 means there are no
            // results.
            return getResults(iIndex + 1);
        } catch (com.ibm.qmf.dbio.QMFDbioException e) {
            throw new QMFException(e);
        }
    }

    /**
     * Get total result set count of last query execution. This number
     * starts count from 1. If query does not
     * have any results (e.g. was not executed or executed without errors)
     * then zero (0) is returned.
     * @return result set count of last query execution
     */
    public int getResultsCount()
        throws QMFException
    {
        // Reads m_Query directly, not getObject, so this relies on a plain query being held.
        QueryResultsBase queryBase = m_Query.getQueryResults();
        int count;

        if (null != queryBase)
            count = queryBase.getResultSetCount();
        else
            count = 0;

        return count;
    }

    /**
     * Get results from last query execution by ResultSet index. If query does not
     * have any results (e.g. was not executed without errors) then <code>null</code>
     * result is returned.
     * @param iIndex one-based index of result set
     * @return object containing info about selected result set or null if there are none
     */
    public QueryResults getResults(int iIndex)
        throws QMFException
    {
        com.ibm.qmf.qmflib.Query Query =
            (com.ibm.qmf.qmflib.Query) getObject();

        QueryResultsBase queryBase = Query.getQueryResults();
        if (null == queryBase)
            return null;

        // Converts the one-based argument to an offset. An argument of 0 or less gives a negative
        // offset and returns null rather than failing.
        int iOffset = iIndex - 1;
        if (iOffset < 0)
            return null;

        if(Query.useMultipleResultsLogic()){
        	try {
				// With multiple-results logic, result sets may be fetched lazily. The fetch must
				// happen before the count check below, or a set not yet fetched would be reported
				// as missing.
				queryBase.fetchIfNotYet(iOffset);
			} catch (QMFDbioException e) {
				throw new QMFException(e);
			}
        }

        if (iOffset < queryBase.getResultSetCount())
            return new QueryResults(Query, iOffset, m_session);

        return null;
    }

    /**
     * Obtains count of rows updated on last query execution.
     * It is reasonable to call this method only if the statement is an UPDATE, INSERT or DELETE statement
     * or if the statement is a CALL statement for a stored procedure that has output parameters.
     * Otherwise its return value does not make sense.
     *
     * @return number of rows updated
     */
    public int getUpdateCount () {
        // Assumes the query has been run. Before that, getQueryResults may give nothing to read
        // the count from.
        return((com.ibm.qmf.qmflib.Query) getObject()).getQueryResults().getUpdatedCount();
    }

    /**
     * Executes the query. If the statement contained variables, they need to be set as properties using setVariable(s) methods.
     * @return true if execution went fine
     * @exception QMFException if failed
     */
    public boolean run()
        throws QMFException
    {
        com.ibm.qmf.qmflib.Query Query =
            (com.ibm.qmf.qmflib.Query) getObject();

        try {

            Query.refreshVariables();

            AtomicQuery aqs[] = Query.initRunData();

            for (int i = 0; i < aqs.length; ++i) {
            	// Parameter values are applied only when setVariables was called since the last
            	// open or setText, because those calls reset m_prpVars to null.
            	if (m_prpVars != null)
            		setParamValues(aqs[i].getInParams());
            }

            Query.run();

            QueryResultsBase queryBase = Query.getQueryResults();

            // A run that produced no result sets, such as an UPDATE, INSERT or DELETE, is
            // committed here. Runs that do return rows stay open until close.
            if (queryBase.getResultSetCount() == 0)
                queryBase.commit(true);

            new QueryResults(Query, 0, m_session);

            return true;

        }
        catch (com.ibm.qmf.dbio.QMFDbioException de) {
            throw new QMFException(de);
        }
        catch (SQLException se) {
            throw new QMFException(se);
        }
        catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException(e);
        }
    }

    /**
     * Save query at server under set name. Language parameter should
     * be set to SQL or QMF. This switches between prompted and
     * non-prompted queries.<br>
     * @param bReplace should old query with e name be replaced
     * @param sLang if 'SQL' and the query is prompted, it is
     * converted to an SQL query before saving
     */
    public void saveAtServer(boolean bReplace, String sLang)
        throws QMFException
    {
            com.ibm.qmf.qmflib.QMFObject obj  = getObject();

            // Conversion happens only for the exact, case-sensitive string "SQL" on a prompted
            // query. Any other value saves the object as it is.
            if ("SQL".equals(sLang) && obj instanceof PromptedQuery){
                PromptedQuery pq = (PromptedQuery)obj;
                obj = pq.convertToSql();
            }

            try {
            	obj.save(bReplace);
            }
            catch (com.ibm.qmf.qmflib.QMFException qme) {
                throw new QMFException(qme);
            }
            catch (SQLException sqle) {
                throw new QMFException(sqle);
            }


    }

    /**
     * Save query at server under set name. Language parameter should
     * be set to SQL or QMF. This switches between prompted and
     * non-prompted queries.<br>
     * @param bReplace should old query with e name be replaced
     * @param sLang if 'SQL' and the query is prompted, it is
     * converted to an SQL query before saving
     * @param ss session; not used
     */
    public void saveAtServer(boolean bReplace, String sLang, Session ss)
        throws QMFException
    {
        // Same behaviour as the two-argument saveAtServer. The session argument is ignored.
        com.ibm.qmf.qmflib.QMFObject obj  = getObject();

        if ("SQL".equals(sLang) && obj instanceof PromptedQuery){
            PromptedQuery pq = (PromptedQuery)obj;
            obj = pq.convertToSql();
        }

        try {
        	obj.save(bReplace);
        }
        catch (com.ibm.qmf.qmflib.QMFException qme) {
            throw new QMFException(qme);
        }
        catch (SQLException sqle) {
            throw new QMFException(sqle);
        }
    }

    /**
     * Generates preview for this query for first results page based on
     * given PreviewOptions. Query is run first.
     * @param po info about captions, bg/fg colors,
     * header repetition options, etc.
     * @see QueryResults#generatePreview
     */
    public void generatePreview(PreviewOptions po)
        throws QMFException
    {
        // The query runs first so the preview reflects current results. If the run yields no
        // result set, getResults returns null.
        run();
        getResults().generatePreview(po);
    }

    /**
     * Generates preview for this query using specified result set index
     * (one-based) for first results page based on given PreviewOptions.
     * Query is run first.
     * @param po info about captions, bg/fg colors,
     * header repetition options, etc.
     * @param iResultSetNumber one based result set number
     * @see QueryResults#generatePreview
     */
    public void generatePreview(PreviewOptions po, int iResultSetNumber)
        throws QMFException
    {
        run();
        // The result-set number is one-based, as in getResults(int). A number out of range gives
        // null.
        getResults(iResultSetNumber).generatePreview(po);
    }

    /**
     * Closes the results of query. Cannot be done if query is not yet executed.
     * This means that {@link QueryResults} instance becomes invalid and should not be used.
     */

    public void close()
        throws QMFException
    {
        QueryResultsBase queryBase = ((com.ibm.qmf.qmflib.Query) getObject()).getQueryResults();

        try {
            // Passing true to close applies to the results of the last run. After this, any
            // QueryResults obtained earlier should not be used.
            queryBase.close(true);
        } catch (QMFDbioException e) {
            throw new QMFException(e);
        }
    }

    /**
     * Associates properties need to specified for local
     * query variables.
     *
     * @param pVars new variables
     */

    public void setVariables (Properties pVars)
    {
        super.setVariables(pVars);
        // Keeps a copy so that later changes to the caller's Properties do not change the values
        // bound at the next run. A null argument throws here.
        m_prpVars = (Properties) pVars.clone();
    }    
    
    private Properties m_prpVars;    
    
    private void setParamValues(StProcParamDescriptor[] params)
    	throws QMFException
    {
    	if (m_prpVars == null)
    		return;
    	
    	for (int i = 0; i < params.length; i++)    	{
    		StProcParamDescriptor param = params[i];
    		// skip output-only parameters (in/out type 2)
    		if (param.getInOutType() == 2)
    			continue;
    	
    		String paramName = param.getName();
    		String paramValue = m_prpVars.getProperty(paramName);

    		// Parameters with no matching property keep whatever value they already had.
    		if (paramValue != null)
    		{
				param.getSQLTypeName();
    			// For CLOB and BLOB parameters the property value is a file path, not data. The
    			// file must exist when run is called, and an open failure is wrapped in a
    			// QMFException.
    			if (param.isClob()){
    				setClobData(param, paramValue);
    			}
    			else if (param.isBlob()){
    				setBlobData(param, paramValue);
    			}
    			else {
    				param.setValue(paramValue);
    			}
    		}
    	}    	
    }

    private void setBlobData(StProcParamDescriptor paramDescr, String paramValue)
		throws QMFException
	{
    	BufferedInputStream bis = null;
    	try {
    		// The opened stream is handed to the descriptor and not closed here.
    		bis = new BufferedInputStream(new FileInputStream(paramValue));
    	}
    	catch (java.io.IOException ioe){
    		throw new QMFException(ioe);
    	}
		paramDescr.setBlobData(bis);		
	}
	

	private void setClobData(StProcParamDescriptor paramDescr, String paramValue)
		throws QMFException
	{
		BufferedReader br = null;
		try {
			// The opened reader is handed to the descriptor and not closed here.
			br = new BufferedReader(new FileReader(paramValue));
		} catch (java.io.IOException ioe){
			throw new QMFException(ioe);
		}
		paramDescr.setClobData(br);
		
	}

    /**
     * Opens the query from file and resets the variables.
     */
    public void openFromFile (String sFileName, String sPassword) throws QMFException
    {
        super.openFromFile(sFileName, sPassword);
        // Opening replaces the query, so variables set for the previous query are discarded.
        m_prpVars = null;
    }

    public void openFromFile (String sFileName) throws QMFException
    {
        super.openFromFile(sFileName);
        // Opening replaces the query, so variables set for the previous query are discarded.
        m_prpVars = null;
    }

    public void openFromServer () throws QMFException
    {
        super.openFromServer();
        // Opening replaces the query, so variables set for the previous query are discarded.
        m_prpVars = null;
    }
    
    /**
     * Returns the style id to use for xml generation.
     * @return style id
     */
    public final String getXmlGridStyleId() {
    	// The cast assumes a plain query is held. A prompted query here fails with
    	// ClassCastException.
    	com.ibm.qmf.qmflib.Query q = (com.ibm.qmf.qmflib.Query) getObject();
        return q.getXmlGridStyleId();
    }
    
    /**
     * Defines  the style id to use for xml generation.
     * @param gridStyleId - existing style id
     */
    public void setXmlGridStyleId(String gridStyleId) {
        com.ibm.qmf.qmflib.Query q = (com.ibm.qmf.qmflib.Query) getObject();
        q.setXmlGridStyleId(gridStyleId);
    }
    
} // end of class Query
