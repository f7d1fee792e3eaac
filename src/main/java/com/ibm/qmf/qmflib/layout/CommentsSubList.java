package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.StringPair;

import java.util.List;
import java.util.ListIterator;

/**
 *  Provides read access to Layout Comments in forms/reports files
 *
 *  @see CommentsParser
 */
public class CommentsSubList
  implements LayoutConst
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Works\n5625-DB2\n5724-E86\n(c) Copyright Acme Works. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.";

    /**
     *  <p>Array of <code>StringPair</code>: "name:value"
     *  There is null values in the array.
     *  </p>
     *
     * @see com.ibm.qmf.util.struct.StringPair
     * @see #CommentsSubList(List,int,CommentsParser,String)
     * @see #m_iStartElem
     */
    private List m_List;

    /**
     *  <p>Absolute index of the first element of this subarray
     *  in the comments array of the parent <code>CommentsParser</code>
     *  </p>
     *
     *  @see #CommentsSubList(List,int,CommentsParser,String)
     */
    private int m_iStartElem;

    /**
     *  <p>Pointer to the creator of this CommentsSubList
     *  </p>
     *
     *  @see #getSubList(int,int)
     */
    private CommentsParser m_parent;

    /**
     *  <p>Comment prefix
     *  </p>
     */
    private String m_strPrefix;

    /**
     *  <p>Temporary object used for reducing memory allocations
     *  </p>
     */
    private StringPair m_spTemp;

    /**
     *  <p>Constructor.
     *  </p>
     *
     *  @param list Array of actual comments - pairs of name-value
     *  @param iStart The absolute position of this subarray in the parent's comments array
     *  @param parent The creator of this CommentsSubList
     *  @param sPrefix The comment prefix
     */
    public CommentsSubList(List list, int iStart, CommentsParser parent,
      String sPrefix)
    {
        m_List = list;
        m_iStartElem = iStart;
        m_parent = parent;
        m_strPrefix = sPrefix;
        // One reusable probe pair; setName must return the pair itself for indexOf to compare
        // against it, so calls on one instance are not thread-safe.
        m_spTemp = new StringPair(null, null);
    }

    /**
     * <p>Find the comment with specified simple name in array and
     * return its value.<p>
     *
     *  <p>Searches for the first occurrence of the
     *  specified simple name - searches from the
     *  first element of the subarray,
     *  represented by this CommentsSubList
     *  </p>
     *
     * @param strVarName Simple name of the data
     * @return String value of comment if such is found
     *           or null if no such is found
     */
    public String getValue(String strVarName)
    {
        // indexOf relies on StringPair.equals matching by name; the first match in this sublist
        // wins.
        int i1 = m_List.indexOf(m_spTemp.setName(m_strPrefix + strVarName));
        if (i1 >= 0)
        {
            return StringUtils.trimRight(((StringPair)(m_List.get(i1))).
              getValue());
        }
        return null;
    }

    /**
     *  <p>Finds comment with specified simple name
     *  in list and returns its
     *  index in the parent's comments array (not in <CODE>m_List</CODE>),
     *  to be consistent with <code>CommentsParser.getSubList(int start, int end),
     *  CommentsParser.getElemNumber(String varname), CommentsSubList.getSubList(int start),
     *  CommentsSubList.getSubList(int start, int end)</code>.
     *  Searches from the first element of the subarray,
     *  represented by this CommentsSubList.
     *  </p>
     *
     * @param strVarName Simple name of the data
     * @return Index of comment if such is found
     *           or -1 if no such is found
     *
     * @see CommentsParser#getElemNumber(String)
     * @see #m_iStartElem
     */
    public final int getElemNumber(String strVarName)
    {
        int i1 = m_List.indexOf(m_spTemp.setName(m_strPrefix + strVarName));
        if (i1 >= 0)
        {
            // Adding the start offset turns the local index into an index of the parent list, the
            // form every getSubList call expects.
            return m_iStartElem + i1;
        }
        return CommentsParser.VALUE_NOT_FOUND;
    }

    /**
     *  <p>Finds comment with specified simple name
     *  in list and returns its
     *  index in the parent's comments array (not in <CODE>m_List</CODE>),
     *  to be consistent with <code>CommentsParser.getSubList(int start, int end),
     *  CommentsParser.getElemNumber(String varname), CommentsSubList.getSubList(int start),
     *  CommentsSubList.getSubList(int start, int end)</code>.
     *  </p>
     *
     * @param strVarName Simple name of the data
     * @param iStartElem Absolute number of the element to start search with
     * @return Index of comment if such is found
     *           or -1 if no such is found
     *
     * @see CommentsParser#getElemNumber(String)
     * @see #m_iStartElem
     */
    public int getElemNumber(String strVarName, int iStartElem)
    {
        // A start before this sublist is clamped to its first element; with m_iStartElem 10 and
        // iStartElem 14 the scan begins at local index 4.
        int iElStart = iStartElem < m_iStartElem ? 0 : iStartElem - m_iStartElem;
        int i1 = iElStart;
        String sKey = m_strPrefix + strVarName;
        for (ListIterator it1 = m_List.listIterator(iElStart);
          it1.hasNext(); i1++)
        {
            StringPair sp1 = (StringPair)(it1.next());
            // Read entries are null and are stepped over; i1 still advances because the for-update
            // counts every element.
            if (sp1 == null)
            {
                continue;
            }
            if (sKey.equals(sp1.getName()))
            {
                return m_iStartElem + i1;
            }
        }
        return CommentsParser.VALUE_NOT_FOUND;
    }

    /**
     * <code>CommentsSubList.getSubList(int iStartElem, int iEndElem)</code>
     * = same as <code>CommentsParser.getSubList(int iStartElem, int iEndElem)</code>
     *
     * @param iStartElem Absolute number of the start element
     * @param iEndElem Absolute number of the end element
     */
    public CommentsSubList getSubList(int iStartElem, int iEndElem)
    {
        return m_parent.getSubList(iStartElem, iEndElem);
    }

    /**
     * Returns the sublist from <code>iStartElem</code> up to the end
     * of this sublist
     *
     * @param iStartElem Absolute number of the start element
     */
    public CommentsSubList getSubList(int iStartElem)
    {
        // The end bound is this sublist's absolute end, so the result never reaches past it.
        return m_parent.getSubList(iStartElem, m_iStartElem + m_List.size());
    }

    /**
     *  <p>Returns (and marks as deleted) a value of given name
     *  </p>
     *
     *  <p>If parameter with given name is found in given list,
     *  this parameter will be marked as deleted - value
     *  at index, corresponding to
     *  this parameter name will be set to null.
     *  </p>
     *
     * @param strVarName Name of the parameter
     *
     * @return Found value and null otherwise
     */
    public String readCode(String strVarName)
    {
        int i1 = m_List.indexOf(m_spTemp.setName(m_strPrefix + strVarName));
        if (i1 >= 0)
        {
            StringPair pTemp = (StringPair)(m_List.get(i1));
            // A matched entry can still be null if the probe's equals matches null entries;
            // without this check the next line would throw.
            if (pTemp == null)
            {
                return null;
            }
            String strValue = pTemp.getValue();
            if (strValue == null)
            {
                return null;
            }
            String strRes = StringUtils.trimRight(strValue);
            // The entry is nulled before returning, so a second read of the same name finds the
            // next occurrence or nothing.
            m_List.set(i1, null);
            return strRes;
        }
        return null;
    }

    /**
     * <p>
     *  Returns (and marks as deleted) a value of given name
     *  </p>
     *
     *  <p>If parameter with given name is found in given list,
     *  this parameter will be marked as deleted - value
     *  at index, corresponding to
     *  this parameter name will be set to null.
     *  </p>
     *
     * @param strVarName Name of the parameter
     * @param iDefault Default value to return when data is not found
     *
     * @return Found value or iDefault
     */
    public int readIntCode(String strVarName, int iDefault)
    {
        int iRes = readIntCode(strVarName);
        // -1000 doubles as "missing" and "not a number", so a stored value of -1000 is also
        // replaced by iDefault.
        if (iRes == -1000)
        {
            iRes = iDefault;
        }
        return iRes;
    }

    /**
     * <p>
     *  Returns (and marks as deleted) a value of given name
     *  </p>
     *
     *  <p>If parameter with given name is found in given list,
     *  this parameter will be marked as deleted - value
     *  at index, corresponding to
     *  this parameter name will be set to null.
     *  </p>
     *
     * @param strVarName Name of the parameter
     *
     * @return Found value or -1000 if not found or not a number
     */
    public int readIntCode(String strVarName)
    {
        int i1 = m_List.indexOf(m_spTemp.setName(m_strPrefix + strVarName));
        if (i1 >= 0)
        {
            StringPair pTemp = (StringPair)(m_List.get(i1));
            if (pTemp == null)
            {
                return -1000;
            }
            String strValue = pTemp.getValue();
            if (strValue == null)
            {
                return -1000;
            }
            String strRes = StringUtils.trimRight(strValue);
            // The entry is consumed even when its value then fails to parse as an integer.
            m_List.set(i1, null);
            int iRes = -1000;
            try
            {
                iRes = Integer.parseInt(strRes);
            }
            catch (NumberFormatException ex)
            {
                // ignore
            }
            return iRes;
        }
        return -1000;
    }

    /**
     * <p>
     *  Returns StringPair at the specified position
     *  </p>
     *
     * @param iIndex Position to look at
     * @return Instance of the StringPair from specified position
     * NOT checked for null!
     *
     * @see com.ibm.qmf.util.struct.StringPair
     * @see CommentsParser
     */
    public StringPair getItem(int iIndex)
    {
        // Index is local to this sublist, not absolute, and the result may be null for an entry
        // already read.
        return (StringPair)(m_List.get(iIndex));
    }

    /**
     * <p>
     *  Returns last absolute position of the list beyond which new
     *  elements should be added
     *  </p>
     *
     * @return absolute position of the list beyond which new
     * elements should be added
     * @see #m_iStartElem
     */
    public int getLastElem()
    {
        // Absolute index one past the last element of this sublist.
        return m_iStartElem + m_List.size();
    }

}
