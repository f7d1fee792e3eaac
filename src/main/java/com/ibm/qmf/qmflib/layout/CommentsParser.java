package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.StringPair;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 *  Provides read access to Layout Comments in forms/reports files
 *
 *  @see CommentsSubList
 */
public class CommentsParser
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Works\n5625-DB2\n5724-E86\n(c) Copyright Acme Works. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.";

    /**
     *  Array of <code>StringPair</code>: "name:value"
     *  Elements that have been read are set to null.
     *
     *  @see com.ibm.qmf.util.struct.StringPair
     */
    private final List m_vComments;

    /**
     *  Name mapping (variable name to index in array) -
     *
     *  @see #m_vComments
     */
    private final Hashtable m_htComments;

    /**
     *  Comment prefix
     */
    private final String m_strPrefix;

    /**
     *  <p>This value is used when there is no data with
     *  this name in this list
     *  </p>
     */
    public static final int VALUE_NOT_FOUND = -1;

    /**
     * <p>
     *  Constructor.
     *  </p>
     */
    public CommentsParser(List vComments, Hashtable htComments,
                          String sPrefix)
    {
        // The list and the table are kept by reference, not copied: reads null out entries of the
        // caller's list, and sublists share it.
        m_vComments = vComments;
        m_htComments = htComments;
        m_strPrefix = sPrefix;
    }

    /**
     *  <p>Returns (and marks as deleted) "recordname#" value
     *  where # is substituted with number
     *  </p>
     *
     *  @param recordname Name of the parameter 'ColWidth'
     *  @param number Number of the parameter, i.e. column number
     *
     *  @return Found value or null if no such entry
     *
     *  @see #readCode(String)
     */
    public String readCode(String recordname, int number)
    {
        String[] args = new String[1];
        args[0] = String.valueOf(number);
        // The record name is a MessageFormat pattern, so "ColWidth{0}" with number 3 becomes
        // "ColWidth3"; a name without {0} is used unchanged.
        String strCode = MessageFormat.format(recordname, args);
        return readCode(strCode);
    }

    /**
     *  <p>Returns (and marks as deleted) a value of given name</p>
     *
     *  <p>If parameter with given name is found in given list,
     *  this parameter will be marked as deleted - value
     *  in <code>m_vComments</code> at index, corresponding to
     *  this parameter name will be set to null.
     *  </p>
     *
     * @param strVarName Name of the parameter
     *
     * @return Found value or null if no such entry
     *
     * @see #m_vComments
     */
    public String readCode(String strVarName)
    {
        // Keys in the table carry the prefix, so callers pass only the simple name; the stored
        // Integer is an index into m_vComments.
        Integer i = ((Integer)(m_htComments.get(m_strPrefix + strVarName)));
        if (i != null)
        {
            int iIndex = i.intValue();
            // Only trailing blanks are removed here, so leading blanks of a value are kept.
            String strRes = StringUtils.trimRight(((StringPair)(m_vComments.get(iIndex))).
              getValue());
            // Nulling the entry rather than removing it keeps every later index in the table
            // valid; the table itself is not updated.
            m_vComments.set(iIndex, null);
            return strRes;
        }
        return null;
    }

    /**
     * Returns the index (in the comments list) of the
     * comment with the simple name equal to strVarName
     *
     *
     * @param strVarName the simple name to search for
     * @return int if the comment is found or
     *             VALUE_NOT_FOUND if it is not found
     */
    public int getElemNumber(String strVarName)
    {
        Integer i = ((Integer)(m_htComments.get(m_strPrefix + strVarName)));
        if (i != null)
        {
            // The index is returned even if the entry has already been read and nulled.
            return i.intValue();
        }
        return VALUE_NOT_FOUND;
    }

    /**
     *  <p>Returns a value of given name and doesn't mark it as deleted</p>
     *
     *  @param strVarName Name of the parameter
     *
     *  @return Found value or NULL if no such entry
     */
    public String getProperty(String strVarName)
    {
        Integer i = ((Integer)(m_htComments.get(m_strPrefix + strVarName)));
        if (i != null)
        {
            // Unlike readCode this trims both ends and leaves the entry in place.
            return ((StringPair)(m_vComments.get(i.intValue()))).getValue().trim();
        }
        return null;
    }

    /**
     *  <p>Returns instance of <code>CommentsSubList</code>
     *  which works with <code>iStartElem</code> subarray
     *  of the <code>m_vComments</code> array.
     *  </p>
     *
     *  <p>If one calls this method twice and then modifies data i.e.
     *  reads some parameters from second resultant list of parameters then
     *  it breaks structure of the first list so it cannot be used any
     *  further.
     *  </p>
     *
     *  @param iStartElem Index of the subarray start
     *
     *  @return list of comments
     */
    public CommentsSubList getSubList(int iStartElem)
    {
        // subList is a view of the parent list, so nulling through the sublist also nulls the
        // parent's entry at iStartElem plus the local index.
        return new CommentsSubList(m_vComments.subList(iStartElem,
          m_vComments.size()), iStartElem, this, m_strPrefix);
    }

    /**
     *  <p>Returns instance of <code>CommentsSubList</code>
     *  which works with <code>iStartElem</code> ... <code>iEndElem</code>
     *  subarray of the <code>m_vComments</code> array.
     *  If <code>iEndElem</code> is beyond the end of the array,
     *  the subarray extends to the end.
     *  </p>
     *
     *  <p>If one calls this method twice and then modifies data i.e.
     *  reads some parameters from second resultant list of parameters then
     *  it breaks structure of the first list so it cannot be used any
     *  further.
     *  </p>
     *
     *  @param iStartElem Index of the subarray start
     *  @param iEndElem Index of the element after end of subarray
     *
     *  @return list of comments
     */
    public CommentsSubList getSubList(int iStartElem, int iEndElem)
    {
        // An end of exactly size() is allowed by subList; only larger values fall back to the
        // open-ended form.
        if (iEndElem > m_vComments.size())
        {
            return getSubList(iStartElem);
        }
        return new CommentsSubList(m_vComments.subList(iStartElem, iEndElem),
          iStartElem, this, m_strPrefix);
    }

    /**
     *  <p>Returns <code>Properties</code> which is a copy of all
     *  non-null elements from unparsed comments list.
     *  </p>
     *
     *  @return <code>Properties</code> comprised of name-value pairs
     */
    public Properties getAllComments()
    {
        Properties prop = new Properties();
        for (Iterator it = m_vComments.iterator(); it.hasNext();)
        {
            StringPair spTemp = (StringPair)(it.next());
            // Entries already read are null and are skipped, so the result holds only comments not
            // yet consumed.
            if (spTemp != null)
            {
                prop.setProperty(spTemp.getName(), spTemp.getValue());
            }
        }
        return prop;
    }

    /**
     *  <p>Returns list of names of comments which match pattern
     *  started with given parameter. It is used mostly for
     *  searching Params - "Param1=", "Param2="...
     *  </p>
     *
     *  @param strStartMask Beginning of the wanted string (without prefix)
     *
     *  @return List of all names from comments list which match pattern,
     *          with the prefix removed
     */
    public List getCommentNamesByStartMask(String strStartMask)
    {
        // The list is sized for the worst case of every comment matching.
        List vRes = new ArrayList(m_vComments.size());

        // Names come from the table keys, so already-read comments still match; the result order
        // follows the Hashtable and is not fixed.
        String s = m_strPrefix + strStartMask;
        int i1 = m_strPrefix.length();
        for (Enumeration en = m_htComments.keys(); en.hasMoreElements();)
        {
            String strName = (String)(en.nextElement());
            if (strName.startsWith(s))
            {
                // Cutting at the prefix length drops the prefix: with prefix "*%" and mask
                // "Param", "*%Param2" yields "Param2".
                vRes.add(strName.substring(i1));
            }
        }
        return vRes;
    }
}
