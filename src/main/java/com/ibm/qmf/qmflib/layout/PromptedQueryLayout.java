/*
 * Extends the query layout with column aliases and table join types for a prompted query.
 * readSpecificCodes pulls JOIN_TYPES and each "As"-numbered alias comment into a vector indexed by
 * column; saveSpecificCodes refreshes that vector from the query's columns, writes the non-empty
 * aliases, and then writes one join character per table. The vector carries over between load and
 * save, so aliases loaded beyond the current column count are written back.
 */
package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.PQTable;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NumericUtils;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Vector;

/**
 * This class is used to work with Query Section Layout options. Saving and loading is done
 * into/from comments to prompted query
 */
public class PromptedQueryLayout extends QueryLayout
{
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Northwind Group\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Fabrikam Partners 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Group";

    public static final String COMMENTS_PREFIX_PQ = "*%";
    public static final String START_MASK_AS = "As";

    private Vector m_vAliases = new Vector();

    public PromptedQueryLayout(PromptedQuery pq){
        super(pq, COMMENTS_PREFIX_PQ);
    }

    /**
     * Reads layout comments from m_unusedComments into layout fields
     */
    protected void readSpecificCodes(){
        super.readSpecificCodes();

        // addProperty ignores null, so if the comments hold no JOIN_TYPES code, any value already
        // in the properties stays.
        addProperty(JOIN_TYPES, m_unusedComments.readCode(JOIN_TYPES));

        m_vAliases = new Vector();
        List aliases = m_unusedComments.getCommentNamesByStartMask(START_MASK_AS);

        MessageFormat aliasFormat = new MessageFormat(COLUMN_ALIAS_MASK);
        Object[] arrayPositions = null;
        int iPosition = -1;
        String strNumber = "";
        String name;
        int size = aliases.size();

        for (int i = 0; i < size; i++) {
            name = (String)aliases.get(i);
            try {
                // Trace: "As3" parses to {"3"}, which gives position 3; the vector grows to four
                // elements, with 0 to 2 left null, and the comment value lands at 3. A position
                // below 0 is skipped, and a name that does not match the pattern falls into the
                // empty catch.
                arrayPositions = aliasFormat.parse(name);
                if (arrayPositions[0] != null) strNumber = arrayPositions[0].toString();
                iPosition = NumericUtils.stringToInt(strNumber, -1);
                if (iPosition > -1) {
                    if (iPosition >= m_vAliases.size()) m_vAliases.setSize(iPosition + 1);
                    m_vAliases.setElementAt(m_unusedComments.readCode(name), iPosition);
                }
            } catch (ParseException e) { }
        }
    }

    public Vector getAliases(){ return m_vAliases; }

    protected void saveSpecificCodes(StringBuffer greatBuffer, QMFObject QMFObj) throws LayoutException{

        super.saveSpecificCodes(greatBuffer, QMFObj);

        if (!(QMFObj instanceof PromptedQuery)) return;
        PromptedQuery prQuery = (PromptedQuery) QMFObj;

        int columnsAmount = prQuery.getColumnsAmount();

        GenericServerInfo userServerInfo;

        userServerInfo = prQuery.getSession().getUserServerInfo();

        // The vector only grows here, so entries past columnsAmount keep the values from an
        // earlier load.
        if (m_vAliases.size() < columnsAmount)
            m_vAliases.setSize(columnsAmount);

        // Each column's alias is quoted for the user's server and overwrites whatever the load
        // stored at that index.
        for (int i = 0; i < columnsAmount; i++)  m_vAliases.setElementAt(
                userServerInfo.enquoteIdentifier(prQuery.getColumn(i).getAlias()), i);

        int size = m_vAliases.size();
        String alias;

        for (int i = 0; i < size; i++) {
            alias = (String)m_vAliases.elementAt(i);
            // Null slots left by the sparse load and empty aliases produce no comment; the alias
            // at index 2 goes under "As2".
            if ((alias != null) && (alias.length() > 0))
                writeComment(greatBuffer, MessageFormatter.format(COLUMN_ALIAS_MASK, String.valueOf(i)), alias);
        }

        int tablesAmount = prQuery.getTablesAmount();
        // Allows sixteen characters per table plus one spare block, so 3 tables give a capacity of
        // 64; the buffer still grows if that is too small.
        StringBuffer joinTypes = new StringBuffer(((tablesAmount + 1) << 4)); // approximate optimal capacity in symbols for joins list
        String joinTypesString;
        PQTable table;

        for(int i = 0; i < tablesAmount; i++)
        {
            table = prQuery.getTable(i);
            joinTypes.append(PQTable.joinTypeToChar(table.getJoinTypeReal()));
        }

        joinTypesString = joinTypes.toString();
        // The property is set before writing, so the in-memory layout and the saved comment hold
        // the same string.
        setProperty(JOIN_TYPES, joinTypesString);
        writeComment(greatBuffer, JOIN_TYPES, joinTypesString);
    }
}
