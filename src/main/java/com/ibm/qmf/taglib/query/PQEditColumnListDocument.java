package com.ibm.qmf.taglib.query;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.PQColumn;
import com.ibm.qmf.qmflib.PQDbColumn;
import com.ibm.qmf.qmflib.PQTable;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.SQLToken;
import com.ibm.qmf.qmflib.SQLTokenSource;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderColumnsListProvider;
import com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderState;
import com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderStateKeeper;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;

/**
 * Prompted query columns list edit modal document.
 */
public class PQEditColumnListDocument extends ModalDocumentAdapter implements
        ExpressionBuilderStateKeeper, ExpressionBuilderColumnsListProvider
{
	
	/**
	 * Creates instance of this class and initializes it to edit
	 * PQColumn at given index.
	 */
    public PQEditColumnListDocument(PromptedQuery pquery, int columnIndex) throws SQLException, QMFException
    {
    	m_pquery = pquery;
    	m_iSelectedColumnIndex = columnIndex;
    	// Any negative index, including UNDEFINED, means a new column is being added rather than
    	// an existing one edited.
    	m_bIsEditing = columnIndex >= 0;
		m_localizator = m_pquery.getSession().getLocalizator();

        prepareData();
    }
    
    public PQEditColumnListDocument(PromptedQuery pquery) throws SQLException, QMFException
    {
    	this(pquery, -1);
    }
    
    private void prepareData() throws SQLException, QMFException
    {
		boolean initializeExpressionBuilderExpression = false;
		
        // Columns data must be retrieved before the extended and plain column lists are read
        // below.
        m_pquery.retrieveColumnsData();
		
		PQDbColumn[] items = m_pquery.getExtendedColumnsList();
		
		m_arrColumnListEx = new ColumnDescription[items.length];
		// Sized by the query's real column count. The loop fills it at i minus the number of "(All
		// columns)" entries seen so far.
		m_arrColumnList = new ColumnDescription[m_pquery.getColumnsList().length];

		String selectedExpression = "" ;
		
		if(m_bIsEditing)
		{
			PQColumn column = m_pquery.getColumn(m_iSelectedColumnIndex);
			selectedExpression = column.getExpression();
			// Later overwritten with an XML-encoded, unquoted alias if the edited expression
			// matches no listed column.
			m_strAlias = m_pquery.getSession().getUserServerInfo().enquoteIdentifier(column.getAlias());

			initializeExpressionBuilderExpression = true;
		}

		final GenericServerInfo userServerInfo = m_pquery.getSession().getUserServerInfo();
		
		int amountOfTabs = 0;
		
		//Fill our array by column definitions
		for (int i = 0; i < items.length; i++)
		{
			boolean selected = false;
			PQDbColumn column = items[i];
			ColumnDescription columnDecription = new ColumnDescription();
			
			m_arrColumnListEx[i] = columnDecription;
			
			// An empty column name marks a table's "(All columns)" entry, which is shown by table
			// name only.
			if (column.getColName().length() == 0)
			{
				// set values for '(All columns)'
				columnDecription.setTableName(
							userServerInfo.enquoteTableName(column.getTabSchema(), column.getTabName()));

				String allColumns = WER.getResourceString(m_localizator, "IDS_PQEditColumnListTag_AllColumns");

				columnDecription.setName(allColumns);

				++amountOfTabs ;
			}
			else
			{
				// set values for a real column
				columnDecription.setTableAlias(userServerInfo.enquoteIdentifier(column.getTabAlias()));
				columnDecription.setName(userServerInfo.enquoteIdentifier(column.getColName()));
				columnDecription.setType(column.getQmfTypeName());

				// Note:
				// m_arrColumnList holds only real columns, without '(All columns)' entries
				m_arrColumnList[i-amountOfTabs] = (ColumnDescription)columnDecription.clone();
				m_arrColumnList[i-amountOfTabs].setTableName(
						userServerInfo.enquoteTableName(column.getTabSchema(), column.getTabName()));

				selected = column.getFullColName().equals(selectedExpression);
			}

			// The value is the position in the extended list, so "(All columns)" entries also
			// count. applyChanges reads these indexes back.
			String index = String.valueOf(i);
			
			columnDecription.setValue(index);
			
			// We need expression value only for 'non-standard'
			// columns
			initializeExpressionBuilderExpression = initializeExpressionBuilderExpression && !selected ;
			
			if (selected)
			{
				m_strSelectedColumnValue = index;
			}
		}
		
		if (initializeExpressionBuilderExpression)
		{
			m_strExpression = XMLTextCodec.encode(m_pquery.getColumn(m_iSelectedColumnIndex).getExpression());
			m_strAlias = XMLTextCodec.encode(m_pquery.getColumn(m_iSelectedColumnIndex).getAlias());
		}
    }

    /**
	 * Applies changes to the prompted query.
	 * <p>
	 * If columnExpressionList is null then there is only one
	 * columnExpression. Otherwise it is a set of column indexes
	 * separated by ;, which is used when columnExpression is empty
	 * or more than one index is given.
	 */
    public String applyChanges(String columnExpressionList, String columnExpression, String tableOwner, int iAggregateSelectedValue) throws ServletException, IOException
    {
        GenericServerInfo userServerInfo = m_pquery.getSession().getUserServerInfo();
        
		int amount = 0;
		String[] selectedColumnExpressionList = null;
		
		// An empty list string is treated like null, giving a single-entry selection.
		if(columnExpressionList != null && columnExpressionList.length() > 0)
		{
			selectedColumnExpressionList = StringUtils.splitStringByLongDelimeter(columnExpressionList, ";");
		}

		if(selectedColumnExpressionList != null)
		{
			amount = selectedColumnExpressionList.length;
		}
		else
		{
			amount = 1;
		}

		String[] normalizedSelectedColumns = new String[amount];

		int[] columnIndex = new int[amount];
		// Element 0 always exists because amount is at least 1. When the typed expression is used,
		// index 0 is never looked up.
		columnIndex[0] = 0;
 		normalizedSelectedColumns[0] = columnExpression;
 
		normalizedSelectedColumns[0] = normalizedSelectedColumns[0].trim();

		// The typed expression is used only when it is non-empty and at most one index was
		// selected. Otherwise the selected indexes apply.
		boolean ignoreColumnExression = normalizedSelectedColumns[0].length() == 0 || amount > 1;

		if(!ignoreColumnExression)
		{
			try
			{
				normalizedSelectedColumns[0] = normalizeColumnNames(normalizedSelectedColumns[0]);
			}
			catch (NameCollisionException ex)
			{
				return WER.getResourceString(m_localizator, "IDS_PQEditColumnListTag_AmbiguousColumn");
			}
		}
		else
		{
			if(selectedColumnExpressionList == null)
			{
				return WER.getResourceString(m_localizator, "IDS_PQEditColumnListTag_MustSelectObject");
			}
			
			for (int i = 0; i < amount; ++i)
			{
				// resolve the selected indexes to full column names
				columnIndex[i] = NumericUtils.stringToInt(selectedColumnExpressionList[i], -1);

				PQDbColumn dbColumn = m_pquery.getColumnFromExtendedColumnList(columnIndex[i]);
				if(dbColumn != null && dbColumn.getColName().length() > 0)
				{
					normalizedSelectedColumns[i] = dbColumn.getFullColName();
				}
				else
				{
					normalizedSelectedColumns[i] = "";
				}
			}
		}

		tableOwner = tableOwner.trim();
		// The owner is upper-cased before dequoting, so the server rules decide how quoted and
		// unquoted input are folded.
		tableOwner = userServerInfo.upperCaseIdentifier(tableOwner);
		tableOwner = userServerInfo.dequoteIdentifier(tableOwner);

		String[] aggregateArray = new String[]  { "AVG", "COUNT", "MAX", "MIN", "SUM" };

		// The index follows the order AVG, COUNT, MAX, MIN, SUM; any value outside 0 to 4 means no
		// aggregate. It is applied only to a single non-empty expression, so "(All columns)" and
		// multi-selection are never wrapped.
		if(iAggregateSelectedValue >= 0 &&
		   iAggregateSelectedValue < aggregateArray.length &&
		   normalizedSelectedColumns[0].trim().length() > 0 &&
		   amount < 2)
		{
			normalizedSelectedColumns[0] = aggregateArray[iAggregateSelectedValue] + "(" + normalizedSelectedColumns[0] + ")";
		}
		
		final String internalMessage = "";

        // Adding new columns
		if (m_iSelectedColumnIndex == -1)
		{
			for (int i = 0; i < amount; ++i)
			{
				PQDbColumn dbColumnEx;

				// An empty name means a whole table: every column of its table is appended in
				// table order.
				if (normalizedSelectedColumns[i].trim().length() <= 0)
				{
					dbColumnEx = m_pquery.getColumnFromExtendedColumnList(columnIndex[i]);
					PQTable table = dbColumnEx.getTable();
					for (int j = 0; j < table.getColumnsAmount(); j++)
					{
						normalizedSelectedColumns[i] = table.getColumn(j).getFullColName();

						m_pquery.addColumn(normalizedSelectedColumns[i], "");
					}
				}
				else if (tableOwner.length() == 0 || amount > 1)
				{
					m_pquery.addColumn(normalizedSelectedColumns[i], "");
				}
				else
				{
					m_pquery.addColumn(normalizedSelectedColumns[i], tableOwner);
				}
			}
				       	        		
			String message = m_pquery.isGoodQuery();
			
			// Reports the error only when the query was valid on load. The selection then moves to
			// the last column so the new entry can be edited again.
			if (message.length() > 0 && m_pquery.isGoodQueryOnLoad())
			{
			    m_iSelectedColumnIndex = m_pquery.getColumnsAmount()-1;
			    return WER.getResourceString(m_localizator, "IDS_PQEditColumnListTag_IllegalColumnExpression") + message;
			}
        }
		else
        {
			// The old column is removed first, so the replacement can be inserted at the same
			// position.
			m_pquery.removeColumnAt(m_iSelectedColumnIndex);

			PQDbColumn dbColumnEx;

			if (normalizedSelectedColumns[0].trim().length() <= 0)
			{
				dbColumnEx = m_pquery.getColumnFromExtendedColumnList(columnIndex[0]);
				PQTable table = dbColumnEx.getTable();
				for (int j = 0; j < table.getColumnsAmount(); j++)
				{
					normalizedSelectedColumns[0] = table.getColumn(j).getFullColName();

					PQColumn newPQColumn2 = new PQColumn(normalizedSelectedColumns[0], "");

					// Consecutive positions keep the table's column order at the edited slot.
					m_pquery.insertColumnAt(newPQColumn2, m_iSelectedColumnIndex + j);
				}
			}
			else
			{
				PQColumn newPQColumn2 = new PQColumn(normalizedSelectedColumns[0], tableOwner);

				m_pquery.insertColumnAt(newPQColumn2, m_iSelectedColumnIndex);
			}

			String message = m_pquery.isGoodQuery();
			
			if (message.length() > 0 && m_pquery.isGoodQueryOnLoad())
			{
			    m_iSelectedColumnIndex = Math.min(m_iSelectedColumnIndex, m_pquery.getColumnsAmount()-1);
			    return WER.getResourceString(m_localizator, "IDS_PQEditColumnListTag_IllegalColumnExpression") + message;
			}
        }

		return null;
    }

	/**
	 * Normalize column expression.
	 * <p>
	 * There may be ambiguous names. In this situation generate #NameCollisionException.  
	 */
	private final String normalizeColumnNames(String columnExpression) throws NameCollisionException
	{
		final GenericServerInfo userServerInfo = m_pquery.getSession().getUserServerInfo();
		final int cvResultSize = columnExpression.length();

		StringBuffer cvResult = new StringBuffer(cvResultSize);

	    cvResult.setLength(0);

        SQLTokenSource tokenSource = new SQLTokenSource(columnExpression, userServerInfo);

        SQLToken token = null;
        
        while(tokenSource.hasMoreTokens())
        {
            token = tokenSource.nextToken();

			String text;

			switch(token.getType())
			{
				case 6: // column name
				{
					text = token.getText();

					String[] parsedName = userServerInfo.parseFullColumnName(text);
					String tableAlias = parsedName[0];
					String colName = parsedName[1];

					// the name isn't qualified, resolve it
					if(tableAlias.length() == 0)
					{
						// Null means no selected table has this column. An exact-case lookup comes
						// first, then an upper-case retry.
						PQTable[] qualifiedNames = m_pquery.getTablesByColumnName(colName);
						if(qualifiedNames == null)
						{
							// The name of a column isn't qualified in the expression
							// and no table with such a column selected.
							//
							// Try an upper-cased name, assuming that the name was
							// specified in any case considering it an identifier
							// without quotes.
							colName = colName.toUpperCase();
							qualifiedNames = m_pquery.getTablesByColumnName(colName);
						}

						if(qualifiedNames != null)
						{
							// More than one owning table makes an unqualified name ambiguous.
							if(qualifiedNames.length > 1)
							{
								throw new NameCollisionException(this);
							}

							// The name of a column can be properly qualified
							text = userServerInfo.enquoteColumnName(qualifiedNames[0].getAlias(), colName);
						}

						break;
					}

	    		// the name is qualified
					PQTable table = null;
					// The alias is compared only in upper case, so aliases are assumed to be
					// stored upper-cased.
					tableAlias = tableAlias.toUpperCase();
					PQTable[] pqTables = m_pquery.getTablesByColumnName(colName);
					if(pqTables != null)
					{
						// Search for a table with specified alias among the selected tables
						for(int ti = 0; ti < pqTables.length; ti++)
						{
							if(tableAlias.equals(pqTables[ti].getAlias()))
							{
								table = pqTables[ti];
								break;
							}
						}
					}

					if(table == null)
					{
						// No table with such an alias has been found.
						// Try an upper-cased column name, assuming that
						// it was specified in any case considering
						// it an identifier without quotes.
						colName = colName.toUpperCase();
						pqTables = m_pquery.getTablesByColumnName(colName);

						if(pqTables != null)
						{
							// Search for a table with specified alias among the selected tables
							for(int ti = 0; ti < pqTables.length; ti++)
							{
								if(tableAlias.equals(pqTables[ti].getAlias()))
								{
									table = pqTables[ti];
									break;
								}
							}
						}
					}

					if(table != null)
					{
						// The name of a column can be properly qualified
						text = userServerInfo.enquoteColumnName(table.getAlias(), colName);
					}
					else if(pqTables != null)
					{
						// The selected tables contain some columns with such a name
						// but there aren't any table aliased in the requested manner.

						throw new NameCollisionException(this);
					}

					// otherwise no tables with same column names in selected tables, use original name

					break;
				}

				case 10: // regular identifier
				{
					boolean dontNormalize = false;
					text = token.getText();
					SQLToken lookahead = tokenSource.peekNext();
					// Skips one space token, so "f (x)" is also seen as a function call.
					if(lookahead != null && lookahead.getType() == 11)
					{
						lookahead = tokenSource.peekNext(2);
					}
					
					// a function name
					if(lookahead != null && lookahead.getType() == 4 &&
						lookahead.getText().equals("("))
					{
						text = text.toUpperCase();
						dontNormalize = true;
					}

					// a special register
					if(text.toUpperCase().startsWith("CURRENT "))
					{
						text = text.toUpperCase();
						dontNormalize = true;
					}

					if(dontNormalize)
					{
						break;
					}

					String identifierName = text;
					PQTable[] qualifiedNames =
					m_pquery.getTablesByColumnName(identifierName);

					if(qualifiedNames == null)
					{
					// The name of a column isn't qualified in the expression
					// and no table with such a column selected.
					//
					// Try an upper-cased name, assuming that the name was
					// specified in any case considering it an identifier
					// without quotes.
						identifierName = identifierName.toUpperCase();
						qualifiedNames =
						m_pquery.getTablesByColumnName(identifierName);
					}

					if(qualifiedNames != null)
					{
						if(qualifiedNames.length > 1)
						{
							throw new NameCollisionException(this);
						}

						text = userServerInfo.enquoteColumnName(
							qualifiedNames[0].getAlias(), identifierName);
					}

					break;
				}

				case 11: // spaces
				{
					text = " ";
					break;
				}

				default:
				{
					text = token.getText();
					break;
				}
			}

	    	cvResult.append(text);
		}

  		return cvResult.toString();
	}

	/**
	 * Reloads the columns data of the prompted query.
	 */
	public void clear() throws SQLException, QMFException
	{
		m_pquery.retrieveColumnsData();
	}
	

	/**
	 * Gets initial column expression String.
	 */
	public String getExpression()
	{
		return m_strExpression;
	}
	
	/**
	 * Gets column alias String.
	 */
	public String getAlias()
	{
		return m_strAlias;
	}

	/**
	 * Gets column list.
	 * <p>
	 * Doesn't contain "&lt;(All columns)&gt;" items.
	 */
	public ColumnDescription[] getColumnsList()
	{
		return m_arrColumnList;
	}

	public ColumnDescription[] getColumnsListEx()
	{
		return m_arrColumnListEx;
	}

	/**
	 * Gets initial selected column value.
	 */
	public String getSelectedColumnValue()
	{
		return m_strSelectedColumnValue;
	}

	public boolean isEditing()
	{
			return m_bIsEditing;
	}

	/**
	 * Extension to run first initialization of the expression builder document.
	 */
	public boolean isFirstDisplay()
	{
		return m_bIsFirstDisplay;
	}

	/**
	 * Extension to set state of the expression builder document display.
	 */
	public void setIsFirstDisplay(boolean value)
	{
		m_bIsFirstDisplay = value;
	}

	/**
	 * Returns type of this document.
	 */
	public String getType()
	{
		return TYPE;
	}
	
	/**
	 * Returns the display name resource key of this document.
	 */
    public String getDisplayName()
	{
    	return DISPLAY_NAME;
    }

    /**
     * Returns help ID of this document.
     */
	public final String getHelp(WebSessionContext.Info resp)
	{
		return HELP_ID;
	}

	public final PromptedQuery getPromptedQuery()
	{
		return m_pquery;
	}

	public void setExpressionBuilderState(ExpressionBuilderState state)
	{
		m_objExpressionBuilderState = state;
	}
	 public ExpressionBuilderState getExpressionBuilderState()
	 {
		 return m_objExpressionBuilderState;
	 }


    /**
     * Signals that a column name matches more than one selected table, or matches tables under
     * none of the given alias.
     */
    static public class NameCollisionException extends Exception
    {
    	public NameCollisionException(PQEditColumnListDocument owner)
    	{ this.owner = owner; }
    	
    	final private PQEditColumnListDocument owner;

		private static final String COPYRIGHT = 
			"Licensed Materials - Property of Example Holdings\n" + "5625-DB2\n" + "5724-E86\n" +
			"(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";
    }

	private final PromptedQuery m_pquery;

	private ColumnDescription[] m_arrColumnListEx;
	private ColumnDescription[] m_arrColumnList;
	
	// index of the edited PQColumn, UNDEFINED when a new column is added
	private int m_iSelectedColumnIndex = UNDEFINED;
	private String m_strSelectedColumnValue;
	private String m_strExpression = "" ;
	private String m_strAlias = "" ;

	private NLSLocalizator m_localizator;

    /**
     * Extension to run first initialization of the expression builder document.
     */
	private boolean m_bIsFirstDisplay = true ;
	private boolean m_bIsEditing = false ;
	private ExpressionBuilderState m_objExpressionBuilderState;

	public static final int UNDEFINED = -1; 

	private static final String HELP_ID = "tapqclm";
	protected static final String TYPE = "edit_pq_column_list";
	static final private String DISPLAY_NAME = "&IDS_PQEditColumnListTag_Title";
	
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Example Holdings\n" + "5625-DB2\n" + "5724-E86\n" +
		"(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";
}
