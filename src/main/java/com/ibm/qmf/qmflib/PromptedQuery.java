/*
 * Models a prompted query as five ordered lists (tables, join conditions, result columns, row
 * conditions and sort conditions) and turns them into SQL SELECT text or into a record-based text
 * format that it can also parse back. Every change to tables or join conditions runs
 * normalizeJoinConditions. That method rebuilds the alias map, resolves each join condition to
 * table positions, drops joins it cannot place, and rebuilds the interleaved tables-and-joins view
 * that getJoinClause walks. Loading runs in a fixed order: parse the records, apply join types and
 * aliases from the layout, normalize, then regenerate the SQL text. Column metadata from the
 * database is cached separately; retrieveColumnsData must run before the cached getters, and any
 * table change marks the cache stale again.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.layout.PromptedQueryLayout;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.StringUtils;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class PromptedQuery
    extends Query
    implements Cloneable
{
	/**
	 * Passed to the base constructor and set again by objectToQMF, so a saved object always
	 * carries this subtype.
	 */
	public static final String SUBTYPE = "PROMPTED";

	/**
	 * Each list is built in the constructor and replaced by clone; the remaining methods only
	 * mutate these vectors in place, and their order is the order used in both the SQL and the
	 * saved records.
	 */
	private Vector m_vecTables = null;
	private Vector m_vecColumns = null;
	private Vector m_vecSortConditions = null;
	private Vector m_vecRowConditions = null;
	private Vector m_vecJoinConditions = null;

	/**
	 * Holds each table followed by the join conditions whose down table index equals that table's
	 * position; only normalizeJoinConditions rebuilds it, while upJoinCondition and
	 * downJoinCondition reorder it in step with the join list.
	 */
	private transient Vector m_vecTablesAndJoinsView = null;

	protected boolean m_bDistinct = false;

	/**
	 * Starts true and changes only when isGoodQuery is called with updateGoodOnLoad set.
	 */
	private boolean m_bIsGoodQueryOnLoad;

	public boolean isGoodQueryOnLoad()
    {
		return m_bIsGoodQueryOnLoad;
	}
	

	/**
	 * Creates an empty query at object level 1 with empty text, then a default header and a fresh
	 * layout bound to this query.
	 */
	public PromptedQuery(QMFSession session)
    {
		// base class creation
		super(session, SUBTYPE);
		m_vecTables = new Vector();
		m_vecColumns = new Vector();
		m_vecSortConditions = new Vector();
		m_vecJoinConditions = new Vector();
		m_vecRowConditions = new Vector();
		m_vecTablesAndJoinsView = new Vector();

		setText("");
		m_iObjectLevel = 1;
		m_bIsGoodQueryOnLoad = true;

		try
        {
			// The fixed header text is parsed first and its timestamp is replaced by the current
			// time on the next statement; a QMFException from parsing is ignored.
			getHeader().loadFromString("H QMF 09 T 01 E V W E R 01 03 01/01/01 00:00");
		} catch(QMFException e)
        {
		}
		getHeader().setDateTime(new GregorianCalendar());


		resetColumnsDataCache();
		m_layout = new PromptedQueryLayout(this);
	}

	/**
	 * The base clone is shallow, so every list is rebuilt here from clones of the source's
	 * elements before anything that reads shared state runs.
	 */
	public Object clone()
    {
		PromptedQuery clone = (PromptedQuery)super.clone();
		int n;
		int i;
		// The view must be replaced first, or normalizing the clone would clear and refill the
		// vector still owned by the source.
		clone.m_vecTablesAndJoinsView = new Vector();
		// PQTables
		n = getTablesAmount();
		clone.m_vecTables = new Vector(n);
		for (i = 0; i < n; ++i)
        {
			// The internal add is used because addTable would normalize while the clone's join
			// list and alias map are still the source's vectors, and normalizing can remove join
			// conditions from that shared list.
			clone.addTableInternal((PQTable)getTable(i).clone());
		}
		// columns
		n = getColumnsAmount();
		clone.m_vecColumns = new Vector(n);
		for (i = 0; i < n; ++i)
        {
			clone.addColumn((PQColumn)getColumn(i).clone());
		}
		// sort conditions
		n = getSortConditionsAmount();
		clone.m_vecSortConditions = new Vector(n);
		for (i = 0; i < n; ++i)
        {
			clone.addSortCondition((PQSortCondition)getSortCondition(i).clone());
		}
		// join conditions
		n = getJoinConditionsAmount();
		clone.m_vecJoinConditions = new Vector(n);
		for (i = 0; i < n; ++i)
        {
			// Again the internal add, so no normalization runs until the clone's own alias map
			// exists.
			clone.addJoinConditionInternal((PQJoinCondition)getJoinCondition(i).clone());
		}
		// row conditions
		n = getRowConditionsAmount();
		clone.m_vecRowConditions = new Vector(n);
		for (i = 0; i < n; ++i)
        {
			clone.addRowCondition((PQRowCondition)getRowCondition(i).clone());
		}

		// The caches are cleared and the maps replaced because the shallow copy still points at
		// the source's objects.
		clone.m_cachedExtendedColumnsList = null;
		clone.m_cachedColumnsList = null;
		clone.m_hshColNamesToTable = new Hashtable();
		clone.m_hshTableAliasToPQTable = new Hashtable();
		clone.resetColumnsDataCache();

		// The header is cloned so that setting the date or type on the copy does not alter the
		// source.
		clone.setHeader((QMFObjectHeader)getHeader().clone());

		// Runs last, once the clone owns its tables, joins and maps, so the view it builds holds
		// the clone's objects.
		clone.normalizeJoinConditions();

		return clone;
	}

	/**
	 * Regenerates the stored text from the model, one clause per line, each clause indented by one
	 * space.
	 */
	public void convertToStrings()
    {
		setText(objectToSQL("\n "));
	}


	public String isGoodQuery()
    {
		return isGoodQuery(false);
	}

	/**
	 * Returns an empty string when the query is acceptable and a localized message otherwise. A
	 * query with no tables counts as not acceptable, yet when updateGoodOnLoad is set the load
	 * flag is still set to true for it. A query with substitution variables is reported as
	 * acceptable without contacting the server, and the flag is left unchanged.
	 */
	public String isGoodQuery(boolean updateGoodOnLoad)
    {
		// The SQL is generated before the table check; with no tables objectToSQL yields an empty
		// string, which is never sent.
		String sql = objectToSQL();
		String err = "";
		if (getTablesAmount() == 0)
        {
		  if (updateGoodOnLoad)
          {
		    m_bIsGoodQueryOnLoad = true;
		  }
		  return QMF.getResourceString(getLocalizator(),
		                               "IDS_PromptedQuery_NoTables");
		}

		// queries containing variables are not validated
		VarText vartext = new VarText();
		vartext.parse(sql);
		if( vartext.getNumVars() > 0 )
			return "";

		QMFConnectionHandle conn_hnd = null;
		QMFConnection conn = getSession().getQMFConnection();
		try
        {
			conn_hnd = conn.allocateUserConnection();
			// Only prepares the statement, so the database checks syntax and object names without
			// running the query; any SQL or QMF error becomes the returned message.
			conn.prepareUserStatement(sql);
		} catch (java.sql.SQLException e)
        {
			err = LocalizedExceptionAdapter.getMessage(e, getLocalizator());
		} catch(QMFException e)
        {
			err = LocalizedExceptionAdapter.getMessage(e, getLocalizator());
		} finally
        {
			// Runs even when allocateUserConnection threw, in which case the handle passed is
			// still null.
			conn.deallocateUserConnectionNoEx(conn_hnd);
		}
		
		if (updateGoodOnLoad)
        {
		  m_bIsGoodQueryOnLoad = err.length() == 0;
		}

		return err;
	}

	/**
	 * Defaults specialMaxWidths to true, so any field longer than the fixed maximum widths makes
	 * saving fail with error 55.
	 */
	public String objectToQMF( boolean forSave,
	                           boolean addPadding )
        throws PromptedQueryException
	{
		return objectToQMF(forSave, addPadding, true);
	}


    /**
     * Throws error 55 when maxValue exceeds maxWidth for a special table, or exceeds 999 for any
     * other table.
     */
    private final void checkNameLength( int maxValue, 
                                        boolean specialTable, int maxWidth)
        throws PromptedQueryException
    {
        if ( 
            (specialTable && (maxValue > maxWidth)) || 
            (!specialTable && (maxValue > 999)))
        {
            throw new PromptedQueryException(55);
        }
    }


	/**
	 * Writes the table section: a header record naming the section and its field widths, then one
	 * "R " record per table. The name width starts at its default and grows to the longest
	 * qualified name. Example: a 60-character name widens it to 60, which is written as-is when
	 * specialMaxWidth is false and fails with error 55 when it is true.
	 */
	private void printTables( StringBuffer original,
	                          boolean addPadding,
                              boolean specialMaxWidth)
    throws PromptedQueryException
	{
        try
        {
    		// Cloned so that widening for this query never alters the shared static defaults used
    		// by later saves.
    		int columnWidthsLocal[] = m_iTablesDataMaxWidths.clone();
    		int columnHeaders[] = { ID_TABLEDEF_TABLEID, ID_TABLEDEF_TABLENAME };
    		int rcdCount = getTablesAmount();
    		for( int i = 0; i < rcdCount; ++i )
    		{
    			String qualName = getTable(i).getFullName();
    			int length = qualName.length();
                if (length > columnWidthsLocal[1])
    				columnWidthsLocal[1] = length;
    		}
            if (specialMaxWidth && columnWidthsLocal[1] > m_iTablesDataMaxWidths[1])
            {
                throw new PromptedQueryException(55);
            }
    		printTableHeader(original, ID_TABLEDEF, 
                             rcdCount, columnWidthsLocal, columnHeaders);
    		for( int i = 0; i < rcdCount; ++i )
    		{
    			original.append( "R ");
    			original.append( 
                    StringUtils.combineString( 
                        getTable(i).getAllData(), 
                        columnWidthsLocal, addPadding ));
    			original.append('\n');
    		}
        }
        catch(Throwable e)
        {
            // sneakyThrow rethrows the caught object unchanged, so PromptedQueryException and
            // runtime exceptions reach the caller as they were thrown.
            throw sneakyThrow(e);
        }
	}


	/**
	 * Same scheme as the table section, but both join fields may widen, and each has a
	 * 20-character limit in strict mode.
	 */
	private void printJoinConditions( StringBuffer original,
	                                  boolean addPadding,
                                      boolean specialMaxWidth)
        throws PromptedQueryException
	{
        try
        {
    		int columnWidthsLocal[] = m_iJoinsDataMaxWidths.clone();
    		int columnHeaders[] = { ID_JOINDEF_COLUMN1, ID_JOINDEF_COLUMN2 };
    		PQJoinCondition column;
    		int rcdCount = getJoinConditionsAmount();
    		for( int i = 0; i < rcdCount; ++i )
    		{
    			column = getJoinCondition(i);
    			String s0 = column.getField1();
    			String s1 = column.getField2();
    			if ( s0.length() > columnWidthsLocal[0] )
    				columnWidthsLocal[0] = s0.length();
    			if ( s1.length() > columnWidthsLocal[1] )
    				columnWidthsLocal[1] = s1.length();
    		}
    		
            if (specialMaxWidth
                && (columnWidthsLocal[0] > m_iJoinsDataMaxWidths[0]
                    || columnWidthsLocal[1] > m_iJoinsDataMaxWidths[1]))
            {
                throw new PromptedQueryException(55);
            }

    		printTableHeader(original, ID_JOINDEF, 
                             rcdCount, columnWidthsLocal, columnHeaders);

    		for( int i = 0; i < rcdCount; ++i )
    		{
    			original.append( "R ");
    			original.append( 
                    StringUtils.combineString( 
                        getJoinCondition(i).getAllData(), 
                        columnWidthsLocal, addPadding));
    			original.append('\n');
    		}
        }
        catch(Throwable e)
        {
            throw sneakyThrow(e);
        }
	}


	/**
	 * Only the expression field widens; the first field keeps its default width of 1.
	 */
	private void printColumns( StringBuffer original,
	                           boolean addPadding,
                               boolean specialMaxWidth)
        throws PromptedQueryException
	{
        try
        {
    		int columnWidthsLocal[] = m_iColumnsDataMaxWidths.clone();
    		int columnHeaders[] = { ID_COLUMNDEF_TYPE, ID_COLUMNDEF_NAME };
            int rcdCount = getColumnsAmount();
    		for( int i = 0; i < rcdCount; ++i )
    		{
    			String expr = getColumn(i).getExpression();
    			int length = expr.length();
    			if ( length > columnWidthsLocal[1] )
    				columnWidthsLocal[1] = length;
    		}
    		
            if (specialMaxWidth && columnWidthsLocal[1] > m_iColumnsDataMaxWidths[1])
            {
                throw new PromptedQueryException(55);
            }


            printTableHeader(original, ID_COLUMNDEF, 
                             rcdCount, columnWidthsLocal, columnHeaders);
    		for( int i = 0; i < rcdCount; ++i )
    		{
    			original.append( "R ");
    			original.append( 
                    StringUtils.combineString(
                        getColumn(i).getAllData(), 
                        columnWidthsLocal, addPadding));
    			original.append('\n');
    		}
        }
        catch(Throwable e)
        {
            throw sneakyThrow(e);
        }
	}


	/**
	 * One row condition may need several records (getNumQMFStrings), so the count in the section
	 * header is the sum of those, not the number of conditions. Example: conditions needing 1 and
	 * 3 records give a count of 4. Only the third field widens, to the longest left side or
	 * right-side value over all conditions.
	 */
	private void printRowConditions( StringBuffer original,
	                                 boolean addPadding,
                                     boolean specialMaxWidth)
        throws PromptedQueryException
	{
        try
        {
    		int columnWidthsLocal[] = m_iRowConditionsDataMaxWidths.clone();
    		int columnHeaders[] = { ID_ROWDEF_1, ID_ROWDEF_2, ID_ROWDEF_3 };
    		int i,n,m;
    		int recordsNumber = 0;
    		int rcdCount;
    		PQRowCondition rowCond;
    		for( n = 0, rcdCount = getRowConditionsAmount(); n < rcdCount; ++n )
    		{
    			rowCond = getRowCondition(n);
    			m = rowCond.getNumQMFStrings();
    			recordsNumber += m;
    			// first element
    			String f0 = rowCond.getLeft();
    			if (f0.length() > columnWidthsLocal[2] )
    				columnWidthsLocal[2] = f0.length();
    			//other elements
    			for (i = 0; i < rowCond.getRightSideSize(); ++i)
    			{
    				String f1 = rowCond.getRightSide(i);
    				if (f1.length() > columnWidthsLocal[2] )
    					columnWidthsLocal[2] = f1.length();
    			}
    		}
    		rcdCount = recordsNumber;

    		
            if (specialMaxWidth && columnWidthsLocal[2] > m_iRowConditionsDataMaxWidths[2])
            {
                throw new PromptedQueryException(55);
            }

    		printTableHeader(original, ID_ROWDEF, 
                             rcdCount, columnWidthsLocal, columnHeaders);

    		// The loop bound is reset to the number of conditions, because rcdCount held the
    		// record total for the header.
    		for (n = 0,rcdCount = getRowConditionsAmount(); n < rcdCount; ++n)
    		{
    			rowCond = getRowCondition(n);
    			for (m = 0; m < rowCond.getNumQMFStrings(); ++m)
    			{
    				original.append("R ");
    				original.append(
                        StringUtils.combineString(
                            rowCond.getAllData(m), columnWidthsLocal, addPadding));
    				original.append('\n');
    			}
    		}
        }
        catch(Throwable e)
        {
            throw sneakyThrow(e);
        }
	}


	/**
	 * Only the column expression widens; the direction field keeps its default width.
	 */
	private void printSortConditions( StringBuffer original,
	                                  boolean addPadding,
                                      boolean specialMaxWidth)
        throws PromptedQueryException
	{
        try
        {
    		int columnWidthsLocal[] = m_iSortConditionsDataMaxWidths.clone();
    		int columnHeaders[] = {ID_SORTDEF_DIRECTION, ID_SORTDEF_COLUMN};
    		int rcdCount = getSortConditionsAmount();
    		for (int i = 0; i < rcdCount; ++i)
    		{
    			String expr = getSortCondition(i).getExpression();
                int length = expr.length();

      			if (length > columnWidthsLocal[1])
    				columnWidthsLocal[1] = length;
    		}
    		
            if (specialMaxWidth && columnWidthsLocal[1] > m_iSortConditionsDataMaxWidths[1])
            {
                throw new PromptedQueryException(55);
            }

    		printTableHeader(original, ID_SORTDEF, 
                             rcdCount, columnWidthsLocal, columnHeaders);

    		for (int i = 0; i < rcdCount; ++i)
    		{
    			original.append("R ");
    			original.append(
                    StringUtils.combineString(
                        getSortCondition(i).getAllData(), columnWidthsLocal, 
                        addPadding));
    			original.append('\n');
    		}
        }
        catch(Throwable e)
        {
            throw sneakyThrow(e);
        }
    }


	/**
	 * Sets level, type and subtype on this object as a side effect, then writes the header, the
	 * layout block, the five sections in a fixed order, a V record and the closing E.
	 * loadFromPQString relies on each section's header record coming before its R records, because
	 * the header selects how the records that follow are parsed.
	 */
	public String objectToQMF( boolean forSave, 
                               boolean addPadding,
                               boolean specialMaxWidths )
        throws PromptedQueryException
	{
		setObjectLevel(1);
		setType( "QUERY" );
		setSubType( PromptedQuery.SUBTYPE );
		m_session.getUserServerInfo();
		StringBuffer bufOriginal = new StringBuffer(4000);
		bufOriginal.append((getSaveHeader())+"\n");
		
		bufOriginal.append(m_layout.save(this,forSave,"*%"));
		printTables(bufOriginal, addPadding, specialMaxWidths);
		printJoinConditions(bufOriginal, addPadding, specialMaxWidths);
		printColumns(bufOriginal, addPadding, specialMaxWidths);
		printRowConditions(bufOriginal, addPadding, specialMaxWidths);
		printSortConditions(bufOriginal, addPadding, specialMaxWidths);
			
		// The flag character lands where loadFromPQString reads it back; there only 'D' means
		// distinct, any other character means not distinct.
		printVRecord(bufOriginal, ID_DUP_DEF, (m_bDistinct?"D":"K"));

		bufOriginal.append("E");

		return bufOriginal.toString();
	}


	final public int getTablesAmount()
    {
		return m_vecTables.size();
	}

	final synchronized public PQTable getTable(int i)
    {
		return (PQTable)m_vecTables.elementAt(i);
	}

	final synchronized public int getTableIndex(PQTable table)
    {
		return ArrayUtils.indexOfObject(m_vecTables, table);
	}

	/**
	 * Replacing a table can change aliases, so the column cache is marked stale and join
	 * conditions are re-resolved.
	 */
	final synchronized public void setTable( PQTable table, int index )
	    throws ArrayIndexOutOfBoundsException
	{
		if (table != null)
        {
			m_vecTables.setElementAt(table, index);
			resetColumnsDataCache();
			normalizeJoinConditions();
		} else
        {
			throw new NullPointerException();
		}
	}

	/**
	 * Returns the new table's position; normalizing afterwards places the table in the
	 * tables-and-joins view.
	 */
	final synchronized public int addTable(PQTable table)
	    throws ArrayIndexOutOfBoundsException
	{
		int res = addTableInternal(table);
		normalizeJoinConditions();
		return res;
	}

	/**
	 * Appends without normalizing; clone and the record loader use it because they normalize once,
	 * after all join conditions are present.
	 */
	final synchronized protected int addTableInternal(PQTable table)
	    throws ArrayIndexOutOfBoundsException
	{
		if (table != null)
        {
			int pos = m_vecTables.size();
			m_vecTables.addElement(table);
			resetColumnsDataCache();
			return pos;
		} else
        {
			throw new NullPointerException();
		}
	}

	/**
	 * Gives the new table the first single letter from A to Z not already used as the first
	 * character of another table's alias. Example: aliases A and C in use gives B. Returns -1 when
	 * all 26 letters are taken. An existing alias whose first character lies below 'A', or 100 or
	 * more places above it, puts the index outside the array and throws.
	 */
	public int addTable(String owner, String name)
    {
		boolean[] aliases = new boolean[100];
		int i;
		for( i = 0; i < 26; ++i )
		{
			aliases[i] = true;
		}
		for( i = m_vecTables.size() - 1; i >= 0; --i )
		{
			PQTable pqt = getTable(i);
			char c = pqt.getAlias().charAt(0);
			aliases[c-'A'] = false;
		}
		for( i = 0; i < 26 && !aliases[i]; ++i )
			; // no statements

		return (i < 26) ? addTable(new PQTable(getSession(), 
                                       owner, name, 
                                       String.valueOf((char)('A' + i)))) : -1;
	}

	/**
	 * Unlike addTable and setTable, this does not call normalizeJoinConditions, so join indexes
	 * and the view keep their old positions until a later call rebuilds them.
	 */
	final synchronized public void insertTableAt(PQTable table, int index)
    {
		if (table != null)
        {
			m_vecTables.insertElementAt(table, index);
			resetColumnsDataCache();
		} else
        {
			throw new NullPointerException();
		}
	}

	final synchronized public void removeTableAt(int index)
    {
		removeTableAtInternal(index);
		normalizeJoinConditions();
	}

	/**
	 * With more than one table, every column, join condition, row condition and sort condition
	 * that depends on the removed table is removed first. Each loop runs from the highest index
	 * down, so removing an entry never shifts an index not yet visited. With exactly one table,
	 * all five lists are emptied whatever the index is. With no tables, getTable throws for any
	 * index.
	 */
	private final synchronized void removeTableAtInternal(int index)
    {
		if (m_vecTables.size() != 1)
        {
			PQTable table = getTable(index);
			for( int i = getColumnsAmount()-1; i >= 0; --i )
			{
				if( 
                    getColumn(i).dependsOnTable(table) )
				{
					// removeColumnAt may also remove sort conditions, so the sort loop below can
					// find fewer entries than there were before.
					removeColumnAt(i);
				}
			}
			for( int i = getJoinConditionsAmount()-1; i >= 0; --i )
			{
				PQJoinCondition joinCondition = getJoinCondition(i);
				if ( joinCondition.dependsOnTable(table) )
				{
					removeJoinConditionAtInternal(i);
				}
			}
			for( int i = getRowConditionsAmount()-1; i >= 0; --i )
			{
				if   ( getRowCondition(i).dependsOnTable(table) )
				{
					removeRowConditionAt(i);
				}
			}

			for( int i = getSortConditionsAmount()-1; i >= 0; --i )
			{
				if  ( getSortCondition(i).dependsOnTable(table) )
				{
					removeSortConditionAt(i);
				}
			}
			m_vecTables.removeElementAt(index);
		} else
        {
			m_vecTables.removeAllElements();
			m_vecColumns.removeAllElements();
			m_vecJoinConditions.removeAllElements();
			m_vecSortConditions.removeAllElements();
			m_vecRowConditions.removeAllElements();
		}
		resetColumnsDataCache();
	}

	final synchronized public int upTable(int index)
    {
		int res = upTableInternal(index);
		if (index != res)
        {
			normalizeJoinConditions();
		}
		return res;
	}

	/**
	 * When the moved table reaches position 0, the two tables swap join types, so each position
	 * keeps its join type. Example: [A with t0, B with t1], moving B up gives [B with t0, A with
	 * t1].
	 */
	final synchronized int upTableInternal(int index)
    {
		// a table moved to the first position swaps join types
		// with the table it displaced
		int res;
		res = ArrayUtils.moveElementUp(m_vecTables, index);
		if (res != index)
        {
			if (res == 0)
            {
				int jtUp = getTable(  res).getJoinType();
				int jtDown= getTable( index).getJoinType();
				getTable( res  ).setJoinType( jtDown );
				getTable( index).setJoinType( jtUp );
			}
		}

		resetColumnsDataCache();
		return res;
	}

	final synchronized public int downTable(int index)
    {
		int res = downTableInternal(index);
		if (res != index)
        {
			normalizeJoinConditions();
		}
		return res;
	}

	/**
	 * The mirror case: when the first table moves down, the table that becomes first receives the
	 * old first position's join type.
	 */
	final synchronized public int downTableInternal(int index)
    {
		int res;
		res = ArrayUtils.moveElementDown(m_vecTables, index);
		
		if (res != index)
        {
			if (index ==0)
            {
				int jtUp = getTable( res  ).getJoinType();
				int jtDown= getTable( index).getJoinType();
				getTable( res  ).setJoinType( jtDown );
				getTable( index).setJoinType( jtUp );
					
			}
		}
		resetColumnsDataCache();
		return res;
	}

	final public int getColumnsAmount()
    {
		return m_vecColumns.size();
	}

	final synchronized public PQColumn getColumn(int i)
    {
		return (PQColumn)m_vecColumns.elementAt(i);
	}

	final synchronized public int getColumnIndex(PQColumn column)
    {
		return ArrayUtils.indexOfObject(m_vecColumns, column);
	}

	final synchronized public void setColumn(PQColumn column, int index)
	    throws ArrayIndexOutOfBoundsException
	{
		if (column != null)
        {
			m_vecColumns.setElementAt(column, index);
		} else
        {
			throw new NullPointerException();
		}
	}

	final synchronized public void addColumn(PQColumn column)
	    throws ArrayIndexOutOfBoundsException
	{
		if (column != null)
        {
			m_vecColumns.addElement(column);
		} else
        {
			throw new NullPointerException();
		}
	}

	public void addColumn(String expression, String alias)
    {
		addColumn(new PQColumn(expression, alias));
	}


	final synchronized public void insertColumnAt(PQColumn column, int index)
    {
		if (column != null)
        {
			m_vecColumns.insertElementAt(column, index);
		} else
        {
			throw new NullPointerException();
		}
	}

	/**
	 * Sort conditions that depend on the column are removed only when the server lacks advanced
	 * ORDER BY and no other column has the same expression. Example: with two columns both
	 * "SALARY", counter is 2, so sort conditions on SALARY are kept because the other column still
	 * supplies the expression.
	 */
	final synchronized public void removeColumnAt(int index)
    {
		String s = getColumn(index).getExpression();
		int counter = 0;
		int i;
		
		boolean supportsAdvancedOrderBy = 
            getSession().getUserServerInfo().supportsAdvancedOrderBy();
		
		for( i = 0; i < m_vecColumns.size(); ++i ){
			if (s.equals(getColumn(i).getExpression())) {
				++counter;
			}
		}
		
		if( !supportsAdvancedOrderBy && counter <=1 ){
			PQColumn column = getColumn(index);
			for( i = getSortConditionsAmount()-1; i >= 0; --i )
			{
				if( getSortCondition(i).dependsOnColumn(column) )
				{
					removeSortConditionAt(i);
				}
			}
		}

		m_vecColumns.removeElementAt(index);

	}

	final synchronized public int upColumn(int index)
    {
		return ArrayUtils.moveElementUp(m_vecColumns, index);
	}

	final synchronized public int downColumn(int index)
    {
		return ArrayUtils.moveElementDown(m_vecColumns, index);
	}


	final public int getSortConditionsAmount()
    {
		return m_vecSortConditions.size();
	}

	final synchronized public PQSortCondition getSortCondition(int i)
    {
		return (PQSortCondition)m_vecSortConditions.elementAt(i);
	}

	final synchronized public int getSortConditionIndex(PQSortCondition sortCond)
    {
		return ArrayUtils.indexOfObject(m_vecSortConditions, sortCond);
	}

	final synchronized public void setSortCondition( PQSortCondition sortCond,
	                                                 int index )
	    throws ArrayIndexOutOfBoundsException
	{
		if (sortCond != null)
        {
			m_vecSortConditions.setElementAt(sortCond, index);
		} else
        {
			throw new NullPointerException();
		}
	}

	final synchronized public void addSortCondition(PQSortCondition sortCond)
	    throws ArrayIndexOutOfBoundsException
	{
		if (sortCond != null)
        {
			m_vecSortConditions.addElement(sortCond);
		} else
        {
			throw new NullPointerException();
		}
	}

	final synchronized public void insertSortConditionAt(PQSortCondition sortCond,
	                                                     int index)
    {
		if (sortCond != null)
        {
			m_vecSortConditions.insertElementAt(sortCond, index);
		} else
        {
			throw new NullPointerException();
		}
	}

	final synchronized public void removeSortConditionAt(int index)
    {
		m_vecSortConditions.removeElementAt(index);
	}

	final synchronized public int upSortCondition(int index)
    {
		return ArrayUtils.moveElementUp(m_vecSortConditions, index);
	}

	final synchronized public int downSortCondition(int index)
    {
		return ArrayUtils.moveElementDown(m_vecSortConditions, index);
	}


	final public int getRowConditionsAmount()
    {
		return m_vecRowConditions.size();
	}

	final synchronized public PQRowCondition getRowCondition(int i)
    {
		return (PQRowCondition)m_vecRowConditions.elementAt(i);
	}

	final synchronized public int getRowConditionIndex(PQRowCondition rowCond)
    {
		return ArrayUtils.indexOfObject(m_vecRowConditions, rowCond);
	}

	final synchronized public void setRowCondition(PQRowCondition rowCond, int index)
	    throws ArrayIndexOutOfBoundsException
	{
		if (rowCond != null)
        {
			m_vecRowConditions.setElementAt(rowCond, index);
		} else
        {
			throw new NullPointerException();
		}
	}

	final synchronized public void addRowCondition(PQRowCondition rowCond)
	    throws ArrayIndexOutOfBoundsException
	{
		if (rowCond != null)
        {
			m_vecRowConditions.addElement(rowCond);
		} else
        {
			throw new NullPointerException();
		}
	}

	final synchronized public void insertRowConditionAt(PQRowCondition rowCond,
	                                                    int index)
    {
		if (rowCond != null)
        {
			m_vecRowConditions.insertElementAt(rowCond, index);
		} else
        {
			throw new NullPointerException();
		}
	}

	/**
	 * The first condition in the WHERE text must have connector 0 (none), so a removed first
	 * condition passes that connector to its successor; otherwise the clause would begin with AND
	 * or OR.
	 */
	final synchronized public void removeRowConditionAt(int index)
    {
		m_vecRowConditions.removeElementAt(index);
		//connector types renewing
		if (   index == 0
            && m_vecRowConditions.size() >=1)
        {
			getRowCondition(0).setConnectorType( 0 );
		}
	}

	/**
	 * The two swapped conditions also swap connector types, so connectors stay with their
	 * positions. Example: [c0 none, c1 AND], moving c1 up gives (c1) AND (c0), not a leading AND.
	 */
	final synchronized public int upRowCondition(int index)
    {
		int res = ArrayUtils.moveElementUp(m_vecRowConditions, index);
		if (res != index)
        {
			int ct = getRowCondition(  index).getConnectorType();
			getRowCondition(  index).setConnectorType(
									  getRowCondition( res   ).getConnectorType());
			getRowCondition(  res  ).setConnectorType(ct);
		}
		return res;
	}

	/**
	 * Same connector swap as upRowCondition, for a downward move.
	 */
	final synchronized public int downRowCondition(int index)
    {
		int res = ArrayUtils.moveElementDown(m_vecRowConditions, index);
		if (res != index)
        {
			int ct = getRowCondition( index).getConnectorType();
			getRowCondition( index).setConnectorType(
							 getRowCondition( res   ).getConnectorType() );
			getRowCondition( res  ).setConnectorType( ct );
		}
		return res;
	}

	final public int getJoinConditionsAmount()
    {
		return m_vecJoinConditions.size();
	}

	final synchronized public PQJoinCondition getJoinCondition(int i)
    {
		return (PQJoinCondition)m_vecJoinConditions.elementAt(i);
	}

	final synchronized public int getJoinConditionIndex(PQJoinCondition joinCond)
    {
		return ArrayUtils.indexOfObject(m_vecJoinConditions, joinCond);
	}

	final synchronized public void setJoinCondition( PQJoinCondition joinCond,
	                                                 int index )
	    throws ArrayIndexOutOfBoundsException
	{
		if (joinCond != null)
        {
			m_vecJoinConditions.setElementAt(joinCond, index);
			normalizeJoinConditions();
		} else
        {
			throw new NullPointerException();
		}
	}

	final synchronized public void addJoinCondition(PQJoinCondition joinCond)
	    throws ArrayIndexOutOfBoundsException
	{
		addJoinConditionInternal(joinCond);
		normalizeJoinConditions();
	}

	/**
	 * Appends without normalizing, for clone and the loader, which normalize once all tables are
	 * known.
	 */
	final synchronized private void addJoinConditionInternal(PQJoinCondition joinCond)
	    throws ArrayIndexOutOfBoundsException
	{
		if (joinCond != null)
        {
			m_vecJoinConditions.addElement(joinCond);
		} else
        {
			throw new NullPointerException();
		}
	}

	final synchronized public void insertJoinConditionAt(PQJoinCondition joinCond,
	                                                     int index)
    {
		if (joinCond != null)
        {
			m_vecJoinConditions.insertElementAt(joinCond, index);
			normalizeJoinConditions();
		} else
        {
			throw new NullPointerException();
		}
	}

	final synchronized public void removeJoinConditionAt(int index)
    {
		removeJoinConditionAtInternal(index);
		normalizeJoinConditions();
	}

	final synchronized private void removeJoinConditionAtInternal(int index)
    {
		m_vecJoinConditions.removeElementAt(index);
	}


	/**
	 * The index refers to the tables-and-joins view. The loop removes the run of join conditions
	 * right after that entry, up to the next table or the end. The view is not rebuilt until the
	 * final normalize, so its entries and count stay valid while the join list shrinks.
	 */
	final synchronized public void removeJoinConditionsAfterIndex(int index)
    {
		int i;
		int n = getTablesAndJoinsViewAmount();
		for( i = index + 1; 
             i < n && (getTablesAndJoinsView(i) instanceof PQJoinCondition); 
             ++i )
		{
			removeJoinConditionAtInternal(
                getJoinConditionIndex((PQJoinCondition)getTablesAndJoinsView(i)));
		}
		normalizeJoinConditions();
	}

	/**
	 * A condition moves only within its own group, meaning the neighbour must have the same down
	 * table index. The view entry and the list entry are both moved, so they stay in the same
	 * order without renormalizing. When the move is not allowed, the index is returned unchanged.
	 */
	final synchronized public int upJoinCondition(int index)
    {
		PQJoinCondition joinCond = getJoinCondition(index);
		if (   index > 0
			&&  getJoinCondition(index - 1).getDownTableIndex() ==
			joinCond.getDownTableIndex() )
        {
			int n = getTablesAndJoinsIndex(joinCond);
			ArrayUtils.moveElementUp(m_vecTablesAndJoinsView, n);
			return upJoinConditionInternal(index);
		}
		return index;
	}

	final synchronized private int upJoinConditionInternal(int index)
    {
		return ArrayUtils.moveElementUp(m_vecJoinConditions, index);
	}

	/**
	 * Same group rule as upJoinCondition, applied to a downward move.
	 */
	final synchronized public int downJoinCondition(int index)
    {
		PQJoinCondition joinCond = getJoinCondition(index);
		if (   index < getJoinConditionsAmount() - 1
			&& getJoinCondition(index + 1).getDownTableIndex() ==
				joinCond.getDownTableIndex() )
        {
			int n = getTablesAndJoinsIndex(joinCond);
			ArrayUtils.moveElementDown(m_vecTablesAndJoinsView, n);
			return downJoinConditionInternal(index);
		} else
        {
			return index;
		}
	}

	final synchronized private int downJoinConditionInternal(int index)
    {
		return ArrayUtils.moveElementDown(m_vecJoinConditions, index);
	}


	final public int getTablesAndJoinsViewAmount()
    {
		return m_vecTablesAndJoinsView.size();
	}

	final synchronized public Object getTablesAndJoinsView(int i)
    {
		return m_vecTablesAndJoinsView.elementAt(i);
	}

	final synchronized public int getTablesAndJoinsIndex(Object tableOrJoin)
    {
		return ArrayUtils.indexOfObject(m_vecTablesAndJoinsView, tableOrJoin);
	}

	protected void beginRead(boolean forSave)
	    throws QMFException
	{
		setText("");
	}

	public final boolean getDistinct()
    {
		return m_bDistinct;
	}

	/**
	 * Returns the previous value.
	 */
	public final boolean setDistinct(boolean isDistinct)
    {
		boolean oldValue = m_bDistinct;
		m_bDistinct = isDistinct;

		return oldValue;
	}

	/**
	 * Comma-separated SQL for each column as rendered for the current server, or "*" when no
	 * columns are chosen.
	 */
	public String getFieldList()
    {
		String fieldList = "";
		if (getColumnsAmount() > 0)
        {
			fieldList = getColumn(0).getSQLString(
							m_session.getUserServerInfo());
			for( int i = 1; i < getColumnsAmount(); i++ )
            {
				fieldList += (", " + getColumn(i).getSQLString(
										 m_session.getUserServerInfo()));
			}
		} else
        {
			fieldList = "*";
		}
		return fieldList;
	}

	/**
	 * Without server join support, this is just a comma list of the tables, and getWhereClause
	 * adds the join conditions as AND terms. With support, it walks the normalized view, which
	 * must start with a table. Tables with join types 1 to 4 append their join keyword, the table
	 * and " ON ". Type 5 appends a comma and the table. Join conditions that follow append their
	 * SQL, with " AND" between consecutive conditions.
	 */
	public String getJoinClause()
    {
		if (getTablesAmount() < 1)
        {
			return "";
		}

		StringBuffer outBuf = new StringBuffer();

		if (!m_session.getUserServerInfo().supportsJoin()) {
			int n;
			int i;
			n = getTablesAmount();
			for (i = 0; i < n; ++i) {
				if (i != 0) {
					outBuf.append(", ");
				}
				PQTable table = getTable(i);
				outBuf.append(table.getSQLString());
			}
			return outBuf.toString();
		}

		PQTable table;
		PQJoinCondition join;

		table = (PQTable)m_vecTablesAndJoinsView.elementAt(0);
		outBuf.append(table.getSQLString());
		// pos: start of the current join group; type == 0: the previous
		// element was a join condition
		int pos = 0;
		int type = 1;
		int n = m_vecTablesAndJoinsView.size();
		for (int i = 1; i < n; ++i) {
			Object tj = m_vecTablesAndJoinsView.elementAt(i);
			if (tj instanceof PQTable) {
				table = (PQTable)tj;
				int jointype = table.getJoinTypeReal();
				switch (jointype)
                {
				case 1:
				case 2:
				case 3:
				case 4:
					// A joined table that follows a join condition first wraps everything from pos
					// in parentheses. Example: view A, B (inner), c1, C (left), c2 gives "(A
					// <inner> B ON c1) <left> C ON c2", so the earlier join is grouped before the
					// next is added.
					if (type == 0) {
						outBuf.insert(pos, "(");
						outBuf.append(")");
					}
					outBuf.append(' ');
					outBuf.append(PQTable.joinTypeToSQLString(jointype));
					outBuf.append(' ');
					outBuf.append(table.getSQLString());
					outBuf.append(" ON ");
					break;

				case 5:
					outBuf.append(", ");
					// Records where this comma-separated table starts, so a later parenthesis
					// wraps only the joins built from this table onward.
					pos = outBuf.length();
					outBuf.append(table.getSQLString());
					break;
				}
				type = 1;
			} else {
				join = (PQJoinCondition)tj;
				if (type == 0) {
					outBuf.append(" AND");
				} else {
					type = 0;
				}
				outBuf.append(' ');
				outBuf.append(join.getSQLString());
			}
		}
		return outBuf.toString();
	}

	public String getTableList()
    {
		StringBuffer tableList = new StringBuffer(getTablesAmount() * 50);
		if (getTablesAmount() > 0)
        {
			tableList.append(getTable(0).getSQLString());
			for( int i = 1; i < getTablesAmount(); i++ )
            {
				tableList.append(", ").append(getTable(i).getSQLString());
			}
		}
		return tableList.toString();
	}

	/**
	 * Each sort condition renders against the column list.
	 */
	public String getOrderByClause()
    {
		StringBuffer sortList = new StringBuffer(50 * getSortConditionsAmount());
		if (getSortConditionsAmount() > 0)
        {
			sortList.append(getSortCondition(0).getSQLString(m_vecColumns));
			for( int i = 1; i < getSortConditionsAmount(); i++ )
            {
				sortList.append(", ")
					.append(getSortCondition(i).getSQLString(m_vecColumns));
			}
		}
		return sortList.toString();
	}

	/**
	 * Returns a GROUP BY list only when some column or sort expression calls an aggregate
	 * function. In that case the list holds the first non-function token of type 6 found in each
	 * expression, without duplicates, in first-seen order; otherwise it is empty. A token of type
	 * 6 or 10 counts as a function call when the next token, after skipping type 11 tokens, is
	 * "(".
	 */
	public String getGroupByClause()
    {
		String temp = "";
		String expr;
		Vector fieldExprs = new Vector(getColumnsAmount()
                                           + getSortConditionsAmount());
		Vector lastColumns = new Vector(2 * 
                                        (getColumnsAmount()
                                         +getSortConditionsAmount()),
                                        (getColumnsAmount()
                                         +getSortConditionsAmount()));
		Vector first_splitted = new Vector(
                                    (getColumnsAmount()
                                     + getSortConditionsAmount()),
                                    (getColumnsAmount()
                                     + getSortConditionsAmount()));
		boolean groupByNeeded = false;
			
		GenericServerInfo sInfo = 
		    m_session.getUserServerInfo();

		if (getColumnsAmount() > 0)
        {
			for( int i = 0; i < getColumnsAmount(); i++ )
            {
				fieldExprs.addElement((getColumn(i)).getExpression());
			}
		}
		if (getSortConditionsAmount() > 0)
        {
			for(  int i = 0; i < getSortConditionsAmount(); i++ )
            {
				fieldExprs.addElement((getSortCondition(i)).getExpression());
			}
		}
		if (fieldExprs.size() > 0)
        {
			for( int i = 0; i < fieldExprs.size(); i++ )
            {
				expr = (String)fieldExprs.elementAt(i);
				
				SQLTokenSource src = new SQLTokenSource(expr, sInfo);
								
				while (src.hasMoreTokens())
				{
					SQLToken token = null;
					boolean is_column = false;
					boolean is_function = false;
					token = src.nextToken();
					int iT = token.getType();
					if (iT == 6 || iT == 10)
					{
						SQLToken tmp = src.peekNext();
						while ((tmp != null) && (tmp.getType() == 11))
						{
							src.nextToken();
							tmp = src.peekNext();
						}
						if (tmp != null && tmp.getText().equals( "(" )) 
							is_function = true;
					}
					if(is_function)
					{
						if (GenericServerInfo.isAggregateFunctionName(token.getText()))
                        {
							groupByNeeded = true;
							// Skips past the aggregate's opening parenthesis, then tracks nesting
							// depth to its matching close. Example: in SUM(A*(B+C)) the depth goes
							// 1, 2, 1, 0, and scanning resumes after the final ")", so nothing
							// inside an aggregate is recorded.
							while (src.hasMoreTokens() 
                                   && (token.getType() != 3)
                                   && !token.getText().equals("("))
                            {
								token = src.getNext();
							}
							int cons = 1;
							while (src.hasMoreTokens())
                            {
								SQLToken tmp = src.getNext();
								if (tmp.getText().equals("("))
                                {
									cons++;
								}
								else if (tmp.getText().equals(")"))
                                {
									cons--;
								}
								if (cons == 0)
                                {
									break;
								}
							}
						}
					}
					else if(iT == 6) 
					{
						is_column = true;
					}
					if(is_column) 
					{
						lastColumns.addElement(token.getText());
						// Only one column per expression is recorded; the rest of that expression
						// is not scanned.
						break;
					}
				}
			}
			temp = "";
			if(groupByNeeded)
			{
				boolean we_have = false;
				for (int i = 0; i < lastColumns.size(); i++)
				{
					expr = (String)lastColumns.elementAt(i);
					we_have = false;
					for (int j = 0; j < first_splitted.size(); j++)
					{
						if(((String)first_splitted.elementAt(j)).equals(expr))
							we_have = true;
					}
					if(!we_have)
					{
						first_splitted.addElement(expr);
					}
				}
				for (int i = 0; i < first_splitted.size(); i++)
				{
					if(i > 0)
						temp += ", " + (String)first_splitted.elementAt(i);
					else
						temp += (String)first_splitted.elementAt(i);
				}
			}

		} else
        {
			temp = "";
		}
		return temp;
	}


	/**
	 * Without server join support, each join condition becomes a parenthesized AND term here. Each
	 * row condition is parenthesized, rendered with the server's string delimiter, and prefixed by
	 * " AND " or " OR " according to its connector. Connector 0 adds no prefix, and any other
	 * value leaves the condition out.
	 */
	public String getWhereClause()
    {
		StringBuffer whereJoin = new StringBuffer();
		String whereConditions = "";
		String leftString;
		PQRowCondition currentCond;
		PQJoinCondition joinCondition;
		int i;
		String stringDelim = null;
		int n;
		GenericServerInfo db;

		// view-condition
		db = m_session.getUserServerInfo();
		if (!db.supportsJoin()) 
		{
			for( i = 0, n = getJoinConditionsAmount(); i < n; ++i )
			{
				if( whereJoin.length() != 0 )
					whereJoin.append( " AND " );
				joinCondition = getJoinCondition(i);
				whereJoin.append( "(" );
				whereJoin.append( joinCondition.getSQLString());
				whereJoin.append( ")" );
			}
		}
		// end of view-condition


		stringDelim = db.getStringDelim();
	
		for( i = 0; i < getRowConditionsAmount(); i++ )
		{
			leftString = "";
			currentCond = getRowCondition(i);
			leftString = "(" + currentCond.getSQLString(stringDelim) + ")";
			switch (currentCond.getConnectorType())
			{
				case 0:// none
					whereConditions = whereConditions + leftString;
					break;
				case 1:// AND
					whereConditions = whereConditions 
						+ " AND " + leftString;
					break;
				case 2:// OR
					whereConditions = whereConditions 
						+ " OR " + leftString;
					break;
			}
		}
		
		if(whereConditions.length()>0)
			if(whereJoin.length()==0)
				//view-condition is disabled
				whereJoin.append(whereConditions);
			else
				//view-condition is enabled
				{
				// Example: joins j1 and j2 with rows r1 OR r2 give "(j1) AND (j2) AND ((r1) OR
				// (r2))".
				whereJoin.append(" AND (");
				whereJoin.append(whereConditions);
				whereJoin.append(")");
				}
		
		
		return whereJoin.toString();
	}

	public String objectToSQL() {
		return objectToSQL("\n ");
	}

	/**
	 * All clauses are built before the empty check, so with no tables the result is an empty
	 * string. Each clause is placed after delim; with "\n " it starts a new line indented by one
	 * space, and splitSQLText keeps that indent for wrapped lines.
	 */
	public String objectToSQL(String delim) {
		String fields = "";
		String tables = "";
		String join = "";
		String whereConditions = "";
		String orderConditions = "";
		String groupByClause = "";
		String out = "";

		fields = getFieldList();
		tables = getTableList();
		join = getJoinClause();
		whereConditions = getWhereClause();
		groupByClause = getGroupByClause();
		orderConditions = getOrderByClause();

		if (getTablesAmount() == 0)
			return "";

		out = "SELECT ";

		if (m_bDistinct)
			out += "DISTINCT ";

		out += fields + delim + "FROM ";

		if (join != null)
			out += join;
		else
			out += tables;

		if (whereConditions.length() > 0)
			out = out + delim + "WHERE " + whereConditions;

		if (groupByClause.length() > 0)
			out = out + delim + "GROUP BY " + groupByClause;

		if (orderConditions.length() > 0)
			out = out + delim + "ORDER BY " + orderConditions;

		return splitSQLText(out);
	}

    /**
     * Rewraps each line of text to fewer than 79 characters. The line's leading spaces become the
     * indent of every output line it produces, and tokens from SQLTokenSource are appended back to
     * back. Empty lines disappear because StringTokenizer skips consecutive newlines. Every output
     * line ends with a newline.
     */
    public final String splitSQLText(String text)
    {
        final int MAX_SQL_TEXT_LINE = 79;
        StringTokenizer out = new StringTokenizer(text, "\n");
        StringBuffer buff = new StringBuffer(text.length());
        while(out.hasMoreTokens())
        {
            String line = out.nextToken();
            int shift = StringUtils.skipCharacters(line, 0, " ");
            String spaces = line.substring(0, shift);
            line = line.substring(shift);
            // length of the current output line, 0 when nothing is on it yet
            int lineLength = 0;
            SQLTokenSource src = new SQLTokenSource(line, m_session.getUserServerInfo());
            while (src.hasMoreTokens())
            {
                String token = src.getNext().getText();
                int len = token.length();
                // A token that cannot fit beside the indent is written alone on its own line,
                // without indent.
                if (len >= MAX_SQL_TEXT_LINE - shift)
                {
                    if (lineLength > 0)
                        buff.append('\n');
                    buff.append(token);
                    buff.append('\n');
                    lineLength = 0;
                } else
                if (lineLength == 0)
                {
                    buff.append(spaces);
                    buff.append(token);
                    lineLength = shift + len;
                } else
                if (lineLength + len < MAX_SQL_TEXT_LINE)
                {
                    buff.append(token);
                    lineLength += len;
                } else
                {
                    buff.append('\n');
                    buff.append(spaces);
                    buff.append(token);
                    lineLength = shift + len;
                }
            }
            if (lineLength > 0)
                buff.append('\n');
        }
        return buff.toString();
    }
    

	/**
	 * Clears the five lists and reads the text line by line, dispatching on each line's first
	 * letter. T records pick the section and field layout for the R records that follow. R records
	 * build tables, joins, columns, sort conditions and row conditions. H loads the header, V
	 * reads the distinct flag, and E is skipped while reading continues. Tables and joins use the
	 * internal adds, so nothing is normalized here.
	 */
	private void loadFromPQString(String pqString)
	    throws QMFException, PromptedQueryException
	{
		m_vecTables.removeAllElements();
		m_vecColumns.removeAllElements();
		m_vecSortConditions.removeAllElements();
		m_vecJoinConditions.removeAllElements();
		m_vecRowConditions.removeAllElements();
		
		StringTokenizer out   = new StringTokenizer(pqString,"\n");
		String  str = null;
		char    ch =' ';
		boolean nxt = out.hasMoreTokens();
		if (nxt)
        {
			str = out.nextToken();
			ch = str.length()==0 ? ' ' : str.charAt(0);
		}
		
		int tableId =0;
		int widthes [] = null;
		int sizes   [] = null;

		while (nxt)
        {
			switch (ch){
			case 'E':
				// checkout for end of source PQ -string
				break;
			case 'H':
				//  header record
				if (str.length()<44)
                {
					// A header record shorter than 44 characters is rejected with error 54.
					throw new PromptedQueryException(54);
				}
				getHeader().loadFromString(str);
				break;

			case 'R':
				{
				//Main data lines
				if (str.length() < 3)
                {
					throw new PromptedQueryException(54);
				}
				// R records before any T record, or under an unknown section id, match no case and
				// are ignored.
				switch (tableId)
                {
					case ID_TABLEDEF:
					{
						// Drops the "R " prefix that the print methods write before the data.
						String tmp = str.substring(2, str.length());
						String[] vec = StringUtils.splitDataString(tmp, sizes);
						PQTable table = new PQTable(getSession(), vec, widthes);
						addTableInternal(table);
						break;
					}
					case ID_JOINDEF:
					    {
						String tmp = str.substring(2, str.length());
						String[] vec = StringUtils.splitDataString(tmp, sizes);
						PQJoinCondition join = new PQJoinCondition(m_session, vec, widthes);
						addJoinConditionInternal(join);
						break;
					    }
					case ID_COLUMNDEF:
					    {
						String tmp = str.substring(2, str.length());
						String[] vec = StringUtils.splitDataString(tmp, sizes);
						PQColumn col = new PQColumn(vec, widthes);
						addColumn(col);
						break;
					    }
					case ID_SORTDEF:
					    {
						String tmp = str.substring(2, str.length());
						String[] vec = StringUtils.splitDataString(tmp, sizes);
						PQSortCondition sort = new PQSortCondition(vec, widthes);
						addSortCondition(sort);
						break;
					    }
					case ID_ROWDEF:
					    {
						// '1' starts a new row condition, other records continue the last one
						if(str.charAt(2)=='1')
                        {
							String tmp = str.substring(2, str.length());
							String[] vec = StringUtils.splitDataString(tmp, sizes);
							PQRowCondition row = new PQRowCondition(vec, widthes);
							addRowCondition(row);
						} else
                        {
							PQRowCondition row = getRowCondition(
								getRowConditionsAmount()-1);
							String tmp = str.substring(2,str.length());
							String[] vec = StringUtils.splitDataString(tmp, sizes);
							row.loadFromPQString(vec, widthes);
						}
						break;
					    }
				}
				}
				break;
			case 'T':
				// table-definition
				if(str.length() <= 15)
                {
					// A T record of 15 characters or fewer is skipped, so the previous section id
					// and widths remain in effect.
					break;
				}

				// Fixed offsets hold the section id at characters 2 to 5 and the field count at 11
				// to 13. After offset 15, space-separated tokens alternate between width and size
				// for each field.
				tableId = NumericUtils.stringToInt(str.substring(2, 6), 0);
				// record count field, not used
				NumericUtils.stringToInt(str.substring(7, 10), 0);
				int m = NumericUtils.stringToInt(str.substring(11, 14), 0);
				widthes = new int[m];
				sizes   = new int[m];
				int counter=0;						
				StringTokenizer st = new StringTokenizer(
                    str.substring(15, str.length()),
                    " ");
				while (st.hasMoreTokens())
                {
					String s = st.nextToken();
					// Tokens beyond the declared field count are ignored. Example: with 2 fields
					// and tokens a b c d e, the widths are a and c, the sizes are b and d, and e
					// is dropped. A non-numeric token throws NumberFormatException.
					if (counter/2 >= m)
                    {
						break;
					}
					if (counter % 2 == 0)
                    {
						widthes[counter/2] = Integer.parseInt(s);
					} else
                    {
						sizes[counter/2] = Integer.parseInt(s);
					}
					counter++;
				}
				break;
			case 'V':
				if (str.length() >=12)
				{
					// Reads the same character that objectToQMF writes into the V record; a record
					// shorter than 12 characters means not distinct.
					m_bDistinct = 
						str.substring(11, 12).equals("D");
				}else
					m_bDistinct = false;
				break;
			default:
				// Any other leading letter, including a space on a line of blanks, is rejected
				// with error 53.
				throw new PromptedQueryException(53);
			}
			nxt = out.hasMoreTokens();
			if (nxt) {
				str = out.nextToken();
				ch = str.length()==0 ? ' ' : str.charAt(0);
			}
		}
		
		return;
	}


	/**
	 * Applies one character per table in table order, after converting the string to upper case. A
	 * shorter string leaves the remaining tables unchanged, extra characters are ignored, and null
	 * changes nothing.
	 */
	protected void loadJoinTypes(String stringTypes)
    {
		if (stringTypes == null)
        {
			return;
		}
		
		stringTypes = stringTypes.toUpperCase();
		
		int n = getTablesAmount();
		if (n > stringTypes.length())
        {
			n = stringTypes.length();
		}
		for( int i = 0; i < n; ++i )
        {
			getTable(i).setJoinType(
				PQTable.getJoinTypeFromChar(stringTypes.charAt(i)));
		}
		
		return;
	}


	/**
	 * Pads the caller's vector with nulls up to the column count. Each non-null entry is dequoted
	 * for the server and set as the alias of the column at the same position.
	 */
	protected void loadAliases(Vector v)
    {
		GenericServerInfo si = m_session.getUserServerInfo();
		int n = getColumnsAmount();
		if ( v.size() < n )
        {
			v.setSize(n);
		}
		for( int i = 0; i < n; ++i )
        {
			String alias = (String)v.elementAt(i);
			if ( alias != null )
            {
				getColumn(i).setAlias(si.dequoteIdentifier(alias));
			}
		}
		return;
	}



	public String getNewObjectName()
	{
		return QMF.getResourceString( getLocalizator(), "IDS_NewObjectNames_NewQuery" );
	}


	public int getInitialBytesToSkip(boolean forSave)
	{
		return 0;
	}


	public int getStoredFormatType(boolean forSave)
	{
		if (forSave)
			return 4;
		else
			return 5;
	}



	public String getStringRepresentation( boolean forSave ) throws QMFException
	{
		return objectToQMF(forSave, false);
	}

	
	/**
	 * The order matters: join types must be in place before normalizing, because normalizing may
	 * change unsupported types to inner. The text is regenerated last, from the fully loaded
	 * model.
	 */
	protected void loadFromStringButComments( String strText )
        throws QMFException
	{
		loadFromPQString(strText);
		loadJoinTypes(m_layout.getProperty("JoinTypes"));
		loadAliases(((PromptedQueryLayout)m_layout).getAliases());
		normalizeJoinConditions();
		convertToStrings();
	}



	/**
	 * After this, the cached column getters throw IllegalStateException until retrieveColumnsData
	 * runs again.
	 */
	public final void resetColumnsDataCache()
	{
		m_bColumnsDataCached = false;
	}

	public final void retrieveColumnsData()
	    throws SQLException, QMFException
	{
		retrieveColumnsData(true);
	}

	/**
	 * Fills three caches from each table's retrieved columns. The extended list holds a table
	 * entry followed by that table's columns, the plain list holds the columns only, and the map
	 * sends each column name to the tables that have it. Example: tables A(X, Y) and B(X) give
	 * extended [A, X, Y, B, X], plain [X, Y, X], X to [A, B] and Y to [A]. The cached flag is set
	 * only after everything is built.
	 */
	public final void retrieveColumnsData(boolean reread)
	    throws SQLException, QMFException
	{
		if (!reread && m_bColumnsDataCached)
        {
			return;
		}

		PQDbColumn dbcol;
		PQTable table;

		m_hshColNamesToTable.clear();

		Vector extCols = new Vector();
		Vector cols    = new Vector();

		for( int i = 0; i < getTablesAmount(); ++i )
		{
			table = getTable(i);
			table.retrieve(false);

			extCols.addElement(new PQDbColumn(table));
			for( int j = 0; j < table.getColumnsAmount(); ++j )
			{
				dbcol  = table.getColumn(j);

				String ustr = dbcol.getColName();

				Vector vec = (Vector)m_hshColNamesToTable.get(ustr);
				if (vec == null)
				{
					vec = new Vector();
					vec.addElement(table);
					m_hshColNamesToTable.put(ustr, vec);
				}
				else
				{
					vec.addElement(table);
                }

				extCols.addElement(dbcol);
				cols.addElement   (dbcol);
			}
		}

		// Map values are built as vectors and then replaced by arrays, which getTablesByColumnName
		// casts back.
		Enumeration e = m_hshColNamesToTable.keys();
		while (e.hasMoreElements())
		{
			Object o = e.nextElement();
			Vector v = (Vector)m_hshColNamesToTable.get(o);
			PQTable[] pqta = new PQTable[v.size()];
			v.copyInto(pqta);
			m_hshColNamesToTable.put(o, pqta);
		}

		m_cachedExtendedColumnsList = new PQDbColumn[extCols.size()];
		extCols.copyInto(m_cachedExtendedColumnsList);
		m_cachedColumnsList = new PQDbColumn[cols.size()];
		cols.copyInto(m_cachedColumnsList);

		m_bColumnsDataCached = true;
	}


	/**
	 * Returns null when no table has a column of that exact name.
	 */
	public PQTable[] getTablesByColumnName( String columnName )
	{
		if ( m_bColumnsDataCached )
        {
			return (PQTable[])m_hshColNamesToTable.get(columnName);
		}
		throw new IllegalStateException(
			QMF.getResourceString(getLocalizator(), "IDS_Internal_Error"));
	}


	public final PQDbColumn[] getExtendedColumnsList()
	{
		if ( m_bColumnsDataCached )
        {
			return m_cachedExtendedColumnsList;
		}
		throw new IllegalStateException(
			QMF.getResourceString(getLocalizator(), "IDS_Internal_Error"));
	}


	public final PQDbColumn[] getColumnsList()
	{
		if ( m_bColumnsDataCached )
        {
			return m_cachedColumnsList;
		}
		throw new IllegalStateException(
			QMF.getResourceString(getLocalizator(), "IDS_Internal_Error"));
	}

	public final PQDbColumn getColumnFromExtendedColumnList( int index )
	{
		if ( m_bColumnsDataCached )
        {
			return m_cachedExtendedColumnsList[index];
		}
		throw new IllegalStateException(
			QMF.getResourceString(getLocalizator(), "IDS_Internal_Error"));
	}


	public final PQDbColumn getColumnFromColumnList( int index )
	{
		if ( m_bColumnsDataCached )
        {
			return m_cachedColumnsList[index];
		}
		throw new IllegalStateException(
			QMF.getResourceString(getLocalizator(), "IDS_Internal_Error"));
	}

	/**
	 * Keys are upper-cased aliases. Filling from the last table to the first means that when
	 * aliases repeat, the earliest table wins.
	 */
	protected final void buildTableAliasToPQTableHash()
	{
		PQTable table;
		m_hshTableAliasToPQTable.clear();
		for( int i = getTablesAmount() - 1; i >= 0; --i )
		{
			table = getTable(i);
			m_hshTableAliasToPQTable.put(table.getAlias().toUpperCase(), table);
		}
		return;
	}


	/**
	 * The lookup is case-insensitive and returns null for an unknown alias; the map is valid only
	 * after buildTableAliasToPQTableHash has run.
	 */
	protected PQTable getTableByAlias( String aliasName )
	{
		return (PQTable)m_hshTableAliasToPQTable.get(aliasName.toUpperCase());
	}



	private transient Hashtable m_hshColNamesToTable = new Hashtable();
	private transient Hashtable m_hshTableAliasToPQTable = new Hashtable();

	/**
	 * Section ids are written in section header records and matched in loadFromPQString; each
	 * field id is its section id plus a small offset.
	 */
	public static final int ID_TABLEDEF             = 1110;
	public static final int ID_TABLEDEF_TABLEID     = ID_TABLEDEF + 2;
	public static final int ID_TABLEDEF_TABLENAME   = ID_TABLEDEF + 3;
    public static final int ID_JOINDEF              = 1150;
    public static final int ID_JOINDEF_COLUMN1      = ID_JOINDEF + 2;
    public static final int ID_JOINDEF_COLUMN2      = ID_JOINDEF + 3;

	public static final int ID_COLUMNDEF            = 1210;
	public static final int ID_COLUMNDEF_TYPE       = ID_COLUMNDEF + 2;
	public static final int ID_COLUMNDEF_NAME       = ID_COLUMNDEF + 3;

	public static final int ID_ROWDEF               = 1310;
	public static final int ID_ROWDEF_1             = ID_ROWDEF + 2;
	public static final int ID_ROWDEF_2             = ID_ROWDEF + 3;
	public static final int ID_ROWDEF_3             = ID_ROWDEF + 4;

	public static final int ID_SORTDEF              = 1410;
	public static final int ID_SORTDEF_DIRECTION    = ID_SORTDEF + 2;
	public static final int ID_SORTDEF_COLUMN       = ID_SORTDEF + 3;

	public static final int ID_DUP_DEF              = 1501;


	/**
	 * Default field widths for each section. They also serve as the limits that trigger error 55
	 * when specialMaxWidths is set; the print methods clone them before widening.
	 */
	private static int[] m_iTablesDataMaxWidths = { 1, 50 };
	private static int[] m_iJoinsDataMaxWidths = { 20, 20 };
	private static int[] m_iColumnsDataMaxWidths = { 1, 255 };
	private static int[] m_iRowConditionsDataMaxWidths = { 1, 8, 255 };
	private static int[] m_iSortConditionsDataMaxWidths = { 1, 255 };

	private static final int MAX_SQL_TEXT_LINE = 79;

	private transient boolean m_bColumnsDataCached = false;

	private transient PQDbColumn[] m_cachedExtendedColumnsList = null;
	private transient PQDbColumn[] m_cachedColumnsList = null;

	/**
	 * Both flags are cleared at the start of each normalize pass, so they describe only the most
	 * recent one; the reset methods let callers clear them after reporting.
	 */
	transient boolean m_bWarningOfJoinConditionRemoved = false;
	transient boolean m_bWarningOfJoinTypeChangedToInner = false;

	public boolean getWarningOfJoinConditionRemoved()
    {
		return m_bWarningOfJoinConditionRemoved;
	}
	
	public void resetWarningOfJoinConditionRemoved()
    {
		m_bWarningOfJoinConditionRemoved = false;
	}
	
	public boolean getWarningOfJoinTypeChangedToInner()
    {
		return m_bWarningOfJoinTypeChangedToInner;
	}
	
	public void resetWarningOfJoinTypeChangedToInner() 
    {
		m_bWarningOfJoinTypeChangedToInner = false; 
    }
	
	/**
	 * First makes each table its own upTableIdx, then resolves each join condition to the
	 * positions of its two tables, smaller first. A join whose later table follows a table that
	 * reaches back past the earlier table is removed, and a warning is set. Example: tables A, B,
	 * C with only conditions B-C and A-C: B-C sets C's up index to 1; for A-C, B's up index 1 is
	 * greater than 0, so A-C is removed. Joins whose aliases do not resolve, or that refer only to
	 * the first table, throw IllegalStateException.
	 */
	void normalizeJoinConditions()
    {
		m_bWarningOfJoinConditionRemoved = false;
		buildTableAliasToPQTableHash();
		changeUnsupportedJoinTypesToInner();
		int currTableIdx;
		for( currTableIdx = 0; currTableIdx < getTablesAmount(); ++currTableIdx )
		{
			getTable(currTableIdx).setUpTableIdx(currTableIdx);
		}
		int currJoinIdx = 0;
		while ( currJoinIdx < getJoinConditionsAmount() )
		{
			PQJoinCondition joinCond = getJoinCondition(currJoinIdx);
			int indexField1 =
				getTableIndex(getTableByAlias(joinCond.getField1Alias()));
			int indexField2 =
				getTableIndex(getTableByAlias(joinCond.getField2Alias()));
			if ( indexField1 < 0 || indexField2 < 0 )
			{
				throw new IllegalStateException(
					QMF.getResourceString(
                        getLocalizator(), "IDT_QMFException_WrongPq"));
			}
			if ( indexField1 > indexField2 )
            {
				int tmp = indexField1;
				indexField1 = indexField2;
				indexField2 = tmp;
			}
			if ( indexField2 <= 0 )
			{
				throw new IllegalStateException(
					QMF.getResourceString(
                        getLocalizator(), "IDT_QMFException_WrongPq"));
			}
			int upTableIdx = getTable(indexField2-1).getUpTableIdx();
			PQTable uplyingTable = getTable(indexField2);
			if ( upTableIdx > indexField1 )
			{
				removeJoinConditionAtInternal(currJoinIdx);
				m_bWarningOfJoinConditionRemoved = true;
			}
			else
			{
				joinCond.setDownTableIndex(indexField2);
				joinCond.setUpTableIndex(upTableIdx);
				uplyingTable.setUpTableIdx(upTableIdx);
				// The index advances only when a condition is kept, because a removal shifts the
				// next condition into the current slot.
				++currJoinIdx;
			}
		}

		// Repeated adjacent swaps from the end until a full pass changes nothing: a stable bubble
		// sort by down table index, which getJoinClause and the group-moving methods depend on.
		boolean bAnyPredicateChanged = true;
		while (bAnyPredicateChanged)
        {
			bAnyPredicateChanged = false;
			int currJoin = getJoinConditionsAmount() - 1;
			while ( currJoin >= 1 )
			{
				PQJoinCondition prevJoinCond = getJoinCondition(currJoin - 1);
				PQJoinCondition currJoinCond = getJoinCondition(currJoin);
				if  (prevJoinCond.getDownTableIndex() >
					 currJoinCond.getDownTableIndex())
				{
					upJoinConditionInternal(currJoin);
					bAnyPredicateChanged = true;
				}
				--currJoin;
			}
		}
		// Because the conditions are now sorted and each down index is between 1 and the last
		// table position, every table and every remaining condition lands in the view, with each
		// condition directly after its down table.
		m_vecTablesAndJoinsView.removeAllElements();
		PQTable currTable;
		PQJoinCondition currJoinCond;
		currJoinIdx = 0;
		int joinsAmount = getJoinConditionsAmount();
		for( currTableIdx = 0; currTableIdx < getTablesAmount(); ++currTableIdx )
		{
			currTable = getTable(currTableIdx);
			currTable.setTableIdx(currTableIdx);
			m_vecTablesAndJoinsView.addElement(currTable);
			while ( currJoinIdx < joinsAmount )
			{
				currJoinCond = getJoinCondition(currJoinIdx);
				if ( currJoinCond.getDownTableIndex() != currTableIdx )
                {
					break;
				}
				m_vecTablesAndJoinsView.addElement(currJoinCond);
				++currJoinIdx;
			}
		}
	}

	/**
	 * Returns early, with the warning cleared, when the server supports all three outer join
	 * kinds. Otherwise every table whose type is not comma (5), not inner (1), and not a supported
	 * outer kind is set to inner, and the warning is raised. That includes types outside 1 to 5.
	 * Example: a server without full outer join turns type 2 into 1 and keeps type 3 if left joins
	 * are supported.
	 */
	void changeUnsupportedJoinTypesToInner()
    {
		int tablesAmount = getTablesAmount();
		PQTable currTable;
		m_bWarningOfJoinTypeChangedToInner = false;

		GenericServerInfo serverInfo = m_session.getUserServerInfo();

		boolean supportsFullOuterJoin = serverInfo.supportsFullOuterJoin();
		boolean supportsRightJoin = serverInfo.supportsRightJoin();
		boolean support_left_join = serverInfo.supportsLeftJoin();

		if (supportsFullOuterJoin && supportsRightJoin && support_left_join)
        {
			return;
		}

		boolean replace;
		
		// join types: 1 inner, 2 full outer, 3 left outer, 4 right outer, 5 comma
		for( int i = 0; i < tablesAmount; ++i )
		{
			currTable = getTable(i);
			int type = currTable.getJoinType();
			if ( type != 5  &&
                ( !(
					   (	type == 1       )   ||  
					   (	type == 3  && support_left_join)  ||  
					   (	type == 4 && supportsRightJoin)  || 
					   (	type == 2  && supportsFullOuterJoin)
					   )))
            {
				replace = true;
            }
			else
            {
				replace = false;
            }

			if ( replace )
			{
				m_bWarningOfJoinTypeChangedToInner = true;
				currTable.setJoinType(1);
			}
		}
	}

    /**
     * Builds two labelled lines, one listing the tables and one the selected columns, then formats
     * them for a 79-character line width.
     */
    public String[] getDescription()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(
            QMF.getResourceString(this.getLocalizator(),"IDS_PQ_DESCRIPTION_TABLES"));
        sb.append(' ');
        sb.append(getTableList());
        sb.append("\r\n");
        sb.append(
            QMF.getResourceString(this.getLocalizator(),"IDS_PQ_DESCRIPTION_COLUMNS"));
        sb.append(' ');
        sb.append(getFieldList());
        
        return StringUtils.formatDescriptionString(sb.toString(), MAX_SQL_TEXT_LINE, 4);
    }

    /**
     * Produces a plain query that has the same text and metadata. The layout reference is assigned
     * directly, so both objects share one layout instance. The text is whatever was last set, for
     * example by convertToStrings during loading.
     */
    public final Query convertToSql()
    {
        Query query = new Query(this.getSession());
        query.m_layout = this.m_layout;

        query.setNew(this.isNew());
        query.setOwner(this.getOwner());
        query.setName(this.getName());
        query.setShared(this.isShared());

        query.m_lastModify = this.m_lastModify;
        query.m_lastUsage = this.m_lastUsage;
        query.m_firstUsage = this.m_firstUsage;

        query.setText(this.getText());
        query.setLoadedFromServer(this.isLoadedFromServer());
        query.setModified(this.isModified());
        query.setCataloged(this.isCataloged());

        return query;
    }    

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged,
        // checked or not; the declared RuntimeException result is never produced and only lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
	
}
