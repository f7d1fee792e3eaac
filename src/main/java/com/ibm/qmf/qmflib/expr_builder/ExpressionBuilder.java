/*
 * Reads SQL text, finds the tables named in its FROM clauses and loads their columns, and offers
 * categorized function lists chosen for the connected database server. setSession must run first:
 * it takes the server info from the session's connection and picks a FunctionPicker by server type
 * and version, and the category, function, recent and favorite methods all go through that picker.
 * parse then works with parseTableSpec, parseJoinedTable and parseJoinCondition over one shared
 * tokenizer, recording tables in m_vTables. After that, buildColumnsList fills m_vColumns, which
 * the index-based column accessors read.
 */
package com.ibm.qmf.qmflib.expr_builder;

import com.ibm.qmf.dbio.ColumnDescriptor;
import com.ibm.qmf.dbio.ColumnsEnumerator;
import com.ibm.qmf.dbio.DB2ServerInfo;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFConnectionHandle;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.SQLToken;
import com.ibm.qmf.qmflib.SQLTokenSource;
import com.ibm.qmf.qmflib.ui.FunctionsUITree;
import com.ibm.qmf.qmflib.ui.UITreeException;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.SQLConst;

import java.util.Arrays;
import java.util.Vector;

public class ExpressionBuilder
{
	/**
	 * Text scanned by parse; while it is null, parse does nothing.
	 */
	protected String			m_strSQLText;
	/**
	 * Copied from the session's connection in setSession; while it is null, the category lists and
	 * function lists are empty and parse does nothing.
	 */
	protected GenericServerInfo	m_serverInfo;			// Server info
	protected QMFSession		m_session;
	/**
	 * Tables recorded by the most recent parse, in the order they appear in the text.
	 */
	protected Vector<TableDescription>			m_vTables = new Vector<TableDescription>();
	protected Vector<ColumnDescription>			m_vColumns = new Vector<ColumnDescription>();

	/**
	 * Chosen in setSession by getFunctionsClass; it stays null until then, and also when the
	 * server info is null.
	 */
	protected FunctionPicker	m_func = null;

	//////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////// construction

	public ExpressionBuilder()
	{
	}

	public ExpressionBuilder(String strSQLText)
	{
		this();
		// This only stores the text; parse must still be called to find tables and columns.
		setSQLText(strSQLText);
	}

	public ExpressionBuilder(QMFSession session)
	{
		this();
		setSession(session);
	}

	public ExpressionBuilder(String strSQLText, QMFSession session)
	{
		this();
		setSQLText(strSQLText);
		setSession(session);
	}

	//////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////// properties

	public String getSQLText()							{ return m_strSQLText; }
	public void setSQLText(String strSQLText)			{ m_strSQLText = strSQLText; }

	public QMFSession getSession()						{ return m_session; }
	public void setSession(QMFSession session) 			
														{
															m_session = session;
															// The session is dereferenced here, so a null
															// session throws NullPointerException.
															m_serverInfo = m_session.getQMFConnection().getUserServerInfo();

															// Must come after the server info is set, because
															// getFunctionsClass reads m_serverInfo to choose the
															// picker.
															m_func = getFunctionsClass();
														}

	protected FunctionPicker getFunctionsClass()
	{
		if (m_serverInfo == null)
			return null;
		
		FunctionPicker func = null;
		QMFOptions opts = m_session.getOptions();
		// A server that is not DB2 gets an ODBC picker, chosen by the iODBCVersion value set just
		// above.
		if (!m_serverInfo.isDB2())
		{
			// non-DB2 server
			int iODBCVersion = 1;
			if (iODBCVersion <= 1)
				func = new FuncPickerODBC1(opts);
			else if (iODBCVersion == 2)
				func = new FuncPickerODBC2(opts);
			else if (iODBCVersion >= 3)
				func = new FuncPickerODBC3(opts);

			if (func != null)
				func.loadFromOptions();
			return func;
		}

		// isDB2 was true, so the info is read as DB2ServerInfo to get the product type and
		// version.
		DB2ServerInfo serverInfo = (DB2ServerInfo)m_serverInfo;
		int iMajorVersion = serverInfo.getProductMajorVersion();
		int iMinorVersion = serverInfo.getProductMinorVersion();
		// On OS/390, versions 4 and lower share the oldest picker and versions 8 and higher share
		// the newest; for example, major version 6 gives FuncPickerDSN06.
		if (serverInfo.getType() == DB2ServerInfo.eDB2_OS390)
		{
			if (iMajorVersion <= 4)
			{
				func = new FuncPickerDSN04(opts);
			}
			else if (iMajorVersion == 5)
			{
				func = new FuncPickerDSN05(opts);
			}
			else if (iMajorVersion == 6)
			{
				func = new FuncPickerDSN06(opts);
			}
			else if (iMajorVersion == 7)
			{
				func = new FuncPickerDSN07(opts);
			}
			else if (iMajorVersion >= 8)
			{
				func = new FuncPickerDSN08(opts);
			}
		}
		else if (serverInfo.getType() == DB2ServerInfo.eDB2_VM)
		{
			if (iMajorVersion <= 5)
			{
				func = new FuncPickerARI05(opts);
			}
			else if (iMajorVersion == 6)
			{
				func = new FuncPickerARI06(opts);
			}
			else if (iMajorVersion >= 7)
			{
				func = new FuncPickerARI07(opts);
			}
		}
		else if (serverInfo.getType() == DB2ServerInfo.eDB2_iSeries)
		{
			// iSeries uses the minor version as well: 3.x or 4.4 gives QSQ0404, 4.5 gives QSQ0405,
			// 5.0 and 5.1 give QSQ0501, and 5.2 or 6.0 give QSQ0502.
			if (iMajorVersion < 4 || (iMajorVersion == 4 && iMinorVersion <= 4))
			{
				func = new FuncPickerQSQ0404(opts);
			}
			else if (iMajorVersion == 4 && iMinorVersion >= 5)
			{
				func = new FuncPickerQSQ0405(opts);
			}
			else if (iMajorVersion == 5 && iMinorVersion <= 1)
			{
				func = new FuncPickerQSQ0501(opts);
			}
			else if (iMajorVersion >= 5)
			{
				func = new FuncPickerQSQ0502(opts);
			}
		}
		else if (serverInfo.getType() == DB2ServerInfo.eDB2_UDB)
		{
			// On UDB, versions 5 and lower map to SQL05, then one picker per version up to 8,
			// which also covers every later version.
			if (iMajorVersion <= 5)
			{
				func = new FuncPickerSQL05(opts);
			}
			else if (iMajorVersion == 6)
			{
				func = new FuncPickerSQL06(opts);
			}
			else if (iMajorVersion == 7)
			{
				func = new FuncPickerSQL07(opts);
			}
			else if (iMajorVersion >= 8)
			{
				func = new FuncPickerSQL08(opts);
			}
		}
		else
		{
			// any other server type
			func = new FuncPickerSQL07(opts);
		}
    	
		if (func != null)
			func.loadFromOptions();
    	
		return func;
	}

	public CategoryDescription[] createCategoriesList()
	{
		if (m_serverInfo == null)
			return new CategoryDescription[0];
		if (m_func == null)
			return new CategoryDescription[0];
		
		NLSLocalizator localizator = m_session.getLocalizator();
		
		// The flags are indexed by category ID, and IDs 0 through 10 are read, so the array must
		// have at least 11 entries.
		boolean[] aCategories = m_func.getCategories();
		// The first pass counts the enabled categories so the result can be sized exactly, and the
		// second pass fills it in ID order; for example, flags set only at 2 and 5 give two
		// entries with IDs 2 and 5.
		int iCategoriesCount = 0;
		for (int iID = 0; iID <= 10; iID++)
			if (aCategories[iID])
				iCategoriesCount++;
		
		if (iCategoriesCount <= 0)
			return new CategoryDescription[0];
		
		CategoryDescription[] categories = new CategoryDescription[iCategoriesCount];
		int idx = 0;
		for (int iID = 0; iID <= 10; iID++)
		{
			if (aCategories[iID])
			{
				// Display text is looked up in the resource bundle using the key stored for this
				// ID in FunctionPicker.astrCategoryID.
				categories[idx] = new CategoryDescription(
										iID,
										ExpressionBuilderRes.getResourceString(localizator, FunctionPicker.astrCategoryID[iID])
										);
				idx++;
			}
		}
		
		return categories;
   }

	public FunctionDescription[] createFunctionsList(CategoryDescription category)
   {
   	return createFunctionsList(category.getCategoryID());
   }

   public FunctionDescription[] createFunctionsList(int iCategoryID)
   {
	   if (m_serverInfo == null)
		   return FunctionDescription.MARKER;
	   if (m_func == null)
		   return FunctionDescription.MARKER;
   	
	   NLSLocalizator localizator = m_session.getLocalizator();
   	
	   FunctionDescription[] prototypes = m_func.getFunctions(iCategoryID);
	   
	   // Each prototype is copied under the requested category ID, and only the copies are
	   // expanded with the session localizator and sorted, so the array from the picker is not
	   // reordered here.
	   FunctionDescription[] functions = new FunctionDescription[prototypes.length];
		for (int iFunction = 0; iFunction < prototypes.length; iFunction++)
		{
			FunctionDescription prototype = prototypes[iFunction];
			functions[iFunction] = new FunctionDescription(iCategoryID,
		   												prototype.getTreeText(),
		   												prototype.getInsertText(),
		   												prototype.getURL());
			functions[iFunction].expand(localizator);
		}
	   
	   // The result is sorted by tree text, so callers get the list in display order.
	   Arrays.sort(functions, FunctionDescription.COMPARATOR_BY_TREE_NAME);

   	return functions;
   }

   public int getLastCategory()
   {
	   // This needs a picker: if m_func is null, the call throws NullPointerException.
	   return m_func.getLastCategory();
   }
   
   public FunctionsUITree buildFunctionsTree() throws QMFException, UITreeException
   {
	return new FunctionsUITree(this);
   }

	public void addRecentFunction(FunctionDescription function)
	{
		// This has the same precondition as getLastCategory: setSession must have produced a
		// picker.
		m_func.addRecentFunction(function);
	}

	public void addFavoriteFunction(FunctionDescription function)
	{
		m_func.addFavoriteFunction(function);
	}

	public void removeFavoriteFunction(FunctionDescription function)
	{
		m_func.removeFavoriteFunction(function);
	}
   
	public void parse()
	{
		// When there is nothing to parse, the method returns before resetTables runs, so the
		// tables and columns from an earlier parse are kept.
		if (m_serverInfo == null || m_strSQLText == null)
			return;
		
		resetTables();
		
		SQLTokenSource tokenizer = new SQLTokenSource(m_strSQLText, m_serverInfo);
		SQLToken token;
		
		// Each pass skips ahead to the next FROM keyword and reads the table list after it, so a
		// later FROM in the same text, such as one inside a subquery, is scanned too.
		while (tokenizer.hasMoreTokens())
		{
			while (tokenizer.hasMoreTokens())
			{
				// Skipping stops at a FROM keyword or at an empty token.
				token = tokenizer.nextTokenNW();
				if (token.isEmpty())
					break;
				if (token.getType() == SQLToken.eSQLKeyword && token.getTextCanonical().equals("FROM"))
					break;
			}
			
			if (!tokenizer.hasMoreTokens())
				break;
			
			// Comma-separated table specs and join clauses are read until some other token
			// follows; a failed spec ends this list, and the outer loop looks for the next FROM.
			while (parseTableSpec(tokenizer))
			{
				String strNextToken = tokenizer.peekNextNW().getTextCanonical();
				if (strNextToken.equals(","))
					tokenizer.nextTokenNW();
				else if (isJoinClause(strNextToken))
					parseJoinedTable(true, tokenizer);
				else
					break;
			}
		}
		
		// Columns are fetched only once every table has been recorded.
		buildColumnsList();
	}

	void buildColumnsList()
	{
		m_vColumns.removeAllElements();
		
		QMFConnection qmfConnection = null;
		QMFConnectionHandle hUC = null;
		// Any exception below is caught and ignored, so a failure leaves m_vColumns holding only
		// the columns gathered before it.
		try
		{
			qmfConnection = m_session.getQMFConnection();
			hUC = qmfConnection.allocateUserConnection();
			for (int iTable = 0; iTable < m_vTables.size(); iTable++)
			{
				TableDescription table = m_vTables.elementAt(iTable);
				// The first two parts of the split table name select the table whose columns are
				// listed.
				String[] aParts = m_serverInfo.parseFullTableName(table.getName());
				
				ColumnsEnumerator columns = new ColumnsEnumerator(m_session.getQMFConnection().getUserConnection(),
																m_serverInfo,
																aParts[0],
																aParts[1]);
				// The correlation name is dequoted, and null becomes an empty string, before it is
				// attached to each of the table's columns.
				String strCorrelation = m_serverInfo.dequoteIdentifier(table.getCorrelation());
				if (strCorrelation == null)
					strCorrelation = "";

				int iColumns = columns.getSize();
				for (int iColumn = 0; iColumn < iColumns; iColumn++)
				{
					ColumnDescriptor columnDef = columns.getColumn(iColumn);
					m_vColumns.addElement(new ColumnDescription(columnDef, strCorrelation));
				}
			}
		}
		catch (Exception e)
		{
		}
		finally
		{
			// This runs whether or not collection succeeded: it commits the user transaction and
			// releases the handle allocated above.
			if (qmfConnection != null)
			{
				qmfConnection.commitUserTransactionNoEx();
				qmfConnection.deallocateUserConnectionNoEx(hUC);
			}
		}
	}
	
	protected boolean isJoinClause(String strToken)
	{
		// These are the keywords that can start a join clause, including EXCEPTION, which
		// parseJoinedTable also accepts.
		if (strToken.equals("INNER") || strToken.equals("LEFT") || strToken.equals("RIGHT") || strToken.equals("FULL")
				|| strToken.equals("CROSS") || strToken.equals("EXCEPTION") || strToken.equals("JOIN"))
			return true;
		return false;
	}
	
	protected void resetTables()
	{
		m_vTables.removeAllElements();
		m_vColumns.removeAllElements();
	}

	public ColumnDescriptor getColumnDescription(int idx)
	{
		// The index must be between 0 and getColumnsCount() - 1; Vector.elementAt throws for any
		// other value.
		return m_vColumns.elementAt(idx).getDescription();
	}
	public String getColumnTableCorrelationName(int idx)
	{
		return m_vColumns.elementAt(idx).getTableCorrelationName();
	}
	public int getColumnsCount()
	{
		return m_vColumns.size();
	}

	public Vector getTables()
	{
		// This returns the live vector, not a copy, so changes the caller makes affect this
		// builder.
		return m_vTables;
	}
	
	/**
	 * The next two tokens are peeked without being consumed to choose the form; an inline view (a
	 * parenthesis followed by SELECT) or TABLE( returns false without recording a table.
	 */
	public boolean parseTableSpec(SQLTokenSource tokenizer)
	{
		TableDescription table = new TableDescription();
		
		SQLToken st = tokenizer.peekNextNW(1);
		SQLToken stNext = tokenizer.peekNextNW(2);
		String strToken1 = st.getTextCanonical();
		String strToken2 = stNext.getTextCanonical();
		boolean isName2 = stNext.isNameOrIdentifier();
		
		if (strToken1.equals("("))
		{
			if (strToken2.equals("SELECT"))	// inline view
				return false;
			// A parenthesis that is not followed by SELECT is read as a nested joined table.
			return parseJoinedTable(false, tokenizer);
		}
		
		if (!st.isNameOrIdentifier())
			return false;
		if ((strToken1.equals("TABLE")) && (strToken2.equals("(")))
			return false;

		if ((strToken1.equals("ONLY") || strToken1.equals("OUTER")) && strToken2.equals(")"))
		{
			tokenizer.nextTokenNW();
			tokenizer.nextTokenNW();
			st = tokenizer.nextTokenNW();
			if (!st.isNameOrIdentifier())
				return false;
			
			String strToken = tokenizer.nextTokenNW().getTextCanonical();
			if (!strToken.equals(")"))
				return false;
			
			st = tokenizer.peekNextNW(1);
			strToken2 = st.getTextCanonical();
			isName2 = st.isNameOrIdentifier();
		}
		SQLToken st1 = tokenizer.nextTokenNW();
		String strToken = st1.getTextCanonical();
		// Only tokens of type eName are recorded as tables; other name or identifier tokens are
		// consumed but not added.
		boolean hadSubject = st1.getType() == SQLToken.eName;
		
		table.setName(strToken);
		
		// A correlation name is present when the next token is AS, or is a name that is neither a
		// table-spec ender nor ON; for example, both "STAFF AS S" and "STAFF S" record S.
		if (strToken2.equals("AS") || (isName2 && !isTableSpecEnder(strToken2) && !strToken2.equals("ON")))
		{
			st = tokenizer.nextTokenNW();
			strToken = st.getTextCanonical();
			isName2 = st.isNameOrIdentifier();
			if (strToken.equals("AS"))
			{
				st = tokenizer.nextTokenNW();
				strToken = st.getTextCanonical();
				isName2 = st.isNameOrIdentifier();
			}
			if (!isName2)
				return false;
			table.setCorrelation(strToken);
			
			if (tokenizer.peekNextNW(1).getTextCanonical().equals("("))	//correlation(something) not allowed
				return false;
		}
		else
		{
			table.setCorrelation("");
		}
		
		// The table is added before any trailing join is parsed, which keeps m_vTables in source
		// order.
		if (hadSubject)
			m_vTables.addElement(table);
		
		String strNextToken = tokenizer.peekNextNW(1).getTextCanonical();
		// A trailing join is handled here, so a chain such as "A JOIN B ON ... JOIN C ON ..." is
		// consumed through recursion.
		if (isJoinClause(strNextToken))
			parseJoinedTable(true, tokenizer);
		
		return true;
	}

	public boolean parseJoinedTable(boolean isParsed, SQLTokenSource tokenizer)
	{
		// isParsed false means the left side has not been read yet, so it is parsed first,
		// recursing for a parenthesized join; isParsed true means the tokenizer already sits at
		// the join keyword.
		if (isParsed == false)
		{
			String strNextToken = tokenizer.peekNextNW(1).getTextCanonical();
			
			if (strNextToken.equals("("))
			{
				tokenizer.nextTokenNW();	// (
				
				if (!parseJoinedTable(false, tokenizer))
					return false;

				strNextToken = tokenizer.nextTokenNW().getTextCanonical();
				if (!strNextToken.equals(")"))
					return false;
				return true;
			}
			
			if (!parseTableSpec(tokenizer))
				return false;
		}

		String strToken = tokenizer.nextTokenNW().getTextCanonical();
		// The peek detects the optional OUTER after LEFT, RIGHT or FULL.
		String strNextToken = tokenizer.peekNextNW().getTextCanonical();
		boolean isONRequired = true;
		
		// The accepted forms are INNER JOIN, EXCEPTION JOIN, CROSS JOIN, LEFT, RIGHT or FULL with
		// an optional OUTER before JOIN, and a bare JOIN; any other token fails the check below.
		if (strToken.equals("INNER") || strToken.equals("EXCEPTION"))
		{
			strToken = tokenizer.nextTokenNW().getTextCanonical();			// JOIN
		}
		else if (strToken.equals("CROSS"))
		{
			isONRequired = false;
			// we allow a CROSS JOIN table_spec without a join condition ! 
			strToken = tokenizer.nextTokenNW().getTextCanonical();			// JOIN
		}
		else if (strToken.equals("LEFT") || strToken.equals("RIGHT") || strToken.equals("FULL"))
		{
			if (strNextToken.equals("OUTER"))
				strToken = tokenizer.nextTokenNW().getTextCanonical();
			strToken = tokenizer.nextTokenNW().getTextCanonical();			// JOIN
		}	
		
		if (!strToken.equals("JOIN"))
			return false;
		
		if (!parseTableSpec(tokenizer))
			return false;

		// CROSS is the only form that clears isONRequired, so every other join must be followed by
		// ON and a condition.
		if (!isONRequired)
			return true;

		strToken = tokenizer.nextTokenNW().getTextCanonical();
		if (!strToken.equals("ON"))
			return false;

		if (!parseJoinCondition(tokenizer))
			return false;

		return true;
	}

	public boolean isTableSpecEnder(String strToken)
	{
		// The canonical token text is looked up in SQLConst.TABLE_ENDERS.
		if (ArrayUtils.indexOf(SQLConst.TABLE_ENDERS, strToken) >= 0)
			return true;
		return false;
	}

	/**
	 * This accepts an AND-chained list of comparisons between name tokens and tracks parentheses
	 * in iParenthesisLevel; for example, "(X = Y) AND Z < W" opens to level 1, closes back to 0
	 * after Y, continues at AND, stops after W, and returns true.
	 */
	public boolean parseJoinCondition(SQLTokenSource tokenizer)
	{
		int iParenthesisLevel = 0;
		
		while (true)
		{
			while (tokenizer.peekNextNW().getTextCanonical().equals("("))
			{
				tokenizer.nextTokenNW();
				iParenthesisLevel++;
			}
			
			SQLToken st = tokenizer.nextTokenNW();
			// Each operand must be a single token of type eName; a literal or an expression fails
			// the condition.
			if (st.getType() != SQLToken.eName)
				return false;
			
			while (tokenizer.peekNextNW().getTextCanonical().equals(")"))
			{
				tokenizer.nextTokenNW();
				iParenthesisLevel--;
			}
			
			// A negative level means more closing than opening parentheses, which rejects the
			// condition.
			if (iParenthesisLevel < 0)
				return false;
			
			String strToken = tokenizer.nextTokenNW().getTextCanonical();
			
			// Besides the usual comparisons, the forms ^=, ^< and ^> are accepted.
			if (!strToken.equals("=") && !strToken.equals("^=") && !strToken.equals("<>") && !strToken.equals(">")
					&& !strToken.equals(">=") && !strToken.equals("<") && !strToken.equals("<=") && !strToken.equals("^<")
					&& !strToken.equals("^>"))
				return false;
				
			while (tokenizer.peekNextNW().getTextCanonical().equals("("))
			{
				tokenizer.nextTokenNW().getTextCanonical();
				iParenthesisLevel++;
			}
			
			st = tokenizer.nextTokenNW();
			strToken = st.getTextCanonical();
			if (st.getType() != SQLToken.eName)
				return false;

			while (tokenizer.peekNextNW().getTextCanonical().equals(")"))
			{
				strToken = tokenizer.nextTokenNW().getTextCanonical();
				iParenthesisLevel--;
			}
			
			if (iParenthesisLevel < 0)
				return false;
			
			// Only AND continues the chain; any other token ends the condition and is left
			// unconsumed.
			if (!tokenizer.peekNextNW().getTextCanonical().equals("AND"))
				break;
			tokenizer.nextTokenNW();
		}
		
		// Any parenthesis still open at the end makes the condition fail.
		if (iParenthesisLevel > 0)
			return false;
		
		return true;
	}
}
